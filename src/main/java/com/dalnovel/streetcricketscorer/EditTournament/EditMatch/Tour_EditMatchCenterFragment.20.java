package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import java.util.ArrayList;

/**
 * This fragment records a wicket with its extra type. It writes every change into the fields of
 * LIA.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    BottomSheetDialog bottomDialog;

    /**
     * Every piece of match state read or changed here lives in fields of this instance, so all
     * edits go to this object.
     */
    EditTourMatchInningActivity LIA = new EditTourMatchInningActivity();

    /**
     * Shows a dialog that records a wicket's details and updates the match state
     * for the super over or the normal innings.
     */
    public void checkSave_OtherWkt_extras(String wktDetails) {
        // 0: fair delivery; 1: no ball
        String[] type_arr = {"Fair Delivery", "No Ball"};

        // getContext() is used for the builder, so the fragment must be attached when this runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(wktDetails);
        builder.setCancelable(true);
        // Single-choice list of options extras available
        builder.setSingleChoiceItems(type_arr, 0,
                new DialogInterface.OnClickListener() {

                    // no-op: the selection is read when OK is pressed
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // Set OK button and check which radio-button is checked
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dlg, int sumthin) {
                        // Item 0 is checked from the start, so pos is 0 or 1 when OK is pressed.
                        int pos = ((AlertDialog) dlg).getListView().getCheckedItemPosition();
                        String item = type_arr[pos];
                        String typeOfOut;

                        // typeOfOut follows pos: 0 gives "Fair Delivery", anything else gives "No
                        // Ball".
                        if(pos == 0) {
                            typeOfOut = "Fair Delivery";
                        }
                        else {
                            typeOfOut = "No Ball";
                        }

                        /**
                         * for tie check if super over
                         */
                        if(LIA.TieState.contains("Super Over")) {

                            /**
                             * disable the non-striker/ runner running
                             */
                            if(LIA.tieStrikerState.equals("canChange")) {
                                LIA.tieStrikerState = "-";
                            }

                            if(LIA.tieNonStrikerState.equals("canChange")) {
                                LIA.tieNonStrikerState = "-";
                            }

                            // The striker is captured before tieStriker is cleared further down.
                            String LastOutTieBatsmen = LIA.tieStriker;

                            // tieStriker must be present in tieBattingPID_arrList. Otherwise
                            // indexOf gives -1 and the set below throws.
                            int LastBatsmenIndex = LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker);
                            int OutTieBatsmenIndex = LastBatsmenIndex;

                            /**
                             * update tieBatsmen data
                             */
                            LIA.tieBatsmenOutDetails_arrList.set(OutTieBatsmenIndex, wktDetails);

                            /**
                             * when wide/no-ball has occurred the no of balls is same for bowling team
                             */
                            if (typeOfOut.equals("No Ball")) {
                                LIA.superOverScore++;
                                LIA.superOverWickets++;
                                LIA.CurrentOverArray_arrList.add("nb+W");
                                LIA.comBalls_arrList.add("0." + LIA.superOverBalls);
                                LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                                LIA.comStriker_arrList.add(LIA.tieStriker);
                                LIA.comOutBatsmen_arrList.add(LastOutTieBatsmen);
                                LIA.comRuns_arrList.add("no ball, OUT");
                                LIA.comRuns_circle_arrList.add("W");
                                LIA.comBallType_arrList.add("Wkt");
                                LIA.comStatsComm_arrList.add("super over");

                                // The striker is charged a ball faced in both branches, including
                                // when out off a no ball.
                                LIA.tieBatsmenBalls_arrList.set(LastBatsmenIndex,
                                        "" +
                                                (Integer.parseInt(LIA.tieBatsmenBalls_arrList.get(LastBatsmenIndex)) + 1));
                            } else {
                                // superOverBalls is raised before the label is built, so the third
                                // legal ball reads "0.3". In the no-ball branch the label keeps
                                // the current count.
                                LIA.superOverBalls++;
                                LIA.superOverWickets++;
                                LIA.CurrentOverArray_arrList.add("W");
                                LIA.comBalls_arrList.add("0." + LIA.superOverBalls);
                                LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                                LIA.comStriker_arrList.add(LIA.tieStriker);
                                LIA.comOutBatsmen_arrList.add(LastOutTieBatsmen);
                                LIA.comRuns_arrList.add("OUT");
                                LIA.comRuns_circle_arrList.add("W");
                                LIA.comBallType_arrList.add("Wkt");
                                LIA.comStatsComm_arrList.add("super over");

                                LIA.tieBatsmenBalls_arrList.set(LastBatsmenIndex,
                                        "" +
                                                (Integer.parseInt(LIA.tieBatsmenBalls_arrList.get(LastBatsmenIndex)) + 1));

                            }

                            // The striker slot is set to "-" only after every record above has
                            // used the outgoing batsman.
                            LIA.tieStriker = "-";

                            checkShowSaveData();
                        }

                        else {  // for normal match
                            /**
                             * disable the non-striker/ runner running
                             */
                            if (LIA.StrikerState.equals("canChange")) {
                                LIA.StrikerState = "-";
                            }

                            if (LIA.NonStrikerState.equals("canChange")) {
                                LIA.NonStrikerState = "-";
                            }

                            LIA.LastOutBatsmen = LIA.Striker;

                            // Striker and CurrentBowler must be present in their PID lists. A -1
                            // index makes every later set or get on these lists throw.
                            int LastBatsmenIndex = LIA.BattingPID_arrList.indexOf(LIA.Striker);
                            int OutBatsmenIndex = LastBatsmenIndex;
                            int BowlerIndex = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);

                            LIA.BatsmenOutDetails_arrList.set(OutBatsmenIndex, wktDetails);
                            // check for hat-trick
                            checkForHattrick(BowlerIndex, "no wicket", "-");

                            /**
                             * when wide/no-ball has occurred the no of balls is same for bowling team
                             */
                            if (typeOfOut.equals("No Ball")) {
                                LIA.NoBall_total++;
                                LIA.curPship_balls++;
                                LIA.curOverRuns++;
                                LIA.curPship_runs++;
                                LIA.thisOverRuns++;
                                LIA.curScore++;
                                LIA.curWickets++;
                                LIA.thisOverWkts++;
                                LIA.CurrentOverArray_arrList.add("nb+W");
                                LIA.comBalls_arrList.add(LIA.curOversCompleted + "." + LIA.curOverBalls);
                                LIA.comBowler_arrList.add(LIA.CurrentBowler);
                                LIA.comStriker_arrList.add(LIA.Striker);
                                LIA.comOutBatsmen_arrList.add(LIA.LastOutBatsmen);
                                LIA.comRuns_arrList.add("no ball, OUT");
                                LIA.comRuns_circle_arrList.add("W");
                                LIA.comBallType_arrList.add("Wkt");
                                LIA.comStatsComm_arrList.add("-");

                                LIA.BatsmenBallsF_arrList.set(LastBatsmenIndex,
                                        "" +
                                                (Integer.parseInt(LIA.BatsmenBallsF_arrList.get(LastBatsmenIndex)) + 1));
                                // The striker's partnership balls are raised before the
                                // partnership snapshot below reads them.
                                LIA.BatsmenPshipBalls_arrList.set(LastBatsmenIndex,
                                        "" +
                                                (Integer.parseInt(LIA.BatsmenPshipBalls_arrList.get(LastBatsmenIndex)) + 1));

                                LIA.BatsmenOutDetails_arrList.set(OutBatsmenIndex, wktDetails);
                                // These are read after curWickets and curScore have been raised,
                                // so they describe this wicket. A no-ball wicket at 45/2 falls at
                                // 46 as wicket 3.
                                LIA.WicketNo_arrList.set(OutBatsmenIndex, "" + LIA.curWickets);
                                LIA.FallAtScore_arrList.set(OutBatsmenIndex, "" + LIA.curScore);
                                LIA.FallAtOver_arrList.set(OutBatsmenIndex, "" + LIA.curOversCompleted + "." + LIA.curOverBalls);

                                checkBatsmen_HighestScore(OutBatsmenIndex);

                                LIA.bowlerGivenRuns++;
                                LIA.BowlerRuns_arrList.set(BowlerIndex,
                                        "" +
                                                (Integer.parseInt(LIA.BowlerRuns_arrList.get(BowlerIndex)) + 1));

                                checkBowler_BBI(BowlerIndex);

                                LIA.BowlerExtrasNoBall_arrList.set(BowlerIndex,
                                        "" +
                                                (Integer.parseInt(LIA.BowlerExtrasNoBall_arrList.get(BowlerIndex)) + 1));

                            } else {
                                // The ball counter is raised before the commentary label is built.
                                // With 3 overs and 2 balls done, this wicket is recorded as "3.3".
                                LIA.curOverBalls++;
                                LIA.curPship_balls++;
                                LIA.curWickets++;
                                LIA.thisOverWkts++;
                                LIA.CurrentOverArray_arrList.add("W");
                                LIA.comBalls_arrList.add(LIA.curOversCompleted + "." + LIA.curOverBalls);
                                LIA.comBowler_arrList.add(LIA.CurrentBowler);
                                LIA.comStriker_arrList.add(LIA.Striker);
                                LIA.comOutBatsmen_arrList.add(LIA.LastOutBatsmen);
                                LIA.comRuns_arrList.add("OUT");
                                LIA.comRuns_circle_arrList.add("W");
                                LIA.comBallType_arrList.add("Wkt");
                                LIA.comStatsComm_arrList.add("-");

                                LIA.BatsmenBallsF_arrList.set(LastBatsmenIndex,
                                        "" +
                                                (Integer.parseInt(LIA.BatsmenBallsF_arrList.get(LastBatsmenIndex)) + 1));
                                LIA.BatsmenPshipBalls_arrList.set(LastBatsmenIndex,
                                        "" +
                                                (Integer.parseInt(LIA.BatsmenPshipBalls_arrList.get(LastBatsmenIndex)) + 1));

                                LIA.BatsmenOutDetails_arrList.set(OutBatsmenIndex, wktDetails);
                                LIA.WicketNo_arrList.set(OutBatsmenIndex, "" + LIA.curWickets);
                                LIA.FallAtScore_arrList.set(OutBatsmenIndex, "" + LIA.curScore);
                                LIA.FallAtOver_arrList.set(OutBatsmenIndex, "" + LIA.curOversCompleted + "." + LIA.curOverBalls);

                                checkBatsmen_HighestScore(OutBatsmenIndex);

                                // BowlerOvers holds "overs.balls" text. For "2.3", ballOver is 2
                                // and (2.3 - 2) * 10 is 2.999…, so the round is needed to get 3
                                // rather than 2. The result is stored as "2.4".
                                int ballOver = (int) (Double.parseDouble(LIA.BowlerOvers_arrList.get(BowlerIndex)));
                                int ballBall = (int) Math.round((Double.parseDouble(LIA.BowlerOvers_arrList.get(BowlerIndex)) - ballOver) * 10);
                                ballBall = ballBall + 1;
                                // Only the ball digit is raised here. The whole-over part is
                                // written back unchanged.
                                LIA.BowlerOvers_arrList.set(BowlerIndex, "" + ballOver + "." + ballBall);

                                LIA.BowlerDot_arrList.set(BowlerIndex,
                                        "" +
                                                (Integer.parseInt(LIA.BowlerDot_arrList.get(BowlerIndex)) + 1));
                            }
                            // The finished partnership is closed as one entry added to each of
                            // these lists. Their entries must stay in step across the lists.
                            LIA.PshipPartners1_arrList.add(LIA.BatsmenPos1);
                            LIA.PshipPartners2_arrList.add(LIA.BatsmenPos2);
                            LIA.PartnershipRuns_arrList.add("" + LIA.curPship_runs);
                            LIA.PartnershipBalls_arrList.add("" + LIA.curPship_balls);
                            LIA.PartnershipOutDetails_arrList.add("Out");

                            int Partner1Index = LIA.BattingPID_arrList.indexOf(LIA.BatsmenPos1);
                            // Each partner's partnership figures are read before being reset to
                            // "0". Swapping this order would record zeros.
                            LIA.PshipPartners1_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(Partner1Index));
                            LIA.PshipPartners1_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(Partner1Index));

                            LIA.BatsmenPshipRuns_arrList.set(Partner1Index, "0");
                            LIA.BatsmenPshipBalls_arrList.set(Partner1Index, "0");


                            int Partner2Index = LIA.BattingPID_arrList.indexOf(LIA.BatsmenPos2);
                            LIA.PshipPartners2_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(Partner2Index));
                            LIA.PshipPartners2_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(Partner2Index));
                            LIA.BatsmenPshipRuns_arrList.set(Partner2Index, "0");
                            LIA.BatsmenPshipBalls_arrList.set(Partner2Index, "0");

                            // reset pship runs and balls
                            LIA.curPship_balls = 0;
                            LIA.curPship_runs = 0;

                            // The striker slot is set to "-" only after every record above has
                            // used the outgoing batsman.
                            LIA.Striker = "-";
                            checkShowSaveData();
                        }
                        // bottomDialog must have been assigned before OK is pressed, because it is
                        // dismissed here after the wicket is saved.
                        bottomDialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
