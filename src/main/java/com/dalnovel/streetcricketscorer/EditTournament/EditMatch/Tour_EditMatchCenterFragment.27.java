package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner{


    /**
     * All match state is read and written through these EditTourMatchInningActivity and
     * TournamentActivity fields.
     */
    EditTourMatchInningActivity LIA = new EditTourMatchInningActivity();
    TournamentActivity trAct = new TournamentActivity();

    /**
     * Asks for confirmation, then closes the first inning. In a normal match it snapshots the
     * first-inning score, lists and commentary and sets the target. In a super over it saves the
     * super-over totals and resets the tie players.
     */
    public void setSecondInng() {

        //confirmation
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        // The test is a substring match on the static TieState. The block at 39 reads the same
        // field, so the dialog text and the branch taken agree.
        if(EditTourMatchInningActivity.TieState.contains("Super Over")){
            alert.setTitle("Super Over : 2nd inng");
            alert.setMessage("Are you sure you want to 'start Second Inning'??");
        }else{
            alert.setTitle("Start 2nd Inning");
            alert.setMessage("Note : Once Second inning started you can not undo/edit '1st Inning'!!\n\n\n"+"Are you sure you want to 'start Second Inning'??");
        }
        // Back or an outside tap dismisses without a callback, since no negative button is set.
        alert.setCancelable(true);
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // All state changes happen only after "Yes". Cancelling the dialog leaves the
                // inning untouched.
                dialog.dismiss();

                /*save 1st inng data*/
                if(!LIA.TieState.contains("Super Over")) {
                    // The chasing side needs one run more than the first score, e.g. 120 gives a
                    // Target of 121.
                    LIA.Target = LIA.curScore + 1;
                    // FIUndoBalls must take UndoBalls before UndoBalls is set to 0 two lines
                    // below, or the first inning's count is lost.
                    LIA.FIUndoBalls = LIA.UndoBalls;
                    LIA.currentInning = "2nd";
                    LIA.UndoBalls = 0;    //undo balls restart for the 2nd inning
                    LIA.InngState = "running";
                    LIA.CurrentBowler = "-";

                    // Written after the fields above are assigned, so the database gets the
                    // 2nd-inning values and the new Target.
                    Map<String, Object> updateInng = new HashMap<>();
                    updateInng.put("inning", LIA.currentInning);
                    updateInng.put("undoballs", LIA.UndoBalls);
                    updateInng.put("Target", LIA.Target);
                    updateInng.put("FIballs", LIA.FIUndoBalls);
                    LIA.liveMatchDB.updateChildren(updateInng);

                    // Runs before the addAll copies below, which append to the FI_ lists.
                    LIA.initialise_FI_arrayListVariables();
                    LIA.FI_TeamScore = LIA.curScore;
                    LIA.FI_Wickets = LIA.curWickets;
                    LIA.FI_OversCompleted = LIA.curOversCompleted;
                    LIA.FI_CurrentOverBalls = LIA.curOverBalls;
                    LIA.FI_thisOverRuns = LIA.thisOverRuns;
                    LIA.FI_Bye_total = LIA.Bye_total;
                    LIA.FI_LegBye_total = LIA.LegBye_total;
                    LIA.FI_Wide_total = LIA.Wide_total;
                    LIA.FI_NoBall_total = LIA.NoBall_total;
                    LIA.FI_Penalty_total = LIA.Penalty_total;
                    LIA.FI_BattingPID_arrList.addAll(LIA.BattingPID_arrList);
                    LIA.FI_BatsmenRuns_arrList.addAll(LIA.BatsmenRuns_arrList);
                    LIA.FI_BatsmenBallsF_arrList.addAll(LIA.BatsmenBallsF_arrList);
                    LIA.FI_BatsmenSR_arrList.addAll(LIA.BatsmenSR_arrList);
                    LIA.FI_Batsmen4s_arrList.addAll(LIA.Batsmen4s_arrList);
                    LIA.FI_Batsmen6s_arrList.addAll(LIA.Batsmen6s_arrList);
                    LIA.FI_BatsmenOutDetails_arrList.addAll(LIA.BatsmenOutDetails_arrList);
                    LIA.FI_BatsmenOut_byFielder_arrList.addAll(LIA.BatsmenOut_byFielder_arrList);
                    LIA.FI_BatsmenOut_byFielder2_arrList.addAll(LIA.BatsmenOut_byFielder2_arrList);
                    LIA.FI_BatsmenOut_byBowler_arrList.addAll(LIA.BatsmenOut_byBowler_arrList);
                    LIA.FI_BatsmenCareerMatches_arrList.addAll(LIA.BatsmenCareerMatches_arrList);
                    LIA.FI_BatsmenCareerRuns_arrList.addAll(LIA.BatsmenCareerRuns_arrList);
                    LIA.FI_BatsmenCareerHS_arrList.addAll(LIA.BatsmenCareerHS_arrList);
                    LIA.FI_WicketNo_arrList.addAll(LIA.WicketNo_arrList);
                    LIA.FI_FallAtScore_arrList.addAll(LIA.FallAtScore_arrList);
                    LIA.FI_FallAtOver_arrList.addAll(LIA.FallAtOver_arrList);
                    LIA.FI_PshipPartners1_arrList.addAll(LIA.PshipPartners1_arrList);
                    LIA.FI_PshipPartners2_arrList.addAll(LIA.PshipPartners2_arrList);
                    LIA.FI_PartnershipRuns_arrList.addAll(LIA.PartnershipRuns_arrList);
                    LIA.FI_PartnershipBalls_arrList.addAll(LIA.PartnershipBalls_arrList);
                    LIA.FI_PartnershipOutDetails_arrList.addAll(LIA.PartnershipOutDetails_arrList);
                    LIA.FI_PshipPartners1_runs_arrList.addAll(LIA.PshipPartners1_runs_arrList);
                    LIA.FI_PshipPartners2_runs_arrList.addAll(LIA.PshipPartners2_runs_arrList);
                    LIA.FI_PshipPartners1_balls_arrList.addAll(LIA.PshipPartners1_balls_arrList);
                    LIA.FI_PshipPartners2_balls_arrList.addAll(LIA.PshipPartners2_balls_arrList);
                    LIA.FI_BatsmenPshipRuns_arrList.addAll(LIA.BatsmenPshipRuns_arrList);
                    LIA.FI_BatsmenPshipBalls_arrList.addAll(LIA.BatsmenPshipBalls_arrList);
                    // Each list is joined with "," and the fields are separated by "`", in this
                    // fixed order, which a reader must split in the same order. PIDs [a,b] and
                    // runs [10,4] start as "a,b`10,4`...". An empty list leaves an empty field
                    // between two backticks, and a value containing "," or "`" shifts every later
                    // field.
                    LIA.FI_batting_data = TextUtils.join(",", LIA.FI_BattingPID_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenRuns_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenBallsF_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenSR_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_Batsmen4s_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_Batsmen6s_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenOutDetails_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenOut_byFielder_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenOut_byFielder2_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenOut_byBowler_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenCareerMatches_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenCareerRuns_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenCareerHS_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_WicketNo_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_FallAtScore_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_FallAtOver_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_PshipPartners1_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_PshipPartners2_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_PartnershipRuns_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_PartnershipBalls_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_PartnershipOutDetails_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_PshipPartners1_runs_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_PshipPartners2_runs_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_PshipPartners1_balls_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_PshipPartners2_balls_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenPshipRuns_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenPshipBalls_arrList);

                    LIA.FI_BowlingPID_arrList.addAll(LIA.BowlingPID_arrList);
                    LIA.FI_BowlerOvers_arrList.addAll(LIA.BowlerOvers_arrList);
                    LIA.FI_BowlerMaiden_arrList.addAll(LIA.BowlerMaiden_arrList);
                    LIA.FI_BowlerRuns_arrList.addAll(LIA.BowlerRuns_arrList);
                    LIA.FI_BowlerWickets_arrList.addAll(LIA.BowlerWickets_arrList);
                    LIA.FI_BowlerEconomy_arrList.addAll(LIA.BowlerEconomy_arrList);
                    LIA.FI_BowlerDot_arrList.addAll(LIA.BowlerDot_arrList);
                    LIA.FI_Bowler4s_arrList.addAll(LIA.Bowler4s_arrList);
                    LIA.FI_Bowler6s_arrList.addAll(LIA.Bowler6s_arrList);
                    LIA.FI_BowlerCareerMatches_arrList.addAll(LIA.BowlerCareerMatches_arrList);
                    LIA.FI_BowlerCareerWickets_arrList.addAll(LIA.BowlerCareerWickets_arrList);
                    LIA.FI_BowlerCareerBBI_arrList.addAll(LIA.BowlerCareerBBI_arrList);
                    LIA.FI_FastestArray_arrList.addAll(LIA.FastestArray_arrList);
                    LIA.FI_Hattrick_arrList.addAll(LIA.Hattrick_arrList);
                    LIA.FI_BowlerExtrasWide_arrList.addAll(LIA.BowlerExtrasWide_arrList);
                    LIA.FI_BowlerExtrasNoBall_arrList.addAll(LIA.BowlerExtrasNoBall_arrList);
                    // Twenty backtick-separated fields. latestBBI, CurrentOverArray,
                    // BowlerHattrickState and BowlerHattrickWicketIds come from the live lists,
                    // not FI_ copies, so this must be built before initialise_current_arrayList
                    // below.
                    LIA.FI_bowling_data = TextUtils.join(",", LIA.FI_BowlingPID_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerOvers_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerMaiden_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerRuns_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerWickets_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerEconomy_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerDot_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_Bowler4s_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_Bowler6s_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerCareerMatches_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerCareerWickets_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerCareerBBI_arrList) + "`" +
                            TextUtils.join(",", LIA.latestBBI_arrList) + "`" +
                            TextUtils.join(",", LIA.CurrentOverArray_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_FastestArray_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_Hattrick_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerExtrasWide_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerExtrasNoBall_arrList) + "`" +
                            TextUtils.join(",", LIA.BowlerHattrickState_arrList) + "`" +
                            TextUtils.join(",", LIA.BowlerHattrickWicketIds_arrList);

                    /*save commentry data of the first batting team*/
                    LIA.FI_comBalls_arrList.addAll(LIA.comBalls_arrList);
                    LIA.FI_comBowler_arrList.addAll(LIA.comBowler_arrList);
                    LIA.FI_comStriker_arrList.addAll(LIA.comStriker_arrList);
                    LIA.FI_comRuns_circle_arrList.addAll(LIA.comRuns_circle_arrList);
                    LIA.FI_comRuns_arrList.addAll(LIA.comRuns_arrList);
                    LIA.FI_comBallType_arrList.addAll(LIA.comBallType_arrList);
                    LIA.FI_comOutBatsmen_arrList.addAll(LIA.comOutBatsmen_arrList);
                    //eliminating blank elements from comStatsComm_arrList
                    for (int i = 0; i < LIA.comStatsComm_arrList.size(); i++) {
                        // Blank entries are dropped only from FI_comStats_arrList.
                        // FI_Commentry_stats below joins the unfiltered list, so blanks stay there
                        // as empty fields.
                        if (!LIA.comStatsComm_arrList.get(i).equals("")) {
                            LIA.FI_comStats_arrList.add(LIA.comStatsComm_arrList.get(i));
                        }
                    }
                    // Read from the live commentary lists, so this must come before they are
                    // reset. comRuns is joined with "|", while the other fields use ",".
                    LIA.FI_Commentry_data = TextUtils.join(",", LIA.comBalls_arrList) + "`" +
                            TextUtils.join(",", LIA.comBowler_arrList) + "`" +
                            TextUtils.join(",", LIA.comStriker_arrList) + "`" +
                            TextUtils.join(",", LIA.comRuns_circle_arrList) + "`" +
                            TextUtils.join("|", LIA.comRuns_arrList) + "`" +
                            TextUtils.join(",", LIA.comBallType_arrList) + "`" +
                            TextUtils.join(",", LIA.comOutBatsmen_arrList);
                    LIA.FI_Commentry_stats = TextUtils.join("`", LIA.comStatsComm_arrList);
                    //resetting the current inning lists
                    LIA.initialise_current_arrayList();

                    // Derived from the new Target and the current score.
                    int runsRequired = LIA.Target - LIA.curScore;
                    int ballsLeft;
                    // When the current over count equals BallsPerOver, the full over is taken as
                    // already counted in curOversCompleted, so those balls are not added again.
                    // With TotalOvers 5 and BallsPerOver 6: 2 completed plus 3 balls leaves 30 -
                    // 15 = 15, and 2 completed plus 6 balls leaves 30 - 12 = 18.
                    if (LIA.curOverBalls == LIA.BallsPerOver) {
                        int totalBalls = LIA.TotalOvers * LIA.BallsPerOver;
                        int currentBalls = 0 + (LIA.curOversCompleted * LIA.BallsPerOver);
                        ballsLeft = totalBalls - currentBalls;
                    } else {
                        int totalBalls = LIA.TotalOvers * LIA.BallsPerOver;
                        int currentBalls = (LIA.curOversCompleted * LIA.BallsPerOver) + LIA.curOverBalls;
                        ballsLeft = totalBalls - currentBalls;
                    }
                    // Overs are shown as completed.balls, e.g. 4 and 3 give "4.3". A full over
                    // count shows as "4.0" rather than "4.6".
                    String TeamOneOvers = LIA.FI_OversCompleted + "." + LIA.FI_CurrentOverBalls;
                    if (LIA.FI_CurrentOverBalls == LIA.BallsPerOver) {
                        TeamOneOvers = LIA.FI_OversCompleted + ".0";
                    }
                    String TeamTwoOvers = LIA.curOversCompleted + "." + LIA.curOverBalls;
                    if (LIA.curOverBalls == LIA.BallsPerOver) {
                        TeamTwoOvers = LIA.curOversCompleted + ".0";
                    }
                    // Team names come from trAct by BatFirstId and BatSecondId, and the score line
                    // uses the FI_ snapshot for the first side.
                    String message = LIA.MatchState + " : " +
                            trAct.getTeamname(LIA.BatFirstId) + " " + LIA.FI_TeamScore + "/" + LIA.FI_Wickets + " (" + TeamOneOvers + ") vs" +
                            " " + trAct.getTeamname(LIA.BatSecondId) + " " + LIA.curScore + "/" + LIA.curWickets + " (" + TeamTwoOvers + ")\n\n" +
                            "'" + trAct.getTeamname(LIA.BatSecondId) + "' needs " + runsRequired + " runs from " + ballsLeft + " balls";
                    // Sent once per confirmation, so the notification only goes out after "Yes".
                    trAct.sendNotification(trAct.TournamentName, message, getActivity());
                }else{
                    // The tie players and bowler go back to "-" and "not added", so the 2nd
                    // super-over inning starts with none chosen.
                    LIA.tieInng = "2nd";
                    LIA.tieInngState = "running";
                    LIA.tieCurrentBowler="-";
                    LIA.tieStriker = "-";
                    LIA.tieNon_Striker = "-";
                    LIA.tieCanceledBowler = "-";
                    LIA.tieBowlerState = "not added";
                    LIA.tieStrikerState = "not added";
                    LIA.tieNonStrikerState = "not added";
                    //saving 1st inning data
                    LIA.FI_superOverWickets = LIA.superOverWickets;
                    LIA.FI_superOverScore = LIA.superOverScore;
                    LIA.FI_superOverBalls = LIA.superOverBalls;
                    LIA.superOverWickets = 0;
                    LIA.superOverScore = 0;
                    LIA.superOverBalls = 0 ;
                    //removing all elements from current overArray
                    LIA.CurrentOverArray_arrList.clear();
                    //saving undo data in database
                    saveUndoData_inDatabase();
                    //notification messages
                    String Notification_title = LIA.MatchState+" : "+trAct.getTeamname(LIA.tieBatFirstId)+"  vs  "+trAct.getTeamname(LIA.tieBatSecondId)+"\nMatch Tied";
                    // The super-over target is one more than the first super-over score, e.g. 12
                    // gives 13, and the chase is always one over of BallsPerOver balls.
                    String Notification_body = "'"+trAct.getTeamname(LIA.tieBatSecondId)+"' needs "+(LIA.FI_superOverScore+1)+" runs from "+LIA.BallsPerOver+
                            " balls to win super over";
                    trAct.sendNotification(trAct.TournamentName,Notification_title+"\n\n"+Notification_body,getActivity());
                }
                // Runs for both branches, after the fields have been updated.
                displayOnPage();
            }
        });

        AlertDialog alert11 = alert.create();
        alert11.show();
    }

}
