/*
 * Shows the full record of one completed tournament match. The match row is located by id in
 * TournamentActivity's parallel "completed" lists, and its delimiter-packed strings are split into
 * static per-innings lists for batting, partnerships, bowling and commentary. The header is then
 * filled, and the match's tie data is read once from Firebase. Only after that read succeeds or
 * fails is the six-tab pager built and the progress dialog dismissed. Because all state sits in
 * public static fields and loading only appends, initialiseVariables must run before every
 * retriveAllMatchData call; the static helpers format names, dismissals and run rates and sort
 * parallel lists.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Completed;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.ViewPagerAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Every piece of match state is held in static fields, so this class holds one match at a time,
 * and opening another match resets and refills the same fields.
 */
public class ViewTourCompletedMatchActivity extends AppCompatActivity
{
    /**
     * MatchId is the key searched for in TournamentActivity.completed_arr_MatchId, and callFrom
     * picks the tab shown first in setFragments; both come from the launching intent's extras.
     */
    public static String scorer, callFrom, MatchId, youtubeId, Group;
    public static Toolbar mToolbar;
    TextView titleBar, subtitleBar,tv_batFirstTeam, tv_batSecTeam, tv_tossBar, tv_FI_overs, tv_SI_overs, tv_FI_overs_tie, tv_SI_overs_tie;
    /**
     * The two super-over rows are shown only when TieState contains "Super Over" and are hidden
     * otherwise by display_TeamScore.
     */
    public static LinearLayout LL_FI_tie,LL_SI_tie;
    ProgressDialog progressDialog;
    ViewPagerAdapter vpadapter;
    ViewPager vpager;
    TabLayout tabLayout;
    ImageView img_back;
    TextView tv_FI_scoreWkt, tv_SI_scoreWkt, tv_FI_scorewkt_tie, tv_SI_scorewkt_tie;
    TournamentActivity trAct = new TournamentActivity();
    private CircleImageView tmlogo1, tmlogo2;
    /**
     * All of these are copied from the matched row; a WinnerId of "-" means no team name is added
     * to the result text.
     */
    public static String TossWinTeamId, WinnerId, MatchNumber, BatFirstId, BatSecondId ;
    /**
     * MatchFormat and currentInning are always set to fixed strings during loading, whatever the
     * stored match holds.
     */
    public static String MatchState, MatchFormat, MatchStartDate, MatchEndDate, POM, WinMargin, toss_optTo, season, currentInning;
    /**
     * BallsPerOver starts at 6, but loading replaces it with the match's stored value, and getCRR
     * reads it as the over length.
     */
    public static int TotalOvers;
    public static int BallsPerOver = 6;
    /**
     * FI fields describe the side with BatFirstId and SI fields the side with BatSecondId, as the
     * team-name lookups during loading show.
     */
    public static String FI_Captain, FI_overs, FI_keeper, FI_customTeamname;
    public static String SI_Captain, SI_overs, SI_keeper, SI_customTeamname;
    public static int  FI_score, FI_Wickets, SI_score, SI_Wickets;
    /**
     * Unpacked from a five-field comma string in the fixed order bye, leg bye, wide, no ball,
     * penalty.
     */
    public static int  FI_Bye, SI_Bye, FI_LegBye, SI_LegBye, FI_Wide, SI_Wide, FI_NoBall, SI_NoBall, FI_Penalty, SI_Penalty;
    public static int FI_LatsOverRuns, SI_LatsOverRuns;


    /**
     * Batting lists are parallel: index k in every list refers to the same batting entry, and the
     * lists are filled from 13 backtick-separated sections in the order declared here.
     */
    public static ArrayList<String> FI_squad;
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
     * Nine parallel partnership lists, filled from the nine backtick sections of the stored
     * partnership string in this order.
     */
    public static ArrayList<String> FI_PshipPartners1_arrList;
    public static ArrayList<String> FI_PshipPartners2_arrList;
    public static ArrayList<String> FI_PartnershipRuns_arrList;
    public static ArrayList<String> FI_PartnershipBalls_arrList;
    public static ArrayList<String> FI_PartnershipOutDetails_arrList;
    public static ArrayList<String> FI_PshipPartners1_runs_arrList;
    public static ArrayList<String> FI_PshipPartners2_runs_arrList;
    public static ArrayList<String> FI_PshipPartners1_balls_arrList;
    public static ArrayList<String> FI_PshipPartners2_balls_arrList;

    /**
     * Bowling lists are parallel per bowler, but the stored string puts economy sixth, before
     * dots, fours, sixes, wides and no-balls, so the fill order differs from this declaration
     * order.
     */
    public static ArrayList<String> FI_BowlingPID_arrList;
    public static ArrayList<String> FI_BowlerOvers_arrList;
    public static ArrayList<String> FI_BowlerMaiden_arrList;
    public static ArrayList<String> FI_BowlerRuns_arrList;
    public static ArrayList<String> FI_BowlerWickets_arrList;
    public static ArrayList<String> FI_BowlerDot_arrList;
    public static ArrayList<String> FI_Bowler4s_arrList;
    public static ArrayList<String> FI_Bowler6s_arrList;
    /**
     * These two are single comma lists taken from their own stored strings rather than from a
     * sectioned block.
     */
    public static ArrayList<String> FI_fastest30s50s100s_arrList;
    public static ArrayList<String> FI_Hattrick_arrList;
    public static ArrayList<String> FI_BowlerEconomy_arrList;
    public static ArrayList<String> FI_BowlerExtrasWide_arrList;
    public static ArrayList<String> FI_BowlerExtrasNoBall_arrList;

    /**
     * Commentary lists are parallel per ball; the runs section is split on '|' rather than ',';
     * comStats comes from a separate string and keeps only non-empty backtick pieces.
     */
    public static ArrayList<String> FI_comBalls_arrList;
    public static ArrayList<String> FI_comBowler_arrList;
    public static ArrayList<String> FI_comStriker_arrList;
    public static ArrayList<String> FI_comRuns_circle_arrList;
    public static ArrayList<String> FI_comRuns_arrList;
    public static ArrayList<String> FI_comBallType_arrList;
    public static ArrayList<String> FI_comOutBatsmen_arrList;
    public static ArrayList<String> FI_comStats_arrList;

    /**
     * The SI lists mirror the FI lists one for one for the side batting second and are filled by
     * the same rules.
     */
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

    public static ArrayList<String> SI_PshipPartners1_arrList;
    public static ArrayList<String> SI_PshipPartners2_arrList;
    public static ArrayList<String> SI_PartnershipRuns_arrList;
    public static ArrayList<String> SI_PartnershipBalls_arrList;
    public static ArrayList<String> SI_PartnershipOutDetails_arrList;
    public static ArrayList<String> SI_PshipPartners1_runs_arrList;
    public static ArrayList<String> SI_PshipPartners2_runs_arrList;
    public static ArrayList<String> SI_PshipPartners1_balls_arrList;
    public static ArrayList<String> SI_PshipPartners2_balls_arrList;

    public static ArrayList<String> SI_BowlingPID_arrList;
    public static ArrayList<String> SI_BowlerOvers_arrList;
    public static ArrayList<String> SI_BowlerMaiden_arrList;
    public static ArrayList<String> SI_BowlerRuns_arrList;
    public static ArrayList<String> SI_BowlerWickets_arrList;
    public static ArrayList<String> SI_BowlerDot_arrList;
    public static ArrayList<String> SI_Bowler4s_arrList;
    public static ArrayList<String> SI_Bowler6s_arrList;
    public static ArrayList<String> SI_fastest30s50s100s_arrList;
    public static ArrayList<String> SI_Hattrick_arrList;
    public static ArrayList<String> SI_BowlerEconomy_arrList;
    public static ArrayList<String> SI_BowlerExtrasWide_arrList;
    public static ArrayList<String> SI_BowlerExtrasNoBall_arrList;

