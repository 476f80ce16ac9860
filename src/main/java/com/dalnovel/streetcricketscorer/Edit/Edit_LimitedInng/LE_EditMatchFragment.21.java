package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;

/**
 * A fragment that records ball outcomes into the static match state held by
 * LimitedExternalActivity.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {
    /**
     * This must be non-null before checkSave_obstruct runs, because that method dismisses it on
     * every path.
     */
    BottomSheetDialog bottomDialog;

    /**
     * Records a dismissal for obstructing the field, updating the static match state in
     * LimitedExternalActivity in place and then dismissing the bottom sheet. runs is the number of
     * runs completed, excluding any no-ball or wide penalty. delivery is "Fair Delivery", "No
     * Ball" or "Wide Ball". runType is "Bat Runs", "Bye Runs" or "Leg-Bye Runs" and is not read
     * for a wide. A TieState containing "Super Over" updates the tie lists; anything else updates
     * the main innings.
     */
    public void checkSave_obstruct(int runs, String outBatsman, String delivery, String runType) {
        if (LimitedExternalActivity.TieState.contains("Super Over")) {
            //super over state
            if(LimitedExternalActivity.tieStrikerState.equals("canChange")) LimitedExternalActivity.tieStrikerState = "-";
            if(LimitedExternalActivity.tieNonStrikerState.equals("canChange")) LimitedExternalActivity.tieNonStrikerState = "-";

            // indexOf gives -1 when outBatsman is not in tieBattingPID_arrList, and set then
            // throws. The out batsman must already be listed there.
            int outIndex = LimitedExternalActivity.tieBattingPID_arrList.indexOf(outBatsman);
            LimitedExternalActivity.tieBatsmenOutDetails_arrList.set(outIndex,"Obstructing the Field");

            // Only a fair delivery advances superOverBalls, and it is advanced before the label is
            // built, so the first legal ball reads "0.1".
            if(delivery.equals("Fair Delivery")) {
                LimitedExternalActivity.superOverBalls++;
                LimitedExternalActivity.superOverWickets++;
                LimitedExternalActivity.superOverScore = LimitedExternalActivity.superOverScore + runs;
                //ball outcome details in array_lists
                LimitedExternalActivity.comBalls_arrList.add("0." + LimitedExternalActivity.superOverBalls);
                // The super-over branch appends to the commentary lists and changes only the tie
                // lists and the superOver counters. Bowler figures, partnerships and
                // fall-of-wicket data are left alone.
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.tieCurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.tieStriker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(outBatsman);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                // Each delivery appends exactly one entry to every com list and to
                // CurrentOverArray_arrList, so equal indices across these lists describe the same
                // ball. Only the three runType values fill the last four lists.
                if (runType.equals("Bat Runs")) {
                    if (runs == 0) {//no runs
                        LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                        LimitedExternalActivity.comRuns_arrList.add("OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    } else {//runs taken
                        LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "+W");
                        if (runs == 1) LimitedExternalActivity.comRuns_arrList.add("1 run, OUT");
                        else LimitedExternalActivity.comRuns_arrList.add(runs + " runs, OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    }
                    //striker runs and balls
                    int battingIndex;
                    battingIndex = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                    // Runs and balls are stored as strings and parsed on every update, so a
                    // non-numeric entry throws NumberFormatException.
                    int batsman_runs = Integer.parseInt(LimitedExternalActivity.tieBatsmenRuns_arrList.get(battingIndex));
                    batsman_runs = batsman_runs + runs;
                    LimitedExternalActivity.tieBatsmenRuns_arrList.set(battingIndex, String.valueOf(batsman_runs));
                    int balls = Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(battingIndex));
                    balls++;
                    LimitedExternalActivity.tieBatsmenBalls_arrList.set(battingIndex, String.valueOf(balls));
                }else if(runType.equals("Bye Runs") || runType.equals("Leg-Bye Runs")){
                    if (runType.equals("Bye Runs")) {
                        //bye runs
                        if (runs == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedExternalActivity.comRuns_arrList.add("OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "b+W");
                            if (runs == 1)
                                LimitedExternalActivity.comRuns_arrList.add("1 bye, OUT");
                            else
                                LimitedExternalActivity.comRuns_arrList.add(runs + " byes, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }
                    } else {
                        //leg-bye runs
                        if (runs == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedExternalActivity.comRuns_arrList.add("OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "lb+W");
                            if (runs == 1)
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye, OUT");
                            else
                                LimitedExternalActivity.comRuns_arrList.add(runs + " leg byes, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }
                    }
                    // In the super over, byes and leg byes add a ball faced for the striker but no
                    // runs.
                    int battingIndex;
                    battingIndex = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                    int balls = Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(battingIndex));
                    balls++;
                    LimitedExternalActivity.tieBatsmenBalls_arrList.set(battingIndex, String.valueOf(balls));
                }
            }else if(delivery.equals("No Ball")){
                // A no ball is not a legal delivery, so the label uses the next ball number
                // without advancing superOverBalls. The delivery that follows is labelled with the
                // same number.
                LimitedExternalActivity.comBalls_arrList.add("0." + (LimitedExternalActivity.superOverBalls+1));
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.tieCurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.tieStriker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(outBatsman);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                if (runType.equals("Bat Runs")) {
                    if (runs == 0) {//no runs
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                        LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    } else {//runs taken
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs + "+W");
                        if (runs == 1)
                            LimitedExternalActivity.comRuns_arrList.add("1 run(no ball), OUT");
                        else
                            LimitedExternalActivity.comRuns_arrList.add(runs + " runs(no ball), OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    }
                    // In the super over, a no ball adds the runs plus the one-run penalty and a
                    // wicket, while superOverBalls stays put.
                    LimitedExternalActivity.superOverScore = LimitedExternalActivity.superOverScore + runs + 1;
                    LimitedExternalActivity.superOverWickets++;
                    //striker runs and balls
                    int battingIndex;
                    battingIndex = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                    int batsman_runs = Integer.parseInt(LimitedExternalActivity.tieBatsmenRuns_arrList.get(battingIndex));
                    batsman_runs = batsman_runs + runs;
                    LimitedExternalActivity.tieBatsmenRuns_arrList.set(battingIndex, String.valueOf(batsman_runs));
                    int balls = Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(battingIndex));
                    balls++;
                    LimitedExternalActivity.tieBatsmenBalls_arrList.set(battingIndex, String.valueOf(balls));
                }else if(runType.equals("Bye Runs") || runType.equals("Leg-Bye Runs")){
                    if (runType.equals("Bye Runs")) {
                        //bye runs
                        if (runs == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs + "b+W");
                            if (runs == 1)
                                LimitedExternalActivity.comRuns_arrList.add("1 bye(no ball), OUT");
                            else
                                LimitedExternalActivity.comRuns_arrList.add(runs + " byes(no ball), OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }
                    } else {
                        //leg-bye runs
                        if (runs == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs + "lb+W");
                            if (runs == 1)
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");
                            else
                                LimitedExternalActivity.comRuns_arrList.add(runs + " leg byes(no ball), OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }
                    }
                    // Byes and leg byes off a no ball also add the runs plus the penalty, since
                    // the super over keeps no separate extras totals.
                    LimitedExternalActivity.superOverScore = LimitedExternalActivity.superOverScore + runs + 1;
                    LimitedExternalActivity.superOverWickets++;
                    int battingIndex;
                    battingIndex = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                    int balls = Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(battingIndex));
                    balls++;
                    LimitedExternalActivity.tieBatsmenBalls_arrList.set(battingIndex, String.valueOf(balls));
                }
            }else if(delivery.equals("Wide Ball")){
                // From here on, runs includes the one-run wide penalty, so every total below that
                // adds runs counts the penalty too. A call with runs 2 carries 3 from this point.
                runs++;
                LimitedExternalActivity.comBalls_arrList.add("0." + (LimitedExternalActivity.superOverBalls+1));
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.tieCurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.tieStriker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(outBatsman);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                // wides is the number of runs taken on top of the penalty. With 2 runs run, the
                // over string reads "wd+2+W", while the commentary uses the penalty-inclusive
                // total and reads "3 wides, OUT".
                int wides = runs-1;
                //runs taken on top of the wide
                if(wides == 0){
                    LimitedExternalActivity.CurrentOverArray_arrList.add("wd" + "+W");
                    LimitedExternalActivity.comRuns_arrList.add("1 wide, OUT");
                }else {
                    LimitedExternalActivity.CurrentOverArray_arrList.add("wd+" + wides + "+W");
                    LimitedExternalActivity.comRuns_arrList.add(runs + " wides, OUT");
                }
                LimitedExternalActivity.comBallType_arrList.add("Wkt");
                LimitedExternalActivity.comStatsComm_arrList.add("super over");
                LimitedExternalActivity.superOverScore += runs;
                LimitedExternalActivity.superOverWickets++;
            }
            //update for the wicket taken
            if(outBatsman.equals(LimitedExternalActivity.tieStriker)){
                LimitedExternalActivity.tieStriker = "-";
                checkShowSaveData();
            }else{
                LimitedExternalActivity.tieNon_Striker = "-";
                checkShowSaveData();
            }
        } else { //NORMAL GAME
            // Once a wicket is recorded, any "canChange" state for either end is cleared to "-".
            if(LimitedExternalActivity.StrikerState.equals("canChange")) LimitedExternalActivity.StrikerState = "-";
            if(LimitedExternalActivity.NonStrikerState.equals("canChange")) LimitedExternalActivity.NonStrikerState = "-";

            // LastOutBatsmen is set first because the commentary entry for the out batsman is read
            // from it below, not from outBatsman.
            LimitedExternalActivity.LastOutBatsmen = outBatsman;
            // bowlerIndex is -1 if CurrentBowler is not in BowlingPID_arrList, and the first get
            // or set with it throws. The current bowler must be listed there.
            int bowlerIndex = LimitedExternalActivity.BowlingPID_arrList.indexOf(LimitedExternalActivity.CurrentBowler);
            // This is called with "no wicket" before any counter moves. No bowler wicket count is
            // changed anywhere in this method.
            checkForHattrick(bowlerIndex,"no wicket","-");
            if(delivery.equals("Fair Delivery")) {
                LimitedExternalActivity.curOverBalls++;
                // The partnership counters take this ball before they are copied out below, so the
                // closing partnership includes the delivery on which the wicket fell. They are
                // then reset to 0 for the next pair.
                LimitedExternalActivity.curPship_balls++;
                LimitedExternalActivity.curOverRuns = LimitedExternalActivity.curOverRuns + runs;
                LimitedExternalActivity.curPship_runs = LimitedExternalActivity.curPship_runs + runs;
                LimitedExternalActivity.thisOverRuns = LimitedExternalActivity.thisOverRuns + runs;
                LimitedExternalActivity.curScore = LimitedExternalActivity.curScore + runs;//current inning score/wicket/over
                LimitedExternalActivity.curWickets++;
                LimitedExternalActivity.thisOverWkts++;
                LimitedExternalActivity.PshipPartners1_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners2_arrList.add(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PartnershipRuns_arrList.add("" + LimitedExternalActivity.curPship_runs);
                LimitedExternalActivity.PartnershipBalls_arrList.add("" + LimitedExternalActivity.curPship_balls);
                // "Out" marks a partnership that was closed by a wicket.
                LimitedExternalActivity.PartnershipOutDetails_arrList.add("Out");
                LimitedExternalActivity.curPship_balls = 0;
                LimitedExternalActivity.curPship_runs = 0;
                //current wicket data updation: setting wicket details to outBatsmen in main array_lists
                int outIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(outBatsman);
                LimitedExternalActivity.BatsmenOutDetails_arrList.set(outIndex,"Obstructing the Field");
                // These are written after curWickets and curScore have taken this ball, so the
                // wicket number and score include it. At 45/2 with 1 run completed, this stores
                // wicket 3 at 46. The over is stored as it stands after the ball, so 4.2 becomes
                // "4.3".
                LimitedExternalActivity.WicketNo_arrList.set(outIndex, "" + LimitedExternalActivity.curWickets);
                LimitedExternalActivity.FallAtScore_arrList.set(outIndex, "" + LimitedExternalActivity.curScore);
                LimitedExternalActivity.FallAtOver_arrList.set(outIndex, "" + LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                // The out batsman is checked here, before this ball's runs reach the striker. When
                // the striker is the one out, the later call on the striker's index sees the
                // updated total.
                checkBatsmen_HighestScore(outIndex);
                //ball outcome details in array_lists
                LimitedExternalActivity.comBalls_arrList.add(LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.CurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(LimitedExternalActivity.LastOutBatsmen);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                // Each delivery appends exactly one entry to every com list and to
                // CurrentOverArray_arrList, so equal indices across these lists describe the same
                // ball. Only the three runType values fill the last four lists.
                if (runType.equals("Bat Runs")) {
                    if (runs == 0) {//no runs
                        LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                        // On a fair ball with bat runs, the bowler gets a dot only when no runs
                        // were made.
                        LimitedExternalActivity.BowlerDot_arrList.set(bowlerIndex, "" + (Integer.parseInt(LimitedExternalActivity.BowlerDot_arrList.get(bowlerIndex)) + 1));
                        LimitedExternalActivity.comRuns_arrList.add("OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    } else {//runs taken
                        LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "+W");
                        if (runs == 1) LimitedExternalActivity.comRuns_arrList.add("1 run, OUT");
                        else LimitedExternalActivity.comRuns_arrList.add(runs + " runs, OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    }
                    //striker runs, career runs and balls
                    int battingIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                    // This captures the striker's score before this ball's runs are added, so both
                    // the previous and the new totals are available afterwards. For example, with
                    // runs 2 it is 48 before and 50 after.
                    int h_score = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(battingIndex));//used in checkForFastestScore method
                    int batsman_runs = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(battingIndex));
                    batsman_runs = batsman_runs + runs;
                    int career_runs = Integer.parseInt(LimitedExternalActivity.BatsmenCareerRuns_arrList.get(battingIndex));
                    career_runs = career_runs + runs;
                    int balls = Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(battingIndex));
                    balls    = balls+1;
                    LimitedExternalActivity.BatsmenRuns_arrList.set(battingIndex, String.valueOf(batsman_runs));
                    LimitedExternalActivity.BatsmenCareerRuns_arrList.set(battingIndex, String.valueOf(career_runs));
                    LimitedExternalActivity.BatsmenBallsF_arrList.set(battingIndex, String.valueOf(balls));
                    //PARTNERSHIP runs/balls updation
                    int nonStriking_pship_runs = Integer.parseInt(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(battingIndex));
                    nonStriking_pship_runs = nonStriking_pship_runs + runs;
                    int nonStriking_pship_balls = Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(battingIndex));
                    nonStriking_pship_balls++;
                    LimitedExternalActivity.BatsmenPshipRuns_arrList.set(battingIndex, String.valueOf(nonStriking_pship_runs));
                    LimitedExternalActivity.BatsmenPshipBalls_arrList.set(battingIndex, String.valueOf(nonStriking_pship_balls));
                    //check highest Innings Score and fastest fifties/century
                    checkForFastestScore(battingIndex, h_score);
                    checkBatsmen_HighestScore(battingIndex);
                    //bowler runs
                    LimitedExternalActivity.bowlerGivenRuns = LimitedExternalActivity.bowlerGivenRuns + runs;
                    int given_runs = Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bowlerIndex));
                    given_runs = given_runs + runs;
                    LimitedExternalActivity.BowlerRuns_arrList.set(bowlerIndex, String.valueOf(given_runs));
                    //check for Best bowling Figures
                    checkBowler_BBI(bowlerIndex);
                    //updating overs/balls for the bowler
                    int cur_over = (int) (Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlerIndex)));
                    double cur_balls_double = Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlerIndex)) - cur_over;
                    int cur_balls = (int) Math.round(cur_balls_double * 10);
                    cur_balls++;
                    LimitedExternalActivity.BowlerOvers_arrList.set(bowlerIndex, cur_over + "." + cur_balls);
                }else if(runType.equals("Bye Runs") || runType.equals("Leg-Bye Runs")){
                    if (runType.equals("Bye Runs")) {
                        //bye runs
                        LimitedExternalActivity.Bye_total = LimitedExternalActivity.Bye_total + runs;
                        if (runs == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedExternalActivity.comRuns_arrList.add("OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "b+W");
                            if (runs == 1)
                                LimitedExternalActivity.comRuns_arrList.add("1 bye, OUT");
                            else
                                LimitedExternalActivity.comRuns_arrList.add(runs + " byes, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }
                    } else {
                        //leg-bye runs
                        LimitedExternalActivity.LegBye_total = LimitedExternalActivity.LegBye_total + runs;
                        if (runs == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedExternalActivity.comRuns_arrList.add("OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "lb+W");
                            if (runs == 1)
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye, OUT");
                            else
                                LimitedExternalActivity.comRuns_arrList.add(runs + " leg byes, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }

                    }
                    int battingIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                    // The striker faces the ball even though the runs go to extras, so balls faced
                    // and partnership balls rise while the batsman's runs stay unchanged.
                    int balls = Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(battingIndex));
                    balls++;
                    LimitedExternalActivity.BatsmenBallsF_arrList.set(battingIndex, String.valueOf(balls));
                    //PARTNERSHIP balls updation
                    int nonStriking_pship_balls = Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(battingIndex));
                    nonStriking_pship_balls++;
                    LimitedExternalActivity.BatsmenPshipBalls_arrList.set(battingIndex, String.valueOf(nonStriking_pship_balls));
                    //updating overs/balls for the bowler
                    int cur_over = (int) (Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlerIndex)));
                    double cur_balls_double = Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlerIndex)) - cur_over;
                    int cur_balls = (int) Math.round(cur_balls_double * 10);
                    cur_balls++;
                    LimitedExternalActivity.BowlerOvers_arrList.set(bowlerIndex, cur_over + "." + cur_balls);
                    // Byes and leg byes are not added to the bowler's runs, so the ball counts as
                    // a bowler's dot even when runs are taken.
                    int bowl_dot = Integer.parseInt(LimitedExternalActivity.BowlerDot_arrList.get(bowlerIndex));
                    bowl_dot++;
                    LimitedExternalActivity.BowlerDot_arrList.set(bowlerIndex, String.valueOf(bowl_dot));
                }
                //updating the  PARTNERSHIP
                int idx = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners1_runs_arrList.add(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(idx));
                LimitedExternalActivity.PshipPartners1_balls_arrList.add(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(idx));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(idx, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(idx, "0");
                int idx2 = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PshipPartners2_runs_arrList.add(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(idx2));
                LimitedExternalActivity.PshipPartners2_balls_arrList.add(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(idx2));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(idx2, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(idx2, "0");
            }else if(delivery.equals("No Ball")){
                // This counts each no ball once, whatever runs come off it; the penalty run itself
                // enters the score further down.
                LimitedExternalActivity.NoBall_total++;
                // A no ball adds one ball, plus the runs and the penalty, to the partnership, even
                // though curOverBalls is not advanced.
                LimitedExternalActivity.curPship_balls++;
                LimitedExternalActivity.curPship_runs = LimitedExternalActivity.curPship_runs + runs + 1;
                //ball outcome details in array_lists
                LimitedExternalActivity.comBalls_arrList.add(LimitedExternalActivity.curOversCompleted + "." + (LimitedExternalActivity.curOverBalls+1));
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.CurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(LimitedExternalActivity.LastOutBatsmen);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                if (runType.equals("Bat Runs")) {
                    if (runs == 0) {//no runs
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                        LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    } else {//runs taken
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs + "+W");
                        if (runs == 1)
                            LimitedExternalActivity.comRuns_arrList.add("1 run(no ball), OUT");
                        else
                            LimitedExternalActivity.comRuns_arrList.add(runs + " runs(no ball), OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    }
                    //current score, over and partnership
                    LimitedExternalActivity.curOverRuns = LimitedExternalActivity.curOverRuns + runs + 1;
                    LimitedExternalActivity.thisOverRuns = LimitedExternalActivity.thisOverRuns + runs + 1;
                    LimitedExternalActivity.curScore = LimitedExternalActivity.curScore + runs + 1;
                    LimitedExternalActivity.curWickets++;
                    LimitedExternalActivity.thisOverWkts++;
                    LimitedExternalActivity.PshipPartners1_arrList.add(LimitedExternalActivity.Striker);
                    LimitedExternalActivity.PshipPartners2_arrList.add(LimitedExternalActivity.Non_Striker);
                    LimitedExternalActivity.PartnershipRuns_arrList.add("" + LimitedExternalActivity.curPship_runs);
                    LimitedExternalActivity.PartnershipBalls_arrList.add("" + LimitedExternalActivity.curPship_balls);
                    LimitedExternalActivity.PartnershipOutDetails_arrList.add("Out");
                    LimitedExternalActivity.curPship_balls = 0;
                    LimitedExternalActivity.curPship_runs = 0;
                    //current wicket data updation: setting wicket out details to outBatsmen in main array_lists
                    int outIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(outBatsman);
                    LimitedExternalActivity.BatsmenOutDetails_arrList.set(outIndex, "Obstructing the Field");
                    LimitedExternalActivity.WicketNo_arrList.set(outIndex, "" + LimitedExternalActivity.curWickets);
                    LimitedExternalActivity.FallAtScore_arrList.set(outIndex, "" + LimitedExternalActivity.curScore);
                    // FallAtOver uses curOverBalls, which this no ball did not advance. A wicket
                    // on a no ball after 4.2 is stored at "4.2" while its commentary label reads
                    // "4.3".
                    LimitedExternalActivity.FallAtOver_arrList.set(outIndex, "" + LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                    checkBatsmen_HighestScore(outIndex);
                    //updating striker runs, career runs and balls
                    int battingIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                    // This captures the striker's score before the no-ball's bat runs are added,
                    // so both the previous and the new totals are available afterwards.
                    int h_score = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(battingIndex));//used in checkForFastestScore method
                    int batsman_runs = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(battingIndex));
                    batsman_runs = batsman_runs + runs;
                    int career_runs = Integer.parseInt(LimitedExternalActivity.BatsmenCareerRuns_arrList.get(battingIndex));
                    career_runs = career_runs + runs;
                    int balls = Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(battingIndex));
                    balls = balls + 1;
                    LimitedExternalActivity.BatsmenRuns_arrList.set(battingIndex, String.valueOf(batsman_runs));
                    LimitedExternalActivity.BatsmenCareerRuns_arrList.set(battingIndex, String.valueOf(career_runs));
                    LimitedExternalActivity.BatsmenBallsF_arrList.set(battingIndex, String.valueOf(balls));
                    //PARTNERSHIP runs/balls updation
                    int nonStriking_pship_runs = Integer.parseInt(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(battingIndex));
                    nonStriking_pship_runs = nonStriking_pship_runs + runs;
                    int nonStriking_pship_balls = Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(battingIndex));
                    nonStriking_pship_balls++;
                    LimitedExternalActivity.BatsmenPshipRuns_arrList.set(battingIndex, String.valueOf(nonStriking_pship_runs));
                    LimitedExternalActivity.BatsmenPshipBalls_arrList.set(battingIndex, String.valueOf(nonStriking_pship_balls));
                    //check highest Innings Score and fastest fifties/century
                    checkForFastestScore(battingIndex, h_score);
                    checkBatsmen_HighestScore(battingIndex);
                    //bowler runs
                    LimitedExternalActivity.bowlerGivenRuns = LimitedExternalActivity.bowlerGivenRuns + runs + 1;
                    int given_runs = Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bowlerIndex));
                    given_runs = given_runs + runs + 1;
                    LimitedExternalActivity.BowlerRuns_arrList.set(bowlerIndex, String.valueOf(given_runs));
                    checkBowler_BBI(bowlerIndex);
                    int noBall = Integer.parseInt(LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(bowlerIndex));
                    noBall++;
                    LimitedExternalActivity.BowlerExtrasNoBall_arrList.set(bowlerIndex, String.valueOf(noBall));
                }else if(runType.equals("Bye Runs") || runType.equals("Leg-Bye Runs")){
                    if (runType.equals("Bye Runs")) {
                        //bye runs
                        LimitedExternalActivity.Bye_total = LimitedExternalActivity.Bye_total + runs;
                        if (runs == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs + "b+W");
                            if (runs == 1)
                                LimitedExternalActivity.comRuns_arrList.add("1 bye(no ball), OUT");
                            else
                                LimitedExternalActivity.comRuns_arrList.add(runs + " byes(no ball), OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }
                    } else {
                        //leg-bye runs
                        LimitedExternalActivity.LegBye_total = LimitedExternalActivity.LegBye_total + runs;
                        if (runs == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs + "lb+W");
                            if (runs == 1)
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");
                            else
                                LimitedExternalActivity.comRuns_arrList.add(runs + " leg byes(no ball), OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }
                    }
                    //current score, over and partnership
                    LimitedExternalActivity.curOverRuns = LimitedExternalActivity.curOverRuns + runs + 1;
                    LimitedExternalActivity.thisOverRuns = LimitedExternalActivity.thisOverRuns + runs + 1;
                    LimitedExternalActivity.curScore = LimitedExternalActivity.curScore + runs + 1;
                    LimitedExternalActivity.curWickets++;
                    LimitedExternalActivity.thisOverWkts++;
                    LimitedExternalActivity.PshipPartners1_arrList.add(LimitedExternalActivity.Striker);
                    LimitedExternalActivity.PshipPartners2_arrList.add(LimitedExternalActivity.Non_Striker);
                    LimitedExternalActivity.PartnershipRuns_arrList.add("" + LimitedExternalActivity.curPship_runs);
                    LimitedExternalActivity.PartnershipBalls_arrList.add("" + LimitedExternalActivity.curPship_balls);
                    LimitedExternalActivity.PartnershipOutDetails_arrList.add("Out");
                    LimitedExternalActivity.curPship_balls = 0;
                    LimitedExternalActivity.curPship_runs = 0;
                    //striker balls faced
                    int bat_Index = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                    int balls = Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(bat_Index));
                    balls++;
                    LimitedExternalActivity.BatsmenBallsF_arrList.set(bat_Index, String.valueOf(balls));
                    //PARTNERSHIP balls updation
                    int nonStriking_pship_balls = Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(bat_Index));
                    nonStriking_pship_balls++;
                    LimitedExternalActivity.BatsmenPshipBalls_arrList.set(bat_Index, String.valueOf(nonStriking_pship_balls));
                    //current wicket data updation: setting wicket out details to outBatsmen in main array_lists
                    int outIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(outBatsman);
                    LimitedExternalActivity.BatsmenOutDetails_arrList.set(outIndex,"Obstructing the Field");
                    LimitedExternalActivity.WicketNo_arrList.set(outIndex, "" + LimitedExternalActivity.curWickets);
                    LimitedExternalActivity.FallAtScore_arrList.set(outIndex, "" + LimitedExternalActivity.curScore);
                    LimitedExternalActivity.FallAtOver_arrList.set(outIndex, "" + LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                    checkBatsmen_HighestScore(outIndex);
                    //bowler is charged only the no ball
                    LimitedExternalActivity.bowlerGivenRuns++;
                    int given_runs = Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bowlerIndex));
                    given_runs++;
                    LimitedExternalActivity.BowlerRuns_arrList.set(bowlerIndex, String.valueOf(given_runs));
                    //check for Best bowling Figures
                    checkBowler_BBI(bowlerIndex);
                    int noBall = Integer.parseInt(LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(bowlerIndex));
                    noBall++;
                    LimitedExternalActivity.BowlerExtrasNoBall_arrList.set(bowlerIndex, String.valueOf(noBall));
                }
                //updating the PARTNERSHIP
                int bat_Index = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners1_runs_arrList.add(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(bat_Index));
                LimitedExternalActivity.PshipPartners1_balls_arrList.add(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(bat_Index));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(bat_Index, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(bat_Index, "0");
                int non_bat_Index = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PshipPartners2_runs_arrList.add(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(non_bat_Index));
                LimitedExternalActivity.PshipPartners2_balls_arrList.add(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(non_bat_Index));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(non_bat_Index, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(non_bat_Index, "0");
            }else if(delivery.equals("Wide Ball")){
                    // From here on, runs includes the one-run wide penalty, so every total below
                    // that adds runs counts the penalty too. A call with runs 2 carries 3 from
                    // this point.
                    runs++;
                    // Wide_total takes the penalty-inclusive value, so a wide with 2 runs run adds
                    // 3.
                    LimitedExternalActivity.Wide_total = LimitedExternalActivity.Wide_total + runs;
                //ball outcome details in array_lists
                    LimitedExternalActivity.comBalls_arrList.add(LimitedExternalActivity.curOversCompleted + "." + (LimitedExternalActivity.curOverBalls+1));
                    LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.CurrentBowler);
                    LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.Striker);
                    LimitedExternalActivity.comOutBatsmen_arrList.add(LimitedExternalActivity.LastOutBatsmen);
                    LimitedExternalActivity.comRuns_circle_arrList.add("W");
                // runs_ is the number of runs taken on top of the penalty. With 2 runs run, the
                // over string reads "wd+2+W", while the commentary uses the penalty-inclusive
                // total and reads "3 wides, OUT".
                int runs_ = runs-1;
                //runs taken on top of the wide
                if (runs_ == 0) {
                    LimitedExternalActivity.CurrentOverArray_arrList.add("wd" + "+W");
                    LimitedExternalActivity.comRuns_arrList.add("1 wide, OUT");
                } else {
                    LimitedExternalActivity.CurrentOverArray_arrList.add("wd+" + runs_ + "+W");
                    LimitedExternalActivity.comRuns_arrList.add(runs + " wides, OUT");
                }
                LimitedExternalActivity.comBallType_arrList.add("Wkt");
                LimitedExternalActivity.comStatsComm_arrList.add("-");
                //current score, over and partnership
                LimitedExternalActivity.curOverRuns = LimitedExternalActivity.curOverRuns + runs;
                LimitedExternalActivity.curPship_runs = LimitedExternalActivity.curPship_runs + runs;
                LimitedExternalActivity.thisOverRuns = LimitedExternalActivity.thisOverRuns + runs;
                LimitedExternalActivity.curScore = LimitedExternalActivity.curScore + runs;//current inning score/wicket/over
                LimitedExternalActivity.curWickets++;
                LimitedExternalActivity.thisOverWkts++;
                LimitedExternalActivity.PshipPartners1_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners2_arrList.add(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PartnershipRuns_arrList.add("" + LimitedExternalActivity.curPship_runs);
                // A wide adds no ball to the partnership, only the penalty-inclusive runs added
                // above.
                LimitedExternalActivity.PartnershipBalls_arrList.add("" + LimitedExternalActivity.curPship_balls);
                LimitedExternalActivity.PartnershipOutDetails_arrList.add("Out");
                //updating the partnership data when wicket falls
                int idx = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners1_runs_arrList.add(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(idx));
                LimitedExternalActivity.PshipPartners1_balls_arrList.add(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(idx));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(idx, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(idx, "0");
                int idx2 = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PshipPartners2_runs_arrList.add(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(idx2));
                LimitedExternalActivity.PshipPartners2_balls_arrList.add(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(idx2));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(idx2, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(idx2, "0");
                // The reset comes after both the partnership totals and the partner shares have
                // been copied out, so nothing is lost by its later position.
                LimitedExternalActivity.curPship_balls = 0;
                LimitedExternalActivity.curPship_runs = 0;
                //current wicket data updation: setting wicket out details to outBatsmen in main array_lists
                int outIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(outBatsman);
                LimitedExternalActivity.BatsmenOutDetails_arrList.set(outIndex,"Obstructing the Field");
                LimitedExternalActivity.WicketNo_arrList.set(outIndex, "" + LimitedExternalActivity.curWickets);
                LimitedExternalActivity.FallAtScore_arrList.set(outIndex, "" + LimitedExternalActivity.curScore);
                LimitedExternalActivity.FallAtOver_arrList.set(outIndex, "" + LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                checkBatsmen_HighestScore(outIndex);
                //bowler runs
                LimitedExternalActivity.bowlerGivenRuns = LimitedExternalActivity.bowlerGivenRuns + runs;
                int given_runs = Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bowlerIndex));
                given_runs = given_runs + runs;
                LimitedExternalActivity.BowlerRuns_arrList.set(bowlerIndex, String.valueOf(given_runs));
                //check for Best Bowling Figures
                checkBowler_BBI(bowlerIndex);
                // The bowler's wide extras also take the penalty-inclusive value, matching what
                // was added to the bowler's runs just above.
                int wide_ = Integer.parseInt(LimitedExternalActivity.BowlerExtrasWide_arrList.get(bowlerIndex));
                wide_ = wide_ + runs;
                LimitedExternalActivity.BowlerExtrasWide_arrList.set(bowlerIndex, String.valueOf(wide_));
            }
            //update for the wicket taken
            if (outBatsman.equals(LimitedExternalActivity.Striker)) {
                LimitedExternalActivity.Striker = "-";
                checkShowSaveData();
            } else {
                LimitedExternalActivity.Non_Striker = "-";
                checkShowSaveData();
            }
        }
        // This line is reached on every path, including a delivery string that matches no branch.
        bottomDialog.dismiss();
    }
}
