package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.ViewPagerAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity whose static fields hold the whole match state. Views, the progress dialog and the
 * grounds listener belong to each instance, while every score value is class-wide, outlives the
 * activity instance and is only put back to its starting values when onStart calls the two
 * initialisers.
 */
@SuppressWarnings("ALL")
public class LimitedInternalActivity extends AppCompatActivity {
    /**
     * Static so other classes can reach the toolbar through the class; it is reassigned on each
     * onCreate, so it always refers to the most recently created instance's toolbar.
     */
    public static Toolbar mToolbar;
    /**
     * Back arrow in the custom toolbar; its click calls finish, which matches what onKeyDown does
     * for the hardware back key.
     */
    ImageView img_back;
    /**
     * Non-cancelable loading dialog shown in onCreate. Within this class it is dismissed only in
     * setFragments and in the cancel path of retriveMatchData, so it stays up across the whole
     * chain of database reads.
     */
    ProgressDialog progressDialog;
    /**
     * Title and subtitle views in the custom toolbar, set up as scrolling marquees and filled by
     * showTitleBar once the match details have arrived.
     */
    TextView titleBar,subtitleBar;
    /**
     * Adapter built in setFragments that holds the five tab fragments in a fixed order; positions
     * 0 and 1 are the icon tabs and the two possible start pages.
     */
    ViewPagerAdapter vpadapter;
    ViewPager vpager;
    TabLayout tabLayout;
    /**
     * Kept so onStop can detach the continuous grounds listener. The other database reads in this
     * class use addListenerForSingleValueEvent, which fires once, so they need no removal.
     */
    ValueEventListener groundsListener;

    // Match settings variables
    public static String MatchId,setting_wide_ball="1 Run" ,setting_no_ball="1 Run",setting_byleg="ON",setting_lastbat="OFF",
            setting_singlebat="OFF";
    /**
     * BallsPerOver falls back to 6 unless the match node carries its own value. UndoBalls and
     * FIUndoBalls are the snapshot numbers under undo_ball_data for the running innings and for
     * the first innings; every edit writes back under those same numbers. Target comes from the
     * match node and is recomputed as first-innings score plus one by showDialog_EditTotal.
     */
    public static int BallsPerOver=6,UndoBalls,FIUndoBalls,Target;

    //General Match details
    public static String MatchType,MatchNumber,Ground,Team_A_name,Team_A_Captain,Team_B_name,Team_B_Captain,MatchFormat,Team_A_keeper,
            Team_B_keeper,MatchStartDate,TossWinTeam,BatFirst,BatSecond,scorer,callFrom,currentInning="1st",toss_optTo;
    /**
     * Scheduled overs per innings, parsed from the match node's Overs value; used with
     * BallsPerOver to count the balls left in get_curIng_RequiredRR and shown in the subtitle.
     */
    public static int TotalOvers;

    // ArrayList Variables for both Innings
    public static ArrayList<String> mArraylistGround,arrList_TeamA_squad,arrList_TeamB_squad;

    /**
     * Instance used only for the player-name and playing-style lookups in the static dialog and
     * commentary code, which cannot call instance methods of this activity.
     */
    public static GroupActivity navAct;
    /**
     * matchDatabase points at LiveMatches/<MatchId> under mGroupsDatabase. Every write in this
     * class goes through matchDatabase.updateChildren with paths relative to that node, so the key
     * strings built below start at the match node.
     */
    public static DatabaseReference matchDatabase,mGroupsDatabase;
    /**
     * Shared two-decimal formatter for run rates, economies and strike rates. It is created only
     * in onCreate, so the static formatting helpers depend on an instance of this activity having
     * been created first.
     */
    public static DecimalFormat df;

    // Current Inning Variables
    public static String Striker="-",Non_Striker="-",LastOverBowler="-",CurrentBowler="-",CanceledBowler="-",BowlerState="not added",
            StrikerState="not added",NonStrikerState="not added",InngState="running",LastOutBatsmen="-",chgBatsmenState="-",
            Winner="-",WinMargin="-";
    /**
     * Running totals of the innings in play, restored from the 15 comma-separated int_data fields
     * in exactly the order they are declared here, from curScore at field 0 to Penalty_total at
     * field 14.
     */
    public static int curScore,curWickets,curOversCompleted,curOverRuns,curOverBalls,curPship_runs,curPship_balls,bowlerGivenRuns,
            thisOverRuns,Bye_total,LegBye_total,Wide_total,NoBall_total,thisOverWkts,Penalty_total;
    // Current Inning Arraylist Variables ( Batting )
    public static ArrayList<String> BattingPID_arrList,BatsmenRuns_arrList,BatsmenBallsF_arrList,BatsmenSR_arrList,Batsmen4s_arrList,Batsmen6s_arrList,
            BatsmenOutDetails_arrList,BatsmenOut_byFielder_arrList,BatsmenOut_byFielder2_arrList,BatsmenOut_byBowler_arrList,BatsmenCareerMatches_arrList,
            BatsmenCareerRuns_arrList,BatsmenCareerHS_arrList,WicketNo_arrList,FallAtScore_arrList,FallAtOver_arrList,PshipPartners1_arrList,
            PshipPartners2_arrList,PartnershipRuns_arrList,PartnershipBalls_arrList,PartnershipOutDetails_arrList,PshipPartners1_runs_arrList,
            PshipPartners2_runs_arrList,PshipPartners1_balls_arrList,PshipPartners2_balls_arrList,BatsmenPshipRuns_arrList,BatsmenPshipBalls_arrList;
    // Current Inning Arraylist Variables ( Bowling )
    public static ArrayList<String> BowlingPID_arrList,BowlerOvers_arrList,BowlerMaiden_arrList,BowlerRuns_arrList,BowlerWickets_arrList,
            BowlerEconomy_arrList,BowlerDot_arrList,Bowler4s_arrList,Bowler6s_arrList,latestBBI_arrList,BowlerCareerMatches_arrList,
            BowlerCareerWickets_arrList, BowlerCareerBBI_arrList,BowlerExtrasWide_arrList,BowlerExtrasNoBall_arrList,
            BowlerHattrickState_arrList,BowlerHattrickWicketIds_arrList,CurrentOverArray_arrList,FastestArray_arrList,Hattrick_arrList;
    // Current Inning Arraylist Variables ( Commentry )
    public static ArrayList<String> comBalls_arrList,comBowler_arrList,comStriker_arrList,comRuns_circle_arrList,
            comRuns_arrList,comBallType_arrList,comOutBatsmen_arrList,comStatsComm_arrList;

    //Variables for Tie Stuffs
    public static int superOverWickets,superOverScore,superOverBalls,FI_superOverWickets,FI_superOverScore,FI_superOverBalls;
    /**
     * Super-over state, restored from the optional tieArr_data section of a snapshot. When a
     * snapshot has no tie section TieState is set to "-" and the other tie fields keep the
     * defaults from initialise_current_arrayList.
     */
    public static String TieState="-",tieInng="1st",tieInngState="running",tieBatFirstId="-",tieBatSecondId="-",
            tieStriker="-", tieNon_Striker="-",tieCurrentBowler="-",tieCanceledBowler="-",tieBowlerState="not added",
            tieStrikerState="not added",tieNonStrikerState="not added",tieWinner="-";
    /**
     * Super-over batting and bowling lists, filled in this declared order from fields 18 to 23 of
     * the tie data.
     */
    public static ArrayList<String> tieBattingPID_arrList,tieBattingIng_arrlist, tieBatsmenRuns_arrList, tieBatsmenBalls_arrList,
            tieBatsmenOutDetails_arrList,tieBowlingPID_arrList;

    // First Inning ArrayList Variables
    public static int FI_OversCompleted,FI_CurrentOverBalls,FI_TeamScore,FI_Wickets,FI_Bye_total,FI_LegBye_total,FI_Wide_total,
            FI_NoBall_total,FI_Penalty_total,FI_thisOverRuns;
    /**
     * Raw first-innings snapshot strings, kept after parsing because the update methods rebuild
     * and store them again, and showDialog_EditTotal rebuilds FI_int_data with a new field 0.
     */
    public static String FI_int_data,FI_batting_data,FI_bowling_data,FI_Commentry_data,FI_Commentry_stats;
    // FI Arraylist Variables ( Batting )
    public static ArrayList<String> FI_BattingPID_arrList,FI_BatsmenRuns_arrList,FI_BatsmenBallsF_arrList,FI_BatsmenSR_arrList,
            FI_Batsmen4s_arrList,FI_Batsmen6s_arrList,FI_BatsmenOutDetails_arrList,FI_BatsmenOut_byFielder_arrList,
            FI_BatsmenOut_byFielder2_arrList,FI_BatsmenOut_byBowler_arrList,FI_BatsmenCareerMatches_arrList,FI_BatsmenCareerRuns_arrList,
            FI_BatsmenCareerHS_arrList,FI_WicketNo_arrList,FI_FallAtScore_arrList,FI_FallAtOver_arrList,FI_PshipPartners1_arrList,
            FI_PshipPartners2_arrList,FI_PartnershipRuns_arrList,FI_PartnershipBalls_arrList,FI_PartnershipOutDetails_arrList,
            FI_PshipPartners1_runs_arrList,FI_PshipPartners2_runs_arrList,FI_PshipPartners1_balls_arrList,
            FI_PshipPartners2_balls_arrList,FI_BatsmenPshipRuns_arrList,FI_BatsmenPshipBalls_arrList;
    // FI Arraylist Variables ( Bowling )
    public static ArrayList<String> FI_BowlingPID_arrList,FI_BowlerOvers_arrList,FI_BowlerMaiden_arrList,FI_BowlerRuns_arrList,FI_BowlerWickets_arrList,
            FI_BowlerDot_arrList,FI_Bowler4s_arrList,FI_Bowler6s_arrList,FI_BowlerCareerBBI_arrList,FI_BowlerCareerMatches_arrList,
            FI_BowlerCareerWickets_arrList,FI_BowlerCareerEcon_arrList,FI_BowlerExtrasWide_arrList,FI_BowlerExtrasNoBall_arrList,
            FI_FastestArray_arrList,FI_Hattrick_arrList,FI_BowlerEconomy_arrList;
    // FI Arraylist Variables ( Commentry )
    public static ArrayList<String> FI_comBalls_arrList,FI_comBowler_arrList,FI_comStriker_arrList,FI_comRuns_circle_arrList,
            FI_comRuns_arrList,FI_comBallType_arrList,FI_comOutBatsmen_arrList,FI_comStats_arrList;
    
