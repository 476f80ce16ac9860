package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;

public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {
    /**
     * Records one delivery that scores off the bat, or as byes or leg byes, for the super over
     * when TieState mentions "Super Over", otherwise for the inning when InngState is "running".
     * isOtherExtra selects "bat", "bye" or "legbye". ballKind is "-" for a normal ball, "boundary"
     * for a four or six and "dec" for a declared run.
     */
    public void addRuns_toStriker(int runs, String isOtherExtra, String ballKind) {

        // Runs before every lookup below, because it may change the arrays that the indexOf calls
        // search.
        checkExternalBatsmen();//check for external, change arrays
        // The super-over check comes first, so a tie takes precedence over InngState.
        if (LimitedExternalActivity.TieState.contains("Super Over")) {
            if (!LimitedExternalActivity.tieStriker.equals("-") && !LimitedExternalActivity.tieNon_Striker.equals("-")) {
                if (!LimitedExternalActivity.tieBowlerState.equals("not added")) {
                    if (LimitedExternalActivity.tieStrikerState.equals("canChange")) {
                        LimitedExternalActivity.tieStrikerState = "-";
                    }
                    if (LimitedExternalActivity.tieNonStrikerState.equals("canChange")) {
                        LimitedExternalActivity.tieNonStrikerState = "-";
                    }
                    // The striker must be in tieBattingPID_arrList. Otherwise indexOf gives -1 and
                    // the set calls below throw.
                    int strikerID = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                    //totalBalls
                    LimitedExternalActivity.superOverBalls++;
                    LimitedExternalActivity.superOverScore = LimitedExternalActivity.superOverScore + runs;
                    // The super over is one over, so the label is always "0.n"; the third ball
                    // gives "0.3". The ball counter is raised before this line, so the first ball
                    // reads "0.1".
                    LimitedExternalActivity.comBalls_arrList.add("0." + LimitedExternalActivity.superOverBalls);
                    LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.tieCurrentBowler);
                    LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.tieStriker);
                    LimitedExternalActivity.comOutBatsmen_arrList.add("-");

                    // A declared run is matched only with exactly 1 run and ballKind "dec", and it
                    // is shown as "1d".
                    if (runs == 1 && ballKind.equals("dec") && isOtherExtra.equals("bat")) {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("1d");//for OverNo and BowlChange
                        LimitedExternalActivity.comRuns_arrList.add("1 declare");  //com_Over
                        LimitedExternalActivity.comRuns_circle_arrList.add("1d");
                        LimitedExternalActivity.comBallType_arrList.add("runs");
                        // Super-over entries are tagged "super over" here, while inning entries
                        // get "-".
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    } else if (runs == 4 && ballKind.equals("boundary") && isOtherExtra.equals("bat")) {
                        //Hit for four
                        LimitedExternalActivity.CurrentOverArray_arrList.add("FOUR");//for overNo and BowlChange
                        LimitedExternalActivity.comRuns_arrList.add("FOUR");  //com_Over
                        LimitedExternalActivity.comRuns_circle_arrList.add("4");
                        LimitedExternalActivity.comBallType_arrList.add("bndry");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    } else if (runs == 6 && ballKind.equals("boundary") && isOtherExtra.equals("bat")) {
                        //Hit for six
                        LimitedExternalActivity.CurrentOverArray_arrList.add("SIX");//for overNo and BowlChange
                        LimitedExternalActivity.comRuns_arrList.add("SIX");
                        LimitedExternalActivity.comRuns_circle_arrList.add("6");
                        LimitedExternalActivity.comBallType_arrList.add("bndry");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    } else if (isOtherExtra.equals("bat")) {
                        //regular run added by bat
                        LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "");//for overNo and BowlChange
                        // A 4 or 6 with ballKind other than "boundary" lands here and is logged as
                        // ordinary runs.
                        if (runs == 0) {
                            LimitedExternalActivity.comRuns_arrList.add("no run");  //com_Over
                            LimitedExternalActivity.comRuns_circle_arrList.add("0");
                        } else if (runs == 1) {
                            LimitedExternalActivity.comRuns_arrList.add("1 run");
                            LimitedExternalActivity.comRuns_circle_arrList.add("1");
                        } else {
                            LimitedExternalActivity.comRuns_arrList.add(runs + " runs");
                            LimitedExternalActivity.comRuns_circle_arrList.add(runs + "");
                        }
                        LimitedExternalActivity.comBallType_arrList.add("runs");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    }

                    // In the super over only the batsman's runs and balls change. No bowler
                    // figures are kept.
                    if (isOtherExtra.equals("bat")) {
                        //update batsman runs and balls
                        LimitedExternalActivity.tieBatsmenRuns_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.tieBatsmenRuns_arrList.get(strikerID)) + runs) + "");
                        LimitedExternalActivity.tieBatsmenBalls_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(strikerID)) + 1) + "");

                        //change Strike, if runs = 1 3 5 7
                        if (runs == 1 || runs == 3 || runs == 5 || runs == 7) {
                            if (ballKind.equals("-")) {
                                changeStrike();
                            }
                        }

                        checkShowSaveData();   //to show Save data Btn
                    } else if (isOtherExtra.equals("bye") || isOtherExtra.equals("legbye")) {
                        //if Bye/LegBye
                        if (isOtherExtra.equals("bye")) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "b");//for overNo and BowlChange
                            if (runs == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 bye");  //com_Over
                                LimitedExternalActivity.comRuns_circle_arrList.add("1");
                                LimitedExternalActivity.comBallType_arrList.add("runs");
                                LimitedExternalActivity.comStatsComm_arrList.add("super over");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs + " byes");
                                LimitedExternalActivity.comRuns_circle_arrList.add(runs + "");
                                LimitedExternalActivity.comBallType_arrList.add("runs");
                                LimitedExternalActivity.comStatsComm_arrList.add("super over");
                            }
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "lb");//for overNo and BowlChange
                            if (runs == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye");  //com_Over
                                LimitedExternalActivity.comRuns_circle_arrList.add(runs + "");
                                LimitedExternalActivity.comBallType_arrList.add("runs");
                                LimitedExternalActivity.comStatsComm_arrList.add("super over");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs + " leg byes");
                                LimitedExternalActivity.comBallType_arrList.add("runs");
                                LimitedExternalActivity.comRuns_circle_arrList.add(runs + "");
                                LimitedExternalActivity.comStatsComm_arrList.add("super over");
                            }
                        }

                        // A bye or leg bye counts as a ball faced but adds nothing to the
                        // batsman's runs.
                        LimitedExternalActivity.tieBatsmenBalls_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(strikerID)) + 1) + "");

                        //change Strike, if runs = 1 3 5 7
                        if (runs == 1 || runs == 3 || runs == 5 || runs == 7) {
                            if (ballKind.equals("-")) {
                                changeStrike();
                            }
                        }

                        checkShowSaveData();
                    }
                } else {
                    // With no bowler set, the message depends on whether the side bowling this
                    // inning is the "External Team".
                    if ((LimitedExternalActivity.tieInng.equals("1st") && LimitedExternalActivity.tieBatSecondId.equals("External Team")) || (LimitedExternalActivity.tieInng.equals("2nd") && LimitedExternalActivity.tieBatFirstId.equals("External Team"))) {
                        Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                // Asks for the striker first, and for the non-striker only once a striker exists.
                if (LimitedExternalActivity.tieStriker.equals("-")) {
                    showOurBatsmenList_dialog("add Striker");
                } else {
                    showOurBatsmenList_dialog("add NonStriker");
                }
            }
        } else if (LimitedExternalActivity.InngState.equals("running")) { //if any inning Status is "running"

            if (!LimitedExternalActivity.Striker.equals("-") && !LimitedExternalActivity.Non_Striker.equals("-")) {

                if (!LimitedExternalActivity.BowlerState.equals("not added")) {
                    if (LimitedExternalActivity.StrikerState.equals("canChange")) {
                        LimitedExternalActivity.StrikerState = "-";
                    }
                    if (LimitedExternalActivity.NonStrikerState.equals("canChange")) {
                        LimitedExternalActivity.NonStrikerState = "-";
                    }
                    // Both players must be in their lists. A missing one gives -1 and the first
                    // set call with that index throws.
                    int strikerID = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                    // The bowler index is taken before any branch because the boundary, bowler-run
                    // and over updates below all need it.
                    int bowlerID = LimitedExternalActivity.BowlingPID_arrList.indexOf(LimitedExternalActivity.CurrentBowler);

                    //totalBalls
                    LimitedExternalActivity.curOverBalls++;
                    LimitedExternalActivity.curPship_balls++;
                    // The team score, partnership and both over totals include byes and leg byes.
                    // Only the "bat" path charges runs to the bowler.
                    LimitedExternalActivity.curOverRuns = LimitedExternalActivity.curOverRuns + runs;
                    LimitedExternalActivity.curPship_runs = LimitedExternalActivity.curPship_runs + runs;
                    LimitedExternalActivity.thisOverRuns = LimitedExternalActivity.thisOverRuns + runs;
                    LimitedExternalActivity.curScore = LimitedExternalActivity.curScore + runs;
                    // The counter is raised first, so with 3 overs done the second ball of the
                    // over is labelled "3.2".
                    LimitedExternalActivity.comBalls_arrList.add(LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                    LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.CurrentBowler);
                    LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.Striker);
                    LimitedExternalActivity.comOutBatsmen_arrList.add("-");//no wicket
                    // Called on every scoring delivery with "no wicket", before the extra type is
                    // examined.
                    checkForHattrick(bowlerID, "no wicket", "-");

                    if (runs == 1 && ballKind.equals("dec") && isOtherExtra.equals("bat")) {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("1d");//for OverNo and BowlChange
                        LimitedExternalActivity.comRuns_arrList.add("1 declare");  //com_Over
                        LimitedExternalActivity.comRuns_circle_arrList.add("1d");
                        LimitedExternalActivity.comBallType_arrList.add("runs");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    } else if (runs == 4 && ballKind.equals("boundary") && isOtherExtra.equals("bat")) {
                        //Hit for four
                        LimitedExternalActivity.CurrentOverArray_arrList.add("FOUR");//for overNo and BowlChange
                        // Fours count for both the batsman and the bowler only when ballKind is
                        // "boundary".
                        LimitedExternalActivity.Batsmen4s_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.Batsmen4s_arrList.get(strikerID)) + 1) + "");
                        LimitedExternalActivity.Bowler4s_arrList.set(bowlerID, (Integer.parseInt(LimitedExternalActivity.Bowler4s_arrList.get(bowlerID)) + 1) + "");
                        LimitedExternalActivity.comRuns_arrList.add("FOUR");  //com_Over
                        LimitedExternalActivity.comRuns_circle_arrList.add("4");
                        LimitedExternalActivity.comBallType_arrList.add("bndry");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    } else if (runs == 6 && ballKind.equals("boundary") && isOtherExtra.equals("bat")) {
                        //Hit for six
                        LimitedExternalActivity.CurrentOverArray_arrList.add("SIX");//for overNo and BowlChange
                        LimitedExternalActivity.Batsmen6s_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.Batsmen6s_arrList.get(strikerID)) + 1) + "");
                        LimitedExternalActivity.Bowler6s_arrList.set(bowlerID, (Integer.parseInt(LimitedExternalActivity.Bowler6s_arrList.get(bowlerID)) + 1) + "");
                        LimitedExternalActivity.comRuns_arrList.add("SIX");
                        LimitedExternalActivity.comRuns_circle_arrList.add("6");
                        LimitedExternalActivity.comBallType_arrList.add("bndry");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    } else if (isOtherExtra.equals("bat")) {
                        //regular run added by bat
                        LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "");//for overNo and BowlChange
                        if (runs == 0) {
                            LimitedExternalActivity.comRuns_arrList.add("no run");  //com_Over
                            LimitedExternalActivity.comRuns_circle_arrList.add("0");
                        } else if (runs == 1) {
                            LimitedExternalActivity.comRuns_arrList.add("1 run");
                            LimitedExternalActivity.comRuns_circle_arrList.add("1");
                        } else {
                            LimitedExternalActivity.comRuns_arrList.add(runs + " runs");
                            LimitedExternalActivity.comRuns_circle_arrList.add(runs + "");
                        }
                        LimitedExternalActivity.comBallType_arrList.add("runs");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    }

                    if (isOtherExtra.equals("bat")) {
                        //update batsmanRuns, batsmanBalls, bowlerRuns, balls
                        int prevBatsmanScore = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(strikerID));
                        LimitedExternalActivity.BatsmenRuns_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(strikerID)) + runs) + "");
                        // Career runs grow with match runs, so this ball is counted in both
                        // places.
                        LimitedExternalActivity.BatsmenCareerRuns_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.BatsmenCareerRuns_arrList.get(strikerID)) + runs) + "");//career Record
                        LimitedExternalActivity.BatsmenBallsF_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(strikerID)) + 1) + "");
                        //pship
                        LimitedExternalActivity.BatsmenPshipRuns_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(strikerID)) + runs) + "");
                        LimitedExternalActivity.BatsmenPshipBalls_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(strikerID)) + 1) + "");

                        //fastest inning
                        checkForFastestScore(strikerID, prevBatsmanScore);

                        //check for highest
                        checkBatsmen_HighestScore(strikerID);

                        // Only runs off the bat are charged to the bowler, here and in their
                        // figures.
                        LimitedExternalActivity.bowlerGivenRuns = LimitedExternalActivity.bowlerGivenRuns + runs;
                        LimitedExternalActivity.BowlerRuns_arrList.set(bowlerID, (Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bowlerID)) + runs) + "");
                        checkBowler_BBI(bowlerID);

                        //add this ball for over(0.1), for Stats purpose
                        int prev = (int) Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlerID));
                        // Overs are kept as "overs.balls" text. For "2.3", prev is 2 and Div is
                        // about 0.3 with floating error, and rounding Div*10 gives 3. Casting
                        // instead could give 2. ballNumber becomes 4, so the result is "2.4".
                        double Div = Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlerID)) - prev;
                        int Power = (int) Math.round(Div * 10);
                        int ballNumber = Power + 1;

                        // There is no rollover here, so "2.5" becomes "2.6".
                        LimitedExternalActivity.BowlerOvers_arrList.set(bowlerID, prev + "." + ballNumber);

                        // A dot ball is counted only when 0 runs come off the bat.
                        if (runs == 0) {//for dot ball
                            LimitedExternalActivity.BowlerDot_arrList.set(bowlerID, (Integer.parseInt(LimitedExternalActivity.BowlerDot_arrList.get(bowlerID)) + 1) + "");
                        }

                        //change Strike, if runs = 1 3 5 7
                        if (runs == 1 || runs == 3 || runs == 5 || runs == 7) {
                            if (ballKind.equals("-")) {
                                changeStrike();
                            }
                        }
                        checkShowSaveData();  //to show Save data Btn
                    } else if (isOtherExtra.equals("bye") || isOtherExtra.equals("legbye")) {
                        //if Bye/LegBye
                        if (isOtherExtra.equals("bye")) {
                            // Byes go to the extras total rather than to any player.
                            LimitedExternalActivity.Bye_total = LimitedExternalActivity.Bye_total + runs;
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "b");//for overNo and BowlChange
                            if (runs == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 bye");  //com_Over
                                LimitedExternalActivity.comRuns_circle_arrList.add("1");
                                LimitedExternalActivity.comBallType_arrList.add("runs");
                                LimitedExternalActivity.comStatsComm_arrList.add("-");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs + " byes");
                                LimitedExternalActivity.comRuns_circle_arrList.add(runs + "");
                                LimitedExternalActivity.comBallType_arrList.add("runs");
                                LimitedExternalActivity.comStatsComm_arrList.add("-");
                            }
                        } else {
                            LimitedExternalActivity.LegBye_total = LimitedExternalActivity.LegBye_total + runs;
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "lb");//for overNo and BowlChange
                            if (runs == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye");  //com_Over
                                LimitedExternalActivity.comRuns_circle_arrList.add(runs + "");
                                LimitedExternalActivity.comBallType_arrList.add("runs");
                                LimitedExternalActivity.comStatsComm_arrList.add("-");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs + " leg byes");
                                LimitedExternalActivity.comBallType_arrList.add("runs");
                                LimitedExternalActivity.comRuns_circle_arrList.add(runs + "");
                                LimitedExternalActivity.comStatsComm_arrList.add("-");
                            }
                        }

                        // The ball counts for the batsman and the partnership, but the byes do not
                        // enter the batsman's runs or partnership runs. curPship_runs above still
                        // includes them.
                        LimitedExternalActivity.BatsmenBallsF_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(strikerID)) + 1) + "");
                        LimitedExternalActivity.BatsmenPshipBalls_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(strikerID)) + 1) + "");

                        //add this ball for over(0.1), for Stats purpose
                        int prev = (int) Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlerID));
                        double Div = Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlerID)) - prev;
                        int Power = (int) Math.round(Div * 10);
                        int ballNumber = Power + 1;

                        LimitedExternalActivity.BowlerOvers_arrList.set(bowlerID, prev + "." + ballNumber);
                        // Counted even when runs is above 0, because these runs are never charged
                        // to the bowler.
                        LimitedExternalActivity.BowlerDot_arrList.set(bowlerID, (Integer.parseInt(LimitedExternalActivity.BowlerDot_arrList.get(bowlerID)) + 1) + ""); //add dot ball for Bye n Leg bye

                        //change Strike, if runs = 1 3 5 7
                        if (runs == 1 || runs == 3 || runs == 5 || runs == 7) {
                            if (ballKind.equals("-")) {
                                changeStrike();
                            }
                        }
                        checkShowSaveData();
                    }
                } else {
                    // This is the same rule as the super over, using the inning's own names.
                    if ((LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatSecond.equals("External Team")) || (LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatFirst.equals("External Team"))) {
                        Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                if (LimitedExternalActivity.Striker.equals("-")) {
                    showOurBatsmenList_dialog("add Striker");
                } else {
                    showOurBatsmenList_dialog("add NonStriker");
                }
            }
        } else {
            // Reached for any InngState other than "running" when no super over is in progress.
            // Nothing is recorded.
            Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
        }
    }


}
