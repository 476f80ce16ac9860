/*
 * Builds and keeps current a two-group expandable scorecard for a live match between "Our Team"
 * and an external side. onCreateView binds the list to an adapter over a shared title list and a
 * title-to-rows map, and fill_Show_InningsData refills both from the match state exposed by
 * LiveMatch_ExternalActivity. A refill runs when the view is created, on every onStart, on each
 * swipe-to-refresh and on each change to the match's Firebase node. Each innings becomes one group
 * of backtick-delimited row strings that the adapter tells apart by their first two fields. During
 * the first innings there is one group; after it, FI_ fields give the finished innings and the
 * unprefixed fields the live one.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.LiveMatch;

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
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomExpandableScorecardAdapter1;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment keeps no score data of its own: every refill reads it from liveAct and reads player
 * names from navAct, so the displayed scorecard is only as current as those objects at the moment
 * of the call.
 */
public class LiveExternalScorecardFragment extends Fragment {

    /**
     * Replaced by a new instance on every refill, so nothing read from it is cached between
     * refills.
     */
    public LiveMatch_ExternalActivity liveAct;
    /**
     * Used for the group id in the database path and for mapping player ids to names through
     * getPlayername.
     */
    GroupActivity navAct;
    SwipeRefreshLayout mySwipeRefreshLayout;

    ExpandableListView exp_list;
    CustomExpandableScorecardAdapter1 scorecardAdapter;
    /**
     * Group titles in display order. Group position follows insertion order here, which is what
     * the expandGroup calls at the end of a refill depend on.
     */
    List<String> expandableListTitle;
    /**
     * Maps each title in expandableListTitle to that group's row strings; a title is "<formatted
     * team name>:<score>/<wickets> (<overs> ov)".
     */
    HashMap<String, List<String>> expandableListDetail;

    /**
     * Stored as fields so onDestroyView can detach the listener from the same reference it was
     * attached to.
     */
    DatabaseReference mGroupsDatabase, matchDatabase;
    /**
     * Kept so the exact listener object passed to addValueEventListener can later be passed to
     * removeEventListener.
     */
    ValueEventListener matchListener;

