/*
 * Converts a dp value to pixels using the display metrics from the shared app instance.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Brackets.models;

import android.util.DisplayMetrics;

import com.dalnovel.streetcricketscorer.Classes.StreetCricketScorer;

public class BracketsUtility {

    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = StreetCricketScorer.getInstance().getBaseContext().getResources().getDisplayMetrics();
        // Scales by horizontal dpi over 160, so 10 dp at 320 xdpi gives 20 px.
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }
}
