package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Edits to a limited-innings match, made through a player-selection dialog. alertSelectPlayer and
 * df are static and must be set before saveSelectedReplaceBowler runs; df formats bowler economy.
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner{
    public static AlertDialog alertSelectPlayer;
    public static DecimalFormat df;

    /**
     * Puts player pid in place of the current bowler on the balls he has bowled in the current
     * over, or in the super over when TieState mentions "Super Over". It then saves the edited
     * state under the current undo entry and closes the player dialog. In the normal case, the old
     * bowler's figures for those balls move to the new bowler's scorecard row.
     */
    public void saveSelectedReplaceBowler(String pid){
        if(LimitedInternalActivity.TieState.contains("Super Over")){
            String newBowler = pid;
            String oldBowler = LimitedInternalActivity.tieCurrentBowler;
            //replace the current bowler name
            int o = LimitedInternalActivity.tieBowlingPID_arrList.indexOf(oldBowler);
            // A bowler missing from tieBowlingPID_arrList is not added to it; the commentary is
            // still renamed.
            if(o>-1) {
                LimitedInternalActivity.tieBowlingPID_arrList.set(o, newBowler);
            }
            //replace the bowler in all balls of the super over, walking back from the latest ball
            for(int l=LimitedInternalActivity.comBalls_arrList.size()-1; l>=0; l--){
                if(LimitedInternalActivity.comBalls_arrList.get(l).equals("-")) {
                    if (LimitedInternalActivity.comBallType_arrList.get(l).equals("cOver") || LimitedInternalActivity.comBallType_arrList.get(l).equals("matchover")) {
                        break;
                    } else if (LimitedInternalActivity.comBallType_arrList.get(l).equals("normalStats")) {
                        String outBatName = LimitedInternalActivity.comOutBatsmen_arrList.get(l);
                        if (outBatName.equals(oldBowler)) {//previous bowler was the one who comes into the attack
                            LimitedInternalActivity.comOutBatsmen_arrList.set(l, newBowler);
                        }
                        //just update the bowler name in the "comes into the attack" comment
                        if (LimitedInternalActivity.comStatsComm_arrList.get(l).contains("into the attack for super over")) {
                            // outBatName was read before the rename above. "-" means no bowler is
                            // recorded, so the comment is kept.
                            if (!outBatName.equals("-")) {
                                String comments = GroupActivity.getPlayername(newBowler) + ", comes into the attack for super over";
                                LimitedInternalActivity.comStatsComm_arrList.set(l, comments);
                            }
                        }
                    }
                }
                else if (LimitedInternalActivity.comBowler_arrList.get(l).equals(oldBowler)) {
                    //only the balls of the super over are replaced
                    if(LimitedInternalActivity.comStatsComm_arrList.get(l).contains("super over")) {
                        LimitedInternalActivity.comBowler_arrList.set(l, newBowler);
                    }
                }
            }

            //save data to firebase
            Map updateData2go = new HashMap();

            // Set before tieArr is built, so the saved tie state names the new bowler.
            LimitedInternalActivity.tieCurrentBowler = newBowler;

            String comBalls = TextUtils.join(",", LimitedInternalActivity.comBalls_arrList);
            String comBowler = TextUtils.join(",", LimitedInternalActivity.comBowler_arrList);
            String comStriker = TextUtils.join(",", LimitedInternalActivity.comStriker_arrList);
            String comRDegree = TextUtils.join(",", LimitedInternalActivity.comRuns_circle_arrList);
            String comRuns = TextUtils.join("|", LimitedInternalActivity.comRuns_arrList);
            String comBallType = TextUtils.join(",", LimitedInternalActivity.comBallType_arrList);
            String combatOError = TextUtils.join(",", LimitedInternalActivity.comOutBatsmen_arrList);

            String comStatsComm = TextUtils.join("`", LimitedInternalActivity.comStatsComm_arrList);

            // Fields are joined with a backtick and the entries of each list with "," ("|" for
            // runs; stats comments use a backtick). No entry may contain its separator, or the
            // saved string no longer splits back into the same lists.
            String comData = comBalls + "`" + comBowler + "`" + comStriker + "`" + comRDegree + "`" + comRuns + "`" + comBallType + "`" + combatOError;
            String commntry_stats = comStatsComm;

            //tie state, tie batting and tie bowling data
            String tieArr = LimitedInternalActivity.TieState + "`" + LimitedInternalActivity.tieInng + "`" + LimitedInternalActivity.tieInngState + "`" + LimitedInternalActivity.tieBatFirstId + "`" + LimitedInternalActivity.tieBatSecondId + "`" + LimitedInternalActivity.tieStriker + "`" + LimitedInternalActivity.tieNon_Striker + "`" + LimitedInternalActivity.tieCurrentBowler + "`" + LimitedInternalActivity.tieCanceledBowler + "`" + LimitedInternalActivity.tieBowlerState + "`" + LimitedInternalActivity.tieStrikerState + "`" + LimitedInternalActivity.tieNonStrikerState + "`" + LimitedInternalActivity.superOverWickets + "`" + LimitedInternalActivity.superOverScore + "`" + LimitedInternalActivity.superOverBalls + "`" + LimitedInternalActivity.FI_superOverWickets + "`" + LimitedInternalActivity.FI_superOverScore + "`" + LimitedInternalActivity.FI_superOverBalls + "`" + TextUtils.join(",", LimitedInternalActivity.tieBattingPID_arrList) + "`" + TextUtils.join(",", LimitedInternalActivity.tieBattingIng_arrlist) + "`" + TextUtils.join(",", LimitedInternalActivity.tieBatsmenRuns_arrList) + "`" + TextUtils.join(",", LimitedInternalActivity.tieBatsmenBalls_arrList) + "`" + TextUtils.join(",", LimitedInternalActivity.tieBatsmenOutDetails_arrList) + "`" + TextUtils.join(",", LimitedInternalActivity.tieBowlingPID_arrList) + "`" + LimitedInternalActivity.tieWinner;

            // tieArr has 25 positional backtick fields, lists comma-joined inside. Their order and
            // count must match whatever reads it back. The super over writes only tie and
            // commentary data; the main scorecards are left untouched.
            updateData2go.put("/undo_ball_data/" + LimitedInternalActivity.currentInning + "/" + LimitedInternalActivity.UndoBalls + "/tieArr_data", tieArr);
            updateData2go.put("/undo_ball_data/" + LimitedInternalActivity.currentInning + "/" + LimitedInternalActivity.UndoBalls + "/comntryArr_data", comData);
            updateData2go.put("/undo_ball_data/" + LimitedInternalActivity.currentInning + "/" + LimitedInternalActivity.UndoBalls + "/comntryArr_stat", commntry_stats);

            //update the changes in firebase
            LimitedInternalActivity.matchDatabase.updateChildren(updateData2go);
            checkShowSaveData();

        }
        else {
            //replace the previous bowler with newBowler
            String oldBowler = LimitedInternalActivity.CurrentBowler;
            String newBowler = pid;
            //check if the new bowler is in the bowling scorecard, if not do the following -
            int newBowlerIndex_Scorecard = LimitedInternalActivity.BowlingPID_arrList.indexOf(newBowler);
            if (newBowlerIndex_Scorecard <= -1) {
                // Every Bowler* list and both BBI lists are parallel rows of one scorecard. A new
                // bowler must be appended to each of them, or later indices point at another
                // bowler's figures.
                LimitedInternalActivity.BowlingPID_arrList.add(newBowler);
                LimitedInternalActivity.BowlerOvers_arrList.add("0.0");
                LimitedInternalActivity.BowlerMaiden_arrList.add("0");
                LimitedInternalActivity.BowlerRuns_arrList.add("0");
                LimitedInternalActivity.BowlerWickets_arrList.add("0");
                LimitedInternalActivity.BowlerDot_arrList.add("0");
                LimitedInternalActivity.Bowler4s_arrList.add("0");
                LimitedInternalActivity.Bowler6s_arrList.add("0");
                LimitedInternalActivity.BowlerEconomy_arrList.add("0.00");
                LimitedInternalActivity.BowlerExtrasWide_arrList.add("0");
                LimitedInternalActivity.BowlerExtrasNoBall_arrList.add("0");
                LimitedInternalActivity.BowlerHattrickState_arrList.add("0");
                LimitedInternalActivity.BowlerHattrickWicketIds_arrList.add("-");
                LimitedInternalActivity.BowlerCareerMatches_arrList.add("1");
                LimitedInternalActivity.BowlerCareerWickets_arrList.add("0");
                LimitedInternalActivity.latestBBI_arrList.add("0/0");//default latest bowling performance for new bowler
                LimitedInternalActivity.BowlerCareerBBI_arrList.add("0/0");
            }
            // Looked up again because the first lookup is -1 when the row was just appended; the
            // new row is then the last index.
            int newBowlerIndex_Scorecard2 = LimitedInternalActivity.BowlingPID_arrList.indexOf(newBowler);
            //replace the old bowler name with current bowler name in every ball of the current over
            int newBBOvers = 0;//legal balls moved to the new bowler
            int newBBWickets = 0;
            int newBBRuns = 0;
            int newBBDots = 0;
            int newBB4 = 0;
            int newBB6 = 0;
            int newBBwd = 0;
            int newBBnb = 0;
            // Walks back from the latest entry and stops at the first "cOver" separator, so only
            // the current over is reassigned. All com* lists are parallel and indexed by j, so
            // they must keep the same length.
            for(int j=LimitedInternalActivity.comBalls_arrList.size()-1; j>=0; j--){
                //check if the ball is seperator
                if(LimitedInternalActivity.comBalls_arrList.get(j).equals("-")){
                    //check if the ball type is cOver - if yes- exit the loop right there
                    if(LimitedInternalActivity.comBallType_arrList.get(j).equals("cOver")){
                        break;
                    }
                    else if(LimitedInternalActivity.comBallType_arrList.get(j).equals("runout")){//only the fielder and bowler ids are replaced, the bowling scorecard stays unchanged
                        //retreive the out batter index
                        int outBatIndex = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.comOutBatsmen_arrList.get(j));
                        // The run-out batter is looked up in the batting scorecard, and the bowler
                        // or fielder credited there is renamed. The bowling figures stay as they
                        // are.
                        String wktPlayerID = LimitedInternalActivity.BatsmenOut_byBowler_arrList.get(outBatIndex);
                        if(wktPlayerID.equals(oldBowler)){
                            LimitedInternalActivity.BatsmenOut_byBowler_arrList.set(outBatIndex, newBowler);
                        }
                        wktPlayerID = LimitedInternalActivity.BatsmenOut_byFielder_arrList.get(outBatIndex);
                        if(wktPlayerID.equals(oldBowler)){
                            LimitedInternalActivity.BatsmenOut_byFielder_arrList.set(outBatIndex, newBowler);
                        }
                    }
                    else if (LimitedInternalActivity.comBallType_arrList.get(j).equals("normalStats")){
                        //get the out batsman id
                        String outBatID = LimitedInternalActivity.comOutBatsmen_arrList.get(j);
                        if(outBatID.equals(oldBowler)){//previous bowler was the one who comes into the attack
                            LimitedInternalActivity.comOutBatsmen_arrList.set(j, newBowler);
                        }
                        //get stats comment
                        String statsComment = LimitedInternalActivity.comStatsComm_arrList.get(j);
                        //rewrite the "into the attack" comment for the new bowler
                        if(statsComment.contains("into the attack")) {
                            // "-" marks a separator with no bowler, and then the comment is left
                            // alone. outBatID was read before the rename above, so a match on
                            // oldBowler still rewrites it.
                            if(!outBatID.equals("-")){
                                //check if the new bowler is bowling his first over or not
                                float newBowlerOvers = Float.parseFloat(LimitedInternalActivity.BowlerOvers_arrList.get(newBowlerIndex_Scorecard2));
                                if (newBowlerOvers <= 0) {//bowler is doing his first over
                                    String comments = GroupActivity.getPlayername(newBowler) + ", " + GroupActivity.getPlayerBowlingStyle(newBowler) + ", comes into the attack";
                                    LimitedInternalActivity.comStatsComm_arrList.set(j, comments);
                                } else {//returning into the attack
                                    String scores = LimitedInternalActivity.BowlerOvers_arrList.get(newBowlerIndex_Scorecard2) + "-" +
                                            LimitedInternalActivity.BowlerMaiden_arrList.get(newBowlerIndex_Scorecard2) + "-" +
                                            LimitedInternalActivity.BowlerRuns_arrList.get(newBowlerIndex_Scorecard2) + "-" +
                                            LimitedInternalActivity.BowlerWickets_arrList.get(newBowlerIndex_Scorecard2);
                                    String comments = GroupActivity.getPlayername(newBowler) + " [" + scores + "] is back into the attack";
                                    LimitedInternalActivity.comStatsComm_arrList.set(j, comments);
                                }
                            }
                        }
                    }
                }
                else{
                    // Only balls credited to oldBowler move. Each counts as one legal ball until a
                    // wide or no ball takes it back. For example, "no run", "2 runs", a wide whose
                    // text starts "1 " and a FOUR give newBBOvers 4-1 = 3, newBBRuns 0+2+1+4 = 7,
                    // one dot, one wide and one four.
                    if(LimitedInternalActivity.comBowler_arrList.get(j).equals(oldBowler)){
                        newBBOvers++;
                        LimitedInternalActivity.comBowler_arrList.set(j, newBowler);//important to update
                        //if the ball is a wicket ball, just replace the newBowler in bbwicketid also
                        if(LimitedInternalActivity.comBallType_arrList.get(j).equals("Wkt")) {
                            int batterOutIndex = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.comOutBatsmen_arrList.get(j));
                            //replace old name
                            String wktPlayerID = LimitedInternalActivity.BatsmenOut_byBowler_arrList.get(batterOutIndex);
                            if (wktPlayerID.equals(oldBowler)) {
                                LimitedInternalActivity.BatsmenOut_byBowler_arrList.set(batterOutIndex, newBowler);
                                newBBWickets++;
                            }
                            if(LimitedInternalActivity.comRuns_arrList.get(j).contains("wide")){
                                String [] comSplitRuns=LimitedInternalActivity.comRuns_arrList.get(j).split(" ");
                                // The first word of the wide text is the run count. A text
                                // starting "2 " adds 2 runs and 2 wides, and all of them go to the
                                // bowler.
                                int wdRuns=Integer.parseInt(comSplitRuns[0]);
                                newBBRuns += wdRuns;//total bowler runs
                                newBBwd += Integer.parseInt(comSplitRuns[0]);//sum of wides
                                newBBOvers--;//because only legal balls are counted in the overs
                            }
                            else if (LimitedInternalActivity.comRuns_arrList.get(j).contains("no ball")){
                                // A no ball costs the bowler 1 run plus any runs scored off it.
                                // Those runs are taken from the first word when the text holds
                                // "run".
                                newBBRuns += 1;
                                newBBnb++;
                                //check whether run was added with no ball
                                if(LimitedInternalActivity.comRuns_arrList.get(j).contains("run")){
                                    int nbRuns = Integer.parseInt(LimitedInternalActivity.comRuns_arrList.get(j).split(" ")[0]);
                                    newBBRuns += nbRuns;//runs added with no ball
                                }
                                newBBOvers--;//because only legal balls are counted in the overs
                            }
                            else if(LimitedInternalActivity.comRuns_arrList.get(j).equals("OUT")){
                                // A wicket whose run text is just "OUT" counts as a dot.
                                newBBDots++;
                            }
                        }
                        //only the runs which are attributed to the bowler - incl - extras
                        else if(!LimitedInternalActivity.comBallType_arrList.get(j).equals("Wkt")){
                            if(LimitedInternalActivity.comBallType_arrList.get(j).equals("extras")) {
                                // Every "extras" entry is taken off the legal ball count, whatever
                                // its kind.
                                newBBOvers--;//because only legal balls are counted in the overs
                                if (LimitedInternalActivity.comRuns_arrList.get(j).contains("wide")) {
                                    String[] splitRuns = LimitedInternalActivity.comRuns_arrList.get(j).split(" ");
                                    newBBRuns += Integer.parseInt(splitRuns[0]);//total bowler runs
                                    newBBwd += Integer.parseInt(splitRuns[0]);//sum of wides
                                }
                                else if (LimitedInternalActivity.comRuns_arrList.get(j).contains("no ball")){
                                    newBBRuns += 1;
                                    newBBnb++;
                                    // "1 declare" is tested first. Such a no ball costs 2 runs in
                                    // all, and its text is not parsed for a number.
                                    if(LimitedInternalActivity.comRuns_arrList.get(j).contains("1 declare")){
                                        newBBRuns += 1;
                                    }
                                    //check whether run was added with no ball
                                    else if(LimitedInternalActivity.comRuns_arrList.get(j).contains("run")){
                                        int nbRuns = Integer.parseInt(LimitedInternalActivity.comRuns_arrList.get(j).split(" ")[0]);
                                        newBBRuns += nbRuns;//runs added with no ball
                                    }
                                }
                            }
                            //check only the boundaries which can affect the bowler
                            else if(LimitedInternalActivity.comBallType_arrList.get(j).equals("bndry") && LimitedInternalActivity.comRuns_arrList.get(j).contains("FOUR")){
                                newBB4++;
                                newBBRuns+=4;//add 4 runs
                                // A boundary off a no ball adds the no-ball run and does not count
                                // as a legal ball.
                                if (LimitedInternalActivity.comRuns_arrList.get(j).contains("no ball")){
                                    newBBRuns += 1;
                                    newBBnb++;
                                    newBBOvers--;//because only legal balls are counted in the overs
                                }
                            }
                            else if (LimitedInternalActivity.comBallType_arrList.get(j).equals("bndry") && LimitedInternalActivity.comRuns_arrList.get(j).contains("SIX")){
                                newBB6++;
                                newBBRuns+=6;//add the six runs
                                if (LimitedInternalActivity.comRuns_arrList.get(j).contains("no ball")){
                                    newBBRuns += 1;
                                    newBBnb++;
                                    newBBOvers--;//because only legal balls are counted in the overs
                                }
                            }
                            else {
                                //check only the dot balls, 1 declare balls and balls with runs
                                if(LimitedInternalActivity.comRuns_arrList.get(j).equals("1 declare")){
                                    newBBRuns += 1;
                                }
                                else if(LimitedInternalActivity.comRuns_arrList.get(j).equals("no run")){
                                    newBBDots++;
                                }
                                else if (LimitedInternalActivity.comRuns_arrList.get(j).contains("run")){
                                    int balRuns = Integer.parseInt(LimitedInternalActivity.comRuns_arrList.get(j).split(" ")[0]);//takes digit before the run text
                                    newBBRuns += balRuns;//add the balRuns
                                }
                            }
                        }
                    }
                }
            }
            // When oldBowler has no scorecard row, the counts gathered above are not applied. Only
            // the IDs in the commentary, out details, hattrick list and bowler state are replaced.
            int prevBowlerIndex_scoreCard = LimitedInternalActivity.BowlingPID_arrList.indexOf(oldBowler);
            if(prevBowlerIndex_scoreCard>-1){
                //add the moved stats to the new bowler
                //set the new wickets
                int newBowlerWickets = Integer.parseInt(LimitedInternalActivity.BowlerWickets_arrList.get(newBowlerIndex_Scorecard2)) + newBBWickets;
                LimitedInternalActivity.BowlerWickets_arrList.set(newBowlerIndex_Scorecard2, String.valueOf(newBowlerWickets));
                //set the new runs
                int newBowlerRuns = Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(newBowlerIndex_Scorecard2)) + newBBRuns;
                LimitedInternalActivity.BowlerRuns_arrList.set(newBowlerIndex_Scorecard2, String.valueOf(newBowlerRuns));
                //set the new dots
                int newBowlerDots = Integer.parseInt(LimitedInternalActivity.BowlerDot_arrList.get(newBowlerIndex_Scorecard2)) + newBBDots;
                LimitedInternalActivity.BowlerDot_arrList.set(newBowlerIndex_Scorecard2, String.valueOf(newBowlerDots));
                //set the new 4s
                int newBowler4s = Integer.parseInt(LimitedInternalActivity.Bowler4s_arrList.get(newBowlerIndex_Scorecard2)) + newBB4;
                LimitedInternalActivity.Bowler4s_arrList.set(newBowlerIndex_Scorecard2, String.valueOf(newBowler4s));
                //set the new 6s
                int newBowler6s = Integer.parseInt(LimitedInternalActivity.Bowler6s_arrList.get(newBowlerIndex_Scorecard2)) + newBB6;
                LimitedInternalActivity.Bowler6s_arrList.set(newBowlerIndex_Scorecard2, String.valueOf(newBowler6s));
                //set the new wds
                int newBowlerWides = Integer.parseInt(LimitedInternalActivity.BowlerExtrasWide_arrList.get(newBowlerIndex_Scorecard2)) + newBBwd;
                LimitedInternalActivity.BowlerExtrasWide_arrList.set(newBowlerIndex_Scorecard2, String.valueOf(newBowlerWides));
                //set the new no balls
                int newBowlerNoBalls = Integer.parseInt(LimitedInternalActivity.BowlerExtrasNoBall_arrList.get(newBowlerIndex_Scorecard2)) + newBBnb;
                LimitedInternalActivity.BowlerExtrasNoBall_arrList.set(newBowlerIndex_Scorecard2, String.valueOf(newBowlerNoBalls));
                //set the hattrick state and wicket IDs to new Bowler
                LimitedInternalActivity.BowlerHattrickState_arrList.set(newBowlerIndex_Scorecard2, LimitedInternalActivity.BowlerHattrickState_arrList.get(prevBowlerIndex_scoreCard));
                LimitedInternalActivity.BowlerHattrickWicketIds_arrList.set(newBowlerIndex_Scorecard2, LimitedInternalActivity.BowlerHattrickWicketIds_arrList.get(prevBowlerIndex_scoreCard));
                //set the newBowler's overs
                int uOI = (int) Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(newBowlerIndex_Scorecard2));
                double uOD = Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(newBowlerIndex_Scorecard2)) - uOI;
                int uO = (int) Math.round(uOD * 10);
                int overs2Balls = (uOI * LimitedInternalActivity.BallsPerOver) + uO;
                // Each moved ball adds 1 to newBBOvers and at most one branch takes it back, so
                // the count is never negative. Continuing the example, 15 + 3 moved legal balls =
                // 18 balls, written below as "3.0".
                overs2Balls += newBBOvers;
                //set the current economy for newBowler
                float cER = 0.0f;
                // Without this guard, a bowler with no legal balls would get a float division by
                // zero (Infinity or NaN); he keeps 0 instead. For example, 20 runs in 18 balls at
                // 6 per over gives 120/18, about 6.67, before df formats it.
                if(overs2Balls > 0){
                    cER=(float) (newBowlerRuns * LimitedInternalActivity.BallsPerOver)/overs2Balls;
                }
                LimitedInternalActivity.BowlerEconomy_arrList.set(newBowlerIndex_Scorecard2, (df.format(cER) + ""));
                //set the new overs string
                int overs = overs2Balls / LimitedInternalActivity.BallsPerOver;
                int balls = overs2Balls - (LimitedInternalActivity.BallsPerOver * overs);
                LimitedInternalActivity.BowlerOvers_arrList.set(newBowlerIndex_Scorecard2, (overs + "." + balls));

                //remove the moved stats from the old bowler
                //set the new wickets
                int oldBowlerWickets = Integer.parseInt(LimitedInternalActivity.BowlerWickets_arrList.get(prevBowlerIndex_scoreCard)) - newBBWickets;
                LimitedInternalActivity.BowlerWickets_arrList.set(prevBowlerIndex_scoreCard, String.valueOf(oldBowlerWickets));
                //set the new runs
                int oldBowlerRuns = Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(prevBowlerIndex_scoreCard)) - newBBRuns;
                LimitedInternalActivity.BowlerRuns_arrList.set(prevBowlerIndex_scoreCard, String.valueOf(oldBowlerRuns));
                //set the new dots
                int oldBowlerDots = Integer.parseInt(LimitedInternalActivity.BowlerDot_arrList.get(prevBowlerIndex_scoreCard)) - newBBDots;
                LimitedInternalActivity.BowlerDot_arrList.set(prevBowlerIndex_scoreCard, String.valueOf(oldBowlerDots));
                //set the new 4s
                int oldBowler4s = Integer.parseInt(LimitedInternalActivity.Bowler4s_arrList.get(prevBowlerIndex_scoreCard)) - newBB4;
                LimitedInternalActivity.Bowler4s_arrList.set(prevBowlerIndex_scoreCard, String.valueOf(oldBowler4s));
                //set the new 6s
                int oldBowler6s = Integer.parseInt(LimitedInternalActivity.Bowler6s_arrList.get(prevBowlerIndex_scoreCard)) - newBB6;
                LimitedInternalActivity.Bowler6s_arrList.set(prevBowlerIndex_scoreCard, String.valueOf(oldBowler6s));
                //set the new wds
                int oldBowlerWides = Integer.parseInt(LimitedInternalActivity.BowlerExtrasWide_arrList.get(prevBowlerIndex_scoreCard)) - newBBwd;
                LimitedInternalActivity.BowlerExtrasWide_arrList.set(prevBowlerIndex_scoreCard, String.valueOf(oldBowlerWides));
                //set the new no balls
                int oldBowlerNoBalls = Integer.parseInt(LimitedInternalActivity.BowlerExtrasNoBall_arrList.get(prevBowlerIndex_scoreCard)) - newBBnb;
                LimitedInternalActivity.BowlerExtrasNoBall_arrList.set(prevBowlerIndex_scoreCard, String.valueOf(oldBowlerNoBalls));
                //reset the hattrick state and wicket IDs of the old bowler
                LimitedInternalActivity.BowlerHattrickState_arrList.set(prevBowlerIndex_scoreCard, "0");//0 means no hattrick
                LimitedInternalActivity.BowlerHattrickWicketIds_arrList.set(prevBowlerIndex_scoreCard, "-");//no wicketIDs
                //set the oldBowler's overs
                int oOI = (int) Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(prevBowlerIndex_scoreCard));
                double oOD = Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(prevBowlerIndex_scoreCard)) - oOI;
                int oO = (int) Math.round(oOD * 10);
                // The moved legal balls come off the old bowler. From "3.4" with 3 moved at 6 per
                // over: 3*6+4 = 22, then 22-3 = 19 balls, written as "3.1".
                overs2Balls = (oOI * LimitedInternalActivity.BallsPerOver) + oO;
                overs2Balls -= newBBOvers;
                //set the current economy for oldBowler
                cER = 0.0f;
                if(overs2Balls > 0){
                    cER=(float) (oldBowlerRuns * LimitedInternalActivity.BallsPerOver)/overs2Balls;
                }
                LimitedInternalActivity.BowlerEconomy_arrList.set(prevBowlerIndex_scoreCard, (df.format(cER) + ""));
                //set the new overs string
                overs = overs2Balls/LimitedInternalActivity.BallsPerOver;
                balls = overs2Balls - (LimitedInternalActivity.BallsPerOver * overs);
                LimitedInternalActivity.BowlerOvers_arrList.set(prevBowlerIndex_scoreCard, (overs + "." + balls));
                //remove the oldBowler from the bowling scorecard if nothing is left for him
                if(Float.parseFloat(LimitedInternalActivity.BowlerOvers_arrList.get(prevBowlerIndex_scoreCard))<=0 && oldBowlerWides==0 && oldBowlerNoBalls==0){
                    removeBowlerFromList(prevBowlerIndex_scoreCard);
                }
            }
            //replace the hattrick ballers arraylist
            for(int hi=0; hi<LimitedInternalActivity.Hattrick_arrList.size(); hi++){
                String htk = LimitedInternalActivity.Hattrick_arrList.get(hi);
                if(!htk.equals("")){
                    String[] field = htk.split(":");
                    String bowler = field[0];
                    if(bowler.equals(oldBowler)){
                        //replace the name
                        htk = newBowler + ":" +field[1];
                        LimitedInternalActivity.Hattrick_arrList.set(hi, htk);
                    }
                }
            }
            //save data to firebase
            Map updateData2go = new HashMap();

            //bowling scorecard data
            String bwlrNames = TextUtils.join(",", LimitedInternalActivity.BowlingPID_arrList);
            String bwlrOvers = TextUtils.join(",", LimitedInternalActivity.BowlerOvers_arrList);
            String bwlrMaidens = TextUtils.join(",", LimitedInternalActivity.BowlerMaiden_arrList);
            String bwlrRuns = TextUtils.join(",", LimitedInternalActivity.BowlerRuns_arrList);
            String bwlrWkts = TextUtils.join(",", LimitedInternalActivity.BowlerWickets_arrList);
            String bwlrER = TextUtils.join(",", LimitedInternalActivity.BowlerEconomy_arrList);
            String bwlrDots = TextUtils.join(",", LimitedInternalActivity.BowlerDot_arrList);
            String bwlr4s = TextUtils.join(",", LimitedInternalActivity.Bowler4s_arrList);
            String bwlr6s = TextUtils.join(",", LimitedInternalActivity.Bowler6s_arrList);
            String bwlr_CareerMatches = TextUtils.join(",", LimitedInternalActivity.BowlerCareerMatches_arrList);
            String bwlr_CareerWickets = TextUtils.join(",", LimitedInternalActivity.BowlerCareerWickets_arrList);
            String bwlr_CareerBBI = TextUtils.join(",", LimitedInternalActivity.BowlerCareerBBI_arrList);
            String icBBI = TextUtils.join(",", LimitedInternalActivity.latestBBI_arrList);
            String currentOverArray = TextUtils.join(",", LimitedInternalActivity.CurrentOverArray_arrList);
            String fastestArray = TextUtils.join(",", LimitedInternalActivity.FastestArray_arrList);
            String hattrickArray = TextUtils.join(",", LimitedInternalActivity.Hattrick_arrList);

            String wides = TextUtils.join(",", LimitedInternalActivity.BowlerExtrasWide_arrList);
            String noballs = TextUtils.join(",", LimitedInternalActivity.BowlerExtrasNoBall_arrList);
            String bwlr_hatState = TextUtils.join(",", LimitedInternalActivity.BowlerHattrickState_arrList);
            String bwlr_wktIDs = TextUtils.join(",", LimitedInternalActivity.BowlerHattrickWicketIds_arrList);

            // 20 positional fields in a fixed order. A new bowler list must be added here and
            // wherever this string is read.
            String bowling_all_scorecard = bwlrNames + "`" + bwlrOvers + "`" + bwlrMaidens + "`" + bwlrRuns + "`" + bwlrWkts + "`" + bwlrER + "`" + bwlrDots + "`" + bwlr4s + "`" + bwlr6s + "`" + bwlr_CareerMatches + "`" + bwlr_CareerWickets + "`" + bwlr_CareerBBI + "`" + icBBI + "`" + currentOverArray + "`" + fastestArray + "`" + hattrickArray + "`" + wides + "`" + noballs + "`" + bwlr_hatState + "`" + bwlr_wktIDs;

            updateData2go.put("/undo_ball_data/" + LimitedInternalActivity.currentInning + "/" + LimitedInternalActivity.UndoBalls + "/bowlingArr_data", bowling_all_scorecard);

            //replace the old bowler in the bowler state variables
            if(LimitedInternalActivity.LastOverBowler.equals(oldBowler)){
                LimitedInternalActivity.LastOverBowler = newBowler;
            }
            if(LimitedInternalActivity.CurrentBowler.equals(oldBowler)){
                LimitedInternalActivity.CurrentBowler = newBowler;
            }
            if(LimitedInternalActivity.CanceledBowler.equals(oldBowler)){
                LimitedInternalActivity.CanceledBowler = newBowler;
            }
            // 13 positional comma fields, built after the bowler state renames above. No field may
            // contain a comma.
            String string_data = LimitedInternalActivity.Striker + "," + LimitedInternalActivity.Non_Striker + "," + LimitedInternalActivity.LastOverBowler + "," + LimitedInternalActivity.CurrentBowler + "," + LimitedInternalActivity.CanceledBowler + "," + LimitedInternalActivity.BowlerState + "," + LimitedInternalActivity.StrikerState + "," + LimitedInternalActivity.NonStrikerState + "," + LimitedInternalActivity.InngState + "," + LimitedInternalActivity.LastOutBatsmen + "," + LimitedInternalActivity.chgBatsmenState + "," + LimitedInternalActivity.Winner + "," + LimitedInternalActivity.WinMargin;
            //batting scorecard data
            String batNames = TextUtils.join(",", LimitedInternalActivity.BattingPID_arrList);
            String batRuns = TextUtils.join(",", LimitedInternalActivity.BatsmenRuns_arrList);
            String batBalls = TextUtils.join(",", LimitedInternalActivity.BatsmenBallsF_arrList);
            String batSRs = TextUtils.join(",", LimitedInternalActivity.BatsmenSR_arrList);
            String bat4s = TextUtils.join(",", LimitedInternalActivity.Batsmen4s_arrList);
            String bat6s = TextUtils.join(",", LimitedInternalActivity.Batsmen6s_arrList);
            String batOutDetails = TextUtils.join(",", LimitedInternalActivity.BatsmenOutDetails_arrList);
            String bat_outByFielder = TextUtils.join(",", LimitedInternalActivity.BatsmenOut_byFielder_arrList);
            String bat_outByFielder2 = TextUtils.join(",", LimitedInternalActivity.BatsmenOut_byFielder2_arrList);
            String bat_outByBowler = TextUtils.join(",", LimitedInternalActivity.BatsmenOut_byBowler_arrList);

            String bat_CareerMatches = TextUtils.join(",", LimitedInternalActivity.BatsmenCareerMatches_arrList);
            String bat_CareerRuns = TextUtils.join(",", LimitedInternalActivity.BatsmenCareerRuns_arrList);
            String bat_CareerHS = TextUtils.join(",", LimitedInternalActivity.BatsmenCareerHS_arrList);

            String bat_WktNo = TextUtils.join(",", LimitedInternalActivity.WicketNo_arrList);
            String bat_Fow_atScore = TextUtils.join(",", LimitedInternalActivity.FallAtScore_arrList);
            String bat_Fow_atOver = TextUtils.join(",", LimitedInternalActivity.FallAtOver_arrList);

            //partnership scorecard data
            String pshipP1 = TextUtils.join(",", LimitedInternalActivity.PshipPartners1_arrList);
            String pshipP2 = TextUtils.join(",", LimitedInternalActivity.PshipPartners2_arrList);
            String pshipRuns = TextUtils.join(",", LimitedInternalActivity.PartnershipRuns_arrList);
            String pshipBalls = TextUtils.join(",", LimitedInternalActivity.PartnershipBalls_arrList);
            String pshipOutBatsman = TextUtils.join(",", LimitedInternalActivity.PartnershipOutDetails_arrList);

            //partnertships playerwise data
            String p1_psRuns = TextUtils.join(",", LimitedInternalActivity.PshipPartners1_runs_arrList);
            String p2_psRuns = TextUtils.join(",", LimitedInternalActivity.PshipPartners2_runs_arrList);
            String p1_psBalls = TextUtils.join(",", LimitedInternalActivity.PshipPartners1_balls_arrList);
            String p2_psBalls = TextUtils.join(",", LimitedInternalActivity.PshipPartners2_balls_arrList);

            String batsmenPshipRuns = TextUtils.join(",", LimitedInternalActivity.BatsmenPshipRuns_arrList);
            String batsmenPshipBalls = TextUtils.join(",", LimitedInternalActivity.BatsmenPshipBalls_arrList);

            // 27 positional fields. It is saved because the wicket and run-out credits in
            // BatsmenOut_byBowler and BatsmenOut_byFielder may have changed.
            String batting_all_scorecard = batNames + "`" + batRuns + "`" + batBalls + "`" + batSRs + "`" + bat4s + "`" + bat6s + "`" + batOutDetails + "`" + bat_outByFielder + "`" + bat_outByFielder2 + "`" + bat_outByBowler + "`" + bat_CareerMatches + "`" + bat_CareerRuns + "`" + bat_CareerHS + "`" + bat_WktNo + "`" + bat_Fow_atScore + "`" + bat_Fow_atOver + "`" + pshipP1 + "`" + pshipP2 + "`" + pshipRuns + "`" + pshipBalls + "`" + pshipOutBatsman + "`" + p1_psRuns + "`" + p2_psRuns + "`" + p1_psBalls + "`" + p2_psBalls + "`" + batsmenPshipRuns + "`" + batsmenPshipBalls;

            //comm data
            String comBalls = TextUtils.join(",", LimitedInternalActivity.comBalls_arrList);
            String comBowler = TextUtils.join(",", LimitedInternalActivity.comBowler_arrList);
            String comStriker = TextUtils.join(",", LimitedInternalActivity.comStriker_arrList);
            String comRDegree = TextUtils.join(",", LimitedInternalActivity.comRuns_circle_arrList);
            String comRuns = TextUtils.join("|", LimitedInternalActivity.comRuns_arrList);
            String comBallType = TextUtils.join(",", LimitedInternalActivity.comBallType_arrList);
            String combatOError = TextUtils.join(",", LimitedInternalActivity.comOutBatsmen_arrList);

            String comStatsComm = TextUtils.join("`", LimitedInternalActivity.comStatsComm_arrList);

            String comData = comBalls + "`" + comBowler + "`" + comStriker + "`" + comRDegree + "`" + comRuns + "`" + comBallType + "`" + combatOError;
            String commntry_stats = comStatsComm;

            // All paths in updateData2go go in one updateChildren call, which the Realtime
            // Database applies together. They sit under the current UndoBalls key, which this
            // method does not change.
            updateData2go.put("/undo_ball_data/" + LimitedInternalActivity.currentInning + "/" + LimitedInternalActivity.UndoBalls + "/string_data", string_data);
            updateData2go.put("/undo_ball_data/" + LimitedInternalActivity.currentInning + "/" + LimitedInternalActivity.UndoBalls + "/battingArr_data", batting_all_scorecard);
            updateData2go.put("/undo_ball_data/" + LimitedInternalActivity.currentInning + "/" + LimitedInternalActivity.UndoBalls + "/comntryArr_data", comData);
            updateData2go.put("/undo_ball_data/" + LimitedInternalActivity.currentInning + "/" + LimitedInternalActivity.UndoBalls + "/comntryArr_stat", commntry_stats);

            //update the changes in firebase
            LimitedInternalActivity.matchDatabase.updateChildren(updateData2go);
            checkShowSaveData();
        }
        // Runs in both branches as soon as the update is started, without waiting for it to
        // finish. alertSelectPlayer must still be set here.
        Toast.makeText(getContext(),"Updated successfully", Toast.LENGTH_SHORT).show();
        alertSelectPlayer.dismiss();
    }
}
