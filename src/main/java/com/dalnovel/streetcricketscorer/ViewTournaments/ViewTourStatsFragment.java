/*
 * Builds the tournament statistics screen: a season spinner, a progress loader and a five-tab
 * ViewPager of record fragments. onStart calls fillDropDowns_filter, which fills the spinner from
 * the tournament's seasons, selects the current season and launches StatsBackground. That task
 * rebuilds every public static list off the main thread through retriveAll_InningsData and then
 * retrivePlayerCareerData, after which setupViewPager attaches fresh tab fragments. The static
 * lists are the shared state: per-innings rows for batting, bowling, partnerships, fastest
 * milestones and hat-tricks, held as parallel lists, plus per-player career lists kept parallel to
 * playerId_careerList. Completed matches also earn per-match points that pick Player of the Match,
 * while live matches add only rows, players and appearance and innings counts.
 */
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
import java.util.Collections;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.dalnovel.streetcricketscorer.ViewTournaments.Stats.TourRecordsBattingFragment;
import com.dalnovel.streetcricketscorer.ViewTournaments.Stats.TourRecordsBowlingFragment;
import com.dalnovel.streetcricketscorer.ViewTournaments.Stats.TourRecordsFieldingKeepingFragment;
import com.dalnovel.streetcricketscorer.ViewTournaments.Stats.TourRecordsPartnershipsFragment;
import com.dalnovel.streetcricketscorer.ViewTournaments.Stats.TourRecordsTeamsFragment;
import java.text.DecimalFormat;
import java.util.List;

// Fragment that shows tournament statistics, filtered by season.
public class ViewTourStatsFragment extends Fragment {

