package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;

// Handles the no-ball button click and the dialog that picks the run type of a no-ball.
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    EditTourMatchInningActivity LIA=new EditTourMatchInningActivity();
    Button btn_noball;

    /**
     * This attaches the no-ball handler, so btn_noball must already be assigned. A click does
     * nothing until batsmen and a bowler are set and the inning is running or in a Super Over.
     */
    public void noBall_Clicked() {
        btn_noball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Super Over state is checked before the regular inning. During a tie, the tie*
                // fields decide readiness, not Striker, Non_Striker or BowlerState.
                if (LIA.TieState.contains("Super Over")) {
                    if (LIA.tieStriker.equals("-") || LIA.tieNon_Striker.equals("-")) {
                        Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                        // A missing striker is asked for first. The non-striker dialog opens only
                        // once a striker is set.
                        if (LIA.tieStriker.equals("-"))
                            showBatsmenList_dialog("add Striker");
                        else
                            showBatsmenList_dialog("add NonStriker");
                    } else if (LIA.tieBowlerState.equals("not added"))
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    else {
                        PopupMenu pop = new PopupMenu(getContext(), btn_noball);
                        pop.getMenuInflater().inflate(R.menu.btn_noball_menu, pop.getMenu());
                        pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {

                                switch (item.getItemId()) {
                                    // A plain no-ball and the boundary items score directly with
                                    // bat runs. The other items go through the run-type dialog
                                    // first.
                                    case R.id.item_no:
                                        addRuns_extras_noball(0, "bat", "-");
                                        break;
                                    case R.id.item_no_1:
                                        check_noBall_RunsType(1, "-");
                                        break;
                                    case R.id.item_no_1d:
                                        check_noBall_RunsType(1, "dec");
                                        break;
                                    case R.id.item_no_2:
                                        check_noBall_RunsType(2, "-");
                                        break;
                                    case R.id.item_no_3:
                                        check_noBall_RunsType(3, "-");
                                        break;
                                    case R.id.item_no_4:
                                        check_noBall_RunsType(4, "-");
                                        break;
                                    case R.id.item_no_5:
                                        check_noBall_RunsType(5, "-");
                                        break;
                                    case R.id.item_no_6:
                                        check_noBall_RunsType(6, "-");
                                        break;
                                    case R.id.item_no_7:
                                        check_noBall_RunsType(7, "-");
                                        break;
                                    case R.id.item_no_four:
                                        addRuns_extras_noball(4, "bat", "boundary");
                                        break;
                                    case R.id.item_no_six:
                                        addRuns_extras_noball(6, "bat", "boundary");
                                        break;
                                }
                                // The click is reported as handled even for menu ids not listed
                                // above, which then do nothing.
                                return true;
                            }
                        });
                        pop.show();
                    }
                } else if (LIA.InngState.equals("running")) {
                    if (LIA.Striker.equals("-") || LIA.Non_Striker.equals("-")) {
                        Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                        if (LIA.Striker.equals("-"))
                            showBatsmenList_dialog("add Striker");
                        else
                            showBatsmenList_dialog("add NonStriker");
                    } else if (LIA.BowlerState.equals("not added"))
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    else {
                        PopupMenu pop = new PopupMenu(getContext(), btn_noball);
                        pop.getMenuInflater().inflate(R.menu.btn_noball_menu, pop.getMenu());
                        pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {

                                // This switch must stay in step with the Super Over menu handler
                                // above, because both inflate the same menu.
                                switch (item.getItemId()) {
                                    case R.id.item_no:
                                        addRuns_extras_noball(0, "bat", "-");
                                        break;
                                    case R.id.item_no_1:
                                        check_noBall_RunsType(1, "-");
                                        break;
                                    case R.id.item_no_1d:
                                        check_noBall_RunsType(1, "dec");
                                        break;
                                    case R.id.item_no_2:
                                        check_noBall_RunsType(2, "-");
                                        break;
                                    case R.id.item_no_3:
                                        check_noBall_RunsType(3, "-");
                                        break;
                                    case R.id.item_no_4:
                                        check_noBall_RunsType(4, "-");
                                        break;
                                    case R.id.item_no_5:
                                        check_noBall_RunsType(5, "-");
                                        break;
                                    case R.id.item_no_6:
                                        check_noBall_RunsType(6, "-");
                                        break;
                                    case R.id.item_no_7:
                                        check_noBall_RunsType(7, "-");
                                        break;
                                    case R.id.item_no_four:
                                        addRuns_extras_noball(4, "bat", "boundary");
                                        break;
                                    case R.id.item_no_six:
                                        addRuns_extras_noball(6, "bat", "boundary");
                                        break;
                                }
                                return true;
                            }
                        });
                        pop.show();
                    }
                } else
                    Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks whether a no-ball's extra runs were bat, leg-bye or bye runs, then records them. noRuns
     * is the count chosen from the menu (1–7).
     */
    public void check_noBall_RunsType(final int noRuns, final String dec_type){
        // Examples: 3 with "-" gives "No Ball + 3 runs", and 1 with "dec" gives "No Ball + 1
        // declare run".
        String diaTitle = "No Ball + " + noRuns + " runs";
        if (noRuns == 1 && dec_type.equals("dec"))
            diaTitle = "No Ball + 1 declare run";
        final String[] type_arr = {"Bat Runs", "Leg-Bye Runs", "Bye Runs"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(diaTitle);
        // Cancelling the dialog adds no runs at all.
        builder.setCancelable(true);
        // The empty listener lets the list keep its own checked state. The choice is only read
        // when OK is pressed, so tapping a row records nothing.
        builder.setSingleChoiceItems(type_arr, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AlertDialog aDialog = (AlertDialog) dialogInterface;
                ListView alertListview = aDialog.getListView();
                // Position 0 is preselected below, so this index is valid even when the user
                // presses OK without tapping a row.
                int checked_id = alertListview.getCheckedItemPosition();
                String got_type = type_arr[checked_id];
                String runsType = "";
                // This matches on the labels in type_arr, so renaming a label also means changing
                // the match here. Anything that is not bat or leg-bye falls through to "bye".
                if (got_type.equals("Bat Runs"))
                    runsType = "bat";
                else if (got_type.equals("Leg-Bye Runs"))
                    runsType = "legbye";
                else runsType = "bye";
                // dec_type is passed through unchanged. It is "-" for ordinary runs or "dec" for
                // the declared single.
                addRuns_extras_noball(noRuns, runsType, dec_type);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
