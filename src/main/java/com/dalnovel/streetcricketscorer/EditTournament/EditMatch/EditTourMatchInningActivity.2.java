package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Match and innings state lives in static fields, so every screen that reads them shares one copy.
 * Restoring an undo step overwrites that shared state.
 */
public class EditTourMatchInningActivity extends AppCompatActivity {

    /**
     * Selects which innings' undo snapshots are read.
     */
    public static String currentInning ="1st";

    /**
     * Step number of the undo snapshot to restore. It is lowered by one for each missing step
     * during a restore.
     */
    public static int UndoBalls = 0;

    /**
     * Must be set before retriveUndoBallData runs, since every read and write goes through it.
     */
    public static DatabaseReference liveMatchDB ;

    // BATTING ARRAYLISTS =>
    public static ArrayList<String> BattingPID_arrList;
    public static ArrayList<String> BatsmenRuns_arrList;
    public static ArrayList<String> BatsmenBallsF_arrList;
    public static ArrayList<String> Batsmen4s_arrList;
    public static ArrayList<String> Batsmen6s_arrList;
    public static ArrayList<String> BatsmenOutDetails_arrList;
    public static ArrayList<String> BatsmenOut_byBowler_arrList;
    public static ArrayList<String> BatsmenOut_byFielder_arrList;
    public static ArrayList<String> BatsmenOut_byFielder2_arrList;

    //BATTING STATS ARRAYLISTS =>
    public static ArrayList<String> BatsmenCareerMatches_arrList;
    public static ArrayList<String> BatsmenCareerRuns_arrList;
    public static ArrayList<String> BatsmenCareerHS_arrList;
    public static ArrayList<String> BatsmenSR_arrList;

    //FALL OF WICKET ARRAYLISTS =>
    public static ArrayList<String> WicketNo_arrList;
    public static ArrayList<String> FallAtScore_arrList;
    public static ArrayList<String> FallAtOver_arrList;

    //PARTNERSHIP ARRAYLISTS =>
    public static ArrayList<String> PartnershipRuns_arrList;
    public static ArrayList<String> PartnershipBalls_arrList;
    public static ArrayList<String> PartnershipOutDetails_arrList;

    //BATTING PARTNERSHIP ARRAYLISTS =>
    public static ArrayList<String> PshipPartners1_arrList;
    public static ArrayList<String> PshipPartners2_arrList;
    public static ArrayList<String> PshipPartners1_runs_arrList;
    public static ArrayList<String> PshipPartners2_runs_arrList;
    public static ArrayList<String> PshipPartners1_balls_arrList;
    public static ArrayList<String> PshipPartners2_balls_arrList;
    public static ArrayList<String> BatsmenPshipRuns_arrList;
    public static ArrayList<String> BatsmenPshipBalls_arrList;

    // BOWLING ARRAYLISTS =>
    public static ArrayList<String> BowlingPID_arrList;
    public static ArrayList<String> BowlerOvers_arrList;
    public static ArrayList<String> BowlerMaiden_arrList;
    public static ArrayList<String> BowlerRuns_arrList;
    public static ArrayList<String> BowlerWickets_arrList;
    public static ArrayList<String> BowlerEconomy_arrList;
    public static ArrayList<String> BowlerDot_arrList;
    public static ArrayList<String> Bowler4s_arrList;
    public static ArrayList<String> Bowler6s_arrList;
    public static ArrayList<String> BowlerCareerMatches_arrList;
    public static ArrayList<String> BowlerCareerWickets_arrList;
    public static ArrayList<String> BowlerCareerBBI_arrList;

    public static ArrayList<String> latestBBI_arrList;
    /**
     * Holds the deliveries of the over in progress. An empty list, or a single "" entry, means no
     * ball has been bowled in it yet.
     */
    public static ArrayList<String> CurrentOverArray_arrList;
    public static ArrayList<String> FastestArray_arrList;
    public static ArrayList<String> Hattrick_arrList;

    // BOWLER ARRAYLISTS FOR EXTRAS AND HATTRICKS =>
    public static ArrayList<String> BowlerExtrasWide_arrList;
    public static ArrayList<String> BowlerExtrasNoBall_arrList;
    public static ArrayList<String> BowlerHattrickState_arrList;
    public static ArrayList<String> BowlerHattrickWicketIds_arrList;

    // FOR COMMENTARY =>
    public static ArrayList<String> comStatsComm_arrList;
    public static ArrayList<String> comBalls_arrList;
    public static ArrayList<String> comBowler_arrList;
    public static ArrayList<String> comStriker_arrList;
    public static ArrayList<String> comRuns_circle_arrList;
    public static ArrayList<String> comRuns_arrList;
    public static ArrayList<String> comBallType_arrList;
    public static ArrayList<String> comOutBatsmen_arrList;

