/*
 * Edits the settings of a live limited-overs match against an external team. onCreateView finds
 * the views, attaches every click and switch handler, and registers a realtime listener on
 * matchDatabase's "undoballs" node that decides whether the bat-first choice may still change.
 * onStart calls showOnPage, which fills the spinners, fields and switches from the match state
 * read through LEx. Each save handler validates its input, writes the changes with a multi-path
 * updateChildren on LEx.mGroupsDatabase, and copies the saved values back into LEx so that later
 * refills show them. The undo listener is removed in onDestroyView, so it is active only while the
 * view exists.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * View fields are assigned in onCreateView and filled in showOnPage, and every handler reads them
 * at click time, so both must have run before any click arrives.
 */
public class LE_SettingsFragment extends Fragment {

    /**
     * The plus, minus, add and update controls are TextViews used as buttons; only btn_update and
     * btn_delete are real Buttons.
     */
    TextView tv_mnum, tv_type ,tv_teamA, tv_oppteam,
            btn_plus, btn_minus, btn_countplus, btn_countminus,
            btn_Plus_balls, btn_minus_balls,
            btn_addGround ,btn_updateCount, btn_update_scorer;
    EditText edittext_overs, editBalls, edittext_count;
    Spinner spinner_wide, spinner_no, spinnerGround, spinner_scorers,
            spinner_tossteam, spinner_batfirst;
    Switch sw_byleg, sw_last, sw_singlebat;
    /**
     * The two lists run in parallel, with index 0 for our team and index 1 for the external team;
     * updateSettings turns the bat-first spinner choice back into a role label by its index in
     * teamNamesList.
     */
    ArrayList<String> teamIdsList, teamNamesList;
    Button btn_update, btn_delete;
    RelativeLayout Rlayout_BatF_squad;
    
