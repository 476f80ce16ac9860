package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.dalnovel.streetcricketscorer.Adapters.EditTournamentScorecardAdapter;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static, so every list, count and view below must be assigned before showTitleBar or
 * fill_Show_InningsData runs, or these methods throw NullPointerException.
 */
public class EditTourCompletedMatchActivity extends AppCompatActivity {
    public static TextView subtitleBar;
    public static int TotalOvers = 0;

    public static TextView titleBar, tv_result;

    public static DecimalFormat df;
    public static ExpandableListView exp_list;
    public static HashMap<String, List<String>> expandableListDetail;
    public static List<String> expandableListTitle;
    public static EditTournamentScorecardAdapter BAdapter;
    public static ProgressDialog progressDialog;
    public static String BatFirstId, BatSecondId, MatchNumber, MatchState;
    /**
     * The FI_ batting lists are parallel: index i in each one describes the batter at
     * FI_BattingPID_arrList index i. The FI_ bowling lists are likewise keyed by
     * FI_BowlingPID_arrList, so entries must be added and removed together.
     */
    public static ArrayList<String> FI_BattingPID_arrList, FI_BatsmenRuns_arrList, FI_BatsmenBallsF_arrList,
            FI_Batsmen4s_arrList, FI_Batsmen6s_arrList, FI_BatsmenOutDetails_arrList, FI_BatsmenOut_byBowler_arrList,
            FI_FallAtOver_arrList, FI_FallAtScore_arrList, FI_BatsmenOut_byFielder_arrList, FI_BatsmenOut_byFielder2_arrList,
            FI_WicketNo_arrList, FI_BowlingPID_arrList, FI_BowlerEconomy_arrList, FI_BowlerMaiden_arrList, FI_BowlerOvers_arrList, FI_BowlerRuns_arrList,
            FI_BowlerWickets_arrList, FI_BowlerDot_arrList, FI_Bowler4s_arrList, FI_Bowler6s_arrList,
            FI_BowlerExtrasWide_arrList, FI_BowlerExtrasNoBall_arrList;

    public static ArrayList<String> SI_BattingPID_arrList, SI_BatsmenRuns_arrList, SI_BatsmenBallsF_arrList,
            SI_Batsmen4s_arrList, SI_Batsmen6s_arrList, SI_BatsmenOutDetails_arrList, SI_BatsmenOut_byBowler_arrList,
            SI_BatsmenOut_byFielder_arrList, SI_BatsmenOut_byFielder2_arrList, SI_FallAtOver_arrList, SI_FallAtScore_arrList,
            SI_WicketNo_arrList, SI_BowlingPID_arrList, SI_BowlerEconomy_arrList, SI_BowlerMaiden_arrList, SI_BowlerOvers_arrList, SI_BowlerRuns_arrList,
            SI_BowlerWickets_arrList, SI_BowlerDot_arrList, SI_Bowler4s_arrList, SI_Bowler6s_arrList,
            SI_BowlerExtrasWide_arrList, SI_BowlerExtrasNoBall_arrList;

    public static ArrayList<String> FI_squad, SI_squad;
    public static int FI_score, FI_Wickets, SI_score, SI_Wickets;
    public static int FI_Wide, FI_NoBall, FI_Bye, FI_LegBye, FI_Penalty, SI_Wide, SI_NoBall, SI_Bye, SI_LegBye, SI_Penalty;
    public static String FI_Captain, FI_keeper, FI_overs, SI_Captain, SI_keeper, SI_overs, WinnerId, WinMargin;

    /**
     * Sets up a scrolling marquee on both title views, then writes the match title and the match
     * number, overs and state line.
     */
    public static void showTitleBar() {
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);

        subtitleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        subtitleBar.setFocusable(true);
        subtitleBar.setFocusableInTouchMode(true);
        subtitleBar.requestFocus();
        subtitleBar.setSingleLine(true);
        subtitleBar.setSelected(true);
        subtitleBar.setMarqueeRepeatLimit(-1);

        // Show MatchTitle
        titleBar.setText(TournamentActivity.getTeamname(BatFirstId) + " vs " + TournamentActivity.getTeamname(BatSecondId));

