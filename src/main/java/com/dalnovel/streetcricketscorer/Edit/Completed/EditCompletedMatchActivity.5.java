package com.dalnovel.streetcricketscorer.Edit.Completed;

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
import com.google.firebase.database.DatabaseReference;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the match being edited as static state, so the lists must be loaded before any dialog
 * opens. Within each innings the *_arrList lists are parallel: one index describes one batting
 * entry in all of them.
 */
public class EditCompletedMatchActivity extends AppCompatActivity {

    public static String MatchType;

    public static DatabaseReference matchDatabase;

    public static ArrayList<String> FI_squad,SI_squad;
    public static ArrayList<String> FI_BattingPID_arrList;
    public static ArrayList<String> FI_BatsmenRuns_arrList;
    public static ArrayList<String> FI_BatsmenBallsF_arrList;
    public static ArrayList<String> FI_Batsmen4s_arrList;
    public static ArrayList<String> FI_Batsmen6s_arrList;
    public static ArrayList<String> FI_BatsmenOutDetails_arrList;
    public static ArrayList<String> FI_BatsmenOut_byFielder_arrList;
    public static ArrayList<String> FI_BatsmenOut_byFielder2_arrList;
    public static ArrayList<String> FI_BatsmenOut_byBowler_arrList;

    public static ArrayList<String> SI_BattingPID_arrList;
    public static ArrayList<String> SI_BatsmenRuns_arrList;
    public static ArrayList<String> SI_BatsmenBallsF_arrList;
    public static ArrayList<String> SI_Batsmen4s_arrList;
    public static ArrayList<String> SI_Batsmen6s_arrList;
    public static ArrayList<String> SI_BatsmenOutDetails_arrList;
    public static ArrayList<String> SI_BatsmenOut_byFielder_arrList;
    public static ArrayList<String> SI_BatsmenOut_byFielder2_arrList;
    public static ArrayList<String> SI_BatsmenOut_byBowler_arrList;

    /**
     * updateChildren writes only the "POM" key, so the other children of the match node are left
     * as they are.
     */
    public static void savePOM_database(String POM_playerPid) {

        Map<String,Object> map = new HashMap<>();
        map.put("POM",POM_playerPid);

        matchDatabase.updateChildren(map);

    }

    /**
     * Any scorecard value other than "1st" is read as the second innings. Shows the toast instead
     * of a dialog when pid has no batting entry in that innings.
     */
    public static void showBattingDialog(final String scorecard, final String pid, final Activity activity)
    {

        String runs="",balls="",fours="",sixes="",sout="",ff="",fs="",fb="";
        int pos=0;

        if(scorecard.equals("1st"))
        {
            // indexOf gives the first matching entry, or -1 if pid did not bat. That same index is
            // then read from every parallel list.
            pos=FI_BattingPID_arrList.indexOf(pid);
            if(pos>-1){
                runs=FI_BatsmenRuns_arrList.get(pos);
                balls=FI_BatsmenBallsF_arrList.get(pos);
                fours=FI_Batsmen4s_arrList.get(pos);
                sixes=FI_Batsmen6s_arrList.get(pos);
                sout=FI_BatsmenOutDetails_arrList.get(pos);
                ff=FI_BatsmenOut_byFielder_arrList.get(pos);
                fs=FI_BatsmenOut_byFielder2_arrList.get(pos);
                fb=FI_BatsmenOut_byBowler_arrList.get(pos);
            }
        }
        else
        {
            pos=SI_BattingPID_arrList.indexOf(pid);
            if(pos>-1){
                runs=SI_BatsmenRuns_arrList.get(pos);
                balls=SI_BatsmenBallsF_arrList.get(pos);
                fours=SI_Batsmen4s_arrList.get(pos);
                sixes=SI_Batsmen6s_arrList.get(pos);
                sout=SI_BatsmenOutDetails_arrList.get(pos);
                ff=SI_BatsmenOut_byFielder_arrList.get(pos);
                fs=SI_BatsmenOut_byFielder2_arrList.get(pos);
                fb=SI_BatsmenOut_byBowler_arrList.get(pos);
            }
        }

        if(pos>-1)
        {
            // This is the row that the update overwrites. It is a final copy so the click listener
            // can capture it.
            final int arr_pos=pos;

            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.custom_edit_batsmen,null);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);

            final Spinner sp_batsmens= view.findViewById(R.id.spinner_batsmens);
            final EditText edit_runs= view.findViewById(R.id.edit_runs);
            final EditText edit_balls= view.findViewById(R.id.edit_balls);
            final EditText edit_fours= view.findViewById(R.id.edit_fours);
            final EditText edit_sixes= view.findViewById(R.id.edit_six);
            final TextView outdetails= view.findViewById(R.id.edit_outdetails);

            LinearLayout LL_runout= view.findViewById(R.id.LL_runout);
            final Spinner sp_fielder1= view.findViewById(R.id.spinner_fielder1);
            final Spinner sp_fielder2= view.findViewById(R.id.spinner_fielder2);

