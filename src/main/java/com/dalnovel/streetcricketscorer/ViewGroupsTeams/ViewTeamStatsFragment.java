/*
 * Builds group-wide cricket statistics from the match data held in GroupActivity's static lists
 * and shows them as seven tabbed record pages. onCreateView wires three filter spinners and calls
 * fillDropDowns, which collects the years, formats and match types found in completed and live
 * matches, fills the spinners and starts the first StatsBackground task; later user selections
 * start further tasks. Each task hides the pager and runs retriveAll_InningsData off the UI
 * thread, which rebuilds the public static per-innings rows and per-player career lists for the
 * selected filters and ends by calling retrivePlayerCareerData to turn those rows into totals,
 * averages and bests. onPostExecute then builds a fresh pager adapter, so the record pages are
 * created only after the lists for the current filter are complete. All statistics live in static
 * fields shared by every instance, and each run replaces those lists with new instances instead of
 * clearing them.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalnovel.streetcricketscorer.Adapters.RankingsRecyclerAdapter;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.Stats.RecordsAllRoundFragment;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.Stats.RecordsBattingFragment;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.Stats.RecordsBowlingFragment;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.Stats.RecordsFieldingKeepingFragment;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.Stats.RecordsIndividualFragment;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.Stats.RecordsPartnershipsFragment;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.Stats.RecordsTeamsFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment holding the filter bar, loader, no-matches message and records pager; because its
 * statistic lists are static, the data from the latest finished run is reached through the class,
 * not through a particular instance.
 */
public class ViewTeamStatsFragment extends Fragment {
    /**
     * Distinct match years in first-seen order, completed matches before live ones; fillDropDowns
     * puts "All" at the front only when more than one year exists. The year spinner shows a
     * reversed copy, not this list itself.
     */
    public static ArrayList<String> mYears_list;

    GroupActivity grpAct;
    NavigationActivity navAct;

    ViewPager viewPager;
    TabLayout tabs;
    /**
     * retriveAll_InningsData reads the selected text of these spinners on every run, so each must
     * already have an adapter with a selected item before any StatsBackground starts.
     */
    public static Spinner sp_year, sp_format, sp_type;
    /**
     * Each flag turns true on the first touch of its own spinner and is not cleared in this class;
     * until then that spinner's selection callbacks start nothing, so a selection raised while
     * fillDropDowns sets the adapters does not start a second run on top of the one fillDropDowns
     * starts itself.
     */
    private boolean is_sp_yearTouched=false, is_sp_formatTouched=false, is_sp_typeTouched=false;
    RelativeLayout RL_filterType, RL_filterFormat, RL_filterYear;
    ProgressBar loader;
    TextView tv_nomatches;
    LinearLayout LL_tabs;
    /**
     * Page index that setupViewPager shows after each rebuild; it starts at 0 and nothing in this
     * class changes it, so every rebuild opens the first tab unless it is set from elsewhere.
     */
    public int tabIndex=0;
    /**
     * Count of completed plus live matches that passed the filters in the latest
     * retriveAll_InningsData run; reset to 0 at the start of each run because the static field
     * outlives it.
     */
    public static int totalMatches;

    public static RankingsRecyclerAdapter myAdapater;
    /**
     * Per-innings record rows in five groups: batting, bowling, partnerships, fastest milestones
     * and hattricks. Within a group every list gets one entry per row at the same moment, so one
     * index reads one row across the whole group. Values stay as the text parsed from the stored
     * match strings, and each UniqueID entry equals its row's position because the counter and the
     * lists grow together from 0.
     */
    public static ArrayList<String> BattingUniqueID_arrList,  BattingPID_arrList,BattingMatchId_arrList,BattingInng_arrList,BatsmenRuns_arrList,BatsmenBallsF_arrList,BatsmenSR_arrList, Batsmen4s_arrList,Batsmen6s_arrList,BatsmenOutDetails_arrList,BatsmenOut_byFielder_arrList,BatsmenOut_byFielder2_arrList,BatsmenOut_byBowler_arrList,
            BowlingUniqueID_arrList, BowlingPID_arrList, BowlingMatchId_arrList, BowlingInng_arrList, BowlerOvers_arrList, BowlerMaiden_arrList, BowlerRuns_arrList, BowlerWickets_arrList, BowlerDot_arrList, Bowler4s_arrList, Bowler6s_arrList, BowlerEconomy_arrList,BowlerExtrasWide_arrList, BowlerExtrasNoBall_arrList,
            PshipUniqueID_arrList,PshipInng_arrList,PshipMatchId_arrList,PshipForWkt_arrList,PshipPartners1_arrList,PshipPartners2_arrList,PartnershipRuns_arrList,PartnershipBalls_arrList,PartnershipOutDetails_arrList,PshipPartners1_runs_arrList,PshipPartners2_runs_arrList,PshipPartners1_balls_arrList,PshipPartners2_balls_arrList,
    fastestUniqueID_arrList, fastest30s50s100s_matchId_arrList, fastest30s50s100s_inng_arrList, fastest30s50s100s_pid_arrList, fastest30s50s100s_runs_arrList, fastest30s50s100s_balls_arrList, fastest30s50s100s_fours_arrList, fastest30s50s100s_sixes_arrList,
    HattrickUniqueID_arrList, Hattrick_matchId_arrList, Hattrick_inng_arrList, Hattrick_bowlerId_arrList, Hattrick_outPIDs_arrList;

    /**
     * Per-player career lists that share positions with playerId_careerList: a player's index
     * there is the index of every one of their totals here. A new player id gets an entry in all
     * of them at once with a zero-like default, and numeric values are kept as text that is
     * parsed, changed and written back.
     */
    public static ArrayList<String> playerId_careerList, playerMatchCount_careerList, playerPOM_careerList, batsmen_innings_careerList, batsmen_Runs_careerList,batsmen_BallsFaced_careerList, batsmen_NOTOUT_careerList,
            batsmen_FOURS_careerList, batsmen_SIX_careerList, batsmen_Highest_careerList, batsmen_AVG_careerList, batsmen_StrikeRate_careerList, batsmen_15s_careerList, batsmen_30s_careerList, batsmen_50s_careerList, batsmen_100s_careerList, batsmen_Duck_careerList,
    bowler_Wkts_careerList, bowler_innings_careerList, bowler_RunsGiven_careerList, bowler_balls_careerList, bowler_maiden_careerList, bowler_BBI_careerList, bowler_AVG_careerList, bowler_SR_careerList, bowler_Econ_careerList, bowler_2W_careerList, bowler_3W_careerList, bowler_4W_careerList, bowler_5W_careerList, bowler_noballs_careerList, bowler_wides_careerList, bowler_dots_careerList, bowler_fours_careerList, bowler_sixes_careerList,
    fielder_Catch_careerList, fielder_Stump_careerList, fielder_RunOuts_careerList, fielder_AssistRunOuts_careerList,
    winMatchCount_careerList, lossMatchCount_careerList, tieMatchCount_careerList, asCaptainMatchCount_careerList, tossWinCount_careerList, winsAsCaptain_careerList, lossAsCaptain_careerList, tieAsCaptain_careerList;


    /**
     * Inflates the stats layout, binds the views and attaches a touch flag and a selection
     * listener to each filter spinner; fillDropDowns runs last because it uses every view bound
     * here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_view_stats, container, false);

        setHasOptionsMenu(true);
        grpAct =new GroupActivity();
        navAct =new NavigationActivity();

        viewPager=(ViewPager)v.findViewById(R.id.viewpager);
        tabs=(TabLayout)v.findViewById(R.id.tablayout);
        // Linking the tabs now means they take their titles from whatever adapter setupViewPager
        // sets later; until the first run finishes the pager has no adapter, so no tabs appear.
        tabs.setupWithViewPager(viewPager);

        sp_year= (Spinner) v.findViewById(R.id.spinner_year);
        sp_format= (Spinner) v.findViewById(R.id.spinner_format);
        sp_type= (Spinner) v.findViewById(R.id.spinner_matchType);
        RL_filterType=(RelativeLayout) v.findViewById(R.id.RL_filterType);
        RL_filterFormat=(RelativeLayout) v.findViewById(R.id.RL_filterFormat);
        RL_filterYear=(RelativeLayout) v.findViewById(R.id.RL_filterYear);
        tv_nomatches=(TextView)v.findViewById(R.id.tv_nomatches);
        LL_tabs=(LinearLayout)v.findViewById(R.id.LL);
        loader=(ProgressBar)v.findViewById(R.id.loader);


        // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown;
        // the listener only records that the user has interacted with this spinner.
        sp_year.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                is_sp_yearTouched=true;
                return false;
            }
        });
        // Each user-driven selection starts a new StatsBackground; AsyncTask.execute queues tasks
        // on one serial executor, so quick successive changes run one after another, each
        // rebuilding the static lists from scratch for the selection current when it starts.
        sp_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(is_sp_yearTouched){
                    StatsBackground bg=new StatsBackground();
                    bg.execute();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The format spinner uses the same touch-gated pattern with its own flag, so touching the
        // year spinner does not enable the format spinner's listener.
        sp_format.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                is_sp_formatTouched=true;
                return false;
            }
        });
        sp_format.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(is_sp_formatTouched) {
                    StatsBackground bg = new StatsBackground();
                    bg.execute();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The match-type spinner follows the same pattern; any of the three filters, once touched,
        // starts a full rebuild on every later change.
        sp_type.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                is_sp_typeTouched=true;
                return false;
            }
        });
        sp_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(is_sp_typeTouched) {
                    StatsBackground bg = new StatsBackground();
                    bg.execute();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Filling the spinners after the listeners are attached, while all touch flags are still
        // false, lets fillDropDowns start exactly one run itself.
        fillDropDowns();
        return v;
    }
    /**
     * Scans every completed and live match for distinct years, formats and match types, shows each
     * filter only when it offers a real choice, and then either fills the spinners and starts the
     * first StatsBackground or, with no matches at all, shows the no-matches message. The type and
     * year lists can carry a catch-all first entry ("Overall", "All") that retriveAll_InningsData
     * treats as no filter; formats get none, so the first listed format is always the one
     * preselected.
     */
    public void fillDropDowns() {

        mYears_list=new ArrayList<String>();
        ArrayList<String> format_list=new ArrayList<String>();
        ArrayList<String> mType_list=new ArrayList<String>();
        // Counts every completed and live match without filtering; only whether the count is above
        // zero is used below.
        int total_matches=0;

            // For each completed match, its year, format and type are added only if not yet
            // present, so each list keeps first-seen order and has no duplicates.
            for (int i = 0; i < GroupActivity.completed_arr_MatchId.size(); i++) {
                String bf = GroupActivity.completed_arr_BatFirst.get(i);
                String bs = GroupActivity.completed_arr_BatSecond.get(i);
                String mStartDate = GroupActivity.completed_arr_MatchStartDate.get(i);
                String mf = GroupActivity.completed_arr_format.get(i);
                String mtype = GroupActivity.completed_arr_mTypes.get(i);
                String winner = GroupActivity.completed_arr_Winner.get(i);

                // The year is the third dash-separated field of the text before the first space,
                // so a start value shaped dd-mm-yyyy hh:mm gives yyyy; a value with fewer than
                // three dash-separated fields there throws ArrayIndexOutOfBoundsException.
                String year=mStartDate.split(" ")[0].split("-")[2];
                if (mYears_list.indexOf(year)==-1){
                    mYears_list.add(year);
                }

                if (format_list.indexOf(mf)==-1){
                    format_list.add(mf);
                }
                if (mType_list.indexOf(mtype)==-1){
                    mType_list.add(mtype);
                }

                total_matches++;
            }

        // Live matches contribute their year and this fixed format label instead of a stored
        // format, and add no match type; with only live matches the format list therefore holds
        // just this label.
        String mf="T10 (1-10 Overs)";
        for (int i = 0; i < GroupActivity.live_arr_MatchId.size(); i++) {

            String mStartDate = GroupActivity.live_arr_MatchStartDate.get(i);

            String year=mStartDate.split(" ")[0].split("-")[2];
            if (mYears_list.indexOf(year)==-1){
                mYears_list.add(year);
            }

            if (format_list.indexOf(mf)==-1){
                format_list.add(mf);
            }

            total_matches++;

        }

            // All three filters start hidden and each is shown only when it offers more than one
            // choice; hiding a filter does not change which value it has selected.
            RL_filterType.setVisibility(View.GONE);
            RL_filterFormat.setVisibility(View.GONE);
            RL_filterYear.setVisibility(View.GONE);


            // "Overall" goes first so it is the default selection; with it in place, a size above
            // 1 means at least one real match type exists, so the type filter shows whenever any
            // completed match was found.
            mType_list.add(0, "Overall");

            if(mType_list.size()>1){
                RL_filterType.setVisibility(View.VISIBLE);
            }
            // Formats get no catch-all entry, so this filter appears only when the matches span
            // two or more formats.
            if(format_list.size()>1){
                RL_filterFormat.setVisibility(View.VISIBLE);
            }

            // Display copy in reverse order: years met in the scan as A, B, C are offered as C, B,
            // A, so the year met last is preselected unless "All" is added.
            ArrayList<String> reverse_mYear=new ArrayList<String>();
            for (int i=mYears_list.size()-1; i>=0; i--) {
                reverse_mYear.add(mYears_list.get(i));
            }
            // "All" is added only when there are two or more years; with a single year that year
            // is the only choice and is preselected, and the year filter stays hidden.
            if(mYears_list.size()>1){
                mYears_list.add(0, "All");
                reverse_mYear.add(0, "All");
                RL_filterYear.setVisibility(View.VISIBLE);
            }

            // Adapters are set only when matches exist; any selection this raises is ignored by
            // the touch-gated listeners, so the execute call below is the first run.
            if(total_matches>0) {
                ArrayAdapter<String> mDataAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, reverse_mYear);
                mDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_year.setAdapter(mDataAdapter);

                ArrayAdapter<String> mfmAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, format_list);
                mfmAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_format.setAdapter(mfmAdapter);

