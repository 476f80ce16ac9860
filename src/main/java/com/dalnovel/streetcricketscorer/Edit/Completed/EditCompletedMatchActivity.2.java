package com.dalnovel.streetcricketscorer.Edit.Completed;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import com.dalnovel.streetcricketscorer.Adapters.EditExpandableScorecardAdapter;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Match state is kept in static fields so other classes can read and edit the loaded match.
 * Loading a different match overwrites these values for all readers.
 */
public class EditCompletedMatchActivity extends AppCompatActivity {
    public static String BatFirst, BatSecond, Ground, MatchEndDate, MatchStartDate, MatchFormat, MatchNumber, MatchType, Series;
    public static String POM;
    /**
     * BallsPerOver starts at 6 and is overwritten from the stored match once a matching MatchId is
     * found.
     */
    public static int BallsPerOver = 6, SI_Bye, SI_LatsOverRuns, FI_Wickets, FI_score, FI_Bye, FI_LegBye, FI_Wide, FI_NoBall, FI_Penalty, FI_LatsOverRuns;

    public static String FI_customTeamname;
    public static EditExpandableScorecardAdapter BAdapter;

    public static String SI_Captain, FI_overs, FI_Captain, FI_keeper;
    public static ArrayList<String> FI_squad;
    public static ArrayList<String> SI_BattingPID_arrList, SI_BowlingPID_arrList;
    public static ArrayList<String> SI_BatsmenRuns_arrList, SI_BatsmenBallsF_arrList, SI_BatsmenSR_arrList, SI_Batsmen4s_arrList, SI_Batsmen6s_arrList;
    public static ArrayList<String> SI_BatsmenOutDetails_arrList, SI_BatsmenOut_byFielder_arrList, SI_BatsmenOut_byFielder2_arrList, SI_BatsmenOut_byBowler_arrList;
    public static ArrayList<String> SI_BowlerOvers_arrList, SI_BowlerMaiden_arrList, SI_BowlerRuns_arrList, SI_BowlerWickets_arrList, SI_BowlerEconomy_arrList, SI_BowlerDot_arrList, SI_Bowler4s_arrList, SI_Bowler6s_arrList, SI_BowlerExtrasWide_arrList, SI_BowlerExtrasNoBall_arrList;
    public static ArrayList<String> FI_BattingPID_arrList, FI_BowlingPID_arrList;
    public static ArrayList<String> FI_BatsmenRuns_arrList, FI_BatsmenBallsF_arrList, FI_BatsmenSR_arrList, FI_Batsmen4s_arrList, FI_Batsmen6s_arrList;
    public static ArrayList<String> FI_BatsmenOutDetails_arrList, FI_BatsmenOut_byFielder_arrList, FI_BatsmenOut_byFielder2_arrList, FI_BatsmenOut_byBowler_arrList, FI_WicketNo_arrList;
    public static ArrayList<String> FI_BowlerOvers_arrList, FI_BowlerMaiden_arrList, FI_BowlerRuns_arrList, FI_BowlerWickets_arrList, FI_BowlerEconomy_arrList, FI_BowlerDot_arrList, FI_Bowler4s_arrList, FI_Bowler6s_arrList, FI_BowlerExtrasWide_arrList, FI_BowlerExtrasNoBall_arrList;
    public static ArrayList<String> FI_FallAtScore_arrList, FI_FallAtOver_arrList;
    public static ArrayList<String> FI_PartnershipRuns_arrList, FI_PartnershipBalls_arrList, FI_PartnershipOutDetails_arrList, FI_PshipPartners1_arrList, FI_PshipPartners2_arrList, FI_PshipPartners1_runs_arrList, FI_PshipPartners2_runs_arrList, FI_PshipPartners1_balls_arrList, FI_PshipPartners2_balls_arrList;
    public static String MatchId;
    public static String FI_fastest30s50s100s_data, FI_hattrick_data, SI_Commentry_data, FI_Commentry_data;
    public static String SI_Commentry_stats, FI_Commentry_stats;