        // Show MatchNumber / overs / MatchState
        subtitleBar.setText("Match No. " + MatchNumber + " (" + TotalOvers + " Overs) | " + MatchState);
    }

    /**
     * Rebuilds both innings as groups of backtick-separated rows. Group order here gives the
     * indices 0 and 1 that are expanded at the end.
     */
    public static void fill_Show_InningsData() {
        // Cleared first so a repeated call replaces the groups instead of appending duplicates.
        expandableListDetail.clear();
        expandableListTitle.clear();
        List<String> RowData1 = new ArrayList<>();
        List<String> RowData2 = new ArrayList<>();
        //1st innings
        // show Batting Header
        RowData1.add("Batting`Header`" + TournamentActivity.getTeamname(BatFirstId));
        // show BattingData
        for (int i = 0; i < FI_BattingPID_arrList.size(); i++) {
            String batMobNo = FI_BattingPID_arrList.get(i);
            String outby_str = getOut_description(FI_BatsmenOutDetails_arrList.get(i), FI_BatsmenOut_byBowler_arrList.get(i), FI_BatsmenOut_byFielder_arrList.get(i), FI_BatsmenOut_byFielder2_arrList.get(i));
            String batName = TournamentActivity.getPlayername(batMobNo);
            batName = getShortName(batName, 18);
            // A player can be both captain and keeper and then gets both tags, as "(c) (wk)".
            if (batMobNo.equals(FI_Captain)) batName += " (c)";
            if (batMobNo.equals(FI_keeper)) batName += " (wk)";
            //sr
            int r = Integer.parseInt(FI_BatsmenRuns_arrList.get(i));
            // parseInt throws NumberFormatException if a runs or balls entry is not a plain
            // integer.
            int b = Integer.parseInt(FI_BatsmenBallsF_arrList.get(i));
            String sr = "0.00";
            // Strike rate is runs per 100 balls: 45 runs off 30 balls gives 150. Without the b > 0
            // guard, the float division would print Infinity or NaN for a batter who faced no
            // balls.
            if (b > 0) sr = String.valueOf(df.format((float) (r * 100) / (float) b));
            RowData1.add("Batting`Data`" + TournamentActivity.getTeamname(BatFirstId) + "`" + FI_BattingPID_arrList.get(i) + "`" + batName + "`" + FI_BatsmenRuns_arrList.get(i) + "`" + FI_BatsmenBallsF_arrList.get(i) + "`" + FI_Batsmen4s_arrList.get(i) + "`" + FI_Batsmen6s_arrList.get(i) + "`" + sr + "`" + outby_str + "`1st");
        }
        // Squad members with no batting entry are added as did-not-bat rows, with a blank in every
        // stat field.
        for (int i = 0; i < FI_squad.size(); i++) {
            //now include those players who are in squad but not in Out pidArraylist.. which means they havent batted
            if (FI_BattingPID_arrList.indexOf(FI_squad.get(i)) == -1) {
                String batName = TournamentActivity.getPlayername(FI_squad.get(i));
                batName = getShortName(batName, 18);
                if (FI_squad.get(i).equals(FI_Captain)) batName += " (c)";
                RowData1.add("Batting`Data`Team A`" + FI_squad.get(i) + "`" + batName + "` ` ` ` ` ` `1st");

            }
        }
        //show extras
        int extras = FI_Bye + FI_LegBye + FI_Wide + FI_NoBall + FI_Penalty;
        String extrastring = "b " + FI_Bye + ", lb " + FI_LegBye + ", w " + FI_Wide + ", nb " + FI_NoBall + ", p " + FI_Penalty;
        RowData1.add("Batting`Extras`" + extras + "`" + extrastring);
        //show total
        String score = FI_score + "/" + FI_Wickets;
        RowData1.add("Batting`Total`" + score + " (" + FI_overs + " ov)`CRR " + getCRR(FI_score, FI_overs));
        // show fall of wickets
        ArrayList<String> foWlist = new ArrayList<String>();
        // Looks up each wicket number 1..FI_Wickets as a string in FI_WicketNo_arrList. The index
        // found also selects the batter and the fall score and over, so that list must line up
        // with the batting lists. A wicket number that is not found is skipped.
        for (int wk = 1; wk <= FI_Wickets; wk++) {
            int BT = FI_WicketNo_arrList.indexOf(wk + "");
            if (BT > -1) {
                foWlist.add(wk + "-" + FI_FallAtScore_arrList.get(BT) + " (" + getShortName(TournamentActivity.getPlayername(FI_BattingPID_arrList.get(BT)), 12) + ", " + FI_FallAtOver_arrList.get(BT) + " ov" + ")");
            }

        }
        // Marker row used when no wicket could be listed, so the row is never empty.
        if (foWlist.size() == 0) foWlist.add("noWicketsFallen");
        RowData1.add("Batting`Fall of wickets`" + TextUtils.join(", ", foWlist));

        //show Bowling header and data
        // show Bowling Header
        RowData1.add("Bowling`Header");
        // show BowlingData
        for (int i = 0; i < FI_BowlingPID_arrList.size(); i++) {
            String bowlname = TournamentActivity.getPlayername(FI_BowlingPID_arrList.get(i));
            bowlname = getShortName(bowlname, 15);
            // First-innings bowlers belong to the side batting second, so the row carries
            // BatSecondId's team name.
            RowData1.add("Bowling`Data`" + TournamentActivity.getTeamname(BatSecondId) + "`" + FI_BowlingPID_arrList.get(i) + "`" +
                    bowlname + "`" + FI_BowlerOvers_arrList.get(i) + "`" + FI_BowlerMaiden_arrList.get(i) + "`" +
                    FI_BowlerRuns_arrList.get(i) + "`" + FI_BowlerWickets_arrList.get(i) + "`" + FI_BowlerEconomy_arrList.get(i) + "`" +
                    FI_BowlerDot_arrList.get(i) + "`" + FI_Bowler4s_arrList.get(i) + "`" + FI_Bowler6s_arrList.get(i) + "`" +
                    FI_BowlerExtrasWide_arrList.get(i) + "`" + FI_BowlerExtrasNoBall_arrList.get(i) + "`1st");
        }
        // For ListTitle
        String score1 = score + " (" + FI_overs + " ov)";
        // The same string is both the map key and the group title, so the two must match. If both
        // innings produce identical titles, the second put overwrites the first innings' rows.
        expandableListDetail.put(TournamentActivity.getTeamname(BatFirstId) + ":" + score1, RowData1);
        expandableListTitle.add(TournamentActivity.getTeamname(BatFirstId) + ":" + score1);

        //SECOND INNINGS
        // show Batting Header
        RowData2.add("Batting`Header`" + TournamentActivity.getTeamname(BatSecondId));
        // show BattingData
        for (int i = 0; i < SI_BattingPID_arrList.size(); i++) {
            String batMobNo = SI_BattingPID_arrList.get(i);
            String outby_str = getOut_description(SI_BatsmenOutDetails_arrList.get(i), SI_BatsmenOut_byBowler_arrList.get(i), SI_BatsmenOut_byFielder_arrList.get(i), SI_BatsmenOut_byFielder2_arrList.get(i));
            String batName = TournamentActivity.getPlayername(batMobNo);
            batName = getShortName(batName, 18);
            if (batMobNo.equals(SI_Captain)) batName += " (c)";
            if (batMobNo.equals(SI_keeper)) batName += " (wk)";
            //sr
            int r = Integer.parseInt(SI_BatsmenRuns_arrList.get(i));
            int b = Integer.parseInt(SI_BatsmenBallsF_arrList.get(i));
            String sr = "0.00";
            if (b > 0) sr = String.valueOf(df.format((float) (r * 100) / (float) b));
            RowData2.add("Batting`Data`" + TournamentActivity.getTeamname(BatSecondId) + "`" + SI_BattingPID_arrList.get(i) + "`" + batName + "`" + SI_BatsmenRuns_arrList.get(i) + "`" + SI_BatsmenBallsF_arrList.get(i) + "`" + SI_Batsmen4s_arrList.get(i) + "`" + SI_Batsmen6s_arrList.get(i) + "`" + sr + "`" + outby_str + "`2nd");
        }
        for (int i = 0; i < SI_squad.size(); i++) {
            //now include those players who are in squad but not in Out pidArraylist.. which means they havent batted
            if (SI_BattingPID_arrList.indexOf(SI_squad.get(i)) == -1) {
                String batName = TournamentActivity.getPlayername(SI_squad.get(i));
                batName = getShortName(batName, 18);
                if (SI_squad.get(i).equals(SI_Captain)) batName += " (c)";
                RowData2.add("Batting`Data`Team A`" + SI_squad.get(i) + "`" + batName + "` ` ` ` ` ` `1st");

            }
        }

        //show extras
        int extras1 = SI_Bye + SI_LegBye + SI_Wide + SI_NoBall + SI_Penalty;
        String extrastring1 = "b " + SI_Bye + ", lb " + SI_LegBye + ", w " + SI_Wide + ", nb " + SI_NoBall + ", p " + SI_Penalty;
        RowData2.add("Batting`Extras`" + extras1 + "`" + extrastring1);
        //show total
        String score2 = SI_score + "/" + SI_Wickets;

        RowData2.add("Batting`Total`" + score2 + " (" + SI_overs + " ov)`CRR " + getCRR(SI_score, SI_overs));
        // show fall of wickets
        ArrayList<String> foWlist2 = new ArrayList<String>();
        for (int wk = 1; wk <= SI_Wickets; wk++) {
            int BT = SI_WicketNo_arrList.indexOf(wk + "");
            if (BT > -1) {
                foWlist2.add(wk + "-" + SI_FallAtScore_arrList.get(BT) + " (" + getShortName(TournamentActivity.getPlayername(SI_BattingPID_arrList.get(BT)), 12) + ", " + SI_FallAtOver_arrList.get(BT) + " ov" + ")");
            }
        }
        if (foWlist2.size() == 0) foWlist2.add("noWicketsFallen");

        RowData2.add("Batting`Fall of wickets`" + TextUtils.join(", ", foWlist2));

        //show Bowling header and data
        // show Bowling Header
        RowData2.add("Bowling`Header");
        // show BowlingData
        for (int i = 0; i < SI_BowlingPID_arrList.size(); i++) {
            String bowlname = TournamentActivity.getPlayername(SI_BowlingPID_arrList.get(i));
            bowlname = getShortName(bowlname, 15);
            RowData2.add("Bowling`Data`" + TournamentActivity.getTeamname(BatFirstId) + "`" + SI_BowlingPID_arrList.get(i) + "`" +
                    bowlname + "`" + SI_BowlerOvers_arrList.get(i) + "`" + SI_BowlerMaiden_arrList.get(i) + "`" +
                    SI_BowlerRuns_arrList.get(i) + "`" + SI_BowlerWickets_arrList.get(i) + "`" + SI_BowlerEconomy_arrList.get(i) + "`" +
                    SI_BowlerDot_arrList.get(i) + "`" + SI_Bowler4s_arrList.get(i) + "`" + SI_Bowler6s_arrList.get(i) + "`" +
                    SI_BowlerExtrasWide_arrList.get(i) + "`" + SI_BowlerExtrasNoBall_arrList.get(i) + "`2nd");
        }
        // For ListTitle
        String score3 = score2 + " (" + SI_overs + " ov)";
        expandableListDetail.put(TournamentActivity.getTeamname(BatSecondId) + ":" + score3, RowData2);
        expandableListTitle.add(TournamentActivity.getTeamname(BatSecondId) + ":" + score3);
        String res;
        // A WinnerId of "-" means no winner, and WinMargin is shown as the whole result. For a tie
        // the winner named is the tie-break winner.
        if (WinnerId.equals("-")) res = WinMargin;
        else if (WinMargin.equals("Match Tied"))
            res = WinMargin + ". Tie Winner is '" + TournamentActivity.getTeamname(WinnerId) + "'.";
        else
            res = "'" + TournamentActivity.getTeamname(WinnerId) + "'  " + WinMargin;
        tv_result.setText(res);
        // Notified only after both groups are filled, so the adapter sees the complete data.
        BAdapter.notifyDataSetChanged();
        // Assumes exactly two groups exist. Both are always added above.
        exp_list.expandGroup(0);
        exp_list.expandGroup(1);
        // Dismissed last, so the dialog stays up until the scorecard is shown.
        progressDialog.dismiss();

    }
}
