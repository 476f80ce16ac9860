package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;

/**
 * Match state is held in static fields of LimitedInternalActivity, and this fragment changes those
 * fields directly rather than keeping its own copy.
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

   /**
    * checkSave_obstruct dismisses this sheet on every path, so it must be assigned before that
    * method is called.
    */
   BottomSheetDialog bottomDialog;

    /*
       Records an "Obstructing the Field" wicket on the current delivery,
       either in a super over or in the normal innings.
        */

    public void checkSave_obstruct(int saveRun_obstruct, String outbatsman_obstruct, String dtype, String rtype){
       //WE REQUIRE- run,outbatsmen,deliverytype,runstype

        if (LimitedInternalActivity.TieState.contains("Super Over")){

            // Any "canChange" state is cleared once a wicket falls in the super over. States
            // holding other values are left as they are.
            if (LimitedInternalActivity.tieStrikerState.equals("canChange")) LimitedInternalActivity.tieStrikerState = "-";
            if (LimitedInternalActivity.tieNonStrikerState.equals("canChange")) LimitedInternalActivity.tieNonStrikerState = "-";
            //incrementing and adding arraylist for same

            int strikerIndex = LimitedInternalActivity.tieBattingPID_arrList.indexOf(outbatsman_obstruct);
            // indexOf gives -1 when the out batsman is not in tieBattingPID_arrList, and set(-1,
            // ...) then throws IndexOutOfBoundsException. The caller must pass a name that is in
            // the list.
            LimitedInternalActivity.tieBatsmenOutDetails_arrList.set(strikerIndex,"Obstructing the Field");

            // Only a fair delivery raises superOverBalls, so the label "0." + balls gives "0.1"
            // for the first legal ball. No balls and wides label the next ball without counting
            // it.
            if (dtype.equals("Fair Delivery")) {                //fairdeliver //bat //

                LimitedInternalActivity.superOverBalls++;
                LimitedInternalActivity.superOverWickets++;
                LimitedInternalActivity.superOverScore += saveRun_obstruct;

                //add details to ComArrays like over,runs,out batsman
                LimitedInternalActivity.comBalls_arrList.add("0." + LimitedInternalActivity.superOverBalls);
                LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.tieCurrentBowler);
                LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.tieStriker);
                LimitedInternalActivity.comOutBatsmen_arrList.add(outbatsman_obstruct);
                LimitedInternalActivity.comRuns_circle_arrList.add("W");


                //normal deliver ,if run=0,then "out" otherwise just ,say "3+W "...
                if (rtype.equals("Bat Runs")) {

                    // With no runs the over strip shows "W" alone. Otherwise the runs come first,
                    // e.g. "3+W", and the text is singular only for exactly 1.
                    if (saveRun_obstruct == 0) {
                        LimitedInternalActivity.CurrentOverArray_arrList.add("W");
                        LimitedInternalActivity.comRuns_arrList.add("OUT");
                        LimitedInternalActivity.comBallType_arrList.add("Wkt");
                        // "super over" marks the row as belonging to the super over. Normal
                        // innings rows use "-".
                        LimitedInternalActivity.comStatsComm_arrList.add("super over");
                    } else {
                        LimitedInternalActivity.CurrentOverArray_arrList.add(saveRun_obstruct + "+W");
                        if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 run, OUT");
                        else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " runs, OUT");
                        LimitedInternalActivity.comBallType_arrList.add("Wkt");
                        LimitedInternalActivity.comStatsComm_arrList.add("super over");
                    }

                    //incrementing striker's runs and balls
                    int temp = LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker);
                    // The run is credited to the current striker, who need not be the out batsman.
                    // Counts are kept as decimal strings, so a value that is not a number makes
                    // parseInt throw.
                    LimitedInternalActivity.tieBatsmenRuns_arrList.set(temp,""+ (Integer.parseInt(LimitedInternalActivity.tieBatsmenRuns_arrList.get(temp)) + saveRun_obstruct));
                    LimitedInternalActivity.tieBatsmenBalls_arrList.set(temp,""+ (Integer.parseInt(LimitedInternalActivity.tieBatsmenBalls_arrList.get(temp)) + 1));


                }

                //leg bye or bye run

                else if (rtype.equals("Bye Runs") || rtype.equals("Leg-Bye Runs")) {
                    if (rtype.equals("Bye Runs")) {
                        if (saveRun_obstruct == 0) {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedInternalActivity.comRuns_arrList.add("OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedInternalActivity.CurrentOverArray_arrList.add(saveRun_obstruct + "b+W");
                            if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 bye, OUT");
                            else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " byes, OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        }
                    } else {
                        if (saveRun_obstruct == 0) {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedInternalActivity.comRuns_arrList.add("OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedInternalActivity.CurrentOverArray_arrList.add(saveRun_obstruct + "lb+W");
                            if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 leg bye, OUT");
                            else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " leg byes, OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        }
                    }

                    //incrementing striker's balls faced
                    int temp = LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker);
                    // Byes and leg byes count as a ball faced but add nothing to the batsman's
                    // runs.
                    LimitedInternalActivity.tieBatsmenBalls_arrList.set(temp,""+ (Integer.parseInt(LimitedInternalActivity.tieBatsmenBalls_arrList.get(temp)) + 1));

                }
            }

            //no ball
            else if (dtype.equals("No Ball")) {
                // along with wicket  "number of run" with no ball there....

                LimitedInternalActivity.comBalls_arrList.add("0." + (LimitedInternalActivity.superOverBalls +1));// as here "+1" not "++" as the delivery is no ball
                LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.tieCurrentBowler);
                LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.tieStriker);
                LimitedInternalActivity.comOutBatsmen_arrList.add(outbatsman_obstruct);
                LimitedInternalActivity.comRuns_circle_arrList.add("W");


                //same as above.....
                if (rtype.equals("Bat Runs")) {
                    if (saveRun_obstruct == 0) {
                        LimitedInternalActivity.CurrentOverArray_arrList.add("nb+W");
                        LimitedInternalActivity.comRuns_arrList.add("no ball, OUT");
                        LimitedInternalActivity.comBallType_arrList.add("Wkt");
                        LimitedInternalActivity.comStatsComm_arrList.add("super over");
                    } else {
                        LimitedInternalActivity.CurrentOverArray_arrList.add("nb+" + saveRun_obstruct + "+W");
                        if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 run(no ball), OUT");
                        else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " runs(no ball), OUT");
                        LimitedInternalActivity.comBallType_arrList.add("Wkt");
                        LimitedInternalActivity.comStatsComm_arrList.add("super over");
                    }

                    //incrementing score, wickets and striker's runs and balls
                    LimitedInternalActivity.superOverScore = LimitedInternalActivity.superOverScore + saveRun_obstruct + 1;
                    LimitedInternalActivity.superOverWickets++;

                    int temp = LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker);
                    LimitedInternalActivity.tieBatsmenRuns_arrList.set(temp,""+ (Integer.parseInt(LimitedInternalActivity.tieBatsmenRuns_arrList.get(temp)) + saveRun_obstruct));
                    LimitedInternalActivity.tieBatsmenBalls_arrList.set(temp,""+ (Integer.parseInt(LimitedInternalActivity.tieBatsmenBalls_arrList.get(temp)) + 1));
                }

                //leg bye or bye run
                else if (rtype.equals("Bye Runs") || rtype.equals("Leg-Bye Runs")) {
                    if (rtype.equals("Bye Runs")) {
                        if (saveRun_obstruct == 0) {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedInternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("nb+" + saveRun_obstruct + "b+W");
                            if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 bye(no ball), OUT");
                            else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " byes(no ball), OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        }
                    }
                    else {
                        if (saveRun_obstruct == 0) {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedInternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("nb+" + saveRun_obstruct + "lb+W");
                            if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");
                            else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " leg byes(no ball), OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        }
                    }

                    //incrementing score, wickets and striker's balls faced
                    LimitedInternalActivity.superOverScore = LimitedInternalActivity.superOverScore + saveRun_obstruct + 1;
                    LimitedInternalActivity.superOverWickets++;

                    int temp = LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker);
                    LimitedInternalActivity.tieBatsmenBalls_arrList.set(temp,""+ (Integer.parseInt(LimitedInternalActivity.tieBatsmenBalls_arrList.get(temp)) + 1));

                }

            }

            //wide ball
            else if (dtype.equals("Wide Ball")) {
                // along with wicket "number of run" with wide there....
                int saveRun = saveRun_obstruct + 1;

                // A wide does not use up a legal ball, so the label shows the next ball while
                // superOverBalls stays as it is.
                LimitedInternalActivity.comBalls_arrList.add("0." + (LimitedInternalActivity.superOverBalls +1) );
                LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.tieCurrentBowler);
                LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.tieStriker);
                LimitedInternalActivity.comOutBatsmen_arrList.add(outbatsman_obstruct);
                LimitedInternalActivity.comRuns_circle_arrList.add("W");

                // The text counts the penalty run, so with no extra runs it reads "1 wide", and
                // with 2 run it reads "3 wides".
                if (saveRun_obstruct == 0) {
                    LimitedInternalActivity.CurrentOverArray_arrList.add("wd+W");
                    LimitedInternalActivity.comRuns_arrList.add("1 wide, OUT");
                }
                else {
                    LimitedInternalActivity.CurrentOverArray_arrList.add("wd+" + saveRun_obstruct + "+W");
                    LimitedInternalActivity.comRuns_arrList.add(saveRun + " wides, OUT");
                }
                LimitedInternalActivity.comBallType_arrList.add("Wkt");
                LimitedInternalActivity.comStatsComm_arrList.add("super over");

                //incrementing runs and score
                LimitedInternalActivity.superOverScore = LimitedInternalActivity.superOverScore + saveRun;
                LimitedInternalActivity.superOverWickets++;

            }

            //common to all to remove pointer
            if (outbatsman_obstruct.equals(LimitedInternalActivity.tieStriker)) {
                // The pointer is cleared before checkShowSaveData runs, so that call sees "-" for
                // the dismissed end.
                LimitedInternalActivity.tieStriker = "-";
               checkShowSaveData();
            }
            else {
                LimitedInternalActivity.tieNon_Striker = "-";
               checkShowSaveData();
            }
        }

        else {

            // Same clearing of "canChange" as in the super over branch, for the normal innings
            // states.
            if (LimitedInternalActivity.StrikerState.equals("canChange")) LimitedInternalActivity.StrikerState = "-";
            if (LimitedInternalActivity.NonStrikerState.equals("canChange")) LimitedInternalActivity.NonStrikerState = "-";
            // This must be set before the commentary rows are added, because every branch below
            // writes LastOutBatsmen into comOutBatsmen_arrList.
            LimitedInternalActivity.LastOutBatsmen = outbatsman_obstruct;
            //incrementing and adding arraylist for same
            int bowlerIndex = LimitedInternalActivity.BowlingPID_arrList.indexOf(LimitedInternalActivity.CurrentBowler);

            //obstruction is not credited to the bowler
            checkForHattrick(bowlerIndex, "no wicket", "-");

            // dtype must be exactly "Fair Delivery", "No Ball" or "Wide Ball", and rtype "Bat
            // Runs", "Bye Runs" or "Leg-Bye Runs". Any other value records no score, but the
            // striker or non-striker is still cleared below.
            if (dtype.equals("Fair Delivery")) {                //fairdeliver //bat //

                // The ball count rises before the commentary label and fall-of-wicket over are
                // built, so the first ball of an over reads ".1" rather than ".0".
                LimitedInternalActivity.curOverBalls++;
                LimitedInternalActivity.curPship_balls++;
                LimitedInternalActivity.curOverRuns += saveRun_obstruct;
                LimitedInternalActivity.curPship_runs += saveRun_obstruct;
                LimitedInternalActivity.thisOverRuns += saveRun_obstruct;
                LimitedInternalActivity.curScore += saveRun_obstruct;
                LimitedInternalActivity.curWickets++;
                LimitedInternalActivity.thisOverWkts++;

                //adding arrlist of pshipPartners

                LimitedInternalActivity.PshipPartners1_arrList.add(LimitedInternalActivity.Striker);
                LimitedInternalActivity.PshipPartners2_arrList.add(LimitedInternalActivity.Non_Striker);
                LimitedInternalActivity.PartnershipRuns_arrList.add(""+ LimitedInternalActivity.curPship_runs);
                LimitedInternalActivity.PartnershipBalls_arrList.add("" + LimitedInternalActivity.curPship_balls);
                LimitedInternalActivity.PartnershipOutDetails_arrList.add("Out");
                LimitedInternalActivity.curPship_balls = 0;
                LimitedInternalActivity.curPship_runs = 0;


                // Same precondition as in the super over: the out batsman must be in
                // BattingPID_arrList, or set(-1, ...) throws.
                int batsmenfirst = LimitedInternalActivity.BattingPID_arrList.indexOf(outbatsman_obstruct);
                LimitedInternalActivity.BatsmenOutDetails_arrList.set(batsmenfirst,"Obstructing the Field");
                // Wicket number and score are taken after this ball's runs and the wicket count
                // are added, so the entry includes this delivery. At 45/2 with 3 runs taken it
                // reads wicket 3 at 48.
                LimitedInternalActivity.WicketNo_arrList.set(batsmenfirst, "" + LimitedInternalActivity.curWickets);
                LimitedInternalActivity.FallAtScore_arrList.set(batsmenfirst, "" + LimitedInternalActivity.curScore);
                // curOverBalls was raised above, so the third ball after 4 overs reads "4.3".
                LimitedInternalActivity.FallAtOver_arrList.set(batsmenfirst, ("" + LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls));

                checkBatsmen_HighestScore(batsmenfirst);

                //add details to ComArrays like over,runs,out batsman
                LimitedInternalActivity.comBalls_arrList.add(LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls);
                LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.CurrentBowler);
                LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.Striker);
                LimitedInternalActivity.comOutBatsmen_arrList.add(LimitedInternalActivity.LastOutBatsmen);
                LimitedInternalActivity.comRuns_circle_arrList.add("W");

                //incrementing batsman runs and balls faced arraylist
                //normal deliver ,if run=0,then "out" otherwise just ,say "3+W "...
                if (rtype.equals("Bat Runs")) {

                    if (saveRun_obstruct == 0) {
                        LimitedInternalActivity.CurrentOverArray_arrList.add("W");

                        //INCREMENTING BOWLER DOTS
                        LimitedInternalActivity.BowlerDot_arrList.set(bowlerIndex, "" + (Integer.parseInt(LimitedInternalActivity.BowlerDot_arrList.get(bowlerIndex)) + 1));

                        LimitedInternalActivity.comRuns_arrList.add("OUT");
                        LimitedInternalActivity.comBallType_arrList.add("Wkt");
                        LimitedInternalActivity.comStatsComm_arrList.add("-");

                    } else {
                        LimitedInternalActivity.CurrentOverArray_arrList.add(saveRun_obstruct + "+W");
                        if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 run, OUT");
                        else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " runs, OUT");
                        LimitedInternalActivity.comBallType_arrList.add("Wkt");
                        LimitedInternalActivity.comStatsComm_arrList.add("-");
                    }

                    //incrementing striker's details
                    int str = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);

                    //previous runs, used by the fastest score check
                    int prevRun = Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(str));


                    LimitedInternalActivity.BatsmenRuns_arrList.set(str, "" + (Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(str)) + saveRun_obstruct));

                    //career runs
                    LimitedInternalActivity.BatsmenCareerRuns_arrList.set(str, "" + (Integer.parseInt(LimitedInternalActivity.BatsmenCareerRuns_arrList.get(str)) + saveRun_obstruct));

                    LimitedInternalActivity.BatsmenBallsF_arrList.set(str, ("" + (Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(str)) + 1)));

                    //INCREMENTING BATSMEN PTNSHIP RUNS AND BALLS
                    LimitedInternalActivity.BatsmenPshipRuns_arrList.set(str, ("" + (Integer.parseInt(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(str)) + saveRun_obstruct)));
                    LimitedInternalActivity.BatsmenPshipBalls_arrList.set(str, ("" + (Integer.parseInt(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(str)) + 1)));


               checkForFastestScore(str,prevRun);
               checkBatsmen_HighestScore(str);

                    //bowler, this is normal run so total ko run se hi inc.
                    LimitedInternalActivity.bowlerGivenRuns += saveRun_obstruct;
                    // Only bat runs reach the bowler on a fair ball. The bye and leg-bye branch
                    // leaves BowlerRuns_arrList unchanged.
                    LimitedInternalActivity.BowlerRuns_arrList.set(bowlerIndex, ("" + (Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(bowlerIndex)) + saveRun_obstruct)));
                    //checking bowler's best bowling figures

               checkBowler_BBI(bowlerIndex);

                    //incrementing balls
                    int oversToBeIncre = (int)(Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowlerIndex)));
                    // Overs are stored as "overs.balls", so the ball count is the fractional digit
                    // times ten. Math.round is needed because the subtraction is inexact: for
                    // "3.4", 3.4 - 3 is 0.3999999999999999, and times ten that truncates to 3
                    // where rounding gives 4. With the +1, "3.4" becomes "3.5". No carry into the
                    // next over happens here.
                    int balsInOver = (int) (Math.round((Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowlerIndex)) - (int) (Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowlerIndex)))) * 10)) + 1;
                    LimitedInternalActivity.BowlerOvers_arrList.set(bowlerIndex, ("" + oversToBeIncre + "." + balsInOver));

                }
                //leg bye or bye run
                else if (rtype.equals("Bye Runs") || rtype.equals("Leg-Bye Runs")) {

                    //byes
                    if (rtype.equals("Bye Runs")) {
                        LimitedInternalActivity.Bye_total+= saveRun_obstruct;
                        if (saveRun_obstruct == 0) {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedInternalActivity.comRuns_arrList.add("OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedInternalActivity.CurrentOverArray_arrList.add(saveRun_obstruct + "b+W");
                            if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 bye, OUT");
                            else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " byes, OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("-");
                        }
                    }

                    else {
                        LimitedInternalActivity.LegBye_total+= saveRun_obstruct;
                        if (saveRun_obstruct == 0) {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedInternalActivity.comRuns_arrList.add("OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedInternalActivity.CurrentOverArray_arrList.add(saveRun_obstruct + "lb+W");
                            if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 leg bye, OUT");
                            else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " leg byes, OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("-");
                        }
                    }

                    //incrementing balls faced by the batsmen,And bowler runs not to be incremented , and dots
                    int str = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
                    LimitedInternalActivity.BatsmenBallsF_arrList.set(str, ("" + (Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(str)) + 1)));

                    //INCREMENTING BATSMEN PTNSHIP BALLS WHEN LEGBYE OR BYE
                    LimitedInternalActivity.BatsmenPshipBalls_arrList.set(str, ("" + (Integer.parseInt(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(str)) + 1)));

                    //bowler- bowled one legal ball without giving bat runs.
                    int oversToBeIncre = (int)(Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowlerIndex)));
                    // Same "overs.balls" step as for bat runs. Byes and leg byes still use up a
                    // legal ball of the bowler, so "2.0" becomes "2.1".
                    int balsInOver = (int) (Math.round((Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowlerIndex)) - (int) (Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowlerIndex)))) * 10)) + 1;
                    LimitedInternalActivity.BowlerOvers_arrList.set(bowlerIndex, ("" + oversToBeIncre + "." + balsInOver));
                    //INCREMENTING BOWLER DOTS
                    LimitedInternalActivity.BowlerDot_arrList.set(bowlerIndex, "" + (Integer.parseInt(LimitedInternalActivity.BowlerDot_arrList.get(bowlerIndex)) + 1));
                }

                //now transfering the partner ship balls as this was a wicket
                int batsmenpship = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);

                // Must run before Striker is reset to "-" at the end, since this looks the striker
                // up by name. The striker's share goes to Partners1 and the non-striker's to
                // Partners2, matching the order used in PshipPartners1/2_arrList. Both shares are
                // then zeroed so the next partnership starts from nothing.
                LimitedInternalActivity.PshipPartners1_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(batsmenpship));
                LimitedInternalActivity.PshipPartners1_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(batsmenpship));
                // Used to reset both batsmen's partnership runs and balls to "0" once their shares
                // are saved.
                int zer = 0;
                LimitedInternalActivity.BatsmenPshipRuns_arrList.set(batsmenpship,"" + zer);
                LimitedInternalActivity.BatsmenPshipBalls_arrList.set(batsmenpship,"" + zer);


                batsmenpship = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Non_Striker);

                LimitedInternalActivity.PshipPartners2_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(batsmenpship));
                LimitedInternalActivity.PshipPartners2_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(batsmenpship));
                LimitedInternalActivity.BatsmenPshipRuns_arrList.set(batsmenpship,"" + zer);
                LimitedInternalActivity.BatsmenPshipBalls_arrList.set(batsmenpship,"" + zer);

            }

            //no ball
            else if (dtype.equals("No Ball")) {
                // along with wicket  "number of run" with no ball there....
                LimitedInternalActivity.NoBall_total++;
                // partnership balls and runs
                LimitedInternalActivity.curPship_balls++;
                // A no ball counts as a partnership ball here, and its penalty run is part of the
                // partnership runs.
                LimitedInternalActivity.curPship_runs = LimitedInternalActivity.curPship_runs + saveRun_obstruct + 1;

                // Commentary shows the ball this no ball would have been, but the fall-of-wicket
                // entries below use the count as it stands. With 4 overs done and 2 legal balls
                // gone, commentary reads "4.3" and FallAtOver reads "4.2".
                LimitedInternalActivity.comBalls_arrList.add(LimitedInternalActivity.curOversCompleted + "." + (LimitedInternalActivity.curOverBalls +1));// as here "+1" not "++" as the delivery is no ball
                LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.CurrentBowler);
                LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.Striker);
                LimitedInternalActivity.comOutBatsmen_arrList.add(LimitedInternalActivity.LastOutBatsmen);
                LimitedInternalActivity.comRuns_circle_arrList.add("W");

                //same as above.....
                if (rtype.equals("Bat Runs")) {
                    if (saveRun_obstruct == 0) {
                        LimitedInternalActivity.CurrentOverArray_arrList.add("nb+W");
                        LimitedInternalActivity.comRuns_arrList.add("no ball, OUT");
                        LimitedInternalActivity.comBallType_arrList.add("Wkt");
                        LimitedInternalActivity.comStatsComm_arrList.add("-");
                    } else {
                        LimitedInternalActivity.CurrentOverArray_arrList.add("nb+" + saveRun_obstruct + "+W");
                        if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 run(no ball), OUT");
                        else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " runs(no ball), OUT");
                        LimitedInternalActivity.comBallType_arrList.add("Wkt");
                        LimitedInternalActivity.comStatsComm_arrList.add("-");
                    }

                    //incrementing runs, score and wickets
                    LimitedInternalActivity.curOverRuns = LimitedInternalActivity.curOverRuns + saveRun_obstruct + 1;
                    LimitedInternalActivity.thisOverRuns = LimitedInternalActivity.thisOverRuns + saveRun_obstruct + 1;
                    LimitedInternalActivity.curScore = LimitedInternalActivity.curScore + saveRun_obstruct + 1;
                    LimitedInternalActivity.curWickets++;
                    LimitedInternalActivity.thisOverWkts++;

                    //adding arrlist of pshipPartners for partnership
                    LimitedInternalActivity.PshipPartners1_arrList.add(LimitedInternalActivity.Striker);
                    LimitedInternalActivity.PshipPartners2_arrList.add(LimitedInternalActivity.Non_Striker);
                    LimitedInternalActivity.PartnershipRuns_arrList.add(""+ LimitedInternalActivity.curPship_runs);
                    LimitedInternalActivity.PartnershipBalls_arrList.add(""+ LimitedInternalActivity.curPship_balls);
                    LimitedInternalActivity.PartnershipOutDetails_arrList.add("Out");
                    LimitedInternalActivity.curPship_balls = 0;
                    LimitedInternalActivity.curPship_runs = 0;


                    // The no ball is not counted in curOverBalls, so the fall-of-wicket over shows
                    // the last legal ball.
                    int batsmfirst = LimitedInternalActivity.BattingPID_arrList.indexOf(outbatsman_obstruct);
                    LimitedInternalActivity.BatsmenOutDetails_arrList.set(batsmfirst,"Obstructing the Field");
                    LimitedInternalActivity.WicketNo_arrList.set(batsmfirst,"" + LimitedInternalActivity.curWickets);
                    LimitedInternalActivity.FallAtScore_arrList.set(batsmfirst,"" + LimitedInternalActivity.curScore);
                    LimitedInternalActivity.FallAtOver_arrList.set(batsmfirst,("" + LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls));

                    checkBatsmen_HighestScore(batsmfirst);

                    //incrementing striker's runs and balls faced
                    int str = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);

                    //previous runs, used by the fastest score check
                    int prevRun = Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(str));


                    LimitedInternalActivity.BatsmenRuns_arrList.set(str,""+ (Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(str)) + saveRun_obstruct));

                    LimitedInternalActivity.BatsmenCareerRuns_arrList.set(str,""+ (Integer.parseInt(LimitedInternalActivity.BatsmenCareerRuns_arrList.get(str)) + saveRun_obstruct));
                    LimitedInternalActivity.BatsmenBallsF_arrList.set(str,""+ (Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(str)) + 1));

                    LimitedInternalActivity.BatsmenPshipRuns_arrList.set(str,""+ (Integer.parseInt(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(str)) + saveRun_obstruct));
                    LimitedInternalActivity.BatsmenPshipBalls_arrList.set(str,""+ (Integer.parseInt(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(str)) + 1));

                    checkForFastestScore(str,prevRun);
                    checkBatsmen_HighestScore(str);

                    //bowler, this is other run with no ball +1 so total ko " saveRun_obstruct +1 "
                    LimitedInternalActivity.bowlerGivenRuns = LimitedInternalActivity.bowlerGivenRuns + saveRun_obstruct + 1;
                    // On a no ball off the bat, the bowler is charged the bat runs plus the one
                    // no-ball run: 2 off the bat gives 3.
                    LimitedInternalActivity.BowlerRuns_arrList.set(bowlerIndex,""+ (Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(bowlerIndex)) + saveRun_obstruct + 1));


                    //checking bowler's best bowling figures
                    checkBowler_BBI(bowlerIndex);

                    //INC BOWLER NO BALL TOTAL COUNT
                    LimitedInternalActivity.BowlerExtrasNoBall_arrList.set(bowlerIndex,""+ (Integer.parseInt(LimitedInternalActivity.BowlerExtrasNoBall_arrList.get(bowlerIndex)) + 1));
                }


                //leg bye or bye run
                else if (rtype.equals("Bye Runs") || rtype.equals("Leg-Bye Runs")) {
                    if (rtype.equals("Bye Runs")) {
                        LimitedInternalActivity.Bye_total+= saveRun_obstruct;
                        if (saveRun_obstruct == 0) {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedInternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("nb+" + saveRun_obstruct + "b+W");
                            if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 bye(no ball), OUT");
                            else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " byes(no ball), OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("-");
                        }
                    }
                    else {
                        LimitedInternalActivity.LegBye_total+= saveRun_obstruct;
                        if (saveRun_obstruct == 0) {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedInternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("nb+" + saveRun_obstruct + "lb+W");
                            if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");
                            else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " leg byes(no ball), OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("-");
                        }
                    }

                    //incrementing runs, score and wickets
                    LimitedInternalActivity.curOverRuns = LimitedInternalActivity.curOverRuns + saveRun_obstruct + 1;
                    LimitedInternalActivity.thisOverRuns = LimitedInternalActivity.thisOverRuns + saveRun_obstruct + 1;
                    LimitedInternalActivity.curScore = LimitedInternalActivity.curScore + saveRun_obstruct +1;
                    LimitedInternalActivity.curWickets++;
                    LimitedInternalActivity.thisOverWkts++;

                    //adding arrlist of pshipPartners for partnership
                    LimitedInternalActivity.PshipPartners1_arrList.add(LimitedInternalActivity.Striker);
                    LimitedInternalActivity.PshipPartners2_arrList.add(LimitedInternalActivity.Non_Striker);
                    LimitedInternalActivity.PartnershipRuns_arrList.add("" + LimitedInternalActivity.curPship_runs);
                    LimitedInternalActivity.PartnershipBalls_arrList.add(""+ LimitedInternalActivity.curPship_balls);
                    LimitedInternalActivity.PartnershipOutDetails_arrList.add("Out");
                    LimitedInternalActivity.curPship_balls = 0;
                    LimitedInternalActivity.curPship_runs = 0;


                    //incrementing striker's balls faced
                    int temp = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
                    LimitedInternalActivity.BatsmenBallsF_arrList.set(temp,""+ (Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(temp)) + 1));

                    //INCREMENTING BATSMEN PTNSHIP BALLS WHEN LEGBYE OR BYE
                    LimitedInternalActivity.BatsmenPshipBalls_arrList.set(temp, ("" + (Integer.parseInt(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(temp)) + 1)));

                    int batsmfirst = LimitedInternalActivity.BattingPID_arrList.indexOf(outbatsman_obstruct);
                    LimitedInternalActivity.BatsmenOutDetails_arrList.set(batsmfirst,"Obstructing the Field");
                    LimitedInternalActivity.WicketNo_arrList.set(batsmfirst,"" + LimitedInternalActivity.curWickets);
                    LimitedInternalActivity.FallAtScore_arrList.set(batsmfirst,"" + LimitedInternalActivity.curScore);
                    LimitedInternalActivity.FallAtOver_arrList.set(batsmfirst,("" + LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls));
                    checkBatsmen_HighestScore(batsmfirst);

                    //bowler, this is other run with no ball +1
                    LimitedInternalActivity.bowlerGivenRuns+=1;
                    LimitedInternalActivity.BowlerRuns_arrList.set(bowlerIndex,""+ (Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(bowlerIndex)) + 1));
                    //checking bowler's best bowling figures
                    checkBowler_BBI(bowlerIndex);
                    //INC BOWLER NO BALL TOTAL COUNT
                    LimitedInternalActivity.BowlerExtrasNoBall_arrList.set(bowlerIndex,""+ (Integer.parseInt(LimitedInternalActivity.BowlerExtrasNoBall_arrList.get(bowlerIndex)) + 1));
                }

                //now transfering the partner ship balls as this was a wicket
                int batsmenpship = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
                LimitedInternalActivity.PshipPartners1_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(batsmenpship));
                LimitedInternalActivity.PshipPartners1_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(batsmenpship));
                int zer = 0;
                LimitedInternalActivity.BatsmenPshipRuns_arrList.set(batsmenpship,""+ zer);
                LimitedInternalActivity.BatsmenPshipBalls_arrList.set(batsmenpship,""+ zer);


                batsmenpship = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Non_Striker);
                LimitedInternalActivity.PshipPartners2_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(batsmenpship));
                LimitedInternalActivity.PshipPartners2_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(batsmenpship));
                LimitedInternalActivity.BatsmenPshipRuns_arrList.set(batsmenpship,""+ zer);
                LimitedInternalActivity.BatsmenPshipBalls_arrList.set(batsmenpship,""+ zer);

            }

            //wide ball
            else if (dtype.equals("Wide Ball")) {
                // A wide always carries one penalty run, so 2 run on a wide gives saveRun 3. That
                // shows as "wd+2+W" and "3 wides, OUT".
                int saveRun = saveRun_obstruct + 1;
                // Wide_total takes the whole wide run count, penalty included.
                LimitedInternalActivity.Wide_total+=saveRun;

                // A wide does not advance curOverBalls, so the commentary labels the next ball
                // number in the same way as a no ball.
                LimitedInternalActivity.comBalls_arrList.add(LimitedInternalActivity.curOversCompleted+"."+ (LimitedInternalActivity.curOverBalls +1));
                LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.CurrentBowler);
                LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.Striker);
                LimitedInternalActivity.comOutBatsmen_arrList.add(LimitedInternalActivity.LastOutBatsmen);
                LimitedInternalActivity.comRuns_circle_arrList.add("W");

                if (saveRun_obstruct == 0){
                    LimitedInternalActivity.CurrentOverArray_arrList.add("wd+W");
                    LimitedInternalActivity.comRuns_arrList.add("1 wide, OUT");
                }
                else{
                    LimitedInternalActivity.CurrentOverArray_arrList.add("wd+"+saveRun_obstruct+"+W");
                    LimitedInternalActivity.comRuns_arrList.add(saveRun + " wides, OUT");
                }
                LimitedInternalActivity.comBallType_arrList.add("Wkt");
                LimitedInternalActivity.comStatsComm_arrList.add("-");

                //NOW inc
                LimitedInternalActivity.curOverRuns += saveRun;
                // A wide adds runs to the partnership but no partnership ball, and the striker's
                // balls faced are not raised.
                LimitedInternalActivity.curPship_runs += saveRun;
                LimitedInternalActivity.thisOverRuns += saveRun;
                LimitedInternalActivity.curScore += saveRun;
                LimitedInternalActivity.curWickets++;
                LimitedInternalActivity.thisOverWkts++;

                //adding arrlist of pshipPartners for partnership
                LimitedInternalActivity.PshipPartners1_arrList.add(LimitedInternalActivity.Striker);
                LimitedInternalActivity.PshipPartners2_arrList.add(LimitedInternalActivity.Non_Striker);
                LimitedInternalActivity.PartnershipRuns_arrList.add(""+ LimitedInternalActivity.curPship_runs);
                LimitedInternalActivity.PartnershipBalls_arrList.add(""+ LimitedInternalActivity.curPship_balls);
                LimitedInternalActivity.PartnershipOutDetails_arrList.add("Out");

                int batsmenpship = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
                LimitedInternalActivity.PshipPartners1_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(batsmenpship));
                LimitedInternalActivity.PshipPartners1_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(batsmenpship));

                int zer = 0;
                LimitedInternalActivity.BatsmenPshipRuns_arrList.set(batsmenpship,""+ zer);
                LimitedInternalActivity.BatsmenPshipBalls_arrList.set(batsmenpship,""+ zer);

                batsmenpship = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Non_Striker);
                LimitedInternalActivity.PshipPartners2_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(batsmenpship));
                LimitedInternalActivity.PshipPartners2_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(batsmenpship));

                LimitedInternalActivity.BatsmenPshipRuns_arrList.set(batsmenpship, "" + zer);
                LimitedInternalActivity.BatsmenPshipBalls_arrList.set(batsmenpship, "" + zer);

                // The partnership counters are reset only after the closed partnership and both
                // partners' shares have been appended above.
                LimitedInternalActivity.curPship_balls=0;
                LimitedInternalActivity.curPship_runs=0;


                int batsmfirst = LimitedInternalActivity.BattingPID_arrList.indexOf(outbatsman_obstruct);

                LimitedInternalActivity.BatsmenOutDetails_arrList.set(batsmfirst,"Obstructing the Field");
                LimitedInternalActivity.WicketNo_arrList.set(batsmfirst,"" + LimitedInternalActivity.curWickets);
                LimitedInternalActivity.FallAtScore_arrList.set(batsmfirst,"" + LimitedInternalActivity.curScore);
                LimitedInternalActivity.FallAtOver_arrList.set(batsmfirst,("" + LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls));
                checkBatsmen_HighestScore(batsmfirst);

                // bowler - all wide runs are added to the bowler's runs
                LimitedInternalActivity.bowlerGivenRuns += saveRun;
                LimitedInternalActivity.BowlerRuns_arrList.set(bowlerIndex,""+ (Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(bowlerIndex)) + saveRun));
                //checking bowler's best bowling figures
                checkBowler_BBI(bowlerIndex);
                //INC BOWLER WIDE BALL TOTAL COUNT
                LimitedInternalActivity.BowlerExtrasWide_arrList.set(bowlerIndex,""+ (Integer.parseInt(LimitedInternalActivity.BowlerExtrasWide_arrList.get(bowlerIndex)) + saveRun));

            }


            //common to all to remove pointer
            if (outbatsman_obstruct.equals(LimitedInternalActivity.Striker)) {
                LimitedInternalActivity.Striker = "-";
               checkShowSaveData();
            }
            else {
                LimitedInternalActivity.Non_Striker = "-";
               checkShowSaveData();
            }
        }

        // This runs after the score is recorded and checkShowSaveData has been called, whichever
        // branch was taken.
        bottomDialog.dismiss();


    }

}
