package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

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
    EditTourMatchInningActivity LIA = new EditTourMatchInningActivity();
    Button btn_runout;
    BottomSheetDialog bottomDialog;

    public void runout_clicked() {
        btn_runout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The super over branch reads the tie* fields, and the regular innings branch
                // reads the normal ones.
                if (LIA.TieState.contains("Super Over")) {
                    if (LIA.tieInngState.equals("running")) {
                        // The striker is checked first, so when both are missing only the "add
                        // Striker" dialog opens.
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
                            // The run out menu appears only when both batsmen are present and a
                            // bowler is selected.
                            PopupMenu popupMenu = new PopupMenu(getContext(), btn_runout);
                            popupMenu.getMenuInflater().inflate(R.menu.runout_menu, popupMenu.getMenu());
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem menuItem) {
                                    switch (menuItem.getItemId()) {
                                        case R.id.item_runout:
                                            showDialog_runout();
                                            break;

                                        case R.id.item_backing:
                                            addRunout_backingUp();
                                            break;

                                    }
                                    // Returning true marks the click as handled, even for items
                                    // with no matching case.
                                    return true;
                                }
                            });// to implement on click event on items of menu
                            popupMenu.show();
                        }
                    }
                }
                else {

                    if (LIA.InngState.equals("running")) {

                        //first need to check if both batsmens are added?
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
                            PopupMenu popupMenu = new PopupMenu(getContext(), btn_runout);
                            popupMenu.getMenuInflater().inflate(R.menu.runout_menu, popupMenu.getMenu());
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem menuItem) {
                                    switch (menuItem.getItemId()) {
                                        case R.id.item_runout:
                                            showDialog_runout();
                                            break;

                                        case R.id.item_backing:
                                            addRunout_backingUp();
                                            break;

                                    }
                                    return true;
                                }
                            });// to implement on click event on items of menu
                            popupMenu.show();
                        }
                    }
                    else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        }
        );
    }

    /**
     * Records a run out of the non-striker while backing up. The non-striker is always the batsman
     * out, and no legal ball is counted, which is why the ball and runs entries are "-".
     */
    public void addRunout_backingUp() {
        if (LIA.TieState.contains("Super Over")) {
            // Clears the "canChange" flags, so neither batsman can be swapped once a wicket has
            // fallen.
            if (LIA.tieStrikerState.equals("canChange")) {
                LIA.tieStrikerState = "-";
            }
            if (LIA.tieNonStrikerState.equals("canChange")) {
                LIA.tieNonStrikerState = "-";
            }

            // The non-striker must be in tieBattingPID_arrList. Otherwise indexOf returns -1 and
            // the set below throws.
            String LastOutBatsmen = LIA.tieNon_Striker;

            int position = LIA.tieBattingPID_arrList.indexOf(LastOutBatsmen);

            // A super over only tracks its own wicket count and out details. It keeps no
            // partnership or fall-of-wicket records.
            LIA.superOverWickets = LIA.superOverWickets + 1;

            LIA.CurrentOverArray_arrList.add("W");
            LIA.comBalls_arrList.add("-");
            LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
            LIA.comStriker_arrList.add("-");
            LIA.comOutBatsmen_arrList.add(LastOutBatsmen);
            LIA.comRuns_arrList.add("-");
            LIA.comRuns_circle_arrList.add("W");
            LIA.comBallType_arrList.add("runout");
            // Super over events are tagged "super over" here, while regular innings use "-".
            LIA.comStatsComm_arrList.add("super over");

            LIA.tieBatsmenOutDetails_arrList.set(position, "run out");

            // Marking the non-striker as "-" makes runout_clicked ask for a new batsman before the
            // next dismissal.
            LIA.tieNon_Striker = "-";

            checkShowSaveData();

        } else {
            if (LIA.StrikerState.equals("canChange")) {
                LIA.StrikerState = "-";
            }
            if (LIA.NonStrikerState.equals("canChange")) {
                LIA.NonStrikerState = "-";
            }

            LIA.LastOutBatsmen = LIA.Non_Striker;

            int Batsmenposition = LIA.BattingPID_arrList.indexOf(LIA.LastOutBatsmen);
            int Bowlerposition = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);


            LIA.curWickets = LIA.curWickets + 1;
            LIA.thisOverWkts = LIA.thisOverWkts + 1;

            // Each com* list gets exactly one entry per event, so all of them stay the same length
            // and share an index. Skipping or adding a list here would misalign the commentary.
            LIA.CurrentOverArray_arrList.add("W");
            LIA.comBalls_arrList.add("-");
            LIA.comBowler_arrList.add(LIA.CurrentBowler);
            LIA.comStriker_arrList.add("-");
            LIA.comOutBatsmen_arrList.add(LIA.LastOutBatsmen);
            LIA.comRuns_arrList.add("-");
            LIA.comRuns_circle_arrList.add("W");
            LIA.comBallType_arrList.add("runout");
            LIA.comStatsComm_arrList.add("-");

            // Closes the current partnership. BatsmenPos1 and BatsmenPos2 must both be in
            // BattingPID_arrList, or the get with -1 throws.
            LIA.PshipPartners1_arrList.add(LIA.BatsmenPos1);
            LIA.PshipPartners2_arrList.add(LIA.BatsmenPos2);
            LIA.PartnershipRuns_arrList.add(Integer.toString(LIA.curPship_runs));
            LIA.PartnershipBalls_arrList.add(Integer.toString(LIA.curPship_balls));
            LIA.PartnershipOutDetails_arrList.add("Out");

            int index = LIA.BattingPID_arrList.indexOf(LIA.BatsmenPos1);

            LIA.PshipPartners1_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(index));
            LIA.PshipPartners1_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(index));
            // Resets each partner's per-partnership tally so the next partnership starts from
            // zero.
            LIA.BatsmenPshipRuns_arrList.set(index, "0");
            LIA.BatsmenPshipBalls_arrList.set(index, "0");

            index = LIA.BattingPID_arrList.indexOf(LIA.BatsmenPos2);

            LIA.PshipPartners2_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(index));
            LIA.PshipPartners2_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(index));
            LIA.BatsmenPshipRuns_arrList.set(index, "0");
            LIA.BatsmenPshipBalls_arrList.set(index, "0");


            LIA.curPship_balls = 0;
            LIA.curPship_runs = 0;


            LIA.BatsmenOutDetails_arrList.set(Batsmenposition, "run out");
            // The current bowler is stored as the fielder credited with the run out.
            LIA.BatsmenOut_byFielder_arrList.set(Batsmenposition, LIA.CurrentBowler);
            // Stored after the increment, so the first wicket of the innings records "1".
            LIA.WicketNo_arrList.set(Batsmenposition, "" + LIA.curWickets);

            LIA.FallAtScore_arrList.set(Batsmenposition, "" + LIA.curScore);
            // For example, 3 completed overs and 2 balls gives "3.2".
            LIA.FallAtOver_arrList.set(Batsmenposition, LIA.curOversCompleted + "." + LIA.curOverBalls);

            checkBatsmen_HighestScore(Batsmenposition);

            LIA.Non_Striker = "-";

            checkShowSaveData();
        }

        bottomDialog.dismiss();
    }
}