    public static ArrayList<String> SI_comBalls_arrList;
    public static ArrayList<String> SI_comBowler_arrList;
    public static ArrayList<String> SI_comStriker_arrList;
    public static ArrayList<String> SI_comRuns_circle_arrList;
    public static ArrayList<String> SI_comRuns_arrList;
    public static ArrayList<String> SI_comBallType_arrList;
    public static ArrayList<String> SI_comOutBatsmen_arrList;
    public static ArrayList<String> SI_comStats_arrList;

    /**
     * "-" means no tie data; only a value containing "Super Over" makes display_TeamScore show the
     * tie rows.
     */
    public static String TieState = "-";
    /**
     * Super-over figures stay strings because they are only concatenated into labels, never used
     * in arithmetic.
     */
    public static String FI_superOverScore = "0";
    public static String FI_superOverWickets = "0";
    public static String FI_superOverBalls = "0";
    public static String SI_superOverScore = "0";
    public static String SI_superOverWickets = "0";
    public static String SI_superOverBalls = "0";
    /**
     * Which sides batted first and second in the super over; display_TeamScore compares
     * tieBatSecondId with BatFirstId to decide which row gets which figures.
     */
    public static String tieBatFirstId = "", tieBatSecondId = "";
    public static ArrayList<String> tieBattingPID_arrList;
    public static ArrayList<String> tieBattingIng_arrlist;
    public static ArrayList<String> tieBatsmenRuns_arrList;
    public static ArrayList<String> tieBatsmenBalls_arrList;
    public static ArrayList<String> tieBatsmenOutDetails_arrList;
    public static ArrayList<String> tieBowlingPID_arrList;

