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
 * Edits a limited-overs match in progress. All match state lives in static fields of
 * LimitedExternalActivity, and this fragment rewrites those fields in place.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    /**
     * Formats economy figures. It must be set before saveSelectedReplaceBowler runs.
     */
    public static DecimalFormat df;

    /**
     * Dismissed at the end of every bowler replacement, so it must be non-null by then.
     */
    public static AlertDialog alertSelectPlayer;

    /**
     * Replaces the bowler of the over in progress with the player id tieCurrentBowler_. It
     * rewrites the commentary of the unfinished over, moves that over's figures from the old
     * bowler to the new one in normal play, and stores the result in the snapshot for the current
     * ball count.
     */
    public void saveSelectedReplaceBowler(String tieCurrentBowler_) {
        String oldbowler;
        // Super over state keeps its own bowler list. This branch only swaps ids in tie state and
        // commentary; no bowling figures move.
        if (LimitedExternalActivity.TieState.contains("Super Over")) {
            oldbowler = LimitedExternalActivity.tieCurrentBowler;
            int bowlerIndex = LimitedExternalActivity.tieBowlingPID_arrList.indexOf(oldbowler);
            // If the old bowler is missing from the list, nothing is replaced here, but the
            // commentary is still rewritten below.
            if (bowlerIndex > -1) {
                LimitedExternalActivity.tieBowlingPID_arrList.set(bowlerIndex, tieCurrentBowler_);
            }
            // now in commentary replace bowlers name of not completed overs
            for (int iBalls = LimitedExternalActivity.comBalls_arrList.size() - 1; iBalls >= 0; iBalls--) {
                // The walk runs backwards from the newest entry. "-" in comBalls marks a
                // non-delivery entry. A "cOver" or "matchover" marker ends the unfinished over, so
                // earlier entries keep their bowler.
                if (LimitedExternalActivity.comBalls_arrList.get(iBalls).equals("-")) {
                    if (LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("cOver") || LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("matchover")) {
                        break;
                    } else if (LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("normalStats")) {
                        // Read before the set below, so the test further down still sees the old
                        // value.
                        String tempBatsmen = LimitedExternalActivity.comOutBatsmen_arrList.get(iBalls);
                        if (tempBatsmen.equals(oldbowler)) {
                            LimitedExternalActivity.comOutBatsmen_arrList.set(iBalls, tieCurrentBowler_);
                        }
                        if (LimitedExternalActivity.comStatsComm_arrList.get(iBalls).contains("into the attack for super over")) {

                            // Only announcements that carry a player ("-" means none) are
                            // rewritten.
                            if (!tempBatsmen.equals("-")) {
                                String strongcom = GroupActivity.getPlayername(tieCurrentBowler_) + ", comes into the attack for super over";
                                LimitedExternalActivity.comStatsComm_arrList.set(iBalls, strongcom);
                            }
                        }
                    }

                } else {
                    // A delivery is renamed only if the old bowler bowled it and its stat comment
                    // mentions the super over.
                    if (LimitedExternalActivity.comBowler_arrList.get(iBalls).equals(oldbowler) && LimitedExternalActivity.comStatsComm_arrList.get(iBalls).contains("super over")) {
                        LimitedExternalActivity.comBowler_arrList.set(iBalls, tieCurrentBowler_);
                    }
                }
            }
            Map<String, Object> postValues = new HashMap<>();

            // Must come before tieArrType_data is built, because that string embeds
            // tieCurrentBowler.
            LimitedExternalActivity.tieCurrentBowler = tieCurrentBowler_;
            // Arrays are joined by backticks and elements by commas, except comRuns, which uses
            // "|". The order and separators must match the reader of these strings, and elements
            // must not contain their own separator.
            String comArr_stat1 = TextUtils.join(",", LimitedExternalActivity.comBalls_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.comBowler_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.comStriker_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.comRuns_circle_arrList) + "`"
                    + TextUtils.join("|", LimitedExternalActivity.comRuns_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.comBallType_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.comOutBatsmen_arrList);
            // One backtick per comment. Comment text, including names from getPlayername, must not
            // contain a backtick.
            String comArr_stat2 = TextUtils.join("`", LimitedExternalActivity.comStatsComm_arrList);

            // 25 positional backtick-separated fields. Inserting or reordering one shifts every
            // later field.
            String tieArrType_data = LimitedExternalActivity.TieState + "`" + LimitedExternalActivity.tieInng + "`" + LimitedExternalActivity.tieInngState + "`" + LimitedExternalActivity.tieBatFirstId + "`" + LimitedExternalActivity.tieBatSecondId + "`" + LimitedExternalActivity.tieStriker + "`" + LimitedExternalActivity.tieNon_Striker + "`" + LimitedExternalActivity.tieCurrentBowler + "`" + LimitedExternalActivity.tieCanceledBowler + "`" + LimitedExternalActivity.tieBowlerState + "`" + LimitedExternalActivity.tieStrikerState + "`" + LimitedExternalActivity.tieNonStrikerState + "`" + LimitedExternalActivity.superOverWickets + "`" + LimitedExternalActivity.superOverScore + "`" + LimitedExternalActivity.superOverBalls + "`" + LimitedExternalActivity.FI_superOverWickets + "`" + LimitedExternalActivity.FI_superOverScore + "`" + LimitedExternalActivity.FI_superOverBalls + "`" + TextUtils.join(",", LimitedExternalActivity.tieBattingPID_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.tieBattingIng_arrlist) + "`" + TextUtils.join(",", LimitedExternalActivity.tieBatsmenRuns_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.tieBatsmenBalls_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.tieBatsmenOutDetails_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.tieBowlingPID_arrList) + "`" + LimitedExternalActivity.tieWinner;

            // All keys go under the snapshot for currentInning and UndoBalls, overwriting what was
            // stored for this ball.
            postValues.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/" + "tieArr_data", tieArrType_data);
            postValues.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/" + "comntryArr_data", comArr_stat1);
            postValues.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/" + "comntryArr_stat", comArr_stat2);
            // One updateChildren call sends all three keys together.
            LimitedExternalActivity.matchDatabase.updateChildren(postValues);
            checkShowSaveData();

        } else {
            // In normal play the bowler being replaced is always CurrentBowler.
            oldbowler = LimitedExternalActivity.CurrentBowler;
            int newBowlerIndex = LimitedExternalActivity.BowlingPID_arrList.indexOf(tieCurrentBowler_);
            // A new bowler gets a zeroed row appended to every parallel bowler list, so one index
            // addresses the same player in all of them. Appending at the end leaves the old
            // bowler's index unchanged. Career matches starts at "1", not "0".
            if (newBowlerIndex <= -1) {
                LimitedExternalActivity.BowlingPID_arrList.add(tieCurrentBowler_);
                LimitedExternalActivity.BowlerOvers_arrList.add("0.0");
                LimitedExternalActivity.BowlerMaiden_arrList.add("0");
                LimitedExternalActivity.BowlerRuns_arrList.add("0");
                LimitedExternalActivity.BowlerWickets_arrList.add("0");
                LimitedExternalActivity.BowlerDot_arrList.add("0");
                LimitedExternalActivity.Bowler4s_arrList.add("0");
                LimitedExternalActivity.Bowler6s_arrList.add("0");
                LimitedExternalActivity.BowlerEconomy_arrList.add("0.00");

                LimitedExternalActivity.BowlerExtrasWide_arrList.add("0");
                LimitedExternalActivity.BowlerExtrasNoBall_arrList.add("0");
                LimitedExternalActivity.BowlerHattrickState_arrList.add("0");
                LimitedExternalActivity.BowlerHattrickWicketIds_arrList.add("-");


                LimitedExternalActivity.BowlerCareerMatches_arrList.add("1");
                LimitedExternalActivity.BowlerCareerWickets_arrList.add("0");
                LimitedExternalActivity.latestBBI_arrList.add("0/0");
                LimitedExternalActivity.BowlerCareerBBI_arrList.add("0/0");
            }
            // now in commentary replace bowlers name of not completed overs, eco, and in each ball array
            newBowlerIndex = LimitedExternalActivity.BowlingPID_arrList.indexOf(tieCurrentBowler_);
            // These counters collect what the old bowler conceded in the unfinished over. They are
            // later added to the new bowler and subtracted from the old one. balls counts legal
            // deliveries only.
            int tempballs1 = LimitedExternalActivity.comBalls_arrList.size() - 1, balls = 0, runs = 0, wickets = 0, dotBalls = 0, four_ = 0, six_ = 0, wides_ = 0, noballs_ = 0;
            for (int iBalls = tempballs1; iBalls >= 0; iBalls--) {
                // Same backwards walk, but here only "cOver" ends it.
                if (LimitedExternalActivity.comBalls_arrList.get(iBalls).equals("-")) {
                    if (LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("cOver")) {
                        break;
                    } else if (LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("runout")) {
                        // The run-out batsman must be in BattingPID_arrList; an index of -1 would
                        // make the get below throw. A run-out moves bowler or fielder credit but
                        // adds nothing to wickets.
                        int currentB = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.comOutBatsmen_arrList.get(iBalls));
                        if (LimitedExternalActivity.BatsmenOut_byBowler_arrList.get(currentB).equals(oldbowler)) {
                            LimitedExternalActivity.BatsmenOut_byBowler_arrList.set(currentB, tieCurrentBowler_);
                        }
                        if (LimitedExternalActivity.BatsmenOut_byFielder_arrList.get(currentB).equals(oldbowler)) {
                            LimitedExternalActivity.BatsmenOut_byFielder_arrList.set(currentB, tieCurrentBowler_);
                        }

                    } else if (LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("normalStats")) {
                        String tempBatsmen = LimitedExternalActivity.comOutBatsmen_arrList.get(iBalls);
                        if (tempBatsmen.equals(oldbowler)) {
                            LimitedExternalActivity.comOutBatsmen_arrList.set(iBalls, tieCurrentBowler_);
                        }
                        if (LimitedExternalActivity.comStatsComm_arrList.get(iBalls).contains("into the attack")) {

                            if (!tempBatsmen.equals("-")) {
                                // The loop runs before the transfer, so these are the new bowler's
                                // figures without this over. Zero overs gives the first-spell
                                // wording; otherwise "[O-M-R-W] is back into the attack".
                                newBowlerIndex = LimitedExternalActivity.BowlingPID_arrList.indexOf(tieCurrentBowler_);
                                if (Float.parseFloat(LimitedExternalActivity.BowlerOvers_arrList.get(newBowlerIndex)) <= 0) {
                                    String strongcom = GroupActivity.getPlayername(tieCurrentBowler_) + ", " + GroupActivity.getPlayerBowlingStyle(tieCurrentBowler_) + ", comes into the attack";
                                    LimitedExternalActivity.comStatsComm_arrList.set(iBalls, strongcom);

                                } else {
                                    String strongcom2 = LimitedExternalActivity.BowlerOvers_arrList.get(newBowlerIndex) + "-" +
                                            LimitedExternalActivity.BowlerMaiden_arrList.get(newBowlerIndex) + "-" +
                                            LimitedExternalActivity.BowlerRuns_arrList.get(newBowlerIndex) + "-" +
                                            LimitedExternalActivity.BowlerWickets_arrList.get(newBowlerIndex);

                                    String strongcom = GroupActivity.getPlayername(tieCurrentBowler_) + " [" + strongcom2 + "]" + " is back into the attack";

                                    LimitedExternalActivity.comStatsComm_arrList.set(iBalls, strongcom);
                                }

                            }
                        }
                    }

                } else {


                    // Every delivery by the old bowler counts as one ball until a wide or no-ball
                    // branch takes it back.
                    if (LimitedExternalActivity.comBowler_arrList.get(iBalls).equals(oldbowler)) {

                        balls++;
                        // replace name
                        LimitedExternalActivity.comBowler_arrList.set(iBalls, tieCurrentBowler_);
                        //now add every thing else with new bowler (Runout handeld above)
                        if (!LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("Wkt")) {
                            if (LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("extras")) {
                                // Extras are not legal deliveries. For wides, the first
                                // space-separated token is the runs, and they count both as runs
                                // and as wides.
                                balls--;
                                if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("wide")) {
                                    String[] strArray = LimitedExternalActivity.comRuns_arrList.get(iBalls).split(" ");
                                    runs = runs + Integer.parseInt(strArray[0]);
                                    wides_ = wides_ + Integer.parseInt(strArray[0]);

                                } else if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("no ball")) {

                                    // A no-ball adds one run on its own, plus the leading number
                                    // when the entry contains "run". For example, a leading "2"
                                    // adds 3 runs and 0 balls.
                                    runs = runs + 1;
                                    noballs_ = noballs_ + 1;
                                    if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("1 declare")) {
                                        runs = runs + 1;

                                    } else if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("run")) {
                                        String[] strArray = LimitedExternalActivity.comRuns_arrList.get(iBalls).split(" ");
                                        int toAdd = Integer.parseInt(strArray[0]);
                                        runs = runs + toAdd;
                                    }
                                }
                            } else if (LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("bndry") && LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("FOUR")) {
                                // A boundary off a no-ball adds 5 (or 7 for a six) and no legal
                                // ball.
                                four_ = four_ + 1;
                                runs = runs + 4;
                                if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("no ball")) {
                                    runs = runs + 1;
                                    noballs_ = noballs_ + 1;
                                    balls--;
                                }

                            } else if (LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("bndry") && LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("SIX")) {
                                six_ = six_ + 1;
                                runs = runs + 6;
                                if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("no ball")) {
                                    runs = runs + 1;
                                    noballs_ = noballs_ + 1;
                                    balls--;
                                }

                            } else if (LimitedExternalActivity.comRuns_arrList.get(iBalls).equals("1 declare")) {
                                runs = runs + 1;

                            } else if (LimitedExternalActivity.comRuns_arrList.get(iBalls).equals("no run")) {
                                dotBalls = dotBalls + 1;

                            } else if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("run")) {
                                String[] strArray = LimitedExternalActivity.comRuns_arrList.get(iBalls).split(" ");
                                int toAdd = Integer.parseInt(strArray[0]);
                                runs = runs + toAdd;

                            }

                        } else {

                            // fetch out player
                            int currentB = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.comOutBatsmen_arrList.get(iBalls));
                            // A wicket is credited only if the dismissal was credited to the old
                            // bowler.
                            if (LimitedExternalActivity.BatsmenOut_byBowler_arrList.get(currentB).equals(oldbowler)) {
                                LimitedExternalActivity.BatsmenOut_byBowler_arrList.set(currentB, tieCurrentBowler_);
                                wickets++;

                            }

                            // Wides and no-balls with a wicket are still not legal balls and add
                            // their runs.
                            if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("wide")) {
                                String[] strArray = LimitedExternalActivity.comRuns_arrList.get(iBalls).split(" ");
                                runs = runs + Integer.parseInt(strArray[0]);
                                wides_ = wides_ + Integer.parseInt(strArray[0]);
                                balls--;

                            } else if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("no ball")) {

                                runs = runs + 1;
                                noballs_ = noballs_ + 1;
                                if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("run")) {
                                    String[] strArray = LimitedExternalActivity.comRuns_arrList.get(iBalls).split(" ");
                                    int toAdd = Integer.parseInt(strArray[0]);
                                    runs = runs + toAdd;
                                }
                                balls--;

                            } else if (LimitedExternalActivity.comRuns_arrList.get(iBalls).equals("OUT")) {
                                // A plain "OUT" is a dot ball.
                                dotBalls = dotBalls + 1;
                            }
                        }
                    }
                }

            }
            // If the old bowler is absent, the counters are discarded, though the names were
            // already swapped above.
            int bowlingIndex1 = LimitedExternalActivity.BowlingPID_arrList.indexOf(oldbowler);
            if (bowlingIndex1 > -1) {

                int oldrunsNew = runs;
                // newBowlerIndex is valid here because a missing bowler was appended above.
                int newruns_ = Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(newBowlerIndex)) + oldrunsNew;
                LimitedExternalActivity.BowlerRuns_arrList.set(newBowlerIndex, newruns_ + "");

                int oldWicketsNew = wickets;
                int newwickets_ = Integer.parseInt(LimitedExternalActivity.BowlerWickets_arrList.get(newBowlerIndex)) + oldWicketsNew;
                LimitedExternalActivity.BowlerWickets_arrList.set(newBowlerIndex, newwickets_ + "");

                int olddotsNew = dotBalls;
                int newDots_ = Integer.parseInt(LimitedExternalActivity.BowlerDot_arrList.get(newBowlerIndex)) + olddotsNew;
                LimitedExternalActivity.BowlerDot_arrList.set(newBowlerIndex, newDots_ + "");

                int old4sNew = four_;
                int new4_s_ = Integer.parseInt(LimitedExternalActivity.Bowler4s_arrList.get(newBowlerIndex)) + old4sNew;
                LimitedExternalActivity.Bowler4s_arrList.set(newBowlerIndex, new4_s_ + "");

                int old6sNew = six_;
                int new6_s_ = Integer.parseInt(LimitedExternalActivity.Bowler6s_arrList.get(newBowlerIndex)) + old6sNew;
                LimitedExternalActivity.Bowler6s_arrList.set(newBowlerIndex, new6_s_ + "");

                int oldWidesNew = wides_;
                int newWides_ = Integer.parseInt(LimitedExternalActivity.BowlerExtrasWide_arrList.get(newBowlerIndex)) + oldWidesNew;
                LimitedExternalActivity.BowlerExtrasWide_arrList.set(newBowlerIndex, newWides_ + "");

                int oldNoballsNew = noballs_;
                int newNoBalls_ = Integer.parseInt(LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(newBowlerIndex)) + oldNoballsNew;
                LimitedExternalActivity.BowlerExtrasNoBall_arrList.set(newBowlerIndex, newNoBalls_ + "");

                // Hat-trick progress moves with the over. The new bowler inherits it, and the old
                // bowler is reset below.
                LimitedExternalActivity.BowlerHattrickState_arrList.set(newBowlerIndex, LimitedExternalActivity.BowlerHattrickState_arrList.get(bowlingIndex1));
                LimitedExternalActivity.BowlerHattrickWicketIds_arrList.set(newBowlerIndex, LimitedExternalActivity.BowlerHattrickWicketIds_arrList.get(bowlingIndex1));


                // Overs are stored as "O.B", with B read as one decimal digit. For "3.4" with
                // BallsPerOver 6 and balls 2: 3*6 + 4 + 2 = 24 balls, giving "4.0". Math.round
                // absorbs the error in (3.4 - 3) * 10.
                int old_M = (int) Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(newBowlerIndex));
                int new_Mpart = (int) Math.round((Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(newBowlerIndex)) - old_M) * 10);
                int totalNewBalls = (old_M * LimitedExternalActivity.BallsPerOver) + new_Mpart + balls;
                float neweco = 0;
                // With zero balls the economy stays 0 instead of dividing by zero. Otherwise it is
                // runs per over, e.g. 30 runs off 24 balls at 6 per over is 7.50.
                if (totalNewBalls > 0) {
                    neweco = ((float) newruns_ * LimitedExternalActivity.BallsPerOver) / totalNewBalls;
                }
                LimitedExternalActivity.BowlerEconomy_arrList.set(newBowlerIndex, "" + df.format(neweco));

                int allBallsNew = totalNewBalls / LimitedExternalActivity.BallsPerOver;
                int remainingBallsNew = totalNewBalls - allBallsNew * LimitedExternalActivity.BallsPerOver;
                LimitedExternalActivity.BowlerOvers_arrList.set(newBowlerIndex, allBallsNew + "." + remainingBallsNew);


                //now remove old Bowler ball and others from arrays


                int oldruns = Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bowlingIndex1)) - runs;
                LimitedExternalActivity.BowlerRuns_arrList.set(bowlingIndex1, oldruns + "");

                int oldWickets = Integer.parseInt(LimitedExternalActivity.BowlerWickets_arrList.get(bowlingIndex1)) - wickets;
                LimitedExternalActivity.BowlerWickets_arrList.set(bowlingIndex1, oldWickets + "");

                int oldDots = Integer.parseInt(LimitedExternalActivity.BowlerDot_arrList.get(bowlingIndex1)) - dotBalls;
                LimitedExternalActivity.BowlerDot_arrList.set(bowlingIndex1, oldDots + "");

                int old4s = Integer.parseInt(LimitedExternalActivity.Bowler4s_arrList.get(bowlingIndex1)) - four_;
                LimitedExternalActivity.Bowler4s_arrList.set(bowlingIndex1, old4s + "");

                int old6s = Integer.parseInt(LimitedExternalActivity.Bowler6s_arrList.get(bowlingIndex1)) - six_;
                LimitedExternalActivity.Bowler6s_arrList.set(bowlingIndex1, old6s + "");

                int oldWides = Integer.parseInt(LimitedExternalActivity.BowlerExtrasWide_arrList.get(bowlingIndex1)) - wides_;
                LimitedExternalActivity.BowlerExtrasWide_arrList.set(bowlingIndex1, oldWides + "");
                int oldNoBalls = Integer.parseInt(LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(bowlingIndex1)) - noballs_;
                LimitedExternalActivity.BowlerExtrasNoBall_arrList.set(bowlingIndex1, oldNoBalls + "");
                LimitedExternalActivity.BowlerHattrickState_arrList.set(bowlingIndex1, "0");
                LimitedExternalActivity.BowlerHattrickWicketIds_arrList.set(bowlingIndex1, "-");

                // Same decoding, minus this over's balls. For example, "2.3" with balls 3 gives 15
                // balls, written as "2.0".
                int old_O = (int) Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlingIndex1));
                int old_Opart = (int) Math.round((Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlingIndex1)) - old_O) * 10);
                int totalOldBalls = (old_O * LimitedExternalActivity.BallsPerOver) + old_Opart - balls;
                float oldeco = 0;
                if (totalOldBalls > 0) {
                    oldeco = ((float) oldruns * LimitedExternalActivity.BallsPerOver) / totalOldBalls;
                }
                LimitedExternalActivity.BowlerEconomy_arrList.set(bowlingIndex1, "" + df.format(oldeco));

                int allBallsOld = totalOldBalls / LimitedExternalActivity.BallsPerOver;
                int remainingBallsOld = totalOldBalls - allBallsOld * LimitedExternalActivity.BallsPerOver;
                LimitedExternalActivity.BowlerOvers_arrList.set(bowlingIndex1, allBallsOld + "." + remainingBallsOld);

                // The old bowler's row is passed to removeBowlerFromList only when he has no
                // balls, wides or no-balls left. This runs last, after every write through
                // newBowlerIndex and bowlingIndex1.
                if (Float.parseFloat(LimitedExternalActivity.BowlerOvers_arrList.get(bowlingIndex1)) <= 0 && oldWides == 0 && oldNoBalls == 0) {
                    removeBowlerFromList(bowlingIndex1);
                }

            }
            //Now Hattrick
            for (int it_ = 0; it_ < LimitedExternalActivity.Hattrick_arrList.size(); it_++) {
                // Non-empty entries start with a bowler id and must hold a colon, otherwise
                // strings[1] throws. A rewrite keeps only the part between the first and second
                // colon.
                String[] strings = LimitedExternalActivity.Hattrick_arrList.get(it_).split(":");
                String clearString = LimitedExternalActivity.Hattrick_arrList.get(it_);
                if (!clearString.equals("")) {
                    if (strings[0].equals(oldbowler)) {
                        String cleanString = tieCurrentBowler_ + ":" + strings[1];
                        LimitedExternalActivity.Hattrick_arrList.set(it_, cleanString);
                    }
                }
            }

            Map<String, Object> postValues = new HashMap<>();
            // 20 positional fields. This order differs from the order rows are appended above, and
            // the reader depends on this order.
            String btArr_data = TextUtils.join(",", LimitedExternalActivity.BowlingPID_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerOvers_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerMaiden_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerRuns_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerWickets_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerEconomy_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerDot_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.Bowler4s_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.Bowler6s_arrList) + "`"

                    + TextUtils.join(",", LimitedExternalActivity.BowlerCareerMatches_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerCareerWickets_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerCareerBBI_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.latestBBI_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.CurrentOverArray_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.FastestArray_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.Hattrick_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerExtrasWide_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerExtrasNoBall_arrList) + "`"

                    + TextUtils.join(",", LimitedExternalActivity.BowlerHattrickState_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerHattrickWicketIds_arrList);

            postValues.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/" + "bowlingArr_data", btArr_data);
            // These pointer fields must be updated before stringArr_data is built, since it embeds
            // them.
            if (LimitedExternalActivity.LastOverBowler.equals(oldbowler)) {
                LimitedExternalActivity.LastOverBowler = tieCurrentBowler_;
            }
            if (LimitedExternalActivity.CurrentBowler.equals(oldbowler)) {
                LimitedExternalActivity.CurrentBowler = tieCurrentBowler_;
            }
            if (LimitedExternalActivity.CanceledBowler.equals(oldbowler)) {
                LimitedExternalActivity.CanceledBowler = tieCurrentBowler_;
            }

            // 13 comma-separated fields, so none of the values may contain a comma.
            String stringArr_data = LimitedExternalActivity.Striker + "," + LimitedExternalActivity.Non_Striker + "," + LimitedExternalActivity.LastOverBowler + "," + LimitedExternalActivity.CurrentBowler + "," + LimitedExternalActivity.CanceledBowler + "," + LimitedExternalActivity.BowlerState + "," + LimitedExternalActivity.StrikerState + "," + LimitedExternalActivity.NonStrikerState + "," + LimitedExternalActivity.InngState + "," + LimitedExternalActivity.LastOutBatsmen + "," + LimitedExternalActivity.chgBatsmenState + "," + LimitedExternalActivity.Winner + "," + LimitedExternalActivity.WinMargin;


            // Rewritten because the out-by-bowler and out-by-fielder credits may have changed.
            String battingArr_data = TextUtils.join(",", LimitedExternalActivity.BattingPID_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenRuns_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenBallsF_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenSR_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.Batsmen4s_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.Batsmen6s_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenOutDetails_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenOut_byFielder_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenOut_byFielder2_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenOut_byBowler_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenCareerMatches_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenCareerRuns_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenCareerHS_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.WicketNo_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.FallAtScore_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.FallAtOver_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.PshipPartners1_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.PshipPartners2_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.PartnershipRuns_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.PartnershipBalls_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.PartnershipOutDetails_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.PshipPartners1_runs_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.PshipPartners2_runs_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.PshipPartners1_balls_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.PshipPartners2_balls_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenPshipRuns_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenPshipBalls_arrList);

            // Same layout as comArr_stat1 in the super over branch.
            String comArr_data = TextUtils.join(",", LimitedExternalActivity.comBalls_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.comBowler_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.comStriker_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.comRuns_circle_arrList) + "`" + TextUtils.join("|", LimitedExternalActivity.comRuns_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.comBallType_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.comOutBatsmen_arrList);
            String comArr_stat = TextUtils.join("`", LimitedExternalActivity.comStatsComm_arrList);

            postValues.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/" + "string_data", stringArr_data);
            postValues.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/" + "battingArr_data", battingArr_data);
            postValues.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/" + "comntryArr_data", comArr_data);
            postValues.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/" + "comntryArr_stat", comArr_stat);
            LimitedExternalActivity.matchDatabase.updateChildren(postValues);
            checkShowSaveData();

        }

        // Reached after either branch.
        Toast.makeText(getContext(), "Updated successfully", Toast.LENGTH_SHORT).show();
        alertSelectPlayer.dismiss();
    }
}
