package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;

/**
 * Fragment that records one ball at a time while a tournament match is being edited. All match
 * state lives in static fields of EditTourMatchInningActivity, so every change here is visible to
 * the rest of the editor at once.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner{

    Button btn_penalty;

    /**
     * Records one delivery worth batRuns. addRins is expected to be "bat", "bye" or "legbye", and
     * dec_bndry "dec", "boundary" or "-". A "dec" is honoured only with 1 run, and "boundary" only
     * with 4 or 6. Any other pairing falls through to the plain-runs branch, so 4 with "-" shows
     * as "4" rather than "FOUR".
     */
    public void addRuns_toStriker(int batRuns,String addRins,String dec_bndry){
        // A tie in "Super Over" state writes only to the tie* lists and superOver counters. The
        // regular innings totals, bowler figures and partnerships are left untouched.
        if(EditTourMatchInningActivity.TieState.contains("Super Over")){
            if(!(EditTourMatchInningActivity.tieStriker.equals("-")) && !(EditTourMatchInningActivity.tieNon_Striker.equals("-"))){
                if(!(EditTourMatchInningActivity.tieBowlerState.equals("not added"))){
                    // Bowling a ball locks both batsmen: a state of "canChange" becomes "-", so
                    // they can no longer be swapped for this delivery.
                    if(EditTourMatchInningActivity.tieStrikerState.equals("canChange"))
                    {   EditTourMatchInningActivity.tieStrikerState="-"; }
                    if(EditTourMatchInningActivity.tieNonStrikerState.equals("canChange"))
                    {   EditTourMatchInningActivity.tieNonStrikerState="-"; }

                    // The striker must be present in tieBattingPID_arrList. indexOf gives -1
                    // otherwise, and the set() calls below would throw.
                    int PID=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker); //gets index of Striker

                    // Score and ball count advance before the run type is checked, so byes and leg
                    // byes count towards superOverScore as well.
                    EditTourMatchInningActivity.superOverBalls++;
                    EditTourMatchInningActivity.superOverScore=EditTourMatchInningActivity.superOverScore+batRuns;

                    // Super over balls are always labelled in over 0, for example "0.1" to "0.6".
                    EditTourMatchInningActivity.comBalls_arrList.add("0."+EditTourMatchInningActivity.superOverBalls);
                    EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
                    EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.tieStriker);
                    // The com* lists are parallel, one entry per delivery at the same index. Every
                    // branch below must add exactly one item to comRuns, comRuns_circle,
                    // comBallType and comStatsComm to keep them aligned.
                    EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");

                    if(addRins.equals("bat")){

                        if(batRuns==1 && dec_bndry.equals("dec")){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("1d");
                            EditTourMatchInningActivity.comRuns_arrList.add("1 declare");
                            EditTourMatchInningActivity.comRuns_circle_arrList.add("1d");
                            EditTourMatchInningActivity.comBallType_arrList.add("runs");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                        else if(batRuns==4 && dec_bndry.equals("boundary")){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("FOUR");
                            EditTourMatchInningActivity.comRuns_arrList.add("FOUR");
                            EditTourMatchInningActivity.comRuns_circle_arrList.add("4");
                            EditTourMatchInningActivity.comBallType_arrList.add("bndry");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                        else if(batRuns==6 && dec_bndry.equals("boundary")){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("SIX");
                            EditTourMatchInningActivity.comRuns_arrList.add("SIX");
                            EditTourMatchInningActivity.comRuns_circle_arrList.add("6");
                            EditTourMatchInningActivity.comBallType_arrList.add("bndry");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                        else{
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(""+batRuns);
                            if(batRuns==0) { EditTourMatchInningActivity.comRuns_arrList.add("no run"); EditTourMatchInningActivity.comRuns_circle_arrList.add("0");}
                            else if(batRuns==1){ EditTourMatchInningActivity.comRuns_arrList.add("1 run");EditTourMatchInningActivity.comRuns_circle_arrList.add("1"); }
                            else { EditTourMatchInningActivity.comRuns_arrList.add(batRuns+" runs"); EditTourMatchInningActivity.comRuns_circle_arrList.add(""+batRuns); }

                            EditTourMatchInningActivity.comBallType_arrList.add("runs");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }

                        // Only bat runs go to the batsman's runs, but every delivery adds one ball
                        // faced.
                        EditTourMatchInningActivity.tieBatsmenRuns_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(PID))+batRuns));
                        EditTourMatchInningActivity.tieBatsmenBalls_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(PID))+1));

                         // Strike changes only on an odd run count with no modifier. A declared
                         // single ("dec") keeps the strike, and 4 or 6 are even anyway.
                         if( (batRuns==1 || batRuns==3 || batRuns==5 || batRuns==7) && dec_bndry.equals("-")){changeStrike();}

                        checkShowSaveData();
                    }
                    else if(addRins.equals("bye")|| addRins.equals("legbye")){
                        if(addRins.equals("bye"))
                        {
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(batRuns+"b");

                            if(batRuns==1)
                            { EditTourMatchInningActivity.comRuns_arrList.add("1 bye"); EditTourMatchInningActivity.comRuns_circle_arrList.add("1");
                                EditTourMatchInningActivity.comBallType_arrList.add("runs"); EditTourMatchInningActivity.comStatsComm_arrList.add("super over");}
                            else { EditTourMatchInningActivity.comRuns_arrList.add(batRuns+" byes");EditTourMatchInningActivity.comRuns_circle_arrList.add(""+batRuns);
                                EditTourMatchInningActivity.comBallType_arrList.add("runs"); EditTourMatchInningActivity.comStatsComm_arrList.add("super over");}
                        }
                        else {
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(batRuns+"lb");

                            if(batRuns==1){ EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye"); EditTourMatchInningActivity.comRuns_circle_arrList.add(""+batRuns);
                                EditTourMatchInningActivity.comBallType_arrList.add("runs");  EditTourMatchInningActivity.comStatsComm_arrList.add("super over");}
                            else{ EditTourMatchInningActivity.comRuns_arrList.add(batRuns+" leg byes");EditTourMatchInningActivity.comBallType_arrList.add("runs");
                                EditTourMatchInningActivity.comRuns_circle_arrList.add(""+batRuns);  EditTourMatchInningActivity.comStatsComm_arrList.add("super over");}
                        }

                        // Byes and leg byes add a ball faced but no runs to the batsman.
                        EditTourMatchInningActivity.tieBatsmenBalls_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(PID))+1));

                         if( (batRuns==1 || batRuns==3 || batRuns==5 || batRuns==7) && dec_bndry.equals("-")){changeStrike();}

                        checkShowSaveData();
                    }
                }
                else{Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();}
            }
            else {Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                // When both batsmen are missing, the striker is asked for first.
                if(EditTourMatchInningActivity.tieStriker.equals("-")){showBatsmenList_dialog("add Striker");}
                else{showBatsmenList_dialog("add NonStriker");}
            }
        }
        else {
            // Balls can only be added while the innings is "running"; otherwise only a message is
            // shown.
            if(EditTourMatchInningActivity.InngState.equals("running")) {

                if (!(EditTourMatchInningActivity.Striker.equals("-")) && !(EditTourMatchInningActivity.Non_Striker.equals("-"))) {
                    if (!(EditTourMatchInningActivity.BowlerState.equals("not added"))) {

                        if (EditTourMatchInningActivity.StrikerState.equals("canChange")) {
                            EditTourMatchInningActivity.StrikerState = "-";
                        }
                        if (EditTourMatchInningActivity.NonStrikerState.equals("canChange")) {
                            EditTourMatchInningActivity.NonStrikerState = "-";
                        }

                        // Striker and current bowler must both be present in their PID lists. A -1
                        // index would make the set() calls below throw.
                        int PID = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker); //gets index of Striker
                        int BBPID = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);

                        // Over, partnership and total counters advance before the run type is
                        // checked. They therefore include byes and leg byes as well as bat runs.
                        EditTourMatchInningActivity.curOverBalls++;
                        EditTourMatchInningActivity.curPship_balls++;
                        EditTourMatchInningActivity.curOverRuns = EditTourMatchInningActivity.curOverRuns + batRuns;
                        EditTourMatchInningActivity.curPship_runs = EditTourMatchInningActivity.curPship_runs + batRuns;
                        EditTourMatchInningActivity.thisOverRuns =EditTourMatchInningActivity.thisOverRuns+batRuns;
                        EditTourMatchInningActivity.curScore = EditTourMatchInningActivity.curScore + batRuns;

                        EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);
                        EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                        EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);
                        EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                        // Any delivery recorded here is passed on as "no wicket", including byes
                        // and leg byes.
                        checkForHattrick(BBPID,"no wicket","-");

                        if(addRins.equals("bat")){

                            if(batRuns==1 && dec_bndry.equals("dec")){
                                EditTourMatchInningActivity.CurrentOverArray_arrList.add("1d");
                                EditTourMatchInningActivity.comRuns_arrList.add("1 declare");
                                EditTourMatchInningActivity.comRuns_circle_arrList.add("1d");
                                EditTourMatchInningActivity.comBallType_arrList.add("runs");
                                EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                            }
                            else if(batRuns==4 && dec_bndry.equals("boundary")){
                                EditTourMatchInningActivity.CurrentOverArray_arrList.add("FOUR");
                                // Fours and sixes are counted for both the batsman and the bowler,
                                // but only outside a super over.
                                EditTourMatchInningActivity.Batsmen4s_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.Batsmen4s_arrList.get(PID))+1));
                                EditTourMatchInningActivity.Bowler4s_arrList.set(BBPID,""+(Integer.parseInt(EditTourMatchInningActivity.Bowler4s_arrList.get(BBPID))+1));
                                EditTourMatchInningActivity.comRuns_arrList.add("FOUR");
                                EditTourMatchInningActivity.comRuns_circle_arrList.add("4");
                                EditTourMatchInningActivity.comBallType_arrList.add("bndry");
                                EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                            }
                            else if(batRuns==6 && dec_bndry.equals("boundary")){
                                EditTourMatchInningActivity.CurrentOverArray_arrList.add("SIX");
                                EditTourMatchInningActivity.Batsmen6s_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.Batsmen6s_arrList.get(PID))+1));
                                EditTourMatchInningActivity.Bowler6s_arrList.set(BBPID,""+(Integer.parseInt(EditTourMatchInningActivity.Bowler6s_arrList.get(BBPID))+1));
                                EditTourMatchInningActivity.comRuns_arrList.add("SIX");
                                EditTourMatchInningActivity.comRuns_circle_arrList.add("6");
                                EditTourMatchInningActivity.comBallType_arrList.add("bndry");
                                EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                            }
                            else{
                                EditTourMatchInningActivity.CurrentOverArray_arrList.add(""+batRuns);
                                if(batRuns==0) { EditTourMatchInningActivity.comRuns_arrList.add("no run"); EditTourMatchInningActivity.comRuns_circle_arrList.add("0");}
                                else if(batRuns==1){ EditTourMatchInningActivity.comRuns_arrList.add("1 run");EditTourMatchInningActivity.comRuns_circle_arrList.add("1"); }
                                else { EditTourMatchInningActivity.comRuns_arrList.add(batRuns+" runs"); EditTourMatchInningActivity.comRuns_circle_arrList.add(""+batRuns); }

                                EditTourMatchInningActivity.comBallType_arrList.add("runs");
                                EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                            }

                            // The old total is captured before the update so that
                            // checkForFastestScore can compare runs before and after this ball.
                            int prev_runs=Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(PID));
                            EditTourMatchInningActivity.BatsmenRuns_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(PID))+batRuns));
                            // Career runs are raised together with match runs, so undoing a ball
                            // has to adjust both.
                            EditTourMatchInningActivity.BatsmenCareerRuns_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.BatsmenCareerRuns_arrList.get(PID))+batRuns));
                            EditTourMatchInningActivity.BatsmenBallsF_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(PID))+1));
                            EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(PID))+batRuns));
                            EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(PID))+1));
                            checkForFastestScore(PID,prev_runs);
                            checkBatsmen_HighestScore(PID);

                            // Only bat runs are charged to the bowler. Byes and leg byes go to
                            // Bye_total and LegBye_total instead.
                            EditTourMatchInningActivity.bowlerGivenRuns=EditTourMatchInningActivity.bowlerGivenRuns+batRuns;
                            EditTourMatchInningActivity.BowlerRuns_arrList.set(BBPID,""+(Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(BBPID))+batRuns));
                           checkBowler_BBI(BBPID);

                            // bowler overs are stored as "overs.balls"; add one ball
                            int wkts_taken_get=(int)Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(BBPID));
                            // Math.round removes floating-point error in the ball part. For
                            // example, "2.3" gives 2, then (2.3 - 2) * 10 is about
                            // 3.0000000000000018, which rounds to 3. Adding 1 gives 4, so the
                            // stored value becomes "2.4".
                            int upd_bowl_balls=(int)(Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(BBPID))-wkts_taken_get)*10))+1;
                            EditTourMatchInningActivity.BowlerOvers_arrList.set(BBPID,wkts_taken_get+"."+upd_bowl_balls);

                            // A 0-run ball counts as a dot. Because of the else-if, strike is only
                            // checked when runs were scored.
                            if(batRuns==0){EditTourMatchInningActivity.BowlerDot_arrList.set(BBPID,""+(Integer.parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(BBPID))+1));}
                            // odd runs -> strike change
                            else if( (batRuns==1 || batRuns==3 || batRuns==5 || batRuns==7) && dec_bndry.equals("-")){changeStrike();}

                            checkShowSaveData();
                        }
                        else if(addRins.equals("bye")|| addRins.equals("legbye")) {
                            if (addRins.equals("bye")) {
                                // curScore has already been raised above; this only tracks the
                                // extras breakdown.
                                EditTourMatchInningActivity.Bye_total = EditTourMatchInningActivity.Bye_total + batRuns;
                                EditTourMatchInningActivity.CurrentOverArray_arrList.add(batRuns + "b");

                                if (batRuns == 1) {
                                    EditTourMatchInningActivity.comRuns_arrList.add("1 bye");
                                    EditTourMatchInningActivity.comRuns_circle_arrList.add("1");
                                    EditTourMatchInningActivity.comBallType_arrList.add("runs");
                                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                                } else {
                                    EditTourMatchInningActivity.comRuns_arrList.add(batRuns + " byes");
                                    EditTourMatchInningActivity.comRuns_circle_arrList.add("" + batRuns);
                                    EditTourMatchInningActivity.comBallType_arrList.add("runs");
                                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                                }
                            } else {
                                EditTourMatchInningActivity.LegBye_total = EditTourMatchInningActivity.LegBye_total + batRuns;
                                EditTourMatchInningActivity.CurrentOverArray_arrList.add(batRuns + "lb");

                                if (batRuns == 1) {
                                    EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye");
                                    EditTourMatchInningActivity.comRuns_circle_arrList.add("" + batRuns);
                                    EditTourMatchInningActivity.comBallType_arrList.add("runs");
                                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                                } else {
                                    EditTourMatchInningActivity.comRuns_arrList.add(batRuns + " leg byes");
                                    EditTourMatchInningActivity.comBallType_arrList.add("runs");
                                    EditTourMatchInningActivity.comRuns_circle_arrList.add("" + batRuns);
                                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                                }
                            }

                            // Batsman and partnership balls go up, but BatsmenPshipRuns does not.
                            // curPship_runs above does include these byes, so the two partnership
                            // totals can differ.
                            EditTourMatchInningActivity.BatsmenBallsF_arrList.set(PID, "" + (Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(PID)) + 1));
                            EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(PID, "" + (Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(PID)) + 1));
                            int wkts_taken_get1 = (int) Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(BBPID));
                            int upd_bowl_balls1 = (int) (Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(BBPID)) - wkts_taken_get1) * 10)) + 1;
                            EditTourMatchInningActivity.BowlerOvers_arrList.set(BBPID, wkts_taken_get1 + "." + upd_bowl_balls1);

                            // A bye or leg bye always counts as a dot ball for the bowler,
                            // whatever the number of runs.
                            EditTourMatchInningActivity.BowlerDot_arrList.set(BBPID, "" + (Integer.parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(BBPID)) + 1));
                            if ((batRuns == 1 || batRuns == 3 || batRuns == 5 || batRuns == 7) && dec_bndry.equals("-")) {//check for odd
                                changeStrike();
                            }

                            checkShowSaveData();
                        }
                    } else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                    if (EditTourMatchInningActivity.Striker.equals("-")) {showBatsmenList_dialog("add Striker");}
                    else {showBatsmenList_dialog("add NonStriker");}
                }


            }
            else{
                Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Only attaches the listener; btn_penalty must already be assigned when this is called. Each
     * tap builds a new popup menu anchored to the button.
     */
    public void penalty_Clicked(){
        btn_penalty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popupMenu = new PopupMenu(getContext(), btn_penalty);
                popupMenu.getMenuInflater().inflate(R.menu.btn_penalty_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Positive items add 1 to 5 or 10 penalty runs; negative items take off 1
                        // to 5. An id not listed here does nothing.
                        switch (item.getItemId()){

                            case R.id.item_1p:
                                addPenaltyRuns(1);
                                break;
                            case R.id.item_2p:
                                addPenaltyRuns(2);
                                break;
                            case R.id.item_3p:
                                addPenaltyRuns(3);
                                break;
                            case R.id.item_4p:
                                addPenaltyRuns(4);
                                break;
                            case R.id.item_5p:
                                addPenaltyRuns(5);
                                break;
                            case R.id.item_10p:
                                addPenaltyRuns(10);
                                break;
                            case R.id.item_minus1p:
                                addPenaltyRuns(-1);
                                break;
                            case R.id.item_minus2p:
                                addPenaltyRuns(-2);
                                break;
                            case R.id.item_minus3p:
                                addPenaltyRuns(-3);
                                break;
                            case R.id.item_minus4p:
                                addPenaltyRuns(-4);
                                break;
                            case R.id.item_minus5p:
                                addPenaltyRuns(-5);
                                break;
                        }
                        // The click is reported as handled for every item, including ids that
                        // match no case.
                        return true;
                    }
                });

                popupMenu.show();

            }
        });
    }
}
