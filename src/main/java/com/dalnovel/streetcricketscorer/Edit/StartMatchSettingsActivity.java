/*
 * Sets up a new cricket match for the current group. The screen loads the group's previous match
 * settings, extra-run rules, grounds and saved squads from Firebase under Groups/<group id>. The
 * user picks match type, overs, balls per over, ground and squads, then goes through a toss dialog
 * before the match is written. Current and prev_ copies of team names, captains, keepers and
 * player id lists live in instance fields, with a few static fields, and the string field state
 * decides whether a change in the match-type spinner resets or keeps them. Editing a squad hands
 * every current setting to EditSquadActivity and finishes this screen; starting a match writes
 * rules, previous settings and a new LiveMatches entry in one updateChildren call and opens the
 * internal or external scoring activity.
 */
package com.dalnovel.streetcricketscorer.Edit;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomImportDeleteSquad;
import com.dalnovel.streetcricketscorer.Classes.Rotate3dAnimation;
import com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedExternalActivity;
import com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.OkHttpClient;

/**
 * Holds the whole match-setup form. displayOnScreen draws from fields, while saveData_StartMatch
 * reads match type, overs, balls per over and ground from the widgets and team names, captains,
 * keepers and squads from the fields.
 */
public class StartMatchSettingsActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance; assigned in onCreate and installed as the support
     * action bar.
     */
    public static Toolbar mToolbar;
    TextView titleBar,subtitleBar;
    ImageView img_back;

    LinearLayout linearLayout_container,LL_teamb_external,LL_teamb_internal;
    TextView tv_TeamAname,tv_TeamBname,tv_SquadA,tv_SquadB;
    Button btn_manage_squadA,btn_manage_squadB,btn_startMatch;
    TextView btn_Plus,btn_minus,btn_Plus_balls,btn_minus_balls, btn_opp_plus,btn_opp_minus,btn_addGround,btn_resetToss;
    Spinner spinner_wide,spinner_no,spinnerGround,spinnerType;
    EditText editOvers,editBalls,edittext_oppCount,edittext_oppTeam;

    Switch sw_byleg,sw_last,sw_singlebat;
    /**
     * Extra-run rules as display strings: wide and no ball are "1 Run" or "0 Run", the other three
     * "ON" or "OFF". Being static, a value loaded from Firebase, from extras or from a switch
     * stays until it is overwritten, even across instances; showAdditionalSettings maps them back
     * onto the widgets.
     */
    public static String wide_ball="1 Run",no_ball= "1 Run",byleg="ON",lastbat="OFF",singlebat="OFF";

    OkHttpClient mClient;

    /**
     * Points at Groups/<GroupActivity.grpid>; every read and write in this activity is relative to
     * it. Static and reassigned on each onCreate.
     */
    public static DatabaseReference mGroupDatabase;
    /**
     * arrList_TeamPlayersA/B hold the player ids of the squads on the form; the prev_ lists hold
     * the ids read from PreviousMatchSettings and reach the form only through
     * setPreviousMatchSettings. mArraylistGround backs the ground spinner with "Select..." at
     * index 0.
     */
    ArrayList<String> arrList_TeamPlayersA,arrList_TeamPlayersB, prev_arrList_TeamPlayersA,prev_arrList_TeamPlayersB,mArraylistGround;
    /**
     * Four parallel lists with one entry per saved squad at the same index: name, captain id,
     * keeper id and a comma-separated player id string. retriveAllSquads refills all four
     * together, and import and delete find a squad by name with indexOf and then use that index in
     * every list, so all four must keep the same length and order.
     */
    public static ArrayList<String> squadNames_arrList,squadCaptain_arrList,squadKeeper_arrList,squadPlayers_arrList;

    ProgressDialog progressDialog;
    NavigationActivity nav;
    GroupActivity navAct;

    //COINFLIP :
    private ImageView coinImage,coinFlipImage;
    /**
     * Mipmap id of the face the coin image currently shows; animateCoin picks its start and end
     * faces from it and flipCoin sets it to the drawn face after each flip.
     */
    private int curSide = R.mipmap.front_coin;
    /**
     * Result of the last random draw, 0 or 1.
     */
    private int coinSide;
    private Random random;
    private MediaPlayer mp;


    /**
     * state is "Previous Settings", "Already set Settings" (form restored from the squad editor)
     * or "New Settings" (menu reset); getMatchType reads it to decide whether a type change clears
     * the teams. The toss fields are cleared on each start attempt and filled by the toss dialog.
     */
    String state="Previous Settings", new_matchid="",selected_TossWinner="",selected_electsTo="";

    //Team Name Variables :
    String captainA="-", captainB="-",keeperA="-",keeperB="-",teamnameA="Team A",teamnameB="Team B", oppositeteam="Opposite Team";
    /**
     * Overs and ground are the values displayOnScreen pushes onto the form; MatchType mirrors the
     * type spinner and decides which team layout, squad rendering and branch in getMatchType
     * apply.
     */
    String Overs,MatchType="", ground;
    /**
     * Player count of the opposing side in an external match; the +/- buttons keep its text field
     * between 0 and 20, and saveData_StartMatch rejects 0 and 1.
     */
    int opp_plCount=0;

    //PREVIOUS MATCH SETTING VARIABLES :
    String prev_captainA="-", prev_captainB="-",prev_keeperA="-",prev_keeperB="-",prev_teamnameA="Team A",prev_teamnameB="Team B",prev_MatchType="";
    String prev_Overs="",prev_ground="", prev_oppositeteam="Opposite Team";
    /**
     * totalMatches is recomputed on each start to number the new match within its type and format.
     */
    int prev_opp_plCount=0,totalMatches=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_match_settings);

        // Instances created directly here, used to reach helpers and fields of those classes such
        // as groupname, getPlayername, getCapitalize, sendNotification and the completed-match
        // lists.
        navAct=new GroupActivity();
        nav=new NavigationActivity();

        // The group path is built once from GroupActivity.grpid, so that id has to be set before
        // this screen is created.
        mGroupDatabase = FirebaseDatabase.getInstance().getReference().child("Groups").child(GroupActivity.grpid);

        titleBar=(TextView)findViewById(R.id.toolbar_title);
        subtitleBar=(TextView)findViewById(R.id.toolbar_subtitle);
        img_back=(ImageView)findViewById(R.id.img_back);
        titleBar.setText("New Match Setup");
        subtitleBar.setText(GroupActivity.groupname);

        mToolbar = (Toolbar)findViewById(R.id.customToolbar);

        setSupportActionBar(mToolbar);
        // Clears the default title so only the custom title and subtitle text views show.
        getSupportActionBar().setTitle(null);

        progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so it stays up for the whole match write plus the 2-second delay that
        // follows a successful write.
        progressDialog.setCancelable(false);

        btn_manage_squadA=(Button)findViewById(R.id.button_teamA);
        btn_manage_squadB=(Button)findViewById(R.id.button_teamB);
        btn_startMatch=(Button)findViewById(R.id.button_submit);

        spinnerGround=(Spinner)findViewById(R.id.spinner_ground);
        spinnerType=(Spinner)findViewById(R.id.spinner_type);

        editOvers=(EditText)findViewById(R.id.edit_overs);
        editBalls=findViewById(R.id.edit_balls);
        edittext_oppTeam=(EditText)findViewById(R.id.edittext_oppTeam);
        edittext_oppCount=(EditText)findViewById(R.id.opp_pcount);

        btn_Plus=(TextView)findViewById(R.id.plus_btn);
        btn_minus=(TextView)findViewById(R.id.minus_btn);

        btn_Plus_balls=(TextView)findViewById(R.id.plus_btn_balls);
        btn_minus_balls=(TextView)findViewById(R.id.minus_btn_balls);

        btn_opp_plus=(TextView)findViewById(R.id.opp_plus_btn);
        btn_opp_minus=(TextView)findViewById(R.id.opp_minus_btn);

        btn_addGround=(TextView)findViewById(R.id.button_addGround);

        tv_TeamAname=(TextView)findViewById(R.id.textview_teamAname);
        tv_TeamBname=(TextView)findViewById(R.id.textview_teamBname);
        tv_SquadA=(TextView)findViewById(R.id.teamAtextview);
        tv_SquadB=(TextView)findViewById(R.id.teamBtextview);

        btn_resetToss=(TextView)findViewById(R.id.button_resetToss);

        // linearLayout_container wraps the team sections; getMatchType shows or hides it and swaps
        // the two Team B layouts.
        linearLayout_container=(LinearLayout)findViewById(R.id.LLayout_container);
        LL_teamb_internal=(LinearLayout)findViewById(R.id.LL_teamb_internal);
        LL_teamb_external=(LinearLayout)findViewById(R.id.LL_teamb_external);

        spinner_wide=(Spinner)findViewById(R.id.spinner_wide);
        spinner_no=(Spinner)findViewById(R.id.spinner_no);

        sw_byleg=(Switch)findViewById(R.id.switch_byleg);
        sw_last=(Switch)findViewById(R.id.switch_lastbat);
        sw_singlebat=(Switch)findViewById(R.id.switch_singlebat);

        arrList_TeamPlayersA=new ArrayList<>();
        arrList_TeamPlayersB=new ArrayList<>();
        mArraylistGround=new ArrayList<>();

        squadNames_arrList=new ArrayList<>();
        squadCaptain_arrList =new ArrayList<>();
        squadKeeper_arrList =new ArrayList<>();
        squadPlayers_arrList =new ArrayList<>();

        // Position order matters: displayOnScreen selects 1 for internal and 2 for external, and
        // "Select..." at 0 means no type chosen.
        String matchTypes[]={"Select...","Internal Match","External Match"};
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,matchTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(adapter);

        // One adapter serves both spinners; showAdditionalSettings maps "1 Run" to position 0 and
        // anything else to position 1.
        String Runs[]={"1 Run","0 Run"};
        ArrayAdapter<String> adapter1=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,Runs);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_wide.setAdapter(adapter1);
        spinner_no.setAdapter(adapter1);

        // The rules and squads reads are asynchronous, while retriveGrounds runs at once from
        // GroupActivity.groundName_arrlist; ground has no value yet, so the ground selection is
        // set properly only when displayOnScreen runs later.
        retriveAdditionalSettings();
        retriveGrounds();
        retriveAllSquads();

        final Bundle frommain=getIntent().getExtras();
        // Without extras (from menu), the previous match settings are restored once they load.
        prev_arrList_TeamPlayersA=new ArrayList<>();
        prev_arrList_TeamPlayersB=new ArrayList<>();
        // One-time read of the settings stored by the last started match. The prev_ fields are
        // filled only when the node has children, otherwise they keep their initial defaults
        // ("Team A", "-", empty type). Choosing between extras and previous settings happens
        // inside this callback, so the form is populated only after the read returns.
        mGroupDatabase.child("PreviousMatchSettings").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String pl_players;
                if(dataSnapshot.hasChildren()){
                    prev_arrList_TeamPlayersA.clear();
                    prev_arrList_TeamPlayersB.clear();

                    prev_ground =dataSnapshot.child("Ground").getValue().toString();

                    prev_MatchType=dataSnapshot.child("MatchType").getValue().toString();
                    prev_Overs =dataSnapshot.child("Overs").getValue().toString();
                    prev_teamnameA=dataSnapshot.child("Team_A_name").getValue().toString();
                    prev_captainA=dataSnapshot.child("Team_A_Captain").getValue().toString();
                    prev_keeperA=dataSnapshot.child("Team_A_Keeper").getValue().toString();

                    prev_teamnameB=dataSnapshot.child("Team_B_name").getValue().toString();
                    prev_captainB=dataSnapshot.child("Team_B_Captain").getValue().toString();
                    prev_keeperB=dataSnapshot.child("Team_B_Keeper").getValue().toString();

                    pl_players=dataSnapshot.child("Team_A_Players").getValue().toString();
                    // Players are stored as one comma-joined id string, written with
                    // TextUtils.join in saveData_StartMatch; split turns "p1,p2,p3" back into
                    // three ids.
                    String squadplayersA[]=pl_players.split(",");
                    Collections.addAll(prev_arrList_TeamPlayersA, squadplayersA);

                    // For an internal match Team_B_Players holds ids like Team A does; for an
                    // external match saveData_StartMatch stores the opposing player count there as
                    // a number string, so it is parsed into prev_opp_plCount instead.
                    if(prev_MatchType.equals("Internal Match")) {
                        pl_players=dataSnapshot.child("Team_B_Players").getValue().toString();
                        String squadplayersB[]=pl_players.split(",");
                        Collections.addAll(prev_arrList_TeamPlayersB, squadplayersB);
                    }else{
                        prev_opp_plCount=Integer.parseInt(dataSnapshot.child("Team_B_Players").getValue().toString());
                        prev_oppositeteam=dataSnapshot.child("Team_B_name").getValue().toString();
                    }
                }

                // Missing extras become "" so the equals check below can run.
                String coming_from=frommain==null ? "" : frommain.getString("callingFrom");
                // Returning from the squad editor: the extras carry the edited team plus
                // everything this screen sent out, so the form is rebuilt from them instead of
                // from the stored previous settings.
                if(coming_from.equals("SquadActivity")){ // by manage squad:
                    String managed_team=frommain.getString("managed_team");
                    MatchType=frommain.getString("match_type");

                    // managed_team tells which side was edited; the other side comes back under
                    // the opp_ keys.
                    if(managed_team.equals("Team A")) {
                        arrList_TeamPlayersA=frommain.getStringArrayList("updated_PlayerList");
                        captainA=frommain.getString("updated_captain");
                        keeperA=frommain.getString("updated_keeper");
                        teamnameA=frommain.getString("updated_teamname");

                        if(MatchType.equals("Internal Match")) {
                            arrList_TeamPlayersB=frommain.getStringArrayList("opp_PlayerList");
                            captainB=frommain.getString("opp_captain");
                            keeperB=frommain.getString("opp_keeper");
                            teamnameB=frommain.getString("opp_teamname");
                        }else{
                            // For an external match Team B has no squad; its name and count come
                            // from opp_teamname and opp_playerCount, the keys manageTeamA_clicked
                            // fills from the two text fields.
                            arrList_TeamPlayersB.clear();
                            captainB="-";
                            keeperB="-";
                            teamnameB="-";
                            opp_plCount=Integer.parseInt(frommain.getString("opp_playerCount"));
                            oppositeteam=frommain.getString("opp_teamname");
                        }
                    }else{ //from team B
                        // A Team B edit carries Team A back under the opp_ keys whatever the match
                        // type, matching manageTeamB_clicked, which always sends Team A as the
                        // opposite side.
                        arrList_TeamPlayersB=frommain.getStringArrayList("updated_PlayerList");
                        captainB=frommain.getString("updated_captain");
                        keeperB=frommain.getString("updated_keeper");
                        teamnameB=frommain.getString("updated_teamname");

                        arrList_TeamPlayersA=frommain.getStringArrayList("opp_PlayerList");
                        captainA=frommain.getString("opp_captain");
                        keeperA=frommain.getString("opp_keeper");
                        teamnameA=frommain.getString("opp_teamname");
                    }

                    Overs=frommain.getString("overs");
                    ground=frommain.getString("grounds");

                    // These overwrite the static rules loaded by retriveAdditionalSettings with
                    // the values the widgets held when the editor was opened.
                    wide_ball=frommain.getString("wideball_runs");
                    no_ball=frommain.getString("noball_runs");
                    byleg=frommain.getString("byeleg");
                    lastbat=frommain.getString("lastbat");
                    singlebat=frommain.getString("single_bat");

                    // Marks the form as restored so the type-spinner callback in getMatchType
                    // redraws it without clearing the teams.
                    state="Already set Settings";
                    displayOnScreen();
                }else {
                    // Covers both missing extras and any callingFrom value other than
                    // "SquadActivity".
                    setPreviousMatchSettings();
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

        // Listeners are registered at once, before the read above returns; until then the form
        // shows only layout defaults and whatever onStart sets.
        manageTeamA_clicked();
        manageTeamB_clicked();
        switchEvents();
        getMatchType();
        getPlusOvers_clicked();
        getMinusOvers_clicked();
        getOppPlusOvers_clicked();
        getOppMinusOvers_clicked();

        btn_addGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog_addNewGround();
            }
        });

        // Validation, the toss dialog and the write all happen in saveData_StartMatch.
        btn_startMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData_StartMatch();
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //COINFLIP :
        coinImage = findViewById(R.id.imgFrontCoin);
        coinFlipImage = findViewById(R.id.imgtossCoin);

        random = new Random();
        // Tapping the still coin swaps it for the animated image, flips it, and restores the still
        // image after 10,000 ms whatever the animation length.
        coinFlipImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coinImage.setVisibility(View.VISIBLE);
                coinFlipImage.setVisibility(View.GONE);
                flipCoin();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        coinFlipImage.setVisibility(View.VISIBLE);
                        coinImage.setVisibility(View.GONE);
                    }
                }, 10000);
            }
        });
        // Reset shows the still coin at once; a restore already queued by a tap still runs later
        // and sets the same visibility.
        btn_resetToss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coinFlipImage.setVisibility(View.VISIBLE);
                coinImage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Keeps onStart from reapplying the overs and balls defaults each time the activity returns to
     * the foreground, which would overwrite the user's edits.
     */
    private boolean oversInitialised = false;

    @Override
    public void onStart() {
        super.onStart();
        if(oversInitialised){
            return;
        }
        oversInitialised = true;

        // On the first start this sets overs and balls per over from the last entry in the
        // completed-match lists. With no completed matches it uses 0 overs and 6 balls.
        int overs=0,balls=6,i=GroupActivity.completed_arr_MatchId.size()-1;
        // i is the last index of the completed-match lists; with three completed matches it is 2,
        // and total overs and balls per over are read at that same index, so those lists run
        // parallel to completed_arr_MatchId.
        if(i>=0){
            overs=Integer.parseInt(GroupActivity.completed_arr_TotalOvers.get(i));
            balls=Integer.parseInt(GroupActivity.completed_arr_BallsPerOver.get(i));
        }
        // The overs text set here is replaced by displayOnScreen when the previous-settings read
        // returns, since that callback runs later on the main thread; balls per over is set only
        // here.
        editOvers.setText(""+overs);
        editBalls.setText(""+balls);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.matchsettings_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // New clears the form, previous reloads the stored settings, delete opens the squad
        // deletion picker; any other id is reported as not handled.
        switch (item.getItemId()) {
            case R.id.item_new:
                newMatchSettings();
                return true;
            case R.id.item_previous:
                setPreviousMatchSettings();
                return true;
            case R.id.item_delete:
                getsquad_delete();
                return true;
            default:
                return false;
        }
    }

    public void manageTeamA_clicked(){

        // The popup offers edit, which hands the form to EditSquadActivity, or import, which fills
        // Team A from a saved squad.
        btn_manage_squadA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu=new PopupMenu(StartMatchSettingsActivity.this,btn_manage_squadA);
                popupMenu.getMenuInflater().inflate(R.menu.squad_menu,popupMenu.getMenu());
                popupMenu.show();

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int id=item.getItemId();
                        switch (id){
                            case R.id.item_edit:
                                // Values are read from the widgets at click time rather than from
                                // fields, so unsaved changes to type, overs, ground and rules go
                                // to the editor and can come back in its extras.
                                String matchtype=spinnerType.getSelectedItem().toString();
                                String overs=editOvers.getText().toString();
                                String grounds=spinnerGround.getSelectedItem().toString();

                                String wideballs=spinner_wide.getSelectedItem().toString();
                                String noballs=spinner_no.getSelectedItem().toString();
                                // The switch text serves as the value because switchEvents and
                                // showAdditionalSettings keep it at "ON" or "OFF".
                                String byelegay=sw_byleg.getText().toString();

                                String lastbating=sw_last.getText().toString();
                                String singlebating=sw_singlebat.getText().toString();

                                Intent intent=new Intent(StartMatchSettingsActivity.this, EditSquadActivity.class);
                                intent.putExtra("manage_team","Team A");
                                intent.putExtra("arrList_edit_squad",arrList_TeamPlayersA);
                                intent.putExtra("edit_captain",captainA);
                                intent.putExtra("edit_keeper",keeperA);
                                intent.putExtra("edit_teamname",teamnameA);

                                // For an internal match the current Team B goes along so it can
                                // come back unchanged; for an external match only the opposing
                                // name and count text go, and onCreate parses that count with
                                // Integer.parseInt.
                                if(matchtype.equals("Internal Match")) {
                                    intent.putExtra("arrList_opp_squad", arrList_TeamPlayersB);
                                    intent.putExtra("opp_captain", captainB);
                                    intent.putExtra("opp_keeper", keeperB);
                                    intent.putExtra("opp_teamname", teamnameB);
                                }else{
                                    Log.d("sent",""+opp_plCount);
                                    intent.putExtra("opp_teamname", edittext_oppTeam.getText().toString().trim());
                                    intent.putExtra("opp_playerCount", edittext_oppCount.getText().toString());
                                }
                                intent.putExtra("match_type",matchtype);
                                intent.putExtra("overs", editOvers.getText().toString());
                                intent.putExtra("grounds", spinnerGround.getSelectedItem().toString());

                                intent.putExtra("wideball_runs",wideballs);
                                intent.putExtra("noball_runs",noballs);
                                intent.putExtra("byeleg",byelegay);
                                intent.putExtra("lastbat",lastbating);
                                intent.putExtra("single_bat",singlebating);
                                // onCreate restores from extras only when the intent that starts
                                // it carries callingFrom "SquadActivity".
                                intent.putExtra("callingFrom","MatchSettingsActivity");
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left); //Right to Left
                                // This screen is finished, so when it is started again with the
                                // editor's extras, onCreate rebuilds the form from them.
                                finish();
                                break;

                            case R.id.item_import:
                                // Import changes Team A in memory and redraws; nothing reaches
                                // Firebase until a match is started.
                                getsquad_import("Team A");
                                break;
                        }
                        return true;
                    }
                });
            }
        });
    }
    public void manageTeamB_clicked(){
        // Mirrors manageTeamA_clicked for Team B, except that Team A is always sent as the
        // opposing side, whatever the match type.
        btn_manage_squadB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu=new PopupMenu(StartMatchSettingsActivity.this,btn_manage_squadB);
                popupMenu.getMenuInflater().inflate(R.menu.squad_menu,popupMenu.getMenu());
                popupMenu.show();

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int id=item.getItemId();
                        switch (id){
                            case R.id.item_edit:
                                String matchtype=spinnerType.getSelectedItem().toString();
                                String overs=editOvers.getText().toString();
                                String grounds=spinnerGround.getSelectedItem().toString();

                                String wideballs=spinner_wide.getSelectedItem().toString();
                                String noballs=spinner_no.getSelectedItem().toString();
                                String byelegay=sw_byleg.getText().toString();

                                String lastbating=sw_last.getText().toString();
                                String singlebating=sw_singlebat.getText().toString();

                                Intent intent=new Intent(StartMatchSettingsActivity.this, EditSquadActivity.class);
                                intent.putExtra("manage_team","Team B");
                                intent.putExtra("edit_captain",captainB);
                                intent.putExtra("edit_keeper",keeperB);
                                intent.putExtra("edit_teamname",teamnameB);
                                intent.putExtra("arrList_edit_squad",arrList_TeamPlayersB);

                                intent.putExtra("arrList_opp_squad",arrList_TeamPlayersA);
                                intent.putExtra("opp_captain",captainA);
                                intent.putExtra("opp_keeper",keeperA);
                                intent.putExtra("opp_teamname",teamnameA);

                                intent.putExtra("match_type",matchtype);
                                intent.putExtra("overs",overs);
                                intent.putExtra("grounds",grounds);

                                intent.putExtra("wideball_runs",wideballs);
                                intent.putExtra("noball_runs",noballs);
                                intent.putExtra("byeleg",byelegay);
                                intent.putExtra("lastbat",lastbating);
                                intent.putExtra("single_bat",singlebating);
                                intent.putExtra("callingFrom","MatchSettingsActivity");

                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left); //Right to Left
                                finish();
                                break;

                            case R.id.item_import:
                                getsquad_import("Team B");
                                break;
                        }
                        return true;
                    }
                });
            }
        });
    }
    /**
     * Empty text counts as 0, so the first tap on an empty overs field gives 1. Overs stop at 50
     * and balls per over at 10; a tap at the cap changes nothing.
     */
    public void getPlusOvers_clicked(){
        btn_Plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int overs=0;
                if(!editOvers.getText().toString().trim().equals("")){
                    overs=Integer.parseInt(editOvers.getText().toString());
                }
                if(overs<50) {
                    overs++;
                    editOvers.setText(overs + "");
                }
            }
        });

        //BallsPerOver
        btn_Plus_balls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int balls=0;
                if(!editBalls.getText().toString().trim().equals("")){
                    balls=Integer.parseInt(editBalls.getText().toString());
                }
                if(balls<10) {
                    balls++;
                    editBalls.setText(balls + "");
                }
            }
        });
    }
    /**
     * Both fields floor at 0; an empty field stays empty, because nothing is written when the
     * parsed value is already 0.
     */
    public void getMinusOvers_clicked(){
        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int overs=0;
                if(!editOvers.getText().toString().trim().equals("")){
                    overs=Integer.parseInt(editOvers.getText().toString());
                }
                if(overs>0) {
                    overs--;
                    editOvers.setText(overs + "");
                }
            }
        });

        //BallsPerOver
        btn_minus_balls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int balls=0;
                if(!editBalls.getText().toString().trim().equals("")){
                    balls=Integer.parseInt(editBalls.getText().toString());
                }
                if(balls>0) {
                    balls--;
                    editBalls.setText(balls + "");
                }
            }
        });
    }

    /**
     * Opposing player count, capped at 20; empty text counts as 0.
     */
    public void getOppPlusOvers_clicked(){
        btn_opp_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int overs=0;
                if(!edittext_oppCount.getText().toString().trim().equals("")){
                    overs=Integer.parseInt(edittext_oppCount.getText().toString());
                }
                if(overs<20) {
                    overs++;
                    edittext_oppCount.setText(overs + "");
                }
            }
        });
    }
    /**
     * Floors at 0, though saveData_StartMatch still rejects 0 and 1 as player counts.
     */
    public void getOppMinusOvers_clicked(){
        btn_opp_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int overs=0;
                if(!edittext_oppCount.getText().toString().trim().equals("")){
                    overs=Integer.parseInt(edittext_oppCount.getText().toString());
                }
                if(overs>0) {
                    overs--;
                    edittext_oppCount.setText(overs + "");
                }
            }
        });
    }

    /**
     * Each switch keeps its static rule string and its own text in step, so the squad-editor
     * hand-off, which reads the text, and the match save, which reads the static field, see the
     * same "ON" or "OFF".
     */
    public void switchEvents(){
        sw_byleg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    byleg = "ON";
                    sw_byleg.setText("ON");
                }else{
                    byleg = "OFF";
                    sw_byleg.setText("OFF");
                }
            }
        });

        sw_last.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    lastbat = "ON";
                    sw_last.setText("ON");
                }else{
                    lastbat = "OFF";
                    sw_last.setText("OFF");
                }
            }
        });
        sw_singlebat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    singlebat = "ON";
                    sw_singlebat.setText("ON");
                }else{
                    singlebat= "OFF";
                    sw_singlebat.setText("OFF");
                }
            }
        });
    }
    /**
     * Lists saved squads for import into the given side, "Team A" or "Team B"; when no squads are
     * loaded it only shows a toast.
     */
    public void getsquad_import(String forTeam) {
        if (squadNames_arrList.size() == 0) {
            Toast.makeText(this, "No saved squad found. Create new Squad and save.", Toast.LENGTH_SHORT).show();
        } else {
           final ArrayList<String> sq_namesList=new ArrayList<>();
            final ArrayList<String> sq_description = new ArrayList<>();
            for (int i = 0; i < squadPlayers_arrList.size(); i++) {
                String sq_name =squadNames_arrList.get(i);

                //NOT TO DISPLAY CURRENT SELECTED TEAM NAME TO GET IMPORT :
                if((sq_name.equals(teamnameA) && arrList_TeamPlayersA.size()!=0) || (sq_name.equals(teamnameB) && arrList_TeamPlayersB.size()!=0)){
                    continue;
                }
                // Builds a one-line summary per squad: each name shortened with getShortName at 12
                // characters, tagged (C) and/or (wk), and joined with ", "; a player who is
                // captain and keeper gets "(C)(wk)".
                String squadplayers[]=squadPlayers_arrList.get(i).split(",");
                String nameCaptainKeeper="";
                for(int j=0;j<squadplayers.length;j++){
                    String name=GroupActivity.getPlayername(squadplayers[j]);
                    name=getShortName(name,12);
                    if(squadCaptain_arrList.get(i).equals(squadplayers[j])){
                        name +="(C)";
                    }
                    if(squadKeeper_arrList.get(i).equals(squadplayers[j])){
                        name +="(wk)";
                    }

                    if(j==0){
                        nameCaptainKeeper=name;
                    }else{
                        nameCaptainKeeper+=", "+name;
                    }
                }
                // sq_namesList and sq_description stay index-aligned for the adapter, but skipped
                // squads mean they do not line up with squadNames_arrList.
                sq_namesList.add(sq_name);
                sq_description.add(nameCaptainKeeper);
            }

            AlertDialog.Builder mBuilder1 = new AlertDialog.Builder(this);
            View mView = getLayoutInflater().inflate(R.layout.dialog_listview, null);

            TextView textview=(TextView)mView.findViewById(R.id.textview);
            ListView mListView = (ListView)mView.findViewById(R.id.listview);
            textview.setText("Select Squad to Import : ");

            CustomImportDeleteSquad customImportDeleteSquad_list=new CustomImportDeleteSquad(this,sq_namesList,sq_description);
            mListView.setAdapter(customImportDeleteSquad_list);

            mBuilder1.setView(mView);
            final AlertDialog dialog = mBuilder1.create();
            dialog.show();

            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    String team_name=sq_namesList.get(i); // click to get clicked squad details
                    // Positions in the filtered list differ from the master lists, so the squad is
                    // found again by name; names are child keys under Squads, so each is unique
                    // there.
                    int index=squadNames_arrList.indexOf(team_name);

                    if(forTeam.equals("Team A")) {
                        captainA = squadCaptain_arrList.get(index);
                        keeperA = squadKeeper_arrList.get(index);
                        teamnameA = team_name;

                        // Clearing first makes the imported squad replace the old one instead of
                        // being appended to it.
                        arrList_TeamPlayersA.clear();
                        String squadplayers[]=squadPlayers_arrList.get(index).split(",");
                        Collections.addAll(arrList_TeamPlayersA, squadplayers);

                    }else if(forTeam.equals("Team B")) {
                        captainB = squadCaptain_arrList.get(index);
                        keeperB = squadKeeper_arrList.get(index);
                        teamnameB = team_name;

                        arrList_TeamPlayersB.clear();
                        String squadplayers[]=squadPlayers_arrList.get(index).split(",");
                        Collections.addAll(arrList_TeamPlayersB, squadplayers);
                    }
                    // showSquads draws by MatchType, so with no type selected the lists change but
                    // nothing is drawn.
                    showSquads();
                    dialog.dismiss();
                }
            });
        }
    }
    /**
     * Lists every saved squad for deletion, in the same summary format as import but without
     * filtering.
     */
    public void getsquad_delete() {

        if (squadNames_arrList.size() == 0) {
            Toast.makeText(this, "No saved squad found.", Toast.LENGTH_SHORT).show();
        } else {
            final ArrayList<String> sq_namesList=new ArrayList<>();
            final ArrayList<String> sq_description = new ArrayList<>();
            for (int i = 0; i < squadPlayers_arrList.size(); i++) {
                String sq_name =squadNames_arrList.get(i);

                String squadplayers[]=squadPlayers_arrList.get(i).split(",");
                String nameCaptainKeeper="";
                for(int j=0;j<squadplayers.length;j++){
                    String name=GroupActivity.getPlayername(squadplayers[j]);
                    name=getShortName(name,12);
                    if(squadCaptain_arrList.get(i).equals(squadplayers[j])){
                        name +="(C)";
                    }
                    if(squadKeeper_arrList.get(i).equals(squadplayers[j])){
                        name +="(wk)";
                    }

                    if(j==0){
                        nameCaptainKeeper=name;
                    }else{
                        nameCaptainKeeper+=", "+name;
                    }
                }
                sq_namesList.add(sq_name);
                sq_description.add(nameCaptainKeeper);
            }

            AlertDialog.Builder mBuilder1 = new AlertDialog.Builder(this);
            View mView = getLayoutInflater().inflate(R.layout.dialog_listview, null);

            TextView textview=(TextView)mView.findViewById(R.id.textview);
            ListView mListView = (ListView)mView.findViewById(R.id.listview);
            textview.setText("Select Squad to Delete : ");

            CustomImportDeleteSquad customImportDeleteSquad_list=new CustomImportDeleteSquad(this,sq_namesList,sq_description);
            mListView.setAdapter(customImportDeleteSquad_list);

            mBuilder1.setView(mView);
            final AlertDialog alertDialog = mBuilder1.create();
            alertDialog.show();

            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    final String sq_name=sq_namesList.get(i);

                    // A squad whose name equals either team name in the stored previous settings
                    // can't be deleted; the else branch explains this and reopens the picker.
                    if(!sq_name.equals(prev_teamnameA) && !sq_name.equals(prev_teamnameB)) {

                        // The index is computed now and reused by the OK handler to remove the
                        // same entry from all four lists.
                        final int index = squadNames_arrList.indexOf(sq_name);
                        String squadplayers[] = squadPlayers_arrList.get(index).split(",");
                        String players_list = "";
                        for (int j = 0; j < squadplayers.length; j++) {
                            // Same lookup as GroupActivity.getPlayername, called through the
                            // instance.
                            String name = navAct.getPlayername(squadplayers[j]);
                            name = getShortName(name, 12);
                            if (squadCaptain_arrList.get(index).equals(squadplayers[j])) {
                                name += "(C)";
                            }
                            if (squadKeeper_arrList.get(index).equals(squadplayers[j])) {
                                name += "(wk)";
                            }
                            // Each player goes on its own line in the confirmation message.
                            players_list += "\n" + name;
                        }

                        alertDialog.dismiss();
                        AlertDialog.Builder builder = new AlertDialog.Builder(StartMatchSettingsActivity.this);
                        builder.setTitle("Confirm??");
                        builder.setMessage("Are you sure, you want to delete squad '" + sq_name + "' ???\n\n" + players_list);
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                //REMOVE SQUAD DETAILS FROM ARRAYLIST :
                                squadNames_arrList.remove(index);
                                // Removing at one index from all four lists keeps them parallel;
                                // the removal under Squads below also fires the Squads listener,
                                // which rebuilds the lists from the data.
                                squadCaptain_arrList.remove(index);
                                squadKeeper_arrList.remove(index);
                                squadPlayers_arrList.remove(index);

                                //REMOVE SQUAD FROM FIREBASE :
                                mGroupDatabase.child("Squads").child(sq_name).removeValue();
                                Toast.makeText(StartMatchSettingsActivity.this, "'" + sq_name + "' has been deleted successfully!!", Toast.LENGTH_SHORT).show();
                                dialogInterface.dismiss();
                                // Reopening the picker lets several squads be deleted in a row;
                                // once none are left, the empty-list toast shows instead.
                                getsquad_delete();
                            }
                        });
                        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Declining also returns to the picker rather than closing it.
                                getsquad_delete();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(StartMatchSettingsActivity.this);
                        builder.setMessage("'" + sq_name + "' squad found in previous match settings.\n\nYou can not delete it now.");
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getsquad_delete();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            });
        }
    }

    /**
     * Fires for every selection, including ones made by code through setSelection in
     * displayOnScreen and newMatchSettings. What happens depends on whether the new type equals
     * the stored previous type and on state.
     */
    public void getMatchType(){
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                MatchType=adapterView.getItemAtPosition(i).toString();

                // Same type as the stored settings: "New Settings" resets the teams, "Already set
                // Settings" just redraws the restored form, and "Previous Settings" reloads the
                // stored values, which brings the previous squads back after the user switches
                // away and back.
                if(prev_MatchType.equals(MatchType)){
                    if(state.equals("New Settings")){ // after clicked on new match:

                        arrList_TeamPlayersA.clear();
                        arrList_TeamPlayersB.clear();
                        captainA="-";captainB="-";
                        keeperA="-";keeperB="-";
                        Overs="0"; ground="Select...";
                        opp_plCount=0;
                        if (MatchType.equals("Internal Match")){
                            teamnameA = "Team A"; teamnameB = "Team B";
                        }else if(MatchType.equals("External Match")) {
                            // In an external match our side is named after the group.
                            teamnameA = navAct.groupname;
                            teamnameB = "Opposite Team";
                        }
                        displayOnScreen();

                    }else if(state.equals("Already set Settings")){
                        displayOnScreen();
                    }
                    else { // previous settings:
                        setPreviousMatchSettings();
                    }
                }else{
                    // A type that differs from the stored settings clears the teams unless they
                    // came back from the squad editor. Example: stored type internal, user picks
                    // External Match while state is "Previous Settings", so both squads empty and
                    // Team A takes the group name.
                    if(!state.equals("Already set Settings")) {
                        arrList_TeamPlayersA.clear();
                        arrList_TeamPlayersB.clear();
                        captainA="-";captainB="-";
                        keeperA="-";keeperB="-";
                        Overs="0"; ground="Select...";
                        opp_plCount=0;
                        if (MatchType.equals("Internal Match")){
                            teamnameA = "Team A"; teamnameB = "Team B";
                        }else if(MatchType.equals("External Match")) {
                            teamnameA = navAct.groupname;
                            teamnameB = "Opposite Team";
                        }
                    }
                    displayOnScreen();

                }

                //SHOW VIEWS ACCORDING TO MATCH TYPE:
                if (MatchType.equals("Internal Match")){
                    // Internal shows the Team B squad block and external the opposing name and
                    // count block; "Select..." makes the container INVISIBLE, so it still takes up
                    // its space.
                    linearLayout_container.setVisibility(View.VISIBLE);
                    LL_teamb_external.setVisibility(View.GONE);
                    LL_teamb_internal.setVisibility(View.VISIBLE);
                }else if(MatchType.equals("External Match")) {
                    linearLayout_container.setVisibility(View.VISIBLE);
                    LL_teamb_external.setVisibility(View.VISIBLE);
                    LL_teamb_internal.setVisibility(View.GONE);
                } else{
                    linearLayout_container.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    /**
     * Rebuilds the ground spinner from GroupActivity.groundName_arrlist with "Select..." in front,
     * so each ground sits one position later than in the source list. The selection is the index
     * of ground, and indexOf gives -1 for a value not in the list.
     */
    public void retriveGrounds(){
        mArraylistGround.clear();
        mArraylistGround.add("Select...");
        for(int i=0;i<GroupActivity.groundName_arrlist.size();i++){
            mArraylistGround.add(GroupActivity.groundName_arrlist.get(i));
        }
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,mArraylistGround);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGround.setAdapter(adapter);
        int position=mArraylistGround.indexOf(ground);
        spinnerGround.setSelection(position);
    }
    public void retriveAllSquads(){
        // Persistent listener: each change under Squads clears and rebuilds all four lists in the
        // order Firebase returns the children, by key.
        mGroupDatabase.child("Squads").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                squadNames_arrList.clear();
                squadCaptain_arrList.clear();
                squadKeeper_arrList.clear();
                squadPlayers_arrList.clear();

                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // The child key is the squad name; captain, keeper and playerlist are read as
                    // strings.
                    String name=snapshot.getKey().toString();
                    String captain=snapshot.child("captain").getValue().toString();
                    String keeper=snapshot.child("keeper").getValue().toString();
                    String playerlist=snapshot.child("playerlist").getValue().toString();

                    squadNames_arrList.add(name);
                    squadCaptain_arrList.add(captain);
                    squadKeeper_arrList.add(keeper);
                    squadPlayers_arrList.add(playerlist);
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
    public void retriveAdditionalSettings(){
        // One-time read of the group's extra-run rules into the static fields; they reach the
        // widgets only when displayOnScreen runs later. With no stored rules, defaults go out in
        // one multi-path update and the static fields keep their initial values, which equal those
        // defaults; oneDeclareRuns has no field in this activity.
        mGroupDatabase.child("AdditionalMatchSettings").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if(dataSnapshot.hasChildren()){
                    wide_ball=dataSnapshot.child("wideBallRuns").getValue().toString();
                    no_ball=dataSnapshot.child("noBallRuns").getValue().toString();
                    byleg=dataSnapshot.child("bye_LegBye").getValue().toString();
                    lastbat=dataSnapshot.child("lastManBatting").getValue().toString();
                    singlebat=dataSnapshot.child("singleBatting").getValue().toString();

                }else{
                    Map updatedetails = new HashMap();

                    updatedetails.put("/AdditionalMatchSettings/wideBallRuns", "1 Run");
                    updatedetails.put("/AdditionalMatchSettings/noBallRuns", "1 Run");
                    updatedetails.put("/AdditionalMatchSettings/bye_LegBye", "ON");
                    updatedetails.put("/AdditionalMatchSettings/oneDeclareRuns", "OFF");
                    updatedetails.put("/AdditionalMatchSettings/singleBatting","OFF");
                    updatedetails.put("/AdditionalMatchSettings/lastManBatting", "OFF");
                    mGroupDatabase.updateChildren(updatedetails);
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Dialog for adding a ground. The name is trimmed, rejected if empty, then passed through
     * nav.getCapitalize before the duplicate test, so the test compares that form against the
     * spinner list.
     */
    public void showDialog_addNewGround() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_addground, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        final AutoCompleteTextView edit_groundname = dialogView.findViewById(R.id.edit_player);
        edit_groundname.setHint("Enter Ground name");

        builder.setCancelable(true);
        builder.setTitle("New Ground");
        builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                String name = edit_groundname.getText().toString().trim();

                if (name.isEmpty()) {
                    Toast.makeText(StartMatchSettingsActivity.this, "Enter ground name!!", Toast.LENGTH_LONG).show();
                } else {
                    name = nav.getCapitalize(name);

                    if (mArraylistGround.contains(name)) {
                        Toast.makeText(StartMatchSettingsActivity.this, "Ground already Exist.", Toast.LENGTH_LONG).show();
                    } else {
                        // push() creates a new unique child key under Grounds, and the name is
                        // stored as that child's value.
                        String y_id = mGroupDatabase.child("Grounds").push().getKey();
                        mGroupDatabase.child("Grounds").child(y_id).setValue(name);

                        // A fresh adapter is built over the grown list so the spinner shows the
                        // new name.
                        mArraylistGround.add(name);

                        ArrayAdapter<String> adapter=new ArrayAdapter<String>(StartMatchSettingsActivity.this,android.R.layout.simple_spinner_item,mArraylistGround);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerGround.setAdapter(adapter);

                        Toast.makeText(StartMatchSettingsActivity.this, "'" + name + "' added successfully.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        builder.create().show();
    }
    /**
     * Validates the form, shows the toss dialog and, on Start, writes the match. The local
     * MatchType and Overs hide the fields of the same name, so those fields stay untouched and the
     * closures below use the widget values read when the button was tapped.
     */
    public void saveData_StartMatch(){
        // Cleared so a toss picked in an earlier dialog can't carry over.
        selected_TossWinner="";
        selected_electsTo="";
        final String MatchType=spinnerType.getSelectedItem().toString();
        final String Overs=editOvers.getText().toString();
        final String BallsPerOver=editBalls.getText().toString();
        final String groundname=spinnerGround.getSelectedItem().toString();

        // Checks run in order and only the first failure is reported; e.g. overs "0" with no
        // ground chosen shows only the overs message.
        if (MatchType.equals("Select...")) {
            Toast.makeText(this, "Select Match Type", Toast.LENGTH_SHORT).show();
        }
        else if (Overs.equals("")) {
            Toast.makeText(this, "Enter number of Overs", Toast.LENGTH_SHORT).show();
        }
        else if (Integer.parseInt(Overs) <= 0) {
            Toast.makeText(this, "Overs should be greater than zero.", Toast.LENGTH_SHORT).show();
        }
        else if (BallsPerOver.equals("") || Integer.parseInt(BallsPerOver) <= 0) {
            Toast.makeText(this, "Balls per over should be greater than zero.", Toast.LENGTH_SHORT).show();
        } else if (groundname.equals("Select...")) {
            Toast.makeText(this, "Select Ground", Toast.LENGTH_SHORT).show();

        } else if (MatchType.equals("Internal Match")) {
            if (arrList_TeamPlayersA.size() == 0) {
                Toast.makeText(this, "Please select squad for Team A", Toast.LENGTH_SHORT).show();
            } else {
                if (arrList_TeamPlayersB.size() == 0) {
                    Toast.makeText(this, "Please select squad for Team B", Toast.LENGTH_SHORT).show();
                } else {

                    // The extra-run spinner values are captured now; the switch rules are read
                    // from the static fields when Start is tapped.
                    final String wide_state = spinner_wide.getSelectedItem().toString();
                    final String no_state = spinner_no.getSelectedItem().toString();

                    //TOSS :
                    View view = LayoutInflater.from(this).inflate(R.layout.customalert_toss, null);
                    AlertDialog.Builder alert = new AlertDialog.Builder(this);
                    alert.setView(view);

                    final LinearLayout RL_teamA_bat = view.findViewById(R.id.RL_teamA_bat);
                    final LinearLayout RL_teamB_bat = view.findViewById(R.id.RL_teamB_bat);

                    final RelativeLayout RL_elects_bat = view.findViewById(R.id.RL_elects_bat);
                    final RelativeLayout RL_elects_ball = view.findViewById(R.id.RL_elects_ball);

                    final TextView tv_nameA_bat = view.findViewById(R.id.tv_nameA_bat);
                    final TextView tv_nameB_bat = view.findViewById(R.id.tv_nameB_bat);
                    Button button_start = view.findViewById(R.id.button_start);

                    tv_nameA_bat.setText(teamnameA);
                    tv_nameB_bat.setText(teamnameB);
                    RL_teamA_bat.setBackgroundResource(R.drawable.spinner_border);
                    RL_teamB_bat.setBackgroundResource(R.drawable.spinner_border);
                    RL_elects_bat.setBackgroundResource(R.drawable.spinner_border);
                    RL_elects_ball.setBackgroundResource(R.drawable.spinner_border);

                    // Choosing a toss winner clears the elect choice and its highlight, so bat or
                    // field has to be picked again for that team.
                    RL_teamA_bat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            RL_teamA_bat.setBackgroundResource(R.drawable.selection_border);
                            RL_teamB_bat.setBackgroundResource(R.drawable.spinner_border);

                            selected_TossWinner = teamnameA;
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

                            selected_TossWinner = teamnameB;
                            selected_electsTo = "";
                            RL_elects_bat.setBackgroundResource(R.drawable.spinner_border);
                            RL_elects_ball.setBackgroundResource(R.drawable.spinner_border);
                        }
                    });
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

                    // Cancelling just closes the dialog; the toss choices stay in the fields until
                    // the next start attempt clears them.
                    alert.setCancelable(true);
                    final AlertDialog Dialog = alert.create();
                    Dialog.show();

                    // Start leaves the dialog open until both a winner and an elect choice are
                    // set.
                    button_start.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (selected_TossWinner.equals("")) {
                                Toast.makeText(StartMatchSettingsActivity.this, "Select toss winner team", Toast.LENGTH_LONG).show();
                            } else {
                                if (selected_electsTo.equals("")) {
                                    Toast.makeText(StartMatchSettingsActivity.this, "'" + selected_TossWinner + "' elected to bat or ball ???", Toast.LENGTH_LONG).show();
                                } else {
                                    progressDialog.show();
                                    // Batting order as side labels: electing to bat puts the
                                    // winner first, electing to field puts the other side first.
                                    // Example: teamnameB wins and elects to field, the winner is
                                    // not teamnameA, so Team A bats first. If both names are
                                    // equal, the winner always counts as Team A.
                                    String Batfirst = "Team A";
                                    String Batsecond = "Team B";

                                    if (selected_electsTo.equals("bat")) {
                                        if (selected_TossWinner.equals(teamnameA)) {
                                            Batfirst = "Team A";
                                            Batsecond = "Team B";
                                        } else {
                                            Batfirst = "Team B";
                                            Batsecond = "Team A";
                                        }
                                    } else { // on field :
                                        if (!selected_TossWinner.equals(teamnameA)) {
                                            Batfirst = "Team A";
                                            Batsecond = "Team B";
                                        } else {
                                            Batfirst = "Team B";
                                            Batsecond = "Team A";
                                        }
                                    }
                                    // Every path goes into one map written by a single
                                    // updateChildren, so rules, previous settings and the new live
                                    // match are stored together or not at all.
                                    Map updatematchsettings = new HashMap();

                                    //ADDITIONAL MATCH SETTINGS:
                                    updatematchsettings.put("/AdditionalMatchSettings/wideBallRuns", wide_state);
                                    updatematchsettings.put("/AdditionalMatchSettings/noBallRuns", no_state);
                                    updatematchsettings.put("/AdditionalMatchSettings/bye_LegBye", byleg);
                                    updatematchsettings.put("/AdditionalMatchSettings/singleBatting", singlebat);
                                    updatematchsettings.put("/AdditionalMatchSettings/lastManBatting", lastbat);

                                    //PREVIOUS MATCH SETTINGS:
                                    updatematchsettings.put("/PreviousMatchSettings/MatchType", MatchType);
                                    updatematchsettings.put("/PreviousMatchSettings/Overs", Overs);
                                    updatematchsettings.put("/PreviousMatchSettings/Ground", groundname);
                                    updatematchsettings.put("/PreviousMatchSettings/Team_A_name", teamnameA);
                                    // Player ids are joined with commas, the format onCreate
                                    // splits when it reads PreviousMatchSettings back.
                                    updatematchsettings.put("/PreviousMatchSettings/Team_A_Players", TextUtils.join(",", arrList_TeamPlayersA));
                                    updatematchsettings.put("/PreviousMatchSettings/Team_A_Captain", captainA);
                                    updatematchsettings.put("/PreviousMatchSettings/Team_A_Keeper", keeperA);
                                    updatematchsettings.put("/PreviousMatchSettings/Team_B_name", teamnameB);
                                    updatematchsettings.put("/PreviousMatchSettings/Team_B_Players", TextUtils.join(",", arrList_TeamPlayersB));
                                    updatematchsettings.put("/PreviousMatchSettings/Team_B_Captain", captainB);
                                    updatematchsettings.put("/PreviousMatchSettings/Team_B_Keeper", keeperB);

                                    //NEW MATCH :
                                    new_matchid = mGroupDatabase.child("LiveMatches").push().getKey();

                                    // push() only generates a key on the device; nothing is stored
                                    // until updateChildren runs. new_matchid is a field so the
                                    // delayed runnable can pass it on.
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/MatchType", MatchType);
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/Overs", Overs);
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/BallsPerOver", BallsPerOver);
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/Ground", groundname);
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/Team_A_name", teamnameA);
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/Team_A_Players", TextUtils.join(",", arrList_TeamPlayersA));
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/Team_A_Captain", captainA);
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/Team_A_Keeper", keeperA);
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/Team_B_name", teamnameB);
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/Team_B_Players", TextUtils.join(",", arrList_TeamPlayersB));
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/Team_B_Captain", captainB);
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/Team_B_Keeper", keeperB);

                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/MatchStartDate", navAct.getCurrentDatetime());
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/Toss_Win", selected_TossWinner);
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/Bat_first", Batfirst);
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/Bat_second", Batsecond);

                                    // The live match starts in the first innings with FIballs,
                                    // Target and undoballs at 0.
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/FIballs", 0);
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/Target", 0);
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/inning", "1st");
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/undoballs", 0);

                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/electedTo", selected_electsTo);
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/scorer", nav.mCurrent_user_id);

                                    //MATCH FORMAT :
                                    String match_format;
                                    String matchnum;

                                    // Format follows the over count: 1–10 is T10, 11–20 is T20,
                                    // more is OD50. Example: 15 overs gives "T20 # " and "T20
                                    // (11-20 Overs)".
                                    if (Integer.parseInt(Overs) <= 10) {
                                        matchnum = "T10 # ";
                                        match_format = "T10 (1-10 Overs)";
                                    } else if (Integer.parseInt(Overs) <= 20) {
                                        matchnum = "T20 # ";
                                        match_format = "T20 (11-20 Overs)";
                                    } else {
                                        matchnum = "OD50 # ";
                                        match_format = "OD50 (21-50 Overs)";
                                    }

                                    // Numbers the match by counting completed matches with the
                                    // same type and the same format string, plus one: three
                                    // completed internal T20 matches give "T20 # 4".
                                    totalMatches = 0;
                                    for (int i = 0; i < navAct.completed_arr_MatchId.size(); i++) {
                                        int overs = Integer.parseInt(navAct.completed_arr_TotalOvers.get(i));
                                        String mtype = navAct.completed_arr_mTypes.get(i);
                                        final String completed_format = navAct.completed_arr_format.get(i);

                                        if (mtype.equals(MatchType) && completed_format.equals(match_format)) {
                                            totalMatches = totalMatches + 1;
                                        }
                                    }
                                    matchnum += (totalMatches + 1);

                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/MatchNumber", matchnum);
                                    updatematchsettings.put("/LiveMatches/" + new_matchid + "/MatchFormat", match_format);
                                    // The notification is sent before updateChildren, whatever its
                                    // outcome.
                                    navAct.sendNotification(navAct.groupname,"Next Match : " + MatchType + " : " + teamnameA + " vs " + teamnameB + ", " + selected_TossWinner + " won the toss and elected to " + selected_electsTo, StartMatchSettingsActivity.this);

                                    mGroupDatabase.updateChildren(updatematchsettings).addOnCompleteListener(new OnCompleteListener() {
                                        @Override
                                        public void onComplete(@NonNull Task task) {
                                            // The toss dialog closes on success and failure alike;
                                            // on failure the form stays open for another attempt.
                                            Dialog.dismiss();
                                            if (task.isSuccessful()) {
                                                // After a successful write, waits 2000 ms, then
                                                // opens the internal scoring screen with the new
                                                // match id and the CLEAR_TOP and CLEAR_TASK flags,
                                                // and finishes this screen.
                                                final Handler handler = new Handler();
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        progressDialog.dismiss();

                                                        Intent intent = new Intent(StartMatchSettingsActivity.this, LimitedInternalActivity.class);
                                                        intent.putExtra("matchid", new_matchid);
                                                        intent.putExtra("callingFrom","MatchSettingsActivity");
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                        startActivity(intent);
                                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left); //Right to Left
                                                        finish();
                                                    }
                                                }, 2000);
                                            } else {
                                                progressDialog.dismiss();
                                                Toast.makeText(StartMatchSettingsActivity.this, "Could not start the match. Please try again.", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }
        }
        else { //EXTERNAL MATCH :
            // Empty count text counts as 0, which the checks below reject.
            String oppCountText=edittext_oppCount.getText().toString().trim();
            opp_plCount=oppCountText.equals("") ? 0 : Integer.parseInt(oppCountText);
            final String oppTeamName=edittext_oppTeam.getText().toString().trim();

            // External checks in order: our squad present, opposing name present, name differs
            // from teamnameA, count not 0 or 1, and the name after nav.getCapitalize also differs
            // from teamnameA.
            if (arrList_TeamPlayersA.size() == 0) {
                Toast.makeText(this, "Please select squad for your team", Toast.LENGTH_SHORT).show();
            }
            else if(oppTeamName.equals("")){
                edittext_oppTeam.setError("empty");
                Toast.makeText(this, "Opposite team name should not be empty.", Toast.LENGTH_SHORT).show();

            }else if(oppTeamName.equals(teamnameA)){
                edittext_oppTeam.setError("Opposite team name should not be same.");
                Toast.makeText(this, "Opposite team name should not be same.", Toast.LENGTH_SHORT).show();

            } else if(opp_plCount==0){
                Toast.makeText(this,"Opposite team players count should not be zero.",Toast.LENGTH_SHORT).show();
            }
            else if(opp_plCount==1){
                 Toast.makeText(this,"Opposite team players count should be more than 1.",Toast.LENGTH_SHORT).show();
             }
            else if(nav.getCapitalize(oppTeamName).equals(teamnameA)){
                Toast.makeText(this,"Both team names should not be same.",Toast.LENGTH_SHORT).show();
            }
            else{

                final String wide_state = spinner_wide.getSelectedItem().toString();
                final String no_state = spinner_no.getSelectedItem().toString();
                // The opposing name is stored, shown and used in the notification in its
                // getCapitalize form.
                oppositeteam=nav.getCapitalize(oppTeamName);

                //TOSS :
                View view = LayoutInflater.from(this).inflate(R.layout.customalert_toss, null);
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setView(view);

                final LinearLayout RL_teamA_bat = view.findViewById(R.id.RL_teamA_bat);
                final LinearLayout RL_teamB_bat = view.findViewById(R.id.RL_teamB_bat);

                final RelativeLayout RL_elects_bat = view.findViewById(R.id.RL_elects_bat);
                final RelativeLayout RL_elects_ball = view.findViewById(R.id.RL_elects_ball);

                final TextView tv_nameA_bat=view.findViewById(R.id.tv_nameA_bat);
                final TextView tv_nameB_bat=view.findViewById(R.id.tv_nameB_bat);
                Button button_start=view.findViewById(R.id.button_start);

                tv_nameA_bat.setText(teamnameA);
                tv_nameB_bat.setText(oppositeteam);
                RL_teamA_bat.setBackgroundResource(R.drawable.spinner_border);
                RL_teamB_bat.setBackgroundResource(R.drawable.spinner_border);
                RL_elects_bat.setBackgroundResource(R.drawable.spinner_border);
                RL_elects_ball.setBackgroundResource(R.drawable.spinner_border);

                RL_teamA_bat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RL_teamA_bat.setBackgroundResource(R.drawable.selection_border);
                        RL_teamB_bat.setBackgroundResource(R.drawable.spinner_border);

                        selected_TossWinner=teamnameA;
                        selected_electsTo="";
                        RL_elects_bat.setBackgroundResource(R.drawable.spinner_border);
                        RL_elects_ball.setBackgroundResource(R.drawable.spinner_border);
                    }
                });
                RL_teamB_bat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RL_teamA_bat.setBackgroundResource(R.drawable.spinner_border);
                        RL_teamB_bat.setBackgroundResource(R.drawable.selection_border);

                        // The toss winner holds a team name, so the comparison with teamnameA
                        // below decides which side it is.
                        selected_TossWinner=oppositeteam;
                        selected_electsTo="";
                        RL_elects_bat.setBackgroundResource(R.drawable.spinner_border);
                        RL_elects_ball.setBackgroundResource(R.drawable.spinner_border);
                    }
                });
                RL_elects_bat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selected_electsTo="bat";
                        RL_elects_bat.setBackgroundResource(R.drawable.selection_border);
                        RL_elects_ball.setBackgroundResource(R.drawable.spinner_border);
                    }
                });
                RL_elects_ball.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selected_electsTo="field";
                        RL_elects_bat.setBackgroundResource(R.drawable.spinner_border);
                        RL_elects_ball.setBackgroundResource(R.drawable.selection_border);
                    }
                });

                alert.setCancelable(true);
                final AlertDialog Dialog = alert.create();
                Dialog.show();

                button_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(selected_TossWinner.equals("")){
                            Toast.makeText(StartMatchSettingsActivity.this,"Select toss winner team",Toast.LENGTH_LONG).show();
                        }else {
                            if (selected_electsTo.equals("")) {
                                Toast.makeText(StartMatchSettingsActivity.this, "'" + selected_TossWinner + "' elected to bat or ball ???", Toast.LENGTH_LONG).show();
                            } else {
                                progressDialog.show();
                                // Labels here are "Our Team" and "External Team"; same rule as
                                // internal, so a winner electing to bat goes first and one
                                // electing to field goes second.
                                String Batfirst = "External Team";
                                String Batsecond = "Our Team";
                                if (selected_electsTo.equals("bat")) {
                                    if (selected_TossWinner.equals(teamnameA)) {
                                        Batfirst = "Our Team";
                                        Batsecond = "External Team";
                                    } else {
                                        Batfirst = "External Team";
                                        Batsecond = "Our Team";
                                    }
                                } else { // on field :
                                    if (!selected_TossWinner.equals(teamnameA)) {
                                        Batfirst = "Our Team";
                                        Batsecond = "External Team";
                                    } else {
                                        Batfirst = "External Team";
                                        Batsecond = "Our Team";
                                    }
                                }
                                final String finalBatfirst = Batfirst;
                                final String finalBatsecond = Batsecond;

                                Map updatematchsettings = new HashMap();
                                //ADDITIONAL MATCH SETTINGS:

                                updatematchsettings.put("/AdditionalMatchSettings/wideBallRuns", wide_state);
                                updatematchsettings.put("/AdditionalMatchSettings/noBallRuns", no_state);
                                updatematchsettings.put("/AdditionalMatchSettings/bye_LegBye", byleg);
                                updatematchsettings.put("/AdditionalMatchSettings/singleBatting", singlebat);
                                updatematchsettings.put("/AdditionalMatchSettings/lastManBatting", lastbat);

                                //PREVIOUS MATCH SETTINGS:
                                updatematchsettings.put("/PreviousMatchSettings/MatchType", MatchType);
                                updatematchsettings.put("/PreviousMatchSettings/Overs", Overs);
                                updatematchsettings.put("/PreviousMatchSettings/Ground", groundname);
                                updatematchsettings.put("/PreviousMatchSettings/Team_A_name", teamnameA);
                                updatematchsettings.put("/PreviousMatchSettings/Team_A_Players", TextUtils.join(",", arrList_TeamPlayersA));
                                updatematchsettings.put("/PreviousMatchSettings/Team_A_Captain", captainA);
                                updatematchsettings.put("/PreviousMatchSettings/Team_A_Keeper", keeperA);
                                // For an external match Team_B_Players holds the opposing player
                                // count as a string and Team B captain and keeper are "-";
                                // onCreate reads that count back into prev_opp_plCount.
                                updatematchsettings.put("/PreviousMatchSettings/Team_B_name", oppositeteam);
                                updatematchsettings.put("/PreviousMatchSettings/Team_B_Players", opp_plCount+"");
                                updatematchsettings.put("/PreviousMatchSettings/Team_B_Captain", "-");
                                updatematchsettings.put("/PreviousMatchSettings/Team_B_Keeper", "-");

                                //NEW MATCH :
                                new_matchid = mGroupDatabase.child("LiveMatches").push().getKey();

                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/MatchType", MatchType);
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/Overs", Overs);
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/BallsPerOver", BallsPerOver);
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/Ground", groundname);
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/Team_A_name", teamnameA);
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/Team_A_Players", TextUtils.join(",", arrList_TeamPlayersA));
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/Team_A_Captain", captainA);
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/Team_A_Keeper", keeperA);
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/Team_B_name", oppositeteam);
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/Team_B_Players", opp_plCount+"");
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/Team_B_Captain", "-");
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/Team_B_Keeper", "-");

                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/MatchStartDate", navAct.getCurrentDatetime());
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/Toss_Win", selected_TossWinner);
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/Bat_first", finalBatfirst);
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/Bat_second", finalBatsecond);

                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/FIballs", 0);
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/Target", 0);
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/inning", "1st");
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/undoballs", 0);

                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/electedTo", selected_electsTo);
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/scorer", nav.mCurrent_user_id);

                                //MATCH FORMAT :
                                String match_format;
                                String matchnum;

                                // Here the match number counts completed matches by over range
                                // rather than format text; min and max follow the format, e.g. 25
                                // overs gives 21–50, so a completed external match of 30 overs
                                // counts and one of 20 does not.
                                int min = 1;
                                int max = 10;
                                if (Integer.parseInt(Overs) <= 10) {
                                    matchnum = "T10 # ";
                                    match_format = "T10 (1-10 Overs)";
                                } else if (Integer.parseInt(Overs) <= 20) {
                                    min = 11;
                                    max = 20;
                                    matchnum = "T20 # ";
                                    match_format = "T20 (11-20 Overs)";
                                } else {
                                    min = 21;
                                    max = 50;
                                    matchnum = "OD50 # ";
                                    match_format = "OD50 (21-50 Overs)";
                                }

                                totalMatches = 0;
                                for (int i = 0; i < navAct.completed_arr_MatchId.size(); i++) {
                                    int overs = Integer.parseInt(navAct.completed_arr_TotalOvers.get(i));
                                    String mtype = navAct.completed_arr_mTypes.get(i);

                                    if (mtype.equals(MatchType) && overs >= min && overs <= max) {
                                        totalMatches = totalMatches + 1;
                                    }
                                }
                                matchnum += (totalMatches + 1);

                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/MatchNumber", matchnum);
                                updatematchsettings.put("/LiveMatches/" + new_matchid + "/MatchFormat", match_format);

                                navAct.sendNotification(navAct.groupname, "Next Match : " + MatchType + " : " + teamnameA + " vs " + oppositeteam + ", " + selected_TossWinner + " won the toss and elected to " + selected_electsTo, StartMatchSettingsActivity.this);

                                mGroupDatabase.updateChildren(updatematchsettings).addOnCompleteListener(new OnCompleteListener() {
                                    @Override
                                    public void onComplete(@NonNull Task task) {
                                        Dialog.dismiss();
                                        if (task.isSuccessful()) {
                                            final Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progressDialog.dismiss();

                                                    // Same success and failure handling as the internal
                                                    // path, but the external scoring screen opens.
                                                    Intent intent = new Intent(StartMatchSettingsActivity.this, LimitedExternalActivity.class);
                                                    intent.putExtra("matchid", new_matchid);
                                                    intent.putExtra("callingFrom","MatchSettingsActivity");
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    startActivity(intent);
                                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left); //Right to Left
                                                    finish();
                                                }
                                            }, 2000);
                                        } else {
                                            progressDialog.dismiss();
                                            Toast.makeText(StartMatchSettingsActivity.this, "Could not start the match. Please try again.", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }
        }
    }
    /**
     * Copies the stored previous settings into the current fields and redraws. Team A always comes
     * from them; Team B takes the stored squad for an internal match or the stored opposing name
     * and count for an external one. With an empty stored type neither Team B branch runs, so Team
     * B keeps its current name, captain and keeper with an empty squad.
     */
    public void setPreviousMatchSettings() {

        arrList_TeamPlayersA.clear();
        arrList_TeamPlayersB.clear();

        arrList_TeamPlayersA.addAll(prev_arrList_TeamPlayersA);

        ground = prev_ground;
        MatchType=prev_MatchType;
        Overs=prev_Overs;
        teamnameA=prev_teamnameA;
        captainA=prev_captainA;
        keeperA=prev_keeperA;

        // state is set before displayOnScreen because the spinner selection made there reaches
        // getMatchType, which reads state.
        state="Previous Settings";

        if(MatchType.equals("Internal Match")) {
            teamnameB = prev_teamnameB;
            captainB = prev_captainB;
            keeperB = prev_keeperB;
            arrList_TeamPlayersB.addAll(prev_arrList_TeamPlayersB);

        }else if(MatchType.equals("External Match")) {
            teamnameB = "-";
            captainB = "-";
            keeperB = "-";
            oppositeteam=prev_oppositeteam;
            opp_plCount=prev_opp_plCount;

            Log.d("pentertain",prev_opp_plCount+"");
        }
        displayOnScreen();
    }
    /**
     * Resets the form to blank defaults and sets state to "New Settings". The type spinner goes to
     * "Select..." first and displayOnScreen leaves it there, since it skips the type selection in
     * this state; picking a type afterwards resets the teams again in getMatchType.
     */
    public void newMatchSettings(){
        spinnerType.setSelection(0);
        arrList_TeamPlayersA.clear();
        arrList_TeamPlayersB.clear();
        //Edittext & matchname reset :
        captainA="-";captainB="-";keeperA="-";keeperB="-";
        teamnameA = "Team A"; teamnameB = "Team B";
        Overs="0";
        ground ="Select...";
        oppositeteam="Opposite Team";
        opp_plCount=0;
        state="New Settings";
        displayOnScreen();
    }
    /**
     * Pushes the static rule strings onto the widgets: "1 Run" selects position 0 and any other
     * value position 1. setChecked can fire the listeners from switchEvents, which write the same
     * value back.
     */
    public void showAdditionalSettings(){

        if(wide_ball.equals("1 Run")){
            spinner_wide.setSelection(0);
        }else{
            spinner_wide.setSelection(1);
        }

        if(no_ball.equals("1 Run")){
            spinner_no.setSelection(0);
        }else{
            spinner_no.setSelection(1);
        }

        if(byleg.equals("ON")){
            sw_byleg.setText("ON");
            sw_byleg.setChecked(true);
        }else{
            sw_byleg.setText("OFF");
            sw_byleg.setChecked(false);
        }

        if(lastbat.equals("ON")){
            sw_last.setText("ON");
            sw_last.setChecked(true);
        }else{
            sw_last.setText("OFF");
            sw_last.setChecked(false);
        }

        if(singlebat.equals("ON")){
            sw_singlebat.setText("ON");
            sw_singlebat.setChecked(true);
        }else{
            sw_singlebat.setText("OFF");
            sw_singlebat.setChecked(false);
        }
    }
    /**
     * Draws the current fields onto the form: the type spinner unless state is "New Settings",
     * overs text from Overs, the ground by its index in mArraylistGround, then squads and rules.
     */
    public void displayOnScreen(){
        if(!state.equals("New Settings")){
            if(MatchType.equals("Internal Match")) {
                spinnerType.setSelection(1);
            }else if(MatchType.equals("External Match")){
                spinnerType.setSelection(2);
            }else{
                spinnerType.setSelection(0);
            }
        }
        editOvers.setText(Overs);
        int position=mArraylistGround.indexOf(ground);
        spinnerGround.setSelection(position);
        showSquads();
        showAdditionalSettings();
    }
    /**
     * Renders squads as numbered lines, one per player id resolved with
     * GroupActivity.getPlayername and tagged " (C)", " (wk)" or " (C)(wk)". Example: ids p1 and p2
     * with captain p1 and keeper p2 give "1. <name of p1> (C)" and "2. <name of p2> (wk)". Nothing
     * is drawn when no match type is selected.
     */
    public void showSquads(){
        if(MatchType.equals("Internal Match")) {
            /////////////////SHOW TEAM A DETAILS :
            tv_TeamAname.setText(teamnameA);
            String squad_players = "";
            int index = 1;
            for (int i = 0; i < arrList_TeamPlayersA.size(); i++) {
                //GET PLAYERNAME ACCORDING TO ID
                String name = GroupActivity.getPlayername(arrList_TeamPlayersA.get(i));

                //CHECK WHETHER CAPTAIN / KEEPER
                if (captainA.equals(arrList_TeamPlayersA.get(i)) && keeperA.equals(arrList_TeamPlayersA.get(i))) {
                    name += " (C)(wk)";
                } else if (captainA.equals(arrList_TeamPlayersA.get(i))) {
                    name += " (C)";
                } else if (keeperA.equals(arrList_TeamPlayersA.get(i))) {
                    name += " (wk)";
                }

                if (i == 0) {
                    squad_players = index + ". " + name;
                } else {
                    squad_players += "\n" + index + ". " + name;
                }
                index++;
            }
            tv_SquadA.setText(squad_players);

            /////////////////SHOW TEAM B DETAILS :
            tv_TeamBname.setText(teamnameB);
            squad_players = "";
            index = 1;
            String common_squad_players="";
            // The Team B loop also collects players whose id is in both squads and lists their
            // short names in one long toast.
            for (int i = 0; i < arrList_TeamPlayersB.size(); i++) {
                //GET PLAYERNAME ACCORDING TO ID
                String name =GroupActivity.getPlayername(arrList_TeamPlayersB.get(i));

                //CHECK WHETHER CAPTAIN / KEEPER
                if (captainB.equals(arrList_TeamPlayersB.get(i)) && keeperB.equals(arrList_TeamPlayersB.get(i))) {
                    name += " (C)(wk)";
                } else if (captainB.equals(arrList_TeamPlayersB.get(i))) {
                    name += " (C)";
                } else if (keeperB.equals(arrList_TeamPlayersB.get(i))) {
                    name += " (wk)";
                }

                if (i == 0) {
                    squad_players = index + ". " + name;
                } else {
                    squad_players += "\n" + index + ". " + name;
                }
                index++;

                if(arrList_TeamPlayersA.contains(arrList_TeamPlayersB.get(i))){
                    String name1=getShortName(GroupActivity.getPlayername(arrList_TeamPlayersB.get(i)),12);
                    common_squad_players += "\n" + name1;
                }
            }
            tv_SquadB.setText(squad_players);

            // The toast appears on every redraw for as long as the squads overlap.
            if(!common_squad_players.equals("")){
                Toast.makeText(StartMatchSettingsActivity.this, "Common Players : " + common_squad_players, Toast.LENGTH_LONG).show();
            }

        }
        else if(MatchType.equals("External Match")) {

            // External: only Team A is listed; the opposing side appears through its name and
            // count fields.
            tv_TeamAname.setText(teamnameA);
            String squad_players = "";
            int index = 1;
            for (int i = 0; i < arrList_TeamPlayersA.size(); i++) {
                //GET PLAYERNAME ACCORDING TO ID
                String name = GroupActivity.getPlayername(arrList_TeamPlayersA.get(i));

                //CHECK WHETHER CAPTAIN / KEEPER
                if (captainA.equals(arrList_TeamPlayersA.get(i)) && keeperA.equals(arrList_TeamPlayersA.get(i))) {
                    name += " (C)(wk)";
                } else if (captainA.equals(arrList_TeamPlayersA.get(i))) {
                    name += " (C)";
                } else if (keeperA.equals(arrList_TeamPlayersA.get(i))) {
                    name += " (wk)";
                }

                if (i == 0) {
                    squad_players = index + ". " + name;
                } else {
                    squad_players += "\n" + index + ". " + name;
                }
                index++;
            }
            tv_SquadA.setText(squad_players);

            edittext_oppTeam.setText(oppositeteam);
            edittext_oppCount.setText(opp_plCount+"");

        }
    }
    /**
     * Shortens a name longer than size characters to its first word plus the first letter of its
     * last word. Example with size 12: "Alpha Beta Gamma" (16 characters) becomes "Alpha G"; a
     * single long word, or any name of 12 characters or fewer, comes back unchanged.
     */
    public static String getShortName(String username,int size){
        if(username.length()>size){
            String str[]=username.split(" ");
            if(str.length>1){
                username=str[0]+" "+str[str.length-1].charAt(0);
            }
        }
        return username;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press closes the screen directly; repeats from a held key go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //COIN FLIP FUNCTIONS :
    private long animateCoin(boolean short_dur) {
        // Starts a 3D turn from the face curSide shows toward the other, repeated 5 times when
        // short_dur is set and 6 otherwise, i.e. an even 6 or odd 7 half turns. Returns the total
        // time: 110 ms per run times runs, so 660 ms short or 770 ms long.
        Rotate3dAnimation rotation;

        if (curSide == R.mipmap.front_coin) {
            rotation = new Rotate3dAnimation(coinImage, R.mipmap.front_coin, R.mipmap.back_coin, 0.0f, 180f, 0.0f, 0f, 0f, 0f);
        } else {
            rotation = new Rotate3dAnimation(coinImage, R.mipmap.back_coin, R.mipmap.front_coin, 0.0f, 180f, 0.0f, 0f, 0f, 0f);
        }

        if (short_dur) {
            rotation.setRepeatCount(5);
        } else {
            rotation.setRepeatCount(6);
        }
        rotation.setDuration(110);
        rotation.setInterpolator(new LinearInterpolator());
        coinImage.startAnimation(rotation);
        return rotation.getDuration() * (rotation.getRepeatCount() + 1);
    }

    /**
     * Draws 0 or 1, stops any sound still playing, plays the flip sound and animates. A draw of 0
     * targets the back face and 1 the front; the short animation is chosen when the coin already
     * shows the drawn face, and curSide is then set to the drawn face.
     */
    public void flipCoin() {
        //Randomizer
        coinSide = random.nextInt(2);
        stopPlaying();
        mp = MediaPlayer.create(this, R.raw.coin_flip);
        mp.start();

        if (coinSide == 0) {
            long duration = animateCoin(curSide == R.mipmap.back_coin);

            curSide = R.mipmap.back_coin;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, duration + 100);
        } else {
            long duration = animateCoin(curSide == R.mipmap.front_coin);

            curSide = R.mipmap.front_coin;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, duration + 100);
        }
    }
    /**
     * Releases the current player and clears the reference, so each flip gets a new MediaPlayer
     * and none is left once the activity is destroyed.
     */
    private void stopPlaying() {
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the flip sound if it is still held.
        stopPlaying();
        super.onDestroy();
    }



}
