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
 * Activity that edits a completed tournament match, including the dialog for
 * editing a batsman's innings.
 */
public class EditTourCompletedMatchActivity extends AppCompatActivity {

    //==================EDIT SECTION

    public static ArrayList<String> FI_BattingPID_arrList, FI_BatsmenRuns_arrList, FI_BatsmenBallsF_arrList,
            FI_Batsmen4s_arrList, FI_Batsmen6s_arrList, FI_BatsmenOutDetails_arrList, FI_BatsmenOut_byFielder_arrList,
            FI_BatsmenOut_byFielder2_arrList, FI_BatsmenOut_byBowler_arrList;

    /**
     * Parallel lists: one index is one batsman across all nine lists of an innings, matching the
     * FI_ set.
     */
    public static ArrayList<String> SI_BattingPID_arrList, SI_BatsmenRuns_arrList, SI_BatsmenBallsF_arrList,
            SI_Batsmen4s_arrList, SI_Batsmen6s_arrList, SI_BatsmenOutDetails_arrList, SI_BatsmenOut_byFielder_arrList,
            SI_BatsmenOut_byFielder2_arrList, SI_BatsmenOut_byBowler_arrList;

    /**
     * Squad player ids. The fielders for an innings are always taken from the other innings'
     * squad.
     */
    public static ArrayList<String> FI_squad, SI_squad;

