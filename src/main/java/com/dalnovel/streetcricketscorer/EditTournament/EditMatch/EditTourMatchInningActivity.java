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

/**
 * Every field is static, so the fragments on this screen read and write one shared copy of the
 * match state. onResume rebuilds the lists and reloads the match, so values left over from an
 * earlier match do not carry into this one.
 */
public class EditTourMatchInningActivity extends AppCompatActivity {
    public static ProgressDialog progressDialog;
    public static String callFrom, MatchId, currentInning = "1st", TossWinTeamId, BatFirstId, BatSecondId, toss_optTo, MatchState, MatchStartDate, Group, MatchNumber, curSeason;
    /**
     * BallsPerOver defaults to 6 and is replaced by the match's own value when one is stored.
     */
    public static int FIUndoBalls = 0, TotalOvers = 0, Target = 0, UndoBalls = 0, BallsPerOver = 6;
    public static TournamentActivity trAct = new TournamentActivity();
    public static NavigationActivity navAct = new NavigationActivity();
    public static DatabaseReference liveMatchDB;

    //Tie vars
    public static String TieState = "-", tieInng = "1st", tieInngState = "running",
            tieBatFirstId = "-", tieBatSecondId = "-", tieStriker = "-", tieNon_Striker = "-",
            tieCurrentBowler = "-", tieCanceledBowler = "-", tieBowlerState = "not added",
            tieStrikerState = "not added", tieNonStrikerState = "not added", tieWinner = "-";
    /**
     * These are the super over counters for the current side and, with the FI_ prefix, for the
     * side that batted first in the tie.
     */
    public static int superOverWickets = 0, superOverScore = 0, superOverBalls = 0, FI_superOverWickets = 0, FI_superOverScore = 0, FI_superOverBalls = 0;
    public static ArrayList<String> tieBatsmenRuns_arrList,
            tieBatsmenBalls_arrList, tieBatsmenOutDetails_arrList,
            tieBattingPID_arrList, tieBowlingPID_arrList,
            tieBattingIng_arrlist;

    //Current Inning Data

    //Varible Data
    public static String Striker = "-", Non_Striker = "-", LastOverBowler = "-", CurrentBowler = "-", CanceledBowler = "-",
            BowlerState = "not added", StrikerState = "not added", NonStrikerState = "not added", InngState = "running",
            LastOutBatsmen = "-", chgBatsmenState = "-", Winner = "-", WinMargin = "-", BatsmenPos1 = "-", BatsmenPos2 = "-";
    public static int curScore = 0, curWickets = 0, curOversCompleted = 0, curOverRuns = 0, curOverBalls = 0,
            curPship_runs = 0, curPship_balls = 0, bowlerGivenRuns = 0, thisOverRuns = 0, Bye_total = 0, LegBye_total = 0,
            Wide_total = 0, NoBall_total = 0, thisOverWkts = 0, Penalty_total = 0;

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

    public static int FI_TeamScore = 0, FI_Wickets = 0, FI_Bye_total = 0, FI_LegBye_total = 0, FI_Wide_total = 0, FI_NoBall_total = 0,
            FI_Penalty_total = 0, FI_thisOverRuns = 0, FI_OversCompleted = 0, FI_CurrentOverBalls = 0;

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

    public static ViewPagerAdapter vpadapter;
    public static Toolbar mToolbar;
    public static ViewPager vpager;
    public static TabLayout tabLayout;
    public static DecimalFormat df;
    public static TextView titleBar, subtitleBar;
    public static ImageView img_back;
    public static String scorer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_layout);

        //-------------- Setting up Tool Bar ----------------------
        mToolbar = findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        // The default title is cleared so that only the custom toolbar_title and toolbar_subtitle
        // views show.
        getSupportActionBar().setTitle(null);
        titleBar = (TextView) findViewById(R.id.toolbar_title);
        subtitleBar = (TextView) findViewById(R.id.toolbar_subtitle);
        img_back = (ImageView) findViewById(R.id.img_back);
        titleBar = (TextView) findViewById(R.id.toolbar_title);
        subtitleBar = (TextView) findViewById(R.id.toolbar_subtitle);

        progressDialog = new ProgressDialog(EditTourMatchInningActivity.this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        // The dialog cannot be dismissed by the user while the match data loads.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The squad lists are created only here, not in onResume, so they persist across resumes
        // of the same screen.
        arrList_batFirst_squad = new ArrayList<String>();
        arrList_batSec_squad = new ArrayList<String>();

        Bundle extras = getIntent().getExtras();
        // Without extras there is no match id, so no match reference is built.
        if (extras == null) return;

        callFrom = extras.getString("callingFrom");
        MatchId = extras.getString("matchid");

        // keepSynced keeps a local copy of this match up to date. The single-value reads below
        // then get current data rather than a stale cache.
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
        TournamentActivity.trnDatabase.child("Scorerss").child(NavigationActivity.mCurrent_user_id).addValueEventListener(new ValueEventListener() {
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

        // Exactly two decimals are always shown. For example, 4.5 prints as "4.50", 4 as "4.00"
        // and 3.456 as "3.46".
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The lists are recreated before the reload, so data read in an earlier visit is not
        // appended to twice.
        initialise_current_arrayList();
        initialise_FI_arrayListVariables();

        retriveAllMatchData();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This clears the lists and reloads the same way as onResume, so restored state starts
        // from fresh lists.
        initialise_current_arrayList();
        initialise_FI_arrayListVariables();
        retriveAllMatchData();
    }

    public void retriveAllMatchData() {
        // This is a single read, not a live listener. Changes made elsewhere appear only on the
        // next onResume or restore.
        liveMatchDB.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A match with no children is no longer under LiveMatches, so the screen reports
                // it as completed and closes.
                if (snapshot.hasChildren()) {
                    // Each of these children must exist. A missing one makes getValue() return
                    // null and toString() throw. Overs, undoballs, FIballs and Target must also
                    // hold integer text for parseInt.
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

                    // BallsPerOver is static, so it is reset to 6 on every load. Without the
                    // reset, a match saved without a BallsPerOver child would keep the value from
                    // the previous match.
                    BallsPerOver = 6;
                    if (snapshot.child("BallsPerOver").exists()) {
                        BallsPerOver = Integer.parseInt(snapshot.child("BallsPerOver").getValue().toString());
                    }

                    getUpdatedSquad();
                    showTitleBar();

                    // In the 1st inning, a positive UndoBalls count loads the undo data first, and
                    // otherwise the fragments are set up at once. Any other inning loads the
                    // first-inning data first.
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

            }
        });


    }


}
