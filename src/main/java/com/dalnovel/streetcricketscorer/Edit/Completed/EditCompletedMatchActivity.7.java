package com.dalnovel.streetcricketscorer.Edit.Completed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import java.util.ArrayList;

/**
 * Holds both innings' bowling scorecards in static lists shared across screens. Each row is one
 * bowler, matched by position across that innings' lists.
 */
public class EditCompletedMatchActivity extends AppCompatActivity {

    /**
     * A bowler's position here is the row index into every FI_Bowler* list, so all of them must be
     * added to and removed from together.
     */
    public static ArrayList<String> FI_BowlingPID_arrList;
    /*  bowling scorecard for first innings  */
    public static ArrayList<String> FI_BowlerOvers_arrList;
    public static ArrayList<String> FI_BowlerRuns_arrList;
    public static ArrayList<String> FI_BowlerMaiden_arrList;
    public static ArrayList<String> FI_BowlerWickets_arrList;
    public static ArrayList<String> FI_BowlerDot_arrList;
    public static ArrayList<String> FI_Bowler4s_arrList;
    public static ArrayList<String> FI_Bowler6s_arrList;

    public static ArrayList<String> SI_BowlingPID_arrList;
    /*  bowling scorecard for second innings  */
    public static ArrayList<String> SI_BowlerOvers_arrList;
    public static ArrayList<String> SI_BowlerRuns_arrList;
    public static ArrayList<String> SI_BowlerMaiden_arrList;
    public static ArrayList<String> SI_BowlerWickets_arrList;
    public static ArrayList<String> SI_BowlerDot_arrList;
    public static ArrayList<String> SI_Bowler4s_arrList;
    public static ArrayList<String> SI_Bowler6s_arrList;
    public static ArrayList<String> FI_squad;
    public static ArrayList<String> SI_squad;