    /**
     * Runs the whole statistics rebuild as an AsyncTask. onPreExecute hides the pager behind the
     * loader, doInBackground fills every static list, and onPostExecute rebuilds the tabs and
     * swaps the loader back out. Being a non-static inner class, it reaches the fragment's views
     * and methods directly. execute() queues work on AsyncTask's default serial executor, so a run
     * started from onStart and a run started by a spinner selection happen one after the other,
     * each starting from freshly allocated lists.
     */
    @SuppressLint("StaticFieldLeak")
    class StatsBackground extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader is shown before work begins, and the pager is hidden so tabs built from
            // the previous run are not on screen while the static lists they read are being
            // replaced with new empty ones.
            loader.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }


        @Override
        protected String doInBackground(String... args) {
            // Rebuilds all per-innings and career lists for whatever season the spinner holds when
            // this runs. The season is read inside retriveAll_InningsData, not passed as an
            // argument, so the spinner must already have its adapter and a selection before any
            // task is executed.
            retriveAll_InningsData();
            // This is the only value the task returns. onPostExecute compares against this exact
            // text, so changing one side without the other would leave the tabs unbuilt after
            // every run.
            return "Done";
        }

        @Override
        protected void onPostExecute(String res) {

            // Tabs are rebuilt only after both data methods have finished, so the new tab
            // fragments are created after the lists are complete rather than while they are still
            // being filled.
            if (res.equals("Done")) {
                setupViewPager();
            }

            // Visibility is restored on every finished run regardless of the result check above,
            // so the screen does not stay on the loader once the background work returns.
            loader.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Batting rows, one entry per batsman per innings. Every Batting* and Batsmen* list grows
     * together, so index i across all of them describes the same innings of the same player; any
     * code adding to one of these lists must add to all of them in the same step or later index
     * lookups mix up players.
     */
    public static ArrayList<String> Batsmen4s_arrList, Batsmen6s_arrList, BatsmenBallsF_arrList, BatsmenOutDetails_arrList;
    public static ArrayList<String> BatsmenOut_byBowler_arrList, BatsmenOut_byFielder2_arrList, BatsmenOut_byFielder_arrList;
    public static ArrayList<String> BatsmenRuns_arrList, BatsmenSR_arrList;
    /**
     * Row keys for the batting family: match id, innings label ("1st" or "2nd"), season text, a
     * running unique id and the player id, each stored as a String like every other field here.
     */
    public static ArrayList<String> BattingInng_arrList, BattingMatchId_arrList, BattingPID_arrList, BattingSeason_arrList, BattingUniqueID_arrList;
    /**
     * Bowling rows, one entry per bowler per innings, with the same parallel-list rule as the
     * batting family: all Bowler* and Bowling* lists must receive one value per stored row.
     */
    public static ArrayList<String> Bowler4s_arrList, Bowler6s_arrList, BowlerDot_arrList, BowlerEconomy_arrList;
    public static ArrayList<String> BowlerExtrasNoBall_arrList, BowlerExtrasWide_arrList, BowlerMaiden_arrList, BowlerOvers_arrList;
    public static ArrayList<String> BowlerRuns_arrList, BowlerWickets_arrList;
    /**
     * Row keys for the bowling family. BowlingMatchId is also used by retrivePlayerCareerData to
     * look up the balls-per-over setting of the match each row came from.
     */
    public static ArrayList<String> BowlingInng_arrList, BowlingMatchId_arrList, BowlingPID_arrList, BowlingSeason_arrList, BowlingUniqueID_arrList;
    /**
     * Hat-trick rows, filled only from completed matches: unique id, match id, innings label, the
     * text before the first ':' of each entry as the bowler id, and the text after it as stored.
     */
    public static ArrayList<String> HattrickUniqueID_arrList, Hattrick_bowlerId_arrList, Hattrick_inng_arrList, Hattrick_matchId_arrList, Hattrick_outPIDs_arrList;
    /**
     * Partnership rows. Every Pship* and Partnership* list grows together, one entry per
     * partnership, including an unbroken partnership of a live innings, which carries "not out" as
     * its out detail.
     */
    public static ArrayList<String> PartnershipBalls_arrList, PartnershipOutDetails_arrList, PartnershipRuns_arrList;
    public static ArrayList<String> PshipForWkt_arrList, PshipInng_arrList, PshipMatchId_arrList;
    public static ArrayList<String> PshipPartners1_arrList, PshipPartners1_balls_arrList, PshipPartners1_runs_arrList;
    public static ArrayList<String> PshipPartners2_arrList, PshipPartners2_balls_arrList, PshipPartners2_runs_arrList;
    /**
     * Season and unique id for each partnership row, appended at the same step as the other
     * partnership fields.
     */
    public static ArrayList<String> PshipSeason_arrList, PshipUniqueID_arrList;
    /**
     * Fastest-milestone rows read from colon-separated entries: player id, runs, balls, fours and
     * sixes, plus match id and innings label. Their unique id and season lists are declared
     * separately further down but grow in step with these.
     */
    public static ArrayList<String> fastest30s50s100s_balls_arrList, fastest30s50s100s_fours_arrList, fastest30s50s100s_inng_arrList;
    public static ArrayList<String> fastest30s50s100s_matchId_arrList, fastest30s50s100s_pid_arrList, fastest30s50s100s_runs_arrList, fastest30s50s100s_sixes_arrList;
    /**
     * Career tallies, one entry per player at the same index as playerId_careerList. Whenever a
     * new player id is registered, every career list receives a default in the same step, so all
     * of them keep the same size and index.
     */
    public static ArrayList<String> batsmen_Runs_careerList, batsmen_BallsFaced_careerList, batsmen_StrikeRate_careerList, batsmen_Highest_careerList, batsmen_FOURS_careerList, batsmen_SIX_careerList, batsmen_NOTOUT_careerList, batsmen_innings_careerList;
    public static ArrayList<String> batsmen_100s_careerList, batsmen_50s_careerList, batsmen_30s_careerList, batsmen_15s_careerList, batsmen_Duck_careerList, batsmen_AVG_careerList;
    /**
     * Bowling career tallies. bowler_Econ_careerList first accumulates a sum of per-innings
     * economy rates and is only turned into an average in the second pass of
     * retrivePlayerCareerData.
     */
    public static ArrayList<String> bowler_RunsGiven_careerList, bowler_balls_careerList, bowler_wides_careerList, bowler_noballs_careerList, bowler_4W_careerList, bowler_5W_careerList;
    public static ArrayList<String> bowler_Econ_careerList, bowler_dots_careerList, bowler_fours_careerList, bowler_sixes_careerList;
    public static ArrayList<String> bowler_Wkts_careerList, bowler_3W_careerList, bowler_2W_careerList, bowler_innings_careerList;
    public static ArrayList<String> bowler_AVG_careerList, bowler_SR_careerList, bowler_BBI_careerList, bowler_maiden_careerList;
    /**
     * Fielding career tallies built from dismissal details: catches (including caught-and-bowled
     * for the bowler), stumpings, run outs and second-fielder assists.
     */
    public static ArrayList<String> fielder_Catch_careerList, fielder_Stump_careerList, fielder_RunOuts_careerList, fielder_AssistRunOuts_careerList;
    /**
     * Result tallies per player, counted once per squad listing in completed matches only; live
     * matches never touch them.
     */
    public static ArrayList<String> winMatchCount_careerList, lossMatchCount_careerList, tieMatchCount_careerList;
    /**
     * Captaincy tallies per player: matches as captain, toss wins, and results when the player
     * captained the winning, losing or tied side.
     */
    public static ArrayList<String> asCaptainMatchCount_careerList, winsAsCaptain_careerList,
            lossAsCaptain_careerList, tieAsCaptain_careerList, tossWinCount_careerList;
    /**
     * Master index for every *_careerList: a player's position here is the position of all their
     * career values, and new ids are only ever appended, never removed, during a run.
     */
    public static ArrayList<String> playerId_careerList;
    /**
     * Appearance count and Player of the Match count per player, parallel to playerId_careerList.
     */
    public static ArrayList<String> playerMatchCount_careerList, playerPOM_careerList;
    /**
     * Matches (completed and live) that pass the season filter in the latest run; reset to 0 at
     * the start of each rebuild.
     */
    public static int totalMatches;
    /**
     * Unique id and season for each fastest-milestone row; the id sequence continues across
     * completed and live matches.
     */
    public static ArrayList<String> fastestUniqueID_arrList, fastestSeason_arrList;
    /**
     * Public and static, so any class can reach it; retriveAll_InningsData reads the season filter
     * from its current selection.
     */
    public static Spinner sp_season;
    LinearLayout LL_tabs;
    /**
     * Last pager position reported by the page listeners; setupViewPager restores it so rebuilding
     * the adapter does not send the user back to the first tab.
     */
    public int tabIndex = 0;
    ProgressBar loader;
    ViewPager viewPager;
    TabLayout tabs;
    /**
     * Empty-state message, shown by fillDropDowns_filter when the chosen match count is zero.
     */
    TextView tv_nomatches;
    /**
     * Used here only to reach the tournament's match-id lists and its season list when filling the
     * spinner.
     */
    TournamentActivity trAct = new TournamentActivity();
    NavigationActivity nav = new NavigationActivity();
    /**
     * Set on the first touch of the spinner and left true for the rest of this fragment instance,
     * since nothing in this class clears it; it gates reloads in the selection listener.
     */
    private boolean is_sp_seasonTouched = false;
    /**
     * Held so fillDropDowns_filter can remove the listener it added on the previous start before
     * adding a new one.
     */
    private ViewPager.OnPageChangeListener seasonPageListener;
    /**
     * Spinner entries, static and reused across runs, so it is cleared before each refill.
     */
    public static ArrayList<String> mSeason_list = new ArrayList<>();

    /**
     * Inflates the stats layout, connects the tab strip to the pager and shows only the season
     * filter row. No data is loaded here; loading starts in onStart, so it repeats every time the
     * fragment starts.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_stats, container, false);
        viewPager = view.findViewById(R.id.viewpager);

        tabs = view.findViewById(R.id.tablayout);
        // The tab strip takes its titles from whichever adapter the pager gets later, which lets
        // setupViewPager install a new adapter on every run while the tabs follow it.
        tabs.setupWithViewPager(viewPager);

        RelativeLayout RL_filterType = view.findViewById(R.id.RL_filterType);
        RelativeLayout RL_filterFormat = view.findViewById(R.id.RL_filterFormat);
        RelativeLayout RL_filterYear = view.findViewById(R.id.RL_filterYear);
        // The type and format filter rows are hidden; this screen filters by season only, using
        // the year row and its spinner.
        RL_filterType.setVisibility(View.GONE);
        RL_filterFormat.setVisibility(View.GONE);
        RL_filterYear.setVisibility(View.VISIBLE);

        tv_nomatches = view.findViewById(R.id.tv_nomatches);
        LL_tabs = view.findViewById(R.id.LL);

        loader = view.findViewById(R.id.loader);
        sp_season = view.findViewById(R.id.spinner_year);
        TextView tv_year = view.findViewById(R.id.tv_year);

        tv_year.setText("Filter  : ");

        // Records the pager position while scrolling. fillDropDowns_filter registers a second
        // listener doing the same update, so both write the same value and neither depends on the
        // other.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // onPageScrolled reports the page at the left edge of the scroll, so once a swipe
                // settles the last call holds the new page; e.g. swiping from tab 1 to tab 2 ends
                // with tabIndex 2.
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

    /**
     * On every start the spinner is refilled and a fresh statistics run is launched, so data that
     * changed while the fragment was stopped is picked up.
     */
    @Override
    public void onStart() {
        super.onStart();
        fillDropDowns_filter();
    }

    /**
     * Rebuilds the season spinner, re-registers listeners, toggles the empty-state text and
     * launches a StatsBackground run. It must run after onCreateView, because it uses the views
     * found there, and it sets the spinner's adapter and selection before any task reads them.
     */
    public void fillDropDowns_filter() {
        // mSeason_list is static and refilled on every start, so it is cleared first. Without the
        // clear, a second start with seasons A and B would insert another "Overall" at the front
        // and append the seasons again, giving Overall, Overall, A, B, A, B.
        mSeason_list.clear();

        // This count only decides the empty-state message: the completed-match count, replaced by
        // the live count whenever at least one live match exists. For example 4 completed and 1
        // live gives 1; 0 completed and 0 live gives 0 and shows the message.
        int arrayCountValue = trAct.completed_arr_MatchId.size();

        if (trAct.live_arr_MatchId.size() > 0) {
            arrayCountValue = trAct.live_arr_MatchId.size();
        }

        // "Overall" is always the first entry; retriveAll_InningsData treats this exact text as no
        // season filter, so the two strings must stay identical.
        mSeason_list.add(0,"Overall");
        for (int i = 0; i < trAct.seasonsList.size(); i++) {
            String c = trAct.seasonsList.get(i);
            mSeason_list.add(c);
        }

        // Uses the app's own item layout for the closed spinner and the platform dropdown layout
        // for the open list.
        ArrayAdapter<String> dataAdapter_Gender = new ArrayAdapter<>(getContext(), R.layout.spinner_item, mSeason_list);
        dataAdapter_Gender.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_season.setAdapter(dataAdapter_Gender);



        // Preselects TournamentActivity.curSeason by its position in the list. Until the user has
        // touched the spinner, the selection event this causes does not start a run, because the
        // touch flag is still false.
        int spinnerPosition = mSeason_list.indexOf(TournamentActivity.curSeason);
        sp_season.setSelection(spinnerPosition);

        // Only reload stats on selections made by the user, not on programmatic ones
        sp_season.setOnTouchListener(new View.OnTouchListener() {
            // Returning false leaves the touch to the spinner's normal handling, so the dropdown
            // still opens; the listener only records that the user has interacted with the
            // spinner.
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent arg1) {
                is_sp_seasonTouched = true;
                return false;
            }
        });
        // Replaces any selection listener from a previous start. Each selection after the first
        // user touch starts a new rebuild for the newly selected season.
        sp_season.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // Before the first touch, selections caused by setSelection or by the spinner's
                // first layout are ignored, since fillDropDowns_filter already starts its own run
                // at the end.
                if (is_sp_seasonTouched) {
                    // A new task object is needed each time because an AsyncTask instance can be
                    // executed only once.
                    StatsBackground retriveStatsData = new StatsBackground();
                    retriveStatsData.execute();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        // fillDropDowns_filter runs on every start, so the listener added last time is removed
        // first; without this the pager would gain one more identical listener each time the
        // fragment starts.
        if (seasonPageListener != null) {
            viewPager.removeOnPageChangeListener(seasonPageListener);
        }
        // Same position tracking as the listener added in onCreateView, kept in a field so it can
        // be removed on the next start.
        seasonPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                tabIndex = i;
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(seasonPageListener);

        // With no matches the message is shown and the loader hidden at once. The stats task below
        // still runs and toggles the loader and pager again through its own callbacks.
        if(arrayCountValue > 0) {
            tv_nomatches.setVisibility(View.GONE);
        } else {
            tv_nomatches.setVisibility(View.VISIBLE);
            loader.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }

        // Starts the run for the preselected season regardless of the touch flag. If a user
        // selection also queues a run, the two execute one after another on the serial executor.
        StatsBackground stats = new StatsBackground();
        stats.execute();
    }


    /**
     * Fills the per-match batting, bowling, partnership, hat-trick and fastest-milestone
     * lists from the tournament data, then tallies the career statistics.
     */
    public void retriveAll_InningsData(){

        // Every static list is replaced by a new empty list at the start of each run, so nothing
        // carries over from an earlier season choice. Reassigning the fields means a holder of an
        // old list reference keeps seeing the old data, and all career lists must be reset
        // together so their indexes stay aligned.
        playerId_careerList = new ArrayList<>();
        playerMatchCount_careerList = new ArrayList<>();
        playerPOM_careerList = new ArrayList<>();

        batsmen_innings_careerList = new ArrayList<>();
        batsmen_Runs_careerList = new ArrayList<>();
        batsmen_BallsFaced_careerList = new ArrayList<>();
        batsmen_NOTOUT_careerList = new ArrayList<>();
        batsmen_FOURS_careerList = new ArrayList<>();
        batsmen_SIX_careerList = new ArrayList<>();
        batsmen_Highest_careerList = new ArrayList<>();
        batsmen_AVG_careerList = new ArrayList<>();
        batsmen_StrikeRate_careerList = new ArrayList<>();
        batsmen_15s_careerList = new ArrayList<>();
        batsmen_30s_careerList = new ArrayList<>();
        batsmen_50s_careerList = new ArrayList<>();
        batsmen_100s_careerList = new ArrayList<>();
        batsmen_Duck_careerList = new ArrayList<>();

        bowler_Wkts_careerList = new ArrayList<>();
        bowler_innings_careerList = new ArrayList<>();
        bowler_RunsGiven_careerList = new ArrayList<>();
        bowler_balls_careerList = new ArrayList<>();
        bowler_maiden_careerList = new ArrayList<>();
        bowler_BBI_careerList = new ArrayList<>();
        bowler_AVG_careerList = new ArrayList<>();
        bowler_SR_careerList = new ArrayList<>();
        bowler_Econ_careerList = new ArrayList<>();
        bowler_2W_careerList = new ArrayList<>();
        bowler_3W_careerList = new ArrayList<>();
        bowler_4W_careerList = new ArrayList<>();
        bowler_5W_careerList = new ArrayList<>();
        bowler_noballs_careerList = new ArrayList<>();
        bowler_wides_careerList = new ArrayList<>();
        bowler_dots_careerList = new ArrayList<>();
        bowler_fours_careerList = new ArrayList<>();
        bowler_sixes_careerList = new ArrayList<>();

        fielder_Catch_careerList = new ArrayList<>();
        fielder_Stump_careerList = new ArrayList<>();
        fielder_RunOuts_careerList = new ArrayList<>();
        fielder_AssistRunOuts_careerList = new ArrayList<>();
        winMatchCount_careerList = new ArrayList<>();
        lossMatchCount_careerList = new ArrayList<>();
        tieMatchCount_careerList = new ArrayList<>();

        asCaptainMatchCount_careerList = new ArrayList<>();
        tossWinCount_careerList = new ArrayList<>();
        winsAsCaptain_careerList = new ArrayList<>();
        lossAsCaptain_careerList = new ArrayList<>();
        tieAsCaptain_careerList = new ArrayList<>();

        // Row lists are reset family by family; within a family every list must be recreated,
        // because rows are appended to all members of the family at once.
        BattingUniqueID_arrList = new ArrayList<>();
        BattingPID_arrList = new ArrayList<>();
        BattingMatchId_arrList = new ArrayList<>();
        BattingSeason_arrList = new ArrayList<>();
        BattingInng_arrList = new ArrayList<>();
        BatsmenRuns_arrList = new ArrayList<>();
        BatsmenBallsF_arrList = new ArrayList<>();
        BatsmenSR_arrList = new ArrayList<>();
        Batsmen4s_arrList = new ArrayList<>();
        Batsmen6s_arrList = new ArrayList<>();

        BatsmenOutDetails_arrList = new ArrayList<>();
        BatsmenOut_byFielder_arrList = new ArrayList<>();
        BatsmenOut_byFielder2_arrList = new ArrayList<>();
        BatsmenOut_byBowler_arrList = new ArrayList<>();

        BowlingUniqueID_arrList = new ArrayList<>();
        BowlingPID_arrList = new ArrayList<>();
        BowlingMatchId_arrList = new ArrayList<>();
        BowlingSeason_arrList = new ArrayList<>();
        BowlingInng_arrList = new ArrayList<>();
        BowlerOvers_arrList = new ArrayList<>();
        BowlerMaiden_arrList = new ArrayList<>();
        BowlerRuns_arrList = new ArrayList<>();
        BowlerWickets_arrList = new ArrayList<>();
        BowlerDot_arrList = new ArrayList<>();
        Bowler4s_arrList = new ArrayList<>();
        Bowler6s_arrList = new ArrayList<>();
        BowlerEconomy_arrList = new ArrayList<>();
        BowlerExtrasWide_arrList = new ArrayList<>();
        BowlerExtrasNoBall_arrList = new ArrayList<>();

        PshipUniqueID_arrList = new ArrayList<>();
        PshipInng_arrList = new ArrayList<>();
        PshipMatchId_arrList = new ArrayList<>();
        PshipSeason_arrList = new ArrayList<>();
        PshipForWkt_arrList = new ArrayList<>();
        PshipPartners1_arrList = new ArrayList<>();
        PshipPartners2_arrList = new ArrayList<>();
        PartnershipRuns_arrList = new ArrayList<>();
        PartnershipBalls_arrList = new ArrayList<>();

        PartnershipOutDetails_arrList = new ArrayList<>();
        PshipPartners1_runs_arrList = new ArrayList<>();
        PshipPartners2_runs_arrList = new ArrayList<>();
        PshipPartners1_balls_arrList = new ArrayList<>();
        PshipPartners2_balls_arrList = new ArrayList<>();

        fastestUniqueID_arrList = new ArrayList<>();
        fastestSeason_arrList = new ArrayList<>();
        fastest30s50s100s_matchId_arrList = new ArrayList<>();
        fastest30s50s100s_inng_arrList = new ArrayList<>();
        fastest30s50s100s_pid_arrList = new ArrayList<>();
        fastest30s50s100s_runs_arrList = new ArrayList<>();
        fastest30s50s100s_balls_arrList = new ArrayList<>();
        fastest30s50s100s_fours_arrList = new ArrayList<>();
        fastest30s50s100s_sixes_arrList = new ArrayList<>();

        HattrickUniqueID_arrList = new ArrayList<>();
        Hattrick_matchId_arrList = new ArrayList<>();
        Hattrick_inng_arrList = new ArrayList<>();
        Hattrick_bowlerId_arrList = new ArrayList<>();
        Hattrick_outPIDs_arrList = new ArrayList<>();

        // Season filter for this run. "Overall" includes every match; any other value keeps only
        // matches whose season text equals it exactly.
        String selected_season = sp_season.getSelectedItem().toString();

        // Reset here because it is static and counted up once per match that passes the filter,
        // completed or live.
        totalMatches=0;

        // Running counters for the unique ids of each row family. They are not reset per match, so
        // ids run 0, 1, 2 and so on through all stored rows, completed matches first and live
        // matches after.
        int bUniqueID=0;       //UniqueID for Batting Array
        int ptshipUniqueID=0;     //UniqueID for Partnership Array
        int bwlUniqueID=0;     //UniqueID for Bowling Array
        int fastestUniqueID=0;   //UniqueID for Fastest Inng Array
        int htrkUniqueID=0;     //UniqueID for Hattrick Array

        // Completed matches. Every completed_arr_* list is read with the same index i, so each
        // must hold exactly one entry per completed match in the same order.
        for (int i = 0; i < TournamentActivity.completed_arr_MatchId.size(); i++) {

            String BatFirstId = TournamentActivity.completed_arr_BatFirstId.get(i);
            String BatSecondId = TournamentActivity.completed_arr_BatSecondId.get(i);
            String MatchDate = TournamentActivity.completed_arr_MatchStartDate.get(i);
            String WinnerId = TournamentActivity.completed_arr_WinnerId.get(i);
            String TossWinId = TournamentActivity.completed_arr_TossWinId.get(i);
            String season = TournamentActivity.completed_arr_season.get(i);
            // TotalOvers is passed along with every point type to TournamentActivity.getPoints
            // below; a non-numeric value here throws and ends the whole run.
            int TotalOvers = Integer.parseInt(TournamentActivity.completed_arr_TotalOvers.get(i));
            String sMatchId = TournamentActivity.completed_arr_MatchId.get(i);

            // Matches outside the selected season are skipped entirely: no rows, points, counts or
            // registrations come from them.
            if( selected_season.equals("Overall") || selected_season.equals(season) ) {

                totalMatches++;
                //region Preparing FI Stats
                TournamentActivity.getTeamname(BatFirstId);
                // The first-innings captain id, used later for captaincy, toss and
                // result-as-captain tallies.
                String fi_Captain = TournamentActivity.completed_arr_FI_Captain.get(i);

                ArrayList<String> fi_squadArr = new ArrayList<>();
                // The squad string is a backtick-separated list of player ids; empty pieces are
                // skipped wherever the squad is used.
                Collections.addAll(fi_squadArr, TournamentActivity.completed_arr_FI_Squad.get(i).split("`"));

                String fiBattingArr_str = TournamentActivity.completed_arr_FI_BattingData.get(i);
                String fiPshipArr_str = TournamentActivity.completed_arr_FI_pshipData.get(i);
                String fiBowlingArr_str = TournamentActivity.completed_arr_FI_BowlingData.get(i);

                String fi_fastestData = TournamentActivity.completed_arr_FI_fastest3050100.get(i);
                String fi_HattrickData = TournamentActivity.completed_arr_FI_HattrickData.get(i);

                // Innings batting data is backtick-separated sections, each a comma-separated
                // list; position k in every section belongs to the same batsman. Sections 0 to 9
                // hold id, runs, balls, strike rate, fours, sixes, how out, fielder, second
                // fielder and bowler, so "p1,p2`12,30`..." gives p1 12 runs and p2 30.
                String[] fiBattingArr_element = fiBattingArr_str.split("`");

                ArrayList<String> Batsmenid_arr = new ArrayList<>();
                ArrayList<String> BatsmenRuns_arr = new ArrayList<>();
                ArrayList<String> BatsmenBalls_arr = new ArrayList<>();
                ArrayList<String> BatsmenSR_arr = new ArrayList<>();
                ArrayList<String> Batsmen4s_arr = new ArrayList<>();
                ArrayList<String> Batsmen6s_arr = new ArrayList<>();
                ArrayList<String> BatsmenOut_How_arr = new ArrayList<>();
                ArrayList<String> Batsmen_out_byFielder_arr = new ArrayList<>();
                ArrayList<String> Batsmen_out_byFielder2_arr = new ArrayList<>();
                ArrayList<String> BatsmenOut_byBowler_arr = new ArrayList<>();

                if( fiBattingArr_element.length > 0 ){

                    // The local lists keep their positions, empty entries included, because the
                    // point and fielding passes below index them with the same k.
                    Collections.addAll(Batsmenid_arr, fiBattingArr_element[0].split(","));
                    Collections.addAll(BatsmenRuns_arr, fiBattingArr_element[1].split(","));
                    Collections.addAll(BatsmenBalls_arr, fiBattingArr_element[2].split(","));
                    Collections.addAll(BatsmenSR_arr, fiBattingArr_element[3].split(","));
                    Collections.addAll(Batsmen4s_arr, fiBattingArr_element[4].split(","));
                    Collections.addAll(Batsmen6s_arr, fiBattingArr_element[5].split(","));
                    Collections.addAll(BatsmenOut_How_arr, fiBattingArr_element[6].split(","));
                    Collections.addAll(Batsmen_out_byFielder_arr, fiBattingArr_element[7].split(","));
                    Collections.addAll(Batsmen_out_byFielder2_arr, fiBattingArr_element[8].split(","));
                    Collections.addAll(BatsmenOut_byBowler_arr, fiBattingArr_element[9].split(","));

                    // Slots with an empty batsman id are skipped, so they add nothing to any
                    // batting list and do not consume a unique id.
                    for (int k = 0; k < Batsmenid_arr.size(); k++) {    //Add Batting details to the innings lists

                        if( !Batsmenid_arr.get(k).equals("") ) {
                            BattingMatchId_arrList.add(sMatchId);
                            BattingInng_arrList.add("1st");
                            BattingSeason_arrList.add(season);
                            // Unique ids are stored as text and taken before the increment, so the
                            // first stored batting row of a run has id "0".
                            BattingUniqueID_arrList.add("" + bUniqueID);
                            BattingPID_arrList.add(Batsmenid_arr.get(k));

                            BatsmenRuns_arrList.add(BatsmenRuns_arr.get(k));
                            BatsmenBallsF_arrList.add(BatsmenBalls_arr.get(k));
                            BatsmenSR_arrList.add(BatsmenSR_arr.get(k));
                            Batsmen4s_arrList.add(Batsmen4s_arr.get(k));
                            Batsmen6s_arrList.add(Batsmen6s_arr.get(k));

                            BatsmenOutDetails_arrList.add(BatsmenOut_How_arr.get(k));
                            BatsmenOut_byFielder_arrList.add(Batsmen_out_byFielder_arr.get(k));
                            BatsmenOut_byFielder2_arrList.add(Batsmen_out_byFielder2_arr.get(k));
                            BatsmenOut_byBowler_arrList.add(BatsmenOut_byBowler_arr.get(k));

                            bUniqueID += 1;
                        }
                    }
                }

                // Partnership data uses the same section layout: partner 1, partner 2, runs,
                // balls, how it ended, then each partner's runs and balls at sections 5 to 8.
                String[] fiPshipArr_element = fiPshipArr_str.split("`");

                ArrayList<String> PshipPartners1_arr = new ArrayList<>();
                ArrayList<String> PshipPartners2_arr = new ArrayList<>();
                ArrayList<String> PshipRuns_arr = new ArrayList<>();
                ArrayList<String> PshipBalls_arr = new ArrayList<>();
                ArrayList<String> PshipPOut_How_arr = new ArrayList<>();
                ArrayList<String> PshipP1_runs_arr = new ArrayList<>();
                ArrayList<String> PshipP2_runs_arr = new ArrayList<>();
                ArrayList<String> PshipP1_balls_arr = new ArrayList<>();
                ArrayList<String> PshipP2_balls_arr = new ArrayList<>();

                if( fiPshipArr_element.length > 0 ){

                    Collections.addAll(PshipPartners1_arr, fiPshipArr_element[0].split(","));
                    Collections.addAll(PshipPartners2_arr, fiPshipArr_element[1].split(","));
                    Collections.addAll(PshipRuns_arr, fiPshipArr_element[2].split(","));
                    Collections.addAll(PshipBalls_arr, fiPshipArr_element[3].split(","));
                    Collections.addAll(PshipPOut_How_arr, fiPshipArr_element[4].split(","));
                    Collections.addAll(PshipP1_runs_arr, fiPshipArr_element[5].split(","));
                    Collections.addAll(PshipP2_runs_arr, fiPshipArr_element[6].split(","));
                    Collections.addAll(PshipP1_balls_arr, fiPshipArr_element[7].split(","));
                    Collections.addAll(PshipP2_balls_arr, fiPshipArr_element[8].split(","));

                    // Counts stored partnerships within this innings to label which wicket each
                    // one was for; it advances only on non-empty rows, so skipped slots do not
                    // shift the labels.
                    int pshipWkt = 1;

                    for (int k = 0; k < PshipPartners1_arr.size(); k++) {    //Add Partnership details to the innings lists

                        if( !PshipPartners1_arr.get(k).equals("") ) {
                            PshipMatchId_arrList.add(sMatchId);
                            PshipInng_arrList.add("1st");
                            PshipSeason_arrList.add(season);
                            PshipUniqueID_arrList.add("" + ptshipUniqueID);

                            // Numbers 1 to 3 get their own suffix and every higher number gets
                            // "th", so the fourth stored partnership is labelled "4th" and the
                            // tenth "10th".
                            if( pshipWkt == 1 ){
                                PshipForWkt_arrList.add("1st");
                            } else if( pshipWkt == 2 ){
                                PshipForWkt_arrList.add("2nd");
                            } else if( pshipWkt == 3 ){
                                PshipForWkt_arrList.add("3rd");
                            } else {
                                PshipForWkt_arrList.add(pshipWkt+"th");
                            }

                            PshipPartners1_arrList.add(PshipPartners1_arr.get(k));
                            PshipPartners2_arrList.add(PshipPartners2_arr.get(k));

                            PartnershipRuns_arrList.add(PshipRuns_arr.get(k));
                            PartnershipBalls_arrList.add(PshipBalls_arr.get(k));
                            PartnershipOutDetails_arrList.add(PshipPOut_How_arr.get(k));

                            PshipPartners1_runs_arrList.add(PshipP1_runs_arr.get(k));
                            PshipPartners2_runs_arrList.add(PshipP2_runs_arr.get(k));
                            PshipPartners1_balls_arrList.add(PshipP1_balls_arr.get(k));
                            PshipPartners2_balls_arrList.add(PshipP2_balls_arr.get(k));

                            ptshipUniqueID = ptshipUniqueID +1;
                            pshipWkt = pshipWkt +1;
                        }//end of if
                    }//end of k
                }

                // Completed bowling data: sections 0 to 10 hold bowler id, overs, maidens, runs,
                // wickets, economy, dots, fours, sixes, wides and no balls, position k being the
                // same bowler throughout.
                String[] fiBowlingArr_element = fiBowlingArr_str.split("`");

                ArrayList<String> fibwlr_id_arr = new ArrayList<>();
                ArrayList<String> fibwlr_overs_arr = new ArrayList<>();
                ArrayList<String> fibwlr_maiden_arr = new ArrayList<>();
                ArrayList<String> fibwlr_runs_arr = new ArrayList<>();
                ArrayList<String> fibwlr_wickets_arr = new ArrayList<>();
                ArrayList<String> fibwlr_econ_arr = new ArrayList<>();
                ArrayList<String> fibwlr_dots_arr = new ArrayList<>();
                ArrayList<String> fibwlr_4s_arr = new ArrayList<>();
                ArrayList<String> fibwlr_6s_arr = new ArrayList<>();
                ArrayList<String> fibwlr_wides_arr = new ArrayList<>();
                ArrayList<String> fibwlr_noBalls_arr = new ArrayList<>();

                if( fiBowlingArr_element.length > 0 ){

                    Collections.addAll(fibwlr_id_arr, fiBowlingArr_element[0].split(","));
                    Collections.addAll(fibwlr_overs_arr, fiBowlingArr_element[1].split(","));
                    Collections.addAll(fibwlr_maiden_arr, fiBowlingArr_element[2].split(","));
                    Collections.addAll(fibwlr_runs_arr, fiBowlingArr_element[3].split(","));
                    Collections.addAll(fibwlr_wickets_arr, fiBowlingArr_element[4].split(","));

                    Collections.addAll(fibwlr_econ_arr, fiBowlingArr_element[5].split(","));
                    Collections.addAll(fibwlr_dots_arr, fiBowlingArr_element[6].split(","));
                    Collections.addAll(fibwlr_4s_arr, fiBowlingArr_element[7].split(","));
                    Collections.addAll(fibwlr_6s_arr, fiBowlingArr_element[8].split(","));
                    Collections.addAll(fibwlr_wides_arr, fiBowlingArr_element[9].split(","));

                    Collections.addAll(fibwlr_noBalls_arr, fiBowlingArr_element[10].split(","));

                    for (int k = 0; k < fibwlr_id_arr.size(); k++) {    //Add Bowling details to the innings lists

                        if( !fibwlr_id_arr.get(k).equals("") ) {
                            BowlingMatchId_arrList.add(sMatchId);
                            BowlingInng_arrList.add("1st");
                            BowlingSeason_arrList.add(season);
                            BowlingUniqueID_arrList.add("" + bwlUniqueID);
                            BowlingPID_arrList.add(fibwlr_id_arr.get(k));

                            BowlerOvers_arrList.add(fibwlr_overs_arr.get(k));
                            BowlerMaiden_arrList.add(fibwlr_maiden_arr.get(k));
                            BowlerRuns_arrList.add(fibwlr_runs_arr.get(k));
                            BowlerWickets_arrList.add(fibwlr_wickets_arr.get(k));

                            BowlerDot_arrList.add(fibwlr_dots_arr.get(k));
                            Bowler4s_arrList.add(fibwlr_4s_arr.get(k));
                            Bowler6s_arrList.add(fibwlr_6s_arr.get(k));
                            BowlerEconomy_arrList.add(fibwlr_econ_arr.get(k));

                            BowlerExtrasWide_arrList.add(fibwlr_wides_arr.get(k));
                            BowlerExtrasNoBall_arrList.add(fibwlr_noBalls_arr.get(k));

                            bwlUniqueID=bwlUniqueID +1;
                        }
                    }//end of k
                }//end of if

                // FI Fastest 30 50 100
                String[] fastestMileStoneArr = fi_fastestData.split(",");

                // Milestone entries are comma-separated, each split on ':' into player id, runs,
                // balls, fours and sixes by position; an empty string means none, and empty
                // entries between commas are skipped.
                if( !fi_fastestData.equals("") ){
                    for (int k = 0; k < fastestMileStoneArr.length; k++) {

                        if( !fastestMileStoneArr[k].equals("") ) {
                            String[] milestoneArr = fastestMileStoneArr[k].split(":");

                            // fastestUniqueID advances only on stored entries, so ids stay
                            // consecutive across innings and matches.
                            fastestUniqueID_arrList.add("" + fastestUniqueID);
                            fastest30s50s100s_matchId_arrList.add(sMatchId);
                            fastest30s50s100s_inng_arrList.add("1st");
                            fastestSeason_arrList.add(season);

                            fastest30s50s100s_pid_arrList.add(milestoneArr[0]);
                            fastest30s50s100s_runs_arrList.add(milestoneArr[1]);
                            fastest30s50s100s_balls_arrList.add(milestoneArr[2]);
                            fastest30s50s100s_fours_arrList.add(milestoneArr[3]);
                            fastest30s50s100s_sixes_arrList.add(milestoneArr[4]);

                            fastestUniqueID = fastestUniqueID+1;
                        }
                    }//end of k
                }//end of if

                // FI Hattrick
                String[] hatTrickArr = fi_HattrickData.split(",");

                // Hat-trick entries are comma-separated, each split on ':' into the bowler id and
                // the stored out-player text; an empty string adds nothing.
                if( !fi_HattrickData.equals("") ){
                    for (int k = 0; k < hatTrickArr.length; k++) {

                        if( !hatTrickArr[k].equals("") ) {
                            // Only positions 0 and 1 of the split are read; anything after a
                            // second ':' is not stored.
                            String[] hatTrickDataArr = hatTrickArr[k].split(":");

                            HattrickUniqueID_arrList.add("" + htrkUniqueID);
                            Hattrick_matchId_arrList.add(sMatchId);
                            Hattrick_inng_arrList.add("1st");
                            Hattrick_bowlerId_arrList.add(hatTrickDataArr[0]);
                            Hattrick_outPIDs_arrList.add(hatTrickDataArr[1]);

                            htrkUniqueID = htrkUniqueID+1;
                        }
                    }//end of k loop
                }//end of if
                //endregion

                //region Preparing SI Stats
                TournamentActivity.getTeamname(BatSecondId);
                // The second-innings captain; an empty value is allowed and is checked before the
                // captain result tallies below.
                String SI_Captain = TournamentActivity.completed_arr_SI_Captain.get(i);

                ArrayList<String> si_squadArr = new ArrayList<>();
                Collections.addAll(si_squadArr, TournamentActivity.completed_arr_SI_Squad.get(i).split("`"));

                String siBattingArr_str = TournamentActivity.completed_arr_SI_BattingData.get(i);
                String siPshipArr_str = TournamentActivity.completed_arr_SI_pshipData.get(i);
                String siBowlingArr_str = TournamentActivity.completed_arr_SI_BowlingData.get(i);

                String si_fastestData = TournamentActivity.completed_arr_SI_fastest3050100.get(i);
                String si_HattrickData = TournamentActivity.completed_arr_SI_HattrickData.get(i);

                String[] siBattingArr_element = siBattingArr_str.split("`");

                ArrayList<String> Batsmenid_arr2 = new ArrayList<>();
                ArrayList<String> BatsmenRuns_arr2 = new ArrayList<>();
                ArrayList<String> BatsmenBalls_arr2 = new ArrayList<>();
                ArrayList<String> BatsmenSR_arr2 = new ArrayList<>();
                ArrayList<String> Batsmen4s_arr2 = new ArrayList<>();
                ArrayList<String> Batsmen6s_arr2 = new ArrayList<>();
                ArrayList<String> BatsmenOut_How_arr2 = new ArrayList<>();
                ArrayList<String> Batsmen_out_byFielder_arr2 = new ArrayList<>();
                ArrayList<String> Batsmen_out_byFielder2_arr2 = new ArrayList<>();
                ArrayList<String> BatsmenOut_byBowler_arr2 = new ArrayList<>();

                // The empty-text test is what skips an innings without batting data: splitting ""
                // on a backtick yields one empty element, so the length test alone passes for
                // empty text.
                if( !siBattingArr_str.equals("") && siBattingArr_element.length > 0 ){

                    Collections.addAll(Batsmenid_arr2, siBattingArr_element[0].split(","));
                    Collections.addAll(BatsmenRuns_arr2, siBattingArr_element[1].split(","));
                    Collections.addAll(BatsmenBalls_arr2, siBattingArr_element[2].split(","));
                    Collections.addAll(BatsmenSR_arr2, siBattingArr_element[3].split(","));
                    Collections.addAll(Batsmen4s_arr2, siBattingArr_element[4].split(","));
                    Collections.addAll(Batsmen6s_arr2, siBattingArr_element[5].split(","));
                    Collections.addAll(BatsmenOut_How_arr2, siBattingArr_element[6].split(","));
                    Collections.addAll(Batsmen_out_byFielder_arr2, siBattingArr_element[7].split(","));
                    Collections.addAll(Batsmen_out_byFielder2_arr2, siBattingArr_element[8].split(","));
                    Collections.addAll(BatsmenOut_byBowler_arr2, siBattingArr_element[9].split(","));

                    for (int k = 0; k < Batsmenid_arr2.size(); k++) {    //Add Batting details to the innings lists

                        if( !Batsmenid_arr2.get(k).equals("") ) {
                            BattingMatchId_arrList.add(sMatchId);
                            // Second-innings rows share the batting lists and the same unique-id
                            // counter as first-innings rows; only the innings label tells them
                            // apart.
                            BattingInng_arrList.add("2nd");
                            BattingSeason_arrList.add(season);
                            BattingUniqueID_arrList.add("" + bUniqueID);
                            BattingPID_arrList.add(Batsmenid_arr2.get(k));

                            BatsmenRuns_arrList.add(BatsmenRuns_arr2.get(k));
                            BatsmenBallsF_arrList.add(BatsmenBalls_arr2.get(k));
                            BatsmenSR_arrList.add(BatsmenSR_arr2.get(k));
                            Batsmen4s_arrList.add(Batsmen4s_arr2.get(k));
                            Batsmen6s_arrList.add(Batsmen6s_arr2.get(k));

                            BatsmenOutDetails_arrList.add(BatsmenOut_How_arr2.get(k));
                            BatsmenOut_byFielder_arrList.add(Batsmen_out_byFielder_arr2.get(k));
                            BatsmenOut_byFielder2_arrList.add(Batsmen_out_byFielder2_arr2.get(k));
                            BatsmenOut_byBowler_arrList.add(BatsmenOut_byBowler_arr2.get(k));

                            bUniqueID = bUniqueID + 1;
                        }
                    }//end of k loop
                }

                String[] siPshipArr_element = siPshipArr_str.split("`");

                ArrayList<String> PshipPartners1_arr2 = new ArrayList<>();
                ArrayList<String> PshipPartners2_arr2 = new ArrayList<>();
                ArrayList<String> PshipRuns_arr2 = new ArrayList<>();
                ArrayList<String> PshipBalls_arr2 = new ArrayList<>();
                ArrayList<String> PshipPOut_How_arr2 = new ArrayList<>();
                ArrayList<String> PshipP1_runs_arr2 = new ArrayList<>();
                ArrayList<String> PshipP2_runs_arr2 = new ArrayList<>();
                ArrayList<String> PshipP1_balls_arr2 = new ArrayList<>();
                ArrayList<String> PshipP2_balls_arr2 = new ArrayList<>();

                // Same guard as the batting data; partnership labels restart at "1st" for this
                // innings through pshipWkt2.
                if( !siPshipArr_str.equals("") && siPshipArr_element.length > 0 ){

                    Collections.addAll(PshipPartners1_arr2, siPshipArr_element[0].split(","));
                    Collections.addAll(PshipPartners2_arr2, siPshipArr_element[1].split(","));
                    Collections.addAll(PshipRuns_arr2, siPshipArr_element[2].split(","));
                    Collections.addAll(PshipBalls_arr2, siPshipArr_element[3].split(","));
                    Collections.addAll(PshipPOut_How_arr2, siPshipArr_element[4].split(","));
                    Collections.addAll(PshipP1_runs_arr2, siPshipArr_element[5].split(","));
                    Collections.addAll(PshipP2_runs_arr2, siPshipArr_element[6].split(","));
                    Collections.addAll(PshipP1_balls_arr2, siPshipArr_element[7].split(","));
                    Collections.addAll(PshipP2_balls_arr2, siPshipArr_element[8].split(","));

                    int pshipWkt2 = 1;

                    for (int k = 0; k < PshipPartners1_arr2.size(); k++) {    //Add Partnership details to the innings lists

                        if( !PshipPartners1_arr2.get(k).equals("") ) {
                            PshipMatchId_arrList.add(sMatchId);
                            PshipInng_arrList.add("2nd");
                            PshipSeason_arrList.add(season);
                            PshipUniqueID_arrList.add("" + ptshipUniqueID);

                            if( pshipWkt2 == 1 ){
                                PshipForWkt_arrList.add("1st");
                            } else if( pshipWkt2 == 2 ){
                                PshipForWkt_arrList.add("2nd");
                            } else if( pshipWkt2 == 3 ){
                                PshipForWkt_arrList.add("3rd");
                            } else {
                                PshipForWkt_arrList.add(pshipWkt2+"th");
                            }

                            PshipPartners1_arrList.add(PshipPartners1_arr2.get(k));
                            PshipPartners2_arrList.add(PshipPartners2_arr2.get(k));

                            PartnershipRuns_arrList.add(PshipRuns_arr2.get(k));
                            PartnershipBalls_arrList.add(PshipBalls_arr2.get(k));
                            PartnershipOutDetails_arrList.add(PshipPOut_How_arr2.get(k));

                            PshipPartners1_runs_arrList.add(PshipP1_runs_arr2.get(k));
                            PshipPartners2_runs_arrList.add(PshipP2_runs_arr2.get(k));
                            PshipPartners1_balls_arrList.add(PshipP1_balls_arr2.get(k));
                            PshipPartners2_balls_arrList.add(PshipP2_balls_arr2.get(k));

                            ptshipUniqueID = ptshipUniqueID +1;
                            pshipWkt2 = pshipWkt2 +1;
                        }//end of if
                    }//end of k loop
                }

                String[] siBowlingArr_element = siBowlingArr_str.split("`");

                ArrayList<String> siBwlr_id_arr = new ArrayList<>();
                ArrayList<String> siBwlr_overs_arr = new ArrayList<>();
                ArrayList<String> siBwlr_maiden_arr = new ArrayList<>();
                ArrayList<String> siBwlr_runs_arr = new ArrayList<>();
                ArrayList<String> siBwlr_wickets_arr = new ArrayList<>();
                ArrayList<String> siBwlr_econ_arr = new ArrayList<>();
                ArrayList<String> siBwlr_dots_arr = new ArrayList<>();
                ArrayList<String> siBwlr_4s_arr = new ArrayList<>();
                ArrayList<String> siBwlr_6s_arr = new ArrayList<>();
                ArrayList<String> siBwlr_wides_arr = new ArrayList<>();
                ArrayList<String> siBwlr_noBalls_arr = new ArrayList<>();

                // Same guard and section layout as the first-innings bowling data, with the label
                // "2nd" on stored rows.
                if( !siBowlingArr_str.equals("") && siBowlingArr_element.length > 0 ){

                    Collections.addAll(siBwlr_id_arr, siBowlingArr_element[0].split(","));
                    Collections.addAll(siBwlr_overs_arr, siBowlingArr_element[1].split(","));
                    Collections.addAll(siBwlr_maiden_arr, siBowlingArr_element[2].split(","));
                    Collections.addAll(siBwlr_runs_arr, siBowlingArr_element[3].split(","));
                    Collections.addAll(siBwlr_wickets_arr, siBowlingArr_element[4].split(","));

                    Collections.addAll(siBwlr_econ_arr, siBowlingArr_element[5].split(","));
                    Collections.addAll(siBwlr_dots_arr, siBowlingArr_element[6].split(","));
                    Collections.addAll(siBwlr_4s_arr, siBowlingArr_element[7].split(","));
                    Collections.addAll(siBwlr_6s_arr, siBowlingArr_element[8].split(","));
                    Collections.addAll(siBwlr_wides_arr, siBowlingArr_element[9].split(","));

                    Collections.addAll(siBwlr_noBalls_arr, siBowlingArr_element[10].split(","));

                    for (int k = 0; k < siBwlr_id_arr.size(); k++) {    //Add Bowling details to the innings lists

                        if( !siBwlr_id_arr.get(k).equals("") ) {
                            BowlingMatchId_arrList.add(sMatchId);
                            BowlingInng_arrList.add("2nd");
                            BowlingSeason_arrList.add(season);
                            BowlingUniqueID_arrList.add("" + bwlUniqueID);
                            BowlingPID_arrList.add(siBwlr_id_arr.get(k));

                            BowlerOvers_arrList.add(siBwlr_overs_arr.get(k));
                            BowlerMaiden_arrList.add(siBwlr_maiden_arr.get(k));
                            BowlerRuns_arrList.add(siBwlr_runs_arr.get(k));
                            BowlerWickets_arrList.add(siBwlr_wickets_arr.get(k));

                            BowlerDot_arrList.add(siBwlr_dots_arr.get(k));
                            Bowler4s_arrList.add(siBwlr_4s_arr.get(k));
                            Bowler6s_arrList.add(siBwlr_6s_arr.get(k));
                            BowlerEconomy_arrList.add(siBwlr_econ_arr.get(k));

                            BowlerExtrasWide_arrList.add(siBwlr_wides_arr.get(k));
                            BowlerExtrasNoBall_arrList.add(siBwlr_noBalls_arr.get(k));

                            bwlUniqueID=bwlUniqueID +1;
                        }
                    }//end of k loop
                }//end of if

                // SI Fastest 30 50 100
                String[] fastestMileStoneArr2 = si_fastestData.split(",");

                // Second-innings milestones continue the same fastestUniqueID sequence as the
                // first innings.
                if( !si_fastestData.equals("") ){
                    for (int k = 0; k < fastestMileStoneArr2.length; k++) {

                        if( !fastestMileStoneArr2[k].equals("") ) {
                            String[] milestoneArr2 = fastestMileStoneArr2[k].split(":");

                            fastestUniqueID_arrList.add("" + fastestUniqueID);
                            fastest30s50s100s_matchId_arrList.add(sMatchId);
                            fastest30s50s100s_inng_arrList.add("2nd");
                            fastestSeason_arrList.add(season);

                            fastest30s50s100s_pid_arrList.add(milestoneArr2[0]);
                            fastest30s50s100s_runs_arrList.add(milestoneArr2[1]);
                            fastest30s50s100s_balls_arrList.add(milestoneArr2[2]);
                            fastest30s50s100s_fours_arrList.add(milestoneArr2[3]);
                            fastest30s50s100s_sixes_arrList.add(milestoneArr2[4]);

                            fastestUniqueID = fastestUniqueID + 1;
                        }
                    }//end of k loop
                }//end of if

                // SI Hattrick
                String[] hatTrickArr2 = si_HattrickData.split(",");

                // Second-innings hat-tricks continue the same htrkUniqueID sequence.
                if( !si_HattrickData.equals("") ){
                    for (int k = 0; k < hatTrickArr2.length; k++) {

                        if( !hatTrickArr2[k].equals("") ) {
                            String[] hatTrickDataArr2 = hatTrickArr2[k].split(":");

                            HattrickUniqueID_arrList.add("" + htrkUniqueID);
                            Hattrick_matchId_arrList.add(sMatchId);
                            Hattrick_inng_arrList.add("2nd");
                            Hattrick_bowlerId_arrList.add(hatTrickDataArr2[0]);
                            Hattrick_outPIDs_arrList.add(hatTrickDataArr2[1]);

                            htrkUniqueID = htrkUniqueID+1;
                        }
                    }//end of k loop
                }//end if

                //endregion

                //region Calculate Points and Player of The Match

                // Player id, point type and count of every scoring event in this match
                ArrayList<String> pointPid_arr = new ArrayList<>();
                // pointType_arr holds a point-type code as text and pointCount_arr how many times
                // it applies; the three lists are parallel, a player may have many entries, and
                // all entries are summed later through TournamentActivity.getPoints(type,
                // TotalOvers) times the count.
                ArrayList<String> pointType_arr = new ArrayList<>();
                ArrayList<String> pointCount_arr = new ArrayList<>();

                //FI Batting points
                for (int k = 0; k < Batsmenid_arr.size(); k++) {

                    // Scoring reads the raw per-innings lists, not the stored rows, so the
                    // empty-id skip is applied again here.
                    if( !Batsmenid_arr.get(k).equals("") ) {
                        String pid = Batsmenid_arr.get(k);
                        // Runs, balls, fours and sixes are parsed as integers; a non-numeric field
                        // in the batting data throws and ends the whole run.
                        int runs = Integer.parseInt(BatsmenRuns_arr.get(k));

                        // Type 1 is weighted by the run total: a score of 27 adds one type 1 entry
                        // with count 27.
                        if( runs > 0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("1");
                            pointCount_arr.add("" + runs);
                        }
                        // Types 2 and 3 carry the fours and sixes counts as stored, e.g. 3 fours
                        // add a type 2 entry with count 3.
                        if( Integer.parseInt(Batsmen4s_arr.get(k)) > 0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("2");
                            pointCount_arr.add(Batsmen4s_arr.get(k));
                        }
                        if( Integer.parseInt(Batsmen6s_arr.get(k)) > 0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("3");
                            pointCount_arr.add(Batsmen6s_arr.get(k));
                        }
                        // Type 4 is out without scoring: 0 runs with any how-out text other than
                        // "not out". A batsman on 0 not out gets type 5 instead of type 4.
                        if( runs == 0 && !BatsmenOut_How_arr.get(k).equals("not out") ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("4");
                            pointCount_arr.add("1");
                        }
                        // Type 5 is added for every not-out innings, whatever the score.
                        if( BatsmenOut_How_arr.get(k).equals("not out") ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("5");
                            pointCount_arr.add("1");
                        }

                        // Strike-rate bands need at least 5 balls faced. Bands are half-open
                        // ranges 50 wide, from type 6 (above 0, below 50) up to type 11 at 250 or
                        // more; 5 balls for 0 runs earns no band. For example 20 runs off 12 balls
                        // stored as 166.67 falls in type 9.
                        int balls = Integer.parseInt(BatsmenBalls_arr.get(k));
                        double sr = Double.parseDouble(BatsmenSR_arr.get(k));

                        if( balls >= 5 && sr > 0.0 && sr < 50.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("6");
                            pointCount_arr.add("1");
                        }
                        if( balls >= 5 && sr >= 50.0 && sr < 100.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("7");
                            pointCount_arr.add("1");
                        }
                        if( balls >= 5 && sr >= 100.0 && sr < 150.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("8");
                            pointCount_arr.add("1");
                        }
                        if( balls >= 5 && sr >= 150.0 && sr < 200.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("9");
                            pointCount_arr.add("1");
                        }
                        if( balls >= 5 && sr >= 200.0 && sr < 250.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("10");
                            pointCount_arr.add("1");
                        }
                        if( balls >= 5 && sr >= 250.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("11");
                            pointCount_arr.add("1");
                        }

                        // Run bands give one entry per innings: 10-19 is type 12, 20-24 type 13,
                        // 25-29 type 14, 30-49 type 15, 50-74 type 16, then a new type every 25
                        // runs up to type 30 at 400 or more. Scores of 1 to 9 earn no band; 27
                        // runs gives type 14.
                        if( runs >= 10 && runs < 20 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("12");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 20 && runs < 25 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("13");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 25 && runs < 30 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("14");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 30 && runs < 50 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("15");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 50 && runs < 75 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("16");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 75 && runs < 100 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("17");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 100 && runs < 125 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("18");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 125 && runs < 150 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("19");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 150 && runs < 175 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("20");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 175 && runs < 200 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("21");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 200 && runs < 225 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("22");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 225 && runs < 250 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("23");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 250 && runs < 275 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("24");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 275 && runs < 300 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("25");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 300 && runs < 325 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("26");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 325 && runs < 350 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("27");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 350 && runs < 375 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("28");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 375 && runs < 400 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("29");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 400 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("30");
                            pointCount_arr.add("1");
                        }
                    }
                }//end of k loop

                //SI Batting points
                for (int k = 0; k < Batsmenid_arr2.size(); k++) {

                    // Same rules as the first innings applied to the second innings' lists;
                    // entries from both innings go into one pool for the match.
                    if( !Batsmenid_arr2.get(k).equals("") ) {
                        String pid = Batsmenid_arr2.get(k);
                        int runs = Integer.parseInt(BatsmenRuns_arr2.get(k));

                        if( runs > 0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("1");
                            pointCount_arr.add("" + runs);
                        }
                        if( Integer.parseInt(Batsmen4s_arr2.get(k)) > 0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("2");
                            pointCount_arr.add(Batsmen4s_arr2.get(k));
                        }
                        if( Integer.parseInt(Batsmen6s_arr2.get(k)) > 0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("3");
                            pointCount_arr.add(Batsmen6s_arr2.get(k));
                        }
                        if( runs == 0 && !BatsmenOut_How_arr2.get(k).equals("not out") ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("4");
                            pointCount_arr.add("1");
                        }
                        if( BatsmenOut_How_arr2.get(k).equals("not out") ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("5");
                            pointCount_arr.add("1");
                        }

                        int balls = Integer.parseInt(BatsmenBalls_arr2.get(k));
                        double sr = Double.parseDouble(BatsmenSR_arr2.get(k));

                        if( balls >= 5 && sr > 0.0 && sr < 50.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("6");
                            pointCount_arr.add("1");
                        }
                        if( balls >= 5 && sr >= 50.0 && sr < 100.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("7");
                            pointCount_arr.add("1");
                        }
                        if( balls >= 5 && sr >= 100.0 && sr < 150.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("8");
                            pointCount_arr.add("1");
                        }
                        if( balls >= 5 && sr >= 150.0 && sr < 200.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("9");
                            pointCount_arr.add("1");
                        }
                        if( balls >= 5 && sr >= 200.0 && sr < 250.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("10");
                            pointCount_arr.add("1");
                        }
                        if( balls >= 5 && sr >= 250.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("11");
                            pointCount_arr.add("1");
                        }

                        if( runs >= 10 && runs < 20 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("12");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 20 && runs < 25 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("13");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 25 && runs < 30 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("14");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 30 && runs < 50 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("15");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 50 && runs < 75 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("16");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 75 && runs < 100 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("17");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 100 && runs < 125 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("18");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 125 && runs < 150 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("19");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 150 && runs < 175 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("20");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 175 && runs < 200 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("21");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 200 && runs < 225 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("22");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 225 && runs < 250 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("23");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 250 && runs < 275 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("24");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 275 && runs < 300 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("25");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 300 && runs < 325 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("26");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 325 && runs < 350 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("27");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 350 && runs < 375 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("28");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 375 && runs < 400 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("29");
                            pointCount_arr.add("1");
                        }
                        if( runs >= 400 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("30");
                            pointCount_arr.add("1");
                        }
                    }
                }//end of k loop

                //FI Partnership points (both partners)
                for (int k = 0; k < PshipPartners1_arr.size(); k++) {

                    // Each partnership band credits both partners with one entry each. Bands:
                    // 15-24 type 31, 25-39 type 32, 40-49 type 33, 50-74 type 34, 75-99 type 35,
                    // 100-149 type 36, then a new type every 50 runs up to type 42 at 400 or more.
                    // Below 15 runs earns nothing; 62 runs gives both partners type 34.
                    if( !PshipPartners1_arr.get(k).equals("") ) {
                        int pRuns = Integer.parseInt(PshipRuns_arr.get(k));
                        String p1 = PshipPartners1_arr.get(k);
                        String p2 = PshipPartners2_arr.get(k);

                        if( pRuns >= 15 && pRuns < 25 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("31");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("31");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 25 && pRuns < 40 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("32");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("32");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 40 && pRuns < 50 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("33");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("33");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 50 && pRuns < 75 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("34");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("34");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 75 && pRuns < 100 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("35");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("35");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 100 && pRuns < 150 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("36");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("36");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 150 && pRuns < 200 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("37");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("37");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 200 && pRuns < 250 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("38");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("38");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 250 && pRuns < 300 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("39");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("39");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 300 && pRuns < 350 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("40");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("40");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 350 && pRuns < 400 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("41");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("41");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 400 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("42");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("42");
                            pointCount_arr.add("1");
                        }
                    }
                }//end of k loop

                //SI Partnership points (both partners)
                for (int k = 0; k < PshipPartners1_arr2.size(); k++) {

                    // Same bands for second-innings partnerships, again credited to both partners.
                    if( !PshipPartners1_arr2.get(k).equals("") ) {
                        int pRuns = Integer.parseInt(PshipRuns_arr2.get(k));
                        String p1 = PshipPartners1_arr2.get(k);
                        String p2 = PshipPartners2_arr2.get(k);

                        if( pRuns >= 15 && pRuns < 25 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("31");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("31");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 25 && pRuns < 40 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("32");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("32");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 40 && pRuns < 50 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("33");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("33");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 50 && pRuns < 75 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("34");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("34");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 75 && pRuns < 100 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("35");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("35");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 100 && pRuns < 150 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("36");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("36");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 150 && pRuns < 200 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("37");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("37");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 200 && pRuns < 250 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("38");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("38");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 250 && pRuns < 300 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("39");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("39");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 300 && pRuns < 350 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("40");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("40");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 350 && pRuns < 400 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("41");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("41");
                            pointCount_arr.add("1");
                        }
                        if( pRuns >= 400 ){
                            pointPid_arr.add(p1);
                            pointType_arr.add("42");
                            pointCount_arr.add("1");
                            pointPid_arr.add(p2);
                            pointType_arr.add("42");
                            pointCount_arr.add("1");
                        }
                    }
                }//end of k loop

                //FI Bowling points
                for (int k = 0; k < fibwlr_id_arr.size(); k++) {

                    // Bowling points use the completed bowling lists of this innings, skipping
                    // empty bowler ids.
                    if( !fibwlr_id_arr.get(k).equals("") ) {
                        String pid = fibwlr_id_arr.get(k);
                        int wickets = Integer.parseInt(fibwlr_wickets_arr.get(k));

                        // Type 43 counts every wicket, and types 44 to 52 add one bonus for an
                        // exact haul of 2 to 10 wickets. Three wickets give type 43 with count 3
                        // plus one type 45; a single wicket earns only type 43.
                        if( wickets > 0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("43");
                            pointCount_arr.add("" + wickets);
                        }
                        if( wickets == 2 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("44");
                            pointCount_arr.add("1");
                        }
                        if( wickets == 3 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("45");
                            pointCount_arr.add("1");
                        }
                        if( wickets == 4 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("46");
                            pointCount_arr.add("1");
                        }
                        if( wickets == 5 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("47");
                            pointCount_arr.add("1");
                        }
                        if( wickets == 6 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("48");
                            pointCount_arr.add("1");
                        }
                        if( wickets == 7 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("49");
                            pointCount_arr.add("1");
                        }
                        if( wickets == 8 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("50");
                            pointCount_arr.add("1");
                        }
                        if( wickets == 9 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("51");
                            pointCount_arr.add("1");
                        }
                        if( wickets == 10 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("52");
                            pointCount_arr.add("1");
                        }
                        // Dot balls (type 53) and maidens (type 54) carry their stored counts when
                        // above zero.
                        if( Integer.parseInt(fibwlr_dots_arr.get(k)) > 0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("53");
                            pointCount_arr.add("" + fibwlr_dots_arr.get(k));
                        }
                        if( Integer.parseInt(fibwlr_maiden_arr.get(k)) > 0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("54");
                            pointCount_arr.add("" + fibwlr_maiden_arr.get(k));
                        }

                        // Overs text such as "2.3" is parsed as a double and truncated, so it
                        // counts as 2 complete overs; the economy bands need at least one complete
                        // over, so "0.5" earns none.
                        int overs = (int) Double.parseDouble(fibwlr_overs_arr.get(k));
                        double econ = Double.parseDouble(fibwlr_econ_arr.get(k));

                        // Economy bands: 0 to 2 inclusive is type 55, then bands 1 wide that
                        // include their upper bound up to 10 (types 56 to 63), two 2-wide bands to
                        // 14 (types 64 and 65), and type 66 above 14. An economy of 6.5 or exactly
                        // 7.0 both give type 60.
                        if( overs >= 1 && econ >= 0.0 && econ <= 2.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("55");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 2.0 && econ <= 3.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("56");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 3.0 && econ <= 4.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("57");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 4.0 && econ <= 5.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("58");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 5.0 && econ <= 6.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("59");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 6.0 && econ <= 7.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("60");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 7.0 && econ <= 8.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("61");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 8.0 && econ <= 9.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("62");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 9.0 && econ <= 10.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("63");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 10.0 && econ <= 12.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("64");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 12.0 && econ <= 14.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("65");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 14.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("66");
                            pointCount_arr.add("1");
                        }

                        // Fours (type 67) and sixes (type 68) conceded carry their stored counts
                        // when above zero.
                        if( Integer.parseInt(fibwlr_4s_arr.get(k)) > 0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("67");
                            pointCount_arr.add("" + fibwlr_4s_arr.get(k));
                        }
                        if( Integer.parseInt(fibwlr_6s_arr.get(k)) > 0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("68");
                            pointCount_arr.add("" + fibwlr_6s_arr.get(k));
                        }
                    }
                }//end of k loop

                //SI Bowling points
                for (int k = 0; k < siBwlr_id_arr.size(); k++) {

                    // Same bowling rules for the second-innings bowlers, who belong to the side
                    // that batted first.
                    if( !siBwlr_id_arr.get(k).equals("") ) {
                        String pid = siBwlr_id_arr.get(k);
                        int wickets = Integer.parseInt(siBwlr_wickets_arr.get(k));

                        if( wickets > 0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("43");
                            pointCount_arr.add("" + wickets);
                        }
                        if( wickets == 2 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("44");
                            pointCount_arr.add("1");
                        }
                        if( wickets == 3 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("45");
                            pointCount_arr.add("1");
                        }
                        if( wickets == 4 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("46");
                            pointCount_arr.add("1");
                        }
                        if( wickets == 5 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("47");
                            pointCount_arr.add("1");
                        }
                        if( wickets == 6 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("48");
                            pointCount_arr.add("1");
                        }
                        if( wickets == 7 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("49");
                            pointCount_arr.add("1");
                        }
                        if( wickets == 8 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("50");
                            pointCount_arr.add("1");
                        }
                        if( wickets == 9 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("51");
                            pointCount_arr.add("1");
                        }
                        if( wickets == 10 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("52");
                            pointCount_arr.add("1");
                        }
                        if( Integer.parseInt(siBwlr_dots_arr.get(k)) > 0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("53");
                            pointCount_arr.add("" + siBwlr_dots_arr.get(k));
                        }
                        if( Integer.parseInt(siBwlr_maiden_arr.get(k)) > 0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("54");
                            pointCount_arr.add("" + siBwlr_maiden_arr.get(k));
                        }

                        int overs = (int) Double.parseDouble(siBwlr_overs_arr.get(k));
                        double econ = Double.parseDouble(siBwlr_econ_arr.get(k));

                        if( overs >= 1 && econ >= 0.0 && econ <= 2.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("55");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 2.0 && econ <= 3.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("56");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 3.0 && econ <= 4.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("57");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 4.0 && econ <= 5.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("58");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 5.0 && econ <= 6.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("59");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 6.0 && econ <= 7.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("60");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 7.0 && econ <= 8.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("61");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 8.0 && econ <= 9.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("62");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 9.0 && econ <= 10.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("63");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 10.0 && econ <= 12.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("64");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 12.0 && econ <= 14.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("65");
                            pointCount_arr.add("1");
                        }
                        if( overs >= 1 && econ > 14.0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("66");
                            pointCount_arr.add("1");
                        }

                        if( Integer.parseInt(siBwlr_4s_arr.get(k)) > 0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("67");
                            pointCount_arr.add("" + siBwlr_4s_arr.get(k));
                        }
                        if( Integer.parseInt(siBwlr_6s_arr.get(k)) > 0 ){
                            pointPid_arr.add(pid);
                            pointType_arr.add("68");
                            pointCount_arr.add("" + siBwlr_6s_arr.get(k));
                        }
                    }
                }//end of k loop

                //FI Fielding (catches, stumpings, run outs, assisted run outs)
                ArrayList<String> catchPid_arr = new ArrayList<>();
                // Fielding credits are first gathered per fielder for this innings, so each
                // fielder ends with one entry per type holding a total; two catches become one
                // type 69 entry with count 2.
                ArrayList<String> catchCount_arr = new ArrayList<>();
                ArrayList<String> stumpPid_arr = new ArrayList<>();
                ArrayList<String> stumpCount_arr = new ArrayList<>();
                ArrayList<String> runOutPid_arr = new ArrayList<>();
                ArrayList<String> runOutCount_arr = new ArrayList<>();
                ArrayList<String> assistPid_arr = new ArrayList<>();
                ArrayList<String> assistCount_arr = new ArrayList<>();

                // Walks the first-innings dismissals, so the fielders credited here are players
                // from the side bowling that innings.
                for (int k = 0; k < BatsmenOut_How_arr.size(); k++) {

                    String outHow = BatsmenOut_How_arr.get(k);

                    // A plain catch credits the fielder column; a caught-and-bowled below credits
                    // the bowler column instead, into the same catch tally.
                    if( outHow.equals("c") ){
                        String pid = Batsmen_out_byFielder_arr.get(k);
                        // Empty and "-" ids mean no credited fielder and are skipped.
                        if( !pid.equals("") && !pid.equals("-") ){
                            int u = catchPid_arr.indexOf(pid);
                            if( u==-1 ) {
                                catchPid_arr.add(pid);
                                catchCount_arr.add("1");
                            } else {
                                // Counts are kept as text, so an increment parses the stored
                                // value, adds one and writes it back at the same position.
                                catchCount_arr.set(u, "" + (Integer.parseInt(catchCount_arr.get(u)) + 1));
                            }
                        }
                    }
                    if( outHow.equals("c & b") ){
                        String pid = BatsmenOut_byBowler_arr.get(k);
                        if( !pid.equals("") && !pid.equals("-") ){
                            int u = catchPid_arr.indexOf(pid);
                            if( u==-1 ) {
                                catchPid_arr.add(pid);
                                catchCount_arr.add("1");
                            } else {
                                catchCount_arr.set(u, "" + (Integer.parseInt(catchCount_arr.get(u)) + 1));
                            }
                        }
                    }
                    if( outHow.equals("st") ){
                        String pid = Batsmen_out_byFielder_arr.get(k);
                        if( !pid.equals("") && !pid.equals("-") ){
                            int u = stumpPid_arr.indexOf(pid);
                            if( u==-1 ) {
                                stumpPid_arr.add(pid);
                                stumpCount_arr.add("1");
                            } else {
                                stumpCount_arr.set(u, "" + (Integer.parseInt(stumpCount_arr.get(u)) + 1));
                            }
                        }
                    }
                    // A run out credits the first fielder with a run out and, when present, the
                    // second fielder with an assist; one dismissal can credit both.
                    if( outHow.equals("run out") ){
                        String pid = Batsmen_out_byFielder_arr.get(k);
                        if( !pid.equals("") && !pid.equals("-") ){
                            int u = runOutPid_arr.indexOf(pid);
                            if( u==-1 ) {
                                runOutPid_arr.add(pid);
                                runOutCount_arr.add("1");
                            } else {
                                runOutCount_arr.set(u, "" + (Integer.parseInt(runOutCount_arr.get(u)) + 1));
                            }
                        }

                        String pid1 = Batsmen_out_byFielder2_arr.get(k);
                        if( !pid1.equals("") && !pid1.equals("-") ){
                            int v = assistPid_arr.indexOf(pid1);
                            if( v==-1 ) {
                                assistPid_arr.add(pid1);
                                assistCount_arr.add("1");
                            } else {
                                assistCount_arr.set(v, "" + (Integer.parseInt(assistCount_arr.get(v)) + 1));
                            }
                        }
                    }
                }//end of k loop

                // The gathered totals become point entries: 69 catches, 70 stumpings, 71 run outs,
                // 72 assists.
                for (int k = 0; k < catchPid_arr.size(); k++) {
                    pointPid_arr.add(catchPid_arr.get(k));
                    pointType_arr.add("69");
                    pointCount_arr.add("" + catchCount_arr.get(k));
                }
                for (int k = 0; k < stumpPid_arr.size(); k++) {
                    pointPid_arr.add(stumpPid_arr.get(k));
                    pointType_arr.add("70");
                    pointCount_arr.add("" + stumpCount_arr.get(k));
                }
                for (int k = 0; k < runOutPid_arr.size(); k++) {
                    pointPid_arr.add(runOutPid_arr.get(k));
                    pointType_arr.add("71");
                    pointCount_arr.add("" + runOutCount_arr.get(k));
                }
                for (int k = 0; k < assistPid_arr.size(); k++) {
                    pointPid_arr.add(assistPid_arr.get(k));
                    pointType_arr.add("72");
                    pointCount_arr.add("" + assistCount_arr.get(k));
                }

                //SI Fielding (catches, stumpings, run outs, assisted run outs)
                ArrayList<String> catchPid_arr2 = new ArrayList<>();
                ArrayList<String> catchCount_arr2 = new ArrayList<>();
                ArrayList<String> stumpPid_arr2 = new ArrayList<>();
                ArrayList<String> stumpCount_arr2 = new ArrayList<>();
                ArrayList<String> runOutPid_arr2 = new ArrayList<>();
                ArrayList<String> runOutCount_arr2 = new ArrayList<>();
                ArrayList<String> assistPid_arr2 = new ArrayList<>();
                ArrayList<String> assistCount_arr2 = new ArrayList<>();

                // Same fielding rules for second-innings dismissals, credited to the side that
                // batted first.
                for (int k = 0; k < BatsmenOut_How_arr2.size(); k++) {

                    String outHow = BatsmenOut_How_arr2.get(k);

                    if( outHow.equals("c") ){
                        String pid = Batsmen_out_byFielder_arr2.get(k);
                        if( !pid.equals("") && !pid.equals("-") ){
                            int u = catchPid_arr2.indexOf(pid);
                            if( u==-1 ) {
                                catchPid_arr2.add(pid);
                                catchCount_arr2.add("1");
                            } else {
                                catchCount_arr2.set(u, "" + (Integer.parseInt(catchCount_arr2.get(u)) + 1));
                            }
                        }
                    }
                    if( outHow.equals("c & b") ){
                        String pid = BatsmenOut_byBowler_arr2.get(k);
                        if( !pid.equals("") && !pid.equals("-") ){
                            int u = catchPid_arr2.indexOf(pid);
                            if( u==-1 ) {
                                catchPid_arr2.add(pid);
                                catchCount_arr2.add("1");
                            } else {
                                catchCount_arr2.set(u, "" + (Integer.parseInt(catchCount_arr2.get(u)) + 1));
                            }
                        }
                    }
                    if( outHow.equals("st") ){
                        String pid = Batsmen_out_byFielder_arr2.get(k);
                        if( !pid.equals("") && !pid.equals("-") ){
                            int u = stumpPid_arr2.indexOf(pid);
                            if( u==-1 ) {
                                stumpPid_arr2.add(pid);
                                stumpCount_arr2.add("1");
                            } else {
                                stumpCount_arr2.set(u, "" + (Integer.parseInt(stumpCount_arr2.get(u)) + 1));
                            }
                        }
                    }
                    if( outHow.equals("run out") ){
                        String pid = Batsmen_out_byFielder_arr2.get(k);
                        if( !pid.equals("") && !pid.equals("-") ){
                            int u = runOutPid_arr2.indexOf(pid);
                            if( u==-1 ) {
                                runOutPid_arr2.add(pid);
                                runOutCount_arr2.add("1");
                            } else {
                                runOutCount_arr2.set(u, "" + (Integer.parseInt(runOutCount_arr2.get(u)) + 1));
                            }
                        }

                        String pid1 = Batsmen_out_byFielder2_arr2.get(k);
                        if( !pid1.equals("") && !pid1.equals("-") ){
                            int v = assistPid_arr2.indexOf(pid1);
                            if( v==-1 ) {
                                assistPid_arr2.add(pid1);
                                assistCount_arr2.add("1");
                            } else {
                                assistCount_arr2.set(v, "" + (Integer.parseInt(assistCount_arr2.get(v)) + 1));
                            }
                        }
                    }
                }//end of k loop

                // Second-innings fielding totals are appended with the same type codes.
                for (int k = 0; k < catchPid_arr2.size(); k++) {
                    pointPid_arr.add(catchPid_arr2.get(k));
                    pointType_arr.add("69");
                    pointCount_arr.add("" + catchCount_arr2.get(k));
                }
                for (int k = 0; k < stumpPid_arr2.size(); k++) {
                    pointPid_arr.add(stumpPid_arr2.get(k));
                    pointType_arr.add("70");
                    pointCount_arr.add("" + stumpCount_arr2.get(k));
                }
                for (int k = 0; k < runOutPid_arr2.size(); k++) {
                    pointPid_arr.add(runOutPid_arr2.get(k));
                    pointType_arr.add("71");
                    pointCount_arr.add("" + runOutCount_arr2.get(k));
                }
                for (int k = 0; k < assistPid_arr2.size(); k++) {
                    pointPid_arr.add(assistPid_arr2.get(k));
                    pointType_arr.add("72");
                    pointCount_arr.add("" + assistCount_arr2.get(k));
                }

                //Playing in the match
                for (int k = 0; k < fi_squadArr.size(); k++) {
                    // Every listed squad member gets one type 73 entry, which also makes sure each
                    // one is registered in the career lists below even without any other
                    // contribution.
                    if( !fi_squadArr.get(k).equals("") ){
                        pointPid_arr.add(fi_squadArr.get(k));
                        pointType_arr.add("73");
                        pointCount_arr.add("1");
                    }
                }
                for (int k = 0; k < si_squadArr.size(); k++) {
                    // A player listed in both squads gets only the first-innings entry, so
                    // appearance points are not doubled.
                    if( !si_squadArr.get(k).equals("") && fi_squadArr.indexOf(si_squadArr.get(k)) == -1 ){
                        pointPid_arr.add(si_squadArr.get(k));
                        pointType_arr.add("73");
                        pointCount_arr.add("1");
                    }
                }

                // Total points per player
                ArrayList<String> ptsPlayer_arr = new ArrayList<>();
                // ptsPlayer_arr and playerPoints_arr are parallel, one entry per player holding
                // the running points total as text.
                ArrayList<String> playerPoints_arr = new ArrayList<>();

                for (int k = 0; k < pointPid_arr.size(); k++) {

                    String pid = pointPid_arr.get(k);
                    // The first entry for a player stores its points and later entries add to that
                    // total. Types 1 (count 27) and 14 (count 1) give getPoints("1", TotalOvers) ×
                    // 27 + getPoints("14", TotalOvers) × 1.
                    int ptsPlayerIndex = ptsPlayer_arr.indexOf(pid);
                    if( ptsPlayerIndex==-1 ){
                        ptsPlayer_arr.add(pid);
                        playerPoints_arr.add("" + TournamentActivity.getPoints(pointType_arr.get(k), TotalOvers) * Integer.parseInt(pointCount_arr.get(k)));
                    } else {
                        int pt = Integer.parseInt(playerPoints_arr.get(ptsPlayerIndex));
                        playerPoints_arr.set(ptsPlayerIndex, "" + (TournamentActivity.getPoints(pointType_arr.get(k), TotalOvers) * Integer.parseInt(pointCount_arr.get(k)) + pt));
                    }

                    //region Adding New Player in Career Stats
                    if (playerId_careerList.indexOf(pid) == -1) {
                        // Registration appends a default to every career list in the same order. A
                        // new career list must be added here and in the live-match registration
                        // block as well, or its indexes fall out of step with playerId_careerList.
                        playerId_careerList.add(pid);
                        playerMatchCount_careerList.add("0");
                        playerPOM_careerList.add("0");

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

                        bowler_Wkts_careerList.add("0");
                        bowler_innings_careerList.add("0");
                        bowler_RunsGiven_careerList.add("0");
                        bowler_balls_careerList.add("0");
                        bowler_maiden_careerList.add("0");
                        // Best bowling starts as "0/0" because retrivePlayerCareerData splits it
                        // on '/' and reads both parts; a plain "0" would leave no second part to
                        // read.
                        bowler_BBI_careerList.add("0/0");
                        bowler_AVG_careerList.add("0");
                        // Stored with two decimals to match the formatted values later written
                        // over it.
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
                    //endregion

                }//end of k loop

                //Increase Match Count and Innings Count
                for (int k = 0; k < fi_squadArr.size(); k++) {

                    if( !fi_squadArr.get(k).equals("") ) {

                        String pid = fi_squadArr.get(k);

                        // Match count for the side batting first. A batting innings counts when
                        // the id is in this innings' batting list, and a bowling innings when it
                        // is in the second-innings bowling list, the innings this side bowled.
                        int t1Index = playerId_careerList.indexOf(pid);
                        if( t1Index>-1 ){
                            int m = Integer.parseInt(playerMatchCount_careerList.get(t1Index)) + 1;
                            playerMatchCount_careerList.set(t1Index, "" + m);

                            if( Batsmenid_arr.indexOf(pid) > -1 ){
                                int n = Integer.parseInt(batsmen_innings_careerList.get(t1Index)) + 1;
                                batsmen_innings_careerList.set(t1Index, "" + n);
                            }
                            if( siBwlr_id_arr.indexOf(pid) > -1 ){
                                int n = Integer.parseInt(bowler_innings_careerList.get(t1Index)) + 1;
                                bowler_innings_careerList.set(t1Index, "" + n);
                            }
                        }
                    }
                }//end of k loop

                for (int k = 0; k < si_squadArr.size(); k++) {

                    if( !si_squadArr.get(k).equals("") ) {

                        String pid = si_squadArr.get(k);

                        // Players also in the first-innings squad were already counted for this
                        // match, so only their innings counts are updated here.
                        if( fi_squadArr.indexOf(pid) == -1 ){
                            int t2Index = playerId_careerList.indexOf(pid);
                            if( t2Index>-1 ){
                                int m = Integer.parseInt(playerMatchCount_careerList.get(t2Index)) + 1;
                                playerMatchCount_careerList.set(t2Index, "" + m);
                            }
                        }

                        // Innings for the side batting second: batting from the second-innings
                        // batting list, bowling from the first-innings bowling list.
                        int t2Index = playerId_careerList.indexOf(pid);
                        if( t2Index>-1 ){
                            if( Batsmenid_arr2.indexOf(pid) > -1 ){
                                int n = Integer.parseInt(batsmen_innings_careerList.get(t2Index)) + 1;
                                batsmen_innings_careerList.set(t2Index, "" + n);
                            }
                            if( fibwlr_id_arr.indexOf(pid) > -1 ){
                                int n = Integer.parseInt(bowler_innings_careerList.get(t2Index)) + 1;
                                bowler_innings_careerList.set(t2Index, "" + n);
                            }
                        }
                    }
                }//end of k loop

                //Calculating Career Stats (Captain - MatchPlayed / TossWin)
                int t1CaptainIndex = playerId_careerList.indexOf(fi_Captain);
                // Each side's captain gains a captaincy appearance when the captain id is
                // registered; an id not found is skipped.
                if( t1CaptainIndex>-1 ){
                    int m = Integer.parseInt(asCaptainMatchCount_careerList.get(t1CaptainIndex)) + 1;
                    asCaptainMatchCount_careerList.set(t1CaptainIndex, "" + m);
                }

                int t2CaptainIndex = playerId_careerList.indexOf(SI_Captain);
                if( t2CaptainIndex>-1 ){
                    int m = Integer.parseInt(asCaptainMatchCount_careerList.get(t2CaptainIndex)) + 1;
                    asCaptainMatchCount_careerList.set(t2CaptainIndex, "" + m);
                }

                // Toss credit goes to the captain of whichever side's id equals TossWinId; if it
                // matches neither batting side, nobody is credited.
                if( TossWinId.equals(BatFirstId) ){

                    int tossIndex = playerId_careerList.indexOf(fi_Captain);
                    if( tossIndex>-1 ){
                        int m = Integer.parseInt(tossWinCount_careerList.get(tossIndex)) + 1;
                        tossWinCount_careerList.set(tossIndex, "" + m);
                    }

                } else if( TossWinId.equals(BatSecondId) ){

                    int tossIndex = playerId_careerList.indexOf(SI_Captain);
                    if( tossIndex>-1 ){
                        int m = Integer.parseInt(tossWinCount_careerList.get(tossIndex)) + 1;
                        tossWinCount_careerList.set(tossIndex, "" + m);
                    }
                }

                // Squad id lists for the result tallies; only one of won/lost or tie is filled per
                // match.
                ArrayList<String> wonTeam_idArr = new ArrayList<>();
                ArrayList<String> lostTeam_idArr = new ArrayList<>();
                ArrayList<String> tieTeam_idArr = new ArrayList<>();

                // Points and player ids are passed to NavigationActivity.arraySort_DescAsc; each
                // returned row is read as points in column 0 and player id in column 2, and row
                // order is taken as the ranking.
                String[][] playerMarkArr = NavigationActivity.arraySort_DescAsc(playerPoints_arr, playerPoints_arr, ptsPlayer_arr);

                // Top three players by points
                String pt1_player1="";
                String pt1_player2="";
                String pt1_player3="";

                // The first three rows fill ranks 1 to 3; with fewer rows the remaining ranks keep
                // 0 points and an empty id.
                int pt1=0,pt2=0,pt3=0;
                int rank=1;
                for (int k = 0; k < playerMarkArr.length; k++) {

                    String[] mArr = playerMarkArr[k];

                    if( rank==1 ){
                        pt1 = Integer.parseInt(mArr[0]);
                        pt1_player1 = mArr[2];
                    } else if( rank==2 ){
                        pt2 = Integer.parseInt(mArr[0]);
                        pt1_player2 = mArr[2];
                    } else if( rank==3 ){
                        pt3 = Integer.parseInt(mArr[0]);
                        pt1_player3 = mArr[2];
                        // Stops after the third row; lower ranks never affect the award.
                        break;
                    }
                    rank = rank+1;
                }//end of k loop

                // WinnerId "-" is handled as a tie: the top scorer gets Player of the Match, and
                // the second shares it when within 3 points. 41 and 39 points (gap 2) both get
                // one; 41 and 38 (gap 3) only the first.
                if( WinnerId.equals("-") ){
                    if( (pt1-pt2)<3 ){
                        int Idx1 = playerId_careerList.indexOf(pt1_player1);
                        int pom1 = Integer.parseInt(playerPOM_careerList.get(Idx1))+1;
                        playerPOM_careerList.set(Idx1, "" + pom1);

                        int Idx2 = playerId_careerList.indexOf(pt1_player2);
                        int pom2 = Integer.parseInt(playerPOM_careerList.get(Idx2))+1;
                        playerPOM_careerList.set(Idx2, "" + pom2);

                    } else {
                        int Idx1 = playerId_careerList.indexOf(pt1_player1);
                        int pom1 = Integer.parseInt(playerPOM_careerList.get(Idx1))+1;
                        playerPOM_careerList.set(Idx1, "" + pom1);
                    }
                    // In a tie both squads go to the tie list, so every squad member gains a tied
                    // match.
                    tieTeam_idArr.addAll(fi_squadArr);
                    tieTeam_idArr.addAll(si_squadArr);
                } else {
                    // A winner id matching neither batting side leaves both result lists empty, so
                    // no wins or losses are counted.
                    if( WinnerId.equals(BatFirstId) ) {
                        wonTeam_idArr.addAll(fi_squadArr);
                        lostTeam_idArr.addAll(si_squadArr);
                    } else if( WinnerId.equals(BatSecondId) ){
                        wonTeam_idArr.addAll(si_squadArr);
                        lostTeam_idArr.addAll(fi_squadArr);
                    }

                    // When the top two both belong to the winning side, the same 3-point sharing
                    // rule as in a tie applies.
                    if( wonTeam_idArr.indexOf(pt1_player1)>-1 && wonTeam_idArr.indexOf(pt1_player2)>-1 ){
                        // 1st Player and 2nd Player belong to Win Team
                        if( (pt1-pt2)<3 ){
                            int Idx1 = playerId_careerList.indexOf(pt1_player1);
                            int pom1 = Integer.parseInt(playerPOM_careerList.get(Idx1))+1;
                            playerPOM_careerList.set(Idx1, "" + pom1);

                            int Idx2 = playerId_careerList.indexOf(pt1_player2);
                            int pom2 = Integer.parseInt(playerPOM_careerList.get(Idx2))+1;
                            playerPOM_careerList.set(Idx2, "" + pom2);

                        } else {
                            int Idx1 = playerId_careerList.indexOf(pt1_player1);
                            int pom1 = Integer.parseInt(playerPOM_careerList.get(Idx1))+1;
                            playerPOM_careerList.set(Idx1, "" + pom1);
                        }

                    } else if( wonTeam_idArr.indexOf(pt1_player1)>-1 ){
                        // Top scorer on the winning side but second scorer not: only the top
                        // scorer gets the award.
                        int Idx1 = playerId_careerList.indexOf(pt1_player1);
                        int pom1 = Integer.parseInt(playerPOM_careerList.get(Idx1))+1;
                        playerPOM_careerList.set(Idx1, "" + pom1);

                    } else if( (pt1-pt2)<=20 ){ // 1st player from losing team is not far ahead
                        // Here the top scorer is not on the winning side. If the lead over second
                        // is 20 or less, the award passes to second, shared with third when second
                        // leads third by under 3; 50, 35, 33 gives it to second and third. A lead
                        // above 20, such as 60 against 35, keeps it with the top scorer.
                        if( (pt2-pt3)<3 ){
                            int Idx2 = playerId_careerList.indexOf(pt1_player2);
                            int pom2 = Integer.parseInt(playerPOM_careerList.get(Idx2))+1;
                            playerPOM_careerList.set(Idx2, "" + pom2);

                            int Idx3 = playerId_careerList.indexOf(pt1_player3);
                            int pom3 = Integer.parseInt(playerPOM_careerList.get(Idx3))+1;
                            playerPOM_careerList.set(Idx3, "" + pom3);
                        } else {
                            int Idx2 = playerId_careerList.indexOf(pt1_player2);
                            int pom2 = Integer.parseInt(playerPOM_careerList.get(Idx2))+1;
                            playerPOM_careerList.set(Idx2, "" + pom2);
                        }
                    } else {
                        int Idx1 = playerId_careerList.indexOf(pt1_player1);
                        int pom1 = Integer.parseInt(playerPOM_careerList.get(Idx1))+1;
                        playerPOM_careerList.set(Idx1, "" + pom1);
                    }
                }

                //Winning Team
                for (int k = 0; k < wonTeam_idArr.size(); k++) {
                    // Each registered squad id on the winning side gains a win; the check below
                    // then adds a captain win for the first-innings captain or, when set, the
                    // second-innings captain.
                    int l = playerId_careerList.indexOf(wonTeam_idArr.get(k));
                    if( l>-1 ){
                        int m = Integer.parseInt(winMatchCount_careerList.get(l)) + 1;
                        winMatchCount_careerList.set(l, "" + m);
                    }

                    // The captain check uses the index found above for the same id.
                    if( wonTeam_idArr.get(k).equals(fi_Captain) ){
                        int n = Integer.parseInt(winsAsCaptain_careerList.get(l)) + 1;
                        winsAsCaptain_careerList.set(l, "" + n);
                    }else if( !SI_Captain.equals("") && wonTeam_idArr.get(k).equals(SI_Captain) ){
                        int n = Integer.parseInt(winsAsCaptain_careerList.get(l)) + 1;
                        winsAsCaptain_careerList.set(l, "" + n);
                    }
                }//end of k loop

                //Losing Team
                for (int k = 0; k < lostTeam_idArr.size(); k++) {
                    // Same rules for the losing side: a loss for each registered squad id and a
                    // captain loss where the id matches a captain.
                    int l = playerId_careerList.indexOf(lostTeam_idArr.get(k));
                    if( l>-1 ){
                        int m = Integer.parseInt(lossMatchCount_careerList.get(l)) + 1;
                        lossMatchCount_careerList.set(l, "" + m);
                    }
                    if( lostTeam_idArr.get(k).equals(fi_Captain) ){
                        int n = Integer.parseInt(lossAsCaptain_careerList.get(l)) + 1;
                        lossAsCaptain_careerList.set(l, "" + n);
                    }else if( !SI_Captain.equals("") && lostTeam_idArr.get(k).equals(SI_Captain) ){
                        int n = Integer.parseInt(lossAsCaptain_careerList.get(l)) + 1;
                        lossAsCaptain_careerList.set(l, "" + n);
                    }
                }//end of k loop

                //Tie Team
                for (int k = 0; k < tieTeam_idArr.size(); k++) {
                    // Same rules for tied matches, counting a tie and, for captains, a tie as
                    // captain.
                    int l = playerId_careerList.indexOf(tieTeam_idArr.get(k));
                    if( l>-1 ){
                        int m = Integer.parseInt(tieMatchCount_careerList.get(l)) + 1;
                        tieMatchCount_careerList.set(l, "" + m);
                    }
                    if( tieTeam_idArr.get(k).equals(fi_Captain) ){
                        int n = Integer.parseInt(tieAsCaptain_careerList.get(l)) + 1;
                        tieAsCaptain_careerList.set(l, "" + n);
                    }else if( !SI_Captain.equals("") && tieTeam_idArr.get(k).equals(SI_Captain) ){
                        int n = Integer.parseInt(tieAsCaptain_careerList.get(l)) + 1;
                        tieAsCaptain_careerList.set(l, "" + n);
                    }
                }//end of k loop
                //endregion

            }//end of if_else for Selected season

        }//end of i

        //Live Matches
        for (int i = 0; i < TournamentActivity.live_arr_MatchId.size(); i++) {

            // Live matches use live_arr_* and live_* lists sharing index i. They add rows, players
            // and appearance and innings counts only; no points, Player of the Match, results,
            // captaincy or toss tallies are recorded for them.
            String l_BatFirstId = TournamentActivity.live_arr_BatFirstId.get(i);
            String l_BatSecondId = TournamentActivity.live_arr_BatSecondId.get(i);
            String l_MatchDate = TournamentActivity.live_arr_MatchStartDate.get(i);
            // Compared against "1st" and "2nd" below; only the matching innings adds an unbroken
            // partnership.
            String l_curInning = TournamentActivity.live_arr_curInning.get(i);
            String l_season = TournamentActivity.live_arr_season.get(i);
            String live_mId = TournamentActivity.live_arr_MatchId.get(i);

            // Same season filter as completed matches, counted into totalMatches when it passes.
            if( selected_season.equals("Overall") || selected_season.equals(l_season) ) {
                totalMatches++;

                ArrayList<String> fi_squadArr = new ArrayList<>();
                // Live squads come from TournamentActivity.getTeamPlaying11 with the team id and
                // season, split on backticks like completed squads.
                Collections.addAll(fi_squadArr, TournamentActivity.getTeamPlaying11(l_BatFirstId, l_season).split("`"));

                String l_fiBattingArr_str = TournamentActivity.live_FI_battingArr_data.get(i);
                String l_fiBowlingArr_str = TournamentActivity.live_FI_bowlingArr_data.get(i);

                ArrayList<String> l_Batsmenid_arr = new ArrayList<>();
                ArrayList<String> l_BatsmenRuns_arr = new ArrayList<>();
                ArrayList<String> l_BatsmenBalls_arr = new ArrayList<>();
                ArrayList<String> l_BatsmenSR_arr = new ArrayList<>();
                ArrayList<String> l_Batsmen4s_arr = new ArrayList<>();
                ArrayList<String> l_Batsmen6s_arr = new ArrayList<>();
                ArrayList<String> l_OutHow_arr = new ArrayList<>();
                ArrayList<String> l_byFielder1_arr = new ArrayList<>();
                ArrayList<String> l_byFielder2_arr = new ArrayList<>();
                ArrayList<String> l_byBowler_arr = new ArrayList<>();

                ArrayList<String> l_PshipPartners1_arr = new ArrayList<>();
                ArrayList<String> l_PshipPartners2_arr = new ArrayList<>();
                ArrayList<String> l_PshipRuns_arr = new ArrayList<>();
                ArrayList<String> l_PshipBalls_arr = new ArrayList<>();
                ArrayList<String> l_PshipOutDetails_arr = new ArrayList<>();
                ArrayList<String> l_PshipP1_runs_arr = new ArrayList<>();
                ArrayList<String> l_PshipP2_runs_arr = new ArrayList<>();
                ArrayList<String> l_PshipP1_balls_arr = new ArrayList<>();
                ArrayList<String> l_PshipP2_balls_arr = new ArrayList<>();
                ArrayList<String> l_curPshipRuns_arr = new ArrayList<>();
                ArrayList<String> l_curPshipBalls_arr = new ArrayList<>();

                // Live innings strings are checked for empty text before splitting, which skips an
                // innings with no batting data.
                if( !l_fiBattingArr_str.equals("") ){

                    String[] fiBattingArr_element = l_fiBattingArr_str.split("`");

                    if( fiBattingArr_element.length>0 ){
                        Collections.addAll(l_Batsmenid_arr, fiBattingArr_element[0].split(","));
                        Collections.addAll(l_BatsmenRuns_arr, fiBattingArr_element[1].split(","));
                        Collections.addAll(l_BatsmenBalls_arr, fiBattingArr_element[2].split(","));
                        Collections.addAll(l_BatsmenSR_arr, fiBattingArr_element[3].split(","));
                        Collections.addAll(l_Batsmen4s_arr, fiBattingArr_element[4].split(","));
                        Collections.addAll(l_Batsmen6s_arr, fiBattingArr_element[5].split(","));
                        Collections.addAll(l_OutHow_arr, fiBattingArr_element[6].split(","));
                        Collections.addAll(l_byFielder1_arr, fiBattingArr_element[7].split(","));
                        Collections.addAll(l_byFielder2_arr, fiBattingArr_element[8].split(","));
                        Collections.addAll(l_byBowler_arr, fiBattingArr_element[9].split(","));

                        // Same first ten sections and the same row rule as completed innings;
                        // batting ids continue the shared counter.
                        for (int k = 0; k < l_Batsmenid_arr.size(); k++) {    //Add Batting details to the innings lists

                            if( !l_Batsmenid_arr.get(k).equals("") ) {
                                BattingMatchId_arrList.add(live_mId);
                                BattingInng_arrList.add("1st");
                                BattingSeason_arrList.add(l_season);
                                BattingUniqueID_arrList.add("" + bUniqueID);
                                BattingPID_arrList.add(l_Batsmenid_arr.get(k));

                                BatsmenRuns_arrList.add(l_BatsmenRuns_arr.get(k));
                                BatsmenBallsF_arrList.add(l_BatsmenBalls_arr.get(k));
                                BatsmenSR_arrList.add(l_BatsmenSR_arr.get(k));
                                Batsmen4s_arrList.add(l_Batsmen4s_arr.get(k));
                                Batsmen6s_arrList.add(l_Batsmen6s_arr.get(k));

                                BatsmenOutDetails_arrList.add(l_OutHow_arr.get(k));
                                BatsmenOut_byFielder_arrList.add(l_byFielder1_arr.get(k));
                                BatsmenOut_byFielder2_arrList.add(l_byFielder2_arr.get(k));
                                BatsmenOut_byBowler_arrList.add(l_byBowler_arr.get(k));

                                bUniqueID = bUniqueID + 1;
                            }
                        }//end of k loop

                        // In the live batting string, partnership sections start at 16: partners,
                        // runs, balls, how ended and partner runs and balls at 16 to 24, then
                        // per-batsman runs and balls for the current partnership at 25 and 26,
                        // read by each batsman's position in section 0.
                        Collections.addAll(l_PshipPartners1_arr, fiBattingArr_element[16].split(","));
                        Collections.addAll(l_PshipPartners2_arr, fiBattingArr_element[17].split(","));
                        Collections.addAll(l_PshipRuns_arr, fiBattingArr_element[18].split(","));
                        Collections.addAll(l_PshipBalls_arr, fiBattingArr_element[19].split(","));
                        Collections.addAll(l_PshipOutDetails_arr, fiBattingArr_element[20].split(","));
                        Collections.addAll(l_PshipP1_runs_arr, fiBattingArr_element[21].split(","));
                        Collections.addAll(l_PshipP2_runs_arr, fiBattingArr_element[22].split(","));
                        Collections.addAll(l_PshipP1_balls_arr, fiBattingArr_element[23].split(","));
                        Collections.addAll(l_PshipP2_balls_arr, fiBattingArr_element[24].split(","));
                        Collections.addAll(l_curPshipRuns_arr, fiBattingArr_element[25].split(","));
                        Collections.addAll(l_curPshipBalls_arr, fiBattingArr_element[26].split(","));

                        // After the loop pshipWkt holds the next wicket number, which the unbroken
                        // partnership below uses as its label.
                        int pshipWkt = 1;

                        for (int k = 0; k < l_PshipPartners1_arr.size(); k++) {    //Add Partnership details to the innings lists

                            if( !l_PshipPartners1_arr.get(k).equals("") ) {
                                PshipMatchId_arrList.add(live_mId);
                                PshipInng_arrList.add("1st");
                                PshipSeason_arrList.add(l_season);
                                PshipUniqueID_arrList.add("" + ptshipUniqueID);

                                if (pshipWkt == 1) {
                                    PshipForWkt_arrList.add("1st");
                                } else if (pshipWkt == 2) {
                                    PshipForWkt_arrList.add("2nd");
                                } else if (pshipWkt == 3) {
                                    PshipForWkt_arrList.add("3rd");
                                } else {
                                    PshipForWkt_arrList.add(pshipWkt + "th");
                                }

                                PshipPartners1_arrList.add(l_PshipPartners1_arr.get(k));
                                PshipPartners2_arrList.add(l_PshipPartners2_arr.get(k));

                                PartnershipRuns_arrList.add(l_PshipRuns_arr.get(k));
                                PartnershipBalls_arrList.add(l_PshipBalls_arr.get(k));
                                PartnershipOutDetails_arrList.add(l_PshipOutDetails_arr.get(k));

                                PshipPartners1_runs_arrList.add(l_PshipP1_runs_arr.get(k));
                                PshipPartners2_runs_arrList.add(l_PshipP2_runs_arr.get(k));
                                PshipPartners1_balls_arrList.add(l_PshipP1_balls_arr.get(k));
                                PshipPartners2_balls_arrList.add(l_PshipP2_balls_arr.get(k));

                                ptshipUniqueID = ptshipUniqueID + 1;
                                pshipWkt = pshipWkt + 1;
                            }
                        }//end of k loop

                        // Current (unbroken) partnership of the innings in progress
                        if( l_curInning.equals("1st") ){

                            // Two comma-separated strings for the live first innings; the first
                            // supplies inningStatus and the two current batsman ids, the second
                            // the runs and balls stored for the current partnership.
                            String smallscore_fi = TournamentActivity.live_FI_stringArr_data.get(i);
                            String largeScore_fi = TournamentActivity.live_FI_intArr_data.get(i);

                            String[] arr = smallscore_fi.split(",");

                            String inningStatus = arr[8];
                            String batsmen1 = arr[13];
                            String batsmen2 = arr[14];

                            String[] parsed_arr = largeScore_fi.split(",");
                            // These totals are stored as the unbroken partnership's runs and
                            // balls.
                            int totalRuns = Integer.parseInt( parsed_arr[5] );
                            int totalBalls = Integer.parseInt( parsed_arr[6] );

                            // An unbroken partnership is added only while the status is not
                            // "completed", both batsman slots hold an id other than "-", and both
                            // ids appear in this innings' batting list, which gives their
                            // positions in the current-partnership sections.
                            if( !inningStatus.equals("completed") ){
                                if( !batsmen1.equals("-") && !batsmen2.equals("-") ){

                                    int batsmen1_index = l_Batsmenid_arr.indexOf(batsmen1);
                                    int batsmen2_index = l_Batsmenid_arr.indexOf(batsmen2);

                                    if( batsmen1_index>-1 && batsmen2_index>-1 ){
                                        PshipMatchId_arrList.add(live_mId);
                                        PshipInng_arrList.add(l_curInning);
                                        PshipSeason_arrList.add(l_season);
                                        PshipUniqueID_arrList.add("" + ptshipUniqueID);

                                        // Its label follows the finished partnerships; after three
                                        // stored ones it is "4th".
                                        if (pshipWkt == 1) {
                                            PshipForWkt_arrList.add("1st");
                                        } else if (pshipWkt == 2) {
                                            PshipForWkt_arrList.add("2nd");
                                        } else if (pshipWkt == 3) {
                                            PshipForWkt_arrList.add("3rd");
                                        } else {
                                            PshipForWkt_arrList.add(pshipWkt+"th");
                                        }

                                        PshipPartners1_arrList.add(batsmen1);
                                        PshipPartners2_arrList.add(batsmen2);

                                        PartnershipRuns_arrList.add("" + totalRuns);
                                        PartnershipBalls_arrList.add("" + totalBalls);
                                        // "not out" marks the partnership as unbroken in
                                        // PartnershipOutDetails_arrList.
                                        PartnershipOutDetails_arrList.add("not out");

                                        PshipPartners1_runs_arrList.add(l_curPshipRuns_arr.get(batsmen1_index));
                                        PshipPartners2_runs_arrList.add(l_curPshipRuns_arr.get(batsmen2_index));
                                        PshipPartners1_balls_arrList.add(l_curPshipBalls_arr.get(batsmen1_index));
                                        PshipPartners2_balls_arrList.add(l_curPshipBalls_arr.get(batsmen2_index));

                                        ptshipUniqueID = ptshipUniqueID +1;
                                    }//end fo (batsmen_index)

                                }//end of !"-"
                            }//end of !"complete"
                        }//end of "1st"
                    }
                }//end of is_empty

                ArrayList<String> BowlerIdArr = new ArrayList<>();
                ArrayList<String> BowlerOversArr = new ArrayList<>();
                ArrayList<String> BowlerMaidenArr = new ArrayList<>();
                ArrayList<String> BowlerRunsArr = new ArrayList<>();
                ArrayList<String> BowlerWicketsArr = new ArrayList<>();
                ArrayList<String> BowlerEconArr = new ArrayList<>();
                ArrayList<String> BowlerDotArr = new ArrayList<>();
                ArrayList<String> Bowler4sArr = new ArrayList<>();
                ArrayList<String> Bowler6sArr = new ArrayList<>();
                ArrayList<String> BowlerWideArr = new ArrayList<>();
                ArrayList<String> BowlerNoBallsArr = new ArrayList<>();

                // Live bowling is read only when the string is non-empty, with the same skip for
                // empty bowler ids.
                if( !l_fiBowlingArr_str.equals("") ){

                    String[] fiBowlingArr_element = l_fiBowlingArr_str.split("`");

                    if( fiBowlingArr_element.length>0 ){
                        Collections.addAll(BowlerIdArr, fiBowlingArr_element[0].split(","));
                        Collections.addAll(BowlerOversArr, fiBowlingArr_element[1].split(","));
                        Collections.addAll(BowlerMaidenArr, fiBowlingArr_element[2].split(","));
                        Collections.addAll(BowlerRunsArr, fiBowlingArr_element[3].split(","));
                        Collections.addAll(BowlerWicketsArr, fiBowlingArr_element[4].split(","));
                        Collections.addAll(BowlerEconArr, fiBowlingArr_element[5].split(","));
                        Collections.addAll(BowlerDotArr, fiBowlingArr_element[6].split(","));
                        Collections.addAll(Bowler4sArr, fiBowlingArr_element[7].split(","));
                        Collections.addAll(Bowler6sArr, fiBowlingArr_element[8].split(","));
                        // Live bowling strings keep wides and no balls at sections 16 and 17
                        // rather than 9 and 10; only sections 0 to 8 share the completed layout.
                        Collections.addAll(BowlerWideArr, fiBowlingArr_element[16].split(","));
                        Collections.addAll(BowlerNoBallsArr, fiBowlingArr_element[17].split(","));

                        for (int k = 0; k < BowlerIdArr.size(); k++) {    //Add Bowling details to the innings lists

                            if( !BowlerIdArr.get(k).equals("") ) {

                                BowlingMatchId_arrList.add(live_mId);
                                BowlingInng_arrList.add("1st");
                                BowlingSeason_arrList.add(l_season);
                                BowlingUniqueID_arrList.add("" + bwlUniqueID);
                                BowlingPID_arrList.add(BowlerIdArr.get(k));

                                BowlerOvers_arrList.add(BowlerOversArr.get(k));
                                BowlerMaiden_arrList.add(BowlerMaidenArr.get(k));
                                BowlerRuns_arrList.add(BowlerRunsArr.get(k));
                                BowlerWickets_arrList.add(BowlerWicketsArr.get(k));

                                BowlerDot_arrList.add(BowlerDotArr.get(k));
                                Bowler4s_arrList.add(Bowler4sArr.get(k));
                                Bowler6s_arrList.add(Bowler6sArr.get(k));
                                BowlerEconomy_arrList.add(BowlerEconArr.get(k));

                                BowlerExtrasWide_arrList.add(BowlerWideArr.get(k));
                                BowlerExtrasNoBall_arrList.add(BowlerNoBallsArr.get(k));

                                bwlUniqueID=bwlUniqueID +1;
                            }
                        }//end of k loop

                        // FI Fastest 30 50 100
                        String[] fastestMileStoneArr = fiBowlingArr_element[14].split(",");
                        // The live fastest id continues from fastestUniqueID. First-innings
                        // milestones are read from the first-innings bowling string.
                        int liveFastestId = fastestUniqueID;

                        // No empty-string check guards this split; an empty section gives one
                        // empty entry, which the inner check skips.
                        for (int k = 0; k < fastestMileStoneArr.length; k++) {

                            if( !fastestMileStoneArr[k].equals("") ) {
                                String[] milestoneArr = fastestMileStoneArr[k].split(":");

                                fastestUniqueID_arrList.add("" + liveFastestId);
                                fastest30s50s100s_matchId_arrList.add(live_mId);
                                fastest30s50s100s_inng_arrList.add("1st");
                                fastestSeason_arrList.add(l_season);

                                fastest30s50s100s_pid_arrList.add(milestoneArr[0]);
                                fastest30s50s100s_runs_arrList.add(milestoneArr[1]);
                                fastest30s50s100s_balls_arrList.add(milestoneArr[2]);
                                fastest30s50s100s_fours_arrList.add(milestoneArr[3]);
                                fastest30s50s100s_sixes_arrList.add(milestoneArr[4]);

                                liveFastestId = liveFastestId + 1;
                                // fastestUniqueID is written back after each stored entry, so the
                                // next innings and match continue the sequence.
                                fastestUniqueID = liveFastestId;
                            }
                        }//end of k loop
                    }
                }//end of if

                ArrayList<String> si_squadArr = new ArrayList<>();
                // The side batting second, read the same way as the first side's playing list.
                Collections.addAll(si_squadArr, TournamentActivity.getTeamPlaying11(l_BatSecondId, l_season).split("`"));

                String l_siBattingArr_str = TournamentActivity.live_SI_battingArr_data.get(i);
                String l_siBowlingArr_str = TournamentActivity.live_SI_bowlingArr_data.get(i);

                ArrayList<String> l_Batsmenid_arr2 = new ArrayList<>();
                ArrayList<String> l_BatsmenRuns_arr2 = new ArrayList<>();
                ArrayList<String> l_BatsmenBalls_arr2 = new ArrayList<>();
                ArrayList<String> l_BatsmenSR_arr2 = new ArrayList<>();
                ArrayList<String> l_Batsmen4s_arr2 = new ArrayList<>();
                ArrayList<String> l_Batsmen6s_arr2 = new ArrayList<>();
                ArrayList<String> l_OutHow_arr2 = new ArrayList<>();
                ArrayList<String> l_byFielder1_arr2 = new ArrayList<>();
                ArrayList<String> l_byFielder2_arr2 = new ArrayList<>();
                ArrayList<String> l_byBowler_arr2 = new ArrayList<>();

                ArrayList<String> l_PshipPartners1_arr2 = new ArrayList<>();
                ArrayList<String> l_PshipPartners2_arr2 = new ArrayList<>();
                ArrayList<String> l_PshipRuns_arr2 = new ArrayList<>();
                ArrayList<String> l_PshipBalls_arr2 = new ArrayList<>();
                ArrayList<String> l_PshipOutDetails_arr2 = new ArrayList<>();
                ArrayList<String> l_PshipP1_runs_arr2 = new ArrayList<>();
                ArrayList<String> l_PshipP2_runs_arr2 = new ArrayList<>();
                ArrayList<String> l_PshipP1_balls_arr2 = new ArrayList<>();
                ArrayList<String> l_PshipP2_balls_arr2 = new ArrayList<>();
                ArrayList<String> l_curPshipRuns_arr2 = new ArrayList<>();
                ArrayList<String> l_curPshipBalls_arr2 = new ArrayList<>();

                // Same layout as the live first-innings batting string, labelled "2nd" on stored
                // rows.
                if( !l_siBattingArr_str.equals("") ){

                    String[] siBattingArr_element = l_siBattingArr_str.split("`");

                    if( siBattingArr_element.length>0 ){
                        Collections.addAll(l_Batsmenid_arr2, siBattingArr_element[0].split(","));
                        Collections.addAll(l_BatsmenRuns_arr2, siBattingArr_element[1].split(","));
                        Collections.addAll(l_BatsmenBalls_arr2, siBattingArr_element[2].split(","));
                        Collections.addAll(l_BatsmenSR_arr2, siBattingArr_element[3].split(","));
                        Collections.addAll(l_Batsmen4s_arr2, siBattingArr_element[4].split(","));
                        Collections.addAll(l_Batsmen6s_arr2, siBattingArr_element[5].split(","));
                        Collections.addAll(l_OutHow_arr2, siBattingArr_element[6].split(","));
                        Collections.addAll(l_byFielder1_arr2, siBattingArr_element[7].split(","));
                        Collections.addAll(l_byFielder2_arr2, siBattingArr_element[8].split(","));
                        Collections.addAll(l_byBowler_arr2, siBattingArr_element[9].split(","));

                        for (int k = 0; k < l_Batsmenid_arr2.size(); k++) {    //Add Batting details to the innings lists

                            if( !l_Batsmenid_arr2.get(k).equals("") ) {
                                BattingMatchId_arrList.add(live_mId);
                                BattingInng_arrList.add("2nd");
                                BattingSeason_arrList.add(l_season);
                                BattingUniqueID_arrList.add("" + bUniqueID);
                                BattingPID_arrList.add(l_Batsmenid_arr2.get(k));

                                BatsmenRuns_arrList.add(l_BatsmenRuns_arr2.get(k));
                                BatsmenBallsF_arrList.add(l_BatsmenBalls_arr2.get(k));
                                BatsmenSR_arrList.add(l_BatsmenSR_arr2.get(k));
                                Batsmen4s_arrList.add(l_Batsmen4s_arr2.get(k));
                                Batsmen6s_arrList.add(l_Batsmen6s_arr2.get(k));

                                BatsmenOutDetails_arrList.add(l_OutHow_arr2.get(k));
                                BatsmenOut_byFielder_arrList.add(l_byFielder1_arr2.get(k));
                                BatsmenOut_byFielder2_arrList.add(l_byFielder2_arr2.get(k));
                                BatsmenOut_byBowler_arrList.add(l_byBowler_arr2.get(k));

                                bUniqueID = bUniqueID + 1;
                            }
                        }//end of k loop

                        // Partnership sections at 16 to 26, as in the live first innings.
                        Collections.addAll(l_PshipPartners1_arr2, siBattingArr_element[16].split(","));
                        Collections.addAll(l_PshipPartners2_arr2, siBattingArr_element[17].split(","));
                        Collections.addAll(l_PshipRuns_arr2, siBattingArr_element[18].split(","));
                        Collections.addAll(l_PshipBalls_arr2, siBattingArr_element[19].split(","));
                        Collections.addAll(l_PshipOutDetails_arr2, siBattingArr_element[20].split(","));
                        Collections.addAll(l_PshipP1_runs_arr2, siBattingArr_element[21].split(","));
                        Collections.addAll(l_PshipP2_runs_arr2, siBattingArr_element[22].split(","));
                        Collections.addAll(l_PshipP1_balls_arr2, siBattingArr_element[23].split(","));
                        Collections.addAll(l_PshipP2_balls_arr2, siBattingArr_element[24].split(","));
                        Collections.addAll(l_curPshipRuns_arr2, siBattingArr_element[25].split(","));
                        Collections.addAll(l_curPshipBalls_arr2, siBattingArr_element[26].split(","));

                        int pshipWkt = 1;

                        for (int k = 0; k < l_PshipPartners1_arr2.size(); k++) {    //Add Partnership details to the innings lists

                            if( !l_PshipPartners1_arr2.get(k).equals("") ) {
                                PshipMatchId_arrList.add(live_mId);
                                PshipInng_arrList.add("2nd");
                                PshipSeason_arrList.add(l_season);
                                PshipUniqueID_arrList.add("" + ptshipUniqueID);

                                if (pshipWkt == 1) {
                                    PshipForWkt_arrList.add("1st");
                                } else if (pshipWkt == 2) {
                                    PshipForWkt_arrList.add("2nd");
                                } else if (pshipWkt == 3) {
                                    PshipForWkt_arrList.add("3rd");
                                } else {
                                    PshipForWkt_arrList.add(pshipWkt + "th");
                                }

                                PshipPartners1_arrList.add(l_PshipPartners1_arr2.get(k));
                                PshipPartners2_arrList.add(l_PshipPartners2_arr2.get(k));

                                PartnershipRuns_arrList.add(l_PshipRuns_arr2.get(k));
                                PartnershipBalls_arrList.add(l_PshipBalls_arr2.get(k));
                                PartnershipOutDetails_arrList.add(l_PshipOutDetails_arr2.get(k));

                                PshipPartners1_runs_arrList.add(l_PshipP1_runs_arr2.get(k));
                                PshipPartners2_runs_arrList.add(l_PshipP2_runs_arr2.get(k));
                                PshipPartners1_balls_arrList.add(l_PshipP1_balls_arr2.get(k));
                                PshipPartners2_balls_arrList.add(l_PshipP2_balls_arr2.get(k));

                                ptshipUniqueID = ptshipUniqueID + 1;
                                pshipWkt = pshipWkt + 1;
                            }

                        }//end of k loop

                        // Current (unbroken) partnership of the innings in progress
                        if( l_curInning.equals("2nd") ){

                            // Same unbroken-partnership rule for the live second innings, read
                            // from the second-innings scoreboard strings.
                            String smallscore_si = TournamentActivity.live_SI_stringArr_data.get(i);
                            String largeScore_si = TournamentActivity.live_SI_intArr_data.get(i);

                            String[] arr = smallscore_si.split(",");

                            String inningStatus_si = arr[8];
                            String batsmen1_si = arr[13];
                            String batsmen2_si = arr[14];

                            String[] parsed_arr = largeScore_si.split(",");
                            int totalRuns_si = Integer.parseInt( parsed_arr[5] );
                            int totalBalls_si = Integer.parseInt( parsed_arr[6] );

                            if( !inningStatus_si.equals("completed") ){
                                if( !batsmen1_si.equals("-") && !batsmen2_si.equals("-") ){

                                    int batsmen1_index_si = l_Batsmenid_arr2.indexOf(batsmen1_si);
                                    int batsmen2_index_si = l_Batsmenid_arr2.indexOf(batsmen2_si);

                                    if( batsmen1_index_si>-1 && batsmen2_index_si>-1 ){
                                        PshipMatchId_arrList.add(live_mId);
                                        PshipInng_arrList.add(l_curInning);
                                        PshipSeason_arrList.add(l_season);
                                        PshipUniqueID_arrList.add("" + ptshipUniqueID);

                                        // Labelled from pshipWkt of this innings' own loop, not
                                        // the first innings.
                                        if (pshipWkt == 1) {
                                            PshipForWkt_arrList.add("1st");
                                        } else if (pshipWkt == 2) {
                                            PshipForWkt_arrList.add("2nd");
                                        } else if (pshipWkt == 3) {
                                            PshipForWkt_arrList.add("3rd");
                                        } else {
                                            PshipForWkt_arrList.add(pshipWkt+"th");
                                        }

                                        PshipPartners1_arrList.add(batsmen1_si);
                                        PshipPartners2_arrList.add(batsmen2_si);

                                        PartnershipRuns_arrList.add("" + totalRuns_si);
                                        PartnershipBalls_arrList.add("" + totalBalls_si);
                                        PartnershipOutDetails_arrList.add("not out");

                                        PshipPartners1_runs_arrList.add(l_curPshipRuns_arr2.get(batsmen1_index_si));
                                        PshipPartners2_runs_arrList.add(l_curPshipRuns_arr2.get(batsmen2_index_si));
                                        PshipPartners1_balls_arrList.add(l_curPshipBalls_arr2.get(batsmen1_index_si));
                                        PshipPartners2_balls_arrList.add(l_curPshipBalls_arr2.get(batsmen2_index_si));

                                        ptshipUniqueID = ptshipUniqueID +1;
                                    }//end fo (batsmen_index)

                                }//end of !"-"
                            }//end of !"complete"
                        }//end of "2nd"
                    }
                }//end of if

                ArrayList<String> BowlerIdArr2 = new ArrayList<>();
                ArrayList<String> BowlerOversArr2 = new ArrayList<>();
                ArrayList<String> BowlerMaidenArr2 = new ArrayList<>();
                ArrayList<String> BowlerRunsArr2 = new ArrayList<>();
                ArrayList<String> BowlerWicketsArr2 = new ArrayList<>();
                ArrayList<String> BowlerEconArr2 = new ArrayList<>();
                ArrayList<String> BowlerDotArr2 = new ArrayList<>();
                ArrayList<String> Bowler4sArr2 = new ArrayList<>();
                ArrayList<String> Bowler6sArr2 = new ArrayList<>();
                ArrayList<String> BowlerWideArr2 = new ArrayList<>();
                ArrayList<String> BowlerNoBallsArr2 = new ArrayList<>();

                // Live second-innings bowling, read from the same section positions as the first
                // innings.
                if( !l_siBowlingArr_str.equals("") ){

                    String[] siBowlingArr_element = l_siBowlingArr_str.split("`");

                    if( siBowlingArr_element.length>0 ){
                        Collections.addAll(BowlerIdArr2, siBowlingArr_element[0].split(","));
                        Collections.addAll(BowlerOversArr2, siBowlingArr_element[1].split(","));
                        Collections.addAll(BowlerMaidenArr2, siBowlingArr_element[2].split(","));
                        Collections.addAll(BowlerRunsArr2, siBowlingArr_element[3].split(","));
                        Collections.addAll(BowlerWicketsArr2, siBowlingArr_element[4].split(","));
                        Collections.addAll(BowlerEconArr2, siBowlingArr_element[5].split(","));
                        Collections.addAll(BowlerDotArr2, siBowlingArr_element[6].split(","));
                        Collections.addAll(Bowler4sArr2, siBowlingArr_element[7].split(","));
                        Collections.addAll(Bowler6sArr2, siBowlingArr_element[8].split(","));
                        // Wides and no balls again come from sections 16 and 17.
                        Collections.addAll(BowlerWideArr2, siBowlingArr_element[16].split(","));
                        Collections.addAll(BowlerNoBallsArr2, siBowlingArr_element[17].split(","));

                        for (int k = 0; k < BowlerIdArr2.size(); k++) {    //Add Bowling details to the innings lists

                            if( !BowlerIdArr2.get(k).equals("") ) {

                                BowlingMatchId_arrList.add(live_mId);
                                BowlingInng_arrList.add("2nd");
                                BowlingSeason_arrList.add(l_season);
                                BowlingUniqueID_arrList.add("" + bwlUniqueID);
                                BowlingPID_arrList.add(BowlerIdArr2.get(k));

                                BowlerOvers_arrList.add(BowlerOversArr2.get(k));
                                BowlerMaiden_arrList.add(BowlerMaidenArr2.get(k));
                                BowlerRuns_arrList.add(BowlerRunsArr2.get(k));
                                BowlerWickets_arrList.add(BowlerWicketsArr2.get(k));

                                BowlerDot_arrList.add(BowlerDotArr2.get(k));
                                Bowler4s_arrList.add(Bowler4sArr2.get(k));
                                Bowler6s_arrList.add(Bowler6sArr2.get(k));
                                BowlerEconomy_arrList.add(BowlerEconArr2.get(k));

                                BowlerExtrasWide_arrList.add(BowlerWideArr2.get(k));
                                BowlerExtrasNoBall_arrList.add(BowlerNoBallsArr2.get(k));

                                bwlUniqueID=bwlUniqueID +1;
                            }
                        }//end of k loop

                        // SI Fastest 30 50 100
                        String[] fastestMileStoneArr2 = siBowlingArr_element[14].split(",");
                        // The milestone id continues from fastestUniqueID for this innings too.
                        int liveFastestId2 = fastestUniqueID;

                        // Second-innings live milestones continue the sequence from whatever the
                        // first innings left in fastestUniqueID.
                        for (int k = 0; k < fastestMileStoneArr2.length; k++) {

                            if( !fastestMileStoneArr2[k].equals("") ) {
                                String[] milestoneArr2 = fastestMileStoneArr2[k].split(":");

                                fastestUniqueID_arrList.add("" + liveFastestId2);
                                fastest30s50s100s_matchId_arrList.add(live_mId);
                                fastest30s50s100s_inng_arrList.add("2nd");
                                fastestSeason_arrList.add(l_season);

                                fastest30s50s100s_pid_arrList.add(milestoneArr2[0]);
                                fastest30s50s100s_runs_arrList.add(milestoneArr2[1]);
                                fastest30s50s100s_balls_arrList.add(milestoneArr2[2]);
                                fastest30s50s100s_fours_arrList.add(milestoneArr2[3]);
                                fastest30s50s100s_sixes_arrList.add(milestoneArr2[4]);

                                liveFastestId2 = liveFastestId2 + 1;
                                fastestUniqueID = liveFastestId2;
                            }
                        }//end of k loop
                    }
                }//end of if

                //Players of both teams
                ArrayList<String> matchPlayers = new ArrayList<>();

                // matchPlayers holds both squads without repeats, first side first; it only drives
                // registration, since live players get no point entries.
                for (int k = 0; k < fi_squadArr.size(); k++) {
                    if( !fi_squadArr.get(k).equals("") ){
                        matchPlayers.add(fi_squadArr.get(k));
                    }
                }
                for (int k = 0; k < si_squadArr.size(); k++) {
                    if( !si_squadArr.get(k).equals("") && fi_squadArr.indexOf(si_squadArr.get(k)) == -1 ){
                        matchPlayers.add(si_squadArr.get(k));
                    }
                }

                // Same defaults and order as the completed-match registration, so every career
                // list gains one entry per new id.
                for (int k = 0; k < matchPlayers.size(); k++) {
                    if( playerId_careerList.indexOf(matchPlayers.get(k)) == -1 ){
                        playerId_careerList.add(matchPlayers.get(k));
                        playerMatchCount_careerList.add("0");
                        playerPOM_careerList.add("0");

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

                        bowler_Wkts_careerList.add("0");
                        bowler_innings_careerList.add("0");
                        bowler_RunsGiven_careerList.add("0");
                        bowler_balls_careerList.add("0");
                        bowler_maiden_careerList.add("0");
                        // "0/0" again, for the same split on '/' in retrivePlayerCareerData.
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

                //Increase Match Count and Innings Count
                for (int k = 0; k < fi_squadArr.size(); k++) {

                    if( !fi_squadArr.get(k).equals("") ) {

                        String pid = fi_squadArr.get(k);

                        // Same appearance and innings rules as completed matches: batting from
                        // this side's batting list, bowling from the second-innings bowling list.
                        int t1Index = playerId_careerList.indexOf(pid);
                        if( t1Index>-1 ){
                            int m = Integer.parseInt(playerMatchCount_careerList.get(t1Index)) + 1;
                            playerMatchCount_careerList.set(t1Index, "" + m);

                            if( l_Batsmenid_arr.indexOf(pid) > -1 ){
                                int n = Integer.parseInt(batsmen_innings_careerList.get(t1Index)) + 1;
                                batsmen_innings_careerList.set(t1Index, "" + n);
                            }
                            if( BowlerIdArr2.indexOf(pid) > -1 ){
                                int n = Integer.parseInt(bowler_innings_careerList.get(t1Index)) + 1;
                                bowler_innings_careerList.set(t1Index, "" + n);
                            }
                        }
                    }
                }//end of k loop

                for (int k = 0; k < si_squadArr.size(); k++) {

                    if( !si_squadArr.get(k).equals("") ) {

                        String pid = si_squadArr.get(k);

                        // Players in both squads are counted once for the match; their second-side
                        // innings are still updated below.
                        if( fi_squadArr.indexOf(pid) == -1 ){
                            int t2Index = playerId_careerList.indexOf(pid);
                            if( t2Index>-1 ){
                                int m = Integer.parseInt(playerMatchCount_careerList.get(t2Index)) + 1;
                                playerMatchCount_careerList.set(t2Index, "" + m);
                            }
                        }

                        int t2Index = playerId_careerList.indexOf(pid);
                        if( t2Index>-1 ){
                            if( l_Batsmenid_arr2.indexOf(pid) > -1 ){
                                int n = Integer.parseInt(batsmen_innings_careerList.get(t2Index)) + 1;
                                batsmen_innings_careerList.set(t2Index, "" + n);
                            }
                            if( BowlerIdArr.indexOf(pid) > -1 ){
                                int n = Integer.parseInt(bowler_innings_careerList.get(t2Index)) + 1;
                                bowler_innings_careerList.set(t2Index, "" + n);
                            }
                        }
                    }
                }//end of k loop

            }//end of selected season if

        }//end of i

        // Career totals are built only after every row list is complete, because
        // retrivePlayerCareerData walks those lists and the registered players.
        retrivePlayerCareerData();

    }//end of method

    /**
     * Turns the row lists into career tallies for every registered player: batting sums, breakups,
     * highest score, average and strike rate; bowling sums, hauls, best figures, economy, average
     * and strike rate; then fielding credits. It adds to existing values, so it relies on the
     * defaults set at registration and runs once per rebuild.
     */
    public void retrivePlayerCareerData() {
        //batting
        for (int p_i = 0; p_i < BattingPID_arrList.size(); p_i++) {

            // Rows for an id not in playerId_careerList are skipped.
            int id = playerId_careerList.indexOf(BattingPID_arrList.get(p_i));
            if (id > -1) {
                String outDetail = BatsmenOutDetails_arrList.get(p_i);
                //outDetails
                if (outDetail.equals("not out")) {
                    // Not-outs reduce the dismissals used for the batting average below.
                    int temp = Integer.parseInt(batsmen_NOTOUT_careerList.get(id)) + 1;
                    batsmen_NOTOUT_careerList.set(id, "" + temp);
                }

                // Fours and sixes are added from each batting row to the player's running totals.
                int temp = (Integer.parseInt(batsmen_FOURS_careerList.get(id)) + Integer.parseInt(Batsmen4s_arrList.get(p_i)));
                batsmen_FOURS_careerList.set(id, "" + temp);
                //sixes
                temp = (Integer.parseInt(batsmen_SIX_careerList.get(id)) + Integer.parseInt(Batsmen6s_arrList.get(p_i)));
                batsmen_SIX_careerList.set(id, "" + temp);

                //innings built

                int runs = Integer.parseInt(BatsmenRuns_arrList.get(p_i));
                int balls = Integer.parseInt(BatsmenBallsF_arrList.get(p_i));

                // Runs and balls are summed across all rows; they feed average and strike rate
                // after the loop.
                temp = Integer.parseInt(batsmen_Runs_careerList.get(id)) + runs;
                batsmen_Runs_careerList.set(id, "" + temp);
                temp = Integer.parseInt(batsmen_BallsFaced_careerList.get(id)) + balls;
                batsmen_BallsFaced_careerList.set(id, "" + temp);

                //run breakups
                if (runs == 0) {
                    // A duck is 0 runs with any how-out text other than "not out"; 0 not out adds
                    // nothing.
                    if (!outDetail.equals("not out")) {
                        temp = Integer.parseInt(batsmen_Duck_careerList.get(id)) + 1;
                        batsmen_Duck_careerList.set(id, "" + temp);
                    }
                } else if (runs >= 15 && runs < 30) {
                    if (id <= batsmen_15s_careerList.size()) {
                        // Breakups are exclusive: 15-29 to 15s, 30-49 to 30s, 50-99 to 50s, 100 or
                        // more to 100s; 1 to 14 runs count in none. 49 adds a 30, while 50 adds a
                        // 50 and not a 30.
                        temp = Integer.parseInt(batsmen_15s_careerList.get(id)) + 1;
                        batsmen_15s_careerList.set(id, "" + temp);
                    }
                } else if (runs >= 30 && runs < 50) {
                    temp = Integer.parseInt(batsmen_30s_careerList.get(id)) + 1;
                    batsmen_30s_careerList.set(id, "" + temp);
                } else if (runs >= 50 && runs < 100) {
                    temp = Integer.parseInt(batsmen_50s_careerList.get(id)) + 1;
                    batsmen_50s_careerList.set(id, "" + temp);
                } else if (runs >= 100) {
                    temp = Integer.parseInt(batsmen_100s_careerList.get(id)) + 1;
                    batsmen_100s_careerList.set(id, "" + temp);
                }

                //highest check & update
                String[] highest = batsmen_Highest_careerList.get(id).split("\\ ");
                // Highest is stored as the run total with " *" added when not out, e.g. "45 *";
                // splitting on the space leaves the number first and a second piece only for
                // not-out scores.
                int tempHighI = Integer.parseInt(highest[0]);
                // A higher score always replaces it; an equal score replaces it only when the
                // stored one has no star and this innings is not out. 45 not out upgrades "45" to
                // "45 *", but 45 out never turns "45 *" back into "45".
                if (runs >= tempHighI) {
                    //check equality
                    if (runs == tempHighI) {
                        //check for a *
                        if (highest.length == 1) {
                            if (outDetail.equals("not out")) {
                                //replace
                                batsmen_Highest_careerList.set(id, runs + " *");
                            }
                        }
                    } else {
                        if (outDetail.equals("not out")) {
                            batsmen_Highest_careerList.set(id, runs + " *");
                        } else
                            batsmen_Highest_careerList.set(id, "" + runs);
                    }
                }
            }
        }

        //update avg and SR

        DecimalFormat df = new DecimalFormat("#.##");
        // Pattern "#.##" with minimum and maximum fraction digits of 2 prints exactly two
        // decimals: 31.25 as "31.25" and 7.5 as "7.50".
        df.setMaximumFractionDigits(2);
        // Set the minimum number of fraction digits
        df.setMinimumFractionDigits(2);
        float avg;
        for (int i = 0; i < playerId_careerList.size(); i++) {
            int innings = Integer.parseInt(batsmen_innings_careerList.get(i));
            int notOut = Integer.parseInt(batsmen_NOTOUT_careerList.get(i));
            int runs = Integer.parseInt(batsmen_Runs_careerList.get(i));
            int ballsFaced = Integer.parseInt(batsmen_BallsFaced_careerList.get(i));

            // Average is runs over dismissals, innings minus not-outs: 125 runs in 5 innings with
            // 1 not out gives 125 / 4 = "31.25". With no dismissals it is "0.00".
            int dis = innings - notOut;
            if (dis > 0) {
                avg = (float) runs / (dis);
                batsmen_AVG_careerList.set(i, "" + df.format(avg));
            } else {
                batsmen_AVG_careerList.set(i, "0.00");
            }
            //SR
            float sr = 0;
            // Strike rate is runs per 100 balls: 125 runs off 100 balls gives "125.00", and no
            // balls faced gives "0.00".
            if (ballsFaced > 0) {
                sr = (float) (runs * 100) / ballsFaced;
            }
            batsmen_StrikeRate_careerList.set(i, "" + df.format(sr));
        }


        //bowling

        for (int p_i = 0; p_i < BowlingPID_arrList.size(); p_i++) {

            // Bowling rows for ids not registered are skipped, as in the batting loop.
            int id = playerId_careerList.indexOf(BowlingPID_arrList.get(p_i));

            if (id > -1) {

                int temp;
                int o;

                //need to know balls per over
                int bpo = 6;
                //default
                int index = TournamentActivity.completed_arr_MatchId.indexOf(BowlingMatchId_arrList.get(p_i));
                // Balls per over come from the match's own setting, looked up among completed
                // matches first and then live ones; 6 is used when the match id is in neither.
                if (index > -1) {
                    bpo = Integer.parseInt(TournamentActivity.completed_arr_BallsPerOver.get(index));
                } else {
                    int ind = TournamentActivity.live_arr_MatchId.indexOf(BowlingMatchId_arrList.get(p_i));
                    if (ind > -1)
                        bpo = Integer.parseInt(TournamentActivity.live_arr_BallsPerOver.get(ind));
                }

                //overs built using BALLS
                String[] tempov = BowlerOvers_arrList.get(p_i).split("\\.");
                // Overs text "o.b" becomes o × bpo + b balls: with 6 balls per over "3.4" is 22
                // balls and "4" is 24.
                if (tempov.length == 1)
                    o = Integer.parseInt(tempov[0]) * bpo;
                else o = Integer.parseInt(tempov[0]) * bpo + Integer.parseInt(tempov[1]);

                temp = Integer.parseInt(bowler_balls_careerList.get(id)) + o;
                bowler_balls_careerList.set(id, "" + temp);

                //maiden built
                temp = Integer.parseInt(bowler_maiden_careerList.get(id)) + Integer.parseInt(BowlerMaiden_arrList.get(p_i));
                bowler_maiden_careerList.set(id, "" + temp);
                // Economy rates are summed per row here and divided by bowling innings later, so
                // the career figure is the mean of innings economies: 6.0 and 8.0 across two
                // innings give "7.00".
                float f = Float.parseFloat(bowler_Econ_careerList.get(id)) + Float.parseFloat(BowlerEconomy_arrList.get(p_i));
                bowler_Econ_careerList.set(id, "" + f);
                int wickets = Integer.parseInt(BowlerWickets_arrList.get(p_i));
                temp = Integer.parseInt(bowler_Wkts_careerList.get(id)) + wickets;
                bowler_Wkts_careerList.set(id, "" + temp);
                int runs2 = Integer.parseInt(BowlerRuns_arrList.get(p_i));
                temp = Integer.parseInt(bowler_RunsGiven_careerList.get(id)) + runs2;
                bowler_RunsGiven_careerList.set(id, "" + temp);

                //extras built
                temp = Integer.parseInt(bowler_wides_careerList.get(id)) + Integer.parseInt(BowlerExtrasWide_arrList.get(p_i));
                bowler_wides_careerList.set(id, "" + temp);
                temp = Integer.parseInt(bowler_noballs_careerList.get(id)) + Integer.parseInt(BowlerExtrasNoBall_arrList.get(p_i));
                bowler_noballs_careerList.set(id, "" + temp);
                //dot built
                temp = Integer.parseInt(bowler_dots_careerList.get(id)) + Integer.parseInt(BowlerDot_arrList.get(p_i));
                bowler_dots_careerList.set(id, "" + temp);
                //fours built
                temp = Integer.parseInt(bowler_fours_careerList.get(id)) + Integer.parseInt(Bowler4s_arrList.get(p_i));
                bowler_fours_careerList.set(id, "" + temp);
                //six built
                temp = Integer.parseInt(bowler_sixes_careerList.get(id)) + Integer.parseInt(Bowler6s_arrList.get(p_i));
                bowler_sixes_careerList.set(id, "" + temp);

                //wickets breakups
                if (wickets == 2) {
                    // Hauls are exclusive: exactly 2, 3 or 4 wickets each have a tally, and 5 or
                    // more share the 5W tally; 0 or 1 wickets count in none.
                    temp = Integer.parseInt(bowler_2W_careerList.get(id)) + 1;
                    bowler_2W_careerList.set(id, "" + temp);
                } else if (wickets == 3) {
                    temp = Integer.parseInt(bowler_3W_careerList.get(id)) + 1;
                    bowler_3W_careerList.set(id, "" + temp);
                } else if (wickets == 4) {
                    temp = Integer.parseInt(bowler_4W_careerList.get(id)) + 1;
                    bowler_4W_careerList.set(id, "" + temp);
                } else if (wickets >= 5) {
                    temp = Integer.parseInt(bowler_5W_careerList.get(id)) + 1;
                    bowler_5W_careerList.set(id, "" + temp);
                }

                //bbi check & update

                String[] bbi = bowler_BBI_careerList.get(id).split("\\/");
                // Best bowling is "wickets/runs": more wickets always replace it, equal wickets
                // only with fewer runs. From "0/0", 2 for 15 gives "2/15" and then 2 for 12 gives
                // "2/12"; a wicketless innings never replaces "0/0".
                int tempbbi_wkts = Integer.parseInt(bbi[0]);
                int tempbbi_runs = Integer.parseInt(bbi[1]);
                if (wickets == tempbbi_wkts) {
                    if (runs2 < tempbbi_runs) {
                        //better bowling
                        bowler_BBI_careerList.set(id, wickets + "/" + runs2);
                    }
                } else if (wickets > tempbbi_wkts) {
                    bowler_BBI_careerList.set(id, wickets + "/" + runs2);
                }
            }
        }

        //update avg and SR
        for (int i = 0; i < playerId_careerList.size(); i++) {
            // Second pass over every registered player, replacing the summed economy and writing
            // average and strike rate.
            int balls = Integer.parseInt(bowler_balls_careerList.get(i));
            int rungiven = Integer.parseInt(bowler_RunsGiven_careerList.get(i));
            int innings = Integer.parseInt(bowler_innings_careerList.get(i));
            avg = 0.00F;
            // The economy sum is divided by bowling innings counted in retriveAll_InningsData;
            // with zero counted innings the stored value becomes "0.00".
            if (innings > 0) {
                avg = Float.parseFloat(bowler_Econ_careerList.get(i)) / Float.parseFloat(bowler_innings_careerList.get(i));
                bowler_Econ_careerList.set(i, "" + df.format(avg));
            } else
                bowler_Econ_careerList.set(i, "0.00");

            int wkts = Integer.parseInt(bowler_Wkts_careerList.get(i));
            // Average is runs conceded per wicket and strike rate balls per wicket: 120 runs and
            // 96 balls for 8 wickets give "15.00" and "12.00". Wicketless players get "0.00" for
            // both.
            if (wkts > 0) {
                avg = (float) rungiven / wkts;
                bowler_AVG_careerList.set(i, "" + df.format(avg));
                avg = (float) balls / wkts;
                bowler_SR_careerList.set(i, "" + df.format(avg));
            } else {
                bowler_AVG_careerList.set(i, "0.00");
                bowler_SR_careerList.set(i, "0.00");
            }
        }

        //fielding & keeping careerList
        for (int i = 0; i < BatsmenOutDetails_arrList.size(); i++) {
            // Career fielding is recounted from every batting row with the same rules as the
            // per-match pass, and ids not found in playerId_careerList are ignored by the index
            // checks.
            int temp = 0;
            String bout = BatsmenOutDetails_arrList.get(i);

            String f = BatsmenOut_byFielder_arrList.get(i);
            String f2 = BatsmenOut_byFielder2_arrList.get(i);
            String b = BatsmenOut_byBowler_arrList.get(i);

            //check for catch / cnb/ stump & runout
            if (bout.equals("c")) {
                // A plain catch goes to the fielder column.
                int id = playerId_careerList.indexOf(f);
                if (id > -1) {
                    temp = Integer.parseInt(fielder_Catch_careerList.get(id)) + 1;
                    fielder_Catch_careerList.set(id, "" + temp);
                }
            } else if (bout.equals("c & b")) {
                // Caught-and-bowled counts as a catch for the bowler column.
                int id = playerId_careerList.indexOf(b);
                if (id > -1) {
                    temp = Integer.parseInt(fielder_Catch_careerList.get(id)) + 1;
                    fielder_Catch_careerList.set(id, "" + temp);
                }
            } else if (bout.equals("st")) {
                int id = playerId_careerList.indexOf(f);
                if (id > -1) {
                    temp = Integer.parseInt(fielder_Stump_careerList.get(id)) + 1;
                    fielder_Stump_careerList.set(id, "" + temp);
                }
            } else if (bout.equals("run out")) {
                //check for assist and run out fielder
                //add one to each of f and f2
                int id = playerId_careerList.indexOf(f);
                // Run out to the first fielder.
                if (id > -1) {
                    temp = Integer.parseInt(fielder_RunOuts_careerList.get(id)) + 1;
                    fielder_RunOuts_careerList.set(id, "" + temp);
                }
                //now f2
                id = playerId_careerList.indexOf(f2);
                // Assist to the second fielder when that id is registered.
                if (id > -1) {
                    temp = Integer.parseInt(fielder_AssistRunOuts_careerList.get(id)) + 1;
                    fielder_AssistRunOuts_careerList.set(id, "" + temp);
                }
            }
        }
    }

      /*
        currentViewPagerIndex
        0 - batting
        1 - bowling
        2 - fielding & keeping
        3 - partnership
        4 - teams
       */

    private void setupViewPager() {
        // setupViewPager runs from onPostExecute, which can arrive after the fragment has left its
        // activity; these checks skip the rebuild then, since getChildFragmentManager needs an
        // attached fragment.
        if (getActivity() != null) {
            if (isAdded()) {
                // A new adapter with new fragment instances on every run, so each tab starts from
                // the lists just filled. Tab order is batting, bowling, fielding and keeping,
                // partnerships and teams, matching the index list above.
                Adapter adapter = new Adapter(getChildFragmentManager());
                adapter.addFragment(new TourRecordsBattingFragment(), "Batting\nRecords");
                adapter.addFragment(new TourRecordsBowlingFragment(), "Bowling\nRecords");
                adapter.addFragment(new TourRecordsFieldingKeepingFragment(), "Keeping &\nFielding Records");
                adapter.addFragment(new TourRecordsPartnershipsFragment(), "Partnership\nRecords");
                adapter.addFragment(new TourRecordsTeamsFragment(), "Teams\nRecords");
                viewPager.setAdapter(adapter);
                // Returns to the tab last recorded by the page listeners, so a season change keeps
                // the user on the same tab.
                viewPager.setCurrentItem(tabIndex);
            }
        }
    }

    /**
     * Keeps pages and titles in two parallel lists; addFragment appends to both so position p
     * gives the fragment and its title.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        /**
         * The pages are added later through addFragment, before the adapter is given to the pager.
         */
        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position must be below getCount; the pager only asks for positions in that range.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count is the number of addFragment calls made, five in setupViewPager.
            return mFragmentList.size();
        }

        /**
         * Call order sets tab order: the first fragment added is position 0.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        //getPageTitle needs to be set if there is a tablayout
        @Override
        public CharSequence getPageTitle(int position) {
            // The tab strip shows this title for each page; the "\n" in titles splits them over
            // two lines.
            return mFragmentTitleList.get(position);
        }
    }
}
