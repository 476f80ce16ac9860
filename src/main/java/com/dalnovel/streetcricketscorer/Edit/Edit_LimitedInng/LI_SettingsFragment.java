/*
 * Edits the settings of a limited-overs match in progress: overs, balls per over, ground, toss and
 * batting order, extra-run rules, squads, scorer, and cancelling the match. When the fragment
 * starts, showOnPage copies values from static fields of LimitedInternalActivity into the widgets.
 * updateSettings checks the edited values, writes them back to those static fields, and sends them
 * to the group database in one updateChildren call. A Firebase listener on the match's "undoballs"
 * child is attached in onCreateView and removed in onDestroyView; it enables the batting-order
 * spinner only while that order may still change. The squad, scorer and cancel actions leave this
 * screen by starting EditSquadActivity or finishing the host activity.
 */
package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Edit.EditActivity;
import com.dalnovel.streetcricketscorer.Edit.EditSquadActivity;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LI_SettingsFragment extends Fragment {
    /**
     * The btn_ views are TextViews used as tappable buttons; their listeners are attached by the
     * *_clicked methods that onCreateView calls.
     */
    TextView tv_mnum, tv_type, tv_teamA, tv_teamB, btn_plus, btn_minus, btn_Plus_balls, btn_minus_balls, btn_addGround;
    TextView btn_update_scorer;
    EditText edittext_overs, editBalls;
    Switch sw_byleg, sw_last, sw_singlebat;
    Spinner spinner_wide, spinner_no, spinnerGround, spinner_scorers;
    Spinner spinner_tossteam, spinner_batfirst;
    RelativeLayout Rlayout_BatF_squad, Rlayout_BatS_squad;
    Button btn_update, btn_delete;

    /**
     * These are parallel lists rebuilt by showOnPage, with index 0 for Team A and index 1 for Team
     * B. updateSettings turns the chosen batting-first name back into a side through its index
     * here.
     */
    ArrayList<String> teamIdsList, teamNamesList;

    /**
     * Both are created here only to reach their fields. Several of those fields, such as
     * Team_A_name and mArraylistGround, are also read through the class name, so they are static
     * and shared with the host activity.
     */
    LimitedInternalActivity LIA;
    GroupActivity navAct;
    /**
     * The listener is kept in a field so onDestroyView can detach the same object that was
     * attached.
     */
    ValueEventListener undoballsListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_li__settings, container, false);
        LIA = new LimitedInternalActivity();
        navAct = new GroupActivity();

        tv_mnum = (TextView) rootView.findViewById(R.id.textview_matchnum);
        tv_type = (TextView) rootView.findViewById(R.id.textview_mtype);
        edittext_overs = (EditText) rootView.findViewById(R.id.edit_overs);
        editBalls = (EditText) rootView.findViewById(R.id.edit_balls);
        spinner_wide = (Spinner) rootView.findViewById(R.id.spinner_wide);
        spinner_no = (Spinner) rootView.findViewById(R.id.spinner_no);
        spinnerGround = (Spinner) rootView.findViewById(R.id.spinner_ground);
        sw_byleg = (Switch) rootView.findViewById(R.id.switch_byleg);
        sw_last = (Switch) rootView.findViewById(R.id.switch_lastbat);
        sw_singlebat = (Switch) rootView.findViewById(R.id.switch_singlebat);

        Rlayout_BatF_squad = (RelativeLayout) rootView.findViewById(R.id.RLayout_manageTeamA);
        Rlayout_BatS_squad = (RelativeLayout) rootView.findViewById(R.id.RLayout_manageTeamB);
        tv_teamA = (TextView) rootView.findViewById(R.id.textview_teamA);
        tv_teamB = (TextView) rootView.findViewById(R.id.textview_teamB);
        btn_plus = (TextView) rootView.findViewById(R.id.plus_btn);
        btn_minus = (TextView) rootView.findViewById(R.id.minus_btn);
        btn_Plus_balls = (TextView) rootView.findViewById(R.id.plus_btn_balls);
        btn_minus_balls = (TextView) rootView.findViewById(R.id.minus_btn_balls);
        btn_addGround = (TextView) rootView.findViewById(R.id.button_addGround);

        btn_update = (Button) rootView.findViewById(R.id.button_update);
        btn_delete = (Button) rootView.findViewById(R.id.button_delete);

        btn_update_scorer = (TextView) rootView.findViewById(R.id.button_update_scorer);
        spinner_scorers = (Spinner) rootView.findViewById(R.id.spinner_scorers);

        spinner_tossteam = (Spinner) rootView.findViewById(R.id.spinner_tossteam);
        spinner_batfirst = (Spinner) rootView.findViewById(R.id.spinner_batfirst);
        // Listeners are wired once for each view creation. The values they act on are filled later
        // in onStart through showOnPage, so the widgets have handlers before they have data.
        manageTeamA_clicked();
        manageTeamB_clicked();
        plusButton_clicked();
        minusButton_clicked();
        switchEvents();
        addGroundButton_clicked();
        deleteMatch_clicked();

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSettings();
            }
        });

        // Batting order can only be changed before any ball of the first inning is bowled
        undoballsListener = new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot snapshot) {
                // If the node is absent, the spinner keeps the state that showOnPage gave it.
                if(snapshot.exists()) {
                    // The value is parsed through its string form, so the code works whether
                    // Firebase returns it as a Long or as a String.
                    int undoballs = Integer.parseInt(snapshot.getValue().toString());
                    // This is the same test showOnPage makes on the cached UndoBalls, but it is
                    // re-run each time the stored count changes.
                    if(LimitedInternalActivity.currentInning.equals("1st") && undoballs==0)
                        spinner_batfirst.setEnabled(true);
                    else
                        spinner_batfirst.setEnabled(false);
                }
            }

            @Override
            public void onCancelled( DatabaseError databaseError) { }
        };
        // addValueEventListener delivers the current value once and then every later change until
        // it is removed.
        LimitedInternalActivity.matchDatabase.child("undoballs").addValueEventListener(undoballsListener);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here stops callbacks from touching spinner_batfirst after its view has been
        // destroyed. It pairs with the attach in onCreateView.
        LimitedInternalActivity.matchDatabase.child("undoballs").removeEventListener(undoballsListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshing on every start re-reads the static match state when the user returns to this
        // tab or screen.
        showOnPage();
    }

    /**
     * Copies the static match state into every widget. It rebuilds the adapters each time, so it
     * can be called again without stacking old data.
     */
    public void showOnPage() {
        teamNamesList = new ArrayList<String>();
        teamIdsList = new ArrayList<String>();

        // The id list is filled in step with the name list, but only the names reach the adapters.
        teamIdsList.add("Team A");
        teamNamesList.add(LimitedInternalActivity.Team_A_name);
        teamIdsList.add("Team B");
        teamNamesList.add(LimitedInternalActivity.Team_B_name);

        ArrayAdapter<String> spinner_tossteam_adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, teamNamesList);
        spinner_tossteam_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_tossteam.setAdapter(spinner_tossteam_adapter);
        // Both spinners share one adapter, so position 0 means Team A and position 1 means Team B
        // in each of them.
        spinner_batfirst.setAdapter(spinner_tossteam_adapter);

        // The toss winner is stored as a team name, while the batting-first side is stored as
        // "Team A" or "Team B". For example, if TossWinTeam equals Team_A_name the toss spinner
        // shows position 0, and any other value shows position 1.
        if(LimitedInternalActivity.TossWinTeam.equals(LimitedInternalActivity.Team_A_name))
            spinner_tossteam.setSelection(0);
        else
            spinner_tossteam.setSelection(1);

        if(LimitedInternalActivity.BatFirst.equals("Team A"))
            spinner_batfirst.setSelection(0);
        else
            spinner_batfirst.setSelection(1);

        // This sets the starting enabled state from cached values. The undoballs listener then
        // overrides it with live data.
        if(LimitedInternalActivity.currentInning.equals("1st") && LimitedInternalActivity.UndoBalls==0)
            spinner_batfirst.setEnabled(true);
        else
            spinner_batfirst.setEnabled(false);

        // One option array serves both the wide and no-ball spinners. Index 0 is "1 Run", which
        // matches the stored-setting test used further down.
        String[] option = {"1 Run", "0 Run"};
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, option);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_wide.setAdapter(spinnerArrayAdapter);
        spinner_no.setAdapter(spinnerArrayAdapter);

        ArrayAdapter<String> spinner_ground_Adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, LimitedInternalActivity.mArraylistGround);
        spinner_ground_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGround.setAdapter(spinner_ground_Adapter);

        // This finds the position of the match's saved ground in the shared ground list.
        int g = LimitedInternalActivity.mArraylistGround.indexOf(LimitedInternalActivity.Ground);
        spinnerGround.setSelection(g);

        tv_teamA.setText(LIA.getFormated_teamname("Team A"));
        tv_teamB.setText(LIA.getFormated_teamname("Team B"));

        tv_mnum.setText(LimitedInternalActivity.MatchNumber);
        tv_type.setText(LimitedInternalActivity.MatchType);
        // Concatenating with the empty string turns the int into text for the EditText.
        edittext_overs.setText(""+LimitedInternalActivity.TotalOvers);
        editBalls.setText(""+LimitedInternalActivity.BallsPerOver);

        if(LimitedInternalActivity.setting_wide_ball.equals("1 Run"))
            spinner_wide.setSelection(0);
        else
            spinner_wide.setSelection(1);

        if(LimitedInternalActivity.setting_no_ball.equals("1 Run"))
            spinner_no.setSelection(0);
        else
            spinner_no.setSelection(1);

        // The switch text is kept as "ON" or "OFF" in step with its checked state, because
        // updateSettings saves the text, not the checked flag.
        if(LimitedInternalActivity.setting_byleg.equals("ON")) {
            sw_byleg.setText("ON");
            sw_byleg.setChecked(true);
        }else {
            sw_byleg.setText("OFF");
            sw_byleg.setChecked(false);
        }

        if(LimitedInternalActivity.setting_lastbat.equals("ON")) {
            sw_last.setText("ON");
            sw_last.setChecked(true);
        }else {
            sw_last.setText("OFF");
            sw_last.setChecked(false);
        }

        if(LimitedInternalActivity.setting_singlebat.equals("ON")) {
            sw_singlebat.setText("ON");
            sw_singlebat.setChecked(true);
        }else {
            sw_singlebat.setText("OFF");
            sw_singlebat.setChecked(false);
        }

        fillScorereList();
    }

    /**
     * Opens EditSquadActivity to edit Team A, passing both squads with their captains, keepers and
     * names, plus the match id and type. It is refused once the inning is completed.
     */
    public void manageTeamA_clicked() {
        Rlayout_BatF_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A completed inning blocks squad editing, and the user sees a toast instead.
                if(LIA.InngState.equals("completed"))
                    Toast.makeText(getContext(), "Inning has been Completed. You can not change Settings now.", Toast.LENGTH_SHORT).show();
                else {
                    Intent intent = new Intent(getContext(), EditSquadActivity.class);
                    intent.putExtra("manage_team", "Team A");
                    intent.putExtra("arrList_edit_squad", LIA.arrList_TeamA_squad);
                    intent.putExtra("edit_captain", LIA.Team_A_Captain);
                    intent.putExtra("edit_keeper", LIA.Team_A_keeper);
                    intent.putExtra("edit_teamname", LIA.Team_A_name);

                    // The opposing Team B data travels with the edited team, so the squad screen
                    // receives both sides.
                    intent.putExtra("arrList_opp_squad", LIA.arrList_TeamB_squad);
                    intent.putExtra("opp_captain", LIA.Team_B_Captain);
                    intent.putExtra("opp_keeper", LIA.Team_B_keeper);
                    intent.putExtra("opp_teamname", LIA.Team_B_name);

                    intent.putExtra("matchid",LIA.MatchId);
                    intent.putExtra("match_type",LIA.MatchType);
                    intent.putExtra("callingFrom", "LimitedInternalActivity");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // The host activity is finished, so this screen does not stay on the back
                    // stack beneath the squad editor.
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Does the same as manageTeamA_clicked with the roles swapped: Team B is edited and Team A is
     * passed as the opponent.
     */
    public void manageTeamB_clicked() {
        Rlayout_BatS_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LIA.InngState.equals("completed"))
                    Toast.makeText(getContext(), "Inning has been Completed. You can not change Settings now.", Toast.LENGTH_SHORT).show();
                else {
                    Intent intent = new Intent(getContext(), EditSquadActivity.class);
                    intent.putExtra("manage_team", "Team B");
                    intent.putExtra("arrList_edit_squad", LIA.arrList_TeamB_squad);
                    intent.putExtra("edit_captain", LIA.Team_B_Captain);
                    intent.putExtra("edit_keeper", LIA.Team_B_keeper);
                    intent.putExtra("edit_teamname", LIA.Team_B_name);

                    intent.putExtra("arrList_opp_squad", LIA.arrList_TeamA_squad);
                    intent.putExtra("opp_captain", LIA.Team_A_Captain);
                    intent.putExtra("opp_keeper", LIA.Team_A_keeper);
                    intent.putExtra("opp_teamname", LIA.Team_A_name);

                    intent.putExtra("matchid",LIA.MatchId);
                    intent.putExtra("match_type",LIA.MatchType);
                    intent.putExtra("callingFrom", "LimitedInternalActivity");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * The plus steppers raise overs up to 50 and balls per over up to 10. An empty field counts as
     * 0, so the first tap shows 1, and a value of 50 overs stays at 50.
     */
    public void plusButton_clicked() {
        btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ovr=0;
                if(!edittext_overs.getText().toString().trim().equals(""))
                    ovr= Integer.parseInt(edittext_overs.getText().toString());
                if (ovr<50) {
                    ovr++;
                    edittext_overs.setText(""+ovr);
                }
            }
        });

        btn_Plus_balls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ovr=0;
                if(!editBalls.getText().toString().trim().equals(""))
                    ovr= Integer.parseInt(editBalls.getText().toString());
                if (ovr<10) {
                    ovr++;
                    editBalls.setText(""+ovr);
                }
            }
        });
    }

    /**
     * The minus steppers lower overs and balls per over but never below 0. An empty field or 0 is
     * left unchanged.
     */
    public void minusButton_clicked() {
        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ovr=0;
                if(!edittext_overs.getText().toString().trim().equals(""))
                    ovr= Integer.parseInt(edittext_overs.getText().toString());
                if (ovr>0) {
                    ovr--;
                    edittext_overs.setText(""+ovr);
                }
            }
        });

        btn_minus_balls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ovr=0;
                if(!editBalls.getText().toString().trim().equals(""))
                    ovr= Integer.parseInt(editBalls.getText().toString());
                if (ovr>0) {
                    ovr--;
                    editBalls.setText(""+ovr);
                }
            }
        });
    }

    /**
     * Opens a dialog to add a new ground to the group. The name is saved to the database and added
     * to the shared list that the spinner shows.
     */
    public void addGroundButton_clicked() {
        btn_addGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View dialogview = LayoutInflater.from(getContext()).inflate(R.layout.dialog_addground, null);
                AlertDialog.Builder alert_dialog = new AlertDialog.Builder(getContext());
                alert_dialog.setView(dialogview);
                final EditText edit_groundname = (EditText) dialogview.findViewById(R.id.edit_player);
                alert_dialog.setCancelable(true);
                alert_dialog.setTitle("New Ground");

                alert_dialog.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String groundString = edit_groundname.getText().toString().trim();
                        // A name that is empty after trimming shows a toast, and the dialog closes
                        // without saving.
                        if (groundString.isEmpty())
                            Toast.makeText(getContext(), "Enter ground name!!", Toast.LENGTH_LONG).show();
                        else {
                            NavigationActivity na = new NavigationActivity();
                            groundString = na.getCapitalize(groundString);

                            // The duplicate check runs on the capitalized form, so it compares
                            // names as they will be stored.
                            if (LIA.mArraylistGround.contains(groundString)) {
                                Toast.makeText(getContext(), "Ground already Exist.", Toast.LENGTH_LONG).show();
                            } else {
                                // push() creates a unique child key under Grounds, and the name is
                                // written as that child's value. The local list is appended as
                                // well, so the spinner shows the new ground without a re-read.
                                String groundId = LIA.mGroupsDatabase.child("Grounds").push().getKey();
                                LIA.mGroupsDatabase.child("Grounds").child(groundId).setValue(groundString);
                                LIA.mArraylistGround.add(groundString);

                                ArrayAdapter<String> spinner_ground_Adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, LIA.mArraylistGround);
                                spinner_ground_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerGround.setAdapter(spinner_ground_Adapter);
                                // The selection returns to the match's current ground, not the new
                                // one, so the user must still pick the new ground and press
                                // update.
                                int g = LIA.mArraylistGround.indexOf(LIA.Ground);
                                spinnerGround.setSelection(g);
                                Toast.makeText(getContext(), "'" + groundString + "' added successfully.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                final AlertDialog alertDialog = alert_dialog.create();
                alertDialog.show();
            }
        });
    }

    /**
     * Keeps each switch's text in step with its checked state. The saved value is this "ON" or
     * "OFF" text.
     */
    public void switchEvents() {
        sw_byleg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                    sw_byleg.setText("ON");
                else
                    sw_byleg.setText("OFF");
            }
        });

        sw_last.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                    sw_last.setText("ON");
                else
                    sw_last.setText("OFF");
            }
        });

        sw_singlebat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                    sw_singlebat.setText("ON");
                else
                    sw_singlebat.setText("OFF");
            }
        });
    }

    /**
     * Checks the form, then builds one map of database paths and applies the accepted changes both
     * to the database and to the static match state. Overs and balls per over are checked again
     * against the match's progress, and a refused value is reset in its field with a toast while
     * the rest still saves.
     */
    public void updateSettings() {
        String overs = edittext_overs.getText().toString();
        String balls = editBalls.getText().toString();
        String selGround = spinnerGround.getSelectedItem().toString();
        String tossTeam = spinner_tossteam.getSelectedItem().toString();
        String batfirst = spinner_batfirst.getSelectedItem().toString();

        // A partly bowled over counts as started. With 3 overs and 2 balls bowled, completedOvers
        // becomes 4, so the new total must be at least 4.
        int completedOvers= LimitedInternalActivity.curOversCompleted;
        if(LimitedInternalActivity.curOverBalls>0)
            completedOvers++;

        // The checks stop at the first failure, and empty text is caught before any
        // Integer.parseInt on overs or balls.
        if(LimitedInternalActivity.InngState.equals("completed"))
            Toast.makeText(getContext(), "Inning has been Completed. You can not change Settings now.", Toast.LENGTH_SHORT).show();
        else if(overs.equals(""))
            Toast.makeText(getContext(),"Enter number of Overs", Toast.LENGTH_SHORT).show();
        else if(balls.equals(""))
            Toast.makeText(getContext(),"Enter number of Balls", Toast.LENGTH_SHORT).show();
        else if(Integer.parseInt(overs)<=0)
            Toast.makeText(getContext(),"Overs should be greater than zero.", Toast.LENGTH_SHORT).show();
        else if(Integer.parseInt(balls)<=0)
            Toast.makeText(getContext(),"Balls per Over should be greater than zero.", Toast.LENGTH_SHORT).show();
        else if(selGround.equals("Select...")) {
            // "Select..." is the placeholder entry of the ground list, so the user must choose a
            // real ground.
            Toast.makeText(getContext(),"Select Ground", Toast.LENGTH_SHORT).show();
        }
        else {
            String set_wide = spinner_wide.getSelectedItem().toString();
            String set_no = spinner_no.getSelectedItem().toString();
            String byleg = sw_byleg.getText().toString();
            String sbat = sw_singlebat.getText().toString();
            String lastbat = sw_last.getText().toString();

            // Keys are paths relative to mGroupsDatabase. Settings and LiveMatches fields are
            // collected here and written together by a single updateChildren call.
            Map<String,Object> map = new HashMap<>();
            map.put("/AdditionalMatchSettings/wideBallRuns",set_wide);
            map.put("/AdditionalMatchSettings/noBallRuns",set_no);
            map.put("/AdditionalMatchSettings/bye_LegBye",byleg);
            map.put("/AdditionalMatchSettings/singleBatting",sbat);
            map.put("/AdditionalMatchSettings/lastManBatting",lastbat);

            LimitedInternalActivity.TossWinTeam = tossTeam;
            // The chosen name is mapped to a side by its index. If both team names are equal,
            // indexOf returns 0 and Team A is taken.
            if (teamNamesList.indexOf(batfirst) == 0) {
                LimitedInternalActivity.BatFirst = "Team A";
                LimitedInternalActivity.BatSecond = "Team B";
            } else {
                LimitedInternalActivity.BatFirst = "Team B";
                LimitedInternalActivity.BatSecond = "Team A";
            }
            // When the toss winner also bats first, the elected choice is "bat"; otherwise it is
            // "field".
            if (LimitedInternalActivity.TossWinTeam.equals(batfirst))
                LimitedInternalActivity.toss_optTo = "bat";
            else
                LimitedInternalActivity.toss_optTo = "field";

            // Overs set the format band: up to 10 gives T10 (1 to 10), 11 to 20 gives T20, and
            // anything above 20 gives OD50 (21 to 50). For example, 15 overs gives T20 with min 11
            // and max 20.
            int min=0, max=0;
            String format="";
            String matchnumstring="";
            if (Integer.parseInt(overs) <= 10) {
                matchnumstring="T10 # ";
                format = "T10 (1-10 Overs)";
                min = 1;
                max = 10;
            } else if (Integer.parseInt(overs) <= 20) {
                matchnumstring="T20 # ";
                format = "T20 (11-20 Overs)";
                min = 11;
                max = 20;
            } else {
                matchnumstring="OD50 # ";
                format = "OD50 (21-50 Overs)";
                min = 21;
                max = 50;
            }

            // Match number = count of completed matches of the same type and format + 1
            int num = 0;
            // The completed_arr_ lists are read as parallel lists indexed together. A completed
            // match counts only if its type matches and its overs fall inside the band.
            for (int i = 0; i < navAct.completed_arr_MatchId.size(); i++) {
                int overshere = Integer.parseInt(navAct.completed_arr_TotalOvers.get(i));
                if (navAct.completed_arr_mTypes.get(i).equals(LimitedInternalActivity.MatchType)) {
                    if (overshere >= min && overshere <= max) {
                        num = num + 1;
                    }
                }
            }
            // For example, if two completed matches of this type had 12 and 18 overs and the new
            // total is 15, the result is "T20 # 3".
            matchnumstring = matchnumstring + (num + 1);

            // In the second inning the overs cannot change at all. In the first inning they may
            // not drop below completedOvers. A refused value is reset in the field, and TotalOvers
            // keeps its old value.
            if(Integer.parseInt(overs)!=LimitedInternalActivity.TotalOvers && LimitedInternalActivity.currentInning.equals("2nd")) {
                Toast.makeText(getContext(),"Overs can not be change in second inning.", Toast.LENGTH_SHORT).show();
                edittext_overs.setText(""+LimitedInternalActivity.TotalOvers);
            }
            else if(Integer.parseInt(overs) < completedOvers) {
                Toast.makeText(getContext(),"Overs can not be less than current completed Overs .", Toast.LENGTH_SHORT).show();
                edittext_overs.setText(""+LimitedInternalActivity.TotalOvers);
            }
            else {
                // Overs are saved only on this accepted branch.
                LimitedInternalActivity.TotalOvers = Integer.parseInt(overs);
                map.put("/LiveMatches/" + LIA.MatchId + "/Overs", overs);
            }

            // Balls per over can change only in the first inning, before any over is completed,
            // and only to more than the balls already bowled in the current over. With 4 balls
            // bowled, 5 or more is accepted and 4 is refused. Once an over is done, a changed
            // value takes the refusal branch and shows the toast.
            if(LimitedInternalActivity.curOversCompleted==0 && (LimitedInternalActivity.curOverBalls < Integer.parseInt(balls)) && LimitedInternalActivity.currentInning.equals("1st")) {
                LimitedInternalActivity.BallsPerOver = Integer.parseInt(balls);
                map.put("/LiveMatches/" + LIA.MatchId + "/BallsPerOver", LimitedInternalActivity.BallsPerOver);
            }
            else if(Integer.parseInt(balls) != LimitedInternalActivity.BallsPerOver) {
                editBalls.setText("" + LimitedInternalActivity.BallsPerOver);
                Toast.makeText(getContext(), "You can not change balls per over now.", Toast.LENGTH_SHORT).show();
            }

            // After the overs block, the equality holds only if the overs were accepted or left
            // unchanged. For example, changing 20 to 25 in the second inning keeps TotalOvers at
            // 20, so 25 differs and neither MatchNumber nor MatchFormat is written.
            if(Integer.parseInt(overs)==LimitedInternalActivity.TotalOvers)
                map.put("/LiveMatches/" + LIA.MatchId + "/MatchNumber", matchnumstring);
            map.put("/LiveMatches/" + LIA.MatchId + "/Ground", selGround);
            if(Integer.parseInt(overs)==LimitedInternalActivity.TotalOvers)
                map.put("/LiveMatches/" + LIA.MatchId + "/MatchFormat", format);
            map.put("/LiveMatches/" + LIA.MatchId + "/Toss_Win", LimitedInternalActivity.TossWinTeam);
            map.put("/LiveMatches/" + LIA.MatchId + "/Bat_first", LimitedInternalActivity.BatFirst);
            map.put("/LiveMatches/" + LIA.MatchId + "/Bat_second", LimitedInternalActivity.BatSecond);
            map.put("/LiveMatches/" + LIA.MatchId + "/electedTo", LimitedInternalActivity.toss_optTo);
            // One call applies every collected path, covering the extra-run settings, the overs
            // and balls accepted above, the ground, the toss and the batting order.
            LIA.mGroupsDatabase.updateChildren(map);

            // The local state is updated after the write is issued, using the same overs test as
            // the map so the two stay consistent.
            if(Integer.parseInt(overs)==LimitedInternalActivity.TotalOvers)
                LIA.MatchNumber = matchnumstring;
            LIA.Ground = selGround;
            LIA.setting_wide_ball = set_wide;
            LIA.setting_no_ball = set_no;
            LIA.setting_byleg = byleg;
            LIA.setting_lastbat = lastbat;
            LIA.setting_singlebat = sbat;
            // toolbar_subtitle lives in the host activity's layout, and it is refreshed with the
            // possibly new match number and overs.
            TextView toolbar_subtitle = (TextView) getActivity().findViewById(R.id.toolbar_subtitle);
            toolbar_subtitle.setText(""+LimitedInternalActivity.MatchNumber+" ("+LimitedInternalActivity.TotalOvers+" Overs)");

            Toast.makeText(getContext(), "Saved successfully", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the scorer spinner and handles changing the scorer. After confirmation, the new
     * scorer's user id is written and the host activity is finished.
     */
    public void fillScorereList() {
        // scorerName_arr and scorerUserID_arr are read as parallel lists, so spinner position i
        // maps to user id i.
        EditActivity ea= new EditActivity();

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, ea.scorerName_arr);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_scorers.setAdapter(spinnerArrayAdapter);

        int g = ea.scorerUserID_arr.indexOf(LIA.scorer);
        spinner_scorers.setSelection(g);

        btn_update_scorer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selScorerPosition= spinner_scorers.getSelectedItemPosition();
                // getSelectedItemPosition returns -1 when nothing is selected, for example when
                // the list is empty.
                if(selScorerPosition==-1)
                    Toast.makeText(getContext(), "Select Scorer", Toast.LENGTH_SHORT).show();
                else {
                    String newScorerUid = ea.scorerUserID_arr.get(selScorerPosition);
                    // Choosing the current scorer again writes nothing.
                    if(newScorerUid.equals(LIA.scorer))
                        Toast.makeText(getContext(), "You have not done any changes", Toast.LENGTH_SHORT).show();
                    else {
                        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                        alert.setTitle("Confirm Scorer");
                        alert.setMessage("Note : Once you assign this match to another scorer, you can not be able to edit this match??");
                        alert.setCancelable(true);
                        alert.setPositiveButton("Ok Update", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Map<String,Object> map = new HashMap<>();
                                map.put("/LiveMatches/"+LIA.MatchId+"/scorer",newScorerUid);
                                // Only the scorer field is written, and the activity then closes.
                                // The dialog text warns that this user can no longer edit the
                                // match.
                                LIA.mGroupsDatabase.updateChildren(map);
                                Toast.makeText(getContext(), "Scorer updated successfully", Toast.LENGTH_SHORT).show();
                                getActivity().finish();
                            }
                        });
                        final AlertDialog alertDialog = alert.create();
                        alertDialog.show();
                    }
                }
            }
        });
    }

    /**
     * After a confirmation dialog, deletes the match's whole LiveMatches node and closes the host
     * activity.
     */
    public void deleteMatch_clicked() {
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle("Cancel Match");
                alert.setMessage("Note : If you cancel this match, data related to this match will not be saved!!\n\nAre you sure you want to cancel this match??.");
                alert.setCancelable(true);
                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // removeValue deletes everything stored under this match id in
                        // LiveMatches.
                        LIA.mGroupsDatabase.child("LiveMatches").child(LIA.MatchId).removeValue();
                        getActivity().finish();
                    }
                });
                final AlertDialog alertDialog = alert.create();
                alertDialog.show();
            }
        });
    }
}