    /**
     * Sets up views, the loading dialog and the database references. Data loading starts in
     * onStart rather than here, so each return to the activity resets and reloads the whole match
     * state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tab_layout);

        mToolbar = (Toolbar) findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(null);
        titleBar = (TextView) findViewById(R.id.toolbar_title);
        subtitleBar = (TextView) findViewById(R.id.toolbar_subtitle);
        img_back = (ImageView) findViewById(R.id.img_back);

        // Shown before any data is requested and made non-cancelable, so the tabs cannot be
        // reached until setFragments closes it at the end of the load chain.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Fresh squad and ground lists. retriveMatchData clears and refills the squads and
        // retriveGrounds clears and refills the grounds, so the lists must exist before onStart
        // runs the reads.
        arrList_TeamA_squad = new ArrayList<>();
        arrList_TeamB_squad = new ArrayList<>();
        mArraylistGround = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        // Without extras the method returns here, before MatchId, the database references, the tab
        // views, the back button and the formatter are set.
        if (bundle == null) {
            return;
        }
        // callingFrom picks the start tab in setFragments and, when it is SquadActivity, makes the
        // team details below come from the squad editor's extras.
        callFrom = bundle.getString("callingFrom");
        MatchId = bundle.getString("matchid");

        // Coming back from the squad editor, the edited side arrives as updated_* extras and the
        // other side as opp_*; managed_team says which side was edited. retriveMatchData assigns
        // the names, captains, keepers and squads again from the match node when its callback
        // runs.
        if(callFrom.equals("SquadActivity")){
            String managed_team= bundle.getString("managed_team");

            arrList_TeamA_squad = new ArrayList<>();
            arrList_TeamB_squad = new ArrayList<>();
            // Any managed_team value other than "Team A" is treated as Team B being the edited
            // side.
            if(managed_team.equals("Team A")){
                arrList_TeamA_squad = bundle.getStringArrayList("updated_PlayerList");
                Team_A_Captain = bundle.getString("updated_captain");
                Team_A_keeper = bundle.getString("updated_keeper");
                Team_A_name = bundle.getString("updated_teamname");

               arrList_TeamB_squad = bundle.getStringArrayList("opp_PlayerList");
                Team_B_Captain = bundle.getString("opp_captain");
                Team_B_keeper = bundle.getString("opp_keeper");
                Team_B_name = bundle.getString("opp_teamname");
            }else{
               arrList_TeamB_squad = bundle.getStringArrayList("updated_PlayerList");
               Team_B_Captain = bundle.getString("updated_captain");
                Team_B_keeper = bundle.getString("updated_keeper");
                Team_B_name = bundle.getString("updated_teamname");

                arrList_TeamA_squad = bundle.getStringArrayList("opp_PlayerList");
               Team_A_Captain = bundle.getString("opp_captain");
                Team_A_keeper = bundle.getString("opp_keeper");
                Team_A_name = bundle.getString("opp_teamname");
            }
        }

        // Only its player lookup methods are used, from the static dialogs and the commentary
        // rebuilds.
        navAct = new GroupActivity();

        // The group database reference is read from GroupActivity's static field, so that field
        // must already be set when this activity is created, or the child lookups below have
        // nothing to start from.
        mGroupsDatabase = GroupActivity.grpDatabase;
        matchDatabase = mGroupsDatabase.child("LiveMatches").child(MatchId);
        // Asks the Firebase client to keep this match node synced locally, so the single-value
        // reads started in onStart can be served from the local copy as well as the server.
        matchDatabase.keepSynced(true);

        tabLayout = findViewById(R.id.tablayout);
        vpager = findViewById(R.id.viewpager);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Pattern "#.##" with both minimum and maximum fraction digits set to 2 always prints two
        // decimals: 6 prints as "6.00" and 6.3103 as "6.31".
        df=new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);
    }
    
    
    @Override
    public void onStart() {
        super.onStart();
        
        // The two initialisers replace every list with a new empty one before the loaders run. The
        // loaders append with Collections.addAll and never clear, so calling them after fresh
        // lists keeps a second start from doubling every scorecard and commentary entry.
        initialise_current_arrayList();
        initialise_FI_arrayListVariables();
        // The three reads are started together and their callbacks can arrive in any order. Only
        // retriveMatchData leads on to setFragments, so the grounds list and the additional
        // settings may still be arriving when the tabs appear.
        retriveGrounds();
        retriveAdditionalSettings();
        retriveMatchData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The grounds read is the continuing listener in this class; it is removed and nulled
        // here, and retriveGrounds attaches a new one on the next onStart.
        if(groundsListener != null){
            mGroupsDatabase.child("Grounds").removeEventListener(groundsListener);
            groundsListener = null;
        }
    }
    
    public void setFragments()
    {
        // Builds the five tabs in a fixed order. The first two have empty titles and get icons
        // instead, and code that selects tabs by position depends on this order.
        vpadapter=new ViewPagerAdapter(getSupportFragmentManager());
        vpadapter.addFragments(new LI_SettingsFragment(),"");
        vpadapter.addFragments(new LI_EditMatchFragment(), "");
        vpadapter.addFragments(new LI_ScorecardFragment(),  "Scorecard");
        vpadapter.addFragments(new LI_CommentryFragment(), "Commentary");
        vpadapter.addFragments(new LI_OversFragment(), "Overs");

        vpager.setAdapter(vpadapter);
        tabLayout.setupWithViewPager(vpager);
        // getTabAt only returns these tabs after setupWithViewPager has created them from the
        // adapter, so the icons are set after that call.
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_baseline_settings_20px);
        tabLayout.getTabAt(1).setIcon(R.drawable.scorer);

        // Returning from the squad editor opens the settings tab at position 0; every other entry
        // opens the edit tab at position 1.
        if(callFrom.equals("SquadActivity")){
            vpager.setCurrentItem(0);
        }else{
            vpager.setCurrentItem(1);
        }

        // Last step of every successful load path, whether one or two snapshots were read, so this
        // is where the loading dialog normally closes.
        progressDialog.dismiss();
    }

    public void retriveAdditionalSettings(){
        // Reads the group's additional scoring rules once. When the node has no children the five
        // setting fields keep their current values, which are the static defaults or whatever an
        // earlier load set, since onStart does not reset them.
        mGroupsDatabase.child("AdditionalMatchSettings").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.hasChildren()){
                    setting_wide_ball = dataSnapshot.child("wideBallRuns").getValue().toString();
                    setting_no_ball = dataSnapshot.child("noBallRuns").getValue().toString();
                    setting_byleg = dataSnapshot.child("bye_LegBye").getValue().toString();
                    setting_lastbat = dataSnapshot.child("lastManBatting").getValue().toString();
                    setting_singlebat = dataSnapshot.child("singleBatting").getValue().toString();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) { }
        });
    }
    
    public void retriveGrounds(){
        // Listens continuously to the group's Grounds node and rebuilds the list on each change,
        // with "Select..." always at index 0 followed by each child's value as text, so a spinner
        // over this list shows a no-choice entry first.
        groundsListener = mGroupsDatabase.child("Grounds").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                mArraylistGround.clear();
                mArraylistGround.add("Select...");
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    mArraylistGround.add(snapshot.getValue().toString());
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });
    }

    public void retriveMatchData(){
        // Single read of the whole match node. Every field except BallsPerOver is read with
        // getValue().toString(), so the node must carry each of these keys for the callback to
        // complete.
        matchDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChildren()) {

                    MatchType =  dataSnapshot.child("MatchType").getValue().toString();
                    MatchNumber =  dataSnapshot.child("MatchNumber").getValue().toString();
                    // Overs, FIballs, Target and undoballs are stored as text and parsed to int
                    // here; a value such as "20" gives TotalOvers 20.
                    TotalOvers =  Integer.parseInt(dataSnapshot.child("Overs").getValue().toString());
                    Ground =  dataSnapshot.child("Ground").getValue().toString();

                    Team_A_name =  dataSnapshot.child("Team_A_name").getValue().toString();
                    Team_A_Captain =  dataSnapshot.child("Team_A_Captain").getValue().toString();
                    Team_A_keeper =  dataSnapshot.child("Team_A_Keeper").getValue().toString();

                    Team_B_name =  dataSnapshot.child("Team_B_name").getValue().toString();
                    Team_B_Captain =  dataSnapshot.child("Team_B_Captain").getValue().toString();
                    Team_B_keeper =  dataSnapshot.child("Team_B_Keeper").getValue().toString();

                    MatchFormat =  dataSnapshot.child("MatchFormat").getValue().toString();
                    MatchStartDate =  dataSnapshot.child("MatchStartDate").getValue().toString();

                    TossWinTeam =  dataSnapshot.child("Toss_Win").getValue().toString();
                    BatFirst =  dataSnapshot.child("Bat_first").getValue().toString();
                    BatSecond =  dataSnapshot.child("Bat_second").getValue().toString();
                    FIUndoBalls =  Integer.parseInt(dataSnapshot.child("FIballs").getValue().toString());
                    Target =  Integer.parseInt(dataSnapshot.child("Target").getValue().toString());

                    currentInning =  dataSnapshot.child("inning").getValue().toString();
                    UndoBalls =  Integer.parseInt(dataSnapshot.child("undoballs").getValue().toString());
                    toss_optTo =  dataSnapshot.child("electedTo").getValue().toString();
                    scorer =  dataSnapshot.child("scorer").getValue().toString();

                    String Team_A_Players =  dataSnapshot.child("Team_A_Players").getValue().toString();
                    String Team_B_Players =  dataSnapshot.child("Team_B_Players").getValue().toString();

                    // Reset to 6 before the optional override, so a BallsPerOver value from a
                    // previously loaded match does not carry over to a match node that lacks the
                    // key.
                    BallsPerOver =6;
                    if(dataSnapshot.child("BallsPerOver").exists()){
                        BallsPerOver = Integer.parseInt(dataSnapshot.child("BallsPerOver").getValue().toString());
                    }

                    // Each squad is a comma-separated string of player ids. The lists are cleared
                    // and refilled, replacing whatever they held, including any squads passed in
                    // from the squad editor.
                    arrList_TeamA_squad.clear();
                    String[] values = Team_A_Players.split(",");
                    Collections.addAll(arrList_TeamA_squad, values);
                    arrList_TeamB_squad.clear();
                    values = Team_B_Players.split(",");
                    Collections.addAll(arrList_TeamB_squad, values);

                    // Called before routing, so the title and subtitle show while the snapshot
                    // reads are still pending.
                    showTitleBar();
                    
                    // In the first innings a snapshot is loaded only when at least one ball is
                    // recorded (UndoBalls > 0); otherwise the tabs open on the empty state set in
                    // onStart. In any other innings the first-innings snapshot is loaded first and
                    // its callback continues to the current one, so both innings are in memory
                    // before setFragments runs.
                    if(currentInning.equals("1st")){
                        if(UndoBalls > 0){
                            retriveUndoBallData();
                        }else{
                            setFragments();
                        }
                    }else{
                        retrieve_FirstInning();
                    }
                }else{
                    // The match node is empty or gone from LiveMatches, so the user is told the
                    // match has finished and the activity closes.
                    Toast.makeText(LimitedInternalActivity.this, "Match has been completed. Please refresh", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On a failed read the loading dialog is closed and the error message shown; the
                // tabs are not created in this case.
                progressDialog.dismiss();
                Toast.makeText(LimitedInternalActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    public void retriveUndoBallData(){
        // Reads snapshot number UndoBalls of the running innings from
        // undo_ball_data/<inning>/<UndoBalls> and splits it back into the static fields and lists.
        // Sections are separated by a backtick and values within a section by commas, and each
        // index used here must match the position at which updateBowlerDetails and
        // updateBatsmenDetails join that section when they write it back.
        matchDatabase.child("undo_ball_data").child(currentInning).child(UndoBalls+"").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChildren()) {

                    String string_data = dataSnapshot.child("string_data").getValue().toString();
                    String int_data = dataSnapshot.child("int_data").getValue().toString();
                    String batting_data = dataSnapshot.child("battingArr_data").getValue().toString();
                    String bowling_data = dataSnapshot.child("bowlingArr_data").getValue().toString();
                    String Commentry_data = dataSnapshot.child("comntryArr_data").getValue().toString();
                    String Commentry_stats = dataSnapshot.child("comntryArr_stat").getValue().toString();

                    // Snapshots without a tie section keep "-" here, which makes the parsing below
                    // set TieState to "-" and skip all tie fields.
                    String tie_data="-";
                    if(dataSnapshot.child("tieArr_data").exists()){
                        tie_data = dataSnapshot.child("tieArr_data").getValue().toString();
                    }

                    // string_data holds 13 comma-separated values in a fixed order: batsmen,
                    // bowlers, their states, innings state, last out batsman, change state, winner
                    // and margin. The update methods rebuild it in the same order, so a field
                    // added or moved here must be changed there too.
                    String[] strArr = string_data.split(",");
                    Striker=strArr[0];
                    Non_Striker=strArr[1];
                    LastOverBowler=strArr[2];
                    CurrentBowler=strArr[3];
                    CanceledBowler=strArr[4];
                    BowlerState=strArr[5];
                    StrikerState=strArr[6];
                    NonStrikerState=strArr[7];
                    InngState=strArr[8];
                    LastOutBatsmen=strArr[9];
                    chgBatsmenState=strArr[10];
                    Winner=strArr[11];
                    WinMargin=strArr[12];

                    // int_data carries 15 integers in the order the running totals are declared;
                    // retrieve_FirstInning reads the same layout for the first innings, and
                    // showDialog_EditTotal rebuilds it field by field.
                    strArr = int_data.split(",");
                    curScore=Integer.parseInt(strArr[0]);
                    curWickets=Integer.parseInt(strArr[1]);
                    curOversCompleted=Integer.parseInt(strArr[2]);
                    curOverRuns=Integer.parseInt(strArr[3]);
                    curOverBalls=Integer.parseInt(strArr[4]);
                    curPship_runs=Integer.parseInt(strArr[5]);
                    curPship_balls=Integer.parseInt(strArr[6]);
                    bowlerGivenRuns=Integer.parseInt(strArr[7]);
                    thisOverRuns=Integer.parseInt(strArr[8]);
                    Bye_total=Integer.parseInt(strArr[9]);
                    LegBye_total=Integer.parseInt(strArr[10]);
                    Wide_total=Integer.parseInt(strArr[11]);
                    NoBall_total=Integer.parseInt(strArr[12]);
                    thisOverWkts=Integer.parseInt(strArr[13]);
                    Penalty_total=Integer.parseInt(strArr[14]);

                    // batting_data
                    String[] battingArr = batting_data.split("`");

                    // 27 batting sections, each a comma list with one entry per batsman. Entries
                    // at the same index describe the same batsman across all these lists, so the
                    // lists stay aligned only when every section carries the same number of
                    // entries.
                    if(battingArr.length > 0){
                        strArr = battingArr[0].split(",");
                        Collections.addAll(BattingPID_arrList, strArr);
                        strArr = battingArr[1].split(",");
                        Collections.addAll(BatsmenRuns_arrList, strArr);
                        strArr = battingArr[2].split(",");
                        Collections.addAll(BatsmenBallsF_arrList, strArr);
                        strArr = battingArr[3].split(",");
                        Collections.addAll(BatsmenSR_arrList, strArr);
                        strArr = battingArr[4].split(",");
                        Collections.addAll(Batsmen4s_arrList, strArr);
                        strArr = battingArr[5].split(",");
                        Collections.addAll(Batsmen6s_arrList, strArr);
                        strArr = battingArr[6].split(",");
                        Collections.addAll(BatsmenOutDetails_arrList, strArr);
                        strArr = battingArr[7].split(",");
                        Collections.addAll(BatsmenOut_byFielder_arrList, strArr);
                        strArr = battingArr[8].split(",");
                        Collections.addAll(BatsmenOut_byFielder2_arrList, strArr);
                        strArr = battingArr[9].split(",");
                        Collections.addAll(BatsmenOut_byBowler_arrList, strArr);
                        strArr = battingArr[10].split(",");
                        Collections.addAll(BatsmenCareerMatches_arrList, strArr);
                        strArr = battingArr[11].split(",");
                        Collections.addAll(BatsmenCareerRuns_arrList, strArr);
                        strArr = battingArr[12].split(",");
                        Collections.addAll(BatsmenCareerHS_arrList, strArr);
                        strArr = battingArr[13].split(",");
                        Collections.addAll(WicketNo_arrList, strArr);
                        strArr = battingArr[14].split(",");
                        Collections.addAll(FallAtScore_arrList, strArr);
                        strArr = battingArr[15].split(",");
                        Collections.addAll(FallAtOver_arrList, strArr);
                        strArr = battingArr[16].split(",");
                        Collections.addAll(PshipPartners1_arrList, strArr);
                        strArr = battingArr[17].split(",");
                        Collections.addAll(PshipPartners2_arrList, strArr);

                        strArr = battingArr[18].split(",");
                        Collections.addAll(PartnershipRuns_arrList, strArr);
                        strArr = battingArr[19].split(",");
                        Collections.addAll(PartnershipBalls_arrList, strArr);
                        strArr = battingArr[20].split(",");
                        Collections.addAll(PartnershipOutDetails_arrList, strArr);

                        strArr = battingArr[21].split(",");
                        Collections.addAll(PshipPartners1_runs_arrList, strArr);
                        strArr = battingArr[22].split(",");
                        Collections.addAll(PshipPartners2_runs_arrList, strArr);
                        strArr = battingArr[23].split(",");
                        Collections.addAll(PshipPartners1_balls_arrList, strArr);
                        strArr = battingArr[24].split(",");
                        Collections.addAll(PshipPartners2_balls_arrList, strArr);
                        strArr = battingArr[25].split(",");
                        Collections.addAll(BatsmenPshipRuns_arrList, strArr);
                        strArr = battingArr[26].split(",");
                        Collections.addAll(BatsmenPshipBalls_arrList, strArr);
                    }

                    // bowling_data
                    String[] bowlingArr = bowling_data.split("`");

                    // 20 bowling sections in a fixed order, which updateBowlerDetails and
                    // updateBatsmenDetails reproduce exactly when they join the lists back into
                    // bowlingArr_data.
                    if(bowlingArr.length > 0){
                        strArr = bowlingArr[0].split(",");
                        Collections.addAll(BowlingPID_arrList, strArr);
                        strArr = bowlingArr[1].split(",");
                        Collections.addAll(BowlerOvers_arrList, strArr);
                        strArr = bowlingArr[2].split(",");
                        Collections.addAll(BowlerMaiden_arrList, strArr);
                        strArr = bowlingArr[3].split(",");
                        Collections.addAll(BowlerRuns_arrList, strArr);
                        strArr = bowlingArr[4].split(",");
                        Collections.addAll(BowlerWickets_arrList, strArr);
                        strArr = bowlingArr[5].split(",");
                        Collections.addAll(BowlerEconomy_arrList, strArr);
                        strArr = bowlingArr[6].split(",");
                        Collections.addAll(BowlerDot_arrList, strArr);
                        strArr = bowlingArr[7].split(",");
                        Collections.addAll(Bowler4s_arrList, strArr);
                        strArr = bowlingArr[8].split(",");
                        Collections.addAll(Bowler6s_arrList, strArr);
                        strArr = bowlingArr[9].split(",");
                        Collections.addAll(BowlerCareerMatches_arrList, strArr);
                        strArr = bowlingArr[10].split(",");
                        Collections.addAll(BowlerCareerWickets_arrList, strArr);
                        strArr = bowlingArr[11].split(",");
                        Collections.addAll(BowlerCareerBBI_arrList, strArr);
                        strArr = bowlingArr[12].split(",");
                        Collections.addAll(latestBBI_arrList, strArr);
                        strArr = bowlingArr[13].split(",");
                        Collections.addAll(CurrentOverArray_arrList, strArr);
                        strArr = bowlingArr[14].split(",");
                        Collections.addAll(FastestArray_arrList, strArr);
                        strArr = bowlingArr[15].split(",");
                        Collections.addAll(Hattrick_arrList, strArr);
                        strArr = bowlingArr[16].split(",");
                        Collections.addAll(BowlerExtrasWide_arrList, strArr);
                        strArr = bowlingArr[17].split(",");
                        Collections.addAll(BowlerExtrasNoBall_arrList, strArr);
                        strArr = bowlingArr[18].split(",");
                        Collections.addAll(BowlerHattrickState_arrList, strArr);
                        strArr = bowlingArr[19].split(",");
                        Collections.addAll(BowlerHattrickWicketIds_arrList, strArr);
                    }

                    // Commentry_data
                    String[] comntryArr = Commentry_data.split("`");

                    // Seven commentary sections; index i in each section refers to the same
                    // commentary row, from ball label and bowler through to the out batsman.
                    if(comntryArr.length > 0){
                        strArr = comntryArr[0].split(",");
                        Collections.addAll(comBalls_arrList, strArr);
                        strArr = comntryArr[1].split(",");
                        Collections.addAll(comBowler_arrList, strArr);
                        strArr = comntryArr[2].split(",");
                        Collections.addAll(comStriker_arrList, strArr);
                        strArr = comntryArr[3].split(",");
                        Collections.addAll(comRuns_circle_arrList, strArr);
                        // Runs entries are joined with "|" when saved, so this section is split on
                        // a pipe instead of a comma; the pipe is escaped because split takes a
                        // regular expression.
                        strArr = comntryArr[4].split("\\|");
                        Collections.addAll(comRuns_arrList, strArr);
                        strArr = comntryArr[5].split(",");
                        Collections.addAll(comBallType_arrList, strArr);
                        strArr = comntryArr[6].split(",");
                        Collections.addAll(comOutBatsmen_arrList, strArr);
                    }

                    // Commentry_stats
                    String[] comntryArr_stat = Commentry_stats.split("`");
                    // Stats lines are stored one per backtick-separated piece, and empty pieces
                    // are skipped, so this list's size need not match comBalls_arrList. The update
                    // methods compare the two sizes before they index into it.
                    for(int i=0; i < comntryArr_stat.length; i++){
                        if(!comntryArr_stat[i].equals("")){
                            comStatsComm_arrList.add(comntryArr_stat[i]);
                        }
                    }

                    TieState="-";
                    // Tie data is 25 backtick-separated fields: 12 state strings at 0 to 11, six
                    // super-over integers at 12 to 17, six comma lists at 18 to 23 and the tie
                    // winner at 24.
                    if(!tie_data.equals("-")){
                        String[] tieArr = tie_data.split("`");
                        Log.d("strArr",tieArr.length+"");

                        TieState=tieArr[0];
                        tieInng=tieArr[1];
                        tieInngState=tieArr[2];
                        tieBatFirstId=tieArr[3];
                        tieBatSecondId=tieArr[4];
                        tieStriker=tieArr[5];
                        tieNon_Striker=tieArr[6];
                        tieCurrentBowler=tieArr[7];
                        tieCanceledBowler=tieArr[8];
                        tieBowlerState=tieArr[9];
                        tieStrikerState=tieArr[10];
                        tieNonStrikerState=tieArr[11];
                        superOverWickets=Integer.parseInt(tieArr[12]);
                        superOverScore=Integer.parseInt(tieArr[13]);
                        superOverBalls=Integer.parseInt(tieArr[14]);
                        FI_superOverWickets=Integer.parseInt(tieArr[15]);
                        FI_superOverScore=Integer.parseInt(tieArr[16]);
                        FI_superOverBalls=Integer.parseInt(tieArr[17]);

                        strArr = tieArr[18].split(",");
                        Collections.addAll(tieBattingPID_arrList, strArr);
                        strArr = tieArr[19].split(",");
                        Collections.addAll(tieBattingIng_arrlist, strArr);
                        strArr = tieArr[20].split(",");
                        Collections.addAll(tieBatsmenRuns_arrList, strArr);
                        strArr = tieArr[21].split(",");
                        Collections.addAll(tieBatsmenBalls_arrList, strArr);
                        strArr = tieArr[22].split(",");
                        Collections.addAll(tieBatsmenOutDetails_arrList, strArr);
                        strArr = tieArr[23].split(",");
                        Collections.addAll(tieBowlingPID_arrList, strArr);

                        tieWinner=tieArr[24];
                    }

                    // If current over balls=0 & current won't get bowler then
                    if(BowlerState.equals("not added")){
                        // With no bowler chosen and an empty current-over list, no ball of the new
                        // over has been bowled yet. Beyond the second recorded ball (UndoBalls >
                        // 2) the batsmen are swapped with changeStrike, which moves both names and
                        // their states.
                        if(CurrentOverArray_arrList.size()==0){
                            if(UndoBalls>2){
                                changeStrike();
                            }
                        }else if(CurrentOverArray_arrList.size()==1 && InngState.equals("running") &&
                                CurrentOverArray_arrList.get(0).equals("")){
                            // Need to remove [""] blank list of CurrentOverArray_arrList
                            CurrentOverArray_arrList.clear();
                            if(UndoBalls>2){
                                changeStrike();
                            }
                        }
                    }
                    // Reached after every section of a snapshot with children is parsed, so the
                    // tabs always see the fully restored state.
                    setFragments();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    public void retrieve_FirstInning(){
        // Reads first-innings snapshot FIUndoBalls, keeps its raw strings in the FI_* fields and
        // parses them into the FI_* lists, then continues to the running innings' snapshot or
        // straight to setFragments.
        matchDatabase.child("undo_ball_data").child("1st").child(FIUndoBalls+"").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChildren()) {

                    String string_data = dataSnapshot.child("string_data").getValue().toString();
                    FI_int_data = dataSnapshot.child("int_data").getValue().toString();
                    FI_batting_data = dataSnapshot.child("battingArr_data").getValue().toString();
                    FI_bowling_data = dataSnapshot.child("bowlingArr_data").getValue().toString();
                    FI_Commentry_data = dataSnapshot.child("comntryArr_data").getValue().toString();
                    FI_Commentry_stats = dataSnapshot.child("comntryArr_stat").getValue().toString();

                    String[] strArr ;

                    // Same 15-field int_data layout as the running innings, but only the fields
                    // the first-innings scorecard needs are taken; for example field 4 gives the
                    // balls of the unfinished over and field 14 the penalty total.
                    strArr = FI_int_data.split(",");
                    FI_TeamScore=Integer.parseInt(strArr[0]);
                    FI_Wickets=Integer.parseInt(strArr[1]);
                    FI_OversCompleted=Integer.parseInt(strArr[2]);
                    FI_CurrentOverBalls=Integer.parseInt(strArr[4]);
                    FI_thisOverRuns=Integer.parseInt(strArr[8]);
                    FI_Bye_total=Integer.parseInt(strArr[9]);
                    FI_LegBye_total=Integer.parseInt(strArr[10]);
                    FI_Wide_total=Integer.parseInt(strArr[11]);
                    FI_NoBall_total=Integer.parseInt(strArr[12]);
                    FI_Penalty_total=Integer.parseInt(strArr[14]);

                    // FI_batting_data
                    String[] battingArr = FI_batting_data.split("`");

                    // Same 27-section batting layout as retriveUndoBallData, parsed into the FI_*
                    // batting lists in the same index order.
                    if(battingArr.length > 0){
                        strArr = battingArr[0].split(",");
                        Collections.addAll(FI_BattingPID_arrList, strArr);
                        strArr = battingArr[1].split(",");
                        Collections.addAll(FI_BatsmenRuns_arrList, strArr);
                        strArr = battingArr[2].split(",");
                        Collections.addAll(FI_BatsmenBallsF_arrList, strArr);
                        strArr = battingArr[3].split(",");
                        Collections.addAll(FI_BatsmenSR_arrList, strArr);
                        strArr = battingArr[4].split(",");
                        Collections.addAll(FI_Batsmen4s_arrList, strArr);
                        strArr = battingArr[5].split(",");
                        Collections.addAll(FI_Batsmen6s_arrList, strArr);
                        strArr = battingArr[6].split(",");
                        Collections.addAll(FI_BatsmenOutDetails_arrList, strArr);
                        strArr = battingArr[7].split(",");
                        Collections.addAll(FI_BatsmenOut_byFielder_arrList, strArr);
                        strArr = battingArr[8].split(",");
                        Collections.addAll(FI_BatsmenOut_byFielder2_arrList, strArr);
                        strArr = battingArr[9].split(",");
                        Collections.addAll(FI_BatsmenOut_byBowler_arrList, strArr);
                        strArr = battingArr[10].split(",");
                        Collections.addAll(FI_BatsmenCareerMatches_arrList, strArr);
                        strArr = battingArr[11].split(",");
                        Collections.addAll(FI_BatsmenCareerRuns_arrList, strArr);
                        strArr = battingArr[12].split(",");
                        Collections.addAll(FI_BatsmenCareerHS_arrList, strArr);
                        strArr = battingArr[13].split(",");
                        Collections.addAll(FI_WicketNo_arrList, strArr);
                        strArr = battingArr[14].split(",");
                        Collections.addAll(FI_FallAtScore_arrList, strArr);
                        strArr = battingArr[15].split(",");
                        Collections.addAll(FI_FallAtOver_arrList, strArr);
                        strArr = battingArr[16].split(",");
                        Collections.addAll(FI_PshipPartners1_arrList, strArr);
                        strArr = battingArr[17].split(",");
                        Collections.addAll(FI_PshipPartners2_arrList, strArr);

                        strArr = battingArr[18].split(",");
                        Collections.addAll(FI_PartnershipRuns_arrList, strArr);
                        strArr = battingArr[19].split(",");
                        Collections.addAll(FI_PartnershipBalls_arrList, strArr);
                        strArr = battingArr[20].split(",");
                        Collections.addAll(FI_PartnershipOutDetails_arrList, strArr);

                        strArr = battingArr[21].split(",");
                        Collections.addAll(FI_PshipPartners1_runs_arrList, strArr);
                        strArr = battingArr[22].split(",");
                        Collections.addAll(FI_PshipPartners2_runs_arrList, strArr);
                        strArr = battingArr[23].split(",");
                        Collections.addAll(FI_PshipPartners1_balls_arrList, strArr);
                        strArr = battingArr[24].split(",");
                        Collections.addAll(FI_PshipPartners2_balls_arrList, strArr);
                        strArr = battingArr[25].split(",");
                        Collections.addAll(FI_BatsmenPshipRuns_arrList, strArr);
                        strArr = battingArr[26].split(",");
                        Collections.addAll(FI_BatsmenPshipBalls_arrList, strArr);
                    }


                    // FI_bowling_data
                    String[] bowlingArr = FI_bowling_data.split("`");

                    // Sections 12, 13, 18 and 19 are not read for the first innings; the
                    // first-innings writers put "-" in those four positions instead of joining
                    // lists, keeping the 20-section layout.
                    if(bowlingArr.length > 0){
                        strArr = bowlingArr[0].split(",");
                        Collections.addAll(FI_BowlingPID_arrList, strArr);
                        strArr = bowlingArr[1].split(",");
                        Collections.addAll(FI_BowlerOvers_arrList, strArr);
                        strArr = bowlingArr[2].split(",");
                        Collections.addAll(FI_BowlerMaiden_arrList, strArr);
                        strArr = bowlingArr[3].split(",");
                        Collections.addAll(FI_BowlerRuns_arrList, strArr);
                        strArr = bowlingArr[4].split(",");
                        Collections.addAll(FI_BowlerWickets_arrList, strArr);
                        strArr = bowlingArr[5].split(",");
                        Collections.addAll(FI_BowlerEconomy_arrList, strArr);
                        strArr = bowlingArr[6].split(",");
                        Collections.addAll(FI_BowlerDot_arrList, strArr);
                        strArr = bowlingArr[7].split(",");
                        Collections.addAll(FI_Bowler4s_arrList, strArr);
                        strArr = bowlingArr[8].split(",");
                        Collections.addAll(FI_Bowler6s_arrList, strArr);
                        strArr = bowlingArr[9].split(",");
                        Collections.addAll(FI_BowlerCareerMatches_arrList, strArr);
                        strArr = bowlingArr[10].split(",");
                        Collections.addAll(FI_BowlerCareerWickets_arrList, strArr);
                        strArr = bowlingArr[11].split(",");
                        Collections.addAll(FI_BowlerCareerBBI_arrList, strArr);
                        // The index jumps from 11 to 14 here, skipping sections 12 and 13.
                        strArr = bowlingArr[14].split(",");
                        Collections.addAll(FI_FastestArray_arrList, strArr);
                        strArr = bowlingArr[15].split(",");
                        Collections.addAll(FI_Hattrick_arrList, strArr);
                        strArr = bowlingArr[16].split(",");
                        Collections.addAll(FI_BowlerExtrasWide_arrList, strArr);
                        strArr = bowlingArr[17].split(",");
                        Collections.addAll(FI_BowlerExtrasNoBall_arrList, strArr);
                    }

                    // FI_Commentry_data
                    String[] comntryArr = FI_Commentry_data.split("`");

                    if(comntryArr.length > 0){
                        strArr = comntryArr[0].split(",");
                        Collections.addAll(FI_comBalls_arrList, strArr);
                        strArr = comntryArr[1].split(",");
                        Collections.addAll(FI_comBowler_arrList, strArr);
                        strArr = comntryArr[2].split(",");
                        Collections.addAll(FI_comStriker_arrList, strArr);
                        strArr = comntryArr[3].split(",");
                        Collections.addAll(FI_comRuns_circle_arrList, strArr);
                        strArr = comntryArr[4].split("\\|");
                        Collections.addAll(FI_comRuns_arrList, strArr);
                        strArr = comntryArr[5].split(",");
                        Collections.addAll(FI_comBallType_arrList, strArr);
                        strArr = comntryArr[6].split(",");
                        Collections.addAll(FI_comOutBatsmen_arrList, strArr);
                    }

                    // FI_Commentry_stats
                    String[] comntryArr_stat = FI_Commentry_stats.split("`");
                    // Empty pieces are skipped as in the running innings, so FI_comStats_arrList
                    // may differ in size from FI_comBalls_arrList; the update methods check this
                    // before indexing.
                    for(int i=0; i < comntryArr_stat.length; i++){
                        if(!comntryArr_stat[i].equals("")){
                            FI_comStats_arrList.add(comntryArr_stat[i]);
                        }
                    }

                    // UndoBalls was read from the match node before this chain began. With no ball
                    // of the running innings recorded yet, the tabs open with that innings' state
                    // as reset in onStart.
                    if(UndoBalls > 0){
                        retriveUndoBallData();
                    }else{
                        setFragments();
                    }
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

//---------------------------------------------------- INITIALISE VARIABLES ------------------------------------------------------------

    public static void initialise_current_arrayList(){
        // Resets every running-innings value and every tie value to its starting sentinel ("-",
        // "not added", "running", "1st" or 0) and replaces each list with a new empty one. Lists
        // are replaced rather than cleared, so any object still holding an old list keeps the old
        // contents.
        Striker="-";
        Non_Striker="-";
        LastOverBowler="-";
        CurrentBowler="-";
        CanceledBowler="-";
        BowlerState="not added";
        StrikerState="not added";
        NonStrikerState="not added";
        InngState="running";
        LastOutBatsmen="-";
        chgBatsmenState="-";
        Winner="-";
        WinMargin="-";
        
        curScore=0;
        curWickets=0;
        curOversCompleted=0;
        curOverRuns=0;
        curOverBalls=0;
        curPship_runs=0;
        curPship_balls=0;
        bowlerGivenRuns=0;
        thisOverRuns=0;
        Bye_total=0;
        LegBye_total=0;
        Wide_total=0;
        NoBall_total=0;
        thisOverWkts=0;
        Penalty_total=0;

        // Current Inning Arraylist Variables ( Batting )
        BattingPID_arrList= new ArrayList<>();
        // The batting lists are created in the same order as the 27 batting sections of the
        // snapshot strings.
        BatsmenRuns_arrList=new ArrayList<>();
        BatsmenBallsF_arrList=new ArrayList<>();
        BatsmenSR_arrList=new ArrayList<>();
        Batsmen4s_arrList=new ArrayList<>();
        Batsmen6s_arrList=new ArrayList<>();
        BatsmenOutDetails_arrList=new ArrayList<>();
        BatsmenOut_byFielder_arrList=new ArrayList<>();
        BatsmenOut_byFielder2_arrList=new ArrayList<>();
        BatsmenOut_byBowler_arrList=new ArrayList<>();
        BatsmenCareerMatches_arrList=new ArrayList<>();
        BatsmenCareerRuns_arrList=new ArrayList<>();
        BatsmenCareerHS_arrList=new ArrayList<>();
        WicketNo_arrList=new ArrayList<>();
        FallAtScore_arrList=new ArrayList<>();
        FallAtOver_arrList=new ArrayList<>();
        PshipPartners1_arrList=new ArrayList<>();
        PshipPartners2_arrList=new ArrayList<>();
        PartnershipRuns_arrList=new ArrayList<>();
        PartnershipBalls_arrList=new ArrayList<>();
        PartnershipOutDetails_arrList=new ArrayList<>();
        PshipPartners1_runs_arrList=new ArrayList<>();
        PshipPartners2_runs_arrList=new ArrayList<>();
        PshipPartners1_balls_arrList=new ArrayList<>();
        PshipPartners2_balls_arrList=new ArrayList<>();
        BatsmenPshipRuns_arrList=new ArrayList<>();
        BatsmenPshipBalls_arrList=new ArrayList<>();

        // Current Inning Arraylist Variables ( Bowling )
        BowlingPID_arrList=new ArrayList<>();
        // CurrentOverArray_arrList, created in this group, is the list retriveUndoBallData
        // inspects after parsing to decide whether to swap strike.
        BowlerOvers_arrList=new ArrayList<>();
        BowlerMaiden_arrList=new ArrayList<>();
        BowlerRuns_arrList=new ArrayList<>();
        BowlerWickets_arrList=new ArrayList<>();
        BowlerEconomy_arrList=new ArrayList<>();
        BowlerDot_arrList=new ArrayList<>();
        Bowler4s_arrList=new ArrayList<>();
        Bowler6s_arrList=new ArrayList<>();
        latestBBI_arrList=new ArrayList<>();
        BowlerCareerMatches_arrList=new ArrayList<>();
        BowlerCareerWickets_arrList=new ArrayList<>();
        BowlerCareerBBI_arrList=new ArrayList<>();
        BowlerExtrasWide_arrList=new ArrayList<>();
        BowlerExtrasNoBall_arrList=new ArrayList<>();
        BowlerHattrickState_arrList=new ArrayList<>();
        BowlerHattrickWicketIds_arrList=new ArrayList<>();
        CurrentOverArray_arrList=new ArrayList<>();
        FastestArray_arrList=new ArrayList<>();
        Hattrick_arrList=new ArrayList<>();

        // Current Inning Arraylist Variables ( Commentry )
        comBalls_arrList=new ArrayList<>();
        comBowler_arrList=new ArrayList<>();
        comStriker_arrList=new ArrayList<>();
        comRuns_circle_arrList=new ArrayList<>();
        comRuns_arrList=new ArrayList<>();
        comBallType_arrList=new ArrayList<>();
        comOutBatsmen_arrList=new ArrayList<>();
        comStatsComm_arrList=new ArrayList<>();

        //Variables for Tie Stuffs
        TieState="-";
        // Tie defaults match what remains when a snapshot has no tie section, since the loader
        // then sets only TieState.
        tieInng="1st";
        tieInngState="running";
        tieBatFirstId="-";
        tieBatSecondId="-";
        tieStriker="-";
        tieNon_Striker="-";
        tieCurrentBowler="-";
        tieCanceledBowler="-";
        tieBowlerState="not added";
        tieStrikerState="not added";
        tieNonStrikerState="not added";
        tieWinner="-";

        superOverWickets=0;
        superOverScore=0;
        superOverBalls=0;
        FI_superOverWickets=0;
        FI_superOverScore=0;
        FI_superOverBalls=0;

        tieBattingPID_arrList=new ArrayList<>();
        tieBattingIng_arrlist=new ArrayList<>();
        tieBatsmenRuns_arrList=new ArrayList<>();
        tieBatsmenBalls_arrList=new ArrayList<>();
        tieBatsmenOutDetails_arrList=new ArrayList<>();
        tieBowlingPID_arrList=new ArrayList<>();

    }
    
    public static void initialise_FI_arrayListVariables()
    {
        // Resets the first-innings totals and lists the same way as the running innings. The raw
        // FI strings are not reset here; they are assigned by retrieve_FirstInning and, apart from
        // FI_int_data, by the update methods.
        FI_OversCompleted=0;
        FI_CurrentOverBalls=0;
        FI_TeamScore=0;
        FI_Wickets=0;
        FI_Bye_total=0;
        FI_LegBye_total=0;
        FI_Wide_total=0;
        FI_NoBall_total=0;
        FI_Penalty_total=0;
        FI_thisOverRuns=0;

        // FI Arraylist Variables ( Batting )
        FI_BattingPID_arrList=new ArrayList<>();
        FI_BatsmenRuns_arrList=new ArrayList<>();
        FI_BatsmenBallsF_arrList=new ArrayList<>();
        FI_BatsmenSR_arrList=new ArrayList<>();
        FI_Batsmen4s_arrList=new ArrayList<>();
        FI_Batsmen6s_arrList=new ArrayList<>();
        FI_BatsmenOutDetails_arrList=new ArrayList<>();
        FI_BatsmenOut_byFielder_arrList=new ArrayList<>();
        FI_BatsmenOut_byFielder2_arrList=new ArrayList<>();
        FI_BatsmenOut_byBowler_arrList=new ArrayList<>();
        FI_BatsmenCareerMatches_arrList=new ArrayList<>();
        FI_BatsmenCareerRuns_arrList=new ArrayList<>();
        FI_BatsmenCareerHS_arrList=new ArrayList<>();
        FI_WicketNo_arrList=new ArrayList<>();
        FI_FallAtScore_arrList=new ArrayList<>();
        FI_FallAtOver_arrList=new ArrayList<>();
        FI_PshipPartners1_arrList=new ArrayList<>();
        FI_PshipPartners2_arrList=new ArrayList<>();
        FI_PartnershipRuns_arrList=new ArrayList<>();
        FI_PartnershipBalls_arrList=new ArrayList<>();
        FI_PartnershipOutDetails_arrList=new ArrayList<>();
        FI_PshipPartners1_runs_arrList=new ArrayList<>();
        FI_PshipPartners2_runs_arrList=new ArrayList<>();
        FI_PshipPartners1_balls_arrList=new ArrayList<>();
        FI_PshipPartners2_balls_arrList=new ArrayList<>();
        FI_BatsmenPshipRuns_arrList=new ArrayList<>();
        FI_BatsmenPshipBalls_arrList=new ArrayList<>();

         // FI Arraylist Variables ( Bowling )
        FI_BowlingPID_arrList=new ArrayList<>();
        FI_BowlerOvers_arrList=new ArrayList<>();
        FI_BowlerMaiden_arrList=new ArrayList<>();
        FI_BowlerRuns_arrList=new ArrayList<>();
        FI_BowlerWickets_arrList=new ArrayList<>();
        FI_BowlerDot_arrList=new ArrayList<>();
        FI_Bowler4s_arrList=new ArrayList<>();
        FI_Bowler6s_arrList=new ArrayList<>();
        FI_BowlerCareerBBI_arrList=new ArrayList<>();
        FI_BowlerCareerMatches_arrList=new ArrayList<>();
        FI_BowlerCareerWickets_arrList=new ArrayList<>();
        FI_BowlerCareerEcon_arrList=new ArrayList<>();
        FI_BowlerExtrasWide_arrList=new ArrayList<>();
        FI_BowlerExtrasNoBall_arrList=new ArrayList<>();
        FI_FastestArray_arrList=new ArrayList<>();
        FI_Hattrick_arrList=new ArrayList<>();
        FI_BowlerEconomy_arrList=new ArrayList<>();
        
        // FI Arraylist Variables ( Commentry )
        FI_comBalls_arrList=new ArrayList<>();
        FI_comBowler_arrList=new ArrayList<>();
        FI_comStriker_arrList=new ArrayList<>();
        FI_comRuns_circle_arrList=new ArrayList<>();
        FI_comRuns_arrList=new ArrayList<>();
        FI_comBallType_arrList=new ArrayList<>();
        FI_comOutBatsmen_arrList=new ArrayList<>();
        FI_comStats_arrList=new ArrayList<>();

    }

    public static String getShortName(String actual, int char_limit) {
        // Names longer than char_limit become the first word plus the first letter of the last
        // word: "Alpha Beta Gamma" is 16 characters, so with a limit of 15 it becomes "Alpha G". A
        // single long word, or any name within the limit, is returned unchanged.
        if (actual.length() > char_limit) {
            String[] parts = actual.split(" ");
            if (parts.length > 1) {
                actual = parts[0] + " " + parts[parts.length - 1].charAt(0);
            }
        }
        return actual;
    }

//---------------------------------------------------- Overall Inning related Functions -------------------------------------------------
    public String getOut_description(String out_type, String bowler_pid, String field1_pid, String field2_pid){

        // Builds the dismissal text for a scorecard from the stored out code and player ids, where
        // "-" means no player was recorded. Codes not listed below, and lbw or hit-wicket without
        // a bowler id, come back unchanged; names are shortened to 15 characters through
        // getShortName.
        if(out_type.equals("not out")){
            return out_type;
        }else if(out_type.equals("lbw") || out_type.equals("hit-wicket")){
            // lbw or hit-wicket with a bowler B becomes "lbw  b <B>", with two spaces before the
            // b.
            if(!bowler_pid.equals("-")){
                out_type += "  "+ "b " + getShortName(GroupActivity.getPlayername(bowler_pid),15) ;
            }
        }else if(out_type.equals("b")){
            // Without a bowler id the code is spelled out ("bowled"); with one it becomes "b
            // <bowler>".
            if(bowler_pid.equals("-")){
                out_type = "bowled" ;
            }else{
                out_type = "b "+getShortName(GroupActivity.getPlayername(bowler_pid),15);
            }
        }else if(out_type.equals("c & b")){
            if(bowler_pid.equals("-")){
                out_type = "caught & bowled" ;
            }else{
                out_type = "c & b "+getShortName(GroupActivity.getPlayername(bowler_pid),15) ;
            }
        }else if(out_type.equals("c")){
            // For a catch the bowler id picks the form; with a bowler present the fielder from
            // field1_pid is named as well, e.g. "c <fielder>  b  <bowler>".
            if(bowler_pid.equals("-")){
                out_type = "caught";
            }else{
                out_type += " "+getShortName(GroupActivity.getPlayername(field1_pid),15) +
                        "  b  " + getShortName(GroupActivity.getPlayername(bowler_pid),15);
            }
        }else if(out_type.equals("st")){
            // A stumping follows the catch pattern, e.g. "st <keeper>  b  <bowler>", or "stumped"
            // without a bowler id.
            if(bowler_pid.equals("-")){
                out_type = "stumped";
            }else{
                out_type += " "+getShortName(GroupActivity.getPlayername(field1_pid),15) +
                        "  b  "+ getShortName(GroupActivity.getPlayername(bowler_pid),15);
            }
        }
        else if(out_type.equals("run out")){

            // Run outs name one or two fielders in brackets: one fielder gives "run out  (F1)",
            // two give "run out (F1 / F2)", and with neither recorded the text becomes "runout".
            if(field1_pid.equals("-") && field2_pid.equals("-")){
                out_type = "runout";
            }else{
                if(field2_pid.equals("-")){
                    out_type += "  ("+ getShortName(GroupActivity.getPlayername(field1_pid),15) +")";
                }else{
                    out_type += " ("+ getShortName(GroupActivity.getPlayername(field1_pid),15)+" / "+
                            getShortName(GroupActivity.getPlayername(field2_pid),15)+ ")";
                }
            }
        }
        return out_type;
    }

    public static int getBatTeamPlayerCount(){
        // Squad size of the side batting in currentInning: BatFirst's squad in "1st" and
        // BatSecond's in any other innings. Any side id other than "Team A" counts as Team B.
        int count =0;

        if(currentInning.equals("1st")){
            if(BatFirst.equals("Team A")){
                count = arrList_TeamA_squad.size();
            }else{
                count = arrList_TeamB_squad.size();
            }
        }else{
            if(BatSecond.equals("Team A")){
                count = arrList_TeamA_squad.size();
            }else{
                count = arrList_TeamB_squad.size();
            }
        }
        return count;
    }
    
    // Format --> CRR -    curScore/CurOver.Balls
    public static String get_curIng_CRR(){
        // Runs per over for the running innings, "0.00" before any ball. Balls are counted as
        // overs*BallsPerOver plus balls: 45 runs after 7 overs and 3 balls with six-ball overs
        // gives 45*6/(42+3) = 6.00.
        String CRR="0.00";

        if(curOversCompleted > 0 || curOverBalls >0) {
            float crrCal_temp=0;

            // When curOverBalls equals BallsPerOver the divisor uses completed overs only: 30
            // runs, 5 completed overs and curOverBalls 6 gives 180/30 = 6.00, with the six balls
            // left out of the count.
            if(curOverBalls == BallsPerOver){
                crrCal_temp = (float)(curScore * BallsPerOver) / (float)(curOversCompleted * BallsPerOver);
            }else{
                // Make ball = 6 of current over
                crrCal_temp = (float)(curScore * BallsPerOver ) / (float)((curOversCompleted * BallsPerOver ) + curOverBalls);
            }
            CRR = df.format(crrCal_temp);
        }
        return CRR;
    }
    public static String get_FI_CRR(){
        // Same calculation as get_curIng_CRR, applied to the first-innings totals read by
        // retrieve_FirstInning.
        String CRR="0.00";

        if(FI_OversCompleted > 0 || FI_CurrentOverBalls >0) {
            float crrCal_temp=0;

            if(FI_CurrentOverBalls == BallsPerOver){
                crrCal_temp = (float)(FI_TeamScore * BallsPerOver) / (float)(FI_OversCompleted * BallsPerOver);
            }else{
                // Make ball = 6 of current over
                crrCal_temp = (float)(FI_TeamScore * BallsPerOver ) / (float)((FI_OversCompleted * BallsPerOver ) + FI_CurrentOverBalls);
            }
            CRR = df.format(crrCal_temp);
        }
        return CRR;
    }
    
    // Format --> RRR -  No of Runs Required per over
    public static String get_curIng_RequiredRR(){
        // Starts from Target over TotalOvers, the rate before any ball, e.g. 121/20 = 6.05. When
        // balls remain it is replaced: 60 runs after 10 overs and 2 balls of 20 six-ball overs
        // leaves 120-62 = 58 balls and 61 runs, so 61*6/58 = 6.31.
        String RequiredRR =df.format((float) Target / (float) TotalOvers );
        int runs_required=Target - curScore;

        // A full over (curOverBalls equal to BallsPerOver) counts only completed overs as used.
        // When no balls remain, the opening Target over TotalOvers value is what is returned.
        if(curOverBalls ==BallsPerOver ){
            int remainingBalls=(TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver )+ 0);
            if(remainingBalls >0){
                RequiredRR =df.format( ((float) runs_required *BallsPerOver ) / (float) remainingBalls );
            }
        }else{
            int remainingBalls=(TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver )+ curOverBalls);
            if(remainingBalls >0){
                RequiredRR =df.format( ((float) runs_required *BallsPerOver) / (float) remainingBalls );
            }
        }

        // A completed innings always reports "0.00", replacing whatever was computed above.
        if (InngState.equals("completed")){
            RequiredRR ="0.00";
        }
        return RequiredRR;
    }

    /**
     * Swaps striker and non-striker together with their states, so each state stays with its
     * batsman. Only the in-memory fields change; nothing is written to the database here.
     */
    public void changeStrike(){
        String previous_striker=Striker;
        Striker=Non_Striker;
        Non_Striker=previous_striker;

        String previous_striker_state=StrikerState;
        StrikerState=NonStrikerState;
        NonStrikerState=previous_striker_state;
    }
    
