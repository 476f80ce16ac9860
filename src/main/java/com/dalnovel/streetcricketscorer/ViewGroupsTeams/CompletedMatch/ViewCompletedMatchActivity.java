/*
 * Displays a finished cricket match that was recorded earlier. onCreate binds the views and builds
 * a two-decimal formatter, then initialiseVariables resets the shared state. retriveAllMatchData
 * finds the match by MatchId in GroupActivity's parallel completed_arr lists and splits its
 * backtick- and comma-delimited strings into public static lists for the first (FI_) and second
 * (SI_) innings. It fills the header through showTitleBar and display_TeamScore. It then reads the
 * super-over tie record once from Firebase, redraws the header, and calls setFragments, which
 * builds six tabs and dismisses the progress dialog. Static helpers format player names, dismissal
 * text and run rates.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch;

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
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.ViewPagerAdapter;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Extends AppCompatActivity so setSupportActionBar can install the layout's own toolbar. Almost
 * all match data is kept in static fields, so it outlives this instance and is overwritten by the
 * next match that is opened.
 */
public class ViewCompletedMatchActivity extends AppCompatActivity {

    public static Toolbar mToolbar;
    TextView titleBar, subtitleBar;
    ImageView img_back;
    /**
     * Assigned a new GroupActivity in onCreate, but this class reaches GroupActivity only through
     * its static members.
     */
    GroupActivity navAct;
    /**
     * Shown in onCreate before loading starts and dismissed only at the end of setFragments, so it
     * covers the screen until the tie lookup has answered or failed.
     */
    ProgressDialog progressDialog;

    TabLayout tabLayout;
    ViewPager vpager;
    /**
     * Rebuilt in setFragments each time match data is loaded; it holds the six tab fragments in
     * tab order.
     */
    ViewPagerAdapter vpadapter;

    TextView tv_batFirstTeam,tv_batSecTeam,tv_FI_scoreWkt,tv_SI_scoreWkt,tv_FI_overs,tv_SI_overs,tv_tossBar;
    /**
     * Super-over score and ball views in the two tie rows; display_TeamScore fills them only when
     * TieState mentions a super over.
     */
    TextView tv_FI_scorewkt_tie,tv_SI_scorewkt_tie,tv_FI_overs_tie,tv_SI_overs_tie;
    /**
     * Rows that hold the super-over lines. They are static and display_TeamScore toggles them
     * between VISIBLE and GONE.
     */
    public static LinearLayout LL_FI_tie,LL_SI_tie;
    private CircleImageView tmlogo1,tmlogo2;

    /**
     * BatFirst and BatSecond are compared with "External Team" to decide how a squad is stored,
     * and BatFirst is compared with tieBatSecondId to decide which super-over figures go in which
     * row.
     */
    public static String BatFirst, BatSecond, POM;
    /**
     * Copied from the matched stored record. Winner and WinMargin drive the result line, where a
     * Winner of "-" means the margin text is shown alone.
     */
    public static String Ground,  MatchFormat, MatchStartDate, MatchEndDate, MatchType, Series, Winner,
            WinMargin, toss_optTo, scorer,MatchNumber,TossWinTeam;
    /**
     * Set from the "callingFrom" intent extra; setFragments opens the Info tab when it equals
     * "ViewSquadActivity" and the Summary tab otherwise.
     */
    public static String callFrom;
    public static int TotalOvers;
    /**
     * Starts at 6 and is replaced by the stored balls-per-over value for the match. getCRR reads
     * it, so run rates use the format of the last match loaded.
     */
    public static int BallsPerOver=6;

    /**
     * MatchId and GroupId come from intent extras and form the database path; currentInning is set
     * only to "2nd" when a match is loaded.
     */
    public static String currentInning, MatchId, GroupId;

    public static String FI_Captain, FI_keeper,FI_customTeamname, FI_overs;
    /**
     * First-innings totals parsed with Integer.parseInt. The extras counts come from one comma
     * list in the order bye, leg bye, wide, no ball, penalty.
     */
    public static int FI_score,FI_Wickets, FI_Bye,FI_LegBye,FI_NoBall,FI_Penalty,FI_Wide,FI_LatsOverRuns;
    public static ArrayList<String> FI_squad;
    /**
     * The batting lists are filled section by section from one stored record, so position k in
     * each list refers to the same entry, provided the stored sections list their entries in the
     * same order.
     */
    public static ArrayList<String> FI_BattingPID_arrList;
    public static ArrayList<String> FI_BatsmenRuns_arrList;
    public static ArrayList<String> FI_BatsmenBallsF_arrList;
    public static ArrayList<String> FI_BatsmenSR_arrList;
    public static ArrayList<String> FI_Batsmen4s_arrList;
    public static ArrayList<String> FI_Batsmen6s_arrList;
    public static ArrayList<String> FI_BatsmenOutDetails_arrList;
    public static ArrayList<String> FI_BatsmenOut_byFielder_arrList;
    public static ArrayList<String> FI_BatsmenOut_byFielder2_arrList;
    public static ArrayList<String> FI_BatsmenOut_byBowler_arrList;
    public static ArrayList<String> FI_WicketNo_arrList;
    public static ArrayList<String> FI_FallAtScore_arrList;
    public static ArrayList<String> FI_FallAtOver_arrList;
    /**
     * Partnership lists follow the same parallel layout: partners, per-partner runs and balls,
     * plus the partnership totals and dismissal detail, taken from nine sections of one record.
     */
    public static ArrayList<String> FI_PshipPartners1_arrList,FI_PshipPartners1_runs_arrList,FI_PshipPartners1_balls_arrList;
    public static ArrayList<String> FI_PshipPartners2_arrList,FI_PshipPartners2_runs_arrList,FI_PshipPartners2_balls_arrList;
    public static ArrayList<String> FI_PartnershipRuns_arrList;
    public static ArrayList<String> FI_PartnershipBalls_arrList;
    public static ArrayList<String> FI_PartnershipOutDetails_arrList;
    /**
     * Bowling figures for the first innings, in parallel lists filled from eleven sections of the
     * stored bowling string.
     */
    public static ArrayList<String> FI_BowlingPID_arrList;
    public static ArrayList<String> FI_BowlerOvers_arrList;
    public static ArrayList<String> FI_BowlerMaiden_arrList;
    public static ArrayList<String> FI_BowlerRuns_arrList;
    public static ArrayList<String> FI_BowlerWickets_arrList;
    public static ArrayList<String> FI_BowlerEconomy_arrList;
    public static ArrayList<String> FI_BowlerDot_arrList;
    public static ArrayList<String> FI_BowlerExtrasWide_arrList;
    public static ArrayList<String> FI_BowlerExtrasNoBall_arrList;
    public static ArrayList<String> FI_Bowler4s_arrList,FI_Bowler6s_arrList;
    public static ArrayList<String> FI_fastest30s50s100s_arrList;
    public static ArrayList<String> FI_Hattrick_arrList;
    /**
     * Ball-by-ball commentary lists. They are filled only when the stored string differs from "No
     * Commentry", and the runs list is split on a pipe rather than a comma.
     */
    public static ArrayList<String> FI_comBalls_arrList,FI_comBowler_arrList,FI_comStriker_arrList,FI_comRuns_circle_arrList,
            FI_comRuns_arrList,FI_comBallType_arrList,FI_comOutBatsmen_arrList;