            LinearLayout LL_caughtstumped= view.findViewById(R.id.LL_caughtStump);
            final Spinner sp_fielder= view.findViewById(R.id.spinner_fielder);
            final TextView wicket_type= view.findViewById(R.id.tv_wktType);

            final Button update= view.findViewById(R.id.update);

            outdetails.setText(sout);

            // Caught and "c & b" share the caught/stumped section. The label says "Caught" for
            // both; the stored code is worked out again on update.
            if(sout.equals("c") || sout.equals("st") || sout.equals("c & b"))
            {
                LL_runout.setVisibility(View.GONE);
                if(sout.equals("c") || sout.equals("c & b"))
                {
                    wicket_type.setText("Caught by  : ");
                    outdetails.setText("Caught");
                }
                else
                {
                    wicket_type.setText("Stumped by keeper  : ");
                    outdetails.setText("Stumped");
                }

            }
            else if(sout.equals("run out"))
            {
                LL_caughtstumped.setVisibility(View.GONE);
            }
            else if(sout.equals("b"))
            {
                outdetails.setText("Bowled");
                LL_runout.setVisibility(View.GONE);
                LL_caughtstumped.setVisibility(View.GONE);
            }
            else
            {
                LL_runout.setVisibility(View.GONE);
                LL_caughtstumped.setVisibility(View.GONE);
            }

            // This runs after the dismissal branch, so an external match always hides both fielder
            // sections.
            if(MatchType.equals("External Match"))
            {
                LL_runout.setVisibility(View.GONE);
                LL_caughtstumped.setVisibility(View.GONE);
            }


            final ArrayList<String> batsmens_pid = new ArrayList<>();
            final ArrayList<String> batsmens_name = new  ArrayList<>();

            final ArrayList<String> rofielder_pid = new ArrayList<>();
            final ArrayList<String> rofielder_name = new  ArrayList<>();

            final ArrayList<String> cstfielder_pid = new ArrayList<>();
            final ArrayList<String> cstfielder_name = new  ArrayList<>();

            // Only the run-out lists start with this placeholder. It lets fielder 2 stay empty,
            // and it shifts their indices by one against the squad.
            rofielder_pid.add("Select...");
            rofielder_name.add("Select...");

