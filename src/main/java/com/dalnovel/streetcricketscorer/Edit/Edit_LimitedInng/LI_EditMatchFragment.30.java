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
 * Edit screen for a limited-overs match. It handles ending an innings, abandoning the match, and
 * deciding a tied match.
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    /**
     * All match state in this fragment is read and written through this single static instance.
     */
    public static LimitedInternalActivity LIA = new LimitedInternalActivity();

    TextView tv_tossBar;
    Button btn_tieWinner, btn_saveInng;


    Animation animScale;

    /**
     * Ends the current innings after confirmation. Whether this is the super over or the regular
     * innings is decided by TieState.
     */
    public void declareInng() {

        // In a super over the end condition is runs > 0 and balls > 0. Otherwise it is runs > 0
        // and at least one completed over, so a regular innings cannot end mid-way through its
        // first over.
        if (LIA.TieState.contains("Super Over")) {

            if (LIA.superOverScore>0 && LIA.superOverBalls>0) {


                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("End Inning");
                builder.setMessage("Are you sure you want to end this inning??");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the super over innings state is marked completed here. InngState is
                        // left unchanged.
                        LIA.tieInngState = "completed";
                        checkShowSaveData();
                    }
                });

                builder.create().show();
            }
            else{
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("End Inning");
                builder.setMessage("You can not end inning at this stage. \n\nPlease check team score (greter than zero) and check overs (min 1 ball) must be played.");
                builder.setCancelable(true);
                final AlertDialog dialog3 = builder.create();
                dialog3.show();
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog3.dismiss();
                    }
                });

            }





        } else {

            if (LIA.curScore>0 && LIA.curOversCompleted>0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("End Inning");
                builder.setMessage("Are you sure you want to end this inning??");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Marks the regular innings completed before checkShowSaveData runs, so
                        // that call sees the new state.
                        LIA.InngState = "completed";
                        checkShowSaveData();
                    }
                });

                builder.create().show();
            }


            else{
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("End Inning");
                builder.setMessage("You can not end inning at this stage. \n\nPlease check team score (greter than zero) and check overs (min 1 over) must be played.");
                builder.setCancelable(true);
                final AlertDialog dialog3 = builder.create();
                dialog3.show();
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog3.dismiss();
                    }
                });

            }

        }


    }

    /**
     * Unlike declareInng, abandoning has no score or overs precondition and can be confirmed at
     * any stage.
     */
    public void abandonInng() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Abandone Match");
        builder.setMessage("Are you sure you want to 'Abandone' this match??\n\nNote : Match will be saved as 'No Result'.");
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // The result fields are set before InngState is marked completed and
                // checkShowSaveData runs. Winner "-" records that there is no winner.
                LIA.WinMargin = "No Result : Match has been abandoned";
                LIA.Winner = "-";
                LIA.InngState = "completed";
                checkShowSaveData();

            }
        });

        builder.create().show();


    }


    //let the user decide a tied match: tie, tie winner or super over
    public void getTieWinner_Clicked() {

        // Only attaches the click listener. Each click inflates a fresh dialog, so the radio
        // choice and spinner selection never carry over between clicks.
        btn_tieWinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //inflate custom dialog view
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tiewinner, null);


                AlertDialog.Builder builder = new AlertDialog.Builder(getContext()); //create alert dilaog
                builder.setView(view);//set custom view

                //find custom view elements
                final Spinner sp_team = view.findViewById(R.id.spinner_winnerteam);
                final Button btn_save = view.findViewById(R.id.button_save);

                //radio buttons
                final RadioButton rb_tie = view.findViewById(R.id.radio_tie);
                final RadioButton rb_winner = view.findViewById(R.id.radio_winner);
                final RadioButton rb_superOver = view.findViewById(R.id.radio_superOver);

                //hide radio super over if already tied and super over started
                if (LIA.TieState.contains("Super Over")) {
                    //hide super over radio button
                    rb_superOver.setVisibility(View.GONE);
                }

                //default: disable spinner
                sp_team.setEnabled(false);

                //radio button listihng
                rb_tie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            sp_team.setEnabled(false); //if tie then no need to select winner team

                            //change button text
                            btn_save.setText("Save & Close Match");
                        }
                    }
                });

                rb_winner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            sp_team.setEnabled(true); //if winner then need to select winner team

                            //change button text
                            btn_save.setText("Save & Close Match");
                        }
                    }
                });

                rb_superOver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {

                            //disable spinner
                            sp_team.setEnabled(false);

                            //change button text
                            btn_save.setText("Start Super Over");
                        }
                    }
                });


                //set team name to spinner
                String[] spinnerArrayString = new String[]{
                        "Select...",
                        LIA.Team_A_name,
                        LIA.Team_B_name,
                };

                //spinner adapter
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, spinnerArrayString);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_team.setAdapter(adapter);



                //show custom alert dilaog
                builder.setCancelable(true);
                // Kept final so that the save listener can dismiss this dialog once a branch
                // succeeds.
                final AlertDialog d = builder.create();
                d.show();




                //save button clicked
                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {



                        // Only one radio can be checked, so the order of these checks does not
                        // matter. With none checked, a toast is shown and the dialog stays open.
                        if (rb_superOver.isChecked()) {

                            //no winner yet
                            LIA.Winner = "-";

                            //update win margin
                            LIA.WinMargin = "Match Tied";

                            // TieState now contains "Super Over". This sends declareInng down the
                            // super over path and hides the super over radio on later tie dialogs.
                            LIA.TieState = "Super Over started";

                            //set super over data
                            LIA.tieInng= "1st";
                            LIA.tieInngState = "running";
                            // The super over reverses the batting order: the side that batted
                            // second in the match bats first in the super over.
                            LIA.tieBatFirstId = LIA.BatSecond; //team batting wise
                            LIA.tieBatSecondId = LIA.BatFirst; //team batting wise
                            LIA.tieStriker = "-"; //team batting wise
                            LIA.tieNon_Striker = "-"; //team batting wise
                            LIA.tieCurrentBowler = "-"; //team bowling wise
                            LIA.tieCanceledBowler = "-"; //team bowling wise

                            //added wise
                            LIA.tieBowlerState = "not added";
                            LIA.tieStrikerState = "not added";
                            LIA.tieNonStrikerState = "not added";

                            LIA.tieWinner = "-";
                            // The super over counters restart at zero, so declareInng refuses to
                            // end the super over innings until at least one run and one ball are
                            // recorded.
                            LIA.superOverWickets = 0;
                            LIA.superOverScore = 0;
                            LIA.superOverBalls = 0;

                            //first inng super over data
                            LIA.FI_superOverWickets = 0;
                            LIA.FI_superOverScore = 0;
                            LIA.FI_superOverBalls = 0;

                            //clear current over
                            LIA.CurrentOverArray_arrList.clear();

                            //commentary entry for super over start
                            LIA.comBalls_arrList.add("-");
                            LIA.comBowler_arrList.add("-");
                            LIA.comStriker_arrList.add("-");
                            LIA.comRuns_arrList.add("-");
                            LIA.comRuns_circle_arrList.add("-");
                            LIA.comBallType_arrList.add("normalStats");
                            LIA.comOutBatsmen_arrList.add("-");
                            LIA.comStatsComm_arrList.add("Super Over is in progress");


                            //update ui
                            tv_tossBar.setText("Match Tied.");

                            //show save innings button
                            btn_saveInng.setAnimation(animScale);
                            // After a tie decision, the save innings button replaces the tie
                            // winner button, so the tie cannot be decided twice from this screen.
                            btn_saveInng.setVisibility(View.VISIBLE);

                            //remove tie winner button
                            btn_tieWinner.setAnimation(null);
                            btn_tieWinner.setVisibility(View.GONE);

                            //save all data in database for taking backup
                            saveUndoData_inDatabase();

                            //dimiss alert
                            d.dismiss();


                        } else if (rb_tie.isChecked()) {

                            // A plain tie leaves both the match winner and the tie winner empty
                            // ("-").
                            LIA.Winner = "-";
                            LIA.tieWinner = "-"; // due to tie
                            LIA.WinMargin = "Match Tied";

                            //update ui
                            tv_tossBar.setText("Match Tied.");

                            //show save innings button
                            btn_saveInng.setAnimation(animScale);
                            btn_saveInng.setVisibility(View.VISIBLE);

                            //remove tie winner button
                            btn_tieWinner.setAnimation(null);
                            btn_tieWinner.setVisibility(View.GONE);

                            //save and close the match
                            save_close_Match();
                            d.dismiss(); //close alert box

                        } else if (rb_winner.isChecked()) {


                            //get winner team name from spinner
                            String s = sp_team.getSelectedItem().toString();

                            // "Select..." is the placeholder in position 0 of the spinner.
                            // Choosing it leaves the dialog open and changes no match data.
                            if (s.equals("Select...")) {
                                Toast.makeText(getContext(), "Please select Tie winner team.", Toast.LENGTH_SHORT).show();
                            }

                            //if team selected
                            else {

                                //set tie winner and match winner
                                LIA.tieWinner = s;
                                // Winner holds the team name shown in the spinner (Team_A_name or
                                // Team_B_name), not a batting id like BatFirst or BatSecond.
                                LIA.Winner = LIA.tieWinner;

                                //update win margin
                                LIA.WinMargin = "Match Tied";


                                //update ui
                                tv_tossBar.setText("Match Tied. Tie Winner : '" + LIA.getFormated_teamname(LIA.Winner) + "'");

                                //show save innings button
                                btn_saveInng.setAnimation(animScale);
                                btn_saveInng.setVisibility(View.VISIBLE);

                                //remove tie winner button
                                btn_tieWinner.setAnimation(null);
                                btn_tieWinner.setVisibility(View.GONE);

                                //save and close the match
                                save_close_Match();
                                d.dismiss(); //close alert box

                            }


                        } else {
                            Toast.makeText(getContext(), "Select any one from above", Toast.LENGTH_SHORT).show();
                        }


                    }
                });


            }
        });


    }


}
