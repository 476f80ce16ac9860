/*
 * Builds a ranked team-records list for one group from the completed-match lists that
 * GroupActivity holds statically, filtered by the type, format and year spinners that
 * ViewTeamStatsFragment exposes statically. A local spinner chooses one of seven record kinds, and
 * getRecords runs on each selection and on every resume. getRecords scans every completed match
 * that passes the filters. It either collects tied matches as ViewMatches rows, or collects
 * sortable values, ranks them through NavigationActivity's sort helpers and turns at most 100 of
 * them into Stats rows. The resulting list gets a fresh adapter on the shared RecyclerView, and
 * the SearchView text is sent to whichever adapter is current. onResume also hides the list behind
 * a pro-features button when NavigationActivity.subscribtion_state is "not purchased".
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
import com.dalnovel.streetcricketscorer.Adapters.ViewMatchesRecylcerAdapter;
import com.dalnovel.streetcricketscorer.Classes.Stats;
import com.dalnovel.streetcricketscorer.Classes.ViewMatches;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewTeamStatsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose getRecords casts getParentFragment() to ViewTeamStatsFragment, so it must be
 * nested under that fragment. All the match data it reads lives in static lists on GroupActivity,
 * indexed in parallel by match position.
 */
public class RecordsTeamsFragment extends Fragment {

    /**
     * One RecyclerView serves both record shapes: getRecords swaps in a ViewMatchesRecylcerAdapter
     * for tied matches or a StatsRecyclerAdapter for every other option.
     */
    private RecyclerView recyclerStatsList;
    /**
     * Rebuilt from empty on each getRecords call for the six ranked options; row order in it is
     * the displayed rank.
     */
    List<Stats> listRecords;
    /**
     * Static, so the newest tied-match list replaces the previous one and is shared by every
     * instance of this fragment each time getRecords runs.
     */
    public static List<ViewMatches> listMatches;
    /**
     * Both adapters stay null until getRecords has built the one for the current option; the
     * search listener and the end of getRecords use whichever matches the selected spinner label.
     */
    StatsRecyclerAdapter statsAdapater;
    ViewMatchesRecylcerAdapter matchesAdapater;
    Spinner sp_subtype;
    TextView tv_records,tv_limit;
    GroupActivity navAct;
    NavigationActivity nav;
    LinearLayout btn_goPro;
    /**
     * Non-cancelable dialog that getRecords shows first and dismisses only after an adapter has
     * been attached while the fragment still has an activity.
     */
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must contain recycler_ranklist, tv_records, tv_limit, spinner_format,
        // btn_goPro and edittext_search, because every one of them is looked up below without a
        // null check.
        View view = inflater.inflate(R.layout.fragment_records_all_round, container, false);

        navAct = new GroupActivity();
        nav = new NavigationActivity();

        recyclerStatsList = (RecyclerView) view.findViewById(R.id.recycler_ranklist);
        // The list size does not change the RecyclerView's own bounds, so fixed size lets it skip
        // relayout of the container when adapters are swapped.
        recyclerStatsList.setHasFixedSize(true);
        recyclerStatsList.setLayoutManager(new LinearLayoutManager(getContext()));

        tv_records = (TextView)view.findViewById(R.id.tv_records);
        tv_limit = (TextView)view.findViewById(R.id.tv_limit);
        sp_subtype = (Spinner)view.findViewById(R.id.spinner_format);
        btn_goPro = (LinearLayout) view.findViewById(R.id.btn_goPro);

