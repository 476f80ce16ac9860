package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;

/**
 * Fragment for recording dismissals in a limited-overs match. All scoring state is read from and
 * written to the static LIA object.
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {
    /**
     * A single static instance, so every instance of this fragment shares the same match state.
     */
    public static LimitedInternalActivity LIA = new LimitedInternalActivity();

    BottomSheetDialog bottomDialog;
    Button btn_caught;
    /**
     * Records a wicket for the current striker, with details as the out description. In a super
     * over only the tie lists are updated. Partnership, bowler and fall-of-wicket stats are
     * touched only in a normal innings.
     */
    public void wkt_type(String details) {
        // Any TieState containing "Super Over" switches every read and write to the tie* fields.
        if (LIA.TieState.contains("Super Over")) {
            if (LIA.tieInngState.equals("running")) {
                if (!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-")) {
                    if (!LIA.tieBowlerState.equals("not added")) {
                        if (LIA.tieStrikerState.equals("canChange")) {
                            LIA.tieStrikerState = "-";
                        }
                        if (LIA.tieNonStrikerState.equals("canChange")) {
                            LIA.tieNonStrikerState = "-";
                        }
                        // Keep the dismissed batsman before tieStriker is reset to "-" further
                        // down.
                        String LastOutBatsmen = LIA.tieStriker;
                        // tieStriker must be in tieBattingPID_arrList. Otherwise indexOf returns
                        // -1 and the set calls below throw.
                        int BattingOrder = LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker);

                        LIA.superOverBalls++;
                        LIA.superOverWickets++;
                        // update CurrentOverArray
                        LIA.CurrentOverArray_arrList.add("W");
                        // update comentary details
                        LIA.comBalls_arrList.add("0."+LIA.superOverBalls);
                        // The com* lists are parallel and each gets exactly one entry per ball.
                        // Skipping one would misalign the commentary rows.
                        LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                        LIA.comStriker_arrList.add(LIA.tieStriker);
                        LIA.comOutBatsmen_arrList.add(LastOutBatsmen);
                        LIA.comRuns_arrList.add("OUT");
                        LIA.comRuns_circle_arrList.add("W");
                        LIA.comBallType_arrList.add("Wkt");
                        LIA.comStatsComm_arrList.add("super over");

                        // update batsmens details
                        // update tieBatsmenBalls_arrList
                        LIA.tieBatsmenBalls_arrList.set(BattingOrder, "" + (Integer.parseInt(LIA.tieBatsmenBalls_arrList.get(BattingOrder)) + 1));
                        // update tieBatsmenOutDetails_arrList
                        LIA.tieBatsmenOutDetails_arrList.set(BattingOrder, details);

                        // With no striker, the next delivery is refused until a new batsman is
                        // picked.
                        LIA.tieStriker = "-";
                        checkShowSaveData();
                        // bottomDialog must already be assigned when a wicket is recorded, or this
                        // throws.
                        bottomDialog.dismiss();
                    }
                    else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                    // If both batsmen are missing, the striker is asked for first.
                    if (LIA.tieStriker.equals("-")) {
                        showBatsmenList_dialog("add Striker");
                    }
                    else {
                        showBatsmenList_dialog("add NonStriker");
                    }
                }
            }
            else {
                Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            if (LIA.InngState.equals("running")) {
                if (!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-")) {
                    if (!LIA.BowlerState.equals("not added")) {
                        if (LIA.StrikerState.equals("canChange")) {
                            LIA.StrikerState = "-";
                        }
                        if (LIA.NonStrikerState.equals("canChange")) {
                            LIA.NonStrikerState = "-";
                        }
                        // Stored on LIA rather than locally, because the hattrick check and the
                        // commentary both use it after Striker is cleared.
                        LIA.LastOutBatsmen = LIA.Striker;
                        // Both Striker and CurrentBowler must be present in their PID lists, or
                        // the list updates below fail with index -1.
                        int BattingOrder = LIA.BattingPID_arrList.indexOf(LIA.Striker);
                        int BowlingOrder = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);

                        // These increments happen before the commentary label and FallAtOver are
                        // built, so both include this ball. For example, after 4 overs and 2 balls
                        // the wicket shows as "4.3".
                        LIA.curOverBalls++;
                        LIA.curPship_balls++;
                        LIA.curWickets++;
                        LIA.thisOverWkts++;
                        // update CurrentOverArray
                        LIA.CurrentOverArray_arrList.add("W");
                        // update comentary details
                        LIA.comBalls_arrList.add(LIA.curOversCompleted+"."+LIA.curOverBalls);
                        LIA.comBowler_arrList.add(LIA.CurrentBowler);
                        LIA.comStriker_arrList.add(LIA.Striker);
                        LIA.comOutBatsmen_arrList.add(LIA.LastOutBatsmen);
                        LIA.comRuns_arrList.add("OUT");
                        LIA.comRuns_circle_arrList.add("W");
                        LIA.comBallType_arrList.add("Wkt");
                        LIA.comStatsComm_arrList.add("-");
                        // update Partnership details
                        LIA.PshipPartners1_arrList.add(LIA.Striker);
                        LIA.PshipPartners2_arrList.add(LIA.Non_Striker);
                        LIA.PartnershipRuns_arrList.add(""+LIA.curPship_runs);
                        LIA.PartnershipBalls_arrList.add(""+LIA.curPship_balls);
                        LIA.PartnershipOutDetails_arrList.add("Out");
                        LIA.curPship_balls = 0;
                        LIA.curPship_runs = 0;
                        // check for Hattrick
                        checkForHattrick(BowlingOrder, "got Wicket", LIA.LastOutBatsmen);
                        // update batsmens details
                        // update BatsmenBallsF_arrList
                        LIA.BatsmenBallsF_arrList.set(BattingOrder, "" + (Integer.parseInt(LIA.BatsmenBallsF_arrList.get(BattingOrder)) + 1));
                        // update BatsmenPshipBalls_arrList
                        LIA.BatsmenPshipBalls_arrList.set(BattingOrder, "" + (Integer.parseInt(LIA.BatsmenPshipBalls_arrList.get(BattingOrder)) + 1));
                        // update BatsmenOutDetails_arrList
                        LIA.BatsmenOutDetails_arrList.set(BattingOrder, details);
                        // update BatsmenOut_byBowler_arrList
                        LIA.BatsmenOut_byBowler_arrList.set(BattingOrder, LIA.CurrentBowler);

                        // update Bowlers details
                        // update BowlerWickets_arrList
                        LIA.BowlerWickets_arrList.set(BowlingOrder, "" + (Integer.parseInt(LIA.BowlerWickets_arrList.get(BowlingOrder)) + 1));
                        // update BowlerCareerWickets_arrList
                        LIA.BowlerCareerWickets_arrList.set(BowlingOrder, "" + (Integer.parseInt(LIA.BowlerCareerWickets_arrList.get(BowlingOrder)) + 1));
                        // check BBI
                        checkBowler_BBI(BowlingOrder);

                        // update Bat Details
                        // update WicketNo_arrList
                        LIA.WicketNo_arrList.set(BattingOrder, "" + LIA.curWickets);
                        // update FallAtScore_arrList
                        LIA.FallAtScore_arrList.set(BattingOrder, "" + LIA.curScore);
                        // update FallAtOver_arrList
                        LIA.FallAtOver_arrList.set(BattingOrder, "" + LIA.curOversCompleted+"."+LIA.curOverBalls);
                        // check Batsmen Highest Score
                        checkBatsmen_HighestScore(BattingOrder);

                        // update bowling details
                        // find overs bowled by the bowler
                        int thisov = (int)Double.parseDouble(LIA.BowlerOvers_arrList.get(BowlingOrder));
                        // Bowler overs are stored as "overs.balls". Math.round removes floating
                        // error before adding this ball. For example, "3.4" gives 3 and (0.4 × 10)
                        // = 4, so the result is "3.5". The next lines also count the wicket as a
                        // dot ball.
                        int ball = (int)Math.round((Double.parseDouble(LIA.BowlerOvers_arrList.get(BowlingOrder)) - thisov) * 10) + 1;
                        LIA.BowlerOvers_arrList.set(BowlingOrder, thisov +"."+ball);
                        // update Dot Ball
                        LIA.BowlerDot_arrList.set(BowlingOrder, "" + (Integer.parseInt(LIA.BowlerDot_arrList.get(BowlingOrder)) + 1));

                        // for Batsmen Pship details
                        // for striker
                        int sIndex = LIA.BattingPID_arrList.indexOf(LIA.Striker);
                        // sIndex is the same as BattingOrder, so the striker's partnership balls
                        // here already include the +1 above. Their share is archived and zeroed.
                        LIA.PshipPartners1_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(sIndex));
                        LIA.PshipPartners1_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(sIndex));
                        LIA.BatsmenPshipRuns_arrList.set(sIndex, "0");
                        LIA.BatsmenPshipBalls_arrList.set(sIndex, "0");

                        // for non striker
                        int nsIndex = LIA.BattingPID_arrList.indexOf(LIA.Non_Striker);
                        // The non-striker's share is archived too and reset, so their next
                        // partnership starts from 0.
                        LIA.PshipPartners2_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(nsIndex));
                        LIA.PshipPartners2_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(nsIndex));
                        LIA.BatsmenPshipRuns_arrList.set(nsIndex, "0");
                        LIA.BatsmenPshipBalls_arrList.set(nsIndex, "0");

                        LIA.Striker = "-";
                        // Save happens before the dialog closes, after every list has been
                        // updated.
                        checkShowSaveData();
                        bottomDialog.dismiss();
                    }
                    else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                    if (LIA.Striker.equals("-")) {
                        showBatsmenList_dialog("add Striker");
                    }
                    else {
                        showBatsmenList_dialog("add NonStriker");
                    }
                }
            }
            else {
                Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs the same checks as wkt_type before opening the fielder dialog, but tests batsmen before
     * the bowler. If the checks fail, nothing is recorded.
     */
    public void caught_Clicked() {
        btn_caught.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LIA.TieState.contains("Super Over")) {
                    if (LIA.tieInngState.equals("running")) {
                        if (LIA.tieStriker.equals("-") || LIA.tieNon_Striker.equals("-")) {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LIA.tieStriker.equals("-")) {
                                showBatsmenList_dialog("add Striker");
                            }
                            else {
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                        else if (LIA.tieBowlerState.equals("not added")) {
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            showCaughtFielder_dialog();
                        }
                    }
                    else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    if (LIA.InngState.equals("running")) {
                        if (LIA.Striker.equals("-") || LIA.Non_Striker.equals("-")) {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LIA.Striker.equals("-")) {
                                showBatsmenList_dialog("add Striker");
                            }
                            else {
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                        else if (LIA.BowlerState.equals("not added")) {
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            showCaughtFielder_dialog();
                        }
                    }
                    else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
