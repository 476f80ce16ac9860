package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import java.util.ArrayList;

/**
 * The dialogs share static state. FI_ lists are used only when the 1st innings is edited while
 * currentInning is not "1st", so they hold that innings' records.
 */
public class EditTourMatchInningActivity extends AppCompatActivity {

    public static ArrayList<String> arrList_batFirst_squad;
    public static ArrayList<String> arrList_batSec_squad;

    public static ArrayList<String> BattingPID_arrList;
    public static ArrayList<String> BowlingPID_arrList;
    public static ArrayList<String> BowlerMaiden_arrList;

    public static ArrayList<String> FI_BattingPID_arrList;
    public static ArrayList<String> FI_BowlingPID_arrList;
    public static ArrayList<String> FI_BowlerMaiden_arrList;

    public static String currentInning = "1st";
    public static String CurrentBowler = "-";

    public static void showBattingDialog(String inng, String plid, Activity activity) {
        String txt = TournamentActivity.getPlayer_liveIng_Bat(plid);
        // The record is split on backticks and must have at least nine fields (indices 0 to 8).
        // Field 0 is compared against "not batted", which means the player has no batting entry
        // yet.
        String[] Data = txt.split("`");
        if(Data[0].equals("not batted"))
            Toast.makeText(activity, "Player has not batted yet.", Toast.LENGTH_SHORT).show();
        else {
            String runs = Data[1];
            String balls = Data[2];
            String fours = Data[3];
            String six = Data[4];
            String outdetails = Data[5];
            String fielder1 = Data[6];
            String fielder2 = Data[7];
            String cstBy = Data[8];


            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.custom_edit_batsmen, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);

            final Spinner sp_batsmens = view.findViewById(R.id.spinner_batsmens);
            final EditText edit_runs = view.findViewById(R.id.edit_runs);
            final EditText edit_balls = view.findViewById(R.id.edit_balls);
            final EditText edit_fours = view.findViewById(R.id.edit_fours);
            final EditText edit_sixes = view.findViewById(R.id.edit_six);
            final TextView tv_outdetails = view.findViewById(R.id.edit_outdetails);
            final LinearLayout LL_runout = view.findViewById(R.id.LL_runout);
            final Spinner sp_fielder1 = view.findViewById(R.id.spinner_fielder1);
            final Spinner sp_fielder2 = view.findViewById(R.id.spinner_fielder2);
            final LinearLayout LL_caughtStump = view.findViewById(R.id.LL_caughtStump);
            final Spinner sp_fielder = view.findViewById(R.id.spinner_fielder);
            final TextView tv_wktType = view.findViewById(R.id.tv_wktType);
            final Button update = view.findViewById(R.id.update);


            tv_outdetails.setText(outdetails);
            if(outdetails.equals("c") || outdetails.equals("st") || outdetails.equals("c & b")) {
                LL_runout.setVisibility(View.GONE);
                if(outdetails.equals("c") || outdetails.equals("c & b"))
                    tv_wktType.setText("Caught by  : ");
                else
                    tv_wktType.setText("Stumped by keeper  : ");
            }
            else if(outdetails.equals("run out")) {
                LL_caughtStump.setVisibility(View.GONE);
            }
            else {
                if(outdetails.equals("b"))
                tv_outdetails.setText("Bowled");
                LL_runout.setVisibility(View.GONE);
                LL_caughtStump.setVisibility(View.GONE);
            }

            final ArrayList<String> batsmens_pid_arr = new ArrayList<>();
            final ArrayList<String> batsmens_arr = new ArrayList<>();
            final ArrayList<String> rofielder_pid_arr = new ArrayList<>();
            final ArrayList<String> rofielder_arr = new ArrayList<>();
            final ArrayList<String> cstfielder_pid_arr = new ArrayList<>();
            final ArrayList<String> cstfielder_arr = new ArrayList<>();
            // Only the run-out lists get the "Select..." placeholder at index 0. That lets fielder
            // 2 be left empty. The caught/stumped list has no placeholder, so it always has a real
            // player selected.
            rofielder_pid_arr.add("Select...");
            rofielder_arr.add("Select...");

            // The edited player goes first, followed by squad members who have no batting row yet.
            // A swap can therefore only bring in someone who has not batted, and plid is never
            // listed twice.
            if(inng.equals("1st")) {
                batsmens_pid_arr.add(plid);
                batsmens_arr.add(TournamentActivity.getPlayername(plid));
                for (int i = 0; i < arrList_batFirst_squad.size(); i++) {
                    String id = arrList_batFirst_squad.get(i);
                    if(currentInning.equals("1st")) {
                        if (BattingPID_arrList.indexOf(id) == -1) {
                            batsmens_pid_arr.add(id);
                            batsmens_arr.add(TournamentActivity.getPlayername(id));
                        }
                    }
                    else {
                        if (FI_BattingPID_arrList.indexOf(id) == -1) {
                            batsmens_pid_arr.add(id);
                            batsmens_arr.add(TournamentActivity.getPlayername(id));
                        }
                    }
                }

                /////// Adding Runout & caught by & stumped by
                for (int i = 0; i < arrList_batSec_squad.size(); i++) {
                    String id = arrList_batSec_squad.get(i);
                    rofielder_pid_arr.add(id);
                    rofielder_arr.add(TournamentActivity.getPlayername(id));
                    cstfielder_pid_arr.add(id);
                    cstfielder_arr.add(TournamentActivity.getPlayername(id));
                }
            }
            else {
                batsmens_pid_arr.add(plid);
                batsmens_arr.add(TournamentActivity.getPlayername(plid));

                for (int i = 0; i < arrList_batSec_squad.size(); i++) {
                    String id = arrList_batSec_squad.get(i);
                    if (BattingPID_arrList.indexOf(id) == -1) {
                        batsmens_pid_arr.add(id);
                        batsmens_arr.add(TournamentActivity.getPlayername(id));
                    }
                }

                /////// Adding Runout & caught by
                for (int i = 0; i < arrList_batFirst_squad.size(); i++) {
                    String id = arrList_batFirst_squad.get(i);
                    rofielder_pid_arr.add(id);
                    rofielder_arr.add(TournamentActivity.getPlayername(id));
                    cstfielder_pid_arr.add(id);
                    cstfielder_arr.add(TournamentActivity.getPlayername(id));
                }
            }

            ArrayAdapter<String> adp = new ArrayAdapter<>(activity,android.R.layout.simple_spinner_item, batsmens_arr);
            adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_batsmens.setAdapter(adp);
            // This always selects index 0, because plid was added first.
            sp_batsmens.setSelection(batsmens_pid_arr.indexOf(plid));


            //// Adding Runout Fielders
            ArrayAdapter<String> adp2 = new ArrayAdapter<>(activity,android.R.layout.simple_spinner_item, rofielder_arr);
            adp2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_fielder1.setAdapter(adp2);
            sp_fielder2.setAdapter(adp2);

            //// Adding caught by & stumped by
            ArrayAdapter<String> adp3 = new ArrayAdapter<>(activity,android.R.layout.simple_spinner_item, cstfielder_arr);
            adp3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_fielder.setAdapter(adp3);


            // For "c" and "st", fielder1 holds the catcher or keeper. For "c & b", the catcher is
            // the bowler, stored in cstBy (field 8).
            if(outdetails.equals("c") || outdetails.equals("st")) {
                int index = cstfielder_pid_arr.indexOf(fielder1);
                sp_fielder.setSelection(index);
            }
            else if(outdetails.equals("c & b")) {
                int index = cstfielder_pid_arr.indexOf(cstBy);
                sp_fielder.setSelection(index);
            }
            else if(outdetails.equals("run out")) {
                int index1 = rofielder_pid_arr.indexOf(fielder1);
                sp_fielder1.setSelection(index1);
                int index2 = rofielder_pid_arr.indexOf(fielder2);
                sp_fielder2.setSelection(index2);
            }

            edit_runs.setText(runs);
            edit_balls.setText(balls);
            edit_fours.setText(fours);
            edit_sixes.setText(six);

            builder.setCancelable(true);
            final AlertDialog dialog = builder.create();
            dialog.show();

            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String runs = edit_runs.getText().toString();
                    String balls = edit_balls.getText().toString();
                    String fours = edit_fours.getText().toString();
                    String six = edit_sixes.getText().toString();
                    String batsmen_name = sp_batsmens.getSelectedItem().toString();
                    String fielder_name = sp_fielder.getSelectedItem().toString();
                    String fielder1_name = sp_fielder1.getSelectedItem().toString();
                    String fielder2_name = sp_fielder2.getSelectedItem().toString();

                    // Only emptiness is checked. The values are passed on as the strings typed.
                    if (runs.equals("") || balls.equals("") || fours.equals("") || six.equals("")) {
                        Toast.makeText(activity, "No any field should be empty", Toast.LENGTH_SHORT).show();
                    }
                    else if(outdetails.equals("run out") && fielder1_name.equals("Select...")) {
                        Toast.makeText(activity, "Please select run out by fielder 1.", Toast.LENGTH_SHORT).show();
                    }
                    else if(outdetails.equals("run out") && fielder1_name.equals(fielder2_name)) {
                        Toast.makeText(activity, "Please select different player for fielder 2.", Toast.LENGTH_SHORT).show();
                        // Fielder 2 is reset to the placeholder so the next tap can save the run
                        // out with one fielder.
                        sp_fielder2.setSelection(0);
                    }
                    else {
                        // The row to overwrite is looked up by the original plid, not by the
                        // batsman now picked, so swapping the batsman replaces that row. When the
                        // 1st innings is edited after currentInning has moved on, its rows are in
                        // the FI_ list.
                        int index = inng.equals("1st") ? (currentInning.equals("1st") ? BattingPID_arrList.indexOf(plid) : FI_BattingPID_arrList.indexOf(plid)) : BattingPID_arrList.indexOf(plid);

                        String OUT_Details,Fielder_id,Fielder_id2;
                        if(outdetails.equals("st")) {
                            OUT_Details = outdetails;
                            // Ids are found through the display name's position. If two players
                            // share a name, the first match wins.
                            Fielder_id = cstfielder_pid_arr.get(cstfielder_arr.indexOf(fielder_name));
                            Fielder_id2 = "-";
                        }
                        else if(outdetails.equals("c") || outdetails.equals("c & b")){
                            // The dismissal type is worked out again from the chosen catcher.
                            // Picking the bowler (cstBy) gives "c & b", and any other fielder
                            // gives "c", so one dialog can switch between the two.
                            Fielder_id = cstfielder_pid_arr.get(cstfielder_arr.indexOf(fielder_name));
                            // caught by the bowler himself
                            if(Fielder_id.equals(cstBy)) {
                                OUT_Details = "c & b";
                                Fielder_id2 = "-";
                            }
                            else {
                                OUT_Details = "c";
                                Fielder_id2 = "-";
                            }
                        }
                        else if(outdetails.equals("run out")){
                            OUT_Details = outdetails;
                            Fielder_id = rofielder_pid_arr.get(rofielder_arr.indexOf(fielder1_name));
                            // Leaving fielder 2 on "Select..." stores "-", the same marker used
                            // for no fielder elsewhere.
                            if(!fielder2_name.equals("Select..."))
                                Fielder_id2 = rofielder_pid_arr.get(rofielder_arr.indexOf(fielder2_name));
                            else
                                Fielder_id2 = "-";
                        }
                        else {
                            OUT_Details = outdetails;
                            Fielder_id = "-";
                            Fielder_id2 = "-";
                        }

                        // The replacement batsman's id is recovered from the name shown in the
                        // spinner. Duplicate names resolve to the first entry.
                        String pid = batsmens_pid_arr.get(batsmens_arr.indexOf(batsmen_name));
                        updateBatsmenDetails(index, inng, runs, balls, fours, six, pid, Fielder_id, Fielder_id2, OUT_Details, activity);
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    public static void showBowlingDialog(String inng, String plid, Activity activity) {
        String txt = TournamentActivity.getPlayer_liveIng_Bowl(plid);
        // Bowling record fields used are 1 to 3 and 5 to 7, so at least eight fields are needed.
        // Field 0 equal to "not bowled" means no bowling entry exists.
        String[] Data = txt.split("`");
        if(Data[0].equals("not bowled"))
            Toast.makeText(activity, "Player has not done bowling yet.", Toast.LENGTH_SHORT).show();
        else {
            String maiden = "0";
            String overs = Data[1];
            String runs = Data[2];
            String wkts = Data[3];
            String dots = Data[7];
            String fours = Data[5];
            String six = Data[6];

            // Maidens come from the list for the innings being edited. When the 2nd innings is
            // edited while currentInning is still "1st", maiden stays "0".
            if(inng.equals(currentInning)) {
                int index = BowlingPID_arrList.indexOf(plid);
                if(index > -1)
                    maiden = BowlerMaiden_arrList.get(index);
            }
            else {
                int index = FI_BowlingPID_arrList.indexOf(plid);
                if(inng.equals("1st"))
                    maiden = FI_BowlerMaiden_arrList.get(index);
            }


            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.custom_edit_bowler, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);

            final Spinner sp_bowlers = view.findViewById(R.id.spinner_bowlers);
            final TextView tv_player = view.findViewById(R.id.tv_player);
            final EditText edit_overs = view.findViewById(R.id.edit_overs);
            final EditText edit_maiden = view.findViewById(R.id.edit_maiden);
            final EditText edit_runs = view.findViewById(R.id.edit_runs);
            final EditText edit_wkts = view.findViewById(R.id.edit_wkts);
            final EditText edit_dots = view.findViewById(R.id.edit_dots);
            final EditText edit_fours = view.findViewById(R.id.edit_fours);
            final EditText edit_six = view.findViewById(R.id.edit_six);
            final Button update = view.findViewById(R.id.update);

            edit_overs.setText(overs);
            edit_maiden.setText(maiden);
            edit_runs.setText(runs);
            edit_wkts.setText(wkts);
            edit_dots.setText(dots);
            edit_fours.setText(fours);
            edit_six.setText(six);

            tv_player.setText("Bowler  :  ");

            // Overs are stored as "overs.balls" and must contain a dot. For example, "1.3" is 1
            // over and 3 balls (complete_ovrs 1, balls 3).
            String[] ovrs = overs.split("\\.");
            int complete_ovrs = Integer.parseInt(ovrs[0]);
            int balls = Integer.parseInt(ovrs[1]);
            // The bowler can be swapped only for a short spell. "0.5" stays editable. "1.2" and
            // "2.0" are locked. "1.0" is locked only if this player is CurrentBowler.
            if(complete_ovrs >1)
                sp_bowlers.setEnabled(false);
            else if (complete_ovrs ==1 && balls >0)
                sp_bowlers.setEnabled(false);
            else if(complete_ovrs == 1 && balls == 0 && CurrentBowler.equals(plid))
                sp_bowlers.setEnabled(false);
            else
                sp_bowlers.setEnabled(true);


            final ArrayList<String> bowlers_pid_arr = new ArrayList<>();
            final ArrayList<String> bowlers_arr = new ArrayList<>();

            // The candidates are the edited bowler first, then members of the fielding squad who
            // have no bowling row yet.
            if(inng.equals("1st")) {
                bowlers_pid_arr.add(plid);
                bowlers_arr.add(TournamentActivity.getPlayername(plid));

                for (int i = 0; i < arrList_batSec_squad.size(); i++) {
                    String id = arrList_batSec_squad.get(i);
                    if(currentInning.equals("1st")) {
                        if (BowlingPID_arrList.indexOf(id) == -1) {
                            bowlers_pid_arr.add(id);
                            bowlers_arr.add(TournamentActivity.getPlayername(id));
                        }
                    }
                    else {
                        if (FI_BowlingPID_arrList.indexOf(id) == -1) {
                            bowlers_pid_arr.add(id);
                            bowlers_arr.add(TournamentActivity.getPlayername(id));
                        }
                    }
                }
            }
            else {
                bowlers_pid_arr.add(plid);
                bowlers_arr.add(TournamentActivity.getPlayername(plid));

                for (int i = 0; i < arrList_batFirst_squad.size(); i++) {
                    String id = arrList_batFirst_squad.get(i);
                    if (BowlingPID_arrList.indexOf(id) == -1) {
                        bowlers_pid_arr.add(id);
                        bowlers_arr.add(TournamentActivity.getPlayername(id));
                    }
                }
            }

            ArrayAdapter<String> adp = new ArrayAdapter<>(activity,android.R.layout.simple_spinner_item, bowlers_arr);
            adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_bowlers.setAdapter(adp);
            sp_bowlers.setSelection(bowlers_pid_arr.indexOf(plid));


            builder.setCancelable(true);
            final AlertDialog dialog = builder.create();
            dialog.show();

            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String overs = edit_overs.getText().toString();
                    String maiden = edit_maiden.getText().toString();
                    String runs = edit_runs.getText().toString();
                    String wickets = edit_wkts.getText().toString();
                    String dots = edit_dots.getText().toString();
                    String fours = edit_fours.getText().toString();
                    String six = edit_six.getText().toString();
                    String bowler_name = sp_bowlers.getSelectedItem().toString();
                    // The bowler id is resolved from the selected name. With duplicate names, the
                    // first match is used.
                    String bowler_pid = bowlers_pid_arr.get(bowlers_arr.indexOf(bowler_name));
                    if (overs.equals("") || maiden.equals("") || runs.equals("") || wickets.equals("") || dots.equals("") || fours.equals("") || six.equals("")) {
                        Toast.makeText(activity, "No any field should be empty", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // The original plid's row is picked the same way as in the batting update.
                        // It is the FI_ list for a finished 1st innings, and otherwise the current
                        // list.
                        int index = inng.equals("1st") ? (currentInning.equals("1st") ? BowlingPID_arrList.indexOf(plid) : FI_BowlingPID_arrList.indexOf(plid)) : BowlingPID_arrList.indexOf(plid);
                        updateBowlerDetails(index, inng, overs, maiden, runs, wickets, dots, fours, six, bowler_pid, activity);
                        dialog.dismiss();
                    }
                }
            });
        }
    }

}
