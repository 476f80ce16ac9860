/*
 * Builds the live scorecard shown while editing a limited-overs match against an external team. It
 * reads every figure from static fields and parallel lists of LimitedExternalActivity and turns
 * them into backtick-separated row strings for EditExpandableScorecardAdapter.
 * fill_Show_InningsData rebuilds the whole card: during the first innings it makes one expandable
 * group from the current-innings lists, otherwise it makes two, the first from the FI_ lists and
 * the second from the current-innings lists. The rebuild runs when the view is created, on
 * swipe-to-refresh, on each change reported by the listener on matchDatabase, and again in
 * onStart. The listener is added in onCreateView and removed in onDestroyView, so each created
 * view has one listener attached for its lifetime.
 */
package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.EditExpandableScorecardAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no match figures of its own; its fields keep the list view, the collections backing the
 * adapter, and the listener that has to be detached later.
 */
public class LE_ScorecardFragment extends Fragment {
    ExpandableListView exp_list;
    public LimitedExternalActivity LEx;
    /**
     * Rows of each group, keyed by the group's title string. The adapter receives this same
     * object, so it is cleared and refilled in place and never replaced.
     */
    HashMap<String, List<String>> expandableListDetail;
    /**
     * Group titles in display order, each formatted "Team:score (overs)". Index 0 is the side that
     * batted first; index 1 exists only after the first innings.
     */
    List<String> expandableListTitle;
    GroupActivity navAct;

    SwipeRefreshLayout mySwipeRefreshLayout;
    /**
     * Kept in a field because onDestroyView must pass this same instance to removeEventListener.
     */
    ValueEventListener matchListener;

    /**
     * Static, so the adapter built by the latest onCreateView is reachable through the class; each
     * onCreateView replaces it.
     */
    public static EditExpandableScorecardAdapter BAdapter;

