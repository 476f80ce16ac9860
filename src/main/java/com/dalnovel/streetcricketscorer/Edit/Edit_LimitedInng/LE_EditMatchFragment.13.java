package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;

/**
 * Scoring controls for a limited-overs match against an external team. All match state is held in
 * static fields of LimitedExternalActivity, so every handler here reads and writes that shared
 * state directly.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner
{
    public static LimitedExternalActivity LEx;

    Button btn_penalty, btn_wideball;

    /**
     * Only attaches the click listener and scores nothing itself, so btn_penalty must already be
     * bound to its view before this is called.
     */
    public void penalty_Clicked() {
        btn_penalty.setOnClickListener(new View.OnClickListener() { //button is clicked
            @Override
            public void onClick(View v) {
                // Runs on every click, before any innings or bowler checks, so it happens even
                // when the click then ends in a Toast.
                checkExternalBatsmen();
                // A Super Over is tracked in separate tie* fields, so each branch must read its
                // own set of fields. Mixing them would check the wrong bowler or innings.
                if (LimitedExternalActivity.TieState.contains("Super Over")) {
                    // Penalty runs are allowed only once a bowler is set. Otherwise no popup opens
                    // and only a Toast explains why.
                    if (!LimitedExternalActivity.tieBowlerState.equals("not added")) { //bowler is selected
                        PopupMenu popup = new PopupMenu(LE_EditMatchFragment.this.getContext(), btn_penalty);
                        popup.getMenuInflater().inflate(R.menu.btn_penalty_menu, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.item_10p:
                                        addPenaltyRuns(10);
                                        break;
                                    case R.id.item_1p: //item 1
                                        addPenaltyRuns(1);
                                        break;
                                    case R.id.item_2p: //item 2
                                        addPenaltyRuns(2);
                                        break;
                                    case R.id.item_3p: //item 3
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
                                // Returning true consumes the click even when the item id matches
                                // no case, so the popup closes without scoring.
                                return true;
                            }
                        });

                        popup.show();
                    } else if ((LimitedExternalActivity.tieInng.equals("1st") && LimitedExternalActivity.tieBatSecondId.equals("External Team")) || (LimitedExternalActivity.tieInng.equals("2nd") && LimitedExternalActivity.tieBatFirstId.equals("External Team"))) {
                        //bowler is not selected, external team is bowling
                        Toast.makeText(LE_EditMatchFragment.this.getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(LE_EditMatchFragment.this.getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        //bowler is not selected
                    }

                } else {
                    // Same rule as the Super Over branch, but it reads BowlerState for the regular
                    // innings.
                    if (!LimitedExternalActivity.BowlerState.equals("not added")) { //bowler is selected
                        PopupMenu popup = new PopupMenu(LE_EditMatchFragment.this.getContext(), btn_penalty);
                        popup.getMenuInflater().inflate(R.menu.btn_penalty_menu, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.item_10p:
                                        addPenaltyRuns(10);
                                        break;
                                    case R.id.item_1p: //item 1
                                        addPenaltyRuns(1);
                                        break;
                                    case R.id.item_2p: //item 2
                                        addPenaltyRuns(2);
                                        break;
                                    case R.id.item_3p: //item 3
                                        addPenaltyRuns(3);
                                        break;
                                    case R.id.item_4p:
                                        addPenaltyRuns(4);
                                        break;
                                    case R.id.item_5p:
                                        addPenaltyRuns(5);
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

                        popup.show();
                    } else {
                        // In the 1st innings the bowling side is BatSecond, and in the 2nd it is
                        // BatFirst. When that side is External Team, the prompt is 'Start New
                        // Over'.
                        if ((LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatSecond.equals("External Team")) || (LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatFirst.equals("External Team"))) {
                            //bowler is not selected, external team is bowling
                            Toast.makeText(LE_EditMatchFragment.this.getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(LE_EditMatchFragment.this.getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            //bowler is not selected
                        }
                    }
                }

            }
        });
    }

    /**
     * Adds penalty runs, which may be negative to take runs off, as a commentary entry that is not
     * a legal delivery. Ball, bowler and striker are recorded as "-" so no ball or player figures
     * change.
     */
    public void addPenaltyRuns(int penalty_runs_given) {
        if (LimitedExternalActivity.TieState.contains("Super Over")) {
            // A Super Over penalty changes only superOverScore. curScore, the over totals and
            // Penalty_total are left untouched.
            LimitedExternalActivity.superOverScore += penalty_runs_given;

            // The com*_arrList lists are parallel and read by index. Each call appends exactly one
            // entry to every list so they stay the same length, and skipping any one would
            // misalign every later entry.
            LimitedExternalActivity.comBalls_arrList.add("-");
            LimitedExternalActivity.comBowler_arrList.add("-");
            LimitedExternalActivity.comStriker_arrList.add("-");
            // The sign is kept in the text. For example, -2 gives "-2 penalty runs".
            LimitedExternalActivity.comRuns_arrList.add(penalty_runs_given + " penalty runs");
            LimitedExternalActivity.comRuns_circle_arrList.add("-");
            LimitedExternalActivity.comBallType_arrList.add("penalty");
            LimitedExternalActivity.comOutBatsmen_arrList.add("-");
            // This marker is the only field that tells Super Over penalty entries apart from
            // regular ones, where it is "-".
            LimitedExternalActivity.comStatsComm_arrList.add("super over");
            // Shown in the current-over strip with a P suffix, so 4 gives "4P" and -3 gives "-3P".
            LimitedExternalActivity.CurrentOverArray_arrList.add(penalty_runs_given + "P");

            // Called only after every list has been appended, so whatever it saves or shows sees a
            // complete entry.
            checkShowSaveData();
        } else {
            // curOverRuns and thisOverRuns both grow with the penalty, so it counts toward the
            // over's run total even though no ball is added.
            LimitedExternalActivity.curOverRuns += penalty_runs_given;    //increase over runs and score by penalty runs
            LimitedExternalActivity.thisOverRuns += penalty_runs_given;
            LimitedExternalActivity.curScore += penalty_runs_given;
            // Penalty_total keeps a running net of all regular-innings penalties. Negative entries
            // reduce it.
            LimitedExternalActivity.Penalty_total += penalty_runs_given;

            LimitedExternalActivity.comBalls_arrList.add("-");
            LimitedExternalActivity.comBowler_arrList.add("-");
            LimitedExternalActivity.comStriker_arrList.add("-");
            LimitedExternalActivity.comRuns_arrList.add(penalty_runs_given + " penalty runs");
            LimitedExternalActivity.comRuns_circle_arrList.add("-");
            LimitedExternalActivity.comBallType_arrList.add("penalty");
            LimitedExternalActivity.comOutBatsmen_arrList.add("-");
            LimitedExternalActivity.comStatsComm_arrList.add("-");
            LimitedExternalActivity.CurrentOverArray_arrList.add(penalty_runs_given + "P");

            checkShowSaveData();

        }
    }

    /**
     * Only attaches the listener, and btn_wideball must already be bound. Each click checks in a
     * fixed order: innings running, both batsmen set, bowler set. Any failed check returns before
     * a wide is recorded.
     */
    public void wideBall_Clicked() {
        btn_wideball.setOnClickListener(new View.OnClickListener() { //button is clicked
            @Override
            public void onClick(View v) {

                checkExternalBatsmen();

                if (LimitedExternalActivity.TieState.contains("Super Over")) {

                    // During a Super Over, a click while the tie innings is not running is ignored
                    // without a Toast.
                    if (!LimitedExternalActivity.tieInngState.equals("running")) { //inn is not running
                        //no run update
                        return;
                    }
                    // "-" marks an empty batsman slot. Both striker and non-striker must be filled
                    // before a wide is scored.
                    if (LimitedExternalActivity.tieStriker.equals("-") || LimitedExternalActivity.tieNon_Striker.equals("-")) { //batsmen is not selected

                        Toast.makeText(LE_EditMatchFragment.this.getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                         // The striker is filled first. Only one selection dialog opens per click,
                         // so a second click is needed when both slots are empty.
                         if(LimitedExternalActivity.tieStriker.equals("-")) {
                    showOurBatsmenList_dialog("add Striker");
                }else {
                    showOurBatsmenList_dialog("add NonStriker");
                }
                        return;
                    }

                    if (LimitedExternalActivity.tieBowlerState.equals("not added")) {  //bowler is not selected

                        // When External Team is bowling, the user must start a new over rather
                        // than choose a bowler.
                        if ((LimitedExternalActivity.tieInng.equals("1st") && LimitedExternalActivity.tieBatSecondId.equals("External Team")) || (LimitedExternalActivity.tieInng.equals("2nd") && LimitedExternalActivity.tieBatFirstId.equals("External Team"))) {
                            Toast.makeText(LE_EditMatchFragment.this.getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(LE_EditMatchFragment.this.getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();


                        return;
                    }

                    // When setting_byleg is "ON", a menu lets the user choose runs taken off the
                    // wide, 0 to 7. When it is off, every click records a plain wide with no extra
                    // runs.
                    if (LimitedExternalActivity.setting_byleg.equals("ON")) { //show popup menu when setting is on
                        PopupMenu popup = new PopupMenu(LE_EditMatchFragment.this.getContext(), btn_wideball);
                        popup.getMenuInflater().inflate(R.menu.btn_wide_menu, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.item_wide: //item 1
                                        // The first argument is the extra runs taken off the wide.
                                        // The second is "-" here, and "dec" only for item_wide_1d.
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

                        popup.show();
                    } else { //setting off
                        // With the setting off, there is no menu and the wide is scored at once
                        // with 0 extra runs.
                        addRuns_extras_wide(0, "-");

                    }
                } else {
                    // Unlike a Super Over, the regular innings shows a Toast here, because
                    // starting a new innings goes through the 'Innings' button.
                    if (!LimitedExternalActivity.InngState.equals("running")) { //inn is not running
                        //no run update, should show Start new innings Toast
                        Toast.makeText(LE_EditMatchFragment.this.getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();

                        return;
                    }
                    // Same batsmen rule as the Super Over branch, but it reads Striker and
                    // Non_Striker.
                    if (LimitedExternalActivity.Striker.equals("-") || LimitedExternalActivity.Non_Striker.equals("-")) { //batsmen is not selected

                        Toast.makeText(LE_EditMatchFragment.this.getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                        if(LimitedExternalActivity.Striker.equals("-")) {
                            showOurBatsmenList_dialog("add Striker");
                        }else {
                            showOurBatsmenList_dialog("add NonStriker");
                        }
                        return;
                    }

                    if (LimitedExternalActivity.BowlerState.equals("not added")) {  //bowler is not selected

                        // The same bowling-side test as in penalty_Clicked, using currentInning,
                        // BatFirst and BatSecond.
                        if ((LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatSecond.equals("External Team")) || (LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatFirst.equals("External Team"))) {
                            Toast.makeText(LE_EditMatchFragment.this.getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(LE_EditMatchFragment.this.getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();

                        return;
                    }

                    // Uses the same menu and the same run values as the Super Over branch. Only
                    // the state checks above differ.
                    if (LimitedExternalActivity.setting_byleg.equals("ON")) { //show popup menu when setting is on
                        PopupMenu popup = new PopupMenu(LE_EditMatchFragment.this.getContext(), btn_wideball);
                        popup.getMenuInflater().inflate(R.menu.btn_wide_menu, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.item_wide: //item 1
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

                        popup.show();
                    } else { //setting off
                        addRuns_extras_wide(0, "-");

                    }


                }
            }


        });
    }


}
