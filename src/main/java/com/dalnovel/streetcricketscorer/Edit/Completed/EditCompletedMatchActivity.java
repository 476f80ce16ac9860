/*
 * Loads one completed match from the match lists that GroupActivity already holds, shows both
 * innings as an expandable scorecard, and lets the user correct batting and bowling rows, change
 * the player of the match, or delete the match. onCreate builds the database references and calls
 * retriveAllMatchData. That method finds the match by id and splits its stored strings into
 * parallel per-innings lists. fill_Show_InningsData then turns those lists into adapter rows, and
 * getsetPOM scores every player and may pick a player of the match. The edit dialogs change the
 * lists, write the rebuilt strings to the match node and redraw. All state is static, so each
 * static helper reads and writes the same fields.
 */
package com.dalnovel.streetcricketscorer.Edit.Completed;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DatabaseReference;
import com.dalnovel.streetcricketscorer.Adapters.EditExpandableScorecardAdapter;
import com.dalnovel.streetcricketscorer.Edit.EditActivity;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.app.Activity;
import java.util.Collections;
import android.text.TextUtils;
import android.util.Log;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;
import java.util.Map;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertAdpater;
import android.view.KeyEvent;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class EditCompletedMatchActivity extends AppCompatActivity {

    /**
     * These three lists run in parallel. Entry k records that player plyid_arrList[k] earned point
     * id pointid_arrList[k], pcount_arrList[k] times. getsetPOM rebuilds them on each call, and
     * the same player id can appear in many entries.
     */
    public static ArrayList<String> pcount_arrList;
    public static ArrayList<String> plyid_arrList ;
    public static ArrayList<String> pointid_arrList ;
    TabLayout tabLayout;
    /**
     * Match-level values for the selected match. Most are copied from GroupActivity's
     * completed-match lists in retriveAllMatchData. MatchId and callFrom come from the intent
     * extras, and GroupId comes from GroupActivity.grpid.
     */
    public static String Series, Ground, Winner, WinMargin, POM, MatchId, MatchNumber, Group, MatchEndDate, GroupId, MatchFormat,
            toss_optTo, scorer, callFrom;
    /**
     * BatFirst and BatSecond hold a side tag, not a team name. The code compares them with
     * "External Team" and "Our Team" to decide which rows get names, points and fielding credit.
     * The only assignment of currentInning shown is "2nd", in retriveAllMatchData.
     */
    public static String BatFirst, BatSecond, MatchStartDate, MatchState, MatchType, TossWinTeamId, currentInning;
    /**
     * Replaced by the stored value when a match loads. The over validation, the economy
     * calculation and getCRR all read it. The value 6 applies only until a match is found.
     */
    public static int BallsPerOver = 6;
    public static int TotalOvers;
    /**
     * These views are static so that static methods can update them. They point at the views of
     * the most recently created instance of this activity.
     */
    public static TextView titleBar, subtitleBar, tv_result;
    ImageView img_back;
    public static Toolbar mToolbar;
    /**
     * The ExpandableListView shows one group per innings, in the order the titles are added to
     * expandableListTitle.
     */
    public static ExpandableListView exp_list; // expandableListView Object
    /**
     * The adapter holds the same expandableListTitle and expandableListDetail objects.
     * fill_Show_InningsData clears and refills them in place and then calls notifyDataSetChanged,
     * so replacing those collections without making a new adapter would leave the list showing
     * stale rows.
     */
    public static EditExpandableScorecardAdapter BAdapter;
    /**
     * The key is a group title such as "Lions:145/6 (20.0 ov)". The value is that innings' row
     * strings, with fields separated by backticks.
     */
    public static HashMap<String,List<String>> expandableListDetail;
    public static List<String> expandableListTitle;
    public static EditActivity edit;
    /**
     * Both the minimum and the maximum fraction digits are 2, so 150 formats as "150.00" and 6.818
     * as "6.82". Strike rates, economy and run rates all go through this formatter.
     */
    public static DecimalFormat df;
    /**
     * A non-cancelable progress dialog. It is shown before the first load and during deletion, and
     * dismissed at the end of fill_Show_InningsData, getsetPOM and the delete callback.
     */
    public static ProgressDialog progressDialog;

    MenuItem item1;

    /**
     * Player count for a side stored as "External Team". That side's squad field holds a number
     * instead of ids. It sets the upper bound for the "Batsmen_n" placeholders listed as yet to
     * bat.
     */
    public static int ext_plCount;

    public static GroupActivity grpAct;
    /**
     * Player-of-the-match views. RL_POM_1 shows the first id and RL_POM_2 the second. RL_add_POM
     * appears when there is only one, and tv_no_POM replaces both when POM is "Given to Opposite
     * Team".
     */
    public static CircleImageView pom_ImageView1, pom_ImageView2;
    public static RelativeLayout RL_add_POM, RL_POM_1, RL_POM_2;
    public static TextView tv_POM1, tv_POM_team1, tv_POM2, tv_POM_team2, tv_no_POM;
    public static ImageView img_close_pom2;

    /**
     * mGroupsDatabase is Groups/GroupId and matchDatabase is CompletedMatches/MatchId beneath it.
     * Every edit and player-of-the-match save on this screen writes through matchDatabase with
     * updateChildren.
     */
    public static DatabaseReference mGroupsDatabase, matchDatabase;

    // First innings
    public static String FI_Captain, FI_customTeamname, FI_overs, FI_keeper;
    /**
     * Raw encoded commentary, commentary stats, fastest-milestone and hat-trick strings for the
     * first innings. They are kept as text and are only rewritten when an edit replaces a player
     * id.
     */
    public static String FI_Commentry_data, FI_Commentry_stats, FI_fastest30s50s100s_data, FI_hattrick_data;
    /**
     * Totals for the first innings. The extras fields come from a five-part comma string in the
     * order bye, leg bye, wide, no ball, penalty.
     */
    public static int FI_score, FI_Wickets, FI_Bye, FI_LegBye, FI_NoBall, FI_Penalty, FI_Wide, FI_LatsOverRuns;
    /**
     * Player ids of the side batting first. It stays empty when that side is an external team,
     * whose squad field holds only a count.
     */
    public static ArrayList<String> FI_squad;
    /**
     * Parallel lists indexed by batting position, so index i in each list describes the same
     * batsman. They are filled from the batting string in exactly this section order and
     * serialized back in the same order.
     */
    public static ArrayList<String> FI_BattingPID_arrList, FI_BatsmenRuns_arrList, FI_BatsmenBallsF_arrList, FI_BatsmenSR_arrList,
            FI_Batsmen4s_arrList, FI_Batsmen6s_arrList, FI_BatsmenOutDetails_arrList, FI_BatsmenOut_byFielder_arrList,
            FI_BatsmenOut_byFielder2_arrList, FI_BatsmenOut_byBowler_arrList;
    /**
     * Also indexed by batting position. The wicket number at index i tells which wicket that
     * batsman was, and the fall-of-wickets text looks up each wicket number with indexOf.
     */
    public static ArrayList<String> FI_WicketNo_arrList, FI_FallAtScore_arrList, FI_FallAtOver_arrList;
    /**
     * Parallel partnership lists, one index per partnership: both partner ids, runs, balls, out
     * detail, then each partner's runs and balls.
     */
    public static ArrayList<String> FI_PshipPartners1_arrList, FI_PshipPartners2_arrList, FI_PartnershipRuns_arrList,
            FI_PartnershipBalls_arrList, FI_PartnershipOutDetails_arrList, FI_PshipPartners1_runs_arrList,
            FI_PshipPartners2_runs_arrList, FI_PshipPartners1_balls_arrList, FI_PshipPartners2_balls_arrList;
    /**
     * Parallel bowling lists indexed by bowling position. In the stored string the economy section
     * comes before dots, which differs from the declaration order here.
     */
    public static ArrayList<String> FI_BowlingPID_arrList, FI_BowlerOvers_arrList, FI_BowlerMaiden_arrList, FI_BowlerRuns_arrList,
            FI_BowlerWickets_arrList, FI_BowlerDot_arrList, FI_Bowler4s_arrList, FI_Bowler6s_arrList, FI_BowlerEconomy_arrList,
            FI_BowlerExtrasWide_arrList, FI_BowlerExtrasNoBall_arrList;

    // Second innings
    public static String SI_Captain, SI_customTeamname, SI_overs, SI_keeper;
    /**
     * Second-innings counterparts of the FI_ fields, with the same layouts and the same
     * parallel-list rules, for the side batting second.
     */
    public static String SI_Commentry_data, SI_Commentry_stats, SI_fastest30s50s100s_data, SI_hattrick_data;
    public static int SI_score, SI_Wickets, SI_Bye, SI_LegBye, SI_NoBall, SI_Penalty, SI_Wide, SI_LatsOverRuns;
    public static ArrayList<String> SI_squad;
    public static ArrayList<String> SI_BattingPID_arrList, SI_BatsmenRuns_arrList, SI_BatsmenBallsF_arrList, SI_BatsmenSR_arrList,
            SI_Batsmen4s_arrList, SI_Batsmen6s_arrList, SI_BatsmenOutDetails_arrList, SI_BatsmenOut_byFielder_arrList,
            SI_BatsmenOut_byFielder2_arrList, SI_BatsmenOut_byBowler_arrList;
    public static ArrayList<String> SI_WicketNo_arrList, SI_FallAtScore_arrList, SI_FallAtOver_arrList;
    public static ArrayList<String> SI_PshipPartners1_arrList, SI_PshipPartners2_arrList, SI_PartnershipRuns_arrList,
            SI_PartnershipBalls_arrList, SI_PartnershipOutDetails_arrList, SI_PshipPartners1_runs_arrList,
            SI_PshipPartners2_runs_arrList, SI_PshipPartners1_balls_arrList, SI_PshipPartners2_balls_arrList;
    public static ArrayList<String> SI_BowlingPID_arrList, SI_BowlerOvers_arrList, SI_BowlerMaiden_arrList, SI_BowlerRuns_arrList,
            SI_BowlerWickets_arrList, SI_BowlerDot_arrList, SI_Bowler4s_arrList, SI_Bowler6s_arrList, SI_BowlerEconomy_arrList,
            SI_BowlerExtrasWide_arrList, SI_BowlerExtrasNoBall_arrList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every view id looked up below, including the player-of-the-match
        // panels used by displayPOM.
        setContentView(R.layout.activity_edit_completed_match);
        titleBar = (TextView) findViewById(R.id.toolbar_title);
        subtitleBar = (TextView) findViewById(R.id.toolbar_subtitle);
        img_back = (ImageView) findViewById(R.id.img_back);
        mToolbar = (Toolbar) findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        // Clearing the built-in title lets the custom title and subtitle TextViews act as the
        // toolbar title.
        getSupportActionBar().setTitle(null);
        exp_list = (ExpandableListView)findViewById(R.id.expandableListView);
        tv_result = (TextView)findViewById(R.id.textview_result);
        // Plain instances made with new, not started as activities. grpAct is used to reach player
        // lookups and the completed-match lists, and EditActivity is read through its static
        // mDatabase.
        grpAct = new GroupActivity();
        edit = new EditActivity();

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        // Non-cancelable, so the user cannot dismiss the loading dialog while the scorecard is
        // built.
        progressDialog.setCancelable(false);




        // Without extras, none of the listeners, database references or data loading below are set
        // up, and the screen stays empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            callFrom = extras.getString("callingFrom");
            MatchId = extras.getString("matchid");

            // GroupActivity.grpid must already be set, and EditActivity.mDatabase must already
            // exist. Both are static values read here rather than passed in the intent.
            GroupId = GroupActivity.grpid;
            mGroupsDatabase = EditActivity.mDatabase.child("Groups").child(GroupId);
            // Path Groups/GroupId/CompletedMatches/MatchId. Every save made by the edit methods on
            // this screen lands under this node.
            matchDatabase = mGroupsDatabase.child("CompletedMatches").child(MatchId);


            // The instance is created and then discarded; getSubscriptionPlan is called as a
            // static method on the class.
            new NavigationActivity();
            // Only for the plan named in this string, Firebase keeps the group and match paths
            // synced and cached locally.
            if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) {
                mGroupsDatabase.keepSynced(true);
                matchDatabase.keepSynced(true);
            }

            // Fresh point lists for this screen. getsetPOM replaces them again whenever it runs.
            plyid_arrList = new ArrayList<>();
            pointid_arrList = new ArrayList<>();
            pcount_arrList = new ArrayList<String>();

            tabLayout = (TabLayout) findViewById(R.id.tablayout);

            // The back arrow in the custom toolbar closes the screen, the same as the hardware
            // back key in onKeyDown.
            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            pom_ImageView1 = findViewById(R.id.profile_image_POM);
            tv_POM1 = findViewById(R.id.tv_POM);
            tv_POM_team1 = findViewById(R.id.tv_POM_team);
            pom_ImageView2 = findViewById(R.id.profile_image_POM2);
            tv_POM2 = findViewById(R.id.tv_POM2);
            tv_POM_team2 = findViewById(R.id.tv_POM_team2);
            img_close_pom2 = findViewById(R.id.img_close_pom2);
            tv_no_POM = findViewById(R.id.tv_no_POM);
            RL_POM_1 = findViewById(R.id.RL_POM);
            RL_POM_2 = findViewById(R.id.RL_POM2);
            RL_add_POM = findViewById(R.id.RL_add_POM);

            // Tapping the first player-of-the-match panel opens the picker for slot 1, which
            // replaces the first id.
            RL_POM_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog_pom(1);
                }
            });

            // The second panel and the "add" panel below both open slot 2, which sets or replaces
            // the second id.
            RL_POM_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog_pom(2);
                }
            });

            RL_add_POM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog_pom(2);
                }
            });

            // The close icon on the second panel keeps only the first id.
            img_close_pom2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removePom2();
                }
            });

            // Two fixed decimal places. retriveAllMatchData recreates this formatter with the same
            // settings after a match is found.
            df = new DecimalFormat("#.##");
            df.setMaximumFractionDigits(2);
            df.setMinimumFractionDigits(2);

            // Shown before loading. If no completed match has MatchId, nothing in the load path
            // dismisses it.
            progressDialog.show();

            // The activity is passed so the adapter and dialogs created by the static methods have
            // a context.
            retriveAllMatchData(this);


        }



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Adds the delete action handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_delete_match, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Delete only opens a confirmation dialog; nothing is removed until the user confirms
        // there. The call to super still runs afterwards.
        if (item.getItemId() == R.id.item_delete_match) {
            deleteMatch();
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Resets match and innings values to empty strings and zeros, and gives every innings list a
     * new ArrayList. This matters because parsing appends with Collections.addAll; reloading
     * without a reset would duplicate every entry. Series, Ground, MatchType, BallsPerOver, the
     * last-over runs, the commentary strings and ext_plCount are not reset here and keep earlier
     * values until the load overwrites them.
     */
    public static void initialiseVariables() {
        BatFirst = "";
        BatSecond = "";
        MatchState = "";
        MatchFormat = "" ;
        MatchStartDate = "";
        MatchEndDate = "";
        POM = "";
        Winner = "";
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
        FI_squad = new ArrayList<String>();
        FI_BattingPID_arrList = new ArrayList<String>();
        FI_BatsmenRuns_arrList = new ArrayList<String>();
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
        FI_BowlerEconomy_arrList = new ArrayList<>();
        FI_BowlerExtrasWide_arrList = new ArrayList<>();
        FI_BowlerExtrasNoBall_arrList = new ArrayList<>();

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
        SI_squad = new ArrayList<String>();
        SI_BattingPID_arrList = new ArrayList<String>();
        SI_BatsmenRuns_arrList = new ArrayList<String>();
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
        SI_BowlerEconomy_arrList = new ArrayList<>();
        SI_BowlerExtrasWide_arrList = new ArrayList<>();
        SI_BowlerExtrasNoBall_arrList = new ArrayList<>();


    }



    // Loads the stored data of the completed match with MatchId into the static fields and
    // lists, then builds the scorecard adapter and shows both innings.
    public static void retriveAllMatchData(Activity activity_Shedule) {
        // Must run before parsing, because every list below is filled by appending.
        initialiseVariables();
        // Linear search of GroupActivity's parallel completed-match lists. The matching index i is
        // then used for every one of them. Only the first match is used, and nothing happens when
        // no id matches.
        for (int i = 0; i < GroupActivity.completed_arr_MatchId.size(); i++) {
            if (GroupActivity.completed_arr_MatchId.get(i).equals(MatchId)) {

                BatFirst = GroupActivity.completed_arr_BatFirst.get(i);
                BatSecond = GroupActivity.completed_arr_BatSecond.get(i);

                Ground = GroupActivity.completed_arr_ground.get(i);
                MatchEndDate = GroupActivity.completed_arr_MatchEndDate.get(i);
                MatchStartDate = GroupActivity.completed_arr_MatchStartDate.get(i);
                MatchFormat = GroupActivity.completed_arr_format.get(i);
                MatchNumber = GroupActivity.completed_arr_mnum.get(i);
                MatchType = GroupActivity.completed_arr_mTypes.get(i);

                // The stored totals and counts are strings; Integer.parseInt throws
                // NumberFormatException if one is not a whole number.
                TotalOvers = Integer.parseInt(GroupActivity.completed_arr_TotalOvers.get(i));
                BallsPerOver = Integer.parseInt(GroupActivity.completed_arr_BallsPerOver.get(i));
                Series = GroupActivity.completed_arr_series.get(i);
                TossWinTeamId = GroupActivity.completed_arr_TossWin.get(i);
                Winner = GroupActivity.completed_arr_Winner.get(i);
                WinMargin = GroupActivity.completed_arr_WinMargin.get(i);
                toss_optTo = GroupActivity.completed_arr_electedTo.get(i);
                scorer = GroupActivity.completed_arr_scorer.get(i);
                POM = GroupActivity.completed_arr_POM.get(i);

                // Both innings are complete for a stored match, so the inning marker is fixed at
                // the second.
                currentInning = "2nd";

                FI_Captain = GroupActivity.completed_arr_FI_Captain.get(i);
                FI_keeper = GroupActivity.completed_arr_FI_Keeper.get(i);
                FI_customTeamname = GroupActivity.completed_arr_FI_tmname.get(i);
                FI_score = Integer.parseInt(GroupActivity.completed_arr_FI_score.get(i));
                FI_Wickets = Integer.parseInt(GroupActivity.completed_arr_FI_wkt.get(i));
                FI_overs = GroupActivity.completed_arr_FI_Overs.get(i);
                // Example: "2,1,5,0,0" gives bye 2, leg bye 1, wide 5, no ball 0, penalty 0. Fewer
                // than five parts throws ArrayIndexOutOfBoundsException.
                String[] firstInning_extArr = GroupActivity.completed_arr_FI_extras.get(i).split(",");
                FI_Bye = Integer.parseInt(firstInning_extArr[0]);
                FI_LegBye = Integer.parseInt(firstInning_extArr[1]);
                FI_Wide = Integer.parseInt(firstInning_extArr[2]);
                FI_NoBall = Integer.parseInt(firstInning_extArr[3]);
                FI_Penalty = Integer.parseInt(firstInning_extArr[4]);
                FI_LatsOverRuns = Integer.parseInt(GroupActivity.completed_arr_FI_LastOverRuns.get(i));

                // For an external team batting first, the squad field holds a player count such as
                // "11", not ids. FI_squad then stays empty, and later code uses ext_plCount for
                // that side.
                if ((MatchType.equals("External Match")) && (BatFirst.equals("External Team"))) {
                    ext_plCount = Integer.parseInt(GroupActivity.completed_arr_FI_Squad.get(i));
                } else {
                    // For our team the squad field is a comma-separated list of player ids, in
                    // stored order.
                    String[] firstInning_Squad = GroupActivity.completed_arr_FI_Squad.get(i).split(",");
                    Collections.addAll(FI_squad, firstInning_Squad);
                }

                String[] firstInning_BattingData1;
                String temp_BattingData = GroupActivity.completed_arr_FI_BattingData.get(i);
                String temp_PshipData = GroupActivity.completed_arr_FI_pshipData.get(i);
                String temp_BowlingData = GroupActivity.completed_arr_FI_BowlingData.get(i);
                FI_Commentry_data = GroupActivity.completed_arr_FI_commntryData.get(i);
                FI_Commentry_stats = GroupActivity.completed_arr_FI_commntryStats.get(i);
                FI_fastest30s50s100s_data = GroupActivity.completed_arr_FI_fastest3050100.get(i);
                FI_hattrick_data = GroupActivity.completed_arr_FI_HattrickData.get(i);

                // The batting string has 13 backtick-separated sections, each a comma list in
                // batting order: ids, runs, balls, strike rate, 4s, 6s, out type, fielder, second
                // fielder, bowler, wicket number, fall score and fall over. String.split drops
                // trailing empty pieces, so all 13 sections must be present or a later index
                // throws. An empty section becomes a one-element list holding "", which is why
                // later loops skip empty ids.
                firstInning_BattingData1 = temp_BattingData.split("`");
                if (firstInning_BattingData1.length > 0) {
                    String[] temp_BattingPID = firstInning_BattingData1[0].split(",");
                    Collections.addAll(FI_BattingPID_arrList, temp_BattingPID);

                    String[] temp_Batsman = firstInning_BattingData1[1].split(",");
                    Collections.addAll(FI_BatsmenRuns_arrList, temp_Batsman);

                    String[] temp_BallsF = firstInning_BattingData1[2].split(",");
                    Collections.addAll(FI_BatsmenBallsF_arrList, temp_BallsF);

                    String[] temp_SR = firstInning_BattingData1[3].split(",");
                    Collections.addAll(FI_BatsmenSR_arrList, temp_SR);

                    String[] temp_4s = firstInning_BattingData1[4].split(",");
                    Collections.addAll(FI_Batsmen4s_arrList, temp_4s);

                    String[] temp_6s = firstInning_BattingData1[5].split(",");
                    Collections.addAll(FI_Batsmen6s_arrList, temp_6s);

                    String[] temp_OutDetail = firstInning_BattingData1[6].split(",");
                    Collections.addAll(FI_BatsmenOutDetails_arrList, temp_OutDetail);

                    String[] temp_OutFielder = firstInning_BattingData1[7].split(",");
                    Collections.addAll(FI_BatsmenOut_byFielder_arrList, temp_OutFielder);

                    String[] temp_OutFielder2 = firstInning_BattingData1[8].split(",");
                    Collections.addAll(FI_BatsmenOut_byFielder2_arrList, temp_OutFielder2);

                    String[] temp_OutBowler = firstInning_BattingData1[9].split(",");
                    Collections.addAll(FI_BatsmenOut_byBowler_arrList, temp_OutBowler);

                    String[] temp_WktNo = firstInning_BattingData1[10].split(",");
                    Collections.addAll(FI_WicketNo_arrList, temp_WktNo);

                    String[] temp_FWktScore = firstInning_BattingData1[11].split(",");
                    Collections.addAll(FI_FallAtScore_arrList, temp_FWktScore);

                    String[] temp_FWktOver = firstInning_BattingData1[12].split(",");
                    Collections.addAll(FI_FallAtOver_arrList, temp_FWktOver);

                }

                // Partnership string: nine backtick sections in the order partner 1 ids, partner 2
                // ids, runs, balls, out details, partner 1 runs, partner 2 runs, partner 1 balls,
                // partner 2 balls.
                String[] firstInning_PshipData = temp_PshipData.split("`");
                if (firstInning_PshipData.length > 0) {
                    String[] temp_parshipP1 = firstInning_PshipData[0].split(",");
                    Collections.addAll(FI_PshipPartners1_arrList, temp_parshipP1);

                    String[] temp_parshipP2 = firstInning_PshipData[1].split(",");
                    Collections.addAll(FI_PshipPartners2_arrList, temp_parshipP2);

                    String[] temp_parshipRuns = firstInning_PshipData[2].split(",");
                    Collections.addAll(FI_PartnershipRuns_arrList, temp_parshipRuns);

                    String[] temp_parshipBalls = firstInning_PshipData[3].split(",");
                    Collections.addAll(FI_PartnershipBalls_arrList, temp_parshipBalls);

                    String[] temp_parshipOut = firstInning_PshipData[4].split(",");
                    Collections.addAll(FI_PartnershipOutDetails_arrList, temp_parshipOut);

                    String[] temp_p1Runs = firstInning_PshipData[5].split(",");
                    Collections.addAll(FI_PshipPartners1_runs_arrList, temp_p1Runs);

                    String[] temp_p2Runs = firstInning_PshipData[6].split(",");
                    Collections.addAll(FI_PshipPartners2_runs_arrList, temp_p2Runs);

                    String[] temp_p1Balls = firstInning_PshipData[7].split(",");
                    Collections.addAll(FI_PshipPartners1_balls_arrList, temp_p1Balls);

                    String[] temp_p2Balls = firstInning_PshipData[8].split(",");
                    Collections.addAll(FI_PshipPartners2_balls_arrList, temp_p2Balls);

                }

                // Bowling string: eleven sections in the order ids, overs, maidens, runs, wickets,
                // economy, dots, 4s, 6s, wides, no balls. updateBowlerDetails writes them back in
                // the same order.
                String[] firstInning_BowlingData = temp_BowlingData.split("`");
                if (firstInning_BowlingData.length > 0) {
                    String[] temp_BID = firstInning_BowlingData[0].split(",");
                    Collections.addAll(FI_BowlingPID_arrList, temp_BID);

                    String[] temp_BOv = firstInning_BowlingData[1].split(",");
                    Collections.addAll(FI_BowlerOvers_arrList, temp_BOv);

                    String[] temp_BMaiden = firstInning_BowlingData[2].split(",");
                    Collections.addAll(FI_BowlerMaiden_arrList, temp_BMaiden);

                    String[] temp_BRuns = firstInning_BowlingData[3].split(",");
                    Collections.addAll(FI_BowlerRuns_arrList, temp_BRuns);

                    String[] temp_BWwickets = firstInning_BowlingData[4].split(",");
                    Collections.addAll(FI_BowlerWickets_arrList, temp_BWwickets);

                    String[] temp_BEconomy = firstInning_BowlingData[5].split(",");
                    Collections.addAll(FI_BowlerEconomy_arrList, temp_BEconomy);

                    String[] temp_BDots = firstInning_BowlingData[6].split(",");
                    Collections.addAll(FI_BowlerDot_arrList, temp_BDots);

                    String[] temp_B4sHit = firstInning_BowlingData[7].split(",");
                    Collections.addAll(FI_Bowler4s_arrList, temp_B4sHit);

                    String[] temp_B6sHit = firstInning_BowlingData[8].split(",");
                    Collections.addAll(FI_Bowler6s_arrList, temp_B6sHit);

                    String[] temp_BWideExtras = firstInning_BowlingData[9].split(",");
                    Collections.addAll(FI_BowlerExtrasWide_arrList, temp_BWideExtras);

                    String[] temp_BNBallExtras = firstInning_BowlingData[10].split(",");
                    Collections.addAll(FI_BowlerExtrasNoBall_arrList, temp_BNBallExtras);

                }

                // The second innings is parsed exactly like the first, into the SI_ fields.
                SI_Captain = GroupActivity.completed_arr_SI_Captain.get(i);
                SI_keeper = GroupActivity.completed_arr_SI_Keeper.get(i);
                SI_customTeamname = GroupActivity.completed_arr_SI_tmname.get(i);
                SI_score = Integer.parseInt(GroupActivity.completed_arr_SI_score.get(i));
                SI_Wickets = Integer.parseInt(GroupActivity.completed_arr_SI_wkt.get(i));
                SI_overs = GroupActivity.completed_arr_SI_Overs.get(i);
                String[] secondInning_extArr = GroupActivity.completed_arr_SI_extras.get(i).split(",");
                SI_Bye = Integer.parseInt(secondInning_extArr[0]);
                SI_LegBye = Integer.parseInt(secondInning_extArr[1]);
                SI_Wide = Integer.parseInt(secondInning_extArr[2]);
                SI_NoBall = Integer.parseInt(secondInning_extArr[3]);
                SI_Penalty = Integer.parseInt(secondInning_extArr[4]);
                SI_LatsOverRuns = Integer.parseInt(GroupActivity.completed_arr_SI_LastOverRuns.get(i));

                // Same squad rule as the first innings. Both sides write ext_plCount, so whichever
                // innings is external sets it.
                if ((MatchType.equals("External Match")) && (BatSecond.equals("External Team"))) {
                    ext_plCount = Integer.parseInt(GroupActivity.completed_arr_SI_Squad.get(i));
                } else {
                    String[] secondInning_Squad = GroupActivity.completed_arr_SI_Squad.get(i).split(",");
                    Collections.addAll(SI_squad, secondInning_Squad);
                }

                String[] secondInning_BattingData1;
                String temp_BattingData1 = GroupActivity.completed_arr_SI_BattingData.get(i);
                String temp_PshipData1 = GroupActivity.completed_arr_SI_pshipData.get(i);
                String temp_BowlingData1 = GroupActivity.completed_arr_SI_BowlingData.get(i);
                SI_Commentry_data = GroupActivity.completed_arr_SI_commntryData.get(i);
                SI_Commentry_stats = GroupActivity.completed_arr_SI_commntryStats.get(i);
                SI_fastest30s50s100s_data = GroupActivity.completed_arr_SI_fastest3050100.get(i);
                SI_hattrick_data = GroupActivity.completed_arr_SI_HattrickData.get(i);

                // Same 13-section batting layout as the first innings.
                secondInning_BattingData1 = temp_BattingData1.split("`");
                if (secondInning_BattingData1.length > 0) {
                    String[] temp_BattingPID1 = secondInning_BattingData1[0].split(",");
                    Collections.addAll(SI_BattingPID_arrList, temp_BattingPID1);

                    String[] temp_Batsman1 = secondInning_BattingData1[1].split(",");
                    Collections.addAll(SI_BatsmenRuns_arrList, temp_Batsman1);

                    String[] temp_BallsF1 = secondInning_BattingData1[2].split(",");
                    Collections.addAll(SI_BatsmenBallsF_arrList, temp_BallsF1);

                    String[] temp_SR1 = secondInning_BattingData1[3].split(",");
                    Collections.addAll(SI_BatsmenSR_arrList, temp_SR1);

                    String[] temp_4s1 = secondInning_BattingData1[4].split(",");
                    Collections.addAll(SI_Batsmen4s_arrList, temp_4s1);

                    String[] temp_6s1 = secondInning_BattingData1[5].split(",");
                    Collections.addAll(SI_Batsmen6s_arrList, temp_6s1);

                    String[] temp_OutDetail1 = secondInning_BattingData1[6].split(",");
                    Collections.addAll(SI_BatsmenOutDetails_arrList, temp_OutDetail1);

                    String[] temp_OutFielder1 = secondInning_BattingData1[7].split(",");
                    Collections.addAll(SI_BatsmenOut_byFielder_arrList, temp_OutFielder1);

                    String[] temp_OutFielder21 = secondInning_BattingData1[8].split(",");
                    Collections.addAll(SI_BatsmenOut_byFielder2_arrList, temp_OutFielder21);

                    String[] temp_OutBowler1 = secondInning_BattingData1[9].split(",");
                    Collections.addAll(SI_BatsmenOut_byBowler_arrList, temp_OutBowler1);

                    String[] temp_WktNo1 = secondInning_BattingData1[10].split(",");
                    Collections.addAll(SI_WicketNo_arrList, temp_WktNo1);

                    String[] temp_FWktScore1 = secondInning_BattingData1[11].split(",");
                    Collections.addAll(SI_FallAtScore_arrList, temp_FWktScore1);

                    String[] temp_FWktOver1 = secondInning_BattingData1[12].split(",");
                    Collections.addAll(SI_FallAtOver_arrList, temp_FWktOver1);

                }

                // Same nine-section partnership layout as the first innings.
                String[] secondInning_PshipData = temp_PshipData1.split("`");
                if (secondInning_PshipData.length > 0) {
                    String[] temp_parshipP11 = secondInning_PshipData[0].split(",");
                    Collections.addAll(SI_PshipPartners1_arrList, temp_parshipP11);

                    String[] temp_parshipP21 = secondInning_PshipData[1].split(",");
                    Collections.addAll(SI_PshipPartners2_arrList, temp_parshipP21);

                    String[] temp_parshipRuns1 = secondInning_PshipData[2].split(",");
                    Collections.addAll(SI_PartnershipRuns_arrList, temp_parshipRuns1);

                    String[] temp_parshipBalls1 = secondInning_PshipData[3].split(",");
                    Collections.addAll(SI_PartnershipBalls_arrList, temp_parshipBalls1);

                    String[] temp_parshipOut1 = secondInning_PshipData[4].split(",");
                    Collections.addAll(SI_PartnershipOutDetails_arrList, temp_parshipOut1);

                    String[] temp_p1Runs1 = secondInning_PshipData[5].split(",");
                    Collections.addAll(SI_PshipPartners1_runs_arrList, temp_p1Runs1);

                    String[] temp_p2Runs1 = secondInning_PshipData[6].split(",");
                    Collections.addAll(SI_PshipPartners2_runs_arrList, temp_p2Runs1);

                    String[] temp_p1Balls1 = secondInning_PshipData[7].split(",");
                    Collections.addAll(SI_PshipPartners1_balls_arrList, temp_p1Balls1);

                    String[] temp_p2Balls1 = secondInning_PshipData[8].split(",");
                    Collections.addAll(SI_PshipPartners2_balls_arrList, temp_p2Balls1);

                }

                // Same eleven-section bowling layout as the first innings, with economy before
                // dots.
                String[] secondInning_BowlingData = temp_BowlingData1.split("`");
                if (secondInning_BowlingData.length > 0) {
                    String[] temp_BID1 = secondInning_BowlingData[0].split(",");
                    Collections.addAll(SI_BowlingPID_arrList, temp_BID1);

                    String[] temp_BOv1 = secondInning_BowlingData[1].split(",");
                    Collections.addAll(SI_BowlerOvers_arrList, temp_BOv1);

                    String[] temp_BMaiden1 = secondInning_BowlingData[2].split(",");
                    Collections.addAll(SI_BowlerMaiden_arrList, temp_BMaiden1);

                    String[] temp_BRuns1 = secondInning_BowlingData[3].split(",");
                    Collections.addAll(SI_BowlerRuns_arrList, temp_BRuns1);

                    String[] temp_BWwickets1 = secondInning_BowlingData[4].split(",");
                    Collections.addAll(SI_BowlerWickets_arrList, temp_BWwickets1);

                    String[] temp_BEconomy1 = secondInning_BowlingData[5].split(",");
                    Collections.addAll(SI_BowlerEconomy_arrList, temp_BEconomy1);

                    String[] temp_BDots1 = secondInning_BowlingData[6].split(",");
                    Collections.addAll(SI_BowlerDot_arrList, temp_BDots1);

                    String[] temp_B4sHit1 = secondInning_BowlingData[7].split(",");
                    Collections.addAll(SI_Bowler4s_arrList, temp_B4sHit1);

                    String[] temp_B6sHit1 = secondInning_BowlingData[8].split(",");
                    Collections.addAll(SI_Bowler6s_arrList, temp_B6sHit1);

                    String[] temp_BWideExtras1 = secondInning_BowlingData[9].split(",");
                    Collections.addAll(SI_BowlerExtrasWide_arrList, temp_BWideExtras1);

                    String[] temp_BNBallExtras1 = secondInning_BowlingData[10].split(",");
                    Collections.addAll(SI_BowlerExtrasNoBall_arrList, temp_BNBallExtras1);

                }

                // Needs both custom team names, which were set above.
                showTitleBar();
                df = new DecimalFormat("#.##");
                df.setMaximumFractionDigits(2);
                df.setMinimumFractionDigits(2);

                // A new adapter is built on every load and given the "Completed" mode and the
                // match type. fill_Show_InningsData later fills the map and title list that the
                // adapter shares.
                expandableListDetail = new HashMap<String, List<String>>();
                expandableListTitle = new ArrayList<String>();
                BAdapter = new EditExpandableScorecardAdapter(activity_Shedule, expandableListTitle, expandableListDetail, "Completed", MatchType);
                exp_list.setAdapter(BAdapter);
                // The rows are drawn first, and this also dismisses the progress dialog. getsetPOM
                // then works from the same parsed lists and may write a player of the match.
                fill_Show_InningsData();
                getsetPOM();

                // Stops at the first matching id, so a duplicate id later in the lists is ignored.
                break;
            }
        }
    }

    // Set app title, e.g. "TeamA vs TeamB"
    public static void showTitleBar() {
        // A marquee scrolls only while the view is single-line, selected and focused. Both title
        // views get all of these settings, and a repeat limit of -1 scrolls forever.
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

        titleBar.setText(FI_customTeamname + " vs " + SI_customTeamname);
        // Example: MatchNumber "Match 5", 20 overs and "Internal Match" give "Match No. Match 5
        // (20 Overs) | Internal Match".
        subtitleBar.setText("Match No. " + MatchNumber + " (" + TotalOvers + " Overs) | " + MatchType);

    }

    // fill complete match data and create expandable list for each innings
    public static void fill_Show_InningsData() {
        // Cleared in place rather than replaced, because the adapter holds these exact objects.
        expandableListDetail.clear();
        expandableListTitle.clear();

        String headerString, ballsFaced, out_description, player;

        // Each row is a backtick string. It starts with the section ("Batting" or "Bowling") and
        // the row kind (Header, Data, Extras, Total, Yet to bat, Fall of wickets), followed by
        // that kind's fields. Data rows end with "1st" or "2nd" so a row can be traced back to its
        // innings lists.
        List<String> Innings1BattingData = new ArrayList<>();
        List<String> Innings2BattingData = new ArrayList<>();


        // The header row carries the batting side tag.
        String string1 = "Batting`" + "Header" + "`" + BatFirst;
        Innings1BattingData.add(string1);
        // The inner braces only form a block and change nothing.
        for (int i = 0; i < FI_BattingPID_arrList.size(); i++) {
            {
                // External batsmen have no names or strike rate. Despite its name, ballsFaced
                // holds the batting id here. The row carries the id, fall score, fall over and
                // dismissal text.
                if (BatFirst.equals("External Team")) {
                    ballsFaced = FI_BattingPID_arrList.get(i);
                    out_description = getOut_description(FI_BatsmenOutDetails_arrList.get(i), FI_BatsmenOut_byBowler_arrList.get(i), FI_BatsmenOut_byFielder_arrList.get(i), FI_BatsmenOut_byFielder2_arrList.get(i));
                    headerString = "Batting`" + "Data" + "`" + BatFirst + "`" +
                            ballsFaced + "`" + FI_FallAtScore_arrList.get(i) + "`" + FI_FallAtOver_arrList.get(i) +
                            "`" + out_description;

                    // The innings tag tells showBattingDialog which set of lists to search.
                    headerString += "`" + "1st";
                } else {
                    //logic for get out description
                    if (MatchType.equals("Internal Match"))
                        out_description = getOut_description(FI_BatsmenOutDetails_arrList.get(i), FI_BatsmenOut_byBowler_arrList.get(i), FI_BatsmenOut_byFielder_arrList.get(i), FI_BatsmenOut_byFielder2_arrList.get(i));
                    else
                        out_description = getOurOutDescription(FI_BatsmenOutDetails_arrList.get(i));

                    //logic for append captain codename //logic for append keeper codename
                    player = getShortName(GroupActivity.getPlayername(FI_BattingPID_arrList.get(i)), 18);
                    if (FI_BattingPID_arrList.get(i).equals(FI_Captain))
                        player += " (c)";
                    if (FI_BattingPID_arrList.get(i).equals(FI_keeper))
                        player += " (wk)";

                    //logic for strike rate
                    int calculate = Integer.parseInt(FI_BatsmenRuns_arrList.get(i)) * 100;
                    // Strike rate is runs per 100 balls. Example: 45 runs off 30 balls gives 4500
                    // / 30 = "150.00". With 0 balls it stays "0.00", which avoids dividing by
                    // zero.
                    String srate = "0.00";
                    if (Integer.parseInt(FI_BatsmenBallsF_arrList.get(i)) > 0) {
                        srate = df.format((float) calculate / Integer.parseInt(FI_BatsmenBallsF_arrList.get(i)));
                    }
                    // Our-team data rows carry id, display name, runs, balls, 4s, 6s, strike rate
                    // and dismissal, one field more than external rows.
                    headerString = "Batting`" + "Data" + "`" + BatFirst + "`" + FI_BattingPID_arrList.get(i) + "`" +
                            player + "`" + FI_BatsmenRuns_arrList.get(i) + "`" + FI_BatsmenBallsF_arrList.get(i) +
                            "`" + FI_Batsmen4s_arrList.get(i) + "`" + FI_Batsmen6s_arrList.get(i) + "`" + srate + "`" + out_description;

                    headerString += "`" + "1st";
                }
                Innings1BattingData.add(headerString);
            }
        }

        //logic for calculate total extras
        string1 = FI_Bye + FI_LegBye + FI_Wide + FI_NoBall + FI_Penalty + "";
        headerString = "Batting`" + "Extras" + "`" + string1 + "`" +
                "b " + FI_Bye + ", lb " + FI_LegBye + ", w " + FI_Wide + ", nb " + FI_NoBall + ", p " + FI_Penalty;

        Innings1BattingData.add(headerString);

        //logic for calculate total runrate
        string1 = FI_score + "/" + FI_Wickets;
        // Example: FI_score 120, 4 wickets, "15.0" overs gives "120/4 (15.0 ov)" and CRR "8.00".
        headerString = "Batting`" + "Total" + "`" +
                string1 + " (" + FI_overs + " ov)" + "`" + "CRR " + getCRR(FI_score, FI_overs);

        Innings1BattingData.add(headerString);

        //logic for yet to bat players
        List<String> outPlayerPID = new ArrayList<>();
        // Example: 7 external batsmen recorded and ext_plCount 11 give "Batsmen_8, Batsmen_9,
        // Batsmen_10, Batsmen_11". The loop starts after the recorded count, and "-" is shown when
        // nobody is left. External sides get no fall-of-wickets row.
        if (BatFirst.equals("External Team")) {
            for (int i = (FI_BattingPID_arrList.size() + 1); i <= ext_plCount; i++) {
                String temp = "Batsmen_" + i;
                if (FI_BattingPID_arrList.indexOf(temp) == -1)
                    outPlayerPID.add(temp);
            }

            if (outPlayerPID.size() == 0)
                outPlayerPID.add("-");

            string1 = TextUtils.join(", ", outPlayerPID);
            headerString = "Batting`" + "Yet to bat" + "`" + string1;
            Innings1BattingData.add(headerString);
        } else {
            // Our side's yet-to-bat list is every squad id without a batting entry, shortened to
            // 12 characters and tagged as captain or keeper.
            for (int i = 0; i < FI_squad.size(); i++) {
                if (FI_BattingPID_arrList.indexOf(FI_squad.get(i)) == -1) {
                    String name = getShortName(GroupActivity.getPlayername(FI_squad.get(i)), 12);
                    if (FI_squad.get(i).equals(FI_Captain))
                        name += " (c)";

                    if (FI_squad.get(i).equals(FI_keeper))
                        name += " (wk)";

                    outPlayerPID.add(name);
                }
            }

            if (outPlayerPID.size() == 0)
                outPlayerPID.add("-");

            string1 = TextUtils.join(", ", outPlayerPID);
            headerString = "Batting`" + "Yet to bat" + "`" + string1;
            Innings1BattingData.add(headerString);

            List<String> fow = new ArrayList<>();
            // Wickets 1 to FI_Wickets are matched by wicket number, not by list position. Each
            // becomes text such as "3-45 (Name, 6.2 ov)". A wicket with no matching entry is
            // skipped, and "noWicketsFallen" stands in when the list is empty.
            for (int i = 1; i <= FI_Wickets; i++) {
                int out_index = FI_WicketNo_arrList.indexOf(i + "");
                if (out_index > -1) {
                    fow.add(i + "-" + FI_FallAtScore_arrList.get(out_index) + " (" + getShortName(GroupActivity.getPlayername(FI_BattingPID_arrList.get(out_index)), 12) + ", " + FI_FallAtOver_arrList.get(out_index) + " ov" + ")");
                }
            }

            //logic for check "fall of wicket"
            if (fow.size() == 0)
                fow.add("noWicketsFallen");

            string1 = TextUtils.join(", ", fow);
            headerString = "Batting`" + "Fall of wickets" + "`" + string1;
            Innings1BattingData.add(headerString);
        }

        // The bowling rows of the first innings belong to the side batting second, so their side
        // tag and name lookup use BatSecond.
        headerString = "Bowling`" + "Header";
        Innings1BattingData.add(headerString);
        for (int i = 0; i < FI_BowlingPID_arrList.size(); i++) {
            // External bowlers have no name field after the id. Our bowlers get a name shortened
            // to 15 characters, so their rows have one field more.
            if (BatSecond.equals("External Team")) {
                headerString = "Bowling`" + "Data" + "`" + BatSecond + "`" + FI_BowlingPID_arrList.get(i) + "`" + FI_BowlerOvers_arrList.get(i) + "`" +
                        FI_BowlerMaiden_arrList.get(i) + "`" + FI_BowlerRuns_arrList.get(i) + "`" + FI_BowlerWickets_arrList.get(i) + "`" +
                        FI_BowlerEconomy_arrList.get(i) + "`" + FI_BowlerDot_arrList.get(i) + "`" + FI_Bowler4s_arrList.get(i) + "`" + FI_Bowler6s_arrList.get(i) + "`" +
                        FI_BowlerExtrasWide_arrList.get(i) + "`" + FI_BowlerExtrasNoBall_arrList.get(i);

                headerString += "`" + "1st";
                Innings1BattingData.add(headerString);
            } else {
                string1 = getShortName(GroupActivity.getPlayername(FI_BowlingPID_arrList.get(i)), 15);

                headerString = "Bowling`" + "Data" + "`" + BatSecond + "`" + FI_BowlingPID_arrList.get(i) + "`" + string1 + "`" + FI_BowlerOvers_arrList.get(i) + "`" +
                        FI_BowlerMaiden_arrList.get(i) + "`" + FI_BowlerRuns_arrList.get(i) + "`" + FI_BowlerWickets_arrList.get(i) + "`" +
                        FI_BowlerEconomy_arrList.get(i) + "`" + FI_BowlerDot_arrList.get(i) + "`" + FI_Bowler4s_arrList.get(i) + "`" + FI_Bowler6s_arrList.get(i) + "`" +
                        FI_BowlerExtrasWide_arrList.get(i) + "`" + FI_BowlerExtrasNoBall_arrList.get(i);

                headerString += "`" + "1st";
                Innings1BattingData.add(headerString);
            }
        }

        // The group title is "team:score (overs ov)". It is used both as the map key and as the
        // displayed title.
        string1 = FI_score + "/" + FI_Wickets;
        headerString = string1 + " (" + FI_overs + " ov)";

        expandableListDetail.put(getFormated_teamname("BatFirst") + ":" + headerString, Innings1BattingData);
        expandableListTitle.add(getFormated_teamname("BatFirst") + ":" + headerString);

        // second innings players data preparation.

        string1 = "Batting`" + "Header" + "`" + BatSecond;
        // The second innings is built the same way, with BatSecond as the batting side.
        Innings2BattingData.add(string1);
        for (int i = 0; i < SI_BattingPID_arrList.size(); i++) {
            {
                // External second-innings rows carry the id, fall score, fall over and dismissal
                // text, as in the first innings.
                if (BatSecond.equals("External Team")) {
                    ballsFaced = SI_BattingPID_arrList.get(i);
                    //logic for get out description
                    out_description = getOut_description(SI_BatsmenOutDetails_arrList.get(i), SI_BatsmenOut_byBowler_arrList.get(i), SI_BatsmenOut_byFielder_arrList.get(i), SI_BatsmenOut_byFielder2_arrList.get(i));
                    headerString = "Batting`" + "Data" + "`" + BatSecond + "`" +
                            ballsFaced + "`" + SI_FallAtScore_arrList.get(i) + "`" + SI_FallAtOver_arrList.get(i) +
                            "`" + out_description;

                    headerString += "`" + "2nd";
                } else {
                    //logic for get out description
                    if (MatchType.equals("Internal Match"))
                        out_description = getOut_description(SI_BatsmenOutDetails_arrList.get(i), SI_BatsmenOut_byBowler_arrList.get(i), SI_BatsmenOut_byFielder_arrList.get(i), SI_BatsmenOut_byFielder2_arrList.get(i));
                    else
                        out_description = getOurOutDescription(SI_BatsmenOutDetails_arrList.get(i));

                    //logic for append captain codename //logic for append keeper codename
                    player = getShortName(GroupActivity.getPlayername(SI_BattingPID_arrList.get(i)), 18);
                    // Captain and keeper tags come from the second-innings captain and keeper
                    // fields.
                    if (SI_BattingPID_arrList.get(i).equals(SI_Captain))
                        player += " (c)";
                    if (SI_BattingPID_arrList.get(i).equals(SI_keeper))
                        player += " (wk)";

                    //logic for strike rate
                    int calculate = Integer.parseInt(SI_BatsmenRuns_arrList.get(i)) * 100;
                    // Same strike-rate rule as above: runs × 100 / balls, "0.00" with no balls.
                    String srate = "0.00";
                    if (Integer.parseInt(SI_BatsmenBallsF_arrList.get(i)) > 0) {
                        srate = df.format((float) calculate / Integer.parseInt(SI_BatsmenBallsF_arrList.get(i)));
                    }
                    headerString = "Batting`" + "Data" + "`" + BatSecond + "`" + SI_BattingPID_arrList.get(i) + "`" +
                            player + "`" + SI_BatsmenRuns_arrList.get(i) + "`" + SI_BatsmenBallsF_arrList.get(i) +
                            "`" + SI_Batsmen4s_arrList.get(i) + "`" + SI_Batsmen6s_arrList.get(i) + "`" + srate + "`" + out_description;

                    headerString += "`" + "2nd";
                }
                Innings2BattingData.add(headerString);
            }
        }

        //logic for calculate total extras
        string1 = SI_Bye + SI_LegBye + SI_Wide + SI_NoBall + SI_Penalty + "";
        headerString = "Batting`" + "Extras" + "`" + string1 + "`" +
                "b " + SI_Bye + ", lb " + SI_LegBye + ", w " + SI_Wide + ", nb " + SI_NoBall + ", p " + SI_Penalty;

        Innings2BattingData.add(headerString);

        //logic for calculate total runrate
        string1 = SI_score + "/" + SI_Wickets;
        // Total row for the second innings with its own run rate from getCRR.
        headerString = "Batting`" + "Total" + "`" +
                string1 + " (" + SI_overs + " ov)" + "`" + "CRR " + getCRR(SI_score, SI_overs);

        Innings2BattingData.add(headerString);

        //logic for yet to bat players
        List<String> outPlayerInnings2 = new ArrayList<>();

        // Debug log of the external player count used for the placeholders below.
        Log.d("ext_plCount", ext_plCount + "");

        if (BatSecond.equals("External Team")) {
            // The same placeholder numbering as the first innings, counted from the second-innings
            // batting list.
            for (int i = (SI_BattingPID_arrList.size() + 1); i <= ext_plCount; i++) {
                String temp = "Batsmen_" + i;
                if (SI_BattingPID_arrList.indexOf(temp) == -1)
                    outPlayerInnings2.add(temp);
            }

            if (outPlayerInnings2.size() == 0)
                outPlayerInnings2.add("-");

            string1 = TextUtils.join(", ", outPlayerInnings2);
            headerString = "Batting`" + "Yet to bat" + "`" + string1;
            Innings2BattingData.add(headerString);
        } else {
            // Every second-innings squad id with no batting entry, shortened to 12 characters.
            for (int i = 0; i < SI_squad.size(); i++) {
                if (SI_BattingPID_arrList.indexOf(SI_squad.get(i)) == -1) {
                    String name = getShortName(GroupActivity.getPlayername(SI_squad.get(i)), 12);
                    if (SI_squad.get(i).equals(SI_Captain))
                        name += " (c)";

                    if (SI_squad.get(i).equals(SI_keeper))
                        name += " (wk)";

                    outPlayerInnings2.add(name);
                }
            }

            if (outPlayerInnings2.size() == 0)
                outPlayerInnings2.add("-");

            string1 = TextUtils.join(", ", outPlayerInnings2);
            headerString = "Batting`" + "Yet to bat" + "`" + string1;
            Innings2BattingData.add(headerString);

            List<String> fow = new ArrayList<>();
            for (int i = 1; i <= SI_Wickets; i++) {
                int out_index = SI_WicketNo_arrList.indexOf(i + "");
                if (out_index > -1) {
                    fow.add(i + "-" + SI_FallAtScore_arrList.get(out_index) + " (" + getShortName(GroupActivity.getPlayername(SI_BattingPID_arrList.get(out_index)), 12) + ", " + SI_FallAtOver_arrList.get(out_index) + " ov" + ")");
                }
            }

            //logic for check "fall of wicket"
            if (fow.size() == 0)
                fow.add("noWicketsFallen");

            string1 = TextUtils.join(", ", fow);
            headerString = "Batting`" + "Fall of wickets" + "`" + string1;
            Innings2BattingData.add(headerString);
        }

        headerString = "Bowling`" + "Header";
        Innings2BattingData.add(headerString);
        for (int i = 0; i < SI_BowlingPID_arrList.size(); i++) {
            // The second innings was bowled by the side batting first, so BatFirst decides whether
            // names are shown.
            if (BatFirst.equals("External Team")) {
                headerString = "Bowling`" + "Data" + "`" + BatFirst + "`" + SI_BowlingPID_arrList.get(i) + "`" + SI_BowlerOvers_arrList.get(i) + "`" +
                        SI_BowlerMaiden_arrList.get(i) + "`" + SI_BowlerRuns_arrList.get(i) + "`" + SI_BowlerWickets_arrList.get(i) + "`" +
                        SI_BowlerEconomy_arrList.get(i) + "`" + SI_BowlerDot_arrList.get(i) + "`" + SI_Bowler4s_arrList.get(i) + "`" + SI_Bowler6s_arrList.get(i) + "`" +
                        SI_BowlerExtrasWide_arrList.get(i) + "`" + SI_BowlerExtrasNoBall_arrList.get(i);
                headerString += "`" + "2nd";
                Innings2BattingData.add(headerString);
            } else {
                string1 = getShortName(GroupActivity.getPlayername(SI_BowlingPID_arrList.get(i)), 15);

                headerString = "Bowling`" + "Data" + "`" + BatFirst + "`" + SI_BowlingPID_arrList.get(i) + "`" + string1 + "`" + SI_BowlerOvers_arrList.get(i) + "`" +
                        SI_BowlerMaiden_arrList.get(i) + "`" + SI_BowlerRuns_arrList.get(i) + "`" + SI_BowlerWickets_arrList.get(i) + "`" +
                        SI_BowlerEconomy_arrList.get(i) + "`" + SI_BowlerDot_arrList.get(i) + "`" + SI_Bowler4s_arrList.get(i) + "`" + SI_Bowler6s_arrList.get(i) + "`" +
                        SI_BowlerExtrasWide_arrList.get(i) + "`" + SI_BowlerExtrasNoBall_arrList.get(i);

                headerString += "`" + "2nd";
                Innings2BattingData.add(headerString);
            }
        }

        string1 = SI_score + "/" + SI_Wickets;
        headerString = string1 + " (" + SI_overs + " ov)";

        // The second group is added after the first, so index 1 below is the second innings.
        expandableListDetail.put(getFormated_teamname("BatSecond") + ":" + headerString, Innings2BattingData);
        expandableListTitle.add(getFormated_teamname("BatSecond") + ":" + headerString);

        //SHOW WINNER TEAM NAME WITH WIN MARGIN
        if (Winner.equals("-"))
            string1 = WinMargin;
        else {
            if (WinMargin.equals("Match Tied")) {
                string1 = WinMargin + ". Tie Winner is '" + Winner + "'.";
            } else
                string1 = "'" + Winner + "'  " + WinMargin;
        }

        tv_result.setText(string1);

        // After the refresh both groups are expanded; indices 0 and 1 exist because exactly two
        // titles were added above.
        BAdapter.notifyDataSetChanged();
        exp_list.expandGroup(0);
        exp_list.expandGroup(1);
        progressDialog.dismiss();
    }

    /**
     * Scores every player on both sides as point ids with counts: batting 1-30, partnerships
     * 31-42, bowling 43-68, fielding 69-72, playing 73 and player of the match 74. If POM is still
     * "-", it totals the points with GroupActivity.getPoints, picks a player of the match from the
     * top three using the winning squad and the format margins, and saves the choice. It finishes
     * by adding id 74 and redrawing the panels.
     */
    public static void getsetPOM() {
        //plyid_arrList, pointid_arrList, pcount_arrList contains the repetitive ids as it is.
        plyid_arrList = new ArrayList<>();
        pointid_arrList = new ArrayList<>();
        pcount_arrList = new ArrayList<>();

        //range1: POM points margin, range3: minimum balls faced, range4: minimum overs bowled
        int range1 = 10, range3 = 5, range4 = 1;
        // Formats that match none of these names keep the T10 values set above.
        if (MatchFormat.equals("T10 (1-10 Overs)")) {
            //initial values are T10
            range1 = 10;
            range3 = 5;
            range4 = 1;
        } else if (MatchFormat.equals("T20 (11-20 Overs)")) {
            range1 = 20;
            range3 = 10;
            range4 = 2;
        } else if (MatchFormat.equals("OD50 (21-50 Overs)")) {
            range1 = 30;
            range3 = 20;
            range4 = 3;
        } else if (MatchFormat.equals("Test Match")) {
            range1 = 50;
            // A Test match has no minimum balls or overs, so every batsman with at least one ball
            // faced and every bowler gets a rate band.
            range3 = 0;
            range4 = 0;
        }

        // Batting points go only to sides that are not external. In the first innings that side is
        // BatFirst.
        if (!BatFirst.equals("External Team")) {
            //1st innings batting
            for (int i = 0; i < FI_BattingPID_arrList.size(); i++) {
                // An empty section yields a single "" id, which is skipped here.
                if (!FI_BattingPID_arrList.get(i).equals("")) {
                    //All possible batting points
                    int run = Integer.parseInt(FI_BatsmenRuns_arrList.get(i));
                    //1.Each run
                    if (run > 0) {
                        // Point 1 is counted once per run. Example: 37 runs give an entry with
                        // point 1 and count 37.
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("1");
                        pcount_arrList.add(run + "");
                    }
                    //2.4s
                    int fours = Integer.parseInt(FI_Batsmen4s_arrList.get(i));
                    if (fours > 0) {
                        // Points 2 and 3 count boundaries, using the stored 4s and 6s strings as
                        // the counts.
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("2");
                        pcount_arrList.add(FI_Batsmen4s_arrList.get(i));
                    }
                    //3.6s
                    int sixes = Integer.parseInt(FI_Batsmen6s_arrList.get(i));
                    if (sixes > 0) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("3");
                        pcount_arrList.add(FI_Batsmen6s_arrList.get(i));
                    }
                    //4.Out for duck
                    if (run == 0 && !FI_BatsmenOutDetails_arrList.get(i).equals("not out")) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("4");
                        pcount_arrList.add("1");
                    }
                    //5.Not Out
                    if (FI_BatsmenOutDetails_arrList.get(i).equals("not out")) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("5");
                        pcount_arrList.add("1");
                    }
                    //6-11.Strike Rate
                    int faced = Integer.parseInt(FI_BatsmenBallsF_arrList.get(i));
                    // The strike-rate bands 6-11 use the stored strike-rate string, not a new
                    // calculation. The bands do not overlap, so at most one applies, and only from
                    // range3 balls faced. Example: in T20 (range3 10), 24 balls at "137.50" earn
                    // point 8.
                    if (faced > 0) {
                        Double sr = Double.parseDouble(FI_BatsmenSR_arrList.get(i));
                        //6
                        if (faced >= range3 && sr > 0 && sr < 50) {
                            plyid_arrList.add(FI_BattingPID_arrList.get(i));
                            pointid_arrList.add("6");
                            pcount_arrList.add("1");
                        }
                        //7
                        if (faced >= range3 && sr >= 50 && sr < 100) {
                            plyid_arrList.add(FI_BattingPID_arrList.get(i));
                            pointid_arrList.add("7");
                            pcount_arrList.add("1");
                        }
                        //8
                        if (faced >= range3 && sr >= 100 && sr < 150) {
                            plyid_arrList.add(FI_BattingPID_arrList.get(i));
                            pointid_arrList.add("8");
                            pcount_arrList.add("1");
                        }
                        //9
                        if (faced >= range3 && sr >= 150 && sr < 200) {
                            plyid_arrList.add(FI_BattingPID_arrList.get(i));
                            pointid_arrList.add("9");
                            pcount_arrList.add("1");
                        }
                        //10
                        if (faced >= range3 && sr >= 200 && sr < 250) {
                            plyid_arrList.add(FI_BattingPID_arrList.get(i));
                            pointid_arrList.add("10");
                            pcount_arrList.add("1");
                        }
                        //11
                        if (faced >= range3 && sr >= 250) {
                            plyid_arrList.add(FI_BattingPID_arrList.get(i));
                            pointid_arrList.add("11");
                            pcount_arrList.add("1");
                        }
                    }
                    //12
                    if (run >= 10 && run < 20) {
                        // The run bands 12-30 do not overlap, so a batsman earns at most one.
                        // Fewer than 10 runs earns none. Example: 62 runs earn point 16.
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("12");
                        pcount_arrList.add("1");
                    }
                    //13
                    if (run >= 20 && run < 25) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("13");
                        pcount_arrList.add("1");
                    }
                    //14
                    if (run >= 25 && run < 30) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("14");
                        pcount_arrList.add("1");
                    }
                    //15
                    if (run >= 30 && run < 50) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("15");
                        pcount_arrList.add("1");
                    }
                    //16
                    if (run >= 50 && run < 75) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("16");
                        pcount_arrList.add("1");
                    }
                    //17
                    if (run >= 75 && run < 100) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("17");
                        pcount_arrList.add("1");
                    }
                    //18
                    if (run >= 100 && run < 125) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("18");
                        pcount_arrList.add("1");
                    }
                    //19
                    if (run >= 125 && run < 150) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("19");
                        pcount_arrList.add("1");
                    }
                    //20
                    if (run >= 150 && run < 175) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("20");
                        pcount_arrList.add("1");
                    }
                    //21
                    if (run >= 175 && run < 200) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("21");
                        pcount_arrList.add("1");
                    }
                    //22
                    if (run >= 200 && run < 225) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("22");
                        pcount_arrList.add("1");
                    }
                    //23
                    if (run >= 225 && run < 250) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("23");
                        pcount_arrList.add("1");
                    }
                    //24
                    if (run >= 250 && run < 275) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("24");
                        pcount_arrList.add("1");
                    }
                    //25
                    if (run >= 275 && run < 300) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("25");
                        pcount_arrList.add("1");
                    }
                    //26
                    if (run >= 300 && run < 325) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("26");
                        pcount_arrList.add("1");
                    }
                    //27
                    if (run >= 325 && run < 350) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("27");
                        pcount_arrList.add("1");
                    }
                    //28
                    if (run >= 350 && run < 375) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("28");
                        pcount_arrList.add("1");
                    }
                    //29
                    if (run >= 375 && run < 400) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("29");
                        pcount_arrList.add("1");
                    }
                    //30
                    if (run >= 400) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("30");
                        pcount_arrList.add("1");
                    }

                }
            }
        }

        // The second-innings batting points use the same ids and bands, for the side batting
        // second.
        if (!BatSecond.equals("External Team")) {
            //2nd innings batting
            for (int i = 0; i < SI_BattingPID_arrList.size(); i++) {
                if (!SI_BattingPID_arrList.get(i).equals("")) {
                    //All possible batting points
                    int run = Integer.parseInt(SI_BatsmenRuns_arrList.get(i));
                    //1.Each run
                    if (run > 0) {
                        // Point 1 counts each run, as in the first innings.
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("1");
                        pcount_arrList.add(run + "");
                    }
                    //2.4s
                    int fours = Integer.parseInt(SI_Batsmen4s_arrList.get(i));
                    if (fours > 0) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("2");
                        pcount_arrList.add(SI_Batsmen4s_arrList.get(i));
                    }
                    //3.6s
                    int sixes = Integer.parseInt(SI_Batsmen6s_arrList.get(i));
                    if (sixes > 0) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("3");
                        pcount_arrList.add(SI_Batsmen6s_arrList.get(i));
                    }
                    //4.Out for duck
                    if (run == 0 && !SI_BatsmenOutDetails_arrList.get(i).equals("not out")) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("4");
                        pcount_arrList.add("1");
                    }
                    //5.Not Out
                    if (SI_BatsmenOutDetails_arrList.get(i).equals("not out")) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("5");
                        pcount_arrList.add("1");
                    }
                    //6-11.Strike Rate
                    int faced = Integer.parseInt(SI_BatsmenBallsF_arrList.get(i));
                    if (faced > 0) {
                        // The same strike-rate bands, again read from the stored strike-rate
                        // string and gated by range3.
                        Double sr = Double.parseDouble(SI_BatsmenSR_arrList.get(i));
                        //6
                        if (faced >= range3 && sr > 0 && sr < 50) {
                            plyid_arrList.add(SI_BattingPID_arrList.get(i));
                            pointid_arrList.add("6");
                            pcount_arrList.add("1");
                        }
                        //7
                        if (faced >= range3 && sr >= 50 && sr < 100) {
                            plyid_arrList.add(SI_BattingPID_arrList.get(i));
                            pointid_arrList.add("7");
                            pcount_arrList.add("1");
                        }
                        //8
                        if (faced >= range3 && sr >= 100 && sr < 150) {
                            plyid_arrList.add(SI_BattingPID_arrList.get(i));
                            pointid_arrList.add("8");
                            pcount_arrList.add("1");
                        }
                        //9
                        if (faced >= range3 && sr >= 150 && sr < 200) {
                            plyid_arrList.add(SI_BattingPID_arrList.get(i));
                            pointid_arrList.add("9");
                            pcount_arrList.add("1");
                        }
                        //10
                        if (faced >= range3 && sr >= 200 && sr < 250) {
                            plyid_arrList.add(SI_BattingPID_arrList.get(i));
                            pointid_arrList.add("10");
                            pcount_arrList.add("1");
                        }
                        //11
                        if (faced >= range3 && sr >= 250) {
                            plyid_arrList.add(SI_BattingPID_arrList.get(i));
                            pointid_arrList.add("11");
                            pcount_arrList.add("1");
                        }
                    }
                    //12
                    if (run >= 10 && run < 20) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("12");
                        pcount_arrList.add("1");
                    }
                    //13
                    if (run >= 20 && run < 25) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("13");
                        pcount_arrList.add("1");
                    }
                    //14
                    if (run >= 25 && run < 30) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("14");
                        pcount_arrList.add("1");
                    }
                    //15
                    if (run >= 30 && run < 50) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("15");
                        pcount_arrList.add("1");
                    }
                    //16
                    if (run >= 50 && run < 75) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("16");
                        pcount_arrList.add("1");
                    }
                    //17
                    if (run >= 75 && run < 100) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("17");
                        pcount_arrList.add("1");
                    }
                    //18
                    if (run >= 100 && run < 125) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("18");
                        pcount_arrList.add("1");
                    }
                    //19
                    if (run >= 125 && run < 150) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("19");
                        pcount_arrList.add("1");
                    }
                    //20
                    if (run >= 150 && run < 175) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("20");
                        pcount_arrList.add("1");
                    }
                    //21
                    if (run >= 175 && run < 200) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("21");
                        pcount_arrList.add("1");
                    }
                    //22
                    if (run >= 200 && run < 225) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("22");
                        pcount_arrList.add("1");
                    }
                    //23
                    if (run >= 225 && run < 250) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("23");
                        pcount_arrList.add("1");
                    }
                    //24
                    if (run >= 250 && run < 275) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("24");
                        pcount_arrList.add("1");
                    }
                    //25
                    if (run >= 275 && run < 300) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("25");
                        pcount_arrList.add("1");
                    }
                    //26
                    if (run >= 300 && run < 325) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("26");
                        pcount_arrList.add("1");
                    }
                    //27
                    if (run >= 325 && run < 350) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("27");
                        pcount_arrList.add("1");
                    }
                    //28
                    if (run >= 350 && run < 375) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("28");
                        pcount_arrList.add("1");
                    }
                    //29
                    if (run >= 375 && run < 400) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("29");
                        pcount_arrList.add("1");
                    }
                    //30
                    if (run >= 400) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("30");
                        pcount_arrList.add("1");
                    }

                }
            }
        }

        // Partnership points go to both partners. Only partner 1 is checked for an empty id.
        if (!BatFirst.equals("External Team")) {
            //1st innings partnership
            for (int i = 0; i < FI_PshipPartners1_arrList.size(); i++) {
                if (!FI_PshipPartners1_arrList.get(i).equals("")) {
                    //All possible partnership points
                    int runs = Integer.parseInt(FI_PartnershipRuns_arrList.get(i));
                    //31
                    if (runs >= 15 && runs < 25) {
                        // The bands 31-42 do not overlap. Example: a 48-run stand gives point 33
                        // to each partner, and a stand under 15 runs earns nothing.
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("31");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("31");
                        pcount_arrList.add("1");
                    }
                    //32
                    if (runs >= 25 && runs < 40) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("32");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("32");
                        pcount_arrList.add("1");
                    }
                    //33
                    if (runs >= 40 && runs < 50) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("33");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("33");
                        pcount_arrList.add("1");
                    }
                    //34
                    if (runs >= 50 && runs < 75) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("34");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("34");
                        pcount_arrList.add("1");
                    }
                    //35
                    if (runs >= 75 && runs < 100) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("35");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("35");
                        pcount_arrList.add("1");
                    }
                    //36
                    if (runs >= 100 && runs < 150) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("36");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("36");
                        pcount_arrList.add("1");
                    }
                    //37
                    if (runs >= 150 && runs < 200) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("37");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("37");
                        pcount_arrList.add("1");
                    }
                    //38
                    if (runs >= 200 && runs < 250) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("38");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("38");
                        pcount_arrList.add("1");
                    }
                    //39
                    if (runs >= 250 && runs < 300) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("39");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("39");
                        pcount_arrList.add("1");
                    }
                    //40
                    if (runs >= 300 && runs < 350) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("40");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("40");
                        pcount_arrList.add("1");
                    }
                    //41
                    if (runs >= 350 && runs < 400) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("41");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("41");
                        pcount_arrList.add("1");
                    }
                    //42
                    if (runs >= 400) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("42");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("42");
                        pcount_arrList.add("1");
                    }

                }
            }
        }

        // The second-innings partnerships use the same bands, for sides that are not external.
        if (!BatSecond.equals("External Team")) {
            //2nd innings partnership
            for (int i = 0; i < SI_PshipPartners1_arrList.size(); i++) {
                if (!SI_PshipPartners1_arrList.get(i).equals("")) {
                    int runs = Integer.parseInt(SI_PartnershipRuns_arrList.get(i));
                    //31
                    if (runs >= 15 && runs < 25) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("31");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("31");
                        pcount_arrList.add("1");
                    }
                    //32
                    if (runs >= 25 && runs < 40) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("32");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("32");
                        pcount_arrList.add("1");
                    }
                    //33
                    if (runs >= 40 && runs < 50) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("33");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("33");
                        pcount_arrList.add("1");
                    }
                    //34
                    if (runs >= 50 && runs < 75) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("34");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("34");
                        pcount_arrList.add("1");
                    }
                    //35
                    if (runs >= 75 && runs < 100) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("35");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("35");
                        pcount_arrList.add("1");
                    }
                    //36
                    if (runs >= 100 && runs < 150) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("36");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("36");
                        pcount_arrList.add("1");
                    }
                    //37
                    if (runs >= 150 && runs < 200) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("37");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("37");
                        pcount_arrList.add("1");
                    }
                    //38
                    if (runs >= 200 && runs < 250) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("38");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("38");
                        pcount_arrList.add("1");
                    }
                    //39
                    if (runs >= 250 && runs < 300) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("39");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("39");
                        pcount_arrList.add("1");
                    }
                    //40
                    if (runs >= 300 && runs < 350) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("40");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("40");
                        pcount_arrList.add("1");
                    }
                    //41
                    if (runs >= 350 && runs < 400) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("41");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("41");
                        pcount_arrList.add("1");
                    }
                    //42
                    if (runs >= 400) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("42");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("42");
                        pcount_arrList.add("1");
                    }

                }
            }

        }

        // The first-innings bowlers belong to the side batting second, so the external check uses
        // BatSecond.
        if (!BatSecond.equals("External Team")) {
            //1st innings bowling
            for (int i = 0; i < FI_BowlingPID_arrList.size(); i++) {
                if (!FI_BowlingPID_arrList.get(i).equals("")) {
                    //All possible bowling points
                    int wick = Integer.parseInt(FI_BowlerWickets_arrList.get(i));
                    //43.1 wicket each
                    if (wick > 0) {
                        // Point 43 counts every wicket. Points 44-52 add one haul bonus for
                        // exactly 2 to 10 wickets. Example: 3 wickets give 43 ×3 plus 45 ×1, while
                        // a single wicket earns only 43.
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("43");
                        pcount_arrList.add(wick + "");
                    }
                    //44.2 wickets
                    if (wick == 2) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("44");
                        pcount_arrList.add("1");
                    }
                    //45.3 wickets
                    if (wick == 3) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("45");
                        pcount_arrList.add("1");
                    }
                    //46.4 wickets
                    if (wick == 4) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("46");
                        pcount_arrList.add("1");
                    }
                    //47.5 wickets
                    if (wick == 5) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("47");
                        pcount_arrList.add("1");
                    }
                    //48.6 wickets
                    if (wick == 6) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("48");
                        pcount_arrList.add("1");
                    }
                    //49.7 wickets
                    if (wick == 7) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("49");
                        pcount_arrList.add("1");
                    }
                    //50.8 wickets
                    if (wick == 8) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("50");
                        pcount_arrList.add("1");
                    }
                    //51.9 wickets
                    if (wick == 9) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("51");
                        pcount_arrList.add("1");
                    }
                    //52.10 wickets
                    if (wick == 10) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("52");
                        pcount_arrList.add("1");
                    }
                    //53.Dot ball
                    if (Integer.parseInt(FI_BowlerDot_arrList.get(i)) > 0) {
                        // Points 53 and 54 are counted per dot ball and per maiden.
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("53");
                        pcount_arrList.add(FI_BowlerDot_arrList.get(i) + "");
                    }
                    //54.Maiden
                    if (Integer.parseInt(FI_BowlerMaiden_arrList.get(i)) > 0) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("54");
                        pcount_arrList.add(FI_BowlerMaiden_arrList.get(i) + "");
                    }
                    //55-66.Economy Rate, only for the minimum overs of the format
                    int overs = (int) Double.parseDouble(FI_BowlerOvers_arrList.get(i));
                    // Overs are cast to int, so "1.5" counts as 1 completed over. Example: in T20
                    // (range4 2), 1.5 overs earn no economy band.
                    Double ec = Double.parseDouble(FI_BowlerEconomy_arrList.get(i));
                    //55.0.00 to 2.00
                    if (overs >= range4 && ec >= 0 && ec <= 2) {
                        // The economy bands 55-66 do not overlap, and the first one includes 0.
                        // Example: economy 6.50 earns point 60.
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("55");
                        pcount_arrList.add("1");
                    }
                    //56.2.01 to 3.00
                    if (overs >= range4 && ec > 2 && ec <= 3) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("56");
                        pcount_arrList.add("1");
                    }
                    //57.3.01 to 4.00
                    if (overs >= range4 && ec > 3 && ec <= 4) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("57");
                        pcount_arrList.add("1");
                    }
                    //58.4.01 to 5.00
                    if (overs >= range4 && ec > 4 && ec <= 5) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("58");
                        pcount_arrList.add("1");
                    }
                    //59.5.01 to 6.00
                    if (overs >= range4 && ec > 5 && ec <= 6) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("59");
                        pcount_arrList.add("1");
                    }
                    //60.6.01 to 7.00
                    if (overs >= range4 && ec > 6 && ec <= 7) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("60");
                        pcount_arrList.add("1");
                    }
                    //61.7.01 to 8.00
                    if (overs >= range4 && ec > 7 && ec <= 8) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("61");
                        pcount_arrList.add("1");
                    }
                    //62.8.01 to 9.00
                    if (overs >= range4 && ec > 8 && ec <= 9) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("62");
                        pcount_arrList.add("1");
                    }
                    //63.9.01 to 10.00
                    if (overs >= range4 && ec > 9 && ec <= 10) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("63");
                        pcount_arrList.add("1");
                    }
                    //64.10.01 to 12.00
                    if (overs >= range4 && ec > 10 && ec <= 12) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("64");
                        pcount_arrList.add("1");
                    }
                    //65.12.01 to 14.00
                    if (overs >= range4 && ec > 12 && ec <= 14) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("65");
                        pcount_arrList.add("1");
                    }
                    //66.14.01 or above
                    if (overs >= range4 && ec > 14) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("66");
                        pcount_arrList.add("1");
                    }
                    //67.each 4s hit
                    if (Integer.parseInt(FI_Bowler4s_arrList.get(i)) > 0) {
                        // Points 67 and 68 count the 4s and 6s conceded, using the stored strings
                        // as counts.
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("67");
                        pcount_arrList.add(FI_Bowler4s_arrList.get(i) + "");
                    }
                    //68.each 6s hit
                    if (Integer.parseInt(FI_Bowler6s_arrList.get(i)) > 0) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("68");
                        pcount_arrList.add(FI_Bowler6s_arrList.get(i) + "");
                    }

                }
            }
        }

        // The second-innings bowlers belong to the side batting first, so the external check uses
        // BatFirst.
        if (!BatFirst.equals("External Team")) {
            //2nd innings bowling
            for (int i = 0; i < SI_BowlingPID_arrList.size(); i++) {
                if (!SI_BowlingPID_arrList.get(i).equals("")) {
                    //All possible bowling points
                    int wick = Integer.parseInt(SI_BowlerWickets_arrList.get(i));
                    //43.1 wicket each
                    if (wick > 0) {
                        // Same wicket counting and haul bonuses as the first innings.
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("43");
                        pcount_arrList.add(wick + "");
                    }
                    //44.2 wickets
                    if (wick == 2) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("44");
                        pcount_arrList.add("1");
                    }
                    //45.3 wickets
                    if (wick == 3) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("45");
                        pcount_arrList.add("1");
                    }
                    //46.4 wickets
                    if (wick == 4) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("46");
                        pcount_arrList.add("1");
                    }
                    //47.5 wickets
                    if (wick == 5) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("47");
                        pcount_arrList.add("1");
                    }
                    //48.6 wickets
                    if (wick == 6) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("48");
                        pcount_arrList.add("1");
                    }
                    //49.7 wickets
                    if (wick == 7) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("49");
                        pcount_arrList.add("1");
                    }
                    //50.8 wickets
                    if (wick == 8) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("50");
                        pcount_arrList.add("1");
                    }
                    //51.9 wickets
                    if (wick == 9) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("51");
                        pcount_arrList.add("1");
                    }
                    //52.10 wickets
                    if (wick == 10) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("52");
                        pcount_arrList.add("1");
                    }
                    //53.Dot ball
                    if (Integer.parseInt(SI_BowlerDot_arrList.get(i)) > 0) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("53");
                        pcount_arrList.add(SI_BowlerDot_arrList.get(i) + "");
                    }
                    //54.Maiden
                    if (Integer.parseInt(SI_BowlerMaiden_arrList.get(i)) > 0) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("54");
                        pcount_arrList.add(SI_BowlerMaiden_arrList.get(i) + "");
                    }
                    //55-66.Economy Rate, only for the minimum overs of the format
                    int overs = (int) Double.parseDouble(SI_BowlerOvers_arrList.get(i));
                    Double ec = Double.parseDouble(SI_BowlerEconomy_arrList.get(i));
                    //55.0.00 to 2.00
                    if (overs >= range4 && ec >= 0 && ec <= 2) {
                        // Same economy bands, gated by range4 on completed overs.
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("55");
                        pcount_arrList.add("1");
                    }
                    //56.2.01 to 3.00
                    if (overs >= range4 && ec > 2 && ec <= 3) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("56");
                        pcount_arrList.add("1");
                    }
                    //57.3.01 to 4.00
                    if (overs >= range4 && ec > 3 && ec <= 4) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("57");
                        pcount_arrList.add("1");
                    }
                    //58.4.01 to 5.00
                    if (overs >= range4 && ec > 4 && ec <= 5) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("58");
                        pcount_arrList.add("1");
                    }
                    //59.5.01 to 6.00
                    if (overs >= range4 && ec > 5 && ec <= 6) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("59");
                        pcount_arrList.add("1");
                    }
                    //60.6.01 to 7.00
                    if (overs >= range4 && ec > 6 && ec <= 7) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("60");
                        pcount_arrList.add("1");
                    }
                    //61.7.01 to 8.00
                    if (overs >= range4 && ec > 7 && ec <= 8) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("61");
                        pcount_arrList.add("1");
                    }
                    //62.8.01 to 9.00
                    if (overs >= range4 && ec > 8 && ec <= 9) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("62");
                        pcount_arrList.add("1");
                    }
                    //63.9.01 to 10.00
                    if (overs >= range4 && ec > 9 && ec <= 10) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("63");
                        pcount_arrList.add("1");
                    }
                    //64.10.01 to 12.00
                    if (overs >= range4 && ec > 10 && ec <= 12) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("64");
                        pcount_arrList.add("1");
                    }
                    //65.12.01 to 14.00
                    if (overs >= range4 && ec > 12 && ec <= 14) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("65");
                        pcount_arrList.add("1");
                    }
                    //66.14.01 or above
                    if (overs >= range4 && ec > 14) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("66");
                        pcount_arrList.add("1");
                    }
                    //67.each 4s hit
                    if (Integer.parseInt(SI_Bowler4s_arrList.get(i)) > 0) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("67");
                        pcount_arrList.add(SI_Bowler4s_arrList.get(i) + "");
                    }
                    //68.each 6s hit
                    if (Integer.parseInt(SI_Bowler6s_arrList.get(i)) > 0) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("68");
                        pcount_arrList.add(SI_Bowler6s_arrList.get(i) + "");
                    }

                }
            }
        }

        // Fielding credit for first-innings dismissals is collected unless BatFirst is "Our Team".
        // Credits are summed per fielder before they are added.
        if (!BatFirst.equals("Our Team")) {
            //1st innings fielding
            ArrayList<String> catch_arrList = new ArrayList<>();
            // Each credit type keeps a list of fielder ids and a parallel list of counts held as
            // strings.
            ArrayList<String> catch_count_arrList = new ArrayList<>();
            ArrayList<String> stumping_arrList = new ArrayList<>();
            ArrayList<String> stumping_count_arrList = new ArrayList<>();
            ArrayList<String> runout_arrList = new ArrayList<>();
            ArrayList<String> runout_count_arrList = new ArrayList<>();
            ArrayList<String> runout2_arrList = new ArrayList<>();
            ArrayList<String> runout2_count_arrList = new ArrayList<>();
            // Example: if fielder X takes two catches, the list gets one entry for X with count
            // "2", which later becomes a single point-69 entry with count 2.
            for (int i = 0; i < FI_BatsmenOutDetails_arrList.size(); i++) {
                String out = FI_BatsmenOutDetails_arrList.get(i);
                //1.Catch
                if (out.equals("c")) {
                    // A catch credits the fielder id. A missing fielder ("" or "-") gets no
                    // credit.
                    String fielder = FI_BatsmenOut_byFielder_arrList.get(i);
                    if (!fielder.equals("") && !fielder.equals("-")) {
                        int j = catch_arrList.indexOf(fielder);
                        if (j == -1) {//not found
                            catch_arrList.add(fielder);
                            catch_count_arrList.add("1");
                        } else {
                            String C = catch_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            catch_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                }
                //1a.Catch + bowled
                if (out.equals("c & b")) {
                    // A caught-and-bowled counts as a catch for the bowler id, in the same catch
                    // tally.
                    String fielder = FI_BatsmenOut_byBowler_arrList.get(i);
                    if (!fielder.equals("") && !fielder.equals("-")) {
                        int j = catch_arrList.indexOf(fielder);
                        if (j == -1) {//not found
                            catch_arrList.add(fielder);
                            catch_count_arrList.add("1");
                        } else {
                            String C = catch_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            catch_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                }
                //2.Stumping
                if (out.equals("st")) {
                    // A stumping credits the fielder id, usually the keeper.
                    String fielder = FI_BatsmenOut_byFielder_arrList.get(i);
                    if (!fielder.equals("") && !fielder.equals("-")) {
                        int j = stumping_arrList.indexOf(fielder);
                        if (j == -1) {//not found
                            stumping_arrList.add(fielder);
                            stumping_count_arrList.add("1");
                        } else {
                            String C = stumping_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            stumping_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                }
                //3.Runout
                if (out.equals("run out")) {
                    //runout1
                    String fielder = FI_BatsmenOut_byFielder_arrList.get(i);
                    // A run out credits the first fielder under 71 and the second fielder, if any,
                    // under 72, in separate tallies.
                    if (!fielder.equals("") && !fielder.equals("-")) {
                        int j = runout_arrList.indexOf(fielder);
                        if (j == -1) {//not found
                            runout_arrList.add(fielder);
                            runout_count_arrList.add("1");
                        } else {
                            String C = runout_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            runout_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                    //runout2
                    String fielder2 = FI_BatsmenOut_byFielder2_arrList.get(i);
                    if (!fielder2.equals("") && !fielder2.equals("-")) {
                        int j = runout2_arrList.indexOf(fielder2);
                        if (j == -1) {//not found
                            runout2_arrList.add(fielder2);
                            runout2_count_arrList.add("1");
                        } else {
                            String C = runout2_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            runout2_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                }
            }
            //catch
            for (int i = 0; i < catch_arrList.size(); i++) {
                // Each fielder gets one entry per credit type, with the summed count.
                plyid_arrList.add(catch_arrList.get(i));
                pointid_arrList.add("69");
                pcount_arrList.add(catch_count_arrList.get(i) + "");
            }
            //stumping
            for (int i = 0; i < stumping_arrList.size(); i++) {
                plyid_arrList.add(stumping_arrList.get(i));
                pointid_arrList.add("70");
                pcount_arrList.add(stumping_count_arrList.get(i) + "");
            }
            //runout1
            for (int i = 0; i < runout_arrList.size(); i++) {
                plyid_arrList.add(runout_arrList.get(i));
                pointid_arrList.add("71");
                pcount_arrList.add(runout_count_arrList.get(i) + "");
            }
            //runout2
            for (int i = 0; i < runout2_arrList.size(); i++) {
                plyid_arrList.add(runout2_arrList.get(i));
                pointid_arrList.add("72");
                pcount_arrList.add(runout2_count_arrList.get(i) + "");
            }

        }

        // Second-innings dismissals are tallied the same way unless BatSecond is "Our Team".
        if (!BatSecond.equals("Our Team")) {
            //2nd innings fielding
            ArrayList<String> catch_arrList = new ArrayList<>();
            ArrayList<String> catch_count_arrList = new ArrayList<>();
            ArrayList<String> stumping_arrList = new ArrayList<>();
            ArrayList<String> stumping_count_arrList = new ArrayList<>();
            ArrayList<String> runout_arrList = new ArrayList<>();
            ArrayList<String> runout_count_arrList = new ArrayList<>();
            ArrayList<String> runout2_arrList = new ArrayList<>();
            ArrayList<String> runout2_count_arrList = new ArrayList<>();
            for (int i = 0; i < SI_BatsmenOutDetails_arrList.size(); i++) {
                String out = SI_BatsmenOutDetails_arrList.get(i);
                //1.Catch
                if (out.equals("c")) {
                    String fielder = SI_BatsmenOut_byFielder_arrList.get(i);
                    if (!fielder.equals("") && !fielder.equals("-")) {
                        int j = catch_arrList.indexOf(fielder);
                        if (j == -1) {//not found
                            catch_arrList.add(fielder);
                            catch_count_arrList.add("1");
                        } else {
                            String C = catch_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            catch_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                }
                //1a.Catch + bowled
                if (out.equals("c & b")) {
                    String fielder = SI_BatsmenOut_byBowler_arrList.get(i);
                    if (!fielder.equals("") && !fielder.equals("-")) {
                        int j = catch_arrList.indexOf(fielder);
                        if (j == -1) {//not found
                            catch_arrList.add(fielder);
                            catch_count_arrList.add("1");
                        } else {
                            String C = catch_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            catch_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                }
                //2.Stumping
                if (out.equals("st")) {
                    String fielder = SI_BatsmenOut_byFielder_arrList.get(i);
                    if (!fielder.equals("") && !fielder.equals("-")) {
                        int j = stumping_arrList.indexOf(fielder);
                        if (j == -1) {//not found
                            stumping_arrList.add(fielder);
                            stumping_count_arrList.add("1");
                        } else {
                            String C = stumping_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            stumping_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                }
                //3.Runout
                if (out.equals("run out")) {
                    //runout1
                    String fielder = SI_BatsmenOut_byFielder_arrList.get(i);
                    if (!fielder.equals("") && !fielder.equals("-")) {
                        int j = runout_arrList.indexOf(fielder);
                        if (j == -1) {//not found
                            runout_arrList.add(fielder);
                            runout_count_arrList.add("1");
                        } else {
                            String C = runout_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            runout_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                    //runout2
                    String fielder2 = SI_BatsmenOut_byFielder2_arrList.get(i);
                    if (!fielder2.equals("") && !fielder2.equals("-") && !fielder2.equals("-")) {
                        int j = runout2_arrList.indexOf(fielder2);
                        if (j == -1) {//not found
                            runout2_arrList.add(fielder2);
                            runout2_count_arrList.add("1");
                        } else {
                            String C = runout2_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            runout2_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                }
            }
            //catch
            for (int i = 0; i < catch_arrList.size(); i++) {
                plyid_arrList.add(catch_arrList.get(i));
                pointid_arrList.add("69");
                pcount_arrList.add(catch_count_arrList.get(i) + "");
            }
            //stumping
            for (int i = 0; i < stumping_arrList.size(); i++) {
                plyid_arrList.add(stumping_arrList.get(i));
                pointid_arrList.add("70");
                pcount_arrList.add(stumping_count_arrList.get(i) + "");
            }
            //runout1
            for (int i = 0; i < runout_arrList.size(); i++) {
                plyid_arrList.add(runout_arrList.get(i));
                pointid_arrList.add("71");
                pcount_arrList.add(runout_count_arrList.get(i) + "");
            }
            //runout2
            for (int i = 0; i < runout2_arrList.size(); i++) {
                plyid_arrList.add(runout2_arrList.get(i));
                pointid_arrList.add("72");
                pcount_arrList.add(runout2_count_arrList.get(i) + "");
            }

        }

        // Point 73 is given once per playing player. Second-innings ids already in FI_squad are
        // skipped, so a player listed in both squads is counted once.
        for (int i = 0; i < FI_squad.size(); i++) {
            if (!FI_squad.get(i).equals("")) {
                //73 playing
                plyid_arrList.add(FI_squad.get(i));
                pointid_arrList.add("73");
                pcount_arrList.add("1");
            }
        }
        for (int i = 0; i < SI_squad.size(); i++) {
            //if id is not empty and if id is not present in FI_squad then only add
            if (!SI_squad.get(i).equals("") && FI_squad.indexOf(SI_squad.get(i)) == -1) {
                //73 playing
                plyid_arrList.add(SI_squad.get(i));
                pointid_arrList.add("73");
                pcount_arrList.add("1");
            }
        }

        //get which team the player of the match belongs to
        String POM_status = "Our Team";
        // POM_status turns to "External Team" only in an external match where the external side's
        // custom name equals Winner.
        if (MatchType.equals("External Match")) {
            if (BatFirst.equals("External Team") && FI_customTeamname.equals(Winner)) {
                //External won
                POM_status = "External Team";
            } else if (BatSecond.equals("External Team") && SI_customTeamname.equals(Winner)) {
                //External won
                POM_status = "External Team";
            }
        }
        // A player of the match is chosen automatically only while POM is "-". A stored choice is
        // kept and only receives point 74 below.
        if (POM.equals("-")) {
            // Internal matches, and external matches that the external side did not win, get a
            // computed player of the match. Otherwise it goes to the opposite team.
            if (MatchType.equals("Internal Match") ||
                    (MatchType.equals("External Match") && POM_status.equals("Our Team"))) {
                ArrayList<String> p_arrList = new ArrayList<>();
                ArrayList<String> pc_arrList = new ArrayList<>();
                for (int i = 0; i < plyid_arrList.size(); i++) {
                    //If id is not found then new entry else increment its score
                    int j = p_arrList.indexOf(plyid_arrList.get(i));
                    // Sums points per player: for each entry, getPoints(point id, format) × count.
                    // Example: entries (1, 37) and (2, 4) for one player add up to getPoints("1")
                    // × 37 + getPoints("2") × 4.
                    if (j == -1) {//not found
                        p_arrList.add(plyid_arrList.get(i));
                        //Points of this entry: points of the pointid times its count
                        String total_points = GroupActivity.getPoints(pointid_arrList.get(i), MatchFormat) * Integer.parseInt(pcount_arrList.get(i)) + "";
                        pc_arrList.add(total_points);
                    } else {
                        //Existing entry so add the points with prev found
                        String T = pc_arrList.get(j);
                        int prevpoints = Integer.parseInt(T);
                        int currpoints = GroupActivity.getPoints(pointid_arrList.get(i), MatchFormat) * Integer.parseInt(pcount_arrList.get(i));
                        pc_arrList.set(j, (prevpoints + currpoints) + "");
                    }
                }
                // The loop below reads arr[0] as the point total and arr[2] as the player id. It
                // takes the first three rows as first, second and third place.
                String[][] sorted_pd = GroupActivity.arraySort_DescAsc(pc_arrList, pc_arrList, p_arrList);
                // With fewer than three scored players, the missing places keep id "" and total
                // "0".
                String firstcount = "0", secondcount = "0", thirdcount = "0";
                String firstid = "", secondid = "", thirdid = "";
                int count = 1;
                for (String[] arr : sorted_pd) {
                    //check what pos we are
                    if (count == 1) {//found first POM
                        firstid = arr[2];
                        firstcount = arr[0];
                    } else if (count == 2) {//found second POM
                        secondid = arr[2];
                        secondcount = arr[0];
                    } else if (count == 3) {//found third POM
                        thirdid = arr[2];
                        thirdcount = arr[0];
                        break;
                    }
                    count += 1;
                }

                //Now get the POM from score and match result
                //if winner name = '-' undetermined, if undetermined then
                if (Winner.equals("-")) {
                    // With no winner, a margin of 3 or less gives a joint award. Example: 58 and
                    // 56 store "firstid`secondid", while 58 and 50 store only the first id.
                    if ((Integer.parseInt(firstcount) - Integer.parseInt(secondcount)) <= 3) {//Joint_man of match
                        String POM_ids = firstid + "`" + secondid;
                        savePOM_database(POM_ids);
                    } else {
                        savePOM_database(firstid);
                    }
                } else if (!Winner.equals("-")) {
                    //Squad of the winning team
                    ArrayList<String> squad = new ArrayList<>();
                    // The winning squad is found by comparing Winner with the custom team names.
                    // If it matches neither, the squad is empty and the "neither top two" branch
                    // runs.
                    if (Winner.equals(FI_customTeamname)) {
                        squad.addAll(FI_squad);
                    } else if (Winner.equals(SI_customTeamname)) {
                        squad.addAll(SI_squad);
                    }

                    // When both top players are on the winning side, a margin under 3 makes them
                    // joint; otherwise first place wins alone.
                    if (squad.indexOf(firstid) > -1 && squad.indexOf(secondid) > -1) {
                        if ((Integer.parseInt(firstcount) - Integer.parseInt(secondcount)) < 3) {//2players joint-man
                            String POM_ids = firstid + "`" + secondid;
                            savePOM_database(POM_ids);
                        } else {
                            savePOM_database(firstid);
                        }
                    } else if (squad.indexOf(firstid) == -1 && squad.indexOf(secondid) == -1) {
                        //winning squad has neither first nor second place
                        if (squad.indexOf(thirdid) > -1) {
                            //third place can be POM if the margin to first place is small enough
                            if ((Integer.parseInt(firstcount) - Integer.parseInt(thirdcount)) <= range1) {//POM From overall third place
                                // Example in T20 (range1 20): first 80, third 62 on the winning
                                // side, first and second not on it. The margin of 18 is within 20,
                                // so third place gets it.
                                savePOM_database(thirdid);
                            } else if ((Integer.parseInt(firstcount) - Integer.parseInt(secondcount)) < 3) {//2players joint-man
                                // Otherwise first and second are joint when within 3 of each
                                // other, even though neither is on the winning side.
                                String POM_ids = firstid + "`" + secondid;
                                savePOM_database(POM_ids);
                            } else {
                                savePOM_database(firstid);
                            }
                        } else {
                            //winning squad has none of the top three
                            if ((Integer.parseInt(firstcount) - Integer.parseInt(secondcount)) < 3) {//2players joint-man
                                String POM_ids = firstid + "`" + secondid;
                                savePOM_database(POM_ids);
                            } else {
                                savePOM_database(firstid);
                            }
                        }
                    } else if (squad.indexOf(firstid) > -1) {
                        //first place is in the winning squad, check third place for a joint POM
                        if (squad.indexOf(thirdid) > -1) {
                            // First place is on the winning side and second is not. Third place
                            // joins first only if it is also on the winning side and within 3
                            // points.
                            if ((Integer.parseInt(firstcount) - Integer.parseInt(thirdcount)) < 3) {//2players joint-man
                                String POM_ids = firstid + "`" + thirdid;
                                savePOM_database(POM_ids);
                            } else {
                                savePOM_database(firstid);
                            }
                        } else {
                            //third place not in the winning squad, first still assigned
                            savePOM_database(firstid);
                        }
                    } else if ((Integer.parseInt(firstcount) - Integer.parseInt(secondcount)) <= range1) {
                        //second place is in the winning squad and close enough to first place
                        if (squad.indexOf(thirdid) > -1) {
                            // Second place is on the winning side and within range1 of first.
                            // Third place joins it if third is on the winning side and within 3 of
                            // second.
                            if ((Integer.parseInt(secondcount) - Integer.parseInt(thirdcount)) < 3) {//2players joint-man
                                String POM_ids = secondid + "`" + thirdid;
                                savePOM_database(POM_ids);
                            } else {
                                savePOM_database(secondid);
                            }
                        } else {
                            savePOM_database(secondid);
                        }
                    } else {//margin too large, first place keeps POM
                        savePOM_database(firstid);
                    }
                }

            } else {
                //external team won, POM goes to the opposite team
                POM = "Given to Opposite Team";
                savePOM_database(POM);
            }
        }

        // Point 74 goes to each id in POM, whether it was just computed or already stored. Two
        // backtick-separated ids give two entries.
        if (!POM.equals("Given to Opposite Team")) {
            String[] POM_ids = POM.split("`");
            if (POM_ids.length > 1) {
                //joint man of the match
                //2 POM for 74
                plyid_arrList.add(POM_ids[0]);  //this will be user id
                pointid_arrList.add("74");
                pcount_arrList.add("1");

                plyid_arrList.add(POM_ids[1]);  //this will be user id
                pointid_arrList.add("74");
                pcount_arrList.add("1");
            } else {
                //1 POM for 74
                plyid_arrList.add(POM_ids[0]);  //this will be user id
                pointid_arrList.add("74");
                pcount_arrList.add("1");
            }
        }


        // The panels are redrawn from POM, which savePOM_database may have just changed.
        displayPOM();
        progressDialog.dismiss();
    }

    /**
     * Sets the static POM first so the display reads the new value at once. It then writes only
     * the POM child of the match node; updateChildren leaves the other children as they are. No
     * completion listener is attached, so a failed write is not reported here.
     */
    public static void savePOM_database(String POM_playerPid) {

        POM = POM_playerPid;
        Map<String,Object> map = new HashMap<>();
        map.put("POM",POM_playerPid);

        matchDatabase.updateChildren(map);

    }

    /**
     * Opens an edit dialog for one batting entry of the given innings. Any value other than "1st"
     * selects the second innings. If pid has no batting entry, only a toast is shown. On update it
     * validates the input and calls updateBatsmenDetails with the original position.
     */
    public static void showBattingDialog(final String scorecard, final String pid, final Activity activity)
    {

        String runs="",balls="",fours="",sixes="",sout="",ff="",fs="",fb="";
        int pos=0;

        if(scorecard.equals("1st"))
        {
            // The position found here is captured as arr_pos, so the save overwrites this index
            // even if a different batsman is picked in the spinner.
            pos=FI_BattingPID_arrList.indexOf(pid);
            if(pos>-1){
                runs=FI_BatsmenRuns_arrList.get(pos);
                balls=FI_BatsmenBallsF_arrList.get(pos);
                fours=FI_Batsmen4s_arrList.get(pos);
                sixes=FI_Batsmen6s_arrList.get(pos);
                sout=FI_BatsmenOutDetails_arrList.get(pos);
                ff=FI_BatsmenOut_byFielder_arrList.get(pos);
                fs=FI_BatsmenOut_byFielder2_arrList.get(pos);
                fb=FI_BatsmenOut_byBowler_arrList.get(pos);
            }
        }
        else
        {
            pos=SI_BattingPID_arrList.indexOf(pid);
            if(pos>-1){
                runs=SI_BatsmenRuns_arrList.get(pos);
                balls=SI_BatsmenBallsF_arrList.get(pos);
                fours=SI_Batsmen4s_arrList.get(pos);
                sixes=SI_Batsmen6s_arrList.get(pos);
                sout=SI_BatsmenOutDetails_arrList.get(pos);
                ff=SI_BatsmenOut_byFielder_arrList.get(pos);
                fs=SI_BatsmenOut_byFielder2_arrList.get(pos);
                fb=SI_BatsmenOut_byBowler_arrList.get(pos);
            }
        }

        if(pos>-1)
        {
            final int arr_pos=pos;

            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.custom_edit_batsmen,null);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);

            final Spinner sp_batsmens= view.findViewById(R.id.spinner_batsmens);
            final EditText edit_runs= view.findViewById(R.id.edit_runs);
            final EditText edit_balls= view.findViewById(R.id.edit_balls);
            final EditText edit_fours= view.findViewById(R.id.edit_fours);
            final EditText edit_sixes= view.findViewById(R.id.edit_six);
            final TextView outdetails= view.findViewById(R.id.edit_outdetails);

            LinearLayout LL_runout= view.findViewById(R.id.LL_runout);
            final Spinner sp_fielder1= view.findViewById(R.id.spinner_fielder1);
            final Spinner sp_fielder2= view.findViewById(R.id.spinner_fielder2);

            LinearLayout LL_caughtstumped= view.findViewById(R.id.LL_caughtStump);
            final Spinner sp_fielder= view.findViewById(R.id.spinner_fielder);
            final TextView wicket_type= view.findViewById(R.id.tv_wktType);

            final Button update= view.findViewById(R.id.update);

            // The raw out type is shown first. The branches below replace it with "Caught",
            // "Stumped" or "Bowled" where they apply.
            outdetails.setText(sout);

            // Caught and stumped dismissals show the single-fielder panel; run outs show the
            // two-fielder panel; other types hide both.
            if(sout.equals("c") || sout.equals("st") || sout.equals("c & b"))
            {
                LL_runout.setVisibility(View.GONE);
                if(sout.equals("c") || sout.equals("c & b"))
                {
                    wicket_type.setText("Caught by  : ");
                    outdetails.setText("Caught");
                }
                else
                {
                    wicket_type.setText("Stumped by keeper  : ");
                    outdetails.setText("Stumped");
                }

            }
            else if(sout.equals("run out"))
            {
                LL_caughtstumped.setVisibility(View.GONE);
            }
            else if(sout.equals("b"))
            {
                outdetails.setText("Bowled");
                LL_runout.setVisibility(View.GONE);
                LL_caughtstumped.setVisibility(View.GONE);
            }
            else
            {
                LL_runout.setVisibility(View.GONE);
                LL_caughtstumped.setVisibility(View.GONE);
            }

            // External matches never show fielder panels, and the save below keeps the stored
            // fielders and out type.
            if(MatchType.equals("External Match"))
            {
                LL_runout.setVisibility(View.GONE);
                LL_caughtstumped.setVisibility(View.GONE);
            }


            final ArrayList<String> batsmens_pid = new ArrayList<>();
            final ArrayList<String> batsmens_name = new  ArrayList<>();

            final ArrayList<String> rofielder_pid = new ArrayList<>();
            final ArrayList<String> rofielder_name = new  ArrayList<>();

            final ArrayList<String> cstfielder_pid = new ArrayList<>();
            final ArrayList<String> cstfielder_name = new  ArrayList<>();

            // "Select..." takes index 0 in both the id and name lists, so a name's index is also
            // the matching id's index.
            rofielder_pid.add("Select...");
            rofielder_name.add("Select...");

            // In the first innings the current batsman comes first, followed by same-side squad
            // members who have not batted, so the entry can be swapped to one of them. Fielders
            // come from the other side's squad.
            if(scorecard.equals("1st"))
            {
                batsmens_pid.add(pid);
                batsmens_name.add(GroupActivity.getPlayername(pid));

                for (int k=0; k<FI_squad.size(); k++)
                {
                    String tempPid = FI_squad.get(k);
                    int indexo = FI_BattingPID_arrList.indexOf(tempPid);
                    if (indexo == -1) {//batsmen did not bat
                        batsmens_pid.add(tempPid);
                        batsmens_name.add(GroupActivity.getPlayername(tempPid));
                    }
                }

                for (int k=0; k<SI_squad.size(); k++)
                {
                    String tempPid = SI_squad.get(k);

                    rofielder_pid.add(tempPid);
                    rofielder_name.add(GroupActivity.getPlayername(tempPid));

                    cstfielder_pid.add(tempPid);
                    cstfielder_name.add(GroupActivity.getPlayername(tempPid));
                }
            }
            else
            {
                batsmens_pid.add(pid);
                batsmens_name.add(GroupActivity.getPlayername(pid));

                for (int k=0; k<SI_squad.size(); k++)
                {
                    String tempPid = SI_squad.get(k);
                    int indexo = SI_BattingPID_arrList.indexOf(tempPid);
                    if (indexo == -1) {//batsmen did not bat
                        batsmens_pid.add(tempPid);
                        batsmens_name.add(GroupActivity.getPlayername(tempPid));
                    }
                }

                for (int k=0; k<FI_squad.size(); k++)
                {
                    String tempPid = FI_squad.get(k);

                    rofielder_pid.add(tempPid);
                    rofielder_name.add(GroupActivity.getPlayername(tempPid));

                    cstfielder_pid.add(tempPid);
                    cstfielder_name.add(GroupActivity.getPlayername(tempPid));
                }
            }



            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, batsmens_name);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_batsmens.setAdapter(adapter);
            // The current batsman is always index 0, so this selects the original player.
            sp_batsmens.setSelection(batsmens_pid.indexOf(pid));

            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, rofielder_name);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_fielder1.setAdapter(adapter2);
            sp_fielder2.setAdapter(adapter2);

            ArrayAdapter<String> adapter3 = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, cstfielder_name);
            adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_fielder.setAdapter(adapter3);

            if (sout.equals("c") || sout.equals("st"))
            {
                // Caught and stumped preselect the stored fielder; caught-and-bowled preselects
                // the stored bowler, who took the catch.
                sp_fielder.setSelection(cstfielder_pid.indexOf(ff));
            }
            else if (sout.equals("c & b"))
            {
                sp_fielder.setSelection(cstfielder_pid.indexOf(fb));
            }
            else if (sout.equals("run out"))
            {
                sp_fielder1.setSelection(rofielder_pid.indexOf(ff));
                sp_fielder2.setSelection(rofielder_pid.indexOf(fs));
            }

            edit_runs.setText(runs);
            edit_balls.setText(balls);
            edit_fours.setText(fours);
            edit_sixes.setText(sixes);

            builder.setCancelable(true);
            final AlertDialog b=builder.create();
            b.show();

            // Copies the stored values into final variables that the click listener can capture.
            final String ff2=ff,fs2=fs,fb2=fb, sout2=sout;
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String runs=edit_runs.getText().toString();
                    String balls=edit_balls.getText().toString();
                    String fours=edit_fours.getText().toString();
                    String sixes=edit_sixes.getText().toString();
                    // The spinner gives a name, which is mapped back to an id by the first list
                    // entry with that name.
                    String batsmen=sp_batsmens.getSelectedItem().toString();

                    if(MatchType.equals("Internal Match"))
                    {
                        String fielder = sp_fielder.getSelectedItem().toString();
                        String fielder1 = sp_fielder1.getSelectedItem().toString();
                        String fielder2 = sp_fielder2.getSelectedItem().toString();

                        // The internal checks run in order: no empty fields, a first fielder for a
                        // run out, two different run-out fielders (which also resets the second
                        // spinner to "Select..."), and no runs scored off 0 balls.
                        if (runs.equals("") || balls.equals("") || fours.equals("") || sixes.equals("")) {
                            Toast.makeText(activity, "No any field should be empty", Toast.LENGTH_SHORT).show();
                        } else if (sout2.equals("run out") && fielder1.equals("Select...")) {
                            Toast.makeText(activity, "Please select run out by fielder 1.", Toast.LENGTH_SHORT).show();
                        } else if (sout2.equals("run out") && fielder1.equals(fielder2)) {
                            Toast.makeText(activity, "Please select different player for fielder 2.", Toast.LENGTH_SHORT).show();
                            sp_fielder2.setSelection(0);
                        } else if (Integer.parseInt(runs) > 0 && Integer.parseInt(balls) == 0) {
                            edit_balls.setError("Balls should not be 0");
                        } else {

                            // For a catch, the type is derived again: if the chosen catcher is the
                            // stored bowler it becomes "c & b", otherwise "c". byPlayer is written
                            // to the fielder list; the bowler list is not changed.
                            String outDetails = sout2;
                            String byPlayer = "-", bySetbatsman = "-";
                            String fielder_pid1 = "";

                            if (outDetails.equals("st")) {
                                fielder_pid1 = cstfielder_pid.get(cstfielder_name.indexOf(fielder));
                                byPlayer = fielder_pid1;
                            } else if (outDetails.equals("c") || outDetails.equals("c & b")) {
                                fielder_pid1 = cstfielder_pid.get(cstfielder_name.indexOf(fielder));
                                byPlayer = fielder_pid1;

                                if (fielder_pid1.equals(fb2))
                                    outDetails = "c & b";
                                else
                                    outDetails = "c";

                            } else if (sout2.equals("run out")) {
                                // Run out stores fielder 1 as byPlayer and, when chosen, fielder 2
                                // as bySetbatsman; otherwise bySetbatsman stays "-".
                                fielder_pid1 = rofielder_pid.get(rofielder_name.indexOf(fielder1));
                                byPlayer = fielder_pid1;
                                if(!fielder2.equals("Select..."))
                                {
                                    fielder_pid1 = rofielder_pid.get(rofielder_name.indexOf(fielder2));
                                    bySetbatsman = fielder_pid1;
                                }

                            }

                            String pid = batsmens_pid.get(batsmens_name.indexOf(batsmen));

                            updateBatsmenDetails(arr_pos, scorecard, runs, balls, fours, sixes, pid, byPlayer, bySetbatsman, outDetails, activity);
                            b.dismiss();
                        }
                    }
                    else
                    {
                        // External matches check only for empty fields and pass through the stored
                        // fielders and out type.
                        if (runs.equals("") || balls.equals("") || fours.equals("") || sixes.equals("")) {
                            Toast.makeText(activity, "No any field should be empty", Toast.LENGTH_SHORT).show();
                        } else {

                            String pid = batsmens_pid.get(batsmens_name.indexOf(batsmen));
                            updateBatsmenDetails(arr_pos, scorecard, runs, balls, fours, sixes, pid, ff2, fs2, sout2, activity);
                            b.dismiss();
                        }

                    }
                }
            });


        }
        else
        {
            Toast.makeText(activity,"No player inning found",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Overwrites one batting entry, recomputes its strike rate, and writes the 13-section batting
     * string back under InningsDetails/innings. When the batsman id changes, it also renames the
     * old id in the partnerships, the fastest-milestone data and the commentary, and writes those
     * too. It returns true in every case, and the toast appears before the asynchronous write
     * finishes.
     */
    public static boolean updateBatsmenDetails(int batsmenPos, String innings, String runsStr, String ballsStr, String fours, String sixes, String player, String fielder, String fielder2, String outDetails, Activity context){
        if(innings.equals("1st")){
            // The old id is read before the overwrite, so references to it elsewhere can be
            // renamed.
            String currPlayer = FI_BattingPID_arrList.get(batsmenPos);
            FI_BatsmenRuns_arrList.set(batsmenPos, runsStr);
            FI_BatsmenBallsF_arrList.set(batsmenPos, ballsStr);
            FI_Batsmen4s_arrList.set(batsmenPos, fours);
            FI_Batsmen6s_arrList.set(batsmenPos, sixes);
            FI_BattingPID_arrList.set(batsmenPos, player);
            FI_BatsmenOut_byFielder_arrList.set(batsmenPos, fielder);
            FI_BatsmenOut_byFielder2_arrList.set(batsmenPos, fielder2);
            FI_BatsmenOutDetails_arrList.set(batsmenPos, outDetails);
            // Strike rate is runs per 100 balls, e.g. 45 runs off 30 balls gives 4500 / 30 =
            // 150.0. The cast makes this a float division; 0 balls gives 0.
            float SR = Integer.parseInt(FI_BatsmenBallsF_arrList.get(batsmenPos)) == 0 ? 0 : (float)((Integer.parseInt(FI_BatsmenRuns_arrList.get(batsmenPos)) * 100)) / Integer.parseInt(FI_BatsmenBallsF_arrList.get(batsmenPos));
            // The strike rate is stored formatted, for example "150.00", matching the loaded
            // values that getsetPOM parses.
            FI_BatsmenSR_arrList.set(batsmenPos,df.format(SR)+"");
            Map<String, Object> data = new HashMap<>();
            // Serialized in the same section order that retriveAllMatchData parses, joined with
            // commas inside and backticks between.
            String battingArr = TextUtils.join(",", FI_BattingPID_arrList)+"`"+TextUtils.join(",", FI_BatsmenRuns_arrList)+"`"+TextUtils.join(",", FI_BatsmenBallsF_arrList)+"`"+TextUtils.join(",", FI_BatsmenSR_arrList)+"`"+TextUtils.join(",", FI_Batsmen4s_arrList)+"`"+TextUtils.join(",", FI_Batsmen6s_arrList)+"`"+TextUtils.join(",", FI_BatsmenOutDetails_arrList)+"`"+TextUtils.join(",", FI_BatsmenOut_byFielder_arrList)+"`"+TextUtils.join(",", FI_BatsmenOut_byFielder2_arrList)+"`"+TextUtils.join(",", FI_BatsmenOut_byBowler_arrList)+"`"+TextUtils.join(",", FI_WicketNo_arrList)+"`"+TextUtils.join(",", FI_FallAtScore_arrList)+"`"+TextUtils.join(",", FI_FallAtOver_arrList);
            // The key starts with "/", so updateChildren treats it as a path under the match node
            // and replaces only that child.
            data.put("/InningsDetails/"+innings+"/battingArr_data", battingArr);

            // The extra data is touched only when a different player was chosen in the spinner.
            if(!currPlayer.equals(player)){
                for(int i=0; i<FI_PshipPartners1_arrList.size(); i++){
                    if(FI_PshipPartners1_arrList.get(i).equals(currPlayer)) FI_PshipPartners1_arrList.set(i,player);
                }
                for(int i=0; i<FI_PshipPartners2_arrList.size(); i++){
                    if(FI_PshipPartners2_arrList.get(i).equals(currPlayer)) FI_PshipPartners2_arrList.set(i,player);
                }
                // Only the partner id lists changed; the other partnership sections are rejoined
                // unchanged.
                String pshipArr = TextUtils.join(",", FI_PshipPartners1_arrList)+"`"+TextUtils.join(",", FI_PshipPartners2_arrList)+"`"+TextUtils.join(",", FI_PartnershipRuns_arrList)+"`"+TextUtils.join(",", FI_PartnershipBalls_arrList)+"`"+TextUtils.join(",", FI_PartnershipOutDetails_arrList)+"`"+TextUtils.join(",", FI_PshipPartners1_runs_arrList)+"`"+TextUtils.join(",", FI_PshipPartners2_runs_arrList)+"`"+TextUtils.join(",", FI_PshipPartners1_balls_arrList)+"`"+TextUtils.join(",", FI_PshipPartners2_balls_arrList);

                // Fastest-milestone entries are "id:a:b:c:d". A renamed entry keeps its four other
                // parts. An entry with fewer than five parts throws here.
                ArrayList<String> battingHAT = new ArrayList<>();
                Collections.addAll(battingHAT, FI_fastest30s50s100s_data.split(","));
                for(int i=0; i<battingHAT.size(); i++){
                    String s = battingHAT.get(i);
                    if(!s.equals("")){
                        String[] dataa30 = s.split(":");
                        if(dataa30[0].equals(currPlayer)){
                            battingHAT.set(i, player+":"+dataa30[1]+":"+dataa30[2]+":"+dataa30[3]+":"+dataa30[4]);
                        }
                    }
                }
                // After renaming, empty entries are dropped and exact duplicates are merged,
                // keeping the first.
                ArrayList<String> battingHAT_unique = new ArrayList<>();
                for(int i=0; i<battingHAT.size(); i++){
                    if(!battingHAT.get(i).equals("") && battingHAT_unique.indexOf(battingHAT.get(i))==-1){
                        battingHAT_unique.add(battingHAT.get(i));
                    }
                }
                FI_fastest30s50s100s_data = TextUtils.join(",", battingHAT_unique);

                if(!FI_Commentry_data.equals("No Commentry")){
                    ArrayList<String> ballCommentry_arrList = new ArrayList<>();
                    ArrayList<String> ballData_arrList = new ArrayList<>();
                    ArrayList<String> batsmanCommentry_arrList = new ArrayList<>();
                    ArrayList<String> runsCommentry_arrList = new ArrayList<>();
                    ArrayList<String> extrasCommentry_arrList = new ArrayList<>();
                    ArrayList<String> commentryType_arrList = new ArrayList<>();
                    ArrayList<String> wicketDetails_arrList = new ArrayList<>();
                    ArrayList<String> commentry_stats_arrList = new ArrayList<>();

                    // Commentary data has seven backtick sections. The fifth is split on "|" and
                    // the rest on commas. The stats string is split on backticks, with empty parts
                    // dropped.
                    String[] FC_data = FI_Commentry_data.split("`");
                    if(FC_data.length > 0){
                        Collections.addAll(ballCommentry_arrList, FC_data[0].split(","));
                        Collections.addAll(ballData_arrList, FC_data[1].split(","));
                        Collections.addAll(batsmanCommentry_arrList, FC_data[2].split(","));
                        Collections.addAll(runsCommentry_arrList, FC_data[3].split(","));
                        Collections.addAll(extrasCommentry_arrList, FC_data[4].split("\\|"));
                        Collections.addAll(commentryType_arrList, FC_data[5].split(","));
                        Collections.addAll(wicketDetails_arrList, FC_data[6].split(","));
                    }
                    String[] statsParts = FI_Commentry_stats.split("`");
                    for(int w=0; w<statsParts.length; w++){
                        if(!statsParts[w].equals("")) {
                            commentry_stats_arrList.add(statsParts[w]);
                        }
                    }

                    // Walks the commentary from last to first, renaming the old id in the batsman
                    // and wicket-subject lists.
                    for(int i=ballCommentry_arrList.size()-1; i>=0; i--){
                        if(batsmanCommentry_arrList.get(i).equals(currPlayer)) batsmanCommentry_arrList.set(i, player);
                        if(wicketDetails_arrList.get(i).equals(currPlayer)) wicketDetails_arrList.set(i,player);
                        // Entries with "-" as the ball value are summary rows. An end-of-over
                        // summary ("cOver") stores the two batsman ids at fields 6 and 8 of its
                        // "|" stats in the first innings.
                        if(ballCommentry_arrList.get(i).equals("-")){
                            if(commentryType_arrList.get(i).equals("cOver")){
                                String[] commentStats;
                                // When the stats list and the ball list differ in length, the
                                // stats are read from position i + 1; the rebuilt entry is always
                                // written at position i.
                                if(ballCommentry_arrList.size() != commentry_stats_arrList.size()){
                                    commentStats = commentry_stats_arrList.get(i + 1).split("\\|");
                                }else{
                                    commentStats = commentry_stats_arrList.get(i).split("\\|");
                                }
                                String batsman0 = commentStats[6];
                                String batsman1 = commentStats[8];
                                if(batsman0.equals(currPlayer)) batsman0 = player;
                                if(batsman1.equals(currPlayer)) batsman1 = player;
                                // The first-innings over summary is rebuilt with its 14 fields;
                                // only the two batsman ids can change.
                                commentry_stats_arrList.set(i,commentStats[0]+"|"+commentStats[1]+"|"+commentStats[2]+"|"+commentStats[3]+"|"+commentStats[4]+"|"+commentStats[5]+"|"+batsman0+"|"+commentStats[7]+"|"+batsman1+"|"+commentStats[9]+"|"+commentStats[10]+"|"+commentStats[11]+"|"+commentStats[12]+"|"+commentStats[13]);
                            }else if(commentryType_arrList.get(i).equals("normalStats")){
                                // A "comes to the crease" line is rebuilt from the id in the
                                // wicket-subject list, using the lookups for name and batting
                                // style.
                                String playerName = wicketDetails_arrList.get(i);
                                String commentry = commentry_stats_arrList.get(i);
                                if(commentry.contains("comes to the crease") && !playerName.equals("-")){
                                    commentry_stats_arrList.set(i,GroupActivity.getPlayername(playerName)+", "+GroupActivity.getPlayerBattingStyle(playerName)+", comes to the crease");
                                }
                            }
                        }
                    }

                    // Rejoined with the same separators it was split with, so the next load parses
                    // it the same way.
                    FI_Commentry_data = TextUtils.join(",", ballCommentry_arrList) +"`"+ TextUtils.join(",", ballData_arrList) +"`"+ TextUtils.join(",", batsmanCommentry_arrList) +"`"+ TextUtils.join(",", runsCommentry_arrList) +"`"+ TextUtils.join("|", extrasCommentry_arrList) +"`"+ TextUtils.join(",", commentryType_arrList) +"`"+ TextUtils.join(",", wicketDetails_arrList);
                    FI_Commentry_stats = TextUtils.join("`",commentry_stats_arrList);
                }
                data.put("/InningsDetails/"+innings+"/fastest30s50s100sArr_data", FI_fastest30s50s100s_data);
                // The hat-trick data is written back unchanged; batting edits do not touch it.
                data.put("/InningsDetails/"+innings+"/hattrickArr_data", FI_hattrick_data);
                data.put("/InningsDetails/"+innings+"/pshipArr_data", pshipArr);
                data.put("/InningsDetails/"+innings+"/Commentry_data", FI_Commentry_data);
                data.put("/InningsDetails/"+innings+"/Commentry_stats", FI_Commentry_stats);
            }
            // One multi-path write sends every changed section together.
            matchDatabase.updateChildren(data);
            Toast.makeText(context,"Updated successfully",Toast.LENGTH_SHORT).show();
            // Redraws the scorecard from the edited lists without reloading from the database.
            fill_Show_InningsData();
        }else{
            // The second innings follows the same steps with the SI_ lists.
            String currPlayer = SI_BattingPID_arrList.get(batsmenPos);
            SI_BatsmenRuns_arrList.set(batsmenPos, runsStr);
            SI_BatsmenBallsF_arrList.set(batsmenPos, ballsStr);
            SI_Batsmen4s_arrList.set(batsmenPos, fours);
            SI_Batsmen6s_arrList.set(batsmenPos, sixes);
            SI_BattingPID_arrList.set(batsmenPos, player);
            SI_BatsmenOut_byFielder_arrList.set(batsmenPos, fielder);
            SI_BatsmenOut_byFielder2_arrList.set(batsmenPos, fielder2);
            SI_BatsmenOutDetails_arrList.set(batsmenPos, outDetails);
            // Same strike-rate formula: runs × 100 / balls, 0 when no balls were faced.
            float SR = Integer.parseInt(SI_BatsmenBallsF_arrList.get(batsmenPos)) == 0 ? 0 : (float)((Integer.parseInt(SI_BatsmenRuns_arrList.get(batsmenPos)) * 100)) / Integer.parseInt(SI_BatsmenBallsF_arrList.get(batsmenPos));
            SI_BatsmenSR_arrList.set(batsmenPos,df.format(SR)+"");
            Map<String, Object> data = new HashMap<>();
            String battingArr = TextUtils.join(",", SI_BattingPID_arrList)+"`"+TextUtils.join(",", SI_BatsmenRuns_arrList)+"`"+TextUtils.join(",", SI_BatsmenBallsF_arrList)+"`"+TextUtils.join(",", SI_BatsmenSR_arrList)+"`"+TextUtils.join(",", SI_Batsmen4s_arrList)+"`"+TextUtils.join(",", SI_Batsmen6s_arrList)+"`"+TextUtils.join(",", SI_BatsmenOutDetails_arrList)+"`"+TextUtils.join(",", SI_BatsmenOut_byFielder_arrList)+"`"+TextUtils.join(",", SI_BatsmenOut_byFielder2_arrList)+"`"+TextUtils.join(",", SI_BatsmenOut_byBowler_arrList)+"`"+TextUtils.join(",", SI_WicketNo_arrList)+"`"+TextUtils.join(",", SI_FallAtScore_arrList)+"`"+TextUtils.join(",", SI_FallAtOver_arrList);
            data.put("/InningsDetails/"+innings+"/battingArr_data", battingArr);

            // Same rename propagation as the first innings, for the second-innings data.
            if(!currPlayer.equals(player)){
                for(int i=0; i<SI_PshipPartners1_arrList.size(); i++){
                    if(SI_PshipPartners1_arrList.get(i).equals(currPlayer)) SI_PshipPartners1_arrList.set(i,player);
                }
                for(int i=0; i<SI_PshipPartners2_arrList.size(); i++){
                    if(SI_PshipPartners2_arrList.get(i).equals(currPlayer)) SI_PshipPartners2_arrList.set(i,player);
                }
                String pshipArr = TextUtils.join(",", SI_PshipPartners1_arrList)+"`"+TextUtils.join(",", SI_PshipPartners2_arrList)+"`"+TextUtils.join(",", SI_PartnershipRuns_arrList)+"`"+TextUtils.join(",", SI_PartnershipBalls_arrList)+"`"+TextUtils.join(",", SI_PartnershipOutDetails_arrList)+"`"+TextUtils.join(",", SI_PshipPartners1_runs_arrList)+"`"+TextUtils.join(",", SI_PshipPartners2_runs_arrList)+"`"+TextUtils.join(",", SI_PshipPartners1_balls_arrList)+"`"+TextUtils.join(",", SI_PshipPartners2_balls_arrList);

                ArrayList<String> battingHAT = new ArrayList<>();
                Collections.addAll(battingHAT, SI_fastest30s50s100s_data.split(","));
                for(int i=0; i<battingHAT.size(); i++){
                    String s = battingHAT.get(i);
                    if(!s.equals("")){
                        String[] dataa30 = s.split(":");
                        if(dataa30[0].equals(currPlayer)){
                            battingHAT.set(i, player+":"+dataa30[1]+":"+dataa30[2]+":"+dataa30[3]+":"+dataa30[4]);
                        }
                    }
                }
                ArrayList<String> battingHAT_unique = new ArrayList<>();
                for(int i=0; i<battingHAT.size(); i++){
                    if(!battingHAT.get(i).equals("") && battingHAT_unique.indexOf(battingHAT.get(i))==-1){
                        battingHAT_unique.add(battingHAT.get(i));
                    }
                }
                SI_fastest30s50s100s_data = TextUtils.join(",", battingHAT_unique);

                if(!SI_Commentry_data.equals("No Commentry")){
                    ArrayList<String> ballCommentry_arrList = new ArrayList<>();
                    ArrayList<String> ballData_arrList = new ArrayList<>();
                    ArrayList<String> batsmanCommentry_arrList = new ArrayList<>();
                    ArrayList<String> runsCommentry_arrList = new ArrayList<>();
                    ArrayList<String> extrasCommentry_arrList = new ArrayList<>();
                    ArrayList<String> commentryType_arrList = new ArrayList<>();
                    ArrayList<String> wicketDetails_arrList = new ArrayList<>();
                    ArrayList<String> commentry_stats_arrList = new ArrayList<>();

                    String[] SC_data = SI_Commentry_data.split("`");
                    if(SC_data.length > 0){
                        Collections.addAll(ballCommentry_arrList, SC_data[0].split(","));
                        Collections.addAll(ballData_arrList, SC_data[1].split(","));
                        Collections.addAll(batsmanCommentry_arrList, SC_data[2].split(","));
                        Collections.addAll(runsCommentry_arrList, SC_data[3].split(","));
                        Collections.addAll(extrasCommentry_arrList, SC_data[4].split("\\|"));
                        Collections.addAll(commentryType_arrList, SC_data[5].split(","));
                        Collections.addAll(wicketDetails_arrList, SC_data[6].split(","));
                    }
                    String[] statsParts = SI_Commentry_stats.split("`");
                    for(int w=0; w<statsParts.length; w++){
                        if(!statsParts[w].equals("")) {
                            commentry_stats_arrList.add(statsParts[w]);
                        }
                    }

                    for(int i=ballCommentry_arrList.size()-1; i>=0; i--){
                        if(batsmanCommentry_arrList.get(i).equals(currPlayer)) batsmanCommentry_arrList.set(i, player);
                        if(wicketDetails_arrList.get(i).equals(currPlayer)) wicketDetails_arrList.set(i,player);
                        // In the second innings the over summary stats hold the batsman ids at
                        // fields 9 and 11.
                        if(ballCommentry_arrList.get(i).equals("-")){
                            if(commentryType_arrList.get(i).equals("cOver")){
                                String[] commentStats;
                                if(ballCommentry_arrList.size() != commentry_stats_arrList.size()){
                                    commentStats = commentry_stats_arrList.get(i + 1).split("\\|");
                                }else{
                                    commentStats = commentry_stats_arrList.get(i).split("\\|");
                                }
                                String batsman0 = commentStats[9];
                                String batsman1 = commentStats[11];
                                if(batsman0.equals(currPlayer)) batsman0 = player;
                                if(batsman1.equals(currPlayer)) batsman1 = player;
                                // The second-innings over summary is rebuilt with its 17 fields.
                                commentry_stats_arrList.set(i,commentStats[0]+"|"+commentStats[1]+"|"+commentStats[2]+"|"+commentStats[3]+"|"+commentStats[4]+"|"+commentStats[5]+"|"+commentStats[6]+"|"+commentStats[7]+"|"+commentStats[8]+"|"+batsman0+"|"+commentStats[10]+"|"+batsman1+"|"+commentStats[12]+"|"+commentStats[13]+"|"+commentStats[14]+"|"+commentStats[15]+"|"+commentStats[16]);
                            }else if(commentryType_arrList.get(i).equals("normalStats")){
                                String playerName = wicketDetails_arrList.get(i);
                                String commentry = commentry_stats_arrList.get(i);
                                if(commentry.contains("comes to the crease") && !playerName.equals("-")){
                                    commentry_stats_arrList.set(i,GroupActivity.getPlayername(playerName)+", "+GroupActivity.getPlayerBattingStyle(playerName)+", comes to the crease");
                                }
                            }
                        }
                    }

                    SI_Commentry_data = TextUtils.join(",", ballCommentry_arrList) +"`"+ TextUtils.join(",", ballData_arrList) +"`"+ TextUtils.join(",", batsmanCommentry_arrList) +"`"+ TextUtils.join(",", runsCommentry_arrList) +"`"+ TextUtils.join("|", extrasCommentry_arrList) +"`"+ TextUtils.join(",", commentryType_arrList) +"`"+ TextUtils.join(",", wicketDetails_arrList);
                    SI_Commentry_stats = TextUtils.join("`",commentry_stats_arrList);
                }
                data.put("/InningsDetails/"+innings+"/fastest30s50s100sArr_data", SI_fastest30s50s100s_data);
                data.put("/InningsDetails/"+innings+"/hattrickArr_data", SI_hattrick_data);
                data.put("/InningsDetails/"+innings+"/pshipArr_data", pshipArr);
                data.put("/InningsDetails/"+innings+"/Commentry_data", SI_Commentry_data);
                data.put("/InningsDetails/"+innings+"/Commentry_stats", SI_Commentry_stats);
            }
            matchDatabase.updateChildren(data);
            Toast.makeText(context,"Updated successfully",Toast.LENGTH_SHORT).show();
            fill_Show_InningsData();
        }
        // Returns true on every path; it does not report whether the database write succeeded.
        return true;
    }

    /**
     * Opens an edit dialog for one bowling entry. If Pid has no entry in that innings, only a
     * toast is shown. The bowler can be swapped only early in the spell, and update validates the
     * over format before calling updateBowlerDetails.
     */
    public static void showBowlingDialog(String innings, String Pid, final Activity context) {

        int index = -1;
        String overs = "", runs = "", maiden = "",
                wkts = "", dots = "", fours = "", six = "";

        if (innings.equals("1st")) {
            // The found index is kept as finalIndex, the list position that the save overwrites.
            if ((index = FI_BowlingPID_arrList.indexOf(Pid)) > -1) {
                overs = FI_BowlerOvers_arrList.get(index);
                runs = FI_BowlerRuns_arrList.get(index);
                maiden = FI_BowlerMaiden_arrList.get(index);
                wkts = FI_BowlerWickets_arrList.get(index);
                dots = FI_BowlerDot_arrList.get(index);
                fours = FI_Bowler4s_arrList.get(index);
                six = FI_Bowler6s_arrList.get(index);
            }
        } else {
            if ((index = SI_BowlingPID_arrList.indexOf(Pid)) > -1) {
                overs = SI_BowlerOvers_arrList.get(index);
                runs = SI_BowlerRuns_arrList.get(index);
                maiden = SI_BowlerMaiden_arrList.get(index);
                wkts = SI_BowlerWickets_arrList.get(index);
                dots = SI_BowlerDot_arrList.get(index);
                fours = SI_Bowler4s_arrList.get(index);
                six = SI_Bowler6s_arrList.get(index);
            }
        }

        if (index > -1) {
            LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
            View view = layoutInflaterAndroid.inflate(R.layout.custom_edit_bowler, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);

            final Spinner sp_bowlers = view.findViewById(R.id.spinner_bowlers);
            final TextView tv_striker = view.findViewById(R.id.tv_player);
            final EditText edit_overs = view.findViewById(R.id.edit_overs);
            final EditText edit_maidens = view.findViewById(R.id.edit_maiden);
            final EditText edit_runs = view.findViewById(R.id.edit_runs);
            final EditText edit_wkts = view.findViewById(R.id.edit_wkts);
            final EditText edit_dots = view.findViewById(R.id.edit_dots);
            final EditText edit_fours = view.findViewById(R.id.edit_fours);
            final EditText edit_six = view.findViewById(R.id.edit_six);
            final Button btn_update = view.findViewById(R.id.update);

            edit_overs.setText(overs);
            edit_maidens.setText(maiden);
            edit_runs.setText(runs);
            edit_wkts.setText(wkts);
            edit_dots.setText(dots);
            edit_fours.setText(fours);
            edit_six.setText(six);
            tv_striker.setText("Bowler  :  ");

            // Overs are split at the dot into completed overs and balls. Example: "3.4" gives 3
            // and 4, and "3" gives 3 and 0.
            String[] splitOvers = overs.split("\\.");
            int oversInt = Integer.parseInt(splitOvers[0]);

            int balls = 0;
            if (splitOvers.length > 1) {
                balls = Integer.parseInt(splitOvers[1]);
            }

            // the bowler can only be swapped while at most one over has been bowled
            if (oversInt > 1) {
                // Examples: "0.5" and "1.0" keep the spinner enabled, while "1.1" and "2.0"
                // disable it.
                sp_bowlers.setEnabled(false);
            } else if (oversInt == 1 && balls > 0) {
                sp_bowlers.setEnabled(false);
            } else {
                sp_bowlers.setEnabled(true);
            }

            //  setting bowler names in spinner
            final ArrayList<String> Pid_List = new ArrayList<String>();
            final ArrayList<String> bowler_List = new ArrayList<String>();

            // In the first innings the bowlers come from the side batting second. The current
            // bowler is listed first, followed by squad members who have not bowled yet.
            if (innings.equals("1st")) {
                Pid_List.add(Pid);
                bowler_List.add(GroupActivity.getPlayername(Pid));

                for (int i = 0; i < SI_squad.size(); i++) {
                    String pid = SI_squad.get(i);
                    if (FI_BowlingPID_arrList.indexOf(pid) == -1) {
                        Pid_List.add(pid);
                        bowler_List.add(GroupActivity.getPlayername(pid));
                    }
                }
            } else {

                Pid_List.add(Pid);
                bowler_List.add(GroupActivity.getPlayername(Pid));

                for (int i = 0; i < FI_squad.size(); i++) {
                    String pid = FI_squad.get(i);
                    if (SI_BowlingPID_arrList.indexOf(pid) == -1) {
                        Pid_List.add(pid);
                        bowler_List.add(GroupActivity.getPlayername(pid));
                    }
                }
            }

            //  creating adapter for spinner
            ArrayAdapter<String> adapter;
            adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, bowler_List);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_bowlers.setAdapter(adapter);
            // The current bowler is index 0, so this selects it.
            sp_bowlers.setSelection(Pid_List.indexOf(Pid));

            final AlertDialog dialog;
            builder.setCancelable(true);
            dialog = builder.create();
            dialog.show();

            final int finalIndex = index;
            btn_update.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    String s_overs = edit_overs.getText().toString();
                    String s_maiden = edit_maidens.getText().toString();
                    String s_runs = edit_runs.getText().toString();
                    String s_wkts = edit_wkts.getText().toString();
                    String s_dots = edit_dots.getText().toString();
                    String s_fours = edit_fours.getText().toString();
                    String s_six = edit_six.getText().toString();

                    String selectedBowlerName = sp_bowlers.getSelectedItem().toString();
                    int index = bowler_List.indexOf(selectedBowlerName);
                    // The selected name is mapped back to an id through the list position, using
                    // the first entry with that name.
                    String selectedBowlerPid = Pid_List.get(index);

                    int n_overs = 0;
                    int n_balls = 0;
                    // Parses the typed overs the same way as the stored value. Example: "3.10"
                    // gives 10 balls.
                    if (!s_overs.equals("")) {
                        String array[] = s_overs.split("\\.");
                        n_overs = Integer.parseInt(array[0]);
                        if (array.length > 1) {
                            n_balls = Integer.parseInt(array[1]);
                        }
                    }

                    if (s_overs.equals("") || s_maiden.equals("") || s_runs.equals("") ||
                            s_wkts.equals("") || s_dots.equals("") || s_fours.equals("") || s_six.equals("")) {
                        Toast.makeText(context,"No any field should be empty",Toast.LENGTH_SHORT).show();
                    } else if(n_balls == BallsPerOver) {

                        // A ball count equal to BallsPerOver is rolled into the next over, for
                        // example "3.6" becomes "4.0" with 6 balls per over. Nothing is saved, so
                        // the user must press update again.
                        int finalOvers = n_overs + 1;
                        edit_overs.setText(finalOvers + ".0");
                        Toast.makeText(context,"if " + BallsPerOver + " balls then it counted as 1 over",Toast.LENGTH_SHORT).show();

                    } else if(n_balls > BallsPerOver) {

                        // Ball parts over BallsPerOver, such as "3.7" or "3.10" with 6, are rejected.
                        Toast.makeText(context,"Please enter valid balls <=" + BallsPerOver,Toast.LENGTH_SHORT).show();

                    } else {

                        // Saves at the original index, with the selected bowler id.
                        updateBowlerDetails(finalIndex, innings, s_overs, s_maiden, s_runs, s_wkts, s_dots, s_fours, s_six, selectedBowlerPid, context);
                        dialog.dismiss();
                    }

                }
            });
        } else {
            Toast.makeText(context,"No player found",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Overwrites one bowling entry, recomputes its economy and writes the eleven-section bowling
     * string. When the bowler id changes, it also renames the old id in the batting dismissals,
     * the hat-trick data and the commentary, and writes those too. It returns true in every case.
     */
    public static boolean updateBowlerDetails(int position, String inning, String overs, String maiden, String runs,
                                              String wickets, String dots, String fours, String sixes,
                                              String newPlayerId, Activity selectActivity) {

        if (inning.equals("1st")) {

            // The old id is read before the overwrite, so its references can be renamed.
            String currentPlayerId = FI_BowlingPID_arrList.get(position);
            FI_BowlingPID_arrList.set(position, newPlayerId);
            FI_BowlerOvers_arrList.set(position, overs);
            FI_BowlerMaiden_arrList.set(position, maiden);
            FI_BowlerRuns_arrList.set(position, runs);
            FI_BowlerWickets_arrList.set(position, wickets);
            FI_BowlerDot_arrList.set(position, dots);
            FI_Bowler4s_arrList.set(position, fours);
            FI_Bowler6s_arrList.set(position, sixes);

            // ECONOMY
            int oversInt = (int) Double.parseDouble(FI_BowlerOvers_arrList.get(position));
            // The digit after the dot is the ball count. Math.round is needed because 3.4 - 3 is
            // slightly below 0.4 as a double, and 0.3999… × 10 would truncate to 3.
            int oversFloat = (int) Math.round((Double.parseDouble(FI_BowlerOvers_arrList.get(position)) - oversInt) * 10.0);
            int totalBalls = oversInt * BallsPerOver + oversFloat;
            float economy = 0;
            if (totalBalls > 0) {
                // Economy is runs per BallsPerOver balls. Example: "3.4" overs with 6 per over is
                // 22 balls; 25 runs give 25 × 6 / 22 = 6.818, stored as "6.82". With no balls it
                // stays 0.
                economy = (float) Integer.parseInt(FI_BowlerRuns_arrList.get(position)) * BallsPerOver / totalBalls;
            }
            FI_BowlerEconomy_arrList.set(position, "" + df.format(economy));

            Map<String, Object> updateMap = new HashMap<>();
            // Same section order that retriveAllMatchData parses, with economy before dots.
            String bowlingArr_data = TextUtils.join(",", FI_BowlingPID_arrList) + "`" +
                    TextUtils.join(",", FI_BowlerOvers_arrList) + "`" +
                    TextUtils.join(",", FI_BowlerMaiden_arrList) + "`" +
                    TextUtils.join(",", FI_BowlerRuns_arrList) + "`" +
                    TextUtils.join(",", FI_BowlerWickets_arrList) + "`" +
                    TextUtils.join(",", FI_BowlerEconomy_arrList) + "`" +
                    TextUtils.join(",", FI_BowlerDot_arrList) + "`" +
                    TextUtils.join(",", FI_Bowler4s_arrList) + "`" +
                    TextUtils.join(",", FI_Bowler6s_arrList) + "`" +
                    TextUtils.join(",", FI_BowlerExtrasWide_arrList) + "`" +
                    TextUtils.join(",", FI_BowlerExtrasNoBall_arrList);
            updateMap.put("/InningsDetails/" + inning + "/bowlingArr_data", bowlingArr_data);

            if (!currentPlayerId.equals(newPlayerId)) {
                // Every dismissal credited to the old bowler id moves to the new one before the
                // batting string is rebuilt.
                for (int i = 0; i < FI_BatsmenOut_byBowler_arrList.size(); i++)
                    if (FI_BatsmenOut_byBowler_arrList.get(i).equals(currentPlayerId))
                        FI_BatsmenOut_byBowler_arrList.set(i, newPlayerId);
                String battingArr_data = TextUtils.join(",", FI_BattingPID_arrList) + "`" +
                        TextUtils.join(",", FI_BatsmenRuns_arrList) + "`" +
                        TextUtils.join(",", FI_BatsmenBallsF_arrList) + "`" +
                        TextUtils.join(",", FI_BatsmenSR_arrList) + "`" +
                        TextUtils.join(",", FI_Batsmen4s_arrList) + "`" +
                        TextUtils.join(",", FI_Batsmen6s_arrList) + "`" +
                        TextUtils.join(",", FI_BatsmenOutDetails_arrList) + "`" +
                        TextUtils.join(",", FI_BatsmenOut_byFielder_arrList) + "`" +
                        TextUtils.join(",", FI_BatsmenOut_byFielder2_arrList) + "`" +
                        TextUtils.join(",", FI_BatsmenOut_byBowler_arrList) + "`" +
                        TextUtils.join(",", FI_WicketNo_arrList) + "`" +
                        TextUtils.join(",", FI_FallAtScore_arrList) + "`" +
                        TextUtils.join(",", FI_FallAtOver_arrList);

                // Hat-trick entries are "id:value". A renamed entry keeps only the part after the
                // first colon.
                String[] split_hattrick_data = FI_hattrick_data.split(",");
                for (int i = 0; i < split_hattrick_data.length; i++) {
                    String playerHatrickData = split_hattrick_data[i];
                    if (playerHatrickData.equals(""))
                        continue;
                    String[] spit = playerHatrickData.split(":");
                    if (spit[0].equals(currentPlayerId))
                        split_hattrick_data[i] = newPlayerId + ":" + spit[1];
                }
                FI_hattrick_data = TextUtils.join(",", split_hattrick_data);

                if (!FI_Commentry_data.equals("No Commentry")) {
                    ArrayList<String> commentryOvers = new ArrayList<>();
                    ArrayList<String> commentryPIDs = new ArrayList<>();
                    ArrayList<String> commentryBalls = new ArrayList<>();
                    ArrayList<String> commentryRuns = new ArrayList<>();
                    ArrayList<String> commentryDetails = new ArrayList<>();
                    ArrayList<String> commentryTypes = new ArrayList<>();
                    ArrayList<String> commentrySubjects = new ArrayList<>();

                    String[] FI_Commentry_data_split = FI_Commentry_data.split("`");
                    if (FI_Commentry_data_split.length > 0) {
                        Collections.addAll(commentryOvers, FI_Commentry_data_split[0].split(","));
                        Collections.addAll(commentryPIDs, FI_Commentry_data_split[1].split(","));
                        Collections.addAll(commentryBalls, FI_Commentry_data_split[2].split(","));
                        Collections.addAll(commentryRuns, FI_Commentry_data_split[3].split(","));
                        Collections.addAll(commentryDetails, FI_Commentry_data_split[4].split("\\|"));
                        Collections.addAll(commentryTypes, FI_Commentry_data_split[5].split(","));
                        Collections.addAll(commentrySubjects, FI_Commentry_data_split[6].split(","));
                    }

                    ArrayList<String> commentryStatsArray = new ArrayList<>();
                    String[] splitCommentryStats = FI_Commentry_stats.split("`");
                    for (int i = 0; i < splitCommentryStats.length; i++) {
                        if (splitCommentryStats[i].equals(""))
                            continue;
                        commentryStatsArray.add(splitCommentryStats[i]);
                    }

                    // Walks the commentary from last to first, renaming the old id in the
                    // ball-level player list.
                    for (int i = commentryOvers.size() - 1; i >= 0; i--) {

                        if (commentryPIDs.get(i).equals(currentPlayerId))
                            commentryPIDs.set(i, newPlayerId);

                        if (commentryOvers.get(i).equals("-")) {
                            if (commentryTypes.get(i).equals("cOver")) {
                                String[] fields;
                                // Same rule as in the batting edit: with lists of unequal length,
                                // the stats are read from i + 1 and written back at i.
                                if (commentryOvers.size() != commentryStatsArray.size())
                                    fields = commentryStatsArray.get(i + 1).split("\\|");
                                else
                                    fields = commentryStatsArray.get(i).split("\\|");

                                // The first-innings over summary keeps the bowler ids at fields 10
                                // and 12 of its 14 fields.
                                String bowler1PId = fields[10];
                                String bowler2PId = fields[12];

                                if (bowler1PId.equals(currentPlayerId))
                                    bowler1PId = newPlayerId;
                                if (bowler2PId.equals(currentPlayerId))
                                    bowler2PId = newPlayerId;

                                commentryStatsArray.set(i, (fields[0] + "|" + fields[1] + "|" + fields[2] + "|" +
                                        fields[3] + "|" + fields[4] + "|" + fields[5] + "|" + fields[6] + "|" +
                                        fields[7] + "|" + fields[8] + "|" + fields[9] + "|" + bowler1PId + "|" +
                                        fields[11] + "|" + bowler2PId + "|" + fields[13]));
                            } else if (commentryTypes.get(i).equals("normalStats")) {
                                String commentrySubject = commentrySubjects.get(i);

                                if (commentrySubject.equals(currentPlayerId))
                                    commentrySubjects.set(i, newPlayerId);

                                // Every "into the attack" line whose subject is not "-" is rebuilt
                                // with the newly chosen bowler's name and current figures, not
                                // only the lines about the replaced bowler.
                                if (commentryStatsArray.get(i).contains("into the attack")) {
                                    if (!commentrySubject.equals("-")) {
                                        int index = FI_BowlingPID_arrList.indexOf(newPlayerId);
                                        // A bowler with 0 overs gets "comes into the attack".
                                        // Otherwise the line shows the figures as
                                        // overs-maidens-runs-wickets, for example "[4.0-0-28-2]",
                                        // taken from the totals just saved.
                                        if (Float.parseFloat(FI_BowlerOvers_arrList.get(index)) <= 0) {
                                            commentryStatsArray.set(i, GroupActivity.getPlayername(newPlayerId) +
                                                    ", " + GroupActivity.getPlayerBowlingStyle(newPlayerId) +
                                                    ", comes into the attack");
                                        } else {
                                            String Spell = FI_BowlerOvers_arrList.get(index) + "-" +
                                                    FI_BowlerMaiden_arrList.get(index) + "-" +
                                                    FI_BowlerRuns_arrList.get(index) + "-" +
                                                    FI_BowlerWickets_arrList.get(index);
                                            commentryStatsArray.set(i, GroupActivity.getPlayername(newPlayerId) +
                                                    " [" + Spell + "] is back into the attack");
                                        }
                                    }
                                }
                            }
                        }
                    }

                    FI_Commentry_data = TextUtils.join(",", commentryOvers) + "`" +
                            TextUtils.join(",", commentryPIDs) + "`" +
                            TextUtils.join(",", commentryBalls) + "`" +
                            TextUtils.join(",", commentryRuns) + "`" +
                            TextUtils.join("|", commentryDetails) + "`" +
                            TextUtils.join(",", commentryTypes) + "`" +
                            TextUtils.join(",", commentrySubjects);
                    FI_Commentry_stats = TextUtils.join("`", commentryStatsArray);
                }

                // These four sections are written only when the bowler was replaced.
                updateMap.put("/InningsDetails/" + inning + "/battingArr_data", battingArr_data);
                updateMap.put("/InningsDetails/" + inning + "/hattrickArr_data", FI_hattrick_data);
                updateMap.put("/InningsDetails/" + inning + "/Commentry_data", FI_Commentry_data);
                updateMap.put("/InningsDetails/" + inning + "/Commentry_stats", FI_Commentry_stats);
            }
            // The multi-path write runs asynchronously; the toast and redraw below do not wait for
            // it.
            matchDatabase.updateChildren(updateMap);

            Toast.makeText(selectActivity, "Updated successfully", Toast.LENGTH_SHORT).show();
            fill_Show_InningsData();
        } else {

            // The second innings follows the same steps with the SI_ lists.
            String currentPlayerId = SI_BowlingPID_arrList.get(position);
            SI_BowlingPID_arrList.set(position, newPlayerId);
            SI_BowlerOvers_arrList.set(position, overs);
            SI_BowlerMaiden_arrList.set(position, maiden);
            SI_BowlerRuns_arrList.set(position, runs);
            SI_BowlerWickets_arrList.set(position, wickets);
            SI_BowlerDot_arrList.set(position, dots);
            SI_Bowler4s_arrList.set(position, fours);
            SI_Bowler6s_arrList.set(position, sixes);

            // ECONOMY
            int oversInt = (int) Double.parseDouble(SI_BowlerOvers_arrList.get(position));
            int oversFloat = (int) Math.round((Double.parseDouble(SI_BowlerOvers_arrList.get(position)) - oversInt) * 10.0);
            int totalBalls = oversInt * BallsPerOver + oversFloat;
            float economy = 0;
            if (totalBalls > 0) {
                economy = (float) Integer.parseInt(SI_BowlerRuns_arrList.get(position)) * BallsPerOver / totalBalls;
            }
            SI_BowlerEconomy_arrList.set(position, "" + df.format(economy));

            Map<String, Object> updateMap = new HashMap<>();
            String bowlingArr_data = TextUtils.join(",", SI_BowlingPID_arrList) + "`" +
                    TextUtils.join(",", SI_BowlerOvers_arrList) + "`" +
                    TextUtils.join(",", SI_BowlerMaiden_arrList) + "`" +
                    TextUtils.join(",", SI_BowlerRuns_arrList) + "`" +
                    TextUtils.join(",", SI_BowlerWickets_arrList) + "`" +
                    TextUtils.join(",", SI_BowlerEconomy_arrList) + "`" +
                    TextUtils.join(",", SI_BowlerDot_arrList) + "`" +
                    TextUtils.join(",", SI_Bowler4s_arrList) + "`" +
                    TextUtils.join(",", SI_Bowler6s_arrList) + "`" +
                    TextUtils.join(",", SI_BowlerExtrasWide_arrList) + "`" +
                    TextUtils.join(",", SI_BowlerExtrasNoBall_arrList);
            updateMap.put("/InningsDetails/" + inning + "/bowlingArr_data", bowlingArr_data);

            if (!currentPlayerId.equals(newPlayerId)) {
                for (int i = 0; i < SI_BatsmenOut_byBowler_arrList.size(); i++)
                    if (SI_BatsmenOut_byBowler_arrList.get(i).equals(currentPlayerId))
                        SI_BatsmenOut_byBowler_arrList.set(i, newPlayerId);
                String battingArr_data = TextUtils.join(",", SI_BattingPID_arrList) + "`" +
                        TextUtils.join(",", SI_BatsmenRuns_arrList) + "`" +
                        TextUtils.join(",", SI_BatsmenBallsF_arrList) + "`" +
                        TextUtils.join(",", SI_BatsmenSR_arrList) + "`" +
                        TextUtils.join(",", SI_Batsmen4s_arrList) + "`" +
                        TextUtils.join(",", SI_Batsmen6s_arrList) + "`" +
                        TextUtils.join(",", SI_BatsmenOutDetails_arrList) + "`" +
                        TextUtils.join(",", SI_BatsmenOut_byFielder_arrList) + "`" +
                        TextUtils.join(",", SI_BatsmenOut_byFielder2_arrList) + "`" +
                        TextUtils.join(",", SI_BatsmenOut_byBowler_arrList) + "`" +
                        TextUtils.join(",", SI_WicketNo_arrList) + "`" +
                        TextUtils.join(",", SI_FallAtScore_arrList) + "`" +
                        TextUtils.join(",", SI_FallAtOver_arrList);

                String[] split_hattrick_data = SI_hattrick_data.split(",");
                for (int i = 0; i < split_hattrick_data.length; i++) {
                    String playerHatrickData = split_hattrick_data[i];
                    if (playerHatrickData.equals(""))
                        continue;
                    String[] spit = playerHatrickData.split(":");
                    if (spit[0].equals(currentPlayerId))
                        split_hattrick_data[i] = newPlayerId + ":" + spit[1];
                }
                SI_hattrick_data = TextUtils.join(",", split_hattrick_data);

                if (!SI_Commentry_data.equals("No Commentry")) {
                    ArrayList<String> commentryOvers = new ArrayList<>();
                    ArrayList<String> commentryPIDs = new ArrayList<>();
                    ArrayList<String> commentryBalls = new ArrayList<>();
                    ArrayList<String> commentryRuns = new ArrayList<>();
                    ArrayList<String> commentryDetails = new ArrayList<>();
                    ArrayList<String> commentryTypes = new ArrayList<>();
                    ArrayList<String> commentrySubjects = new ArrayList<>();

                    String[] SI_Commentry_data_split = SI_Commentry_data.split("`");
                    if (SI_Commentry_data_split.length > 0) {
                        Collections.addAll(commentryOvers, SI_Commentry_data_split[0].split(","));
                        Collections.addAll(commentryPIDs, SI_Commentry_data_split[1].split(","));
                        Collections.addAll(commentryBalls, SI_Commentry_data_split[2].split(","));
                        Collections.addAll(commentryRuns, SI_Commentry_data_split[3].split(","));
                        Collections.addAll(commentryDetails, SI_Commentry_data_split[4].split("\\|"));
                        Collections.addAll(commentryTypes, SI_Commentry_data_split[5].split(","));
                        Collections.addAll(commentrySubjects, SI_Commentry_data_split[6].split(","));
                    }

                    ArrayList<String> commentryStatsArray = new ArrayList<>();
                    String[] splitCommentryStats = SI_Commentry_stats.split("`");
                    for (int i = 0; i < splitCommentryStats.length; i++) {
                        if (splitCommentryStats[i].equals(""))
                            continue;
                        commentryStatsArray.add(splitCommentryStats[i]);
                    }

                    for (int i = commentryOvers.size() - 1; i >= 0; i--) {

                        if (commentryPIDs.get(i).equals(currentPlayerId))
                            commentryPIDs.set(i, newPlayerId);

                        if (commentryOvers.get(i).equals("-")) {
                            if (commentryTypes.get(i).equals("cOver")) {
                                String[] fields;
                                if (commentryOvers.size() != commentryStatsArray.size())
                                    fields = commentryStatsArray.get(i + 1).split("\\|");
                                else
                                    fields = commentryStatsArray.get(i).split("\\|");

                                // The second-innings over summary keeps the bowler ids at fields
                                // 13 and 15 of its 17 fields.
                                String bowler1PId = fields[13];
                                String bowler2PId = fields[15];

                                if (bowler1PId.equals(currentPlayerId))
                                    bowler1PId = newPlayerId;
                                if (bowler2PId.equals(currentPlayerId))
                                    bowler2PId = newPlayerId;

                                commentryStatsArray.set(i, (fields[0] + "|" + fields[1] + "|" + fields[2] + "|" +
                                        fields[3] + "|" + fields[4] + "|" + fields[5] + "|" + fields[6] + "|" +
                                        fields[7] + "|" + fields[8] + "|" + fields[9] + "|" + fields[10] + "|" +
                                        fields[11] + "|" + fields[12] + "|" + bowler1PId + "|" + fields[14] +
                                        "|" + bowler2PId + "|" + fields[16]));
                            } else if (commentryTypes.get(i).equals("normalStats")) {
                                String commentrySubject = commentrySubjects.get(i);

                                if (commentrySubject.equals(currentPlayerId))
                                    commentrySubjects.set(i, newPlayerId);

                                if (commentryStatsArray.get(i).contains("into the attack")) {
                                    if (!commentrySubject.equals("-")) {
                                        int index = SI_BowlingPID_arrList.indexOf(newPlayerId);
                                        if (Float.parseFloat(SI_BowlerOvers_arrList.get(index)) <= 0) {
                                            commentryStatsArray.set(i, GroupActivity.getPlayername(newPlayerId) +
                                                    ", " + GroupActivity.getPlayerBowlingStyle(newPlayerId) +
                                                    ", comes into the attack");
                                        } else {
                                            String Spell = SI_BowlerOvers_arrList.get(index) + "-" +
                                                    SI_BowlerMaiden_arrList.get(index) + "-" +
                                                    SI_BowlerRuns_arrList.get(index) + "-" +
                                                    SI_BowlerWickets_arrList.get(index);
                                            commentryStatsArray.set(i, GroupActivity.getPlayername(newPlayerId) +
                                                    " [" + Spell + "] is back into the attack");
                                        }
                                    }
                                }
                            }
                        }
                    }

                    SI_Commentry_data = TextUtils.join(",", commentryOvers) + "`" +
                            TextUtils.join(",", commentryPIDs) + "`" +
                            TextUtils.join(",", commentryBalls) + "`" +
                            TextUtils.join(",", commentryRuns) + "`" +
                            TextUtils.join("|", commentryDetails) + "`" +
                            TextUtils.join(",", commentryTypes) + "`" +
                            TextUtils.join(",", commentrySubjects);
                    SI_Commentry_stats = TextUtils.join("`", commentryStatsArray);
                }

                updateMap.put("/InningsDetails/" + inning + "/battingArr_data", battingArr_data);
                updateMap.put("/InningsDetails/" + inning + "/hattrickArr_data", SI_hattrick_data);
                updateMap.put("/InningsDetails/" + inning + "/Commentry_data", SI_Commentry_data);
                updateMap.put("/InningsDetails/" + inning + "/Commentry_stats", SI_Commentry_stats);
            }
            matchDatabase.updateChildren(updateMap);

            Toast.makeText(selectActivity, "Updated successfully", Toast.LENGTH_SHORT).show();
            fill_Show_InningsData();
        }
        // Returns true on every path, whatever the write result.
        return true;
    }

    /**
     * Names within the limit are returned unchanged. Longer names become first word plus the last
     * word's initial. Example: "Firstname Middlename Lastname" with limit 18 gives "Firstname L".
     * The result can still exceed the limit, and a single long word is returned whole.
     */
    public static String getShortName(String fullname, int length_req)
    {
        String newname = fullname;
        if(fullname.length() <= length_req)return fullname;
        String[] arr = fullname.split(" ");
        int len = arr.length;
        // a single long word is kept as it is
        if (len > 1) newname = arr[0] + " " + arr[len - 1].charAt(0);
        return newname;
    }

    public static String getOut_description(String out_typ, String bowlname, String fname, String fname2)
    {
        // Out types this method does not recognise, and "not out", are returned unchanged.
        String outdesc = out_typ;
        if (!out_typ.equals("not out"))
        {
            if (out_typ.equals("lbw") || out_typ.equals("hit-wicket"))
            {
                // For lbw and hit-wicket the bowler is added after a double space, for example
                // "lbw  b Name". A missing bowler leaves just the type.
                if (!bowlname.equals("-")) outdesc = out_typ + "  " + "b " + getShortName(grpAct.getPlayername(bowlname), 15);
            } else if (out_typ.equals("b"))
            {
                if (bowlname.equals("-")) outdesc = "bowled";
                else outdesc = "b " + getShortName(grpAct.getPlayername(bowlname), 15);
            } else if (out_typ.equals("c & b"))
            {
                if (bowlname.equals("-")) outdesc = "caught & bowled";
                else outdesc = "c & b " + getShortName(grpAct.getPlayername(bowlname), 15);
            } else if (out_typ.equals("c"))
            {
                // For a catch or stumping with no bowler, the fielder is omitted as well and only
                // "caught" or "stumped" is shown.
                if (bowlname.equals("-")) outdesc = "caught";
                else outdesc = out_typ + " " + getShortName(grpAct.getPlayername(fname), 15) + "  b  " + getShortName(grpAct.getPlayername(bowlname), 15);
            } else if (out_typ.equals("st"))
            {
                if (bowlname.equals("-")) outdesc = "stumped";
                else outdesc = out_typ + " " + getShortName(grpAct.getPlayername(fname), 15) + "  b  " + getShortName(grpAct.getPlayername(bowlname), 15);
            } else if (out_typ.equals("run out"))
            {
                // A run out names no fielder, one fielder as "run out  (A)", or two as "run out (A
                // / B)".
                if (fname.equals("-") && fname2.equals("-")) outdesc = "runout";
                else if (fname2.equals("-")) outdesc = out_typ + "  (" + getShortName(grpAct.getPlayername(fname), 15) + ")";
                else outdesc = out_typ + " (" + getShortName(grpAct.getPlayername(fname), 15) + " / " + getShortName(grpAct.getPlayername(fname2), 15) + ")";

            }
        }
        return outdesc;
    }
    /**
     * Turns short codes into words without any player names, for our batsmen in an external match.
     * Types other than b, c, c & b and st, such as lbw or run out, are returned unchanged.
     */
    public static String getOurOutDescription(String outdetails)
    {
        String our_out = outdetails;
        if (!outdetails.equals("not out"))
        {
            if (outdetails.equals("b"))
            {
                our_out = "bowled";
            }
            else if (outdetails.equals("c & b") || outdetails.equals("c"))
            {
                our_out = "caught";
            }
            else if (outdetails.equals("st"))
            {
                our_out = "stumped";
            }
        }
        return our_out;
    }

    public static String getFormated_teamname(String inns)
    {
        // Any argument other than "BatFirst" returns the second innings' name.
        return inns.equals("BatFirst") ? FI_customTeamname : SI_customTeamname;
    }
    /**
     * Run rate is runs per BallsPerOver balls. Example: 120 runs in "15.3" overs gives 720 / (90 +
     * 3) = "7.74". Overs must contain a dot, since a plain "15" throws
     * ArrayIndexOutOfBoundsException. "0.0" returns "0.00".
     */
    public static String getCRR(int Runs, String Overs_str)
    {
        String[] arr = Overs_str.split("\\.");
        int fover = Integer.parseInt(arr[0]);
        int bover = Integer.parseInt(arr[1]);
        String crr = "0.00";
        if (fover <= 0 && bover <= 0)
            return crr;
        float crr_f;
        // A ball count equal to BallsPerOver is ignored, so "15.6" is treated as 15 overs.
        if (bover == BallsPerOver)
        {
            crr_f = ((float) Runs * BallsPerOver) / (((float) fover * BallsPerOver));
        } else
        {
            crr_f = ((float) Runs * BallsPerOver) / (((float) fover * BallsPerOver) + (bover));
        }
        crr = df.format(crr_f);
        return crr;
    }

    /**
     * Asks for confirmation. On yes it renumbers the later completed matches in the group and
     * removes this match's node. The renumbering writes and the removal are started independently,
     * not as one atomic write.
     */
    public void deleteMatch()
    {
        AlertDialog.Builder alert = new AlertDialog.Builder(EditCompletedMatchActivity.this);
        alert.setTitle("Delete Match");
        alert.setMessage("Are you sure you want to permanently delete this match??\n\n" +
                "Note : Once match deleted it will not be recovered.");
        alert.setCancelable(true);
        alert.setPositiveButton("Yes, Delete", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                progressDialog.show();
                // MatchNumber must be at least three space-separated words, with the third an
                // integer. The first two words are the label, and the third is the number being
                // removed.
                String[] arr = MatchNumber.split(" ");
                String mnum = arr[0] + " " + arr[1];
                int mno = Integer.parseInt(arr[2]);
                // Takes the root reference from FirebaseDatabase directly instead of the
                // EditActivity reference used elsewhere.
                DatabaseReference dbr = FirebaseDatabase.getInstance().getReference().child("Groups").child(GroupId).child("CompletedMatches");
                // renumber the matches that come after the deleted one
                for (int j = 0; j < grpAct.completed_arr_MatchId.size(); j++)
                {
                    String mid = grpAct.completed_arr_MatchId.get(j);
                    String[] arr2 = grpAct.completed_arr_mnum.get(j).split(" ");
                    String m_str = arr2[0] + " " + arr2[1];
                    int mno2 = Integer.parseInt(arr2[2]);
                    // Example: deleting match 4 turns 5 into 4 and 6 into 5. Lower numbers are
                    // left alone, and each successful update shows its own toast.
                    if (mno2 > mno)
                    {
                        mno2--;
                        Map map = new HashMap();
                        map.put("MatchNumber", m_str + " " + mno2);
                        dbr.child(mid).updateChildren(map).addOnCompleteListener(new OnCompleteListener<Void>()
                        {
                            @Override
                            public void onComplete(Task<Void> task)
                            {
                                if (task.isSuccessful())
                                {
                                    Toast.makeText(EditCompletedMatchActivity.this, "Updated Successfully!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
                // The activity closes only after the removal succeeds. On failure the progress
                // dialog goes away and an error is shown.
                dbr.child(MatchId).removeValue().addOnCompleteListener(new OnCompleteListener<Void>()
                {
                    @Override
                    public void onComplete(Task<Void> task)
                    {
                        if (task.isSuccessful())
                        {
                            Toast.makeText(EditCompletedMatchActivity.this, "Deleted Successfully!", Toast.LENGTH_SHORT).show();
                            EditCompletedMatchActivity.this.finish();
                            progressDialog.dismiss();
                        }
                        else
                        {
                            progressDialog.dismiss();
                            Toast.makeText(EditCompletedMatchActivity.this, "Delete failed. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        // "No" does nothing extra; the dialog simply closes.
        alert.setNegativeButton("No", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
            }
        });
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * pom_num 1 sets the first player of the match and any other value sets the second. POM stores
     * one or two player ids joined by a backtick.
     */
    public void showDialog_pom(int pom_num)
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        View myView = inflater.inflate(R.layout.dialog_pom, null);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setView(myView);

        SearchView editsearch = (SearchView) myView.findViewById(R.id.edittext_search);
        ListView listview = (ListView) myView.findViewById(R.id.listview);

        String player1 = "", player2 = "";
        // POM holds one or two player ids separated by a backtick. With one id the second slot is
        // "-".
        String[] playerarr = POM.split("`");
        if (playerarr.length > 1)
        {
            player1 = playerarr[0];
            player2 = playerarr[1];
        } else
        {
            player1 = playerarr[0];
            player2 = "-";
        }

        ArrayList<String> list = new ArrayList<>(),
                optlist = new ArrayList(),
                poilist = new ArrayList(),
                posilist = new ArrayList();
        // Both squads are listed, except the players already chosen. Each entry carries
        // "name`team", an image path and the summary from getPlayerScore.
        for (int i = 0; i < FI_squad.size(); i++)
        {
            String pid = FI_squad.get(i);
            if (pid.equals(player1) || pid.equals(player2)) continue;
            list.add(pid);
            optlist.add(grpAct.getPlayername(pid) + "`" + FI_customTeamname);
            poilist.add(grpAct.getPlayerImage(pid));
            posilist.add(getPlayerScore(pid, "1st"));
        }
        for (int i = 0; i < SI_squad.size(); i++)
        {
            String pid = SI_squad.get(i);
            if (pid.equals(player1) || pid.equals(player2)) continue;
            list.add(pid);
            optlist.add(grpAct.getPlayername(pid) + "`" + SI_customTeamname);
            poilist.add(grpAct.getPlayerImage(pid));
            posilist.add(getPlayerScore(pid, "2nd"));
        }

        listview.setAdapter(new CustomAlertAdpater(EditCompletedMatchActivity.this, optlist, posilist, poilist, "player of the match"));


        final AlertDialog dialog = alertDialog.create();
        dialog.show();

        final String pom1 = player1, pom2 = player2;

        // These are the same list objects, not copies. Filtering clears and refills them, so a
        // click index always points into the visible filtered list.
        final ArrayList<String> pidList = list, pnameList = optlist, imgList = poilist, scoreList = posilist;
        editsearch.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {

            @Override
            public boolean onQueryTextSubmit(String newText)
            {
                // Submitting the search does nothing extra; filtering already happens as the text
                // changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                // Each change rebuilds the lists with a case-insensitive substring match on the
                // player name, and installs a new adapter.
                pidList.clear();
                pnameList.clear();
                imgList.clear();
                scoreList.clear();
                for (int i = 0; i < FI_squad.size(); i++)
                {
                    String pid = FI_squad.get(i);
                    if (pid.equals(pom1) || pid.equals(pom2)) continue;
                    if (grpAct.getPlayername(pid).toLowerCase().contains(newText.toLowerCase()))
                    {
                        pidList.add(pid);
                        pnameList.add(grpAct.getPlayername(pid) + "`" + FI_customTeamname);
                        imgList.add(grpAct.getPlayerImage(pid));
                        scoreList.add(getPlayerScore(pid, "1st"));
                    }
                }
                for (int i = 0; i < SI_squad.size(); i++)
                {
                    String pid = SI_squad.get(i);
                    if (pid.equals(pom1) || pid.equals(pom2)) continue;
                    if (grpAct.getPlayername(pid).toLowerCase().contains(newText.toLowerCase()))
                    {
                        pidList.add(pid);
                        pnameList.add(grpAct.getPlayername(pid) + "`" + SI_customTeamname);
                        imgList.add(grpAct.getPlayerImage(pid));
                        scoreList.add(getPlayerScore(pid, "2nd"));
                    }
                }

                CustomAlertAdpater cstmadp = new CustomAlertAdpater(EditCompletedMatchActivity.this, pnameList, scoreList, imgList, "player of the match");
                listview.setAdapter(cstmadp);
                return false;
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                String pid = pidList.get(i);

                if (POM.equals("Given to Opposite Team"))
                    POM = pid;
                else if (pom_num == 1)
                {
                    String[] arr = POM.split("`");
                    if (arr.length > 1)
                    {
                        POM = pid + "`" + arr[1];
                    } else POM = pid;
                } else
                {
                    String[] arr = POM.split("`");
                    POM = arr[0] + "`" + pid;
                    Log.d("here2",POM);
                }

                // The new value is saved to the database and shown before the dialog closes.
                savePOM_database(POM);
                displayPOM();
                Toast.makeText(EditCompletedMatchActivity.this, "'" + grpAct.getPlayername(pid) + "' updated as PLAYER OF THE MATCH", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    public void removePom2()
    {
        // Keeps only the part before the first backtick. A single id stays unchanged.
        String[] arr = POM.split("`");
        String player1 = arr[0];
        POM = player1;
        savePOM_database(POM);
        displayPOM();
        Toast.makeText(EditCompletedMatchActivity.this, "Updated successfully", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a one-line summary for the picker, for example
     * "Runs:34(22)|4s:3|6s:-|Wkts:2|Ct:1|St:-|RO:-". Batting comes from the given innings.
     * Fielding and bowling come from the other innings, in which this player's side was in the
     * field.
     */
    public String getPlayerScore(String pid, String innings)
    {
        String runs = "-", balls = "-", fours = "-", sixes = "-", wickets = "-", catches = "-", stumpings = "-", runouts = "-", economy = "-";

        if (innings.equals("1st"))
        {
            for (int i = 0; i < FI_BattingPID_arrList.size(); i++)
            {
                if (pid.equals(FI_BattingPID_arrList.get(i)))
                {
                    runs = FI_BatsmenRuns_arrList.get(i);
                    balls = FI_BatsmenBallsF_arrList.get(i);
                    fours = FI_Batsmen4s_arrList.get(i);
                    sixes = FI_Batsmen6s_arrList.get(i);
                    break;
                }
            }
            // Caught-and-bowled counts as a catch for the bowler. Either run-out fielder gets a
            // run-out count.
            int c = 0, st = 0, ro = 0;
            for (int i = 0; i < SI_BattingPID_arrList.size(); i++)
            {
                if ((SI_BatsmenOutDetails_arrList.get(i).equals("c") && SI_BatsmenOut_byFielder_arrList.get(i).equals(pid))
                        || (SI_BatsmenOutDetails_arrList.get(i).equals("c & b") && SI_BatsmenOut_byBowler_arrList.get(i).equals(pid)))
                    c++;
                else if (SI_BatsmenOutDetails_arrList.get(i).equals("st") && SI_BatsmenOut_byFielder_arrList.get(i).equals(pid))
                    st++;
                else if (SI_BatsmenOutDetails_arrList.get(i).equals("run out") && (SI_BatsmenOut_byFielder_arrList.get(i).equals(pid) ||
                        SI_BatsmenOut_byFielder2_arrList.get(i).equals(pid)))
                    ro++;
            }
            for (int i = 0; i < SI_BowlingPID_arrList.size(); i++)
            {
                if (pid.equals(SI_BowlingPID_arrList.get(i)))
                {
                    wickets = SI_BowlerWickets_arrList.get(i);
                    economy = SI_BowlerEconomy_arrList.get(i);
                    break;
                }
            }
            runouts = String.valueOf(ro);
            stumpings = String.valueOf(st);
            catches = String.valueOf(c);
        } else
        {
            for (int i = 0; i < SI_BattingPID_arrList.size(); i++)
            {
                if (pid.equals(SI_BattingPID_arrList.get(i)))
                {
                    runs = SI_BatsmenRuns_arrList.get(i);
                    balls = SI_BatsmenBallsF_arrList.get(i);
                    fours = SI_Batsmen4s_arrList.get(i);
                    sixes = SI_Batsmen6s_arrList.get(i);
                    break;
                }
            }
            int c = 0, st = 0, ro = 0;
            for (int i = 0; i < FI_BattingPID_arrList.size(); i++)
            {
                if ((FI_BatsmenOutDetails_arrList.get(i).equals("c") && FI_BatsmenOut_byFielder_arrList.get(i).equals(pid))
                        || (FI_BatsmenOutDetails_arrList.get(i).equals("c & b") && FI_BatsmenOut_byBowler_arrList.get(i).equals(pid)))
                    c++;
                else if (FI_BatsmenOutDetails_arrList.get(i).equals("st") && FI_BatsmenOut_byFielder_arrList.get(i).equals(pid))
                    st++;
                else if (FI_BatsmenOutDetails_arrList.get(i).equals("run out") && (FI_BatsmenOut_byFielder_arrList.get(i).equals(pid) ||
                        FI_BatsmenOut_byFielder2_arrList.get(i).equals(pid)))
                    ro++;
            }
            for (int i = 0; i < FI_BowlingPID_arrList.size(); i++)
            {
                if (pid.equals(FI_BowlingPID_arrList.get(i)))
                {
                    wickets = FI_BowlerWickets_arrList.get(i);
                    economy = FI_BowlerEconomy_arrList.get(i);
                    break;
                }
            }
            runouts = String.valueOf(ro);
            stumpings = String.valueOf(st);
            catches = String.valueOf(c);
        }

        // wickets
        if (!wickets.equals("-") && Integer.parseInt(wickets) > 0) wickets = "" + wickets;
        else wickets = "-";
        // fours
        if (!fours.equals("-") && Integer.parseInt(fours) > 0) fours = "" + fours;
        else fours = "-";
        // sixes
        if (!sixes.equals("-") && Integer.parseInt(sixes) > 0) sixes = "" + sixes;
        else sixes = "-";
        // catches
        if (Integer.parseInt(catches) > 0) catches = "" + catches;
        else catches = "-";
        // stumpings
        if (Integer.parseInt(stumpings) > 0) stumpings = "" + stumpings;
        else stumpings = "-";
        // runouts
        if (Integer.parseInt(runouts) > 0) runouts = "" + runouts;
        else runouts = "-";

        String final_str = "Runs:" + runs + "(" + balls + ")|4s:" + fours + "|6s:" + sixes + "|" + "Wkts:" + wickets + "|" +
                "Ct:" + catches + "|St:" + stumpings + "|RO:" + runouts;

        return final_str;
    }


    //--------------static functions--------------------------------------------------------------------
    public static void displayPOM() {
        if (POM.equals("Given to Opposite Team")) {

            RL_POM_1.setVisibility(View.GONE);
            RL_POM_2.setVisibility(View.GONE);
            tv_no_POM.setVisibility(View.VISIBLE);

            if (MatchType.equals("Internal Match")) {
                tv_no_POM.setText("No 'PLAYER OF THE MATCH' selected");
            } else
                tv_no_POM.setText("'PLAYER OF THE MATCH' given to Opposite team");

        } else {
            tv_no_POM.setVisibility(View.GONE);

            String firstId, secondId;
            String[] pomParts = POM.split("`");
            if (pomParts.length > 1) {
                firstId = pomParts[0];
                secondId = pomParts[1];
            } else {
                firstId = pomParts[0];
                secondId = "-";
            }

            // A first id of "-" leaves the first panel's views as they were.
            if (!firstId.equals("-")) {
                tv_POM1.setText(GroupActivity.getPlayername(firstId));
                final String imagepath = GroupActivity.getPlayerImage(firstId);
                // "default" loads the bundled image. Other paths try Picasso's offline cache first
                // and fall back to a network load with a placeholder on error.
                if (imagepath.equals("default"))
                    Picasso.get().load(R.drawable.default_img).into(pom_ImageView1);
                else {
                    Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(pom_ImageView1, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(pom_ImageView1);
                        }
                    });
                }

                // The team label comes from squad membership; an id in neither squad, such as an
                // external player, gets an empty label.
                if (FI_squad.indexOf(firstId) > -1) {
                    tv_POM_team1.setText(FI_customTeamname);
                } else if (SI_squad.indexOf(firstId) > -1) {
                    tv_POM_team1.setText(SI_customTeamname);
                } else {
                    tv_POM_team1.setText("");
                }

            }

            // With no second id, the "add" panel replaces the second panel.
            if (secondId.equals("-")) {
                //There is no second player of the match assigned
                RL_POM_2.setVisibility(View.GONE);
                RL_add_POM.setVisibility(View.VISIBLE);
            } else {
                //There are two players assigned as POM
                RL_add_POM.setVisibility(View.GONE);
                RL_POM_2.setVisibility(View.VISIBLE);
                tv_POM2.setText(GroupActivity.getPlayername(secondId));
                final String imagepath = GroupActivity.getPlayerImage(secondId);
                if (imagepath.equals("default"))
                    Picasso.get().load(R.drawable.default_img).into(pom_ImageView2);
                else {
                    Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(pom_ImageView2, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(pom_ImageView2);
                        }
                    });
                }

                if (FI_squad.indexOf(secondId) > -1) {
                    tv_POM_team2.setText(FI_customTeamname);
                } else if (SI_squad.indexOf(secondId) > -1) {
                    tv_POM_team2.setText(SI_customTeamname);
                } else {
                    tv_POM_team2.setText("");
                }
            }
        }
    }

    //------------------------------------------------------------------------------------------

    //--------------------------back key---------------------------------------------------------

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key closes the screen; repeats and other keys go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
//------------------------------------------------------------------------------------------------------------
}