    /**
     * Any innings value other than "1st" selects the second-innings lists. If Pid has no bowling
     * row, only a "No player found" toast is shown.
     */
    public static void showBowlingDialog(String innings, String Pid, final Activity context) {

        int index = -1;
        String overs = "", runs = "", maiden = "",
                wkts = "", dots = "", fours = "", six = "";

        if (innings.equals("1st")) {
            if ((index = FI_BowlingPID_arrList.indexOf(Pid)) > -1) {
                overs = FI_BowlerOvers_arrList.get(index);
                runs = FI_BowlerRuns_arrList.get(index);
                maiden = FI_BowlerMaiden_arrList.get(index);
                wkts = FI_BowlerWickets_arrList.get(index);
                dots = FI_BowlerDot_arrList.get(index);
                fours = FI_Bowler4s_arrList.get(index);
                six = FI_Bowler6s_arrList.get(index);
            }
        } else {
            if ((index = SI_BowlingPID_arrList.indexOf(Pid)) > -1) {
                overs = SI_BowlerOvers_arrList.get(index);
                runs = SI_BowlerRuns_arrList.get(index);
                maiden = SI_BowlerMaiden_arrList.get(index);
                wkts = SI_BowlerWickets_arrList.get(index);
                dots = SI_BowlerDot_arrList.get(index);
                fours = SI_Bowler4s_arrList.get(index);
                six = SI_Bowler6s_arrList.get(index);
            }
        }

        if (index > -1) {
            LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
            View view = layoutInflaterAndroid.inflate(R.layout.custom_edit_bowler, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);

            final Spinner sp_bowlers = view.findViewById(R.id.spinner_bowlers);
            final TextView tv_striker = view.findViewById(R.id.tv_player);
            final EditText edit_overs = view.findViewById(R.id.edit_overs);
            final EditText edit_maidens = view.findViewById(R.id.edit_maiden);
            final EditText edit_runs = view.findViewById(R.id.edit_runs);
            final EditText edit_wkts = view.findViewById(R.id.edit_wkts);
            final EditText edit_dots = view.findViewById(R.id.edit_dots);
            final EditText edit_fours = view.findViewById(R.id.edit_fours);
            final EditText edit_six = view.findViewById(R.id.edit_six);
            final Button btn_update = view.findViewById(R.id.update);

            edit_overs.setText(overs);
            edit_maidens.setText(maiden);
            edit_runs.setText(runs);
            edit_wkts.setText(wkts);
            edit_dots.setText(dots);
            edit_fours.setText(fours);
            edit_six.setText(six);
            tv_striker.setText("Bowler  :  ");

            // Overs are stored as "overs.balls", so "3.2" gives 3 overs and 2 balls. A value with
            // no dot gives 0 balls.
            String[] splitOvers = overs.split("\\.");
            int leftover_overs = Integer.parseInt(splitOvers[0]);

            int balls = 0;
            if (splitOvers.length > 1) {
                balls = Integer.parseInt(splitOvers[1]);
            }

            // the bowler can only be swapped while at most one over has been bowled
            if (leftover_overs > 1) {
                // For example, "1.0" leaves the spinner enabled, while "1.1" or "2.0" disables it.
                sp_bowlers.setEnabled(false);
            } else if (leftover_overs == 1 && balls > 0) {
                sp_bowlers.setEnabled(false);
            } else {
                sp_bowlers.setEnabled(true);
            }

            //  setting bowler names in spinner
            final ArrayList<String> Pid_List = new ArrayList<String>();
            final ArrayList<String> bowler_List = new ArrayList<String>();

            // First-innings bowlers come from SI_squad and second-innings bowlers from FI_squad,
            // because the team batting second bowls in the first innings.
            if (innings.equals("1st")) {
                // The current bowler is added first, so it sits at position 0 and stays selectable
                // even though it already has a row.
                Pid_List.add(Pid);
                bowler_List.add(GroupActivity.getPlayername(Pid));

                for (int i = 0; i < SI_squad.size(); i++) {
                    String pid = SI_squad.get(i);
                    // Players who already have a bowling row are left out, so a swap cannot give
                    // one player two rows.
                    if (FI_BowlingPID_arrList.indexOf(pid) == -1) {
                        Pid_List.add(pid);
                        bowler_List.add(GroupActivity.getPlayername(pid));
                    }
                }
            } else {

                Pid_List.add(Pid);
                bowler_List.add(GroupActivity.getPlayername(Pid));

                for (int i = 0; i < FI_squad.size(); i++) {
                    String pid = FI_squad.get(i);
                    if (SI_BowlingPID_arrList.indexOf(pid) == -1) {
                        Pid_List.add(pid);
                        bowler_List.add(GroupActivity.getPlayername(pid));
                    }
                }
            }

            //  creating adapter for spinner
            ArrayAdapter<String> adapter;
            adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, bowler_List);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_bowlers.setAdapter(adapter);
            sp_bowlers.setSelection(Pid_List.indexOf(Pid));

            final AlertDialog dialog;
            builder.setCancelable(true);
            dialog = builder.create();
            dialog.show();

            // The outer index is assigned more than once, so the listener needs a copy. The index
            // declared inside onClick is a spinner position, not this row.
            final int finalIndex = index;
            btn_update.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    String s_overs = edit_overs.getText().toString();
                    String s_maiden = edit_maidens.getText().toString();
                    String s_runs = edit_runs.getText().toString();
                    String s_wkts = edit_wkts.getText().toString();
                    String s_dots = edit_dots.getText().toString();
                    String s_fours = edit_fours.getText().toString();
                    String s_six = edit_six.getText().toString();

                    String selectedBowlerName = sp_bowlers.getSelectedItem().toString();
                    // The chosen name is mapped back to its Pid through the two lists built in the
                    // same order.
                    int index = bowler_List.indexOf(selectedBowlerName);
                    String selectedBowlerPid = Pid_List.get(index);

                    int n_overs = 0;
                    int n_balls = 0;
                    // Empty overs are left as 0 here, so the empty-field check below reports them
                    // instead of parsing failing.
                    if (!s_overs.equals("")) {
                        String array[] = s_overs.split("\\.");
                        n_overs = Integer.parseInt(array[0]);
                        if (array.length > 1) {
                            n_balls = Integer.parseInt(array[1]);
                        }
                    }

                    // On any failed check the dialog stays open and nothing is saved.
                    if (s_overs.equals("") || s_maiden.equals("") || s_runs.equals("") ||
                            s_wkts.equals("") || s_dots.equals("") || s_fours.equals("") || s_six.equals("")) {
                        Toast.makeText(context,"No any field should be empty",Toast.LENGTH_SHORT).show();
                    } else if(n_balls == 6) {

                        // "3.6" is rewritten to "4.0" in the field but not saved. The user must
                        // press update again.
                        int finalOvers = n_overs + 1;
                        edit_overs.setText(finalOvers + ".0");
                        Toast.makeText(context,"if 6 balls then it counted as 1 over",Toast.LENGTH_SHORT).show();

                    } else if(n_balls > 6) {

                        // Ball parts over 6, such as "3.7" or "3.10", are rejected.
                        Toast.makeText(context,"Please enter valid balls <=6",Toast.LENGTH_SHORT).show();

                    } else {

                        // The original row index is passed together with the chosen Pid, so a
                        // swapped bowler takes over the edited row.
                        updateBowlerDetails(finalIndex, innings, s_overs, s_maiden, s_runs, s_wkts, s_dots, s_fours, s_six, selectedBowlerPid, context);
                        dialog.dismiss();
                    }

                }
            });
        } else {
            Toast.makeText(context,"No player found",Toast.LENGTH_SHORT).show();
        }
    }
}
