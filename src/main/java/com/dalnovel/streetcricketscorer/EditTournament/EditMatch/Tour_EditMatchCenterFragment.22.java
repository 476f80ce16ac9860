package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;

/**
 * Fragment that records match events picked from a bottom sheet and writes them straight into the
 * static state of EditTourMatchInningActivity. Scorecard and commentary data there are parallel
 * lists of strings, so each step below keeps their lengths and indexes aligned.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    /**
     * Dismissed at the end of checkSave_obstruct, so it must be set before that method runs, or
     * the final dismiss throws.
     */
    BottomSheetDialog bottomDialog;

    /*
     * Records an obstructing-the-field dismissal, for both the super over and the normal innings,
     * and updates the scorer's state to match.
     */
    public void checkSave_obstruct(final int runs, final String outBatsmanId, final String extraType, final String runType)
    {
        // A TieState holding "Super Over" sends the ball to the tie* lists and superOver*
        // counters, and the normal-innings totals are left alone. The else branch does the
        // reverse. In the super over, bowler figures, extras totals and partnerships are never
        // updated.
        if(EditTourMatchInningActivity.TieState.contains("Super Over"))
        {
            // Any pending "canChange" on either end is cleared to "-" as soon as a wicket is
            // recorded, whichever batter was out.
            if(EditTourMatchInningActivity.tieStrikerState.equals("canChange")){
                EditTourMatchInningActivity.tieStrikerState="-";
            }
            if(EditTourMatchInningActivity.tieNonStrikerState.equals("canChange")){
                EditTourMatchInningActivity.tieNonStrikerState="-";
            }
            Log.d("sdjhgsfd",outBatsmanId+" | "+EditTourMatchInningActivity.tieBattingPID_arrList);
            // indexOf returns -1 when the id is not in tieBattingPID_arrList, and set(-1, ...)
            // throws. So outBatsmanId must belong to the super-over batting side.
            int outBattedpos=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(outBatsmanId);

            EditTourMatchInningActivity.tieBatsmenOutDetails_arrList.set(outBattedpos, "Obstructing the Field");

            // Only "Fair Delivery", "No Ball" and "Wide Ball" are handled. Any other extraType
            // records no delivery, but the batter's end is still cleared and the dialog still
            // dismissed below.
            if(extraType.equals("Fair Delivery"))
            {
                // A fair delivery is the only case that counts a legal ball. The counter is raised
                // before the commentary label is built, so the third legal ball shows as "0.3".
                // The score takes the runs for bat, bye and leg-bye alike.
                EditTourMatchInningActivity.superOverBalls++;
                EditTourMatchInningActivity.superOverWickets++;
                //Score
                EditTourMatchInningActivity.superOverScore += runs;
                //commentary
                EditTourMatchInningActivity.comBalls_arrList.add( "0." + EditTourMatchInningActivity.superOverBalls);
                // Each delivery appends exactly one entry to every com* list, keeping them the
                // same length.
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.tieStriker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(outBatsmanId);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");

                // runType must be "Bat Runs", "Bye Runs" or "Leg-Bye Runs". Any other value leaves
                // comRuns, comBallType and comStatsComm one entry shorter than the other com*
                // lists.
                if (runType.equals("Bat Runs")) { //bat runs
                    // With no runs the over summary is a bare "W"; otherwise the runs are
                    // prefixed, e.g. 2 runs gives "2+W".
                    if (runs == 0) {
                        //set current over summary
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                        EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    } else {
                        //set current over summary
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs + "+W");
                        //commentary
                        if(runs==1)
                        {EditTourMatchInningActivity.comRuns_arrList.add("1 run, OUT");}
                        else{EditTourMatchInningActivity.comRuns_arrList.add(runs + " runs, OUT");}
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    }
                    //scorecard
                    int battedTie_ArrPos = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);

                    // Runs and the ball faced go to the striker, who need not be the batter given
                    // out. tieStriker must be in tieBattingPID_arrList, or get(-1) throws.
                    // Counters are stored as strings, and int addition runs left to right before
                    // "" is appended, so 12 + 4 + "" gives "16", not "124".
                    int BatBatsmenRuns = Integer.parseInt(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(battedTie_ArrPos));
                    EditTourMatchInningActivity.tieBatsmenRuns_arrList.set(battedTie_ArrPos, BatBatsmenRuns + runs + "");
                    int Bat_BatsmenBallsF = Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(battedTie_ArrPos));
                    EditTourMatchInningActivity.tieBatsmenBalls_arrList.set(battedTie_ArrPos, Bat_BatsmenBallsF + 1 + "");
                }

                else if (runType.equals("Bye Runs") || runType.equals("Leg-Bye Runs")) { //bye and Leg-Bye check
                    // Byes and leg byes give the striker a ball faced but no runs; the team score
                    // already took them above.
                    if (runType.equals("Bye Runs")) { //bye runs
                        if (runs == 0) {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                            //commentary
                            EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        } else {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs + "b" + "+W");
                            //commentary
                            if(runs==1)
                            {EditTourMatchInningActivity.comRuns_arrList.add("1 bye, OUT");}
                            else{EditTourMatchInningActivity.comRuns_arrList.add(runs + " byes, OUT");}
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }

                    } else { //leg bye runs
                        if (runs == 0) {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                            //commentary
                            EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        } else {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs + "lb" + "+W");
                            //commentary
                            if(runs==1)
                            {EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye, OUT");}
                            else{EditTourMatchInningActivity.comRuns_arrList.add(runs + " leg byes, OUT");}
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }

                    }
                    //scorecard
                    int battedTie_ArrPos = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);

                    int Bat_BatsmenBallsF = Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(battedTie_ArrPos));
                    EditTourMatchInningActivity.tieBatsmenBalls_arrList.set(battedTie_ArrPos, Bat_BatsmenBallsF + 1 + "");
                }
            }

            else if(extraType.equals("No Ball")){
                //commentary
                EditTourMatchInningActivity.comBalls_arrList.add( "0." + (EditTourMatchInningActivity.superOverBalls+1) );
                // A no ball is not a legal delivery, so superOverBalls is not raised and the label
                // is one ball ahead. After two legal balls it reads "0.3", and the next legal ball
                // is labelled "0.3" too.
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.tieStriker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(outBatsmanId);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");

                // Bat runs off a no ball: the team gets runs + 1 (the extra for the no ball), and
                // the striker gets the runs and a ball faced. For example, 2 bat runs add 3 to
                // superOverScore.
                if (runType.equals("Bat Runs")) { //bat runs
                    if (runs == 0) {
                        //set current over summary
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+W");

                        //commentary
                        EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    } else {
                        //set current over summary
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+" + runs + "+W");
                        //commentary
                        if (runs == 1) {
                            EditTourMatchInningActivity.comRuns_arrList.add("1 run(no ball), OUT");
                        } else {
                            EditTourMatchInningActivity.comRuns_arrList.add( runs + " runs(no ball), OUT");
                        }
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    }

                    //score
                    EditTourMatchInningActivity.superOverScore += runs + 1;
                    EditTourMatchInningActivity.superOverWickets++;
                    //scorecard
                    int battedTie_ArrPos = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);

                    int BatBatsmenRuns = Integer.parseInt(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(battedTie_ArrPos));
                    EditTourMatchInningActivity.tieBatsmenRuns_arrList.set(battedTie_ArrPos, BatBatsmenRuns + runs + "");
                    int Bat_BatsmenBallsF = Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(battedTie_ArrPos));
                    EditTourMatchInningActivity.tieBatsmenBalls_arrList.set(battedTie_ArrPos, Bat_BatsmenBallsF + 1 + "");
                }
                else if (runType.equals("Bye Runs") || runType.equals("Leg-Bye Runs"))
                { //bye runs
                    // Byes or leg byes off a no ball: the team still gets runs + 1, but the
                    // striker gets only a ball faced.
                    if(runType.equals("Bye Runs")) {
                        if (runs == 0) {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+W");
                            //commentary
                            EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        } else {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+" + runs + "b" + "+W");
                            //commentary
                            if(runs==1)
                            {EditTourMatchInningActivity.comRuns_arrList.add("1 bye(no ball), OUT");}
                            else{EditTourMatchInningActivity.comRuns_arrList.add(runs + " byes(no ball), OUT");}
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                    }
                    else{ //leg bye runs
                        if (runs == 0) {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+W");
                            //commentary
                            EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        } else {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+" + runs + "lb" + "+W");
                            //commentary
                            if(runs==1)
                            {EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");}
                            else{EditTourMatchInningActivity.comRuns_arrList.add(runs + " leg byes(no ball), OUT");}
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }

                    }
                    //scorecard
                    EditTourMatchInningActivity.superOverScore += runs + 1;
                    EditTourMatchInningActivity.superOverWickets++;
                    int battedTie_ArrPos = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);

                    int Bat_BatsmenBallsF = Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(battedTie_ArrPos));
                    EditTourMatchInningActivity.tieBatsmenBalls_arrList.set(battedTie_ArrPos, Bat_BatsmenBallsF + 1 + "");
                }
            }

            else if(extraType.equals("Wide Ball") ){

                // A wide is worth one run plus any runs taken. runs = 2 gives EnteredRuns = 3 and
                // the text "3 wides, OUT"; runs = 0 gives "1 wide, OUT". No ball is counted and no
                // batter figures change.
                int EnteredRuns=runs+1;

                //commentary
                EditTourMatchInningActivity.comBalls_arrList.add("0."+(EditTourMatchInningActivity.superOverBalls+1));
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.tieStriker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(outBatsmanId);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");
                //set current over summary
                if(runs==0)
                {EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+W");
                    EditTourMatchInningActivity.comRuns_arrList.add("1 wide, OUT");}
                else{EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+"+runs+"+W");
                    EditTourMatchInningActivity.comRuns_arrList.add(EnteredRuns+" wides, OUT");}
                EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                //score
                EditTourMatchInningActivity.superOverScore += EnteredRuns;
                EditTourMatchInningActivity.superOverWickets++;
                //no scorecard for wide ball
            }

            // The dismissed batter's end is set to "-". Any id that is not the striker is treated
            // as the non-striker. checkShowSaveData runs only after the end is cleared.
            if (outBatsmanId.equals(EditTourMatchInningActivity.tieStriker)) {
                EditTourMatchInningActivity.tieStriker = "-";
                checkShowSaveData();
            }
            else {
                EditTourMatchInningActivity.tieNon_Striker = "-";
                checkShowSaveData();
            }

        }

        else{ //tie ends and batting
            //strike change
            if(EditTourMatchInningActivity.StrikerState.equals("canChange")){
                EditTourMatchInningActivity.StrikerState="-";
            }
            if(EditTourMatchInningActivity.NonStrikerState.equals("canChange")){
                EditTourMatchInningActivity.NonStrikerState="-";
            }

            // Set first because the commentary entries below read LastOutBatsmen as the dismissed
            // batter.
            EditTourMatchInningActivity.LastOutBatsmen=outBatsmanId;
            // CurrentBowler must be in BowlingPID_arrList; with a -1 index every bowler-list get
            // and set below throws.
            int bowledPos = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);

            // The bowler's wicket tally is never raised in this method, and the hat-trick check is
            // passed "no wicket", matching that.
            checkForHattrick(bowledPos, "no wicket", "-"); //Hattrick

            if(extraType.equals("Fair Delivery")){
                //Score and over and wickets
                EditTourMatchInningActivity.curOverBalls++;
                EditTourMatchInningActivity.curPship_balls++;
                EditTourMatchInningActivity.curOverRuns += runs;
                EditTourMatchInningActivity.curPship_runs += runs;
                EditTourMatchInningActivity.thisOverRuns += runs;
                EditTourMatchInningActivity.curScore += runs;
                // Raised before WicketNo is written, so the first wicket of the innings is stored
                // as "1".
                EditTourMatchInningActivity.curWickets++;
                EditTourMatchInningActivity.thisOverWkts++;
                //Partnership details
                EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
                EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
                EditTourMatchInningActivity.PartnershipRuns_arrList.add(EditTourMatchInningActivity.curPship_runs+"");
                EditTourMatchInningActivity.PartnershipBalls_arrList.add(EditTourMatchInningActivity.curPship_balls+"");
                EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");
                EditTourMatchInningActivity.curPship_balls=0;
                EditTourMatchInningActivity.curPship_runs=0;
                //scorecard
                int battedPos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(outBatsmanId);
                // outBatsmanId must be in BattingPID_arrList. The fall is recorded at the score
                // after this ball's runs: at 40 with runs = 2 it stores "42".
                EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(battedPos, "Obstructing the Field");
                EditTourMatchInningActivity.WicketNo_arrList.set(battedPos, EditTourMatchInningActivity.curWickets + "");
                EditTourMatchInningActivity.FallAtScore_arrList.set(battedPos, EditTourMatchInningActivity.curScore + "");
                EditTourMatchInningActivity.FallAtOver_arrList.set(battedPos, EditTourMatchInningActivity.curOversCompleted + "." + EditTourMatchInningActivity.curOverBalls);


                checkBatsmen_HighestScore(battedPos);
                //commentary
                EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted + "." + EditTourMatchInningActivity.curOverBalls);
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.LastOutBatsmen);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");

                if (runType.equals("Bat Runs")) { //runs by bat
                    // The bowler gets a dot ball only when no bat runs were scored.
                    if (runs == 0) {
                        //set current over summary
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                        //scoreboard bowling part
                        int Bat_BowlerDot = Integer.parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(bowledPos));
                        EditTourMatchInningActivity.BowlerDot_arrList.set(bowledPos, Bat_BowlerDot + 1 + "");
                        //commentary
                        EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    } else {
                        //set current over summary
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs + "+W");
                        //commentary
                        if(runs==1)
                        {EditTourMatchInningActivity.comRuns_arrList.add("1 run, OUT");}
                        else{EditTourMatchInningActivity.comRuns_arrList.add(runs + " runs, OUT");}
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    }
                    //scorecard
                    int battedPos_arrPos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);

                    // Read before the update, so checkForFastestScore gets the striker's total
                    // from before this ball.
                    int PreviousRuns = Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battedPos_arrPos));
                    EditTourMatchInningActivity.BatsmenRuns_arrList.set(battedPos_arrPos, Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battedPos_arrPos)) + runs + "");
                    EditTourMatchInningActivity.BatsmenCareerRuns_arrList.set(battedPos_arrPos, Integer.parseInt(EditTourMatchInningActivity.BatsmenCareerRuns_arrList.get(battedPos_arrPos)) + runs + "");
                    EditTourMatchInningActivity.BatsmenBallsF_arrList.set(battedPos_arrPos, Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battedPos_arrPos)) + 1 + "");
                    EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battedPos_arrPos, Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battedPos_arrPos)) + runs + "");
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battedPos_arrPos, Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battedPos_arrPos)) + 1 + "");

                    checkForFastestScore(battedPos_arrPos, PreviousRuns);
                    checkBatsmen_HighestScore(battedPos_arrPos);
                    //scoreboard bowling part
                    EditTourMatchInningActivity.bowlerGivenRuns += runs;
                    EditTourMatchInningActivity.BowlerRuns_arrList.set(bowledPos, Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowledPos)) + runs + "");
                    checkBowler_BBI(bowledPos);

                    // BowlerOvers holds "overs.balls" as a string. For "2.3", count_over is 2, and
                    // the fraction times 10 is close to 3 but not exact in a double, hence
                    // Math.round. Adding one gives "2.4". Only the ball digit moves here; nothing
                    // is carried into the over count.
                    int count_over = (int) Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowledPos));
                    int count_ball_over = (int) Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowledPos)) - count_over) * 10) + 1;
                    EditTourMatchInningActivity.BowlerOvers_arrList.set(bowledPos, count_over + "." + count_ball_over);
                }

                else if (runType.equals("Bye Runs") || runType.equals("Leg-Bye Runs")) { //bye and Leg-Bye check
                    if (runType.equals("Bye Runs")) { //bye runs
                        // Byes go to the extras total, not to the batter or the bowler.
                        EditTourMatchInningActivity.Bye_total += runs;
                        if (runs == 0) {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                            //commentary
                            EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        } else {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs + "b" + "+W");
                            //commentary
                            if(runs==1)
                            {EditTourMatchInningActivity.comRuns_arrList.add("1 bye, OUT");}
                            else{EditTourMatchInningActivity.comRuns_arrList.add(runs + " byes, OUT");}
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                    } else { //leg bye runs
                        EditTourMatchInningActivity.LegBye_total += runs;
                        if (runs == 0) {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                            //commentary
                            EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        } else {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs + "lb" + "+W");
                            //commentary
                            if(runs==1)
                            {EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye, OUT");}
                            else{EditTourMatchInningActivity.comRuns_arrList.add(runs + " leg byes, OUT");}
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }

                    }
                    //scorecard
                    int battedPos_arrPos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);

                    EditTourMatchInningActivity.BatsmenBallsF_arrList.set(battedPos_arrPos, Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battedPos_arrPos)) + 1 + "");
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battedPos_arrPos, Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battedPos_arrPos)) + 1 + "");

                    //scoreboard bowling part
                    int count_over = (int) Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowledPos));
                    int count_ball_over = (int) Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowledPos)) - count_over) * 10) + 1;
                    EditTourMatchInningActivity.BowlerOvers_arrList.set(bowledPos, count_over + "." + count_ball_over);

                    // The bowler is given a dot ball for byes and leg byes, whatever runs were
                    // taken.
                    int BatBowlerDot = Integer.parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(bowledPos));
                    EditTourMatchInningActivity.BowlerDot_arrList.set(bowledPos, BatBowlerDot + 1 + "");

                }

                // Both current partners' partnership runs and balls are copied into the partner
                // lists and then zeroed. This runs after the runType branch, so the striker's
                // share from this ball is already included. BatsmenPos1 and BatsmenPos2 must both
                // be in BattingPID_arrList.
                int BatsmenPos1Pos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
                EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(BatsmenPos1Pos));
                EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(BatsmenPos1Pos));
                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(BatsmenPos1Pos, "0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(BatsmenPos1Pos, "0");

                int BatsmenPos2Pos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
                EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(BatsmenPos2Pos));
                EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(BatsmenPos2Pos));
                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(BatsmenPos2Pos, "0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(BatsmenPos2Pos, "0");
            }

            else if(extraType.equals("No Ball"))
            {
                //extras
                EditTourMatchInningActivity.NoBall_total++;
                //Score and over and wickets
                EditTourMatchInningActivity.curPship_balls++;
                // The no ball counts toward the partnership's balls even though curOverBalls is
                // not raised, and the partnership gets runs + 1.
                EditTourMatchInningActivity.curPship_runs+=runs+1;
                //commentary
                EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted+"."+(EditTourMatchInningActivity.curOverBalls+1));
                // The label shows the next ball number because a no ball does not advance
                // curOverBalls. The bowler's over count is not changed in this branch.
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.LastOutBatsmen);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");

                if(runType.equals("Bat Runs"))
                { //bat runs
                    if(runs==0)
                    {
                        //set current over summary
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb"+"+W");
                        //commentary
                        EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    }
                    else
                    {
                        //set current over summary
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb"+"+"+runs+"+W");
                        //commentary
                        if(runs==1)
                        {EditTourMatchInningActivity.comRuns_arrList.add("1 run(no ball), OUT");}
                        else{EditTourMatchInningActivity.comRuns_arrList.add(runs+" runs(no ball), OUT");}
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    }
                    //score and over
                    EditTourMatchInningActivity.curOverRuns +=runs+1;
                    EditTourMatchInningActivity.thisOverRuns +=runs+1;
                    EditTourMatchInningActivity.curScore +=runs+1;
                    EditTourMatchInningActivity.curWickets++;
                    EditTourMatchInningActivity.thisOverWkts++;
                    //partnership details
                    EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
                    EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
                    EditTourMatchInningActivity.PartnershipRuns_arrList.add(EditTourMatchInningActivity.curPship_runs+"");
                    EditTourMatchInningActivity.PartnershipBalls_arrList.add(EditTourMatchInningActivity.curPship_balls+"");
                    EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");
                    EditTourMatchInningActivity.curPship_balls=0;
                    EditTourMatchInningActivity.curPship_runs=0;
                    //scoreboard
                    int battedPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(outBatsmanId);

                    EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(battedPos,"Obstructing the Field");
                    EditTourMatchInningActivity.WicketNo_arrList.set(battedPos,EditTourMatchInningActivity.curWickets+"");
                    EditTourMatchInningActivity.FallAtScore_arrList.set(battedPos,EditTourMatchInningActivity.curScore+"");
                    EditTourMatchInningActivity.FallAtOver_arrList.set(battedPos,EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);

                    checkBatsmen_HighestScore(battedPos);
                    //values
                    int battedPos_arrPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);

                    int PreviousRuns=Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battedPos_arrPos));
                    EditTourMatchInningActivity.BatsmenRuns_arrList.set(battedPos_arrPos,Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battedPos_arrPos))+runs+"");
                    EditTourMatchInningActivity.BatsmenCareerRuns_arrList.set(battedPos_arrPos,Integer.parseInt(EditTourMatchInningActivity.BatsmenCareerRuns_arrList.get(battedPos_arrPos))+runs+"");
                    EditTourMatchInningActivity.BatsmenBallsF_arrList.set(battedPos_arrPos,Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battedPos_arrPos))+1+"");
                    EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battedPos_arrPos,Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battedPos_arrPos))+runs+"");
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battedPos_arrPos,Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battedPos_arrPos))+1+"");

                    checkForFastestScore(battedPos_arrPos,PreviousRuns);
                    checkBatsmen_HighestScore(battedPos_arrPos);
                    //values
                    EditTourMatchInningActivity.bowlerGivenRuns +=runs+1;
                    // The bowler is charged bat runs plus the no-ball run; with 5 already and runs
                    // = 2, 5 + 2 + 1 + "" stores "8".
                    EditTourMatchInningActivity.BowlerRuns_arrList.set(bowledPos,Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowledPos))+runs+1+"");

                    checkBowler_BBI(bowledPos);

                    // One no ball is added to the bowler's extras, whatever runs came off it.
                    EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.set(bowledPos,Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(bowledPos))+1+"");
                }
                else if(runType.equals("Bye Runs") || runType.equals("Leg-Bye Runs"))
                { //bye check and Leg-Bye check
                    if(runType.equals("Bye Runs")) { //bye runs
                        EditTourMatchInningActivity.Bye_total += runs;

                        if (runs == 0) {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb" + "+W");
                            //commentary
                            EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        } else {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb" + "+" + runs + "b" + "+W");
                            //commentary
                            if (runs == 1) {
                                EditTourMatchInningActivity.comRuns_arrList.add("1 bye(no ball), OUT");
                            } else {
                                EditTourMatchInningActivity.comRuns_arrList.add(runs + " byes(no ball), OUT");
                            }
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                    }
                    else{ //leg bye runs
                        EditTourMatchInningActivity.LegBye_total += runs;
                        if (runs == 0) {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb" + "+W");
                            //commentary
                            EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        } else {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb" + "+" + runs + "lb" + "+W");
                            //commentary
                            if (runs == 1) {
                                EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");
                            } else {
                                EditTourMatchInningActivity.comRuns_arrList.add(runs + " leg byes(no ball), OUT");
                            }
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                    }
                    //score and over
                    EditTourMatchInningActivity.curOverRuns +=runs+1;
                    EditTourMatchInningActivity.thisOverRuns +=runs+1;
                    EditTourMatchInningActivity.curScore +=runs+1;
                    EditTourMatchInningActivity.curWickets++;
                    EditTourMatchInningActivity.thisOverWkts++;
                    //partnership details
                    EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
                    EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
                    EditTourMatchInningActivity.PartnershipRuns_arrList.add(EditTourMatchInningActivity.curPship_runs+"");
                    EditTourMatchInningActivity.PartnershipBalls_arrList.add(EditTourMatchInningActivity.curPship_balls+"");
                    EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");
                    EditTourMatchInningActivity.curPship_balls=0;
                    EditTourMatchInningActivity.curPship_runs=0;
                    //scoreboard
                    int battedPos_arrPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
                    // The striker gets a ball faced but no runs, since byes and leg byes are not
                    // bat runs.
                    EditTourMatchInningActivity.BatsmenBallsF_arrList.set(battedPos_arrPos,Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battedPos_arrPos))+1+"");
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battedPos_arrPos,Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battedPos_arrPos))+1+"");

                    int battedPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(outBatsmanId);

                    EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(battedPos,"Obstructing the Field");
                    EditTourMatchInningActivity.WicketNo_arrList.set(battedPos,EditTourMatchInningActivity.curWickets+"");
                    EditTourMatchInningActivity.FallAtScore_arrList.set(battedPos,EditTourMatchInningActivity.curScore+"");
                    EditTourMatchInningActivity.FallAtOver_arrList.set(battedPos,EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);

                    checkBatsmen_HighestScore(battedPos);

                    //values
                    EditTourMatchInningActivity.bowlerGivenRuns +=1;
                    // With byes or leg byes off a no ball, the bowler is charged only the one
                    // no-ball run; the other runs go to Bye_total or LegBye_total.
                    EditTourMatchInningActivity.BowlerRuns_arrList.set(bowledPos,Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowledPos))+1+"");

                    checkBowler_BBI(bowledPos);

                    EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.set(bowledPos,Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(bowledPos))+1+"");

                }

                int BatsmenPos1Pos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
                EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(BatsmenPos1Pos));
                EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(BatsmenPos1Pos));
                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(BatsmenPos1Pos,"0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(BatsmenPos1Pos,"0");

                int BatsmenPos2Pos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
                EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(BatsmenPos2Pos));
                EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(BatsmenPos2Pos));
                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(BatsmenPos2Pos,"0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(BatsmenPos2Pos,"0");

            }

            else if(extraType.equals("Wide Ball") ){
                //score and over and wickets
                int EnteredRuns=runs+1;

                // Every run off a wide counts as wides, including the wide itself, so runs = 1
                // adds 2.
                EditTourMatchInningActivity.Wide_total += EnteredRuns;
                //commentary
                EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted+"."+(EditTourMatchInningActivity.curOverBalls+1));
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.LastOutBatsmen);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");
                //set current over summary
                if(runs==0)
                {EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd"+"+W");
                    EditTourMatchInningActivity.comRuns_arrList.add("1 wide, OUT");}
                else{EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd"+"+"+runs+"+W");
                    EditTourMatchInningActivity.comRuns_arrList.add(EnteredRuns+" wides, OUT");}
                EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                //score and over
                EditTourMatchInningActivity.curOverRuns +=EnteredRuns;
                // A wide adds runs to the partnership but no ball, and curOverBalls is not raised.
                EditTourMatchInningActivity.curPship_runs+=EnteredRuns;
                EditTourMatchInningActivity.thisOverRuns +=EnteredRuns;
                EditTourMatchInningActivity.curScore +=EnteredRuns;
                EditTourMatchInningActivity.curWickets++;
                EditTourMatchInningActivity.thisOverWkts++;
                //partnership
                EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
                EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
                EditTourMatchInningActivity.PartnershipRuns_arrList.add(EditTourMatchInningActivity.curPship_runs+"");
                EditTourMatchInningActivity.PartnershipBalls_arrList.add(EditTourMatchInningActivity.curPship_balls+"");
                EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");

                // The per-batter partnership figures are copied and zeroed before curPship_runs
                // and curPship_balls are reset below. Neither step reads the other's values, so
                // the order gives the same result as in the other branches.
                int BatsmenPos1Pos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
                EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(BatsmenPos1Pos));
                EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(BatsmenPos1Pos));
                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(BatsmenPos1Pos,"0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(BatsmenPos1Pos,"0");

                int BatsmenPos2Pos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
                EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(BatsmenPos2Pos));
                EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(BatsmenPos2Pos));
                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(BatsmenPos2Pos,"0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(BatsmenPos2Pos,"0");

                EditTourMatchInningActivity.curPship_balls=0;
                EditTourMatchInningActivity.curPship_runs=0;
                //scoreboard
                int battedPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(outBatsmanId);
                EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(battedPos,"Obstructing the Field");
                EditTourMatchInningActivity.WicketNo_arrList.set(battedPos,EditTourMatchInningActivity.curWickets+"");
                EditTourMatchInningActivity.FallAtScore_arrList.set(battedPos,EditTourMatchInningActivity.curScore+"");
                EditTourMatchInningActivity.FallAtOver_arrList.set(battedPos,EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);

                checkBatsmen_HighestScore(battedPos);

                //values
                EditTourMatchInningActivity.bowlerGivenRuns +=EnteredRuns;
                EditTourMatchInningActivity.BowlerRuns_arrList.set(bowledPos,Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowledPos))+EnteredRuns+"");

                // The bowler's wide extras below grow by EnteredRuns, not by one as for a no ball.
                checkBowler_BBI(bowledPos);
                //extras
                EditTourMatchInningActivity.BowlerExtrasWide_arrList.set(bowledPos,Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasWide_arrList.get(bowledPos))+EnteredRuns+"");

            }

            // As in the super over, the dismissed batter's end is set to "-", and any id that is
            // not the striker is treated as the non-striker.
            if (outBatsmanId.equals(EditTourMatchInningActivity.Striker)) {
                EditTourMatchInningActivity.Striker = "-";
                checkShowSaveData();
            }
            else {
                EditTourMatchInningActivity.Non_Striker = "-";
                checkShowSaveData();
            }
        }

        // Reached on every path, including an unrecognised extraType, after all state has been
        // written.
        bottomDialog.dismiss();
    }

}
