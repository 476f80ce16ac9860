package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import java.util.HashMap;
import java.util.Map;

/**
 * Fragment that moves a limited-overs match from its first inning to its second, or from the first
 * to the second super-over inning. LEx and grpAct must be assigned before setSecondInng is called.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner{

    public static LimitedExternalActivity LEx;
    public static GroupActivity grpAct;

    /**
     * Asks for confirmation first. Nothing is changed until "Yes" is pressed. Both the dialog text
     * and the chosen branch depend on whether TieState contains "Super Over".
     */
    public void setSecondInng(){

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (LEx.TieState.contains("Super Over")){
            builder.setTitle("Super Over : 2nd inng");
            builder.setMessage("Are you sure you want to 'start Second Inning'??");
        }else {
            builder.setTitle("Start 2nd Inning");
            builder.setMessage("Note : Once Second inning started you can not undo/edit '1st Inning'!!\n\n\nAre you sure you want to 'start Second Inning'??");
        }
        // No negative button is set, so dismissing the dialog with back or an outside tap is the
        // only way to decline. Declining leaves all state untouched.
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        // TieState is read again here, at click time, rather than reusing the
                        // result from when the dialog was built.
                        if (!LEx.TieState.contains("Super Over")) {
                            //Setting Target for 2nd inng
                            LEx.Target = LEx.curScore + 1;

                            //setting Sates for editing 1st inng
                            LEx.FIUndoBalls = LEx.UndoBalls;


                            LEx.currentInning = "2nd";
                            LEx.UndoBalls = 0;
                            LEx.InngState = "running";
                            LEx.CurrentBowler = "-";

                            // These are the values after the reset above, so the live record gets
                            // inning "2nd", undoballs 0 and the new Target.
                            Map<String, Object> reset_liveScore_Updates = new HashMap<>();
                            reset_liveScore_Updates.put("inning", LEx.currentInning);
                            reset_liveScore_Updates.put("undoballs", LEx.UndoBalls);
                            reset_liveScore_Updates.put("Target", LEx.Target);
                            reset_liveScore_Updates.put("FIballs", LEx.FIUndoBalls);
                            LEx.mGroupsDatabase.child("LiveMatches").child(LEx.MatchId).updateChildren(reset_liveScore_Updates);

                            // save 1st innning batting data for editing match
                            {

                                //store curent batting varaibles
                                {
                                    // Every FI_ snapshot below must be taken before
                                    // initialise_current_arrayList() clears the current-inning
                                    // lists.
                                    LEx.FI_TeamScore = LEx.curScore;
                                    LEx.FI_Wickets = LEx.curWickets;
                                    LEx.FI_OversCompleted = LEx.curOversCompleted;
                                    LEx.FI_CurrentOverBalls = LEx.curOverBalls;
                                    LEx.FI_thisOverRuns = LEx.thisOverRuns;
                                    LEx.FI_Bye_total = LEx.Bye_total;
                                    LEx.FI_LegBye_total = LEx.LegBye_total;
                                    LEx.FI_Wide_total = LEx.Wide_total;
                                    LEx.FI_NoBall_total = LEx.NoBall_total;
                                    LEx.FI_Penalty_total = LEx.Penalty_total;
                                }

                                // add current during innng batting arrays to First_inng arrays
                                {
                                    //add current arrays data values to First_inng arrays
                                    {
                                        // addAll appends to whatever the FI_ lists already hold.
                                        // Index i in each list refers to the same batsman or
                                        // partnership, so all lists must be copied together.
                                        LEx.FI_BattingPID_arrList.addAll(LEx.BattingPID_arrList);

                                        LEx.FI_BatsmenRuns_arrList.addAll(LEx.BatsmenRuns_arrList);
                                        LEx.FI_BatsmenBallsF_arrList.addAll(LEx.BatsmenBallsF_arrList);
                                        LEx.FI_BatsmenSR_arrList.addAll(LEx.BatsmenSR_arrList);
                                        LEx.FI_Batsmen4s_arrList.addAll(LEx.Batsmen4s_arrList);
                                        LEx.FI_Batsmen6s_arrList.addAll(LEx.Batsmen6s_arrList);

                                        LEx.FI_BatsmenOutDetails_arrList.addAll(LEx.BatsmenOutDetails_arrList);
                                        LEx.FI_BatsmenOut_byFielder_arrList.addAll(LEx.BatsmenOut_byFielder_arrList);
                                        LEx.FI_BatsmenOut_byFielder2_arrList.addAll(LEx.BatsmenOut_byFielder2_arrList);
                                        LEx.FI_BatsmenOut_byBowler_arrList.addAll(LEx.BatsmenOut_byBowler_arrList);

                                        LEx.FI_BatsmenCareerMatches_arrList.addAll(LEx.BatsmenCareerMatches_arrList);
                                        LEx.FI_BatsmenCareerRuns_arrList.addAll(LEx.BatsmenCareerRuns_arrList);
                                        LEx.FI_BatsmenCareerHS_arrList.addAll(LEx.BatsmenCareerHS_arrList);

                                        LEx.FI_WicketNo_arrList.addAll(LEx.WicketNo_arrList);
                                        LEx.FI_FallAtScore_arrList.addAll(LEx.FallAtScore_arrList);
                                        LEx.FI_FallAtOver_arrList.addAll(LEx.FallAtOver_arrList);

                                        LEx.FI_PshipPartners1_arrList.addAll(LEx.PshipPartners1_arrList);
                                        LEx.FI_PshipPartners2_arrList.addAll(LEx.PshipPartners2_arrList);
                                        LEx.FI_PartnershipRuns_arrList.addAll(LEx.PartnershipRuns_arrList);
                                        LEx.FI_PartnershipBalls_arrList.addAll(LEx.PartnershipBalls_arrList);
                                        LEx.FI_PartnershipOutDetails_arrList.addAll(LEx.PartnershipOutDetails_arrList);
                                        LEx.FI_PshipPartners1_runs_arrList.addAll(LEx.PshipPartners1_runs_arrList);
                                        LEx.FI_PshipPartners2_runs_arrList.addAll(LEx.PshipPartners2_runs_arrList);
                                        LEx.FI_PshipPartners1_balls_arrList.addAll(LEx.PshipPartners1_balls_arrList);
                                        LEx.FI_PshipPartners2_balls_arrList.addAll(LEx.PshipPartners2_balls_arrList);
                                        LEx.FI_BatsmenPshipRuns_arrList.addAll(LEx.BatsmenPshipRuns_arrList);
                                        LEx.FI_BatsmenPshipBalls_arrList.addAll(LEx.BatsmenPshipBalls_arrList);
                                    }

                                    //concat First innning arrays to firstinng batting string
                                    {
                                        // Fields are separated by a backtick and values within a
                                        // field by a comma. A reader splits by position, so values
                                        // must not contain either character.
                                        String wicketWalkSeparator = "`";
                                        String wicketWalk_details ;
                                        {
                                            String Batsmate_outDetails = TextUtils.join(",", LEx.FI_BatsmenOutDetails_arrList);
                                            String Batsmate_outByFielder = TextUtils.join(",", LEx.FI_BatsmenOut_byFielder_arrList);
                                            String Batsmate_outByFielder2 = TextUtils.join(",", LEx.FI_BatsmenOut_byFielder2_arrList);
                                            String Batsmate_outByBowler = TextUtils.join(",", LEx.FI_BatsmenOut_byBowler_arrList);

                                            // This produces four backtick-separated fields: out
                                            // details, fielder, second fielder, bowler. Together
                                            // they fill positions 7 to 10 of FI_batting_data.
                                            wicketWalk_details = Batsmate_outDetails + wicketWalkSeparator + Batsmate_outByFielder + wicketWalkSeparator + Batsmate_outByFielder2 + wicketWalkSeparator + Batsmate_outByBowler;
                                        }


                                        //get List values(save List)
                                        String wicketNo = TextUtils.join(",", LEx.FI_WicketNo_arrList);
                                        String FallAtScore = TextUtils.join(",", LEx.FI_FallAtScore_arrList);
                                        String FallAtOver = TextUtils.join(",", LEx.FI_FallAtOver_arrList);

                                        String PshipPartners1 = TextUtils.join(",", LEx.FI_PshipPartners1_arrList);
                                        String PshipPartners2 = TextUtils.join(",", LEx.FI_PshipPartners2_arrList);
                                        String Pship_TotalRuns = TextUtils.join(",", LEx.FI_PartnershipRuns_arrList);
                                        String Pship_TotalBalls = TextUtils.join(",", LEx.FI_PartnershipBalls_arrList);
                                        String PArtnership_outDetails = TextUtils.join(",", LEx.FI_PartnershipOutDetails_arrList);
                                        String PshipPartners1_Runs = TextUtils.join(",", LEx.FI_PshipPartners1_runs_arrList);
                                        String PshipPartners2_Runs = TextUtils.join(",", LEx.FI_PshipPartners2_runs_arrList);
                                        String PshipPartners1_Balls = TextUtils.join(",", LEx.FI_PshipPartners1_balls_arrList);
                                        String PshipPartners2_Balls = TextUtils.join(",", LEx.FI_PshipPartners2_balls_arrList);
                                        String BatsmenPshipRuns = TextUtils.join(",", LEx.FI_BatsmenPshipRuns_arrList);
                                        String BatsmenPshipBalls = TextUtils.join(",", LEx.FI_BatsmenPshipBalls_arrList);

                                        //get String values(save String)
                                        String battingPID = TextUtils.join(",", LEx.FI_BattingPID_arrList);

                                        // The record has 27 fields in this fixed order: PID, runs,
                                        // balls faced, SR, 4s, 6s, the four dismissal fields, the
                                        // three career fields, wicket no, fall score, fall over,
                                        // the two partner lists, partnership runs, partnership
                                        // balls, partnership out details, partner 1 and 2 runs,
                                        // partner 1 and 2 balls, batsman partnership runs, batsman
                                        // partnership balls. Reordering or inserting a field
                                        // shifts every later position for the reader.
                                        LEx.FI_batting_data = battingPID + wicketWalkSeparator + TextUtils.join(",", LEx.FI_BatsmenRuns_arrList) + wicketWalkSeparator + TextUtils.join(",", LEx.FI_BatsmenBallsF_arrList) + wicketWalkSeparator
                                                + TextUtils.join(",", LEx.FI_BatsmenSR_arrList) + wicketWalkSeparator + TextUtils.join(",", LEx.FI_Batsmen4s_arrList) + wicketWalkSeparator + TextUtils.join(",", LEx.FI_Batsmen6s_arrList) + wicketWalkSeparator
                                                + wicketWalk_details + wicketWalkSeparator + TextUtils.join(",", LEx.FI_BatsmenCareerMatches_arrList) + wicketWalkSeparator + TextUtils.join(",", LEx.FI_BatsmenCareerRuns_arrList) + wicketWalkSeparator
                                                + TextUtils.join(",", LEx.FI_BatsmenCareerHS_arrList) + wicketWalkSeparator + wicketNo + wicketWalkSeparator + FallAtScore + wicketWalkSeparator
                                                + FallAtOver + wicketWalkSeparator + PshipPartners1 + wicketWalkSeparator + PshipPartners2 + wicketWalkSeparator + Pship_TotalRuns + wicketWalkSeparator + Pship_TotalBalls + wicketWalkSeparator
                                                + PArtnership_outDetails + wicketWalkSeparator + PshipPartners1_Runs + wicketWalkSeparator + PshipPartners2_Runs + wicketWalkSeparator
                                                + PshipPartners1_Balls + wicketWalkSeparator + PshipPartners2_Balls + wicketWalkSeparator + BatsmenPshipRuns + wicketWalkSeparator + BatsmenPshipBalls;



                                    }

                                }

                            }
                            //save 1st innng bowling data for editing match
                            {
                                //add current during inng bowling arrays to First_inng arrays
                                {
                                    // These are parallel per-bowler lists, and index i in each
                                    // refers to the same bowler.
                                    LEx.FI_BowlingPID_arrList.addAll(LEx.BowlingPID_arrList);
                                    LEx.FI_BowlerOvers_arrList.addAll(LEx.BowlerOvers_arrList);
                                    LEx.FI_BowlerMaiden_arrList.addAll(LEx.BowlerMaiden_arrList);
                                    LEx.FI_BowlerRuns_arrList.addAll(LEx.BowlerRuns_arrList);
                                    LEx.FI_BowlerWickets_arrList.addAll(LEx.BowlerWickets_arrList);
                                    LEx.FI_BowlerEconomy_arrList.addAll(LEx.BowlerEconomy_arrList);
                                    LEx.FI_BowlerDot_arrList.addAll(LEx.BowlerDot_arrList);
                                    LEx.FI_Bowler4s_arrList.addAll(LEx.Bowler4s_arrList);
                                    LEx.FI_Bowler6s_arrList.addAll(LEx.Bowler6s_arrList);

                                    LEx.FI_BowlerCareerMatches_arrList.addAll(LEx.BowlerCareerMatches_arrList);
                                    LEx.FI_BowlerCareerWickets_arrList.addAll(LEx.BowlerCareerWickets_arrList);
                                    LEx.FI_BowlerCareerBBI_arrList.addAll(LEx.BowlerCareerBBI_arrList);

                                    LEx.FI_FastestArray_arrList.addAll(LEx.FastestArray_arrList);
                                    LEx.FI_Hattrick_arrList.addAll(LEx.Hattrick_arrList);
                                    LEx.FI_BowlerExtrasWide_arrList.addAll(LEx.BowlerExtrasWide_arrList);
                                    LEx.FI_BowlerExtrasNoBall_arrList.addAll(LEx.BowlerExtrasNoBall_arrList);

                                }
                                //concat First innning arrays to firstinng bowling string
                                {

                                    // This uses the same separators as the batting record: a
                                    // backtick between fields and a comma within a field.
                                    String valueSep = ",", ballwiseSeprator = "`";

                                    String bowlingPID,bowlerOvers,bowlerMaiden,bowlerRuns,bowlerWickets,bowlerEconomy,bowlerDot,bowler4s,bowler6s,
                                            bowlerCareerMatches,bowlerCareerWickets,bowlerCareerBBI,latestBBI,ballsOfCurrentOver, fastestArray,hattriviewicks,bowlerExtrasWide,bowlerExtrasNoBall,hattrickStates;

                                    //get List values
                                    {
                                        bowlingPID = TextUtils.join(valueSep, LEx.FI_BowlingPID_arrList);
                                        bowlerOvers = TextUtils.join(valueSep, LEx.FI_BowlerOvers_arrList);
                                        bowlerMaiden = TextUtils.join(valueSep, LEx.FI_BowlerMaiden_arrList);
                                        bowlerRuns = TextUtils.join(valueSep, LEx.FI_BowlerRuns_arrList);
                                        bowlerWickets = TextUtils.join(valueSep, LEx.FI_BowlerWickets_arrList);
                                        bowlerEconomy = TextUtils.join(valueSep, LEx.FI_BowlerEconomy_arrList);
                                        bowlerDot = TextUtils.join(valueSep, LEx.FI_BowlerDot_arrList);
                                        bowler4s = TextUtils.join(valueSep, LEx.FI_Bowler4s_arrList);
                                        bowler6s = TextUtils.join(valueSep, LEx.FI_Bowler6s_arrList);
                                        bowlerCareerMatches = TextUtils.join(valueSep, LEx.FI_BowlerCareerMatches_arrList);
                                        bowlerCareerWickets = TextUtils.join(valueSep, LEx.FI_BowlerCareerWickets_arrList);
                                        bowlerCareerBBI = TextUtils.join(valueSep, LEx.FI_BowlerCareerBBI_arrList);
                                        // latestBBI, ballsOfCurrentOver, hattrickStates and the
                                        // hattrick wicket ids come from the live lists, not FI_
                                        // copies. They must therefore be read before the current
                                        // lists are reset.
                                        latestBBI = TextUtils.join(valueSep, LEx.latestBBI_arrList);
                                        ballsOfCurrentOver = TextUtils.join(valueSep, LEx.CurrentOverArray_arrList);
                                        fastestArray = TextUtils.join(valueSep, LEx.FI_FastestArray_arrList);
                                        hattriviewicks = TextUtils.join(valueSep, LEx.FI_Hattrick_arrList);
                                        bowlerExtrasWide = TextUtils.join(valueSep, LEx.FI_BowlerExtrasWide_arrList);
                                        bowlerExtrasNoBall = TextUtils.join(valueSep, LEx.FI_BowlerExtrasNoBall_arrList);

                                        hattrickStates = TextUtils.join(valueSep, LEx.BowlerHattrickState_arrList);

                                    }

                                    // The record has 20 fields in order: PID, overs, maidens,
                                    // runs, wickets, economy, dots, 4s, 6s, career matches, career
                                    // wickets, career BBI, latest BBI, current-over balls,
                                    // fastest, hattrick, wides, no-balls, hattrick states,
                                    // hattrick wicket ids.
                                    LEx.FI_bowling_data = bowlingPID + ballwiseSeprator + bowlerOvers + ballwiseSeprator + bowlerMaiden + ballwiseSeprator + bowlerRuns + ballwiseSeprator + bowlerWickets + ballwiseSeprator + bowlerEconomy + ballwiseSeprator + bowlerDot + ballwiseSeprator + bowler4s + ballwiseSeprator + bowler6s + ballwiseSeprator + bowlerCareerMatches + ballwiseSeprator + bowlerCareerWickets
                                            + ballwiseSeprator + bowlerCareerBBI + ballwiseSeprator + latestBBI + ballwiseSeprator + ballsOfCurrentOver + ballwiseSeprator + fastestArray + ballwiseSeprator + hattriviewicks
                                            + ballwiseSeprator + bowlerExtrasWide + ballwiseSeprator + bowlerExtrasNoBall + ballwiseSeprator + hattrickStates + ballwiseSeprator + TextUtils.join(valueSep,LEx.BowlerHattrickWicketIds_arrList);
                                }


                            }
                            //save 1st innng comm data
                            {

                                //add data into first innng comm list
                                {
                                    LEx.FI_comBalls_arrList.addAll(LEx.comBalls_arrList);
                                    LEx.FI_comBowler_arrList.addAll(LEx.comBowler_arrList);
                                    LEx.FI_comStriker_arrList.addAll(LEx.comStriker_arrList);
                                    LEx.FI_comRuns_circle_arrList.addAll(LEx.comRuns_circle_arrList);
                                    LEx.FI_comRuns_arrList.addAll(LEx.comRuns_arrList);
                                    LEx.FI_comBallType_arrList.addAll(LEx.comBallType_arrList);
                                    LEx.FI_comOutBatsmen_arrList.addAll(LEx.comOutBatsmen_arrList);
                                    // Empty stats entries are skipped here, so FI_comStats_arrList
                                    // can be shorter than comStatsComm_arrList.
                                    for (int cnt = 0; cnt < LEx.comStatsComm_arrList.size(); cnt++) {
                                        if (!LEx.comStatsComm_arrList.get(cnt).equals("")) {
                                            LEx.FI_comStats_arrList.add(LEx.comStatsComm_arrList.get(cnt));
                                        }
                                    }
                                }

                                //save first innng comm data strings
                                {

                                    String commentrySep = "`", valueSep = ",";
                                    String ballNo, bowler, striker, runsCircle, runs, ballType, outBatsmen;
                                    String stats;

                                    //get List values
                                    {
                                        // These join the live commentary lists. They hold the same
                                        // entries just appended to the FI_ lists, and must be read
                                        // before the reset.
                                        ballNo = TextUtils.join(valueSep, LEx.comBalls_arrList);
                                        bowler = TextUtils.join(valueSep, LEx.comBowler_arrList);
                                        striker = TextUtils.join(valueSep, LEx.comStriker_arrList);
                                        runsCircle = TextUtils.join(valueSep, LEx.comRuns_circle_arrList);
                                        // Runs are joined with "|" instead of ",", so a reader
                                        // must split this one field on "|".
                                        runs = TextUtils.join("|", LEx.comRuns_arrList);
                                        ballType = TextUtils.join(valueSep, LEx.comBallType_arrList);
                                        outBatsmen = TextUtils.join(valueSep, LEx.comOutBatsmen_arrList);
                                    }

                                    //get String values
                                    {
                                        // The record has seven backtick-separated fields: ball no,
                                        // bowler, striker, runs circle, runs, ball type, out
                                        // batsmen.
                                        LEx.FI_Commentry_data = ballNo + commentrySep + bowler + commentrySep + striker + commentrySep + runsCircle + commentrySep + runs + commentrySep + ballType + commentrySep + outBatsmen;

                                        // This joins the unfiltered list, empty entries included,
                                        // with a backtick. Its entry count therefore matches
                                        // comStatsComm_arrList, not FI_comStats_arrList.
                                        stats = TextUtils.join(commentrySep, LEx.comStatsComm_arrList);
                                        LEx.FI_Commentry_stats = stats;
                                    }

                                }


                            }

                            //reset current inning lists
                            LEx.initialise_current_arrayList();

                            //Send notification of complete First Inn and Target to 2nd inn
                            {
                                int runsNeeded, ballsRemaining, totalBalls, ballsCompleted;
                                String s_ballsCompleted, s_Current_ballsCompleted;
                                // This uses curScore as it stands after the current lists are
                                // reset.
                                runsNeeded = LEx.Target - LEx.curScore;

                                //calculate balls reamaining
                                {
                                    // When curOverBalls equals BallsPerOver, the full over is
                                    // already counted in curOversCompleted. For example, with 10
                                    // overs of 6 balls, 5 overs and 6 balls give 60 - 30 = 30
                                    // remaining. With 3 balls instead, 33 are completed and 27
                                    // remain.
                                    if (LEx.curOverBalls == LEx.BallsPerOver){
                                        totalBalls = (LEx.TotalOvers * LEx.BallsPerOver);
                                        ballsCompleted = (LEx.curOversCompleted * LEx.BallsPerOver) + 0;
                                    }else {
                                        totalBalls = (LEx.TotalOvers * LEx.BallsPerOver);
                                        ballsCompleted = (LEx.curOversCompleted * LEx.BallsPerOver) + LEx.curOverBalls;
                                    }
                                    ballsRemaining = totalBalls - ballsCompleted;
                                }
                                s_ballsCompleted = LEx.FI_OversCompleted + "." + LEx.FI_CurrentOverBalls;
                                // A full over is shown as "N.0" rather than "N.6". For example, 5
                                // overs with 6 balls displays as "5.0".
                                if (LEx.FI_CurrentOverBalls == LEx.BallsPerOver) {
                                    s_ballsCompleted = LEx.FI_OversCompleted + ".0";
                                }

                                s_Current_ballsCompleted = LEx.curOversCompleted + "." + LEx.curOverBalls;
                                if (LEx.curOverBalls == LEx.BallsPerOver) {
                                    s_Current_ballsCompleted = LEx.curOversCompleted + ".0";
                                }

                                // The first-inning figures come from the FI_ snapshot. The
                                // second-inning figures come from the live counters.
                                String notification = LEx.MatchType + " : " + LEx.getFormated_teamname(LEx.BatFirst) + " " + LEx.FI_TeamScore + "/" + LEx.FI_Wickets + " (" + s_ballsCompleted + ")" + " vs " + LEx.getFormated_teamname(LEx.BatSecond) + " " + LEx.curScore + "/" + LEx.curWickets + " (" + s_Current_ballsCompleted + ")\n\n'" + LEx.getFormated_teamname(LEx.BatSecond) + "' needs " + runsNeeded + " runs from " + ballsRemaining + " balls";

                                // getActivity() is null if the fragment has detached by the time
                                // "Yes" is pressed.
                                GroupActivity.sendNotification(grpAct.groupname,notification,getActivity());
                            }


                        }else {

                            // The super-over path resets only the tie state. The regular
                            // first-inning snapshots and the FI_ lists are not touched.
                            LEx.tieInng = "2nd";
                            LEx.tieInngState = "running";
                            LEx.tieCurrentBowler = "-";
                            LEx.tieStriker = "-";
                            LEx.tieNon_Striker = "-";
                            LEx.tieCanceledBowler = "-";
                            LEx.tieBowlerState = "not added";
                            LEx.tieStrikerState = "not added";
                            LEx.tieNonStrikerState = "not added";
                            //Store 1st inning score
                            {
                                // The first super-over inning must be copied before the counters
                                // are zeroed below. The notification reads FI_superOverScore.
                                LEx.FI_superOverWickets = LEx.superOverWickets;
                                LEx.FI_superOverScore = LEx.superOverScore;
                                LEx.FI_superOverBalls = LEx.superOverBalls;
                            }
                            //initialise 2nd inning score
                            {
                                LEx.superOverWickets = 0;
                                LEx.superOverScore = 0;
                                LEx.superOverBalls = 0;
                            }

                            // Clearing the over display before saveUndoData_inDatabase() means the
                            // saved undo state is the fresh second super-over inning.
                            LEx.CurrentOverArray_arrList.clear();
                            saveUndoData_inDatabase();

                            //notification
                            String notification = LEx.MatchType + " : " + LEx.getFormated_teamname(LEx.tieBatFirstId) + "  vs  " + LEx.getFormated_teamname(LEx.tieBatSecondId) + "\nMatch Tied" +
                                    "\n\n'" + LEx.getFormated_teamname(LEx.tieBatSecondId) + "' needs " + (LEx.FI_superOverScore +1) + " runs from " + LEx.BallsPerOver + " balls to win super over";
                            GroupActivity.sendNotification(grpAct.groupname,notification,getActivity());

                        }
                        // The page is refreshed after either branch, so it reflects the new inning
                        // state.
                        displayOnPage();
                            }
                        }
                );
                // The dialog is built with getContext(), so the fragment must be attached when
                // setSecondInng runs.
                builder.create().show();
            }

}
