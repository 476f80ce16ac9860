/*
 * Lets the user pick one team's playing squad, captain, keeper and team name for a cricket match,
 * writes the result under the group's database node and returns to the screen that opened it.
 * onCreate reads the current selection from intent extras, loads squad names once and attaches a
 * lasting listener on Players that fills five parallel lists (id, name, role, thumbnail, status).
 * fillRecyclerViewPlayers turns those lists into the card grid and then calls fillDropdownList,
 * which rebuilds the captain and keeper spinners from the squad. Card taps go through
 * prepareSelection, and the picker dialogs report back through onItemClick. Saving runs saveSquad,
 * then saveChanges_toSquads, then goBack, which restarts the caller with the updated values. The
 * squad id list and the captain and keeper ids are shared state that every one of these steps
 * reads and writes.
 */
package com.dalnovel.streetcricketscorer.Edit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Adapters.EditSquadRecyclerViewAdapter;
import com.dalnovel.streetcricketscorer.Classes.Players;
import com.dalnovel.streetcricketscorer.Classes.Squads;
import com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedExternalActivity;
import com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the picker adapter's click callback so the four player picker dialogs can hand the
 * chosen player back through onItemClick.
 */
public class EditSquadActivity extends AppCompatActivity implements CustomAlertRecyclerAdapter.ItemClickListner {

    /**
     * Static references: mDatabase points at the current group's node and mPlayersDatabase at its
     * Players child, and every read and write in this class is relative to them.
     */
    public static DatabaseReference mDatabase,mPlayersDatabase;
    public static Toolbar mToolbar;

