/*
 * Shows a ranked list of all-round records, chosen from five spinner categories and built from
 * player and innings statistic lists held statically in ViewTeamStatsFragment. Choosing a category
 * or resuming the fragment runs getRecords, which rebuilds listRecords, wraps it in a fresh
 * RankingsRecyclerAdapter and reapplies the search box text as a filter. The search box filters
 * whichever adapter the static myAdapater field holds at that moment. onResume also swaps the list
 * for a Pro-features button when the subscription state read through NavigationActivity is "not
 * purchased".
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.Stats;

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

import com.dalnovel.streetcricketscorer.Adapters.RankingsRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.Rankings;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewTeamStatsFragment;

import java.util.ArrayList;
import java.util.List;

public class RecordsAllRoundFragment extends Fragment {

    private RecyclerView recyclerStatsList;
    /**
     * Reassigned by each getRecords run, so the search listener, which reads this field on every
     * keystroke, always filters the adapter currently on screen.
     */
    public static RankingsRecyclerAdapter myAdapater;

    /**
     * Replaced by a new list on each getRecords run rather than cleared, which is why the adapter
     * is rebuilt there too.
     */
    List<Rankings> listRecords;
    TextView tv_records,tv_limit;
    NavigationActivity nav;
    GroupActivity navAct;
    Spinner sp_subtype;

    LinearLayout btn_goPro;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_records_all_round, container, false);

        if (getContext() !=null){
            setHasOptionsMenu(true);
        }

        navAct = new GroupActivity();
        // Supplies the arraySort_DescAsc helper that getRecords uses to order rows.
        nav = new NavigationActivity();
        listRecords = new ArrayList<>();

        recyclerStatsList = (RecyclerView) view.findViewById(R.id.recycler_ranklist);
        recyclerStatsList.setHasFixedSize(true);
        recyclerStatsList.setLayoutManager(new LinearLayoutManager(getContext()));

        tv_records = view.findViewById(R.id.tv_records);
        tv_limit = view.findViewById(R.id.tv_limit);
        sp_subtype = view.findViewById(R.id.spinner_format);
        btn_goPro = view.findViewById(R.id.btn_goPro);

        myAdapater = new RankingsRecyclerAdapter(getActivity(), listRecords);
        recyclerStatsList.setAdapter(myAdapater);

        // 1 is the vertical orientation constant, giving a divider between stacked rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerStatsList.getContext(), 1);
        recyclerStatsList.addItemDecoration(dividerItemDecoration);

        // getRecords picks its rules from these labels' wording ("in career" suffix, "Opening"
        // prefix, "wickets" and "catches"), so editing a label changes which records it finds.
        List<String> spinnerArray =  new ArrayList<String>();
        spinnerArray.add("100 runs & 10 wickets in career");
        spinnerArray.add("10 runs & 1 wickets in an innings");
        spinnerArray.add("Opening the batting & bowling in the same match");
        spinnerArray.add("100 runs, 10 wickets & 10 catches in career");
        spinnerArray.add("100 runs & 10 Catches in career");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_subtype.setAdapter(adapter);

        // The listener also fires for the spinner's initial selection, so the list is filled once
        // the view is laid out, as well as on each later choice.
        sp_subtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                getRecords();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        SearchView search_records = (SearchView) view.findViewById(R.id.edittext_search);
        search_records.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                myAdapater.getFilter().filter(newText);
                return false;
            }
        });

        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(),ProFeaturesActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return view;
    }

    /**
     * Rebuilds the records on return to the fragment, so figures changed elsewhere show up, then
     * decides between the list and the Pro button.
     */
    @Override
    public void onResume() {
        super.onResume();

        getRecords();

        NavigationActivity nav = new NavigationActivity();
        String subscription_state = nav.subscribtion_state;
        // Only the exact string "not purchased" hides the list; any other state shows it.
        if (subscription_state.equals("not purchased")){
            recyclerStatsList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }else {
            recyclerStatsList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }



    }


    public void getRecords(){
        // Safe to read here because the spinner adapter holds five items and a spinner with items
        // always has one selected, position 0 by default.
        final String format = sp_subtype.getSelectedItem().toString();
        listRecords = new ArrayList<>();
        int rank = 1;
        // The three career categories are handled here; the two per-match categories ("10 runs & 1
        // wickets in an innings" and the opening one) go to the else branch.
        if (format.endsWith("in career")) {
            // The marks are read from the label: 100 runs always, 10 wickets and 10 catches where
            // it names them (0 lets anyone through).
            int wkts_limit = format.contains("wickets") ? 10 : 0;
            int ct_limit = format.toLowerCase().contains("catches") ? 10 : 0;
            // The helper gets runs, match counts and ids; only the third column of each returned
            // row, the player id, is read here.
            String[][] sorted = nav.arraySort_DescAsc(ViewTeamStatsFragment.batsmen_Runs_careerList, ViewTeamStatsFragment.playerMatchCount_careerList, ViewTeamStatsFragment.playerId_careerList);
            for (String a[] : sorted) {
                String pl_id = a[2];
                if (!pl_id.equals("-")) {
                    // The career lists are parallel, so the id's position in playerId_careerList
                    // is the index into the runs, wickets, catches and innings lists.
                    int index = ViewTeamStatsFragment.playerId_careerList.indexOf(pl_id);
                    String runs = ViewTeamStatsFragment.batsmen_Runs_careerList.get(index);
                    String wkts = ViewTeamStatsFragment.bowler_Wkts_careerList.get(index);
                    String ct = ViewTeamStatsFragment.fielder_Catch_careerList.get(index);
                    // For "100 runs & 10 Catches in career" the limits are 0 wickets and 10
                    // catches, so 150 runs, 0 wickets and 12 catches qualifies and shows "150 | Ct
                    // : 12" then the innings after the backquote.
                    if (Integer.parseInt(runs) >= 100 && Integer.parseInt(wkts) >= wkts_limit && Integer.parseInt(ct) >= ct_limit) {
                        // The figures the label names, joined with " | " as the fielder rows join theirs, then the innings.
                        String res = runs + (wkts_limit > 0 ? " | Wkts : " + wkts : "") + (ct_limit > 0 ? " | Ct : " + ct : "") + "`" + ViewTeamStatsFragment.batsmen_innings_careerList.get(index);
                        listRecords.add(new Rankings(pl_id, GroupActivity.getPlayername(pl_id), "-", GroupActivity.getPlayerImage(pl_id), "" + rank, "-", "-", "-", "Batsmen of the year", "-", res, "-", "-"));
                        rank++;
                    }
                }
                // rank becomes 101 right after the 100th entry is added, so at most 100 players
                // are listed; skipped rows never raise it.
                if (rank > 100) {
                    break;
                }
            }
        } else {
            // Each batting innings is paired with the same player's bowling in that match. The
            // per-innings lists are in batting and bowling order, so a batsman is an opener when
            // the row two back belongs to another innings, and a bowler opened when the row just
            // before does.
            boolean opening = format.startsWith("Opening");
            ArrayList<String> bst_arrayList = new ArrayList<>();
            ArrayList<String> bst_runsList = new ArrayList<>();
            ArrayList<String> bst_wktsList = new ArrayList<>();
            for (int i = 0; i < ViewTeamStatsFragment.BattingUniqueID_arrList.size(); i++) {
                String pid = ViewTeamStatsFragment.BattingPID_arrList.get(i);
                String matchId = ViewTeamStatsFragment.BattingMatchId_arrList.get(i);
                String runs = ViewTeamStatsFragment.BatsmenRuns_arrList.get(i);
                // Example: for i = 5, if row 3 holds match 7 innings 1 and row 5 also does, the
                // keys "71" and "71" match and the batsman did not open; the first two rows always
                // count as openers.
                boolean bat_open = i < 2 || !(ViewTeamStatsFragment.BattingMatchId_arrList.get(i - 2) + ViewTeamStatsFragment.BattingInng_arrList.get(i - 2)).equals(matchId + ViewTeamStatsFragment.BattingInng_arrList.get(i));
                for (int j = 0; j < ViewTeamStatsFragment.BowlingUniqueID_arrList.size(); j++) {
                    // A player with several bowling rows in the same match can add the same
                    // batting row more than once.
                    if (ViewTeamStatsFragment.BowlingPID_arrList.get(j).equals(pid) && ViewTeamStatsFragment.BowlingMatchId_arrList.get(j).equals(matchId)) {
                        String wkts = ViewTeamStatsFragment.BowlerWickets_arrList.get(j);
                        boolean bowl_open = j < 1 || !(ViewTeamStatsFragment.BowlingMatchId_arrList.get(j - 1) + ViewTeamStatsFragment.BowlingInng_arrList.get(j - 1)).equals(matchId + ViewTeamStatsFragment.BowlingInng_arrList.get(j));
                        // The opening category only needs both opener tests; the innings category
                        // needs at least 10 runs and 1 wicket from the paired rows.
                        if (opening ? bat_open && bowl_open : Integer.parseInt(runs) >= 10 && Integer.parseInt(wkts) >= 1) {
                            bst_arrayList.add("" + i);
                            bst_runsList.add(runs);
                            bst_wktsList.add(wkts);
                        }
                    }
                }
            }

            // a[2] is the batting row; the wickets are found through its place in bst_arrayList.
            String[][] sorted = nav.arraySort_DescAsc(bst_runsList, bst_runsList, bst_arrayList);
            for (String a[] : sorted) {
                // The stored batting-row index points back into the per-innings batting lists for
                // the player id and innings.
                int i = Integer.parseInt(a[2]);
                String pid = ViewTeamStatsFragment.BattingPID_arrList.get(i);
                // indexOf gives the first entry for this batting row, so its wickets are the ones
                // shown.
                String res = a[0] + " | Wkts : " + bst_wktsList.get(bst_arrayList.indexOf(a[2])) + "`" + ViewTeamStatsFragment.BattingInng_arrList.get(i);
                listRecords.add(new Rankings(pid, GroupActivity.getPlayername(pid), "-", GroupActivity.getPlayerImage(pid), "" + rank, "-", "-", "-", "Batsmen of the year", "-", res, "-", "-"));
                rank++;
                if (rank > 100) {
                    break;
                }
            }
        }

        // Without an attached activity no adapter is built and the list on screen stays as it was.
        if (getActivity() != null) {
            // A new adapter is needed because listRecords is now a different list from the one the
            // old adapter holds.
            myAdapater = new RankingsRecyclerAdapter(getActivity(), listRecords);
            recyclerStatsList.setAdapter(myAdapater);
            SearchView search_records = getView() != null ? (SearchView) getView().findViewById(R.id.edittext_search) : null;
            if (search_records != null) {
                // Reapplying the typed query keeps the search in effect after a category change or
                // resume, instead of showing the full list.
                myAdapater.getFilter().filter(search_records.getQuery());
            }
        }
    }


}
