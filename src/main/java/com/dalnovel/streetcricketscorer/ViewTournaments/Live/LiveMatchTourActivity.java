/*
 * Shows one tournament match live. A single Firebase listener on LiveMatches/<matchid> rebuilds
 * the whole scoring state on every change, and the toolbar header and six tabs display it. Each
 * snapshot goes through onDataChange, which reads the match fields and both playing squads. It
 * then decodes the latest undo_ball_data entry of the current inning, and once per start the first
 * inning's entry, from comma- and backtick-joined strings into public static fields and lists.
 * setFragments then redraws the header and, on its first call only, builds the tabs and closes the
 * loading dialog. initialise_current_arrayList resets the state before each decode and onStart
 * resets it again, so the order create, start, snapshot decides what the lists hold.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Live;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Keeps the live match in public static fields so that static helpers such as display_TeamScore
 * and the run-rate getters can work without an instance. Apart from the in-memory strike swap in
 * changeStrike, the scoring values here are only set from database snapshots, never edited by the
 * user on this screen.
 */
public class LiveMatchTourActivity extends AppCompatActivity {

    public static Toolbar mToolbar;
    TextView titleBar, subtitleBar;
    ImageView img_back;

    // toolbar vars
    public static TextView tv_FI_CRR, tv_SI_CRR;
    /**
     * Header score and overs tickers for the batting-first (FI) and batting-second (SI) rows.
     * display_TeamScore puts the live score in the FI row during the 1st inning. During the 2nd
     * inning it puts the stored first-inning totals there and the live score in the SI row.
     */
    public static TickerView tv_FI_scoreWkt,tv_FI_overs,tv_SI_scoreWkt, tv_SI_overs;
    public static TextView tv_tossBar,tv_batFirstTeam,tv_batSecTeam;
    public static CircleImageView tmlogo1, tmlogo2;
    /**
     * Super-over rows: made visible only while TieState contains "Super Over", and set to GONE on
     * every other redraw of the 2nd inning.
     */
    public static LinearLayout LL_FI_tie,LL_SI_tie;
    public static TickerView tv_FI_scorewkt_tie,tv_SI_scorewkt_tie,tv_FI_overs_tie,tv_SI_overs_tie;
    /**
     * Formats every run rate with exactly two decimals, so 6 becomes "6.00". It uses the default
     * locale, so the separator may be a comma, which display_TeamScore turns back into a dot
     * before parsing.
     */
    public static DecimalFormat df;

    // tabs
    TabLayout tabLayout;
    /**
     * Static so that setFrgament_fullCommentry can switch tabs with no instance; it is usable only
     * after onCreate has looked it up and setFragments has given it an adapter.
     */
    public static ViewPager vpager;
    ViewPagerAdapter vpadapter;

    // form fatching data
    public static String MatchId, MatchState, MatchNumber, Group, MatchStartDate, TossWinTeamId, toss_optTo, BatFirstId, BatSecondId, season, scorer, callFrom;
    /**
     * Scheduled overs, from the match's Overs child; balls left anywhere in this class are
     * TotalOvers * BallsPerOver minus the balls already bowled.
     */
    public static int TotalOvers;

    /**
     * Target is the chasing side's winning total: display_TeamScore reads curScore >= Target as a
     * chase win and curScore == Target - 1 as a tie. BallsPerOver goes back to 6 on every snapshot
     * that has no BallsPerOver child.
     */
    public static int FIUndoBalls,
            Target, UndoBalls, BallsPerOver = 6;  // Last ball session id, for undoing purpose
    /**
     * currentInning holds "1st" or "2nd" and is used directly as a path segment under
     * undo_ball_data. InngState becomes "completed" only through the decoded string_data.
     */
    public static String InngState = "running",// completed
            currentInning = "1st";

    // squad
    public static ArrayList<String> arrList_batFirst_squad, arrList_batSec_squad;

    /**
     * A plain instance used only to call TournamentActivity's getPlayername and getTeamname
     * lookups from the instance methods of this class.
     */
    TournamentActivity trAct = new TournamentActivity();

    // current arrayList
    public static int curScore, curWickets,
            // this over
            curOversCompleted, curOverBalls, curOverRuns, bowlerGivenRuns, thisOverRuns,
            Bye_total, LegBye_total, Wide_total, NoBall_total, Penalty_total, thisOverWkts, // total_extra
            // current partnership

            curPship_runs, curPship_balls;

    /**
     * CurrentOverArray_arrList comes from bowling group 13. An over with no balls bowled decodes
     * to a list holding one empty string, which retriveInningsData clears at its end.
     */
    public static ArrayList<String> CurrentOverArray_arrList, FastestArray_arrList, Hattrick_arrList;
    public static String CurrentBowler = "-", LastOverBowler = "-", CanceledBowler = "-", BowlerState = "not added"; // added or not added
    public static String Striker = "-", Non_Striker = "-", StrikerState = "not added", NonStrikerState = "not added"; // out, not out, not added
    public static String LastOutBatsmen = "-"; // new batsmen assign
    /**
     * display_TeamScore compares this with the abandonment text and shows that text in place of a
     * computed margin.
     */
    public static String WinMargin = "-";
    public static String Winner = "-";
    public static String chgBatsmenState = "-";
    public static String BatsmenPos1 = "-";
    public static String BatsmenPos2 = "-";

    // batting
    public static ArrayList<String> BattingPID_arrList;
    /**
     * The batting lists are filled from battingArr_data groups in declaration order: runs from
     * group 1, balls faced 2, strike rate 3, fours 4, sixes 5, out details 6, first fielder 7,
     * second fielder 8 and bowler 9. Group 0 holds the player ids.
     */
    public static ArrayList<String> BatsmenRuns_arrList;
    public static ArrayList<String> BatsmenBallsF_arrList;
    public static ArrayList<String> BatsmenSR_arrList;
    public static ArrayList<String> Batsmen4s_arrList;
    public static ArrayList<String> Batsmen6s_arrList;
    public static ArrayList<String> BatsmenOutDetails_arrList;
    public static ArrayList<String> BatsmenOut_byFielder_arrList;
    public static ArrayList<String> BatsmenOut_byFielder2_arrList;
    public static ArrayList<String> BatsmenOut_byBowler_arrList;
    /**
     * Career matches, runs and highest score come from groups 10, 11 and 12. Fall-of-wicket
     * number, score and over come from groups 13 to 15.
     */
    public static ArrayList<String> BatsmenCareerMatches_arrList, BatsmenCareerRuns_arrList, BatsmenCareerHS_arrList;
    // fall of wickets
    public static ArrayList<String> WicketNo_arrList, FallAtScore_arrList, FallAtOver_arrList;
    // partnership
    public static ArrayList<String> PshipPartners1_arrList, PshipPartners2_arrList,
            PartnershipRuns_arrList,PartnershipBalls_arrList, PartnershipOutDetails_arrList;   // just to show Faal of wickets in Partnership
    /**
     * Per-partner runs come from groups 21 and 22 and per-partner balls from groups 23 and 24. The
     * partner ids, partnership totals and out details below them come from groups 16 to 20.
     */
    public static ArrayList<String> PshipPartners1_runs_arrList,PshipPartners2_runs_arrList,
            PshipPartners1_balls_arrList,PshipPartners2_balls_arrList;
    /**
     * Filled from battingArr_data groups 25 and 26, the last two of the 27 groups.
     */
    public static ArrayList<String> BatsmenPshipRuns_arrList, BatsmenPshipBalls_arrList;

    // bowling
    public static ArrayList<String> BowlingPID_arrList;
    /**
     * Bowling lists come from bowlingArr_data: ids from group 0, overs 1, maidens 2, runs 3,
     * wickets 4 and economy 5.
     */
    public static ArrayList<String> BowlerOvers_arrList;
    public static ArrayList<String> BowlerMaiden_arrList;
    public static ArrayList<String> BowlerRuns_arrList;
    public static ArrayList<String> BowlerWickets_arrList;
    public static ArrayList<String> BowlerEconomy_arrList;
    /**
     * Dot balls, fours and sixes come from groups 6 to 8. latestBBI_arrList comes from group 12.
     */
    public static ArrayList<String>  BowlerDot_arrList,Bowler4s_arrList,
            Bowler6s_arrList, latestBBI_arrList;
    /**
     * Career matches, wickets and best figures come from bowling groups 9, 10 and 11.
     */
    public static ArrayList<String> BowlerCareerMatches_arrList;
    public static ArrayList<String> BowlerCareerWickets_arrList;
    public static ArrayList<String> BowlerCareerBBI_arrList;
    /**
     * Wides and no-balls come from groups 16 and 17. Hat-trick state and hat-trick wicket ids come
     * from groups 18 and 19.
     */
    public static ArrayList<String> BowlerExtrasWide_arrList, BowlerExtrasNoBall_arrList,
    BowlerHattrickState_arrList, BowlerHattrickWicketIds_arrList;

    // commentry
    public static ArrayList<String> comBalls_arrList;
    /**
     * Commentary lists come from comntryArr_data: balls from group 0, bowler 1, striker 2, run
     * circles 3, run text 4 (split on "|"), ball type 5 and out batsman 6.
     */
    public static ArrayList<String> comBowler_arrList;
    public static ArrayList<String> comStriker_arrList;
    public static ArrayList<String> comRuns_circle_arrList;
    public static ArrayList<String> comRuns_arrList;
    public static ArrayList<String> comBallType_arrList;
    public static ArrayList<String> comOutBatsmen_arrList;
    /**
     * Filled from the separate comntryArr_stat string, split on backticks with empty pieces
     * dropped.
     */
    public static ArrayList<String> comStatsComm_arrList;

