/*
 * Builds a read-only scorecard for a limited-overs internal match and shows it in an expandable
 * list, one group per innings. The match state comes from static fields on
 * LimitedInternalActivity. fill_Show_InningsData turns batting, extras, total, yet-to-bat,
 * fall-of-wickets and bowling figures into backtick-separated row strings. It files them under a
 * title made of team name, score and overs, then tells the shared adapter to redraw. The rebuild
 * runs when the view is created, on start, on a swipe refresh and on every value event from
 * LimitedInternalActivity.matchDatabase, whose listener is added in onCreateView and removed in
 * onDestroyView.
 */
package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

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
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.EditExpandableScorecardAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment hosting the scorecard list; it keeps no match figures of its own and reads everything
 * from static fields of LimitedInternalActivity each time it rebuilds.
 */
public class LI_ScorecardFragment extends Fragment {

    /**
     * Public and static, so the adapter of the most recently created view is reachable from other
     * classes without a fragment reference; it is replaced on each onCreateView.
     */
    public static EditExpandableScorecardAdapter BAdapter;
    ExpandableListView exp_list;
    /**
     * Maps each innings title to its ordered row strings; it is cleared and refilled in place on
     * every rebuild because this same instance was handed to the adapter's constructor.
     */
    HashMap<String, List<String>> expandableListDetail;
    /**
     * Innings titles in display order: the first innings is at index 0 and the second, when
     * present, at index 1. fill_Show_InningsData relies on that order when choosing which group to
     * expand.
     */
    List<String> expandableListTitle;
    /**
     * Instance used only to call the instance helpers getOut_description and getFormated_teamname;
     * every other value is read through static fields.
     */
    public LimitedInternalActivity LIA;
    GroupActivity navAct;
    SwipeRefreshLayout mySwipeRefreshLayout;
    /**
     * Kept in a field so onDestroyView can remove the exact listener object that onCreateView
     * registered.
     */
    private ValueEventListener matchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_li__scorecard, container, false);
        LIA = new LimitedInternalActivity();
        navAct = new GroupActivity();
        exp_list = root.findViewById(R.id.expandableListView);
        mySwipeRefreshLayout = root.findViewById(R.id.swiperefresh);
        LinearLayout ll_share = root.findViewById(R.id.LL_sharePdf);
        // The share-as-PDF bar from the shared layout is hidden on this screen.
        ll_share.setVisibility(View.GONE);
        // The title list and detail map are created before the adapter, so the adapter receives
        // the very instances that later rebuilds clear and refill.
        expandableListDetail = new HashMap<>();
        expandableListTitle = new ArrayList<>();
        BAdapter = new EditExpandableScorecardAdapter(getActivity(), expandableListTitle, expandableListDetail, "Live", "Internal Match");
        exp_list.setAdapter(BAdapter);
        exp_list.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });
        // Returning true marks every child click as handled, so tapping a scorecard row triggers
        // no further default handling.
        exp_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }
        });
        // The list is filled once right away, so it shows the current state before any refresh or
        // database event arrives.
        fill_Show_InningsData();
        // A swipe rebuilds from the same static state; fill_Show_InningsData ends by calling
        // setRefreshing(false), which stops the spinner.
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        fill_Show_InningsData();
                    }
                }
        );
        // Any change under matchDatabase triggers a full rebuild, but the snapshot itself is never
        // read, since the static fields are the data source. onCancelled does nothing, leaving the
        // last rendered scorecard in place.
        matchListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                fill_Show_InningsData();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // Registered only after the list, adapter and refresh layout exist, because the first
        // callback can call fill_Show_InningsData, which touches all three.
        LimitedInternalActivity.matchDatabase.addValueEventListener(matchListener);
        return root;
    }

    /**
     * Rebuilds both the map and the title list from scratch. When currentInning is "1st", one
     * group is built from the live fields. Otherwise the completed first innings is built from the
     * FI_ fields, and the live fields become the second group. In each row the first field is the
     * section (Batting or Bowling) and the second is the row kind. Per-player lists are read by
     * the same index as their PID list, so every parallel list must be at least that long, or get
     * throws IndexOutOfBoundsException.
     */
    public void fill_Show_InningsData() {
        LIA = new LimitedInternalActivity();
        // Clearing first means nothing from an earlier call survives, so repeated refreshes do not
        // pile up duplicate groups or rows.
        expandableListDetail.clear();
        expandableListTitle.clear();
        List<String> inngs = new ArrayList<>();
        List<String> inngs2 = new ArrayList<>();
        // Any value other than exactly "1st" selects the two-innings branch below.
        if (LimitedInternalActivity.currentInning.equals("1st")) {
            // The header row carries the batting side's label as its third field, for example
            // "Batting`Header`Team A".
            inngs.add("Batting`Header`" + LimitedInternalActivity.BatFirst);
            //fille each batsman's data first
            for (int i = 0; i < LimitedInternalActivity.BattingPID_arrList.size(); i++) {
                // Dismissal text is built from the four parallel dismissal lists at the same index
                // i as the batter.
                String outDescription = LIA.getOut_description(LimitedInternalActivity.BatsmenOutDetails_arrList.get(i),
                        LimitedInternalActivity.BatsmenOut_byBowler_arrList.get(i),
                        LimitedInternalActivity.BatsmenOut_byFielder_arrList.get(i),
                        LimitedInternalActivity.BatsmenOut_byFielder2_arrList.get(i));
                String name = GroupActivity.getPlayername(LimitedInternalActivity.BattingPID_arrList.get(i));
                // Batting names pass 18 as the limit to getShortName; yet-to-bat and
                // fall-of-wickets names use 12, and bowling names use 15.
                name = LimitedInternalActivity.getShortName(name, 18);
                // Captain and keeper are matched against the side batting first. The two checks
                // are independent and run in this order, so a player who is both ends up as "name
                // (c) (wk)".
                if (LimitedInternalActivity.BatFirst.equals("Team A")) {
                    if (LimitedInternalActivity.BattingPID_arrList.get(i).equals(LimitedInternalActivity.Team_A_Captain)) {
                        name = name + " (c)";
                    }
                    if (LimitedInternalActivity.BattingPID_arrList.get(i).equals(LimitedInternalActivity.Team_A_keeper)) {
                        name = name + " (wk)";
                    }
                    // Data row fields, in order: section, kind, team label, player id, display
                    // name, runs, balls faced, fours, sixes, strike rate, dismissal text and
                    // innings tag.
                    inngs.add("Batting`Data`Team A`" +
                            LimitedInternalActivity.BattingPID_arrList.get(i) + "`" + name
                            + "`" + LimitedInternalActivity.BatsmenRuns_arrList.get(i) + "`" +
                            LimitedInternalActivity.BatsmenBallsF_arrList.get(i) +
                            "`" + LimitedInternalActivity.Batsmen4s_arrList.get(i) + "`" +
                            LimitedInternalActivity.Batsmen6s_arrList.get(i) + "`" +
                            LimitedInternalActivity.BatsmenSR_arrList.get(i) + "`"
                            + outDescription + "`1st");
                } else {
                    if (LimitedInternalActivity.BattingPID_arrList.get(i).equals(LimitedInternalActivity.Team_B_Captain)) {
                        name = name + " (c)";
                    }
                    if (LimitedInternalActivity.BattingPID_arrList.get(i).equals(LimitedInternalActivity.Team_B_keeper)) {
                        name = name + " (wk)";
                    }
                    inngs.add("Batting`Data`Team B`" +
                            LimitedInternalActivity.BattingPID_arrList.get(i) + "`" + name
                            + "`" + LimitedInternalActivity.BatsmenRuns_arrList.get(i) + "`" +
                            LimitedInternalActivity.BatsmenBallsF_arrList.get(i) +
                            "`" + LimitedInternalActivity.Batsmen4s_arrList.get(i) + "`" +
                            LimitedInternalActivity.Batsmen6s_arrList.get(i) + "`" +
                            LimitedInternalActivity.BatsmenSR_arrList.get(i) + "`"
                            + outDescription + "`1st");
                }

            }
            //insert extras data at end
            int extras = LimitedInternalActivity.Bye_total + LimitedInternalActivity.LegBye_total +
                    LimitedInternalActivity.Wide_total + LimitedInternalActivity.NoBall_total + LimitedInternalActivity.Penalty_total;
            // The extras total sums five counters and the detail string lists them. For example,
            // byes 1, leg byes 2, wides 3, no-balls 0 and penalties 0 give the row
            // "Batting`Extras`6`b 1, lb 2, w 3, nb 0, p 0".
            String details = "b " + LimitedInternalActivity.Bye_total + ", lb " + LimitedInternalActivity.LegBye_total +
                    ", w " + LimitedInternalActivity.Wide_total + ", nb " + LimitedInternalActivity.NoBall_total +
                    ", p " + LimitedInternalActivity.Penalty_total;
            inngs.add("Batting`Extras`" + extras + "`" + details);
            //insert total data at end
            String sc = LimitedInternalActivity.curScore + "/" + LimitedInternalActivity.curWickets;
            // Overs are shown as completed overs, a dot, then balls in the current over; 3
            // completed overs and 4 balls read "3.4".
            String ov = LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls;
            // With 3 completed overs and curOverBalls equal to a BallsPerOver of 6, the text
            // becomes "3.0" instead of "3.6".
            if (LimitedInternalActivity.curOverBalls == LimitedInternalActivity.BallsPerOver) {
                ov = LimitedInternalActivity.curOversCompleted + ".0";
            }

            // The total row has the shape "Batting`Total`score/wickets (overs ov)`CRR rate`1st",
            // with the rate taken from get_curIng_CRR.
            inngs.add("Batting`Total`" + sc + " (" + ov + " ov)`CRR " + LimitedInternalActivity.get_curIng_CRR() + "`1st");
            //insert yet to bat data at end
            List<String> ytb = new ArrayList<>();
            // Yet to bat lists, in squad order, the members of the batting-first side whose id
            // does not appear in the live batting list.
            if (LimitedInternalActivity.BatFirst.equals("Team A")) {
                for (int i = 0; i < LimitedInternalActivity.arrList_TeamA_squad.size(); i++) {
                    if ((LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.arrList_TeamA_squad.get(i)) == -1)) {
                        String name = GroupActivity.getPlayername(LimitedInternalActivity.arrList_TeamA_squad.get(i));
                        name = LimitedInternalActivity.getShortName(name, 12);
                        if (LimitedInternalActivity.arrList_TeamA_squad.get(i).equals(LimitedInternalActivity.Team_A_Captain)) {
                            name = name + " (c)";
                        }
                        if (LimitedInternalActivity.arrList_TeamA_squad.get(i).equals(LimitedInternalActivity.Team_A_keeper)) {
                            name = name + " (wk)";
                        }
                        ytb.add(name);
                    }
                }
                // An empty list becomes a single "-", so the row never ends with an empty field.
                if (ytb.size() == 0) {
                    ytb.add("-");
                }
                inngs.add("Batting`Yet to bat`" + TextUtils.join(", ", ytb));
            } else {
                for (int i = 0; i < LimitedInternalActivity.arrList_TeamB_squad.size(); i++) {
                    if ((LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.arrList_TeamB_squad.get(i)) == -1)) {
                        String name = GroupActivity.getPlayername(LimitedInternalActivity.arrList_TeamB_squad.get(i));
                        name = LimitedInternalActivity.getShortName(name, 12);
                        if (LimitedInternalActivity.arrList_TeamB_squad.get(i).equals(LimitedInternalActivity.Team_B_Captain)) {
                            name = name + " (c)";
                        }
                        if (LimitedInternalActivity.arrList_TeamB_squad.get(i).equals(LimitedInternalActivity.Team_B_keeper)) {
                            name = name + " (wk)";
                        }
                        ytb.add(name);
                    }
                }
                if (ytb.size() == 0) {
                    ytb.add("-");
                }
                inngs.add("Batting`Yet to bat`" + TextUtils.join(", ", ytb));
            }
            //insert fall of wickets at end
            List<String> fow = new ArrayList<>();
            // Wicket numbers 1 through curWickets are looked up as strings in WicketNo_arrList.
            // The found index is then used in the fall-score, fall-over and batting-id lists, so
            // those lists run parallel to batting order. For example, if "1" sits at index 2 with
            // fall score 23 and fall over 4.2, the entry is "1-23 (name, 4.2 ov)". A wicket number
            // that is not found is skipped.
            for (int i = 1; i <= LimitedInternalActivity.curWickets; i++) {
                int idxToShow;
                if (LimitedInternalActivity.WicketNo_arrList.indexOf("" + i) > -1) {
                    idxToShow = LimitedInternalActivity.WicketNo_arrList.indexOf("" + i);
                    fow.add(i + "-" + LimitedInternalActivity.FallAtScore_arrList.get(idxToShow) + " (" +
                            LimitedInternalActivity.getShortName(GroupActivity.getPlayername(LimitedInternalActivity.BattingPID_arrList.get(
                                    idxToShow)), 12) + ", " +
                            LimitedInternalActivity.FallAtOver_arrList.get(idxToShow) + " ov)");
                }
            }
            // With no entries, the placeholder "noWicketsFallen" is stored in place of an empty
            // string.
            if (fow.size() == 0) {
                fow.add("noWicketsFallen");
            }
            inngs.add("Batting`Fall of wickets`" + TextUtils.join(", ", fow));
            // The bowling header row has no team field, unlike the batting header.
            inngs.add("Bowling`Header");
            for (int i = 0; i < LimitedInternalActivity.BowlingPID_arrList.size(); i++) {
                String name = GroupActivity.getPlayername(LimitedInternalActivity.BowlingPID_arrList.get(i));
                name = LimitedInternalActivity.getShortName(name, 15);
                // Bowlers belong to the fielding side, so in the first innings the team field is
                // BatSecond. The fields after the name are overs, maidens, runs, wickets, economy,
                // dots, fours, sixes, wides, no-balls and the innings tag.
                inngs.add("Bowling`Data`" + LimitedInternalActivity.BatSecond + "`"
                        + LimitedInternalActivity.BowlingPID_arrList.get(i) + "`" + name + "`" +
                        LimitedInternalActivity.BowlerOvers_arrList.get(i) + "`" + LimitedInternalActivity.BowlerMaiden_arrList.get(i) + "`" +
                        LimitedInternalActivity.BowlerRuns_arrList.get(i) + "`" + LimitedInternalActivity.BowlerWickets_arrList.get(i) + "`" +
                        LimitedInternalActivity.BowlerEconomy_arrList.get(i) + "`" + LimitedInternalActivity.BowlerDot_arrList.get(i) + "`"
                        + LimitedInternalActivity.Bowler4s_arrList.get(i) + "`" + LimitedInternalActivity.Bowler6s_arrList.get(i) + "`" +
                        LimitedInternalActivity.BowlerExtrasWide_arrList.get(i) + "`" + LimitedInternalActivity.BowlerExtrasNoBall_arrList.get(i) + "`1st");
            }
            // The group title is the formatted batting team name, a colon, then score and overs,
            // such as "…:120/4 (15.2 ov)". The same string is both the map key and the title-list
            // entry, so each title pairs with its rows.
            String group = sc + " (" + ov + " ov)";
            expandableListDetail.put(LIA.getFormated_teamname(LimitedInternalActivity.BatFirst) + ":" + group, inngs);
            expandableListTitle.add(LIA.getFormated_teamname(LimitedInternalActivity.BatFirst) + ":" + group);

        } else {
            //completed 1st innings
            inngs.add("Batting`Header`" + LimitedInternalActivity.BatFirst);
            //fill each batsman's data first
            for (int i = 0; i < LimitedInternalActivity.FI_BattingPID_arrList.size(); i++) {
                // Completed first innings: same row layout as the live branch, but every batting
                // value comes from the FI_ lists and counters, while the plain fields hold the
                // innings now in progress.
                String outDescription = LIA.getOut_description(LimitedInternalActivity.FI_BatsmenOutDetails_arrList.get(i), LimitedInternalActivity.FI_BatsmenOut_byBowler_arrList.get(i),
                        LimitedInternalActivity.FI_BatsmenOut_byFielder_arrList.get(i), LimitedInternalActivity.FI_BatsmenOut_byFielder2_arrList.get(i));
                String name = GroupActivity.getPlayername(LimitedInternalActivity.FI_BattingPID_arrList.get(i));
                name = LimitedInternalActivity.getShortName(name, 18);
                if (LimitedInternalActivity.BatFirst.equals("Team A")) {
                    if (LimitedInternalActivity.FI_BattingPID_arrList.get(i).equals(LimitedInternalActivity.Team_A_Captain)) {
                        name = name + " (c)";
                    }
                    if (LimitedInternalActivity.FI_BattingPID_arrList.get(i).equals(LimitedInternalActivity.Team_A_keeper)) {
                        name = name + " (wk)";
                    }
                    inngs.add("Batting`Data`Team A`" + LimitedInternalActivity.FI_BattingPID_arrList.get(i) + "`" + name +
                            "`" + LimitedInternalActivity.FI_BatsmenRuns_arrList.get(i) + "`" + LimitedInternalActivity.FI_BatsmenBallsF_arrList.get(i) + "`" +
                            LimitedInternalActivity.FI_Batsmen4s_arrList.get(i) + "`" + LimitedInternalActivity.FI_Batsmen6s_arrList.get(i) + "`" +
                            LimitedInternalActivity.FI_BatsmenSR_arrList.get(i) + "`" + outDescription + "`1st");
                } else {
                    if (LimitedInternalActivity.FI_BattingPID_arrList.get(i).equals(LimitedInternalActivity.Team_B_Captain)) {
                        name = name + " (c)";
                    }
                    if (LimitedInternalActivity.FI_BattingPID_arrList.get(i).equals(LimitedInternalActivity.Team_B_keeper)) {
                        name = name + " (wk)";
                    }
                    inngs.add("Batting`Data`Team B`" + LimitedInternalActivity.FI_BattingPID_arrList.get(i) + "`" + name +
                            "`" + LimitedInternalActivity.FI_BatsmenRuns_arrList.get(i) + "`" + LimitedInternalActivity.FI_BatsmenBallsF_arrList.get(i) + "`" +
                            LimitedInternalActivity.FI_Batsmen4s_arrList.get(i) + "`" + LimitedInternalActivity.FI_Batsmen6s_arrList.get(i) + "`" +
                            LimitedInternalActivity.FI_BatsmenSR_arrList.get(i) + "`" + outDescription + "`1st");
                }
            }
            //insert extras data at end
            int extras = LimitedInternalActivity.FI_Bye_total + LimitedInternalActivity.FI_LegBye_total +
                    LimitedInternalActivity.FI_Wide_total + LimitedInternalActivity.FI_NoBall_total + LimitedInternalActivity.FI_Penalty_total;
            String details = "b " + LimitedInternalActivity.FI_Bye_total + ", lb " + LimitedInternalActivity.FI_LegBye_total +
                    ", w " + LimitedInternalActivity.FI_Wide_total + ", nb " + LimitedInternalActivity.FI_NoBall_total +
                    ", p " + LimitedInternalActivity.FI_Penalty_total;
            inngs.add("Batting`Extras`" + extras + "`" + details);
            //insert total data at end
            String sc = LimitedInternalActivity.FI_TeamScore + "/" + LimitedInternalActivity.FI_Wickets;
            String ov = LimitedInternalActivity.FI_OversCompleted + "." + LimitedInternalActivity.FI_CurrentOverBalls;
            // The same full-over rule as in the live branch, applied to the first innings' stored
            // over and ball counts.
            if (LimitedInternalActivity.FI_CurrentOverBalls == LimitedInternalActivity.BallsPerOver) {
                ov = LimitedInternalActivity.FI_OversCompleted + ".0";
            }

            // The rate here comes from get_FI_CRR, not from the live innings.
            inngs.add("Batting`Total`" + sc + " (" + ov + " ov)`CRR " + LimitedInternalActivity.get_FI_CRR() + "`1st");
            //insert yet to bat data at end
            List<String> ytb = new ArrayList<>();
            if (LimitedInternalActivity.BatFirst.equals("Team A")) {
                for (int i = 0; i < LimitedInternalActivity.arrList_TeamA_squad.size(); i++) {
                    // Membership is checked against FI_BattingPID_arrList, so yet to bat reflects
                    // who batted in the first innings only.
                    if ((LimitedInternalActivity.FI_BattingPID_arrList.indexOf(LimitedInternalActivity.arrList_TeamA_squad.get(i)) == -1)) {
                        String name = GroupActivity.getPlayername(LimitedInternalActivity.arrList_TeamA_squad.get(i));
                        name = LimitedInternalActivity.getShortName(name, 12);
                        if (LimitedInternalActivity.arrList_TeamA_squad.get(i).equals(LimitedInternalActivity.Team_A_Captain)) {
                            name = name + " (c)";
                        }
                        if (LimitedInternalActivity.arrList_TeamA_squad.get(i).equals(LimitedInternalActivity.Team_A_keeper)) {
                            name = name + " (wk)";
                        }
                        ytb.add(name);
                    }
                }
                if (ytb.size() == 0) {
                    ytb.add("-");
                }
                inngs.add("Batting`Yet to bat`" + TextUtils.join(", ", ytb));
            } else {
                for (int i = 0; i < LimitedInternalActivity.arrList_TeamB_squad.size(); i++) {
                    if ((LimitedInternalActivity.FI_BattingPID_arrList.indexOf(LimitedInternalActivity.arrList_TeamB_squad.get(i)) == -1)) {
                        String name = GroupActivity.getPlayername(LimitedInternalActivity.arrList_TeamB_squad.get(i));
                        name = LimitedInternalActivity.getShortName(name, 12);
                        if (LimitedInternalActivity.arrList_TeamB_squad.get(i).equals(LimitedInternalActivity.Team_B_Captain)) {
                            name = name + " (c)";
                        }
                        if (LimitedInternalActivity.arrList_TeamB_squad.get(i).equals(LimitedInternalActivity.Team_B_keeper)) {
                            name = name + " (wk)";
                        }
                        ytb.add(name);
                    }
                }
                if (ytb.size() == 0) {
                    ytb.add("-");
                }
                inngs.add("Batting`Yet to bat`" + TextUtils.join(", ", ytb));
            }
            //insert fall of wickets at end
            List<String> fow = new ArrayList<>();
            // The first innings uses FI_Wickets as the count and FI_WicketNo_arrList for the
            // lookup, with indexes shared by the other FI_ fall and batting lists.
            for (int i = 1; i <= LimitedInternalActivity.FI_Wickets; i++) {
                int idxToShow;
                if (LimitedInternalActivity.FI_WicketNo_arrList.indexOf("" + i) > -1) {
                    idxToShow = LimitedInternalActivity.FI_WicketNo_arrList.indexOf("" + i);
                    fow.add(i + "-" + LimitedInternalActivity.FI_FallAtScore_arrList.get(idxToShow) + " (" +
                            LimitedInternalActivity.getShortName(GroupActivity.getPlayername(LimitedInternalActivity.FI_BattingPID_arrList.get(
                                    idxToShow)), 12) + ", " + LimitedInternalActivity.FI_FallAtOver_arrList.get(idxToShow) + " ov)");
                }
            }
            if (fow.size() == 0) {
                fow.add("noWicketsFallen");
            }
            inngs.add("Batting`Fall of wickets`" + TextUtils.join(", ", fow));
            inngs.add("Bowling`Header");
            for (int i = 0; i < LimitedInternalActivity.FI_BowlingPID_arrList.size(); i++) {
                String name = GroupActivity.getPlayername(LimitedInternalActivity.FI_BowlingPID_arrList.get(i));
                name = LimitedInternalActivity.getShortName(name, 15);
                // The team field stays BatSecond, since that side bowled in the first innings.
                inngs.add("Bowling`Data`" + LimitedInternalActivity.BatSecond + "`" +
                        LimitedInternalActivity.FI_BowlingPID_arrList.get(i) + "`" + name + "`" + LimitedInternalActivity.FI_BowlerOvers_arrList.get(i) + "`" +
                        LimitedInternalActivity.FI_BowlerMaiden_arrList.get(i) + "`" + LimitedInternalActivity.FI_BowlerRuns_arrList.get(i) + "`" +
                        LimitedInternalActivity.FI_BowlerWickets_arrList.get(i) + "`" + LimitedInternalActivity.FI_BowlerEconomy_arrList.get(i) + "`" +
                        LimitedInternalActivity.FI_BowlerDot_arrList.get(i) + "`" + LimitedInternalActivity.FI_Bowler4s_arrList.get(i)
                        + "`" + LimitedInternalActivity.FI_Bowler6s_arrList.get(i) + "`" + LimitedInternalActivity.FI_BowlerExtrasWide_arrList.get(i) + "`" +
                        LimitedInternalActivity.FI_BowlerExtrasNoBall_arrList.get(i) + "`1st");
            }
            String group = sc + " (" + ov + " ov)";
            // The first-innings group is added first, which gives it index 0 in the title list.
            expandableListDetail.put(LIA.getFormated_teamname(LimitedInternalActivity.BatFirst) + ":" + group, inngs);
            expandableListTitle.add(LIA.getFormated_teamname(LimitedInternalActivity.BatFirst) + ":" + group);


            //for2nd inning/now
            inngs2.add("Batting`Header`" + LimitedInternalActivity.BatSecond);
            //fill each batsman's data first
            for (int i = 0; i < LimitedInternalActivity.BattingPID_arrList.size(); i++) {
                // Second innings: built from the live fields with the sides swapped, so BatSecond
                // is the batting side from here on.
                String outDescription = LIA.getOut_description(LimitedInternalActivity.BatsmenOutDetails_arrList.get(i), LimitedInternalActivity.BatsmenOut_byBowler_arrList.get(i),
                        LimitedInternalActivity.BatsmenOut_byFielder_arrList.get(i), LimitedInternalActivity.BatsmenOut_byFielder2_arrList.get(i));
                String name = GroupActivity.getPlayername(LimitedInternalActivity.BattingPID_arrList.get(i));
                name = LimitedInternalActivity.getShortName(name, 18);
                // Captain and keeper are matched against the side batting second.
                if (LimitedInternalActivity.BatSecond.equals("Team A")) {
                    if (LimitedInternalActivity.BattingPID_arrList.get(i).equals(LimitedInternalActivity.Team_A_Captain)) {
                        name = name + " (c)";
                    }
                    if (LimitedInternalActivity.BattingPID_arrList.get(i).equals(LimitedInternalActivity.Team_A_keeper)) {
                        name = name + " (wk)";
                    }
                    // Rows for the current innings end with the tag "2nd" instead of "1st".
                    inngs2.add("Batting`Data`Team A`" + LimitedInternalActivity.BattingPID_arrList.get(i) +
                            "`" + name + "`" + LimitedInternalActivity.BatsmenRuns_arrList.get(i) + "`" + LimitedInternalActivity.BatsmenBallsF_arrList.get(i) + "`" +
                            LimitedInternalActivity.Batsmen4s_arrList.get(i) + "`" + LimitedInternalActivity.Batsmen6s_arrList.get(i) + "`" +
                            LimitedInternalActivity.BatsmenSR_arrList.get(i) + "`" + outDescription + "`2nd");
                } else {
                    if (LimitedInternalActivity.BattingPID_arrList.get(i).equals(LimitedInternalActivity.Team_B_Captain)) {
                        name = name + " (c)";
                    }
                    if (LimitedInternalActivity.BattingPID_arrList.get(i).equals(LimitedInternalActivity.Team_B_keeper)) {
                        name = name + " (wk)";
                    }
                    inngs2.add("Batting`Data`Team B`" + LimitedInternalActivity.BattingPID_arrList.get(i) +
                            "`" + name + "`" + LimitedInternalActivity.BatsmenRuns_arrList.get(i) + "`" + LimitedInternalActivity.BatsmenBallsF_arrList.get(i) + "`" +
                            LimitedInternalActivity.Batsmen4s_arrList.get(i) + "`" + LimitedInternalActivity.Batsmen6s_arrList.get(i) + "`" +
                            LimitedInternalActivity.BatsmenSR_arrList.get(i) + "`" + outDescription + "`2nd");
                }
            }
            //insert extras data at end
            int extras2 = LimitedInternalActivity.Bye_total + LimitedInternalActivity.LegBye_total +
                    LimitedInternalActivity.Wide_total + LimitedInternalActivity.NoBall_total + LimitedInternalActivity.Penalty_total;
            // Second-innings extras read the same live totals that the single-innings branch uses.
            String details2 = "b " + LimitedInternalActivity.Bye_total + ", lb " + LimitedInternalActivity.LegBye_total +
                    ", w " + LimitedInternalActivity.Wide_total + ", nb " + LimitedInternalActivity.NoBall_total +
                    ", p " + LimitedInternalActivity.Penalty_total;
            inngs2.add("Batting`Extras`" + extras2 + "`" + details2);
            //insert total data at end
            String sc2 = LimitedInternalActivity.curScore + "/" + LimitedInternalActivity.curWickets;
            // Overs and the full-over "x.0" rule come from the live counters, as in the first
            // branch.
            String ov2 = LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls;
            if (LimitedInternalActivity.curOverBalls == LimitedInternalActivity.BallsPerOver) {
                ov2 = LimitedInternalActivity.curOversCompleted + ".0";
            }

            inngs2.add("Batting`Total`" + sc2 + " (" + ov2 + " ov)`CRR " + LimitedInternalActivity.get_curIng_CRR() + "`2nd");
            //insert yet to bat data at end
            List<String> ytb2 = new ArrayList<>();
            if (LimitedInternalActivity.BatSecond.equals("Team A")) {
                for (int i = 0; i < LimitedInternalActivity.arrList_TeamA_squad.size(); i++) {
                    // Squad members absent from the live batting list are the ones still to bat in
                    // the second innings.
                    if ((LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.arrList_TeamA_squad.get(i)) == -1)) {
                        String name = GroupActivity.getPlayername(LimitedInternalActivity.arrList_TeamA_squad.get(i));
                        name = LimitedInternalActivity.getShortName(name, 12);
                        if (LimitedInternalActivity.arrList_TeamA_squad.get(i).equals(LimitedInternalActivity.Team_A_Captain)) {
                            name = name + " (c)";
                        }
                        if (LimitedInternalActivity.arrList_TeamA_squad.get(i).equals(LimitedInternalActivity.Team_A_keeper)) {
                            name = name + " (wk)";
                        }
                        ytb2.add(name);
                    }
                }
                if (ytb2.size() == 0) {
                    ytb2.add("-");
                }
                inngs2.add("Batting`Yet to bat`" + TextUtils.join(", ", ytb2));
            } else {
                for (int i = 0; i < LimitedInternalActivity.arrList_TeamB_squad.size(); i++) {
                    if ((LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.arrList_TeamB_squad.get(i)) == -1)) {
                        String name = GroupActivity.getPlayername(LimitedInternalActivity.arrList_TeamB_squad.get(i));
                        name = LimitedInternalActivity.getShortName(name, 12);
                        // Logs the shortened name, the squad id and the Team B captain id under
                        // separate tags before the captain check.
                        Log.d("name", name);
                        Log.d("current", LimitedInternalActivity.arrList_TeamB_squad.get(i));
                        Log.d("capt", LimitedInternalActivity.Team_B_Captain);
                        if (LimitedInternalActivity.arrList_TeamB_squad.get(i).equals(LimitedInternalActivity.Team_B_Captain)) {
                            name = name + " (c)";
                        }
                        if (LimitedInternalActivity.arrList_TeamB_squad.get(i).equals(LimitedInternalActivity.Team_B_keeper)) {
                            name = name + " (wk)";
                        }
                        ytb2.add(name);
                    }
                }
                if (ytb2.size() == 0) {
                    ytb2.add("-");
                }
                inngs2.add("Batting`Yet to bat`" + TextUtils.join(", ", ytb2));
            }
            //insert fall of wickets at end
            List<String> fow2 = new ArrayList<>();
            // Fall of wickets for the current innings counts up to curWickets and searches the
            // live WicketNo_arrList.
            for (int i = 1; i <= LimitedInternalActivity.curWickets; i++) {
                int idxToShow;
                if (LimitedInternalActivity.WicketNo_arrList.indexOf("" + i) > -1) {
                    idxToShow = LimitedInternalActivity.WicketNo_arrList.indexOf("" + i);
                    fow2.add(i + "-" + LimitedInternalActivity.FallAtScore_arrList.get(idxToShow) + " (" +
                            LimitedInternalActivity.getShortName(GroupActivity.getPlayername(LimitedInternalActivity.BattingPID_arrList.get(
                                    idxToShow)), 12) + ", " + LimitedInternalActivity.FallAtOver_arrList.get(idxToShow) + " ov)");
                }
            }
            if (fow2.size() == 0) {
                fow2.add("noWicketsFallen");
            }
            inngs2.add("Batting`Fall of wickets`" + TextUtils.join(", ", fow2));
            inngs2.add("Bowling`Header");
            for (int i = 0; i < LimitedInternalActivity.BowlingPID_arrList.size(); i++) {
                String name = GroupActivity.getPlayername(LimitedInternalActivity.BowlingPID_arrList.get(i));
                name = LimitedInternalActivity.getShortName(name, 15);
                // Bowlers in the second innings come from the side that batted first, so the team
                // field is BatFirst.
                inngs2.add("Bowling`Data`" + LimitedInternalActivity.BatFirst + "`" + LimitedInternalActivity.BowlingPID_arrList.get(i)
                        + "`" + name + "`" + LimitedInternalActivity.BowlerOvers_arrList.get(i) + "`" +
                        LimitedInternalActivity.BowlerMaiden_arrList.get(i) + "`" + LimitedInternalActivity.BowlerRuns_arrList.get(i) + "`"
                        + LimitedInternalActivity.BowlerWickets_arrList.get(i) + "`" + LimitedInternalActivity.BowlerEconomy_arrList.get(i) + "`" +
                        LimitedInternalActivity.BowlerDot_arrList.get(i) + "`" + LimitedInternalActivity.Bowler4s_arrList.get(i) + "`"
                        + LimitedInternalActivity.Bowler6s_arrList.get(i) + "`" + LimitedInternalActivity.BowlerExtrasWide_arrList.get(i) + "`"
                        + LimitedInternalActivity.BowlerExtrasNoBall_arrList.get(i) + "`2nd");
            }
            String group2 = sc2 + " (" + ov2 + " ov)";
            // Added second, giving this group index 1.
            expandableListDetail.put(LIA.getFormated_teamname(LimitedInternalActivity.BatSecond) + ":" +
                    group2, inngs2);
            expandableListTitle.add(LIA.getFormated_teamname(LimitedInternalActivity.BatSecond) + ":" +
                    group2);
        }
        // Redraw once both structures are filled, since the adapter's lists were changed in place.
        BAdapter.notifyDataSetChanged();
        //expand the current innings
        if (LimitedInternalActivity.currentInning.equals("1st")) {
            // Expands the group of the innings in progress: index 0 during the first innings and
            // index 1 after it, matching the order in which titles were added.
            exp_list.expandGroup(0);
        } else {
            exp_list.expandGroup(1);
        }
        // Stops the swipe spinner on every call, including calls not started by a swipe.
        mySwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onDestroyView() {
        // Detaches the listener before the view is torn down, so later database changes no longer
        // rebuild a list whose views belong to a destroyed layout; this relies on onCreateView
        // having set matchListener.
        LimitedInternalActivity.matchDatabase.removeEventListener(matchListener);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds each time the fragment starts, picking up static state changed elsewhere while
        // it was stopped.
        fill_Show_InningsData();
    }

}
