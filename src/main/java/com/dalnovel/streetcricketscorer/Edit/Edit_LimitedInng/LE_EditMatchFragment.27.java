package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;

/**
 * Fragment holding the end-of-innings, abandon and tie-result actions of a limited-overs match; it
 * writes its results into LimitedExternalActivity's static fields.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {
    /**
     * Static, so every instance shares it; the tie dialog reads both team names from it and fails
     * if it is unset.
     */
    public static LimitedExternalActivity LEx;

    Animation animScale;
    Button btn_saveInng, btn_tieWinner;
    TextView tv_tossBar;

    public void declareInng() {
        // The check matches "Super Over started" as set below, so once a super over begins, ending
        // an innings affects only the tie innings state.
        if (LimitedExternalActivity.TieState.contains("Super Over")) {
            // A super over innings needs at least one run and one ball before it can end.
            if (LimitedExternalActivity.superOverScore > 0 && LimitedExternalActivity.superOverBalls > 0) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle("End Inning");
                alert.setMessage("Are you sure you want to end this inning??");
                alert.setCancelable(true);
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        LimitedExternalActivity.tieInngState = "completed";
                        checkShowSaveData();
                    }
                });

                AlertDialog dialog2 = alert.create();
                dialog2.show();
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle("End Inning");
                alert.setMessage("You can not end inning at this stage. \n\nPlease check team score (greter than zero) and check overs (min 1 ball) must be played.");
                alert.setCancelable(true);
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                final AlertDialog dialog2 = alert.create();
                dialog2.show();
            }


        } else {
            // A regular innings needs at least one run and one completed over, so a zero-score
            // innings cannot be ended from here.
            if (LimitedExternalActivity.curScore > 0 && LimitedExternalActivity.curOversCompleted > 0) {
                // There is no cancel button; backing out or tapping outside closes the dialog and
                // leaves the innings state unchanged.
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle("End Inning");
                alert.setMessage("Are you sure you want to end this inning??");
                alert.setCancelable(true);
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        LimitedExternalActivity.InngState = "completed";
                        checkShowSaveData();
                    }
                });

                AlertDialog dialog2 = alert.create();
                dialog2.show();
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle("End Inning");
                alert.setMessage("You can not end inning at this stage. \n\nPlease check team score (greter than zero) and check overs (min 1 over) must be played.");
                alert.setCancelable(true);
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                final AlertDialog dialog2 = alert.create();
                dialog2.show();
            }

        }

    }

    public void abandonInng() {

        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle("Abandone Match");
        alert.setMessage("Are you sure you want to 'Abandone' this match??\n\nNote : Match will be saved as 'No Result'.");
        alert.setCancelable(true);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // All three result fields are set before checkShowSaveData runs, so the save sees
                // the no-result outcome.
                LimitedExternalActivity.WinMargin = "No Result : Match has been abandoned";
                LimitedExternalActivity.Winner = "-";
                LimitedExternalActivity.InngState = "completed";
                checkShowSaveData();


            }
        });

        AlertDialog dialog2 = alert.create();
        dialog2.show();

    }

    /**
     * This only attaches the click handler; every tap inflates a new dialog, so radio and spinner
     * state never carries over between taps.
     */
    public void getTieWinner_Clicked() {

        btn_tieWinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tiewinner, null);

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setView(mView);
                final Spinner sp_team = (Spinner) mView.findViewById(R.id.spinner_winnerteam);
                final Button btn_save = (Button) mView.findViewById(R.id.button_save);
                final RadioButton rb_tie = (RadioButton) mView.findViewById(R.id.radio_tie);
                final RadioButton rb_winner = (RadioButton) mView.findViewById(R.id.radio_winner);
                final RadioButton rb_superOver = (RadioButton) mView.findViewById(R.id.radio_superOver);

                // a super over can only be played once
                if(LimitedExternalActivity.TieState.contains("Super Over")){
                    // Hiding the option is the only thing that stops a second super over from
                    // being started.
                    rb_superOver.setVisibility(View.GONE);
                }

                // The team spinner is active only while "winner" is chosen.
                sp_team.setEnabled(false);

                rb_tie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Selecting another radio fires this with false for the one being cleared,
                        // so only the newly checked button acts.
                        if (b) {
                            sp_team.setEnabled(false);
                            btn_save.setText("Save & Close Match");
                        }
                    }
                });


                rb_winner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {

                            sp_team.setEnabled(true);
                            btn_save.setText("Save & Close Match");

                        }
                    }
                });



                rb_superOver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {

                            sp_team.setEnabled(false);
                            btn_save.setText("Start Super Over");

                        }
                    }
                });


                // Index 0 is a placeholder that the save handler detects by its text.
                String[] team_array = new String[3];
                team_array[0] = "Select...";
                team_array[1] = LEx.our_teamname;
                team_array[2] = LEx.ext_teamname;

                ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, team_array);
                adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_team.setAdapter(adapter2);

                builder.setCancelable(true);
                final AlertDialog dial = builder.create();
                dial.show();

                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Of the three outcomes, only the super over keeps the match open; it
                        // stores undo data instead of closing the match.
                        if (rb_superOver.isChecked()) {
                            LimitedExternalActivity.Winner = "-";
                            LimitedExternalActivity.WinMargin = "Match Tied";
                            // This value contains "Super Over", which hides the super over option
                            // and switches declareInng to the tie innings on later calls.
                            LimitedExternalActivity.TieState = "Super Over started";


                            //super over innings details: the team that batted second bats first
                            LimitedExternalActivity.tieInng = "1st";
                            LimitedExternalActivity.tieInngState = "running";
                            // The batting order is swapped, for example BatFirst A and BatSecond B
                            // gives tieBatFirstId B.
                            LimitedExternalActivity.tieBatFirstId = LimitedExternalActivity.BatSecond;
                            LimitedExternalActivity.tieBatSecondId = LimitedExternalActivity.BatFirst;

                            LimitedExternalActivity.tieStriker = "-";
                            LimitedExternalActivity.tieNon_Striker = "-";
                            LimitedExternalActivity.tieCurrentBowler = "-";
                            LimitedExternalActivity.tieCanceledBowler = "-";
                            LimitedExternalActivity.tieBowlerState = "not added";
                            LimitedExternalActivity.tieStrikerState = "not added";
                            LimitedExternalActivity.tieNonStrikerState = "not added";

                            LimitedExternalActivity.tieWinner = "-";

                            // Both sets of super over counters start at zero so that neither tie
                            // innings carries runs, balls or wickets from an earlier state.
                            LimitedExternalActivity.superOverWickets = 0;
                            LimitedExternalActivity.superOverScore = 0;
                            LimitedExternalActivity.superOverBalls = 0;

                            LimitedExternalActivity.FI_superOverWickets = 0;
                            LimitedExternalActivity.FI_superOverScore = 0;
                            LimitedExternalActivity.FI_superOverBalls = 0;

                            // One entry is added to each of the commentary lists together, so they
                            // stay aligned by index.
                            LimitedExternalActivity.CurrentOverArray_arrList.clear();
                            LimitedExternalActivity.comBalls_arrList.add("-");
                            LimitedExternalActivity.comBowler_arrList.add("-");
                            LimitedExternalActivity.comStriker_arrList.add("-");
                            LimitedExternalActivity.comRuns_arrList.add("-");
                            LimitedExternalActivity.comRuns_circle_arrList.add("-");
                            LimitedExternalActivity.comBallType_arrList.add("normalStats");
                            LimitedExternalActivity.comOutBatsmen_arrList.add("-");
                            LimitedExternalActivity.comStatsComm_arrList.add("Super Over is in progress");

                            tv_tossBar.setText("Match Tied.");

                            btn_saveInng.setAnimation(animScale);
                            btn_saveInng.setVisibility(View.VISIBLE);

                            btn_tieWinner.setAnimation(null);
                            btn_tieWinner.setVisibility(View.GONE);


                            // The dialog closes only after the state is saved; the match stays
                            // open for the super over innings.
                            saveUndoData_inDatabase();
                            dial.dismiss();

                        } else if (rb_tie.isChecked()) {
                            // Winner and tieWinner both stay "-" for a plain tie.
                            LimitedExternalActivity.Winner = "-";
                            LimitedExternalActivity.tieWinner = "-";
                            LimitedExternalActivity.WinMargin = "Match Tied";

                            tv_tossBar.setText("Match Tied.");


                            btn_saveInng.setAnimation(animScale);
                            btn_saveInng.setVisibility(View.VISIBLE);

                            btn_tieWinner.setAnimation(null);
                            btn_tieWinner.setVisibility(View.GONE);

                            save_close_Match();
                            dial.dismiss();
                        } else if (rb_winner.isChecked()) {
                            // A team name is required here; without one the dialog stays open.
                            String team_name = sp_team.getSelectedItem().toString();
                            if (team_name.equals("Select...")) {
                                Toast.makeText(getContext(), "Please select Tie winner team.", Toast.LENGTH_SHORT).show();
                            } else {
                                LimitedExternalActivity.tieWinner = team_name;
                                // The winner is recorded, but WinMargin still reads "Match Tied".
                                LimitedExternalActivity.Winner = LimitedExternalActivity.tieWinner;
                                LimitedExternalActivity.WinMargin = "Match Tied";

                                tv_tossBar.setText("Match Tied. Tie Winner : '" + LimitedExternalActivity.Winner + "'");


                                btn_saveInng.setAnimation(animScale);
                                btn_saveInng.setVisibility(View.VISIBLE);

                                btn_tieWinner.setAnimation(null);
                                btn_tieWinner.setVisibility(View.GONE);

                                save_close_Match();

                                dial.dismiss();
                            }

                        } else {
                            // No radio button is checked when the dialog opens, so saving before
                            // choosing lands here and the dialog stays open.
                            Toast.makeText(getContext(), "Select any one from above", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

    }
}
