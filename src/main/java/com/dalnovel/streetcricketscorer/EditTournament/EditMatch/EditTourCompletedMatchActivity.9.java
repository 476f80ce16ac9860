package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DatabaseReference;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one completed match's scorecard as static parallel lists, one set for each innings: FI_
 * for the first and SI_ for the second. Lists in the same group are indexed by the same row, so a
 * row's entries across all of them describe one batsman or one bowler and must stay the same
 * length.
 */
public class EditTourCompletedMatchActivity extends AppCompatActivity {

    public static ArrayList<String> FI_Batsmen4s_arrList;
    public static ArrayList<String> FI_Batsmen6s_arrList;
    public static ArrayList<String> FI_BatsmenBallsF_arrList;
    public static ArrayList<String> FI_BatsmenOutDetails_arrList;
    public static ArrayList<String> FI_BatsmenOut_byBowler_arrList;
    public static ArrayList<String> FI_BatsmenOut_byFielder2_arrList;
    public static ArrayList<String> FI_BatsmenOut_byFielder_arrList;
    public static ArrayList<String> FI_BatsmenRuns_arrList;
    public static ArrayList<String> FI_BatsmenSR_arrList;
    public static ArrayList<String> FI_BattingPID_arrList;
    public static ArrayList<String> FI_Bowler4s_arrList;
    public static ArrayList<String> FI_Bowler6s_arrList;
    public static ArrayList<String> FI_BowlerDot_arrList;
    public static ArrayList<String> FI_BowlerMaiden_arrList;
    public static ArrayList<String> FI_BowlerOvers_arrList;
    public static ArrayList<String> FI_BowlerRuns_arrList;
    public static ArrayList<String> FI_BowlerWickets_arrList;
    public static ArrayList<String> FI_BowlingPID_arrList;
    public static String FI_Commentry_data;
    public static String FI_Commentry_stats;
    public static ArrayList<String> FI_FallAtOver_arrList;
    public static ArrayList<String> FI_FallAtScore_arrList;
    public static ArrayList<String> FI_PartnershipBalls_arrList;
    public static ArrayList<String> FI_PartnershipOutDetails_arrList;
    public static ArrayList<String> FI_PartnershipRuns_arrList;
    public static ArrayList<String> FI_PshipPartners1_arrList;
    public static ArrayList<String> FI_PshipPartners1_balls_arrList;
    public static ArrayList<String> FI_PshipPartners1_runs_arrList;
    public static ArrayList<String> FI_PshipPartners2_arrList;
    public static ArrayList<String> FI_PshipPartners2_balls_arrList;
    public static ArrayList<String> FI_PshipPartners2_runs_arrList;
    public static ArrayList<String> FI_WicketNo_arrList;
    public static String FI_fastest30s50s100s_data;
    public static String FI_hattrick_data;
    public static ArrayList<String> FI_squad;
    public static ArrayList<String> SI_Batsmen4s_arrList;
    public static ArrayList<String> SI_Batsmen6s_arrList;
    public static ArrayList<String> SI_BatsmenBallsF_arrList;
    public static ArrayList<String> SI_BatsmenOutDetails_arrList;
    public static ArrayList<String> SI_BatsmenOut_byBowler_arrList;
    public static ArrayList<String> SI_BatsmenOut_byFielder2_arrList;
    public static ArrayList<String> SI_BatsmenOut_byFielder_arrList;
    public static ArrayList<String> SI_BatsmenRuns_arrList;
    public static ArrayList<String> SI_BatsmenSR_arrList;
    public static ArrayList<String> SI_BattingPID_arrList;
    public static ArrayList<String> SI_Bowler4s_arrList;
    public static ArrayList<String> SI_Bowler6s_arrList;
    public static ArrayList<String> SI_BowlerDot_arrList;
    public static ArrayList<String> SI_BowlerMaiden_arrList;
    public static ArrayList<String> SI_BowlerOvers_arrList;
    public static ArrayList<String> SI_BowlerRuns_arrList;
    public static ArrayList<String> SI_BowlerWickets_arrList;
    public static ArrayList<String> SI_BowlingPID_arrList;
    public static String SI_Commentry_data;
    public static String SI_Commentry_stats;
    public static ArrayList<String> SI_FallAtOver_arrList;
    public static ArrayList<String> SI_FallAtScore_arrList;
    public static ArrayList<String> SI_PartnershipBalls_arrList;
    public static ArrayList<String> SI_PartnershipOutDetails_arrList;
    public static ArrayList<String> SI_PartnershipRuns_arrList;
    public static ArrayList<String> SI_PshipPartners1_arrList;
    public static ArrayList<String> SI_PshipPartners1_balls_arrList;
    public static ArrayList<String> SI_PshipPartners1_runs_arrList;
    public static ArrayList<String> SI_PshipPartners2_arrList;
    public static ArrayList<String> SI_PshipPartners2_balls_arrList;
    public static ArrayList<String> SI_PshipPartners2_runs_arrList;
    public static ArrayList<String> SI_WicketNo_arrList;
    public static String SI_fastest30s50s100s_data;
    public static String SI_hattrick_data;
    public static ArrayList<String> SI_squad;
    public static DecimalFormat df;
    public static DatabaseReference matchDatabase;

