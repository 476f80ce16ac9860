/*
 * Builds a ranked list of up to 100 bowling records for a group and shows it in a RecyclerView,
 * with a spinner to pick which record type to compute. The record lists come from static lists on
 * ViewTeamStatsFragment (career totals and per-innings rows) and GroupActivity (completed and live
 * match details), joined by player id, unique innings id or match id. Each time the spinner
 * changes or the fragment resumes, getRecords rebuilds listRecords from those lists, ranks the
 * rows using NavigationActivity's sort helpers, and installs a fresh StatsRecyclerAdapter. The
 * search box then filters that adapter. A separate upgrade button replaces the list when the
 * subscription state reads "not purchased".
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.Stats;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.Adapters.StatsRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.Stats;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewTeamStatsFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment hosted inside ViewTeamStatsFragment: getRecords casts getParentFragment() to that type,
 * so it must be nested there. It only reads the shared static stats lists and never writes them.
 */
public class RecordsBowlingFragment extends Fragment {

    /**
     * Spinner entries. addBowlingStats_headers refills this with the 24 fixed record names, and
     * the "Most wickets in career" branch appends "Fastest to N career wickets" targets. The
     * ArrayAdapter wraps this same list, so edits show once notifyDataSetChanged runs.
     */
    ArrayList<String> BowlingStats = new ArrayList<>();
    Spinner sp_subtype;
    /**
     * Adapter for sp_subtype. It is kept as a field so getRecords can call notifyDataSetChanged
     * after it appends the "Fastest to" targets.
     */
    ArrayAdapter<String> adapter;
    /**
     * tv_records is shown only when a run of getRecords adds no rows. tv_limit shows the minimum
     * balls or overs a bowler needed to qualify, and each run hides it first.
     */
    TextView tv_records, tv_limit;
    /**
     * Upgrade button. onResume shows it in place of the list when the subscription state is "not
     * purchased".
     */
    LinearLayout btn_goPro;
    /**
     * Blocking "Please wait..." dialog. getRecords shows it at the start and dismisses it only
     * when the fragment is attached to an activity.
     */
    ProgressDialog progressDialog;
    /**
     * Instance used only to call the arraySort_* helpers and, in onResume, to read
     * subscribtion_state.
     */
    NavigationActivity nav;
    GroupActivity navAct;
    /**
     * Rows handed to StatsRecyclerAdapter. getRecords replaces this with a new list on every call,
     * so an adapter built earlier keeps its own old list.
     */
    List<Stats> listRecords;
    private RecyclerView recyclerStatsList;
    /**
     * Created anew at the end of each getRecords run. The search listener filters whichever
     * adapter was installed last.
     */
    StatsRecyclerAdapter myAdapater;