    public void showTitleBar()
    {
        // A marquee scrolls only on a single-line TextView that is selected, so each bar is made
        // single-line and selected; a repeat limit of -1 keeps it scrolling indefinitely.
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);
        
        subtitleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        subtitleBar.setFocusable(true);
        subtitleBar.setFocusableInTouchMode(true);
        subtitleBar.requestFocus();
        subtitleBar.setSingleLine(true);
        subtitleBar.setSelected(true);
        subtitleBar.setMarqueeRepeatLimit(-1);
        
        // The title lists the team batting first and then the team batting second; the subtitle
        // shows the match number and scheduled overs, so MatchNumber M with 20 overs reads "M (20
        // Overs)".
        titleBar.setText(getFormated_teamname(BatFirst) + " vs " + getFormated_teamname(BatSecond));
        subtitleBar.setText(MatchNumber + " (" + TotalOvers + " Overs)");
    }
    
    public String getFormated_teamname(String batTeamId){
        String teamName="";

        // Maps a side id to its team name: "Team A" gives Team_A_name and any other id gives
        // Team_B_name.
        if(batTeamId.equals("Team A")){
            teamName = Team_A_name;
        }else{
            teamName = Team_B_name;
        }
        return teamName;
    }

//---------------------------------------------------- Functions 2 ----------------------------------------------------------------------

    public static String getPlayer_liveIng_Bat(String player_id,String inning){

        // Returns one backtick-joined record of ten fields: status, runs, balls, fours, sixes, out
        // code, fielder 1, fielder 2, bowler and strike rate. An inning equal to currentInning
        // reads the running lists and any other value reads the first-innings lists. A player who
        // is not found gets "not batted" with zeros and "-" placeholders, which showBattingDialog
        // checks in field 0.
        String bat_status="yes batted";

        String runs="0",ballsF="0",fours="0",six="0",outdetails="-",out_fielder1="-",out_fielder2="-",out_bowler="-",SR="0.00";

        if(inning.equals(currentInning)){
            // indexOf returns the first match, so the row found is the first one holding this
            // player id.
            int position=BattingPID_arrList.indexOf(player_id);

            if(position>-1){
                runs=BatsmenRuns_arrList.get(position);
                ballsF=BatsmenBallsF_arrList.get(position);
                fours=Batsmen4s_arrList.get(position);
                six=Batsmen6s_arrList.get(position);
                outdetails=BatsmenOutDetails_arrList.get(position);
                out_fielder1=BatsmenOut_byFielder_arrList.get(position);
                out_fielder2=BatsmenOut_byFielder2_arrList.get(position);
                out_bowler=BatsmenOut_byBowler_arrList.get(position);
                SR=BatsmenSR_arrList.get(position);
            }else{
                bat_status ="not batted";
            }
        }else{
            int position=FI_BattingPID_arrList.indexOf(player_id);

            if(position>-1){
                runs=FI_BatsmenRuns_arrList.get(position);
                ballsF=FI_BatsmenBallsF_arrList.get(position);
                fours=FI_Batsmen4s_arrList.get(position);
                six=FI_Batsmen6s_arrList.get(position);
                outdetails=FI_BatsmenOutDetails_arrList.get(position);
                out_fielder1=FI_BatsmenOut_byFielder_arrList.get(position);
                out_fielder2=FI_BatsmenOut_byFielder2_arrList.get(position);
                out_bowler=FI_BatsmenOut_byBowler_arrList.get(position);
                SR=FI_BatsmenSR_arrList.get(position);
            }else{
                bat_status ="not batted";
            }
        }
        return bat_status+"`"+runs+"`"+ballsF+"`"+fours+"`"+six+"`"+outdetails+"`"+out_fielder1+"`"+out_fielder2
                +"`"+out_bowler+"`"+SR;
    }

    public static String getPlayer_liveIng_Bowl(String player_id,String inning){

        // Returns nine backtick-joined fields: status, overs, runs, wickets, economy, fours,
        // sixes, dots and extras. Economy is taken as stored in the list, not recomputed; a player
        // not found returns "not bowled" with zero and "-" placeholders.
        String bowl_status="yes bowled";

        String overs="0",runs="0",wkts="0",fours="-",six="-",dots="-",econ="0",extras="-";

        if(inning.equals(currentInning)){
            int position=BowlingPID_arrList.indexOf(player_id);

            if(position>-1){
                runs=BowlerRuns_arrList.get(position);
                overs=BowlerOvers_arrList.get(position);
                fours=Bowler4s_arrList.get(position);
                six=Bowler6s_arrList.get(position);
                wkts=BowlerWickets_arrList.get(position);
                econ=BowlerEconomy_arrList.get(position);
                dots=BowlerDot_arrList.get(position);

                // Extras text from the per-bowler wide and no-ball counts: 2 wides only gives
                // "2w", 3 no-balls only gives "3nb", 3 no-balls and 1 wide give "3nb,1w", and none
                // gives "0". A player who has not bowled keeps "-".
                int wide=Integer.parseInt(BowlerExtrasWide_arrList.get(position));
                int noball=Integer.parseInt(BowlerExtrasNoBall_arrList.get(position));

                if(noball==0 && wide>0){
                    extras=wide+"w";
                }else if(wide==0 && noball>0){
                    extras=noball+"nb";
                }else if(wide!=0||noball!=0){
                    extras=noball+"nb"+","+wide+"w";
                }else{
                    extras="0";
                }
            }else{
                bowl_status="not bowled";
            }
        }else{
            int position=FI_BowlingPID_arrList.indexOf(player_id);

            if(position>-1){
                runs=FI_BowlerRuns_arrList.get(position);
                overs=FI_BowlerOvers_arrList.get(position);
                fours=FI_Bowler4s_arrList.get(position);
                six=FI_Bowler6s_arrList.get(position);
                wkts=FI_BowlerWickets_arrList.get(position);
                econ=FI_BowlerEconomy_arrList.get(position);
                dots=FI_BowlerDot_arrList.get(position);

                int wide=Integer.parseInt(FI_BowlerExtrasWide_arrList.get(position));
                int noball=Integer.parseInt(FI_BowlerExtrasNoBall_arrList.get(position));

                if(noball==0 && wide>0){
                    extras=wide+"w";
                }else if(wide==0 && noball>0){
                    extras=noball+"nb";
                }else if(wide!=0||noball!=0){
                    extras=noball+"nb"+","+wide+"w";
                }else{
                    extras="0";
                }
            }else{
                bowl_status="not bowled";
            }
        }
        return bowl_status+"`"+overs+"`"+runs+"`"+wkts+"`"+econ+"`"+fours+"`"+six+"`"+dots+"`"+extras;
    }

    public static void showBattingDialog(final String inning, final String batsmen_pid, final Activity activity){

        // Opens the batsman editor for one innings. The record from getPlayer_liveIng_Bat fills
        // the fields; the spinners offer the player himself first, then teammates who have not
        // batted in that innings as replacements, and players of the fielding side for catches,
        // stumpings and run outs.
        String battingArr[] = getPlayer_liveIng_Bat(batsmen_pid,inning).split("`");

        // If Bat Status = not batted then don't show dialog
        if(battingArr[0].equals("not batted")){
            Toast.makeText(activity, "Player has not batted yet.", Toast.LENGTH_SHORT).show();
            return;
        }

        final String runs=battingArr[1];
        final String balls=battingArr[2];
        final String fours=battingArr[3];
        final String sixes=battingArr[4];
        final String outdetails=battingArr[5];
        final String runoutBy_fielder1=battingArr[6];
        final String runoutBy_fielder2=battingArr[7];
        final String out_byBowler=battingArr[8];

        LayoutInflater inflater = LayoutInflater.from(activity);
        final View subView = inflater.inflate(R.layout.custom_edit_batsmen, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(subView);

        final Spinner sp_batsmens=subView.findViewById(R.id.spinner_batsmens);

        final EditText edit_runs = subView.findViewById(R.id.edit_runs);
        final EditText edit_balls = subView.findViewById(R.id.edit_balls);
        final EditText edit_fours = subView.findViewById(R.id.edit_fours);
        final EditText edit_sixes = subView.findViewById(R.id.edit_six);
        final TextView edit_out_details = subView.findViewById(R.id.edit_outdetails);

        final LinearLayout LL_runout = subView.findViewById(R.id.LL_runout);
        final Spinner sp_fielder1 = subView.findViewById(R.id.spinner_fielder1);
        final Spinner sp_fielder2 = subView.findViewById(R.id.spinner_fielder2);

        final LinearLayout LL_caughtStump = subView.findViewById(R.id.LL_caughtStump);
        final Spinner sp_fielder = subView.findViewById(R.id.spinner_fielder);
        final TextView tv_wktType= subView.findViewById(R.id.tv_wktType);

        final Button update = subView.findViewById(R.id.update);

        // The out code decides which rows show: c, st and c & b keep only the catch or stump row,
        // run out keeps only the run-out row, and every other code hides both; a bowled dismissal
        // is displayed as "Bowled".
        edit_out_details.setText(outdetails);
        if(outdetails.equals("c") || outdetails.equals("st") || outdetails.equals("c & b")){
            LL_runout.setVisibility(View.GONE);
            if(outdetails.equals("c") || outdetails.equals("c & b")){
                tv_wktType.setText("Caught by  : ");
            }else{
                tv_wktType.setText("Stumped by keeper  : ");
            }
        }else {
            if(outdetails.equals("run out")){
                LL_caughtStump.setVisibility(View.GONE);
            }else{
                if(outdetails.equals("b")){
                    edit_out_details.setText("Bowled");
                }

                LL_runout.setVisibility(View.GONE);
                LL_caughtStump.setVisibility(View.GONE);
            }
        }

        final ArrayList<String> batFrstArr=new ArrayList<>();
        final ArrayList<String> batScndArr=new ArrayList<>();

        // batFrstArr always holds the side batting first and batScndArr the other side, whichever
        // innings is being edited; the branches below pick batting and fielding sides from them.
        if(BatFirst.equals("Team A")){
            batFrstArr.addAll(arrList_TeamA_squad);
            batScndArr.addAll(arrList_TeamB_squad);
        }else{
            batFrstArr.addAll(arrList_TeamB_squad);
            batScndArr.addAll(arrList_TeamA_squad);
        }

        final ArrayList<String> batsmens_pidList = new ArrayList<>();
        final ArrayList<String> batsmens_nameList = new ArrayList<>();
        final ArrayList<String> rofielder_pidList = new ArrayList<>();
        final ArrayList<String> rofielder_pnameList = new ArrayList<>();
        final ArrayList<String> cstfielder_pidList = new ArrayList<>();
        final ArrayList<String> cstfielder_pnameList = new ArrayList<>();

        // The run-out spinners start with a "Select..." entry at index 0, so their pid and name
        // lists are one longer than the catch and stump lists, and positions in the two groups
        // differ by one.
        rofielder_pidList.add("Select...");
        rofielder_pnameList.add("Select...");

        // First innings: replacements come from the side batting first and fielders from the other
        // side. Whether a player counts as already batted depends on whether the first innings is
        // still running (running lists) or finished (first-innings lists).
        if(inning.equals("1st")){
            batsmens_pidList.add(batsmen_pid);
            batsmens_nameList.add(navAct.getPlayername(batsmen_pid));

            for(int i=0;i<batFrstArr.size();i++){
                String bat_pid=batFrstArr.get(i);

                if(currentInning.equals("1st")){
                    if(BattingPID_arrList.indexOf(bat_pid)==-1){
                        batsmens_pidList.add(bat_pid);
                        batsmens_nameList.add(navAct.getPlayername(bat_pid));
                    }
                }else{
                    if(FI_BattingPID_arrList.indexOf(bat_pid)==-1){
                        batsmens_pidList.add(bat_pid);
                        batsmens_nameList.add(navAct.getPlayername(bat_pid));
                    }
                }
            }

            for(int i=0;i<batScndArr.size();i++){
                String bat_pid=batScndArr.get(i);
                rofielder_pidList.add(bat_pid);
                rofielder_pnameList.add(navAct.getPlayername(bat_pid));

                cstfielder_pidList.add(bat_pid);
                cstfielder_pnameList.add(navAct.getPlayername(bat_pid));
            }
        }else{
            // Any innings other than "1st": the sides swap roles and the running batting list is
            // checked for players who have batted already.
            batsmens_pidList.add(batsmen_pid);
            batsmens_nameList.add(navAct.getPlayername(batsmen_pid));

            for(int i=0;i<batScndArr.size();i++){
                String bat_pid=batScndArr.get(i);

                if(BattingPID_arrList.indexOf(bat_pid)==-1){
                    batsmens_pidList.add(bat_pid);
                    batsmens_nameList.add(navAct.getPlayername(bat_pid));
                }
            }

            for(int i=0;i<batFrstArr.size();i++){
                String bat_pid=batFrstArr.get(i);

                rofielder_pidList.add(bat_pid);
                rofielder_pnameList.add(navAct.getPlayername(bat_pid));

                cstfielder_pidList.add(bat_pid);
                cstfielder_pnameList.add(navAct.getPlayername(bat_pid));
            }
        }

        ArrayAdapter adp = new ArrayAdapter(activity,android.R.layout.simple_spinner_item, batsmens_nameList);
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_batsmens.setAdapter(adp);
        // The edited player was added first, so this selects position 0 of the batsman spinner.
        sp_batsmens.setSelection(batsmens_pidList.indexOf(batsmen_pid));

        adp = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, rofielder_pnameList);
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_fielder1.setAdapter(adp);
        sp_fielder2.setAdapter(adp);

        adp = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, cstfielder_pnameList);
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_fielder.setAdapter(adp);

        // Preselects recorded fielders: for c and st the catch or stump spinner uses fielder 1,
        // for c & b it uses the bowler id, and a run out sets both run-out spinners from the two
        // recorded fielders.
        if(outdetails.equals("c") || outdetails.equals("st")) {
            sp_fielder.setSelection(cstfielder_pidList.indexOf(runoutBy_fielder1));
        }else if(outdetails.equals("c & b")){
            sp_fielder.setSelection(cstfielder_pidList.indexOf(out_byBowler));
        }else if(outdetails.equals("run out")){
            sp_fielder1.setSelection(rofielder_pidList.indexOf(runoutBy_fielder1));
            sp_fielder2.setSelection(rofielder_pidList.indexOf(runoutBy_fielder2));
        }

        edit_runs.setText(runs);
        edit_balls.setText(balls);
        edit_fours.setText(fours);
        edit_sixes.setText(sixes);

        builder.setCancelable(true);
        final AlertDialog d = builder.create();
        d.show();

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Values are read again from the fields on every tap; the dialog stays open until
                // an update succeeds, so the user can correct input and tap again.
                final String runs = edit_runs.getText().toString();
                final String balls = edit_balls.getText().toString();
                final String fours = edit_fours.getText().toString();
                final String sixes = edit_sixes.getText().toString();
                final String batsmen = sp_batsmens.getSelectedItem().toString();

                final String caught_stump_fielder= sp_fielder.getSelectedItem().toString();
                final String runoutBy_fielder_1= sp_fielder1.getSelectedItem().toString();
                final String runoutBy_fielder_2= sp_fielder2.getSelectedItem().toString();

                // Checks run in this order: empty fields, missing run-out fielder 1, the same
                // run-out fielder chosen twice (which also resets fielder 2 to "Select..."), then
                // runs scored off zero balls. Each failure leaves the dialog open without saving.
                if (runs.equals("") || balls.equals("") || fours.equals("") || sixes.equals("")) {
                    Toast.makeText(activity, "No any field should be empty", Toast.LENGTH_SHORT).show();
                }else
                    if(outdetails.equals("run out") && runoutBy_fielder_1.equals("Select...")){
                        Toast.makeText(activity, "Please select run out by fielder 1.", Toast.LENGTH_SHORT).show();
                    }else if(outdetails.equals("run out") && runoutBy_fielder_1.equals(runoutBy_fielder_2)){
                    Toast.makeText(activity, "Please select different player for fielder 2.", Toast.LENGTH_SHORT).show();
                    sp_fielder2.setSelection(0);
                }else{
                        // Runs with zero balls are refused: runs 4 and balls 0 puts an error on
                        // the balls field and saves nothing.
                        if(Integer.parseInt(runs) > 0 && Integer.parseInt(balls)==0){
                            edit_balls.setError("Balls should not be 0");
                        }else{
                            int index;

                            // Finds the row of the player the dialog was opened for, not the
                            // spinner choice: the first-innings lists when the first innings is
                            // edited during a later one, otherwise the running lists.
                            if(inning.equals("1st")){
                                if(currentInning.equals("1st")){
                                    index = BattingPID_arrList.indexOf(batsmen_pid);
                                }else{
                                    index = FI_BattingPID_arrList.indexOf(batsmen_pid);
                                }
                            }else{
                                index = BattingPID_arrList.indexOf(batsmen_pid);
                            }

                            String new_pid,out_byFielderId_1="-",out_byFielderId_2="-",out_details;
                            out_details=outdetails;

                            // Fielder ids come from the spinner names through the parallel pid
                            // lists. A catch whose fielder equals the dismissal's bowler is saved
                            // as "c & b" and any other catch as "c"; e.g. choosing the bowler as
                            // catcher turns "c" into "c & b".
                            if(out_details.equals("st")){
                                out_byFielderId_1=cstfielder_pidList.get(cstfielder_pnameList.indexOf(caught_stump_fielder));
                            }else if(out_details.equals("c") || out_details.equals("c & b")){
                                out_byFielderId_1=cstfielder_pidList.get(cstfielder_pnameList.indexOf(caught_stump_fielder)) ;
                                if(out_byFielderId_1.equals(out_byBowler)){
                                    out_details="c & b";
                                }else{
                                    out_details="c";
                                }
                            }else if(out_details.equals("run out")){
                                out_byFielderId_1=rofielder_pidList.get(rofielder_pnameList.indexOf(runoutBy_fielder_1)) ;
                                if(!runoutBy_fielder_2.equals("Select...")){
                                    out_byFielderId_2=rofielder_pidList.get(rofielder_pnameList.indexOf(runoutBy_fielder_2)) ;
                                }
                            }
                            // The chosen name is mapped back to a pid by its position in the name
                            // list. Position 0 is the edited player, so leaving the selection
                            // untouched keeps the id and skips the id-rename work in
                            // updateBatsmenDetails.
                            int pos=batsmens_nameList.indexOf(batsmen);

                            new_pid=batsmens_pidList.get(pos);

                            updateBatsmenDetails(index, inning, runs, balls, fours,sixes,new_pid,out_byFielderId_1,out_byFielderId_2,out_details,activity);
                            d.dismiss();
                        }
                    }
            }
        });
    }

    public static void showBowlingDialog(String inning, String bowler_pid, final Activity activity){
        // Opens the bowler editor. Figures come from getPlayer_liveIng_Bowl; maidens are looked up
        // separately below because that record does not include them.
        String bowlingArr[] = getPlayer_liveIng_Bowl(bowler_pid,inning).split("`");

        // If Bowl Status = not bowled then don't show dialog
        if(bowlingArr[0].equals("not bowled")){
            Toast.makeText(activity, "Player has not done bowling yet.", Toast.LENGTH_SHORT).show();
            return ;
        }

        final String overs=bowlingArr[1];
        final String runs=bowlingArr[2];
        final String wickets=bowlingArr[3];
        final String fours=bowlingArr[5];
        final String sixes=bowlingArr[6];
        final String dots=bowlingArr[7];

        String maiden="0";
        // Maidens come from the running list for the innings in play, and from the first-innings
        // list when the first innings is edited during a later one.
        if(inning.equals(currentInning)){
            int index =BowlingPID_arrList.indexOf(bowler_pid);
            if(index >-1){
                maiden=BowlerMaiden_arrList.get(index);
            }
        }else{
            int index =FI_BowlingPID_arrList.indexOf(bowler_pid);
            if(inning.equals("1st")){
                maiden=FI_BowlerMaiden_arrList.get(index);
            }
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        final View subView = inflater.inflate(R.layout.custom_edit_bowler, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(subView);

        final Spinner sp_bowlers=subView.findViewById(R.id.spinner_bowlers);
        TextView tv_player=subView.findViewById(R.id.tv_player);

        final EditText edit_overs = subView.findViewById(R.id.edit_overs);
        final EditText edit_maidens = subView.findViewById(R.id.edit_maiden);
        final EditText edit_runs = subView.findViewById(R.id.edit_runs);
        final EditText edit_wkts = subView.findViewById(R.id.edit_wkts);
        final EditText edit_dots = subView.findViewById(R.id.edit_dots);
        final EditText edit_fours = subView.findViewById(R.id.edit_fours);
        final EditText edit_sixes = subView.findViewById(R.id.edit_six);
        final Button update = subView.findViewById(R.id.update);

        edit_overs.setText(overs);
        edit_maidens.setText(maiden);
        edit_runs.setText(runs);
        edit_wkts.setText(wickets);
        edit_dots.setText(dots);
        edit_fours.setText(fours);
        edit_sixes.setText(sixes);

        tv_player.setText("Bowler  :  ");

        // Overs text "O.B" is split on the dot into whole overs and balls; a value with no dot,
        // such as "3", means 3 overs and 0 balls.
        String full_ball[] = overs.split("\\.");
        int total_overs = Integer.parseInt(full_ball[0]);

        int total_balls = 0;
        if (full_ball.length > 1) {
            total_balls = Integer.parseInt(full_ball[1]);
        }

        // The bowler can be swapped only while his figures are small: "0.4" leaves the spinner
        // enabled, "1.2" disables it, "1.0" disables it only when he is the current bowler, and 2
        // or more overs always disable it.
        if (total_overs <= 1) {

            if (total_overs == 1 && total_balls > 0) {
                sp_bowlers.setEnabled(false);
            } else if (total_overs == 1 && total_balls == 0 && CurrentBowler.equals(bowler_pid)) {
                sp_bowlers.setEnabled(false);
            } else {
                sp_bowlers.setEnabled(true);
            }
        } else {
            sp_bowlers.setEnabled(false);
        }

        final ArrayList<String> batFrstArr=new ArrayList<>();
        final ArrayList<String> batScndArr=new ArrayList<>();

        if(BatFirst.equals("Team A")){
            batFrstArr.addAll(arrList_TeamA_squad);
            batScndArr.addAll(arrList_TeamB_squad);
        }else{
            batFrstArr.addAll(arrList_TeamB_squad);
            batScndArr.addAll(arrList_TeamA_squad);
        }

        final ArrayList<String> bowlers_pidList = new ArrayList<>();
        final ArrayList<String> bowlers_nameList = new ArrayList<>();

        // The edited bowler comes first; further candidates are players of that innings' fielding
        // side who are not yet in the bowling list.
        bowlers_pidList.add(bowler_pid);
        bowlers_nameList.add(navAct.getPlayername(bowler_pid));

        // In the first innings the side batting second bowls, checked against the running or
        // first-innings bowling list as for batsmen; in any other innings the side batting first
        // bowls and the running list is checked.
        if(inning.equals("1st")){

            for(int i=0;i<batScndArr.size();i++){
                String bat_pid=batScndArr.get(i);

                if(currentInning.equals("1st")){
                    if(BowlingPID_arrList.indexOf(bat_pid)==-1){
                        bowlers_pidList.add(bat_pid);
                        bowlers_nameList.add(navAct.getPlayername(bat_pid));
                    }
                }else{
                    if(FI_BowlingPID_arrList.indexOf(bat_pid)==-1){
                        bowlers_pidList.add(bat_pid);
                        bowlers_nameList.add(navAct.getPlayername(bat_pid));
                    }
                }
            }
        }else{
            for(int i=0;i<batFrstArr.size();i++){
                String bat_pid=batFrstArr.get(i);

                if(BowlingPID_arrList.indexOf(bat_pid)==-1){
                    bowlers_pidList.add(bat_pid);
                    bowlers_nameList.add(navAct.getPlayername(bat_pid));
                }
            }
        }

        ArrayAdapter adp = new ArrayAdapter(activity,android.R.layout.simple_spinner_item, bowlers_nameList);
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_bowlers.setAdapter(adp);
        sp_bowlers.setSelection(bowlers_pidList.indexOf(bowler_pid));

        builder.setCancelable(true);
        final AlertDialog d = builder.create();
        d.show();

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String runs = edit_runs.getText().toString();
                String maiden = edit_maidens.getText().toString();
                String wickets = edit_wkts.getText().toString();
                String overs = edit_overs.getText().toString();
                String dots = edit_dots.getText().toString();
                String fours = edit_fours.getText().toString();
                String sixes = edit_sixes.getText().toString();
                String bowler = sp_bowlers.getSelectedItem().toString();

                // Maps the chosen name to a pid before validation; from here bowler holds the
                // chosen id while bowler_pid still names the row being edited.
                int pos=bowlers_nameList.indexOf(bowler);
                bowler=bowlers_pidList.get(pos);

                if (overs.equals("") || maiden.equals("") || runs.equals("") || wickets.equals("") ||
                        dots.equals("") || fours.equals("") || sixes.equals("")  ) {
                    Toast.makeText(activity, "No any field should be empty", Toast.LENGTH_SHORT).show();
                } else {
                    // Same O.B split as when the dialog opened, now on the edited text: "3.4"
                    // gives 3 overs and 4 balls.
                    String full_ball[] = overs.split("\\.");
                    int total_overs = Integer.parseInt(full_ball[0]);

                    int total_balls = 0;
                    if (full_ball.length > 1) {
                        total_balls = Integer.parseInt(full_ball[1]);
                    }

                    // A full over of BallsPerOver balls is rolled into the next whole over and
                    // written back into the field without saving. The dialog stays open so the
                    // corrected value is confirmed with a second tap.
                    if(total_balls==BallsPerOver){
                        total_overs++;
                        edit_overs.setText(total_overs+".0");
                        Toast.makeText(activity, "if "+BallsPerOver+" balls then it counted as 1 over", Toast.LENGTH_SHORT).show();
                    }else{
                        // More than BallsPerOver balls is rejected, and nothing is saved.
                        if(total_balls>BallsPerOver){
                            Toast.makeText(activity, "Please enter valid balls <="+BallsPerOver, Toast.LENGTH_SHORT).show();
                        }else{
                            int index=0;

                            // The row is looked up by the original bowler id, in the first-innings
                            // list only when the first innings is edited during a later one.
                            if(inning.equals("1st")){
                                if(currentInning.equals("1st")){
                                    index = BowlingPID_arrList.indexOf(bowler_pid);
                                }else{
                                    index = FI_BowlingPID_arrList.indexOf(bowler_pid);
                                }
                            }else{
                                index = BowlingPID_arrList.indexOf(bowler_pid);
                            }
                            updateBowlerDetails(index,inning, overs,maiden,runs,wickets,dots,fours,sixes,bowler,activity);
                            d.dismiss();
                        }
                    }
                }
            }
        });
    }

    public static boolean updateBowlerDetails(int index, String inning, String bowlerOver,String bowlerMaiden,String bowlerRuns,String bowlerWkts,
                    String bowlerDots,String bowler4s,String bowler6s,String new_pid, Activity activity){

        // Writes the edited figures into row index of the running or first-innings bowling lists,
        // recomputes economy and stores the joined bowling section under the snapshot the lists
        // were loaded from. Renaming the id across other lists and rewriting the string, batting
        // and commentary sections happens only when the bowler id changed. Every path returns
        // true.
        if(currentInning.equals(inning)){
            // Read before the row is overwritten, so the loops below can still find entries that
            // carry the old id.
            String original_bowler=BowlingPID_arrList.get(index);

            BowlingPID_arrList.set(index,new_pid);
            BowlerOvers_arrList.set(index,bowlerOver);
            BowlerMaiden_arrList.set(index,bowlerMaiden);
            BowlerRuns_arrList.set(index,bowlerRuns);
            BowlerWickets_arrList.set(index,bowlerWkts);
            BowlerDot_arrList.set(index,bowlerDots);
            Bowler4s_arrList.set(index,bowler4s);
            Bowler6s_arrList.set(index,bowler6s);

            // Economy from the O.B overs text: "3.4" gives 3 full overs and round(0.4*10) = 4
            // balls, so 3*6+4 = 22 balls; with 30 runs that is 30*6/22 = 8.18. Zero balls leaves
            // economy at 0.00.
            double bowlerOver_cal=Double.parseDouble(BowlerOvers_arrList.get(index));
            int full_overs=(int) bowlerOver_cal;
            int balls= (int) Math.round((Double.parseDouble(BowlerOvers_arrList.get(index)) - full_overs) * 10);
            balls= (full_overs * BallsPerOver) + balls;

            float econ=0;
            if(balls>0){
                econ=(float) (Integer.parseInt(BowlerRuns_arrList.get(index)) * BallsPerOver) / (float) balls;
            }
            BowlerEconomy_arrList.set(index,""+df.format(econ));

            String update_hstrick;
            // Hat-trick entries are "bowlerId:rest"; the bowler part is replaced when it equals
            // the old id and the rest kept. Empty entries, as left by splitting an empty section,
            // are skipped.
            for(int i=0;i<Hattrick_arrList.size();i++){
                update_hstrick=Hattrick_arrList.get(i);
                if(!update_hstrick.equals("")){
                    String[] bowlArr=update_hstrick.split(":");

                    if(bowlArr[0].equals(original_bowler)){
                        update_hstrick=new_pid+":"+bowlArr[1];
                        Hattrick_arrList.set(i,update_hstrick);
                    }
                }
            }

            String batting_data,bowling_data,string_data,commentry_data,commentry_stats;
            Map<String, Object> taskMap = new HashMap<String, Object>();
            // Section order here must match the 20 indexes retriveUndoBallData reads, or the next
            // load puts sections into the wrong lists.
            bowling_data=TextUtils.join(",",BowlingPID_arrList)+"`"+TextUtils.join(",",BowlerOvers_arrList)+"`"
                    +TextUtils.join(",",BowlerMaiden_arrList)+"`"+TextUtils.join(",",BowlerRuns_arrList)+"`"
                    +TextUtils.join(",",BowlerWickets_arrList)+"`"+TextUtils.join(",",BowlerEconomy_arrList)+"`"
                    +TextUtils.join(",",BowlerDot_arrList)+"`"+TextUtils.join(",",Bowler4s_arrList)+"`"
                    +TextUtils.join(",",Bowler6s_arrList)+"`"+TextUtils.join(",",BowlerCareerMatches_arrList)+"`"
                    +TextUtils.join(",",BowlerCareerWickets_arrList)+"`"+TextUtils.join(",",BowlerCareerBBI_arrList)+"`"
                    +TextUtils.join(",",latestBBI_arrList)+"`"+TextUtils.join(",",CurrentOverArray_arrList)+"`"
                    +TextUtils.join(",",FastestArray_arrList)+"`"+TextUtils.join(",",Hattrick_arrList)+"`"
                    +TextUtils.join(",",BowlerExtrasWide_arrList)+"`"+TextUtils.join(",",BowlerExtrasNoBall_arrList)+"`"
                    +TextUtils.join(",",BowlerHattrickState_arrList)+"`"+TextUtils.join(",",BowlerHattrickWicketIds_arrList);

            // The bowling section is written on every edit, even when only figures changed; the
            // key uses UndoBalls, the snapshot the lists were loaded from, so the edit lands in
            // the newest snapshot.
            taskMap.put("/undo_ball_data/"+inning+"/"+UndoBalls+"/bowlingArr_data", bowling_data);

            if(! original_bowler.equals(new_pid) ){
                // modify all variables those having original bowler id to new bowler id
                if(LastOverBowler.equals(original_bowler)){
                    // Each of the three bowler slots in string_data takes the new id if it held
                    // the old one; string_data is then rebuilt in the 13-field order the loader
                    // reads.
                    LastOverBowler=new_pid;
                }
                if(CurrentBowler.equals(original_bowler)){
                    CurrentBowler=new_pid;
                }
                if(CanceledBowler.equals(original_bowler)){
                    CanceledBowler=new_pid;
                }
                string_data=Striker+ ","+ Non_Striker+ ","+ LastOverBowler+ ","+ CurrentBowler+ ","+ CanceledBowler+ ","+ BowlerState+ ","+
                        StrikerState+ ","+ NonStrikerState+ ","+ InngState+ ","+ LastOutBatsmen+ ","+chgBatsmenState+","+Winner+","+WinMargin;

                String stats,outby;
                // Dismissals credited to the old bowler move to the new id before the batting
                // section is rebuilt with all 27 sections.
                for(int i=0;i<BatsmenOut_byBowler_arrList.size();i++){
                    stats=BatsmenOut_byBowler_arrList.get(i);

                    if(stats.equals(original_bowler)){
                        BatsmenOut_byBowler_arrList.set(i,new_pid);
                    }
                }

                // batting_data
                batting_data=TextUtils.join(",",BattingPID_arrList)+"`"+TextUtils.join(",",BatsmenRuns_arrList) +"`"
                        +TextUtils.join(",",BatsmenBallsF_arrList)+"`"+TextUtils.join(",",BatsmenSR_arrList)+"`"
                        +TextUtils.join(",",Batsmen4s_arrList)+"`"+TextUtils.join(",",Batsmen6s_arrList)+"`"
                        +TextUtils.join(",",BatsmenOutDetails_arrList)+"`"+TextUtils.join(",",BatsmenOut_byFielder_arrList)+"`"
                        +TextUtils.join(",",BatsmenOut_byFielder2_arrList)+"`"+TextUtils.join(",",BatsmenOut_byBowler_arrList)+"`"
                        +TextUtils.join(",",BatsmenCareerMatches_arrList)+"`"+TextUtils.join(",",BatsmenCareerRuns_arrList)+"`"
                        +TextUtils.join(",",BatsmenCareerHS_arrList)+"`"+TextUtils.join(",",WicketNo_arrList)+"`"
                        +TextUtils.join(",",FallAtScore_arrList)+"`"+TextUtils.join(",",FallAtOver_arrList)+"`"
                        +TextUtils.join(",",PshipPartners1_arrList)+"`"+TextUtils.join(",",PshipPartners2_arrList)+"`"
                        +TextUtils.join(",",PartnershipRuns_arrList)+"`"+TextUtils.join(",",PartnershipBalls_arrList)+"`"
                        +TextUtils.join(",",PartnershipOutDetails_arrList)+"`"+TextUtils.join(",",PshipPartners1_runs_arrList)+"`"
                        +TextUtils.join(",",PshipPartners2_runs_arrList)+"`"+TextUtils.join(",",PshipPartners1_balls_arrList)+"`"
                        +TextUtils.join(",",PshipPartners2_balls_arrList)+"`"+TextUtils.join(",",BatsmenPshipRuns_arrList)+"`"
                        +TextUtils.join(",",BatsmenPshipBalls_arrList);

                // Walks the commentary from the newest row back. Rows whose ball column is "-" are
                // not deliveries: a "cOver" row has an over summary in the stats list and a
                // "normalStats" row has a text line.
                for(int i=comBalls_arrList.size()-1;i>=0;i--){
                    if(comBowler_arrList.get(i).equals(original_bowler)){
                        comBowler_arrList.set(i,new_pid);
                    }

                    if(comBalls_arrList.get(i).equals("-")){

                        if(comBallType_arrList.get(i).equals("cOver")){
                            String[] statsArr;
                            int statsPos=i;

                            // When the stats list and the ball list differ in size, the summary
                            // for row i is read from stats index i+1; otherwise from index i, and
                            // statsPos records which one to write back.
                            if(comBalls_arrList.size() != comStatsComm_arrList.size()){
                                statsPos=i+1;
                                statsArr=comStatsComm_arrList.get(i+1).split("\\|");
                            }else{
                                statsArr=comStatsComm_arrList.get(i).split("\\|");
                            }

                            // An over-summary stats line is "|"-separated. Fields 10 and 12 (13
                            // and 15 in the 17-field 2nd-inning form) carry bowler ids and are the
                            // only fields changed when a bowler is replaced.
                            int bOff=currentInning.equals("1st")?0:3;
                            String disOutBowl1=statsArr[10+bOff];
                            String disOutBowl2=statsArr[12+bOff];

                            if(disOutBowl1.equals(original_bowler)){
                                statsArr[10+bOff]=new_pid;
                            }
                            if(disOutBowl2.equals(original_bowler)){
                                statsArr[12+bOff]=new_pid;
                            }

                            // Joining the whole split array with "|" keeps every field, so both
                            // summary forms are written back at their own length with only the
                            // bowler ids changed.
                            stats=TextUtils.join("|",statsArr);
                            comStatsComm_arrList.set(statsPos,stats);

                        }else if(comBallType_arrList.get(i).equals("normalStats")){
                            // For "normalStats" rows the out-batsman column holds the bowler who
                            // came on, so it is renamed, and an "into the attack" line naming the
                            // old bowler is rewritten for the new one.
                            outby=comOutBatsmen_arrList.get(i);
                            if(outby.equals(original_bowler)){
                                comOutBatsmen_arrList.set(i,new_pid);
                            }

                            stats =comStatsComm_arrList.get(i);
                            if(stats.contains("into the attack") && outby.equals(original_bowler)){
                                // outby => actually atkBowler
                                String bowledetails="";
                                int pos=BowlingPID_arrList.indexOf(new_pid);

                                // A new bowler with no overs is introduced by name and bowling
                                // style; otherwise his O-M-R-W figures are shown, e.g. "<name>
                                // [2.0-0-14-1] is back into the attack".
                                if(Float.parseFloat(BowlerOvers_arrList.get(pos)) <=0){
                                    bowledetails=navAct.getPlayername(new_pid)+", "+navAct.getPlayerBowlingStyle(new_pid)+", "+
                                            "comes into the attack";
                                }else{
                                    String tempStr=BowlerOvers_arrList.get(pos)+"-"+BowlerMaiden_arrList.get(pos)+"-"+
                                            BowlerRuns_arrList.get(pos)+"-"+BowlerWickets_arrList.get(pos);
                                    bowledetails=navAct.getPlayername(new_pid)+" ["+tempStr+"] is back into the attack";
                                }
                                comStatsComm_arrList.set(i,bowledetails);
                            }
                        }
                    }
                }
                // Commentry_data
                commentry_data = TextUtils.join(",",comBalls_arrList) + "`" + TextUtils.join(",",comBowler_arrList) +"`"
                        + TextUtils.join(",",comStriker_arrList) + "`" + TextUtils.join(",",comRuns_circle_arrList)+"`"
                        + TextUtils.join("|", comRuns_arrList) +"`"+ TextUtils.join(",",comBallType_arrList)+"`"
                        + TextUtils.join(",",comOutBatsmen_arrList);
                // Commentry_stats
                commentry_stats = TextUtils.join("`", comStatsComm_arrList);

                // Keys are relative to matchDatabase, so one updateChildren call changes just
                // these fields of the snapshot together.
                taskMap.put("/undo_ball_data/"+inning+"/"+UndoBalls+"/string_data", string_data);
                taskMap.put("/undo_ball_data/"+inning+"/"+UndoBalls+"/battingArr_data", batting_data);
                taskMap.put("/undo_ball_data/"+inning+"/"+UndoBalls+"/comntryArr_data", commentry_data);
                taskMap.put("/undo_ball_data/"+inning+"/"+UndoBalls+"/comntryArr_stat", commentry_stats);
            }

            matchDatabase.updateChildren(taskMap);
            // The toast is shown as soon as updateChildren is called, without waiting for the
            // write to complete.
            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
        }else{
            // First-innings edit made during a later innings. An inning value that is neither the
            // innings in play nor "1st" changes no list and writes nothing.
            if(inning.equals("1st")){
                String original_bowler=FI_BowlingPID_arrList.get(index);

                FI_BowlingPID_arrList.set(index,new_pid);
                FI_BowlerOvers_arrList.set(index,bowlerOver);
                FI_BowlerMaiden_arrList.set(index,bowlerMaiden);
                FI_BowlerRuns_arrList.set(index,bowlerRuns);
                FI_BowlerWickets_arrList.set(index,bowlerWkts);
                FI_BowlerDot_arrList.set(index,bowlerDots);
                FI_Bowler4s_arrList.set(index,bowler4s);
                FI_Bowler6s_arrList.set(index,bowler6s);

                double bowlerOver_cal=Double.parseDouble(FI_BowlerOvers_arrList.get(index));
                int full_overs=(int) bowlerOver_cal;
                int balls= (int) Math.round((Double.parseDouble(FI_BowlerOvers_arrList.get(index)) - full_overs) * 10);
                balls= (full_overs * BallsPerOver) + balls;

                float econ=0;
                if(balls>0){
                    econ=(float) (Integer.parseInt(FI_BowlerRuns_arrList.get(index)) * BallsPerOver) / (float) balls;
                }
                FI_BowlerEconomy_arrList.set(index,""+df.format(econ));

                String update_hstrick;
                for(int i=0;i<FI_Hattrick_arrList.size();i++){
                    update_hstrick=FI_Hattrick_arrList.get(i);
                    if(!update_hstrick.equals("")){
                        String[] bowlArr=update_hstrick.split(":");

                        if(bowlArr[0].equals(original_bowler)){
                            update_hstrick=new_pid+":"+bowlArr[1];
                            FI_Hattrick_arrList.set(i,update_hstrick);
                        }
                    }
                }

                Map<String, Object> taskMap = new HashMap<String, Object>();
                // The first-innings lists hold no data for sections 12, 13, 18 and 19, so "-" is
                // written in those positions to keep the 20-section layout.
                FI_bowling_data=TextUtils.join(",",FI_BowlingPID_arrList)+"`"+TextUtils.join(",",FI_BowlerOvers_arrList)+"`"
                        +TextUtils.join(",",FI_BowlerMaiden_arrList)+"`"+TextUtils.join(",",FI_BowlerRuns_arrList)+"`"
                        +TextUtils.join(",",FI_BowlerWickets_arrList)+"`"+TextUtils.join(",",FI_BowlerEconomy_arrList)+"`"
                        +TextUtils.join(",",FI_BowlerDot_arrList)+"`"+TextUtils.join(",",FI_Bowler4s_arrList)+"`"
                        +TextUtils.join(",",FI_Bowler6s_arrList)+"`"+TextUtils.join(",",FI_BowlerCareerMatches_arrList)+"`"
                        +TextUtils.join(",",FI_BowlerCareerWickets_arrList)+"`"+TextUtils.join(",",FI_BowlerCareerBBI_arrList)+"`-`-`"
                        +TextUtils.join(",",FI_FastestArray_arrList)+"`"+TextUtils.join(",",FI_Hattrick_arrList)+"`"
                        +TextUtils.join(",",FI_BowlerExtrasWide_arrList)+"`"+TextUtils.join(",",FI_BowlerExtrasNoBall_arrList)+"`-`-";

                // Stored under FIUndoBalls, the first-innings snapshot that retrieve_FirstInning
                // loaded.
                taskMap.put("/undo_ball_data/"+inning+"/"+FIUndoBalls+"/bowlingArr_data", FI_bowling_data);

                // string_data is not rewritten for the first innings, because the in-memory
                // striker and bowler fields belong to the innings in play.
                if(! original_bowler.equals(new_pid) ){
                    // modify all variables those having original bowler id to new bowler id
                    String stats,outby;
                    for(int i=0;i<FI_BatsmenOut_byBowler_arrList.size();i++){
                        stats=FI_BatsmenOut_byBowler_arrList.get(i);

                        if(stats.equals(original_bowler)){
                            FI_BatsmenOut_byBowler_arrList.set(i,new_pid);
                        }
                    }

                    // FI_batting_data
                    FI_batting_data=TextUtils.join(",",FI_BattingPID_arrList)+"`"+TextUtils.join(",",FI_BatsmenRuns_arrList) +"`"
                            +TextUtils.join(",",FI_BatsmenBallsF_arrList)+"`"+TextUtils.join(",",FI_BatsmenSR_arrList)+"`"
                            +TextUtils.join(",",FI_Batsmen4s_arrList)+"`"+TextUtils.join(",",FI_Batsmen6s_arrList)+"`"
                            +TextUtils.join(",",FI_BatsmenOutDetails_arrList)+"`"+TextUtils.join(",",FI_BatsmenOut_byFielder_arrList)+"`"
                            +TextUtils.join(",",FI_BatsmenOut_byFielder2_arrList)+"`"+TextUtils.join(",",FI_BatsmenOut_byBowler_arrList)+"`"
                            +TextUtils.join(",",FI_BatsmenCareerMatches_arrList)+"`"+TextUtils.join(",",FI_BatsmenCareerRuns_arrList)+"`"
                            +TextUtils.join(",",FI_BatsmenCareerHS_arrList)+"`"+TextUtils.join(",",FI_WicketNo_arrList)+"`"
                            +TextUtils.join(",",FI_FallAtScore_arrList)+"`"+TextUtils.join(",",FI_FallAtOver_arrList)+"`"
                            +TextUtils.join(",",FI_PshipPartners1_arrList)+"`"+TextUtils.join(",",FI_PshipPartners2_arrList)+"`"
                            +TextUtils.join(",",FI_PartnershipRuns_arrList)+"`"+TextUtils.join(",",FI_PartnershipBalls_arrList)+"`"
                            +TextUtils.join(",",FI_PartnershipOutDetails_arrList)+"`"+TextUtils.join(",",FI_PshipPartners1_runs_arrList)+"`"
                            +TextUtils.join(",",FI_PshipPartners2_runs_arrList)+"`"+TextUtils.join(",",FI_PshipPartners1_balls_arrList)+"`"
                            +TextUtils.join(",",FI_PshipPartners2_balls_arrList)+"`"+TextUtils.join(",",FI_BatsmenPshipRuns_arrList)+"`"
                            +TextUtils.join(",",FI_BatsmenPshipBalls_arrList);

                    for(int i=FI_comBalls_arrList.size()-1;i>=0;i--){
                        if(FI_comBowler_arrList.get(i).equals(original_bowler)){
                            FI_comBowler_arrList.set(i,new_pid);
                        }

                        if(FI_comBalls_arrList.get(i).equals("-")){

                            if(FI_comBallType_arrList.get(i).equals("cOver")){
                                String[] statsArr;
                                int statsPos=i;

                                if(FI_comBalls_arrList.size() != FI_comStats_arrList.size()){
                                    statsPos=i+1;
                                    statsArr=FI_comStats_arrList.get(i+1).split("\\|");
                                }else{
                                    statsArr=FI_comStats_arrList.get(i).split("\\|");
                                }

                                // First-innings summaries are rebuilt from fields 0 to 13 only,
                                // with the bowler ids at 10 and 12 replaced, so the written
                                // summary always has 14 fields.
                                String disOutBowl1=statsArr[10];
                                String disOutBowl2=statsArr[12];

                                if(disOutBowl1.equals(original_bowler)){
                                    disOutBowl1=new_pid;
                                }
                                if(disOutBowl2.equals(original_bowler)){
                                    disOutBowl2=new_pid;
                                }

                                stats=statsArr[0]+"|"+statsArr[1]+"|"+statsArr[2]+"|"+statsArr[3]+"|"+statsArr[4]+"|"+statsArr[5]+"|"
                                        +statsArr[6]+"|"+statsArr[7]+"|"+statsArr[8]+"|"+statsArr[9]+"|"+disOutBowl1+"|"+statsArr[11]+"|"
                                        +disOutBowl2+"|"+statsArr[13];
                                FI_comStats_arrList.set(statsPos,stats);

                            }else if(FI_comBallType_arrList.get(i).equals("normalStats")){
                                outby=FI_comOutBatsmen_arrList.get(i);
                                if(outby.equals(original_bowler)){
                                    FI_comOutBatsmen_arrList.set(i,new_pid);
                                }

                                stats =FI_comStats_arrList.get(i);
                                if(stats.contains("into the attack") && outby.equals(original_bowler)){
                                    // outby => actually atkBowler
                                    String bowledetails="";
                                    // The replacement line uses the new bowler's first-innings
                                    // figures from the FI lists.
                                    int pos=FI_BowlingPID_arrList.indexOf(new_pid);

                                    if(Float.parseFloat(FI_BowlerOvers_arrList.get(pos)) <=0){
                                        bowledetails=navAct.getPlayername(new_pid)+", "+navAct.getPlayerBowlingStyle(new_pid)+", "+
                                                "comes into the attack";
                                    }else{
                                        String tempStr=FI_BowlerOvers_arrList.get(pos)+"-"+FI_BowlerMaiden_arrList.get(pos)+"-"+
                                                FI_BowlerRuns_arrList.get(pos)+"-"+FI_BowlerWickets_arrList.get(pos);
                                        bowledetails=navAct.getPlayername(new_pid)+" ["+tempStr+"] is back into the attack";
                                    }
                                    FI_comStats_arrList.set(i,bowledetails);
                                }
                            }
                        }
                    }

                    // FI_Commentry_data
                    FI_Commentry_data = TextUtils.join(",",FI_comBalls_arrList) + "`" + TextUtils.join(",",FI_comBowler_arrList) +"`"
                            + TextUtils.join(",",FI_comStriker_arrList) + "`" + TextUtils.join(",",FI_comRuns_circle_arrList)+"`"
                            + TextUtils.join("|", FI_comRuns_arrList) +"`"+ TextUtils.join(",",FI_comBallType_arrList)+"`"
                            + TextUtils.join(",",FI_comOutBatsmen_arrList);
                    // FI_Commentry_stats
                    FI_Commentry_stats = TextUtils.join("`", FI_comStats_arrList);

                    taskMap.put("/undo_ball_data/"+inning+"/"+FIUndoBalls+"/battingArr_data", FI_batting_data);
                    taskMap.put("/undo_ball_data/"+inning+"/"+FIUndoBalls+"/comntryArr_data", FI_Commentry_data);
                    taskMap.put("/undo_ball_data/"+inning+"/"+FIUndoBalls+"/comntryArr_stat", FI_Commentry_stats);
                }

                matchDatabase.updateChildren(taskMap);
                Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    public static boolean updateBatsmenDetails(int index, String inning, String batsmenRuns,String batsmenBalls,
            String batsmen4s, String batsmen6s,String new_pid, String out_fielder1,String out_fielder2, String outby, Activity activity){

        // Counterpart of updateBowlerDetails for a batsman: writes runs, balls, boundaries,
        // dismissal code and fielders into row index, recomputes strike rate, renames partnership
        // partners and stores the batting section. An id change also rewrites the string, bowling
        // and commentary sections. The bowler credited with the dismissal is left as it was.
        if(currentInning.equals(inning)){
            // Old id captured before the row is overwritten, for the rename loops below.
            String original_batsmen=BattingPID_arrList.get(index);

            BattingPID_arrList.set(index,new_pid);
            BatsmenRuns_arrList.set(index,batsmenRuns);
            BatsmenBallsF_arrList.set(index,batsmenBalls);
            Batsmen4s_arrList.set(index,batsmen4s);
            Batsmen6s_arrList.set(index,batsmen6s);
            BatsmenOut_byFielder_arrList.set(index,out_fielder1);
            BatsmenOut_byFielder2_arrList.set(index,out_fielder2);
            BatsmenOutDetails_arrList.set(index,outby);

            // Strike rate is runs*100/balls: 25 runs off 20 balls gives 125.00, and zero balls
            // leaves it at 0.00.
            float temp=0;
            if(Integer.parseInt(BatsmenBallsF_arrList.get(index)) > 0){
                temp=(float) (Integer.parseInt(BatsmenRuns_arrList.get(index)) * 100) / Integer.parseInt(BatsmenBallsF_arrList.get(index));
            }
            BatsmenSR_arrList.set(index,""+df.format(temp));

            // Either partnership-partner column can hold the old id, so both are scanned in full.
            for(int i=0;i<PshipPartners1_arrList.size();i++){
                String partners1=PshipPartners1_arrList.get(i);
                if(partners1.equals(original_batsmen)){
                    PshipPartners1_arrList.set(i,new_pid);
                }
            }

            for(int i=0;i<PshipPartners2_arrList.size();i++){
                String partners2=PshipPartners2_arrList.get(i);
                if(partners2.equals(original_batsmen)){
                    PshipPartners2_arrList.set(i,new_pid);
                }
            }

            String batting_data,bowling_data,string_data,commentry_data,commentry_stats;
            Map<String, Object> taskMap = new HashMap<String, Object>();
            batting_data=TextUtils.join(",",BattingPID_arrList)+"`"+TextUtils.join(",",BatsmenRuns_arrList)+"`"+TextUtils.join(",",BatsmenBallsF_arrList)+"`"
                    +TextUtils.join(",",BatsmenSR_arrList)+"`"+TextUtils.join(",",Batsmen4s_arrList)+"`"+TextUtils.join(",",Batsmen6s_arrList)+"`"
                    +TextUtils.join(",",BatsmenOutDetails_arrList)+"`"+TextUtils.join(",",BatsmenOut_byFielder_arrList)+"`"
                    +TextUtils.join(",",BatsmenOut_byFielder2_arrList)+"`"+TextUtils.join(",",BatsmenOut_byBowler_arrList)+"`"
                    +TextUtils.join(",",BatsmenCareerMatches_arrList)+"`"+TextUtils.join(",",BatsmenCareerRuns_arrList)+"`"
                    +TextUtils.join(",",BatsmenCareerHS_arrList)+"`"+TextUtils.join(",",WicketNo_arrList)+"`"
                    +TextUtils.join(",",FallAtScore_arrList)+"`"+TextUtils.join(",",FallAtOver_arrList)+"`"
                    +TextUtils.join(",",PshipPartners1_arrList)+"`"+TextUtils.join(",",PshipPartners2_arrList)+"`"
                    +TextUtils.join(",",PartnershipRuns_arrList)+"`"+TextUtils.join(",",PartnershipBalls_arrList)+"`"
                    +TextUtils.join(",",PartnershipOutDetails_arrList)+"`"+TextUtils.join(",",PshipPartners1_runs_arrList)+"`"
                    +TextUtils.join(",",PshipPartners2_runs_arrList)+"`"+TextUtils.join(",",PshipPartners1_balls_arrList)+"`"
                    +TextUtils.join(",",PshipPartners2_balls_arrList)+"`"+TextUtils.join(",",BatsmenPshipRuns_arrList)+"`"
                    +TextUtils.join(",",BatsmenPshipBalls_arrList);

            taskMap.put("/undo_ball_data/"+inning+"/"+UndoBalls+"/battingArr_data", batting_data);

            // Only a not-out batsman can still be at the crease, so striker and non-striker are
            // renamed just in that case; string_data is rebuilt either way.
            if(! original_batsmen.equals(new_pid) ){
                // modify all variables those having original batsmen id to new batsmen id
                if(outby.equals("not out")){
                    if(Striker.equals(original_batsmen)){
                        Striker=new_pid;
                    }
                    if(Non_Striker.equals(original_batsmen)){
                        Non_Striker=new_pid;
                    }
                }
                string_data=Striker+ ","+ Non_Striker+ ","+ LastOverBowler+ ","+ CurrentBowler+ ","+ CanceledBowler+ ","+ BowlerState+ ","+
                        StrikerState+ ","+ NonStrikerState+ ","+ InngState+ ","+ LastOutBatsmen+ ","+chgBatsmenState+","+Winner+","+WinMargin;

                String stats, nextBatsmenGoing;
                // Fastest records are "batsmanId:a:b:c:d"; the id part is swapped and the four
                // remaining fields are kept in place.
                for(int i=0;i<FastestArray_arrList.size();i++){
                    stats=FastestArray_arrList.get(i);

                    if(!stats.equals("")){
                        String[] fastestArr =stats.split(":");
                        if(fastestArr[0].equals(original_batsmen)){
                            FastestArray_arrList.set(i,new_pid+":"+fastestArr[1]+":"+fastestArr[2]+":"+fastestArr[3]+":"+fastestArr[4]);
                        }
                    }
                }

                // bowling_data
                bowling_data=TextUtils.join(",",BowlingPID_arrList)+"`"+TextUtils.join(",",BowlerOvers_arrList)+"`" +TextUtils.join(",",BowlerMaiden_arrList)+"`"
                        +TextUtils.join(",",BowlerRuns_arrList)+"`"+TextUtils.join(",",BowlerWickets_arrList)+"`"+TextUtils.join(",",BowlerEconomy_arrList)+"`"
                        +TextUtils.join(",",BowlerDot_arrList)+"`"+TextUtils.join(",",Bowler4s_arrList)+"`"+TextUtils.join(",",Bowler6s_arrList)+"`"
                        +TextUtils.join(",",BowlerCareerMatches_arrList)+"`"+TextUtils.join(",",BowlerCareerWickets_arrList)+"`"+TextUtils.join(",",BowlerCareerBBI_arrList)+"`"
                        +TextUtils.join(",",latestBBI_arrList)+"`"+TextUtils.join(",",CurrentOverArray_arrList)+"`"
                        +TextUtils.join(",",FastestArray_arrList)+"`"+TextUtils.join(",",Hattrick_arrList)+"`"
                        +TextUtils.join(",",BowlerExtrasWide_arrList)+"`"+TextUtils.join(",",BowlerExtrasNoBall_arrList)+"`"
                        +TextUtils.join(",",BowlerHattrickState_arrList)+"`"+TextUtils.join(",",BowlerHattrickWicketIds_arrList);

                // commentry_data

                String[] statsArr;
                // Newest row to oldest; the striker and out-batsman columns are renamed wherever
                // they hold the old id.
                for(int i=comBalls_arrList.size()-1;i>=0;i--){
                    if(comStriker_arrList.get(i).equals(original_batsmen)){
                        comStriker_arrList.set(i,new_pid);
                    }

                    if(comOutBatsmen_arrList.get(i).equals(original_batsmen)){
                        comOutBatsmen_arrList.set(i,new_pid);
                    }

                    if(comBalls_arrList.get(i).equals("-")){

                        if(comBallType_arrList.get(i).equals("cOver")){
                            int statsPos=i;
                            if(comBalls_arrList.size() != comStatsComm_arrList.size()){
                                statsPos=i+1;
                                statsArr=comStatsComm_arrList.get(i+1).split("\\|");
                            }else{
                                statsArr=comStatsComm_arrList.get(i).split("\\|");
                            }

                            // Over summaries have 14 fields in the first innings, with fielder ids
                            // at 6 and 8, and 17 fields in a later innings, with them at 9 and 11;
                            // each form is rebuilt at its own length.
                            if(currentInning.equals("1st")){
                                String disOutFielder1=statsArr[6];
                                String disOutFielder2=statsArr[8];

                                if(disOutFielder1.equals(original_batsmen)){
                                    disOutFielder1=new_pid;
                                }
                                if(disOutFielder2.equals(original_batsmen)){
                                    disOutFielder2=new_pid;
                                }
                                stats=statsArr[0]+"|"+statsArr[1]+"|"+statsArr[2]+"|"+statsArr[3]+"|"+statsArr[4]+"|"+statsArr[5]+"|"+disOutFielder1+
                                        "|"+statsArr[7]+"|"+disOutFielder2+"|"+statsArr[9]+"|"+statsArr[10]+"|"+statsArr[11]+"|"+statsArr[12]+"|"+statsArr[13];
                                comStatsComm_arrList.set(statsPos,stats);
                            }else{
                                String disOutFielder1=statsArr[9];
                                String disOutFielder2=statsArr[11];

                                if(disOutFielder1.equals(original_batsmen)){
                                    disOutFielder1=new_pid;
                                }
                                if(disOutFielder2.equals(original_batsmen)){
                                    disOutFielder2=new_pid;
                                }
                                stats=statsArr[0]+"|"+statsArr[1]+"|"+statsArr[2]+"|"+statsArr[3]+"|"+statsArr[4]+"|"+statsArr[5]+"|"
                                        +statsArr[6]+"|"+statsArr[7]+"|"+statsArr[8]+"|"+disOutFielder1+"|"+statsArr[10]+"|"+disOutFielder2+"|"
                                        +statsArr[12]+"|"+statsArr[13]+"|"+statsArr[14]+"|"+statsArr[15]+"|"+statsArr[16];
                                comStatsComm_arrList.set(statsPos,stats);
                            }
                        }
                        else if (comBallType_arrList.get(i).equals("normalStats")) {
                            // Every "comes to the crease" line is regenerated from its stored
                            // batsman id, not just those for the renamed player, so each line
                            // carries that player's current name and batting style.
                            nextBatsmenGoing=comOutBatsmen_arrList.get(i);
                            stats =comStatsComm_arrList.get(i);
                            if(stats.contains("comes to the crease")  && !nextBatsmenGoing.equals("-")) {
                                String str=navAct.getPlayername(nextBatsmenGoing)+", "+navAct.getPlayerBattingStyle(nextBatsmenGoing)+", "+
                                        "comes to the crease";
                                comStatsComm_arrList.set(i,str);
                            }
                        }
                    }
                }

                // Commentry_data
                commentry_data = TextUtils.join(",",comBalls_arrList) + "`" + TextUtils.join(",",comBowler_arrList) +"`"
                        + TextUtils.join(",",comStriker_arrList) + "`" + TextUtils.join(",",comRuns_circle_arrList)+"`"
                        + TextUtils.join("|", comRuns_arrList) +"`"+ TextUtils.join(",",comBallType_arrList)+"`"
                        + TextUtils.join(",",comOutBatsmen_arrList);
                // Commentry_stats
                commentry_stats = TextUtils.join("`", comStatsComm_arrList);

                taskMap.put("/undo_ball_data/"+inning+"/"+UndoBalls+"/string_data", string_data);
                taskMap.put("/undo_ball_data/"+inning+"/"+UndoBalls+"/bowlingArr_data", bowling_data);
                taskMap.put("/undo_ball_data/"+inning+"/"+UndoBalls+"/comntryArr_data", commentry_data);
                taskMap.put("/undo_ball_data/"+inning+"/"+UndoBalls+"/comntryArr_stat", commentry_stats);
            }

            matchDatabase.updateChildren(taskMap);
            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
        }else{
            if(inning.equals("1st")){
                // Same steps on the first-innings lists, stored under FIUndoBalls; bowling
                // sections 12, 13, 18 and 19 are written as "-" because those lists are not loaded
                // for the first innings.
                String original_batsmen=FI_BattingPID_arrList.get(index);

                FI_BatsmenRuns_arrList.set(index,batsmenRuns);
                FI_BatsmenBallsF_arrList.set(index,batsmenBalls);
                FI_Batsmen4s_arrList.set(index,batsmen4s);
                FI_Batsmen6s_arrList.set(index,batsmen6s);
                FI_BattingPID_arrList.set(index,new_pid);
                FI_BatsmenOut_byFielder_arrList.set(index,out_fielder1);
                FI_BatsmenOut_byFielder2_arrList.set(index,out_fielder2);
                FI_BatsmenOutDetails_arrList.set(index,outby);

                float temp=0;
                if(Integer.parseInt(FI_BatsmenBallsF_arrList.get(index)) > 0){
                    temp=(float) (Integer.parseInt(FI_BatsmenRuns_arrList.get(index)) * 100) / Integer.parseInt(FI_BatsmenBallsF_arrList.get(index));
                }
                FI_BatsmenSR_arrList.set(index,""+df.format(temp));

                for(int i=0;i<FI_PshipPartners1_arrList.size();i++){
                    String partners1=FI_PshipPartners1_arrList.get(i);
                    if(partners1.equals(original_batsmen)){
                        FI_PshipPartners1_arrList.set(i,new_pid);
                    }
                }

                for(int i=0;i<FI_PshipPartners2_arrList.size();i++){
                    String partners2=FI_PshipPartners2_arrList.get(i);
                    if(partners2.equals(original_batsmen)){
                        FI_PshipPartners2_arrList.set(i,new_pid);
                    }
                }

                Map<String, Object> taskMap = new HashMap<String, Object>();
                FI_batting_data=TextUtils.join(",",FI_BattingPID_arrList)+"`"+TextUtils.join(",",FI_BatsmenRuns_arrList)+"`"+TextUtils.join(",",FI_BatsmenBallsF_arrList)+"`"
                        +TextUtils.join(",",FI_BatsmenSR_arrList)+"`"+TextUtils.join(",",FI_Batsmen4s_arrList)+"`"+TextUtils.join(",",FI_Batsmen6s_arrList)+"`"
                        +TextUtils.join(",",FI_BatsmenOutDetails_arrList)+"`"+TextUtils.join(",",FI_BatsmenOut_byFielder_arrList)+"`"
                        +TextUtils.join(",",FI_BatsmenOut_byFielder2_arrList)+"`"+TextUtils.join(",",FI_BatsmenOut_byBowler_arrList)+"`"
                        +TextUtils.join(",",FI_BatsmenCareerMatches_arrList)+"`"+TextUtils.join(",",FI_BatsmenCareerRuns_arrList)+"`"
                        +TextUtils.join(",",FI_BatsmenCareerHS_arrList)+"`"+TextUtils.join(",",FI_WicketNo_arrList)+"`"
                        +TextUtils.join(",",FI_FallAtScore_arrList)+"`"+TextUtils.join(",",FI_FallAtOver_arrList)+"`"
                        +TextUtils.join(",",FI_PshipPartners1_arrList)+"`"+TextUtils.join(",",FI_PshipPartners2_arrList)+"`"
                        +TextUtils.join(",",FI_PartnershipRuns_arrList)+"`"+TextUtils.join(",",FI_PartnershipBalls_arrList)+"`"
                        +TextUtils.join(",",FI_PartnershipOutDetails_arrList)+"`"+TextUtils.join(",",FI_PshipPartners1_runs_arrList)+"`"
                        +TextUtils.join(",",FI_PshipPartners2_runs_arrList)+"`"+TextUtils.join(",",FI_PshipPartners1_balls_arrList)+"`"
                        +TextUtils.join(",",FI_PshipPartners2_balls_arrList)+"`"+TextUtils.join(",",FI_BatsmenPshipRuns_arrList)+"`"
                        +TextUtils.join(",",FI_BatsmenPshipBalls_arrList);

                taskMap.put("/undo_ball_data/"+inning+"/"+FIUndoBalls+"/battingArr_data", FI_batting_data);

                if(! original_batsmen.equals(new_pid) ){
                    // modify all variables those having original batsmen id to new batsmen id
                    String stats, nextBatsmenGoing;
                    for(int i=0;i<FI_FastestArray_arrList.size();i++){
                        stats=FI_FastestArray_arrList.get(i);

                        if(!stats.equals("")){
                            String[] fastestArr =stats.split(":");
                            if(fastestArr[0].equals(original_batsmen)){
                                FI_FastestArray_arrList.set(i,new_pid+":"+fastestArr[1]+":"+fastestArr[2]+":"+fastestArr[3]+":"+fastestArr[4]);
                            }
                        }
                    }

                    // bowling_data
                    FI_bowling_data=TextUtils.join(",",FI_BowlingPID_arrList)+"`"+TextUtils.join(",",FI_BowlerOvers_arrList)+"`" +TextUtils.join(",",FI_BowlerMaiden_arrList)+"`"
                            +TextUtils.join(",",FI_BowlerRuns_arrList)+"`"+TextUtils.join(",",FI_BowlerWickets_arrList)+"`"+TextUtils.join(",",FI_BowlerEconomy_arrList)+"`"
                            +TextUtils.join(",",FI_BowlerDot_arrList)+"`"+TextUtils.join(",",FI_Bowler4s_arrList)+"`"+TextUtils.join(",",FI_Bowler6s_arrList)+"`"
                            +TextUtils.join(",",FI_BowlerCareerMatches_arrList)+"`"+TextUtils.join(",",FI_BowlerCareerWickets_arrList)+"`"+TextUtils.join(",",FI_BowlerCareerBBI_arrList)+"`-`-`"
                            +TextUtils.join(",",FI_FastestArray_arrList)+"`"+TextUtils.join(",",FI_Hattrick_arrList)+"`"
                            +TextUtils.join(",",FI_BowlerExtrasWide_arrList)+"`"+TextUtils.join(",",FI_BowlerExtrasNoBall_arrList)+"`-`-";

                    // FI_commentry_data

                    for(int i=FI_comBalls_arrList.size()-1;i>=0;i--){
                        // Newest row to oldest, renaming the striker and out-batsman columns of
                        // the first-innings commentary.
                        if(FI_comStriker_arrList.get(i).equals(original_batsmen)){
                            FI_comStriker_arrList.set(i,new_pid);
                        }

                        if(FI_comOutBatsmen_arrList.get(i).equals(original_batsmen)){
                            FI_comOutBatsmen_arrList.set(i,new_pid);
                        }

                        if(FI_comBalls_arrList.get(i).equals("-")){

                            if(FI_comBallType_arrList.get(i).equals("cOver")){
                                String[] statsArr;
                                int statsPos=i;

                                if(FI_comBalls_arrList.size() != FI_comStats_arrList.size()){
                                    statsPos=i+1;
                                    statsArr=FI_comStats_arrList.get(i+1).split("\\|");
                                }else{
                                    statsArr=FI_comStats_arrList.get(i).split("\\|");
                                }

                                // First-innings summaries use the 14-field form, with fielder ids
                                // at 6 and 8.
                                String disOutFielder1=statsArr[6];
                                String disOutFielder2=statsArr[8];

                                if(disOutFielder1.equals(original_batsmen)){
                                    disOutFielder1=new_pid;
                                }
                                if(disOutFielder2.equals(original_batsmen)){
                                    disOutFielder2=new_pid;
                                }
                                stats=statsArr[0]+"|"+statsArr[1]+"|"+statsArr[2]+"|"+statsArr[3]+"|"+statsArr[4]+"|"+statsArr[5]+"|"+disOutFielder1+
                                        "|"+statsArr[7]+"|"+disOutFielder2+"|"+statsArr[9]+"|"+statsArr[10]+"|"+statsArr[11]+"|"+statsArr[12]+"|"+statsArr[13];
                                FI_comStats_arrList.set(statsPos,stats);

                            }
                            else if (FI_comBallType_arrList.get(i).equals("normalStats")) {
                                nextBatsmenGoing=FI_comOutBatsmen_arrList.get(i);
                                stats =FI_comStats_arrList.get(i);
                                if(stats.contains("comes to the crease")  && !nextBatsmenGoing.equals("-")) {
                                    String str=navAct.getPlayername(nextBatsmenGoing)+", "+navAct.getPlayerBattingStyle(nextBatsmenGoing)+", "+
                                            "comes to the crease";
                                    FI_comStats_arrList.set(i,str);
                                }
                            }
                        }
                    }

                    // FI_commentry_data
                    FI_Commentry_data = TextUtils.join(",",FI_comBalls_arrList) + "`" + TextUtils.join(",",FI_comBowler_arrList) +"`"
                            + TextUtils.join(",",FI_comStriker_arrList) + "`" + TextUtils.join(",",FI_comRuns_circle_arrList)+"`"
                            + TextUtils.join("|", FI_comRuns_arrList) +"`"+ TextUtils.join(",",FI_comBallType_arrList)+"`"
                            + TextUtils.join(",",FI_comOutBatsmen_arrList);
                    // FI_commentry_stats
                    FI_Commentry_stats = TextUtils.join("`", FI_comStats_arrList);

                    taskMap.put("/undo_ball_data/"+inning+"/"+FIUndoBalls+"/bowlingArr_data", FI_bowling_data);
                    taskMap.put("/undo_ball_data/"+inning+"/"+FIUndoBalls+"/comntryArr_data", FI_Commentry_data);
                    taskMap.put("/undo_ball_data/"+inning+"/"+FIUndoBalls+"/comntryArr_stat", FI_Commentry_stats);
                }
                matchDatabase.updateChildren(taskMap);
                Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    public static void showDialog_EditTotal(final Activity activity){
        // Edits the first-innings total during a later innings. The entered score must be above
        // zero and above the running innings' current score; it then becomes FI_TeamScore and
        // Target is set one run higher.
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View subView = inflater.inflate(R.layout.custom_edit_totalscore, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(subView);

        final EditText editext_score = subView.findViewById(R.id.editext_score);
        TextView textView_header = subView.findViewById(R.id.textView_header);
        final Button button = subView.findViewById(R.id.button);

        editext_score.setText(""+FI_TeamScore);
        textView_header.setText("Edit  Total  Score : "+FI_TeamScore);
        builder.setCancelable(true);
        final AlertDialog d = builder.create();
        d.show();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String score = editext_score.getText().toString().trim();

                if(score.equals("")){
                    Toast.makeText(activity, "Score should not be empty", Toast.LENGTH_SHORT).show();
                }else{
                    int team_score = Integer.parseInt(score);

                    // With curScore 80, entering 0 or 80 is refused, while entering 150 sets
                    // FI_TeamScore to 150 and Target to 151.
                    if(team_score <= 0){
                        Toast.makeText(activity, "Score should not be zero", Toast.LENGTH_LONG).show();
                    }else if(team_score <= curScore){
                        Toast.makeText(activity, "Score should not be less than or equals to current score (in 2nd inng)", Toast.LENGTH_LONG).show();
                    }else{
                        FI_TeamScore = team_score;
                        Target=FI_TeamScore+1;

                        // update value in firebase 1st inning int_data , Target
                        String strArr[]=FI_int_data.split(",");
                        // Depends on FI_int_data loaded by retrieve_FirstInning; only field 0 is
                        // replaced and the other 14 fields are written back exactly as read.
                        String int_data=FI_TeamScore+","+strArr[1]+","+strArr[2]+","+strArr[3]+","+
                            strArr[4]+","+strArr[5]+","+strArr[6]+","+strArr[7]+","+
                         strArr[8]+","+strArr[9]+","+strArr[10]+","+strArr[11]+","+
                            strArr[12]+","+strArr[13]+","+strArr[14];

                        Map<String, Object> taskMap = new HashMap<String, Object>();

                        // Target sits at the match node root and the total inside the
                        // first-innings snapshot; both go into one updateChildren call.
                        taskMap.put("Target",Target);
                        taskMap.put("/undo_ball_data/1st/"+FIUndoBalls+"/int_data",int_data);

                        matchDatabase.updateChildren(taskMap);
                        d.dismiss();
                    }
                }
            }
        });
    }

//---------------------------------------------------- sorting related Functions -------------------------------------------------
    
    public static String[][] arraySort_AscDesc(ArrayList<String> arrList_pid,ArrayList<String> arrList_var1,ArrayList<String> arrList_var2)
    {
        // Combines three parallel lists into rows of [column 0, column 1, column 2] and sorts the
        // rows; column 2 only travels with its row. Columns 0 and 1 are compared as numbers, so
        // both must hold numeric text, and the other two lists need at least as many entries as
        // the first. Ascending by column 0, ties descending by column 1: rows (2,5), (1,3), (2,9)
        // sort to (1,3), (2,9), (2,5).
        String [][] arr = new String[arrList_pid.size()][3];
        int col=3;

        for(int i=0;i<arrList_pid.size();i++){
            for(int j=0;j<col;j++){
                if(j==0){
                    arr[i][j]=arrList_pid.get(i);
                }else if(j==1){
                    arr[i][j]=arrList_var1.get(i);
                }else{
                    arr[i][j]=arrList_var2.get(i);
                }
            }
        }

        // Rows equal in both compared columns keep their input order, since Arrays.sort on objects
        // is stable.
        Arrays.sort(arr,new Comparator<String[]>(){
            @Override
            public int compare(String[] s1, String[] s2)
            {
                // ascending by first column, then descending by second
                if(Double.parseDouble(s2[0])< Double.parseDouble(s1[0])){
                    return 1;
                }else if(Double.parseDouble(s2[0])> Double.parseDouble(s1[0])){
                    return -1;
                }else if(Double.parseDouble(s2[1])> Double.parseDouble(s1[1])){
                    return 1;
                }else if(Double.parseDouble(s2[1])< Double.parseDouble(s1[1])) {
                    return -1;
                }
                return 0;
            }
        });
        return arr;
    }

    public static String[][] arraySort_DescDesc(ArrayList<String> arrList_pid,ArrayList<String> arrList_var1,ArrayList<String> arrList_var2)
    {
        // Both compared columns descending: rows (2,5), (1,3), (2,9) sort to (2,9), (2,5), (1,3).
        String [][] arr = new String[arrList_pid.size()][3];
        int col=3;

        for(int i=0;i<arrList_pid.size();i++){
            for(int j=0;j<col;j++){
                if(j==0){
                    arr[i][j]=arrList_pid.get(i);
                }else if(j==1){
                    arr[i][j]=arrList_var1.get(i);
                }else{
                    arr[i][j]=arrList_var2.get(i);
                }
            }
        }

        Arrays.sort(arr,new Comparator<String[]>(){
            @Override
            public int compare(String[] s1, String[] s2)
            {
                // descending order
                if(Double.parseDouble(s2[0])> Double.parseDouble(s1[0])){
                    return 1;
                }else if(Double.parseDouble(s2[0])< Double.parseDouble(s1[0])){
                    return -1;
                }else if(Double.parseDouble(s2[1])> Double.parseDouble(s1[1])){
                    return 1;
                }else if(Double.parseDouble(s2[1])< Double.parseDouble(s1[1])) {
                    return -1;
                }
                return 0;
            }
        });
        return arr;
    }

    public static String[][] arraySort_DescAsc(ArrayList<String> arrList_pid,ArrayList<String> arrList_var1,ArrayList<String> arrList_var2)
    {
        // Column 0 descending, ties broken by column 1 ascending: rows (2,5), (1,3), (2,9) sort to
        // (2,5), (2,9), (1,3).
        String [][] arr = new String[arrList_pid.size()][3];
        int col=3;

        for(int i=0;i<arrList_pid.size();i++){
            for(int j=0;j<col;j++){
                if(j==0){
                    arr[i][j]=arrList_pid.get(i);
                }else if(j==1){
                    arr[i][j]=arrList_var1.get(i);
                }else{
                    arr[i][j]=arrList_var2.get(i);
                }
            }
        }

        Arrays.sort(arr,new Comparator<String[]>(){
            @Override
            public int compare(String[] s1, String[] s2)
            {
                // descending by first column, then ascending by second
                if(Double.parseDouble(s2[0])> Double.parseDouble(s1[0])){
                    return 1;
                }else if(Double.parseDouble(s2[0])< Double.parseDouble(s1[0])){
                    return -1;
                }else if(Double.parseDouble(s2[1])< Double.parseDouble(s1[1])){
                    return 1;
                }else if(Double.parseDouble(s2[1])> Double.parseDouble(s1[1])) {
                    return -1;
                }
                return 0;
            }
        });
        return arr;
    }

//------------------------------------ OTHERS -------------------------------------------

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) is handled: it closes the activity and
        // consumes the key, while other keys and repeats go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