    /**
     * Overwrites one batting row, recomputes its strike rate, and sends the innings' batting
     * string to matchDatabase. Any currentInnings other than "1st" is treated as the second
     * innings. The index must be valid in every batting list, and runs and balls must parse as
     * integers. Both are parsed only after the lists have already been set.
     */
    public static boolean updateBatsmenDetails(int index, String currentInnings, String runs, String balls, String s4s, String s6s,
                                                String new_pid, String out_by_fielder, String out_by_fielder2, String status, Activity activity){
        Map<String, Object> updateData = new HashMap<>();
        String battingPlayer_data;
        if(currentInnings.equals("1st")){
            String previous_pid = FI_BattingPID_arrList.get(index);
            FI_BatsmenRuns_arrList.set(index, runs);
            FI_BatsmenBallsF_arrList.set(index, balls);
            FI_Batsmen4s_arrList.set(index, s4s);
            FI_Batsmen6s_arrList.set(index, s6s);
            FI_BattingPID_arrList.set(index, new_pid);
            FI_BatsmenOut_byFielder_arrList.set(index, out_by_fielder);
            FI_BatsmenOut_byFielder2_arrList.set(index, out_by_fielder2);
            FI_BatsmenOutDetails_arrList.set(index, status);
            int run_ = Integer.parseInt(FI_BatsmenRuns_arrList.get(index));
            int ball_ = Integer.parseInt(FI_BatsmenBallsF_arrList.get(index));
            // Strike rate is runs times 100 over balls, cast to float before the division so the
            // fraction survives: 45 runs off 30 balls gives 150.0, and 7 off 3 gives 233.33 before
            // df formats it. Zero balls does not throw here, because float division by zero gives
            // Infinity or NaN, and that text is what gets stored.
            float strRate = (float) (run_ * 100)/ball_;
            FI_BatsmenSR_arrList.set(index, (df.format(strRate))+"");
            // The serialized layout is fixed: each list is joined with commas, and the lists are
            // separated by backticks in this exact order. Reordering them, or adding a comma or
            // backtick inside a value, changes how the stored string splits back into columns.
            battingPlayer_data = TextUtils.join(",",FI_BattingPID_arrList )+"`"+TextUtils.join(",",FI_BatsmenRuns_arrList)+
                    "`"+TextUtils.join(",",FI_BatsmenBallsF_arrList)+"`"+TextUtils.join(",",FI_BatsmenSR_arrList)+"`"+
                    TextUtils.join(",",FI_Batsmen4s_arrList)+"`"+TextUtils.join(",", FI_Batsmen6s_arrList)+"`"+
                    TextUtils.join(",",FI_BatsmenOutDetails_arrList)+"`"+TextUtils.join(",",FI_BatsmenOut_byFielder_arrList)+"`"+
                    TextUtils.join(",",FI_BatsmenOut_byFielder2_arrList)+"`"+TextUtils.join(",",FI_BatsmenOut_byBowler_arrList)+"`"+
                    TextUtils.join(",",FI_WicketNo_arrList)+"`"+TextUtils.join(",",FI_FallAtScore_arrList)+"`"+TextUtils.join(",",FI_FallAtOver_arrList);
            updateData.put("/InningsDetails/" + currentInnings + "/battingArr_data", battingPlayer_data);

            // The partnership, milestone, hat-trick and commentary strings refer to players by
            // pid, so they are rewritten and uploaded only when this row's player changes. A
            // stats-only edit writes the batting data alone.
            if(!(previous_pid.equals(new_pid))){
                String pshipArr_data = TextUtils.join(",",FI_PshipPartners1_arrList )+"`"+TextUtils.join(",",FI_PshipPartners2_arrList)+
                        "`"+TextUtils.join(",",FI_PartnershipRuns_arrList)+"`"+TextUtils.join(",",FI_PartnershipBalls_arrList)+"`"+
                        TextUtils.join(",",FI_PartnershipOutDetails_arrList)+"`"+TextUtils.join(",",FI_PshipPartners1_runs_arrList)+"`"+
                        TextUtils.join(",",FI_PshipPartners2_runs_arrList)+"`"+TextUtils.join(",", FI_PshipPartners1_balls_arrList)+"`"+
                        TextUtils.join(",",FI_PshipPartners2_balls_arrList);
                // replaceAll reads previous_pid as a regular expression and rewrites every place
                // it occurs in the joined partnership text. That text covers both partner columns,
                // so the old player is renamed wherever they appear.
                pshipArr_data = pshipArr_data.replaceAll(previous_pid, new_pid);

                FI_fastest30s50s100s_data = FI_fastest30s50s100s_data.replaceAll(previous_pid, new_pid);
                FI_hattrick_data = FI_hattrick_data.replaceAll(previous_pid, new_pid);
                FI_Commentry_data = FI_Commentry_data.replaceAll(previous_pid, new_pid);
                FI_Commentry_stats = FI_Commentry_stats.replaceAll(previous_pid, new_pid);

                updateData.put("/InningsDetails/" + currentInnings + "/fastest30s50s100sArr_data", FI_fastest30s50s100s_data);
                updateData.put("/InningsDetails/" + currentInnings + "/hattrickArr_data", FI_hattrick_data);
                updateData.put("/InningsDetails/" + currentInnings + "/pshipArr_data", pshipArr_data);
                updateData.put("/InningsDetails/" + currentInnings + "/Commentry_data", FI_Commentry_data);
                updateData.put("/InningsDetails/" + currentInnings + "/Commentry_stats", FI_Commentry_stats);
            }
            // updateChildren writes all the collected paths in one multi-path update, so the
            // batting string and the pid-rewritten strings are stored together.
            matchDatabase.updateChildren(updateData);

            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
            fill_Show_InningsData();
        }

        else{
            String previous_pid = SI_BattingPID_arrList.get(index);
            SI_BatsmenRuns_arrList.set(index, runs);
            SI_BatsmenBallsF_arrList.set(index, balls);
            SI_Batsmen4s_arrList.set(index, s4s);
            SI_Batsmen6s_arrList.set(index, s6s);
            SI_BattingPID_arrList.set(index, new_pid);
            SI_BatsmenOut_byFielder_arrList.set(index, out_by_fielder);
            SI_BatsmenOut_byFielder2_arrList.set(index, out_by_fielder2);
            SI_BatsmenOutDetails_arrList.set(index, status);
            int run_ = Integer.parseInt(SI_BatsmenRuns_arrList.get(index));
            int ball_ = Integer.parseInt(SI_BatsmenBallsF_arrList.get(index));
            float strRate = (float) (run_ * 100)/ball_;
            SI_BatsmenSR_arrList.set(index, (df.format(strRate))+"");
            battingPlayer_data = TextUtils.join(",",SI_BattingPID_arrList )+"`"+TextUtils.join(",",SI_BatsmenRuns_arrList)+
                    "`"+TextUtils.join(",",SI_BatsmenBallsF_arrList)+"`"+TextUtils.join(",",SI_BatsmenSR_arrList)+"`"+
                    TextUtils.join(",",SI_Batsmen4s_arrList)+"`"+TextUtils.join(",", SI_Batsmen6s_arrList)+"`"+
                    TextUtils.join(",",SI_BatsmenOutDetails_arrList)+"`"+TextUtils.join(",",SI_BatsmenOut_byFielder_arrList)+"`"+
                    TextUtils.join(",",SI_BatsmenOut_byFielder2_arrList)+"`"+TextUtils.join(",",SI_BatsmenOut_byBowler_arrList)+"`"+
                    TextUtils.join(",",SI_WicketNo_arrList)+"`"+TextUtils.join(",",SI_FallAtScore_arrList)+"`"+TextUtils.join(",",SI_FallAtOver_arrList);
            updateData.put("/InningsDetails/" + currentInnings + "/battingArr_data", battingPlayer_data);

            if(!(previous_pid.equals(new_pid))){
                String pshipArr_data = TextUtils.join(",",SI_PshipPartners1_arrList )+"`"+TextUtils.join(",",SI_PshipPartners2_arrList)+
                        "`"+TextUtils.join(",",SI_PartnershipRuns_arrList)+"`"+TextUtils.join(",",SI_PartnershipBalls_arrList)+"`"+
                        TextUtils.join(",",SI_PartnershipOutDetails_arrList)+"`"+TextUtils.join(",",SI_PshipPartners1_runs_arrList)+"`"+
                        TextUtils.join(",",SI_PshipPartners2_runs_arrList)+"`"+TextUtils.join(",", SI_PshipPartners1_balls_arrList)+"`"+
                        TextUtils.join(",",SI_PshipPartners2_balls_arrList);
                pshipArr_data = pshipArr_data.replaceAll(previous_pid, new_pid);

                SI_fastest30s50s100s_data = SI_fastest30s50s100s_data.replaceAll(previous_pid, new_pid);
                SI_hattrick_data = SI_hattrick_data.replaceAll(previous_pid, new_pid);
                SI_Commentry_data = SI_Commentry_data.replaceAll(previous_pid, new_pid);
                SI_Commentry_stats = SI_Commentry_stats.replaceAll(previous_pid, new_pid);

                updateData.put("/InningsDetails/" + currentInnings + "/fastest30s50s100sArr_data", SI_fastest30s50s100s_data);
                updateData.put("/InningsDetails/" + currentInnings + "/hattrickArr_data", SI_hattrick_data);
                updateData.put("/InningsDetails/" + currentInnings + "/pshipArr_data", pshipArr_data);
                updateData.put("/InningsDetails/" + currentInnings + "/Commentry_data", SI_Commentry_data);
                updateData.put("/InningsDetails/" + currentInnings + "/Commentry_stats", SI_Commentry_stats);
            }
            matchDatabase.updateChildren(updateData);

            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
            fill_Show_InningsData();
        }
        // The result is true on every path that returns normally.
        return true;
    }

