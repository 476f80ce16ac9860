package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;

/*
 * This file holds part of the LI_EditMatchFragment class: the penalty and wide-ball
 * buttons, their popup menus, and the code that records penalty and wide deliveries.
 * It relies on the following members declared in the other parts of the class:
 *   public void showBatsmenList_dialog(String)
 *   public void checkForHattrick(int, String, String)
 *   public void checkBowler_BBI(int)
 *   public void changeStrike()
 *   public void checkShowSaveData()
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {
    /**
     * All scoring state is read and written through this static LimitedInternalActivity instance,
     * which every instance of the fragment shares.
     */
    public static LimitedInternalActivity LIA = new LimitedInternalActivity();
    Button btn_penalty;

    /**
     * Attaches the penalty menu to btn_penalty, so btn_penalty must be assigned before this is
     * called. The popup is built anew on every tap, using the super over or the regular bowler
     * state.
     */
    public void penalty_Clicked() {
        btn_penalty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //  --------------POP-UP MENU--------------

                if (LIA.TieState.contains("Super Over")) {
                    // Penalties need only a chosen bowler. Unlike wides, they do not require both
                    // batsmen or a running innings.
                    if (!LIA.tieBowlerState.equals("not added")) {
                        PopupMenu popup = new PopupMenu(getContext(), btn_penalty);
                        //Inflating the Popup using xml file
                        popup.getMenuInflater().inflate(R.menu.btn_penalty_menu, popup.getMenu());
                        //registering popup with OnMenuItemClickListener
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.item_1p:
                                        addPenaltyRuns(1);
                                        break;
                                    case R.id.item_2p:
                                        addPenaltyRuns(2);
                                        break;
                                    case R.id.item_3p:
                                        addPenaltyRuns(3);
                                        break;
                                    case R.id.item_4p:
                                        addPenaltyRuns(4);
                                        break;
                                    case R.id.item_5p:
                                        addPenaltyRuns(5);
                                        break;
                                    case R.id.item_6p:
                                        addPenaltyRuns(6);
                                        break;
                                    case R.id.item_10p:
                                        addPenaltyRuns(10);
                                        break;
                                    case R.id.item_minus1p:
                                        addPenaltyRuns(-1);
                                        break;
                                    case R.id.item_minus2p:
                                        addPenaltyRuns(-2);
                                        break;
                                    case R.id.item_minus3p:
                                        addPenaltyRuns(-3);
                                        break;
                                    case R.id.item_minus4p:
                                        addPenaltyRuns(-4);
                                        break;
                                    case R.id.item_minus5p:
                                        addPenaltyRuns(-5);
                                        break;
                                    case R.id.item_minus6p:
                                        addPenaltyRuns(-6);
                                        break;
                                }
                                // Returning true marks the click as handled even when the id
                                // matches no case.
                                return true;
                            }
                        });
                        popup.show(); //showing popup menu
                    } else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!LIA.BowlerState.equals("not added")) {
                        PopupMenu popup = new PopupMenu(getContext(), btn_penalty);
                        //Inflating the Popup using xml file
                        popup.getMenuInflater().inflate(R.menu.btn_penalty_menu, popup.getMenu());
                        //registering popup with OnMenuItemClickListener
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // This handler has no case for item_6p or item_minus6p, so
                                // choosing those items here closes the menu without changing the
                                // score.
                                switch (item.getItemId()) {
                                    case R.id.item_1p:
                                        addPenaltyRuns(1);
                                        break;
                                    case R.id.item_2p:
                                        addPenaltyRuns(2);
                                        break;
                                    case R.id.item_3p:
                                        addPenaltyRuns(3);
                                        break;
                                    case R.id.item_4p:
                                        addPenaltyRuns(4);
                                        break;
                                    case R.id.item_5p:
                                        addPenaltyRuns(5);
                                        break;
                                    case R.id.item_10p:
                                        addPenaltyRuns(10);
                                        break;
                                    case R.id.item_minus1p:
                                        addPenaltyRuns(-1);
                                        break;
                                    case R.id.item_minus2p:
                                        addPenaltyRuns(-2);
                                        break;
                                    case R.id.item_minus3p:
                                        addPenaltyRuns(-3);
                                        break;
                                    case R.id.item_minus4p:
                                        addPenaltyRuns(-4);
                                        break;
                                    case R.id.item_minus5p:
                                        addPenaltyRuns(-5);
                                        break;
                                }
                                return true;
                            }
                        });
                        popup.show(); //showing popup menu
                    } else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                }//end penalty else
            }
        });
    }


    /**
     * Records a penalty of penaltyRuns, which may be negative, as a commentary entry and an over
     * entry without a ball, then calls checkShowSaveData.
     */
    public void addPenaltyRuns(int penaltyRuns) {

        if (LIA.TieState.contains("Super Over")) {
            // In a super over, penalty runs change only superOverScore; Penalty_total and curScore
            // stay as they are. Negative values subtract.
            LIA.superOverScore += penaltyRuns;

            // Each com*_arrList gets exactly one entry per event, so index i in every list
            // describes the same event. A penalty has no ball, bowler or striker, so "-" fills
            // those slots.
            LIA.comBalls_arrList.add("-");
            LIA.comBowler_arrList.add("-");
            LIA.comStriker_arrList.add("-");
            LIA.comRuns_arrList.add(penaltyRuns + " penalty runs");
            LIA.comRuns_circle_arrList.add("-");
            LIA.comBallType_arrList.add("penalty");
            LIA.comOutBatsmen_arrList.add("-");
            LIA.comStatsComm_arrList.add("super over");

            // The over display shows the signed amount followed by "P", for example "5P" or "-2P".
            LIA.CurrentOverArray_arrList.add(penaltyRuns + "P");
            checkShowSaveData();
        } else {
            //add current over runs
            LIA.curOverRuns += penaltyRuns;
            // Penalty runs update the over totals, the score and Penalty_total, but not the
            // partnership or the bowler's figures. A negative amount lowers each of these; for
            // example, -2 takes 2 off each.
            LIA.thisOverRuns += penaltyRuns;

            //add current score
            LIA.curScore += penaltyRuns;

            //add penalty runs total
            LIA.Penalty_total += penaltyRuns;

            // Same rule as the super over branch: add one entry to every com*_arrList, using "-"
            // where a penalty has no value.
            LIA.comBalls_arrList.add("-");

            LIA.comBowler_arrList.add("-");
            LIA.comStriker_arrList.add("-");
            LIA.comRuns_arrList.add(penaltyRuns + " penalty runs");
            LIA.comRuns_circle_arrList.add("-");

            LIA.comBallType_arrList.add("penalty");
            LIA.comOutBatsmen_arrList.add("-");
            LIA.comStatsComm_arrList.add("-");

            LIA.CurrentOverArray_arrList.add(penaltyRuns + "P");
            checkShowSaveData();
        }
    }


    Button btn_wideball;


    /**
     * Attaches the wide handling to btn_wideball, so btn_wideball must be assigned before this is
     * called. A wide needs a striker, a non-striker and a bowler; in the regular innings it also
     * needs InngState "running".
     */
    public void wideBall_Clicked() {
        btn_wideball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  --------------POP-UP MENU--------------


                if (LIA.TieState.contains("Super Over")) {
                    if (!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-")) {

                        if (!LIA.tieBowlerState.equals("not added")) {
                            // When setting_byleg is not "ON", no menu is shown and a plain wide
                            // with no runs is recorded straight away.
                            if (LIA.setting_byleg.equals("ON")) {
                                PopupMenu popup = new PopupMenu(getContext(), btn_wideball);
                                //Inflating the Popup using xml file
                                popup.getMenuInflater().inflate(R.menu.btn_wide_menu, popup.getMenu());
                                //registering popup with OnMenuItemClickListener
                                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.item_wide:
                                                addRuns_extras_wide(0, "-");
                                                break;
                                            case R.id.item_wide_1:
                                                addRuns_extras_wide(1, "-");
                                                break;
                                            case R.id.item_wide_1d:
                                                addRuns_extras_wide(1, "dec");
                                                break;
                                            case R.id.item_wide_2:
                                                addRuns_extras_wide(2, "-");
                                                break;
                                            case R.id.item_wide_3:
                                                addRuns_extras_wide(3, "-");
                                                break;
                                            case R.id.item_wide_4:
                                                addRuns_extras_wide(4, "-");
                                                break;
                                            case R.id.item_wide_5:
                                                addRuns_extras_wide(5, "-");
                                                break;
                                            case R.id.item_wide_6:
                                                addRuns_extras_wide(6, "-");
                                                break;
                                            case R.id.item_wide_7:
                                                addRuns_extras_wide(7, "-");
                                                break;
                                        }
                                        return true;
                                    }
                                });

                                popup.show(); //showing popup menu
                            } else {
                                addRuns_extras_wide(0, "-");
                            }
                        } else {
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                        // If both batsmen are missing, the striker is asked for first.
                        if (LIA.tieStriker.equals("-")) {
                            showBatsmenList_dialog("add Striker");
                        } else {
                            showBatsmenList_dialog("add NonStriker");
                        }
                    }
                } else {
                    // Only the regular branch checks InngState. The super over branch accepts a
                    // wide without it.
                    if (LIA.InngState.equals("running")) {
                        if (!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-")) {

                            if (!LIA.BowlerState.equals("not added")) {
                                // Without the "ON" setting, a tap records a plain wide of 0 runs
                                // directly instead of offering the run choices.
                                if (LIA.setting_byleg.equals("ON")) {
                                    PopupMenu popup = new PopupMenu(getContext(), btn_wideball);
                                    //Inflating the Popup using xml file
                                    popup.getMenuInflater().inflate(R.menu.btn_wide_menu, popup.getMenu());
                                    //registering popup with OnMenuItemClickListener
                                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                        @Override
                                        public boolean onMenuItemClick(MenuItem item) {
                                            switch (item.getItemId()) {
                                                case R.id.item_wide:
                                                    addRuns_extras_wide(0, "-");
                                                    break;
                                                case R.id.item_wide_1:
                                                    addRuns_extras_wide(1, "-");
                                                    break;
                                                case R.id.item_wide_1d:
                                                    addRuns_extras_wide(1, "dec");
                                                    break;
                                                case R.id.item_wide_2:
                                                    addRuns_extras_wide(2, "-");
                                                    break;
                                                case R.id.item_wide_3:
                                                    addRuns_extras_wide(3, "-");
                                                    break;
                                                case R.id.item_wide_4:
                                                    addRuns_extras_wide(4, "-");
                                                    break;
                                                case R.id.item_wide_5:
                                                    addRuns_extras_wide(5, "-");
                                                    break;
                                                case R.id.item_wide_6:
                                                    addRuns_extras_wide(6, "-");
                                                    break;
                                                case R.id.item_wide_7:
                                                    addRuns_extras_wide(7, "-");
                                                    break;
                                            }
                                            return true;
                                        }
                                    });

                                    popup.show(); //showing popup menu
                                } else {
                                    addRuns_extras_wide(0, "-");
                                }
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
                        Toast.makeText(getContext(), "Inning has been completed!!\n\n" +
                                "Please click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }//end wide else
            }
        });
    }

    /**
     * Records one wide. wideRuns counts only the runs taken off the wide, not the wide itself, and
     * is 0 to 7 from the menu. byewide_state is "dec" or "-" and changes only the over label and
     * the strike swap.
     */
    public void addRuns_extras_wide(int wideRuns, String byewide_state) {

        if (LIA.TieState.contains("Super Over")) {
            if (LIA.tieStrikerState.equals("canChange"))
                LIA.tieStrikerState = "-";

            if (LIA.tieNonStrikerState.equals("canChange"))
                LIA.tieNonStrikerState = "-";

            //addruns current score
            int wide_runs = 1 + wideRuns;
            // In a super over the wide always counts 1 + wideRuns, and only superOverScore
            // changes. Bowler figures, Wide_total and the partnership are not touched.
            LIA.superOverScore += wide_runs;

            // superOverBalls is not advanced here, so this wide shares its "0.n" label with the
            // delivery that follows it.
            LIA.comBalls_arrList.add("0" + "." + (LIA.superOverBalls + 1));

            LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
            LIA.comStriker_arrList.add(LIA.tieStriker);
            // Every branch below adds one entry to each remaining com*_arrList, keeping all of
            // them the same length.
            LIA.comOutBatsmen_arrList.add("-");

            //record wide runs
            if (wideRuns == 0) {
                LIA.CurrentOverArray_arrList.add("wd");

                LIA.comRuns_arrList.add("1 wide");
                LIA.comRuns_circle_arrList.add("1wd");
                LIA.comBallType_arrList.add("extras");
                LIA.comStatsComm_arrList.add("super over");

            } else if (wideRuns == 1) {
                if (byewide_state.equals("dec")) {
                    LIA.CurrentOverArray_arrList.add("wd+1d");

                    LIA.comRuns_arrList.add("2 wides");
                    LIA.comRuns_circle_arrList.add("2wd");
                    LIA.comBallType_arrList.add("extras");
                    LIA.comStatsComm_arrList.add("super over");
                } else {
                    LIA.CurrentOverArray_arrList.add("wd+1");

                    LIA.comRuns_arrList.add("2 wides");
                    LIA.comRuns_circle_arrList.add("2wd");
                    LIA.comBallType_arrList.add("extras");
                    LIA.comStatsComm_arrList.add("super over");
                }
            } else {
                LIA.CurrentOverArray_arrList.add("wd" + "+" + wideRuns);

                LIA.comRuns_arrList.add(wide_runs + " wides");
                LIA.comRuns_circle_arrList.add(wide_runs + "wd");
                LIA.comBallType_arrList.add("extras");
                LIA.comStatsComm_arrList.add("super over");
            }

            // Strike swaps only on an odd run count with state "-". The "dec" wide of 1 and even
            // counts keep the same striker.
            if ((wideRuns == 1 || wideRuns == 3 || wideRuns == 5 || wideRuns == 7) && byewide_state.equals("-")) {
                changeStrike();
            }

            checkShowSaveData();
        } else {
            // Recording a wide clears any "canChange" batsman state to "-"; other states are left
            // as they are.
            if (LIA.StrikerState.equals("canChange"))
                LIA.StrikerState = "-";

            if (LIA.NonStrikerState.equals("canChange"))
                LIA.NonStrikerState = "-";

            // The same index addresses BowlerRuns_arrList and BowlerExtrasWide_arrList below.
            // CurrentBowler must therefore be present in BowlingPID_arrList, and those lists must
            // stay parallel to it.
            int bowler_index = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);

            int wide_runs = 0;
            // With the "0 Run" setting the wide itself adds nothing; with any other value it adds
            // one. For example, a wide with 2 runs taken adds 2 under "0 Run" and 3 otherwise.
            if (LIA.setting_wide_ball.equals("0 Run"))
                wide_runs = wideRuns;
            else
                wide_runs = 1 + wideRuns;

            //add current and batting partnership runs
            LIA.curOverRuns += wide_runs;
            LIA.curPship_runs += wide_runs;
            LIA.thisOverRuns += wide_runs;

            //add current score
            LIA.curScore += wide_runs;

            //add wide runs total
            LIA.Wide_total += wide_runs;

            // curOverBalls is not advanced in this method, so the wide does not use up a ball of
            // the over. The next delivery gets the same ball label.
            LIA.comBalls_arrList.add(LIA.curOversCompleted + "." + (LIA.curOverBalls + 1));

            LIA.comBowler_arrList.add(LIA.CurrentBowler);
            LIA.comStriker_arrList.add(LIA.Striker);
            LIA.comOutBatsmen_arrList.add("-");
            // The wide is passed to the hat-trick check as a delivery without a wicket.
            checkForHattrick(bowler_index, "no wicket", "-");

            //record wide runs
            if (wideRuns == 0) {
                LIA.CurrentOverArray_arrList.add("wd");

                LIA.comRuns_arrList.add("1 wide");
                LIA.comRuns_circle_arrList.add("1wd");
                LIA.comBallType_arrList.add("extras");
                LIA.comStatsComm_arrList.add("-");

            } else if (wideRuns == 1) {
                if (byewide_state.equals("dec")) {
                    LIA.CurrentOverArray_arrList.add("wd+1d");

                    LIA.comRuns_arrList.add("2 wides");
                    LIA.comRuns_circle_arrList.add("2wd");
                    LIA.comBallType_arrList.add("extras");
                    LIA.comStatsComm_arrList.add("-");
                } else {
                    LIA.CurrentOverArray_arrList.add("wd+1");

                    LIA.comRuns_arrList.add("2 wides");
                    LIA.comRuns_circle_arrList.add("2wd");
                    LIA.comBallType_arrList.add("extras");
                    LIA.comStatsComm_arrList.add("-");
                }
            } else {
                LIA.CurrentOverArray_arrList.add("wd" + "+" + wideRuns);

                // The commentary counts the wide plus the runs whatever setting_wide_ball says.
                // For example, wideRuns 4 gives "wd+4" in the over and "5 wides" here.
                LIA.comRuns_arrList.add((wideRuns + 1) + " wides");
                LIA.comRuns_circle_arrList.add((wideRuns + 1) + "wd");
                LIA.comBallType_arrList.add("extras");
                LIA.comStatsComm_arrList.add("-");
            }

            //Add to Bowlers Dataset
            //runs
            LIA.bowlerGivenRuns += wide_runs;
            // Bowler runs and wides are stored as text, so each entry must parse as an int or
            // parseInt throws NumberFormatException. Wide runs are added to both the runs and the
            // wides figures; for example, 3 wide runs raise each by 3.
            LIA.BowlerRuns_arrList.set(bowler_index, "" + (Integer.parseInt(LIA.BowlerRuns_arrList.get(bowler_index)) + wide_runs));
            //check bowler's best bowling figures
            checkBowler_BBI(bowler_index);

            //wides
            LIA.BowlerExtrasWide_arrList.set(bowler_index, "" + (Integer.parseInt(LIA.BowlerExtrasWide_arrList.get(bowler_index)) + wide_runs));

            // Strike swaps only when the batsmen ran an odd number (1, 3, 5 or 7) and the state is
            // "-". The "dec" wide of 1 and all even counts leave the strike unchanged.
            if ((wideRuns == 1 || wideRuns == 3 || wideRuns == 5 || wideRuns == 7) && byewide_state.equals("-")) {
                changeStrike();
            }

            checkShowSaveData();
        }//else
    }
}
