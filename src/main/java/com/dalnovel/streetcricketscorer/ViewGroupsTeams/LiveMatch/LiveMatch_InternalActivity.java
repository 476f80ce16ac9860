/*
 * Shows a live cricket match read from a Firebase Realtime Database node at
 * Groups/<group>/LiveMatches/<match>, and keeps the whole match in public static fields that the
 * six pager fragments and the static helpers read. onCreate attaches one value listener. Each
 * snapshot resets the current-innings state, reads the match settings and squads, and, when balls
 * have been saved, unpacks the latest ball record from undo_ball_data into counters and many
 * string lists before building the tabs once. In the second innings the first innings' last record
 * is also unpacked once into the FI_ fields, and a second listener keeps its totals current. Run
 * rates, dismissal text and the score header are all derived from this shared state, so they are
 * only meaningful after a snapshot has been parsed.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.LiveMatch;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

public class LiveMatch_InternalActivity extends AppCompatActivity{
    /**
     * Match settings, copied from the match node on every snapshot. BatFirst and BatSecond hold
     * labels such as "Team A", which getFormated_teamname and getBatTeamPlayerCount compare
     * against "Team A".
     */
    public static String Team_A_name,Team_A_Captain,Team_A_keeper,Team_B_name,Team_B_Captain,Team_B_keeper,Ground,MatchType,MatchNumber,MatchFormat,MatchId,MatchStartDate,callFrom,GroupId,TossWinTeam,toss_optTo,BatFirst,BatSecond;
    /**
     * Target, TotalOvers and the two record numbers come from the match node. FIUndoBalls picks
     * the first innings' latest record under undo_ball_data and UndoBalls the current innings'
     * one. BallsPerOver starts at 6 and is overwritten only when the node stores its own value.
     */
    public static int Target,FIUndoBalls,TotalOvers,UndoBalls,BallsPerOver=6;
    /**
     * currentInning is compared with "1st" and "2nd" throughout, and it names the undo_ball_data
     * branch that retriveInningsData reads.
     */
    public static String scorer,currentInning="1st";
    public static Toolbar mToolbar;
    public static LinearLayout LL_FI_tie,LL_SI_tie;
    public static TextView tv_batFirstTeam,tv_batSecTeam,tv_SI_CRR,tv_FI_CRR,tv_tossBar;
    public static TickerView tv_FI_scoreWkt,tv_SI_scoreWkt,tv_FI_overs,tv_SI_overs;
    public static TickerView tv_FI_scorewkt_tie,tv_SI_scorewkt_tie,tv_FI_overs_tie,tv_SI_overs_tie;
    public static ViewPager vpager;
    /**
     * Per-instance string flags. FI_dataState gates the one-time first-innings load, and
     * fragmentState gates the one-time tab setup.
     */
    String FI_dataState = "not retrived",fragmentState = "fragments not set";
    public static DecimalFormat df;
    /**
     * The group node and the match node beneath it, set in onCreate before any listener is
     * attached.
     */
    public static DatabaseReference mGroupsDatabase,matchDatabase;
    /**
     * The first-innings watch is kept so that retrive_FI_change and onDestroy can detach the
     * earlier listener.
     */
    private DatabaseReference FI_changeRef;
    private ValueEventListener matchListener, FI_changeListener;
    ProgressDialog progressDialog;
    ImageView img_back;
    TextView titleBar, subtitleBar;
    TabLayout tabLayout;
    ViewPagerAdapter vpadapter;
    GroupActivity navAct;
    /**
     * Current-innings counters, filled from the comma-separated int_data of the latest ball
     * record. A curOverBalls equal to BallsPerOver is treated as an over already counted in
     * curOversCompleted.
     */
    public static int curScore,curWickets,curOversCompleted,curOverRuns,curOverBalls,curPship_runs,curPship_balls,bowlerGivenRuns;
    public static int Bye_total,LegBye_total,Wide_total,NoBall_total,thisOverRuns,thisOverWkts,Penalty_total;
    /**
     * Player ids split from the comma lists in Team_A_Players and Team_B_Players. Their sizes give
     * the batting side's player count.
     */
    public static ArrayList<String> arrList_TeamA_squad,arrList_TeamB_squad;

    /**
     * Current-innings lists, each filled from one section of the ball record's batting, bowling or
     * commentary data, plus the commentary stats entries. initialise_current_arrayList swaps in
     * new empty instances before every parse, so a list reference taken earlier does not see later
     * data.
     */
    public static ArrayList<String> BattingPID_arrList,BatsmenRuns_arrList,BatsmenBallsF_arrList,BatsmenSR_arrList,Batsmen4s_arrList,Batsmen6s_arrList,BatsmenOutDetails_arrList,
        BatsmenOut_byFielder_arrList,BatsmenOut_byFielder2_arrList,BatsmenOut_byBowler_arrList,BatsmenCareerMatches_arrList,BatsmenCareerRuns_arrList,BatsmenCareerHS_arrList,WicketNo_arrList,
        FallAtScore_arrList,FallAtOver_arrList,PshipPartners1_arrList,PshipPartners2_arrList,PartnershipRuns_arrList,PartnershipBalls_arrList,
        PartnershipOutDetails_arrList,PshipPartners1_runs_arrList,PshipPartners2_runs_arrList,PshipPartners1_balls_arrList,PshipPartners2_balls_arrList,BatsmenPshipRuns_arrList,BatsmenPshipBalls_arrList,
        BowlingPID_arrList,BowlerRuns_arrList,BowlerWickets_arrList,BowlerDot_arrList,Bowler4s_arrList,Bowler6s_arrList,
        BowlerCareerMatches_arrList,BowlerCareerWickets_arrList,BowlerCareerBBI_arrList,BowlerOvers_arrList,BowlerEconomy_arrList,BowlerMaiden_arrList,
        BowlerExtrasWide_arrList,BowlerExtrasNoBall_arrList,CurrentOverArray_arrList,FastestArray_arrList,Hattrick_arrList,
        latestBBI_arrList,
        comBalls_arrList,comBowler_arrList,comStriker_arrList,comRuns_circle_arrList,comRuns_arrList,comBallType_arrList,comOutBatsmen_arrList,comStatsComm_arrList,
        BowlerHattrickState_arrList,BowlerHattrickWicketIds_arrList;
    /**
     * First-innings copies of the batting, bowling and commentary lists, filled by
     * retrieve_FirstInning once per load while the second innings is on.
     */
    public static ArrayList<String> FI_BattingPID_arrList,FI_BatsmenRuns_arrList,FI_BatsmenBallsF_arrList,FI_BatsmenSR_arrList,FI_Batsmen4s_arrList,FI_Batsmen6s_arrList,FI_BatsmenOutDetails_arrList,
            FI_BatsmenOut_byFielder_arrList,FI_BatsmenOut_byFielder2_arrList,FI_BatsmenOut_byBowler_arrList,FI_BatsmenCareerMatches_arrList,FI_BatsmenCareerRuns_arrList,FI_BatsmenCareerHS_arrList,FI_WicketNo_arrList,
            FI_FallAtScore_arrList,FI_FallAtOver_arrList,FI_PshipPartners1_arrList,FI_PshipPartners2_arrList,FI_PartnershipRuns_arrList,FI_PartnershipBalls_arrList,
            FI_PartnershipOutDetails_arrList,FI_PshipPartners1_runs_arrList,FI_PshipPartners2_runs_arrList,FI_PshipPartners1_balls_arrList,FI_PshipPartners2_balls_arrList,FI_BatsmenPshipRuns_arrList,FI_BatsmenPshipBalls_arrList,
            FI_BowlingPID_arrList,FI_BowlerRuns_arrList,FI_BowlerWickets_arrList,FI_BowlerDot_arrList,FI_Bowler4s_arrList,FI_Bowler6s_arrList,
            FI_BowlerCareerMatches_arrList,FI_BowlerCareerWickets_arrList,FI_BowlerCareerBBI_arrList,FI_BowlerCareerEcon_arrList,FI_BowlerOvers_arrList,FI_BowlerEconomy_arrList,
            FI_BowlerMaiden_arrList,FI_BowlerExtrasWide_arrList,FI_BowlerExtrasNoBall_arrList,FI_FastestArray_arrList,FI_Hattrick_arrList,FI_comBalls_arrList,
            FI_comBowler_arrList,FI_comStriker_arrList,FI_comRuns_circle_arrList,FI_comRuns_arrList,FI_comBallType_arrList,FI_comOutBatsmen_arrList,FI_comStats_arrList;
    /**
     * Raw commentary and stats strings from the first innings' record; they are kept as they are
     * and then split into the FI_com lists.
     */
    public static String FI_Commentry_data,FI_Commentry_stats;
    /**
     * First-innings totals, read from the same int_data positions as the current counters.
     * retrive_FI_change keeps these totals up to date but does not refresh the FI_ lists.
     */
    public static int FI_TeamScore,FI_Wickets,FI_OversCompleted,FI_CurrentOverBalls,FI_Bye_total,FI_LegBye_total,FI_Wide_total,FI_NoBall_total,FI_thisOverRuns,FI_Penalty_total;
    /**
     * Super-over state. "-" and "not added" are the empty defaults; initialise_current_arrayList
     * restores them, and they are overwritten only when a ball record carries tie data.
     */
    public static String tieBatFirstId="-",tieInng="1st",tieBatSecondId="-",tieStriker="-",tieNon_Striker="-",tieCurrentBowler="-",tieCanceledBowler="-",tieBowlerState="not added",tieStrikerState="not added",tieNonStrikerState="not added",tieInngState = "running",TieState = "-",tieWinner="-";
    /**
     * Super-over totals. As display_TeamScore reads them, the unprefixed ones belong to the side
     * batting in the current super-over innings and the FI_ ones to the side that batted first in
     * the super over.
     */
    public static int FI_superOverScore,FI_superOverWickets,FI_superOverBalls,superOverScore,superOverWickets,superOverBalls;
    public static ArrayList<String> tieBattingPID_arrList,tieBattingIng_arrlist,tieBatsmenRuns_arrList,tieBatsmenBalls_arrList,tieBatsmenOutDetails_arrList,tieBowlingPID_arrList;

    public static int ext_plCount;
    public static String setting_byleg,setting_wide_ball,setting_no_ball,setting_singlebat,setting_lastbat;
    /**
     * Batting and bowling state taken from string_data. "-" means no player is set, and a
     * BowlerState of "not added" is what allows the end-of-over strike swap in retriveInningsData.
     */
    public static String Non_Striker = "-",Striker = "-",LastOutBatsmen = "-",LastOverBowler = "-",CurrentBowler = "-",CanceledBowler = "-",InngState = "running",BowlerState = "not added",StrikerState = "not added",NonStrikerState = "not added",chgBatsmenState = "-";
    /**
     * Result strings from string_data. display_TeamScore checks WinMargin only for the
     * abandoned-match message and otherwise works out the margin from the scores.
     */
    public static String Winner="-",WinMargin="-";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_live_match);

        // The custom toolbar carries its own title and subtitle views, so the action bar's own
        // title is cleared.
        mToolbar = findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(null);

        titleBar = findViewById(R.id.toolbar_title);
        subtitleBar = findViewById(R.id.toolbar_subtitle);
        img_back = findViewById(R.id.img_back);
        tv_batFirstTeam = findViewById(R.id.tv_FI_Team);
        tv_batSecTeam = findViewById(R.id.tv_SI_Team);
        tv_FI_scoreWkt = findViewById(R.id.tv_FI_scorewkt);
        tv_SI_scoreWkt = findViewById(R.id.tv_SI_scorewkt);
        tv_FI_overs = findViewById(R.id.tv_FI_overs);
        tv_SI_overs = findViewById(R.id.tv_SI_overs);
        tv_FI_CRR = findViewById(R.id.textview_FI_crr);
        tv_SI_CRR = findViewById(R.id.textview_SI_crr);
        tv_tossBar = findViewById(R.id.textview_tossbar);
        LL_FI_tie = findViewById(R.id.LL_FI_tie);
        LL_SI_tie = findViewById(R.id.LL_SI_tie);
        tv_FI_scorewkt_tie = findViewById(R.id.tv_FI_scorewkt_tie);
        tv_SI_scorewkt_tie = findViewById(R.id.tv_SI_scorewkt_tie);
        tv_FI_overs_tie = findViewById(R.id.tv_FI_overs_tie);
        tv_SI_overs_tie = findViewById(R.id.tv_SI_overs_tie);

        // Digit character lists let each TickerView animate score and over changes by rolling
        // through the numbers.
        tv_FI_scoreWkt.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_scoreWkt.setCharacterLists(TickerUtils.provideNumberList());
        tv_FI_overs.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_overs.setCharacterLists(TickerUtils.provideNumberList());
        tv_FI_scorewkt_tie.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_scorewkt_tie.setCharacterLists(TickerUtils.provideNumberList());
        tv_FI_overs_tie.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_overs_tie.setCharacterLists(TickerUtils.provideNumberList());

        // The dialog cannot be cancelled. It stays up until setFragments builds the tabs or the
        // match read is cancelled.
        progressDialog = new ProgressDialog(LiveMatch_InternalActivity.this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        arrList_TeamA_squad = new ArrayList<>();
        arrList_TeamB_squad = new ArrayList<>();

        navAct = new GroupActivity();
        Bundle extras = getIntent().getExtras();
        // Without extras nothing below runs: no ids are read, no references are built and no
        // listener is attached.
        if (extras == null) {
            return;
        }

        // callFrom decides which tab opens first; MatchId and GroupId locate the match node.
        callFrom = extras.getString("callingFrom");
        MatchId = extras.getString("matchid");
        GroupId = extras.getString("groupid");
        Log.d("MatchId",MatchId);
        // The match path is Groups/<GroupId>/LiveMatches/<MatchId>, under the root reference held
        // statically by GroupActivity.
        mGroupsDatabase = GroupActivity.mDatabase.child("Groups").child(GroupId);
        matchDatabase = mGroupsDatabase.child("LiveMatches").child(MatchId);

        tabLayout = findViewById(R.id.tablayout);
        vpager = findViewById(R.id.viewpager);
        // The toolbar's back image only finishes the activity, the same as the hardware back key
        // in onKeyDown.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With minimum and maximum fraction digits both set to 2, every rate prints with two
        // decimals; for example 6 becomes "6.00". The decimal separator follows the device locale.
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // Attached here, before tabs restored with the activity attach theirs (in onStart), so
        // it refills the shared lists before their listeners redraw from them.
        retriveAllMatchData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset so that the re-read below loads the first innings again into the FI_ lists that
        // are emptied just after.
        FI_dataState = "not retrived";
        // Empties all shared state before the re-read, so values left from before the stop are not
        // shown.
        initialise_current_arrayList();
        initialise_FI_arrayListVariables();
        retriveAllMatchData();
    }

    /**
     * Detaching both listeners stops snapshots from writing into the static fields after this
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (matchListener != null) {
            matchDatabase.removeEventListener(matchListener);
        }
        if (FI_changeListener != null) {
            FI_changeRef.removeEventListener(FI_changeListener);
        }
    }

    /**
     * Page 4 is Commentary, in the order that setFragments adds the pages. The method is static so
     * fragments can switch to that page without a reference to this activity.
     */
    public static void setFrgament_fullCommentry() {
        vpager.setCurrentItem(4);
    }

    /**
     * Each snapshot is handled in a fixed order: reset state, settings and squads, title, the
     * first innings (once, during the 2nd innings), then the current ball record, or only the tabs
     * when no record has been saved.
     */
    public void retriveAllMatchData() {
        // The listener is attached once, from onCreate (the tabs' listeners, added later, read the
        // lists it fills); onStart, which empties the lists, only reads once more to refill them.
        if (matchListener != null) {
            matchDatabase.addListenerForSingleValueEvent(matchListener);
            return;
        }
        matchListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A snapshot with no MatchType child, such as when the node is missing, leaves all
                // state as it was and the dialog showing.
                if (dataSnapshot.child("MatchType").getValue() != null) {
                    // Fresh empty lists on every snapshot mean the addAll calls in
                    // retriveInningsData start from zero instead of appending to the previous
                    // snapshot's entries.
                    initialise_current_arrayList();
                    MatchType = dataSnapshot.child("MatchType").getValue().toString();
                    MatchNumber = dataSnapshot.child("MatchNumber").getValue().toString();
                    TotalOvers = Integer.parseInt(dataSnapshot.child("Overs").getValue().toString());
                    Ground = dataSnapshot.child("Ground").getValue().toString();
                    Team_A_name = dataSnapshot.child("Team_A_name").getValue().toString();
                    Team_A_Captain = dataSnapshot.child("Team_A_Captain").getValue().toString();
                    Team_A_keeper = dataSnapshot.child("Team_A_Keeper").getValue().toString();
                    Team_B_name = dataSnapshot.child("Team_B_name").getValue().toString();
                    Team_B_Captain = dataSnapshot.child("Team_B_Captain").getValue().toString();
                    Team_B_keeper = dataSnapshot.child("Team_B_Keeper").getValue().toString();
                    MatchFormat = dataSnapshot.child("MatchFormat").getValue().toString();
                    MatchStartDate = dataSnapshot.child("MatchStartDate").getValue().toString();
                    TossWinTeam = dataSnapshot.child("Toss_Win").getValue().toString();
                    BatFirst = dataSnapshot.child("Bat_first").getValue().toString();
                    BatSecond = dataSnapshot.child("Bat_second").getValue().toString();
                    // FIballs and undoballs are the numbers of the latest saved records for the
                    // first and the current innings.
                    FIUndoBalls = Integer.parseInt(dataSnapshot.child("FIballs").getValue().toString());
                    Target = Integer.parseInt(dataSnapshot.child("Target").getValue().toString());
                    currentInning = dataSnapshot.child("inning").getValue().toString();
                    UndoBalls = Integer.parseInt(dataSnapshot.child("undoballs").getValue().toString());
                    toss_optTo = dataSnapshot.child("electedTo").getValue().toString();
                    scorer = dataSnapshot.child("scorer").getValue().toString();
                    String Team_A_PIDs = dataSnapshot.child("Team_A_Players").getValue().toString();
                    String Team_B_PIDs = dataSnapshot.child("Team_B_Players").getValue().toString();
                    // Reset to 6 first, so a match node without BallsPerOver does not inherit a
                    // value from an earlier snapshot.
                    BallsPerOver = 6;
                    if (dataSnapshot.child("BallsPerOver").exists()) {
                        BallsPerOver = Integer.parseInt(dataSnapshot.child("BallsPerOver").getValue().toString());
                    }
                    // Cleared before refilling because initialise_current_arrayList does not renew
                    // the squad lists. For example, "p1,p2,p3" gives three entries.
                    arrList_TeamA_squad.clear();
                    String[] TeamAArray = Team_A_PIDs.split(",");
                    Collections.addAll( arrList_TeamA_squad, TeamAArray);
                    arrList_TeamB_squad.clear();
                    String[] TeamBArray = Team_B_PIDs.split(",");
                    Collections.addAll( arrList_TeamB_squad, TeamBArray);

                    // The title needs BatFirst, BatSecond, MatchNumber and TotalOvers, all of
                    // which are set just above.
                    showTitleBar();

                    // The first innings is parsed and watched only once per load. FI_dataState
                    // goes back to "not retrived" in onStart, so the next read after a restart
                    // loads it again.
                    if (currentInning.equals("2nd") && FI_dataState.equals("not retrived")) {
                        FI_dataState = "retrived";
                        retrieve_FirstInning(dataSnapshot);
                        retrive_FI_change();
                    }

                    // With zero saved records for this innings, the tabs show the defaults just
                    // restored.
                    if(UndoBalls > 0){
                        retriveInningsData(dataSnapshot);
                    }else {
                        setFragments();
                    }
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Dismissing here keeps the screen from staying blocked, but the tabs are not
                // built on this path.
                progressDialog.dismiss();
            }
        };
        matchDatabase.addValueEventListener(matchListener);
    }

    /**
     * Unpacks record undo_ball_data/<currentInning>/<UndoBalls> into the current-innings fields
     * and lists, swaps strike at an over break, then builds the tabs. Each child is a delimited
     * string whose field positions are fixed by the indexes below.
     */
    public void retriveInningsData(DataSnapshot dataSnapshot){

            // tieArr_data defaults to "-" so that a record without tie data skips the super-over
            // block; the other strings default to empty.
            String string_Data="", int_Data = "",batArr_data="",bowlArr_data="",comArr_data ="",tieArr_data="-";
            String comArr_stat="";

            // Children are matched by key, so their order inside the record does not matter.
            for(DataSnapshot ballSnapshot: dataSnapshot.child("undo_ball_data/"+currentInning+"/"+UndoBalls).getChildren()) {

                if (ballSnapshot.getKey().equals("string_data")) {
                    string_Data = ballSnapshot.getValue().toString();
                }

                if (ballSnapshot.getKey().equals("int_data")) {
                    int_Data = ballSnapshot.getValue().toString();
                }

                if (ballSnapshot.getKey().equals("battingArr_data")) {
                    batArr_data = ballSnapshot.getValue().toString();
                }

                if (ballSnapshot.getKey().equals("bowlingArr_data")) {
                    bowlArr_data = ballSnapshot.getValue().toString();
                }

                if (ballSnapshot.getKey().equals("comntryArr_data")) {
                    comArr_data = ballSnapshot.getValue().toString();
                }

                if (ballSnapshot.getKey().equals("comntryArr_stat")) {
                    comArr_stat = ballSnapshot.getValue().toString();
                }

                if (ballSnapshot.getKey().equals("tieArr_data")) {
                    tieArr_data = ballSnapshot.getValue().toString();
                }
            }

            // string_data holds 13 comma-separated values in a fixed order, from striker through
            // to win margin.
            String[] str = string_Data.split(",");
            Striker = str[0];
            Non_Striker = str[1];
            LastOverBowler = str[2];
            CurrentBowler = str[3];
            CanceledBowler = str[4];
            BowlerState = str[5];
            StrikerState = str[6];
            NonStrikerState = str[7];
            InngState = str[8];
            LastOutBatsmen = str[9];
            chgBatsmenState = str[10];
            Winner = str[11];
            WinMargin = str[12];

            // int_data holds 15 comma-separated integers. Index 4 is balls in the current over and
            // index 8 is runs in this over, the same positions that retrieve_FirstInning and
            // retrive_FI_change read.
            String[] intstr = int_Data.split(",");
            curScore = Integer.parseInt(intstr[0]);
            curWickets = Integer.parseInt(intstr[1]);
            curOversCompleted = Integer.parseInt(intstr[2]);
            curOverRuns = Integer.parseInt(intstr[3]);
            curOverBalls = Integer.parseInt(intstr[4]);
            curPship_runs = Integer.parseInt(intstr[5]);
            curPship_balls = Integer.parseInt(intstr[6]);
            bowlerGivenRuns = Integer.parseInt(intstr[7]);
            thisOverRuns = Integer.parseInt(intstr[8]);
            Bye_total = Integer.parseInt(intstr[9]);
            LegBye_total = Integer.parseInt(intstr[10]);
            Wide_total = Integer.parseInt(intstr[11]);
            NoBall_total = Integer.parseInt(intstr[12]);
            thisOverWkts = Integer.parseInt(intstr[13]);
            Penalty_total = Integer.parseInt(intstr[14]);

            // Batting data is 27 backtick-separated sections, and each section is a comma list
            // appended to one list. For example, "p1,p2`10,4`..." puts p1 and p2 in
            // BattingPID_arrList and 10 and 4 in BatsmenRuns_arrList.
            String[] batArr = batArr_data.split("`");
            if(batArr.length > 0) {
                String[] arr1 = batArr[0].split(",");
                Collections.addAll(BattingPID_arrList, arr1);
                String[] arr2 = batArr[1].split(",");
                Collections.addAll(BatsmenRuns_arrList, arr2);
                String[] arr3 = batArr[2].split(",");
                Collections.addAll(BatsmenBallsF_arrList, arr3);
                String[] arr4 = batArr[3].split(",");
                Collections.addAll(BatsmenSR_arrList, arr4);
                String[] arr5 = batArr[4].split(",");
                Collections.addAll(Batsmen4s_arrList, arr5);
                String[] arr6 = batArr[5].split(",");
                Collections.addAll(Batsmen6s_arrList, arr6);
                String[] arr7 = batArr[6].split(",");
                Collections.addAll(BatsmenOutDetails_arrList, arr7);
                String[] arr8 = batArr[7].split(",");
                Collections.addAll(BatsmenOut_byFielder_arrList, arr8);
                String[] arr9 = batArr[8].split(",");
                Collections.addAll(BatsmenOut_byFielder2_arrList, arr9);
                String[] arr10 = batArr[9].split(",");
                Collections.addAll(BatsmenOut_byBowler_arrList, arr10);
                String[] arr11 = batArr[10].split(",");
                Collections.addAll(BatsmenCareerMatches_arrList, arr11);
                String[] arr12 = batArr[11].split(",");
                Collections.addAll(BatsmenCareerRuns_arrList, arr12);
                String[] arr13 = batArr[12].split(",");
                Collections.addAll(BatsmenCareerHS_arrList, arr13);
                String[] arr14 = batArr[13].split(",");
                Collections.addAll(WicketNo_arrList, arr14);
                String[] arr15 = batArr[14].split(",");
                Collections.addAll(FallAtScore_arrList, arr15);
                String[] arr16 = batArr[15].split(",");
                Collections.addAll(FallAtOver_arrList, arr16);
                String[] arr17 = batArr[16].split(",");
                Collections.addAll(PshipPartners1_arrList, arr17);
                String[] arr18 = batArr[17].split(",");
                Collections.addAll(PshipPartners2_arrList, arr18);
                String[] arr19 = batArr[18].split(",");
                Collections.addAll(PartnershipRuns_arrList, arr19);
                String[] arr20 = batArr[19].split(",");
                Collections.addAll(PartnershipBalls_arrList, arr20);
                String[] arr21 = batArr[20].split(",");
                Collections.addAll(PartnershipOutDetails_arrList, arr21);
                String[] arr22 = batArr[21].split(",");
                Collections.addAll(PshipPartners1_runs_arrList, arr22);
                String[] arr23 = batArr[22].split(",");
                Collections.addAll(PshipPartners2_runs_arrList, arr23);
                String[] arr24 = batArr[23].split(",");
                Collections.addAll(PshipPartners1_balls_arrList, arr24);
                String[] arr25 = batArr[24].split(",");
                Collections.addAll(PshipPartners2_balls_arrList, arr25);
                String[] arr26 = batArr[25].split(",");
                Collections.addAll(BatsmenPshipRuns_arrList, arr26);
                String[] arr27 = batArr[26].split(",");
                Collections.addAll(BatsmenPshipBalls_arrList, arr27);
            }

            // Bowling data is 20 sections. Section 12 feeds latestBBI_arrList and section 13 the
            // current over's balls, which the strike swap below checks.
            String[] bowlArr = bowlArr_data.split("`");
            if(bowlArr.length > 0) {
                String[] BowlArr1 = bowlArr[0].split(",");
                Collections.addAll(BowlingPID_arrList, BowlArr1);
                String[] BowlArr2 = bowlArr[1].split(",");
                Collections.addAll(BowlerOvers_arrList, BowlArr2);
                String[] BowlArr3 = bowlArr[2].split(",");
                Collections.addAll(BowlerMaiden_arrList, BowlArr3);
                String[] BowlArr4 = bowlArr[3].split(",");
                Collections.addAll(BowlerRuns_arrList, BowlArr4);
                String[] BowlArr5 = bowlArr[4].split(",");
                Collections.addAll(BowlerWickets_arrList, BowlArr5);
                String[] BowlArr6 = bowlArr[5].split(",");
                Collections.addAll(BowlerEconomy_arrList, BowlArr6);
                String[] BowlArr7 = bowlArr[6].split(",");
                Collections.addAll(BowlerDot_arrList, BowlArr7);
                String[] BowlArr8 = bowlArr[7].split(",");
                Collections.addAll(Bowler4s_arrList, BowlArr8);
                String[] BowlArr9 = bowlArr[8].split(",");
                Collections.addAll(Bowler6s_arrList, BowlArr9);
                String[] BowlArr10 = bowlArr[9].split(",");
                Collections.addAll(BowlerCareerMatches_arrList, BowlArr10);
                String[] BowlArr11 = bowlArr[10].split(",");
                Collections.addAll(BowlerCareerWickets_arrList, BowlArr11);
                String[] BowlArr12 = bowlArr[11].split(",");
                Collections.addAll(BowlerCareerBBI_arrList, BowlArr12);
                String[] BowlArr13 = bowlArr[12].split(",");
                Collections.addAll(latestBBI_arrList, BowlArr13);
                String[] BowlArr14 = bowlArr[13].split(",");
                Collections.addAll(CurrentOverArray_arrList, BowlArr14);
                String[] BowlArr15 = bowlArr[14].split(",");
                Collections.addAll(FastestArray_arrList, BowlArr15);
                String[] BowlArr16 = bowlArr[15].split(",");
                Collections.addAll(Hattrick_arrList, BowlArr16);
                String[] BowlArr17 = bowlArr[16].split(",");
                Collections.addAll(BowlerExtrasWide_arrList, BowlArr17);
                String[] BowlArr18 = bowlArr[17].split(",");
                Collections.addAll(BowlerExtrasNoBall_arrList, BowlArr18);
                String[] BowlArr19 = bowlArr[18].split(",");
                Collections.addAll(BowlerHattrickState_arrList, BowlArr19);
                String[] BowlArr20 = bowlArr[19].split(",");
                Collections.addAll(BowlerHattrickWicketIds_arrList, BowlArr20);
            }

            // Commentary is 7 sections. Section 4 is split on '|' instead of commas, so commas
            // inside one of its entries stay part of that entry.
            String[] comArr = comArr_data.split("`");
            if(comArr.length > 0) {
                String[] comArr1 = comArr[0].split(",");
                Collections.addAll(comBalls_arrList, comArr1);
                String[] comArr2 = comArr[1].split(",");
                Collections.addAll(comBowler_arrList, comArr2);
                String[] comArr3 = comArr[2].split(",");
                Collections.addAll(comStriker_arrList, comArr3);
                String[] comArr4 = comArr[3].split(",");
                Collections.addAll(comRuns_circle_arrList, comArr4);
                String[] comArr5 = comArr[4].split("\\|");
                Collections.addAll(comRuns_arrList, comArr5);
                String[] comArr6 = comArr[5].split(",");
                Collections.addAll(comBallType_arrList, comArr6);
                String[] comArr7 = comArr[6].split(",");
                Collections.addAll(comOutBatsmen_arrList, comArr7);
            }

            // Stats entries are separated by backticks; empty pieces, such as those from a leading
            // or doubled backtick, are dropped.
            String[] comStatArr = comArr_stat.split("`");
            for(int l=0;l<comStatArr.length;l++){
                if(!comStatArr[l].equals("")){
                    comStatsComm_arrList.add(comStatArr[l]);
                }
            }

            // Reset before parsing, so a record without tie data hides the super-over rows in
            // display_TeamScore.
            TieState = "-";
            if (!tieArr_data.equals("-")) {
                // Tie data is 25 backtick-separated fields: 12 state strings, six super-over
                // totals, six comma lists and the winner.
                String[] tieArr = tieArr_data.split("`");
                TieState = tieArr[0];
                tieInng = tieArr[1];
                tieInngState = tieArr[2];
                tieBatFirstId = tieArr[3];
                tieBatSecondId = tieArr[4];
                tieStriker = tieArr[5];
                tieNon_Striker = tieArr[6];
                tieCurrentBowler = tieArr[7];
                tieCanceledBowler = tieArr[8];
                tieBowlerState = tieArr[9];
                tieStrikerState = tieArr[10];
                tieNonStrikerState = tieArr[11];
                superOverWickets = Integer.parseInt(tieArr[12]);
                superOverScore = Integer.parseInt(tieArr[13]);
                superOverBalls = Integer.parseInt(tieArr[14]);
                FI_superOverWickets = Integer.parseInt(tieArr[15]);
                FI_superOverScore = Integer.parseInt(tieArr[16]);
                FI_superOverBalls = Integer.parseInt(tieArr[17]);

                String[] tie1 = tieArr[18].split(",");
                Collections.addAll(tieBattingPID_arrList, tie1);
                String[] tie2 = tieArr[19].split(",");
                Collections.addAll(tieBattingIng_arrlist, tie2);
                String[] tie3 = tieArr[20].split(",");
                Collections.addAll(tieBatsmenRuns_arrList, tie3);
                String[] tie4 = tieArr[21].split(",");
                Collections.addAll(tieBatsmenBalls_arrList, tie4);
                String[] tie5 = tieArr[22].split(",");
                Collections.addAll(tieBatsmenOutDetails_arrList, tie5);
                String[] tie6 = tieArr[23].split(",");
                Collections.addAll(tieBowlingPID_arrList, tie6);
                tieWinner = tieArr[24];
            }

            // At the end of an over (no bowler chosen yet) the batsmen swap ends
            if (BowlerState.equals("not added")) {
                if (CurrentOverArray_arrList.size() == 0) {
                    // No swap is made while there are two or fewer saved ball records.
                    if (UndoBalls > 2) {
                        changeStrike();
                    }
                } else {
                    // Splitting an empty section gives one empty string, so a list holding only ""
                    // is treated as an empty over and cleared. This case applies only while the
                    // innings is running.
                    if (CurrentOverArray_arrList.size() == 1 && InngState.equals("running") && CurrentOverArray_arrList.get(0).equals("")) {
                        CurrentOverArray_arrList.clear();
                        if (UndoBalls > 2) {
                            changeStrike();
                        }
                    }
                }
            }
            // setFragments builds the tabs only on its first call; later calls from new snapshots
            // do nothing.
            setFragments();

    }

    /**
     * Restores every current-innings and super-over field to its empty default and assigns new
     * list instances. The old lists are not cleared in place, so any holder of a previous list
     * keeps its old contents.
     */
    public static void initialise_current_arrayList() {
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
        CurrentOverArray_arrList=new ArrayList<>();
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
     * Zeroes the first-innings totals and gives every FI_ list a new empty instance. onStart calls
     * it before the first innings is read again.
     */
    public static void initialise_FI_arrayListVariables(){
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
     * Parses the first innings' last record, undo_ball_data/1st/<FIUndoBalls>, into the FI_ totals
     * and lists, using the same layouts as retriveInningsData. Only totals, batting, bowling and
     * commentary are taken. Bowling sections 12 and 13 are not copied, so FI_ bowling has no
     * latest-BBI or current-over list.
     */
    public void retrieve_FirstInning(DataSnapshot dataSnapshot) {
        String int_Data = "",batArr_data="",bowlArr_data="";
        // Children are matched by key; the commentary strings go straight into the FI_Commentry
        // fields so they stay available after the split.
        for(DataSnapshot ballSnapshot: dataSnapshot.child("undo_ball_data/1st/"+FIUndoBalls).getChildren()) {

            if (ballSnapshot.getKey().equals("string_data")) {
                ballSnapshot.getValue().toString();
            }

            if (ballSnapshot.getKey().equals("int_data")) {
                int_Data = ballSnapshot.getValue().toString();
            }

            if (ballSnapshot.getKey().equals("battingArr_data")) {
                batArr_data = ballSnapshot.getValue().toString();
            }

            if (ballSnapshot.getKey().equals("bowlingArr_data")) {
                bowlArr_data = ballSnapshot.getValue().toString();
            }

            if (ballSnapshot.getKey().equals("comntryArr_data")) {
                FI_Commentry_data = ballSnapshot.getValue().toString();
            }

            if (ballSnapshot.getKey().equals("comntryArr_stat")) {
                FI_Commentry_stats = ballSnapshot.getValue().toString();
            }
        }

            // Only the int_data positions needed for the totals, extras and this over's runs are
            // read.
            String[] intstr = int_Data.split(",");
            FI_TeamScore = Integer.parseInt(intstr[0]);
            FI_Wickets = Integer.parseInt(intstr[1]);
            FI_OversCompleted = Integer.parseInt(intstr[2]);
            FI_CurrentOverBalls = Integer.parseInt(intstr[4]);
            FI_thisOverRuns = Integer.parseInt(intstr[8]);
            FI_Bye_total = Integer.parseInt(intstr[9]);
            FI_LegBye_total = Integer.parseInt(intstr[10]);
            FI_Wide_total = Integer.parseInt(intstr[11]);
            FI_NoBall_total = Integer.parseInt(intstr[12]);
            FI_Penalty_total = Integer.parseInt(intstr[14]);

            String[] batArr = batArr_data.split("`");
            if(batArr.length >0) {
                String[] arr1 = batArr[0].split(",");
                Collections.addAll(FI_BattingPID_arrList, arr1);
                String[] arr2 = batArr[1].split(",");
                Collections.addAll(FI_BatsmenRuns_arrList, arr2);
                String[] arr3 = batArr[2].split(",");
                Collections.addAll(FI_BatsmenBallsF_arrList, arr3);
                String[] arr4 = batArr[3].split(",");
                Collections.addAll(FI_BatsmenSR_arrList, arr4);
                String[] arr5 = batArr[4].split(",");
                Collections.addAll(FI_Batsmen4s_arrList, arr5);
                String[] arr6 = batArr[5].split(",");
                Collections.addAll(FI_Batsmen6s_arrList, arr6);
                String[] arr7 = batArr[6].split(",");
                Collections.addAll(FI_BatsmenOutDetails_arrList, arr7);
                String[] arr8 = batArr[7].split(",");
                Collections.addAll(FI_BatsmenOut_byFielder_arrList, arr8);
                String[] arr9 = batArr[8].split(",");
                Collections.addAll(FI_BatsmenOut_byFielder2_arrList, arr9);
                String[] arr10 = batArr[9].split(",");
                Collections.addAll(FI_BatsmenOut_byBowler_arrList, arr10);
                String[] arr11 = batArr[10].split(",");
                Collections.addAll(FI_BatsmenCareerMatches_arrList, arr11);
                String[] arr12 = batArr[11].split(",");
                Collections.addAll(FI_BatsmenCareerRuns_arrList, arr12);
                String[] arr13 = batArr[12].split(",");
                Collections.addAll(FI_BatsmenCareerHS_arrList, arr13);
                String[] arr14 = batArr[13].split(",");
                Collections.addAll(FI_WicketNo_arrList, arr14);
                String[] arr15 = batArr[14].split(",");
                Collections.addAll(FI_FallAtScore_arrList, arr15);
                String[] arr16 = batArr[15].split(",");
                Collections.addAll(FI_FallAtOver_arrList, arr16);
                String[] arr17 = batArr[16].split(",");
                Collections.addAll(FI_PshipPartners1_arrList, arr17);
                String[] arr18 = batArr[17].split(",");
                Collections.addAll(FI_PshipPartners2_arrList, arr18);
                String[] arr19 = batArr[18].split(",");
                Collections.addAll(FI_PartnershipRuns_arrList, arr19);
                String[] arr20 = batArr[19].split(",");
                Collections.addAll(FI_PartnershipBalls_arrList, arr20);
                String[] arr21 = batArr[20].split(",");
                Collections.addAll(FI_PartnershipOutDetails_arrList, arr21);
                String[] arr22 = batArr[21].split(",");
                Collections.addAll(FI_PshipPartners1_runs_arrList, arr22);
                String[] arr23 = batArr[22].split(",");
                Collections.addAll(FI_PshipPartners2_runs_arrList, arr23);
                String[] arr24 = batArr[23].split(",");
                Collections.addAll(FI_PshipPartners1_balls_arrList, arr24);
                String[] arr25 = batArr[24].split(",");
                Collections.addAll(FI_PshipPartners2_balls_arrList, arr25);
                String[] arr26 = batArr[25].split(",");
                Collections.addAll(FI_BatsmenPshipRuns_arrList, arr26);
                String[] arr27 = batArr[26].split(",");
                Collections.addAll(FI_BatsmenPshipBalls_arrList, arr27);
            }

            String[] bowlArr = bowlArr_data.split("`");
            if(bowlArr.length > 0) {
                String[] BowlArr1 = bowlArr[0].split(",");
                Collections.addAll(FI_BowlingPID_arrList, BowlArr1);
                String[] BowlArr2 = bowlArr[1].split(",");
                Collections.addAll(FI_BowlerOvers_arrList, BowlArr2);
                String[] BowlArr3 = bowlArr[2].split(",");
                Collections.addAll(FI_BowlerMaiden_arrList, BowlArr3);
                String[] BowlArr4 = bowlArr[3].split(",");
                Collections.addAll(FI_BowlerRuns_arrList, BowlArr4);
                String[] BowlArr5 = bowlArr[4].split(",");
                Collections.addAll(FI_BowlerWickets_arrList, BowlArr5);
                String[] BowlArr6 = bowlArr[5].split(",");
                Collections.addAll(FI_BowlerEconomy_arrList, BowlArr6);
                String[] BowlArr7 = bowlArr[6].split(",");
                Collections.addAll(FI_BowlerDot_arrList, BowlArr7);
                String[] BowlArr8 = bowlArr[7].split(",");
                Collections.addAll(FI_Bowler4s_arrList, BowlArr8);
                String[] BowlArr9 = bowlArr[8].split(",");
                Collections.addAll(FI_Bowler6s_arrList, BowlArr9);
                String[] BowlArr10 = bowlArr[9].split(",");
                Collections.addAll(FI_BowlerCareerMatches_arrList, BowlArr10);
                String[] BowlArr11 = bowlArr[10].split(",");
                Collections.addAll(FI_BowlerCareerWickets_arrList, BowlArr11);
                String[] BowlArr12 = bowlArr[11].split(",");
                Collections.addAll(FI_BowlerCareerBBI_arrList, BowlArr12);
                String[] BowlArr15 = bowlArr[14].split(",");
                Collections.addAll(FI_FastestArray_arrList, BowlArr15);
                String[] BowlArr16 = bowlArr[15].split(",");
                Collections.addAll(FI_Hattrick_arrList, BowlArr16);
                String[] BowlArr17 = bowlArr[16].split(",");
                Collections.addAll(FI_BowlerExtrasWide_arrList, BowlArr17);
                String[] BowlArr18 = bowlArr[17].split(",");
                Collections.addAll(FI_BowlerExtrasNoBall_arrList, BowlArr18);
            }

            // Same 7-section commentary layout, with section 4 split on '|', as in the current
            // innings.
            String[] comArr = FI_Commentry_data.split("`");
            if(comArr.length > 0) {
                String[] comArr1 = comArr[0].split(",");
                Collections.addAll(FI_comBalls_arrList, comArr1);
                String[] comArr2 = comArr[1].split(",");
                Collections.addAll(FI_comBowler_arrList, comArr2);
                String[] comArr3 = comArr[2].split(",");
                Collections.addAll(FI_comStriker_arrList, comArr3);
                String[] comArr4 = comArr[3].split(",");
                Collections.addAll(FI_comRuns_circle_arrList, comArr4);
                String[] comArr5 = comArr[4].split("\\|");
                Collections.addAll(FI_comRuns_arrList, comArr5);
                String[] comArr6 = comArr[5].split(",");
                Collections.addAll(FI_comBallType_arrList, comArr6);
                String[] comArr7 = comArr[6].split(",");
                Collections.addAll(FI_comOutBatsmen_arrList, comArr7);
            }

            String[] comStatArr = FI_Commentry_stats.split("`");
            for(int l=0;l<comStatArr.length;l++){
                if(!comStatArr[l].equals("")){
                    FI_comStats_arrList.add(comStatArr[l]);
                }
            }
    }

    /**
     * Keeps the FI_ totals in step with any later change to the first innings' last record, so the
     * header's first-innings score follows it. Only the totals are updated; the FI_ lists stay as
     * retrieve_FirstInning filled them.
     */
    public void retrive_FI_change() {
        ValueEventListener eventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A removed record has no children and leaves the totals as they were.
                if (dataSnapshot.hasChildren()){
                    dataSnapshot.child("string_data").getValue().toString();
                    String int_Data = dataSnapshot.child("int_data").getValue().toString();

                    String[] intstr = int_Data.split(",");
                    FI_TeamScore = Integer.parseInt(intstr[0]);
                    FI_Wickets = Integer.parseInt(intstr[1]);
                    FI_OversCompleted = Integer.parseInt(intstr[2]);
                    FI_CurrentOverBalls = Integer.parseInt(intstr[4]);
                    FI_thisOverRuns = Integer.parseInt(intstr[8]);
                    FI_Bye_total = Integer.parseInt(intstr[9]);
                    FI_LegBye_total = Integer.parseInt(intstr[10]);
                    FI_Wide_total = Integer.parseInt(intstr[11]);
                    FI_NoBall_total = Integer.parseInt(intstr[12]);
                    FI_Penalty_total = Integer.parseInt(intstr[14]);
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        // Only one first-innings watch exists at a time. The earlier one is detached before the
        // path is rebuilt, because FIUndoBalls may have changed since the last load.
        if (FI_changeListener != null) {
            FI_changeRef.removeEventListener(FI_changeListener);
        }
        FI_changeRef = matchDatabase.child("undo_ball_data").child("1st").child(FIUndoBalls+"");
        // addValueEventListener returns the listener it was given, which is kept for later
        // removal.
        FI_changeListener = FI_changeRef.addValueEventListener(eventListener);
    }

    /**
     * Lowercases the text, then uppercases the first letter of each space-separated word and
     * rejoins the words with single spaces. For example, "tEAM bLUE" becomes "Team Blue".
     */
    public static String getCapitalize(String str) {
        String[] words = str.toLowerCase().split(" ");
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            ret.append(Character.toUpperCase(words[i].charAt(0)));
            ret.append(words[i].substring(1));
            if(i < words.length - 1) {
                ret.append(' ');
            }
        }
        return ret.toString();
    }

    /**
     * Shortens text longer than len to its first word plus the initial of its last word. For
     * example, with len 15, "Aaaa Bbbb Cccccccc" (18 characters) becomes "Aaaa C". Text within
     * len, or a single long word, is returned unchanged.
     */
    public static String getShortName (String str,int len) {
        if (str.length() > len) {
            String[] words = str.split(" ");
            if(words.length > 1) {
                str = words[0] + " " + words[words.length-1].charAt(0);
            }
        }
        return str;
    }

    /**
     * Builds a scorecard dismissal line from an out status and player ids, where "-" means no
     * player. Names come from GroupActivity.getPlayername and are shortened by getShortName with a
     * limit of 15. For example, "c" with a fielder and a bowler gives "c <fielder>  b  <bowler>",
     * "b" with no bowler gives "bowled", and "run out" with two fielders gives "run out (<f1> /
     * <f2>)". "not out" and any unlisted status come back unchanged.
     */
    public String getOut_description(String Status,String Bowler_id,String fielder1_id,String fielder2_id){
        if(!Status.equals("not out")) {
            // lbw and hit-wicket keep the status text and append the bowler after two spaces; with
            // no bowler the status stays as it is.
            if(Status.equals("lbw") || Status.equals("hit-wicket")) {
                if (!Bowler_id.equals("-")) {
                    String bowlerName = "b "+getShortName(GroupActivity.getPlayername(Bowler_id),15);
                    Status = Status + "  " +bowlerName;
                }
            }else if (Status.equals("b")) {
                if (Bowler_id.equals("-")) {
                    Status = "bowled";
                } else {
                    String bowlerName = getShortName(GroupActivity.getPlayername(Bowler_id),15);
                    Status = "b " + bowlerName;
                }
            } else if (Status.equals("c & b")) {
                if (Bowler_id.equals("-")) {
                    Status = "caught & bowled";
                } else {
                    String bowlerName = getShortName(GroupActivity.getPlayername(Bowler_id),15);
                    Status = "c & b " + bowlerName;
                }
            } else if (Status.equals("c")) {
                if (Bowler_id.equals("-")) {
                    Status = "caught";
                } else {
                    String bowlerName = "  b  " + getShortName(GroupActivity.getPlayername(Bowler_id),15);
                    String fielderName = getShortName(GroupActivity.getPlayername(fielder1_id),15);
                    Status = Status +" "+ fielderName + bowlerName;
                }
            } else if (Status.equals("st")) {
                if (Bowler_id.equals("-")) {
                    Status = "stumped";
                } else {
                    String bowlerName = "  b  " + getShortName(GroupActivity.getPlayername(Bowler_id),15);
                    String fielderName = getShortName(GroupActivity.getPlayername(fielder1_id),15);
                    Status = Status +" "+ fielderName + bowlerName;
                }
            } else if (Status.equals("run out")) {
                // A run out with neither fielder set collapses to "runout"; with one fielder the
                // name goes in brackets.
                if (fielder1_id.equals("-") && fielder2_id.equals("-")) {
                    Status = "runout";
                } else {
                    if(fielder2_id.equals("-")) {
                        String fielderName = getShortName(GroupActivity.getPlayername(fielder1_id),15);
                        Status = Status + "  (" + fielderName +")";
                    }else{
                        String fielderName1 = getShortName(GroupActivity.getPlayername(fielder1_id),15);
                        String fielderName2 = getShortName(GroupActivity.getPlayername(fielder2_id),15);
                        Status = Status + " ("+fielderName1+" / "+fielderName2+")";
                    }
                }
            }
        }
        return Status;
    }

    /**
     * Builds the six tabs once per activity instance and picks the start page. The loading dialog
     * is dismissed only here or in the cancelled-read callback.
     */
    public void setFragments() {
        if (fragmentState.equals("fragments not set")) {
            fragmentState = "fragments set";
            vpadapter = new ViewPagerAdapter(getSupportFragmentManager());
            vpadapter.addFragments(new LiveInternalMatchInfoFragment(), "Info");
            vpadapter.addFragments(new LiveInternalMatchCenterFragment(), "Live");
            vpadapter.addFragments(new LiveInternalScorecardFragment(), "Scorecard");
            // The graph page has an empty title; its tab at index 3 gets an icon instead.
            vpadapter.addFragments(new LiveInternalMatchGraphFragment(), "");
            vpadapter.addFragments(new LiveInternalCommentryFragment(), "Commentary");
            vpadapter.addFragments(new LiveInternalOversFragment(), "Overs");
            vpager.setAdapter(vpadapter);
            tabLayout.setupWithViewPager(vpager);
            tabLayout.getTabAt(3).setIcon(R.drawable.ic_insert_chart_black_24dp);
            // When opened from SquadActivity the Info page shows first; otherwise the Live page
            // does.
            if(callFrom.equals("SquadActivity")){
                vpager.setCurrentItem(0);
            }else {
                vpager.setCurrentItem(1);
            }
            progressDialog.dismiss();
        }
    }

    /**
     * Returns the squad size of the side batting in the current innings, chosen by its "Team A"
     * label; any other label counts as Team B.
     */
    public static int getBatTeamPlayerCount() {
        return currentInning.equals("1st") ? (BatFirst.equals("Team A") ? arrList_TeamA_squad.size() : arrList_TeamB_squad.size())
                : BatSecond.equals("Team A") ? arrList_TeamA_squad.size() : arrList_TeamB_squad.size();
    }

    /**
     * Swaps striker and non-striker together with their states, so each state stays with its
     * batsman.
     */
    public void changeStrike() {
        String strriker;
        strriker = Striker;
        Striker = Non_Striker;
        Non_Striker = strriker;

        strriker = StrikerState;
        StrikerState = NonStrikerState;
        NonStrikerState = strriker;
    }

    /**
     * Current run rate as runs per BallsPerOver balls, with two decimals; it is "0.00" before any
     * ball. For example, 45 runs after 7 overs and 3 balls of 6-ball overs gives 45*6/45 = "6.00".
     * When curOverBalls equals BallsPerOver, that over is already in curOversCompleted, so 30 runs
     * at 5 overs and 6 balls gives 180/30 = "6.00".
     */
    public static String get_curIng_CRR(){
        String CRR = "0.00";
        if(curOversCompleted > 0 || curOverBalls > 0) {
            if (curOverBalls == BallsPerOver) {
                CRR = df.format(curScore * BallsPerOver / (float)(curOversCompleted * BallsPerOver));
            } else {
                CRR = df.format(curScore * BallsPerOver / (float)(curOversCompleted * BallsPerOver + curOverBalls));
            }
        }
        return CRR;
    }

    /**
     * The same calculation as get_curIng_CRR, applied to the first innings' totals.
     */
    public static String get_FI_CRR(){
        String CRR = "0.00";
        if(FI_OversCompleted > 0 || FI_CurrentOverBalls > 0) {
            if (FI_CurrentOverBalls == BallsPerOver) {
                CRR = df.format(FI_TeamScore * BallsPerOver / (float)(FI_OversCompleted * BallsPerOver));
            } else {
                CRR = df.format(FI_TeamScore * BallsPerOver / (float)(FI_OversCompleted * BallsPerOver + FI_CurrentOverBalls));
            }
        }
        return CRR;
    }

    /**
     * Required rate for the chase. It starts as Target spread over the whole innings; if balls
     * remain, it becomes runs still needed per BallsPerOver remaining balls. For example, Target
     * 121 in 20 overs with 80 scored after 15.2 needs 41 runs from 120-92 = 28 balls, giving
     * 246/28 = "8.79". A completed innings gives "0.00".
     */
    public static String get_curIng_RequiredRR(){
        float required = (Target * BallsPerOver) / (float)(TotalOvers*BallsPerOver);
        String CRR = df.format(required);

        int runs = Target - curScore;
        // A full current over is already counted in curOversCompleted, so no extra balls are
        // subtracted.
        if(curOverBalls == BallsPerOver) {
            int balls = TotalOvers*BallsPerOver - ((curOversCompleted * BallsPerOver) + 0);
            // With no balls left, the whole-innings rate from the start of the method is kept.
            if(balls>0) {
                CRR = df.format(runs*BallsPerOver / (float)balls);
            }
        }else{
            int balls = TotalOvers*BallsPerOver - ((curOversCompleted * BallsPerOver) + curOverBalls);
            if(balls>0) {
                CRR = df.format(runs*BallsPerOver / (float)balls);
            }
        }

        if(InngState.equals("completed")){
            CRR = "0.00";
        }
        return CRR;
    }

    /**
     * Marquee scrolling runs only on a selected, single-line view, hence the focus and selection
     * calls; a repeat limit of -1 scrolls without end.
     */
    public void showTitleBar(){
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

        // The title names the batting-first side first, then the batting-second side.
        titleBar.setText(getFormated_teamname(BatFirst).toUpperCase() + "  vs  " + getFormated_teamname(BatSecond).toUpperCase());
        subtitleBar.setText(MatchNumber + " (" + TotalOvers + " Overs)");
    }

    /**
     * Maps the "Team A" label to Team_A_name and every other value, including "-", to Team_B_name.
     */
    public static String getFormated_teamname(String TeamName){
        return TeamName.equals("Team A") ? Team_A_name : Team_B_name;
    }

    /**
     * Writes the score header from the shared state. In the 1st innings it fills the first row
     * with CRR, projected score and the toss line. In the 2nd innings it fills both rows, their
     * rates, and the chase or result line. When TieState mentions a super over it also shows the
     * super-over rows. It uses the static views set in onCreate.
     */
    public static void display_TeamScore() {
        tv_batFirstTeam.setText(getFormated_teamname(BatFirst));
        tv_batSecTeam.setText(getFormated_teamname(BatSecond));
        tv_tossBar.setTextColor(Color.BLACK);
        if (currentInning.equals("1st")) {
            tv_FI_scoreWkt.setText(curScore + "/" + curWickets);
            // A full over shows as "N.0" because its balls are already in curOversCompleted.
            if(curOverBalls == BallsPerOver){
                tv_FI_overs.setText("(" + curOversCompleted + ".0 ov)");
            }else {
                tv_FI_overs.setText("(" + curOversCompleted + "." + curOverBalls + " ov)");
            }

            if(InngState.equals("completed")){
                tv_FI_CRR.setText("CRR : " + get_curIng_CRR());
            }else{
                // The projected score adds the rounded run rate times the remaining overs, with
                // the "overs.balls" string read as a decimal. For example, 45 runs at 7.3 of 20
                // overs leaves 75 balls, or "12.3"; CRR "6.00" rounds to 6, so 45 + 12.3*6 =
                // 118.8, which is truncated to 118.
                int curOverballs = curOverBalls;
                if(curOverBalls == BallsPerOver){
                    curOverballs = 0;
                }
                int remainingBalls = (TotalOvers*BallsPerOver) - ((curOversCompleted*BallsPerOver) + curOverballs);
                String Overs_to_predict = (remainingBalls/BallsPerOver)+"."+(remainingBalls%BallsPerOver);
                // The comma is replaced because the locale-dependent DecimalFormat can print a
                // comma separator, which Float.parseFloat does not accept.
                int Projected_score = (int)(curScore + (Float.parseFloat(Overs_to_predict) * Math.round(Float.parseFloat(get_curIng_CRR().replace(',', '.')))));
                tv_FI_CRR.setText("CRR : " + get_curIng_CRR() + ", Projected score : " + Projected_score);
            }
            tv_SI_scoreWkt.setText("");
            tv_SI_overs.setText("");
            tv_SI_CRR.setText("");
            tv_tossBar.setText("'" + TossWinTeam + "' won the toss and elected to " + toss_optTo);
        }else {
            tv_SI_scoreWkt.setText(curScore + "/" + curWickets);
            if(curOverBalls == BallsPerOver){
                tv_SI_overs.setText("(" + curOversCompleted + ".0 ov)");
            }else {
                tv_SI_overs.setText("(" + curOversCompleted + "." + curOverBalls + " ov)");
            }
            tv_SI_CRR.setText("CRR : " + get_curIng_CRR() + "\nRequired RR : " + get_curIng_RequiredRR());
            // In the 2nd innings the first row comes from the FI_ totals, which retrive_FI_change
            // keeps current.
            tv_FI_scoreWkt.setText(FI_TeamScore + "/" + FI_Wickets);
            if(FI_CurrentOverBalls == BallsPerOver){
                tv_FI_overs.setText("(" + FI_OversCompleted + ".0 ov)");
            }else {
                tv_FI_overs.setText("(" + FI_OversCompleted + "." + FI_CurrentOverBalls + " ov)");
            }
            tv_FI_CRR.setText("CRR : " + get_FI_CRR());
            int runs = Target - curScore;

            // Balls left use the same full-over rule. For example, 20 overs with 15.2 bowled
            // leaves 120 - 92 = 28.
            int BallsLeft,currentOverballs = curOverBalls;
            if(curOverBalls == BallsPerOver){
                currentOverballs = 0;
            }
            BallsLeft = (TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver) + currentOverballs);

            if(InngState.equals("completed")){
                tv_tossBar.setTextColor(Color.parseColor("#28B702"));
                String tieMsg ="";
                // An abandoned match shows the stored WinMargin text; any other result is worked
                // out from the scores.
                if(WinMargin.equals("No Result : Match has been abandoned")){
                    tieMsg = WinMargin;
                }else if(curScore >= Target){
                    // Wickets in hand are the batting side's players minus one minus wickets down.
                    // For example, 11 players with 4 down gives 6.
                    int wickets = getBatTeamPlayerCount() - 1 - curWickets;
                    if(wickets==1){
                        tieMsg = "'" + getFormated_teamname(BatSecond) + "' won by " + wickets + " wicket";
                    }else {
                        tieMsg = "'" + getFormated_teamname(BatSecond) + "' won by " + wickets + " wickets";
                    }
                }else if(curScore == (Target-1)){
                    tieMsg = "Match Tie";
                }else{
                    // The run margin is that score minus the chasing score. For example, Target
                    // 121 with 110 scored gives 120 - 110 = 10 runs.
                    runs = Target - 1;
                    runs = runs - curScore;
                    if(runs==1){
                        tieMsg = "'" + getFormated_teamname(BatFirst) + "' won by " + runs + " run";
                    }else {
                        tieMsg = "'" + getFormated_teamname(BatFirst) + "' won by " + runs + " runs";
                    }
                }
                tv_tossBar.setText(tieMsg);
            }else{
                // While the chase runs, the line uses the runs and balls left worked out above.
                tv_tossBar.setText("'" + getFormated_teamname(BatSecond) + "' needs " + runs + " runs from " + BallsLeft + " balls");
            }
        }

        // Super-over rows show only while TieState contains "Super Over", and the second-innings
        // rate line then drops the required rate.
        if(TieState.contains("Super Over")){
            LL_FI_tie.setVisibility(View.VISIBLE);
            LL_SI_tie.setVisibility(View.VISIBLE);
            tv_SI_CRR.setText("CRR : " + get_curIng_CRR());

            // The row of the side batting now gets the blue border. In the first super-over
            // innings only that side's score is shown.
            if(tieInng.equals("1st")){
                if(tieBatFirstId.equals(BatFirst)){
                    tv_FI_scorewkt_tie.setText(superOverScore+"/"+superOverWickets);
                    tv_FI_overs_tie.setText("("+superOverBalls+" b)");
                    tv_SI_scorewkt_tie.setText("");
                    tv_SI_overs_tie.setText("");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border);
                }else{
                    tv_SI_scorewkt_tie.setText(superOverScore+"/"+superOverWickets);
                    tv_SI_overs_tie.setText("("+superOverBalls+" b)");
                    tv_FI_scorewkt_tie.setText("");
                    tv_FI_overs_tie.setText("");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                }
                tv_tossBar.setText("Match Tied. Super Over : 1st inning");
            }else{
                // In the second super-over innings both scores show: superOver* for the side
                // batting now and FI_superOver* for the side that batted first in the super over.
                if(tieBatSecondId.equals(BatFirst)){
                    tv_FI_scorewkt_tie.setText(superOverScore+"/"+superOverWickets);
                    tv_FI_overs_tie.setText("("+superOverBalls+" b)");
                    tv_SI_scorewkt_tie.setText(FI_superOverScore+"/"+FI_superOverWickets);
                    tv_SI_overs_tie.setText("("+FI_superOverBalls+" b)");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border);
                }else{
                    tv_SI_scorewkt_tie.setText(superOverScore+"/"+superOverWickets);
                    tv_SI_overs_tie.setText("("+superOverBalls+" b)");
                    tv_FI_scorewkt_tie.setText(FI_superOverScore+"/"+FI_superOverWickets);
                    tv_FI_overs_tie.setText("("+FI_superOverBalls+" b)");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                }
                if(tieInngState.equals("completed")){
                    tv_tossBar.setTextColor(Color.parseColor("#28B702"));
                    String tieMsg ="";
                    // A winner of "-" means none was stored in the tie data.
                    if(tieWinner.equals("-")) {
                        tieMsg = "Match tied. Super Over Tie winner : -";
                    }else{
                        tieMsg = "Match Tied. Tie Winner : '" + getFormated_teamname(tieWinner)+"'";
                    }
                    tv_tossBar.setText(tieMsg);
                }else{
                    // The chasing side needs one more than the first side's super-over score
                    // within one over. For example, 12 against 7 after 4 balls of a 6-ball over
                    // needs 6 runs from 2 balls.
                    int runs = FI_superOverScore + 1 - superOverScore;
                    int balls = BallsPerOver - superOverBalls;
                    tv_tossBar.setText("'" + getFormated_teamname(tieBatSecondId) + "' needs " + runs + " runs from " + balls + " balls to win super over");
                }
            }
        }else{
            LL_FI_tie.setVisibility(View.GONE);
            LL_SI_tie.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first press of back is handled, by finishing the screen. Held-key repeats and all
     * other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)  && event.getRepeatCount() == 0) {
           finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