    /**
     * Opens the dialog for editing one batsman's innings. "1st" selects the first-innings lists
     * and any other value selects the second. If bpid has no row there, it only shows a toast and
     * opens no dialog.
     */
    public static void showBattingDialog(final String currInnings, String bpid, final Activity activity) {

        //initialising with empty values
        String runs = "";
        String balls = "";
        String fours = "";
        String sixes = "";
        String outdetails = "";
        String outbywhom = "";
        String outbywhom2 = "";
        String outbybowler = "";
        int index = -1;
        if (currInnings.equals("1st")) {
            // indexOf returns the first matching row, and every parallel list must have at least
            // that many entries.
            index = FI_BattingPID_arrList.indexOf(bpid);
            if (index > -1) {
                runs = FI_BatsmenRuns_arrList.get(index);
                balls = FI_BatsmenBallsF_arrList.get(index);
                fours = FI_Batsmen4s_arrList.get(index);
                sixes = FI_Batsmen6s_arrList.get(index);
                outdetails = FI_BatsmenOutDetails_arrList.get(index);
                outbywhom = FI_BatsmenOut_byFielder_arrList.get(index);
                outbywhom2 = FI_BatsmenOut_byFielder2_arrList.get(index);
                outbybowler = FI_BatsmenOut_byBowler_arrList.get(index);
            }
        } else {
            index = SI_BattingPID_arrList.indexOf(bpid);
            if (index > -1) {
                runs = SI_BatsmenRuns_arrList.get(index);
                balls = SI_BatsmenBallsF_arrList.get(index);
                fours = SI_Batsmen4s_arrList.get(index);
                sixes = SI_Batsmen6s_arrList.get(index);
                outdetails = SI_BatsmenOutDetails_arrList.get(index);
                outbywhom = SI_BatsmenOut_byFielder_arrList.get(index);
                outbywhom2 = SI_BatsmenOut_byFielder2_arrList.get(index);
                outbybowler = SI_BatsmenOut_byBowler_arrList.get(index);
            }
        }
        if (index > -1) {

            LayoutInflater l = LayoutInflater.from(activity);
            View v = l.inflate(R.layout.custom_edit_batsmen, null);
            AlertDialog.Builder a = new AlertDialog.Builder(activity);
            a.setView(v);

            final int index1 = index;
            final Spinner sp_batsmens = (Spinner) v.findViewById(R.id.spinner_batsmens);
            final EditText edit_runs = (EditText) v.findViewById(R.id.edit_runs);
            final EditText edit_balls = (EditText) v.findViewById(R.id.edit_balls);
            final EditText edit_fours = (EditText) v.findViewById(R.id.edit_fours);
            final EditText edit_sixes = (EditText) v.findViewById(R.id.edit_six);
            final TextView edit_outdetails = (TextView) v.findViewById(R.id.edit_outdetails);

            final LinearLayout LL_runout = (LinearLayout) v.findViewById(R.id.LL_runout);
            final Spinner sp_fielder1 = (Spinner) v.findViewById(R.id.spinner_fielder1);
            final Spinner sp_fielder2 = (Spinner) v.findViewById(R.id.spinner_fielder2);

            final LinearLayout LL_caughtStumped = (LinearLayout) v.findViewById(R.id.LL_caughtStump);
            final Spinner sp_fielder = (Spinner) v.findViewById(R.id.spinner_fielder);
            final TextView tv_wktType = (TextView) v.findViewById(R.id.tv_wktType);
            final Button btn_Update = (Button) v.findViewById(R.id.update);

            edit_outdetails.setText(outdetails);
            // Known codes are "c", "st", "c & b", "run out" and "b". Any other code is shown as it
            // is stored, with both fielder rows hidden.
            if (outdetails.equals("c") || outdetails.equals("st") || outdetails.equals("c & b")) {
                LL_runout.setVisibility(View.GONE);
                if (outdetails.equals("c") || outdetails.equals("c & b")) {
                    tv_wktType.setText("Caught by  : ");
                    edit_outdetails.setText("Caught");
                } else {
                    tv_wktType.setText("Stumped by keeper  : ");
                    edit_outdetails.setText("Stumped");
                }
            } else if (outdetails.equals("run out")) {
                LL_caughtStumped.setVisibility(View.GONE);
            } else {
                if (outdetails.equals("b")) {
                    edit_outdetails.setText("Bowled");
                }
                LL_runout.setVisibility(View.GONE);
                LL_caughtStumped.setVisibility(View.GONE);
            }

            final ArrayList<String> batsmens_pidList = new ArrayList<>();
            final ArrayList<String> batsmens_nameList = new ArrayList<>();
            final ArrayList<String> rofielder_pidList = new ArrayList<>();
            final ArrayList<String> rofielder_pnameList = new ArrayList<>();
            final ArrayList<String> cstfielder_pidList = new ArrayList<>();
            final ArrayList<String> cstfielder_pnameList = new ArrayList<>();

            // Only the run-out lists start with the "Select..." placeholder, so their positions
            // are one past the squad position. The caught/stumped list has no placeholder and so
            // always has a real player selected.
            rofielder_pidList.add("Select...");
            rofielder_pnameList.add("Select...");
            if (currInnings.equals("1st")) {
                // The current batsman goes first, then only squad members with no batting row. The
                // innings can be reassigned only to someone who has not batted.
                batsmens_pidList.add(bpid);
                batsmens_nameList.add(TournamentActivity.getPlayername(bpid));
                for (int i = 0; i < FI_squad.size(); i++) {
                    String pid = FI_squad.get(i);
                    if (FI_BattingPID_arrList.indexOf(pid) == -1) {
                        batsmens_pidList.add(pid);
                        batsmens_nameList.add(TournamentActivity.getPlayername(pid));
                    }
                }
                for (int i = 0; i < SI_squad.size(); i++) {
                    String pid = SI_squad.get(i);
                    rofielder_pidList.add(pid);
                    rofielder_pnameList.add(TournamentActivity.getPlayername(pid));
                    cstfielder_pidList.add(pid);
                    cstfielder_pnameList.add(TournamentActivity.getPlayername(pid));
                }
            } else {
                batsmens_pidList.add(bpid);
                batsmens_nameList.add(TournamentActivity.getPlayername(bpid));
                for (int i = 0; i < SI_squad.size(); i++) {
                    String pid = SI_squad.get(i);
                    if (SI_BattingPID_arrList.indexOf(pid) == -1) {
                        batsmens_pidList.add(pid);
                        batsmens_nameList.add(TournamentActivity.getPlayername(pid));
                    }
                }
                for (int i = 0; i < FI_squad.size(); i++) {
                    String pid = FI_squad.get(i);
                    rofielder_pidList.add(pid);
                    rofielder_pnameList.add(TournamentActivity.getPlayername(pid));
                    cstfielder_pidList.add(pid);
                    cstfielder_pnameList.add(TournamentActivity.getPlayername(pid));
                }
            }

            ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, batsmens_nameList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_batsmens.setAdapter(adapter);
            // Always position 0, because bpid was added first.
            sp_batsmens.setSelection(batsmens_pidList.indexOf(bpid));

            ArrayAdapter adapter1 = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, rofielder_pnameList);
            adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_fielder1.setAdapter(adapter1);
            // Both run-out spinners share one adapter and therefore offer the same players.
            sp_fielder2.setAdapter(adapter1);

            ArrayAdapter adapter2 = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, cstfielder_pnameList);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_fielder.setAdapter(adapter2);