    // FOR TIE ARRAYLISTS
    public static ArrayList<String> tieBattingPID_arrList;
    public static ArrayList<String> tieBattingIng_arrlist;
    public static ArrayList<String> tieBatsmenRuns_arrList;
    public static ArrayList<String> tieBatsmenBalls_arrList;
    public static ArrayList<String> tieBatsmenOutDetails_arrList;
    public static ArrayList<String> tieBowlingPID_arrList;

    // FOR TIE =>
    public static String TieState = "-";
    public static String tieInng = "1st";
    public static String tieInngState = "running";
    public static String tieBatFirstId = "-";
    public static String tieBatSecondId = "-";
    public static String tieStriker = "-";
    public static String tieNon_Striker = "-";
    public static String tieCurrentBowler = "-";
    public static String tieCanceledBowler = "-";
    public static String tieBowlerState = "not added";
    public static String tieStrikerState = "not added";
    public static String tieNonStrikerState = "not added";
    public static String tieWinner = "-";
    /**
     * Restored from tie fields 12 to 17, in the declared order.
     */
    public static int superOverWickets = 0;
    public static int superOverScore = 0;
    public static int superOverBalls = 0;
    public static int FI_superOverWickets = 0;
    public static int FI_superOverScore = 0;
    public static int FI_superOverBalls = 0;

    //MAIN VARIABLES =>
    public static String Striker = "-";
    public static String CurrentBowler = "-";
    public static String CanceledBowler = "-";
    /**
     * "not added" means no bowler has been chosen for the current over. In that case a restore may
     * swap the batsmen's ends.
     */
    public static String BowlerState = "not added";
    public static String InngState = "running";

    public static String LastOverBowler = "-";
    public static String Non_Striker = "-";

    // Restores the saved state of the current innings at the current undo step and refreshes the
    // screen; when no snapshot exists for that step, steps back one and tries again.
    public void retriveUndoBallData(){

        // Snapshots are keyed by innings, then by undo step number. The single-value listener
        // reads the node once and does not keep watching it.
        liveMatchDB.child("undo_ball_data").child(currentInning).child(""+UndoBalls)
                .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A step with no stored children counts as missing and triggers the fallback in
                // the else branch.
                if(snapshot.hasChildren()){
                    // These six children are required. getValue() returns null for a missing
                    // child, and toString() on it throws. Only tieArr_data is optional.
                    String string_data = snapshot.child("string_data").getValue().toString();
                    String int_data = snapshot.child("int_data").getValue().toString();
                    String bat_data = snapshot.child("battingArr_data").getValue().toString();
                    String ball_data = snapshot.child("bowlingArr_data").getValue().toString();
                    String com_data = snapshot.child("comntryArr_data").getValue().toString();
                    String stat_data = snapshot.child("comntryArr_stat").getValue().toString();
                    // "-" marks the absence of tie data and is checked at the tie parsing step.
                    String tie_data = "-";
                    if(snapshot.child("tieArr_data").exists()){
                        tie_data = snapshot.child("tieArr_data").getValue().toString();
                    }

                    // String.split drops trailing empty strings, so a snapshot whose last comma
                    // fields are empty yields fewer than 15 parts and the later indices throw. For
                    // example, "a,b,," splits to just ["a","b"]. The 15 positions are fixed: 0 is
                    // Striker and 14 is BatsmenPos2.
                    String[] str_arr = string_data.split(",");
                    Striker = str_arr[0];
                    Non_Striker = str_arr[1];
                    LastOverBowler = str_arr[2];
                    CurrentBowler = str_arr[3];
                    CanceledBowler = str_arr[4];
                    BowlerState = str_arr[5];
                    StrikerState = str_arr[6];
                    NonStrikerState = str_arr[7];
                    InngState = str_arr[8];
                    LastOutBatsmen = str_arr[9];
                    chgBatsmenState = str_arr[10];
                    Winner = str_arr[11];
                    WinMargin = str_arr[12];
                    BatsmenPos1 = str_arr[13];
                    BatsmenPos2 = str_arr[14];


                    // Integer values are stored as 15 comma-separated fields in this order. Any
                    // non-numeric field throws NumberFormatException.
                    String[] int_arr = int_data.split(",");
                    curScore = Integer.parseInt(int_arr[0]);
                    curWickets = Integer.parseInt(int_arr[1]);
                    curOversCompleted = Integer.parseInt(int_arr[2]);
                    curOverRuns = Integer.parseInt(int_arr[3]);
                    curOverBalls = Integer.parseInt(int_arr[4]);
                    curPship_runs = Integer.parseInt(int_arr[5]);
                    curPship_balls = Integer.parseInt(int_arr[6]);
                    bowlerGivenRuns = Integer.parseInt(int_arr[7]);
                    thisOverRuns = Integer.parseInt(int_arr[8]);
                    Bye_total = Integer.parseInt(int_arr[9]);
                    LegBye_total = Integer.parseInt(int_arr[10]);
                    Wide_total = Integer.parseInt(int_arr[11]);
                    NoBall_total = Integer.parseInt(int_arr[12]);
                    thisOverWkts = Integer.parseInt(int_arr[13]);
                    Penalty_total = Integer.parseInt(int_arr[14]);

                    // Batting groups are separated by backticks, and each group's entries by
                    // commas. All 27 groups (0 to 26) must be present or a later index throws. The
                    // group order is the stored order, not the field declaration order: strike
                    // rate is group 3, and the bowler who took the wicket is group 9, after both
                    // fielder groups.
                    String[] bat_arr = bat_data.split("`");
                    // A string containing only backticks splits to length 0, so the whole batting
                    // block is skipped. Otherwise the length is at least 1, and indices 1 to 26
                    // are not checked.
                    if(bat_arr.length>0){
                        String[] batPId_arr = bat_arr[0].split(",");
                        // Collections.addAll appends and nothing here clears the lists first. They
                        // must be emptied before this method runs, or restored entries pile onto
                        // the old ones.
                        Collections.addAll(EditTourMatchInningActivity.BattingPID_arrList,batPId_arr);

                        String[] batRun_arr = bat_arr[1].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenRuns_arrList,batRun_arr);

                        String[] batBal_arr = bat_arr[2].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenBallsF_arrList,batBal_arr);

                        String[] batSR_arr = bat_arr[3].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenSR_arrList,batSR_arr);

