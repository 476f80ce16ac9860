/*
 * Shows the teams in the tournament's current season and lets the user add a team, either by
 * creating a new one or by importing one from another season. retriveTeams rebuilds the visible
 * list from parallel arrays on TournamentActivity (unique id, season, details id, team id, name).
 * It also records which team ids are already in the current season in addedTeamids, which the
 * create/import dialog uses to leave those teams out of its import list. Writes go to the Firebase
 * Realtime Database through trAct.trnDatabase, and each write path then calls retriveTeams to
 * rebuild the list. Search filtering goes through the static adapter that the latest retriveTeams
 * call stored.
 */
package com.dalnovel.streetcricketscorer.EditTournament;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomTeamsAdpater;
import com.dalnovel.streetcricketscorer.Adapters.EditTournamentTeamsAdapter;
import com.dalnovel.streetcricketscorer.Classes.Teams;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditTournamentTeamsFragment extends Fragment {

    /**
     * Shared team list for the recycler. onCreateView replaces it, and retriveTeams clears and
     * refills it in place, so the adapter built from it sees the same list object.
     */
    public static List<Teams> listTeams;
    private RecyclerView recyclerTeamsList;
    /**
     * The adapter most recently installed by retriveTeams. It stays null until retriveTeams first
     * runs, and the search box filters through it.
     */
    public static EditTournamentTeamsAdapter myAdapater;
    TextView tv_btn_importTeam, tv_teamcount;
    public static AlertDialog alert;
    SwipeRefreshLayout mySwipeRefreshLayout;
    TournamentActivity trAct = new TournamentActivity();
    NavigationActivity navAct = new NavigationActivity();
    /**
     * Team ids already in the current season, refilled on every retriveTeams call. The
     * season-import list skips any team found here.
     */
    private ArrayList<String> addedTeamids = new ArrayList<>();

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_edit_tournament_teams, container, false);

        // Without this, onCreateOptionsMenu is not called and the search item never appears.
        setHasOptionsMenu(true);

        // A fresh list per view. retriveTeams later clears this object rather than replacing it.
        listTeams = new ArrayList<>();
        tv_btn_importTeam = (TextView) view.findViewById(R.id.btn_addTeam);
        tv_teamcount = (TextView) view.findViewById(R.id.tv_teamcount);
        recyclerTeamsList = (RecyclerView) view.getRootView().findViewById(R.id.recycler_teamslist);
        recyclerTeamsList.setHasFixedSize(true);
        recyclerTeamsList.setLayoutManager(new LinearLayoutManager(getContext()));

        mySwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        // Pull-to-refresh rebuilds the list, and retriveTeams turns the refresh spinner off when
        // it finishes.
        mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                retriveTeams();
            }
        });

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerTeamsList.getContext(), DividerItemDecoration.VERTICAL);
        recyclerTeamsList.addItemDecoration(dividerItemDecoration);

        tv_btn_importTeam.setText("            +  Add  Team              ");
        tv_btn_importTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCreateTeam_dialog();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the list each time the fragment starts, which also sets myAdapater before the
        // user can type into the search box.
        retriveTeams();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.search_menu, menu);
        MenuItem item_search = menu.findItem(R.id.item_search);
        SearchView searchView = (SearchView) item_search.getActionView();
        // Shows a Done action on the keyboard for the search field.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView's default behaviour;
                // filtering already happens as text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on every keystroke. This relies on myAdapater having been set by
                // retriveTeams in onStart.
                myAdapater.getFilter().filter(s);
                return false;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Builds the add-team dialog. It holds a name field that suggests existing team names, a group
     * spinner for league tournaments, and, when other seasons exist, a season spinner with a list
     * of that season's teams to import. The Create button validates the name and creates a new
     * team only when the name is unknown. Tapping a listed team asks for confirmation and then
     * copies its details and squad into the current season.
     */
    private void showCreateTeam_dialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_dialog_team, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);

        final TextView textView_header, button_create;
        final AutoCompleteTextView edit_teamname;
        final Spinner spn_group, spinner_season;
        LinearLayout RL_group;
        final ListView listview;
        LinearLayout L_import;

        textView_header = view.findViewById(R.id.textView_header);
        edit_teamname = view.findViewById(R.id.editext_name);
        spn_group = view.findViewById(R.id.spinner_group);
        spinner_season = view.findViewById(R.id.spinner_season);
        button_create = view.findViewById(R.id.button_create);
        RL_group = view.findViewById(R.id.RL_group);
        listview = view.findViewById(R.id.listview);
        L_import = view.findViewById(R.id.LL_importTeams);

        ArrayList<String> seasonsArrList = new ArrayList<>();
        // The import section appears only when more than one season exists, and its spinner offers
        // every season except the current one. For example, with seasons [S1, S2] and current S2,
        // the spinner shows only S1. With a single season, the spinner gets no adapter and its
        // listener never fires.
        if (TournamentActivity.seasonsList.size() > 1) {
            textView_header.setText("Create / Import Team");
            for (int i = 0; i < TournamentActivity.seasonsList.size(); i++) {
                if (!TournamentActivity.seasonsList.get(i).equals(TournamentActivity.curSeason)) {
                    seasonsArrList.add(TournamentActivity.seasonsList.get(i));
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, seasonsArrList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_season.setAdapter(adapter);
        } else {
            textView_header.setText("Create Team");
            L_import.setVisibility(View.GONE);
        }

        // Suggestions come from every known team name and start after one typed character.
        ArrayAdapter<String> teamadapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, TournamentActivity.teamName_arr);
        edit_teamname.setAdapter(teamadapter);
        edit_teamname.setThreshold(1);

        int i;
        String grpname = "";
        ArrayList<String> grp_names = new ArrayList<>();
        // Builds one label per group, in order, up to Group O. For example, No_of_Groups = 3
        // yields Group A, Group B and Group C. Indexes above 15 hit the continue branch, so the
        // list never exceeds 15 entries, and zero groups leaves it empty.
        for (i = 1; i <= TournamentActivity.No_of_Groups; i++) {
            if (i == 1) {
                grpname = "Group A";
            } else if (i == 2) {
                grpname = "Group B";
            } else if (i == 3) {
                grpname = "Group C";
            } else if (i == 4) {
                grpname = "Group D";
            } else if (i == 5) {
                grpname = "Group E";
            } else if (i == 6) {
                grpname = "Group F";
            } else if (i == 7) {
                grpname = "Group G";
            } else if (i == 8) {
                grpname = "Group H";
            } else if (i == 9) {
                grpname = "Group I";
            } else if (i == 10) {
                grpname = "Group J";
            } else if (i == 11) {
                grpname = "Group K";
            } else if (i == 12) {
                grpname = "Group L";
            } else if (i == 13) {
                grpname = "Group M";
            } else if (i == 14) {
                grpname = "Group N";
            } else if (i == 15) {
                grpname = "Group O";
            } else {
                continue;
            }

            grp_names.add(grpname);
        }

        ArrayAdapter<String> grpadapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, grp_names);
        grpadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_group.setAdapter(grpadapter);

        // Only league tournaments show the group picker; for other types, the Create handler
        // always uses "Group A".
        if (TournamentActivity.TournamentType.equals("League Tournament")) {
            RL_group.setVisibility(View.VISIBLE);
        } else {
            RL_group.setVisibility(View.GONE);
        }

        // Five parallel lists in which one index describes one importable team. The season
        // listener fills them, and the list click reads them by the clicked position.
        final ArrayList<String> teamid_arr = new ArrayList<>();
        final ArrayList<String> teamname_arr = new ArrayList<>();
        final ArrayList<String> group_arr = new ArrayList<>();
        final ArrayList<String> logopath_arr = new ArrayList<>();
        final ArrayList<String> pcount_arr = new ArrayList<>();

        // Rebuilds the import list whenever a season is picked. A Spinner normally reports its
        // initial selection as well, so the list is filled when the dialog opens.
        AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                int i, j;
                // The season comes from the spinner's current item, not from position, so position
                // is unused here.
                String season = spinner_season.getSelectedItem().toString();

                teamid_arr.clear();
                teamname_arr.clear();
                group_arr.clear();
                logopath_arr.clear();
                pcount_arr.clear();

                // For each season entry that matches the chosen season, the loop skips teams
                // already in the current season. It then maps the details id to a team index and
                // skips entries with no matching team id.
                for (i = 0; i < TournamentActivity.teamUniqueId_arr.size(); i++) {
                    if (trAct.teamSeason_arr.get(i).equals(season)) {
                        if (addedTeamids.indexOf(trAct.teamDetailsId_arr.get(i)) == -1) {
                            int indx = trAct.teamId_arr.indexOf(trAct.teamDetailsId_arr.get(i));
                            if (indx > -1) {

                                String teamid = trAct.teamId_arr.get(indx);
                                // The squad is a backtick-separated string, and the count is its
                                // non-empty pieces. "p1`p2`" splits to [p1, p2], giving 2, because
                                // split drops trailing empties. "`p1``p2" splits to [, p1, , p2],
                                // also giving 2. An empty squad string gives 0.
                                String playerlist = trAct.getTeamSquadlist(teamid, season);
                                int players_count = 0;
                                if (!playerlist.equals("")) {
                                    String[] playerid_arr = playerlist.split("`");
                                    for (j = 0; j < playerid_arr.length; j++) {
                                        if (!playerid_arr[j].equals("")) {
                                            players_count++;
                                        }
                                    }
                                }

                                teamid_arr.add(teamid);
                                teamname_arr.add(trAct.teamName_arr.get(indx));
                                group_arr.add(trAct.getTeamGroup(teamid, season));
                                logopath_arr.add(trAct.getTeamLogo(teamid, season));
                                pcount_arr.add(players_count + "");
                            }
                        }
                    }
                }

                // A new adapter replaces the list contents on every season change.
                CustomTeamsAdpater adapter = new CustomTeamsAdpater(getActivity(), teamid_arr, teamname_arr, group_arr, logopath_arr, pcount_arr, "-");
                listview.setAdapter(adapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
        spinner_season.setOnItemSelectedListener(onItemSelectedListener);

        builder.setCancelable(true);
        // The dialog object is created before the Create and list handlers are attached, so both
        // can close it.
        final AlertDialog dialog = builder.create();
        dialog.show();

        button_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Trimmed, so a name of only spaces counts as empty.
                final String strname = edit_teamname.getText().toString().trim();
                final String GroupName;

                if (TournamentActivity.TournamentType.equals("League Tournament")) {
                    GroupName = spn_group.getSelectedItem().toString();
                } else {
                    GroupName = "Group A";
                }

                // For an empty name, the field is also cleared, removing any whitespace the user
                // typed.
                if (strname.equals("")) {
                    edit_teamname.setText("");
                    edit_teamname.setError("must not be empty");
                } else if (strname.contains(",") || strname.contains("`") || strname.contains("|") || strname.contains(":")) {
                    // Rejects names containing a backtick, comma, pipe or colon. The backtick is
                    // the separator used in squad strings, as split above.
                    edit_teamname.setError("Please do not use special characters (,`?:|)");
                } else {

                    // Exact, case-sensitive match against all known team names. Any match means
                    // the team already exists somewhere.
                    int indx = trAct.teamName_arr.indexOf(strname);
                    // For an unknown name, a push key is generated first, the name is stored under
                    // Teams/<key>, and then the season record is written under
                    // <currentSeason>/<key>.
                    if (indx == -1) {
                        // team name not exist so create new

                        String TeamId = trAct.trnDatabase.child("Teams").push().getKey();

                        // Create team name in root collection (key : value format)
                        trAct.trnDatabase.child("Teams").child(TeamId).setValue(strname);

                        // Insert data into season collection
                        Map<String, Object> childUpdates = new HashMap<>();
                        // Multi-path update keys, so group, logopath and captain land under
                        // TeamDetails in one updateChildren call. The new team starts with logo
                        // "default" and captain "-".
                        childUpdates.put("/TeamDetails/group", GroupName);
                        childUpdates.put("/TeamDetails/logopath", "default");
                        childUpdates.put("/TeamDetails/captain", "-");

                        trAct.trnDatabase.child(trAct.curSeason).child(TeamId).updateChildren(childUpdates)
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        // On success, the list is refreshed and the dialog closes.
                                        // On failure, the dialog stays open for another try.
                                        if (task.isSuccessful()) {
                                            retriveTeams();
                                            Toast.makeText(getContext(), "'" + strname + "' has been created successfully.", Toast.LENGTH_LONG).show();
                                            dialog.dismiss();
                                        } else {
                                            // Removes the just-written name so that Teams does not
                                            // keep an entry with no season details.
                                            trAct.trnDatabase.child("Teams").child(TeamId).removeValue();
                                            Toast.makeText(getContext(), "'" + strname + "' could not be created.", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });

                    } else {
                        // team name exist so check whether in season already added or not
                        String teamid = trAct.teamId_arr.get(indx);
                        // The unique id has the form "<season>_<teamid>"; for example, season S2
                        // and team t9 give "S2_t9". A hit means the team is already in the current
                        // season. Otherwise the first details entry for the team names the season
                        // to import it from.
                        String uniqueid = trAct.curSeason + "_" + teamid;
                        indx = trAct.teamUniqueId_arr.indexOf(uniqueid);
                        if (indx > -1) {
                            edit_teamname.setError("Team already exist in current season.");
                        } else {
                            indx = trAct.teamDetailsId_arr.indexOf(teamid);
                            if (indx > -1) {
                                String season = trAct.teamSeason_arr.get(indx);
                                edit_teamname.setError("Team already exist in " + season + ". Import team from below.");
                            }
                        }
                    }
                }
            }
        });

        // Each list row opens a confirmation, and the import itself starts only on "Yes Import".
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                builder1.setTitle(teamname_arr.get(position));
                builder1.setMessage("Are you sure you want to import this team (with squad) in " + trAct.curSeason + "??");
                builder1.setCancelable(true);

                builder1.setPositiveButton("Yes Import", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialogInterface, int id) {
                        // Closes the add-team dialog first, and the non-cancelable progress dialog
                        // then blocks the screen until the squad read finishes.
                        dialog.dismiss();

                        // Only the Players listener below dismisses this dialog, on both its
                        // success and cancel paths. The TeamDetails listener does not touch it.
                        final ProgressDialog progressDialog1 = new ProgressDialog(getContext());
                        progressDialog1.setTitle("Deleting Group");
                        progressDialog1.setMessage("Please wait...");
                        progressDialog1.setCancelable(false);
                        progressDialog1.show();

                        // Both the season and the team id are read when the user confirms. The
                        // team id comes from the parallel list by the clicked position.
                        final String season = spinner_season.getSelectedItem().toString();
                        final String teamid = teamid_arr.get(position);

                        // Two independent one-time reads start here, one for TeamDetails and one
                        // for Players. They may complete in either order, and each calls
                        // retriveTeams when done.
                        trAct.trnDatabase.child(season).child(teamid).child("TeamDetails").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                // setValue replaces the whole TeamDetails node under the current
                                // season with the source season's copy. The list is refreshed
                                // whether or not the write failed.
                                trAct.trnDatabase.child(trAct.curSeason).child(teamid).child("TeamDetails").setValue(dataSnapshot.getValue(), new DatabaseReference.CompletionListener() {
                                    @Override
                                    public void onComplete(@Nullable DatabaseError databaseError, @NonNull DatabaseReference databaseReference) {
                                        if (databaseError != null) {
                                            Toast.makeText(getContext(), "Team details could not be imported: " + databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                        retriveTeams();
                                    }
                                });
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {
                                // A cancelled details read is only logged, and no message reaches
                                // the user.
                                String msg = "onCancelled: " + databaseError.getMessage() + ": " + databaseError.getDetails();
                                Log.e("CancelledRequest", msg);
                            }
                        });

                        // Copies the squad player by player. A player who already belongs to a
                        // different team in the current season is left out and listed by name.
                        // Every other player is copied with its stored value.
                        trAct.trnDatabase.child(season).child(teamid).child("Players").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {

                                String FoundPlayername;

                                // A team with no players writes nothing and shows no toast; only
                                // the progress dialog is dismissed.
                                if (dataSnapshot.getChildrenCount() > 0) {

                                    ArrayList<String> inOtherTeam_playerlist = new ArrayList<>();
                                    Map<String, Object> childUpdates = new HashMap<>();
                                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                        String playerid = snapshot.getKey();
                                        // The player's value is stored back as its string form.
                                        String playerdata = snapshot.getValue().toString();
                                        FoundPlayername = "not found";
                                        int i = 0;
                                        // Scans the parallel player arrays (id, team, season) by
                                        // index and stops at the first match. A match needs the
                                        // same player id, a different team and the current season.
                                        while (i < trAct.playerTmid_arrlist.size()) {
                                            if (trAct.playerId_arrlist.get(i).equals(playerid)) {
                                                if (!teamid.equals(trAct.playerTmid_arrlist.get(i))) {
                                                    if (trAct.curSeason.equals(trAct.playerSeason_arrlist.get(i))) {
                                                        inOtherTeam_playerlist.add(trAct.getPlayername(playerid));
                                                        FoundPlayername = "found";
                                                        break;
                                                    }
                                                }
                                            }
                                            i++;
                                        }
                                        if (FoundPlayername.equals("not found")) {
                                            // Only non-conflicting players are added to the batch.
                                            childUpdates.put(playerid, playerdata);
                                        }
                                    }
                                    // updateChildren merges the batch, so players already under
                                    // the target team stay. The toast and refresh below follow
                                    // immediately, without waiting for this write to complete.
                                    trAct.trnDatabase.child(trAct.curSeason).child(teamid).child("Players").updateChildren(childUpdates);

                                    Toast.makeText(getContext(), "Imported successfully!!", Toast.LENGTH_SHORT).show();

                                    retriveTeams();

                                    // Conflicting players are listed one name per line, and OK
                                    // simply closes the alert.
                                    if (inOtherTeam_playerlist.size() > 0) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                        builder.setTitle(trAct.getTeamname(teamid));
                                        builder.setMessage("Players found in other teams : " + "\n" +
                                                TextUtils.join("\n", inOtherTeam_playerlist));
                                        builder.setCancelable(true);

                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, int id) {
                                            }
                                        });
                                        AlertDialog alert11 = builder.create();
                                        alert11.show();
                                    }
                                }

                                // Reached on every onDataChange path, including an empty squad.
                                progressDialog1.dismiss();
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {
                                String msg = "onCancelled: " + databaseError.getMessage() + ": " + databaseError.getDetails();
                                Log.e("CancelledRequest", msg);

                                // A cancelled squad read is logged, and the progress dialog is
                                // released so the screen is not left blocked.
                                progressDialog1.dismiss();
                            }
                        });

                    }
                });

                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        });

    }

    /**
     * Rebuilds the current season's team list, the team count and addedTeamids from
     * TournamentActivity's arrays, then installs a new adapter. It does nothing until onCreateView
     * has set the recycler, for example when a refresh arrives before the view exists.
     */
    private void retriveTeams() {

        if (recyclerTeamsList != null) {
            EditTournamentTeamsAdapter adapter;

            addedTeamids.clear();
            listTeams.clear();

            int i, j, p_size, count = 0;
            for (i = 0; i < TournamentActivity.teamUniqueId_arr.size(); i++) {
                // The loop is bounded by teamUniqueId_arr but indexes teamSeason_arr and
                // teamDetailsId_arr with the same i, so it relies on those arrays having equal
                // length and order.
                if (trAct.teamSeason_arr.get(i).equals(TournamentActivity.curSeason)) {
                    // Maps the details id to a team index, and entries with no matching team id
                    // are skipped without being counted.
                    int indx = trAct.teamId_arr.indexOf(trAct.teamDetailsId_arr.get(i));
                    if (indx > -1) {

                        String teamid = trAct.teamId_arr.get(indx);

                        // Counts squad members the same way as the import list: non-empty pieces
                        // between backticks.
                        String playerlist = trAct.getTeamSquadlist(teamid, TournamentActivity.curSeason);
                        p_size = 0;
                        if (!playerlist.equals("")) {
                            String[] playerid_arr = playerlist.split("`");
                            for (j = 0; j < playerid_arr.length; j++) {
                                if (!playerid_arr[j].equals("")) {
                                    p_size++;
                                }
                            }
                        }

                        addedTeamids.add(teamid);
                        // Inserting at index 0 reverses the array order. Teams t1, t2, t3 in the
                        // arrays appear as t3, t2, t1.
                        listTeams.add(0, new Teams(teamid,
                                TournamentActivity.teamName_arr.get(indx),
                                trAct.getTeamGroup(teamid, TournamentActivity.curSeason),
                                trAct.getTeamLogo(teamid, TournamentActivity.curSeason),
                                p_size + ""));
                        count++;
                    }
                }
            }
            // The count covers only teams that were actually added; for example, three matches
            // show "3 teams".
            tv_teamcount.setText(count + " teams");

            // A new adapter each time, stored in myAdapater so search filters the latest list.
            adapter = new EditTournamentTeamsAdapter(getActivity(), listTeams, "Edit");
            recyclerTeamsList.setAdapter(adapter);
            myAdapater = adapter;

            // Stops the pull-to-refresh spinner, whichever path triggered the rebuild.
            if (mySwipeRefreshLayout != null) {
                mySwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

}
