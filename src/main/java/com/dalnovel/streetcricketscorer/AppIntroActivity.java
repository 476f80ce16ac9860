/*
 * Shows a five-slide introduction and then hands off to NavigationActivity. A flag in
 * PrefrenceManager records whether the intro has been seen. onCreate reads the flag, and the skip
 * and done handlers clear it before launching the home screen, so later launches skip the slides.
 */
package com.dalnovel.streetcricketscorer;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroFragment;

public class AppIntroActivity extends AppIntro {
    /**
     * Set in onCreate and read by the skip and done handlers to clear the first-launch flag.
     */
    PrefrenceManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = new PrefrenceManager(getApplicationContext());
        // When the flag is already false, the home screen is started and this activity is finished
        // at once.
        if (!prefManager.isFirstTimeLaunch_Intro()) {
            launchHomeScreen();
        }

        // Each slide takes a title, a description, an image resource and a background colour. All
        // five use colorPrimaryDark, resolved against the application context.
        AppIntroFragment mainslide1 = AppIntroFragment.newInstance("Statistics & Rankings", "We have covered all International Stats :  Batting, Bowling, fielding, Partnerships, individual records.\n\nRanking is the best feature of our app. Ranking is been calculatd on the basis of ICC ranking system. Yearly ranking is useful to understand players performance by years.", R.mipmap.slide1, ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        AppIntroFragment mainslide2 = AppIntroFragment.newInstance("Players Career", "Here you will get players career data (batting, bowling, fielding), Recent Performance", R.mipmap.slide2, ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        AppIntroFragment mainslide3 = AppIntroFragment.newInstance("Easy to use, Simple GUI", "Simple & Easy to use. \nIn Edit Matches, we have covered all runs/wickets that standard cricket needs. \nUnlimited undo facility. Simple Update settings.", R.mipmap.slide3, ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        AppIntroFragment mainslide4 = AppIntroFragment.newInstance("Other Exciting Features", "Player of the Match is to be calculated on basis of player contribution in bat, bowl & field. \nGraphs : Manhatten chart, Runrate Chart, Worm chart\nOvers comparison", R.mipmap.slide4, ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        AppIntroFragment mainslide5 = AppIntroFragment.newInstance("Scorecard Share, Players Comparison", "In live matches, You will get real time updates (ball by ball)\nScorecard sharing (in pdf) facility\nPlayer to player career comparison", R.mipmap.slide5, ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));

        // Slides are shown in the order they are added here.
        addSlide(mainslide1);
        addSlide(mainslide2);
        addSlide(mainslide3);
        addSlide(mainslide4);
        addSlide(mainslide5);
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Decide what to do when the user clicks on "Skip"
        prefManager.setFirstTimeLaunch_Intro(false);
        launchHomeScreen();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // Decide what to do when the user clicks on "Done"
        prefManager.setFirstTimeLaunch_Intro(false);
        launchHomeScreen();
    }

    public void launchHomeScreen() {
        // Calling finish removes the intro from the back stack, so pressing back on the home
        // screen does not return here.
        startActivity(new Intent(getApplicationContext(), NavigationActivity.class));
        finish();
    }
}
