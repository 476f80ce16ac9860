package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;

public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    /**
     * All scoring state is read and written through this one static instance, so every instance of
     * this fragment shares it.
     */
    public static LimitedInternalActivity LIA= new LimitedInternalActivity();

    BottomSheetDialog bottomDialog;

    /**
     * Asks whether a non-bowler wicket fell on a fair delivery or a no ball, then records it in
     * the super-over tallies or the main-innings tallies.
     */
    public void checkSave_OtherWkt_extras(String wktDetails){

        //checks 'no ball' for other wickets

        final String[] type_arr = {"Fair Delivery", "No Ball"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(wktDetails);
        builder.setCancelable(true);

        // Item 0 starts checked, so the position read on OK is always 0 or 1.
        builder.setSingleChoiceItems(type_arr, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AlertDialog alert = (AlertDialog) dialog;

                int btn_position = alert.getListView().getCheckedItemPosition();
                String deliveryType = type_arr[btn_position];
                String wktType;
                if(btn_position == 0) wktType = "Fair Delivery";
                else wktType = "No Ball";

                // Super-over wickets only update the tie lists and counters; no fall-of-wicket,
                // partnership or bowler figures are written here.
                if (LIA.TieState.contains("Super Over")){

                    if (LIA.tieStrikerState.equals("canChange")) LIA.tieStrikerState = "-";
                    if (LIA.tieNonStrikerState.equals("canChange")) LIA.tieNonStrikerState = "-";

                    //Batsmen Stats
                    String LastOutBatsmen = LIA.tieStriker;
                    // The striker must be in tieBattingPID_arrList; indexOf gives -1 otherwise and
                    // set() throws.
                    int position_BatPID = LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker);
                    LIA.tieBatsmenOutDetails_arrList.set(position_BatPID, wktDetails);

                    //=============Match Commentary==============//
                    if (wktType.equals("No Ball")){

                        // On a no ball the legal-ball count stays put, so the commentary label
                        // repeats the current ball, yet the batsman is still charged a ball.
                        LIA.superOverScore++;
                        LIA.superOverWickets++;
                        LIA.CurrentOverArray_arrList.add("nb+W");
                        LIA.comBalls_arrList.add("0."+LIA.superOverBalls);
                        LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                        LIA.comStriker_arrList.add(LIA.tieStriker);
                        LIA.comOutBatsmen_arrList.add(LastOutBatsmen);
                        LIA.comRuns_arrList.add("no ball, OUT");
                        LIA.comRuns_circle_arrList.add("W");
                        LIA.comBallType_arrList.add("Wkt");
                        LIA.comStatsComm_arrList.add("super over");

                        LIA.tieBatsmenBalls_arrList.set(position_BatPID, ""+(Integer.parseInt(LIA.tieBatsmenBalls_arrList.get(position_BatPID))+1));

                    } else {

                        // The ball count rises before the label is built, so the third legal ball
                        // is labelled "0.3".
                        LIA.superOverBalls++;
                        LIA.superOverWickets++;
                        LIA.CurrentOverArray_arrList.add("W");
                        LIA.comBalls_arrList.add("0."+LIA.superOverBalls);
                        LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                        LIA.comStriker_arrList.add(LIA.tieStriker);
                        LIA.comOutBatsmen_arrList.add(LastOutBatsmen);
                        LIA.comRuns_arrList.add("OUT");
                        LIA.comRuns_circle_arrList.add("W");
                        LIA.comBallType_arrList.add("Wkt");
                        LIA.comStatsComm_arrList.add("super over");

                        LIA.tieBatsmenBalls_arrList.set(position_BatPID, ""+(Integer.parseInt(LIA.tieBatsmenBalls_arrList.get(position_BatPID))+1));

                    }

                    LIA.tieStriker = "-";
                    checkShowSaveData();

                } else {

                    if (LIA.StrikerState.equals("canChange")) LIA.StrikerState = "-";
                    if (LIA.NonStrikerState.equals("canChange")) LIA.NonStrikerState = "-";

                    //Batsmen Stats
                    LIA.LastOutBatsmen = LIA.Striker;
                    int position_BatPID = LIA.BattingPID_arrList.indexOf(LIA.Striker);
                    int position_BowlPID = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);

                    // This ball goes to the hat-trick check as "no wicket", and the bowler's
                    // wicket count is never raised in either branch below.
                    checkForHattrick(position_BowlPID, "no wicket", "-");

                    //=============Match Commentary==============//
                    if (wktType.equals("No Ball")){

                        // A no ball adds one run to the score, over, partnership and bowler, but
                        // curOverBalls does not advance; partnership balls still count it.
                        LIA.NoBall_total++;
                        LIA.curPship_balls++;
                        LIA.curOverRuns++;
                        LIA.curPship_runs++;
                        LIA.thisOverRuns++;
                        LIA.curScore++;
                        LIA.curWickets++;
                        LIA.thisOverWkts++;

                        LIA.CurrentOverArray_arrList.add("nb+W");
                        // Uses the ball count as it stands: 3 overs and 2 balls gives "3.2".
                        LIA.comBalls_arrList.add(LIA.curOversCompleted+"."+LIA.curOverBalls);
                        LIA.comBowler_arrList.add(LIA.CurrentBowler);
                        LIA.comStriker_arrList.add(LIA.Striker);
                        LIA.comOutBatsmen_arrList.add(LIA.LastOutBatsmen);
                        LIA.comRuns_arrList.add("no ball, OUT");
                        LIA.comRuns_circle_arrList.add("W");
                        LIA.comBallType_arrList.add("Wkt");
                        LIA.comStatsComm_arrList.add("-");

                        LIA.BatsmenBallsF_arrList.set(position_BatPID, ""+(Integer.parseInt(LIA.BatsmenBallsF_arrList.get(position_BatPID))+1));
                        LIA.BatsmenPshipBalls_arrList.set(position_BatPID, ""+(Integer.parseInt(LIA.BatsmenPshipBalls_arrList.get(position_BatPID))+1));

                        // These run after curWickets and curScore are raised, so 45/2 with a
                        // no-ball wicket records wicket 3 at 46.
                        LIA.BatsmenOutDetails_arrList.set(position_BatPID, wktDetails);
                        LIA.WicketNo_arrList.set(position_BatPID, ""+LIA.curWickets);
                        LIA.FallAtScore_arrList.set(position_BatPID, ""+LIA.curScore);
                        LIA.FallAtOver_arrList.set(position_BatPID, ""+LIA.curOversCompleted+"."+LIA.curOverBalls);
                        checkBatsmen_HighestScore(position_BatPID);

                        //Bowler Stats
                        LIA.bowlerGivenRuns++;
                        // The bowler's runs are raised before checkBowler_BBI so that check sees
                        // the no-ball run.
                        LIA.BowlerRuns_arrList.set(position_BowlPID, ""+(Integer.parseInt(LIA.BowlerRuns_arrList.get(position_BowlPID))+1));
                        checkBowler_BBI (position_BowlPID);
                        LIA.BowlerExtrasNoBall_arrList.set(position_BowlPID, ""+(Integer.parseInt(LIA.BowlerExtrasNoBall_arrList.get(position_BowlPID))+1));

                    } else {

                        LIA.curOverBalls++;
                        LIA.curPship_balls++;
                        LIA.curWickets++;
                        LIA.thisOverWkts++;

                        LIA.CurrentOverArray_arrList.add("W");
                        LIA.comBalls_arrList.add(LIA.curOversCompleted+"."+LIA.curOverBalls);
                        LIA.comBowler_arrList.add(LIA.CurrentBowler);
                        LIA.comStriker_arrList.add(LIA.Striker);
                        LIA.comOutBatsmen_arrList.add(LIA.LastOutBatsmen);
                        LIA.comRuns_arrList.add("OUT");
                        LIA.comRuns_circle_arrList.add("W");
                        LIA.comBallType_arrList.add("Wkt");
                        LIA.comStatsComm_arrList.add("-");

                        LIA.BatsmenBallsF_arrList.set(position_BatPID, ""+(Integer.parseInt(LIA.BatsmenBallsF_arrList.get(position_BatPID))+1));
                        LIA.BatsmenPshipBalls_arrList.set(position_BatPID, ""+(Integer.parseInt(LIA.BatsmenPshipBalls_arrList.get(position_BatPID))+1));

                        LIA.BatsmenOutDetails_arrList.set(position_BatPID, wktDetails);
                        LIA.WicketNo_arrList.set(position_BatPID, ""+LIA.curWickets);
                        LIA.FallAtScore_arrList.set(position_BatPID, ""+LIA.curScore);
                        LIA.FallAtOver_arrList.set(position_BatPID, ""+LIA.curOversCompleted+"."+LIA.curOverBalls);
                        checkBatsmen_HighestScore(position_BatPID);

                        //Bowler Stats
                        int bowl_over = (int) Double.parseDouble(LIA.BowlerOvers_arrList.get(position_BowlPID));
                        int bowl_ball = (int) Math.round((Double.parseDouble(LIA.BowlerOvers_arrList.get(position_BowlPID)) - bowl_over) * 10);
                        bowl_ball++;
                        LIA.BowlerOvers_arrList.set(position_BowlPID, bowl_over+"."+bowl_ball);

                        // A fair-ball dismissal counts as a dot ball for the bowler.
                        LIA.BowlerDot_arrList.set(position_BowlPID, ""+(Integer.parseInt(LIA.BowlerDot_arrList.get(position_BowlPID))+1));

                    }

                    // Every wicket closes the current partnership, and its partners and totals are
                    // stored side by side in these lists.
                    LIA.PshipPartners1_arrList.add(LIA.Striker);
                    LIA.PshipPartners2_arrList.add(LIA.Non_Striker);
                    LIA.PartnershipRuns_arrList.add(""+LIA.curPship_runs);
                    LIA.PartnershipBalls_arrList.add(""+LIA.curPship_balls);
                    LIA.PartnershipOutDetails_arrList.add("Out");

                    // This must run before Striker is reset to "-", or indexOf returns -1.
                    int position_BatPID1 = LIA.BattingPID_arrList.indexOf(LIA.Striker);
                    LIA.PshipPartners1_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(position_BatPID1));
                    LIA.PshipPartners1_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(position_BatPID1));
                    // Per-batsman partnership tallies are zeroed so the surviving batsman starts
                    // the next partnership from 0.
                    LIA.BatsmenPshipRuns_arrList.set(position_BatPID1, "0");
                    LIA.BatsmenPshipBalls_arrList.set(position_BatPID1, "0");

                    int position_BatPID2 = LIA.BattingPID_arrList.indexOf(LIA.Non_Striker);
                    LIA.PshipPartners2_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(position_BatPID2));
                    LIA.PshipPartners2_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(position_BatPID2));
                    LIA.BatsmenPshipRuns_arrList.set(position_BatPID2, "0");
                    LIA.BatsmenPshipBalls_arrList.set(position_BatPID2, "0");

                    //initialize for next partnership
                    LIA.curPship_balls=0;
                    LIA.curPship_runs=0;

                    // Clearing the striker marks the slot empty before checkShowSaveData runs.
                    LIA.Striker = "-";
                    checkShowSaveData();

                }

                // bottomDialog must already be assigned; it is dismissed on both branches.
                bottomDialog.dismiss();

            }

        });

        AlertDialog alert = builder.create();
        alert.show();

    }

}
