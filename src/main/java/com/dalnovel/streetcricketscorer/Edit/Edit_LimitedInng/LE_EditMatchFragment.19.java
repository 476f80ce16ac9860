package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;

public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {
    public static LimitedExternalActivity LEx;
    BottomSheetDialog bottomDialog;

    /**
     * Asks whether a wicket that is not credited to the bowler came off a fair delivery or a no
     * ball, then records it on LEx's shared lists. Only the OK button records anything; cancelling
     * the dialog leaves all state unchanged.
     */
    public void checkSave_OtherWkt_extras(String wktDetails) {
        String[] type_arr = {"Fair Delivery", "No Ball"};
        final String[] ballType = new String[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(wktDetails);
        builder.setCancelable(true);
        // The item listener is empty, but registering the items makes the list single-choice,
        // which is what lets OK read the checked row. Item 0 is preselected, so the checked
        // position is always 0 or 1.
        builder.setSingleChoiceItems(type_arr, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                final String ball = type_arr[selectedPosition];
                if (selectedPosition == 0) {
                    ballType[0] = "Fair Delivery";
                } else {
                    ballType[0] = "No Ball";
                }


                // In a super over only the tie* fields and the super-over totals change. The
                // innings, partnership and bowler figures are left alone.
                if (LEx.TieState.contains("Super Over")) {
                    if (LEx.tieStrikerState.equals("canChange")) {
                        LEx.tieStrikerState = "-";
                    }
                    if (LEx.tieNonStrikerState.equals("canChange")) {
                        LEx.tieNonStrikerState = "-";
                    }
                    // Keep the striker's id here, because tieStriker is cleared after the ball is
                    // logged.
                    String StrikerID = LEx.tieStriker;
                    int index = LEx.tieBattingPID_arrList.indexOf(LEx.tieStriker);
                    LEx.tieBatsmenOutDetails_arrList.set(index, wktDetails);
                    // A no ball adds one run but not a legal ball, so superOverBalls stays the
                    // same. The batter is still charged with a ball faced.
                    if (ballType[0].equals("No Ball")) {
                        LEx.superOverScore++;
                        LEx.superOverWickets++;
                        LEx.CurrentOverArray_arrList.add("nb+W");
                        // Super-over deliveries are labelled "0.n", because they never go past one
                        // over.
                        LEx.comBalls_arrList.add("0." + LEx.superOverBalls);
                        LEx.comBowler_arrList.add(LEx.tieCurrentBowler);
                        LEx.comStriker_arrList.add(LEx.tieStriker);
                        LEx.comOutBatsmen_arrList.add(StrikerID);
                        LEx.comRuns_arrList.add("no ball, OUT");
                        LEx.comRuns_circle_arrList.add("W");
                        LEx.comBallType_arrList.add("Wkt");
                        LEx.comStatsComm_arrList.add("super over");
                        LEx.tieBatsmenBalls_arrList.set(index, "" + (Integer.parseInt(LEx.tieBatsmenBalls_arrList.get(index)) + 1));
                    } else {
                        LEx.superOverBalls++;
                        LEx.superOverWickets++;
                        LEx.CurrentOverArray_arrList.add("W");
                        LEx.comBalls_arrList.add("0." + LEx.superOverBalls);
                        LEx.comBowler_arrList.add(LEx.tieCurrentBowler);
                        LEx.comStriker_arrList.add(LEx.tieStriker);
                        LEx.comOutBatsmen_arrList.add(StrikerID);
                        LEx.comRuns_arrList.add("OUT");
                        LEx.comRuns_circle_arrList.add("W");
                        LEx.comBallType_arrList.add("Wkt");
                        LEx.comStatsComm_arrList.add("super over");
                        LEx.tieBatsmenBalls_arrList.set(index, "" + (Integer.parseInt(LEx.tieBatsmenBalls_arrList.get(index)) + 1));
                    }
                    LEx.tieStriker = "-";
                    checkShowSaveData();

                } else {         //Not super over
                    if (LEx.StrikerState.equals("canChange")) {
                        LEx.StrikerState = "-";
                    }
                    if (LEx.NonStrikerState.equals("canChange")) {
                        LEx.NonStrikerState = "-";
                    }
                    // LastOutBatsmen must be set before Striker is cleared, since the commentary
                    // and partnership entries read it.
                    LEx.LastOutBatsmen = LEx.Striker;
                    int index = LEx.BattingPID_arrList.indexOf(LEx.Striker);
                    int bowl_index = LEx.BowlingPID_arrList.indexOf(LEx.CurrentBowler);
                    checkForHattrick(bowl_index, "no wicket", "-");

                    // A no ball adds one run to the score, the over, the partnership and the
                    // bowler, but does not advance curOverBalls. The commentary label therefore
                    // repeats the previous ball number.
                    if (ballType[0].equals("No Ball")) {
                        LEx.NoBall_total++;
                        LEx.curPship_balls++;
                        LEx.curOverRuns++;
                        LEx.curPship_runs++;
                        LEx.thisOverRuns++;
                        LEx.curScore++;
                        LEx.curWickets++;
                        LEx.thisOverWkts++;

                        LEx.CurrentOverArray_arrList.add("nb+W");
                        LEx.comBalls_arrList.add("" + LEx.curOversCompleted + "." + LEx.curOverBalls);
                        LEx.comBowler_arrList.add(LEx.CurrentBowler);
                        LEx.comStriker_arrList.add(LEx.Striker);
                        LEx.comOutBatsmen_arrList.add(LEx.LastOutBatsmen);
                        LEx.comRuns_arrList.add("no ball, OUT");
                        LEx.comRuns_circle_arrList.add("W");
                        LEx.comBallType_arrList.add("Wkt");
                        LEx.comStatsComm_arrList.add("-");

                        LEx.BatsmenBallsF_arrList.set(index, "" + (Integer.parseInt(LEx.BatsmenBallsF_arrList.get(index)) + 1));
                        LEx.BatsmenPshipBalls_arrList.set(index, "" + (Integer.parseInt(LEx.BatsmenPshipBalls_arrList.get(index)) + 1));

                        LEx.BatsmenOutDetails_arrList.set(index, wktDetails);
                        LEx.WicketNo_arrList.set(index, "" + LEx.curWickets);
                        // Fall-of-wicket score is taken after curScore++, so on a no ball it
                        // includes that run.
                        LEx.FallAtScore_arrList.set(index, "" + LEx.curScore);
                        LEx.FallAtOver_arrList.set(index, "" + LEx.curOversCompleted + "." + LEx.curOverBalls);
                        checkBatsmen_HighestScore(index);

                        LEx.bowlerGivenRuns++;
                        LEx.BowlerRuns_arrList.set(bowl_index, "" + (Integer.parseInt(LEx.BowlerRuns_arrList.get(bowl_index)) + 1));
                        checkBowler_BBI(bowl_index);
                        LEx.BowlerExtrasNoBall_arrList.set(bowl_index, "" + (Integer.parseInt(LEx.BowlerExtrasNoBall_arrList.get(bowl_index)) + 1));

                    } else {
                        LEx.curOverBalls++;

                        LEx.curPship_balls++;

                        LEx.curWickets++;
                        LEx.thisOverWkts++;
                        LEx.CurrentOverArray_arrList.add("W");
                        LEx.comBalls_arrList.add("" + LEx.curOversCompleted + "." + LEx.curOverBalls);
                        LEx.comBowler_arrList.add(LEx.CurrentBowler);
                        LEx.comStriker_arrList.add(LEx.Striker);
                        LEx.comOutBatsmen_arrList.add(LEx.LastOutBatsmen);
                        LEx.comRuns_arrList.add("OUT");
                        LEx.comRuns_circle_arrList.add("W");
                        LEx.comBallType_arrList.add("Wkt");
                        LEx.comStatsComm_arrList.add("-");

                        LEx.BatsmenBallsF_arrList.set(index, "" + (Integer.parseInt(LEx.BatsmenBallsF_arrList.get(index)) + 1));
                        LEx.BatsmenPshipBalls_arrList.set(index, "" + (Integer.parseInt(LEx.BatsmenPshipBalls_arrList.get(index)) + 1));

                        LEx.BatsmenOutDetails_arrList.set(index, wktDetails);
                        LEx.WicketNo_arrList.set(index, "" + LEx.curWickets);
                        LEx.FallAtScore_arrList.set(index, "" + LEx.curScore);
                        LEx.FallAtOver_arrList.set(index, "" + LEx.curOversCompleted + "." + LEx.curOverBalls);
                        checkBatsmen_HighestScore(index);

                        // overs are stored as "overs.balls"; add one ball to the bowler
                        double over = Double.parseDouble(LEx.BowlerOvers_arrList.get(bowl_index));
                        int ovCompleted = (int) over;
                        // Bowler overs are stored as "overs.balls". For "3.2", ovCompleted is 3,
                        // and rounding 0.2 * 10 gives 2 despite double error; adding one ball
                        // gives "3.3".
                        int balls = (int) Math.round((over - ovCompleted) * 10.0) + 1;
                        LEx.BowlerOvers_arrList.set(bowl_index, ovCompleted + "." + balls);
                        // A wicket off a fair delivery counts as a dot ball for the bowler.
                        LEx.BowlerDot_arrList.set(bowl_index, "" + (Integer.parseInt(LEx.BowlerDot_arrList.get(bowl_index)) + 1));
                    }

                    // Closes the current partnership. The pair, their totals and each partner's
                    // share are appended at the same position across the Pship lists.
                    LEx.PshipPartners1_arrList.add(LEx.Striker);
                    LEx.PshipPartners2_arrList.add(LEx.Non_Striker);

                    LEx.PartnershipRuns_arrList.add("" + LEx.curPship_runs);
                    LEx.PartnershipBalls_arrList.add("" + LEx.curPship_balls);
                    LEx.PartnershipOutDetails_arrList.add("Out");

                    index = LEx.BattingPID_arrList.indexOf(LEx.Striker);
                    LEx.PshipPartners1_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(index));
                    LEx.PshipPartners1_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(index));
                    // Each partner's running share is reset to "0" once it has been copied, so the
                    // next partnership starts from zero.
                    LEx.BatsmenPshipRuns_arrList.set(index, "0");
                    LEx.BatsmenPshipBalls_arrList.set(index, "0");

                    index = LEx.BattingPID_arrList.indexOf(LEx.Non_Striker);
                    LEx.PshipPartners2_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(index));
                    LEx.PshipPartners2_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(index));
                    LEx.BatsmenPshipRuns_arrList.set(index, "0");
                    LEx.BatsmenPshipBalls_arrList.set(index, "0");

                    // These counters are cleared only after the partnership row has been written
                    // from them.
                    LEx.curPship_balls = 0;
                    LEx.curPship_runs = 0;
                    // "-" marks the striker's end as empty until a new batter is chosen.
                    LEx.Striker = "-";
                    checkShowSaveData();
                }
                // The bottom sheet is closed only from OK, and bottomDialog must already be
                // showing.
                bottomDialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