        // Built once per view and reused by every getRecords call, so repeated show and dismiss
        // calls act on the same dialog.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerStatsList.getContext(),
                DividerItemDecoration.VERTICAL);
        // Adds a vertical divider between rows, and it stays in place across adapter swaps.
        recyclerStatsList.addItemDecoration(dividerItemDecoration);
        

        //SUB FILTER
        List<String> list = new ArrayList<>();
        // These labels are matched by exact string in getRecords and in the search listener, so
        // changing any text here without changing those comparisons leaves that option producing
        // no list.
        list.add("Highest innings totals");
        list.add("Lowest innings totals");
        list.add("Largest margin of victory (by runs)");
        list.add("Largest margin of victory (by wickets)");
        list.add("Largest margin of victory (by balls remaining)");
        list.add("Highest match aggregates");
        list.add("Tied matches");
        // Uses the app's spinner_item layout for the closed spinner and the platform drop-down
        // layout for the open list.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item,list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_subtype.setAdapter(dataAdapter);
        // Android's Spinner also reports its initial selection once laid out, so getRecords can
        // run from here as well as from onResume.
        sp_subtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection rebuilds the list from scratch for the newly chosen record kind.
                getRecords();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The query entered here outlives spinner changes, because getRecords reapplies it to each
        // newly built adapter.
        SearchView searchView = (SearchView)view.findViewById(R.id.edittext_search);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView's default behaviour, since
                // filtering already happens as the text changes.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String query) {
                // Filtering goes to the adapter that matches the selected label: tied matches use
                // matchesAdapater, and all other options use statsAdapater.
                if(sp_subtype.getSelectedItem().toString().equals("Tied matches")){
                    matchesAdapater.getFilter().filter(query);
                }
                else{
                    statsAdapater.getFilter().filter(query);
                }
                // False keeps SearchView's default handling of text changes.
                return false;
            }
        });

        //--- Pro features ---
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the pro-features screen from the button that onResume shows to users
                // without a purchase.
                Intent go = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(go);
                // Called right after startActivity so the slide-in and slide-out animations apply
                // to this transition.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return view;
    }
  
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the records each time the fragment comes back to the foreground, picking up
        // any change in GroupActivity's match lists or in the parent's filter spinners.
        getRecords();

        new NavigationActivity();
        // Only the exact value "not purchased" hides the list and shows the pro button; any other
        // value, whatever its text, shows the list.
        if (NavigationActivity.subscribtion_state.equals("not purchased")) {
            recyclerStatsList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }
        else {
            recyclerStatsList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the list for the selected option in two passes. The first pass filters every
     * completed match by type, format and year. For ranked options, a second pass walks the sorted
     * rows and rebuilds display data from GroupActivity by match id. temp counts the rows that are
     * produced, and tv_records is shown at the end when none were produced.
     */
    public void getRecords(){
        progressDialog.show();
        // Fresh lists each call, so rows from a previous option or filter never carry over.
        listRecords = new ArrayList<Stats>();
        listMatches = new ArrayList<ViewMatches>();

        String opt = sp_subtype.getSelectedItem().toString();

        // The cast fails with ClassCastException if this fragment is nested under any other parent
        // type.
        ViewTeamStatsFragment parentFrag = (ViewTeamStatsFragment) getParentFragment();
        tv_limit.setVisibility(View.GONE);
        // temp starts at 1, so a value still at 1 when the method ends means no row was added;
        // each branch increments it once per row.
        int temp = 1;
        if(opt.equals("Tied matches")){
            // Tied-matches pass: the loop bound comes from completed_arr_MatchId, and every other
            // completed_arr list is read at the same index, so all of them must be at least that
            // long.
            for(int x=0;x<GroupActivity.completed_arr_MatchId.size();x++){
                String sdate = GroupActivity.completed_arr_MatchStartDate.get(x);
                String form = GroupActivity.completed_arr_format.get(x);
                String typ = GroupActivity.completed_arr_mTypes.get(x);
                String wintxt = GroupActivity.completed_arr_WinMargin.get(x);
                // Takes the date part before the first space, then its third dash-separated field
                // as the year; for a start date like "12-05-2021 10:30" this yields "2021", which
                // is compared with the year spinner.
                String year = sdate.split(" ")[0].split("-")[2];

                // Filter values are read inside the loop from ViewTeamStatsFragment's static
                // spinners, and each spinner must have a selected item or
                // getSelectedItem().toString() throws.
                String t = ViewTeamStatsFragment.sp_type.getSelectedItem().toString();
                String f = ViewTeamStatsFragment.sp_format.getSelectedItem().toString();
                String y = ViewTeamStatsFragment.sp_year.getSelectedItem().toString();

                // Type passes on "Overall" or an exact match, format must match exactly, and year
                // passes on "All" or an exact match; the same three checks gate every option
                // below.
                if(t.equals("Overall")||t.equals(typ)){
                    if(f.equals(form)){
                        if(y.equals("All")||y.equals(year)){
                            if(wintxt.equals("Match Tied")){

                                String win = GroupActivity.completed_arr_Winner.get(x);
                                String mid = GroupActivity.completed_arr_MatchId.get(x);
                                String mnum = GroupActivity.completed_arr_mnum.get(x);
                                String totalov = GroupActivity.completed_arr_TotalOvers.get(x);

                                String fi_ov = GroupActivity.completed_arr_FI_Overs.get(x);
                                String fi_sc = GroupActivity.completed_arr_FI_score.get(x);
                                String fi_wk = GroupActivity.completed_arr_FI_wkt.get(x);
                                String fi_tname = GroupActivity.completed_arr_FI_tmname.get(x);

                                String si_ov = GroupActivity.completed_arr_SI_Overs.get(x);
                                String si_sc = GroupActivity.completed_arr_SI_score.get(x);
                                String si_wk = GroupActivity.completed_arr_SI_wkt.get(x);
                                String si_tname = GroupActivity.completed_arr_SI_tmname.get(x);

                                String res="";

                                // A "-" winner shows the margin text alone. Within this branch
                                // wintxt is already "Match Tied", so a named winner gives a text
                                // like "Match Tied. Tie Winner is 'Lions'.".
                                if(win.equals("-")){
                                    res=wintxt;
                                }
                                else{
                                    if(wintxt.equals("Match Tied")){
                                        res=wintxt+". Tie Winner is '"+win+"'.";
                                    }
                                    else{
                                        res="'"+win+"'"+"  " + wintxt;
                                    }
                                }

                                // Inserting at index 0 reverses the scan order, so the match
                                // scanned last appears first. The "-" arguments fill constructor
                                // slots this screen does not use, and "RESULT" is passed as a
                                // fixed value.
                                listMatches.add(0,new ViewMatches(mid,GroupActivity.grpid,mnum,
                                        fi_tname,si_tname,typ,totalov,
                                        fi_sc,fi_wk,fi_ov,"-",si_sc,si_wk,si_ov,"-",res,"RESULT",sdate));

                                temp++;
                            }
                        }
                    }
                }
            }

            // The adapter and the dialog dismissal are both skipped when the fragment is detached,
            // since getActivity() is then null.
            if(getActivity() != null){
                matchesAdapater = new ViewMatchesRecylcerAdapter(getActivity(), listMatches);
                recyclerStatsList.setAdapter(matchesAdapater);
                progressDialog.dismiss();
            }
        }
        else {
            // Margin-by-runs pass: only matches whose margin text contains "runs" are collected,
            // together with their total overs and match id, in three index-aligned lists.
            if(opt.equals("Largest margin of victory (by runs)")){
                temp = 1;

                ArrayList<String> arr_score = new ArrayList();
                ArrayList<String> arr_over = new ArrayList();
                ArrayList<String> arr_mid = new ArrayList();

                for(int x=0;x<GroupActivity.completed_arr_MatchId.size();x++){
                    String sdate = GroupActivity.completed_arr_MatchStartDate.get(x);
                    String form = GroupActivity.completed_arr_format.get(x);
                    String typ = GroupActivity.completed_arr_mTypes.get(x);
                    String wintxt = GroupActivity.completed_arr_WinMargin.get(x);
                    String year = sdate.split(" ")[0].split("-")[2];

                    String t = ViewTeamStatsFragment.sp_type.getSelectedItem().toString();
                    String f = ViewTeamStatsFragment.sp_format.getSelectedItem().toString();
                    String y = ViewTeamStatsFragment.sp_year.getSelectedItem().toString();


                    if(t.equals("Overall")||t.equals(typ)){
                        if (f.equals(form)) {
                            if (y.equals("All") || y.equals(year)) {
                                String mid = GroupActivity.completed_arr_MatchId.get(x);
                                String totalov = GroupActivity.completed_arr_TotalOvers.get(x);

                                if (wintxt.contains("runs")) {
                                    // The third space-separated word is taken as the run margin;
                                    // for a text shaped like "won by 25 runs" that is "25".
                                    String score = wintxt.split(" ")[2];
                                    arr_score.add(score);
                                    arr_over.add(totalov);
                                    arr_mid.add(mid);
                                }
                            }
                        }
                    }
                }

                // Each returned row is read with [0] as the value passed in arr_score and [2] as
                // the key passed in arr_mid, so the three input lists must stay the same length
                // and index-aligned. Iteration order becomes the displayed rank.
                String[][] dataArray = NavigationActivity.arraySort_DescAsc(arr_score,arr_over,arr_mid);
                for(String[] value: dataArray){
                    String rec = value[0];
                    String mid = value[2];
                    String group = "Team Records";
                    String pos = "" + temp;

                    String extra = "";
                    // mid came from completed_arr_MatchId in the first pass, so indexOf finds it
                    // again; with duplicate ids it would always resolve to the first occurrence.
                    int index = GroupActivity.completed_arr_MatchId.indexOf(mid);
                    String sdate = GroupActivity.completed_arr_MatchStartDate.get(index);
                    String form = GroupActivity.completed_arr_format.get(index);
                    String typ = GroupActivity.completed_arr_mTypes.get(index);
                    String wintxt = GroupActivity.completed_arr_WinMargin.get(index);
                    String wname = GroupActivity.completed_arr_Winner.get(index);
                    mid = GroupActivity.completed_arr_MatchId.get(index);
                    String mnum = GroupActivity.completed_arr_mnum.get(index);
                    String totalov = GroupActivity.completed_arr_TotalOvers.get(index);
                    // The match date shown is the start date up to the first space, without the
                    // time part.
                    String mdate = sdate.split(" ")[0];

                    String fi_ov = GroupActivity.completed_arr_FI_Overs.get(index);
                    String fi_sc = GroupActivity.completed_arr_FI_score.get(index);
                    String fi_wk = GroupActivity.completed_arr_FI_wkt.get(index);
                    String fi_tname = GroupActivity.completed_arr_FI_tmname.get(index);
                    String si_ov = GroupActivity.completed_arr_SI_Overs.get(index);
                    String si_sc = GroupActivity.completed_arr_SI_score.get(index);
                    String si_wk = GroupActivity.completed_arr_SI_wkt.get(index);
                    String si_tname = GroupActivity.completed_arr_SI_tmname.get(index);

                    // Puts the winning side first: when the winner's name equals the first-innings
                    // team the innings keep their order, otherwise the second innings leads.
                    // Fields are joined with backticks and the two sides are split by a "-" field,
                    // e.g. "Lions`150`6`20`-`Tigers`120`10`18.2".
                    if(wname.equals(fi_tname)){
                        extra = fi_tname+"`"+fi_sc+"`"+fi_wk+"`"+fi_ov+"`-`"
                                +si_tname+"`"+si_sc+"`"+si_wk+"`"+si_ov;
                    }
                    else{
                        extra = si_tname+"`"+si_sc+"`"+si_wk+"`"+si_ov+"`-`"
                                +fi_tname+"`"+fi_sc+"`"+fi_wk+"`"+fi_ov;
                    }

                    // The record text is prefixed "by Runs:", so a 25-run margin is stored as "by
                    // Runs:25".
                    listRecords.add(new Stats(
                            "-",group,pos,
                            "by Runs:"+rec,
                            extra,        //winner>loser
                            mid+":"+mnum+":-:"+mdate+":"+totalov, //matchId:matchNum:-:matchDate:totalOvers
                            "-"));

                    temp++;
                    // temp reaches 101 right after the hundredth row is added, so at most 100 rows
                    // are ever listed.
                    if(temp>100) {
                        break;
                    }
                }

                if(getActivity() != null){
                    // The "Group" argument is passed to every StatsRecyclerAdapter built in this
                    // method.
                    statsAdapater = new StatsRecyclerAdapter(getActivity(), listRecords,"Group");
                    recyclerStatsList.setAdapter(statsAdapater);
                    progressDialog.dismiss();
                }
            }

            // Margin-by-wickets pass: any margin text containing "wickets" is collected, and the
            // word at index 2 is taken as the wicket count, e.g. "7" from "won by 7 wickets".
            if(opt.equals("Largest margin of victory (by wickets)")){
                temp = 1;

                ArrayList<String> arr_score = new ArrayList();
                ArrayList<String> arr_over = new ArrayList();
                ArrayList<String> arr_mid = new ArrayList();

                for(int x=0;x<GroupActivity.completed_arr_MatchId.size();x++){
                    String sdate = GroupActivity.completed_arr_MatchStartDate.get(x);
                    String form = GroupActivity.completed_arr_format.get(x);
                    String typ = GroupActivity.completed_arr_mTypes.get(x);
                    String wintxt = GroupActivity.completed_arr_WinMargin.get(x);
                    String year = sdate.split(" ")[0].split("-")[2];

                    String t = ViewTeamStatsFragment.sp_type.getSelectedItem().toString();
                    String f = ViewTeamStatsFragment.sp_format.getSelectedItem().toString();
                    String y = ViewTeamStatsFragment.sp_year.getSelectedItem().toString();


                    if(t.equals("Overall")||t.equals(typ)){
                        if (f.equals(form)) {
                            if (y.equals("All") || y.equals(year)) {
                                String mid = GroupActivity.completed_arr_MatchId.get(x);
                                String totalov = GroupActivity.completed_arr_TotalOvers.get(x);

                                if (wintxt.contains("wickets")) {
                                    String score = wintxt.split(" ")[2];
                                    arr_score.add(score);
                                    arr_over.add(totalov);
                                    arr_mid.add(mid);
                                }
                            }
                        }
                    }
                }

                // Same ranking step as the runs option, with [0] as the wicket margin and [2] as
                // the match id.
                String[][] dataArray = NavigationActivity.arraySort_DescAsc(arr_score,arr_over,arr_mid);
                for(String[] value: dataArray){
                    String rec = value[0];
                    String mid = value[2];
                    String group = "Team Records";
                    String pos = "" + temp;

                    String extra = "";
                    int index = GroupActivity.completed_arr_MatchId.indexOf(mid);
                    String sdate = GroupActivity.completed_arr_MatchStartDate.get(index);
                    String form = GroupActivity.completed_arr_format.get(index);
                    String typ = GroupActivity.completed_arr_mTypes.get(index);
                    String wintxt = GroupActivity.completed_arr_WinMargin.get(index);
                    String wname = GroupActivity.completed_arr_Winner.get(index);
                    mid = GroupActivity.completed_arr_MatchId.get(index);
                    String mnum = GroupActivity.completed_arr_mnum.get(index);
                    String totalov = GroupActivity.completed_arr_TotalOvers.get(index);
                    String mdate = sdate.split(" ")[0];

                    String fi_ov = GroupActivity.completed_arr_FI_Overs.get(index);
                    String fi_sc = GroupActivity.completed_arr_FI_score.get(index);
                    String fi_wk = GroupActivity.completed_arr_FI_wkt.get(index);
                    String fi_tname = GroupActivity.completed_arr_FI_tmname.get(index);
                    String si_ov = GroupActivity.completed_arr_SI_Overs.get(index);
                    String si_sc = GroupActivity.completed_arr_SI_score.get(index);
                    String si_wk = GroupActivity.completed_arr_SI_wkt.get(index);
                    String si_tname = GroupActivity.completed_arr_SI_tmname.get(index);

                    if(wname.equals(fi_tname)){
                        extra = fi_tname+"`"+fi_sc+"`"+fi_wk+"`"+fi_ov+"`-`"
                                +si_tname+"`"+si_sc+"`"+si_wk+"`"+si_ov;
                    }
                    else{
                        extra = si_tname+"`"+si_sc+"`"+si_wk+"`"+si_ov+"`-`"
                                +fi_tname+"`"+fi_sc+"`"+fi_wk+"`"+fi_ov;
                    }

                    // The value is stored as "by Wkts:" followed by the margin, and the
                    // winner-first layout of extra matches the runs option.
                    listRecords.add(new Stats(
                            "-",group,pos,
                            "by Wkts:"+rec,
                            extra,        //winner>loser
                            mid+":"+mnum+":-:"+mdate+":"+totalov, //matchId:matchNum:-:matchDate:totalOvers
                            "-"));

                    temp++;
                    if(temp>100) {
                        break;
                    }
                }

                if(getActivity() != null){
                    statsAdapater = new StatsRecyclerAdapter(getActivity(), listRecords,"Group");
                    recyclerStatsList.setAdapter(statsAdapater);
                    progressDialog.dismiss();
                }
            }

            // Balls-remaining pass: texts containing "balls remaining" are collected, with the
            // sixth space-separated word taken as the count. For a text shaped like "won by 3
            // wickets with 12 balls remaining", the words are won, by, 3, wickets, with, 12, so
            // index 5 gives "12".
            if(opt.equals("Largest margin of victory (by balls remaining)")){
                temp = 1;

                ArrayList<String> arr_score = new ArrayList();
                ArrayList<String> arr_over = new ArrayList();
                ArrayList<String> arr_mid = new ArrayList();

                for(int x=0;x<GroupActivity.completed_arr_MatchId.size();x++){
                    String sdate = GroupActivity.completed_arr_MatchStartDate.get(x);
                    String form = GroupActivity.completed_arr_format.get(x);
                    String typ = GroupActivity.completed_arr_mTypes.get(x);
                    String wintxt = GroupActivity.completed_arr_WinMargin.get(x);
                    String year = sdate.split(" ")[0].split("-")[2];

                    String t = ViewTeamStatsFragment.sp_type.getSelectedItem().toString();
                    String f = ViewTeamStatsFragment.sp_format.getSelectedItem().toString();
                    String y = ViewTeamStatsFragment.sp_year.getSelectedItem().toString();


                    if (t.equals("Overall")||t.equals(typ)) {
                        if (f.equals(form)) {
                            if (y.equals("All") || y.equals(year)) {
                                String mid = GroupActivity.completed_arr_MatchId.get(x);
                                String totalov = GroupActivity.completed_arr_TotalOvers.get(x);

                                if (wintxt.contains("balls remaining")) {
                                    String score = wintxt.split(" ")[5];
                                    arr_score.add(score);
                                    arr_over.add(totalov);
                                    arr_mid.add(mid);
                                }
                            }
                        }
                    }
                }

                // Ranked in the same way as the other margins; only the value and the "by Balls:"
                // prefix differ.
                String[][] dataArray = NavigationActivity.arraySort_DescAsc(arr_score,arr_over,arr_mid);
                for(String[] value: dataArray){
                    String rec = value[0];
                    String mid = value[2];
                    String group = "Team Records";
                    String pos = "" + temp;

                    String extra = "";
                    int index = GroupActivity.completed_arr_MatchId.indexOf(mid);
                    String sdate = GroupActivity.completed_arr_MatchStartDate.get(index);
                    String form = GroupActivity.completed_arr_format.get(index);
                    String typ = GroupActivity.completed_arr_mTypes.get(index);
                    String wintxt = GroupActivity.completed_arr_WinMargin.get(index);
                    String wname = GroupActivity.completed_arr_Winner.get(index);
                    mid = GroupActivity.completed_arr_MatchId.get(index);
                    String mnum = GroupActivity.completed_arr_mnum.get(index);
                    String totalov = GroupActivity.completed_arr_TotalOvers.get(index);
                    String mdate = sdate.split(" ")[0];

                    String fi_ov = GroupActivity.completed_arr_FI_Overs.get(index);
                    String fi_sc = GroupActivity.completed_arr_FI_score.get(index);
                    String fi_wk = GroupActivity.completed_arr_FI_wkt.get(index);
                    String fi_tname = GroupActivity.completed_arr_FI_tmname.get(index);
                    String si_ov = GroupActivity.completed_arr_SI_Overs.get(index);
                    String si_sc = GroupActivity.completed_arr_SI_score.get(index);
                    String si_wk = GroupActivity.completed_arr_SI_wkt.get(index);
                    String si_tname = GroupActivity.completed_arr_SI_tmname.get(index);

                    if(wname.equals(fi_tname)){
                        extra = fi_tname+"`"+fi_sc+"`"+fi_wk+"`"+fi_ov+"`-`"
                                +si_tname+"`"+si_sc+"`"+si_wk+"`"+si_ov;
                    }
                    else{
                        extra = si_tname+"`"+si_sc+"`"+si_wk+"`"+si_ov+"`-`"
                                +fi_tname+"`"+fi_sc+"`"+fi_wk+"`"+fi_ov;
                    }

                    listRecords.add(new Stats(
                            "-",group,pos,
                            "by Balls:"+rec,
                            extra,        //winner>loser
                            mid+":"+mnum+":-:"+mdate+":"+totalov, //matchId:matchNum:-:matchDate:totalOvers
                            "-"));

                    temp++;
                    // Same 100-row cap as the other ranked options.
                    if(temp>100) {
                        break;
                    }
                }

                if(getActivity() != null){
                    statsAdapater = new StatsRecyclerAdapter(getActivity(), listRecords,"Group");
                    recyclerStatsList.setAdapter(statsAdapater);
                    progressDialog.dismiss();
                }
            }

            // Innings-totals pass: each filtered match contributes two entries, one per innings,
            // so a match can appear twice in the ranking.
            if(opt.equals("Highest innings totals")){
                temp = 1;

                ArrayList<String> arr_score = new ArrayList();
                ArrayList<String> arr_over = new ArrayList();
                ArrayList<String> arr_pos = new ArrayList();

                for(int x=0;x<GroupActivity.completed_arr_MatchId.size();x++){
                    String sdate = GroupActivity.completed_arr_MatchStartDate.get(x);
                    String form = GroupActivity.completed_arr_format.get(x);
                    String typ = GroupActivity.completed_arr_mTypes.get(x);
                    String wintxt = GroupActivity.completed_arr_WinMargin.get(x);
                    String year = sdate.split(" ")[0].split("-")[2];

                    String t = ViewTeamStatsFragment.sp_type.getSelectedItem().toString();
                    String f = ViewTeamStatsFragment.sp_format.getSelectedItem().toString();
                    String y = ViewTeamStatsFragment.sp_year.getSelectedItem().toString();


                    if (t.equals("Overall")||t.equals(typ)) {
                        if (f.equals(form)) {
                            if (y.equals("All") || y.equals(year)) {
                                String mid = GroupActivity.completed_arr_MatchId.get(x);
                                String totalov = GroupActivity.completed_arr_TotalOvers.get(x);

                                String fi_ov = GroupActivity.completed_arr_FI_Overs.get(x);
                                String fi_sc = GroupActivity.completed_arr_FI_score.get(x);
                                String fi_wk = GroupActivity.completed_arr_FI_wkt.get(x);

                                arr_score.add(fi_sc);
                                arr_over.add(fi_ov);
                                // The key joins the match id and the innings tag with ":", and the
                                // second pass splits on ":" to recover both, which relies on match
                                // ids containing no colon.
                                arr_pos.add(mid+":1st");


                                String si_ov = GroupActivity.completed_arr_SI_Overs.get(x);
                                String si_sc = GroupActivity.completed_arr_SI_score.get(x);
                                String si_wk = GroupActivity.completed_arr_SI_wkt.get(x);

                                arr_score.add(si_sc);
                                arr_over.add(si_ov);
                                arr_pos.add(mid+":2nd");
                            }
                        }
                    }
                }


                // Ranked with arraySort_DescAsc, the same helper the margin options use.
                String[][] dataArray = NavigationActivity.arraySort_DescAsc(arr_score,arr_over,arr_pos);
                for(String[] value: dataArray){
                    String rec = value[0];
                    // Splitting "m12:2nd" gives match id "m12" and innings "2nd", which decides
                    // below which side leads in extra.
                    String mid = value[2].split(":")[0];
                    String inn = value[2].split(":")[1];
                    String group = "Team Records";
                    String pos = "" + temp;

                    String extra = "";
                    int index = GroupActivity.completed_arr_MatchId.indexOf(mid);
                    String sdate = GroupActivity.completed_arr_MatchStartDate.get(index);
                    String form = GroupActivity.completed_arr_format.get(index);
                    String typ = GroupActivity.completed_arr_mTypes.get(index);
                    String wintxt = GroupActivity.completed_arr_WinMargin.get(index);
                    String wname = GroupActivity.completed_arr_Winner.get(index);
                    mid = GroupActivity.completed_arr_MatchId.get(index);
                    String mnum = GroupActivity.completed_arr_mnum.get(index);
                    String totalov = GroupActivity.completed_arr_TotalOvers.get(index);
                    String grnd = GroupActivity.completed_arr_ground.get(index);
                    String mdate = sdate.split(" ")[0];

                    String fi_ov = GroupActivity.completed_arr_FI_Overs.get(index);
                    String fi_sc = GroupActivity.completed_arr_FI_score.get(index);
                    String fi_wk = GroupActivity.completed_arr_FI_wkt.get(index);
                    String fi_tname = GroupActivity.completed_arr_FI_tmname.get(index);
                    String si_ov = GroupActivity.completed_arr_SI_Overs.get(index);
                    String si_sc = GroupActivity.completed_arr_SI_score.get(index);
                    String si_wk = GroupActivity.completed_arr_SI_wkt.get(index);
                    String si_tname = GroupActivity.completed_arr_SI_tmname.get(index);

                    // the record innings goes first
                    if(inn.equals("1st")){
                        extra = fi_tname+"`"+fi_sc+"`"+fi_wk+"`"+fi_ov+"`-`"
                                +si_tname+"`"+si_sc+"`"+si_wk+"`"+si_ov;
                    }
                    else{
                        extra = si_tname+"`"+si_sc+"`"+si_wk+"`"+si_ov+"`-`"
                                +fi_tname+"`"+fi_sc+"`"+fi_wk+"`"+fi_ov;
                    }

                    // Stored as "Score:" plus the innings total, and the same match can give two
                    // rows if both its innings rank.
                    listRecords.add(new Stats(
                            "-",group,pos,
                            "Score:"+rec,
                            extra,
                            mid+":"+mnum+":-:"+mdate+":"+totalov, //matchId:matchNum:-:matchDate:totalOvers
                            "-"));

                    temp++;
                    if(temp>100) {
                        break;
                    }
                }

                if(getActivity() != null){
                    statsAdapater = new StatsRecyclerAdapter(getActivity(), listRecords,"Group");
                    recyclerStatsList.setAdapter(statsAdapater);
                    progressDialog.dismiss();
                }
            }


            // Same two-entries-per-match collection as the highest totals, but ranked with
            // arraySort_AscDesc, the only option that uses that helper.
            if(opt.equals("Lowest innings totals")){
                temp = 1;

                ArrayList<String> arr_score = new ArrayList();
                ArrayList<String> arr_over = new ArrayList();
                ArrayList<String> arr_pos = new ArrayList();

                for(int x=0;x<GroupActivity.completed_arr_MatchId.size();x++){
                    String sdate = GroupActivity.completed_arr_MatchStartDate.get(x);
                    String form = GroupActivity.completed_arr_format.get(x);
                    String typ = GroupActivity.completed_arr_mTypes.get(x);
                    String wintxt = GroupActivity.completed_arr_WinMargin.get(x);
                    String year = sdate.split(" ")[0].split("-")[2];

                    String t = ViewTeamStatsFragment.sp_type.getSelectedItem().toString();
                    String f = ViewTeamStatsFragment.sp_format.getSelectedItem().toString();
                    String y = ViewTeamStatsFragment.sp_year.getSelectedItem().toString();


                    if (t.equals("Overall")||t.equals(typ)) {
                        if (f.equals(form)) {
                            if (y.equals("All") || y.equals(year)) {
                                String mid = GroupActivity.completed_arr_MatchId.get(x);
                                String totalov = GroupActivity.completed_arr_TotalOvers.get(x);

                                String fi_ov = GroupActivity.completed_arr_FI_Overs.get(x);
                                String fi_sc = GroupActivity.completed_arr_FI_score.get(x);
                                String fi_wk = GroupActivity.completed_arr_FI_wkt.get(x);

                                arr_score.add(fi_sc);
                                arr_over.add(fi_ov);
                                arr_pos.add(mid+":1st");


                                String si_ov = GroupActivity.completed_arr_SI_Overs.get(x);
                                String si_sc = GroupActivity.completed_arr_SI_score.get(x);
                                String si_wk = GroupActivity.completed_arr_SI_wkt.get(x);

                                arr_score.add(si_sc);
                                arr_over.add(si_ov);
                                arr_pos.add(mid+":2nd");
                            }
                        }
                    }
                }

                // Rows are read with [0] as the innings score and [2] as the "id:innings" key,
                // exactly as in the highest totals.
                String[][] dataArray = NavigationActivity.arraySort_AscDesc(arr_score,arr_over,arr_pos);
                for(String[] value: dataArray){
                    String rec = value[0];
                    String mid = value[2].split(":")[0];
                    String inn = value[2].split(":")[1];
                    String group = "Team Records";
                    String pos = "" + temp;

                    String extra = "";
                    int index = GroupActivity.completed_arr_MatchId.indexOf(mid);
                    String sdate = GroupActivity.completed_arr_MatchStartDate.get(index);
                    String form = GroupActivity.completed_arr_format.get(index);
                    String typ = GroupActivity.completed_arr_mTypes.get(index);
                    String wintxt = GroupActivity.completed_arr_WinMargin.get(index);
                    String wname = GroupActivity.completed_arr_Winner.get(index);
                    mid = GroupActivity.completed_arr_MatchId.get(index);
                    String mnum = GroupActivity.completed_arr_mnum.get(index);
                    String totalov = GroupActivity.completed_arr_TotalOvers.get(index);
                    String grnd = GroupActivity.completed_arr_ground.get(index);
                    String dat = GroupActivity.completed_arr_MatchStartDate.get(index);
                    String mdate = sdate.split(" ")[0];

                    String fi_ov = GroupActivity.completed_arr_FI_Overs.get(index);
                    String fi_sc = GroupActivity.completed_arr_FI_score.get(index);
                    String fi_wk = GroupActivity.completed_arr_FI_wkt.get(index);
                    String fi_tname = GroupActivity.completed_arr_FI_tmname.get(index);
                    String si_ov = GroupActivity.completed_arr_SI_Overs.get(index);
                    String si_sc = GroupActivity.completed_arr_SI_score.get(index);
                    String si_wk = GroupActivity.completed_arr_SI_wkt.get(index);
                    String si_tname = GroupActivity.completed_arr_SI_tmname.get(index);

                    // the record innings goes first
                    if(inn.equals("1st")){
                        extra = fi_tname+"`"+fi_sc+"`"+fi_wk+"`"+fi_ov+"`-`"
                                +si_tname+"`"+si_sc+"`"+si_wk+"`"+si_ov;
                    }
                    else{
                        extra = si_tname+"`"+si_sc+"`"+si_wk+"`"+si_ov+"`-`"
                                +fi_tname+"`"+fi_sc+"`"+fi_wk+"`"+fi_ov;
                    }

                    // Built the same way as the highest-totals row, so the adapter treats both
                    // options alike.
                    listRecords.add(new Stats(
                            "-",group,pos,
                            "Score:"+rec,
                            extra,
                            mid+":"+mnum+":-:"+mdate+":"+totalov, //matchId:matchNum:-:matchDate:totalOvers
                            "-"));

                    temp++;
                    if(temp>100) {
                        break;
                    }
                }

                if(getActivity() != null){
                    statsAdapater = new StatsRecyclerAdapter(getActivity(), listRecords,"Group");
                    recyclerStatsList.setAdapter(statsAdapater);
                    progressDialog.dismiss();
                }
            }

            // Aggregate pass: one entry per filtered match whose value is the sum of both innings
            // scores, with overs also summed.
            if(opt.equals("Highest match aggregates")){
                temp = 1;

                ArrayList arr_score = new ArrayList();
                ArrayList arr_over = new ArrayList();
                ArrayList<String> arr_mid = new ArrayList();

                for(int x=0;x<GroupActivity.completed_arr_MatchId.size();x++){
                    String sdate = GroupActivity.completed_arr_MatchStartDate.get(x);
                    String form = GroupActivity.completed_arr_format.get(x);
                    String typ = GroupActivity.completed_arr_mTypes.get(x);
                    String wintxt = GroupActivity.completed_arr_WinMargin.get(x);
                    String year = sdate.split(" ")[0].split("-")[2];

                    String t = ViewTeamStatsFragment.sp_type.getSelectedItem().toString();
                    String f = ViewTeamStatsFragment.sp_format.getSelectedItem().toString();
                    String y = ViewTeamStatsFragment.sp_year.getSelectedItem().toString();

                    if (t.equals("Overall")||t.equals(typ)) {
                        if (f.equals(form)) {
                            if (y.equals("All") || y.equals(year)) {
                                String mid = GroupActivity.completed_arr_MatchId.get(x);
                                String totalov = GroupActivity.completed_arr_TotalOvers.get(x);

                                String fi_ov = GroupActivity.completed_arr_FI_Overs.get(x);
                                String fi_sc = GroupActivity.completed_arr_FI_score.get(x);
                                String fi_wk = GroupActivity.completed_arr_FI_wkt.get(x);

                                String si_ov = GroupActivity.completed_arr_SI_Overs.get(x);
                                String si_sc = GroupActivity.completed_arr_SI_score.get(x);
                                String si_wk = GroupActivity.completed_arr_SI_wkt.get(x);


                                // Both innings scores must parse as integers here; for example 150
                                // and 142 give a total of 292, stored as the string "292".
                                int fi = Integer.parseInt(fi_sc);
                                int si = Integer.parseInt(si_sc);
                                int tot = fi + si;
                                arr_score.add(tot+"");

                                // Overs are added as doubles and stored through Double's string
                                // form, so 20.0 plus 15.0 is stored as "35.0".
                                double fi_Ov = Double.parseDouble(fi_ov);
                                double si_Ov = Double.parseDouble(si_ov);
                                double ov = fi_Ov + si_Ov;
                                arr_over.add(ov+"");

                                arr_mid.add(mid);
                            }
                        }
                    }
                }

                // arr_score and arr_over are raw lists here but hold strings only, matching the
                // other calls to the same sort helper.
                String[][] dataArray = NavigationActivity.arraySort_DescAsc(arr_score,arr_over,arr_mid);
                for(String[] value: dataArray){
                    String rec = value[0];
                    String mid = value[2];
                    String group = "Team Records";
                    String pos = "" + temp;

                    String extra = "";
                    int index = GroupActivity.completed_arr_MatchId.indexOf(mid);
                    String sdate = GroupActivity.completed_arr_MatchStartDate.get(index);
                    String form = GroupActivity.completed_arr_format.get(index);
                    String typ = GroupActivity.completed_arr_mTypes.get(index);
                    String wintxt = GroupActivity.completed_arr_WinMargin.get(index);
                    String wname = GroupActivity.completed_arr_Winner.get(index);
                    mid = GroupActivity.completed_arr_MatchId.get(index);
                    String mnum = GroupActivity.completed_arr_mnum.get(index);
                    String totalov = GroupActivity.completed_arr_TotalOvers.get(index);
                    String grnd = GroupActivity.completed_arr_ground.get(index);
                    String dat = GroupActivity.completed_arr_MatchStartDate.get(index);
                    String mdate = sdate.split(" ")[0];

                    String fi_ov = GroupActivity.completed_arr_FI_Overs.get(index);
                    String fi_sc = GroupActivity.completed_arr_FI_score.get(index);
                    String fi_wk = GroupActivity.completed_arr_FI_wkt.get(index);
                    String fi_tname = GroupActivity.completed_arr_FI_tmname.get(index);
                    String si_ov = GroupActivity.completed_arr_SI_Overs.get(index);
                    String si_sc = GroupActivity.completed_arr_SI_score.get(index);
                    String si_wk = GroupActivity.completed_arr_SI_wkt.get(index);
                    String si_tname = GroupActivity.completed_arr_SI_tmname.get(index);

                    // Aggregates have no record side, so innings always appear in batting order.
                    extra = fi_tname+"`"+fi_sc+"`"+fi_wk+"`"+fi_ov+"`-`"
                            +si_tname+"`"+si_sc+"`"+si_wk+"`"+si_ov;


                    // Stored as "Total:" plus the combined score, e.g. "Total:292".
                    listRecords.add(new Stats(
                            "-",group,pos,
                            "Total:"+rec,
                            extra,        //first innings>second innings
                            mid+":"+mnum+":-:"+mdate+":"+totalov, //matchId:matchNum:-:matchDate:totalOvers
                            "-"));

                    temp++;
                    if(temp>100) {
                        break;
                    }
                }

                if(getActivity() != null){
                    statsAdapater = new StatsRecyclerAdapter(getActivity(), listRecords,"Group");
                    recyclerStatsList.setAdapter(statsAdapater);
                    progressDialog.dismiss();
                }
            }
        }

        // Reapplies whatever is already typed in the SearchView to the newly attached adapter, so
        // an active filter survives option and filter changes.
        CharSequence query = ((SearchView) getView().findViewById(R.id.edittext_search)).getQuery();
        // The adapter is chosen by the same label test used in the search listener; it must match
        // the branch above that built it.
        if(opt.equals("Tied matches")) matchesAdapater.getFilter().filter(query); else statsAdapater.getFilter().filter(query);

        // A temp still at 1 means no row was produced, so the tv_records view is shown in place of
        // an empty list.
        if(temp>1){
            tv_records.setVisibility(View.GONE);
        }
        else{
            tv_records.setVisibility(View.VISIBLE);
        }
    }
}
