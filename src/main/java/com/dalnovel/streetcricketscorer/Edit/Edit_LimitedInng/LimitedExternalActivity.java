/*
 * Loads a live limited-overs match from LiveMatches/<MatchId> in Firebase and lets the user
 * correct its recorded state in a five-tab pager. onResume resets the public static state. It then
 * reads settings, grounds and the match record, which chains into the stored 1st-inning snapshot,
 * the current snapshot under undo_ball_data, or both, before setFragments runs. Each snapshot is a
 * set of strings separated by backticks, commas and bars, split into parallel static lists that
 * the fragments and static helpers read directly. The dialog helpers edit one batsman or bowler
 * row, rename its ID across related lists, rejoin the strings in the same order and write them
 * back to the node they came from.
 */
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds all match state in public static fields, so the pager fragments and the static dialog
 * helpers share one copy without passing references. Lists in one group are parallel: in the
 * batsman columns, index i in every list belongs to the same player, and the update methods set
 * that same index across them. Because the state is static it outlives this activity instance,
 * which is why onResume replaces it before every load.
 */
public class LimitedExternalActivity extends AppCompatActivity {

    /**
     * Static so fragments can reach the toolbar; assigned again on each onCreate.
     */
    public static Toolbar mToolbar;
    TextView titleBar,subtitleBar;
    public static  GroupActivity navAct;
    ImageView img_back;
    TabLayout tabLayout;
    ViewPager vpager;
    ViewPagerAdapter vpadapter;
    /**
     * Player IDs of the managed squad, built by splitting the comma-separated Team_A_Players
     * value. Its size is the batting-team player count when our side bats. It is also the pool the
     * edit dialogs offer as replacement batsmen and bowlers.
     */
    public static ArrayList<String> arrList_our_squad;
    public static ArrayList<String> mArraylistGround;
    /**
     * callFrom picks the tab shown first and decides whether squad extras are applied. MatchId
     * names the child of LiveMatches that matchDatabase points at. The two team names feed the
     * title bar and getFormated_teamname.
     */
    public static String ext_teamname, our_teamname, our_Captain, our_keeper, callFrom, MatchId, TossWinTeam, toss_optTo;
    public static String Ground, MatchType, MatchNumber, MatchFormat, MatchStartDate;
    /**
     * UndoBalls and FIUndoBalls are the keys of the snapshots loaded under undo_ball_data for the
     * current inning and for 1st. Every edit writes back to the same key, so the screen and the
     * stored snapshot stay aligned. UndoBalls 0 means no current snapshot is loaded. BallsPerOver
     * falls back to 6 when the match record has no BallsPerOver child, and it drives every rate
     * and over split in this class.
     */
    public static int ext_plCount, UndoBalls, FIUndoBalls, BallsPerOver = 6, TotalOvers;
    /**
     * currentInning decides which list set counts as current: an ingNO equal to it selects the
     * unprefixed lists, and any other value selects the FI_ lists. Winner and WinMargin are fields
     * 11 and 12 of string_data.
     */
    public static String BatFirst, BatSecond, Winner = "-", WinMargin = "-", scorer, currentInning = "1st", TieState = "-";
    /**
     * Runs the chasing side needs. It is read from the match record and rewritten as FI_TeamScore
     * + 1 when the total is edited.
     */
    public static int Target;
    /**
     * mGroupsDatabase is copied from GroupActivity.grpDatabase in onCreate, and matchDatabase is
     * its LiveMatches/<MatchId> child. Every read and write below is relative to one of these two.
     */
    public static DatabaseReference mGroupsDatabase, matchDatabase;
    ProgressDialog progressDialog;
    /**
     * Kept so onPause can remove exactly the listener that onResume registered.
     */
    private ValueEventListener groundsListener;
    /**
     * Shared two-decimal formatter for rates, economy and strike rates. Minimum and maximum
     * fraction digits are both 2, so 7 prints as 7.00 and 8.7857 as 8.79. It is created in
     * onCreate, so the static rate methods need onCreate to have run first.
     */
    public static DecimalFormat df;

    //settings
    public static String setting_wide_ball = "1 Run";
    /**
     * Defaults used until retriveAdditionalSettings finds the AdditionalMatchSettings node. They
     * are static, so values read for one match stay until the next read replaces them.
     */
    public static String setting_no_ball = "1 Run";
    public static String setting_byleg = "ON";
    public static String setting_lastbat = "OFF";
    public static String setting_singlebat = "OFF";

    //current inning state
    public static String Striker = "-", Non_Striker = "-", LastOverBowler = "-", CurrentBowler = "-", CanceledBowler = "-";
    public static String BowlerState = "not added", StrikerState = "not added", NonStrikerState = "not added";
    public static String InngState = "running", LastOutBatsmen = "-", chgBatsmenState = "-";
    /**
     * Integer state restored from int_data. The parser reads curScore at 0 through curPship_balls
     * at 6, bowlerGivenRuns at 7, thisOverRuns at 8, the extras totals at 9 to 12 and 14, and
     * thisOverWkts at 13.
     */
    public static int curScore, curWickets, curOversCompleted, curOverRuns, curOverBalls, curPship_runs, curPship_balls;
    public static int bowlerGivenRuns, thisOverRuns, thisOverWkts;
    /**
     * Extras totals for the current inning. They are reset to 0 by initialise_current_arrayList
     * and refilled only when a current snapshot is parsed.
     */
    public static int Bye_total, LegBye_total, Wide_total, NoBall_total, Penalty_total;

    //current inning batting
    public static ArrayList<String> BattingPID_arrList, BatsmenRuns_arrList, BatsmenBallsF_arrList, BatsmenSR_arrList,
            Batsmen4s_arrList, Batsmen6s_arrList, BatsmenOutDetails_arrList, BatsmenOut_byFielder_arrList,
            BatsmenOut_byFielder2_arrList, BatsmenOut_byBowler_arrList, BatsmenCareerMatches_arrList,
            BatsmenCareerRuns_arrList, BatsmenCareerHS_arrList, WicketNo_arrList, FallAtScore_arrList,
            FallAtOver_arrList, PshipPartners1_arrList, PshipPartners2_arrList, PartnershipRuns_arrList,
            PartnershipBalls_arrList, PartnershipOutDetails_arrList, PshipPartners1_runs_arrList,
            PshipPartners2_runs_arrList, PshipPartners1_balls_arrList, PshipPartners2_balls_arrList,
            BatsmenPshipRuns_arrList, BatsmenPshipBalls_arrList;

    //current inning bowling
    public static ArrayList<String> BowlingPID_arrList, BowlerOvers_arrList, BowlerMaiden_arrList, BowlerRuns_arrList,
            BowlerWickets_arrList, BowlerEconomy_arrList, BowlerDot_arrList, Bowler4s_arrList, Bowler6s_arrList,
            latestBBI_arrList, BowlerCareerMatches_arrList, BowlerCareerWickets_arrList, BowlerCareerBBI_arrList,
            BowlerExtrasWide_arrList, BowlerExtrasNoBall_arrList, BowlerHattrickState_arrList,
            BowlerHattrickWicketIds_arrList, CurrentOverArray_arrList, FastestArray_arrList, Hattrick_arrList;

    //current inning commentry
    public static ArrayList<String> comBalls_arrList, comBowler_arrList, comStriker_arrList, comRuns_circle_arrList,
            comRuns_arrList, comBallType_arrList, comOutBatsmen_arrList, comStatsComm_arrList;

    //tie / super over
    public static String tieInng = "1st", tieInngState = "running", tieBatFirstId = "-", tieBatSecondId = "-";
    /**
     * The tie fields are filled only when the snapshot carries tieArr_data. Its 25 backtick fields
     * run: TieState, tieInng, tieInngState, the two team IDs, the crease and bowler IDs, their
     * three states, six super over counters, six comma lists, and tieWinner last.
     */
    public static String tieStriker = "-", tieNon_Striker = "-", tieCurrentBowler = "-", tieCanceledBowler = "-";
    public static String tieBowlerState = "not added", tieStrikerState = "not added", tieNonStrikerState = "not added";
    public static String tieWinner = "-";
    /**
     * Super over counters: the unprefixed trio comes from tie fields 12 to 14 and the FI_ trio
     * from 15 to 17.
     */
    public static int superOverWickets, superOverScore, superOverBalls;
    public static int FI_superOverWickets, FI_superOverScore, FI_superOverBalls;
    /**
     * Each tie list comes from one comma-separated tie field, 18 to 23, in declaration order.
     */
    public static ArrayList<String> tieBattingPID_arrList, tieBattingIng_arrlist, tieBatsmenRuns_arrList,
            tieBatsmenBalls_arrList, tieBatsmenOutDetails_arrList, tieBowlingPID_arrList;

    //first inning
    public static int FI_OversCompleted, FI_CurrentOverBalls, FI_TeamScore, FI_Wickets;
    /**
     * Totals read from the 1st-inning int_data: score at 0, wickets at 1, overs at 2, balls in the
     * over at 4, this over's runs at 8, extras at 9 to 12 and penalty at 14. get_FI_CRR uses the
     * score, overs and balls.
     */
    public static int FI_Bye_total, FI_LegBye_total, FI_Wide_total, FI_NoBall_total, FI_Penalty_total, FI_thisOverRuns;
    /**
     * Raw strings of the 1st-inning snapshot. FI_int_data keeps all 15 int fields, including the
     * ones never parsed, so showDialog_EditTotal can rewrite the record with only the score
     * changed. The others are set from the snapshot or rebuilt by the update methods before being
     * written back.
     */
    public static String FI_int_data, FI_batting_data, FI_bowling_data, FI_Commentry_data, FI_Commentry_stats;
    /**
     * Filled from the 27 batting sections of the 1st-inning snapshot, in the same order as the
     * current-inning batting lists.
     */
    public static ArrayList<String> FI_BattingPID_arrList, FI_BatsmenRuns_arrList, FI_BatsmenBallsF_arrList,
            FI_BatsmenSR_arrList, FI_Batsmen4s_arrList, FI_Batsmen6s_arrList, FI_BatsmenOutDetails_arrList,
            FI_BatsmenOut_byFielder_arrList, FI_BatsmenOut_byFielder2_arrList, FI_BatsmenOut_byBowler_arrList,
            FI_BatsmenCareerMatches_arrList, FI_BatsmenCareerRuns_arrList, FI_BatsmenCareerHS_arrList,
            FI_WicketNo_arrList, FI_FallAtScore_arrList, FI_FallAtOver_arrList, FI_PshipPartners1_arrList,
            FI_PshipPartners2_arrList, FI_PartnershipRuns_arrList, FI_PartnershipBalls_arrList,
            FI_PartnershipOutDetails_arrList, FI_PshipPartners1_runs_arrList, FI_PshipPartners2_runs_arrList,
            FI_PshipPartners1_balls_arrList, FI_PshipPartners2_balls_arrList, FI_BatsmenPshipRuns_arrList,
            FI_BatsmenPshipBalls_arrList;
    /**
     * Filled from the bowling sections of the 1st-inning snapshot. Sections 12, 13, 18 and 19 are
     * not loaded, and FI_BowlerCareerEcon_arrList is only ever created empty.
     */
    public static ArrayList<String> FI_BowlingPID_arrList, FI_BowlerOvers_arrList, FI_BowlerMaiden_arrList,
            FI_BowlerRuns_arrList, FI_BowlerWickets_arrList, FI_BowlerEconomy_arrList, FI_BowlerDot_arrList,
            FI_Bowler4s_arrList, FI_Bowler6s_arrList, FI_BowlerCareerBBI_arrList, FI_BowlerCareerMatches_arrList,
            FI_BowlerCareerWickets_arrList, FI_BowlerCareerEcon_arrList, FI_BowlerExtrasWide_arrList,
            FI_BowlerExtrasNoBall_arrList, FI_FastestArray_arrList, FI_Hattrick_arrList;
    /**
     * Filled from the 1st-inning commentary. FI_comRuns_arrList is split on '|',
     * FI_comStats_arrList on backticks, and the rest on commas.
     */
    public static ArrayList<String> FI_comBalls_arrList, FI_comBowler_arrList, FI_comStriker_arrList,
            FI_comRuns_circle_arrList, FI_comRuns_arrList, FI_comBallType_arrList, FI_comOutBatsmen_arrList,
            FI_comStats_arrList;

    /**
     * Sets up the toolbar and progress dialog, applies any squad changes passed in by the caller,
     * and resolves the match node. The data itself is loaded in onResume, which the platform calls
     * after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_layout);

        mToolbar = findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        // Clearing the action bar title leaves the custom title and subtitle views as the only
        // text in the toolbar.
        getSupportActionBar().setTitle(null);
        titleBar = (TextView) findViewById(R.id.toolbar_title);
        subtitleBar = (TextView) findViewById(R.id.toolbar_subtitle);
        img_back = (ImageView) findViewById(R.id.img_back);

        // Non-cancelable, so the pager cannot be used before it exists. setFragments dismisses it
        // once data is loaded, and a cancelled match read dismisses it with an error toast.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Both lists are created before any extras are read, so they exist even when onCreate
        // returns early below.
        arrList_our_squad = new ArrayList<>();
        mArraylistGround = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        // Everything after this needs the extras; without them onCreate stops here.
        if (extras == null) {
            return;
        }

        callFrom = extras.getString("callingFrom");
        MatchId = extras.getString("matchid");

        //from squad activity
        if (callFrom.equals("SquadActivity")) {
            // Only a Team A result from the squad screen is applied, taking the replacement list,
            // captain, keeper and both names straight from the extras. opp_playerCount must be a
            // decimal integer string or parseInt throws. retriveAllMatchData later clears the
            // squad and reassigns these fields from the match record, so these values hold only
            // until that read completes.
            String managed_team = extras.getString("managed_team");
            if (managed_team.equals("Team A")) {
                //our team's managed,,so replacing our team details with updated
                arrList_our_squad.clear();
                // clear empties the old list object, and then the field is pointed at the list
                // taken from the extras.
                arrList_our_squad = extras.getStringArrayList("updated_PlayerList");
                our_Captain = extras.getString("updated_captain");
                our_keeper = extras.getString("updated_keeper");
                our_teamname = extras.getString("updated_teamname");
                ext_plCount = Integer.parseInt(extras.getString("opp_playerCount"));
                ext_teamname = extras.getString("opp_teamname");
            }
        }

        navAct = new GroupActivity();
        // grpDatabase is read as a static from GroupActivity and child is called on it right away,
        // so it must be set before this activity is created.
        mGroupsDatabase = GroupActivity.grpDatabase;
        matchDatabase = mGroupsDatabase.child("LiveMatches").child(MatchId);
        // keepSynced(true) asks the Firebase client to keep this node's local copy up to date, so
        // later single-value reads of it can be answered from that copy.
        matchDatabase.keepSynced(true);

        tabLayout = findViewById(R.id.tablayout);
        vpager = findViewById(R.id.viewpager);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every list is replaced with a new empty one because the loaders only append with
        // Collections.addAll. Without this reset, each return to this screen would add the
        // snapshot's entries a second time.
        initialise_current_arrayList();
        // The 1st-inning lists are reset too, even during the 1st inning, so no data from an
        // earlier match or visit remains.
        initialise_FI_arrayListVariables();
        // Settings are read once and on their own; nothing in the load chain waits for them, so
        // the fragments may be built before they arrive.
        retriveAdditionalSettings();
        // The ground listener stays registered until the activity pauses. Each change rebuilds the
        // list from scratch with "Select..." at index 0, so ground positions sit one above the
        // order of the database children.
        retriveGrounds();
        // Starts the chain that ends in setFragments: the match record first, then the 1st-inning
        // snapshot, the current snapshot, or both.
        retriveAllMatchData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is removed on every pause and registered again in onResume. Nulling the
        // field keeps a second pause from removing it twice.
        if (groundsListener != null) {
            mGroupsDatabase.child("Grounds").removeEventListener(groundsListener);
            groundsListener = null;
        }
    }

    /**
     * Called only from the load chain, after all needed snapshots are parsed, so each fragment
     * sees filled static lists when it is created. A new adapter and new fragments are built each
     * time this runs.
     */
    public void setFragments() {

        vpadapter=new ViewPagerAdapter(getSupportFragmentManager());
        // The first two tabs get empty titles and are labelled by the icons set below. Tab order
        // matters: the settings tab must stay index 0 and the edit tab index 1 for the selection
        // below.
        vpadapter.addFragments(new LE_SettingsFragment(),"");
        vpadapter.addFragments(new LE_EditMatchFragment(),"");
        vpadapter.addFragments(new LE_ScorecardFragment(),"Scorecard");
        vpadapter.addFragments(new LE_CommentryFragment(),"Commentary");
        vpadapter.addFragments(new LE_OversFragment(),"Overs");
        vpager.setAdapter(vpadapter);

        tabLayout.setupWithViewPager(vpager);
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_baseline_settings_20px);
        tabLayout.getTabAt(1).setIcon(R.drawable.scorer);