    // Loads the stored data of the completed match with MatchId into the static fields and
    // lists, then builds the scorecard adapter and shows both innings.
    public static void retriveAllMatchData(Activity activity_Shedule) {
        // Every list below is only appended to with Collections.addAll, never replaced. They have
        // to be fresh or empty before the loop, or a second load would stack this match's rows
        // onto the previous ones.
        initialiseVariables();
        // All completed_arr_* lists in GroupActivity are parallel, so one index i selects every
        // stored field of the same match. A MatchId absent from the list loads nothing and builds
        // no adapter.
        for (int i = 0; i < GroupActivity.completed_arr_MatchId.size(); i++) {
            if (GroupActivity.completed_arr_MatchId.get(i).equals(MatchId)) {

                BatFirst = GroupActivity.completed_arr_BatFirst.get(i);
                BatSecond = GroupActivity.completed_arr_BatSecond.get(i);

                Ground = GroupActivity.completed_arr_ground.get(i);
                MatchEndDate = GroupActivity.completed_arr_MatchEndDate.get(i);
                MatchStartDate = GroupActivity.completed_arr_MatchStartDate.get(i);
                MatchFormat = GroupActivity.completed_arr_format.get(i);
                MatchNumber = GroupActivity.completed_arr_mnum.get(i);
                MatchType = GroupActivity.completed_arr_mTypes.get(i);

                // TotalOvers and BallsPerOver are stored as strings and parsed here. A non-numeric
                // value throws NumberFormatException before anything after this point is loaded.
                TotalOvers = Integer.parseInt(GroupActivity.completed_arr_TotalOvers.get(i));
                BallsPerOver = Integer.parseInt(GroupActivity.completed_arr_BallsPerOver.get(i));
                Series = GroupActivity.completed_arr_series.get(i);
                TossWinTeamId = GroupActivity.completed_arr_TossWin.get(i);
                Winner = GroupActivity.completed_arr_Winner.get(i);
                WinMargin = GroupActivity.completed_arr_WinMargin.get(i);
                toss_optTo = GroupActivity.completed_arr_electedTo.get(i);
                scorer = GroupActivity.completed_arr_scorer.get(i);
                POM = GroupActivity.completed_arr_POM.get(i);

                // Set before the innings are filled, so code reading currentInning sees this match
                // at its second inning.
                currentInning = "2nd";

                FI_Captain = GroupActivity.completed_arr_FI_Captain.get(i);
                FI_keeper = GroupActivity.completed_arr_FI_Keeper.get(i);
                FI_customTeamname = GroupActivity.completed_arr_FI_tmname.get(i);
                FI_score = Integer.parseInt(GroupActivity.completed_arr_FI_score.get(i));
                FI_Wickets = Integer.parseInt(GroupActivity.completed_arr_FI_wkt.get(i));
                FI_overs = GroupActivity.completed_arr_FI_Overs.get(i);
                // Extras are five comma-separated integers in the order bye, leg bye, wide, no
                // ball, penalty. For example, "2,1,5,0,0" sets FI_Bye 2, FI_LegBye 1, FI_Wide 5,
                // FI_NoBall 0 and FI_Penalty 0. Fewer than five fields throws
                // ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
                String[] firstInning_extArr = GroupActivity.completed_arr_FI_extras.get(i).split(",");
                FI_Bye = Integer.parseInt(firstInning_extArr[0]);
                FI_LegBye = Integer.parseInt(firstInning_extArr[1]);
                FI_Wide = Integer.parseInt(firstInning_extArr[2]);
                FI_NoBall = Integer.parseInt(firstInning_extArr[3]);
                FI_Penalty = Integer.parseInt(firstInning_extArr[4]);
                FI_LatsOverRuns = Integer.parseInt(GroupActivity.completed_arr_FI_LastOverRuns.get(i));

                // When the first-batting side is the "External Team" in an "External Match", the
                // squad field holds a player count instead of a list of player IDs. In that case
                // it goes to ext_plCount and FI_squad gets no entries.
                if ((MatchType.equals("External Match")) && (BatFirst.equals("External Team"))) {
                    ext_plCount = Integer.parseInt(GroupActivity.completed_arr_FI_Squad.get(i));
                } else {
                    String[] firstInning_Squad = GroupActivity.completed_arr_FI_Squad.get(i).split(",");
                    Collections.addAll(FI_squad, firstInning_Squad);
                }

                String[] firstInning_BattingData1;
                String temp_BattingData = GroupActivity.completed_arr_FI_BattingData.get(i);
                String temp_PshipData = GroupActivity.completed_arr_FI_pshipData.get(i);
                String temp_BowlingData = GroupActivity.completed_arr_FI_BowlingData.get(i);
                FI_Commentry_data = GroupActivity.completed_arr_FI_commntryData.get(i);
                FI_Commentry_stats = GroupActivity.completed_arr_FI_commntryStats.get(i);
                FI_fastest30s50s100s_data = GroupActivity.completed_arr_FI_fastest3050100.get(i);
                FI_hattrick_data = GroupActivity.completed_arr_FI_HattrickData.get(i);

                // Each innings' batting record is one string of sections split by a backtick, and
                // each section is a comma list. Sections 0 to 12 are read in a fixed order: player
                // IDs, runs, balls faced, strike rate, fours, sixes, out details, fielder, second
                // fielder, bowler, wicket number, fall score and fall over. For example,
                // "p1,p2`12,30`..." gives FI_BattingPID_arrList ["p1","p2"] and
                // FI_BatsmenRuns_arrList ["12","30"]. Index k in every one of these lists refers
                // to the same batsman, so the sections must keep equal counts.
                firstInning_BattingData1 = temp_BattingData.split("`");
                if (firstInning_BattingData1.length > 0) {
                    // String.split drops trailing empty fields, so "4,," yields one entry rather
                    // than three. An empty section yields a single "" entry, not an empty list.
                    // Either case changes a list's length relative to its neighbours.
                    String[] temp_BattingPID = firstInning_BattingData1[0].split(",");
                    Collections.addAll(FI_BattingPID_arrList, temp_BattingPID);

                    String[] temp_Batsman = firstInning_BattingData1[1].split(",");
                    Collections.addAll(FI_BatsmenRuns_arrList, temp_Batsman);

                    String[] temp_BallsF = firstInning_BattingData1[2].split(",");
                    Collections.addAll(FI_BatsmenBallsF_arrList, temp_BallsF);

                    String[] temp_SR = firstInning_BattingData1[3].split(",");
                    Collections.addAll(FI_BatsmenSR_arrList, temp_SR);

                    String[] temp_4s = firstInning_BattingData1[4].split(",");
                    Collections.addAll(FI_Batsmen4s_arrList, temp_4s);

                    String[] temp_6s = firstInning_BattingData1[5].split(",");
                    Collections.addAll(FI_Batsmen6s_arrList, temp_6s);

                    String[] temp_OutDetail = firstInning_BattingData1[6].split(",");
                    Collections.addAll(FI_BatsmenOutDetails_arrList, temp_OutDetail);

                    String[] temp_OutFielder = firstInning_BattingData1[7].split(",");
                    Collections.addAll(FI_BatsmenOut_byFielder_arrList, temp_OutFielder);

                    String[] temp_OutFielder2 = firstInning_BattingData1[8].split(",");
                    Collections.addAll(FI_BatsmenOut_byFielder2_arrList, temp_OutFielder2);

                    String[] temp_OutBowler = firstInning_BattingData1[9].split(",");
                    Collections.addAll(FI_BatsmenOut_byBowler_arrList, temp_OutBowler);

                    String[] temp_WktNo = firstInning_BattingData1[10].split(",");
                    Collections.addAll(FI_WicketNo_arrList, temp_WktNo);

                    String[] temp_FWktScore = firstInning_BattingData1[11].split(",");
                    Collections.addAll(FI_FallAtScore_arrList, temp_FWktScore);

                    String[] temp_FWktOver = firstInning_BattingData1[12].split(",");
                    Collections.addAll(FI_FallAtOver_arrList, temp_FWktOver);

                }

                // Partnership data uses the same backtick and comma layout with nine sections:
                // partner 1, partner 2, runs, balls, out details, then partner 1 and partner 2
                // runs, then partner 1 and partner 2 balls. Index k across these lists is one
                // partnership.
                String[] firstInning_PshipData = temp_PshipData.split("`");
                if (firstInning_PshipData.length > 0) {
                    String[] temp_parshipP1 = firstInning_PshipData[0].split(",");
                    Collections.addAll(FI_PshipPartners1_arrList, temp_parshipP1);

                    String[] temp_parshipP2 = firstInning_PshipData[1].split(",");
                    Collections.addAll(FI_PshipPartners2_arrList, temp_parshipP2);

                    String[] temp_parshipRuns = firstInning_PshipData[2].split(",");
                    Collections.addAll(FI_PartnershipRuns_arrList, temp_parshipRuns);

                    String[] temp_parshipBalls = firstInning_PshipData[3].split(",");
                    Collections.addAll(FI_PartnershipBalls_arrList, temp_parshipBalls);

                    String[] temp_parshipOut = firstInning_PshipData[4].split(",");
                    Collections.addAll(FI_PartnershipOutDetails_arrList, temp_parshipOut);

                    String[] temp_p1Runs = firstInning_PshipData[5].split(",");
                    Collections.addAll(FI_PshipPartners1_runs_arrList, temp_p1Runs);

                    String[] temp_p2Runs = firstInning_PshipData[6].split(",");
                    Collections.addAll(FI_PshipPartners2_runs_arrList, temp_p2Runs);

                    String[] temp_p1Balls = firstInning_PshipData[7].split(",");
                    Collections.addAll(FI_PshipPartners1_balls_arrList, temp_p1Balls);

                    String[] temp_p2Balls = firstInning_PshipData[8].split(",");
                    Collections.addAll(FI_PshipPartners2_balls_arrList, temp_p2Balls);

                }

                // Bowling data has eleven sections: bowler IDs, overs, maidens, runs, wickets,
                // economy, dots, fours, sixes, wides and no balls. Index k across these lists is
                // one bowler.
                String[] firstInning_BowlingData = temp_BowlingData.split("`");
                if (firstInning_BowlingData.length > 0) {
                    String[] temp_BID = firstInning_BowlingData[0].split(",");
                    Collections.addAll(FI_BowlingPID_arrList, temp_BID);

                    String[] temp_BOv = firstInning_BowlingData[1].split(",");
                    Collections.addAll(FI_BowlerOvers_arrList, temp_BOv);

                    String[] temp_BMaiden = firstInning_BowlingData[2].split(",");
                    Collections.addAll(FI_BowlerMaiden_arrList, temp_BMaiden);

                    String[] temp_BRuns = firstInning_BowlingData[3].split(",");
                    Collections.addAll(FI_BowlerRuns_arrList, temp_BRuns);

                    String[] temp_BWwickets = firstInning_BowlingData[4].split(",");
                    Collections.addAll(FI_BowlerWickets_arrList, temp_BWwickets);

                    String[] temp_BEconomy = firstInning_BowlingData[5].split(",");
                    Collections.addAll(FI_BowlerEconomy_arrList, temp_BEconomy);

                    String[] temp_BDots = firstInning_BowlingData[6].split(",");
                    Collections.addAll(FI_BowlerDot_arrList, temp_BDots);

                    String[] temp_B4sHit = firstInning_BowlingData[7].split(",");
                    Collections.addAll(FI_Bowler4s_arrList, temp_B4sHit);

                    String[] temp_B6sHit = firstInning_BowlingData[8].split(",");
                    Collections.addAll(FI_Bowler6s_arrList, temp_B6sHit);

                    String[] temp_BWideExtras = firstInning_BowlingData[9].split(",");
                    Collections.addAll(FI_BowlerExtrasWide_arrList, temp_BWideExtras);

                    String[] temp_BNBallExtras = firstInning_BowlingData[10].split(",");
                    Collections.addAll(FI_BowlerExtrasNoBall_arrList, temp_BNBallExtras);

                }

                SI_Captain = GroupActivity.completed_arr_SI_Captain.get(i);
                SI_keeper = GroupActivity.completed_arr_SI_Keeper.get(i);
                SI_customTeamname = GroupActivity.completed_arr_SI_tmname.get(i);
                SI_score = Integer.parseInt(GroupActivity.completed_arr_SI_score.get(i));
                SI_Wickets = Integer.parseInt(GroupActivity.completed_arr_SI_wkt.get(i));
                SI_overs = GroupActivity.completed_arr_SI_Overs.get(i);
                // Second-innings extras follow the same five-field order, bye, leg bye, wide, no
                // ball, penalty, with the same exceptions on short or non-numeric input.
                String[] secondInning_extArr = GroupActivity.completed_arr_SI_extras.get(i).split(",");
                SI_Bye = Integer.parseInt(secondInning_extArr[0]);
                SI_LegBye = Integer.parseInt(secondInning_extArr[1]);
                SI_Wide = Integer.parseInt(secondInning_extArr[2]);
                SI_NoBall = Integer.parseInt(secondInning_extArr[3]);
                SI_Penalty = Integer.parseInt(secondInning_extArr[4]);
                SI_LatsOverRuns = Integer.parseInt(GroupActivity.completed_arr_SI_LastOverRuns.get(i));

                // Same rule as the first innings. ext_plCount is shared by both innings, so if
                // both checks pass, the second-innings value is the one kept.
                if ((MatchType.equals("External Match")) && (BatSecond.equals("External Team"))) {
                    ext_plCount = Integer.parseInt(GroupActivity.completed_arr_SI_Squad.get(i));
                } else {
                    String[] secondInning_Squad = GroupActivity.completed_arr_SI_Squad.get(i).split(",");
                    Collections.addAll(SI_squad, secondInning_Squad);
                }

                String[] secondInning_BattingData1;
                String temp_BattingData1 = GroupActivity.completed_arr_SI_BattingData.get(i);
                String temp_PshipData1 = GroupActivity.completed_arr_SI_pshipData.get(i);
                String temp_BowlingData1 = GroupActivity.completed_arr_SI_BowlingData.get(i);
                SI_Commentry_data = GroupActivity.completed_arr_SI_commntryData.get(i);
                SI_Commentry_stats = GroupActivity.completed_arr_SI_commntryStats.get(i);
                SI_fastest30s50s100s_data = GroupActivity.completed_arr_SI_fastest3050100.get(i);
                SI_hattrick_data = GroupActivity.completed_arr_SI_HattrickData.get(i);

                // The second innings is parsed with exactly the same section order as the first,
                // into the SI_ lists.
                secondInning_BattingData1 = temp_BattingData1.split("`");
                if (secondInning_BattingData1.length > 0) {
                    String[] temp_BattingPID1 = secondInning_BattingData1[0].split(",");
                    Collections.addAll(SI_BattingPID_arrList, temp_BattingPID1);

                    String[] temp_Batsman1 = secondInning_BattingData1[1].split(",");
                    Collections.addAll(SI_BatsmenRuns_arrList, temp_Batsman1);

                    String[] temp_BallsF1 = secondInning_BattingData1[2].split(",");
                    Collections.addAll(SI_BatsmenBallsF_arrList, temp_BallsF1);

                    String[] temp_SR1 = secondInning_BattingData1[3].split(",");
                    Collections.addAll(SI_BatsmenSR_arrList, temp_SR1);

                    String[] temp_4s1 = secondInning_BattingData1[4].split(",");
                    Collections.addAll(SI_Batsmen4s_arrList, temp_4s1);

                    String[] temp_6s1 = secondInning_BattingData1[5].split(",");
                    Collections.addAll(SI_Batsmen6s_arrList, temp_6s1);

                    String[] temp_OutDetail1 = secondInning_BattingData1[6].split(",");
                    Collections.addAll(SI_BatsmenOutDetails_arrList, temp_OutDetail1);

                    String[] temp_OutFielder1 = secondInning_BattingData1[7].split(",");
                    Collections.addAll(SI_BatsmenOut_byFielder_arrList, temp_OutFielder1);

                    String[] temp_OutFielder21 = secondInning_BattingData1[8].split(",");
                    Collections.addAll(SI_BatsmenOut_byFielder2_arrList, temp_OutFielder21);

                    String[] temp_OutBowler1 = secondInning_BattingData1[9].split(",");
                    Collections.addAll(SI_BatsmenOut_byBowler_arrList, temp_OutBowler1);

                    String[] temp_WktNo1 = secondInning_BattingData1[10].split(",");
                    Collections.addAll(SI_WicketNo_arrList, temp_WktNo1);

                    String[] temp_FWktScore1 = secondInning_BattingData1[11].split(",");
                    Collections.addAll(SI_FallAtScore_arrList, temp_FWktScore1);

                    String[] temp_FWktOver1 = secondInning_BattingData1[12].split(",");
                    Collections.addAll(SI_FallAtOver_arrList, temp_FWktOver1);

                }

                String[] secondInning_PshipData = temp_PshipData1.split("`");
                if (secondInning_PshipData.length > 0) {
                    String[] temp_parshipP11 = secondInning_PshipData[0].split(",");
                    Collections.addAll(SI_PshipPartners1_arrList, temp_parshipP11);

                    String[] temp_parshipP21 = secondInning_PshipData[1].split(",");
                    Collections.addAll(SI_PshipPartners2_arrList, temp_parshipP21);

                    String[] temp_parshipRuns1 = secondInning_PshipData[2].split(",");
                    Collections.addAll(SI_PartnershipRuns_arrList, temp_parshipRuns1);

                    String[] temp_parshipBalls1 = secondInning_PshipData[3].split(",");
                    Collections.addAll(SI_PartnershipBalls_arrList, temp_parshipBalls1);

                    String[] temp_parshipOut1 = secondInning_PshipData[4].split(",");
                    Collections.addAll(SI_PartnershipOutDetails_arrList, temp_parshipOut1);

                    String[] temp_p1Runs1 = secondInning_PshipData[5].split(",");
                    Collections.addAll(SI_PshipPartners1_runs_arrList, temp_p1Runs1);

                    String[] temp_p2Runs1 = secondInning_PshipData[6].split(",");
                    Collections.addAll(SI_PshipPartners2_runs_arrList, temp_p2Runs1);

                    String[] temp_p1Balls1 = secondInning_PshipData[7].split(",");
                    Collections.addAll(SI_PshipPartners1_balls_arrList, temp_p1Balls1);

                    String[] temp_p2Balls1 = secondInning_PshipData[8].split(",");
                    Collections.addAll(SI_PshipPartners2_balls_arrList, temp_p2Balls1);

                }

                String[] secondInning_BowlingData = temp_BowlingData1.split("`");
                if (secondInning_BowlingData.length > 0) {
                    String[] temp_BID1 = secondInning_BowlingData[0].split(",");
                    Collections.addAll(SI_BowlingPID_arrList, temp_BID1);

                    String[] temp_BOv1 = secondInning_BowlingData[1].split(",");
                    Collections.addAll(SI_BowlerOvers_arrList, temp_BOv1);

                    String[] temp_BMaiden1 = secondInning_BowlingData[2].split(",");
                    Collections.addAll(SI_BowlerMaiden_arrList, temp_BMaiden1);

                    String[] temp_BRuns1 = secondInning_BowlingData[3].split(",");
                    Collections.addAll(SI_BowlerRuns_arrList, temp_BRuns1);

                    String[] temp_BWwickets1 = secondInning_BowlingData[4].split(",");
                    Collections.addAll(SI_BowlerWickets_arrList, temp_BWwickets1);

                    String[] temp_BEconomy1 = secondInning_BowlingData[5].split(",");
                    Collections.addAll(SI_BowlerEconomy_arrList, temp_BEconomy1);

                    String[] temp_BDots1 = secondInning_BowlingData[6].split(",");
                    Collections.addAll(SI_BowlerDot_arrList, temp_BDots1);

                    String[] temp_B4sHit1 = secondInning_BowlingData[7].split(",");
                    Collections.addAll(SI_Bowler4s_arrList, temp_B4sHit1);

                    String[] temp_B6sHit1 = secondInning_BowlingData[8].split(",");
                    Collections.addAll(SI_Bowler6s_arrList, temp_B6sHit1);

                    String[] temp_BWideExtras1 = secondInning_BowlingData[9].split(",");
                    Collections.addAll(SI_BowlerExtrasWide_arrList, temp_BWideExtras1);

                    String[] temp_BNBallExtras1 = secondInning_BowlingData[10].split(",");
                    Collections.addAll(SI_BowlerExtrasNoBall_arrList, temp_BNBallExtras1);

                }

                // The UI steps run only after both innings are parsed, since they read the static
                // fields set above.
                showTitleBar();
                // With both minimum and maximum fraction digits at 2, values always show two
                // decimals. For example, 7.5 shows as "7.50" and 6.666 as "6.67".
                df = new DecimalFormat("#.##");
                df.setMaximumFractionDigits(2);
                df.setMinimumFractionDigits(2);

                // New containers on each load, so titles and rows from a previously shown match
                // are not handed to this adapter.
                expandableListDetail = new HashMap<String, List<String>>();
                expandableListTitle = new ArrayList<String>();
                // The adapter is built for the "Completed" mode with this match's type. It is
                // attached to exp_list before the innings are filled.
                BAdapter = new EditExpandableScorecardAdapter(activity_Shedule, expandableListTitle, expandableListDetail, "Completed", MatchType);
                exp_list.setAdapter(BAdapter);
                fill_Show_InningsData();
                getsetPOM();

                // Only the first entry with this MatchId is loaded. Later duplicates are ignored.
                break;
            }
        }
    }
}