            if (outdetails.equals("c") || outdetails.equals("st")) {
                sp_fielder.setSelection(cstfielder_pidList.indexOf(outbywhom));
            } else if (outdetails.equals("c & b")) {
                // A "c & b" dismissal has the bowler as catcher, so the fielder spinner starts on
                // the bowler.
                sp_fielder.setSelection(cstfielder_pidList.indexOf(outbybowler));
            } else if (outdetails.equals("run out")) {
                sp_fielder1.setSelection(rofielder_pidList.indexOf(outbywhom));
                sp_fielder2.setSelection(rofielder_pidList.indexOf(outbywhom2));
            }
            edit_runs.setText(runs);
            edit_balls.setText(balls);
            edit_fours.setText(fours);
            edit_sixes.setText(sixes);

            a.setCancelable(true);
            final AlertDialog alertDialog = a.create();
            alertDialog.show();

            // Final copies so the click listener can read these values.
            final String outdetails1 = outdetails;
            final String outbybowler1 = outbybowler;
            btn_Update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String runs = edit_runs.getText().toString();
                    String balls = edit_balls.getText().toString();
                    String fours = edit_fours.getText().toString();
                    String sixes = edit_sixes.getText().toString();
                    // Names are mapped back to ids through the first matching name. If two players
                    // share a name, the earlier id is used.
                    String bp_name = sp_batsmens.getSelectedItem().toString();
                    String outby = sp_fielder.getSelectedItem().toString();
                    String outbywhom = sp_fielder1.getSelectedItem().toString();
                    String outbywhom2 = sp_fielder2.getSelectedItem().toString();

                    // Empty fields are rejected here, so the parses below never receive an empty
                    // string.
                    if (runs.equals("") || balls.equals("") || fours.equals("") || sixes.equals("")) {
                        Toast.makeText(activity, "No any field should be empty", Toast.LENGTH_SHORT).show();
                    } else if (outdetails1.equals("run out") && outbywhom.equals("Select...")) {
                        Toast.makeText(activity, "Please select run out by fielder 1.", Toast.LENGTH_SHORT).show();
                    } else if (outdetails1.equals("run out") && outbywhom.equals(outbywhom2)) {
                        Toast.makeText(activity, "Please select different player for fielder 2.", Toast.LENGTH_SHORT).show();
                        sp_fielder2.setSelection(0);
                    } else if (Integer.parseInt(runs) > 0 && Integer.parseInt(balls) == 0) {
                        edit_balls.setError("Balls should not be 0");
                    } else {
                        // The dismissal kind itself cannot be changed here, only the fielders. The
                        // only exception is catches, which are reclassified below.
                        String wicketType = outdetails1;
                        String fielderPid;
                        String fielder2Pid;
                        if (outdetails1.equals("st")) {
                            fielderPid = cstfielder_pidList.get(cstfielder_pnameList.indexOf(outby));
                            // "-" is stored wherever a dismissal has no fielder.
                            fielder2Pid = "-";
                        } else if (outdetails1.equals("c") || outdetails1.equals("c & b")) {
                            // Stored "c" with the bowler now chosen as catcher becomes "c & b",
                            // and the reverse becomes "c".
                            fielderPid = cstfielder_pidList.get(cstfielder_pnameList.indexOf(outby));
                            // a catch taken by the bowler is recorded as "c & b"
                            if (fielderPid.equals(outbybowler1)) {
                                wicketType = "c & b";
                            } else {
                                wicketType = "c";
                            }
                            fielder2Pid = "-";
                        } else if (outdetails1.equals("run out")) {
                            fielderPid = rofielder_pidList.get(rofielder_pnameList.indexOf(outbywhom));
                            // The second run-out fielder is optional, and the placeholder is
                            // stored as "-".
                            if (!outbywhom2.equals("Select...")) {
                                fielder2Pid = rofielder_pidList.get(rofielder_pnameList.indexOf(outbywhom2));
                            } else {
                                fielder2Pid = "-";
                            }
                        } else {
                            fielderPid = "-";
                            fielder2Pid = "-";
                        }

                        // The chosen batsman may differ from bpid. index1 still points at the
                        // original row, so that row is overwritten in place.
                        String bpid = batsmens_pidList.get(batsmens_nameList.indexOf(bp_name));
                        updateBatsmenDetails(index1, currInnings, runs, balls, fours, sixes,
                                bpid, fielderPid, fielder2Pid, wicketType, activity);

                        alertDialog.dismiss();
                    }
                }
            });
        } else {
            Toast.makeText(activity, "Player has not batted yet.", Toast.LENGTH_SHORT).show();
        }
    }


}
