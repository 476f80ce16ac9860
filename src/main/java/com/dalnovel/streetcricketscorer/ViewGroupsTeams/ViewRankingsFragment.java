/*
 * Builds a rankings screen from the completed-match lists held statically on GroupActivity. It
 * fills year, format and match-type filter spinners from those matches, then runs a scoring pass
 * in an AsyncTask whenever a filter changes. The scoring pass, retriveAllData, keeps only the
 * matches that pass all three filters and decodes each innings' backtick- and comma-separated
 * batting, partnership and bowling records. It turns every performance into (player, point code,
 * count) entries and folds them through GroupActivity.getPoints into nineteen public static lists
 * aligned by player index. When the task ends, the ViewPager gets a fresh four-page adapter and
 * the last tab seen is selected again. fillDropDowns must run after the views are bound, because
 * both it and the task use the views that onCreateView looks up.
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
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.Ranking.BatsmenRankingFragment;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.Ranking.BowlerRankingFragment;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.Ranking.FielderRankingFragment;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.Ranking.PlayerOfYearFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the filter spinners, the ranking pager and the scoring pass. Most results live in public
 * static fields, so they belong to the class rather than to one instance. Whichever instance last
 * ran retriveAllData decides what those lists contain, and any reader sees only that latest run.
 */
public class ViewRankingsFragment extends Fragment {

    TabLayout tabs;
    ViewPager viewPager;
    /**
     * Wrappers around the format, type and year spinners. fillDropDowns hides the type and format
     * wrappers when the completed matches hold only one distinct value for them. Nothing here
     * changes the year wrapper's visibility, so it keeps whatever the layout gives it.
     */
    RelativeLayout RL_filterFormat,RL_filterType,RL_filterYear;
    LinearLayout LL_tabs;
    /**
     * Progress indicator that takes turns with the pager. BackgroundTask shows it and hides the
     * pager before scoring, then reverses both when done. The empty branch of fillDropDowns hides
     * it directly, because no task is started there to do it.
     */
    ProgressBar loader;
    GroupActivity grpAct;
    public static RankingsRecyclerAdapter myAdapater;
    NavigationActivity navAct;

    /**
     * Number of completed matches that passed all three filters in the most recent retriveAllData
     * run. It is reset to 0 at the start of each run and incremented once per accepted match, so
     * it never includes matches from an earlier filter choice.
     */
    static public int totalMatches;
    /**
     * Nineteen parallel lists, indexed by a player's position in playerId_arrList, each holding an
     * integer written as a String. A newly seen player is appended to every list at once with "0",
     * so index i in any list always refers to playerId_arrList.get(i). retriveAllData replaces
     * each with a new empty list before scoring. A change to one list's length without the others
     * would misalign every later lookup.
     */
    public static ArrayList<String> playerId_arrList,totalPoints_arrList,Bat_totalPoints_arrList,Bowl_totalPoints_arrList,Keeper_totalPoints_arrList,Field_totalPoints_arrList,playerPOM_arrlist,playerMatchCount_arrlist,
            playerRuns_arrlist,playerNOTOUT_arrlist,playerFOURS_arrlist,playerSIX_arrlist,playerWkts_arrlist,playerCatch_arrlist,playerStump_arrlist,
            playerRunOuts_arrlist,playerAssistRunOuts_arrlist,batInnings_arrlist,bowlInnings_arrlist;

    /**
     * Static, so the selections are shared by the class. retriveAllData calls getSelectedItem on
     * all three, so each spinner needs an adapter with a selected item before any task runs.
     * fillDropDowns arranges this by setting all three adapters before its first execute.
     */
    public static Spinner sp_year,sp_format,sp_type;
    TextView tv_nomatches;

    /**
     * Each flag turns true on the first touch of its own spinner and is never set back to false. A
     * Spinner reports its initial selection through onItemSelected once an adapter is set, and
     * fillDropDowns already starts a task at that point. The flags keep those automatic callbacks
     * from starting extra scoring runs; only selections after a touch recompute.
     */
    private boolean is_sp_yearTouched =false;
    private boolean is_sp_formatTouched =false;
    private boolean is_sp_typeTouched =false;

    /**
     * Last page position reported while the pager scrolls. setupViewPager passes it to
     * setCurrentItem after installing a new adapter, so a filter change leaves the user on the
     * same ranking tab instead of jumping back to the first.
     */
    public int tabIndex=0;

    /**
     * Inflates the layout, binds every view, attaches the spinner and pager listeners, and finally
     * calls fillDropDowns. That call comes last because it reads the filter wrappers, the
     * empty-state text, the tab container and the loader, and may start a scoring task that uses
     * the pager and spinners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_rankings, container, false);

        // for options menu
        setHasOptionsMenu(false);

        grpAct = new GroupActivity();
        navAct = new NavigationActivity();

        viewPager = (ViewPager)view. findViewById(R.id.viewpager);
        tabs = (TabLayout)view.findViewById(R.id.tablayout);
        // Links the tabs to the pager so that tab labels come from the adapter's getPageTitle. No
        // adapter exists yet at this point; the tabs get filled when setupViewPager installs one
        // after a scoring run.
        tabs. setupWithViewPager(viewPager);

        sp_year = (Spinner)view.findViewById(R.id.spinner_year);
        sp_format = (Spinner)view.findViewById(R.id.spinner_format);
        sp_type = (Spinner)view.findViewById(R.id.spinner_matchType);
        RL_filterType = (RelativeLayout)view.findViewById(R.id.RL_filterType);
        RL_filterFormat = (RelativeLayout)view.findViewById(R.id.RL_filterFormat);
        RL_filterYear = (RelativeLayout)view.findViewById(R.id.RL_filterYear);
        tv_nomatches = (TextView)view.findViewById(R.id.tv_nomatches);
        LL_tabs = (LinearLayout)view.findViewById(R.id.LL);
        loader = (ProgressBar)view.findViewById(R.id.loader);

        // Returning false leaves the touch unconsumed, so the spinner still opens its drop-down.
        // The only side effect is marking the year spinner as touched, which lets its selection
        // callback start scoring from now on.
        sp_year.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                is_sp_yearTouched = true;
                return false;
            }
        });
        // After the first touch, every selection on the year spinner starts a new BackgroundTask.
        // AsyncTask.execute queues tasks on one serial background executor, so quick successive
        // changes are scored one after another. Each run rebuilds the static lists from scratch
        // and then rebuilds the pager.
        sp_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (is_sp_yearTouched) {
                        new BackgroundTask().execute();
                    }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Uses the same first-touch gate as the year spinner, kept in its own flag so that
        // touching one spinner does not enable another's callback.
        sp_format.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                is_sp_formatTouched = true;
                return false;
            }
        });
        // A format change affects more than the filter. Inside retriveAllData the selected format
        // also sets the minimum balls and overs for strike-rate and economy entries, and it is the
        // format passed to GroupActivity.getPoints. Because of that, totals under different
        // formats can differ even for similar performances.
        sp_format.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (is_sp_formatTouched) {
                        new BackgroundTask().execute();
                    }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_type.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                is_sp_typeTouched = true;
                return false;
            }
        });
        // The type spinner may start with "Overall", which retriveAllData accepts for every match
        // type. Any other entry must equal a match's type exactly for that match to be scored.
        sp_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (is_sp_typeTouched){
                    new BackgroundTask().execute();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // onPageScrolled fires repeatedly during a swipe and reports the page at the left edge.
        // Once the scroll settles, the last report is the page now shown, so tabIndex ends on the
        // visible tab. The other two callbacks leave tabIndex alone.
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

        // Either starts the first scoring task, when at least one completed match exists, or
        // switches the screen to its no-matches state. The view is returned in both cases.
        fillDropDowns();
        return view;
    }

   /**
    * Builds a fresh adapter with four new page fragments each time a scoring run finishes, then
    * restores the saved tab. The getActivity and isAdded check matters because onPostExecute can
    * arrive after the fragment has left its host, and getChildFragmentManager throws when the
    * fragment is not attached. In that case the rebuild is simply skipped.
    */
   private void setupViewPager(ViewPager viewPager) {
       if(getActivity()!=null && isAdded()) {
           Adapter adapter = new Adapter(getChildFragmentManager());

           // Insertion order fixes both the tab order and the positions stored in tabIndex.
           // Position 0 is the player-of-the-year page, 1 batting, 2 bowling and 3 fielding, so
           // reordering these calls changes which page a saved tabIndex restores.
           adapter.addFragment(new PlayerOfYearFragment(), "Player of the year");
           adapter.addFragment(new BatsmenRankingFragment(), "Batting");
           adapter.addFragment(new BowlerRankingFragment(), "Bowling");
           adapter.addFragment(new FielderRankingFragment(), "Fielding");

           viewPager.setAdapter(adapter);
           // tabIndex came from this same pager, so it lies in 0..3 and matches one of the four
           // pages just added.
           viewPager.setCurrentItem(tabIndex);
       }
    }

