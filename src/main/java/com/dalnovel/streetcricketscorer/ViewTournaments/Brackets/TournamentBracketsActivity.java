/*
 * Shows a tournament's bracket screen: sets up the custom toolbar, reads the calling screen and
 * selected season from the launching intent, and puts a BracketsFragment into the container. The
 * title comes from TournamentActivity's static tournament name and type. The subtitle depends on
 * whether the tournament type is "League Tournament". Each resume records the real display height
 * in the StreetCricketScorer singleton. The static toolbar and season fields outlive the instance,
 * so onDestroy releases the toolbar only if it still belongs to this activity.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Brackets;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalnovel.streetcricketscorer.Classes.StreetCricketScorer;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

public class TournamentBracketsActivity extends AppCompatActivity {

    TextView titleBar,toolbar_subtitle;
    /**
     * Static so it can be reached without an activity reference; it is set in onCreate and cleared
     * in onDestroy.
     */
    public static Toolbar mToolbar;
    String callFrom = "";
    /**
     * Static copy of the "selectedSeason" extra; it keeps the last launched value after the
     * activity finishes.
     */
    public static String selectedSeason = "";
    ImageView img_back;
    TournamentActivity trAct = new TournamentActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tournament_brackets);
        mToolbar = findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(null);
        titleBar = findViewById(R.id.toolbar_title);
        toolbar_subtitle = findViewById(R.id.toolbar_subtitle);
        img_back =  findViewById(R.id.img_back);

        Bundle extras = getIntent().getExtras();
        // Without extras the screen stops here, so the back image gets no listener, the title
        // stays empty and no bracket fragment is added.
        if(extras ==null) {
            return;
        }

        callFrom = extras.getString("callingFrom");
        selectedSeason = extras.getString("selectedSeason");

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        showTitleBar();
        initialiseBracketsFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setScreenSize();
    }

    @Override
    protected void onDestroy() {
        // The identity check stops a newer instance's toolbar, stored in the shared static, from
        // being nulled when an older instance is destroyed.
        if (mToolbar != null && mToolbar == findViewById(R.id.customToolbar)) {
            mToolbar = null;
        }
        super.onDestroy();
    }

    private void initialiseBracketsFragment(){
        BracketsFragment fragment = new BracketsFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.container,fragment, "brackets_home_fragment");
        fragmentTransaction.commit();
        // Runs the commit at once rather than on a later pass, so the fragment is attached under
        // the "brackets_home_fragment" tag before onCreate returns.
        fm.executePendingTransactions();
    }

    public void showTitleBar(){
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        // The marquee only scrolls while the view is selected, and a repeat limit of -1 makes it
        // scroll forever.
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);

        toolbar_subtitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        toolbar_subtitle.setFocusable(true);
        toolbar_subtitle.setFocusableInTouchMode(true);
        toolbar_subtitle.requestFocus();
        toolbar_subtitle.setSingleLine(true);
        toolbar_subtitle.setSelected(true);
        toolbar_subtitle.setMarqueeRepeatLimit(-1);
        titleBar.setText(TournamentActivity.TournamentName);

        // League tournaments show their knockout stage as "Playoff Fixtures"; every other type
        // shows plain "Fixtures".
        if(TournamentActivity.TournamentType.equals("League Tournament")){
            toolbar_subtitle.setText("Playoff Fixtures");
        } else{
            toolbar_subtitle.setText("Fixtures");
        }

    }

    private void setScreenSize(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics includes system bar areas, so the stored height is the full panel height,
        // and re-reading it on each resume tracks rotation.
        this.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        StreetCricketScorer.getInstance().setScreenHeight(displayMetrics.heightPixels);
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent even){
        // Only the first back event finishes the activity; repeats from holding the key go to the
        // default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && even.getRepeatCount() ==0) {

            finish();

            return true;
        }
        return super.onKeyDown(keyCode,even);
    }
}
