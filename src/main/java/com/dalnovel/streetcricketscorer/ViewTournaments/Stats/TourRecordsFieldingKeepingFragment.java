/*
 * Builds the fielding and keeping record tables of a tournament stats screen: a spinner picks one
 * of six record kinds, getRecords turns shared static lists held by ViewTourStatsFragment and
 * TournamentActivity into a ranked list of Stats rows, and a RecyclerView shows them through
 * StatsRecyclerAdapter. Tournament-total kinds read per-player totals from parallel career lists
 * matched by index, while per-innings kinds tally dismissal rows keyed by fielder and match id.
 * The search box filters whatever adapter getRecords last built, and onResume shows either the
 * list or the upgrade button depending on the premium check. The views set up in onCreateView must
 * exist before getRecords runs.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Sits under a ViewTourStatsFragment parent, whose static lists and season spinner getRecords
 * reads.
 */
public class TourRecordsFieldingKeepingFragment extends Fragment {


    /**
     * Helper instance created here rather than taken from getActivity(); it is used only for the
     * premium-state check and for team-name lookups by player id and season.
     */
    TournamentActivity trAct=new TournamentActivity();

    private RecyclerView recyclerStatsList;
    StatsRecyclerAdapter myAdapater;
    /**
     * Rows for the current record kind; getRecords replaces it with a new list on every call
     * before filling it.
     */
    List<Stats> listRecords;
    ProgressDialog progressDialog;
    TextView tv_records,tv_limit;
    Spinner sp_subtype;
    LinearLayout btn_goPro;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_records_all_round,container,false);

        listRecords=new ArrayList<>();
        recyclerStatsList=(RecyclerView) view.findViewById(R.id.recycler_ranklist);
        recyclerStatsList.setHasFixedSize(true);
        recyclerStatsList.setLayoutManager(new LinearLayoutManager(getContext()));
        tv_records=(TextView) view.findViewById(R.id.tv_records);
        tv_limit=(TextView) view.findViewById(R.id.tv_limit);

        sp_subtype=(Spinner) view.findViewById(R.id.spinner_format);
        // Shown at the start of getRecords and dismissed once the adapter is set, with cancel
        // disabled so the user waits for the table.
        progressDialog=new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                recyclerStatsList.getContext(),
                DividerItemDecoration.VERTICAL
        );
        recyclerStatsList.addItemDecoration(mDividerItemDecoration);

        // The spinner labels double as keys: getRecords compares the selected text against these
        // exact strings, so renaming an entry here means changing the matching branch too.
        List<String> arrFormat=new ArrayList<String>();
        arrFormat.add("Most stumpings in tournament");
        arrFormat.add("Most catches in tournament");
        arrFormat.add("Most runouts in tournament");
        arrFormat.add("Most stumpings in an innings");
        arrFormat.add("Most catches in an innings");
        arrFormat.add("Most runouts in an innings");

        ArrayAdapter<String> formatAdapter=new ArrayAdapter<String>(getContext(), R.layout.spinner_item, arrFormat);
        formatAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_subtype.setAdapter(formatAdapter);

        sp_subtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any selection rebuilds the whole table; this is also how the first table
                // appears, since the spinner reports its initial selection after the adapter is
                // set.
                getRecords();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        SearchView searchView=(SearchView) view.findViewById(R.id.edittext_search);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters the adapter built by the last getRecords call; getRecords reapplies the
                // current query itself, so the filter survives a change of record kind.
                myAdapater.getFilter().filter(s);
                return false;
            }
        });

        btn_goPro=(LinearLayout) view.findViewById(R.id.btn_goPro);
        // Opens the upgrade screen with a slide-in transition; this button is shown instead of the
        // list when the premium check fails.
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Rechecked on every resume, so a change in premium state is reflected when the user comes
        // back, for example from the upgrade screen.
        if(trAct.checkUser_premiumSubState()){
            recyclerStatsList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }else{
            recyclerStatsList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Rebuilds listRecords for the kind chosen in sp_subtype and the season chosen in the parent's
     * season spinner, keeping at most 100 ranked rows, then installs a fresh adapter. Rank starts
     * at 1 and grows only when a row is added, so it ends one above the row count.
     */
    public void getRecords(){
        progressDialog.show();
        // A fresh list means the adapter built at the end holds only this call's rows.
        listRecords=new ArrayList<>();
        // The selected label chooses the branch below; a label matching no branch leaves the list
        // empty.
        String stats_type=sp_subtype.getSelectedItem().toString();
        ViewTourStatsFragment vsf=(ViewTourStatsFragment) getParentFragment();
        // The season name is passed to each team-name lookup, so the team shown for a player is
        // the one for that season.
        String seasonName = ViewTourStatsFragment.sp_season.getSelectedItem().toString();

        int index=0,rank=1,keyIndex;
        // The limit notice is hidden on every rebuild.
        tv_limit.setVisibility(View.GONE);

        NavigationActivity nav=new NavigationActivity();


        // Tournament-total kinds: the sort helper gets the stat list, match counts and player ids;
        // each returned row is read with column 2 as the player id, and ranks follow the order the
        // rows come back in.
        if(stats_type.equals("Most stumpings in tournament")){
            String[][] keyValSorted= nav.arraySort_DescAsc(ViewTourStatsFragment.fielder_Stump_careerList,ViewTourStatsFragment.playerMatchCount_careerList ,ViewTourStatsFragment.playerId_careerList);
            for(String[] ary:keyValSorted){
                String fielderId=ary[2];
                // A '-' id marks a placeholder entry with no player and is skipped without using a
                // rank.
                if(fielderId.equals("-")){
                    continue;
                }
                // indexOf gives the first position of this id; the stat, match and fielding lists
                // are read at that same position, so they must stay aligned index for index with
                // playerId_careerList.
                index=ViewTourStatsFragment.playerId_careerList.indexOf(fielderId);
                int stumpCount=Integer.parseInt(ViewTourStatsFragment.fielder_Stump_careerList.get(index));
                // Players with zero stumpings get no row and no rank, though the loop keeps
                // scanning.
                if(stumpCount>0){
                    String matchCount=ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                    String catchCount=ViewTourStatsFragment.fielder_Catch_careerList.get(index);
                    String runOutCount=ViewTourStatsFragment.fielder_RunOuts_careerList.get(index);
                    String assistRunoutCount=ViewTourStatsFragment.fielder_AssistRunOuts_careerList.get(index);

                    // The detail text lists the other figures separated by backticks, e.g.
                    // 'Mat:4`Ct:2`RO:1`Ass-RO:0'; the headline stat goes in its own argument.
                    String res="Mat:"+matchCount+"`"+"Ct:"+catchCount+"`"+"RO:"+runOutCount+"`"+"Ass-RO:"+assistRunoutCount;
                    // Each row gets the player id, the current rank as text, the headline stat and
                    // a fixed match text, since a tournament total is not tied to one match.
                    listRecords.add(new Stats(fielderId,"-",rank+"","St:"+stumpCount,res,"No Match Number",trAct.getPlayerTeamName(fielderId,seasonName)));
                    rank++;
                }
                // Checked after the increment, so the 100th added row lifts rank to 101 and ends
                // the loop; at most 100 rows are kept.
                if(rank>100){
                    break;
                }
            }

        }else if(stats_type.equals("Most catches in tournament")){
            // Same flow as the stumping branch, with catches as the stat that is sorted on, tested
            // for zero and shown as the headline.
            String[][] keyValSorted= nav.arraySort_DescAsc(ViewTourStatsFragment.fielder_Catch_careerList,ViewTourStatsFragment.playerMatchCount_careerList ,ViewTourStatsFragment.playerId_careerList);
            for(String[] ary:keyValSorted){
                String fielderId=ary[2];
                if(fielderId.equals("-")){
                    continue;
                }
                index=ViewTourStatsFragment.playerId_careerList.indexOf(fielderId);
                int catchCount=Integer.parseInt(ViewTourStatsFragment.fielder_Catch_careerList.get(index));
                if(catchCount>0){
                    String matchCount=ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                    String stumpCount=ViewTourStatsFragment.fielder_Stump_careerList.get(index);
                    String runOutCount=ViewTourStatsFragment.fielder_RunOuts_careerList.get(index);
                    String assistRunoutCount=ViewTourStatsFragment.fielder_AssistRunOuts_careerList.get(index);

                    String res="Mat:"+matchCount+"`"+"St:"+stumpCount+"`"+"RO:"+runOutCount+"`"+"Ass-RO:"+assistRunoutCount;
                    listRecords.add(new Stats(fielderId,"-",rank+"","Ct:"+catchCount,res,"No Match Number",trAct.getPlayerTeamName(fielderId,seasonName)));
                    rank++;
                }
                if(rank>100){
                    break;
                }
            }

        }else if(stats_type.equals("Most runouts in tournament")){
            // Same flow again with run outs as the headline; assisted run outs come from a
            // separate list and only appear in the detail text.
            String[][] keyValSorted= nav.arraySort_DescAsc(ViewTourStatsFragment.fielder_RunOuts_careerList,ViewTourStatsFragment.playerMatchCount_careerList ,ViewTourStatsFragment.playerId_careerList);
            for(String[] ary:keyValSorted){
                String fielderId=ary[2];
                if(fielderId.equals("-")){
                    continue;
                }
                index=ViewTourStatsFragment.playerId_careerList.indexOf(fielderId);
                int runOutCount=Integer.parseInt(ViewTourStatsFragment.fielder_RunOuts_careerList.get(index));
                if(runOutCount>0){
                    String matchCount=ViewTourStatsFragment.playerMatchCount_careerList.get(index);
                    String stumpCount=ViewTourStatsFragment.fielder_Stump_careerList.get(index);
                    String catchCount=ViewTourStatsFragment.fielder_Catch_careerList.get(index);
                    String assistRunoutCount=ViewTourStatsFragment.fielder_AssistRunOuts_careerList.get(index);

                    String res="Mat:"+matchCount+"`"+"St:"+stumpCount+"`"+"Ct:"+catchCount+"`"+"Ass-RO:"+assistRunoutCount;
                    listRecords.add(new Stats(fielderId,"-",rank+"","Ro:"+runOutCount,res,"No Match Number",trAct.getPlayerTeamName(fielderId,seasonName)));
                    rank++;
                }
                if(rank>100){
                    break;
                }
            }
        }else if(stats_type.equals("Most stumpings in an innings")){
            // Per-innings kinds: four parallel lists hold one entry per fielder-and-match key,
            // with the tally kept as a decimal string at the same index.
            ArrayList<String> uniqueId_arr=new ArrayList<String>();
            ArrayList<String> uniquePlayerId_arr=new ArrayList<String>();
            ArrayList<String> uniqueMatchId_arr=new ArrayList<String>();
            ArrayList<String> uniqueCount_arr=new ArrayList<String>();
            String fielderID="",matchId="";
            // Walks every batting row; the out-type, fielder and match-id lists are read at the
            // same index as BattingUniqueID_arrList, so they must be at least as long.
            for(index=0;index<ViewTourStatsFragment.BattingUniqueID_arrList.size();index++){
                String outDetails=ViewTourStatsFragment.BatsmenOutDetails_arrList.get(index);

                // Only rows whose out type is exactly 'st' count.
                if(outDetails.equals("st")){
                    fielderID=ViewTourStatsFragment.BatsmenOut_byFielder_arrList.get(index);
                    // Empty or '-' fielder ids mean no fielder was recorded; such rows add
                    // nothing.
                    if(!fielderID.equals("") && !fielderID.equals("-")){
                        matchId=ViewTourStatsFragment.BattingMatchId_arrList.get(index);
                        // The key joins fielder and match, e.g. fielder 'p7' in match 'm3' gives
                        // 'p7_m3'; two 'st' rows with that pair leave its tally at '2'.
                        String uniquePlayerMatchId=fielderID+"_"+matchId;

                        // The first sighting of a key appends a new entry with tally '0' to all
                        // four lists, so the increment below works the same for new and repeated
                        // keys.
                        if(uniqueId_arr.indexOf(uniquePlayerMatchId)==-1){
                            uniqueId_arr.add(uniquePlayerMatchId);
                            uniquePlayerId_arr.add(fielderID);
                            uniqueMatchId_arr.add(matchId);
                            uniqueCount_arr.add("0");
                        }
                        keyIndex=uniqueId_arr.indexOf(uniquePlayerMatchId);
                        int count=Integer.parseInt(uniqueCount_arr.get(keyIndex));
                        count=count+1;
                        uniqueCount_arr.set(keyIndex,count+"");
                    }
                }
            }
            // The tally list is passed as both sort keys, with the keys list as the id column that
            // is read back below.
            String[][] keyValSorted= nav.arraySort_DescAsc(uniqueCount_arr,uniqueCount_arr,uniqueId_arr);

            for(String[] ary:keyValSorted){
                String runScored=ary[0];
                // Column 2 holds the key; indexOf maps it back to the player and match stored when
                // the key was first seen.
                int uniqueId_index=uniqueId_arr.indexOf(ary[2]);
                String playerId=uniquePlayerId_arr.get(uniqueId_index);
                matchId=uniqueMatchId_arr.get(uniqueId_index);

                // runScored holds the tally from column 0 of the sorted row; zero tallies are
                // skipped without using a rank.
                if(Integer.parseInt(runScored)>0){

                    String matchDate="-",mnum="-";
                    // Match date and number come from the completed-match lists first, then the
                    // live ones; a match in neither keeps '-' for both.
                    int currIndex=TournamentActivity.completed_arr_MatchId.indexOf(matchId);
                    if(currIndex>-1){
                        matchDate=TournamentActivity.completed_arr_MatchStartDate.get(currIndex);
                        mnum=TournamentActivity.completed_arr_mnum.get(currIndex);
                    }else{
                        currIndex=TournamentActivity.live_arr_MatchId.indexOf(matchId);
                        if(currIndex>-1){
                            matchDate=TournamentActivity.live_arr_MatchStartDate.get(currIndex);
                            mnum=TournamentActivity.live_arr_mnum.get(currIndex);
                        }
                    }
                    // Keeps only the text before the first space of the start value, e.g. 'A B'
                    // becomes 'A'; '-' stays '-'.
                    matchDate=matchDate.split(" ")[0];

                    // The match text has the form matchId:mnum::date, e.g. 'm3:5::-' when no start
                    // value was found.
                    listRecords.add(new Stats(playerId,"-",rank+"","Stump:"+runScored,"",matchId+":"+mnum+"::"+matchDate,trAct.getPlayerTeamName(playerId,seasonName)));
                    rank=rank+1;
                }
                if(rank>100){
                    break;
                }
            }
        }else if(stats_type.equals("Most catches in an innings")){
            ArrayList<String> uniqueId_arr=new ArrayList<String>();
            ArrayList<String> uniquePlayerId_arr=new ArrayList<String>();
            ArrayList<String> uniqueMatchId_arr=new ArrayList<String>();
            ArrayList<String> uniqueCount_arr=new ArrayList<String>();
            String fielderID="",matchId="";
            for(index=0;index<ViewTourStatsFragment.BattingUniqueID_arrList.size();index++){
                String outDetails=ViewTourStatsFragment.BatsmenOutDetails_arrList.get(index);

                // Catches count two out types: 'c' credits the fielder column, and 'c & b' below
                // credits the bowler column, both into the same per-match tallies.
                if(outDetails.equals("c")){
                    fielderID=ViewTourStatsFragment.BatsmenOut_byFielder_arrList.get(index);
                    if(!fielderID.equals("") && !fielderID.equals("-")){
                        matchId=ViewTourStatsFragment.BattingMatchId_arrList.get(index);
                        String uniquePlayerMatchId=fielderID+"_"+matchId;

                        if(uniqueId_arr.indexOf(uniquePlayerMatchId)==-1){
                            uniqueId_arr.add(uniquePlayerMatchId);
                            uniquePlayerId_arr.add(fielderID);
                            uniqueMatchId_arr.add(matchId);
                            uniqueCount_arr.add("0");
                        }
                        keyIndex=uniqueId_arr.indexOf(uniquePlayerMatchId);
                        int count=Integer.parseInt(uniqueCount_arr.get(keyIndex));
                        count=count+1;
                        uniqueCount_arr.set(keyIndex,count+"");
                    }
                }else if(outDetails.equals("c & b")){
                    // caught and bowled: the bowler took the catch
                    fielderID=ViewTourStatsFragment.BatsmenOut_byBowler_arrList.get(index);
                    // Same empty and '-' checks as a fielder catch, so a caught-and-bowled row and
                    // a plain catch by one player in one match share one key.
                    if(!fielderID.equals("") && !fielderID.equals("-")){
                        matchId=ViewTourStatsFragment.BattingMatchId_arrList.get(index);
                        String uniquePlayerMatchId=fielderID+"_"+matchId;

                        if(uniqueId_arr.indexOf(uniquePlayerMatchId)==-1){
                            uniqueId_arr.add(uniquePlayerMatchId);
                            uniquePlayerId_arr.add(fielderID);
                            uniqueMatchId_arr.add(matchId);
                            uniqueCount_arr.add("0");
                        }
                        keyIndex=uniqueId_arr.indexOf(uniquePlayerMatchId);
                        int count=Integer.parseInt(uniqueCount_arr.get(keyIndex));
                        count=count+1;
                        uniqueCount_arr.set(keyIndex,count+"");
                    }
                }
            }
            // Sorted on the tally exactly as in the stumping branch.
            String[][] keyValSorted= nav.arraySort_DescAsc(uniqueCount_arr,uniqueCount_arr,uniqueId_arr);

            for(String[] ary:keyValSorted){
                String runScored=ary[0];
                int uniqueId_index=uniqueId_arr.indexOf(ary[2]);
                String playerId=uniquePlayerId_arr.get(uniqueId_index);
                matchId=uniqueMatchId_arr.get(uniqueId_index);

                if(Integer.parseInt(runScored)>0){

                    String matchDate="-",mnum="-";
                    int currIndex=TournamentActivity.completed_arr_MatchId.indexOf(matchId);
                    if(currIndex>-1){
                        matchDate=TournamentActivity.completed_arr_MatchStartDate.get(currIndex);
                        mnum=TournamentActivity.completed_arr_mnum.get(currIndex);
                    }else{
                        currIndex=TournamentActivity.live_arr_MatchId.indexOf(matchId);
                        if(currIndex>-1){
                            matchDate=TournamentActivity.live_arr_MatchStartDate.get(currIndex);
                            mnum=TournamentActivity.live_arr_mnum.get(currIndex);
                        }
                    }
                    matchDate=matchDate.split(" ")[0];

                    listRecords.add(new Stats(playerId,"-",rank+"","Catch:"+runScored,"",matchId+":"+mnum+"::"+matchDate,trAct.getPlayerTeamName(playerId,seasonName)));
                    rank=rank+1;
                }
                if(rank>100){
                    break;
                }
            }
        }else if(stats_type.equals("Most runouts in an innings")){
            // Run outs keep two extra tallies beside the total: direct for the first fielder and
            // assist for the second, all at the index of the same key.
            ArrayList<String> uniqueId_arr=new ArrayList<String>();
            ArrayList<String> uniquePlayerId_arr=new ArrayList<String>();
            ArrayList<String> uniqueMatchId_arr=new ArrayList<String>();
            ArrayList<String> uniqueDirectCount_arr=new ArrayList<String>();
            ArrayList<String> uniqueAssistCount_arr=new ArrayList<String>();
            ArrayList<String> uniqueCount_arr=new ArrayList<String>();
            String fielderID="",matchId="",secondFielderID="";
            for(index=0;index<ViewTourStatsFragment.BattingUniqueID_arrList.size();index++){
                String outDetails=ViewTourStatsFragment.BatsmenOutDetails_arrList.get(index);

                if(outDetails.equals("run out")){
                    fielderID=ViewTourStatsFragment.BatsmenOut_byFielder_arrList.get(index);
                    // Both fielder columns are read for each run-out row, and each one is credited
                    // on its own.
                    secondFielderID=ViewTourStatsFragment.BatsmenOut_byFielder2_arrList.get(index);
                    // The first fielder gets +1 direct and +1 total.
                    if(!fielderID.equals("") && !fielderID.equals("-")){
                        matchId=ViewTourStatsFragment.BattingMatchId_arrList.get(index);
                        String uniquePlayerMatchId=fielderID+"_"+matchId;

                        if(uniqueId_arr.indexOf(uniquePlayerMatchId)==-1){
                            uniqueId_arr.add(uniquePlayerMatchId);
                            uniquePlayerId_arr.add(fielderID);
                            uniqueMatchId_arr.add(matchId);
                            uniqueDirectCount_arr.add("0");
                            uniqueAssistCount_arr.add("0");
                            uniqueCount_arr.add("0");
                        }

                        keyIndex=uniqueId_arr.indexOf(uniquePlayerMatchId);
                        int directCount=Integer.parseInt(uniqueDirectCount_arr.get(keyIndex));
                        directCount=directCount+1;
                        uniqueDirectCount_arr.set(keyIndex,directCount+"");

                        int count=Integer.parseInt(uniqueCount_arr.get(keyIndex));
                        count=count+1;
                        uniqueCount_arr.set(keyIndex,count+"");
                    }
                    // The second fielder gets +1 assist and +1 total. Example: a run out by 'p1'
                    // with 'p2' in match 'm1' gives 'p1_m1' direct 1, total 1, and 'p2_m1' assist
                    // 1, total 1; a player who is first fielder once and second once in one match
                    // ends with total 2.
                    if(!secondFielderID.equals("") && !secondFielderID.equals("-")){
                        matchId=ViewTourStatsFragment.BattingMatchId_arrList.get(index);
                        String uniquePlayerMatchId=secondFielderID+"_"+matchId;

                        // A new key here starts all three tallies at '0', as for the first
                        // fielder, so the lists stay the same length.
                        if(uniqueId_arr.indexOf(uniquePlayerMatchId)==-1){
                            uniqueId_arr.add(uniquePlayerMatchId);
                            uniquePlayerId_arr.add(secondFielderID);
                            uniqueMatchId_arr.add(matchId);
                            uniqueDirectCount_arr.add("0");
                            uniqueAssistCount_arr.add("0");
                            uniqueCount_arr.add("0");
                        }

                        keyIndex=uniqueId_arr.indexOf(uniquePlayerMatchId);
                        int assistCount=Integer.parseInt(uniqueAssistCount_arr.get(keyIndex));
                        assistCount=assistCount+1;
                        uniqueAssistCount_arr.set(keyIndex,assistCount+"");

                        int count=Integer.parseInt(uniqueCount_arr.get(keyIndex));
                        count=count+1;
                        uniqueCount_arr.set(keyIndex,count+"");
                    }
                }
            }
            // Uses the DescDesc helper with the total and the direct tally as its two keys, rather
            // than the tally twice as the other per-innings kinds do.
            String[][] keyValSorted= nav.arraySort_DescDesc(uniqueCount_arr,uniqueDirectCount_arr,uniqueId_arr);

            for(String[] ary:keyValSorted){
                int uniqueId_index=uniqueId_arr.indexOf(ary[2]);
                String playerId=uniquePlayerId_arr.get(uniqueId_index);
                matchId=uniqueMatchId_arr.get(uniqueId_index);
                // Counts are read from the tally lists by key rather than from the sorted row, so
                // all three figures come from one entry.
                String runOutCount=uniqueCount_arr.get(uniqueId_index);
                String directCount=uniqueDirectCount_arr.get(uniqueId_index);
                String assistCount=uniqueAssistCount_arr.get(uniqueId_index);

                if(Integer.parseInt(runOutCount)>0){
                    String matchDate="-",mnum="-";
                    int currIndex=TournamentActivity.completed_arr_MatchId.indexOf(matchId);
                    if(currIndex>-1){
                        matchDate=TournamentActivity.completed_arr_MatchStartDate.get(currIndex);
                        mnum=TournamentActivity.completed_arr_mnum.get(currIndex);
                    }else{
                        currIndex=TournamentActivity.live_arr_MatchId.indexOf(matchId);
                        if(currIndex>-1){
                            matchDate=TournamentActivity.live_arr_MatchStartDate.get(currIndex);
                            mnum=TournamentActivity.live_arr_mnum.get(currIndex);
                        }
                    }
                    matchDate=matchDate.split(" ")[0];
                    // The detail text shows the split, e.g. 'Direct:1`Assist:1' for a total of 2.
                    String res="Direct:"+directCount+"`"+"Assist:"+assistCount;
                    listRecords.add(new Stats(playerId,"-",rank+"","RunOuts:"+runOutCount,res,matchId+":"+mnum+"::"+matchDate,trAct.getPlayerTeamName(playerId,seasonName)));
                    rank=rank+1;
                }
                if(rank>100){
                    break;
                }
            }
        }


        // The adapter is built only while the fragment has an activity; a fresh adapter is made on
        // each call because listRecords is a new list.
        if(getActivity()!=null) {
            myAdapater = new StatsRecyclerAdapter(getActivity(), listRecords, "Tournament");
            recyclerStatsList.setAdapter(myAdapater);
            // Reapplies whatever is in the search box, so changing the record kind keeps the
            // user's filter.
            myAdapater.getFilter().filter(((SearchView) getView().findViewById(R.id.edittext_search)).getQuery());
            progressDialog.dismiss();
        }

        // rank stays 1 only when no row was added, and then the empty-records text is shown.
        if(rank>1){
            tv_records.setVisibility(View.GONE);
        }else{
            tv_records.setVisibility(View.VISIBLE);
        }
    }

}