    // tie match score
    public static String TieState = "-";
    /**
     * Filled from tieArr_data fields 1 to 11 only when the undo entry carries tie data; otherwise
     * they keep the defaults set by initialise_current_arrayList.
     */
    public static String tieInng="1st", tieInngState="running"; // second inning, 1st state = running
    public static String tieBatFirstId="-", tieBatSecondId="-";
    public static String tieCurrentBowler="-", tieCanceledBowler="-", tieBowlerState="not added"; // added or not added
    public static String tieStriker="-", tieNon_Striker="-"; // out, not out, not added
    public static String tieStrikerState = "not added", tieNonStrikerState = "not added"; // out, not out
    /**
     * While a super over is being played, superOver* holds the innings in progress. In its second
     * innings the FI_superOver* values are the first super-over innings, and the runs needed are
     * FI_superOverScore + 1 - superOverScore.
     */
    public static int superOverWickets, superOverScore, superOverBalls,
                     FI_superOverWickets, FI_superOverScore, FI_superOverBalls;  // this are the 1st inning of tie
    /**
     * Field 24 of tieArr_data. "-" makes display_TeamScore show a tied super over with no winner.
     */
    public static String tieWinner = "-";
    // tie batting
    public static ArrayList<String> tieBattingPID_arrList, tieBattingIng_arrlist;
    /**
     * Tie batting and bowling lists come from tieArr_data fields 18 to 23, each a comma list.
     */
    public static ArrayList<String> tieBatsmenRuns_arrList;
    public static ArrayList<String> tieBatsmenBalls_arrList;
    public static ArrayList<String> tieBatsmenOutDetails_arrList;
    public static ArrayList<String> tieBowlingPID_arrList;


    // FIRST INNING
    public static int FI_OversCompleted, FI_CurrentOverBalls;
    /**
     * First-inning totals taken from the same int_data positions as the current-inning values:
     * score 0, wickets 1, overs 2, balls 4, over runs 8, extras 9 to 12 and penalty 14.
     */
    public static int FI_TeamScore, FI_Wickets,
            FI_Bye_total, FI_LegBye_total, FI_Wide_total, FI_NoBall_total, FI_Penalty_total,
            FI_thisOverRuns;
    // batting
    public static ArrayList<String> FI_BattingPID_arrList;
    /**
     * First-inning batting lists, filled from the same 27-group layout as the current-inning
     * batting lists.
     */
    public static ArrayList<String> FI_BatsmenRuns_arrList;
    public static ArrayList<String> FI_BatsmenBallsF_arrList;
    public static ArrayList<String> FI_BatsmenSR_arrList;
    public static ArrayList<String> FI_Batsmen4s_arrList;
    public static ArrayList<String> FI_Batsmen6s_arrList;
    public static ArrayList<String> FI_BatsmenOutDetails_arrList;
    public static ArrayList<String> FI_BatsmenOut_byFielder_arrList, FI_BatsmenOut_byFielder2_arrList;
    public static ArrayList<String> FI_BatsmenOut_byBowler_arrList;

    public static ArrayList<String> FI_BatsmenCareerMatches_arrList, FI_BatsmenCareerRuns_arrList, FI_BatsmenCareerHS_arrList;
    // fall of wickets
    public static ArrayList<String> FI_WicketNo_arrList, FI_FallAtScore_arrList, FI_FallAtOver_arrList;
    // partnership
    public static ArrayList<String> FI_PshipPartners1_arrList, FI_PshipPartners2_arrList,
            FI_PartnershipRuns_arrList, FI_PartnershipBalls_arrList, FI_PartnershipOutDetails_arrList;   // just to show Faal of wickets in Partnership
    public static ArrayList<String> FI_PshipPartners1_runs_arrList, FI_PshipPartners2_runs_arrList,
    FI_PshipPartners1_balls_arrList, FI_PshipPartners2_balls_arrList;
    public static ArrayList<String> FI_BatsmenPshipRuns_arrList, FI_BatsmenPshipBalls_arrList;

    // bowling
    public static ArrayList<String> FI_BowlingPID_arrList;
    /**
     * First-inning bowling lists, filled from the same group layout, except that groups 12, 13, 18
     * and 19 are not read for the first inning.
     */
    public static ArrayList<String> FI_BowlerOvers_arrList;
    public static ArrayList<String> FI_BowlerMaiden_arrList;
    public static ArrayList<String> FI_BowlerRuns_arrList;
    public static ArrayList<String> FI_BowlerWickets_arrList;
    public static ArrayList<String> FI_BowlerEconomy_arrList;
    public static ArrayList<String>  FI_BowlerDot_arrList,FI_Bowler4s_arrList,
            FI_Bowler6s_arrList, FI_BowlerCareerEcon_arrList;
    public static ArrayList<String> FI_BowlerCareerMatches_arrList, FI_BowlerCareerWickets_arrList,
            FI_BowlerCareerBBI_arrList, FI_BowlerExtrasWide_arrList,
    FI_BowlerExtrasNoBall_arrList, FI_FastestArray_arrList, FI_Hattrick_arrList;

    /**
     * First-inning commentary lists, split from FI_Commentry_data with the same seven-group layout
     * as the current inning.
     */
    public static ArrayList<String> FI_comBalls_arrList, FI_comBowler_arrList,
    FI_comStriker_arrList, FI_comRuns_circle_arrList;
    public static ArrayList<String> FI_comRuns_arrList, FI_comBallType_arrList, FI_comOutBatsmen_arrList;
    public static ArrayList<String> FI_comStats_arrList;

    /**
     * Raw first-inning commentary strings, stored as they were read from the undo entry;
     * retrieve_FirstInning then splits them into the FI_com lists.
     */
    public static String FI_Commentry_data, FI_Commentry_stats;
    /**
     * Guards the first-inning decode. The first 2nd-inning snapshot sets it to "retrived" so that
     * later snapshots skip the decode, and onStart sets it back when it empties the FI lists.
     */
    String FI_dataState = "not retrived"; // retrived

    /**
     * Points to the node LiveMatches/<matchid> under the tournament's database reference; set in
     * onCreate.
     */
    public static DatabaseReference matchDatabase;
    /**
     * The one persistent listener. It is kept so that onDestroy can detach it and later calls to
     * retriveAllMatchData can reuse it for a single read.
     */
    private ValueEventListener matchListener;
    /**
     * Shown from onCreate until the first setFragments builds the tabs, or until the read is
     * cancelled.
     */
    ProgressDialog progressDialog;
    /**
     * Changes to "fragments set" once, so that later snapshots only redraw the header and do not
     * rebuild the tabs.
     */
    String fragmentState = "fragments not set"; // set ,


