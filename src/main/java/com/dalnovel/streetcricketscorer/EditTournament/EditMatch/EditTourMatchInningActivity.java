/*
 * Loads one tournament match from the realtime database into static fields and lists, shows it in
 * five tabs, and lets a scorer correct batting, bowling and the first-inning total.
 * retriveAllMatchData reads the match header, then loads the stored first-inning snapshot, the
 * current-inning snapshot or both, and setFragments builds the tabs and closes the loading dialog.
 * Each snapshot is text: sections are split by backticks and values by commas, then appended to
 * lists in a fixed order. The edit methods patch those lists, swap player ids in the joined text,
 * re-split it into fresh lists and write the changed sections back to the same snapshot.
 */
package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.ViewPagerAdapter;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import java.text.DecimalFormat;
import java.util.ArrayList;
import android.util.Log;
import java.util.Collections;
import androidx.annotation.NonNull;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TableRow;
import com.dalnovel.streetcricketscorer.EditTournament.EditTournamentPlayerProfieActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import de.hdodenhof.circleimageview.CircleImageView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import java.util.HashMap;
import java.util.Map;
import android.view.KeyEvent;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Every field is static, so the static edit and dialog methods below reach the same match state
 * without an instance. A second instance of this screen would share and overwrite the same values.
 * Lists at the same index describe the same player or entry, which is why each edit sets one index
 * across several lists at once.
 */
public class EditTourMatchInningActivity extends AppCompatActivity {
    /**
     * Shown and made non-cancelable in onCreate. It is closed by setFragments once the tabs exist,
     * or by a cancelled header read.
     */
    public static ProgressDialog progressDialog;
    /**
     * currentInning is compared as text with "1st"; any other value makes the load read the stored
     * first inning before the current one. MatchId comes from the "matchid" intent extra and names
     * the match node under LiveMatches.
     */
    public static String callFrom, MatchId, currentInning = "1st", TossWinTeamId, BatFirstId, BatSecondId, toss_optTo, MatchState, MatchStartDate, Group, MatchNumber, curSeason;
    /**
     * UndoBalls is the step key of the current inning under undo_ball_data/<inning>/<step>, and
     * FIUndoBalls is the step of the first inning. Loads read exactly those steps and edits write
     * back to them. BallsPerOver drives every rate below and falls back to 6 when the match has no
     * BallsPerOver child.
     */
    public static int FIUndoBalls = 0, TotalOvers = 0, Target = 0, UndoBalls = 0, BallsPerOver = 6;
    /**
     * Instances created with new rather than started as screens. The code here uses trAct for its
     * squad lookup, its pid_arrlist, the scorer check and the database reference.
     */
    public static TournamentActivity trAct = new TournamentActivity();
    public static NavigationActivity navAct = new NavigationActivity();
    /**
     * Points at LiveMatches/<MatchId>. Every read and write of match data in this class goes
     * through it, so onCreate must set it before any load starts.
     */
    public static DatabaseReference liveMatchDB;

    //Tie vars
    public static String TieState = "-", tieInng = "1st", tieInngState = "running",
            tieBatFirstId = "-", tieBatSecondId = "-", tieStriker = "-", tieNon_Striker = "-",
            tieCurrentBowler = "-", tieCanceledBowler = "-", tieBowlerState = "not added",
            tieStrikerState = "not added", tieNonStrikerState = "not added", tieWinner = "-";
    /**
     * Super-over counters for both sides, parsed from positions 12 to 17 of the tie text. The tie
     * strings above come from positions 0 to 11 and 24, and all of them return to "-", "1st",
     * "running" or "not added" between loads.
     */
    public static int superOverWickets = 0, superOverScore = 0, superOverBalls = 0, FI_superOverWickets = 0, FI_superOverScore = 0, FI_superOverBalls = 0;
    /**
     * Filled from positions 18 to 23 of the tie text: batting ids, their inning, runs, balls, out
     * details, then bowling ids. Each position is a comma-separated list.
     */
    public static ArrayList<String> tieBatsmenRuns_arrList,
            tieBatsmenBalls_arrList, tieBatsmenOutDetails_arrList,
            tieBattingPID_arrList, tieBowlingPID_arrList,
            tieBattingIng_arrlist;

    //Current Inning Data

    //Varible Data
    public static String Striker = "-", Non_Striker = "-", LastOverBowler = "-", CurrentBowler = "-", CanceledBowler = "-",
            BowlerState = "not added", StrikerState = "not added", NonStrikerState = "not added", InngState = "running",
            LastOutBatsmen = "-", chgBatsmenState = "-", Winner = "-", WinMargin = "-", BatsmenPos1 = "-", BatsmenPos2 = "-";
    /**
     * Counters of the current inning, read from the 15 comma-separated values of int_data in this
     * order: score, wickets, completed overs, current-over runs, current-over balls, partnership
     * runs, partnership balls, bowler's given runs, this over's runs, byes, leg byes, wides,
     * no-balls, this over's wickets and penalties.
     */
    public static int curScore = 0, curWickets = 0, curOversCompleted = 0, curOverRuns = 0, curOverBalls = 0,
            curPship_runs = 0, curPship_balls = 0, bowlerGivenRuns = 0, thisOverRuns = 0, Bye_total = 0, LegBye_total = 0,
            Wide_total = 0, NoBall_total = 0, thisOverWkts = 0, Penalty_total = 0;

    /**
     * The first eight lists are filled from the commentary and stats texts. FallAtScore_arrList
     * and FallAtOver_arrList come from batting sections 14 and 15, and FastestArray_arrList comes
     * from bowling section 14.
     */
    public static ArrayList<String> comOutBatsmen_arrList,
            comStriker_arrList, comBowler_arrList, comBalls_arrList, comStatsComm_arrList, comRuns_arrList,
            comBallType_arrList, comRuns_circle_arrList, FallAtScore_arrList, FallAtOver_arrList, FastestArray_arrList;

    //Partnership
    public static ArrayList<String> PartnershipRuns_arrList, PartnershipBalls_arrList, PartnershipOutDetails_arrList,
            PshipPartners1_arrList, PshipPartners2_arrList, PshipPartners1_runs_arrList, PshipPartners1_balls_arrList,
            PshipPartners2_runs_arrList, PshipPartners2_balls_arrList;

    //Batsmen details
    public static ArrayList<String> BatsmenRuns_arrList, BatsmenBallsF_arrList, Batsmen4s_arrList, Batsmen6s_arrList,
            BattingPID_arrList, BatsmenSR_arrList, BatsmenOutDetails_arrList, BatsmenPshipBalls_arrList, BatsmenPshipRuns_arrList,
            BatsmenOut_byBowler_arrList, BatsmenOut_byFielder_arrList, BatsmenOut_byFielder2_arrList, arrList_batFirst_squad, arrList_batSec_squad,
            BatsmenCareerMatches_arrList, BatsmenCareerRuns_arrList, BatsmenCareerHS_arrList;

    //Bowler details
    public static ArrayList<String> BowlingPID_arrList, BowlerMaiden_arrList, BowlerRuns_arrList, BowlerWickets_arrList,
            BowlerEconomy_arrList, BowlerDot_arrList, BowlerExtrasWide_arrList, BowlerExtrasNoBall_arrList,
            Bowler4s_arrList, Bowler6s_arrList, BowlerOvers_arrList, Hattrick_arrList, BowlerCareerMatches_arrList,
            WicketNo_arrList, BowlerCareerWickets_arrList, latestBBI_arrList, BowlerCareerBBI_arrList, BowlerHattrickState_arrList, BowlerHattrickWicketIds_arrList;

    //This overs data
    public static ArrayList<String> CurrentOverArray_arrList;

    //----------------- First Inning current data variables -----------
    public static String FI_int_data, FI_batting_data, FI_bowling_data, FI_Commentry_data, FI_Commentry_stats;

    /**
     * First-inning totals taken from the first-inning int_data at positions 0, 1, 2, 4, 8, 9, 10,
     * 11, 12 and 14. The raw FI_ texts declared above are kept because the edit methods rename ids
     * in them and write them back.
     */
    public static int FI_TeamScore = 0, FI_Wickets = 0, FI_Bye_total = 0, FI_LegBye_total = 0, FI_Wide_total = 0, FI_NoBall_total = 0,
            FI_Penalty_total = 0, FI_thisOverRuns = 0, FI_OversCompleted = 0, FI_CurrentOverBalls = 0;

    /**
     * First-inning commentary lists, filled from the first-inning commentary and stats texts in
     * the same section order as the current inning.
     */
    public static ArrayList<String> FI_comOutBatsmen_arrList,
            FI_comStriker_arrList,
            FI_comBowler_arrList,
            FI_comBalls_arrList,
            FI_comStats_arrList,
            FI_comRuns_arrList,
            FI_comBallType_arrList,
            FI_comRuns_circle_arrList;

    //Partnership
    public static ArrayList<String> FI_PartnershipRuns_arrList, FI_PartnershipBalls_arrList, FI_PartnershipOutDetails_arrList,
            FI_PshipPartners1_arrList, FI_PshipPartners2_arrList, FI_PshipPartners1_runs_arrList, FI_PshipPartners1_balls_arrList,
            FI_PshipPartners2_runs_arrList, FI_PshipPartners2_balls_arrList;

    //Batsmen details
    public static ArrayList<String> FI_BatsmenRuns_arrList,
            FI_BatsmenBallsF_arrList,
            FI_Batsmen4s_arrList,
            FI_Batsmen6s_arrList,
            FI_BattingPID_arrList,
            FI_BatsmenSR_arrList,
            FI_BatsmenOutDetails_arrList,
            FI_BatsmenPshipBalls_arrList,
            FI_BatsmenPshipRuns_arrList,
            FI_BatsmenOut_byBowler_arrList,
            FI_BatsmenOut_byFielder_arrList,
            FI_BatsmenOut_byFielder2_arrList,
            FI_BatsmenCareerMatches_arrList, FI_BatsmenCareerRuns_arrList, FI_BatsmenCareerHS_arrList;

    //Bowler details
    public static ArrayList<String> FI_BowlingPID_arrList,
            FI_BowlerMaiden_arrList,
            FI_BowlerRuns_arrList,
            FI_BowlerWickets_arrList,
            FI_BowlerEconomy_arrList,
            FI_BowlerDot_arrList,
            FI_BowlerExtrasWide_arrList,
            FI_BowlerExtrasNoBall_arrList,
            FI_Bowler4s_arrList,
            FI_Bowler6s_arrList,
            FI_BowlerOvers_arrList,
            FI_Hattrick_arrList,
            FI_BowlerCareerMatches_arrList,
            FI_WicketNo_arrList,
            FI_BowlerCareerWickets_arrList, FI_BowlerCareerEcon_arrList, FI_BowlerCareerBBI_arrList,
            FI_FallAtOver_arrList, FI_FallAtScore_arrList, FI_FastestArray_arrList;

