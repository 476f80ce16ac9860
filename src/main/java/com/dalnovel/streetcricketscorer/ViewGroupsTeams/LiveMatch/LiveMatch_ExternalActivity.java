/*
 * Shows a live cricket match to a viewer by reading one match node from Firebase Realtime Database
 * and decoding its latest stored ball snapshot into public static fields and lists. The fragments
 * and the static helpers below read those fields. onCreate sets the database references and
 * attaches matchListener. On each change, onDataChange reads the header fields, decodes the first
 * innings once if the second innings is running, then calls retriveInningsData, which decodes the
 * current innings and builds the tabs on the first pass. Decoding appends to the lists, so they
 * must be recreated by initialise_current_arrayList or initialise_FI_arrayListVariables before
 * each decode.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.LiveMatch;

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

public class LiveMatch_ExternalActivity extends AppCompatActivity {
    /**
     * Score-header views are static so display_TeamScore, which is static, can redraw them. The
     * LinearLayouts hold the super-over rows, which are hidden unless a super over is under way.
     */
    public static LinearLayout LL_FI_tie,LL_SI_tie;
    public static TextView tv_batFirstTeam,tv_batSecTeam,tv_tossBar,tv_FI_CRR,tv_SI_CRR;
    /**
     * TickerViews animate digit changes. onCreate gives each one the number character list before
     * any text is set.
     */
    public static TickerView tv_FI_scoreWkt, tv_SI_scoreWkt, tv_FI_overs, tv_SI_overs,tv_FI_scorewkt_tie,tv_SI_scorewkt_tie,tv_FI_overs_tie,tv_SI_overs_tie;

    public static Toolbar mToolbar;
    TextView titleBar,subtitleBar;
    ImageView img_back;
    GroupActivity navAct;
    /**
     * Static so setFrgament_fullCommentry can switch tabs without an instance. It is set in
     * onCreate.
     */
    public static ViewPager vpager;
    TabLayout tabLayout;
    ViewPagerAdapter vpadapter;

    /**
     * Shown in onCreate and not cancelable. It is dismissed only by the first setFragments call or
     * by a cancelled database read.
     */
    ProgressDialog progressDialog;

    /**
     * matchDatabase points at Groups/<GroupId>/LiveMatches/<MatchId>. Every read in this class is
     * relative to it.
     */
    public static DatabaseReference mGroupsDatabase,matchDatabase;
    private DatabaseReference FI_changeRef;
    /**
     * The listeners are kept so onDestroy can detach them. FI_changeRef remembers which node
     * FI_changeListener is on, because that node depends on FIUndoBalls.
     */
    private ValueEventListener matchListener, FI_changeListener;
    /**
     * The three ids come from intent extras. callFrom decides whether the first tab shown is Info
     * or Live.
     */
    public static String GroupId,MatchId,MatchType,MatchNumber,Ground,callFrom;
    public static int TotalOvers;

    public static String our_teamname,ext_teamname,our_Captain,our_keeper,scorer;
    /**
     * Player ids of the home side, from the comma list Team_A_Players. Its size is that side's
     * player count.
     */
    public static ArrayList<String> arrList_our_squad;
    /**
     * Player count of the other side, parsed from Team_B_Players.
     */
    public static int ext_plCount;
    /**
     * onDataChange resets this to 6 on every snapshot and then replaces it if the match stores
     * BallsPerOver. Every over, run-rate and balls-left figure below divides or multiplies by it.
     */
    public static int BallsPerOver=6; // Default no of ball in Over


    public static String MatchFormat,MatchStartDate;
    /**
     * BatFirst and BatSecond hold the literal "Our Team" for the home side. Any other value is
     * treated as the external side.
     */
    public static String TossWinTeam,BatFirst,BatSecond,toss_optTo;
    /**
     * Gate for decoding the first innings. It lets retrieve_FirstInning run once between resets,
     * because that method appends to the FI lists rather than replacing them. onStart sets it back
     * to "not retrived".
     */
    String FI_dataState="not retrived";

    /**
     * FIUndoBalls and UndoBalls are snapshot indexes under undo_ball_data/1st and
     * undo_ball_data/<currentInning>, and the highest stored one is the latest. UndoBalls of 0
     * means no ball yet. Target is the run total the chasing side must reach.
     */
    public static int FIUndoBalls,UndoBalls,Target;
    /**
     * Either "1st" or "2nd". It is used as a path segment under undo_ball_data and picks which
     * header row shows the live score.
     */
    public static String currentInning="1st";

    /**
     * Created in onCreate, so the static rate helpers must not run before it. It uses the default
     * locale, so the decimal separator can be a comma, and display_TeamScore replaces that before
     * parsing.
     */
    public static DecimalFormat df;

    //--------------------------------------------CURRENT DETAILS OF CURRENT INNING START-------------------------------
    public static String Striker="-", Non_Striker="-", BowlerState ="not added", StrikerState="not added", NonStrikerState="not added",
            CurrentBowler="-", LastOverBowler="-", CanceledBowler="-",InngState="running",LastOutBatsmen="-",chgBatsmenState="-",
            Winner="-",WinMargin="-";

    /**
     * Live totals of the current innings, taken positionally from int_data. curOverBalls equal to
     * BallsPerOver marks an over whose balls are already counted in curOversCompleted.
     */
    public static int   curScore =0, curWickets =0, curOversCompleted =0, curOverRuns =0, curOverBalls =0,
                        curPship_runs =0, curPship_balls =0,
                        Bye_total=0,LegBye_total=0,Wide_total=0,NoBall_total=0,Penalty_total=0,thisOverWkts =0,thisOverRuns =0,bowlerGivenRuns =0;

    // BATTING DATA ARRAYLIST
    public static ArrayList<String> BattingPID_arrList,BatsmenRuns_arrList, BatsmenBallsF_arrList,BatsmenSR_arrList,Batsmen4s_arrList,Batsmen6s_arrList,BatsmenOutDetails_arrList,
            BatsmenOut_byFielder_arrList,BatsmenOut_byFielder2_arrList,BatsmenOut_byBowler_arrList;


    /**
     * Like the batting lists above, these are filled by appending one backtick section of
     * battingArr_data each, in the fixed section order used by retriveInningsData.
     */
    public static ArrayList<String> BatsmenCareerMatches_arrList,BatsmenCareerRuns_arrList,BatsmenCareerHS_arrList;

    public static ArrayList<String> WicketNo_arrList, FallAtScore_arrList, FallAtOver_arrList;

    public static ArrayList<String> PshipPartners1_arrList,PshipPartners2_arrList,PartnershipRuns_arrList,PartnershipBalls_arrList,PartnershipOutDetails_arrList;

    public static ArrayList<String> PshipPartners1_runs_arrList,PshipPartners2_runs_arrList,PshipPartners1_balls_arrList,PshipPartners2_balls_arrList;

    public static ArrayList<String> BatsmenPshipRuns_arrList,BatsmenPshipBalls_arrList;


    // BOWLING DATA ARRAYLIST
    public static ArrayList<String> BowlingPID_arrList,BowlerOvers_arrList,BowlerMaiden_arrList,BowlerRuns_arrList,BowlerWickets_arrList,BowlerEconomy_arrList,
            BowlerDot_arrList,Bowler4s_arrList,Bowler6s_arrList;


    /**
     * latestBBI_arrList gets bowling section 12. The career lists get sections 9 to 11.
     */
    public static ArrayList<String> BowlerCareerMatches_arrList,BowlerCareerWickets_arrList,BowlerCareerBBI_arrList,latestBBI_arrList;

    public static ArrayList<String> BowlerExtrasWide_arrList,BowlerExtrasNoBall_arrList,BowlerHattrickState_arrList,BowlerHattrickWicketIds_arrList;
    /**
     * CurrentOverArray_arrList is bowling section 13. Its size and its single empty entry drive
     * the strike swap at the end of retriveInningsData.
     */
    public static ArrayList<String> CurrentOverArray_arrList,FastestArray_arrList,Hattrick_arrList;

    /**
     * Commentary columns come from comntryArr_data, split on commas except the runs column, which
     * is split on '|'. comStatsComm_arrList holds the non-empty backtick pieces of
     * comntryArr_stat.
     */
    public static ArrayList<String> comBalls_arrList,comBowler_arrList,comStriker_arrList,comRuns_circle_arrList,comRuns_arrList,comBallType_arrList,comOutBatsmen_arrList,comStatsComm_arrList;

    //--------------------------------------------CURRENT DETAILS OF CURRENT INNING END-------------------------------

    // TIE CURRENT INNING
    public static String TieState= "-",tieInng="1st",tieInngState="running", tieBatFirstId = "-", tieBatSecondId="-",tieStriker="-", tieNon_Striker="-", tieCurrentBowler= "-",
            tieCanceledBowler= "-",
            tieBowlerState="not added", tieStrikerState="not added",tieNonStrikerState="not added",tieWinner="-";

    /**
     * superOver* belong to the side batting in the current super-over innings. FI_superOver*
     * belong to the side that batted first in the super over. All come from tieArr_data positions
     * 12 to 17.
     */
    public static int superOverWickets=0, superOverScore=0, superOverBalls=0,FI_superOverWickets=0, FI_superOverScore=0, FI_superOverBalls=0;

    public static ArrayList<String> tieBattingPID_arrList,tieBattingIng_arrlist, tieBatsmenRuns_arrList,tieBatsmenBalls_arrList,tieBatsmenOutDetails_arrList, tieBowlingPID_arrList;





    // 1ST INNING DATA START ---------------------
    public static int  FI_OversCompleted=0,FI_CurrentOverBalls=0,FI_TeamScore=0,FI_Wickets =0, FI_Bye_total=0,FI_LegBye_total=0,FI_Wide_total=0,FI_NoBall_total=0,FI_Penalty_total=0,FI_thisOverRuns=0;


    /**
     * First-innings copies of the current-innings lists, filled only by retrieve_FirstInning. They
     * are created empty by initialise_FI_arrayListVariables, which onStart and
     * onRestoreInstanceState call.
     */
    public static ArrayList<String> FI_BattingPID_arrList,FI_BatsmenRuns_arrList, FI_BatsmenBallsF_arrList,FI_BatsmenSR_arrList,FI_Batsmen4s_arrList,FI_Batsmen6s_arrList,FI_BatsmenOutDetails_arrList,
            FI_BatsmenOut_byFielder_arrList,FI_BatsmenOut_byFielder2_arrList,FI_BatsmenOut_byBowler_arrList;

    public static ArrayList<String> FI_BatsmenCareerMatches_arrList,FI_BatsmenCareerRuns_arrList,FI_BatsmenCareerHS_arrList;

    public static ArrayList<String> FI_WicketNo_arrList, FI_FallAtScore_arrList, FI_FallAtOver_arrList;

    public static ArrayList<String> FI_PshipPartners1_arrList,FI_PshipPartners2_arrList,FI_PartnershipRuns_arrList,FI_PartnershipBalls_arrList,FI_PartnershipOutDetails_arrList;

    public static ArrayList<String> FI_PshipPartners1_runs_arrList,FI_PshipPartners2_runs_arrList,FI_PshipPartners1_balls_arrList,FI_PshipPartners2_balls_arrList;

    public static ArrayList<String> FI_BatsmenPshipRuns_arrList,FI_BatsmenPshipBalls_arrList;



    // BOWLING DATA ARRAYLIST
    public static ArrayList<String> FI_BowlingPID_arrList,FI_BowlerOvers_arrList,FI_BowlerMaiden_arrList,FI_BowlerRuns_arrList,FI_BowlerWickets_arrList,FI_BowlerEconomy_arrList,
            FI_BowlerDot_arrList,FI_Bowler4s_arrList,FI_Bowler6s_arrList;

    /**
     * FI_BowlerCareerEcon_arrList is created in initialise_FI_arrayListVariables, but
     * retrieve_FirstInning adds nothing to it.
     */
    public static ArrayList<String> FI_BowlerCareerMatches_arrList,FI_BowlerCareerWickets_arrList,FI_BowlerCareerBBI_arrList,FI_BowlerCareerEcon_arrList;

    public static ArrayList<String> FI_BowlerExtrasWide_arrList,FI_BowlerExtrasNoBall_arrList;
    /**
     * The first innings keeps no hat-trick state or current-over lists. retrieve_FirstInning skips
     * bowling sections 12, 13, 18 and 19.
     */
    public static ArrayList<String> FI_FastestArray_arrList,FI_Hattrick_arrList;

    public static ArrayList<String> FI_comBalls_arrList,FI_comBowler_arrList,FI_comStriker_arrList,FI_comRuns_circle_arrList,FI_comRuns_arrList,FI_comBallType_arrList,FI_comOutBatsmen_arrList,FI_comStats_arrList;
    /**
     * Raw first-innings commentary strings, kept as read before being split into the FI_com lists.
     */
    public static String FI_Commentry_data,FI_Commentry_stats;


    /**
     * Guard that lets setFragments build the adapter only once, so later snapshots do not recreate
     * the tabs.
     */
    String fragmentState="fragments not set";


    /**
     * Finds the views, reads the intent extras, builds the database references and attaches the
     * match listener. The tabs are not built here; setFragments builds them once the first
     * snapshot has been decoded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_live_match);

        mToolbar = (Toolbar) findViewById(R.id.customToolbar) ;
        setSupportActionBar(mToolbar);

        titleBar=(TextView)findViewById(R.id.toolbar_title);
        subtitleBar=(TextView)findViewById(R.id.toolbar_subtitle);
        img_back=(ImageView)findViewById(R.id.img_back);

        tv_batFirstTeam=(TextView)findViewById(R.id.tv_FI_Team);
        tv_batSecTeam=(TextView)findViewById(R.id.tv_SI_Team);

        tv_FI_scoreWkt=(TickerView) findViewById(R.id.tv_FI_scorewkt);
        tv_SI_scoreWkt=(TickerView) findViewById(R.id.tv_SI_scorewkt);
        tv_FI_overs=(TickerView) findViewById(R.id.tv_FI_overs);
        tv_SI_overs=(TickerView) findViewById(R.id.tv_SI_overs);

        tv_FI_CRR=(TextView)findViewById(R.id.textview_FI_crr);
        tv_SI_CRR=(TextView)findViewById(R.id.textview_SI_crr);

        tv_tossBar=(TextView)findViewById(R.id.textview_tossbar);


        LL_FI_tie=(LinearLayout)findViewById(R.id.LL_FI_tie);
        LL_SI_tie=(LinearLayout)findViewById(R.id.LL_SI_tie);

        tv_FI_scorewkt_tie=(TickerView) findViewById(R.id.tv_FI_scorewkt_tie);
        tv_SI_scorewkt_tie=(TickerView) findViewById(R.id.tv_SI_scorewkt_tie);

        tv_FI_overs_tie=(TickerView)findViewById(R.id.tv_FI_overs_tie);
        tv_SI_overs_tie=(TickerView)findViewById(R.id.tv_SI_overs_tie);

        // Each ticker needs a character list before its first setText. The number list gives the
        // digits the score and overs text roll through.
        tv_FI_scoreWkt.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_scoreWkt.setCharacterLists(TickerUtils.provideNumberList());
        tv_FI_overs.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_overs.setCharacterLists(TickerUtils.provideNumberList());


        tv_FI_scorewkt_tie.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_scorewkt_tie.setCharacterLists(TickerUtils.provideNumberList());

        tv_FI_overs_tie.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_overs_tie.setCharacterLists(TickerUtils.provideNumberList());


        // PROGRESS DIALOG WHILE LOADING
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // Because the dialog cannot be cancelled, the screen stays blocked until setFragments or
        // onCancelled dismisses it.
        progressDialog.show();

        // Created before the extras check so the list exists even when the method returns early.
        arrList_our_squad=new ArrayList<String>();


        Bundle mBundle = getIntent().getExtras();
        // Without extras nothing below runs: no ids, no database references, no tabs and no
        // back-image handler, and the dialog stays up.
        if (mBundle == null) {
            return;
        }

        callFrom=mBundle.getString("callingFrom");
        MatchId=mBundle.getString("matchid");
        GroupId=mBundle.getString("groupid");


        // callFrom must be present in the extras, or equals throws. These squad and team values
        // are used only until the first snapshot arrives, because onDataChange overwrites the
        // name, captain, keeper, external name and squad from the database.
        if(callFrom.equals("SquadActivity")){
            // IF TO SHOW UPDATED SQUAD (EDITED BY MANAGER)
            if (mBundle.getString("managed_team").equals("Team A")) {
                arrList_our_squad.clear();
                // Replaces the list object with the one from the extras. The clear on the line
                // above empties the old list, not this one.
                arrList_our_squad=mBundle.getStringArrayList("updated_PlayerList");
                our_Captain=mBundle.getString("updated_captain");
                our_keeper=mBundle.getString("updated_keeper");
                our_teamname=mBundle.getString("updated_teamname");
                //----------------------------------
                ext_plCount=Integer.parseInt(mBundle.getString("opp_playerCount"));
                ext_teamname=mBundle.getString("opp_teamname");
            }

        }



        navAct=new GroupActivity();
        // GroupActivity.mDatabase must already be set by that screen. This builds the
        // Groups/<GroupId> node, and matchDatabase hangs the live match under it.
        mGroupsDatabase=GroupActivity.mDatabase.child("Groups").child(GroupId);
        matchDatabase =mGroupsDatabase.child("LiveMatches").child(MatchId);

        tabLayout=(TabLayout)findViewById(R.id.tablayout);
        vpager=(ViewPager)findViewById(R.id.viewpager);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // NUMBER FORMAT FOR CRR
        df = new DecimalFormat("#.##");
        // With both fraction-digit limits at 2, the pattern always gives two decimals: 6.5 prints
        // as "6.50" and 6.5217 as "6.52".
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // Attached here, before tabs restored with the activity attach theirs (in onStart), so
        // it refills the shared lists before their listeners redraw from them.
        retriveAllMatchData();
    }


    /**
     * Runs after onCreate and on every return to the foreground. It clears the first-innings gate
     * and recreates all shared lists, then asks for one more read so they are refilled from the
     * database.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Without this reset, the first innings would not be decoded again into the lists
        // recreated just below.
        FI_dataState="not retrived";

        initialise_current_arrayList();
        initialise_FI_arrayListVariables();
        retriveAllMatchData();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState){
        super.onRestoreInstanceState(savedInstanceState);

        initialise_current_arrayList();
        initialise_FI_arrayListVariables();
        retriveAllMatchData();
    }

    /**
     * Detaches the persistent listeners so no callback touches this activity's views after it is
     * gone. Single-value reads detach themselves after they fire.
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
     * Builds the six tabs once and then dismisses the loading dialog. The tab order fixes the
     * indexes used here and in setFrgament_fullCommentry: 0 Info, 1 Live, 2 Scorecard, 3 graph, 4
     * Commentary, 5 Overs.
     */
    public void setFragments(){
        if (fragmentState.equals("fragments not set")) { // FRAGMENTS ARE SET ONLY ONCE
            fragmentState="fragments set";
            // SET UP VIEWPAGER
            vpadapter = new ViewPagerAdapter(getSupportFragmentManager());

            vpadapter.addFragments(new LiveExternalMatchInfoFragment(), "Info");
            vpadapter.addFragments(new LiveExternalMatchCenterFragment(), "Live");
            vpadapter.addFragments(new LiveExternalScorecardFragment(), "Scorecard");
            vpadapter.addFragments(new LiveExternalMatchGraphFragment(), "");
            vpadapter.addFragments(new LiveExternalCommentryFragment(), "Commentary");
            vpadapter.addFragments(new LiveExternalOversFragment(), "Overs");

            vpager.setAdapter(vpadapter);
            tabLayout.setupWithViewPager(vpager);

            // The graph tab was added with an empty title, so an icon is its only label.
            tabLayout.getTabAt(3).setIcon(R.drawable.ic_insert_chart_black_24dp);


            // Opening from the squad screen starts on Info. Every other caller starts on Live.
            if (callFrom.equals("SquadActivity")) {
                vpager.setCurrentItem(0);
            } else {
                vpager.setCurrentItem(1);
            }

            progressDialog.dismiss();
        }
    }

    /**
     * Jumps to tab 4, Commentary. It relies on setFragments having set the adapter, since it only
     * calls setCurrentItem on the static pager.
     */
    public static void setFrgament_fullCommentry(){
        vpager.setCurrentItem(4);
    }




    // FUNCTION TO RETRIEVE DATA FROM MATCH NODE
    public  void retriveAllMatchData(){
        // The listener is attached once, from onCreate (the tabs' listeners, added later, read the
        // lists it fills); onStart and a restore, which empty the lists, only read once more.
        if (matchListener != null) {
            // Reuses the same listener object for a one-time read. Its onDataChange then rebuilds
            // the current-innings lists and refills both the current and first-innings data.
            matchDatabase.addListenerForSingleValueEvent(matchListener);
            return;
        }
        // Decodes one full snapshot of the match node. Every header child read below must exist,
        // because getValue().toString() on a missing child throws.
        matchListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A snapshot without MatchType is ignored entirely: no fields change and, on the
                // first read, the dialog stays up.
                if(dataSnapshot.child("MatchType").getValue() != null) {
                    // The lists are recreated here because the decoders append. Without this, each
                    // snapshot would add another copy of every row.
                    initialise_current_arrayList();

                    MatchType = dataSnapshot.child("MatchType").getValue().toString();
                    MatchNumber = dataSnapshot.child("MatchNumber").getValue().toString();
                    // Overs, FIballs, Target, undoballs and Team_B_Players are stored as text and
                    // parsed with parseInt, so non-numeric values throw.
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
                    // The latest first-innings snapshot index. retrieve_FirstInning and
                    // retrive_FI_change both read undo_ball_data/1st/<FIUndoBalls>.
                    FIUndoBalls = Integer.parseInt(dataSnapshot.child("FIballs").getValue().toString());

                    Target = Integer.parseInt(dataSnapshot.child("Target").getValue().toString());
                    currentInning = dataSnapshot.child("inning").getValue().toString();
                    UndoBalls = Integer.parseInt(dataSnapshot.child("undoballs").getValue().toString());
                    toss_optTo = dataSnapshot.child("electedTo").getValue().toString();
                    scorer = dataSnapshot.child("scorer").getValue().toString();


                    String our_squads = dataSnapshot.child("Team_A_Players").getValue().toString();
                    ext_plCount = Integer.parseInt(dataSnapshot.child("Team_B_Players").getValue().toString());

                    // 6 BALLS PER OVER UNLESS THE MATCH STORES ITS OWN VALUE
                    BallsPerOver = 6;
                    // Only a present BallsPerOver child replaces the default of 6 set just above.
                    // For example, a stored "8" makes every over-based figure use 8 balls.
                    if (dataSnapshot.child("BallsPerOver").exists())
                        BallsPerOver = Integer.parseInt(dataSnapshot.child("BallsPerOver").getValue().toString());

                    // Refilled in place from the comma list. For example, "p1,p2,p3" gives three
                    // ids, and getBatTeamPlayerCount reports 3.
                    arrList_our_squad.clear();
                    String[] playersId = our_squads.split(",");
                    Collections.addAll(arrList_our_squad, playersId);

                    showTitleBar();

                    // The first innings is decoded only while the gate is closed, so its lists are
                    // filled once per reset. Later changes to that innings reach only the totals,
                    // through retrive_FI_change.
                    if (currentInning.equals("2nd") && FI_dataState.equals("not retrived")) {
                        FI_dataState="retrived";

                        retrieve_FirstInning(dataSnapshot);
                        // LISTEN FOR CHANGES IN 1ST INNING TOTALS
                        retrive_FI_change();
                    }


                    // With no ball bowled, there is no snapshot to decode. The tabs are built from
                    // the defaults that initialise_current_arrayList just set.
                    if (UndoBalls > 0) { // AT LEAST ONE BALL IN CURRENT INNING
                        retriveInningsData(dataSnapshot);
                    } else { // NO BALL IN INNING YET
                        setFragments();
                    }

                }

            }

            // Dismisses the dialog so a refused or failed read does not leave the screen blocked.
            // The tabs are not built in this case.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                progressDialog.dismiss();
            }

        };
        // Persistent listener. Every later change to the match node runs onDataChange again.
        matchDatabase.addValueEventListener(matchListener);
    }



    // RETRIEVE DATA OF THE CURRENT INNING
    public  void retriveInningsData(DataSnapshot dataSnapshot) {
        // Collects the seven stored strings of snapshot
        // undo_ball_data/<currentInning>/<UndoBalls>, for example undo_ball_data/2nd/37. A missing
        // tieArr_data stays "-" so the tie block is skipped, but string_data and int_data must be
        // present with at least 13 and 15 comma fields, or the indexing below throws.
        String string_data="",int_data="",battingArr_data="",bowlingArr_data="",comntryArr_data="",comntryArr_stat="",tieArr_data="-";
        for (DataSnapshot snapshot : dataSnapshot.child("undo_ball_data/" + currentInning + "/" + UndoBalls).getChildren()) {
            if (snapshot.getKey().equals("string_data")) {
                string_data= snapshot.getValue().toString();
            }
            if (snapshot.getKey().equals("int_data")) {
                int_data=snapshot.getValue().toString();
            }
            if (snapshot.getKey().equals("battingArr_data")) {
                battingArr_data=snapshot.getValue().toString();
            }
            if (snapshot.getKey().equals("bowlingArr_data")) {
                bowlingArr_data=snapshot.getValue().toString();
            }
            if (snapshot.getKey().equals("comntryArr_data")) {
                comntryArr_data=snapshot.getValue().toString();
            }
            if (snapshot.getKey().equals("comntryArr_stat")) {
                comntryArr_stat=snapshot.getValue().toString();
            }
            if (snapshot.getKey().equals("tieArr_data")) {
                tieArr_data=snapshot.getValue().toString();
            }
        }

        // -----------------STRING DATA-----------------------
        String[] arr_string = string_data.split(",");
        // Fixed field order in string_data: striker, non-striker, last-over bowler, current
        // bowler, canceled bowler, bowler state, striker state, non-striker state, innings state,
        // last out batsman, change-batsman state, winner, win margin.
        Striker = arr_string[0];
        Non_Striker = arr_string[1];
        LastOverBowler = arr_string[2];
        CurrentBowler = arr_string[3];
        CanceledBowler = arr_string[4];
        BowlerState = arr_string[5];
        StrikerState = arr_string[6];
        NonStrikerState = arr_string[7];
        InngState = arr_string[8];
        LastOutBatsmen = arr_string[9];
        chgBatsmenState = arr_string[10];
        Winner = arr_string[11];
        WinMargin = arr_string[12];

        // -----------------INT DATA-----------------------
        String[] arr_int = int_data.split(",");
        // Fixed order in int_data: score, wickets, overs completed, over runs, over balls,
        // partnership runs and balls, bowler given runs, this-over runs, byes, leg byes, wides,
        // no-balls, this-over wickets, penalties. retrieve_FirstInning and retrive_FI_change read
        // the same positions.
        curScore = Integer.parseInt(arr_int[0]);
        curWickets = Integer.parseInt(arr_int[1]);
        curOversCompleted = Integer.parseInt(arr_int[2]);
        curOverRuns = Integer.parseInt(arr_int[3]);
        curOverBalls = Integer.parseInt(arr_int[4]);
        curPship_runs = Integer.parseInt(arr_int[5]);
        curPship_balls = Integer.parseInt(arr_int[6]);
        bowlerGivenRuns = Integer.parseInt(arr_int[7]);
        thisOverRuns = Integer.parseInt(arr_int[8]);
        Bye_total = Integer.parseInt(arr_int[9]);
        LegBye_total = Integer.parseInt(arr_int[10]);
        Wide_total = Integer.parseInt(arr_int[11]);
        NoBall_total = Integer.parseInt(arr_int[12]);
        thisOverWkts = Integer.parseInt(arr_int[13]);
        Penalty_total = Integer.parseInt(arr_int[14]);


        //--------------------------------------------BATTING ARRAY LIST START------------------------------
        String[] arr_batting = battingArr_data.split("`");
        // String.split always returns at least one element, so this test holds even for an empty
        // string. battingArr_data must carry all 27 backtick sections, indexes 0 to 26, or a
        // missing index throws ArrayIndexOutOfBoundsException.
        if (arr_batting.length > 0) {

            String[] arr_PID = arr_batting[0].split(",");
            // Each section is split on commas and appended. Java's split drops trailing empty
            // pieces, so "a,b,," adds two entries, while "" adds one empty entry.
            Collections.addAll(BattingPID_arrList, arr_PID);

            String[] arr_runs = arr_batting[1].split(",");
            Collections.addAll(BatsmenRuns_arrList, arr_runs);

            String[] arr_ballsF = arr_batting[2].split(",");
            Collections.addAll(BatsmenBallsF_arrList, arr_ballsF);

            String[] arr_SR = arr_batting[3].split(",");
            Collections.addAll(BatsmenSR_arrList, arr_SR);

            String[] arr_4s = arr_batting[4].split(",");
            Collections.addAll(Batsmen4s_arrList, arr_4s);

            String[] arr_6s = arr_batting[5].split(",");
            Collections.addAll(Batsmen6s_arrList, arr_6s);

            String[] arr_outDetails = arr_batting[6].split(",");
            Collections.addAll(BatsmenOutDetails_arrList, arr_outDetails);

            String[] arr_outFielder = arr_batting[7].split(",");
            Collections.addAll(BatsmenOut_byFielder_arrList, arr_outFielder);

            String[] arr_outFielder2 = arr_batting[8].split(",");
            Collections.addAll(BatsmenOut_byFielder2_arrList, arr_outFielder2);

            String[] arr_outbowler = arr_batting[9].split(",");
            Collections.addAll(BatsmenOut_byBowler_arrList, arr_outbowler);

            String[] arr_CareerMatch = arr_batting[10].split(",");
            Collections.addAll(BatsmenCareerMatches_arrList, arr_CareerMatch);

            String[] arr_CareerRuns = arr_batting[11].split(",");
            Collections.addAll(BatsmenCareerRuns_arrList, arr_CareerRuns);

            String[] arr_CareerHighScore = arr_batting[12].split(",");
            Collections.addAll(BatsmenCareerHS_arrList, arr_CareerHighScore);

            String[] arr_WicketNo = arr_batting[13].split(",");
            Collections.addAll(WicketNo_arrList, arr_WicketNo);

            String[] arr_fallAtSCORE = arr_batting[14].split(",");
            Collections.addAll(FallAtScore_arrList, arr_fallAtSCORE);

            String[] arr_fallAtOVER = arr_batting[15].split(",");
            Collections.addAll(FallAtOver_arrList, arr_fallAtOVER);


            String[] arr_pshipPartners1 = arr_batting[16].split(",");
            Collections.addAll(PshipPartners1_arrList, arr_pshipPartners1);

            String[] arr_pshipPartners2 = arr_batting[17].split(",");
            Collections.addAll(PshipPartners2_arrList, arr_pshipPartners2);

            String[] arr_pship = arr_batting[18].split(",");
            Collections.addAll(PartnershipRuns_arrList, arr_pship);

            String[] arr_pshipB = arr_batting[19].split(",");
            Collections.addAll(PartnershipBalls_arrList, arr_pshipB);

            String[] arr_pshipOut = arr_batting[20].split(",");
            Collections.addAll(PartnershipOutDetails_arrList, arr_pshipOut);


            String[] arr_pship1_runs = arr_batting[21].split(",");
            Collections.addAll(PshipPartners1_runs_arrList, arr_pship1_runs);

            String[] arr_pship2_runs = arr_batting[22].split(",");
            Collections.addAll(PshipPartners2_runs_arrList, arr_pship2_runs);

            String[] arr_pship1_balls = arr_batting[23].split(",");
            Collections.addAll(PshipPartners1_balls_arrList, arr_pship1_balls);

            String[] arr_pship2_balls = arr_batting[24].split(",");
            Collections.addAll(PshipPartners2_balls_arrList, arr_pship2_balls);


            String[] arr_rps = arr_batting[25].split(",");
            Collections.addAll(BatsmenPshipRuns_arrList, arr_rps);

            String[] arr_bps = arr_batting[26].split(",");
            Collections.addAll(BatsmenPshipBalls_arrList, arr_bps);

        }
        //--------------------------------------------BATTING ARRAY LIST END------------------------------

        //--------------------------------------------BOWLING ARRAY LIST START---------------------------------
        String[] arr_bowling = bowlingArr_data.split("`");
        // bowlingArr_data must carry 20 backtick sections, indexes 0 to 19. Section 12 goes to
        // latestBBI_arrList and 13 to the current over.
        if (arr_bowling.length > 0) {
            String[] bolwer_PID = arr_bowling[0].split(",");
            Collections.addAll(BowlingPID_arrList, bolwer_PID);

            String[] bowlerOvers = arr_bowling[1].split(",");
            Collections.addAll(BowlerOvers_arrList, bowlerOvers);

            String[] bowlerMaiden = arr_bowling[2].split(",");
            Collections.addAll(BowlerMaiden_arrList, bowlerMaiden);

            String[] bowlerRuns = arr_bowling[3].split(",");
            Collections.addAll(BowlerRuns_arrList, bowlerRuns);

            String[] bowlerWkts = arr_bowling[4].split(",");
            Collections.addAll(BowlerWickets_arrList, bowlerWkts);

            String[] bowlerEcon = arr_bowling[5].split(",");
            Collections.addAll(BowlerEconomy_arrList, bowlerEcon);

            String[] bowlerDots = arr_bowling[6].split(",");
            Collections.addAll(BowlerDot_arrList, bowlerDots);

            String[] bowler4s = arr_bowling[7].split(",");
            Collections.addAll(Bowler4s_arrList, bowler4s);

            String[] bowler6s = arr_bowling[8].split(",");
            Collections.addAll(Bowler6s_arrList, bowler6s);


            String[] bowlerCareerOver = arr_bowling[9].split(",");
            Collections.addAll(BowlerCareerMatches_arrList, bowlerCareerOver);

            String[] bowlerCareerWkts = arr_bowling[10].split(",");
            Collections.addAll(BowlerCareerWickets_arrList, bowlerCareerWkts);

            String[] bowlerCareerBBI = arr_bowling[11].split(",");
            Collections.addAll(BowlerCareerBBI_arrList, bowlerCareerBBI);

            String[] bowlerBBIThisMatch = arr_bowling[12].split(",");
            Collections.addAll(latestBBI_arrList, bowlerBBIThisMatch);

            String[] curentOver = arr_bowling[13].split(",");
            Collections.addAll(CurrentOverArray_arrList, curentOver);

            String[] fastest = arr_bowling[14].split(",");
            Collections.addAll(FastestArray_arrList, fastest);

            String[] hattrick = arr_bowling[15].split(",");
            Collections.addAll(Hattrick_arrList, hattrick);

            String[] wide = arr_bowling[16].split(",");
            Collections.addAll(BowlerExtrasWide_arrList, wide);

            String[] noBall = arr_bowling[17].split(",");
            Collections.addAll(BowlerExtrasNoBall_arrList, noBall);

            String[] hatrickstate = arr_bowling[18].split(",");
            Collections.addAll(BowlerHattrickState_arrList, hatrickstate);

            String[] hattrickWktIds = arr_bowling[19].split(",");
            Collections.addAll(BowlerHattrickWicketIds_arrList, hattrickWktIds);


        }
        //--------------------------------------------BOWLING ARRAY LIST END------------------------------


        //--------------------------------------------COMMENTRY ARRAY LIST START------------------------------
        String[] arr_comntry = comntryArr_data.split("`");
        // comntryArr_data must carry 7 backtick sections. Section 4, the runs column, is split on
        // '|' rather than commas, so each of its entries may itself contain commas.
        if (arr_comntry.length > 0) {

            String[] com_balls = arr_comntry[0].split(",");
            Collections.addAll(comBalls_arrList,com_balls);

            String[] com_bowler= arr_comntry[1].split(",");
            Collections.addAll(comBowler_arrList,com_bowler);


            String[] com_striker = arr_comntry[2].split(",");
            Collections.addAll(comStriker_arrList,com_striker);

            String[] com_circle = arr_comntry[3].split(",");
            Collections.addAll(comRuns_circle_arrList,com_circle);

            // The pipe is escaped because split takes a regular expression, and a bare "|" would
            // match the empty string and split between every character.
            String[] com_runs = arr_comntry[4].split("\\|");
            Collections.addAll(comRuns_arrList,com_runs);

            String[] com_ballType = arr_comntry[5].split(",");
            Collections.addAll(comBallType_arrList,com_ballType);

            String[] com_wicket = arr_comntry[6].split(",");
            Collections.addAll(comOutBatsmen_arrList, com_wicket);

        }
        //--------------------------------------------COMMENTRY ARRAY LIST END------------------------------

        //--------------------------------------------COMMENTRY STATS ARRAY LIST START----------------------
        String[] arr_comStats = comntryArr_stat.split("`");
        // Empty pieces are skipped, so an empty stats string leaves comStatsComm_arrList empty
        // instead of holding one blank entry.
        for(int i=0;i<arr_comStats.length;i++){
            if(!arr_comStats[i].equals(""))
                comStatsComm_arrList.add(arr_comStats[i]);
        }
        //--------------------------------------------COMMENTRY STATS ARRAY LIST END------------------------


        // DATA TO BE RETRIEVED FOR TIE---------------------------
        TieState="-";
        // Only a stored tie string is decoded, and it must carry 25 backtick sections, 0 to 24.
        // Positions 12 to 17 are parsed as integers, and 18 to 23 are comma lists appended to the
        // tie lists.
        if(!tieArr_data.equals("-")){
            String[] arr_tieArr = tieArr_data.split("`");
            TieState=arr_tieArr[0];
            tieInng=arr_tieArr[1];
            tieInngState=arr_tieArr[2];
            tieBatFirstId=arr_tieArr[3];
            tieBatSecondId=arr_tieArr[4];

            tieStriker=arr_tieArr[5];
            tieNon_Striker=arr_tieArr[6];
            tieCurrentBowler=arr_tieArr[7];
            tieCanceledBowler=arr_tieArr[8];
            tieBowlerState=arr_tieArr[9];

            tieStrikerState=arr_tieArr[10];
            tieNonStrikerState=arr_tieArr[11];
            superOverWickets=Integer.parseInt(arr_tieArr[12]);
            superOverScore=Integer.parseInt(arr_tieArr[13]);
            superOverBalls=Integer.parseInt(arr_tieArr[14]);

            FI_superOverWickets=Integer.parseInt(arr_tieArr[15]);
            FI_superOverScore=Integer.parseInt(arr_tieArr[16]);
            FI_superOverBalls=Integer.parseInt(arr_tieArr[17]);

            String[] tieBatPID = arr_tieArr[18].split(",");
            Collections.addAll(tieBattingPID_arrList, tieBatPID);

            String[] tiebatIng = arr_tieArr[19].split(",");
            Collections.addAll(tieBattingIng_arrlist, tiebatIng);

            String[] tieRuns = arr_tieArr[20].split(",");
            Collections.addAll(tieBatsmenRuns_arrList, tieRuns);

            String[] tieBalls = arr_tieArr[21].split(",");
            Collections.addAll(tieBatsmenBalls_arrList, tieBalls);

            String[] tieOut = arr_tieArr[22].split(",");
            Collections.addAll(tieBatsmenOutDetails_arrList, tieOut);

            String[] tieBowlPid = arr_tieArr[23].split(",");
            Collections.addAll(tieBowlingPID_arrList, tieBowlPid);

            tieWinner=arr_tieArr[24];

        }



        // Only when no bowler is set for the next over and the current over holds nothing are
        // striker and non-striker, with their states, swapped, and only after more than two balls.
        // An over section stored as "" decodes to one empty entry. While the innings is running,
        // that entry is removed first so it counts as empty.
        if (BowlerState.equals("not added")) {
            if (CurrentOverArray_arrList.size() == 0) {
                if (UndoBalls > 2)
                    changeStrike();
            } else if (CurrentOverArray_arrList.size() == 1 && InngState.equals("running")) {
                if (CurrentOverArray_arrList.get(0).equals("")) {
                    CurrentOverArray_arrList.clear();
                    if (UndoBalls > 2)
                        changeStrike();
                }
            }


        }


        // UPDATE MATCH CENTER FRAGMENT IF ALREADY INITIALISED
        if(fragmentState.equals("fragments set"))
            new LiveExternalMatchCenterFragment().fill_showLiveData();


        // The first call builds the tabs and dismisses the dialog; later calls do nothing because
        // of the fragmentState guard. When the tabs already exist, fill_showLiveData above is run
        // on a fresh fragment instance.
        setFragments();
    }



    // RETRIEVE 1ST INNING DATA
    public void retrieve_FirstInning(DataSnapshot dataSnapshot) {
        // Decodes snapshot undo_ball_data/1st/<FIUndoBalls> into the FI fields. Apart from the raw
        // commentary strings, it never clears anything and only appends, so it relies on
        // initialise_FI_arrayListVariables having run since the previous call.
        String string_data="",int_data="",battingArr_data="",bowlingArr_data="";
        for (DataSnapshot snapshot : dataSnapshot.child("undo_ball_data/1st/" + FIUndoBalls).getChildren()) {
            if (snapshot.getKey().equals("string_data")) {
                string_data= snapshot.getValue().toString();
            }
            if (snapshot.getKey().equals("int_data")) {
                int_data=snapshot.getValue().toString();
            }
            if (snapshot.getKey().equals("battingArr_data")) {
                battingArr_data=snapshot.getValue().toString();
            }
            if (snapshot.getKey().equals("bowlingArr_data")) {
                bowlingArr_data=snapshot.getValue().toString();
            }
            if (snapshot.getKey().equals("comntryArr_data")) {
                FI_Commentry_data=snapshot.getValue().toString();
            }
            if (snapshot.getKey().equals("comntryArr_stat")) {
                FI_Commentry_stats=snapshot.getValue().toString();
            }

        }

        // -----------------INT DATA-----------------------
        String[] arr_int = int_data.split(",");
        // Same int_data layout as the current innings. Only positions 0, 1, 2, 4, 8 to 12 and 14
        // are taken; over runs, partnership figures, bowler given runs and this-over wickets are
        // skipped.
        FI_TeamScore = Integer.parseInt(arr_int[0]);
        FI_Wickets = Integer.parseInt(arr_int[1]);
        FI_OversCompleted = Integer.parseInt(arr_int[2]);

        FI_CurrentOverBalls = Integer.parseInt(arr_int[4]);

        FI_thisOverRuns = Integer.parseInt(arr_int[8]);
        FI_Bye_total = Integer.parseInt(arr_int[9]);
        FI_LegBye_total = Integer.parseInt(arr_int[10]);
        FI_Wide_total = Integer.parseInt(arr_int[11]);
        FI_NoBall_total = Integer.parseInt(arr_int[12]);
        FI_Penalty_total = Integer.parseInt(arr_int[14]);


        //--------------------------------------------BATTING ARRAY LIST START------------------------------
        String[] arr_batting = battingArr_data.split("`");
        // Same 27-section batting layout as retriveInningsData, appended into the FI lists.
        if (arr_batting.length > 0) {

            String[] arr_PID = arr_batting[0].split(",");
            Collections.addAll(FI_BattingPID_arrList, arr_PID);

            String[] arr_runs = arr_batting[1].split(",");
            Collections.addAll(FI_BatsmenRuns_arrList, arr_runs);

            String[] arr_ballsF = arr_batting[2].split(",");
            Collections.addAll(FI_BatsmenBallsF_arrList, arr_ballsF);

            String[] arr_SR = arr_batting[3].split(",");
            Collections.addAll(FI_BatsmenSR_arrList, arr_SR);

            String[] arr_4s = arr_batting[4].split(",");
            Collections.addAll(FI_Batsmen4s_arrList, arr_4s);

            String[] arr_6s = arr_batting[5].split(",");
            Collections.addAll(FI_Batsmen6s_arrList, arr_6s);

            String[] arr_outDetails = arr_batting[6].split(",");
            Collections.addAll(FI_BatsmenOutDetails_arrList, arr_outDetails);

            String[] arr_outFielder = arr_batting[7].split(",");
            Collections.addAll(FI_BatsmenOut_byFielder_arrList, arr_outFielder);

            String[] arr_outFielder2 = arr_batting[8].split(",");
            Collections.addAll(FI_BatsmenOut_byFielder2_arrList, arr_outFielder2);

            String[] arr_outbowler = arr_batting[9].split(",");
            Collections.addAll(FI_BatsmenOut_byBowler_arrList, arr_outbowler);

            String[] arr_CareerMatch = arr_batting[10].split(",");
            Collections.addAll(FI_BatsmenCareerMatches_arrList, arr_CareerMatch);

            String[] arr_CareerRuns = arr_batting[11].split(",");
            Collections.addAll(FI_BatsmenCareerRuns_arrList, arr_CareerRuns);

            String[] arr_CareerHighScore = arr_batting[12].split(",");
            Collections.addAll(FI_BatsmenCareerHS_arrList, arr_CareerHighScore);

            String[] arr_WicketNo = arr_batting[13].split(",");
            Collections.addAll(FI_WicketNo_arrList, arr_WicketNo);

            String[] arr_fallAtSCORE = arr_batting[14].split(",");
            Collections.addAll(FI_FallAtScore_arrList, arr_fallAtSCORE);

            String[] arr_fallAtOVER = arr_batting[15].split(",");
            Collections.addAll(FI_FallAtOver_arrList, arr_fallAtOVER);


            String[] arr_pshipPartners1 = arr_batting[16].split(",");
            Collections.addAll(FI_PshipPartners1_arrList, arr_pshipPartners1);

            String[] arr_pshipPartners2 = arr_batting[17].split(",");
            Collections.addAll(FI_PshipPartners2_arrList, arr_pshipPartners2);

            String[] arr_pship = arr_batting[18].split(",");
            Collections.addAll(FI_PartnershipRuns_arrList, arr_pship);

            String[] arr_pshipB = arr_batting[19].split(",");
            Collections.addAll(FI_PartnershipBalls_arrList, arr_pshipB);

            String[] arr_pshipOut = arr_batting[20].split(",");
            Collections.addAll(FI_PartnershipOutDetails_arrList, arr_pshipOut);


            String[] arr_pship1_runs = arr_batting[21].split(",");
            Collections.addAll(FI_PshipPartners1_runs_arrList, arr_pship1_runs);

            String[] arr_pship2_runs = arr_batting[22].split(",");
            Collections.addAll(FI_PshipPartners2_runs_arrList, arr_pship2_runs);

            String[] arr_pship1_balls = arr_batting[23].split(",");
            Collections.addAll(FI_PshipPartners1_balls_arrList, arr_pship1_balls);

            String[] arr_pship2_balls = arr_batting[24].split(",");
            Collections.addAll(FI_PshipPartners2_balls_arrList, arr_pship2_balls);


            String[] arr_rps = arr_batting[25].split(",");
            Collections.addAll(FI_BatsmenPshipRuns_arrList, arr_rps);

            String[] arr_bps = arr_batting[26].split(",");
            Collections.addAll(FI_BatsmenPshipBalls_arrList, arr_bps);

        }
        //--------------------------------------------BATTING ARRAY LIST END------------------------------

        //--------------------------------------------BOWLING ARRAY LIST START---------------------------------
        String[] arr_bowling = bowlingArr_data.split("`");
        // Same bowling layout, but sections 12, 13, 18 and 19 are not read for the first innings.
        if (arr_bowling.length > 0) {
            String[] bolwer_PID = arr_bowling[0].split(",");
            Collections.addAll(FI_BowlingPID_arrList, bolwer_PID);

            String[] bowlerOvers = arr_bowling[1].split(",");
            Collections.addAll(FI_BowlerOvers_arrList, bowlerOvers);

            String[] bowlerMaiden = arr_bowling[2].split(",");
            Collections.addAll(FI_BowlerMaiden_arrList, bowlerMaiden);

            String[] bowlerRuns = arr_bowling[3].split(",");
            Collections.addAll(FI_BowlerRuns_arrList, bowlerRuns);

            String[] bowlerWkts = arr_bowling[4].split(",");
            Collections.addAll(FI_BowlerWickets_arrList, bowlerWkts);

            String[] bowlerEcon = arr_bowling[5].split(",");
            Collections.addAll(FI_BowlerEconomy_arrList, bowlerEcon);

            String[] bowlerDots = arr_bowling[6].split(",");
            Collections.addAll(FI_BowlerDot_arrList, bowlerDots);

            String[] bowler4s = arr_bowling[7].split(",");
            Collections.addAll(FI_Bowler4s_arrList, bowler4s);

            String[] bowler6s = arr_bowling[8].split(",");
            Collections.addAll(FI_Bowler6s_arrList, bowler6s);


            String[] bowlerCareerOver = arr_bowling[9].split(",");
            Collections.addAll(FI_BowlerCareerMatches_arrList, bowlerCareerOver);

            String[] bowlerCareerWkts = arr_bowling[10].split(",");
            Collections.addAll(FI_BowlerCareerWickets_arrList, bowlerCareerWkts);

            String[] bowlerCareerBBI = arr_bowling[11].split(",");
            Collections.addAll(FI_BowlerCareerBBI_arrList, bowlerCareerBBI);


            String[] fastest = arr_bowling[14].split(",");
            Collections.addAll(FI_FastestArray_arrList, fastest);

            String[] hattrick = arr_bowling[15].split(",");
            Collections.addAll(FI_Hattrick_arrList, hattrick);

            String[] wide = arr_bowling[16].split(",");
            Collections.addAll(FI_BowlerExtrasWide_arrList, wide);

            String[] noBall = arr_bowling[17].split(",");
            Collections.addAll(FI_BowlerExtrasNoBall_arrList, noBall);


        }
        //--------------------------------------------BOWLING ARRAY LIST END------------------------------


        //--------------------------------------------COMMENTRY ARRAY LIST START------------------------------
        String[] arr_comntry = FI_Commentry_data.split("`");
        // comntryArr_data must be present in this snapshot, since FI_Commentry_data is only
        // assigned when that key is found and is split here directly.
        if (arr_comntry.length > 0) {

            String[] com_balls = arr_comntry[0].split(",");
            Collections.addAll(FI_comBalls_arrList,com_balls);

            String[] com_bowler= arr_comntry[1].split(",");
            Collections.addAll(FI_comBowler_arrList,com_bowler);


            String[] com_striker = arr_comntry[2].split(",");
            Collections.addAll(FI_comStriker_arrList,com_striker);

            String[] com_circle = arr_comntry[3].split(",");
            Collections.addAll(FI_comRuns_circle_arrList,com_circle);

            String[] com_runs = arr_comntry[4].split("\\|");
            Collections.addAll(FI_comRuns_arrList,com_runs);

            String[] com_ballType = arr_comntry[5].split(",");
            Collections.addAll(FI_comBallType_arrList,com_ballType);

            String[] com_wicket = arr_comntry[6].split(",");
            Collections.addAll(FI_comOutBatsmen_arrList, com_wicket);

        }
        //--------------------------------------------COMMENTRY ARRAY LIST END------------------------------

        //--------------------------------------------COMMENTRY STATS ARRAY LIST START----------------------
        String[] arr_comStats = FI_Commentry_stats.split("`");
        // Same skipping of empty pieces as the current-innings stats, so an empty string leaves
        // FI_comStats_arrList empty.
        for(int i=0;i<arr_comStats.length;i++){
            if(!arr_comStats[i].equals(""))
                FI_comStats_arrList.add(arr_comStats[i]);
        }
        //--------------------------------------------COMMENTRY STATS ARRAY LIST END------------------------

    }



    /**
     * Keeps the first-innings totals current while the second innings is shown. Any earlier
     * listener is removed first, so there is at most one, on the node for the FIUndoBalls value
     * current at this call.
     */
    public void retrive_FI_change(){
        if (FI_changeListener != null) {
            FI_changeRef.removeEventListener(FI_changeListener);
        }
        FI_changeRef = matchDatabase.child("undo_ball_data").child("1st").child(""+FIUndoBalls);
        FI_changeListener = FI_changeRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A node with no children, such as a deleted snapshot, leaves the previous totals
                // in place.
                if(dataSnapshot.hasChildren()){
                    String string_data,int_data;
                    string_data=dataSnapshot.child("string_data").getValue().toString();
                    int_data=dataSnapshot.child("int_data").getValue().toString();


                    // -----------------INT DATA-----------------------
                    String[] arr_int = int_data.split(",");
                    // Uses the same positions as retrieve_FirstInning. Only totals change; the FI
                    // lists and the header views are left as they are until display_TeamScore next
                    // reads these fields.
                    FI_TeamScore = Integer.parseInt(arr_int[0]);
                    FI_Wickets = Integer.parseInt(arr_int[1]);
                    FI_OversCompleted = Integer.parseInt(arr_int[2]);

                    FI_CurrentOverBalls = Integer.parseInt(arr_int[4]);

                    FI_thisOverRuns = Integer.parseInt(arr_int[8]);
                    FI_Bye_total = Integer.parseInt(arr_int[9]);
                    FI_LegBye_total = Integer.parseInt(arr_int[10]);
                    FI_Wide_total = Integer.parseInt(arr_int[11]);
                    FI_NoBall_total = Integer.parseInt(arr_int[12]);
                    FI_Penalty_total = Integer.parseInt(arr_int[14]);

                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

    }






    /**
     * Puts every current-innings and tie field back to its no-data default. The lists are replaced
     * with new objects rather than cleared, so code that holds an old list reference keeps the old
     * rows and must read the static field again.
     */
    public static  void initialise_current_arrayList(){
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



        BowlingPID_arrList = new ArrayList<String>();
        BowlerOvers_arrList = new ArrayList<String>();
        BowlerMaiden_arrList = new ArrayList<String>();
        BowlerRuns_arrList = new ArrayList<String>();
        BowlerWickets_arrList = new ArrayList<String>();
        BowlerEconomy_arrList = new ArrayList<String>();
        BowlerDot_arrList = new ArrayList<String>();
        Bowler4s_arrList = new ArrayList<String>();
        Bowler6s_arrList = new ArrayList<String>();

        latestBBI_arrList =new ArrayList<String>();
        BowlerCareerMatches_arrList=new ArrayList<String>();
        BowlerCareerWickets_arrList=new ArrayList<String>();
        BowlerCareerBBI_arrList=new ArrayList<String>();

        BowlerExtrasWide_arrList = new ArrayList<String>();
        BowlerExtrasNoBall_arrList = new ArrayList<String>();
        BowlerHattrickState_arrList =new ArrayList<String>();
        BowlerHattrickWicketIds_arrList =new ArrayList<String>();

        CurrentOverArray_arrList = new ArrayList<String>();
        FastestArray_arrList = new ArrayList<String>();
        Hattrick_arrList = new ArrayList<String>();


        comBalls_arrList =new ArrayList<String>();
        comBowler_arrList =new ArrayList<String>();
        comStriker_arrList =new ArrayList<String>();
        comRuns_circle_arrList =new ArrayList<String>();
        comRuns_arrList =new ArrayList<String>();
        comBallType_arrList =new ArrayList<String>();
        comOutBatsmen_arrList =new ArrayList<String>();
        comStatsComm_arrList =new ArrayList<String>();

        //----------------------------------------------------------------
        TieState = "-";
        tieInng="1st";
        tieInngState="running";
        tieBatFirstId = "-";
        tieBatSecondId="-";
        tieStriker="-";
        tieNon_Striker="-";
        tieCurrentBowler= "-";
        tieCanceledBowler= "-";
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

        tieBattingPID_arrList=new ArrayList<String>();
        tieBattingIng_arrlist=new ArrayList<String>();
        tieBatsmenRuns_arrList=new ArrayList<String>();
        tieBatsmenBalls_arrList=new ArrayList<String>();
        tieBatsmenOutDetails_arrList=new ArrayList<String>();
        tieBowlingPID_arrList=new ArrayList<String>();

    }

    /**
     * Zeroes the first-innings totals and replaces every FI list with a new empty one, so the next
     * retrieve_FirstInning starts from nothing.
     */
    public static void initialise_FI_arrayListVariables(){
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

        FI_comBalls_arrList =new ArrayList<String>();
        FI_comBowler_arrList =new ArrayList<String>();
        FI_comStriker_arrList =new ArrayList<String>();
        FI_comRuns_circle_arrList =new ArrayList<String>();
        FI_comRuns_arrList =new ArrayList<String>();
        FI_comBallType_arrList =new ArrayList<String>();
        FI_comOutBatsmen_arrList =new ArrayList<String>();
        FI_comStats_arrList =new ArrayList<String>();
    }





    // TO CHOP FULLNAME IF GREATER THAN GIVEN VALUE
    public static String getShortName(String pName, int max_length){
        // Names longer than max_length become the first word plus the initial of the last word.
        // For example, "First Middle Lastname" (21 characters) with max 15 becomes "First L". A
        // single long word is returned unchanged.
        if(pName.length()>max_length) {
            String[] pid_teamname = pName.split(" ");

            if(pid_teamname.length>1)
                pName = pid_teamname[0] + " " + pid_teamname[pid_teamname.length - 1].charAt(0);
        }

        return pName;
    }

    /**
     * Builds the scorecard dismissal text from a mode code and player ids, where "-" means no
     * player was recorded. For example, ("c", bowler, fielder, "-") gives "c <fielder>  b
     * <bowler>", while ("c", "-", …) gives just "caught". Names come from
     * GroupActivity.getPlayername, shortened to 15 characters, and codes not listed, as well as
     * "not out", come back unchanged.
     */
    public String getExternalOutDescription(String out_detail,String out_bowlerId,String out_fielderId,String out_fielder2Id){
        if(!out_detail.equals("not out")){
            // lbw and hit-wicket keep their code and gain "  b <bowler>" only when a bowler is
            // recorded. Otherwise the bare code is shown.
            if(out_detail.equals("lbw") || out_detail.equals("hit-wicket")){
                if(!out_bowlerId.equals("-")){
                    out_detail+="  "+"b "+getShortName(GroupActivity.getPlayername(out_bowlerId),15);
                }
            }
            else if(out_detail.equals("b")){
                if(out_bowlerId.equals("-"))
                    out_detail="bowled";
                else
                    out_detail="b "+getShortName(GroupActivity.getPlayername(out_bowlerId),15);
            }
            else if(out_detail.equals("c & b")){
                if(out_bowlerId.equals("-"))
                    out_detail="caught & bowled";
                else
                    out_detail="c & b "+getShortName(GroupActivity.getPlayername(out_bowlerId),15);
            }
            else if(out_detail.equals("c")){
                if(out_bowlerId.equals("-"))
                    out_detail="caught";
                else {
                    String Bowlername = "  b  " + getShortName(GroupActivity.getPlayername(out_bowlerId),15);
                    out_detail += " " + getShortName(GroupActivity.getPlayername(out_fielderId),15) + Bowlername;
                }
            }
            else if(out_detail.equals("st")){
                if(out_bowlerId.equals("-"))
                    out_detail="stumped";
                else{
                    String Bowlername = "  b  " + getShortName(GroupActivity.getPlayername(out_bowlerId),15);
                    out_detail += " " + getShortName(GroupActivity.getPlayername(out_fielderId),15) + Bowlername;
                }
            }

            else if(out_detail.equals("run out")) {
                // With no fielder the text is "runout". With one fielder it is "run out  (F1)",
                // and with two it is "run out (F1 / F2)".
                if (out_fielderId.equals("-") && out_fielder2Id.equals("-"))
                    out_detail = "runout";
                else {
                    if (out_fielder2Id.equals("-"))
                        out_detail += "  (" + getShortName(GroupActivity.getPlayername(out_fielderId),15) + ")";
                    else
                        out_detail += " (" + getShortName(GroupActivity.getPlayername(out_fielderId),15) + " / " + getShortName(GroupActivity.getPlayername(out_fielder2Id),15) + ")";
                }
            }

        }
        return out_detail;
    }


    /**
     * Expands dismissal codes to plain words without any player names: "b" becomes bowled, "c" or
     * "c and b" becomes caught, "st" becomes stumped. Any other code, such as "lbw", is returned
     * as is.
     */
    public String getOurOutDescription(String out_details){
        String wicketDetails = out_details;
        if (!out_details.equals("not out")) {
            if (out_details.equals("b"))
                wicketDetails = "bowled";
            else if (out_details.equals("c and b") || out_details.equals("c"))
                wicketDetails = "caught";
            else if (out_details.equals("st"))
                wicketDetails = "stumped";
        }

        return  wicketDetails;
    }


    /**
     * Player count of the side batting in currentInning: the home squad size when that side is
     * "Our Team", otherwise ext_plCount. display_TeamScore uses it for wickets in hand, which is
     * count − 1 − wickets.
     */
    public static int getBatTeamPlayerCount(){
        int p_count=0;

        if(currentInning.equals("1st")){
            if (BatFirst.equals("Our Team"))
                p_count=arrList_our_squad.size();
            else
                p_count=ext_plCount;
        }
        else {
            if (BatSecond.equals("Our Team"))
                p_count=arrList_our_squad.size();
            else
                p_count=ext_plCount;
        }

        return p_count;
    }


    /**
     * Runs per over as score × BallsPerOver ÷ balls bowled, and "0.00" before the first ball,
     * which avoids dividing by zero. When curOverBalls equals BallsPerOver, those balls are
     * already in the completed overs: 50 runs at 8 overs and 6 balls gives 300 ÷ 48 = "6.25". At 7
     * overs and 3 balls it gives 300 ÷ 45 = "6.67".
     */
    public static String get_curIng_CRR() {
        String cur_CRR = "0.00";
        if (curOversCompleted > 0 || curOverBalls > 0) {
            if (curOverBalls == BallsPerOver)
                cur_CRR = df.format((float) curScore * BallsPerOver / ((float) curOversCompleted * BallsPerOver));
            else
                cur_CRR = df.format((float) curScore * BallsPerOver / ((float) curOversCompleted * BallsPerOver + curOverBalls));
        }
        return cur_CRR;
    }

    /**
     * Same calculation as get_curIng_CRR, applied to the first-innings totals.
     */
    public static String get_FI_CRR() {
        String cur_CRR = "0.00";
        if (FI_OversCompleted > 0 || FI_CurrentOverBalls > 0) {
            if (FI_CurrentOverBalls == BallsPerOver)
                cur_CRR = df.format((float) FI_TeamScore * BallsPerOver / ((float) FI_OversCompleted * BallsPerOver));
            else
                cur_CRR = df.format((float) FI_TeamScore * BallsPerOver / ((float) FI_OversCompleted * BallsPerOver + FI_CurrentOverBalls));
        }
        return cur_CRR;
    }

    public static String get_curIng_RequiredRR(){
        // Starting value is Target ÷ TotalOvers. It is kept only when no balls remain, since the
        // branches below replace it otherwise.
        double cur_reqRR= ((float)Target*BallsPerOver /((float)TotalOvers*BallsPerOver));
        String reqRR = df.format(cur_reqRR);

        int ballsToChase = 0;
        int runsToChase = (Target - curScore);

        // Required rate is runs still needed × BallsPerOver ÷ balls left. For example, Target 120
        // in 20 overs with 70 scored at 12.2 overs leaves 50 runs from 46 balls, giving 300 ÷ 46 =
        // "6.52". A completed over adds no extra balls to the count.
        if (curOverBalls == BallsPerOver) {
            ballsToChase = (TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver + 0));

            if (ballsToChase > 0) {
                reqRR = df.format(((float) runsToChase * BallsPerOver / ballsToChase));
            }
        } else {
            ballsToChase = (TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver + curOverBalls));

            if (ballsToChase > 0) {
                reqRR = df.format(((float) runsToChase * BallsPerOver / ballsToChase));
            }
        }

        // A finished innings always reports "0.00", whatever the numbers above gave.
        if(InngState.equals("completed")){
            reqRR = "0.00";
        }

        return reqRR;
    }



    /**
     * Swaps the two batsmen and their states together, so each state stays with its batsman.
     */
    public void changeStrike(){
        String teamStriker = Striker;
        Striker = Non_Striker;
        Non_Striker = teamStriker;

        String teamStrikerState = StrikerState;
        StrikerState = NonStrikerState;
        NonStrikerState = teamStrikerState;
    }



    /**
     * Scrolling marquee text needs single-line mode plus focus and the selected state. A repeat
     * limit of -1 scrolls without end. The title reads "<HOME>  vs  <EXTERNAL>" in upper case, and
     * the subtitle reads "<MatchNumber> (20 Overs)" for a 20-over match.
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

        titleBar.setText(our_teamname.toUpperCase() + "  vs  " + ext_teamname.toUpperCase());
        subtitleBar.setText(MatchNumber + " (" + TotalOvers + " Overs)");
    }


    /**
     * Lowercases the text, then uppercases the first letter of each space-separated word: "hELLO
     * woRLD" becomes "Hello World". Every word must be non-empty, since an empty input or a double
     * space makes charAt(0) throw.
     */
    public static String getCapitalize(String text) {
        String[] arr = text.toLowerCase().split(" ");
        StringBuffer res = new StringBuffer();
        for (int i = 0; i < arr.length; i++) {
            res.append(Character.toUpperCase(arr[i].charAt(0)))
                    .append(arr[i].substring(1)).append(i < arr.length - 1 ? " " : "");
        }
        return res.toString();
    }



    /**
     * Only the literal "Our Team" maps to the home name. Every other id maps to the external name.
     */
    public static String getFormated_teamname(String team_id) {
        if(team_id.equals("Our Team"))
            return our_teamname;
        else
            return ext_teamname;
    }

    /**
     * Redraws the score header from the static fields. It touches the activity's static views and
     * the match center fragment's LL_BatsmenDetails, so both must already exist when it is called.
     */
    public static void display_TeamScore() {
        tv_batFirstTeam.setText(getFormated_teamname(BatFirst));
        tv_batSecTeam.setText(getFormated_teamname(BatSecond));

        tv_tossBar.setTextColor(Color.BLACK);

        if (currentInning.equals("1st")) {

            tv_FI_scoreWkt.setText(LiveMatch_ExternalActivity.curScore + "/" + curWickets);

            // A full over shows as "N.0" because its balls are already in curOversCompleted. For
            // example, 8 overs with 6 balls shows "(8.0 ov)", and 7 overs with 3 balls shows "(7.3
            // ov)".
            if (curOverBalls == BallsPerOver)
                tv_FI_overs.setText("(" + curOversCompleted + ".0 ov)");
            else
                tv_FI_overs.setText("(" + curOversCompleted + "." + LiveMatch_ExternalActivity.curOverBalls + " ov)");

            if (InngState.equals("completed")) {
                tv_FI_CRR.setText("CRR : " + get_curIng_CRR());
            }
            else{

                // The projection treats the remaining overs text as a decimal and multiplies it by
                // the rounded run rate. For example, 70 runs after 74 of 120 balls gives a CRR of
                // "5.68", rounded to 6; 46 balls left gives "7.4", so 70 + 7.4 × 6 = 114.4, shown
                // as 114. The comma is swapped for a dot because df may format with a comma, which
                // parseFloat rejects.
                int remainingBalls = (TotalOvers*BallsPerOver) - (((curOversCompleted*BallsPerOver) + ((curOverBalls == BallsPerOver) ? 0 : curOverBalls)));
                String remaningOvers = (remainingBalls / BallsPerOver) + "." + (remainingBalls % BallsPerOver);
                float crr=Float.parseFloat(get_curIng_CRR().replace(',', '.'));
                int projectedScore = (int)(curScore + (Float.parseFloat(remaningOvers)*Math.round(crr)));
                tv_FI_CRR.setText("CRR : " + get_curIng_CRR()+", Projected score : "+ projectedScore);
            }


            //  FOR 2ND INNING
            tv_SI_scoreWkt.setText("");
            // Before the second innings starts, its row is blanked so values from an earlier draw
            // do not show.
            tv_SI_overs.setText("");
            tv_SI_CRR.setText("");

            tv_tossBar.setText("'" + TossWinTeam + "'" + " won the toss and elected to " + toss_optTo);

            // The batsmen panel is shown only while the home side bats.
            if (BatFirst.equals("Our Team"))
                LiveExternalMatchCenterFragment.LL_BatsmenDetails.setVisibility(View.VISIBLE);
            else
                LiveExternalMatchCenterFragment.LL_BatsmenDetails.setVisibility(View.GONE);

        } else {
            // In the second innings, the live totals go in the second row and the first-innings
            // totals, kept current by retrive_FI_change, go in the first.
            tv_SI_scoreWkt.setText(LiveMatch_ExternalActivity.curScore + "/" + curWickets);
            if (LiveMatch_ExternalActivity.curOverBalls == BallsPerOver)
                tv_SI_overs.setText("(" + curOversCompleted + ".0 ov)");
            else
                tv_SI_overs.setText("(" + curOversCompleted + "." + LiveMatch_ExternalActivity.curOverBalls + " ov)");

            tv_SI_CRR.setText("CRR : " + LiveMatch_ExternalActivity.get_curIng_CRR() +"\n"+ "Required RR : " + LiveMatch_ExternalActivity.get_curIng_RequiredRR());

            //  FOR 1ST INNING
            tv_FI_scoreWkt.setText(FI_TeamScore + "/" + FI_Wickets);
            if (FI_CurrentOverBalls == BallsPerOver)
                tv_FI_overs.setText("(" + FI_OversCompleted + ".0 ov)");
            else
                tv_FI_overs.setText("(" + FI_OversCompleted + "." + FI_CurrentOverBalls + " ov)");

            tv_FI_CRR.setText("CRR : " + get_FI_CRR());

            // For example, Target 120 with 70 scored at 12.2 of 20 overs gives 50 runs from 46
            // balls, which is the text shown while the innings runs.
            int runsToWin = (Target - LiveMatch_ExternalActivity.curScore);
            int ballsToWin;
            if (LiveMatch_ExternalActivity.curOverBalls == BallsPerOver)
                ballsToWin = (TotalOvers * BallsPerOver) - (((curOversCompleted * BallsPerOver) + 0));
            else
                ballsToWin = (TotalOvers * BallsPerOver) - (((curOversCompleted * BallsPerOver) + curOverBalls));

            if (LiveMatch_ExternalActivity.InngState.equals("completed")) {
                tv_tossBar.setTextColor(Color.parseColor("#28B702"));

                String data = "";
                // This exact WinMargin text replaces any computed result.
                if (LiveMatch_ExternalActivity.WinMargin.equals("No Result : Match has been abandoned"))
                    data = LiveMatch_ExternalActivity.WinMargin;
                else {
                    // A chase that reaches Target wins by the wickets in hand. For example, 11
                    // players and 4 wickets down gives 11 − 1 − 4 = 6 wickets, and a margin of 1
                    // uses the singular.
                    if (LiveMatch_ExternalActivity.curScore >= LiveMatch_ExternalActivity.Target) {
                        int wkt_left = getBatTeamPlayerCount() - 1 - LiveMatch_ExternalActivity.curWickets;
                        if (wkt_left == 1)
                            data = "'" + getFormated_teamname(LiveMatch_ExternalActivity.BatSecond) + "' won by " + wkt_left + " wicket";
                        else
                            data = "'" + getFormated_teamname(LiveMatch_ExternalActivity.BatSecond) + "' won by " + wkt_left + " wickets";
                    } else {
                        // Finishing one run short of Target is a tie. Otherwise the side batting
                        // first wins by Target − 1 − score; for example, 100 against a target of
                        // 120 gives 19 runs.
                        if (LiveMatch_ExternalActivity.curScore == LiveMatch_ExternalActivity.Target - 1)
                            data = "Match Tie";
                        else {
                            int run = LiveMatch_ExternalActivity.Target - 1 - LiveMatch_ExternalActivity.curScore;

                            if (run == 1)
                                data = "'" + getFormated_teamname(LiveMatch_ExternalActivity.BatFirst) + "' won by " + run + " run";
                            else
                                data = "'" + getFormated_teamname(LiveMatch_ExternalActivity.BatFirst) + "' won by " + run + " runs";
                        }
                    }
                }

                tv_tossBar.setText(data);
            } else {
                tv_tossBar.setText("'" + getFormated_teamname(BatSecond) + "' needs " + runsToWin + " runs from " + ballsToWin + " balls");
            }


            // Same panel rule as the first innings, judged by the side batting second.
            if (BatSecond.equals("Our Team"))
                LiveExternalMatchCenterFragment.LL_BatsmenDetails.setVisibility(View.VISIBLE);
            else
                LiveExternalMatchCenterFragment.LL_BatsmenDetails.setVisibility(View.GONE);

        }



        // DISPLAY SUPER OVER SCORES
        if (TieState.contains("Super Over")) {
            // A TieState containing "Super Over" shows both tie rows. The second-innings CRR text
            // is replaced by the run rate alone, without the required rate.
            LL_FI_tie.setVisibility(View.VISIBLE);
            LL_SI_tie.setVisibility(View.VISIBLE);
            tv_SI_CRR.setText("CRR : " + get_curIng_CRR());

            // In the first super-over innings, only the batting side's row is filled. It goes
            // under the main first-innings row if that side also batted first in the match, and
            // the filled row gets the blue border.
            if (tieInng.equals("1st")) { // 1ST INNING OF SUPER OVER

                if (tieBatFirstId.equals(BatFirst)) {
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

            } else { // 2ND INNING OF SUPER OVER
                // In the second super-over innings, superOver* belong to the side now batting and
                // FI_superOver* to the side that batted first in the super over. Each goes under
                // the main row of its own side, and the row of the side now batting is drawn blue.
                if (tieBatSecondId.equals(BatFirst)) {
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

                if (tieInngState.equals("completed")) {// 2ND INNING OF SUPER OVER COMPLETED
                    tv_tossBar.setTextColor(Color.parseColor("#28B702"));

                    String dataToShow = "";
                    // A tieWinner of "-" means no winner was stored, so no team name is looked up.
                    if (tieWinner.equals("-"))
                        dataToShow = "Match tied. Super Over Tie winner : -";
                    else
                        dataToShow = "Match Tied. Tie Winner : " + "'" + getFormated_teamname(tieWinner) + "'";

                    tv_tossBar.setText(dataToShow);

                } else { // 2ND INNING OF SUPER OVER RUNNING
                    // Runs needed are one more than the first super-over score, less what has been
                    // scored; balls left are BallsPerOver less balls faced. For example, 12
                    // against 7 after 3 of 6 balls gives 6 runs from 3 balls.
                    tv_tossBar.setText("'" + getFormated_teamname(tieBatSecondId) + "' needs " + ((FI_superOverScore + 1) - superOverScore) + " runs from " + (BallsPerOver - superOverBalls) + " balls to win super over");
                }
            }
        }
        else {
            // Without a super over, the tie rows are hidden. The main rows and the toss bar keep
            // the text set above.
            LL_FI_tie.setVisibility(View.GONE);
            LL_SI_tie.setVisibility(View.GONE);
        }




    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is consumed, by finishing the activity. A key held down with
        // repeats passes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            //code to execute on back button pressed.
            finish();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }


}
