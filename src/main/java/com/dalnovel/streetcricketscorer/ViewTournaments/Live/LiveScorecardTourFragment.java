/*
 * Shows a live tournament match scorecard as an expandable list, with one group per innings. Each
 * group's child rows are backtick-delimited strings for CustomExpandableScorecardAdapter1, in this
 * order: batting header, batters, extras, total, yet to bat, fall of wickets, bowling header, then
 * bowlers. All figures come from static fields of LiveMatchTourActivity. While the first innings
 * is live, the unprefixed fields describe it; after that, the FI_ fields hold the finished first
 * innings and the unprefixed ones the second. The list is rebuilt from scratch on swipe refresh,
 * on every change event from LiveMatchTourActivity.matchDatabase, and in onStart. The change
 * listener is removed in onDestroyView.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomExpandableScorecardAdapter1;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveScorecardTourFragment extends Fragment {
    ExpandableListView exp_list;
    /**
     * Instance used only for getOut_description, which is called as an instance method.
     */
    LiveMatchTourActivity liveAct=new LiveMatchTourActivity();
    /**
     * Instance used for the team-name, player-name and captain lookups, which are called as
     * instance methods.
     */
    TournamentActivity trAct=new TournamentActivity();
    CustomExpandableScorecardAdapter1 BAdapter;
    SwipeRefreshLayout mySwipeRefreshLayout;
    /**
     * Maps each group title (team name, score and overs) to that innings' child rows, so two
     * groups only stay apart if their titles differ.
     */
    HashMap<String, List<String>> expandableListDetail;
    /**
     * Group titles in display order; the position here is the group index later passed to
     * expandGroup.
     */
    List<String> expandableListTitle;
    /**
     * Kept in a field so onDestroyView can detach exactly this listener from matchDatabase.
     */
    private ValueEventListener matchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_li__scorecard, container, false);

        exp_list =view.findViewById(R.id.expandableListView);
         mySwipeRefreshLayout =view.findViewById(R.id.swiperefresh);

        // The PDF-share row from the shared scorecard layout is hidden in this live view.
        LinearLayout LL_sharePdf=view.findViewById(R.id.LL_sharePdf);
        LL_sharePdf.setVisibility(View.GONE);

        expandableListDetail = new HashMap<String, List<String>>();//Parent-child
        expandableListTitle = new ArrayList<String>();//Its a list of parent items
        // The adapter receives the same map and list objects that fill_Show_InningsData later
        // clears and refills, so no new adapter is needed on refresh.
        BAdapter = new CustomExpandableScorecardAdapter1(getActivity(), expandableListTitle, expandableListDetail,"Tournament");
        exp_list.setAdapter(BAdapter);

        exp_list.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Returning true reports the child click as handled, so no default handling runs for
        // scorecard rows.
        exp_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }
        });

        // First build, so the list has content before any refresh or database event arrives.
        fill_Show_InningsData();

//for refreshing the data manually
        mySwipeRefreshLayout.setOnRefreshListener(
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull rebuilds from whatever LiveMatchTourActivity currently holds in its
                    // static fields; the spinner is stopped at the end of fill_Show_InningsData.
                    fill_Show_InningsData();
                }
            }
        );
