package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;

/**
 * Edits a limited-overs match. This method changes only static fields on LimitedExternalActivity,
 * so every list it touches is shared state that must stay aligned across screens.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {
   BottomSheetDialog bottomDialog;

    /**
     * Records a run-out on one delivery. It branches first on whether a super over is in progress,
     * then on deliveryExtra ("Fair Delivery", "No Ball", "Wide Ball"), then on runTypeExtra ("Bat
     * Runs", "Bye Runs", "Leg-Bye Runs"). runs_no counts only the runs completed. The one-run
     * no-ball or wide penalty is added separately. Each commentary list gets exactly one entry per
     * recognised delivery, so the lists stay index-aligned. If deliveryExtra matches none of the
     * three values, no score or commentary is written, but the out batsman's slot is still cleared
     * and the dialog dismissed.
     */
    public void checkSave_runout(int runs_no, String outBatsman, String fielder1, String fielder2, String deliveryExtra, String runTypeExtra) {
        // During a super over all batting state lives in the tie* fields, kept apart from the
        // main-innings fields used in the else branch.
        if (LimitedExternalActivity.TieState.contains("Super Over")) {
            // A wicket locks the batsman selection. "canChange" is cleared to "-" for both ends.
            if (LimitedExternalActivity.tieStrikerState.equals("canChange")) {
                LimitedExternalActivity.tieStrikerState = "-";
            }
            if (LimitedExternalActivity.tieNonStrikerState.equals("canChange")) {
                LimitedExternalActivity.tieNonStrikerState = "-";
            }
            if (deliveryExtra.equals("Fair Delivery")) {
                //Update scoreBoard
                LimitedExternalActivity.superOverBalls++;
                // In a super over only superOverScore and superOverWickets change. The
                // main-innings totals and bowler figures are left untouched.
                LimitedExternalActivity.superOverScore += runs_no;
                LimitedExternalActivity.superOverWickets++;
                //FOR_COMMENTARY
                LimitedExternalActivity.comBalls_arrList.add("0." + LimitedExternalActivity.superOverBalls);
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.tieCurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.tieStriker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(outBatsman);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                //FULL_SCORE_BOARD_DETAILS
                //Died at no: index
                Log.d("shjhsg", outBatsman + " | " + LimitedExternalActivity.tieBattingPID_arrList);
                // The out batsman's ID must be present in tieBattingPID_arrList. indexOf returns
                // -1 for a missing ID, and set(-1, ...) throws IndexOutOfBoundsException.
                int sptrunsplayout = LimitedExternalActivity.tieBattingPID_arrList.indexOf(outBatsman);
                LimitedExternalActivity.tieBatsmenOutDetails_arrList.set(sptrunsplayout, "run out");
                if (runTypeExtra.equals("Bat Runs")) {
                    //CUR_OVER_INFO
                    if (runs_no == 0) {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                        LimitedExternalActivity.comRuns_arrList.add("OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    } else {
                        LimitedExternalActivity.CurrentOverArray_arrList.add(runs_no + "+W");
                        if (runs_no == 1) {
                            LimitedExternalActivity.comRuns_arrList.add("1 run, OUT");
                        } else {
                            LimitedExternalActivity.comRuns_arrList.add(runs_no + " runs, OUT");
                        }
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    }
                    //MAIN_SCORES
                    int tiestriker_coll = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                    //Update_stats
                    LimitedExternalActivity.tieBatsmenRuns_arrList.set(tiestriker_coll, "" + (Integer.parseInt(LimitedExternalActivity.tieBatsmenRuns_arrList.get(tiestriker_coll)) + runs_no));
                    // The ball counts as faced by the striker even when no run is scored.
                    LimitedExternalActivity.tieBatsmenBalls_arrList.set(tiestriker_coll, "" + (Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(tiestriker_coll)) + 1));
                }else if (runTypeExtra.equals("Bye Runs")|| runTypeExtra.equals("Leg-Bye Runs")) {
                    if (runTypeExtra.equals("Bye Runs")) {
                        //CUR_OVER_INFO
                        if (runs_no == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedExternalActivity.comRuns_arrList.add("OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs_no + "b+W");
                            if (runs_no == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 bye, OUT");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs_no + " byes, OUT");
                            }
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }
                    } else {
                        //CUR_OVER_INFO
                        if (runs_no == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedExternalActivity.comRuns_arrList.add("OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs_no + "lb+W");
                            if (runs_no == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye, OUT");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs_no + " leg byes, OUT");
                            }
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }
                    }
                    //MAIN_SCORES
                    int tiestriker_coll = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                    // Byes and leg byes are already in superOverScore above. The striker gets the
                    // ball faced but not the runs.
                    LimitedExternalActivity.tieBatsmenBalls_arrList.set(tiestriker_coll, "" + (Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(tiestriker_coll)) + 1));
                }
            } //END OF FAIR DELIVERY checkSave
            else if (deliveryExtra.equals("No Ball")) {
                //FOR_COMMENTARY
                LimitedExternalActivity.comBalls_arrList.add("0." + (LimitedExternalActivity.superOverBalls + 1));
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.tieCurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.tieStriker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(outBatsman);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                if (runTypeExtra.equals("Bat Runs")) {
                    //CUR_OVER_INFO
                    if (runs_no == 0) {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                        LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    } else {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs_no + "+W");
                        if (runs_no == 1) {
                            LimitedExternalActivity.comRuns_arrList.add("1 run(no ball), OUT");
                        } else {
                            LimitedExternalActivity.comRuns_arrList.add(runs_no + " runs(no ball), OUT");
                        }
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    }
                    //MAIN_SCORES
                    LimitedExternalActivity.superOverScore = LimitedExternalActivity.superOverScore + runs_no + 1;
                    LimitedExternalActivity.superOverWickets++;
                    //FULL_SCORE_BOARD_DETAILS
                    //Died at no: index
                    int sptrunsplblts = LimitedExternalActivity.tieBattingPID_arrList.indexOf(outBatsman);
                    LimitedExternalActivity.tieBatsmenOutDetails_arrList.set(sptrunsplblts, "run out");
                    int tiestriker_coll = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                    //Update_stats
                    LimitedExternalActivity.tieBatsmenRuns_arrList.set(tiestriker_coll, "" + (Integer.parseInt(LimitedExternalActivity.tieBatsmenRuns_arrList.get(tiestriker_coll)) + runs_no));
                    LimitedExternalActivity.tieBatsmenBalls_arrList.set(tiestriker_coll, "" + (Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(tiestriker_coll)) + 1));
                }else if (runTypeExtra.equals("Bye Runs")|| runTypeExtra.equals("Leg-Bye Runs")) {
                    if (runTypeExtra.equals("Bye Runs")) {
                        //CUR_OVER_INFO
                        if (runs_no == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs_no + "b+W");
                            if (runs_no == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 bye(no ball), OUT");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs_no + " byes(no ball), OUT");
                            }
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }
                    } else {
                        //CUR_OVER_INFO
                        if (runs_no == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedExternalActivity.comRuns_arrList.add("no ball/OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs_no + "lb+W");
                            if (runs_no == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs_no + " leg byes(no ball), OUT");
                            }
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }
                    }
                    //MAIN_SCORES
                    LimitedExternalActivity.superOverScore = LimitedExternalActivity.superOverScore + runs_no + 1;
                    LimitedExternalActivity.superOverWickets++;
                    //FULL_SCORE_BOARD_DETAILS
                    int sptrunsplblts = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                    LimitedExternalActivity.tieBatsmenBalls_arrList.set(sptrunsplblts, "" + (Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(sptrunsplblts)) + 1));
                    //Died at no: index
                    int sprunsplout = LimitedExternalActivity.tieBattingPID_arrList.indexOf(outBatsman);
                    LimitedExternalActivity.tieBatsmenOutDetails_arrList.set(sprunsplout, "run out");
                }
            } //END OF NO BALL checkSave
            else if (deliveryExtra.equals("Wide Ball")) {
                // Runs plus the one-run wide penalty. Example: runs_no 1 adds 2 to the super-over
                // score.
                int widetotal = runs_no + 1;
                //FOR_COMMENTARY
                LimitedExternalActivity.comBalls_arrList.add("0." + (LimitedExternalActivity.superOverBalls + 1));
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.tieCurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.tieStriker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(outBatsman);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                //CUR_OVER_INFO
                if (runs_no == 0) {
                    LimitedExternalActivity.CurrentOverArray_arrList.add("wd+W");
                    // With no runs taken, the penalty alone makes this "1 wide".
                    LimitedExternalActivity.comRuns_arrList.add("1 wide, OUT");
                    LimitedExternalActivity.comBallType_arrList.add("Wkt");
                    LimitedExternalActivity.comStatsComm_arrList.add("-");
                } else {
                    LimitedExternalActivity.CurrentOverArray_arrList.add("wd+" + runs_no + "+W");
                    LimitedExternalActivity.comRuns_arrList.add(widetotal + " wides, OUT");
                    LimitedExternalActivity.comBallType_arrList.add("Wkt");
                    LimitedExternalActivity.comStatsComm_arrList.add("-");
                }
                //MAIN_SCORES
                LimitedExternalActivity.superOverScore = LimitedExternalActivity.superOverScore + widetotal;
                LimitedExternalActivity.superOverWickets++;
                //FULL_SCORE_BOARD_DETAILS
                //Died at no: index
                int prunsplout = LimitedExternalActivity.tieBattingPID_arrList.indexOf(outBatsman);
                LimitedExternalActivity.tieBatsmenOutDetails_arrList.set(prunsplout, "run out");
            }
            // The slot of whoever was run out is cleared to "-" so a new batsman can be picked.
            // This comes last because every lookup above still needs tieStriker.
            if (outBatsman.equals(LimitedExternalActivity.tieStriker)) {
                LimitedExternalActivity.tieStriker="-";
                checkShowSaveData();
            } else {
                LimitedExternalActivity.tieNon_Striker="-";
                checkShowSaveData();
            }
        } else {
            //batting change and hattrick check
            if (LimitedExternalActivity.StrikerState.equals("canChange")) {
                LimitedExternalActivity.StrikerState = "-";
            }
            if (LimitedExternalActivity.NonStrikerState.equals("canChange")) {
                LimitedExternalActivity.NonStrikerState = "-";
            }

            // Set before any commentary entry below, because those entries read LastOutBatsmen
            // rather than outBatsman.
            LimitedExternalActivity.LastOutBatsmen = outBatsman;
            //BOWLER_STATS
            int bctnp = LimitedExternalActivity.BowlingPID_arrList.indexOf(LimitedExternalActivity.CurrentBowler);
            // A run-out is reported to checkForHattrick as "no wicket". Nothing in this method
            // increments a bowler wicket count, because a run-out is not credited to the bowler.
            checkForHattrick(bctnp, "no wicket", "-");
            if (deliveryExtra.equals("Fair Delivery")) {
                //OTHER_STATS
                LimitedExternalActivity.curOverBalls++;
                LimitedExternalActivity.curPship_balls++;
                LimitedExternalActivity.curOverRuns += runs_no;
                LimitedExternalActivity.curPship_runs += runs_no;
                LimitedExternalActivity.thisOverRuns += runs_no;
                LimitedExternalActivity.curScore += runs_no;
                LimitedExternalActivity.curWickets++;
                LimitedExternalActivity.thisOverWkts++;
                //PARTNERSHIP
                LimitedExternalActivity.PshipPartners1_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners2_arrList.add(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PartnershipRuns_arrList.add("" + LimitedExternalActivity.curPship_runs);
                LimitedExternalActivity.PartnershipBalls_arrList.add("" + LimitedExternalActivity.curPship_balls);
                LimitedExternalActivity.PartnershipOutDetails_arrList.add("Out");
                LimitedExternalActivity.curPship_balls = 0;
                LimitedExternalActivity.curPship_runs = 0;
                //FOR_COMMENTARY
                LimitedExternalActivity.comBalls_arrList.add(LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.CurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(LimitedExternalActivity.LastOutBatsmen);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                //FULL_SCORE_BOARD_DETAILS
                //Died at no: index
                int sbtp = LimitedExternalActivity.BattingPID_arrList.indexOf(outBatsman);
                LimitedExternalActivity.BatsmenOutDetails_arrList.set(sbtp, "run out");
                //PLACE OF DYING
                LimitedExternalActivity.WicketNo_arrList.set(sbtp, "" + LimitedExternalActivity.curWickets);
                LimitedExternalActivity.FallAtScore_arrList.set(sbtp, "" + LimitedExternalActivity.curScore);
                LimitedExternalActivity.FallAtOver_arrList.set(sbtp, LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                // Only a run-out non-striker has the highest-score check made here. The striker's
                // check runs below in the bat-runs branch, after this ball's runs are credited.
                if (outBatsman.equals(LimitedExternalActivity.Non_Striker)) {
                    checkBatsmen_HighestScore(sbtp);
                }
                //Set the fielders details who ran out the batsmen
                LimitedExternalActivity.BatsmenOut_byFielder_arrList.set(sbtp, fielder1);
                LimitedExternalActivity.BatsmenOut_byFielder2_arrList.set(sbtp, fielder2);
                if (runTypeExtra.equals("Bat Runs")) {
                    //CUR_OVER_INFO CURRENT_OVER_DELIVERY_STATUS
                    if (runs_no == 0) {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                        // A dot ball for the bowler is counted only when no bat runs were scored.
                        LimitedExternalActivity.BowlerDot_arrList.set(bctnp, "" + (Integer.parseInt(LimitedExternalActivity.BowlerDot_arrList.get(bctnp)) + 1));
                        LimitedExternalActivity.comRuns_arrList.add("OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    } else {
                        LimitedExternalActivity.CurrentOverArray_arrList.add(runs_no + "+W");
                        if (runs_no == 1) {
                            LimitedExternalActivity.comRuns_arrList.add("1 run, OUT");
                        } else {
                            LimitedExternalActivity.comRuns_arrList.add(runs_no + " runs, OUT");
                        }
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    }
                    //MAIN_SCORES
                    int sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                    // The striker's total is read before this ball's runs are added and handed to
                    // checkForFastestScore, so that check sees both the old and the new total.
                    int getstrikerruns = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(sptrunsp));
                    LimitedExternalActivity.BatsmenRuns_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(sptrunsp)) + runs_no));
                    LimitedExternalActivity.BatsmenCareerRuns_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenCareerRuns_arrList.get(sptrunsp)) + runs_no));
                    LimitedExternalActivity.BatsmenBallsF_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(sptrunsp)) + 1));
                    LimitedExternalActivity.BatsmenPshipRuns_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(sptrunsp)) + runs_no));
                    LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)) + 1));
                    checkForFastestScore(sptrunsp, getstrikerruns);
                    checkBatsmen_HighestScore(sptrunsp);
                    //BOWLER_STAT
                    LimitedExternalActivity.bowlerGivenRuns += runs_no;
                    LimitedExternalActivity.BowlerRuns_arrList.set(bctnp, "" + (Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bctnp)) + runs_no));
                    checkBowler_BBI(bctnp);
                    // Overs are stored as "overs.balls"; add one ball
                    int int_bc_over_f = (int) Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bctnp));
                    // Overs are kept as a string "overs.balls". Example: "2.3" gives 2 whole overs
                    // and round(0.3 * 10) + 1 = 4 balls, so "2.4". The rounding is needed because
                    // 2.3 - 2 in double arithmetic is slightly below 0.3, and truncating it would
                    // give 2 balls instead of 3. Nothing here carries into the next over, so "2.5"
                    // becomes "2.6".
                    int bc_ball_f = (int) Math.round((Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bctnp)) - int_bc_over_f) * 10.0) + 1;
                    LimitedExternalActivity.BowlerOvers_arrList.set(bctnp, int_bc_over_f + "." + bc_ball_f);
                } else if (runTypeExtra.equals("Bye Runs")|| runTypeExtra.equals("Leg-Bye Runs")) {
                    if (runTypeExtra.equals("Bye Runs")) {
                        //EXTRA_STAT
                        LimitedExternalActivity.Bye_total += runs_no;
                        //CUR_OVER_INFO
                        if (runs_no == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedExternalActivity.comRuns_arrList.add("OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs_no + "b+W");
                            if (runs_no == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 bye, OUT");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs_no + " byes, OUT");
                            }
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }
                    } else {
                        //EXTRA_STAT
                        LimitedExternalActivity.LegBye_total += runs_no;
                        //CUR_OVER_INFO
                        if (runs_no == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedExternalActivity.comRuns_arrList.add("OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs_no + "lb+W");
                            if (runs_no == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye, OUT");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs_no + " leg byes, OUT");
                            }
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }
                    }
                    //MAIN_SCORES
                    int sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                    LimitedExternalActivity.BatsmenBallsF_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(sptrunsp)) + 1));
                    LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)) + 1));
                    //BOWLER_STAT
                    int int_bc_over_f = (int) Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bctnp));
                    // Same "overs.balls" step as in the bat-runs branch. Byes still use up one of
                    // the bowler's legal balls even though the bowler is not charged the runs.
                    int bc_ball_f = (int) Math.round((Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bctnp)) - int_bc_over_f) * 10.0) + 1;
                    LimitedExternalActivity.BowlerOvers_arrList.set(bctnp, int_bc_over_f + "." + bc_ball_f);
                    // Byes and leg byes are not charged to the bowler, so the ball is always a dot
                    // ball in the bowler's figures, whatever runs_no is.
                    LimitedExternalActivity.BowlerDot_arrList.set(bctnp, "" + (Integer.parseInt(LimitedExternalActivity.BowlerDot_arrList.get(bctnp)) + 1));

                }
                // The per-batsman partnership shares are copied into the partner run and ball
                // lists, then zeroed. This keeps them row-aligned with the PartnershipRuns entry
                // appended above. It must run while Striker and Non_Striker still hold the two
                // IDs, that is, before one of them is set to "-" at the end of the method.
                int sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners1_runs_arrList.add((LimitedExternalActivity.BatsmenPshipRuns_arrList.get(sptrunsp)));
                LimitedExternalActivity.PshipPartners1_balls_arrList.add((LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)));
                //Batsmen partnership emptying;
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(sptrunsp, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "0");
                sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PshipPartners2_runs_arrList.add((LimitedExternalActivity.BatsmenPshipRuns_arrList.get(sptrunsp)));
                LimitedExternalActivity.PshipPartners2_balls_arrList.add((LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)));
                //Batsmen partnership emptying;
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(sptrunsp, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "0");
            } //END OF FAIR DELIVERY checkSave
            else if (deliveryExtra.equals("No Ball")) {
                // Counted once per no ball, whatever the run type.
                LimitedExternalActivity.NoBall_total++;
                //FOR_COMMENTARY
                LimitedExternalActivity.comBalls_arrList.add(LimitedExternalActivity.curOversCompleted + "." + (LimitedExternalActivity.curOverBalls + 1));
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.CurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(LimitedExternalActivity.LastOutBatsmen);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                if (runTypeExtra.equals("Bat Runs")) {
                    //CUR_OVER_INFO
                    if (runs_no == 0) {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                        LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    } else {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs_no + "+W");
                        if (runs_no == 1) {
                            LimitedExternalActivity.comRuns_arrList.add("1 run(no ball), OUT");
                        } else {
                            LimitedExternalActivity.comRuns_arrList.add(runs_no + " runs(no ball), OUT");
                        }
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    }
                    //Update score board
                    LimitedExternalActivity.curPship_balls += 1;
                    // Every team and over total takes the runs plus the one-run no-ball penalty.
                    // Example: 2 runs off a no ball adds 3.
                    LimitedExternalActivity.curOverRuns = LimitedExternalActivity.curOverRuns + runs_no + 1;
                    LimitedExternalActivity.curPship_runs = LimitedExternalActivity.curPship_runs + runs_no + 1;
                    LimitedExternalActivity.thisOverRuns = LimitedExternalActivity.thisOverRuns + runs_no + 1;
                    LimitedExternalActivity.curScore = LimitedExternalActivity.curScore + runs_no + 1;
                    LimitedExternalActivity.curWickets++;
                    LimitedExternalActivity.thisOverWkts++;
                    //PARTNERSHIP
                    LimitedExternalActivity.PshipPartners1_arrList.add(LimitedExternalActivity.Striker);
                    LimitedExternalActivity.PshipPartners2_arrList.add(LimitedExternalActivity.Non_Striker);
                    LimitedExternalActivity.PartnershipRuns_arrList.add("" + LimitedExternalActivity.curPship_runs);
                    LimitedExternalActivity.PartnershipBalls_arrList.add("" + LimitedExternalActivity.curPship_balls);
                    LimitedExternalActivity.PartnershipOutDetails_arrList.add("Out");
                    LimitedExternalActivity.curPship_balls = 0;
                    LimitedExternalActivity.curPship_runs = 0;
                    //FULL_SCORE_BOARD_DETAILS
                    int bsctnp = LimitedExternalActivity.BattingPID_arrList.indexOf(outBatsman);
                    LimitedExternalActivity.BatsmenOutDetails_arrList.set(bsctnp, "run out");
                    //PLACE OF DYING
                    LimitedExternalActivity.WicketNo_arrList.set(bsctnp, "" + LimitedExternalActivity.curWickets);
                    LimitedExternalActivity.FallAtScore_arrList.set(bsctnp, "" + LimitedExternalActivity.curScore);
                    // curOverBalls was not advanced for the no ball, so the fall-of-wicket over
                    // shows the last legal ball. Example: "3.2" for a no ball bowled after 3.2.
                    LimitedExternalActivity.FallAtOver_arrList.set(bsctnp, LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                    if (outBatsman.equals(LimitedExternalActivity.Non_Striker)) {
                        checkBatsmen_HighestScore(bsctnp);
                    }
                    //Set the fielders details who ran out the batsmen
                    LimitedExternalActivity.BatsmenOut_byFielder_arrList.set(bsctnp, fielder1);
                    LimitedExternalActivity.BatsmenOut_byFielder2_arrList.set(bsctnp, fielder2);
                    //MAIN_SCORES
                    int sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                    int getstrikerruns = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(sptrunsp));
                    LimitedExternalActivity.BatsmenRuns_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(sptrunsp)) + runs_no));
                    LimitedExternalActivity.BatsmenCareerRuns_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenCareerRuns_arrList.get(sptrunsp)) + runs_no));
                    LimitedExternalActivity.BatsmenBallsF_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(sptrunsp)) + 1));
                    LimitedExternalActivity.BatsmenPshipRuns_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(sptrunsp)) + runs_no));
                    LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)) + 1));
                    checkForFastestScore(sptrunsp, getstrikerruns);
                    checkBatsmen_HighestScore(sptrunsp);
                    //BOWLER_STAT
                    LimitedExternalActivity.bowlerGivenRuns = LimitedExternalActivity.bowlerGivenRuns + runs_no + 1;
                    // With bat runs off a no ball, the bowler is charged both the runs and the
                    // penalty. Example: 4 runs adds 5 to the bowler.
                    LimitedExternalActivity.BowlerRuns_arrList.set(bctnp, "" + (Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bctnp)) + runs_no + 1));
                    checkBowler_BBI(bctnp);
                    LimitedExternalActivity.BowlerExtrasNoBall_arrList.set(bctnp, "" + (Integer.parseInt(LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(bctnp)) + 1));
                } else if (runTypeExtra.equals("Bye Runs")|| runTypeExtra.equals("Leg-Bye Runs")) {
                    if (runTypeExtra.equals("Bye Runs")) {
                        LimitedExternalActivity.Bye_total += runs_no;
                        //CUR_OVER_INFO
                        if (runs_no == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs_no + "b+W");
                            if (runs_no == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 bye(no ball), OUT");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs_no + " byes(no ball), OUT");
                            }
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }
                    } else {
                        LimitedExternalActivity.LegBye_total += runs_no;
                        //CUR_OVER_INFO
                        if (runs_no == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs_no + "lb+W");
                            if (runs_no == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs_no + " leg byes(no ball), OUT");
                            }
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }
                    }
                    //MAIN_SCORES
                    LimitedExternalActivity.curOverRuns = LimitedExternalActivity.curOverRuns + runs_no + 1;
                    LimitedExternalActivity.curPship_runs = LimitedExternalActivity.curPship_runs + runs_no + 1;
                    LimitedExternalActivity.thisOverRuns = LimitedExternalActivity.thisOverRuns + runs_no + 1;
                    LimitedExternalActivity.curScore = LimitedExternalActivity.curScore + runs_no + 1;
                    LimitedExternalActivity.curWickets++;
                    LimitedExternalActivity.thisOverWkts++;
                    //PARTNERSHIP
                    LimitedExternalActivity.PshipPartners1_arrList.add(LimitedExternalActivity.Striker);
                    LimitedExternalActivity.PshipPartners2_arrList.add(LimitedExternalActivity.Non_Striker);
                    LimitedExternalActivity.PartnershipRuns_arrList.add("" + LimitedExternalActivity.curPship_runs);
                    LimitedExternalActivity.PartnershipBalls_arrList.add("" + LimitedExternalActivity.curPship_balls);
                    LimitedExternalActivity.PartnershipOutDetails_arrList.add("Out");
                    LimitedExternalActivity.curPship_balls = 0;
                    LimitedExternalActivity.curPship_runs = 0;
                    // The striker is charged a ball faced on a no ball even when the runs are byes
                    // or leg byes.
                    int sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                    LimitedExternalActivity.BatsmenBallsF_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(sptrunsp)) + 1));
                    LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)) + 1));
                    int bsctnp = LimitedExternalActivity.BattingPID_arrList.indexOf(outBatsman);
                    LimitedExternalActivity.BatsmenOutDetails_arrList.set(bsctnp, "run out");
                    //PLACE OF DYING
                    LimitedExternalActivity.WicketNo_arrList.set(bsctnp, "" + LimitedExternalActivity.curWickets);
                    LimitedExternalActivity.FallAtScore_arrList.set(bsctnp, "" + LimitedExternalActivity.curScore);
                    LimitedExternalActivity.FallAtOver_arrList.set(bsctnp, LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                    if (outBatsman.equals(LimitedExternalActivity.Non_Striker)) {
                        checkBatsmen_HighestScore(bsctnp);
                    }
                    //Set the fielders details who ran out the batsmen
                    LimitedExternalActivity.BatsmenOut_byFielder_arrList.set(bsctnp, fielder1);
                    LimitedExternalActivity.BatsmenOut_byFielder2_arrList.set(bsctnp, fielder2);
                    //BOWLER_STAT
                    LimitedExternalActivity.bowlerGivenRuns++;
                    // With byes or leg byes off a no ball, the bowler is charged only the one-run
                    // penalty. The team score above still got runs_no + 1.
                    LimitedExternalActivity.BowlerRuns_arrList.set(bctnp, "" + (Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bctnp)) + 1));
                    checkBowler_BBI(bctnp);
                    LimitedExternalActivity.BowlerExtrasNoBall_arrList.set(bctnp, "" + (Integer.parseInt(LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(bctnp)) + 1));
                }
                //PARTNERSHIP
                int sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners1_runs_arrList.add((LimitedExternalActivity.BatsmenPshipRuns_arrList.get(sptrunsp)));
                LimitedExternalActivity.PshipPartners1_balls_arrList.add((LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)));
                //Batsmen partnership emptying
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(sptrunsp, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "0");
                sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PshipPartners2_runs_arrList.add((LimitedExternalActivity.BatsmenPshipRuns_arrList.get(sptrunsp)));
                LimitedExternalActivity.PshipPartners2_balls_arrList.add((LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)));
                //Batsmen partnership emptying
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(sptrunsp, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "0");
            } //END OF NO BALL checkSave
            else if (deliveryExtra.equals("Wide Ball")) {
                // A wide's total includes the one-run penalty. Example: 2 runs taken gives
                // "wd+2+W" in the over and "3 wides" in commentary.
                int widetotal = runs_no + 1;
                // All runs off a wide, penalty included, count as wide extras.
                LimitedExternalActivity.Wide_total += widetotal;
                //FOR_COMMENTARY
                LimitedExternalActivity.comBalls_arrList.add(LimitedExternalActivity.curOversCompleted + "." + (LimitedExternalActivity.curOverBalls + 1));
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.CurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(LimitedExternalActivity.LastOutBatsmen);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                //CUR_OVER_INFO
                if (runs_no == 0) {
                    LimitedExternalActivity.CurrentOverArray_arrList.add("wd+W");
                    LimitedExternalActivity.comRuns_arrList.add("1 wide, OUT");
                    LimitedExternalActivity.comBallType_arrList.add("Wkt");
                    LimitedExternalActivity.comStatsComm_arrList.add("-");
                } else {
                    LimitedExternalActivity.CurrentOverArray_arrList.add("wd+" + runs_no + "+W");
                    LimitedExternalActivity.comRuns_arrList.add(widetotal + " wides, OUT");
                    LimitedExternalActivity.comBallType_arrList.add("Wkt");
                    LimitedExternalActivity.comStatsComm_arrList.add("-");
                }
                //MAIN_SCORES
                LimitedExternalActivity.curOverRuns += widetotal;
                LimitedExternalActivity.curPship_runs += widetotal;
                LimitedExternalActivity.thisOverRuns += widetotal;
                LimitedExternalActivity.curScore += widetotal;
                LimitedExternalActivity.curWickets++;
                LimitedExternalActivity.thisOverWkts++;
                //PARTNERSHIP
                LimitedExternalActivity.PshipPartners1_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners2_arrList.add(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PartnershipRuns_arrList.add("" + LimitedExternalActivity.curPship_runs);
                LimitedExternalActivity.PartnershipBalls_arrList.add("" + LimitedExternalActivity.curPship_balls);
                LimitedExternalActivity.PartnershipOutDetails_arrList.add("Out");
                LimitedExternalActivity.curPship_balls = 0;
                LimitedExternalActivity.curPship_runs = 0;
                // The partnership snapshot comes before the fall-of-wicket details here. Neither
                // step reads what the other writes.
                int sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners1_runs_arrList.add((LimitedExternalActivity.BatsmenPshipRuns_arrList.get(sptrunsp)));
                LimitedExternalActivity.PshipPartners1_balls_arrList.add((LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(sptrunsp, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "0");
                sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PshipPartners2_runs_arrList.add((LimitedExternalActivity.BatsmenPshipRuns_arrList.get(sptrunsp)));
                LimitedExternalActivity.PshipPartners2_balls_arrList.add((LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(sptrunsp, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "0");
                //FULL_SCORE_BOARD_DETAILS
                //Died at no: index
                int sbtp_try = LimitedExternalActivity.BattingPID_arrList.indexOf(outBatsman);
                LimitedExternalActivity.BatsmenOutDetails_arrList.set(sbtp_try, "run out");
                //PLACE OF DYING
                LimitedExternalActivity.WicketNo_arrList.set(sbtp_try, "" + LimitedExternalActivity.curWickets);
                LimitedExternalActivity.FallAtScore_arrList.set(sbtp_try, "" + LimitedExternalActivity.curScore);
                LimitedExternalActivity.FallAtOver_arrList.set(sbtp_try, LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                // As in the other branches, only a run-out non-striker gets the highest-score
                // check. A wide adds no runs to either batsman.
                if (outBatsman.equals(LimitedExternalActivity.Non_Striker)) {
                    checkBatsmen_HighestScore(sbtp_try);
                }
                //Set the fielders details who ran out the batsmen
                LimitedExternalActivity.BatsmenOut_byFielder_arrList.set(sbtp_try, fielder1);
                LimitedExternalActivity.BatsmenOut_byFielder2_arrList.set(sbtp_try, fielder2);
                //BOWLER STATS
                LimitedExternalActivity.bowlerGivenRuns += widetotal;
                LimitedExternalActivity.BowlerRuns_arrList.set(bctnp, "" + (Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bctnp)) + widetotal));
                checkBowler_BBI(bctnp);
                // Wide extras for the bowler take the full wide total. No-ball extras take exactly
                // 1 per no ball, whatever runs were scored off it.
                LimitedExternalActivity.BowlerExtrasWide_arrList.set(bctnp, "" + (Integer.parseInt(LimitedExternalActivity.BowlerExtrasWide_arrList.get(bctnp)) + widetotal));
            }
            // The out batsman's slot is set to "-" only after every lookup by Striker and
            // Non_Striker above has run. Changing it earlier would make those indexOf calls return
            // -1. If outBatsman matches neither name, the non-striker slot is the one cleared.
            if (outBatsman.equals(LimitedExternalActivity.Striker)) {
                LimitedExternalActivity.Striker="-";
                checkShowSaveData();
            } else {
                LimitedExternalActivity.Non_Striker="-";
                checkShowSaveData();
            }
        }
        // bottomDialog must have been assigned before this runs, or dismiss throws
        // NullPointerException. It is dismissed on every path, including unrecognised delivery
        // types.
        bottomDialog.dismiss();
    }
}
