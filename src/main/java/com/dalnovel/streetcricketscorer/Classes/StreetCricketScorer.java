package com.dalnovel.streetcricketscorer.Classes;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dalnovel.streetcricketscorer.NavigationActivity;

/**
 * The app's Application class. It keeps one instance reachable from code that has no Context (the
 * brackets drawing), remembers the screen height measured there, and reads the web server's base
 * URL from the manifest meta-data "mainDomain" into NavigationActivity.mainDomain.
 */
public class StreetCricketScorer extends Application {

    private static StreetCricketScorer mInstance;
    private int screenHeight;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            NavigationActivity.mainDomain = applicationInfo.metaData.getString("mainDomain");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static synchronized StreetCricketScorer getInstance() {
        return mInstance;
    }

    public void setScreenHeight(int height) {
        screenHeight = height;
    }

    public int getScreenHeight() {
        return screenHeight;
    }
}