//all data change watch... for refreshing the data automatically
        matchListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The snapshot itself is ignored; the rebuild reads LiveMatchTourActivity's static
                // fields instead.
                fill_Show_InningsData();
            }
            @Override
            public void onCancelled(DatabaseError error) {

            }
        };
        // Firebase sends the current value right after registration and again on every change, so
        // each event triggers a full rebuild on top of the ones in onCreateView and onStart.
        LiveMatchTourActivity.matchDatabase.addValueEventListener(matchListener);

        return view;
    }
    /**
     * Rebuilds every group and row from scratch on each call. It needs
     * LiveMatchTourActivity.currentInning to be non-null, because equals is called on it. Within
     * each innings, all per-batter lists must be at least as long as the batting ID list, and all
     * per-bowler lists at least as long as the bowling ID list, or get throws
     * IndexOutOfBoundsException.
     */
    public void fill_Show_InningsData(){
        // Cleared first so repeated calls replace the previous rows instead of appending a second
        // copy of each innings.
        expandableListDetail.clear();
        expandableListTitle.clear();

        List<String> expLi_innings1data=new ArrayList<>();
        List<String> expLi_innings2data=new ArrayList<>();

        // "1st" yields a single group built from the unprefixed fields; any other value yields two
        // groups, FI_ for the first innings and unprefixed for the second.
        if(LiveMatchTourActivity.currentInning.equals(("1st"))){
            // For keeping parent-child list filled
            expLi_innings1data.add("Batting"+ "`Header`"+ trAct.getTeamname(LiveMatchTourActivity.BatFirstId));
            //"Batting`Data`Team A`PID`name`R`B`4`6`SR`out_description"
            for(int i = 0; i< LiveMatchTourActivity.BattingPID_arrList.size(); i++) {
                // Index i picks the same batter from every parallel batting list; the four
                // out-detail values are turned into the dismissal text.
                String out_description= liveAct.getOut_description(LiveMatchTourActivity.BatsmenOutDetails_arrList.get(i),LiveMatchTourActivity.BatsmenOut_byBowler_arrList.get(i),LiveMatchTourActivity.BatsmenOut_byFielder_arrList.get(i),LiveMatchTourActivity.BatsmenOut_byFielder2_arrList.get(i));
                // Names are shortened with different limits per row type: 18 for batting rows, 15
                // for bowlers, and 12 for yet-to-bat and fall-of-wickets entries. The " (c)"
                // suffix is added after shortening, so it is not counted in the limit.
                String batName= LiveMatchTourActivity.getShortName(trAct.getPlayername(LiveMatchTourActivity.BattingPID_arrList.get(i)),18);
                // The captain is looked up for the team batting first in the current season; the
                // ID matches by string equality.
                if(LiveMatchTourActivity.BattingPID_arrList.get(i).equals(trAct.getTeamCaptain(LiveMatchTourActivity.BatFirstId,LiveMatchTourActivity.season))){
                    batName=batName+" (c)";
                }
                expLi_innings1data.add("Batting" + "`Data`"+ "Team A"+ "`" + LiveMatchTourActivity.BattingPID_arrList.get(i)+
                                     "`" + batName+"`" + LiveMatchTourActivity.BatsmenRuns_arrList.get(i)+"`" + LiveMatchTourActivity.BatsmenBallsF_arrList.get(i)+
                                     "`" + LiveMatchTourActivity.Batsmen4s_arrList.get(i)+"`" + LiveMatchTourActivity.Batsmen6s_arrList.get(i)+"`" + LiveMatchTourActivity.BatsmenSR_arrList.get(i)+
                                    "`" + out_description);
            }
            //Extras watch
            int total_extras=LiveMatchTourActivity.Bye_total+ LiveMatchTourActivity.LegBye_total+ LiveMatchTourActivity.Wide_total+ LiveMatchTourActivity.NoBall_total+ LiveMatchTourActivity.Penalty_total;
            // With bye 2, leg bye 1, wide 3, no ball 1 and penalty 0, this gives "b 2, lb 1, w 3,
            // nb 1, p 0", and total_extras is 7.
            String extras_description="b "+ LiveMatchTourActivity.Bye_total+", lb "+ LiveMatchTourActivity.LegBye_total+", w "+ LiveMatchTourActivity.Wide_total
                    +", nb "+ LiveMatchTourActivity.NoBall_total+", p "+ LiveMatchTourActivity.Penalty_total;
            // The row has three fields: "Batting", "Extras", then the total and the breakdown, for
            // example "Batting`Extras7`b 2, ..." as the fields are concatenated here.
            expLi_innings1data.add("Batting" + "`Extras`"+ total_extras+ "`"+ extras_description);
            // Score is runs/wickets, for example 87 and 3 give "87/3".
            String teamScore= LiveMatchTourActivity.curScore+"/"+ LiveMatchTourActivity.curWickets;
            String oversPlayed= LiveMatchTourActivity.curOversCompleted+"."+ LiveMatchTourActivity.curOverBalls;
            // When the balls in the current over equal BallsPerOver, the overs are shown as
            // completed overs plus ".0". For example, completed 10, balls 6 and BallsPerOver 6
            // give "10.0" instead of "10.6"; balls 2 give "10.2".
            if(LiveMatchTourActivity.curOverBalls == LiveMatchTourActivity.BallsPerOver) {
                oversPlayed = LiveMatchTourActivity.curOversCompleted+".0";
            }
            // Total row, for example "Batting`Total87/3 (10.2 ov)`CRR " followed by whatever
            // get_curIng_CRR returns.
            expLi_innings1data.add("Batting"+ "`Total`"+  teamScore +" ("+ oversPlayed +" ov)"+ "`CRR "+ LiveMatchTourActivity.get_curIng_CRR());
            ArrayList<String> yetToBat_List=new ArrayList<>();
            for(int i = 0; i< LiveMatchTourActivity.arrList_batFirst_squad.size(); i++) {
                // Squad members whose ID does not yet appear in the batting list count as yet to
                // bat, in squad order. For example, squad [p1, p2, p3] with batting list [p1, p2]
                // leaves only p3.
                if(LiveMatchTourActivity.BattingPID_arrList.indexOf(LiveMatchTourActivity.arrList_batFirst_squad.get(i))==-1){
                    String pName= LiveMatchTourActivity.getShortName(trAct.getPlayername(LiveMatchTourActivity.arrList_batFirst_squad.get(i)),12);
                    if(LiveMatchTourActivity.arrList_batFirst_squad.get(i).equals(trAct.getTeamCaptain(LiveMatchTourActivity.BatFirstId,LiveMatchTourActivity.season))){
                        pName=pName+" (c)";
                    }
                    yetToBat_List.add(pName);
                }
            }
            // When everyone has batted, the single "-" keeps the row from joining to an empty
            // string.
            if(yetToBat_List.size()==0){
                yetToBat_List.add("-");//none
            }
            expLi_innings1data.add("Batting"+ "`Yet to bat`"+  TextUtils.join(", ", yetToBat_List));
            ArrayList<String> fallOfWickets_List=new ArrayList<>();
            // Walks wicket numbers 1 to curWickets in order, so fall-of-wickets entries come out
            // in dismissal order whatever order the lists are stored in.
            for(int i = 1; i<= LiveMatchTourActivity.curWickets; i++) {
                // Wicket numbers are stored as strings, so the loop counter is turned into a
                // string before indexOf. A wicket number that is absent gives -1 and is skipped.
                int indexx=LiveMatchTourActivity.WicketNo_arrList.indexOf(""+i);
                if(indexx>-1) {
                    String an="";
                    // The found index is used in the fall-score, fall-over and batting-ID lists
                    // alike, which relies on those lists being parallel to WicketNo_arrList.
                    an+= i+"-"+ LiveMatchTourActivity.FallAtScore_arrList.get(indexx);
                    String dismissedName= LiveMatchTourActivity.getShortName(trAct.getPlayername(LiveMatchTourActivity.BattingPID_arrList.get(indexx)),12);
                    // Example entry: wicket 2 at index 0, with score 45 and over 7.3, gives "2-45
                    // (Name, 7.3 ov)".
                    an+= " ("+ dismissedName +", "+ LiveMatchTourActivity.FallAtOver_arrList.get(indexx)+" ov)";
                    fallOfWickets_List.add(an);
                }
            }
            if(fallOfWickets_List.size()==0){
                // When no entry was found, this placeholder token is joined instead of an empty
                // string; the adapter receives it as the row's value.
                fallOfWickets_List.add("noWicketsFallen");//none
            }
            expLi_innings1data.add("Batting"+ "`Fall of wickets`"+  TextUtils.join(", ", fallOfWickets_List));
//_*_*_*_*_*_*_*_*_*_*_* Bowling Info_*_*_*_*_*_*_*_*_*_*_*
            expLi_innings1data.add("Bowling"+ "`Header");
            //"Bowling`Data`Team Name`PID`Name`O`M`R`W`E`Dots`4s`6s`Wides`NoBalls"
            for(int i = 0; i< LiveMatchTourActivity.BowlingPID_arrList.size(); i++) {
                // Bowler rows are labelled with the team batting second, which is the fielding
                // side in the first innings.
                String bowlerName= LiveMatchTourActivity.getShortName(trAct.getPlayername(LiveMatchTourActivity.BowlingPID_arrList.get(i)),15);
                // Fields follow the format in the comment above: team, PID, name, overs, maidens,
                // runs, wickets, economy, dots, 4s, 6s, wides, no balls, all taken at index i of
                // the parallel bowling lists.
                expLi_innings1data.add("Bowling" + "`Data`"+ trAct.getTeamname(LiveMatchTourActivity.BatSecondId)+ "`" + LiveMatchTourActivity.BowlingPID_arrList.get(i)+
                "`"+ bowlerName+"`"+ LiveMatchTourActivity.BowlerOvers_arrList.get(i)+"`"+ LiveMatchTourActivity.BowlerMaiden_arrList.get(i)+
                "`"+ LiveMatchTourActivity.BowlerRuns_arrList.get(i)+"`"+ LiveMatchTourActivity.BowlerWickets_arrList.get(i)+"`"+
                        LiveMatchTourActivity.BowlerEconomy_arrList.get(i)+
                        "`"+ LiveMatchTourActivity.BowlerDot_arrList.get(i)+"`"+ LiveMatchTourActivity.Bowler4s_arrList.get(i)+
                        "`"+ LiveMatchTourActivity.Bowler6s_arrList.get(i)+"`"+ LiveMatchTourActivity.BowlerExtrasWide_arrList.get(i)+
                        "`"+ LiveMatchTourActivity.BowlerExtrasNoBall_arrList.get(i));
            }
            // The group title is "TeamName:score (overs ov)", for example "Lions:87/3 (10.2 ov)".
            // It changes as the score moves, so the map key is rebuilt on every call.
            String tName=teamScore +" ("+oversPlayed+ " ov)";
            expandableListDetail.put(trAct.getTeamname(LiveMatchTourActivity.BatFirstId)+":"+ tName, expLi_innings1data);//parent item + set of child item(s)
            expandableListTitle.add(trAct.getTeamname(LiveMatchTourActivity.BatFirstId)+":"+ tName);

            // Runs after the single group has been added.
            displayResultBar();

        }else{
//_*_*_*_*_*_*_*_*_*_*_* Batting Info_*_*_*_*_*_*_*_*_*_*_*
            expLi_innings1data.add("Batting"+ "`Header`"+ trAct.getTeamname(LiveMatchTourActivity.BatFirstId));
            //"Batting`Data`Team A`PID`name`R`B`4`6`SR`out_description"
            for(int i = 0; i< LiveMatchTourActivity.FI_BattingPID_arrList.size(); i++) {
                // The first innings is now read from the FI_ lists, with the captain still taken
                // from the team batting first.
                String out_description= liveAct.getOut_description(LiveMatchTourActivity.FI_BatsmenOutDetails_arrList.get(i),LiveMatchTourActivity.FI_BatsmenOut_byBowler_arrList.get(i),LiveMatchTourActivity.FI_BatsmenOut_byFielder_arrList.get(i),LiveMatchTourActivity.FI_BatsmenOut_byFielder2_arrList.get(i));
                String batName= LiveMatchTourActivity.getShortName(trAct.getPlayername(LiveMatchTourActivity.FI_BattingPID_arrList.get(i)),18);
                if(LiveMatchTourActivity.FI_BattingPID_arrList.get(i).equals(trAct.getTeamCaptain(LiveMatchTourActivity.BatFirstId,LiveMatchTourActivity.season))){
                    batName=batName+ " (c)";
                }
                expLi_innings1data.add("Batting" + "`Data`"+ "Team A"+ "`" + LiveMatchTourActivity.FI_BattingPID_arrList.get(i)+
                                                        "`" + batName+"`" + LiveMatchTourActivity.FI_BatsmenRuns_arrList.get(i)+"`" + LiveMatchTourActivity.FI_BatsmenBallsF_arrList.get(i)+
                                                        "`" + LiveMatchTourActivity.FI_Batsmen4s_arrList.get(i)+"`" + LiveMatchTourActivity.FI_Batsmen6s_arrList.get(i)+"`" + LiveMatchTourActivity.FI_BatsmenSR_arrList.get(i)+
                                                        "`" + out_description);
            }
            //Extras watch
            int total_extras=LiveMatchTourActivity.FI_Bye_total+ LiveMatchTourActivity.FI_LegBye_total+ LiveMatchTourActivity.FI_Wide_total+ LiveMatchTourActivity.FI_NoBall_total+ LiveMatchTourActivity.FI_Penalty_total;
            String extras_description="b "+ LiveMatchTourActivity.FI_Bye_total+", lb "+ LiveMatchTourActivity.FI_LegBye_total+", w "+ LiveMatchTourActivity.FI_Wide_total
                    +", nb "+ LiveMatchTourActivity.FI_NoBall_total+", p "+ LiveMatchTourActivity.FI_Penalty_total;
            expLi_innings1data.add("Batting" + "`Extras`"+ total_extras+ "`"+ extras_description);
            // The same score and overs formatting as the live innings, applied to the FI_ totals.
            String teamScore= LiveMatchTourActivity.FI_TeamScore+"/"+ LiveMatchTourActivity.FI_Wickets;
            String oversPlayed= LiveMatchTourActivity.FI_OversCompleted+"."+ LiveMatchTourActivity.FI_CurrentOverBalls;
            // The same full-over rule: FI_ balls equal to BallsPerOver are shown as completed
            // overs plus ".0".
            if(LiveMatchTourActivity.FI_CurrentOverBalls == LiveMatchTourActivity.BallsPerOver) {
                oversPlayed = LiveMatchTourActivity.FI_OversCompleted+".0";
            }
            expLi_innings1data.add("Batting"+ "`Total`"+  teamScore +" ("+ oversPlayed +" ov)"+ "`CRR "+ LiveMatchTourActivity.get_FI_CRR());
            ArrayList<String> yetToBat_List=new ArrayList<>();
            // Yet to bat is again computed against the batting-first squad, but checked against
            // the FI_ batting list.
            for(int i = 0; i< LiveMatchTourActivity.arrList_batFirst_squad.size(); i++) {
                if(LiveMatchTourActivity.FI_BattingPID_arrList.indexOf(LiveMatchTourActivity.arrList_batFirst_squad.get(i))==-1){
                    String pName= LiveMatchTourActivity.getShortName(trAct.getPlayername(LiveMatchTourActivity.arrList_batFirst_squad.get(i)),12);
                    if(LiveMatchTourActivity.arrList_batFirst_squad.get(i).equals(trAct.getTeamCaptain(LiveMatchTourActivity.BatFirstId,LiveMatchTourActivity.season))){
                        pName=pName+" (c)";
                    }
                    yetToBat_List.add(pName);
                }
            }
            if(yetToBat_List.size()==0){
                yetToBat_List.add("-");//none
            }
            expLi_innings1data.add("Batting"+ "`Yet to bat`"+  TextUtils.join(", ", yetToBat_List));
            ArrayList<String> fallOfWickets_List=new ArrayList<>();
            // Loops wicket numbers 1 to FI_Wickets, looking each one up as a string in
            // FI_WicketNo_arrList.
            for(int i = 1; i<= LiveMatchTourActivity.FI_Wickets; i++) {
                int indexx=LiveMatchTourActivity.FI_WicketNo_arrList.indexOf(""+i);
                if(indexx>-1) {
                    String an="";
                    an+= i+"-"+ LiveMatchTourActivity.FI_FallAtScore_arrList.get(indexx);
                    String dismissedName= LiveMatchTourActivity.getShortName(trAct.getPlayername(LiveMatchTourActivity.FI_BattingPID_arrList.get(indexx)),12);
                    an += " (" +dismissedName+", "+ LiveMatchTourActivity.FI_FallAtOver_arrList.get(indexx)+" ov)";
                    fallOfWickets_List.add(an);
                }
            }
            if(fallOfWickets_List.size()==0){
                fallOfWickets_List.add("noWicketsFallen");//none
            }
            expLi_innings1data.add("Batting"+ "`Fall of wickets`"+ TextUtils.join(", ", fallOfWickets_List));

//_*_*_*_*_*_*_*_*_*_*_* Bowling Info_*_*_*_*_*_*_*_*_*_*_*
            expLi_innings1data.add("Bowling"+ "`Header");
            //"Bowling`Data`Team Name`PID`Name`O`M`R`W`E`Dots`4s`6s`Wides`NoBalls"
            for(int i = 0; i< LiveMatchTourActivity.FI_BowlingPID_arrList.size(); i++) {
                String bowlerName= LiveMatchTourActivity.getShortName(trAct.getPlayername(LiveMatchTourActivity.FI_BowlingPID_arrList.get(i)),15);
                // Bowlers in the finished first innings are also labelled with the team batting
                // second.
                expLi_innings1data.add("Bowling" + "`Data`"+ trAct.getTeamname(LiveMatchTourActivity.BatSecondId)+ "`" + LiveMatchTourActivity.FI_BowlingPID_arrList.get(i)+
                        "`"+ bowlerName+"`"+ LiveMatchTourActivity.FI_BowlerOvers_arrList.get(i)+"`"+ LiveMatchTourActivity.FI_BowlerMaiden_arrList.get(i)+
                        "`"+ LiveMatchTourActivity.FI_BowlerRuns_arrList.get(i)+"`"+ LiveMatchTourActivity.FI_BowlerWickets_arrList.get(i)+"`"+
                        LiveMatchTourActivity.FI_BowlerEconomy_arrList.get(i)+
                        "`"+ LiveMatchTourActivity.FI_BowlerDot_arrList.get(i)+"`"+ LiveMatchTourActivity.FI_Bowler4s_arrList.get(i)+
                        "`"+ LiveMatchTourActivity.FI_Bowler6s_arrList.get(i)+"`"+ LiveMatchTourActivity.FI_BowlerExtrasWide_arrList.get(i)+
                        "`"+ LiveMatchTourActivity.FI_BowlerExtrasNoBall_arrList.get(i));
            }
            String tName=teamScore +" ("+oversPlayed+ " ov)";
            // Added first, so the first innings is group 0 and the second innings is group 1.
            expandableListDetail.put(trAct.getTeamname(LiveMatchTourActivity.BatFirstId)+":"+ tName, expLi_innings1data);//parent item + set of child item(s)
            expandableListTitle.add(trAct.getTeamname(LiveMatchTourActivity.BatFirstId)+":"+ tName);
//-------------------------------------------- data of second inning ------------------------------------------------------
            expLi_innings2data.add("Batting"+ "`Header`"+ trAct.getTeamname(LiveMatchTourActivity.BatSecondId));
            //"Batting`Data`Team A`PID`name`R`B`4`6`SR`out_description"
            for(int i = 0; i< LiveMatchTourActivity.BattingPID_arrList.size(); i++) {
                // The second innings uses the unprefixed lists, and the captain check switches to
                // the team batting second.
                String out_description= liveAct.getOut_description(LiveMatchTourActivity.BatsmenOutDetails_arrList.get(i),LiveMatchTourActivity.BatsmenOut_byBowler_arrList.get(i),LiveMatchTourActivity.BatsmenOut_byFielder_arrList.get(i),LiveMatchTourActivity.BatsmenOut_byFielder2_arrList.get(i));
                String batName= LiveMatchTourActivity.getShortName(trAct.getPlayername(LiveMatchTourActivity.BattingPID_arrList.get(i)),18);
                if(LiveMatchTourActivity.BattingPID_arrList.get(i).equals(trAct.getTeamCaptain(LiveMatchTourActivity.BatSecondId,LiveMatchTourActivity.season))){
                    batName=batName+ " (c)";
                }
                expLi_innings2data.add("Batting" + "`Data`"+ "Team A"+ "`" + LiveMatchTourActivity.BattingPID_arrList.get(i)+
                        "`" + batName+"`" + LiveMatchTourActivity.BatsmenRuns_arrList.get(i)+"`" + LiveMatchTourActivity.BatsmenBallsF_arrList.get(i)+
                        "`" + LiveMatchTourActivity.Batsmen4s_arrList.get(i)+"`" + LiveMatchTourActivity.Batsmen6s_arrList.get(i)+"`" + LiveMatchTourActivity.BatsmenSR_arrList.get(i)+
                        "`" + out_description);
            }
            //Extras watch
            int total_extras2=LiveMatchTourActivity.Bye_total+ LiveMatchTourActivity.LegBye_total+ LiveMatchTourActivity.Wide_total+ LiveMatchTourActivity.NoBall_total+ LiveMatchTourActivity.Penalty_total;
            // The extras breakdown is built from the unprefixed totals, the same fields the
            // single-innings branch uses.
            String extras_description2="b "+ LiveMatchTourActivity.Bye_total+", lb "+ LiveMatchTourActivity.LegBye_total+", w "+ LiveMatchTourActivity.Wide_total
                    +", nb "+ LiveMatchTourActivity.NoBall_total+", p "+ LiveMatchTourActivity.Penalty_total;
            expLi_innings2data.add("Batting" + "`Extras`"+ total_extras2+ "`"+ extras_description2);
            // Score and overs come from the unprefixed current-innings fields, formatted as above.
            String teamScore2= LiveMatchTourActivity.curScore+"/"+ LiveMatchTourActivity.curWickets;
            String oversPlayed2= LiveMatchTourActivity.curOversCompleted+"."+ LiveMatchTourActivity.curOverBalls;
            if(LiveMatchTourActivity.curOverBalls == LiveMatchTourActivity.BallsPerOver) {
                oversPlayed2 = LiveMatchTourActivity.curOversCompleted+".0";
            }
            expLi_innings2data.add("Batting"+ "`Total`"+  teamScore2 +" ("+ oversPlayed2 +" ov)"+ "`CRR "+ LiveMatchTourActivity.get_curIng_CRR());
            ArrayList<String> yetToBat_List2=new ArrayList<>();
            // Yet to bat for the second innings is drawn from the batting-second squad.
            for(int i = 0; i< LiveMatchTourActivity.arrList_batSec_squad.size(); i++) {
                if(LiveMatchTourActivity.BattingPID_arrList.indexOf(LiveMatchTourActivity.arrList_batSec_squad.get(i))==-1){
                    String pName= LiveMatchTourActivity.getShortName(trAct.getPlayername(LiveMatchTourActivity.arrList_batSec_squad.get(i)),12);
                    if(LiveMatchTourActivity.arrList_batSec_squad.get(i).equals(trAct.getTeamCaptain(LiveMatchTourActivity.BatSecondId,LiveMatchTourActivity.season))){
                        pName=pName+ " (c)";
                    }
                    yetToBat_List2.add(pName);
                }
            }
            if(yetToBat_List2.size()==0){
                yetToBat_List2.add("-");
            }
            expLi_innings2data.add("Batting"+ "`Yet to bat`"+  TextUtils.join(", ", yetToBat_List2));
            ArrayList<String> fallOfWickets_List2=new ArrayList<>();
            // Loops wicket numbers 1 to curWickets against the unprefixed wicket lists, in the
            // same way as the first-innings loop.
            for(int i=1; i<= LiveMatchTourActivity.curWickets; i++) {
                int indexx=LiveMatchTourActivity.WicketNo_arrList.indexOf(""+i);
                if(indexx>-1) {
                    String an="";
                    an+= i+"-"+ LiveMatchTourActivity.FallAtScore_arrList.get(indexx);
                    String dismissedName= LiveMatchTourActivity.getShortName(trAct.getPlayername(LiveMatchTourActivity.BattingPID_arrList.get(indexx)),12);
                    an+= " ("+ dismissedName +", "+ LiveMatchTourActivity.FallAtOver_arrList.get(indexx)+" ov)";
                    fallOfWickets_List2.add(an);
                }
            }
            if(fallOfWickets_List2.size()==0){
                fallOfWickets_List2.add("noWicketsFallen");
            }
            expLi_innings2data.add("Batting"+ "`Fall of wickets`"+  TextUtils.join(", ", fallOfWickets_List2));
//_*_*_*_*_*_*_*_*_*_*_* Bowling Info_*_*_*_*_*_*_*_*_*_*_*
            expLi_innings2data.add("Bowling"+ "`Header");
            //"Bowling`Data`Team Name`PID`Name`O`M`R`W`E`Dots`4s`6s`Wides`NoBalls"
            for(int i = 0; i< LiveMatchTourActivity.BowlingPID_arrList.size(); i++) {
                String bowlerName= LiveMatchTourActivity.getShortName(trAct.getPlayername(LiveMatchTourActivity.BowlingPID_arrList.get(i)),15);
                // In the second innings the bowlers are labelled with the team batting first.
                expLi_innings2data.add("Bowling" + "`Data`"+ trAct.getTeamname(LiveMatchTourActivity.BatFirstId)+ "`" + LiveMatchTourActivity.BowlingPID_arrList.get(i)+
                        "`"+ bowlerName+"`"+ LiveMatchTourActivity.BowlerOvers_arrList.get(i)+"`"+ LiveMatchTourActivity.BowlerMaiden_arrList.get(i)+
                        "`"+ LiveMatchTourActivity.BowlerRuns_arrList.get(i)+"`"+ LiveMatchTourActivity.BowlerWickets_arrList.get(i)+"`"+
                        LiveMatchTourActivity.BowlerEconomy_arrList.get(i)+
                        "`"+ LiveMatchTourActivity.BowlerDot_arrList.get(i)+"`"+ LiveMatchTourActivity.Bowler4s_arrList.get(i)+
                        "`"+ LiveMatchTourActivity.Bowler6s_arrList.get(i)+"`"+ LiveMatchTourActivity.BowlerExtrasWide_arrList.get(i)+
                        "`"+ LiveMatchTourActivity.BowlerExtrasNoBall_arrList.get(i));
            }
            String tName2=teamScore2 +" ("+oversPlayed2+ " ov)";
            // The second group's title uses the team batting second with its current score and
            // overs.
            expandableListDetail.put(trAct.getTeamname(LiveMatchTourActivity.BatSecondId)+":"+ tName2, expLi_innings2data);//parent item + set of child item(s)
            expandableListTitle.add(trAct.getTeamname(LiveMatchTourActivity.BatSecondId)+":"+ tName2);

            displayResultBar();
        }
        // Tells the adapter that the map and list it was given have been refilled, so the list
        // redraws.
        BAdapter.notifyDataSetChanged();

        // The live innings is expanded: group 0 while currentInning is "1st", otherwise group 1,
        // which exists because the else branch adds two groups.
        if(LiveMatchTourActivity.currentInning.equals("1st")){
            exp_list.expandGroup(0);// expand current (first) innings
        }else{
            exp_list.expandGroup(1);// expand current (second) innings
        }
        // Stops the spinner a pull started; the same call also runs after listener, onStart and
        // onCreateView rebuilds.
        mySwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds again whenever the fragment becomes visible, so data changed while it was
        // stopped is shown.
        fill_Show_InningsData();// for refreshing info
    }

    @Override
    public void onDestroyView() {
        // The null check and the reset to null mean the listener is removed at most once. It is
        // removed so no database event can rebuild into views that have been torn down.
        if (matchListener != null) {
            LiveMatchTourActivity.matchDatabase.removeEventListener(matchListener);
            matchListener = null;
        }
        super.onDestroyView();
    }

    public void displayResultBar(){
    }
}
