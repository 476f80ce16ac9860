package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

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

public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    Button btn_otherWkt;
    EditTourMatchInningActivity LIA = new EditTourMatchInningActivity();

    BottomSheetDialog bottomDialog;

    public static AlertDialog alertSelectPlayer;

    /**
     * Records a stumping of the current striker by the selected keeper. Striker, CurrentBowler,
     * BatsmenPos1 and BatsmenPos2 must be present in their PID lists, because indexOf gives -1 and
     * the later set/get calls throw. alertSelectPlayer and bottomDialog must both be non-null,
     * since both are dismissed at the end.
     */
    public void saveSelectedKeeper(String selected_fielder, String wicketType) {

        // Any striker or non-striker state still marked "canChange" is set to "-" once this wicket
        // is recorded.
        if (EditTourMatchInningActivity.StrikerState.equals("canChange")) {

            EditTourMatchInningActivity.StrikerState = "-";
        }

        if (EditTourMatchInningActivity.NonStrikerState.equals("canChange")) {

            EditTourMatchInningActivity.NonStrikerState = "-";
        }

        // LastOutBatsmen has to be set before the hat-trick check and the commentary entry,
        // because both read it.
        EditTourMatchInningActivity.LastOutBatsmen = EditTourMatchInningActivity.Striker;
        // The index is taken now, while Striker still names the dismissed batsman. Striker is
        // cleared to "-" at the end of the method.
        int dismissedBatsmen_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
        int curBowl_index = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);
        checkForHattrick(curBowl_index, "got Wicket", EditTourMatchInningActivity.LastOutBatsmen);

        // The dismissal is marked "st" whichever branch runs below.
        EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(dismissedBatsmen_index, "st");

        // A stumping off a wide is not a legal ball. One wide run goes to the score, the over and
        // the partnership, but the ball count, the batsman's balls faced and the bowler's overs
        // stay unchanged.
        if (wicketType.equals("Wide Ball")) {

            EditTourMatchInningActivity.Wide_total++;
            EditTourMatchInningActivity.curOverRuns++;
            EditTourMatchInningActivity.curPship_runs++;
            EditTourMatchInningActivity.thisOverRuns++;
            EditTourMatchInningActivity.curScore++;
            // The wicket count is raised before WicketNo is written, so the entry holds this
            // wicket's number. For example, with 3 down before this ball it stores "4".
            EditTourMatchInningActivity.curWickets++;
            EditTourMatchInningActivity.thisOverWkts++;

            EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+W");
            EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted + "." + EditTourMatchInningActivity.curOverBalls);
            EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
            EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);
            EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.LastOutBatsmen);
            EditTourMatchInningActivity.comRuns_arrList.add("1 wide, OUT");
            EditTourMatchInningActivity.comRuns_circle_arrList.add("W");
            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
            EditTourMatchInningActivity.comStatsComm_arrList.add("-");

            EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.set(dismissedBatsmen_index, selected_fielder);
            EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.set(dismissedBatsmen_index, EditTourMatchInningActivity.CurrentBowler);
            EditTourMatchInningActivity.WicketNo_arrList.set(dismissedBatsmen_index, "" + EditTourMatchInningActivity.curWickets);
            EditTourMatchInningActivity.FallAtScore_arrList.set(dismissedBatsmen_index, "" + EditTourMatchInningActivity.curScore);
            // Because the ball count was not advanced, the fall-of-wicket over repeats the
            // previous ball's label.
            EditTourMatchInningActivity.FallAtOver_arrList.set(dismissedBatsmen_index, EditTourMatchInningActivity.curOversCompleted + "." + EditTourMatchInningActivity.curOverBalls);

            checkBatsmen_HighestScore(dismissedBatsmen_index);

            // The wide run is charged to the bowler as a run and as a wide extra, and the wicket
            // still goes to the bowler.
            EditTourMatchInningActivity.bowlerGivenRuns++;
            EditTourMatchInningActivity.BowlerRuns_arrList.set(curBowl_index, "" + (Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(curBowl_index)) + 1));
            EditTourMatchInningActivity.BowlerExtrasWide_arrList.set(curBowl_index, "" + (Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasWide_arrList.get(curBowl_index)) + 1));
            EditTourMatchInningActivity.BowlerWickets_arrList.set(curBowl_index, "" + (Integer.parseInt(EditTourMatchInningActivity.BowlerWickets_arrList.get(curBowl_index)) + 1));
            EditTourMatchInningActivity.BowlerCareerWickets_arrList.set(curBowl_index, "" + (Integer.parseInt(EditTourMatchInningActivity.BowlerCareerWickets_arrList.get(curBowl_index)) + 1));

            checkBowler_BBI(curBowl_index);

        } else {

            // On a legal delivery the ball count goes up first, so the commentary and
            // fall-of-wicket labels show this ball.
            EditTourMatchInningActivity.curOverBalls++;
            EditTourMatchInningActivity.curPship_balls++;
            EditTourMatchInningActivity.curWickets++;
            EditTourMatchInningActivity.thisOverWkts++;

            EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
            EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted + "." + EditTourMatchInningActivity.curOverBalls);
            EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
            EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);
            EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.LastOutBatsmen);
            EditTourMatchInningActivity.comRuns_arrList.add("OUT");
            EditTourMatchInningActivity.comRuns_circle_arrList.add("W");
            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
            EditTourMatchInningActivity.comStatsComm_arrList.add("-");

            // The delivery counts as a ball faced by the dismissed batsman, both in total and in
            // the current partnership.
            EditTourMatchInningActivity.BatsmenBallsF_arrList.set(dismissedBatsmen_index, "" + (Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(dismissedBatsmen_index)) + 1));
            EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(dismissedBatsmen_index, "" + (Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(dismissedBatsmen_index)) + 1));
            EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.set(dismissedBatsmen_index, selected_fielder);
            EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.set(dismissedBatsmen_index, EditTourMatchInningActivity.CurrentBowler);
            EditTourMatchInningActivity.WicketNo_arrList.set(dismissedBatsmen_index, "" + EditTourMatchInningActivity.curWickets);
            EditTourMatchInningActivity.FallAtScore_arrList.set(dismissedBatsmen_index, "" + EditTourMatchInningActivity.curScore);
            EditTourMatchInningActivity.FallAtOver_arrList.set(dismissedBatsmen_index, EditTourMatchInningActivity.curOversCompleted + "." + EditTourMatchInningActivity.curOverBalls);

            checkBatsmen_HighestScore(dismissedBatsmen_index);

            // Bowler overs are kept as "overs.balls" text. Math.round guards against floating
            // error. For "2.3", (2.3 - 2) * 10 is 2.9999999999999982, which plain truncation would
            // make 2. Rounding gives 3, so the value is stored as "2.4".
            double bowlOvers = Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(curBowl_index));
            int b = (int) bowlOvers;
            int balls = (int) Math.round((bowlOvers - b) * 10);
            balls++;
            EditTourMatchInningActivity.BowlerOvers_arrList.set(curBowl_index, "" + b + "." + balls);

            // No run is scored, so the stumping is also counted as a dot ball for the bowler.
            EditTourMatchInningActivity.BowlerDot_arrList.set(curBowl_index, "" + (Integer.parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(curBowl_index)) + 1));
            EditTourMatchInningActivity.BowlerWickets_arrList.set(curBowl_index, "" + (Integer.parseInt(EditTourMatchInningActivity.BowlerWickets_arrList.get(curBowl_index)) + 1));
            EditTourMatchInningActivity.BowlerCareerWickets_arrList.set(curBowl_index, "" + (Integer.parseInt(EditTourMatchInningActivity.BowlerCareerWickets_arrList.get(curBowl_index)) + 1));

            checkBowler_BBI(curBowl_index);
        }

        // The partnership that just ended is archived. This must happen before the running totals
        // are reset to zero.
        EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
        EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
        EditTourMatchInningActivity.PartnershipRuns_arrList.add("" + EditTourMatchInningActivity.curPship_runs);
        EditTourMatchInningActivity.PartnershipBalls_arrList.add("" + EditTourMatchInningActivity.curPship_balls);
        EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");

        EditTourMatchInningActivity.curPship_balls = 0;
        EditTourMatchInningActivity.curPship_runs = 0;

        // Each partner's share of the partnership is copied out before it is zeroed for the next
        // pair.
        int batsman1_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
        EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(batsman1_index));
        EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(batsman1_index));
        EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(batsman1_index, "0");
        EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(batsman1_index, "0");

        int batsman2_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
        EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(batsman2_index));
        EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(batsman2_index));
        EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(batsman2_index, "0");
        EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(batsman2_index, "0");

        // Clearing the striker makes the next action prompt for a new batsman.
        EditTourMatchInningActivity.Striker = "-";

        checkShowSaveData();
        alertSelectPlayer.dismiss();
        bottomDialog.dismiss();
    }

    /**
     * Attaches the handler for the "other wicket" button. The popup is shown only while an innings
     * is running, both batsmen are set and a bowler is chosen.
     */
    public void otherWkt_Clicked() {

        btn_otherWkt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // in a super over the tie innings' batsmen and bowler are checked
                if (LIA.TieState.contains("Super Over")) {

                    // If the tie innings is not running, the click does nothing and no message is
                    // shown.
                    if (LIA.tieInngState.equals("running")) {

                        if (!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-")) {

                            if (!LIA.tieBowlerState.equals("not added")) {

                                PopupMenu popupMenu = new PopupMenu(getContext(), btn_otherWkt);
                                popupMenu.getMenuInflater().inflate(R.menu.otherwkt_menu, popupMenu.getMenu());
                                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {

                                        // Handled-ball and hit-twice are saved directly.
                                        // Obstruction opens a further dialog first.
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

                                        // Returning true marks the menu click as handled.
                                        return true;
                                    }
                                });

                                popupMenu.show();

                            } else {

                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }

                        } else {

                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();

                            // The striker is asked for first, and the non-striker only once a
                            // striker is set.
                            if (LIA.tieStriker.equals("-")) {

                                showBatsmenList_dialog("add Striker");

                            } else {

                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                    }

                } else if (LIA.InngState.equals("running")) {

                    if (!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-")) {

                        if (!LIA.BowlerState.equals("not added")) {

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

                        } else {

                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();

                        if (LIA.Striker.equals("-")) {

                            showBatsmenList_dialog("add Striker");

                        } else {

                            showBatsmenList_dialog("add NonStriker");
                        }
                    }

                } else {

                    // Reached when the main innings is no longer running.
                    Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
