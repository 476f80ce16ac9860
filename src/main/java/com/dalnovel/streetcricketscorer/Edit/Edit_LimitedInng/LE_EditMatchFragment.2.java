package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import androidx.fragment.app.Fragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import java.util.Collections;

/**
 * Fragment that rebuilds the limited-innings match state on the shared LimitedExternalActivity
 * from a saved undo snapshot, then redraws the page.
 */
public class LE_EditMatchFragment extends Fragment implements
        CustomAlertRecyclerAdapter.ItemClickListner {

    /**
     * Static and shared, so it must be assigned before retriveUndoBallData runs, or every access
     * below throws NullPointerException.
     */
    public static LimitedExternalActivity LEx;

    // Reloads the saved undo-ball data for the current live match and restores the match state from it.
    public void retriveUndoBallData() {

        // The key is LiveMatches/MatchId/undo_ball_data/currentInning/UndoBalls, with UndoBalls
        // turned into a string key by + "". The listener fires once and is not kept.
        LEx.mGroupsDatabase.child("LiveMatches").child(LEx.MatchId).child("undo_ball_data").child(LEx.currentInning).child(LEx.UndoBalls + "").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {

                // With no children at that key nothing is reset or redrawn, so the current state
                // stays as it was.
                if (dataSnapshot.hasChildren()) {

                    // Every list below is filled only by appending with Collections.addAll, so the
                    // lists are expected to start empty here. Otherwise the restored entries would
                    // land after the old ones.
                    LEx.initialise_current_arrayList();

                    // These six children must exist. getValue() on a missing child is null and
                    // toString() then throws, which stops the restore partway.
                    String string_data = dataSnapshot.child("string_data").getValue().toString();
                    String int_data = dataSnapshot.child("int_data").getValue().toString();
                    String battingArr_data = dataSnapshot.child("battingArr_data").getValue().toString();
                    String bowlingArr_data = dataSnapshot.child("bowlingArr_data").getValue().toString();
                    String comntryArr_data = dataSnapshot.child("comntryArr_data").getValue().toString();
                    String comntryArr_stat = dataSnapshot.child("comntryArr_stat").getValue().toString();
                    // Tie data is optional. "-" marks its absence and is checked again before the
                    // tie block.
                    String tieArr_data = "-";

                    if(dataSnapshot.child("tieArr_data").exists())
                    {
                        tieArr_data = dataSnapshot.child("tieArr_data").getValue().toString();
                    }

                    // Needs at least 13 comma fields in this fixed order. String.split drops
                    // trailing empty fields, so an empty last field leaves fewer entries and
                    // reading index 12 throws.
                    String[] strKey = string_data.split(",");
                    LEx.Striker=strKey[0];
                    LEx.Non_Striker=strKey[1];
                    LEx.LastOverBowler=strKey[2];
                    LEx.CurrentBowler=strKey[3];
                    LEx.CanceledBowler=strKey[4];
                    LEx.BowlerState=strKey[5];
                    LEx.StrikerState=strKey[6];
                    LEx.NonStrikerState=strKey[7];
                    LEx.InngState=strKey[8];

                    LEx.LastOutBatsmen=strKey[9];
                    LEx.chgBatsmenState=strKey[10];
                    LEx.Winner=strKey[11];
                    LEx.WinMargin=strKey[12];


                    // Needs at least 15 comma fields, each a valid integer. Any other text throws
                    // NumberFormatException.
                    String[] intKey = int_data.split(",");
                    LEx.curScore = Integer.parseInt(intKey[0]);
                    LEx.curWickets = Integer.parseInt(intKey[1]);
                    LEx.curOversCompleted = Integer.parseInt(intKey[2]);
                    LEx.curOverRuns = Integer.parseInt(intKey[3]);
                    LEx.curOverBalls = Integer.parseInt(intKey[4]);
                    LEx.curPship_runs = Integer.parseInt(intKey[5]);
                    LEx.curPship_balls = Integer.parseInt(intKey[6]);
                    LEx.bowlerGivenRuns = Integer.parseInt(intKey[7]);
                    LEx.thisOverRuns = Integer.parseInt(intKey[8]);
                    LEx.Bye_total = Integer.parseInt(intKey[9]);
                    LEx.LegBye_total = Integer.parseInt(intKey[10]);
                    LEx.Wide_total = Integer.parseInt(intKey[11]);
                    LEx.NoBall_total = Integer.parseInt(intKey[12]);
                    LEx.thisOverWkts = Integer.parseInt(intKey[13]);

                    LEx.Penalty_total = Integer.parseInt(intKey[14]);

                    // Backtick separates 27 groups and each group is a comma list. Group n always
                    // fills the same list, so the order here must match the order the data was
                    // written in.
                    String[] battingArrKey = battingArr_data.split("`");

                    if (battingArrKey.length > 0) {

                        //Array1
                        String[] batting_PID_data = battingArrKey[0].split(",");
                        Collections.addAll(LEx.BattingPID_arrList, batting_PID_data);
                        //Array2
                        String[] batsmen_Runs_data = battingArrKey[1].split(",");
                        Collections.addAll(LEx.BatsmenRuns_arrList, batsmen_Runs_data);
                        //Array3
                        String[] batsmen_BallsF_data = battingArrKey[2].split(",");
                        Collections.addAll(LEx.BatsmenBallsF_arrList, batsmen_BallsF_data);
                        //Array4
                        String[] batsmen_SR_data = battingArrKey[3].split(",");
                        Collections.addAll(LEx.BatsmenSR_arrList, batsmen_SR_data);
                        //Array5
                        String[] batsmen_4s_data = battingArrKey[4].split(",");
                        Collections.addAll(LEx.Batsmen4s_arrList, batsmen_4s_data);
                        //array6
                        String[] batsmen_6s_data = battingArrKey[5].split(",");
                        Collections.addAll(LEx.Batsmen6s_arrList, batsmen_6s_data);
                        //array7
                        String[] batsmen_OutDetails_data = battingArrKey[6].split(",");
                        Collections.addAll(LEx.BatsmenOutDetails_arrList, batsmen_OutDetails_data);
                        //array8
                        String[] batsmen_OutbyFielder_data = battingArrKey[7].split(",");
                        Collections.addAll(LEx.BatsmenOut_byFielder_arrList, batsmen_OutbyFielder_data);
                        //array9
                        String[] batsmen_OutbyFielder2_data = battingArrKey[8].split(",");
                        Collections.addAll(LEx.BatsmenOut_byFielder2_arrList, batsmen_OutbyFielder2_data);
                        //array10
                        String[] batsmen_OutbyBowler_data = battingArrKey[9].split(",");
                        Collections.addAll(LEx.BatsmenOut_byBowler_arrList, batsmen_OutbyBowler_data);
                        //array11
                        String[] batsmen_CareerMatches_data = battingArrKey[10].split(",");
                        Collections.addAll(LEx.BatsmenCareerMatches_arrList, batsmen_CareerMatches_data);
                        //array12
                        String[] batsmen_CareerRuns_data = battingArrKey[11].split(",");
                        Collections.addAll(LEx.BatsmenCareerRuns_arrList, batsmen_CareerRuns_data);
                        //array13
                        String[] batsmen_CareerHS_data = battingArrKey[12].split(",");
                        Collections.addAll(LEx.BatsmenCareerHS_arrList, batsmen_CareerHS_data);
                        //array14
                        String[] WicketNo_data = battingArrKey[13].split(",");
                        Collections.addAll(LEx.WicketNo_arrList, WicketNo_data);
                        //array15
                        String[] FallAtScore_data = battingArrKey[14].split(",");
                        Collections.addAll(LEx.FallAtScore_arrList, FallAtScore_data);
                        //array16
                        String[] FallAtOver_data = battingArrKey[15].split(",");
                        Collections.addAll(LEx.FallAtOver_arrList, FallAtOver_data);
                        //array17
                        String[] PshipPartners1_data = battingArrKey[16].split(",");
                        Collections.addAll(LEx.PshipPartners1_arrList, PshipPartners1_data);
                        //array18
                        String[] PshipPartners2_data = battingArrKey[17].split(",");
                        Collections.addAll(LEx.PshipPartners2_arrList, PshipPartners2_data);
                        //array19
                        String[] PartnershipRuns_data = battingArrKey[18].split(",");
                        Collections.addAll(LEx.PartnershipRuns_arrList, PartnershipRuns_data);
                        //array20
                        String[] PartnershipBalls_data = battingArrKey[19].split(",");
                        Collections.addAll(LEx.PartnershipBalls_arrList, PartnershipBalls_data);
                        //array21
                        String[] PartnershipOutDetails_data = battingArrKey[20].split(",");
                        Collections.addAll(LEx.PartnershipOutDetails_arrList, PartnershipOutDetails_data);
                        //array22
                        String[] PshipPartners1_runs_data = battingArrKey[21].split(",");
                        Collections.addAll(LEx.PshipPartners1_runs_arrList, PshipPartners1_runs_data);
                        //array23
                        String[] PshipPartners2_runs_data = battingArrKey[22].split(",");
                        Collections.addAll(LEx.PshipPartners2_runs_arrList, PshipPartners2_runs_data);
                        //array24
                        String[] PshipPartners1_balls_data = battingArrKey[23].split(",");
                        Collections.addAll(LEx.PshipPartners1_balls_arrList, PshipPartners1_balls_data);
                        //array25
                        String[] PshipPartners2_balls_data = battingArrKey[24].split(",");
                        Collections.addAll(LEx.PshipPartners2_balls_arrList, PshipPartners2_balls_data);
                        //array26
                        String[] BatsmenPshipRuns_data = battingArrKey[25].split(",");
                        Collections.addAll(LEx.BatsmenPshipRuns_arrList, BatsmenPshipRuns_data);
                        //array27
                        String[] BatsmenPshipBalls_data = battingArrKey[26].split(",");
                        Collections.addAll(LEx.BatsmenPshipBalls_arrList, BatsmenPshipBalls_data);

                    }

                    // Same layout as the batting data with 20 groups. Group 13 becomes
                    // CurrentOverArray_arrList, which is checked at the end of the method.
                    String[] bowlingArrKey = bowlingArr_data.split("`");

                    if (bowlingArrKey.length > 0) {

                        String[] bowling_PID_data = bowlingArrKey[0].split(",");
                        Collections.addAll(LEx.BowlingPID_arrList, bowling_PID_data);

                        String[] bowler_Overs_data = bowlingArrKey[1].split(",");
                        Collections.addAll(LEx.BowlerOvers_arrList, bowler_Overs_data);

                        String[] bowler_Maiden_data = bowlingArrKey[2].split(",");
                        Collections.addAll(LEx.BowlerMaiden_arrList, bowler_Maiden_data);

                        String[] bowler_Runs_data = bowlingArrKey[3].split(",");
                        Collections.addAll(LEx.BowlerRuns_arrList, bowler_Runs_data);

                        String[] bowler_Wickets_data = bowlingArrKey[4].split(",");
                        Collections.addAll(LEx.BowlerWickets_arrList, bowler_Wickets_data);

                        String[] bowler_Economy_data = bowlingArrKey[5].split(",");
                        Collections.addAll(LEx.BowlerEconomy_arrList, bowler_Economy_data);

                        String[] bowler_Dot_data = bowlingArrKey[6].split(",");
                        Collections.addAll(LEx.BowlerDot_arrList, bowler_Dot_data);

                        String[] bowler_4s_data = bowlingArrKey[7].split(",");
                        Collections.addAll(LEx.Bowler4s_arrList, bowler_4s_data);

                        String[] bowler_6s_data = bowlingArrKey[8].split(",");
                        Collections.addAll(LEx.Bowler6s_arrList, bowler_6s_data);

                        String[] bowler_CareerMatches_data = bowlingArrKey[9].split(",");
                        Collections.addAll(LEx.BowlerCareerMatches_arrList, bowler_CareerMatches_data);

                        String[] bowler_CareerWickets_data = bowlingArrKey[10].split(",");
                        Collections.addAll(LEx.BowlerCareerWickets_arrList, bowler_CareerWickets_data);

                        String[] bowler_CareerBBI_data = bowlingArrKey[11].split(",");
                        Collections.addAll(LEx.BowlerCareerBBI_arrList, bowler_CareerBBI_data);

                        String[] bowler_latestBBI_data = bowlingArrKey[12].split(",");
                        Collections.addAll(LEx.latestBBI_arrList, bowler_latestBBI_data);

                        String[] bowler_CurrentOver_data = bowlingArrKey[13].split(",");
                        Collections.addAll(LEx.CurrentOverArray_arrList, bowler_CurrentOver_data);

                        String[] bowler_Fastest_data = bowlingArrKey[14].split(",");
                        Collections.addAll(LEx.FastestArray_arrList, bowler_Fastest_data);

                        String[] bowler_Hattrick_data = bowlingArrKey[15].split(",");
                        Collections.addAll(LEx.Hattrick_arrList, bowler_Hattrick_data);

                        String[] bowler_ExtrasW = bowlingArrKey[16].split(",");
                        Collections.addAll(LEx.BowlerExtrasWide_arrList, bowler_ExtrasW);

                        String[] bowler_ExtrasNb = bowlingArrKey[17].split(",");
                        Collections.addAll(LEx.BowlerExtrasNoBall_arrList, bowler_ExtrasNb);

                        String[] BowlerHattrickState_data = bowlingArrKey[18].split(",");
                        Collections.addAll(LEx.BowlerHattrickState_arrList, BowlerHattrickState_data);

                        String[] BowlerHattrickWicketIds_data = bowlingArrKey[19].split(",");
                        Collections.addAll(LEx.BowlerHattrickWicketIds_arrList, BowlerHattrickWicketIds_data);

                    }

                    String[] comntryArrKey = comntryArr_data.split("`");

                    if (comntryArrKey.length > 0) {

                        String[] comntry_Balls = comntryArrKey[0].split(",");
                        Collections.addAll(LEx.comBalls_arrList, comntry_Balls);

                        String[] comntry_Bowler = comntryArrKey[1].split(",");
                        Collections.addAll(LEx.comBowler_arrList, comntry_Bowler);

                        String[] comntry_Striker = comntryArrKey[2].split(",");
                        Collections.addAll(LEx.comStriker_arrList, comntry_Striker);

                        String[] comntry_Runs_circle = comntryArrKey[3].split(",");
                        Collections.addAll(LEx.comRuns_circle_arrList, comntry_Runs_circle);

                        // Only this group is separated by "|" instead of ",". split takes a regex,
                        // so the pipe has to be escaped or it would match between every character.
                        String[] comntry_Runs = comntryArrKey[4].split("\\|");
                        Collections.addAll(LEx.comRuns_arrList, comntry_Runs);

                        String[] comntry_BallType = comntryArrKey[5].split(",");
                        Collections.addAll(LEx.comBallType_arrList, comntry_BallType);

                        String[] comntry_OutBatsmen = comntryArrKey[6].split(",");
                        Collections.addAll(LEx.comOutBatsmen_arrList, comntry_OutBatsmen);

                    }

                    // Empty segments are skipped, so leading, trailing or doubled backticks add no
                    // blank commentary entries.
                    String[] comntryStat_Key = comntryArr_stat.split("`");
                    for(int i=0; i<comntryStat_Key.length; i++)
                    {
                        if(!comntryStat_Key[i].equals(""))
                            LEx.comStatsComm_arrList.add(comntryStat_Key[i]);
                    }

                    // Reset first so tie state from a later ball does not survive when this
                    // snapshot has no tie data.
                    LEx.TieState = "-";

                    if(!tieArr_data.equals("-")) {

                        // Needs 25 backtick fields. Indices 12 to 17 must be integers, and 18 to
                        // 23 are comma lists.
                        String[] tieStateKey = tieArr_data.split("`");
                        LEx.TieState = tieStateKey[0];
                        LEx.tieInng = tieStateKey[1];
                        LEx.tieInngState = tieStateKey[2];
                        LEx.tieBatFirstId = tieStateKey[3];
                        LEx.tieBatSecondId = tieStateKey[4];
                        LEx.tieStriker = tieStateKey[5];
                        LEx.tieNon_Striker = tieStateKey[6];
                        LEx.tieCurrentBowler = tieStateKey[7];
                        LEx.tieCanceledBowler = tieStateKey[8];
                        LEx.tieBowlerState = tieStateKey[9];
                        LEx.tieStrikerState = tieStateKey[10];
                        LEx.tieNonStrikerState = tieStateKey[11];
                        LEx.superOverWickets = Integer.parseInt(tieStateKey[12]);
                        LEx.superOverScore = Integer.parseInt(tieStateKey[13]);
                        LEx.superOverBalls = Integer.parseInt(tieStateKey[14]);
                        LEx.FI_superOverWickets = Integer.parseInt(tieStateKey[15]);
                        LEx.FI_superOverScore = Integer.parseInt(tieStateKey[16]);
                        LEx.FI_superOverBalls = Integer.parseInt(tieStateKey[17]);

                        String[] tieBattingPID_data = tieStateKey[18].split(",");
                        Collections.addAll(LEx.tieBattingPID_arrList, tieBattingPID_data);

                        String[] tieBattingIng_data = tieStateKey[19].split(",");
                        Collections.addAll(LEx.tieBattingIng_arrlist, tieBattingIng_data);

                        String[] tieBatsmenRuns_data = tieStateKey[20].split(",");
                        Collections.addAll(LEx.tieBatsmenRuns_arrList, tieBatsmenRuns_data);

                        String[] tieBatsmenBalls_data = tieStateKey[21].split(",");
                        Collections.addAll(LEx.tieBatsmenBalls_arrList, tieBatsmenBalls_data);

                        String[] tieBatsmenOutDetails_data = tieStateKey[22].split(",");
                        Collections.addAll(LEx.tieBatsmenOutDetails_arrList, tieBatsmenOutDetails_data);

                        String[] tieBowlingPID_data = tieStateKey[23].split(",");
                        Collections.addAll(LEx.tieBowlingPID_arrList, tieBowlingPID_data);

                        LEx.tieWinner = tieStateKey[24];
                    }

                    // An empty current over is taken as the start of a new over, and strike is
                    // swapped only when UndoBalls is above 2.
                    if (LEx.CurrentOverArray_arrList.size() == 0 && LEx.UndoBalls > 2)
                        changeStrike();
                    else if (LEx.CurrentOverArray_arrList.size() == 1 && LEx.InngState.equals("running")) {
                        if (LEx.CurrentOverArray_arrList.get(0).equals("")) {
                            // Drops the placeholder so later code sees an over with no balls.
                            LEx.CurrentOverArray_arrList.clear();

                            if (LEx.UndoBalls > 2)
                                changeStrike();
                        }
                    }

                    // Runs only after every field and list is restored, so the page never shows a
                    // half-loaded state.
                    displayOnPage();
                }
            }

            // A cancelled read is ignored, leaving the state unchanged and the page not redrawn.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }
}