    /**
     * Second-innings values, filled from the SI_ stored fields by the same parsing steps as the
     * first innings.
     */
    public static String SI_Captain, SI_keeper, SI_customTeamname, SI_overs;
    public static int SI_score,SI_Wickets, SI_Bye,SI_LegBye,SI_NoBall,SI_Penalty,SI_Wide,SI_LatsOverRuns;
    public static ArrayList<String> SI_squad;
    public static ArrayList<String> SI_BattingPID_arrList;
    public static ArrayList<String> SI_BatsmenRuns_arrList;
    public static ArrayList<String> SI_BatsmenBallsF_arrList;
    public static ArrayList<String> SI_BatsmenSR_arrList;
    public static ArrayList<String> SI_Batsmen4s_arrList;
    public static ArrayList<String> SI_Batsmen6s_arrList;
    public static ArrayList<String> SI_BatsmenOutDetails_arrList;
    public static ArrayList<String> SI_BatsmenOut_byFielder_arrList;
    public static ArrayList<String> SI_BatsmenOut_byFielder2_arrList;
    public static ArrayList<String> SI_BatsmenOut_byBowler_arrList;
    public static ArrayList<String> SI_WicketNo_arrList;
    public static ArrayList<String> SI_FallAtScore_arrList;
    public static ArrayList<String> SI_FallAtOver_arrList;
    public static ArrayList<String> SI_PshipPartners1_arrList,SI_PshipPartners1_runs_arrList,SI_PshipPartners1_balls_arrList;
    public static ArrayList<String> SI_PshipPartners2_arrList,SI_PshipPartners2_runs_arrList,SI_PshipPartners2_balls_arrList;
    public static ArrayList<String> SI_PartnershipRuns_arrList;
    public static ArrayList<String> SI_PartnershipBalls_arrList;
    public static ArrayList<String> SI_PartnershipOutDetails_arrList;
    public static ArrayList<String> SI_BowlingPID_arrList;
    public static ArrayList<String> SI_BowlerOvers_arrList;
    public static ArrayList<String> SI_BowlerMaiden_arrList;
    public static ArrayList<String> SI_BowlerRuns_arrList;
    public static ArrayList<String> SI_BowlerWickets_arrList;
    public static ArrayList<String> SI_BowlerEconomy_arrList;
    public static ArrayList<String> SI_BowlerDot_arrList;
    public static ArrayList<String> SI_BowlerExtrasWide_arrList;
    public static ArrayList<String> SI_BowlerExtrasNoBall_arrList;
    public static ArrayList<String> SI_Bowler4s_arrList,SI_Bowler6s_arrList;
    public static ArrayList<String> SI_fastest30s50s100s_arrList;
    public static ArrayList<String> SI_Hattrick_arrList;
    public static ArrayList<String> SI_comBalls_arrList,SI_comBowler_arrList,SI_comStriker_arrList,SI_comRuns_circle_arrList,
            SI_comRuns_arrList,SI_comBallType_arrList,SI_comOutBatsmen_arrList;

    /**
     * Commentary stat entries for each innings, one list element per non-empty backtick-separated
     * segment.
     */
    public static ArrayList<String> FI_comStats_arrList,SI_comStats_arrList;

    /**
     * Shared formatter created in onCreate; static getCRR depends on it, so getCRR works only
     * after an instance has run onCreate.
     */
    public static DecimalFormat df;

    /**
     * Holds the squad count stored for an "External Team" side instead of a player id list.
     * initialiseVariables does not reset it, so it keeps its last value until a match with an
     * external side assigns it again.
     */
    public static int ext_plCount=0;

    /**
     * Tie data kept as raw strings from the split record. The defaults "-" and "0" mean no super
     * over, so display_TeamScore hides the tie rows until the Firebase read replaces them.
     */
    public static String TieState="-",FI_superOverScore="0",FI_superOverWickets="0",FI_superOverBalls="0";
    public static String SI_superOverScore="0",SI_superOverWickets="0",SI_superOverBalls="0";
    public static String tieBatFirstId="",tieBatSecondId="";
    /**
     * Super-over batting and bowling lists, filled by appending in the tie listener after
     * initialiseVariables has emptied them.
     */
    public static ArrayList<String> tieBattingPID_arrList;
    public static ArrayList<String> tieBattingIng_arrlist;
    public static ArrayList<String> tieBatsmenRuns_arrList;
    public static ArrayList<String> tieBatsmenBalls_arrList;
    public static ArrayList<String> tieBatsmenOutDetails_arrList;
    public static ArrayList<String> tieBowlingPID_arrList;