                        String[] bat4s_arr = bat_arr[4].split(",");
                        Collections.addAll(EditTourMatchInningActivity.Batsmen4s_arrList,bat4s_arr);

                        String[] bat6s_arr = bat_arr[5].split(",");
                        Collections.addAll(EditTourMatchInningActivity.Batsmen6s_arrList,bat6s_arr);

                        String[] Bout_arr = bat_arr[6].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenOutDetails_arrList,Bout_arr);

                        String[] BoutF_arr = bat_arr[7].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenOut_byFielder_arrList,BoutF_arr);

                        String[] BoutF2_arr = bat_arr[8].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList,BoutF2_arr);

                        String[] BoutB_arr = bat_arr[9].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenOut_byBowler_arrList,BoutB_arr);

                        String[] CarM_arr = bat_arr[10].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenCareerMatches_arrList,CarM_arr);

                        String[] CarR_arr = bat_arr[11].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenCareerRuns_arrList,CarR_arr);

                        String[] CarHS_arr = bat_arr[12].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenCareerHS_arrList,CarHS_arr);

                        String[] WicNo_arr = bat_arr[13].split(",");
                        Collections.addAll(EditTourMatchInningActivity.WicketNo_arrList,WicNo_arr);

                        String[] FallSc_arr = bat_arr[14].split(",");
                        Collections.addAll(EditTourMatchInningActivity.FallAtScore_arrList,FallSc_arr);

                        String[] FallOv_arr = bat_arr[15].split(",");
                        Collections.addAll(EditTourMatchInningActivity.FallAtOver_arrList,FallOv_arr);

                        String[] PpartnerP1_arr = bat_arr[16].split(",");
                        Collections.addAll(EditTourMatchInningActivity.PshipPartners1_arrList,PpartnerP1_arr);

                        String[] PpartnerP2_arr = bat_arr[17].split(",");
                        Collections.addAll(EditTourMatchInningActivity.PshipPartners2_arrList,PpartnerP2_arr);

                        String[] PpartnerPRun_arr = bat_arr[18].split(",");
                        Collections.addAll(EditTourMatchInningActivity.PartnershipRuns_arrList,PpartnerPRun_arr);

                        String[] PpartnerPBal_arr = bat_arr[19].split(",");
                        Collections.addAll(EditTourMatchInningActivity.PartnershipBalls_arrList,PpartnerPBal_arr);

                        String[] PpartnerPBdet_arr = bat_arr[20].split(",");
                        Collections.addAll(EditTourMatchInningActivity.PartnershipOutDetails_arrList,PpartnerPBdet_arr);

                        String[] PpartnerP1R_arr = bat_arr[21].split(",");
                        Collections.addAll(EditTourMatchInningActivity.PshipPartners1_runs_arrList,PpartnerP1R_arr);

                        String[] PpartnerP2R_arr = bat_arr[22].split(",");
                        Collections.addAll(EditTourMatchInningActivity.PshipPartners2_runs_arrList,PpartnerP2R_arr);

                        String[] PpartnerP1B_arr = bat_arr[23].split(",");
                        Collections.addAll(EditTourMatchInningActivity.PshipPartners1_balls_arrList,PpartnerP1B_arr);

                        String[] PpartnerP2B_arr = bat_arr[24].split(",");
                        Collections.addAll(EditTourMatchInningActivity.PshipPartners2_balls_arrList,PpartnerP2B_arr);

                        String[] PpartnerBR_arr = bat_arr[25].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenPshipRuns_arrList,PpartnerBR_arr);

                        String[] PpartnerBB_arr = bat_arr[26].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenPshipBalls_arrList,PpartnerBB_arr);

                    }

                    // Bowling groups follow the same backtick and comma layout, and all 20 groups
                    // (0 to 19) must be present.
                    String[] ball_arr = ball_data.split("`");
                    Log.d("dgfshds",""+ball_arr);
                    if(ball_arr.length>0){
                        String[] ballPId_arr = ball_arr[0].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlingPID_arrList,ballPId_arr);

                        String[] ballOvers_arr = ball_arr[1].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerOvers_arrList,ballOvers_arr);

                        String[] ballMd_arr = ball_arr[2].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerMaiden_arrList,ballMd_arr);

                        String[] ballRun_arr = ball_arr[3].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerRuns_arrList,ballRun_arr);

                        String[] ballWk_arr = ball_arr[4].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerWickets_arrList,ballWk_arr);

                        String[] ballEcn_arr = ball_arr[5].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerEconomy_arrList,ballEcn_arr);

                        String[] ballDot_arr = ball_arr[6].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerDot_arrList,ballDot_arr);

                        String[] ball4s_arr = ball_arr[7].split(",");
                        Collections.addAll(EditTourMatchInningActivity.Bowler4s_arrList,ball4s_arr);

                        String[] ball6s_arr = ball_arr[8].split(",");
                        Collections.addAll(EditTourMatchInningActivity.Bowler6s_arrList,ball6s_arr);

                        String[] ballCaM_arr = ball_arr[9].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerCareerMatches_arrList,ballCaM_arr);

                        String[] ballCaWk_arr = ball_arr[10].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerCareerWickets_arrList,ballCaWk_arr);

                        String[] ballCaBBI_arr = ball_arr[11].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerCareerBBI_arrList,ballCaBBI_arr);

                        String[] ballLatB_arr = ball_arr[12].split(",");
                        Collections.addAll(EditTourMatchInningActivity.latestBBI_arrList,ballLatB_arr);

                        String[] ballCO_arr = ball_arr[13].split(",");
                        Collections.addAll(EditTourMatchInningActivity.CurrentOverArray_arrList,ballCO_arr);

                        String[] ballfast_arr = ball_arr[14].split(",");
                        Collections.addAll(EditTourMatchInningActivity.FastestArray_arrList,ballfast_arr);

                        String[] ballHatt_arr = ball_arr[15].split(",");
                        Collections.addAll(EditTourMatchInningActivity.Hattrick_arrList,ballHatt_arr);

                        String[] ballWn_arr = ball_arr[16].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerExtrasWide_arrList,ballWn_arr);

                        String[] ballNb_arr = ball_arr[17].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList,ballNb_arr);

                        String[] ballHattS_arr = ball_arr[18].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerHattrickState_arrList,ballHattS_arr);

                        String[] ballHattId_arr = ball_arr[19].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList,ballHattId_arr);

                    }

                    // Commentary uses 7 backtick-separated groups.
                    String[] com_arr = com_data.split("`");
                    if(com_arr.length>0){
                        String[] Cb_arr = com_arr[0].split(",");
                        Collections.addAll(EditTourMatchInningActivity.comBalls_arrList,Cb_arr);

                        String[] Cbw_arr = com_arr[1].split(",");
                        Collections.addAll(EditTourMatchInningActivity.comBowler_arrList,Cbw_arr);

                        String[] Cbs_arr = com_arr[2].split(",");
                        Collections.addAll(EditTourMatchInningActivity.comStriker_arrList,Cbs_arr);

                        String[] Crc_arr = com_arr[3].split(",");
                        Collections.addAll(EditTourMatchInningActivity.comRuns_circle_arrList,Crc_arr);

                        // This group alone is split on '|', so its entries may contain commas.
                        String[] Crn_arr = com_arr[4].split("\\|");
                        Collections.addAll(EditTourMatchInningActivity.comRuns_arrList,Crn_arr);

                        String[] Cbt_arr = com_arr[5].split(",");
                        Collections.addAll(EditTourMatchInningActivity.comBallType_arrList,Cbt_arr);

                        String[] Cb1_arr = com_arr[6].split(",");
                        Collections.addAll(EditTourMatchInningActivity.comOutBatsmen_arrList,Cb1_arr);

                    }

                    // Empty entries are skipped, so doubled or trailing backticks add nothing to
                    // the stat commentary.
                    String[] stat_arr = stat_data.split("`");
                    for(int s=0; s<stat_arr.length; s++){
                        if(!stat_arr[s].equals("")){
                            EditTourMatchInningActivity.comStatsComm_arrList.add(stat_arr[s]);
                        }
                    }

                    // TieState is reset before parsing so that a snapshot without tie data clears
                    // a tie state left from a later step. The other tie fields keep whatever
                    // values they already had.
                    TieState = "-";
                    if(!tie_data.equals("-")){
                        // Tie data holds 25 backtick-separated fields. Fields 12 to 17 must be
                        // integers, and field 24 is the winner.
                        String[] tie_arrList = tie_data.split("`");
                        TieState = tie_arrList[0];
                        tieInng = tie_arrList[1];
                        tieInngState = tie_arrList[2];
                        tieBatFirstId = tie_arrList[3];
                        tieBatSecondId = tie_arrList[4];
                        tieStriker = tie_arrList[5];
                        tieNon_Striker = tie_arrList[6];
                        tieCurrentBowler = tie_arrList[7];
                        tieCanceledBowler = tie_arrList[8];
                        tieBowlerState = tie_arrList[9];
                        tieStrikerState = tie_arrList[10];
                        tieNonStrikerState = tie_arrList[11];
                        superOverWickets = Integer.parseInt(tie_arrList[12]);
                        superOverScore = Integer.parseInt(tie_arrList[13]);
                        superOverBalls = Integer.parseInt(tie_arrList[14]);
                        FI_superOverWickets = Integer.parseInt(tie_arrList[15]);
                        FI_superOverScore = Integer.parseInt(tie_arrList[16]);
                        FI_superOverBalls = Integer.parseInt(tie_arrList[17]);

                        String[] tieBatsId = tie_arrList[18].split(",");
                        Collections.addAll(EditTourMatchInningActivity.tieBattingPID_arrList,tieBatsId);

                        String[] tieBatsI = tie_arrList[19].split(",");
                        Collections.addAll(EditTourMatchInningActivity.tieBattingIng_arrlist,tieBatsI);

                        String[] tieBatsR = tie_arrList[20].split(",");
                        Collections.addAll(EditTourMatchInningActivity.tieBatsmenRuns_arrList,tieBatsR);

                        String[] tieBatsB = tie_arrList[21].split(",");
                        Collections.addAll(EditTourMatchInningActivity.tieBatsmenBalls_arrList,tieBatsB);

                        String[] tieBatsO = tie_arrList[22].split(",");
                        Collections.addAll(EditTourMatchInningActivity.tieBatsmenOutDetails_arrList,tieBatsO);

                        String[] tieBallsId = tie_arrList[23].split(",");
                        Collections.addAll(EditTourMatchInningActivity.tieBowlingPID_arrList,tieBallsId);

                        tieWinner = tie_arrList[24];
                    }

                    // At the start of a new over (no bowler yet), swap the batsmen's ends
                    if(BowlerState.equals("not added")){
                        if(CurrentOverArray_arrList.size()==0){
                            // Undo steps 0 to 2 never swap the batsmen here.
                            if(UndoBalls>2){
                                changeStrike();
                            }
                        }
                        else if(CurrentOverArray_arrList.size()==1 && InngState.equals("running") && CurrentOverArray_arrList.get(0).equals("")) {
                            CurrentOverArray_arrList.clear();
                            if(UndoBalls>2){
                                changeStrike();
                            }
                        }
                    }
                    // The screen is refreshed only after every field and list has been restored.
                    setFragments();
                }
                else {
                    // A missing snapshot for this step moves the step back by one and stores the
                    // new value under "undoballs", so the saved counter matches what is shown.
                    // Each retry is another one-shot read, so the screen refreshes only once a
                    // stored step is found.
                    UndoBalls--;
                    liveMatchDB.child("undoballs").setValue(UndoBalls);
                    retriveUndoBallData();
                }
            }

            // On a failed read nothing is restored or retried, and the screen is left as it was.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }

}
