package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.EditTournamentScorecardAdapter;
import com.dalnovel.streetcricketscorer.EditTournament.EditActivity_Tour;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import de.hdodenhof.circleimageview.CircleImageView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen for editing a completed tournament match. All match state lives in public static fields
 * so other classes can read and write it, which means only one match can be held at a time;
 * opening this screen again overwrites whatever the previous instance loaded.
 */
public class EditTourCompletedMatchActivity extends AppCompatActivity {

    //xml
    ImageView img_back;
    TabLayout tabLayout;
    ImageView img_edit;
    public static CircleImageView pom_ImageView1, pom_ImageView2;
    public static TextView tv_POM1, tv_POM2, tv_POM_team1, tv_POM_team2, tv_no_POM;
    public static ImageView img_close_pom2;
    public static RelativeLayout RL_POM_1, RL_POM_2, RL_add_POM;
    public static TextView subtitleBar, tv_result;
    public static LinearLayout LL_subtitle;

    public static String curSeason;
    public static String POM, MatchId, MatchFormat, MatchState;
    public static String MatchStartDate, MatchEndDate;
    public static String callFrom;
    public static ProgressDialog progressDialog;
    public static String youtubeId = "";
    public static String youtubeHeader = "";
    public static TournamentActivity trAct = new TournamentActivity();
    public static NavigationActivity navAct = new NavigationActivity();
    public static EditActivity_Tour editAct = new EditActivity_Tour();
    /**
     * TotalOvers stays 0 until match data is loaded, and BallsPerOver starts at 6.
     * initialiseVariables resets TotalOvers but never BallsPerOver, so a value set for an earlier
     * match carries over.
     */
    public static int TotalOvers = 0, BallsPerOver = 6;
    /**
     * Points at CompletedMatches/<MatchId> under the current tournament node, and is set in
     * onCreate.
     */
    public static DatabaseReference matchDatabase;

    //MATCH STRINGS
    public static int FI_score, SI_score, FI_Wickets, SI_Wickets, FI_Bye, SI_Bye, FI_LegBye, SI_LegBye, FI_LatsOverRuns, SI_LatsOverRuns,
            SI_Wide, SI_NoBall, FI_Wide, FI_NoBall, SI_Penalty, FI_Penalty;
    public static String SI_overs, FI_overs;
    public static String FI_keeper, SI_keeper;

    //ARRAYS
    public static ArrayList<String> SI_squad, FI_squad, SI_BattingPID_arrList, FI_BattingPID_arrList, SI_BatsmenRuns_arrList, FI_BatsmenRuns_arrList, SI_BatsmenBallsF_arrList, FI_BatsmenBallsF_arrList, SI_BatsmenSR_arrList, FI_BatsmenSR_arrList, SI_Batsmen4s_arrList, FI_Batsmen4s_arrList, SI_Batsmen6s_arrList, FI_Batsmen6s_arrList,
            SI_BatsmenOutDetails_arrList, FI_BatsmenOutDetails_arrList, SI_BatsmenOut_byFielder_arrList, FI_BatsmenOut_byFielder_arrList, SI_BatsmenOut_byFielder2_arrList, FI_BatsmenOut_byFielder2_arrList,
            SI_BatsmenOut_byBowler_arrList, FI_BatsmenOut_byBowler_arrList, SI_WicketNo_arrList, FI_WicketNo_arrList, SI_FallAtScore_arrList, FI_FallAtScore_arrList, SI_FallAtOver_arrList, FI_FallAtOver_arrList,
            SI_PshipPartners1_arrList, FI_PshipPartners1_arrList, SI_PshipPartners2_arrList, FI_PshipPartners2_arrList, SI_PartnershipRuns_arrList, FI_PartnershipRuns_arrList, SI_PartnershipBalls_arrList, FI_PartnershipBalls_arrList, SI_PartnershipOutDetails_arrList, FI_PartnershipOutDetails_arrList,
            SI_PshipPartners1_runs_arrList, FI_PshipPartners1_runs_arrList, SI_PshipPartners2_runs_arrList, FI_PshipPartners2_runs_arrList, SI_PshipPartners1_balls_arrList, FI_PshipPartners1_balls_arrList,
            SI_PshipPartners2_balls_arrList, FI_PshipPartners2_balls_arrList, SI_BowlingPID_arrList, FI_BowlingPID_arrList, SI_BowlerOvers_arrList, FI_BowlerOvers_arrList, SI_BowlerMaiden_arrList, FI_BowlerMaiden_arrList, SI_BowlerRuns_arrList, FI_BowlerRuns_arrList,
            SI_BowlerEconomy_arrList, FI_BowlerEconomy_arrList, SI_BowlerWickets_arrList, FI_BowlerWickets_arrList, SI_BowlerDot_arrList, FI_BowlerDot_arrList, SI_Bowler4s_arrList, FI_Bowler4s_arrList,
            SI_Bowler6s_arrList, FI_Bowler6s_arrList, SI_BowlerExtrasWide_arrList, FI_BowlerExtrasWide_arrList, SI_BowlerExtrasNoBall_arrList, FI_BowlerExtrasNoBall_arrList;
    public static ArrayList<String> plyid_arrList, pointid_arrList, pcount_arrList;
    public static DecimalFormat df;