    public LE_ScorecardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_li__scorecard, container, false);
        // This instance is used only to call instance helpers such as the out descriptions and
        // formatted team names. Every score and list in this file is read through static fields,
        // not through this object.
        LEx=new LimitedExternalActivity();
        navAct = new GroupActivity();

        exp_list = (ExpandableListView) view.findViewById(R.id.expandableListView);
        mySwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);

        LinearLayout ll_shareButton = view.findViewById(R.id.LL_sharePdf);
        // Sharing is hidden on this editing scorecard.
        ll_shareButton.setVisibility(View.GONE);

        expandableListDetail = new HashMap<>();
        expandableListTitle = new ArrayList<>();
        // Must be created and set before fill_Show_InningsData runs, because that method ends with
        // BAdapter.notifyDataSetChanged and an expandGroup call on exp_list.
        BAdapter =new EditExpandableScorecardAdapter(getActivity(), expandableListTitle, expandableListDetail,"Live","External Match");
        exp_list.setAdapter(BAdapter);

        //Show Innings Data-------------------------------------------
        fill_Show_InningsData();

        // implement setOnRefreshListener event on SwipeRefreshLayout
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // This method performs the actual data-refresh operation.
                        fill_Show_InningsData();
                    }
                }
        );

        // Firebase calls onDataChange once with the current value right after registration and
        // again on each change under matchDatabase, so the card follows edits without a manual
        // refresh.
        matchListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Rebuilds from the static lists of LimitedExternalActivity, not from
                // dataSnapshot; the snapshot only signals that something changed.
                fill_Show_InningsData();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        // Registered on every onCreateView. The matching removal in onDestroyView keeps listeners
        // from piling up when the view is recreated.
        LimitedExternalActivity.matchDatabase.addValueEventListener(matchListener);

        return view;
    }

    /**
     * Rebuilds the full scorecard. Each row is a string of fields joined by backticks: the first
     * field is the section (Batting or Bowling), the second is the row kind (Header, Data, Extras,
     * Total, Yet to bat, Fall of wickets), and Data and Total rows end with the innings tag "1st"
     * or "2nd". Any currentInning value other than "1st" takes the two-innings branch. Inside each
     * loop, the lists read at index i are parallel to the PID list driving that loop and must be
     * at least as long as it.
     */
    public void fill_Show_InningsData(){
        LEx=new LimitedExternalActivity();
        // Cleared in place rather than reassigned, because the adapter holds these same objects.
        expandableListDetail.clear();
        expandableListTitle.clear();
        // batsmenData collects every row of the first group, bowling rows included. bowlerData
        // collects every row of the second group and is filled only after the first innings.
        List<String> batsmenData=new ArrayList<>();
        List<String> bowlerData=new ArrayList<>();

        //We need to show MAIN and FIRST innings data both at the same time. So split the logic further in 2 parts. Use a if-else in this portion this time.
        if(LimitedExternalActivity.currentInning.equals("1st")){
            //1st inn running..so show data for 1st inn only
            //Calculate and show data from MAIN innings data

            //-----Batsmen Header-----------------------
            batsmenData.add("Batting"+"`Header"+"`"+LimitedExternalActivity.BatFirst );

            // One Data row for each batsman who has come in, in list order. Index i reads the same
            // position in each batting list.
            for (int i=0;i<LimitedExternalActivity.BattingPID_arrList.size();i++){
                // The row layout depends on which side is batting. Our players get full batting
                // figures, while external batsmen get only the wicket score, wicket over and out
                // description.
                if(LimitedExternalActivity.BatFirst.equals("Our Team")){
                    //compute out details of our team player
                    String outDesc=LEx.getOurOutDescription(LimitedExternalActivity.BatsmenOutDetails_arrList.get(i));

                    //Short form of player name
                    String shortForm= LimitedExternalActivity.getShortName(GroupActivity.getPlayername( LimitedExternalActivity.BattingPID_arrList.get(i)),18);

                    // Captain and keeper tags are appended after shortening, so a tagged name can
                    // be longer than the limit of 18. A player who is both gets " (c) (wk)".
                    if (LimitedExternalActivity.BattingPID_arrList.get(i).equals(LimitedExternalActivity.our_Captain)){
                        shortForm=shortForm+" (c)";
                    }

                    if (LimitedExternalActivity.BattingPID_arrList.get(i).equals(LimitedExternalActivity.our_keeper)){
                        shortForm=shortForm+" (wk)";
                    }

                    // Our-team layout after the two kind fields: team, player id, display name,
                    // runs, balls faced, 4s, 6s, strike rate, out description, innings tag.
                    batsmenData.add("Batting"+"`Data"+"`"+"Our Team"+"`"+LimitedExternalActivity.BattingPID_arrList.get(i) +"`"+shortForm
                            +"`"+LimitedExternalActivity.BatsmenRuns_arrList.get(i)+"`"+LimitedExternalActivity.BatsmenBallsF_arrList.get(i)
                            +"`"+LimitedExternalActivity.Batsmen4s_arrList.get(i)+"`"+LimitedExternalActivity.Batsmen6s_arrList.get(i)
                            +"`"+LimitedExternalActivity.BatsmenSR_arrList.get(i)+"`"+outDesc+"`"+"1st" );
                }
                else{
                    //compute out details of external player
                    String outDesc=LEx.getExternalOutDescription(LimitedExternalActivity.BatsmenOutDetails_arrList.get(i), LimitedExternalActivity.BatsmenOut_byBowler_arrList.get(i),
                            LimitedExternalActivity.BatsmenOut_byFielder_arrList.get(i), LimitedExternalActivity.BatsmenOut_byFielder2_arrList.get(i));

                    // External layout after the two kind fields: team, player id, fall-at score,
                    // fall-at over, out description, innings tag.
                    batsmenData.add("Batting"+"`Data"+"`"+"External Team"+"`"+LimitedExternalActivity.BattingPID_arrList.get(i) +"`"+LimitedExternalActivity.FallAtScore_arrList.get(i)
                            +"`"+LimitedExternalActivity.FallAtOver_arrList.get(i)+"`"+outDesc+"`"+"1st" );
                }
            }

            //--Batsmen Footer with Extras details-----------------------------
            int extras=LimitedExternalActivity.Bye_total+LimitedExternalActivity.LegBye_total+LimitedExternalActivity.Wide_total+LimitedExternalActivity.NoBall_total+LimitedExternalActivity.Penalty_total;
            // Example: Bye 2, LegBye 1, Wide 3, NoBall 1 and Penalty 0 give extras 7 and the text
            // "b 2, lb 1, w 3, nb 1, p 0".
            String extrasDetails="b "+LimitedExternalActivity.Bye_total+", lb "+LimitedExternalActivity.LegBye_total+", w "+ LimitedExternalActivity.Wide_total+", nb "+LimitedExternalActivity.NoBall_total+", p "+LimitedExternalActivity.Penalty_total;
            batsmenData.add("Batting"+"`Extras"+"`"+extras+"`"+extrasDetails);
            //--Batsmen Footer with Total Score details-----------------------------
            String teamscore=LimitedExternalActivity.curScore+"/"+ LimitedExternalActivity.curWickets ;
            // Overs are shown as completed overs, a dot, then the balls of the current over. With
            // 4 completed and 3 balls this reads "4.3".
            String teamoverCompleted=LimitedExternalActivity.curOversCompleted+"."+LimitedExternalActivity.curOverBalls;
            // When the ball count has reached BallsPerOver, the over is shown as ".0" instead.
            // With 6 balls per over, 4 completed overs and 6 balls, the text reads "4.0" rather
            // than "4.6".
            if(LimitedExternalActivity.curOverBalls==LimitedExternalActivity.BallsPerOver){
                teamoverCompleted=LimitedExternalActivity.curOversCompleted+".0";
            }
            String overDetails="("+teamoverCompleted+" ov)";
            String crr="CRR "+LimitedExternalActivity.get_curIng_CRR();
            // Total row: score/wickets with the overs, then "CRR " plus the run rate from
            // get_curIng_CRR, then the innings tag.
            batsmenData.add("Batting"+"`Total"+"`"+teamscore+" "+overDetails+"`"+crr+"`"+"1st");

            //--Batsmen Footer with Yet to bat details-----------------------------
            List<String> yettoBat=new ArrayList<>();
            // Names for "Yet to bat" and "Fall of wickets" come from our squad list. For an
            // external side this branch produces numbered placeholders and no fall-of-wickets row.
            if(LimitedExternalActivity.BatFirst.equals("Our Team")){
                //1st batting team is "Our Team", so we used arrList_our_squad and compare it with BattingPID_arrList, the remaining elements get inserted in yettoBat.
                for(int i=0; i< LimitedExternalActivity.arrList_our_squad.size(); i++){
                    // A squad member is yet to bat when the player id is absent from the batting
                    // list. indexOf compares with equals, so the ids must match exactly.
                    int pos= LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.arrList_our_squad.get(i));
                    if(pos==-1){
                        // Yet-to-bat names use the shorter limit of 12, and the tags again go on
                        // after shortening.
                        String shortForm=LimitedExternalActivity.getShortName(GroupActivity.getPlayername( LimitedExternalActivity.arrList_our_squad.get(i)),12);
                        if ( LimitedExternalActivity.arrList_our_squad.get(i).equals(LimitedExternalActivity.our_Captain)){
                            shortForm=shortForm+" (c)";
                        }

                        if ( LimitedExternalActivity.arrList_our_squad.get(i).equals(LimitedExternalActivity.our_keeper)){
                            shortForm=shortForm+" (wk)";
                        }
                        yettoBat.add((shortForm));
                    }
                }

                // An empty list becomes a single "-", so the row never carries an empty value.
                if (yettoBat.size()==0){
                    yettoBat.add("-");
                }
                // TextUtils.join puts ", " between the entries, for example "A, B (c), C (wk)".
                String yettoBat_str= TextUtils.join(", ",yettoBat);
                batsmenData.add("Batting"+"`Yet to bat"+"`"+yettoBat_str);

                //--Batsmen Footer with Fall of wickets details-----------------------------
                List<String> fall_of_wickets=new ArrayList<>();
                // Wicket numbers run from 1 to curWickets, and each is looked up as a string
                // because WicketNo_arrList holds strings. The index found then reads the batsman
                // id, fall score and fall over at that same position.
                for(int i=1; i<=LimitedExternalActivity.curWickets; i++){
                    int pos=LimitedExternalActivity.WicketNo_arrList.indexOf(""+i);//WicketNo_arrList=[1, 2, 3, 5, 4, 7..8], when i=4, pos=4, when i=6, pos=-1
                    //the index of the wicket no is used to get the batsman, score and over of that wicket
                    if(pos>-1){
                        String play=GroupActivity.getPlayername(LimitedExternalActivity.BattingPID_arrList.get(pos));//player name WITHOUT (c) and (wk) text
                        String shortForm=LEx.getShortName(play,12);
                        // Each entry reads "n-score (name, over ov)"; for example, wicket 2 at 35
                        // in over 6.2 gives "2-35 (Name, 6.2 ov)". Entries are joined in
                        // wicket-number order, and a number with no entry is skipped.
                        fall_of_wickets.add(i+"-"+LimitedExternalActivity.FallAtScore_arrList.get(pos)+" ("+shortForm+", "+LimitedExternalActivity.FallAtOver_arrList.get(pos)+" ov)");
                    }
                }

                // With no entry, the row carries the fixed string "noWicketsFallen" instead of an
                // empty value.
                if (fall_of_wickets.size()==0){
                    fall_of_wickets.add("noWicketsFallen");
                }
                String fall_of_wickets_str= TextUtils.join(", ",fall_of_wickets);
                batsmenData.add("Batting"+"`Fall of wickets"+"`"+fall_of_wickets_str);
            }
            else{
                //1st batting team is "External Team", so yettoBat doesnt required stored data (because stored data is for our team only). We need to maintain a dummy List of players & compare it with BattingPID_arrList and remove those in list who are currently batting.
                for(int i=LimitedExternalActivity.BattingPID_arrList.size()+1; i<=LimitedExternalActivity.ext_plCount; i++){
                    // Placeholders are numbered from one past the count of batsmen already listed
                    // up to ext_plCount. With 3 batsmen in and ext_plCount 11, this gives
                    // Batsmen_4 to Batsmen_11. When ext_plCount is not above the listed count, the
                    // loop adds nothing and the row shows "-".
                    String player="Batsmen"+"_"+i;
                    // Skips a placeholder id that already appears in the batting list.
                    int pos= LimitedExternalActivity.BattingPID_arrList.indexOf(player);
                    if(pos==-1){
                        yettoBat.add((player));
                    }
                }

                if (yettoBat.size()==0){
                    yettoBat.add("-");
                }
                String yettoBat_str= TextUtils.join(", ",yettoBat);
                batsmenData.add("Batting"+"`Yet to bat"+"`"+yettoBat_str);
                //dont compute FOW as we dont have the player names and batsmen no & score are not stored in our arraylist
            }

            //-----Bowlers Header------------------
            batsmenData.add("Bowling"+"`Header");
            // Bowling rows follow in the same group, one for each bowler in BowlingPID_arrList
            // order, reading the parallel bowler lists at the same index.
            for (int i=0;i<LimitedExternalActivity.BowlingPID_arrList.size();i++){
                if(LimitedExternalActivity.BatFirst.equals("Our Team")){
                    // When our team bats, the bowlers are external and the row has no display-name
                    // field: team, id, overs, maidens, runs, wickets, economy, dots, 4s, 6s,
                    // wides, no-balls, innings tag.
                    batsmenData.add("Bowling"+"`Data"+"`"+"External Team"+"`"+LimitedExternalActivity.BowlingPID_arrList.get(i)+"`"+LimitedExternalActivity.BowlerOvers_arrList.get(i)+"`"
                            +LimitedExternalActivity.BowlerMaiden_arrList.get(i)+"`"+LimitedExternalActivity.BowlerRuns_arrList.get(i)
                            +"`"+LimitedExternalActivity.BowlerWickets_arrList.get(i)+"`"+LimitedExternalActivity.BowlerEconomy_arrList.get(i)+"`"
                            +LimitedExternalActivity.BowlerDot_arrList.get(i)+"`"+LimitedExternalActivity.Bowler4s_arrList.get(i)+"`"+LimitedExternalActivity.Bowler6s_arrList.get(i)
                            +"`"+LimitedExternalActivity.BowlerExtrasWide_arrList.get(i)+"`"+LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(i)+"`"+"1st");
                }
                else {
                    // Our bowlers get an extra display-name field after the id, shortened with
                    // limit 15, so this row has one more field than the external one.
                    batsmenData.add("Bowling"+"`Data"+"`"+"Our Team"+"`"+LimitedExternalActivity.BowlingPID_arrList.get(i)+"`"+LimitedExternalActivity.getShortName(GroupActivity.getPlayername(LimitedExternalActivity.BowlingPID_arrList.get(i)),15)+"`"+LimitedExternalActivity.BowlerOvers_arrList.get(i)+"`"
                            +LimitedExternalActivity.BowlerMaiden_arrList.get(i)+"`"+LimitedExternalActivity.BowlerRuns_arrList.get(i)
                            +"`"+LimitedExternalActivity.BowlerWickets_arrList.get(i)+"`"+LimitedExternalActivity.BowlerEconomy_arrList.get(i)+"`"
                            +LimitedExternalActivity.BowlerDot_arrList.get(i)+"`"+LimitedExternalActivity.Bowler4s_arrList.get(i)+"`"+LimitedExternalActivity.Bowler6s_arrList.get(i)
                            +"`"+LimitedExternalActivity.BowlerExtrasWide_arrList.get(i)+"`"+LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(i)+"`"+"1st");
                }
            }

            // The group title and the map key are built from the same "TeamName:score (overs)"
            // string; they must stay identical so that each title can find its rows.
            String mainInnings_expString=teamscore+" "+overDetails;
            expandableListDetail.put(LEx.getFormated_teamname(LimitedExternalActivity.BatFirst)+":"+ mainInnings_expString , batsmenData);
            expandableListTitle.add(LEx.getFormated_teamname(LimitedExternalActivity.BatFirst)+":"+mainInnings_expString);
        }
        else{
            //2nd inn running..so show data for 1st & current inn....
            //Calculate and show data from FIRST innings data
            // ------Batsmen details---------
            batsmenData.add("Batting"+"`Header"+"`"+LimitedExternalActivity.BatFirst );

            // First-innings group: same layout as the one-innings branch, but every list and total
            // comes from the FI_ fields, and the rows are tagged "1st".
            for (int i=0;i<LimitedExternalActivity.FI_BattingPID_arrList.size();i++){
                if(LimitedExternalActivity.BatFirst.equals("Our Team")){
                    //compute out details of our team player
                    String outDesc=LEx.getOurOutDescription(LimitedExternalActivity.FI_BatsmenOutDetails_arrList.get(i));

                    //Short form of player name
                    String shortForm= LimitedExternalActivity.getShortName(GroupActivity.getPlayername( LimitedExternalActivity.FI_BattingPID_arrList.get(i)),18);

                    if (LimitedExternalActivity.FI_BattingPID_arrList.get(i).equals(LimitedExternalActivity.our_Captain)){
                        shortForm=shortForm+" (c)";
                    }

                    if (LimitedExternalActivity.FI_BattingPID_arrList.get(i).equals(LimitedExternalActivity.our_keeper)){
                        shortForm=shortForm+" (wk)";
                    }

                    batsmenData.add("Batting"+"`Data"+"`"+"Our Team"+"`"+LimitedExternalActivity.FI_BattingPID_arrList.get(i) +"`"+shortForm
                            +"`"+LimitedExternalActivity.FI_BatsmenRuns_arrList.get(i)+"`"+LimitedExternalActivity.FI_BatsmenBallsF_arrList.get(i)
                            +"`"+LimitedExternalActivity.FI_Batsmen4s_arrList.get(i)+"`"+LimitedExternalActivity.FI_Batsmen6s_arrList.get(i)
                            +"`"+LimitedExternalActivity.FI_BatsmenSR_arrList.get(i)+"`"+outDesc+"`"+"1st" );
                }
                else{
                    //compute out details of external player
                    String outDesc=LEx.getExternalOutDescription(LimitedExternalActivity.FI_BatsmenOutDetails_arrList.get(i), LimitedExternalActivity.FI_BatsmenOut_byBowler_arrList.get(i),
                            LimitedExternalActivity.FI_BatsmenOut_byFielder_arrList.get(i), LimitedExternalActivity.FI_BatsmenOut_byFielder2_arrList.get(i));

                    // External first-innings batsmen read FI_FallAtScore_arrList and
                    // FI_FallAtOver_arrList at index i, so those lists are parallel to
                    // FI_BattingPID_arrList.
                    batsmenData.add("Batting"+"`Data"+"`"+"External Team"+"`"+LimitedExternalActivity.FI_BattingPID_arrList.get(i) +"`"+LimitedExternalActivity.FI_FallAtScore_arrList.get(i)
                            +"`"+LimitedExternalActivity.FI_FallAtOver_arrList.get(i)+"`"+outDesc+"`"+"1st" );
                }
            }

            //--Batsmen Footer with Extras details-----------------------------
            int extras=LimitedExternalActivity.FI_Bye_total+LimitedExternalActivity.FI_LegBye_total+LimitedExternalActivity.FI_Wide_total+LimitedExternalActivity.FI_NoBall_total+LimitedExternalActivity.FI_Penalty_total;
            // Extras for the first innings come from the FI_ totals and use the same format as the
            // live extras row.
            String extrasDetails="b "+LimitedExternalActivity.FI_Bye_total+", lb "+LimitedExternalActivity.FI_LegBye_total+", w "+ LimitedExternalActivity.FI_Wide_total+", nb "+LimitedExternalActivity.FI_NoBall_total+", p "+LimitedExternalActivity.FI_Penalty_total;
            batsmenData.add("Batting"+"`Extras"+"`"+extras+"`"+extrasDetails);
            //--Batsmen Footer with Total Score details-----------------------------
            String teamscore=LimitedExternalActivity.FI_TeamScore+"/"+ LimitedExternalActivity.FI_Wickets ;
            String teamoverCompleted=LimitedExternalActivity.FI_OversCompleted+"."+LimitedExternalActivity.FI_CurrentOverBalls;
            // Same ".0" rule as above, comparing the first-innings ball count against
            // BallsPerOver.
            if(LimitedExternalActivity.FI_CurrentOverBalls==LimitedExternalActivity.BallsPerOver){
                teamoverCompleted=LimitedExternalActivity.FI_OversCompleted+".0";
            }
            String overDetails="("+teamoverCompleted+" ov)";
            // The run rate comes from get_FI_CRR, not from the current-innings helper.
            String crr="CRR "+LimitedExternalActivity.get_FI_CRR();
            batsmenData.add("Batting"+"`Total"+"`"+teamscore+" "+overDetails+"`"+crr+"`"+"1st");


            //--Batsmen Footer with Yet to bat details-----------------------------
            List<String> yettoBat=new ArrayList<>();
            // BatFirst decides the yet-to-bat method here as well, since this group belongs to the
            // side that batted first.
            if(LimitedExternalActivity.BatFirst.equals("Our Team")){
                //1st batting team is "Our Team", so we used arrList_our_squad and compare it with FI_BattingPID_arrList, the remaining elements get inserted in yettoBat.
                for(int i=0; i< LimitedExternalActivity.arrList_our_squad.size(); i++){
                    int pos= LimitedExternalActivity.FI_BattingPID_arrList.indexOf(LimitedExternalActivity.arrList_our_squad.get(i));
                    if(pos==-1){
                        String shortForm=LimitedExternalActivity.getShortName(GroupActivity.getPlayername( LimitedExternalActivity.arrList_our_squad.get(i)),12);
                        if ( LimitedExternalActivity.arrList_our_squad.get(i).equals(LimitedExternalActivity.our_Captain)){
                            shortForm=shortForm+" (c)";
                        }

                        if ( LimitedExternalActivity.arrList_our_squad.get(i).equals(LimitedExternalActivity.our_keeper)){
                            shortForm=shortForm+" (wk)";
                        }
                        yettoBat.add((shortForm));
                    }
                }

                if (yettoBat.size()==0){
                    yettoBat.add("-");
                }
                String yettoBat_str= TextUtils.join(", ",yettoBat);
                batsmenData.add("Batting"+"`Yet to bat"+"`"+yettoBat_str);

                //--Batsmen Footer with Fall of wickets details-----------------------------
                List<String> fall_of_wickets=new ArrayList<>();
                // Uses FI_WicketNo_arrList, whose positions line up with FI_BattingPID_arrList,
                // FI_FallAtScore_arrList and FI_FallAtOver_arrList.
                for(int i=1; i<=LimitedExternalActivity.FI_Wickets; i++){
                    int pos=LimitedExternalActivity.FI_WicketNo_arrList.indexOf(""+i);
                    if(pos>-1){
                        String play=GroupActivity.getPlayername(LimitedExternalActivity.FI_BattingPID_arrList.get(pos));//player name WITHOUT (c) and (wk) text
                        String shortForm=LEx.getShortName(play,12);
                        fall_of_wickets.add(i+"-"+LimitedExternalActivity.FI_FallAtScore_arrList.get(pos)+" ("+shortForm+", "+LimitedExternalActivity.FI_FallAtOver_arrList.get(pos)+" ov)");
                    }
                }

                if (fall_of_wickets.size()==0){
                    fall_of_wickets.add("noWicketsFallen");
                }
                String fall_of_wickets_str= TextUtils.join(", ",fall_of_wickets);
                batsmenData.add("Batting"+"`Fall of wickets"+"`"+fall_of_wickets_str);
            }
            else{
                //1st batting team is "External Team", so yettoBat doesnt required stored data (because stored data is for our team only). We need to maintain a dummy List of players & compare it with FI_BattingPID_arrList and remove those in list who are currently batting.
                for(int i=LimitedExternalActivity.FI_BattingPID_arrList.size()+1; i<=LimitedExternalActivity.ext_plCount; i++){
                    // Placeholders are compared against FI_BattingPID_arrList, the first-innings
                    // batting list.
                    String player="Batsmen"+"_"+i;
                    int pos= LimitedExternalActivity.FI_BattingPID_arrList.indexOf(player);
                    if(pos==-1){
                        yettoBat.add((player));
                    }
                }

                if (yettoBat.size()==0){
                    yettoBat.add("-");
                }
                String yettoBat_str= TextUtils.join(", ",yettoBat);
                batsmenData.add("Batting"+"`Yet to bat"+"`"+yettoBat_str);
                //dont compute FOW as we dont have the player names and batsmen no & score are not stored in our arraylist
            }

            //-----Bowlers Header------------------
            batsmenData.add("Bowling"+"`Header");
            // First-innings bowlers come from the FI_ bowler lists, and the team field names the
            // side opposite BatFirst.
            for (int i=0;i<LimitedExternalActivity.FI_BowlingPID_arrList.size();i++){
                if(LimitedExternalActivity.BatFirst.equals("Our Team")){
                    batsmenData.add("Bowling"+"`Data"+"`"+"External Team"+"`"+LimitedExternalActivity.FI_BowlingPID_arrList.get(i)+"`"+LimitedExternalActivity.FI_BowlerOvers_arrList.get(i)+"`"
                            +LimitedExternalActivity.FI_BowlerMaiden_arrList.get(i)+"`"+LimitedExternalActivity.FI_BowlerRuns_arrList.get(i)
                            +"`"+LimitedExternalActivity.FI_BowlerWickets_arrList.get(i)+"`"+LimitedExternalActivity.FI_BowlerEconomy_arrList.get(i)+"`"
                            +LimitedExternalActivity.FI_BowlerDot_arrList.get(i)+"`"+LimitedExternalActivity.FI_Bowler4s_arrList.get(i)+"`"+LimitedExternalActivity.FI_Bowler6s_arrList.get(i)
                            +"`"+LimitedExternalActivity.FI_BowlerExtrasWide_arrList.get(i)+"`"+LimitedExternalActivity.FI_BowlerExtrasNoBall_arrList.get(i)+"`"+"1st");
                }
                else {
                    // Our first-innings bowlers get their display name, shortened with limit 15,
                    // right after the id.
                    batsmenData.add("Bowling"+"`Data"+"`"+"Our Team"+"`"+LimitedExternalActivity.FI_BowlingPID_arrList.get(i)+"`"+LimitedExternalActivity.getShortName(GroupActivity.getPlayername(LimitedExternalActivity.FI_BowlingPID_arrList.get(i)),15)+"`"+LimitedExternalActivity.FI_BowlerOvers_arrList.get(i)+"`"
                            +LimitedExternalActivity.FI_BowlerMaiden_arrList.get(i)+"`"+LimitedExternalActivity.FI_BowlerRuns_arrList.get(i)
                            +"`"+LimitedExternalActivity.FI_BowlerWickets_arrList.get(i)+"`"+LimitedExternalActivity.FI_BowlerEconomy_arrList.get(i)+"`"
                            +LimitedExternalActivity.FI_BowlerDot_arrList.get(i)+"`"+LimitedExternalActivity.FI_Bowler4s_arrList.get(i)+"`"+LimitedExternalActivity.FI_Bowler6s_arrList.get(i)
                            +"`"+LimitedExternalActivity.FI_BowlerExtrasWide_arrList.get(i)+"`"+LimitedExternalActivity.FI_BowlerExtrasNoBall_arrList.get(i)+"`"+"1st");
                }
            }

            // Added first, so the first-innings group is at index 0.
            String firstInnings_expString=teamscore+" "+overDetails;
            expandableListDetail.put(LEx.getFormated_teamname(LimitedExternalActivity.BatFirst)+":"+firstInnings_expString, batsmenData);
            expandableListTitle.add(LEx.getFormated_teamname(LimitedExternalActivity.BatFirst)+":"+firstInnings_expString);

            //Calculate and show data from MAIN innings data------------------------------------------------------
            //-----Batsmen Header-------------------------
            bowlerData.add("Batting"+"`Header"+"`"+LimitedExternalActivity.BatSecond );
            // Second group: the side in BatSecond, read from the current-innings lists and tagged
            // "2nd". Every team check in this part uses BatSecond, not BatFirst.
            for (int i=0;i<LimitedExternalActivity.BattingPID_arrList.size();i++){
                if(LimitedExternalActivity.BatSecond.equals("Our Team")){
                    //compute out details of our team player
                    String outDesc=LEx.getOurOutDescription(LimitedExternalActivity.BatsmenOutDetails_arrList.get(i));

                    //Short form of player name
                    String shortForm= LimitedExternalActivity.getShortName(GroupActivity.getPlayername( LimitedExternalActivity.BattingPID_arrList.get(i)),18);

                    if (LimitedExternalActivity.BattingPID_arrList.get(i).equals(LimitedExternalActivity.our_Captain)){
                        shortForm=shortForm+" (c)";
                    }

                    if (LimitedExternalActivity.BattingPID_arrList.get(i).equals(LimitedExternalActivity.our_keeper)){
                        shortForm=shortForm+" (wk)";
                    }

                    // Same our-team layout as the first group, with the tag "2nd".
                    bowlerData.add("Batting"+"`Data"+"`"+"Our Team"+"`"+LimitedExternalActivity.BattingPID_arrList.get(i) +"`"+shortForm
                            +"`"+LimitedExternalActivity.BatsmenRuns_arrList.get(i)+"`"+LimitedExternalActivity.BatsmenBallsF_arrList.get(i)
                            +"`"+LimitedExternalActivity.Batsmen4s_arrList.get(i)+"`"+LimitedExternalActivity.Batsmen6s_arrList.get(i)
                            +"`"+LimitedExternalActivity.BatsmenSR_arrList.get(i)+"`"+outDesc+"`"+"2nd" );
                }
                else{
                    //compute out details of external player
                    String outDesc=LEx.getExternalOutDescription(LimitedExternalActivity.BatsmenOutDetails_arrList.get(i), LimitedExternalActivity.BatsmenOut_byBowler_arrList.get(i),
                            LimitedExternalActivity.BatsmenOut_byFielder_arrList.get(i), LimitedExternalActivity.BatsmenOut_byFielder2_arrList.get(i));

                    // External second-innings rows read FallAtScore_arrList and FallAtOver_arrList
                    // at index i, so those lists are parallel to BattingPID_arrList.
                    bowlerData.add("Batting"+"`Data"+"`"+"External Team"+"`"+LimitedExternalActivity.BattingPID_arrList.get(i) +"`"+LimitedExternalActivity.FallAtScore_arrList.get(i)
                            +"`"+LimitedExternalActivity.FallAtOver_arrList.get(i)+"`"+outDesc+"`"+"2nd" );
                }
            }

            //--Batsmen Footer with Extras details-----------------------------
            int extras2=LimitedExternalActivity.Bye_total+LimitedExternalActivity.LegBye_total+LimitedExternalActivity.Wide_total+LimitedExternalActivity.NoBall_total+LimitedExternalActivity.Penalty_total;
            // Extras here are the current-innings totals, the same fields the one-innings branch
            // reads.
            String extrasDetails2="b "+LimitedExternalActivity.Bye_total+", lb "+LimitedExternalActivity.LegBye_total+", w "+ LimitedExternalActivity.Wide_total+", nb "+LimitedExternalActivity.NoBall_total+", p "+LimitedExternalActivity.Penalty_total;
            bowlerData.add("Batting"+"`Extras"+"`"+extras2+"`"+extrasDetails2);
            //--Batsmen Footer with Total Score details-----------------------------
            String teamscore2=LimitedExternalActivity.curScore+"/"+ LimitedExternalActivity.curWickets ;
            // With 2 completed overs and 5 balls this reads "2.5".
            String teamoverCompleted2=LimitedExternalActivity.curOversCompleted+"."+LimitedExternalActivity.curOverBalls;
            // Same rule: a full over of BallsPerOver balls shows as ".0".
            if(LimitedExternalActivity.curOverBalls==LimitedExternalActivity.BallsPerOver){
                teamoverCompleted2=LimitedExternalActivity.curOversCompleted+".0";
            }
            String overDetails2="("+teamoverCompleted2+" ov)";
            String crr2="CRR "+LimitedExternalActivity.get_curIng_CRR();
            // The Total row carries the current run rate from get_curIng_CRR.
            bowlerData.add("Batting"+"`Total"+"`"+teamscore2+" "+overDetails2+"`"+crr2+"`"+"2nd");

            //--Batsmen Footer with Yet to bat details-----------------------------
            List<String> yettoBat2=new ArrayList<>();
            // Our squad is checked only against the current batting list, so a squad member counts
            // as yet to bat until listed in this innings.
            if(LimitedExternalActivity.BatSecond.equals("Our Team")){
                //2nd batting team is "Our Team", so we used arrList_our_squad and compare it with BattingPID_arrList, the remaining elements get inserted in yettoBat2.
                for(int i=0; i< LimitedExternalActivity.arrList_our_squad.size(); i++){
                    int pos= LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.arrList_our_squad.get(i));
                    if(pos==-1){
                        String shortForm=LimitedExternalActivity.getShortName(GroupActivity.getPlayername( LimitedExternalActivity.arrList_our_squad.get(i)),12);
                        if ( LimitedExternalActivity.arrList_our_squad.get(i).equals(LimitedExternalActivity.our_Captain)){
                            shortForm=shortForm+" (c)";
                        }

                        if ( LimitedExternalActivity.arrList_our_squad.get(i).equals(LimitedExternalActivity.our_keeper)){
                            shortForm=shortForm+" (wk)";
                        }
                        yettoBat2.add((shortForm));
                    }
                }

                if (yettoBat2.size()==0){
                    yettoBat2.add("-");
                }
                String yettoBat_str2= TextUtils.join(", ",yettoBat2);
                bowlerData.add("Batting"+"`Yet to bat"+"`"+yettoBat_str2);

                //--Batsmen Footer with Fall of wickets details-----------------------------
                List<String> fall_of_wickets2=new ArrayList<>();
                // Uses curWickets and WicketNo_arrList of the current innings, and a wicket number
                // with no entry is skipped.
                for(int i=1; i<=LimitedExternalActivity.curWickets; i++){
                    int pos=LimitedExternalActivity.WicketNo_arrList.indexOf(""+i);
                    if(pos>-1){
                        String play=GroupActivity.getPlayername(LimitedExternalActivity.BattingPID_arrList.get(pos));//player name WITHOUT (c) and (wk) text
                        String shortForm=LEx.getShortName(play,12);
                        fall_of_wickets2.add(i+"-"+LimitedExternalActivity.FallAtScore_arrList.get(pos)+" ("+shortForm+", "+LimitedExternalActivity.FallAtOver_arrList.get(pos)+" ov)");
                    }
                }

                if (fall_of_wickets2.size()==0){
                    fall_of_wickets2.add("noWicketsFallen");
                }
                String fall_of_wickets_str2= TextUtils.join(", ",fall_of_wickets2);
                bowlerData.add("Batting"+"`Fall of wickets"+"`"+fall_of_wickets_str2);
            }
            else{
                //2nd batting team is "External Team", so yettoBat2 doesnt required stored data (because stored data is for our team only). We need to maintain a dummy List of players & compare it with BattingPID_arrList and remove those in list who are currently batting.
                for(int i=LimitedExternalActivity.BattingPID_arrList.size()+1; i<=LimitedExternalActivity.ext_plCount; i++){
                    // Placeholder numbering starts after the current batting list size,
                    // independent of the first innings.
                    String player="Batsmen"+"_"+i;
                    int pos= LimitedExternalActivity.BattingPID_arrList.indexOf(player);
                    if(pos==-1){
                        yettoBat2.add((player));
                    }
                }

                if (yettoBat2.size()==0){
                    yettoBat2.add("-");
                }
                String yettoBat_str2= TextUtils.join(", ",yettoBat2);
                bowlerData.add("Batting"+"`Yet to bat"+"`"+yettoBat_str2);
                //dont compute FOW as we dont have the player names and batsmen no & score are not stored in our arraylist
            }

            //-----Bowlers Header------------------
            bowlerData.add("Bowling"+"`Header");
            for (int i=0;i<LimitedExternalActivity.BowlingPID_arrList.size();i++){
                // With our team batting second, the bowlers are external and get the shorter row
                // without a display name.
                if(LimitedExternalActivity.BatSecond.equals("Our Team")){
                    bowlerData.add("Bowling"+"`Data"+"`"+"External Team"+"`"+LimitedExternalActivity.BowlingPID_arrList.get(i)+"`"+LimitedExternalActivity.BowlerOvers_arrList.get(i)+"`"
                            +LimitedExternalActivity.BowlerMaiden_arrList.get(i)+"`"+LimitedExternalActivity.BowlerRuns_arrList.get(i)
                            +"`"+LimitedExternalActivity.BowlerWickets_arrList.get(i)+"`"+LimitedExternalActivity.BowlerEconomy_arrList.get(i)+"`"
                            +LimitedExternalActivity.BowlerDot_arrList.get(i)+"`"+LimitedExternalActivity.Bowler4s_arrList.get(i)+"`"+LimitedExternalActivity.Bowler6s_arrList.get(i)
                            +"`"+LimitedExternalActivity.BowlerExtrasWide_arrList.get(i)+"`"+LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(i)+"`"+"2nd");
                }
                else {
                    bowlerData.add("Bowling"+"`Data"+"`"+"Our Team"+"`"+LimitedExternalActivity.BowlingPID_arrList.get(i)+"`"+LimitedExternalActivity.getShortName(GroupActivity.getPlayername(LimitedExternalActivity.BowlingPID_arrList.get(i)),15)+"`"+LimitedExternalActivity.BowlerOvers_arrList.get(i)+"`"
                            +LimitedExternalActivity.BowlerMaiden_arrList.get(i)+"`"+LimitedExternalActivity.BowlerRuns_arrList.get(i)
                            +"`"+LimitedExternalActivity.BowlerWickets_arrList.get(i)+"`"+LimitedExternalActivity.BowlerEconomy_arrList.get(i)+"`"
                            +LimitedExternalActivity.BowlerDot_arrList.get(i)+"`"+LimitedExternalActivity.Bowler4s_arrList.get(i)+"`"+LimitedExternalActivity.Bowler6s_arrList.get(i)
                            +"`"+LimitedExternalActivity.BowlerExtrasWide_arrList.get(i)+"`"+LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(i)+"`"+"2nd");
                }
            }
            // Added second, so the group in progress is at index 1.
            String mainInnings_expString=teamscore2+" "+overDetails2;
            expandableListDetail.put(LEx.getFormated_teamname(LimitedExternalActivity.BatSecond)+":"+ mainInnings_expString , bowlerData);
            expandableListTitle.add(LEx.getFormated_teamname(LimitedExternalActivity.BatSecond)+":"+mainInnings_expString);
        }

        // Notified once, after both collections hold the full new card.
        BAdapter.notifyDataSetChanged();

        //Expand the group of the current innings
        if(LimitedExternalActivity.currentInning.equals("1st")){
            // Only one group exists during the first innings, so index 0 is the current one.
            exp_list.expandGroup(0);
        }
        else{
            // Index 1 is the second-innings group added last; this call does not expand the
            // first-innings group.
            exp_list.expandGroup(1);
        }

        // Stops the swipe indicator after every rebuild, including rebuilds not started by a
        // swipe.
        mySwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds whenever the fragment starts again, so figures changed while it was stopped are
        // shown. Repeated rebuilds only redraw the same card, because the method clears first.
        fill_Show_InningsData();


    }

    @Override
    public void onDestroyView() {
        // Detached before the view goes, so the listener cannot rebuild into a destroyed view and
        // the next onCreateView does not add a second listener.
        LimitedExternalActivity.matchDatabase.removeEventListener(matchListener);
        super.onDestroyView();
    }
}