        // Coming back from the squad screen opens the settings tab; any other caller opens the
        // edit tab.
        if (callFrom.equals("SquadActivity")) {
            vpager.setCurrentItem(0);
        } else {
            vpager.setCurrentItem(1);
        }
        progressDialog.dismiss();
    }

    /**
     * Reads AdditionalMatchSettings once. When the node has children, all five must be present,
     * since getValue().toString() is called on each. When the node is empty or the read is
     * cancelled, the current setting values stay.
     */
    public void retriveAdditionalSettings() {
        mGroupsDatabase.child("AdditionalMatchSettings").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChildren()) {
                    setting_wide_ball = dataSnapshot.child("wideBallRuns").getValue().toString();
                    setting_no_ball = dataSnapshot.child("noBallRuns").getValue().toString();
                    setting_byleg = dataSnapshot.child("bye_LegBye").getValue().toString();
                    setting_lastbat = dataSnapshot.child("lastManBatting").getValue().toString();
                    setting_singlebat = dataSnapshot.child("singleBatting").getValue().toString();

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    public void retriveGrounds() {
        groundsListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Cleared first because this listener fires again on every change to Grounds, and
                // each call rebuilds the full list.
                mArraylistGround.clear();
                mArraylistGround.add("Select...");
                for(DataSnapshot snapshot:dataSnapshot.getChildren()){
                    String ground=snapshot.getValue().toString();
                    mArraylistGround.add(ground);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        };
        // addValueEventListener fires once with the current data and again on each change until
        // onPause removes it.
        mGroupsDatabase.child("Grounds").addValueEventListener(groundsListener);
    }

    public void retriveAllMatchData() {
        // A single read of the match record. Every child read here without an exists() check must
        // be present, and Overs, FIballs, Target, undoballs and Team_B_Players must parse as
        // integers. BallsPerOver is the only optional child.
        matchDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChildren()) {
                    MatchType = dataSnapshot.child("MatchType").getValue().toString();
                    MatchNumber = dataSnapshot.child("MatchNumber").getValue().toString();
                    // Overs fixes the innings length that get_curIng_RequiredRR divides by.
                    TotalOvers = Integer.parseInt(dataSnapshot.child("Overs").getValue().toString());
                    Ground = dataSnapshot.child("Ground").getValue().toString();
                    our_teamname = dataSnapshot.child("Team_A_name").getValue().toString();
                    our_Captain = dataSnapshot.child("Team_A_Captain").getValue().toString();
                    our_keeper = dataSnapshot.child("Team_A_Keeper").getValue().toString();
                    ext_teamname = dataSnapshot.child("Team_B_name").getValue().toString();
                    MatchFormat = dataSnapshot.child("MatchFormat").getValue().toString();
                    MatchStartDate = dataSnapshot.child("MatchStartDate").getValue().toString();
                    TossWinTeam = dataSnapshot.child("Toss_Win").getValue().toString();
                    BatFirst = dataSnapshot.child("Bat_first").getValue().toString();
                    BatSecond = dataSnapshot.child("Bat_second").getValue().toString();
                    // FIballs and undoballs become FIUndoBalls and UndoBalls, the snapshot keys
                    // loaded for the 1st and the current inning.
                    FIUndoBalls = Integer.parseInt(dataSnapshot.child("FIballs").getValue().toString());
                    Target = Integer.parseInt(dataSnapshot.child("Target").getValue().toString());
                    currentInning = dataSnapshot.child("inning").getValue().toString();
                    UndoBalls = Integer.parseInt(dataSnapshot.child("undoballs").getValue().toString());
                    toss_optTo = dataSnapshot.child("electedTo").getValue().toString();
                    scorer = dataSnapshot.child("scorer").getValue().toString();

                    // Team_A_Players holds the comma list of IDs, while Team_B_Players below holds
                    // only a count.
                    String ourPlayerList = dataSnapshot.child("Team_A_Players").getValue().toString();

                    ext_plCount = Integer.parseInt(dataSnapshot.child("Team_B_Players").getValue().toString());
                    // Reset to 6 before the optional read so a value from an earlier match does
                    // not carry over.
                    BallsPerOver = 6;//default
                    if (dataSnapshot.child("BallsPerOver").exists())
                        BallsPerOver = Integer.parseInt(dataSnapshot.child("BallsPerOver").getValue().toString());

                    arrList_our_squad.clear();
                    // A squad string such as "p1,p2,p3" gives three IDs in that order; an empty
                    // string gives one empty entry.
                    String[] strA = ourPlayerList.split(",");

                    Collections.addAll(arrList_our_squad, strA);
                    // The title bar needs the team names and match number just read, so it is
                    // drawn here rather than in onCreate.
                    showTitleBar();

                    // In the 1st inning only the current snapshot matters, and with UndoBalls 0
                    // there is none, so the pager opens on the freshly reset state. In any other
                    // inning the 1st-inning snapshot is loaded first, and that loader chains to
                    // the current snapshot itself.
                    if (currentInning.equals("1st")) {
                        if (UndoBalls > 0)
                            retriveUndoBallData();
                        else
                            setFragments();
                    } else {
                        retrieve_FirstInning();
                    }

                } else {
                    // A record with no children means the match is no longer under LiveMatches, so
                    // the screen closes.
                    Toast.makeText(LimitedExternalActivity.this, "Match has been completed. Please refresh", Toast.LENGTH_SHORT).show();
                    LimitedExternalActivity.this.finish();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Dismissed here because setFragments, which normally dismisses it, will not run.
                progressDialog.dismiss();
                Toast.makeText(LimitedExternalActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Reads the snapshot at undo_ball_data/<currentInning>/<UndoBalls> into the unprefixed state,
     * for example undo_ball_data/2nd/37, then builds the pager. The lists must be freshly reset,
     * as onResume does, because every section is appended.
     */
    public void retriveUndoBallData() {

        matchDatabase.child("undo_ball_data").child(currentInning).child("" + UndoBalls).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChildren()) {
                    String stringData = dataSnapshot.child("string_data").getValue().toString();
                    String intData = dataSnapshot.child("int_data").getValue().toString();
                    String battingArr_data = dataSnapshot.child("battingArr_data").getValue().toString();
                    String bowlingArr_data = dataSnapshot.child("bowlingArr_data").getValue().toString();
                    String comntryArr_data = dataSnapshot.child("comntryArr_data").getValue().toString();
                    String comntryArr_stat = dataSnapshot.child("comntryArr_stat").getValue().toString();
                    // tieArr_data is optional; the "-" sentinel makes the tie block below skip.
                    String tieArr_data = "-";
                    if (dataSnapshot.child("tieArr_data").exists()) {
                        tieArr_data = dataSnapshot.child("tieArr_data").getValue().toString();
                    }

                    //populate all array data
                    //1)string arr data....
                    String[] strArr = stringData.split(",");//it contains 13 values

                    // Positions match the stringData layout written back by the update methods, so
                    // stringData needs at least 13 comma fields.
                    Striker = strArr[0];
                    Non_Striker = strArr[1];
                    LastOverBowler = strArr[2];
                    CurrentBowler = strArr[3];
                    CanceledBowler = strArr[4];
                    BowlerState = strArr[5];
                    StrikerState = strArr[6];
                    NonStrikerState = strArr[7];
                    InngState = strArr[8];
                    LastOutBatsmen = strArr[9];
                    chgBatsmenState = strArr[10];
                    Winner = strArr[11];
                    WinMargin = strArr[12];

                    //2) Integer Data
                    String[] intArr = intData.split(",");//it contains 15 items
                    // intData needs at least 15 comma fields, each a decimal integer.
                    curScore = Integer.parseInt(intArr[0]);
                    curWickets = Integer.parseInt(intArr[1]);
                    curOversCompleted = Integer.parseInt(intArr[2]);
                    curOverRuns = Integer.parseInt(intArr[3]);
                    curOverBalls = Integer.parseInt(intArr[4]);
                    curPship_runs = Integer.parseInt(intArr[5]);
                    curPship_balls = Integer.parseInt(intArr[6]);
                    bowlerGivenRuns = Integer.parseInt(intArr[7]);
                    thisOverRuns = Integer.parseInt(intArr[8]);
                    Bye_total = Integer.parseInt(intArr[9]);
                    LegBye_total = Integer.parseInt(intArr[10]);
                    Wide_total = Integer.parseInt(intArr[11]);
                    NoBall_total = Integer.parseInt(intArr[12]);
                    thisOverWkts = Integer.parseInt(intArr[13]);
                    Penalty_total = Integer.parseInt(intArr[14]);

                    //3) BAtting Arr Data
                    String[] tempArr = battingArr_data.split("`");
                    // split always returns at least one element, so this body runs for every
                    // string. The reads below need 27 backtick sections, 0 to 26. A section with
                    // no items still yields one empty string, so that list gets a single "" entry.
                    if (tempArr.length > 0) {

                        // Sections map to lists by position: 0 IDs, 1 runs, 2 balls, 3 strike
                        // rates, 4 and 5 boundaries, 6 to 9 dismissal details, 10 to 12 career
                        // figures, 13 to 15 fall of wickets, and 16 to 26 partnership data. Every
                        // join that writes battingArr_data uses this same order.
                        String[] temp0 = tempArr[0].split(",");
                        Collections.addAll(BattingPID_arrList, temp0);


                        String[] temp1 = tempArr[1].split(",");
                        Collections.addAll(BatsmenRuns_arrList, temp1);

                        String[] temp2 = tempArr[2].split(",");
                        Collections.addAll(BatsmenBallsF_arrList, temp2);

                        String[] temp3 = tempArr[3].split(",");
                        Collections.addAll(BatsmenSR_arrList, temp3);

                        String[] temp4 = tempArr[4].split(",");
                        Collections.addAll(Batsmen4s_arrList, temp4);

                        String[] temp5 = tempArr[5].split(",");
                        Collections.addAll(Batsmen6s_arrList, temp5);

                        String[] temp6 = tempArr[6].split(",");
                        Collections.addAll(BatsmenOutDetails_arrList, temp6);

                        String[] temp7 = tempArr[7].split(",");
                        Collections.addAll(BatsmenOut_byFielder_arrList, temp7);

                        String[] temp8 = tempArr[8].split(",");
                        Collections.addAll(BatsmenOut_byFielder2_arrList, temp8);

                        String[] temp9 = tempArr[9].split(",");
                        Collections.addAll(BatsmenOut_byBowler_arrList, temp9);

                        String[] temp10 = tempArr[10].split(",");
                        Collections.addAll(BatsmenCareerMatches_arrList, temp10);

                        String[] temp11 = tempArr[11].split(",");
                        Collections.addAll(BatsmenCareerRuns_arrList, temp11);

                        String[] temp12 = tempArr[12].split(",");
                        Collections.addAll(BatsmenCareerHS_arrList, temp12);

                        String[] temp13 = tempArr[13].split(",");
                        Collections.addAll(WicketNo_arrList, temp13);

                        String[] temp14 = tempArr[14].split(",");
                        Collections.addAll(FallAtScore_arrList, temp14);

                        String[] temp15 = tempArr[15].split(",");
                        Collections.addAll(FallAtOver_arrList, temp15);

                        String[] temp16 = tempArr[16].split(",");
                        Collections.addAll(PshipPartners1_arrList, temp16);

                        String[] temp17 = tempArr[17].split(",");
                        Collections.addAll(PshipPartners2_arrList, temp17);

                        String[] temp18 = tempArr[18].split(",");
                        Collections.addAll(PartnershipRuns_arrList, temp18);

                        String[] temp19 = tempArr[19].split(",");
                        Collections.addAll(PartnershipBalls_arrList, temp19);

                        String[] temp20 = tempArr[20].split(",");
                        Collections.addAll(PartnershipOutDetails_arrList, temp20);

                        String[] temp21 = tempArr[21].split(",");
                        Collections.addAll(PshipPartners1_runs_arrList, temp21);

                        String[] temp22 = tempArr[22].split(",");
                        Collections.addAll(PshipPartners2_runs_arrList, temp22);

                        String[] temp23 = tempArr[23].split(",");
                        Collections.addAll(PshipPartners1_balls_arrList, temp23);

                        String[] temp24 = tempArr[24].split(",");
                        Collections.addAll(PshipPartners2_balls_arrList, temp24);

                        String[] temp25 = tempArr[25].split(",");
                        Collections.addAll(BatsmenPshipRuns_arrList, temp25);

                        String[] temp26 = tempArr[26].split(",");
                        Collections.addAll(BatsmenPshipBalls_arrList, temp26);
                    }

                    //4) BOWLING ARR DATA
                    String[] temp3Arr = bowlingArr_data.split("`");
                    // Needs 20 backtick sections. The stored order differs from the declaration
                    // order: section 12 is latestBBI, 13 the current over, 14 the fastest list, 15
                    // hattricks, 16 and 17 wides and no-balls, and 18 and 19 hattrick state and
                    // wicket IDs.
                    if (temp3Arr.length > 0) {

                        String[] temp301 = temp3Arr[0].split(",");
                        Collections.addAll(BowlingPID_arrList, temp301);

                        String[] temp302 = temp3Arr[1].split(",");
                        Collections.addAll(BowlerOvers_arrList, temp302);

                        String[] temp303 = temp3Arr[2].split(",");
                        Collections.addAll(BowlerMaiden_arrList, temp303);

                        String[] temp304 = temp3Arr[3].split(",");
                        Collections.addAll(BowlerRuns_arrList, temp304);

                        String[] temp305 = temp3Arr[4].split(",");
                        Collections.addAll(BowlerWickets_arrList, temp305);

                        String[] temp306 = temp3Arr[5].split(",");
                        Collections.addAll(BowlerEconomy_arrList, temp306);

                        String[] temp307 = temp3Arr[6].split(",");
                        Collections.addAll(BowlerDot_arrList, temp307);

                        String[] temp308 = temp3Arr[7].split(",");
                        Collections.addAll(Bowler4s_arrList, temp308);

                        String[] temp309 = temp3Arr[8].split(",");
                        Collections.addAll(Bowler6s_arrList, temp309);

                        String[] temp3010 = temp3Arr[9].split(",");
                        Collections.addAll(BowlerCareerMatches_arrList, temp3010);

                        String[] temp3011 = temp3Arr[10].split(",");
                        Collections.addAll(BowlerCareerWickets_arrList, temp3011);

                        String[] temp3012 = temp3Arr[11].split(",");
                        Collections.addAll(BowlerCareerBBI_arrList, temp3012);

                        String[] temp3013 = temp3Arr[12].split(",");
                        Collections.addAll(latestBBI_arrList, temp3013);

                        String[] temp3014 = temp3Arr[13].split(",");
                        Collections.addAll(CurrentOverArray_arrList, temp3014);

                        String[] temp3015 = temp3Arr[14].split(",");
                        Collections.addAll(FastestArray_arrList, temp3015);

                        String[] temp3016 = temp3Arr[15].split(",");
                        Collections.addAll(Hattrick_arrList, temp3016);

                        String[] temp3017 = temp3Arr[16].split(",");
                        Collections.addAll(BowlerExtrasWide_arrList, temp3017);

                        String[] temp3018 = temp3Arr[17].split(",");
                        Collections.addAll(BowlerExtrasNoBall_arrList, temp3018);

                        String[] temp3019 = temp3Arr[18].split(",");
                        Collections.addAll(BowlerHattrickState_arrList, temp3019);

                        String[] temp3020 = temp3Arr[19].split(",");
                        Collections.addAll(BowlerHattrickWicketIds_arrList, temp3020);

                    }

                    //5) commentry arr data
                    String[] temp4Arr = comntryArr_data.split("`");
                    // Needs 7 backtick sections: balls, bowler IDs, striker IDs, run circles,
                    // runs, ball types, and the out-batsman column. The update methods join them
                    // in the same order.
                    if (temp4Arr.length > 0) {

                        String[] temp401 = temp4Arr[0].split(",");
                        Collections.addAll(comBalls_arrList, temp401);

                        String[] temp402 = temp4Arr[1].split(",");
                        Collections.addAll(comBowler_arrList, temp402);

                        String[] temp403 = temp4Arr[2].split(",");
                        Collections.addAll(comStriker_arrList, temp403);

                        String[] temp404 = temp4Arr[3].split(",");
                        Collections.addAll(comRuns_circle_arrList, temp404);

                        // Split on a literal bar, escaped because split takes a regex, to match
                        // the '|' join used when this section is written back. The other sections
                        // use commas.
                        String[] temp405 = temp4Arr[4].split("\\|");
                        Collections.addAll(comRuns_arrList, temp405);

                        String[] temp406 = temp4Arr[5].split(",");
                        Collections.addAll(comBallType_arrList, temp406);

                        String[] temp407 = temp4Arr[6].split(",");
                        Collections.addAll(comOutBatsmen_arrList, temp407);

                    }

                    //6) commentry STATS
                    String[] comntryArr_stat_Arr = comntryArr_stat.split("`");
                    // Empty entries are dropped, so comStatsComm_arrList need not be the same size
                    // as comBalls_arrList. The update loops pick index i or i + 1 depending on
                    // whether the two sizes match.
                    for (int i = 0; i < comntryArr_stat_Arr.length; i++) {
                        if (!comntryArr_stat_Arr[i].equals("")) {
                            comStatsComm_arrList.add(comntryArr_stat_Arr[i]);
                        }
                    }

                    //7) tie data
                    TieState = "-";
                    // TieState was just reset to "-", so a snapshot without tie data clears it.
                    // When tie data is present, fields 0 to 24 are all required.
                    if (!tieArr_data.equals("-")) {
                        String[] strArr2 = tieArr_data.split("`");
                        Log.d("strArr", strArr2.length + "");

                        TieState = strArr2[0];
                        tieInng = strArr2[1];
                        tieInngState = strArr2[2];
                        tieBatFirstId = strArr2[3];
                        tieBatSecondId = strArr2[4];
                        tieStriker = strArr2[5];
                        tieNon_Striker = strArr2[6];
                        tieCurrentBowler = strArr2[7];
                        tieCanceledBowler = strArr2[8];
                        tieBowlerState = strArr2[9];
                        tieStrikerState = strArr2[10];
                        tieNonStrikerState = strArr2[11];

                        // Fields 12 to 17 must be integers.
                        superOverWickets = Integer.parseInt(strArr2[12]);
                        superOverScore = Integer.parseInt(strArr2[13]);
                        superOverBalls = Integer.parseInt(strArr2[14]);

                        FI_superOverWickets = Integer.parseInt(strArr2[15]);
                        FI_superOverScore = Integer.parseInt(strArr2[16]);
                        FI_superOverBalls = Integer.parseInt(strArr2[17]);

                        // Fields 18 to 23 are comma lists nested inside the backtick-separated tie
                        // string.
                        String[] temp18 = strArr2[18].split(",");
                        Collections.addAll(tieBattingPID_arrList, temp18);

                        String[] temp19 = strArr2[19].split(",");
                        Collections.addAll(tieBattingIng_arrlist, temp19);

                        String[] temp20 = strArr2[20].split(",");
                        Collections.addAll(tieBatsmenRuns_arrList, temp20);

                        String[] temp21 = strArr2[21].split(",");
                        Collections.addAll(tieBatsmenBalls_arrList, temp21);

                        String[] temp22 = strArr2[22].split(",");
                        Collections.addAll(tieBatsmenOutDetails_arrList, temp22);

                        String[] temp23 = strArr2[23].split(",");
                        Collections.addAll(tieBowlingPID_arrList, temp23);

                        // tieWinner is the last of the 25 fields.
                        tieWinner = strArr2[24];
                    }

                    // Applies only when the snapshot is waiting for a bowler. An empty current
                    // over marks an over boundary, and so does one holding only the "" left by
                    // splitting an empty section. In the second case the "" is cleared, so later
                    // code sees size 0. With UndoBalls 1 or 2 the stored strike is kept.
                    if (BowlerState.equals("not added")) {
                        if (CurrentOverArray_arrList.size() == 0) {
                            //change strike only after a new over, and not within the first balls of the inning
                            if (UndoBalls > 2) {
                                changeStrike();
                            }
                        } else if (CurrentOverArray_arrList.size() == 1) {
                            if (InngState.equals("running")) {
                                if (CurrentOverArray_arrList.get(0).equals("")) {
                                    CurrentOverArray_arrList.clear();
                                    if (UndoBalls > 2) {
                                        changeStrike();
                                    }
                                }
                            }
                        }
                    }

                    //ALL NECCESSORY DATA RETRIVED. NOW POPULATE FRAGMENTS
                    setFragments();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Reads the 1st-inning snapshot at undo_ball_data/1st/<FIUndoBalls> into the FI_ state,
     * keeping the raw int and commentary strings. It then loads the current snapshot if UndoBalls
     * is above 0, or builds the pager directly.
     */
    public void retrieve_FirstInning() {

        matchDatabase.child("undo_ball_data").child("1st").child("" + FIUndoBalls).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChildren()) {
                    dataSnapshot.child("string_data").getValue().toString();
                    // Kept whole because showDialog_EditTotal rewrites int_data from it.
                    FI_int_data = dataSnapshot.child("int_data").getValue().toString();
                    String battingArr_data = dataSnapshot.child("battingArr_data").getValue().toString();
                    String bowlingArr_data = dataSnapshot.child("bowlingArr_data").getValue().toString();
                    // Kept whole; the update methods overwrite these two strings when they rebuild
                    // the 1st-inning commentary.
                    FI_Commentry_data = dataSnapshot.child("comntryArr_data").getValue().toString();
                    FI_Commentry_stats = dataSnapshot.child("comntryArr_stat").getValue().toString();

                    //2) Integer Data
                    String[] intArr = FI_int_data.split(",");//it contains 15 items
                    FI_TeamScore = Integer.parseInt(intArr[0]);
                    FI_Wickets = Integer.parseInt(intArr[1]);
                    FI_OversCompleted = Integer.parseInt(intArr[2]);
                    // Indices 3, 5, 6, 7 and 13 are skipped; they survive only inside FI_int_data.
                    FI_CurrentOverBalls = Integer.parseInt(intArr[4]);
                    FI_thisOverRuns = Integer.parseInt(intArr[8]);
                    FI_Bye_total = Integer.parseInt(intArr[9]);
                    FI_LegBye_total = Integer.parseInt(intArr[10]);
                    FI_Wide_total = Integer.parseInt(intArr[11]);
                    FI_NoBall_total = Integer.parseInt(intArr[12]);
                    FI_Penalty_total = Integer.parseInt(intArr[14]);

                    //3) Batting Arr Data
                    String[] tempArr = battingArr_data.split("`");
                    // Same 27-section batting layout as the current inning.
                    if (tempArr.length > 0) {

                        String[] temp0 = tempArr[0].split(",");
                        Collections.addAll(FI_BattingPID_arrList, temp0);

                        String[] temp1 = tempArr[1].split(",");
                        Collections.addAll(FI_BatsmenRuns_arrList, temp1);

                        String[] temp2 = tempArr[2].split(",");
                        Collections.addAll(FI_BatsmenBallsF_arrList, temp2);

                        String[] temp3 = tempArr[3].split(",");
                        Collections.addAll(FI_BatsmenSR_arrList, temp3);

                        String[] temp4 = tempArr[4].split(",");
                        Collections.addAll(FI_Batsmen4s_arrList, temp4);

                        String[] temp5 = tempArr[5].split(",");
                        Collections.addAll(FI_Batsmen6s_arrList, temp5);

                        String[] temp6 = tempArr[6].split(",");
                        Collections.addAll(FI_BatsmenOutDetails_arrList, temp6);

                        String[] temp7 = tempArr[7].split(",");
                        Collections.addAll(FI_BatsmenOut_byFielder_arrList, temp7);

                        String[] temp8 = tempArr[8].split(",");
                        Collections.addAll(FI_BatsmenOut_byFielder2_arrList, temp8);

                        String[] temp9 = tempArr[9].split(",");
                        Collections.addAll(FI_BatsmenOut_byBowler_arrList, temp9);

                        String[] temp10 = tempArr[10].split(",");
                        Collections.addAll(FI_BatsmenCareerMatches_arrList, temp10);

                        String[] temp11 = tempArr[11].split(",");
                        Collections.addAll(FI_BatsmenCareerRuns_arrList, temp11);

                        String[] temp12 = tempArr[12].split(",");
                        Collections.addAll(FI_BatsmenCareerHS_arrList, temp12);

                        String[] temp13 = tempArr[13].split(",");
                        Collections.addAll(FI_WicketNo_arrList, temp13);

                        String[] temp14 = tempArr[14].split(",");
                        Collections.addAll(FI_FallAtScore_arrList, temp14);

                        String[] temp15 = tempArr[15].split(",");
                        Collections.addAll(FI_FallAtOver_arrList, temp15);

                        String[] temp16 = tempArr[16].split(",");
                        Collections.addAll(FI_PshipPartners1_arrList, temp16);

                        String[] temp17 = tempArr[17].split(",");
                        Collections.addAll(FI_PshipPartners2_arrList, temp17);

                        String[] temp18 = tempArr[18].split(",");
                        Collections.addAll(FI_PartnershipRuns_arrList, temp18);

                        String[] temp19 = tempArr[19].split(",");
                        Collections.addAll(FI_PartnershipBalls_arrList, temp19);

                        String[] temp20 = tempArr[20].split(",");
                        Collections.addAll(FI_PartnershipOutDetails_arrList, temp20);

                        String[] temp21 = tempArr[21].split(",");
                        Collections.addAll(FI_PshipPartners1_runs_arrList, temp21);

                        String[] temp22 = tempArr[22].split(",");
                        Collections.addAll(FI_PshipPartners2_runs_arrList, temp22);

                        String[] temp23 = tempArr[23].split(",");
                        Collections.addAll(FI_PshipPartners1_balls_arrList, temp23);

                        String[] temp24 = tempArr[24].split(",");
                        Collections.addAll(FI_PshipPartners2_balls_arrList, temp24);

                        String[] temp25 = tempArr[25].split(",");
                        Collections.addAll(FI_BatsmenPshipRuns_arrList, temp25);

                        String[] temp26 = tempArr[26].split(",");
                        Collections.addAll(FI_BatsmenPshipBalls_arrList, temp26);
                    }

                    //4) Bowling Arr Data
                    String[] temp3Arr = bowlingArr_data.split("`");
                    // Still needs sections 0 to 17. Sections 12 and 13 and anything after 17 are
                    // not loaded, and the writers put "-" in those places.
                    if (temp3Arr.length > 0) {

                        String[] temp4_0 = temp3Arr[0].split(",");
                        Collections.addAll(FI_BowlingPID_arrList, temp4_0);

                        String[] temp4_1 = temp3Arr[1].split(",");
                        Collections.addAll(FI_BowlerOvers_arrList, temp4_1);

                        String[] temp4_2 = temp3Arr[2].split(",");
                        Collections.addAll(FI_BowlerMaiden_arrList, temp4_2);

                        String[] temp4_3 = temp3Arr[3].split(",");
                        Collections.addAll(FI_BowlerRuns_arrList, temp4_3);

                        String[] temp4_4 = temp3Arr[4].split(",");
                        Collections.addAll(FI_BowlerWickets_arrList, temp4_4);

                        String[] temp4_5 = temp3Arr[5].split(",");
                        Collections.addAll(FI_BowlerEconomy_arrList, temp4_5);

                        String[] temp4_6 = temp3Arr[6].split(",");
                        Collections.addAll(FI_BowlerDot_arrList, temp4_6);

                        String[] temp4_7 = temp3Arr[7].split(",");
                        Collections.addAll(FI_Bowler4s_arrList, temp4_7);

                        String[] temp4_8 = temp3Arr[8].split(",");
                        Collections.addAll(FI_Bowler6s_arrList, temp4_8);

                        String[] temp4_9 = temp3Arr[9].split(",");
                        Collections.addAll(FI_BowlerCareerMatches_arrList, temp4_9);

                        String[] temp4_10 = temp3Arr[10].split(",");
                        Collections.addAll(FI_BowlerCareerWickets_arrList, temp4_10);

                        String[] temp4_11 = temp3Arr[11].split(",");
                        Collections.addAll(FI_BowlerCareerBBI_arrList, temp4_11);

                        String[] temp4_14 = temp3Arr[14].split(",");
                        Collections.addAll(FI_FastestArray_arrList, temp4_14);

                        String[] temp4_15 = temp3Arr[15].split(",");
                        Collections.addAll(FI_Hattrick_arrList, temp4_15);

                        String[] temp4_16 = temp3Arr[16].split(",");
                        Collections.addAll(FI_BowlerExtrasWide_arrList, temp4_16);

                        String[] temp4_17 = temp3Arr[17].split(",");
                        Collections.addAll(FI_BowlerExtrasNoBall_arrList, temp4_17);

                    }

                    //5) commentry arr data
                    String[] temp5List = FI_Commentry_data.split("`");
                    // Same seven-section layout as the current inning, with the runs section split
                    // on bars.
                    if (temp5List.length > 0) {

                        String[] temp5List0 = temp5List[0].split(",");
                        Collections.addAll(FI_comBalls_arrList, temp5List0);

                        String[] temp5List1 = temp5List[1].split(",");
                        Collections.addAll(FI_comBowler_arrList, temp5List1);

                        String[] temp5List2 = temp5List[2].split(",");
                        Collections.addAll(FI_comStriker_arrList, temp5List2);

                        String[] temp5List3 = temp5List[3].split(",");
                        Collections.addAll(FI_comRuns_circle_arrList, temp5List3);

                        String[] temp5List4 = temp5List[4].split("\\|");
                        Collections.addAll(FI_comRuns_arrList, temp5List4);

                        String[] temp5List5 = temp5List[5].split(",");
                        Collections.addAll(FI_comBallType_arrList, temp5List5);

                        String[] temp5List6 = temp5List[6].split(",");
                        Collections.addAll(FI_comOutBatsmen_arrList, temp5List6);
                    }

                    //6) FI Commentry Stats
                    String[] statsArr = FI_Commentry_stats.split("`");
                    // Empty entries are dropped, as for the current inning.
                    for (int i = 0; i < statsArr.length; i++) {
                        if (!statsArr[i].equals("")) {
                            FI_comStats_arrList.add(statsArr[i]);
                        }
                    }


                    // Loaded second, so setFragments runs only after both inning snapshots are in
                    // place.
                    if (UndoBalls > 0) {
                        retriveUndoBallData();
                    } else {
                        setFragments();
                    }

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Resets the current-inning and tie state to the same values the field initialisers give. It
     * assigns new list objects rather than clearing the old ones, so any code still holding an old
     * list keeps its old contents. onResume calls it before every load.
     */
    public static void initialise_current_arrayList() {
        //String variables

        Striker = "-";
        Non_Striker = "-";
        LastOverBowler = "-";
        CurrentBowler = "-";
        CanceledBowler = "-";
        BowlerState = "not added";
        StrikerState = "not added";
        NonStrikerState = "not added";
        InngState = "running";
        LastOutBatsmen = "-";
        chgBatsmenState = "-";
        Winner = "-";
        WinMargin = "-";

        //integer variables
        curScore = 0;
        curWickets = 0;
        curOversCompleted = 0;
        curOverRuns = 0;
        curOverBalls = 0;
        curPship_runs = 0;
        curPship_balls = 0;
        bowlerGivenRuns = 0;
        thisOverRuns = 0;

        Bye_total = 0;
        LegBye_total = 0;
        Wide_total = 0;
        NoBall_total = 0;
        thisOverWkts = 0;
        Penalty_total = 0;

        //ArrayList Variables
        BattingPID_arrList = new ArrayList<>();
        BatsmenRuns_arrList = new ArrayList<>();
        BatsmenBallsF_arrList = new ArrayList<>();
        BatsmenSR_arrList = new ArrayList<>();
        Batsmen4s_arrList = new ArrayList<>();
        Batsmen6s_arrList = new ArrayList<>();
        BatsmenOutDetails_arrList = new ArrayList<>();
        BatsmenOut_byFielder_arrList = new ArrayList<>();
        BatsmenOut_byFielder2_arrList = new ArrayList<>();
        BatsmenOut_byBowler_arrList = new ArrayList<>();
        BatsmenCareerMatches_arrList = new ArrayList<>();
        BatsmenCareerRuns_arrList = new ArrayList<>();
        BatsmenCareerHS_arrList = new ArrayList<>();
        WicketNo_arrList = new ArrayList<>();
        FallAtScore_arrList = new ArrayList<>();
        FallAtOver_arrList = new ArrayList<>();
        PshipPartners1_arrList = new ArrayList<>();
        PshipPartners2_arrList = new ArrayList<>();
        PartnershipRuns_arrList = new ArrayList<>();
        PartnershipBalls_arrList = new ArrayList<>();
        PartnershipOutDetails_arrList = new ArrayList<>();
        PshipPartners1_runs_arrList = new ArrayList<>();
        PshipPartners2_runs_arrList = new ArrayList<>();
        PshipPartners1_balls_arrList = new ArrayList<>();
        PshipPartners2_balls_arrList = new ArrayList<>();
        BatsmenPshipRuns_arrList = new ArrayList<>();
        BatsmenPshipBalls_arrList = new ArrayList<>();

        BowlingPID_arrList = new ArrayList<>();
        BowlerOvers_arrList = new ArrayList<>();
        BowlerMaiden_arrList = new ArrayList<>();
        BowlerRuns_arrList = new ArrayList<>();
        BowlerWickets_arrList = new ArrayList<>();
        BowlerEconomy_arrList = new ArrayList<>();
        BowlerDot_arrList = new ArrayList<>();
        Bowler4s_arrList = new ArrayList<>();
        Bowler6s_arrList = new ArrayList<>();
        latestBBI_arrList = new ArrayList<>();
        BowlerCareerMatches_arrList = new ArrayList<>();
        BowlerCareerWickets_arrList = new ArrayList<>();
        BowlerCareerBBI_arrList = new ArrayList<>();
        BowlerExtrasWide_arrList = new ArrayList<>();
        BowlerExtrasNoBall_arrList = new ArrayList<>();
        BowlerHattrickState_arrList = new ArrayList<>();
        BowlerHattrickWicketIds_arrList = new ArrayList<>();
        CurrentOverArray_arrList = new ArrayList<>();
        FastestArray_arrList = new ArrayList<>();
        Hattrick_arrList = new ArrayList<>();

        comBalls_arrList = new ArrayList<>();
        comBowler_arrList = new ArrayList<>();
        comStriker_arrList = new ArrayList<>();
        comRuns_circle_arrList = new ArrayList<>();
        comRuns_arrList = new ArrayList<>();
        comBallType_arrList = new ArrayList<>();
        comOutBatsmen_arrList = new ArrayList<>();
        comStatsComm_arrList = new ArrayList<>();

        TieState = "-";
        tieInng = "1st";
        tieInngState = "running";
        tieBatFirstId = "-";
        tieBatSecondId = "-";
        tieStriker = "-";
        tieNon_Striker = "-";
        tieCurrentBowler = "-";
        tieCanceledBowler = "-";
        tieBowlerState = "not added";
        tieStrikerState = "not added";
        tieNonStrikerState = "not added";
        tieWinner = "-";
        superOverWickets = 0;
        superOverScore = 0;
        superOverBalls = 0;

        FI_superOverWickets = 0;
        FI_superOverScore = 0;
        FI_superOverBalls = 0;

        tieBattingPID_arrList = new ArrayList<>();
        tieBattingIng_arrlist = new ArrayList<>();
        tieBatsmenRuns_arrList = new ArrayList<>();
        tieBatsmenBalls_arrList = new ArrayList<>();
        tieBatsmenOutDetails_arrList = new ArrayList<>();
        tieBowlingPID_arrList = new ArrayList<>();
    }

    /**
     * Resets the 1st-inning counters and lists the same way. The raw FI_ strings keep their values
     * until retrieve_FirstInning or an update replaces them.
     */
    public static void initialise_FI_arrayListVariables() {
        //integer variables
        FI_OversCompleted = 0;
        FI_CurrentOverBalls = 0;
        FI_TeamScore = 0;
        FI_Wickets = 0;
        FI_Bye_total = 0;
        FI_LegBye_total = 0;
        FI_Wide_total = 0;
        FI_NoBall_total = 0;
        FI_Penalty_total = 0;
        FI_thisOverRuns = 0;

        //ArrayList Variables
        FI_BattingPID_arrList = new ArrayList<>();
        FI_BatsmenRuns_arrList = new ArrayList<>();
        FI_BatsmenBallsF_arrList = new ArrayList<>();
        FI_BatsmenSR_arrList = new ArrayList<>();
        FI_Batsmen4s_arrList = new ArrayList<>();
        FI_Batsmen6s_arrList = new ArrayList<>();
        FI_BatsmenOutDetails_arrList = new ArrayList<>();
        FI_BatsmenOut_byFielder_arrList = new ArrayList<>();
        FI_BatsmenOut_byFielder2_arrList = new ArrayList<>();
        FI_BatsmenOut_byBowler_arrList = new ArrayList<>();
        FI_BatsmenCareerMatches_arrList = new ArrayList<>();
        FI_BatsmenCareerRuns_arrList = new ArrayList<>();
        FI_BatsmenCareerHS_arrList = new ArrayList<>();
        FI_WicketNo_arrList = new ArrayList<>();
        FI_FallAtScore_arrList = new ArrayList<>();
        FI_FallAtOver_arrList = new ArrayList<>();
        FI_PshipPartners1_arrList = new ArrayList<>();
        FI_PshipPartners2_arrList = new ArrayList<>();
        FI_PartnershipRuns_arrList = new ArrayList<>();
        FI_PartnershipBalls_arrList = new ArrayList<>();
        FI_PartnershipOutDetails_arrList = new ArrayList<>();
        FI_PshipPartners1_runs_arrList = new ArrayList<>();
        FI_PshipPartners2_runs_arrList = new ArrayList<>();
        FI_PshipPartners1_balls_arrList = new ArrayList<>();
        FI_PshipPartners2_balls_arrList = new ArrayList<>();
        FI_BatsmenPshipRuns_arrList = new ArrayList<>();
        FI_BatsmenPshipBalls_arrList = new ArrayList<>();

        FI_BowlingPID_arrList = new ArrayList<>();
        FI_BowlerOvers_arrList = new ArrayList<>();
        FI_BowlerMaiden_arrList = new ArrayList<>();
        FI_BowlerRuns_arrList = new ArrayList<>();
        FI_BowlerWickets_arrList = new ArrayList<>();
        FI_BowlerDot_arrList = new ArrayList<>();
        FI_Bowler4s_arrList = new ArrayList<>();
        FI_Bowler6s_arrList = new ArrayList<>();
        FI_BowlerCareerBBI_arrList = new ArrayList<>();
        FI_BowlerCareerMatches_arrList = new ArrayList<>();
        FI_BowlerCareerWickets_arrList = new ArrayList<>();
        FI_BowlerCareerEcon_arrList = new ArrayList<>();
        FI_BowlerExtrasWide_arrList = new ArrayList<>();
        FI_BowlerExtrasNoBall_arrList = new ArrayList<>();
        FI_FastestArray_arrList = new ArrayList<>();
        FI_Hattrick_arrList = new ArrayList<>();
        FI_BowlerEconomy_arrList = new ArrayList<>();

        FI_comBalls_arrList = new ArrayList<>();
        FI_comBowler_arrList = new ArrayList<>();
        FI_comStriker_arrList = new ArrayList<>();
        FI_comRuns_circle_arrList = new ArrayList<>();
        FI_comRuns_arrList = new ArrayList<>();
        FI_comBallType_arrList = new ArrayList<>();
        FI_comOutBatsmen_arrList = new ArrayList<>();
        FI_comStats_arrList = new ArrayList<>();

    }


    /**
     * Shortens a name longer than maxlenth to its first word plus the initial of its last word,
     * dropping any middle words. For example, "Aaaaa Bbbbb Cccccccc" (20 characters) with limit 15
     * becomes "Aaaaa C". Names within the limit, and one-word names of any length, come back
     * unchanged.
     */
    public static String getShortName(String completeName, int maxlenth) {
        if (completeName.length() > maxlenth) {
            String[] arr = completeName.split(" ");
            if (arr.length > 1) {
                int newLen = arr.length - 1;
                String abbr_surname = arr[newLen].charAt(0) + "";
                completeName = arr[0] + " " + abbr_surname;
            }
        }

        return completeName;
    }

    /**
     * Turns a dismissal code into scorecard text with names shortened to 15 characters through
     * getShortName. For "c" with fielder F and bowler B the result is "c F  b  B"; "lbw" with
     * bowler B gives "lbw  b B". A bowler ID of "-" falls back to words without names. Any code
     * not handled here, "not out" included, is returned unchanged.
     */
    public String getExternalOutDescription(String wicketdetails, String bowlerID, String fielderID, String fielder1ID) {
        //eg: if b then bowled
        //wicket details means out_details
        if (!wicketdetails.equals("not out")) {
            // With a "-" bowler, lbw and hit-wicket stay as the bare code.
            if (wicketdetails.equals("lbw") || wicketdetails.equals("hit-wicket")) {
                if (!bowlerID.equals("-")) {
                    String bowlerNameShort = getShortName(GroupActivity.getPlayername(bowlerID), 15);
                    String outby = "b " + bowlerNameShort;
                    wicketdetails = wicketdetails + "  " + outby;
                }
            } else if (wicketdetails.equals("b")) {
                if (bowlerID.equals("-")) {
                    wicketdetails = "bowled";
                } else {
                    String bowlerNameShort = getShortName(GroupActivity.getPlayername(bowlerID), 15);
                    wicketdetails = "b " + bowlerNameShort;
                }
            } else if (wicketdetails.equals("c & b")) {
                if (bowlerID.equals("-")) {
                    wicketdetails = "caught & bowled";
                } else {
                    String bowlerNameShort = getShortName(GroupActivity.getPlayername(bowlerID), 15);
                    wicketdetails = "c & b " + bowlerNameShort;
                }
            } else if (wicketdetails.equals("c")) {
                // Caught and stumped test only bowlerID for "-"; the fielder name is looked up
                // whenever a bowler is given.
                if (bowlerID.equals("-")) {
                    wicketdetails = "caught";
                } else {

                    String fielderNameShort = getShortName(GroupActivity.getPlayername(fielderID), 15);
                    String bowlerNameShort = getShortName(GroupActivity.getPlayername(bowlerID), 15);
                    String outby = fielderNameShort + "  b  " + bowlerNameShort;
                    wicketdetails = wicketdetails + " " + outby;
                }
            } else if (wicketdetails.equals("st")) {
                if (bowlerID.equals("-")) {
                    wicketdetails = "stumped";
                } else {
                    String fielderNameShort = getShortName(GroupActivity.getPlayername(fielderID), 15);
                    String bowlerNameShort = getShortName(GroupActivity.getPlayername(bowlerID), 15);
                    String outby = fielderNameShort + "  b  " + bowlerNameShort;
                    wicketdetails = wicketdetails + " " + outby;
                }
            } else if (wicketdetails.equals("run out")) {
                // Run out uses fielders only: none gives "runout", one gives "run out  (F)", and
                // two give "run out (F / G)".
                if (fielderID.equals("-") && fielder1ID.equals("-")) {
                    wicketdetails = "runout";
                } else if (fielder1ID.equals("-")) {
                    String fielderNameShort = getShortName(GroupActivity.getPlayername(fielderID), 15);
                    wicketdetails = wicketdetails + "  (" + fielderNameShort + ")";
                } else {
                    String fielderNameShort = getShortName(GroupActivity.getPlayername(fielderID), 15);
                    String fielder1NameShort = getShortName(GroupActivity.getPlayername(fielder1ID), 15);
                    wicketdetails = wicketdetails + " (" + fielderNameShort + " / " + fielder1NameShort + ")";
                }
            }
        }


        return wicketdetails;
    }

    /**
     * Maps a dismissal code to plain words with no names: "b" to bowled, "c" and "c & b" both to
     * caught, and "st" to stumped. lbw, run out and all other codes pass through.
     */
    public String getOurOutDescription(String wicket_details) {

        if (!wicket_details.equals("not out")) {
            if (wicket_details.equals("b")) {
                wicket_details = "bowled";
            } else if (wicket_details.equals("c") || wicket_details.equals("c & b")) {
                wicket_details = "caught";
            } else if (wicket_details.equals("st")) {
                wicket_details = "stumped";
            }
        }


        return wicket_details;
    }

    /**
     * Uses BatFirst in the 1st inning and BatSecond otherwise. The literal "Our Team" selects the
     * squad size; any other value selects the opposing count from the match record.
     */
    public static int getBatTeamPlayerCount() {
        //player count of the current batting team
        int bat_teamPlayers;
        if (currentInning.equals("1st")) {
            if (BatFirst.equals("Our Team"))
                bat_teamPlayers = arrList_our_squad.size();
            else
                bat_teamPlayers = ext_plCount;
        } else {
            if (BatSecond.equals("Our Team"))
                bat_teamPlayers = arrList_our_squad.size();
            else
                bat_teamPlayers = ext_plCount;
        }

        return bat_teamPlayers;
    }

    /**
     * Current run rate in runs per over, worked out through balls so part-overs count. For
     * example, 45 runs after 7 overs and 3 balls with 6-ball overs is 45*6/45 = 6.00. Returns
     * "0.00" before the first ball.
     */
    public static String get_curIng_CRR() {
        String crr_text = "0.00";
        float crr_value = 0;
        if (curOversCompleted > 0 || curOverBalls > 0) {
            // When the ball count equals BallsPerOver, those balls are left out of the
            // denominator, so that over counts only through curOversCompleted. For example, 12
            // runs at 2 overs and 6 balls gives 72/12 = 6.00.
            if (curOverBalls == BallsPerOver) {
                crr_value = ((float) curScore * BallsPerOver) / ((float) curOversCompleted * BallsPerOver);
            } else {
                crr_value = ((float) curScore * BallsPerOver) / ((float) curOversCompleted * BallsPerOver + (float) curOverBalls);
            }
            //format the value
            crr_text = df.format(crr_value);
        }

        return crr_text;
    }

    /**
     * Same calculation as get_curIng_CRR, applied to the FI_ score, overs and balls.
     */
    public static String get_FI_CRR() {
        String crr_text = "0.00";
        float crr_value = 0;
        if (FI_OversCompleted > 0 || FI_CurrentOverBalls > 0) {
            if (FI_CurrentOverBalls == BallsPerOver) {
                crr_value = ((float) FI_TeamScore * BallsPerOver) / ((float) FI_OversCompleted * BallsPerOver);
            } else {
                crr_value = ((float) FI_TeamScore * BallsPerOver) / ((float) FI_OversCompleted * BallsPerOver + (float) FI_CurrentOverBalls);
            }
            //format the value
            crr_text = df.format(crr_value);
        }

        return crr_text;
    }

    /**
     * Required rate for the chase. It starts as Target over the whole innings: 121 in 20 overs
     * gives 6.05. While balls remain, it becomes remaining runs over remaining balls: at 80 after
     * 15 overs and 2 balls, 41 runs from 28 balls is 41*6/28 = 8.79.
     */
    public static String get_curIng_RequiredRR() {
        float requiredRR_value;
        String requiredRR = "0.00";

        requiredRR_value = (float) Target * BallsPerOver / ((float) TotalOvers * BallsPerOver);
        requiredRR = df.format(requiredRR_value);
        int mTotalScore = Target - curScore;
        int mTotalBalls;

        // Same convention as get_curIng_CRR: when curOverBalls equals BallsPerOver, only
        // curOversCompleted is subtracted from the innings balls.
        if (curOverBalls == BallsPerOver) {
            mTotalBalls = TotalOvers * BallsPerOver - ((curOversCompleted * BallsPerOver) + 0);
            // With no balls left, the whole-innings value from above is kept.
            if (mTotalBalls > 0) {
                requiredRR_value = mTotalScore * (float) BallsPerOver / mTotalBalls;
                requiredRR = df.format(requiredRR_value);
            }

        } else {
            mTotalBalls = TotalOvers * BallsPerOver - ((curOversCompleted * BallsPerOver) + curOverBalls);
            if (mTotalBalls > 0) {
                requiredRR_value = mTotalScore * (float) BallsPerOver / mTotalBalls;
                requiredRR = df.format(requiredRR_value);
            }
        }

        // A completed innings shows 0.00 whatever was computed.
        if (InngState.equals("completed")) {
            requiredRR = "0.00";
        }

        return requiredRR;
    }

    /**
     * Swaps the two IDs and their states together so each state stays with its batsman. It is used
     * after loading a snapshot that sits at an over boundary.
     */
    public void changeStrike() {
        String temp = Striker;
        Striker = Non_Striker;
        Non_Striker = temp;

        String temp1 = StrikerState;
        StrikerState = NonStrikerState;
        NonStrikerState = temp1;
    }

    /**
     * Both views can marquee at once because setSelected(true) starts a marquee without focus, and
     * only one of the two can keep focus. The -1 repeat limit scrolls without end.
     */
    public void showTitleBar() {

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


        // Title shows both team names; the subtitle shows the match number and over count, so
        // number M with 20 overs reads "M (20 Overs)".
        titleBar.setText(our_teamname + " vs " + ext_teamname);
        subtitleBar.setText(MatchNumber + " (" + TotalOvers + " Overs)");
    }

    /**
     * Maps a team label to a display name: the literal "Our Team" gives our_teamname, and any
     * other value gives the opposing name.
     */
    public String getFormated_teamname(String toss_team) {

        String team = ext_teamname;
        if (toss_team.equals("Our Team")) {
            team = our_teamname;
        }
        return team;
    }


    /**
     * Returns one batsman's line as backtick fields: "yes batted`runs`balls`fours`sixes`out
     * code`fielder`fielder 2`bowler`strike rate". When the ID is missing it returns the fixed "not
     * batted`0`0`0`0`-`-`-`-`0.00". An ingNO equal to currentInning reads the current lists; any
     * other value reads the FI_ lists. A duplicated ID resolves to its first row.
     */
    public static String getPlayer_liveIng_Bat(String plID, String ingNO) {
        String out_msg = "yes batted";
        int x = 0;
        if (ingNO.equals(currentInning)) {
            int index = BattingPID_arrList.indexOf(plID);
            if (index > -1) {
                x = index;
            } else {
                out_msg = "not batted";
            }

            if (out_msg.equals("not batted")) {
                out_msg = "not batted`0`0`0`0`-`-`-`-`0.00";
            } else {
                String runs = BatsmenRuns_arrList.get(x);
                String balls = BatsmenBallsF_arrList.get(x);
                String fours = Batsmen4s_arrList.get(x);
                String six = Batsmen6s_arrList.get(x);
                String outdetails = BatsmenOutDetails_arrList.get(x);
                String fielder1 = BatsmenOut_byFielder_arrList.get(x);
                String fielder2 = BatsmenOut_byFielder2_arrList.get(x);
                String bowler = BatsmenOut_byBowler_arrList.get(x);
                String sr = BatsmenSR_arrList.get(x);

                // showBattingDialog reads these positions: 1 runs, 2 balls, 3 fours, 4 sixes, 5
                // out code, and 6 and 7 fielders.
                out_msg = out_msg + "`" + runs + "`" + balls + "`" + fours + "`" + six + "`" + outdetails + "`" + fielder1 + "`" + fielder2 + "`" + bowler + "`" + sr;
            }
        } else {
            int index = FI_BattingPID_arrList.indexOf(plID);
            if (index > -1) {
                x = index;
            } else {
                out_msg = "not batted";
            }

            if (out_msg.equals("not batted")) {
                out_msg = "not batted`0`0`0`0`-`-`-`-`0.00";
            } else {
                String runs = FI_BatsmenRuns_arrList.get(x);
                String balls = FI_BatsmenBallsF_arrList.get(x);
                String fours = FI_Batsmen4s_arrList.get(x);
                String six = FI_Batsmen6s_arrList.get(x);
                String outdetails = FI_BatsmenOutDetails_arrList.get(x);
                String fielder1 = FI_BatsmenOut_byFielder_arrList.get(x);
                String fielder2 = FI_BatsmenOut_byFielder2_arrList.get(x);
                String bowler = FI_BatsmenOut_byBowler_arrList.get(x);
                String sr = FI_BatsmenSR_arrList.get(x);

                out_msg = out_msg + "`" + runs + "`" + balls + "`" + fours + "`" + six + "`" + outdetails + "`" + fielder1 + "`" + fielder2 + "`" + bowler + "`" + sr;
            }

        }

        return out_msg;
    }

    /**
     * Returns one bowler's line as "yes
     * bowled`overs`runs`wickets`economy`fours`sixes`dots`extras", or a fixed "not bowled" line
     * when the ID is missing. Lists are chosen the same way getPlayer_liveIng_Bat chooses them.
     * The wide and no-ball entries must be integer strings.
     */
    public static String getPlayer_liveIng_Bowl(String plID, String ingNO) {
        String out_msg = "yes bowled";
        int x = 0;
        if (ingNO.equals(currentInning)) {
            int index = BowlingPID_arrList.indexOf(plID);
            if (index > -1) {
                x = index;
            } else {
                out_msg = "not bowled";
            }

            if (out_msg.equals("not bowled")) {
                out_msg = "not bowled`0`0`0`0`-`-`-`-";
            } else {
                String runs = BowlerRuns_arrList.get(x);
                String overs = BowlerOvers_arrList.get(x);
                String fours = Bowler4s_arrList.get(x);
                String six = Bowler6s_arrList.get(x);
                String wkts = BowlerWickets_arrList.get(x);
                String dots = BowlerDot_arrList.get(x);
                String wide = BowlerExtrasWide_arrList.get(x);
                String noball = BowlerExtrasNoBall_arrList.get(x);
                String econ = BowlerEconomy_arrList.get(x);

                //to show extras
                String extras;
                int wideInInt = Integer.parseInt(wide);
                int noballInInt = Integer.parseInt(noball);
                // Extras text: 2 wides only gives "2w", 1 no-ball only gives "1nb", none gives
                // "0", and 1 no-ball with 3 wides gives "1nb,3w".
                if (noballInInt == 0 && wideInInt > 0) {
                    extras = wideInInt + "w";
                } else if (wideInInt == 0 && noballInInt > 0) {
                    extras = noballInInt + "nb";
                } else if (wideInInt == 0 && noballInInt == 0) {
                    extras = "0";
                } else {
                    extras = noballInInt + "nb," + wideInInt + "w";
                }
                // showBowlingDialog reads every field except the economy at position 4.
                out_msg = out_msg + "`" + overs + "`" + runs + "`" + wkts + "`" + econ + "`" + fours + "`" + six + "`" + dots + "`" + extras;
            }
        } else {

            int index = FI_BowlingPID_arrList.indexOf(plID);
            if (index > -1) {
                x = index;
            } else {
                out_msg = "not bowled";
            }

            if (out_msg.equals("not bowled")) {
                out_msg = "not bowled`0`0`0`0`-`-`-`-";
            } else {
                String runs = FI_BowlerRuns_arrList.get(x);
                String overs = FI_BowlerOvers_arrList.get(x);
                String fours = FI_Bowler4s_arrList.get(x);
                String six = FI_Bowler6s_arrList.get(x);
                String wkts = FI_BowlerWickets_arrList.get(x);
                String dots = FI_BowlerDot_arrList.get(x);
                String wide = FI_BowlerExtrasWide_arrList.get(x);
                String noball = FI_BowlerExtrasNoBall_arrList.get(x);
                String econ = FI_BowlerEconomy_arrList.get(x);

                //to show extras
                String extras;
                int wideInInt = Integer.parseInt(wide);
                int noballInInt = Integer.parseInt(noball);
                if (noballInInt == 0 && wideInInt > 0) {
                    extras = wideInInt + "w";
                } else if (wideInInt == 0 && noballInInt > 0) {
                    extras = noballInInt + "nb";
                } else if (wideInInt == 0 && noballInInt == 0) {
                    extras = "0";
                } else {
                    extras = noballInInt + "nb," + wideInInt + "w";
                }


                out_msg = out_msg + "`" + overs + "`" + runs + "`" + wkts + "`" + econ + "`" + fours + "`" + six + "`" + dots + "`" + extras;
            }
        }

        return out_msg;
    }

    /**
     * Opens an editor for one batsman's line in inning ingNO, or shows a toast if he has no row
     * there. The dialog edits runs, balls, fours and sixes, and offers a spinner of replacement
     * players. The dismissal code and fielders are shown but passed to updateBatsmenDetails
     * unchanged.
     */
    public static void showBattingDialog(String ingNO, String playerID, Activity activity) {

        String data = getPlayer_liveIng_Bat(playerID, ingNO);
        // The first field separates batted from not batted; the later fields are used only after
        // that check.
        String data_array[] = data.split("`");

        if (data_array[0].equals("not batted")) {
            Toast.makeText(activity, "Player has not batted yet.", Toast.LENGTH_SHORT).show();
        } else {

            String run1 = data_array[1];
            String balls1 = data_array[2];
            String fours1 = data_array[3];
            String six1 = data_array[4];
            String OutDetails = data_array[5];
            String fielder1 = data_array[6];
            String fielder2 = data_array[7];

            //INFALTING MY CUSTOM DIALOG
            View view = LayoutInflater.from(activity).inflate(R.layout.custom_edit_batsmen, null);
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);

            final Spinner spinner = view.findViewById(R.id.spinner_batsmens);
            final EditText edit_runs = view.findViewById(R.id.edit_runs);
            final EditText edit_balls = view.findViewById(R.id.edit_balls);
            final EditText edit_fours = view.findViewById(R.id.edit_fours);
            final EditText edit_six = view.findViewById(R.id.edit_six);
            final TextView edit_outdetails = view.findViewById(R.id.edit_outdetails);
            final LinearLayout ll_runOut = view.findViewById(R.id.LL_runout);
            final LinearLayout ll_caughtANDstump = view.findViewById(R.id.LL_caughtStump);


            Button btn_update = view.findViewById(R.id.update);

            edit_outdetails.setText(OutDetails);//eg:run out

            // Caught and stumped codes keep only the caught/stumped section, run out keeps only
            // the run-out section, and every other code hides both.
            if (OutDetails.equals("c") || OutDetails.equals("st") || OutDetails.equals("c & b")) {
                ll_runOut.setVisibility(View.GONE);
            } else if (OutDetails.equals("run out")) {
                ll_caughtANDstump.setVisibility(View.GONE);
            } else {
                ll_runOut.setVisibility(View.GONE);
                ll_caughtANDstump.setVisibility(View.GONE);
            }

            //players that can replace this batsman

            final ArrayList<String> spinnerList_ID = new ArrayList<>();
            final ArrayList<String> spinnerList = new ArrayList<>();//player names

            // The edited player is added first. He is followed by squad members who have no row in
            // that inning's batting list, always drawn from arrList_our_squad.
            spinnerList_ID.add(playerID);
            spinnerList.add(GroupActivity.getPlayername(playerID));

            for (int x = 0; x < arrList_our_squad.size(); x++) {
                String playerIDD = arrList_our_squad.get(x);

                if (currentInning.equals(ingNO)) {
                    if (BattingPID_arrList.indexOf(playerIDD) == -1) {//not exists in batsmenid
                        spinnerList_ID.add(playerIDD);
                        spinnerList.add(GroupActivity.getPlayername(playerIDD));
                    }
                } else {
                    if (FI_BattingPID_arrList.indexOf(playerIDD) == -1) {//not exists in FI_batsmenid
                        spinnerList_ID.add(playerIDD);
                        spinnerList.add(GroupActivity.getPlayername(playerIDD));
                    }
                }

            }

            ArrayAdapter workingAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, spinnerList);
            workingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(workingAdapter);
            // The edited player is index 0 in both lists, so the spinner opens on him.
            spinner.setSelection(spinnerList_ID.indexOf(playerID));


            edit_runs.setText(run1);
            edit_balls.setText(balls1);
            edit_fours.setText(fours1);
            edit_six.setText(six1);

            //finally make AlertDialogtrue and show it
            builder.setCancelable(true);
            final AlertDialog dialog = builder.create();
            dialog.show();

            btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String runs_int = edit_runs.getText().toString();
                    String balls_int = edit_balls.getText().toString();
                    String fours_int = edit_fours.getText().toString();
                    String six_int = edit_six.getText().toString();

                    String batsmenname = spinner.getSelectedItem().toString();

                    // Every field must be filled. Runs above 0 with 0 balls is refused through
                    // setError, and the dialog stays open.
                    if (runs_int.equals("") || balls_int.equals("") || fours_int.equals("") || six_int.equals("")) {

                        Toast.makeText(activity, "No any field should be empty", Toast.LENGTH_SHORT).show();
                    } else {

                        if (Integer.parseInt(runs_int) > 0 && Integer.parseInt(balls_int) == 0) {
                            edit_balls.setError("Balls should not be 0");
                        } else {
                            //get index of edited player
                            int index;
                            if (ingNO.equals(currentInning))
                                index = BattingPID_arrList.indexOf(playerID);
                            else
                                index = FI_BattingPID_arrList.indexOf(playerID);

                            // The chosen name is mapped back to an ID by position. If two
                            // candidates share a name, indexOf returns the first, so that player's
                            // ID is used.
                            int position = spinnerList.indexOf(batsmenname);
                            String mplayerID = spinnerList_ID.get(position);

                            // The fielders and out code are the ones read from the record, so this
                            // dialog never changes the dismissal.
                            updateBatsmenDetails(index, ingNO, runs_int, balls_int, fours_int, six_int, mplayerID, fielder1, fielder2, OutDetails, activity);

                            dialog.dismiss();
                        }

                    }
                }
            });//onclicklistener


        }//else
    }


    /**
     * Opens an editor for one bowler's figures in inning ingNO, or shows a toast if he has no row.
     * Economy is not shown; updateBowlerDetails recomputes it from runs and overs.
     */
    public static void showBowlingDialog(String ingNO, String playerID, Activity activity) {
        String data = getPlayer_liveIng_Bowl(playerID, ingNO);
        String data_array[] = data.split("`");

        if (data_array[0].equals("not bowled")) {
            Toast.makeText(activity, "Player has not done bowling yet.", Toast.LENGTH_SHORT).show();
        } else {
            int x;
            String maiden = "0";

            String ovrs = data_array[1];
            String run = data_array[2];
            String wkts = data_array[3];
            String fours = data_array[5];
            String six = data_array[6];
            String dots = data_array[7];

            // Maidens are not in the line text, so they are read from the list that matches the
            // inning. Outside the current inning only ingNO "1st" reads them; otherwise the
            // default "0" stays.
            if (ingNO.equals(currentInning)) {
                int index = BowlingPID_arrList.indexOf(playerID);
                if (index > -1) {
                    x = index;
                    maiden = BowlerMaiden_arrList.get(x);
                }
            } else {
                int index = FI_BowlingPID_arrList.indexOf(playerID);
                if (ingNO.equals("1st")) {
                    maiden = FI_BowlerMaiden_arrList.get(index);
                }
            }


            //INFALTING MY CUSTOM DIALOG
            View view = LayoutInflater.from(activity).inflate(R.layout.custom_edit_bowler, null);
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);

            final Spinner spinner = view.findViewById(R.id.spinner_bowlers);
            TextView editPlayer = view.findViewById(R.id.tv_player);
            final EditText edit_overs = view.findViewById(R.id.edit_overs);
            final EditText edit_maiden = view.findViewById(R.id.edit_maiden);
            final EditText edit_runs = view.findViewById(R.id.edit_runs);
            final EditText edit_wkts = view.findViewById(R.id.edit_wkts);
            final EditText edit_dots = view.findViewById(R.id.edit_dots);
            final EditText edit_fours = view.findViewById(R.id.edit_fours);
            final EditText edit_six = view.findViewById(R.id.edit_six);

            Button btn_update = view.findViewById(R.id.update);

            edit_overs.setText(ovrs);
            edit_maiden.setText(maiden);
            edit_runs.setText(run);
            edit_wkts.setText(wkts);
            edit_dots.setText(dots);
            edit_fours.setText(fours);
            edit_six.setText(six);
            editPlayer.setText("Bowler  :  ");

            //explode overs from "." eg:2.4

            String splitOvr[] = ovrs.split("\\.");
            // An overs string such as "2.4" splits into 2 overs and 4 balls; "3" gives 3 overs and
            // 0 balls.
            int overs = Integer.parseInt(splitOvr[0]);

            int balls = 0;
            if (splitOvr.length > 1) {
                balls = Integer.parseInt(splitOvr[1]);
            }

            //bowler can be replaced only while he has bowled at most one completed over
            if (overs > 1) {
                spinner.setEnabled(false);
            } else if (overs == 1 && balls > 0) {
                spinner.setEnabled(false);
            } else if (overs == 1 && balls == 0) {
                // With exactly one completed over, replacement is allowed unless this bowler is
                // CurrentBowler. So "0.5" and a non-current "1.0" leave the spinner enabled, while
                // "1.2" or "4.0" disable it.
                if (CurrentBowler.equals(playerID))//then an current over is running with that bowler
                    spinner.setEnabled(false);
                else
                    spinner.setEnabled(true);
            } else {
                spinner.setEnabled(true);
            }


            final ArrayList<String> spinnerList_ID = new ArrayList<>();
            final ArrayList<String> spinnerList = new ArrayList<>();//player names

            spinnerList_ID.add(playerID);
            spinnerList.add(GroupActivity.getPlayername(playerID));

            // Candidates are the edited bowler followed by squad members with no row in that
            // inning's bowling list.
            for (int i = 0; i < arrList_our_squad.size(); i++) {
                String playerIDD = arrList_our_squad.get(i);

                if (currentInning.equals(ingNO)) {
                    if (BowlingPID_arrList.indexOf(playerIDD) == -1) {//not exist in array
                        spinnerList_ID.add(playerIDD);
                        spinnerList.add(GroupActivity.getPlayername(playerIDD));
                    }
                } else {
                    if (FI_BowlingPID_arrList.indexOf(playerIDD) == -1) {//not exists in FI_bowlingid
                        spinnerList_ID.add(playerIDD);
                        spinnerList.add(GroupActivity.getPlayername(playerIDD));
                    }
                }

            }


            ArrayAdapter workingAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, spinnerList);
            workingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(workingAdapter);
            spinner.setSelection(spinnerList_ID.indexOf(playerID));

            //finally make AlertDialogtrue and show it
            builder.setCancelable(true);
            final AlertDialog dialog = builder.create();
            dialog.show();

            btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String overs_NEW = edit_overs.getText().toString();
                    String maiden_NEW = edit_maiden.getText().toString();
                    String runs_NEW = edit_runs.getText().toString();
                    String wkts_NEW = edit_wkts.getText().toString();
                    String dots_NEW = edit_dots.getText().toString();
                    String fours_NEW = edit_fours.getText().toString();
                    String six_NEW = edit_six.getText().toString();

                    String bowlername = spinner.getSelectedItem().toString();

                    // All seven fields must be filled before the over string is checked.
                    if (overs_NEW.equals("") || maiden_NEW.equals("") || runs_NEW.equals("") || wkts_NEW.equals("") || dots_NEW.equals("") || fours_NEW.equals("") || six_NEW.equals("")) {

                        Toast.makeText(activity, "No any field should be empty", Toast.LENGTH_SHORT).show();
                    } else {
                        //explode overs from "." eg:2.4

                        String splitOvr[] = overs_NEW.split("\\.");
                        int overs = Integer.parseInt(splitOvr[0]);

                        int balls = 0;
                        if (splitOvr.length > 1) {
                            balls = Integer.parseInt(splitOvr[1]);
                        }

                        // A ball count of BallsPerOver is rolled into the field as the next over,
                        // so with 6-ball overs "2.6" becomes "3.0", and nothing is saved; the user
                        // has to press update again. Anything above BallsPerOver is refused.
                        if (balls == BallsPerOver) {
                            String tempOvr = "" + (overs + 1) + ".0";
                            edit_overs.setText(tempOvr);
                            Toast.makeText(activity, "if " + BallsPerOver + " balls then it counted as 1 over", Toast.LENGTH_SHORT).show();

                        } else if (balls > BallsPerOver) {
                            Toast.makeText(activity, "Please enter valid balls <=" + BallsPerOver, Toast.LENGTH_SHORT).show();

                        } else {
                            //get index of edited player
                            int index;
                            // For ingNO "1st", the row is in the current lists while the 1st
                            // inning is current, and in the FI_ lists afterwards. Any other ingNO
                            // uses the current lists.
                            if (ingNO.equals("1st")) {
                                if (currentInning.equals("1st")) {
                                    index = BowlingPID_arrList.indexOf(playerID);
                                } else {
                                    index = FI_BowlingPID_arrList.indexOf(playerID);
                                }
                            } else {
                                index = BowlingPID_arrList.indexOf(playerID);
                            }


                            // As in the batting dialog, a name shared by two candidates maps to
                            // the first one's ID.
                            int position = spinnerList.indexOf(bowlername);
                            String mplayerID = spinnerList_ID.get(position);


                            // The overs text is passed as typed, for example "2.4", and is split
                            // again inside the update.
                            updateBowlerDetails(index, ingNO, overs_NEW, maiden_NEW, runs_NEW, wkts_NEW, dots_NEW, fours_NEW, six_NEW, mplayerID, activity);
                            //dialog disimiss
                            dialog.dismiss();
                        }
                    }

                }
            });//onclick


        }

    }


    /**
     * Writes edited figures into the bowler row at index, recomputes its economy and, when the ID
     * changes, renames the bowler in crease state, dismissals and commentary. The rebuilt strings
     * are written in one updateChildren call to the snapshot key the screen loaded: UndoBalls for
     * the current inning, FIUndoBalls for the 1st. index must be a valid row of the chosen list.
     * Returns true in every branch.
     */
    public static boolean updateBowlerDetails(int index, String ingNO, String overs, String maiden, String runs, String wkts, String dots, String fours, String six, String newbowler_id, Activity activity) {

        if (currentInning.equals(ingNO)) {

            // The old ID is saved before the row is overwritten; every rename below keys on it.
            String previousBowler = BowlingPID_arrList.get(index);
            BowlingPID_arrList.set(index, newbowler_id);
            BowlerOvers_arrList.set(index, overs);
            BowlerMaiden_arrList.set(index, maiden);
            BowlerRuns_arrList.set(index, runs);
            BowlerWickets_arrList.set(index, wkts);
            BowlerDot_arrList.set(index, dots);
            Bowler4s_arrList.set(index, fours);
            Bowler6s_arrList.set(index, six);

            //TO UPDATE ECONOMY VALUE AND BALL BOWLED

            int curOverInt = (int) Double.parseDouble(BowlerOvers_arrList.get(index));
            // Overs come back as a decimal string, so balls are the tenths digit. "2.3" gives 2
            // overs and round(2.999...) = 3 balls, where a plain int cast of the floating product
            // would give 2. With 25 runs off "3.2" (20 balls), the economy is 25*6/20 = 7.50.
            int curOverBalls = (int) Math.round((Double.parseDouble(BowlerOvers_arrList.get(index)) - curOverInt) * 10);
            int totalballs = curOverInt * BallsPerOver + curOverBalls;
            float playerECON = 0;
            // Zero balls leaves the economy at 0, printed as 0.00.
            if (totalballs > 0) {
                playerECON = ((float) Integer.parseInt(BowlerRuns_arrList.get(index)) * BallsPerOver) / totalballs;
            }
            BowlerEconomy_arrList.set(index, "" + df.format(playerECON));


            //update hattrick arrList (arrList contains info abou hattrick bowlers if present)
            for (int i = 0; i < Hattrick_arrList.size(); i++) {
                // Hattrick entries have the form "bowlerId:rest", and empty entries are skipped. A
                // matching entry must contain a colon, and only the text between its first and
                // second colon is kept when the ID is replaced.
                String temp = Hattrick_arrList.get(i);
                if (!temp.equals("")) {
                    String temp_array[] = temp.split(":");
                    if (temp_array[0].equals(previousBowler)) {
                        //replace old bowlerid with updated bowlerid
                        temp = newbowler_id + ":" + temp_array[1];
                        Hattrick_arrList.set(i, temp);
                    }
                }
            }

            //firebase update
            Map putMap = new HashMap();
            // Rejoins all 20 sections in the order retriveUndoBallData reads them. Changing either
            // side alone would shift every later section.
            String BowlingArr_data =
                    "" + TextUtils.join(",", BowlingPID_arrList) + "`" +
                            TextUtils.join(",", BowlerOvers_arrList) + "`" +
                            TextUtils.join(",", BowlerMaiden_arrList) + "`" +
                            TextUtils.join(",", BowlerRuns_arrList) + "`" +
                            TextUtils.join(",", BowlerWickets_arrList) + "`" +
                            TextUtils.join(",", BowlerEconomy_arrList) + "`" +
                            TextUtils.join(",", BowlerDot_arrList) + "`" +
                            TextUtils.join(",", Bowler4s_arrList) + "`" +
                            TextUtils.join(",", Bowler6s_arrList) + "`" +
                            TextUtils.join(",", BowlerCareerMatches_arrList) + "`" +
                            TextUtils.join(",", BowlerCareerWickets_arrList) + "`" +
                            TextUtils.join(",", BowlerCareerBBI_arrList) + "`" +
                            TextUtils.join(",", latestBBI_arrList) + "`" +
                            TextUtils.join(",", CurrentOverArray_arrList) + "`" +
                            TextUtils.join(",", FastestArray_arrList) + "`" +
                            TextUtils.join(",", Hattrick_arrList) + "`" +
                            TextUtils.join(",", BowlerExtrasWide_arrList) + "`" +
                            TextUtils.join(",", BowlerExtrasNoBall_arrList) + "`" +
                            TextUtils.join(",", BowlerHattrickState_arrList) + "`" +
                            TextUtils.join(",", BowlerHattrickWicketIds_arrList);

            // Keys written as paths update only that leaf, so the rest of the snapshot node stays
            // as stored.
            putMap.put("/undo_ball_data/" + ingNO + "/" + UndoBalls + "/bowlingArr_data", BowlingArr_data);

            // Crease state, dismissals and commentary are rewritten only when the row now holds a
            // different player.
            if (!previousBowler.equals(newbowler_id)) {
                //if bowler got replaced
                if (LastOverBowler.equals(previousBowler)) {
                    // Each crease bowler field that held the old ID now holds the new one.
                    LastOverBowler = newbowler_id;
                }
                if (CurrentBowler.equals(previousBowler)) {
                    CurrentBowler = newbowler_id;
                }
                if (CanceledBowler.equals(previousBowler)) {
                    CanceledBowler = newbowler_id;
                }

                // Rebuilt in the 13-field order retriveUndoBallData reads, with the renamed bowler
                // fields in place.
                String stringData = "" +
                        Striker + "," +
                        Non_Striker + "," +
                        LastOverBowler + "," +
                        CurrentBowler + "," +
                        CanceledBowler + "," +
                        BowlerState + "," +
                        StrikerState + "," +
                        NonStrikerState + "," +
                        InngState + "," +
                        LastOutBatsmen + "," +
                        chgBatsmenState + "," +
                        Winner + "," +
                        WinMargin;

                //CHANGE IN BATSMEN ID(OUT BY BOWL) AND COMMENTRY BOWLING ID
                //batsmen Bowler PID (BatsmenOut_byBowler_arrList)
                for (int i = 0; i < BatsmenOut_byBowler_arrList.size(); i++) {
                    // Every batsman dismissed by the old bowler is credited to the new one, and
                    // the batting string is then rebuilt to carry that change.
                    if (BatsmenOut_byBowler_arrList.get(i).equals(previousBowler)) {
                        BatsmenOut_byBowler_arrList.set(i, newbowler_id);
                    }
                }

                String BattingArr_data =
                        "" + TextUtils.join(",", BattingPID_arrList) + "`" +
                                TextUtils.join(",", BatsmenRuns_arrList) + "`" +
                                TextUtils.join(",", BatsmenBallsF_arrList) + "`" +
                                TextUtils.join(",", BatsmenSR_arrList) + "`" +
                                TextUtils.join(",", Batsmen4s_arrList) + "`" +
                                TextUtils.join(",", Batsmen6s_arrList) + "`" +
                                TextUtils.join(",", BatsmenOutDetails_arrList) + "`" +
                                TextUtils.join(",", BatsmenOut_byFielder_arrList) + "`" +
                                TextUtils.join(",", BatsmenOut_byFielder2_arrList) + "`" +
                                TextUtils.join(",", BatsmenOut_byBowler_arrList) + "`" +
                                TextUtils.join(",", BatsmenCareerMatches_arrList) + "`" +
                                TextUtils.join(",", BatsmenCareerRuns_arrList) + "`" +
                                TextUtils.join(",", BatsmenCareerHS_arrList) + "`" +
                                TextUtils.join(",", WicketNo_arrList) + "`" +
                                TextUtils.join(",", FallAtScore_arrList) + "`" +
                                TextUtils.join(",", FallAtOver_arrList) + "`" +
                                TextUtils.join(",", PshipPartners1_arrList) + "`" +
                                TextUtils.join(",", PshipPartners2_arrList) + "`" +
                                TextUtils.join(",", PartnershipRuns_arrList) + "`" +
                                TextUtils.join(",", PartnershipBalls_arrList) + "`" +
                                TextUtils.join(",", PartnershipOutDetails_arrList) + "`" +
                                TextUtils.join(",", PshipPartners1_runs_arrList) + "`" +
                                TextUtils.join(",", PshipPartners2_runs_arrList) + "`" +
                                TextUtils.join(",", PshipPartners1_balls_arrList) + "`" +
                                TextUtils.join(",", PshipPartners2_balls_arrList) + "`" +
                                TextUtils.join(",", BatsmenPshipRuns_arrList) + "`" +
                                TextUtils.join(",", BatsmenPshipBalls_arrList);

                //change commentry id
                for (int i = comBalls_arrList.size() - 1; i >= 0; i--) {
                    // Bowler IDs are renamed on every commentary row, working from the newest row
                    // to the oldest. Only rows whose ball entry is "-" have stats text to rewrite.
                    if (comBowler_arrList.get(i).equals(previousBowler)) {
                        comBowler_arrList.set(i, newbowler_id);
                    }

                    //only if  scoring ball not updated thn need to update stats comm
                    if (comBalls_arrList.get(i).equals("-")) {
                        if (comBallType_arrList.get(i).equals("cOver")) {
                            //STATE OVER
                            String str;
                            // When the two lists differ in size, the stats text for row i is taken
                            // from i + 1, and the same index is used to write it back below.
                            if (comBalls_arrList.size() != comStatsComm_arrList.size())
                                str = comStatsComm_arrList.get(i + 1);
                            else
                                str = comStatsComm_arrList.get(i);

                            String[] str_array = str.split("\\|");


                            // In the first-inning format (14 fields), fields 10 and 12 are the
                            // ones matched against the old bowler ID; in the second-inning format
                            // (17 fields) they sit 3 later, at 13 and 15. Every other field is
                            // copied back in place.
                            int bOff = currentInning.equals("1st") ? 0 : 3;
                            if (str_array[10 + bOff].equals(previousBowler)) {
                                str_array[10 + bOff] = newbowler_id;
                            }

                            if (str_array[12 + bOff].equals(previousBowler)) {
                                str_array[12 + bOff] = newbowler_id;
                            }

                            String updated_str = TextUtils.join("|", str_array);
                            // Written back to the index it was read from.
                            comStatsComm_arrList.set(comBalls_arrList.size() != comStatsComm_arrList.size() ? i + 1 : i, updated_str);
                        } else if (comBallType_arrList.get(i).equals("normalStats")) {

                            // For "normalStats" rows the out-batsman column can hold the bowler's
                            // ID. It is renamed, and any line containing "into the attack" is
                            // regenerated for the new bowler.
                            String outBatsman = comOutBatsmen_arrList.get(i);
                            if (outBatsman.equals(previousBowler)) {
                                comOutBatsmen_arrList.set(i, newbowler_id);
                            }

                            String statdetail = comStatsComm_arrList.get(i);
                            if (statdetail.contains("into the attack")) {
                                if (outBatsman.equals(previousBowler)) {
                                    // The index is found because the new ID was set into
                                    // BowlingPID_arrList above.
                                    int bowl_index = BowlingPID_arrList.indexOf(newbowler_id);
                                    float overCount = Float.parseFloat(BowlerOvers_arrList.get(bowl_index));
                                    // The line is rebuilt from the new bowler's current totals,
                                    // not his figures at that point of the innings. With 0 overs
                                    // it reads "Name, style, comes into the attack"; otherwise it
                                    // reads "Name [2.0-0-14-1] is back into the attack", with
                                    // overs, maidens, runs and wickets in the brackets.
                                    if (overCount <= 0) {
                                        String playername = GroupActivity.getPlayername(newbowler_id);
                                        String bowlerstyle = GroupActivity.getPlayerBowlingStyle(newbowler_id);
                                        String show_line = "" + playername + ", " + bowlerstyle + ", comes into the attack";
                                        comStatsComm_arrList.set(i, show_line);
                                    } else {
                                        String bowlerfig = "" + BowlerOvers_arrList.get(bowl_index) +
                                                "-" + BowlerMaiden_arrList.get(bowl_index) +
                                                "-" + BowlerRuns_arrList.get(bowl_index) +
                                                "-" + BowlerWickets_arrList.get(bowl_index);

                                        String show_line = GroupActivity.getPlayername(newbowler_id) + " [" + bowlerfig + "] is back into the attack";
                                        comStatsComm_arrList.set(i, show_line);
                                    }
                                }
                            }

                        }

                    }
                }//for loop

                // Commentary sections are joined with commas, except runs, which are joined with
                // bars.
                String CommentryArr_data =
                        "" + TextUtils.join(",", comBalls_arrList) + "`" +
                                TextUtils.join(",", comBowler_arrList) + "`" +
                                TextUtils.join(",", comStriker_arrList) + "`" +
                                TextUtils.join(",", comRuns_circle_arrList) + "`" +
                                TextUtils.join("|", comRuns_arrList) + "`" +
                                TextUtils.join(",", comBallType_arrList) + "`" +
                                TextUtils.join(",", comOutBatsmen_arrList);

                // Stats entries are joined with backticks, the separator retriveUndoBallData
                // splits on.
                String CommentryArr_stat = TextUtils.join("`", comStatsComm_arrList);

                // These four paths are added only when the bowler changed.
                putMap.put("/undo_ball_data/" + ingNO + "/" + UndoBalls + "/string_data", stringData);
                putMap.put("/undo_ball_data/" + ingNO + "/" + UndoBalls + "/battingArr_data", BattingArr_data);
                putMap.put("/undo_ball_data/" + ingNO + "/" + UndoBalls + "/comntryArr_data", CommentryArr_data);
                putMap.put("/undo_ball_data/" + ingNO + "/" + UndoBalls + "/comntryArr_stat", CommentryArr_stat);

            }

            // All paths collected in putMap go out in one updateChildren call. The success toast
            // is shown right away, without waiting for the write to finish.
            matchDatabase.updateChildren(putMap);

            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
        } else {

            // A non-current inning is handled only for "1st"; for any other ingNO nothing is
            // changed or written.
            if (ingNO.equals("1st")) {

                // Same row update as the current inning, applied to the FI_ lists.
                String previousBowler = FI_BowlingPID_arrList.get(index);
                FI_BowlingPID_arrList.set(index, newbowler_id);
                FI_BowlerOvers_arrList.set(index, overs);
                FI_BowlerMaiden_arrList.set(index, maiden);
                FI_BowlerRuns_arrList.set(index, runs);
                FI_BowlerWickets_arrList.set(index, wkts);
                FI_BowlerDot_arrList.set(index, dots);
                FI_Bowler4s_arrList.set(index, fours);
                FI_Bowler6s_arrList.set(index, six);


                //TO UPDATE ECONOMY VALUE AND BALL BOWLED

                int curOverInt = (int) Double.parseDouble(FI_BowlerOvers_arrList.get(index));
                int curOverBalls = (int) Math.round((Double.parseDouble(FI_BowlerOvers_arrList.get(index)) - curOverInt) * 10);
                int totalballs = curOverInt * BallsPerOver + curOverBalls;
                float playerECON = 0;
                if (totalballs > 0) {
                    playerECON = ((float) Integer.parseInt(FI_BowlerRuns_arrList.get(index)) * BallsPerOver) / totalballs;
                }
                FI_BowlerEconomy_arrList.set(index, "" + df.format(playerECON));

                //update hattrick arrList (arrList contains info abou hattrick bowlers if present)
                for (int i = 0; i < FI_Hattrick_arrList.size(); i++) {
                    String temp = FI_Hattrick_arrList.get(i);
                    if (!temp.equals("")) {
                        String temp_array[] = temp.split(":");
                        if (temp_array[0].equals(previousBowler)) {
                            //replace old bowlerid with updated bowlerid
                            temp = newbowler_id + ":" + temp_array[1];
                            FI_Hattrick_arrList.set(i, temp);
                        }
                    }
                }


                //firebase update
                Map putMap = new HashMap();

                // Sections 12, 13, 18 and 19 are written as "-" because those lists are not loaded
                // for the 1st inning. The section count stays at 20, so the reader's positions
                // still line up.
                FI_bowling_data =
                        "" + TextUtils.join(",", FI_BowlingPID_arrList) + "`" +
                                TextUtils.join(",", FI_BowlerOvers_arrList) + "`" +
                                TextUtils.join(",", FI_BowlerMaiden_arrList) + "`" +
                                TextUtils.join(",", FI_BowlerRuns_arrList) + "`" +
                                TextUtils.join(",", FI_BowlerWickets_arrList) + "`" +
                                TextUtils.join(",", FI_BowlerEconomy_arrList) + "`" +
                                TextUtils.join(",", FI_BowlerDot_arrList) + "`" +
                                TextUtils.join(",", FI_Bowler4s_arrList) + "`" +
                                TextUtils.join(",", FI_Bowler6s_arrList) + "`" +
                                TextUtils.join(",", FI_BowlerCareerMatches_arrList) + "`" +
                                TextUtils.join(",", FI_BowlerCareerWickets_arrList) + "`" +
                                TextUtils.join(",", FI_BowlerCareerBBI_arrList) + "`" +
                                "-" + "`" +
                                "-" + "`" +
                                TextUtils.join(",", FI_FastestArray_arrList) + "`" +
                                TextUtils.join(",", FI_Hattrick_arrList) + "`" +
                                TextUtils.join(",", FI_BowlerExtrasWide_arrList) + "`" +
                                TextUtils.join(",", FI_BowlerExtrasNoBall_arrList) + "`" +
                                "-" + "`" +
                                "-";

                // Written under FIUndoBalls, the 1st-inning snapshot key loaded with the match.
                putMap.put("/undo_ball_data/" + ingNO + "/" + FIUndoBalls + "/bowlingArr_data", FI_bowling_data);

                if (!previousBowler.equals(newbowler_id)) {
                    //batsmen Bowler PID (BatsmenOut_byBowler_arrList)
                    for (int i = 0; i < FI_BatsmenOut_byBowler_arrList.size(); i++) {
                        if (FI_BatsmenOut_byBowler_arrList.get(i).equals(previousBowler)) {
                            FI_BatsmenOut_byBowler_arrList.set(i, newbowler_id);
                        }
                    }


                    FI_batting_data =
                            "" + TextUtils.join(",", FI_BattingPID_arrList) + "`" +
                                    TextUtils.join(",", FI_BatsmenRuns_arrList) + "`" +
                                    TextUtils.join(",", FI_BatsmenBallsF_arrList) + "`" +
                                    TextUtils.join(",", FI_BatsmenSR_arrList) + "`" +
                                    TextUtils.join(",", FI_Batsmen4s_arrList) + "`" +
                                    TextUtils.join(",", FI_Batsmen6s_arrList) + "`" +
                                    TextUtils.join(",", FI_BatsmenOutDetails_arrList) + "`" +
                                    TextUtils.join(",", FI_BatsmenOut_byFielder_arrList) + "`" +
                                    TextUtils.join(",", FI_BatsmenOut_byFielder2_arrList) + "`" +
                                    TextUtils.join(",", FI_BatsmenOut_byBowler_arrList) + "`" +
                                    TextUtils.join(",", FI_BatsmenCareerMatches_arrList) + "`" +
                                    TextUtils.join(",", FI_BatsmenCareerRuns_arrList) + "`" +
                                    TextUtils.join(",", FI_BatsmenCareerHS_arrList) + "`" +
                                    TextUtils.join(",", FI_WicketNo_arrList) + "`" +
                                    TextUtils.join(",", FI_FallAtScore_arrList) + "`" +
                                    TextUtils.join(",", FI_FallAtOver_arrList) + "`" +
                                    TextUtils.join(",", FI_PshipPartners1_arrList) + "`" +
                                    TextUtils.join(",", FI_PshipPartners2_arrList) + "`" +
                                    TextUtils.join(",", FI_PartnershipRuns_arrList) + "`" +
                                    TextUtils.join(",", FI_PartnershipBalls_arrList) + "`" +
                                    TextUtils.join(",", FI_PartnershipOutDetails_arrList) + "`" +
                                    TextUtils.join(",", FI_PshipPartners1_runs_arrList) + "`" +
                                    TextUtils.join(",", FI_PshipPartners2_runs_arrList) + "`" +
                                    TextUtils.join(",", FI_PshipPartners1_balls_arrList) + "`" +
                                    TextUtils.join(",", FI_PshipPartners2_balls_arrList) + "`" +
                                    TextUtils.join(",", FI_BatsmenPshipRuns_arrList) + "`" +
                                    TextUtils.join(",", FI_BatsmenPshipBalls_arrList);

                    //change commentry bowler id
                    for (int i = FI_comBalls_arrList.size() - 1; i >= 0; i--) {
                        if (FI_comBowler_arrList.get(i).equals(previousBowler)) {
                            FI_comBowler_arrList.set(i, newbowler_id);
                        }

                        //only if  scoring ball not updated thn need to update stats comm
                        if (FI_comBalls_arrList.get(i).equals("-")) {
                            if (FI_comBallType_arrList.get(i).equals("cOver")) {
                                //STATE OVER
                                String str;
                                // Same i or i + 1 choice as for the current inning.
                                if (FI_comBalls_arrList.size() != FI_comStats_arrList.size())
                                    str = FI_comStats_arrList.get(i + 1);
                                else
                                    str = FI_comStats_arrList.get(i);

                                String[] str_array = str.split("\\|");

                                // The 1st-inning summary format is fixed here: fields 10 and 12
                                // are matched against the old ID, and the record is rebuilt from
                                // its first 14 fields.
                                String strikerB = str_array[10];
                                String nstrikerB = str_array[12];

                                if (strikerB.equals(previousBowler)) {
                                    strikerB = newbowler_id;
                                }

                                if (nstrikerB.equals(previousBowler)) {
                                    nstrikerB = newbowler_id;
                                }

                                String updated_str = str_array[0] + "|" + str_array[1] + "|" +
                                        str_array[2] + "|" + str_array[3] + "|" +
                                        str_array[4] + "|" + str_array[5] + "|" +
                                        str_array[6] + "|" + str_array[7] + "|" +
                                        str_array[8] + "|" + str_array[9] + "|" +
                                        strikerB + "|" + str_array[11] + "|" +
                                        nstrikerB + "|" + str_array[13];
                                FI_comStats_arrList.set(FI_comBalls_arrList.size() != FI_comStats_arrList.size() ? i + 1 : i, updated_str);
                            } else if (FI_comBallType_arrList.get(i).equals("normalStats")) {
                                //wickteFALLS OR NEWBATSMEN COMES NORMAL

                                String outBatsman = FI_comOutBatsmen_arrList.get(i);
                                // Same regeneration of "into the attack" lines as for the current
                                // inning, using the FI_ bowling lists.
                                if (outBatsman.equals(previousBowler)) {
                                    FI_comOutBatsmen_arrList.set(i, newbowler_id);
                                }

                                String statdetail = FI_comStats_arrList.get(i);
                                if (statdetail.contains("into the attack")) {
                                    if (outBatsman.equals(previousBowler)) {
                                        int bowl_index = FI_BowlingPID_arrList.indexOf(newbowler_id);
                                        float overCount = Float.parseFloat(FI_BowlerOvers_arrList.get(bowl_index));
                                        if (overCount <= 0) {
                                            String playername = GroupActivity.getPlayername(newbowler_id);
                                            String bowlerstyle = GroupActivity.getPlayerBowlingStyle(newbowler_id);
                                            String show_line = "" + playername + ", " + bowlerstyle + ", comes into the attack";
                                            FI_comStats_arrList.set(i, show_line);
                                        } else {
                                            String bowlerfig = "" + FI_BowlerOvers_arrList.get(bowl_index) +
                                                    "-" + FI_BowlerMaiden_arrList.get(bowl_index) +
                                                    "-" + FI_BowlerRuns_arrList.get(bowl_index) +
                                                    "-" + FI_BowlerWickets_arrList.get(bowl_index);

                                            String show_line = GroupActivity.getPlayername(newbowler_id) + " [" + bowlerfig + "] is back into the attack";
                                            FI_comStats_arrList.set(i, show_line);
                                        }
                                    }
                                }

                            }

                        }
                    }


                    FI_Commentry_data =
                            "" + TextUtils.join(",", FI_comBalls_arrList) + "`" +
                                    TextUtils.join(",", FI_comBowler_arrList) + "`" +
                                    TextUtils.join(",", FI_comStriker_arrList) + "`" +
                                    TextUtils.join(",", FI_comRuns_circle_arrList) + "`" +
                                    TextUtils.join("|", FI_comRuns_arrList) + "`" +
                                    TextUtils.join(",", FI_comBallType_arrList) + "`" +
                                    TextUtils.join(",", FI_comOutBatsmen_arrList);

                    FI_Commentry_stats = TextUtils.join("`", FI_comStats_arrList);

                    putMap.put("/undo_ball_data/" + ingNO + "/" + FIUndoBalls + "/battingArr_data", FI_batting_data);
                    putMap.put("/undo_ball_data/" + ingNO + "/" + FIUndoBalls + "/comntryArr_data", FI_Commentry_data);
                    putMap.put("/undo_ball_data/" + ingNO + "/" + FIUndoBalls + "/comntryArr_stat", FI_Commentry_stats);

                }

                // One write for the whole 1st-inning update.
                matchDatabase.updateChildren(putMap);

                Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
            }//if end

        }

        return true;
    }


    /**
     * Writes edited figures and dismissal details into the batsman row at index and recomputes the
     * strike rate. When the ID changes, it renames the batsman in crease state, the fastest list
     * and commentary. Every changed string is then written back to the loaded snapshot key.
     * Returns true in every branch.
     */
    public static boolean updateBatsmenDetails(int index, String ingNO, String runs, String balls, String fours, String six, String newbatsmen_id, String fielder1, String fielder2, String outdetails, Activity activity) {

        if (currentInning.equals(ingNO)) {

            // The old ID is saved before the row is overwritten; every rename below keys on it.
            String previousBatsmen = BattingPID_arrList.get(index);
            BattingPID_arrList.set(index, newbatsmen_id);
            BatsmenRuns_arrList.set(index, runs);
            BatsmenBallsF_arrList.set(index, balls);
            Batsmen4s_arrList.set(index, fours);
            Batsmen6s_arrList.set(index, six);
            BatsmenOut_byFielder_arrList.set(index, fielder1);
            BatsmenOut_byFielder2_arrList.set(index, fielder2);
            BatsmenOutDetails_arrList.set(index, outdetails);

            float playerSR = 0;
            int ballsFaced = Integer.parseInt(BatsmenBallsF_arrList.get(index));
            if (ballsFaced > 0) {
                // Strike rate is runs per 100 balls: 37 off 25 gives 3700/25 = 148.00, and 0 balls
                // gives 0.00.
                playerSR = ((Integer.parseInt(BatsmenRuns_arrList.get(index))) * 100) / (float) ballsFaced;
            }
            BatsmenSR_arrList.set(index, df.format(playerSR) + "");


            // Partner entries matching the old ID move to the new one in both partner columns,
            // while partnership runs and balls are kept. These loops run before the ID check, and
            // with an unchanged ID they change nothing.
            for (int i = 0; i < PshipPartners1_arrList.size(); i++) {
                if (PshipPartners1_arrList.get(i).equals(previousBatsmen)) {
                    PshipPartners1_arrList.set(i, newbatsmen_id);

                }
                //comentry not change

            }

            for (int i = 0; i < PshipPartners2_arrList.size(); i++) {
                if (PshipPartners2_arrList.get(i).equals(previousBatsmen)) {
                    PshipPartners2_arrList.set(i, newbatsmen_id);

                }
                //comentry not change

            }


            // battingArr_data is written even when only the figures changed.
            Map putMap = new HashMap();
            String BattingArr_data =
                    "" + TextUtils.join(",", BattingPID_arrList) + "`" +
                            TextUtils.join(",", BatsmenRuns_arrList) + "`" +
                            TextUtils.join(",", BatsmenBallsF_arrList) + "`" +
                            TextUtils.join(",", BatsmenSR_arrList) + "`" +
                            TextUtils.join(",", Batsmen4s_arrList) + "`" +
                            TextUtils.join(",", Batsmen6s_arrList) + "`" +
                            TextUtils.join(",", BatsmenOutDetails_arrList) + "`" +
                            TextUtils.join(",", BatsmenOut_byFielder_arrList) + "`" +
                            TextUtils.join(",", BatsmenOut_byFielder2_arrList) + "`" +
                            TextUtils.join(",", BatsmenOut_byBowler_arrList) + "`" +
                            TextUtils.join(",", BatsmenCareerMatches_arrList) + "`" +
                            TextUtils.join(",", BatsmenCareerRuns_arrList) + "`" +
                            TextUtils.join(",", BatsmenCareerHS_arrList) + "`" +
                            TextUtils.join(",", WicketNo_arrList) + "`" +
                            TextUtils.join(",", FallAtScore_arrList) + "`" +
                            TextUtils.join(",", FallAtOver_arrList) + "`" +
                            TextUtils.join(",", PshipPartners1_arrList) + "`" +
                            TextUtils.join(",", PshipPartners2_arrList) + "`" +
                            TextUtils.join(",", PartnershipRuns_arrList) + "`" +
                            TextUtils.join(",", PartnershipBalls_arrList) + "`" +
                            TextUtils.join(",", PartnershipOutDetails_arrList) + "`" +
                            TextUtils.join(",", PshipPartners1_runs_arrList) + "`" +
                            TextUtils.join(",", PshipPartners2_runs_arrList) + "`" +
                            TextUtils.join(",", PshipPartners1_balls_arrList) + "`" +
                            TextUtils.join(",", PshipPartners2_balls_arrList) + "`" +
                            TextUtils.join(",", BatsmenPshipRuns_arrList) + "`" +
                            TextUtils.join(",", BatsmenPshipBalls_arrList);

            putMap.put("/undo_ball_data/" + ingNO + "/" + UndoBalls + "/battingArr_data", BattingArr_data);

            //IF OLD aND NEW NOT SAME THN DO MORE

            if (!previousBatsmen.equals(newbatsmen_id)) {

                // The crease is renamed only for a not-out batsman; a dismissed batsman's
                // replacement is not placed at the crease.
                if (outdetails.equals("not out")) {
                    if (Striker.equals(previousBatsmen)) {
                        Striker = newbatsmen_id;
                    }

                    if (Non_Striker.equals(previousBatsmen)) {
                        Non_Striker = newbatsmen_id;
                    }
                }


                String stringData = "" +
                        Striker + "," +
                        Non_Striker + "," +
                        LastOverBowler + "," +
                        CurrentBowler + "," +
                        CanceledBowler + "," +
                        BowlerState + "," +
                        StrikerState + "," +
                        NonStrikerState + "," +
                        InngState + "," +
                        LastOutBatsmen + "," +
                        chgBatsmenState + "," +
                        Winner + "," +
                        WinMargin;

                //CHANGE BATSMEN IN FASTEST ARRAYLIST AND COMENTRY
                //FASTEST ARRAYLIST
                for (int i = 0; i < FastestArray_arrList.size(); i++) {
                    // Fastest-list entries need at least five colon fields. Only the first, the
                    // batsman ID, is replaced, and any fields after the fifth are dropped.
                    String mFastest = FastestArray_arrList.get(i);
                    if (!mFastest.equals("")) {
                        String[] mFast = mFastest.split(":");
                        String tempBatsmenID = mFast[0];
                        if (tempBatsmenID.equals(previousBatsmen)) {
                            //replace prev by new
                            mFastest = newbatsmen_id + ":" + mFast[1] + ":" + mFast[2] + ":" + mFast[3] + ":" + mFast[4];
                            FastestArray_arrList.set(i, mFastest);
                        }
                    }
                }//fastest array

                // Bowling data is rebuilt only to carry the renamed fastest list, in the same
                // 20-section order.
                String BowlingArr_data =
                        "" + TextUtils.join(",", BowlingPID_arrList) + "`" +
                                TextUtils.join(",", BowlerOvers_arrList) + "`" +
                                TextUtils.join(",", BowlerMaiden_arrList) + "`" +
                                TextUtils.join(",", BowlerRuns_arrList) + "`" +
                                TextUtils.join(",", BowlerWickets_arrList) + "`" +
                                TextUtils.join(",", BowlerEconomy_arrList) + "`" +
                                TextUtils.join(",", BowlerDot_arrList) + "`" +
                                TextUtils.join(",", Bowler4s_arrList) + "`" +
                                TextUtils.join(",", Bowler6s_arrList) + "`" +
                                TextUtils.join(",", BowlerCareerMatches_arrList) + "`" +
                                TextUtils.join(",", BowlerCareerWickets_arrList) + "`" +
                                TextUtils.join(",", BowlerCareerBBI_arrList) + "`" +
                                TextUtils.join(",", latestBBI_arrList) + "`" +
                                TextUtils.join(",", CurrentOverArray_arrList) + "`" +
                                TextUtils.join(",", FastestArray_arrList) + "`" +
                                TextUtils.join(",", Hattrick_arrList) + "`" +
                                TextUtils.join(",", BowlerExtrasWide_arrList) + "`" +
                                TextUtils.join(",", BowlerExtrasNoBall_arrList) + "`" +
                                TextUtils.join(",", BowlerHattrickState_arrList) + "`" +
                                TextUtils.join(",", BowlerHattrickWicketIds_arrList);

                // Striker and out-batsman columns are renamed on every row; summary text is
                // rewritten only on rows whose ball entry is "-".
                for (int i = comBalls_arrList.size() - 1; i >= 0; i--) {
                    if (comStriker_arrList.get(i).equals(previousBatsmen)) {
                        comStriker_arrList.set(i, newbatsmen_id);
                    }

                    if (comOutBatsmen_arrList.get(i).equals(previousBatsmen)) {
                        comOutBatsmen_arrList.set(i, newbatsmen_id);
                    }

                    //only if  scoring ball not updated then noneed to update stats comm
                    if (comBalls_arrList.get(i).equals("-")) {
                        if (comBallType_arrList.get(i).equals("cOver")) {
                            //STATE OVER
                            String str;
                            // Same i or i + 1 choice as in updateBowlerDetails.
                            if (comBalls_arrList.size() != comStatsComm_arrList.size())
                                str = comStatsComm_arrList.get(i + 1);
                            else
                                str = comStatsComm_arrList.get(i);

                            String[] str_array = str.split("\\|");
                            String striker = "", nstriker = "", updated_str = "";

                            // The summary layout depends on the inning. In the 1st, the batsman
                            // IDs sit at 6 and 8 of 14 fields; in the 2nd, at 9 and 11 of 17,
                            // three further on.
                            if (currentInning.equals("1st")) {
                                striker = str_array[6];
                                nstriker = str_array[8];
                                if (striker.equals(previousBatsmen)) {
                                    striker = newbatsmen_id;
                                }

                                if (nstriker.equals(previousBatsmen)) {
                                    nstriker = newbatsmen_id;
                                }

                                updated_str = str_array[0] + "|" + str_array[1] + "|" +
                                        str_array[2] + "|" + str_array[3] + "|" +
                                        str_array[4] + "|" + str_array[5] + "|" +
                                        striker + "|" + str_array[7] + "|" +
                                        nstriker + "|" + str_array[9] + "|" +
                                        str_array[10] + "|" + str_array[11] + "|" +
                                        str_array[12] + "|" + str_array[13];
                            } else {//2nd inning over summary has more fields
                                striker = str_array[9];
                                nstriker = str_array[11];
                                if (striker.equals(previousBatsmen)) {
                                    striker = newbatsmen_id;
                                }

                                if (nstriker.equals(previousBatsmen)) {
                                    nstriker = newbatsmen_id;
                                }

                                updated_str = str_array[0] + "|" + str_array[1] + "|" +
                                        str_array[2] + "|" + str_array[3] + "|" +
                                        str_array[4] + "|" + str_array[5] + "|" +
                                        str_array[6] + "|" + str_array[7] + "|" +
                                        str_array[8] + "|" + striker + "|" +
                                        str_array[10] + "|" + nstriker + "|" +
                                        str_array[12] + "|" + str_array[13] + "|" +
                                        str_array[14] + "|" + str_array[15] + "|" +
                                        str_array[16];

                            }

                            // Written back to the index it was read from.
                            comStatsComm_arrList.set(comBalls_arrList.size() != comStatsComm_arrList.size() ? i + 1 : i, updated_str);
                        } else if (comBallType_arrList.get(i).equals("normalStats")) {
                            //means come to crease

                            String outBatsman = comOutBatsmen_arrList.get(i);

                            String statdetail = comStatsComm_arrList.get(i);
                            // Every "comes to the crease" line with an ID in the out-batsman
                            // column is regenerated, not only the renamed one. Each then shows the
                            // current name and batting style from GroupActivity.
                            if (statdetail.contains("comes to the crease")) {
                                //then check for whos come to crease
                                if (!outBatsman.equals("-")) {
                                    String playername = GroupActivity.getPlayername(outBatsman);
                                    String batsmanstyle = GroupActivity.getPlayerBattingStyle(outBatsman);
                                    String show_line = "" + playername + ", " + batsmanstyle + ", comes to the crease";
                                    comStatsComm_arrList.set(i, show_line);


                                }
                            }

                        }


                    }
                }//commentry forloop

                String commentryData =
                        "" + TextUtils.join(",", comBalls_arrList) + "`" +
                                TextUtils.join(",", comBowler_arrList) + "`" +
                                TextUtils.join(",", comStriker_arrList) + "`" +
                                TextUtils.join(",", comRuns_circle_arrList) + "`" +
                                TextUtils.join("|", comRuns_arrList) + "`" +
                                TextUtils.join(",", comBallType_arrList) + "`" +
                                TextUtils.join(",", comOutBatsmen_arrList);

                String CommentryArr_stat = TextUtils.join("`", comStatsComm_arrList);

                // string_data is written only in this branch, because only a change of ID can
                // alter the crease IDs.
                putMap.put("/undo_ball_data/" + ingNO + "/" + UndoBalls + "/string_data", stringData);
                putMap.put("/undo_ball_data/" + ingNO + "/" + UndoBalls + "/bowlingArr_data", BowlingArr_data);
                putMap.put("/undo_ball_data/" + ingNO + "/" + UndoBalls + "/comntryArr_data", commentryData);
                putMap.put("/undo_ball_data/" + ingNO + "/" + UndoBalls + "/comntryArr_stat", CommentryArr_stat);

            }


            matchDatabase.updateChildren(putMap);

            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
        } else {

            // As in the bowler update, only ingNO "1st" is handled outside the current inning, and
            // string_data is not touched for it.
            if (ingNO.equals("1st")) {
                //runs,balls,fours,six,newbatsmen_id,fielder1,fielder2,outdetails

                String previousBatsmen = FI_BattingPID_arrList.get(index);

                // Same row update as the current inning, applied to the FI_ lists.
                FI_BatsmenRuns_arrList.set(index, runs);
                FI_BatsmenBallsF_arrList.set(index, balls);
                FI_Batsmen4s_arrList.set(index, fours);
                FI_Batsmen6s_arrList.set(index, six);
                FI_BattingPID_arrList.set(index, newbatsmen_id);
                FI_BatsmenOut_byFielder_arrList.set(index, fielder1);
                FI_BatsmenOut_byFielder2_arrList.set(index, fielder2);
                FI_BatsmenOutDetails_arrList.set(index, outdetails);

                // Same strike-rate rule: runs times 100 over balls, 0.00 for no balls.
                float playerSR = 0;
                int ballsFaced = Integer.parseInt(FI_BatsmenBallsF_arrList.get(index));
                if (ballsFaced > 0) {
                    playerSR = ((Integer.parseInt(FI_BatsmenRuns_arrList.get(index))) * 100) / (float) ballsFaced;
                }
                FI_BatsmenSR_arrList.set(index, df.format(playerSR) + "");


                for (int i = 0; i < FI_PshipPartners1_arrList.size(); i++) {
                    if (FI_PshipPartners1_arrList.get(i).equals(previousBatsmen)) {
                        FI_PshipPartners1_arrList.set(i, newbatsmen_id);

                    }
                    //comentry not change

                }

                for (int i = 0; i < FI_PshipPartners2_arrList.size(); i++) {
                    if (FI_PshipPartners2_arrList.get(i).equals(previousBatsmen)) {
                        FI_PshipPartners2_arrList.set(i, newbatsmen_id);

                    }
                    //comentry not change

                }


                Map putMap = new HashMap();

                // Rebuilt in the 27-section batting order and kept in FI_batting_data as well as
                // written out.
                FI_batting_data =
                        "" + TextUtils.join(",", FI_BattingPID_arrList) + "`" +
                                TextUtils.join(",", FI_BatsmenRuns_arrList) + "`" +
                                TextUtils.join(",", FI_BatsmenBallsF_arrList) + "`" +
                                TextUtils.join(",", FI_BatsmenSR_arrList) + "`" +
                                TextUtils.join(",", FI_Batsmen4s_arrList) + "`" +
                                TextUtils.join(",", FI_Batsmen6s_arrList) + "`" +
                                TextUtils.join(",", FI_BatsmenOutDetails_arrList) + "`" +
                                TextUtils.join(",", FI_BatsmenOut_byFielder_arrList) + "`" +
                                TextUtils.join(",", FI_BatsmenOut_byFielder2_arrList) + "`" +
                                TextUtils.join(",", FI_BatsmenOut_byBowler_arrList) + "`" +
                                TextUtils.join(",", FI_BatsmenCareerMatches_arrList) + "`" +
                                TextUtils.join(",", FI_BatsmenCareerRuns_arrList) + "`" +
                                TextUtils.join(",", FI_BatsmenCareerHS_arrList) + "`" +
                                TextUtils.join(",", FI_WicketNo_arrList) + "`" +
                                TextUtils.join(",", FI_FallAtScore_arrList) + "`" +
                                TextUtils.join(",", FI_FallAtOver_arrList) + "`" +
                                TextUtils.join(",", FI_PshipPartners1_arrList) + "`" +
                                TextUtils.join(",", FI_PshipPartners2_arrList) + "`" +
                                TextUtils.join(",", FI_PartnershipRuns_arrList) + "`" +
                                TextUtils.join(",", FI_PartnershipBalls_arrList) + "`" +
                                TextUtils.join(",", FI_PartnershipOutDetails_arrList) + "`" +
                                TextUtils.join(",", FI_PshipPartners1_runs_arrList) + "`" +
                                TextUtils.join(",", FI_PshipPartners2_runs_arrList) + "`" +
                                TextUtils.join(",", FI_PshipPartners1_balls_arrList) + "`" +
                                TextUtils.join(",", FI_PshipPartners2_balls_arrList) + "`" +
                                TextUtils.join(",", FI_BatsmenPshipRuns_arrList) + "`" +
                                TextUtils.join(",", FI_BatsmenPshipBalls_arrList);

                putMap.put("/undo_ball_data/" + ingNO + "/" + FIUndoBalls + "/battingArr_data", FI_batting_data);

                //IF OLD aND NEW NOT SAME THN DO MORE
                if (!previousBatsmen.equals(newbatsmen_id)) {
                    //CHANGE BATSMEN IN FASTEST ARRAYLIST AND COMENTRY
                    //FASTEST ARRAYLIST
                    for (int i = 0; i < FI_FastestArray_arrList.size(); i++) {
                        String mFastest = FI_FastestArray_arrList.get(i);
                        if (!mFastest.equals("")) {
                            String[] mFast = mFastest.split(":");
                            String tempBatsmenID = mFast[0];
                            if (tempBatsmenID.equals(previousBatsmen)) {
                                //replace prev by new
                                mFastest = newbatsmen_id + ":" + mFast[1] + ":" + mFast[2] + ":" + mFast[3] + ":" + mFast[4];
                                FI_FastestArray_arrList.set(i, mFastest);
                            }
                        }
                    }//fastest array

                    // Written with the same "-" placeholders as in updateBowlerDetails, so the
                    // section count stays 20.
                    FI_bowling_data =
                            "" + TextUtils.join(",", FI_BowlingPID_arrList) + "`" +
                                    TextUtils.join(",", FI_BowlerOvers_arrList) + "`" +
                                    TextUtils.join(",", FI_BowlerMaiden_arrList) + "`" +
                                    TextUtils.join(",", FI_BowlerRuns_arrList) + "`" +
                                    TextUtils.join(",", FI_BowlerWickets_arrList) + "`" +
                                    TextUtils.join(",", FI_BowlerEconomy_arrList) + "`" +
                                    TextUtils.join(",", FI_BowlerDot_arrList) + "`" +
                                    TextUtils.join(",", FI_Bowler4s_arrList) + "`" +
                                    TextUtils.join(",", FI_Bowler6s_arrList) + "`" +
                                    TextUtils.join(",", FI_BowlerCareerMatches_arrList) + "`" +
                                    TextUtils.join(",", FI_BowlerCareerWickets_arrList) + "`" +
                                    TextUtils.join(",", FI_BowlerCareerBBI_arrList) + "`" +
                                    "-" + "`" +
                                    "-" + "`" +
                                    TextUtils.join(",", FI_FastestArray_arrList) + "`" +
                                    TextUtils.join(",", FI_Hattrick_arrList) + "`" +
                                    TextUtils.join(",", FI_BowlerExtrasWide_arrList) + "`" +
                                    TextUtils.join(",", FI_BowlerExtrasNoBall_arrList) + "`" +
                                    "-" + "`" +
                                    "-";


                    //change batsmen out name
                    for (int i = FI_comBalls_arrList.size() - 1; i >= 0; i--) {
                        if (FI_comStriker_arrList.get(i).equals(previousBatsmen)) {
                            FI_comStriker_arrList.set(i, newbatsmen_id);
                        }

                        if (FI_comOutBatsmen_arrList.get(i).equals(previousBatsmen)) {
                            FI_comOutBatsmen_arrList.set(i, newbatsmen_id);
                        }

                        //only if  scoring ball not updated then noneed to update stats comm
                        if (FI_comBalls_arrList.get(i).equals("-")) {
                            if (FI_comBallType_arrList.get(i).equals("cOver")) {
                                //STATE OVER
                                String str;
                                if (FI_comBalls_arrList.size() != FI_comStats_arrList.size())
                                    str = FI_comStats_arrList.get(i + 1);
                                else
                                    str = FI_comStats_arrList.get(i);

                                String[] str_array = str.split("\\|");

                                // The layout is fixed at the 1st-inning one: fields 6 and 8 of 14.
                                String strikerB = str_array[6];
                                String nstrikerB = str_array[8];

                                if (strikerB.equals(previousBatsmen)) {
                                    strikerB = newbatsmen_id;
                                }

                                if (nstrikerB.equals(previousBatsmen)) {
                                    nstrikerB = newbatsmen_id;
                                }

                                String updated_str = str_array[0] + "|" + str_array[1] + "|" +
                                        str_array[2] + "|" + str_array[3] + "|" +
                                        str_array[4] + "|" + str_array[5] + "|" +
                                        strikerB + "|" + str_array[7] + "|" +
                                        nstrikerB + "|" + str_array[9] + "|" +
                                        str_array[10] + "|" + str_array[11] + "|" +
                                        str_array[12] + "|" + str_array[13];
                                FI_comStats_arrList.set(FI_comBalls_arrList.size() != FI_comStats_arrList.size() ? i + 1 : i, updated_str);
                            } else if (FI_comBallType_arrList.get(i).equals("normalStats")) {
                                //means come to crease

                                String outBatsman = FI_comOutBatsmen_arrList.get(i);

                                String statdetail = FI_comStats_arrList.get(i);
                                // Same crease-line regeneration as for the current inning.
                                if (statdetail.contains("comes to the crease")) {
                                    //then check for whos come to crease
                                    if (!outBatsman.equals("-")) {

                                        String playername = GroupActivity.getPlayername(outBatsman);
                                        String batsmanstyle = GroupActivity.getPlayerBattingStyle(outBatsman);
                                        String show_line = "" + playername + ", " + batsmanstyle + ", comes to the crease";
                                        FI_comStats_arrList.set(i, show_line);


                                    }
                                }

                            }


                        }
                    }

                    FI_Commentry_data =
                            "" + TextUtils.join(",", FI_comBalls_arrList) + "`" +
                                    TextUtils.join(",", FI_comBowler_arrList) + "`" +
                                    TextUtils.join(",", FI_comStriker_arrList) + "`" +
                                    TextUtils.join(",", FI_comRuns_circle_arrList) + "`" +
                                    TextUtils.join("|", FI_comRuns_arrList) + "`" +
                                    TextUtils.join(",", FI_comBallType_arrList) + "`" +
                                    TextUtils.join(",", FI_comOutBatsmen_arrList);

                    FI_Commentry_stats = TextUtils.join("`", FI_comStats_arrList);

                    putMap.put("/undo_ball_data/" + ingNO + "/" + FIUndoBalls + "/bowlingArr_data", FI_bowling_data);
                    putMap.put("/undo_ball_data/" + ingNO + "/" + FIUndoBalls + "/comntryArr_data", FI_Commentry_data);
                    putMap.put("/undo_ball_data/" + ingNO + "/" + FIUndoBalls + "/comntryArr_stat", FI_Commentry_stats);

                }

                matchDatabase.updateChildren(putMap);

                Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
            }  //if end

        }

        return true;
    }


    /**
     * Edits the 1st-inning total. The new total must exceed 0 and the current score. The target
     * becomes the total plus one, and both values are written in a single update.
     */
    public static void showDialog_EditTotal(final Activity activity) {
        //INFALTING MY CUSTOM DIALOG
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_edit_totalscore, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);

        final EditText editext_score = view.findViewById(R.id.editext_score);
        final TextView textView_header = view.findViewById(R.id.textView_header);

        Button btn_update = view.findViewById(R.id.button);

        // The dialog starts with the 1st-inning total from FI_TeamScore.
        editext_score.setText("" + FI_TeamScore);
        textView_header.setText("Edit  Total  Score : " + FI_TeamScore);

        //finally make AlertDialogtrue and show it
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.show();

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String score_MAIN = editext_score.getText().toString().trim();

                if (score_MAIN.equals("")) {
                    Toast.makeText(activity, "Score should not be empty", Toast.LENGTH_SHORT).show();
                } else {

                    // The text must be a decimal integer; trim removes surrounding spaces first.
                    int new_score = Integer.parseInt(score_MAIN);
                    // Example: with curScore 140, entering 140 is refused and 150 is accepted,
                    // which sets Target to 151.
                    if (new_score <= 0) {
                        Toast.makeText(activity, "Score should not be zero", Toast.LENGTH_LONG).show();
                    } else if (new_score <= curScore) {
                        Toast.makeText(activity, "Score should not be less than or equals to current score (in 2nd inng)", Toast.LENGTH_LONG).show();
                    } else {
                        //change in score
                        FI_TeamScore = new_score;
                        Target = FI_TeamScore + 1;

                        //update in firebase both total and target
                        String fi_array[] = FI_int_data.split(",");
                        // int_data is rewritten whole with only field 0 replaced. The other 14
                        // fields come from FI_int_data (loaded on opening in the 2nd inning, or set
                        // by setSecondInng), keeping the 15-field layout.
                        String pushData = FI_TeamScore + "," +
                                fi_array[1] + "," +
                                fi_array[2] + "," +
                                fi_array[3] + "," +
                                fi_array[4] + "," +
                                fi_array[5] + "," +
                                fi_array[6] + "," +
                                fi_array[7] + "," +
                                fi_array[8] + "," +
                                fi_array[9] + "," +
                                fi_array[10] + "," +
                                fi_array[11] + "," +
                                fi_array[12] + "," +
                                fi_array[13] + "," +
                                fi_array[14];

                        Map putMap = new HashMap();
                        // Target is a direct child of the match node, and the int_data path points
                        // into the 1st-inning snapshot under FIUndoBalls. Only these two leaves
                        // change.
                        putMap.put("Target", Target);
                        putMap.put("/undo_ball_data/1st/" + FIUndoBalls + "/int_data", pushData);

                        matchDatabase.updateChildren(putMap);

                        // The local Target and FI_TeamScore are already updated, so the rate
                        // methods use the new values at once.
                        dialog.dismiss();
                    }
                }


            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press finishes the activity. Repeats while the key is
        // held, and every other key, go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
