package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;

/**
 * Records stumping dismissals and handles the other-wicket options
 * (handled the ball, hit ball twice, obstructing the field).
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    Button btn_otherWkt;

    public static AlertDialog alertSelectPlayer;

    public static LimitedExternalActivity LEx;

    BottomSheetDialog bottomDialog;

    /**
     * Records a stumping of the current striker. A str_wicketType of "Wide Ball" means the
     * stumping came off a wide; any other value is treated as a legal delivery. stumpedBy is "-"
     * when no fielder was picked.
     */
    public void saveStumpDetails(String str_wicketType, String stumpedBy) {
        if (LEx.TieState.contains("Super Over")) {
            // After a wicket is recorded, any "canChange" state on either end is cleared to "-".
            if (LEx.tieStrikerState.equals("canChange")) {
                LEx.tieStrikerState = "-";
            }

            if (LEx.tieNonStrikerState.equals("canChange")) {
                LEx.tieNonStrikerState = "-";
            }

            String str_outStriker = LEx.tieStriker;

            int batsmen_position = LEx.tieBattingPID_arrList.indexOf(LEx.tieStriker);
            LEx.tieBatsmenOutDetails_arrList.set(batsmen_position, "st");
            // On a super-over wide, superOverBalls is not advanced, so this entry has the same
            // "0.n" ball label as the next delivery.
            if (str_wicketType.equals("Wide Ball")) {
                LEx.superOverScore = LEx.superOverScore + 1;
                LEx.superOverWickets = LEx.superOverWickets + 1;
                LEx.CurrentOverArray_arrList.add("wd+W");
                // Super-over ball labels always start with "0." and use only superOverBalls as the
                // ball number.
                LEx.comBalls_arrList.add("0." + LEx.superOverBalls);
                LEx.comBowler_arrList.add(LEx.tieCurrentBowler);
                LEx.comStriker_arrList.add(LEx.tieStriker);
                LEx.comOutBatsmen_arrList.add(str_outStriker);
                LEx.comRuns_arrList.add("1 wide, OUT");
                LEx.comRuns_circle_arrList.add("W");
                LEx.comBallType_arrList.add("Wkt");
                // "super over" in the stats commentary marks entries from the tie-breaker; normal
                // innings entries use "-".
                LEx.comStatsComm_arrList.add("super over");
            } else {
                LEx.superOverBalls = LEx.superOverBalls + 1;
                LEx.superOverWickets = LEx.superOverWickets + 1;
                LEx.CurrentOverArray_arrList.add("W");
                LEx.comBalls_arrList.add("0." + LEx.superOverBalls);
                LEx.comBowler_arrList.add(LEx.tieCurrentBowler);
                LEx.comStriker_arrList.add(LEx.tieStriker);
                LEx.comOutBatsmen_arrList.add(str_outStriker);
                LEx.comRuns_arrList.add("OUT");
                LEx.comRuns_circle_arrList.add("W");
                LEx.comBallType_arrList.add("Wkt");
                LEx.comStatsComm_arrList.add("super over");
                LEx.tieBatsmenBalls_arrList.set(batsmen_position, "" + (Integer.parseInt(LEx.tieBatsmenBalls_arrList.get(batsmen_position)) + 1));
            }

            LEx.tieStriker = "-";
            checkShowSaveData();

        } else {
            if (LEx.StrikerState.equals("canChange")) {
                LEx.StrikerState = "-";
            }
            if (LEx.NonStrikerState.equals("canChange")) {
                LEx.NonStrikerState = "-";
            }
            // LastOutBatsmen keeps the dismissed striker's id, because Striker is overwritten with
            // "-" at the end of this branch.
            LEx.LastOutBatsmen = LEx.Striker;

            // The striker and the current bowler must be present in their PID lists. If not,
            // indexOf returns -1 and the following set calls throw IndexOutOfBoundsException.
            int batsmen_position = LEx.BattingPID_arrList.indexOf(LEx.Striker);
            int bowler_position = LEx.BowlingPID_arrList.indexOf(LEx.CurrentBowler);

            // This runs with the bowler index and the dismissed batsman before any out details for
            // this ball are written.
            checkForHattrick(bowler_position, "got Wicket", LEx.LastOutBatsmen);

            LEx.BatsmenOutDetails_arrList.set(batsmen_position, "st");

            // A stumping off a wide counts as no ball. curOverBalls, balls faced and partnership
            // balls stay the same. The one wide run still goes to the score, the over, the
            // partnership and the bowler's runs.
            if (str_wicketType.equals("Wide Ball")) {
                LEx.Wide_total = LEx.Wide_total + 1;
                LEx.curOverRuns = LEx.curOverRuns + 1;
                LEx.curPship_runs = LEx.curPship_runs + 1;
                LEx.thisOverRuns = LEx.thisOverRuns + 1;
                LEx.curScore = LEx.curScore + 1;
                LEx.curWickets = LEx.curWickets + 1;
                LEx.thisOverWkts = LEx.thisOverWkts + 1;

                // The com*_arrList lists are parallel, one entry per delivery. Every branch
                // appends to each of them exactly once so they stay aligned by index.
                LEx.CurrentOverArray_arrList.add("wd+W");
                LEx.comBalls_arrList.add(LEx.curOversCompleted + "." + LEx.curOverBalls);
                LEx.comBowler_arrList.add(LEx.CurrentBowler);
                LEx.comStriker_arrList.add(LEx.Striker);
                LEx.comOutBatsmen_arrList.add(LEx.LastOutBatsmen);
                LEx.comRuns_arrList.add("1 wide, OUT");
                LEx.comRuns_circle_arrList.add("W");
                LEx.comBallType_arrList.add("Wkt");
                LEx.comStatsComm_arrList.add("-");  // stats comm
                LEx.BatsmenOut_byFielder_arrList.set(batsmen_position, stumpedBy);
                LEx.BatsmenOut_byBowler_arrList.set(batsmen_position, LEx.CurrentBowler);
                // Wicket number and fall score are read after curWickets and curScore were
                // incremented, so they include this delivery. For example, 45/2 stumped off a wide
                // is recorded as wicket 3 at 46.
                LEx.WicketNo_arrList.set(batsmen_position, "" + LEx.curWickets);
                LEx.FallAtScore_arrList.set(batsmen_position, "" + LEx.curScore);
                LEx.FallAtOver_arrList.set(batsmen_position, LEx.curOversCompleted + "." + LEx.curOverBalls);
                checkBatsmen_HighestScore(batsmen_position);

                // update bowling detail
                LEx.bowlerGivenRuns = LEx.bowlerGivenRuns + 1;
                LEx.BowlerRuns_arrList.set(bowler_position, "" + (Integer.parseInt(LEx.BowlerRuns_arrList.get(bowler_position)) + 1));
                LEx.BowlerExtrasWide_arrList.set(bowler_position, "" + (Integer.parseInt(LEx.BowlerExtrasWide_arrList.get(bowler_position)) + 1));
                LEx.BowlerWickets_arrList.set(bowler_position, "" + (Integer.parseInt(LEx.BowlerWickets_arrList.get(bowler_position)) + 1));
                LEx.BowlerCareerWickets_arrList.set(bowler_position, "" + (Integer.parseInt(LEx.BowlerCareerWickets_arrList.get(bowler_position)) + 1));
                checkBowler_BBI(bowler_position);

            } else {
                LEx.curOverBalls = LEx.curOverBalls + 1;
                LEx.curPship_balls = LEx.curPship_balls + 1;
                LEx.curWickets = LEx.curWickets + 1;
                LEx.thisOverWkts = LEx.thisOverWkts + 1;

                LEx.CurrentOverArray_arrList.add("W");
                LEx.comBalls_arrList.add(LEx.curOversCompleted + "." + LEx.curOverBalls);
                LEx.comBowler_arrList.add(LEx.CurrentBowler);
                LEx.comStriker_arrList.add(LEx.Striker);
                LEx.comOutBatsmen_arrList.add(LEx.LastOutBatsmen);
                LEx.comRuns_arrList.add("OUT");
                LEx.comRuns_circle_arrList.add("W");
                LEx.comBallType_arrList.add("Wkt");
                LEx.comStatsComm_arrList.add("-");  // stats comm

                // save batsmen data
                LEx.BatsmenBallsF_arrList.set(batsmen_position, "" + (Integer.parseInt(LEx.BatsmenBallsF_arrList.get(batsmen_position)) + 1));
                LEx.BatsmenPshipBalls_arrList.set(batsmen_position, "" + (Integer.parseInt(LEx.BatsmenPshipBalls_arrList.get(batsmen_position)) + 1));
                LEx.BatsmenOut_byFielder_arrList.set(batsmen_position, stumpedBy);
                LEx.BatsmenOut_byBowler_arrList.set(batsmen_position, LEx.CurrentBowler);
                LEx.WicketNo_arrList.set(batsmen_position, "" + LEx.curWickets);
                LEx.FallAtScore_arrList.set(batsmen_position, "" + LEx.curScore);
                // curOverBalls was already advanced, so the third ball of the fifth over is
                // recorded as "4.3".
                LEx.FallAtOver_arrList.set(batsmen_position, LEx.curOversCompleted + "." + LEx.curOverBalls);
                checkBatsmen_HighestScore(batsmen_position);

                // update bowling detail
                double score = Double.parseDouble(LEx.BowlerOvers_arrList.get(bowler_position));
                int sc1 = (int) score;
                // Overs are stored as "overs.balls" text, so one ball is added to the digit after
                // the point. For example, "2.3" gives sc1 = 2 and sc2 = round(0.3 * 10) + 1 = 4,
                // so the result is "2.4". Math.round is needed because 2.3 - 2 in double is
                // slightly under 0.3, and a plain cast would give 2.
                int sc2 = (int) Math.round((score - sc1) * 10) + 1;
                LEx.BowlerOvers_arrList.set(bowler_position, sc1 + "." + sc2);

                LEx.BowlerDot_arrList.set(bowler_position, "" + (Integer.parseInt(LEx.BowlerDot_arrList.get(bowler_position)) + 1));


                LEx.BowlerWickets_arrList.set(bowler_position, "" + (Integer.parseInt(LEx.BowlerWickets_arrList.get(bowler_position)) + 1));
                LEx.BowlerCareerWickets_arrList.set(bowler_position, "" + (Integer.parseInt(LEx.BowlerCareerWickets_arrList.get(bowler_position)) + 1));
                checkBowler_BBI(bowler_position);

            }

            // save the data of partnerships
            LEx.PshipPartners1_arrList.add(LEx.Striker);
            LEx.PshipPartners2_arrList.add(LEx.Non_Striker);
            LEx.PartnershipRuns_arrList.add("" + LEx.curPship_runs);
            LEx.PartnershipBalls_arrList.add("" + LEx.curPship_balls);
            LEx.PartnershipOutDetails_arrList.add("Out");
            LEx.curPship_balls = 0;
            LEx.curPship_runs = 0;

            // Each partner's share of the partnership is copied and then zeroed. This must happen
            // before Striker is set to "-", because the index is looked up by Striker.
            int pShipPartnerPosi = LEx.BattingPID_arrList.indexOf(LEx.Striker);
            LEx.PshipPartners1_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(pShipPartnerPosi));
            LEx.PshipPartners1_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(pShipPartnerPosi));
            LEx.BatsmenPshipRuns_arrList.set(pShipPartnerPosi, "0");
            LEx.BatsmenPshipBalls_arrList.set(pShipPartnerPosi, "0");

            pShipPartnerPosi = LEx.BattingPID_arrList.indexOf(LEx.Non_Striker);
            LEx.PshipPartners2_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(pShipPartnerPosi));
            LEx.PshipPartners2_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(pShipPartnerPosi));
            LEx.BatsmenPshipRuns_arrList.set(pShipPartnerPosi, "0");
            LEx.BatsmenPshipBalls_arrList.set(pShipPartnerPosi, "0");

            // "-" marks an empty crease. otherWkt_Clicked checks for it and then asks for a new
            // batsman.
            LEx.Striker = "-";
            checkShowSaveData();
        }

        bottomDialog.dismiss();
        // The player-selection dialog is dismissed only when a fielder was chosen from it;
        // stumpedBy "-" means it was not used.
        if (!stumpedBy.equals("-")) {
            alertSelectPlayer.dismiss();
        }
    }

    public void otherWkt_Clicked() {
        btn_otherWkt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This runs before any state check, on every click.
                checkExternalBatsmen();

                // In a super over the tie* fields are checked instead of the main innings fields.
                if (LEx.TieState.contains("Super Over")) {
                    if (LEx.tieInngState.equals("running")) {
                        if (LEx.tieStriker.equals("-") || LEx.tieNon_Striker.equals("-")) {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LEx.tieStriker.equals("-")){
                                showOurBatsmenList_dialog("add Striker");
                            } else {
                                showOurBatsmenList_dialog("add NonStriker");
                            }

                        } else if (LEx.tieBowlerState.equals("not added")) {
                            // When the side not batting in this innings is "External Team", the
                            // message points to 'Start New Over' instead of asking for a bowler.
                            if (LEx.tieInng.equals("1st") && LEx.tieBatSecondId.equals("External Team")) {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            } else if (LEx.tieInng.equals("2nd") && LEx.tieBatFirstId.equals("External Team")) {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            PopupMenu popupMenu = new PopupMenu(getContext(), btn_otherWkt);
                            popupMenu.getMenuInflater().inflate(R.menu.otherwkt_menu, popupMenu.getMenu());
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    switch (item.getItemId()) {
                                        case R.id.item_handleball:
                                            checkSave_OtherWkt_extras("handled the ball");
                                            break;
                                        case R.id.item_hittwice:
                                            checkSave_OtherWkt_extras("hit ball twice");
                                            break;
                                        case R.id.item_obstruct:
                                            // Obstructing the field opens a dialog instead of
                                            // saving straight away.
                                            showDialog_obstructfield();
                                            break;

                                    }
                                    // Returning true marks every menu click as handled, even ids
                                    // not in the switch.
                                    return true;
                                }
                            });

                            popupMenu.show();
                        }

                    }
                } else {
                    if (LEx.InngState.equals("running")) {
                        if (LEx.Striker.equals("-") || LEx.Non_Striker.equals("-")) {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LEx.Striker.equals("-")){
                                showOurBatsmenList_dialog("add Striker");
                            } else {
                                showOurBatsmenList_dialog("add NonStriker");
                            }

                        } else if (LEx.BowlerState.equals("not added")) {
                            if (LEx.currentInning.equals("1st") && LEx.BatSecond.equals("External Team")) {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            } else if (LEx.currentInning.equals("2nd") && LEx.BatFirst.equals("External Team")) {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            PopupMenu popupMenu = new PopupMenu(getContext(), btn_otherWkt);
                            popupMenu.getMenuInflater().inflate(R.menu.otherwkt_menu, popupMenu.getMenu());
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    switch (item.getItemId()) {
                                        case R.id.item_handleball:
                                            checkSave_OtherWkt_extras("handled the ball");
                                            break;
                                        case R.id.item_hittwice:
                                            checkSave_OtherWkt_extras("hit ball twice");
                                            break;
                                        case R.id.item_obstruct:
                                            showDialog_obstructfield();
                                            break;

                                    }
                                    return true;
                                }
                            });

                            popupMenu.show();
                        }


                    } else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }


}
