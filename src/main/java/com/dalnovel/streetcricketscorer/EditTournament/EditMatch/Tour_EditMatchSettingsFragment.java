/*
 * Shows and edits the settings of one tournament match: overs, balls per over, match stage, toss
 * winner, batting order, both squads and the assigned scorer, and it can cancel the match. Current
 * values are read from fields of an EditTourMatchInningActivity instance (LIA), and team, player
 * and scorer data come from a TournamentActivity instance. onCreateView binds the views and wires
 * the buttons, and onStart then fills every widget through showOnPage. Saves go to LIA.liveMatchDB
 * through updateChildren and also update LIA's fields. A live listener on the "undoballs" child
 * locks or unlocks the bat-first spinner; it is added in onCreateView and removed in
 * onDestroyView.
 */
package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.EditTournament.EditActivity_Tour;
import com.dalnovel.streetcricketscorer.EditTournament.EditTournamentTeamProfieActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Tour_EditMatchSettingsFragment extends Fragment {
    /**
     * Read-only source of team names, playing squads, captains, the player id and name lists, and
     * the scorer user ids.
     */
    TournamentActivity trAct = new TournamentActivity();
    /**
     * Holds the match state that this fragment reads and changes; its liveMatchDB node is the
     * target of every database write here.
     */
    EditTourMatchInningActivity LIA = new EditTourMatchInningActivity();
    public static Toolbar mToolbar;
    /**
     * Several of these TextViews act as buttons: plus, minus, edit squad, update and update
     * scorer.
     */
    TextView btn_Plus,btn_minus,btn_EditSquadA,btn_EditSquadB,tv_SquadA,tv_SquadB,tv_update,
            tv_TeamAname,tv_TeamBname,
            btn_Plus_balls,btn_minus_balls,btn_update_scorer;
    EditText editOvers,editBalls;
    Button btn_delete;
    Spinner sp_matchState,spinner_batfirst,spinner_tossteam,spinner_scorers;
    /**
     * Parallel lists rebuilt by showOnPage, with index 0 for the team batting first and index 1
     * for the other team; updateSettings maps a selected name back to its id through the same
     * index.
     */
    ArrayList<String> teamNamesList,teamIdsList;
    /**
     * Kept so onDestroyView can detach this exact listener from the "undoballs" child.
     */
    ValueEventListener undoBallsListener;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every view must be bound before the helper calls below, because those helpers attach
        // listeners to these fields.
        View view = inflater.inflate(R.layout.fragment_tour__edit_match_settings, container, false);
        tv_update = view.findViewById(R.id.tv_update);
        btn_Plus = view.findViewById(R.id.plus_btn); btn_minus = view.findViewById(R.id.minus_btn);
        btn_EditSquadA = view.findViewById(R.id.btn_EditA); btn_EditSquadB = view.findViewById(R.id.btn_EditB);
        tv_SquadA = view.findViewById(R.id.teamAtextview); tv_SquadB = view.findViewById(R.id.teamBtextview);
        tv_TeamAname = view.findViewById(R.id.textview_teamAname); tv_TeamBname = view.findViewById(R.id.textview_teamBname);
        editOvers = view.findViewById(R.id.edit_overs);
        editBalls = view.findViewById(R.id.edit_balls); btn_Plus_balls = view.findViewById(R.id.plus_btn_balls);
        btn_minus_balls = view.findViewById(R.id.minus_btn_balls); sp_matchState = view.findViewById(R.id.spinner_matchstate);
        btn_delete = view.findViewById(R.id.button_delete);
        btn_update_scorer = view.findViewById(R.id.button_update_scorer); spinner_scorers = view.findViewById(R.id.spinner_scorers);
        spinner_tossteam = view.findViewById(R.id.spinner_tossteam); spinner_batfirst = view.findViewById(R.id.spinner_batfirst);

        getPlusOvers_clicked();
        getMinusOvers_clicked();
        deleteMatch_clicked();
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSettings();
            }
        });
        btn_EditSquadA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), EditTournamentTeamProfieActivity.class);
                i.putExtra("callTeamid",LIA.BatFirstId);
                i.putExtra("callingFrom","EditMatchInningActivity");
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            }
        });
        btn_EditSquadB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), EditTournamentTeamProfieActivity.class);
                i.putExtra("callTeamid",LIA.BatSecondId);
                i.putExtra("callingFrom","EditMatchInningActivity");
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            }
        });
        // Batting order may only change before any ball of the first inning is undone
        undoBallsListener = LIA.liveMatchDB.child("undoballs").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()){
                    // The stored value is turned into text and parsed, so anything other than a
                    // plain integer makes parseInt throw NumberFormatException.
                    int undoBalls = Integer.parseInt(dataSnapshot.getValue().toString());
                    if (LIA.currentInning.equals("1st") && undoBalls == 0){
                        spinner_batfirst.setEnabled(true);
                    }
                    else
                        spinner_batfirst.setEnabled(false);
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) { }
        });
        // The scorer list is filled here and again by showOnPage on each start; each call builds a
        // new adapter and replaces the update-scorer click listener, so only one listener is
        // active.
        fillScorereList();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The listener is detached before the view goes away; without this it stays registered on
        // the node and keeps toggling a spinner that belongs to a destroyed view.
        LIA.liveMatchDB.child("undoballs").removeEventListener(undoBallsListener);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because showOnPage runs on every start, coming back from the squad editor reloads the
        // squads, and it also resets the spinners and the overs and balls fields to LIA's stored
        // values, which drops any unsaved edits.
        showOnPage();
    }

    /**
     * Rebuilds all displayed settings from LIA and trAct. It always orders the two teams as bat
     * first, then bat second, so spinner position 0 always means the current first-batting team.
     */
    public void showOnPage(){
        teamNamesList = new ArrayList<>();
        teamIdsList = new ArrayList<>();
        teamIdsList.add(LIA.BatFirstId);
        teamNamesList.add(trAct.getTeamname(LIA.BatFirstId));
        teamIdsList.add(LIA.BatSecondId);
        teamNamesList.add(trAct.getTeamname(LIA.BatSecondId));
        // Both spinners share one adapter, so a given position names the same team in each.
        ArrayAdapter<String> teamAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, teamNamesList);
        teamAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_tossteam.setAdapter(teamAdapter);
        spinner_batfirst.setAdapter(teamAdapter);
        // The toss spinner is set to 0 when the toss winner bats first, and to 1 in every other
        // case, including a toss id that matches neither team.
        if (LIA.TossWinTeamId.equals(LIA.BatFirstId))
            spinner_tossteam.setSelection(0);
        else
            spinner_tossteam.setSelection(1);
        // Position 0 is always the current first-batting team because of how the list was built.
        spinner_batfirst.setSelection(0);
        // The starting enabled state comes from the cached LIA.UndoBalls; the "undoballs" listener
        // then keeps it in step with the database.
        if (LIA.currentInning.equals("1st") && LIA.UndoBalls == 0){
            spinner_batfirst.setEnabled(true);
        }
        else
            spinner_batfirst.setEnabled(false);

        String array_matchState[] = {"Group Match","Quarter-Final","Semi-Final","3rd & 4th place","Final"};
        ArrayAdapter<String> matchStateAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, array_matchState);
        matchStateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_matchState.setAdapter(matchStateAdapter);
        // When MatchState matches none of the five labels, no selection is set and the spinner
        // keeps its default first item.
        if (LIA.MatchState.equals("Group Match"))
            sp_matchState.setSelection(0);
        else if (LIA.MatchState.equals("Quarter-Final"))
            sp_matchState.setSelection(1);
        else if (LIA.MatchState.equals("Semi-Final"))
            sp_matchState.setSelection(2);
        else if (LIA.MatchState.equals("3rd & 4th place"))
            sp_matchState.setSelection(3);
        else if (LIA.MatchState.equals("Final"))
            sp_matchState.setSelection(4);
        editOvers.setText(LIA.TotalOvers+"");
        editBalls.setText(LIA.BallsPerOver+"");
        tv_TeamAname.setText(trAct.getTeamname(LIA.BatFirstId));
        int team_idx = trAct.teamId_arr.indexOf(LIA.BatFirstId);
        String squad  = trAct.getTeamPlaying11(LIA.BatFirstId, LIA.curSeason);
        String captain  = trAct.getTeamCaptain(LIA.BatFirstId, LIA.curSeason);
        // Squads are stored as player ids joined by backticks. Entries that are "-" or empty are
        // skipped, and ids not found in pid_arrlist are skipped too. For "p7`-`p3" with captain
        // p3, the result is "1. " plus p7's name, a newline, then "2. " plus p3's name and " (C)".
        String playersId[] = squad.split("`");
        String showSquad = "";
        int num=1;
        for (int i = 0; i < playersId.length; i++) {
            if (playersId[i].equals("-") || playersId[i].equals("")) { }
            else {
                int idx = trAct.pid_arrlist.indexOf(playersId[i]);
                if (idx > -1) {
                    String playerName = trAct.pname_arrlist.get(idx);
                    if (captain.equals(playersId[i]))
                        playerName = playerName + " (C)";
                    // A new text is started only when the kept entry is at array index 0. When
                    // index 0 was skipped, the first kept name is appended after a newline, so the
                    // text opens with an empty line.
                    if (i == 0)
                        showSquad =  num + ". " + playerName;
                    else
                        showSquad = showSquad + "\n" + num + ". " + playerName;
                    num = num + 1;
                }
            }
        }
        tv_SquadA.setText(showSquad);
        tv_TeamBname.setText(trAct.getTeamname(LIA.BatSecondId));
        // Same squad build for the team batting second.
        team_idx = trAct.teamId_arr.indexOf(LIA.BatSecondId);
        squad  = trAct.getTeamPlaying11(LIA.BatSecondId, LIA.curSeason);
        captain  = trAct.getTeamCaptain(LIA.BatSecondId, LIA.curSeason);
        playersId = squad.split("`");
        showSquad = "";
        num = 1;
        for (int i = 0; i < playersId.length; i++) {
            if (playersId[i].equals("-") ||  playersId[i].equals("")) { }
            else {
                int idx = trAct.pid_arrlist.indexOf(playersId[i]);
                if (idx > -1) {
                    String playerName = trAct.pname_arrlist.get(idx);
                    if (captain.equals(playersId[i]))
                        playerName = playerName + " (C)";
                    if (i == 0)
                        showSquad =  num + ". " + playerName;
                    else
                        showSquad = showSquad + "\n" + num + ". " + playerName;
                    num = num + 1;
                }
            }
        }
        tv_SquadB.setText(showSquad);
        fillScorereList();
    }

    /**
     * Adds one to the overs or the balls field; an empty field counts as 0, so a first tap gives
     * 1.
     */
    public void getPlusOvers_clicked(){
        btn_Plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int numOvers = 0;
                if (!editOvers.getText().toString().trim().equals(""))
                    numOvers = Integer.parseInt(editOvers.getText().toString());
                // Overs go up to 50 at most, and balls per over up to 10 at most; taps beyond
                // these limits do nothing.
                if (numOvers < 50){
                    numOvers = numOvers + 1;
                    editOvers.setText(numOvers + "");
                }
            }
        });
        btn_Plus_balls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int numBalls = 0;
                if (!editBalls.getText().toString().trim().equals(""))
                    numBalls = Integer.parseInt(editBalls.getText().toString());
                if (numBalls < 10){
                    numBalls = numBalls + 1;
                    editBalls.setText(numBalls + "");
                }
            }
        });
    }

    /**
     * Takes one off the overs or the balls field, stopping at 0; an empty field counts as 0 and is
     * left as it is.
     */
    public void  getMinusOvers_clicked(){
        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int numOvers = 0;
                if (!editOvers.getText().toString().trim().equals(""))
                    numOvers = Integer.parseInt(editOvers.getText().toString());
                if (numOvers > 0){
                    numOvers = numOvers - 1;
                    editOvers.setText(numOvers + "");
                }
            }
        });
        btn_minus_balls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int numBalls = 0;
                if (!editBalls.getText().toString().trim().equals(""))
                    numBalls = Integer.parseInt(editBalls.getText().toString());
                if (numBalls > 0){
                    numBalls = numBalls - 1;
                    editBalls.setText(numBalls + "");
                }
            }
        });
    }

    /**
     * Checks the form in a fixed order, and the first failure shows a toast and saves nothing.
     * After that, overs and balls per over are saved only when the inning state allows it. The
     * toss, batting order, match number and stage are written every time.
     */
    public void updateSettings(){
        String sNumOvers = editOvers.getText().toString();
        String sNumBallsPerOver = editBalls.getText().toString();
        String sSelectedMatchstate = sp_matchState.getSelectedItem().toString();
        String sSelectTossTeam = spinner_tossteam.getSelectedItem().toString();
        String sSelectBatFirst = spinner_batfirst.getSelectedItem().toString();
        // A partly bowled over counts as used: with 3 overs done and 2 balls into the fourth,
        // oversDone is 4, so 3 overs is rejected and 4 is accepted.
        int oversDone = LIA.curOversCompleted;
        if (LIA.curOverBalls > 0 )
            oversDone = oversDone + 1;
        if (LIA.InngState.equals("completed")){
            Toast.makeText(getContext(),
                    "Inning has been Completed. You can not change Settings now.", Toast.LENGTH_SHORT).show();
        }
        else if (sNumOvers.equals("")){
            Toast.makeText(getContext(),
                    "Enter number of Overs", Toast.LENGTH_SHORT).show();
        }
        else if (sNumBallsPerOver.equals("")){
            Toast.makeText(getContext(),
                    "Enter number of Balls", Toast.LENGTH_SHORT).show();
        }
        else if (Integer.parseInt(sNumOvers) <= 0){
            Toast.makeText(getContext(),
                    "Overs should be greater than zero.", Toast.LENGTH_SHORT).show();
        }
        else if (Integer.parseInt(sNumBallsPerOver) <= 0){
            Toast.makeText(getContext(),
                    "Balls per Over should be greater than zero.", Toast.LENGTH_SHORT).show();
        }
        else if (sSelectedMatchstate.equals("Select...")){
            Toast.makeText(getContext(),
                    "Select Match State", Toast.LENGTH_SHORT).show();
        }
        else {
            Map<String, Object> taskMap = new HashMap<String, Object>();
            // The selected names are turned back into team ids through the parallel lists built in
            // showOnPage.
            LIA.TossWinTeamId = teamIdsList.get(teamNamesList.indexOf(sSelectTossTeam));
            int idx = teamNamesList.indexOf(sSelectBatFirst);
            LIA.BatFirstId = teamIdsList.get(idx);
            // With only two teams, the team batting second is whichever list index the bat-first
            // team does not hold.
            if (idx == 0)
                idx = 1;
            else
                idx = 0;
            LIA.BatSecondId = teamIdsList.get(idx);
            // The toss decision is derived rather than chosen: if the toss winner bats first it is
            // "bat", and otherwise it is "field".
            if (LIA.TossWinTeamId.equals(LIA.BatFirstId))
                LIA.toss_optTo = "bat";
            else
                LIA.toss_optTo = "field";

            // In the 2nd inning any change to overs is refused. Otherwise the overs may not fall
            // below oversDone. A refusal resets the field and leaves "Overs" out of the map, but
            // the other settings are still saved.
            if (Integer.parseInt(sNumOvers) != LIA.TotalOvers && LIA.currentInning.equals("2nd")){
                Toast.makeText(getContext(),
                        "Overs can not be change in second inning.", Toast.LENGTH_SHORT).show();
                editOvers.setText(LIA.TotalOvers+"");
            }
            else if (Integer.parseInt(sNumOvers) < oversDone){
                Toast.makeText(getContext(),
                        "Overs can not be less than current completed Overs .", Toast.LENGTH_SHORT).show();
                editOvers.setText(LIA.TotalOvers+"");
            }
            else {
                LIA.TotalOvers = Integer.parseInt(sNumOvers);
                taskMap.put("Overs", sNumOvers);
            }
            // Balls per over can change only in the 1st inning before any over is complete, and
            // only to more than the balls already bowled: with 0 overs and 4 balls bowled, 6 is
            // accepted and 4 is refused. An unchanged value that fails these checks is simply not
            // written, and no toast is shown.
            if (LIA.curOversCompleted == 0 && LIA.curOverBalls < Integer.parseInt(sNumBallsPerOver) && LIA.currentInning.equals("1st")){
                LIA.BallsPerOver = Integer.parseInt(sNumBallsPerOver);
                taskMap.put("BallsPerOver",LIA.BallsPerOver);
            }
            else if (Integer.parseInt(sNumBallsPerOver) != LIA.BallsPerOver) {
                editBalls.setText(LIA.BallsPerOver+"");
                Toast.makeText(getContext(),
                        "You can not change balls per over now." , Toast.LENGTH_SHORT).show();
            }
            // MatchNumber is written as a string, built by concatenating it onto an empty string.
            String matchNum = "" + LIA.MatchNumber;
            taskMap.put("MatchNumber", matchNum);
            taskMap.put("MatchState", sSelectedMatchstate);
            taskMap.put("Toss_WinId", LIA.TossWinTeamId);
            taskMap.put("Bat_firstId", LIA.BatFirstId);
            taskMap.put("Bat_secondId", LIA.BatSecondId);
            taskMap.put("electedTo", LIA.toss_optTo);
            // updateChildren replaces only the keys in taskMap, so other data under the match node
            // stays as it is.
            LIA.liveMatchDB.updateChildren(taskMap);
            LIA.MatchNumber = matchNum;
            if (taskMap.containsKey("Overs"))
                LIA.TotalOvers = Integer.parseInt(sNumOvers);
            LIA.MatchState = sSelectedMatchstate;
            TextView tv_subtitle = getActivity().findViewById(R.id.toolbar_subtitle);
            tv_subtitle.setText("Match No. " + LIA.MatchNumber + " (" + LIA.TotalOvers + " Overs)");
            // This toast appears once the write has been issued, without waiting for the database
            // to confirm it, and also when overs or balls were refused above.
            Toast.makeText(getContext(), "Saved successfully", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for confirmation before cancelling the match. The dialog has only a "Yes" button, and
     * since it is cancelable, tapping outside or pressing back closes it without doing anything.
     */
    public void deleteMatch_clicked(){
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Cancel Match");
                builder.setMessage("Note : If you cancel this match," +
                        " data related to this match will not be saved!!\n\nAre you " +
                        "sure you want to cancel this match??.");
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the whole live match node, and then closes the hosting activity.
                        LIA.liveMatchDB.removeValue();
                        getActivity().finish();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    /**
     * Builds the scorer spinner by matching each scorer user id in trAct to a user name in
     * EditActivity_Tour's lists. It also sets the handler that reassigns the match to the chosen
     * scorer.
     */
    public void fillScorereList(){
        EditActivity_Tour tourEdit = new EditActivity_Tour();
        ArrayList<String> scorersList = new ArrayList<>();
        ArrayList<String> scorerIdsList = new ArrayList<>();
        int n = trAct.scorerUserID_arr.size();
        int idx;
        for (int i=0; i<n; i++){
            // Ids that have no matching user name are dropped from both lists together, which
            // keeps the names and ids aligned by position.
            idx = tourEdit.userId_list.indexOf(trAct.scorerUserID_arr.get(i));
            if (idx > -1) {
                scorersList.add(tourEdit.userName_list.get(idx));
                scorerIdsList.add(trAct.scorerUserID_arr.get(i));
            }
        }
        ArrayAdapter<String> scorersAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, scorersList);
        scorersAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_scorers.setAdapter(scorersAdapter);
        // idx is -1 when the current scorer is not among the scorers that could be named.
        idx = scorerIdsList.indexOf(LIA.scorer);
        // The spinner position is taken as an index into scorerIdsList, here and on
        // update, so the adapter order must follow that list.
        spinner_scorers.setSelection(idx);

        btn_update_scorer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int scorerPosition = spinner_scorers.getSelectedItemPosition();
                // getSelectedItemPosition returns -1 when the spinner has nothing selected, for
                // example when the scorer list is empty.
                if (scorerPosition == -1){
                    Toast.makeText(getContext(), "Select Scorer", Toast.LENGTH_SHORT).show();
                }
                else {
                    String newScorer = scorerIdsList.get(scorerPosition);
                    // When the chosen id equals the current scorer, only a toast is shown and
                    // nothing is written.
                    if (newScorer.equals(LIA.scorer))
                        Toast.makeText(getContext(), "You have not done any changes", Toast.LENGTH_SHORT).show();
                    else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("Confirm Scorer");
                        builder.setMessage("Note : Once you assign this match to another scorer," +
                                " you can not be able to edit this match??");
                        builder.setCancelable(true);
                        builder.setPositiveButton("Ok Update", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the "scorer" key is written. The activity is then closed,
                                // because once a match is reassigned it can no longer be edited
                                // from here, as the dialog states.
                                dialog.dismiss();
                                Map<String, Object> map = new HashMap<>();
                                map.put("scorer", newScorer);
                                LIA.liveMatchDB.updateChildren(map);
                                Toast.makeText(getContext(), "Scorer updated successfully", Toast.LENGTH_SHORT).show();
                                getActivity().finish();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            }
        });
    }
}
