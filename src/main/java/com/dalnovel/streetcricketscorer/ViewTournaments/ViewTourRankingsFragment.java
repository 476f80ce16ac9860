/*
 * Computes tournament rankings for players from the completed matches that TournamentActivity
 * holds in static parallel lists, and shows them in four ranking tabs of a ViewPager. onCreateView
 * binds the views and calls fillDropDowns, which fills the season spinner, derives a match format
 * from the average overs of the completed matches, and starts BackgroundTask. The task runs
 * retriveAllData off the main thread and then rebuilds the pager. retriveAllData splits each
 * match's packed scorecard strings into per-column lists and turns them into typed point entries.
 * It then sums the weighted points into public static per-player lists, whose positions all line
 * up with playerId_arrList. A season change made by the user re-runs the same task, and every
 * statistics list is rebuilt from scratch on each run.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalnovel.streetcricketscorer.Adapters.RankingsRecyclerAdapter;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.Rankings.BatsmenTourRankingFragment;
import com.dalnovel.streetcricketscorer.ViewTournaments.Rankings.BowlerTourRankingFragment;
import com.dalnovel.streetcricketscorer.ViewTournaments.Rankings.FielderTourRankingFragment;
import com.dalnovel.streetcricketscorer.ViewTournaments.Rankings.PlayerOfTournamentFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The UI state lives in instance fields, while the computed rankings live in public static lists.
 * Those lists are replaced, not cleared, each time retriveAllData runs, so any reference taken to
 * an older list keeps its old contents.
 */
public class ViewTourRankingsFragment extends Fragment {
    /**
     * This is the master index for all the per-player lists below. Position p in every list of
     * totals, counts and stats belongs to the player id at position p here. A new id is appended
     * to every list at once, so all of them always have the same size.
     */
    public static ArrayList<String> playerId_arrList;
    public static ArrayList<String> Bat_totalPoints_arrList;
    public static ArrayList<String> Bowl_totalPoints_arrList;
    public static ArrayList<String> Field_totalPoints_arrList;
    public static ArrayList<String> Keeper_totalPoints_arrList;
    ViewPager viewPager;
    TabLayout tabs;
    TournamentActivity trAct;
    NavigationActivity navAct;
    TextView tv_nomatches;
    /**
     * Holds the spinner labels: "Overall" at position 0, followed by each season from
     * TournamentActivity.seasonsList in order. It is cleared and refilled on each call to
     * fillDropDowns.
     */
    public static ArrayList<String> mSeason_list = new ArrayList<>();
    public static int totalMatches=0;
    /**
     * This is static, and retriveAllData reads its selected item from the background thread to
     * decide which seasons count.
     */
    public static Spinner sp_season;
    LinearLayout LL_tabs;
    /**
     * Becomes true on the first touch of the season spinner. Until then, the selection events that
     * the spinner fires on its own are ignored.
     */
    private boolean is_sp_seasonTouched=false;
    public static ArrayList<String> totalPoints_arrList;
    public static ArrayList<String> playerPOM_arrlist;
    public static ArrayList<String> playerMatchCount_arrlist;
    public static ArrayList<String> playerRuns_arrlist;
    public static ArrayList<String> playerNOTOUT_arrlist;
    public static ArrayList<String> playerFOURS_arrlist;
    public static ArrayList<String> playerSIX_arrlist;
    public static ArrayList<String> playerWkts_arrlist;
    public static ArrayList<String> playerCatch_arrlist;
    public static ArrayList<String> playerStump_arrlist;
    public static ArrayList<String> playerRunOuts_arrlist;
    public static ArrayList<String> playerAssistRunOuts_arrlist;
    public static ArrayList<String> batInnings_arrlist;
    public static ArrayList<String> bowlInnings_arrlist;
    ProgressBar loader;
    public static RankingsRecyclerAdapter myAdapater;
    /**
     * Holds the pager position most recently reported while scrolling. setupViewPager reapplies it
     * after a new adapter is attached, so the user stays on the same ranking tab when the season
     * changes.
     */
    public int tabIndex=0;
    /**
     * This is the default format. fillDropDowns overwrites it only when the average overs fall
     * into one of its three bands, and retriveAllData uses it to choose its minimum balls and
     * overs.
     */
    String MatchFormat="T10 (1-10 Overs)";

    @Override // creating the main screen views and binding views
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the shared stats layout. Only the year filter row is shown further down; the
        // type and format filter rows are hidden because this screen filters by season alone.
        View view = inflater.inflate(R.layout.fragment_view_stats, container, false);
        setHasOptionsMenu(false);

        trAct = new TournamentActivity();
        navAct = new NavigationActivity();
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabs = (TabLayout) view.findViewById(R.id.tablayout);
        // The tabs are linked before any adapter exists. They pick up the titles once
        // setupViewPager attaches an adapter after the first background run.
        tabs.setupWithViewPager(viewPager);

        RelativeLayout RL_filterType = (RelativeLayout)view.findViewById(R.id.RL_filterType) ;
        RelativeLayout RL_filterFormat = (RelativeLayout)view.findViewById(R.id.RL_filterFormat) ;
        RL_filterType.setVisibility(View.GONE);
        RL_filterFormat.setVisibility(View.GONE);
        RelativeLayout RL_filterYear = (RelativeLayout)view.findViewById(R.id.RL_filterYear) ;
        RL_filterYear.setVisibility(View.VISIBLE);
        tv_nomatches = (TextView)view.findViewById(R.id.tv_nomatches) ;

        LL_tabs =(LinearLayout)view.findViewById(R.id.LL);
        loader = (ProgressBar)view.findViewById(R.id.loader);
        sp_season = (Spinner) view.findViewById(R.id.spinner_year);
        TextView tv_year = (TextView)view.findViewById(R.id.tv_year) ;
        tv_year.setText("Filter  : ") ;

