/*
 * Builds ranked batting record tables for a group and shows them in a filterable RecyclerView. Its
 * data comes from per-player career lists and per-innings lists held by the parent
 * ViewTeamStatsFragment. A spinner picks the record type, and both a selection and onResume call
 * getRecords. getRecords chooses a branch by the exact option text, sorts parallel lists with
 * NavigationActivity helpers, maps each sorted id back to a list position with indexOf, and adds
 * Stats rows; most branches stop at 100 rows. Innings-level rows get ground, match number and date
 * from completed and then live match lists read through a GroupActivity instance, and innings
 * batted by an 'External Team' are skipped. The 'Most runs in career' branch also rewrites the
 * spinner options with 'Fastest to N career runs' milestones, which a later selection computes.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps view references and the result list for the current option. getRecords builds a new
 * listRecords and a new adapter on every call, so nothing from the previous subtype carries over.
 */
public class RecordsBattingFragment extends Fragment {

    /**
     * The completed_arr_* and live_arr_* lists on this instance supply ground, match number, start
     * date and batting teams for innings rows. Each of those lists is read at the index its
     * MatchId list gives for a match id.
     */
    GroupActivity navAct;
    /**
     * Supplies the arraySort_* helpers that every branch of getRecords uses for ranking, and the
     * subscribtion_state text that onResume checks.
     */
    NavigationActivity nav;
    ProgressDialog progressDialog;
    /**
     * Backing list of the spinner adapter. addBattingStats_headers clears and refills it in place,
     * so the adapter built on this same list shows the new options once notifyDataSetChanged is
     * called.
     */
    ArrayList<String> BattingStats = new ArrayList<String>();
    Spinner sp_subtype;
    TextView tv_records;
    /**
     * Rows for the option currently shown. getRecords replaces it with a fresh list at the start
     * of every call.
     */
    List<Stats> listRecords;
    private RecyclerView recyclerStatsList;
    TextView tv_limit;
    LinearLayout btn_goPro;
    /**
     * A new instance is created in every getRecords call. The search listener filters whichever
     * instance is current at the moment the text changes.
     */
    StatsRecyclerAdapter myAdapater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_records_all_round, container, false);

        // Both helpers are created with new rather than taken from the host. Only their fields and
        // helper methods are used in this fragment.
        navAct = new GroupActivity();
        nav = new NavigationActivity();

        recyclerStatsList = (RecyclerView) view.findViewById(R.id.recycler_ranklist);
        // The RecyclerView keeps its own size when the adapter contents change, so swapping rows
        // does not force it to be measured again.
        recyclerStatsList.setHasFixedSize(true);

        // use a linear layout manager
        recyclerStatsList.setLayoutManager(new LinearLayoutManager(getContext()));
        listRecords = new ArrayList<>();

        tv_records = (TextView) view.findViewById(R.id.tv_records);
        tv_limit = (TextView) view.findViewById(R.id.tv_limit);

        sp_subtype = (Spinner) view.findViewById(R.id.spinner_format);

        // Shown at the start of getRecords and dismissed once the new adapter is set. Because
        // setCancelable(false) is used, back cannot dismiss it while the lists are being built.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        //divider line in between items
        DividerItemDecoration itemDecor = new DividerItemDecoration(recyclerStatsList.getContext(), DividerItemDecoration.VERTICAL);
        recyclerStatsList.addItemDecoration(itemDecor);

        // BattingStats must be filled before the adapter is created so the spinner starts with the
        // fixed options. Milestone options are appended later, by the 'Most runs in career'
        // branch.
        addBattingStats_headers();
        adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, BattingStats);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_subtype.setAdapter(adapter);
        // Each selection change reruns getRecords. getRecords reads the chosen option as text, not
        // as a position.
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
        // Capture Text in the search view
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submitting adds nothing, because filtering already runs on every text change.
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters the rows of the current adapter as the user types. This needs myAdapater
                // to have been created by a getRecords call first. Returning false leaves the
                // default SearchView handling in place.
                myAdapater.getFilter().filter(newText);
                return false;
            }
        });

        btn_goPro = (LinearLayout) view.findViewById(R.id.btn_goPro);
        // Opens the pro features screen. The transition is overridden right after startActivity,
        // so the new screen slides in from the right and this one slides out to the left.
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the records every time the fragment comes back, so changes in the parent's
        // lists show up. On the first resume the spinner holds its first option, 'Most runs in
        // career', and that branch also adds the milestone options to the spinner.
        getRecords();

        new NavigationActivity();
        // Only the exact text 'not purchased' hides the records and shows the go-pro button. Any
        // other value shows the list and hides the button.
        if(nav.subscribtion_state.equals("not purchased")){
            recyclerStatsList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }else {
            recyclerStatsList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }

    }

    /**
     * Spinner adapter over BattingStats. The 'Most runs in career' branch notifies it after it
     * rewrites that list.
     */
    ArrayAdapter<String> adapter;

    /**
     * Rebuilds listRecords for the option selected in sp_subtype and installs a new adapter. Each
     * branch sorts parallel lists from the parent fragment, walks the sorted rows, finds each id's
     * position with indexOf, and reads every other column at that same position. So every list in
     * a family must keep the same length and order. Rank counts only rows that are actually added,
     * so skipped entries leave no gaps in the numbering. Counts held as text are read with
     * Integer.parseInt, so they must be whole numbers.
     */
    public void getRecords() {

        progressDialog.show();

        listRecords = new ArrayList<>();
        // Every branch, and the final else, sets rank to 1 and then raises it once per added row.
        // A value above 1 at the end therefore means at least one row was added.
        int rank = 0;
        String subtype = sp_subtype.getSelectedItem().toString();
        // The parent must be a ViewTeamStatsFragment, or the cast throws. Its *_careerList lists
        // hold one entry per player, and its *_arrList lists hold one entry per innings.
        ViewTeamStatsFragment vtsf = (ViewTeamStatsFragment) getParentFragment();

        // Hidden at the start for every option. Only the average and strike-rate branches show it
        // again, with their minimum-innings text.
        tv_limit.setVisibility(View.GONE);

        // Each option text must match the text in addBattingStats_headers exactly. Text that
        // matches no branch falls through to the final else and leaves the list empty.
        if (subtype.equals("Most runs in career")) {

            String playerId_sort, runs, matchCount, innings, ballsFaced, avg, sr, notout, highest;
            // Career runs are the first sort key and balls faced the second. Each returned row
            // carries the first key at index 0 and the player id at index 2, which is how every
            // branch reads them.
            String[][] sorted_playerId_arr = nav.arraySort_DescAsc(vtsf.batsmen_Runs_careerList, vtsf.batsmen_BallsFaced_careerList, vtsf.playerId_careerList);
            rank = 1;
            // rank 1 goes to the first row the sort returns, and each later player that passes the
            // checks takes the next number.
            for (String[] sorted_playerId : sorted_playerId_arr) {

                playerId_sort = sorted_playerId[2];

                //remove empty elemnt
                if(!playerId_sort.equals("-")) {
                    //get position by comparing the unique player id
                    int pos = vtsf.playerId_careerList.indexOf(playerId_sort);

                    // pos comes from indexOf, so each player id is expected once in
                    // playerId_careerList. Every career list is read at that same index to get the
                    // same player's figures.
                    runs = vtsf.batsmen_Runs_careerList.get(pos);

                    //avoid records for 0 runs
                    if(Integer.parseInt(runs)>0) {
                        matchCount = vtsf.playerMatchCount_careerList.get(pos);
                        innings = vtsf.batsmen_innings_careerList.get(pos);
                        ballsFaced = vtsf.batsmen_BallsFaced_careerList.get(pos);
                        avg = vtsf.batsmen_AVG_careerList.get(pos);
                        sr = vtsf.batsmen_StrikeRate_careerList.get(pos);
                        notout = vtsf.batsmen_NOTOUT_careerList.get(pos);
                        highest = vtsf.batsmen_Highest_careerList.get(pos);

                        // Info packs Label:value pairs separated by backticks, for example
                        // Mat:12`Inng:11`Balls:240 followed by the rest. It is stored in the Stats
                        // row as one string.
                        String info = "Mat:" + matchCount + "`Inng:" + innings + "`Balls:" + ballsFaced + "`Avg:" + avg + "`SR:" + sr + "`NotOut:" + notout + "`Best:" + highest;
                        // Career rows have no single match, so the match field is the fixed text
                        // 'No Match Number'. Rank is added as text.
                        listRecords.add(new Stats(playerId_sort, "-", rank + "", "Runs:" + runs, info, "No Match Number", "-"));

                        //add custom stats to the spinner
                        if (rank == 1) {
                            // Runs only for the first added row, which is the top run scorer. The
                            // option list is first reset to the fixed headers, so milestones from
                            // an earlier call are not added twice.
                            addBattingStats_headers();

                            //add a milestone for every 500 runs up to the top run scorer (at least one)
                            int runs_around = (Integer.parseInt(runs)/500)*500;
                            // runs_around is the top score rounded down to a multiple of 500. For
                            // example, 1730 runs gives 1500, so the loop adds 500, 1000 and 1500.
                            // With 320 runs it is 0, but the do-while still adds the 500 option
                            // once.
                            int milestone = 500;
                            do {
                                BattingStats.add("Fastest to " + milestone + " career runs");
                                milestone = milestone + 500;
                            } while (milestone <= runs_around);
                            // The spinner adapter wraps BattingStats itself, so notifying it is
                            // enough for the new options to appear.
                            adapter.notifyDataSetChanged();
                        }
                        // Advances only after a row is added, so players with 0 runs do not use up
                        // a rank.
                        rank++;
                    }

                    // Once the hundredth row is added rank is 101, so the loop ends. The check
                    // sits inside the '-' test, so '-' rows never reach it.
                    if(rank>100)
                        break;
                }
            }
        }
        else if (subtype.equals("Most runs in an innings")) {

            String playerId_sort, runs, balls, fours, sixes, sr, inng, pid;
            // Per-innings runs are the first sort key and balls faced the second. Index 2 of each
            // row holds a batting unique id, one per innings, not a player id.
            String[][] sorted_playerId_arr = nav.arraySort_DescAsc(vtsf.BatsmenRuns_arrList, vtsf.BatsmenBallsF_arrList, vtsf.BattingUniqueID_arrList);
            rank=1;

            //loop all batsmen unique id and find their stats at a particular position
            for (String[] sorted_batsmen_uniqueId : sorted_playerId_arr) {

                //get position by comparing the unique batsman id
                playerId_sort = sorted_batsmen_uniqueId[2];
                // This innings' position in every *_arrList list. The pid, innings label, match id
                // and all figures below are read at this position.
                int pos_BattingUniqueID_arrList = vtsf.BattingUniqueID_arrList.indexOf(playerId_sort);

                //get other player data
                pid = vtsf.BattingPID_arrList.get(pos_BattingUniqueID_arrList);
                // The innings label is compared later with '1st' and '2nd' to pick which batting
                // team to check.
                inng = vtsf.BattingInng_arrList.get(pos_BattingUniqueID_arrList);
                final String match_id = vtsf.BattingMatchId_arrList.get(pos_BattingUniqueID_arrList);
                String ground, mdate, mnum, batSecondteam, batFirstteam;

                //if completed, get data from completed_arr_MatchId, else from live_arr_MatchId
                int pos = navAct.completed_arr_MatchId.indexOf(match_id);
                // A match id found in the completed list is used first. Otherwise the live list is
                // searched, and if neither list has it every match field becomes '-'.
                if (pos > -1) {
                    ground = navAct.completed_arr_ground.get(pos);
                    mdate = navAct.completed_arr_MatchStartDate.get(pos);
                    mnum = navAct.completed_arr_mnum.get(pos);
                    batSecondteam = navAct.completed_arr_BatSecond.get(pos);
                    batFirstteam = navAct.completed_arr_BatFirst.get(pos);
                } else {
                    int pos_live = navAct.live_arr_MatchId.indexOf(match_id);
                    if (pos_live > -1) {
                        ground = navAct.live_arr_ground.get(pos_live);
                        mdate = navAct.live_arr_MatchStartDate.get(pos_live);
                        mnum = navAct.live_arr_mnum.get(pos_live);
                        batSecondteam = navAct.live_arr_BatSecondId.get(pos_live);
                        batFirstteam = navAct.live_arr_BatFirstId.get(pos_live);
                    } else {
                        // With both batting teams set to '-', the External Team test below still
                        // passes for a '1st' or '2nd' innings. Such innings are kept and show
                        // dashes for ground, number and date.
                        ground = "-";
                        mdate = "-";
                        mnum = "-";
                        batSecondteam = "-";
                        batFirstteam = "-";
                    }
                }

                //dont add if any externam team
                if (inng.equals("1st") && !batFirstteam.equals("External Team") || inng.equals("2nd") && !batSecondteam.equals("External Team")) {

                    //remove empty elemnt
                    if (!pid.equals("-")) {

                        // To reach this point the innings is '1st' and the batting-first team is
                        // not 'External Team', or '2nd' and the batting-second team is not. Any
                        // other innings label is skipped, and so are innings whose player id is
                        // '-'.
                        runs = vtsf.BatsmenRuns_arrList.get(pos_BattingUniqueID_arrList);

                        // Innings of 0 runs are not ranked. The check parses the raw text before
                        // any marker is added.
                        if (Integer.parseInt(runs) > 0) {
                            balls = vtsf.BatsmenBallsF_arrList.get(pos_BattingUniqueID_arrList);
                            String out_details = vtsf.BatsmenOutDetails_arrList.get(pos_BattingUniqueID_arrList);
                            fours = vtsf.Batsmen4s_arrList.get(pos_BattingUniqueID_arrList);
                            sixes = vtsf.Batsmen6s_arrList.get(pos_BattingUniqueID_arrList);
                            sr = vtsf.BatsmenSR_arrList.get(pos_BattingUniqueID_arrList);

                            // A not-out innings gets ' *' after its runs, for example '45 *'. This
                            // runs after the numeric check because the marked text can no longer
                            // be parsed.
                            if (out_details.equals("not out")) {
                                runs = runs + " *";
                            }

                            //remove time
                            mdate = mdate.split(" ")[0];

                            // The date above keeps only the text before the first space, which
                            // drops the time. A '-' date stays '-'.
                            String info = "Balls:" + balls + "`4s:" + fours + "`6s:" + sixes + "`SR:" + sr + "`Inng:" + inng;
                            // The match field joins match id, match number, ground and date with
                            // colons. The headline shows the runs, with the not-out marker if
                            // there is one.
                            listRecords.add(new Stats(pid, "-", "" + rank, "Runs:" + runs, info, match_id + ":" + mnum + ":" + ground + ":" + mdate, "-"));
                            rank++;
                        }

                        // The cap check sits inside the pid test, so it runs for every innings
                        // that passes the External Team check, whether or not it was added.
                        if(rank>100)
                            break;
                    }

                }
            }
        }
        else if (subtype.equals("Highest career batting average")) {
            String playerId_sort, runs, matchCount, innings, ballsFaced, avg, sr, notout, highest;
            // This sort by innings, with match count as the second key, is used only to find the
            // most experienced players for the minimum-innings rule. The ranking itself comes from
            // a second sort further down.
            String[][] sorted_innings_arr = nav.arraySort_DescDesc(vtsf.batsmen_innings_careerList, vtsf.playerMatchCount_careerList, vtsf.playerId_careerList);

            //the average innings of the top 10 players decides the minimum innings required
            int innings_avg = 0;
            int sum = 0;
            int count = 0;
            // Adds up the innings of the first ten sorted rows, or of all rows if there are fewer
            // than ten.
            for (String[] avg_arr : sorted_innings_arr) {
                innings = avg_arr[0];//0 is innings in batmen list, 1 is matchcount, 2 is playerid
                sum += Integer.parseInt(innings);
                count++;
                if(count==10)
                    break;
            }
            // The integer average decides the minimum. Ten players with 300 innings in total give
            // 30, which is above 25, so the minimum is 20. A total of 180 gives 18, so the minimum
            // is 10. An empty list gives 0.
            innings_avg = count == 0 ? 0 : sum / count;
            if (innings_avg == 0) {//When innings count is 0 or matches not yet played
                // With a minimum of 0 every player passes the innings test, and tv_limit stays
                // hidden.
                innings_avg = 0;
            } else if (innings_avg <= 25) {
                // Averages of 1 to 25 all round up to a flat 10-innings minimum, and the note
                // under the list says so.
                innings_avg = 10;
                tv_limit.setText("* Player must played 10 Innings");
                tv_limit.setVisibility(View.VISIBLE);
            } else {
                // Anything above 25 gives a flat 20-innings minimum.
                innings_avg = 20;
                tv_limit.setText("* Player must played 20 Innings");
                tv_limit.setVisibility(View.VISIBLE);
            }

            // The ranking sorts by career average, with career runs as the second key for ties.
            String[][] sorted_playerId_arr = nav.arraySort_DescDesc(vtsf.batsmen_AVG_careerList, vtsf.batsmen_Runs_careerList, vtsf.playerId_careerList);
            rank = 1;
            for (String[] sorted_playerId : sorted_playerId_arr) {
                playerId_sort = sorted_playerId[2];

                if(!playerId_sort.equals("-")) {
                    int pos = vtsf.playerId_careerList.indexOf(playerId_sort);

                    // The average is compared as text, so only the exact string '0.00' counts as
                    // zero.
                    avg = vtsf.batsmen_AVG_careerList.get(pos);
                    innings = vtsf.batsmen_innings_careerList.get(pos);

                    // A player needs a non-zero average and at least innings_avg innings. With a
                    // minimum of 10, a player with 9 innings is skipped however high the average
                    // is, and the next qualifier takes the rank.
                    if (!avg.equals("0.00") && Integer.parseInt(innings) >= innings_avg) {

                        matchCount = vtsf.playerMatchCount_careerList.get(pos);
                        innings = vtsf.batsmen_innings_careerList.get(pos);
                        runs = vtsf.batsmen_Runs_careerList.get(pos);
                        ballsFaced = vtsf.batsmen_BallsFaced_careerList.get(pos);
                        sr = vtsf.batsmen_StrikeRate_careerList.get(pos);
                        notout = vtsf.batsmen_NOTOUT_careerList.get(pos);
                        highest = vtsf.batsmen_Highest_careerList.get(pos);

                        String info = "Mat:" + matchCount + "`Inng:" + innings + "`Runs:" + runs + "`Balls:" + ballsFaced + "`SR:" + sr + "`NotOut:" + notout + "`Best:" + highest;
                        // The headline shows 'Avg:' with the stored text. Runs move into the info
                        // string for this option.
                        listRecords.add(new Stats(playerId_sort, "-", rank + "", "Avg:" + avg, info, "No Match Number", "-"));
                        rank++;
                    }

                    // Stops once 100 rows are in. Players who fail the average or innings test do
                    // not count toward the cap.
                    if(rank>100)
                        break;
                }
            }
        }
        else if (subtype.equals("Highest career strike rate")) {
            String playerId_sort, srate, matchCount, innings, ballsFaced, avg, runs, notout, highest;

            // Same minimum-innings rule as the average branch, computed again from the same
            // innings sort with the same 25-innings split.
            String[][] sorted_innings_arr = nav.arraySort_DescDesc(vtsf.batsmen_innings_careerList, vtsf.playerMatchCount_careerList, vtsf.playerId_careerList);
            //the average innings of the top 10 players decides the minimum innings required
            int innings_avg = 0;
            int sum = 0;
            int count = 0;
            for (String[] avg_arr : sorted_innings_arr) {
                innings = avg_arr[0];//0 is innings in batmen list, 1 is matchcount, 2 is playerid
                sum += Integer.parseInt(innings);
                count++;
                if(count==10)
                    break;
            }
            // An empty list gives 0 and no minimum. Otherwise the integer average of up to ten
            // players picks a minimum of 10 or 20.
            innings_avg = count == 0 ? 0 : sum / count;
            if (innings_avg == 0) {//When innings count is 0 or matches not yet played
                innings_avg = 0;
            } else if (innings_avg <= 25) {
                innings_avg = 10;
                tv_limit.setText("* Player must played 10 Innings");
                tv_limit.setVisibility(View.VISIBLE);
            } else {
                innings_avg = 20;
                tv_limit.setText("* Player must played 20 Innings");
                tv_limit.setVisibility(View.VISIBLE);
            }

            // The ranking sorts by career strike rate, with career runs as the second key.
            String[][] sorted_playerId_arr = nav.arraySort_DescDesc(vtsf.batsmen_StrikeRate_careerList, vtsf.batsmen_Runs_careerList, vtsf.playerId_careerList);
            rank = 1;
            for (String[] sorted_playerId : sorted_playerId_arr) {
                playerId_sort = sorted_playerId[2];

                if(!playerId_sort.equals("-")) {

                    int pos = vtsf.playerId_careerList.indexOf(playerId_sort);

                    srate = vtsf.batsmen_StrikeRate_careerList.get(pos);
                    innings = vtsf.batsmen_innings_careerList.get(pos);

                    // Strike rates equal to the text '0.00' and players below the innings minimum
                    // are left out. rank advances only for rows that are added.
                    if (!srate.equals("0.00") && Integer.parseInt(innings) >= innings_avg) {

                        matchCount = vtsf.playerMatchCount_careerList.get(pos);
                        innings = vtsf.batsmen_innings_careerList.get(pos);
                        runs = vtsf.batsmen_Runs_careerList.get(pos);
                        ballsFaced = vtsf.batsmen_BallsFaced_careerList.get(pos);
                        avg = vtsf.batsmen_AVG_careerList.get(pos);
                        notout = vtsf.batsmen_NOTOUT_careerList.get(pos);
                        highest = vtsf.batsmen_Highest_careerList.get(pos);

                        String info = "Mat:" + matchCount + "`Inng:" + innings + "`Runs:" + runs + "`Balls:" + ballsFaced + "`Avg:" + avg + "`NotOut:" + notout + "`Best:" + highest;
                        // The headline is 'SR:' with the stored strike rate. Average and best
                        // score go into info.
                        listRecords.add(new Stats(playerId_sort, "-", rank + "", "SR:" + srate, info, "No Match Number", "-"));
                        rank++;
                    }

                    if(rank>100)
                        break;
                }
            }
        }
        else if (subtype.equals("Highest strike rate in an innings")) {
            String playerId_sort, runs, balls, srate, out_details, fours, sixes, inng, pid;

            // Per-innings strike rates are the first sort key and runs the second. Index 2 of each
            // row is the batting unique id.
            String[][] sorted_playerId_arr = nav.arraySort_DescDesc(vtsf.BatsmenSR_arrList, vtsf.BatsmenRuns_arrList, vtsf.BattingUniqueID_arrList);
            rank = 1;
            for (String[] sorted_batsmen_uniqueId : sorted_playerId_arr) {

                //get position by comparing the unique batsmen id
                playerId_sort = sorted_batsmen_uniqueId[2];
                int pos = vtsf.BattingUniqueID_arrList.indexOf(playerId_sort);

                // Here the pid test comes before the match lookup, so '-' innings skip the lookup
                // and the cap check entirely.
                pid = vtsf.BattingPID_arrList.get(pos);

                if (!pid.equals("-")) {

                    srate = vtsf.BatsmenSR_arrList.get(pos);
                    balls = vtsf.BatsmenBallsF_arrList.get(pos);
                    inng = vtsf.BattingInng_arrList.get(pos);
                    final String match_id = vtsf.BattingMatchId_arrList.get(pos);
                    String ground, mdate, mnum, batSecondteam, batFirstteam;

                    //if completed, get data from completed_arr_MatchId, else from live_arr_MatchId
                    int completed_arr_pos = navAct.completed_arr_MatchId.indexOf(match_id);
                    if (completed_arr_pos > -1) {
                        ground = navAct.completed_arr_ground.get(completed_arr_pos);
                        mdate = navAct.completed_arr_MatchStartDate.get(completed_arr_pos);
                        mnum = navAct.completed_arr_mnum.get(completed_arr_pos);
                        batSecondteam = navAct.completed_arr_BatSecond.get(completed_arr_pos);
                        batFirstteam = navAct.completed_arr_BatFirst.get(completed_arr_pos);
                    } else {
                        int live_arr_pos = navAct.live_arr_MatchId.indexOf(match_id);
                        if (live_arr_pos > -1) {
                            ground = navAct.live_arr_ground.get(live_arr_pos);
                            mdate = navAct.live_arr_MatchStartDate.get(live_arr_pos);
                            mnum = navAct.live_arr_mnum.get(live_arr_pos);
                            batSecondteam = navAct.live_arr_BatSecondId.get(live_arr_pos);
                            batFirstteam = navAct.live_arr_BatFirstId.get(live_arr_pos);
                        } else {
                            ground = "-";
                            mdate = "-";
                            mnum = "-";
                            batSecondteam = "-";
                            batFirstteam = "-";
                        }
                    }

                    //dont add if any externam team
                    if (inng.equals("1st") && !batFirstteam.equals("External Team") || inng.equals("2nd") && !batSecondteam.equals("External Team")) {

                        //append details if balls faced is more than or equal to 5
                        if (!srate.equals("0.00") && Integer.parseInt(balls) >= 5) {
                            // An innings qualifies only with a strike rate other than '0.00' and
                            // at least 5 balls. For example, 20 runs off 4 balls is skipped, while
                            // 20 off 5 balls is kept.
                            out_details = vtsf.BatsmenOutDetails_arrList.get(pos);
                            fours = vtsf.Batsmen4s_arrList.get(pos);
                            sixes = vtsf.Batsmen6s_arrList.get(pos);
                            runs = vtsf.BatsmenRuns_arrList.get(pos);
                            if (out_details.equals("not out")) {
                                runs = runs + " *";
                            }

                            // Drops the time part of the start date, keeping the text before the
                            // first space.
                            mdate = mdate.split(" ")[0];

                            String info = "Runs:" + runs + "`Balls:" + balls + "`4s:" + fours + "`6s:" + sixes + "`Inng:" + inng;
                            // The headline carries the strike rate, and the runs with any not-out
                            // marker go into info with balls, 4s, 6s and the innings label.
                            listRecords.add(new Stats(pid, "-", rank + "", "SR:" + srate, info, match_id + ":" + mnum + ":" + ground + ":" + mdate, "-"));
                            rank++;
                        }

                        // Runs for every innings that passes the External Team check, whether or
                        // not it was added.
                        if(rank>100)
                            break;
                    }
                }
            }
        }
        else if (subtype.equals("Most 15's in a career")) {
            String playerId_sort, T15, matchCount, innings, ballsFaced, runs, avg, sr, highest;

            // The count of 15s is the first sort key and innings the second. The four
            // milestone-count branches that follow share this shape and differ only in the list
            // and the label.
            String[][] sorted_playerId_arr = nav.arraySort_DescAsc(vtsf.batsmen_15s_careerList, vtsf.batsmen_innings_careerList, vtsf.playerId_careerList);
            rank = 1;
            for (String[] sorted_playerId : sorted_playerId_arr) {

                playerId_sort = sorted_playerId[2];
                if(!playerId_sort.equals("-")) {
                    int pos = vtsf.playerId_careerList.indexOf(playerId_sort);

                    T15 = vtsf.batsmen_15s_careerList.get(pos);

                    // Players with no 15s are left out, so the list can be shorter than the number
                    // of players.
                    if (Integer.parseInt(T15) > 0) {
                        matchCount = vtsf.playerMatchCount_careerList.get(pos);
                        innings = vtsf.batsmen_innings_careerList.get(pos);
                        runs = vtsf.batsmen_Runs_careerList.get(pos);
                        ballsFaced = vtsf.batsmen_BallsFaced_careerList.get(pos);
                        avg = vtsf.batsmen_AVG_careerList.get(pos);
                        sr = vtsf.batsmen_StrikeRate_careerList.get(pos);
                        highest = vtsf.batsmen_Highest_careerList.get(pos);

                        String info = "Mat:" + matchCount + "`Inng:" + innings + "`Runs:" + runs + "`Balls:" + ballsFaced + "`Avg:" + avg + "`SR:" + sr + "`Best:" + highest;
                        // The headline is '15s:' with the count. Matches, innings, runs, balls,
                        // average, strike rate and best go into info.
                        listRecords.add(new Stats(playerId_sort, "-", rank + "", "15s:" + T15, info, "No Match Number", "-"));
                        rank++;
                    }

                    if(rank>100)
                        break;
                }
            }
        }
        else if (subtype.equals("Most 30's in a career")) {
            String playerId_sort, T30, matchCount, innings, ballsFaced, runs, avg, sr, highest;

            // Same layout as the 15s branch, built on batsmen_30s_careerList.
            String[][] sorted_playerId_arr = nav.arraySort_DescAsc(vtsf.batsmen_30s_careerList, vtsf.batsmen_innings_careerList, vtsf.playerId_careerList);
            rank = 1;
            for (String[] sorted_playerId : sorted_playerId_arr) {

                playerId_sort = sorted_playerId[2];

                if(!playerId_sort.equals("-")) {

                    int pos = vtsf.playerId_careerList.indexOf(playerId_sort);

                    T30 = vtsf.batsmen_30s_careerList.get(pos);

                    // Skips players with no 30s, and rank does not advance for them.
                    if (Integer.parseInt(T30) > 0) {
                        matchCount = vtsf.playerMatchCount_careerList.get(pos);
                        innings = vtsf.batsmen_innings_careerList.get(pos);
                        runs = vtsf.batsmen_Runs_careerList.get(pos);
                        ballsFaced = vtsf.batsmen_BallsFaced_careerList.get(pos);
                        avg = vtsf.batsmen_AVG_careerList.get(pos);
                        sr = vtsf.batsmen_StrikeRate_careerList.get(pos);
                        highest = vtsf.batsmen_Highest_careerList.get(pos);

                        String info = "Mat:" + matchCount + "`Inng:" + innings + "`Runs:" + runs + "`Balls:" + ballsFaced + "`Avg:" + avg + "`SR:" + sr + "`Best:" + highest;
                        listRecords.add(new Stats(playerId_sort, "-", rank + "", "30s:" + T30, info, "No Match Number", "-"));
                        rank++;
                    }
                    if(rank>100)
                        break;
                }
            }
        }
        else if (subtype.equals("Most 50's in a career")) {
            String playerId_sort, T50, matchCount, innings, ballsFaced, runs, avg, sr, highest;

            // Same layout again, built on batsmen_50s_careerList, with innings as the second sort
            // key.
            String[][] sorted_playerId_arr = nav.arraySort_DescAsc(vtsf.batsmen_50s_careerList, vtsf.batsmen_innings_careerList, vtsf.playerId_careerList);
            rank = 1;
            for (String[] sorted_playerId : sorted_playerId_arr) {

                playerId_sort = sorted_playerId[2];

                if(!playerId_sort.equals("-")) {

                    int pos = vtsf.playerId_careerList.indexOf(playerId_sort);

                    T50 = vtsf.batsmen_50s_careerList.get(pos);

                    // Players without a 50 are skipped.
                    if (Integer.parseInt(T50) > 0) {
                        matchCount = vtsf.playerMatchCount_careerList.get(pos);
                        innings = vtsf.batsmen_innings_careerList.get(pos);
                        runs = vtsf.batsmen_Runs_careerList.get(pos);
                        ballsFaced = vtsf.batsmen_BallsFaced_careerList.get(pos);
                        avg = vtsf.batsmen_AVG_careerList.get(pos);
                        sr = vtsf.batsmen_StrikeRate_careerList.get(pos);
                        highest = vtsf.batsmen_Highest_careerList.get(pos);

                        String info = "Mat:" + matchCount + "`Inng:" + innings + "`Runs:" + runs + "`Balls:" + ballsFaced + "`Avg:" + avg + "`SR:" + sr + "`Best:" + highest;
                        listRecords.add(new Stats(playerId_sort, "-", rank + "", "50s:" + T50, info, "No Match Number", "-"));
                        rank++;
                    }
                    if(rank>100)
                        break;
                }
            }
        }
        else if (subtype.equals("Most 100's in a career")) {
            String playerId_sort, H100, matchCount, innings, ballsFaced, runs, avg, sr, highest;

            // Same layout, built on batsmen_100s_careerList.
            String[][] sorted_playerId_arr = nav.arraySort_DescAsc(vtsf.batsmen_100s_careerList, vtsf.batsmen_innings_careerList, vtsf.playerId_careerList);
            rank = 1;
            for (String[] sorted_playerId : sorted_playerId_arr) {

                playerId_sort = sorted_playerId[2];

                if(!playerId_sort.equals("-")) {

                    int pos = vtsf.playerId_careerList.indexOf(playerId_sort);

                    H100 = vtsf.batsmen_100s_careerList.get(pos);

                    // Players without a 100 are skipped.
                    if (Integer.parseInt(H100) > 0) {
                        matchCount = vtsf.playerMatchCount_careerList.get(pos);
                        innings = vtsf.batsmen_innings_careerList.get(pos);
                        runs = vtsf.batsmen_Runs_careerList.get(pos);
                        ballsFaced = vtsf.batsmen_BallsFaced_careerList.get(pos);
                        avg = vtsf.batsmen_AVG_careerList.get(pos);
                        sr = vtsf.batsmen_StrikeRate_careerList.get(pos);
                        highest = vtsf.batsmen_Highest_careerList.get(pos);

                        String info = "Mat:" + matchCount + "`Inng:" + innings + "`Runs:" + runs + "`Balls:" + ballsFaced + "`Avg:" + avg + "`SR:" + sr + "`Best:" + highest;
                        listRecords.add(new Stats(playerId_sort, "-", rank + "", "100s:" + H100, info, "No Match Number", "-"));
                        rank++;
                    }
                    if(rank>100)
                        break;
                }
            }
        }
        else if (subtype.equals("Most ducks in career")) {
            String playerId_sort, HD, matchCount, innings, ballsFaced, runs, avg, sr, highest;

            // Ducks use the same layout, sorted by batsmen_Duck_careerList with innings as the
            // second key.
            String[][] sorted_playerId_arr = nav.arraySort_DescAsc(vtsf.batsmen_Duck_careerList, vtsf.batsmen_innings_careerList, vtsf.playerId_careerList);
            rank = 1;
            for (String[] sorted_playerId : sorted_playerId_arr) {

                playerId_sort = sorted_playerId[2];

                if(!playerId_sort.equals("-")) {

                    int pos = vtsf.playerId_careerList.indexOf(playerId_sort);

                    HD = vtsf.batsmen_Duck_careerList.get(pos);

                    // Players with no ducks are left out, so the list shows only players who have
                    // at least one.
                    if (Integer.parseInt(HD) > 0) {
                        matchCount = vtsf.playerMatchCount_careerList.get(pos);
                        innings = vtsf.batsmen_innings_careerList.get(pos);
                        runs = vtsf.batsmen_Runs_careerList.get(pos);
                        ballsFaced = vtsf.batsmen_BallsFaced_careerList.get(pos);
                        avg = vtsf.batsmen_AVG_careerList.get(pos);
                        sr = vtsf.batsmen_StrikeRate_careerList.get(pos);
                        highest = vtsf.batsmen_Highest_careerList.get(pos);

                        String info = "Mat:" + matchCount + "`Inng:" + innings + "`Runs:" + runs + "`Balls:" + ballsFaced + "`Avg:" + avg + "`SR:" + sr + "`Best:" + highest;
                        listRecords.add(new Stats(playerId_sort, "-", rank + "", "Ducks:" + HD, info, "No Match Number", "-"));
                        rank++;
                    }
                    if(rank>100)
                        break;
                }
            }

        }
        else if (subtype.equals("Most SIXES in career")) {
            String playerId_sort, SIXES, matchCount, innings, ballsFaced, runs, avg, sr, fours;

            // Career sixes are the first sort key and innings the second.
            String[][] sorted_playerId_arr = nav.arraySort_DescAsc(vtsf.batsmen_SIX_careerList, vtsf.batsmen_innings_careerList, vtsf.playerId_careerList);
            rank = 1;
            for (String[] sorted_playerId : sorted_playerId_arr) {

                playerId_sort = sorted_playerId[2];

                //remove empty elemnt
                if(!playerId_sort.equals("-")) {
                    int pos = vtsf.playerId_careerList.indexOf(playerId_sort);

                    SIXES = vtsf.batsmen_SIX_careerList.get(pos);
                    if (Integer.parseInt(SIXES) > 0) {
                        matchCount = vtsf.playerMatchCount_careerList.get(pos);
                        innings = vtsf.batsmen_innings_careerList.get(pos);
                        runs = vtsf.batsmen_Runs_careerList.get(pos);
                        ballsFaced = vtsf.batsmen_BallsFaced_careerList.get(pos);
                        sr = vtsf.batsmen_StrikeRate_careerList.get(pos);
                        fours = vtsf.batsmen_FOURS_careerList.get(pos);
                        // avg is filled from batsmen_Highest_careerList here and is shown under
                        // 'Best', not as an average.
                        avg = vtsf.batsmen_Highest_careerList.get(pos);

                        // Info lists fours next to the headline sixes, so each row shows both
                        // boundary counts.
                        String info = "Mat:" + matchCount + "`Inng:" + innings + "`Runs:" + runs + "`Balls:" + ballsFaced + "`SR:" + sr + "`FOURS:" + fours + "`Best:" + avg;
                        listRecords.add(new Stats(playerId_sort, "-", rank + "", "SIXES:" + SIXES, info, "No Match Number", "-"));
                        rank++;
                    }
                    if(rank>100)
                        break;
                }
            }

        }
        else if (subtype.equals("Most FOURS in career")) {
            String playerId_sort, FOURS, matchCount, innings, ballsFaced, runs, avg, sr, sixes;

            // Career fours are the first sort key and innings the second. The layout mirrors the
            // sixes branch with the two counts swapped.
            String[][] sorted_playerId_arr = nav.arraySort_DescAsc(vtsf.batsmen_FOURS_careerList, vtsf.batsmen_innings_careerList, vtsf.playerId_careerList);
            rank = 1;
            for (String[] sorted_playerId : sorted_playerId_arr) {

                playerId_sort = sorted_playerId[2];


                if(!playerId_sort.equals("-")) {
                    int pos = vtsf.playerId_careerList.indexOf(playerId_sort);

                    FOURS = vtsf.batsmen_FOURS_careerList.get(pos);

                    if (Integer.parseInt(FOURS) > 0) {
                        matchCount = vtsf.playerMatchCount_careerList.get(pos);
                        innings = vtsf.batsmen_innings_careerList.get(pos);
                        runs = vtsf.batsmen_Runs_careerList.get(pos);
                        ballsFaced = vtsf.batsmen_BallsFaced_careerList.get(pos);
                        sr = vtsf.batsmen_StrikeRate_careerList.get(pos);
                        sixes = vtsf.batsmen_SIX_careerList.get(pos);
                        // As in the sixes branch, avg holds the highest score from
                        // batsmen_Highest_careerList and appears under 'Best'.
                        avg = vtsf.batsmen_Highest_careerList.get(pos);

                        String info = "Mat:" + matchCount + "`Inng:" + innings + "`Runs:" + runs + "`Balls:" + ballsFaced + "`SR:" + sr + "`SIXES:" + sixes + "`Best:" + avg;
                        listRecords.add(new Stats(playerId_sort, "-", rank + "", "FOURS:" + FOURS, info, "No Match Number", "-"));
                        rank++;
                    }

                    if(rank>100)
                        break;
                }
            }

        }
        else if (subtype.equals("Most SIXES in an innings")) {
            String playerId_sort, runs, balls, fours, sixes, inng, pid, sr;

            // Per-innings sixes are the first sort key and balls faced the second. Index 2 of each
            // row is the batting unique id.
            String[][] sorted_playerId_arr = nav.arraySort_DescAsc(vtsf.Batsmen6s_arrList, vtsf.BatsmenBallsF_arrList, vtsf.BattingUniqueID_arrList);
            rank = 1;
            for (String[] sorted_batsmen_uniqueId : sorted_playerId_arr) {

                //get position by comparing the unique batsman id
                playerId_sort = sorted_batsmen_uniqueId[2];
                int pos = vtsf.BattingUniqueID_arrList.indexOf(playerId_sort);

                pid = vtsf.BattingPID_arrList.get(pos);
                inng = vtsf.BattingInng_arrList.get(pos);
                final String match_id = vtsf.BattingMatchId_arrList.get(pos);
                String ground, mdate, mnum, batSecondteam, batFirstteam;

                //if completed, get data from completed_arr_MatchId, else from live_arr_MatchId
                int completed_arr_pos = navAct.completed_arr_MatchId.indexOf(match_id);
                if (completed_arr_pos > -1) {
                    ground = navAct.completed_arr_ground.get(completed_arr_pos);
                    mdate = navAct.completed_arr_MatchStartDate.get(completed_arr_pos);
                    mnum = navAct.completed_arr_mnum.get(completed_arr_pos);
                    batSecondteam = navAct.completed_arr_BatSecond.get(completed_arr_pos);
                    batFirstteam = navAct.completed_arr_BatFirst.get(completed_arr_pos);
                } else {
                    int live_arr_pos = navAct.live_arr_MatchId.indexOf(match_id);
                    if (live_arr_pos > -1) {
                        ground = navAct.live_arr_ground.get(live_arr_pos);
                        mdate = navAct.live_arr_MatchStartDate.get(live_arr_pos);
                        mnum = navAct.live_arr_mnum.get(live_arr_pos);
                        batSecondteam = navAct.live_arr_BatSecondId.get(live_arr_pos);
                        batFirstteam = navAct.live_arr_BatFirstId.get(live_arr_pos);
                    } else {
                        ground = "-";
                        mdate = "-";
                        mnum = "-";
                        batSecondteam = "-";
                        batFirstteam = "-";
                    }
                }

                // Keeps a '1st' innings only when the batting-first team is not 'External Team',
                // and a '2nd' innings only when the batting-second team is not. Other innings
                // labels never pass.
                if (inng.equals("1st") && !batFirstteam.equals("External Team") || inng.equals("2nd") && !batSecondteam.equals("External Team")) {

                    //remove empty elemnt
                    if (!pid.equals("-")) {

                        sixes = vtsf.Batsmen6s_arrList.get(pos);
                        // Innings without a six are not ranked.
                        if (Integer.parseInt(sixes) > 0) {
                            String out_details = vtsf.BatsmenOutDetails_arrList.get(pos);
                            fours = vtsf.Batsmen4s_arrList.get(pos);
                            runs = vtsf.BatsmenRuns_arrList.get(pos);
                            balls = vtsf.BatsmenBallsF_arrList.get(pos);
                            sr = vtsf.BatsmenSR_arrList.get(pos);

                            if (out_details.equals("not out")) {
                                runs = runs + " *";
                            }
                            //remove time
                            mdate = mdate.split(" ")[0];

                            // Info omits the innings label that the runs-in-an-innings branch
                            // includes, and shows 4s next to the headline sixes.
                            String info = "Runs:" + runs + "`Balls:" + balls + "`4s:" + fours + "`SR:" + sr;
                            listRecords.add(new Stats(pid, "-", rank + "", "Sixes:" + sixes, info, match_id + ":" + mnum + ":" + ground + ":" + mdate, "-"));
                            rank++;

                        }
                        if(rank>100)
                            break;
                    }
                }
            }
        }
        else if (subtype.equals("Most FOURS in an innings")) {
            String playerId_sort, runs, balls, fours, sixes, inng, pid, sr;

            // Per-innings fours are the first sort key and balls faced the second. The branch
            // otherwise matches the sixes-in-an-innings branch.
            String[][] sorted_playerId_arr = nav.arraySort_DescAsc(vtsf.Batsmen4s_arrList, vtsf.BatsmenBallsF_arrList, vtsf.BattingUniqueID_arrList);
            rank = 1;
            for (String[] sorted_batsmen_uniqueId : sorted_playerId_arr) {

                //get position by comparing the unique batsman id
                playerId_sort = sorted_batsmen_uniqueId[2];
                int pos = vtsf.BattingUniqueID_arrList.indexOf(playerId_sort);

                pid = vtsf.BattingPID_arrList.get(pos);
                inng = vtsf.BattingInng_arrList.get(pos);
                final String match_id = vtsf.BattingMatchId_arrList.get(pos);
                String ground, mdate, mnum, batSecondteam, batFirstteam;

                //if completed, get data from completed_arr_MatchId, else from live_arr_MatchId
                int completed_arr_pos = navAct.completed_arr_MatchId.indexOf(match_id);
                if (completed_arr_pos > -1) {
                    ground = navAct.completed_arr_ground.get(completed_arr_pos);
                    mdate = navAct.completed_arr_MatchStartDate.get(completed_arr_pos);
                    mnum = navAct.completed_arr_mnum.get(completed_arr_pos);
                    batSecondteam = navAct.completed_arr_BatSecond.get(completed_arr_pos);
                    batFirstteam = navAct.completed_arr_BatFirst.get(completed_arr_pos);
                } else {
                    int live_arr_pos = navAct.live_arr_MatchId.indexOf(match_id);
                    if (live_arr_pos > -1) {
                        ground = navAct.live_arr_ground.get(live_arr_pos);
                        mdate = navAct.live_arr_MatchStartDate.get(live_arr_pos);
                        mnum = navAct.live_arr_mnum.get(live_arr_pos);
                        batSecondteam = navAct.live_arr_BatSecondId.get(live_arr_pos);
                        batFirstteam = navAct.live_arr_BatFirstId.get(live_arr_pos);
                    } else {
                        ground = "-";
                        mdate = "-";
                        mnum = "-";
                        batSecondteam = "-";
                        batFirstteam = "-";
                    }
                }

                // Same External Team rule as the other innings branches: the innings label picks
                // which batting team must not be 'External Team'.
                if (inng.equals("1st") && !batFirstteam.equals("External Team") || inng.equals("2nd") && !batSecondteam.equals("External Team")) {

                    //remove empty elemnt
                    if (!pid.equals("-")) {

                        fours = vtsf.Batsmen4s_arrList.get(pos);
                        // Innings without a four are not ranked.
                        if (Integer.parseInt(fours) > 0) {
                            String out_details = vtsf.BatsmenOutDetails_arrList.get(pos);
                            sixes = vtsf.Batsmen6s_arrList.get(pos);
                            runs = vtsf.BatsmenRuns_arrList.get(pos);
                            balls = vtsf.BatsmenBallsF_arrList.get(pos);
                            sr = vtsf.BatsmenSR_arrList.get(pos);

                            if (out_details.equals("not out")) {
                                runs = runs + " *";
                            }
                            //remove time
                            mdate = mdate.split(" ")[0];

                            // Info carries 6s instead of 4s, since the headline already shows
                            // fours.
                            String info = "Runs:" + runs + "`Balls:" + balls + "`6s:" + sixes + "`SR:" + sr;
                            listRecords.add(new Stats(pid, "-", rank + "", "Fours:" + fours, info, match_id + ":" + mnum + ":" + ground + ":" + mdate, "-"));
                            rank++;
                        }
                        if(rank>100)
                            break;

                    }
                }
            }

        }
        else if (subtype.equals("Most runs from FOURS and SIXES in an innings")) {
            String playerId_sort, runs, balls, fours, sixes, inng, sr;
            String out_details, mdate, mnum, ground, pid, matchId;

            // Three new parallel lists collect boundary runs, balls faced and the batting unique
            // id. Only eligible innings go in, so the sort sees only those.
            ArrayList<String> temp_Runs = new ArrayList<>();
            ArrayList<String> temp_Balls = new ArrayList<>();
            ArrayList<String> temp_ID = new ArrayList<>();
            //loop all batsmen data and add 'Runs/4s/6s' and id in a different array
            for (int i = 0; i < vtsf.BattingPID_arrList.size(); i++) {
                // Here '-' innings and External Team innings are dropped before sorting, not
                // after, so they never take a place in the sorted rows.
                if (!vtsf.BattingPID_arrList.get(i).equals("-")) {
                    inng = vtsf.BattingInng_arrList.get(i);
                    matchId = vtsf.BattingMatchId_arrList.get(i);

                    //if completed, get data from completed_arr_MatchId, else from live_arr_MatchId
                    final String batFirstteam, batSecondteam;

                    // Only the batting teams are needed at this stage. Ground, number and date are
                    // looked up later, and only for rows that are shown.
                    int completed_arr_pos = navAct.completed_arr_MatchId.indexOf(matchId);
                    if (completed_arr_pos > -1) {

                        batSecondteam = navAct.completed_arr_BatSecond.get(completed_arr_pos);
                        batFirstteam = navAct.completed_arr_BatFirst.get(completed_arr_pos);
                    } else {
                        int live_arr_pos = navAct.live_arr_MatchId.indexOf(matchId);
                        if (live_arr_pos > -1) {
                            batSecondteam = navAct.live_arr_BatSecondId.get(live_arr_pos);
                            batFirstteam = navAct.live_arr_BatFirstId.get(live_arr_pos);

                        } else {
                            batSecondteam = "-";
                            batFirstteam = "-";
                        }
                    }
                    if (inng.equals("1st") && !batFirstteam.equals("External Team") || inng.equals("2nd") && !batSecondteam.equals("External Team")) {
                        fours = vtsf.Batsmen4s_arrList.get(i);
                        sixes = vtsf.Batsmen6s_arrList.get(i);
                        // For example, 5 fours and 3 sixes give 20 + 18 = 38. Runs taken between
                        // the wickets are not part of this total.
                        runs = (Integer.parseInt(fours) * 4) + (Integer.parseInt(sixes) * 6) + ""; //converted to string as in 'nav.arraySort_DescAsc' the array is String
                        balls = vtsf.BatsmenBallsF_arrList.get(i);
                        temp_Runs.add(runs);
                        temp_Balls.add(balls);
                        temp_ID.add(vtsf.BattingUniqueID_arrList.get(i));
                    }
                }
            }

            //sort the received result by descending order
            String[][] sorted_playerId_arr = nav.arraySort_DescAsc(temp_Runs, temp_Balls, temp_ID);
            // rank 1 goes to the first returned row, with balls faced as the second key for equal
            // totals.
            rank = 1;
            for (String[] sorted_batsmen_uniqueId : sorted_playerId_arr) {

                //get position by comparing the unique batsman id
                runs = sorted_batsmen_uniqueId[0];
                // At this point runs holds the boundary total from the sorted row, which the zero
                // test below uses.
                playerId_sort = sorted_batsmen_uniqueId[2];
                int pos = vtsf.BattingUniqueID_arrList.indexOf(playerId_sort);

                pid = vtsf.BattingPID_arrList.get(pos);

                //remove empty elemnt
                if (!pid.equals("-")) {

                    // Innings with no boundary at all are not ranked.
                    if (Integer.parseInt(runs) > 0) {
                        out_details = vtsf.BatsmenOutDetails_arrList.get(pos);
                        fours = vtsf.Batsmen4s_arrList.get(pos);
                        sixes = vtsf.Batsmen6s_arrList.get(pos);
                        // runs is reused for the innings' total runs, which info shows. The
                        // headline keeps the boundary total taken from the sorted row.
                        runs = vtsf.BatsmenRuns_arrList.get(pos);
                        inng = vtsf.BattingInng_arrList.get(pos);
                        balls = vtsf.BatsmenBallsF_arrList.get(pos);
                        sr = vtsf.BatsmenSR_arrList.get(pos);

                        matchId = vtsf.BattingMatchId_arrList.get(pos);
                        // The team check already ran while the temporary lists were built, so this
                        // lookup only fills ground, number and date.
                        int completed_arr_pos = navAct.completed_arr_MatchId.indexOf(matchId);
                        if (completed_arr_pos > -1) {
                            ground = navAct.completed_arr_ground.get(completed_arr_pos);
                            mdate = navAct.completed_arr_MatchStartDate.get(completed_arr_pos);
                            mnum = navAct.completed_arr_mnum.get(completed_arr_pos);

                        } else {
                            int live_arr_pos = navAct.live_arr_MatchId.indexOf(matchId);
                            if (live_arr_pos > -1) {
                                ground = navAct.live_arr_ground.get(live_arr_pos);
                                mdate = navAct.live_arr_MatchStartDate.get(live_arr_pos);
                                mnum = navAct.live_arr_mnum.get(live_arr_pos);

                            } else {
                                ground = "-";
                                mdate = "-";
                                mnum = "-";

                            }
                        }

                        //remove time
                        mdate = mdate.split(" ")[0];
                        if (out_details.equals("not out")) {
                            runs = runs + " *";
                        }
                        String info = "Runs:" + runs + "`Balls:" + balls + "`4s:" + fours + "`6s:" + sixes;
                        // The headline 'Runs:' shows boundary runs, while info shows total runs
                        // with any not-out marker.
                        listRecords.add(new Stats(pid, "-", rank + "", "Runs:" + sorted_batsmen_uniqueId[0], info, matchId + ":" + mnum + ":" + ground + ":" + mdate, "-"));
                        rank++;
                    }
                    // Stops after 100 rows. It runs inside the pid test, which every sorted row
                    // passes because '-' innings were filtered out earlier.
                    if(rank>100)
                        break;
                }
            }
        }
        else if (subtype.equals("Longest individual innings (by balls)")) {
            String playerId_sort, runs, balls, fours, sixes, inng, pid, sr;
            // Balls faced are the first sort key and runs the second. Index 2 of each row is the
            // batting unique id.
            String[][] sorted_playerId_arr = nav.arraySort_DescDesc(vtsf.BatsmenBallsF_arrList, vtsf.BatsmenRuns_arrList, vtsf.BattingUniqueID_arrList);
            rank = 1;
            for (String[] sorted_batsmen_uniqueId : sorted_playerId_arr) {

                //get position by comparing the unique batsman id
                playerId_sort = sorted_batsmen_uniqueId[2];
                int pos = vtsf.BattingUniqueID_arrList.indexOf(playerId_sort);

                pid = vtsf.BattingPID_arrList.get(pos);
                inng = vtsf.BattingInng_arrList.get(pos);
                final String match_id = vtsf.BattingMatchId_arrList.get(pos);
                String ground, mdate, mnum, batSecondteam, batFirstteam;

                //if completed, get data from completed_arr_MatchId, else from live_arr_MatchId
                int completed_arr_pos = navAct.completed_arr_MatchId.indexOf(match_id);
                if (completed_arr_pos > -1) {
                    ground = navAct.completed_arr_ground.get(completed_arr_pos);
                    mdate = navAct.completed_arr_MatchStartDate.get(completed_arr_pos);
                    mnum = navAct.completed_arr_mnum.get(completed_arr_pos);
                    batSecondteam = navAct.completed_arr_BatSecond.get(completed_arr_pos);
                    batFirstteam = navAct.completed_arr_BatFirst.get(completed_arr_pos);
                } else {
                    int live_arr_pos = navAct.live_arr_MatchId.indexOf(match_id);
                    if (live_arr_pos > -1) {
                        ground = navAct.live_arr_ground.get(live_arr_pos);
                        mdate = navAct.live_arr_MatchStartDate.get(live_arr_pos);
                        mnum = navAct.live_arr_mnum.get(live_arr_pos);
                        batSecondteam = navAct.live_arr_BatSecondId.get(live_arr_pos);
                        batFirstteam = navAct.live_arr_BatFirstId.get(live_arr_pos);
                    } else {
                        ground = "-";
                        mdate = "-";
                        mnum = "-";
                        batSecondteam = "-";
                        batFirstteam = "-";
                    }
                }

                //dont add if any externam team
                if (inng.equals("1st") && !batFirstteam.equals("External Team") || inng.equals("2nd") && !batSecondteam.equals("External Team")) {

                    //remove empty elemnt
                    if (!pid.equals("-")) {

                        // Balls faced are read again at this innings' position for the zero test
                        // and the headline.
                        balls = vtsf.BatsmenBallsF_arrList.get(pos);

                        //avoid entries with 0 balls faced
                        if (Integer.parseInt(balls) > 0) {
                            // Only innings with at least one ball faced reach this point. Innings
                            // with zero balls are skipped, and rank does not advance for them.
                            String out_details = vtsf.BatsmenOutDetails_arrList.get(pos);
                            fours = vtsf.Batsmen4s_arrList.get(pos);
                            runs = vtsf.BatsmenRuns_arrList.get(pos);
                            sixes = vtsf.Batsmen6s_arrList.get(pos);
                            sr = vtsf.BatsmenSR_arrList.get(pos);

                            if (out_details.equals("not out")) {
                                runs = runs + " *";
                            }
                            //remove time
                            mdate = mdate.split(" ")[0];

                            String info = "Runs:" + runs + "`4s:" + fours + "`6s:" + sixes + "`SR:" + sr;
                            // The headline is 'Balls:' with the count, and runs with any not-out
                            // marker go into info.
                            listRecords.add(new Stats(pid, "-", rank + "", "Balls:" + balls, info, match_id + ":" + mnum + ":" + ground + ":" + mdate, "-"));
                            rank++;
                        }
                        if(rank>100)
                            break;
                    }
                }
            }
        }
        else if (subtype.equals("Fastest 30's")) {
            // Reads a separate family of lists, fastest30s50s100s_*, whose entries line up with
            // fastestUniqueID_arrList. The 50s and 100s branches below repeat this flow with a
            // different target.
            String playerId_sort, runs, balls, fours, sixes, inng, pid, matchId, mnum, ground, mdate;
            ArrayList<String> temp_Runs = new ArrayList<>();
            ArrayList<String> temp_Balls = new ArrayList<>();
            ArrayList<String> temp_ID = new ArrayList<>();
            //extract only 30 runs data and add 'balls and id' in a different array
            for (int i = 0; i < vtsf.fastestUniqueID_arrList.size(); i++) {
                runs = vtsf.fastest30s50s100s_runs_arrList.get(i);
                // Keeps only entries whose runs are exactly 30, so 50 and 100 entries in the same
                // lists are left for their own branches.
                if (Integer.parseInt(runs) == 30) {
                    temp_Runs.add(runs);
                    temp_Balls.add(vtsf.fastest30s50s100s_balls_arrList.get(i));
                    temp_ID.add(vtsf.fastestUniqueID_arrList.get(i));
                }
            }

            //sort arrays by balls ASC and runs  DESC
            String[][] sorted_playerId_arr = nav.arraySort_AscDesc(temp_Balls, temp_Runs, temp_ID);
            // rank 1 goes to the first returned row, which per the sort comment above is the
            // fewest balls taken to reach 30.
            rank = 1;
            for (String[] sorted_batsmen_uniqueId : sorted_playerId_arr) {

                //get position by comparing the unique id
                playerId_sort = sorted_batsmen_uniqueId[2];
                // Looked up in the fastest-id list, not in the per-innings lists, so pos indexes
                // only the fastest30s50s100s_* lists.
                int pos = vtsf.fastestUniqueID_arrList.indexOf(playerId_sort);

                pid = vtsf.fastest30s50s100s_pid_arrList.get(pos);
                //remove empty elemnt
                if (!pid.equals("-")) {

                    balls = vtsf.fastest30s50s100s_balls_arrList.get(pos);
                    fours = vtsf.fastest30s50s100s_fours_arrList.get(pos);
                    sixes = vtsf.fastest30s50s100s_sixes_arrList.get(pos);
                    inng = vtsf.fastest30s50s100s_inng_arrList.get(pos);

                    // Only '-' pids are skipped in this branch. There is no External Team test, so
                    // every matching entry with a real pid can be ranked.
                    matchId = vtsf.fastest30s50s100s_matchId_arrList.get(pos);
                    int completed_arr_pos = navAct.completed_arr_MatchId.indexOf(matchId);
                    if (completed_arr_pos > -1) {
                        ground = navAct.completed_arr_ground.get(completed_arr_pos);
                        mdate = navAct.completed_arr_MatchStartDate.get(completed_arr_pos);
                        mnum = navAct.completed_arr_mnum.get(completed_arr_pos);
                    } else {
                        int live_arr_pos = navAct.live_arr_MatchId.indexOf(matchId);
                        if (live_arr_pos > -1) {
                            ground = navAct.live_arr_ground.get(live_arr_pos);
                            mdate = navAct.live_arr_MatchStartDate.get(live_arr_pos);
                            mnum = navAct.live_arr_mnum.get(live_arr_pos);
                        } else {
                            // A match id found in neither list shows '-' for ground, number and
                            // date. The row is still added.
                            ground = "-";
                            mdate = "-";
                            mnum = "-";
                        }
                    }

                    mdate = mdate.split(" ")[0];
                    // Info carries only fours and sixes, and the headline shows the balls taken.
                    String info = "4s:" + fours + "`6s:" + sixes;
                    listRecords.add(new Stats(pid, "-", rank + "", "Balls:" + balls, info, matchId + ":" + mnum + ":" + ground + ":" + mdate, "-"));
                    rank++;
                }
                // The cap check sits outside the pid test here, so it runs for every sorted row.
                if(rank>100)
                    break;
            }
        }
        else if (subtype.equals("Fastest 50's")) {
            String playerId_sort, runs, balls, fours, sixes, inng, pid, matchId, mnum, ground, mdate;
            ArrayList<String> temp_Runs = new ArrayList<>();
            ArrayList<String> temp_Balls = new ArrayList<>();
            ArrayList<String> temp_ID = new ArrayList<>();

            //extract only 50 runs data and add 'balls and id' in a different array
            for (int i = 0; i < vtsf.fastestUniqueID_arrList.size(); i++) {
                runs = vtsf.fastest30s50s100s_runs_arrList.get(i);

                // Same exact-match rule, this time for 50. A 51 would not be found here.
                if (Integer.parseInt(runs) == 50) {
                    temp_Runs.add(runs);
                    temp_Balls.add(vtsf.fastest30s50s100s_balls_arrList.get(i));
                    temp_ID.add(vtsf.fastestUniqueID_arrList.get(i));
                }
            }

            //sort arrays by balls ASC and runs  DESC
            String[][] sorted_playerId_arr = nav.arraySort_AscDesc(temp_Balls, temp_Runs, temp_ID);
            // The fewest balls to 50 ranks first, following the same sort call as the 30s branch.
            rank = 1;
            for (String[] sorted_batsmen_uniqueId : sorted_playerId_arr) {

                //get position by comparing the unique id
                playerId_sort = sorted_batsmen_uniqueId[2];
                int pos = vtsf.fastestUniqueID_arrList.indexOf(playerId_sort);

                // pid is taken from the fastest lists at the row's position, and '-' entries are
                // skipped.
                pid = vtsf.fastest30s50s100s_pid_arrList.get(pos);
                //remove empty elemnt
                if (!pid.equals("-")) {

                    balls = vtsf.fastest30s50s100s_balls_arrList.get(pos);
                    fours = vtsf.fastest30s50s100s_fours_arrList.get(pos);
                    sixes = vtsf.fastest30s50s100s_sixes_arrList.get(pos);
                    inng = vtsf.fastest30s50s100s_inng_arrList.get(pos);

                    matchId = vtsf.fastest30s50s100s_matchId_arrList.get(pos);
                    int completed_arr_pos = navAct.completed_arr_MatchId.indexOf(matchId);
                    if (completed_arr_pos > -1) {
                        ground = navAct.completed_arr_ground.get(completed_arr_pos);
                        mdate = navAct.completed_arr_MatchStartDate.get(completed_arr_pos);
                        mnum = navAct.completed_arr_mnum.get(completed_arr_pos);
                    } else {
                        int live_arr_pos = navAct.live_arr_MatchId.indexOf(matchId);
                        if (live_arr_pos > -1) {
                            ground = navAct.live_arr_ground.get(live_arr_pos);
                            mdate = navAct.live_arr_MatchStartDate.get(live_arr_pos);
                            mnum = navAct.live_arr_mnum.get(live_arr_pos);
                        } else {
                            ground = "-";
                            mdate = "-";
                            mnum = "-";
                        }
                    }

                    mdate = mdate.split(" ")[0];
                    String info = "4s:" + fours + "`6s:" + sixes;
                    // Same row layout as the 30s branch: balls in the headline, fours and sixes in
                    // info.
                    listRecords.add(new Stats(pid, "-", rank + "", "Balls:" + balls, info, matchId + ":" + mnum + ":" + ground + ":" + mdate, "-"));
                    rank++;
                }

                if(rank>100)
                    break;
            }
        }
        else if (subtype.equals("Fastest 100's")) {
            String playerId_sort, runs, balls, fours, sixes, inng, pid, matchId, mnum, ground, mdate;
            ArrayList<String> temp_Runs = new ArrayList<>();
            ArrayList<String> temp_Balls = new ArrayList<>();
            ArrayList<String> temp_ID = new ArrayList<>();

            // extract only 100 runs data and add 'balls and id' in a different array
            for (int i = 0; i < vtsf.fastestUniqueID_arrList.size(); i++) {
                runs = vtsf.fastest30s50s100s_runs_arrList.get(i);
                // Exact match on 100 runs, so only entries recorded at that value are ranked.
                if (Integer.parseInt(runs) == 100) {
                    temp_Runs.add(runs);
                    temp_Balls.add(vtsf.fastest30s50s100s_balls_arrList.get(i));
                    temp_ID.add(vtsf.fastestUniqueID_arrList.get(i));
                }
            }

            //sort arrays by balls ASC and runs  DESC
            String[][] sorted_playerId_arr = nav.arraySort_AscDesc(temp_Balls, temp_Runs, temp_ID);
            // The fewest balls to 100 ranks first, following the same sort call as the other
            // fastest branches.
            rank = 1;
            for (String[] sorted_batsmen_uniqueId : sorted_playerId_arr) {

                //get position by comparing the unique id
                playerId_sort = sorted_batsmen_uniqueId[2];
                int pos = vtsf.fastestUniqueID_arrList.indexOf(playerId_sort);

                pid = vtsf.fastest30s50s100s_pid_arrList.get(pos);
                //remove empty elemnt
                if (!pid.equals("-")) {

                    balls = vtsf.fastest30s50s100s_balls_arrList.get(pos);
                    fours = vtsf.fastest30s50s100s_fours_arrList.get(pos);
                    sixes = vtsf.fastest30s50s100s_sixes_arrList.get(pos);
                    inng = vtsf.fastest30s50s100s_inng_arrList.get(pos);

                    matchId = vtsf.fastest30s50s100s_matchId_arrList.get(pos);
                    int completed_arr_pos = navAct.completed_arr_MatchId.indexOf(matchId);
                    if (completed_arr_pos > -1) {
                        ground = navAct.completed_arr_ground.get(completed_arr_pos);
                        mdate = navAct.completed_arr_MatchStartDate.get(completed_arr_pos);
                        mnum = navAct.completed_arr_mnum.get(completed_arr_pos);
                    } else {
                        int live_arr_pos = navAct.live_arr_MatchId.indexOf(matchId);
                        if (live_arr_pos > -1) {
                            ground = navAct.live_arr_ground.get(live_arr_pos);
                            mdate = navAct.live_arr_MatchStartDate.get(live_arr_pos);
                            mnum = navAct.live_arr_mnum.get(live_arr_pos);
                        } else {
                            ground = "-";
                            mdate = "-";
                            mnum = "-";
                        }
                    }

                    mdate = mdate.split(" ")[0];
                    String info = "4s:" + fours + "`6s:" + sixes;
                    // Same row layout as the other fastest branches, with the match field joined
                    // by colons.
                    listRecords.add(new Stats(pid, "-", rank + "", "Balls:" + balls, info, matchId + ":" + mnum + ":" + ground + ":" + mdate, "-"));
                    rank++;
                }

                if(rank>100)
                    break;
            }
        }

        //Fastest to ??? career runs
        /******************************LOGIC**********************************************
         * steps:
         *      1.loop through the entire player ids
         *      2.identify the players who scored at least the user selected runs (eg 3000)
         *      3.loop through the innings of each such player in order and add up the runs
         *      4.once the selected runs are reached, store the innings count and the
         *        unique batting id of that innings.
         */

        else if (subtype.contains("Fastest to ") && subtype.contains("career runs")) {
            //get selected run limit
            String[] split_subtype = subtype.split(" ");
            // The limit is the third word of the option. For example, 'Fastest to 1500 career
            // runs' splits into Fastest, to, 1500, career, runs, so index 2 parses to 1500.
            int run_limit = Integer.parseInt(split_subtype[2]);

            // agg_playerId_arrList records the players who qualify. temp_Balls holds the number of
            // innings each player needed, and temp_ID holds the batting id of the innings where
            // the total reached the limit.
            ArrayList<String> agg_playerId_arrList = new ArrayList<>();
            ArrayList<String> temp_Balls = new ArrayList<>();
            ArrayList<String> temp_ID = new ArrayList<>();

            //loop through each player id and find who scored at least the selected runs
            for (int playerId = 0; playerId < vtsf.playerId_careerList.size(); playerId++) {
                // Career lists are read at the same index here, so playerId_careerList and
                // batsmen_Runs_careerList must stay aligned.
                String singlePlayer = vtsf.playerId_careerList.get(playerId);

                //player must have scored at least the selected runs
                int runs_total = Integer.parseInt(vtsf.batsmen_Runs_careerList.get(playerId));
                // A player whose career total is below the limit can never reach it, so their
                // innings are not scanned.
                if (runs_total >= run_limit) {

                    //get singlePlayers id from global arr list
                    String playerId_sort = singlePlayer;
                    int runs = 0;
                    int Balls_count = 0;

                    //increment the runs, till user defined run is reached
                    for (int runningLoop = 0; runningLoop < vtsf.BattingPID_arrList.size(); runningLoop++) {
                        // Walks the per-innings lists in the order they are stored, so the innings
                        // count depends on that order. Every innings of the player counts,
                        // including innings of 0 runs.
                        String pid = vtsf.BattingPID_arrList.get(runningLoop);
                        //if the the player id match, add runs
                        if (pid.equals(playerId_sort)) {
                            runs = runs + Integer.parseInt(vtsf.BatsmenRuns_arrList.get(runningLoop));
                            Balls_count++;
                            // Example with a limit of 500: innings of 200, 150 and 180 add up to
                            // 530 on the third one. So 3 and the third innings' batting id are
                            // stored, and the scan stops for this player.
                            if (runs >= run_limit) {
                                agg_playerId_arrList.add(playerId_sort);
                                temp_Balls.add(Balls_count + "");//add the number of innings needed to reach the limit
                                temp_ID.add(vtsf.BattingUniqueID_arrList.get(runningLoop));// add the unique batting id of that innings
                                break;
                            }
                        }
                    }
                }
            }
            // The innings count is passed as both sort keys. Each row keeps the count at index 0
            // and the batting id at index 2.
            String[][] sorted_innings_arr = nav.arraySort_AscDesc(temp_Balls, temp_Balls, temp_ID);
            rank = 1;
            for (String[] avg_arr : sorted_innings_arr) {
                String innings = avg_arr[0];//0 is the innings count, 2 is the unique batting id

                String pid = avg_arr[2];

                //get position by comparing the unique batting id
                int pos = vtsf.BattingUniqueID_arrList.indexOf(pid);

                // Player id of that innings. A '-' here means no row is added.
                String player_id = vtsf.BattingPID_arrList.get(pos);

                String inng = vtsf.BattingInng_arrList.get(pos);
                final String match_id = vtsf.BattingMatchId_arrList.get(pos);
                String ground, mdate, mnum, batSecondteam, batFirstteam;

                //if completed, get data from completed_arr_MatchId, else from live_arr_MatchId
                int completed_arr_pos = navAct.completed_arr_MatchId.indexOf(match_id);
                // The same completed-then-live lookup as the other innings branches. A match in
                // neither list shows dashes.
                if (completed_arr_pos > -1) {
                    ground = navAct.completed_arr_ground.get(completed_arr_pos);
                    mdate = navAct.completed_arr_MatchStartDate.get(completed_arr_pos);
                    mnum = navAct.completed_arr_mnum.get(completed_arr_pos);
                    batSecondteam = navAct.completed_arr_BatSecond.get(completed_arr_pos);
                    batFirstteam = navAct.completed_arr_BatFirst.get(completed_arr_pos);
                } else {
                    int live_arr_pos = navAct.live_arr_MatchId.indexOf(match_id);
                    if (live_arr_pos > -1) {
                        ground = navAct.live_arr_ground.get(live_arr_pos);
                        mdate = navAct.live_arr_MatchStartDate.get(live_arr_pos);
                        mnum = navAct.live_arr_mnum.get(live_arr_pos);
                        batSecondteam = navAct.live_arr_BatSecondId.get(live_arr_pos);
                        batFirstteam = navAct.live_arr_BatFirstId.get(live_arr_pos);
                    } else {
                        ground = "-";
                        mdate = "-";
                        mnum = "-";
                        batSecondteam = "-";
                        batFirstteam = "-";
                    }
                }

                //dont add if any externam team
                if (inng.equals("1st") && !batFirstteam.equals("External Team") || inng.equals("2nd") && !batSecondteam.equals("External Team")) {

                    //remove empty elemnt
                    if (!player_id.equals("-")) {

                        // This point is reached only when the innings that crossed the limit was
                        // not batted for an External Team. Otherwise the player is left out, and
                        // rank does not advance.
                        String runs = vtsf.BatsmenRuns_arrList.get(pos);
                        String balls = vtsf.BatsmenBallsF_arrList.get(pos);
                        String out_details = vtsf.BatsmenOutDetails_arrList.get(pos);
                        String fours = vtsf.Batsmen4s_arrList.get(pos);
                        String sixes = vtsf.Batsmen6s_arrList.get(pos);
                        String sr = vtsf.BatsmenSR_arrList.get(pos);

                        if (out_details.equals("not out")) {
                            runs = runs + " *";
                        }
                        //remove time
                        mdate = mdate.split(" ")[0];

                        // Info shows the selected limit, not the player's runs, and the headline
                        // shows the innings needed, for example 'Inns:3'.
                        String info = "Runs:" + run_limit;
                        listRecords.add(new Stats(player_id, "-", rank + "", "Inns:" + innings, info, match_id + ":" + mnum + ":" + ground + ":" + mdate, "-"));
                        // This branch has no 100-row cap, so every qualifying player who passes
                        // the team test is listed.
                        rank++;
                    }
                }
            }

        } else
            rank=1;

        // When the fragment is detached, getActivity returns null and this block is skipped, so
        // neither the new adapter nor the dialog dismissal happens. An option that matched no
        // branch arrives here with rank 1 and an empty list.
        if (getActivity() != null ){
            //set adapter to listview
            myAdapater = new StatsRecyclerAdapter(getActivity(), listRecords, "Group");
            recyclerStatsList.setAdapter(myAdapater);
            // Reapplies the text already in the search box, so switching options keeps the user's
            // filter.
            myAdapater.getFilter().filter(((SearchView) getView().findViewById(R.id.edittext_search)).getQuery());
            progressDialog.dismiss();
        }

        // tv_records is visible only when no row was added, and hidden as soon as one row exists.
        if (rank > 1) {
            tv_records.setVisibility(View.GONE);
        } else {
            tv_records.setVisibility(View.VISIBLE);
        }
    }

    //adds headers to the stats section
    public void addBattingStats_headers() {
        // Clearing first lets this run from onCreateView and from the top-scorer row without
        // adding options twice. Any milestone options are dropped here and added again by the
        // caller. These texts are the keys getRecords compares, so renaming one needs the same
        // change in its branch.
        BattingStats.clear();
        BattingStats.add("Most runs in career");
        BattingStats.add("Most runs in an innings");
        BattingStats.add("Highest career batting average");
        BattingStats.add("Highest career strike rate");
        BattingStats.add("Highest strike rate in an innings");
        BattingStats.add("Most 15's in a career");
        BattingStats.add("Most 30's in a career");
        BattingStats.add("Most 50's in a career");
        BattingStats.add("Most 100's in a career");
        BattingStats.add("Most ducks in career");
        BattingStats.add("Most SIXES in career");
        BattingStats.add("Most FOURS in career");
        BattingStats.add("Most SIXES in an innings");
        BattingStats.add("Most FOURS in an innings");
        BattingStats.add("Most runs from FOURS and SIXES in an innings");
        BattingStats.add("Longest individual innings (by balls)");
        BattingStats.add("Fastest 30's");
        BattingStats.add("Fastest 50's");
        BattingStats.add("Fastest 100's");
    }
}