    public static String BatFirstId, BatSecondId, WinnerId, WinMargin, MatchNumber, TossWinTeamId, Group, toss_optTo;
    public static String FI_Captain, SI_Captain, FI_customTeamname, SI_customTeamname, scorer;
    public static String SI_Commentry_stats, FI_Commentry_stats, FI_hattrick_data, SI_hattrick_data, FI_fastest30s50s100s_data, SI_fastest30s50s100s_data, FI_Commentry_data, SI_Commentry_data;

    //TABS
    public static Toolbar mToolbar;
    public static TextView titleBar;
    public static ExpandableListView exp_list;
    public static List<String> expandableListTitle;
    public static HashMap<String, List<String>> expandableListDetail;
    public static String currentInning;
    public static EditTournamentScorecardAdapter BAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_tour_completed_match);
        mToolbar = findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        // Clears the default action bar title so only the custom toolbar_title view shows text.
        getSupportActionBar().setTitle(null);
        titleBar = findViewById(R.id.toolbar_title);
        subtitleBar = findViewById(R.id.toolbar_subtitle);
        img_back = findViewById(R.id.img_back);
        exp_list = findViewById(R.id.expandableListView);
        tv_result = findViewById(R.id.textview_result);
        LL_subtitle = findViewById(R.id.LL_subtitle);
        img_edit = findViewById(R.id.img_edit);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        Bundle b = getIntent().getExtras();
        // Without extras the screen returns after inflating the layout. No listeners are attached,
        // the progress dialog is never shown and no data is loaded.
        if (b == null) {
            return;
        }
        // Both values come from the keys "callingFrom" and "matchid" in the launching intent.
        callFrom = b.getString("callingFrom");
        MatchId = b.getString("matchid");
        // TournamentActivity.trnDatabase must already be set by the time this screen opens.
        matchDatabase = TournamentActivity.trnDatabase.child("CompletedMatches").child(MatchId);
        // Offline sync is switched on only when the plan string equals "VIP Subscription" exactly.
        // Any other value, including a differently cased one, leaves the node unsynced.
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) {
            matchDatabase.keepSynced(true); //offline sync
        }
        tabLayout = findViewById(R.id.tablayout);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Adding a second player of the match opens the same slot-2 dialog as tapping the existing
        // second entry.
        RL_add_POM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog_pom(2);
            }
        });
        img_close_pom2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removePom2();
            }
        });
        LL_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog_editMatch();
            }
        });
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog_editMatch();
            }
        });
        // This listener stays attached and runs again on every change under Scorerss/<current
        // user>, so the screen can close while open if the user's entry is removed.
        TournamentActivity.trnDatabase.child("Scorerss").child(NavigationActivity.mCurrent_user_id).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Having an entry here is enough to keep the screen open.
                if (dataSnapshot.exists()) {
                    //he is the scorer
                } else {
                    //NOT scorer
                    if (!trAct.checkUserIsScorer()) {
                        finish(); //if he not scorer and not superScorer then finish the activity
                    }
                }
            }

            // A cancelled or denied read is ignored, so the screen stays open.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Always two decimals, rounded to at most two: 7 formats as "7.00" and 3.456 as "3.46".
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);
        // The dialog is not cancelable, so the back button cannot dismiss it. It stays up until
        // something else dismisses it.
        progressDialog.show();
        // This has to run before retriveAllMatchData. The static fields still hold the previous
        // match's values, and skipping the reset would mix that data into this match.
        initialiseVariables();
        retriveAllMatchData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_match, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Selecting delete still passes the item on to super afterwards.
        if (item.getItemId() == R.id.item_delete_match) {
            deleteMatch();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets the per-match strings to "", the counters to 0 and every innings list to a new empty
     * list. FI_LatsOverRuns, SI_LatsOverRuns, BallsPerOver, youtubeId, youtubeHeader and
     * plyid_arrList, pointid_arrList and pcount_arrList are not reset here.
     */
    public void initialiseVariables() {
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
        curSeason = "";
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
        // New list objects are created rather than clearing the old ones, so any holder of a
        // previous list reference keeps the old contents.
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
        FI_BowlerEconomy_arrList = new ArrayList<>();
        FI_BowlerExtrasWide_arrList = new ArrayList<>();
        FI_BowlerExtrasNoBall_arrList = new ArrayList<>();
        // second innings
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
        SI_BowlerEconomy_arrList = new ArrayList<>();
        SI_BowlerExtrasWide_arrList = new ArrayList<>();
        SI_BowlerExtrasNoBall_arrList = new ArrayList<>();
    }
}
