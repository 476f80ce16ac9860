package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;

public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {
    BottomSheetDialog bottomDialog;
    public static LimitedExternalActivity LEx;

    Button btn_runout;

    public void runout_clicked() {
        btn_runout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkExternalBatsmen();
                // A TieState containing "Super Over" switches every check to the tie* fields
                // instead of the main-innings fields.
                if (LEx.TieState.contains("Super Over")) {
                    if (LEx.tieInngState.equals("running")) {
                        // A run out is offered only when the inning is running, both ends hold a
                        // batsman (not "-"), and a bowler has been added.
                        if (!LEx.tieStriker.equals("-") && !LEx.tieNon_Striker.equals("-")) {
                            if (!LEx.tieBowlerState.equals("not added")) {
                                PopupMenu popup = new PopupMenu(getContext(), btn_runout);
                                popup.getMenuInflater().inflate(R.menu.runout_menu, popup.getMenu());
                                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        int id = item.getItemId();
                                        // Only item_backing and item_runout act. Any other menu id
                                        // is consumed with no effect.
                                        if (id != R.id.item_backing) {
                                            if (id == R.id.item_runout) {
                                                showDialog_runout();
                                            }
                                        } else {
                                            addRunout_backingUp();
                                        }
                                        return true;
                                    }


                                });
                                popup.show();//showing popup menu
                            } else {

                                // When the external team bats in the current inning, the bowler
                                // comes from 'Start New Over' rather than a selection, so the hint
                                // differs.
                                if (LEx.tieInng.equals("1st") && LEx.tieBatSecondId.equals("External Team")) {
                                    Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                                } else if (LEx.tieInng.equals("2nd") && LEx.tieBatFirstId.equals("External Team")) {
                                    Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                }

                            }
                        } else {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            // The striker is prompted for first. The non-striker is asked for only
                            // once the striker is set.
                            if (LEx.tieStriker.equals("-")) {
                                showOurBatsmenList_dialog("add Striker");
                            } else {
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        }
                    }
                }else{
                    if (LEx.InngState.equals("running")) {
                        if (!LEx.Striker.equals("-") && !LEx.Non_Striker.equals("-")) {
                            if (!LEx.BowlerState.equals("not added")) {
                                PopupMenu popup = new PopupMenu(getContext(), btn_runout);
                                popup.getMenuInflater().inflate(R.menu.runout_menu, popup.getMenu());
                                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        int id = item.getItemId();
                                        if (id != R.id.item_backing) {
                                            if (id == R.id.item_runout) {
                                                showDialog_runout();
                                            }
                                        } else {
                                            addRunout_backingUp();
                                        }
                                        return true;
                                    }


                                });
                                popup.show();//showing popup menu
                            } else {
                                if (LEx.currentInning.equals("1st") && LEx.BatSecond.equals("External Team")) {
                                    Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                                } else if (LEx.currentInning.equals("2nd") && LEx.BatFirst.equals("External Team")) {
                                    Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LEx.Striker.equals("-")) {
                                showOurBatsmenList_dialog("add Striker");
                            } else {
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        }

                    }else{
                        Toast.makeText(getContext(), "Inning has been completed!!" +
                                "\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Records the non-striker as run out while backing up. No ball or run counter changes, and the
     * commentary ball slot is "-". The striker stays in and only the non-striker's end is emptied.
     */
    public void addRunout_backingUp() {
        if(LEx.TieState.contains("Super Over")){
            // A "canChange" state is cleared to "-" at both ends once a wicket falls. Any other
            // state is left as it is.
            if (LEx.tieStrikerState.equals("canChange")) {
                LEx.tieStrikerState = "-";
            }
            if (LEx.tieNonStrikerState.equals("canChange")) {
                LEx.tieNonStrikerState = "-";
            }


            String temp_player = LEx.tieNon_Striker;

            // The non-striker must be in tieBattingPID_arrList. Otherwise indexOf gives -1 and the
            // set below throws IndexOutOfBoundsException.
            int in = LEx.tieBattingPID_arrList.indexOf(temp_player);

            // A super-over wicket only bumps superOverWickets. It adds no partnership or
            // fall-of-wicket records.
            LEx.superOverWickets++;
            LEx.CurrentOverArray_arrList.add("W");
            LEx.comBalls_arrList.add("-");
            LEx.comBowler_arrList.add(LEx.tieCurrentBowler);

            LEx.comStriker_arrList.add("-");
            LEx.comOutBatsmen_arrList.add(temp_player);
            LEx.comRuns_arrList.add("-");
            LEx.comRuns_circle_arrList.add("W");

            LEx.comBallType_arrList.add("runout");
            LEx.comStatsComm_arrList.add("super over");

            LEx.tieBatsmenOutDetails_arrList.set(in, "run out");

            LEx.tieNon_Striker = "-";


            checkShowSaveData();
        }else{
            if (LEx.StrikerState.equals("canChange")) {
                LEx.StrikerState = "-";
            }
            if (LEx.NonStrikerState.equals("canChange")) {
                LEx.NonStrikerState = "-";
            }

            String temp_con = "runout";
            LEx.LastOutBatsmen = LEx.Non_Striker;

            // LastOutBatsmen and the striker must both be in BattingPID_arrList. A -1 index makes
            // the set and get calls below throw.
            int in = LEx.BattingPID_arrList.indexOf(LEx.LastOutBatsmen);
            LEx.BowlingPID_arrList.indexOf(LEx.CurrentBowler);
            LEx.curWickets++;
            LEx.thisOverWkts++;
            LEx.CurrentOverArray_arrList.add("W");
            LEx.comBalls_arrList.add("-");
            LEx.comBowler_arrList.add(LEx.CurrentBowler);

            LEx.comStriker_arrList.add("-");
            LEx.comOutBatsmen_arrList.add(LEx.LastOutBatsmen);
            LEx.comRuns_arrList.add("-");
            LEx.comRuns_circle_arrList.add("W");

            LEx.comBallType_arrList.add(temp_con);
            LEx.comStatsComm_arrList.add("-");


            //updating pship scores
            LEx.PshipPartners1_arrList.add(LEx.Striker);
            LEx.PshipPartners2_arrList.add(LEx.Non_Striker);
            // The closing partnership keeps its current run and ball totals before they are reset
            // to 0 further down.
            LEx.PartnershipRuns_arrList.add("" + LEx.curPship_runs);
            LEx.PartnershipBalls_arrList.add("" + LEx.curPship_balls);
            LEx.PartnershipOutDetails_arrList.add("Out");

            // Each partner's share of the partnership is copied to the Pship lists, and then that
            // batsman's running share is reset to "0". This means the next partnership starts from
            // zero for the survivor too.
            int pos = LEx.BattingPID_arrList.indexOf(LEx.Striker);
            LEx.PshipPartners1_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(pos));
            LEx.PshipPartners1_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(pos));
            LEx.BatsmenPshipRuns_arrList.set(pos, "0");
            LEx.BatsmenPshipBalls_arrList.set(pos, "0");

            pos = LEx.BattingPID_arrList.indexOf(LEx.Non_Striker);
            LEx.PshipPartners2_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(pos));
            LEx.PshipPartners2_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(pos));
            LEx.BatsmenPshipRuns_arrList.set(pos, "0");
            LEx.BatsmenPshipBalls_arrList.set(pos, "0");

            LEx.curPship_balls = 0;
            LEx.curPship_runs = 0;

            //updating batting players list-batting arrays

            LEx.BatsmenOutDetails_arrList.set(in, "run out");
            // The current bowler is stored as the fielder credited with this run out.
            LEx.BatsmenOut_byFielder_arrList.set(in, LEx.CurrentBowler);

            // The wicket number uses curWickets after the increment above. For example, the third
            // wicket stores "3". The fall-at-over value is overs.balls, so 4 completed overs and 2
            // balls gives "4.2".
            LEx.WicketNo_arrList.set(in, "" + LEx.curWickets);
            LEx.FallAtScore_arrList.set(in, "" + LEx.curScore);
            LEx.FallAtOver_arrList.set(in, LEx.curOversCompleted + "." + LEx.curOverBalls);

            checkBatsmen_HighestScore(in);


            // The non-striker is cleared only after every record above has read the name. A "-"
            // end sends the next run-out click to the add-batsman prompt.
            LEx.Non_Striker = "-";
            checkShowSaveData();
        }
        // Both branches end here, so bottomDialog must be non-null even when this is reached from
        // the popup menu.
        bottomDialog.dismiss();
    }

}