                ArrayAdapter<String> mtmAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, mType_list);
                mtmAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_type.setAdapter(mtmAdapter);

                StatsBackground bg = new StatsBackground();
                bg.execute();

                tv_nomatches.setVisibility(View.GONE);
                LL_tabs.setVisibility(View.VISIBLE);
            }
            else{
                // With no matches no task starts, so the loader is hidden here directly because no
                // onPostExecute will do it; the static lists keep whatever they held before, which
                // is null if no run has ever happened.
                tv_nomatches.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
                LL_tabs.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
            }

    }
    /**
     * Rebuilds every static list for the current spinner selections in one pass over
     * GroupActivity's completed matches and then its live matches, ending with
     * retrivePlayerCareerData. It is called from StatsBackground.doInBackground and so runs off
     * the UI thread. For each match that passes the filters it splits the stored innings strings
     * into aligned columns, appends record rows, registers every player mentioned, and updates the
     * counts that are settled per match: matches, innings, captaincy, toss and, for completed
     * matches only, player of the match and results.
     */
    public void retriveAll_InningsData(){

        // New list instances on every run, so totals start from empty and a run with different
        // filters never adds onto the previous run's figures; anything still holding the previous
        // lists keeps the old data.
        playerId_careerList=new ArrayList<String>();
        playerMatchCount_careerList=new ArrayList<String>();
        playerPOM_careerList=new ArrayList<String>();
        batsmen_innings_careerList=new ArrayList<String>();
        batsmen_Runs_careerList=new ArrayList<String>();
        batsmen_BallsFaced_careerList=new ArrayList<String>();
        batsmen_NOTOUT_careerList=new ArrayList<String>();
        batsmen_FOURS_careerList=new ArrayList<String>();
        batsmen_SIX_careerList=new ArrayList<String>();
        batsmen_Highest_careerList=new ArrayList<String>();
        batsmen_AVG_careerList=new ArrayList<String>();
        batsmen_StrikeRate_careerList=new ArrayList<String>();
        batsmen_15s_careerList=new ArrayList<String>();
        batsmen_30s_careerList=new ArrayList<String>();
        batsmen_50s_careerList=new ArrayList<String>();
        batsmen_100s_careerList=new ArrayList<String>();
        batsmen_Duck_careerList=new ArrayList<String>();

        bowler_Wkts_careerList=new ArrayList<String>();
        bowler_innings_careerList=new ArrayList<String>();
        bowler_RunsGiven_careerList=new ArrayList<String>();
        bowler_balls_careerList=new ArrayList<String>();
        bowler_maiden_careerList=new ArrayList<String>();
        bowler_BBI_careerList=new ArrayList<String>();
        bowler_AVG_careerList=new ArrayList<String>();
        bowler_SR_careerList=new ArrayList<String>();
        bowler_Econ_careerList=new ArrayList<String>();
        bowler_2W_careerList=new ArrayList<String>();
        bowler_3W_careerList=new ArrayList<String>();
        bowler_4W_careerList=new ArrayList<String>();
        bowler_5W_careerList=new ArrayList<String>();
        bowler_noballs_careerList=new ArrayList<String>();
        bowler_wides_careerList=new ArrayList<String>();
        bowler_dots_careerList=new ArrayList<String>();
        bowler_fours_careerList=new ArrayList<String>();
        bowler_sixes_careerList=new ArrayList<String>();

        fielder_Catch_careerList=new ArrayList<String>();
        fielder_Stump_careerList=new ArrayList<String>();
        fielder_RunOuts_careerList=new ArrayList<String>();
        fielder_AssistRunOuts_careerList=new ArrayList<String>();

        winMatchCount_careerList=new ArrayList<String>();
        lossMatchCount_careerList=new ArrayList<String>();
        tieMatchCount_careerList=new ArrayList<String>();
        asCaptainMatchCount_careerList=new ArrayList<String>();
        tossWinCount_careerList=new ArrayList<String>();
        winsAsCaptain_careerList=new ArrayList<String>();
        lossAsCaptain_careerList=new ArrayList<String>();
        tieAsCaptain_careerList=new ArrayList<String>();

        BattingUniqueID_arrList=new ArrayList<String>();
        BattingPID_arrList=new ArrayList<String>();
        BattingMatchId_arrList=new ArrayList<String>();
        BattingInng_arrList=new ArrayList<String>();
        BatsmenRuns_arrList=new ArrayList<String>();
        BatsmenBallsF_arrList=new ArrayList<String>();
        BatsmenSR_arrList=new ArrayList<String>();
        Batsmen4s_arrList=new ArrayList<String>();
        Batsmen6s_arrList=new ArrayList<String>();
        BatsmenOutDetails_arrList=new ArrayList<String>();
        BatsmenOut_byFielder_arrList=new ArrayList<String>();
        BatsmenOut_byFielder2_arrList=new ArrayList<String>();
        BatsmenOut_byBowler_arrList=new ArrayList<String>();

        BowlingUniqueID_arrList=new ArrayList<String>();
        BowlingPID_arrList=new ArrayList<String>();
        BowlingMatchId_arrList=new ArrayList<String>();
        BowlingInng_arrList=new ArrayList<String>();
        BowlerOvers_arrList=new ArrayList<String>();
        BowlerMaiden_arrList=new ArrayList<String>();
        BowlerRuns_arrList=new ArrayList<String>();
        BowlerWickets_arrList=new ArrayList<String>();
        BowlerDot_arrList=new ArrayList<String>();
        Bowler4s_arrList=new ArrayList<String>();
        Bowler6s_arrList=new ArrayList<String>();
        BowlerEconomy_arrList=new ArrayList<String>();
        BowlerExtrasWide_arrList=new ArrayList<String>();
        BowlerExtrasNoBall_arrList=new ArrayList<String>();

        PshipUniqueID_arrList=new ArrayList<String>();
        PshipInng_arrList=new ArrayList<String>();
        PshipMatchId_arrList=new ArrayList<String>();
        PshipForWkt_arrList=new ArrayList<String>();
        PshipPartners1_arrList=new ArrayList<String>();
        PshipPartners2_arrList=new ArrayList<String>();
        PartnershipRuns_arrList=new ArrayList<String>();
        PartnershipBalls_arrList=new ArrayList<String>();
        PartnershipOutDetails_arrList=new ArrayList<String>();
        PshipPartners1_runs_arrList=new ArrayList<String>();
        PshipPartners2_runs_arrList=new ArrayList<String>();
        PshipPartners1_balls_arrList=new ArrayList<String>();
        PshipPartners2_balls_arrList=new ArrayList<String>();


        fastestUniqueID_arrList=new ArrayList<String>();
        fastest30s50s100s_matchId_arrList=new ArrayList<String>();
        fastest30s50s100s_inng_arrList=new ArrayList<String>();
        fastest30s50s100s_pid_arrList=new ArrayList<String>();
        fastest30s50s100s_runs_arrList=new ArrayList<String>();
        fastest30s50s100s_balls_arrList=new ArrayList<String>();
        fastest30s50s100s_fours_arrList=new ArrayList<String>();
        fastest30s50s100s_sixes_arrList=new ArrayList<String>();

        HattrickUniqueID_arrList=new ArrayList<String>();
        Hattrick_matchId_arrList=new ArrayList<String>();
        Hattrick_inng_arrList=new ArrayList<String>();
        Hattrick_bowlerId_arrList=new ArrayList<String>();
        Hattrick_outPIDs_arrList=new ArrayList<String>();


        // Current filter texts; a spinner with no adapter or no items returns null here and
        // toString throws, which is why runs start only after fillDropDowns has set the adapters.
        String select_mType=sp_type.getSelectedItem().toString();
        String select_mFormat=sp_format.getSelectedItem().toString();
        String select_mYear=sp_year.getSelectedItem().toString();

        totalMatches=0;
        // Row counters run across all matches and both innings of this run, so each id is unique
        // within its group and equals the row's index in that group's lists.
        int batting_UniqueID=0, powship_UniqueID=0, bowling_UniqueID=0;
        //Fastest
        int fastest_UniqueID=0;
        //Hattrick
        int Hattrick_UniqueID=0;

        //Completed matches
        for (int i = 0; i <GroupActivity.completed_arr_MatchId.size(); i++ ) {

            // All completed_arr_* lists are read at the same position i, so they must be parallel
            // and at least as long as completed_arr_MatchId.
            String batFirst = GroupActivity.completed_arr_BatFirst.get(i);
            String batSecond = GroupActivity.completed_arr_BatSecond.get(i);
            String mStartDate = GroupActivity.completed_arr_MatchStartDate.get(i);
            String matchFormat = GroupActivity.completed_arr_format.get(i);
            String matchtype = GroupActivity.completed_arr_mTypes.get(i);
            String matchWinner = GroupActivity.completed_arr_Winner.get(i);
            String tossWinner = GroupActivity.completed_arr_TossWin.get(i);
            String mPlayer = GroupActivity.completed_arr_POM.get(i);
            String mId = GroupActivity.completed_arr_MatchId.get(i);
            Log.d("shdgs",  mId);

            // Same year extraction as fillDropDowns, so the year offered in the spinner and the
            // year computed here compare as equal text.
            String year=mStartDate.split(" ")[0].split("-")[2];

            // A match passes when its type equals the selected type or "Overall" is selected, its
            // format equals the selected format exactly, and its year equals the selected year or
            // "All" is selected; with Overall, a format F and All, every completed match of format
            // F passes whatever its type and year.
            if( ((select_mType.equals("Overall") || select_mType.equals(matchtype) )&& select_mFormat.equals(matchFormat)) && (select_mYear.equals("All") || select_mYear.equals(year)) ) {
                totalMatches++;

                //First innings
                String fi_teamName = GroupActivity.completed_arr_FI_tmname.get(i);
                String fi_Captain = GroupActivity.completed_arr_FI_Captain.get(i);
                // The first-batting squad is split from a comma list unless this is an External
                // Match whose first-batting side is the external team; then it stays empty, so
                // that side gets no match or result counts from the squad loops below.
                ArrayList<String> fi_Squad = new ArrayList<String>();
                if(!matchtype.equals("External Match") || !batFirst.equals("External Team")){
                    Collections.addAll(fi_Squad, GroupActivity.completed_arr_FI_Squad.get(i).split(","));
                }

                // Each innings has five stored strings: batting, partnerships, bowling, fastest
                // milestones and hattricks, each parsed separately below.
                String fi_batting = GroupActivity.completed_arr_FI_BattingData.get(i);
                String fi_pship = GroupActivity.completed_arr_FI_pshipData.get(i);
                String fi_bowling = GroupActivity.completed_arr_FI_BowlingData.get(i);
                String fi_fastest = GroupActivity.completed_arr_FI_fastest3050100.get(i);
                String fi_hattrick = GroupActivity.completed_arr_FI_HattrickData.get(i);

                // Stored batting is backtick-separated columns, each a comma list aligned by
                // batter: ids, runs, balls, strike rate, fours, sixes, how out, first fielder,
                // second fielder and bowler; position b in every column describes the same batter.
                String[] fi_battingParts = fi_batting.split("`");
                ArrayList<String> fi_BatPIDs=new ArrayList<String>();
                ArrayList<String> fi_BatRuns=new ArrayList<String>();
                ArrayList<String> fi_BatBalls=new ArrayList<String>();
                ArrayList<String> fi_BatSR=new ArrayList<String>();
                ArrayList<String> fi_Bat4s=new ArrayList<String>();
                ArrayList<String> fi_Bat6s=new ArrayList<String>();
                ArrayList<String> fi_BatOutDetls=new ArrayList<String>();
                ArrayList<String> fi_BatFielder1=new ArrayList<String>();
                ArrayList<String> fi_BatFielder2=new ArrayList<String>();
                ArrayList<String> fi_BatBowler=new ArrayList<String>();

                // The stored string must hold at least ten columns; fewer makes the indexing below
                // throw ArrayIndexOutOfBoundsException, which ends the whole run.
                if(fi_battingParts.length>0) {
                    Collections.addAll(fi_BatPIDs, fi_battingParts[0].split(","));
                    Collections.addAll(fi_BatRuns, fi_battingParts[1].split(","));
                    Collections.addAll(fi_BatBalls, fi_battingParts[2].split(","));
                    Collections.addAll(fi_BatSR, fi_battingParts[3].split(","));
                    Collections.addAll(fi_Bat4s, fi_battingParts[4].split(","));
                    Collections.addAll(fi_Bat6s, fi_battingParts[5].split(","));
                    Collections.addAll(fi_BatOutDetls, fi_battingParts[6].split(","));
                    Collections.addAll(fi_BatFielder1, fi_battingParts[7].split(","));
                    Collections.addAll(fi_BatFielder2, fi_battingParts[8].split(","));
                    Collections.addAll(fi_BatBowler, fi_battingParts[9].split(","));

                    // Blank ids, which split yields for empty entries, are skipped; the other
                    // columns are read at the same position b, so each column needs at least as
                    // many entries as the id column.
                    for (int b = 0; b < fi_BatPIDs.size(); b++) {
                        if (!fi_BatPIDs.get(b).equals("")) {
                            //add to batting list
                            BattingMatchId_arrList.add(mId);
                            // Each row carries its match id and innings label ("1st" or "2nd") so
                            // it can be traced back to where it was recorded, for example when
                            // looking up balls per over later.
                            BattingInng_arrList.add("1st");
                            BattingUniqueID_arrList.add(batting_UniqueID+"");
                            BattingPID_arrList.add(fi_BatPIDs.get(b));

                            BatsmenRuns_arrList.add(fi_BatRuns.get(b));
                            BatsmenBallsF_arrList.add(fi_BatBalls.get(b));
                            BatsmenSR_arrList.add(fi_BatSR.get(b));
                            Batsmen4s_arrList.add(fi_Bat4s.get(b));
                            Batsmen6s_arrList.add(fi_Bat6s.get(b));
                            BatsmenOutDetails_arrList.add(fi_BatOutDetls.get(b));
                            BatsmenOut_byFielder_arrList.add(fi_BatFielder1.get(b));
                            BatsmenOut_byFielder2_arrList.add(fi_BatFielder2.get(b));
                            BatsmenOut_byBowler_arrList.add(fi_BatBowler.get(b));

                            batting_UniqueID++;
                        }
                    }
                }

                // Partnership columns, aligned by partnership: first partner, second partner,
                // runs, balls, how it ended, then each partner's own runs and balls within it;
                // nine columns are required.
                String[] fi_pshipParts = fi_pship.split("`");
                ArrayList<String> fi_PshipP1=new ArrayList<String>();
                ArrayList<String> fi_PshipP2=new ArrayList<String>();
                ArrayList<String> fi_PshipRuns=new ArrayList<String>();
                ArrayList<String> fi_PshipBalls=new ArrayList<String>();
                ArrayList<String> fi_PshipOuts=new ArrayList<String>();
                ArrayList<String> fi_PshipP1Runs=new ArrayList<String>();
                ArrayList<String> fi_PshipP2Runs=new ArrayList<String>();
                ArrayList<String> fi_PshipP1Balls=new ArrayList<String>();
                ArrayList<String> fi_PshipP2Balls=new ArrayList<String>();

                if(fi_pshipParts.length>0) {
                    Collections.addAll(fi_PshipP1, fi_pshipParts[0].split(","));
                    Collections.addAll(fi_PshipP2, fi_pshipParts[1].split(","));
                    Collections.addAll(fi_PshipRuns, fi_pshipParts[2].split(","));
                    Collections.addAll(fi_PshipBalls, fi_pshipParts[3].split(","));
                    Collections.addAll(fi_PshipOuts, fi_pshipParts[4].split(","));
                    Collections.addAll(fi_PshipP1Runs, fi_pshipParts[5].split(","));
                    Collections.addAll(fi_PshipP2Runs, fi_pshipParts[6].split(","));
                    Collections.addAll(fi_PshipP1Balls, fi_pshipParts[7].split(","));
                    Collections.addAll(fi_PshipP2Balls, fi_pshipParts[8].split(","));

                    // Partnership rows are kept only for a side that is not the external team; in
                    // the first innings that side is batFirst.
                    if(!batFirst.equals("External Team")){
                        // wicketNo counts only kept rows, so the n-th non-blank partnership is
                        // labelled for the n-th wicket: 1st, 2nd, 3rd, and from 4 on the number
                        // plus "th", such as 4th.
                        int wicketNo = 1;
                        for (int p = 0; p < fi_PshipP1.size(); p++) {
                            if (!fi_PshipP1.get(p).equals("")) {
                                //add to partnership list
                                PshipMatchId_arrList.add(mId);
                                PshipInng_arrList.add("1st");
                                PshipUniqueID_arrList.add(powship_UniqueID + "");

                                if (wicketNo == 1) {
                                    PshipForWkt_arrList.add("1st");
                                } else if (wicketNo == 2) {
                                    PshipForWkt_arrList.add("2nd");
                                } else if (wicketNo == 3) {
                                    PshipForWkt_arrList.add("3rd");
                                } else {
                                    PshipForWkt_arrList.add(wicketNo + "th");
                                }

                                // An asterisk in the runs text is dropped, so "34*" is stored as
                                // "34" and can be compared as a plain number.
                                String runsPship = fi_PshipRuns.get(p).replace("*", "");

                                PshipPartners1_arrList.add(fi_PshipP1.get(p));
                                PshipPartners2_arrList.add(fi_PshipP2.get(p));
                                PartnershipRuns_arrList.add(runsPship);
                                PartnershipBalls_arrList.add(fi_PshipBalls.get(p));
                                PartnershipOutDetails_arrList.add(fi_PshipOuts.get(p));
                                PshipPartners1_runs_arrList.add(fi_PshipP1Runs.get(p));
                                PshipPartners2_runs_arrList.add(fi_PshipP2Runs.get(p));
                                PshipPartners1_balls_arrList.add(fi_PshipP1Balls.get(p));
                                PshipPartners2_balls_arrList.add(fi_PshipP2Balls.get(p));

                                powship_UniqueID++;
                                wicketNo++;
                            }
                        }
                    }
                }

                // Bowling columns, aligned by bowler: ids, overs text, maidens, runs conceded,
                // wickets, economy, dots, fours, sixes, wides and no-balls; eleven columns are
                // required.
                String[] fi_bowlingParts = fi_bowling.split("`");
                ArrayList<String> fi_BowlPIDs=new ArrayList<String>();
                ArrayList<String> fi_BowlOvers=new ArrayList<String>();
                ArrayList<String> fi_BowlMaidens=new ArrayList<String>();
                ArrayList<String> fi_BowlRuns=new ArrayList<String>();
                ArrayList<String> fi_BowlWkts=new ArrayList<String>();
                ArrayList<String> fi_BowlEcon=new ArrayList<String>();
                ArrayList<String> fi_BowlDots=new ArrayList<String>();
                ArrayList<String> fi_BowlFours=new ArrayList<String>();
                ArrayList<String> fi_BowlSixes=new ArrayList<String>();
                ArrayList<String> fi_BowlWides=new ArrayList<String>();
                ArrayList<String> fi_BowlNoBalls=new ArrayList<String>();

                if(fi_bowlingParts.length>0) {
                    Collections.addAll(fi_BowlPIDs, fi_bowlingParts[0].split(","));
                    Collections.addAll(fi_BowlOvers, fi_bowlingParts[1].split(","));
                    Collections.addAll(fi_BowlMaidens, fi_bowlingParts[2].split(","));
                    Collections.addAll(fi_BowlRuns, fi_bowlingParts[3].split(","));
                    Collections.addAll(fi_BowlWkts, fi_bowlingParts[4].split(","));
                    Collections.addAll(fi_BowlEcon, fi_bowlingParts[5].split(","));
                    Collections.addAll(fi_BowlDots, fi_bowlingParts[6].split(","));
                    Collections.addAll(fi_BowlFours, fi_bowlingParts[7].split(","));
                    Collections.addAll(fi_BowlSixes, fi_bowlingParts[8].split(","));
                    Collections.addAll(fi_BowlWides, fi_bowlingParts[9].split(","));
                    Collections.addAll(fi_BowlNoBalls, fi_bowlingParts[10].split(","));

                    // First-innings bowlers belong to the side batting second, so their rows are
                    // kept only when batSecond is not the external team.
                    if(!batSecond.equals("External Team")){
                        for (int b = 0; b < fi_BowlPIDs.size(); b++) {
                            if (!fi_BowlPIDs.get(b).equals("")) {
                                BowlingMatchId_arrList.add(mId);
                                BowlingInng_arrList.add("1st");
                                BowlingUniqueID_arrList.add(bowling_UniqueID + "");
                                BowlingPID_arrList.add(fi_BowlPIDs.get(b));

                                BowlerOvers_arrList.add(fi_BowlOvers.get(b));
                                BowlerMaiden_arrList.add(fi_BowlMaidens.get(b));
                                BowlerRuns_arrList.add(fi_BowlRuns.get(b));
                                BowlerWickets_arrList.add(fi_BowlWkts.get(b));
                                BowlerDot_arrList.add(fi_BowlDots.get(b));
                                Bowler4s_arrList.add(fi_BowlFours.get(b));
                                Bowler6s_arrList.add(fi_BowlSixes.get(b));
                                BowlerEconomy_arrList.add(fi_BowlEcon.get(b));
                                BowlerExtrasWide_arrList.add(fi_BowlWides.get(b));
                                BowlerExtrasNoBall_arrList.add(fi_BowlNoBalls.get(b));

                                bowling_UniqueID++;
                            }
                        }
                    }
                }

                //Fastest
                if(!fi_fastest.equals("") && !batFirst.equals("External Team")) {
                    // Milestone entries are comma-separated, each colon-separated as batter id,
                    // runs, balls, fours and sixes; first-innings entries are credited to the
                    // first-batting side and skipped when it is the external team, and an entry
                    // with fewer than five fields throws.
                    String[] parts_fastest = fi_fastest.split(",");

                    for (int f = 0; f < parts_fastest.length; f++) {
                        if (!parts_fastest[f].equals("")) {
                            String[] parts_fastestArr = parts_fastest[f].split(":");

                            fastestUniqueID_arrList.add(fastest_UniqueID + "");
                            fastest30s50s100s_matchId_arrList.add(mId);
                            fastest30s50s100s_inng_arrList.add("1st");
                            fastest30s50s100s_pid_arrList.add(parts_fastestArr[0]);
                            fastest30s50s100s_runs_arrList.add(parts_fastestArr[1]);
                            fastest30s50s100s_balls_arrList.add(parts_fastestArr[2]);
                            fastest30s50s100s_fours_arrList.add(parts_fastestArr[3]);
                            fastest30s50s100s_sixes_arrList.add(parts_fastestArr[4]);
                            fastest_UniqueID++;
                        }
                    }
                }

                //For Hattrick
                if(!batSecond.equals("External Team") && !fi_hattrick.equals("")) {
                    // Hattrick entries are comma-separated "bowler:outs" pairs; first-innings
                    // hattricks belong to the bowling side, hence the gate on batSecond, and only
                    // the first two colon fields are kept.
                    String[] parts_hattrick = fi_hattrick.split(",");

                    for (int h = 0; h < parts_hattrick.length; h++) {
                        if (!parts_hattrick[h].equals("")) {
                            String[] parts_hattrickArr = parts_hattrick[h].split(":");

                            HattrickUniqueID_arrList.add(Hattrick_UniqueID + "");
                            Hattrick_matchId_arrList.add(mId);
                            Hattrick_inng_arrList.add("1st");
                            Hattrick_bowlerId_arrList.add(parts_hattrickArr[0]);
                            Hattrick_outPIDs_arrList.add(parts_hattrickArr[1]);

                            Hattrick_UniqueID++;
                        }
                    }
                }

                //Second innings
                String si_teamName = GroupActivity.completed_arr_SI_tmname.get(i);
                String si_Captain = GroupActivity.completed_arr_SI_Captain.get(i);
                // The second-batting squad follows the same rule, keyed on batSecond, so an
                // external side batting second also contributes no squad.
                ArrayList<String> si_Squad = new ArrayList<String>();
                if(!matchtype.equals("External Match") || !batSecond.equals("External Team")){
                    Collections.addAll(si_Squad, GroupActivity.completed_arr_SI_Squad.get(i).split(","));
                }

                String si_batting = GroupActivity.completed_arr_SI_BattingData.get(i);
                String si_pship = GroupActivity.completed_arr_SI_pshipData.get(i);
                String si_bowling = GroupActivity.completed_arr_SI_BowlingData.get(i);
                String si_fastest = GroupActivity.completed_arr_SI_fastest3050100.get(i);
                String si_hattrick = GroupActivity.completed_arr_SI_HattrickData.get(i);

                String[] si_battingParts = si_batting.split("`");
                ArrayList<String> si_BatPIDs=new ArrayList<String>();
                ArrayList<String> si_BatRuns=new ArrayList<String>();
                ArrayList<String> si_BatBalls=new ArrayList<String>();
                ArrayList<String> si_BatSR=new ArrayList<String>();
                ArrayList<String> si_Bat4s=new ArrayList<String>();
                ArrayList<String> si_Bat6s=new ArrayList<String>();
                ArrayList<String> si_BatOutDetls=new ArrayList<String>();
                ArrayList<String> si_BatFielder1=new ArrayList<String>();
                ArrayList<String> si_BatFielder2=new ArrayList<String>();
                ArrayList<String> si_BatBowler=new ArrayList<String>();

                // Unlike the first innings, an empty second-innings batting string is skipped
                // outright, leaving all second-innings batting columns empty for the steps that
                // follow.
                if(!si_batting.equals("") && si_battingParts.length>0) {
                    Collections.addAll(si_BatPIDs, si_battingParts[0].split(","));
                    Collections.addAll(si_BatRuns, si_battingParts[1].split(","));
                    Collections.addAll(si_BatBalls, si_battingParts[2].split(","));
                    Collections.addAll(si_BatSR, si_battingParts[3].split(","));
                    Collections.addAll(si_Bat4s, si_battingParts[4].split(","));
                    Collections.addAll(si_Bat6s, si_battingParts[5].split(","));
                    Collections.addAll(si_BatOutDetls, si_battingParts[6].split(","));
                    Collections.addAll(si_BatFielder1, si_battingParts[7].split(","));
                    Collections.addAll(si_BatFielder2, si_battingParts[8].split(","));
                    Collections.addAll(si_BatBowler, si_battingParts[9].split(","));

                    for (int b = 0; b < si_BatPIDs.size(); b++) {
                        if (!si_BatPIDs.get(b).equals("")) {
                            //add to batting list
                            BattingMatchId_arrList.add(mId);
                            BattingInng_arrList.add("2nd");
                            BattingUniqueID_arrList.add(batting_UniqueID+"");
                            BattingPID_arrList.add(si_BatPIDs.get(b));

                            BatsmenRuns_arrList.add(si_BatRuns.get(b));
                            BatsmenBallsF_arrList.add(si_BatBalls.get(b));
                            BatsmenSR_arrList.add(si_BatSR.get(b));
                            Batsmen4s_arrList.add(si_Bat4s.get(b));
                            Batsmen6s_arrList.add(si_Bat6s.get(b));
                            BatsmenOutDetails_arrList.add(si_BatOutDetls.get(b));
                            BatsmenOut_byFielder_arrList.add(si_BatFielder1.get(b));
                            BatsmenOut_byFielder2_arrList.add(si_BatFielder2.get(b));
                            BatsmenOut_byBowler_arrList.add(si_BatBowler.get(b));

                            batting_UniqueID++;
                        }
                    }
                }

                String[] si_pshipParts = si_pship.split("`");
                ArrayList<String> si_PshipP1=new ArrayList<String>();
                ArrayList<String> si_PshipP2=new ArrayList<String>();
                ArrayList<String> si_PshipRuns=new ArrayList<String>();
                ArrayList<String> si_PshipBalls=new ArrayList<String>();
                ArrayList<String> si_PshipOuts=new ArrayList<String>();
                ArrayList<String> si_PshipP1Runs=new ArrayList<String>();
                ArrayList<String> si_PshipP2Runs=new ArrayList<String>();
                ArrayList<String> si_PshipP1Balls=new ArrayList<String>();
                ArrayList<String> si_PshipP2Balls=new ArrayList<String>();

                // Empty second-innings partnership data is likewise skipped; otherwise the same
                // nine columns are required.
                if(!si_pship.equals("") && si_pshipParts.length>0) {
                    Collections.addAll(si_PshipP1, si_pshipParts[0].split(","));
                    Collections.addAll(si_PshipP2, si_pshipParts[1].split(","));
                    Collections.addAll(si_PshipRuns, si_pshipParts[2].split(","));
                    Log.d("sdhhsgdgs1", ""+si_PshipP1);
                    Log.d("sdhhsgdgs2", ""+si_PshipP2);
                    Log.d("PartnershipRuns_arrList", ""+si_PshipRuns);
                    Collections.addAll(si_PshipBalls, si_pshipParts[3].split(","));
                    Collections.addAll(si_PshipOuts, si_pshipParts[4].split(","));
                    Collections.addAll(si_PshipP1Runs, si_pshipParts[5].split(","));
                    Collections.addAll(si_PshipP2Runs, si_pshipParts[6].split(","));
                    Collections.addAll(si_PshipP1Balls, si_pshipParts[7].split(","));
                    Collections.addAll(si_PshipP2Balls, si_pshipParts[8].split(","));

                    // Second-innings partnerships belong to batSecond, and wicketNo restarts at 1
                    // for this innings.
                    if(!batSecond.equals("External Team")){
                        int wicketNo = 1;
                        for (int p = 0; p < si_PshipP1.size(); p++) {
                            if (!si_PshipP1.get(p).equals("")) {
                                //add to partnership list
                                PshipMatchId_arrList.add(mId);
                                PshipInng_arrList.add("2nd");
                                PshipUniqueID_arrList.add(powship_UniqueID + "");

                                if (wicketNo == 1) {
                                    PshipForWkt_arrList.add("1st");
                                } else if (wicketNo == 2) {
                                    PshipForWkt_arrList.add("2nd");
                                } else if (wicketNo == 3) {
                                    PshipForWkt_arrList.add("3rd");
                                } else {
                                    PshipForWkt_arrList.add(wicketNo + "th");
                                }

                                String runsPship = si_PshipRuns.get(p).replace("*", "");

                                PshipPartners1_arrList.add(si_PshipP1.get(p));
                                PshipPartners2_arrList.add(si_PshipP2.get(p));
                                PartnershipRuns_arrList.add(runsPship);
                                PartnershipBalls_arrList.add(si_PshipBalls.get(p));
                                PartnershipOutDetails_arrList.add(si_PshipOuts.get(p));
                                PshipPartners1_runs_arrList.add(si_PshipP1Runs.get(p));
                                PshipPartners2_runs_arrList.add(si_PshipP2Runs.get(p));
                                PshipPartners1_balls_arrList.add(si_PshipP1Balls.get(p));
                                PshipPartners2_balls_arrList.add(si_PshipP2Balls.get(p));

                                powship_UniqueID++;
                                wicketNo++;
                            }
                        }
                    }
                }

                String[] si_bowlingParts = si_bowling.split("`");
                ArrayList<String> si_BowlPIDs=new ArrayList<String>();
                ArrayList<String> si_BowlOvers=new ArrayList<String>();
                ArrayList<String> si_BowlMaidens=new ArrayList<String>();
                ArrayList<String> si_BowlRuns=new ArrayList<String>();
                ArrayList<String> si_BowlWkts=new ArrayList<String>();
                ArrayList<String> si_BowlEcon=new ArrayList<String>();
                ArrayList<String> si_BowlDots=new ArrayList<String>();
                ArrayList<String> si_BowlFours=new ArrayList<String>();
                ArrayList<String> si_BowlSixes=new ArrayList<String>();
                ArrayList<String> si_BowlWides=new ArrayList<String>();
                ArrayList<String> si_BowlNoBalls=new ArrayList<String>();

                // Empty second-innings bowling data is skipped; otherwise the same eleven columns
                // are required.
                if(!si_bowling.equals("") && si_bowlingParts.length>0) {
                    Collections.addAll(si_BowlPIDs, si_bowlingParts[0].split(","));
                    Collections.addAll(si_BowlOvers, si_bowlingParts[1].split(","));
                    Collections.addAll(si_BowlMaidens, si_bowlingParts[2].split(","));
                    Collections.addAll(si_BowlRuns, si_bowlingParts[3].split(","));
                    Collections.addAll(si_BowlWkts, si_bowlingParts[4].split(","));
                    Collections.addAll(si_BowlEcon, si_bowlingParts[5].split(","));
                    Collections.addAll(si_BowlDots, si_bowlingParts[6].split(","));
                    Collections.addAll(si_BowlFours, si_bowlingParts[7].split(","));
                    Collections.addAll(si_BowlSixes, si_bowlingParts[8].split(","));
                    Collections.addAll(si_BowlWides, si_bowlingParts[9].split(","));
                    Collections.addAll(si_BowlNoBalls, si_bowlingParts[10].split(","));

                    // Second-innings bowlers belong to the side that batted first, so the gate is
                    // on batFirst.
                    if(!batFirst.equals("External Team")){
                        for (int b = 0; b < si_BowlPIDs.size(); b++) {
                            if (!si_BowlPIDs.get(b).equals("")) {
                                BowlingMatchId_arrList.add(mId);
                                BowlingInng_arrList.add("2nd");
                                BowlingUniqueID_arrList.add(bowling_UniqueID + "");
                                BowlingPID_arrList.add(si_BowlPIDs.get(b));

                                BowlerOvers_arrList.add(si_BowlOvers.get(b));
                                BowlerMaiden_arrList.add(si_BowlMaidens.get(b));
                                BowlerRuns_arrList.add(si_BowlRuns.get(b));
                                BowlerWickets_arrList.add(si_BowlWkts.get(b));
                                BowlerDot_arrList.add(si_BowlDots.get(b));
                                Bowler4s_arrList.add(si_BowlFours.get(b));
                                Bowler6s_arrList.add(si_BowlSixes.get(b));
                                BowlerEconomy_arrList.add(si_BowlEcon.get(b));
                                BowlerExtrasWide_arrList.add(si_BowlWides.get(b));
                                BowlerExtrasNoBall_arrList.add(si_BowlNoBalls.get(b));

                                bowling_UniqueID++;
                            }
                        }
                    }
                }

                //Fastest
                String[] parts_siFastest = si_fastest.split(",");
                // Second-innings milestones are credited to batSecond; the split above runs first,
                // but the loop only proceeds when the stored string is non-empty.
                if(!si_fastest.equals("") && !batSecond.equals("External Team")) {
                    for (int f = 0; f < parts_siFastest.length; f++) {
                        if (!parts_siFastest[f].equals("")) {
                            String[] parts_fastestArr = parts_siFastest[f].split(":");

                            fastestUniqueID_arrList.add(fastest_UniqueID + "");
                            fastest30s50s100s_matchId_arrList.add(mId);
                            fastest30s50s100s_inng_arrList.add("2nd");
                            fastest30s50s100s_pid_arrList.add(parts_fastestArr[0]);
                            fastest30s50s100s_runs_arrList.add(parts_fastestArr[1]);
                            fastest30s50s100s_balls_arrList.add(parts_fastestArr[2]);
                            fastest30s50s100s_fours_arrList.add(parts_fastestArr[3]);
                            fastest30s50s100s_sixes_arrList.add(parts_fastestArr[4]);
                            fastest_UniqueID++;
                        }
                    }
                }

                //For Hattrick
                if(!batFirst.equals("External Team") && !si_hattrick.equals("")) {
                    // Second-innings hattricks belong to the bowling side, batFirst.
                    String[] parts_hattrick = si_hattrick.split(",");

                    for (int h = 0; h < parts_hattrick.length; h++) {
                        if (!parts_hattrick[h].equals("")) {
                            String[] parts_hattrickArr = parts_hattrick[h].split(":");

                            HattrickUniqueID_arrList.add(Hattrick_UniqueID + "");
                            Hattrick_matchId_arrList.add(mId);
                            Hattrick_inng_arrList.add("2nd");
                            Hattrick_bowlerId_arrList.add(parts_hattrickArr[0]);
                            Hattrick_outPIDs_arrList.add(parts_hattrickArr[1]);

                            Hattrick_UniqueID++;
                        }
                    }
                }

                //Players involved in this match
                ArrayList<String> playersInMatch = new ArrayList<String>();
                // Every id appearing in this match's batting, partnerships, bowling, dismissals or
                // squads is gathered, possibly more than once; registration below checks for
                // existing ids, so duplicates add nothing. Batting ids are taken only for sides
                // that are not the external team.
                if(!batFirst.equals("External Team")){
                    for (int p = 0; p < fi_BatPIDs.size(); p++) {
                        if(!fi_BatPIDs.get(p).equals("")){
                            playersInMatch.add(fi_BatPIDs.get(p));
                        }
                    }
                }
                if(!batSecond.equals("External Team")){
                    for (int p = 0; p < si_BatPIDs.size(); p++) {
                        if(!si_BatPIDs.get(p).equals("")){
                            playersInMatch.add(si_BatPIDs.get(p));
                        }
                    }
                }
                // The second partner is taken whenever the first partner is non-blank, so both
                // columns must align.
                if(!batFirst.equals("External Team")){
                    for (int p = 0; p < fi_PshipP1.size(); p++) {
                        if(!fi_PshipP1.get(p).equals("")){
                            playersInMatch.add(fi_PshipP1.get(p));
                            playersInMatch.add(fi_PshipP2.get(p));
                        }
                    }
                }
                if(!batSecond.equals("External Team")){
                    for (int p = 0; p < si_PshipP1.size(); p++) {
                        if(!si_PshipP1.get(p).equals("")){
                            playersInMatch.add(si_PshipP1.get(p));
                            playersInMatch.add(si_PshipP2.get(p));
                        }
                    }
                }
                // First-innings bowlers are the side batting second, hence the batSecond gate; the
                // next block does the same for second-innings bowlers with batFirst.
                if(!batSecond.equals("External Team")){
                    for (int p = 0; p < fi_BowlPIDs.size(); p++) {
                        if(!fi_BowlPIDs.get(p).equals("")){
                            playersInMatch.add(fi_BowlPIDs.get(p));
                        }
                    }
                }
                if(!batFirst.equals("External Team")){
                    for (int p = 0; p < si_BowlPIDs.size(); p++) {
                        if(!si_BowlPIDs.get(p).equals("")){
                            playersInMatch.add(si_BowlPIDs.get(p));
                        }
                    }
                }
                //Fielders from the dismissals
                if(!batFirst.equals("Our Team")){
                    // Fielder ids from first-innings dismissals are taken unless batFirst is
                    // exactly "Our Team": a catch or stumping adds the first fielder,
                    // caught-and-bowled adds the bowler, a run out adds both fielders, and blank
                    // or "-" entries are skipped.
                    for (int d = 0; d < fi_BatOutDetls.size(); d++) {
                        String outDetails = fi_BatOutDetls.get(d);
                        if(outDetails.equals("c")){
                            String fielder = fi_BatFielder1.get(d);
                            if(!fielder.equals("") && !fielder.equals("-")){
                                playersInMatch.add(fielder);
                            }
                        }
                        if(outDetails.equals("c & b")){
                            String bowler = fi_BatBowler.get(d);
                            if(!bowler.equals("") && !bowler.equals("-")){
                                playersInMatch.add(bowler);
                            }
                        }
                        if(outDetails.equals("st")){
                            String fielder = fi_BatFielder1.get(d);
                            if(!fielder.equals("") && !fielder.equals("-")){
                                playersInMatch.add(fielder);
                            }
                        }
                        if(outDetails.equals("run out")){
                            String fielder = fi_BatFielder1.get(d);
                            if(!fielder.equals("") && !fielder.equals("-")){
                                playersInMatch.add(fielder);
                            }
                            String fielder2 = fi_BatFielder2.get(d);
                            if(!fielder2.equals("") && !fielder2.equals("-")){
                                playersInMatch.add(fielder2);
                            }
                        }
                    }
                }
                // The same dismissal rules for the second innings, gated on batSecond.
                if(!batSecond.equals("Our Team")){
                    for (int d = 0; d < si_BatOutDetls.size(); d++) {
                        String outDetails = si_BatOutDetls.get(d);
                        if(outDetails.equals("c")){
                            String fielder = si_BatFielder1.get(d);
                            if(!fielder.equals("") && !fielder.equals("-")){
                                playersInMatch.add(fielder);
                            }
                        }
                        if(outDetails.equals("c & b")){
                            String bowler = si_BatBowler.get(d);
                            if(!bowler.equals("") && !bowler.equals("-")){
                                playersInMatch.add(bowler);
                            }
                        }
                        if(outDetails.equals("st")){
                            String fielder = si_BatFielder1.get(d);
                            if(!fielder.equals("") && !fielder.equals("-")){
                                playersInMatch.add(fielder);
                            }
                        }
                        if(outDetails.equals("run out")){
                            String fielder = si_BatFielder1.get(d);
                            if(!fielder.equals("") && !fielder.equals("-")){
                                playersInMatch.add(fielder);
                            }
                            String fielder2 = si_BatFielder2.get(d);
                            if(!fielder2.equals("") && !fielder2.equals("-")){
                                playersInMatch.add(fielder2);
                            }
                        }
                    }
                }
                // Squad members are added last; second-squad ids already in the first squad are
                // skipped here, though repeats from earlier steps remain and are ignored by
                // registration.
                for (int p = 0; p < fi_Squad.size(); p++) {
                    if(!fi_Squad.get(p).equals("")){
                        playersInMatch.add(fi_Squad.get(p));
                    }
                }
                for (int p = 0; p < si_Squad.size(); p++) {
                    if(!si_Squad.get(p).equals("") && fi_Squad.indexOf(si_Squad.get(p))==-1){
                        playersInMatch.add(si_Squad.get(p));
                    }
                }

                //new players
                for (int p = 0; p < playersInMatch.size(); p++) {
                    // A player is registered the first time any filtered match in this run
                    // mentions them, and every career list receives its default at that moment,
                    // keeping all of them the same length as playerId_careerList; players never
                    // mentioned by a filtered match do not appear at all.
                    if(playerId_careerList.indexOf(playersInMatch.get(p))==-1){
                        playerId_careerList.add(playersInMatch.get(p));
                        playerMatchCount_careerList.add("0");
                        playerPOM_careerList.add("0");

                        //Batsman
                        batsmen_innings_careerList.add("0");
                        batsmen_Runs_careerList.add("0");
                        batsmen_BallsFaced_careerList.add("0");
                        batsmen_NOTOUT_careerList.add("0");
                        batsmen_FOURS_careerList.add("0");
                        batsmen_SIX_careerList.add("0");
                        batsmen_Highest_careerList.add("0");
                        batsmen_AVG_careerList.add("0");
                        batsmen_StrikeRate_careerList.add("0");
                        batsmen_15s_careerList.add("0");
                        batsmen_30s_careerList.add("0");
                        batsmen_50s_careerList.add("0");
                        batsmen_100s_careerList.add("0");
                        batsmen_Duck_careerList.add("0");

                        //Bowler
                        bowler_Wkts_careerList.add("0");
                        bowler_innings_careerList.add("0");
                        bowler_RunsGiven_careerList.add("0");
                        bowler_balls_careerList.add("0");
                        bowler_maiden_careerList.add("0");
                        // Best bowling starts as "0/0" in wickets/runs form so
                        // retrivePlayerCareerData can always split it on "/", and strike rate
                        // starts at "0.00".
                        bowler_BBI_careerList.add("0/0");
                        bowler_AVG_careerList.add("0");
                        bowler_SR_careerList.add("0.00");
                        bowler_Econ_careerList.add("0");
                        bowler_2W_careerList.add("0");
                        bowler_3W_careerList.add("0");
                        bowler_4W_careerList.add("0");
                        bowler_5W_careerList.add("0");
                        bowler_noballs_careerList.add("0");
                        bowler_wides_careerList.add("0");
                        bowler_dots_careerList.add("0");
                        bowler_fours_careerList.add("0");
                        bowler_sixes_careerList.add("0");

                        //Fielding
                        fielder_Catch_careerList.add("0");
                        fielder_Stump_careerList.add("0");
                        fielder_RunOuts_careerList.add("0");
                        fielder_AssistRunOuts_careerList.add("0");

                        // Result and captaincy counters start at "0" and are raised only by the
                        // per-match steps below.
                        winMatchCount_careerList.add("0");
                        lossMatchCount_careerList.add("0");
                        tieMatchCount_careerList.add("0");
                        asCaptainMatchCount_careerList.add("0");
                        tossWinCount_careerList.add("0");
                        winsAsCaptain_careerList.add("0");
                        lossAsCaptain_careerList.add("0");
                        tieAsCaptain_careerList.add("0");
                    }
                }

                //Matches and innings
                for (int p = 0; p < fi_Squad.size(); p++) {
                    // Each first-squad member gets one match; a batting innings if listed among
                    // first-innings batters, and a bowling innings if listed among second-innings
                    // bowlers, since the side batting first bowls second.
                    if(!fi_Squad.get(p).equals("")){
                        String pid = fi_Squad.get(p);
                        int stats_index = playerId_careerList.indexOf(pid);
                        if(stats_index>-1){
                            // Counts are parsed, raised by one and stored back as text; these
                            // lists hold only the "0" defaults and values written here, so parsing
                            // succeeds.
                            playerMatchCount_careerList.set(stats_index, ""+(Integer.parseInt(playerMatchCount_careerList.get(stats_index))+1));
                            if(fi_BatPIDs.indexOf(pid)>-1){
                                batsmen_innings_careerList.set(stats_index, ""+(Integer.parseInt(batsmen_innings_careerList.get(stats_index))+1));
                            }
                            if(si_BowlPIDs.indexOf(pid)>-1){
                                bowler_innings_careerList.set(stats_index, ""+(Integer.parseInt(bowler_innings_careerList.get(stats_index))+1));
                            }
                        }
                    }
                }
                // Second-squad members get a match only when absent from the first squad, so a
                // player listed in both squads is counted once per match.
                for (int p = 0; p < si_Squad.size(); p++) {
                    if(!si_Squad.get(p).equals("")){
                        String pid = si_Squad.get(p);
                        if(fi_Squad.indexOf(pid)==-1){
                            int stats_index = playerId_careerList.indexOf(pid);
                            if(stats_index>-1){
                                playerMatchCount_careerList.set(stats_index, ""+(Integer.parseInt(playerMatchCount_careerList.get(stats_index))+1));
                            }
                        }
                        // Innings counts apply to every second-squad member, including those also
                        // in the first squad: batting innings from second-innings batters and
                        // bowling innings from first-innings bowlers.
                        int stats_index = playerId_careerList.indexOf(pid);
                        if(stats_index>-1){
                            if(si_BatPIDs.indexOf(pid)>-1){
                                batsmen_innings_careerList.set(stats_index, ""+(Integer.parseInt(batsmen_innings_careerList.get(stats_index))+1));
                            }
                            if(fi_BowlPIDs.indexOf(pid)>-1){
                                bowler_innings_careerList.set(stats_index, ""+(Integer.parseInt(bowler_innings_careerList.get(stats_index))+1));
                            }
                        }
                    }
                }

                //Captains
                int fiCapIndex = playerId_careerList.indexOf(fi_Captain);
                // Each captain id found among registered players gets one captaincy; a blank or
                // unregistered captain is ignored by the -1 check.
                if(fiCapIndex>-1){
                    asCaptainMatchCount_careerList.set(fiCapIndex, ""+(Integer.parseInt(asCaptainMatchCount_careerList.get(fiCapIndex))+1));
                }
                int siCapIndex = playerId_careerList.indexOf(si_Captain);
                if(siCapIndex>-1){
                    asCaptainMatchCount_careerList.set(siCapIndex, ""+(Integer.parseInt(asCaptainMatchCount_careerList.get(siCapIndex))+1));
                }

                //Toss
                if(tossWinner.equals(fi_teamName)){
                    // The toss is matched by team name and credited to that team's captain; when
                    // the toss text matches neither team name, nobody is credited.
                    int tossIndex = playerId_careerList.indexOf(fi_Captain);
                    if(tossIndex>-1){
                        tossWinCount_careerList.set(tossIndex, ""+(Integer.parseInt(tossWinCount_careerList.get(tossIndex))+1));
                    }
                }
                else if(tossWinner.equals(si_teamName)){
                    int tossIndex = playerId_careerList.indexOf(si_Captain);
                    if(tossIndex>-1){
                        tossWinCount_careerList.set(tossIndex, ""+(Integer.parseInt(tossWinCount_careerList.get(tossIndex))+1));
                    }
                }

                //Player of the match
                if(!mPlayer.equals("Given to Opposite Team") && !mPlayer.equals("-")){
                    // Player of the match is skipped for "Given to Opposite Team" and "-";
                    // otherwise the text is one id or two ids joined by a backtick, and each named
                    // id gets one award.
                    String[] pomArr = mPlayer.split("`");
                    // Each named id must already be registered: set with index -1 throws
                    // IndexOutOfBoundsException and ends the run.
                    if(pomArr.length>1){
                        int pomIndex = playerId_careerList.indexOf(pomArr[0]);
                        playerPOM_careerList.set(pomIndex, ""+(Integer.parseInt(playerPOM_careerList.get(pomIndex))+1));
                        int pomIndex2 = playerId_careerList.indexOf(pomArr[1]);
                        playerPOM_careerList.set(pomIndex2, ""+(Integer.parseInt(playerPOM_careerList.get(pomIndex2))+1));
                    }
                    else{
                        int pomIndex = playerId_careerList.indexOf(pomArr[0]);
                        playerPOM_careerList.set(pomIndex, ""+(Integer.parseInt(playerPOM_careerList.get(pomIndex))+1));
                    }
                }

                //Result
                String winningSide = "External Team";
                // For an External Match the result counts as ours unless the external side batted
                // first and the winner equals the first team's name, or it batted second and the
                // winner equals the second team's name; every other match type counts as ours.
                if(matchtype.equals("External Match")){
                    if((!batFirst.equals("External Team") || !fi_teamName.equals(matchWinner)) && (!batSecond.equals("External Team") || !si_teamName.equals(matchWinner))){
                        winningSide = "Our Team";
                    }
                }
                else{
                    winningSide = "Our Team";
                }

                // Squad members are sorted into winners, losers or ties for this match, then each
                // list raises its own career counter below.
                ArrayList<String> winners = new ArrayList<String>();
                ArrayList<String> losers = new ArrayList<String>();
                ArrayList<String> ties = new ArrayList<String>();
                // Both squads go to losers when the type is neither Internal Match nor an External
                // Match whose winningSide is "Our Team", which includes an External Match the
                // external side won. Otherwise a winner of "-" makes both squads ties, a winner
                // equal to one team's name splits the squads, and a winner matching neither name
                // adds nobody.
                if(!matchtype.equals("Internal Match") && (!matchtype.equals("External Match") || !winningSide.equals("Our Team"))){
                    losers.addAll(fi_Squad);
                    losers.addAll(si_Squad);
                }
                else if(matchWinner.equals("-")){
                    ties.addAll(fi_Squad);
                    ties.addAll(si_Squad);
                }
                else if(matchWinner.equals(fi_teamName)){
                    winners.addAll(fi_Squad);
                    losers.addAll(si_Squad);
                }
                else if(matchWinner.equals(si_teamName)){
                    winners.addAll(si_Squad);
                    losers.addAll(fi_Squad);
                }

                // Each winner gets a win, and a winner whose id equals either captain id also gets
                // a win as captain, using the index found just above.
                for (int w = 0; w < winners.size(); w++) {
                    int stats_index = playerId_careerList.indexOf(winners.get(w));
                    if(stats_index>-1){
                        winMatchCount_careerList.set(stats_index, ""+(Integer.parseInt(winMatchCount_careerList.get(stats_index))+1));
                    }
                    if(winners.get(w).equals(fi_Captain)){
                        winsAsCaptain_careerList.set(stats_index, ""+(Integer.parseInt(winsAsCaptain_careerList.get(stats_index))+1));
                    }
                    else if(winners.get(w).equals(si_Captain)){
                        winsAsCaptain_careerList.set(stats_index, ""+(Integer.parseInt(winsAsCaptain_careerList.get(stats_index))+1));
                    }
                }
                // Losses mirror wins; the second-captain credit also requires si_Captain to be
                // non-empty.
                for (int l = 0; l < losers.size(); l++) {
                    int stats_index = playerId_careerList.indexOf(losers.get(l));
                    if(stats_index>-1){
                        lossMatchCount_careerList.set(stats_index, ""+(Integer.parseInt(lossMatchCount_careerList.get(stats_index))+1));
                    }
                    if(losers.get(l).equals(fi_Captain)){
                        lossAsCaptain_careerList.set(stats_index, ""+(Integer.parseInt(lossAsCaptain_careerList.get(stats_index))+1));
                    }
                    else if(!si_Captain.equals("") && losers.get(l).equals(si_Captain)){
                        lossAsCaptain_careerList.set(stats_index, ""+(Integer.parseInt(lossAsCaptain_careerList.get(stats_index))+1));
                    }
                }
                // Ties follow the same pattern, with the same non-empty requirement for the second
                // captain.
                for (int t = 0; t < ties.size(); t++) {
                    int stats_index = playerId_careerList.indexOf(ties.get(t));
                    if(stats_index>-1){
                        tieMatchCount_careerList.set(stats_index, ""+(Integer.parseInt(tieMatchCount_careerList.get(stats_index))+1));
                    }
                    if(ties.get(t).equals(fi_Captain)){
                        tieAsCaptain_careerList.set(stats_index, ""+(Integer.parseInt(tieAsCaptain_careerList.get(stats_index))+1));
                    }
                    else if(!si_Captain.equals("") && ties.get(t).equals(si_Captain)){
                        tieAsCaptain_careerList.set(stats_index, ""+(Integer.parseInt(tieAsCaptain_careerList.get(stats_index))+1));
                    }
                }
            }
        }

        //Live matches
        for (int i = 0; i < GroupActivity.live_arr_MatchId.size(); i++) {

            // Live matches use side ids (batFirstId, batSecondId) compared against "External Team"
            // and "Our Team" as the completed loop does, plus curInning for the innings in
            // progress; no player-of-the-match or result counts are recorded for them.
            String batFirstId = GroupActivity.live_arr_BatFirstId.get(i);
            String batSecondId = GroupActivity.live_arr_BatSecondId.get(i);
            String mStartDate = GroupActivity.live_arr_MatchStartDate.get(i);
            String matchFormat = GroupActivity.live_arr_format.get(i);
            String matchtype = GroupActivity.live_arr_matchTypes.get(i);
            String tossWinner = GroupActivity.live_arr_TossTeam.get(i);
            String mId = GroupActivity.live_arr_MatchId.get(i);
            String curInning = GroupActivity.live_arr_curInning.get(i);

            String year=mStartDate.split(" ")[0].split("-")[2];

            // Same filter as for completed matches, compared against the live match's own stored
            // format and type.
            if( ((select_mType.equals("Overall") || select_mType.equals(matchtype) )&& select_mFormat.equals(matchFormat)) && (select_mYear.equals("All") || select_mYear.equals(year)) ) {
                totalMatches++;

                //First innings
                String fi_teamName = GroupActivity.live_arr_BatFirstTeam.get(i);
                ArrayList<String> fi_Squad = new ArrayList<String>();
                // Same squad rule as completed matches, keyed on batFirstId.
                if(!matchtype.equals("External Match") || !batFirstId.equals("External Team")){
                    Collections.addAll(fi_Squad, GroupActivity.live_arr_FI_squad.get(i).split(","));
                }

                // Live innings data is held in just two strings per innings, batting and bowling;
                // partnerships, current scores and milestones are packed inside them.
                String fi_batting = GroupActivity.live_FI_battingArr_data.get(i);
                String fi_bowling = GroupActivity.live_FI_bowlingArr_data.get(i);

                // Live batting columns 0-9 follow the completed batting layout, 16-24 hold
                // finished partnerships and 25-26 each batter's current runs and balls, so a
                // non-empty string needs at least 27 columns.
                ArrayList<String> fi_BatPIDs=new ArrayList<String>();
                ArrayList<String> fi_BatRuns=new ArrayList<String>();
                ArrayList<String> fi_BatBalls=new ArrayList<String>();
                ArrayList<String> fi_BatSR=new ArrayList<String>();
                ArrayList<String> fi_Bat4s=new ArrayList<String>();
                ArrayList<String> fi_Bat6s=new ArrayList<String>();
                ArrayList<String> fi_BatOutDetls=new ArrayList<String>();
                ArrayList<String> fi_BatFielder1=new ArrayList<String>();
                ArrayList<String> fi_BatFielder2=new ArrayList<String>();
                ArrayList<String> fi_BatBowler=new ArrayList<String>();
                ArrayList<String> fi_PshipP1=new ArrayList<String>();
                ArrayList<String> fi_PshipP2=new ArrayList<String>();
                ArrayList<String> fi_PshipRuns=new ArrayList<String>();
                ArrayList<String> fi_PshipBalls=new ArrayList<String>();
                ArrayList<String> fi_PshipOuts=new ArrayList<String>();
                ArrayList<String> fi_PshipP1Runs=new ArrayList<String>();
                ArrayList<String> fi_PshipP2Runs=new ArrayList<String>();
                ArrayList<String> fi_PshipP1Balls=new ArrayList<String>();
                ArrayList<String> fi_PshipP2Balls=new ArrayList<String>();
                ArrayList<String> fi_BatCurRuns=new ArrayList<String>();
                ArrayList<String> fi_BatCurBalls=new ArrayList<String>();

                // An empty live batting string leaves every batting and partnership list for this
                // innings empty, so later steps see no batters or partnerships for it.
                if(!fi_batting.equals("")){
                    String[] fi_battingParts = fi_batting.split("`");
                    if(fi_battingParts.length>0) {
                        Collections.addAll(fi_BatPIDs, fi_battingParts[0].split(","));
                        Collections.addAll(fi_BatRuns, fi_battingParts[1].split(","));
                        Collections.addAll(fi_BatBalls, fi_battingParts[2].split(","));
                        Collections.addAll(fi_BatSR, fi_battingParts[3].split(","));
                        Collections.addAll(fi_Bat4s, fi_battingParts[4].split(","));
                        Collections.addAll(fi_Bat6s, fi_battingParts[5].split(","));
                        Collections.addAll(fi_BatOutDetls, fi_battingParts[6].split(","));
                        Collections.addAll(fi_BatFielder1, fi_battingParts[7].split(","));
                        Collections.addAll(fi_BatFielder2, fi_battingParts[8].split(","));
                        Collections.addAll(fi_BatBowler, fi_battingParts[9].split(","));

                        for (int b = 0; b < fi_BatPIDs.size(); b++) {
                            if (!fi_BatPIDs.get(b).equals("")) {
                                BattingMatchId_arrList.add(mId);
                                BattingInng_arrList.add("1st");
                                BattingUniqueID_arrList.add(batting_UniqueID+"");
                                BattingPID_arrList.add(fi_BatPIDs.get(b));

                                BatsmenRuns_arrList.add(fi_BatRuns.get(b));
                                BatsmenBallsF_arrList.add(fi_BatBalls.get(b));
                                BatsmenSR_arrList.add(fi_BatSR.get(b));
                                Batsmen4s_arrList.add(fi_Bat4s.get(b));
                                Batsmen6s_arrList.add(fi_Bat6s.get(b));
                                BatsmenOutDetails_arrList.add(fi_BatOutDetls.get(b));
                                BatsmenOut_byFielder_arrList.add(fi_BatFielder1.get(b));
                                BatsmenOut_byFielder2_arrList.add(fi_BatFielder2.get(b));
                                BatsmenOut_byBowler_arrList.add(fi_BatBowler.get(b));

                                batting_UniqueID++;
                            }
                        }

                        //partnership data is stored with the live batting data
                        Collections.addAll(fi_PshipP1, fi_battingParts[16].split(","));
                        Collections.addAll(fi_PshipP2, fi_battingParts[17].split(","));
                        Collections.addAll(fi_PshipRuns, fi_battingParts[18].split(","));
                        Collections.addAll(fi_PshipBalls, fi_battingParts[19].split(","));
                        Collections.addAll(fi_PshipOuts, fi_battingParts[20].split(","));
                        Collections.addAll(fi_PshipP1Runs, fi_battingParts[21].split(","));
                        Collections.addAll(fi_PshipP2Runs, fi_battingParts[22].split(","));
                        Collections.addAll(fi_PshipP1Balls, fi_battingParts[23].split(","));
                        Collections.addAll(fi_PshipP2Balls, fi_battingParts[24].split(","));
                        // Columns 25 and 26 are read by position alongside the id column, so a
                        // batter's current runs and balls sit at the same index as their id.
                        Collections.addAll(fi_BatCurRuns, fi_battingParts[25].split(","));
                        Collections.addAll(fi_BatCurBalls, fi_battingParts[26].split(","));

                        // Partnership rows, including the open one below, are kept only when the
                        // first-batting side is not the external team.
                        if(!batFirstId.equals("External Team")){
                            int wicketNo = 1;
                            for (int p = 0; p < fi_PshipP1.size(); p++) {
                                if (!fi_PshipP1.get(p).equals("")) {
                                    PshipMatchId_arrList.add(mId);
                                    PshipInng_arrList.add("1st");
                                    PshipUniqueID_arrList.add(powship_UniqueID + "");

                                    if (wicketNo == 1) {
                                        PshipForWkt_arrList.add("1st");
                                    } else if (wicketNo == 2) {
                                        PshipForWkt_arrList.add("2nd");
                                    } else if (wicketNo == 3) {
                                        PshipForWkt_arrList.add("3rd");
                                    } else {
                                        PshipForWkt_arrList.add(wicketNo + "th");
                                    }

                                    PshipPartners1_arrList.add(fi_PshipP1.get(p));
                                    PshipPartners2_arrList.add(fi_PshipP2.get(p));
                                    // Live partnership runs are stored as read, without the
                                    // asterisk removal applied to completed matches.
                                    PartnershipRuns_arrList.add(fi_PshipRuns.get(p));
                                    PartnershipBalls_arrList.add(fi_PshipBalls.get(p));
                                    PartnershipOutDetails_arrList.add(fi_PshipOuts.get(p));
                                    PshipPartners1_runs_arrList.add(fi_PshipP1Runs.get(p));
                                    PshipPartners2_runs_arrList.add(fi_PshipP2Runs.get(p));
                                    PshipPartners1_balls_arrList.add(fi_PshipP1Balls.get(p));
                                    PshipPartners2_balls_arrList.add(fi_PshipP2Balls.get(p));

                                    powship_UniqueID++;
                                    wicketNo++;
                                }
                            }

                            //current (unfinished) partnership
                            if(curInning.equals("1st")){
                                // Only the innings in progress has an open partnership. Its string
                                // data gives striker (field 0), non-striker (1) and innings status
                                // (8); its int data gives the current partnership's runs (5) and
                                // balls (6), which must parse as integers.
                                String stringData = GroupActivity.live_FI_stringArr_data.get(i);
                                String intData = GroupActivity.live_FI_intArr_data.get(i);
                                String[] stringDataArr = stringData.split(",");
                                String striker = stringDataArr[0];
                                String nonStriker = stringDataArr[1];
                                String inningStatus = stringDataArr[8];
                                String[] intDataArr = intData.split(",");
                                int curPshipRuns = Integer.parseInt(intDataArr[5]);
                                int curPshipBalls = Integer.parseInt(intDataArr[6]);

                                // The open stand is added only while the innings is not
                                // "completed", both batters are set (not "-") and both appear
                                // among this innings' batters, because their current runs and
                                // balls are read at those positions.
                                if(!inningStatus.equals("completed") && !striker.equals("-") && !nonStriker.equals("-")){
                                    int strikerIndex = fi_BatPIDs.indexOf(striker);
                                    int nonStrikerIndex = fi_BatPIDs.indexOf(nonStriker);
                                    if(strikerIndex>-1 && nonStrikerIndex>-1){
                                        PshipMatchId_arrList.add(mId);
                                        PshipInng_arrList.add(curInning);
                                        PshipUniqueID_arrList.add(powship_UniqueID + "");

                                        // wicketNo carries on from the finished partnerships, so
                                        // after two of them the open stand is labelled 3rd.
                                        if (wicketNo == 1) {
                                            PshipForWkt_arrList.add("1st");
                                        } else if (wicketNo == 2) {
                                            PshipForWkt_arrList.add("2nd");
                                        } else if (wicketNo == 3) {
                                            PshipForWkt_arrList.add("3rd");
                                        } else {
                                            PshipForWkt_arrList.add(wicketNo + "th");
                                        }

                                        PshipPartners1_arrList.add(striker);
                                        PshipPartners2_arrList.add(nonStriker);
                                        PartnershipRuns_arrList.add("" + curPshipRuns);
                                        PartnershipBalls_arrList.add("" + curPshipBalls);
                                        // "not out" marks the open stand; its partners' runs and
                                        // balls come from columns 25 and 26 at each batter's
                                        // index.
                                        PartnershipOutDetails_arrList.add("not out");
                                        PshipPartners1_runs_arrList.add(fi_BatCurRuns.get(strikerIndex));
                                        PshipPartners2_runs_arrList.add(fi_BatCurRuns.get(nonStrikerIndex));
                                        PshipPartners1_balls_arrList.add(fi_BatCurBalls.get(strikerIndex));
                                        PshipPartners2_balls_arrList.add(fi_BatCurBalls.get(nonStrikerIndex));

                                        powship_UniqueID++;
                                    }
                                }
                            }
                        }
                    }
                }

                // Live bowling columns 0-8 follow the completed layout, but wides and no-balls sit
                // at 16 and 17 and milestone data at 14, so a non-empty string needs at least 18
                // columns.
                ArrayList<String> fi_BowlPIDs=new ArrayList<String>();
                ArrayList<String> fi_BowlOvers=new ArrayList<String>();
                ArrayList<String> fi_BowlMaidens=new ArrayList<String>();
                ArrayList<String> fi_BowlRuns=new ArrayList<String>();
                ArrayList<String> fi_BowlWkts=new ArrayList<String>();
                ArrayList<String> fi_BowlEcon=new ArrayList<String>();
                ArrayList<String> fi_BowlDots=new ArrayList<String>();
                ArrayList<String> fi_BowlFours=new ArrayList<String>();
                ArrayList<String> fi_BowlSixes=new ArrayList<String>();
                ArrayList<String> fi_BowlWides=new ArrayList<String>();
                ArrayList<String> fi_BowlNoBalls=new ArrayList<String>();

                if(!fi_bowling.equals("")){
                    String[] fi_bowlingParts = fi_bowling.split("`");
                    if(fi_bowlingParts.length>0) {
                        Collections.addAll(fi_BowlPIDs, fi_bowlingParts[0].split(","));
                        Collections.addAll(fi_BowlOvers, fi_bowlingParts[1].split(","));
                        Collections.addAll(fi_BowlMaidens, fi_bowlingParts[2].split(","));
                        Collections.addAll(fi_BowlRuns, fi_bowlingParts[3].split(","));
                        Collections.addAll(fi_BowlWkts, fi_bowlingParts[4].split(","));
                        Collections.addAll(fi_BowlEcon, fi_bowlingParts[5].split(","));
                        Collections.addAll(fi_BowlDots, fi_bowlingParts[6].split(","));
                        Collections.addAll(fi_BowlFours, fi_bowlingParts[7].split(","));
                        Collections.addAll(fi_BowlSixes, fi_bowlingParts[8].split(","));
                        Collections.addAll(fi_BowlWides, fi_bowlingParts[16].split(","));
                        Collections.addAll(fi_BowlNoBalls, fi_bowlingParts[17].split(","));

                        // First-innings bowlers are the side batting second, gated on batSecondId
                        // as for completed matches.
                        if(!batSecondId.equals("External Team")){
                            for (int b = 0; b < fi_BowlPIDs.size(); b++) {
                                if (!fi_BowlPIDs.get(b).equals("")) {
                                    BowlingMatchId_arrList.add(mId);
                                    BowlingInng_arrList.add("1st");
                                    BowlingUniqueID_arrList.add(bowling_UniqueID + "");
                                    BowlingPID_arrList.add(fi_BowlPIDs.get(b));

                                    BowlerOvers_arrList.add(fi_BowlOvers.get(b));
                                    BowlerMaiden_arrList.add(fi_BowlMaidens.get(b));
                                    BowlerRuns_arrList.add(fi_BowlRuns.get(b));
                                    BowlerWickets_arrList.add(fi_BowlWkts.get(b));
                                    BowlerDot_arrList.add(fi_BowlDots.get(b));
                                    Bowler4s_arrList.add(fi_BowlFours.get(b));
                                    Bowler6s_arrList.add(fi_BowlSixes.get(b));
                                    BowlerEconomy_arrList.add(fi_BowlEcon.get(b));
                                    BowlerExtrasWide_arrList.add(fi_BowlWides.get(b));
                                    BowlerExtrasNoBall_arrList.add(fi_BowlNoBalls.get(b));

                                    bowling_UniqueID++;
                                }
                            }
                        }

                            //Fastest
                            String fastestData = fi_bowlingParts[14];
                            // For live matches the first-innings milestone entries come from
                            // column 14 of the first-innings bowling string and are credited to
                            // batFirstId, in the same id:runs:balls:fours:sixes form; this check
                            // runs whenever that bowling string is non-empty, independent of the
                            // batSecondId gate above.
                            if(!fastestData.equals("") && !batFirstId.equals("External Team")){
                                String[] parts_fastest = fastestData.split(",");
                                for (int f = 0; f < parts_fastest.length; f++) {
                                    if (!parts_fastest[f].equals("")) {
                                        String[] parts_fastestArr = parts_fastest[f].split(":");

                                        fastestUniqueID_arrList.add(fastest_UniqueID + "");
                                        fastest30s50s100s_matchId_arrList.add(mId);
                                        fastest30s50s100s_inng_arrList.add("1st");
                                        fastest30s50s100s_pid_arrList.add(parts_fastestArr[0]);
                                        fastest30s50s100s_runs_arrList.add(parts_fastestArr[1]);
                                        fastest30s50s100s_balls_arrList.add(parts_fastestArr[2]);
                                        fastest30s50s100s_fours_arrList.add(parts_fastestArr[3]);
                                        fastest30s50s100s_sixes_arrList.add(parts_fastestArr[4]);
                                        fastest_UniqueID++;
                                    }
                                }
                            }
                    }
                }

                //Second innings
                String si_teamName = GroupActivity.live_arr_BatSecondTeam.get(i);
                // Second-innings squad uses the same rule keyed on batSecondId.
                ArrayList<String> si_Squad = new ArrayList<String>();
                if(!matchtype.equals("External Match") || !batSecondId.equals("External Team")){
                    Collections.addAll(si_Squad, GroupActivity.live_arr_SI_squad.get(i).split(","));
                }

                String si_batting = GroupActivity.live_SI_battingArr_data.get(i);
                String si_bowling = GroupActivity.live_SI_bowlingArr_data.get(i);

                ArrayList<String> si_BatPIDs=new ArrayList<String>();
                ArrayList<String> si_BatRuns=new ArrayList<String>();
                ArrayList<String> si_BatBalls=new ArrayList<String>();
                ArrayList<String> si_BatSR=new ArrayList<String>();
                ArrayList<String> si_Bat4s=new ArrayList<String>();
                ArrayList<String> si_Bat6s=new ArrayList<String>();
                ArrayList<String> si_BatOutDetls=new ArrayList<String>();
                ArrayList<String> si_BatFielder1=new ArrayList<String>();
                ArrayList<String> si_BatFielder2=new ArrayList<String>();
                ArrayList<String> si_BatBowler=new ArrayList<String>();
                ArrayList<String> si_PshipP1=new ArrayList<String>();
                ArrayList<String> si_PshipP2=new ArrayList<String>();
                ArrayList<String> si_PshipRuns=new ArrayList<String>();
                ArrayList<String> si_PshipBalls=new ArrayList<String>();
                ArrayList<String> si_PshipOuts=new ArrayList<String>();
                ArrayList<String> si_PshipP1Runs=new ArrayList<String>();
                ArrayList<String> si_PshipP2Runs=new ArrayList<String>();
                ArrayList<String> si_PshipP1Balls=new ArrayList<String>();
                ArrayList<String> si_PshipP2Balls=new ArrayList<String>();
                ArrayList<String> si_BatCurRuns=new ArrayList<String>();
                ArrayList<String> si_BatCurBalls=new ArrayList<String>();

                // Second-innings live batting uses the same 27-column layout; an empty string
                // again leaves all its lists empty.
                if(!si_batting.equals("")){
                    String[] si_battingParts = si_batting.split("`");
                    if(si_battingParts.length>0) {
                        Collections.addAll(si_BatPIDs, si_battingParts[0].split(","));
                        Collections.addAll(si_BatRuns, si_battingParts[1].split(","));
                        Collections.addAll(si_BatBalls, si_battingParts[2].split(","));
                        Collections.addAll(si_BatSR, si_battingParts[3].split(","));
                        Collections.addAll(si_Bat4s, si_battingParts[4].split(","));
                        Collections.addAll(si_Bat6s, si_battingParts[5].split(","));
                        Collections.addAll(si_BatOutDetls, si_battingParts[6].split(","));
                        Collections.addAll(si_BatFielder1, si_battingParts[7].split(","));
                        Collections.addAll(si_BatFielder2, si_battingParts[8].split(","));
                        Collections.addAll(si_BatBowler, si_battingParts[9].split(","));

                        for (int b = 0; b < si_BatPIDs.size(); b++) {
                            if (!si_BatPIDs.get(b).equals("")) {
                                BattingMatchId_arrList.add(mId);
                                BattingInng_arrList.add("2nd");
                                BattingUniqueID_arrList.add(batting_UniqueID+"");
                                BattingPID_arrList.add(si_BatPIDs.get(b));

                                BatsmenRuns_arrList.add(si_BatRuns.get(b));
                                BatsmenBallsF_arrList.add(si_BatBalls.get(b));
                                BatsmenSR_arrList.add(si_BatSR.get(b));
                                Batsmen4s_arrList.add(si_Bat4s.get(b));
                                Batsmen6s_arrList.add(si_Bat6s.get(b));
                                BatsmenOutDetails_arrList.add(si_BatOutDetls.get(b));
                                BatsmenOut_byFielder_arrList.add(si_BatFielder1.get(b));
                                BatsmenOut_byFielder2_arrList.add(si_BatFielder2.get(b));
                                BatsmenOut_byBowler_arrList.add(si_BatBowler.get(b));

                                batting_UniqueID++;
                            }
                        }

                        //partnership data is stored with the live batting data
                        Collections.addAll(si_PshipP1, si_battingParts[16].split(","));
                        Collections.addAll(si_PshipP2, si_battingParts[17].split(","));
                        Collections.addAll(si_PshipRuns, si_battingParts[18].split(","));
                        Collections.addAll(si_PshipBalls, si_battingParts[19].split(","));
                        Collections.addAll(si_PshipOuts, si_battingParts[20].split(","));
                        Collections.addAll(si_PshipP1Runs, si_battingParts[21].split(","));
                        Collections.addAll(si_PshipP2Runs, si_battingParts[22].split(","));
                        Collections.addAll(si_PshipP1Balls, si_battingParts[23].split(","));
                        Collections.addAll(si_PshipP2Balls, si_battingParts[24].split(","));
                        Collections.addAll(si_BatCurRuns, si_battingParts[25].split(","));
                        Collections.addAll(si_BatCurBalls, si_battingParts[26].split(","));

                        // Second-innings partnerships, including the open stand, belong to
                        // batSecondId, and wicketNo restarts at 1.
                        if(!batSecondId.equals("External Team")){
                            int wicketNo = 1;
                            for (int p = 0; p < si_PshipP1.size(); p++) {
                                if (!si_PshipP1.get(p).equals("")) {
                                    PshipMatchId_arrList.add(mId);
                                    PshipInng_arrList.add("2nd");
                                    PshipUniqueID_arrList.add(powship_UniqueID + "");

                                    if (wicketNo == 1) {
                                        PshipForWkt_arrList.add("1st");
                                    } else if (wicketNo == 2) {
                                        PshipForWkt_arrList.add("2nd");
                                    } else if (wicketNo == 3) {
                                        PshipForWkt_arrList.add("3rd");
                                    } else {
                                        PshipForWkt_arrList.add(wicketNo + "th");
                                    }

                                    PshipPartners1_arrList.add(si_PshipP1.get(p));
                                    PshipPartners2_arrList.add(si_PshipP2.get(p));
                                    // As in the first innings, live partnership runs are taken
                                    // without removing an asterisk.
                                    PartnershipRuns_arrList.add(si_PshipRuns.get(p));
                                    PartnershipBalls_arrList.add(si_PshipBalls.get(p));
                                    PartnershipOutDetails_arrList.add(si_PshipOuts.get(p));
                                    PshipPartners1_runs_arrList.add(si_PshipP1Runs.get(p));
                                    PshipPartners2_runs_arrList.add(si_PshipP2Runs.get(p));
                                    PshipPartners1_balls_arrList.add(si_PshipP1Balls.get(p));
                                    PshipPartners2_balls_arrList.add(si_PshipP2Balls.get(p));

                                    powship_UniqueID++;
                                    wicketNo++;
                                }
                            }

                            //current (unfinished) partnership
                            if(curInning.equals("2nd")){
                                // The open stand of the second innings is read from the SI string
                                // and int data at the same field positions as the first innings.
                                String stringData = GroupActivity.live_SI_stringArr_data.get(i);
                                String intData = GroupActivity.live_SI_intArr_data.get(i);
                                String[] stringDataArr = stringData.split(",");
                                String striker = stringDataArr[0];
                                String nonStriker = stringDataArr[1];
                                String inningStatus = stringDataArr[8];
                                String[] intDataArr = intData.split(",");
                                int curPshipRuns = Integer.parseInt(intDataArr[5]);
                                int curPshipBalls = Integer.parseInt(intDataArr[6]);

                                if(!inningStatus.equals("completed") && !striker.equals("-") && !nonStriker.equals("-")){
                                    int strikerIndex = si_BatPIDs.indexOf(striker);
                                    int nonStrikerIndex = si_BatPIDs.indexOf(nonStriker);
                                    if(strikerIndex>-1 && nonStrikerIndex>-1){
                                        PshipMatchId_arrList.add(mId);
                                        PshipInng_arrList.add(curInning);
                                        PshipUniqueID_arrList.add(powship_UniqueID + "");

                                        if (wicketNo == 1) {
                                            PshipForWkt_arrList.add("1st");
                                        } else if (wicketNo == 2) {
                                            PshipForWkt_arrList.add("2nd");
                                        } else if (wicketNo == 3) {
                                            PshipForWkt_arrList.add("3rd");
                                        } else {
                                            PshipForWkt_arrList.add(wicketNo + "th");
                                        }

                                        PshipPartners1_arrList.add(striker);
                                        PshipPartners2_arrList.add(nonStriker);
                                        PartnershipRuns_arrList.add("" + curPshipRuns);
                                        PartnershipBalls_arrList.add("" + curPshipBalls);
                                        PartnershipOutDetails_arrList.add("not out");
                                        PshipPartners1_runs_arrList.add(si_BatCurRuns.get(strikerIndex));
                                        PshipPartners2_runs_arrList.add(si_BatCurRuns.get(nonStrikerIndex));
                                        PshipPartners1_balls_arrList.add(si_BatCurBalls.get(strikerIndex));
                                        PshipPartners2_balls_arrList.add(si_BatCurBalls.get(nonStrikerIndex));

                                        powship_UniqueID++;
                                    }
                                }
                            }
                        }
                    }
                }

                ArrayList<String> si_BowlPIDs=new ArrayList<String>();
                ArrayList<String> si_BowlOvers=new ArrayList<String>();
                ArrayList<String> si_BowlMaidens=new ArrayList<String>();
                ArrayList<String> si_BowlRuns=new ArrayList<String>();
                ArrayList<String> si_BowlWkts=new ArrayList<String>();
                ArrayList<String> si_BowlEcon=new ArrayList<String>();
                ArrayList<String> si_BowlDots=new ArrayList<String>();
                ArrayList<String> si_BowlFours=new ArrayList<String>();
                ArrayList<String> si_BowlSixes=new ArrayList<String>();
                ArrayList<String> si_BowlWides=new ArrayList<String>();
                ArrayList<String> si_BowlNoBalls=new ArrayList<String>();

                // Second-innings live bowling follows the same 18-column layout.
                if(!si_bowling.equals("")){
                    String[] si_bowlingParts = si_bowling.split("`");
                    if(si_bowlingParts.length>0) {
                        Collections.addAll(si_BowlPIDs, si_bowlingParts[0].split(","));
                        Collections.addAll(si_BowlOvers, si_bowlingParts[1].split(","));
                        Collections.addAll(si_BowlMaidens, si_bowlingParts[2].split(","));
                        Collections.addAll(si_BowlRuns, si_bowlingParts[3].split(","));
                        Collections.addAll(si_BowlWkts, si_bowlingParts[4].split(","));
                        Collections.addAll(si_BowlEcon, si_bowlingParts[5].split(","));
                        Collections.addAll(si_BowlDots, si_bowlingParts[6].split(","));
                        Collections.addAll(si_BowlFours, si_bowlingParts[7].split(","));
                        Collections.addAll(si_BowlSixes, si_bowlingParts[8].split(","));
                        Collections.addAll(si_BowlWides, si_bowlingParts[16].split(","));
                        Collections.addAll(si_BowlNoBalls, si_bowlingParts[17].split(","));

                        // Second-innings bowlers belong to the side that batted first, so the gate
                        // is on batFirstId.
                        if(!batFirstId.equals("External Team")){
                            for (int b = 0; b < si_BowlPIDs.size(); b++) {
                                if (!si_BowlPIDs.get(b).equals("")) {
                                    BowlingMatchId_arrList.add(mId);
                                    BowlingInng_arrList.add("2nd");
                                    BowlingUniqueID_arrList.add(bowling_UniqueID + "");
                                    BowlingPID_arrList.add(si_BowlPIDs.get(b));

                                    BowlerOvers_arrList.add(si_BowlOvers.get(b));
                                    BowlerMaiden_arrList.add(si_BowlMaidens.get(b));
                                    BowlerRuns_arrList.add(si_BowlRuns.get(b));
                                    BowlerWickets_arrList.add(si_BowlWkts.get(b));
                                    BowlerDot_arrList.add(si_BowlDots.get(b));
                                    Bowler4s_arrList.add(si_BowlFours.get(b));
                                    Bowler6s_arrList.add(si_BowlSixes.get(b));
                                    BowlerEconomy_arrList.add(si_BowlEcon.get(b));
                                    BowlerExtrasWide_arrList.add(si_BowlWides.get(b));
                                    BowlerExtrasNoBall_arrList.add(si_BowlNoBalls.get(b));

                                    bowling_UniqueID++;
                                }
                            }
                        }

                            //Fastest
                            String fastestData = si_bowlingParts[14];
                            // Second-innings milestones come from column 14 of the second-innings
                            // bowling string and are credited to batSecondId.
                            if(!fastestData.equals("") && !batSecondId.equals("External Team")){
                                String[] parts_fastest = fastestData.split(",");
                                for (int f = 0; f < parts_fastest.length; f++) {
                                    if (!parts_fastest[f].equals("")) {
                                        String[] parts_fastestArr = parts_fastest[f].split(":");

                                        fastestUniqueID_arrList.add(fastest_UniqueID + "");
                                        fastest30s50s100s_matchId_arrList.add(mId);
                                        fastest30s50s100s_inng_arrList.add("2nd");
                                        fastest30s50s100s_pid_arrList.add(parts_fastestArr[0]);
                                        fastest30s50s100s_runs_arrList.add(parts_fastestArr[1]);
                                        fastest30s50s100s_balls_arrList.add(parts_fastestArr[2]);
                                        fastest30s50s100s_fours_arrList.add(parts_fastestArr[3]);
                                        fastest30s50s100s_sixes_arrList.add(parts_fastestArr[4]);
                                        fastest_UniqueID++;
                                    }
                                }
                            }
                    }
                }

                //Players involved in this match
                ArrayList<String> playersInMatch = new ArrayList<String>();
                // Player collection, dismissal fielders, registration and the match, innings,
                // captaincy and toss counts below follow the completed-match rules, using the side
                // ids in place of batFirst and batSecond.
                if(!batFirstId.equals("External Team")){
                    for (int p = 0; p < fi_BatPIDs.size(); p++) {
                        if(!fi_BatPIDs.get(p).equals("")){
                            playersInMatch.add(fi_BatPIDs.get(p));
                        }
                    }
                }
                if(!batSecondId.equals("External Team")){
                    for (int p = 0; p < si_BatPIDs.size(); p++) {
                        if(!si_BatPIDs.get(p).equals("")){
                            playersInMatch.add(si_BatPIDs.get(p));
                        }
                    }
                }
                if(!batFirstId.equals("External Team")){
                    for (int p = 0; p < fi_PshipP1.size(); p++) {
                        if(!fi_PshipP1.get(p).equals("")){
                            playersInMatch.add(fi_PshipP1.get(p));
                            playersInMatch.add(fi_PshipP2.get(p));
                        }
                    }
                }
                if(!batSecondId.equals("External Team")){
                    for (int p = 0; p < si_PshipP1.size(); p++) {
                        if(!si_PshipP1.get(p).equals("")){
                            playersInMatch.add(si_PshipP1.get(p));
                            playersInMatch.add(si_PshipP2.get(p));
                        }
                    }
                }
                if(!batSecondId.equals("External Team")){
                    for (int p = 0; p < fi_BowlPIDs.size(); p++) {
                        if(!fi_BowlPIDs.get(p).equals("")){
                            playersInMatch.add(fi_BowlPIDs.get(p));
                        }
                    }
                }
                if(!batFirstId.equals("External Team")){
                    for (int p = 0; p < si_BowlPIDs.size(); p++) {
                        if(!si_BowlPIDs.get(p).equals("")){
                            playersInMatch.add(si_BowlPIDs.get(p));
                        }
                    }
                }
                //Fielders from the dismissals
                if(!batFirstId.equals("Our Team")){
                    for (int d = 0; d < fi_BatOutDetls.size(); d++) {
                        String outDetails = fi_BatOutDetls.get(d);
                        if(outDetails.equals("c")){
                            String fielder = fi_BatFielder1.get(d);
                            if(!fielder.equals("") && !fielder.equals("-")){
                                playersInMatch.add(fielder);
                            }
                        }
                        if(outDetails.equals("c & b")){
                            String bowler = fi_BatBowler.get(d);
                            if(!bowler.equals("") && !bowler.equals("-")){
                                playersInMatch.add(bowler);
                            }
                        }
                        if(outDetails.equals("st")){
                            String fielder = fi_BatFielder1.get(d);
                            if(!fielder.equals("") && !fielder.equals("-")){
                                playersInMatch.add(fielder);
                            }
                        }
                        if(outDetails.equals("run out")){
                            String fielder = fi_BatFielder1.get(d);
                            if(!fielder.equals("") && !fielder.equals("-")){
                                playersInMatch.add(fielder);
                            }
                            String fielder2 = fi_BatFielder2.get(d);
                            if(!fielder2.equals("") && !fielder2.equals("-")){
                                playersInMatch.add(fielder2);
                            }
                        }
                    }
                }
                if(!batSecondId.equals("Our Team")){
                    for (int d = 0; d < si_BatOutDetls.size(); d++) {
                        String outDetails = si_BatOutDetls.get(d);
                        if(outDetails.equals("c")){
                            String fielder = si_BatFielder1.get(d);
                            if(!fielder.equals("") && !fielder.equals("-")){
                                playersInMatch.add(fielder);
                            }
                        }
                        if(outDetails.equals("c & b")){
                            String bowler = si_BatBowler.get(d);
                            if(!bowler.equals("") && !bowler.equals("-")){
                                playersInMatch.add(bowler);
                            }
                        }
                        if(outDetails.equals("st")){
                            String fielder = si_BatFielder1.get(d);
                            if(!fielder.equals("") && !fielder.equals("-")){
                                playersInMatch.add(fielder);
                            }
                        }
                        if(outDetails.equals("run out")){
                            String fielder = si_BatFielder1.get(d);
                            if(!fielder.equals("") && !fielder.equals("-")){
                                playersInMatch.add(fielder);
                            }
                            String fielder2 = si_BatFielder2.get(d);
                            if(!fielder2.equals("") && !fielder2.equals("-")){
                                playersInMatch.add(fielder2);
                            }
                        }
                    }
                }
                for (int p = 0; p < fi_Squad.size(); p++) {
                    if(!fi_Squad.get(p).equals("")){
                        playersInMatch.add(fi_Squad.get(p));
                    }
                }
                for (int p = 0; p < si_Squad.size(); p++) {
                    if(!si_Squad.get(p).equals("") && fi_Squad.indexOf(si_Squad.get(p))==-1){
                        playersInMatch.add(si_Squad.get(p));
                    }
                }

                //new players
                for (int p = 0; p < playersInMatch.size(); p++) {
                    // Registration gives each new live-match player the same defaults as a
                    // completed-match player, keeping every career list aligned with
                    // playerId_careerList.
                    if(playerId_careerList.indexOf(playersInMatch.get(p))==-1){
                        playerId_careerList.add(playersInMatch.get(p));
                        playerMatchCount_careerList.add("0");
                        playerPOM_careerList.add("0");

                        //Batsman
                        batsmen_innings_careerList.add("0");
                        batsmen_Runs_careerList.add("0");
                        batsmen_BallsFaced_careerList.add("0");
                        batsmen_NOTOUT_careerList.add("0");
                        batsmen_FOURS_careerList.add("0");
                        batsmen_SIX_careerList.add("0");
                        batsmen_Highest_careerList.add("0");
                        batsmen_AVG_careerList.add("0");
                        batsmen_StrikeRate_careerList.add("0");
                        batsmen_15s_careerList.add("0");
                        batsmen_30s_careerList.add("0");
                        batsmen_50s_careerList.add("0");
                        batsmen_100s_careerList.add("0");
                        batsmen_Duck_careerList.add("0");

                        //Bowler
                        bowler_Wkts_careerList.add("0");
                        bowler_innings_careerList.add("0");
                        bowler_RunsGiven_careerList.add("0");
                        bowler_balls_careerList.add("0");
                        bowler_maiden_careerList.add("0");
                        bowler_BBI_careerList.add("0/0");
                        bowler_AVG_careerList.add("0");
                        bowler_SR_careerList.add("0.00");
                        bowler_Econ_careerList.add("0");
                        bowler_2W_careerList.add("0");
                        bowler_3W_careerList.add("0");
                        bowler_4W_careerList.add("0");
                        bowler_5W_careerList.add("0");
                        bowler_noballs_careerList.add("0");
                        bowler_wides_careerList.add("0");
                        bowler_dots_careerList.add("0");
                        bowler_fours_careerList.add("0");
                        bowler_sixes_careerList.add("0");

                        //Fielding
                        fielder_Catch_careerList.add("0");
                        fielder_Stump_careerList.add("0");
                        fielder_RunOuts_careerList.add("0");
                        fielder_AssistRunOuts_careerList.add("0");

                        winMatchCount_careerList.add("0");
                        lossMatchCount_careerList.add("0");
                        tieMatchCount_careerList.add("0");
                        asCaptainMatchCount_careerList.add("0");
                        tossWinCount_careerList.add("0");
                        winsAsCaptain_careerList.add("0");
                        lossAsCaptain_careerList.add("0");
                        tieAsCaptain_careerList.add("0");
                    }
                }

                //Matches and innings
                for (int p = 0; p < fi_Squad.size(); p++) {
                    // Match and innings counts follow the completed-match rules: first squad
                    // always, second squad only when absent from the first, with innings taken
                    // from this innings' batters and the opposite innings' bowlers.
                    if(!fi_Squad.get(p).equals("")){
                        String pid = fi_Squad.get(p);
                        int stats_index = playerId_careerList.indexOf(pid);
                        if(stats_index>-1){
                            playerMatchCount_careerList.set(stats_index, ""+(Integer.parseInt(playerMatchCount_careerList.get(stats_index))+1));
                            if(fi_BatPIDs.indexOf(pid)>-1){
                                batsmen_innings_careerList.set(stats_index, ""+(Integer.parseInt(batsmen_innings_careerList.get(stats_index))+1));
                            }
                            if(si_BowlPIDs.indexOf(pid)>-1){
                                bowler_innings_careerList.set(stats_index, ""+(Integer.parseInt(bowler_innings_careerList.get(stats_index))+1));
                            }
                        }
                    }
                }
                for (int p = 0; p < si_Squad.size(); p++) {
                    if(!si_Squad.get(p).equals("")){
                        String pid = si_Squad.get(p);
                        if(fi_Squad.indexOf(pid)==-1){
                            int stats_index = playerId_careerList.indexOf(pid);
                            if(stats_index>-1){
                                playerMatchCount_careerList.set(stats_index, ""+(Integer.parseInt(playerMatchCount_careerList.get(stats_index))+1));
                            }
                        }
                        int stats_index = playerId_careerList.indexOf(pid);
                        if(stats_index>-1){
                            if(si_BatPIDs.indexOf(pid)>-1){
                                batsmen_innings_careerList.set(stats_index, ""+(Integer.parseInt(batsmen_innings_careerList.get(stats_index))+1));
                            }
                            if(fi_BowlPIDs.indexOf(pid)>-1){
                                bowler_innings_careerList.set(stats_index, ""+(Integer.parseInt(bowler_innings_careerList.get(stats_index))+1));
                            }
                        }
                    }
                }

                //Captains
                String fi_Captain = GroupActivity.live_arr_FI_captain.get(i);
                // Live captains are read only here, after registration, from the live FI and SI
                // captain lists.
                String si_Captain = GroupActivity.live_arr_SI_captain.get(i);
                int fiCapIndex = playerId_careerList.indexOf(fi_Captain);
                if(fiCapIndex>-1){
                    asCaptainMatchCount_careerList.set(fiCapIndex, ""+(Integer.parseInt(asCaptainMatchCount_careerList.get(fiCapIndex))+1));
                }
                int siCapIndex = playerId_careerList.indexOf(si_Captain);
                if(siCapIndex>-1){
                    asCaptainMatchCount_careerList.set(siCapIndex, ""+(Integer.parseInt(asCaptainMatchCount_careerList.get(siCapIndex))+1));
                }

                //Toss
                if(tossWinner.equals(fi_teamName)){
                    // Toss credit goes to the captain of the team whose name matches the live toss
                    // text; no match means no credit.
                    int tossIndex = playerId_careerList.indexOf(fi_Captain);
                    if(tossIndex>-1){
                        tossWinCount_careerList.set(tossIndex, ""+(Integer.parseInt(tossWinCount_careerList.get(tossIndex))+1));
                    }
                }
                else if(tossWinner.equals(si_teamName)){
                    int tossIndex = playerId_careerList.indexOf(si_Captain);
                    if(tossIndex>-1){
                        tossWinCount_careerList.set(tossIndex, ""+(Integer.parseInt(tossWinCount_careerList.get(tossIndex))+1));
                    }
                }
            }
        }
        // Aggregation runs only after both loops because it reads every row gathered above and
        // needs every player already registered.
        retrivePlayerCareerData();

    }
    /**
     * Turns the raw rows from retriveAll_InningsData into career figures in five passes: batting
     * rows into runs, balls, fours, sixes, not-outs, ducks, milestones and highest score;
     * per-player batting average and strike rate; bowling rows into balls, maidens, wickets, runs,
     * extras, hauls, best figures and an economy sum; per-player economy, bowling average and
     * strike rate; and dismissals into catches, stumpings and run-out credits. It relies on
     * defaults and innings counts set earlier in the same run, so it must follow
     * retriveAll_InningsData directly.
     */
    public void retrivePlayerCareerData(){

        for (int aid=0; aid<BattingPID_arrList.size();aid++){

            // Rows whose batter was never registered, such as those of a side excluded as the
            // external team, are skipped by the -1 check.
            int plid= playerId_careerList.indexOf(BattingPID_arrList.get(aid));

            if(plid>-1){

                String outDetails=BatsmenOutDetails_arrList.get(aid);

                // Only the exact text "not out" counts as not out; any other dismissal text counts
                // as out for average and duck purposes.
                if(outDetails.equals("not out")){
                    batsmen_NOTOUT_careerList.set(plid, ""+(Integer.parseInt(batsmen_NOTOUT_careerList.get(plid))+1));
                }

                // Fours, sixes, runs and balls are summed directly; each must parse as an integer
                // or NumberFormatException ends the run.
                batsmen_FOURS_careerList.set(plid, ""+(Integer.parseInt(batsmen_FOURS_careerList.get(plid))+Integer.parseInt(Batsmen4s_arrList.get(aid))));
                batsmen_SIX_careerList.set(plid, ""+(Integer.parseInt(batsmen_SIX_careerList.get(plid))+Integer.parseInt(Batsmen6s_arrList.get(aid))));

                int runs=Integer.parseInt(BatsmenRuns_arrList.get(aid));
                int balls=Integer.parseInt(BatsmenBallsF_arrList.get(aid));

                batsmen_Runs_careerList.set(plid, ""+(Integer.parseInt(batsmen_Runs_careerList.get(plid))+runs));
                batsmen_BallsFaced_careerList.set(plid, ""+(Integer.parseInt(batsmen_BallsFaced_careerList.get(plid))+balls));

                // A duck is zero runs while out; zero not out is not counted.
                if(runs==0){
                    if(!outDetails.equals("not out")){
                        batsmen_Duck_careerList.set(plid, ""+(Integer.parseInt(batsmen_Duck_careerList.get(plid))+1));
                    }
                }

                // The milestone bands do not overlap: 15-29, 30-49, 50-99 and 100 or more, so a 64
                // counts once as a fifty and not also as a fifteen or thirty.
                if(runs>=15 && runs<30){
                    batsmen_15s_careerList.set(plid, ""+(Integer.parseInt(batsmen_15s_careerList.get(plid))+1));
                }
                else if(runs>=30 && runs<50){
                    batsmen_30s_careerList.set(plid, ""+(Integer.parseInt(batsmen_30s_careerList.get(plid))+1));
                }
                else if(runs>=50 && runs<100){
                    batsmen_50s_careerList.set(plid, ""+(Integer.parseInt(batsmen_50s_careerList.get(plid))+1));
                }
                else if(runs>=100){
                    batsmen_100s_careerList.set(plid, ""+(Integer.parseInt(batsmen_100s_careerList.get(plid))+1));
                }

                //Highest

                String highIndnull= batsmen_Highest_careerList.get(plid);
                // Highest score is stored as runs, optionally followed by " *" for not out; only
                // the number before the space is compared.
                String[] highIndnullArr = highIndnull.split(" ");
                String highestFromleast    = highIndnullArr[0];

                int highestFromleastnull      = Integer.parseInt(highestFromleast);

                // A higher score replaces the best, with " *" if not out. An equal score only adds
                // the star, and only if the stored best has none: best "45" with 45 not out
                // becomes "45 *", while best "45 *" with 45 out stays. The default "0" becomes "0
                // *" after a 0 not out.
                if(runs>=(highestFromleastnull)){
                    if(runs==(highestFromleastnull)){

                        if(highIndnullArr.length==1 && outDetails.equals("not out")){
                            batsmen_Highest_careerList.set(plid, ""+runs+" *");
                        }

                    }
                    else{
                        if(outDetails.equals("not out")){
                            batsmen_Highest_careerList.set(plid, ""+runs+" *");
                        }
                        else{
                            batsmen_Highest_careerList.set(plid, ""+runs);
                        }
                    }


                }




            }

        }


        // "#.##" with two minimum fraction digits always prints exactly two decimals: 30 becomes
        // 30.00 and 37.333 becomes 37.33; DecimalFormat uses HALF_EVEN rounding and the default
        // locale's decimal separator.
        DecimalFormat formatter = new DecimalFormat("#.##");
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
		
        // Batting average and strike rate are recomputed from the summed totals once every batting
        // row has been applied.
        for (int p=0; p<playerId_careerList.size();p++){

            int innings=Integer.parseInt(batsmen_innings_careerList.get(p));
            int notouts=Integer.parseInt(batsmen_NOTOUT_careerList.get(p));
            int runs=Integer.parseInt(batsmen_Runs_careerList.get(p));
            int balls=Integer.parseInt(batsmen_BallsFaced_careerList.get(p));
			
            // Dismissals are batting innings from the squad pass minus not-outs from the rows: 5
            // innings, 1 not out and 120 runs give 4 outs and an average of 30.00; with no
            // dismissals the average is 0.00.
            int outs=innings-notouts;

            if(outs>0){
                float avg=(float) runs/outs;
                String fmt = formatter.format(avg);
                batsmen_AVG_careerList.set(p, ""+fmt);
            }else{
                batsmen_AVG_careerList.set(p, "0.00");
            }

            float strikeRate=0;
            if(balls>0){
                // Strike rate is runs per 100 balls: 45 runs off 30 balls gives 150.00, and zero
                // balls leaves 0.00.
                strikeRate=(float) (runs*100)/balls;

            }
            String fmt = formatter.format(strikeRate);
            batsmen_StrikeRate_careerList.set(p, ""+fmt);

        }

        // Bowling rows are applied next, after batting averages, so bowling values never depend on
        // batting results.
        for (int aid=0; aid<BowlingPID_arrList.size();aid++){

            int plid= playerId_careerList.indexOf(BowlingPID_arrList.get(aid));

            if(plid>-1){

                // Balls per over default to 6 and are replaced by the value stored for this row's
                // match, looked up first among completed and then live matches.
                int ballsformOwn=6;
				
				// indexOf takes the first completed match with this id; if the id is in neither
				// list the default of 6 stays, and a stored value must parse as an integer.
				int index=GroupActivity.completed_arr_MatchId.indexOf(BowlingMatchId_arrList.get(aid));
				
				if(index>-1){
					ballsformOwn=Integer.parseInt(GroupActivity.completed_arr_BallsPerOver.get(index));
				}
				else{
					index=GroupActivity.live_arr_MatchId.indexOf(BowlingMatchId_arrList.get(aid));
					if(index>-1){
						ballsformOwn=Integer.parseInt(GroupActivity.live_arr_BallsPerOver.get(index));
					}
				}

                String ovPart= BowlerOvers_arrList.get(aid);

                // Overs text "o" or "o.b" becomes o times balls per over plus b: with 6 per over
                // "3.4" is 22 balls, and with 5 per over "2.3" is 13.
                String[] ovPartsArr=ovPart.split("\\.");

                int balls=0;
                if(ovPartsArr.length==1){
                    balls=ballsformOwn*(Integer.parseInt(ovPartsArr[0]));
                }else{
                    balls=ballsformOwn*(Integer.parseInt(ovPartsArr[0]))+(Integer.parseInt(ovPartsArr[1]));
                }

                bowler_balls_careerList.set(plid, ""+(Integer.parseInt(bowler_balls_careerList.get(plid))+balls));
                bowler_maiden_careerList.set(plid, ""+(Integer.parseInt(bowler_maiden_careerList.get(plid))+Integer.parseInt(BowlerMaiden_arrList.get(aid))));
                // Economy is summed as a float across spells here and divided by the
                // bowling-innings count later, giving the mean of per-spell economies rather than
                // total runs over total overs.
                bowler_Econ_careerList.set(plid, ""+(Float.parseFloat(bowler_Econ_careerList.get(plid))+Float.parseFloat(BowlerEconomy_arrList.get(aid))));

                int wkt=Integer.parseInt(BowlerWickets_arrList.get(aid));
                int runs=Integer.parseInt(BowlerRuns_arrList.get(aid));

                bowler_Wkts_careerList.set(plid, ""+(Integer.parseInt(bowler_Wkts_careerList.get(plid))+wkt));
                bowler_RunsGiven_careerList.set(plid, ""+(Integer.parseInt(bowler_RunsGiven_careerList.get(plid))+runs));

                bowler_wides_careerList.set(plid, ""+(Integer.parseInt(bowler_wides_careerList.get(plid))+Integer.parseInt(BowlerExtrasWide_arrList.get(aid))));
                bowler_noballs_careerList.set(plid, ""+(Integer.parseInt(bowler_noballs_careerList.get(plid))+Integer.parseInt(BowlerExtrasNoBall_arrList.get(aid))));

                bowler_dots_careerList.set(plid, ""+(Integer.parseInt(bowler_dots_careerList.get(plid))+Integer.parseInt(BowlerDot_arrList.get(aid))));
                bowler_fours_careerList.set(plid, ""+(Integer.parseInt(bowler_fours_careerList.get(plid))+Integer.parseInt(Bowler4s_arrList.get(aid))));
                bowler_sixes_careerList.set(plid, ""+(Integer.parseInt(bowler_sixes_careerList.get(plid))+Integer.parseInt(Bowler6s_arrList.get(aid))));

                // Haul bands count exactly 2, 3 and 4 wickets, then 5 or more, so a six-wicket
                // spell adds one to the 5W count.
                if(wkt==2){
                    bowler_2W_careerList.set(plid, ""+(Integer.parseInt(bowler_2W_careerList.get(plid))+1));
                }
                else if(wkt==3){
                    bowler_3W_careerList.set(plid, ""+(Integer.parseInt(bowler_3W_careerList.get(plid))+1));
                }
                else if(wkt==4){
                    bowler_4W_careerList.set(plid, ""+(Integer.parseInt(bowler_4W_careerList.get(plid))+1));
                }
                else if(wkt>=5){
                    bowler_5W_careerList.set(plid, ""+(Integer.parseInt(bowler_5W_careerList.get(plid))+1));
                }


                //Best bowling

                String bbiNull= bowler_BBI_careerList.get(plid);
                // Best figures are stored as "wickets/runs", so both parts always exist after
                // splitting on "/".
                String[] bbiArr = bbiNull.split("/");
                String bbiWktStr    = bbiArr[0];
                String bbiRunsStr    = bbiArr[1];

                int bbiWkt      = Integer.parseInt(bbiWktStr);
                int bbiRuns      = Integer.parseInt(bbiRunsStr);

                // More wickets always wins; equal wickets win only with fewer runs. Best "2/15"
                // becomes "2/12" after a 2-for-12 and "3/30" after a 3-for-30, while a wicketless
                // spell never replaces "0/0" because runs cannot go below 0.
                if(wkt==bbiWkt){
                    if(runs<bbiRuns){
                        bowler_BBI_careerList.set(plid, ""+wkt+"/"+runs);
                    }
                }
                else if(wkt>bbiWkt)
                    bowler_BBI_careerList.set(plid, ""+wkt+"/"+runs);
            }

        }

        // Per-player bowling rates are formatted after all rows are summed.
        for (int e=0; e<playerId_careerList.size();e++){
            int balls=Integer.parseInt(bowler_balls_careerList.get(e));
            int runs=Integer.parseInt(bowler_RunsGiven_careerList.get(e));

            // Economy example: summed spell economies 6.5 and 8.0 over 2 bowling innings give
            // 7.25; with no bowling innings it is 0.00. The divisor is the squad-pass innings
            // count, not the number of bowling rows.
            if(Integer.parseInt(bowler_innings_careerList.get(e))>0){
                float econ=Float.parseFloat(bowler_Econ_careerList.get(e))/Float.parseFloat(bowler_innings_careerList.get(e));
                String fmt = formatter.format(econ);
                bowler_Econ_careerList.set(e, ""+fmt);
            }else{
                bowler_Econ_careerList.set(e, "0.00");
            }

            int wkts=Integer.parseInt(bowler_Wkts_careerList.get(e));
            if(wkts>0){
                // Average is runs per wicket and strike rate balls per wicket: 90 runs and 72
                // balls for 4 wickets give 22.50 and 18.00; with no wickets both are 0.00.
                float avg=(float) runs/wkts;
                String fmt = formatter.format(avg);
                bowler_AVG_careerList.set(e, ""+fmt);

                float strikeRate=(float) balls/wkts;
                String fmt2 = formatter.format(strikeRate);
                bowler_SR_careerList.set(e, ""+fmt2);
            }else{
                bowler_AVG_careerList.set(e, "0.00");
                bowler_SR_careerList.set(e, "0.00");
            }

        }

        // Fielding credits come from every batting row, including rows of unregistered batters,
        // whenever the credited fielder or bowler is registered.
        for (int aid=0; aid<BatsmenOutDetails_arrList.size();aid++){

            String outDetails=BatsmenOutDetails_arrList.get(aid);
            String f1 = BatsmenOut_byFielder_arrList.get(aid);
            String f2 = BatsmenOut_byFielder2_arrList.get(aid);
            String bid = BatsmenOut_byBowler_arrList.get(aid);

            // A catch credits the first fielder and caught-and-bowled credits the bowler, both
            // counted as catches.
            if(outDetails.equals("c")){

                int fid= playerId_careerList.indexOf(f1);

                if(fid>-1) {

                    fielder_Catch_careerList.set(fid, "" + (Integer.parseInt(fielder_Catch_careerList.get(fid)) + 1));

                }
            }
            else if(outDetails.equals("c & b")){

                int bowlid= playerId_careerList.indexOf(bid);

                if(bowlid>-1) {
                    fielder_Catch_careerList.set(bowlid, "" + (Integer.parseInt(fielder_Catch_careerList.get(bowlid)) + 1));
                }

            }
            else if(outDetails.equals("st")){

                // A stumping credits the first fielder's stumping count.
                int fid= playerId_careerList.indexOf(f1);

                if(fid>-1) {
                    fielder_Stump_careerList.set(fid, "" + (Integer.parseInt(fielder_Stump_careerList.get(fid)) + 1));
                }

            }
            else if(outDetails.equals("run out")){

                //keeper
                int fid= playerId_careerList.indexOf(f1);
                // In a run out the first fielder gets a run-out credit and the second fielder an
                // assist; either is skipped when unregistered.
                if(fid>-1) {
                    fielder_RunOuts_careerList.set(fid, "" + (Integer.parseInt(fielder_RunOuts_careerList.get(fid)) + 1));
                }

                //fielder2
                int f2id= playerId_careerList.indexOf(f2);
                if(f2id>-1) {
                    fielder_AssistRunOuts_careerList.set(f2id, "" + (Integer.parseInt(fielder_AssistRunOuts_careerList.get(f2id)) + 1));
                }

            }

        }

    }
	
    /**
     * Builds a new adapter with seven fresh record fragments on every call, in tab order batting,
     * bowling, keeping and fielding, partnerships, teams, individual and all-round, then shows the
     * page at tabIndex. The guard skips all of this when the fragment is no longer attached, such
     * as when a task finishes after the user has left, because getChildFragmentManager requires an
     * attached fragment.
     */
    private void setupViewPager(ViewPager viewPager) {
        if (getActivity() != null && isAdded()) {
            Adapter adapter = new Adapter(getChildFragmentManager());
            // Each title contains a newline so its tab label spans two lines.
            adapter.addFragment(new RecordsBattingFragment(), "Batting\nRecords");
            adapter.addFragment(new RecordsBowlingFragment(), "Bowling\nRecords");
            adapter.addFragment(new RecordsFieldingKeepingFragment(), "Keeping &\nFielding Records");
            adapter.addFragment(new RecordsPartnershipsFragment(), "Partnership\nRecords");
            adapter.addFragment(new RecordsTeamsFragment(), "Teams\nRecords");
            adapter.addFragment(new RecordsIndividualFragment(), "Individual\nRecords");
            adapter.addFragment(new RecordsAllRoundFragment(), "All-Round\nRecords");

            // Setting the adapter makes the linked TabLayout rebuild its tabs from getPageTitle.
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(tabIndex);
        }
    }
    /**
     * Pager adapter backed by two parallel lists holding one fragment and one title per page;
     * addFragment keeps them in step, so getPageTitle(i) always labels getItem(i). Pages must be
     * added before the adapter is given to the ViewPager, since getCount is read from the list
     * size.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public Adapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists together, which is what keeps titles and pages aligned.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
    /**
     * AsyncTask that moves the statistics rebuild off the UI thread: onPreExecute shows the loader
     * and hides the pager, doInBackground runs retriveAll_InningsData, and onPostExecute rebuilds
     * and shows the pager. As an inner class it holds the fragment and reaches its views and
     * methods directly.
     */
    class StatsBackground extends AsyncTask <String, Void, String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Hiding the pager while the lists are being replaced keeps the old pages out of view
            // during the rebuild.
            loader.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);

        }
        @Override
        protected String doInBackground(String... strings) {
            // No exception is caught here, so a parsing failure inside retriveAll_InningsData
            // escapes the task and onPostExecute does not run.
            retriveAll_InningsData();
            return "Done";
        }
        @Override
        protected void onPostExecute(String stats) {
            // doInBackground always returns "Done" when it finishes, so the pager is rebuilt after
            // every completed run.
            if(stats.equals("Done")){
                setupViewPager(viewPager);
            }

            // The loader and pager visibility are restored whether or not setupViewPager built
            // anything.
            loader.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

}
