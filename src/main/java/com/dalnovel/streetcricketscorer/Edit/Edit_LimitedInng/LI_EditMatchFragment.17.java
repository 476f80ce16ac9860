package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;

/**
 * Scoring state lives in static fields of LimitedInternalActivity. Many player and bowler stats
 * are kept there as parallel lists of numeric strings, which are parsed, changed and written back.
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    BottomSheetDialog bottomDialog ;
    Button btn_out , btn_runout ;
    Button btn_bowled,btn_lbw,btn_hitwicket,btn_caught,btn_stumped,btn_otherWkt,btn_retired;


    // ------------------------------------else  run & extras(no ball)-------------------------------------
    public void addRuns_extras_noball(int run, String choice_btn, String boundary){

        // Super over deliveries only touch the tie fields and superOverScore. Team score,
        // partnership, bowler figures, extras totals and boundary counts are left alone.
        if (LimitedInternalActivity.TieState.contains("Super Over")){

            // Once a delivery is recorded, the option to swap the tie striker or non-striker is
            // closed.
            if (LimitedInternalActivity.tieStrikerState.equals("canChange")){
                LimitedInternalActivity.tieStrikerState = "-";
            }
            if (LimitedInternalActivity.tieNonStrikerState.equals("canChange")){
                LimitedInternalActivity.tieNonStrikerState = "-";
            }


            // In a super over a no ball always costs one penalty run on top of the runs taken,
            // whatever setting_no_ball says. For example, 2 runs off a no ball adds 3 to
            // superOverScore.
            int ex_run = run+1;
            LimitedInternalActivity.superOverScore = LimitedInternalActivity.superOverScore + ex_run;

            // superOverBalls is not advanced here, because a no ball is not a legal delivery. The
            // label repeats on the next ball, e.g. "0.3" twice.
            LimitedInternalActivity.comBalls_arrList.add("0."+(LimitedInternalActivity.superOverBalls+1));
            LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.tieCurrentBowler);
            LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.tieStriker);
            // The com*_arrList lists are parallel, one entry per delivery. Each branch below must
            // add exactly one entry to each of the remaining four lists so that the indices stay
            // aligned.
            LimitedInternalActivity.comOutBatsmen_arrList.add("-");

            if (choice_btn.equals("bat")){
                // run declaration
                if (run == 1 && boundary.equals("dec")){
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+1d");
                    LimitedInternalActivity.comRuns_arrList.add("1 declare(no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add("1d+nb");
                    LimitedInternalActivity.comBallType_arrList.add("extras");
                    LimitedInternalActivity.comStatsComm_arrList.add("super over");
                }

                // four boundary
                else if (run == 4 && boundary.equals("boundary")){
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+4");
                    LimitedInternalActivity.comRuns_arrList.add("FOUR (no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add("4");
                    LimitedInternalActivity.comBallType_arrList.add("bndry");
                    LimitedInternalActivity.comStatsComm_arrList.add("super over");
                }
                // six boundary
                else if (run == 6 && boundary.equals("boundary")){
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+6");
                    LimitedInternalActivity.comRuns_arrList.add("SIX (no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add("6");
                    LimitedInternalActivity.comBallType_arrList.add("bndry");
                    LimitedInternalActivity.comStatsComm_arrList.add("super over");

                }
                // no run
                else if (run == 0){
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb");
                    LimitedInternalActivity.comRuns_arrList.add("no ball");
                    LimitedInternalActivity.comRuns_circle_arrList.add("nb");
                    LimitedInternalActivity.comBallType_arrList.add("extras");
                    LimitedInternalActivity.comStatsComm_arrList.add("super over");
                }
                // other runs
                else {
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+"+run);
                    if (run == 1){
                        LimitedInternalActivity.comRuns_arrList.add("1 run(no ball)");
                        LimitedInternalActivity.comRuns_circle_arrList.add("1+nb");
                        LimitedInternalActivity.comBallType_arrList.add("extras");
                        LimitedInternalActivity.comStatsComm_arrList.add("super over");
                    }else {
                        LimitedInternalActivity.comRuns_arrList.add(run+" runs(no ball)");
                        LimitedInternalActivity.comRuns_circle_arrList.add(run+"+nb");
                        LimitedInternalActivity.comBallType_arrList.add("extras");
                        LimitedInternalActivity.comStatsComm_arrList.add("super over");
                    }
                }

                // The tie lists are indexed by the striker's position in tieBattingPID_arrList. If
                // the striker is missing, indexOf gives -1 and get() throws.
                int Striker_Pos = LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker);
                // update batsmen run & balls
                // update batsmen run
                int BatsmenRuns = Integer.parseInt(LimitedInternalActivity.tieBatsmenRuns_arrList.get(Striker_Pos));
                // The batsman is credited only with the runs taken, never the no ball penalty run.
                int AddBatsmenRuns =  BatsmenRuns + run;
                LimitedInternalActivity.tieBatsmenRuns_arrList.set(Striker_Pos,""+AddBatsmenRuns);

                // update batsmen ball
                int BatsmenBalls = Integer.parseInt(LimitedInternalActivity.tieBatsmenBalls_arrList.get(Striker_Pos));
                // A no ball still counts as a ball faced by the batsman.
                int AddBatsmenBalls =  BatsmenBalls + 1;
                LimitedInternalActivity.tieBatsmenBalls_arrList.set(Striker_Pos,""+AddBatsmenBalls);

                // for change strike
                if (run == 1 || run == 3 || run == 5 || run == 7 ){
                    if (boundary.equals("-")){
                        changeStrike();
                    }
                }
                // Called last so it sees the score, ball and strike updates made above.
                checkShowSaveData();
            }
            else if (choice_btn.equals("bye") || choice_btn.equals("legbye")){

                if (choice_btn.equals("bye")){
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+"+run+"b");
                    LimitedInternalActivity.comRuns_arrList.add(run+" bye(no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add(run+"b+nb");
                    LimitedInternalActivity.comBallType_arrList.add("extras");
                    LimitedInternalActivity.comStatsComm_arrList.add("super over");
                }

                else {
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+"+run+"lb");
                    LimitedInternalActivity.comRuns_arrList.add(run+" leg bye(no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add(run+"lb+nb");
                    LimitedInternalActivity.comBallType_arrList.add("extras");
                    LimitedInternalActivity.comStatsComm_arrList.add("super over");
                }

                // Byes and leg byes off a no ball add a ball faced but no runs to the batsman.
                int Striker_Pos = LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker);

                // update batsmen ball
                int BatsmenBalls = Integer.parseInt(LimitedInternalActivity.tieBatsmenBalls_arrList.get(Striker_Pos));
                int AddBatsmenBalls =  BatsmenBalls + 1;
                LimitedInternalActivity.tieBatsmenBalls_arrList.set(Striker_Pos,""+AddBatsmenBalls);

                // for change strike
                if (run == 1 || run == 3 || run == 5 || run == 7 ){
                    if (boundary.equals("-")){
                        changeStrike();
                    }
                }

                checkShowSaveData();

            }

        }

        // for normal innings
        else {
            // change striker -
            if (LimitedInternalActivity.StrikerState.equals("canChange")){
                LimitedInternalActivity.StrikerState = "-";
            }
            if (LimitedInternalActivity.NonStrikerState.equals("canChange")){
                LimitedInternalActivity.NonStrikerState = "-";
            }

            String no_shw = LimitedInternalActivity.setting_no_ball;
            int ex_run;
            // With the "0 Run" setting a no ball adds no penalty run. Otherwise one is added, e.g.
            // 4 runs becomes ex_run 5.
            if (no_shw.equals("0 Run")){ ex_run = run;}else {ex_run = run+1;}

            // Both positions are looked up before any list is changed. The striker and bowler must
            // already be present in their PID lists.
            int Striker_Pos = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
            int bowler_Pos = LimitedInternalActivity.BowlingPID_arrList.indexOf(LimitedInternalActivity.CurrentBowler);

            // for runs
            LimitedInternalActivity.curPship_balls = LimitedInternalActivity.curPship_balls + 1;
            LimitedInternalActivity.curOverRuns = LimitedInternalActivity.curOverRuns + ex_run;
            LimitedInternalActivity.curPship_runs = LimitedInternalActivity.curPship_runs + ex_run;
            LimitedInternalActivity.thisOverRuns = LimitedInternalActivity.thisOverRuns + ex_run;
            // Team score, over and partnership totals get ex_run, which includes any penalty run.
            LimitedInternalActivity.curScore = LimitedInternalActivity.curScore + ex_run;

            // The label uses the next legal ball number. Because curOverBalls is not incremented,
            // the following delivery reuses it.
            LimitedInternalActivity.comBalls_arrList.add(LimitedInternalActivity.curOversCompleted+"."+(LimitedInternalActivity.curOverBalls+1));
            LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.CurrentBowler);
            LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.Striker);
            LimitedInternalActivity.comOutBatsmen_arrList.add("-");

            String saveComm_type = "no wicket";
            // Every no ball is passed to the hat-trick check as "no wicket".
            checkForHattrick(bowler_Pos,saveComm_type,"-");
            // NoBall_total counts no ball deliveries, one per call, not the runs scored off them.
            LimitedInternalActivity.NoBall_total++;

            if (choice_btn.equals("bat")){

                // run declaration
                if (run == 1 && boundary.equals("dec")){
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+1d");
                    LimitedInternalActivity.comRuns_arrList.add("1 declare(no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add("1d+nb");
                    LimitedInternalActivity.comBallType_arrList.add("extras");
                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                }

                // four boundary
                else if (run == 4 && boundary.equals("boundary")){
                    // Boundaries off a no ball still count toward both the batsman's and the
                    // bowler's 4s or 6s.
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+4");
                    // update batsmen 4s & bowler 4s
                    int Batsmen4s = Integer.parseInt(LimitedInternalActivity.Batsmen4s_arrList.get(Striker_Pos));
                    int AddBatsmen4s = Batsmen4s + 1;
                    LimitedInternalActivity.Batsmen4s_arrList.set(Striker_Pos,""+AddBatsmen4s);

                    int Bowler4s = Integer.parseInt(LimitedInternalActivity.Bowler4s_arrList.get(bowler_Pos));
                    int AddBowler4s = Bowler4s +1;
                    LimitedInternalActivity.Bowler4s_arrList.set(bowler_Pos,""+AddBowler4s);

                    LimitedInternalActivity.comRuns_arrList.add("FOUR (no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add("4");
                    LimitedInternalActivity.comBallType_arrList.add("bndry");
                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                }
                // six boundary
                else if (run == 6 && boundary.equals("boundary")){
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+6");
                    // update batsmen 6s & bowler 6s
                    int Batsmen6s = Integer.parseInt(LimitedInternalActivity.Batsmen6s_arrList.get(Striker_Pos));
                    int AddBatsmen6s= Batsmen6s + 1;
                    LimitedInternalActivity.Batsmen6s_arrList.set(Striker_Pos,""+AddBatsmen6s);

                    int Bowler6s = Integer.parseInt(LimitedInternalActivity.Bowler6s_arrList.get(bowler_Pos));
                    int AddBowler6s = Bowler6s +1;
                    LimitedInternalActivity.Bowler6s_arrList.set(bowler_Pos,""+AddBowler6s);

                    LimitedInternalActivity.comRuns_arrList.add("SIX (no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add("6");
                    LimitedInternalActivity.comBallType_arrList.add("bndry");
                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                }
                // no run
                else if (run == 0){
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb");
                    LimitedInternalActivity.comRuns_arrList.add("no ball");
                    LimitedInternalActivity.comRuns_circle_arrList.add("nb");
                    LimitedInternalActivity.comBallType_arrList.add("extras");
                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                }
                // other runs
                else {
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+"+run);
                    if (run == 1){
                        LimitedInternalActivity.comRuns_arrList.add("1 run(no ball)");
                        LimitedInternalActivity.comRuns_circle_arrList.add("1+nb");
                        LimitedInternalActivity.comBallType_arrList.add("extras");
                        LimitedInternalActivity.comStatsComm_arrList.add("-");
                    }else {
                        LimitedInternalActivity.comRuns_arrList.add(run+" runs(no ball)");
                        LimitedInternalActivity.comRuns_circle_arrList.add(run+"+nb");
                        LimitedInternalActivity.comBallType_arrList.add("extras");
                        LimitedInternalActivity.comStatsComm_arrList.add("-");
                    }
                }

                // Same lookup as Striker_Pos, repeated after the shared updates above.
                int Striker_Pos_lt = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
                // update batsmen run & balls
                // update batsmen run
                int BatsmenRuns = Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(Striker_Pos_lt));
                int AddBatsmenRuns =  BatsmenRuns + run;
                LimitedInternalActivity.BatsmenRuns_arrList.set(Striker_Pos_lt,""+AddBatsmenRuns);

                // for career run update
                int BatsmenCareerRuns = Integer.parseInt(LimitedInternalActivity.BatsmenCareerRuns_arrList.get(Striker_Pos_lt));
                int AddBatsmenCareerRuns =  BatsmenCareerRuns + run;
                LimitedInternalActivity.BatsmenCareerRuns_arrList.set(Striker_Pos_lt,""+AddBatsmenCareerRuns);

                // update batsmen ball
                int BatsmenBalls = Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(Striker_Pos_lt));
                int AddBatsmenBalls =  BatsmenBalls + 1;
                LimitedInternalActivity.BatsmenBallsF_arrList.set(Striker_Pos_lt,""+AddBatsmenBalls);

                // update partnership runs
                int BatsmenPshipRuns = Integer.parseInt(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(Striker_Pos_lt));
                int AddBatsmenPshipRuns= BatsmenPshipRuns + run;
                LimitedInternalActivity.BatsmenPshipRuns_arrList.set(Striker_Pos_lt,""+AddBatsmenPshipRuns);

                // update partnership ball
                int BatsmenPshipBalls = Integer.parseInt(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(Striker_Pos_lt));
                int AddBatsmenPshipBalls =  BatsmenPshipBalls + 1;
                LimitedInternalActivity.BatsmenPshipBalls_arrList.set(Striker_Pos_lt,""+AddBatsmenPshipBalls);

                // check for fastest score (runs before this ball)
                checkForFastestScore(Striker_Pos_lt,BatsmenRuns);
                // check for batsmen highest score
                checkBatsmen_HighestScore(Striker_Pos_lt);

                // update bowler given run
                LimitedInternalActivity.bowlerGivenRuns = LimitedInternalActivity.bowlerGivenRuns +ex_run;

                // update bowler runs
                int BowlerRuns = Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(bowler_Pos));
                int AddBowlerRuns = BowlerRuns + ex_run;
                LimitedInternalActivity.BowlerRuns_arrList.set(bowler_Pos,""+AddBowlerRuns);

                // check for BBI
                checkBowler_BBI(bowler_Pos);

                // update extras(nb) of bowler
                int BowlerExtrasNo = Integer.parseInt(LimitedInternalActivity.BowlerExtrasNoBall_arrList.get(bowler_Pos));
                int AddBowlerExtrasNo = BowlerExtrasNo + 1;
                LimitedInternalActivity.BowlerExtrasNoBall_arrList.set(bowler_Pos,""+AddBowlerExtrasNo);


                // for change strike
                if (run == 1 || run == 3 || run == 5 || run == 7 ){
                    if (boundary.equals("-")){
                        changeStrike();
                    }
                }
                checkShowSaveData();
            }

            else if (choice_btn.equals("bye") || choice_btn.equals("legbye")){
                if (choice_btn.equals("bye")){
                    // Byes and leg byes go to their own totals and are never charged to the
                    // bowler.
                    LimitedInternalActivity.Bye_total = LimitedInternalActivity.Bye_total + run;
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+"+run+"b");
                    LimitedInternalActivity.comRuns_arrList.add(run+" bye(no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add(run+"b+nb");
                    LimitedInternalActivity.comBallType_arrList.add("extras");
                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                }
                else {
                    LimitedInternalActivity.LegBye_total = LimitedInternalActivity.LegBye_total + run;
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+"+run+"lb");
                    LimitedInternalActivity.comRuns_arrList.add(run+" leg bye(no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add(run+"lb+nb");
                    LimitedInternalActivity.comBallType_arrList.add("extras");
                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                }

                int Striker_Pos_lt = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);

                // update batsmen ball
                int BatsmenBalls = Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(Striker_Pos_lt));
                int AddBatsmenBalls =  BatsmenBalls + 1;
                LimitedInternalActivity.BatsmenBallsF_arrList.set(Striker_Pos_lt,""+AddBatsmenBalls);

                // update partnership ball
                int BatsmenPshipBalls = Integer.parseInt(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(Striker_Pos_lt));
                int AddBatsmenPshipBalls =  BatsmenPshipBalls + 1;
                LimitedInternalActivity.BatsmenPshipBalls_arrList.set(Striker_Pos_lt,""+AddBatsmenPshipBalls);

                // update bowler given run
                LimitedInternalActivity.bowlerGivenRuns = LimitedInternalActivity.bowlerGivenRuns + 1;

                // update bowler runs
                int BowlerRuns = Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(bowler_Pos));
                int AddBowlerRuns = BowlerRuns + 1;
                LimitedInternalActivity.BowlerRuns_arrList.set(bowler_Pos,""+AddBowlerRuns);

                // check for BBI
                checkBowler_BBI(bowler_Pos);

                // update extras(nb) of bowler
                int BowlerExtrasNo = Integer.parseInt(LimitedInternalActivity.BowlerExtrasNoBall_arrList.get(bowler_Pos));
                int AddBowlerExtrasNo = BowlerExtrasNo + 1;
                LimitedInternalActivity.BowlerExtrasNoBall_arrList.set(bowler_Pos,""+AddBowlerExtrasNo);


                // for change strike
                if (run == 1 || run == 3 || run == 5 || run == 7 ){
                    if (boundary.equals("-")){
                        changeStrike();
                    }
                }

                checkShowSaveData();
            }
        }


    }
    // ----------------------------------OUT BTN CLICK---------------------------

    public void out_Clicked() {
        // Each click inflates a fresh dialog and reassigns the button fields, so the previous
        // dialog's buttons are no longer referenced.
        btn_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View view1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_out,null);
                bottomDialog = new BottomSheetDialog(getContext());
                bottomDialog.setContentView(view1);

                // initialize the dialog buttons
                btn_bowled = view1.findViewById(R.id.button_bld);
                btn_stumped = view1.findViewById(R.id.button_st);
                btn_caught = view1.findViewById(R.id.button_ct);
                btn_runout = view1.findViewById(R.id.button_ro);
                btn_hitwicket = view1.findViewById(R.id.button_hit);
                btn_lbw = view1.findViewById(R.id.button_lbw);
                btn_otherWkt = view1.findViewById(R.id.button_otherWkt);
                btn_retired = view1.findViewById(R.id.button_retired);

                bottomDialog.show();


                // button method call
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

    // --------------------------------- WKT METHOD---------------------------
    public void bowled_Clicked(){
        btn_bowled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each wicket button passes a fixed code to wkt_type: "b", "lbw" or "hit-wicket".
                wkt_type("b");
            }
        });
    }

    public void lbw_Clicked(){
        btn_lbw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wkt_type("lbw");
            }
        });
    }

    public void hitwicket_Clicked(){
        btn_hitwicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wkt_type("hit-wicket");
            }
        });
    }

}
