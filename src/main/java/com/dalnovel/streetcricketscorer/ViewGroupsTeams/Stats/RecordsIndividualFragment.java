/*
 * Shows a ranked, searchable list of up to 100 individual career records for the group, picked
 * from a spinner of ten record types. onCreateView wires up the spinner, the search box and the
 * go-pro button. A spinner selection and every onResume both call getRecords, which reads the
 * parallel career lists held statically on ViewTeamStatsFragment, orders them through
 * NavigationActivity's sorting helpers and turns each qualifying player into a Stats row.
 * getRecords then installs a fresh StatsRecyclerAdapter and reapplies the current search text, so
 * the search listener always filters the adapter built last. onResume also uses the subscription
 * state to decide whether the list or the go-pro button is visible.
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

public class RecordsIndividualFragment extends Fragment {

    /**
     * Shows the ranked rows; it receives a new StatsRecyclerAdapter on every getRecords call.
     */
    private RecyclerView recyclerStatsList;
    /**
     * Record-type spinner; getRecords picks its branch by comparing the selected item's text, so
     * the labels added in onCreateView must match those comparisons exactly.
     */
    Spinner sp_subtype;
    /**
     * Set only inside getRecords; the search listener filters whichever instance it holds at the
     * moment the text changes.
     */
    StatsRecyclerAdapter myAdapater;
    /**
     * Rebuilt from scratch on each getRecords call and handed to the new adapter; the rank cap
     * keeps it at 100 rows or fewer.
     */
    List<Stats> listRecords;
    /**
     * tv_records is visible only when getRecords added no rows; tv_limit carries the
     * minimum-matches notice, which only the winning-percentage record sets.
     */
    TextView tv_records,tv_limit;
    GroupActivity navAct;
    /**
     * Upsell button that replaces the list when onResume finds the subscription not purchased;
     * tapping it opens ProFeaturesActivity.
     */
    LinearLayout btn_goPro;
    NavigationActivity nav;

    /**
     * Shown at the start of getRecords and dismissed once the new adapter is in place.
     */
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_records_all_round, container, false);

        navAct= new GroupActivity();
        nav=new NavigationActivity();

        // Starts empty so the field is not null before the first getRecords call.
        listRecords=new ArrayList<>();

        recyclerStatsList=v.findViewById(R.id.recycler_ranklist);
        // Row changes do not alter the RecyclerView's own size, so swapping adapters does not
        // force the list itself to be re-measured.
        recyclerStatsList.setHasFixedSize(true);
        recyclerStatsList.setLayoutManager(new LinearLayoutManager(getContext()));

        tv_records=v.findViewById(R.id.tv_records);
        tv_limit=v.findViewById(R.id.tv_limit);
        sp_subtype=v.findViewById(R.id.spinner_format);
        btn_goPro=v.findViewById(R.id.btn_goPro);

        //progress dialog
        progressDialog = new ProgressDialog(getContext());
        // The user cannot dismiss it, so it stays up until getRecords dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerStatsList.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerStatsList.addItemDecoration(dividerItemDecoration);

        // These labels double as keys: getRecords compares the selected text against these exact
        // strings. If a label is edited here without editing its branch, that choice produces no
        // rows and shows the empty-state text.
        List<String> listStatType=new ArrayList<>();
        listStatType.add("Most 'Player of the Match' award");
        listStatType.add("Most matches in career");
        listStatType.add("Most matches wins as player");
        listStatType.add("Most matches loss as player");
        listStatType.add("Best winning percentage of player");
        listStatType.add("Most matches as captain");
        listStatType.add("Most wins as captain");
        listStatType.add("Most loss as captain");
        listStatType.add("Most toss winner captain");
        listStatType.add("Most toss looser captain");

        // The closed spinner uses the app's spinner_item layout and the open list uses the
        // platform's dropdown item layout.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, listStatType);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_subtype.setAdapter(dataAdapter);
        sp_subtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Runs on every selection, including the one the Spinner reports after its adapter
                // is set, so the list fills without the user touching the spinner.
                getRecords();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        SearchView search_player=v.findViewById(R.id.edittext_search);
        search_player.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens on each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters the current adapter's rows on every change. getRecords reapplies this
                // same query after each rebuild, so the filter survives a refresh.
                myAdapater.getFilter().filter(newText);
                return false;
            }
        });

        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the upgrade screen with a right-to-left slide transition.
                Intent i = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the records each time the fragment comes back to the foreground, so updated
        // figures appear without reselecting the spinner.
        getRecords();

        // Only the exact string "not purchased" hides the list and shows the go-pro button; any
        // other value shows the list and hides the button. The value is read through a new
        // NavigationActivity instance.
        if(new NavigationActivity().subscribtion_state.equals("not purchased")){
            //not subscribed
            recyclerStatsList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }else {
            recyclerStatsList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds listRecords for the record type selected in sp_subtype. Every branch follows one
     * pattern: take rows from a NavigationActivity sorting helper, read the player id from column
     * 2, skip ids equal to "-", look the player up by position in playerId_careerList (all other
     * career lists share that position), skip zero values, and add a Stats row numbered by rank.
     * The branch stops once 100 rows exist.
     */
    public void getRecords(){
        // Shown before the work and dismissed only inside the attached-activity check at the end.
        progressDialog.show();
        listRecords=new ArrayList<>();
        String selected_format=sp_subtype.getSelectedItem().toString();

        ViewTeamStatsFragment fragment_stats=(ViewTeamStatsFragment) this.getParentFragment();

        // Next rank to hand out. It starts at 1, so rank>1 at the end means at least one row was
        // added; after the 100th row it is 101, which triggers the break in every branch.
        int rank=1;
        // Every row gets "-" as its image value.
        String playerImage="-";
        // Hidden on every call so the minimum-match notice from the winning-percentage branch does
        // not linger after switching to another record.
        tv_limit.setVisibility(View.GONE);
        if(selected_format.equals("Most 'Player of the Match' award")){
            // The helper receives award counts as the first list, match counts as the second and
            // ids as the third; only column 2 of each returned row, the id, is read here.
            String [][] sortedArray=NavigationActivity.arraySort_DescAsc(ViewTeamStatsFragment.playerPOM_careerList,
                    ViewTeamStatsFragment.playerMatchCount_careerList, ViewTeamStatsFragment.playerId_careerList);

            for(String [] afterSort:sortedArray){
                String player=afterSort[2];
                if(!player.equals("-")){
                    // The sorted row keeps only the id, so the player is found again by position.
                    // indexOf returns the first match, so ids are expected to be unique across the
                    // career lists.
                    int index=ViewTeamStatsFragment.playerId_careerList.indexOf(player);
                    // The count is read back from the career list, not from the sorted row.
                    // Players with zero awards are skipped and do not use up a rank.
                    int stat_int=Integer.parseInt(ViewTeamStatsFragment.playerPOM_careerList.get(index));

                    if(stat_int>0){
                        //add in stat array
                        String details="Matches:"+ViewTeamStatsFragment.playerMatchCount_careerList.get(index)+
                                    "`Runs:"+ViewTeamStatsFragment.batsmen_Runs_careerList.get(index)+
                                    "`Wkts:"+ViewTeamStatsFragment.bowler_Wkts_careerList.get(index)+
                                    "`Ct:"+ViewTeamStatsFragment.fielder_Catch_careerList.get(index)+
                                    "`St:"+ViewTeamStatsFragment.fielder_Stump_careerList.get(index)+

                                    "`Win:"+ViewTeamStatsFragment.winMatchCount_careerList.get(index)+
                                    "`Loss:"+ViewTeamStatsFragment.lossMatchCount_careerList.get(index)+
                                    "`Tie:"+ViewTeamStatsFragment.tieMatchCount_careerList.get(index);
                        // Headline is "POM:" plus the count, for example "POM:3"; the rank is
                        // passed as text.
                        listRecords.add(new Stats(player,playerImage,""+rank,"POM:"+stat_int,details,
                                "No Match Number","-"));

                        rank++;
                    }
                    // Checked after each non-"-" row: once the 100th row is added, rank is 101 and
                    // the loop stops.
                    if(rank>100)
                        break;
                }
            }
        }else if(selected_format.equals("Most matches in career")){
            // Ranks by career match count, with innings as the second list given to the helper.
            String [][] sortedArray=NavigationActivity.arraySort_DescAsc(ViewTeamStatsFragment.playerMatchCount_careerList,
                    ViewTeamStatsFragment.batsmen_innings_careerList, ViewTeamStatsFragment.playerId_careerList);

            for(String [] afterSort:sortedArray){
                String player=afterSort[2];
                if(!player.equals("-")){
                    int index=ViewTeamStatsFragment.playerId_careerList.indexOf(player);
                    int stat_int=Integer.parseInt(ViewTeamStatsFragment.playerMatchCount_careerList.get(index));

                    if(stat_int>0){
                        //add in stat array
                        String details=
                                "Runs:"+ViewTeamStatsFragment.batsmen_Runs_careerList.get(index)+
                                    "`Wkts:"+ViewTeamStatsFragment.bowler_Wkts_careerList.get(index)+
                                    "`Ct:"+ViewTeamStatsFragment.fielder_Catch_careerList.get(index)+
                                    "`St:"+ViewTeamStatsFragment.fielder_Stump_careerList.get(index)+

                                    "`Win:"+ViewTeamStatsFragment.winMatchCount_careerList.get(index)+
                                    "`Loss:"+ViewTeamStatsFragment.lossMatchCount_careerList.get(index)+
                                    "`Tie:"+ViewTeamStatsFragment.tieMatchCount_careerList.get(index);
                        listRecords.add(new Stats(player,playerImage,""+rank,"Matches:"+stat_int,details,
                                "No Match Number","-"));

                        rank++;
                    }
                    if(rank>100)
                        break;
                }
            }

        }else if(selected_format.equals("Most matches wins as player")){
            // Ranks by wins, with match count as the second list given to the helper.
            String [][] sortedArray=NavigationActivity.arraySort_DescAsc(
                    ViewTeamStatsFragment.winMatchCount_careerList,
                    ViewTeamStatsFragment.playerMatchCount_careerList, ViewTeamStatsFragment.playerId_careerList);

            for(String [] afterSort:sortedArray){
                String player=afterSort[2];
                if(!player.equals("-")){
                    int index=ViewTeamStatsFragment.playerId_careerList.indexOf(player);
                    int stat_int=Integer.parseInt(ViewTeamStatsFragment.winMatchCount_careerList.get(index));

                    if(stat_int>0){
                        //add in stat array
                        String matches=ViewTeamStatsFragment.playerMatchCount_careerList.get(index);
                        String loss=ViewTeamStatsFragment.lossMatchCount_careerList.get(index);
                        String tie=ViewTeamStatsFragment.tieMatchCount_careerList.get(index);


                        // The pattern plus both fraction limits force exactly two decimals: 3 of 4
                        // prints "75.00", and 7 of 9 (77.777…) prints "77.78".
                        DecimalFormat format = new DecimalFormat("#.##");
                        format.setMaximumFractionDigits(2);
                        format.setMinimumFractionDigits(2);

                        // Win percentage is wins divided by the player's matches: 7 wins in 9
                        // matches shows "%Win:77.78%".
                        String details=
                                "Matches:"+matches+
                                        "`Loss:"+loss+
                                        "`Tie:"+tie+
                                        "`%Win:"+ format.format((stat_int*100f)/Integer.parseInt(matches))+"%";

                        listRecords.add(new Stats(player,playerImage,""+rank,"Win:"+stat_int,details,
                                "No Match Number","-"));

                        rank++;
                    }
                    if(rank>100)
                        break;
                }
            }
        }else if(selected_format.equals("Most matches loss as player")){
            // Losses go through arraySort_DescDesc with match count as the second list. The same
            // helper also serves captain matches, captain losses and the winning percentage.
            String [][] sortedArray=NavigationActivity.arraySort_DescDesc(
                    ViewTeamStatsFragment.lossMatchCount_careerList,
                    ViewTeamStatsFragment.playerMatchCount_careerList, ViewTeamStatsFragment.playerId_careerList);

            for(String [] afterSort:sortedArray){
                String player=afterSort[2];
                if(!player.equals("-")){
                    int index=ViewTeamStatsFragment.playerId_careerList.indexOf(player);
                    int stat_int=Integer.parseInt(ViewTeamStatsFragment.lossMatchCount_careerList.get(index));

                    if(stat_int>0){
                        //add in stat array
                        String matches=ViewTeamStatsFragment.playerMatchCount_careerList.get(index);
                        String win=ViewTeamStatsFragment.winMatchCount_careerList.get(index);
                        String tie=ViewTeamStatsFragment.tieMatchCount_careerList.get(index);

                        DecimalFormat format = new DecimalFormat("#.##");
                        format.setMaximumFractionDigits(2);
                        format.setMinimumFractionDigits(2);

                        // %Loss is losses divided by matches: 2 losses in 8 matches shows
                        // "25.00%".
                        String details=
                                        "Matches:"+matches+
                                        "`Win:"+win+
                                        "`Tie:"+tie+
                                        "`%Loss:"+ format.format((stat_int*100f)/Integer.parseInt(matches))+"%";
                        listRecords.add(new Stats(player,playerImage,""+rank,"Loss:"+stat_int,details,
                                "No Match Number","-"));

                        rank++;
                    }
                    if(rank>100)
                        break;
                }
            }
        }else if(selected_format.equals("Best winning percentage of player")){
            // Builds inputs in playerMatchCount_careerList order: the win percentage already
            // formatted as text, and the win count as text, so the sort helper receives strings
            // such as "75.00".
            ArrayList<String> percentage=new ArrayList<>();
            ArrayList<String> patcipated_match_stat=new ArrayList<>();
            ArrayList<String> playerlist=new ArrayList<>();

            // Index i is also read from the win and id lists, so those lists must be at least as
            // long as playerMatchCount_careerList.
            for (int i = 0; i < ViewTeamStatsFragment.playerMatchCount_careerList.size(); i++) {
                int win = Integer.parseInt(ViewTeamStatsFragment.winMatchCount_careerList.get(i));
                int matchplayed = Integer.parseInt(ViewTeamStatsFragment.playerMatchCount_careerList.get(i));
                playerlist.add(ViewTeamStatsFragment.playerId_careerList.get(i));

                patcipated_match_stat.add(""+win);

                DecimalFormat format = new DecimalFormat("#.##");
                format.setMaximumFractionDigits(2);
                format.setMinimumFractionDigits(2);
                // For example, 3 wins in 4 matches stores "75.00".
                percentage.add(""+format.format((win * 100f) / (matchplayed)));
            }

            // Percentages go in as the first list and win counts as the second; column 0 of each
            // returned row is later shown unchanged as the percentage.
            String[][] sortedArray=NavigationActivity.arraySort_DescDesc(percentage,patcipated_match_stat,
                    ViewTeamStatsFragment.playerId_careerList);

            //to check the limit
            int topTenMatches=0;
            // Sums the match counts of up to the first ten sorted rows to judge how many matches
            // the leaders have played.
            int count = 0;
            for (String[] afterSort : sortedArray) {
                String player = afterSort[2];
                int match = Integer.parseInt(ViewTeamStatsFragment.playerMatchCount_careerList.get(
                        ViewTeamStatsFragment.playerId_careerList.indexOf(player)));

                topTenMatches+=match;
                count++;

                if (count == 10) {
                    break;
                }
            }

            // Integer average that falls back to 0 when there were no rows, so nothing is divided
            // by zero. For example, 180 matches over 10 rows averages 18, which is at most 25, so
            // the minimum is 10. 300 over 10 averages 30, so the minimum is 20. An average of 0
            // sets no minimum and leaves the notice hidden.
            int average_match_playedTopTen=count==0?0:topTenMatches/count;
            int minlimit=0;
            if(average_match_playedTopTen==0)
                minlimit=0;
            else if(average_match_playedTopTen<=25){
                minlimit=10;
                tv_limit.setText("* Player must played 10 matches");
                tv_limit.setVisibility(View.VISIBLE);
            }else{
                minlimit=20;
                tv_limit.setText("* Player must played 20 matches");
                tv_limit.setVisibility(View.VISIBLE);
            }

            //final data display
            for(String [] afterSort:sortedArray){
                String player=afterSort[2];
                // Percentage text from the sorted row, shown as is, for example "%Win:75.00%".
                String stat_string=afterSort[0];

                if(!player.equals("-")){
                    int index=ViewTeamStatsFragment.playerId_careerList.indexOf(player);
                    int stat_int=Integer.parseInt(ViewTeamStatsFragment.winMatchCount_careerList.get(index));

                    String player_match_count=ViewTeamStatsFragment.playerMatchCount_careerList.get(index);
                    // Both conditions use career-list values looked up by id, not the sorted row's
                    // second column.
                    if(stat_int>0 && Integer.parseInt(player_match_count)>=minlimit){
                        String details=
                                "Matches:"+player_match_count+
                                    "`Win:"+stat_int+
                                    "`Loss:"+ViewTeamStatsFragment.lossMatchCount_careerList.get(index)+
                                    "`Tie:"+ViewTeamStatsFragment.tieMatchCount_careerList.get(index);
                        listRecords.add(new Stats(player,playerImage,""+rank,"%Win:"+stat_string+"%",details,
                                "No Match Number","-"));

                        rank++;
                    }
                    if(rank>100)
                        break;
                }
            }

        }else if(selected_format.equals("Most matches as captain")){
            // Captain match count is the first list and captain wins the second.
            String [][] sortedArray = NavigationActivity.arraySort_DescDesc(
                    ViewTeamStatsFragment.asCaptainMatchCount_careerList,
                    ViewTeamStatsFragment.winsAsCaptain_careerList,
                    ViewTeamStatsFragment.playerId_careerList);

            for(String [] afterSort:sortedArray){
                String player=afterSort[2];
                if(!player.equals("-")){
                    int index=ViewTeamStatsFragment.playerId_careerList.indexOf(player);
                    int stat_int=Integer.parseInt(ViewTeamStatsFragment.asCaptainMatchCount_careerList.get(index));

                    if(stat_int>0){
                        //add in stat array
                        String details=
                                "Win:"+ViewTeamStatsFragment.winsAsCaptain_careerList.get(index)+
                                    "`Loss:"+ViewTeamStatsFragment.lossAsCaptain_careerList.get(index)+
                                    "`Tie:"+ViewTeamStatsFragment.tieAsCaptain_careerList.get(index);

                        DecimalFormat format = new DecimalFormat("#.##");
                        format.setMaximumFractionDigits(2);
                        format.setMinimumFractionDigits(2);


                        String win=ViewTeamStatsFragment.winsAsCaptain_careerList.get(index);

                        // Captain win percentage divides by captain matches, which is positive
                        // here: 6 wins in 8 matches appends "`%Win:75.00%".
                        details+="`%Win:"+format.format((Integer.parseInt(win)*100f)/stat_int)+"%";

                        listRecords.add(new Stats(player,playerImage,""+rank,"Matches:"+stat_int,details,
                                "No Match Number","-"));

                        rank++;
                    }
                    if(rank>100)
                        break;
                }
            }

        }else if(selected_format.equals("Most wins as captain")){
            // Captain wins are ranked with captain match count as the second list, and the
            // percentage below divides by that same count.
            String [][] sortedArray=NavigationActivity.arraySort_DescAsc(
                    ViewTeamStatsFragment.winsAsCaptain_careerList,
                    ViewTeamStatsFragment.asCaptainMatchCount_careerList,
                    ViewTeamStatsFragment.playerId_careerList);

            for(String [] afterSort:sortedArray){
                String player=afterSort[2];
                if(!player.equals("-")){
                    int index=ViewTeamStatsFragment.playerId_careerList.indexOf(player);
                    int stat_int=Integer.parseInt(ViewTeamStatsFragment.winsAsCaptain_careerList.get(index));

                    if(stat_int>0){
                        //add in stat array
                        String matches=ViewTeamStatsFragment.asCaptainMatchCount_careerList.get(index);
                        String loss=ViewTeamStatsFragment.lossAsCaptain_careerList.get(index);
                        String tie=ViewTeamStatsFragment.tieAsCaptain_careerList.get(index);


                        DecimalFormat format = new DecimalFormat("#.##");
                        format.setMaximumFractionDigits(2);
                        format.setMinimumFractionDigits(2);

                        String details=
                                "Matches:"+matches+
                                        "`Loss:"+loss+
                                        "`Tie:"+tie+
                                        "`%Win:"+ format.format((stat_int*100f)/Integer.parseInt(matches))+"%";

                        listRecords.add(new Stats(player,playerImage,""+rank,"Win:"+stat_int,details,
                                "No Match Number","-"));

                        rank++;
                    }
                    if(rank>100)
                        break;
                }
            }

        }else if(selected_format.equals("Most loss as captain")){
            // Captain losses are ranked with captain match count as the second list; %Loss below
            // divides by that count.
            String [][] sortedArray=NavigationActivity.arraySort_DescDesc(
                    ViewTeamStatsFragment.lossAsCaptain_careerList,
                    ViewTeamStatsFragment.asCaptainMatchCount_careerList,
                    ViewTeamStatsFragment.playerId_careerList);

            for(String [] afterSort:sortedArray){
                String player=afterSort[2];
                if(!player.equals("-")){
                    int index=ViewTeamStatsFragment.playerId_careerList.indexOf(player);
                    int stat_int=Integer.parseInt(ViewTeamStatsFragment.lossAsCaptain_careerList.get(index));

                    if(stat_int>0){
                        //add in stat array
                        String matches=ViewTeamStatsFragment.asCaptainMatchCount_careerList.get(index);
                        String win=ViewTeamStatsFragment.winsAsCaptain_careerList.get(index);
                        String tie=ViewTeamStatsFragment.tieAsCaptain_careerList.get(index);


                        DecimalFormat format = new DecimalFormat("#.##");
                        format.setMaximumFractionDigits(2);
                        format.setMinimumFractionDigits(2);

                        String details=
                                "Matches:"+matches+
                                        "`Win:"+win+
                                        "`Tie:"+tie+
                                        "`%Loss:"+ format.format((stat_int*100f)/Integer.parseInt(matches))+"%";
                        listRecords.add(new Stats(player,playerImage,""+rank,"Loss:"+stat_int,details,
                                "No Match Number","-"));

                        rank++;
                    }
                    if(rank>100)
                        break;
                }
            }

        }else if(selected_format.equals("Most toss winner captain")){
            // Toss wins are ranked with captain match count as the second list.
            String [][] sortedArray = NavigationActivity.arraySort_DescAsc(ViewTeamStatsFragment.tossWinCount_careerList,
                    ViewTeamStatsFragment.asCaptainMatchCount_careerList,
                    ViewTeamStatsFragment.playerId_careerList);

            for(String [] afterSort:sortedArray){
                String player=afterSort[2];
                if(!player.equals("-")){
                    int index=ViewTeamStatsFragment.playerId_careerList.indexOf(player);
                    int stat_int=Integer.parseInt(ViewTeamStatsFragment.tossWinCount_careerList.get(index));

                    if(stat_int>0){
                        // add in stat array
                        String matches=ViewTeamStatsFragment.asCaptainMatchCount_careerList.get(index);
                        String win=ViewTeamStatsFragment.winsAsCaptain_careerList.get(index);
                        String loss=ViewTeamStatsFragment.lossAsCaptain_careerList.get(index);
                        String tie=ViewTeamStatsFragment.tieAsCaptain_careerList.get(index);

                        // Toss losses are captain matches minus toss wins: 12 matches and 5 toss
                        // wins give 7. The toss-win percentage uses the same count, so 5 of 12
                        // gives "41.67".
                        int tossLoss=Integer.parseInt(matches)-stat_int;
                        DecimalFormat format = new DecimalFormat("#.##");
                        format.setMaximumFractionDigits(2);
                        format.setMinimumFractionDigits(2);

                        // A "-:-" pair separates the toss pairs from the captain result pairs in
                        // the details.
                        String details=
                                "Matches:"+matches+
                                        "`Toss Loses:"+tossLoss+
                                        "`%Toss Win:"+format.format((stat_int*100f)/Integer.parseInt(matches))+""+
                                        "`-:-"+
                                        "`Win:"+win+
                                        "`Loss:"+loss+
                                        "`Tie:"+tie;

                        listRecords.add(new Stats(player,playerImage,""+rank,"Toss Win:"+stat_int,details,
                                ""+"No Match Number","-"));

                        rank++;
                    }

                    if(rank>100)
                        break;
                }
            }
        }else if(selected_format.equals("Most toss looser captain")){
            // Toss losses are not stored, so they are derived here for each player as captain
            // matches minus toss wins. They are then ranked like a stored stat, with captain match
            // counts as the second list and a copy of the ids as the third.
            ArrayList<String> toss_lost=new ArrayList<>();
            ArrayList<String> playerlist=new ArrayList<>();
            ArrayList<String> matchCount=new ArrayList<>();

            for (int i = 0; i < ViewTeamStatsFragment.playerMatchCount_careerList.size(); i++) {
                int toss_win = Integer.parseInt(ViewTeamStatsFragment.tossWinCount_careerList.get(i));
                int matchplayed = Integer.parseInt(ViewTeamStatsFragment.asCaptainMatchCount_careerList.get(i));
                playerlist.add(ViewTeamStatsFragment.playerId_careerList.get(i));
                toss_lost.add(""+(matchplayed-toss_win));

                matchCount.add(""+matchplayed);
            }

            // Column 0 of each returned row is parsed below as the toss-loss count.
            String [][] sortedArray=NavigationActivity.arraySort_DescAsc(toss_lost,matchCount,playerlist);

            //final data display
            for(String [] afterSort:sortedArray){
                String player=afterSort[2];
                String stat_string=afterSort[0];

                if(!player.equals("-")){
                    int index=ViewTeamStatsFragment.playerId_careerList.indexOf(player);

                    // The count comes from the sorted row because no career list holds it; a zero
                    // count is skipped without using a rank.
                    int stat_int=Integer.parseInt(stat_string);
                    if(stat_int>0){
                        String matches=ViewTeamStatsFragment.asCaptainMatchCount_careerList.get(index);
                        String toss=ViewTeamStatsFragment.tossWinCount_careerList.get(index);
                        String win=ViewTeamStatsFragment.winsAsCaptain_careerList.get(index);
                        String loss=ViewTeamStatsFragment.lossAsCaptain_careerList.get(index);
                        String tie=ViewTeamStatsFragment.tieAsCaptain_careerList.get(index);

                        DecimalFormat format = new DecimalFormat("#.##");
                        format.setMaximumFractionDigits(2);
                        format.setMinimumFractionDigits(2);

                        // %Toss Loss divides by captain matches: 7 losses in 12 matches gives
                        // "58.33".
                        String details=
                                "Matches:"+matches+
                                        "`Toss Win:"+toss+
                                        "`%Toss Loss:"+format.format((stat_int*100f)/Integer.parseInt(matches))+""+
                                        "`-:-"+
                                        "`Win:"+win+
                                        "`Loss:"+loss+
                                        "`Tie:"+tie;

                        listRecords.add(new Stats(player,playerImage,""+rank,"Toss Loses:"+stat_int,details,
                                "No Match Number","-"));

                        rank++;
                    }


                    if(rank>100)
                        break;
                }
            }

        }

        // The adapter is rebuilt only while the fragment is attached, since getActivity() is
        // passed to it and getView() is read for the search text.
        if(getActivity()!=null){
            myAdapater =new StatsRecyclerAdapter(getActivity(), listRecords,"Group");
            // Clearing the pool keeps view holders created for the previous adapter out of the new
            // one.
            recyclerStatsList.getRecycledViewPool().clear();
            recyclerStatsList.setAdapter(myAdapater);
            // Reapplies whatever is in the search box, so a spinner change or onResume refresh
            // keeps the user's filter.
            myAdapater.getFilter().filter(((SearchView) getView().findViewById(R.id.edittext_search)).getQuery());

            progressDialog.dismiss();
        }

        // The empty-state text shows when no row was added (rank is still 1), either because no
        // branch matched the selection or because every player was skipped.
        if(rank>1)
            tv_records.setVisibility(View.GONE);
        else
            tv_records.setVisibility(View.VISIBLE);
    }
}