    /**
     * Finds the header views and shows a loading dialog. It then reads the caller and the match id
     * from the intent extras, points matchDatabase at that match and attaches the match listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below; the score views are static, so they
        // belong to the most recently created instance of this screen.
        setContentView(R.layout.activity_view_live_match);

        mToolbar = (Toolbar) findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        // Clears the action bar's own title so that the custom title and subtitle views are the
        // only title text on the toolbar.
        getSupportActionBar().setTitle(null);
        titleBar = (TextView) findViewById(R.id.toolbar_title);
        subtitleBar = (TextView) findViewById(R.id.toolbar_subtitle);
        img_back = (ImageView) findViewById(R.id.img_back);

        tv_batFirstTeam = (TextView) findViewById(R.id.tv_FI_Team);
        tv_batSecTeam = (TextView) findViewById(R.id.tv_SI_Team);
        tv_FI_scoreWkt = (TickerView) findViewById(R.id.tv_FI_scorewkt);
        tv_SI_scoreWkt = (TickerView) findViewById(R.id.tv_SI_scorewkt);
        tv_FI_overs = (TickerView) findViewById(R.id.tv_FI_overs);
        tv_SI_overs = (TickerView) findViewById(R.id.tv_SI_overs);
        tv_FI_CRR = (TextView) findViewById(R.id.textview_FI_crr);
        tv_SI_CRR = (TextView) findViewById(R.id.textview_SI_crr);
        tv_tossBar = (TextView) findViewById(R.id.textview_tossbar);

        tmlogo1 = (CircleImageView) findViewById(R.id.teamlogo1);
        tmlogo2 = (CircleImageView) findViewById(R.id.teamlogo2);

        // Both logo views are shown from the start; display_TeamScore later loads an image into
        // each.
        tmlogo1.setVisibility(View.VISIBLE);
        tmlogo2.setVisibility(View.VISIBLE);

        LL_FI_tie = (LinearLayout) findViewById(R.id.LL_FI_tie);
        LL_SI_tie = (LinearLayout) findViewById(R.id.LL_SI_tie);
        tv_FI_scorewkt_tie = (TickerView) findViewById(R.id.tv_FI_scorewkt_tie);
        tv_SI_scorewkt_tie = (TickerView) findViewById(R.id.tv_SI_scorewkt_tie);
        tv_FI_overs_tie = (TickerView) findViewById(R.id.tv_FI_overs_tie);
        tv_SI_overs_tie = (TickerView) findViewById(R.id.tv_SI_overs_tie);


        // TickerView animates only between characters in its character lists, so each score and
        // overs ticker is given the digit list before any text is set.
        tv_FI_scoreWkt.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_scoreWkt.setCharacterLists(TickerUtils.provideNumberList());
        tv_FI_overs.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_overs.setCharacterLists(TickerUtils.provideNumberList());
        tv_FI_scorewkt_tie.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_scorewkt_tie.setCharacterLists(TickerUtils.provideNumberList());
        tv_FI_overs_tie.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_overs_tie.setCharacterLists(TickerUtils.provideNumberList());

        // Not cancelable: the user waits until setFragments or onCancelled dismisses it.
        progressDialog = new ProgressDialog(LiveMatchTourActivity.this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();


        // Created once here; onDataChange clears them and refills them from the playing elevens on
        // every snapshot.
        arrList_batFirst_squad = new ArrayList<>();
        arrList_batSec_squad = new ArrayList<>();

        // get data from previous class
        Bundle BBdata = getIntent().getExtras();
        // Without extras the method returns here. The back button, the rate formatter, the
        // database reference and the tab views are then never set up, and no listener is attached.
        if (BBdata == null) {
            return;
        } else {
            // callingFrom selects the first tab in setFragments: "SquadActivity" opens Info and
            // any other value opens Live.
            callFrom = BBdata.getString("callingFrom");
            MatchId = BBdata.getString("matchid");

            // The match node sits under TournamentActivity.trnDatabase, so that reference must
            // already be set when this screen opens.
            matchDatabase = TournamentActivity.trnDatabase.child("LiveMatches").child(MatchId);

            // setting tablayout
            tabLayout = (TabLayout) findViewById(R.id.tablayout);
            // Only looked up here; the tab strip and the pager get their adapter later, in the
            // first setFragments call.
            vpager = (ViewPager) findViewById(R.id.viewpager);

        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the screen leads to onDestroy, which detaches the match listener.
                finish();
            }
        });

        // The pattern "#.##" alone would drop trailing zeros; forcing two fraction digits makes 6
        // print as "6.00" and 7.5 as "7.50".
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // Attached here, before tabs restored with the activity attach theirs (in onStart), so
        // it refills the shared lists before their listeners redraw from them.
        retriveAllMatchData();
    }

    /**
     * Empties the current-inning and first-inning state and reads the match again, so that coming
     * back to this screen redraws from a fresh snapshot.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Lets the next 2nd-inning snapshot decode the first inning again into the FI lists that
        // are emptied just below.
        FI_dataState = "not retrived";

        initialise_current_arrayList();
        initialise_FI_arrayListVariables();   // initialise first inning, incase second inning started

        retriveAllMatchData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // matchListener is null when onCreate returned early for missing extras. Single-value
        // reads detach themselves, so only the persistent listener needs removing.
        if (matchListener != null) {
            matchDatabase.removeEventListener(matchListener);
        }
    }

    // set fragments
    public void setFragments() {


        // The header is redrawn on every snapshot; the tab set below is built only on the first
        // call.
        display_TeamScore();

        if(fragmentState.equals("fragments not set")) {
            fragmentState = "fragments set";
            // The order in which tabs are added fixes the indices used elsewhere: 0 Info, 1 Live,
            // 2 Scorecard, 3 graph, 4 Commentary, 5 Overs.
            vpadapter = new ViewPagerAdapter(getSupportFragmentManager());
            vpadapter.addFragments(new LiveMatchInfoTourFragment(), "Info");
            vpadapter.addFragments(new LiveMatchCenterTourCricketFragment(), "Live");
            vpadapter.addFragments(new LiveScorecardTourFragment(), "Scorecard");
            vpadapter.addFragments(new LiveMatchGraphTourFragment(), "");
            vpadapter.addFragments(new LiveCommentryTourFragment(), "Commentary");
            vpadapter.addFragments(new LiveOversTourFragment(),"Overs");

            vpager.setAdapter(vpadapter);
            tabLayout.setupWithViewPager(vpager);
            // The tab at index 3 has an empty title, so it gets an icon to be visible in the
            // strip.
            tabLayout.getTabAt(3).setIcon(R.drawable.ic_insert_chart_black_24dp);

            // Coming from the squad screen starts on the Info tab; any other caller starts on the
            // Live tab.
            if (callFrom.equals("SquadActivity")) {
                vpager.setCurrentItem(0);
            }else{
                vpager.setCurrentItem(1);
            }
            // Dismissed only on the first build; later snapshots find the dialog already closed.
            progressDialog.dismiss();
        }
    }

    // set full commentry fragment after clicking commentry from overs detial
    public static void setFrgament_fullCommentry(){
        // Index 4 is Commentary, given the order in which setFragments adds tabs. This needs
        // setFragments to have set the adapter first.
        vpager.setCurrentItem(4);
    }

    // retrieve match data
    public void retriveAllMatchData() {
        // addValueEventListener fires once with the current data and again on every later change.
        // This method therefore rebuilds the whole match state each time the match node is
        // written.
        // The listener is attached once, from onCreate (the tabs' listeners, added later, read the
        // lists it fills); onStart, which empties the lists, only reads once more to refill them.
        if (matchListener != null) {
            matchDatabase.addListenerForSingleValueEvent(matchListener);
            return;
        }
        // onDataChange handles each snapshot in a fixed order: reset the state, read the match
        // fields, filter the squads, set the titles, decode the first inning once, then decode the
        // current inning or just redraw.
        matchListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot match_dataSnapshot) {

                // A snapshot without MatchState is ignored, so the screen keeps whatever it showed
                // before.
                if (match_dataSnapshot.child("MatchState").getValue() != null){

                    // Resets every current-inning field and list first, because the decoding below
                    // only appends to the lists.
                    initialise_current_arrayList();

                    MatchState = match_dataSnapshot.child("MatchState").getValue().toString();
                    MatchNumber = match_dataSnapshot.child("MatchNumber").getValue().toString();
                    // The match node must hold each of these children; only BallsPerOver below is
                    // optional. Overs, FIballs, Target and undoballs must parse as integers.
                    TotalOvers = Integer.parseInt(match_dataSnapshot.child("Overs").getValue().toString());
                    Group = match_dataSnapshot.child("Group").getValue().toString();
                    MatchStartDate = match_dataSnapshot.child("MatchStartDate").getValue().toString();
                    TossWinTeamId = match_dataSnapshot.child("Toss_WinId").getValue().toString();
                    BatFirstId = match_dataSnapshot.child("Bat_firstId").getValue().toString();
                    BatSecondId = match_dataSnapshot.child("Bat_secondId").getValue().toString();

                    // FIballs is the undo entry number that holds the first inning's state, and
                    // undoballs is the latest entry of the current inning.
                    FIUndoBalls = Integer.parseInt(match_dataSnapshot.child("FIballs").getValue().toString());
                    Target = Integer.parseInt(match_dataSnapshot.child("Target").getValue().toString());
                    currentInning = match_dataSnapshot.child("inning").getValue().toString();
                    UndoBalls = Integer.parseInt(match_dataSnapshot.child("undoballs").getValue().toString());

                    toss_optTo = match_dataSnapshot.child("electedTo").getValue().toString();
                    season = match_dataSnapshot.child("season").getValue().toString();
                    scorer = match_dataSnapshot.child("scorer").getValue().toString();

                    // get balls_perOver from database
                    BallsPerOver = 6; // default
                    // Reset to 6 before the check, so that a value from an earlier snapshot is not
                    // kept when the child is missing.
                    if ( match_dataSnapshot.child("BallsPerOver").exists())
                        BallsPerOver = Integer.parseInt(match_dataSnapshot.child("BallsPerOver").getValue().toString());

                    // squad
                    arrList_batFirst_squad.clear();
                    // getTeamPlaying11 gives backtick-joined player ids. "-" and empty slots are
                    // skipped, and ids missing from TournamentActivity.pid_arrlist are dropped.
                    // For example, "p1`-`p9" keeps only p1 when p9 is unknown.
                    String [] batFirst_playingIds_arr = TournamentActivity.getTeamPlaying11(BatFirstId, season).split("`");
                    for (int i = 0; i < batFirst_playingIds_arr.length; i++) {
                        if (!batFirst_playingIds_arr[i].equals("-") && !batFirst_playingIds_arr[i].equals(""))
                            if(TournamentActivity.pid_arrlist.indexOf(batFirst_playingIds_arr[i])>-1)
                                arrList_batFirst_squad.add(batFirst_playingIds_arr[i]);

                    }
                    arrList_batSec_squad.clear();
                    String [] batSec_playingIds_arr = TournamentActivity.getTeamPlaying11(BatSecondId, season).split("`");
                    for (int i = 0; i < batSec_playingIds_arr.length; i++)
                        if (!batSec_playingIds_arr[i].equals("-") && !batSec_playingIds_arr[i].equals(""))
                            if(TournamentActivity.pid_arrlist.indexOf(batSec_playingIds_arr[i])>-1)
                                arrList_batSec_squad.add(batSec_playingIds_arr[i]);

                    // Title and subtitle are refreshed on every snapshot, so a change of
                    // MatchState shows at once.
                    showTitleBar();


                    // first inning
                    if(currentInning.equals("2nd")){

                        // The first inning is decoded only once per start; later 2nd-inning
                        // snapshots reuse the FI lists that are already filled.
                        if ((FI_dataState.equals("not retrived"))) {

                            FI_dataState = "retrived";

                            retrieve_FirstInning(match_dataSnapshot);
                        }
                    }

                    // undoballs 0 means the inning has no ball entries yet, so the freshly reset
                    // values are drawn as they are.
                    if(UndoBalls>0){
                        retriveInningsData(match_dataSnapshot);
                    }else{
                        setFragments();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Only the loading dialog is closed; no message is shown and the current state
                // stays as it was.
                progressDialog.dismiss();
            }
        };
        matchDatabase.addValueEventListener(matchListener);
    }


    // retrive innings data
    public void retriveInningsData(DataSnapshot match_dataSnapshot){

        // undo data
        String string_data = "", int_data = "", battingArr_data = "", bowlingArr_data = "", tieArr_data="-";
        String comntryArr_data = "", comntryArr_stat = "";

        // Reads every child of undo_ball_data/<inning>/<undoballs>. tieArr_data stays "-" when
        // that child is absent, and the tie decode below is then skipped.
        for (DataSnapshot undo_data : match_dataSnapshot.child("undo_ball_data/" + currentInning + "/" + (UndoBalls)).getChildren()) {

            if (undo_data.getKey().equals("string_data"))
                string_data = undo_data.getValue().toString();
            if (undo_data.getKey().equals("int_data"))
                int_data = undo_data.getValue().toString();
            if (undo_data.getKey().equals("battingArr_data"))
                battingArr_data = undo_data.getValue().toString();
            if (undo_data.getKey().equals("bowlingArr_data"))
                bowlingArr_data = undo_data.getValue().toString();
            if (undo_data.getKey().equals("comntryArr_data"))
                comntryArr_data = undo_data.getValue().toString();
            if (undo_data.getKey().equals("comntryArr_stat"))
                comntryArr_stat = undo_data.getValue().toString();
            if (undo_data.getKey().equals("tieArr_data"))
                tieArr_data = undo_data.getValue().toString();
        }

        // string_data holds 15 comma-separated fields at fixed positions, from striker at 0 to
        // second batting position at 14. A value containing a comma would shift every field after
        // it.
        String[] string_data_arr = string_data.split(",");
        Striker = string_data_arr[0];
        Non_Striker = string_data_arr[1];
        LastOverBowler = string_data_arr[2];
        CurrentBowler = string_data_arr[3];
        CanceledBowler = string_data_arr[4];
        BowlerState = string_data_arr[5];
        StrikerState = string_data_arr[6];
        NonStrikerState = string_data_arr[7];
        InngState = string_data_arr[8];
        LastOutBatsmen = string_data_arr[9];
        chgBatsmenState = string_data_arr[10];
        Winner = string_data_arr[11];
        WinMargin = string_data_arr[12];
        BatsmenPos1 = string_data_arr[13];
        BatsmenPos2 = string_data_arr[14];

        // int_data holds 15 integers by position. For example, "87,3,12,4,2,..." gives a score of
        // 87, 3 wickets, 12 overs completed, 4 runs this over and 2 balls this over.
        String[] int_data_arr = int_data.split(",");
        curScore = Integer.parseInt(int_data_arr[0]);
        curWickets = Integer.parseInt(int_data_arr[1]);
        curOversCompleted = Integer.parseInt(int_data_arr[2]);
        curOverRuns = Integer.parseInt(int_data_arr[3]);
        curOverBalls = Integer.parseInt(int_data_arr[4]);
        curPship_runs = Integer.parseInt(int_data_arr[5]);
        curPship_balls = Integer.parseInt(int_data_arr[6]);
        bowlerGivenRuns = Integer.parseInt(int_data_arr[7]);
        thisOverRuns = Integer.parseInt(int_data_arr[8]);
        Bye_total = Integer.parseInt(int_data_arr[9]);
        LegBye_total = Integer.parseInt(int_data_arr[10]);
        Wide_total = Integer.parseInt(int_data_arr[11]);
        NoBall_total = Integer.parseInt(int_data_arr[12]);
        thisOverWkts = Integer.parseInt(int_data_arr[13]);
        Penalty_total = Integer.parseInt(int_data_arr[14]);

        // battingArr_data is 27 backtick-separated groups, and each group is a comma list appended
        // to its own list. split drops trailing empty strings, so "a,b,," gives two entries, while
        // an empty group gives one empty string.
        String[] batdata_2D = battingArr_data.split("`");
        if (batdata_2D.length > 0) {
            // string array
            String[] batsmanPID_arr = batdata_2D[0].split(",");
            Collections.addAll(BattingPID_arrList, batsmanPID_arr);

            String[] batsmenRuns_arr = batdata_2D[1].split(",");
            Collections.addAll(BatsmenRuns_arrList, batsmenRuns_arr);

            String[] batsmenBallsF_arr = batdata_2D[2].split(",");
            Collections.addAll(BatsmenBallsF_arrList, batsmenBallsF_arr);

            String[] batsmenSR_arr = batdata_2D[3].split(",");
            Collections.addAll(BatsmenSR_arrList, batsmenSR_arr);

            String[] batsmen4s_arr = batdata_2D[4].split(",");
            Collections.addAll(Batsmen4s_arrList, batsmen4s_arr);

            String[] batsmen6s_arr = batdata_2D[5].split(",");
            Collections.addAll(Batsmen6s_arrList, batsmen6s_arr);

            String[] batsmenOutDetails_arr = batdata_2D[6].split(",");
            Collections.addAll(BatsmenOutDetails_arrList, batsmenOutDetails_arr);

            String[] batsmenOOut_Fielder_arr = batdata_2D[7].split(",");
            Collections.addAll(BatsmenOut_byFielder_arrList, batsmenOOut_Fielder_arr);

            String[] batsmenOut_byFielder2_arr = batdata_2D[8].split(",");
            Collections.addAll(BatsmenOut_byFielder2_arrList, batsmenOut_byFielder2_arr);

            String[] batsmenOOut_byBowler_arr = batdata_2D[9].split(",");
            Collections.addAll(BatsmenOut_byBowler_arrList, batsmenOOut_byBowler_arr);

            String[] batsmenCareerMatches_arr = batdata_2D[10].split(",");
            Collections.addAll(BatsmenCareerMatches_arrList, batsmenCareerMatches_arr);

            String[] batsmenCareerRuns_arr = batdata_2D[11].split(",");
            Collections.addAll(BatsmenCareerRuns_arrList, batsmenCareerRuns_arr);

            String[] batsmenCareerHS_arr = batdata_2D[12].split(",");
            Collections.addAll(BatsmenCareerHS_arrList, batsmenCareerHS_arr);

            String[] WicketNo_arr = batdata_2D[13].split(",");
            Collections.addAll(WicketNo_arrList, WicketNo_arr);

            String[] FallAtScore_arr = batdata_2D[14].split(",");
            Collections.addAll(FallAtScore_arrList, FallAtScore_arr);

            String[] FallAtOver_arr = batdata_2D[15].split(",");
            Collections.addAll(FallAtOver_arrList, FallAtOver_arr);

            String[] PshipPartners1_arr = batdata_2D[16].split(",");
            Collections.addAll(PshipPartners1_arrList, PshipPartners1_arr);

            String[] PshipPartners2_arr = batdata_2D[17].split(",");
            Collections.addAll(PshipPartners2_arrList, PshipPartners2_arr);

            String[] PartnershipRuns_arr = batdata_2D[18].split(",");
            Collections.addAll(PartnershipRuns_arrList, PartnershipRuns_arr);

            String[] PartnershipBalls_arr = batdata_2D[19].split(",");
            Collections.addAll(PartnershipBalls_arrList, PartnershipBalls_arr);

            String[] PartnershipOutDetails_arr = batdata_2D[20].split(",");
            Collections.addAll(PartnershipOutDetails_arrList, PartnershipOutDetails_arr);

            String[] PshipPartners1_runs_arr = batdata_2D[21].split(",");
            Collections.addAll(PshipPartners1_runs_arrList, PshipPartners1_runs_arr);

            String[] PshipPartners2_runs_arr = batdata_2D[22].split(",");
            Collections.addAll(PshipPartners2_runs_arrList, PshipPartners2_runs_arr);

            String[] PshipPartners1_balls_arr = batdata_2D[23].split(",");
            Collections.addAll(PshipPartners1_balls_arrList, PshipPartners1_balls_arr);

            String[] PshipPartners2_balls_arr = batdata_2D[24].split(",");
            Collections.addAll(PshipPartners2_balls_arrList, PshipPartners2_balls_arr);

            String[] BatsmenPshipRuns_arr = batdata_2D[25].split(",");
            Collections.addAll(BatsmenPshipRuns_arrList, BatsmenPshipRuns_arr);

            String[] BatsmenPshipBalls_arr = batdata_2D[26].split(",");
            Collections.addAll(BatsmenPshipBalls_arrList, BatsmenPshipBalls_arr);
        }

        // bowling data

        String[] blpdata_2D = bowlingArr_data.split("`");
        if (blpdata_2D.length > 0) {

            String[] BowlingPID_arr = blpdata_2D[0].split(",");
            Collections.addAll(BowlingPID_arrList, BowlingPID_arr);

            String[] bowlerOvers_arr = blpdata_2D[1].split(",");
            Collections.addAll(BowlerOvers_arrList, bowlerOvers_arr);

            String[] bowlerMaiden_arr = blpdata_2D[2].split(",");
            Collections.addAll(BowlerMaiden_arrList, bowlerMaiden_arr);

            String[] bowlerRuns_arr = blpdata_2D[3].split(",");
            Collections.addAll(BowlerRuns_arrList, bowlerRuns_arr);

            String[] bowlerWickets_arr = blpdata_2D[4].split(",");
            Collections.addAll(BowlerWickets_arrList, bowlerWickets_arr);

            String[] bowlerEconomy_arr = blpdata_2D[5].split(",");
            Collections.addAll(BowlerEconomy_arrList, bowlerEconomy_arr);

            String[] bowlerDot_arr = blpdata_2D[6].split(",");
            Collections.addAll(BowlerDot_arrList, bowlerDot_arr);

            String[] bowler4s_arr = blpdata_2D[7].split(",");
            Collections.addAll(Bowler4s_arrList, bowler4s_arr);

            String[] bowler6s_arr = blpdata_2D[8].split(",");
            Collections.addAll(Bowler6s_arrList, bowler6s_arr);

            String[] bowlerCareerMatches_arr = blpdata_2D[9].split(",");
            Collections.addAll(BowlerCareerMatches_arrList, bowlerCareerMatches_arr);

            String[] bowlerCareerWickets_arr = blpdata_2D[10].split(",");
            Collections.addAll(BowlerCareerWickets_arrList, bowlerCareerWickets_arr);

            String[] bowlerCareerBBI_arr = blpdata_2D[11].split(",");
            Collections.addAll(BowlerCareerBBI_arrList, bowlerCareerBBI_arr);

            String[] bowlerLatestBBI_arr = blpdata_2D[12].split(",");
            Collections.addAll(latestBBI_arrList, bowlerLatestBBI_arr);

            // An over with no balls bowled arrives as an empty group and becomes a single empty
            // string; the end of this method handles that case.
            String[] CurrentOverArray_arr = blpdata_2D[13].split(",");
            Collections.addAll(CurrentOverArray_arrList, CurrentOverArray_arr);

            String[] FastestArray_arr = blpdata_2D[14].split(",");
            Collections.addAll(FastestArray_arrList, FastestArray_arr);

            String[] Hattrick_arr = blpdata_2D[15].split(",");
            Collections.addAll(Hattrick_arrList, Hattrick_arr);

            String[] bowlerCareerExtrasWide_arr = blpdata_2D[16].split(",");
            Collections.addAll(BowlerExtrasWide_arrList, bowlerCareerExtrasWide_arr);

            String[] bowlerCareerExtrasNoBall_arr = blpdata_2D[17].split(",");
            Collections.addAll(BowlerExtrasNoBall_arrList, bowlerCareerExtrasNoBall_arr);

            String[] bowlerHattrickState_arr = blpdata_2D[18].split(",");
            Collections.addAll(BowlerHattrickState_arrList, bowlerHattrickState_arr);

            String[] bowlerHattrickWicketIds_arr = blpdata_2D[19].split(",");
            Collections.addAll(BowlerHattrickWicketIds_arrList, bowlerHattrickWicketIds_arr);

        }

        // commentry data
        String[] comData_2D = comntryArr_data.split("`");
        if (comData_2D.length > 0) {

            String[] comBalls_arr = comData_2D[0].split(",");
            Collections.addAll(comBalls_arrList, comBalls_arr);

            String[] comBowler_arr = comData_2D[1].split(",");
            Collections.addAll(comBowler_arrList, comBowler_arr);

            String[] comStriker_arr = comData_2D[2].split(",");
            Collections.addAll(comStriker_arrList, comStriker_arr);

            String[] comRuns_circle_arr = comData_2D[3].split(",");
            Collections.addAll(comRuns_circle_arrList, comRuns_circle_arr);

            // split takes a regex, so the pipe is escaped; because the split is on pipes, each
            // run-text entry may itself contain commas.
            String[] comRuns_arr = comData_2D[4].split("\\|"); // split by |
            Collections.addAll(comRuns_arrList, comRuns_arr);

            String[] comBallType_arr = comData_2D[5].split(",");
            Collections.addAll(comBallType_arrList, comBallType_arr);

            String[] comOutBatsmen_arr = comData_2D[6].split(",");
            Collections.addAll(comOutBatsmen_arrList, comOutBatsmen_arr);

        }

        // commentry stats
        String[] comStats_1D = comntryArr_stat.split("`");
        // Empty pieces are skipped, so an empty stats string leaves comStatsComm_arrList empty and
        // does not add one blank entry.
        for (int i = 0; i < comStats_1D.length; i++) {
            if (!comStats_1D[i].equals(""))
                comStatsComm_arrList.add(comStats_1D[i]);
        }

        // tie list
        TieState = "-";
        // TieState is cleared just above so that an entry without tie data hides the super-over
        // rows. tieArr_data holds 25 backtick fields: state, super-over inning fields, six scores
        // and ball counts, six comma lists, then the winner.
        if(!tieArr_data.equals("-")){

            String[] tiedata_1D = tieArr_data.split("`");

            TieState = tiedata_1D[0];
            tieInng = tiedata_1D[1];
            tieInngState = tiedata_1D[2];
            tieBatFirstId = tiedata_1D[3];
            tieBatSecondId = tiedata_1D[4];
            tieStriker = tiedata_1D[5];
            tieNon_Striker = tiedata_1D[6];
            tieCurrentBowler = tiedata_1D[7];
            tieCanceledBowler = tiedata_1D[8];
            tieBowlerState = tiedata_1D[9];
            tieStrikerState = tiedata_1D[10];
            tieNonStrikerState = tiedata_1D[11];
            superOverWickets = Integer.parseInt(tiedata_1D[12]);
            superOverScore = Integer.parseInt(tiedata_1D[13]);
            superOverBalls = Integer.parseInt(tiedata_1D[14]);
            FI_superOverWickets = Integer.parseInt(tiedata_1D[15]);
            FI_superOverScore = Integer.parseInt(tiedata_1D[16]);
            FI_superOverBalls = Integer.parseInt(tiedata_1D[17]);

            String[] tieBatIdsArr_data = tiedata_1D[18].split(",");
            for (int i = 0; i < tieBatIdsArr_data.length; i++)
                tieBattingPID_arrList.add(tieBatIdsArr_data[i]);

            String[] tieBatIngArr_data = tiedata_1D[19].split(",");
            for (int i = 0; i < tieBatIngArr_data.length; i++)
                tieBattingIng_arrlist.add(tieBatIngArr_data[i]);

            String[] tieBatRunsArr_data = tiedata_1D[20].split(",");
            for (int i = 0; i < tieBatRunsArr_data.length; i++)
                tieBatsmenRuns_arrList.add(tieBatRunsArr_data[i]);

            String[] tieBatBallsArr_data = tiedata_1D[21].split(",");
            for (int i = 0; i < tieBatBallsArr_data.length; i++)
                tieBatsmenBalls_arrList.add(tieBatBallsArr_data[i]);

            String[] tieBatOutArr_data = tiedata_1D[22].split(",");
            for (int i = 0; i < tieBatOutArr_data.length; i++)
                tieBatsmenOutDetails_arrList.add(tieBatOutArr_data[i]);

            String[] tieBolIdsArr_data = tiedata_1D[23].split(",");
            for (int i = 0; i < tieBolIdsArr_data.length; i++)
                tieBowlingPID_arrList.add(tieBolIdsArr_data[i]);

            tieWinner = tiedata_1D[24];
        }

        // With no bowler picked and an empty current over, the striker pair is swapped in memory
        // only; nothing is written back to the database.
        if (BowlerState.equals("not added")) {  // striker, nonstriker, & Bowler not added

            if (CurrentOverArray_arrList.size() == 0) {   // no balls bowled

                // atleast one ball bowled in match
                if(UndoBalls>2)  // for the 1st ball added in 1st innings, we have to select new bowler & batsmen only. Strike changes remains same
                    changeStrike();

            } else if (CurrentOverArray_arrList.size() == 1 && InngState.equals("running")) { // 1st ball of over bowled, current over_array size = 1

                // A single empty string is how an empty over group decodes. It is cleared so that
                // the views see an over with no balls.
                if( CurrentOverArray_arrList.get(0).equals(""))// no balls bowled
                {
                    CurrentOverArray_arrList.clear();

                    // atleast one ball bowled in match
                    if(UndoBalls>2)  // for the 1st ball added in 1st innings, we have to select new bowler & batsmen only. Strike changes remains same
                        changeStrike();
                }
            }
        }

        // display details of all fragments, show live fragment
        setFragments();

    }


    /**
     * Decodes undo_ball_data/1st/<FIballs> into the FI fields and lists, using the layouts of
     * retriveInningsData. It appends to the FI lists without clearing them, so the FI_dataState
     * guard and the reset in onStart are what stop the data from doubling.
     */
    public void retrieve_FirstInning(DataSnapshot match_dataSnapshot) {

        String string_data = "", int_data = "", battingArr_data = "", bowlingArr_data = "";

        // The two commentary strings go into static fields rather than locals and are split
        // further down.
        for (DataSnapshot undo_data : match_dataSnapshot.child("undo_ball_data/1st/" + (FIUndoBalls)).getChildren()) {

            if (undo_data.getKey().equals("string_data"))
                string_data = undo_data.getValue().toString();
            if (undo_data.getKey().equals("int_data"))
                int_data = undo_data.getValue().toString();
            if (undo_data.getKey().equals("battingArr_data"))
                battingArr_data = undo_data.getValue().toString();
            if (undo_data.getKey().equals("bowlingArr_data"))
                bowlingArr_data = undo_data.getValue().toString();
            if (undo_data.getKey().equals("comntryArr_data"))
                FI_Commentry_data = undo_data.getValue().toString();
            if (undo_data.getKey().equals("comntryArr_stat"))
                FI_Commentry_stats = undo_data.getValue().toString();
        }

        // Positions 3, 5, 6, 7 and 13 of int_data (over runs, partnership runs and balls, bowler
        // runs, over wickets) are not kept for the first inning.
        String[] int_data_arr = int_data.split(",");
        FI_TeamScore = (Integer.parseInt(int_data_arr[0]));
        FI_Wickets = (Integer.parseInt(int_data_arr[1]));
        FI_OversCompleted = (Integer.parseInt(int_data_arr[2]));
        FI_CurrentOverBalls = (Integer.parseInt(int_data_arr[4]));
        FI_thisOverRuns = (Integer.parseInt(int_data_arr[8]));
        FI_Bye_total = (Integer.parseInt(int_data_arr[9]));
        FI_LegBye_total = (Integer.parseInt(int_data_arr[10]));
        FI_Wide_total = (Integer.parseInt(int_data_arr[11]));
        FI_NoBall_total = (Integer.parseInt(int_data_arr[12]));
        FI_Penalty_total = (Integer.parseInt(int_data_arr[14]));

        String[] batdata_2D = battingArr_data.split("`");
        if (batdata_2D.length > 0) {
            // string array
            String[] batsmanPID_arr = batdata_2D[0].split(",");
            Collections.addAll(FI_BattingPID_arrList, batsmanPID_arr);

            String[] batsmenRuns_arr = batdata_2D[1].split(",");
            Collections.addAll(FI_BatsmenRuns_arrList, batsmenRuns_arr);

            String[] batsmenBallsF_arr = batdata_2D[2].split(",");
            Collections.addAll(FI_BatsmenBallsF_arrList, batsmenBallsF_arr);

            String[] batsmenSR_arr = batdata_2D[3].split(",");
            Collections.addAll(FI_BatsmenSR_arrList, batsmenSR_arr);

            String[] batsmen4s_arr = batdata_2D[4].split(",");
            Collections.addAll(FI_Batsmen4s_arrList, batsmen4s_arr);

            String[] batsmen6s_arr = batdata_2D[5].split(",");
            Collections.addAll(FI_Batsmen6s_arrList, batsmen6s_arr);

            String[] batsmenOutDetails_arr = batdata_2D[6].split(",");
            Collections.addAll(FI_BatsmenOutDetails_arrList, batsmenOutDetails_arr);

            String[] batsmenOOut_Fielder_arr = batdata_2D[7].split(",");
            Collections.addAll(FI_BatsmenOut_byFielder_arrList, batsmenOOut_Fielder_arr);

            String[] batsmenOut_byFielder2_arr = batdata_2D[8].split(",");
            Collections.addAll(FI_BatsmenOut_byFielder2_arrList, batsmenOut_byFielder2_arr);

            String[] batsmenOOut_byBowler_arr = batdata_2D[9].split(",");
            Collections.addAll(FI_BatsmenOut_byBowler_arrList, batsmenOOut_byBowler_arr);

            String[] batsmenCareerMatches_arr = batdata_2D[10].split(",");
            Collections.addAll(FI_BatsmenCareerMatches_arrList, batsmenCareerMatches_arr);

            String[] batsmenCareerRuns_arr = batdata_2D[11].split(",");
            Collections.addAll(FI_BatsmenCareerRuns_arrList, batsmenCareerRuns_arr);

            String[] batsmenCareerHS_arr = batdata_2D[12].split(",");
            Collections.addAll(FI_BatsmenCareerHS_arrList, batsmenCareerHS_arr);

            String[] WicketNo_arr = batdata_2D[13].split(",");
            Collections.addAll(FI_WicketNo_arrList, WicketNo_arr);

            String[] FallAtScore_arr = batdata_2D[14].split(",");
            Collections.addAll(FI_FallAtScore_arrList, FallAtScore_arr);

            String[] FallAtOver_arr = batdata_2D[15].split(",");
            Collections.addAll(FI_FallAtOver_arrList, FallAtOver_arr);

            String[] PshipPartners1_arr = batdata_2D[16].split(",");
            Collections.addAll(FI_PshipPartners1_arrList, PshipPartners1_arr);

            String[] PshipPartners2_arr = batdata_2D[17].split(",");
            Collections.addAll(FI_PshipPartners2_arrList, PshipPartners2_arr);

            String[] PartnershipRuns_arr = batdata_2D[18].split(",");
            Collections.addAll(FI_PartnershipRuns_arrList, PartnershipRuns_arr);

            String[] PartnershipBalls_arr = batdata_2D[19].split(",");
            Collections.addAll(FI_PartnershipBalls_arrList, PartnershipBalls_arr);

            String[] PartnershipOutDetails_arr = batdata_2D[20].split(",");
            Collections.addAll(FI_PartnershipOutDetails_arrList, PartnershipOutDetails_arr);

            String[] PshipPartners1_runs_arr = batdata_2D[21].split(",");
            Collections.addAll(FI_PshipPartners1_runs_arrList, PshipPartners1_runs_arr);

            String[] PshipPartners2_runs_arr = batdata_2D[22].split(",");
            Collections.addAll(FI_PshipPartners2_runs_arrList, PshipPartners2_runs_arr);

            String[] PshipPartners1_balls_arr = batdata_2D[23].split(",");
            Collections.addAll(FI_PshipPartners1_balls_arrList, PshipPartners1_balls_arr);

            String[] PshipPartners2_balls_arr = batdata_2D[24].split(",");
            Collections.addAll(FI_PshipPartners2_balls_arrList, PshipPartners2_balls_arr);

            String[] BatsmenPshipRuns_arr = batdata_2D[25].split(",");
            Collections.addAll(FI_BatsmenPshipRuns_arrList, BatsmenPshipRuns_arr);

            String[] BatsmenPshipBalls_arr = batdata_2D[26].split(",");
            Collections.addAll(FI_BatsmenPshipBalls_arrList, BatsmenPshipBalls_arr);
        }

        // bowling data

        String[] blpdata_2D = bowlingArr_data.split("`");
        if (blpdata_2D.length > 0) {

            String[] BowlingPID_arr = blpdata_2D[0].split(",");
            Collections.addAll(FI_BowlingPID_arrList, BowlingPID_arr);

            String[] bowlerOvers_arr = blpdata_2D[1].split(",");
            Collections.addAll(FI_BowlerOvers_arrList, bowlerOvers_arr);

            String[] bowlerMaiden_arr = blpdata_2D[2].split(",");
            Collections.addAll(FI_BowlerMaiden_arrList, bowlerMaiden_arr);

            String[] bowlerRuns_arr = blpdata_2D[3].split(",");
            Collections.addAll(FI_BowlerRuns_arrList, bowlerRuns_arr);

            String[] bowlerWickets_arr = blpdata_2D[4].split(",");
            Collections.addAll(FI_BowlerWickets_arrList, bowlerWickets_arr);

            String[] bowlerEconomy_arr = blpdata_2D[5].split(",");
            Collections.addAll(FI_BowlerEconomy_arrList, bowlerEconomy_arr);

            String[] bowlerDot_arr = blpdata_2D[6].split(",");
            Collections.addAll(FI_BowlerDot_arrList, bowlerDot_arr);

            String[] bowler4s_arr = blpdata_2D[7].split(",");
            Collections.addAll(FI_Bowler4s_arrList, bowler4s_arr);

            String[] bowler6s_arr = blpdata_2D[8].split(",");
            Collections.addAll(FI_Bowler6s_arrList, bowler6s_arr);

            String[] bowlerCareerMatches_arr = blpdata_2D[9].split(",");
            Collections.addAll(FI_BowlerCareerMatches_arrList, bowlerCareerMatches_arr);

            String[] bowlerCareerWickets_arr = blpdata_2D[10].split(",");
            Collections.addAll(FI_BowlerCareerWickets_arrList, bowlerCareerWickets_arr);

            String[] bowlerCareerBBI_arr = blpdata_2D[11].split(",");
            Collections.addAll(FI_BowlerCareerBBI_arrList, bowlerCareerBBI_arr);

            // Jumps from group 11 to group 14: the latest-figures and current-over groups, 12 and
            // 13, are not read for the first inning, and groups 18 and 19 after 17 are not read
            // either.
            String[] FastestArray_arr = blpdata_2D[14].split(",");
            Collections.addAll(FI_FastestArray_arrList, FastestArray_arr);

            String[] Hattrick_arr = blpdata_2D[15].split(",");
            Collections.addAll(FI_Hattrick_arrList, Hattrick_arr);

            String[] bowlerCareerExtrasWide_arr = blpdata_2D[16].split(",");
            Collections.addAll(FI_BowlerExtrasWide_arrList, bowlerCareerExtrasWide_arr);

            String[] bowlerCareerExtrasNoBall_arr = blpdata_2D[17].split(",");
            Collections.addAll(FI_BowlerExtrasNoBall_arrList, bowlerCareerExtrasNoBall_arr);

        }

        // commentry data
        String[] comData_2D = FI_Commentry_data.split("`");
        if (comData_2D.length > 0) {

            String[] comBalls_arr = comData_2D[0].split(",");
            Collections.addAll(FI_comBalls_arrList, comBalls_arr);

            String[] comBowler_arr = comData_2D[1].split(",");
            Collections.addAll(FI_comBowler_arrList, comBowler_arr);

            String[] comStriker_arr = comData_2D[2].split(",");
            Collections.addAll(FI_comStriker_arrList, comStriker_arr);

            String[] comRuns_circle_arr = comData_2D[3].split(",");
            Collections.addAll(FI_comRuns_circle_arrList, comRuns_circle_arr);

            // Same pipe split as the current inning, so first-inning run-text entries may contain
            // commas.
            String[] comRuns_arr = comData_2D[4].split("\\|"); // split by |
            Collections.addAll(FI_comRuns_arrList, comRuns_arr);

            String[] comBallType_arr = comData_2D[5].split(",");
            Collections.addAll(FI_comBallType_arrList, comBallType_arr);

            String[] comOutBatsmen_arr = comData_2D[6].split(",");
            Collections.addAll(FI_comOutBatsmen_arrList, comOutBatsmen_arr);

        }

        // commentry stats
        String[] comStats_1D = FI_Commentry_stats.split("`");
        // Empty pieces are dropped, as in the current inning, so an empty stats string adds
        // nothing.
        for (int i = 0; i < comStats_1D.length; i++) {
            if (!comStats_1D[i].equals(""))
                FI_comStats_arrList.add(comStats_1D[i]);
        }
    }

