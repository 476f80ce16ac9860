/*
 * Builds the bowling records tab of a tournament stats screen: a spinner offers 24 record types,
 * and getRecords turns the chosen type into a ranked list of Stats rows for a searchable
 * RecyclerView. Each type reads static parallel lists held by ViewTourStatsFragment (per-player
 * tournament totals, per-innings bowling rows, per-innings batting rows and hat-trick rows) plus
 * TournamentActivity's static completed and live match lists, so those lists must be filled before
 * a type is selected. Rows are ranked by NavigationActivity's sort helpers and capped at 100 for
 * every type except hat-tricks. The season from the parent fragment is used only to look up team
 * names, and onResume chooses between the list and an upgrade button by the user's subscription
 * state.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Stats;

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
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.ViewTourStatsFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * getRecords casts getParentFragment() to ViewTourStatsFragment and reads its season spinner, so
 * this fragment has to be hosted as a child of that fragment; under any other parent the cast
 * throws on the first selection.
 */
public class TourRecordsBowlingFragment extends Fragment {

    /**
     * Shown or hidden in onResume according to the subscription check, while the upgrade button
     * takes the opposite state.
     */
    private RecyclerView recyclerStatsList;
    /**
     * The selected label of this spinner is the sole input that decides which branch of getRecords
     * runs.
     */
    Spinner sp_subtype;
    /**
     * tv_records is the empty-list message, shown when getRecords adds no row; tv_limit carries an
     * extra condition and is made visible by the innings economy branch alone.
     */
    TextView tv_records, tv_limit;
    /**
     * Not cancelable, so the user cannot dismiss it while a list is being rebuilt; getRecords
     * shows it first and dismisses it once the new adapter is attached.
     */
    ProgressDialog progressDialog;
    /**
     * Replaced by a new adapter on every getRecords call; the search listener filters whichever
     * adapter is current when the text changes.
     */
    StatsRecyclerAdapter myAdapater;
    /**
     * Reassigned to a fresh list on each rebuild, so an adapter from an earlier call keeps its own
     * list untouched.
     */
    List<Stats> listRecords;
    LinearLayout btn_goPro;
    TournamentActivity trAct = new TournamentActivity();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The layout must contain every id looked up below: recycler_ranklist, tv_records,
        // tv_limit, spinner_format, edittext_search and btn_goPro.
        View view =inflater.inflate(R.layout.fragment_records_all_round, container, false);

        listRecords = new ArrayList<>();
        // setHasFixedSize tells the RecyclerView that changes to its items do not change its own
        // size, so swapping adapters does not force the parent to relayout; items are stacked
        // vertically.
        recyclerStatsList = (RecyclerView)view.findViewById(R.id.recycler_ranklist);recyclerStatsList.setHasFixedSize(true);recyclerStatsList.setLayoutManager(new LinearLayoutManager(getContext()));
        tv_records =(TextView) view.findViewById(R.id.tv_records);
        tv_limit =(TextView) view.findViewById(R.id.tv_limit);
        sp_subtype = (Spinner)view.findViewById(R.id.spinner_format);
        // Built once per view with the fragment's context and reused by every getRecords call.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        // Draws a vertical divider between ranked rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerStatsList.getContext(), DividerItemDecoration.VERTICAL);
        recyclerStatsList.addItemDecoration(dividerItemDecoration);
        // These labels double as the keys getRecords compares with equals, so a label changed here
        // without changing the matching branch makes that type match nothing; count then stays at
        // 1 and only the empty message appears.
        List<String> subtype = new ArrayList<>();
        subtype.add("Most wickets in tournament");
        subtype.add("Best bowling figures in an innings");
        subtype.add("Best tournament bowling average");
        subtype.add("Best tournament economy rate");
        subtype.add("Best tournament strike rate");
        subtype.add("Best economy rate in an innings");
        subtype.add("Most maidens in tournament");
        subtype.add("Hat-tricks");
        subtype.add("Most 2 wickets-in-an-innings in tournament");
        subtype.add("Most 3 wickets-in-an-innings in tournament");
        subtype.add("Most 4 wickets-in-an-innings in tournament");
        subtype.add("Most 5+ wickets-in-an-innings in tournament");
        subtype.add("Most balls bowled in tournament");
        subtype.add("Most runs conceded in a tournament");
        subtype.add("Most runs conceded in an innings");
        subtype.add("Most Dot balls in a tournament");
        subtype.add("Most Dot balls in an innings");
        subtype.add("Dismissals: Batsmen dismissed most times by Bowler");
        subtype.add("Dismissals: Bowler & fielder combinations");
        subtype.add("Most wickets taken bowled");
        subtype.add("Most wickets taken caught");
        subtype.add("Most wickets taken caught & bowled");
        subtype.add("Most wickets taken lbw");
        subtype.add("Most wickets taken stumped");


