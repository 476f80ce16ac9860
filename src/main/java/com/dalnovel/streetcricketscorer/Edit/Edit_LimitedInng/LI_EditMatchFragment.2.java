package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import java.util.Collections;

public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    /**
     * All match state read and written in this fragment lives on this single static instance.
     */
    public static LimitedInternalActivity LIA = new LimitedInternalActivity();

    // Loads the saved undo-ball data for the current innings and restores the match state from it.
    public void retriveUndoBallData(){

        // Undo snapshots are stored per innings, and each one is keyed by the value of UndoBalls
        // (read on the next line).
        DatabaseReference ub_ref = LIA.mGroupsDatabase.child("LiveMatches").child(LIA.MatchId).child("undo_ball_data").child(LIA.currentInning);

        ub_ref.child(LIA.UndoBalls+"").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The restore runs only when the snapshot for this undo step has children.
                // Otherwise no state changes and the page is not redrawn.
                if (dataSnapshot.hasChildren()){
                    // This must run before any of the Collections.addAll calls below. Those calls
                    // only append to the lists, so anything left in a list would stay in front of
                    // the restored entries.
                    LIA.initialise_current_arrayList();
                    // These six children must all be present. Firebase's getValue() returns null
                    // for a missing child, and toString() on it would throw. Only tieArr_data is
                    // optional.
                    String string_data_string = dataSnapshot.child("string_data").getValue().toString();
                    String int_data_string = dataSnapshot.child("int_data").getValue().toString();
                    String battingArr_data_string = dataSnapshot.child("battingArr_data").getValue().toString();
                    String bowlingArr_data_string = dataSnapshot.child("bowlingArr_data").getValue().toString();
                    String comntryArr_data_string = dataSnapshot.child("comntryArr_data").getValue().toString();
                    String comntryArr_stat_string = dataSnapshot.child("comntryArr_stat").getValue().toString();
                    // "-" marks that no tie data was stored. The check before the tie restore
                    // below tests for exactly this value.
                    String tieArr_data_string = "-";
                    if (dataSnapshot.child("tieArr_data").exists()){
                        tieArr_data_string =dataSnapshot.child("tieArr_data").getValue().toString();
                    }

                    //getting String variable data from database

                    String[] string_data =string_data_string.split(",");

                    LIA.Striker = string_data[0];
                    LIA.Non_Striker = string_data[1];
                    LIA.LastOverBowler = string_data[2];
                    LIA.CurrentBowler = string_data[3];
                    LIA.CanceledBowler = string_data[4];
                    LIA.BowlerState = string_data[5];
                    LIA.StrikerState = string_data[6];
                    LIA.NonStrikerState = string_data[7];
                    LIA.InngState = string_data[8];
                    LIA.LastOutBatsmen = string_data[9];
                    LIA.chgBatsmenState = string_data[10];
                    LIA.Winner = string_data[11];
                    LIA.WinMargin = string_data[12];


                    //getting int variable data from database

                    String[] int_data =int_data_string.split(",");

                    LIA.curScore = Integer.parseInt(int_data[0]);
                    LIA.curWickets = Integer.parseInt(int_data[1]);
                    LIA.curOversCompleted = Integer.parseInt(int_data[2]);
                    LIA.curOverRuns = Integer.parseInt(int_data[3]);
                    LIA.curOverBalls = Integer.parseInt(int_data[4]);
                    LIA.curPship_runs = Integer.parseInt(int_data[5]);
                    LIA.curPship_balls = Integer.parseInt(int_data[6]);
                    LIA.bowlerGivenRuns = Integer.parseInt(int_data[7]);
                    LIA.thisOverRuns = Integer.parseInt(int_data[8]);
                    LIA.Bye_total = Integer.parseInt(int_data[9]);
                    LIA.LegBye_total = Integer.parseInt(int_data[10]);
                    LIA.Wide_total = Integer.parseInt(int_data[11]);
                    LIA.NoBall_total = Integer.parseInt(int_data[12]);
                    LIA.thisOverWkts = Integer.parseInt(int_data[13]);
                    LIA.Penalty_total = Integer.parseInt(int_data[14]);

                    //getting batting array data from database

                    String[] battingArr =battingArr_data_string.split("`");

                    if (battingArr.length > 0) {

                        String[] str1 = battingArr[0].split(",");
                        Collections.addAll(LIA.BattingPID_arrList, str1);

                        String[] str2 = battingArr[1].split(",");
                        Collections.addAll(LIA.BatsmenRuns_arrList, str2);

                        String[] str3 = battingArr[2].split(",");
                        Collections.addAll(LIA.BatsmenBallsF_arrList, str3);

                        String[] str4 = battingArr[3].split(",");
                        Collections.addAll(LIA.BatsmenSR_arrList, str4);

                        String[] str5 = battingArr[4].split(",");
                        Collections.addAll(LIA.Batsmen4s_arrList, str5);

                        String[] str6 = battingArr[5].split(",");
                        Collections.addAll(LIA.Batsmen6s_arrList, str6);

                        String[] str7 = battingArr[6].split(",");
                        Collections.addAll(LIA.BatsmenOutDetails_arrList, str7);

                        String[] str8 = battingArr[7].split(",");
                        Collections.addAll(LIA.BatsmenOut_byFielder_arrList, str8);

                        String[] str9 = battingArr[8].split(",");
                        Collections.addAll(LIA.BatsmenOut_byFielder2_arrList, str9);

                        String[] str10 = battingArr[9].split(",");
                        Collections.addAll(LIA.BatsmenOut_byBowler_arrList, str10);

                        String[] str11 = battingArr[10].split(",");
                        Collections.addAll(LIA.BatsmenCareerMatches_arrList, str11);

                        String[] str12 = battingArr[11].split(",");
                        Collections.addAll(LIA.BatsmenCareerRuns_arrList, str12);

                        String[] str13 = battingArr[12].split(",");
                        Collections.addAll(LIA.BatsmenCareerHS_arrList, str13);


                        String[] str14 = battingArr[13].split(",");
                        Collections.addAll(LIA.WicketNo_arrList, str14);

                        String[] str15 = battingArr[14].split(",");
                        Collections.addAll(LIA.FallAtScore_arrList, str15);

                        String[] str16 = battingArr[15].split(",");
                        Collections.addAll(LIA.FallAtOver_arrList, str16);

                        String[] str17 = battingArr[16].split(",");
                        Collections.addAll(LIA.PshipPartners1_arrList, str17);

                        String[] str18 = battingArr[17].split(",");
                        Collections.addAll(LIA.PshipPartners2_arrList, str18);

                        String[] str19 = battingArr[18].split(",");
                        Collections.addAll(LIA.PartnershipRuns_arrList, str19);

                        String[] str20 = battingArr[19].split(",");
                        Collections.addAll(LIA.PartnershipBalls_arrList, str20);

                        String[] str21 = battingArr[20].split(",");
                        Collections.addAll(LIA.PartnershipOutDetails_arrList, str21);

                        String[] str22 = battingArr[21].split(",");
                        Collections.addAll(LIA.PshipPartners1_runs_arrList, str22);

                        String[] str23 = battingArr[22].split(",");
                        Collections.addAll(LIA.PshipPartners2_runs_arrList, str23);

                        String[] str24 = battingArr[23].split(",");
                        Collections.addAll(LIA.PshipPartners1_balls_arrList, str24);

                        String[] str25 = battingArr[24].split(",");
                        Collections.addAll(LIA.PshipPartners2_balls_arrList, str25);

                        String[] str26 = battingArr[25].split(",");
                        Collections.addAll(LIA.BatsmenPshipRuns_arrList, str26);

                        String[] str27 = battingArr[26].split(",");
                        Collections.addAll(LIA.BatsmenPshipBalls_arrList, str27);
                    }

                    //getting bowling array data form database

                    String[] bowlingArr =bowlingArr_data_string.split("`");


                    if (bowlingArr.length > 0) {
                        String[] str1 = bowlingArr[0].split(",");
                        Collections.addAll(LIA.BowlingPID_arrList, str1);

                        String[] str2 = bowlingArr[1].split(",");
                        Collections.addAll(LIA.BowlerOvers_arrList, str2);

                        String[] str3 = bowlingArr[2].split(",");
                        Collections.addAll(LIA.BowlerMaiden_arrList, str3);

                        String[] str4 = bowlingArr[3].split(",");
                        Collections.addAll(LIA.BowlerRuns_arrList, str4);

                        String[] str5 = bowlingArr[4].split(",");
                        Collections.addAll(LIA.BowlerWickets_arrList, str5);

                        String[] str6 = bowlingArr[5].split(",");
                        Collections.addAll(LIA.BowlerEconomy_arrList, str6);

                        String[] str7 = bowlingArr[6].split(",");
                        Collections.addAll(LIA.BowlerDot_arrList, str7);

                        String[] str8 = bowlingArr[7].split(",");
                        Collections.addAll(LIA.Bowler4s_arrList, str8);

                        String[] str9 = bowlingArr[8].split(",");
                        Collections.addAll(LIA.Bowler6s_arrList, str9);

                        String[] str10 = bowlingArr[9].split(",");
                        Collections.addAll(LIA.BowlerCareerMatches_arrList, str10);

                        String[] str11 = bowlingArr[10].split(",");
                        Collections.addAll(LIA.BowlerCareerWickets_arrList, str11);

                        String[] str12 = bowlingArr[11].split(",");
                        Collections.addAll(LIA.BowlerCareerBBI_arrList, str12);

                        String[] str13 = bowlingArr[12].split(",");
                        Collections.addAll(LIA.latestBBI_arrList, str13);

                        String[] str14 = bowlingArr[13].split(",");
                        Collections.addAll(LIA.CurrentOverArray_arrList, str14);

                        String[] str15 = bowlingArr[14].split(",");
                        Collections.addAll(LIA.FastestArray_arrList, str15);

                        String[] str16 = bowlingArr[15].split(",");
                        Collections.addAll(LIA.Hattrick_arrList, str16);

                        String[] str17 = bowlingArr[16].split(",");
                        Collections.addAll(LIA.BowlerExtrasWide_arrList, str17);

                        String[] str18 = bowlingArr[17].split(",");
                        Collections.addAll(LIA.BowlerExtrasNoBall_arrList, str18);

                        String[] str19 = bowlingArr[18].split(",");
                        Collections.addAll(LIA.BowlerHattrickState_arrList, str19);

                        String[] str20 = bowlingArr[19].split(",");
                        Collections.addAll(LIA.BowlerHattrickWicketIds_arrList, str20);
                    }

                    //getting commentary array data from database

                    String[] comntryArr = comntryArr_data_string.split("`");

                    if (comntryArr.length > 0){

                        String[] str1 = comntryArr[0].split(",");
                        Collections.addAll(LIA.comBalls_arrList,str1);

                        String[] str2 = comntryArr[1].split(",");
                        Collections.addAll(LIA.comBowler_arrList,str2);

                        String[] str3 = comntryArr[2].split(",");
                        Collections.addAll(LIA.comStriker_arrList,str3);

                        String[] str4 = comntryArr[3].split(",");
                        Collections.addAll(LIA.comRuns_circle_arrList,str4);

                        // Runs entries are separated by "|" rather than ",", so a single entry may
                        // contain commas. The pipe is escaped because split takes a regular
                        // expression.
                        String[] str5 = comntryArr[4].split("\\|");
                        Collections.addAll(LIA.comRuns_arrList,str5);

                        String[] str6 = comntryArr[5].split(",");
                        Collections.addAll(LIA.comBallType_arrList,str6);

                        String[] str7 = comntryArr[6].split(",");
                        Collections.addAll(LIA.comOutBatsmen_arrList,str7);
                    }

                    // Unlike the lists above, empty pieces are skipped here. For example, "a``b"
                    // restores two entries, not three.
                    String[] comntryArr1 = comntryArr_stat_string.split("`");

                    for (int i=0;i<comntryArr1.length;i++){
                        if (!comntryArr1[i].equals("")){
                            LIA.comStatsComm_arrList.add(comntryArr1[i]);
                        }
                    }

                    // This is reset before the optional tie restore. Without the reset, a tie
                    // state from earlier in the session would survive an undo to a point with no
                    // tie data.
                    LIA.TieState = "-";
                    //getting tie declare data from database
                    if (!tieArr_data_string.equals("-")){

                        // There are 25 backtick-separated sections, indices 0 to 24. Sections 12
                        // to 17 must be integers, sections 18 to 23 are comma-separated lists, and
                        // sections 0 to 11 and 24 are taken as plain strings.
                        String[] str_arr = tieArr_data_string.split("`");

                        LIA.TieState = str_arr[0];
                        LIA.tieInng = str_arr[1];
                        LIA.tieInngState = str_arr[2];
                        LIA.tieBatFirstId = str_arr[3];
                        LIA.tieBatSecondId = str_arr[4];
                        LIA.tieStriker = str_arr[5];
                        LIA.tieNon_Striker = str_arr[6];
                        LIA.tieCurrentBowler = str_arr[7];
                        LIA.tieCanceledBowler = str_arr[8];
                        LIA.tieBowlerState = str_arr[9];
                        LIA.tieStrikerState = str_arr[10];
                        LIA.tieNonStrikerState = str_arr[11];
                        LIA.superOverWickets= Integer.parseInt(str_arr[12]);
                        LIA.superOverScore = Integer.parseInt(str_arr[13]);
                        LIA.superOverBalls = Integer.parseInt(str_arr[14]);
                        LIA.FI_superOverWickets= Integer.parseInt(str_arr[15]);
                        LIA.FI_superOverScore = Integer.parseInt(str_arr[16]);
                        LIA.FI_superOverBalls = Integer.parseInt(str_arr[17]);

                        String[] str18 = str_arr[18].split(",");
                        Collections.addAll(LIA.tieBattingPID_arrList,str18);

                        String[] str19 = str_arr[19].split(",");
                        Collections.addAll(LIA.tieBattingIng_arrlist,str19);

                        String[] str20 = str_arr[20].split(",");
                        Collections.addAll(LIA.tieBatsmenRuns_arrList,str20);

                        String[] str21 = str_arr[21].split(",");
                        Collections.addAll(LIA.tieBatsmenBalls_arrList,str21);

                        String[] str22 = str_arr[22].split(",");
                        Collections.addAll(LIA.tieBatsmenOutDetails_arrList,str22);

                        String[] str23 = str_arr[23].split(",");
                        Collections.addAll(LIA.tieBowlingPID_arrList,str23);

                        LIA.tieWinner = str_arr[24];

                    }

                    // An empty current over, with UndoBalls above 2, triggers changeStrike before
                    // the page is drawn.
                    if (LIA.CurrentOverArray_arrList.size() == 0 && LIA.UndoBalls > 2){
                        changeStrike();
                    }
                    else if (LIA.CurrentOverArray_arrList.size() == 1 && LIA.InngState.equals("running")){
                        if (LIA.CurrentOverArray_arrList.get(0).equals("")){
                            // The "" entry is removed so the over counts as having no balls. Then
                            // the same strike rule as the branch above applies.
                            LIA.CurrentOverArray_arrList.clear();
                            if (LIA.UndoBalls > 2){
                                changeStrike();
                            }
                        }
                    }

                    // This runs only after every field and list has been restored, so the page
                    // shows one consistent snapshot.
                    displayOnPage();

                }

            }

            // Read failures are ignored. No state is changed and nothing is displayed.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });



    }
}
