package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;

public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

// ---------------- add runs to striker --------------
    // Records a single delivery, either in a super over or in a running innings, and updates
    // the batsmen, bowler and commentary lists accordingly.
    public void addRuns_toStriker(int run, String ballType, String fourSixType) {
        // The super over test comes first and does not look at InngState, so super over balls are
        // still accepted after the innings is over.
        if(LimitedInternalActivity.TieState.contains("Super Over")){
            //if super over is going on
            if(LimitedInternalActivity.tieStriker.equals("-") || LimitedInternalActivity.tieNon_Striker.equals("-")){
                //if batsmen are not added
                Toast.makeText(getContext(),"You have not added Batsmens!!",Toast.LENGTH_SHORT).show();
                // Only one dialog is opened. If both batsmen are missing, the striker is asked for
                // first.
                if(LimitedInternalActivity.tieStriker.equals("-")){
                    showBatsmenList_dialog("add Striker");
                }else{
                    showBatsmenList_dialog("add NonStriker");
                }
            }else {
                //if batsmen are added
                if(LimitedInternalActivity.tieBowlerState.equals("not added")){
                    //if bowler not added
                    Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                }else{
                    //if bowler also added
                    // do normal process for adding runs

                    if(LimitedInternalActivity.tieStrikerState.equals("canChange")){
                        // Once any ball has been recorded, the striker no longer reads
                        // "canChange". The same applies to the non-striker below.
                        LimitedInternalActivity.tieStrikerState="-";
                    }
                    if(LimitedInternalActivity.tieNonStrikerState.equals("canChange")){
                        LimitedInternalActivity.tieNonStrikerState="-";
                    }


                    //for batting
                    int striker_index=LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker);
                    //striker_index gives the index of the striker in the batsmen data array lists

                    //for Super Over

                    //match data
                    LimitedInternalActivity.superOverBalls = LimitedInternalActivity.superOverBalls+1;
                    // Added before the ball type is checked, so byes and leg byes count towards
                    // the super over score even though the batsman gets no runs for them.
                    LimitedInternalActivity.superOverScore = LimitedInternalActivity.superOverScore+run;

                    //commentry data
                    LimitedInternalActivity.comBalls_arrList.add("0."+LimitedInternalActivity.superOverBalls);
                    LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.tieCurrentBowler);
                    LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.tieStriker);
                    // "-" means no batsman was out on this ball.
                    LimitedInternalActivity.comOutBatsmen_arrList.add("-");

                    //adding runs and other things accordingly
                    if(ballType.equals("bat")){
                        if(run==1 && fourSixType.equals("dec")){
                            //declare
                            LimitedInternalActivity.CurrentOverArray_arrList.add("1d");
                            LimitedInternalActivity.comRuns_arrList.add("1 declare");
                            LimitedInternalActivity.comRuns_circle_arrList.add("1d");
                            LimitedInternalActivity.comBallType_arrList.add("runs");
                            // The "super over" tag in comStatsComm marks the ball as a super over
                            // ball. The running innings branch stores "-" there instead.
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        }
                        else if(run==4 && fourSixType.equals("boundary")){
                            //four
                            LimitedInternalActivity.CurrentOverArray_arrList.add("FOUR");
                            LimitedInternalActivity.comRuns_arrList.add("FOUR");
                            LimitedInternalActivity.comRuns_circle_arrList.add("4");
                            LimitedInternalActivity.comBallType_arrList.add("bndry");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        }
                        else if(run==6 && fourSixType.equals("boundary")){
                            //six
                            LimitedInternalActivity.CurrentOverArray_arrList.add("SIX");
                            LimitedInternalActivity.comRuns_arrList.add("SIX");
                            LimitedInternalActivity.comRuns_circle_arrList.add("6");
                            LimitedInternalActivity.comBallType_arrList.add("bndry");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        }
                        else {
                            //any other run
                            LimitedInternalActivity.CurrentOverArray_arrList.add(String.valueOf(run));
                            if(run==0){
                                LimitedInternalActivity.comRuns_arrList.add("no run");
                                LimitedInternalActivity.comRuns_circle_arrList.add("0");
                            }else if(run==1){
                                LimitedInternalActivity.comRuns_arrList.add("1 run");
                                LimitedInternalActivity.comRuns_circle_arrList.add("1");
                            }else{
                                LimitedInternalActivity.comRuns_arrList.add(run+" runs");
                                LimitedInternalActivity.comRuns_circle_arrList.add(String.valueOf(run));
                            }
                            LimitedInternalActivity.comBallType_arrList.add("runs");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        }

                        // Counts are kept as decimal text, so each update parses, adds and writes
                        // back. A non-numeric entry throws NumberFormatException.
                        LimitedInternalActivity.tieBatsmenRuns_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.tieBatsmenRuns_arrList.get(striker_index))+run));
                        LimitedInternalActivity.tieBatsmenBalls_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.tieBatsmenBalls_arrList.get(striker_index))+1));

                        //changing strike after 1,3,5,7 runs

                        if((run==1 || run==3 || run==5 || run==7) && fourSixType.equals("-")){
                            changeStrike();
                        }
                        // Runs after changeStrike, so the data it shows or saves already has the
                        // batsmen swapped.
                        checkShowSaveData();
                    } else if (ballType.equals("bye") || ballType.equals("legbye")) {

                        if(ballType.equals("bye")){
                            LimitedInternalActivity.CurrentOverArray_arrList.add(run+"b");
                            if(run==1){
                                LimitedInternalActivity.comRuns_arrList.add("1 bye");
                                LimitedInternalActivity.comRuns_circle_arrList.add("1");
                                LimitedInternalActivity.comBallType_arrList.add("runs");
                                LimitedInternalActivity.comStatsComm_arrList.add("super over");
                            }else{
                                LimitedInternalActivity.comRuns_arrList.add(run+" byes");
                                LimitedInternalActivity.comRuns_circle_arrList.add(String.valueOf(run));
                                LimitedInternalActivity.comBallType_arrList.add("runs");
                                LimitedInternalActivity.comStatsComm_arrList.add("super over");
                            }

                        }else{
                            LimitedInternalActivity.CurrentOverArray_arrList.add(run+"lb");
                            if(run==1){
                                LimitedInternalActivity.comRuns_arrList.add("1 leg bye");
                                LimitedInternalActivity.comRuns_circle_arrList.add(String.valueOf(run));
                                LimitedInternalActivity.comBallType_arrList.add("runs");
                                LimitedInternalActivity.comStatsComm_arrList.add("super over");
                            }else{
                                LimitedInternalActivity.comRuns_arrList.add(run+" leg byes");
                                LimitedInternalActivity.comBallType_arrList.add("runs");
                                LimitedInternalActivity.comRuns_circle_arrList.add(String.valueOf(run));
                                LimitedInternalActivity.comStatsComm_arrList.add("super over");
                            }
                        }
                        // A bye or leg bye counts as a ball faced by the striker, but it adds
                        // nothing to the striker's runs.
                        LimitedInternalActivity.tieBatsmenBalls_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.tieBatsmenBalls_arrList.get(striker_index))+1));
                        //changing strike after 1,3,5,7 runs
                        if((run==1 || run==3 || run==5 || run==7) && fourSixType.equals("-")){
                            changeStrike();
                        }
                        checkShowSaveData();
                    }

                }
            }
        } else {
            //if running match
            if(LimitedInternalActivity.InngState.equals("running")){
                //if inning running
                if(LimitedInternalActivity.Striker.equals("-") || LimitedInternalActivity.Non_Striker.equals("-")){
                    //if batsmen are not added
                    Toast.makeText(getContext(),"You have not added Batsmens!!",Toast.LENGTH_SHORT).show();
                    // Same order as the super over: striker first, then non-striker.
                    if(LimitedInternalActivity.Striker.equals("-")){
                        showBatsmenList_dialog("add Striker");
                    }else{
                        showBatsmenList_dialog("add NonStriker");
                    }
                }else {
                    //if batsmen are added
                    if(LimitedInternalActivity.BowlerState.equals("not added")){
                        //if bowler not added
                        Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                    }else{
                        //if bowler also added
                        // do normal process for adding runs

                        if(LimitedInternalActivity.StrikerState.equals("canChange")){
                            LimitedInternalActivity.StrikerState="-";
                        }
                        if(LimitedInternalActivity.NonStrikerState.equals("canChange")){
                            LimitedInternalActivity.NonStrikerState="-";
                        }

                        //for batting
                        int striker_index=LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
                        //striker_index gives the index of the striker in the batsmen data array lists

                        //for bowling
                        int bowler_index=LimitedInternalActivity.BowlingPID_arrList.indexOf(LimitedInternalActivity.CurrentBowler);
                        //bowler_index gives the index of the current bowler in the bowler data array lists


                        //Match Data
                        LimitedInternalActivity.curOverBalls=LimitedInternalActivity.curOverBalls+1;
                        LimitedInternalActivity.curPship_balls=LimitedInternalActivity.curPship_balls+1;
                        // Added before the ball type is checked, so byes and leg byes also count
                        // towards the over, the partnership, thisOverRuns and the team score.
                        LimitedInternalActivity.curOverRuns= LimitedInternalActivity.curOverRuns+run;
                        LimitedInternalActivity.curPship_runs=LimitedInternalActivity.curPship_runs+run;
                        LimitedInternalActivity.thisOverRuns=LimitedInternalActivity.thisOverRuns+run;
                        LimitedInternalActivity.curScore=LimitedInternalActivity.curScore+run;


                        //commentry data
                        LimitedInternalActivity.comBalls_arrList.add(LimitedInternalActivity.curOversCompleted+"."+LimitedInternalActivity.curOverBalls);
                        LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.CurrentBowler);
                        LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.Striker);
                        LimitedInternalActivity.comOutBatsmen_arrList.add("-");

                        //for hatrick
                        checkForHattrick(bowler_index,"no wicket","-");

                        //adding runs and other things accordingly
                        if(ballType.equals("bat")){
                            // A declared 1 is shown as "1d" but still adds one run to the striker
                            // and the bowler like any other bat run.
                            if(run==1 && fourSixType.equals("dec")){
                                //Declare
                                LimitedInternalActivity.CurrentOverArray_arrList.add("1d");
                                LimitedInternalActivity.comRuns_arrList.add("1 declare");
                                LimitedInternalActivity.comRuns_circle_arrList.add("1d");
                                LimitedInternalActivity.comBallType_arrList.add("runs");
                                LimitedInternalActivity.comStatsComm_arrList.add("-");
                            }
                            else if(run==4 && fourSixType.equals("boundary")){
                                //Four
                                LimitedInternalActivity.CurrentOverArray_arrList.add("FOUR");
                                // A boundary adds to both the striker's and the bowler's boundary
                                // counts. The super over branch keeps neither count.
                                LimitedInternalActivity.Batsmen4s_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.Batsmen4s_arrList.get(striker_index))+1));
                                LimitedInternalActivity.Bowler4s_arrList.set(bowler_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.Bowler4s_arrList.get(bowler_index))+1));
                                LimitedInternalActivity.comRuns_arrList.add("FOUR");
                                LimitedInternalActivity.comRuns_circle_arrList.add("4");
                                LimitedInternalActivity.comBallType_arrList.add("bndry");
                                LimitedInternalActivity.comStatsComm_arrList.add("-");
                            }
                            else if(run==6 && fourSixType.equals("boundary")){
                                //Six
                                LimitedInternalActivity.CurrentOverArray_arrList.add("SIX");
                                LimitedInternalActivity.Batsmen6s_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.Batsmen6s_arrList.get(striker_index))+1));
                                LimitedInternalActivity.Bowler6s_arrList.set(bowler_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.Bowler6s_arrList.get(bowler_index))+1));
                                LimitedInternalActivity.comRuns_arrList.add("SIX");
                                LimitedInternalActivity.comRuns_circle_arrList.add("6");
                                LimitedInternalActivity.comBallType_arrList.add("bndry");
                                LimitedInternalActivity.comStatsComm_arrList.add("-");
                            }
                            else {
                                //Any other run
                                LimitedInternalActivity.CurrentOverArray_arrList.add(String.valueOf(run));
                                if(run==0){
                                    LimitedInternalActivity.comRuns_arrList.add("no run");
                                    LimitedInternalActivity.comRuns_circle_arrList.add("0");
                                }else if(run==1){
                                    LimitedInternalActivity.comRuns_arrList.add("1 run");
                                    LimitedInternalActivity.comRuns_circle_arrList.add("1");
                                }else{
                                    LimitedInternalActivity.comRuns_arrList.add(run+" runs");
                                    LimitedInternalActivity.comRuns_circle_arrList.add(String.valueOf(run));
                                }
                                LimitedInternalActivity.comBallType_arrList.add("runs");
                                LimitedInternalActivity.comStatsComm_arrList.add("-");
                            }

                            //batsmen Data
                            int batsRun_old = Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(striker_index));

                            LimitedInternalActivity.BatsmenRuns_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(striker_index))+run));
                            // Career runs change together with innings runs, so every run here
                            // also lands in the career total.
                            LimitedInternalActivity.BatsmenCareerRuns_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BatsmenCareerRuns_arrList.get(striker_index))+run));
                            LimitedInternalActivity.BatsmenBallsF_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(striker_index))+1));
                            // Partnership figures are kept per batsman. curPship_runs and
                            // curPship_balls above hold the same partnership's totals.
                            LimitedInternalActivity.BatsmenPshipRuns_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(striker_index))+run));
                            LimitedInternalActivity.BatsmenPshipBalls_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(striker_index))+1));

                            //for fastest
                            checkForFastestScore(striker_index,batsRun_old);
                            //for highest
                            checkBatsmen_HighestScore(striker_index);

                            //bowler data
                            LimitedInternalActivity.bowlerGivenRuns = LimitedInternalActivity.bowlerGivenRuns+run;
                            LimitedInternalActivity.BowlerRuns_arrList.set(bowler_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(bowler_index))+run));
                            //for BBI
                            checkBowler_BBI(bowler_index);

                            // BowlerOvers_arrList holds overs as "overs.balls" text. Whole overs
                            // come from the integer part and balls from the first decimal digit.
                            // For "2.3": ov_no=2, balls_double is about 0.29999 (not exactly 0.3),
                            // and Math.round(2.9999) gives 3, so +1 stores "2.4". A plain int cast
                            // would give 2 and store "2.3" again. This step only adds one ball and
                            // never carries into the over number.
                            int ov_no = (int) Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowler_index));
                            double balls_double=Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowler_index))-ov_no;
                            int balls_no = (int) (Math.round(((double)balls_double)* 10))+1;
                            LimitedInternalActivity.BowlerOvers_arrList.set(bowler_index,ov_no+"."+balls_no);
                            // For the bowler, only a bat ball with run 0 is a dot. Declared,
                            // boundary and other scoring balls are not.
                            if(run==0){
                                LimitedInternalActivity.BowlerDot_arrList.set(bowler_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerDot_arrList.get(bowler_index))+1));
                            }

                            //changing strike after 1,3,5,7 runs
                            if((run==1 || run==3 || run==5 || run==7) && fourSixType.equals("-")){
                                changeStrike();
                            }
                            checkShowSaveData();
                        } else if (ballType.equals("bye") || ballType.equals("legbye")) {
                            if(ballType.equals("bye")){
                                // Byes and leg byes have separate innings totals. Neither is added
                                // to the bowler's runs.
                                LimitedInternalActivity.Bye_total=LimitedInternalActivity.Bye_total+run;
                                LimitedInternalActivity.CurrentOverArray_arrList.add(run+"b");
                                if(run==1){
                                    LimitedInternalActivity.comRuns_arrList.add("1 bye");
                                    LimitedInternalActivity.comRuns_circle_arrList.add("1");
                                    LimitedInternalActivity.comBallType_arrList.add("runs");
                                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                                }else{
                                    LimitedInternalActivity.comRuns_arrList.add(run+" byes");
                                    LimitedInternalActivity.comRuns_circle_arrList.add(String.valueOf(run));
                                    LimitedInternalActivity.comBallType_arrList.add("runs");
                                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                                }

                            }else{
                                LimitedInternalActivity.LegBye_total=LimitedInternalActivity.LegBye_total+run;
                                LimitedInternalActivity.CurrentOverArray_arrList.add(run+"lb");
                                if(run==1){
                                    LimitedInternalActivity.comRuns_arrList.add("1 leg bye");
                                    LimitedInternalActivity.comRuns_circle_arrList.add(String.valueOf(run));
                                    LimitedInternalActivity.comBallType_arrList.add("runs");
                                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                                }else{
                                    LimitedInternalActivity.comRuns_arrList.add(run+" leg byes");
                                    LimitedInternalActivity.comBallType_arrList.add("runs");
                                    LimitedInternalActivity.comRuns_circle_arrList.add(String.valueOf(run));
                                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                                }
                            }
                            //Batsmen Data
                            LimitedInternalActivity.BatsmenBallsF_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(striker_index))+1));
                            LimitedInternalActivity.BatsmenPshipBalls_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(striker_index))+1));
                            //bowler Data
                            int ov_no = (int) Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowler_index));
                            double balls_double=Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowler_index))-ov_no;
                            int balls_no = (int) (Math.round(((double)balls_double)* 10))+1;
                            LimitedInternalActivity.BowlerOvers_arrList.set(bowler_index,ov_no+"."+balls_no);
                            // Byes and leg byes always count as a dot for the bowler, whatever run
                            // is. The runs go to Bye_total/LegBye_total and never to
                            // BowlerRuns_arrList.
                            LimitedInternalActivity.BowlerDot_arrList.set(bowler_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerDot_arrList.get(bowler_index))+1));

                            //changing strike after 1,3,5,7 runs
                            if((run==1 || run==3 || run==5 || run==7) && fourSixType.equals("-")){
                                changeStrike();
                            }
                            checkShowSaveData();
                        }
                    }
                }
            } else {
                //if innings have completed
                Toast.makeText(getContext(),"Inning has been completed!!" +
                        "\n\nPlease click on 'Innings' button to Start new Inning!!",Toast.LENGTH_SHORT).show();
            }
        }
    }
// ---------------- add runs to striker end --------------
}