        // The closed spinner uses the app's spinner_item layout, while the open list uses the
        // platform's standard dropdown row.
        final ArrayAdapter<String> subtypedataAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, subtype);
        subtypedataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_subtype.setAdapter(subtypedataAdapter);
        // Every selection rebuilds the whole list; a Spinner also reports its first selection once
        // laid out with an adapter, so the default type builds without the user touching it.
        sp_subtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Runs on the calling thread; by the time it returns the new adapter is attached
                // and the search text has been applied to it.
                getRecords();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        SearchView search = (SearchView) view.findViewById(R.id.edittext_search);
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView itself; filtering
                // already happened as each character was typed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when query text changes
                myAdapater.getFilter().filter(query);
                // Returning false lets the SearchView carry on with its own default handling after
                // the list has been filtered.
                return false;
            }
        });

        // The upgrade button is hidden or shown in onResume according to the subscription state.
        btn_goPro = (LinearLayout)view.findViewById(R.id.btn_goPro);
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the pro features screen from the fragment's context.
                Intent intent = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(intent);
                // Called right after startActivity so the slide-in and slide-out animations apply
                // to this transition instead of the default one.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });


        return view;

    }

    @Override
    public void onResume() {
        // The superclass call comes first, as Fragment requires, before the views are changed.
        super.onResume();

        // Checked on every resume, so coming back from the pro screen after subscribing swaps the
        // upgrade button for the list without rebuilding the view.
        boolean premiumSubState = TournamentActivity.checkUser_premiumSubState();

        //check user pro substate
        if (premiumSubState) {
            // Subscribers see the ranked list and no upgrade button.
            recyclerStatsList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        } else {
            // Other users get the upgrade button in place of the list; getRecords still builds the
            // rows, which simply stay hidden.
            recyclerStatsList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Rebuilds listRecords for the spinner's current type and attaches a new adapter. Every branch
     * follows the same pattern: gather or filter values from ViewTourStatsFragment's parallel
     * lists, rank them with a NavigationActivity sort helper, walk the ranked rows mapping each id
     * back to its index, skip rows whose headline value is zero (or "0.00" for averages and
     * rates), and add one Stats per row with its rank. Numeric fields are read with
     * Integer.parseInt, so a non-numeric value throws NumberFormatException and stops the rebuild
     * before the adapter is replaced.
     */
    public void getRecords() {
        // Shown before the rows are built and dismissed in the final block, which runs only while
        // the fragment is attached to an activity.
        progressDialog.show();
        // A new list rather than clear(), because the previous adapter still holds a reference to
        // the old one.
        listRecords = new ArrayList<>();
        // getSelectedItem returns one of the labels added in onCreateView; the chain of equals
        // checks below dispatches on that text.
        String subtype = sp_subtype.getSelectedItem().toString();

        ViewTourStatsFragment tr = (ViewTourStatsFragment) getParentFragment();
        // The parent's chosen season is passed to getPlayerTeamName for each row, so each player's
        // team name reflects the selected season.
        String curSeason = tr.sp_season.getSelectedItem().toString();

        // Reset on every call so a minimum-overs note from the innings economy type does not
        // linger after switching to another type.
        tv_limit.setVisibility(View.GONE);
        // This instance is used only to call its arraySort_* helpers; it is created directly, not
        // started, so it has no activity lifecycle.
        NavigationActivity act = new NavigationActivity();
        // Both the rank written into the next row and one more than the number of rows added so
        // far: after 100 rows it is 101, which trips the cap checks, and a final value above 1
        // means at least one row exists.
        int count = 1;

        // Ranks players by tournament wickets, with economy passed as the second sort key and the
        // player ids as the third, then skips placeholder ids and players with no wickets.
        if (subtype.equals("Most wickets in tournament")) {

            //Most wickets in a tournament
            String[][] wkts_econ_PID = act.arraySort_DescAsc(ViewTourStatsFragment.bowler_Wkts_careerList, ViewTourStatsFragment.bowler_Econ_careerList, ViewTourStatsFragment.playerId_careerList);

            // Only the id in the third slot of each ranked row is read; every value shown comes
            // from the career lists at that id's position.
            for (String[] anArray : wkts_econ_PID) {
                String pid = anArray[2];
                // "-" marks a row with no real player and is skipped; the cap check sits inside
                // this block, so placeholder rows never stop the loop.
                if (!pid.equals("-")) {
                    // All the career lists are parallel to playerId_careerList, so indexOf on that
                    // list gives the position to read in each of them; indexOf returns the first
                    // match if an id appears twice.
                    String wkts = ViewTourStatsFragment.bowler_Wkts_careerList.get(ViewTourStatsFragment.playerId_careerList.indexOf(pid));
                    // A player listed with zero wickets gets no rank, so count does not advance
                    // for them.
                    if (Integer.parseInt(wkts) > 0) {
                        String mat = ViewTourStatsFragment.playerMatchCount_careerList.get(ViewTourStatsFragment.playerId_careerList.indexOf(pid));
                        String inng = ViewTourStatsFragment.bowler_innings_careerList.get(ViewTourStatsFragment.playerId_careerList.indexOf(pid));
                        String bbi = ViewTourStatsFragment.bowler_BBI_careerList.get(ViewTourStatsFragment.playerId_careerList.indexOf(pid));
                        String econ = ViewTourStatsFragment.bowler_Econ_careerList.get(ViewTourStatsFragment.playerId_careerList.indexOf(pid));
                        String avg = ViewTourStatsFragment.bowler_AVG_careerList.get(ViewTourStatsFragment.playerId_careerList.indexOf(pid));
                        String sr = ViewTourStatsFragment.bowler_SR_careerList.get(ViewTourStatsFragment.playerId_careerList.indexOf(pid));
                        String balls = ViewTourStatsFragment.bowler_balls_careerList.get(ViewTourStatsFragment.playerId_careerList.indexOf(pid));
                        String runs = ViewTourStatsFragment.bowler_RunsGiven_careerList.get(ViewTourStatsFragment.playerId_careerList.indexOf(pid));

                        // Detail fields are backtick-separated Key:value pairs, for example
                        // Mat:4`Inng:3`Best:...; the row adapter receives the text in this form.
                        String info = "Mat:" + mat + "`Inng:" + inng + "`Best:" + bbi + "`Econ:" + econ + "`Avg:" + avg + "`SR:" + sr + "`Balls:" + balls + "`Runs:" + runs;
                        // Arguments in order: the player id, "-" where no second player applies,
                        // the rank, the headline as Label:value, the detail string, a match link
                        // (this marker where the record spans the whole tournament) and the team
                        // name for the season. parseInt drops any leading zeros from the wicket
                        // count.
                        Stats t = new Stats(pid, "-", String.valueOf(count), "Wkts:" + Integer.parseInt(wkts), info, "No Match Number", TournamentActivity.getPlayerTeamName(pid, curSeason));
                        listRecords.add(t);
                        count++;
                    }
                    // Checked even when the row above was skipped for zero wickets; count only
                    // grows when a row is added, so at most 100 rows are kept.
                    if (count > 100) break;
                }
            }
        } else if (subtype.equals("Best bowling figures in an innings")) {

            // Per-innings records rank rows of the innings lists rather than players. Three
            // filtered parallel lists are built (wickets, economy and the innings' unique id)
            // without placeholder bowlers, so the sort sees only real bowling spells.
            ArrayList<String> w_list = new ArrayList<>();
            ArrayList<String> econ_list = new ArrayList<>();
            ArrayList<String> bowUid_list = new ArrayList<>();
            // Walks every innings row; the bowling lists are assumed to be the same length as
            // BowlingUniqueID_arrList, since each is read at index i.
            for (int i = 0; i < ViewTourStatsFragment.BowlingUniqueID_arrList.size(); i++) {
                if (!ViewTourStatsFragment.BowlingPID_arrList.get(i).equals("-")) {
                    w_list.add(ViewTourStatsFragment.BowlerWickets_arrList.get(i));
                    econ_list.add(ViewTourStatsFragment.BowlerEconomy_arrList.get(i));
                    bowUid_list.add(ViewTourStatsFragment.BowlingUniqueID_arrList.get(i));
                }
            }
            // The unique id goes in the third slot because a bowler id can occur in many innings,
            // while the unique id identifies one spell.
            String[][] wkts_econ_PID = act.arraySort_DescAsc(w_list, econ_list, bowUid_list);
            for (String[] anArray : wkts_econ_PID) {
                String u_id = anArray[2];
                // The index found here points into the full, unfiltered innings lists, which is
                // why every value below is read from those lists and not from w_list or econ_list.
                int index = ViewTourStatsFragment.BowlingUniqueID_arrList.indexOf(u_id);
                String pid = ViewTourStatsFragment.BowlingPID_arrList.get(index);

                String wkts = ViewTourStatsFragment.BowlerWickets_arrList.get(index);
                if (Integer.parseInt(wkts) > 0) {
                    String econ = ViewTourStatsFragment.BowlerEconomy_arrList.get(index);
                    String maidens = ViewTourStatsFragment.BowlerMaiden_arrList.get(index);
                    String overs = ViewTourStatsFragment.BowlerOvers_arrList.get(index);
                    String runs = ViewTourStatsFragment.BowlerRuns_arrList.get(index);

                    String bowlingMID = ViewTourStatsFragment.BowlingMatchId_arrList.get(index);
                    // The match is looked up among completed matches first and, failing that,
                    // among live matches; if neither has it, the date and match number stay "-".
                    int iicMIDindex = TournamentActivity.completed_arr_MatchId.indexOf(bowlingMID);
                    String matchDate = "-";
                    String matchNo = "-";
                    if (iicMIDindex > -1) {
                        matchDate = TournamentActivity.completed_arr_MatchStartDate.get(iicMIDindex);
                        matchNo = TournamentActivity.completed_arr_mnum.get(iicMIDindex);

                    }else{
                        int liveIndex = TournamentActivity.live_arr_MatchId.indexOf(bowlingMID);
                        if (liveIndex > -1) {
                            matchDate = TournamentActivity.live_arr_MatchStartDate.get(liveIndex);
                            matchNo = TournamentActivity.live_arr_mnum.get(liveIndex);
                        }
                    }

                    // Keeps the part of the start value before the first space; a "-" placeholder
                    // has no space and stays "-".
                    String[] splitStartDate = matchDate.split(" ");
                    String date = splitStartDate[0];

                    String info = "Overs:" + overs + "`Maidens:" + maidens + "`Runs:" + runs + "`Econ:" + econ;
                    // The match link joins id, number and date as id:number::date, so a match "M7"
                    // numbered "12" with date part "D" gives "M7:12::D".
                    Stats b = new Stats(pid, "-", String.valueOf(count), "Wkts:"+wkts, info, bowlingMID + ":" + matchNo + "::" + date, TournamentActivity.getPlayerTeamName(pid, curSeason));
                    listRecords.add(b);
                    count++;
                }
                if (count > 100) break;
            }
        }
        else if (subtype.equals("Best tournament bowling average")) {
            // Ranks players by tournament bowling average, passing wickets as the second sort key;
            // a player whose average string is exactly "0.00" is treated as having no average and
            // is skipped.
            String[][] wkts_bbi_PID = act.arraySort_AscDesc(ViewTourStatsFragment.bowler_AVG_careerList, ViewTourStatsFragment.bowler_Wkts_careerList, ViewTourStatsFragment.playerId_careerList);
            for (String[] anArray : wkts_bbi_PID) {
                String pid = anArray[2];
                if (!pid.equals("-")) {
                    int index = ViewTourStatsFragment.playerId_careerList.indexOf(pid);
                    String avg = ViewTourStatsFragment.bowler_AVG_careerList.get(index);
                    String balls = ViewTourStatsFragment.bowler_balls_careerList.get(index);
                    // The comparison is on the text, so only the exact string "0.00" is skipped;
                    // another spelling of zero would get a rank.
                    if(!avg.equals("0.00")) {
                        String mat = ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                        String inng = ViewTourStatsFragment.bowler_innings_careerList.get(index);
                        String wkts = ViewTourStatsFragment.bowler_Wkts_careerList.get(index);
                        String bbi = ViewTourStatsFragment.bowler_BBI_careerList.get(index);
                        String runs = ViewTourStatsFragment.bowler_RunsGiven_careerList.get(index);
                        String sr = ViewTourStatsFragment.bowler_SR_careerList.get(index);
                        String econ = ViewTourStatsFragment.bowler_Econ_careerList.get(index);


                        String info = "Mat:" + mat + "`Inng:" + inng + "`Wkts:" + wkts + "`Best:" + bbi + "`Balls:" + balls + "`Runs:" + runs + "`Econ:" + econ + "`SR:" + sr;

                        Stats t = new Stats(pid, "-", String.valueOf(count), "Avg:"+avg, info, "No Match Number", TournamentActivity.getPlayerTeamName(pid, curSeason));
                        listRecords.add(t);
                        count++;
                    }
                    if (count > 100) break;
                }
            }
        } else if (subtype.equals("Best tournament economy rate")) {
            // Ranks by tournament economy with balls bowled as the second sort key; economy text
            // of exactly "0.00" means no rate and is skipped.
            String[][] econ_balls_PID = act.arraySort_AscDesc(ViewTourStatsFragment.bowler_Econ_careerList, ViewTourStatsFragment.bowler_balls_careerList, ViewTourStatsFragment.playerId_careerList);

            for (String[] anArray : econ_balls_PID) {
                String pid = anArray[2];
                if (!pid.equals("-")) {
                    int index = ViewTourStatsFragment.playerId_careerList.indexOf(pid);
                    String avg = ViewTourStatsFragment.bowler_AVG_careerList.get(index);
                    String econ = ViewTourStatsFragment.bowler_Econ_careerList.get(index);
                    if(!econ.equals("0.00")) {
                        String mat = ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                        String inng = ViewTourStatsFragment.bowler_innings_careerList.get(index);
                        String wkts = ViewTourStatsFragment.bowler_Wkts_careerList.get(index);
                        String bbi = ViewTourStatsFragment.bowler_BBI_careerList.get(index);
                        String runs = ViewTourStatsFragment.bowler_RunsGiven_careerList.get(index);

                        String info =  "Mat:" + mat + "`Inng:" + inng + "`Wkts:" + wkts + "`Best:" + bbi + "`Avg:"+avg;

                        Stats t = new Stats(pid, "-", String.valueOf(count), "Econ:"+econ, info, "No Match Number", TournamentActivity.getPlayerTeamName(pid, curSeason));
                        listRecords.add(t);
                        count++;
                    }
                    if (count > 100) break;
                }
            }
        } else if (subtype.equals("Best tournament strike rate")) {
            // Ranks by tournament strike rate with wickets as the second sort key; strike rate
            // text "0.00" is skipped the same way.
            String[][] sr_balls_PID = act.arraySort_AscDesc(ViewTourStatsFragment.bowler_SR_careerList, ViewTourStatsFragment.bowler_Wkts_careerList, ViewTourStatsFragment.playerId_careerList);

            for (String[] anArray : sr_balls_PID) {
                String pid = anArray[2];

                if (!pid.equals("-")) {
                    int index = ViewTourStatsFragment.playerId_careerList.indexOf(pid);
                    String sr = ViewTourStatsFragment.bowler_SR_careerList.get(index);
                    String balls = ViewTourStatsFragment.bowler_balls_careerList.get(index);

                    if(!sr.equals("0.00")) {
                        String mat = ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                        String inng = ViewTourStatsFragment.bowler_innings_careerList.get(index);
                        String wkts = ViewTourStatsFragment.bowler_Wkts_careerList.get(index);
                        String bbi = ViewTourStatsFragment.bowler_BBI_careerList.get(index);
                        String runs = ViewTourStatsFragment.bowler_RunsGiven_careerList.get(index);
                        String econ = ViewTourStatsFragment.bowler_Econ_careerList.get(index);

                        String info =  "Mat:" + mat + "`Inng:" + inng + "`Wkts:" + wkts + "`Best:" + bbi + "`Econ:" + econ;
                        Stats t = new Stats(pid, "-", String.valueOf(count), "SR:"+sr, info, "No Match Number", TournamentActivity.getPlayerTeamName(pid, curSeason));
                        listRecords.add(t);
                        count++;
                    }
                    if (count > 100) break;
                }
            }
        } else if (subtype.equals("Best economy rate in an innings")) {
            // Ranks single innings by economy, limited to spells of at least two complete overs;
            // these locals are reused on each pass of the ranking loop.
            String econ, runs, wkts, pid;
            ArrayList<String> econ_list = new ArrayList<>();
            ArrayList<String> overs_list = new ArrayList<>();
            ArrayList<String> bowUid_list = new ArrayList<>();
            // The only branch that shows tv_limit, so the screen explains why short spells are
            // missing.
            tv_limit.setText("* Player must bowled minimum 2 Overs");
            tv_limit.setVisibility(View.VISIBLE);
            for (int i = 0; i < ViewTourStatsFragment.BowlingUniqueID_arrList.size(); i++) {
                if (!ViewTourStatsFragment.BowlingPID_arrList.get(i).equals("-")) {
                    String ovr = ViewTourStatsFragment.BowlerOvers_arrList.get(i);
                    // Compared against the whole-over part of the overs text: "1.5" splits on the
                    // dot to "1" and is excluded, "2.0" gives 2 and is kept, and a value with no
                    // dot such as "3" is read whole.
                    int maxMatchLimit = 2;
                    String[] sp = ovr.split("\\.");
                    if (Integer.parseInt(sp[0]) >= maxMatchLimit) {
                        overs_list.add(ovr);
                        econ_list.add(ViewTourStatsFragment.BowlerEconomy_arrList.get(i));
                        bowUid_list.add(ViewTourStatsFragment.BowlingUniqueID_arrList.get(i));
                    }
                }
            }
            // The overs list is the second sort key here, with the innings' unique id in the third
            // slot.
            String[][] econ_overs_PID = act.arraySort_AscDesc(econ_list, overs_list, bowUid_list);

            for (String[] anArray : econ_overs_PID) {
                String u_id = anArray[2];
                // Maps the ranked unique id back to its row in the full innings lists, as in the
                // best figures branch.
                int index = ViewTourStatsFragment.BowlingUniqueID_arrList.indexOf(u_id);
                pid = ViewTourStatsFragment.BowlingPID_arrList.get(index);
                econ = ViewTourStatsFragment.BowlerEconomy_arrList.get(index);
                String bowlerOvers = ViewTourStatsFragment.BowlerOvers_arrList.get(index);
                String maidens = ViewTourStatsFragment.BowlerMaiden_arrList.get(index);
                runs = ViewTourStatsFragment.BowlerRuns_arrList.get(index);
                wkts = ViewTourStatsFragment.BowlerWickets_arrList.get(index);

                String bowlingMID = ViewTourStatsFragment.BowlingMatchId_arrList.get(index);
                // Same completed-then-live match lookup as in the other per-innings branches,
                // defaulting to "-".
                int iicMIDindex = TournamentActivity.completed_arr_MatchId.indexOf(bowlingMID);
                String matchDate = "-";
                String matchNo = "-";
                if (iicMIDindex > -1) {
                    matchDate = TournamentActivity.completed_arr_MatchStartDate.get(iicMIDindex);
                    matchNo = TournamentActivity.completed_arr_mnum.get(iicMIDindex);

                }else{
                    int liveIndex = TournamentActivity.live_arr_MatchId.indexOf(bowlingMID);
                    if (liveIndex > -1) {
                        matchDate = TournamentActivity.live_arr_MatchStartDate.get(liveIndex);
                        matchNo = TournamentActivity.live_arr_mnum.get(liveIndex);
                    }
                }

                String[] splitStartDate = matchDate.split(" ");
                String date = splitStartDate[0];

                String info =  "Overs:" + bowlerOvers + "`Maidens:" + maidens + "`Runs:" + runs + "`Wkts:" + wkts;
                // Every spell that passed the two-over filter gets a row, including those with no
                // wickets; this branch has no zero check.
                Stats b = new Stats(pid, "-", String.valueOf(count), "Econ:"+econ, info, bowlingMID+":"+matchNo+"::"+date, TournamentActivity.getPlayerTeamName(pid, curSeason));
                listRecords.add(b);
                count++;
                // The cap applies straight after each add, since every ranked spell is added.
                if (count > 100) break;
            }
        }
        else if (subtype.equals("Most maidens in tournament")) {
            // Ranks players by tournament maidens with innings bowled as the second sort key;
            // players with no maidens are skipped.
            String[][] maiden_inng_PID = act.arraySort_DescAsc(ViewTourStatsFragment.bowler_maiden_careerList, ViewTourStatsFragment.bowler_innings_careerList, ViewTourStatsFragment.playerId_careerList);

            for (String[] anArray : maiden_inng_PID) {
                String pid = anArray[2];
                if (!pid.equals("-")) {
                    int index = ViewTourStatsFragment.playerId_careerList.indexOf(pid);
                    String maiden = ViewTourStatsFragment.bowler_maiden_careerList.get(index);
                    if(Integer.parseInt(maiden)>0) {
                        String mat = ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                        String inng = ViewTourStatsFragment.bowler_innings_careerList.get(index);
                        String bbi = ViewTourStatsFragment.bowler_BBI_careerList.get(index);
                        String econ = ViewTourStatsFragment.bowler_Econ_careerList.get(index);
                        String avg = ViewTourStatsFragment.bowler_AVG_careerList.get(index);
                        String sr = ViewTourStatsFragment.bowler_SR_careerList.get(index);
                        String balls = ViewTourStatsFragment.bowler_balls_careerList.get(index);
                        String runs = ViewTourStatsFragment.bowler_RunsGiven_careerList.get(index);

                        String info = "Mat:" + mat + "`Inng:" + inng + "`Best:" + bbi + "`Econ:" + econ + "`Avg:" + avg + "`SR:" + sr + "`Balls:" + balls + "`Runs:" + runs;
                        // The headline shows the maiden count as parsed, so "03" would read
                        // Maidens:3.
                        Stats t = new Stats(pid, "-", String.valueOf(count), "Maidens:" + Integer.parseInt(maiden), info, "No Match Number", TournamentActivity.getPlayerTeamName(pid, curSeason));
                        listRecords.add(t);
                        count++;
                    }
                    if (count > 100) break;
                }
            }
        }
        //Hattricks
        else if (subtype.equals("Hat-tricks")) {

            // Lists each recorded hat-trick in stored order without sorting and without the
            // 100-row cap; the hat-trick lists must be parallel to HattrickUniqueID_arrList.
            String bid, matchLink, inng, dismissedByBowler;
            for (int i = 0; i < ViewTourStatsFragment.HattrickUniqueID_arrList.size(); i++) {
                bid = ViewTourStatsFragment.Hattrick_bowlerId_arrList.get(i);
                matchLink = ViewTourStatsFragment.Hattrick_matchId_arrList.get(i);
                inng = ViewTourStatsFragment.Hattrick_inng_arrList.get(i);
                dismissedByBowler = ViewTourStatsFragment.Hattrick_outPIDs_arrList.get(i);

                // The match lookup falls back from completed to live matches, and the date and
                // number stay "-" when neither list has the id.
                int iicMIDindex = TournamentActivity.completed_arr_MatchId.indexOf(matchLink);
                String matchDate = "-";
                String matchNo = "-";
                if (iicMIDindex > -1) {
                    matchDate = TournamentActivity.completed_arr_MatchStartDate.get(iicMIDindex);
                    matchNo = TournamentActivity.completed_arr_mnum.get(iicMIDindex);

                }else{
                    int liveIndex = TournamentActivity.live_arr_MatchId.indexOf(matchLink);
                    if (liveIndex > -1) {
                        matchDate = TournamentActivity.live_arr_MatchStartDate.get(liveIndex);
                        matchNo = TournamentActivity.live_arr_mnum.get(liveIndex);
                    }
                }

                // The victims field has to hold at least three ids separated by "|", for example
                // "p1|p2|p3"; with fewer parts the index reads below throw
                // ArrayIndexOutOfBoundsException.
                String[] splitOutPid = dismissedByBowler.split("\\|");
                String pid1 = splitOutPid[0];
                String pid2 = splitOutPid[1];
                String pid3 = splitOutPid[2];

                // Each victim id is turned into a display name through
                // TournamentActivity.getPlayername.
                String info =  "Victims:"+TournamentActivity.getPlayername(pid1)+", "+TournamentActivity.getPlayername(pid2)+", "+TournamentActivity.getPlayername(pid3);
                // The headline is the placeholder "-:-", and unlike the per-innings branches the
                // match link carries the full start value rather than only the part before the
                // first space.
                Stats t = new Stats(bid, "-", String.valueOf(count), "-:-", info, matchLink + ":" + matchNo + "::" + matchDate, TournamentActivity.getPlayerTeamName(bid, curSeason));
                listRecords.add(t);
                count++;
            }


        }
        else if (subtype.equals("Most 2 wickets-in-an-innings in tournament")) {
            // Ranks players by the number of innings with two wickets, passing total wickets as
            // the second sort key to the descending-descending helper; players with none are
            // skipped.
            String[][] wkts_wkts_PID = act.arraySort_DescDesc(ViewTourStatsFragment.bowler_2W_careerList, ViewTourStatsFragment.bowler_Wkts_careerList, ViewTourStatsFragment.playerId_careerList);

            for (String[] anArray : wkts_wkts_PID) {
                String pid = anArray[2];
                if (!pid.equals("-")) {
                    int index = ViewTourStatsFragment.playerId_careerList.indexOf(pid);
                    String wkts = ViewTourStatsFragment.bowler_2W_careerList.get(index);
                    if(Integer.parseInt(wkts)>0) {
                        String mat = ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                        String inng = ViewTourStatsFragment.bowler_innings_careerList.get(index);
                        String bbi = ViewTourStatsFragment.bowler_BBI_careerList.get(index);
                        String econ = ViewTourStatsFragment.bowler_Econ_careerList.get(index);
                        String avg = ViewTourStatsFragment.bowler_AVG_careerList.get(index);
                        String sr = ViewTourStatsFragment.bowler_SR_careerList.get(index);
                        String balls = ViewTourStatsFragment.bowler_balls_careerList.get(index);
                        String runs = ViewTourStatsFragment.bowler_RunsGiven_careerList.get(index);

                        String info = "Mat:" + mat + "`Inng:" + inng + "`Best:" + bbi + "`Econ:" + econ + "`Avg:" + avg + "`SR:" + sr + "`Balls:" + balls + "`Runs:" + runs;
                        // The headline uses the 2Wkts prefix; the 3, 4 and 5+ branches below
                        // repeat this shape with their own count list and prefix.
                        Stats t = new Stats(pid, "-", String.valueOf(count), "2Wkts:" + Integer.parseInt(wkts), info, "No Match Number", TournamentActivity.getPlayerTeamName(pid, curSeason));
                        listRecords.add(t);
                        count++;
                    }
                    if (count > 100) break;
                }
            }
        }
        else if (subtype.equals("Most 3 wickets-in-an-innings in tournament")) {
            // Same as the two-wicket branch but over bowler_3W_careerList.
            String[][] wkts_wkts_PID = act.arraySort_DescDesc(ViewTourStatsFragment.bowler_3W_careerList, ViewTourStatsFragment.bowler_Wkts_careerList, ViewTourStatsFragment.playerId_careerList);

            for (String[] anArray : wkts_wkts_PID) {
                String pid = anArray[2];
                if (!pid.equals("-")) {
                    int index = ViewTourStatsFragment.playerId_careerList.indexOf(pid);
                    String wkts = ViewTourStatsFragment.bowler_3W_careerList.get(index);
                    if(Integer.parseInt(wkts)>0) {

                        String mat = ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                        String inng = ViewTourStatsFragment.bowler_innings_careerList.get(index);
                        String bbi = ViewTourStatsFragment.bowler_BBI_careerList.get(index);
                        String econ = ViewTourStatsFragment.bowler_Econ_careerList.get(index);
                        String avg = ViewTourStatsFragment.bowler_AVG_careerList.get(index);
                        String sr = ViewTourStatsFragment.bowler_SR_careerList.get(index);
                        String balls = ViewTourStatsFragment.bowler_balls_careerList.get(index);
                        String runs = ViewTourStatsFragment.bowler_RunsGiven_careerList.get(index);

                        String info = "Mat:" + mat + "`Inng:" + inng + "`Best:" + bbi + "`Econ:" + econ + "`Avg:" + avg + "`SR:" + sr + "`Balls:" + balls + "`Runs:" + runs;
                        Stats t = new Stats(pid, "-", String.valueOf(count), "3Wkts:" + Integer.parseInt(wkts), info, "No Match Number", TournamentActivity.getPlayerTeamName(pid, curSeason));
                        listRecords.add(t);
                        count++;
                    }
                    if (count > 100) break;
                }
            }
        }
        else if (subtype.equals("Most 4 wickets-in-an-innings in tournament")) {
            // Same as the two-wicket branch but over bowler_4W_careerList.
            String[][] wkts_wkts_PID = act.arraySort_DescDesc(ViewTourStatsFragment.bowler_4W_careerList, ViewTourStatsFragment.bowler_Wkts_careerList, ViewTourStatsFragment.playerId_careerList);

            for (String[] anArray : wkts_wkts_PID) {
                String pid = anArray[2];
                if (!pid.equals("-")) {
                    int index = ViewTourStatsFragment.playerId_careerList.indexOf(pid);
                    String wkts = ViewTourStatsFragment.bowler_4W_careerList.get(index);
                    if(Integer.parseInt(wkts)>0) {
                        String mat = ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                        String inng = ViewTourStatsFragment.bowler_innings_careerList.get(index);
                        String bbi = ViewTourStatsFragment.bowler_BBI_careerList.get(index);
                        String econ = ViewTourStatsFragment.bowler_Econ_careerList.get(index);
                        String avg = ViewTourStatsFragment.bowler_AVG_careerList.get(index);
                        String sr = ViewTourStatsFragment.bowler_SR_careerList.get(index);
                        String balls = ViewTourStatsFragment.bowler_balls_careerList.get(index);
                        String runs = ViewTourStatsFragment.bowler_RunsGiven_careerList.get(index);

                        String info = "Mat:" + mat + "`Inng:" + inng + "`Best:" + bbi + "`Econ:" + econ + "`Avg:" + avg + "`SR:" + sr + "`Balls:" + balls + "`Runs:" + runs;
                        Stats t = new Stats(pid, "-", String.valueOf(count), "4Wkts:" + Integer.parseInt(wkts), info, "No Match Number", TournamentActivity.getPlayerTeamName(pid, curSeason));
                        listRecords.add(t);
                        count++;
                    }
                    if (count > 100) break;
                }
            }
        }
        else if (subtype.equals("Most 5+ wickets-in-an-innings in tournament")) {
            // Same as the two-wicket branch but over bowler_5W_careerList, shown with the 5Wkts
            // prefix.
            String[][] wkts_wkts_PID = act.arraySort_DescDesc(ViewTourStatsFragment.bowler_5W_careerList, ViewTourStatsFragment.bowler_Wkts_careerList, ViewTourStatsFragment.playerId_careerList);

            for (String[] anArray : wkts_wkts_PID) {
                String pid = anArray[2];
                if (!pid.equals("-")) {
                    int index = ViewTourStatsFragment.playerId_careerList.indexOf(pid);
                    String wkts = ViewTourStatsFragment.bowler_5W_careerList.get(index);
                    if(Integer.parseInt(wkts)>0) {

                        String mat = ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                        String inng = ViewTourStatsFragment.bowler_innings_careerList.get(index);
                        String bbi = ViewTourStatsFragment.bowler_BBI_careerList.get(index);
                        String econ = ViewTourStatsFragment.bowler_Econ_careerList.get(index);
                        String avg = ViewTourStatsFragment.bowler_AVG_careerList.get(index);
                        String sr = ViewTourStatsFragment.bowler_SR_careerList.get(index);
                        String balls = ViewTourStatsFragment.bowler_balls_careerList.get(index);
                        String runs = ViewTourStatsFragment.bowler_RunsGiven_careerList.get(index);

                        String info = "Mat:" + mat + "`Inng:" + inng + "`Best:" + bbi + "`Econ:" + econ + "`Avg:" + avg + "`SR:" + sr + "`Balls:" + balls + "`Runs:" + runs;
                        Stats t = new Stats(pid, "-", String.valueOf(count), "5Wkts:" + Integer.parseInt(wkts), info, "No Match Number", TournamentActivity.getPlayerTeamName(pid, curSeason));
                        listRecords.add(t);
                        count++;
                    }
                    if (count > 100) break;
                }
            }
        }
        else if (subtype.equals("Most balls bowled in tournament")) {
            // Ranks players by balls bowled in the tournament with runs conceded as the second
            // sort key; players with zero balls are skipped.
            String[][] balls_runs_PID = act.arraySort_DescAsc(ViewTourStatsFragment.bowler_balls_careerList, ViewTourStatsFragment.bowler_RunsGiven_careerList, ViewTourStatsFragment.playerId_careerList);

            for (String[] anArray : balls_runs_PID) {
                String pid = anArray[2];
                if (!pid.equals("-")) {
                    int index = ViewTourStatsFragment.playerId_careerList.indexOf(pid);
                    String balls = ViewTourStatsFragment.bowler_balls_careerList.get(index);
                    if(Integer.parseInt(balls)>0){
                        String mat = ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                        String inng = ViewTourStatsFragment.bowler_innings_careerList.get(index);
                        String bbi = ViewTourStatsFragment.bowler_BBI_careerList.get(index);
                        String econ = ViewTourStatsFragment.bowler_Econ_careerList.get(index);
                        String avg = ViewTourStatsFragment.bowler_AVG_careerList.get(index);
                        String sr = ViewTourStatsFragment.bowler_SR_careerList.get(index);
                        String runs = ViewTourStatsFragment.bowler_RunsGiven_careerList.get(index);


                        String info = "Mat:" + mat + "`Inng:" + inng + "`Best:" + bbi + "`Econ:" + econ + "`Avg:" + avg + "`SR:" + sr + "`Runs:" + runs;
                        Stats t = new Stats(pid, "-", String.valueOf(count), "Balls:" + Integer.parseInt(balls), info, "No Match Number", TournamentActivity.getPlayerTeamName(pid, curSeason));
                        listRecords.add(t);
                        count++;
                    }
                    if (count > 100) break;
                }
            }
        }
        else if (subtype.equals("Most runs conceded in a tournament")) {
            // The runs conceded list is passed as both sort keys, so the order depends on runs
            // alone; players who conceded nothing are skipped.
            String[][] runs_runs_PID = act.arraySort_DescAsc(ViewTourStatsFragment.bowler_RunsGiven_careerList, ViewTourStatsFragment.bowler_RunsGiven_careerList, ViewTourStatsFragment.playerId_careerList);

            for (String[] anArray : runs_runs_PID) {
                String pid = anArray[2];
                if (!pid.equals("-")) {
                    int index = ViewTourStatsFragment.playerId_careerList.indexOf(pid);
                    String runs = ViewTourStatsFragment.bowler_RunsGiven_careerList.get(index);
                    if(Integer.parseInt(runs)>0){

                        String mat = ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                        String inng = ViewTourStatsFragment.bowler_innings_careerList.get(index);
                        String bbi = ViewTourStatsFragment.bowler_BBI_careerList.get(index);
                        String econ = ViewTourStatsFragment.bowler_Econ_careerList.get(index);
                        String avg = ViewTourStatsFragment.bowler_AVG_careerList.get(index);
                        String sr = ViewTourStatsFragment.bowler_SR_careerList.get(index);
                        String balls = ViewTourStatsFragment.bowler_balls_careerList.get(index);

                        String info = "Mat:" + mat + "`Inng:" + inng + "`Best:" + bbi + "`Econ:" + econ + "`Avg:" + avg + "`SR:" + sr + "`Balls:" + balls;
                        Stats t = new Stats(pid, "-", String.valueOf(count), "Runs Given:" + Integer.parseInt(runs), info, "No Match Number", TournamentActivity.getPlayerTeamName(pid, curSeason));
                        listRecords.add(t);
                        count++;
                    }
                    if (count > 100) break;
                }
            }
        }
        else if (subtype.equals("Most runs conceded in an innings")) {

            // Ranks single innings by runs conceded, using overs as the second sort key; the list
            // names w_list and econ_list are reused from the best figures branch but hold runs and
            // overs here.
            ArrayList<String> w_list = new ArrayList<>();
            ArrayList<String> econ_list = new ArrayList<>();
            ArrayList<String> bowUid_list = new ArrayList<>();
            for (int i = 0; i < ViewTourStatsFragment.BowlingUniqueID_arrList.size(); i++) {
                if (!ViewTourStatsFragment.BowlingPID_arrList.get(i).equals("-")) {
                    w_list.add(ViewTourStatsFragment.BowlerRuns_arrList.get(i));
                    econ_list.add(ViewTourStatsFragment.BowlerOvers_arrList.get(i));
                    bowUid_list.add(ViewTourStatsFragment.BowlingUniqueID_arrList.get(i));
                }
            }
            String[][] wkts_econ_PID = act.arraySort_DescAsc(w_list, econ_list, bowUid_list);
            for (String[] anArray : wkts_econ_PID) {
                String u_id = anArray[2];
                int index = ViewTourStatsFragment.BowlingUniqueID_arrList.indexOf(u_id);
                String pid = ViewTourStatsFragment.BowlingPID_arrList.get(index);

                String runs = ViewTourStatsFragment.BowlerRuns_arrList.get(index);
                // Spells that conceded no runs get no row and do not use up a rank.
                if (Integer.parseInt(runs) > 0) {
                    String econ = ViewTourStatsFragment.BowlerEconomy_arrList.get(index);
                    String maidens = ViewTourStatsFragment.BowlerMaiden_arrList.get(index);
                    String overs = ViewTourStatsFragment.BowlerOvers_arrList.get(index);
                    String wkts = ViewTourStatsFragment.BowlerWickets_arrList.get(index);

                    String bowlingMID = ViewTourStatsFragment.BowlingMatchId_arrList.get(index);
                    int iicMIDindex = TournamentActivity.completed_arr_MatchId.indexOf(bowlingMID);
                    String matchDate = "-";
                    String matchNo = "-";
                    if (iicMIDindex > -1) {
                        matchDate = TournamentActivity.completed_arr_MatchStartDate.get(iicMIDindex);
                        matchNo = TournamentActivity.completed_arr_mnum.get(iicMIDindex);

                    }else{
                        int liveIndex = TournamentActivity.live_arr_MatchId.indexOf(bowlingMID);
                        if (liveIndex > -1) {
                            matchDate = TournamentActivity.live_arr_MatchStartDate.get(liveIndex);
                            matchNo = TournamentActivity.live_arr_mnum.get(liveIndex);
                        }
                    }

                    String[] splitStartDate = matchDate.split(" ");
                    String date = splitStartDate[0];

                    String info = "Overs:" + overs + "`Maidens:" + maidens + "`Wkts:" + wkts + "`Econ:" + econ;
                    // The headline shows the runs text as stored, without parsing, unlike the
                    // tournament branches.
                    Stats b = new Stats(pid, "-", String.valueOf(count), "Runs:" + runs, info, bowlingMID + ":" + matchNo + "::" + date, TournamentActivity.getPlayerTeamName(pid, curSeason));
                    listRecords.add(b);
                    count++;
                }
                if (count > 100) break;
            }
        }
        else if (subtype.equals("Most Dot balls in a tournament")) {
            // Ranks players by dot balls across the tournament, with runs conceded as the second
            // sort key; players with no dots are skipped.
            String[][] dots_balls_PID = act.arraySort_DescAsc(ViewTourStatsFragment.bowler_dots_careerList, ViewTourStatsFragment.bowler_RunsGiven_careerList, ViewTourStatsFragment.playerId_careerList);

            for (String[] anArray : dots_balls_PID) {
                String pid = anArray[2];
                if (!pid.equals("-")) {
                    int index = ViewTourStatsFragment.playerId_careerList.indexOf(pid);
                    String dots = ViewTourStatsFragment.bowler_dots_careerList.get(index);
                    if(Integer.parseInt(dots)>0){

                        String mat = ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                        String inng = ViewTourStatsFragment.bowler_innings_careerList.get(index);
                        String bbi = ViewTourStatsFragment.bowler_BBI_careerList.get(index);
                        String econ = ViewTourStatsFragment.bowler_Econ_careerList.get(index);
                        String avg = ViewTourStatsFragment.bowler_AVG_careerList.get(index);
                        String sr = ViewTourStatsFragment.bowler_SR_careerList.get(index);
                        String runs = ViewTourStatsFragment.bowler_RunsGiven_careerList.get(index);
                        String balls = ViewTourStatsFragment.bowler_balls_careerList.get(index);


                        String info = "Mat:" + mat + "`Inng:" + inng + "`Best:" + bbi + "`Econ:" + econ + "`Avg:" + avg + "`SR:" + sr + "`Balls:" + balls + "`Runs:" + runs;
                        Stats t = new Stats(pid, "-", String.valueOf(count), "Dots:" + Integer.parseInt(dots), info, "No Match Number", TournamentActivity.getPlayerTeamName(pid, curSeason));
                        listRecords.add(t);
                        count++;
                    }
                    if (count > 100) break;
                }
            }
        }
        else if (subtype.equals("Most Dot balls in an innings")) {

            // Ranks single innings by dot balls with overs as the second sort key; as above,
            // w_list holds dots and econ_list holds overs.
            ArrayList<String> w_list = new ArrayList<>();
            ArrayList<String> econ_list = new ArrayList<>();
            ArrayList<String> bowUid_list = new ArrayList<>();
            for (int i = 0; i < ViewTourStatsFragment.BowlingUniqueID_arrList.size(); i++) {
                if (!ViewTourStatsFragment.BowlingPID_arrList.get(i).equals("-")) {
                    w_list.add(ViewTourStatsFragment.BowlerDot_arrList.get(i));
                    econ_list.add(ViewTourStatsFragment.BowlerOvers_arrList.get(i));
                    bowUid_list.add(ViewTourStatsFragment.BowlingUniqueID_arrList.get(i));
                }
            }
            String[][] wkts_econ_PID = act.arraySort_DescAsc(w_list, econ_list, bowUid_list);
            for (String[] anArray : wkts_econ_PID) {
                String u_id = anArray[2];
                int index = ViewTourStatsFragment.BowlingUniqueID_arrList.indexOf(u_id);
                String pid = ViewTourStatsFragment.BowlingPID_arrList.get(index);

                String dots = ViewTourStatsFragment.BowlerDot_arrList.get(index);
                // Spells with no dot balls are skipped without advancing the rank.
                if (Integer.parseInt(dots) > 0) {

                    String econ = ViewTourStatsFragment.BowlerEconomy_arrList.get(index);
                    String maidens = ViewTourStatsFragment.BowlerMaiden_arrList.get(index);
                    String overs = ViewTourStatsFragment.BowlerOvers_arrList.get(index);
                    String wkts = ViewTourStatsFragment.BowlerWickets_arrList.get(index);

                    String bowlingMID = ViewTourStatsFragment.BowlingMatchId_arrList.get(index);
                    int iicMIDindex = TournamentActivity.completed_arr_MatchId.indexOf(bowlingMID);
                    String matchDate = "-";
                    String matchNo = "-";
                    if (iicMIDindex > -1) {
                        matchDate = TournamentActivity.completed_arr_MatchStartDate.get(iicMIDindex);
                        matchNo = TournamentActivity.completed_arr_mnum.get(iicMIDindex);
                    }else{
                        int liveIndex = TournamentActivity.live_arr_MatchId.indexOf(bowlingMID);
                        if (liveIndex > -1) {
                            matchDate = TournamentActivity.live_arr_MatchStartDate.get(liveIndex);
                            matchNo = TournamentActivity.live_arr_mnum.get(liveIndex);
                        }
                    }
                    String[] splitStartDate = matchDate.split(" ");
                    String date = splitStartDate[0];

                    String info = "Overs:" + overs + "`Maidens:" + maidens + "`Wkts:" + wkts + "`Econ:" + econ;
                    Stats b = new Stats(pid, "-", String.valueOf(count), "Dots:" + dots, info, bowlingMID + ":" + matchNo + "::" + date, TournamentActivity.getPlayerTeamName(pid, curSeason));
                    listRecords.add(b);
                    count++;
                }
                if (count > 100) break;
            }
        }
        else if (subtype.equals("Dismissals: Batsmen dismissed most times by Bowler")) {
            // Counts, for each batsman and bowler pair, how often that bowler dismissed that
            // batsman, split by mode. Nine parallel lists share one index per pair, keyed by the
            // string batsmanId_bowlerId.
            String pid, inng, matchLink, bowledByPid, outDetails;
            ArrayList<String> lbwList = new ArrayList<>();
            ArrayList<String> hitwktList = new ArrayList<>();
            ArrayList<String> stumpedList = new ArrayList<>();
            ArrayList<String> caughtList = new ArrayList<>();
            ArrayList<String> bowledList = new ArrayList<>();
            ArrayList<String> outPidList = new ArrayList<>();
            ArrayList<String> bowledbyPidList = new ArrayList<>();
            ArrayList<String> countList = new ArrayList<>();
            ArrayList<String> outPidList_bids = new ArrayList<>();
            for (int i = 0; i < ViewTourStatsFragment.BattingUniqueID_arrList.size(); i++) {
                inng = ViewTourStatsFragment.BattingInng_arrList.get(i);
                matchLink = ViewTourStatsFragment.BattingMatchId_arrList.get(i);
                pid = ViewTourStatsFragment.BattingPID_arrList.get(i);
                bowledByPid = ViewTourStatsFragment.BatsmenOut_byBowler_arrList.get(i);
                outDetails = ViewTourStatsFragment.BatsmenOutDetails_arrList.get(i);

                // Batting rows with a placeholder or empty batsman id are ignored.
                if (!pid.equals("-") && !pid.equals("")) {
                    // Only dismissals credited to a bowler count, and not-out innings are
                    // excluded.
                    if (!bowledByPid.equals("") && !bowledByPid.equals("-") && !outDetails.equals("not out") ) {
                        // one entry per batsman and bowler pair
                        if (outPidList_bids.indexOf(pid + "_" + bowledByPid) == -1) {
                            outPidList_bids.add(pid + "_" + bowledByPid);
                            bowledbyPidList.add(bowledByPid);
                            outPidList.add(pid);
                            countList.add("0");
                            lbwList.add("0");
                            stumpedList.add("0");
                            hitwktList.add("0");
                            caughtList.add("0");
                            bowledList.add("0");
                        }

                        // The pair's shared index; every mode list and countList are updated at
                        // this same position.
                        int indexCount = outPidList_bids.indexOf(pid + "_" + bowledByPid);
                        if (outDetails.equals("lbw")) {
                            String countInt = lbwList.get(indexCount);
                            lbwList.set(indexCount, String.valueOf((Integer.parseInt(countInt) + 1)));
                            String countTotal = countList.get(indexCount);
                            countList.set(indexCount, String.valueOf((Integer.parseInt(countTotal) + 1)));
                        } else if (outDetails.equals("hit-wicket")) {
                            String countInt = hitwktList.get(indexCount);
                            hitwktList.set(indexCount, String.valueOf((Integer.parseInt(countInt) + 1)));
                            String countTotal = countList.get(indexCount);
                            countList.set(indexCount, String.valueOf((Integer.parseInt(countTotal) + 1)));
                        } else if (outDetails.equals("b")) {
                            String countInt = bowledList.get(indexCount);
                            bowledList.set(indexCount, String.valueOf((Integer.parseInt(countInt) + 1)));
                            String countTotal = countList.get(indexCount);
                            countList.set(indexCount, String.valueOf((Integer.parseInt(countTotal) + 1)));
                        } else if (outDetails.equals("c & b") || outDetails.equals("c")) {
                            String countInt = caughtList.get(indexCount);
                            caughtList.set(indexCount, String.valueOf((Integer.parseInt(countInt) + 1)));
                            String countTotal = countList.get(indexCount);
                            countList.set(indexCount, String.valueOf((Integer.parseInt(countTotal) + 1)));
                        } else if (outDetails.equals("st")) {
                            String countInt = stumpedList.get(indexCount);
                            stumpedList.set(indexCount, String.valueOf((Integer.parseInt(countInt) + 1)));
                            String countTotal = countList.get(indexCount);
                            countList.set(indexCount, String.valueOf((Integer.parseInt(countTotal) + 1)));
                        }
                    }
                }
            }
            // countList is passed as both sort keys and the pair keys go in the third slot, so
            // pairs are ranked by total dismissals.
            String[][] wkts_hatrick_PID = act.arraySort_DescAsc(countList, countList, outPidList_bids);

            for (String[] anArray : wkts_hatrick_PID) {


                String outpidbid = anArray[2];
                // Maps the ranked key back to the pair's index in the unsorted lists.
                int mcIndex2 = outPidList_bids.indexOf(outpidbid);

                int withCountStr = Integer.parseInt(countList.get(mcIndex2));
                if (withCountStr > 0) {

                    String batsmanPID = outPidList.get(mcIndex2);
                    String bowlerPID = bowledbyPidList.get(mcIndex2);
                    String lbw = lbwList.get(mcIndex2);
                    String Hitwkt = hitwktList.get(mcIndex2);
                    String caught = caughtList.get(mcIndex2);
                    String bowled = bowledList.get(mcIndex2);
                    String stumped = stumpedList.get(mcIndex2);


                    String info = "Wkts:" + withCountStr + "`Bo:" + bowled + "`Ct:" + caught + "`St:" + stumped + "`Lbw:" + lbw + "`HitWkt:" + Hitwkt;

                    // The bowler is the main id and the batsman the second id, and the link field
                    // carries a Dismissals,Batsmen marker instead of a match reference.
                    Stats b = new Stats(bowlerPID, batsmanPID, String.valueOf(count), "Wkts:" + withCountStr, info, "Dismissals,Batsmen:No Match Number", TournamentActivity.getPlayerTeamName(bowlerPID, curSeason));
                    listRecords.add(b);
                    count++;
                }
                if (count > 100) break;
            }
        }
        else if (subtype.equals("Dismissals: Bowler & fielder combinations")) {
            // Counts wickets shared by a fielder and a bowler, keyed fielderId_bowlerId, with
            // separate columns for catches, stumpings, run outs and run-out assists.
            String bowledByPid, outDetails, fielderOut, runOutF1, runOutF2;
            ArrayList<String> fielderOutList = new ArrayList<>();
            ArrayList<String> caughtList = new ArrayList<>();
            ArrayList<String> stumpedList = new ArrayList<>();
            ArrayList<String> runOutList = new ArrayList<>();
            ArrayList<String> assistRunOutList = new ArrayList<>();
            ArrayList<String> bowledbyPidList = new ArrayList<>();
            ArrayList<String> countList = new ArrayList<>();
            ArrayList<String> outPidList_bids = new ArrayList<>();
            for (int i = 0; i < ViewTourStatsFragment.BattingUniqueID_arrList.size(); i++) {
                outDetails = ViewTourStatsFragment.BatsmenOutDetails_arrList.get(i);
                if (!outDetails.equals("not out")) {
                    bowledByPid = ViewTourStatsFragment.BatsmenOut_byBowler_arrList.get(i);
                    if (!bowledByPid.equals("") && !bowledByPid.equals("-")) {
                        // Only the plain "c" mode credits a catch here; "c & b" rows match no
                        // branch and add nothing.
                        if (outDetails.equals("c")) {
                            fielderOut = ViewTourStatsFragment.BatsmenOut_byFielder_arrList.get(i);
                            if (outPidList_bids.indexOf(fielderOut + "_" + bowledByPid) == -1) {
                                outPidList_bids.add(fielderOut + "_" + bowledByPid);
                                bowledbyPidList.add(bowledByPid);
                                fielderOutList.add(fielderOut);
                                countList.add("0");
                                caughtList.add("0");
                                stumpedList.add("0");
                                runOutList.add("0");
                                assistRunOutList.add("0");
                            }
                            int counter = outPidList_bids.indexOf(fielderOut + "_" + bowledByPid);
                            caughtList.set(counter, String.valueOf((Integer.parseInt(caughtList.get(counter)) + 1)));
                            countList.set(counter, String.valueOf((Integer.parseInt(countList.get(counter)) + 1)));

                        } else if (outDetails.equals("st")) {
                            fielderOut = ViewTourStatsFragment.BatsmenOut_byFielder_arrList.get(i);
                            if (outPidList_bids.indexOf(fielderOut + "_" + bowledByPid) == -1) {
                                outPidList_bids.add(fielderOut + "_" + bowledByPid);
                                bowledbyPidList.add(bowledByPid);
                                fielderOutList.add(fielderOut);
                                countList.add("0");
                                caughtList.add("0");
                                stumpedList.add("0");
                                runOutList.add("0");
                                assistRunOutList.add("0");
                            }
                            int counter = outPidList_bids.indexOf(fielderOut + "_" + bowledByPid);
                            // Stumpings use the same fielder field as catches, and each one adds
                            // to both the stumped column and the pair's total.
                            stumpedList.set(counter, String.valueOf((Integer.parseInt(stumpedList.get(counter)) + 1)));
                            countList.set(counter, String.valueOf((Integer.parseInt(countList.get(counter)) + 1)));

                        } else if (outDetails.equals("run out")) {
                            runOutF1 = ViewTourStatsFragment.BatsmenOut_byFielder_arrList.get(i);
                            runOutF2 = ViewTourStatsFragment.BatsmenOut_byFielder2_arrList.get(i);
                            // A run out is taken only when at least one fielder is named. The
                            // first fielder's pair is created and credited only when that fielder
                            // is named.
                            if(!runOutF1.equals("-") || !runOutF2.equals("-")) {
                                if (!runOutF1.equals("-")) {
                                    if (outPidList_bids.indexOf(runOutF1 + "_" + bowledByPid) == -1) {
                                        outPidList_bids.add(runOutF1 + "_" + bowledByPid);
                                        bowledbyPidList.add(bowledByPid);
                                        fielderOutList.add(runOutF1);
                                        countList.add("0");
                                        caughtList.add("0");
                                        stumpedList.add("0");
                                        runOutList.add("0");
                                        assistRunOutList.add("0");

                                    }
                                    int counter = outPidList_bids.indexOf(runOutF1 + "_" + bowledByPid);
                                    runOutList.set(counter, String.valueOf((Integer.parseInt(runOutList.get(counter)) + 1)));
                                    countList.set(counter, String.valueOf((Integer.parseInt(countList.get(counter)) + 1)));
                                }

                                // The second fielder is credited in the assist column, even when
                                // the first fielder is "-"; in that case the pair gains an assist
                                // without any run-out credit.
                                if (!runOutF2.equals("-")) {
                                    if (outPidList_bids.indexOf(runOutF2 + "_" + bowledByPid) == -1) {
                                        outPidList_bids.add(runOutF2 + "_" + bowledByPid);
                                        bowledbyPidList.add(bowledByPid);
                                        fielderOutList.add(runOutF2);
                                        countList.add("0");
                                        caughtList.add("0");
                                        stumpedList.add("0");
                                        runOutList.add("0");
                                        assistRunOutList.add("0");
                                    }
                                    int counter2 = outPidList_bids.indexOf(runOutF2 + "_" + bowledByPid);
                                    assistRunOutList.set(counter2, String.valueOf((Integer.parseInt(assistRunOutList.get(counter2)) + 1)));
                                    // Each named fielder adds one to their own pair's total, so a
                                    // run out with two named fielders adds two wickets across the
                                    // two pairs.
                                    countList.set(counter2, String.valueOf((Integer.parseInt(countList.get(counter2)) + 1)));

                                }
                            }
                        }
                    }
                }
            }

            // Pairs are ranked by their total, which adds up catches, stumpings, run outs and
            // assists.
            String[][] wkts_hatrick_PID = act.arraySort_DescAsc(countList, countList, outPidList_bids);

            for (String[] anArray : wkts_hatrick_PID) {

                String outpidbid = anArray[2];
                int mcIndex2 = outPidList_bids.indexOf(outpidbid);

                int count2 = Integer.parseInt(countList.get(mcIndex2));
                if (count2 > 0) {

                    String catchPID = fielderOutList.get(mcIndex2);
                    String bowlerPID = bowledbyPidList.get(mcIndex2);
                    String caught = caughtList.get(mcIndex2);
                    String stumped = stumpedList.get(mcIndex2);
                    String runout = runOutList.get(mcIndex2);
                    String assRunOut = assistRunOutList.get(mcIndex2);

                    String info = "Wkts:" + count2 + "`Ct:" + caught + "`St:" + stumped + "`RO:" + runout+"`Ass-RO:" + assRunOut;

                    // The bowler is the main id and the fielder the second id, with a
                    // Dismissals,Fielder marker in the link field.
                    Stats b = new Stats(bowlerPID, catchPID, String.valueOf(count), "Wkts:" + count2, info, "Dismissals,Fielder:No Match Number", TournamentActivity.getPlayerTeamName(bowlerPID, curSeason));
                    listRecords.add(b);
                    count++;
                }
                if (count > 100) break;
            }
        }
        else if (subtype.equals("Most wickets taken bowled")) {
            // Counts bowled dismissals per bowler from the batting rows and works out what share
            // of the bowler's tournament wickets they make; three parallel lists hold bowler id,
            // count and percentage.
            ArrayList<String> arr_bids = new ArrayList<>();
            ArrayList<String> arr_withCount = new ArrayList<>();
            ArrayList<String> arr_withCount_allWkts = new ArrayList<>();
            for (int i = 0; i < ViewTourStatsFragment.BattingUniqueID_arrList.size(); i++) {
                String wicketDetails = ViewTourStatsFragment.BatsmenOutDetails_arrList.get(i);
                if (wicketDetails.equals("b")) {
                    String bid = ViewTourStatsFragment.BatsmenOut_byBowler_arrList.get(i);
                    // Rows whose bowler field is empty, "-" or contains the text "Over" are left
                    // out.
                    if (!bid.equals("") && !bid.equals("-") && !bid.contains("Over")) {
                        if (arr_bids.indexOf(bid) == -1) {
                            arr_bids.add(bid);
                            arr_withCount.add("0");
                            // This starting value never reaches the sort, because the first
                            // increment below replaces it with a real percentage.
                            arr_withCount_allWkts.add("0.00");
                        }
                        int count1 = arr_bids.indexOf(bid);
                        int val = Integer.parseInt(arr_withCount.get(count1));
                        // The percentage is worked out again from the new count on each increment:
                        // with 2 bowled among 8 tournament wickets, (1 + 1) * 100 = 200 and 200 /
                        // 8 = 25.0, which the two-decimal format turns into "25.00".
                        float value = (val + 1) * 100.0F;
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
                        decimalFormat.setMaximumFractionDigits(2);
                        decimalFormat.setMinimumFractionDigits(2);
                        // The bowler id has to exist in playerId_careerList; an index of -1 makes
                        // the get throw IndexOutOfBoundsException.
                        int index = ViewTourStatsFragment.playerId_careerList.indexOf(bid);
                        int bw_total = Integer.parseInt(ViewTourStatsFragment.bowler_Wkts_careerList.get(index));
                        float div = value / bw_total;
                        arr_withCount.set(count1, String.valueOf(val + 1));

                        arr_withCount_allWkts.set(count1, String.valueOf(decimalFormat.format(div)));
                    }
                }
            }
            // Rows are ranked by bowled count with the percentage as the second key; as read
            // below, each row carries the count in slot 0, the percentage in slot 1 and the id in
            // slot 2.
            String[][] wkts_hatrick_PID = act.arraySort_DescDesc(arr_withCount, arr_withCount_allWkts, arr_bids);

            for (String[] anArray : wkts_hatrick_PID) {
                String count1 = anArray[0];
                String per_wkts1 = anArray[1];
                String pid = anArray[2];
                if (!pid.equals("-")) {

                    int index = ViewTourStatsFragment.playerId_careerList.indexOf(pid);
                    int withCountStr = Integer.parseInt(count1);
                    if (withCountStr > 0) {

                        String mat = ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                        String inng = ViewTourStatsFragment.bowler_innings_careerList.get(index);
                        String wkts = ViewTourStatsFragment.bowler_Wkts_careerList.get(index);

                        // The percentage from the sort row is shown with a % sign added, next to
                        // the player's match, innings and wicket totals.
                        String info = "Mat:" + mat + "`Inng:" + inng + "`Wkts:" + wkts + "`%Wkts:" + per_wkts1 + "%";

                        Stats b = new Stats(pid, "-", String.valueOf(count), "Bowled:" + count1, info, "No Match Number", TournamentActivity.getPlayerTeamName(pid, curSeason));
                        listRecords.add(b);
                        count++;
                    }
                    if (count > 100) break;
                }
            }
        }
        else if (subtype.equals("Most wickets taken caught")) {

            // Same scheme as the bowled branch, but both "c" and "c & b" count as caught for the
            // bowler.
            ArrayList<String> arr_bids = new ArrayList<>();
            ArrayList<String> arr_withCount = new ArrayList<>();
            ArrayList<String> arr_withCount_allWkts = new ArrayList<>();
            String wktType;
            for (int i = 0; i < ViewTourStatsFragment.BattingUniqueID_arrList.size(); i++) {
                wktType = ViewTourStatsFragment.BatsmenOutDetails_arrList.get(i);
                // Including "c & b" means a caught-and-bowled wicket appears in both this list and
                // the caught-and-bowled list.
                if (wktType.equals("c") || wktType.equals("c & b")) {
                    String u_id = ViewTourStatsFragment.BatsmenOut_byBowler_arrList.get(i);
                    if (!u_id.equals("") && !u_id.equals("-") && !u_id.contains("Over")) {
                        if (arr_bids.indexOf(u_id) == -1) {
                            arr_bids.add(u_id);
                            arr_withCount.add("0");
                            arr_withCount_allWkts.add("0");
                        }
                        int count1 = arr_bids.indexOf(u_id);
                        int val = Integer.parseInt(arr_withCount.get(count1));
                        float value = (val + 1) * 100.0F;
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
                        decimalFormat.setMaximumFractionDigits(2);
                        decimalFormat.setMinimumFractionDigits(2);
                        int index = ViewTourStatsFragment.playerId_careerList.indexOf(u_id);
                        int bw_total = Integer.parseInt(ViewTourStatsFragment.bowler_Wkts_careerList.get(index));
                        // Worked as in the bowled branch: the new catch count times 100 divided by
                        // the bowler's tournament wickets, formatted to two decimals.
                        float div = value / bw_total;
                        arr_withCount.set(count1, String.valueOf(val + 1));

                        arr_withCount_allWkts.set(count1, String.valueOf(decimalFormat.format(div)));
                    }
                }
            }
            String[][] wkts_hatrick_PID = act.arraySort_DescDesc(arr_withCount, arr_withCount_allWkts, arr_bids);

            for (String[] anArray : wkts_hatrick_PID) {
                String count1 = anArray[0];
                String per_wkts1 = anArray[1];
                String pid = anArray[2];
                if (!pid.equals("-")) {

                    int index = ViewTourStatsFragment.playerId_careerList.indexOf(pid);
                    int withCountStr = Integer.parseInt(count1);
                    if (withCountStr > 0) {

                        String mat = ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                        String inng = ViewTourStatsFragment.bowler_innings_careerList.get(index);
                        String wkts = ViewTourStatsFragment.bowler_Wkts_careerList.get(index);

                        String info = "Mat:" + mat + "`Inng:" + inng + "`Wkts:" + wkts + "`%Wkts:" + per_wkts1 + "%";

                        // The headline carries the caught count taken straight from the sort row
                        // text.
                        Stats b = new Stats(pid, "-", String.valueOf(count), "Caught:" + count1, info, "No Match Number", TournamentActivity.getPlayerTeamName(pid, curSeason));
                        listRecords.add(b);
                        count++;
                    }
                    if (count > 100) break;
                }
            }
        }
        else if (subtype.equals("Most wickets taken caught & bowled")) {
            // Same scheme as the bowled branch, restricted to "c & b" dismissals.
            ArrayList<String> arr_bids = new ArrayList<>();
            ArrayList<String> arr_withCount = new ArrayList<>();
            ArrayList<String> arr_withCount_allWkts = new ArrayList<>();
            for (int i = 0; i < ViewTourStatsFragment.BattingUniqueID_arrList.size(); i++) {
                String caughtTypes = ViewTourStatsFragment.BatsmenOutDetails_arrList.get(i);
                if (caughtTypes.equals("c & b")) {
                    String u_id = ViewTourStatsFragment.BatsmenOut_byBowler_arrList.get(i);
                    if (!u_id.equals("") && !u_id.equals("-") && !u_id.contains("Over")) {
                        if (arr_bids.indexOf(u_id) == -1) {
                            arr_bids.add(u_id);
                            arr_withCount.add("0");
                            arr_withCount_allWkts.add("0");
                        }
                        int count1 = arr_bids.indexOf(u_id);
                        int val = Integer.parseInt(arr_withCount.get(count1));
                        float value = (val + 1) * 100.0F;
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
                        decimalFormat.setMaximumFractionDigits(2);
                        decimalFormat.setMinimumFractionDigits(2);
                        int index = ViewTourStatsFragment.playerId_careerList.indexOf(u_id);
                        int bw_total = Integer.parseInt(ViewTourStatsFragment.bowler_Wkts_careerList.get(index));
                        float div = value / bw_total;
                        arr_withCount.set(count1, String.valueOf(val + 1));

                        arr_withCount_allWkts.set(count1, String.valueOf(decimalFormat.format(div)));
                    }
                }
            }
            String[][] wkts_hatrick_PID = act.arraySort_DescDesc(arr_withCount, arr_withCount_allWkts, arr_bids);

            for (String[] anArray : wkts_hatrick_PID) {
                String count1 = anArray[0];
                String per_wkts1 = anArray[1];
                String pid = anArray[2];
                if (!pid.equals("-")) {

                    int index = ViewTourStatsFragment.playerId_careerList.indexOf(pid);
                    int withCountStr = Integer.parseInt(count1);
                    if (withCountStr > 0) {

                        String mat = ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                        String inng = ViewTourStatsFragment.bowler_innings_careerList.get(index);
                        String wkts = ViewTourStatsFragment.bowler_Wkts_careerList.get(index);

                        String info = "Mat:" + mat + "`Inng:" + inng + "`Wkts:" + wkts + "`%Wkts:" + per_wkts1 + "%";
                        // The headline is prefixed with c & b and shows the count from the sort
                        // row.
                        Stats b = new Stats(pid, "-", String.valueOf(count), "c & b:" + count1, info, "No Match Number", TournamentActivity.getPlayerTeamName(pid, curSeason));
                        listRecords.add(b);
                        count++;
                    }
                    if (count > 100) break;
                }
            }
        }
        else if (subtype.equals("Most wickets taken lbw")) {

            // Same scheme as the bowled branch, restricted to lbw dismissals.
            ArrayList<String> arr_bids = new ArrayList<>();
            ArrayList<String> arr_withCount = new ArrayList<>();
            ArrayList<String> arr_withCount_allWkts = new ArrayList<>();
            for (int i = 0; i < ViewTourStatsFragment.BattingUniqueID_arrList.size(); i++) {
                String outDetails = ViewTourStatsFragment.BatsmenOutDetails_arrList.get(i);
                if (outDetails.equals("lbw")) {
                    String u_id = ViewTourStatsFragment.BatsmenOut_byBowler_arrList.get(i);
                    if (!u_id.equals("") && !u_id.equals("-") && !u_id.contains("Over")) {
                        if (arr_bids.indexOf(u_id) == -1) {
                            arr_bids.add(u_id);
                            arr_withCount.add("0");
                            arr_withCount_allWkts.add("0");
                        }
                        int count1 = arr_bids.indexOf(u_id);
                        int val = Integer.parseInt(arr_withCount.get(count1));
                        float value = (val + 1) * 100.0F;
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
                        decimalFormat.setMaximumFractionDigits(2);
                        decimalFormat.setMinimumFractionDigits(2);
                        int index = ViewTourStatsFragment.playerId_careerList.indexOf(u_id);
                        int bw_total = Integer.parseInt(ViewTourStatsFragment.bowler_Wkts_careerList.get(index));
                        float div = value / bw_total;
                        arr_withCount.set(count1, String.valueOf(val + 1));

                        arr_withCount_allWkts.set(count1, String.valueOf(decimalFormat.format(div)));
                    }
                }
            }
            String[][] wkts_hatrick_PID = act.arraySort_DescDesc(arr_withCount, arr_withCount_allWkts, arr_bids);

            for (String[] anArray : wkts_hatrick_PID) {
                String count1 = anArray[0];
                String per_wkts1 = anArray[1];
                String pid = anArray[2];
                if (!pid.equals("-")) {

                    int index = ViewTourStatsFragment.playerId_careerList.indexOf(pid);
                    int withCountStr = Integer.parseInt(count1);
                    if (withCountStr > 0) {

                        String mat = ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                        String inng = ViewTourStatsFragment.bowler_innings_careerList.get(index);
                        String wkts = ViewTourStatsFragment.bowler_Wkts_careerList.get(index);

                        String info = "Mat:" + mat + "`Inng:" + inng + "`Wkts:" + wkts + "`%Wkts:" + per_wkts1 + "%";
                        // The headline is prefixed with LBW and shows the count from the sort row.
                        Stats b = new Stats(pid, "-", String.valueOf(count), "LBW:" + count1, info, "No Match Number", TournamentActivity.getPlayerTeamName(pid, curSeason));
                        listRecords.add(b);
                        count++;
                    }
                    if (count > 100) break;
                }
            }
        }
        else if (subtype.equals("Most wickets taken stumped")) {

            // Same scheme as the bowled branch, restricted to stumped dismissals credited to the
            // bowler.
            ArrayList<String> arr_bids = new ArrayList<>();
            ArrayList<String> arr_withCount = new ArrayList<>();
            ArrayList<String> arr_withCount_allWkts = new ArrayList<>();
            for (int i = 0; i < ViewTourStatsFragment.BattingUniqueID_arrList.size(); i++) {
                String outDetails = ViewTourStatsFragment.BatsmenOutDetails_arrList.get(i);
                if (outDetails.equals("st")) {
                    String u_id = ViewTourStatsFragment.BatsmenOut_byBowler_arrList.get(i);
                    if (!u_id.equals("") && !u_id.equals("-") && !u_id.contains("Over")) {
                        if (arr_bids.indexOf(u_id) == -1) {
                            arr_bids.add(u_id);
                            arr_withCount.add("0");
                            arr_withCount_allWkts.add("0");
                        }
                        int count1 = arr_bids.indexOf(u_id);
                        int val = Integer.parseInt(arr_withCount.get(count1));
                        float value = (val + 1) * 100.0F;
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
                        decimalFormat.setMaximumFractionDigits(2);
                        decimalFormat.setMinimumFractionDigits(2);
                        int index = ViewTourStatsFragment.playerId_careerList.indexOf(u_id);
                        int bw_total = Integer.parseInt(ViewTourStatsFragment.bowler_Wkts_careerList.get(index));
                        float div = value / bw_total;
                        arr_withCount.set(count1, String.valueOf(val + 1));

                        arr_withCount_allWkts.set(count1, String.valueOf(decimalFormat.format(div)));
                    }
                }
            }
            String[][] wkts_hatrick_PID = act.arraySort_DescDesc(arr_withCount, arr_withCount_allWkts, arr_bids);

            for (String[] anArray : wkts_hatrick_PID) {
                String count1 = anArray[0];
                String per_wkts1 = anArray[1];
                String pid = anArray[2];

                if (!pid.equals("-")) {

                    int index = ViewTourStatsFragment.playerId_careerList.indexOf(pid);
                    int withCountStr = Integer.parseInt(count1);
                    if (withCountStr > 0) {

                        String mat = ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                        String inng = ViewTourStatsFragment.bowler_innings_careerList.get(index);
                        String wkts = ViewTourStatsFragment.bowler_Wkts_careerList.get(index);

                        String info = "Mat:" + mat + "`Inng:" + inng + "`Wkts:" + wkts + "`%Wkts:" + per_wkts1 + "%";
                        // The headline is prefixed with Stumped and shows the count from the sort
                        // row.
                        Stats b = new Stats(pid, "-", String.valueOf(count), "Stumped:" + count1, info, "No Match Number", TournamentActivity.getPlayerTeamName(pid, curSeason));
                        listRecords.add(b);
                        count++;
                    }
                    if (count > 100) break;
                }
            }
        }
        // Skipped when the fragment is detached, since the adapter needs the activity; in that
        // case the dialog stays open and the old adapter stays attached.
        if(getActivity()!=null) {
            // The Tournament argument is passed to the adapter along with the new rows.
            myAdapater = new StatsRecyclerAdapter(getActivity(), listRecords, "Tournament");
            recyclerStatsList.setAdapter(myAdapater);
            // The text already in the SearchView is applied to the new adapter, so a search
            // survives a change of record type.
            myAdapater.getFilter().filter(((SearchView) getView().findViewById(R.id.edittext_search)).getQuery());
            progressDialog.dismiss();
        }


        // count above 1 means at least one row was added, so the empty message is hidden; a search
        // filter that hides every row does not bring it back.
        if (count > 1) {
            tv_records.setVisibility(View.GONE);
        } else {
            tv_records.setVisibility(View.VISIBLE);
        }
    }
}
