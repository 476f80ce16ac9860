package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;

/**
 * Every piece of match state this fragment changes is a static field on
 * EditTourMatchInningActivity. A recorded delivery therefore shows up in whatever else reads those
 * fields without being passed back. Many lists are read by index together, so they must grow and
 * be set in step.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner  {

    /**
     * checkSave_runout dismisses this dialog on every path that reaches its end, so the field must
     * be assigned before that method is called.
     */
    BottomSheetDialog bottomDialog;

/**
 * Records a run-out on the current delivery. deliveryType must be "Fair Delivery", "No Ball" or
 * "Wide Ball", and runType must be "Bat Runs", "Bye Runs" or "Leg-Bye Runs"; other strings skip
 * the matching branch, so fewer entries are added to the parallel comment lists. outBatsman and
 * the striker must both appear in the batting id list. indexOf gives -1 for an absent id, and set
 * or get at -1 throws IndexOutOfBoundsException. The counters are kept as decimal strings, so a
 * non-numeric entry makes Integer.parseInt throw NumberFormatException.
 */
public void checkSave_runout(int runs, String outBatsman , String fielder1 , String fielder2 ,String deliveryType, String runType){

        // The super over path keeps its own score, ball and wicket counters and only the tie*
        // batting lists. No bowler figures, partnership or extras totals are touched here.
        if(EditTourMatchInningActivity.TieState.contains("Super Over")){    //super over

            // Once a ball is recorded, a "canChange" state for either batsman is cleared to "-".
            if(EditTourMatchInningActivity.tieStrikerState .equals("canChange")){
                EditTourMatchInningActivity.tieStrikerState="-";}
            if(EditTourMatchInningActivity.tieNonStrikerState .equals("canChange")){
                EditTourMatchInningActivity.tieNonStrikerState="-";}

            // Only a fair delivery advances superOverBalls; no-balls and wides below leave it
            // alone.
            if(deliveryType .equals ("Fair Delivery")){

                EditTourMatchInningActivity.superOverBalls ++;
                EditTourMatchInningActivity.superOverScore=EditTourMatchInningActivity.superOverScore+runs;
                EditTourMatchInningActivity.superOverWickets ++;

                // The label is built after the increment, so it names this ball. For example,
                // superOverBalls going from 2 to 3 gives "0.3".
                EditTourMatchInningActivity.comBalls_arrList.add("0."+EditTourMatchInningActivity.superOverBalls);
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.tieStriker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(outBatsman);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");


                // Both run-out entries in this branch look up the out batsman rather than the
                // striker, so either batsman can be the one recorded as out.
                int outBatsPos=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(outBatsman);
                EditTourMatchInningActivity.tieBatsmenOutDetails_arrList.set(outBatsPos,"run out");


                // Each branch below adds exactly one entry to CurrentOverArray, comRuns,
                // comBallType and comStatsComm. This keeps them the same length as the comBalls
                // and comBowler lists filled above.
                if(runType .equals("Bat Runs")){  //for run

                    if(runs==0){
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                        EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    }
                    else{
                        // For example, runs = 2 gives "2+W" in the over strip and "2 runs, OUT" in
                        // the commentary.
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs+"+W");

                        if(runs==1){
                            EditTourMatchInningActivity.comRuns_arrList.add("1 run, OUT");
                        }
                        else{
                            EditTourMatchInningActivity.comRuns_arrList.add(runs+" runs, OUT");
                        }
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    }

                    // The striker gets the runs and a ball faced even when the non-striker is the
                    // one run out.
                    int battingPos=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);
                    EditTourMatchInningActivity.tieBatsmenRuns_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(battingPos)) + runs));
                    EditTourMatchInningActivity.tieBatsmenBalls_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(battingPos)) + 1));

                }else if (runType .equals("Bye Runs")||runType .equals("Leg-Bye Runs")){  //for bye runs

                    if(runType .equals("Bye Runs")){

                        if(runs==0){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                            EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                        else{
                            // For example, runs = 3 gives "3b+W".
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs+"b+W");

                            if(runs==1){
                                EditTourMatchInningActivity.comRuns_arrList.add("1 bye, OUT");
                            }
                            else{
                                EditTourMatchInningActivity.comRuns_arrList.add(runs+" byes, OUT");
                            }
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }

                    }else {

                        if(runs==0){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                            EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                        else{
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs+"lb+W");
                            if(runs==1)
                                EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye, OUT");
                            else
                                EditTourMatchInningActivity.comRuns_arrList.add(runs+" leg byes, OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                    }

                    // Byes and leg byes count as a ball faced by the striker but add nothing to
                    // his runs. The team score is also not increased in this fair bye branch.
                    int battingPos=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);

                    EditTourMatchInningActivity.tieBatsmenBalls_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(battingPos)) + 1));
                }

            }else if (deliveryType .equals("No Ball")){  //if ball is no ball

                // A no-ball is not a legal ball, so superOverBalls is not advanced. The label
                // points at the ball that still has to be bowled: with 2 balls done it reads
                // "0.3", and the re-bowled ball gets the same label.
                EditTourMatchInningActivity.comBalls_arrList.add("0."+(EditTourMatchInningActivity.superOverBalls+1));
                //comments adding part
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.tieStriker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(outBatsman);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");

                if (runType .equals("Bat Runs")) {    //for run batting runs

                    if(runs==0){
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+W");
                        EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    }
                    else{
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+"+runs+"+W");
                        if(runs==1){
                            EditTourMatchInningActivity.comRuns_arrList.add("1 run(no ball), OUT");
                        }
                        else{
                            EditTourMatchInningActivity.comRuns_arrList.add(runs+" runs(no ball), OUT");
                        }
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    }


                    // The extra 1 is the no-ball penalty. For example, runs = 2 adds 3 to the
                    // super over score.
                    EditTourMatchInningActivity.superOverScore=EditTourMatchInningActivity.superOverScore+runs+1;

                    EditTourMatchInningActivity.superOverWickets ++;

                    //this wicket is entered in ball by ball wicket ,summary wicket,number of wickets

                    int outBatsPos=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(outBatsman);
                    EditTourMatchInningActivity.tieBatsmenOutDetails_arrList.set(outBatsPos,"run out");

                    int battingPos=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);


                    EditTourMatchInningActivity.tieBatsmenRuns_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(battingPos)) + runs));
                    EditTourMatchInningActivity.tieBatsmenBalls_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(battingPos)) + 1));

                }else if (runType .equals("Bye Runs")||runType .equals("Leg-Bye Runs")){

                    if(runType .equals("Bye Runs")){

                        if(runs==0){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+W");
                            EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                        else{
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+"+runs+"b+W");
                            if(runs==1){
                                EditTourMatchInningActivity.comRuns_arrList.add("1 bye(no ball), OUT");
                            }
                            else{
                                EditTourMatchInningActivity.comRuns_arrList.add(runs+" byes(no ball), OUT");
                            }
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }

                    }else{  //no ball and leg bye runs

                        if(runs==0){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+W");
                            EditTourMatchInningActivity.comRuns_arrList.add("no ball/OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                        else{
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+"+runs+"lb+W");
                            if(runs==1)
                                EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");
                            else
                                EditTourMatchInningActivity.comRuns_arrList.add(runs+" leg byes(no ball), OUT");

                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                    }

                    // On a no-ball, byes and leg byes also carry the 1-run penalty, so runs = 2
                    // adds 3.
                    EditTourMatchInningActivity.superOverScore=EditTourMatchInningActivity.superOverScore+runs+1;

                    EditTourMatchInningActivity.superOverWickets ++;

                    //this wicket is entered in ball by ball wicket ,summary wicket,number of wickets

                    int battingPos=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);
                    EditTourMatchInningActivity.tieBatsmenBalls_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(battingPos)) + 1));

                    int outBatsPos=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(outBatsman);
                    // The out-details entry follows the out batsman's own index, so it does not
                    // matter which end he was at.
                    EditTourMatchInningActivity.tieBatsmenOutDetails_arrList.set(outBatsPos,"run out"); //out batsman will always be at same position whether it is striker or non striker

                }
            }else if (deliveryType .equals("Wide Ball")){    // if the ball is wide ball

                // Every wide is worth at least 1. For example, runs = 2 running between wickets
                // gives totalRuns = 3.
                int totalRuns=runs+1;

                EditTourMatchInningActivity.comBalls_arrList.add("0."+(EditTourMatchInningActivity.superOverBalls+1));
                //comments adding part
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.tieStriker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(outBatsman);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");

                if(runs==0){
                    EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+W");
                    EditTourMatchInningActivity.comRuns_arrList.add("1 wide, OUT");
                    EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                }
                else{
                    // The over strip shows the runs run ("wd+2+W") while the commentary shows the
                    // wide total ("3 wides, OUT").
                    EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+"+runs+"+W");
                    EditTourMatchInningActivity.comRuns_arrList.add(totalRuns+" wides, OUT");
                    EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                }

                // A wide adds to the score but not to superOverBalls.
                EditTourMatchInningActivity.superOverScore=EditTourMatchInningActivity.superOverScore+totalRuns;

                int outBatsPos=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(outBatsman);
                EditTourMatchInningActivity.tieBatsmenOutDetails_arrList.set(outBatsPos,"run out");

                //this wicket is entered in ball by ball wicket ,summary wicket,number of wickets
                EditTourMatchInningActivity.superOverWickets ++;

                // not entering balls to current over
            }

            // Whichever end the out batsman was at is emptied to "-". Any id that does not equal
            // the striker is treated as the non-striker.
            if(outBatsman .equals(EditTourMatchInningActivity.tieStriker)){
                EditTourMatchInningActivity.tieStriker="-";
                checkShowSaveData();

            }
            else{
                EditTourMatchInningActivity.tieNon_Striker="-";
                checkShowSaveData();

            }



        }
        else{   //normal match

            // The normal innings path updates team, batsman, bowler, partnership and extras
            // figures together.
            if(EditTourMatchInningActivity.StrikerState.equals("canChange")){
                EditTourMatchInningActivity.StrikerState="-";
            }
            if(EditTourMatchInningActivity.NonStrikerState.equals("canChange")){
                EditTourMatchInningActivity.NonStrikerState="-";
            }

            // Set before the commentary lists read it further down.
            EditTourMatchInningActivity.LastOutBatsmen= outBatsman;

            // All bowler lists below are indexed by this position, so CurrentBowler must be in
            // BowlingPID_arrList.
            int bowlerPos=EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);

            // Called before any counter changes. A run-out is passed as "no wicket", and this
            // method never touches the bowler's wicket count.
            checkForHattrick(bowlerPos , "no wicket" ,"-");

            if(deliveryType .equals ("Fair Delivery")){

                // Only a fair delivery advances curOverBalls; the no-ball and wide paths below do
                // not.
                EditTourMatchInningActivity.curOverBalls ++;
                EditTourMatchInningActivity.curPship_balls ++;

                EditTourMatchInningActivity.curOverRuns=EditTourMatchInningActivity.curOverRuns+runs;
                EditTourMatchInningActivity.curPship_runs=EditTourMatchInningActivity.curPship_runs+runs;

                EditTourMatchInningActivity.thisOverRuns=EditTourMatchInningActivity.thisOverRuns+runs;
                EditTourMatchInningActivity.curScore = EditTourMatchInningActivity.curScore + runs;

                // The wicket and score counters are raised before they are copied into WicketNo,
                // FallAtScore and FallAtOver. That way the out batsman's record includes this
                // ball. For example, 45/2 with 3 runs run becomes wicket 3 at 48.
                EditTourMatchInningActivity.curWickets ++;
                EditTourMatchInningActivity.thisOverWkts ++;

                //partnership details updation in array list
                EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
                // These five appends form one partnership record at the same index in each list.
                // PshipPartners1/2_runs and _balls get their matching entries at the end of this
                // branch.
                EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
                // curPship_runs and curPship_balls already include this ball, so the stored
                // partnership counts it. They are reset to 0 right after for the next pair.
                EditTourMatchInningActivity.PartnershipRuns_arrList.add(Integer.toString(EditTourMatchInningActivity.curPship_runs));
                EditTourMatchInningActivity.PartnershipBalls_arrList.add(Integer.toString(EditTourMatchInningActivity.curPship_balls));
                EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");

                //partnership details resetting
                EditTourMatchInningActivity.curPship_balls=0;
                EditTourMatchInningActivity.curPship_runs=0;

                //comments adding part
                EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted+"."+ EditTourMatchInningActivity.curOverBalls);

                // The ball label added just above uses curOverBalls after its increment. For
                // example, 4 overs done and curOverBalls going from 2 to 3 gives "4.3".
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.LastOutBatsmen);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");


                // The out-details lists are indexed by batting position, so this entry lands on
                // the out batsman's row whichever end he was at.
                int outBatsPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(outBatsman);
                EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(outBatsPos,"run out");

                EditTourMatchInningActivity.WicketNo_arrList.set(outBatsPos,Integer.toString(EditTourMatchInningActivity.curWickets));
                EditTourMatchInningActivity.FallAtScore_arrList.set(outBatsPos,Integer.toString(EditTourMatchInningActivity.curScore));
                // FallAtOver uses the same over.ball form as the commentary label.
                EditTourMatchInningActivity.FallAtOver_arrList.set(outBatsPos,EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);

                // A run-out non-striker scores nothing this ball, so his highest score can be
                // checked now. The striker is checked further down, after this ball's runs are
                // added.
                if(outBatsman .equals(EditTourMatchInningActivity.Non_Striker)){ //if run out batsman will be non striker

                    checkBatsmen_HighestScore(outBatsPos);

                }

                EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.set(outBatsPos,fielder1);
                EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.set(outBatsPos,fielder2);


                if(runType .equals("Bat Runs")){  //for run

                    // A run-out off a fair ball with no runs counts as a dot ball for the bowler.
                    if(runs==0){
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");

                        //adding dot ball for bowler
                        EditTourMatchInningActivity.BowlerDot_arrList.set(bowlerPos,""+(Integer . parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(bowlerPos))+1));

                        EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    }
                    else{
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs+"+W");
                        if(runs==1){
                            EditTourMatchInningActivity.comRuns_arrList.add("1 run, OUT");
                        }
                        else{
                            EditTourMatchInningActivity.comRuns_arrList.add(runs+" runs, OUT");
                        }
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    }

                    // The striker is credited even if he is the one run out, because he faced the
                    // ball.
                    int battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);

                    // Must be read before the runs are added; checkForFastestScore compares the
                    // score before and after this ball.
                    int max=Integer . parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battingPos));    //runs before this ball

                    EditTourMatchInningActivity.BatsmenRuns_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battingPos)) + runs)) ;

                    // Career runs move together with the match runs so both totals stay
                    // consistent.
                    EditTourMatchInningActivity.BatsmenCareerRuns_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenCareerRuns_arrList.get(battingPos)) + runs)) ;

                    EditTourMatchInningActivity.BatsmenBallsF_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battingPos)) + 1));

                    //batsmen runs and balls for partnership of current batsmen
                    EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battingPos)) + runs));
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos)) + 1));

                    // Called only after BatsmenRuns holds the new total.
                    checkForFastestScore(battingPos , max);

                    checkBatsmen_HighestScore(battingPos);

                    //updation for bowling stats
                    EditTourMatchInningActivity.bowlerGivenRuns=EditTourMatchInningActivity.bowlerGivenRuns+runs;
                    // bowlerGivenRuns is a separate running total kept beside the per-bowler list,
                    // and both get the same runs. Byes and leg byes are never charged here.
                    EditTourMatchInningActivity.BowlerRuns_arrList.set(bowlerPos,""+(Integer . parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowlerPos)) + runs)) ;

                    // Checked after the runs are added so the best-figures test sees this ball.
                    checkBowler_BBI(bowlerPos);    //for bbi of bowler

                    //for bowler overs
                    int over= (int) Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowlerPos));
                    // The overs string is read as over.ball. Math.round is needed because the
                    // subtraction is not exact: for "2.3", 2.3 - 2 = 0.2999999999999998, and times
                    // 10 a plain cast would give 2 instead of 3. "2.3" becomes over 2, ball 4,
                    // stored as "2.4".
                    int ball= (int) Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowlerPos))-over)*10)+1;
                    // +1 because the complete over above was calculated so extra 1 is added and it also points to next ball from ball that had run done
                    EditTourMatchInningActivity.BowlerOvers_arrList .set(bowlerPos , (over +"."+ ball));

                }else if (runType .equals("Bye Runs")||runType .equals("Leg-Bye Runs")){

                    if(runType .equals("Bye Runs")) {

                        // Byes go to the team extras total only. The bowler's runs and the
                        // striker's runs are left as they were.
                        EditTourMatchInningActivity.Bye_total = EditTourMatchInningActivity.Bye_total + runs;

                        if(runs==0){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                            EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                        else{
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs+"b+W");

                            if(runs==1){
                                EditTourMatchInningActivity.comRuns_arrList.add("1 bye, OUT");
                            }
                            else{
                                EditTourMatchInningActivity.comRuns_arrList.add(runs+" byes, OUT");
                            }
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                    }else{  //for leg byes

                        EditTourMatchInningActivity.LegBye_total =EditTourMatchInningActivity.LegBye_total +runs;

                        if(runs==0){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                            EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                        else {
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs + "lb+W");
                            if(runs==1)
                                EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye, OUT");
                            else
                                EditTourMatchInningActivity.comRuns_arrList.add(runs + " leg byes, OUT");

                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                    }

                    // A bye or leg bye still counts as a ball faced by the striker, for the match
                    // and for the current partnership.
                    int battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);

                    //batsman balls for this match
                    EditTourMatchInningActivity.BatsmenBallsF_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battingPos)) + 1));
                    //batsman balls for current partnership partnership
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos)) + 1));


                    //for bowler overs
                    int over= (int) Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowlerPos));
                    // Same over.ball step as for bat runs: "1.5" becomes "1.6".
                    int ball= (int) Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowlerPos))-over)*10)+1;
                    // The next statement counts this ball as a dot for the bowler, since byes and
                    // leg byes are not charged to him.
                    EditTourMatchInningActivity.BowlerOvers_arrList .set(bowlerPos , (over +"."+ ball));

                    //bye and leg bye balls count as dot balls for bowler
                    EditTourMatchInningActivity.BowlerDot_arrList.set(bowlerPos,""+(Integer . parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(bowlerPos))+1));

                }

                //for partnership updation
                //partnership for batsman take the current runs and balls of current partnership position and store to new array list for future use  and at last reset current partnership balls and runs to 0
                int battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
                // This snapshot must come after the striker's partnership runs and balls for this
                // ball have been added above. Otherwise the stored share would miss the last ball.
                EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battingPos));
                EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos));

                //for resetting the partnership runs of non striker and striker
                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battingPos,"0");
                // Clearing the share after copying it makes the next partnership for this batsman
                // start from zero.
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,"0");

                //for second partnership batsman
                battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
                // Appended in the same order as PshipPartners2_arrList so both index the same
                // partnership.
                EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battingPos));
                EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos));

                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battingPos,"0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,"0");

            }else if (deliveryType .equals("No Ball")){  //if ball is no ball

                // NoBall_total gets only the 1-run penalty. Runs off the bat go to the batsman,
                // and byes go to their own totals below.
                EditTourMatchInningActivity.NoBall_total = EditTourMatchInningActivity.NoBall_total+1;

                // The no-ball is not a legal ball, so curOverBalls is not advanced. The label
                // points at the ball to be re-bowled: 3 overs and 2 balls gives "3.3".
                EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted+"."+ (EditTourMatchInningActivity.curOverBalls+1)); //** not adding ball to over balls when ball is no ball
                //comments adding part
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);

                EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.LastOutBatsmen);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");


                if (runType .equals("Bat Runs")) {    //for run batting runs

                    if(runs==0){
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+W");
                        EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    }
                    else{
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+"+runs+"+W");
                        if(runs==1){
                            EditTourMatchInningActivity.comRuns_arrList.add("1 run(no ball), OUT");
                        }
                        else{
                            EditTourMatchInningActivity.comRuns_arrList.add(runs+" runs(no ball), OUT");
                        }
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    }

                    // In this branch the partnership gains a ball while the over count does not.
                    EditTourMatchInningActivity.curPship_balls ++;

                    // Runs plus the 1-run penalty go to the over, partnership and team. For
                    // example, runs = 4 adds 5.
                    EditTourMatchInningActivity.curOverRuns=EditTourMatchInningActivity.curOverRuns+runs+1;
                    EditTourMatchInningActivity.curPship_runs=EditTourMatchInningActivity.curPship_runs+runs+1;
                    EditTourMatchInningActivity.thisOverRuns=EditTourMatchInningActivity.thisOverRuns+runs+1;
                    EditTourMatchInningActivity.curScore = EditTourMatchInningActivity.curScore + runs + 1;

                    EditTourMatchInningActivity.curWickets ++;
                    EditTourMatchInningActivity.thisOverWkts ++;


                    //partnership details updation in array list
                    EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
                    EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
                    EditTourMatchInningActivity.PartnershipRuns_arrList.add(Integer.toString(EditTourMatchInningActivity.curPship_runs));
                    EditTourMatchInningActivity.PartnershipBalls_arrList.add(Integer.toString(EditTourMatchInningActivity.curPship_balls));
                    EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");

                    //partnership details resetting
                    EditTourMatchInningActivity.curPship_balls=0;
                    EditTourMatchInningActivity.curPship_runs=0;

                    //this wicket is entered in ball by ball wicket ,summary wicket,number of wickets //wickets update for out batsman done
                    int outBatsPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(outBatsman);
                    EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(outBatsPos,"run out");

                    EditTourMatchInningActivity.WicketNo_arrList.set(outBatsPos,Integer.toString(EditTourMatchInningActivity.curWickets));
                    EditTourMatchInningActivity.FallAtScore_arrList.set(outBatsPos,Integer.toString(EditTourMatchInningActivity.curScore));
                    // curOverBalls was not advanced for the no-ball, so the fall of wicket shows
                    // the last legal ball.
                    EditTourMatchInningActivity.FallAtOver_arrList.set(outBatsPos,EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);

                    if(outBatsman .equals(EditTourMatchInningActivity.Non_Striker)){ //if run out batsman will be non striker

                        checkBatsmen_HighestScore(outBatsPos);

                    }

                    EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.set(outBatsPos,fielder1);
                    EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.set(outBatsPos,fielder2);

                    int battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);

                    // Runs before this ball, read before the update for checkForFastestScore.
                    int max=Integer . parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battingPos));

                    EditTourMatchInningActivity.BatsmenRuns_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battingPos)) + runs)) ;

                    EditTourMatchInningActivity.BatsmenCareerRuns_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenCareerRuns_arrList.get(battingPos)) + runs)) ;

                    EditTourMatchInningActivity.BatsmenBallsF_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battingPos)) + 1));

                    //batsmen runs and balls for partnership of current batsmen
                    EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battingPos)) + runs));
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos)) + 1));


                    checkForFastestScore(battingPos , max);

                    checkBatsmen_HighestScore(battingPos);

                    //bowler overs are not increased
                    EditTourMatchInningActivity.bowlerGivenRuns=EditTourMatchInningActivity.bowlerGivenRuns+runs+1;
                    // The bowler is charged the bat runs plus the penalty. For example, runs = 4
                    // adds 5 to his figures, and his overs are left as they were.
                    EditTourMatchInningActivity.BowlerRuns_arrList.set(bowlerPos,""+(Integer . parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowlerPos)) + runs+1)) ;
                    //wicket for bowler is not done

                    checkBowler_BBI(bowlerPos);

                    //for no ball updation
                    EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.set(bowlerPos,""+(Integer . parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(bowlerPos))+1));

                }else if (runType .equals("Bye Runs")||runType .equals("Leg-Bye Runs")){

                    if(runType .equals("Bye Runs")){

                        // The byes go to Bye_total, while the penalty run is counted in
                        // NoBall_total above.
                        EditTourMatchInningActivity.Bye_total = EditTourMatchInningActivity.Bye_total+runs;

                        if(runs==0){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+W");
                            EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                        else{
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+"+runs+"b+W");
                            if(runs==1){
                                EditTourMatchInningActivity.comRuns_arrList.add("1 bye(no ball), OUT");
                            }
                            else{
                                EditTourMatchInningActivity.comRuns_arrList.add(runs+" byes(no ball), OUT");
                            }
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }

                    }else{  //no ball and leg bye runs

                        EditTourMatchInningActivity.LegBye_total = EditTourMatchInningActivity.LegBye_total+runs;

                        if(runs==0){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+W");
                            EditTourMatchInningActivity.comRuns_arrList.add("no ball/OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                        else{
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+"+runs+"lb+W");
                            if(runs==1)
                                EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");
                            else
                                EditTourMatchInningActivity.comRuns_arrList.add(runs+" leg byes(no ball), OUT");

                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                    }

                    // The team still gets runs plus the penalty. For example, 2 byes off a no-ball
                    // adds 3.
                    EditTourMatchInningActivity.curOverRuns=EditTourMatchInningActivity.curOverRuns+runs+1;
                    EditTourMatchInningActivity.curPship_runs=EditTourMatchInningActivity.curPship_runs+runs+1;
                    EditTourMatchInningActivity.thisOverRuns=EditTourMatchInningActivity.thisOverRuns+runs+1;
                    EditTourMatchInningActivity.curScore = EditTourMatchInningActivity.curScore + runs + 1;

                    EditTourMatchInningActivity.curWickets ++;
                    EditTourMatchInningActivity.thisOverWkts ++;


                    //partnership details updation in array list
                    EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
                    EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
                    EditTourMatchInningActivity.PartnershipRuns_arrList.add(Integer.toString(EditTourMatchInningActivity.curPship_runs));
                    EditTourMatchInningActivity.PartnershipBalls_arrList.add(Integer.toString(EditTourMatchInningActivity.curPship_balls));
                    EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");

                    //partnership details resetting
                    EditTourMatchInningActivity.curPship_balls=0;
                    EditTourMatchInningActivity.curPship_runs=0;


                    // The striker is charged a ball faced but no runs for byes or leg byes off a
                    // no-ball.
                    int battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
                    //batsman balls for this match
                    EditTourMatchInningActivity.BatsmenBallsF_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battingPos)) + 1));
                    //batsman balls for current partnership partnership
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos)) + 1));

                    //now wickets for the out batsman runout,balls for the batsman striker and also updation for bowler overs and extras runs
                    int outBatsPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(outBatsman);
                    EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(outBatsPos,"run out");

                    EditTourMatchInningActivity.WicketNo_arrList.set(outBatsPos,Integer.toString(EditTourMatchInningActivity.curWickets));
                    EditTourMatchInningActivity.FallAtScore_arrList.set(outBatsPos,Integer.toString(EditTourMatchInningActivity.curScore));
                    EditTourMatchInningActivity.FallAtOver_arrList.set(outBatsPos,EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);

                    if(outBatsman .equals(EditTourMatchInningActivity.Non_Striker)){ //if run out batsman will be non striker

                        checkBatsmen_HighestScore(outBatsPos);

                    }

                    EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.set(outBatsPos,fielder1);
                    EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.set(outBatsPos,fielder2);

                    // Only the penalty run is charged to the bowler; byes and leg byes are not
                    // his.
                    EditTourMatchInningActivity.bowlerGivenRuns=EditTourMatchInningActivity.bowlerGivenRuns+1;
                    EditTourMatchInningActivity.BowlerRuns_arrList.set(bowlerPos,""+(Integer . parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowlerPos)) + 1)) ;

                    checkBowler_BBI(bowlerPos);

                    EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.set(bowlerPos,""+(Integer . parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(bowlerPos))+1));

                }

                //for partnership updation
                //partnership for batsman take the current runs and balls of current partnership position and store to new array list for future use  and at last reset current partnership balls and runs to 0
                int battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
                EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battingPos));
                EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos));

                //for resetting the partnership runs of non striker and striker
                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battingPos,"0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,"0");

                //for second partnership batsman
                battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
                EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battingPos));
                EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos));

                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battingPos,"0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,"0");

            }else if (deliveryType .equals("Wide Ball")){    // if the ball is wide ball

                // Every wide is worth at least 1. For example, runs = 2 gives totalRuns = 3.
                int totalRuns=runs+1;

                // The whole wide amount, including runs run, goes to Wide_total.
                EditTourMatchInningActivity.Wide_total = EditTourMatchInningActivity.Wide_total + totalRuns;
                //ball not added
                EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted+"."+ (EditTourMatchInningActivity.curOverBalls+1));
                //comments adding part
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);

                EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.LastOutBatsmen);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");


                if(runs==0){
                    EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+W");
                    EditTourMatchInningActivity.comRuns_arrList.add("1 wide, OUT");
                    EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                }
                else{
                    EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+"+runs+"+W");
                    // The over strip shows the runs run ("wd+2+W") while the commentary shows the
                    // wide total ("3 wides, OUT").
                    EditTourMatchInningActivity.comRuns_arrList.add(totalRuns+" wides, OUT");
                    EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                }

                //not increasing the ball over

                EditTourMatchInningActivity.curOverRuns=EditTourMatchInningActivity.curOverRuns+totalRuns;
                // The partnership gets the runs but no ball for a wide.
                EditTourMatchInningActivity.curPship_runs=EditTourMatchInningActivity.curPship_runs+totalRuns;
                EditTourMatchInningActivity.thisOverRuns=EditTourMatchInningActivity.thisOverRuns+totalRuns;
                EditTourMatchInningActivity.curScore = EditTourMatchInningActivity.curScore + totalRuns;

                EditTourMatchInningActivity.curWickets ++;
                EditTourMatchInningActivity.thisOverWkts ++;

                //partnership details updation in array list
                EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
                EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
                EditTourMatchInningActivity.PartnershipRuns_arrList.add(Integer.toString(EditTourMatchInningActivity.curPship_runs));
                // curPship_balls is stored without this ball, since a wide is not faced as a legal
                // ball.
                EditTourMatchInningActivity.PartnershipBalls_arrList.add(Integer.toString(EditTourMatchInningActivity.curPship_balls));
                EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");

                EditTourMatchInningActivity.curPship_balls=0;
                EditTourMatchInningActivity.curPship_runs=0;

                //partnership for batsman partnership add to array list
                int battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
                // The wide path does not add to the batsmen's partnership shares, so this snapshot
                // holds their totals before this ball.
                EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battingPos));
                EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos));

                //for resetting the partnership runs of non striker and striker
                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battingPos,"0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,"0");

                //for second partnership batsman
                battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
                EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battingPos));
                EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos));

                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battingPos,"0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,"0");

                //out batsman details
                battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(outBatsman);
                EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(battingPos,"run out");

                EditTourMatchInningActivity.WicketNo_arrList.set(battingPos,Integer.toString(EditTourMatchInningActivity.curWickets));
                EditTourMatchInningActivity.FallAtScore_arrList.set(battingPos,Integer.toString(EditTourMatchInningActivity.curScore));
                // curOverBalls is unchanged by the wide, so the fall of wicket shows the last
                // legal ball.
                EditTourMatchInningActivity.FallAtOver_arrList.set(battingPos,EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);

                if(outBatsman .equals(EditTourMatchInningActivity.Non_Striker)){

                    checkBatsmen_HighestScore(battingPos);

                }

                EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.set(battingPos,fielder1);
                EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.set(battingPos,fielder2);

                //update bowler
                EditTourMatchInningActivity.bowlerGivenRuns=EditTourMatchInningActivity.bowlerGivenRuns+totalRuns;
                // The bowler is charged the full wide total. For example, runs = 2 adds 3.
                EditTourMatchInningActivity.BowlerRuns_arrList.set(bowlerPos,""+(Integer . parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowlerPos)) + totalRuns)) ;

                checkBowler_BBI(bowlerPos);

                //for wide bowler
                EditTourMatchInningActivity.BowlerExtrasWide_arrList.set(bowlerPos,""+(Integer . parseInt(EditTourMatchInningActivity.BowlerExtrasWide_arrList.get(bowlerPos))+totalRuns));
            }

            // The out batsman's end is emptied to "-". Any id that does not equal Striker is
            // treated as the non-striker.
            if(outBatsman .equals(EditTourMatchInningActivity.Striker)){
                EditTourMatchInningActivity.Striker="-";
                checkShowSaveData();

            }
            else{
                EditTourMatchInningActivity.Non_Striker="-";
                checkShowSaveData();

            }


        }
     // Reached after every path through the method, so bottomDialog must be non-null or this
     // throws NullPointerException.
     this.bottomDialog.dismiss();
    }

}