    /**
     * mGroupsDatabase points at Groups/<GroupId>, and matchDatabase points at its
     * CompletedMatches/<MatchId> child, where the tie record is read.
     */
    private DatabaseReference mGroupsDatabase,matchDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_completed_match);

        mToolbar = findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        // Clears the action bar's own title so only the custom toolbar_title and toolbar_subtitle
        // text views show text.
        getSupportActionBar().setTitle(null);

        titleBar =  findViewById(R.id.toolbar_title);
        subtitleBar =  findViewById(R.id.toolbar_subtitle);

        img_back = findViewById(R.id.img_back);
        // Creates a plain GroupActivity object outside the Android lifecycle; nothing in this
        // class reads navAct afterwards.
        navAct = new GroupActivity();

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        // Without extras the method returns before any view is bound, the dialog is shown or a
        // load starts, so the screen stays empty.
        Bundle extras = getIntent().getExtras();
        if (extras == null)
            return;

        callFrom = extras.getString("callingFrom");

        MatchId = extras.getString("matchid");
        GroupId = extras.getString("groupid");
        Log.d("hgsfs",MatchId);

        // Builds the path Groups/<GroupId>/CompletedMatches/<MatchId>. Both ids must be non-null,
        // since child() is given them directly.
        mGroupsDatabase = FirebaseDatabase.getInstance().getReference().child("Groups").child(GroupId);
        matchDatabase = mGroupsDatabase.child("CompletedMatches").child(MatchId);

        // When the subscription plan string equals "VIP Subscription", both references are marked
        // keepSynced(true), so Firebase keeps a local copy of them up to date.
        NavigationActivity nv = new NavigationActivity();
        if (nv.getSubscriptionPlan().equals("VIP Subscription")){
            mGroupsDatabase.keepSynced(true);
            matchDatabase.keepSynced(true);
        }

        tabLayout = findViewById(R.id.tablayout);
        vpager = findViewById(R.id.viewpager);

        tv_batFirstTeam = findViewById(R.id.tv_FI_Team);
        tv_batSecTeam = findViewById(R.id.tv_SI_Team);
        tv_FI_scoreWkt = findViewById(R.id.tv_FI_scorewkt);
        tv_SI_scoreWkt = findViewById(R.id.tv_SI_scorewkt);
        tv_FI_overs = findViewById(R.id.tv_FI_overs);
        tv_SI_overs = findViewById(R.id.tv_SI_overs);
        tv_tossBar = findViewById(R.id.textview_tossbar);
        tmlogo1 = findViewById(R.id.teamlogo1);
        tmlogo2 = findViewById(R.id.teamlogo2);


        // Tie rows and their views are bound here, before any load, because display_TeamScore
        // writes to them on its first call.
        LL_FI_tie = findViewById(R.id.LL_FI_tie);
        LL_SI_tie = findViewById(R.id.LL_SI_tie);
        tv_FI_scorewkt_tie = findViewById(R.id.tv_FI_scorewkt_tie);
        tv_SI_scorewkt_tie = findViewById(R.id.tv_SI_scorewkt_tie);
        tv_FI_overs_tie = findViewById(R.id.tv_FI_overs_tie);
        tv_SI_overs_tie = findViewById(R.id.tv_SI_overs_tie);


            // Team logos are always hidden on this screen.
            tmlogo1.setVisibility(View.GONE);
            tmlogo2.setVisibility(View.GONE);


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The pattern "#.##" is overridden to exactly two fraction digits, so 6 formats as "6.00"
        // and 6.456 as "6.46".
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // The dialog is shown before the check below. A fresh start loads here, while a restored
        // instance loads in onRestoreInstanceState, which Android calls only when there is saved
        // state. Either way the load runs once per creation.
        progressDialog.show();
        if (savedInstanceState == null) {
            initialiseVariables();
            retriveAllMatchData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Resets and reloads everything instead of restoring it from the Bundle, because all match
        // data is rebuilt from GroupActivity's lists and the database.
        super.onRestoreInstanceState(savedInstanceState);
        initialiseVariables();
        retriveAllMatchData();
    }

    /**
     * Resets every value the loader fills. The loader appends to the lists with
     * Collections.addAll, so without fresh lists a second load would add every row twice. The tie
     * defaults make the first display_TeamScore call hide the super-over rows.
     */
    public void initialiseVariables(){
        BatFirst = "";
        BatSecond = "";

        Ground = "";
        MatchFormat = "";
        MatchStartDate = "";
        MatchEndDate = "";
        MatchType = "";
        POM = "";
        Series = "";
        Winner = "";
        WinMargin = "";
        toss_optTo = "";
        scorer = "";
        MatchNumber = "";
        TossWinTeam = "";

        TotalOvers = 0;



        FI_Captain = "";
        FI_customTeamname = "";
        FI_overs = "";
        FI_keeper = "";

        FI_score = 0;
        FI_Wickets = 0;
        FI_Bye = 0;
        FI_LegBye = 0;
        FI_NoBall = 0;
        FI_Penalty = 0;
        FI_Wide = 0;


        FI_squad = new ArrayList<>();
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


        FI_BowlingPID_arrList = new ArrayList<>();
        FI_BowlerOvers_arrList = new ArrayList<>();
        FI_BowlerMaiden_arrList = new ArrayList<>();
        FI_BowlerRuns_arrList = new ArrayList<>();
        FI_BowlerWickets_arrList = new ArrayList<>();
        FI_BowlerDot_arrList = new ArrayList<>();
        FI_Bowler4s_arrList = new ArrayList<>();
        FI_Bowler6s_arrList = new ArrayList<>();

        FI_fastest30s50s100s_arrList = new ArrayList<>();
        FI_Hattrick_arrList = new ArrayList<>();
        FI_BowlerEconomy_arrList = new ArrayList<>();
        FI_BowlerExtrasWide_arrList = new ArrayList<>();
        FI_BowlerExtrasNoBall_arrList = new ArrayList<>();


        //fi data related to commentry
        FI_comBalls_arrList = new ArrayList<>();
        FI_comBowler_arrList = new ArrayList<>();
        FI_comStriker_arrList = new ArrayList<>();
        FI_comRuns_circle_arrList = new ArrayList<>();
        FI_comRuns_arrList = new ArrayList<>();
        FI_comBallType_arrList = new ArrayList<>();
        FI_comOutBatsmen_arrList = new ArrayList<>();
        FI_comStats_arrList = new ArrayList<>();



        SI_Captain = "";
        SI_customTeamname = "";
        SI_overs = "";
        SI_keeper = "";

        SI_score = 0;
        SI_Wickets = 0;
        SI_Bye = 0;
        SI_LegBye = 0;
        SI_NoBall = 0;
        SI_Penalty = 0;
        SI_Wide = 0;


        SI_squad = new ArrayList<>();
        SI_BattingPID_arrList = new ArrayList<>();
        SI_BatsmenRuns_arrList = new ArrayList<>();
        SI_BatsmenBallsF_arrList = new ArrayList<>();
        SI_BatsmenSR_arrList = new ArrayList<>();
        SI_Batsmen4s_arrList = new ArrayList<>();
        SI_Batsmen6s_arrList = new ArrayList<>();

        SI_BatsmenOutDetails_arrList = new ArrayList<>();
        SI_BatsmenOut_byFielder_arrList = new ArrayList<>();
        SI_BatsmenOut_byFielder2_arrList = new ArrayList<>();
        SI_BatsmenOut_byBowler_arrList = new ArrayList<>();

        SI_WicketNo_arrList = new ArrayList<>();
        SI_FallAtScore_arrList = new ArrayList<>();
        SI_FallAtOver_arrList = new ArrayList<>();

        SI_PshipPartners1_arrList = new ArrayList<>();
        SI_PshipPartners2_arrList = new ArrayList<>();
        SI_PartnershipRuns_arrList = new ArrayList<>();
        SI_PartnershipBalls_arrList = new ArrayList<>();
        SI_PartnershipOutDetails_arrList = new ArrayList<>();

        SI_PshipPartners1_runs_arrList = new ArrayList<>();
        SI_PshipPartners2_runs_arrList = new ArrayList<>();
        SI_PshipPartners1_balls_arrList = new ArrayList<>();
        SI_PshipPartners2_balls_arrList = new ArrayList<>();

        SI_BowlingPID_arrList = new ArrayList<>();
        SI_BowlerOvers_arrList = new ArrayList<>();
        SI_BowlerMaiden_arrList = new ArrayList<>();
        SI_BowlerRuns_arrList = new ArrayList<>();
        SI_BowlerWickets_arrList = new ArrayList<>();
        SI_BowlerDot_arrList = new ArrayList<>();
        SI_Bowler4s_arrList = new ArrayList<>();
        SI_Bowler6s_arrList = new ArrayList<>();

        SI_fastest30s50s100s_arrList = new ArrayList<>();
        SI_Hattrick_arrList = new ArrayList<>();
        SI_BowlerEconomy_arrList = new ArrayList<>();
        SI_BowlerExtrasWide_arrList = new ArrayList<>();
        SI_BowlerExtrasNoBall_arrList = new ArrayList<>();

        //si commentry data
        SI_comBalls_arrList = new ArrayList<>();
        SI_comBowler_arrList = new ArrayList<>();
        SI_comStriker_arrList = new ArrayList<>();
        SI_comRuns_circle_arrList = new ArrayList<>();
        SI_comRuns_arrList = new ArrayList<>();
        SI_comBallType_arrList = new ArrayList<>();
        SI_comOutBatsmen_arrList = new ArrayList<>();
        SI_comStats_arrList = new ArrayList<>();

        //tie data
        TieState= "-";
        FI_superOverScore="0";
        FI_superOverWickets="0";
        FI_superOverBalls="0";
        SI_superOverScore="0";
        SI_superOverWickets="0";
        SI_superOverBalls="0";
        tieBatFirstId="";
        tieBatSecondId="";
        tieBattingPID_arrList = new ArrayList<>();
        tieBattingIng_arrlist = new ArrayList<>();
        tieBatsmenRuns_arrList = new ArrayList<>();
        tieBatsmenBalls_arrList = new ArrayList<>();
        tieBatsmenOutDetails_arrList = new ArrayList<>();
        tieBowlingPID_arrList = new ArrayList<>();
    }

    /**
     * Scans GroupActivity.completed_arr_MatchId for the entry equal to MatchId and reads that same
     * index i from every other completed_arr list, so those lists must stay aligned. If no id
     * matches, nothing is parsed, the tie listener is never added, and setFragments never runs.
     */
    public void retriveAllMatchData(){

        for (int i=0;i<GroupActivity.completed_arr_MatchId.size();i++){
            String completedMatchid = GroupActivity.completed_arr_MatchId.get(i);

            // The first matching id wins, and the break at the end of this block stops the scan
            // there.
            if (completedMatchid.equals(MatchId)){
                BatFirst = GroupActivity.completed_arr_BatFirst.get(i);
                BatSecond =  GroupActivity.completed_arr_BatSecond.get(i);

                Ground = GroupActivity.completed_arr_ground.get(i);
                MatchEndDate = GroupActivity.completed_arr_MatchEndDate.get(i);
                MatchStartDate =  GroupActivity.completed_arr_MatchStartDate.get(i);
                MatchFormat = GroupActivity.completed_arr_format.get(i);
                MatchNumber = GroupActivity.completed_arr_mnum.get(i);
                MatchType = GroupActivity.completed_arr_mTypes.get(i);
                // The over counts and scores are stored as strings; Integer.parseInt throws
                // NumberFormatException if any of them is not a plain integer.
                TotalOvers = Integer.parseInt(GroupActivity.completed_arr_TotalOvers.get(i));
                BallsPerOver = Integer.parseInt(GroupActivity.completed_arr_BallsPerOver.get(i));
                Series = GroupActivity.completed_arr_series.get(i);
                TossWinTeam = GroupActivity.completed_arr_TossWin.get(i);
                Winner = GroupActivity.completed_arr_Winner.get(i);
                WinMargin = GroupActivity.completed_arr_WinMargin.get(i);
                toss_optTo = GroupActivity.completed_arr_electedTo.get(i);
                scorer = GroupActivity.completed_arr_scorer.get(i);
                POM = GroupActivity.completed_arr_POM.get(i);

                currentInning = "2nd";

                FI_Captain = GroupActivity.completed_arr_FI_Captain.get(i);
                FI_keeper = GroupActivity.completed_arr_FI_Keeper.get(i);
                FI_customTeamname = GroupActivity.completed_arr_FI_tmname.get(i);
                FI_score = Integer.parseInt(GroupActivity.completed_arr_FI_score.get(i));
                FI_Wickets = Integer.parseInt(GroupActivity.completed_arr_FI_wkt.get(i));
                FI_overs = GroupActivity.completed_arr_FI_Overs.get(i);
                // Expects at least five comma-separated integers in the order bye, leg bye, wide,
                // no ball, penalty. For example, "2,1,5,3,0" gives 2 byes, 1 leg bye, 5 wides, 3
                // no balls and 0 penalty runs.
                String extras[] = GroupActivity.completed_arr_FI_extras.get(i).split(",");
                FI_Bye = Integer.parseInt(extras[0]);
                FI_LegBye = Integer.parseInt(extras[1]);
                FI_Wide = Integer.parseInt(extras[2]);
                FI_NoBall = Integer.parseInt(extras[3]);
                FI_Penalty = Integer.parseInt(extras[4]);

                FI_LatsOverRuns = Integer.parseInt(GroupActivity.completed_arr_FI_LastOverRuns.get(i));

                // For an external match whose first-batting side is "External Team", the squad
                // field holds only a player count. Otherwise it is a comma list of player ids
                // added to FI_squad.
                if(MatchType.equals("External Match") && BatFirst.equals("External Team")){
                    ext_plCount = Integer.parseInt(GroupActivity.completed_arr_FI_Squad.get(i));
                }else {
                    String fi_plID[] = GroupActivity.completed_arr_FI_Squad.get(i).split(",");
                    Collections.addAll(FI_squad, fi_plID);
                }

                String fi_batdataTrack = GroupActivity.completed_arr_FI_BattingData.get(i);
                String fi_pshipdataTrack = GroupActivity.completed_arr_FI_pshipData.get(i);
                String fi_bowldataTrack = GroupActivity.completed_arr_FI_BowlingData.get(i);

                String fi_commentrydataTrack = GroupActivity.completed_arr_FI_commntryData.get(i);
                String fi_commentryStatdataTrack = GroupActivity.completed_arr_FI_commntryStats.get(i);

                String fastest_fi_tackdata = GroupActivity.completed_arr_FI_fastest3050100.get(i);
                String hattStats_fi_TrackData = GroupActivity.completed_arr_FI_HattrickData.get(i);

                //updating the fi Arraylists
                String[] fistatsdataspilt = fi_batdataTrack.split("`");
                // split returns a zero-length array only when the string contains nothing but
                // backticks, so this guard skips only that case.
                if (fistatsdataspilt.length>0) {
                    String pl_pid[] = fistatsdataspilt[0].split(",");
                    Collections.addAll(FI_BattingPID_arrList, pl_pid);
                    String pl_runs[] = fistatsdataspilt[1].split(",");
                    Collections.addAll(FI_BatsmenRuns_arrList, pl_runs);
                    String pl_ballsF[] = fistatsdataspilt[2].split(",");
                    Collections.addAll(FI_BatsmenBallsF_arrList, pl_ballsF);
                    String pl_SR[] = fistatsdataspilt[3].split(",");
                    Collections.addAll(FI_BatsmenSR_arrList, pl_SR);
                    String pl_4s[] = fistatsdataspilt[4].split(",");
                    Collections.addAll(FI_Batsmen4s_arrList, pl_4s);
                    String pl_6s[] = fistatsdataspilt[5].split(",");
                    Collections.addAll(FI_Batsmen6s_arrList, pl_6s);
                    String pl_ODet[] = fistatsdataspilt[6].split(",");
                    Collections.addAll(FI_BatsmenOutDetails_arrList, pl_ODet);

                    String pl_ByFielder[] = fistatsdataspilt[7].split(",");
                    Collections.addAll(FI_BatsmenOut_byFielder_arrList, pl_ByFielder);
                    String pl_ByFielder2[] = fistatsdataspilt[8].split(",");
                    Collections.addAll(FI_BatsmenOut_byFielder2_arrList, pl_ByFielder2);
                    String pl_ByBowler[] = fistatsdataspilt[9].split(",");
                    Collections.addAll(FI_BatsmenOut_byBowler_arrList, pl_ByBowler);

                    String pl_WktNo[] = fistatsdataspilt[10].split(",");
                    Collections.addAll(FI_WicketNo_arrList, pl_WktNo);
                    String pl_FallAtScore[] = fistatsdataspilt[11].split(",");
                    Collections.addAll(FI_FallAtScore_arrList, pl_FallAtScore);
                    String pl_FallAtOver[] = fistatsdataspilt[12].split(",");
                    Collections.addAll(FI_FallAtOver_arrList, pl_FallAtOver);

                }
                // Nine partnership sections: partner 1, partner 2, runs, balls, dismissal detail,
                // then each partner's runs and each partner's balls.
                String[] fipshipspilt = fi_pshipdataTrack.split("`");
                if (fipshipspilt.length>0) {
                    String pl_Pship1[] = fipshipspilt[0].split(",");
                    Collections.addAll(FI_PshipPartners1_arrList, pl_Pship1);
                    String pl_Pship2[] = fipshipspilt[1].split(",");
                    Collections.addAll(FI_PshipPartners2_arrList, pl_Pship2);
                    String pl_pshipRuns[] = fipshipspilt[2].split(",");
                    Collections.addAll(FI_PartnershipRuns_arrList, pl_pshipRuns);
                    String pl_pshipBalls[] = fipshipspilt[3].split(",");
                    Collections.addAll(FI_PartnershipBalls_arrList, pl_pshipBalls);
                    String pl_pshipODetail[] = fipshipspilt[4].split(",");
                    Collections.addAll(FI_PartnershipOutDetails_arrList, pl_pshipODetail);
                    String pl_pshipRuns1[] = fipshipspilt[5].split(",");
                    Collections.addAll(FI_PshipPartners1_runs_arrList, pl_pshipRuns1);
                    String pl_pshipRuns2[] = fipshipspilt[6].split(",");
                    Collections.addAll(FI_PshipPartners2_runs_arrList, pl_pshipRuns2);
                    String pl_pshipBalls1[] = fipshipspilt[7].split(",");
                    Collections.addAll(FI_PshipPartners1_balls_arrList, pl_pshipBalls1);
                    String pl_pshipBalls2[] = fipshipspilt[8].split(",");
                    Collections.addAll(FI_PshipPartners2_balls_arrList, pl_pshipBalls2);
                }


                // Eleven bowling sections: bowler ids, overs, maidens, runs, wickets, economy,
                // dots, fours, sixes, wides, no balls.
                String[] fibowlerspilt = fi_bowldataTrack.split("`");
                if (fibowlerspilt.length>0) {
                    String pl_pidBowl[] = fibowlerspilt[0].split(",");
                    Collections.addAll(FI_BowlingPID_arrList, pl_pidBowl);
                    String pl_bowlOvers[] = fibowlerspilt[1].split(",");
                    Collections.addAll(FI_BowlerOvers_arrList, pl_bowlOvers);
                    String pl_bowlMdns[] = fibowlerspilt[2].split(",");
                    Collections.addAll(FI_BowlerMaiden_arrList, pl_bowlMdns);

                    String pl_bowlRuns[] = fibowlerspilt[3].split(",");
                    Collections.addAll(FI_BowlerRuns_arrList, pl_bowlRuns);
                    String pl_bowlWkts[] = fibowlerspilt[4].split(",");
                    Collections.addAll(FI_BowlerWickets_arrList, pl_bowlWkts);
                    String pl_bowlEcon[] = fibowlerspilt[5].split(",");
                    Collections.addAll(FI_BowlerEconomy_arrList, pl_bowlEcon);
                    String pl_bowlDT[] = fibowlerspilt[6].split(",");
                    Collections.addAll(FI_BowlerDot_arrList, pl_bowlDT);
                    String pl_bowl4s[] = fibowlerspilt[7].split(",");
                    Collections.addAll(FI_Bowler4s_arrList, pl_bowl4s);
                    String pl_bowl6s[] = fibowlerspilt[8].split(",");
                    Collections.addAll(FI_Bowler6s_arrList, pl_bowl6s);
                    String pl_bowlExtraWide[] = fibowlerspilt[9].split(",");
                    Collections.addAll(FI_BowlerExtrasWide_arrList, pl_bowlExtraWide);
                    String pl_bowlExtraNb[] = fibowlerspilt[10].split(",");
                    Collections.addAll(FI_BowlerExtrasNoBall_arrList, pl_bowlExtraNb);
                }

                // Fastest-milestone and hat-trick data are single comma lists with no section
                // layer.
                String[] fastest_fi_arr = fastest_fi_tackdata.split(",");
                Collections.addAll(FI_fastest30s50s100s_arrList, fastest_fi_arr);

                String[] hattStats_fi_arr = hattStats_fi_TrackData.split(",");
                Collections.addAll(FI_Hattrick_arrList, hattStats_fi_arr);

                //updating the fi commentry data
                if (!fi_commentrydataTrack.equals("No Commentry")){
                    String[] ficomentdataspilt = fi_commentrydataTrack.split("`");
                    if (ficomentdataspilt.length>0) {
                        String comBalls[] = ficomentdataspilt[0].split(",");
                        Collections.addAll(FI_comBalls_arrList, comBalls);
                        String comBowler[] = ficomentdataspilt[1].split(",");
                        Collections.addAll(FI_comBowler_arrList, comBowler);
                        String comStiker[] = ficomentdataspilt[2].split(",");
                        Collections.addAll(FI_comStriker_arrList, comStiker);

                        String com_circruns[] = ficomentdataspilt[3].split(",");
                        Collections.addAll(FI_comRuns_circle_arrList, com_circruns);
                        // The runs section is split on a literal pipe (escaped because split takes
                        // a regex), so each runs entry can itself contain commas.
                        String com_runs[] = ficomentdataspilt[4].split("\\|");
                        Collections.addAll(FI_comRuns_arrList, com_runs);
                        String com_ballType[] = ficomentdataspilt[5].split(",");
                        Collections.addAll(FI_comBallType_arrList, com_ballType);
                        String com_outbatsmen[] = ficomentdataspilt[6].split(",");
                        Collections.addAll(FI_comOutBatsmen_arrList, com_outbatsmen);
                    }
                }

                //updating the fi commentry Stats data
                if (!fi_commentryStatdataTrack.equals("No Commentry")){
                    String[] ficomentdataspilt = fi_commentryStatdataTrack.split("`");
                    for (int s=0;s<ficomentdataspilt.length;s++){
                        if (!ficomentdataspilt[s].equals("")){
                            FI_comStats_arrList.add(ficomentdataspilt[s]);
                        }
                    }
                }




                // Second-innings parsing repeats the first-innings steps on the SI_ stored fields;
                // the section counts and orders are the same.
                SI_Captain = GroupActivity.completed_arr_SI_Captain.get(i);
                SI_keeper = GroupActivity.completed_arr_SI_Keeper.get(i);
                SI_customTeamname = GroupActivity.completed_arr_SI_tmname.get(i);
                SI_score = Integer.parseInt(GroupActivity.completed_arr_SI_score.get(i));
                SI_Wickets = Integer.parseInt(GroupActivity.completed_arr_SI_wkt.get(i));
                SI_overs = GroupActivity.completed_arr_SI_Overs.get(i);
                String extras2[] = GroupActivity.completed_arr_SI_extras.get(i).split(",");
                SI_Bye = Integer.parseInt(extras2[0]) ;
                SI_LegBye = Integer.parseInt(extras2[1]) ;
                SI_Wide = Integer.parseInt(extras2[2]) ;
                SI_NoBall = Integer.parseInt(extras2[3]) ;
                SI_Penalty = Integer.parseInt(extras2[4]) ;

                SI_LatsOverRuns = Integer.parseInt(GroupActivity.completed_arr_SI_LastOverRuns.get(i));

                // Here the external check looks at BatSecond, so ext_plCount ends up with the
                // count of whichever side is "External Team".
                if(MatchType.equals("External Match") && BatSecond.equals("External Team")){
                    ext_plCount = Integer.parseInt(GroupActivity.completed_arr_SI_Squad.get(i));
                }else {
                    String si_plID[] = GroupActivity.completed_arr_SI_Squad.get(i).split(",");
                    Collections.addAll(SI_squad, si_plID);
                }


                String si_batdataTrack = GroupActivity.completed_arr_SI_BattingData.get(i);
                String si_pshipdataTrack = GroupActivity.completed_arr_SI_pshipData.get(i);
                String si_bowldataTrack = GroupActivity.completed_arr_SI_BowlingData.get(i);

                String si_commentrydataTrack = GroupActivity.completed_arr_SI_commntryData.get(i);
                String si_commentryStatdataTrack = GroupActivity.completed_arr_SI_commntryStats.get(i);

                String fastest_si_tackdata = GroupActivity.completed_arr_SI_fastest3050100.get(i);
                String hattStats_si_TrackData = GroupActivity.completed_arr_SI_HattrickData.get(i);


                //updating the si Arraylists
                String[] sistatsdataspilt = si_batdataTrack.split("`");
                if (sistatsdataspilt.length>0) {
                    String pl_pid2[] = sistatsdataspilt[0].split(",");
                    Collections.addAll(SI_BattingPID_arrList, pl_pid2);
                    String pl_runs2[] = sistatsdataspilt[1].split(",");
                    Collections.addAll(SI_BatsmenRuns_arrList, pl_runs2);
                    String pl_ballsF2[] = sistatsdataspilt[2].split(",");
                    Collections.addAll(SI_BatsmenBallsF_arrList, pl_ballsF2);
                    String pl_SR2[] = sistatsdataspilt[3].split(",");
                    Collections.addAll(SI_BatsmenSR_arrList, pl_SR2);
                    String pl_4s2[] = sistatsdataspilt[4].split(",");
                    Collections.addAll(SI_Batsmen4s_arrList, pl_4s2);
                    String pl_6s2[] = sistatsdataspilt[5].split(",");
                    Collections.addAll(SI_Batsmen6s_arrList, pl_6s2);
                    String pl_ODet2[] = sistatsdataspilt[6].split(",");
                    Collections.addAll(SI_BatsmenOutDetails_arrList, pl_ODet2);

                    String pl_ByFielder2[] = sistatsdataspilt[7].split(",");
                    Collections.addAll(SI_BatsmenOut_byFielder_arrList, pl_ByFielder2);
                    String pl_ByFielder22[] = sistatsdataspilt[8].split(",");
                    Collections.addAll(SI_BatsmenOut_byFielder2_arrList, pl_ByFielder22);
                    String pl_ByBowler2[] = sistatsdataspilt[9].split(",");
                    Collections.addAll(SI_BatsmenOut_byBowler_arrList, pl_ByBowler2);

                    String pl_WktNo2[] = sistatsdataspilt[10].split(",");
                    Collections.addAll(SI_WicketNo_arrList, pl_WktNo2);
                    String pl_FallAtScore2[] = sistatsdataspilt[11].split(",");
                    Collections.addAll(SI_FallAtScore_arrList, pl_FallAtScore2);
                    String pl_FallAtOver2[] = sistatsdataspilt[12].split(",");
                    Collections.addAll(SI_FallAtOver_arrList, pl_FallAtOver2);

                }
                String[] sipshipspilt = si_pshipdataTrack.split("`");
                if (sipshipspilt.length>0) {
                    String pl_Pship12[] = sipshipspilt[0].split(",");
                    Collections.addAll(SI_PshipPartners1_arrList, pl_Pship12);
                    String pl_Pship22[] = sipshipspilt[1].split(",");
                    Collections.addAll(SI_PshipPartners2_arrList, pl_Pship22);
                    String pl_pshipRuns2[] = sipshipspilt[2].split(",");
                    Collections.addAll(SI_PartnershipRuns_arrList, pl_pshipRuns2);
                    String pl_pshipBalls2[] = sipshipspilt[3].split(",");
                    Collections.addAll(SI_PartnershipBalls_arrList, pl_pshipBalls2);
                    String pl_pshipODetail2[] = sipshipspilt[4].split(",");
                    Collections.addAll(SI_PartnershipOutDetails_arrList, pl_pshipODetail2);
                    String pl_pshipRuns12[] = sipshipspilt[5].split(",");
                    Collections.addAll(SI_PshipPartners1_runs_arrList, pl_pshipRuns12);
                    String pl_pshipRuns22[] = sipshipspilt[6].split(",");
                    Collections.addAll(SI_PshipPartners2_runs_arrList, pl_pshipRuns22);
                    String pl_pshipBalls12[] = sipshipspilt[7].split(",");
                    Collections.addAll(SI_PshipPartners1_balls_arrList, pl_pshipBalls12);
                    String pl_pshipBalls22[] = sipshipspilt[8].split(",");
                    Collections.addAll(SI_PshipPartners2_balls_arrList, pl_pshipBalls22);
                }


                String[] sibowlerspilt = si_bowldataTrack.split("`");
                if (sibowlerspilt.length>0) {
                    String pl_pidBowl2[] = sibowlerspilt[0].split(",");
                    Collections.addAll(SI_BowlingPID_arrList, pl_pidBowl2);
                    String pl_bowlOvers2[] = sibowlerspilt[1].split(",");
                    Collections.addAll(SI_BowlerOvers_arrList, pl_bowlOvers2);
                    String pl_bowlMdns2[] = sibowlerspilt[2].split(",");
                    Collections.addAll(SI_BowlerMaiden_arrList, pl_bowlMdns2);

                    String pl_bowlRuns2[] = sibowlerspilt[3].split(",");
                    Collections.addAll(SI_BowlerRuns_arrList, pl_bowlRuns2);
                    String pl_bowlWkts2[] = sibowlerspilt[4].split(",");
                    Collections.addAll(SI_BowlerWickets_arrList, pl_bowlWkts2);
                    String pl_bowlEcon2[] = sibowlerspilt[5].split(",");
                    Collections.addAll(SI_BowlerEconomy_arrList, pl_bowlEcon2);
                    String pl_bowlDT2[] = sibowlerspilt[6].split(",");
                    Collections.addAll(SI_BowlerDot_arrList, pl_bowlDT2);
                    String pl_bowl4s2[] = sibowlerspilt[7].split(",");
                    Collections.addAll(SI_Bowler4s_arrList, pl_bowl4s2);
                    String pl_bowl6s2[] = sibowlerspilt[8].split(",");
                    Collections.addAll(SI_Bowler6s_arrList, pl_bowl6s2);
                    String pl_bowlExtraWide2[] = sibowlerspilt[9].split(",");
                    Collections.addAll(SI_BowlerExtrasWide_arrList, pl_bowlExtraWide2);
                    String pl_bowlExtraNb2[] = sibowlerspilt[10].split(",");
                    Collections.addAll(SI_BowlerExtrasNoBall_arrList, pl_bowlExtraNb2);
                }

                String[] fastest_si_arr = fastest_si_tackdata.split(",");
                Collections.addAll(SI_fastest30s50s100s_arrList, fastest_si_arr);

                String[] hattStats_si_arr = hattStats_si_TrackData.split(",");
                Collections.addAll(SI_Hattrick_arrList, hattStats_si_arr);

                //updating the si commentry data
                if (!si_commentrydataTrack.equals("No Commentry")){
                    String[] sicomentdataspilt = si_commentrydataTrack.split("`");
                    if (sicomentdataspilt.length>0) {
                        String comBalls2[] = sicomentdataspilt[0].split(",");
                        Collections.addAll(SI_comBalls_arrList, comBalls2);
                        String comBowler2[] = sicomentdataspilt[1].split(",");
                        Collections.addAll(SI_comBowler_arrList, comBowler2);
                        String comStiker2[] = sicomentdataspilt[2].split(",");
                        Collections.addAll(SI_comStriker_arrList, comStiker2);

                        String com_circruns2[] = sicomentdataspilt[3].split(",");
                        Collections.addAll(SI_comRuns_circle_arrList, com_circruns2);
                        String com_runs2[] = sicomentdataspilt[4].split("\\|");
                        Collections.addAll(SI_comRuns_arrList, com_runs2);
                        String com_ballType2[] = sicomentdataspilt[5].split(",");
                        Collections.addAll(SI_comBallType_arrList, com_ballType2);
                        String com_outbatsmen2[] = sicomentdataspilt[6].split(",");
                        Collections.addAll(SI_comOutBatsmen_arrList, com_outbatsmen2);
                    }
                }

                //updating the si commentry stats data
                if (!si_commentryStatdataTrack.equals("No Commentry")){
                    String[] sicomentdataspilt = si_commentryStatdataTrack.split("`");
                    for (int s=0;s<sicomentdataspilt.length;s++){
                        if (!sicomentdataspilt[s].equals("")){
                            SI_comStats_arrList.add(sicomentdataspilt[s]);
                        }
                    }
                }

                // The header is drawn now from the stored record; the tie lookup below may redraw
                // it once its data arrives.
                showTitleBar();

                display_TeamScore();

                // Reads InningsDetails/2nd/tieArr_data under this match once. The callback runs
                // later on the main thread, after this method has already returned through the
                // break, so only the callback builds the tabs.
                matchDatabase.child("InningsDetails").child("2nd").child("tieArr_data").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // A missing node or the value "-" means no tie record, so TieState stays
                        // "-" and the header drawn above is kept.
                        if (dataSnapshot.exists()){
                            String tieArr_data = dataSnapshot.getValue().toString();
                            TieState= "-";
                            if (!tieArr_data.equals("-")){
                                // The limit -1 keeps trailing empty fields, so the field count
                                // used to choose a layout includes fields left blank at the end.
                                String[] tieTrack = tieArr_data.split("`", -1);

                                // Records with at most 15 fields keep state, the two tie team ids,
                                // first-side wickets, score and balls, second-side wickets, score
                                // and balls, then six comma lists at positions 9 to 14. This
                                // branch needs exactly 15 fields, because it reads tieTrack[14].
                                if (tieTrack.length<=15){
                                    TieState= tieTrack[0];
                                    tieBatFirstId= tieTrack[1];
                                    tieBatSecondId= tieTrack[2];
                                    FI_superOverWickets= tieTrack[3];
                                    FI_superOverScore= tieTrack[4];
                                    FI_superOverBalls= tieTrack[5];
                                    SI_superOverWickets= tieTrack[6];
                                    SI_superOverScore= tieTrack[7];
                                    SI_superOverBalls= tieTrack[8];

                                    String total_str[] = tieTrack[9].split(",");
                                    Collections.addAll(tieBattingPID_arrList, total_str);
                                    String bat_str[] = tieTrack[10].split(",");
                                    Collections.addAll(tieBattingIng_arrlist, bat_str);
                                    String batRuns_str[] = tieTrack[11].split(",");
                                    Collections.addAll(tieBatsmenRuns_arrList, batRuns_str);
                                    String batBalls_str[] = tieTrack[12].split(",");
                                    Collections.addAll(tieBatsmenBalls_arrList, batBalls_str);
                                    String batDetail_str[] = tieTrack[13].split(",");
                                    Collections.addAll(tieBatsmenOutDetails_arrList, batDetail_str);
                                    String bowl_str[] = tieTrack[14].split(",");
                                    Collections.addAll(tieBowlingPID_arrList, bowl_str);
                                }else{
                                    // longer record: fields are stored at other positions
                                    TieState = tieTrack[0];
                                    tieBatFirstId = tieTrack[3];
                                    tieBatSecondId = tieTrack[4];

                                    FI_superOverWickets = tieTrack[15];
                                    FI_superOverScore = tieTrack[16];
                                    FI_superOverBalls = tieTrack[17];
                                    SI_superOverWickets = tieTrack[12];
                                    SI_superOverScore = tieTrack[13];
                                    SI_superOverBalls = tieTrack[14];

                                    String total_str[] = tieTrack[18].split(",");
                                    Collections.addAll(tieBattingPID_arrList, total_str);
                                    String bat_str[] = tieTrack[19].split(",");
                                    Collections.addAll(tieBattingIng_arrlist, bat_str);
                                    String batRuns_str[] = tieTrack[20].split(",");
                                    Collections.addAll(tieBatsmenRuns_arrList, batRuns_str);
                                    String batBalls_str[] = tieTrack[21].split(",");
                                    Collections.addAll(tieBatsmenBalls_arrList, batBalls_str);
                                    String batDetail_str[] = tieTrack[22].split(",");
                                    Collections.addAll(tieBatsmenOutDetails_arrList, batDetail_str);
                                    String bowl_str[] = tieTrack[23].split(",");
                                    Collections.addAll(tieBowlingPID_arrList, bowl_str);
                                }


                                // Redraws the header so the tie rows and tie result text take the
                                // parsed values.
                                display_TeamScore();
                            }
                        }
                        // Runs whether or not tie data existed, so the tabs are built only after
                        // the tie lists are final.
                        setFragments();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A failed or cancelled read still builds the tabs and dismisses the
                        // dialog, with the tie defaults left in place.
                        setFragments();
                    }
                });

                break;
            }

        }
    }

    /**
     * Builds a new adapter with six fragments and binds it to the pager and tab bar. The fragments
     * are created only after loading has finished, so their view code sees the filled static
     * lists.
     */
    public void setFragments(){

        vpadapter = new ViewPagerAdapter(getSupportFragmentManager());

        vpadapter.addFragments(new ViewMatchInfoFragment(),"Info");
        vpadapter.addFragments(new ViewSummaryFragment(),"Summary");
        vpadapter.addFragments(new ViewScorecardFragment(),"Scorecard");
        // The graph tab has an empty title; it is identified by the icon set below.
        vpadapter.addFragments(new VievGraphFragment(),"");
        vpadapter.addFragments(new ViewCommentryFragment(),"Commentry");
        vpadapter.addFragments(new ViewOversFragment(),"Overs");

        vpager.setAdapter(vpadapter);
        tabLayout.setupWithViewPager(vpager);

        // Index 3 is the graph fragment, the fourth one added, so changing the order of the
        // addFragments calls means changing this index too.
        tabLayout.getTabAt(3).setIcon(R.drawable.ic_insert_chart_black_24dp);


        // callFrom must be non-null here, because equals is called on it; it is null only if the
        // intent carried no "callingFrom" extra.
        if (callFrom.equals("ViewSquadActivity"))
            vpager.setCurrentItem(0);
        else
            vpager.setCurrentItem(1);


        progressDialog.dismiss();
    }

    /**
     * Sets up both toolbar texts as single-line marquees. setSelected(true) starts the scrolling,
     * and the repeat limit of -1 makes it repeat without end.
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

        // Uses the custom team names of both innings in upper case. For example, "Lions" and
        // "Tigers" become "LIONS  vs  TIGERS".
        titleBar.setText(getFormated_teamname("BatFirst").toUpperCase() + "  vs  " + getFormated_teamname("BatSecond").toUpperCase());
        // For example, MatchNumber "Match 4", 10 overs and type "External Match" give "Match 4 (10
        // Overs) | External Match".
        subtitleBar.setText(MatchNumber + " ("+ TotalOvers + " Overs) | "+ MatchType);
    }

    /**
     * Called twice per load: once straight after parsing and again after tie data is read. Each
     * call sets every header view, so the second call replaces the first.
     */
    public void display_TeamScore(){
        tv_batFirstTeam.setText(getFormated_teamname("BatFirst"));
        tv_batSecTeam.setText(getFormated_teamname("BatSecond"));


        // Resets the result text to black on every call, so the colour set by the super-over
        // branch does not stay when there is no tie.
        tv_tossBar.setTextColor(Color.BLACK);

        // For example, a score of 142 with 6 wickets in "20.0" overs shows "142/6" and "(20.0
        // ov)".
        tv_FI_scoreWkt.setText(FI_score + "/" + FI_Wickets);
        tv_FI_overs.setText("(" + FI_overs + " ov)");
        tv_SI_scoreWkt.setText(SI_score+ "/" + SI_Wickets);
        tv_SI_overs.setText("(" + SI_overs + " ov)");


        // Three cases. If Winner is "-", the margin text is shown alone. If WinMargin is "Match
        // Tied", a tie-winner sentence is added. Otherwise the result is quoted winner plus
        // margin, such as "'Lions'  won by 5 runs".
        String resultTxt;
        if (Winner.equals("-")){
            resultTxt = WinMargin;
        }else if (WinMargin.equals("Match Tied")){
            resultTxt = WinMargin + ". Tie Winner is '"+Winner + "'.";
        }else{
            resultTxt = "'" + Winner + "'  "+ WinMargin ;
        }
        tv_tossBar.setText(resultTxt);


        //display tie data

        if (TieState.contains("Super Over")){
            LL_FI_tie.setVisibility(View.VISIBLE);
            LL_SI_tie.setVisibility(View.VISIBLE);
            // If the team that batted second in the super over is the team that batted first in
            // the match, the FI_ super-over figures go in the first row. Otherwise the two rows
            // are swapped, so each row stays beside the team named above it.
            if (tieBatSecondId.equals(BatFirst)){
                tv_FI_scorewkt_tie.setText(FI_superOverScore + "/" + FI_superOverWickets) ;
                tv_FI_overs_tie.setText("(" + FI_superOverBalls + " b)");
                tv_SI_scorewkt_tie.setText(SI_superOverScore + "/" + SI_superOverWickets) ;
                tv_SI_overs_tie.setText("(" + SI_superOverBalls + " b)");
            }else{
                tv_SI_scorewkt_tie.setText(FI_superOverScore + "/" + FI_superOverWickets) ;
                tv_SI_overs_tie.setText("(" + FI_superOverBalls + " b)");
                tv_FI_scorewkt_tie.setText(SI_superOverScore + "/" + SI_superOverWickets) ;
                tv_FI_overs_tie.setText("(" + SI_superOverBalls + " b)");
            }


            LL_FI_tie.setBackgroundResource(R.drawable.spinner_border);
            LL_SI_tie.setBackgroundResource(R.drawable.spinner_border);
            tv_tossBar.setTextColor(Color.parseColor("#28B702"));
            // Keeps the placeholder "-" for the winner unless Winner holds a team.
            String resTxt = "Match tied. Super Over Tie winner : -" ;
            if (!Winner.equals("-")){
                resTxt = "Match Tied. Tie Winner : '" + Winner + "'";
            }
            tv_tossBar.setText(resTxt);
        }else{
            LL_FI_tie.setVisibility(View.GONE);
            LL_SI_tie.setVisibility(View.GONE);
        }


    }

    /**
     * Lowercases the text, splits it on single spaces and upper-cases the first letter of each
     * word. For example, "jOHN smith" becomes "John Smith". The input must not be empty or contain
     * doubled spaces, because an empty word has no charAt(0).
     */
    public static String getCapitalize(String data) {
        String strArr[] = data.toLowerCase().split(" ");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < strArr.length; i++) {
            char Char = Character.toUpperCase(strArr[i].charAt(0));

            builder.append(Char).append(strArr[i].substring(1));
            if (i < strArr.length - 1) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    /**
     * Shortens a name only when it is longer than maxChar and has more than one word, keeping the
     * first word and the first letter of the last word. For example, "Firstname Middle Lastname"
     * (25 characters) with 15 becomes "Firstname L". A single long word is returned unchanged.
     */
    public static String getShortName(String data,int maxChar) {
        if (data.length()>maxChar){
            String strArr[] = data.split(" ");
            if (strArr.length > 1) {
                data = strArr[0] +" " + strArr[strArr.length -1].charAt(0);
            }
        }

        return data;
    }

    /**
     * Builds scorecard dismissal text from an out code and player ids, where "-" marks an unknown
     * player. "not out" and any code not listed below are returned as given. For example, code "c"
     * with known fielder and bowler gives "c <fielder>  b <bowler>", with each name passed through
     * getShortName at 15 characters.
     */
    public String getOut_description(String outType, String outBowler_id, String oFielder_id, String oFielder2_id){
        String description = outType;
        if (!outType.equals("not out")){

            // For lbw and hit-wicket, a missing bowler leaves just the code; otherwise "  b " and
            // the bowler's short name are appended.
            if (outType.equals("lbw")||outType.equals("hit-wicket")){
                //1 object Bowler
                if (!outBowler_id.equals("-")){
                    description =  outType + "  " + "b " +  getShortName(GroupActivity.getPlayername(outBowler_id),15);
                }

            }else if(outType.equals("b")){
                //1 object Bowler
                if (outBowler_id.equals("-")){
                    description =  "bowled";
                }else {
                    description = "b " + getShortName(GroupActivity.getPlayername(outBowler_id),15);
                }

            }else if(outType.equals("c & b")){
                //1 object Bowler
                if (outBowler_id.equals("-")){
                    description =  "caught & bowled";
                }else {
                    description =  "c & b " + getShortName(GroupActivity.getPlayername(outBowler_id),15);
                }

            }else if(outType.equals("c")){
                //2 objects Bowler, Fielder
                if (outBowler_id.equals("-")){
                    description =  "caught";
                }else {
                    description =  outType + " " + getShortName(GroupActivity.getPlayername(oFielder_id),15) +  "  " + "b " + getShortName(GroupActivity.getPlayername(outBowler_id),15);
                }

            }else if(outType.equals("st")){
                //2 objects Bowler, Fielder
                if (outBowler_id.equals("-")){
                    description =  "stumped";
                }else {
                    description =  outType + " " + getShortName(GroupActivity.getPlayername(oFielder_id),15) +  "  " + "b " + getShortName(GroupActivity.getPlayername(outBowler_id),15);
                }

            }else if(outType.equals("run out")){
                //2 objects Fielder, Fielder2
                if (oFielder_id.equals("-") && oFielder2_id.equals("-") ){
                    description =  "runout";
                }else if(oFielder2_id.equals("-")){
                    description =  outType + "  " + "(" + getShortName(GroupActivity.getPlayername(oFielder_id),15) + ")";
                }else {
                    description =  outType + " " + "(" + getShortName(GroupActivity.getPlayername(oFielder_id),15) + " / " + getShortName(GroupActivity.getPlayername(oFielder2_id),15) + ")";
                }

            }

        }
        return description;

    }


    /**
     * Turns an out code into plain words without player names. "b" becomes "bowled", "c" and "c &
     * b" both become "caught", "st" becomes "stumped", and any other code, including "not out", is
     * returned unchanged.
     */
    public String getOurOutDescription(String outType){
        String description = outType;
        if (!outType.equals("not out")){

            if (outType.equals("b")){
                description =  "bowled";
            }else if(outType.equals("c & b")|| outType.equals("c")){
                description =  "caught";
            }else if(outType.equals("st")){
                description =  "stumped" ;
            }

        }
        return description;
    }

    /**
     * overs uses the form overs.balls and must contain a dot, because arr[1] is read
     * unconditionally. The rate is runs per over built from balls. For example, "12.3" with 75
     * runs and 6 balls per over gives 75*6/(12*6+3) = 450/75 = "6.00".
     */
    public static String getCRR(int runs, String overs){
        float crr = 0;
        String[] arr = overs.split("\\.");
        int completeOvers = Integer.parseInt(arr[0]);
        int extraBalls = Integer.parseInt(arr[1]);

        // Zero overs and zero balls return "0.00" directly, with no division.
        if(completeOvers>0 || extraBalls>0){
            int b_c = BallsPerOver;
            if(extraBalls==b_c){
                crr = (float) runs * b_c / ((float) completeOvers * b_c);
            }else{
                crr = (float) runs * b_c / ((float) completeOvers * b_c + extraBalls);
            }
            // Formatted with the shared df, so the result always has two decimals.
            return  df.format(crr);
        }
        return  "0.00";

    }

    /**
     * Any argument other than "BatFirst" returns the second-innings custom team name.
     */
    public String getFormated_teamname(String teamName) {
        String formated_name = "";
        if (teamName.equals("BatFirst")) {
            formated_name = FI_customTeamname;
        } else {
            formated_name = SI_customTeamname;
        }
        return formated_name;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // A first, non-repeated Back press closes the activity; repeated Back events and every
            // other key go to the default handling.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
                finish();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
    }
}
