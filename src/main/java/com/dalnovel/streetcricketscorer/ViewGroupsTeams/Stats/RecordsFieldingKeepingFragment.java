/*
 * Builds ranked fielding and wicket-keeping record lists for a group's stats screen, with the
 * record kind chosen from a spinner of six entries. onCreateView wires up the spinner, the search
 * box and the upgrade button. Each spinner selection and each onResume calls getRecords, which
 * reads static parallel lists held on ViewTeamStatsFragment and GroupActivity, turns them into at
 * most 100 ranked Stats rows, and hands them to a new StatsRecyclerAdapter filtered by the current
 * search text. Career records read per-player totals directly, while innings records first tally
 * dismissals for each player-and-match pair from the per-batting-entry lists. onResume also shows
 * either the list or the upgrade button, depending on NavigationActivity.subscribtion_state.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class RecordsFieldingKeepingFragment extends Fragment {
    private RecyclerView recyclerStatsList;
    /**
     * Replaced by a new adapter on every getRecords call; the search listener filters whichever
     * adapter is current at the time.
     */
    StatsRecyclerAdapter myAdapater;
    /**
     * Rebuilt as a fresh list at the start of every getRecords call, so rows from the previous
     * record kind never carry over.
     */
    List<Stats> listRecords;
    GroupActivity navAct ;
    /**
     * Used here only for its arraySort_DescAsc and arraySort_DescDesc helpers, which order the
     * rows before ranking.
     */
    NavigationActivity nav ;
    /**
     * Shown at the start of getRecords and dismissed only in that method's attached-activity
     * branch.
     */
    ProgressDialog progressDialog ;
    LinearLayout btn_goPro;
    Spinner sp_subtype ;
    /**
     * tv_records is made visible only when getRecords adds no row; tv_limit is hidden at the start
     * of every getRecords call.
     */
    TextView tv_records,tv_limit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The ids looked up below (recycler_ranklist, tv_records, tv_limit, spinner_format,
        // btn_goPro, edittext_search) must all exist in this layout, or the casts and listener
        // calls fail.
        View v = inflater.inflate(R.layout.fragment_records_all_round, container, false);
        navAct = new GroupActivity();
        nav = new NavigationActivity();
        listRecords = new ArrayList<>();

        recyclerStatsList = v.findViewById(R.id.recycler_ranklist);
        recyclerStatsList.setHasFixedSize(true);
        recyclerStatsList.setLayoutManager(new LinearLayoutManager(getContext()));

        tv_records = v.findViewById(R.id.tv_records);
        tv_limit = v.findViewById(R.id.tv_limit);
        sp_subtype = v.findViewById(R.id.spinner_format);
        btn_goPro = v.findViewById(R.id.btn_goPro);
        progressDialog = new ProgressDialog(getContext());
        // Not cancelable, so the user cannot dismiss it while getRecords is building and binding
        // the list.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerStatsList.getContext(), DividerItemDecoration.VERTICAL);
        recyclerStatsList.addItemDecoration(dividerItemDecoration);

        // These labels double as keys. getRecords compares the selected text with these exact
        // strings, so renaming an entry here without changing the matching equals() check leaves
        // that choice with no rows.
        List<String> listFormat = new ArrayList<String>();
        listFormat.add("Most stumpings in career");
        listFormat.add("Most catches in career");
        listFormat.add("Most runouts in career");
        listFormat.add("Most stumpings in an innings");
        listFormat.add("Most catches in an innings");
        listFormat.add("Most runouts in an innings");
        ArrayAdapter<String> dataAdapterHome = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, listFormat);
        dataAdapterHome.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_subtype.setAdapter(dataAdapterHome);
        sp_subtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection rebuilds the whole list for the newly chosen record kind.
                getRecords();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        SearchView et_search = v.findViewById(R.id.edittext_search);
        et_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) { return false; }
            @Override public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke against the adapter built by the latest getRecords
                // call; returning false leaves the SearchView's default handling in place.
                myAdapater.getFilter().filter(newText);
                return false;
            }
        });

        //open pro features screen on button click
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(i);
                // Must follow startActivity so the slide animations apply to this transition.
                getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on resume picks up any changes made to the static stat lists while this
        // fragment was off screen.
        getRecords();

        new NavigationActivity();
        // Only the exact value "not purchased" hides the list and shows the upgrade button; any
        // other value shows the list.
        if (NavigationActivity.subscribtion_state.equals("not purchased")){
            recyclerStatsList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        } else {
            recyclerStatsList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds listRecords for the spinner's current choice. Career choices sort per-player
     * totals. Innings choices first group dismissals into playerId_matchId keys, then sort them.
     * Each kept row gets a rank from recordCount, and the loop stops once 100 rows exist. The
     * result is bound to a fresh adapter and re-filtered with the current search query.
     */
    public void getRecords(){
        progressDialog.show();
        listRecords = new ArrayList<>();
        String format_subtype = sp_subtype.getSelectedItem().toString();
        ViewTeamStatsFragment parent = (ViewTeamStatsFragment) getParentFragment();
        // Serves as the next rank to show and, after the branches, as an empty check: it is still
        // 1 only if no row was added.
        int recordCount = 1;
        tv_limit.setVisibility(View.GONE);
        if (format_subtype.equals("Most stumpings in career")) {
                // Stumpings are the first sort key and match count the second; the third list
                // makes column 2 of each returned row a player id. The code then re-reads each
                // player's figures through indexOf on playerId_careerList, so every career list
                // must hold the same player at the same index.
                String[][] sorted = nav.arraySort_DescAsc(ViewTeamStatsFragment.fielder_Stump_careerList, ViewTeamStatsFragment.playerMatchCount_careerList, ViewTeamStatsFragment.playerId_careerList);
                for (String a[] : sorted) {
                    String pl_id = a[2];
                    // Placeholder ids "-" are skipped, but the 100-row check below still runs for
                    // them.
                    if (!pl_id.equals("-")) {
                        int index = ViewTeamStatsFragment.playerId_careerList.indexOf(pl_id);
                        int stump = Integer.parseInt(ViewTeamStatsFragment.fielder_Stump_careerList.get(index));

                            // Players with no stumpings are left out, so the list can be shorter
                            // than the career list, and ranks stay consecutive because recordCount
                            // rises only here.
                            if (stump > 0) {
                                // Joins the other career figures with backtick separators, for
                                // example "Mat:12`Ct:3`RO:1`Ass-RO:0".
                                String res = "Mat:" + ViewTeamStatsFragment.playerMatchCount_careerList.get(index) + "`Ct:" + ViewTeamStatsFragment.fielder_Catch_careerList.get(index) + "`RO:" + ViewTeamStatsFragment.fielder_RunOuts_careerList.get(index) + "`Ass-RO:" + ViewTeamStatsFragment.fielder_AssistRunOuts_careerList.get(index);
                                listRecords.add(new Stats(pl_id, "-", "" + recordCount, "St:" + stump, res, "No Match Number", "-"));
                                recordCount = recordCount + 1;
                            }
                    }
                    // After the 100th added row, recordCount is 101 and the loop ends, so at most
                    // 100 ranks appear.
                    if ((recordCount > 100)) {
                        break;
                    }
                }
        } else if (format_subtype.equals("Most catches in career")) {
                // Same pattern as career stumpings, with catches as the first sort key and the
                // catch count as the headline figure.
                String[][] sorted = nav.arraySort_DescAsc(ViewTeamStatsFragment.fielder_Catch_careerList, ViewTeamStatsFragment.playerMatchCount_careerList, ViewTeamStatsFragment.playerId_careerList);
                for (String a[] : sorted) {
                    String pl_id = a[2];
                    if (!pl_id.equals("-")) {
                        int index = ViewTeamStatsFragment.playerId_careerList.indexOf(pl_id);
                        int ct = Integer.parseInt(ViewTeamStatsFragment.fielder_Catch_careerList.get(index));

                            if (ct > 0) {
                                String res = "Mat:" + ViewTeamStatsFragment.playerMatchCount_careerList.get(index) + "`St:" + ViewTeamStatsFragment.fielder_Stump_careerList.get(index) + "`RO:" + ViewTeamStatsFragment.fielder_RunOuts_careerList.get(index) + "`Ass-RO:" + ViewTeamStatsFragment.fielder_AssistRunOuts_careerList.get(index);
                                listRecords.add(new Stats(pl_id, "-", "" + recordCount, "Ct:" + ct, res, "No Match Number", "-"));
                                recordCount = recordCount + 1;
                            }
                    }
                    if ((recordCount > 100)) {
                        break;
                    }
                }
        } else if (format_subtype.equals("Most runouts in career")) {
                // Same pattern again, with run outs as the first key; the headline uses the "Ro:"
                // prefix, and the detail string lists stumpings and catches instead.
                String[][] sorted = nav.arraySort_DescAsc(ViewTeamStatsFragment.fielder_RunOuts_careerList, ViewTeamStatsFragment.playerMatchCount_careerList, ViewTeamStatsFragment.playerId_careerList);
                for (String a[] : sorted) {
                    String pl_id = a[2];
                    if (!pl_id.equals("-")) {
                        int index = ViewTeamStatsFragment.playerId_careerList.indexOf(pl_id);
                        int ro = Integer.parseInt(ViewTeamStatsFragment.fielder_RunOuts_careerList.get(index));

                            if (ro > 0) {
                                String res = "Mat:" + ViewTeamStatsFragment.playerMatchCount_careerList.get(index) + "`St:" + ViewTeamStatsFragment.fielder_Stump_careerList.get(index) + "`Ct:" + ViewTeamStatsFragment.fielder_Catch_careerList.get(index) + "`Ass-RO:" + ViewTeamStatsFragment.fielder_AssistRunOuts_careerList.get(index);
                                listRecords.add(new Stats(pl_id, "-", "" + recordCount, "Ro:" + ro, res, "No Match Number", "-"));
                                recordCount = recordCount + 1;
                            }
                    }
                    if ((recordCount > 100)) {
                        break;
                    }
                }
        }else if (format_subtype.equals("Most stumpings in an innings")) {
                // Four parallel lists keyed by index. bst_arrayList holds "playerId_matchId" keys,
                // the next two hold that key's parts, and bst_countList holds the count as a
                // string. For example, fielder p7 stumping twice in match m3 gives key "p7_m3"
                // with count "2".
                ArrayList<String> bst_arrayList = new ArrayList<>();
                ArrayList<String> bst_playerList = new ArrayList<>();
                ArrayList<String> bst_matchList = new ArrayList<>();
                ArrayList<String> bst_countList = new ArrayList<>();

                // Loops over the size of BattingUniqueID_arrList but indexes the out-detail,
                // fielder and match-id lists with the same i, so those lists must be at least as
                // long and aligned entry by entry.
                for (int i = 0; i < ViewTeamStatsFragment.BattingUniqueID_arrList.size(); i++) {
                    String outType = ViewTeamStatsFragment.BatsmenOutDetails_arrList.get(i);
                    // Only an out type of exactly "st" counts as a stumping.
                    if (outType.equals("st")){
                        String fielder_id = ViewTeamStatsFragment.BatsmenOut_byFielder_arrList.get(i);
                        // Batting entries with an empty or "-" fielder cannot be credited and are
                        // skipped.
                        if (!fielder_id.equals("") && !fielder_id.equals("-")) {
                            String matchId = ViewTeamStatsFragment.BattingMatchId_arrList.get(i);
                            String id = fielder_id + "_" + matchId;
                            int index = bst_arrayList.indexOf(id);
                            // The first time a pair is seen, one entry is added to each of the
                            // four lists together, which keeps them aligned with a starting count
                            // of "0".
                            if (index == -1) {
                                bst_arrayList.add(id);
                                bst_playerList.add(fielder_id);
                                bst_matchList.add(matchId);
                                bst_countList.add("0");
                            }
                            // Looked up again because index is still -1 when the pair was just
                            // added; the stored string count is then parsed, incremented and
                            // written back.
                            index = bst_arrayList.indexOf(id);
                            int count = Integer.parseInt(bst_countList.get(index)) + 1;
                            bst_countList.set(index, "" + count);
                        }
                    }
                }

                // The count list is passed as both sort keys, and the pair keys as the third list,
                // so column 0 carries the count and column 2 the pair key.
                String[][] sorted = nav.arraySort_DescAsc(bst_countList, bst_countList, bst_arrayList);
                for (String a[] : sorted) {
                    String count = a[0];
                    // Pair keys are unique in bst_arrayList, so indexOf finds the single entry
                    // whose player and match ids belong to this row.
                    int ind = bst_arrayList.indexOf(a[2]);
                    String plyr_id = bst_playerList.get(ind);
                    String matchID = bst_matchList.get(ind);
                    if (Integer.parseInt(count) > 0) {
                            String date = "-", mnum = "-", gd = "-";
                            // Completed matches are searched first, then live matches; a match
                            // found in neither keeps "-" for ground, date and match number.
                            int ind_com_match = GroupActivity.completed_arr_MatchId.indexOf(matchID);
                            if (ind_com_match > -1) {
                                gd = GroupActivity.completed_arr_ground.get(ind_com_match);
                                date = GroupActivity.completed_arr_MatchStartDate.get(ind_com_match);
                                mnum = GroupActivity.completed_arr_mnum.get(ind_com_match);
                            } else {
                                int ind_live_match = GroupActivity.live_arr_MatchId.indexOf(matchID);
                                if (ind_live_match > -1) {
                                    gd = GroupActivity.live_arr_ground.get(ind_live_match);
                                    date = GroupActivity.live_arr_MatchStartDate.get(ind_live_match);
                                    mnum = GroupActivity.live_arr_mnum.get(ind_live_match);
                                }
                            }
                        // Keeps only the text before the first space of the start date; the "-"
                        // placeholder passes through unchanged.
                        String[] arr = date.split(" ");
                        date = arr[0];
                            // Colon-joined match details in the order match id, match number,
                            // ground, date, for example "m3:5:Park:-" when no date is known.
                            String res = matchID + ":" + mnum + ":" + gd + ":" + date;
                        listRecords.add(new Stats(plyr_id, "-", "" + recordCount, "Stump:" + count, "", res, "-"));
                            recordCount = recordCount + 1;
                    }
                    if ((recordCount > 100)) {
                        break;
                    }
                }
        }else if (format_subtype.equals("Most catches in an innings")) {
                // Same grouping as innings stumpings, but two out types credit a catch.
                ArrayList<String> bst_arrayList = new ArrayList<>();
                ArrayList<String> bst_playerList = new ArrayList<>();
                ArrayList<String> bst_matchList = new ArrayList<>();
                ArrayList<String> bst_countList = new ArrayList<>();

                for (int i = 0; i < ViewTeamStatsFragment.BattingUniqueID_arrList.size(); i++) {
                    String outType = ViewTeamStatsFragment.BatsmenOutDetails_arrList.get(i);
                    // For a plain catch, the fielder list names the catcher.
                    if (outType.equals("c")){
                        String fielder_id = ViewTeamStatsFragment.BatsmenOut_byFielder_arrList.get(i);
                        if (!fielder_id.equals("") && !fielder_id.equals("-")){
                            String matchId = ViewTeamStatsFragment.BattingMatchId_arrList.get(i);
                            String id = fielder_id + "_" + matchId;
                            int index = bst_arrayList.indexOf(id);
                            if (index == -1) {
                                bst_arrayList.add(id);
                                bst_playerList.add(fielder_id);
                                bst_matchList.add(matchId);
                                bst_countList.add("0");
                            }
                            index = bst_arrayList.indexOf(id);
                            int count = Integer.parseInt(bst_countList.get(index)) + 1;
                            bst_countList.set(index, "" + count);
                        }
                    } else if (outType.equals("c & b")){
                        String fielder_id = ViewTeamStatsFragment.BatsmenOut_byBowler_arrList.get(i);
                        if (!fielder_id.equals("") && !fielder_id.equals("-")){
                            String matchId = ViewTeamStatsFragment.BattingMatchId_arrList.get(i);
                            String id = fielder_id + "_" + matchId;
                            int index = bst_arrayList.indexOf(id);
                            if (index == -1) {
                                bst_arrayList.add(id);
                                bst_playerList.add(fielder_id);
                                bst_matchList.add(matchId);
                                bst_countList.add("0");
                            }
                            index = bst_arrayList.indexOf(id);
                            int count = Integer.parseInt(bst_countList.get(index)) + 1;
                            bst_countList.set(index, "" + count);
                        }
                    }
                }

                String[][] sorted = nav.arraySort_DescAsc(bst_countList, bst_countList, bst_arrayList);
                for (String a[] : sorted) {
                    String count = a[0];
                    int ind = bst_arrayList.indexOf(a[2]);
                    String plyr_id = bst_playerList.get(ind);
                    String matchID = bst_matchList.get(ind);
                    if (Integer.parseInt(count) > 0) {
                            String date = "-", mnum = "-", gd = "-";
                            int ind_com_match = GroupActivity.completed_arr_MatchId.indexOf(matchID);
                            if (ind_com_match > -1) {
                                gd = GroupActivity.completed_arr_ground.get(ind_com_match);
                                date = GroupActivity.completed_arr_MatchStartDate.get(ind_com_match);
                                mnum = GroupActivity.completed_arr_mnum.get(ind_com_match);
                            } else {
                                int ind_live_match = GroupActivity.live_arr_MatchId.indexOf(matchID);
                                if (ind_live_match > -1) {
                                    gd = GroupActivity.live_arr_ground.get(ind_live_match);
                                    date = GroupActivity.live_arr_MatchStartDate.get(ind_live_match);
                                    mnum = GroupActivity.live_arr_mnum.get(ind_live_match);
                                }
                            }
                        String[] arr = date.split(" ");
                        date = arr[0];
                        String res = matchID + ":" + mnum + ":" + gd + ":" + date;
                        listRecords.add(new Stats(plyr_id, "-", "" + recordCount, "Catch:" + count, "", res, "-"));
                            recordCount = recordCount + 1;
                    }
                    if ((recordCount > 100)) {
                        break;
                    }
                }
        }else if (format_subtype.equals("Most runouts in an innings")) {
                // Six parallel lists. Each playerId_matchId key keeps separate direct, assist and
                // total run-out counts, and all six lists grow together so one index addresses
                // every field.
                ArrayList<String> bst_arrayList = new ArrayList<>();
                ArrayList<String> bst_playerList = new ArrayList<>();
                ArrayList<String> bst_matchList = new ArrayList<>();
                ArrayList<String> direct_countList = new ArrayList<>();
                ArrayList<String> assist_countList = new ArrayList<>();
                ArrayList<String> total_countList = new ArrayList<>();

                for (int i = 0; i < ViewTeamStatsFragment.BattingUniqueID_arrList.size(); i++) {
                    String outType = ViewTeamStatsFragment.BatsmenOutDetails_arrList.get(i);
                    // One run-out entry can credit two players: fielder gets a direct and fielder2
                    // an assist, and both totals rise. For example, p1 direct with p2 assisting in
                    // m3 yields "p1_m3" as direct 1, total 1 and "p2_m3" as assist 1, total 1.
                    if (outType.equals("run out")){

                        String fielder_id = ViewTeamStatsFragment.BatsmenOut_byFielder_arrList.get(i);
                        String fielder_id2 = ViewTeamStatsFragment.BatsmenOut_byFielder2_arrList.get(i);
                        // Credits the direct run out to the first fielder; empty or "-" ids are
                        // not counted.
                        if (!fielder_id.equals("") && !fielder_id.equals("-")){
                            String matchId = ViewTeamStatsFragment.BattingMatchId_arrList.get(i);
                            String id = fielder_id + "_" + matchId;
                            int index = bst_arrayList.indexOf(id);
                            if (index == -1) {
                                bst_arrayList.add(id);
                                bst_playerList.add(fielder_id);
                                bst_matchList.add(matchId);
                                direct_countList.add("0");
                                assist_countList.add("0");
                                total_countList.add("0");
                            }
                            index = bst_arrayList.indexOf(id);
                            int count = Integer.parseInt(direct_countList.get(index)) + 1;
                            direct_countList.set(index, "" + count);
                            count = Integer.parseInt(total_countList.get(index)) + 1;
                            total_countList.set(index, "" + count);
                        }
                        // the assisting fielder is credited with an assist
                        if (!fielder_id2.equals("") && !fielder_id2.equals("-")){
                            String matchId = ViewTeamStatsFragment.BattingMatchId_arrList.get(i);
                            String id = fielder_id2 + "_" + matchId;
                            int index = bst_arrayList.indexOf(id);
                            if (index == -1) {
                                bst_arrayList.add(id);
                                bst_playerList.add(fielder_id2);
                                bst_matchList.add(matchId);
                                direct_countList.add("0");
                                assist_countList.add("0");
                                total_countList.add("0");
                            }
                            index = bst_arrayList.indexOf(id);
                            int count = Integer.parseInt(assist_countList.get(index)) + 1;
                            assist_countList.set(index, "" + count);
                            count = Integer.parseInt(total_countList.get(index)) + 1;
                            total_countList.set(index, "" + count);
                        }

                    }

                }

                // Sorted with total run outs as the first key and direct run outs as the second.
                // The counts are then read back from the lists through the pair key rather than
                // from the sorted row.
                String[][] sorted = nav.arraySort_DescDesc(total_countList, direct_countList, bst_arrayList);
                for (String a[] : sorted) {
                    int ind = bst_arrayList.indexOf(a[2]);
                    String plyr_id = bst_playerList.get(ind);
                    String matchID = bst_matchList.get(ind);
                    String total_count = total_countList.get(ind);
                    String direct_count = direct_countList.get(ind);
                    String assist_count = assist_countList.get(ind);
                    if (Integer.parseInt(total_count) > 0) {
                            String date = "-", mnum = "-", gd = "-";
                            int ind_com_match = GroupActivity.completed_arr_MatchId.indexOf(matchID);
                            if (ind_com_match > -1) {
                                gd = GroupActivity.completed_arr_ground.get(ind_com_match);
                                date = GroupActivity.completed_arr_MatchStartDate.get(ind_com_match);
                                mnum = GroupActivity.completed_arr_mnum.get(ind_com_match);
                            } else {
                                int ind_live_match = GroupActivity.live_arr_MatchId.indexOf(matchID);
                                if (ind_live_match > -1) {
                                    gd = GroupActivity.live_arr_ground.get(ind_live_match);
                                    date = GroupActivity.live_arr_MatchStartDate.get(ind_live_match);
                                    mnum = GroupActivity.live_arr_mnum.get(ind_live_match);
                                }
                            }
                        String[] arr = date.split(" ");
                        date = arr[0];
                        // Detail text splits the total, for example "Direct:1`Assist:0" for a
                        // total of 1.
                        String res = "Direct:" + direct_count + "`Assist:" + assist_count;
                        String match = matchID + ":" + mnum + ":" + gd + ":" + date;
                        listRecords.add(new Stats(plyr_id, "-", "" + recordCount, "RunOuts:" + total_count, res, match, "-"));
                            recordCount = recordCount + 1;
                    }
                    if ((recordCount > 100)) {
                        break;
                    }
                }
        }
        // When the fragment is no longer attached, the adapter is left unchanged and the dialog is
        // not dismissed in this call.
        if (getActivity() != null) {
            myAdapater = new StatsRecyclerAdapter(getActivity(), listRecords, "Group");
            // Clears the recycled views left by the previous adapter before the new adapter is
            // set, so the new list does not reuse them.
            recyclerStatsList.getRecycledViewPool().clear();
            recyclerStatsList.setAdapter(myAdapater);
            // Reapplies the text already in the search box, so switching the record kind or
            // resuming keeps the user's filter on the new rows.
            myAdapater.getFilter().filter(((SearchView) getView().findViewById(R.id.edittext_search)).getQuery());
            progressDialog.dismiss();
        }

        // recordCount above 1 means at least one row was added, so tv_records is hidden; otherwise
        // it is shown in place of an empty list.
        if (recordCount > 1){
            tv_records.setVisibility(View.GONE);
        } else {
            tv_records.setVisibility(View.VISIBLE);
        }

    }
}