    /**
     * Helper instances whose fields supply the match state (LEx) and the lists of completed
     * matches used for numbering (navAct); nothing in this class reads them before onCreateView
     * creates them.
     */
    LimitedExternalActivity LEx;
    GroupActivity navAct;
    /**
     * The listener is kept so onDestroyView can remove the same object that was registered.
     */
    ValueEventListener undoListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_le__settings, container, false);

        LEx = new LimitedExternalActivity();
        navAct = new GroupActivity();

        tv_mnum = (TextView) view.findViewById(R.id.textview_matchnum);
        tv_type = (TextView) view.findViewById(R.id.textview_mtype);
        edittext_overs = (EditText) view.findViewById(R.id.edit_overs);
        editBalls = (EditText) view.findViewById(R.id.edit_balls);
        edittext_count = (EditText) view.findViewById(R.id.opp_pcount);
        spinner_wide = (Spinner) view.findViewById(R.id.spinner_wide);
        spinner_no = (Spinner) view.findViewById(R.id.spinner_no);
        spinnerGround = (Spinner) view.findViewById(R.id.spinner_ground);
        sw_byleg = (Switch) view.findViewById(R.id.switch_byleg);
        sw_last = (Switch) view.findViewById(R.id.switch_lastbat);
        sw_singlebat = (Switch) view.findViewById(R.id.switch_singlebat);
        Rlayout_BatF_squad = (RelativeLayout) view.findViewById(R.id.RLayout_manageTeamA);
        btn_updateCount = (TextView) view.findViewById(R.id.button_updateCount);
        tv_teamA = (TextView) view.findViewById(R.id.textview_teamA);
        tv_oppteam = (TextView) view.findViewById(R.id.tv_oppteam);
        btn_plus = (TextView) view.findViewById(R.id.plus_btn);
        btn_minus = (TextView) view.findViewById(R.id.minus_btn);
        btn_Plus_balls = (TextView) view.findViewById(R.id.plus_btn_balls);
        btn_minus_balls = (TextView) view.findViewById(R.id.minus_btn_balls);
        btn_countplus = (TextView) view.findViewById(R.id.opp_plus_btn);
        btn_countminus = (TextView) view.findViewById(R.id.opp_minus_btn);
        btn_addGround = (TextView) view.findViewById(R.id.button_addGround);
        btn_update = (Button) view.findViewById(R.id.button_update);
        btn_delete = (Button) view.findViewById(R.id.button_delete);
        btn_update_scorer = (TextView) view.findViewById(R.id.button_update_scorer);
        spinner_scorers = (Spinner) view.findViewById(R.id.spinner_scorers);
        spinner_tossteam = (Spinner) view.findViewById(R.id.spinner_tossteam);
        spinner_batfirst = (Spinner) view.findViewById(R.id.spinner_batfirst);

        // Handlers are attached once per view and read widget values only when clicked, so
        // showOnPage can refill the widgets on every start without wiring them again.
        manageTeamA_clicked();
        plusButton_clicked();
        minusButton_clicked();
        plusCountButton_clicked();
        minusCountButton_clicked();
        switchEvents();
        addGroundButton_clicked();
        updateOppPlyerCount_clicked();
        deleteMatch_clicked();

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSettings();
            }
        });

        //Check If Inning_1 has started or not
        undoListener = LimitedExternalActivity.matchDatabase.child("undoballs").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // The listener fires once with the current value when registered and again on
                // every change, so the spinner locks as soon as the undo count leaves zero; if the
                // node is missing, the spinner keeps the state showOnPage gave it.
                if (dataSnapshot.exists()) {
                    // The stored value is read through its string form; a value that is not an
                    // integer would throw NumberFormatException here.
                    int undo = Integer.parseInt(dataSnapshot.getValue().toString());

                    //enable batFirst Spinner If 1st inngs and undoball = 0
                    if (LEx.currentInning.equals("1st") && undo == 0)
                        spinner_batfirst.setEnabled(true);
                    else
                        spinner_batfirst.setEnabled(false);
                }
            }

            // Read errors are ignored, which leaves the spinner in its last enabled state.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        
        return view;
    }

    @Override
    public void onStart() {
        // showOnPage runs on every start rather than once in onCreateView, so returning to the
        // fragment re-reads the current LEx values.
        super.onStart();

        //Match number and type
        showOnPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this removal, the database would keep calling back into a listener whose spinner
        // belongs to a destroyed view.
        LimitedExternalActivity.matchDatabase.child("undoballs").removeEventListener(undoListener);
    }

    public void showOnPage() {

        //toss winner
        teamNamesList = new ArrayList<>();
        teamIdsList = new ArrayList<>();

        // Our team is added first and the external team second; the selections below and the index
        // check in updateSettings depend on this order.
        teamIdsList.add("Our Team");
        teamNamesList.add(LEx.our_teamname);

        teamIdsList.add("External Team");
        teamNamesList.add(LEx.ext_teamname);

        // One adapter backs both team spinners, so they always list the same two names in the same
        // order.
        ArrayAdapter<String> dataAdapter_1 = new ArrayAdapter<>
                (getContext(), android.R.layout.simple_spinner_item, teamNamesList);
        dataAdapter_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_tossteam.setAdapter(dataAdapter_1);
        spinner_batfirst.setAdapter(dataAdapter_1);

        // The toss winner is matched by team name, but bat-first is matched by the role label "Our
        // Team"; any other value selects index 1, the external team.
        if(LEx.TossWinTeam.equals(LEx.our_teamname)) {
            spinner_tossteam.setSelection(0);
        }
        else {
            spinner_tossteam.setSelection(1);
        }

        if (LEx.BatFirst.equals("Our Team")) {
            spinner_batfirst.setSelection(0);
        }
        else {
            spinner_batfirst.setSelection(1);
        }

        //Enable batFirst Spinner If 1st inngs and undoball = 0
        if (LEx.currentInning.equals("1st") && LEx.UndoBalls == 0)
            spinner_batfirst.setEnabled(true);
        else
            spinner_batfirst.setEnabled(false);

        //wide run and no run
        String[] balls = {"1 Run", "0 Run"};

        // Both extras spinners share an adapter with "1 Run" at position 0 and "0 Run" at position
        // 1, which is the order the selections below assume.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>
                (getContext(), android.R.layout.simple_spinner_item, balls);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_wide.setAdapter(dataAdapter);
        spinner_no.setAdapter(dataAdapter);

        //ground
        ArrayAdapter<String> gAdapter = new ArrayAdapter<String>
                (getContext(), android.R.layout.simple_spinner_item, LEx.mArraylistGround);
        gAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGround.setAdapter(gAdapter);
        // indexOf gives -1 when the stored ground is not in the list.
        int groundPos = LEx.mArraylistGround.indexOf(LEx.Ground);
        spinnerGround.setSelection(groundPos);


        tv_teamA.setText(LEx.our_teamname);
        tv_oppteam.setText(LEx.ext_teamname);
        // Concatenating with "" turns the int count into text for the field.
        edittext_count.setText(""+LEx.ext_plCount);
        tv_mnum.setText(LEx.MatchNumber);
        tv_type.setText(LEx.MatchType);
        edittext_overs.setText(""+LEx.TotalOvers);
        editBalls.setText(""+LEx.BallsPerOver);

        // Any stored value other than "1 Run" selects the "0 Run" entry.
        if (LEx.setting_wide_ball.equals("1 Run")) {
            spinner_wide.setSelection(0);
        }
        else {
            spinner_wide.setSelection(1);
        }

        if (LEx.setting_no_ball.equals("1 Run")) {
            spinner_no.setSelection(0);
        }
        else {
            spinner_no.setSelection(1);
        }

        // The switch text is set along with the checked state because updateSettings saves the
        // text ("ON"/"OFF"), not the boolean.
        if (LEx.setting_byleg.equals("ON")) {
            sw_byleg.setText("ON");
            sw_byleg.setChecked(true);
        }
        else {
            sw_byleg.setText("OFF");
            sw_byleg.setChecked(false);
        }

        if (LEx.setting_lastbat.equals("ON")) {
            sw_last.setText("ON");
            sw_last.setChecked(true);
        }
        else {
            sw_last.setText("OFF");
            sw_last.setChecked(false);
        }

        if (LEx.setting_singlebat.equals("ON")) {
            sw_singlebat.setText("ON");
            sw_singlebat.setChecked(true);
        }
        else {
            sw_singlebat.setText("OFF");
            sw_singlebat.setChecked(false);
        }

        // This also re-registers the update-scorer click handler on each start; setOnClickListener
        // replaces the earlier one.
        fillScorereList();
    }

    public void manageTeamA_clicked() {
        Rlayout_BatF_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Squad changes are refused once the innings is marked "completed".
                if (LEx.InngState.equals("completed")) {
                    Toast.makeText(getContext(), "Inning has been Completed. You can not change Settings now.", Toast.LENGTH_SHORT).show();
                }
                else {
                    // The squad editor gets our squad, captain and keeper, both team names, the
                    // opponent player count as text, and the match id and type; callingFrom
                    // carries this activity's name.
                    Intent intent = new Intent(getContext(), EditSquadActivity.class);
                    intent.putExtra("manage_team", "Team A");
                    intent.putExtra("arrList_edit_squad", LEx.arrList_our_squad);
                    intent.putExtra("edit_captain", LEx.our_Captain);
                    intent.putExtra("edit_keeper", LEx.our_keeper);
                    intent.putExtra("edit_teamname", LEx.our_teamname);
                    intent.putExtra("opp_teamname", LEx.ext_teamname);
                    intent.putExtra("opp_playerCount", ""+LEx.ext_plCount);
                    intent.putExtra("matchid", LEx.MatchId);
                    intent.putExtra("match_type", LEx.MatchType);
                    intent.putExtra("callingFrom", "LimitedExternalActivity");
                    startActivity(intent);
                    // The transition override must follow startActivity to apply the slide
                    // animation, and finishing the host removes this screen from the back stack.
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Rejects an empty count, 0 and 1, each time resetting the field to the stored count; text
     * that is not a number would throw at the first parseInt.
     */
    public void updateOppPlyerCount_clicked () {
        btn_updateCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newOppCounttxt = edittext_count.getText().toString();

                if(newOppCounttxt.equals("")) {
                    Toast.makeText(getContext(), "Opposite team player count should not be empty", Toast.LENGTH_SHORT).show();
                    edittext_count.setText(""+LEx.ext_plCount);
                }
                else if (Integer.parseInt(newOppCounttxt) == 0) {
                    Toast.makeText(getContext(), "Opposite team player count should not be zero", Toast.LENGTH_SHORT).show();
                    edittext_count.setText(""+LEx.ext_plCount);
                }
                else if (Integer.parseInt(newOppCounttxt) == 1) {
                    Toast.makeText(getContext(), "Opposite team player count should be greater than 1", Toast.LENGTH_SHORT).show();
                    edittext_count.setText(""+LEx.ext_plCount);
                }
                else {

                    //check conditition
                    int pNum = 0;

                    // pNum is the number of external batters already used. In the 1st innings with
                    // the external team batting first, or the 2nd innings with it batting second,
                    // that is the current batting list; in the 2nd innings after the external team
                    // batted first, it is the first-innings list. In any other case it stays 0.
                    if ((LEx.currentInning.equals("1st") && LEx.BatFirst.equals("External Team")) ||
                            (LEx.currentInning.equals("2nd") && LEx.BatSecond.equals("External Team")))
                        pNum = LEx.BattingPID_arrList.size();
                    else if (LEx.currentInning.equals("2nd") && LEx.BatFirst.equals("External Team"))
                        pNum = LEx.FI_BattingPID_arrList.size();

                    // Example: if 5 external batters have batted, 4 is rejected and 5 is accepted;
                    // while our team bats in the 1st innings, any count of 2 or more passes.
                    if (Integer.parseInt(newOppCounttxt) < pNum) {
                        Toast.makeText(getContext(),
                                "Opposite Team players count could not less than number of batsmens used to bat.",
                                Toast.LENGTH_LONG).show();
                        edittext_count.setText(""+LEx.ext_plCount);
                    }
                    else {
                        // The local count is updated first, then one update writes it as text both
                        // to the stored default under PreviousMatchSettings and to this live
                        // match.
                        LEx.ext_plCount = Integer.parseInt(newOppCounttxt);

                        Map<String, Object> updateOppPlCount = new HashMap<>();
                        updateOppPlCount.put("/PreviousMatchSettings/Team_B_Players", ""+LEx.ext_plCount);
                        updateOppPlCount.put("/LiveMatches/"+LEx.MatchId+"/Team_B_Players", ""+LEx.ext_plCount);

                        // No completion listener is attached, so the success toast below does not
                        // wait for the write.
                        LEx.mGroupsDatabase.updateChildren(updateOppPlCount);
                        Toast.makeText(getContext(), "Opposite team player count updated successfully.",
                                Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    /**
     * Overs step up to at most 50 and balls per over to at most 10; an empty field counts as 0, so
     * a click gives 1, and text that is not a number would throw.
     */
    public void plusButton_clicked() {
        btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int val = 0;
                if(!edittext_overs.getText().toString().trim().equals("")) {
                    val = Integer.parseInt(edittext_overs.getText().toString());
                }
                int max = 50;
                if (val < max) {
                    val = val + 1;
                    edittext_overs.setText(""+val);
                }
            }
        });

        btn_Plus_balls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int val = 0;
                if(!editBalls.getText().toString().trim().equals("")) {
                    val = Integer.parseInt(editBalls.getText().toString());
                }
                int max = 10;
                if (val < max) {
                    val = val + 1;
                    editBalls.setText(""+val);
                }
            }
        });
    }

    /**
     * Both fields step down to a floor of 0; updateSettings rejects 0 later, so 0 can be shown but
     * not saved.
     */
    public void minusButton_clicked() {
        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int val = 0;
                if(!edittext_overs.getText().toString().trim().equals("")) {
                    val = Integer.parseInt(edittext_overs.getText().toString());
                }
                int min = 0;
                if (val > min) {
                    val = val - 1;
                    edittext_overs.setText(""+val);
                }
            }
        });

        btn_minus_balls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int val = 0;
                if(!editBalls.getText().toString().trim().equals("")) {
                    val = Integer.parseInt(editBalls.getText().toString());
                }
                int min = 0;
                if (val > min) {
                    val = val - 1;
                    editBalls.setText(""+val);
                }
            }
        });
    }

    /**
     * The opponent count steps up to at most 50, using the same empty-as-zero rule as the overs
     * field.
     */
    public void plusCountButton_clicked() {
        btn_countplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int val = 0;
                if(!edittext_count.getText().toString().trim().equals("")) {
                    val = Integer.parseInt(edittext_count.getText().toString());
                }
                int max = 50;
                if (val < max) {
                    val = val + 1;
                    edittext_count.setText(""+val);
                }
            }
        });
    }

    /**
     * The count can step down to 0, but updateOppPlyerCount rejects both 0 and 1 when saving.
     */
    public void minusCountButton_clicked() {
        btn_countminus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int val = 0;
                if(!edittext_count.getText().toString().trim().equals("")) {
                    val = Integer.parseInt(edittext_count.getText().toString());
                }
                int min = 0;
                if (val > min) {
                    val = val - 1;
                    edittext_count.setText(""+val);
                }
            }
        });
    }

    /**
     * Shows a dialog for a new ground name. An empty name only shows a toast, since the positive
     * button closes the dialog either way.
     */
    public void addGroundButton_clicked() {
        btn_addGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                View myview = LayoutInflater.from(getContext()).inflate(R.layout.dialog_addground, null);
                AlertDialog.Builder groundbuilder = new AlertDialog.Builder(getContext());

                groundbuilder.setView(myview);
                final EditText edit_groundname = (EditText) myview.findViewById(R.id.edit_player);

                groundbuilder.setCancelable(true);
                groundbuilder.setTitle("New Ground");
                groundbuilder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        String groundtxt = edit_groundname.getText().toString().trim();

                        if (groundtxt.isEmpty()) {
                            Toast.makeText(getContext(), "Enter ground name!!", Toast.LENGTH_LONG).show();
                        }
                        else {
                            //capitalise
                            NavigationActivity nav = new NavigationActivity();
                            // The name is capitalised before the duplicate check, so the check
                            // compares capitalised forms; contains is case-sensitive, so names
                            // that differ only beyond what getCapitalize changes count as new.
                            String capitalise_Ground = nav.getCapitalize(groundtxt);

                            //check for duplicate
                            if(LEx.mArraylistGround.contains(capitalise_Ground)) {
                                Toast.makeText(getContext(), "Ground already Exist.", Toast.LENGTH_LONG).show();
                            }
                            else {
                                //save in database
                                String gKey = LEx.mGroupsDatabase.child("Grounds").push().getKey();
                                LEx.mGroupsDatabase.child("Grounds").child(gKey).setValue(capitalise_Ground);

                                // The local list is updated and the adapter rebuilt so the new
                                // ground appears without reloading from the database.
                                LEx.mArraylistGround.add(capitalise_Ground);

                                ArrayAdapter<String> gAdapter = new ArrayAdapter<String>
                                        (getContext(), android.R.layout.simple_spinner_item, LEx.mArraylistGround);
                                gAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerGround.setAdapter(gAdapter);

                                // The previous ground selection is restored, so the new ground is
                                // listed but not selected until the user picks it.
                                int groundPos = LEx.mArraylistGround.indexOf(LEx.Ground);
                                spinnerGround.setSelection(groundPos);

                                Toast.makeText(getContext(), "'"+capitalise_Ground+"' added successfully.",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });
                AlertDialog groundalert = groundbuilder.create();
                groundalert.show();

            }
        });
    }

    /**
     * Keeps each switch's text matching its checked state, because the text is what updateSettings
     * saves.
     */
    public void switchEvents() {
        sw_byleg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    sw_byleg.setText("ON");
                else
                    sw_byleg.setText("OFF");
            }
        });
        sw_last.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    sw_last.setText("ON");
                else
                    sw_last.setText("OFF");
            }
        });
        sw_singlebat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    sw_singlebat.setText("ON");
                else
                    sw_singlebat.setText("OFF");
            }
        });
    }

    /**
     * Validates the form and saves every match setting in one database update. Overs and balls per
     * over are changed only when the match state allows it, and the other settings are saved
     * either way.
     */
    public void updateSettings() {

        // All widget values are read before validation; getSelectedItem returns the displayed
        // text, which is the team name for the team spinners.
        String overs_txt = edittext_overs.getText().toString();
        String balls_txt = editBalls.getText().toString();
        String groundd = spinnerGround.getSelectedItem().toString();
        String toss = spinner_tossteam.getSelectedItem().toString();
        String bat1st = spinner_batfirst.getSelectedItem().toString();

        // A partly bowled over counts as complete here. Example: 3 overs plus 2 balls gives 4, so
        // at least 4 overs must remain.
        int completedOvers = LEx.curOversCompleted;
        if (LEx.curOverBalls > 0) completedOvers += 1;

        // Checks run in order and the first failure shows its toast; nothing is saved unless all
        // of them pass. Overs and balls text that is not a number would throw at parseInt.
        if(LEx.InngState.equals("completed")) {
            Toast.makeText(getContext(),
                    "Inning has been Completed. You can not change Settings now.",
                    Toast.LENGTH_SHORT).show();
        }
        else if(overs_txt.equals(""))
            Toast.makeText(getContext(), "Enter number of Overs",
                    Toast.LENGTH_SHORT).show();
        else if (balls_txt.equals(""))
            Toast.makeText(getContext(), "Enter number of Balls",
                    Toast.LENGTH_SHORT).show();
        else if (Integer.parseInt(overs_txt) <= 0)
            Toast.makeText(getContext(), "Overs should be greater than zero.",
                    Toast.LENGTH_SHORT).show();
        else if (Integer.parseInt(balls_txt) <= 0)
            Toast.makeText(getContext(), "Balls per Over should be greater than zero.",
                    Toast.LENGTH_SHORT).show();
        else if(groundd.equals("Select...")) {
            Toast.makeText(getContext(), "Select Ground", Toast.LENGTH_SHORT).show();
        }
        else {

            // Keys are absolute paths under mGroupsDatabase, so one updateChildren call writes
            // settings, live match fields and overs together.
            Map<String, Object> updatemap = new HashMap<>();

            //Spinner and switch values
            String wide_run = spinner_wide.getSelectedItem().toString();
            String no_run = spinner_no.getSelectedItem().toString();
            // The switch text, "ON" or "OFF", is stored, which matches how showOnPage reads these
            // settings back.
            String bye_leg = sw_byleg.getText().toString();
            String single_bat = sw_singlebat.getText().toString();
            String last_bat = sw_last.getText().toString();

            //save in database
            updatemap.put("/AdditionalMatchSettings/wideBallRuns", wide_run);
            updatemap.put("/AdditionalMatchSettings/noBallRuns", no_run);
            updatemap.put("/AdditionalMatchSettings/bye_LegBye", bye_leg);
            updatemap.put("/AdditionalMatchSettings/singleBatting", single_bat);
            updatemap.put("/AdditionalMatchSettings/lastManBatting", last_bat);

            //update UI variable
            LEx.TossWinTeam = toss;
            // The bat-first choice is mapped by its index in teamNamesList: index 0 means our team
            // bats first and the external team second. The toss winner is then recorded as having
            // elected to bat if their name equals the bat-first name, and to field otherwise.
            if (teamNamesList.indexOf(bat1st) == 0) {
                LEx.BatFirst = "Our Team";
                LEx.BatSecond = "External Team";
            }
            else {
                LEx.BatFirst = "External Team";
                LEx.BatSecond = "Our Team";
            }

            //check toss opted to Bat or Ball
            if (LEx.TossWinTeam.equals(bat1st))
                LEx.toss_optTo = "bat";
            else
                LEx.toss_optTo = "field";

            //Match Number
            String mDetail = "";
            // ov only picks the format bucket. It falls back to the stored TotalOvers when the
            // entered value will be refused below, so the match number and format follow the overs
            // that are actually kept. Example: stored 20 and entered 8 in the 2nd innings gives ov
            // 20, so the format is T20.
            String mf = "";
            int minOvr = 0;
            int maxOvr = 0;

            int ov = Integer.parseInt(overs_txt);
            if ((ov != LEx.TotalOvers && LEx.currentInning.equals("2nd")) || ov < completedOvers)
                ov = LEx.TotalOvers;

            // The overs to be kept pick a format bucket: up to 10 is T10 (1-10), 11 to 20 is T20
            // (11-20), and anything above is OD50 (21-50). For example, 15 overs gives "T20 # "
            // and the range 11-20.
            if (ov <= 10) {
                mDetail = "T10 # ";
                minOvr = 1;
                maxOvr = 10;
                mf = "T10 (1-10 Overs)";
            }
            else if (ov <= 20) {
                mDetail = "T20 # ";
                minOvr = 11;
                maxOvr = 20;
                mf = "T20 (11-20 Overs)";
            }
            else {
                mDetail = "OD50 # ";
                minOvr = 21;
                maxOvr = 50;
                mf = "OD50 (21-50 Overs)";
            }

            // Counts completed matches of the same MatchType whose overs fall in the chosen
            // bucket; navAct's completed lists are parallel by index and their overs are stored as
            // text. Example: two completed matches of this type with 15 and 20 overs give "T20 #
            // 3".
            int matchcount = 0;
            for (int i = 0; i < navAct.completed_arr_MatchId.size(); i++) {
                int ov_int = Integer.parseInt(navAct.completed_arr_TotalOvers.get(i));

                String matchtyp_arr = navAct.completed_arr_mTypes.get(i);
                if (matchtyp_arr.equals(LEx.MatchType)) {
                    if (ov_int >= minOvr && ov_int <= maxOvr) {
                        matchcount++;
                    }
                }
            }
            matchcount += 1;
            mDetail += matchcount;

            // A refused overs value is reset in the field and left out of the map, but the other
            // settings are still saved.
            if (Integer.parseInt(overs_txt) != LEx.TotalOvers && LEx.currentInning.equals("2nd")) {
                Toast.makeText(getContext(), "Overs can not be change in second inning.", Toast.LENGTH_SHORT).show();
                edittext_overs.setText("" + LEx.TotalOvers);
            }
            else if(Integer.parseInt(overs_txt) < completedOvers) {
                Toast.makeText(getContext(), "Overs can not be less than current completed Overs .", Toast.LENGTH_SHORT).show();
                edittext_overs.setText("" + LEx.TotalOvers);
            }
            else {
                LEx.TotalOvers = Integer.parseInt(overs_txt);
                updatemap.put("/LiveMatches/"+LEx.MatchId+"/Overs", overs_txt);
            }

            // Balls per over may change only in the 1st innings before any over is complete, and
            // only to more than the balls already bowled in the current over. Example: with 3
            // balls bowled, 4 is accepted and 3 is refused. An unchanged value is skipped without
            // a message, and the value is written as an int while Overs is written as text.
            if(LEx.curOversCompleted==0 && LEx.curOverBalls < Integer.parseInt(balls_txt) &&
                    LEx.currentInning.equals("1st")) {
                LEx.BallsPerOver = Integer.parseInt(balls_txt);
                updatemap.put("/LiveMatches/" + LEx.MatchId + "/BallsPerOver", LEx.BallsPerOver);
            }
            else if (Integer.parseInt(balls_txt) != LEx.BallsPerOver) {
                editBalls.setText(""+LEx.BallsPerOver);
                Toast.makeText(getContext(), "You can not change balls per over now.", Toast.LENGTH_SHORT).show();
            }
            // These live match fields are written whatever the outcome of the overs and balls
            // checks.
            updatemap.put("/LiveMatches/"+LEx.MatchId+"/MatchNumber", mDetail);
            updatemap.put("/LiveMatches/"+LEx.MatchId+"/Ground", groundd);
            updatemap.put("/LiveMatches/"+LEx.MatchId+"/MatchFormat", mf);
            updatemap.put("/LiveMatches/"+LEx.MatchId+"/Toss_Win", LEx.TossWinTeam);
            updatemap.put("/LiveMatches/"+LEx.MatchId+"/Bat_first", LEx.BatFirst);
            updatemap.put("/LiveMatches/"+LEx.MatchId+"/Bat_second", LEx.BatSecond);
            updatemap.put("/LiveMatches/"+LEx.MatchId+"/electedTo", LEx.toss_optTo);

            // One multi-path updateChildren applies every entry together; no completion listener
            // is attached, so the toast below does not confirm the write.
            LEx.mGroupsDatabase.updateChildren(updatemap);

            //update variable
            LEx.MatchNumber = mDetail;
            LEx.Ground = groundd;

            LEx.setting_wide_ball = wide_run;
            LEx.setting_no_ball = no_run;
            LEx.setting_byleg = bye_leg;
            LEx.setting_lastbat = last_bat;
            LEx.setting_singlebat = single_bat;

            //change in toolbar
            TextView toolbarText = (TextView) getActivity().findViewById(R.id.toolbar_subtitle);
            toolbarText.setText(LEx.MatchNumber+" ("+LEx.TotalOvers+" Overs)");

            Toast.makeText(getContext(), "Saved successfully", Toast.LENGTH_SHORT).show();
        }

    }

    public void fillScorereList() {

        // scorerName_arr and scorerUserID_arr are read as parallel lists, where the name at each
        // position belongs to the user id at the same position.
        EditActivity editActivity = new EditActivity();

        //Filling Spinner with previous Scorers
        ArrayAdapter<String> sAdapter = new ArrayAdapter<>
                (getContext(), android.R.layout.simple_spinner_item, editActivity.scorerName_arr);
        sAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_scorers.setAdapter(sAdapter);

        //default selected previous scorer
        int pos = editActivity.scorerUserID_arr.indexOf(LEx.scorer);
        spinner_scorers.setSelection(pos);

        btn_update_scorer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // get selected scorer
                int index = spinner_scorers.getSelectedItemPosition();
                // -1 is the position the spinner reports when nothing is selected, for example
                // when the list is empty.
                if (index == -1)
                    Toast.makeText(getContext(), "Select Scorer", Toast.LENGTH_SHORT).show();
                else {
                    //Selected userID (or) scorer
                    String new_scorer = editActivity.scorerUserID_arr.get(index);

                    // If scorer is not Changed then error
                    if (new_scorer.equals(LEx.scorer))
                        Toast.makeText(getContext(), "You have not done any changes", Toast.LENGTH_SHORT).show();
                    else {
                        // A confirmation is asked before the scorer changes, since only the scorer
                        // field is rewritten and the activity then closes.
                        AlertDialog.Builder scorerAlert = new AlertDialog.Builder(getContext());
                        scorerAlert.setTitle("Confirm Scorer");
                        scorerAlert.setMessage("Note : Once you assign this match to another scorer, you can not be able to edit this match??");

                        scorerAlert.setCancelable(true);
                        scorerAlert.setPositiveButton("Ok Update", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The dialog is dismissed before the write and finish, so it is
                                // not left showing over a closing activity.
                                dialogInterface.dismiss();

                                Map<String, Object> updateScorer = new HashMap<>();
                                updateScorer.put("/LiveMatches/" + LEx.MatchId + "/scorer", new_scorer);
                                LEx.mGroupsDatabase.updateChildren(updateScorer);

                                Toast.makeText(getContext(), "Scorer updated successfully", Toast.LENGTH_SHORT).show();
                                // Finishing leaves the edit screen after the scorer changes,
                                // without waiting for the write to complete.
                                getActivity().finish(); //finish current activity
                            }
                        });

                        AlertDialog scoreralert = scorerAlert.create();
                        scoreralert.show();
                    }
                }
            }
        });
    }

    /**
     * After confirmation, removes this match's whole LiveMatches node and closes the activity; no
     * innings state is checked first.
     */
    public void deleteMatch_clicked() {
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder del_matchbuilder = new AlertDialog.Builder(getContext());
                del_matchbuilder.setTitle("Cancel Match");
                del_matchbuilder.setMessage("Note : If you cancel this match, data related to this match will not be saved!!\n\nAre you sure you want to cancel this match??.");
                del_matchbuilder.setCancelable(true);
                del_matchbuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //Remove from database
                        LEx.mGroupsDatabase.child("LiveMatches").child(LEx.MatchId).removeValue();

                        getActivity().finish();

                    }
                });

                AlertDialog delmatchalert = del_matchbuilder.create();
                delmatchalert.show();
            }
        });
    }
}