        // The position is stored from onPageScrolled rather than onPageSelected, so tabIndex
        // tracks the page that is currently on screen, including while a drag is still in
        // progress.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabIndex = position;
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        /*---- on start up ----*/
        fillDropDowns();
        // fillDropDowns has already run at this point and used the views bound above. With no
        // completed matches, no background task is started, and the pager is shown empty with the
        // no-matches message.
        return view;
    }

    /**
     * Builds a fresh adapter holding four new ranking fragments, in a fixed tab order, and
     * restores the remembered tab. The guard returns early when the fragment is no longer
     * attached. This matters because the method is called from onPostExecute, which can fire after
     * the user has left the screen.
     */
    private void setupViewPager(ViewPager viewPager) {
        if (getActivity() == null || !isAdded()) return;

        // A child fragment manager is used because the pages are nested inside this fragment. A
        // new adapter is made on every call, so each season change recreates all four ranking
        // pages.
        Adapter adapter = new Adapter(getChildFragmentManager());
        adapter.addFragment(new PlayerOfTournamentFragment(), "Player of\nthe Series");
        adapter.addFragment(new BatsmenTourRankingFragment(), "Best\nBatsmen");
        adapter.addFragment(new BowlerTourRankingFragment(), "Best\nBowler");
        adapter.addFragment(new FielderTourRankingFragment(), "Best\nFielder");
        viewPager.setAdapter(adapter);
        // setCurrentItem must come after setAdapter, because the pager has no pages until then. It
        // reapplies the index that onPageScrolled last stored.
        viewPager.setCurrentItem(tabIndex) ;
    }

    /**
     * A pager adapter backed by two lists that keep the same order. addFragment appends one page
     * and its tab title together. Positions passed to getItem and getPageTitle must be below
     * getCount, or the list lookup throws.
     */
    static class Adapter extends FragmentPagerAdapter {
        /**
         * The fragments are created before they are added, and getItem hands back these same
         * instances instead of building new ones.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public Adapter(FragmentManager fm) {super(fm);}

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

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
     * Fills the season spinner, chooses MatchFormat from the average overs of the completed
     * matches, and starts the first ranking computation. It reads TournamentActivity's static
     * match lists, so those lists must be loaded before the fragment view is created.
     */
    public void fillDropDowns(){
        mSeason_list.clear();

        int matchCount = TournamentActivity.completed_arr_MatchId.size() ;
        if(TournamentActivity.live_arr_MatchId.size()>0){
            matchCount = matchCount + TournamentActivity.live_arr_MatchId.size();
        }

        /*--------filling dropdown -Season---------------------*/
        mSeason_list.add(0, "Overall");
        // "Overall" is put first, so spinner position 0 always means all seasons. This is the
        // value retriveAllData checks by string equality to skip the season filter.
        for(int i=0;i<TournamentActivity.seasonsList.size();i++)
        {
            mSeason_list.add(TournamentActivity.seasonsList.get(i));
        }

        ArrayAdapter<String> arrayAdapter_season = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, mSeason_list);
        arrayAdapter_season.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_season.setAdapter(arrayAdapter_season);
        // The spinner starts on the activity's current season. This selection fires onItemSelected
        // without a touch, and that event is ignored because is_sp_seasonTouched is still false.
        int index = mSeason_list.indexOf(TournamentActivity.curSeason);
        sp_season.setSelection(index);
        // Returning false lets the spinner handle the touch as usual. The only side effect is
        // raising the flag that marks later selections as user-driven.
        sp_season.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                is_sp_seasonTouched=true;
                return false;
            }
        });
        sp_season.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only selections that follow a real touch start a new computation. Without this
                // check, the automatic selection during setup would start a second task alongside
                // the one started at the end of this method.
                if(is_sp_seasonTouched){
                    new BackgroundTask().execute();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Sums the overs of every completed match, whatever its season. Each entry is parsed as an
        // int, so a non-numeric entry throws NumberFormatException.
        int totalMatchOvers=0;
        for(int i=0;i<TournamentActivity.completed_arr_MatchId.size();i++){
            int matchOvers=Integer.parseInt(TournamentActivity.completed_arr_TotalOvers.get(i));
            totalMatchOvers=totalMatchOvers+matchOvers;
        }

        int avgOvers=0;
        if(TournamentActivity.completed_arr_MatchId.size()>0){
            avgOvers=totalMatchOvers/TournamentActivity.completed_arr_MatchId.size();
        }

        // The average is an integer division, so its remainder is dropped. For example, 10, 20 and
        // 12 overs give 42 / 3 = 14, which selects "T20 (11-20 Overs)". An average of 0 or 1, or
        // one above 50, matches no band, so MatchFormat keeps its earlier value.
        if(avgOvers>1 && avgOvers<=10){
            MatchFormat="T10 (1-10 Overs)";
        }else if(avgOvers>10 && avgOvers<=20){
            MatchFormat="T20 (11-20 Overs)";
        }else if(avgOvers>20 && avgOvers<=50){
            MatchFormat="OD50 (21-50 Overs)";
        }

        // The rankings come only from completed matches. Live matches are not read by
        // retriveAllData.
        if(TournamentActivity.completed_arr_MatchId.size()>0){
            new BackgroundTask().execute();
            tv_nomatches.setVisibility(View.GONE);
        }else{
            tv_nomatches.setVisibility(View.VISIBLE);
            loader.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows the loader and hides the pager, computes every ranking list in doInBackground, and
     * then rebuilds the pager on the main thread in onPostExecute. It works through the fragment's
     * own fields, so it only makes sense while the fragment's views exist.
     */
    public class BackgroundTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Hiding the pager during the computation keeps the ranking pages off screen while the
            // static lists are being replaced.
            loader.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }
        @Override
        protected Void doInBackground(Void... voids) {
            retriveAllData();
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            // The pager is rebuilt only after retriveAllData has finished, so the new ranking
            // fragments are created after every static list holds its final values.
            setupViewPager(viewPager);
            loader.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Rebuilds every per-player ranking list from TournamentActivity's completed-match lists for
     * the selected season. Each match is decoded into point entries of (player id, point type,
     * count). Each entry is worth TournamentActivity.getPoints(type, overs) multiplied by the
     * count, and that value is added to the match total, the tournament total and one category
     * total. After each match, the top scorers of that match receive the award points of type
     * "74".
     */
    public void retriveAllData(){
        // All the lists are created new on each call rather than cleared. This way every run
        // starts from zero, and no totals from a previous season selection carry over.
        playerId_arrList=new ArrayList<>();
        totalPoints_arrList=new ArrayList<>();
        Bat_totalPoints_arrList=new ArrayList<>();
        Bowl_totalPoints_arrList=new ArrayList<>();
        Keeper_totalPoints_arrList=new ArrayList<>();
        Field_totalPoints_arrList=new ArrayList<>();
        playerPOM_arrlist=new ArrayList<>();
        playerMatchCount_arrlist=new ArrayList<>();
        playerRuns_arrlist=new ArrayList<>();
        playerNOTOUT_arrlist=new ArrayList<>();
        playerFOURS_arrlist=new ArrayList<>();
        playerSIX_arrlist=new ArrayList<>();
        playerWkts_arrlist=new ArrayList<>();
        playerCatch_arrlist=new ArrayList<>();
        playerStump_arrlist=new ArrayList<>();
        playerRunOuts_arrlist=new ArrayList<>();
        playerAssistRunOuts_arrlist=new ArrayList<>();
        batInnings_arrlist=new ArrayList<>();
        bowlInnings_arrlist=new ArrayList<>();

        /*--all code to get player of tournament*/
        String curSeason=sp_season.getSelectedItem().toString();
        totalMatches = 0;

        // Position i refers to the same match in every completed_arr list of TournamentActivity,
        // so all of those lists must have at least as many entries as completed_arr_MatchId.
        for(int i=0;i<TournamentActivity.completed_arr_MatchId.size();i++) {
            String Match_id = TournamentActivity.completed_arr_MatchId.get(i);
            String BatFirst_id = TournamentActivity.completed_arr_BatFirstId.get(i);
            String BatSecond_id = TournamentActivity.completed_arr_BatSecondId.get(i);
            String Winner_id = TournamentActivity.completed_arr_WinnerId.get(i);
            String season =TournamentActivity.completed_arr_season.get(i);
            // These are the overs of this one match, not the average. They are passed to getPoints
            // for every entry of the match, so the value of a point type can differ from match to
            // match.
            int matchOvers=Integer.parseInt(TournamentActivity.completed_arr_TotalOvers.get(i));

            // The season is compared by exact string equality with the spinner label. "Overall"
            // lets every completed match through.
            if(curSeason.equals("Overall") ||curSeason.equals(season)) {
                /*------Start of match chart-----*/

                //1st innings details
                String FI_Data = TournamentActivity.completed_arr_FI_Squad.get(i);
                ArrayList<String> FISquad = new ArrayList<>();
                // The squad string holds player ids separated by backticks. Empty pieces are kept
                // here and skipped by the loops that read the squad.
                Collections.addAll(FISquad, FI_Data.split("`"));

                String FI_BatArray = TournamentActivity.completed_arr_FI_BattingData.get(i);
                String FI_pShipArray = TournamentActivity.completed_arr_FI_pshipData.get(i);
                String FI_BowlArray = TournamentActivity.completed_arr_FI_BowlingData.get(i);
                ArrayList<String> FIDetArray1 = new ArrayList<>();
                ArrayList<String> FIDetArray2 = new ArrayList<>();
                ArrayList<String> FIDetArray3 = new ArrayList<>();
                ArrayList<String> FIDetArray4 = new ArrayList<>();
                ArrayList<String> FIDetArray5 = new ArrayList<>();
                ArrayList<String> FIDetArray6 = new ArrayList<>();
                ArrayList<String> FIDetArray7 = new ArrayList<>();
                ArrayList<String> FIDetArray8 = new ArrayList<>();
                ArrayList<String> FIDetArray9 = new ArrayList<>();
                ArrayList<String> FIDetArray10 = new ArrayList<>();

                // The batting string holds at least ten backtick-separated groups, each a
                // comma-separated column, and the columns line up by batsman position.
                // String.split always returns at least one element, so this block runs for every
                // match, and a string with fewer than ten groups throws
                // ArrayIndexOutOfBoundsException.
                String[] Bat1Var = FI_BatArray.split("`");
                if(Bat1Var.length>0) {
                    Collections.addAll(FIDetArray1, Bat1Var[0].split(","));
                    Collections.addAll(FIDetArray2, Bat1Var[1].split(","));
                    Collections.addAll(FIDetArray3, Bat1Var[2].split(","));
                    Collections.addAll(FIDetArray4, Bat1Var[3].split(","));
                    Collections.addAll(FIDetArray5, Bat1Var[4].split(","));
                    Collections.addAll(FIDetArray6, Bat1Var[5].split(","));
                    Collections.addAll(FIDetArray7, Bat1Var[6].split(","));
                    Collections.addAll(FIDetArray8, Bat1Var[7].split(","));
                    Collections.addAll(FIDetArray9, Bat1Var[8].split(","));
                    Collections.addAll(FIDetArray10, Bat1Var[9].split(","));
                }

                ArrayList<String> FIDetArray11 = new ArrayList<>();
                ArrayList<String> FIDetArray12 = new ArrayList<>();
                ArrayList<String> FIDetArray13 = new ArrayList<>();

                // The partnership string holds three columns that line up by partnership: the two
                // batsmen's ids, then the partnership runs.
                String[] Bat2Var = FI_pShipArray.split("`");
                if(Bat2Var.length>0) {
                    Collections.addAll(FIDetArray11, Bat2Var[0].split(","));
                    Collections.addAll(FIDetArray12, Bat2Var[1].split(","));
                    Collections.addAll(FIDetArray13, Bat2Var[2].split(","));
                }
                ArrayList<String> FIDetArray14 = new ArrayList<>();
                ArrayList<String> FIDetArray15 = new ArrayList<>();
                ArrayList<String> FIDetArray16 = new ArrayList<>();
                ArrayList<String> FIDetArray18 = new ArrayList<>();
                ArrayList<String> FIDetArray19 = new ArrayList<>();
                ArrayList<String> FIDetArray20 = new ArrayList<>();
                ArrayList<String> FIDetArray21 = new ArrayList<>();
                ArrayList<String> FIDetArray22 = new ArrayList<>();

                // The bowling columns line up by bowler. Group 3 is not read, which is why there
                // is no list numbered 17. Groups 4 and 5 hold the wickets and the economy that the
                // bowling loop below parses.
                String[] Bat3Var = FI_BowlArray.split("`");
                if(Bat3Var.length>0) {
                    Collections.addAll(FIDetArray14, Bat3Var[0].split(","));
                    Collections.addAll(FIDetArray15, Bat3Var[1].split(","));
                    Collections.addAll(FIDetArray16, Bat3Var[2].split(","));
                    Collections.addAll(FIDetArray18, Bat3Var[4].split(","));
                    Collections.addAll(FIDetArray19, Bat3Var[5].split(","));
                    Collections.addAll(FIDetArray20, Bat3Var[6].split(","));
                    Collections.addAll(FIDetArray21, Bat3Var[7].split(","));
                    Collections.addAll(FIDetArray22, Bat3Var[8].split(","));
                }
                /*-------------------------------*/
                //2nd innings details
                String SI_Data = TournamentActivity.completed_arr_SI_Squad.get(i);
                ArrayList<String> SISquad = new ArrayList<>();
                // The second-innings squad is read the same way. In the award logic, this list
                // stands for the team that batted second.
                Collections.addAll(SISquad, SI_Data.split("`"));

                String SI_BatArray = TournamentActivity.completed_arr_SI_BattingData.get(i);
                String SI_pShipArray = TournamentActivity.completed_arr_SI_pshipData.get(i);
                String SI_BowlArray = TournamentActivity.completed_arr_SI_BowlingData.get(i);
                ArrayList<String> SIDetArray1 = new ArrayList<>();
                ArrayList<String> SIDetArray2 = new ArrayList<>();
                ArrayList<String> SIDetArray3 = new ArrayList<>();
                ArrayList<String> SIDetArray4 = new ArrayList<>();
                ArrayList<String> SIDetArray5 = new ArrayList<>();
                ArrayList<String> SIDetArray6 = new ArrayList<>();
                ArrayList<String> SIDetArray7 = new ArrayList<>();
                ArrayList<String> SIDetArray8 = new ArrayList<>();
                ArrayList<String> SIDetArray9 = new ArrayList<>();
                ArrayList<String> SIDetArray10 = new ArrayList<>();

                String[] Bat2_1Var = SI_BatArray.split("`");
                // Unlike the first innings, an empty second-innings string is skipped. The SI
                // lists then stay empty, so every second-innings loop below does nothing for that
                // match.
                if(!SI_BatArray.equals("") && Bat2_1Var.length>0) {
                    Collections.addAll(SIDetArray1, Bat2_1Var[0].split(","));
                    Collections.addAll(SIDetArray2, Bat2_1Var[1].split(","));
                    Collections.addAll(SIDetArray3, Bat2_1Var[2].split(","));
                    Collections.addAll(SIDetArray4, Bat2_1Var[3].split(","));
                    Collections.addAll(SIDetArray5, Bat2_1Var[4].split(","));
                    Collections.addAll(SIDetArray6, Bat2_1Var[5].split(","));
                    Collections.addAll(SIDetArray7, Bat2_1Var[6].split(","));
                    Collections.addAll(SIDetArray8, Bat2_1Var[7].split(","));
                    Collections.addAll(SIDetArray9, Bat2_1Var[8].split(","));
                    Collections.addAll(SIDetArray10, Bat2_1Var[9].split(","));
                }

                ArrayList<String> SIDetArray11 = new ArrayList<>();
                ArrayList<String> SIDetArray12 = new ArrayList<>();
                ArrayList<String> SIDetArray13 = new ArrayList<>();

                String[] Bat2_2Var = SI_pShipArray.split("`");
                // The partnership columns are filled only when there is second-innings partnership
                // data, under the same empty-string guard as the batting data.
                if(!SI_pShipArray.equals("") && Bat2_2Var.length>0) {
                    Collections.addAll(SIDetArray11, Bat2_2Var[0].split(","));
                    Collections.addAll(SIDetArray12, Bat2_2Var[1].split(","));
                    Collections.addAll(SIDetArray13, Bat2_2Var[2].split(","));
                }
                ArrayList<String> SIDetArray14 = new ArrayList<>();
                ArrayList<String> SIDetArray15 = new ArrayList<>();
                ArrayList<String> SIDetArray16 = new ArrayList<>();
                ArrayList<String> SIDetArray18 = new ArrayList<>();
                ArrayList<String> SIDetArray19 = new ArrayList<>();
                ArrayList<String> SIDetArray20 = new ArrayList<>();
                ArrayList<String> SIDetArray21 = new ArrayList<>();
                ArrayList<String> SIDetArray22 = new ArrayList<>();

                String[] Bat2_3Var = SI_BowlArray.split("`");
                // The bowling columns are filled only under the same guard, and group 3 is skipped
                // here too, as in the first innings.
                if(!SI_BowlArray.equals("") && Bat2_3Var.length>0) {
                    Collections.addAll(SIDetArray14, Bat2_3Var[0].split(","));
                    Collections.addAll(SIDetArray15, Bat2_3Var[1].split(","));
                    Collections.addAll(SIDetArray16, Bat2_3Var[2].split(","));
                    Collections.addAll(SIDetArray18, Bat2_3Var[4].split(","));
                    Collections.addAll(SIDetArray19, Bat2_3Var[5].split(","));
                    Collections.addAll(SIDetArray20, Bat2_3Var[6].split(","));
                    Collections.addAll(SIDetArray21, Bat2_3Var[7].split(","));
                    Collections.addAll(SIDetArray22, Bat2_3Var[8].split(","));
                }
                /*-----------------------------------*/
                /*------End of match chart-----*/

                /*--------- Player of tournament logic start here------------------*/
                //minimum balls faced for strike rate points and minimum overs bowled for economy points
                int minBallsRequired;
                // These thresholds decide whether a batsman's strike rate or a bowler's economy
                // earns a band entry at all. For "Test Match" both are 0, so every innings
                // qualifies. Any unknown format falls back to the T10 values.
                int minOversRequired;
                if(MatchFormat.equals("T10 (1-10 Overs)")){
                    minBallsRequired = 5;
                    minOversRequired = 1;
                } else if(MatchFormat.equals("T20 (11-20 Overs)")){
                    minBallsRequired = 10;
                    minOversRequired = 2;
                } else if(MatchFormat.equals("OD50 (21-50 Overs)")){
                    minBallsRequired = 20;
                    minOversRequired = 3;
                }else if(MatchFormat.equals("Test Match")){
                    minBallsRequired = 0;
                    minOversRequired = 0;
                }else { //for unknown
                    minBallsRequired = 5;
                    minOversRequired = 1;
                }

                //every entry is a player, a point type (looked up in TournamentActivity.getPoints) and its count
                ArrayList<String> pointPlayerIds = new ArrayList<>();
                // These three lists run in parallel, and entry k of each describes one award: who
                // gets it, which point type it is, and how many times it applies. Every add call
                // below appends to all three together, so their sizes always match.
                ArrayList<String> pointTypes = new ArrayList<>();
                ArrayList<String> pointCounts = new ArrayList<>();

                // For each named batsman, this adds raw entries for runs, fours, sixes, ducks and
                // not-outs, plus one strike-rate band and one runs band. For example, 34 runs off
                // 20 balls at a strike rate of 170 with 3 fours and 1 six, when out, in T10 gives:
                // type 1 count 34, type 2 count 3, type 3 count 1, type 9, and type 15.
                for (int k = 0; k < FIDetArray1.size(); k++) { //1st innings batting
                    if (!FIDetArray1.get(k).equals("")) {
                        String batsmanId = FIDetArray1.get(k);
                        int curRuns = Integer.parseInt(FIDetArray2.get(k));
                        if (curRuns > 0) {
                            pointPlayerIds.add(batsmanId); pointTypes.add("1"); pointCounts.add("" + curRuns);
                        }
                        if (Integer.parseInt(FIDetArray5.get(k)) > 0) {
                            pointPlayerIds.add(batsmanId); pointTypes.add("2"); pointCounts.add(FIDetArray5.get(k));
                        }
                        if (Integer.parseInt(FIDetArray6.get(k)) > 0) {
                            pointPlayerIds.add(batsmanId); pointTypes.add("3"); pointCounts.add(FIDetArray6.get(k));
                        }
                        // A batsman on 0 who was not marked "not out" gets type 4. A not-out
                        // batsman gets type 5 instead, so the two cases never both apply to the
                        // same innings.
                        if (curRuns == 0 && !FIDetArray7.get(k).equals("not out")) { //duck
                            pointPlayerIds.add(batsmanId); pointTypes.add("4"); pointCounts.add("1");
                        }
                        if (FIDetArray7.get(k).equals("not out")) {
                            pointPlayerIds.add(batsmanId); pointTypes.add("5"); pointCounts.add("1");
                        }

                        int balls = Integer.parseInt(FIDetArray3.get(k));
                        double strikeRate = Double.parseDouble(FIDetArray4.get(k));
                        String strikeRateType = "";
                        // Strike-rate bands apply only once the ball minimum for the format is
                        // met. A strike rate of exactly 0.0 matches no band, so it adds no entry
                        // even when the minimum is met.
                        if (balls >= minBallsRequired) {
                            if (strikeRate > 0.0 && strikeRate < 50.0) strikeRateType = "6";
                            else if (strikeRate >= 50.0 && strikeRate < 100.0) strikeRateType = "7";
                            else if (strikeRate >= 100.0 && strikeRate < 150.0) strikeRateType = "8";
                            else if (strikeRate >= 150.0 && strikeRate < 200.0) strikeRateType = "9";
                            else if (strikeRate >= 200.0 && strikeRate < 250.0) strikeRateType = "10";
                            else if (strikeRate >= 250.0) strikeRateType = "11";
                        }
                        if (!strikeRateType.equals("")) {
                            pointPlayerIds.add(batsmanId); pointTypes.add(strikeRateType); pointCounts.add("1");
                        }

                        String runsType = "";
                        // Each score earns a single band entry, and scores under 10 earn none. For
                        // example, 99 runs falls in the band from 75 to under 100, which gives
                        // type 17, and 400 or more always gives type 30.
                        if (curRuns >= 10 && curRuns < 20) runsType = "12";
                        else if (curRuns >= 20 && curRuns < 25) runsType = "13";
                        else if (curRuns >= 25 && curRuns < 30) runsType = "14";
                        else if (curRuns >= 30 && curRuns < 50) runsType = "15";
                        else if (curRuns >= 50 && curRuns < 75) runsType = "16";
                        else if (curRuns >= 75 && curRuns < 100) runsType = "17";
                        else if (curRuns >= 100 && curRuns < 125) runsType = "18";
                        else if (curRuns >= 125 && curRuns < 150) runsType = "19";
                        else if (curRuns >= 150 && curRuns < 175) runsType = "20";
                        else if (curRuns >= 175 && curRuns < 200) runsType = "21";
                        else if (curRuns >= 200 && curRuns < 225) runsType = "22";
                        else if (curRuns >= 225 && curRuns < 250) runsType = "23";
                        else if (curRuns >= 250 && curRuns < 275) runsType = "24";
                        else if (curRuns >= 275 && curRuns < 300) runsType = "25";
                        else if (curRuns >= 300 && curRuns < 325) runsType = "26";
                        else if (curRuns >= 325 && curRuns < 350) runsType = "27";
                        else if (curRuns >= 350 && curRuns < 375) runsType = "28";
                        else if (curRuns >= 375 && curRuns < 400) runsType = "29";
                        else if (curRuns >= 400) runsType = "30";
                        if (!runsType.equals("")) {
                            pointPlayerIds.add(batsmanId); pointTypes.add(runsType); pointCounts.add("1");
                        }
                    }
                }

                // Uses the same scoring as the first-innings batting loop, applied to the
                // second-innings columns. The points are added to the same per-match entry lists,
                // so a player's entries from both innings are summed together.
                for (int k = 0; k < SIDetArray1.size(); k++) { //2nd innings batting
                    if (!SIDetArray1.get(k).equals("")) {
                        String batsmanId = SIDetArray1.get(k);
                        int curRuns = Integer.parseInt(SIDetArray2.get(k));
                        if (curRuns > 0) {
                            pointPlayerIds.add(batsmanId); pointTypes.add("1"); pointCounts.add("" + curRuns);
                        }
                        if (Integer.parseInt(SIDetArray5.get(k)) > 0) {
                            pointPlayerIds.add(batsmanId); pointTypes.add("2"); pointCounts.add(SIDetArray5.get(k));
                        }
                        if (Integer.parseInt(SIDetArray6.get(k)) > 0) {
                            pointPlayerIds.add(batsmanId); pointTypes.add("3"); pointCounts.add(SIDetArray6.get(k));
                        }
                        if (curRuns == 0 && !SIDetArray7.get(k).equals("not out")) { //duck
                            pointPlayerIds.add(batsmanId); pointTypes.add("4"); pointCounts.add("1");
                        }
                        if (SIDetArray7.get(k).equals("not out")) {
                            pointPlayerIds.add(batsmanId); pointTypes.add("5"); pointCounts.add("1");
                        }

                        int balls = Integer.parseInt(SIDetArray3.get(k));
                        double strikeRate = Double.parseDouble(SIDetArray4.get(k));
                        String strikeRateType = "";
                        if (balls >= minBallsRequired) {
                            if (strikeRate > 0.0 && strikeRate < 50.0) strikeRateType = "6";
                            else if (strikeRate >= 50.0 && strikeRate < 100.0) strikeRateType = "7";
                            else if (strikeRate >= 100.0 && strikeRate < 150.0) strikeRateType = "8";
                            else if (strikeRate >= 150.0 && strikeRate < 200.0) strikeRateType = "9";
                            else if (strikeRate >= 200.0 && strikeRate < 250.0) strikeRateType = "10";
                            else if (strikeRate >= 250.0) strikeRateType = "11";
                        }
                        if (!strikeRateType.equals("")) {
                            pointPlayerIds.add(batsmanId); pointTypes.add(strikeRateType); pointCounts.add("1");
                        }

                        String runsType = "";
                        if (curRuns >= 10 && curRuns < 20) runsType = "12";
                        else if (curRuns >= 20 && curRuns < 25) runsType = "13";
                        else if (curRuns >= 25 && curRuns < 30) runsType = "14";
                        else if (curRuns >= 30 && curRuns < 50) runsType = "15";
                        else if (curRuns >= 50 && curRuns < 75) runsType = "16";
                        else if (curRuns >= 75 && curRuns < 100) runsType = "17";
                        else if (curRuns >= 100 && curRuns < 125) runsType = "18";
                        else if (curRuns >= 125 && curRuns < 150) runsType = "19";
                        else if (curRuns >= 150 && curRuns < 175) runsType = "20";
                        else if (curRuns >= 175 && curRuns < 200) runsType = "21";
                        else if (curRuns >= 200 && curRuns < 225) runsType = "22";
                        else if (curRuns >= 225 && curRuns < 250) runsType = "23";
                        else if (curRuns >= 250 && curRuns < 275) runsType = "24";
                        else if (curRuns >= 275 && curRuns < 300) runsType = "25";
                        else if (curRuns >= 300 && curRuns < 325) runsType = "26";
                        else if (curRuns >= 325 && curRuns < 350) runsType = "27";
                        else if (curRuns >= 350 && curRuns < 375) runsType = "28";
                        else if (curRuns >= 375 && curRuns < 400) runsType = "29";
                        else if (curRuns >= 400) runsType = "30";
                        if (!runsType.equals("")) {
                            pointPlayerIds.add(batsmanId); pointTypes.add(runsType); pointCounts.add("1");
                        }
                    }
                }

                for (int k = 0; k < FIDetArray11.size(); k++) { //1st innings partnerships, both batsmen get the points
                    if (!FIDetArray11.get(k).equals("")) {
                        int pshipRuns = Integer.parseInt(FIDetArray13.get(k));
                        String pshipType = "";
                        // A partnership under 15 runs earns no band. For example, 48 runs gives
                        // type 33, and each of the two batsmen in the pair receives one entry of
                        // that type.
                        if (pshipRuns >= 15 && pshipRuns < 25) pshipType = "31";
                        else if (pshipRuns >= 25 && pshipRuns < 40) pshipType = "32";
                        else if (pshipRuns >= 40 && pshipRuns < 50) pshipType = "33";
                        else if (pshipRuns >= 50 && pshipRuns < 75) pshipType = "34";
                        else if (pshipRuns >= 75 && pshipRuns < 100) pshipType = "35";
                        else if (pshipRuns >= 100 && pshipRuns < 150) pshipType = "36";
                        else if (pshipRuns >= 150 && pshipRuns < 200) pshipType = "37";
                        else if (pshipRuns >= 200 && pshipRuns < 250) pshipType = "38";
                        else if (pshipRuns >= 250 && pshipRuns < 300) pshipType = "39";
                        else if (pshipRuns >= 300 && pshipRuns < 350) pshipType = "40";
                        else if (pshipRuns >= 350 && pshipRuns < 400) pshipType = "41";
                        else if (pshipRuns >= 400) pshipType = "42";
                        if (!pshipType.equals("")) {
                            pointPlayerIds.add(FIDetArray11.get(k)); pointTypes.add(pshipType); pointCounts.add("1");
                            pointPlayerIds.add(FIDetArray12.get(k)); pointTypes.add(pshipType); pointCounts.add("1");
                        }
                    }
                }

                for (int k = 0; k < SIDetArray11.size(); k++) { //2nd innings partnerships, both batsmen get the points
                    if (!SIDetArray11.get(k).equals("")) {
                        int pshipRuns = Integer.parseInt(SIDetArray13.get(k));
                        String pshipType = "";
                        if (pshipRuns >= 15 && pshipRuns < 25) pshipType = "31";
                        else if (pshipRuns >= 25 && pshipRuns < 40) pshipType = "32";
                        else if (pshipRuns >= 40 && pshipRuns < 50) pshipType = "33";
                        else if (pshipRuns >= 50 && pshipRuns < 75) pshipType = "34";
                        else if (pshipRuns >= 75 && pshipRuns < 100) pshipType = "35";
                        else if (pshipRuns >= 100 && pshipRuns < 150) pshipType = "36";
                        else if (pshipRuns >= 150 && pshipRuns < 200) pshipType = "37";
                        else if (pshipRuns >= 200 && pshipRuns < 250) pshipType = "38";
                        else if (pshipRuns >= 250 && pshipRuns < 300) pshipType = "39";
                        else if (pshipRuns >= 300 && pshipRuns < 350) pshipType = "40";
                        else if (pshipRuns >= 350 && pshipRuns < 400) pshipType = "41";
                        else if (pshipRuns >= 400) pshipType = "42";
                        if (!pshipType.equals("")) {
                            pointPlayerIds.add(SIDetArray11.get(k)); pointTypes.add(pshipType); pointCounts.add("1");
                            pointPlayerIds.add(SIDetArray12.get(k)); pointTypes.add(pshipType); pointCounts.add("1");
                        }
                    }
                }

                // Bowling entries are type 43 once per wicket, a haul type for 2 to 10 wickets,
                // types 53 and 54 from groups 6 and 2 when they are positive, one economy band,
                // and types 67 and 68 from groups 7 and 8.
                for (int k = 0; k < FIDetArray14.size(); k++) { //1st innings bowling
                    if (!FIDetArray14.get(k).equals("")) {
                        String bowlerId = FIDetArray14.get(k);
                        int NWkts = Integer.parseInt(FIDetArray18.get(k));
                        if (NWkts > 0) {
                            pointPlayerIds.add(bowlerId); pointTypes.add("43"); pointCounts.add("" + NWkts);
                        }
                        // The haul type is 42 plus the wicket count. For example, 3 wickets gives
                        // type 45 in addition to type 43 with a count of 3. Ten wickets gives type
                        // 52, and more than ten gives no haul entry.
                        if (NWkts >= 2 && NWkts <= 10) { //types 44 to 52
                            pointPlayerIds.add(bowlerId); pointTypes.add(String.valueOf(42 + NWkts)); pointCounts.add("1");
                        }
                        if (Integer.parseInt(FIDetArray20.get(k)) > 0) {
                            pointPlayerIds.add(bowlerId); pointTypes.add("53"); pointCounts.add(FIDetArray20.get(k));
                        }
                        if (Integer.parseInt(FIDetArray16.get(k)) > 0) {
                            pointPlayerIds.add(bowlerId); pointTypes.add("54"); pointCounts.add(FIDetArray16.get(k));
                        }

                        // The overs text is truncated to whole overs before the minimum is
                        // checked. For example, "1.5" becomes 1, which just meets the T10 minimum
                        // of 1 but falls short of the T20 minimum of 2.
                        int overs = (int) Double.parseDouble(FIDetArray15.get(k));
                        double economy = Double.parseDouble(FIDetArray19.get(k));
                        String economyType = "";
                        // Unlike the strike-rate bands, the economy bands include 0.0. For
                        // example, an economy of 2.0 gives type 55, and 2.5 gives type 56.
                        if (overs >= minOversRequired) {
                            if (economy >= 0.0 && economy <= 2.0) economyType = "55";
                            else if (economy > 2.0 && economy <= 3.0) economyType = "56";
                            else if (economy > 3.0 && economy <= 4.0) economyType = "57";
                            else if (economy > 4.0 && economy <= 5.0) economyType = "58";
                            else if (economy > 5.0 && economy <= 6.0) economyType = "59";
                            else if (economy > 6.0 && economy <= 7.0) economyType = "60";
                            else if (economy > 7.0 && economy <= 8.0) economyType = "61";
                            else if (economy > 8.0 && economy <= 9.0) economyType = "62";
                            else if (economy > 9.0 && economy <= 10.0) economyType = "63";
                            else if (economy > 10.0 && economy <= 12.0) economyType = "64";
                            else if (economy > 12.0 && economy <= 14.0) economyType = "65";
                            else if (economy > 14.0) economyType = "66";
                        }
                        if (!economyType.equals("")) {
                            pointPlayerIds.add(bowlerId); pointTypes.add(economyType); pointCounts.add("1");
                        }

                        if (Integer.parseInt(FIDetArray21.get(k)) > 0) {
                            pointPlayerIds.add(bowlerId); pointTypes.add("67"); pointCounts.add(FIDetArray21.get(k));
                        }
                        if (Integer.parseInt(FIDetArray22.get(k)) > 0) {
                            pointPlayerIds.add(bowlerId); pointTypes.add("68"); pointCounts.add(FIDetArray22.get(k));
                        }
                    }
                }

                // Uses the same bowling scoring as the first innings, applied to the
                // second-innings bowling columns.
                for (int k = 0; k < SIDetArray14.size(); k++) { //2nd innings bowling
                    if (!SIDetArray14.get(k).equals("")) {
                        String bowlerId = SIDetArray14.get(k);
                        int NWkts = Integer.parseInt(SIDetArray18.get(k));
                        if (NWkts > 0) {
                            pointPlayerIds.add(bowlerId); pointTypes.add("43"); pointCounts.add("" + NWkts);
                        }
                        if (NWkts >= 2 && NWkts <= 10) { //types 44 to 52
                            pointPlayerIds.add(bowlerId); pointTypes.add(String.valueOf(42 + NWkts)); pointCounts.add("1");
                        }
                        if (Integer.parseInt(SIDetArray20.get(k)) > 0) {
                            pointPlayerIds.add(bowlerId); pointTypes.add("53"); pointCounts.add(SIDetArray20.get(k));
                        }
                        if (Integer.parseInt(SIDetArray16.get(k)) > 0) {
                            pointPlayerIds.add(bowlerId); pointTypes.add("54"); pointCounts.add(SIDetArray16.get(k));
                        }

                        int overs = (int) Double.parseDouble(SIDetArray15.get(k));
                        double economy = Double.parseDouble(SIDetArray19.get(k));
                        String economyType = "";
                        if (overs >= minOversRequired) {
                            if (economy >= 0.0 && economy <= 2.0) economyType = "55";
                            else if (economy > 2.0 && economy <= 3.0) economyType = "56";
                            else if (economy > 3.0 && economy <= 4.0) economyType = "57";
                            else if (economy > 4.0 && economy <= 5.0) economyType = "58";
                            else if (economy > 5.0 && economy <= 6.0) economyType = "59";
                            else if (economy > 6.0 && economy <= 7.0) economyType = "60";
                            else if (economy > 7.0 && economy <= 8.0) economyType = "61";
                            else if (economy > 8.0 && economy <= 9.0) economyType = "62";
                            else if (economy > 9.0 && economy <= 10.0) economyType = "63";
                            else if (economy > 10.0 && economy <= 12.0) economyType = "64";
                            else if (economy > 12.0 && economy <= 14.0) economyType = "65";
                            else if (economy > 14.0) economyType = "66";
                        }
                        if (!economyType.equals("")) {
                            pointPlayerIds.add(bowlerId); pointTypes.add(economyType); pointCounts.add("1");
                        }

                        if (Integer.parseInt(SIDetArray21.get(k)) > 0) {
                            pointPlayerIds.add(bowlerId); pointTypes.add("67"); pointCounts.add(SIDetArray21.get(k));
                        }
                        if (Integer.parseInt(SIDetArray22.get(k)) > 0) {
                            pointPlayerIds.add(bowlerId); pointTypes.add("68"); pointCounts.add(SIDetArray22.get(k));
                        }
                    }
                }

                //1st innings fielding, counted per fielder
                ArrayList<String> FI_catchIds = new ArrayList<>();
                // Dismissals are first tallied per fielder and then emitted as a single entry for
                // each fielder, with the tally as its count. Ids that are empty or "-" are not
                // credited.
                ArrayList<String> FI_catchCounts = new ArrayList<>();
                ArrayList<String> FI_stumpIds = new ArrayList<>();
                ArrayList<String> FI_stumpCounts = new ArrayList<>();
                ArrayList<String> FI_runOutIds = new ArrayList<>();
                ArrayList<String> FI_runOutCounts = new ArrayList<>();
                ArrayList<String> FI_assistIds = new ArrayList<>();
                ArrayList<String> FI_assistCounts = new ArrayList<>();
                for (int k = 0; k < FIDetArray7.size(); k++) {
                    String howOut = FIDetArray7.get(k);
                    // A "c" dismissal credits the id in group 8 of the same batting row.
                    if (howOut.equals("c")) {
                        String fielderId = FIDetArray8.get(k);
                        if (!fielderId.equals("") && !fielderId.equals("-")) {
                            int index = FI_catchIds.indexOf(fielderId);
                            if (index == -1) {
                                FI_catchIds.add(fielderId);
                                FI_catchCounts.add("1");
                            } else {
                                FI_catchCounts.set(index, "" + (Integer.parseInt(FI_catchCounts.get(index)) + 1));
                            }
                        }
                    }
                    // A "c & b" dismissal counts toward the same catch tally, but its id is taken
                    // from group 10 rather than group 8.
                    if (howOut.equals("c & b")) {
                        String fielderId = FIDetArray10.get(k);
                        if (!fielderId.equals("") && !fielderId.equals("-")) {
                            int index = FI_catchIds.indexOf(fielderId);
                            if (index == -1) {
                                FI_catchIds.add(fielderId);
                                FI_catchCounts.add("1");
                            } else {
                                FI_catchCounts.set(index, "" + (Integer.parseInt(FI_catchCounts.get(index)) + 1));
                            }
                        }
                    }
                    if (howOut.equals("st")) {
                        String fielderId = FIDetArray8.get(k);
                        if (!fielderId.equals("") && !fielderId.equals("-")) {
                            int index = FI_stumpIds.indexOf(fielderId);
                            if (index == -1) {
                                FI_stumpIds.add(fielderId);
                                FI_stumpCounts.add("1");
                            } else {
                                FI_stumpCounts.set(index, "" + (Integer.parseInt(FI_stumpCounts.get(index)) + 1));
                            }
                        }
                    }
                    // A run out can credit two players: the id in group 8 adds to the run-out
                    // tally, and the id in group 9 adds to the separate assist tally.
                    if (howOut.equals("run out")) {
                        String fielderId = FIDetArray8.get(k);
                        if (!fielderId.equals("") && !fielderId.equals("-")) {
                            int index = FI_runOutIds.indexOf(fielderId);
                            if (index == -1) {
                                FI_runOutIds.add(fielderId);
                                FI_runOutCounts.add("1");
                            } else {
                                FI_runOutCounts.set(index, "" + (Integer.parseInt(FI_runOutCounts.get(index)) + 1));
                            }
                        }
                        String assistId = FIDetArray9.get(k);
                        if (!assistId.equals("") && !assistId.equals("-") && !assistId.equals("-")) {
                            int index = FI_assistIds.indexOf(assistId);
                            if (index == -1) {
                                FI_assistIds.add(assistId);
                                FI_assistCounts.add("1");
                            } else {
                                FI_assistCounts.set(index, "" + (Integer.parseInt(FI_assistCounts.get(index)) + 1));
                            }
                        }
                    }
                }
                // Each fielder appears once per innings here, with the tallied total as the count.
                // For example, two catches by the same fielder produce one type 69 entry with a
                // count of 2.
                for (int k = 0; k < FI_catchIds.size(); k++) {
                    pointPlayerIds.add(FI_catchIds.get(k)); pointTypes.add("69"); pointCounts.add("" + FI_catchCounts.get(k));
                }
                for (int k = 0; k < FI_stumpIds.size(); k++) {
                    pointPlayerIds.add(FI_stumpIds.get(k)); pointTypes.add("70"); pointCounts.add("" + FI_stumpCounts.get(k));
                }
                for (int k = 0; k < FI_runOutIds.size(); k++) {
                    pointPlayerIds.add(FI_runOutIds.get(k)); pointTypes.add("71"); pointCounts.add("" + FI_runOutCounts.get(k));
                }
                for (int k = 0; k < FI_assistIds.size(); k++) {
                    pointPlayerIds.add(FI_assistIds.get(k)); pointTypes.add("72"); pointCounts.add("" + FI_assistCounts.get(k));
                }

                //2nd innings fielding, counted per fielder
                ArrayList<String> SI_catchIds = new ArrayList<>();
                ArrayList<String> SI_catchCounts = new ArrayList<>();
                ArrayList<String> SI_stumpIds = new ArrayList<>();
                ArrayList<String> SI_stumpCounts = new ArrayList<>();
                ArrayList<String> SI_runOutIds = new ArrayList<>();
                ArrayList<String> SI_runOutCounts = new ArrayList<>();
                ArrayList<String> SI_assistIds = new ArrayList<>();
                ArrayList<String> SI_assistCounts = new ArrayList<>();
                // Tallies the second-innings dismissals the same way, into lists of its own. A
                // fielder who scores in both innings therefore gets one entry per innings.
                for (int k = 0; k < SIDetArray7.size(); k++) {
                    String howOut = SIDetArray7.get(k);
                    if (howOut.equals("c")) {
                        String fielderId = SIDetArray8.get(k);
                        if (!fielderId.equals("") && !fielderId.equals("-")) {
                            int index = SI_catchIds.indexOf(fielderId);
                            if (index == -1) {
                                SI_catchIds.add(fielderId);
                                SI_catchCounts.add("1");
                            } else {
                                SI_catchCounts.set(index, "" + (Integer.parseInt(SI_catchCounts.get(index)) + 1));
                            }
                        }
                    }
                    if (howOut.equals("c & b")) {
                        String fielderId = SIDetArray10.get(k);
                        if (!fielderId.equals("") && !fielderId.equals("-")) {
                            int index = SI_catchIds.indexOf(fielderId);
                            if (index == -1) {
                                SI_catchIds.add(fielderId);
                                SI_catchCounts.add("1");
                            } else {
                                SI_catchCounts.set(index, "" + (Integer.parseInt(SI_catchCounts.get(index)) + 1));
                            }
                        }
                    }
                    if (howOut.equals("st")) {
                        String fielderId = SIDetArray8.get(k);
                        if (!fielderId.equals("") && !fielderId.equals("-")) {
                            int index = SI_stumpIds.indexOf(fielderId);
                            if (index == -1) {
                                SI_stumpIds.add(fielderId);
                                SI_stumpCounts.add("1");
                            } else {
                                SI_stumpCounts.set(index, "" + (Integer.parseInt(SI_stumpCounts.get(index)) + 1));
                            }
                        }
                    }
                    if (howOut.equals("run out")) {
                        String fielderId = SIDetArray8.get(k);
                        if (!fielderId.equals("") && !fielderId.equals("-")) {
                            int index = SI_runOutIds.indexOf(fielderId);
                            if (index == -1) {
                                SI_runOutIds.add(fielderId);
                                SI_runOutCounts.add("1");
                            } else {
                                SI_runOutCounts.set(index, "" + (Integer.parseInt(SI_runOutCounts.get(index)) + 1));
                            }
                        }
                        String assistId = SIDetArray9.get(k);
                        if (!assistId.equals("") && !assistId.equals("-")) {
                            int index = SI_assistIds.indexOf(assistId);
                            if (index == -1) {
                                SI_assistIds.add(assistId);
                                SI_assistCounts.add("1");
                            } else {
                                SI_assistCounts.set(index, "" + (Integer.parseInt(SI_assistCounts.get(index)) + 1));
                            }
                        }
                    }
                }
                for (int k = 0; k < SI_catchIds.size(); k++) {
                    pointPlayerIds.add(SI_catchIds.get(k)); pointTypes.add("69"); pointCounts.add("" + SI_catchCounts.get(k));
                }
                for (int k = 0; k < SI_stumpIds.size(); k++) {
                    pointPlayerIds.add(SI_stumpIds.get(k)); pointTypes.add("70"); pointCounts.add("" + SI_stumpCounts.get(k));
                }
                for (int k = 0; k < SI_runOutIds.size(); k++) {
                    pointPlayerIds.add(SI_runOutIds.get(k)); pointTypes.add("71"); pointCounts.add("" + SI_runOutCounts.get(k));
                }
                for (int k = 0; k < SI_assistIds.size(); k++) {
                    pointPlayerIds.add(SI_assistIds.get(k)); pointTypes.add("72"); pointCounts.add("" + SI_assistCounts.get(k));
                }

                //playing the match
                for (int k = 0; k < FISquad.size(); k++) {
                    // Every named member of the first-innings squad gets one type 73 entry for
                    // taking part in the match.
                    if (!FISquad.get(k).equals("")) {
                        pointPlayerIds.add(FISquad.get(k)); pointTypes.add("73"); pointCounts.add("1");
                    }
                }
                for (int k = 0; k < SISquad.size(); k++) {
                    // A second-innings squad member who also appears in the first-innings squad is
                    // skipped, so no player is given the type 73 entry twice in one match.
                    if (!SISquad.get(k).equals("") && FISquad.indexOf(SISquad.get(k)) == -1) {
                        pointPlayerIds.add(SISquad.get(k)); pointTypes.add("73"); pointCounts.add("1");
                    }
                }

                // These two lists are parallel and cover only this match. They hold each player's
                // point total for the match, which the award logic below ranks.
                ArrayList<String> matchPlayerIds = new ArrayList<>();
                ArrayList<String> matchPoints = new ArrayList<>();
                for (int k = 0; k < pointPlayerIds.size(); k++) {
                    String playerId = pointPlayerIds.get(k);
                    String pointType = pointTypes.get(k);
                    int pointCount = Integer.parseInt(pointCounts.get(k));

                    // The first entry for a player creates that player's match total, and later
                    // entries add to it. For example, 34 runs at a weight w is worth 34 × w.
                    int matchIndex = matchPlayerIds.indexOf(playerId);
                    if (matchIndex == -1) {
                        matchPlayerIds.add(playerId);
                        matchPoints.add("" + TournamentActivity.getPoints(pointType, matchOvers) * pointCount);
                    } else {
                        int prevPoints = Integer.parseInt(matchPoints.get(matchIndex));
                        matchPoints.set(matchIndex, "" + (TournamentActivity.getPoints(pointType, matchOvers) * pointCount + prevPoints));
                    }

                    // A player seen for the first time in the tournament gets "0" appended to
                    // every per-player list, so all the lists stay the same length and line up
                    // with playerId_arrList.
                    if (playerId_arrList.indexOf(playerId) == -1) {
                        playerId_arrList.add(playerId);
                        totalPoints_arrList.add("0");
                        Bat_totalPoints_arrList.add("0");
                        Bowl_totalPoints_arrList.add("0");
                        Keeper_totalPoints_arrList.add("0");
                        Field_totalPoints_arrList.add("0");
                        playerPOM_arrlist.add("0");
                        playerMatchCount_arrlist.add("0");
                        playerRuns_arrlist.add("0");
                        playerNOTOUT_arrlist.add("0");
                        playerFOURS_arrlist.add("0");
                        playerSIX_arrlist.add("0");
                        playerWkts_arrlist.add("0");
                        playerCatch_arrlist.add("0");
                        playerStump_arrlist.add("0");
                        playerRunOuts_arrlist.add("0");
                        playerAssistRunOuts_arrlist.add("0");
                        batInnings_arrlist.add("0");
                        bowlInnings_arrlist.add("0");
                    }

                    // Since the block above has just registered any new player, this lookup always
                    // finds the id. The same weighted value added to the match total is added to
                    // the running total here.
                    int playerIndex = playerId_arrList.indexOf(playerId);
                    if (playerIndex > -1) {
                        int prevPoints = Integer.parseInt(totalPoints_arrList.get(playerIndex));
                        totalPoints_arrList.set(playerIndex, "" + (TournamentActivity.getPoints(pointType, matchOvers) * pointCount + prevPoints));

                        // The category totals split the entries by type number: 1 to 42 is
                        // batting, 43 to 68 is bowling, 70 is keeping, and 69, 71 and 72 are
                        // fielding. Type 73, and the award type added later, count only toward
                        // totalPoints.
                        int typeNumber = Integer.parseInt(pointType);
                        if (typeNumber >= 1 && typeNumber <= 42) { //batting
                            int prevBatPoints = Integer.parseInt(Bat_totalPoints_arrList.get(playerIndex));
                            Bat_totalPoints_arrList.set(playerIndex, "" + (TournamentActivity.getPoints(pointType, matchOvers) * pointCount + prevBatPoints));
                        }
                        if (typeNumber >= 43 && typeNumber <= 68) { //bowling
                            int prevBowlPoints = Integer.parseInt(Bowl_totalPoints_arrList.get(playerIndex));
                            Bowl_totalPoints_arrList.set(playerIndex, "" + (TournamentActivity.getPoints(pointType, matchOvers) * pointCount + prevBowlPoints));
                        }
                        if (typeNumber == 70) { //keeping
                            int prevKeeperPoints = Integer.parseInt(Keeper_totalPoints_arrList.get(playerIndex));
                            Keeper_totalPoints_arrList.set(playerIndex, "" + (TournamentActivity.getPoints(pointType, matchOvers) * pointCount + prevKeeperPoints));
                        }
                        if (typeNumber == 69 || typeNumber == 71 || typeNumber == 72) { //fielding
                            int prevFieldPoints = Integer.parseInt(Field_totalPoints_arrList.get(playerIndex));
                            Field_totalPoints_arrList.set(playerIndex, "" + (TournamentActivity.getPoints(pointType, matchOvers) * pointCount + prevFieldPoints));
                        }

                        // Raw statistics are summed from the counts of the entries. For example,
                        // type 1 with a count of 34 adds 34 runs, and type 43 with a count of 3
                        // adds 3 wickets.
                        if (pointType.equals("1")) {
                            playerRuns_arrlist.set(playerIndex, "" + (pointCount + Integer.parseInt(playerRuns_arrlist.get(playerIndex))));
                        } else if (pointType.equals("43")) {
                            playerWkts_arrlist.set(playerIndex, "" + (pointCount + Integer.parseInt(playerWkts_arrlist.get(playerIndex))));
                        } else if (pointType.equals("69")) {
                            playerCatch_arrlist.set(playerIndex, "" + (pointCount + Integer.parseInt(playerCatch_arrlist.get(playerIndex))));
                        } else if (pointType.equals("70")) {
                            playerStump_arrlist.set(playerIndex, "" + (pointCount + Integer.parseInt(playerStump_arrlist.get(playerIndex))));
                        } else if (pointType.equals("71")) {
                            playerRunOuts_arrlist.set(playerIndex, "" + (pointCount + Integer.parseInt(playerRunOuts_arrlist.get(playerIndex))));
                        } else if (pointType.equals("72")) {
                            playerAssistRunOuts_arrlist.set(playerIndex, "" + (pointCount + Integer.parseInt(playerAssistRunOuts_arrlist.get(playerIndex))));
                        } else if (pointType.equals("5")) {
                            // The not-out tally adds 1 per entry. Every type 5 entry is created
                            // with a count of 1, so this equals adding the count.
                            playerNOTOUT_arrlist.set(playerIndex, "" + (Integer.parseInt(playerNOTOUT_arrlist.get(playerIndex)) + 1));
                        } else if (pointType.equals("3")) {
                            playerSIX_arrlist.set(playerIndex, "" + (pointCount + Integer.parseInt(playerSIX_arrlist.get(playerIndex))));
                        } else if (pointType.equals("2")) {
                            playerFOURS_arrlist.set(playerIndex, "" + (pointCount + Integer.parseInt(playerFOURS_arrlist.get(playerIndex))));
                        }
                    }
                }

                //matches and innings - 1st innings team
                for (int k = 0; k < FISquad.size(); k++) {
                    // A first-innings squad member counts one match, one batting innings if their
                    // id is in the first-innings batting ids, and one bowling innings if their id
                    // is in the second-innings bowling ids.
                    if (!FISquad.get(k).equals("")) {
                        String playerId = FISquad.get(k);
                        int playerIndex = playerId_arrList.indexOf(playerId);
                        if (playerIndex > -1) {
                            playerMatchCount_arrlist.set(playerIndex, "" + (Integer.parseInt(playerMatchCount_arrlist.get(playerIndex)) + 1));
                            if (FIDetArray1.indexOf(playerId) > -1) {
                                batInnings_arrlist.set(playerIndex, "" + (Integer.parseInt(batInnings_arrlist.get(playerIndex)) + 1));
                            }
                            // The side that batted first bowls in the second innings, so its
                            // bowling innings are looked up in the second-innings bowling ids.
                            if (SIDetArray14.indexOf(playerId) > -1) {
                                bowlInnings_arrlist.set(playerIndex, "" + (Integer.parseInt(bowlInnings_arrlist.get(playerIndex)) + 1));
                            }
                        }
                    }
                }
                //matches and innings - 2nd innings team
                for (int k = 0; k < SISquad.size(); k++) {
                    if (!SISquad.get(k).equals("")) {
                        String playerId = SISquad.get(k);
                        // The match is counted only for a player who is not already in the
                        // first-innings squad, for the same reason as the type 73 check.
                        if (FISquad.indexOf(playerId) == -1) {
                            int playerIndex = playerId_arrList.indexOf(playerId);
                            if (playerIndex > -1) {
                                playerMatchCount_arrlist.set(playerIndex, "" + (Integer.parseInt(playerMatchCount_arrlist.get(playerIndex)) + 1));
                            }
                        }
                        // The innings checks are not limited by the squad check above. The second
                        // side's batting is read from the second-innings ids, and its bowling from
                        // the first-innings ids.
                        int playerIndex = playerId_arrList.indexOf(playerId);
                        if (playerIndex > -1) {
                            if (SIDetArray1.indexOf(playerId) > -1) {
                                batInnings_arrlist.set(playerIndex, "" + (Integer.parseInt(batInnings_arrlist.get(playerIndex)) + 1));
                            }
                            if (FIDetArray14.indexOf(playerId) > -1) {
                                bowlInnings_arrlist.set(playerIndex, "" + (Integer.parseInt(bowlInnings_arrlist.get(playerIndex)) + 1));
                            }
                        }
                    }
                }

                //player of the match: top three players of this match
                String[][] sortedPoints = NavigationActivity.arraySort_DescAsc(matchPoints, matchPoints, matchPlayerIds);
                // The ranked rows hold the points in column 0 and the player id in column 2. If
                // there are fewer than three rows, the missing ids stay empty and their points
                // stay 0.
                String firstId = "", secondId = "", thirdId = "";
                int firstPoints = 0, secondPoints = 0, thirdPoints = 0;
                int rank = 1;
                // Rows are taken in their returned order, and the loop treats the first row as the
                // highest scorer. It stops after the third row.
                for (String[] row : sortedPoints) {
                    if (rank == 1) {
                        firstPoints = Integer.parseInt(row[0]);
                        firstId = row[2];
                    } else if (rank == 2) {
                        secondPoints = Integer.parseInt(row[0]);
                        secondId = row[2];
                    } else if (rank == 3) {
                        thirdPoints = Integer.parseInt(row[0]);
                        thirdId = row[2];
                        break;
                    }
                    rank++;
                }

                ArrayList<String> pomPlayerIds = new ArrayList<>();
                // When Winner_id is "-", the top scorer gets the award. The runner-up shares it if
                // the gap is under 3. For example, 58 points against 56 gives a gap of 2, so both
                // players get it.
                if (Winner_id.equals("-")) { //no winner
                    pomPlayerIds.add(firstId);
                    if (firstPoints - secondPoints < 3) {
                        pomPlayerIds.add(secondId);
                    }
                } else {
                    // The winning squad is the squad of whichever batting side's id equals
                    // Winner_id. If neither id matches, the list stays empty, and the decision
                    // falls to the 20-point branch below.
                    ArrayList<String> winnerSquad = new ArrayList<>();
                    if (Winner_id.equals(BatFirst_id)) {
                        winnerSquad.addAll(FISquad);
                    } else if (Winner_id.equals(BatSecond_id)) {
                        winnerSquad.addAll(SISquad);
                    }
                    // When the top two scorers are both on the winning side, the first always gets
                    // the award. The second shares it only if the gap is under 3.
                    if (winnerSquad.indexOf(firstId) > -1 && winnerSquad.indexOf(secondId) > -1) {
                        pomPlayerIds.add(firstId);
                        if (firstPoints - secondPoints < 3) {
                            pomPlayerIds.add(secondId);
                        }
                    } else if (winnerSquad.indexOf(firstId) > -1) {
                        pomPlayerIds.add(firstId);
                    } else if (firstPoints - secondPoints <= 20) { //top player is from the losing team and not far ahead
                        pomPlayerIds.add(secondId);
                        if (secondPoints - thirdPoints < 3) {
                            pomPlayerIds.add(thirdId);
                        }
                    } else {
                        pomPlayerIds.add(firstId);
                    }
                }
                // Each chosen player adds 1 to their award tally and the weight of type "74" to
                // their tournament total. These points are not added to the match total or to any
                // category total.
                for (String pomId : pomPlayerIds) {
                    int pomIndex = playerId_arrList.indexOf(pomId);
                    playerPOM_arrlist.set(pomIndex, "" + (Integer.parseInt(playerPOM_arrlist.get(pomIndex)) + 1));
                    int prevPoints = Integer.parseInt(totalPoints_arrList.get(pomIndex));
                    totalPoints_arrList.set(pomIndex, "" + (prevPoints + TournamentActivity.getPoints("74", matchOvers)));
                }
            }
        }
        /*--------- Player of tournament logic ends here------------------*/

    }
}