    // start inning
    public static void initialise_current_arrayList() {

        // Restores every current-inning and tie field to its start-of-inning value. Each list is
        // replaced with a new instance rather than cleared, so any code still holding an old list
        // keeps its old contents.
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

        //batting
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

        //bowling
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

        // tie score list
        TieState = "-";
        tieInng = "1st";
        tieInngState = "running"; // running or completed
        tieBatFirstId = "-";
        tieBatSecondId = "-";

        tieStriker = "-";
        tieNon_Striker = "-";
        tieCurrentBowler = "-";
        tieCanceledBowler = "-";
        tieBowlerState = "not added"; // added or not added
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

    // start inning
    public static void initialise_FI_arrayListVariables() {

        // Zeroes the first-inning totals and gives every FI list a new empty instance. The next
        // first-inning decode then starts from nothing.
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

        //batting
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

        //bowling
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

    // get name for showing
    public static String getShortName(String name, int MaxLimitLength) {

        // Shortens only names longer than the limit that have at least two words, to the first
        // word plus the last word's initial. With limit 15, the 17-character "First Middle Last"
        // becomes "First L"; a long single word comes back unchanged.
        if (name.length() > MaxLimitLength) {
            String[] names = name.split(" ");
            if (names.length > 1)
                name = names[0] + " " + names[names.length - 1].charAt(0);
        }

        return name;
    }

    /**
     * Builds the dismissal text from the stored code: "c" gives "c <fielder>  b  <bowler>", and
     * "run out" with fielder2 "-" gives "run out  (<fielder>)". "not out" and any other code come
     * back unchanged. Each name argument goes through getPlayername and then getShortName with a
     * limit of 15.
     */
    public String getOut_description(String out_des, String bowlerName, String fielderName, String fielder2Name) {

        if (!out_des.equals("not out")) {
            // lbw and hit-wicket put two spaces before "b", for example "lbw  b <bowler>"; "b" and
            // "c & b" just append the bowler after one space.
            if (out_des.equals("lbw") || out_des.equals("hit-wicket"))
                out_des = out_des + "  " + "b " + getShortName(trAct.getPlayername(bowlerName), 15);
            else if (out_des.equals("b"))
                out_des = out_des + " " + getShortName(trAct.getPlayername(bowlerName), 15);
            else if (out_des.equals("c & b"))
                out_des = out_des + " " + getShortName(trAct.getPlayername(bowlerName), 15);
            else if (out_des.equals("c") || out_des.equals("st"))
                out_des = out_des + " " + getShortName(trAct.getPlayername(fielderName), 15) + "  b  " + getShortName(trAct.getPlayername(bowlerName), 15);
            else if (out_des.equals("run out")) {
                fielderName = getShortName(trAct.getPlayername(fielderName), 15);
                if (fielder2Name.equals("-"))
                    out_des = out_des + "  " + "(" + fielderName + ")";
                else
                    out_des = out_des + " " + "(" + fielderName + " / " + getShortName(trAct.getPlayername(fielder2Name), 15) + ")";
            }
        }
        return out_des;
    }

    // current inng CRR score
    public static String get_curIng_CRR() {
        // Returns "0.00" until at least one over or ball has been counted, which also avoids
        // dividing by zero balls.
        String abc = "0.00";
        if (!(curOversCompleted <= 0 && curOverBalls <= 0)) {
            float crr = 0;
            // curOverBalls equal to BallsPerOver means the finished over is already in
            // curOversCompleted, so its balls are not added again. For example, 45 runs at 7 overs
            // and 3 balls gives 270/45 = 6.00, and 48 runs at 8 overs with 6 balls gives 288/48 =
            // 6.00.
            if (curOverBalls == BallsPerOver)
                crr = (float) (curScore * BallsPerOver) / (float) (curOversCompleted * BallsPerOver);
            else
                crr = (float) (curScore * BallsPerOver) / (float) ((curOversCompleted * BallsPerOver) + (curOverBalls));
            abc = df.format(crr);
        }

        return abc;
    }

    // first inng CRR score
    public static String get_FI_CRR() {
        // Uses the same rule as get_curIng_CRR, applied to the stored first-inning totals rather
        // than the live score.
        String abc = "0.00";
        if (!(FI_OversCompleted <= 0 && FI_CurrentOverBalls <= 0)) {
            float crr = 0;
            if (FI_CurrentOverBalls == BallsPerOver)
                crr = (float) (FI_TeamScore * BallsPerOver) / (float) (FI_OversCompleted * BallsPerOver);
            else
                crr = (float) (FI_TeamScore * BallsPerOver) / (float) ((FI_OversCompleted * BallsPerOver) + (FI_CurrentOverBalls));
            abc = df.format(crr);
        }

        return abc;
    }

    // current inng required RR
    public static String get_curIng_RequiredRR() {

        // Fallback when no balls remain: Target divided by all scheduled overs, so 151 in 20 overs
        // gives 7.55.
        float req_rr = (float) (Target * BallsPerOver) / (float) (TotalOvers * BallsPerOver);
        String abc = df.format(req_rr);

        // Zero or negative once the target is reached, which gives a rate of zero or below while
        // balls remain.
        int run_req = Target - curScore;

        int fb = 0;
        // Example: Target 151 in 20 overs, 100 scored after 15.0 overs with curOverBalls 0. That
        // is 90 balls bowled and 30 left, so 51 * 6 / 30 gives 10.20.
        if (curOverBalls == BallsPerOver) {
            fb = (curOversCompleted * BallsPerOver) + 0;
            int ballLeft = (TotalOvers * BallsPerOver) - fb;
            if (ballLeft > 0) {
                req_rr = (float) (run_req * BallsPerOver) / (float) (ballLeft);
                abc = df.format(req_rr);
            }

        } else {
            fb = (curOversCompleted * BallsPerOver) + curOverBalls;
            int ballLeft = (TotalOvers * BallsPerOver) - fb;
            if (ballLeft > 0) {
                req_rr = (float) (run_req * BallsPerOver) / (float) (ballLeft);
                abc = df.format(req_rr);
            }
        }

        // A completed innings shows 0.00 whatever was computed above.
        if (InngState.equals("completed"))
            abc = "0.00";
        return abc;
    }

    /**
     * Swaps striker and non-striker together with their states; only the static fields change.
     */
    public void changeStrike() {
        String tStr = Striker;
        Striker = Non_Striker;
        Non_Striker = tStr;

        tStr = StrikerState;
        StrikerState = NonStrikerState;
        NonStrikerState = tStr;
    }

    public void showTitleBar() {
        // setting toolbar ticker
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

        // set title of toolbar
        titleBar.setText(trAct.getTeamname(BatFirstId).toUpperCase() + "  vs  " + trAct.getTeamname(BatSecondId).toUpperCase());
        // The subtitle reads, for example, "Match No. 12 (20 Overs) | <state> | <tournament
        // name>".
        subtitleBar.setText("Match No. " + MatchNumber + " (" + TotalOvers + " Overs) | " + MatchState + " | " + TournamentActivity.TournamentName);
    }


    /**
     * Redraws the header from the static fields: logos, team names, both innings' scores and
     * rates, and a status line. That line shows the toss in the 1st inning, the chase or result in
     * the 2nd, and super-over progress while a tie is on.
     */
    public static void display_TeamScore() {

        // A new TournamentActivity instance, made only to call its team name and logo lookups from
        // this static method.
        TournamentActivity trAct_static = new TournamentActivity();

        String logopath = trAct_static.getTeamLogo(BatFirstId, season);
        // "default" selects the bundled image. Otherwise Picasso first tries its offline cache
        // and, on a miss, loads from the network with the default image as placeholder.
        if (logopath.equals("default")) {
            Picasso.get().load(R.mipmap.defaultteam).into(tmlogo1);
        } else {
            Picasso.get().load(logopath).networkPolicy(NetworkPolicy.OFFLINE).into(tmlogo1, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(logopath).placeholder(R.mipmap.defaultteam).into(tmlogo1);
                }
            });
        }

        String logopath2 = trAct_static.getTeamLogo(BatSecondId, season);
        if (logopath2.equals("default")) {
            Picasso.get().load(R.mipmap.defaultteam).into(tmlogo2);
        } else {
            Picasso.get().load(logopath2).networkPolicy(NetworkPolicy.OFFLINE).into(tmlogo2, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(logopath2).placeholder(R.mipmap.defaultteam).into(tmlogo2);
                }
            });
        }

        // 1st team name
        tv_batFirstTeam.setText(trAct_static.getTeamname(BatFirstId));
        // 2nd team name
        tv_batSecTeam.setText(trAct_static.getTeamname(BatSecondId));

        // Set back to the default colour on every redraw, because a completed result further down
        // recolours it.
        tv_tossBar.setTextColor(Color.BLACK);

        // In the 1st inning the live score goes in the first row and the second row is blanked.
        if (currentInning.equals("1st")) {
            tv_FI_scoreWkt.setText(curScore + "/" + curWickets);
            if (curOverBalls == BallsPerOver)
                tv_FI_overs.setText("(" + curOversCompleted + ".0 ov)");
            else
                tv_FI_overs.setText("(" + curOversCompleted + "." + curOverBalls + " ov)");

            // crr and projected score
            if (InngState.equals("completed"))

                tv_FI_CRR.setText("CRR : " + get_curIng_CRR());

            else {

                // Projection: balls left become an "overs.balls" string read as a decimal,
                // multiplied by the CRR rounded to a whole number, plus the score. At 74 for 10.2
                // in 20 overs (CRR 7.16), 58 balls left gives "9.4", and 9.4 * 7 + 74 = 139.8,
                // shown as 139.
                int bl = curOverBalls;
                if (curOverBalls == BallsPerOver)
                    bl = 0;

                int fb = (curOversCompleted * BallsPerOver + bl);
                int ballLeft = (TotalOvers * BallsPerOver) - fb;

                String overLeft = Integer.toString(ballLeft / BallsPerOver) + "." + Integer.toString(ballLeft % BallsPerOver);

                // The comma is replaced because df may use the locale's comma as decimal
                // separator, and Float.parseFloat accepts only a dot.
                float crr = Float.parseFloat(get_curIng_CRR().replace(',', '.'));
                int proScore = (int) ((Float.parseFloat(overLeft) * (Math.round(crr))) + curScore);

                tv_FI_CRR.setText("CRR : " + get_curIng_CRR() + "\nProjected score : " + proScore);
            }

            // 2nd team score
            tv_SI_scoreWkt.setText("");
            // overs
            tv_SI_overs.setText("");

            // crr
            tv_SI_CRR.setText("");

            tv_tossBar.setText("'" + trAct_static.getTeamname(TossWinTeamId)
                    + "' won the toss and elected to " + toss_optTo);

        } else {
            // In the 2nd inning the live score goes in the second row, while the first row shows
            // the stored first-inning totals and run rate.
            tv_SI_scoreWkt.setText(curScore + "/" + curWickets);

            if (curOverBalls == BallsPerOver)
                tv_SI_overs.setText("(" + curOversCompleted + ".0 ov)");
            else
                tv_SI_overs.setText("(" + curOversCompleted + "." + curOverBalls + " ov)");

            // crr and required rr
            tv_SI_CRR.setText("CRR : " + get_curIng_CRR() + "\nRequired RR : " + get_curIng_RequiredRR());

            // 1st inng score
            tv_FI_scoreWkt.setText(FI_TeamScore + "/" + FI_Wickets);

            if (FI_CurrentOverBalls == BallsPerOver)
                tv_FI_overs.setText("(" + FI_OversCompleted + ".0 ov)");
            else
                tv_FI_overs.setText("(" + FI_OversCompleted + "." + FI_CurrentOverBalls + " ov)");

            // crr
            tv_FI_CRR.setText("CRR : " + get_FI_CRR());

            // title RC wkt
            int runcNeed = Target - curScore;
            // bl is balls left: scheduled balls minus balls bowled, where a full curOverBalls is
            // already counted in curOversCompleted.
            int bl = 0;
            if (curOverBalls == BallsPerOver) {
                bl = (curOversCompleted * BallsPerOver) + 0;
                bl = (TotalOvers * BallsPerOver) - bl;
            } else {
                bl = (curOversCompleted * BallsPerOver) + curOverBalls;
                bl = (TotalOvers * BallsPerOver) - bl;
            }

            if (InngState.equals("completed")) {

                tv_tossBar.setTextColor(Color.parseColor("#28B702"));
                String winmatch = "";
                // The abandonment text replaces any computed margin, whatever the scores.
                if (WinMargin.equals("No Result : Match has been abandoned"))
                    winmatch = WinMargin;
                else {
                    // A chase win counts wickets in hand as (Squad_limit - 1) - curWickets, so a
                    // squad of 11 with 3 down gives 7. A defending win counts (Target - 1) -
                    // curScore, so Target 151 against 140 gives 10. A margin of exactly 1 uses the
                    // singular word.
                    if (curScore >= Target) {

                        if ((TournamentActivity.Squad_limit - 1) - curWickets == 1)
                            winmatch = "'" + trAct_static.getTeamname(BatSecondId) + "' won by " + ((TournamentActivity.Squad_limit - 1) - curWickets) + " wicket";
                        else
                            winmatch = "'" + trAct_static.getTeamname(BatSecondId) + "' won by " + ((TournamentActivity.Squad_limit - 1) - curWickets) + " wickets";

                    } else if (curScore == Target - 1) {
                        winmatch = "Match Tied";
                    } else {

                        if ((Target - 1) - curScore == 1)
                            winmatch = "'" + trAct_static.getTeamname(BatFirstId) + "' won by " + ((Target - 1) - curScore) + " run";
                        else
                            winmatch = "'" + trAct_static.getTeamname(BatFirstId) + "' won by " + ((Target - 1) - curScore) + " runs";
                    }

                }

                tv_tossBar.setText(winmatch);

            } else {
                // For example, Target 151 with 100 scored and 30 balls left reads "'<team>' needs
                // 51 runs from 30 balls".
                tv_tossBar.setText("'" + trAct_static.getTeamname(BatSecondId)
                        + "' needs " + runcNeed + " runs" + " from " + bl + " balls");
            }

            //checking for tie match
            if (TieState.contains("Super Over")) {

                // The super-over rows show only for the 2nd inning. The 1st-inning branch never
                // touches their visibility, so they keep whatever state they had.
                LL_FI_tie.setVisibility(View.VISIBLE);
                LL_SI_tie.setVisibility(View.VISIBLE);

                // Replaces the required-rate line with the current rate alone while the super over
                // is shown.
                tv_SI_CRR.setText("CRR : " + get_curIng_CRR());



                // In the first super-over innings only the side batting gets a score. It goes in
                // the row of its main-match team, found by comparing tieBatFirstId with
                // BatFirstId, and that row gets the blue border.
                if (tieInng.equals("1st")) {

                    if (tieBatFirstId.equals(BatFirstId)) {
                        tv_FI_scorewkt_tie.setText(superOverScore + "/" + superOverWickets);
                        tv_FI_overs_tie.setText("(" + superOverBalls + " b)");

                        tv_SI_scorewkt_tie.setText("");
                        tv_SI_overs_tie.setText("");

                        LL_FI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                        LL_SI_tie.setBackgroundResource(R.drawable.spinner_border);
                    } else {
                        tv_SI_scorewkt_tie.setText(superOverScore + "/" + superOverWickets);
                        tv_SI_overs_tie.setText("(" + superOverBalls + " b)");

                        tv_FI_scorewkt_tie.setText("");
                        tv_FI_overs_tie.setText("");

                        LL_FI_tie.setBackgroundResource(R.drawable.spinner_border);
                        LL_SI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                    }

                    tv_tossBar.setText("Match Tied. Super Over : 1st inning");

                } else {

                    // In the second super-over innings, superOver* is the side now batting and
                    // FI_superOver* the side that batted first. Each goes in the row of its
                    // main-match team, and the blue border marks the side batting.
                    if (tieBatSecondId.equals(BatFirstId)) {
                        tv_FI_scorewkt_tie.setText(superOverScore + "/" + superOverWickets);
                        tv_FI_overs_tie.setText("(" + superOverBalls + " b)");
                        tv_SI_scorewkt_tie.setText(FI_superOverScore + "/" + FI_superOverWickets);
                        tv_SI_overs_tie.setText("(" + FI_superOverBalls + " b)");

                        LL_FI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                        LL_SI_tie.setBackgroundResource(R.drawable.spinner_border);
                    } else {
                        tv_SI_scorewkt_tie.setText(superOverScore + "/" + superOverWickets);
                        tv_SI_overs_tie.setText("(" + superOverBalls + " b)");
                        tv_FI_scorewkt_tie.setText(FI_superOverScore + "/" + FI_superOverWickets);
                        tv_FI_overs_tie.setText("(" + FI_superOverBalls + " b)");

                        LL_FI_tie.setBackgroundResource(R.drawable.spinner_border);
                        LL_SI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                    }


                    if (tieInngState.equals("completed")) {
                        tv_tossBar.setTextColor(Color.parseColor("#28B702"));
                        String winmatch = "";
                        if (tieWinner.equals("-")) {
                            winmatch = "Match tied. Super Over Tie winner : -";

                        } else
                            winmatch = "Match Tied. Tie Winner : '" + trAct_static.getTeamname(tieWinner) + "'";

                        tv_tossBar.setText(winmatch);

                    } else {
                        // Runs needed are one more than the first super-over total minus the
                        // current score, from BallsPerOver minus the balls faced. Set 12, with 5
                        // scored off 2 balls, gives 8 runs from 4 balls.
                        tv_tossBar.setText("'" + trAct_static.getTeamname(tieBatSecondId)
                                + "' needs " + (FI_superOverScore + 1 - superOverScore)
                                + " runs from " + (BallsPerOver - superOverBalls) + " balls to win super over");
                    }
                }
            }
            else{
                // Any 2nd-inning redraw without a super-over state hides both tie rows.
                LL_FI_tie.setVisibility(View.GONE);
                LL_SI_tie.setVisibility(View.GONE);
            }
        }
    }


}
