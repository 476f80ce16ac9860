/*
 * Sets up a new tournament match and records it as a live match in the tournament's Firebase
 * database, then opens the innings screen. onCreate fills a match-stage spinner and two team
 * spinners, whose names come from TournamentActivity's static parallel lists filtered by the
 * current season. Choosing a team in either spinner runs showSquadA or showSquadB. Each rejects a
 * duplicate pick or a team already in a live match, and otherwise lists that team's playing
 * eleven. The start button validates the form and opens a toss dialog. That dialog's own start
 * button fixes the batting order, numbers the match from the season's completed and live matches,
 * pushes the record, sends a notification and, after two seconds, opens the inning editor.
 */
package com.dalnovel.streetcricketscorer.EditTournament;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dalnovel.streetcricketscorer.EditTournament.EditMatch.EditTourMatchInningActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Holds the form's views, the two team names last read from the spinners and the toss choices made
 * in the dialog, all shared between the listeners below.
 */
public class MatchSettingsActivity_tournament extends AppCompatActivity {

    /**
     * Static, so it holds the root reference set by the latest onCreate of this screen; the match
     * record itself is written through TournamentActivity.trnDatabase.
     */
    public static DatabaseReference mDatabase;
    public static Toolbar mToolbar;
    Button btn_startMatch;
    TextView btn_Plus, btn_minus, btn_Plus_balls, btn_minus_balls, btn_EditSquadA, btn_EditSquadB;
    TextView tv_SquadA, tv_SquadB, tv_TeamAname, tv_TeamBname;
    EditText editOvers, editBalls;
    Spinner sp_matchState, sp_TeamA, sp_TeamB;
    /**
     * Copies of the two spinners' current text, refreshed together by either spinner's listener;
     * they stay null until a listener first runs, which onStart checks before rebuilding the squad
     * panels.
     */
    String selectedTeamA, selectedTeamB;
    OkHttpClient mClient;
    ProgressDialog progressDialog;
    private ImageView img_back;
    /**
     * Members read through this instance, such as teamName_arr, teamId_arr, completed_arr_MatchId
     * and getTeamId, are also read through the class name elsewhere in this class, so both routes
     * see the same static data.
     */
    TournamentActivity trAct = new TournamentActivity();
    /**
     * Push key of the match created from the toss dialog; the delayed Runnable reads it after the
     * dialog is gone to tell the inning screen which match to open.
     */
    String new_matchid = "";
    /**
     * Toss choices from the dialog. The empty string means nothing is chosen yet, and
     * showTossDialog resets both to it. selected_electsTo ends up as "bat" or "field".
     */
    String selected_TossWinner = "", selected_electsTo = "";
    /**
     * Lets onStart fill the balls field only on its first run, so a value the user changed is kept
     * after returning from the squad editor.
     */
    private boolean ballsInitialised = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_settings_tournament);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // Not cancelable; it is shown once the toss start passes its checks and is dismissed only
        // by the delayed navigation at the end of showTossDialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        btn_startMatch = findViewById(R.id.button_submit);

        btn_Plus = findViewById(R.id.plus_btn);
        btn_minus = findViewById(R.id.minus_btn);
        btn_Plus_balls = findViewById(R.id.plus_btn_balls);
        btn_minus_balls = findViewById(R.id.minus_btn_balls);
        btn_EditSquadA = findViewById(R.id.btn_EditA);
        btn_EditSquadB = findViewById(R.id.btn_EditB);
        tv_SquadA = findViewById(R.id.teamAtextview);
        tv_SquadB = findViewById(R.id.teamBtextview);
        tv_TeamAname = findViewById(R.id.textview_teamAname);
        tv_TeamBname = findViewById(R.id.textview_teamBname);
        editOvers = findViewById(R.id.edit_overs);
        editBalls = findViewById(R.id.edit_balls);
        sp_matchState = findViewById(R.id.spinner_matchstate);
        sp_TeamA = findViewById(R.id.spinner_teamA);
        sp_TeamB = findViewById(R.id.spinner_teamB);
        img_back = findViewById(R.id.img_back);

        // Index 0 is the placeholder that showTossDialog rejects; any other label is stored
        // verbatim as MatchState in the match record.
        String[] states_arr = {"Select...", "Group Match", "Quarter-Final", "Semi-Final", "3rd & 4th place", "Final"};
        ArrayAdapter<String> adapter_states = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, states_arr);
        adapter_states.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_matchState.setAdapter(adapter_states);

        ArrayList<String> list_TeamName = new ArrayList<>();
        list_TeamName.addAll(TournamentActivity.teamName_arr);
        Collections.sort(list_TeamName);

        // Spinner entries: the "Select..." placeholder first, then one name for each team entry
        // registered for curSeason.
        ArrayList<String> teams_spinner = new ArrayList<String>();
        teams_spinner.add("Select...");

        // teamUniqueId_arr, teamSeason_arr and teamDetailsId_arr are walked as parallel lists by
        // index i. Each current-season entry's details id is looked up in teamId_arr, and the name
        // at that position in teamName_arr is added. For example, if teamDetailsId_arr.get(2) sits
        // at index 5 of teamId_arr, teamName_arr.get(5) is shown. Entries whose id is not in
        // teamId_arr are skipped.
        for (int i = 0; i < TournamentActivity.teamUniqueId_arr.size(); i++) {
            if (TournamentActivity.teamSeason_arr.get(i).equals(TournamentActivity.curSeason)) {
                int indexOfTeam = TournamentActivity.teamId_arr.indexOf(TournamentActivity.teamDetailsId_arr.get(i));
                if(indexOfTeam>-1)
                teams_spinner.add(TournamentActivity.teamName_arr.get(indexOfTeam));
            }
        }


        // One adapter backs both spinners, so they offer the same names; choosing the same team
        // twice is caught in showSquadA and showSquadB, not here.
        ArrayAdapter<String> Teams_adapter = new ArrayAdapter<String>(this, R.layout.spinner_item,teams_spinner);
        Teams_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_TeamA.setAdapter(Teams_adapter);
        sp_TeamB.setAdapter(Teams_adapter);

        // These calls only attach listeners. Android then reports each spinner's initial selection
        // at position 0, which runs showSquadA and showSquadB with both names set to the
        // placeholder and hides the squad panels.
        getPlusOvers_clicked();
        getMinusOvers_clicked();
        editSquadClicked();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Six balls per over is kept when the tournament has no completed match.
        int balls = 6;

        // The last entry of the completed-match lists is taken as the latest match, and its balls
        // per over becomes the default. With three completed matches, arraySize is 2 and
        // completed_arr_BallsPerOver.get(2) is parsed. Both strings must hold integer text, or
        // parseInt throws.
        int arraySize = (TournamentActivity.completed_arr_MatchId.size() - 1);
        if (arraySize >= 0) {
            int defaultOvers = Integer.parseInt(TournamentActivity.completed_arr_TotalOvers.get(arraySize));
            balls = Integer.parseInt(TournamentActivity.completed_arr_BallsPerOver.get(arraySize));
        }

        // Fills the field only once per activity instance, so later onStart calls leave the user's
        // value alone.
        if (!ballsInitialised) {
            editBalls.setText(balls + "");
            ballsInitialised = true;
        }

        // Returning from the squad editor can change a team's eleven or captain, so each panel is
        // rebuilt from the current lists. A null name means that spinner's listener has not run
        // yet.
        if (selectedTeamA != null) {
            showSquadA();
        }
        if (selectedTeamB != null) {
            showSquadB();
        }
    }

    /**
     * Checks team A against team B and against live matches, then fills A's panel. Both
     * selectedTeamA and selectedTeamB must be non-null before this runs. Resetting the spinner
     * with setSelection(0) makes its listener run this method again with the placeholder, which
     * hides the panel.
     */
    public void showSquadA() {
        if (selectedTeamA.equals(selectedTeamB) && !selectedTeamA.equals("Select...")) {
            sp_TeamA.setSelection(0);
            Toast.makeText(MatchSettingsActivity_tournament.this, "Both teams should not be same", Toast.LENGTH_LONG).show();
        }
        // The placeholder means no team: the squad text, the team name and the edit button are all
        // hidden.
        if (selectedTeamA.equals("Select...")) {
            btn_EditSquadA.setVisibility(View.GONE);
            tv_SquadA.setVisibility(View.GONE);
            tv_TeamAname.setVisibility(View.GONE);
        }
        else {
            // The name comes from the spinner, which was built from teamName_arr, so the index is
            // expected to be found. teamId_arr is read at the same index, so it must stay parallel
            // to teamName_arr.
            int indexOfTeamA = TournamentActivity.teamName_arr.indexOf(selectedTeamA);
            String teamidA = TournamentActivity.teamId_arr.get(indexOfTeamA);

            // A team whose id appears as either batting side of any live match cannot be picked.
            // The spinner is reset, and its listener then hides A's panel.
            if(TournamentActivity.live_arr_BatFirstId.indexOf(teamidA)>-1 || TournamentActivity.live_arr_BatSecondId.indexOf(teamidA)>-1 ) {
                Toast.makeText(this, "Live match is in progress for '" + selectedTeamA + "'", Toast.LENGTH_LONG).show();
                sp_TeamA.setSelection(0);
            }
            else {
                tv_TeamAname.setText(selectedTeamA);
                // getTeamPlaying11 gives the team's playing eleven for the season as player ids
                // joined by backticks; getTeamCaptain gives the captain's id for the same season.
                String team_id_season = TournamentActivity.getTeamPlaying11(teamidA, TournamentActivity.curSeason);
                String CaptainIdA = TournamentActivity.getTeamCaptain(teamidA, TournamentActivity.curSeason);

                // Entries that are "-" or empty are placeholders and are skipped. For example,
                // "p1`-`p7" with captain p7 yields "1. <p1 name>\n2. <p7 name> (C)".
                String[] playersA = team_id_season.split("`");
                String listA = "";
                int sno = 1;
                for (int i = 0; i < playersA.length; i++) {

                    if (!playersA[i].equals("-") && !playersA[i].equals("")) {

                        // pid_arrlist and pname_arrlist are read as parallel lists. An id not
                        // found there is skipped without using up a number, so the shown numbering
                        // stays 1, 2, 3 without gaps.
                        int p_id_index = TournamentActivity.pid_arrlist.indexOf(playersA[i]);
                        if(p_id_index>-1)
                        {

                        String name = TournamentActivity.pname_arrlist.get(p_id_index);

                        if (CaptainIdA.equals(playersA[i])) {
                            name += " (C)";
                        }

                        // The first shown player starts the text. Every later shown player is
                        // appended after a newline.
                        if (sno == 1) {
                            listA = sno + ". " + name;
                        } else {
                            listA += "\n" + sno + ". " + name;
                        }
                        sno++;
                    }
                    }
                }

                // listA stays empty when no player id resolves, and the panel is still made
                // visible with empty text.
                tv_SquadA.setText(listA);
                btn_EditSquadA.setVisibility(View.VISIBLE);
                tv_SquadA.setVisibility(View.VISIBLE);
                tv_TeamAname.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Same steps as showSquadA, but for team B's spinner and views. On a duplicate pick it resets
     * team B instead, so the spinner changed last is the one cleared.
     */
    public void showSquadB() {
        if (selectedTeamA.equals(selectedTeamB) && !selectedTeamB.equals("Select...")) {
            sp_TeamB.setSelection(0);
            Toast.makeText(MatchSettingsActivity_tournament.this, "Both teams should not be same", Toast.LENGTH_LONG).show();
        }
        if (selectedTeamB.equals("Select...")) {
            btn_EditSquadB.setVisibility(View.GONE);
            tv_SquadB.setVisibility(View.GONE);
            tv_TeamBname.setVisibility(View.GONE);
        } else {
            int indexOfTeamB = TournamentActivity.teamName_arr.indexOf(selectedTeamB);
            String teamidB = TournamentActivity.teamId_arr.get(indexOfTeamB);

            // Same live-match check as for team A: the id is searched in both batting-side lists
            // of live matches.
            if(TournamentActivity.live_arr_BatFirstId.indexOf(teamidB)>-1 || TournamentActivity.live_arr_BatSecondId.indexOf(teamidB)>-1 ) {
                Toast.makeText(this, "Live match is in progress for '" + selectedTeamB + "'", Toast.LENGTH_LONG).show();
                sp_TeamB.setSelection(0);
            }
            else {
                tv_TeamBname.setText(selectedTeamB);
                String team_id_season_b = TournamentActivity.getTeamPlaying11(teamidB, TournamentActivity.curSeason);
                String CaptainIdB = TournamentActivity.getTeamCaptain(teamidB, TournamentActivity.curSeason);

                // Parsed exactly as in showSquadA: backtick-separated ids, with "-" and empty
                // entries skipped, and the captain marked with " (C)".
                String[] playersB = team_id_season_b.split("`");
                String listB = "";
                int sno = 1;
                for (int i = 0; i < playersB.length; i++) {
                    if (!playersB[i].equals("-") && !playersB[i].equals("")) {

                        int p_id_index = TournamentActivity.pid_arrlist.indexOf(playersB[i]);
                        if(p_id_index>-1)
                        {

                        String name = TournamentActivity.pname_arrlist.get(p_id_index);

                        if (CaptainIdB.equals(playersB[i])) {
                            name += " (C)";
                        }

                        if (sno == 1) {
                            listB = sno + ". " + name;
                        } else {
                            listB += "\n" + sno + ". " + name;
                        }
                        sno++;
                    }
                    }
                }
                // As for team A, the panel shows even when no player resolves, leaving listB
                // empty.
                tv_SquadB.setText(listB);
                btn_EditSquadB.setVisibility(View.VISIBLE);
                tv_SquadB.setVisibility(View.VISIBLE);
                tv_TeamBname.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Attaches the remaining listeners: the start button, the back image, both team spinners and
     * both edit-squad buttons. The over and ball steppers are wired separately.
     */
    public void editSquadClicked() {

        btn_startMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTossDialog();
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MatchSettingsActivity_tournament.this.finish();
            }
        });

        sp_TeamA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Both names are read again on every selection because showSquadA compares them.
                // Reading only A would leave selectedTeamB null on the first call.
                selectedTeamA = sp_TeamA.getSelectedItem().toString();
                selectedTeamB = sp_TeamB.getSelectedItem().toString();
                showSquadA();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sp_TeamB.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedTeamA = sp_TeamA.getSelectedItem().toString();
                selectedTeamB = sp_TeamB.getSelectedItem().toString();
                showSquadB();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_EditSquadA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local shadows the field and reads the spinner directly. The edit button is
                // visible only while a real team is shown, so the name is expected in
                // teamName_arr. The team id and a callingFrom tag are passed on, and onStart
                // rebuilds the panels on return.
                String selectedTeamA = sp_TeamA.getSelectedItem().toString();
                int indexOfTeamA = trAct.teamName_arr.indexOf(selectedTeamA);
                String teamid_A = trAct.teamId_arr.get(indexOfTeamA);
                Intent intent = new Intent(MatchSettingsActivity_tournament.this, EditTournamentTeamProfieActivity.class);
                intent.putExtra("callTeamid", teamid_A);
                intent.putExtra("callingFrom", "MatchSettingsActivity");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        btn_EditSquadB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String selectedTeamB = sp_TeamB.getSelectedItem().toString();
                int indexOfTeamB = trAct.teamName_arr.indexOf(selectedTeamB);
                String teamid_B = trAct.teamId_arr.get(indexOfTeamB);
                Intent intent = new Intent(MatchSettingsActivity_tournament.this, EditTournamentTeamProfieActivity.class);
                intent.putExtra("callTeamid", teamid_B);
                intent.putExtra("callingFrom", "MatchSettingsActivity");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    //------------------Plus_Overs_Clicked----------------------------//
    public void getPlusOvers_clicked() {

        // Overs step up by one to a cap of 50. Empty text counts as 0, so the first press shows 1.
        // Non-empty text must be integer digits for parseInt.
        btn_Plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int plus = 0;

                if (!editOvers.getText().toString().trim().equals("")) {
                    plus = Integer.parseInt(editOvers.getText().toString());
                }
                if (plus < 50) {
                    plus++;
                    editOvers.setText(plus + "");
                }
            }
        });

        // Balls per over step up the same way but stop at 10. For example, from 9 a press gives
        // 10, and further presses change nothing.
        btn_Plus_balls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int plus = 0;
                if (!editBalls.getText().toString().trim().equals("")) {
                    plus = Integer.parseInt(editBalls.getText().toString());
                }
                if (plus < 10) {
                    plus++;
                    editBalls.setText(plus + "");
                }
            }
        });
    }

    //------------------Minus_Overs_Clicked----------------------------//
    public void getMinusOvers_clicked() {

        // Overs step down by one and stop at 0. Empty text counts as 0, so the field stays empty
        // rather than going negative.
        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int plus = 0;

                if (!editOvers.getText().toString().trim().equals("")) {
                    plus = Integer.parseInt(editOvers.getText().toString());
                }
                if (plus > 0) {
                    plus--;
                    editOvers.setText(plus + "");
                }
            }
        });

        // Balls per over step down to 0 at the lowest. showTossDialog still rejects 0 when the
        // match is started.
        btn_minus_balls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int plus = 0;

                if (!editBalls.getText().toString().trim().equals("")) {
                    plus = Integer.parseInt(editBalls.getText().toString());
                }
                if (plus > 0) {
                    plus--;
                    editBalls.setText(plus + "");
                }
            }
        });
    }

    /**
     * Validates the form and, if every check passes, shows the toss dialog whose start button
     * creates the match. Only the first failing check is reported, as a toast.
     */
    public void showTossDialog() {
        // Clears choices left over from an earlier toss dialog, so the new dialog starts with
        // nothing chosen.
        selected_TossWinner = "";
        selected_electsTo = "";
        //--Validations--------------------------------------------------------------
        String number_overs = editOvers.getText().toString();
        String balls_per_over = editBalls.getText().toString();
        String matchstate = sp_matchState.getSelectedItem().toString();
        final String selectedTeamA = sp_TeamA.getSelectedItem().toString();
        final String selectedTeamB = sp_TeamB.getSelectedItem().toString();

        if (matchstate.equals("Select...")) {
            Toast.makeText(MatchSettingsActivity_tournament.this, "Select Match State", Toast.LENGTH_SHORT).show();
        } else if (number_overs.equals("")) {
            Toast.makeText(MatchSettingsActivity_tournament.this, "Enter number of Overs", Toast.LENGTH_SHORT).show();
        } else if (Integer.parseInt(number_overs) <= 0) {
            Toast.makeText(MatchSettingsActivity_tournament.this, "Overs should be greater than zero.", Toast.LENGTH_SHORT).show();
        } else if (balls_per_over.equals("") || Integer.parseInt(balls_per_over) <= 0) {
            Toast.makeText(MatchSettingsActivity_tournament.this, "Balls per over should be greater than zero.", Toast.LENGTH_SHORT).show();
        } else if (selectedTeamA.equals("Select...")) {
            Toast.makeText(MatchSettingsActivity_tournament.this, "Select Team A", Toast.LENGTH_SHORT).show();
        } else if (selectedTeamB.equals("Select...")) {
            Toast.makeText(MatchSettingsActivity_tournament.this, "Select Team B", Toast.LENGTH_SHORT).show();
        } else {

            //-----Custom Dialog--------------------------
            View view_customLayout = LayoutInflater.from(this).inflate(R.layout.customalert_toss, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(MatchSettingsActivity_tournament.this);
            builder.setView(view_customLayout);
            //getwidgetIds
            final LinearLayout RL_teamA_bat = view_customLayout.findViewById(R.id.RL_teamA_bat);
            final LinearLayout RL_teamB_bat = view_customLayout.findViewById(R.id.RL_teamB_bat);
            final RelativeLayout RL_elects_bat = view_customLayout.findViewById(R.id.RL_elects_bat);
            final RelativeLayout RL_elects_ball = view_customLayout.findViewById(R.id.RL_elects_ball);

            TextView tv_nameA = view_customLayout.findViewById(R.id.tv_nameA_bat);
            TextView tv_nameB = view_customLayout.findViewById(R.id.tv_nameB_bat);
            final CircleImageView logoA = view_customLayout.findViewById(R.id.logoA_bat);
            final CircleImageView logoB = view_customLayout.findViewById(R.id.logoB_bat);
            Button button_start = view_customLayout.findViewById(R.id.button_start);

            logoA.setVisibility(View.VISIBLE);
            logoB.setVisibility(View.VISIBLE);

            tv_nameA.setText(selectedTeamA);
            tv_nameB.setText(selectedTeamB);
            // Team ids are looked up from the chosen names. The logos are then looked up by id and
            // current season.
            String team_id_A = TournamentActivity.getTeamId(selectedTeamA);
            String team_id_B = TournamentActivity.getTeamId(selectedTeamB);

            String TeamlogoA = TournamentActivity.getTeamLogo(team_id_A, TournamentActivity.curSeason);
            String TeamlogoB = TournamentActivity.getTeamLogo(team_id_B, TournamentActivity.curSeason);

            //----set logos
            //retrieve team logo from local cache first, else load it from the network
            final String finalTeamlogoA1 = TeamlogoA;
            Picasso.get().load(TeamlogoA)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(logoA, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(finalTeamlogoA1).placeholder(R.mipmap.defaultteam).into(logoA);
                        }
                    });
            final String finalTeamlogoB1 = TeamlogoB;
            Picasso.get().load(TeamlogoB)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(logoB, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(finalTeamlogoB1).placeholder(R.mipmap.defaultteam).into(logoB);
                        }
                    });

            //------------------------
            RL_teamA_bat.setBackgroundResource(R.drawable.spinner_border);
            RL_teamB_bat.setBackgroundResource(R.drawable.spinner_border);
            RL_elects_bat.setBackgroundResource(R.drawable.spinner_border);
            RL_elects_ball.setBackgroundResource(R.drawable.spinner_border);

            //---------------------
            RL_teamA_bat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RL_teamA_bat.setBackgroundResource(R.drawable.selection_border);
                    RL_teamB_bat.setBackgroundResource(R.drawable.spinner_border);
                    selected_TossWinner = selectedTeamA;
                    selected_electsTo = "";
                    RL_elects_bat.setBackgroundResource(R.drawable.spinner_border);
                    RL_elects_ball.setBackgroundResource(R.drawable.spinner_border);
                }
            });
            RL_teamB_bat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RL_teamA_bat.setBackgroundResource(R.drawable.spinner_border);
                    RL_teamB_bat.setBackgroundResource(R.drawable.selection_border);
                    selected_TossWinner = selectedTeamB;
                    selected_electsTo = "";
                    RL_elects_bat.setBackgroundResource(R.drawable.spinner_border);
                    RL_elects_ball.setBackgroundResource(R.drawable.spinner_border);
                }
            });
            // "bat" and "field" are the only values stored in selected_electsTo. The start handler
            // treats anything other than "bat" as fielding first.
            RL_elects_bat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    selected_electsTo = "bat";
                    RL_elects_bat.setBackgroundResource(R.drawable.selection_border);
                    RL_elects_ball.setBackgroundResource(R.drawable.spinner_border);
                }
            });
            RL_elects_ball.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    selected_electsTo = "field";
                    RL_elects_bat.setBackgroundResource(R.drawable.spinner_border);
                    RL_elects_ball.setBackgroundResource(R.drawable.selection_border);
                }
            });

            // Cancelable, so back or an outside tap closes the dialog without writing a match. The
            // start button below is the only path that creates one.
            builder.setCancelable(true);
            final AlertDialog TossAlert = builder.create();
            TossAlert.show();

            button_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both a toss winner and an election are required. Each missing choice keeps
                    // the dialog open with a toast.
                    if (selected_TossWinner.equals("")) {
                        Toast.makeText(MatchSettingsActivity_tournament.this, "Select toss winner team", Toast.LENGTH_LONG).show();
                    } else if (selected_electsTo.equals("")) {
                        Toast.makeText(MatchSettingsActivity_tournament.this, "'" + selected_TossWinner + "' elected to bat or ball ???", Toast.LENGTH_LONG).show();
                    } else {
                        final String MatchState = matchstate;
                        progressDialog.show();
                        Calendar cal = Calendar.getInstance();
                        // The start time is stored as text on a 12-hour clock with an AM/PM
                        // marker.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
                        final String MatchStartDate = dateFormat.format(cal.getTime());

                        String BatTeam_firstId, BatTeam_secondId;
                        // If the winner elects to bat, the winner bats first. Otherwise the other
                        // team bats first. For example, team B winning and choosing field gives
                        // Bat_firstId for A and Bat_secondId for B.
                        if (selected_electsTo.equals("bat")) {
                            if (selected_TossWinner.equals(selectedTeamA)) {
                                BatTeam_firstId = trAct.getTeamId(selectedTeamA);
                                BatTeam_secondId = trAct.getTeamId(selectedTeamB);
                            } else {
                                BatTeam_firstId = trAct.getTeamId(selectedTeamB);
                                BatTeam_secondId = trAct.getTeamId(selectedTeamA);
                            }
                        } else {
                            if (selected_TossWinner.equals(selectedTeamA)) {
                                BatTeam_firstId = trAct.getTeamId(selectedTeamB);
                                BatTeam_secondId = trAct.getTeamId(selectedTeamA);
                            } else {
                                BatTeam_firstId = trAct.getTeamId(selectedTeamA);
                                BatTeam_secondId = trAct.getTeamId(selectedTeamB);
                            }
                        }
                        final String BatTeam_firstId_final = BatTeam_firstId;
                        final String BatTeam_secondId_final = BatTeam_secondId;

                        //get Match number -----------------------
                        int totalMatches = 0;
                        int cNum = trAct.completed_arr_MatchId.size() - 1;

                        while (cNum >= 0) {
                            if (trAct.completed_arr_season.get(cNum).equals(trAct.curSeason)) {
                                totalMatches++;
                            }
                            cNum--;
                        }

                        //---------
                        int lNum = trAct.live_arr_MatchId.size() - 1;

                        while (lNum >= 0) {
                            if (trAct.live_arr_season.get(lNum).equals(trAct.curSeason)) {
                                totalMatches++;
                            }
                            lNum--;
                        }

                        final int newMatchNumber = totalMatches + 1;

                        //---------------------------------------
                        final String final_number_overs = number_overs, final_balls_per_over = balls_per_over,
                                final_matchnumber = newMatchNumber + "";

                        //write to LiveMatches node in firebase--------
                        Map<String, Object> childUpdates = new HashMap<>();
                        // push().getKey() creates a new unique child key under LiveMatches. The
                        // record is then written under that key in one updateChildren call.
                        new_matchid = TournamentActivity.trnDatabase.child("LiveMatches").push().getKey();

                        childUpdates.put("MatchNumber", final_matchnumber);
                        childUpdates.put("Overs", final_number_overs);
                        childUpdates.put("BallsPerOver", final_balls_per_over);
                        // The match starts in the first inning, with its three numeric counters at
                        // 0.
                        childUpdates.put("inning", "1st");
                        childUpdates.put("undoballs", 0);
                        childUpdates.put("FIballs", 0);
                        childUpdates.put("Target", 0);
                        childUpdates.put("Toss_WinId", trAct.getTeamId(selected_TossWinner));
                        childUpdates.put("Bat_firstId", BatTeam_firstId_final);
                        childUpdates.put("Bat_secondId", BatTeam_secondId_final);
                        // Group is always the fixed text "Group A", whatever match state was
                        // chosen.
                        childUpdates.put("Group","Group A");
                        childUpdates.put("MatchStartDate", MatchStartDate);
                        childUpdates.put("MatchState", MatchState);
                        childUpdates.put("electedTo", selected_electsTo);
                            //---------- add scorerId and season
                            childUpdates.put("scorer", trAct.mCurrent_user_id);
                            childUpdates.put("season", trAct.curSeason);
                        //write to firebase Database
                        TournamentActivity.trnDatabase.child("LiveMatches").child(new_matchid).updateChildren(childUpdates);

                        TossAlert.dismiss();

                        // notify about the next match
                        String TournamentName = trAct.TournamentName , team1= trAct.getTeamname(BatTeam_firstId_final),team2= trAct.getTeamname(BatTeam_secondId_final);
                        String title = "Next Match : "+team1+" vs "+team2;
                        String body = selected_TossWinner+" elected to "+selected_electsTo+" first";
                        TournamentActivity.sendNotification(TournamentName,title+" \n\n"+body,MatchSettingsActivity_tournament.this);

                        // After 2000 ms the inning editor is opened with the new match id.
                        // CLEAR_TOP together with CLEAR_TASK replaces the current task, so back
                        // does not return to this form. The progress dialog is dismissed and this
                        // activity finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                Intent intent = new Intent(MatchSettingsActivity_tournament.this, EditTourMatchInningActivity.class);
                                intent.putExtra("matchid", new_matchid);
                                intent.putExtra("callingFrom", "MatchSettingsActivity");
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                progressDialog.dismiss();
                                MatchSettingsActivity_tournament.this.finish();
                            }
                        }, 2000);
                    }
                }
            });

        }
    } // end of showTossDialog
}
