package com.dalnovel.streetcricketscorer.ViewTournaments;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import java.util.ArrayList;

// Fragment that shows tournament statistics, filtered by season.
public class ViewTourStatsFragment extends Fragment {

    /**
     * Inner class, so each task holds the fragment and touches its loader and viewPager. An
     * AsyncTask runs only once, so every reload creates a new instance.
     */
    @SuppressLint("StaticFieldLeak")
    class StatsBackground extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hide the pager while data loads so stale pages are not shown during the reload.
            loader.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }


        @Override
        protected String doInBackground(String... args) {
            // Runs off the UI thread. The fragment's views must not be touched here.
            retriveAll_InningsData();
            return "Done";
        }

        @Override
        protected void onPostExecute(String res) {

            // doInBackground always returns "Done", so setupViewPager always runs. The check only
            // matters if another result is ever returned.
            if (res.equals("Done")) {
                setupViewPager();
            }

            // Runs on the UI thread after setupViewPager, so the pager becomes visible only once
            // it is set up.
            loader.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static lists are shared by all instances of this fragment and outlive any single one.
     */
    public static ArrayList<String> Batsmen4s_arrList, Batsmen6s_arrList, BatsmenBallsF_arrList, BatsmenOutDetails_arrList;
    public static ArrayList<String> BatsmenOut_byBowler_arrList, BatsmenOut_byFielder2_arrList, BatsmenOut_byFielder_arrList;
    public static ArrayList<String> BatsmenRuns_arrList, BatsmenSR_arrList;
    public static ArrayList<String> BattingInng_arrList, BattingMatchId_arrList, BattingPID_arrList, BattingSeason_arrList, BattingUniqueID_arrList;
    public static ArrayList<String> Bowler4s_arrList, Bowler6s_arrList, BowlerDot_arrList, BowlerEconomy_arrList;
    public static ArrayList<String> BowlerExtrasNoBall_arrList, BowlerExtrasWide_arrList, BowlerMaiden_arrList, BowlerOvers_arrList;
    public static ArrayList<String> BowlerRuns_arrList, BowlerWickets_arrList;
    public static ArrayList<String> BowlingInng_arrList, BowlingMatchId_arrList, BowlingPID_arrList, BowlingSeason_arrList, BowlingUniqueID_arrList;
    public static ArrayList<String> HattrickUniqueID_arrList, Hattrick_bowlerId_arrList, Hattrick_inng_arrList, Hattrick_matchId_arrList, Hattrick_outPIDs_arrList;
    public static ArrayList<String> PartnershipBalls_arrList, PartnershipOutDetails_arrList, PartnershipRuns_arrList;
    public static ArrayList<String> PshipForWkt_arrList, PshipInng_arrList, PshipMatchId_arrList;
    public static ArrayList<String> PshipPartners1_arrList, PshipPartners1_balls_arrList, PshipPartners1_runs_arrList;
    public static ArrayList<String> PshipPartners2_arrList, PshipPartners2_balls_arrList, PshipPartners2_runs_arrList;
    public static ArrayList<String> PshipSeason_arrList, PshipUniqueID_arrList;
    public static ArrayList<String> fastest30s50s100s_balls_arrList, fastest30s50s100s_fours_arrList, fastest30s50s100s_inng_arrList;
    public static ArrayList<String> fastest30s50s100s_matchId_arrList, fastest30s50s100s_pid_arrList, fastest30s50s100s_runs_arrList, fastest30s50s100s_sixes_arrList;
    public static ArrayList<String> batsmen_Runs_careerList, batsmen_BallsFaced_careerList, batsmen_StrikeRate_careerList, batsmen_Highest_careerList, batsmen_FOURS_careerList, batsmen_SIX_careerList, batsmen_NOTOUT_careerList, batsmen_innings_careerList;
    public static ArrayList<String> batsmen_100s_careerList, batsmen_50s_careerList, batsmen_30s_careerList, batsmen_15s_careerList, batsmen_Duck_careerList, batsmen_AVG_careerList;
    public static ArrayList<String> bowler_RunsGiven_careerList, bowler_balls_careerList, bowler_wides_careerList, bowler_noballs_careerList, bowler_4W_careerList, bowler_5W_careerList;
    public static ArrayList<String> bowler_Econ_careerList, bowler_dots_careerList, bowler_fours_careerList, bowler_sixes_careerList;
    public static ArrayList<String> bowler_Wkts_careerList, bowler_3W_careerList, bowler_2W_careerList, bowler_innings_careerList;
    public static ArrayList<String> bowler_AVG_careerList, bowler_SR_careerList, bowler_BBI_careerList, bowler_maiden_careerList;
    public static ArrayList<String> fielder_Catch_careerList, fielder_Stump_careerList, fielder_RunOuts_careerList, fielder_AssistRunOuts_careerList;
    public static ArrayList<String> winMatchCount_careerList, lossMatchCount_careerList, tieMatchCount_careerList;
    public static ArrayList<String> asCaptainMatchCount_careerList, winsAsCaptain_careerList,
            lossAsCaptain_careerList, tieAsCaptain_careerList, tossWinCount_careerList;
    public static ArrayList<String> playerId_careerList;
    public static ArrayList<String> playerMatchCount_careerList, playerPOM_careerList;
    public static int totalMatches;
    public static ArrayList<String> fastestUniqueID_arrList, fastestSeason_arrList;
    public static Spinner sp_season;
    LinearLayout LL_tabs;
    public int tabIndex = 0;
    ProgressBar loader;
    ViewPager viewPager;
    TabLayout tabs;
    TextView tv_nomatches;
    TournamentActivity trAct = new TournamentActivity();
    NavigationActivity nav = new NavigationActivity();
    private boolean is_sp_seasonTouched = false;
    public static ArrayList<String> mSeason_list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_stats, container, false);
        viewPager = view.findViewById(R.id.viewpager);

        tabs = view.findViewById(R.id.tablayout);
        tabs.setupWithViewPager(viewPager);

        RelativeLayout RL_filterType = view.findViewById(R.id.RL_filterType);
        RelativeLayout RL_filterFormat = view.findViewById(R.id.RL_filterFormat);
        RelativeLayout RL_filterYear = view.findViewById(R.id.RL_filterYear);
        RL_filterType.setVisibility(View.GONE);
        RL_filterFormat.setVisibility(View.GONE);
        RL_filterYear.setVisibility(View.VISIBLE);

        tv_nomatches = view.findViewById(R.id.tv_nomatches);
        LL_tabs = view.findViewById(R.id.LL);

        loader = view.findViewById(R.id.loader);
        sp_season = view.findViewById(R.id.spinner_year);
        TextView tv_year = view.findViewById(R.id.tv_year);

        tv_year.setText("Filter  : ");

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The first argument is the leftmost page currently shown, so mid-swipe tabIndex
                // can still name the previous page.
                tabIndex = i;
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the season list and spinner are rebuilt each time the fragment
        // becomes visible.
        fillDropDowns_filter();
    }

    public void fillDropDowns_filter() {
        // Cleared first because this runs on every start. Without it, seasons would be added again
        // each time.
        mSeason_list.clear();

        int arrayCountValue = trAct.completed_arr_MatchId.size();

        // When any live matches exist, their count replaces the completed count for the no-matches
        // check.
        if (trAct.live_arr_MatchId.size() > 0) {
            arrayCountValue = trAct.live_arr_MatchId.size();
        }

        // "Overall" sits at index 0, so seasonsList entry i appears at spinner position i + 1.
        mSeason_list.add(0,"Overall");
        for (int i = 0; i < trAct.seasonsList.size(); i++) {
            String c = trAct.seasonsList.get(i);
            mSeason_list.add(c);
        }

        ArrayAdapter<String> dataAdapter_Gender = new ArrayAdapter<>(getContext(), R.layout.spinner_item, mSeason_list);
        dataAdapter_Gender.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_season.setAdapter(dataAdapter_Gender);



        // indexOf returns -1 when curSeason is not in the list.
        int spinnerPosition = mSeason_list.indexOf(TournamentActivity.curSeason);
        sp_season.setSelection(spinnerPosition);

        // Only reload stats on selections made by the user, not on programmatic ones
        sp_season.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent arg1) {
                // Returning false lets the spinner still handle the touch and open its dropdown.
                // The flag stays set afterwards, so every later selection reloads.
                is_sp_seasonTouched = true;
                return false;
            }
        });
        sp_season.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // setSelection also fires onItemSelected. The flag keeps that programmatic call
                // from starting a second load alongside the one started below.
                if (is_sp_seasonTouched) {
                    StatsBackground retriveStatsData = new StatsBackground();
                    retriveStatsData.execute();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Same rule as the listener in onCreateView: records the leftmost visible page
                // during a scroll.
                tabIndex = i;
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        if(arrayCountValue > 0) {
            tv_nomatches.setVisibility(View.GONE);
        } else {
            tv_nomatches.setVisibility(View.VISIBLE);
            // With no matches the loader is hidden and the empty pager is shown behind the
            // no-matches text.
            loader.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }

        // The initial load runs on every start, whether or not there are matches, and
        // StatsBackground shows the loader again.
        StatsBackground stats = new StatsBackground();
        stats.execute();
    }

}