    /**
     * Names the side being edited; saveChanges_toSquads compares it with "Team A" to choose the
     * Team_A_ or Team_B_ match fields, and goBack passes it back unchanged.
     */
    public String managingTeam;
    /**
     * Captain and keeper hold player ids, with "-" meaning none chosen; saveSquad refuses to save
     * while edit_captain is "-" and asks for confirmation while edit_keeper is "-".
     */
    public String edit_captain="-",edit_keeper="-",edit_teamname="-",
            opp_captain="-",opp_keeper="-",opp_teamname="-";
    /**
     * Player ids of the squad being edited and of the opposing squad. The opposing list stays
     * empty for external matches, because it is only read from the extras for "Internal Match".
     */
    ArrayList<String> arrList_editTeamSquad,arrList_oppTeamSquad;
    GroupActivity navAct;
    /**
     * Parallel lists filled by the Players listener: index i in each list refers to the same
     * player, so lookups find the index in one list with indexOf and read the others at that
     * index.
     */
    public ArrayList<String> pid_arrlist, pname_arrlist, role_arrlist, thumb_arrlist,status_arrlist;
    AutoCompleteTextView autotv_teamname;
    Spinner spinner_captain, spinner_keeper;
    /**
     * Cards shown in the grid, rebuilt by fillRecyclerViewPlayers; prepareSelection indexes it
     * with the adapter position of the tapped card.
     */
    List<Squads> listPlayers;
    EditSquadRecyclerViewAdapter myAdapater;
    RecyclerView recyclerView;
    SearchView searchView;
    String MatchType ,Overs,ground,wide,no,byleg,lastbat,singlebat,callFrom,MatchId;
    LinearLayout morePlayers_button;
    TextView tv_more,tv_plcount;
    ImageView img_more;
    /**
     * Opponent player count for external matches, parsed from a string extra and sent back as a
     * string by goBack.
     */
    int opp_plCount=0;
    /**
     * Team names taken from the keys under Squads; both the main name field and the team-name
     * dialog use them as autocomplete suggestions.
     */
    ArrayList<String> squad_names_list= new ArrayList<>();
    /**
     * Static handle to the picker dialog shown last; the saveSelected methods dismiss whatever it
     * holds, so it refers to the right dialog only while one picker is open at a time.
     */
    public static AlertDialog alertSelectPlayer ;
    /**
     * Kept so onDestroy can detach the lasting Players listener.
     */
    ValueEventListener playersListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_squad);
        mToolbar =  findViewById(R.id.toolbar);
        mToolbar.setTitle("Edit Squad");
        setSupportActionBar(mToolbar);

        // navAct supplies the helper lookups used below: match counts, sorting, roles, images and
        // the player-name check.
        navAct=new GroupActivity();
        // The group path is built from GroupActivity.grpid, so that value must already be set when
        // this activity starts.
        mDatabase = FirebaseDatabase.getInstance().getReference().child("Groups")
                .child(GroupActivity.grpid);
        NavigationActivity navigation = new NavigationActivity();
        // keepSynced(true) asks Firebase to keep a local copy of the node current; it is requested
        // only when the plan string equals "VIP Subscription" exactly.
        if(navigation.getSubscriptionPlan().equals("VIP Subscription")) {
            mDatabase.keepSynced(true);
        }
        mPlayersDatabase= mDatabase.child("Players");
        if(navigation.getSubscriptionPlan().equals("VIP Subscription")) {
            mPlayersDatabase.keepSynced(true);
        }

        recyclerView = findViewById(R.id.recycler_plist);
        autotv_teamname = findViewById(R.id.autotv_teamname);
        spinner_captain = findViewById(R.id.spinner_captain);
        spinner_keeper = findViewById(R.id.spinner_keeper);
        searchView = findViewById(R.id.edittext_search);
        morePlayers_button = findViewById(R.id.morePlayers_button);
        tv_more = findViewById(R.id.tv_more);
        img_more = findViewById(R.id.img_more);
        tv_plcount=findViewById(R.id.tv_playerCount);
        listPlayers= new ArrayList<>();
        arrList_editTeamSquad= new ArrayList<>();
        arrList_oppTeamSquad= new ArrayList<>();
        pid_arrlist = new ArrayList<>();
        pname_arrlist = new ArrayList<>();
        role_arrlist = new ArrayList<>();
        thumb_arrlist = new ArrayList<>();
        status_arrlist=new ArrayList<>();

        Bundle  extras = getIntent().getExtras();
        // Without extras the activity returns early: no listeners are attached, no players load,
        // callFrom stays null, and playersListener stays null for onDestroy.
        if(extras == null) {return;}
        else {
            callFrom=extras.getString("callingFrom");
            managingTeam=extras.getString("manage_team");
            edit_captain=extras.getString("edit_captain");
            edit_keeper=extras.getString("edit_keeper");
            edit_teamname=extras.getString("edit_teamname");
            arrList_editTeamSquad=extras.getStringArrayList("arrList_edit_squad");
            MatchType = extras.getString("match_type");
            // "Internal Match" brings the opponent's captain, keeper, name and squad; any other
            // match type brings only the opponent's name and player count. MatchType must be
            // present, or equals throws a NullPointerException.
            if(MatchType.equals("Internal Match")){
                opp_captain=extras.getString("opp_captain");
                opp_keeper=extras.getString("opp_keeper");
                opp_teamname=extras.getString("opp_teamname");
                arrList_oppTeamSquad=extras.getStringArrayList("arrList_opp_squad");
            }else{
                opp_teamname=extras.getString("opp_teamname");
                // Integer.parseInt throws NumberFormatException when the count extra is missing or
                // not a whole number.
                opp_plCount=Integer.parseInt(extras.getString("opp_playerCount"));
            }
            // callFrom decides which extras are read here, which fields saveChanges_toSquads
            // writes and which screen goBack opens. The match settings screen sends the over and
            // extras rules so they can be handed back; the live-match screens send a match id and
            // the team name field is locked.
            if(callFrom.equals("MatchSettingsActivity")) {
                Overs = extras.getString("overs");
                ground = extras.getString("grounds");
                wide = extras.getString("wideball_runs");
                no = extras.getString("noball_runs");
                byleg = extras.getString("byeleg");
                lastbat = extras.getString("lastbat");
                singlebat = extras.getString("single_bat");
            }else if(callFrom.equals("LimitedInternalActivity") || callFrom.equals("LimitedExternalActivity")){
                MatchId=extras.getString("matchid");
                autotv_teamname.setEnabled(false);
            }


            // The button, its label and its icon all open the same menu.
            morePlayers_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMorePlayers_menu();
                }
            });
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMorePlayers_menu();
                }
            });
            img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMorePlayers_menu();
                }
            });

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // The adapter only exists after the Players listener has built the grid once,
                    // so typing before then filters nothing.
                    if (myAdapater != null) {
                        myAdapater.getFilter().filter(newText);
                    }
                    return false;
                }
            });


            //Fill dropdown autocompletetv of squads list
            mDatabase.child("Squads").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // Each key under Squads is a team name; the list is cleared first so a second
                    // callback cannot duplicate entries. A threshold of 1 shows suggestions after
                    // the first typed character.
                    squad_names_list.clear();
                    for(DataSnapshot ss0 : dataSnapshot.getChildren()) {
                        squad_names_list.add(ss0.getKey());
                    }
                    ArrayAdapter adapter2 = new ArrayAdapter<String>(EditSquadActivity.this,
                            android.R.layout.simple_dropdown_item_1line, squad_names_list);
                    autotv_teamname.setAdapter(adapter2);
                    autotv_teamname.setThreshold(1);
                    tv_plcount.setText(arrList_editTeamSquad.size() + " selected");
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) { }
            });
            // Starts the lasting Players listener; the grid and both spinners are only built from
            // its callback.
            retriveAllPlayers();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a single "Save" action with item id 0, which onOptionsItemSelected matches.
        menu.add(0, 0, 0, "Save").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == 0){
            // Save may not leave the screen: saveSquad can stop at a message or open a picker
            // instead.
            saveSquad();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Detaching here stops the Players listener from rebuilding lists and views after the
        // activity is destroyed.
        if (playersListener != null) {
            mPlayersDatabase.removeEventListener(playersListener);
        }
        super.onDestroy();
    }

    public void retriveAllPlayers(){

        // This listener stays attached until onDestroy, so every change under Players reruns it and
        // rebuilds the lists and the grid. That includes the default fields written back below and
        // the status updates in fillRecyclerViewPlayers.
        playersListener = mPlayersDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // All five lists are cleared together so their indices stay aligned on every
                // rebuild.
                pid_arrlist.clear();
                pname_arrlist.clear();
                role_arrlist.clear();
                thumb_arrlist.clear();
                status_arrlist.clear();


                int count=0;
                for(DataSnapshot ss : dataSnapshot.getChildren()) {
                    // Players are only collected when the Players node has more than three
                    // children; with three or fewer the loop adds nothing and the grid is not
                    // built. The test reads the whole node's child count, so it gives the same
                    // answer for every child.
                    if (dataSnapshot.getChildrenCount() > 3) {
                        String pID = ss.getKey().toString();
                        Log.d("pnameeee",pID);
                        // Values used when a field is missing; the updateChildren calls below
                        // store the same values on that player's record.
                        String pname="Extra",role="Batsmen",thumb = "default",status="Active";
                        if(ss.child("playername").exists()){
                            pname = ss.child("playername").getValue().toString();
                        }else{
                            Map map=new HashMap();
                            map.put("playername","Extra");
                            mPlayersDatabase.child(pID).updateChildren(map);
                        }
                        if(ss.child("role").exists()){
                            role = ss.child("role").getValue().toString();
                        }else{
                            Map map=new HashMap();
                            map.put("role","Batsmen");
                            mPlayersDatabase.child(pID).updateChildren(map);
                        }
                        if(ss.child("thumb_image").exists()){
                            thumb = ss.child("thumb_image").getValue().toString();
                        }else{
                            Map map=new HashMap();
                            map.put("thumb_image","default");
                            mPlayersDatabase.child(pID).updateChildren(map);
                        }
                        if(ss.child("status").exists()){
                            status = ss.child("status").getValue().toString();
                        }else{
                            Map map=new HashMap();
                            map.put("status","Active");
                            mPlayersDatabase.child(pID).updateChildren(map);
                        }

                        // One entry is appended to each list per player, keeping index i the same
                        // player in all five.
                        pid_arrlist.add(pID);
                        pname_arrlist.add(pname);
                        role_arrlist.add(role);
                        thumb_arrlist.add(thumb);
                        status_arrlist.add(status);
                        count++;

                        // Every child passes the same size test, so count reaches the child total
                        // only at the last child and the grid is built once per snapshot. Example:
                        // with 5 players, fillRecyclerViewPlayers runs when count becomes 5.
                        if (count == dataSnapshot.getChildrenCount()) {
                            fillRecyclerViewPlayers();
                        }
                    }
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) { }
        });
    }

    /**
     * Builds the card grid from the parallel lists and the squad, then refreshes the spinners and
     * the selected count. Ids in the squad that are not in pid_arrlist get no card.
     */
    public void fillRecyclerViewPlayers(){
        listPlayers.clear();
        ArrayList<String> PMCC_list= new ArrayList<>();
        ArrayList<String> PID_list= new ArrayList<>();
        for(int i=0;i< pid_arrlist.size();i++ ){
            String pid=pid_arrlist.get(i);
            // Only "Active" players are listed, plus any squad member whatever their status; such
            // a member is written back as "Active", so later rebuilds include them through the
            // first branch.
            if(status_arrlist.get(i).equals("Active")) {
                String mcount = navAct.getPlayerMatchesCount(pid);//PMCC
                PMCC_list.add(mcount);
                PID_list.add(pid);
            }else{
                if(arrList_editTeamSquad.contains(pid)){
                    String mcount = navAct.getPlayerMatchesCount(pid);//PMCC
                    PMCC_list.add(mcount);
                    PID_list.add(pid);
                    Map map=new HashMap();
                    map.put("status","Active");
                    mPlayersDatabase.child(pid).updateChildren(map);
                }
            }
        }
        // The sorted rows are read back by column: index 2 holds the player id. PMCC_list is
        // passed as both of the first two arguments.
        String sorted_arr[][] = navAct.arraySort_DescAsc(PMCC_list,PMCC_list,PID_list);

        for(String k[] : sorted_arr){
            String pid=k[2];
            // x is never -1 here, because every id in the sorted rows was taken from pid_arrlist
            // above.
            int x=pid_arrlist.indexOf(pid);
            String pname=pname_arrlist.get(x);
            String role=role_arrlist.get(x);
            String thumb_img=thumb_arrlist.get(x);
            // Squad members are inserted at position 0 one by one, so they come first but in
            // reverse of the sorted order; example: sorted A, B, C all in the squad gives C, B, A.
            // Non-members who are in the opponent's squad get no card here.
            if(arrList_editTeamSquad.contains(pid)){
                listPlayers.add(0,new Squads(pid,pname,role,thumb_img, "selected in edit Team"));
            }else {
                if(!arrList_oppTeamSquad.contains(pid)) {
                    listPlayers.add(new Squads(pid, pname, role, thumb_img, "no"));
                }
            }
        }
        // Each rebuild replaces the adapter; the search listener reads myAdapater at call time, so
        // it always filters the current one.
        myAdapater = new EditSquadRecyclerViewAdapter(EditSquadActivity.this
                , listPlayers);
        recyclerView.setLayoutManager(new GridLayoutManager(EditSquadActivity.this, 3));
        recyclerView.setAdapter(myAdapater);
        tv_plcount.setText(arrList_editTeamSquad.size() + " selected");
        // The spinners are rebuilt here as well, so captain and keeper choices follow each Players
        // update.
        fillDropdownList();
    }

    /**
     * Rebuilds both spinners from the squad, restores the current captain and keeper, and resets
     * the team name field. Position 0 is a placeholder ("Select Captain..." or "No Keeper") and
     * position i+1 is squad member i; saveSelectedCaptain and saveSelectedKeeper rely on that
     * offset.
     */
    public void fillDropdownList(){

        //Fill dropdown list for captains
        final List<String> captain_names_spinnerarray = new ArrayList<>();
        final List<String> keeper_names_spinnerarray = new ArrayList<>();
        captain_names_spinnerarray.add("Select Captain...");
        keeper_names_spinnerarray.add("No Keeper");
        for(int i=0;i<arrList_editTeamSquad.size();i++){
            // Names come from getPlayername, so a squad id missing from pid_arrlist is shown as
            // "-".
            captain_names_spinnerarray.add(getPlayername(arrList_editTeamSquad.get(i)));
            keeper_names_spinnerarray.add(getPlayername(arrList_editTeamSquad.get(i)));
        }
        ArrayAdapter<String> captain_adapter = new ArrayAdapter<String>(EditSquadActivity.this,
                android.R.layout.simple_spinner_item, captain_names_spinnerarray);
        captain_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_captain.setAdapter(captain_adapter);
        spinner_captain.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                if(item.equals("Select Captain...")){
                    edit_captain="-";
                }else{
                    // The chosen name is turned back into an id by getPlayerId, which returns the
                    // first player with that name; two players sharing a name both map to the
                    // earlier one's id.
                    edit_captain=getPlayerId(item);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        if (edit_captain.equals("-")) {
            spinner_captain.setSelection(0);
        } else {
            // The stored captain is found by name; when that name is not in the list, position 0
            // is shown, and through the listener above that sets the captain back to "-".
            int k = captain_names_spinnerarray.indexOf(getPlayername(edit_captain));
            if (k > -1) {
                spinner_captain.setSelection(k);
            } else {
                spinner_captain.setSelection(0);
            }
        }

        //Fill dropdown list for keepers
        ArrayAdapter<String> keeper_adapter = new ArrayAdapter<String>(EditSquadActivity.this,
                android.R.layout.simple_spinner_item, keeper_names_spinnerarray);
        keeper_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_keeper.setAdapter(keeper_adapter);
        spinner_keeper.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                if(item.equals("No Keeper")){
                    edit_keeper="-";
                }else{
                    edit_keeper=getPlayerId(item);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        if(edit_keeper.equals("-")){
            spinner_keeper.setSelection(0);
        }else{
            // Same lookup as for the captain; a keeper whose name is not in the list falls back to
            // "No Keeper" and edit_keeper to "-".
            int k= keeper_names_spinnerarray.indexOf(getPlayername(edit_keeper));
            if (k > -1) {
                spinner_keeper.setSelection(k);
            } else {
                spinner_keeper.setSelection(0);
            }
        }
        // This method rewrites the team name field from edit_teamname every time it runs, which is
        // why prepareSelection copies typed text into edit_teamname first. On the live-match
        // screens the name is shown as is; otherwise "Team A" and "Team B" are shown as an empty
        // field, so saveSquad asks for a real name.
        if(callFrom.equals("LimitedInternalActivity") || callFrom.equals("LimitedExternalActivity")){
            autotv_teamname.setText(edit_teamname);
        }else{
            if(edit_teamname.equals("Team A") || edit_teamname.equals("Team B")){
                autotv_teamname.setText("");
            }else{
                autotv_teamname.setText(edit_teamname);
            }
        }
    }

    /**
     * Returns the name at the id's index, or "-" when the id is not loaded; the parameter is
     * reused to hold the result.
     */
    public String getPlayername(String pid){
        //get player name from pid_arrlist and pname_arrlist
        int k = pid_arrlist.indexOf(pid);
        if (k > -1) {
            pid = pname_arrlist.get(k);
        } else {
            pid="-";
        }
        return pid;
    }
    /**
     * Reverse lookup by name: indexOf returns the first match, so duplicate names resolve to the
     * earliest loaded player, and an unknown name gives "-".
     */
    public String getPlayerId(String playername){
        //get player id from pname_arrlist and pid_arrlist
        int k = pname_arrlist.indexOf(playername);
        if (k > -1) {
            playername = pid_arrlist.get(k);
        } else {
            playername="-";
        }
        return playername;
    }

    public void showMorePlayers_menu() {
        // External matches get a menu without the common-player item, since their opponent squad
        // list is always empty here.
        if(MatchType.equals("External Match")){
            PopupMenu popup = new PopupMenu(this, morePlayers_button);
            popup.getMenuInflater().inflate(R.menu.more_players_menu_external, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.item_add_new_player:
                            showAddPlayer_dialog();
                            break;
                        case R.id.item_inActive_players:
                            showInActiveList_dialog();
                            break;
                    }
                    return true;
                }
            });
            popup.show();
        }else{
            PopupMenu popup = new PopupMenu(this, morePlayers_button);
            popup.getMenuInflater().inflate(R.menu.more_players_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.item_add_new_player:
                            showAddPlayer_dialog();
                            break;
                        case R.id.item_common_player:
                            showCommonPlayer_dialog();
                            break;
                        case R.id.item_inActive_players:
                            showInActiveList_dialog();
                            break;
                    }
                    return true;
                }
            });
            popup.show();
        }
    }

    /**
     * Shows a form for a new player. On its button the name is trimmed, capitalised and checked,
     * then either an existing player with that name is offered for the squad or a new player
     * record is created and added. After a message the form stays open so the input can be
     * corrected.
     */
    public void showAddPlayer_dialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.customalert_addplayer, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(EditSquadActivity.this);
        builder.setView(view);
        final EditText edit_playername = view.findViewById(R.id.editext_name);
        final Spinner spn_type = view.findViewById(R.id.spinner_role);
        final Spinner spn_batting = view.findViewById(R.id.spinner_batStyle);
        final Spinner spn_bowling = view.findViewById(R.id.spinner_bowlStyle);
        Button button=view.findViewById(R.id.button);
        final String[] array = new String[]{
                "Batsmen",
                "Bowler",
                "All-Rounder",
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, array);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_type.setAdapter(adapter);
        final String[] array2 = new String[]{
                "Right-hand bat",
                "Left-hand bat",
        };
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, array2);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_batting.setAdapter(adapter2);
        final String[] array3 = new String[]{
                "Right-arm fast",
                "Right-arm medium",
                "Left-arm fast",
                "Left-arm medium",
                "Spin bowler",
                "None",
        };
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, array3);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_bowling.setAdapter(adapter3);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.show();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pname=edit_playername.getText().toString().trim();
                String ptype = spn_type.getSelectedItem().toString();
                String pbat=spn_batting.getSelectedItem().toString();
                String pbowl=spn_bowling.getSelectedItem().toString();

                if (pname.isEmpty()) {
                    edit_playername.setText("");
                    Toast.makeText(EditSquadActivity.this, "Player name should not be empty!!"
                            , Toast.LENGTH_LONG).show();
                } else if(ptype.equals("")){
                    Toast.makeText(EditSquadActivity.this, "Select role of Player", Toast.LENGTH_LONG).show();
                }else{
                    NavigationActivity nav = new NavigationActivity();
                    pname = nav.getCapitalize(pname);
                    // Names containing a comma, backquote, pipe or colon are refused; the test
                    // runs on the capitalised name.
                    if(pname.contains(",") || pname.contains("`") || pname.contains("|") || pname.contains(":")){
                        Toast.makeText(EditSquadActivity.this, "Please do not use special characters (,`?:|)", Toast.LENGTH_SHORT).show();
                    }else{
                        // An existing name is resolved to an id through getPlayerId. If that id is
                        // already in the squad the only choice is to close both dialogs; otherwise
                        // "Yes" adds it and rebuilds the grid.
                        boolean check=navAct.checkPlayerNameExist(pname);
                        if(check){
                            final String pid=getPlayerId(pname);
                            AlertDialog.Builder alert = new AlertDialog.Builder(EditSquadActivity.this);
                            alert.setTitle("Already Exist");
                            alert.setCancelable(true);
                            if(arrList_editTeamSquad.indexOf(pid)>-1){
                                alert.setMessage("Player already created and added in playing squad.");
                                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog2, int which) {
                                        dialog.dismiss();//add player dialog
                                        dialog2.dismiss();//dialog popup message
                                    }
                                });
                            }else {
                                alert.setMessage("Player already created. \n\nAre you want to add '" + pname +
                                        "' in playing squad.");
                                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog2, int which) {
                                        dialog.dismiss();//add player dialog
                                        dialog2.dismiss();//dialog popup message
                                        arrList_editTeamSquad.add(pid);
                                        fillRecyclerViewPlayers();
                                    }
                                });
                                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog2, int which) {
                                        dialog.dismiss();//add player dialog
                                        dialog2.dismiss();//dialog popup message
                                    }
                                });
                            }
                            alert.create().show();
                        }else{
                            // A new player gets a fresh push key and a full record with default
                            // image fields and "Active" status. Its id joins the squad at once,
                            // and its card appears when the Players listener delivers the new
                            // child and rebuilds the lists.
                            Calendar calendar = Calendar.getInstance();
                            SimpleDateFormat currentDate = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
                            String date = currentDate.format(calendar.getTime());
                            HashMap<String, Object> PlayerMap = new HashMap<>();
                            PlayerMap.put("playername", pname);
                            PlayerMap.put("imagePath", "default");
                            PlayerMap.put("thumb_image", "default");
                            PlayerMap.put("role", ptype);
                            PlayerMap.put("created_date", date);
                            PlayerMap.put("battingStyle",pbat);
                            PlayerMap.put("bowlingStyle",pbowl);
                            PlayerMap.put("linkedUserId", "None");
                            PlayerMap.put("status","Active");
                            String pid=mPlayersDatabase.push().getKey();
                            mPlayersDatabase.child(pid).setValue(PlayerMap);
                            arrList_editTeamSquad.add(pid);
                            fillRecyclerViewPlayers();
                            Toast.makeText(EditSquadActivity.this, "'" + pname+"' added successfully.", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Lists opponent squad members who are loaded players so one can be added to this squad as
     * well; opponent ids missing from pid_arrlist are skipped. The pick returns through
     * onItemClick with style "commonPlayer".
     */
    public void showCommonPlayer_dialog() {
        if (arrList_oppTeamSquad.size()==0) {
            Toast.makeText(this, "Opponent squad is not ready yet!", Toast.LENGTH_SHORT).show();
        } else {
            List<Players> list = new ArrayList<>();
            for(int i=0;i<arrList_oppTeamSquad.size();i++){
                int k=pid_arrlist.indexOf(arrList_oppTeamSquad.get(i));
                if(k>-1) {
                    list.add(new Players(pid_arrlist.get(k), pname_arrlist.get(k), role_arrlist.get(k),
                            thumb_arrlist.get(k), "-"));
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(EditSquadActivity.this);
            View mView = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);
            TextView plist_name = (TextView) mView.findViewById(R.id.textview);
            SearchView searchView = (SearchView) mView.findViewById(R.id.edittext_search);
            RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_plist);
            plist_name.setText("Select Common Player");

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                    DividerItemDecoration.VERTICAL));
            // The fourth argument is the style string that onItemClick switches on.
            final CustomAlertRecyclerAdapter myRecView= new CustomAlertRecyclerAdapter(EditSquadActivity.this,
                    list, this,"commonPlayer", "-");
            recyclerView.setAdapter(myRecView);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }
                @Override
                public boolean onQueryTextChange(String newText) {
                    myRecView.getFilter().filter(newText);
                    return false;
                }
            });
            builder.setView(mView);
            // Stored in the static field so saveSelectedCommonPlayer can dismiss it.
            alertSelectPlayer = builder.create();
            alertSelectPlayer.show();
        }
    }

    /**
     * The player also stays in the opponent's list; fillRecyclerViewPlayers checks this squad
     * first, so the card shows as selected.
     */
    public void saveSelectedCommonPlayer(String pid){
        arrList_editTeamSquad.add(pid);
        fillRecyclerViewPlayers();
        alertSelectPlayer.dismiss();
    }
    /**
     * Asks for a team name when saveSquad found the field empty. An empty name, or one equal to
     * the opponent's, reopens this dialog; an accepted name is put in the main field and saveSquad
     * runs again, so the remaining checks still apply.
     */
    public void showDialog_getTeamname() {
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_addground,null);
        android.app.AlertDialog.Builder mBuilder = new android.app.AlertDialog.Builder(EditSquadActivity.this);
        mBuilder.setView(mView);
        final AutoCompleteTextView edit_teamname = mView.findViewById(R.id.edit_player);
        edit_teamname.setHint("Enter Team name");
        ArrayAdapter adapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, squad_names_list);
        edit_teamname.setAdapter(adapter1);
        edit_teamname.setThreshold(1);
        mBuilder.setCancelable(true);
        mBuilder.setTitle("Enter Teamname");
        mBuilder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name=edit_teamname.getText().toString().trim();
                if (name.isEmpty()) {
                    Toast.makeText(EditSquadActivity.this, "Enter team name!!", Toast.LENGTH_LONG).show();
                    showDialog_getTeamname();
                } else {
                    NavigationActivity nav=new NavigationActivity();
                    name=nav.getCapitalize(name);
                    // The comparison uses the capitalised name, as saveSquad does.
                    if(name.equals(opp_teamname)){
                        edit_teamname.setText("");
                        Toast.makeText(EditSquadActivity.this, "Both team names should not be same", Toast.LENGTH_SHORT).show();
                        showDialog_getTeamname();
                    }else{
                        autotv_teamname.setText(name);
                        saveSquad();
                    }
                }
            }
        });
        AlertDialog dialog = mBuilder.create();
        dialog.show();
    }

    /**
     * Lists squad members for choosing a captain; the choice comes back through onItemClick with
     * style "captain". Role and image come from navAct rather than from the local lists.
     */
    public void showCaptainsList_dialog(){
        List<Players> list = new ArrayList<>();
        for(int i=0;i<arrList_editTeamSquad.size();i++){
            list.add(new Players(arrList_editTeamSquad.get(i),getPlayername(arrList_editTeamSquad.get(i)),
                    navAct.getPlayerRole(arrList_editTeamSquad.get(i)),
                    navAct.getPlayerImage(arrList_editTeamSquad.get(i)),"-"));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(EditSquadActivity.this);
        View mView = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);
        TextView plist_name = (TextView) mView.findViewById(R.id.textview);
        SearchView searchView = (SearchView) mView.findViewById(R.id.edittext_search);
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_plist);
        plist_name.setText("Select Captain");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL));
        final CustomAlertRecyclerAdapter myRecView= new CustomAlertRecyclerAdapter(EditSquadActivity.this,
                list, this,"captain","-");
        recyclerView.setAdapter(myRecView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                myRecView.getFilter().filter(newText);
                return false;
            }
        });
        builder.setView(mView);
        alertSelectPlayer = builder.create();
        alertSelectPlayer.show();
    }

    /**
     * Position k+1 because spinner position 0 is the placeholder; example: a captain at squad
     * index 2 is spinner position 3. saveSquad then repeats every check and may save and leave.
     */
    public void saveSelectedCaptain(String pid){
        edit_captain =pid;
        int k = arrList_editTeamSquad.indexOf(edit_captain);
        alertSelectPlayer.dismiss();
        spinner_captain.setSelection(k+1);
        saveSquad();
    }

    /**
     * Same as the captain picker, with style "keeper".
     */
    public void showKeepersList_dialog(){
        List<Players> list = new ArrayList<>();
        for(int i=0;i<arrList_editTeamSquad.size();i++){
            list.add(new Players(arrList_editTeamSquad.get(i),getPlayername(arrList_editTeamSquad.get(i)),
                    navAct.getPlayerRole(arrList_editTeamSquad.get(i)),
                    navAct.getPlayerImage(arrList_editTeamSquad.get(i)),"-"));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(EditSquadActivity.this);
        View mView = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);
        TextView plist_name = (TextView) mView.findViewById(R.id.textview);
        SearchView searchView = (SearchView) mView.findViewById(R.id.edittext_search);
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_plist);
        plist_name.setText("Select Keeper");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL));
        final CustomAlertRecyclerAdapter myRecView= new CustomAlertRecyclerAdapter(EditSquadActivity.this,
                list, this,"keeper","-");
        recyclerView.setAdapter(myRecView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                myRecView.getFilter().filter(newText);
                return false;
            }
        });
        builder.setView(mView);
        alertSelectPlayer = builder.create();
        alertSelectPlayer.show();
    }

    /**
     * Same offset as for the captain; here saveSquad runs before the picker is dismissed.
     */
    public void saveSelectedKeeper(String pid){
        edit_keeper =pid;
        int k = arrList_editTeamSquad.indexOf(edit_keeper);
        spinner_keeper.setSelection(k+1);
        saveSquad();
        alertSelectPlayer.dismiss();
    }


    /**
     * Lists players whose status is exactly "In-Active"; picking one adds them to the squad
     * through onItemClick with style "In-Active".
     */
    public void showInActiveList_dialog() {
        List<Players> list = new ArrayList<>();
        for(int i=0;i< pid_arrlist.size();i++ ){
            String pid=pid_arrlist.get(i);
            if(status_arrlist.get(i).equals("In-Active")) {
                list.add(new Players(pid, getPlayername(pid), navAct.getPlayerRole(pid),
                        navAct.getPlayerImage(pid),"-"));
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(EditSquadActivity.this);
        View mView = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);
        TextView plist_name = (TextView) mView.findViewById(R.id.textview);
        SearchView searchView = (SearchView) mView.findViewById(R.id.edittext_search);
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_plist);
        plist_name.setText("Select Player to make Active");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL));
        final CustomAlertRecyclerAdapter myRecView= new CustomAlertRecyclerAdapter(EditSquadActivity.this,
                list, this,"In-Active","-");
        recyclerView.setAdapter(myRecView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                myRecView.getFilter().filter(newText);
                return false;
            }
        });
        builder.setView(mView);
        alertSelectPlayer = builder.create();
        alertSelectPlayer.show();
    }

    /**
     * fillRecyclerViewPlayers finds the id in the squad and writes the player's status as
     * "Active", which fires the Players listener and refreshes every list.
     */
    public void saveSelectedActivePlayer(String pid){
        arrList_editTeamSquad.add(pid);
        fillRecyclerViewPlayers();
        alertSelectPlayer.dismiss();
    }


    /**
     * Validates the edited squad and either saves it or opens the dialog needed to complete it.
     */
    public void saveSquad(){
        final String editedTeamName=autotv_teamname.getText().toString().trim();
        // Checks run in this order and stop at the first failure: name, at least two players, a
        // captain, a name different from the opponent's, and a name usable as a database key. A
        // missing name or captain opens the matching picker.
        if (editedTeamName.equals("")) {
            Toast.makeText(EditSquadActivity.this, "Enter Team name", Toast.LENGTH_SHORT).show();
            showDialog_getTeamname();
        } else if (arrList_editTeamSquad.size() == 0) {
            Toast.makeText(EditSquadActivity.this, "Select players first", Toast.LENGTH_SHORT).show();
        } else if (arrList_editTeamSquad.size() == 1) {
            Toast.makeText(EditSquadActivity.this, "Select more than 1 player", Toast.LENGTH_SHORT).show();
        } else if (edit_captain.equals("-")) {
            Toast.makeText(EditSquadActivity.this, "Select Captain from list.", Toast.LENGTH_SHORT).show();
            showCaptainsList_dialog();
        } else if(new NavigationActivity().getCapitalize(editedTeamName).equals(opp_teamname)){
            Toast.makeText(EditSquadActivity.this, "Both team names should not be same", Toast.LENGTH_SHORT).show();
        } else if(editedTeamName.contains("/") || editedTeamName.contains(".") || editedTeamName.contains("#")
                || editedTeamName.contains("$") || editedTeamName.contains("[") || editedTeamName.contains("]")){
            Toast.makeText(EditSquadActivity.this, "Please do not use special characters (/.#$[])", Toast.LENGTH_SHORT).show();
        } else {
            NavigationActivity nav=new NavigationActivity();
            final String capitalizedTeamname=nav.getCapitalize(editedTeamName);
            // Saving without a keeper needs confirmation; "Select Keeper" opens the keeper picker,
            // whose choice calls saveSquad again.
            if (edit_keeper.equals("-")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(EditSquadActivity.this);
                builder.setTitle("No Keeper??");
                builder.setMessage("You have not selected keeper.\n\nAre you still want to continue??");
                builder.setPositiveButton("No Keeper & Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveChanges_toSquads(capitalizedTeamname);
                    }
                });
                builder.setNegativeButton("Select Keeper", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showKeepersList_dialog();
                    }
                });
                builder.create().show();
            }else{
                saveChanges_toSquads(capitalizedTeamname);
            }
        }
    }

    /**
     * Sends every change in one updateChildren call on the group node, each key being a path below
     * it; Firebase applies such a multi-path update as one write. The squad is stored under its
     * team name, so saving under a new name writes a new Squads entry and leaves any old one in
     * place. For the live-match screens the same values also go to the match and to
     * PreviousMatchSettings.
     */
    public void saveChanges_toSquads(String editedTeamname){
        edit_teamname=editedTeamname;
        Map map=new HashMap();
        // The squad is stored as a comma-joined id list; example: ids p1, p2, p3 become
        // "p1,p2,p3".
        map.put("/Squads/"+ edit_teamname+ "/playerlist", TextUtils.join(",", arrList_editTeamSquad));
        map.put("/Squads/"+ edit_teamname+ "/captain", edit_captain);
        map.put("/Squads/"+ edit_teamname+ "/keeper", edit_keeper);

        // On the internal live-match screen, managingTeam "Team A" selects the Team_A_ fields and
        // any other value the Team_B_ fields.
        if(callFrom.equals("LimitedInternalActivity")){
            if(managingTeam.equals("Team A")){
                map.put( "/LiveMatches/"+ MatchId +"/Team_A_name", edit_teamname);
                map.put( "/LiveMatches/"+ MatchId +"/Team_A_Keeper", edit_keeper);
                map.put( "/LiveMatches/"+ MatchId +"/Team_A_Captain", edit_captain);
                map.put( "/LiveMatches/"+ MatchId +"/Team_A_Players", TextUtils.join(",", arrList_editTeamSquad));
                map.put( "/PreviousMatchSettings/Team_A_name", edit_teamname);
                map.put( "/PreviousMatchSettings/Team_A_Keeper", edit_keeper);
                map.put( "/PreviousMatchSettings/Team_A_Captain", edit_captain);
                map.put( "/PreviousMatchSettings/Team_A_Players", TextUtils.join(",", arrList_editTeamSquad));
            }else{
                map.put("/LiveMatches/"+ MatchId +"/Team_B_name", edit_teamname );
                map.put( "/LiveMatches/"+ MatchId +"/Team_B_Keeper", edit_keeper );
                map.put( "/LiveMatches/"+ MatchId +"/Team_B_Captain", edit_captain );
                map.put( "/LiveMatches/"+ MatchId +"/Team_B_Players", TextUtils.join(",", arrList_editTeamSquad));

                map.put( "/PreviousMatchSettings/Team_B_name", edit_teamname);
                map.put( "/PreviousMatchSettings/Team_B_Keeper", edit_keeper);
                map.put( "/PreviousMatchSettings/Team_B_Captain", edit_captain);
                map.put( "/PreviousMatchSettings/Team_B_Players", TextUtils.join(",", arrList_editTeamSquad));
            }
        }else if(callFrom.equals("LimitedExternalActivity")){
            if(managingTeam.equals("Team A")){
                map.put( "/LiveMatches/"+ MatchId +"/Team_A_name", edit_teamname);
                map.put( "/LiveMatches/"+ MatchId +"/Team_A_Keeper", edit_keeper);
                map.put( "/LiveMatches/"+ MatchId +"/Team_A_Captain", edit_captain);
                map.put( "/LiveMatches/"+ MatchId +"/Team_A_Players", TextUtils.join(",", arrList_editTeamSquad));
                map.put( "/PreviousMatchSettings/Team_A_name", edit_teamname);
                map.put( "/PreviousMatchSettings/Team_A_Keeper", edit_keeper);
                map.put( "/PreviousMatchSettings/Team_A_Captain", edit_captain);
                map.put( "/PreviousMatchSettings/Team_A_Players", TextUtils.join(",", arrList_editTeamSquad));
            }
        }
        // The write is not awaited: the toast and navigation follow at once, with Firebase holding
        // the write locally until it is sent.
        mDatabase.updateChildren(map);
        Toast.makeText(this, "Squad updated Successfully", Toast.LENGTH_SHORT).show();
        goBack();
    }

    /**
     * Restarts the calling screen with the updated squad, captain, keeper and name under
     * "updated_" keys and callingFrom "SquadActivity", then finishes this one. When callFrom
     * matches none of the three callers, nothing happens and this screen stays open.
     */
    public void goBack() {
        if(callFrom.equals("MatchSettingsActivity")) {
            Intent mIntent = new Intent(EditSquadActivity.this, StartMatchSettingsActivity.class);
            mIntent.putExtra("callingFrom", "SquadActivity");
            mIntent.putExtra("managed_team",managingTeam);
            mIntent.putExtra("updated_PlayerList", arrList_editTeamSquad);
            mIntent.putExtra("updated_captain", edit_captain);
            mIntent.putExtra("updated_keeper", edit_keeper);
            mIntent.putExtra("updated_teamname", edit_teamname);

            // Opponent data goes back in the form it arrived in: full squad details for internal
            // matches, the name and the count as a string for external ones.
            if(MatchType.equals("Internal Match")) {
                mIntent.putExtra("opp_PlayerList",arrList_oppTeamSquad);
                mIntent.putExtra("opp_captain",opp_captain);
                mIntent.putExtra("opp_keeper",opp_keeper);
                mIntent.putExtra("opp_teamname",opp_teamname);
            }else{//External Match
                Log.d("sentRetrive",""+opp_plCount);
                mIntent.putExtra("opp_teamname",opp_teamname);
                mIntent.putExtra("opp_playerCount",""+opp_plCount);
            }
            mIntent.putExtra("match_type", MatchType);
            // The match settings values read in onCreate are returned unchanged so the settings
            // screen can restore them.
            mIntent.putExtra("overs", Overs);
            mIntent.putExtra("grounds", ground);
            mIntent.putExtra("wideball_runs", wide);
            mIntent.putExtra("noball_runs", no);
            mIntent.putExtra("byeleg", byleg);
            mIntent.putExtra("lastbat", lastbat);
            mIntent.putExtra("single_bat", singlebat);

            startActivity(mIntent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        }else if(callFrom.equals("LimitedInternalActivity")){
            // The internal live-match screen always receives the opponent's squad details, and
            // both live-match screens get their match id back.
            Intent mIntent = new Intent(EditSquadActivity.this, LimitedInternalActivity.class);
            mIntent.putExtra("callingFrom", "SquadActivity");
            mIntent.putExtra("managed_team",managingTeam);
            mIntent.putExtra("updated_PlayerList", arrList_editTeamSquad);
            mIntent.putExtra("updated_captain", edit_captain);
            mIntent.putExtra("updated_keeper", edit_keeper);
            mIntent.putExtra("updated_teamname", edit_teamname);
            mIntent.putExtra("opp_PlayerList",arrList_oppTeamSquad);
            mIntent.putExtra("opp_captain",opp_captain);
            mIntent.putExtra("opp_keeper",opp_keeper);
            mIntent.putExtra("opp_teamname",opp_teamname);
            mIntent.putExtra("match_type", MatchType);
            mIntent.putExtra("matchid", MatchId);

            startActivity(mIntent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        }else if(callFrom.equals("LimitedExternalActivity")){
            Intent mIntent = new Intent(EditSquadActivity.this, LimitedExternalActivity.class);
            mIntent.putExtra("callingFrom", "SquadActivity");
            mIntent.putExtra("managed_team",managingTeam);
            mIntent.putExtra("updated_PlayerList", arrList_editTeamSquad);
            mIntent.putExtra("updated_captain", edit_captain);
            mIntent.putExtra("updated_keeper", edit_keeper);
            mIntent.putExtra("updated_teamname", edit_teamname);
            mIntent.putExtra("opp_teamname",opp_teamname);
            mIntent.putExtra("opp_playerCount",""+opp_plCount);
            mIntent.putExtra("match_type", MatchType);
            mIntent.putExtra("matchid", MatchId);

            startActivity(mIntent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        }

    }

    /**
     * Toggles the tapped player in or out of the squad, recolours the card, then refreshes the
     * spinners, the count and the card's stored state. position indexes listPlayers, the list the
     * adapter was built from.
     */
    public void prepareSelection(View view, int position) {

        String pid=listPlayers.get(position).getPlayerid();
        String editStatus="no";

        int k = pid_arrlist.indexOf(pid);

        // The typed name is copied into edit_teamname before fillDropdownList, which rewrites the
        // field from edit_teamname and would otherwise drop unsaved typing.
        String x="";
        x=autotv_teamname.getText().toString().trim();
        if(!x.equals("")) {
            NavigationActivity nav = new NavigationActivity();
            edit_teamname = nav.getCapitalize(x);
        }

        // During a live internal match a squad member is removed only when their id is absent from
        // all eight batting, bowling and fielder lists of LimitedInternalActivity, both the FI_
        // ones and the others; otherwise a message is shown and the player stays selected.
        if(callFrom.equals("LimitedInternalActivity")) {
            if (arrList_editTeamSquad.contains(pid)) {//remove player from selection
                 LimitedInternalActivity acs = new LimitedInternalActivity();
                 //If player is not in any contribution of current match
                int x1=acs.BattingPID_arrList.indexOf(pid);
                int x2=acs.BowlingPID_arrList.indexOf(pid);
                int x3=acs.BatsmenOut_byFielder_arrList.indexOf(pid);
                int x4=acs.BatsmenOut_byFielder2_arrList.indexOf(pid);
                int x11=acs.FI_BattingPID_arrList.indexOf(pid);
                int x12=acs.FI_BowlingPID_arrList.indexOf(pid);
                int x13=acs.FI_BatsmenOut_byFielder_arrList.indexOf(pid);
                int x14=acs.FI_BatsmenOut_byFielder2_arrList.indexOf(pid);

                if(x1==-1 && x2==-1 && x3==-1 && x4==-1 && x11==-1 && x12==-1 && x13==-1 && x14==-1) {
                    arrList_editTeamSquad.remove(pid);
                    ((CardView) view).setCardBackgroundColor(Color.parseColor("#ffffff"));
                }else{
                    Toast.makeText(EditSquadActivity.this,"'"+GroupActivity.getPlayername(pid)+"'" +
                            " has some contribution in current match. He will not be removed.",Toast.LENGTH_LONG).show();
                    editStatus="selected in edit Team";
                }
            } else{//Select player
                arrList_editTeamSquad.add(pid);
                ((CardView) view).setCardBackgroundColor(Color.parseColor("#32CD32"));
                editStatus="selected in edit Team";
            }
        }else{
            // On every other screen a tap simply toggles membership with no checks.
            if(arrList_editTeamSquad.contains(pid)){
                arrList_editTeamSquad.remove(pid);
                ((CardView) view).setCardBackgroundColor(Color.parseColor("#ffffff"));
            }else {
                arrList_editTeamSquad.add(pid);
                ((CardView) view).setCardBackgroundColor(Color.parseColor("#32CD32"));
                editStatus="selected in edit Team";
            }
        }
        fillDropdownList();//For Updating list
        tv_plcount.setText(arrList_editTeamSquad.size() + " selected");
        // editStatus ends as "selected in edit Team" when the player is in the squad after the tap
        // and "no" otherwise, the same states fillRecyclerViewPlayers assigns;
        // notifyDataSetChanged redraws from it.
        listPlayers.get(position).setSelection_state(editStatus);
        myAdapater.notifyDataSetChanged();
    }

    /**
     * A first, non-repeated back press is always consumed here: leaving goes through saveSquad
     * unless nothing was entered, so the user can be held by a message or a picker.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        String pname="";
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(callFrom.equals("MatchSettingsActivity")){
                pname=autotv_teamname.getText().toString().trim();
                if(MatchType.equals("Internal Match")){
                    // For internal matches from match settings, "nothing changed" means an empty
                    // name and an empty squad; only then does goBack run without saving.
                    if(pname.equals("") && arrList_editTeamSquad.size()==0){//If nothing changed
                        goBack();
                    }else{
                        saveSquad();
                    }
                }else{//if ExternalMatch
                    // For external matches the field must still equal edit_teamname, which
                    // prepareSelection may already have updated from the typed text, and the squad
                    // must be empty.
                    if(pname.equals(edit_teamname) && arrList_editTeamSquad.size()==0){
                        goBack();
                    }else{
                        saveSquad();
                    }
                }
            }else{
                // From the live-match screens the back key always tries to save.
                saveSquad();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Routes a picker choice by the style string each dialog gave its adapter: "commonPlayer",
     * "captain", "keeper" or "In-Active"; any other style is ignored.
     */
    @Override
    public void onItemClick(Players players, String dialogstyle, String teamItem) {
        if(dialogstyle.equals("commonPlayer")){
            saveSelectedCommonPlayer(players.getPlayerId());
        }else if(dialogstyle.equals("captain")){
            saveSelectedCaptain(players.getPlayerId());
        }else if(dialogstyle.equals("keeper")){
            saveSelectedKeeper(players.getPlayerId());
        }else if(dialogstyle.equals("In-Active")){
            saveSelectedActivePlayer(players.getPlayerId());
        }

    }
}
