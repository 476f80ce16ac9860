package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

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
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

/**
 * Fragment holding the end-inning, abandon and tie-resolution dialogs for an edited tournament
 * match. Each choice writes its result into fields on LIA and then hands off to checkShowSaveData,
 * save_close_Match or saveUndoData_inDatabase.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {



    TextView tv_tossBar;

    Animation animScale;
    Button btn_saveInng,btn_tieWinner;

    EditTourMatchInningActivity LIA = new EditTourMatchInningActivity();
    TournamentActivity trAct = new TournamentActivity();


    public void declareInng() {
        // A started super over sets TieState to "Super Over started", which contains this text.
        // From then on, ending an inning marks tieInngState and leaves InngState alone.
        if (!LIA.TieState.contains("Super Over")){
            // Both the score and the completed overs must be above zero. A team on zero runs, or
            // one that has not finished a full over, is sent to the refusal dialog.
            if (LIA.curScore>0 && LIA.curOversCompleted>0){ //Check Overs played atleast 1 over
                AlertDialog.Builder builder = new AlertDialog.Builder((getContext()));
                builder.setTitle("End Inning");
                builder.setMessage("Are you sure you want to end this inning??");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // The state is set before checkShowSaveData runs, so that call sees the
                        // inning as completed.
                        LIA.InngState = "completed";
                        checkShowSaveData();

                    }
                });

                AlertDialog d = builder.create();
                d.show();
            }
            else {
                AlertDialog.Builder builder = new AlertDialog.Builder((getContext()));
                builder.setTitle("End Inning");
                builder.setMessage("You can not end inning at this stage. \n\nPlease check team score " +
                        "(greter than zero) and check overs (min 1 over) must be played.");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog d = builder.create();
                d.show();

            }

        }else {
            // A super-over inning needs only one ball bowled and a score above zero, not a full
            // over.
            if (LIA.superOverScore>0 && LIA.superOverBalls>0){ //Check atleast 1 ball played
                AlertDialog.Builder builder = new AlertDialog.Builder((getContext()));
                builder.setTitle("End Inning");
                builder.setMessage("Are you sure you want to end this inning??");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        LIA.tieInngState = "completed";
                        checkShowSaveData();

                    }
                });

                AlertDialog d = builder.create();
                d.show();
            }
            else {
                AlertDialog.Builder builder = new AlertDialog.Builder((getContext()));
                builder.setTitle("End Inning");
                builder.setMessage("You can not end inning at this stage. \n\nPlease check team score " +
                        "(greter than zero) and check overs (min 1 ball) must be played.");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog d = builder.create();
                d.show();
            }
        }

    }

    /**
     * Abandoning needs no score or over check. It always records a No Result with Winner "-" and
     * marks InngState completed, even during a super over.
     */
    public void abandonInng(){
        AlertDialog.Builder builder = new AlertDialog.Builder((getContext()));
        builder.setTitle("Abandone Match");
        builder.setMessage("Are you sure you want to 'Abandone' this match??\n\nNote : Match will be saved as 'No Result'.");
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                LIA.WinMargin = "No Result : Match has been abandoned";
                LIA.Winner = "-";
                LIA.InngState = "completed";
                checkShowSaveData();

            }
        });

        AlertDialog d = builder.create();
        d.show();
    }


    /**
     * This only attaches the click listener, so btn_tieWinner must already be set when it is
     * called. The dialog and its listeners are built fresh on every click.
     */
    public void getTieWinner_Clicked() {
        btn_tieWinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View dialogLayout = LayoutInflater.from(getContext())
                        .inflate(R.layout.dialog_tiewinner, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setView(dialogLayout);

                Spinner sp_team = (Spinner)dialogLayout.findViewById(R.id.spinner_winnerteam);

                Button btn_save = (Button)dialogLayout.findViewById(R.id.button_save);
                RadioButton radio_tie = (RadioButton)dialogLayout.findViewById(R.id.radio_tie);
                RadioButton radio_winner = (RadioButton)dialogLayout.findViewById(R.id.radio_winner);
                RadioButton radio_superOver = (RadioButton)dialogLayout.findViewById(R.id.radio_superOver);

                // Once a super over has been played, the option to start another one is hidden.
                if (LIA.TieState.contains("Super Over")){
                    radio_superOver.setVisibility(View.GONE);
                }

                // The team spinner starts disabled. Only the "winner" choice enables it, and the
                // other two choices disable it again.
                sp_team.setEnabled(false);

                radio_tie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b){sp_team.setEnabled(false);
                            btn_save.setText("Save & close Match");
                        }
                    }
                });
                radio_winner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b){sp_team.setEnabled(true);
                            btn_save.setText("Save & close Match");
                        }
                    }
                });
                radio_superOver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b){sp_team.setEnabled(false);
                            btn_save.setText("Start Super Over");
                        }
                    }
                });

                // Entry 0 is a placeholder, followed by the first and second batting teams. The
                // placeholder text must stay identical to the check in the save handler below, or
                // an unselected spinner would be taken as a team.
                String[] items = new String[]{"Select...", trAct.getTeamname(LIA.BatFirstId), trAct.getTeamname(LIA.BatSecondId)};
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_team.setAdapter(adapter);

                builder.setCancelable(true);
                // The save button sits inside the custom layout, not among the dialog's own
                // buttons. The dialog is created here so the handler can dismiss it, and it stays
                // open on validation errors.
                AlertDialog d = builder.create();
                d.show();

                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When nothing is checked, the last branch shows a toast and keeps the
                        // dialog open.
                        if (radio_superOver.isChecked()){
                            LIA.Winner = "-";
                            LIA.WinMargin = "Match Tied";

                            LIA.TieState = "Super Over started";
                            LIA.tieInng = "1st";
                            LIA.tieInngState = "running";
                            // The batting order is reversed for the super over: the team that
                            // batted second bats first.
                            LIA.tieBatFirstId = LIA.BatSecondId;
                            LIA.tieBatSecondId = LIA.BatFirstId;

                            LIA.tieStriker = "-";
                            LIA.tieNon_Striker = "-";
                            LIA.tieCurrentBowler = "-";
                            LIA.tieCanceledBowler = "-";
                            LIA.tieBowlerState = "not added";
                            LIA.tieStrikerState = "not added";
                            LIA.tieNonStrikerState = "not added";
                            LIA.tieWinner = "-";
                            // Both sets of super-over counters start at zero, so the first ball
                            // can pass the one-ball check in declareInng.
                            LIA.superOverWickets = 0;
                            LIA.superOverScore = 0;
                            LIA.superOverBalls = 0;
                            LIA.FI_superOverWickets = 0;
                            LIA.FI_superOverScore = 0;
                            LIA.FI_superOverBalls = 0;

                            // The current over is emptied, but the commentary lists are not
                            // cleared. Each of the eight lists gets exactly one placeholder entry,
                            // so they stay the same length and their entries stay aligned by
                            // index.
                            LIA.CurrentOverArray_arrList.clear();
                            LIA.comBalls_arrList.add("-");
                            LIA.comBowler_arrList.add("-");
                            LIA.comStriker_arrList.add("-");
                            LIA.comRuns_arrList.add("-");
                            LIA.comRuns_circle_arrList.add("-");
                            LIA.comBallType_arrList.add("normalStats");
                            LIA.comOutBatsmen_arrList.add("-");
                            LIA.comStatsComm_arrList.add("Super Over is in progress");

                            tv_tossBar.setText("Match Tied.");
                            // The tie is now decided, so the tie-winner button is hidden and the
                            // save button is shown with the scale animation.
                            btn_saveInng.setAnimation(animScale);
                            btn_saveInng.setVisibility(View.VISIBLE);
                            btn_tieWinner.setAnimation(null);
                            btn_tieWinner.setVisibility(View.GONE);

                            // Only the super-over path keeps the match open and saves undo data.
                            // The tie and winner paths close the match instead.
                            saveUndoData_inDatabase();
                            d.dismiss();
                        }
                        else if (radio_tie.isChecked()){
                            LIA.Winner = "-";
                            LIA.tieWinner = "-";
                            LIA.WinMargin = "Match Tied";

                            tv_tossBar.setText("Match Tied.");
                            btn_saveInng.setAnimation(animScale);
                            btn_saveInng.setVisibility(View.VISIBLE);
                            btn_tieWinner.setAnimation(null);
                            btn_tieWinner.setVisibility(View.GONE);

                            save_close_Match();
                            d.dismiss();
                        }else if (radio_winner.isChecked()){
                            String selectedItem = sp_team.getSelectedItem().toString();
                            if (selectedItem.equals("Select...")){
                                Toast.makeText(getContext(), "Please select Tie winner team.", Toast.LENGTH_SHORT).show();
                            }
                            else {
                                // The chosen display name is mapped back to a team id. Winner
                                // copies tieWinner, while WinMargin still records the match as
                                // tied.
                                LIA.tieWinner = trAct.getTeamId(selectedItem);
                                LIA.Winner = LIA.tieWinner;
                                LIA.WinMargin = "Match Tied";
                                tv_tossBar.setText("Match Tied. Tie Winner : '"+selectedItem+"'");
                                btn_saveInng.setAnimation(animScale);
                                btn_saveInng.setVisibility(View.VISIBLE);
                                btn_tieWinner.setAnimation(null);
                                btn_tieWinner.setVisibility(View.GONE);
                                save_close_Match();
                                d.dismiss();
                            }
                        }
                        else {
                            Toast.makeText(getContext(), "Select any one from above", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
    }


}