    public LiveExternalScorecardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_li__scorecard, container, false);

        // Constructed before the database path is built because the path below needs its MatchId.
        liveAct = new LiveMatch_ExternalActivity();
        navAct = new  GroupActivity();

        exp_list = (ExpandableListView) rootView.findViewById(R.id.expandableListView);
        mySwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);

        LinearLayout ll_share = (LinearLayout) rootView.findViewById(R.id.LL_sharePdf);
        // The share row is hidden in this view.
        ll_share.setVisibility(View.GONE);

        // Path is Groups/<grpid>/LiveMatches/<MatchId>; both ids must already be set when
        // onCreateView runs, or child() receives a null id.
        mGroupsDatabase = FirebaseDatabase.getInstance().getReference().child("Groups").child(navAct.grpid);
        matchDatabase = mGroupsDatabase.child("LiveMatches").child(liveAct.MatchId);

        // The adapter is given these exact map and list objects, so a refill must clear and refill
        // them in place; assigning new collections would leave the adapter showing the old ones.
        expandableListDetail = new HashMap<String, List<String>>();
        expandableListTitle = new ArrayList<String>();
        scorecardAdapter = new CustomExpandableScorecardAdapter1(getActivity(), expandableListTitle, expandableListDetail,"Team");
        exp_list.setAdapter(scorecardAdapter);

        // The initial fill runs before the listener is attached; the listener's first onDataChange
        // then fills the list a second time.
        fill_Show_InningsData();

        // A pull gesture rebuilds from the current activity state; the spinner is stopped by
        // setRefreshing(false) at the end of fill_Show_InningsData.
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        fill_Show_InningsData();
                    }
                }
        );

        // The assignment inside the call stores the listener in matchListener while registering
        // it. Firebase calls onDataChange once with the current data and again after each change
        // under this node.
        matchDatabase.addValueEventListener(matchListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The snapshot is not read; the change only triggers a full rebuild from liveAct's
                // fields.
                fill_Show_InningsData();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });


        return rootView;
    }



    /**
     * Rebuilds every group from scratch, then notifies the adapter, expands the group of the
     * innings in progress and stops the refresh spinner. The branch on currentInning picks the
     * layout: "1st" produces one group from the live fields; any other value produces the
     * first-innings group from the FI_ fields followed by the live-innings group. Player rows
     * index several parallel lists with the same i, so each list in a set (ids, runs, balls, 4s,
     * 6s, strike rate, out details) must be at least as long as its id list.
     */
    public void fill_Show_InningsData(){
        liveAct = new LiveMatch_ExternalActivity();

        // Clearing first means repeated refills from the listener, swipe and onStart replace the
        // groups rather than appending duplicates.
        expandableListDetail.clear();
        expandableListTitle.clear();

        List<String> firstInnings = new ArrayList<String>(); //Scorecard of firsts inning
        List<String> secondInnings = new ArrayList<String>(); //Scorecard of second inning

        // The first row of each group is the batting header, carrying the batting side's label so
        // the adapter can tell which team it belongs to.
        String titlestr = "";
        //Display First Innings Score Card
        if(liveAct.currentInning.equals("1st")){

            firstInnings.add("Batting`Header`" + liveAct.BatFirst);
            //Batting Data display
            for (int i = 0; i < liveAct.BattingPID_arrList.size(); i++) {
                // Our Team rows carry a player id and a display name with the full batting
                // figures; External Team rows carry a "Batsmen_n" style id plus the score and over
                // at which that batsman fell, since no names are stored for that side.
                if (liveAct.BatFirst.equals("Our Team")) {
                    String ourteam_outtype = liveAct.getOurOutDescription(liveAct.BatsmenOutDetails_arrList.get(i));
                    String plName = liveAct.getShortName(navAct.getPlayername(liveAct.BattingPID_arrList.get(i)), 18);
                    // Captain and keeper checks are independent, so one player can end up as "Name
                    // (c) (wk)".
                    if (liveAct.BattingPID_arrList.get(i).equals(liveAct.our_Captain)) plName = plName + " (c)";
                    if (liveAct.BattingPID_arrList.get(i).equals(liveAct.our_keeper)) plName = plName + " (wk)";

                    // Row layout: Batting, Data, Our Team, player id, name, runs, balls, 4s, 6s,
                    // strike rate, out description.
                    firstInnings.add("Batting`Data`Our Team`" + liveAct.BattingPID_arrList.get(i) + "`" + plName + "`" +
                            liveAct.BatsmenRuns_arrList.get(i) + "`" + liveAct.BatsmenBallsF_arrList.get(i) + "`" + liveAct.Batsmen4s_arrList.get(i) + "`" + liveAct.Batsmen6s_arrList.get(i) + "`" + liveAct.BatsmenSR_arrList.get(i) + "`" + ourteam_outtype);

                } else { //Bat first - External team
                    String external_description = liveAct.getExternalOutDescription(liveAct.BatsmenOutDetails_arrList.get(i), liveAct.BatsmenOut_byBowler_arrList.get(i), liveAct.BatsmenOut_byFielder_arrList.get(i), liveAct.BatsmenOut_byFielder2_arrList.get(i));
                    // Row layout: Batting, Data, External Team, batsman id, fall score, fall over,
                    // out description built from the out details, bowler and up to two fielders.
                    firstInnings.add("Batting`Data`External Team`" + liveAct.BattingPID_arrList.get(i) + "`" + liveAct.FallAtScore_arrList.get(i) + "`" + liveAct.FallAtOver_arrList.get(i) + "`" + external_description);
                }
            }
            //Add Extras in First Inning Batting
            int totalExtras = liveAct.Bye_total + liveAct.LegBye_total + liveAct.Wide_total + liveAct.NoBall_total + liveAct.Penalty_total;
            // Example: byes 2, leg byes 1, wides 4, no balls 3, penalty 0 give a total of 10 and
            // the text "b 2, lb 1, w 4, nb 3, p 0".
            String textExtra = "b " + liveAct.Bye_total + ", lb " + liveAct.LegBye_total + ", w " + liveAct.Wide_total + ", nb " + liveAct.NoBall_total + ", p " + liveAct.Penalty_total;
            firstInnings.add("Batting`Extras`" + totalExtras + "`" + textExtra);

            //Add Total in First Inning Batting
            String textScore = liveAct.curScore + "/" + liveAct.curWickets;
            // Overs are built as completed overs, a dot, then balls in the current over; for
            // example 3 completed and 4 balls gives "3.4".
            String textOver = liveAct.curOversCompleted + "." + liveAct.curOverBalls;
            // When the current over holds 6 balls the text shows "<completed>.0", so 3 completed
            // with 6 balls shows "3.0" instead of "3.6".
            if (liveAct.curOverBalls == 6) textOver = liveAct.curOversCompleted + ".0";
            // Row layout: Batting, Total, "score/wickets (overs ov)", then "CRR" followed by the
            // current-innings run rate.
            firstInnings.add("Batting`Total`" + textScore + " (" + textOver + " ov)`CRR " + liveAct.get_curIng_CRR());

            //To Bat & Fall of Wickets in First Inning Batting
            ArrayList<String> yetToBat = new ArrayList<String>();
            // Only Our Team has a known squad, so only it gets named yet-to-bat entries and a
            // fall-of-wickets row; the external side gets numbered placeholders and no
            // fall-of-wickets row.
            if (liveAct.BatFirst.equals("Our Team")) {
                for (int i = 0; i < liveAct.arrList_our_squad.size(); i++) {
                    // A squad member counts as yet to bat when their id is absent from the batting
                    // list; anyone who has come in, out or not, is excluded.
                    int index = liveAct.BattingPID_arrList.indexOf(liveAct.arrList_our_squad.get(i));
                    if (index == -1) { //Add player in yet to bat list
                        String ytoplName = liveAct.getShortName(navAct.getPlayername(liveAct.arrList_our_squad.get(i)), 12);
                        if (liveAct.arrList_our_squad.get(i).equals(liveAct.our_Captain)) ytoplName = ytoplName + " (c)";
                        if (liveAct.arrList_our_squad.get(i).equals(liveAct.our_keeper)) ytoplName = ytoplName + " (wk)";
                        yetToBat.add(ytoplName);
                    }
                }
                // A lone "-" stands in when the whole squad has batted, so the row is never empty.
                if (yetToBat.size() == 0) yetToBat.add("-");
                String yetToBatText = TextUtils.join(", ", yetToBat);
                firstInnings.add("Batting`Yet to bat`" + yetToBatText);

                ArrayList<String> fallOfWickets = new ArrayList<String>();
                // Wickets are looked up by number from 1 to curWickets; a number with no matching
                // entry in WicketNo_arrList is skipped rather than failing.
                for (int i = 1; i <= liveAct.curWickets; i++) {
                    int index = liveAct.WicketNo_arrList.indexOf("" + i);
                    if (index > -1) {
                        // The index found for the wicket number is reused on the fall-score,
                        // fall-over and batting-id lists, so those lists must stay aligned with
                        // WicketNo_arrList. Example entry: "2-35 (Name, 5.3 ov)".
                        String fwicket = i + "-" + liveAct.FallAtScore_arrList.get(index) + " (" + liveAct.getShortName(navAct.getPlayername(liveAct.BattingPID_arrList.get(index)), 12) + ", " + liveAct.FallAtOver_arrList.get(index) + " ov)";
                        fallOfWickets.add(fwicket);
                    }
                }
                // "noWicketsFallen" is a marker string for the adapter rather than display text.
                if (fallOfWickets.size() == 0) fallOfWickets.add("noWicketsFallen");
                String fallOfWicketText = TextUtils.join(", ", fallOfWickets);
                firstInnings.add("Batting`Fall of wickets`" + fallOfWicketText);

            } else { //External team batting
                //Add "Players yet to bat .... " in first inning batting
                for (int i = liveAct.BattingPID_arrList.size() + 1; i <= liveAct.ext_plCount; i++) {
                    // Placeholders continue numbering after the batsmen already listed: with 3
                    // batted and ext_plCount 8 this yields Batsmen_4 to Batsmen_8, and nothing
                    // when ext_plCount is not greater than the count batted.
                    String strOut = "Batsmen_" + i;
                    int index = liveAct.BattingPID_arrList.indexOf(strOut);
                    if (index == -1) { //Add player in yet to bat list
                        yetToBat.add(strOut);
                    }
                }
                // As for Our Team, "-" fills an otherwise empty yet-to-bat row.
                if (yetToBat.size() == 0) yetToBat.add("-");
                String yetToBatText = TextUtils.join(", ", yetToBat);
                firstInnings.add("Batting`Yet to bat`" + yetToBatText);
            }

            //Bowling Header of First Inning
            firstInnings.add("Bowling`Header");

            //Bowling Data display
            for (int i = 0; i < liveAct.BowlingPID_arrList.size(); i++) {
                if (liveAct.BatFirst.equals("Our Team")) {
                    // Our Team batting means the external side is bowling, so this row has no name
                    // field: Bowling, Data, External Team, bowler id, overs, maidens, runs,
                    // wickets, economy, dots, 4s, 6s, wides, no balls.
                    firstInnings.add("Bowling`Data`External Team`" + liveAct.BowlingPID_arrList.get(i) + "`" + liveAct.BowlerOvers_arrList.get(i) + "`" + liveAct.BowlerMaiden_arrList.get(i) + "`" +
                            liveAct.BowlerRuns_arrList.get(i) + "`" + liveAct.BowlerWickets_arrList.get(i) + "`" + liveAct.BowlerEconomy_arrList.get(i) + "`" + liveAct.BowlerDot_arrList.get(i) + "`" + liveAct.Bowler4s_arrList.get(i) + "`" + liveAct.Bowler6s_arrList.get(i) + "`" + liveAct.BowlerExtrasWide_arrList.get(i) + "`" + liveAct.BowlerExtrasNoBall_arrList.get(i));
                } else {
                    // Same figures as the external bowling row, with a display name inserted after
                    // the bowler id.
                    firstInnings.add("Bowling`Data`Our Team`" + liveAct.BowlingPID_arrList.get(i) + "`" + liveAct.getShortName(navAct.getPlayername(liveAct.BowlingPID_arrList.get(i)), 15) + "`" + liveAct.BowlerOvers_arrList.get(i) + "`" + liveAct.BowlerMaiden_arrList.get(i) + "`" +
                            liveAct.BowlerRuns_arrList.get(i) + "`" + liveAct.BowlerWickets_arrList.get(i) + "`" + liveAct.BowlerEconomy_arrList.get(i) + "`" + liveAct.BowlerDot_arrList.get(i) + "`" + liveAct.Bowler4s_arrList.get(i) + "`" + liveAct.Bowler6s_arrList.get(i) + "`" + liveAct.BowlerExtrasWide_arrList.get(i) + "`" + liveAct.BowlerExtrasNoBall_arrList.get(i));
                }
            }

            // The title reuses the score and overs text from the Total row, so the group header
            // and its Total row always agree.
            titlestr = textScore + " (" + textOver + " ov)";
            // The same string is used as map key and list title; the adapter finds a group's rows
            // by its title.
            expandableListDetail.put(liveAct.getFormated_teamname(liveAct.BatFirst) + ":" + titlestr, firstInnings);
            expandableListTitle.add(liveAct.getFormated_teamname(liveAct.BatFirst) + ":" + titlestr);
            displayResultBar();

        } else { //Display Second Innings Score Card

            /**First Innings**/
            firstInnings.add("Batting`Header`" + liveAct.BatFirst);
            //Add Batting Data display
            for (int i = 0; i < liveAct.FI_BattingPID_arrList.size(); i++) {
                // This block mirrors the first-innings branch but reads the FI_ fields, which hold
                // the completed first innings once play has moved on.
                if (liveAct.BatFirst.equals("Our Team")) {
                    String ourteam_outtype = liveAct.getOurOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(i));
                    String plName = liveAct.getShortName(navAct.getPlayername(liveAct.FI_BattingPID_arrList.get(i)), 18);
                    if (liveAct.FI_BattingPID_arrList.get(i).equals(liveAct.our_Captain))  plName = plName + " (c)";
                    if (liveAct.FI_BattingPID_arrList.get(i).equals(liveAct.our_keeper))   plName = plName + " (wk)";

                    // Same row layout as the live Our Team batting row.
                    firstInnings.add("Batting`Data`Our Team`" + liveAct.FI_BattingPID_arrList.get(i) + "`" + plName + "`" + liveAct.FI_BatsmenRuns_arrList.get(i) + "`" + liveAct.FI_BatsmenBallsF_arrList.get(i) + "`" + liveAct.FI_Batsmen4s_arrList.get(i) + "`" + liveAct.FI_Batsmen6s_arrList.get(i) + "`" + liveAct.FI_BatsmenSR_arrList.get(i) + "`" + ourteam_outtype);
                } else {
                    //External team
                    String external_description = liveAct.getExternalOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(i), liveAct.FI_BatsmenOut_byBowler_arrList.get(i), liveAct.FI_BatsmenOut_byFielder_arrList.get(i), liveAct.FI_BatsmenOut_byFielder2_arrList.get(i));
                    // Same row layout as the live External Team batting row, with FI_ values.
                    firstInnings.add("Batting`Data`External Team`" + liveAct.FI_BattingPID_arrList.get(i) + "`" + liveAct.FI_FallAtScore_arrList.get(i) + "`" + liveAct.FI_FallAtOver_arrList.get(i) + "`" + external_description);
                }
            }
            //Add Extras in First Inning Batting
            int totalExtras = liveAct.FI_Bye_total + liveAct.FI_LegBye_total + liveAct.FI_Wide_total + liveAct.FI_NoBall_total + liveAct.FI_Penalty_total;
            // Extras use the FI_ totals; the live totals are used only for the second group.
            String textExtra = "b " + liveAct.FI_Bye_total + ", lb " + liveAct.FI_LegBye_total + ", w " + liveAct.FI_Wide_total + ", nb " + liveAct.FI_NoBall_total + ", p " + liveAct.FI_Penalty_total;
            firstInnings.add("Batting`Extras`" + totalExtras + "`" + textExtra);

            //Add Total in First Inning Batting
            String textScore = liveAct.FI_TeamScore + "/" + liveAct.FI_Wickets;
            // The same ".0" rule for a 6-ball over applies to the first-innings overs.
            String textOver = liveAct.FI_OversCompleted + "." + liveAct.FI_CurrentOverBalls;
            if (liveAct.FI_CurrentOverBalls == 6) textOver = liveAct.FI_OversCompleted + ".0";

            // The run rate here comes from get_FI_CRR, not the live-innings rate.
            firstInnings.add("Batting`Total`" + textScore + " (" + textOver + " ov)`CRR " + liveAct.get_FI_CRR());

            //Add "Players yet to bat & Fall of wickets" in first Inning batting
            ArrayList<String> yetToBat = new ArrayList<String>();
            if (liveAct.BatFirst.equals("Our Team")) {
                for (int i = 0; i < liveAct.arrList_our_squad.size(); i++) {
                    // Yet to bat is checked against the first-innings batting list, so a squad
                    // member who batted only in the first innings is excluded here.
                    int index = liveAct.FI_BattingPID_arrList.indexOf(liveAct.arrList_our_squad.get(i));
                    if (index == -1) { //Add player in yet to bat list

                        String ytoplName = liveAct.getShortName(navAct.getPlayername(liveAct.arrList_our_squad.get(i)), 12);
                        if (liveAct.arrList_our_squad.get(i).equals(liveAct.our_Captain))  ytoplName = ytoplName + " (c)";
                        if (liveAct.arrList_our_squad.get(i).equals(liveAct.our_keeper))   ytoplName = ytoplName + " (wk)";
                        yetToBat.add(ytoplName);
                    }
                }
                if (yetToBat.size() == 0) yetToBat.add("-");
                String yetToBatText = TextUtils.join(", ", yetToBat);
                firstInnings.add("Batting`Yet to bat`" + yetToBatText);

                ArrayList<String> fallOfWickets = new ArrayList<String>();
                // Wicket numbers run from 1 to FI_Wickets and are matched in FI_WicketNo_arrList,
                // with the FI_ fall and batting lists indexed the same way.
                for (int i = 1; i <= liveAct.FI_Wickets; i++) {
                    int index = liveAct.FI_WicketNo_arrList.indexOf("" + i);
                    if (index > -1) {
                        String fwicket = i + "-" + liveAct.FI_FallAtScore_arrList.get(index) + " (" + liveAct.getShortName(navAct.getPlayername(liveAct.FI_BattingPID_arrList.get(index)), 12) + ", " + liveAct.FI_FallAtOver_arrList.get(index) + " ov)";
                        fallOfWickets.add(fwicket);
                    }
                }
                if (fallOfWickets.size() == 0) fallOfWickets.add("noWicketsFallen");
                String fallOfWicketText = TextUtils.join(", ", fallOfWickets);
                firstInnings.add("Batting`Fall of wickets`" + fallOfWicketText);

            } else { //External team batting
                //Add "Players yet to bat .... " in first inning batting
                for (int i = liveAct.FI_BattingPID_arrList.size() + 1; i <= liveAct.ext_plCount; i++) {
                    // Numbering continues after the first-innings batsmen, as in the live-innings
                    // branch.
                    String strOut = "Batsmen_" + i;
                    int index = liveAct.FI_BattingPID_arrList.indexOf(strOut);
                    if (index == -1) { //Add player in yet to bat list
                        yetToBat.add(strOut);
                    }
                }
                if (yetToBat.size() == 0) yetToBat.add("-");
                String yetToBatText = TextUtils.join(", ", yetToBat);
                firstInnings.add("Batting`Yet to bat`" + yetToBatText);
            }

            //Add Bowling Header of First Inning
            firstInnings.add("Bowling`Header");
            //Add Bowling Data of First Inning
            for (int i = 0; i < liveAct.FI_BowlingPID_arrList.size(); i++) {
                if (liveAct.BatFirst.equals("Our Team")) { //External team bowling
                    // Our Team batted first here, so the first-innings bowlers are external and
                    // carry no name field.
                    firstInnings.add("Bowling`Data`External Team`" + liveAct.FI_BowlingPID_arrList.get(i) + "`" + liveAct.FI_BowlerOvers_arrList.get(i) + "`" + liveAct.FI_BowlerMaiden_arrList.get(i) + "`" +
                            liveAct.FI_BowlerRuns_arrList.get(i) + "`" + liveAct.FI_BowlerWickets_arrList.get(i) + "`" + liveAct.FI_BowlerEconomy_arrList.get(i) + "`" + liveAct.FI_BowlerDot_arrList.get(i) + "`" + liveAct.FI_Bowler4s_arrList.get(i) + "`" + liveAct.FI_Bowler6s_arrList.get(i) + "`" + liveAct.FI_BowlerExtrasWide_arrList.get(i) + "`" + liveAct.FI_BowlerExtrasNoBall_arrList.get(i));

                } else { //Our team bowling
                    firstInnings.add("Bowling`Data`Our Team`" + liveAct.FI_BowlingPID_arrList.get(i) + "`" + liveAct.getShortName(navAct.getPlayername(liveAct.FI_BowlingPID_arrList.get(i)), 15) + "`" + liveAct.FI_BowlerOvers_arrList.get(i) + "`" + liveAct.FI_BowlerMaiden_arrList.get(i) + "`" +
                            liveAct.FI_BowlerRuns_arrList.get(i) + "`" + liveAct.FI_BowlerWickets_arrList.get(i) + "`" + liveAct.FI_BowlerEconomy_arrList.get(i) + "`" + liveAct.FI_BowlerDot_arrList.get(i) + "`" + liveAct.FI_Bowler4s_arrList.get(i) + "`" + liveAct.FI_Bowler6s_arrList.get(i) + "`" + liveAct.FI_BowlerExtrasWide_arrList.get(i) + "`" + liveAct.FI_BowlerExtrasNoBall_arrList.get(i));
                }
            }

            // Adding this title first makes the first innings group 0 and the live innings group
            // 1.
            titlestr = textScore + " (" + textOver + " ov)";
            expandableListDetail.put(liveAct.getFormated_teamname(liveAct.BatFirst) + ":" + titlestr, firstInnings);
            expandableListTitle.add(liveAct.getFormated_teamname(liveAct.BatFirst) + ":" + titlestr);

            /**Second Innings**/

            secondInnings.add("Batting`Header" + "`" + liveAct.BatSecond);

            //Add Batting Data of Second Inning
            for (int i = 0; i < liveAct.BattingPID_arrList.size(); i++) {
                // The second group is keyed on BatSecond and reads the unprefixed live fields,
                // exactly as the single group does during the first innings.
                if (liveAct.BatSecond.equals("Our Team")) {
                    String ourteam_outtype = liveAct.getOurOutDescription(liveAct.BatsmenOutDetails_arrList.get(i));
                    String plName = liveAct.getShortName(navAct.getPlayername(liveAct.BattingPID_arrList.get(i)), 18);
                    if (liveAct.BattingPID_arrList.get(i).equals(liveAct.our_Captain))  plName = plName + " (c)";
                    if (liveAct.BattingPID_arrList.get(i).equals(liveAct.our_keeper))   plName = plName + " (wk)";

                    secondInnings.add("Batting`Data`Our Team`" + liveAct.BattingPID_arrList.get(i) + "`" + plName + "`" + liveAct.BatsmenRuns_arrList.get(i) + "`" + liveAct.BatsmenBallsF_arrList.get(i) + "`" + liveAct.Batsmen4s_arrList.get(i) + "`" + liveAct.Batsmen6s_arrList.get(i) + "`" + liveAct.BatsmenSR_arrList.get(i) + "`" + ourteam_outtype);

                } else {
                    //External team
                    String external_description = liveAct.getExternalOutDescription(liveAct.BatsmenOutDetails_arrList.get(i), liveAct.BatsmenOut_byBowler_arrList.get(i), liveAct.BatsmenOut_byFielder_arrList.get(i), liveAct.BatsmenOut_byFielder2_arrList.get(i));
                    secondInnings.add("Batting`Data`External Team`" + liveAct.BattingPID_arrList.get(i) + "`" + liveAct.FallAtScore_arrList.get(i) + "`" + liveAct.FallAtOver_arrList.get(i) + "`" + external_description);
                }
            }
            //Add Extras in Second Inning Batting
            int totalExtras2 = liveAct.Bye_total + liveAct.LegBye_total + liveAct.Wide_total + liveAct.NoBall_total + liveAct.Penalty_total;
            // Extras for the live innings come from the unprefixed totals; same format as the
            // first innings.
            String textExtra2 = "b " + liveAct.Bye_total + ", lb " + liveAct.LegBye_total + ", w " + liveAct.Wide_total + ", nb " + liveAct.NoBall_total + ", p " + liveAct.Penalty_total;

            secondInnings.add("Batting`Extras`" + totalExtras2 + "`" + textExtra2);

            //Add Total in Second Inning Batting
            String textScore2 = liveAct.curScore + "/" + liveAct.curWickets;
            // Example: 7 completed overs with 2 balls gives "7.2"; with 6 balls it gives "7.0".
            String textOver2 = liveAct.curOversCompleted + "." + liveAct.curOverBalls;
            if (liveAct.curOverBalls == 6) textOver2 = liveAct.curOversCompleted + ".0";

            // The run rate is the live-innings rate from get_curIng_CRR.
            secondInnings.add("Batting`Total`" + textScore2 + " (" + textOver2 + " ov)`CRR " + liveAct.get_curIng_CRR());

            //Add "Players yet to bat .... " in second inning batting
            ArrayList<String> yetToBat2 = new ArrayList<String>();
            // The squad list is shared by both innings, so the same squad is checked against
            // whichever batting list applies.
            if (liveAct.BatSecond.equals("Our Team")) {
                for (int i = 0; i < liveAct.arrList_our_squad.size(); i++) {
                    int index = liveAct.BattingPID_arrList.indexOf(liveAct.arrList_our_squad.get(i));
                    if (index == -1) { //Add player in yet to bat list
                        String ytoplName = liveAct.getShortName(navAct.getPlayername(liveAct.arrList_our_squad.get(i)), 12);
                        if (liveAct.arrList_our_squad.get(i).equals(liveAct.our_Captain))   ytoplName = ytoplName + " (c)";
                        if (liveAct.arrList_our_squad.get(i).equals(liveAct.our_keeper))    ytoplName = ytoplName + " (wk)";
                        yetToBat2.add(ytoplName);
                    }
                }
                if (yetToBat2.size() == 0) yetToBat2.add("-");
                String yetToBatText2 = TextUtils.join(", ", yetToBat2);
                secondInnings.add("Batting`Yet to bat`" + yetToBatText2);

                ArrayList<String> fallOfWickets2 = new ArrayList<String>();
                // Same lookup as in the first innings, by wicket number from 1 to curWickets.
                for (int i = 1; i <= liveAct.curWickets; i++) {
                    int index = liveAct.WicketNo_arrList.indexOf("" + i);
                    if (index > -1) {
                        String fwicket = i + "-" + liveAct.FallAtScore_arrList.get(index) + " (" + liveAct.getShortName(navAct.getPlayername(liveAct.BattingPID_arrList.get(index)), 12) + ", " + liveAct.FallAtOver_arrList.get(index) + " ov)";
                        fallOfWickets2.add(fwicket);
                    }
                }
                if (fallOfWickets2.size() == 0) fallOfWickets2.add("noWicketsFallen");
                String fallOfWicketText2 = TextUtils.join(", ", fallOfWickets2);
                secondInnings.add("Batting`Fall of wickets`" + fallOfWicketText2);

            } else { //External team batting
                // Placeholder numbering starts after the batsmen already listed in the live
                // innings.
                for (int i = liveAct.BattingPID_arrList.size() + 1; i <= liveAct.ext_plCount; i++) {
                    String strOut = "Batsmen_" + i;
                    int index = liveAct.BattingPID_arrList.indexOf(strOut);
                    if (index == -1) { //Add player in yet to bat list
                        yetToBat2.add(strOut);
                    }
                }
                if (yetToBat2.size() == 0) yetToBat2.add("-");
                String yetToBatText2 = TextUtils.join(", ", yetToBat2);
                secondInnings.add("Batting`Yet to bat`" + yetToBatText2);
            }
            //Add Bowling Header of Second Inning
            secondInnings.add("Bowling`Header");
            //Add Bowling Data of Second Inning
            for (int i = 0; i < liveAct.BowlingPID_arrList.size(); i++) {
                // The side not batting second bowls, so Our Team batting second gives external
                // bowler rows without names.
                if (liveAct.BatSecond.equals("Our Team")) { //External team
                    secondInnings.add("Bowling`Data`External Team`" + liveAct.BowlingPID_arrList.get(i) + "`" + liveAct.BowlerOvers_arrList.get(i) + "`" + liveAct.BowlerMaiden_arrList.get(i) + "`" +
                            liveAct.BowlerRuns_arrList.get(i) + "`" + liveAct.BowlerWickets_arrList.get(i) + "`" + liveAct.BowlerEconomy_arrList.get(i) + "`" + liveAct.BowlerDot_arrList.get(i) + "`" + liveAct.Bowler4s_arrList.get(i) + "`" + liveAct.Bowler6s_arrList.get(i) + "`" + liveAct.BowlerExtrasWide_arrList.get(i) + "`" + liveAct.BowlerExtrasNoBall_arrList.get(i));

                } else { //Our team
                    secondInnings.add("Bowling`Data`Our Team`" + liveAct.BowlingPID_arrList.get(i) + "`" + liveAct.getShortName(navAct.getPlayername(liveAct.BowlingPID_arrList.get(i)), 15) + "`" + liveAct.BowlerOvers_arrList.get(i) + "`" + liveAct.BowlerMaiden_arrList.get(i) + "`" +
                            liveAct.BowlerRuns_arrList.get(i) + "`" + liveAct.BowlerWickets_arrList.get(i) + "`" + liveAct.BowlerEconomy_arrList.get(i) + "`" + liveAct.BowlerDot_arrList.get(i) + "`" + liveAct.Bowler4s_arrList.get(i) + "`" + liveAct.Bowler6s_arrList.get(i) + "`" + liveAct.BowlerExtrasWide_arrList.get(i) + "`" + liveAct.BowlerExtrasNoBall_arrList.get(i));
                }
            }

            titlestr = textScore2 + " (" + textOver2 + " ov)";
            // Uses a separate title built from the live score, so the second group's key differs
            // from the first's unless both innings show the same team label and figures.
            expandableListDetail.put(liveAct.getFormated_teamname(liveAct.BatSecond) + ":" + titlestr, secondInnings);
            expandableListTitle.add(liveAct.getFormated_teamname(liveAct.BatSecond) + ":" + titlestr);

            displayResultBar();
        }

        // Notifying after both collections are refilled lets the adapter read a consistent title
        // list and map; the group then expanded is 0 during the first innings and 1 otherwise,
        // which matches the titles' insertion order.
        scorecardAdapter.notifyDataSetChanged();

        //Expand the groups ...
        if(liveAct.currentInning.equals("1st")) exp_list.expandGroup(0);
        else exp_list.expandGroup(1);

        // Also stops a spinner started by the pull gesture when the refill was triggered some
        // other way.
        mySwipeRefreshLayout.setRefreshing(false);
    }


    public void displayResultBar(){

    }




    @Override
    public void onDestroyView() {
        // The null check lets this run safely even if onCreateView never attached a listener;
        // removing it stops further rebuilds against a destroyed view.
        if (matchListener != null) matchDatabase.removeEventListener(matchListener);
        // Cleared so a second call does not try to remove the same listener again.
        matchListener = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment becomes visible it rebuilds, so returning to it shows current
        // activity state without a database change.
        fill_Show_InningsData();
    }

}
