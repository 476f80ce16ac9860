package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;

/**
 * Fragment that records edits to a limited-overs match with an external team. The match state
 * lives in static fields of LimitedExternalActivity.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    public static LimitedExternalActivity LEx;

    /**
     * Asks whether the runs off a no ball came off the bat, as leg byes or as byes, then records
     * the ball.
     */
    public void check_noBall_RunsType(final int noBallRuns, final String noBall_decOrNot) {
        //check if it's hit or no type of run
        String hitOrNoHitRun = "No Ball + " + noBallRuns + " runs";
        // Only a declared single gets the declare title; every other combination shows the run
        // count.
        if (noBallRuns == 1){
            if (noBall_decOrNot.equals("dec")){
                hitOrNoHitRun = "No Ball + 1 declare run";//for no ball & declare
            }
        }

        //if it's no ball then ask for bat or leg bye or byes
        final String[] type_arr =  {"Bat Runs", "Leg-Bye Runs", "Bye Runs"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(hitOrNoHitRun);
        // Cancelling the dialog records nothing for this ball.
        builder.setCancelable(true);
        // The listener does nothing, but single-choice mode keeps track of the checked row. Row 0
        // starts checked, so OK always finds a valid position.
        builder.setSingleChoiceItems(type_arr, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int selectedPosition = ((AlertDialog)dialog).getListView().getCheckedItemPosition();//position of item last selected
                String selectedRunType = type_arr[selectedPosition];
                String run_type_intent = "";
                // These comparisons must match the labels in type_arr exactly. Anything that isn't
                // bat or leg bye is treated as a bye.
                if (selectedRunType.equals("Bat Runs")){
                    run_type_intent = "bat";
                }else  if (selectedRunType.equals("Leg-Bye Runs")){
                    run_type_intent = "legbye";
                }else {
                    run_type_intent = "bye";
                }
                addRuns_extras_noball(noBallRuns, run_type_intent, noBall_decOrNot);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * run_hitOrNoHit must be "bat", "bye" or "legbye", and noBall_decOrNot is "dec", "boundary" or
     * "-". The comment lists are parallel, with one entry per ball in each. Some entries are added
     * before the type check and the rest inside it, so any other type leaves the lists uneven.
     */
    public void addRuns_extras_noball(final int noBallRuns, final String run_hitOrNoHit, final String noBall_decOrNot){
        //check if hit or no hit (bat, legbye or bye)
        if (LimitedExternalActivity.TieState.contains("Super Over")){//super over: only the tie stats are updated
            // Once a ball is recorded, the striker and non-striker states stop being "canChange".
            if (LimitedExternalActivity.tieStrikerState.equals("canChange")){
                LimitedExternalActivity.tieStrikerState = "-";
            }
            if (LimitedExternalActivity.tieNonStrikerState.equals("canChange")){
                LimitedExternalActivity.tieNonStrikerState = "-";
            }

            // The super over always adds the penalty run and ignores setting_no_ball. For example,
            // 2 runs off a no ball adds 3 to superOverScore.
            int no_runs_to_add = noBallRuns+1;//+1 for the no ball
            LimitedExternalActivity.superOverScore += no_runs_to_add;
            //update commentary lists
            LimitedExternalActivity.comBalls_arrList.add("0." + (LimitedExternalActivity.superOverBalls+1));
            LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.tieCurrentBowler);
            LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.tieStriker);
            LimitedExternalActivity.comOutBatsmen_arrList.add("-");

            if (run_hitOrNoHit.equals("bat")){
                if(noBallRuns==1 && noBall_decOrNot.equals("dec")){//1 bat run on no ball + declare
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+1d");
                    LimitedExternalActivity.comRuns_arrList.add("1 declare(no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add("1d+nb");
                    LimitedExternalActivity.comBallType_arrList.add("extras");
                    // Super over entries are tagged "super over" in the stats comment; normal
                    // innings entries use "-".
                    LimitedExternalActivity.comStatsComm_arrList.add("super over");
                }else if (noBallRuns==4 && noBall_decOrNot.equals("boundary")){//4 bat runs on no ball
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+4");
                    LimitedExternalActivity.comRuns_arrList.add("FOUR (no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add("4");
                    LimitedExternalActivity.comBallType_arrList.add("bndry");
                    LimitedExternalActivity.comStatsComm_arrList.add("super over");
                }else if (noBallRuns==6 && noBall_decOrNot.equals("boundary")){//6 bat runs on no ball
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+6");
                    LimitedExternalActivity.comRuns_arrList.add("SIX (no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add("6");
                    LimitedExternalActivity.comBallType_arrList.add("bndry");
                    LimitedExternalActivity.comStatsComm_arrList.add("super over");
                }else {//0,1,2,3,5,7
                    if (noBallRuns == 0){
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb");
                        LimitedExternalActivity.comRuns_arrList.add("no ball");
                        LimitedExternalActivity.comRuns_circle_arrList.add("nb");
                        LimitedExternalActivity.comBallType_arrList.add("extras");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    }else {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + noBallRuns);
                        if (noBallRuns==1){
                            LimitedExternalActivity.comRuns_arrList.add("1 run(no ball)");
                            LimitedExternalActivity.comRuns_circle_arrList.add("1+nb");
                            LimitedExternalActivity.comBallType_arrList.add("extras");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }else {
                            LimitedExternalActivity.comRuns_arrList.add(noBallRuns + " runs(no ball)");
                            LimitedExternalActivity.comRuns_circle_arrList.add(noBallRuns + "+nb");
                            LimitedExternalActivity.comBallType_arrList.add("extras");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }
                    }
                }
                //no leg bye,bye wali not coz this is hit
                int strikerIndex = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                //add runs to striker
                LimitedExternalActivity.tieBatsmenRuns_arrList.set(strikerIndex,
                        ""+ (Integer.parseInt(LimitedExternalActivity.tieBatsmenRuns_arrList.get(strikerIndex)) + noBallRuns) );
                //balls of bat have been faced
                LimitedExternalActivity.tieBatsmenBalls_arrList.set(strikerIndex,
                        ""+ (Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(strikerIndex)) + 1) );
                //change strike if runs are odd
                if (noBallRuns==1 || noBallRuns==3 || noBallRuns==5 || noBallRuns==7 ){
                    if (noBall_decOrNot.equals("-")){//only when not declared
                        //change strike
                        changeStrike();//changing strike
                    }
                }

                // This is called only after every list for this ball has been appended to.
                checkShowSaveData();

            }else if (run_hitOrNoHit.equals("bye")||run_hitOrNoHit.equals("legbye")){
                if (run_hitOrNoHit.equals("bye")){
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+"+ noBallRuns +"b");
                    LimitedExternalActivity.comRuns_arrList.add(noBallRuns+" bye(no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add(noBallRuns+"b+nb");
                    LimitedExternalActivity.comBallType_arrList.add("extras");
                    LimitedExternalActivity.comStatsComm_arrList.add("super over");
                }else{
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+"+ noBallRuns +"lb");
                    LimitedExternalActivity.comRuns_arrList.add(noBallRuns+" leg bye(no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add(noBallRuns+"lb+nb");
                    LimitedExternalActivity.comBallType_arrList.add("extras");
                    LimitedExternalActivity.comStatsComm_arrList.add("super over");
                }
                // For byes and leg byes in the super over, only the striker's balls faced change;
                // no bye totals are kept here.
                int strikerIndex = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                //BATSMEN RUNS SAME(BYE NO ADDITION), BALLS_ARRLIST FACED INCREMENTED
                LimitedExternalActivity.tieBatsmenBalls_arrList.set(strikerIndex,
                        ""+ (Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(strikerIndex)) + 1) );
                //change strike if runs are odd
                if (noBallRuns==1 || noBallRuns==3 || noBallRuns==5 || noBallRuns==7 ){
                    if (noBall_decOrNot.equals("-")){//only when not declared
                        //change strike
                        changeStrike();//changing strike
                    }
                }
                checkShowSaveData();
            }
        }else {
            if (LimitedExternalActivity.StrikerState.equals("canChange")){
                LimitedExternalActivity.StrikerState = "-";
            }
            if (LimitedExternalActivity.NonStrikerState.equals("canChange")){
                LimitedExternalActivity.NonStrikerState = "-";
            }
            // With setting_no_ball "0 Run" there is no penalty run. Two runs off a no ball adds 2
            // under that setting and 3 otherwise.
            int no_runs_to_add = noBallRuns;
            if (!LimitedExternalActivity.setting_no_ball.equals("0 Run")){
                no_runs_to_add = noBallRuns+1;//+1 for the no ball penalty
            }

            // Striker and CurrentBowler must be present in their ID lists, or every later set at
            // index -1 throws.
            int strikerIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
            int bowler_index = LimitedExternalActivity.BowlingPID_arrList.indexOf(LimitedExternalActivity.CurrentBowler);

            // A no ball counts toward the partnership balls but not toward curOverBalls, so the
            // over still needs the same number of legal balls.
            LimitedExternalActivity.curPship_balls++;
            LimitedExternalActivity.curOverRuns += no_runs_to_add;
            LimitedExternalActivity.curPship_runs += no_runs_to_add;
            LimitedExternalActivity.thisOverRuns += no_runs_to_add;
            LimitedExternalActivity.curScore += no_runs_to_add;

            //update commentary lists
            LimitedExternalActivity.comBalls_arrList.add(""+ LimitedExternalActivity.curOversCompleted +"."+ (LimitedExternalActivity.curOverBalls+1));
            LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.CurrentBowler);
            LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.Striker);
            LimitedExternalActivity.comOutBatsmen_arrList.add("-");
            // This runs for every no ball, before the run type is known, and reports no wicket.
            checkForHattrick(bowler_index, "no wicket", "-");
            //increase no of no balls count
            LimitedExternalActivity.NoBall_total++;

            if (run_hitOrNoHit.equals("bat")){
                if(noBallRuns==1 && noBall_decOrNot.equals("dec")){//1 bat run on no ball + declare
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+1d");
                    LimitedExternalActivity.comRuns_arrList.add("1 declare(no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add("1d+nb");
                    LimitedExternalActivity.comBallType_arrList.add("extras");
                    LimitedExternalActivity.comStatsComm_arrList.add("-");
                }else if (noBallRuns==4 && noBall_decOrNot.equals("boundary")){//4 bat runs on no ball
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+4");
                    // Fours are added for both batsman and bowler only when the four is flagged as
                    // a boundary.
                    LimitedExternalActivity.Batsmen4s_arrList.set(strikerIndex, ""+(Integer.parseInt(LimitedExternalActivity.Batsmen4s_arrList.get(strikerIndex))+1));//increase batsman 4s by 1
                    LimitedExternalActivity.Bowler4s_arrList.set(bowler_index, ""+(Integer.parseInt(LimitedExternalActivity.Bowler4s_arrList.get(bowler_index)) +1));//increase bowler 4s by 1
                    LimitedExternalActivity.comRuns_arrList.add("FOUR (no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add("4");
                    LimitedExternalActivity.comBallType_arrList.add("bndry");
                    LimitedExternalActivity.comStatsComm_arrList.add("-");
                }else if (noBallRuns==6 && noBall_decOrNot.equals("boundary")){//6 bat runs on no ball
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+6");
                    LimitedExternalActivity.Batsmen6s_arrList.set(strikerIndex, ""+(Integer.parseInt(LimitedExternalActivity.Batsmen6s_arrList.get(strikerIndex))+1));//increase batsman 6s by 1
                    LimitedExternalActivity.Bowler6s_arrList.set(bowler_index, ""+(Integer.parseInt(LimitedExternalActivity.Bowler6s_arrList.get(bowler_index)) +1));//increase bowler 6s by 1
                    LimitedExternalActivity.comRuns_arrList.add("SIX (no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add("6");
                    LimitedExternalActivity.comBallType_arrList.add("bndry");
                    LimitedExternalActivity.comStatsComm_arrList.add("-");
                }else {//0,1,2,3,5,7
                    if (noBallRuns == 0){
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb");
                        LimitedExternalActivity.comRuns_arrList.add("no ball");
                        LimitedExternalActivity.comRuns_circle_arrList.add("nb");
                        LimitedExternalActivity.comBallType_arrList.add("extras");//nb when no run
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    }else {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + noBallRuns); //nb + some runs
                        if (noBallRuns==1){
                            LimitedExternalActivity.comRuns_arrList.add("1 run(no ball)");
                            LimitedExternalActivity.comRuns_circle_arrList.add("1+nb");
                            LimitedExternalActivity.comBallType_arrList.add("extras");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }else {
                            LimitedExternalActivity.comRuns_arrList.add(noBallRuns + " runs(no ball)");
                            LimitedExternalActivity.comRuns_circle_arrList.add(noBallRuns + "+nb");
                            LimitedExternalActivity.comBallType_arrList.add("extras");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }
                    }
                }

                //no leg bye,bye wali not coz this is hit
                int batsmanIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                // The striker's runs are read before they are increased because
                // checkForFastestScore gets the score from before this ball; moving this read
                // below the update would pass the new total.
                int health_check_runs = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(batsmanIndex));
                // /add runs to batsman
                LimitedExternalActivity.BatsmenRuns_arrList.set(batsmanIndex, ""+ (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(batsmanIndex)) + noBallRuns) );
                // /add runs to batsmen career
                LimitedExternalActivity.BatsmenCareerRuns_arrList.set(batsmanIndex,
                        ""+ (Integer.parseInt(LimitedExternalActivity.BatsmenCareerRuns_arrList.get(batsmanIndex)) + noBallRuns) );
                //balls of bat have been faced
                LimitedExternalActivity.BatsmenBallsF_arrList.set(batsmanIndex, ""+ (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(batsmanIndex)) + 1) );
                //update partnership array runs and balls
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(batsmanIndex, ""+ (Integer.parseInt(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(batsmanIndex)) + noBallRuns) );
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(batsmanIndex, ""+ (Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(batsmanIndex)) + 1) );
                // These checks run after the batsman's runs and balls are updated, so they see
                // this ball.
                checkForFastestScore(batsmanIndex, health_check_runs);
                checkBatsmen_HighestScore(batsmanIndex);

                // The bowler is charged the bat runs plus any penalty run, the same no_runs_to_add
                // that went onto the team score.
                LimitedExternalActivity.bowlerGivenRuns += no_runs_to_add;
                // /add runs to bowler (with the no ball penalty, if any)
                LimitedExternalActivity.BowlerRuns_arrList.set(bowler_index, ""+ (Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bowler_index)) + no_runs_to_add) );
                // This runs after BowlerRuns_arrList is updated, so it sees the new figures.
                checkBowler_BBI(bowler_index);//check if BBI changed

                //add to bowler's no ball count
                LimitedExternalActivity.BowlerExtrasNoBall_arrList.set(bowler_index, ""+ (Integer.parseInt(LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(bowler_index)) + 1) );
                //change strike if runs are odd
                if (noBallRuns==1 || noBallRuns==3 || noBallRuns==5 || noBallRuns==7 ){
                    if (noBall_decOrNot.equals("-")){//only when not declared
                        //change strike
                        changeStrike();//changing strike
                    }
                }

                checkShowSaveData();

            }else if (run_hitOrNoHit.equals("bye")||run_hitOrNoHit.equals("legbye")){
                if (run_hitOrNoHit.equals("bye")){
                    // Only the byes go into Bye_total; the no ball itself is counted in
                    // NoBall_total.
                    LimitedExternalActivity.Bye_total+=noBallRuns;
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+"+ noBallRuns +"b");
                    LimitedExternalActivity.comRuns_arrList.add(noBallRuns+" bye(no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add(noBallRuns+"b+nb");
                    LimitedExternalActivity.comBallType_arrList.add("extras");
                    LimitedExternalActivity.comStatsComm_arrList.add("-");
                }else{
                    LimitedExternalActivity.LegBye_total+=noBallRuns;
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+"+ noBallRuns +"lb");
                    LimitedExternalActivity.comRuns_arrList.add(noBallRuns+" leg bye(no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add(noBallRuns+"lb+nb");
                    LimitedExternalActivity.comBallType_arrList.add("extras");
                    LimitedExternalActivity.comStatsComm_arrList.add("-");
                }
                int batsmanIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                //BATSMEN RUNS SAME(BYE NO ADDITION), BALLS F ARRLIST INCREMENTED ALONG W PSHIP BALLS
                LimitedExternalActivity.BatsmenBallsF_arrList.set(batsmanIndex, ""+ (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(batsmanIndex)) + 1) );
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(batsmanIndex, ""+ (Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(batsmanIndex)) + 1) );

                // Byes and leg byes aren't charged to the bowler; only one run for the no ball is.
                LimitedExternalActivity.bowlerGivenRuns++;
                // /only the no ball run is charged to the bowler
                LimitedExternalActivity.BowlerRuns_arrList.set(bowler_index, ""+ (Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bowler_index)) + 1) );
                checkBowler_BBI(bowler_index);//check if BBI changed

                //add to bowler's no ball count
                LimitedExternalActivity.BowlerExtrasNoBall_arrList.set(bowler_index, ""+ (Integer.parseInt(LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(bowler_index)) + 1) );
                //change strike if runs are odd
                if (noBallRuns==1 || noBallRuns==3 || noBallRuns==5 || noBallRuns==7 ){
                    if (noBall_decOrNot.equals("-")){//only when not declared
                        //change strike
                        changeStrike();//changing strike
                    }
                }

                checkShowSaveData();
            }
        }

    }

    /**
     * Each tap on out builds a new bottom sheet and points the wicket button fields at its views.
     * The wicket listeners are attached only after those fields are set.
     */
    public void out_Clicked(){
        btn_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View bottomDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_out, null);
                bottomDialog = new BottomSheetDialog(getContext());
                bottomDialog.setContentView(bottomDialogView);

                btn_bowled = bottomDialogView.findViewById(R.id.button_bld);
                btn_stumped = bottomDialogView.findViewById(R.id.button_st);
                btn_caught = bottomDialogView.findViewById(R.id.button_ct);
                btn_runout = bottomDialogView.findViewById(R.id.button_ro);
                btn_hitwicket = bottomDialogView.findViewById(R.id.button_hit);
                btn_lbw = bottomDialogView.findViewById(R.id.button_lbw);
                btn_otherWkt = bottomDialogView.findViewById(R.id.button_otherWkt);
                btn_retired = bottomDialogView.findViewById(R.id.button_retired);

                //check if other teams is batting if do then exclude retired button
                String currentBattingTeam = "Our Team";//assume our team is batting
                //check if other team is batting
                if (LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatSecond.equals("External Team") ){
                    currentBattingTeam = "External Team";
                }else if (LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatFirst.equals("External Team") ){
                    currentBattingTeam = "External Team";
                }
                //in a super over only the super over innings decide
                if ( LimitedExternalActivity.TieState.contains("Super Over") ){
                    if ( (LimitedExternalActivity.tieInng.equals("1st") && LimitedExternalActivity.tieBatSecondId.equals("External Team"))||
                            (LimitedExternalActivity.tieInng.equals("2nd") && LimitedExternalActivity.tieBatFirstId.equals("External Team")) ){
                        currentBattingTeam = "External Team";
                    }else {
                        currentBattingTeam = "Our Team";
                    }
                }
                // The retired option is offered only when the external team is batting.
                if (currentBattingTeam.equals("Our Team")){
                    btn_retired.setVisibility(View.GONE);
                }else {
                    btn_retired.setVisibility(View.VISIBLE);
                }

                bottomDialog.show();

                // These calls must follow the findViewById assignments above, or the listeners
                // would go to the previous sheet's buttons.
                bowled_Clicked();
                lbw_Clicked();
                hitwicket_Clicked();
                caught_Clicked();
                stumped_Clicked();
                otherWkt_Clicked();
                runout_clicked();
                retired_clicked();
            }
        });
    }

    public void bowled_Clicked(){
        btn_bowled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wicket codes passed on are "b", "lbw" and "hit-wicket".
                String wktType = "b";
                wkt_type(wktType);
            }
        });
    }

    public void lbw_Clicked(){
        btn_lbw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String wktType = "lbw";
                wkt_type(wktType);
            }
        });
    }

    public void hitwicket_Clicked(){
        btn_hitwicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String wktType = "hit-wicket";
                wkt_type(wktType);
            }
        });
    }

    /**
     * btn_out must be assigned before out_Clicked runs. The other buttons and bottomDialog are
     * replaced every time out is tapped.
     */
    Button btn_bowled, btn_lbw, btn_hitwicket, btn_caught, btn_runout, btn_stumped, btn_otherWkt, btn_out, btn_retired;
    BottomSheetDialog bottomDialog;
}