    /**
     * Inflates the shared records layout, wires the spinner, search box and upgrade button, and
     * fills the spinner. It does not load data itself: the spinner's selection callback and
     * onResume both call getRecords.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_records_all_round, container, false);

        navAct = new GroupActivity();
        // Used as a helper object for the sort methods and the subscription field, not started as
        // an activity.
        nav = new NavigationActivity();

        listRecords = new ArrayList<>();

        recyclerStatsList = (RecyclerView) view.findViewById(R.id.recycler_ranklist);
        // Marks the list size as unaffected by row content. The adapter is swapped wholesale in
        // getRecords, not resized in place.
        recyclerStatsList.setHasFixedSize(true);
        recyclerStatsList.setLayoutManager(new LinearLayoutManager(getContext()));

        tv_records = view.findViewById(R.id.tv_records);
        tv_limit = view.findViewById(R.id.tv_limit);
        sp_subtype = view.findViewById(R.id.spinner_format);
        btn_goPro = (LinearLayout) view.findViewById(R.id.btn_goPro);

        progressDialog = new ProgressDialog(getContext());
        // The dialog cannot be dismissed by the user, so it stays up until getRecords finishes and
        // the fragment is still attached.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        //--DIVIDER in recycler list
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerStatsList.getContext(), DividerItemDecoration.VERTICAL);
        recyclerStatsList.addItemDecoration(dividerItemDecoration);

        // The spinner entries must exist before the adapter is built and set. Otherwise
        // getSelectedItem in getRecords would return null and the toString call would fail.
        addBowlingStats_headers();

        adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, BowlingStats);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The spinner's drop-down uses the platform's simple layout, while the closed spinner uses
        // the app's spinner_item layout.
        sp_subtype.setAdapter(adapter);

        // Any selection, including the one the spinner reports when first laid out, reloads the
        // list for the chosen record type.
        sp_subtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                getRecords();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        SearchView searchView = (SearchView) view.findViewById(R.id.edittext_search);

        // Filtering runs on every keystroke. Submitting does nothing extra, and returning false
        // leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Relies on getRecords having already created myAdapater. The same query is
                // reapplied at the end of each getRecords run, so a reload keeps the current
                // filter.
                myAdapater.getFilter().filter(newText);
                return false;
            }
        });


        // ---- PRO feature
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the upgrade screen and overrides the activity transition with a
                // right-to-left slide.
                Intent intent = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });


        return view;
    }


    /**
     * Reloads the current record type on every resume, then decides whether the list or the
     * upgrade button is visible.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Runs before the visibility switch. The list is therefore rebuilt even when it ends up
        // hidden behind the upgrade button.
        getRecords();

        NavigationActivity nav = new NavigationActivity();

        // Only the exact text "not purchased" hides the list. Any other value, including one not
        // yet set, shows the list and hides the button.
        if (nav.subscribtion_state.equals("not purchased")) {
            recyclerStatsList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        } else {
            recyclerStatsList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }
    }


    /**
     * Recomputes the list for the spinner's current entry. The record name selects exactly one
     * branch by string match, and each branch adds rows in ranked order with rank starting at 1.
     * Afterwards the new adapter is installed and the empty-state text is toggled. Most branches
     * stop after rank 100, so at most 100 rows appear. The "Hat-tricks" and "Fastest to" branches
     * have no such cap.
     */
    public void getRecords() {

        progressDialog.show();

        // Starts from a fresh list so rows from the previous record type never mix with the new
        // ones.
        listRecords = new ArrayList<>();
        // Matching is on the visible label text. Renaming an entry in addBowlingStats_headers
        // without changing the matching branch below would leave that entry with an empty list.
        String subtype = sp_subtype.getSelectedItem().toString();

        ViewTeamStatsFragment parent = (ViewTeamStatsFragment) getParentFragment();

        // Hidden by default. Only the average, economy, strike-rate and innings-economy branches
        // turn it back on with a qualification note.
        tv_limit.setVisibility(View.GONE);

        // Next rank to assign; it also counts rows added plus one. The "rank > 100" checks use it
        // as a 100-row cap, and the final check treats rank 1 as "no records".
        int rank = 1;

        // Career wickets ranking. The rows come from the career lists, which are parallel by
        // index: position pos in playerId_careerList matches pos in every bowler_*_careerList.
        if (subtype.equals("Most wickets in career")) {

            // Career wickets are the sort key, with economy as the second column. Each returned
            // row is a String[3] whose index 2 is the player id used below.
            String[][] sortedList = nav.arraySort_DescAsc(ViewTeamStatsFragment.bowler_Wkts_careerList, ViewTeamStatsFragment.bowler_Econ_careerList, ViewTeamStatsFragment.playerId_careerList);

            for (String[] aSortedList : sortedList) {

                String id = aSortedList[2];

                // A "-" id is a placeholder player and is skipped. Such rows also skip the cap
                // check below, but they add nothing.
                if (!id.equals("-")) {

                    // Re-locates the player in the unsorted career lists so every other stat is
                    // read from the same index as the sorted row.
                    int pos = ViewTeamStatsFragment.playerId_careerList.indexOf(id);

                    int wkts = Integer.parseInt(ViewTeamStatsFragment.bowler_Wkts_careerList.get(pos));

                    // Bowlers with no wickets get no row and no rank.
                    if (wkts > 0) {

                        String matches = ViewTeamStatsFragment.playerMatchCount_careerList.get(pos);

                        String bowling_innings = ViewTeamStatsFragment.bowler_innings_careerList.get(pos);

                        String runs = ViewTeamStatsFragment.bowler_RunsGiven_careerList.get(pos);
                        String balls = ViewTeamStatsFragment.bowler_balls_careerList.get(pos);
                        String avg = ViewTeamStatsFragment.bowler_AVG_careerList.get(pos);
                        String SR = ViewTeamStatsFragment.bowler_SR_careerList.get(pos);
                        String bbi = ViewTeamStatsFragment.bowler_BBI_careerList.get(pos);
                        String econ = ViewTeamStatsFragment.bowler_Econ_careerList.get(pos);

                        // Details are label:value pairs joined by backticks, which is the format
                        // StatsRecyclerAdapter receives in this position. The wicket count is the
                        // headline and is left out of the details.
                        String details = "Mat:" + matches + "`Inng:" + bowling_innings + "`Best:" + bbi + "`Econ:" + econ + "`Avg:" + avg + "`SR:" + SR + "`Balls:" + balls + "`Runs:" + runs;

                        // Constructor arguments by position: player id, second player ("-" when
                        // none), rank, headline, backtick details, match info ("No Match Number"
                        // for career records), and a trailing "-".
                        listRecords.add(new Stats(id, "-", "" + rank, "Wkts:" + wkts, details, "No Match Number", "-"));

                        // Only the top-ranked bowler sets the "Fastest to" targets. The fixed
                        // entries are rebuilt first so older targets do not pile up across
                        // reloads.
                        if (rank == 1) {
                            addBowlingStats_headers();

                            // Rounds the top wicket count down to a multiple of 50. For example,
                            // 137 wickets gives 100, and the loop then adds targets 50 and 100.
                            int maxWkts = (wkts / 50) * 50;

                            //--add new targets
                            int i = 50;
                            // The body runs once before the bound is checked, so "Fastest to 50
                            // career wickets" is added even when the top count is under 50
                            // (maxWkts is 0). Each further step of 50 is added while it does not
                            // exceed maxWkts.
                            while (true) {
                                BowlingStats.add("Fastest to " + i + " career wickets");

                                i += 50;
                                if (i > maxWkts) {
                                    break;
                                }
                            }
                            // Updates the spinner with the rebuilt entries. The selected position
                            // is left as it was, and with it the index of "Most wickets in
                            // career".
                            adapter.notifyDataSetChanged();
                        }
                        rank++;
                    }

                    // Caps the list at 100 rows: after the hundredth row rank is 101 and the loop
                    // stops.
                    if (rank > 100) {
                        break;
                    }
                }
            }

        } else if (subtype.equals("Best bowling figures in an innings")) {

            // Best figures in a single innings. The per-innings lists (Bowling*_arrList and
            // Bowler*_arrList) are parallel by index, one entry per bowling innings. Three
            // filtered copies are built here so placeholder players never reach the sort.
            ArrayList<String> wicketsList = new ArrayList<>();
            ArrayList<String> econList = new ArrayList<>();
            ArrayList<String> uniqueIdList = new ArrayList<>();

            // Iterates by the unique-id list's size and reads the other per-innings lists at the
            // same index, so all of them must be the same length.
            for (int i = 0; i < ViewTeamStatsFragment.BowlingUniqueID_arrList.size(); i++) {
                String player_id = ViewTeamStatsFragment.BowlingPID_arrList.get(i);

                if (!player_id.equals("-")) {
                    wicketsList.add(ViewTeamStatsFragment.BowlerWickets_arrList.get(i));
                    econList.add(ViewTeamStatsFragment.BowlerEconomy_arrList.get(i));
                    uniqueIdList.add(ViewTeamStatsFragment.BowlingUniqueID_arrList.get(i));
                }
            }

            // Wickets are the primary column and economy the secondary. Index 2 of each row is the
            // innings unique id, used to find the full innings again.
            String[][] sortedList = nav.arraySort_DescAsc(wicketsList, econList, uniqueIdList);

            // Declared outside the loop and reset to "-" at the end of each pass, so a match found
            // in neither list shows "-" rather than the previous row's ground.
            String venue = "-";

            for (String[] aSortedList : sortedList) {

                String uniqueId = aSortedList[2];

                // Maps the sorted unique id back to its index in the unfiltered per-innings lists,
                // where all the other innings stats live.
                int pos = ViewTeamStatsFragment.BowlingUniqueID_arrList.indexOf(uniqueId);

                String id = ViewTeamStatsFragment.BowlingPID_arrList.get(pos);
                String wkts = ViewTeamStatsFragment.BowlerWickets_arrList.get(pos);

                int wkts_int = Integer.parseInt(wkts);

                if (wkts_int > 0) {
                    String overs_bowl = ViewTeamStatsFragment.BowlerOvers_arrList.get(pos);
                    String maiden_bowl = ViewTeamStatsFragment.BowlerMaiden_arrList.get(pos);
                    String runs_bowl = ViewTeamStatsFragment.BowlerRuns_arrList.get(pos);
                    String econ = ViewTeamStatsFragment.BowlerEconomy_arrList.get(pos);

                    String m_id = ViewTeamStatsFragment.BowlingMatchId_arrList.get(pos);

                    String date = "-";
                    String match_num = "-";

                    // Looks up the match among completed matches first and then among live ones.
                    // When it is in neither list, date and match number stay "-".
                    int position = GroupActivity.completed_arr_MatchId.indexOf(m_id);
                    if (position > -1) {
                        venue = GroupActivity.completed_arr_ground.get(position);
                        date = GroupActivity.completed_arr_MatchStartDate.get(position);
                        match_num = GroupActivity.completed_arr_mnum.get(position);
                    } else {
                        position = GroupActivity.live_arr_MatchId.indexOf(m_id);
                        if (position > -1) {
                            venue = GroupActivity.live_arr_ground.get(position);
                            date = GroupActivity.live_arr_MatchStartDate.get(position);
                            match_num = GroupActivity.live_arr_mnum.get(position);
                        }
                    }

                    // Keeps only the text before the first space of the start date, such as the
                    // date part of a date-and-time string. A "-" value stays "-".
                    String[] date_split = date.split(" ");
                    date = date_split[0];

                    String details = "Overs:" + overs_bowl + "`Maidens:" + maiden_bowl + "`Runs:" + runs_bowl + "`Econ:" + econ;

                    // The match info is four colon-joined parts: match id, match number, ground
                    // and date. Career rows use "No Match Number" here instead.
                    listRecords.add(new Stats(id, "-", rank + "", "Wkts:" + wkts, details, m_id + ":" + match_num + ":" + venue + ":" + date, "-"));
                    rank++;
                }

                if (rank > 100) {
                    break;
                }

                venue = "-";
            }

        } else if (subtype.equals("Best career bowling average")) {

            // Career average ranking with a minimum-balls qualification. limit_ stays 0 (no
            // minimum) when there are no career rows or when the average falls into one of the
            // no-limit cases below.
            int limit_ = 0;

            // A non-empty career list guards the division below, because the row count becomes the
            // divisor.
            if (ViewTeamStatsFragment.bowler_balls_careerList.size() > 0) {

                //--get avg balls bowled in complete career
                String[][] sortedList = nav.arraySort_DescDesc(ViewTeamStatsFragment.bowler_balls_careerList, ViewTeamStatsFragment.playerMatchCount_careerList, ViewTeamStatsFragment.playerId_careerList);

                int match_sum = 0;
                int players = 0;

                for (String[] aSortedList : sortedList) {

                    // Column 0 of each sorted row is the balls bowled, so match_sum is the total
                    // balls across all listed players despite its name.
                    match_sum += Integer.parseInt(aSortedList[0]);
                    players++;
                }

                // Integer mean balls per player. For example, rows of 120, 60 and 30 balls give
                // 210 / 3 = 70, which selects the 50-ball minimum.
                int avg_balls = match_sum / players;

                // Maps the mean to a qualification: 50–99 gives 50 balls, 100–499 gives 100, and
                // 500 or more gives 500. A mean of 0 or 1–49 sets no minimum and hides the note.
                if (avg_balls == 0) {
                    tv_limit.setText("");
                    tv_limit.setVisibility(View.GONE);
                } else if (avg_balls >= 50 && avg_balls < 100) {
                    limit_ = 50;
                    tv_limit.setText("* Player must bowled minimum 50 balls");
                    tv_limit.setVisibility(View.VISIBLE);
                } else if (avg_balls >= 100 && avg_balls < 500) {
                    limit_ = 100;
                    tv_limit.setText("* Player must bowled minimum 100 balls");
                    tv_limit.setVisibility(View.VISIBLE);
                } else if (avg_balls >= 500) {
                    limit_ = 500;
                    tv_limit.setText("* Player must bowled minimum 500 balls");
                    tv_limit.setVisibility(View.VISIBLE);
                } else {
                    tv_limit.setText("");
                    tv_limit.setVisibility(View.GONE);
                }

            }

            // Average is the primary column and wickets the secondary. Rank follows the order the
            // helper returns, with the player id at index 2.
            String[][] sortedList = nav.arraySort_AscDesc(ViewTeamStatsFragment.bowler_AVG_careerList, ViewTeamStatsFragment.bowler_Wkts_careerList, ViewTeamStatsFragment.playerId_careerList);

            for (String[] aSortedList : sortedList) {

                String id = aSortedList[2];

                if (!id.equals("-")) {
                    int pos = ViewTeamStatsFragment.playerId_careerList.indexOf(id);

                    String avg = ViewTeamStatsFragment.bowler_AVG_careerList.get(pos);
                    String balls = ViewTeamStatsFragment.bowler_balls_careerList.get(pos);

                    // A "0.00" average is treated as no average, and bowlers under the ball
                    // minimum are left out. Both skip the row without using up a rank.
                    if (!avg.equals("0.00") && Integer.parseInt(balls) >= limit_) {

                        String matches = ViewTeamStatsFragment.playerMatchCount_careerList.get(pos);

                        String bowling_innings = ViewTeamStatsFragment.bowler_innings_careerList.get(pos);
                        String wkts = ViewTeamStatsFragment.bowler_Wkts_careerList.get(pos);
                        String runs = ViewTeamStatsFragment.bowler_RunsGiven_careerList.get(pos);
                        String SR = ViewTeamStatsFragment.bowler_SR_careerList.get(pos);
                        String bbi = ViewTeamStatsFragment.bowler_BBI_careerList.get(pos);
                        String econ = ViewTeamStatsFragment.bowler_Econ_careerList.get(pos);

                        String details = "Mat:" + matches + "`Inng:" + bowling_innings + "`Wkts:" + wkts + "`Best:" + bbi + "`Balls:" + balls + "`Runs:" + runs + "`Econ:" + econ + "`SR:" + SR;

                        // The headline carries the average text exactly as stored, with no
                        // reformatting.
                        listRecords.add(new Stats(id, "-", "" + rank, "Avg:" + avg, details, "No Match Number", "-"));
                        rank++;
                    }

                    if (rank > 100) {
                        break;
                    }
                }
            }

        } else if (subtype.equals("Best career economy rate")) {

            // Same ball-minimum calculation as the average branch, here used to qualify career
            // economy rates.
            int limit_ = 0;

            if (ViewTeamStatsFragment.bowler_balls_careerList.size() > 0) {

                //--get avg balls bowled in complete career
                String[][] sortedList = nav.arraySort_DescDesc(ViewTeamStatsFragment.bowler_balls_careerList, ViewTeamStatsFragment.playerMatchCount_careerList, ViewTeamStatsFragment.playerId_careerList);

                int match_sum = 0;
                int players = 0;

                for (String[] aSortedList : sortedList) {

                    match_sum += Integer.parseInt(aSortedList[0]);
                    players++;
                }

                int avg_balls = match_sum / players;

                if (avg_balls == 0) {
                    tv_limit.setText("");
                    tv_limit.setVisibility(View.GONE);
                } else if (avg_balls >= 50 && avg_balls < 100) {
                    limit_ = 50;
                    tv_limit.setText("* Player must bowled minimum 50 balls");
                    tv_limit.setVisibility(View.VISIBLE);
                } else if (avg_balls >= 100 && avg_balls < 500) {
                    limit_ = 100;
                    tv_limit.setText("* Player must bowled minimum 100 balls");
                    tv_limit.setVisibility(View.VISIBLE);
                } else if (avg_balls >= 500) {
                    limit_ = 500;
                    tv_limit.setText("* Player must bowled minimum 500 balls");
                    tv_limit.setVisibility(View.VISIBLE);
                } else {
                    tv_limit.setText("");
                    tv_limit.setVisibility(View.GONE);
                }

            }

            // Economy is the primary column and balls bowled the secondary. The exclusions below
            // match the average branch: "0.00" economy and bowlers under the ball minimum.
            String[][] sortedList = nav.arraySort_AscDesc(ViewTeamStatsFragment.bowler_Econ_careerList, ViewTeamStatsFragment.bowler_balls_careerList, ViewTeamStatsFragment.playerId_careerList);

            for (String[] aSortedList : sortedList) {

                String id = aSortedList[2];

                if (!id.equals("-")) {
                    int pos = ViewTeamStatsFragment.playerId_careerList.indexOf(id);

                    String econ = ViewTeamStatsFragment.bowler_Econ_careerList.get(pos);
                    String balls = ViewTeamStatsFragment.bowler_balls_careerList.get(pos);

                    if (!econ.equals("0.00") && Integer.parseInt(balls) >= limit_) {
                        String matches = ViewTeamStatsFragment.playerMatchCount_careerList.get(pos);

                        String bowling_innings = ViewTeamStatsFragment.bowler_innings_careerList.get(pos);
                        String wkts = ViewTeamStatsFragment.bowler_Wkts_careerList.get(pos);
                        String runs = ViewTeamStatsFragment.bowler_RunsGiven_careerList.get(pos);
                        String avg = ViewTeamStatsFragment.bowler_AVG_careerList.get(pos);
                        String bbi = ViewTeamStatsFragment.bowler_BBI_careerList.get(pos);

                        String details = "Mat:" + matches + "`Inng:" + bowling_innings + "`Wkts:" + wkts + "`Best:" + bbi + "`Avg:" + avg;

                        listRecords.add(new Stats(id, "-", "" + rank, "Econ:" + econ, details, "No Match Number", "-"));
                        rank++;
                    }

                    if (rank > 100) {

                        break;
                    }
                }
            }

        } else if (subtype.equals("Best career strike rate")) {

            // Same ball-minimum calculation again, here for career strike rate.
            int limit_ = 0;

            if (ViewTeamStatsFragment.bowler_balls_careerList.size() > 0) {

                //--get avg balls bowled in complete career
                String[][] sortedList = nav.arraySort_DescDesc(ViewTeamStatsFragment.bowler_balls_careerList, ViewTeamStatsFragment.playerMatchCount_careerList, ViewTeamStatsFragment.playerId_careerList);

                int match_sum = 0;
                int players = 0;

                for (String[] aSortedList : sortedList) {

                    match_sum += Integer.parseInt(aSortedList[0]);
                    players++;
                }

                int avg_balls = match_sum / players;

                if (avg_balls == 0) {
                    tv_limit.setText("");
                    tv_limit.setVisibility(View.GONE);
                } else if (avg_balls >= 50 && avg_balls < 100) {
                    limit_ = 50;
                    tv_limit.setText("* Player must bowled minimum 50 balls");
                    tv_limit.setVisibility(View.VISIBLE);
                } else if (avg_balls >= 100 && avg_balls < 500) {
                    limit_ = 100;
                    tv_limit.setText("* Player must bowled minimum 100 balls");
                    tv_limit.setVisibility(View.VISIBLE);
                } else if (avg_balls >= 500) {
                    limit_ = 500;
                    tv_limit.setText("* Player must bowled minimum 500 balls");
                    tv_limit.setVisibility(View.VISIBLE);
                } else {
                    tv_limit.setText("");
                    tv_limit.setVisibility(View.GONE);
                }

            }

            // Strike rate is the primary column and wickets the secondary. A "0.00" strike rate is
            // skipped in the same way as the other rate records.
            String[][] sortedList = nav.arraySort_AscDesc(ViewTeamStatsFragment.bowler_SR_careerList, ViewTeamStatsFragment.bowler_Wkts_careerList, ViewTeamStatsFragment.playerId_careerList);

            for (String[] aSortedList : sortedList) {

                String id = aSortedList[2];

                if (!id.equals("-")) {
                    int pos = ViewTeamStatsFragment.playerId_careerList.indexOf(id);

                    String SR = ViewTeamStatsFragment.bowler_SR_careerList.get(pos);
                    String balls = ViewTeamStatsFragment.bowler_balls_careerList.get(pos);

                    if (!SR.equals("0.00") && Integer.parseInt(balls) >= limit_) {
                        String matches = ViewTeamStatsFragment.playerMatchCount_careerList.get(pos);

                        String bowling_innings = ViewTeamStatsFragment.bowler_innings_careerList.get(pos);
                        String wkts = ViewTeamStatsFragment.bowler_Wkts_careerList.get(pos);
                        String runs = ViewTeamStatsFragment.bowler_RunsGiven_careerList.get(pos);
                        String bbi = ViewTeamStatsFragment.bowler_BBI_careerList.get(pos);
                        String econ = ViewTeamStatsFragment.bowler_Econ_careerList.get(pos);

                        String details = "Mat:" + matches + "`Inng:" + bowling_innings + "`Wkts:" + wkts + "`Best:" + bbi + "`Econ:" + econ;

                        listRecords.add(new Stats(id, "-", "" + rank, "SR:" + SR, details, "No Match Number", "-"));
                        rank++;
                    }

                    if (rank > 100) {

                        break;
                    }
                }
            }

        } else if (subtype.equals("Best economy rate in an innings")) {

            // Best single-innings economy. Only innings with at least the minimum number of full
            // overs are ranked.
            ArrayList<String> oversList = new ArrayList<>();
            ArrayList<String> economyList = new ArrayList<>();
            ArrayList<String> bowlingUniqueIdList = new ArrayList<>();

            // Reads the parent's format spinner directly, so the minimum depends on the format
            // selected there.
            ViewTeamStatsFragment parentFragment = (ViewTeamStatsFragment) getParentFragment();

            // The default minimum is 2 full overs, raised to 5 when the parent format is exactly
            // "OD50 (21-50 Overs)".
            int over = 2;

            if (parentFragment.sp_format.getSelectedItem().toString().equals("OD50 (21-50 Overs)")) {
                over = 5;
            }

            tv_limit.setText("* Player must bowled minimum " + over + " Overs");
            tv_limit.setVisibility(View.VISIBLE);

            for (int i = 0; i < ViewTeamStatsFragment.BowlingUniqueID_arrList.size(); i++) {
                String pId = ViewTeamStatsFragment.BowlingPID_arrList.get(i);

                if (pId.equals("-")) continue;

                String overs = ViewTeamStatsFragment.BowlerOvers_arrList.get(i);
                // Overs are stored as "overs.balls". Splitting on the escaped dot keeps only the
                // completed overs, so "3.4" counts as 3 and does not qualify when 4 are required.
                String[] splits = overs.split("\\.");
                int full_overs = Integer.parseInt(splits[0]);

                if (full_overs >= over) {
                    oversList.add(overs);
                    economyList.add(ViewTeamStatsFragment.BowlerEconomy_arrList.get(i));
                    bowlingUniqueIdList.add(ViewTeamStatsFragment.BowlingUniqueID_arrList.get(i));
                }

            }

            // Economy is the primary column and overs the secondary. Index 2 is the innings unique
            // id. Unlike the other innings branches, there is no zero check here, so every
            // qualifying innings is ranked.
            String[][] sortedList = nav.arraySort_AscDesc(economyList, oversList, bowlingUniqueIdList);

            // Reset to "-" at the end of each pass, as in the best-figures branch, so a missing
            // match does not inherit the previous ground.
            String venue = "-";

            for (String[] aSortedList : sortedList) {

                String uniqueId = aSortedList[2];

                int pos = ViewTeamStatsFragment.BowlingUniqueID_arrList.indexOf(uniqueId);

                String id = ViewTeamStatsFragment.BowlingPID_arrList.get(pos);
                String economy = ViewTeamStatsFragment.BowlerEconomy_arrList.get(pos);
                String overs_bowl = ViewTeamStatsFragment.BowlerOvers_arrList.get(pos);
                String maiden_bowl = ViewTeamStatsFragment.BowlerMaiden_arrList.get(pos);
                String runs_bowl = ViewTeamStatsFragment.BowlerRuns_arrList.get(pos);
                String wickets = ViewTeamStatsFragment.BowlerWickets_arrList.get(pos);

                String m_id = ViewTeamStatsFragment.BowlingMatchId_arrList.get(pos);

                String date = "-";
                String match_num = "-";

                int position = GroupActivity.completed_arr_MatchId.indexOf(m_id);
                if (position > -1) {
                    venue = GroupActivity.completed_arr_ground.get(position);
                    date = GroupActivity.completed_arr_MatchStartDate.get(position);
                    match_num = GroupActivity.completed_arr_mnum.get(position);
                } else {
                    position = GroupActivity.live_arr_MatchId.indexOf(m_id);
                    if (position > -1) {
                        venue = GroupActivity.live_arr_ground.get(position);
                        date = GroupActivity.live_arr_MatchStartDate.get(position);
                        match_num = GroupActivity.live_arr_mnum.get(position);
                    }
                }

                String[] date_split = date.split(" ");
                date = date_split[0];

                String details = "Overs:" + overs_bowl + "`Maidens:" + maiden_bowl + "`Runs:" + runs_bowl + "`Wkts:" + wickets;

                listRecords.add(new Stats(id, "-", rank + "", "Econ:" + economy, details, m_id + ":" + match_num + ":" + venue + ":" + date, "-"));
                rank++;

                if (rank > 100) {
                    break;
                }

                venue = "-";
            }

        } else if (subtype.equals("Most maidens in career")) {

            // Career maidens, with innings count as the second sort column. Bowlers with no
            // maidens are skipped.
            String[][] sortedList = nav.arraySort_DescAsc(ViewTeamStatsFragment.bowler_maiden_careerList, ViewTeamStatsFragment.bowler_innings_careerList, ViewTeamStatsFragment.playerId_careerList);

            for (String[] aSortedList : sortedList) {

                String id = aSortedList[2];

                if (!id.equals("-")) {
                    int pos = ViewTeamStatsFragment.playerId_careerList.indexOf(id);

                    int maidens = Integer.parseInt(ViewTeamStatsFragment.bowler_maiden_careerList.get(pos));

                    if (maidens > 0) {
                        String matches = ViewTeamStatsFragment.playerMatchCount_careerList.get(pos);

                        String bowling_innings = ViewTeamStatsFragment.bowler_innings_careerList.get(pos);

                        String runs = ViewTeamStatsFragment.bowler_RunsGiven_careerList.get(pos);
                        String balls = ViewTeamStatsFragment.bowler_balls_careerList.get(pos);
                        String avg = ViewTeamStatsFragment.bowler_AVG_careerList.get(pos);
                        String SR = ViewTeamStatsFragment.bowler_SR_careerList.get(pos);
                        String bbi = ViewTeamStatsFragment.bowler_BBI_careerList.get(pos);
                        String econ = ViewTeamStatsFragment.bowler_Econ_careerList.get(pos);

                        String details = "Mat:" + matches + "`Inng:" + bowling_innings + "`Best:" + bbi + "`Econ:" + econ + "`Avg:" + avg + "`SR:" + SR + "`Balls:" + balls + "`Runs:" + runs;

                        listRecords.add(new Stats(id, "-", "" + rank, "Maidens:" + maidens, details, "No Match Number", "-"));
                        rank++;
                    }

                    if (rank > 100) {
                        break;
                    }
                }
            }

        } else if (subtype.equals("Hat-tricks")) {

            // Lists every stored hat-trick, ranked in stored order with no sort and no 100-row
            // cap. The Hattrick_* lists are parallel by index.
            for (int i = 0; i < ViewTeamStatsFragment.HattrickUniqueID_arrList.size(); i++) {
                String m_id = ViewTeamStatsFragment.Hattrick_matchId_arrList.get(i);
                String inng = ViewTeamStatsFragment.Hattrick_inng_arrList.get(i);
                String player_id = ViewTeamStatsFragment.Hattrick_bowlerId_arrList.get(i);
                String victims = ViewTeamStatsFragment.Hattrick_outPIDs_arrList.get(i);

                String date = "-";
                String match_num = "-";
                // match_type stays "-" when the match is in neither list, which sends the row down
                // the name-lookup path below.
                String match_type = "-";
                String venue = "-";

                int position = GroupActivity.completed_arr_MatchId.indexOf(m_id);
                if (position > -1) {
                    venue = GroupActivity.completed_arr_ground.get(position);
                    date = GroupActivity.completed_arr_MatchStartDate.get(position);
                    match_num = GroupActivity.completed_arr_mnum.get(position);
                    match_type = GroupActivity.completed_arr_mTypes.get(position);
                } else {
                    position = GroupActivity.live_arr_MatchId.indexOf(m_id);
                    if (position > -1) {
                        venue = GroupActivity.live_arr_ground.get(position);
                        date = GroupActivity.live_arr_MatchStartDate.get(position);
                        match_num = GroupActivity.live_arr_mnum.get(position);
                        match_type = GroupActivity.live_arr_matchTypes.get(position);
                    }
                }

                // Victim ids are pipe-separated, and the code reads three of them. Entries with
                // fewer than three parts would throw here.
                String[] players = victims.split("\\|");

                String details;

                // For "External Match" the stored victim values are shown as they are. Otherwise
                // each id is turned into a name with GroupActivity.getPlayername.
                if (match_type.equals("External Match")) {
                    details = "Victims:" + players[0] + ", " + players[1] + ", " + players[2];
                } else {
                    details = "Victims:" + GroupActivity.getPlayername(players[0]) + ", " + GroupActivity.getPlayername(players[1]) + ", " + GroupActivity.getPlayername(players[2]);
                }

                // The headline is the fixed "-:-", since a hat-trick has no single value to rank
                // by.
                listRecords.add(new Stats(player_id, "-", "" + rank, "-:-", details, m_id + ":" + match_num + ":" + venue + ":" + date, "-"));
                rank++;
            }

        } else if (subtype.equals("Most 2 wickets-in-an-innings in career")) {

            // Count of innings with two wickets, tie-broken by career wickets (the second column).
            // Bowlers with a zero count are skipped.
            String[][] sortedList = nav.arraySort_DescDesc(ViewTeamStatsFragment.bowler_2W_careerList, ViewTeamStatsFragment.bowler_Wkts_careerList, ViewTeamStatsFragment.playerId_careerList);

            for (String[] aSortedList : sortedList) {

                String id = aSortedList[2];

                if (!id.equals("-")) {
                    int pos = ViewTeamStatsFragment.playerId_careerList.indexOf(id);

                    int times = Integer.parseInt(ViewTeamStatsFragment.bowler_2W_careerList.get(pos));

                    if (times > 0) {

                        String matches = ViewTeamStatsFragment.playerMatchCount_careerList.get(pos);

                        String bowling_innings = ViewTeamStatsFragment.bowler_innings_careerList.get(pos);

                        String runs = ViewTeamStatsFragment.bowler_RunsGiven_careerList.get(pos);
                        String balls = ViewTeamStatsFragment.bowler_balls_careerList.get(pos);
                        String avg = ViewTeamStatsFragment.bowler_AVG_careerList.get(pos);
                        String SR = ViewTeamStatsFragment.bowler_SR_careerList.get(pos);
                        String bbi = ViewTeamStatsFragment.bowler_BBI_careerList.get(pos);
                        String econ = ViewTeamStatsFragment.bowler_Econ_careerList.get(pos);

                        String details = "Mat:" + matches + "`Inng:" + bowling_innings + "`Best:" + bbi + "`Econ:" + econ + "`Avg:" + avg + "`SR:" + SR + "`Balls:" + balls + "`Runs:" + runs;

                        listRecords.add(new Stats(id, "-", "" + rank, "2Wkts:" + times, details, "No Match Number", "-"));
                        rank++;
                    }

                    if (rank > 100) {
                        break;
                    }
                }
            }

        } else if (subtype.equals("Most 3 wickets-in-an-innings in career")) {

            // Same pattern as the two-wicket branch, using the three-wicket count list.
            String[][] sortedList = nav.arraySort_DescDesc(ViewTeamStatsFragment.bowler_3W_careerList, ViewTeamStatsFragment.bowler_Wkts_careerList, ViewTeamStatsFragment.playerId_careerList);

            for (String[] aSortedList : sortedList) {

                String id = aSortedList[2];

                if (!id.equals("-")) {
                    int pos = ViewTeamStatsFragment.playerId_careerList.indexOf(id);

                    int times = Integer.parseInt(ViewTeamStatsFragment.bowler_3W_careerList.get(pos));

                    if (times > 0) {

                        String matches = ViewTeamStatsFragment.playerMatchCount_careerList.get(pos);

                        String bowling_innings = ViewTeamStatsFragment.bowler_innings_careerList.get(pos);

                        String runs = ViewTeamStatsFragment.bowler_RunsGiven_careerList.get(pos);
                        String balls = ViewTeamStatsFragment.bowler_balls_careerList.get(pos);
                        String avg = ViewTeamStatsFragment.bowler_AVG_careerList.get(pos);
                        String SR = ViewTeamStatsFragment.bowler_SR_careerList.get(pos);
                        String bbi = ViewTeamStatsFragment.bowler_BBI_careerList.get(pos);
                        String econ = ViewTeamStatsFragment.bowler_Econ_careerList.get(pos);

                        String details = "Mat:" + matches + "`Inng:" + bowling_innings + "`Best:" + bbi + "`Econ:" + econ + "`Avg:" + avg + "`SR:" + SR + "`Balls:" + balls + "`Runs:" + runs;

                        listRecords.add(new Stats(id, "-", "" + rank, "3Wkts:" + times, details, "No Match Number", "-"));
                        rank++;
                    }

                    if (rank > 100) {
                        break;
                    }
                }
            }

        } else if (subtype.equals("Most 4 wickets-in-an-innings in career")) {

            // Same pattern, using the four-wicket count list.
            String[][] sortedList = nav.arraySort_DescDesc(ViewTeamStatsFragment.bowler_4W_careerList, ViewTeamStatsFragment.bowler_Wkts_careerList, ViewTeamStatsFragment.playerId_careerList);

            for (String[] aSortedList : sortedList) {

                String id = aSortedList[2];

                if (!id.equals("-")) {
                    int pos = ViewTeamStatsFragment.playerId_careerList.indexOf(id);

                    int times = Integer.parseInt(ViewTeamStatsFragment.bowler_4W_careerList.get(pos));

                    if (times > 0) {

                        String matches = ViewTeamStatsFragment.playerMatchCount_careerList.get(pos);

                        String bowling_innings = ViewTeamStatsFragment.bowler_innings_careerList.get(pos);

                        String runs = ViewTeamStatsFragment.bowler_RunsGiven_careerList.get(pos);
                        String balls = ViewTeamStatsFragment.bowler_balls_careerList.get(pos);
                        String avg = ViewTeamStatsFragment.bowler_AVG_careerList.get(pos);
                        String SR = ViewTeamStatsFragment.bowler_SR_careerList.get(pos);
                        String bbi = ViewTeamStatsFragment.bowler_BBI_careerList.get(pos);
                        String econ = ViewTeamStatsFragment.bowler_Econ_careerList.get(pos);

                        String details = "Mat:" + matches + "`Inng:" + bowling_innings + "`Best:" + bbi + "`Econ:" + econ + "`Avg:" + avg + "`SR:" + SR + "`Balls:" + balls + "`Runs:" + runs;

                        listRecords.add(new Stats(id, "-", "" + rank, "4Wkts:" + times, details, "No Match Number", "-"));
                        rank++;
                    }

                    if (rank > 100) {
                        break;
                    }
                }
            }

        } else if (subtype.equals("Most 5+ wickets-in-an-innings in career")) {

            // Same pattern, using the five-or-more wicket count list.
            String[][] sortedList = nav.arraySort_DescDesc(ViewTeamStatsFragment.bowler_5W_careerList, ViewTeamStatsFragment.bowler_Wkts_careerList, ViewTeamStatsFragment.playerId_careerList);

            for (String[] aSortedList : sortedList) {

                String id = aSortedList[2];

                if (!id.equals("-")) {
                    int pos = ViewTeamStatsFragment.playerId_careerList.indexOf(id);

                    int times = Integer.parseInt(ViewTeamStatsFragment.bowler_5W_careerList.get(pos));

                    if (times > 0) {

                        String matches = ViewTeamStatsFragment.playerMatchCount_careerList.get(pos);

                        String bowling_innings = ViewTeamStatsFragment.bowler_innings_careerList.get(pos);

                        String runs = ViewTeamStatsFragment.bowler_RunsGiven_careerList.get(pos);
                        String balls = ViewTeamStatsFragment.bowler_balls_careerList.get(pos);
                        String avg = ViewTeamStatsFragment.bowler_AVG_careerList.get(pos);
                        String SR = ViewTeamStatsFragment.bowler_SR_careerList.get(pos);
                        String bbi = ViewTeamStatsFragment.bowler_BBI_careerList.get(pos);
                        String econ = ViewTeamStatsFragment.bowler_Econ_careerList.get(pos);

                        String details = "Mat:" + matches + "`Inng:" + bowling_innings + "`Best:" + bbi + "`Econ:" + econ + "`Avg:" + avg + "`SR:" + SR + "`Balls:" + balls + "`Runs:" + runs;

                        listRecords.add(new Stats(id, "-", "" + rank, "5Wkts:" + times, details, "No Match Number", "-"));
                        rank++;
                    }

                    if (rank > 100) {
                        break;
                    }
                }
            }

        } else if (subtype.equals("Most balls bowled in career")) {

            // Career balls bowled, with runs conceded as the second sort column. Bowlers with zero
            // balls are skipped.
            String[][] sortedList = nav.arraySort_DescAsc(ViewTeamStatsFragment.bowler_balls_careerList, ViewTeamStatsFragment.bowler_RunsGiven_careerList, ViewTeamStatsFragment.playerId_careerList);

            for (String[] aSortedList : sortedList) {

                String id = aSortedList[2];

                if (!id.equals("-")) {
                    int pos = ViewTeamStatsFragment.playerId_careerList.indexOf(id);

                    int balls = Integer.parseInt(ViewTeamStatsFragment.bowler_balls_careerList.get(pos));

                    if (balls > 0) {

                        String matches = ViewTeamStatsFragment.playerMatchCount_careerList.get(pos);

                        String bowling_innings = ViewTeamStatsFragment.bowler_innings_careerList.get(pos);

                        String runs = ViewTeamStatsFragment.bowler_RunsGiven_careerList.get(pos);
                        String avg = ViewTeamStatsFragment.bowler_AVG_careerList.get(pos);
                        String SR = ViewTeamStatsFragment.bowler_SR_careerList.get(pos);
                        String bbi = ViewTeamStatsFragment.bowler_BBI_careerList.get(pos);
                        String econ = ViewTeamStatsFragment.bowler_Econ_careerList.get(pos);

                        String details = "Mat:" + matches + "`Inng:" + bowling_innings + "`Best:" + bbi + "`Econ:" + econ + "`Avg:" + avg + "`SR:" + SR + "`Runs:" + runs;

                        listRecords.add(new Stats(id, "-", "" + rank, "Balls:" + balls, details, "No Match Number", "-"));
                        rank++;
                    }

                    if (rank > 100) {
                        break;
                    }
                }
            }

        } else if (subtype.equals("Most runs conceded in a career")) {

            // Runs conceded is passed as both the primary and the secondary column, so the second
            // column cannot split ties.
            String[][] sortedList = nav.arraySort_DescAsc(ViewTeamStatsFragment.bowler_RunsGiven_careerList, ViewTeamStatsFragment.bowler_RunsGiven_careerList, ViewTeamStatsFragment.playerId_careerList);

            for (String[] aSortedList : sortedList) {

                String id = aSortedList[2];

                if (!id.equals("-")) {

                    int pos = ViewTeamStatsFragment.playerId_careerList.indexOf(id);

                    int runs = Integer.parseInt(ViewTeamStatsFragment.bowler_RunsGiven_careerList.get(pos));

                    if (runs > 0) {

                        String matches = ViewTeamStatsFragment.playerMatchCount_careerList.get(pos);

                        String bowling_innings = ViewTeamStatsFragment.bowler_innings_careerList.get(pos);

                        String balls = ViewTeamStatsFragment.bowler_balls_careerList.get(pos);
                        String avg = ViewTeamStatsFragment.bowler_AVG_careerList.get(pos);
                        String SR = ViewTeamStatsFragment.bowler_SR_careerList.get(pos);
                        String bbi = ViewTeamStatsFragment.bowler_BBI_careerList.get(pos);
                        String econ = ViewTeamStatsFragment.bowler_Econ_careerList.get(pos);

                        String details = "Mat:" + matches + "`Inng:" + bowling_innings + "`Best:" + bbi + "`Econ:" + econ + "`Avg:" + avg + "`SR:" + SR + "`Balls:" + balls;

                        listRecords.add(new Stats(id, "-", "" + rank, "Runs Given:" + runs, details, "No Match Number", "-"));
                        rank++;
                    }

                    if (rank > 100) {
                        break;
                    }
                }
            }

        } else if (subtype.equals("Most runs conceded in an innings")) {

            // Most runs conceded in one innings. A filtered copy of the per-innings lists excludes
            // "-" players before sorting, with overs as the second column.
            ArrayList<String> runsList = new ArrayList<>();
            ArrayList<String> oversList = new ArrayList<>();
            ArrayList<String> bowlingUniqueIdList = new ArrayList<>();

            for (int i = 0; i < ViewTeamStatsFragment.BowlingUniqueID_arrList.size(); i++) {
                String player_id = ViewTeamStatsFragment.BowlingPID_arrList.get(i);

                if (!player_id.equals("-")) {
                    runsList.add(ViewTeamStatsFragment.BowlerRuns_arrList.get(i));
                    oversList.add(ViewTeamStatsFragment.BowlerOvers_arrList.get(i));
                    bowlingUniqueIdList.add(ViewTeamStatsFragment.BowlingUniqueID_arrList.get(i));
                }
            }

            String[][] sortedList = nav.arraySort_DescAsc(runsList, oversList, bowlingUniqueIdList);

            String venue = "-";

            for (String[] aSortedList : sortedList) {

                String uniqueId = aSortedList[2];

                int pos = ViewTeamStatsFragment.BowlingUniqueID_arrList.indexOf(uniqueId);

                String id = ViewTeamStatsFragment.BowlingPID_arrList.get(pos);
                String runs = ViewTeamStatsFragment.BowlerRuns_arrList.get(pos);

                // Stored runs must be an integer string, and innings with no runs conceded are
                // skipped.
                int runs_int = Integer.parseInt(runs);

                if (runs_int > 0) {
                    String economy = ViewTeamStatsFragment.BowlerEconomy_arrList.get(pos);
                    String overs_bowl = ViewTeamStatsFragment.BowlerOvers_arrList.get(pos);
                    String maiden_bowl = ViewTeamStatsFragment.BowlerMaiden_arrList.get(pos);
                    String wickets = ViewTeamStatsFragment.BowlerWickets_arrList.get(pos);

                    String m_id = ViewTeamStatsFragment.BowlingMatchId_arrList.get(pos);

                    String date = "-";
                    String match_num = "-";

                    int position = GroupActivity.completed_arr_MatchId.indexOf(m_id);
                    if (position > -1) {
                        venue = GroupActivity.completed_arr_ground.get(position);
                        date = GroupActivity.completed_arr_MatchStartDate.get(position);
                        match_num = GroupActivity.completed_arr_mnum.get(position);
                    } else {
                        position = GroupActivity.live_arr_MatchId.indexOf(m_id);
                        if (position > -1) {
                            venue = GroupActivity.live_arr_ground.get(position);
                            date = GroupActivity.live_arr_MatchStartDate.get(position);
                            match_num = GroupActivity.live_arr_mnum.get(position);
                        }
                    }

                    String[] date_split = date.split(" ");
                    date = date_split[0];

                    String details = "Overs:" + overs_bowl + "`Maidens:" + maiden_bowl + "`Wkts:" + wickets + "`Econ:" + economy;

                    listRecords.add(new Stats(id, "-", rank + "", "Runs:" + runs, details, m_id + ":" + match_num + ":" + venue + ":" + date, "-"));
                    rank++;
                }

                if (rank > 100) {
                    break;
                }

                venue = "-";
            }

        } else if (subtype.equals("Most Dot balls in a career")) {

            // Career dot balls, with runs conceded as the second column. Bowlers with no dots are
            // skipped.
            String[][] sortedList = nav.arraySort_DescAsc(ViewTeamStatsFragment.bowler_dots_careerList, ViewTeamStatsFragment.bowler_RunsGiven_careerList, ViewTeamStatsFragment.playerId_careerList);

            for (String[] aSortedList : sortedList) {

                String id = aSortedList[2];

                if (!id.equals("-")) {

                    int pos = ViewTeamStatsFragment.playerId_careerList.indexOf(id);

                    int dots = Integer.parseInt(ViewTeamStatsFragment.bowler_dots_careerList.get(pos));

                    if (dots > 0) {

                        String matches = ViewTeamStatsFragment.playerMatchCount_careerList.get(pos);

                        String bowling_innings = ViewTeamStatsFragment.bowler_innings_careerList.get(pos);

                        String balls = ViewTeamStatsFragment.bowler_balls_careerList.get(pos);
                        String runs = ViewTeamStatsFragment.bowler_RunsGiven_careerList.get(pos);
                        String avg = ViewTeamStatsFragment.bowler_AVG_careerList.get(pos);
                        String SR = ViewTeamStatsFragment.bowler_SR_careerList.get(pos);
                        String bbi = ViewTeamStatsFragment.bowler_BBI_careerList.get(pos);
                        String econ = ViewTeamStatsFragment.bowler_Econ_careerList.get(pos);

                        String details = "Mat:" + matches + "`Inng:" + bowling_innings + "`Best:" + bbi + "`Econ:" + econ + "`Avg:" + avg + "`SR:" + SR + "`Balls:" + balls + "`Runs:" + runs;

                        listRecords.add(new Stats(id, "-", "" + rank, "Dots:" + dots, details, "No Match Number", "-"));
                        rank++;
                    }

                    if (rank > 100) {
                        break;
                    }
                }
            }

        } else if (subtype.equals("Most Dot balls in an innings")) {

            // Dot balls in a single innings, built the same way as the innings-runs branch but
            // from BowlerDot_arrList.
            ArrayList<String> dotsList = new ArrayList<>();
            ArrayList<String> oversList = new ArrayList<>();
            ArrayList<String> bowlingUniqueIdList = new ArrayList<>();

            for (int i = 0; i < ViewTeamStatsFragment.BowlingUniqueID_arrList.size(); i++) {
                String player_id = ViewTeamStatsFragment.BowlingPID_arrList.get(i);

                if (!player_id.equals("-")) {
                    dotsList.add(ViewTeamStatsFragment.BowlerDot_arrList.get(i));
                    oversList.add(ViewTeamStatsFragment.BowlerOvers_arrList.get(i));
                    bowlingUniqueIdList.add(ViewTeamStatsFragment.BowlingUniqueID_arrList.get(i));
                }
            }

            String[][] sortedList = nav.arraySort_DescAsc(dotsList, oversList, bowlingUniqueIdList);

            String venue = "-";

            for (String[] aSortedList : sortedList) {

                String uniqueId = aSortedList[2];

                int pos = ViewTeamStatsFragment.BowlingUniqueID_arrList.indexOf(uniqueId);

                String id = ViewTeamStatsFragment.BowlingPID_arrList.get(pos);
                String dots = ViewTeamStatsFragment.BowlerDot_arrList.get(pos);

                int dot_int = Integer.parseInt(dots);

                if (dot_int > 0) {
                    String economy = ViewTeamStatsFragment.BowlerEconomy_arrList.get(pos);
                    String overs_bowl = ViewTeamStatsFragment.BowlerOvers_arrList.get(pos);
                    String maiden_bowl = ViewTeamStatsFragment.BowlerMaiden_arrList.get(pos);
                    String wickets = ViewTeamStatsFragment.BowlerWickets_arrList.get(pos);

                    String m_id = ViewTeamStatsFragment.BowlingMatchId_arrList.get(pos);

                    String date = "-";
                    String match_num = "-";

                    int position = GroupActivity.completed_arr_MatchId.indexOf(m_id);
                    if (position > -1) {
                        venue = GroupActivity.completed_arr_ground.get(position);
                        date = GroupActivity.completed_arr_MatchStartDate.get(position);
                        match_num = GroupActivity.completed_arr_mnum.get(position);
                    } else {
                        position = GroupActivity.live_arr_MatchId.indexOf(m_id);
                        if (position > -1) {
                            venue = GroupActivity.live_arr_ground.get(position);
                            date = GroupActivity.live_arr_MatchStartDate.get(position);
                            match_num = GroupActivity.live_arr_mnum.get(position);
                        }
                    }

                    String[] date_split = date.split(" ");
                    date = date_split[0];

                    String details = "Overs:" + overs_bowl + "`Maidens:" + maiden_bowl + "`Wkts:" + wickets + "`Econ:" + economy;

                    listRecords.add(new Stats(id, "-", rank + "", "Dots:" + dots, details, m_id + ":" + match_num + ":" + venue + ":" + date, "-"));
                    rank++;
                }

                if (rank > 100) {
                    break;
                }

                venue = "-";
            }

        } else if (subtype.equals("Dismissals: Batsmen dismissed most times by Bowler")) {

            // Counts how often each batsman fell to each bowler, keyed by "batsmanId_bowlerId".
            // The parallel lists below hold, for each key, the ids, the total and a count for each
            // way of getting out, all as strings.
            ArrayList<String> uniqueIDList = new ArrayList<>();
            ArrayList<String> batsmenIDList = new ArrayList<>();
            ArrayList<String> bowlerIDList = new ArrayList<>();
            ArrayList<String> wicketsList = new ArrayList<>();

            ArrayList<String> bowledList = new ArrayList<>();
            ArrayList<String> caughtList = new ArrayList<>();
            ArrayList<String> stumpedList = new ArrayList<>();
            ArrayList<String> lbwList = new ArrayList<>();
            ArrayList<String> hitwicketList = new ArrayList<>();

            // Walks the batting innings lists. Like the bowling lists, they are parallel by index,
            // one entry per batsman per innings.
            for (int i = 0; i < ViewTeamStatsFragment.BattingUniqueID_arrList.size(); i++) {

                String batInng = ViewTeamStatsFragment.BattingInng_arrList.get(i);

                String m_id = ViewTeamStatsFragment.BattingMatchId_arrList.get(i);
                String batFirst = "-", batSecond = "-";

                // Completed matches provide team names for each batting side, and live matches
                // provide their ids. Either way, the values are compared with "External Team"
                // below.
                int position = GroupActivity.completed_arr_MatchId.indexOf(m_id);
                if (position > -1) {
                    batSecond = GroupActivity.completed_arr_BatSecond.get(position);
                    batFirst = GroupActivity.completed_arr_BatFirst.get(position);
                } else {
                    position = GroupActivity.live_arr_MatchId.indexOf(m_id);
                    if (position > -1) {
                        batSecond = GroupActivity.live_arr_BatSecondId.get(position);
                        batFirst = GroupActivity.live_arr_BatFirstId.get(position);
                    }

                }

                //---check where current batting happening vs ext team ignore those stats
                if ((batInng.equals("1st") && !batFirst.equals("External Team")) || (batInng.equals("2nd") && !batSecond.equals("External Team"))) {

                    // Only innings where the batting side in that innings ("1st" or "2nd") is not
                    // "External Team" are counted. Unknown matches keep "-" and so are counted.
                    String bat_pID = ViewTeamStatsFragment.BattingPID_arrList.get(i);
                    String bowler_id = ViewTeamStatsFragment.BatsmenOut_byBowler_arrList.get(i);
                    String out_details = ViewTeamStatsFragment.BatsmenOutDetails_arrList.get(i);

                    // Needs a real batsman, a real bowler and an actual dismissal. Blank or "-"
                    // ids and "not out" rows are ignored.
                    if (!bat_pID.equals("-") && !bat_pID.equals("") && !bowler_id.equals("") && !bowler_id.equals("-") && !out_details.equals("not out")) {

                        // A new pair gets zeroed counters in every parallel list, so one index
                        // addresses the same pair everywhere. The lookup is repeated afterwards to
                        // get the index for either case.
                        int pos = uniqueIDList.indexOf(bat_pID + "_" + bowler_id);

                        if (pos == -1) {
                            uniqueIDList.add(bat_pID + "_" + bowler_id);
                            bowlerIDList.add(bowler_id);
                            batsmenIDList.add(bat_pID);
                            wicketsList.add("0");

                            bowledList.add("0");
                            caughtList.add("0");
                            stumpedList.add("0");
                            lbwList.add("0");
                            hitwicketList.add("0");
                        }

                        pos = uniqueIDList.indexOf(bat_pID + "_" + bowler_id);

                        // Only lbw, hit-wicket, bowled, caught ("c" or "c & b") and stumped add to
                        // the totals. Any other dismissal text leaves the pair at zero, so it is
                        // dropped by the wickets > 0 check below.
                        if (out_details.equals("lbw")) {
                            lbwList.set(pos, (Integer.parseInt(lbwList.get(pos)) + 1) + "");
                            wicketsList.set(pos, (Integer.parseInt(wicketsList.get(pos)) + 1) + "");
                        } else if (out_details.equals("hit-wicket")) {
                            hitwicketList.set(pos, (Integer.parseInt(hitwicketList.get(pos)) + 1) + "");
                            wicketsList.set(pos, (Integer.parseInt(wicketsList.get(pos)) + 1) + "");
                        } else if (out_details.equals("b")) {
                            bowledList.set(pos, (Integer.parseInt(bowledList.get(pos)) + 1) + "");
                            wicketsList.set(pos, (Integer.parseInt(wicketsList.get(pos)) + 1) + "");
                        } else if (out_details.equals("c & b") || out_details.equals("c")) {
                            caughtList.set(pos, (Integer.parseInt(caughtList.get(pos)) + 1) + "");
                            wicketsList.set(pos, (Integer.parseInt(wicketsList.get(pos)) + 1) + "");
                        } else if (out_details.equals("st")) {
                            stumpedList.set(pos, (Integer.parseInt(stumpedList.get(pos)) + 1) + "");
                            wicketsList.set(pos, (Integer.parseInt(wicketsList.get(pos)) + 1) + "");
                        }

                    }
                }
            }

            // The total is passed as both sort columns, and index 2 of each row is the pair key.
            String[][] sortedList = nav.arraySort_DescAsc(wicketsList, wicketsList, uniqueIDList);

            for (String[] aSortedList : sortedList) {
                String uniqueID = aSortedList[2];
                int pos = uniqueIDList.indexOf(uniqueID);

                int wickets = Integer.parseInt(wicketsList.get(pos));

                if (wickets > 0) {
                    String batId = batsmenIDList.get(pos);
                    String bowlerID = bowlerIDList.get(pos);

                    int bowled = Integer.parseInt(bowledList.get(pos));
                    int caught = Integer.parseInt(caughtList.get(pos));
                    int stumped = Integer.parseInt(stumpedList.get(pos));
                    int lbw = Integer.parseInt(lbwList.get(pos));
                    int hit_wicket = Integer.parseInt(hitwicketList.get(pos));

                    String details = "Wkts:" + wickets + "`Bo:" + bowled + "`Ct:" + caught + "`St:" + stumped + "`Lbw:" + lbw + "`HitWkt:" + hit_wicket;

                    // Row order is bowler id, then batsman id. The "Dismissals,Batsmen:" prefix in
                    // the match-info position marks this record type.
                    listRecords.add(new Stats(bowlerID, batId, "" + rank, "Wkts:" + wickets, details, "Dismissals,Batsmen:" + "No Match Number", "-"));
                    rank++;
                }

                if (rank > 100) {
                    break;
                }
            }

        } else if (subtype.equals("Dismissals: Bowler & fielder combinations")) {

            // Counts dismissals shared by a fielder and a bowler, keyed by "fielderId_bowlerId".
            // batsmenIDList holds the fielder id for each key in this branch.
            ArrayList<String> uniqueIDList = new ArrayList<>();
            ArrayList<String> batsmenIDList = new ArrayList<>();
            ArrayList<String> bowlerIDList = new ArrayList<>();
            ArrayList<String> wicketsList = new ArrayList<>();

            ArrayList<String> caughtList = new ArrayList<>();
            ArrayList<String> stumpedList = new ArrayList<>();
            ArrayList<String> runoutList = new ArrayList<>();
            ArrayList<String> Assistrunoutout_byFielder2_List = new ArrayList<>();

            for (int i = 0; i < ViewTeamStatsFragment.BattingUniqueID_arrList.size(); i++) {

                String out_details = ViewTeamStatsFragment.BatsmenOutDetails_arrList.get(i);

                // Unlike the batsman branch, this one does not check whether the batting side was
                // "External Team".
                if (out_details.equals("not out"))
                    continue;

                String bowler_id = ViewTeamStatsFragment.BatsmenOut_byBowler_arrList.get(i);

                if (!bowler_id.equals("") && !bowler_id.equals("-")) {

                    int pos;

                    // Only plain "c" counts as a catch here, so "c & b" adds nothing. Stumpings
                    // use the first fielder column.
                    if (out_details.equals("c")) {

                        String fielderId = ViewTeamStatsFragment.BatsmenOut_byFielder_arrList.get(i);

                        pos = uniqueIDList.indexOf(fielderId + "_" + bowler_id);

                        if (pos == -1) {
                            uniqueIDList.add(fielderId + "_" + bowler_id);
                            bowlerIDList.add(bowler_id);
                            batsmenIDList.add(fielderId);
                            wicketsList.add("0");

                            caughtList.add("0");
                            stumpedList.add("0");
                            runoutList.add("0");
                            Assistrunoutout_byFielder2_List.add("0");
                        }

                        pos = uniqueIDList.indexOf(fielderId + "_" + bowler_id);

                        caughtList.set(pos, (Integer.parseInt(caughtList.get(pos)) + 1) + "");
                        wicketsList.set(pos, (Integer.parseInt(wicketsList.get(pos)) + 1) + "");

                    } else if (out_details.equals("st")) {

                        String fielderId = ViewTeamStatsFragment.BatsmenOut_byFielder_arrList.get(i);

                        pos = uniqueIDList.indexOf(fielderId + "_" + bowler_id);

                        if (pos == -1) {
                            uniqueIDList.add(fielderId + "_" + bowler_id);
                            bowlerIDList.add(bowler_id);
                            batsmenIDList.add(fielderId);
                            wicketsList.add("0");

                            caughtList.add("0");
                            stumpedList.add("0");
                            runoutList.add("0");
                            Assistrunoutout_byFielder2_List.add("0");
                        }

                        pos = uniqueIDList.indexOf(fielderId + "_" + bowler_id);

                        stumpedList.set(pos, (Integer.parseInt(stumpedList.get(pos)) + 1) + "");
                        wicketsList.set(pos, (Integer.parseInt(wicketsList.get(pos)) + 1) + "");

                    } else if (out_details.equals("run out")) {

                        String fielderId = ViewTeamStatsFragment.BatsmenOut_byFielder_arrList.get(i);

                        String fielderId2 = ViewTeamStatsFragment.BatsmenOut_byFielder2_arrList.get(i);

                        // A run out with both fielder columns "-" is ignored. Otherwise each named
                        // fielder is credited separately against the same bowler.
                        if (!fielderId.equals("-") || !fielderId2.equals("-")) {

                            if (!fielderId.equals("-")) {
                                pos = uniqueIDList.indexOf(fielderId + "_" + bowler_id);

                                if (pos == -1) {
                                    uniqueIDList.add(fielderId + "_" + bowler_id);
                                    bowlerIDList.add(bowler_id);
                                    batsmenIDList.add(fielderId);
                                    wicketsList.add("0");

                                    caughtList.add("0");
                                    stumpedList.add("0");
                                    runoutList.add("0");
                                    Assistrunoutout_byFielder2_List.add("0");
                                }

                                pos = uniqueIDList.indexOf(fielderId + "_" + bowler_id);

                                // fielderId takes the run-out credit when recorded.
                                runoutList.set(pos, (Integer.parseInt(runoutList.get(pos)) + 1) + "");
                                wicketsList.set(pos, (Integer.parseInt(wicketsList.get(pos)) + 1) + "");
                            }

                            // The second fielder gets an assist, and the wicket total for that
                            // pair also goes up by one. One run out can therefore add to two
                            // pairs.
                            if (!fielderId2.equals("-")) {
                                pos = uniqueIDList.indexOf(fielderId2 + "_" + bowler_id);

                                if (pos == -1) {
                                    uniqueIDList.add(fielderId2 + "_" + bowler_id);
                                    bowlerIDList.add(bowler_id);
                                    batsmenIDList.add(fielderId2);
                                    wicketsList.add("0");

                                    caughtList.add("0");
                                    stumpedList.add("0");
                                    runoutList.add("0");
                                    Assistrunoutout_byFielder2_List.add("0");
                                }

                                pos = uniqueIDList.indexOf(fielderId2 + "_" + bowler_id);

                                Assistrunoutout_byFielder2_List.set(pos, (Integer.parseInt(Assistrunoutout_byFielder2_List.get(pos)) + 1) + "");
                                wicketsList.set(pos, (Integer.parseInt(wicketsList.get(pos)) + 1) + "");

                            }
                        }
                    }

                }

            }

            // The total is again used for both sort columns. Index 2 of each row is the
            // "fielderId_bowlerId" key.
            String[][] sortedList = nav.arraySort_DescAsc(wicketsList, wicketsList, uniqueIDList);

            for (String[] aSortedList : sortedList) {
                String uniqueID = aSortedList[2];
                int pos = uniqueIDList.indexOf(uniqueID);

                int wickets = Integer.parseInt(wicketsList.get(pos));

                if (wickets > 0) {
                    String fielderId = batsmenIDList.get(pos);
                    String bowlerID = bowlerIDList.get(pos);

                    int caught = Integer.parseInt(caughtList.get(pos));
                    int stumped = Integer.parseInt(stumpedList.get(pos));
                    int runout = Integer.parseInt(runoutList.get(pos));
                    int Assistrunout = Integer.parseInt(Assistrunoutout_byFielder2_List.get(pos));

                    //---skip entries whose bowler id contains "Over"
                    if (!bowlerID.contains("Over")) {
                        // Skipped rows do not use up a rank, so the numbering stays continuous.
                        String details = "Wkts:" + wickets + "`Ct:" + caught + "`St:" + stumped + "`RO:" + runout + "`Ass-RO:" + Assistrunout;

                        listRecords.add(new Stats(bowlerID, fielderId, "" + rank, "Wkts:" + wickets, details, "Dismissals,Fielder:" + "No Match Number", "-"));
                        rank++;
                    }
                }

                if (rank > 100) {
                    break;
                }
            }

        } else if (subtype.equals("Most wickets taken bowled")) {

            // Bowled dismissals per bowler, with each bowler's percentage of career wickets.
            // Bowler ids that are blank, "-" or contain "Over" are ignored.
            ArrayList<String> bowledList = new ArrayList<>();
            ArrayList<String> idList = new ArrayList<>();
            ArrayList<String> percentList = new ArrayList<>();

            for (int i = 0; i < ViewTeamStatsFragment.BattingUniqueID_arrList.size(); i++) {

                String out_details = ViewTeamStatsFragment.BatsmenOutDetails_arrList.get(i);

                if (out_details.equals("b")) {

                    String bowler_id = ViewTeamStatsFragment.BatsmenOut_byBowler_arrList.get(i);

                    if (!bowler_id.equals("") && !bowler_id.equals("-") && !bowler_id.contains("Over")) {

                        int pos = idList.indexOf(bowler_id);

                        if (pos == -1) {
                            idList.add(bowler_id);
                            bowledList.add("0");
                            percentList.add("0.00");
                        }

                        pos = idList.indexOf(bowler_id);

                        // The running count is bumped first, and the percentage is recomputed from
                        // it, so the stored percentage always matches the latest count.
                        int wicket = Integer.parseInt(bowledList.get(pos)) + 1;

                        // The "#.##" pattern with both the minimum and maximum fraction digits set
                        // to 2 always shows two decimals. For example, 3 bowled out of 12 career
                        // wickets gives 3 * 100 / 12 = "25.00".
                        DecimalFormat df = new DecimalFormat("#.##");
                        df.setMaximumFractionDigits(2);
                        df.setMinimumFractionDigits(2);

                        // The career wicket total is found by looking up the bowler's index in
                        // playerId_careerList, so the bowler must be present in the career lists.
                        float percnt = ((wicket * 100f) / Integer.parseInt(ViewTeamStatsFragment.bowler_Wkts_careerList.get(ViewTeamStatsFragment.playerId_careerList.indexOf(bowler_id))));

                        bowledList.set(pos, wicket + "");
                        percentList.set(pos, "" + df.format(percnt));

                    }
                }
            }

            // The bowled count is the primary column and the percentage the secondary. Rows are
            // read back as count, percentage and id in that order.
            String[][] sortedList = nav.arraySort_DescDesc(bowledList, percentList, idList);

            for (String[] aSortedList : sortedList) {
                String bowled = aSortedList[0];
                String percent = aSortedList[1];
                String id = aSortedList[2];

                if (!id.equals("-")) {
                    int pos = ViewTeamStatsFragment.playerId_careerList.indexOf(id);

                    int times = Integer.parseInt(bowled);

                    if (times > 0) {

                        String matches = ViewTeamStatsFragment.playerMatchCount_careerList.get(pos);

                        String bowling_innings = ViewTeamStatsFragment.bowler_innings_careerList.get(pos);

                        String wkts = ViewTeamStatsFragment.bowler_Wkts_careerList.get(pos);

                        String details = "Mat:" + matches + "`Inng:" + bowling_innings + "`Wkts:" + wkts + "`%Wkts:" + percent + "%";

                        listRecords.add(new Stats(id, "-", "" + rank, "Bowled:" + bowled, details, "No Match Number", "-"));
                        rank++;
                    }

                    if (rank > 100) {
                        break;
                    }
                }
            }

        } else if (subtype.equals("Most wickets taken caught")) {

            ArrayList<String> caughtList = new ArrayList<>();
            ArrayList<String> idList = new ArrayList<>();
            ArrayList<String> percentList = new ArrayList<>();

            for (int i = 0; i < ViewTeamStatsFragment.BattingUniqueID_arrList.size(); i++) {

                String out_details = ViewTeamStatsFragment.BatsmenOutDetails_arrList.get(i);

                // Both "c" and "c & b" count as caught here. A caught-and-bowled wicket therefore
                // also appears in the next branch.
                if (out_details.equals("c") || out_details.equals("c & b")) {

                    String bowler_id = ViewTeamStatsFragment.BatsmenOut_byBowler_arrList.get(i);

                    if (!bowler_id.equals("") && !bowler_id.equals("-") && !bowler_id.contains("Over")) {
                        int pos = idList.indexOf(bowler_id);

                        if (pos == -1) {
                            idList.add(bowler_id);
                            caughtList.add("0");
                            percentList.add("0");
                        }

                        pos = idList.indexOf(bowler_id);

                        int wicket = Integer.parseInt(caughtList.get(pos)) + 1;

                        DecimalFormat df = new DecimalFormat("#.##");
                        df.setMaximumFractionDigits(2);
                        df.setMinimumFractionDigits(2);

                        float percnt = ((wicket * 100f) / Integer.parseInt(ViewTeamStatsFragment.bowler_Wkts_careerList.get(ViewTeamStatsFragment.playerId_careerList.indexOf(bowler_id))));


                        caughtList.set(pos, wicket + "");
                        percentList.set(pos, df.format(percnt));
                    }
                }
            }

            String[][] sortedList = nav.arraySort_DescDesc(caughtList, percentList, idList);

            for (String[] aSortedList : sortedList) {
                String caught = aSortedList[0];
                String percent = aSortedList[1];
                String id = aSortedList[2];

                if (!id.equals("-")) {
                    int pos = ViewTeamStatsFragment.playerId_careerList.indexOf(id);

                    int times = Integer.parseInt(caught);

                    if (times > 0) {

                        String matches = ViewTeamStatsFragment.playerMatchCount_careerList.get(pos);

                        String bowling_innings = ViewTeamStatsFragment.bowler_innings_careerList.get(pos);

                        String wkts = ViewTeamStatsFragment.bowler_Wkts_careerList.get(pos);

                        String details = "Mat:" + matches + "`Inng:" + bowling_innings + "`Wkts:" + wkts + "`%Wkts:" + percent + "%";

                        listRecords.add(new Stats(id, "-", "" + rank, "Caught:" + caught, details, "No Match Number", "-"));
                        rank++;
                    }

                    if (rank > 100) {
                        break;
                    }
                }
            }

        } else if (subtype.equals("Most wickets taken caught & bowled")) {

            ArrayList<String> caughtList = new ArrayList<>();
            ArrayList<String> idList = new ArrayList<>();
            ArrayList<String> percentList = new ArrayList<>();

            for (int i = 0; i < ViewTeamStatsFragment.BattingUniqueID_arrList.size(); i++) {

                String out_details = ViewTeamStatsFragment.BatsmenOutDetails_arrList.get(i);

                // Counts only "c & b" dismissals, with the same id filter and percentage
                // calculation as the bowled branch.
                if (out_details.equals("c & b")) {

                    String bowler_id = ViewTeamStatsFragment.BatsmenOut_byBowler_arrList.get(i);

                    if (!bowler_id.equals("") && !bowler_id.equals("-") && !bowler_id.contains("Over")) {

                        int pos = idList.indexOf(bowler_id);

                        if (pos == -1) {
                            idList.add(bowler_id);
                            caughtList.add("0");
                            percentList.add("0");
                        }

                        pos = idList.indexOf(bowler_id);

                        int wicket = Integer.parseInt(caughtList.get(pos)) + 1;

                        DecimalFormat df = new DecimalFormat("#.##");
                        df.setMaximumFractionDigits(2);
                        df.setMinimumFractionDigits(2);

                        float percnt = ((wicket * 100f) / Integer.parseInt(ViewTeamStatsFragment.bowler_Wkts_careerList.get(ViewTeamStatsFragment.playerId_careerList.indexOf(bowler_id))));

                        caughtList.set(pos, wicket + "");
                        percentList.set(pos, "" + df.format(percnt));

                    }
                }
            }

            String[][] sortedList = nav.arraySort_DescDesc(caughtList, percentList, idList);

            for (String[] aSortedList : sortedList) {
                String Cbw = aSortedList[0];
                String percent = aSortedList[1];
                String id = aSortedList[2];

                if (!id.equals("-")) {

                    int pos = ViewTeamStatsFragment.playerId_careerList.indexOf(id);

                    int times = Integer.parseInt(Cbw);

                    if (times > 0) {
                        String matches = ViewTeamStatsFragment.playerMatchCount_careerList.get(pos);

                        String bowling_innings = ViewTeamStatsFragment.bowler_innings_careerList.get(pos);

                        String wkts = ViewTeamStatsFragment.bowler_Wkts_careerList.get(pos);

                        String details = "Mat:" + matches + "`Inng:" + bowling_innings + "`Wkts:" + wkts + "`%Wkts:" + percent + "%";

                        // The headline label is the literal "c & b", followed by the count.
                        listRecords.add(new Stats(id, "-", "" + rank, "c & b:" + Cbw, details, "No Match Number", "-"));
                        rank++;
                    }

                    if (rank > 100) {
                        break;
                    }
                }
            }

        } else if (subtype.equals("Most wickets taken lbw")) {

            ArrayList<String> lbwList = new ArrayList<>();
            ArrayList<String> idList = new ArrayList<>();
            ArrayList<String> percentList = new ArrayList<>();

            for (int i = 0; i < ViewTeamStatsFragment.BattingUniqueID_arrList.size(); i++) {

                String out_details = ViewTeamStatsFragment.BatsmenOutDetails_arrList.get(i);

                // Counts lbw dismissals per bowler, with the same id filter and percentage
                // calculation.
                if (out_details.equals("lbw")) {

                    String bowler_id = ViewTeamStatsFragment.BatsmenOut_byBowler_arrList.get(i);

                    if (!bowler_id.equals("") && !bowler_id.equals("-") && !bowler_id.contains("Over")) {

                        int pos = idList.indexOf(bowler_id);

                        if (pos == -1) {
                            idList.add(bowler_id);
                            lbwList.add("0");
                            percentList.add("0");
                        }

                        pos = idList.indexOf(bowler_id);

                        int wicket = Integer.parseInt(lbwList.get(pos)) + 1;

                        DecimalFormat df = new DecimalFormat("#.##");
                        df.setMaximumFractionDigits(2);
                        df.setMinimumFractionDigits(2);

                        float percnt = ((wicket * 100f) / Integer.parseInt(ViewTeamStatsFragment.bowler_Wkts_careerList.get(ViewTeamStatsFragment.playerId_careerList.indexOf(bowler_id))));


                        lbwList.set(pos, wicket + "");
                        percentList.set(pos, "" + df.format(percnt));
                    }
                }
            }

            String[][] sortedList = nav.arraySort_DescDesc(lbwList, percentList, idList);

            for (String[] aSortedList : sortedList) {
                String lbw = aSortedList[0];
                String percent = aSortedList[1];
                String id = aSortedList[2];

                if (!id.equals("-")) {
                    int pos = ViewTeamStatsFragment.playerId_careerList.indexOf(id);

                    int times = Integer.parseInt(lbw);

                    if (times > 0) {
                        String matches = ViewTeamStatsFragment.playerMatchCount_careerList.get(pos);

                        String bowling_innings = ViewTeamStatsFragment.bowler_innings_careerList.get(pos);

                        String wkts = ViewTeamStatsFragment.bowler_Wkts_careerList.get(pos);

                        String details = "Mat:" + matches + "`Inng:" + bowling_innings + "`Wkts:" + wkts + "`%Wkts:" + percent + "%";

                        listRecords.add(new Stats(id, "-", "" + rank, "LBW:" + lbw, details, "No Match Number", "-"));
                        rank++;
                    }

                    if (rank > 100) {
                        break;
                    }
                }
            }

        } else if (subtype.equals("Most wickets taken stumped")) {

            ArrayList<String> stumpedList = new ArrayList<>();
            ArrayList<String> idList = new ArrayList<>();
            ArrayList<String> percentList = new ArrayList<>();

            for (int i = 0; i < ViewTeamStatsFragment.BattingUniqueID_arrList.size(); i++) {

                String out_details = ViewTeamStatsFragment.BatsmenOutDetails_arrList.get(i);

                // Counts stumpings credited to each bowler, with the same id filter and percentage
                // calculation.
                if (out_details.equals("st")) {


                    String bowler_id = ViewTeamStatsFragment.BatsmenOut_byBowler_arrList.get(i);

                    if (!bowler_id.equals("") && !bowler_id.equals("-") && !bowler_id.contains("Over")) {

                        int pos = idList.indexOf(bowler_id);

                        if (pos == -1) {
                            idList.add(bowler_id);
                            stumpedList.add("0");
                            percentList.add("0");
                        }

                        pos = idList.indexOf(bowler_id);

                        int wicket = Integer.parseInt(stumpedList.get(pos)) + 1;

                        DecimalFormat df = new DecimalFormat("#.##");
                        df.setMaximumFractionDigits(2);
                        df.setMinimumFractionDigits(2);

                        float percnt = ((wicket * 100f) / Integer.parseInt(ViewTeamStatsFragment.bowler_Wkts_careerList.get(ViewTeamStatsFragment.playerId_careerList.indexOf(bowler_id))));

                        stumpedList.set(pos, wicket + "");
                        percentList.set(pos, df.format(percnt));
                    }
                }
            }

            String[][] sortedList = nav.arraySort_DescDesc(stumpedList, percentList, idList);

            for (String[] aSortedList : sortedList) {
                String stumped = aSortedList[0];
                String percent = aSortedList[1];
                String id = aSortedList[2];

                if (!id.equals("-")) {
                    int pos = ViewTeamStatsFragment.playerId_careerList.indexOf(id);

                    int times = Integer.parseInt(stumped);

                    if (times > 0) {

                        String matches = ViewTeamStatsFragment.playerMatchCount_careerList.get(pos);

                        String bowling_innings = ViewTeamStatsFragment.bowler_innings_careerList.get(pos);

                        String wkts = ViewTeamStatsFragment.bowler_Wkts_careerList.get(pos);

                        String details = "Mat:" + matches + "`Inng:" + bowling_innings + "`Wkts:" + wkts + "`%Wkts:" + percent + "%";

                        listRecords.add(new Stats(id, "-", "" + rank, "Stumped:" + stumped, details, "No Match Number", "-"));
                        rank++;
                    }

                    if (rank > 100) {
                        break;
                    }
                }
            }

        } else if (subtype.contains("Fastest to ") && subtype.contains("career wickets")) {

            // Reads the target number from the label's third word. For example, "Fastest to 100
            // career wickets" splits into five words, and index 2 is "100".
            String[] splits = subtype.split(" ");

            int targetSelected = Integer.parseInt(splits[2]);

            ArrayList<String> playerIdList = new ArrayList<>();
            ArrayList<String> inngList = new ArrayList<>();
            ArrayList<String> bowlingUniqueIdList = new ArrayList<>();

            // Only bowlers whose career total reaches the target are scanned, so every scanned
            // bowler reaches it within their innings.
            for (int i = 0; i < ViewTeamStatsFragment.playerId_careerList.size(); i++) {

                String pId = ViewTeamStatsFragment.playerId_careerList.get(i);
                if (Integer.parseInt(ViewTeamStatsFragment.bowler_Wkts_careerList.get(i)) >= targetSelected) {
                    int wkts = 0, inng = 0;

                    // Adds up wickets innings by innings in the order the per-innings lists hold
                    // them. At the innings that reaches the target it records the innings count
                    // and that innings' unique id. For example, with a target of 50 and innings of
                    // 20, 15 and 18 wickets, it stops at the third innings with a count of 3.
                    for (int j = 0; j < ViewTeamStatsFragment.BowlingPID_arrList.size(); j++) {
                        if (ViewTeamStatsFragment.BowlingPID_arrList.get(j).equals(pId)) {
                            wkts += Integer.parseInt(ViewTeamStatsFragment.BowlerWickets_arrList.get(j));
                            inng += 1;

                            if (wkts >= targetSelected) {
                                playerIdList.add(pId);
                                inngList.add("" + inng);
                                bowlingUniqueIdList.add(ViewTeamStatsFragment.BowlingUniqueID_arrList.get(j));
                                break;
                            }
                        }
                    }

                }
            }

            // The innings count is used for both sort columns. Index 0 is read back as the count,
            // and index 2 is the unique id of the milestone innings.
            String[][] sortedList = nav.arraySort_AscDesc(inngList, inngList, bowlingUniqueIdList);

            for (String[] aSortedList : sortedList) {

                String inns = aSortedList[0];
                String uniqueId = aSortedList[2];

                int pos = ViewTeamStatsFragment.BowlingUniqueID_arrList.indexOf(uniqueId);

                String id = ViewTeamStatsFragment.BowlingPID_arrList.get(pos);
                String bowling_inning = ViewTeamStatsFragment.BowlingInng_arrList.get(pos);

                String m_id = ViewTeamStatsFragment.BowlingMatchId_arrList.get(pos);

                String date = "-";
                String match_num = "-";
                String venue = "-";

                int position = GroupActivity.completed_arr_MatchId.indexOf(m_id);
                if (position > -1) {
                    venue = GroupActivity.completed_arr_ground.get(position);
                    date = GroupActivity.completed_arr_MatchStartDate.get(position);
                    match_num = GroupActivity.completed_arr_mnum.get(position);
                } else {
                    position = GroupActivity.live_arr_MatchId.indexOf(m_id);
                    if (position > -1) {
                        venue = GroupActivity.live_arr_ground.get(position);
                        date = GroupActivity.live_arr_MatchStartDate.get(position);
                        match_num = GroupActivity.live_arr_mnum.get(position);
                    }
                }

                String wkts = ViewTeamStatsFragment.BowlerWickets_arrList.get(pos);
                String overs_bowl = ViewTeamStatsFragment.BowlerOvers_arrList.get(pos);
                String maiden_bowl = ViewTeamStatsFragment.BowlerMaiden_arrList.get(pos);
                String runs_bowl = ViewTeamStatsFragment.BowlerRuns_arrList.get(pos);
                String econ = ViewTeamStatsFragment.BowlerEconomy_arrList.get(pos);

                String[] date_split = date.split(" ");
                date = date_split[0];

                // The details show only the target number. The milestone innings' overs, runs and
                // economy are read above but not shown.
                String details = "Wickets : " + targetSelected;

                listRecords.add(new Stats(id, "-", rank + "", "Inns:" + inns, details, m_id + ":" + match_num + ":" + venue + ":" + date, "-"));
                rank++;
            }

        }

        // Builds and installs the adapter only while the fragment is attached. When it is
        // detached, the dialog is left up as well.
        if (getActivity() != null) {
            myAdapater = new StatsRecyclerAdapter(getActivity(), listRecords, "Group");
            // Clears the recycled row views before the swap, so views built by the previous
            // adapter are not reused.
            recyclerStatsList.getRecycledViewPool().clear();
            recyclerStatsList.setAdapter(myAdapater);
            // Reapplies the search box's current text, so a reload or a new record type stays
            // filtered by what the user typed.
            myAdapater.getFilter().filter(((SearchView) getView().findViewById(R.id.edittext_search)).getQuery());

            progressDialog.dismiss();
        }

        // rank is still 1 only when no row was added. In that case the empty-records message is
        // shown.
        if (rank > 1) {
            tv_records.setVisibility(View.GONE);
        } else {
            tv_records.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the spinner list to the 24 fixed record names, in the order shown. It clears first,
     * so calling it again also drops any "Fastest to" targets appended earlier.
     */
    public void addBowlingStats_headers() {

        BowlingStats.clear();

        BowlingStats.add("Most wickets in career");
        BowlingStats.add("Best bowling figures in an innings");
        BowlingStats.add("Best career bowling average");
        BowlingStats.add("Best career economy rate");
        BowlingStats.add("Best career strike rate");
        BowlingStats.add("Best economy rate in an innings");
        BowlingStats.add("Most maidens in career");
        BowlingStats.add("Hat-tricks");
        BowlingStats.add("Most 2 wickets-in-an-innings in career");
        BowlingStats.add("Most 3 wickets-in-an-innings in career");
        BowlingStats.add("Most 4 wickets-in-an-innings in career");
        BowlingStats.add("Most 5+ wickets-in-an-innings in career");
        BowlingStats.add("Most balls bowled in career");
        BowlingStats.add("Most runs conceded in a career");
        BowlingStats.add("Most runs conceded in an innings");
        BowlingStats.add("Most Dot balls in a career");
        BowlingStats.add("Most Dot balls in an innings");
        BowlingStats.add("Dismissals: Batsmen dismissed most times by Bowler");
        BowlingStats.add("Dismissals: Bowler & fielder combinations");
        BowlingStats.add("Most wickets taken bowled");
        BowlingStats.add("Most wickets taken caught");
        BowlingStats.add("Most wickets taken caught & bowled");
        BowlingStats.add("Most wickets taken lbw");
        BowlingStats.add("Most wickets taken stumped");
    }

}
