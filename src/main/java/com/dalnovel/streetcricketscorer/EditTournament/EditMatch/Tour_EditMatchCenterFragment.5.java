package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    // alert Dialog
    public static AlertDialog alertSelectPlayer;

    public static DecimalFormat df;




    /**
     * Replaces the bowler of the current over with NewBowlerID. It rewrites this over's
     * commentary, moves the figures from the old bowler to the new one, and saves the result under
     * the current inning's UndoBalls slot.
     */
    public void saveSelectedReplaceBowler(String NewBowlerID) {
        int _CBPosition;

        // A TieState containing "Super Over" selects the super-over path, which edits only the tie
        // and commentary lists. Every other state edits the innings bowler lists.
        if (EditTourMatchInningActivity.TieState.contains("Super Over")) {
            //new Super Over
            String OldBowlerID = EditTourMatchInningActivity.tieCurrentBowler;

            // The old ID is replaced in place in the super-over bowling list. If the old bowler is
            // not listed, nothing is added.
            _CBPosition = EditTourMatchInningActivity.tieBowlingPID_arrList.indexOf(OldBowlerID);
            if (_CBPosition > -1) {
                EditTourMatchInningActivity.tieBowlingPID_arrList.set(_CBPosition, NewBowlerID);
            }
            String CName;
            // Same backward walk as the normal path, but it also stops at "matchover", so entries
            // from before the super over are never touched.
            for (int iii = EditTourMatchInningActivity.comBalls_arrList.size() - 1; iii >= 0; iii--) {
                if (EditTourMatchInningActivity.comBalls_arrList.get(iii).equals("-")) {
                    if (EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("cOver") ||
                            EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("matchover")) {
                        break;
                    }
                    if (EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("normalStats")) {
                        CName = EditTourMatchInningActivity.comOutBatsmen_arrList.get(iii);
                        if (CName.equals(OldBowlerID)) {
                            EditTourMatchInningActivity.comOutBatsmen_arrList.set(iii, NewBowlerID);
                        }
                        if (EditTourMatchInningActivity.comStatsComm_arrList.get(iii).contains("into the attack for super over")) {
                            if (!CName.equals("-")) {
                                CName = TournamentActivity.getPlayername(NewBowlerID) + ", comes into the attack for super over";
                                EditTourMatchInningActivity.comStatsComm_arrList.set(iii, CName);
                            }
                        }
                    }
                } else {
                    // In a super over only deliveries whose stats text mentions "super over" are
                    // reassigned. Bowler figures are not recalculated on this path.
                    if (EditTourMatchInningActivity.comBowler_arrList.get(iii).equals(OldBowlerID)) {
                        if (EditTourMatchInningActivity.comStatsComm_arrList.get(iii).contains("super over")) {
                            EditTourMatchInningActivity.comBowler_arrList.set(iii, NewBowlerID);
                        }
                    }
                }
            }

            Map<String, Object> childUpdates = new HashMap<>();
            //Save super over and ball-to-ball data
            EditTourMatchInningActivity.tieCurrentBowler = NewBowlerID;
            String UpdateStr1, UpdateStr2, UpdateStr3;

            // Ball-by-ball record: fields are separated by backticks and list items by commas,
            // except the runs list, which is joined with "|". Readers must split with the same
            // separators in the same field order.
            UpdateStr1 = TextUtils.join(",", EditTourMatchInningActivity.comBalls_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comBowler_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comStriker_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comRuns_circle_arrList) +
                    "`" + TextUtils.join("|", EditTourMatchInningActivity.comRuns_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comBallType_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comOutBatsmen_arrList);

            // Stats commentary entries are joined with backticks, so an entry containing a
            // backtick would split into two on reading.
            UpdateStr2 = TextUtils.join("`", EditTourMatchInningActivity.comStatsComm_arrList);

            // Tie state is one backtick-separated record. The field order here must match whatever
            // parses tieArr_data.
            UpdateStr3 = EditTourMatchInningActivity.TieState +
                    "`" + EditTourMatchInningActivity.tieInng +
                    "`" + EditTourMatchInningActivity.tieInngState +
                    "`" + EditTourMatchInningActivity.tieBatFirstId +
                    "`" + EditTourMatchInningActivity.tieBatSecondId +
                    "`" + EditTourMatchInningActivity.tieStriker +
                    "`" + EditTourMatchInningActivity.tieNon_Striker +
                    "`" + EditTourMatchInningActivity.tieCurrentBowler +
                    "`" + EditTourMatchInningActivity.tieCanceledBowler +
                    "`" + EditTourMatchInningActivity.tieBowlerState +
                    "`" + EditTourMatchInningActivity.tieStrikerState +
                    "`" + EditTourMatchInningActivity.tieNonStrikerState +
                    "`" + EditTourMatchInningActivity.superOverWickets +
                    "`" + EditTourMatchInningActivity.superOverScore +
                    "`" + EditTourMatchInningActivity.superOverBalls +
                    "`" + EditTourMatchInningActivity.FI_superOverWickets +
                    "`" + EditTourMatchInningActivity.FI_superOverScore +
                    "`" + EditTourMatchInningActivity.FI_superOverBalls +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBattingPID_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBattingIng_arrlist)+
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBatsmenRuns_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBatsmenBalls_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBatsmenOutDetails_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBowlingPID_arrList) +
                    "`" + EditTourMatchInningActivity.tieWinner;

            // All keys sit under the same currentInning and UndoBalls path and are sent in one
            // updateChildren call, so this ball's snapshot is replaced as a set.
            childUpdates.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/tieArr_data", UpdateStr3);
            childUpdates.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/comntryArr_data", UpdateStr1);
            childUpdates.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/comntryArr_stat", UpdateStr2);

            EditTourMatchInningActivity.liveMatchDB.updateChildren(childUpdates);

            checkShowSaveData();
        } else {
            //normal match (not Tie)
            String OldBowlerID = EditTourMatchInningActivity.CurrentBowler;

            //check if Bowler already Exist
            if (EditTourMatchInningActivity.BowlingPID_arrList.indexOf(NewBowlerID) <= -1) {
                // A new bowler gets a zeroed row appended to every parallel bowler list, so a
                // single index stays valid across all of them. Any new bowler list must be
                // appended here too. Career matches starts at 1, counting this match.
                EditTourMatchInningActivity.BowlingPID_arrList.add(NewBowlerID);
                EditTourMatchInningActivity.BowlerOvers_arrList.add("0.0");
                EditTourMatchInningActivity.BowlerMaiden_arrList.add(0 + "");
                EditTourMatchInningActivity.BowlerRuns_arrList.add(0 + "");
                EditTourMatchInningActivity.BowlerWickets_arrList.add(0 + "");
                EditTourMatchInningActivity.BowlerDot_arrList.add(0 + "");
                EditTourMatchInningActivity.Bowler4s_arrList.add(0 + "");
                EditTourMatchInningActivity.Bowler6s_arrList.add(0 + "");
                EditTourMatchInningActivity.BowlerEconomy_arrList.add("0.00");
                EditTourMatchInningActivity.BowlerExtrasWide_arrList.add(0 + "");
                EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.add(0 + "");
                EditTourMatchInningActivity.BowlerHattrickState_arrList.add(0 + "");
                EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.add("-");
                EditTourMatchInningActivity.BowlerCareerMatches_arrList.add(1 + "");
                EditTourMatchInningActivity.BowlerCareerWickets_arrList.add(0 + "");

                EditTourMatchInningActivity.latestBBI_arrList.add(0 + "/" + 0);
                EditTourMatchInningActivity.BowlerCareerBBI_arrList.add(0 + "/" + 0);
            }

            // Looked up after the possible append above, so the new bowler always has a position
            // here.
            _CBPosition = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(NewBowlerID);

            String CName;
            // Edit Bowler records and ball to ball function
            int
                    bRuns = 0,
                    bWickets = 0,
                    bDots = 0,
                    b4s = 0,
                    b6s = 0,
                    bExtrasWide = 0,
                    bExtrasNoBall = 0,
                    bBalls = 0;
            // Walks the commentary from the newest entry backwards and stops at the first "cOver"
            // marker. Only deliveries of the current over move to the new bowler, and earlier
            // overs keep their bowler.
            for (int iii = EditTourMatchInningActivity.comBalls_arrList.size() - 1; iii >= 0; iii--) {
                // Entries whose ball value is "-" are stats or marker rows, not deliveries. They
                // only have their IDs and text patched, and never count towards figures.
                if (EditTourMatchInningActivity.comBalls_arrList.get(iii).equals("-")) {
                    if (EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("cOver")) {
                        break;
                    }
                    if (EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("runout")) {
                        // A run-out row moves the bowler or fielder credit from the old bowler to
                        // the new one. It does not add to the wicket count, because only "Wkt"
                        // deliveries are counted as bowler wickets below.
                        int BatmanPos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.comOutBatsmen_arrList.get(iii));
                        if (EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.get(BatmanPos).equals(OldBowlerID)) {
                            EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.set(BatmanPos, NewBowlerID);
                        }
                        if (EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.get(BatmanPos).equals(OldBowlerID)) {
                            EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.set(BatmanPos, NewBowlerID);
                        }
                    } else if (EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("normalStats")) {
                        CName = EditTourMatchInningActivity.comOutBatsmen_arrList.get(iii);
                        if (CName.equals(OldBowlerID)) {
                            EditTourMatchInningActivity.comOutBatsmen_arrList.set(iii, NewBowlerID);
                        }
                        // Commentary lines are rewritten only when CName is not "-", so marker
                        // rows without a player keep their text.
                        if (EditTourMatchInningActivity.comStatsComm_arrList.get(iii).contains("into the attack")) {
                            if (!CName.equals("-")) {
                                int nBowlerPos = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(NewBowlerID);
                                // Overs of zero or less means the new bowler has not bowled yet in
                                // this innings. His figures are read before the moved deltas are
                                // added below, so the text shows his prior spell, as
                                // "overs-maidens-runs-wickets", e.g. "2.3-0-18-1".
                                if (Float.parseFloat(EditTourMatchInningActivity.BowlerOvers_arrList.get(nBowlerPos)) <= 0) {
                                    //no ball bowled yet by the new bowler
                                    CName = TournamentActivity.getPlayername(NewBowlerID) + ", comes into the attack";
                                    EditTourMatchInningActivity.comStatsComm_arrList.set(iii, CName);
                                } else {
                                    String fantasy = EditTourMatchInningActivity.BowlerOvers_arrList.get(nBowlerPos) + "-" +
                                            EditTourMatchInningActivity.BowlerMaiden_arrList.get(nBowlerPos) + "-" +
                                            EditTourMatchInningActivity.BowlerRuns_arrList.get(nBowlerPos) + "-" +
                                            EditTourMatchInningActivity.BowlerWickets_arrList.get(nBowlerPos);
                                    CName = TournamentActivity.getPlayername(NewBowlerID) + " [" + fantasy + "] is back into the attack";
                                    EditTourMatchInningActivity.comStatsComm_arrList.set(iii, CName);
                                }


                            }
                        }
                    }
                } else {
                    if (EditTourMatchInningActivity.comBowler_arrList.get(iii).equals(OldBowlerID)) {
                        // Every reassigned delivery is counted first, then wides and no-balls take
                        // the count back down, so bBalls ends as legal balls only.
                        bBalls++;
                        EditTourMatchInningActivity.comBowler_arrList.set(iii, NewBowlerID);
                        // A wicket is moved only when the dismissed batsman is credited to the old
                        // bowler. A wicket that falls off a wide or no-ball still adds its extras
                        // and is not a legal ball.
                        if (EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("Wkt")) {
                            int BatmanPos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.comOutBatsmen_arrList.get(iii));
                            if (EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.get(BatmanPos).equals(OldBowlerID)) {
                                EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.set(BatmanPos, NewBowlerID);
                                bWickets++;
                            }
                            // wides and no balls are not counted as legal balls
                            if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("wide")) {
                                // The first space-separated token of a wide entry is its run
                                // count, and all of it is charged to the bowler as wides.
                                String[] rW = EditTourMatchInningActivity.comRuns_arrList.get(iii).split(" ");
                                bRuns += Integer.parseInt(rW[0]);
                                bExtrasWide += Integer.parseInt(rW[0]);
                                bBalls--;
                            } else if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("no ball")) {
                                // A no-ball charges one penalty run. When the text mentions runs,
                                // the first token adds the runs scored as well.
                                bRuns += 1;
                                bExtrasNoBall++;
                                if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("run")) {
                                    String[] rO = EditTourMatchInningActivity.comRuns_arrList.get(iii).split(" ");
                                    bRuns += Integer.parseInt(rO[0]);
                                }
                                bBalls--;
                            } else if (EditTourMatchInningActivity.comRuns_arrList.get(iii).equals("OUT")) {
                                bDots++;
                            }
                        } else if (EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("extras")) {
                            bBalls--;
                            if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("wide")) {
                                String[] rT = EditTourMatchInningActivity.comRuns_arrList.get(iii).split(" ");
                                bRuns += Integer.parseInt(rT[0]);
                                bExtrasWide += Integer.parseInt(rT[0]);
                            } else if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("no ball")) {
                                bRuns += 1;
                                bExtrasNoBall++;
                                // "1 declare" on a no-ball is charged as one extra run on top of
                                // the penalty. It is checked before the generic "run" case.
                                if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("1 declare")) {
                                    bRuns += 1;
                                } else if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("run")) {
                                    String[] rO = EditTourMatchInningActivity.comRuns_arrList.get(iii).split(" ");
                                    bRuns += Integer.parseInt(rO[0]);
                                }
                            }
                        } else if (EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("bndry") &&
                                EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("FOUR")) {
                            b4s++;
                            bRuns += 4;
                            if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("no ball")) {
                                bRuns += 1;
                                bExtrasNoBall++;
                                bBalls--;
                            }
                        } else if (EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("bndry") &&
                                EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("SIX")) {
                            b6s++;
                            bRuns += 6;
                            if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("no ball")) {
                                bRuns += 1;
                                bExtrasNoBall++;
                                bBalls--;
                            }
                        } else if (EditTourMatchInningActivity.comRuns_arrList.get(iii).equals("no run")) {
                            bDots++;
                        } else if (EditTourMatchInningActivity.comRuns_arrList.get(iii).equals("1 declare")) {
                            bRuns += 1;
                        } else if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("run")) {
                            String[] rO = EditTourMatchInningActivity.comRuns_arrList.get(iii).split(" ");
                            bRuns += Integer.parseInt(rO[0]);
                        }
                    }
                }
            }

            //check and update old bowler
            int obPosition = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(OldBowlerID);
            if (obPosition > -1) {
                //Bowler
                int bFinalRuns = Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(_CBPosition)) + bRuns;
                EditTourMatchInningActivity.BowlerRuns_arrList.set(_CBPosition, bFinalRuns + "");

                int bFinalWickets = Integer.parseInt(EditTourMatchInningActivity.BowlerWickets_arrList.get(_CBPosition)) + bWickets;
                EditTourMatchInningActivity.BowlerWickets_arrList.set(_CBPosition, bFinalWickets + "");

                int bFinalDots = Integer.parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(_CBPosition)) + bDots;
                EditTourMatchInningActivity.BowlerDot_arrList.set(_CBPosition, bFinalDots + "");

                int bFinal4s = Integer.parseInt(EditTourMatchInningActivity.Bowler4s_arrList.get(_CBPosition)) + b4s;
                EditTourMatchInningActivity.Bowler4s_arrList.set(_CBPosition, bFinal4s + "");

                int bFinal6s = Integer.parseInt(EditTourMatchInningActivity.Bowler6s_arrList.get(_CBPosition)) + b6s;
                EditTourMatchInningActivity.Bowler6s_arrList.set(_CBPosition, bFinal6s + "");

                int bFinalExtraW = Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasWide_arrList.get(_CBPosition)) + bExtrasWide;
                EditTourMatchInningActivity.BowlerExtrasWide_arrList.set(_CBPosition, bFinalExtraW + "");

                int bFinalExtraNB = Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(_CBPosition)) + bExtrasNoBall;
                EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.set(_CBPosition, bFinalExtraNB + "");

                // The hat-trick streak passes to the new bowler, and the old bowler's streak is
                // reset to "0" and "-" further down.
                EditTourMatchInningActivity.BowlerHattrickState_arrList.set(_CBPosition, EditTourMatchInningActivity.BowlerHattrickState_arrList.get(obPosition));
                EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.set(_CBPosition, EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.get(obPosition));


                //convert overs to balls and add the moved balls
                int nB2_IntPart = (int) Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(_CBPosition));
                int nB2_DecimalPart = (int) Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(_CBPosition)) - nB2_IntPart) * 10);
                nB2_DecimalPart += bBalls;
                // Economy is runs per BallsPerOver legal balls, e.g. 20 runs off 18 balls with
                // BallsPerOver 6 gives 20*6/18 = 6.67 before formatting with df.
                float nBowlerECON = (float) (bFinalRuns * EditTourMatchInningActivity.BallsPerOver) /
                        (float) ((nB2_IntPart * EditTourMatchInningActivity.BallsPerOver) + nB2_DecimalPart);
                // df must be assigned before this method runs, because it formats both economy
                // values.
                EditTourMatchInningActivity.BowlerEconomy_arrList.set(_CBPosition, df.format(nBowlerECON) + "");

                int _IntPart = (nB2_IntPart * EditTourMatchInningActivity.BallsPerOver) + nB2_DecimalPart;
                int n2 = _IntPart / EditTourMatchInningActivity.BallsPerOver;
                int n3 = _IntPart - (EditTourMatchInningActivity.BallsPerOver * n2);
                EditTourMatchInningActivity.BowlerOvers_arrList.set(_CBPosition, n2 + "." + n3);



                //old Bowler to be decreased
                bRuns = Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(obPosition)) - bRuns;
                EditTourMatchInningActivity.BowlerRuns_arrList.set(obPosition, bRuns + "");

                bWickets = Integer.parseInt(EditTourMatchInningActivity.BowlerWickets_arrList.get(obPosition)) - bWickets;
                EditTourMatchInningActivity.BowlerWickets_arrList.set(obPosition, bWickets + "");

                bDots = Integer.parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(obPosition)) - bDots;
                EditTourMatchInningActivity.BowlerDot_arrList.set(obPosition, bDots + "");

                b4s = Integer.parseInt(EditTourMatchInningActivity.Bowler4s_arrList.get(obPosition)) - b4s;
                EditTourMatchInningActivity.Bowler4s_arrList.set(obPosition, b4s + "");

                b6s = Integer.parseInt(EditTourMatchInningActivity.Bowler6s_arrList.get(obPosition)) - b6s;
                EditTourMatchInningActivity.Bowler6s_arrList.set(obPosition, b6s + "");

                bExtrasWide = Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasWide_arrList.get(obPosition)) - bExtrasWide;
                EditTourMatchInningActivity.BowlerExtrasWide_arrList.set(obPosition, bExtrasWide + "");

                bExtrasNoBall = Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(obPosition)) - bExtrasNoBall;
                EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.set(obPosition, bExtrasNoBall + "");

                EditTourMatchInningActivity.BowlerHattrickState_arrList.set(obPosition, "0");
                EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.set(obPosition, "-");


                //convert overs to balls and remove the moved balls
                nB2_IntPart = (int) Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(obPosition));
                nB2_DecimalPart = (int) Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(obPosition)) - nB2_IntPart) * 10);
                // Subtracting the moved balls can leave the ball digit negative. The ball-count
                // recombination below normalises it, e.g. with BallsPerOver 6, "3.1" minus 3 balls
                // gives 3*6+1-3 = 16 balls, which becomes "2.4".
                nB2_DecimalPart -= bBalls;

                //Econ Check
                nBowlerECON = (float) (bRuns * EditTourMatchInningActivity.BallsPerOver) /
                        (float) ((nB2_IntPart * EditTourMatchInningActivity.BallsPerOver) + nB2_DecimalPart);
                EditTourMatchInningActivity.BowlerEconomy_arrList.set(obPosition, df.format(nBowlerECON) + "");

                _IntPart = (nB2_IntPart * EditTourMatchInningActivity.BallsPerOver) + nB2_DecimalPart;
                n2 = _IntPart / EditTourMatchInningActivity.BallsPerOver;
                n3 = _IntPart - (EditTourMatchInningActivity.BallsPerOver * n2);
                EditTourMatchInningActivity.BowlerOvers_arrList.set(obPosition, n2 + "." + n3);

                // The old bowler's row is dropped only when no legal balls remain and no wides or
                // no-balls are still credited to him. An old bowler who bowled only moved balls
                // and no extras is removed entirely.
                if ((Float.parseFloat(EditTourMatchInningActivity.BowlerOvers_arrList.get(obPosition)) <= 0) && bExtrasWide == 0 && bExtrasNoBall == 0) {
                    removeBowlerFromList(obPosition);
                }
            }

            Map<String, Object> childUpdates = new HashMap<>();
            //Save Bowler Scores
            String UpdateStr, UpdateStr1, UpdateStr2, UpdateStr3, UpdateStr4;


            //build bowler data
            UpdateStr4 = TextUtils.join(",", EditTourMatchInningActivity.BowlingPID_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerOvers_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerMaiden_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerRuns_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerWickets_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerEconomy_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerDot_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.Bowler4s_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.Bowler6s_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerCareerMatches_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerCareerWickets_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerCareerBBI_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.latestBBI_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.CurrentOverArray_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.FastestArray_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.Hattrick_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerExtrasWide_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerExtrasNoBall_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerHattrickState_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList);

            childUpdates.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/bowlingArr_data", UpdateStr4);


            //build match state string data
            UpdateStr3 = EditTourMatchInningActivity.Striker +
                    "," + EditTourMatchInningActivity.Non_Striker +
                    "," + EditTourMatchInningActivity.LastOverBowler +
                    "," + EditTourMatchInningActivity.CurrentBowler +
                    "," + EditTourMatchInningActivity.CanceledBowler +
                    "," + EditTourMatchInningActivity.BowlerState +
                    "," + EditTourMatchInningActivity.StrikerState +
                    "," + EditTourMatchInningActivity.NonStrikerState +
                    "," + EditTourMatchInningActivity.InngState +
                    "," + EditTourMatchInningActivity.LastOutBatsmen +
                    "," + EditTourMatchInningActivity.chgBatsmenState +
                    "," + EditTourMatchInningActivity.Winner +
                    "," + EditTourMatchInningActivity.WinMargin +
                    "," + EditTourMatchInningActivity.BatsmenPos1 +
                    "," + EditTourMatchInningActivity.BatsmenPos2;

            // id's replace with new Bowler ID
            UpdateStr3 = UpdateStr3.replaceAll(OldBowlerID, NewBowlerID);

            // Only the first 13 fields are read back, so BatsmenPos1 and BatsmenPos2 keep their
            // values. The split assumes no field contains a comma, otherwise every later index
            // shifts.
            String[] pp = UpdateStr3.split(",");
            EditTourMatchInningActivity.Striker = pp[0];
            EditTourMatchInningActivity.Non_Striker = pp[1];
            EditTourMatchInningActivity.LastOverBowler = pp[2];
            EditTourMatchInningActivity.CurrentBowler = pp[3];
            EditTourMatchInningActivity.CanceledBowler = pp[4];
            EditTourMatchInningActivity.BowlerState = pp[5];
            EditTourMatchInningActivity.StrikerState = pp[6];
            EditTourMatchInningActivity.NonStrikerState = pp[7];
            EditTourMatchInningActivity.InngState = pp[8];
            EditTourMatchInningActivity.LastOutBatsmen = pp[9];
            EditTourMatchInningActivity.chgBatsmenState = pp[10];
            EditTourMatchInningActivity.Winner = pp[11];
            EditTourMatchInningActivity.WinMargin = pp[12];


            //build batting data
            UpdateStr = TextUtils.join(",", EditTourMatchInningActivity.BattingPID_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenRuns_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenBallsF_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenSR_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.Batsmen4s_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.Batsmen6s_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenOutDetails_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenOut_byFielder_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenOut_byBowler_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenCareerMatches_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenCareerRuns_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenCareerHS_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.WicketNo_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.FallAtScore_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.FallAtOver_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners1_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners2_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.PartnershipRuns_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.PartnershipBalls_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.PartnershipOutDetails_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners1_runs_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners2_runs_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners1_balls_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners2_balls_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenPshipRuns_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenPshipBalls_arrList);

            //build ball-to-ball data
            UpdateStr1 = TextUtils.join(",", EditTourMatchInningActivity.comBalls_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comBowler_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comStriker_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comRuns_circle_arrList) +
                    "`" + TextUtils.join("|", EditTourMatchInningActivity.comRuns_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comBallType_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comOutBatsmen_arrList);


            //build ball-to-ball statistics data
            UpdateStr2 = TextUtils.join("`", EditTourMatchInningActivity.comStatsComm_arrList);


            childUpdates.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/string_data", UpdateStr3);
            childUpdates.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/battingArr_data", UpdateStr);
            childUpdates.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/comntryArr_data", UpdateStr1);
            childUpdates.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/comntryArr_stat", UpdateStr2);

            EditTourMatchInningActivity.liveMatchDB.updateChildren(childUpdates);

            checkShowSaveData();
        }

        // Runs after either path, so alertSelectPlayer must already be assigned when a bowler is
        // picked.
        Toast.makeText(getContext(), "Updated successfully", Toast.LENGTH_SHORT).show();
        alertSelectPlayer.dismiss();

    }



}