    /**
     * Opens an edit dialog for the bowler whose pid is bowlerPid in the given innings. If the pid
     * has no bowling row, the dialog is not built and only a toast is shown.
     */
    public static void showBowlingDialog(final String currentInnings, final String bowlerPid, final Activity activity){
        final ArrayList<String> bowlers_pidList, bowlers_nameList;
        bowlers_pidList = new ArrayList<>();
        bowlers_nameList = new ArrayList<>();

        final String overs, runs, maidens, wickets, dots, s4, s6;
        final AlertDialog dialog;
        final int index;

        if(currentInnings.equals("1st")){
            // indexOf returns -1 when the player has not bowled. The empty strings below exist
            // only so the final locals are always assigned before use.
            index = FI_BowlingPID_arrList.indexOf(bowlerPid);
            if(index > -1) {
                overs = FI_BowlerOvers_arrList.get(index);
                runs = FI_BowlerRuns_arrList.get(index);
                maidens = FI_BowlerMaiden_arrList.get(index);
                wickets = FI_BowlerWickets_arrList.get(index);
                dots = FI_BowlerDot_arrList.get(index);
                s4 = FI_Bowler4s_arrList.get(index);
                s6 = FI_Bowler6s_arrList.get(index);
            }else{
                overs = "";
                runs = "";
                maidens = "";
                wickets = "";
                dots = "";
                s4 = "";
                s6 = "";
            }
        }else {
            index = SI_BowlingPID_arrList.indexOf(bowlerPid);
            if(index > -1) {
                overs = SI_BowlerOvers_arrList.get(index);
                runs = SI_BowlerRuns_arrList.get(index);
                maidens = SI_BowlerMaiden_arrList.get(index);
                wickets = SI_BowlerWickets_arrList.get(index);
                dots = SI_BowlerDot_arrList.get(index);
                s4 = SI_Bowler4s_arrList.get(index);
                s6 = SI_Bowler6s_arrList.get(index);
            }else{
                overs = "";
                runs = "";
                maidens = "";
                wickets = "";
                dots = "";
                s4 = "";
                s6 = "";
            }
        }

        if(index > -1){
            final LayoutInflater layoutInflaterAndroid = LayoutInflater.from(activity);
            final View mView = layoutInflaterAndroid.inflate(R.layout.custom_edit_bowler, null);
            AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(activity);
            alertDialogBuilderUserInput.setView(mView);

            final Spinner sp_bowlers = (Spinner) mView.findViewById(R.id.spinner_bowlers);
            final TextView tv_player = (TextView) mView.findViewById(R.id.tv_player);
            final EditText edit_overs = (EditText) mView.findViewById(R.id.edit_overs);
            final EditText edit_maidens = (EditText) mView.findViewById(R.id.edit_maiden);
            final EditText edit_runs = (EditText) mView.findViewById(R.id.edit_runs);
            final EditText edit_wkts = (EditText) mView.findViewById(R.id.edit_wkts);
            final EditText edit_dots = (EditText) mView.findViewById(R.id.edit_dots);
            final EditText edit_fours = (EditText) mView.findViewById(R.id.edit_fours);
            final EditText edit_sixes = (EditText) mView.findViewById(R.id.edit_six);
            final Button btn_update = (Button) mView.findViewById(R.id.update);

            edit_overs.setText(overs);
            edit_maidens.setText(maidens);
            edit_runs.setText(runs);
            edit_wkts.setText(wickets);
            edit_dots.setText(dots);
            edit_fours.setText(s4);
            edit_sixes.setText(s6);

            tv_player.setText("Bowler"+"  :  ");

            // The bowler can only be swapped while at most one full over has been bowled
            String[] oversSplit = overs.split("\\.");
            // The stored overs must have the form "overs.balls", for example "3.4". A value with
            // no dot has no oversSplit[1], and that throws before the dialog is shown.
            int ov = Integer.parseInt(oversSplit[0]);
            int bl = Integer.parseInt(oversSplit[1]);
            // The spinner is enabled up to exactly one over: "0.5" and "1.0" allow a swap, while
            // "1.1" and "2.0" lock it.
            if(ov>1){
                sp_bowlers.setEnabled(false);
            }else if((ov == 1) && (bl > 0)){
                sp_bowlers.setEnabled(false);
            }else{
                sp_bowlers.setEnabled(true);
            }

            if(currentInnings.equals("1st")){
                bowlers_pidList.add(bowlerPid);
                bowlers_nameList.add(TournamentActivity.getPlayername(bowlerPid));
                // In the first innings the bowlers come from SI_squad, the side that bats second.
                // Players who already have a bowling row in this innings are left out so no bowler
                // can appear twice. The current bowler always sits at position 0.
                for(int i=0; i<SI_squad.size(); i++){
                    String s = SI_squad.get(i);
                    if(!(FI_BowlingPID_arrList.indexOf(s) > -1)) {
                        bowlers_pidList.add(s);
                        bowlers_nameList.add(TournamentActivity.getPlayername(s));
                    }
                }
            }else{
                bowlers_pidList.add(bowlerPid);
                bowlers_nameList.add(TournamentActivity.getPlayername(bowlerPid));
                for(int i=0; i<FI_squad.size(); i++){
                    String s = FI_squad.get(i);
                    if(!(SI_BowlingPID_arrList.indexOf(s) > -1)) {
                        bowlers_pidList.add(s);
                        bowlers_nameList.add(TournamentActivity.getPlayername(s));
                    }
                }
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item,bowlers_nameList);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_bowlers.setAdapter(arrayAdapter);
            // bowlerPid was added first, so this selects position 0.
            sp_bowlers.setSelection(bowlers_pidList.indexOf(bowlerPid));

            alertDialogBuilderUserInput.setCancelable(true);

            dialog = alertDialogBuilderUserInput.create();
            dialog.show();
            btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String overs = edit_overs.getText().toString();
                    String maidens = edit_maidens.getText().toString();
                    String runs = edit_runs.getText().toString();
                    String wkts = edit_wkts.getText().toString();
                    String dots = edit_dots.getText().toString();
                    String fours = edit_fours.getText().toString();
                    String sixes = edit_sixes.getText().toString();

                    String bowler_name = sp_bowlers.getSelectedItem().toString();
                    // The pid is found by matching the displayed name. If two candidates share a
                    // name, this resolves to the first one in the list.
                    int name_index = bowlers_nameList.indexOf(bowler_name);
                    String bowler_pid = bowlers_pidList.get(name_index);


                    // Every field must be non-empty before the update runs. Beyond that, the text
                    // is passed on unchecked, as strings.
                    if(overs.equals("") || maidens.equals("") || runs.equals("") || wkts.equals("") || dots.equals("") || fours.equals("") || sixes.equals("")) {
                        Toast.makeText(activity, "No any field should be empty", Toast.LENGTH_SHORT).show();
                    }else{
                        // The index stays the row the dialog opened on, even if another bowler is
                        // chosen. The new pid is passed separately so that same row is edited.
                        updateBowlerDetails(index, currentInnings, overs, maidens, runs, wkts, dots, fours, sixes, bowler_pid, activity);
                        dialog.dismiss();
                    }
                }
            });
        }
        else{
            Toast.makeText(activity, "Player has not done bowling yet.", Toast.LENGTH_SHORT).show();
        }
    }

}
