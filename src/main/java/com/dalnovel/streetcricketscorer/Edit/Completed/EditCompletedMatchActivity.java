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

/**
 * Screen for editing a completed match. Match state is kept in public static fields so other
 * classes can read and change it directly. Opening another match overwrites these fields.
 */
public class EditCompletedMatchActivity extends AppCompatActivity {

    public static ArrayList<String> pcount_arrList;
    public static ArrayList<String> plyid_arrList ;
    public static ArrayList<String> pointid_arrList ;
    TabLayout tabLayout;
    public static String Series, Ground, Winner, WinMargin, POM, MatchId, MatchNumber, Group, MatchEndDate, GroupId, MatchFormat,
            toss_optTo, scorer, callFrom;
    public static String BatFirst, BatSecond, MatchStartDate, MatchState, MatchType, TossWinTeamId, currentInning;
    /**
     * Balls per over starts at 6. initialiseVariables does not reset it.
     */
    public static int BallsPerOver = 6;
    public static int TotalOvers;
    public static TextView titleBar, subtitleBar, tv_result;
    ImageView img_back;
    public static Toolbar mToolbar;
    public static ExpandableListView exp_list; // expandableListView Object
    public static EditExpandableScorecardAdapter BAdapter;
    public static HashMap<String,List<String>> expandableListDetail;
    public static List<String> expandableListTitle;
    public static EditActivity edit;
    public static DecimalFormat df;
    public static ProgressDialog progressDialog;

    MenuItem item1;

    public static int ext_plCount;

    public static GroupActivity grpAct;
    public static CircleImageView pom_ImageView1, pom_ImageView2;
    public static RelativeLayout RL_add_POM, RL_POM_1, RL_POM_2;
    public static TextView tv_POM1, tv_POM_team1, tv_POM2, tv_POM_team2, tv_no_POM;
    public static ImageView img_close_pom2;

    public static DatabaseReference mGroupsDatabase, matchDatabase;

    // First innings
    public static String FI_Captain, FI_customTeamname, FI_overs, FI_keeper;
    public static String FI_Commentry_data, FI_Commentry_stats, FI_fastest30s50s100s_data, FI_hattrick_data;
    public static int FI_score, FI_Wickets, FI_Bye, FI_LegBye, FI_NoBall, FI_Penalty, FI_Wide, FI_LatsOverRuns;
    public static ArrayList<String> FI_squad;
    public static ArrayList<String> FI_BattingPID_arrList, FI_BatsmenRuns_arrList, FI_BatsmenBallsF_arrList, FI_BatsmenSR_arrList,
            FI_Batsmen4s_arrList, FI_Batsmen6s_arrList, FI_BatsmenOutDetails_arrList, FI_BatsmenOut_byFielder_arrList,
            FI_BatsmenOut_byFielder2_arrList, FI_BatsmenOut_byBowler_arrList;
    public static ArrayList<String> FI_WicketNo_arrList, FI_FallAtScore_arrList, FI_FallAtOver_arrList;
    public static ArrayList<String> FI_PshipPartners1_arrList, FI_PshipPartners2_arrList, FI_PartnershipRuns_arrList,
            FI_PartnershipBalls_arrList, FI_PartnershipOutDetails_arrList, FI_PshipPartners1_runs_arrList,
            FI_PshipPartners2_runs_arrList, FI_PshipPartners1_balls_arrList, FI_PshipPartners2_balls_arrList;
    public static ArrayList<String> FI_BowlingPID_arrList, FI_BowlerOvers_arrList, FI_BowlerMaiden_arrList, FI_BowlerRuns_arrList,
            FI_BowlerWickets_arrList, FI_BowlerDot_arrList, FI_Bowler4s_arrList, FI_Bowler6s_arrList, FI_BowlerEconomy_arrList,
            FI_BowlerExtrasWide_arrList, FI_BowlerExtrasNoBall_arrList;

    // Second innings
    public static String SI_Captain, SI_customTeamname, SI_overs, SI_keeper;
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
        setContentView(R.layout.activity_edit_completed_match);
        titleBar = (TextView) findViewById(R.id.toolbar_title);
        subtitleBar = (TextView) findViewById(R.id.toolbar_subtitle);
        img_back = (ImageView) findViewById(R.id.img_back);
        mToolbar = (Toolbar) findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        // Clears the default title so only the custom title and subtitle views show text.
        getSupportActionBar().setTitle(null);
        exp_list = (ExpandableListView)findViewById(R.id.expandableListView);
        tv_result = (TextView)findViewById(R.id.textview_result);
        grpAct = new GroupActivity();
        edit = new EditActivity();

        // Built before the extras check but shown only when a match is loaded.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);




        // All setup below runs only when the intent carries extras. Without them there are no
        // click listeners, no loading dialog, no data load, and the lists and database references
        // stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            callFrom = extras.getString("callingFrom");
            MatchId = extras.getString("matchid");

            GroupId = GroupActivity.grpid;
            // Requires EditActivity.mDatabase and GroupActivity.grpid to be set before this screen
            // opens. The match node is Groups/<GroupId>/CompletedMatches/<MatchId>.
            mGroupsDatabase = EditActivity.mDatabase.child("Groups").child(GroupId);
            matchDatabase = mGroupsDatabase.child("CompletedMatches").child(MatchId);


            new NavigationActivity();
            // Only the exact plan string "VIP Subscription" keeps the group and match nodes synced
            // locally. Other plans read them without that.
            if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) {
                mGroupsDatabase.keepSynced(true);
                matchDatabase.keepSynced(true);
            }

            // New lists on every creation, so entries from an earlier visit are dropped.
            plyid_arrList = new ArrayList<>();
            pointid_arrList = new ArrayList<>();
            pcount_arrList = new ArrayList<String>();

            tabLayout = (TabLayout) findViewById(R.id.tablayout);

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

            RL_POM_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog_pom(1);
                }
            });

            RL_POM_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog_pom(2);
                }
            });

            // Adding a player of the match uses slot 2, the same as tapping the second card. Slot
            // 1 can only be changed through its own card.
            RL_add_POM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog_pom(2);
                }
            });

            // Only the second player of the match can be removed here. Slot 1 has no close action.
            img_close_pom2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removePom2();
                }
            });

            // Minimum fraction digits of 2 override the optional digits in "#.##", so values
            // always show two decimals: 7.5 becomes "7.50", 8 becomes "8.00", and 3.456 becomes
            // "3.46".
            df = new DecimalFormat("#.##");
            df.setMaximumFractionDigits(2);
            df.setMinimumFractionDigits(2);

            // Shown before the load starts. Because the dialog is not cancelable, the user cannot
            // close it and must wait for the load to dismiss it.
            progressDialog.show();

            retriveAllMatchData(this);


        }



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_delete_match, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // After a delete, the call still falls through to super, which returns false for this
        // item.
        if (item.getItemId() == R.id.item_delete_match) {
            deleteMatch();
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Resets per-match values so data from a previously opened match does not leak into this one.
     * Strings become "", counts become 0, and lists are replaced. MatchId, GroupId, callFrom,
     * Series, Ground, MatchType, currentInning, BallsPerOver, the commentary and hattrick strings,
     * LatsOverRuns and the player-of-the-match lists are left unchanged.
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


}