    /**
     * View handles are kept static so the static helpers can reach them. They are reassigned each
     * time onCreate runs.
     */
    public static ViewPagerAdapter vpadapter;
    public static Toolbar mToolbar;
    public static ViewPager vpager;
    public static TabLayout tabLayout;
    /**
     * Formats every rate and economy with exactly two decimals. The pattern is #.## and both min
     * and max fraction digits are 2, so 6 prints as 6.00 and 7.4736 prints as 7.47.
     */
    public static DecimalFormat df;
    public static TextView titleBar, subtitleBar;
    public static ImageView img_back;
    public static String scorer;
    /**
     * Kept so onDestroy can detach the scorer listener that onCreate added.
     */
    private DatabaseReference scorerRef;
    private ValueEventListener scorerListener;
    /**
     * Set by onRestoreInstanceState so that the onResume Android calls right after it does not
     * start a second load.
     */
    private boolean loadStartedOnRestore = false;
    /**
     * Static so the static getUpdatedSquad can detach the pair it attached on its previous call.
     */
    private static DatabaseReference batFirstPlayersRef, batSecondPlayersRef;
    private static ValueEventListener batFirstPlayersListener, batSecondPlayersListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_layout);

        //-------------- Setting up Tool Bar ----------------------
        mToolbar = findViewById(R.id.customToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar. The title is cleared so only the custom title views show.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(null);
        titleBar = (TextView) findViewById(R.id.toolbar_title);
        subtitleBar = (TextView) findViewById(R.id.toolbar_subtitle);
        img_back = (ImageView) findViewById(R.id.img_back);
        titleBar = (TextView) findViewById(R.id.toolbar_title);
        subtitleBar = (TextView) findViewById(R.id.toolbar_subtitle);

        progressDialog = new ProgressDialog(EditTourMatchInningActivity.this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Created before any listener exists, because the squad listeners call clear() on them.
        arrList_batFirst_squad = new ArrayList<String>();
        arrList_batSec_squad = new ArrayList<String>();

        Bundle extras = getIntent().getExtras();
        // Without extras the method returns here, before MatchId, liveMatchDB, the tabs and the
        // listeners are set.
        if (extras == null) return;

        callFrom = extras.getString("callingFrom");
        MatchId = extras.getString("matchid");

        // keepSynced(true) makes the Firebase client keep this node cached and in sync, so later
        // one-shot reads of it can be answered from local data.
        liveMatchDB = TournamentActivity.trnDatabase.child("LiveMatches").child(MatchId);
        liveMatchDB.keepSynced(true);

        //Tab Layout for fragments
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        vpager = (ViewPager) findViewById(R.id.viewpager);

        //---------Setting Up Back button ----------------
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditTourMatchInningActivity.this.finish();
            }
        });

        // closes the screen if the user is no longer a scorer
        scorerRef = TournamentActivity.trnDatabase.child("Scorerss").child(NavigationActivity.mCurrent_user_id);
        // Only a missing node triggers the check. If Scorerss/<user id> exists, the screen stays
        // open whatever the node holds. The returned listener is stored so onDestroy can remove
        // it.
        scorerListener = scorerRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (!snapshot.exists()) {
                    if (!trAct.checkUserIsScorer()) {
                        finish();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

        // The fraction-digit settings override the #.## pattern, so results always show two
        // decimals instead of dropping trailing zeros.
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

    }

    @Override
    public void onResume() {
        super.onResume();
        // A restore just before this has already started the same reload.
        if (loadStartedOnRestore) {
            loadStartedOnRestore = false;
            return;
        }
        // Both resets come before the load because every loader appends to these lists with
        // Collections.addAll. Without the resets, each resume would duplicate every entry.
        initialise_current_arrayList();
        initialise_FI_arrayListVariables();

        // Runs on every resume, so coming back to this screen reloads the match from the database.
        retriveAllMatchData();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        initialise_current_arrayList();
        initialise_FI_arrayListVariables();
        // Android calls onResume after onRestoreInstanceState. The flag makes that call return
        // early instead of resetting the lists that the load started here is already filling.
        loadStartedOnRestore = true;
        retriveAllMatchData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a screen closed by the early return in onCreate, where scorerRef
        // was never assigned.
        if (scorerRef != null && scorerListener != null) {
            scorerRef.removeEventListener(scorerListener);
        }
        // The squad listeners are static, so they are detached here too; otherwise they would keep
        // clearing and refilling the squad lists after the screen is gone.
        removeSquadListeners();
    }

    public void retriveAllMatchData() {
        // One-shot read of the whole match node. Everything after it runs in the callback, which
        // the Firebase client delivers on the main thread.
        liveMatchDB.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A node with no children means the match is no longer under LiveMatches, so the
                // screen closes with a message.
                if (snapshot.hasChildren()) {
                    // Each of these children must exist: getValue() returns null for a missing
                    // child and toString() then throws. The numeric ones must also parse as
                    // integers.
                    MatchNumber = snapshot.child("MatchNumber").getValue().toString();
                    TotalOvers = Integer.parseInt(snapshot.child("Overs").getValue().toString());
                    currentInning = snapshot.child("inning").getValue().toString();
                    UndoBalls = Integer.parseInt(snapshot.child("undoballs").getValue().toString());
                    FIUndoBalls = Integer.parseInt(snapshot.child("FIballs").getValue().toString());
                    Target = Integer.parseInt(snapshot.child("Target").getValue().toString());
                    MatchStartDate = snapshot.child("MatchStartDate").getValue().toString();
                    TossWinTeamId = snapshot.child("Toss_WinId").getValue().toString();
                    BatFirstId = snapshot.child("Bat_firstId").getValue().toString();
                    BatSecondId = snapshot.child("Bat_secondId").getValue().toString();
                    toss_optTo = snapshot.child("electedTo").getValue().toString();
                    Group = snapshot.child("Group").getValue().toString();
                    MatchState = snapshot.child("MatchState").getValue().toString();
                    scorer = snapshot.child("scorer").getValue().toString();
                    curSeason = snapshot.child("season").getValue().toString();

                    // Reset to 6 on every load, so a value from an earlier match does not carry
                    // over when this match has no BallsPerOver child.
                    BallsPerOver = 6;
                    if (snapshot.child("BallsPerOver").exists()) {
                        BallsPerOver = Integer.parseInt(snapshot.child("BallsPerOver").getValue().toString());
                    }

                    // BatFirstId, BatSecondId and curSeason are now known, so the squad listeners
                    // can attach. The title bar uses the same ids.
                    getUpdatedSquad();
                    showTitleBar();

                    // Chooses the load chain. In the first inning with a saved step, the
                    // current-inning snapshot is loaded. In the first inning at step 0, the tabs
                    // open straight away on the reset state. Otherwise the first-inning snapshot
                    // is loaded, and it then chains to the current one.
                    if (currentInning.equals("1st")) {
                        if (UndoBalls > 0) {
                            retriveUndoBallData();
                        } else {
                            setFragments();
                        }
                    } else {
                        retrieve_FirstInning();
                    }
                } else {
                    Toast.makeText(EditTourMatchInningActivity.this, "Match has been completed. Please refresh", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a cancelled read, the loading dialog closes and the screen stays open with no
                // tabs.
                progressDialog.dismiss();
                Toast.makeText(EditTourMatchInningActivity.this, "Unable to load match. Please try again", Toast.LENGTH_SHORT).show();
            }
        });


    }



    // Restores the saved state of the current innings at the current undo step and refreshes the
    // screen; when no snapshot exists for that step, steps back one and tries again.
    public void retriveUndoBallData(){

        // Reads undo_ball_data/<currentInning>/<UndoBalls>, the snapshot this screen edits.
        // updateBatsmenDetails and updateBowlerDetails write back to this same path.
        liveMatchDB.child("undo_ball_data").child(currentInning).child(""+UndoBalls)
                .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if(snapshot.hasChildren()){
                    // The six text sections must all exist. The tie section is optional: it stays
                    // "-" when absent, which skips tie parsing below.
                    String string_data = snapshot.child("string_data").getValue().toString();
                    String int_data = snapshot.child("int_data").getValue().toString();
                    String bat_data = snapshot.child("battingArr_data").getValue().toString();
                    String ball_data = snapshot.child("bowlingArr_data").getValue().toString();
                    String com_data = snapshot.child("comntryArr_data").getValue().toString();
                    String stat_data = snapshot.child("comntryArr_stat").getValue().toString();
                    String tie_data = "-";
                    if(snapshot.child("tieArr_data").exists()){
                        tie_data = snapshot.child("tieArr_data").getValue().toString();
                    }

                    // string_data holds 15 comma-separated values in this exact order. The edit
                    // methods rebuild it in the same order, so adding or moving a field means
                    // changing every builder and parser together.
                    String[] str_arr = string_data.split(",");
                    Striker = str_arr[0];
                    Non_Striker = str_arr[1];
                    LastOverBowler = str_arr[2];
                    CurrentBowler = str_arr[3];
                    CanceledBowler = str_arr[4];
                    BowlerState = str_arr[5];
                    StrikerState = str_arr[6];
                    NonStrikerState = str_arr[7];
                    InngState = str_arr[8];
                    LastOutBatsmen = str_arr[9];
                    chgBatsmenState = str_arr[10];
                    Winner = str_arr[11];
                    WinMargin = str_arr[12];
                    BatsmenPos1 = str_arr[13];
                    BatsmenPos2 = str_arr[14];


                    // int_data holds 15 integers in the order of the counter fields.
                    // showDialog_EditTotal rewrites it keeping the same positions, and
                    // retrieve_FirstInning reads the same layout.
                    String[] int_arr = int_data.split(",");
                    curScore = Integer.parseInt(int_arr[0]);
                    curWickets = Integer.parseInt(int_arr[1]);
                    curOversCompleted = Integer.parseInt(int_arr[2]);
                    curOverRuns = Integer.parseInt(int_arr[3]);
                    curOverBalls = Integer.parseInt(int_arr[4]);
                    curPship_runs = Integer.parseInt(int_arr[5]);
                    curPship_balls = Integer.parseInt(int_arr[6]);
                    bowlerGivenRuns = Integer.parseInt(int_arr[7]);
                    thisOverRuns = Integer.parseInt(int_arr[8]);
                    Bye_total = Integer.parseInt(int_arr[9]);
                    LegBye_total = Integer.parseInt(int_arr[10]);
                    Wide_total = Integer.parseInt(int_arr[11]);
                    NoBall_total = Integer.parseInt(int_arr[12]);
                    thisOverWkts = Integer.parseInt(int_arr[13]);
                    Penalty_total = Integer.parseInt(int_arr[14]);

                    // The batting text has 27 backtick-separated sections, each a comma-separated
                    // list with one value per batsman. Collections.addAll appends, so
                    // initialise_current_arrayList must have reset the lists before this runs.
                    String[] bat_arr = bat_data.split("`");
                    if(bat_arr.length>0){
                        String[] batPId_arr = bat_arr[0].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BattingPID_arrList,batPId_arr);

                        String[] batRun_arr = bat_arr[1].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenRuns_arrList,batRun_arr);

                        String[] batBal_arr = bat_arr[2].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenBallsF_arrList,batBal_arr);

                        String[] batSR_arr = bat_arr[3].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenSR_arrList,batSR_arr);

                        String[] bat4s_arr = bat_arr[4].split(",");
                        Collections.addAll(EditTourMatchInningActivity.Batsmen4s_arrList,bat4s_arr);

                        String[] bat6s_arr = bat_arr[5].split(",");
                        Collections.addAll(EditTourMatchInningActivity.Batsmen6s_arrList,bat6s_arr);

                        // Sections 6 to 9 hold the dismissal type and the ids of the first
                        // fielder, the second fielder and the bowler. getOut_description turns
                        // these four values into scorecard text.
                        String[] Bout_arr = bat_arr[6].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenOutDetails_arrList,Bout_arr);

                        String[] BoutF_arr = bat_arr[7].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenOut_byFielder_arrList,BoutF_arr);

                        String[] BoutF2_arr = bat_arr[8].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList,BoutF2_arr);

                        String[] BoutB_arr = bat_arr[9].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenOut_byBowler_arrList,BoutB_arr);

                        String[] CarM_arr = bat_arr[10].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenCareerMatches_arrList,CarM_arr);

                        String[] CarR_arr = bat_arr[11].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenCareerRuns_arrList,CarR_arr);

                        String[] CarHS_arr = bat_arr[12].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenCareerHS_arrList,CarHS_arr);

                        String[] WicNo_arr = bat_arr[13].split(",");
                        Collections.addAll(EditTourMatchInningActivity.WicketNo_arrList,WicNo_arr);

                        // Sections 13 to 15 hold the wicket number, the score and the over at each
                        // fall of a wicket. Sections 16 to 26 hold partnership data.
                        String[] FallSc_arr = bat_arr[14].split(",");
                        Collections.addAll(EditTourMatchInningActivity.FallAtScore_arrList,FallSc_arr);

                        String[] FallOv_arr = bat_arr[15].split(",");
                        Collections.addAll(EditTourMatchInningActivity.FallAtOver_arrList,FallOv_arr);

                        String[] PpartnerP1_arr = bat_arr[16].split(",");
                        Collections.addAll(EditTourMatchInningActivity.PshipPartners1_arrList,PpartnerP1_arr);

                        String[] PpartnerP2_arr = bat_arr[17].split(",");
                        Collections.addAll(EditTourMatchInningActivity.PshipPartners2_arrList,PpartnerP2_arr);

                        String[] PpartnerPRun_arr = bat_arr[18].split(",");
                        Collections.addAll(EditTourMatchInningActivity.PartnershipRuns_arrList,PpartnerPRun_arr);

                        String[] PpartnerPBal_arr = bat_arr[19].split(",");
                        Collections.addAll(EditTourMatchInningActivity.PartnershipBalls_arrList,PpartnerPBal_arr);

                        String[] PpartnerPBdet_arr = bat_arr[20].split(",");
                        Collections.addAll(EditTourMatchInningActivity.PartnershipOutDetails_arrList,PpartnerPBdet_arr);

                        String[] PpartnerP1R_arr = bat_arr[21].split(",");
                        Collections.addAll(EditTourMatchInningActivity.PshipPartners1_runs_arrList,PpartnerP1R_arr);

                        String[] PpartnerP2R_arr = bat_arr[22].split(",");
                        Collections.addAll(EditTourMatchInningActivity.PshipPartners2_runs_arrList,PpartnerP2R_arr);

                        String[] PpartnerP1B_arr = bat_arr[23].split(",");
                        Collections.addAll(EditTourMatchInningActivity.PshipPartners1_balls_arrList,PpartnerP1B_arr);

                        String[] PpartnerP2B_arr = bat_arr[24].split(",");
                        Collections.addAll(EditTourMatchInningActivity.PshipPartners2_balls_arrList,PpartnerP2B_arr);

                        String[] PpartnerBR_arr = bat_arr[25].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenPshipRuns_arrList,PpartnerBR_arr);

                        String[] PpartnerBB_arr = bat_arr[26].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BatsmenPshipBalls_arrList,PpartnerBB_arr);

                    }

                    // The bowling text has 20 sections in the order updateBowlerDetails joins
                    // them. Section 13 is the over in progress, and sections 18 and 19 are the
                    // hat-trick lists.
                    String[] ball_arr = ball_data.split("`");
                    Log.d("dgfshds",""+ball_arr);
                    if(ball_arr.length>0){
                        String[] ballPId_arr = ball_arr[0].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlingPID_arrList,ballPId_arr);

                        String[] ballOvers_arr = ball_arr[1].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerOvers_arrList,ballOvers_arr);

                        String[] ballMd_arr = ball_arr[2].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerMaiden_arrList,ballMd_arr);

                        String[] ballRun_arr = ball_arr[3].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerRuns_arrList,ballRun_arr);

                        String[] ballWk_arr = ball_arr[4].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerWickets_arrList,ballWk_arr);

                        String[] ballEcn_arr = ball_arr[5].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerEconomy_arrList,ballEcn_arr);

                        String[] ballDot_arr = ball_arr[6].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerDot_arrList,ballDot_arr);

                        String[] ball4s_arr = ball_arr[7].split(",");
                        Collections.addAll(EditTourMatchInningActivity.Bowler4s_arrList,ball4s_arr);

                        String[] ball6s_arr = ball_arr[8].split(",");
                        Collections.addAll(EditTourMatchInningActivity.Bowler6s_arrList,ball6s_arr);

                        String[] ballCaM_arr = ball_arr[9].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerCareerMatches_arrList,ballCaM_arr);

                        String[] ballCaWk_arr = ball_arr[10].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerCareerWickets_arrList,ballCaWk_arr);

                        String[] ballCaBBI_arr = ball_arr[11].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerCareerBBI_arrList,ballCaBBI_arr);

                        String[] ballLatB_arr = ball_arr[12].split(",");
                        Collections.addAll(EditTourMatchInningActivity.latestBBI_arrList,ballLatB_arr);

                        String[] ballCO_arr = ball_arr[13].split(",");
                        Collections.addAll(EditTourMatchInningActivity.CurrentOverArray_arrList,ballCO_arr);

                        String[] ballfast_arr = ball_arr[14].split(",");
                        Collections.addAll(EditTourMatchInningActivity.FastestArray_arrList,ballfast_arr);

                        String[] ballHatt_arr = ball_arr[15].split(",");
                        Collections.addAll(EditTourMatchInningActivity.Hattrick_arrList,ballHatt_arr);

                        String[] ballWn_arr = ball_arr[16].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerExtrasWide_arrList,ballWn_arr);

                        String[] ballNb_arr = ball_arr[17].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList,ballNb_arr);

                        String[] ballHattS_arr = ball_arr[18].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerHattrickState_arrList,ballHattS_arr);

                        String[] ballHattId_arr = ball_arr[19].split(",");
                        Collections.addAll(EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList,ballHattId_arr);

                    }

                    // The commentary text has seven sections. Section 4 is joined with "|" instead
                    // of a comma, and it is split here with the escaped pattern because split
                    // takes a regular expression.
                    String[] com_arr = com_data.split("`");
                    if(com_arr.length>0){
                        String[] Cb_arr = com_arr[0].split(",");
                        Collections.addAll(EditTourMatchInningActivity.comBalls_arrList,Cb_arr);

                        String[] Cbw_arr = com_arr[1].split(",");
                        Collections.addAll(EditTourMatchInningActivity.comBowler_arrList,Cbw_arr);

                        String[] Cbs_arr = com_arr[2].split(",");
                        Collections.addAll(EditTourMatchInningActivity.comStriker_arrList,Cbs_arr);

                        String[] Crc_arr = com_arr[3].split(",");
                        Collections.addAll(EditTourMatchInningActivity.comRuns_circle_arrList,Crc_arr);

                        String[] Crn_arr = com_arr[4].split("\\|");
                        Collections.addAll(EditTourMatchInningActivity.comRuns_arrList,Crn_arr);

                        String[] Cbt_arr = com_arr[5].split(",");
                        Collections.addAll(EditTourMatchInningActivity.comBallType_arrList,Cbt_arr);

                        String[] Cb1_arr = com_arr[6].split(",");
                        Collections.addAll(EditTourMatchInningActivity.comOutBatsmen_arrList,Cb1_arr);

                    }

                    // Stats entries are separated by backticks directly and are not lists of
                    // values. Empty pieces, such as the one an empty text splits into, are
                    // skipped.
                    String[] stat_arr = stat_data.split("`");
                    for(int s=0; s<stat_arr.length; s++){
                        if(!stat_arr[s].equals("")){
                            EditTourMatchInningActivity.comStatsComm_arrList.add(stat_arr[s]);
                        }
                    }

                    // TieState is reset first, so a snapshot without tie data never keeps tie
                    // state from an earlier load. The tie text has 25 backtick-separated parts: 0
                    // to 11 are strings, 12 to 17 integers, 18 to 23 comma lists, and 24 the tie
                    // winner.
                    TieState = "-";
                    if(!tie_data.equals("-")){
                        String[] tie_arrList = tie_data.split("`");
                        TieState = tie_arrList[0];
                        tieInng = tie_arrList[1];
                        tieInngState = tie_arrList[2];
                        tieBatFirstId = tie_arrList[3];
                        tieBatSecondId = tie_arrList[4];
                        tieStriker = tie_arrList[5];
                        tieNon_Striker = tie_arrList[6];
                        tieCurrentBowler = tie_arrList[7];
                        tieCanceledBowler = tie_arrList[8];
                        tieBowlerState = tie_arrList[9];
                        tieStrikerState = tie_arrList[10];
                        tieNonStrikerState = tie_arrList[11];
                        superOverWickets = Integer.parseInt(tie_arrList[12]);
                        superOverScore = Integer.parseInt(tie_arrList[13]);
                        superOverBalls = Integer.parseInt(tie_arrList[14]);
                        FI_superOverWickets = Integer.parseInt(tie_arrList[15]);
                        FI_superOverScore = Integer.parseInt(tie_arrList[16]);
                        FI_superOverBalls = Integer.parseInt(tie_arrList[17]);

                        String[] tieBatsId = tie_arrList[18].split(",");
                        Collections.addAll(EditTourMatchInningActivity.tieBattingPID_arrList,tieBatsId);

                        String[] tieBatsI = tie_arrList[19].split(",");
                        Collections.addAll(EditTourMatchInningActivity.tieBattingIng_arrlist,tieBatsI);

                        String[] tieBatsR = tie_arrList[20].split(",");
                        Collections.addAll(EditTourMatchInningActivity.tieBatsmenRuns_arrList,tieBatsR);

                        String[] tieBatsB = tie_arrList[21].split(",");
                        Collections.addAll(EditTourMatchInningActivity.tieBatsmenBalls_arrList,tieBatsB);

                        String[] tieBatsO = tie_arrList[22].split(",");
                        Collections.addAll(EditTourMatchInningActivity.tieBatsmenOutDetails_arrList,tieBatsO);

                        String[] tieBallsId = tie_arrList[23].split(",");
                        Collections.addAll(EditTourMatchInningActivity.tieBowlingPID_arrList,tieBallsId);

                        tieWinner = tie_arrList[24];
                    }

                    // At the start of a new over (no bowler yet), swap the batsmen's ends
                    if(BowlerState.equals("not added")){
                        if(CurrentOverArray_arrList.size()==0){
                            // The swap is applied only once more than two undo steps exist.
                            if(UndoBalls>2){
                                changeStrike();
                            }
                        }
                        else if(CurrentOverArray_arrList.size()==1 && InngState.equals("running") && CurrentOverArray_arrList.get(0).equals("")) {
                            CurrentOverArray_arrList.clear();
                            if(UndoBalls>2){
                                changeStrike();
                            }
                        }
                    }
                    // Reached after the whole snapshot is in the lists, so the tabs are built from
                    // the loaded state.
                    setFragments();
                }
                else {
                    // A missing snapshot for this step moves the step back by one and stores the
                    // new value under "undoballs", so the saved counter matches what is shown.
                    // Each retry is another one-shot read, so the screen refreshes once a
                    // stored step is found or step 0 has been tried.
                    if (UndoBalls > 0) {
                        UndoBalls--;
                        liveMatchDB.child("undoballs").setValue(UndoBalls);
                        retriveUndoBallData();
                    } else {
                        // At step 0 with no snapshot, the tabs open on the freshly reset state.
                        setFragments();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }

    public void retrieve_FirstInning()
    {
        // Resets the first-inning lists here, since this is also the first step of every
        // second-inning load and loading appends.
        initialise_FI_arrayListVariables();
        String indexString = String.valueOf(FIUndoBalls);
        // Always reads the "1st" branch at FIUndoBalls, the saved step of the first inning.
        liveMatchDB.child("undo_ball_data").child("1st").child(indexString).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if(dataSnapshot.hasChildren()){
                    String string_data = dataSnapshot.child("string_data").getValue().toString();
                    // The raw texts are kept in static fields because the edit methods later
                    // rename ids in them and write them back without rebuilding every section.
                    FI_int_data = dataSnapshot.child("int_data").getValue().toString();
                    FI_batting_data = dataSnapshot.child("battingArr_data").getValue().toString();
                    FI_bowling_data = dataSnapshot.child("bowlingArr_data").getValue().toString();
                    FI_Commentry_data = dataSnapshot.child("comntryArr_data").getValue().toString();
                    FI_Commentry_stats = dataSnapshot.child("comntryArr_stat").getValue().toString();

                    //Local data retrieval
                    //int_data //0-TeamScore,1-Wickets,2-OversCompleted,4-CurrentOverBalls,8-thisOverRuns,9-Bye,10-LegBye,11-Wide,12-NoBall,14-Penalty
                    String[] arr_int_data = FI_int_data.split(",");
                    FI_TeamScore = Integer.parseInt(arr_int_data[0]);
                    FI_Wickets = Integer.parseInt(arr_int_data[1]);
                    FI_OversCompleted = Integer.parseInt(arr_int_data[2]);
                    FI_CurrentOverBalls = Integer.parseInt(arr_int_data[4]);
                    FI_thisOverRuns = Integer.parseInt(arr_int_data[8]);
                    FI_Bye_total = Integer.parseInt(arr_int_data[9]);
                    FI_LegBye_total = Integer.parseInt(arr_int_data[10]);
                    FI_Wide_total = Integer.parseInt(arr_int_data[11]);
                    FI_NoBall_total = Integer.parseInt(arr_int_data[12]);
                    FI_Penalty_total = Integer.parseInt(arr_int_data[14]);

                    //batting_data
                    String[] arr_string_data = FI_batting_data.split ("`");
                    // Uses the same 27-section batting layout as the current inning, appended to
                    // the FI_ lists.
                    if (arr_string_data.length > 0){
                        String[] split_BattingPID_arrList = arr_string_data[0].split(",");     Collections.addAll(FI_BattingPID_arrList, split_BattingPID_arrList);
                        String[] split_BatsmenRuns_arrList = arr_string_data[1].split(",");     Collections.addAll(FI_BatsmenRuns_arrList, split_BatsmenRuns_arrList);
                        String[] split_BatsmenBallsF_arrList = arr_string_data[2].split(",");     Collections.addAll(FI_BatsmenBallsF_arrList, split_BatsmenBallsF_arrList);
                        String[] split_BatsmenSR_arrList = arr_string_data[3].split(",");     Collections.addAll(FI_BatsmenSR_arrList, split_BatsmenSR_arrList);
                        String[] split_Batsmen4s_arrList = arr_string_data[4].split(",");     Collections.addAll(FI_Batsmen4s_arrList, split_Batsmen4s_arrList);
                        String[] split_Batsmen6s_arrList = arr_string_data[5].split(",");     Collections.addAll(FI_Batsmen6s_arrList, split_Batsmen6s_arrList);
                        String[] split_BatsmenOutDetails_arrList = arr_string_data[6].split(",");     Collections.addAll(FI_BatsmenOutDetails_arrList, split_BatsmenOutDetails_arrList);

                        String[] split_BatsmenOut_byFielder_arrList = arr_string_data[7].split(",");     Collections.addAll(FI_BatsmenOut_byFielder_arrList, split_BatsmenOut_byFielder_arrList);
                        String[] split_BatsmenOut_byFielder2_arrList = arr_string_data[8].split(",");     Collections.addAll(FI_BatsmenOut_byFielder2_arrList, split_BatsmenOut_byFielder2_arrList);
                        String[] split_BatsmenOut_byBowler_arrList = arr_string_data[9].split(",");     Collections.addAll(FI_BatsmenOut_byBowler_arrList, split_BatsmenOut_byBowler_arrList);

                        String[] split_BatsmenCareerMatches_arrList = arr_string_data[10].split(",");     Collections.addAll(FI_BatsmenCareerMatches_arrList, split_BatsmenCareerMatches_arrList);
                        String[] split_BatsmenCareerRuns_arrList = arr_string_data[11].split(",");     Collections.addAll(FI_BatsmenCareerRuns_arrList, split_BatsmenCareerRuns_arrList);
                        String[] split_BatsmenCareerHS_arrList = arr_string_data[12].split(",");     Collections.addAll(FI_BatsmenCareerHS_arrList, split_BatsmenCareerHS_arrList);

                        String[] split_WicketNo_arrList = arr_string_data[13].split(",");     Collections.addAll(FI_WicketNo_arrList, split_WicketNo_arrList);
                        String[] split_FallAtScore_arrList = arr_string_data[14].split(",");     Collections.addAll(FI_FallAtScore_arrList, split_FallAtScore_arrList);
                        String[] split_FallAtOver_arrList = arr_string_data[15].split(",");     Collections.addAll(FI_FallAtOver_arrList, split_FallAtOver_arrList);
                        String[] split_PshipPartners1_arrList = arr_string_data[16].split(",");     Collections.addAll(FI_PshipPartners1_arrList, split_PshipPartners1_arrList);
                        String[] split_PshipPartners2_arrList = arr_string_data[17].split(",");     Collections.addAll(FI_PshipPartners2_arrList, split_PshipPartners2_arrList);
                        String[] split_PartnershipRuns_arrList = arr_string_data[18].split(",");     Collections.addAll(FI_PartnershipRuns_arrList, split_PartnershipRuns_arrList);
                        String[] split_PartnershipBalls_arrList = arr_string_data[19].split(",");     Collections.addAll(FI_PartnershipBalls_arrList, split_PartnershipBalls_arrList);
                        String[] split_PartnershipOutDetails_arrList = arr_string_data[20].split(",");     Collections.addAll(FI_PartnershipOutDetails_arrList, split_PartnershipOutDetails_arrList);

                        String[] split_PshipPartners1_runs_arrList = arr_string_data[21].split(",");     Collections.addAll(FI_PshipPartners1_runs_arrList, split_PshipPartners1_runs_arrList);
                        String[] split_PshipPartners2_runs_arrList = arr_string_data[22].split(",");     Collections.addAll(FI_PshipPartners2_runs_arrList, split_PshipPartners2_runs_arrList);
                        String[] split_PshipPartners1_balls_arrList = arr_string_data[23].split(",");     Collections.addAll(FI_PshipPartners1_balls_arrList, split_PshipPartners1_balls_arrList);
                        String[] split_PshipPartners2_balls_arrList = arr_string_data[24].split(",");     Collections.addAll(FI_PshipPartners2_balls_arrList, split_PshipPartners2_balls_arrList);
                        String[] split_BatsmenPshipRuns_arrList = arr_string_data[25].split(",");     Collections.addAll(FI_BatsmenPshipRuns_arrList, split_BatsmenPshipRuns_arrList);
                        String[] split_BatsmenPshipBalls_arrList = arr_string_data[26].split(",");     Collections.addAll(FI_BatsmenPshipBalls_arrList, split_BatsmenPshipBalls_arrList);

                    }

                    //bowling_data
                    arr_string_data = FI_bowling_data.split ("`");
                    // Uses the same bowling layout, but sections 12, 13, 18 and 19 are not read
                    // for the first inning. The first-inning writer in updateBowlerDetails stores
                    // "-" in those places.
                    if (arr_string_data.length > 0){
                        String[] split_BowlingPID_arrList = arr_string_data[0].split(",");     Collections.addAll(FI_BowlingPID_arrList, split_BowlingPID_arrList);
                        String[] split_BowlerOvers_arrList = arr_string_data[1].split(",");     Collections.addAll(FI_BowlerOvers_arrList, split_BowlerOvers_arrList);
                        String[] split_BowlerMaiden_arrList = arr_string_data[2].split(",");     Collections.addAll(FI_BowlerMaiden_arrList, split_BowlerMaiden_arrList);
                        String[] split_BowlerRuns_arrList = arr_string_data[3].split(",");     Collections.addAll(FI_BowlerRuns_arrList, split_BowlerRuns_arrList);
                        String[] split_BowlerWickets_arrList = arr_string_data[4].split(",");     Collections.addAll(FI_BowlerWickets_arrList, split_BowlerWickets_arrList);
                        String[] split_BowlerEconomy_arrList = arr_string_data[5].split(",");     Collections.addAll(FI_BowlerEconomy_arrList, split_BowlerEconomy_arrList);
                        String[] split_BowlerDot_arrList = arr_string_data[6].split(",");     Collections.addAll(FI_BowlerDot_arrList, split_BowlerDot_arrList);
                        String[] split_Bowler4s_arrList = arr_string_data[7].split(",");     Collections.addAll(FI_Bowler4s_arrList, split_Bowler4s_arrList);
                        String[] split_Bowler6s_arrList = arr_string_data[8].split(",");     Collections.addAll(FI_Bowler6s_arrList, split_Bowler6s_arrList);

                        String[] split_BowlerCareerMatches_arrList = arr_string_data[9].split(",");     Collections.addAll(FI_BowlerCareerMatches_arrList, split_BowlerCareerMatches_arrList);
                        String[] split_BowlerCareerWickets_arrList = arr_string_data[10].split(",");     Collections.addAll(FI_BowlerCareerWickets_arrList, split_BowlerCareerWickets_arrList);
                        String[] split_BowlerCareerBBI_arrList = arr_string_data[11].split(",");     Collections.addAll(FI_BowlerCareerBBI_arrList, split_BowlerCareerBBI_arrList);

                        String[] split_FastestArray_arrList = arr_string_data[14].split(",");     Collections.addAll(FI_FastestArray_arrList, split_FastestArray_arrList);
                        String[] split_Hattrick_arrList = arr_string_data[15].split(",");     Collections.addAll(FI_Hattrick_arrList, split_Hattrick_arrList);
                        String[] split_BowlerExtrasWide_arrList = arr_string_data[16].split(",");     Collections.addAll(FI_BowlerExtrasWide_arrList, split_BowlerExtrasWide_arrList);
                        String[] split_BowlerExtrasNoBall_arrList = arr_string_data[17].split(",");     Collections.addAll(FI_BowlerExtrasNoBall_arrList, split_BowlerExtrasNoBall_arrList);
                    }

                    //Commentry_data
                    arr_string_data = FI_Commentry_data.split ("`");
                    if (arr_string_data.length > 0){
                        // Commentary sections are read in the same order as for the current
                        // inning, with section 4 split on "|".
                        String[] split_comBalls_arrList = arr_string_data[0].split(",");     Collections.addAll(FI_comBalls_arrList, split_comBalls_arrList);
                        String[] split_comBowler_arrList = arr_string_data[1].split(",");     Collections.addAll(FI_comBowler_arrList, split_comBowler_arrList);
                        String[] split_comStriker_arrList = arr_string_data[2].split(",");     Collections.addAll(FI_comStriker_arrList, split_comStriker_arrList);
                        String[] split_comRuns_circle_arrList = arr_string_data[3].split(",");     Collections.addAll(FI_comRuns_circle_arrList, split_comRuns_circle_arrList);
                        String[] split_comRuns_arrList = arr_string_data[4].split("\\|");     Collections.addAll(FI_comRuns_arrList, split_comRuns_arrList);
                        String[] split_comBallType_arrList = arr_string_data[5].split(",");     Collections.addAll(FI_comBallType_arrList, split_comBallType_arrList);
                        String[] split_comOutBatsmen_arrList = arr_string_data[6].split(",");     Collections.addAll(FI_comOutBatsmen_arrList, split_comOutBatsmen_arrList);
                    }

                    //Commentry Stats
                    String[] arr_stats_commentryArrList = FI_Commentry_stats.split ("`");
                    for(int i=0;i<arr_stats_commentryArrList.length;i++){
                        if(!arr_stats_commentryArrList[i].equals(""))
                            FI_comStats_arrList.add(arr_stats_commentryArrList[i]);
                    }

                    // The first inning is loaded before the current one, so setFragments runs only
                    // after both are in place. With no current-inning step, the tabs open straight
                    // away.
                    if(UndoBalls > 0){
                        retriveUndoBallData();
                    }else{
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
     * Attaches two persistent listeners, one per team's Players node. Each fires once on attach
     * and again on every change, and either one rebuilds both squads. Each call first removes the
     * pair added by the previous call, and onDestroy removes the last pair.
     */
    public static void getUpdatedSquad() {
        removeSquadListeners();
        // Each listener watches <season>/<team id>/Players, but neither reads its snapshot. Any
        // change there triggers a rebuild from trAct's own data.
        batFirstPlayersRef = trAct.trnDatabase.child(curSeason).child(BatFirstId).child("Players");
        batFirstPlayersListener = batFirstPlayersRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                arrList_batFirst_squad.clear();
                    // getTeamPlaying11 returns ids separated by backticks. "-" and empty pieces
                    // are skipped, and an id is kept only when trAct.pid_arrlist contains it. For
                    // example "p1`-`p2" gives p1 and p2 when both are known.
                    String playing11_player_PID = trAct.getTeamPlaying11(BatFirstId,curSeason);
                    String[] players_arr = playing11_player_PID.split("`");
                    for(int i=0;i<players_arr.length;i++){
                        if(!players_arr[i].equals("-") && !players_arr[i].equals("")){
                            if (trAct.pid_arrlist.indexOf(players_arr[i]) > -1)
                                arrList_batFirst_squad.add(players_arr[i]);
                        }
                    }

                // The second squad is rebuilt in the same callback, so after either callback both
                // lists match the current data.
                arrList_batSec_squad.clear();
                     playing11_player_PID = trAct.getTeamPlaying11(BatSecondId,curSeason);
                     players_arr = playing11_player_PID.split("`");
                    for(int i=0;i<players_arr.length;i++){
                        if(!players_arr[i].equals("-") && !players_arr[i].equals("")){
                            if (trAct.pid_arrlist.indexOf(players_arr[i]) > -1)
                                arrList_batSec_squad.add(players_arr[i]);
                        }
                    }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {}
        });
        batSecondPlayersRef = trAct.trnDatabase.child(curSeason).child(BatSecondId).child("Players");
        // Does the same rebuild as the first listener, so a change to either team's node refreshes
        // both squads.
        batSecondPlayersListener = batSecondPlayersRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                arrList_batFirst_squad.clear();
                String playing11_player_PID = trAct.getTeamPlaying11(BatFirstId,curSeason);
                String[] players_arr = playing11_player_PID.split("`");
                for(int i=0;i<players_arr.length;i++){
                    if(!players_arr[i].equals("-") && !players_arr[i].equals("")){
                        if (trAct.pid_arrlist.indexOf(players_arr[i]) > -1)
                            arrList_batFirst_squad.add(players_arr[i]);
                    }
                }

                arrList_batSec_squad.clear();
                playing11_player_PID = trAct.getTeamPlaying11(BatSecondId,curSeason);
                players_arr = playing11_player_PID.split("`");
                for(int i=0;i<players_arr.length;i++){
                    if(!players_arr[i].equals("-") && !players_arr[i].equals("")){
                        if (trAct.pid_arrlist.indexOf(players_arr[i]) > -1)
                            arrList_batSec_squad.add(players_arr[i]);
                    }
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {}
        });
    }

    /**
     * The refs stay assigned while the listener fields are nulled. A later call therefore skips
     * removal of listeners that are already detached.
     */
    private static void removeSquadListeners() {
        if (batFirstPlayersRef != null && batFirstPlayersListener != null)
            batFirstPlayersRef.removeEventListener(batFirstPlayersListener);
        if (batSecondPlayersRef != null && batSecondPlayersListener != null)
            batSecondPlayersRef.removeEventListener(batSecondPlayersListener);
        batFirstPlayersListener = null;
        batSecondPlayersListener = null;
    }

    public void setFragments() {
        // A new adapter is built on every load, so the tabs always start from the current static
        // state. The add order fixes tab positions: 0 settings, 1 match center, then scorecard,
        // commentary and overs.
        vpadapter = new ViewPagerAdapter(getSupportFragmentManager());
        vpadapter.addFragments(new Tour_EditMatchSettingsFragment(), "");
        vpadapter.addFragments(new Tour_EditMatchCenterFragment(), "");
        vpadapter.addFragments(new Tour_EditScorecardFragment(), "Scorecard");
        vpadapter.addFragments(new Tour_EditCommentryFragment(), "Commentary");
        vpadapter.addFragments(new Tour_EditOversFragment(), "Overs");
        vpager.setAdapter(vpadapter);
        tabLayout.setupWithViewPager(vpager);
        // The first two tabs have empty titles, so they show icons instead. getTabAt needs
        // setupWithViewPager to have created the tabs first.
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_baseline_settings_20px);
        tabLayout.getTabAt(1).setIcon(R.drawable.edit);

        // Opened from the squad screen: show the settings tab, otherwise the match center
        if (callFrom.equals("SquadActivity")) {
            vpager.setCurrentItem(0);
        } else {
            vpager.setCurrentItem(1);
        }
        // On a successful load, the loading dialog is dismissed only here, after the tabs exist.
        progressDialog.dismiss();
    }

    public static void initialise_current_arrayList() {

        // Restores every current-inning value to the same defaults the declarations use, so a load
        // starts from a blank inning.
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
        BatsmenPos1 = "-";
        BatsmenPos2 = "-";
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

        // Fresh list objects are assigned rather than cleared. Code that looks up the fields after
        // this sees empty lists, while a reference taken earlier keeps the old contents.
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
        BowlingPID_arrList= new ArrayList<>();
        BowlerOvers_arrList= new ArrayList<>();
        BowlerMaiden_arrList= new ArrayList<>();
        BowlerRuns_arrList= new ArrayList<>();
        BowlerWickets_arrList= new ArrayList<>();
        BowlerEconomy_arrList= new ArrayList<>();
        BowlerDot_arrList= new ArrayList<>();
        Bowler4s_arrList= new ArrayList<>();
        Bowler6s_arrList= new ArrayList<>();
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

        // Tie state is reset together with the current inning because the tie text belongs to the
        // same snapshot.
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


    public static void initialise_FI_arrayListVariables() {
        // Resets the first-inning totals and lists. The raw FI_ texts keep their values until the
        // next first-inning read replaces them.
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
        FI_BowlingPID_arrList= new ArrayList<>();
        FI_BowlerOvers_arrList= new ArrayList<>();
        FI_BowlerMaiden_arrList= new ArrayList<>();
        FI_BowlerRuns_arrList= new ArrayList<>();
        FI_BowlerWickets_arrList= new ArrayList<>();
        FI_BowlerDot_arrList= new ArrayList<>();
        FI_Bowler4s_arrList= new ArrayList<>();
        FI_Bowler6s_arrList= new ArrayList<>();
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




    // Shortens a long name to its first word plus the initial of its last word
    public static String getShortName(String Playername,int wordscount) {

        // wordscount is compared with the character length, not a word count. "Alex John Morgan"
        // has 16 characters, so with 15 it becomes "Alex M". A single-word name, or any name of 15
        // characters or fewer, is returned unchanged.
        String Finalplayername = Playername;
        if(Playername.length() > wordscount) {

            String nameParts[] = Playername.split(" ");
            if(nameParts.length > 1) {
                Finalplayername = nameParts[0] + " "+nameParts[(nameParts.length-1)].charAt(0);
            }
        }

        return  Finalplayername;
    }

    // Builds the dismissal text shown on the scorecard; "-" means no player recorded
    public static String getOut_description(String outby,String outbyBowler,String outbyFielder,String outbyFielder2) {

        // Starts from the dismissal type itself, so "not out" and any type not matched below are
        // returned as they are.
        String str = outby;

        if (!outby.equals("not out")) {

            // lbw and hit-wicket show the bowler only when one is recorded. With "-", the bare
            // type is returned.
            if(outby.equals("lbw") || outby.equals("hit-wicket")) {
                if(!outbyBowler.equals("-")) {
                    str = outby+"  b "+ getShortName(TournamentActivity.getPlayername(outbyBowler),15);

                }

            }
           else if(outby.equals("b")) {
                // With no bowler recorded, the full word is shown; otherwise "b " is followed by
                // the shortened bowler name.
                if (outbyBowler.equals("-")) {
                    str = "bowled";
                } else {
                    str = "b "+ getShortName(TournamentActivity.getPlayername(outbyBowler),15);

                }
            }

            else if(outby.equals("c & b")) {

                // Same rule for c & b: the full phrase when no bowler is recorded, otherwise "c &
                // b " and the bowler.
                if (outbyBowler.equals("-")) {
                    str = "caught & bowled";
                } else {
                    str = "c & b "+ getShortName(TournamentActivity.getPlayername(outbyBowler),15);

                }
            }

            else if(outby.equals("c")) {

                // A catch lists the fielder and then the bowler, with two spaces around "b". Only
                // the bowler value decides which of the two forms is used.
                if (outbyBowler.equals("-")) {
                    str = "caught";
                } else {
                    str = str + " "+ getShortName(TournamentActivity.getPlayername(outbyFielder),15)+"  b  "+ getShortName(TournamentActivity.getPlayername(outbyBowler),15);
                }
            }

            else if(outby.equals("st")) {
                // Stumpings follow the same rule as catches: the fielder, then the bowler after
                // "b".
                if (outbyBowler.equals("-")) {
                    str = "stumped";
                } else {
                    str = str + " "+ getShortName(TournamentActivity.getPlayername(outbyFielder),15)+"  b  "+ getShortName(TournamentActivity.getPlayername(outbyBowler),15);
                }
            }

            else if(outby.equals("run out")) {
                // Run-outs show the fielders in brackets. No fielder recorded gives "runout", one
                // gives "run out  (name)", and two give "run out (name / name)".
                if(outbyFielder.equals("-") && outbyFielder2.equals("-")) {
                    str = "runout";
                }
                else if(outbyFielder2.equals("-")){
                    str = str + "  ("+ getShortName(TournamentActivity.getPlayername(outbyFielder),15)+")";
                }
                else {
                    str = str + " ("+ getShortName(TournamentActivity.getPlayername(outbyFielder),15)+" / "+ getShortName(TournamentActivity.getPlayername(outbyFielder2),15)+")";
                }
            }
        }

        return str;
    }

    public static String get_curIng_CRR() {

        float CRR = 0;
        String CRR_string = "0.00";
        // Stays "0.00" until at least one ball has been counted.
        if ((curOversCompleted > 0) || (curOverBalls > 0)) {
            // The rate is runs times BallsPerOver divided by balls faced. When the current over's
            // ball count equals BallsPerOver, those balls are not added on top of the completed
            // overs. With 45 runs, 5 completed overs and 2 balls at 6 per over: 270 / 32 = 8.4375,
            // shown as 8.44.
            if(curOverBalls == BallsPerOver) {
                CRR = (float) curScore * BallsPerOver / ((float) curOversCompleted*BallsPerOver);
            }
            else {
                CRR = (float) curScore * BallsPerOver / ((float) curOversCompleted*BallsPerOver + curOverBalls) ;
            }

            CRR_string = df.format(CRR);
        }

        return CRR_string;
    }

    public static String get_FI_CRR() {

        float CRR = 0;
        String CRR_string = "0.00";
        // Applies the same rule to the first-inning totals.
        if ((FI_OversCompleted > 0) || (FI_CurrentOverBalls > 0)) {
            if(FI_CurrentOverBalls == BallsPerOver) {
                CRR = (float) FI_TeamScore * BallsPerOver / ((float) FI_OversCompleted*BallsPerOver);
            }
            else {
                CRR = (float) FI_TeamScore * BallsPerOver / ((float) FI_OversCompleted*BallsPerOver + FI_CurrentOverBalls) ;
            }
            CRR_string = df.format(CRR);
        }
        return CRR_string;
    }

    public static String get_curIng_RequiredRR() {

        // Starts from Target divided by TotalOvers. This value is kept when no balls remain.
        float RRR = ((float) Target * BallsPerOver) / ((float) TotalOvers * BallsPerOver);
        String RRR_string = df.format(RRR);

        // With target 151 in 20 overs and 80 runs after 10 overs and 3 balls at 6 per over: 71
        // runs are needed from 120 - 63 = 57 balls, so 426 / 57 = 7.47.
        int calcRuns = Target - curScore;

        // A full current over is left out of the ball count, as in the run rate.
        if(curOverBalls == BallsPerOver) {
            int calcBalls = (TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver) + 0);
            if (calcBalls > 0) {
                RRR = (float) calcRuns * BallsPerOver / (calcBalls);
                RRR_string = df.format(RRR);
            }
        }
        else{
        int calcBalls = (TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver) + curOverBalls) ;
              if (calcBalls > 0) {
                 RRR = (float) calcRuns * BallsPerOver / (calcBalls);
                  RRR_string = df.format(RRR);
               }
           }

        // A completed inning always reports 0.00, whatever the counts give.
        if(InngState.equals("completed")) {
            RRR_string = "0.00";
        }

        return RRR_string;
    }


    public void changeStrike() {
        // Swaps both the ids and their states, so each state stays with the batsman it describes.
        String Temp = Striker;
        Striker = Non_Striker;
        Non_Striker = Temp;

        Temp = StrikerState;
        StrikerState = NonStrikerState;
        NonStrikerState = Temp;
    }
        public void showTitleBar(){
        // Marquee scrolling in a TextView needs single-line text and a selected view. A repeat
        // limit of -1 scrolls forever.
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
        // The title reads "<batting-first team> vs <batting-second team>", and the subtitle shows
        // the match number, overs and match state.
        titleBar.setText(TournamentActivity.getTeamname(BatFirstId)+" vs "+
                TournamentActivity.getTeamname(BatSecondId));
        subtitleBar.setText("Match No. "+ MatchNumber+" | "+TotalOvers+" Overs | "+MatchState);
    }

    public static void showPlayerMenu(String plid, String inng, String teamid, View view, Activity activity){
            // Opens the profile dialog for the given player and inning.
            showDialog_PlayerProfile(plid, inng, activity);
    }

    public static void showDialog_PlayerProfile(String plid, String inng, Activity activity){
        // Builds the dialog from several backtick-separated texts returned by TournamentActivity,
        // each read at fixed positions. Live sections are hidden when the player has not batted or
        // bowled, and career sections when their counts are zero.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_playercareer,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        builder.setCancelable(true);

        CircleImageView profile_image = (CircleImageView)dialogView.findViewById(R.id.profile_image);
        TextView tv_name = (TextView)dialogView.findViewById(R.id.tv_name);
        TextView tv_team = (TextView) dialogView.findViewById(R.id.tv_team);
        TextView tv_role = (TextView) dialogView.findViewById(R.id.tv_role);
        TextView tv_editPlayer = (TextView) dialogView.findViewById(R.id.tv_editPlayer);
        TextView tv_batInng = (TextView) dialogView.findViewById(R.id.tv_update_batInng);
        TextView tv_bowlInng = (TextView) dialogView.findViewById(R.id.tv_update_bowlInng);

        LinearLayout LL_curMatchBat = (LinearLayout) dialogView.findViewById(R.id.LL_curMatchBat);
        LinearLayout LL_curMatchBowl = (LinearLayout) dialogView.findViewById(R.id.LL_curMatchBowl);


        tv_name.setText(TournamentActivity.getPlayername(plid).toUpperCase());
        tv_team.setText(TournamentActivity.getTeamname(TournamentActivity.getPlayerTeamId(plid, curSeason)));
        tv_role.setText(TournamentActivity.getRolePlayer(plid));

        String thumbimg = TournamentActivity.getPlayerImage(plid);
        // Try the cached image first, fall back to loading it with a placeholder
        Picasso.get()
                .load(thumbimg)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(profile_image, new Callback() {
                    @Override
                    public void onSuccess() {

                    }
                    @Override
                    public void onError(Exception e) {

                        // Second attempt without the offline policy, showing the default image
                        // while the picture loads.
                        Picasso.get()
                                .load(thumbimg)
                                .placeholder(R.drawable.default_img)
                                .into(profile_image);
                    }
                });

        /************* curMatch Stats *************/
        /************ Batting Stats **************/
        String batStats = TournamentActivity.getPlayer_liveIng_Bat(plid);
        // Live batting text: position 0 equal to "not batted" hides the section. Otherwise runs,
        // balls, fours and sixes are at 1 to 4 and the strike rate is at 9.
        String[] batData = batStats.split("`");

        if(batData[0].equals("not batted")){
            LL_curMatchBat.setVisibility(View.GONE);
        }
        else {
            LL_curMatchBat.setVisibility(View.VISIBLE);
            TextView tv_bat_runs, tv_bat_balls, tv_bat_fours, tv_bat_sixes, tv_bat_SR;
            tv_bat_runs = (TextView) dialogView.findViewById(R.id.tv_bat_runs);
            tv_bat_balls = (TextView) dialogView.findViewById(R.id.tv_bat_balls);
            tv_bat_fours = (TextView) dialogView.findViewById(R.id.tv_bat_fours);
            tv_bat_sixes = (TextView) dialogView.findViewById(R.id.tv_bat_sixes);
            tv_bat_SR = (TextView) dialogView.findViewById(R.id.tv_bat_SR);

            tv_bat_runs.setText(batData[1]);
            tv_bat_balls.setText(batData[2]);
            tv_bat_fours.setText(batData[3]);
            tv_bat_sixes.setText(batData[4]);
            tv_bat_SR.setText(batData[9]);
        }

        /************ Bowling Stats **************/
        String bowlStats = TournamentActivity.getPlayer_liveIng_Bowl(plid);
        // The live bowling text is read the same way: overs, runs, wickets and economy at 1 to 4,
        // dot balls at 7 and extras at 8.
        String[] bowlData = bowlStats.split("`");

        if(bowlData[0].equals("not bowled")){
            LL_curMatchBowl.setVisibility(View.GONE);
        }
        else {
            LL_curMatchBowl.setVisibility(View.VISIBLE);
            TextView tv_bowl_ov, tv_bowl_runs, tv_bowl_wkts, tv_bowl_eco, tv_bowl_dot, tv_bowl_extra;
            tv_bowl_ov = (TextView) dialogView.findViewById(R.id.tv_bowl_ov);
            tv_bowl_runs = (TextView) dialogView.findViewById(R.id.tv_bowl_runs);
            tv_bowl_wkts = (TextView) dialogView.findViewById(R.id.tv_bowl_wkts);
            tv_bowl_eco = (TextView) dialogView.findViewById(R.id.tv_bowl_eco);
            tv_bowl_dot = (TextView) dialogView.findViewById(R.id.tv_bowl_dot);
            tv_bowl_extra = (TextView) dialogView.findViewById(R.id.tv_bowl_extra);

            tv_bowl_ov.setText(bowlData[1]);
            tv_bowl_runs.setText(bowlData[2]);
            tv_bowl_wkts.setText(bowlData[3]);
            tv_bowl_eco.setText(bowlData[4]);
            tv_bowl_dot.setText(bowlData[7]);
            tv_bowl_extra.setText(bowlData[8]);
        }

        /************* Career Stats *************/

        /************ Batting Stats **************/
        LinearLayout LL_batCareer = (LinearLayout) dialogView.findViewById(R.id.LL_batCareer);
        TextView tv_batCareer_mat = (TextView) dialogView.findViewById(R.id.tv_batCareer_mat);
        TextView tv_batCareer_inng = (TextView) dialogView.findViewById(R.id.tv_batCareer_inng);
        TextView tv_batCareer_runs = (TextView) dialogView.findViewById(R.id.tv_batCareer_runs);
        TextView tv_batCareer_balls = (TextView) dialogView.findViewById(R.id.tv_batCareer_balls);
        TextView tv_batCareer_4s = (TextView) dialogView.findViewById(R.id.tv_batCareer_4s);
        TextView tv_batCareer_6s = (TextView) dialogView.findViewById(R.id.tv_batCareer_6s);
        TextView tv_batCareer_best = (TextView) dialogView.findViewById(R.id.tv_batCareer_best);
        TextView tv_batCareer_sr = (TextView) dialogView.findViewById(R.id.tv_batCareer_sr);
        TextView tv_batCareer_avg = (TextView) dialogView.findViewById(R.id.tv_batCareer_avg);

        String playerCareerBat_data = TournamentActivity.getPlayer_career_Bat(plid);
        String[] playerCareerBat = playerCareerBat_data.split("`");

        // The section shows only when the innings count at position 1 is above 0. The text must
        // then have at least 14 parts, since positions up to 13 are read.
        if(Integer.parseInt(playerCareerBat[1]) > 0) {
            tv_batCareer_mat.setText(playerCareerBat[0]);
            tv_batCareer_inng.setText(playerCareerBat[1]);
            tv_batCareer_runs.setText(playerCareerBat[2]);
            tv_batCareer_balls.setText(playerCareerBat[3]);
            tv_batCareer_4s.setText(playerCareerBat[4]);
            tv_batCareer_6s.setText(playerCareerBat[5]);
            tv_batCareer_best.setText(playerCareerBat[11]);
            tv_batCareer_sr.setText(playerCareerBat[12]);
            tv_batCareer_avg.setText(playerCareerBat[13]);
        }
        else{
            LL_batCareer.setVisibility(View.GONE);
        }

        /************ Bowling Stats **************/
        LinearLayout LL_bowlCareer = (LinearLayout) dialogView.findViewById(R.id.LL_bowlCareer);
        TextView tv_bowlCareer_mat = (TextView) dialogView.findViewById(R.id.tv_bowlCareer_mat);
        TextView tv_bowlCareer_inng = (TextView) dialogView.findViewById(R.id.tv_bowlCareer_inng);
        TextView tv_bowlCareer_wkts = (TextView) dialogView.findViewById(R.id.tv_bowlCareer_wkts);
        TextView tv_bowlCareer_balls = (TextView) dialogView.findViewById(R.id.tv_bowlCareer_balls);
        TextView tv_bowlCareer_runs = (TextView) dialogView.findViewById(R.id.tv_bowlCareer_runs);
        TextView tv_bowlCareer_best = (TextView) dialogView.findViewById(R.id.tv_bowlCareer_best);
        TextView tv_bowlCareer_3w = (TextView) dialogView.findViewById(R.id.tv_bowlCareer_3w);
        TextView tv_bowlCareer_4w = (TextView) dialogView.findViewById(R.id.tv_bowlCareer_4w);
        TextView tv_bowlCareer_5w = (TextView) dialogView.findViewById(R.id.tv_bowlCareer_5w);
        TextView tv_bowlCareer_eco = (TextView) dialogView.findViewById(R.id.tv_bowlCareer_eco);

        String playerCareerBowl_data = TournamentActivity.getPlayer_career_Bowl(plid);
        String[] playerCareerBowl = playerCareerBowl_data.split("`");

        // Bowling career uses innings at 1, runs at 2, balls at 3, wickets at 5, three-, four- and
        // five-wicket hauls at 6 to 8, best figures at 10 and economy at 11.
        if(Integer.parseInt(playerCareerBowl[1]) > 0) {
            tv_bowlCareer_mat.setText(playerCareerBowl[0]);
            tv_bowlCareer_inng.setText(playerCareerBowl[1]);
            tv_bowlCareer_wkts.setText(playerCareerBowl[5]);
            tv_bowlCareer_balls.setText(playerCareerBowl[3]);
            tv_bowlCareer_runs.setText(playerCareerBowl[2]);
            tv_bowlCareer_best.setText(playerCareerBowl[10]);
            tv_bowlCareer_3w.setText(playerCareerBowl[6]);
            tv_bowlCareer_4w.setText(playerCareerBowl[7]);
            tv_bowlCareer_5w.setText(playerCareerBowl[8]);
            tv_bowlCareer_eco.setText(playerCareerBowl[11]);
        }
        else{
            LL_bowlCareer.setVisibility(View.GONE);
        }

        /************ Fielding Stats **************/
        LinearLayout LL_fieldCareer = (LinearLayout) dialogView.findViewById(R.id.LL_fieldCareer);
        TextView tv_fieldCareer_mat = (TextView) dialogView.findViewById(R.id.tv_fieldCareer_mat);
        TextView tv_fieldCareer_catches = (TextView) dialogView.findViewById(R.id.tv_fieldCareer_catches);
        TextView tv_fieldCareer_st = (TextView) dialogView.findViewById(R.id.tv_fieldCareer_st);
        TextView tv_fieldCareer_ro = (TextView) dialogView.findViewById(R.id.tv_fieldCareer_ro);

        String playerCareerField_data = TournamentActivity.getPlayer_career_field(plid);
        String[] playerCareerField = playerCareerField_data.split("`");

        // The three counts at positions 1 to 3 are added, and the section shows when the sum is
        // above zero. For example, 0 catches, 1 stumping and 0 run-outs still shows it.
        int totalCatches = Integer.parseInt(playerCareerField[1]) +Integer.parseInt(playerCareerField[2]) + Integer.parseInt(playerCareerField[3]);
        if(totalCatches >0) {
            tv_fieldCareer_mat.setText(playerCareerField[0]);
            tv_fieldCareer_catches.setText(playerCareerField[1]);
            tv_fieldCareer_st.setText(playerCareerField[2]);
            tv_fieldCareer_ro.setText(playerCareerField[3]);
        }
        else{
            LL_fieldCareer.setVisibility(View.GONE);
        }

        /************* Recent Stats *************/

        /************ Batting Stats **************/
        LinearLayout LL_recentBat = (LinearLayout) dialogView.findViewById(R.id.LL_recentBat);

        TableRow row_batHeader2 = (TableRow) dialogView.findViewById(R.id.row_batHeader2);
        TableRow row_batData2 = (TableRow) dialogView.findViewById(R.id.row_batData2);

        TextView tv_batHeader_vs1 = (TextView) dialogView.findViewById(R.id.tv_batHeader_vs1);
        TextView tv_batHeader_vs2 = (TextView) dialogView.findViewById(R.id.tv_batHeader_vs2);
        TextView tv_batHeader_vs3 = (TextView) dialogView.findViewById(R.id.tv_batHeader_vs3);
        TextView tv_batHeader_vs4 = (TextView) dialogView.findViewById(R.id.tv_batHeader_vs4);
        TextView tv_batHeader_vs5 = (TextView) dialogView.findViewById(R.id.tv_batHeader_vs5);
        TextView tv_batHeader_vs6 = (TextView) dialogView.findViewById(R.id.tv_batHeader_vs6);
        TextView tv_batHeader_vs7 = (TextView) dialogView.findViewById(R.id.tv_batHeader_vs7);
        TextView tv_batHeader_vs8 = (TextView) dialogView.findViewById(R.id.tv_batHeader_vs8);
        TextView tv_batData_vs1 = (TextView) dialogView.findViewById(R.id.tv_batData_vs1);
        TextView tv_batData_vs2 = (TextView) dialogView.findViewById(R.id.tv_batData_vs2);
        TextView tv_batData_vs3 = (TextView) dialogView.findViewById(R.id.tv_batData_vs3);
        TextView tv_batData_vs4 = (TextView) dialogView.findViewById(R.id.tv_batData_vs4);
        TextView tv_batData_vs5 = (TextView) dialogView.findViewById(R.id.tv_batData_vs5);
        TextView tv_batData_vs6 = (TextView) dialogView.findViewById(R.id.tv_batData_vs6);
        TextView tv_batData_vs7 = (TextView) dialogView.findViewById(R.id.tv_batData_vs7);
        TextView tv_batData_vs8 = (TextView) dialogView.findViewById(R.id.tv_batData_vs8);

        // All recent-form slots start hidden and are revealed one by one as entries are placed.
        LL_recentBat.setVisibility(View.GONE);
        row_batHeader2.setVisibility(View.GONE);
        row_batData2.setVisibility(View.GONE);
        tv_batHeader_vs1.setVisibility(View.GONE);
        tv_batHeader_vs2.setVisibility(View.GONE);
        tv_batHeader_vs3.setVisibility(View.GONE);
        tv_batHeader_vs4.setVisibility(View.GONE);
        tv_batHeader_vs5.setVisibility(View.GONE);
        tv_batHeader_vs6.setVisibility(View.GONE);
        tv_batHeader_vs7.setVisibility(View.GONE);
        tv_batHeader_vs8.setVisibility(View.GONE);
        tv_batData_vs1.setVisibility(View.GONE);
        tv_batData_vs2.setVisibility(View.GONE);
        tv_batData_vs3.setVisibility(View.GONE);
        tv_batData_vs4.setVisibility(View.GONE);
        tv_batData_vs5.setVisibility(View.GONE);
        tv_batData_vs6.setVisibility(View.GONE);
        tv_batData_vs7.setVisibility(View.GONE);
        tv_batData_vs8.setVisibility(View.GONE);

        ArrayList<String> recent_batData = new ArrayList<>();

        recent_batData = TournamentActivity.getPlayer_recentBat(plid);
        String batData_currentMatch = "-";
        // Entries are taken newest first from the end of the list. Each one splits into the figure
        // at 0 and the opponent at 1.
        int batCount = 1;

        // Newest entries first, at most 8
        for (int i = recent_batData.size() - 1; i >= 0; i--) {
            batData = recent_batData.get(i).split("`");

            // Remembers whether any recent entry has a figure other than "-". If none does, the
            // whole section is hidden after the loop.
            if (!batData[0].equals("-")) {
                batData_currentMatch = batData[0];
            }

                if (batCount == 1) {
                    tv_batData_vs1.setText(batData[0]);
                    tv_batHeader_vs1.setText("v " + batData[1]);

                    tv_batData_vs1.setVisibility(View.VISIBLE);
                    tv_batHeader_vs1.setVisibility(View.VISIBLE);
                } else if (batCount == 2) {
                    tv_batData_vs2.setText(batData[0]);
                    tv_batHeader_vs2.setText("v " + batData[1]);

                    // The container becomes visible only with a second entry, so a single recent
                    // innings is not shown on its own.
                    LL_recentBat.setVisibility(View.VISIBLE);
                    tv_batData_vs2.setVisibility(View.VISIBLE);
                    tv_batHeader_vs2.setVisibility(View.VISIBLE);
                } else if (batCount == 3) {
                    tv_batData_vs3.setText(batData[0]);
                    tv_batHeader_vs3.setText("v " + batData[1]);

                    tv_batData_vs3.setVisibility(View.VISIBLE);
                    tv_batHeader_vs3.setVisibility(View.VISIBLE);
                } else if (batCount == 4) {
                    tv_batData_vs4.setText(batData[0]);
                    tv_batHeader_vs4.setText("v " + batData[1]);

                    tv_batData_vs4.setVisibility(View.VISIBLE);
                    tv_batHeader_vs4.setVisibility(View.VISIBLE);
                } else if (batCount == 5) {
                    tv_batData_vs5.setText(batData[0]);
                    tv_batHeader_vs5.setText("v " + batData[1]);

                    tv_batData_vs5.setVisibility(View.VISIBLE);
                    tv_batHeader_vs5.setVisibility(View.VISIBLE);

                    // Slots 5 to 8 sit in a second pair of rows, shown once a fifth entry arrives.
                    row_batHeader2.setVisibility(View.VISIBLE);
                    row_batData2.setVisibility(View.VISIBLE);
                } else if (batCount == 6) {
                    tv_batData_vs6.setText(batData[0]);
                    tv_batHeader_vs6.setText("v " + batData[1]);

                    tv_batData_vs6.setVisibility(View.VISIBLE);
                    tv_batHeader_vs6.setVisibility(View.VISIBLE);
                } else if (batCount == 7) {
                    tv_batData_vs7.setText(batData[0]);
                    tv_batHeader_vs7.setText("v " + batData[1]);

                    tv_batData_vs7.setVisibility(View.VISIBLE);
                    tv_batHeader_vs7.setVisibility(View.VISIBLE);
                } else if (batCount == 8) {
                    tv_batData_vs8.setText(batData[0]);
                    tv_batHeader_vs8.setText("v " + batData[1]);

                    tv_batData_vs8.setVisibility(View.VISIBLE);
                    tv_batHeader_vs8.setVisibility(View.VISIBLE);
                }
                batCount++;

            // Stops after the eighth entry.
            if(batCount>8) break;
        }
        if(batData_currentMatch.equals("-")){
            LL_recentBat.setVisibility(View.GONE);
        }

        /************ Bowling Stats **************/
        LinearLayout LL_recentBowl = (LinearLayout) dialogView.findViewById(R.id.LL_recentBowl);

        TableRow row_bowlHeader2 = (TableRow) dialogView.findViewById(R.id .row_bowlHeader2);
        TableRow row_bowlData2 = (TableRow) dialogView.findViewById(R.id .row_bowlData2);

        TextView tv_bowlHeader_vs1 = (TextView) dialogView.findViewById(R.id.tv_bowlHeader_vs1);
        TextView tv_bowlHeader_vs2 = (TextView) dialogView.findViewById(R.id.tv_bowlHeader_vs2);
        TextView tv_bowlHeader_vs3 = (TextView) dialogView.findViewById(R.id.tv_bowlHeader_vs3);
        TextView tv_bowlHeader_vs4 = (TextView) dialogView.findViewById(R.id.tv_bowlHeader_vs4);
        TextView tv_bowlHeader_vs5 = (TextView) dialogView.findViewById(R.id.tv_bowlHeader_vs5);
        TextView tv_bowlHeader_vs6 = (TextView) dialogView.findViewById(R.id.tv_bowlHeader_vs6);
        TextView tv_bowlHeader_vs7 = (TextView) dialogView.findViewById(R.id.tv_bowlHeader_vs7);
        TextView tv_bowlHeader_vs8 = (TextView) dialogView.findViewById(R.id.tv_bowlHeader_vs8);
        TextView tv_bowlData_vs1 = (TextView) dialogView.findViewById(R.id.tv_bowlData_vs1);
        TextView tv_bowlData_vs2 = (TextView) dialogView.findViewById(R.id.tv_bowlData_vs2);
        TextView tv_bowlData_vs3 = (TextView) dialogView.findViewById(R.id.tv_bowlData_vs3);
        TextView tv_bowlData_vs4 = (TextView) dialogView.findViewById(R.id.tv_bowlData_vs4);
        TextView tv_bowlData_vs5 = (TextView) dialogView.findViewById(R.id.tv_bowlData_vs5);
        TextView tv_bowlData_vs6 = (TextView) dialogView.findViewById(R.id.tv_bowlData_vs6);
        TextView tv_bowlData_vs7 = (TextView) dialogView.findViewById(R.id.tv_bowlData_vs7);
        TextView tv_bowlData_vs8 = (TextView) dialogView.findViewById(R.id.tv_bowlData_vs8);

        LL_recentBowl.setVisibility(View.GONE);
        row_bowlHeader2.setVisibility(View.GONE);
        row_bowlData2.setVisibility(View.GONE);
        tv_bowlHeader_vs1.setVisibility(View.GONE);
        tv_bowlHeader_vs2.setVisibility(View.GONE);
        tv_bowlHeader_vs3.setVisibility(View.GONE);
        tv_bowlHeader_vs4.setVisibility(View.GONE);
        tv_bowlHeader_vs5.setVisibility(View.GONE);
        tv_bowlHeader_vs6.setVisibility(View.GONE);
        tv_bowlHeader_vs7.setVisibility(View.GONE);
        tv_bowlHeader_vs8.setVisibility(View.GONE);
        tv_bowlData_vs1.setVisibility(View.GONE);
        tv_bowlData_vs2.setVisibility(View.GONE);
        tv_bowlData_vs3.setVisibility(View.GONE);
        tv_bowlData_vs4.setVisibility(View.GONE);
        tv_bowlData_vs5.setVisibility(View.GONE);
        tv_bowlData_vs6.setVisibility(View.GONE);
        tv_bowlData_vs7.setVisibility(View.GONE);
        tv_bowlData_vs8.setVisibility(View.GONE);

        ArrayList<String> recent_bowlData = TournamentActivity.getPlayer_recentBowl(plid);
        String bowlData_currentMatch = "-";
        int bowlCount = 1;

        // Newest entries first, at most 8
        for (int i = recent_bowlData.size() - 1; i >= 0; i--) {
            bowlData = recent_bowlData.get(i).split("`");

            if (!bowlData[0].equals("-")) {
                bowlData_currentMatch = bowlData[0];
            }

            // Uses the same slot rules as the batting rows: the container appears from the second
            // entry, the second rows from the fifth, and at most eight entries are shown.
            if (bowlCount == 1) {
                tv_bowlData_vs1.setText(bowlData[0]);
                tv_bowlHeader_vs1.setText("v " + bowlData[1]);

                tv_bowlData_vs1.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs1.setVisibility(View.VISIBLE);
            } else if (bowlCount == 2) {
                tv_bowlData_vs2.setText(bowlData[0]);
                tv_bowlHeader_vs2.setText("v " + bowlData[1]);

                LL_recentBowl.setVisibility(View.VISIBLE);
                tv_bowlData_vs2.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs2.setVisibility(View.VISIBLE);
            } else if (bowlCount == 3) {
                tv_bowlData_vs3.setText(bowlData[0]);
                tv_bowlHeader_vs3.setText("v " + bowlData[1]);

                tv_bowlData_vs3.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs3.setVisibility(View.VISIBLE);
            } else if (bowlCount == 4) {
                tv_bowlData_vs4.setText(bowlData[0]);
                tv_bowlHeader_vs4.setText("v " + bowlData[1]);

                tv_bowlData_vs4.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs4.setVisibility(View.VISIBLE);
            } else if (bowlCount == 5) {
                tv_bowlData_vs5.setText(bowlData[0]);
                tv_bowlHeader_vs5.setText("v " + bowlData[1]);

                tv_bowlData_vs5.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs5.setVisibility(View.VISIBLE);

                row_bowlHeader2.setVisibility(View.VISIBLE);
                row_bowlData2.setVisibility(View.VISIBLE);
            } else if (bowlCount == 6) {
                tv_bowlData_vs6.setText(bowlData[0]);
                tv_bowlHeader_vs6.setText("v " + bowlData[1]);

                tv_bowlData_vs6.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs6.setVisibility(View.VISIBLE);
            } else if (bowlCount == 7) {
                tv_bowlData_vs7.setText(bowlData[0]);
                tv_bowlHeader_vs7.setText("v " + bowlData[1]);

                tv_bowlData_vs7.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs7.setVisibility(View.VISIBLE);
            } else if (bowlCount == 8) {
                tv_bowlData_vs8.setText(bowlData[0]);
                tv_bowlHeader_vs8.setText("v " + bowlData[1]);

                tv_bowlData_vs8.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs8.setVisibility(View.VISIBLE);
            }
            bowlCount++;

            if(bowlCount>8) break;
        }
        if(bowlData_currentMatch.equals("-")){
            LL_recentBowl.setVisibility(View.GONE);
        }


        // The dialog is shown first; the click handlers below are then attached to views inside
        // it.
        AlertDialog dialog = builder.create();
        dialog.show();

        tv_editPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the player edit screen, passing the player id and a caller tag as extras.
                Intent in = new Intent(activity, EditTournamentPlayerProfieActivity.class);
                in.putExtra("playerid", plid);
                in.putExtra("callingFrom", "Li_EditMatchFragment_Cricket");
                activity.startActivity(in);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        tv_batInng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both edit links pass the inning this dialog was opened for, which decides
                // whether the current or the first-inning lists are edited.
                showBattingDialog(inng, plid, activity);
            }
        });
        tv_bowlInng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBowlingDialog(inng, plid, activity);
            }
        });
    }

    public static void showBattingDialog(String inng, String plid, Activity activity) {
        String txt = TournamentActivity.getPlayer_liveIng_Bat(plid);
        // Reads the live batting text again: runs, balls, fours and sixes at 1 to 4, the dismissal
        // type at 5, fielder ids at 6 and 7, and at 8 the id compared later to choose between c
        // and c & b.
        String[] Data = txt.split("`");
        if(Data[0].equals("not batted"))
            Toast.makeText(activity, "Player has not batted yet.", Toast.LENGTH_SHORT).show();
        else {
            String runs = Data[1];
            String balls = Data[2];
            String fours = Data[3];
            String six = Data[4];
            String outdetails = Data[5];
            String fielder1 = Data[6];
            String fielder2 = Data[7];
            String cstBy = Data[8];


            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.custom_edit_batsmen, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);

            final Spinner sp_batsmens = view.findViewById(R.id.spinner_batsmens);
            final EditText edit_runs = view.findViewById(R.id.edit_runs);
            final EditText edit_balls = view.findViewById(R.id.edit_balls);
            final EditText edit_fours = view.findViewById(R.id.edit_fours);
            final EditText edit_sixes = view.findViewById(R.id.edit_six);
            final TextView tv_outdetails = view.findViewById(R.id.edit_outdetails);
            final LinearLayout LL_runout = view.findViewById(R.id.LL_runout);
            final Spinner sp_fielder1 = view.findViewById(R.id.spinner_fielder1);
            final Spinner sp_fielder2 = view.findViewById(R.id.spinner_fielder2);
            final LinearLayout LL_caughtStump = view.findViewById(R.id.LL_caughtStump);
            final Spinner sp_fielder = view.findViewById(R.id.spinner_fielder);
            final TextView tv_wktType = view.findViewById(R.id.tv_wktType);
            final Button update = view.findViewById(R.id.update);


            tv_outdetails.setText(outdetails);
            // Picks which fielder controls show: the single-fielder row for caught and stumped,
            // the two run-out spinners for run out, and neither for any other type. For bowled the
            // label reads "Bowled".
            if(outdetails.equals("c") || outdetails.equals("st") || outdetails.equals("c & b")) {
                LL_runout.setVisibility(View.GONE);
                if(outdetails.equals("c") || outdetails.equals("c & b"))
                    tv_wktType.setText("Caught by  : ");
                else
                    tv_wktType.setText("Stumped by keeper  : ");
            }
            else if(outdetails.equals("run out")) {
                LL_caughtStump.setVisibility(View.GONE);
            }
            else {
                if(outdetails.equals("b"))
                tv_outdetails.setText("Bowled");
                LL_runout.setVisibility(View.GONE);
                LL_caughtStump.setVisibility(View.GONE);
            }

            final ArrayList<String> batsmens_pid_arr = new ArrayList<>();
            final ArrayList<String> batsmens_arr = new ArrayList<>();
            final ArrayList<String> rofielder_pid_arr = new ArrayList<>();
            final ArrayList<String> rofielder_arr = new ArrayList<>();
            final ArrayList<String> cstfielder_pid_arr = new ArrayList<>();
            final ArrayList<String> cstfielder_arr = new ArrayList<>();
            // Run-out lists start with a "Select..." entry so the second fielder can stay unset.
            // The caught/stumped list has no such entry.
            rofielder_pid_arr.add("Select...");
            rofielder_arr.add("Select...");

            // For the first inning, the batsman choices are the player plus batting-first squad
            // members not yet in the batting list. The current lists are checked while the first
            // inning is live, and the FI_ lists after it. Fielders come from the other squad.
            if(inng.equals("1st")) {
                batsmens_pid_arr.add(plid);
                batsmens_arr.add(TournamentActivity.getPlayername(plid));
                for (int i = 0; i < arrList_batFirst_squad.size(); i++) {
                    String id = arrList_batFirst_squad.get(i);
                    if(currentInning.equals("1st")) {
                        if (BattingPID_arrList.indexOf(id) == -1) {
                            batsmens_pid_arr.add(id);
                            batsmens_arr.add(TournamentActivity.getPlayername(id));
                        }
                    }
                    else {
                        if (FI_BattingPID_arrList.indexOf(id) == -1) {
                            batsmens_pid_arr.add(id);
                            batsmens_arr.add(TournamentActivity.getPlayername(id));
                        }
                    }
                }

                /////// Adding Runout & caught by & stumped by
                for (int i = 0; i < arrList_batSec_squad.size(); i++) {
                    String id = arrList_batSec_squad.get(i);
                    rofielder_pid_arr.add(id);
                    rofielder_arr.add(TournamentActivity.getPlayername(id));
                    cstfielder_pid_arr.add(id);
                    cstfielder_arr.add(TournamentActivity.getPlayername(id));
                }
            }
            else {
                // For the second inning, the batting-second squad supplies the batsmen and the
                // batting-first squad supplies the fielders. Only the current-inning batting list
                // is checked.
                batsmens_pid_arr.add(plid);
                batsmens_arr.add(TournamentActivity.getPlayername(plid));

                for (int i = 0; i < arrList_batSec_squad.size(); i++) {
                    String id = arrList_batSec_squad.get(i);
                    if (BattingPID_arrList.indexOf(id) == -1) {
                        batsmens_pid_arr.add(id);
                        batsmens_arr.add(TournamentActivity.getPlayername(id));
                    }
                }

                /////// Adding Runout & caught by
                for (int i = 0; i < arrList_batFirst_squad.size(); i++) {
                    String id = arrList_batFirst_squad.get(i);
                    rofielder_pid_arr.add(id);
                    rofielder_arr.add(TournamentActivity.getPlayername(id));
                    cstfielder_pid_arr.add(id);
                    cstfielder_arr.add(TournamentActivity.getPlayername(id));
                }
            }

            ArrayAdapter<String> adp = new ArrayAdapter<>(activity,android.R.layout.simple_spinner_item, batsmens_arr);
            adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_batsmens.setAdapter(adp);
            // The edited player is always added first, so the spinner starts on them.
            sp_batsmens.setSelection(batsmens_pid_arr.indexOf(plid));


            //// Adding Runout Fielders
            ArrayAdapter<String> adp2 = new ArrayAdapter<>(activity,android.R.layout.simple_spinner_item, rofielder_arr);
            adp2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_fielder1.setAdapter(adp2);
            sp_fielder2.setAdapter(adp2);

            //// Adding caught by & stumped by
            ArrayAdapter<String> adp3 = new ArrayAdapter<>(activity,android.R.layout.simple_spinner_item, cstfielder_arr);
            adp3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_fielder.setAdapter(adp3);


            // Preselects the recorded fielder: fielder 1 for caught or stumped, the id at position
            // 8 for c & b, and both fielders for a run-out.
            if(outdetails.equals("c") || outdetails.equals("st")) {
                int index = cstfielder_pid_arr.indexOf(fielder1);
                sp_fielder.setSelection(index);
            }
            else if(outdetails.equals("c & b")) {
                int index = cstfielder_pid_arr.indexOf(cstBy);
                sp_fielder.setSelection(index);
            }
            else if(outdetails.equals("run out")) {
                int index1 = rofielder_pid_arr.indexOf(fielder1);
                sp_fielder1.setSelection(index1);
                int index2 = rofielder_pid_arr.indexOf(fielder2);
                sp_fielder2.setSelection(index2);
            }

            edit_runs.setText(runs);
            edit_balls.setText(balls);
            edit_fours.setText(fours);
            edit_sixes.setText(six);

            builder.setCancelable(true);
            final AlertDialog dialog = builder.create();
            dialog.show();

            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String runs = edit_runs.getText().toString();
                    String balls = edit_balls.getText().toString();
                    String fours = edit_fours.getText().toString();
                    String six = edit_sixes.getText().toString();
                    String batsmen_name = sp_batsmens.getSelectedItem().toString();
                    String fielder_name = sp_fielder.getSelectedItem().toString();
                    String fielder1_name = sp_fielder1.getSelectedItem().toString();
                    String fielder2_name = sp_fielder2.getSelectedItem().toString();

                    // The checks run in order and stop at the first failure: empty fields, a
                    // run-out with no first fielder, then the same player chosen for both run-out
                    // fielders. On a failure the dialog stays open.
                    if (runs.equals("") || balls.equals("") || fours.equals("") || six.equals("")) {
                        Toast.makeText(activity, "No any field should be empty", Toast.LENGTH_SHORT).show();
                    }
                    else if(outdetails.equals("run out") && fielder1_name.equals("Select...")) {
                        Toast.makeText(activity, "Please select run out by fielder 1.", Toast.LENGTH_SHORT).show();
                    }
                    else if(outdetails.equals("run out") && fielder1_name.equals(fielder2_name)) {
                        Toast.makeText(activity, "Please select different player for fielder 2.", Toast.LENGTH_SHORT).show();
                        // Puts the second fielder back on "Select..." after the clash.
                        sp_fielder2.setSelection(0);
                    }
                    else {
                        // The index is found from the original player id, before any change. It
                        // uses the current lists unless the first inning is being edited after it
                        // ended.
                        int index = inng.equals("1st") ? (currentInning.equals("1st") ? BattingPID_arrList.indexOf(plid) : FI_BattingPID_arrList.indexOf(plid)) : BattingPID_arrList.indexOf(plid);

                        String OUT_Details,Fielder_id,Fielder_id2;
                        if(outdetails.equals("st")) {
                            OUT_Details = outdetails;
                            Fielder_id = cstfielder_pid_arr.get(cstfielder_arr.indexOf(fielder_name));
                            Fielder_id2 = "-";
                        }
                        else if(outdetails.equals("c") || outdetails.equals("c & b")){
                            // Choosing the id at position 8 as catcher records "c & b", and any
                            // other catcher records "c", so the fielder choice can turn one type
                            // into the other.
                            Fielder_id = cstfielder_pid_arr.get(cstfielder_arr.indexOf(fielder_name));
                            // caught by the bowler himself
                            if(Fielder_id.equals(cstBy)) {
                                OUT_Details = "c & b";
                                Fielder_id2 = "-";
                            }
                            else {
                                OUT_Details = "c";
                                Fielder_id2 = "-";
                            }
                        }
                        else if(outdetails.equals("run out")){
                            OUT_Details = outdetails;
                            // The first run-out fielder is required by the checks above. The
                            // second becomes "-" while "Select..." is chosen.
                            Fielder_id = rofielder_pid_arr.get(rofielder_arr.indexOf(fielder1_name));
                            if(!fielder2_name.equals("Select..."))
                                Fielder_id2 = rofielder_pid_arr.get(rofielder_arr.indexOf(fielder2_name));
                            else
                                Fielder_id2 = "-";
                        }
                        else {
                            // Types without fielders store "-" in both fielder fields.
                            OUT_Details = outdetails;
                            Fielder_id = "-";
                            Fielder_id2 = "-";
                        }

                        // The spinner gives a name, which is mapped back to an id through the
                        // first matching position in the name list.
                        String pid = batsmens_pid_arr.get(batsmens_arr.indexOf(batsmen_name));
                        updateBatsmenDetails(index, inng, runs, balls, fours, six, pid, Fielder_id, Fielder_id2, OUT_Details, activity);
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    public static void showBowlingDialog(String inng, String plid, Activity activity) {
        String txt = TournamentActivity.getPlayer_liveIng_Bowl(plid);
        String[] Data = txt.split("`");
        if(Data[0].equals("not bowled"))
            Toast.makeText(activity, "Player has not done bowling yet.", Toast.LENGTH_SHORT).show();
        else {
            // The maiden count is not in the live text, so it is looked up in the bowling lists of
            // the inning being edited, starting from "0".
            String maiden = "0";
            String overs = Data[1];
            String runs = Data[2];
            String wkts = Data[3];
            String dots = Data[7];
            String fours = Data[5];
            String six = Data[6];

            // For the live inning the current lists are used. Any other inning reads the FI_
            // lists, and only "1st" takes the maiden from them.
            if(inng.equals(currentInning)) {
                int index = BowlingPID_arrList.indexOf(plid);
                if(index > -1)
                    maiden = BowlerMaiden_arrList.get(index);
            }
            else {
                int index = FI_BowlingPID_arrList.indexOf(plid);
                if(inng.equals("1st"))
                    maiden = FI_BowlerMaiden_arrList.get(index);
            }


            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.custom_edit_bowler, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);

            final Spinner sp_bowlers = view.findViewById(R.id.spinner_bowlers);
            final TextView tv_player = view.findViewById(R.id.tv_player);
            final EditText edit_overs = view.findViewById(R.id.edit_overs);
            final EditText edit_maiden = view.findViewById(R.id.edit_maiden);
            final EditText edit_runs = view.findViewById(R.id.edit_runs);
            final EditText edit_wkts = view.findViewById(R.id.edit_wkts);
            final EditText edit_dots = view.findViewById(R.id.edit_dots);
            final EditText edit_fours = view.findViewById(R.id.edit_fours);
            final EditText edit_six = view.findViewById(R.id.edit_six);
            final Button update = view.findViewById(R.id.update);

            edit_overs.setText(overs);
            edit_maiden.setText(maiden);
            edit_runs.setText(runs);
            edit_wkts.setText(wkts);
            edit_dots.setText(dots);
            edit_fours.setText(fours);
            edit_six.setText(six);

            tv_player.setText("Bowler  :  ");

            // The overs text must have the form overs.balls, since both parts are parsed. The
            // bowler can be swapped only below one over, or at exactly 1.0 for someone other than
            // the current bowler; 0.4 allows it and 1.2 does not.
            String[] ovrs = overs.split("\\.");
            int complete_ovrs = Integer.parseInt(ovrs[0]);
            int balls = Integer.parseInt(ovrs[1]);
            if(complete_ovrs >1)
                sp_bowlers.setEnabled(false);
            else if (complete_ovrs ==1 && balls >0)
                sp_bowlers.setEnabled(false);
            else if(complete_ovrs == 1 && balls == 0 && CurrentBowler.equals(plid))
                sp_bowlers.setEnabled(false);
            else
                sp_bowlers.setEnabled(true);


            final ArrayList<String> bowlers_pid_arr = new ArrayList<>();
            final ArrayList<String> bowlers_arr = new ArrayList<>();

            // First-inning bowlers come from the batting-second squad and second-inning bowlers
            // from the batting-first squad. Players already in the relevant bowling list are left
            // out.
            if(inng.equals("1st")) {
                bowlers_pid_arr.add(plid);
                bowlers_arr.add(TournamentActivity.getPlayername(plid));

                for (int i = 0; i < arrList_batSec_squad.size(); i++) {
                    String id = arrList_batSec_squad.get(i);
                    if(currentInning.equals("1st")) {
                        if (BowlingPID_arrList.indexOf(id) == -1) {
                            bowlers_pid_arr.add(id);
                            bowlers_arr.add(TournamentActivity.getPlayername(id));
                        }
                    }
                    else {
                        if (FI_BowlingPID_arrList.indexOf(id) == -1) {
                            bowlers_pid_arr.add(id);
                            bowlers_arr.add(TournamentActivity.getPlayername(id));
                        }
                    }
                }
            }
            else {
                bowlers_pid_arr.add(plid);
                bowlers_arr.add(TournamentActivity.getPlayername(plid));

                for (int i = 0; i < arrList_batFirst_squad.size(); i++) {
                    String id = arrList_batFirst_squad.get(i);
                    if (BowlingPID_arrList.indexOf(id) == -1) {
                        bowlers_pid_arr.add(id);
                        bowlers_arr.add(TournamentActivity.getPlayername(id));
                    }
                }
            }

            ArrayAdapter<String> adp = new ArrayAdapter<>(activity,android.R.layout.simple_spinner_item, bowlers_arr);
            adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_bowlers.setAdapter(adp);
            sp_bowlers.setSelection(bowlers_pid_arr.indexOf(plid));


            builder.setCancelable(true);
            final AlertDialog dialog = builder.create();
            dialog.show();

            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String overs = edit_overs.getText().toString();
                    String maiden = edit_maiden.getText().toString();
                    String runs = edit_runs.getText().toString();
                    String wickets = edit_wkts.getText().toString();
                    String dots = edit_dots.getText().toString();
                    String fours = edit_fours.getText().toString();
                    String six = edit_six.getText().toString();
                    String bowler_name = sp_bowlers.getSelectedItem().toString();
                    // The chosen name is mapped to an id through its first matching position in
                    // the name list.
                    String bowler_pid = bowlers_pid_arr.get(bowlers_arr.indexOf(bowler_name));
                    // Every field must be filled, otherwise the dialog stays open with a message.
                    if (overs.equals("") || maiden.equals("") || runs.equals("") || wickets.equals("") || dots.equals("") || fours.equals("") || six.equals("")) {
                        Toast.makeText(activity, "No any field should be empty", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // As in the batting dialog, the index comes from the original id and uses
                        // the FI_ lists only when the first inning is edited after it ended.
                        int index = inng.equals("1st") ? (currentInning.equals("1st") ? BowlingPID_arrList.indexOf(plid) : FI_BowlingPID_arrList.indexOf(plid)) : BowlingPID_arrList.indexOf(plid);
                        updateBowlerDetails(index, inng, overs, maiden, runs, wickets, dots, fours, six, bowler_pid, activity);
                        dialog.dismiss();
                    }
                }
            });
        }
    }


    // Applies edited figures to a bowler and replaces the bowler's id across the stored inning data
    public static boolean updateBowlerDetails(int index, String inning, String OverV, String OverM, String OverR, String OverW, String OverD,
                                              String Over4s, String Over6s, String bowler_Pid, Activity activity){
        // Preconditions: index must be a valid position in the bowling lists of the chosen inning,
        // or set() throws. OverV must parse as a number, and OverR as an integer. If inning is
        // neither the current inning nor "1st", nothing changes and the method still returns true.
        String prevBowlerId;
        // Edit belongs to the current inning
        if (currentInning.equals(inning)){
            // The previous id is kept before the list changes, because it is the text replaced in
            // every joined section below.
            prevBowlerId = BowlingPID_arrList.get(index);
            BowlingPID_arrList.set(index, bowler_Pid);

            BowlerOvers_arrList.set(index, OverV);
            BowlerMaiden_arrList.set(index, OverM);
            BowlerRuns_arrList.set(index, OverR);
            BowlerWickets_arrList.set(index, OverW);
            BowlerDot_arrList.set(index, OverD);
            Bowler4s_arrList.set(index, Over4s);
            Bowler6s_arrList.set(index, Over6s);

//            Calculate and set economy
            int bfairsOv = (int)Double.parseDouble(BowlerOvers_arrList.get(index));
            // The balls part is the first decimal digit of the overs value: 3.4 gives 3 overs and
            // round(0.4 × 10) = 4 balls.
            int bfairsBall = (int) Math.round((Double.parseDouble(BowlerOvers_arrList.get(index)) - bfairsOv) * 10);
            float bfairsbbrCal = Integer.parseInt(BowlerRuns_arrList.get(index));

            // Runs per over from legal balls. With 22 runs, "3.4" overs and 6 balls per over: 22*6
            // / (3*6 + 4) = 132 / 22 = 6.0. With "0.0" overs no ball has been bowled, and the
            // economy is 0.
            float bfairsbEcon = ((bfairsOv* BallsPerOver) + bfairsBall) == 0 ? 0 : (bfairsbbrCal* BallsPerOver) / ((bfairsOv* BallsPerOver) + bfairsBall);
            BowlerEconomy_arrList.set(index, ""+ df.format(bfairsbEcon));

            Map<String, Object> updateState = new HashMap<>();
            // Undo ball update
            String split="`";

            // All 20 bowling sections are joined in the order retriveUndoBallData reads them, so
            // the stored text stays readable by the next load.
            StringBuilder bowling_data = new StringBuilder((TextUtils.join(",", BowlingPID_arrList)
                    +split+ TextUtils.join(",", BowlerOvers_arrList)
                    +split+ TextUtils.join(",", BowlerMaiden_arrList)
                    +split+ TextUtils.join(",", BowlerRuns_arrList)
                    +split+ TextUtils.join(",", BowlerWickets_arrList)
                    +split+ TextUtils.join(",", BowlerEconomy_arrList)
                    +split+ TextUtils.join(",", BowlerDot_arrList)
                    +split+ TextUtils.join(",", Bowler4s_arrList)
                    +split+ TextUtils.join(",", Bowler6s_arrList)
                    +split+ TextUtils.join(",", BowlerCareerMatches_arrList)
                    +split+ TextUtils.join(",", BowlerCareerWickets_arrList)
                    +split+ TextUtils.join(",", BowlerCareerBBI_arrList)
                    +split+ TextUtils.join(",", latestBBI_arrList)
                    +split+ TextUtils.join(",", CurrentOverArray_arrList)
                    +split+ TextUtils.join(",", FastestArray_arrList)
                    +split+ TextUtils.join(",", Hattrick_arrList)
                    +split+ TextUtils.join(",", BowlerExtrasWide_arrList)
                    +split+ TextUtils.join(",", BowlerExtrasNoBall_arrList)
                    +split+ TextUtils.join(",", BowlerHattrickState_arrList)
                    +split+ TextUtils.join(",", BowlerHattrickWicketIds_arrList)));
            // Every occurrence of the old id's text in the joined sections is replaced. This one
            // pass reaches the id list, the over in progress and the hat-trick lists.
            String new_data = bowling_data.toString().replaceAll(prevBowlerId, bowler_Pid);
            // Written under UndoBalls, the step that was loaded, so the next load of that step
            // shows the edit.
            updateState.put("/undo_ball_data/"+inning+"/"+ UndoBalls+"/bowlingArr_data", new_data);

            // The lists are replaced and refilled from the edited text, so memory matches exactly
            // what is written.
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

            // Actively update scorer changes in string array and local variable
            String[] splitValues = new_data.split(split);
            if (splitValues.length > 0) {
//            Get Bowling details
                String[] splitValues1 = splitValues[0].split(",");
                Collections.addAll(BowlingPID_arrList, splitValues1);
                String[] splitValues2 = splitValues[1].split(",");
                Collections.addAll(BowlerOvers_arrList, splitValues2);
                String[] splitValues3 = splitValues[2].split(",");
                Collections.addAll(BowlerMaiden_arrList, splitValues3);
                String[] splitValues4 = splitValues[3].split(",");
                Collections.addAll(BowlerRuns_arrList, splitValues4);
                String[] splitValues5 = splitValues[4].split(",");
                Collections.addAll(BowlerWickets_arrList, splitValues5);
                String[] splitValues6 = splitValues[5].split(",");
                Collections.addAll(BowlerEconomy_arrList, splitValues6);
                String[] splitValues7 = splitValues[6].split(",");
                Collections.addAll(BowlerDot_arrList, splitValues7);
                String[] splitValues8 = splitValues[7].split(",");
                Collections.addAll(Bowler4s_arrList, splitValues8);
                String[] splitValues9 = splitValues[8].split(",");
                Collections.addAll(Bowler6s_arrList, splitValues9);
                String[] splitValues10 = splitValues[9].split(",");
                Collections.addAll(BowlerCareerMatches_arrList, splitValues10);
                String[] splitValues11 = splitValues[10].split(",");
                Collections.addAll(BowlerCareerWickets_arrList, splitValues11);
                String[] splitValues12 = splitValues[11].split(",");
                Collections.addAll(BowlerCareerBBI_arrList, splitValues12);
                String[] splitValues13 = splitValues[12].split(",");
                Collections.addAll(latestBBI_arrList, splitValues13);
                String[] splitValues14 = splitValues[13].split(",");
                Collections.addAll(CurrentOverArray_arrList, splitValues14);
                String[] splitValues15 = splitValues[14].split(",");
                Collections.addAll(FastestArray_arrList, splitValues15);
                String[] splitValues16 = splitValues[15].split(",");
                Collections.addAll(Hattrick_arrList, splitValues16);
                String[] splitValues17 = splitValues[16].split(",");
                Collections.addAll(BowlerExtrasWide_arrList, splitValues17);
                String[] splitValues18 = splitValues[17].split(",");
                Collections.addAll(BowlerExtrasNoBall_arrList, splitValues18);
                String[] splitValues19 = splitValues[18].split(",");
                Collections.addAll(BowlerHattrickState_arrList, splitValues19);
                String[] splitValues20 = splitValues[19].split(",");
                Collections.addAll(BowlerHattrickWicketIds_arrList, splitValues20);
            }

            // The remaining sections are rewritten only when the bowler id changed. A figures-only
            // edit writes the bowling section alone.
            if (!prevBowlerId.equals(bowler_Pid)) {

                //        Undo Ball Restore
                String String_data =(""+Striker+ ",")+(""+Non_Striker+ ",")+(""+LastOverBowler+ ",")+(""+CurrentBowler+ ",")
                        +(CanceledBowler+",")+(BowlerState+",")+(StrikerState+",")+(NonStrikerState+",")+(InngState+",")
                        +(LastOutBatsmen+",")+(chgBatsmenState+",")+(Winner+",")+(WinMargin+",")+(BatsmenPos1+",")+BatsmenPos2;
                // The 15 state values are joined in the stored order, renamed and split back. A
                // new bowler who replaces the current or last-over bowler is therefore renamed
                // there too.
                String_data = String_data.replaceAll(prevBowlerId, bowler_Pid);
                String[] splitValues3 = String_data.split(",");
                Striker = splitValues3[0];
                Non_Striker = splitValues3[1];
                LastOverBowler = splitValues3[2];
                CurrentBowler = splitValues3[3];
                CanceledBowler = splitValues3[4];
                BowlerState = splitValues3[5];
                StrikerState = splitValues3[6];
                NonStrikerState = splitValues3[7];
                InngState = splitValues3[8];
                LastOutBatsmen = splitValues3[9];
                chgBatsmenState = splitValues3[10];
                Winner = splitValues3[11];
                WinMargin = splitValues3[12];
                BatsmenPos1 = splitValues3[13];
                BatsmenPos2 = splitValues3[14];
                // In the batting data only the out-by-bowler list is renamed. The joined batting
                // text below then carries that change.
                StringBuilder out_data = new StringBuilder((TextUtils.join(",", BatsmenOut_byBowler_arrList)));
                new_data = out_data.toString().replaceAll(prevBowlerId, bowler_Pid);
                BatsmenOut_byBowler_arrList = new ArrayList<>();
                String[] splitValues7 = new_data.split(",");
                Collections.addAll(BatsmenOut_byBowler_arrList, splitValues7);

                StringBuilder batting_data =
                        (new StringBuilder(TextUtils.join(",", BattingPID_arrList)
                                +split+ TextUtils.join(",", BatsmenRuns_arrList)
                                +split+ TextUtils.join(",", BatsmenBallsF_arrList)
                                +split+ TextUtils.join(",", BatsmenSR_arrList) +split+ TextUtils.join(",", Batsmen4s_arrList)
                                +split+ TextUtils.join(",", Batsmen6s_arrList)
                                +split+ TextUtils.join(",", BatsmenOutDetails_arrList)
                                +split+ TextUtils.join(",", BatsmenOut_byFielder_arrList)
                                +split+ TextUtils.join(",", BatsmenOut_byFielder2_arrList)
                                +split+ TextUtils.join(",", BatsmenOut_byBowler_arrList)
                                +split+ TextUtils.join(",", BatsmenCareerMatches_arrList)
                                +split+ TextUtils.join(",", BatsmenCareerRuns_arrList)
                                +split+ TextUtils.join(",", BatsmenCareerHS_arrList)
                                +split+ TextUtils.join(",", WicketNo_arrList)
                                +split+ TextUtils.join(",", FallAtScore_arrList)
                                +split+ TextUtils.join(",", FallAtOver_arrList)
                                +split+ TextUtils.join(",", PshipPartners1_arrList) +split+ TextUtils.join(",", PshipPartners2_arrList)
                                +split+ TextUtils.join(",", PartnershipRuns_arrList) +split+ TextUtils.join(",", PartnershipBalls_arrList)
                                +split+ TextUtils.join(",", PartnershipOutDetails_arrList)
                                +split+ TextUtils.join(",", PshipPartners1_runs_arrList) +split+ TextUtils.join(",", PshipPartners2_runs_arrList)
                                +split+ TextUtils.join(",", PshipPartners1_balls_arrList) +split+ TextUtils.join(",", PshipPartners2_balls_arrList)
                                +split+ TextUtils.join(",", BatsmenPshipRuns_arrList)
                                +split+ TextUtils.join(",", BatsmenPshipBalls_arrList)));

                StringBuilder comments_name =
                        new StringBuilder((TextUtils.join(",", comBowler_arrList)));
                // In the commentary, only the bowler list is renamed before the seven sections are
                // joined again.
                new_data = comments_name.toString().replaceAll(prevBowlerId, bowler_Pid);
                comBowler_arrList = new ArrayList<>();
                String[] splitValues9 = new_data.split(",");
                Collections.addAll(comBowler_arrList, splitValues9);

                StringBuilder commentry_data = (new StringBuilder(TextUtils.join(",", comBalls_arrList)
                +split+ TextUtils.join(",", comBowler_arrList)
                +split +TextUtils.join(",", comStriker_arrList)
                +split+ TextUtils.join(",", comRuns_circle_arrList)
                +split+ TextUtils.join("|", comRuns_arrList)
                +split+ TextUtils.join(",", comBallType_arrList)
                +split+ TextUtils.join(",", comOutBatsmen_arrList)));
                StringBuilder commentry_stat =
                        (new StringBuilder((TextUtils.join(split, comStatsComm_arrList))));
                // Stats entries are joined with backticks, renamed and split back, dropping empty
                // pieces.
                new_data = commentry_stat.toString().replaceAll(prevBowlerId, bowler_Pid);
                comStatsComm_arrList = new ArrayList<>();
                String[] splitValues12 = new_data.split("`");
                for (String s : splitValues12) {
                    if (!s.equals("")) comStatsComm_arrList.add(s);
                }

                // The state, batting, commentary and stats texts go into the same map as the
                // bowling text, so one call writes all five sections.
                updateState.put("/undo_ball_data/"+inning+"/"+ UndoBalls+"/string_data", String_data);
                updateState.put("/undo_ball_data/"+inning+"/"+ UndoBalls+"/battingArr_data", batting_data.toString());
                updateState.put("/undo_ball_data/"+inning+"/"+ UndoBalls+"/comntryArr_data", commentry_data.toString());
                updateState.put("/undo_ball_data/"+inning+"/"+ UndoBalls+"/comntryArr_stat", new_data);
            }
            // All changed sections go in one updateChildren call, a single multi-path update.
            liveMatchDB.updateChildren(updateState);
            // The message appears as soon as the update is queued; it does not wait for the write
            // to finish.
            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
        }
        // If edits is for the past 1st inning data
        else if (inning.equals("1st")){
            // The first-inning branch repeats the steps on the FI_ lists and writes under
            // FIUndoBalls.
            prevBowlerId = FI_BowlingPID_arrList.get(index);
            FI_BowlingPID_arrList.set(index, bowler_Pid);

            FI_BowlerOvers_arrList.set(index, OverV);
            FI_BowlerMaiden_arrList.set(index, OverM);
            FI_BowlerRuns_arrList.set(index, OverR);
            FI_BowlerWickets_arrList.set(index, OverW);
            FI_BowlerDot_arrList.set(index, OverD);
            FI_Bowler4s_arrList.set(index, Over4s);
            FI_Bowler6s_arrList.set(index, Over6s);

//            Calculate and set economy
            int bfairsOv = (int)Double.parseDouble(FI_BowlerOvers_arrList.get(index));
            int bfairsBall = (int) Math.round((Double.parseDouble(FI_BowlerOvers_arrList.get(index)) - bfairsOv) * 10);
            float bfairsbbrCal = Integer.parseInt(FI_BowlerRuns_arrList.get(index));

            // Same formula as above, so zero overs also give an economy of 0.
            float bfairsbEcon = ((bfairsOv* BallsPerOver) + bfairsBall) == 0 ? 0 : (bfairsbbrCal* BallsPerOver) / ((bfairsOv* BallsPerOver) + bfairsBall);
            FI_BowlerEconomy_arrList.set(index, ""+ df.format(bfairsbEcon));

            Map<String, Object> updateState = new HashMap<>();
            // Undo ball update
            String split="`";
            // Sections 12, 13, 18 and 19 are written as "-" because the first-inning lists do not
            // hold those values. This keeps the 20-section layout.
            StringBuilder bowling_data = new StringBuilder((TextUtils.join(",", FI_BowlingPID_arrList)
                    +split+ TextUtils.join(",", FI_BowlerOvers_arrList) +split+ TextUtils.join(",", FI_BowlerMaiden_arrList)
                    +split+ TextUtils.join(",", FI_BowlerRuns_arrList)
                    +split+ TextUtils.join(",", FI_BowlerWickets_arrList)
                    +split+ TextUtils.join(",", FI_BowlerEconomy_arrList)
                    +split+ TextUtils.join(",", FI_BowlerDot_arrList) +split+ TextUtils.join(",", FI_Bowler4s_arrList)
                    +split+ TextUtils.join(",", FI_Bowler6s_arrList)
                    +split+ TextUtils.join(",", FI_BowlerCareerMatches_arrList)
                    +split+ TextUtils.join(",", FI_BowlerCareerWickets_arrList)
                    +split+ TextUtils.join(",", FI_BowlerCareerBBI_arrList)+split+"-" +split+"-"
                    +split+ TextUtils.join(",", FI_FastestArray_arrList)
                    +split+ TextUtils.join(",", FI_Hattrick_arrList)
                    +split+ TextUtils.join(",", FI_BowlerExtrasWide_arrList)
                    +split+ TextUtils.join(",", FI_BowlerExtrasNoBall_arrList)
                    +split+"-"+split+"-"));
            String new_data = bowling_data.toString().replaceAll(prevBowlerId, bowler_Pid);
            // The new text is also cached in FI_bowling_data, which updateBatsmenDetails later
            // renames and re-splits.
            FI_bowling_data = new_data;
            updateState.put("/undo_ball_data/"+inning+"/"+ FIUndoBalls+"/bowlingArr_data", FI_bowling_data);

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

            // Actively update scorer changes in string array and local variable
            String[] splitValues = new_data.split(split);
            // Refills the FI_ bowling lists from the renamed text, reading the same sections as
            // retrieve_FirstInning.
            if (splitValues.length > 0) {
//            Get Bowling details; parts 12, 13, 18 and 19 are placeholders in the 1st inning data
                String[] splitValues1 = splitValues[0].split(",");
                Collections.addAll(FI_BowlingPID_arrList, splitValues1);
                String[] splitValues2 = splitValues[1].split(",");
                Collections.addAll(FI_BowlerOvers_arrList, splitValues2);
                String[] splitValues3 = splitValues[2].split(",");
                Collections.addAll(FI_BowlerMaiden_arrList, splitValues3);
                String[] splitValues4 = splitValues[3].split(",");
                Collections.addAll(FI_BowlerRuns_arrList, splitValues4);
                String[] splitValues5 = splitValues[4].split(",");
                Collections.addAll(FI_BowlerWickets_arrList, splitValues5);
                String[] splitValues6 = splitValues[5].split(",");
                Collections.addAll(FI_BowlerEconomy_arrList, splitValues6);
                String[] splitValues7 = splitValues[6].split(",");
                Collections.addAll(FI_BowlerDot_arrList, splitValues7);
                String[] splitValues8 = splitValues[7].split(",");
                Collections.addAll(FI_Bowler4s_arrList, splitValues8);
                String[] splitValues9 = splitValues[8].split(",");
                Collections.addAll(FI_Bowler6s_arrList, splitValues9);
                String[] splitValues10 = splitValues[9].split(",");
                Collections.addAll(FI_BowlerCareerMatches_arrList, splitValues10);
                String[] splitValues11 = splitValues[10].split(",");
                Collections.addAll(FI_BowlerCareerWickets_arrList, splitValues11);
                String[] splitValues12 = splitValues[11].split(",");
                Collections.addAll(FI_BowlerCareerBBI_arrList, splitValues12);
                String[] splitValues13 = splitValues[14].split(",");
                Collections.addAll(FI_FastestArray_arrList, splitValues13);
                String[] splitValues14 = splitValues[15].split(",");
                Collections.addAll(FI_Hattrick_arrList, splitValues14);
                String[] splitValues15 = splitValues[16].split(",");
                Collections.addAll(FI_BowlerExtrasWide_arrList, splitValues15);
                String[] splitValues16 = splitValues[17].split(",");
                Collections.addAll(FI_BowlerExtrasNoBall_arrList, splitValues16);
            }

            if (!prevBowlerId.equals(bowler_Pid)) {

                // The out-by-bowler list is renamed and re-split first, so it is in the same state
                // as the renamed batting text built below.
                StringBuilder out_data = new StringBuilder((TextUtils.join(",", FI_BatsmenOut_byBowler_arrList)));
                new_data = out_data.toString().replaceAll(prevBowlerId, bowler_Pid);
                FI_BatsmenOut_byBowler_arrList = new ArrayList<>();
                String[] splitValues7 = new_data.split(",");
                Collections.addAll(FI_BatsmenOut_byBowler_arrList, splitValues7);

                StringBuilder batting_data =
                        new StringBuilder(TextUtils.join(",", FI_BattingPID_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenRuns_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenBallsF_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenSR_arrList) +split+ TextUtils.join(",", FI_Batsmen4s_arrList)
                                +split+ TextUtils.join(",", FI_Batsmen6s_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenOutDetails_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenOut_byFielder_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenOut_byFielder2_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenOut_byBowler_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenCareerMatches_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenCareerRuns_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenCareerHS_arrList)
                                +split+ TextUtils.join(",", FI_WicketNo_arrList)
                                +split+ TextUtils.join(",", FI_FallAtScore_arrList)
                                +split+ TextUtils.join(",", FI_FallAtOver_arrList)
                                +split+ TextUtils.join(",", FI_PshipPartners1_arrList) +split+ TextUtils.join(",", FI_PshipPartners2_arrList)
                                +split+ TextUtils.join(",", FI_PartnershipRuns_arrList) +split+ TextUtils.join(",", FI_PartnershipBalls_arrList)
                                +split+ TextUtils.join(",", FI_PartnershipOutDetails_arrList)
                                +split+ TextUtils.join(",", FI_PshipPartners1_runs_arrList) +split+ TextUtils.join(",", FI_PshipPartners2_runs_arrList)
                                +split+ TextUtils.join(",", FI_PshipPartners1_balls_arrList) +split+ TextUtils.join(",", FI_PshipPartners2_balls_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenPshipRuns_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenPshipBalls_arrList));
                // Unlike the current branch, the whole batting text is renamed here and cached in
                // FI_batting_data, which is then added to updateState.
                new_data = batting_data.toString().replaceAll(prevBowlerId, bowler_Pid);
                FI_batting_data = new_data;
                updateState.put("/undo_ball_data/"+inning+"/"+ FIUndoBalls+"/battingArr_data", FI_batting_data);

                StringBuilder comments_name =
                        new StringBuilder((TextUtils.join(",", FI_comBowler_arrList)));
                // Only the bowler names of the commentary are renamed. The rejoined text is cached
                // in FI_Commentry_data.
                new_data = comments_name.toString().replaceAll(prevBowlerId, bowler_Pid);
                FI_comBowler_arrList = new ArrayList<>();
                String[] splitValues9 = new_data.split(",");
                Collections.addAll(FI_comBowler_arrList, splitValues9);

                StringBuilder commentry_data = (new StringBuilder(TextUtils.join(",", FI_comBalls_arrList)
                        +split+ TextUtils.join(",", FI_comBowler_arrList) +split +TextUtils.join(",", FI_comStriker_arrList)
                        +split+ TextUtils.join(",", FI_comRuns_circle_arrList) +split+ TextUtils.join("|", FI_comRuns_arrList)
                        +split+ TextUtils.join(",", FI_comBallType_arrList)
                        +split+ TextUtils.join(",", FI_comOutBatsmen_arrList)));
                new_data = commentry_data.toString();
                FI_Commentry_data = new_data;

                StringBuilder commentry_stat =
                        (new StringBuilder(FI_Commentry_stats));
                // Stats are renamed in the cached raw text rather than the list, and the list is
                // then rebuilt from it.
                new_data = commentry_stat.toString().replaceAll(prevBowlerId, bowler_Pid);
                FI_Commentry_stats = new_data;
                FI_comStats_arrList = new ArrayList<>();
                String[] splitValues12 = FI_Commentry_stats.split(split);
                for (String s : splitValues12) {
                    if (!s.equals("")) FI_comStats_arrList.add(s);
                }

                updateState.put("/undo_ball_data/"+inning+"/"+ FIUndoBalls+"/bowlingArr_data", FI_bowling_data);
                updateState.put("/undo_ball_data/"+inning+"/"+ FIUndoBalls+"/comntryArr_data", FI_Commentry_data);
                updateState.put("/undo_ball_data/"+inning+"/"+ FIUndoBalls+"/comntryArr_stat", FI_Commentry_stats);
            }
            // Writes every changed first-inning section in one multi-path update.
            liveMatchDB.updateChildren(updateState);
            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
        }
        // Returns true on every path.
        return true;
    }

    /**
     * Applies an edited batting line at upd_position of the chosen inning. When the batsman id
     * changes, it also renames that id across the stored state, bowling and commentary texts.
     * upd_position must be valid in that inning's lists, and runs and balls must parse as
     * integers. An inning that is neither the current one nor "1st" leaves everything unchanged;
     * the method returns true either way.
     */
    public static boolean updateBatsmenDetails(int upd_position, String inning, String _batsman_runs, String _batsman_balls, String _batsman_4s, String _batsman_6s, String _batsman_ID, String _batsman_out_fielder, String _batsman_out_fielder2, String _batsman_out, Activity activity) {

        if (currentInning.equals(inning)) {
            // The old id is read before the list changes, because it is the text replaced below.
            String prev_batsman_ID = BattingPID_arrList.get(upd_position);

            BattingPID_arrList.set(upd_position, _batsman_ID);
            BatsmenRuns_arrList.set(upd_position, _batsman_runs);
            BatsmenBallsF_arrList.set(upd_position, _batsman_balls);
            Batsmen4s_arrList.set(upd_position, _batsman_4s);
            Batsmen6s_arrList.set(upd_position, _batsman_6s);
            BatsmenOut_byFielder_arrList.set(upd_position, _batsman_out_fielder);
            BatsmenOut_byFielder2_arrList.set(upd_position, _batsman_out_fielder2);
            BatsmenOutDetails_arrList.set(upd_position, _batsman_out);
            // Strike rate is runs × 100 / balls in float arithmetic. For example, 45 runs off 30
            // balls gives 4500 / 30 = 150.0 before df formats it. Both values must parse as
            // integers or parseInt throws. A ball count of 0 gives a strike rate of 0.
            float sr1 = Integer.parseInt(BatsmenBallsF_arrList.get(upd_position)) == 0 ? 0 : (float) (Integer.parseInt(BatsmenRuns_arrList.get(upd_position)) * 100) / Integer.parseInt(BatsmenBallsF_arrList.get(upd_position));
            BatsmenSR_arrList.set(upd_position, "" + df.format(sr1));

            // Joins all 27 batting sections in the order retriveUndoBallData reads them.
            String string_data = TextUtils.join(",", BattingPID_arrList) + "`" + TextUtils.join(",", BatsmenRuns_arrList) + "`"
                    + TextUtils.join(",", BatsmenBallsF_arrList) + "`" + TextUtils.join(",", BatsmenSR_arrList) + "`"
                    + TextUtils.join(",", Batsmen4s_arrList) + "`" + TextUtils.join(",", Batsmen6s_arrList) + "`"
                    + TextUtils.join(",", BatsmenOutDetails_arrList) + "`" + TextUtils.join(",", BatsmenOut_byFielder_arrList) + "`"
                    + TextUtils.join(",", BatsmenOut_byFielder2_arrList) + "`" + TextUtils.join(",", BatsmenOut_byBowler_arrList) + "`"
                    + TextUtils.join(",", BatsmenCareerMatches_arrList) + "`" + TextUtils.join(",", BatsmenCareerRuns_arrList)
                    + "`" + TextUtils.join(",", BatsmenCareerHS_arrList)
                    + "`" + TextUtils.join(",", WicketNo_arrList) + "`" + TextUtils.join(",", FallAtScore_arrList) + "`" + TextUtils.join(",", FallAtOver_arrList)
                    + "`" + TextUtils.join(",", PshipPartners1_arrList) + "`" + TextUtils.join(",", PshipPartners2_arrList)
                    + "`" + TextUtils.join(",", PartnershipRuns_arrList) + "`" + TextUtils.join(",", PartnershipBalls_arrList)
                    + "`" + TextUtils.join(",", PartnershipOutDetails_arrList) + "`" + TextUtils.join(",", PshipPartners1_runs_arrList)
                    + "`" + TextUtils.join(",", PshipPartners2_runs_arrList) + "`" + TextUtils.join(",", PshipPartners1_balls_arrList)
                    + "`" + TextUtils.join(",", PshipPartners2_balls_arrList) + "`" + TextUtils.join(",", BatsmenPshipRuns_arrList)
                    + "`" + TextUtils.join(",", BatsmenPshipBalls_arrList);

            // Renaming covers every batting section, including the partnership partners and the
            // out-by fields that hold the id.
            string_data = string_data.replaceAll(prev_batsman_ID, _batsman_ID);

            Map<String, Object> updatePlayerData = new HashMap<>();
            // Written under UndoBalls, the step that was loaded.
            updatePlayerData.put("/undo_ball_data/" + inning + "/" + UndoBalls + "/battingArr_data", string_data);

            // The lists are replaced and refilled from the renamed text, so memory and the stored
            // step match.
            BattingPID_arrList = new ArrayList<String>();
            BatsmenRuns_arrList = new ArrayList<String>();
            BatsmenBallsF_arrList = new ArrayList<String>();
            BatsmenSR_arrList = new ArrayList<String>();
            Batsmen4s_arrList = new ArrayList<String>();
            Batsmen6s_arrList = new ArrayList<String>();
            BatsmenOutDetails_arrList = new ArrayList<String>();
            BatsmenOut_byFielder_arrList = new ArrayList<String>();
            BatsmenOut_byFielder2_arrList = new ArrayList<String>();
            BatsmenOut_byBowler_arrList = new ArrayList<String>();
            BatsmenCareerMatches_arrList = new ArrayList<String>();
            BatsmenCareerRuns_arrList = new ArrayList<String>();
            BatsmenCareerHS_arrList = new ArrayList<String>();
            WicketNo_arrList = new ArrayList<String>();
            FallAtScore_arrList = new ArrayList<String>();
            FallAtOver_arrList = new ArrayList<String>();
            PshipPartners1_arrList = new ArrayList<String>();
            PshipPartners2_arrList = new ArrayList<String>();
            PartnershipRuns_arrList = new ArrayList<String>();
            PartnershipBalls_arrList = new ArrayList<String>();
            PartnershipOutDetails_arrList = new ArrayList<String>();
            PshipPartners1_runs_arrList = new ArrayList<String>();
            PshipPartners2_runs_arrList = new ArrayList<String>();
            PshipPartners1_balls_arrList = new ArrayList<String>();
            PshipPartners2_balls_arrList = new ArrayList<String>();
            BatsmenPshipRuns_arrList = new ArrayList<String>();
            BatsmenPshipBalls_arrList = new ArrayList<String>();

            //-----BATTING DATA attach to array list-----
            String[] data_arr = string_data.split("`");
            if (data_arr.length > 0) {
                String[] _data_s = data_arr[0].split(",");
                Collections.addAll(BattingPID_arrList, _data_s);
                _data_s = data_arr[1].split(",");
                Collections.addAll(BatsmenRuns_arrList, _data_s);
                _data_s = data_arr[2].split(",");
                Collections.addAll(BatsmenBallsF_arrList, _data_s);
                _data_s = data_arr[3].split(",");
                Collections.addAll(BatsmenSR_arrList, _data_s);
                _data_s = data_arr[4].split(",");
                Collections.addAll(Batsmen4s_arrList, _data_s);
                _data_s = data_arr[5].split(",");
                Collections.addAll(Batsmen6s_arrList, _data_s);
                _data_s = data_arr[6].split(",");
                Collections.addAll(BatsmenOutDetails_arrList, _data_s);
                _data_s = data_arr[7].split(",");
                Collections.addAll(BatsmenOut_byFielder_arrList, _data_s);
                _data_s = data_arr[8].split(",");
                Collections.addAll(BatsmenOut_byFielder2_arrList, _data_s);
                _data_s = data_arr[9].split(",");
                Collections.addAll(BatsmenOut_byBowler_arrList, _data_s);
                _data_s = data_arr[10].split(",");
                Collections.addAll(BatsmenCareerMatches_arrList, _data_s);
                _data_s = data_arr[11].split(",");
                Collections.addAll(BatsmenCareerRuns_arrList, _data_s);
                _data_s = data_arr[12].split(",");
                Collections.addAll(BatsmenCareerHS_arrList, _data_s);
                //-----PARTNERSHIP DATA-----
                _data_s = data_arr[13].split(",");
                Collections.addAll(WicketNo_arrList, _data_s);
                _data_s = data_arr[14].split(",");
                Collections.addAll(FallAtScore_arrList, _data_s);
                _data_s = data_arr[15].split(",");
                Collections.addAll(FallAtOver_arrList, _data_s);
                _data_s = data_arr[16].split(",");
                Collections.addAll(PshipPartners1_arrList, _data_s);
                _data_s = data_arr[17].split(",");
                Collections.addAll(PshipPartners2_arrList, _data_s);
                _data_s = data_arr[18].split(",");
                Collections.addAll(PartnershipRuns_arrList, _data_s);
                _data_s = data_arr[19].split(",");
                Collections.addAll(PartnershipBalls_arrList, _data_s);
                _data_s = data_arr[20].split(",");
                Collections.addAll(PartnershipOutDetails_arrList, _data_s);
                _data_s = data_arr[21].split(",");
                Collections.addAll(PshipPartners1_runs_arrList, _data_s);
                _data_s = data_arr[22].split(",");
                Collections.addAll(PshipPartners2_runs_arrList, _data_s);
                _data_s = data_arr[23].split(",");
                Collections.addAll(PshipPartners1_balls_arrList, _data_s);
                _data_s = data_arr[24].split(",");
                Collections.addAll(PshipPartners2_balls_arrList, _data_s);
                _data_s = data_arr[25].split(",");
                Collections.addAll(BatsmenPshipRuns_arrList, _data_s);
                _data_s = data_arr[26].split(",");
                Collections.addAll(BatsmenPshipBalls_arrList, _data_s);
            }
            // The other sections are touched only when the id changed.
            if (!prev_batsman_ID.equals(_batsman_ID)) {
                //-----BATSMEN POSITION NAME-----
                String part_1_arr;
                String part_2_arr;
                // For a not-out batsman, the end that held the old id takes the new one; when the
                // striker does not match, the non-striker is replaced. Both position fields then
                // follow the two ends.
                if (_batsman_out.equals("not out")) {
                    if (Striker.equals(prev_batsman_ID)) {
                        Striker = _batsman_ID;
                    } else {
                        Non_Striker = _batsman_ID;
                    }
                    BatsmenPos1 = Striker;
                    BatsmenPos2 = Non_Striker;
                }
                //-----STRING DATA-----
                String string_low_arr = Striker + "," + Non_Striker + "," + LastOverBowler + "," + CurrentBowler
                        + "," + CanceledBowler + "," + BowlerState + "," + StrikerState + "," + NonStrikerState
                        + "," + InngState + "," + LastOutBatsmen + "," + chgBatsmenState + "," + Winner + "," + WinMargin + "," + BatsmenPos1 + "," + BatsmenPos2;

                string_low_arr = string_low_arr.replaceAll(prev_batsman_ID, _batsman_ID);

                // split the replaced state string back into its fields
                String[] low_arr = string_low_arr.split(",");
                Striker = low_arr[0];
                Non_Striker = low_arr[1];
                LastOverBowler = low_arr[2];
                CurrentBowler = low_arr[3];
                CanceledBowler = low_arr[4];
                BowlerState = low_arr[5];
                StrikerState = low_arr[6];
                NonStrikerState = low_arr[7];
                InngState = low_arr[8];
                LastOutBatsmen = low_arr[9];
                chgBatsmenState = low_arr[10];
                Winner = low_arr[11];
                WinMargin = low_arr[12];
                BatsmenPos1 = low_arr[13];
                BatsmenPos2 = low_arr[14];

                // The bowling sections are renamed as well, so any bowling section holding the old
                // id follows the change.
                part_1_arr = TextUtils.join(",", BowlingPID_arrList) + "`" + TextUtils.join(",", BowlerOvers_arrList) + "`"
                        + TextUtils.join(",", BowlerMaiden_arrList) + "`" + TextUtils.join(",", BowlerRuns_arrList) + "`"
                        + TextUtils.join(",", BowlerWickets_arrList) + "`" + TextUtils.join(",", BowlerEconomy_arrList) + "`"
                        + TextUtils.join(",", BowlerDot_arrList) + "`" + TextUtils.join(",", Bowler4s_arrList) + "`"
                        + TextUtils.join(",", Bowler6s_arrList) + "`" + TextUtils.join(",", BowlerCareerMatches_arrList) + "`"
                        + TextUtils.join(",", BowlerCareerWickets_arrList) + "`" + TextUtils.join(",", BowlerCareerBBI_arrList) + "`"
                        + TextUtils.join(",", latestBBI_arrList) + "`" + TextUtils.join(",", CurrentOverArray_arrList) + "`"
                        + TextUtils.join(",", FastestArray_arrList) + "`" + TextUtils.join(",", Hattrick_arrList)
                        + "`" + TextUtils.join(",", BowlerExtrasWide_arrList) + "`" + TextUtils.join(",", BowlerExtrasNoBall_arrList)
                        + "`" + TextUtils.join(",", BowlerHattrickState_arrList) + "`" + TextUtils.join(",", BowlerHattrickWicketIds_arrList);

                part_1_arr = part_1_arr.replaceAll(prev_batsman_ID, _batsman_ID);

                BowlingPID_arrList = new ArrayList<String>();
                BowlerOvers_arrList = new ArrayList<String>();
                BowlerMaiden_arrList = new ArrayList<String>();
                BowlerRuns_arrList = new ArrayList<String>();
                BowlerWickets_arrList = new ArrayList<String>();
                BowlerEconomy_arrList = new ArrayList<String>();
                BowlerDot_arrList = new ArrayList<String>();
                Bowler4s_arrList = new ArrayList<String>();
                Bowler6s_arrList = new ArrayList<String>();
                latestBBI_arrList = new ArrayList<String>();
                BowlerCareerMatches_arrList = new ArrayList<String>();
                BowlerCareerWickets_arrList = new ArrayList<String>();
                BowlerCareerBBI_arrList = new ArrayList<String>();
                BowlerExtrasWide_arrList = new ArrayList<String>();
                BowlerExtrasNoBall_arrList = new ArrayList<String>();
                BowlerHattrickState_arrList = new ArrayList<String>();
                BowlerHattrickWicketIds_arrList = new ArrayList<String>();
                CurrentOverArray_arrList = new ArrayList<String>();
                FastestArray_arrList = new ArrayList<String>();
                Hattrick_arrList = new ArrayList<String>();

                //-----BOWLING DATA attach to array list-----
                String[] data_arr1 = part_1_arr.split("`");
                if (data_arr1.length > 0) {
                    String[] _data_s = data_arr1[0].split(",");
                    Collections.addAll(BowlingPID_arrList, _data_s);
                    _data_s = data_arr1[1].split(",");
                    Collections.addAll(BowlerOvers_arrList, _data_s);
                    _data_s = data_arr1[2].split(",");
                    Collections.addAll(BowlerMaiden_arrList, _data_s);
                    _data_s = data_arr1[3].split(",");
                    Collections.addAll(BowlerRuns_arrList, _data_s);
                    _data_s = data_arr1[4].split(",");
                    Collections.addAll(BowlerWickets_arrList, _data_s);
                    _data_s = data_arr1[5].split(",");
                    Collections.addAll(BowlerEconomy_arrList, _data_s);
                    _data_s = data_arr1[6].split(",");
                    Collections.addAll(BowlerDot_arrList, _data_s);
                    _data_s = data_arr1[7].split(",");
                    Collections.addAll(Bowler4s_arrList, _data_s);
                    _data_s = data_arr1[8].split(",");
                    Collections.addAll(Bowler6s_arrList, _data_s);
                    _data_s = data_arr1[9].split(",");
                    Collections.addAll(BowlerCareerMatches_arrList, _data_s);
                    _data_s = data_arr1[10].split(",");
                    Collections.addAll(BowlerCareerWickets_arrList, _data_s);
                    _data_s = data_arr1[11].split(",");
                    Collections.addAll(BowlerCareerBBI_arrList, _data_s);
                    _data_s = data_arr1[12].split(",");
                    Collections.addAll(latestBBI_arrList, _data_s);
                    _data_s = data_arr1[13].split(",");
                    Collections.addAll(CurrentOverArray_arrList, _data_s);
                    _data_s = data_arr1[14].split(",");
                    Collections.addAll(FastestArray_arrList, _data_s);
                    _data_s = data_arr1[15].split(",");
                    Collections.addAll(Hattrick_arrList, _data_s);
                    _data_s = data_arr1[16].split(",");
                    Collections.addAll(BowlerExtrasWide_arrList, _data_s);
                    _data_s = data_arr1[17].split(",");
                    Collections.addAll(BowlerExtrasNoBall_arrList, _data_s);
                    _data_s = data_arr1[18].split(",");
                    Collections.addAll(BowlerHattrickState_arrList, _data_s);
                    _data_s = data_arr1[19].split(",");
                    Collections.addAll(BowlerHattrickWicketIds_arrList, _data_s);
                }

                // Commentary is renamed as one text, so striker and out-batsman entries follow the
                // change.
                String part_2_arr1 = TextUtils.join(",", comBalls_arrList) + "`" + TextUtils.join(",", comBowler_arrList) + "`"
                        + TextUtils.join(",", comStriker_arrList) + "`" + TextUtils.join(",", comRuns_circle_arrList) + "`"
                        + TextUtils.join("|", comRuns_arrList) + "`" + TextUtils.join(",", comBallType_arrList)
                        + "`" + TextUtils.join(",", comOutBatsmen_arrList);

                part_2_arr1 = part_2_arr1.replaceAll(prev_batsman_ID, _batsman_ID);

                //-----COMMENTARY DATA attach to array list-----
                comBalls_arrList = new ArrayList<String>();
                comBowler_arrList = new ArrayList<String>();
                comStriker_arrList = new ArrayList<String>();
                comRuns_circle_arrList = new ArrayList<String>();
                comRuns_arrList = new ArrayList<String>();
                comBallType_arrList = new ArrayList<String>();
                comOutBatsmen_arrList = new ArrayList<String>();

                String[] data_arr2 = part_2_arr1.split("`");
                if (data_arr2.length > 0) {
                    String[] _data_s = data_arr2[0].split(",");
                    Collections.addAll(comBalls_arrList, _data_s);
                    _data_s = data_arr2[1].split(",");
                    Collections.addAll(comBowler_arrList, _data_s);
                    _data_s = data_arr2[2].split(",");
                    Collections.addAll(comStriker_arrList, _data_s);
                    _data_s = data_arr2[3].split(",");
                    Collections.addAll(comRuns_circle_arrList, _data_s);
                    String[] _data_s1 = data_arr2[4].split("\\|");
                    Collections.addAll(comRuns_arrList, _data_s1);
                    _data_s = data_arr2[5].split(",");
                    Collections.addAll(comBallType_arrList, _data_s);
                    _data_s = data_arr2[6].split(",");
                    Collections.addAll(comOutBatsmen_arrList, _data_s);
                }

                // Stats are joined with backticks, renamed, and split back without empty pieces.
                part_2_arr = TextUtils.join("`", comStatsComm_arrList);
                part_2_arr = part_2_arr.replaceAll(prev_batsman_ID, _batsman_ID);

                //-----COMMENTARY STATS DATA attach to array list-----
                comStatsComm_arrList = new ArrayList<String>();
                String[] stats_arr = part_2_arr.split("`");
                for (int i = 0; i < stats_arr.length; i++) {
                    if (!stats_arr[i].equals("")) {
                        comStatsComm_arrList.add(stats_arr[i]);
                    }
                }

                // Four more sections join the batting one in the same multi-path update.
                updatePlayerData.put("/undo_ball_data/" + inning + "/" + UndoBalls + "/string_data", string_low_arr);
                updatePlayerData.put("/undo_ball_data/" + inning + "/" + UndoBalls + "/bowlingArr_data", part_1_arr);
                updatePlayerData.put("/undo_ball_data/" + inning + "/" + UndoBalls + "/comntryArr_data", part_2_arr1);
                updatePlayerData.put("/undo_ball_data/" + inning + "/" + UndoBalls + "/comntryArr_stat", part_2_arr);
            }

            liveMatchDB.updateChildren(updatePlayerData);

            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
        }
        else if (inning.equals("1st")) {
            // The first-inning branch edits the FI_ lists and the cached FI_ texts and writes
            // under FIUndoBalls. The state text is not touched here.
            String prev_batsman_ID = FI_BattingPID_arrList.get(upd_position);

            FI_BatsmenRuns_arrList.set(upd_position, _batsman_runs);
            FI_BatsmenBallsF_arrList.set(upd_position, _batsman_balls);
            FI_Batsmen4s_arrList.set(upd_position, _batsman_4s);
            FI_Batsmen6s_arrList.set(upd_position, _batsman_6s);
            FI_BattingPID_arrList.set(upd_position, _batsman_ID);
            FI_BatsmenOut_byFielder_arrList.set(upd_position, _batsman_out_fielder);
            FI_BatsmenOut_byFielder2_arrList.set(upd_position, _batsman_out_fielder2);
            FI_BatsmenOutDetails_arrList.set(upd_position, _batsman_out);
            float sr1 = Integer.parseInt(FI_BatsmenBallsF_arrList.get(upd_position)) == 0 ? 0 : (float) (Integer.parseInt(FI_BatsmenRuns_arrList.get(upd_position)) * 100) / Integer.parseInt(FI_BatsmenBallsF_arrList.get(upd_position));
            FI_BatsmenSR_arrList.set(upd_position, "" + df.format(sr1));

            // The first-inning batting text is rebuilt from the lists, renamed, and cached in
            // FI_batting_data.
            FI_batting_data = TextUtils.join(",", FI_BattingPID_arrList) + "`" + TextUtils.join(",", FI_BatsmenRuns_arrList) + "`"
                    + TextUtils.join(",", FI_BatsmenBallsF_arrList) + "`" + TextUtils.join(",", FI_BatsmenSR_arrList) + "`"
                    + TextUtils.join(",", FI_Batsmen4s_arrList) + "`" + TextUtils.join(",", FI_Batsmen6s_arrList) + "`"
                    + TextUtils.join(",", FI_BatsmenOutDetails_arrList) + "`" + TextUtils.join(",", FI_BatsmenOut_byFielder_arrList) + "`"
                    + TextUtils.join(",", FI_BatsmenOut_byFielder2_arrList) + "`" + TextUtils.join(",", FI_BatsmenOut_byBowler_arrList) + "`"
                    + TextUtils.join(",", FI_BatsmenCareerMatches_arrList) + "`" + TextUtils.join(",", FI_BatsmenCareerRuns_arrList) + "`"
                    + TextUtils.join(",", FI_BatsmenCareerHS_arrList) + "`" + TextUtils.join(",", FI_WicketNo_arrList) + "`" + TextUtils.join(",", FI_FallAtScore_arrList)
                    + "`" + TextUtils.join(",", FI_FallAtOver_arrList) + "`" + TextUtils.join(",", FI_PshipPartners1_arrList) + "`" + TextUtils.join(",", FI_PshipPartners2_arrList)
                    + "`" + TextUtils.join(",", FI_PartnershipRuns_arrList) + "`" + TextUtils.join(",", FI_PartnershipBalls_arrList) + "`" + TextUtils.join(",", FI_PartnershipOutDetails_arrList)
                    + "`" + TextUtils.join(",", FI_PshipPartners1_runs_arrList) + "`" + TextUtils.join(",", FI_PshipPartners2_runs_arrList)
                    + "`" + TextUtils.join(",", FI_PshipPartners1_balls_arrList) + "`" + TextUtils.join(",", FI_PshipPartners2_balls_arrList)
                    + "`" + TextUtils.join(",", FI_BatsmenPshipRuns_arrList) + "`" + TextUtils.join(",", FI_BatsmenPshipBalls_arrList);

            FI_batting_data = FI_batting_data.replaceAll(prev_batsman_ID, _batsman_ID);

            Map<String, Object> updatePlayerData = new HashMap<>();
            updatePlayerData.put("/undo_ball_data/" + inning + "/" + FIUndoBalls + "/battingArr_data", FI_batting_data);


            FI_BattingPID_arrList = new ArrayList<String>();
            FI_BatsmenRuns_arrList = new ArrayList<String>();
            FI_BatsmenBallsF_arrList = new ArrayList<String>();
            FI_BatsmenSR_arrList = new ArrayList<String>();
            FI_Batsmen4s_arrList = new ArrayList<String>();
            FI_Batsmen6s_arrList = new ArrayList<String>();
            FI_BatsmenOutDetails_arrList = new ArrayList<String>();
            FI_BatsmenOut_byFielder_arrList = new ArrayList<String>();
            FI_BatsmenOut_byFielder2_arrList = new ArrayList<String>();
            FI_BatsmenOut_byBowler_arrList = new ArrayList<String>();
            FI_BatsmenCareerMatches_arrList = new ArrayList<String>();
            FI_BatsmenCareerRuns_arrList = new ArrayList<String>();
            FI_BatsmenCareerHS_arrList = new ArrayList<String>();
            FI_WicketNo_arrList = new ArrayList<String>();
            FI_FallAtScore_arrList = new ArrayList<String>();
            FI_FallAtOver_arrList = new ArrayList<String>();
            FI_PshipPartners1_arrList = new ArrayList<String>();
            FI_PshipPartners2_arrList = new ArrayList<String>();
            FI_PartnershipRuns_arrList = new ArrayList<String>();
            FI_PartnershipBalls_arrList = new ArrayList<String>();
            FI_PartnershipOutDetails_arrList = new ArrayList<String>();
            FI_PshipPartners1_runs_arrList = new ArrayList<String>();
            FI_PshipPartners2_runs_arrList = new ArrayList<String>();
            FI_PshipPartners1_balls_arrList = new ArrayList<String>();
            FI_PshipPartners2_balls_arrList = new ArrayList<String>();
            FI_BatsmenPshipRuns_arrList = new ArrayList<String>();
            FI_BatsmenPshipBalls_arrList = new ArrayList<String>();

            //-----BATTING DATA attach to array list-----
            String[] data_arr = FI_batting_data.split("`");
            if (data_arr.length > 0) {
                String[] _data_s = data_arr[0].split(",");
                Collections.addAll(FI_BattingPID_arrList, _data_s);
                _data_s = data_arr[1].split(",");
                Collections.addAll(FI_BatsmenRuns_arrList, _data_s);
                _data_s = data_arr[2].split(",");
                Collections.addAll(FI_BatsmenBallsF_arrList, _data_s);
                _data_s = data_arr[3].split(",");
                Collections.addAll(FI_BatsmenSR_arrList, _data_s);
                _data_s = data_arr[4].split(",");
                Collections.addAll(FI_Batsmen4s_arrList, _data_s);
                _data_s = data_arr[5].split(",");
                Collections.addAll(FI_Batsmen6s_arrList, _data_s);
                _data_s = data_arr[6].split(",");
                Collections.addAll(FI_BatsmenOutDetails_arrList, _data_s);
                _data_s = data_arr[7].split(",");
                Collections.addAll(FI_BatsmenOut_byFielder_arrList, _data_s);
                _data_s = data_arr[8].split(",");
                Collections.addAll(FI_BatsmenOut_byFielder2_arrList, _data_s);
                _data_s = data_arr[9].split(",");
                Collections.addAll(FI_BatsmenOut_byBowler_arrList, _data_s);
                _data_s = data_arr[10].split(",");
                Collections.addAll(FI_BatsmenCareerMatches_arrList, _data_s);
                _data_s = data_arr[11].split(",");
                Collections.addAll(FI_BatsmenCareerRuns_arrList, _data_s);
                _data_s = data_arr[12].split(",");
                Collections.addAll(FI_BatsmenCareerHS_arrList, _data_s);
                //-----PARTNERSHIP DATA-----
                _data_s = data_arr[13].split(",");
                Collections.addAll(FI_WicketNo_arrList, _data_s);
                _data_s = data_arr[14].split(",");
                Collections.addAll(FI_FallAtScore_arrList, _data_s);
                _data_s = data_arr[15].split(",");
                Collections.addAll(FI_FallAtOver_arrList, _data_s);
                _data_s = data_arr[16].split(",");
                Collections.addAll(FI_PshipPartners1_arrList, _data_s);
                _data_s = data_arr[17].split(",");
                Collections.addAll(FI_PshipPartners2_arrList, _data_s);
                _data_s = data_arr[18].split(",");
                Collections.addAll(FI_PartnershipRuns_arrList, _data_s);
                _data_s = data_arr[19].split(",");
                Collections.addAll(FI_PartnershipBalls_arrList, _data_s);
                _data_s = data_arr[20].split(",");
                Collections.addAll(FI_PartnershipOutDetails_arrList, _data_s);
                _data_s = data_arr[21].split(",");
                Collections.addAll(FI_PshipPartners1_runs_arrList, _data_s);
                _data_s = data_arr[22].split(",");
                Collections.addAll(FI_PshipPartners2_runs_arrList, _data_s);
                _data_s = data_arr[23].split(",");
                Collections.addAll(FI_PshipPartners1_balls_arrList, _data_s);
                _data_s = data_arr[24].split(",");
                Collections.addAll(FI_PshipPartners2_balls_arrList, _data_s);
                _data_s = data_arr[25].split(",");
                Collections.addAll(FI_BatsmenPshipRuns_arrList, _data_s);
                _data_s = data_arr[26].split(",");
                Collections.addAll(FI_BatsmenPshipBalls_arrList, _data_s);
            }
            if (!prev_batsman_ID.equals(_batsman_ID)) {

                FI_BowlingPID_arrList = new ArrayList<String>();
                FI_BowlerOvers_arrList = new ArrayList<String>();
                FI_BowlerMaiden_arrList = new ArrayList<String>();
                FI_BowlerRuns_arrList = new ArrayList<String>();
                FI_BowlerWickets_arrList = new ArrayList<String>();
                FI_BowlerDot_arrList = new ArrayList<String>();
                FI_Bowler4s_arrList = new ArrayList<String>();
                FI_Bowler6s_arrList = new ArrayList<String>();
                FI_BowlerCareerBBI_arrList = new ArrayList<String>();
                FI_BowlerCareerMatches_arrList = new ArrayList<String>();
                FI_BowlerCareerWickets_arrList = new ArrayList<String>();
                FI_BowlerCareerEcon_arrList = new ArrayList<String>();
                FI_BowlerExtrasWide_arrList = new ArrayList<String>();
                FI_BowlerExtrasNoBall_arrList = new ArrayList<String>();
                FI_FastestArray_arrList = new ArrayList<String>();
                FI_Hattrick_arrList = new ArrayList<String>();
                FI_BowlerEconomy_arrList = new ArrayList<String>();

                // Unlike the current branch, renaming works on the cached FI_bowling_data text.
                // The lists are then refilled from it, skipping sections 12, 13, 18 and 19.
                FI_bowling_data = FI_bowling_data.replaceAll(prev_batsman_ID, _batsman_ID);

//-----BOWLING DATA attach to array list-----
                String[] data_arr1 = FI_bowling_data.split("`");
                if (data_arr1.length > 0) {
                    String[] _data_s = data_arr1[0].split(",");
                    Collections.addAll(FI_BowlingPID_arrList, _data_s);
                    _data_s = data_arr1[1].split(",");
                    Collections.addAll(FI_BowlerOvers_arrList, _data_s);
                    _data_s = data_arr1[2].split(",");
                    Collections.addAll(FI_BowlerMaiden_arrList, _data_s);
                    _data_s = data_arr1[3].split(",");
                    Collections.addAll(FI_BowlerRuns_arrList, _data_s);
                    _data_s = data_arr1[4].split(",");
                    Collections.addAll(FI_BowlerWickets_arrList, _data_s);
                    _data_s = data_arr1[5].split(",");
                    Collections.addAll(FI_BowlerEconomy_arrList, _data_s);
                    _data_s = data_arr1[6].split(",");
                    Collections.addAll(FI_BowlerDot_arrList, _data_s);
                    _data_s = data_arr1[7].split(",");
                    Collections.addAll(FI_Bowler4s_arrList, _data_s);
                    _data_s = data_arr1[8].split(",");
                    Collections.addAll(FI_Bowler6s_arrList, _data_s);
                    _data_s = data_arr1[9].split(",");
                    Collections.addAll(FI_BowlerCareerMatches_arrList, _data_s);
                    _data_s = data_arr1[10].split(",");
                    Collections.addAll(FI_BowlerCareerWickets_arrList, _data_s);
                    _data_s = data_arr1[11].split(",");
                    Collections.addAll(FI_BowlerCareerBBI_arrList, _data_s);
                    _data_s = data_arr1[14].split(",");
                    Collections.addAll(FI_FastestArray_arrList, _data_s);
                    _data_s = data_arr1[15].split(",");
                    Collections.addAll(FI_Hattrick_arrList, _data_s);
                    _data_s = data_arr1[16].split(",");
                    Collections.addAll(FI_BowlerExtrasWide_arrList, _data_s);
                    _data_s = data_arr1[17].split(",");
                    Collections.addAll(FI_BowlerExtrasNoBall_arrList, _data_s);
                }

//-----COMMENTARY DATA attach to array list-----

                FI_Commentry_data = FI_Commentry_data.replaceAll(prev_batsman_ID, _batsman_ID);

                FI_comBalls_arrList = new ArrayList<String>();
                FI_comBowler_arrList = new ArrayList<String>();
                FI_comStriker_arrList = new ArrayList<String>();
                FI_comRuns_circle_arrList = new ArrayList<String>();
                FI_comRuns_arrList = new ArrayList<String>();
                FI_comBallType_arrList = new ArrayList<String>();
                FI_comOutBatsmen_arrList = new ArrayList<String>();

                String[] data_arr2 = FI_Commentry_data.split("`");
                if (data_arr2.length > 0) {
                    String[] _data_s = data_arr2[0].split(",");
                    Collections.addAll(FI_comBalls_arrList, _data_s);
                    _data_s = data_arr2[1].split(",");
                    Collections.addAll(FI_comBowler_arrList, _data_s);
                    _data_s = data_arr2[2].split(",");
                    Collections.addAll(FI_comStriker_arrList, _data_s);
                    _data_s = data_arr2[3].split(",");
                    Collections.addAll(FI_comRuns_circle_arrList, _data_s);
                    String[] _data_s1 = data_arr2[4].split("\\|");
                    Collections.addAll(FI_comRuns_arrList, _data_s1);
                    _data_s = data_arr2[5].split(",");
                    Collections.addAll(FI_comBallType_arrList, _data_s);
                    _data_s = data_arr2[6].split(",");
                    Collections.addAll(FI_comOutBatsmen_arrList, _data_s);
                }

//-----COMMENTARY STATS DATA attach to array list-----

                FI_Commentry_stats = FI_Commentry_stats.replaceAll(prev_batsman_ID, _batsman_ID);

                FI_comStats_arrList = new ArrayList<String>();
                String[] stats_arr = FI_Commentry_stats.split("`");
                for (int i = 0; i < stats_arr.length; i++) {
                    if (!stats_arr[i].equals("")) {
                        FI_comStats_arrList.add(stats_arr[i]);
                    }
                }

                updatePlayerData.put("/undo_ball_data/" + inning + "/" + FIUndoBalls + "/bowlingArr_data", FI_bowling_data);
                updatePlayerData.put("/undo_ball_data/" + inning + "/" + FIUndoBalls + "/comntryArr_data", FI_Commentry_data);
                updatePlayerData.put("/undo_ball_data/" + inning + "/" + FIUndoBalls + "/comntryArr_stat", FI_Commentry_stats);
            }

            liveMatchDB.updateChildren(updatePlayerData);

            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
        }

        // Returns true on every path.
        return true;
    }

    // =================================================================================================================================

       //(////////////////////////////        Updating First Inning        \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\)\\

    // =================================================================================================================================

                public static void showDialog_EditTotal( final Activity activity) {        // ------- Dialog for editing the first inning total score ----------------//
        // Lets the scorer set a new first-inning total, prefilled with the current one.
        View dialog_editTotal = LayoutInflater.from(activity).inflate(R.layout.custom_edit_totalscore, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialog_editTotal);

        final EditText editText_editTotal =  dialog_editTotal.findViewById(R.id.editext_score);
        final TextView textView_header=dialog_editTotal.findViewById(R.id.textView_header);
        Button button_EditTotalOK=dialog_editTotal.findViewById(R.id.button);

        editText_editTotal.setText(""+FI_TeamScore);
        textView_header.setText("Edit  Total  Score : "+FI_TeamScore);
        builder.setCancelable(true);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        button_EditTotalOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String strScore = editText_editTotal.getText().toString().trim();
                // The value must be filled in, above zero and above the current score. For a
                // current score of 120, entering 120 is refused and 121 is accepted.
                if (strScore.equals("")) {
                    Toast.makeText(activity, "Score should not be empty", Toast.LENGTH_SHORT).show();
                } else {
                    int intScore = Integer.parseInt(strScore);
                    if (intScore <= 0) {
                        Toast.makeText(activity, "Score should not be zero", Toast.LENGTH_LONG).show();

                    } else {
                        if(intScore <= curScore){
                            Toast.makeText(activity, "Score should not be less than or equals to current score (in 2nd inng)", Toast.LENGTH_LONG).show();
                        }
                        else {
                            FI_TeamScore = intScore;
                            // Target is always one run more than the first-inning total, so 150
                            // gives 151.
                            Target = FI_TeamScore + 1;
                            // FI_int_data must hold 15 values. All except the first are copied
                            // unchanged.
                            String[] f_indata = FI_int_data.split(",");

                            // replace the total score (first field) of the last undo-ball entry
                            String updated_int_data = FI_TeamScore + "," + f_indata[1] + "," + f_indata[2] + "," + f_indata[3] + "," + f_indata[4] + "," + f_indata[5] + "," +
                                    f_indata[6] + "," + f_indata[7] + "," + f_indata[8] + "," + f_indata[9] + "," + f_indata[10] + "," +
                                    f_indata[11] + "," + f_indata[12] + "," + f_indata[13] + "," + f_indata[14];

                            Map<String, Object> updated_edit_data = new HashMap<String, Object>();
                            updated_edit_data.put("Target", Target);
                            // Target and the first-inning step are written together in one update.
                            updated_edit_data.put("/undo_ball_data/1st/" + FIUndoBalls + "/int_data", updated_int_data);
                            liveMatchDB.updateChildren(updated_edit_data);

                            alertDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

                /**
                 * Builds rows of {first, second, third} from three lists of equal length and sorts
                 * them by the first value ascending, breaking ties by the second value descending;
                 * the third only travels with its row. All first and second values must parse as
                 * numbers. First values 10, 5, 10 with second values 2, 3, 7 sort to (5,3),
                 * (10,7), (10,2).
                 */
                public static String[][] arraySort_AscDesc(ArrayList< String > runs,ArrayList< String > a1,ArrayList< String > b1) {   // first sort of low to high, then high to low
               String[][] sorted_score = new String[runs.size()][3];
               for (int i = 0 ;i < runs.size(); ++i) {
                       for (int j = 0; j < 3; ++j) {
                              if(j==0) sorted_score[i][j] = runs.get(i);
                              else if(j==1) sorted_score[i][j] = a1.get(i);
                              else sorted_score[i][j] = b1.get(i);
                                }
                            }
                        // order is 1, so the comparator returns its signs unchanged.
                        final int order = 1;
                        Arrays.sort(sorted_score, new Comparator< String[] >() {
                        public int compare(String[] entry1, String[] entry2) {
                             if(     ( Double.parseDouble(entry2[0]) <  Double.parseDouble(entry1[0]) )       )            return order *1  ;
                               else if (  ( Double.parseDouble(entry2[0]) >  Double.parseDouble(entry1[0])  )    )      return order * -1;  // primary sorting is on the first column
                               else if (  ( Double.parseDouble(entry2[1]) >  Double.parseDouble(entry1[1])  )    )      return order *1  ;
                               else if (  ( Double.parseDouble(entry2[1]) <  Double.parseDouble(entry1[1])  )    )      return order * -1;
                               else return 0;
                        }
                         });
               return sorted_score;
                 }

                 /**
                  * Sorts by the first value descending, then by the second value descending. First
                  * values 10, 5, 10 with second values 2, 3, 7 give (10,7), (10,2), (5,3).
                  */
                 public static String[][] arraySort_DescDesc(ArrayList< String > score, ArrayList< String > a1, ArrayList< String > b1) {   // first sort of high to low
                   String[][] sorted_score = new String[score.size()][3];

                   for (int i = 0; i < score.size(); ++i) {
                     for (int j = 0; j < 3; ++j) {
                       if (j == 0) sorted_score[i][j] = score.get(i);
                       else if (j == 1) sorted_score[i][j] = a1.get(i);
                       else sorted_score[i][j] = b1.get(i);
                     }
                   }
                   final int order = 1;
                   Arrays.sort(sorted_score, new Comparator<String[]>() {
                             public int compare(String[] entry1, String[] entry2) {
                               if ((Double.parseDouble(entry2[0]) > Double.parseDouble(entry1[0]))) return order * 1;
                               else if ((Double.parseDouble(entry2[0]) < Double.parseDouble(entry1[0]))) return order * -1;  // primary sorting is on the first column
                               else if ((Double.parseDouble(entry2[1]) > Double.parseDouble(entry1[1]))) return order * 1;
                               else if ((Double.parseDouble(entry2[1]) < Double.parseDouble(entry1[1]))) return order * -1;
                               else return 0;
                             }
                           });
                       return sorted_score;
                     }

                         /**
                          * Sorts by the first value descending, breaking ties by the second
                          * ascending. First values 10, 5, 10 with second values 2, 3, 7 give
                          * (10,2), (10,7), (5,3).
                          */
                         public static String[][] arraySort_DescAsc(ArrayList< String > score, ArrayList< String > a1,ArrayList< String > b1) {   // first sort of high to low ====(sorting according to high scores)
                           String[][] sorted_score = new String[score.size()][3];
                           for (int i = 0 ;i < score.size(); ++i) {
                               for (int j = 0; j < 3; ++j) {
                                   if(j==0) sorted_score[i][j] = score.get(i);
                                   else if(j==1) sorted_score[i][j] = a1.get(i);
                                   else sorted_score[i][j] = b1.get(i);
                                }
                           }
                             final int order = 1;
                             Arrays.sort(sorted_score, new Comparator< String[] >() {
                                  public int compare(String[] entry1, String[] entry2) {
                                     if(     ( Double.parseDouble(entry2[0]) >  Double.parseDouble(entry1[0]) )       )            return order *1  ;
                                                     else if (  ( Double.parseDouble(entry2[0]) <  Double.parseDouble(entry1[0])  )    )      return order * -1;  // primary sorting is on the first column
                                                     else if (  ( Double.parseDouble(entry2[1]) < Double.parseDouble(entry1[1])  )    )      return order *1  ;
                                                     else if (  ( Double.parseDouble(entry2[1]) > Double.parseDouble(entry1[1])   )    )      return order * -1;
                                                     else return 0;
                                                    }
                                         });
                                 return sorted_score;
                                 }



          @Override
           public boolean onKeyDown(int keyCode, KeyEvent event) {
               // The first back-key press closes the screen. Repeats from a held key go to the
               // default handling.
               if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                   finish();
                  return true;
               }
              return super.onKeyDown(keyCode, event);
           }
}