    /**
     * Pager adapter backed by two lists kept in step by position: one of page fragments, one of
     * tab titles. FragmentPagerAdapter asks getItem only for positions where the child manager
     * holds no fragment under the tag it builds from the pager id and position. Already attached
     * pages may therefore be kept instead of the ones just added.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the fragment stored at the given position. Positions run from 0 to getCount
         * minus one, which the pager respects.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends a page and its title at the same index, which keeps both lists aligned. All
         * calls must happen before the adapter is handed to the pager, since the pager reads
         * getCount at that moment.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * Supplies the tab label. TabLayout reads it through setupWithViewPager, so the titles
         * added in setupViewPager are the text on the tabs.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Scans every completed match to collect distinct years, formats and match types in order of
     * first appearance, then fills the three spinners. It starts the first scoring run when at
     * least one match exists, and shows the empty state otherwise. The type list gains an
     * "Overall" entry only when several types exist; the year list is shown in reverse order of
     * first appearance.
     */
    public void fillDropDowns() {

        ArrayList<String> arr_years = new ArrayList<>();
        ArrayList<String> arr_format = new ArrayList<>();
        ArrayList<String> arr_mTypes = new ArrayList<>();

        int matchCount=0;

        // All completed_arr_* lists on GroupActivity are read at the same index i, so they must be
        // equally long and describe the same match at each index. The loop length comes from
        // completed_arr_MatchId alone.
        for(int i=0;i<GroupActivity.completed_arr_MatchId.size();i++){

            String batFirst = GroupActivity.completed_arr_BatFirst.get(i);
            String batSecond = GroupActivity.completed_arr_BatSecond.get(i);

            String matchStartDate = GroupActivity.completed_arr_MatchStartDate.get(i);
            String matchFormat = GroupActivity.completed_arr_format.get(i);
            String matchType = GroupActivity.completed_arr_mTypes.get(i);

            String w = GroupActivity.completed_arr_Winner.get(i);

            // The year is the third dash-separated field of the date part before the first space.
            // The stored start date must therefore have at least three dash-separated pieces in
            // its first token, or the artDate[2] read fails. retriveAllData extracts the year the
            // same way, so both places agree on which year a match belongs to.
            String[] tempArr = matchStartDate.split(" ");
            String dateOnly = tempArr[0];
            String artDate[] = dateOnly.split("-");
            String matchYear = artDate[2];

            // indexOf keeps each value only once, in the order it is first met. For example,
            // formats met as A, B, A, C give the list [A, B, C].
            if (arr_years.indexOf(matchYear) == -1) {
                arr_years.add(matchYear);
            }
            if (arr_format.indexOf(matchFormat) == -1) {
                arr_format.add(matchFormat);
            }
            if (arr_mTypes.indexOf(matchType) == -1) {
                arr_mTypes.add(matchType);
            }
            // Ends equal to the number of completed matches, since every iteration increments it.
            // A value of zero selects the empty-state branch below.
            matchCount++;
        }

        if(matchCount>0){
            // Reverses the first-seen order rather than sorting numerically. For years first met
            // as Y1, Y2, Y3, the spinner shows Y3, Y2, Y1, and Y3, the year met last, becomes the
            // default selection used by the first scoring run.
            ArrayList<String> arr_yearsSorted = new ArrayList<>();

            int ii;
            for (ii = arr_years.size() - 1; ii >= 0; ii--) {
                arr_yearsSorted.add(arr_years.get(ii));
            }

            // Both optional filter rows are hidden first and shown again only when they would
            // offer more than one value. A single-valued filter still has its spinner filled, so
            // retriveAllData can read a selection from it.
            RL_filterType.setVisibility(View.GONE);
            RL_filterFormat.setVisibility(View.GONE);

            // "Overall" is put at index 0 so it becomes the default selection and the first run
            // covers every type. For example, types [A, B] become ["Overall", A, B]. With one type
            // there is no "Overall"; the hidden spinner holds only that type, and the filter then
            // matches it exactly.
            if (arr_mTypes.size() > 1) {
                arr_mTypes.add(0, "Overall");
                RL_filterType.setVisibility(View.VISIBLE);
            }
            // Formats never get an "Overall" entry, so scoring always covers a single format. The
            // default is the format met first. This follows the scoring pass, where
            // format-specific thresholds and GroupActivity.getPoints both take one format per
            // match.
            if (arr_format.size() > 1) {
                RL_filterFormat.setVisibility(View.VISIBLE);
            }
            // Each spinner uses the app's closed-state item layout and the platform drop-down
            // layout. Setting the adapter selects position 0, which gives the defaults described
            // above and triggers the automatic selection callbacks that the touch flags ignore.
            ArrayAdapter yearAdapter = new ArrayAdapter(getContext(), R.layout.spinner_item, arr_yearsSorted);
            yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_year.setAdapter(yearAdapter);

            ArrayAdapter formatAdapter = new ArrayAdapter(getContext(), R.layout.spinner_item, arr_format);
            formatAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_format.setAdapter(formatAdapter);

            ArrayAdapter typeAdapter = new ArrayAdapter(getContext(), R.layout.spinner_item, arr_mTypes);
            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_type.setAdapter(typeAdapter);

            // The first scoring run starts here. All touch flags are still false at this point, so
            // the spinners' initial selection callbacks do not queue extra runs behind it.
            new BackgroundTask().execute();

            // Shows the tab area and hides the no-matches text. The loader and pager visibility
            // are then handled by the task's pre- and post-execute steps.
            tv_nomatches.setVisibility(View.GONE);
            LL_tabs.setVisibility(View.VISIBLE);
        }
        else{
            // Empty state. Because no task starts, the loader is hidden here directly instead of
            // by onPostExecute, and the no-matches text replaces the tab area.
            tv_nomatches.setVisibility(View.VISIBLE);
            LL_tabs.setVisibility(View.GONE);
            loader.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recomputes every player's ranking data for the current filter selection; it is called from
     * doInBackground. For each accepted match it decodes both innings, builds a per-match list of
     * (player, point code, count) entries, and adds getPoints(code, format) × count to the
     * player's totals. It then updates raw counts, appearances, innings counts and
     * player-of-the-match awards. Nothing is returned; results are left in the static lists.
     */
    public void retriveAllData(){

        // Every list is replaced with a new empty one, so totals never carry over from a previous
        // filter choice. A player absent from all accepted matches simply does not appear in the
        // new lists.
        playerId_arrList = new ArrayList<>();
        totalPoints_arrList = new ArrayList<>();
        Bat_totalPoints_arrList = new ArrayList<>();
        Bowl_totalPoints_arrList = new ArrayList<>();
        Keeper_totalPoints_arrList = new ArrayList<>();
        Field_totalPoints_arrList = new ArrayList<>();
        playerPOM_arrlist = new ArrayList<>();
        playerMatchCount_arrlist = new ArrayList<>();
        playerRuns_arrlist = new ArrayList<>();
        playerNOTOUT_arrlist = new ArrayList<>();
        playerFOURS_arrlist = new ArrayList<>();
        playerSIX_arrlist = new ArrayList<>();
        playerWkts_arrlist = new ArrayList<>();
        playerCatch_arrlist = new ArrayList<>();
        playerStump_arrlist = new ArrayList<>();
        playerRunOuts_arrlist = new ArrayList<>();
        playerAssistRunOuts_arrlist = new ArrayList<>();
        batInnings_arrlist = new ArrayList<>();
        bowlInnings_arrlist = new ArrayList<>();

        // Reads the three current selections. Each spinner must already have an adapter with a
        // selected item, as getSelectedItem would otherwise give null; fillDropDowns sets all
        // three adapters before it starts the first task.
        String selectedMatchType = sp_type.getSelectedItem().toString();
        String selectedMatchFormat = sp_format.getSelectedItem().toString();
        String selectedYear = sp_year.getSelectedItem().toString();
        // Reset together with the lists so the count matches the data in them.
        totalMatches=0;

        for(int i=0;i<GroupActivity.completed_arr_MatchId.size();i++){

            String batFirst = GroupActivity.completed_arr_BatFirst.get(i);
            String batSecond = GroupActivity.completed_arr_BatSecond.get(i);
            String matchStartDate = GroupActivity.completed_arr_MatchStartDate.get(i);
            String matchFormat = GroupActivity.completed_arr_format.get(i);
            String matchType = GroupActivity.completed_arr_mTypes.get(i);
            String w = GroupActivity.completed_arr_Winner.get(i);
            // Player-of-the-match field. It is compared with "Given to Opposite Team" and "-" at
            // the end of the match; any other value is split on a backtick into one or two player
            // names.
            String POM =  GroupActivity.completed_arr_POM.get(i);

            String[] tempArr = matchStartDate.split(" ");
            String dateOnly = tempArr[0];
            String artDate[] = dateOnly.split("-");
            String matchYear = artDate[2];

            // A match is scored only when all three filters agree. The type is accepted on
            // "Overall" or an exact match, the format only on an exact match, and the year only on
            // an exact match with the year read from the start date. For example, with "Overall",
            // format F and year Y selected, every match of format F played in Y is scored,
            // whatever its type.
            if(selectedMatchType.equals("Overall") || selectedMatchType.equals(matchType))            {

                if(selectedMatchFormat.equals(matchFormat)){

                    if(selectedYear.equals(matchYear)){
                        totalMatches++;

        /*****************************  1st inning Data Start **************************************/
                        String FI_tmname = GroupActivity.completed_arr_FI_tmname.get(i);
                        // Comma-separated player ids for the side batting first. The list stays
                        // empty when the squad is not read, which means that side gets no
                        // appearance entries and no match or innings counts later on.
                        ArrayList<String> FI_Squad_arrlist = new ArrayList<>();

                        // The squad is skipped only when the match type is "External Match" and
                        // the first batting side is "External Team" at the same time. In every
                        // other case the squad string is split on commas.
                        if(!(matchType.equals("External Match") && batFirst.equals("External Team"))){
                            String FI_Squad = GroupActivity.completed_arr_FI_Squad.get(i);
                            String[] FI_Squadarray = FI_Squad.split(",");
                            Collections.addAll(FI_Squad_arrlist, FI_Squadarray);
                        }


                        // Each innings is stored as three strings: batting, partnership and
                        // bowling records. Each string is split on backticks into sections, and
                        // each section on commas into one value per row. Row x of every section
                        // refers to the same batsman, pair or bowler.
                        String FI_BattingData = GroupActivity.completed_arr_FI_BattingData.get(i);
                        String FI_pshipData = GroupActivity.completed_arr_FI_pshipData.get(i);
                        String FI_BowlingData = GroupActivity.completed_arr_FI_BowlingData.get(i);

                        // Batting sections by position: 0 player ids, 1 runs, 2 balls faced, 3
                        // strike rate, 4 fours, 5 sixes, 6 dismissal text, 7 the fielder credited
                        // for catches, stumpings and run outs, 8 the assisting fielder on run
                        // outs, and 9 the name credited for caught-and-bowled. String.split drops
                        // trailing empty strings, so a section whose last values are empty can
                        // come out shorter than the others.
                        String[] FI_BattingDataArr = FI_BattingData.split("`");
                        ArrayList<String> FI_batsman_arrList = new ArrayList<>();
                        ArrayList<String> FI_runs_arrList = new ArrayList<>();
                        ArrayList<String> FI_balls_arrList = new ArrayList<>();
                        ArrayList<String> FI_strikeRate_arrList = new ArrayList<>();
                        ArrayList<String> FI_batsman_SIX_arrList = new ArrayList<>();
                        ArrayList<String> FI_batsman_FOUR_arrList = new ArrayList<>();
                        ArrayList<String> FI_wicketTaken_arrList = new ArrayList<>();
                        ArrayList<String> FI_caughtBy_arrList = new ArrayList<>();
                        ArrayList<String> FI_runOut_arrList = new ArrayList<>();
                        ArrayList<String> FI_CaughtBowledBy = new ArrayList<>();
                        if (FI_BattingDataArr.length > 0) {
                            // Adding a section's values with Collections.addAll keeps their order,
                            // which is what lets the scoring loops use one index x across all ten
                            // lists.
                            String batsman = FI_BattingDataArr[0];
                            String[] batsmanArr = batsman.split(",");
                            Collections.addAll(FI_batsman_arrList, batsmanArr);

                            String runs = FI_BattingDataArr[1];
                            String[] runsArr = runs.split(",");
                            Collections.addAll(FI_runs_arrList, runsArr);

                            String balls = FI_BattingDataArr[2];
                            String[] ballsArr = balls.split(",");
                            Collections.addAll(FI_balls_arrList, ballsArr);

                            String strikeRate = FI_BattingDataArr[3];
                            String[] strikeRateArr = strikeRate.split(",");
                            Collections.addAll(FI_strikeRate_arrList, strikeRateArr);

                            String fours = FI_BattingDataArr[4];
                            String[] fourssArr = fours.split(",");
                            Collections.addAll(FI_batsman_FOUR_arrList, fourssArr);

                            String sixes = FI_BattingDataArr[5];
                            String[] sixesArr = sixes.split(",");
                            Collections.addAll(FI_batsman_SIX_arrList, sixesArr);

                            String wicketTaken = FI_BattingDataArr[6];
                            String[] wicketTakenArr = wicketTaken.split(",");
                            Collections.addAll(FI_wicketTaken_arrList, wicketTakenArr);

                            String caughtBy = FI_BattingDataArr[7];
                            String[] caughtByArr = caughtBy.split(",");
                            Collections.addAll(FI_caughtBy_arrList, caughtByArr);

                            String runOut = FI_BattingDataArr[8];
                            String[] runOutArr = runOut.split(",");
                            Collections.addAll(FI_runOut_arrList, runOutArr);

                            String caughtBowledBy = FI_BattingDataArr[9];
                            String[] caughtBowledByArr = caughtBowledBy.split(",");
                            Collections.addAll(FI_CaughtBowledBy, caughtBowledByArr);
                        }

                        // Partnership sections by position: 0 first partner's id, 1 second
                        // partner's id, 2 partnership runs. Each row gives both partners the same
                        // band entry later on.
                        String[] FI_pshipDataArr = FI_pshipData.split("`");
                        ArrayList<String> FI_pirDetailsOne_arrlist = new ArrayList<>();
                        ArrayList<String> FI_pirDetailsTwo_arrlist = new ArrayList<>();
                        ArrayList<String> FI_pirDetailsthree_arrlist = new ArrayList<>();
                        if (FI_pshipDataArr.length > 0) {
                            String FI_pirDetailsOne = FI_pshipDataArr[0];
                            String[] FI_pirDetailsOneArr = FI_pirDetailsOne.split(",");
                            Collections.addAll(FI_pirDetailsOne_arrlist, FI_pirDetailsOneArr);

                            String FI_pirDetailsTwo = FI_pshipDataArr[1];
                            String[] FI_pirDetailsTwoArr = FI_pirDetailsTwo.split(",");
                            Collections.addAll(FI_pirDetailsTwo_arrlist, FI_pirDetailsTwoArr);

                            String FI_pirDetailsThree = FI_pshipDataArr[2];
                            String[] FI_pirDetailsthree_Arr = FI_pirDetailsThree.split(",");
                            Collections.addAll(FI_pirDetailsthree_arrlist, FI_pirDetailsthree_Arr);
                        }

                        // Bowling sections read by position: 0 bowler ids, 1 overs, 2 maidens, 4
                        // wickets, 5 economy, 6 wides, then 7 and 8 into the extraA and extraB
                        // lists. Section 3 is not read by this method.
                        String[] FI_BolwingDataArr = FI_BowlingData.split("`");
                        ArrayList<String> FI_bowlersName_arrList = new ArrayList<>();
                        ArrayList<String> FI_overs_arrlist = new ArrayList<>();
                        ArrayList<String> FI_maiden_arrlist = new ArrayList<>();
                        ArrayList<String> FI_wicketsconceded_arrlist = new ArrayList<>();
                        ArrayList<String> Fi_economy_arrlist = new ArrayList<>();
                        ArrayList<String> FI_wides_arrlist = new ArrayList<>();
                        ArrayList<String> FI_extraA_arrlist = new ArrayList<>();
                        ArrayList<String> FI_extraB_arrlist = new ArrayList<>();
                        if (FI_BolwingDataArr.length > 0) {

                            String bowlerName = FI_BolwingDataArr[0];
                            String[] bowlerNameArr = bowlerName.split(",");
                            Collections.addAll(FI_bowlersName_arrList, bowlerNameArr);

                            String overs = FI_BolwingDataArr[1];
                            String[] oversArr = overs.split(",");
                            Collections.addAll(FI_overs_arrlist, oversArr);

                            String maiden = FI_BolwingDataArr[2];
                            String[] maidenArr = maiden.split(",");
                            Collections.addAll(FI_maiden_arrlist, maidenArr);

                            // Wickets come from section 4, not 3. Any change to the stored layout
                            // has to keep this position, or wicket entries will be built from the
                            // wrong column.
                            String wicketsconceded = FI_BolwingDataArr[4];
                            String[] wicketsconcededArr = wicketsconceded.split(",");
                            Collections.addAll(FI_wicketsconceded_arrlist, wicketsconcededArr);

                            String economy = FI_BolwingDataArr[5];
                            String[] economyArr = economy.split(",");
                            Collections.addAll(Fi_economy_arrlist, economyArr);

                            String wides = FI_BolwingDataArr[6];
                            String[] widesArr = wides.split(",");
                            Collections.addAll(FI_wides_arrlist, widesArr);

                            String extraA = FI_BolwingDataArr[7];
                            String[] extraAArr = extraA.split(",");
                            Collections.addAll(FI_extraA_arrlist, extraAArr);

                            String extraB = FI_BolwingDataArr[8];
                            String[] extraBArr = extraB.split(",");
                            Collections.addAll(FI_extraB_arrlist, extraBArr);
                        }
        /*****************************  1st inning Data END **************************************/

        /*****************************  2nd inning Data Start **************************************/
                        String SI_tmname = GroupActivity.completed_arr_SI_tmname.get(i);
                        // Second-innings squad, built with the same rule as the first but keyed on
                        // the side batting second.
                        ArrayList<String> SI_Squad_arrlist = new ArrayList<>();

                        // Skipped only for an "External Match" whose second batting side is
                        // "External Team". An empty list here means that side gets no appearance
                        // entries and no match counts.
                        if(!(matchType.equals("External Match") && batSecond.equals("External Team"))) {
                            String SI_Squad = GroupActivity.completed_arr_SI_Squad.get(i);
                            String[] SI_Squadarray = SI_Squad.split(",");
                            Collections.addAll(SI_Squad_arrlist, SI_Squadarray);
                        }

                        String SI_BattingData = GroupActivity.completed_arr_SI_BattingData.get(i);
                        String SI_pshipData = GroupActivity.completed_arr_SI_pshipData.get(i);
                        String SI_BowlingData = GroupActivity.completed_arr_SI_BowlingData.get(i);

                        // Same ten-section layout as the first-innings batting record.
                        String[] SI_BattingDataArr = SI_BattingData.split("`");
                        ArrayList<String> SI_batsman_arrList = new ArrayList<>();
                        ArrayList<String> SI_runs_arrList = new ArrayList<>();
                        ArrayList<String> SI_balls_arrList = new ArrayList<>();
                        ArrayList<String> SI_strikeRate_arrList = new ArrayList<>();
                        ArrayList<String> SI_batsman_SIX_arrList = new ArrayList<>();
                        ArrayList<String> SI_batsman_FOUR_arrList = new ArrayList<>();
                        ArrayList<String> SI_wicketTaken_arrList = new ArrayList<>();
                        ArrayList<String> SI_caughtBy_arrList = new ArrayList<>();
                        ArrayList<String> SI_runOut_arrList = new ArrayList<>();
                        ArrayList<String> SI_CaughtBowledBy_arrList = new ArrayList<>();
                        // The empty-string test is what makes this guard work: splitting ""
                        // returns a one-element array holding "", so the length check alone is
                        // never false. An empty second-innings record leaves all its lists empty,
                        // and the later loops then add no entries for it.
                        if(!SI_BattingData.equals("") && SI_BattingDataArr.length>0){
                            String batsman= SI_BattingDataArr[0];
                            String[] batsmanArr = batsman.split(",");
                            Collections.addAll(SI_batsman_arrList, batsmanArr);

                            String runs= SI_BattingDataArr[1];
                            String[] runsArr = runs.split(",");
                            Collections.addAll(SI_runs_arrList, runsArr);

                            String balls= SI_BattingDataArr[2];
                            String[] ballsArr = balls.split(",");
                            Collections.addAll(SI_balls_arrList, ballsArr);

                            String strikeRate= SI_BattingDataArr[3];
                            String[] strikeRateArr = strikeRate.split(",");
                            Collections.addAll(SI_strikeRate_arrList, strikeRateArr);

                            String fours= SI_BattingDataArr[4];
                            String[] foursArr = fours.split(",");
                            Collections.addAll(SI_batsman_FOUR_arrList, foursArr);

                            String sixes= SI_BattingDataArr[5];
                            String[] sixesArr = sixes.split(",");
                            Collections.addAll(SI_batsman_SIX_arrList, sixesArr);

                            String wicketTaken= SI_BattingDataArr[6];
                            String[] wicketTakenArr = wicketTaken.split(",");
                            Collections.addAll(SI_wicketTaken_arrList, wicketTakenArr);

                            String caughtBy= SI_BattingDataArr[7];
                            String[] caughtByArr = caughtBy.split(",");
                            Collections.addAll(SI_caughtBy_arrList, caughtByArr);

                            String runOut= SI_BattingDataArr[8];
                            String[] runOutArr = runOut.split(",");
                            Collections.addAll(SI_runOut_arrList, runOutArr);

                            String caughtBowledBy= SI_BattingDataArr[9];
                            String[] caughtBowledByArr = caughtBowledBy.split(",");
                            Collections.addAll(SI_CaughtBowledBy_arrList, caughtBowledByArr);
                        }

                        String[] SI_pshipDataArr = SI_pshipData.split("`");
                        ArrayList<String> SI_pirDetailsOne_arrlist = new ArrayList<>();
                        ArrayList<String> SI_pirDetailsTwo_arrlist = new ArrayList<>();
                        ArrayList<String> SI_pirDetailsthree_arrlist = new ArrayList<>();
                        // Same reasoning as the batting guard: an empty partnership record yields
                        // no rows and therefore no partnership entries.
                        if(!SI_pshipData.equals("") && SI_pshipDataArr.length>0){
                            String SI_pirDetailsOne= SI_pshipDataArr[0];
                            String[] SI_pirDetailsOneArr = SI_pirDetailsOne.split(",");
                            Collections.addAll(SI_pirDetailsOne_arrlist, SI_pirDetailsOneArr);

                            String SI_pirDetailsTwo= SI_pshipDataArr[1];
                            String[] SI_pirDetailsTwoArr = SI_pirDetailsTwo.split(",");
                            Collections.addAll(SI_pirDetailsTwo_arrlist, SI_pirDetailsTwoArr);

                            String SI_pirDetailsThree= SI_pshipDataArr[2];
                            String[] SI_pirDetailsThreeArr = SI_pirDetailsThree.split(",");
                            Collections.addAll(SI_pirDetailsthree_arrlist, SI_pirDetailsThreeArr);
                        }


                        String[] SI_BolwingDataArr = SI_BowlingData.split("`");
                        ArrayList<String> SI_bowlersName_arrList = new ArrayList<>();
                        ArrayList<String> SI_overs_arrlist = new ArrayList<>();
                        ArrayList<String> SI_maiden_arrlist = new ArrayList<>();
                        ArrayList<String> SI_wicketsconceded_arrlist = new ArrayList<>();
                        ArrayList<String> SI_economy_arrlist = new ArrayList<>();
                        ArrayList<String> SI_wides_arrlist = new ArrayList<>();
                        ArrayList<String> SI_extraA_arrlist = new ArrayList<>();
                        ArrayList<String> SI_extraB_arrlist = new ArrayList<>();
                        // An empty bowling record leaves every second-innings bowling list empty,
                        // so no bowler in that innings gets entries, and the bowl-innings counts
                        // below find no names in it.
                        if(!SI_BowlingData.equals("") && SI_BolwingDataArr.length>0){

                            String bowlerName = SI_BolwingDataArr[0];
                            String[] bowlerNameArr = bowlerName.split(",");
                            Collections.addAll(SI_bowlersName_arrList, bowlerNameArr);

                            String overs= SI_BolwingDataArr[1];
                            String[] oversArr = overs.split(",");
                            Collections.addAll(SI_overs_arrlist, oversArr);

                            String maiden= SI_BolwingDataArr[2];
                            String[] maidenArr = maiden.split(",");
                            Collections.addAll(SI_maiden_arrlist, maidenArr);

                            String wicketsconceded= SI_BolwingDataArr[4];
                            String[] wicketsconcededArr = wicketsconceded.split(",");
                            Collections.addAll(SI_wicketsconceded_arrlist, wicketsconcededArr);

                            String economy= SI_BolwingDataArr[5];
                            String[] economyArr = economy.split(",");
                            Collections.addAll(SI_economy_arrlist, economyArr);

                            String wides= SI_BolwingDataArr[6];
                            String[] widesArr = wides.split(",");
                            Collections.addAll(SI_wides_arrlist, widesArr);

                            String extraA= SI_BolwingDataArr[7];
                            String[] extraAArr = extraA.split(",");
                            Collections.addAll(SI_extraA_arrlist, extraAArr);

                            String extraB= SI_BolwingDataArr[8];
                            String[] extraBArr = extraB.split(",");
                            Collections.addAll(SI_extraB_arrlist, extraBArr);
                        }
        /*****************************  2nd inning Data END **************************************/

                        // minimum balls faced (strike rate points) and overs bowled (economy points)
                        int ballsAsPerFormat;
                        int oversAsPerFormat;
                        // Sets the minimum balls faced for strike-rate entries and the minimum
                        // whole overs for economy entries. T10 needs 5 balls and 1 over, T20 needs
                        // 10 and 2, OD50 needs 20 and 3, and Test Match needs 0 and 0. Any other
                        // format string falls back to the T10 values. For example, in T20 a
                        // batsman on 8 balls gets no strike-rate entry, and one on 12 balls does.
                        if(matchFormat.equals("T10 (1-10 Overs)")){
                            ballsAsPerFormat = 5;
                            oversAsPerFormat = 1;
                        }
                        else if (matchFormat.equals("T20 (11-20 Overs)")){
                            ballsAsPerFormat = 10;
                            oversAsPerFormat = 2;
                        }
                        else if(matchFormat.equals("OD50 (21-50 Overs)")){
                            ballsAsPerFormat = 20;
                            oversAsPerFormat = 3;
                        }
                        else if(matchFormat.equals("Test Match")){
                            // With both minimums at 0, every batsman row qualifies for a
                            // strike-rate band and every bowler row for an economy band. A bowler
                            // with 0 overs has economy set to 0.0 below, so that row falls in the
                            // lowest economy band.
                            ballsAsPerFormat = 0;
                            oversAsPerFormat = 0;
                        }
                        else{
                            ballsAsPerFormat = 5;
                            oversAsPerFormat = 1;
                        }

                        // player, point code and how many times the code is counted
                        ArrayList<String> playerId_arrList_MATCH = new ArrayList<>();
                        // Entries are appended without merging, so one player can have many. Their
                        // points are worked out only in the totals loop, as getPoints(code,
                        // format) multiplied by the parsed count. The three lists must grow
                        // together, one element each per entry.
                        ArrayList<String> totalPoints_arrList_MATCH = new ArrayList<>();
                        ArrayList<String> pointsCount_arrList_MATCH = new ArrayList<>();

        /*-------------------------------------------------- 1st innings batting -------------------------------------------*/

                        if(!batFirst.equals("External Team")){

                            // No batting entries are built for a first batting side recorded as
                            // "External Team". Rows with an empty id are skipped entirely, so
                            // their runs and other values are never parsed.
                            for (int x = 0; x < FI_batsman_arrList.size(); x++){             //Bat

                                if(!FI_batsman_arrList.get(x).equals("")){
                                    // Runs, sixes, fours and balls are parsed with
                                    // Integer.parseInt and the strike rate with
                                    // Double.parseDouble. A non-numeric value throws and ends the
                                    // whole background run, so every row with a non-empty id needs
                                    // numeric values in those sections.
                                    String FI_runs = FI_runs_arrList.get(x);
                                    int FI_runss = Integer.parseInt(FI_runs);

                                    // Runs use code 1 with the run total as the count, so points
                                    // grow linearly with runs. For example, 34 runs gives the
                                    // entry (id, "1", "34"), worth getPoints("1", format) × 34
                                    // later.
                                    if(FI_runss > 0){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("1");                         //runs
                                        pointsCount_arrList_MATCH.add("" + FI_runss);
                                    }
                                    // Sixes and fours each add one entry whose count is the number
                                    // hit, stored as the original string. A row with 0 in either
                                    // adds nothing for it.
                                    String FI_SIX = FI_batsman_SIX_arrList.get(x);
                                    int FI_SIXX = Integer.parseInt(FI_SIX);
                                    if(FI_SIXX > 0){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("3");                         //six
                                        pointsCount_arrList_MATCH.add(FI_SIX);
                                    }
                                    String FI_FOUR = FI_batsman_FOUR_arrList.get(x);
                                    int FI_FOURR = Integer.parseInt(FI_FOUR);
                                    if(FI_FOURR > 0){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("2");                         //four
                                        pointsCount_arrList_MATCH.add(FI_FOUR);
                                    }

                                    // A duck needs both 0 runs and a dismissal text other than
                                    // "not out", so an empty dismissal also counts. A batsman on 0
                                    // not out gets only the not-out entry below.
                                    if(FI_runss == 0){
                                        String FI_wkttaken = FI_wicketTaken_arrList.get(x);
                                        if(!FI_wkttaken.equals("not out")){
                                            playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                            totalPoints_arrList_MATCH.add("4");                         //Duck
                                            pointsCount_arrList_MATCH.add("1");
                                        }
                                    }
                                    // Every not-out row gets code 5 once, whatever the score. In
                                    // the totals loop this also raises the player's not-out count
                                    // by one.
                                    String FI_wkttt = FI_wicketTaken_arrList.get(x);
                                    if(FI_wkttt.equals("not out")){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("5");                         //not out
                                        pointsCount_arrList_MATCH.add("1");
                                    }

                                    // Writes the match id and the match number list's value for
                                    // this match to the debug log once per scored first-innings
                                    // batsman.
                                    Log.d("asfsadfs", GroupActivity.completed_arr_MatchId.get(i) + " | " + GroupActivity.completed_arr_mnum.get(i));

                                    // Balls faced decide only whether the batsman qualifies for a
                                    // strike-rate band; the run-milestone bands below are applied
                                    // whatever the number of balls.
                                    String FI_ballsfaced = FI_balls_arrList.get(x);
                                    int FI_ballsfacedd = Integer.parseInt(FI_ballsfaced);


                                    String FI_strikerate = FI_strikeRate_arrList.get(x);
                                    Double FI_strikeratee = Double.parseDouble(FI_strikerate);

                                    // At most one of the bands matches, since they do not overlap:
                                    // (0,50) gives 6, [50,100) 7, [100,150) 8, [150,200) 9,
                                    // [200,250) 10, and 250 or more 11. For example, in T20 a
                                    // batsman with 20 balls and strike rate 170 gets code 9. A
                                    // strike rate of exactly 0 matches no band.
                                    if(FI_ballsfacedd >= ballsAsPerFormat){
                                        if(FI_strikeratee > 0 && FI_strikeratee < 50){
                                            playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                            totalPoints_arrList_MATCH.add("6");                         //Strike Rate < 50.00
                                            pointsCount_arrList_MATCH.add("1");
                                        }
                                        if(FI_strikeratee >= 50 && FI_strikeratee < 100){
                                            playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                            totalPoints_arrList_MATCH.add("7");                         //Strike Rate > 50.00 and < 100.00
                                            pointsCount_arrList_MATCH.add("1");
                                        }
                                        if(FI_strikeratee >= 100 && FI_strikeratee < 150){
                                            playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                            totalPoints_arrList_MATCH.add("8");                         //Strike Rate > 100.00 and < 150.00
                                            pointsCount_arrList_MATCH.add("1");
                                        }
                                        if(FI_strikeratee >= 150 && FI_strikeratee < 200){
                                            playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                            totalPoints_arrList_MATCH.add("9");                         //Strike Rate > 150.00 and < 200.00
                                            pointsCount_arrList_MATCH.add("1");
                                        }
                                        if(FI_strikeratee >= 200 && FI_strikeratee < 250){
                                            playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                            totalPoints_arrList_MATCH.add("10");                         //Strike Rate > 200.00 and < 250.00
                                            pointsCount_arrList_MATCH.add("1");
                                        }
                                        if(FI_strikeratee >= 250){
                                            playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                            totalPoints_arrList_MATCH.add("11");                         //Strike Rate > 250.00
                                            pointsCount_arrList_MATCH.add("1");
                                        }
                                    }

                                    // Run milestones form bands that do not overlap: 10–19 gives
                                    // 12, 20–24 13, 25–29 14, 30–49 15, 50–74 16, 75–99 17, then
                                    // 25-run steps from 100–124 as 18 up to 375–399 as 29. Below
                                    // 10 there is none. For example, 34 runs adds code 15 once, on
                                    // top of the ("1", "34") entry.
                                    if(FI_runss >= 10 && FI_runss < 20){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("12");                         //10-19
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_runss >= 20 && FI_runss < 25){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("13");                         //20-24
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_runss >= 25 && FI_runss < 30){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("14");                         //25-29
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_runss >= 30 && FI_runss < 50){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("15");                         //30-49
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_runss >= 50 && FI_runss < 75){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("16");                         //50-74
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_runss >= 75 && FI_runss < 100){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("17");                         //75-99
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_runss >= 100 && FI_runss < 125){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("18");                         //100-124
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_runss >= 125 && FI_runss < 150){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("19");                         //125-149
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_runss >= 150 && FI_runss < 175){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("20");                         //150-174
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_runss >= 175 && FI_runss < 200){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("21");                         //175-199
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_runss >= 200 && FI_runss < 225){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("22");                         //200-224
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_runss >= 225 && FI_runss < 250){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("23");                         //225-249
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_runss >= 250 && FI_runss < 275){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("24");                         //250-274
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_runss >= 275 && FI_runss < 300){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("25");                         //275-299
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_runss >= 300 && FI_runss < 325){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("26");                         //300-324
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_runss >= 325 && FI_runss < 350){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("27");                         //325-349
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_runss >= 350 && FI_runss < 375){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("28");                         //350-374
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_runss >= 375 && FI_runss < 400){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("29");                         //375-399
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    // The top band is open-ended, so any score of 400 or more gets
                                    // code 30 and no higher milestone exists.
                                    if(FI_runss >= 400){
                                        playerId_arrList_MATCH.add(FI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("30");                         //400+
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                }
                            }
                        }

        /*-------------------------------------------------- 2nd innings batting -------------------------------------------*/

                        if(!batSecond.equals("External Team")){

                            // Same scoring as the first innings, guarded by the second batting
                            // side not being "External Team". For example, in T10 a batsman bowled
                            // for 0 off 3 balls gets only (id, "4", "1"). Zero runs adds no run,
                            // milestone or boundary entry, and 3 balls is below the minimum of 5,
                            // so no strike-rate band applies.
                            for (int x = 0; x < SI_batsman_arrList.size(); x++){             //Bat

                                if(!SI_batsman_arrList.get(x).equals("")){

                                    String SI_runs = SI_runs_arrList.get(x);
                                    int SI_runss = Integer.parseInt(SI_runs);

                                    if(SI_runss > 0){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("1");                         //runs
                                        pointsCount_arrList_MATCH.add("" + SI_runss);
                                    }

                                    String SI_SIX = SI_batsman_SIX_arrList.get(x);
                                    int SI_SIXX = Integer.parseInt(SI_SIX);
                                    if(SI_SIXX > 0){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("3");                         //six
                                        pointsCount_arrList_MATCH.add(SI_SIX);
                                    }

                                    String SI_FOUR = SI_batsman_FOUR_arrList.get(x);
                                    int SI_FOURR = Integer.parseInt(SI_FOUR);
                                    if(SI_FOURR > 0){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("2");                         //four
                                        pointsCount_arrList_MATCH.add(SI_FOUR);
                                    }

                                    // As in the first innings, a 0-run row counts as a duck unless
                                    // its dismissal text is exactly "not out".
                                    if(SI_runss == 0){
                                        String SI_wkttaken = SI_wicketTaken_arrList.get(x);
                                        if(!SI_wkttaken.equals("not out")){
                                            playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                            totalPoints_arrList_MATCH.add("4");                         //Duck
                                            pointsCount_arrList_MATCH.add("1");
                                        }
                                    }

                                    String SI_wkttt = SI_wicketTaken_arrList.get(x);
                                    if(SI_wkttt.equals("not out")){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("5");                         //not out
                                        pointsCount_arrList_MATCH.add("1");
                                    }


                                    String SI_ballsfaced = SI_balls_arrList.get(x);
                                    int SI_ballsfacedd = Integer.parseInt(SI_ballsfaced);


                                    String SI_strikerate = SI_strikeRate_arrList.get(x);
                                    Double SI_strikeratee = Double.parseDouble(SI_strikerate);

                                    // The balls threshold comes from the same match format as the
                                    // first innings, so both sides of one match are held to the
                                    // same minimum.
                                    if(SI_ballsfacedd >= ballsAsPerFormat){

                                        if(SI_strikeratee > 0 && SI_strikeratee < 50){
                                            playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                            totalPoints_arrList_MATCH.add("6");                         //Strike Rate < 50.00
                                            pointsCount_arrList_MATCH.add("1");
                                        }
                                        if(SI_strikeratee >= 50 && SI_strikeratee  < 100){
                                            playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                            totalPoints_arrList_MATCH.add("7");                         //Strike Rate > 50.00 and < 100.00
                                            pointsCount_arrList_MATCH.add("1");
                                        }
                                        if(SI_strikeratee  >= 100 && SI_strikeratee  < 150){
                                            playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                            totalPoints_arrList_MATCH.add("8");                         //Strike Rate > 100.00 and < 150.00
                                            pointsCount_arrList_MATCH.add("1");
                                        }
                                        if(SI_strikeratee  >= 150 && SI_strikeratee  < 200){
                                            playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                            totalPoints_arrList_MATCH.add("9");                         //Strike Rate > 150.00 and < 200.00
                                            pointsCount_arrList_MATCH.add("1");
                                        }
                                        if(SI_strikeratee  >= 200 && SI_strikeratee  < 250){
                                            playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                            totalPoints_arrList_MATCH.add("10");                         //Strike Rate > 200.00 and < 250.00
                                            pointsCount_arrList_MATCH.add("1");
                                        }
                                        if(SI_strikeratee  >= 250){
                                            playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                            totalPoints_arrList_MATCH.add("11");                         //Strike Rate > 250.00
                                            pointsCount_arrList_MATCH.add("1");
                                        }

                                    }

                                    // For example, 112 runs gives (id, "1", "112") and code 18
                                    // once. If there were also 8 fours and 3 sixes, it would add
                                    // (id, "2", "8") and (id, "3", "3") as well.
                                    if(SI_runss >= 10 && SI_runss < 20){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("12");                         //10-19
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runss >= 20 && SI_runss < 25){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("13");                         //20-24
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runss >= 25 && SI_runss < 30){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("14");                         //25-29
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runss >= 30 && SI_runss < 50){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("15");                         //30-49
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runss >= 50 && SI_runss < 75){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("16");                         //50-74
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runss >= 75 && SI_runss < 100){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("17");                         //75-99
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runss >= 100 && SI_runss < 125){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("18");                         //100-124
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runss >= 125 && SI_runss < 150){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("19");                         //125-149
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runss >= 150 && SI_runss < 175){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("20");                         //150-174
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runss >= 175 && SI_runss < 200){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("21");                         //175-199
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runss >= 200 && SI_runss < 225){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("22");                         //200-224
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runss >= 225 && SI_runss < 250){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("23");                         //225-249
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runss >= 250 && SI_runss < 275){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("24");                         //250-274
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runss >= 275 && SI_runss < 300){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("25");                         //275-299
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runss >= 300 && SI_runss < 325){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("26");                         //300-324
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runss >= 325 && SI_runss < 350){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("27");                         //325-349
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runss >= 350 && SI_runss < 375){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("28");                         //350-374
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runss >= 375 && SI_runss < 400){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("29");                         //375-399
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runss >= 400){
                                        playerId_arrList_MATCH.add(SI_batsman_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("30");                         //400+
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                }
                            }
                        }

        /*-------------------------------------------------- Partnerships -------------------------------------------*/

                        if(!batFirst.equals("External Team")){

                            // Partnership rows for the side batting first, skipped for an
                            // "External Team". Only the first partner's id is checked for empty;
                            // the second partner's id is added as stored.
                            for (int x = 0; x < FI_pirDetailsOne_arrlist.size(); x++){                  //Partnership check

                                if(!FI_pirDetailsOne_arrlist.get(x).equals("")){
                                    String runns = FI_pirDetailsthree_arrlist.get(x);
                                    int runnss = Integer.parseInt(runns);

                                    // Bands do not overlap, and both partners get the same code
                                    // once: 15–24 gives 31, 25–39 32, 40–49 33, 50–74 34, 75–99
                                    // 35, then 50-run steps from 100–149 as 36 up to 350–399 as
                                    // 41, and 400 or more gives 42. For example, a 62-run stand
                                    // gives code 34 to each partner, and a 14-run stand gives
                                    // nothing.
                                    if(runnss >= 15 && runnss < 25){
                                        playerId_arrList_MATCH.add(FI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("31");                         //15-24      For Bat-1st
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(FI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("31");                         //15-24      For Bat-2nd
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(runnss >= 25 && runnss < 40){
                                        playerId_arrList_MATCH.add(FI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("32");                         //25-39      For Bat-1st
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(FI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("32");                         //25-39      For Bat-2nd
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(runnss >= 40 && runnss < 50){
                                        playerId_arrList_MATCH.add(FI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("33");                         //40-49      For Bat-1st
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(FI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("33");                         //40-49      For Bat-2nd
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(runnss >= 50 && runnss < 75){
                                        playerId_arrList_MATCH.add(FI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("34");                         //50-74      For Bat-1st
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(FI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("34");                         //50-74      For Bat-2nd
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(runnss >= 75 && runnss < 100){
                                        playerId_arrList_MATCH.add(FI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("35");                         //75-99      For Bat-1st
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(FI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("35");                         //75-99      For Bat-2nd
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(runnss >= 100 && runnss < 150){
                                        playerId_arrList_MATCH.add(FI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("36");                         //100-149    For Bat-1st
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(FI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("36");                         //100-149    For Bat-2nd
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(runnss >= 150 && runnss < 200){
                                        playerId_arrList_MATCH.add(FI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("37");                         //150-199    For Bat-1st
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(FI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("37");                         //150-199    For Bat-2nd
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(runnss >= 200 && runnss < 250){
                                        playerId_arrList_MATCH.add(FI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("38");                         //200-249    For Bat-1st
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(FI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("38");                         //200-249    For Bat-2nd
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(runnss >= 250 && runnss < 300){
                                        playerId_arrList_MATCH.add(FI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("39");                         //250-299    For Bat-1st
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(FI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("39");                         //250-299    For Bat-2nd
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(runnss >= 300 && runnss < 350){
                                        playerId_arrList_MATCH.add(FI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("40");                         //300-349    For Bat-1st
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(FI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("40");                         //300-349    For Bat-2nd
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(runnss >= 350 && runnss < 400){
                                        playerId_arrList_MATCH.add(FI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("41");                         //350-399    For Bat-1st
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(FI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("41");                         //350-399    For Bat-2nd
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(runnss >= 400){
                                        playerId_arrList_MATCH.add(FI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("42");                         //400 +      For Bat-1st
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(FI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("42");                         //400 +      For Bat-2nd
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                }

                            }
                        }

                        // Same banding for the side batting second, guarded by batSecond. Both
                        // innings can add a partnership entry for the same player, so the bands
                        // from both innings add up in that player's batting total.
                        if(!batSecond.equals("External Team")){

                            for (int x = 0; x < SI_pirDetailsOne_arrlist.size(); x++){                  //Partnership check

                                if(!SI_pirDetailsOne_arrlist.get(x).equals("")){
                                    String SI_runns = SI_pirDetailsthree_arrlist.get(x);
                                    int SI_runnss = Integer.parseInt(SI_runns);

                                    // For example, a second-innings stand of 40 falls in the 40–49
                                    // band, so both partners get code 33 once.
                                    if(SI_runnss >= 15 && SI_runnss < 25){
                                        playerId_arrList_MATCH.add(SI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("31");                         //15-24
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(SI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("31");                         //15-24
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runnss >= 25 && SI_runnss < 40){
                                        playerId_arrList_MATCH.add(SI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("32");                         //25-39
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(SI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("32");                         //25-39
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runnss >= 40 && SI_runnss < 50){
                                        playerId_arrList_MATCH.add(SI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("33");                         //40-49
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(SI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("33");                         //40-49
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runnss >= 50 && SI_runnss < 75){
                                        playerId_arrList_MATCH.add(SI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("34");                         //50-74
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(SI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("34");                         //50-74
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runnss >= 75 && SI_runnss < 100){
                                        playerId_arrList_MATCH.add(SI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("35");                         //75-99
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(SI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("35");                         //75-99
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runnss >= 100 && SI_runnss < 150){
                                        playerId_arrList_MATCH.add(SI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("36");                         //100-149
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(SI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("36");                         //100-149
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runnss >= 150 && SI_runnss < 200){
                                        playerId_arrList_MATCH.add(SI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("37");                         //150-199
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(SI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("37");                         //150-199
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runnss >= 200 && SI_runnss < 250){
                                        playerId_arrList_MATCH.add(SI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("38");                         //200-249
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(SI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("38");                         //200-249
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runnss >= 250 && SI_runnss < 300){
                                        playerId_arrList_MATCH.add(SI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("39");                         //250-299
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(SI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("39");                         //250-299
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runnss >= 300 && SI_runnss < 350){
                                        playerId_arrList_MATCH.add(SI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("40");                         //300-349
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(SI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("40");                         //300-349
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runnss >= 350 && SI_runnss < 400){
                                        playerId_arrList_MATCH.add(SI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("41");                         //350-399
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(SI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("41");                         //350-399
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_runnss >= 400){
                                        playerId_arrList_MATCH.add(SI_pirDetailsOne_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("42");                         //400 +
                                        pointsCount_arrList_MATCH.add("1");
                                        playerId_arrList_MATCH.add(SI_pirDetailsTwo_arrlist.get(x));
                                        totalPoints_arrList_MATCH.add("42");                         //400 +
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                }
                            }
                        }

        /*-------------------------------------------------- Bowling -------------------------------------------*/

                        // 1st innings bowlers belong to the team batting second
                        if(!batSecond.equals("External Team")){

                            // Rows with an empty bowler id are skipped. Every numeric bowling
                            // value read below (wickets, wides, maidens, overs, economy and both
                            // extras) must parse for each named bowler, or the run stops.
                            for (int x = 0; x < FI_bowlersName_arrList.size(); x++){             //Bowl

                                if(!FI_bowlersName_arrList.get(x).equals("")){

                                    // Wickets come from section 4 of the bowling record.
                                    int FI_wicketttt = Integer.parseInt(FI_wicketsconceded_arrlist.get(x));

                                    // Code 43 carries the wicket count. Exactly 2 to 10 wickets
                                    // also add one haul code equal to 42 plus the wickets, from 44
                                    // for 2 to 52 for 10. One wicket adds only 43, and so does any
                                    // count above 10. For example, 3 wickets gives (id, "43", "3")
                                    // and (id, "45", "1").
                                    if(FI_wicketttt > 0){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("43");                         //wickets
                                        pointsCount_arrList_MATCH.add("" + FI_wicketttt);
                                    }
                                    if(FI_wicketttt == 2){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("44");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_wicketttt == 3){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("45");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_wicketttt == 4){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("46");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_wicketttt == 5){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("47");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_wicketttt == 6){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("48");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_wicketttt == 7){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("49");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_wicketttt == 8){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("50");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_wicketttt == 9){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("51");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_wicketttt == 10){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("52");
                                        pointsCount_arrList_MATCH.add("1");
                                    }

                                    // Wides add code 53 and maidens code 54, each with the raw
                                    // number as the count, so their points scale with how many
                                    // there were.
                                    if(Integer.parseInt(FI_wides_arrlist.get(x)) > 0){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("53");
                                        pointsCount_arrList_MATCH.add("" + FI_wides_arrlist.get(x));
                                    }
                                    if(Integer.parseInt(FI_maiden_arrlist.get(x)) > 0){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("54");                         //maidens
                                        pointsCount_arrList_MATCH.add("" + FI_maiden_arrlist.get(x));
                                    }

                                    // Overs are truncated to whole overs for the minimum check
                                    // only; for example "3.4" becomes 3. The economy is parsed
                                    // only when overs are above zero, and a bowler with no overs
                                    // is given 0.0 instead.
                                    int FI_oversBowled = (int) Double.parseDouble(FI_overs_arrlist.get(x));
                                    Double FI_econ;
                                    if(Double.parseDouble(FI_overs_arrlist.get(x)) > 0){
                                        FI_econ = Double.parseDouble(Fi_economy_arrlist.get(x));
                                    }
                                    else{
                                        FI_econ = 0.0;
                                    }

                                    // Economy bands include their upper edge: [0,2] gives 55,
                                    // (2,3] 56, (3,4] 57, and so on one unit at a time up to
                                    // (9,10] 63, then (10,12] 64, (12,14] 65, and above 14 66. For
                                    // example, in T20 a bowler with 4 overs at economy 5.5 gets
                                    // code 59, an economy of exactly 3.0 gets 56, and 1.5 overs
                                    // gets nothing because 1 is below 2.
                                    if(FI_oversBowled >= oversAsPerFormat && FI_econ >= 0 && FI_econ <= 2){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("55");                         //Economy 0-2
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_oversBowled >= oversAsPerFormat && FI_econ > 2 && FI_econ <= 3){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("56");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_oversBowled >= oversAsPerFormat && FI_econ > 3 && FI_econ <= 4){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("57");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_oversBowled >= oversAsPerFormat && FI_econ > 4 && FI_econ <= 5){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("58");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_oversBowled >= oversAsPerFormat && FI_econ > 5 && FI_econ <= 6){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("59");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_oversBowled >= oversAsPerFormat && FI_econ > 6 && FI_econ <= 7){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("60");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_oversBowled >= oversAsPerFormat && FI_econ > 7 && FI_econ <= 8){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("61");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_oversBowled >= oversAsPerFormat && FI_econ > 8 && FI_econ <= 9){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("62");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_oversBowled >= oversAsPerFormat && FI_econ > 9 && FI_econ <= 10){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("63");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_oversBowled >= oversAsPerFormat && FI_econ > 10 && FI_econ <= 12){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("64");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_oversBowled >= oversAsPerFormat && FI_econ > 12 && FI_econ <= 14){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("65");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(FI_oversBowled >= oversAsPerFormat && FI_econ > 14){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("66");
                                        pointsCount_arrList_MATCH.add("1");
                                    }

                                    // The extraA and extraB values add codes 67 and 68
                                    // respectively, with the raw value as the count. A value of 0
                                    // adds nothing.
                                    if(Integer.parseInt(FI_extraA_arrlist.get(x)) > 0){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("67");
                                        pointsCount_arrList_MATCH.add("" + FI_extraA_arrlist.get(x));
                                    }
                                    if(Integer.parseInt(FI_extraB_arrlist.get(x)) > 0){
                                        playerId_arrList_MATCH.add(FI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("68");
                                        pointsCount_arrList_MATCH.add("" + FI_extraB_arrlist.get(x));
                                    }
                                }
                            }
                        }

                        // 2nd innings bowlers belong to the team batting first
                        if(!batFirst.equals("External Team")){

                            // Mirrors the first-innings bowling, guarded by the first batting side
                            // not being "External Team". For example, in OD50 a bowler with overs
                            // "2.3", 1 wicket and economy 4.2 gets (id, "43", "1") only. Truncated
                            // overs are 2, below the minimum of 3, so no economy band applies.
                            for (int x = 0; x < SI_bowlersName_arrList.size(); x++){             //Bowl

                                if(!SI_bowlersName_arrList.get(x).equals("")){

                                    int SI_wicketttt = Integer.parseInt(SI_wicketsconceded_arrlist.get(x));

                                    // As in the first innings, one wicket adds only code 43, and 2
                                    // to 10 wickets also add the matching haul code from 44 to 52.
                                    if(SI_wicketttt > 0){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("43");                         //wickets
                                        pointsCount_arrList_MATCH.add("" + SI_wicketttt);
                                    }
                                    if(SI_wicketttt == 2){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("44");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_wicketttt == 3){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("45");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_wicketttt == 4){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("46");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_wicketttt == 5){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("47");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_wicketttt == 6){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("48");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_wicketttt == 7){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("49");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_wicketttt == 8){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("50");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_wicketttt == 9){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("51");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_wicketttt == 10){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("52");
                                        pointsCount_arrList_MATCH.add("1");
                                    }

                                    if(Integer.parseInt(SI_wides_arrlist.get(x)) > 0){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("53");
                                        pointsCount_arrList_MATCH.add("" + SI_wides_arrlist.get(x));
                                    }
                                    if(Integer.parseInt(SI_maiden_arrlist.get(x)) > 0){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("54");                         //maidens
                                        pointsCount_arrList_MATCH.add("" + SI_maiden_arrlist.get(x));
                                    }

                                    // For example, overs "0" in T20 gives 0 whole overs and an
                                    // economy of 0.0. Since 0 is below the minimum of 2, the
                                    // bowler gets no economy band.
                                    int SI_oversBowled = (int) Double.parseDouble(SI_overs_arrlist.get(x));
                                    Double SI_econ;
                                    if(Double.parseDouble(SI_overs_arrlist.get(x)) > 0){
                                        SI_econ = Double.parseDouble(SI_economy_arrlist.get(x));
                                    }
                                    else{
                                        SI_econ = 0.0;
                                    }

                                    // Uses the same band edges as the first innings; upper edges
                                    // are inclusive, so an economy of exactly 10 falls in 63, not
                                    // 64.
                                    if(SI_oversBowled >= oversAsPerFormat && SI_econ >= 0 && SI_econ <= 2){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("55");                         //Economy 0-2
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_oversBowled >= oversAsPerFormat && SI_econ > 2 && SI_econ <= 3){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("56");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_oversBowled >= oversAsPerFormat && SI_econ > 3 && SI_econ <= 4){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("57");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_oversBowled >= oversAsPerFormat && SI_econ > 4 && SI_econ <= 5){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("58");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_oversBowled >= oversAsPerFormat && SI_econ > 5 && SI_econ <= 6){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("59");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_oversBowled >= oversAsPerFormat && SI_econ > 6 && SI_econ <= 7){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("60");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_oversBowled >= oversAsPerFormat && SI_econ > 7 && SI_econ <= 8){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("61");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_oversBowled >= oversAsPerFormat && SI_econ > 8 && SI_econ <= 9){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("62");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_oversBowled >= oversAsPerFormat && SI_econ > 9 && SI_econ <= 10){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("63");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_oversBowled >= oversAsPerFormat && SI_econ > 10 && SI_econ <= 12){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("64");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_oversBowled >= oversAsPerFormat && SI_econ > 12 && SI_econ <= 14){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("65");
                                        pointsCount_arrList_MATCH.add("1");
                                    }
                                    if(SI_oversBowled >= oversAsPerFormat && SI_econ > 14){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("66");
                                        pointsCount_arrList_MATCH.add("1");
                                    }

                                    if(Integer.parseInt(SI_extraA_arrlist.get(x)) > 0){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("67");
                                        pointsCount_arrList_MATCH.add("" + SI_extraA_arrlist.get(x));
                                    }
                                    if(Integer.parseInt(SI_extraB_arrlist.get(x)) > 0){
                                        playerId_arrList_MATCH.add(SI_bowlersName_arrList.get(x));
                                        totalPoints_arrList_MATCH.add("68");
                                        pointsCount_arrList_MATCH.add("" + SI_extraB_arrlist.get(x));
                                    }
                                }
                            }
                        }

        /*-------------------------------------------------- Fielding -------------------------------------------*/

                        if(!batFirst.equals("Our Team")){
                            // Credits the fielders of the first innings and runs unless the first
                            // batting side is "Our Team". Dismissals are first tallied per fielder
                            // in these local lists and then turned into one entry per fielder per
                            // kind. The lists pair names with counts by index, the same way as the
                            // global lists.
                            ArrayList<String> FI_catchBy_arrList = new ArrayList<>();
                            ArrayList<String> FI_catchCount_arrList = new ArrayList<>();
                            ArrayList<String> FI_stumpBy_arrList = new ArrayList<>();
                            ArrayList<String> FI_stumpCount_arrList = new ArrayList<>();
                            ArrayList<String> FI_runOutBy_arrList = new ArrayList<>();
                            ArrayList<String> FI_runOutCount_arrList = new ArrayList<>();
                            ArrayList<String> FI_assistBy_arrList = new ArrayList<>();
                            ArrayList<String> FI_assistCount_arrList = new ArrayList<>();

                            // Walks every dismissal row of the first innings, including rows whose
                            // batsman id is empty. The dismissal text must be exactly "c", "c &
                            // b", "st" or "run out" to credit anyone.
                            for (int x = 0; x < FI_wicketTaken_arrList.size(); x++){
                                String howOut = FI_wicketTaken_arrList.get(x);

                                // A plain catch credits the name in section 7. Names that are
                                // empty or "-" are ignored, and a name seen again only raises its
                                // count.
                                if(howOut.equals("c")){
                                    String fielder = FI_caughtBy_arrList.get(x);
                                    if(!fielder.equals("") && !fielder.equals("-")){
                                        int index = FI_catchBy_arrList.indexOf(fielder);
                                        if(index == -1){
                                            FI_catchBy_arrList.add(fielder);
                                            FI_catchCount_arrList.add("1");
                                        }
                                        else{
                                            FI_catchCount_arrList.set(index, "" + (Integer.parseInt(FI_catchCount_arrList.get(index)) + 1));
                                        }
                                    }
                                }
                                // Caught-and-bowled is counted as a catch, but the name comes from
                                // section 9 rather than section 7. The catch list therefore
                                // tallies both kinds together under one name.
                                if(howOut.equals("c & b")){
                                    String fielder = FI_CaughtBowledBy.get(x);
                                    if(!fielder.equals("") && !fielder.equals("-")){
                                        int index = FI_catchBy_arrList.indexOf(fielder);
                                        if(index == -1){
                                            FI_catchBy_arrList.add(fielder);
                                            FI_catchCount_arrList.add("1");
                                        }
                                        else{
                                            FI_catchCount_arrList.set(index, "" + (Integer.parseInt(FI_catchCount_arrList.get(index)) + 1));
                                        }
                                    }
                                }
                                // A stumping credits the section 7 name in a separate list, which
                                // later becomes a code 70 entry rather than a catch.
                                if(howOut.equals("st")){
                                    String fielder = FI_caughtBy_arrList.get(x);
                                    if(!fielder.equals("") && !fielder.equals("-")){
                                        int index = FI_stumpBy_arrList.indexOf(fielder);
                                        if(index == -1){
                                            FI_stumpBy_arrList.add(fielder);
                                            FI_stumpCount_arrList.add("1");
                                        }
                                        else{
                                            FI_stumpCount_arrList.set(index, "" + (Integer.parseInt(FI_stumpCount_arrList.get(index)) + 1));
                                        }
                                    }
                                }
                                // A run out credits two people: the section 7 name gets a run out
                                // and the section 8 name an assist. Each is skipped when empty or
                                // "-", so a run out without an assist still credits the main
                                // fielder.
                                if(howOut.equals("run out")){
                                    String fielder = FI_caughtBy_arrList.get(x);
                                    if(!fielder.equals("") && !fielder.equals("-")){
                                        int index = FI_runOutBy_arrList.indexOf(fielder);
                                        if(index == -1){
                                            FI_runOutBy_arrList.add(fielder);
                                            FI_runOutCount_arrList.add("1");
                                        }
                                        else{
                                            FI_runOutCount_arrList.set(index, "" + (Integer.parseInt(FI_runOutCount_arrList.get(index)) + 1));
                                        }
                                    }
                                    String assistBy = FI_runOut_arrList.get(x);
                                    if(!assistBy.equals("") && !assistBy.equals("-") && !assistBy.equals("-")){
                                        int index = FI_assistBy_arrList.indexOf(assistBy);
                                        if(index == -1){
                                            FI_assistBy_arrList.add(assistBy);
                                            FI_assistCount_arrList.add("1");
                                        }
                                        else{
                                            FI_assistCount_arrList.set(index, "" + (Integer.parseInt(FI_assistCount_arrList.get(index)) + 1));
                                        }
                                    }
                                }
                            }

                            // Turns each tally into one entry with the total as the count: 69 for
                            // catches, 70 for stumpings, 71 for run outs and 72 for assists. For
                            // example, two catches by one fielder produce a single (name, "69",
                            // "2") entry, not two entries of 1.
                            for (int x = 0; x < FI_catchBy_arrList.size(); x++){
                                playerId_arrList_MATCH.add(FI_catchBy_arrList.get(x));
                                totalPoints_arrList_MATCH.add("69");                         //catches
                                pointsCount_arrList_MATCH.add("" + FI_catchCount_arrList.get(x));
                            }
                            for (int x = 0; x < FI_stumpBy_arrList.size(); x++){
                                playerId_arrList_MATCH.add(FI_stumpBy_arrList.get(x));
                                totalPoints_arrList_MATCH.add("70");                         //stumpings
                                pointsCount_arrList_MATCH.add("" + FI_stumpCount_arrList.get(x));
                            }
                            for (int x = 0; x < FI_runOutBy_arrList.size(); x++){
                                playerId_arrList_MATCH.add(FI_runOutBy_arrList.get(x));
                                totalPoints_arrList_MATCH.add("71");                         //run outs
                                pointsCount_arrList_MATCH.add("" + FI_runOutCount_arrList.get(x));
                            }
                            for (int x = 0; x < FI_assistBy_arrList.size(); x++){
                                playerId_arrList_MATCH.add(FI_assistBy_arrList.get(x));
                                totalPoints_arrList_MATCH.add("72");                         //assisted run outs
                                pointsCount_arrList_MATCH.add("" + FI_assistCount_arrList.get(x));
                            }
                        }

                        if(!batSecond.equals("Our Team")){
                            // Same tally for the second innings, run unless the second batting
                            // side is "Our Team". Its local lists are separate from the first
                            // innings', so a fielder active in both innings gets one entry per
                            // innings, and both add up in the totals loop.
                            ArrayList<String> SI_catchBy_arrList = new ArrayList<>();
                            ArrayList<String> SI_catchCount_arrList = new ArrayList<>();
                            ArrayList<String> SI_stumpBy_arrList = new ArrayList<>();
                            ArrayList<String> SI_stumpCount_arrList = new ArrayList<>();
                            ArrayList<String> SI_runOutBy_arrList = new ArrayList<>();
                            ArrayList<String> SI_runOutCount_arrList = new ArrayList<>();
                            ArrayList<String> SI_assistBy_arrList = new ArrayList<>();
                            ArrayList<String> SI_assistCount_arrList = new ArrayList<>();

                            for (int x = 0; x < SI_wicketTaken_arrList.size(); x++){
                                String howOut = SI_wicketTaken_arrList.get(x);

                                if(howOut.equals("c")){
                                    String fielder = SI_caughtBy_arrList.get(x);
                                    if(!fielder.equals("") && !fielder.equals("-")){
                                        int index = SI_catchBy_arrList.indexOf(fielder);
                                        if(index == -1){
                                            SI_catchBy_arrList.add(fielder);
                                            SI_catchCount_arrList.add("1");
                                        }
                                        else{
                                            SI_catchCount_arrList.set(index, "" + (Integer.parseInt(SI_catchCount_arrList.get(index)) + 1));
                                        }
                                    }
                                }
                                if(howOut.equals("c & b")){
                                    String fielder = SI_CaughtBowledBy_arrList.get(x);
                                    if(!fielder.equals("") && !fielder.equals("-")){
                                        int index = SI_catchBy_arrList.indexOf(fielder);
                                        if(index == -1){
                                            SI_catchBy_arrList.add(fielder);
                                            SI_catchCount_arrList.add("1");
                                        }
                                        else{
                                            SI_catchCount_arrList.set(index, "" + (Integer.parseInt(SI_catchCount_arrList.get(index)) + 1));
                                        }
                                    }
                                }
                                if(howOut.equals("st")){
                                    String fielder = SI_caughtBy_arrList.get(x);
                                    if(!fielder.equals("") && !fielder.equals("-")){
                                        int index = SI_stumpBy_arrList.indexOf(fielder);
                                        if(index == -1){
                                            SI_stumpBy_arrList.add(fielder);
                                            SI_stumpCount_arrList.add("1");
                                        }
                                        else{
                                            SI_stumpCount_arrList.set(index, "" + (Integer.parseInt(SI_stumpCount_arrList.get(index)) + 1));
                                        }
                                    }
                                }
                                if(howOut.equals("run out")){
                                    String fielder = SI_caughtBy_arrList.get(x);
                                    if(!fielder.equals("") && !fielder.equals("-")){
                                        int index = SI_runOutBy_arrList.indexOf(fielder);
                                        if(index == -1){
                                            SI_runOutBy_arrList.add(fielder);
                                            SI_runOutCount_arrList.add("1");
                                        }
                                        else{
                                            SI_runOutCount_arrList.set(index, "" + (Integer.parseInt(SI_runOutCount_arrList.get(index)) + 1));
                                        }
                                    }
                                    // The assist name is tallied in its own list, separate from
                                    // the run-out list, and skipped when empty or "-". One run out
                                    // can therefore add to two different players.
                                    String assistBy = SI_runOut_arrList.get(x);
                                    if(!assistBy.equals("") && !assistBy.equals("-")){
                                        int assistIndex = SI_assistBy_arrList.indexOf(assistBy);
                                        if(assistIndex == -1){
                                            SI_assistBy_arrList.add(assistBy);
                                            SI_assistCount_arrList.add("1");
                                        }
                                        else{
                                            SI_assistCount_arrList.set(assistIndex, "" + (Integer.parseInt(SI_assistCount_arrList.get(assistIndex)) + 1));
                                        }
                                    }
                                }
                            }

                            // Uses the same codes as the first innings, one entry per distinct
                            // fielder with the aggregated count.
                            for (int x = 0; x < SI_catchBy_arrList.size(); x++){
                                playerId_arrList_MATCH.add(SI_catchBy_arrList.get(x));
                                totalPoints_arrList_MATCH.add("69");                         //catches
                                pointsCount_arrList_MATCH.add("" + SI_catchCount_arrList.get(x));
                            }
                            for (int x = 0; x < SI_stumpBy_arrList.size(); x++){
                                playerId_arrList_MATCH.add(SI_stumpBy_arrList.get(x));
                                totalPoints_arrList_MATCH.add("70");                         //stumpings
                                pointsCount_arrList_MATCH.add("" + SI_stumpCount_arrList.get(x));
                            }
                            for (int x = 0; x < SI_runOutBy_arrList.size(); x++){
                                playerId_arrList_MATCH.add(SI_runOutBy_arrList.get(x));
                                totalPoints_arrList_MATCH.add("71");                         //run outs
                                pointsCount_arrList_MATCH.add("" + SI_runOutCount_arrList.get(x));
                            }
                            for (int x = 0; x < SI_assistBy_arrList.size(); x++){
                                playerId_arrList_MATCH.add(SI_assistBy_arrList.get(x));
                                totalPoints_arrList_MATCH.add("72");                         //assisted run outs
                                pointsCount_arrList_MATCH.add("" + SI_assistCount_arrList.get(x));
                            }
                        }

        /*-------------------------------------------------- Playing in the match -------------------------------------------*/

                        for (int x = 0; x < FI_Squad_arrlist.size(); x++){
                            // Each non-empty first-innings squad id gets one code 73 entry. This
                            // entry also makes sure every squad member is registered in the global
                            // lists, which the match-count loop below relies on.
                            if(!FI_Squad_arrlist.get(x).equals("")){
                                playerId_arrList_MATCH.add(FI_Squad_arrlist.get(x));
                                totalPoints_arrList_MATCH.add("73");
                                pointsCount_arrList_MATCH.add("1");
                            }
                        }

                        for (int x = 0; x < SI_Squad_arrlist.size(); x++){
                            // A second-innings squad id that also appears in the first-innings
                            // squad gets no second 73 entry. A player listed in both squads
                            // therefore earns the appearance entry only once per match.
                            if(!SI_Squad_arrlist.get(x).equals("") && FI_Squad_arrlist.indexOf(SI_Squad_arrlist.get(x)) == -1){
                                playerId_arrList_MATCH.add(SI_Squad_arrlist.get(x));
                                totalPoints_arrList_MATCH.add("73");
                                pointsCount_arrList_MATCH.add("1");
                            }
                        }

        /*-------------------------------------------------- Adding match points to the totals -------------------------------------------*/

                        ArrayList<String> matchPlayerId_arrList = new ArrayList<>();
                        ArrayList<String> matchPlayerPoints_arrList = new ArrayList<>();

                        // Applies every match entry in the order it was added. An entry is worth
                        // getPoints(code, format) × count, and it goes to the overall total and to
                        // one category total chosen by its code. Some codes also update a raw
                        // statistic.
                        for (int x = 0; x < playerId_arrList_MATCH.size(); x++){
                            String playerId = playerId_arrList_MATCH.get(x);
                            String pointCode = totalPoints_arrList_MATCH.get(x);

                            int indexFound = matchPlayerId_arrList.indexOf(playerId);
                            if(indexFound == -1){
                                matchPlayerId_arrList.add(playerId);
                                matchPlayerPoints_arrList.add("" + GroupActivity.getPoints(pointCode, matchFormat) * Integer.parseInt(pointsCount_arrList_MATCH.get(x)));
                            }
                            else{
                                int earned = Integer.parseInt(matchPlayerPoints_arrList.get(indexFound));
                                matchPlayerPoints_arrList.set(indexFound, "" + (GroupActivity.getPoints(pointCode, matchFormat) * Integer.parseInt(pointsCount_arrList_MATCH.get(x)) + earned));
                            }

                            // A player seen for the first time is appended to all nineteen lists
                            // with "0". This keeps every list at the same length and the new
                            // player's index valid in all of them.
                            if(playerId_arrList.indexOf(playerId) == -1){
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

                            // The id was registered just above if it was missing, so indexOf finds
                            // it and the guard always passes here.
                            int playerIndex = playerId_arrList.indexOf(playerId);
                            if(playerIndex > -1){
                                int total = Integer.parseInt(totalPoints_arrList.get(playerIndex));
                                // For example, an entry (P, "1", "34") adds getPoints("1", format)
                                // × 34 to P's overall total, and the same amount to P's batting
                                // total below.
                                totalPoints_arrList.set(playerIndex, "" + (GroupActivity.getPoints(pointCode, matchFormat) * Integer.parseInt(pointsCount_arrList_MATCH.get(x)) + total));

                                int code = Integer.parseInt(pointCode);
                                // Codes 1–42, which include the partnership bands 31–42, go to
                                // batting; 43–68 go to bowling; 70 to keeping; and 69, 71 and 72
                                // to fielding. Code 73 updates only the overall total, so the
                                // overall total equals the four category totals plus the
                                // appearance points.
                                if(code >= 1 && code <= 42){                                        //batting
                                    int bat = Integer.parseInt(Bat_totalPoints_arrList.get(playerIndex));
                                    Bat_totalPoints_arrList.set(playerIndex, "" + (GroupActivity.getPoints(pointCode, matchFormat) * Integer.parseInt(pointsCount_arrList_MATCH.get(x)) + bat));
                                }
                                if(code >= 43 && code <= 68){                                       //bowling
                                    int bowl = Integer.parseInt(Bowl_totalPoints_arrList.get(playerIndex));
                                    Bowl_totalPoints_arrList.set(playerIndex, "" + (GroupActivity.getPoints(pointCode, matchFormat) * Integer.parseInt(pointsCount_arrList_MATCH.get(x)) + bowl));
                                }
                                if(code == 70){                                                     //keeping
                                    int keeper = Integer.parseInt(Keeper_totalPoints_arrList.get(playerIndex));
                                    Keeper_totalPoints_arrList.set(playerIndex, "" + (GroupActivity.getPoints(pointCode, matchFormat) * Integer.parseInt(pointsCount_arrList_MATCH.get(x)) + keeper));
                                }
                                if(code == 69 || code == 71 || code == 72){                         //fielding
                                    int field = Integer.parseInt(Field_totalPoints_arrList.get(playerIndex));
                                    Field_totalPoints_arrList.set(playerIndex, "" + (GroupActivity.getPoints(pointCode, matchFormat) * Integer.parseInt(pointsCount_arrList_MATCH.get(x)) + field));
                                }

                                // Raw statistics add the entry's count, not its points: runs from
                                // code 1, wickets from 43, catches from 69, stumpings from 70, run
                                // outs from 71, assists from 72, sixes from 3 and fours from 2.
                                // Duck, strike-rate, milestone, partnership and economy codes
                                // change no raw count.
                                if(pointCode.equals("1")){
                                    int runs = Integer.parseInt(playerRuns_arrlist.get(playerIndex));
                                    playerRuns_arrlist.set(playerIndex, "" + (Integer.parseInt(pointsCount_arrList_MATCH.get(x)) + runs));
                                }
                                else if(pointCode.equals("43")){
                                    int wkts = Integer.parseInt(playerWkts_arrlist.get(playerIndex));
                                    playerWkts_arrlist.set(playerIndex, "" + (Integer.parseInt(pointsCount_arrList_MATCH.get(x)) + wkts));
                                }
                                else if(pointCode.equals("69")){
                                    int catches = Integer.parseInt(playerCatch_arrlist.get(playerIndex));
                                    playerCatch_arrlist.set(playerIndex, "" + (Integer.parseInt(pointsCount_arrList_MATCH.get(x)) + catches));
                                }
                                else if(pointCode.equals("70")){
                                    int stumps = Integer.parseInt(playerStump_arrlist.get(playerIndex));
                                    playerStump_arrlist.set(playerIndex, "" + (Integer.parseInt(pointsCount_arrList_MATCH.get(x)) + stumps));
                                }
                                else if(pointCode.equals("71")){
                                    int runOuts = Integer.parseInt(playerRunOuts_arrlist.get(playerIndex));
                                    playerRunOuts_arrlist.set(playerIndex, "" + (Integer.parseInt(pointsCount_arrList_MATCH.get(x)) + runOuts));
                                }
                                else if(pointCode.equals("72")){
                                    int assists = Integer.parseInt(playerAssistRunOuts_arrlist.get(playerIndex));
                                    playerAssistRunOuts_arrlist.set(playerIndex, "" + (Integer.parseInt(pointsCount_arrList_MATCH.get(x)) + assists));
                                }
                                else if(pointCode.equals("5")){
                                    // Code 5 always carries a count of 1, so adding one per entry
                                    // gives the same result as adding the count.
                                    int notOuts = Integer.parseInt(playerNOTOUT_arrlist.get(playerIndex)) + 1;
                                    playerNOTOUT_arrlist.set(playerIndex, "" + notOuts);
                                }
                                else if(pointCode.equals("3")){
                                    int sixes = Integer.parseInt(playerSIX_arrlist.get(playerIndex));
                                    playerSIX_arrlist.set(playerIndex, "" + (Integer.parseInt(pointsCount_arrList_MATCH.get(x)) + sixes));
                                }
                                else if(pointCode.equals("2")){
                                    int fours = Integer.parseInt(playerFOURS_arrlist.get(playerIndex));
                                    playerFOURS_arrlist.set(playerIndex, "" + (Integer.parseInt(pointsCount_arrList_MATCH.get(x)) + fours));
                                }
                            }
                        }

/*******************************Fuction to get player match count start*************************/

                        for(int jj=0;jj<FI_Squad_arrlist.size();jj++){
                            // Counts matches and innings for first-innings squad members. A squad
                            // member batted if their id is among the first-innings batting rows,
                            // and bowled if it is among the second-innings bowlers, since the side
                            // batting first bowls in the second innings.
                            if(!FI_Squad_arrlist.get(jj).equals("")){
                                String pName = FI_Squad_arrlist.get(jj);
                                int indexOf_Name = playerId_arrList.indexOf(pName);
                                // Every non-empty first-innings squad id received a code 73 entry
                                // above and was registered in the totals loop, so this lookup
                                // finds it.
                                if(indexOf_Name > -1){
                                    int y = Integer.parseInt(playerMatchCount_arrlist.get(indexOf_Name)) + 1;
                                    playerMatchCount_arrlist.set(indexOf_Name, "" + y);

                                    if(FI_batsman_arrList.indexOf(pName) > -1){
                                        int bat = Integer.parseInt(batInnings_arrlist.get(indexOf_Name)) + 1;
                                        batInnings_arrlist.set(indexOf_Name, "" + bat);
                                    }
                                    if(SI_bowlersName_arrList.indexOf(pName) > -1){
                                        int bowl = Integer.parseInt(bowlInnings_arrlist.get(indexOf_Name)) + 1;
                                        bowlInnings_arrlist.set(indexOf_Name, "" + bowl);
                                    }
                                }
                            }
                        }

                        // For second-innings squad members, the match count goes up only when the
                        // player is not also in the first-innings squad, which avoids counting one
                        // match twice. Batting is checked against second-innings batsmen and
                        // bowling against first-innings bowlers.
                        for(int jj=0;jj<SI_Squad_arrlist.size();jj++){
                            if(!SI_Squad_arrlist.get(jj).equals("")){
                                String pName = SI_Squad_arrlist.get(jj);
                                if(FI_Squad_arrlist.indexOf(pName) == -1){
                                    int indexOf_Name = playerId_arrList.indexOf(pName);
                                    if(indexOf_Name > -1){
                                        int y = Integer.parseInt(playerMatchCount_arrlist.get(indexOf_Name)) + 1;
                                        playerMatchCount_arrlist.set(indexOf_Name, "" + y);
                                    }
                                }
                                // Runs for every second-innings squad member, including those also
                                // in the first squad, so a player listed in both squads can have
                                // an innings counted from each side's records.
                                int indexOf_Name = playerId_arrList.indexOf(pName);
                                if(indexOf_Name > -1){
                                    if(SI_batsman_arrList.indexOf(pName) > -1){
                                        int bat = Integer.parseInt(batInnings_arrlist.get(indexOf_Name)) + 1;
                                        batInnings_arrlist.set(indexOf_Name, "" + bat);
                                    }
                                    if(FI_bowlersName_arrList.indexOf(pName) > -1){
                                        int bowl = Integer.parseInt(bowlInnings_arrlist.get(indexOf_Name)) + 1;
                                        bowlInnings_arrlist.set(indexOf_Name, "" + bowl);
                                    }
                                }
                            }
                        }

/*******************************Fuction to get player match count end*************************/

                        if(!POM.equals("Given to Opposite Team") && !POM.equals("-")){        //add POMcount
                            // Any value other than "Given to Opposite Team" or "-" is split on a
                            // backtick into award winners.
                            String[] POMArr = POM.split("`");
                            // With two or more parts, the first two names each get one award; any
                            // further parts are not read. Each name is looked up in
                            // playerId_arrList and is expected to be there already, having been
                            // registered through a squad or scoring entry in this match.
                            if(POMArr.length > 1){
                                int indexof_POMname = playerId_arrList.indexOf(POMArr[0]);
                                int y = Integer.parseInt(playerPOM_arrlist.get(indexof_POMname)) + 1;
                                playerPOM_arrlist.set(indexof_POMname, "" + y);

                                int indexof_POMname2 = playerId_arrList.indexOf(POMArr[1]);
                                int y2 = Integer.parseInt(playerPOM_arrlist.get(indexof_POMname2)) + 1;
                                playerPOM_arrlist.set(indexof_POMname2, "" + y2);
                            }
                            else{
                                // A single name gets one award. The lookup relies on the same
                                // registration as the two-name case.
                                int indexof_POMname = playerId_arrList.indexOf(POMArr[0]);
                                int y = Integer.parseInt(playerPOM_arrlist.get(indexof_POMname)) + 1;
                                playerPOM_arrlist.set(indexof_POMname, "" + y);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inner, non-static task so it can reach the fragment's views and methods. onPreExecute and
     * onPostExecute run on the main thread, while doInBackground runs on a worker thread. That
     * split is why the view changes stay in the first and last steps and the scoring sits in the
     * middle.
     */
    public class BackgroundTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // Hides the pager while the static lists are rebuilt, so the ranking pages are not
            // shown during a recompute.
            loader.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Does all decoding and totalling off the main thread, since the pass parses every
            // accepted match's records each time a filter changes. It returns nothing; its results
            // are the static lists.
            retriveAllData();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Rebuilds the pages only after scoring ends, so new ranking pages are created after
            // the lists hold the new results. The loader is then swapped back for the pager.
            setupViewPager(viewPager);
            loader.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

}
