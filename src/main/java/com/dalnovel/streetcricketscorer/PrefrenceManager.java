/*
 * Keeps three boolean first-launch flags in one private shared-preferences file. Each getter
 * reports true until its setter stores a value. The setters share one editor made in the
 * constructor, and each commits at once.
 */
package com.dalnovel.streetcricketscorer;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefrenceManager {
    Context context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "welcome";
    private static final String IS_FIRST_TIME_LAUNCH_Intro = "IsFirstTimeLaunch_Intro";
    private static final String IS_FIRST_TIME_LAUNCH_GuidView_MyTeams = "IsFirstTimeLaunchGuidView_MyTeams";
    private static final String IS_FIRST_TIME_LAUNCH_GuidView_GroupInfo = "IsFirstTimeLaunchGuidView_GroupInfo";

    public PrefrenceManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is reused by every setter, so a commit also writes any other pending change
        // on it.
        editor = pref.edit();
    }

    public boolean isFirstTimeLaunch_Intro() {
        // Defaults to true, so a fresh install or cleared data counts as a first launch.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH_Intro, true);
    }

    public void setFirstTimeLaunch_Intro(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH_Intro, isFirstTime);
        // commit() writes synchronously on the calling thread before returning.
        editor.commit();
    }

    public boolean isFirstTimeLaunch_GuidView_MyTeams() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH_GuidView_MyTeams, true);
    }

    public void setFirstTimeLaunch_GuidView_MyTeams(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH_GuidView_MyTeams, isFirstTime);
        editor.commit();
    }

    public boolean isFirstTimeLaunch_GuidView_GroupInfo() {
        // Same true default as the other two flags.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH_GuidView_GroupInfo, true);
    }

    public void setFirstTimeLaunch_GuidView_GroupInfo(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH_GuidView_GroupInfo, isFirstTime);
        editor.commit();
    }

}
