/*
 * Builds and shows a live scorecard from static match state held on LiveMatch_InternalActivity,
 * and does not read the database snapshot itself. onCreateView wires an expandable list to an
 * adapter that holds the title list and detail map by reference. It also registers a Firebase
 * value listener on Groups/{GroupId}/LiveMatches/{MatchId}. fill_Show_InningsData rebuilds those
 * two collections in place as backtick-separated row strings, notifies the adapter and expands the
 * group for the innings in progress. The rebuild runs on creation, on onStart, on swipe-to-refresh
 * and on every change event, and onDestroyView removes the listener that onCreateView added.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.LiveMatch;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomExpandableScorecardAdapter1;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveInternalScorecardFragment extends Fragment {
    /**
     * mGroupsDatabase points at this group's node and matchDatabase at the live match under it;
     * only matchDatabase gets a listener.
     */
    DatabaseReference mGroupsDatabase,matchDatabase;

    /**
     * The adapter receives expandableListTitle and expandableListDetail as references, so every
     * rebuild has to clear and refill these same objects; assigning new collections would leave
     * the adapter showing the old ones.
     */
    CustomExpandableScorecardAdapter1 BAdapter;
    ExpandableListView exp_list;
    HashMap<String, List<String>> expandableListDetail;
    List<String> expandableListTitle;
    /**
     * Its spinner is switched off at the end of every rebuild.
     */
    SwipeRefreshLayout mySwipeRefreshLayout;

    /**
     * Reassigned at the start of each rebuild and used here only to call getOut_description for
     * each batter's dismissal text.
     */
    public LiveMatch_InternalActivity liveAct;
    GroupActivity navAct;
    /**
     * Kept in a field so onDestroyView can detach exactly the listener that onCreateView attached.
     */
    private ValueEventListener matchListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_li__scorecard, container, false);
        liveAct=new LiveMatch_InternalActivity();
        navAct=new GroupActivity();
        exp_list=view.findViewById(R.id.expandableListView);
        mySwipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        ((LinearLayout)view.findViewById(R.id.LL_sharePdf)).setVisibility(View.GONE);

        final DatabaseReference mGroupsReference = FirebaseDatabase.getInstance().getReference().child("Groups");
        // GroupId and MatchId are static fields read when the view is created, so they must
        // already be set or the reference path cannot be built.
        mGroupsDatabase = mGroupsReference.child(LiveMatch_InternalActivity.GroupId);
        matchDatabase = mGroupsDatabase.child("LiveMatches").child(LiveMatch_InternalActivity.MatchId);


        expandableListDetail=new HashMap<String, List<String>>();
        expandableListTitle=new ArrayList<String>();

        // The adapter is built before any rows exist; it sees the rows later because the rebuild
        // fills these same collections.
        BAdapter = new CustomExpandableScorecardAdapter1(getActivity(), expandableListTitle, expandableListDetail,"Team");
        exp_list.setAdapter(BAdapter);

        exp_list.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int pos) {
            }
        });

        // Returning true reports the click as handled, so tapping a scorecard row has no further
        // effect.
        exp_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }
        });

        // Fills the list right away so it is not blank while waiting for the first database event.
        fill_Show_InningsData();

        // Swiping only re-renders from the static fields already in memory; no fetch is made here,
        // and the rebuild itself stops the spinner.
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        fill_Show_InningsData();
                    }
                }
        );
        // The snapshot is ignored: a change at the match node only triggers a re-render from the
        // static fields on LiveMatch_InternalActivity.
        matchListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                fill_Show_InningsData();
            }
            @Override
            public void onCancelled(DatabaseError error) {}
        };
        // Firebase also delivers the current value once right after registration, so together with
        // the calls in onCreateView and onStart the list is usually built several times on first
        // display.
        matchDatabase.addValueEventListener(matchListener);

        return view;
    }

    /**
     * Rebuilds every scorecard group from scratch. If currentInning is "1st" there is one group:
     * the BatFirst side built from the current-innings lists. Otherwise there are two: the
     * BatFirst side from the FI_ lists, then the BatSecond side from the current-innings lists.
     * Each group holds, in order, a batting header, one row per batter, Extras, Total, Yet to bat,
     * Fall of wickets, a bowling header and one row per bowler. It touches exp_list, BAdapter and
     * the swipe layout, so it may only run after onCreateView has set them.
     */
    public void fill_Show_InningsData(){
        liveAct=new LiveMatch_InternalActivity();
        // Clearing first keeps repeated calls from stacking duplicate titles; the map alone would
        // overwrite equal keys, but the title list would grow.
        expandableListDetail.clear();
        expandableListTitle.clear();
        List<String> scards;
        // currentInning must be non-null; any value other than "1st" takes the two-innings branch.
        if(LiveMatch_InternalActivity.currentInning.equals("1st")){
            scards = new ArrayList<String>();
            scards.add("Batting`Header`"+LiveMatch_InternalActivity.BatFirst);
            // Every batter-side list read with q is indexed in parallel with BattingPID_arrList,
            // so each must be at least as long as it or get(q) throws.
            for(int q=0;q<LiveMatch_InternalActivity.BattingPID_arrList.size();q++){
                String out=liveAct.getOut_description(LiveMatch_InternalActivity.BatsmenOutDetails_arrList.get(q),LiveMatch_InternalActivity.BatsmenOut_byBowler_arrList.get(q),LiveMatch_InternalActivity.BatsmenOut_byFielder_arrList.get(q),LiveMatch_InternalActivity.BatsmenOut_byFielder2_arrList.get(q));
                String B_name = GroupActivity.getPlayername(LiveMatch_InternalActivity.BattingPID_arrList.get(q));
                // The (c) and (wk) tags are appended after shortening, so getShortName never cuts
                // them; a player who is both captain and keeper gets " (c) (wk)".
                String short_name = LiveMatch_InternalActivity.getShortName(B_name, 18);
                // Only the exact text "Team A" selects Team A's captain, keeper and label; any
                // other value of BatFirst is treated as Team B.
                if(LiveMatch_InternalActivity.BatFirst.equals("Team A")){
                    if(LiveMatch_InternalActivity.BattingPID_arrList.get(q).equals(LiveMatch_InternalActivity.Team_A_Captain)){
                        short_name =short_name+ " (c)";
                    }
                    if(LiveMatch_InternalActivity.BattingPID_arrList.get(q).equals(LiveMatch_InternalActivity.Team_A_keeper)){
                        short_name =short_name+ " (wk)";
                    }
                    // Batter row fields in order: section, kind, team, player id, tagged name,
                    // runs, balls faced, 4s, 6s, strike rate, dismissal text.
                    scards.add("Batting`Data`Team A`"+LiveMatch_InternalActivity.BattingPID_arrList.get(q)+"`"+short_name+"`"+LiveMatch_InternalActivity.BatsmenRuns_arrList.get(q)+"`"+LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(q)+"`"+LiveMatch_InternalActivity.Batsmen4s_arrList.get(q)+"`"+LiveMatch_InternalActivity.Batsmen6s_arrList.get(q)+"`"+LiveMatch_InternalActivity.BatsmenSR_arrList.get(q)+"`"+out);
                }else{
                    if(LiveMatch_InternalActivity.BattingPID_arrList.get(q).equals(LiveMatch_InternalActivity.Team_B_Captain)){
                        short_name =short_name+ " (c)";
                    }
                    if(LiveMatch_InternalActivity.BattingPID_arrList.get(q).equals(LiveMatch_InternalActivity.Team_B_keeper)){
                        short_name =short_name+ " (wk)";
                    }
                    scards.add("Batting`Data`Team B`"+LiveMatch_InternalActivity.BattingPID_arrList.get(q)+"`"+short_name+"`"+LiveMatch_InternalActivity.BatsmenRuns_arrList.get(q)+"`"+LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(q)+"`"+LiveMatch_InternalActivity.Batsmen4s_arrList.get(q)+"`"+LiveMatch_InternalActivity.Batsmen6s_arrList.get(q)+"`"+LiveMatch_InternalActivity.BatsmenSR_arrList.get(q)+"`"+out);
                }
            }
            // Extras are the sum of five counters; for example b 2, lb 1, w 4, nb 1, p 0 gives 8
            // with detail text "b 2, lb 1, w 4, nb 1, p 0".
            int extra=(LiveMatch_InternalActivity.Bye_total+LiveMatch_InternalActivity.LegBye_total+LiveMatch_InternalActivity.Wide_total+LiveMatch_InternalActivity.NoBall_total+LiveMatch_InternalActivity.Penalty_total);
            String ext_details = "b "+ LiveMatch_InternalActivity.Bye_total+", lb "+ LiveMatch_InternalActivity.LegBye_total+", w "+ LiveMatch_InternalActivity.Wide_total+", nb "+ LiveMatch_InternalActivity.NoBall_total+", p "+ LiveMatch_InternalActivity.Penalty_total;
            scards.add("Batting`Extras`"+extra+"`"+ext_details);
            String total_runsNwickets = LiveMatch_InternalActivity.curScore+"/"+LiveMatch_InternalActivity.curWickets;
            // Overs read as completed.balls in the current over, so 4 completed overs and 3 balls
            // give "4.3".
            String total_overs = LiveMatch_InternalActivity.curOversCompleted+"." +LiveMatch_InternalActivity.curOverBalls;
            // When the ball count has reached BallsPerOver, the balls part is shown as 0 and the
            // completed count is kept. With 3 completed, 6 balls and BallsPerOver 6, the result is
            // "3.0" instead of "3.6".
            if(LiveMatch_InternalActivity.curOverBalls==LiveMatch_InternalActivity.BallsPerOver){
                total_overs=LiveMatch_InternalActivity.curOversCompleted+".0";
            }
            // The Total row carries "runs/wickets (overs ov)" as one field and "CRR " plus the
            // current run rate as the next.
            scards.add("Batting`Total`"+total_runsNwickets+" ("+ total_overs+" ov)`CRR "+LiveMatch_InternalActivity.get_curIng_CRR());
            // Yet to bat is the batting side's squad members whose id does not appear in
            // BattingPID_arrList, with names shortened to a limit of 12 and the same captain and
            // keeper tags.
            ArrayList<String> playersYetToBat=new ArrayList<>();
            if(LiveMatch_InternalActivity.BatFirst.equals("Team A")){
                for(int i=0;i<LiveMatch_InternalActivity.arrList_TeamA_squad.size();i++){
                    int index=LiveMatch_InternalActivity.BattingPID_arrList.indexOf(LiveMatch_InternalActivity.arrList_TeamA_squad.get(i));
                    if(index==-1){
                        //yet to bat
                        String B_name = GroupActivity.getPlayername(LiveMatch_InternalActivity.arrList_TeamA_squad.get(i));
                        String short_name = LiveMatch_InternalActivity.getShortName(B_name, 12);
                        if(LiveMatch_InternalActivity.arrList_TeamA_squad.get(i).equals(LiveMatch_InternalActivity.Team_A_Captain)){
                            short_name =short_name+ " (c)";
                        }
                        if(LiveMatch_InternalActivity.arrList_TeamA_squad.get(i).equals(LiveMatch_InternalActivity.Team_A_keeper)){
                            short_name =short_name+ " (wk)";
                        }
                        playersYetToBat.add(short_name);
                    }
                }
                // "-" stands in when everyone has batted, so the row never carries an empty list.
                if(playersYetToBat.size()==0){
                    playersYetToBat.add("-");
                }
                scards.add("Batting`Yet to bat`"+TextUtils.join(", ",playersYetToBat));
            }else{
                for(int i=0;i<LiveMatch_InternalActivity.arrList_TeamB_squad.size();i++){
                    int index=LiveMatch_InternalActivity.BattingPID_arrList.indexOf(LiveMatch_InternalActivity.arrList_TeamB_squad.get(i));
                    if(index==-1){
                        //yet to bat
                        String B_name = GroupActivity.getPlayername(LiveMatch_InternalActivity.arrList_TeamB_squad.get(i));
                        String short_name = LiveMatch_InternalActivity.getShortName(B_name, 12);
                        if(LiveMatch_InternalActivity.arrList_TeamB_squad.get(i).equals(LiveMatch_InternalActivity.Team_B_Captain)){
                            short_name =short_name+ " (c)";
                        }
                        if(LiveMatch_InternalActivity.arrList_TeamB_squad.get(i).equals(LiveMatch_InternalActivity.Team_B_keeper)){
                            short_name =short_name+ " (wk)";
                        }
                        playersYetToBat.add(short_name);
                    }
                }
                if(playersYetToBat.size()==0){
                    playersYetToBat.add("-");
                }
                scards.add("Batting`Yet to bat`"+TextUtils.join(", ",playersYetToBat));
            }
            // For each wicket number 1 to curWickets, finds the batter whose WicketNo_arrList
            // entry equals that number as text. Because that list runs parallel to the batting
            // lists, the same index gives the batter, score and over. A number with no match is
            // skipped, so the list can be shorter than the wicket count. An entry reads like "2-35
            // (Name, 6.3 ov)".
            ArrayList<String> fall_of_wkts=new ArrayList<>();
            for(int i=1;i<=LiveMatch_InternalActivity.curWickets;i++){
                int ind=LiveMatch_InternalActivity.WicketNo_arrList.indexOf(""+i);
                if(ind>-1){
                    String B_name = GroupActivity.getPlayername(LiveMatch_InternalActivity.BattingPID_arrList.get(ind));
                    String short_name = LiveMatch_InternalActivity.getShortName(B_name, 12);
                    fall_of_wkts.add(i+"-"+LiveMatch_InternalActivity.FallAtScore_arrList.get(ind)+" ("+ short_name +", "+LiveMatch_InternalActivity.FallAtOver_arrList.get(ind)+" ov)");
                }
            }
            if(fall_of_wkts.size()==0){
                // A fixed placeholder token stands in when no wicket entry matched.
                fall_of_wkts.add("noWicketsFallen");
            }
            scards.add("Batting`Fall of wickets`"+TextUtils.join(", ",fall_of_wkts));

            // The bowling header row carries only its section and kind, with no team.
            scards.add("Bowling`Header");
            for(int i=0;i<LiveMatch_InternalActivity.BowlingPID_arrList.size();i++){
                // Bowlers in the first innings are tagged with BatSecond, the side in the field
                // while BatFirst bats.
                // The bowler row is backtick-separated in this order: section, kind, team, player
                // id, name capped at 15, overs, maidens, runs, wickets, economy, dots, 4s, 6s,
                // wides, no-balls.
                scards.add("Bowling`Data`"+LiveMatch_InternalActivity.BatSecond+"`"+LiveMatch_InternalActivity.BowlingPID_arrList.get(i)+"`"+LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(LiveMatch_InternalActivity.BowlingPID_arrList.get(i)),15)+"`"+LiveMatch_InternalActivity.BowlerOvers_arrList.get(i)+"`"+LiveMatch_InternalActivity.BowlerMaiden_arrList.get(i)+"`"+LiveMatch_InternalActivity.BowlerRuns_arrList.get(i)+"`"+LiveMatch_InternalActivity.BowlerWickets_arrList.get(i)+"`"+LiveMatch_InternalActivity.BowlerEconomy_arrList.get(i)+"`"+LiveMatch_InternalActivity.BowlerDot_arrList.get(i)+"`"+LiveMatch_InternalActivity.Bowler4s_arrList.get(i)+"`"+LiveMatch_InternalActivity.Bowler6s_arrList.get(i)+"`"+LiveMatch_InternalActivity.BowlerExtrasWide_arrList.get(i)+"`"+LiveMatch_InternalActivity.BowlerExtrasNoBall_arrList.get(i));
            }
            // The same text serves as map key and group title, so each title can be used to look
            // up its rows.
            String fEntryScr=total_runsNwickets+" ("+ total_overs+" ov)";
            expandableListDetail.put(LiveMatch_InternalActivity.getFormated_teamname(LiveMatch_InternalActivity.BatFirst)+":"+fEntryScr, scards);
            expandableListTitle.add(LiveMatch_InternalActivity.getFormated_teamname(LiveMatch_InternalActivity.BatFirst)+":"+fEntryScr);
            displayResultBar();

        }else{
            //first Inning Scorecard
            scards = new ArrayList<String>();
            scards.add("Batting`Header`"+LiveMatch_InternalActivity.BatFirst);
            // The completed first innings has its own FI_ set of parallel lists and counters;
            // these loops mirror the single-innings branch but read only FI_ data.
            for(int q=0;q<LiveMatch_InternalActivity.FI_BattingPID_arrList.size();q++){
                String out=liveAct.getOut_description(LiveMatch_InternalActivity.FI_BatsmenOutDetails_arrList.get(q),
                        LiveMatch_InternalActivity.FI_BatsmenOut_byBowler_arrList.get(q),
                        LiveMatch_InternalActivity.FI_BatsmenOut_byFielder_arrList.get(q),
                        LiveMatch_InternalActivity.FI_BatsmenOut_byFielder2_arrList.get(q));
                String B_name = GroupActivity.getPlayername(LiveMatch_InternalActivity.FI_BattingPID_arrList.get(q));
                String short_name = LiveMatch_InternalActivity.getShortName(B_name, 18);
                if(LiveMatch_InternalActivity.BatFirst.equals("Team A")){
                    if(LiveMatch_InternalActivity.FI_BattingPID_arrList.get(q).equals(LiveMatch_InternalActivity.Team_A_Captain)){
                        short_name =short_name+ " (c)";
                    }
                    if(LiveMatch_InternalActivity.FI_BattingPID_arrList.get(q).equals(LiveMatch_InternalActivity.Team_A_keeper)){
                        short_name =short_name+ " (wk)";
                    }
                    scards.add("Batting`Data`Team A`"+LiveMatch_InternalActivity.FI_BattingPID_arrList.get(q)+"`"+short_name+"`"+LiveMatch_InternalActivity.FI_BatsmenRuns_arrList.get(q)+"`"+LiveMatch_InternalActivity.FI_BatsmenBallsF_arrList.get(q)+"`"+LiveMatch_InternalActivity.FI_Batsmen4s_arrList.get(q)+"`"+LiveMatch_InternalActivity.FI_Batsmen6s_arrList.get(q)+"`"+LiveMatch_InternalActivity.FI_BatsmenSR_arrList.get(q)+"`"+out);
                }else{
                    if(LiveMatch_InternalActivity.FI_BattingPID_arrList.get(q).equals(LiveMatch_InternalActivity.Team_B_Captain)){
                        short_name =short_name+ " (c)";
                    }
                    if(LiveMatch_InternalActivity.FI_BattingPID_arrList.get(q).equals(LiveMatch_InternalActivity.Team_B_keeper)){
                        short_name =short_name+ " (wk)";
                    }
                    scards.add("Batting`Data`Team B`"+LiveMatch_InternalActivity.FI_BattingPID_arrList.get(q)+"`"+short_name+"`"+LiveMatch_InternalActivity.FI_BatsmenRuns_arrList.get(q)+"`"+LiveMatch_InternalActivity.FI_BatsmenBallsF_arrList.get(q)+"`"+LiveMatch_InternalActivity.FI_Batsmen4s_arrList.get(q)+"`"+LiveMatch_InternalActivity.FI_Batsmen6s_arrList.get(q)+"`"+LiveMatch_InternalActivity.FI_BatsmenSR_arrList.get(q)+"`"+out);
                }
                Log.d("num",""+ q);
            }
            // Extras for the first innings come from the FI_ counters, summed the same way as
            // above.
            int extra=(LiveMatch_InternalActivity.FI_Bye_total+LiveMatch_InternalActivity.FI_LegBye_total+LiveMatch_InternalActivity.FI_Wide_total+LiveMatch_InternalActivity.FI_NoBall_total+LiveMatch_InternalActivity.FI_Penalty_total);
            String ext_details = "b "+ LiveMatch_InternalActivity.FI_Bye_total+", lb "+ LiveMatch_InternalActivity.FI_LegBye_total+", w "+ LiveMatch_InternalActivity.FI_Wide_total+", nb "+ LiveMatch_InternalActivity.FI_NoBall_total+", p "+ LiveMatch_InternalActivity.FI_Penalty_total;
            scards.add("Batting`Extras`"+extra+"`"+ext_details);
            String total_runsNwickets =LiveMatch_InternalActivity.FI_TeamScore +"/"+LiveMatch_InternalActivity.FI_Wickets;
            // The same overs rule applies: FI_CurrentOverBalls equal to BallsPerOver prints
            // FI_OversCompleted with ".0".
            String total_overs = LiveMatch_InternalActivity.FI_OversCompleted+"." +LiveMatch_InternalActivity.FI_CurrentOverBalls;
            if( LiveMatch_InternalActivity.FI_CurrentOverBalls==LiveMatch_InternalActivity.BallsPerOver){
                total_overs= LiveMatch_InternalActivity.FI_OversCompleted+".0";
            }
            // The run rate here comes from get_FI_CRR, not the current-innings rate.
            scards.add("Batting`Total`"+total_runsNwickets+" ("+ total_overs+" ov)`CRR "+LiveMatch_InternalActivity.get_FI_CRR());
            ArrayList<String> playersYetToBat=new ArrayList<>();
            if(LiveMatch_InternalActivity.BatFirst.equals("Team A")){
                for(int i=0;i<LiveMatch_InternalActivity.arrList_TeamA_squad.size();i++){
                    // Who is yet to bat in the first innings is judged against
                    // FI_BattingPID_arrList only.
                    int index=LiveMatch_InternalActivity.FI_BattingPID_arrList.indexOf(LiveMatch_InternalActivity.arrList_TeamA_squad.get(i));
                    if(index==-1){
                        //yet to bat
                        String B_name = GroupActivity.getPlayername(LiveMatch_InternalActivity.arrList_TeamA_squad.get(i));
                        String short_name = LiveMatch_InternalActivity.getShortName(B_name, 12);
                        if(LiveMatch_InternalActivity.arrList_TeamA_squad.get(i).equals(LiveMatch_InternalActivity.Team_A_Captain)){
                            short_name =short_name+ " (c)";
                        }
                        if(LiveMatch_InternalActivity.arrList_TeamA_squad.get(i).equals(LiveMatch_InternalActivity.Team_A_keeper)){
                            short_name =short_name+ " (wk)";
                        }
                        playersYetToBat.add(short_name);
                    }
                }
                if(playersYetToBat.size()==0){
                    playersYetToBat.add("-");
                }
                scards.add("Batting`Yet to bat`"+TextUtils.join(", ",playersYetToBat));

            }else{
                for(int i=0;i<LiveMatch_InternalActivity.arrList_TeamB_squad.size();i++){
                    int index=LiveMatch_InternalActivity.FI_BattingPID_arrList.indexOf(LiveMatch_InternalActivity.arrList_TeamB_squad.get(i));
                    if(index==-1){
                        //yet to bat
                        String B_name = GroupActivity.getPlayername(LiveMatch_InternalActivity.arrList_TeamB_squad.get(i));
                        String short_name = LiveMatch_InternalActivity.getShortName(B_name, 12);
                        if(LiveMatch_InternalActivity.arrList_TeamB_squad.get(i).equals(LiveMatch_InternalActivity.Team_B_Captain)){
                            short_name =short_name+ " (c)";
                        }
                        if(LiveMatch_InternalActivity.arrList_TeamB_squad.get(i).equals(LiveMatch_InternalActivity.Team_B_keeper)){
                            short_name =short_name+ " (wk)";
                        }
                        playersYetToBat.add(short_name);
                    }
                }
                if(playersYetToBat.size()==0){
                    playersYetToBat.add("-");
                }
                scards.add("Batting`Yet to bat`"+TextUtils.join(", ",playersYetToBat));
            }
            ArrayList<String> fall_of_wkts=new ArrayList<>();
            // Fall of wickets for the first innings matches FI_WicketNo_arrList against
            // 1..FI_Wickets, with the same index pairing as above.
            for(int i=1;i<=LiveMatch_InternalActivity.FI_Wickets;i++){
                int ind=LiveMatch_InternalActivity.FI_WicketNo_arrList.indexOf(""+i);
                if(ind>-1){
                    String B_name = GroupActivity.getPlayername(LiveMatch_InternalActivity.FI_BattingPID_arrList.get(ind));
                    String short_name = LiveMatch_InternalActivity.getShortName(B_name, 12);
                    fall_of_wkts.add(i+"-"+LiveMatch_InternalActivity.FI_FallAtScore_arrList.get(ind)+" ("+ short_name +", "+LiveMatch_InternalActivity.FI_FallAtOver_arrList.get(ind)+" ov)");
                }
            }
            if(fall_of_wkts.size()==0){
                fall_of_wkts.add("noWicketsFallen");
            }
            scards.add("Batting`Fall of wickets`"+TextUtils.join(", ",fall_of_wkts));

            scards.add("Bowling`Header");
            // First-innings bowlers are tagged with BatSecond, matching the single-innings branch.
            for(int i=0;i<LiveMatch_InternalActivity.FI_BowlingPID_arrList.size();i++){
                scards.add("Bowling`Data`"+LiveMatch_InternalActivity.BatSecond+"`"+LiveMatch_InternalActivity.FI_BowlingPID_arrList.get(i)+"`"+LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(LiveMatch_InternalActivity.FI_BowlingPID_arrList.get(i)),15)+"`"+LiveMatch_InternalActivity.FI_BowlerOvers_arrList.get(i)+"`"+LiveMatch_InternalActivity.FI_BowlerMaiden_arrList.get(i)+"`"+LiveMatch_InternalActivity.FI_BowlerRuns_arrList.get(i)+"`"+LiveMatch_InternalActivity.FI_BowlerWickets_arrList.get(i)+"`"+LiveMatch_InternalActivity.FI_BowlerEconomy_arrList.get(i)+"`"+LiveMatch_InternalActivity.FI_BowlerDot_arrList.get(i)+"`"+LiveMatch_InternalActivity.FI_Bowler4s_arrList.get(i)+"`"+LiveMatch_InternalActivity.FI_Bowler6s_arrList.get(i)+"`"+LiveMatch_InternalActivity.FI_BowlerExtrasWide_arrList.get(i)+"`"+LiveMatch_InternalActivity.FI_BowlerExtrasNoBall_arrList.get(i));
            }
            String fEntryScr=total_runsNwickets+" ("+ total_overs+" ov)";
            expandableListDetail.put(LiveMatch_InternalActivity.getFormated_teamname(LiveMatch_InternalActivity.BatFirst)+":"+fEntryScr, scards);
            expandableListTitle.add(LiveMatch_InternalActivity.getFormated_teamname(LiveMatch_InternalActivity.BatFirst)+":"+fEntryScr);

            //current inning scorecard
            List<String> sCCards = new ArrayList<String>();
            // The current innings belongs to the BatSecond side, so its header, team tags and
            // yet-to-bat list follow BatSecond while reading the same current lists as the
            // single-innings branch.
            sCCards.add("Batting`Header`"+LiveMatch_InternalActivity.BatSecond);
            for(int w=0;w<LiveMatch_InternalActivity.BattingPID_arrList.size();w++){
                String out=liveAct.getOut_description(LiveMatch_InternalActivity.BatsmenOutDetails_arrList.get(w),LiveMatch_InternalActivity.BatsmenOut_byBowler_arrList.get(w),LiveMatch_InternalActivity.BatsmenOut_byFielder_arrList.get(w),LiveMatch_InternalActivity.BatsmenOut_byFielder2_arrList.get(w));

                String B_name = GroupActivity.getPlayername(LiveMatch_InternalActivity.BattingPID_arrList.get(w));
                String short_name = LiveMatch_InternalActivity.getShortName(B_name, 18);
                // As with BatFirst, only the exact text "Team A" selects Team A's captain and
                // keeper; anything else uses Team B's.
                if(LiveMatch_InternalActivity.BatSecond.equals("Team A")){
                    if(LiveMatch_InternalActivity.BattingPID_arrList.get(w).equals(LiveMatch_InternalActivity.Team_A_Captain)){
                        short_name =short_name+ " (c)";
                    }
                    if(LiveMatch_InternalActivity.BattingPID_arrList.get(w).equals(LiveMatch_InternalActivity.Team_A_keeper)){
                        short_name =short_name+ " (wk)";
                    }
                    sCCards.add("Batting`Data`Team A`"+LiveMatch_InternalActivity.BattingPID_arrList.get(w)+"`"+short_name+"`"+LiveMatch_InternalActivity.BatsmenRuns_arrList.get(w)+"`"+LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(w)+"`"+LiveMatch_InternalActivity.Batsmen4s_arrList.get(w)+"`"+LiveMatch_InternalActivity.Batsmen6s_arrList.get(w)+"`"+LiveMatch_InternalActivity.BatsmenSR_arrList.get(w)+"`"+out);
                }else{
                    if(LiveMatch_InternalActivity.BattingPID_arrList.get(w).equals(LiveMatch_InternalActivity.Team_B_Captain)){
                        short_name =short_name+ " (c)";
                    }
                    if(LiveMatch_InternalActivity.BattingPID_arrList.get(w).equals(LiveMatch_InternalActivity.Team_B_keeper)){
                        short_name =short_name+ " (wk)";
                    }
                    sCCards.add("Batting`Data`Team B`"+LiveMatch_InternalActivity.BattingPID_arrList.get(w)+"`"+short_name+"`"+LiveMatch_InternalActivity.BatsmenRuns_arrList.get(w)+"`"+LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(w)+"`"+LiveMatch_InternalActivity.Batsmen4s_arrList.get(w)+"`"+LiveMatch_InternalActivity.Batsmen6s_arrList.get(w)+"`"+LiveMatch_InternalActivity.BatsmenSR_arrList.get(w)+"`"+out);
                }

            }
            // Extras for the innings in progress come from the current counters, not the FI_ ones.
            int extra2=(LiveMatch_InternalActivity.Bye_total+LiveMatch_InternalActivity.LegBye_total+LiveMatch_InternalActivity.Wide_total+LiveMatch_InternalActivity.NoBall_total+LiveMatch_InternalActivity.Penalty_total);
            String ext_details2 = "b "+ LiveMatch_InternalActivity.Bye_total+", lb "+ LiveMatch_InternalActivity.LegBye_total+", w "+ LiveMatch_InternalActivity.Wide_total+", nb "+ LiveMatch_InternalActivity.NoBall_total+", p "+ LiveMatch_InternalActivity.Penalty_total;
            sCCards.add("Batting`Extras`"+extra2+"`"+ext_details2);
            String total_runsNwickets2 =LiveMatch_InternalActivity.curScore +"/"+LiveMatch_InternalActivity.curWickets;
            String total_overs2 = LiveMatch_InternalActivity.curOversCompleted+"." +LiveMatch_InternalActivity.curOverBalls;
            // The same rule shows a full last over as completed.0 for the innings in progress.
            if( LiveMatch_InternalActivity.curOverBalls==LiveMatch_InternalActivity.BallsPerOver){
                total_overs2= LiveMatch_InternalActivity.curOversCompleted+".0";
            }
            sCCards.add("Batting`Total`"+total_runsNwickets2+" ("+ total_overs2+" ov)`CRR "+LiveMatch_InternalActivity.get_curIng_CRR());
            ArrayList<String> playersYetToBat2=new ArrayList<>();
            // Yet to bat for the chasing side is measured against the current BattingPID_arrList.
            if(LiveMatch_InternalActivity.BatSecond.equals("Team A")){
                for(int j=0;j<LiveMatch_InternalActivity.arrList_TeamA_squad.size();j++){
                    int index=LiveMatch_InternalActivity.BattingPID_arrList.indexOf(LiveMatch_InternalActivity.arrList_TeamA_squad.get(j));
                    if(index==-1){
                        //yet to bat
                        String B_name = GroupActivity.getPlayername(LiveMatch_InternalActivity.arrList_TeamA_squad.get(j));
                        String short_name = LiveMatch_InternalActivity.getShortName(B_name, 12);
                        if(LiveMatch_InternalActivity.arrList_TeamA_squad.get(j).equals(LiveMatch_InternalActivity.Team_A_Captain)){
                            short_name =short_name+ " (c)";
                        }
                        if(LiveMatch_InternalActivity.arrList_TeamA_squad.get(j).equals(LiveMatch_InternalActivity.Team_A_keeper)){
                            short_name =short_name+ " (wk)";
                        }
                        playersYetToBat2.add(short_name);
                    }
                }
                if(playersYetToBat2.size()==0){
                    playersYetToBat2.add("-");
                }
                sCCards.add("Batting`Yet to bat`"+TextUtils.join(", ",playersYetToBat2));

            }else{
                for(int j=0;j<LiveMatch_InternalActivity.arrList_TeamB_squad.size();j++){
                    int index=LiveMatch_InternalActivity.BattingPID_arrList.indexOf(LiveMatch_InternalActivity.arrList_TeamB_squad.get(j));
                    if(index==-1){
                        //yet to bat
                        String B_name = GroupActivity.getPlayername(LiveMatch_InternalActivity.arrList_TeamB_squad.get(j));
                        String short_name = LiveMatch_InternalActivity.getShortName(B_name, 12);
                        Log.d("name", short_name);
                        Log.d("current", LiveMatch_InternalActivity.arrList_TeamB_squad.get(j));
                        Log.d("capt", LiveMatch_InternalActivity.Team_B_Captain);
                        if(LiveMatch_InternalActivity.arrList_TeamB_squad.get(j).equals(LiveMatch_InternalActivity.Team_B_Captain)){
                            short_name =short_name+ " (c)";
                        }
                        if(LiveMatch_InternalActivity.arrList_TeamB_squad.get(j).equals(LiveMatch_InternalActivity.Team_B_keeper)){
                            short_name =short_name+ " (wk)";
                        }
                        playersYetToBat2.add(short_name);
                    }
                }
                if(playersYetToBat2.size()==0){
                    playersYetToBat2.add("-");
                }
                sCCards.add("Batting`Yet to bat`"+TextUtils.join(", ",playersYetToBat2));
            }
            ArrayList<String> fall_of_wkts2=new ArrayList<>();
            // Fall of wickets for the innings in progress uses curWickets and the current
            // WicketNo_arrList.
            for(int l=1;l<=LiveMatch_InternalActivity.curWickets;l++){
                int ind2=LiveMatch_InternalActivity.WicketNo_arrList.indexOf(""+l);
                if(ind2>-1){
                    String B_name = GroupActivity.getPlayername(LiveMatch_InternalActivity.BattingPID_arrList.get(ind2));
                    String short_name = LiveMatch_InternalActivity.getShortName(B_name, 12);
                    fall_of_wkts2.add(l+"-"+LiveMatch_InternalActivity.FallAtScore_arrList.get(ind2)+" ("+ short_name +", "+LiveMatch_InternalActivity.FallAtOver_arrList.get(ind2)+" ov)");
                }
            }
            if(fall_of_wkts2.size()==0){
                fall_of_wkts2.add("noWicketsFallen");
            }
            sCCards.add("Batting`Fall of wickets`"+TextUtils.join(", ",fall_of_wkts2));

            sCCards.add("Bowling`Header");
            for(int k=0;k<LiveMatch_InternalActivity.BowlingPID_arrList.size();k++){
                // Second-innings bowlers are tagged with BatFirst, the side now in the field.
                sCCards.add("Bowling`Data`"+LiveMatch_InternalActivity.BatFirst+"`"+LiveMatch_InternalActivity.BowlingPID_arrList.get(k)+"`"+LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(LiveMatch_InternalActivity.BowlingPID_arrList.get(k)),15)+"`"+LiveMatch_InternalActivity.BowlerOvers_arrList.get(k)+"`"+LiveMatch_InternalActivity.BowlerMaiden_arrList.get(k)+"`"+LiveMatch_InternalActivity.BowlerRuns_arrList.get(k)+"`"+LiveMatch_InternalActivity.BowlerWickets_arrList.get(k)+"`"+LiveMatch_InternalActivity.BowlerEconomy_arrList.get(k)+"`"+LiveMatch_InternalActivity.BowlerDot_arrList.get(k)+"`"+LiveMatch_InternalActivity.Bowler4s_arrList.get(k)+"`"+LiveMatch_InternalActivity.Bowler6s_arrList.get(k)+"`"+LiveMatch_InternalActivity.BowlerExtrasWide_arrList.get(k)+"`"+LiveMatch_InternalActivity.BowlerExtrasNoBall_arrList.get(k));
            }
            // The title is built as "runs/wickets (overs)" and is used as both key and title for
            // the second group.
            String sEntryScr=total_runsNwickets2+" ("+total_overs2+")";
            expandableListDetail.put(LiveMatch_InternalActivity.getFormated_teamname(LiveMatch_InternalActivity.BatSecond)+":"+sEntryScr, sCCards);
            expandableListTitle.add(LiveMatch_InternalActivity.getFormated_teamname(LiveMatch_InternalActivity.BatSecond)+":"+sEntryScr);
            displayResultBar();

        }

        // The adapter is told only after both collections are fully rebuilt.
        BAdapter.notifyDataSetChanged();
        // Group 0 is the only group in the first innings; afterwards, group 1 is the innings in
        // progress. expandGroup does not collapse other groups, so a first-innings group the user
        // opened stays open.
        if(LiveMatch_InternalActivity.currentInning.equals( "1st")){
            exp_list.expandGroup(0);
        }else{
            exp_list.expandGroup(1);
        }

        // Runs on every path, so the spinner also stops when a refresh was triggered by a swipe.
        mySwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Re-renders each time the fragment becomes visible again, so the latest static values are
     * shown even if no database event has arrived since.
     */
    @Override
    public void onStart() {
        super.onStart();
        fill_Show_InningsData();
    }

    @Override
    public void onDestroyView() {
        // Detaching here stops later match changes from rebuilding rows for a view that is gone;
        // nulling the field makes a repeat call a no-op, and a recreated view registers a fresh
        // listener in onCreateView.
        if (matchDatabase != null && matchListener != null) {
            matchDatabase.removeEventListener(matchListener);
            matchListener = null;
        }
        super.onDestroyView();
    }

    public void displayResultBar(){
    }
}
