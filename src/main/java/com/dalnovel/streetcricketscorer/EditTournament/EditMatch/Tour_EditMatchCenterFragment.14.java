package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;

public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    Button btn_wideball;
    EditTourMatchInningActivity LIA = new EditTourMatchInningActivity();

    public void addPenaltyRuns(int runs) {
        // This is a substring match, so any TieState containing "Super Over" takes the super over
        // path. Penalty runs there go only into superOverScore and leave curScore and
        // Penalty_total untouched.
        if (EditTourMatchInningActivity.TieState.contains("Super Over")){
            if (!EditTourMatchInningActivity.tieBowlerState.equals("not added")){
                EditTourMatchInningActivity.superOverScore=EditTourMatchInningActivity.superOverScore+runs;

                // Each event adds exactly one entry to every com*_arrList, so entries at the same
                // index describe the same event. Any new list must be appended here too, or the
                // lists fall out of step.
                EditTourMatchInningActivity.comBalls_arrList.add("-");
                EditTourMatchInningActivity.comBowler_arrList.add("-");
                EditTourMatchInningActivity.comStriker_arrList.add("-");
                EditTourMatchInningActivity.comRuns_arrList.add(runs+" penalty runs");
                EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                EditTourMatchInningActivity.comBallType_arrList.add("penalty");
                EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                // "super over" tags the entry so it can be told apart from normal-innings entries,
                // which store "-" in this list.
                EditTourMatchInningActivity.comStatsComm_arrList.add("super over");

                // Penalty runs show in the current over as a number with a "P" suffix, for example
                // "5P". They carry no ball number, bowler or striker.
                EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs+"P");

                checkShowSaveData();

            }
            else {
                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
            }
        }

        else {
            if (EditTourMatchInningActivity.InngState.equals("running")){
                if (!EditTourMatchInningActivity.BowlerState.equals("not added")){
                    // Penalty runs count toward the over, score and penalty total. Unlike wides,
                    // they do not touch the bowler's runs or the partnership.
                    EditTourMatchInningActivity.curOverRuns=EditTourMatchInningActivity.curOverRuns + runs;
                    EditTourMatchInningActivity.thisOverRuns=EditTourMatchInningActivity.thisOverRuns + runs;
                    EditTourMatchInningActivity.curScore=EditTourMatchInningActivity.curScore + runs;
                    EditTourMatchInningActivity.Penalty_total=EditTourMatchInningActivity.Penalty_total + runs;

                    EditTourMatchInningActivity.comBalls_arrList.add("-");
                    EditTourMatchInningActivity.comBowler_arrList.add("-");
                    EditTourMatchInningActivity.comStriker_arrList.add("-");
                    EditTourMatchInningActivity.comRuns_arrList.add(runs+" penalty runs");
                    EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                    EditTourMatchInningActivity.comBallType_arrList.add("penalty");
                    EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");

                    EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs+"P");

                    checkShowSaveData();

                }
                else {
                    Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void wideBall_Clicked() {
        // This only installs the listener, so btn_wideball must already be assigned before the
        // call.
        btn_wideball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LIA.TieState.contains("Super Over")){
                    // super over
                    if (LIA.tieStriker.equals("-") || LIA.tieNon_Striker.equals("-")){
                        Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                        if (LIA.tieStriker.equals("-")){
                            showBatsmenList_dialog("add Striker");
                        }
                        else {
                            showBatsmenList_dialog("add NonStriker");
                        }
                    }
                    else {
                        // batsman is added check for bowler

                        if (!LIA.tieBowlerState.equals("not added")){

                            PopupMenu popup = new PopupMenu(getContext(), btn_wideball);
                            popup.getMenuInflater().inflate(R.menu.btn_wide_menu, popup.getMenu());
                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                public boolean onMenuItemClick(MenuItem item) {
                                    // The plain wide item passes 0 extra runs, and item_wide_1d is
                                    // the only item that passes "dec". An id not listed here does
                                    // nothing.
                                    switch (item.getItemId()) {
                                        case R.id.item_wide:
                                            addRuns_extras_wide(0,"-");
                                            break;
                                        case R.id.item_wide_1:
                                            addRuns_extras_wide(1,"-");
                                            break;
                                        case R.id.item_wide_1d:
                                            addRuns_extras_wide(1,"dec");
                                            break;
                                        case R.id.item_wide_2:
                                            addRuns_extras_wide(2,"-");
                                            break;
                                        case R.id.item_wide_3:
                                            addRuns_extras_wide(3,"-");
                                            break;
                                        case R.id.item_wide_4:
                                            addRuns_extras_wide(4,"-");
                                            break;
                                        case R.id.item_wide_5:
                                            addRuns_extras_wide(5,"-");
                                            break;
                                        case R.id.item_wide_6:
                                            addRuns_extras_wide(6,"-");
                                            break;
                                        case R.id.item_wide_7:
                                            addRuns_extras_wide(7,"-");
                                            break;
                                    }
                                    // The click is reported as handled even when no case matched.
                                    return true;
                                }
                            });
                            popup.show();

                        }
                        else {
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        }


                    }

                }

                else {
                    if (LIA.InngState.equals("running")){
                        if (LIA.Striker.equals("-") || LIA.Non_Striker.equals("-")){
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LIA.Striker.equals("-")){
                                showBatsmenList_dialog("add Striker");
                            }
                            else {
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                        else {
                            // batsman is added check for bowler

                            if (!LIA.BowlerState.equals("not added")){

                                // wide ball
                                PopupMenu popup = new PopupMenu(getContext(), btn_wideball);
                                // The normal innings uses the same menu and the same run mapping
                                // as the super over branch above.
                                popup.getMenuInflater().inflate(R.menu.btn_wide_menu, popup.getMenu());
                                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.item_wide:
                                                addRuns_extras_wide(0,"-");
                                                break;
                                            case R.id.item_wide_1:
                                                addRuns_extras_wide(1,"-");
                                                break;
                                            case R.id.item_wide_1d:
                                                addRuns_extras_wide(1,"dec");
                                                break;
                                            case R.id.item_wide_2:
                                                addRuns_extras_wide(2,"-");
                                                break;
                                            case R.id.item_wide_3:
                                                addRuns_extras_wide(3,"-");
                                                break;
                                            case R.id.item_wide_4:
                                                addRuns_extras_wide(4,"-");
                                                break;
                                            case R.id.item_wide_5:
                                                addRuns_extras_wide(5,"-");
                                                break;
                                            case R.id.item_wide_6:
                                                addRuns_extras_wide(6,"-");
                                                break;
                                            case R.id.item_wide_7:
                                                addRuns_extras_wide(7,"-");
                                                break;
                                        }
                                        return true;
                                    }
                                });
                                popup.show();

                            }
                            else {
                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }


                        }
                    }
                    else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

    }

    public void addRuns_extras_wide(int runs_extras, String option) {
        if (LIA.TieState.contains("Super Over")){
            // Once a wide is recorded, a batsman state of "canChange" becomes "-". Any other state
            // is left as it is.
            if (LIA.tieStrikerState.equals("canChange")){
                LIA.tieStrikerState="-";
            }
            if (LIA.tieNonStrikerState.equals("canChange")){
                LIA.tieNonStrikerState="-";
            }

            // A wide always costs one run plus the runs taken off it. For example, runs_extras 3
            // adds 4 to the score and is recorded as "wd+3", "4 wides" and "4wd".
            EditTourMatchInningActivity.superOverScore=EditTourMatchInningActivity.superOverScore+(1+runs_extras);

            // The ball label uses the next ball number, but no ball counter is advanced anywhere
            // in this method. As a result, the delivery after a wide gets the same label.
            EditTourMatchInningActivity.comBalls_arrList.add("0."+(EditTourMatchInningActivity.superOverBalls+1));
            EditTourMatchInningActivity.comBowler_arrList.add(LIA.tieCurrentBowler);
            EditTourMatchInningActivity.comStriker_arrList.add(LIA.tieStriker);
            EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");

            if (runs_extras==0){
                EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd");
                EditTourMatchInningActivity.comRuns_arrList.add("1 wide");
                EditTourMatchInningActivity.comRuns_circle_arrList.add("1wd");
                EditTourMatchInningActivity.comBallType_arrList.add("extras");
                EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
            }
            else if (runs_extras==1){
                // The "dec" and plain one-run cases differ only in the "d" suffix in the current
                // over; the commentary entries are identical.
                if (option.equals("dec")){
                    EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+"+1+"d");
                    EditTourMatchInningActivity.comRuns_arrList.add("2 wides");
                    EditTourMatchInningActivity.comRuns_circle_arrList.add("2wd");
                    EditTourMatchInningActivity.comBallType_arrList.add("extras");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                }
                else {
                    EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+"+1);
                    EditTourMatchInningActivity.comRuns_arrList.add("2 wides");
                    EditTourMatchInningActivity.comRuns_circle_arrList.add("2wd");
                    EditTourMatchInningActivity.comBallType_arrList.add("extras");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                }
            }
            else {
                EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+"+runs_extras);
                EditTourMatchInningActivity.comRuns_arrList.add((1+runs_extras)+" wides");
                EditTourMatchInningActivity.comRuns_circle_arrList.add((1+runs_extras)+"wd");
                EditTourMatchInningActivity.comBallType_arrList.add("extras");
                EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
            }

            // for change strike
            if ((runs_extras ==1) || (runs_extras ==3) || (runs_extras ==5) || (runs_extras ==7)){
                if (option.equals("-")){
                    changeStrike();
                }
            }
            checkShowSaveData();

        }

        else {
            // Same reset as in the super over path: a "canChange" state becomes "-" once this
            // delivery is logged.
            if (LIA.StrikerState.equals("canChange")){
                LIA.StrikerState="-";
            }
            if (LIA.NonStrikerState.equals("canChange")){
                LIA.NonStrikerState="-";
            }
            // The bowler's index is looked up once and reused for every per-bowler list below.
            // CurrentBowler must be in BowlingPID_arrList; otherwise indexOf gives -1 and the set
            // calls throw.
            int index_outBowler= EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);

            EditTourMatchInningActivity.curOverRuns = EditTourMatchInningActivity.curOverRuns + (1+runs_extras);
            // In a normal innings the partnership also gets the full wide value. The super over
            // path keeps no partnership total.
            EditTourMatchInningActivity.curPship_runs = EditTourMatchInningActivity.curPship_runs + (1+runs_extras);
            EditTourMatchInningActivity.thisOverRuns = EditTourMatchInningActivity.thisOverRuns + (1+runs_extras);
            EditTourMatchInningActivity.curScore = EditTourMatchInningActivity.curScore + (1+runs_extras);
            // Wide_total counts the one-run penalty as well as the runs taken, matching the score
            // added above.
            EditTourMatchInningActivity.Wide_total = EditTourMatchInningActivity.Wide_total + (1+runs_extras);

            EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted+"."+(EditTourMatchInningActivity.curOverBalls+1));
            EditTourMatchInningActivity.comBowler_arrList.add(LIA.CurrentBowler);
            EditTourMatchInningActivity.comStriker_arrList.add(LIA.Striker);
            EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");

            // The wide is passed to the hat-trick check as a delivery without a wicket. This
            // happens after the ball, bowler, striker and out-batsman entries are appended, but
            // before the runs entries.
            checkForHattrick(index_outBowler, "no wicket", "-");

            if (runs_extras==0){
                EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd");
                EditTourMatchInningActivity.comRuns_arrList.add("1 wide");
                EditTourMatchInningActivity.comRuns_circle_arrList.add("1wd");
                EditTourMatchInningActivity.comBallType_arrList.add("extras");
                EditTourMatchInningActivity.comStatsComm_arrList.add("-");
            }
            else if (runs_extras==1){
                if (option.equals("dec")){
                    EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+"+1+"d");
                    EditTourMatchInningActivity.comRuns_arrList.add("2 wides");
                    EditTourMatchInningActivity.comRuns_circle_arrList.add("2wd");
                    EditTourMatchInningActivity.comBallType_arrList.add("extras");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                }
                else {
                    EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+"+1);
                    EditTourMatchInningActivity.comRuns_arrList.add("2 wides");
                    EditTourMatchInningActivity.comRuns_circle_arrList.add("2wd");
                    EditTourMatchInningActivity.comBallType_arrList.add("extras");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                }
            }
            else {
                EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+"+runs_extras);
                EditTourMatchInningActivity.comRuns_arrList.add((1+runs_extras)+" wides");
                EditTourMatchInningActivity.comRuns_circle_arrList.add((1+runs_extras)+"wd");
                EditTourMatchInningActivity.comBallType_arrList.add("extras");
                EditTourMatchInningActivity.comStatsComm_arrList.add("-");
            }

            EditTourMatchInningActivity.bowlerGivenRuns=EditTourMatchInningActivity.bowlerGivenRuns + (1+runs_extras);
            // BowlerRuns_arrList holds numbers as strings, so each update parses, adds and writes
            // back. For example, "12" with runs_extras 2 becomes "15". An entry that is not an
            // integer throws NumberFormatException here.
            EditTourMatchInningActivity.BowlerRuns_arrList.set(index_outBowler, String.valueOf((Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(index_outBowler)) +(1+runs_extras))));
            // Best-bowling figures are rechecked only after this bowler's runs have been updated.
            checkBowler_BBI(index_outBowler);

            // The bowler's wide count gets the same 1 + runs_extras as the score.
            EditTourMatchInningActivity.BowlerExtrasWide_arrList.set(index_outBowler, String.valueOf((Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasWide_arrList.get(index_outBowler)) + (1+runs_extras))));

            // for change strike
            if ((runs_extras ==1) || (runs_extras ==3) || (runs_extras ==5) || (runs_extras ==7)){
                if (option.equals("-")){
                    changeStrike();
                }
            }

            // This runs last, after every total and list has been updated for the delivery.
            checkShowSaveData();

        }
    }


}