            if(scorecard.equals("1st"))
            {
                // The current batsman is always item 0, so the selection below is 0.
                batsmens_pid.add(pid);
                batsmens_name.add(GroupActivity.getPlayername(pid));

                for (int k=0; k<FI_squad.size(); k++)
                {
                    String tempPid = FI_squad.get(k);
                    int indexo = FI_BattingPID_arrList.indexOf(tempPid);
                    // Players who did not bat are offered so this entry can be moved to another
                    // player of the same side.
                    if (indexo == -1) {//batsmen did not bat
                        batsmens_pid.add(tempPid);
                        batsmens_name.add(GroupActivity.getPlayername(tempPid));
                    }
                }

                // Fielders are taken from the squad of the other innings, which is the side
                // bowling to this one.
                for (int k=0; k<SI_squad.size(); k++)
                {
                    String tempPid = SI_squad.get(k);

                    rofielder_pid.add(tempPid);
                    rofielder_name.add(GroupActivity.getPlayername(tempPid));

                    cstfielder_pid.add(tempPid);
                    cstfielder_name.add(GroupActivity.getPlayername(tempPid));
                }
            }
            else
            {
                batsmens_pid.add(pid);
                batsmens_name.add(GroupActivity.getPlayername(pid));

                for (int k=0; k<SI_squad.size(); k++)
                {
                    String tempPid = SI_squad.get(k);
                    int indexo = SI_BattingPID_arrList.indexOf(tempPid);
                    if (indexo == -1) {//batsmen did not bat
                        batsmens_pid.add(tempPid);
                        batsmens_name.add(GroupActivity.getPlayername(tempPid));
                    }
                }

                for (int k=0; k<FI_squad.size(); k++)
                {
                    String tempPid = FI_squad.get(k);

                    rofielder_pid.add(tempPid);
                    rofielder_name.add(GroupActivity.getPlayername(tempPid));

                    cstfielder_pid.add(tempPid);
                    cstfielder_name.add(GroupActivity.getPlayername(tempPid));
                }
            }



            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, batsmens_name);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_batsmens.setAdapter(adapter);
            sp_batsmens.setSelection(batsmens_pid.indexOf(pid));

            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, rofielder_name);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_fielder1.setAdapter(adapter2);
            // Both run-out spinners share one adapter and so list the same players.
            sp_fielder2.setAdapter(adapter2);

            ArrayAdapter<String> adapter3 = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, cstfielder_name);
            adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_fielder.setAdapter(adapter3);

            if (sout.equals("c") || sout.equals("st"))
            {
                sp_fielder.setSelection(cstfielder_pid.indexOf(ff));
            }
            else if (sout.equals("c & b"))
            {
                sp_fielder.setSelection(cstfielder_pid.indexOf(fb));
            }
            else if (sout.equals("run out"))
            {
                sp_fielder1.setSelection(rofielder_pid.indexOf(ff));
                sp_fielder2.setSelection(rofielder_pid.indexOf(fs));
            }

            edit_runs.setText(runs);
            edit_balls.setText(balls);
            edit_fours.setText(fours);
            edit_sixes.setText(sixes);

            builder.setCancelable(true);
            final AlertDialog b=builder.create();
            b.show();

            // ff, fs, fb and sout are reassigned above, so they are not effectively final. These
            // copies let the anonymous listener use them.
            final String ff2=ff,fs2=fs,fb2=fb, sout2=sout;
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String runs=edit_runs.getText().toString();
                    String balls=edit_balls.getText().toString();
                    String fours=edit_fours.getText().toString();
                    String sixes=edit_sixes.getText().toString();
                    String batsmen=sp_batsmens.getSelectedItem().toString();

                    // Only internal matches rebuild the dismissal from the spinners. Other matches
                    // pass the stored fielder and bowler values through unchanged.
                    if(MatchType.equals("Internal Match"))
                    {
                        String fielder = sp_fielder.getSelectedItem().toString();
                        String fielder1 = sp_fielder1.getSelectedItem().toString();
                        String fielder2 = sp_fielder2.getSelectedItem().toString();

                        // Empty fields are rejected here first, so parseInt below never receives
                        // an empty string.
                        if (runs.equals("") || balls.equals("") || fours.equals("") || sixes.equals("")) {
                            Toast.makeText(activity, "No any field should be empty", Toast.LENGTH_SHORT).show();
                        } else if (sout2.equals("run out") && fielder1.equals("Select...")) {
                            Toast.makeText(activity, "Please select run out by fielder 1.", Toast.LENGTH_SHORT).show();
                        } else if (sout2.equals("run out") && fielder1.equals(fielder2)) {
                            Toast.makeText(activity, "Please select different player for fielder 2.", Toast.LENGTH_SHORT).show();
                            sp_fielder2.setSelection(0);
                        } else if (Integer.parseInt(runs) > 0 && Integer.parseInt(balls) == 0) {
                            edit_balls.setError("Balls should not be 0");
                        } else {

                            String outDetails = sout2;
                            // "-" marks "no player". For a run out, bySetbatsman holds the second
                            // fielder.
                            String byPlayer = "-", bySetbatsman = "-";
                            String fielder_pid1 = "";

                            if (outDetails.equals("st")) {
                                // Names are mapped back to pids by position. If two players share
                                // a name, the first one's pid is used.
                                fielder_pid1 = cstfielder_pid.get(cstfielder_name.indexOf(fielder));
                                byPlayer = fielder_pid1;
                            } else if (outDetails.equals("c") || outDetails.equals("c & b")) {
                                fielder_pid1 = cstfielder_pid.get(cstfielder_name.indexOf(fielder));
                                byPlayer = fielder_pid1;

                                // A catch by the stored bowler becomes "c & b", and a catch by
                                // anyone else becomes "c". For example, if fb2 is the bowler's pid
                                // and the same player is chosen as the catcher, the result is "c &
                                // b".
                                if (fielder_pid1.equals(fb2))
                                    outDetails = "c & b";
                                else
                                    outDetails = "c";

                            } else if (sout2.equals("run out")) {
                                fielder_pid1 = rofielder_pid.get(rofielder_name.indexOf(fielder1));
                                byPlayer = fielder_pid1;
                                // Fielder 2 is optional, and it is recorded only when something
                                // other than the placeholder is chosen.
                                if(!fielder2.equals("Select..."))
                                {
                                    fielder_pid1 = rofielder_pid.get(rofielder_name.indexOf(fielder2));
                                    bySetbatsman = fielder_pid1;
                                }

                            }

                            // The chosen batsman may differ from pid, which lets this innings
                            // entry be reassigned to that player.
                            String pid = batsmens_pid.get(batsmens_name.indexOf(batsmen));

                            updateBatsmenDetails(arr_pos, scorecard, runs, balls, fours, sixes, pid, byPlayer, bySetbatsman, outDetails, activity);
                            b.dismiss();
                        }
                    }
                    else
                    {
                        if (runs.equals("") || balls.equals("") || fours.equals("") || sixes.equals("")) {
                            Toast.makeText(activity, "No any field should be empty", Toast.LENGTH_SHORT).show();
                        } else {

                            String pid = batsmens_pid.get(batsmens_name.indexOf(batsmen));
                            updateBatsmenDetails(arr_pos, scorecard, runs, balls, fours, sixes, pid, ff2, fs2, sout2, activity);
                            b.dismiss();
                        }

                    }
                }
            });


        }
        else
        {
            Toast.makeText(activity,"No player inning found",Toast.LENGTH_SHORT).show();
        }
    }

}
