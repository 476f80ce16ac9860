package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.*;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;

/**
 * Applies scoring events to the shared match state imported statically from
 * LimitedInternalActivity. The com lists there run in parallel with CurrentOverArray: each ball
 * record here adds one entry to each of them.
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    BottomSheetDialog bottomDialog;

    /**
     * Records a run out on one ball. totalRuns is the runs completed, not counting the automatic
     * no-ball or wide penalty. whatTypeBall is "Fair Delivery", "No Ball" or "Wide Ball", and
     * runsType is "Bat Runs", "Bye Runs" or "Leg-Bye Runs". RunOutBatsmen, the striker, the
     * non-striker and the bowler must all be in their PID lists: indexOf returns -1 for a missing
     * id, and set(-1, ...) throws IndexOutOfBoundsException. Counts are decimal strings, and
     * Integer.parseInt throws NumberFormatException on anything else. Any other whatTypeBall
     * records no ball entry, but it still clears a batter slot and dismisses the dialog.
     */
    public void checkSave_runout(int totalRuns, String RunOutBatsmen, String runOutByFielder_1, String runOutByFielder_2, String whatTypeBall, String runsType) {

        // In a super over only the tie lists and superOver counters change. The main innings
        // scorecard, partnerships, extras and bowler figures stay as they are.
        if (TieState.contains("Super Over")){             //if in tie

            // After this ball, neither super-over batter slot stays in "canChange".
            if (tieStrikerState.equals("canChange")) tieStrikerState = "-";
            if (tieNonStrikerState.equals("canChange")) tieNonStrikerState = "-";

            if (whatTypeBall.equals("Fair Delivery")) {
                superOverBalls++;
                superOverScore += totalRuns;
                superOverWickets++;

                // A super over is a single over, so the label is always "0." plus the legal-ball
                // count; the third legal ball gives "0.3".
                comBalls_arrList.add("0." + superOverBalls);
                comBowler_arrList.add(tieCurrentBowler);
                comStriker_arrList.add(tieStriker);
                comOutBatsmen_arrList.add(RunOutBatsmen);
                comRuns_circle_arrList.add("W");

                int tieIndexSearch_outBatsmen = tieBattingPID_arrList.indexOf(RunOutBatsmen);
                tieBatsmenOutDetails_arrList.set(tieIndexSearch_outBatsmen, "run out");

                if (runsType.equals("Bat Runs")) {
                    if (totalRuns == 0) {
                        CurrentOverArray_arrList.add("W");
                        comRuns_arrList.add("OUT");
                        comBallType_arrList.add("Wkt");
                        comStatsComm_arrList.add("super over");
                    } else {
                        CurrentOverArray_arrList.add(totalRuns + "+W");
                        if (totalRuns == 1) {
                            comRuns_arrList.add("1 run, OUT");
                        } else {
                            comRuns_arrList.add(totalRuns + " runs, OUT");
                        }
                        comBallType_arrList.add("Wkt");
                        comStatsComm_arrList.add("super over");
                    }

                    int tieIndexSearch = tieBattingPID_arrList.indexOf(tieStriker);
                    tieBatsmenRuns_arrList.set(tieIndexSearch, String.valueOf(Integer.parseInt(tieBatsmenRuns_arrList.get(tieIndexSearch)) + totalRuns));
                    tieBatsmenBalls_arrList.set(tieIndexSearch, String.valueOf(Integer.parseInt(tieBatsmenBalls_arrList.get(tieIndexSearch)) + 1));

                } else if (runsType.equals("Bye Runs") || runsType.equals("Leg-Bye Runs")) {

                    if (runsType.equals("Bye Runs")) {
                        if (totalRuns == 0) {
                            CurrentOverArray_arrList.add("W");
                            comRuns_arrList.add("OUT");
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("super over");
                        } else {
                            CurrentOverArray_arrList.add(totalRuns + "b+W");
                            if (totalRuns == 1) {
                                comRuns_arrList.add("1 bye, OUT");
                            } else {
                                comRuns_arrList.add(totalRuns + " byes, OUT");
                            }
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("super over");
                        }
                    } else {
                        if (totalRuns == 0) {
                            CurrentOverArray_arrList.add("W");
                            comRuns_arrList.add("OUT");
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("super over");
                        } else {
                            CurrentOverArray_arrList.add(totalRuns + "lb+W");
                            if (totalRuns == 1) {
                                comRuns_arrList.add("1 leg bye, OUT");
                            } else {
                                comRuns_arrList.add(totalRuns + " leg byes, OUT");
                            }
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("super over");
                        }
                    }

                    int tieIndexSearch = tieBattingPID_arrList.indexOf(tieStriker);                     //byes count as a ball faced, not as runs
                    tieBatsmenBalls_arrList.set(tieIndexSearch, String.valueOf(Integer.parseInt(tieBatsmenBalls_arrList.get(tieIndexSearch)) + 1));

                }
            } else if (whatTypeBall.equals("No Ball")) {

                // The no ball is not added to superOverBalls, so the label uses the number the
                // next legal ball would take.
                comBalls_arrList.add("0."+(superOverBalls+1));
                comBowler_arrList.add(tieCurrentBowler);
                comStriker_arrList.add(tieStriker);
                comOutBatsmen_arrList.add(RunOutBatsmen);
                comRuns_circle_arrList.add("W");

                if (runsType.equals("Bat Runs")) {
                    if (totalRuns == 0) {
                        CurrentOverArray_arrList.add("nb+W");
                        comRuns_arrList.add("no ball, OUT");
                        comBallType_arrList.add("Wkt");
                        comStatsComm_arrList.add("super over");
                    } else {
                        CurrentOverArray_arrList.add("nb+" + totalRuns + "+W");
                        if (totalRuns == 1) {
                            comRuns_arrList.add("1 run(no ball), OUT");
                        } else {
                            comRuns_arrList.add(totalRuns + " runs(no ball), OUT");
                        }
                        comBallType_arrList.add("Wkt");
                        comStatsComm_arrList.add("super over");
                    }

                    // The no-ball penalty goes to superOverScore but not to the striker, who is
                    // credited only totalRuns.
                    superOverScore = superOverScore + totalRuns + 1;
                    superOverWickets++;

                    int tieIndexSearch_outBatsmen = tieBattingPID_arrList.indexOf(RunOutBatsmen);
                    tieBatsmenOutDetails_arrList.set(tieIndexSearch_outBatsmen, "run out");

                    int tieIndexSearch = tieBattingPID_arrList.indexOf(tieStriker);
                    tieBatsmenRuns_arrList.set(tieIndexSearch, String.valueOf(Integer.parseInt(tieBatsmenRuns_arrList.get(tieIndexSearch)) + totalRuns));   //the no ball run is not credited to the batsman
                    tieBatsmenBalls_arrList.set(tieIndexSearch, String.valueOf(Integer.parseInt(tieBatsmenBalls_arrList.get(tieIndexSearch)) + 1));

                } else if(runsType.equals("Bye Runs") || runsType.equals("Leg-Bye Runs")) {

                    if (runsType.equals("Bye Runs")) {
                        if (totalRuns == 0) {
                            CurrentOverArray_arrList.add("nb+W");
                            comRuns_arrList.add("no ball, OUT");
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("super over");
                        } else {
                            CurrentOverArray_arrList.add("nb+" + totalRuns + "b+W");
                            if (totalRuns == 1) {
                                comRuns_arrList.add("1 bye(no ball), OUT");
                            } else {
                                comRuns_arrList.add(totalRuns + " byes(no ball), OUT");
                            }
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("super over");
                        }
                    } else {
                        if (totalRuns == 0) {
                            CurrentOverArray_arrList.add("nb+W");
                            comRuns_arrList.add("no ball/OUT");
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("super over");
                        } else {
                            CurrentOverArray_arrList.add("nb+" + totalRuns + "lb+W");
                            if (totalRuns == 1) {
                                comRuns_arrList.add("1 leg bye(no ball), OUT");
                            } else {
                                comRuns_arrList.add(totalRuns + " leg byes(no ball), OUT");
                            }
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("super over");
                        }
                    }

                    superOverScore = superOverScore + totalRuns + 1;
                    superOverWickets++;

                    int tieIndexSearch = tieBattingPID_arrList.indexOf(tieStriker);                     //byes count as a ball faced, not as runs
                    tieBatsmenBalls_arrList.set(tieIndexSearch, String.valueOf(Integer.parseInt(tieBatsmenBalls_arrList.get(tieIndexSearch)) + 1));

                    int tieIndexSearch_outBatsmen = tieBattingPID_arrList.indexOf(RunOutBatsmen);
                    tieBatsmenOutDetails_arrList.set(tieIndexSearch_outBatsmen, "run out");

                }
            } else if (whatTypeBall.equals("Wide Ball")) {
                // The super-over wide adds the penalty to the completed runs, so 1 run adds 2 to
                // superOverScore.
                int new_Runs = totalRuns + 1;

                comBalls_arrList.add("0." + (superOverBalls+1));
                comBowler_arrList.add(tieCurrentBowler);
                comStriker_arrList.add(tieStriker);
                comOutBatsmen_arrList.add(RunOutBatsmen);
                comRuns_circle_arrList.add("W");

                if (totalRuns == 0) {
                    CurrentOverArray_arrList.add("wd+W");
                    comRuns_arrList.add("1 wide, OUT");
                    comBallType_arrList.add("Wkt");
                    comStatsComm_arrList.add("-");
                } else {
                    CurrentOverArray_arrList.add("wd+" + totalRuns + "+W");
                    comRuns_arrList.add(new_Runs + " wides, OUT");
                    comBallType_arrList.add("Wkt");
                    comStatsComm_arrList.add("-");
                }

                superOverScore = superOverScore + new_Runs;
                superOverWickets++;

                int tieIndexSearch_outBatsmen = tieBattingPID_arrList.indexOf(RunOutBatsmen);
                tieBatsmenOutDetails_arrList.set(tieIndexSearch_outBatsmen, "run out");

            }

            // The run-out batter's slot is set to "-". Any id other than tieStriker clears the
            // non-striker. checkShowSaveData runs only after the slot is cleared.
            if (RunOutBatsmen.equals(tieStriker)) {
                tieStriker = "-";
                checkShowSaveData();
            } else {
                tieNon_Striker = "-";
                checkShowSaveData();
            }
        }
        else {

            if (StrikerState.equals("canChange")) StrikerState = "-";
            if (NonStrikerState.equals("canChange")) NonStrikerState = "-";

            // LastOutBatsmen is set before any branch, so every commentary entry below records the
            // run-out batter, who may be the non-striker.
            LastOutBatsmen = RunOutBatsmen;
            int indexSearch_Bowler = BowlingPID_arrList.indexOf(CurrentBowler);

            // The run out is passed on as "no wicket"; no branch of this method adds to the
            // bowler's wicket tally.
            checkForHattrick(indexSearch_Bowler, "no wicket", "-");

            if (whatTypeBall.equals("Fair Delivery")) {

                curOverBalls++;
                curPship_balls++;
                curOverRuns = curOverRuns + totalRuns;
                curPship_runs = curPship_runs + totalRuns;
                thisOverRuns = thisOverRuns + totalRuns;
                curScore = curScore + totalRuns;
                curWickets++;
                thisOverWkts++;

                // The partnership is closed only after this ball's runs and ball are added, so its
                // stored total includes them. The running counters are then zeroed for the next
                // pair.
                PshipPartners1_arrList.add(Striker);                        //save partnership details of out batsman
                PshipPartners2_arrList.add(Non_Striker);
                PartnershipRuns_arrList.add(String.valueOf(curPship_runs));
                PartnershipBalls_arrList.add(String.valueOf(curPship_balls));
                PartnershipOutDetails_arrList.add("Out");

                curPship_balls = 0;
                curPship_runs = 0;

                // The label is taken after curOverBalls was raised, so it names this ball: the
                // first ball of the fifth over gives "4.1".
                comBalls_arrList.add(curOversCompleted + "." + curOverBalls);
                comBowler_arrList.add(CurrentBowler);
                comStriker_arrList.add(Striker);
                comOutBatsmen_arrList.add(LastOutBatsmen);
                comRuns_circle_arrList.add("W");


                int indexSearch_outBatsmen = BattingPID_arrList.indexOf(RunOutBatsmen);
                BatsmenOutDetails_arrList.set(indexSearch_outBatsmen, "run out");
                // curWickets and curScore were raised above, so the fall-of-wicket fields include
                // this ball. At 45/2, a run out after 1 run is stored as wicket 3 at 46.
                WicketNo_arrList.set(indexSearch_outBatsmen, String.valueOf(curWickets));
                FallAtScore_arrList.set(indexSearch_outBatsmen, String.valueOf(curScore));
                FallAtOver_arrList.set(indexSearch_outBatsmen, curOversCompleted + "." + curOverBalls);

                // A run-out non-striker's runs do not change on this ball, but they are now out,
                // so their highest-score check is made here. In the bat-runs branch the striker is
                // checked after their runs are added.
                if (RunOutBatsmen.equals(Non_Striker)) {
                    checkBatsmen_HighestScore(indexSearch_outBatsmen);
                }

                BatsmenOut_byFielder_arrList.set(indexSearch_outBatsmen, runOutByFielder_1);
                BatsmenOut_byFielder2_arrList.set(indexSearch_outBatsmen, runOutByFielder_2);


                if (runsType.equals("Bat Runs")) {
                    if (totalRuns == 0) {
                        CurrentOverArray_arrList.add("W");
                        // With bat runs, a dot is credited only when no run was completed. The
                        // wicket on its own does not stop the ball counting as a dot.
                        BowlerDot_arrList.set(indexSearch_Bowler, String.valueOf(Integer.parseInt(BowlerDot_arrList.get(indexSearch_Bowler)) + 1));
                        comRuns_arrList.add("OUT");
                        comBallType_arrList.add("Wkt");
                        comStatsComm_arrList.add("-");
                    } else {
                        CurrentOverArray_arrList.add(totalRuns + "+W");
                        if (totalRuns == 1) {
                            comRuns_arrList.add("1 run, OUT");
                        } else {
                            comRuns_arrList.add(totalRuns + " runs, OUT");
                        }
                        comBallType_arrList.add("Wkt");
                        comStatsComm_arrList.add("-");
                    }

                    // The striker's runs, career runs, balls faced and partnership share all
                    // change together, at the same index.
                    int indexSearch = BattingPID_arrList.indexOf(Striker);

                    // Prev_Runs must be read before the runs are added below; checkForFastestScore
                    // is given the score from before this ball.
                    int Prev_Runs = Integer.parseInt(BatsmenRuns_arrList.get(indexSearch));

                    BatsmenRuns_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenRuns_arrList.get(indexSearch)) + totalRuns));
                    BatsmenCareerRuns_arrList.set(indexSearch, String.valueOf((Integer.parseInt(BatsmenCareerRuns_arrList.get(indexSearch)) + totalRuns)));
                    BatsmenBallsF_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenBallsF_arrList.get(indexSearch)) + 1));
                    BatsmenPshipRuns_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenPshipRuns_arrList.get(indexSearch)) + totalRuns));
                    BatsmenPshipBalls_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenPshipBalls_arrList.get(indexSearch)) + 1));

                    checkForFastestScore(indexSearch, Prev_Runs);

                    checkBatsmen_HighestScore(indexSearch);


                    // Bat runs off a fair ball are all charged to the bowler; byes and leg byes
                    // are not.
                    bowlerGivenRuns = bowlerGivenRuns + totalRuns;
                    BowlerRuns_arrList.set(indexSearch_Bowler, String.valueOf(Integer.parseInt(BowlerRuns_arrList.get(indexSearch_Bowler)) + totalRuns));

                    checkBowler_BBI(indexSearch_Bowler);

                    // Bowler overs are stored as "overs.balls" text, so the ball count is rebuilt
                    // from the fraction. Math.round absorbs floating-point error: "3.4" gives (3.4
                    // - 3) * 10 = 3.999..., which rounds to 4, and the entry becomes "3.5". Only
                    // the ball digit is raised.
                    double overs = Double.parseDouble(BowlerOvers_arrList.get(indexSearch_Bowler));
                    int unsorted_overs = (int) overs;
                    int balls = (int) Math.round((overs - unsorted_overs) * 10);
                    balls = balls + 1;                                                                    //add 1 more ball
                    BowlerOvers_arrList.set(indexSearch_Bowler, unsorted_overs + "." + balls);


                } else if (runsType.equals("Bye Runs") || runsType.equals("Leg-Bye Runs")) {

                    if (runsType.equals("Bye Runs")) {
                        // Byes and leg byes were already added to curScore above; these totals
                        // track only the extras breakdown.
                        Bye_total = Bye_total + totalRuns;
                        if (totalRuns == 0) {
                            CurrentOverArray_arrList.add("W");
                            comRuns_arrList.add("OUT");
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("-");
                        } else {
                            CurrentOverArray_arrList.add(totalRuns + "b+W");
                            if (totalRuns == 1) {
                                comRuns_arrList.add("1 bye, OUT");
                            } else {
                                comRuns_arrList.add(totalRuns + " byes, OUT");
                            }
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("-");
                        }
                    } else {
                        LegBye_total = LegBye_total + totalRuns;
                        if (totalRuns == 0) {
                            CurrentOverArray_arrList.add("W");
                            comRuns_arrList.add("OUT");
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("-");
                        } else {
                            CurrentOverArray_arrList.add(totalRuns + "lb+W");
                            if (totalRuns == 1) {
                                comRuns_arrList.add("1 leg bye, OUT");
                            } else {
                                comRuns_arrList.add(totalRuns + " leg byes, OUT");
                            }
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("-");
                        }
                    }

                    int indexSearch = BattingPID_arrList.indexOf(Striker);                     //byes count as a ball faced, not as runs
                    BatsmenBallsF_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenBallsF_arrList.get(indexSearch)) + 1));
                    BatsmenPshipBalls_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenPshipBalls_arrList.get(indexSearch)) + 1));

                    // Same overs.balls arithmetic as the bat-runs branch, e.g. "0.2" becomes
                    // "0.3"; byes still use up one of the bowler's legal balls.
                    double overs = Double.parseDouble(BowlerOvers_arrList.get(indexSearch_Bowler));
                    int unsorted_overs = (int) overs;
                    int balls = (int) Math.round((overs - unsorted_overs) * 10);
                    balls = balls + 1;                                                                    //add 1 more ball
                    BowlerOvers_arrList.set(indexSearch_Bowler, unsorted_overs + "." + balls);

                    // On a fair ball off byes or leg byes the bowler is charged nothing, so it
                    // counts as a dot for them whatever totalRuns is.
                    BowlerDot_arrList.set(indexSearch_Bowler, String.valueOf(Integer.parseInt(BowlerDot_arrList.get(indexSearch_Bowler)) + 1));

                }

                // The per-batter partnership shares are read after the runs-type branch has
                // updated the striker, so the striker's share includes this ball. Both shares are
                // then reset to "0".
                int indexSearch = BattingPID_arrList.indexOf(Striker);                  //add partnership details of out batsman striker
                PshipPartners1_runs_arrList.add(BatsmenPshipRuns_arrList.get(indexSearch));
                PshipPartners1_balls_arrList.add(BatsmenPshipBalls_arrList.get(indexSearch));
                BatsmenPshipRuns_arrList.set(indexSearch, "0");
                BatsmenPshipBalls_arrList.set(indexSearch, "0");

                int indexSearch2 = BattingPID_arrList.indexOf(Non_Striker);                  //add partnership details of out batsman Non-striker
                PshipPartners2_runs_arrList.add(BatsmenPshipRuns_arrList.get(indexSearch2));
                PshipPartners2_balls_arrList.add(BatsmenPshipBalls_arrList.get(indexSearch2));
                BatsmenPshipRuns_arrList.set(indexSearch2, "0");
                BatsmenPshipBalls_arrList.set(indexSearch2, "0");

            } else if (whatTypeBall.equals("No Ball")) {

                // NoBall_total counts no-ball deliveries, not runs. The penalty run goes into the
                // score in the branches below.
                NoBall_total++;

                // A no ball is not a legal delivery, so curOverBalls is not raised. The label uses
                // the number the next legal ball would take: 4 overs done and 2 balls bowled gives
                // "4.3".
                comBalls_arrList.add(curOversCompleted + "." + (curOverBalls + 1));
                comBowler_arrList.add(CurrentBowler);
                comStriker_arrList.add(Striker);
                comOutBatsmen_arrList.add(LastOutBatsmen);
                comRuns_circle_arrList.add("W");


                if (runsType.equals("Bat Runs")) {
                    if (totalRuns == 0) {
                        CurrentOverArray_arrList.add("nb+W");
                        comRuns_arrList.add("no ball, OUT");
                        comBallType_arrList.add("Wkt");
                        comStatsComm_arrList.add("-");
                    } else {
                        CurrentOverArray_arrList.add("nb+" + totalRuns + "+W");
                        if (totalRuns == 1) {
                            comRuns_arrList.add("1 run(no ball), OUT");
                        } else {
                            comRuns_arrList.add(totalRuns + " runs(no ball), OUT");
                        }
                        comBallType_arrList.add("Wkt");
                        comStatsComm_arrList.add("-");
                    }

                    // The batter faced this no ball, so the partnership ball count goes up even
                    // though curOverBalls does not.
                    curPship_balls++;
                    curOverRuns = curOverRuns + totalRuns + 1;
                    curPship_runs = curPship_runs + totalRuns + 1;
                    thisOverRuns = thisOverRuns + totalRuns + 1;
                    curScore = curScore + totalRuns + 1;                          //add runs and 1 for NO BALL
                    curWickets++;
                    thisOverWkts++;

                    PshipPartners1_arrList.add(Striker);                        //save partnership details of out batsman
                    PshipPartners2_arrList.add(Non_Striker);
                    PartnershipRuns_arrList.add(String.valueOf(curPship_runs));
                    PartnershipBalls_arrList.add(String.valueOf(curPship_balls));
                    PartnershipOutDetails_arrList.add("Out");

                    curPship_balls = 0;
                    curPship_runs = 0;

                    int indexSearch_outBatsmen = BattingPID_arrList.indexOf(RunOutBatsmen);
                    BatsmenOutDetails_arrList.set(indexSearch_outBatsmen, "run out");
                    WicketNo_arrList.set(indexSearch_outBatsmen, String.valueOf(curWickets));
                    FallAtScore_arrList.set(indexSearch_outBatsmen, String.valueOf(curScore));
                    // Fall of wicket uses the legal-ball count as it stands, unlike the commentary
                    // label above, because the no ball did not advance it.
                    FallAtOver_arrList.set(indexSearch_outBatsmen, curOversCompleted + "." + curOverBalls);

                    if (RunOutBatsmen.equals(Non_Striker)) {
                        checkBatsmen_HighestScore(indexSearch_outBatsmen);
                    }

                    BatsmenOut_byFielder_arrList.set(indexSearch_outBatsmen, runOutByFielder_1);
                    BatsmenOut_byFielder2_arrList.set(indexSearch_outBatsmen, runOutByFielder_2);


                    // The striker is credited with totalRuns and one ball faced; the no-ball
                    // penalty is kept out of the batter's figures.
                    int indexSearch = BattingPID_arrList.indexOf(Striker);

                    // Read before the update below, for the same reason as in the fair-delivery
                    // branch.
                    int Prev_Runs = Integer.parseInt(BatsmenRuns_arrList.get(indexSearch));

                    BatsmenRuns_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenRuns_arrList.get(indexSearch)) + totalRuns));
                    BatsmenCareerRuns_arrList.set(indexSearch, String.valueOf((Integer.parseInt(BatsmenCareerRuns_arrList.get(indexSearch)) + totalRuns)));
                    BatsmenBallsF_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenBallsF_arrList.get(indexSearch)) + 1));
                    BatsmenPshipRuns_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenPshipRuns_arrList.get(indexSearch)) + totalRuns));
                    BatsmenPshipBalls_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenPshipBalls_arrList.get(indexSearch)) + 1));

                    checkForFastestScore(indexSearch, Prev_Runs);

                    checkBatsmen_HighestScore(indexSearch);



                    bowlerGivenRuns = bowlerGivenRuns + totalRuns + 1;                            //+1 for no ball
                    BowlerRuns_arrList.set(indexSearch_Bowler, String.valueOf(Integer.parseInt(BowlerRuns_arrList.get(indexSearch_Bowler)) + totalRuns + 1));
                    checkBowler_BBI(indexSearch_Bowler);

                    // The no-ball column goes up by one per delivery, whatever runs came off it.
                    BowlerExtrasNoBall_arrList.set(indexSearch_Bowler, String.valueOf(Integer.parseInt(BowlerExtrasNoBall_arrList.get(indexSearch_Bowler)) + 1));



                } else if(runsType.equals("Bye Runs") || runsType.equals("Leg-Bye Runs")) {
                    if (runsType.equals("Bye Runs")) {
                        Bye_total = Bye_total + totalRuns;
                        if (totalRuns == 0) {
                            CurrentOverArray_arrList.add("nb+W");
                            comRuns_arrList.add("no ball, OUT");
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("-");
                        } else {
                            CurrentOverArray_arrList.add("nb+" + totalRuns + "b+W");
                            if (totalRuns == 1) {
                                comRuns_arrList.add("1 bye(no ball), OUT");
                            } else {
                                comRuns_arrList.add(totalRuns + " byes(no ball), OUT");
                            }
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("-");
                        }
                    } else {
                        LegBye_total = LegBye_total + totalRuns;
                        if (totalRuns == 0) {
                            CurrentOverArray_arrList.add("nb+W");
                            comRuns_arrList.add("no ball/OUT");
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("-");
                        } else {
                            CurrentOverArray_arrList.add("nb+" + totalRuns + "lb+W");
                            if (totalRuns == 1) {
                                comRuns_arrList.add("1 leg bye(no ball), OUT");
                            } else {
                                comRuns_arrList.add(totalRuns + " leg byes(no ball), OUT");
                            }
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("-");
                        }
                    }

                    // Byes off a no ball reach the team score together with the 1-run penalty, so
                    // 2 byes adds 3. Only the penalty run is charged to the bowler below.
                    curOverRuns = curOverRuns + totalRuns + 1;
                    curPship_runs = curPship_runs + totalRuns + 1;
                    thisOverRuns = thisOverRuns + totalRuns + 1;
                    curScore = curScore + totalRuns + 1;                          //add runs and 1 for NO BALL
                    curWickets++;
                    thisOverWkts++;

                    PshipPartners1_arrList.add(Striker);                        //save partnership details of out batsman
                    PshipPartners2_arrList.add(Non_Striker);
                    PartnershipRuns_arrList.add(String.valueOf(curPship_runs));
                    PartnershipBalls_arrList.add(String.valueOf(curPship_balls));
                    PartnershipOutDetails_arrList.add("Out");

                    curPship_balls = 0;
                    curPship_runs = 0;

                    int indexSearch = BattingPID_arrList.indexOf(Striker);                     //byes count as a ball faced, not as runs
                    BatsmenBallsF_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenBallsF_arrList.get(indexSearch)) + 1));
                    BatsmenPshipBalls_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenPshipBalls_arrList.get(indexSearch)) + 1));

                    int indexSearch_outBatsmen = BattingPID_arrList.indexOf(RunOutBatsmen);
                    BatsmenOutDetails_arrList.set(indexSearch_outBatsmen, "run out");
                    WicketNo_arrList.set(indexSearch_outBatsmen, String.valueOf(curWickets));
                    FallAtScore_arrList.set(indexSearch_outBatsmen, String.valueOf(curScore));
                    FallAtOver_arrList.set(indexSearch_outBatsmen, curOversCompleted + "." + curOverBalls);

                    if (RunOutBatsmen.equals(Non_Striker)) {
                        checkBatsmen_HighestScore(indexSearch_outBatsmen);
                    }

                    BatsmenOut_byFielder_arrList.set(indexSearch_outBatsmen, runOutByFielder_1);
                    BatsmenOut_byFielder2_arrList.set(indexSearch_outBatsmen, runOutByFielder_2);


                    bowlerGivenRuns = bowlerGivenRuns + 1;                            //0+1 for no ball
                    BowlerRuns_arrList.set(indexSearch_Bowler, String.valueOf(Integer.parseInt(BowlerRuns_arrList.get(indexSearch_Bowler)) + 1));

                    checkBowler_BBI(indexSearch_Bowler);

                    BowlerExtrasNoBall_arrList.set(indexSearch_Bowler, String.valueOf(Integer.parseInt(BowlerExtrasNoBall_arrList.get(indexSearch_Bowler)) + 1));

                }

                int indexSearch = BattingPID_arrList.indexOf(Striker);                  //add partnership details of out batsman striker
                PshipPartners1_runs_arrList.add(BatsmenPshipRuns_arrList.get(indexSearch));
                PshipPartners1_balls_arrList.add(BatsmenPshipBalls_arrList.get(indexSearch));
                BatsmenPshipRuns_arrList.set(indexSearch, "0");
                BatsmenPshipBalls_arrList.set(indexSearch, "0");

                int indexSearch2 = BattingPID_arrList.indexOf(Non_Striker);                  //add partnership details of out batsman Non-striker
                PshipPartners2_runs_arrList.add(BatsmenPshipRuns_arrList.get(indexSearch2));
                PshipPartners2_balls_arrList.add(BatsmenPshipBalls_arrList.get(indexSearch2));
                BatsmenPshipRuns_arrList.set(indexSearch2, "0");
                BatsmenPshipBalls_arrList.set(indexSearch2, "0");

            } else if (whatTypeBall.equals("Wide Ball")) {

                // A wide carries a 1-run penalty on top of the runs completed. 2 runs off a wide
                // makes 3, recorded as "3 wides, OUT"; with 0 runs the entry reads "1 wide, OUT".
                int new_wide_Runs = totalRuns + 1;

                // Wide_total takes the penalty plus the runs. Bye_total and LegBye_total take only
                // the completed runs.
                Wide_total = Wide_total + new_wide_Runs;

                comBalls_arrList.add(curOversCompleted + "." + (curOverBalls + 1));
                comBowler_arrList.add(CurrentBowler);
                comStriker_arrList.add(Striker);
                comOutBatsmen_arrList.add(LastOutBatsmen);
                comRuns_circle_arrList.add("W");

                if (totalRuns == 0) {
                    CurrentOverArray_arrList.add("wd+W");
                    comRuns_arrList.add("1 wide, OUT");
                    comBallType_arrList.add("Wkt");
                    comStatsComm_arrList.add("-");
                } else {
                    CurrentOverArray_arrList.add("wd+" + totalRuns + "+W");
                    comRuns_arrList.add(new_wide_Runs + " wides, OUT");
                    comBallType_arrList.add("Wkt");
                    comStatsComm_arrList.add("-");
                }

                curOverRuns = curOverRuns + new_wide_Runs;
                curPship_runs = curPship_runs + new_wide_Runs;
                thisOverRuns = thisOverRuns + new_wide_Runs;
                curScore = curScore + new_wide_Runs;                          //add runs and 1 for WIDE
                curWickets++;
                thisOverWkts++;

                // curPship_balls is not raised before the partnership is saved, because a wide is
                // not a ball faced.
                PshipPartners1_arrList.add(Striker);                        //save partnership details of out batsman
                PshipPartners2_arrList.add(Non_Striker);
                PartnershipRuns_arrList.add(String.valueOf(curPship_runs));
                PartnershipBalls_arrList.add(String.valueOf(curPship_balls));
                PartnershipOutDetails_arrList.add("Out");


                curPship_balls = 0;
                curPship_runs = 0;


                // The striker's ball count is not raised on a wide, so the per-batter shares are
                // saved as they stand.
                int indexSearch = BattingPID_arrList.indexOf(Striker);                  //add partnership details of out batsman striker
                PshipPartners1_runs_arrList.add(BatsmenPshipRuns_arrList.get(indexSearch));
                PshipPartners1_balls_arrList.add(BatsmenPshipBalls_arrList.get(indexSearch));
                BatsmenPshipRuns_arrList.set(indexSearch, "0");
                BatsmenPshipBalls_arrList.set(indexSearch, "0");

                int indexSearch2 = BattingPID_arrList.indexOf(Non_Striker);                  //add partnership details of out batsman Non-striker
                PshipPartners2_runs_arrList.add(BatsmenPshipRuns_arrList.get(indexSearch2));
                PshipPartners2_balls_arrList.add(BatsmenPshipBalls_arrList.get(indexSearch2));
                BatsmenPshipRuns_arrList.set(indexSearch2, "0");
                BatsmenPshipBalls_arrList.set(indexSearch2, "0");


                int indexSearch_outBatsmen = BattingPID_arrList.indexOf(RunOutBatsmen);

                BatsmenOutDetails_arrList.set(indexSearch_outBatsmen, "run out");
                WicketNo_arrList.set(indexSearch_outBatsmen, String.valueOf(curWickets));
                FallAtScore_arrList.set(indexSearch_outBatsmen, String.valueOf(curScore));
                FallAtOver_arrList.set(indexSearch_outBatsmen, curOversCompleted + "." + curOverBalls);

                if (RunOutBatsmen.equals(Non_Striker)) {
                    checkBatsmen_HighestScore(indexSearch_outBatsmen);
                }

                BatsmenOut_byFielder_arrList.set(indexSearch_outBatsmen, runOutByFielder_1);
                BatsmenOut_byFielder2_arrList.set(indexSearch_outBatsmen, runOutByFielder_2);


                bowlerGivenRuns = bowlerGivenRuns + new_wide_Runs;                            //runs +1 for wide
                BowlerRuns_arrList.set(indexSearch_Bowler, String.valueOf(Integer.parseInt(BowlerRuns_arrList.get(indexSearch_Bowler)) + new_wide_Runs));

                checkBowler_BBI(indexSearch_Bowler);

                // The bowler's wide extras include the completed runs as well as the penalty,
                // while the no-ball column counts deliveries.
                BowlerExtrasWide_arrList.set(indexSearch_Bowler, String.valueOf(Integer.parseInt(BowlerExtrasWide_arrList.get(indexSearch_Bowler)) + new_wide_Runs));

            }

            // The run-out batter's slot is set to "-". Any id other than Striker clears
            // Non_Striker. checkShowSaveData runs only after the slot is cleared.
            if (RunOutBatsmen.equals(Striker)) {
                Striker = "-";
                checkShowSaveData();
            } else {
                Non_Striker = "-";
                checkShowSaveData();
            }

        }

        // The dialog is dismissed on every path, so bottomDialog must already be set when this is
        // called.
        bottomDialog.dismiss();
    }

}