    /**
     * Shared formatter for getCRR; it is created in onCreate, so getCRR must not be called before
     * an instance of this activity has been created.
     */
    public static DecimalFormat df;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Every view lookup below must come after setContentView, or findViewById returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_completed_match);
        mToolbar = findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        // Clearing the action bar title leaves the custom toolbar_title and toolbar_subtitle views
        // as the only visible heading.
        getSupportActionBar().setTitle(null);
        titleBar = findViewById(R.id.toolbar_title);
        subtitleBar = findViewById(R.id.toolbar_subtitle);
        img_back = findViewById(R.id.img_back);
        tv_batFirstTeam = findViewById(R.id.tv_FI_Team);
        tv_batSecTeam =  findViewById(R.id.tv_SI_Team);
        tv_FI_scoreWkt =  findViewById(R.id.tv_FI_scorewkt);
        tv_SI_scoreWkt =  findViewById(R.id.tv_SI_scorewkt);
        tv_FI_overs =  findViewById(R.id.tv_FI_overs);
        tv_SI_overs =  findViewById(R.id.tv_SI_overs);
        tv_tossBar =  findViewById(R.id.textview_tossbar);
        tmlogo1 =  findViewById(R.id.teamlogo1);
        tmlogo2 =  findViewById(R.id.teamlogo2);
        LL_FI_tie = findViewById(R.id.LL_FI_tie);
        LL_SI_tie = findViewById(R.id.LL_SI_tie);
        tv_FI_scorewkt_tie =  findViewById(R.id.tv_FI_scorewkt_tie);
        tv_SI_scorewkt_tie =  findViewById(R.id.tv_SI_scorewkt_tie);
        tv_FI_overs_tie =  findViewById(R.id.tv_FI_overs_tie);
        tv_SI_overs_tie =  findViewById(R.id.tv_SI_overs_tie);

        tmlogo1.setVisibility(View.VISIBLE);
        tmlogo2.setVisibility(View.VISIBLE);

        // The dialog cannot be cancelled, so it stays up until setFragments dismisses it after the
        // tie data request returns.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        // Without extras there is no match id to look up, so setup stops here and the dialog is
        // never shown.
        Bundle extras = getIntent().getExtras();
        if (extras == null)
        {
            return;
        }
        // A missing "callingFrom" extra leaves callFrom null, and setFragments calls equals on it.
        callFrom = extras.getString("callingFrom");
        MatchId = extras.getString("matchid");
        tabLayout =  findViewById(R.id.tablayout);
        vpager = findViewById(R.id.viewpager);

        img_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        // The "#.##" pattern with minimum and maximum fraction digits both set to 2 always gives
        // two decimals: 8 becomes "8.00" and 8.1818 becomes "8.18".
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // The dialog is shown before loading starts and is dismissed only in setFragments.
        progressDialog.show();
        // A fresh start loads here; a recreated activity instead loads in onRestoreInstanceState,
        // so each path loads exactly once.
        if (savedInstanceState == null)
        {
            initialiseVariables();
            retriveAllMatchData();
        }
    }

    /**
     * Only calls super, so no reload happens when the screen resumes.
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Called only when there is saved state, which is the case the savedInstanceState == null
     * branch in onCreate skips. The lists are reset first because loading appends to them.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        initialiseVariables();
        retriveAllMatchData();
    }

    /**
     * Resets shared match state to empty strings, zeros and fresh lists; it replaces the list
     * objects rather than clearing them. youtubeId, season, BallsPerOver and the last-over run
     * counts are not reset here; they are overwritten only when a match row is found.
     */
    public void initialiseVariables()
    {
        BatFirstId = "";
        BatSecondId = "";
        MatchState = "";
        MatchFormat = "";
        MatchStartDate = "";
        MatchEndDate = "";
        POM = "";
        WinnerId = "";
        WinMargin = "";
        toss_optTo = "";
        scorer = "";
        MatchNumber = "";
        TossWinTeamId = "";
        Group = "";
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

        // New list objects are assigned, so any list reference held before this call keeps its old
        // contents.
        FI_squad= new ArrayList<String>();
        FI_BattingPID_arrList= new ArrayList<String>();
        FI_BatsmenRuns_arrList= new ArrayList<String>();
        FI_BatsmenBallsF_arrList= new ArrayList<String>();
        FI_BatsmenSR_arrList= new ArrayList<String>();
        FI_Batsmen4s_arrList= new ArrayList<String>();
        FI_Batsmen6s_arrList= new ArrayList<String>();
        FI_BatsmenOutDetails_arrList= new ArrayList<String>();
        FI_BatsmenOut_byFielder_arrList= new ArrayList<String>();
        FI_BatsmenOut_byFielder2_arrList= new ArrayList<String>();
        FI_BatsmenOut_byBowler_arrList= new ArrayList<String>();
        FI_WicketNo_arrList= new ArrayList<String>();
        FI_FallAtScore_arrList= new ArrayList<String>();
        FI_FallAtOver_arrList= new ArrayList<String>();
        FI_PshipPartners1_arrList= new ArrayList<String>();
        FI_PshipPartners2_arrList= new ArrayList<String>();
        FI_PartnershipRuns_arrList= new ArrayList<String>();
        FI_PartnershipBalls_arrList= new ArrayList<String>();
        FI_PartnershipOutDetails_arrList= new ArrayList<String>();
        FI_PshipPartners1_runs_arrList= new ArrayList<String>();
        FI_PshipPartners2_runs_arrList= new ArrayList<String>();
        FI_PshipPartners1_balls_arrList= new ArrayList<String>();
        FI_PshipPartners2_balls_arrList= new ArrayList<String>();
        FI_BowlingPID_arrList= new ArrayList<String>();
        FI_BowlerOvers_arrList= new ArrayList<String>();
        FI_BowlerMaiden_arrList= new ArrayList<String>();
        FI_BowlerRuns_arrList= new ArrayList<String>();
        FI_BowlerWickets_arrList= new ArrayList<String>();
        FI_BowlerDot_arrList= new ArrayList<String>();
        FI_Bowler4s_arrList= new ArrayList<String>();
        FI_Bowler6s_arrList= new ArrayList<String>();
        FI_fastest30s50s100s_arrList= new ArrayList<String>();
        FI_Hattrick_arrList= new ArrayList<String>();
        FI_BowlerEconomy_arrList= new ArrayList<String>();
        FI_BowlerExtrasWide_arrList= new ArrayList<String>();
        FI_BowlerExtrasNoBall_arrList= new ArrayList<String>();

        FI_comBalls_arrList = new ArrayList<String>();
        FI_comBowler_arrList = new ArrayList<String>() ;
        FI_comStriker_arrList = new ArrayList<String>() ;
        FI_comRuns_circle_arrList = new ArrayList<String>();
        FI_comRuns_arrList = new ArrayList<String>() ;
        FI_comBallType_arrList = new ArrayList<String>();
        FI_comOutBatsmen_arrList = new ArrayList<String>() ;
        FI_comStats_arrList = new ArrayList<String>() ;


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

        SI_squad= new ArrayList<String>();
        SI_BattingPID_arrList= new ArrayList<String>();
        SI_BatsmenRuns_arrList= new ArrayList<String>();
        SI_BatsmenBallsF_arrList= new ArrayList<String>();
        SI_BatsmenSR_arrList= new ArrayList<String>();
        SI_Batsmen4s_arrList= new ArrayList<String>();
        SI_Batsmen6s_arrList= new ArrayList<String>();
        SI_BatsmenOutDetails_arrList= new ArrayList<String>();
        SI_BatsmenOut_byFielder_arrList= new ArrayList<String>();
        SI_BatsmenOut_byFielder2_arrList= new ArrayList<String>();
        SI_BatsmenOut_byBowler_arrList= new ArrayList<String>();
        SI_WicketNo_arrList= new ArrayList<String>();
        SI_FallAtScore_arrList= new ArrayList<String>();
        SI_FallAtOver_arrList= new ArrayList<String>();
        SI_PshipPartners1_arrList= new ArrayList<String>();
        SI_PshipPartners2_arrList= new ArrayList<String>();
        SI_PartnershipRuns_arrList= new ArrayList<String>();
        SI_PartnershipBalls_arrList= new ArrayList<String>();
        SI_PartnershipOutDetails_arrList= new ArrayList<String>();
        SI_PshipPartners1_runs_arrList= new ArrayList<String>();
        SI_PshipPartners2_runs_arrList= new ArrayList<String>();
        SI_PshipPartners1_balls_arrList= new ArrayList<String>();
        SI_PshipPartners2_balls_arrList= new ArrayList<String>();
        SI_BowlingPID_arrList= new ArrayList<String>();
        SI_BowlerOvers_arrList= new ArrayList<String>();
        SI_BowlerMaiden_arrList= new ArrayList<String>();
        SI_BowlerRuns_arrList= new ArrayList<String>();
        SI_BowlerWickets_arrList= new ArrayList<String>();
        SI_BowlerDot_arrList= new ArrayList<String>();
        SI_Bowler4s_arrList= new ArrayList<String>();
        SI_Bowler6s_arrList= new ArrayList<String>();
        SI_fastest30s50s100s_arrList= new ArrayList<String>();
        SI_Hattrick_arrList= new ArrayList<String>();
        SI_BowlerEconomy_arrList= new ArrayList<String>();
        SI_BowlerExtrasWide_arrList= new ArrayList<String>();
        SI_BowlerExtrasNoBall_arrList= new ArrayList<String>();

        SI_comBalls_arrList = new ArrayList<String>();
        SI_comBowler_arrList = new ArrayList<String>() ;
        SI_comStriker_arrList = new ArrayList<String>() ;
        SI_comRuns_circle_arrList = new ArrayList<String>();
        SI_comRuns_arrList = new ArrayList<String>() ;
        SI_comBallType_arrList = new ArrayList<String>();
        SI_comOutBatsmen_arrList = new ArrayList<String>() ;
        SI_comStats_arrList = new ArrayList<String>() ;

        // The tie fields return to their defaults, so a match without tie data never shows the
        // previous match's super over.
        TieState = "-";
        FI_superOverScore = "0";
        FI_superOverWickets = "0";
        FI_superOverBalls = "0";
        SI_superOverScore = "0";
        SI_superOverWickets = "0";
        SI_superOverBalls = "0";
        tieBatFirstId = "";
        tieBatSecondId = "";
        tieBattingPID_arrList = new ArrayList<String>();
        tieBattingIng_arrlist = new ArrayList<String>();
        tieBatsmenRuns_arrList = new ArrayList<String>();
        tieBatsmenBalls_arrList = new ArrayList<String>();
        tieBatsmenOutDetails_arrList = new ArrayList<String>();
        tieBowlingPID_arrList = new ArrayList<String>();
    }

    /**
     * Finds MatchId by a linear scan of the completed-match lists and reads index i from every
     * parallel list in TournamentActivity. It parses the packed strings into the static fields,
     * updates the header, and then starts the asynchronous tie-data read that leads to
     * setFragments. If no id matches, the loop ends without building tabs.
     */
    public void retriveAllMatchData()
    {
        for(int i=0; i<TournamentActivity.completed_arr_MatchId.size(); i++)
        {
            // The first matching index wins, and the break at the end of this block stops the
            // scan, so a duplicate id later in the list is ignored.
            if(TournamentActivity.completed_arr_MatchId.get(i).equals(MatchId))
            {
                BatFirstId=TournamentActivity.completed_arr_BatFirstId.get(i);
                BatSecondId=TournamentActivity.completed_arr_BatSecondId.get(i);
                Group=TournamentActivity.completed_arr_Group.get(i);
                MatchEndDate=TournamentActivity.completed_arr_MatchEndDate.get(i);
                MatchStartDate=TournamentActivity.completed_arr_MatchStartDate.get(i);
                MatchNumber=TournamentActivity.completed_arr_mnum.get(i);
                MatchState=TournamentActivity.completed_arr_matchState.get(i);
                // parseInt throws NumberFormatException if the stored overs or balls-per-over text
                // is not a plain integer, which aborts loading.
                TotalOvers=Integer.parseInt(TournamentActivity.completed_arr_TotalOvers.get(i));
                BallsPerOver=Integer.parseInt(TournamentActivity.completed_arr_BallsPerOver.get(i));
                TossWinTeamId=TournamentActivity.completed_arr_TossWinId.get(i);
                WinnerId=TournamentActivity.completed_arr_WinnerId.get(i);
                WinMargin=TournamentActivity.completed_arr_WinMargin.get(i);
                toss_optTo=TournamentActivity.completed_arr_electedTo.get(i);
                scorer=TournamentActivity.completed_arr_scorer.get(i);
                youtubeId=TournamentActivity.completed_arr_youtubeid.get(i);
                POM=TournamentActivity.completed_arr_POM.get(i);
                season=TournamentActivity.completed_arr_season.get(i);
                // Both values are fixed here rather than read from the match row.
                MatchFormat = "T10 (1-10 Overs)";
                currentInning = "2nd";

                FI_Captain = TournamentActivity.completed_arr_FI_Captain.get(i);
                FI_keeper = TournamentActivity.completed_arr_FI_Keeper.get(i);
                // The display name is looked up from the team id rather than stored per match.
                FI_customTeamname = TournamentActivity.getTeamname(BatFirstId);
                FI_score = Integer.parseInt(TournamentActivity.completed_arr_FI_score.get(i));
                FI_Wickets = Integer.parseInt(TournamentActivity.completed_arr_FI_wkt.get(i));
                FI_overs = TournamentActivity.completed_arr_FI_Overs.get(i);
                // For example "2,1,5,0,0" gives bye 2, leg bye 1, wide 5, no ball 0 and penalty 0;
                // fewer than five fields throws ArrayIndexOutOfBoundsException.
                String[] extras = TournamentActivity.completed_arr_FI_extras.get(i).split(",");
                FI_Bye = Integer.parseInt(extras[0]);
                FI_LegBye = Integer.parseInt(extras[1]);
                FI_Wide = Integer.parseInt(extras[2]);
                FI_NoBall = Integer.parseInt(extras[3]);
                FI_Penalty = Integer.parseInt(extras[4]);
                FI_LatsOverRuns = Integer.parseInt(TournamentActivity.completed_arr_FI_LastOverRuns.get(i));

                // Collections.addAll appends, so this relies on initialiseVariables having emptied
                // FI_squad first.
                String[] fi_squadData = TournamentActivity.completed_arr_FI_Squad.get(i).split("`");
                Collections.addAll(FI_squad, fi_squadData);

                String fi_batData = TournamentActivity.completed_arr_FI_BattingData.get(i);
                String fi_pShipData = TournamentActivity.completed_arr_FI_pshipData.get(i);
                String fi_bowlingData = TournamentActivity.completed_arr_FI_BowlingData.get(i);
                String fi_commntryData= TournamentActivity.completed_arr_FI_commntryData.get(i);
                String fi_commntryStats = TournamentActivity.completed_arr_FI_commntryStats.get(i);
                String fi_fastest100s= TournamentActivity.completed_arr_FI_fastest3050100.get(i);
                String fi_hattrckData= TournamentActivity.completed_arr_FI_HattrickData.get(i);

                // Sections are read by position, so the stored string must hold all 13 sections in
                // this exact order; an entry's values at the same index in each section describe
                // one batting entry.
                String[] temp, batInfo = fi_batData.split("`");
                if(batInfo.length>0)
                {
                    // For example a first section "p1,p2,p3" adds three ids, and the runs section
                    // must then carry three values in the same order.
                    temp = batInfo[0].split(",");  Collections.addAll(FI_BattingPID_arrList,temp);
                    temp = batInfo[1].split(",");  Collections.addAll(FI_BatsmenRuns_arrList,temp);
                    temp = batInfo[2].split(",");  Collections.addAll(FI_BatsmenBallsF_arrList,temp);
                    temp = batInfo[3].split(",");  Collections.addAll(FI_BatsmenSR_arrList,temp);
                    temp = batInfo[4].split(",");  Collections.addAll(FI_Batsmen4s_arrList,temp);
                    temp = batInfo[5].split(",");  Collections.addAll(FI_Batsmen6s_arrList,temp);
                    temp = batInfo[6].split(",");  Collections.addAll(FI_BatsmenOutDetails_arrList,temp);
                    temp = batInfo[7].split(",");  Collections.addAll(FI_BatsmenOut_byFielder_arrList,temp);
                    temp = batInfo[8].split(",");  Collections.addAll(FI_BatsmenOut_byFielder2_arrList,temp);
                    temp = batInfo[9].split(",");  Collections.addAll(FI_BatsmenOut_byBowler_arrList,temp);
                    temp = batInfo[10].split(",");  Collections.addAll(FI_WicketNo_arrList,temp);
                    temp = batInfo[11].split(",");  Collections.addAll(FI_FallAtScore_arrList,temp);
                    temp = batInfo[12].split(",");  Collections.addAll(FI_FallAtOver_arrList,temp);
                }

                // The nine partnership sections map by position: partner ids, runs, balls, out
                // details, then each partner's runs and balls.
                temp = fi_pShipData.split("`");
                if(temp.length>0)
                {
                    String[] temp1;
                    temp1 = temp[0].split(",");  Collections.addAll(FI_PshipPartners1_arrList,temp1);
                    temp1 = temp[1].split(",");  Collections.addAll(FI_PshipPartners2_arrList,temp1);
                    temp1 = temp[2].split(",");  Collections.addAll(FI_PartnershipRuns_arrList,temp1);
                    temp1 = temp[3].split(",");  Collections.addAll(FI_PartnershipBalls_arrList,temp1);
                    temp1 = temp[4].split(",");  Collections.addAll(FI_PartnershipOutDetails_arrList,temp1);
                    temp1 = temp[5].split(",");  Collections.addAll(FI_PshipPartners1_runs_arrList,temp1);
                    temp1 = temp[6].split(",");  Collections.addAll(FI_PshipPartners2_runs_arrList,temp1);
                    temp1 = temp[7].split(",");  Collections.addAll(FI_PshipPartners1_balls_arrList,temp1);
                    temp1 = temp[8].split(",");  Collections.addAll(FI_PshipPartners2_balls_arrList,temp1);
                }

                // Eleven sections are read by position; the sixth (index 5) is economy, not dot
                // balls.
                temp = fi_bowlingData.split("`");
                if(temp.length>0)
                {
                    String[] temp1;
                    temp1 = temp[0].split(",");  Collections.addAll(FI_BowlingPID_arrList,temp1);
                    temp1 = temp[1].split(",");  Collections.addAll(FI_BowlerOvers_arrList,temp1);
                    temp1 = temp[2].split(",");  Collections.addAll(FI_BowlerMaiden_arrList,temp1);
                    temp1 = temp[3].split(",");  Collections.addAll(FI_BowlerRuns_arrList,temp1);
                    temp1 = temp[4].split(",");  Collections.addAll(FI_BowlerWickets_arrList,temp1);
                    temp1 = temp[5].split(",");  Collections.addAll(FI_BowlerEconomy_arrList,temp1);
                    temp1 = temp[6].split(",");  Collections.addAll(FI_BowlerDot_arrList,temp1);
                    temp1 = temp[7].split(",");  Collections.addAll(FI_Bowler4s_arrList,temp1);
                    temp1 = temp[8].split(",");  Collections.addAll(FI_Bowler6s_arrList,temp1);
                    temp1 = temp[9].split(",");  Collections.addAll(FI_BowlerExtrasWide_arrList,temp1);
                    temp1 = temp[10].split(",");  Collections.addAll(FI_BowlerExtrasNoBall_arrList,temp1);
                }

                // Taken as one flat comma list with no backtick sections.
                temp = fi_fastest100s.split(",");
                Collections.addAll(FI_fastest30s50s100s_arrList,temp);

                temp = fi_hattrckData.split(",");
                Collections.addAll(FI_Hattrick_arrList,temp);

                // The literal "No Commentry" marks an innings without ball commentary, and the
                // commentary lists then stay empty.
                if(!fi_commntryData.equals("No Commentry"))
                {
                    temp = fi_commntryData.split("`");
                    if(temp.length>0)
                    {
                        String[] temp1;
                        temp1 = temp[0].split(",");  Collections.addAll(FI_comBalls_arrList,temp1);
                        temp1 = temp[1].split(",");  Collections.addAll(FI_comBowler_arrList,temp1);
                        temp1 = temp[2].split(",");  Collections.addAll(FI_comStriker_arrList,temp1);
                        temp1 = temp[3].split(",");  Collections.addAll(FI_comRuns_circle_arrList,temp1);
                        // The runs section uses '|' as its separator, unlike the other sections,
                        // so each entry can contain commas.
                        temp1 = temp[4].split("\\|");  Collections.addAll(FI_comRuns_arrList,temp1);
                        temp1 = temp[5].split(",");  Collections.addAll(FI_comBallType_arrList,temp1);
                        temp1 = temp[6].split(",");  Collections.addAll(FI_comOutBatsmen_arrList,temp1);
                    }
                }

                // Stats use the same "No Commentry" marker but are a flat backtick list; empty
                // pieces are dropped, so "a``b" yields two entries.
                if(!fi_commntryStats.equals("No Commentry"))
                {
                    temp = fi_commntryStats.split("`");
                    for(int j=0; j<temp.length; j++)
                    {
                        if(!temp[j].equals(""))
                            FI_comStats_arrList.add(temp[j]);
                    }
                }


                // The second innings repeats the same parsing rules for the side batting second.
                SI_Captain = TournamentActivity.completed_arr_SI_Captain.get(i);
                SI_keeper = TournamentActivity.completed_arr_SI_Keeper.get(i);
                SI_customTeamname = TournamentActivity.getTeamname(BatSecondId);
                SI_score = Integer.parseInt(TournamentActivity.completed_arr_SI_score.get(i));
                SI_Wickets = Integer.parseInt(TournamentActivity.completed_arr_SI_wkt.get(i));
                SI_overs = TournamentActivity.completed_arr_SI_Overs.get(i);
                String[] extras1 = TournamentActivity.completed_arr_SI_extras.get(i).split(",");
                SI_Bye = Integer.parseInt(extras1[0]);
                SI_LegBye = Integer.parseInt(extras1[1]);
                SI_Wide = Integer.parseInt(extras1[2]);
                SI_NoBall = Integer.parseInt(extras1[3]);
                SI_Penalty = Integer.parseInt(extras1[4]);
                SI_LatsOverRuns = Integer.parseInt(TournamentActivity.completed_arr_SI_LastOverRuns.get(i));

                String[] si_squadData = TournamentActivity.completed_arr_SI_Squad.get(i).split("`");
                Collections.addAll(SI_squad,si_squadData);

                String si_batData = TournamentActivity.completed_arr_SI_BattingData.get(i);
                String si_pShipData = TournamentActivity.completed_arr_SI_pshipData.get(i);
                String si_bowlingData= TournamentActivity.completed_arr_SI_BowlingData.get(i);
                String si_commntryData= TournamentActivity.completed_arr_SI_commntryData.get(i);
                String si_commntryStats = TournamentActivity.completed_arr_SI_commntryStats.get(i);
                String si_fastest100s= TournamentActivity.completed_arr_SI_fastest3050100.get(i);
                String si_hattrckData= TournamentActivity.completed_arr_SI_HattrickData.get(i);

                // Reuses batInfo; the same 13-section positional layout as the first innings
                // applies.
                batInfo = si_batData.split("`");
                if(batInfo.length>0)
                {
                    String[] temp1;
                    temp1 = batInfo[0].split(",");  Collections.addAll(SI_BattingPID_arrList,temp1);
                    temp1 = batInfo[1].split(",");  Collections.addAll(SI_BatsmenRuns_arrList,temp1);
                    temp1 = batInfo[2].split(",");  Collections.addAll(SI_BatsmenBallsF_arrList,temp1);
                    temp1 = batInfo[3].split(",");  Collections.addAll(SI_BatsmenSR_arrList,temp1);
                    temp1 = batInfo[4].split(",");  Collections.addAll(SI_Batsmen4s_arrList,temp1);
                    temp1 = batInfo[5].split(",");  Collections.addAll(SI_Batsmen6s_arrList,temp1);
                    temp1 = batInfo[6].split(",");  Collections.addAll(SI_BatsmenOutDetails_arrList,temp1);
                    temp1 = batInfo[7].split(",");  Collections.addAll(SI_BatsmenOut_byFielder_arrList,temp1);
                    temp1 = batInfo[8].split(",");  Collections.addAll(SI_BatsmenOut_byFielder2_arrList,temp1);
                    temp1 = batInfo[9].split(",");  Collections.addAll(SI_BatsmenOut_byBowler_arrList,temp1);
                    temp1 = batInfo[10].split(",");  Collections.addAll(SI_WicketNo_arrList,temp1);
                    temp1 = batInfo[11].split(",");  Collections.addAll(SI_FallAtScore_arrList,temp1);
                    temp1 = batInfo[12].split(",");  Collections.addAll(SI_FallAtOver_arrList,temp1);
                }

                // Same nine-section layout as the first-innings partnerships.
                temp = si_pShipData.split("`");
                if(temp.length>0)
                {
                    String[] temp1;
                    temp1 = temp[0].split(",");  Collections.addAll(SI_PshipPartners1_arrList,temp1);
                    temp1 = temp[1].split(",");  Collections.addAll(SI_PshipPartners2_arrList,temp1);
                    temp1 = temp[2].split(",");  Collections.addAll(SI_PartnershipRuns_arrList,temp1);
                    temp1 = temp[3].split(",");  Collections.addAll(SI_PartnershipBalls_arrList,temp1);
                    temp1 = temp[4].split(",");  Collections.addAll(SI_PartnershipOutDetails_arrList,temp1);
                    temp1 = temp[5].split(",");  Collections.addAll(SI_PshipPartners1_runs_arrList,temp1);
                    temp1 = temp[6].split(",");  Collections.addAll(SI_PshipPartners2_runs_arrList,temp1);
                    temp1 = temp[7].split(",");  Collections.addAll(SI_PshipPartners1_balls_arrList,temp1);
                    temp1 = temp[8].split(",");  Collections.addAll(SI_PshipPartners2_balls_arrList,temp1);
                }

                // Same eleven-section layout as the first-innings bowling, with economy at index
                // 5.
                temp = si_bowlingData.split("`");
                if(temp.length>0)
                {
                    String[] temp1;
                    temp1 = temp[0].split(",");  Collections.addAll(SI_BowlingPID_arrList,temp1);
                    temp1 = temp[1].split(",");  Collections.addAll(SI_BowlerOvers_arrList,temp1);
                    temp1 = temp[2].split(",");  Collections.addAll(SI_BowlerMaiden_arrList,temp1);
                    temp1 = temp[3].split(",");  Collections.addAll(SI_BowlerRuns_arrList,temp1);
                    temp1 = temp[4].split(",");  Collections.addAll(SI_BowlerWickets_arrList,temp1);
                    temp1 = temp[5].split(",");  Collections.addAll(SI_BowlerEconomy_arrList,temp1);
                    temp1 = temp[6].split(",");  Collections.addAll(SI_BowlerDot_arrList,temp1);
                    temp1 = temp[7].split(",");  Collections.addAll(SI_Bowler4s_arrList,temp1);
                    temp1 = temp[8].split(",");  Collections.addAll(SI_Bowler6s_arrList,temp1);
                    temp1 = temp[9].split(",");  Collections.addAll(SI_BowlerExtrasWide_arrList,temp1);
                    temp1 = temp[10].split(",");  Collections.addAll(SI_BowlerExtrasNoBall_arrList,temp1);
                }

                temp = si_fastest100s.split(",");
                Collections.addAll(SI_fastest30s50s100s_arrList,temp);

                temp = si_hattrckData.split(",");
                Collections.addAll(SI_Hattrick_arrList,temp);

                // Same marker check and section layout as the first-innings commentary, including
                // the '|' split for runs.
                if(!si_commntryData.equals("No Commentry"))
                {
                    temp = si_commntryData.split("`");
                    if(temp.length>0)
                    {
                        String[] temp1;
                        temp1 = temp[0].split(",");  Collections.addAll(SI_comBalls_arrList,temp1);
                        temp1 = temp[1].split(",");  Collections.addAll(SI_comBowler_arrList,temp1);
                        temp1 = temp[2].split(",");  Collections.addAll(SI_comStriker_arrList,temp1);
                        temp1 = temp[3].split(",");  Collections.addAll(SI_comRuns_circle_arrList,temp1);
                        temp1 = temp[4].split("\\|");  Collections.addAll(SI_comRuns_arrList,temp1);
                        temp1 = temp[5].split(",");  Collections.addAll(SI_comBallType_arrList,temp1);
                        temp1 = temp[6].split(",");  Collections.addAll(SI_comOutBatsmen_arrList,temp1);
                    }
                }

                // Same empty-piece filtering as the first-innings stats.
                if(!si_commntryStats.equals("No Commentry"))
                {
                    temp = si_commntryStats.split("`");
                    for(int j=0; j<temp.length; j++)
                    {
                        if(!temp[j].equals(""))
                            SI_comStats_arrList.add(temp[j]);
                    }
                }

                // The header is drawn from local data before the remote tie data arrives;
                // display_TeamScore runs again later if tie data is present.
                showTitleBar();
                display_TeamScore();

                // One-time read of this match's tie record under the second innings; the callback
                // runs asynchronously after retriveAllMatchData has returned.
                TournamentActivity.trnDatabase.child("CompletedMatches").child(MatchId).child("InningsDetails").child("2nd").child("tieArr_data").addListenerForSingleValueEvent(new ValueEventListener()
                {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot)
                    {
                        // A missing node leaves the tie fields at their reset defaults, and the
                        // tabs are still built.
                        if(dataSnapshot.exists())
                        {
                            // The stored value is treated as a single string, and "-" in it means
                            // no tie.
                            String arrData = dataSnapshot.getValue().toString();
                            TieState = "-";
                            if(!arrData.equals("-"))
                            {
                                // The limit of -1 keeps trailing empty fields, so the field count,
                                // and with it the layout chosen below, does not shrink when the
                                // last sections are blank.
                                String[] temp, tieArr_data = arrData.split("`", -1);

                                // Two layouts are accepted: up to 15 fields are read from
                                // positions 0–14, while a longer record puts the side ids at 3–4
                                // and the player lists at 18–23.
                                if(tieArr_data.length<=15)
                                {
                                    // Short layout: state, then the two side ids, then wickets,
                                    // score and balls for each super-over innings, then six comma
                                    // lists.
                                    TieState = tieArr_data[0];
                                    tieBatFirstId = tieArr_data[1];
                                    tieBatSecondId = tieArr_data[2];
                                    FI_superOverWickets = tieArr_data[3];
                                    FI_superOverScore = tieArr_data[4];
                                    FI_superOverBalls = tieArr_data[5];
                                    SI_superOverWickets = tieArr_data[6];
                                    SI_superOverScore = tieArr_data[7];
                                    SI_superOverBalls = tieArr_data[8];

                                    temp = tieArr_data[9].split(",");  Collections.addAll(tieBattingPID_arrList,temp);
                                    temp = tieArr_data[10].split(",");  Collections.addAll(tieBattingIng_arrlist,temp);
                                    temp = tieArr_data[11].split(",");  Collections.addAll(tieBatsmenRuns_arrList,temp);
                                    temp = tieArr_data[12].split(",");  Collections.addAll(tieBatsmenBalls_arrList,temp);
                                    temp = tieArr_data[13].split(",");  Collections.addAll(tieBatsmenOutDetails_arrList,temp);
                                    temp = tieArr_data[14].split(",");  Collections.addAll(tieBowlingPID_arrList,temp);
                                }
                                else
                                {
                                    // Long layout: the second-side figures are read from positions
                                    // 12–14, before the first-side figures at 15–17.
                                    TieState = tieArr_data[0];
                                    tieBatFirstId = tieArr_data[3];
                                    tieBatSecondId = tieArr_data[4];
                                    FI_superOverWickets = tieArr_data[15];
                                    FI_superOverScore = tieArr_data[16];
                                    FI_superOverBalls = tieArr_data[17];
                                    SI_superOverWickets = tieArr_data[12];
                                    SI_superOverScore = tieArr_data[13];
                                    SI_superOverBalls = tieArr_data[14];

                                    temp = tieArr_data[18].split(",");  Collections.addAll(tieBattingPID_arrList,temp);
                                    temp = tieArr_data[19].split(",");  Collections.addAll(tieBattingIng_arrlist,temp);
                                    temp = tieArr_data[20].split(",");  Collections.addAll(tieBatsmenRuns_arrList,temp);
                                    temp = tieArr_data[21].split(",");  Collections.addAll(tieBatsmenBalls_arrList,temp);
                                    temp = tieArr_data[22].split(",");  Collections.addAll(tieBatsmenOutDetails_arrList,temp);
                                    temp = tieArr_data[23].split(",");  Collections.addAll(tieBowlingPID_arrList,temp);
                                }

                                // Redraws the header so the super-over rows and tie result text
                                // appear.
                                display_TeamScore();
                            }
                        }
                        // Runs whether or not tie data existed, so the tabs are always built after
                        // a successful read.
                        setFragments();
                    }
                    // A failed read still builds the tabs, so the progress dialog is dismissed in
                    // both outcomes.
                    @Override
                    public void onCancelled(DatabaseError error) { setFragments(); }
                });

                // Stops the scan once the match has been handled.
                break;
            }
        }
    }

    /**
     * Builds the pager with six tabs in a fixed order, attaches the tab strip and picks the
     * starting tab. It is reached only from the tie-data callback, so it runs after all static
     * match data is filled in.
     */
    public void setFragments()
    {
        vpadapter = new ViewPagerAdapter(getSupportFragmentManager());
        vpadapter.addFragments(new ViewMatchInfoTourFragment(),"Info");
        vpadapter.addFragments(new ViewSummaryTourFragment(),"Summary");
        vpadapter.addFragments(new ViewScorecardTourFragment(),"Scorecard");
        // This tab has an empty title; it gets an icon below instead.
        vpadapter.addFragments(new ViewGraphTourFragment(), "");
        vpadapter.addFragments(new ViewCommentryTourFragment(),"Commentry");
        vpadapter.addFragments(new ViewOversTourFragment(),"Overs");

        vpager.setAdapter(vpadapter);
        tabLayout.setupWithViewPager(vpager);
        // Index 3 is the untitled fourth tab added above; reordering the addFragments calls would
        // move the icon to a different tab.
        tabLayout.getTabAt(3).setIcon(R.drawable.ic_insert_chart_black_24dp);

        // Opening from "ViewSquadActivity" starts on Info (index 0); any other caller starts on
        // Summary (index 1).
        if(callFrom.equals("ViewSquadActivity"))
            vpager.setCurrentItem(0);
        else
            vpager.setCurrentItem(1);

        // The last step of loading; this is the only place the dialog is dismissed.
        progressDialog.dismiss();
    }

    /**
     * Sets both toolbar lines to scroll as a marquee and fills them with the team names and match
     * summary.
     */
    public void showTitleBar()
    {
        // A TextView marquee scrolls only when it is single-line, uses MARQUEE ellipsizing and is
        // selected or focused, so all of these settings are needed together.
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        // -1 repeats the scroll forever instead of stopping after a fixed count.
        titleBar.setMarqueeRepeatLimit(-1);

        subtitleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        subtitleBar.setFocusable(true);
        subtitleBar.setFocusableInTouchMode(true);
        subtitleBar.requestFocus();
        subtitleBar.setSingleLine(true);
        subtitleBar.setSelected(true);
        subtitleBar.setMarqueeRepeatLimit(-1);

        // Names are looked up from the two ids and upper-cased, for example "TEAM A vs TEAM B".
        titleBar.setText(TournamentActivity.getTeamname(BatFirstId).toUpperCase()+" vs "+TournamentActivity.getTeamname(BatSecondId).toUpperCase());
        // Gives a line like "Match No. 12 (10 Overs) | <state> | <tournament>", with TotalOvers
        // taken from the match row.
        subtitleBar.setText("Match No. "+MatchNumber+" ("+TotalOvers+" Overs) | "+MatchState+" | "+TournamentActivity.TournamentName);
    }

    /**
     * Lower-cases the text and upper-cases the first letter of each space-separated word, so
     * "hello WORLD" becomes "Hello World". Each piece must be non-empty: two spaces in a row make
     * charAt(0) throw.
     */
    public static String getCapitalize(String st)
    {
        String[] str = st.toLowerCase().split(" ");
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < str.length; i++)
        {
            // Only the first letter is upper-cased; the rest stays lower case from the earlier
            // toLowerCase call.
            sb.append(Character.toUpperCase(str[i].charAt(0)));
            sb.append(str[i].substring(1));
            if (i < str.length - 1)
            {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * Shortens names longer than digits characters to first word plus the last word's initial, so
     * "Anil Kumar Sharma" with 15 becomes "Anil S". A single long word and any name of at most
     * digits characters are returned unchanged.
     */
    public static String getShortName(String name, int digits)
    {
        if(name.length() > digits)
        {
            String[] str=name.split(" ");
            if(str.length>1)
                name = str[0]+" "+str[str.length-1].charAt(0);
        }
        return name;
    }

    /**
     * Builds scorecard dismissal text from a short code and player ids, where "-" stands for an
     * unknown player. With ids it gives, for example, "c <fielder>  b  <bowler>"; without a bowler
     * it falls back to a plain word such as "caught". Codes not handled here, and "not out", are
     * returned unchanged.
     */
    public String getOut_description(String out_type, String bowlerId, String fielderId, String fielder_2Id)
    {
        String text="";
        text = out_type;

        if(!out_type.equals("not out"))
        {
            // lbw and hit-wicket name only the bowler, with two spaces before "b".
            if(out_type.equals("lbw") || out_type.equals("hit-wicket"))
            {
                if(bowlerId.equals("-"))
                {
                    text = out_type;
                }
                else
                {
                    text = out_type+"  "+"b "+getShortName(TournamentActivity.getPlayername(bowlerId),15);
                }
            }
            else if(out_type.equals("b"))
            {
                if(bowlerId.equals("-"))
                {
                    text = "bowled";
                }
                else
                {
                    text = "b "+getShortName(TournamentActivity.getPlayername(bowlerId),15);
                }
            }
            else if(out_type.equals("c & b"))
            {
                if(bowlerId.equals("-"))
                {
                    text = "caught & bowled";
                }
                else
                {
                    text = out_type+" "+getShortName(TournamentActivity.getPlayername(bowlerId),15);
                }
            }
            else if(out_type.equals("c"))
            {
                if(bowlerId.equals("-"))
                {
                    text = "caught";
                }
                else
                {
                    // A catch names the fielder and the bowler, but the fallback depends only on
                    // the bowler id; each name passes through getShortName with a 15-character
                    // limit.
                    text = out_type+" "+getShortName(TournamentActivity.getPlayername(fielderId),15)+"  b  "+getShortName(TournamentActivity.getPlayername(bowlerId),15);
                }
            }
            else if(out_type.equals("st"))
            {
                if(bowlerId.equals("-"))
                {
                    text = "stumped";
                }
                else
                {
                    text = out_type+" "+getShortName(TournamentActivity.getPlayername(fielderId),15)+"  b  "+getShortName(TournamentActivity.getPlayername(bowlerId),15);
                }
            }
            else if(out_type.equals("run out"))
            {
                // Run outs depend only on the fielder ids: none gives "runout", one gives "run out
                // (<fielder>)", and two give "run out (<fielder> / <fielder2>)".
                if(fielderId.equals("-") && fielder_2Id.equals("-"))
                {
                    text ="runout";
                }
                else if(fielder_2Id.equals("-"))
                {
                    text = out_type+"  "+"("+getShortName(TournamentActivity.getPlayername(fielderId),15)+")";
                }
                else
                {
                    text = out_type+" "+"("+getShortName(TournamentActivity.getPlayername(fielderId),15)+" / "+getShortName(TournamentActivity.getPlayername(fielder_2Id),15)+")";
                }
            }
        }
        return text;
    }

    /**
     * Maps dismissal codes to plain words with no player names: "b" to bowled, "c" and "c & b"
     * both to caught, "st" to stumped. Anything else, including lbw and run out, is returned as
     * given.
     */
    public String getOurOutDescription(String out)
    {
        String out_des="";
        out_des = out;
        if(!out.equals("not out"))
        {
            if(out.equals("b"))
                out_des = "bowled";
            else if(out.equals("c & b") || out.equals("c"))
                out_des = "caught";
            else if(out.equals("st"))
                out_des = "stumped";
        }
        return out_des;
    }

    /**
     * Runs per over from a score and an "overs.balls" string, always formatted to two decimals
     * through df. With BallsPerOver 6, score 45 and "5.3" give 45*6/(5*6+3) = 270/33, shown as
     * "8.18". "0.0" gives "0.00".
     */
    public static String getCRR(int score, String overs)
    {
        String crr="0.00";
        // The overs text must contain a '.' with digits on both sides, or the parse or str[1]
        // throws.
        String[] str=overs.split("\\.");

        int ov=Integer.parseInt(str[0]);
        int ba=Integer.parseInt(str[1]);

        // No legal balls bowled returns "0.00" instead of dividing by zero.
        if(ov<=0 && ba<=0)
            crr="0.00";
        else
        {
            float r;

            // A ball count equal to BallsPerOver is counted as zero extra balls, so with 6 balls
            // per over, score 30 and "3.6" give 30*6/18 = "10.00", the same as "3.0".
            if(ba==BallsPerOver)
                r = (float)score*BallsPerOver/((float)ov*BallsPerOver);
            else
                r = (float)score*BallsPerOver/((float)ov*BallsPerOver+ba);

            // df is static and set up in onCreate, so this needs an activity instance to have been
            // created first.
            crr = df.format(r);
        }
        return crr;
    }

    /**
     * Fills the score header: team logos, names, score/wickets and overs for both innings, and the
     * result line. When TieState contains "Super Over" it also shows super-over figures and
     * replaces the result line with tie text. It is called once after local parsing and again once
     * tie data arrives.
     */
    public void display_TeamScore()
    {
        // A logo path of "default" means the bundled placeholder image; any other value is loaded
        // as an image location.
        String logopath = TournamentActivity.getTeamLogo(BatFirstId, season);
        if (logopath.equals("default"))
            Picasso.get().load(R.mipmap.defaultteam).into(tmlogo1);
        else
        {
            // Loads from Picasso's cache only first; only if that fails does onError retry
            // normally with the placeholder, which avoids a network fetch when the logo is already
            // cached.
            Picasso.get().load(logopath).networkPolicy(NetworkPolicy.OFFLINE).into(tmlogo1, new Callback()
            {
                @Override
                public void onSuccess() {}
                @Override
                public void onError(Exception e) { Picasso.get().load(logopath).placeholder(R.mipmap.defaultteam).into(tmlogo1); }
            });
        }

        String logopath2 = TournamentActivity.getTeamLogo(BatSecondId, season);
        if (logopath2.equals("default"))
            Picasso.get().load(R.mipmap.defaultteam).into(tmlogo2);
        else
        {
            Picasso.get().load(logopath2).networkPolicy(NetworkPolicy.OFFLINE).into(tmlogo2, new Callback()
            {
                @Override
                public void onSuccess() {}

                @Override
                public void onError(Exception e) { Picasso.get().load(logopath2).placeholder(R.mipmap.defaultteam).into(tmlogo2); }
            });
        }

        tv_batFirstTeam.setText(TournamentActivity.getTeamname(BatFirstId));
        tv_batSecTeam.setText(TournamentActivity.getTeamname(BatSecondId));
        // The colour is reset to black each call, since the tie branch below may have switched it
        // to green on an earlier call.
        tv_tossBar.setTextColor(Color.BLACK);
        tv_FI_scoreWkt.setText(FI_score+"/"+FI_Wickets);
        tv_FI_overs.setText("("+FI_overs+" ov)");
        tv_SI_scoreWkt.setText(SI_score+"/"+SI_Wickets);
        tv_SI_overs.setText("("+SI_overs+" ov)");

        // Splitting on spaces lets the trailing "with 0 balls remaining" be cut: "won by 5 wickets
        // with 0 balls remaining" becomes "won by 5 wickets".
        String[] victory = WinMargin.split(" ");
        String winDisp = WinMargin;
        // The trim keeps the first four words, so it assumes at least four words come before that
        // phrase.
        if(WinMargin.contains("with 0 balls remaining"))
            winDisp = victory[0]+" "+victory[1]+" "+victory[2]+" "+victory[3];
        // "-" means no winner, and the margin text is then shown alone.
        if(!(WinnerId.equals("-")))
        {
            // An exact "Match Tied" gets the tie winner appended; any other margin is prefixed
            // with the quoted winner name.
            if(winDisp.equals("Match Tied"))
                winDisp = winDisp+". Tie Winner is '"+TournamentActivity.getTeamname(WinnerId)+"'.";
            else
                winDisp = "'"+TournamentActivity.getTeamname(WinnerId)+"'"+"  "+winDisp;
        }
        tv_tossBar.setText(winDisp);

        // The contains check matches any TieState holding "Super Over"; every other value,
        // including the default "-", hides both tie rows.
        if(TieState.contains("Super Over"))
        {
            LL_FI_tie.setVisibility(View.VISIBLE);
            LL_SI_tie.setVisibility(View.VISIBLE);

           // If the side that batted first in the match batted second in the super over, the FI
           // super-over figures fill the first row; otherwise they are swapped, so each row sits
           // beside its own team.
           if(tieBatSecondId.equals(BatFirstId))
           {
               tv_FI_scorewkt_tie.setText(FI_superOverScore+"/"+FI_superOverWickets);
               tv_FI_overs_tie.setText("("+FI_superOverBalls+" b)");
               tv_SI_scorewkt_tie.setText(SI_superOverScore+"/"+SI_superOverWickets);
               tv_SI_overs_tie.setText("("+SI_superOverBalls+" b)");
           }
           else
           {
               tv_SI_scorewkt_tie.setText(FI_superOverScore+"/"+FI_superOverWickets);
               tv_SI_overs_tie.setText("("+FI_superOverBalls+" b)");
               tv_FI_scorewkt_tie.setText(SI_superOverScore+"/"+SI_superOverWickets);
               tv_FI_overs_tie.setText("("+SI_superOverBalls+" b)");
           }

            LL_FI_tie.setBackgroundResource(R.drawable.spinner_border);
            LL_SI_tie.setBackgroundResource(R.drawable.spinner_border);
            // Green text marks the tie result, and the text set below replaces the margin text
            // written earlier in this method.
            tv_tossBar.setTextColor(Color.parseColor("#28B702"));
            String tieWinDisp;

            // Without a winner id the tie line shows "-" in place of a team name.
            if(WinnerId.equals("-"))
                tieWinDisp = "Match tied. Super Over Tie winner : -";
            else
                tieWinDisp = "Match Tied. Tie Winner : '"+TournamentActivity.getTeamname(WinnerId)+"'";

            tv_tossBar.setText(tieWinDisp);
        }
        else
        {
            // Hiding the rows here matters on the second call too, when tie data turned out not to
            // be a super over.
            LL_FI_tie.setVisibility(View.GONE);
            LL_SI_tie.setVisibility(View.GONE);
        }
    }

    /**
     * Zips three parallel lists into rows of three and sorts by the first value ascending, then by
     * the second descending; the third is carried along and not compared. Rows (2,5), (1,3), (2,7)
     * sort to (1,3), (2,7), (2,5). val1 and val2 must be at least as long as val, and the first
     * two values must parse as numbers.
     */
    public static String[][] arraySort_AscDesc(ArrayList<String> val, ArrayList<String> val1, ArrayList<String> val2)
    {
        String[][] tData = new String[val.size()][3];
        for (int i = 0; i < val.size(); i++)
        {
            for (int j = 0; j < 3; j++)
            {
                if (j == 0)
                    tData[i][j] = val.get(i);
                else if (j == 1)
                    tData[i][j] = val1.get(i);
                else
                    tData[i][j] = val2.get(i);
            }
        }
        // Arrays.sort on objects is stable, so rows equal in both compared values keep their input
        // order.
        Arrays.sort(tData, new Comparator<String[]>() {
            @Override
            public int compare(String[] o1, String[] o2) {
                // Returning 1 when o1's first value is larger puts it later, giving ascending
                // order on the first value.
                if (Double.parseDouble(o2[0]) < Double.parseDouble(o1[0]))
                    return 1;
                else if (Double.parseDouble(o2[0]) > Double.parseDouble(o1[0]))
                    return -1;
                else {
                    // Returning 1 when o1's second value is smaller puts it later, giving
                    // descending order among ties.
                    if (Double.parseDouble(o2[1]) > Double.parseDouble(o1[1]))
                        return 1;
                    else if (Double.parseDouble(o2[1]) < Double.parseDouble(o1[1]))
                        return -1;
                    else
                        return 0;
                }
            }
        });
        return tData;
    }

    /**
     * Same row building as arraySort_AscDesc, but both compared values are sorted descending:
     * (2,5), (1,3), (2,7) become (2,7), (2,5), (1,3).
     */
    public static String[][] arraySort_DescDesc(ArrayList<String> val, ArrayList<String> val1, ArrayList<String> val2)
    {
        String[][] tData = new String[val.size()][3];
        for (int i = 0; i < val.size(); i++)
        {
            for (int j = 0; j < 3; j++)
            {
                if (j == 0)
                    tData[i][j] = val.get(i);
                else if (j == 1)
                    tData[i][j] = val1.get(i);
                else
                    tData[i][j] = val2.get(i);
            }
        }
        Arrays.sort(tData, new Comparator<String[]>() {
            @Override
            public int compare(String[] o1, String[] o2) {
                // Returning 1 when o2's first value is larger puts the larger value first.
                if (Double.parseDouble(o2[0]) > Double.parseDouble(o1[0]))
                    return 1;
                else if (Double.parseDouble(o2[0]) < Double.parseDouble(o1[0]))
                    return -1;
                else {
                    if (Double.parseDouble(o2[1]) > Double.parseDouble(o1[1]))
                        return 1;
                    else if (Double.parseDouble(o2[1]) < Double.parseDouble(o1[1]))
                        return -1;
                    else
                        return 0;
                }
            }
        });
        return tData;
    }

    /**
     * First value descending, ties broken by the second value ascending: (2,5), (1,3), (2,7)
     * become (2,5), (2,7), (1,3).
     */
    public static String[][] arraySort_DescAsc(ArrayList<String> val, ArrayList<String> val1, ArrayList<String> val2)
    {
        String[][] tData = new String[val.size()][3];
        for (int i = 0; i < val.size(); i++)
        {
            for (int j = 0; j < 3; j++)
            {
                if (j == 0)
                    tData[i][j] = val.get(i);
                else if (j == 1)
                    tData[i][j] = val1.get(i);
                else
                    tData[i][j] = val2.get(i);
            }
        }
        Arrays.sort(tData, new Comparator<String[]>() {
            @Override
            public int compare(String[] o1, String[] o2) {
                if (Double.parseDouble(o2[0]) > Double.parseDouble(o1[0]))
                    return 1;
                else if (Double.parseDouble(o2[0]) < Double.parseDouble(o1[0]))
                    return -1;
                else {
                    // Returning 1 when o1's second value is larger puts smaller second values
                    // first within a tie.
                    if (Double.parseDouble(o2[1]) < Double.parseDouble(o1[1]))
                        return 1;
                    else if (Double.parseDouble(o2[1]) > Double.parseDouble(o1[1]))
                        return -1;
                    else
                        return 0;
                }
            }
        });
        return tData;
    }

    /**
     * Back closes the screen directly; only the first press event is handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // A repeat count of 0 limits this to the first key-down event, so auto-repeats from
        // holding the key fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            finish();
            return true;
        }
        // Other keys and repeated back events keep the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
