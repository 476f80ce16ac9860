/*
 * Shows a stored, completed tournament match as an editable two-innings scorecard and saves edits
 * to that match's database node. onCreate resets the static fields. retriveAllMatchData then finds
 * MatchId in TournamentActivity's completed_arr_ lists, splits the packed innings strings into
 * index-aligned per-player lists, and calls fill_Show_InningsData and getsetPOM. Dialogs change
 * the player of the match, the match number and stage, or a batsman's or bowler's figures, or
 * delete the match. Each edit updates the static lists, writes re-joined strings through
 * matchDatabase.updateChildren and rebuilds the scorecard. All state is static, so the static
 * helpers work on whichever match was loaded last.
 */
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
import java.util.Collections;
import android.text.TextUtils;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;
import com.dalnovel.streetcricketscorer.Adapters.CustomPlayersScoreAdapter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import java.util.Map;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import android.content.Intent;
import android.widget.TableRow;
import com.dalnovel.streetcricketscorer.EditTournament.EditTournamentPlayerProfieActivity;
import android.widget.Button;
import android.view.KeyEvent;
import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Almost every field is public static, so values outlive this instance and a second copy of the
 * screen replaces them. The static methods (scorecard building, the edit dialogs, the sorters)
 * read and write these shared fields rather than instance state. Only img_back, tabLayout,
 * img_edit and the scorer listener pair belong to one instance.
 */
public class EditTourCompletedMatchActivity extends AppCompatActivity {

    //xml
    ImageView img_back;
    TabLayout tabLayout;
    ImageView img_edit;
    /**
     * These are the player-of-the-match widgets. Slot 1 shows the first id in POM and slot 2 the
     * second; RL_add_POM takes slot 2's place when there is no second. displayPOM is static and
     * sets them, so onCreate must have bound them before it runs.
     */
    public static CircleImageView pom_ImageView1, pom_ImageView2;
    public static TextView tv_POM1, tv_POM2, tv_POM_team1, tv_POM_team2, tv_no_POM;
    public static ImageView img_close_pom2;
    public static RelativeLayout RL_POM_1, RL_POM_2, RL_add_POM;
    /**
     * subtitleBar sits inside LL_subtitle, whose click opens the match number and stage dialog.
     * tv_result receives the result line built at the end of fill_Show_InningsData.
     */
    public static TextView subtitleBar, tv_result;
    public static LinearLayout LL_subtitle;

    /**
     * curSeason is the season key of this match. deleteMatch uses it to renumber only matches of
     * the same season, and showDialog_editMatch writes the SeasonDetails entry under this key.
     */
    public static String curSeason;
    /**
     * POM holds the chosen player ids: "-" for none, one id, or two ids joined by a backtick such
     * as "p1`p2". getsetPOM computes a choice only when POM is "-". The POM dialog also treats the
     * value "Given to Opposite Team" as a whole to replace. MatchId comes from the "matchid" extra
     * and selects both the database node and the row in the completed lists.
     */
    public static String POM, MatchId, MatchFormat, MatchState;
    public static String MatchStartDate, MatchEndDate;
    public static String callFrom;
    /**
     * Shown in onCreate before loading and in showDialog_pom while its list is built. It cannot be
     * cancelled, so it stays up until fill_Show_InningsData, getsetPOM or showDialog_pom dismisses
     * it. Those dismissals happen only after a match was found and loaded.
     */
    public static ProgressDialog progressDialog;
    /**
     * youtubeId uses "-" for no video, which updateYoutubeId_dialog stores when the field is left
     * blank; youtubeHeader is then "-" too. Both start empty until retriveAllMatchData copies the
     * stored values.
     */
    public static String youtubeId = "";
    public static String youtubeHeader = "";
    /**
     * trAct is a plain object created with new, not a running screen. The code here calls it for
     * lookups such as getPlayername, getPlayerImage and checkUserIsScorer.
     */
    public static TournamentActivity trAct = new TournamentActivity();
    public static NavigationActivity navAct = new NavigationActivity();
    public static EditActivity_Tour editAct = new EditActivity_Tour();
    /**
     * TotalOvers selects the point thresholds in getsetPOM and is passed to
     * TournamentActivity.getPoints. BallsPerOver converts overs to balls in getCRR and in the
     * economy recalculation. Both are parsed from the completed lists in retriveAllMatchData;
     * until then TotalOvers is 0 and BallsPerOver is 6.
     */
    public static int TotalOvers = 0, BallsPerOver = 6;
    /**
     * Points at CompletedMatches/<MatchId> under the tournament node. Every edit in this class
     * writes below it, with paths such as "/InningsDetails/1st/battingArr_data" taken relative to
     * it, and deleteMatch removes it.
     */
    public static DatabaseReference matchDatabase;

    //MATCH STRINGS
    public static int FI_score, SI_score, FI_Wickets, SI_Wickets, FI_Bye, SI_Bye, FI_LegBye, SI_LegBye, FI_LatsOverRuns, SI_LatsOverRuns,
            SI_Wide, SI_NoBall, FI_Wide, FI_NoBall, SI_Penalty, FI_Penalty;
    /**
     * Overs text in "overs.balls" form, for example "9.3". getCRR splits it on the dot, so both
     * parts must be present.
     */
    public static String SI_overs, FI_overs;
    /**
     * Keeper ids of each batting side. A batsman whose id matches gets " (wk)" after his name in
     * the scorecard.
     */
    public static String FI_keeper, SI_keeper;

    //ARRAYS
    public static ArrayList<String> SI_squad, FI_squad = new ArrayList<>(), SI_BattingPID_arrList = new ArrayList<>(), FI_BattingPID_arrList = new ArrayList<>(), SI_BatsmenRuns_arrList = new ArrayList<>(), FI_BatsmenRuns_arrList = new ArrayList<>(), SI_BatsmenBallsF_arrList = new ArrayList<>(), FI_BatsmenBallsF_arrList = new ArrayList<>(), SI_BatsmenSR_arrList = new ArrayList<>(), FI_BatsmenSR_arrList = new ArrayList<>(), SI_Batsmen4s_arrList = new ArrayList<>(), FI_Batsmen4s_arrList = new ArrayList<>(), SI_Batsmen6s_arrList = new ArrayList<>(), FI_Batsmen6s_arrList = new ArrayList<>(),
            SI_BatsmenOutDetails_arrList = new ArrayList<>(), FI_BatsmenOutDetails_arrList = new ArrayList<>(), SI_BatsmenOut_byFielder_arrList = new ArrayList<>(), FI_BatsmenOut_byFielder_arrList = new ArrayList<>(), SI_BatsmenOut_byFielder2_arrList = new ArrayList<>(), FI_BatsmenOut_byFielder2_arrList = new ArrayList<>(),
            SI_BatsmenOut_byBowler_arrList = new ArrayList<>(), FI_BatsmenOut_byBowler_arrList = new ArrayList<>(), SI_WicketNo_arrList, FI_WicketNo_arrList = new ArrayList<>(), SI_FallAtScore_arrList, FI_FallAtScore_arrList = new ArrayList<>(), SI_FallAtOver_arrList = new ArrayList<>(), FI_FallAtOver_arrList = new ArrayList<>(),
            SI_PshipPartners1_arrList, FI_PshipPartners1_arrList = new ArrayList<>(), SI_PshipPartners2_arrList, FI_PshipPartners2_arrList = new ArrayList<>(), SI_PartnershipRuns_arrList, FI_PartnershipRuns_arrList = new ArrayList<>(), SI_PartnershipBalls_arrList, FI_PartnershipBalls_arrList = new ArrayList<>(), SI_PartnershipOutDetails_arrList, FI_PartnershipOutDetails_arrList = new ArrayList<>(),
            SI_PshipPartners1_runs_arrList, FI_PshipPartners1_runs_arrList = new ArrayList<>(), SI_PshipPartners2_runs_arrList, FI_PshipPartners2_runs_arrList = new ArrayList<>(), SI_PshipPartners1_balls_arrList, FI_PshipPartners1_balls_arrList = new ArrayList<>(),
            SI_PshipPartners2_balls_arrList, FI_PshipPartners2_balls_arrList = new ArrayList<>(), SI_BowlingPID_arrList = new ArrayList<>(), FI_BowlingPID_arrList = new ArrayList<>(), SI_BowlerOvers_arrList = new ArrayList<>(), FI_BowlerOvers_arrList = new ArrayList<>(), SI_BowlerMaiden_arrList = new ArrayList<>(), FI_BowlerMaiden_arrList = new ArrayList<>(), SI_BowlerRuns_arrList = new ArrayList<>(), FI_BowlerRuns_arrList = new ArrayList<>(),
            SI_BowlerEconomy_arrList = new ArrayList<>(), FI_BowlerEconomy_arrList = new ArrayList<>(), SI_BowlerWickets_arrList = new ArrayList<>(), FI_BowlerWickets_arrList = new ArrayList<>(), SI_BowlerDot_arrList = new ArrayList<>(), FI_BowlerDot_arrList = new ArrayList<>(), SI_Bowler4s_arrList = new ArrayList<>(), FI_Bowler4s_arrList = new ArrayList<>(),
            SI_Bowler6s_arrList = new ArrayList<>(), FI_Bowler6s_arrList = new ArrayList<>(), SI_BowlerExtrasWide_arrList = new ArrayList<>(), FI_BowlerExtrasWide_arrList = new ArrayList<>(), SI_BowlerExtrasNoBall_arrList = new ArrayList<>(), FI_BowlerExtrasNoBall_arrList = new ArrayList<>();
    /**
     * Three parallel lists built by getsetPOM: entry i says player plyid earned point rule
     * pointid, pcount times. One player has many entries. They are summed only inside getsetPOM
     * when a player of the match is picked; rule 74 is added afterwards for the chosen players.
     */
    public static ArrayList<String> plyid_arrList, pointid_arrList, pcount_arrList;
    /**
     * Formats strike rates, economies and run rates with exactly two decimals: 7.5 becomes "7.50"
     * and 8.1818 becomes "8.18".
     */
    public static DecimalFormat df;

    /**
     * WinnerId is "-" when the match has no winner, and WinMargin then holds the whole result
     * text. MatchNumber stays a string, but deleteMatch parses it as an int, so it must hold
     * integer text. Group, toss and scorer values are copied from the lists as they are.
     */
    public static String BatFirstId, BatSecondId, WinnerId, WinMargin, MatchNumber, TossWinTeamId, Group, toss_optTo;
    /**
     * Captain ids of each side; a matching batsman gets " (c)" in the scorecard. The custom team
     * names are looked up from the batting team ids. They are shown under a player of the match
     * and next to players in the POM dialog.
     */
    public static String FI_Captain, SI_Captain, FI_customTeamname, SI_customTeamname, scorer;
    /**
     * Innings-level texts kept as loaded and never parsed here. When a batsman's or bowler's id is
     * replaced, updateBatsmenDetails and updateBowlerDetails rewrite the old id inside them with
     * replacePid and write them back.
     */
    public static String SI_Commentry_stats, FI_Commentry_stats, FI_hattrick_data, SI_hattrick_data, FI_fastest30s50s100s_data, SI_fastest30s50s100s_data, FI_Commentry_data, SI_Commentry_data;

    //TABS
    public static Toolbar mToolbar;
    public static TextView titleBar;
    public static ExpandableListView exp_list;
    /**
     * Group titles and their rows for the expandable list. Each title is also the map key of its
     * rows, in the form "Team:120/4 (10.0 ov)". fill_Show_InningsData clears and refills these
     * same objects, which were handed to the adapter once, so the adapter sees new content after
     * notifyDataSetChanged.
     */
    public static List<String> expandableListTitle;
    public static HashMap<String, List<String>> expandableListDetail;
    public static String currentInning;
    public static EditTournamentScorecardAdapter BAdapter;
    /**
     * Kept so onDestroy can detach the scorer listener. Both stay null if onCreate returns early
     * because the intent has no extras.
     */
    private DatabaseReference scorerRef;
    private ValueEventListener scorerListener;

    /**
     * Builds the screen, wires the clicks, starts a live check that the user may still edit, and
     * loads the match. The order matters: views and the progress dialog come first, then the
     * intent extras (without them it stops with only the layout shown), then the listeners, and
     * last the reset and load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_tour_completed_match);
        mToolbar = findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        // Clears the default action bar title so only the custom toolbar_title and
        // toolbar_subtitle views show the match.
        getSupportActionBar().setTitle(null);
        titleBar = findViewById(R.id.toolbar_title);
        subtitleBar = findViewById(R.id.toolbar_subtitle);
        img_back = findViewById(R.id.img_back);
        exp_list = findViewById(R.id.expandableListView);
        tv_result = findViewById(R.id.textview_result);
        LL_subtitle = findViewById(R.id.LL_subtitle);
        img_edit = findViewById(R.id.img_edit);
        // Created here because the static methods fill_Show_InningsData and getsetPOM dismiss it.
        // setCancelable(false) stops the user closing it with Back while the match is being read.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // With no extras there is no MatchId. The method returns before matchDatabase, any click
        // listener or the scorer listener is set, and nothing is loaded.
        Bundle b = getIntent().getExtras();
        if (b == null) {
            return;
        }
        callFrom = b.getString("callingFrom");
        MatchId = b.getString("matchid");
        // Uses TournamentActivity.trnDatabase, a static reference that must already be set when
        // this screen starts. All reads and writes for this match go through the resulting child
        // reference.
        matchDatabase = TournamentActivity.trnDatabase.child("CompletedMatches").child(MatchId);
        // keepSynced(true) asks the Firebase client to keep this node's local copy current even
        // while no listener is attached. It is requested only when the plan name is exactly "VIP
        // Subscription".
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
        // Tapping slot 1 replaces the first player of the match. Slot 2 and the add button both
        // use slot 2, which replaces the second player or, when there is none, adds one.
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
        RL_add_POM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog_pom(2);
            }
        });
        // The close icon on slot 2 drops only the second player of the match and keeps the first.
        img_close_pom2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removePom2();
            }
        });
        // The subtitle and the edit icon open the same dialog for the match number and stage.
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
        // This listener stays attached until the screen is destroyed and runs again on every
        // change under Scorerss/<current user>, so the screen can close while open if the user's
        // entry is removed.
        scorerRef = TournamentActivity.trnDatabase.child("Scorerss").child(NavigationActivity.mCurrent_user_id);
        scorerListener = scorerRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // An existing Scorerss/<user> node means the user is a scorer of this tournament.
                // Without it, the screen stays open only if checkUserIsScorer still grants access.
                if (dataSnapshot.exists()) {
                    //he is the scorer
                } else {
                    //NOT scorer
                    if (!trAct.checkUserIsScorer()) {
                        finish(); //if he not scorer and not superScorer then finish the activity
                    }
                }
            }

            // A cancelled read does nothing, so the screen stays open.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Setting both fraction-digit limits to 2 forces two decimals. The pattern "#.##" alone
        // would print 7.5 and 8 instead of "7.50" and "8.00".
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);
        // The order matters. initialiseVariables gives every innings list a fresh empty list, and
        // retriveAllMatchData only appends with Collections.addAll. Loading again without the
        // reset would duplicate every row.
        progressDialog.show();
        initialiseVariables();
        retriveAllMatchData();
    }

    /**
     * Adds the delete-match item. Choosing it calls deleteMatch, which asks for confirmation
     * first.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_match, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_delete_match) {
            deleteMatch();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets match fields to empty strings or zero and gives every innings list a new empty
     * ArrayList. Several SI_ lists, SI_squad among them, are declared without an initial value and
     * stay null until this runs. youtubeId, the commentary texts and the last-over runs are not
     * reset here; retriveAllMatchData overwrites them when the match is found.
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


    // Loads the stored data of the completed match MatchId into the fields and shows its scorecard.
    public void retriveAllMatchData(){
        // Linear search for MatchId. The completed_arr_ lists in TournamentActivity are parallel,
        // so index i gives this match's value in each of them. The break after loading stops at
        // the first hit. If MatchId is absent, nothing is loaded and the progress dialog stays
        // open.
        for (int i = 0; i< TournamentActivity.completed_arr_MatchId.size(); i = i + 1){
            if (TournamentActivity.completed_arr_MatchId.get(i).equals(MatchId)){
                BatFirstId = TournamentActivity.completed_arr_BatFirstId.get(i);
                BatSecondId = TournamentActivity.completed_arr_BatSecondId.get(i);
                Group = TournamentActivity.completed_arr_Group.get(i);
                MatchEndDate = TournamentActivity.completed_arr_MatchEndDate.get(i);
                MatchStartDate = TournamentActivity.completed_arr_MatchStartDate.get(i);
                MatchNumber = TournamentActivity.completed_arr_mnum.get(i);
                MatchState = TournamentActivity.completed_arr_matchState.get(i);

                // These stored values must be integer text. Integer.parseInt throws
                // NumberFormatException otherwise, which stops the load partway.
                TotalOvers = Integer.parseInt(TournamentActivity.completed_arr_TotalOvers.get(i));
                BallsPerOver = Integer.parseInt(TournamentActivity.completed_arr_BallsPerOver.get(i));
                TossWinTeamId =TournamentActivity.completed_arr_TossWinId.get(i);
                WinnerId =TournamentActivity.completed_arr_WinnerId.get(i);
                WinMargin =TournamentActivity.completed_arr_WinMargin.get(i);
                toss_optTo =TournamentActivity.completed_arr_electedTo.get(i);
                scorer =TournamentActivity.completed_arr_scorer.get(i);
                youtubeId =TournamentActivity.completed_arr_youtubeid.get(i);
                youtubeHeader =TournamentActivity.completed_arr_youtubeHeader.get(i);
                curSeason =TournamentActivity.completed_arr_season.get(i);
                POM =TournamentActivity.completed_arr_POM.get(i);
                // MatchFormat is set to this fixed label here rather than read from the completed
                // lists.
                MatchFormat = "T10 (1-10 Overs)";
                currentInning = "2nd";

                FI_Captain = TournamentActivity.completed_arr_FI_Captain.get(i);
                FI_keeper = TournamentActivity.completed_arr_FI_Keeper.get(i);
                // FI_ fields describe the innings of BatFirstId and SI_ fields the innings of
                // BatSecondId. Team names are looked up by id each time, not stored with the
                // match.
                FI_customTeamname = TournamentActivity.getTeamname(BatFirstId);
                FI_score = Integer.parseInt(TournamentActivity.completed_arr_FI_score.get(i));
                FI_Wickets = Integer.parseInt(TournamentActivity.completed_arr_FI_wkt.get(i));
                FI_overs = TournamentActivity.completed_arr_FI_Overs.get(i);

                // Extras are stored as "bye,legbye,wide,noball,penalty". For example "2,1,5,0,0"
                // gives FI_Bye 2, FI_LegBye 1, FI_Wide 5 and zero no-balls and penalties. All five
                // parts must be present, or reading parts[4] throws.
                String[] parts = (TournamentActivity.completed_arr_FI_extras.get(i).split(","));
                FI_Bye = Integer.parseInt(parts[0]);
                FI_LegBye = Integer.parseInt(parts[1]);
                FI_Wide = Integer.parseInt(parts[2]);
                FI_NoBall = Integer.parseInt(parts[3]);
                FI_Penalty = Integer.parseInt(parts[4]);

                FI_LatsOverRuns = Integer.parseInt(TournamentActivity.completed_arr_FI_LastOverRuns.get(i));
                // The squad is a backtick-separated list of player ids. An empty stored string
                // still gives one empty id, which getsetPOM's squad loops skip with their
                // equals("") checks.
                String[] squad = TournamentActivity.completed_arr_FI_Squad.get(i).split("`");
                Collections.addAll(FI_squad, squad);

                String battingData = TournamentActivity.completed_arr_FI_BattingData.get(i);
                String pshipData = TournamentActivity.completed_arr_FI_pshipData.get(i);
                String bowlingData = TournamentActivity.completed_arr_FI_BowlingData.get(i);
                FI_Commentry_data = TournamentActivity.completed_arr_FI_commntryData.get(i);
                FI_Commentry_stats = TournamentActivity.completed_arr_FI_commntryStats.get(i);
                FI_fastest30s50s100s_data = TournamentActivity.completed_arr_FI_fastest3050100.get(i);
                FI_hattrick_data = TournamentActivity.completed_arr_FI_HattrickData.get(i);

                // Batting data holds 13 backtick sections in a fixed order: ids, runs, balls,
                // strike rates, 4s, 6s, dismissal kind, fielder, second fielder, bowler, wicket
                // number, score at fall and over at fall. Each section is a comma list with one
                // entry per batsman, so entry k of every list is the same batsman. The length
                // check skips only text made entirely of backticks, which split leaves empty. Any
                // other text with fewer than 13 sections throws when a missing section is read.
                String[] b = battingData.split("`");
                if (b.length>0) {
                    // String.split drops trailing empty strings, so "a,b," gives two entries. A
                    // section whose last entries are blank therefore makes that list shorter than
                    // the ids list.
                    parts = b[0].split(",");
                    Collections.addAll(FI_BattingPID_arrList, parts);

                    parts = b[1].split(",");
                    Collections.addAll(FI_BatsmenRuns_arrList, parts);

                    parts = b[2].split(",");
                    Collections.addAll(FI_BatsmenBallsF_arrList, parts);

                    parts = b[3].split(",");
                    Collections.addAll(FI_BatsmenSR_arrList, parts);

                    parts = b[4].split(",");
                    Collections.addAll(FI_Batsmen4s_arrList, parts);

                    parts = b[5].split(",");
                    Collections.addAll(FI_Batsmen6s_arrList, parts);

                    parts = b[6].split(",");
                    Collections.addAll(FI_BatsmenOutDetails_arrList, parts);

                    parts = b[7].split(",");
                    Collections.addAll(FI_BatsmenOut_byFielder_arrList, parts);

                    parts = b[8].split(",");
                    Collections.addAll(FI_BatsmenOut_byFielder2_arrList, parts);

                    parts = b[9].split(",");
                    Collections.addAll(FI_BatsmenOut_byBowler_arrList, parts);

                    parts = b[10].split(",");
                    Collections.addAll(FI_WicketNo_arrList, parts);

                    parts = b[11].split(",");
                    Collections.addAll(FI_FallAtScore_arrList, parts);

                    parts = b[12].split(",");
                    Collections.addAll(FI_FallAtOver_arrList, parts);
                    }
                // Partnership data has 9 sections: first partner, second partner, runs, balls, how
                // the stand ended, each partner's runs and each partner's balls. Entry k of every
                // list describes partnership k.
                b = pshipData.split("`");
                if(b.length>0){
                    parts = b[0].split(",");
                    Collections.addAll(FI_PshipPartners1_arrList, parts);

                    parts = b[1].split(",");
                    Collections.addAll(FI_PshipPartners2_arrList, parts);

                    parts = b[2].split(",");
                    Collections.addAll(FI_PartnershipRuns_arrList, parts);

                    parts = b[3].split(",");
                    Collections.addAll(FI_PartnershipBalls_arrList, parts);

                    parts = b[4].split(",");
                    Collections.addAll(FI_PartnershipOutDetails_arrList, parts);

                    parts = b[5].split(",");
                    Collections.addAll(FI_PshipPartners1_runs_arrList, parts);

                    parts = b[6].split(",");
                    Collections.addAll(FI_PshipPartners2_runs_arrList, parts);

                    parts = b[7].split(",");
                    Collections.addAll(FI_PshipPartners1_balls_arrList, parts);

                    parts = b[8].split(",");
                    Collections.addAll(FI_PshipPartners2_balls_arrList, parts);
                }
                // Bowling data has 11 sections in this order: ids, overs, maidens, runs, wickets,
                // economy, dots, 4s, 6s, wides and no-balls. Economy comes before dots here.
                // updateBowlerDetails joins the lists in the same order, so the two must change
                // together.
                b=bowlingData.split("`");
                if(b.length>0){
                    parts = b[0].split(",");
                    Collections.addAll(FI_BowlingPID_arrList, parts);

                    parts = b[1].split(",");
                    Collections.addAll(FI_BowlerOvers_arrList, parts);

                    parts = b[2].split(",");
                    Collections.addAll(FI_BowlerMaiden_arrList, parts);

                    parts = b[3].split(",");
                    Collections.addAll(FI_BowlerRuns_arrList, parts);

                    parts = b[4].split(",");
                    Collections.addAll(FI_BowlerWickets_arrList, parts);

                    parts = b[5].split(",");
                    Collections.addAll(FI_BowlerEconomy_arrList, parts);

                    parts = b[6].split(",");
                    Collections.addAll(FI_BowlerDot_arrList, parts);

                    parts = b[7].split(",");
                    Collections.addAll(FI_Bowler4s_arrList, parts);

                    parts = b[8].split(",");
                    Collections.addAll(FI_Bowler6s_arrList, parts);

                    parts = b[9].split(",");
                    Collections.addAll(FI_BowlerExtrasWide_arrList, parts);

                    parts = b[10].split(",");
                    Collections.addAll(FI_BowlerExtrasNoBall_arrList, parts);
                }
                //Second Innings
                SI_Captain = TournamentActivity.completed_arr_SI_Captain.get(i);
                // The second innings is read from the SI_ lists in the same way, and its packed
                // strings use the same section orders as the first innings.
                SI_keeper = TournamentActivity.completed_arr_SI_Keeper.get(i);
                SI_customTeamname = TournamentActivity.getTeamname(BatSecondId);
                SI_score = Integer.parseInt(TournamentActivity.completed_arr_SI_score.get(i));
                SI_Wickets = Integer.parseInt(TournamentActivity.completed_arr_SI_wkt.get(i));
                SI_overs = TournamentActivity.completed_arr_SI_Overs.get(i);

                parts = (TournamentActivity.completed_arr_SI_extras.get(i).split(","));
                SI_Bye = Integer.parseInt(parts[0]);
                SI_LegBye = Integer.parseInt(parts[1]);
                SI_Wide = Integer.parseInt(parts[2]);
                SI_NoBall = Integer.parseInt(parts[3]);
                SI_Penalty = Integer.parseInt(parts[4]);

                SI_LatsOverRuns = Integer.parseInt(TournamentActivity.completed_arr_SI_LastOverRuns.get(i));
                // Second-innings squad, split on backticks like the first.
                String[] SIsquad = TournamentActivity.completed_arr_SI_Squad.get(i).split("`");
                Collections.addAll(SI_squad, SIsquad);

                String SIbattingData = TournamentActivity.completed_arr_SI_BattingData.get(i);
                String SIpshipData = TournamentActivity.completed_arr_SI_pshipData.get(i);
                String SIbowlingData = TournamentActivity.completed_arr_SI_BowlingData.get(i);
                SI_Commentry_data = TournamentActivity.completed_arr_SI_commntryData.get(i);
                SI_Commentry_stats = TournamentActivity.completed_arr_SI_commntryStats.get(i);
                SI_fastest30s50s100s_data = TournamentActivity.completed_arr_SI_fastest3050100.get(i);
                SI_hattrick_data = TournamentActivity.completed_arr_SI_HattrickData.get(i);

                // The 13-section batting layout again, split into the SI_ lists. The same length
                // rule applies: fewer sections throw.
                String[] b2 = SIbattingData.split("`");
                if (b2.length>0) {
                    String[] SIb = b2[0].split(",");
                    Collections.addAll(SI_BattingPID_arrList, SIb);

                    SIb = b2[1].split(",");
                    Collections.addAll(SI_BatsmenRuns_arrList, SIb);

                    SIb = b2[2].split(",");
                    Collections.addAll(SI_BatsmenBallsF_arrList, SIb);

                    SIb = b2[3].split(",");
                    Collections.addAll(SI_BatsmenSR_arrList, SIb);

                    SIb = b2[4].split(",");
                    Collections.addAll(SI_Batsmen4s_arrList, SIb);

                    SIb = b2[5].split(",");
                    Collections.addAll(SI_Batsmen6s_arrList, SIb);

                    SIb = b2[6].split(",");
                    Collections.addAll(SI_BatsmenOutDetails_arrList, SIb);

                    SIb = b2[7].split(",");
                    Collections.addAll(SI_BatsmenOut_byFielder_arrList, SIb);

                    SIb = b2[8].split(",");
                    Collections.addAll(SI_BatsmenOut_byFielder2_arrList, SIb);

                    SIb = b2[9].split(",");
                    Collections.addAll(SI_BatsmenOut_byBowler_arrList, SIb);

                    SIb = b2[10].split(",");
                    Collections.addAll(SI_WicketNo_arrList, SIb);

                    SIb = b2[11].split(",");
                    Collections.addAll(SI_FallAtScore_arrList, SIb);

                    SIb = b2[12].split(",");
                    Collections.addAll(SI_FallAtOver_arrList, SIb);
                }
                // The 9-section partnership layout for the second innings.
                b2 = SIpshipData.split("`");
                if(b2.length>0){
                    String[] SIp = b2[0].split(",");
                    Collections.addAll(SI_PshipPartners1_arrList, SIp);

                    SIp = b2[1].split(",");
                    Collections.addAll(SI_PshipPartners2_arrList, SIp);

                    SIp = b2[2].split(",");
                    Collections.addAll(SI_PartnershipRuns_arrList, SIp);

                    SIp = b2[3].split(",");
                    Collections.addAll(SI_PartnershipBalls_arrList, SIp);

                    SIp = b2[4].split(",");
                    Collections.addAll(SI_PartnershipOutDetails_arrList, SIp);

                    SIp = b2[5].split(",");
                    Collections.addAll(SI_PshipPartners1_runs_arrList, SIp);

                    SIp = b2[6].split(",");
                    Collections.addAll(SI_PshipPartners2_runs_arrList, SIp);

                    SIp = b2[7].split(",");
                    Collections.addAll(SI_PshipPartners1_balls_arrList, SIp);

                    SIp = b2[8].split(",");
                    Collections.addAll(SI_PshipPartners2_balls_arrList, SIp);
                }
                // The 11-section bowling layout for the second innings, with economy at section 5
                // as in the first.
                b2=SIbowlingData.split("`");
                if(b2.length>0){
                    String[] SIbw = b2[0].split(",");
                    Collections.addAll(SI_BowlingPID_arrList, SIbw);

                    SIbw = b2[1].split(",");
                    Collections.addAll(SI_BowlerOvers_arrList, SIbw);

                    SIbw = b2[2].split(",");
                    Collections.addAll(SI_BowlerMaiden_arrList, SIbw);

                    SIbw = b2[3].split(",");
                    Collections.addAll(SI_BowlerRuns_arrList, SIbw);

                    SIbw = b2[4].split(",");
                    Collections.addAll(SI_BowlerWickets_arrList, SIbw);

                    SIbw = b2[5].split(",");
                    Collections.addAll(SI_BowlerEconomy_arrList, SIbw);

                    SIbw = b2[6].split(",");
                    Collections.addAll(SI_BowlerDot_arrList, SIbw);

                    SIbw = b2[7].split(",");
                    Collections.addAll(SI_Bowler4s_arrList, SIbw);

                    SIbw = b2[8].split(",");
                    Collections.addAll(SI_Bowler6s_arrList, SIbw);

                    SIbw = b2[9].split(",");
                    Collections.addAll(SI_BowlerExtrasWide_arrList, SIbw);

                    SIbw = b2[10].split(",");
                    Collections.addAll(SI_BowlerExtrasNoBall_arrList, SIbw);
                }

                // With both innings loaded, the title bar is drawn, and a fresh adapter is bound
                // to a new empty title list and map. fill_Show_InningsData fills them. getsetPOM
                // runs last because it reads every list filled above.
                showTitleBar();
                df = new DecimalFormat("#.##");
                df.setMaximumFractionDigits(2);
                df.setMinimumFractionDigits(2);

                expandableListDetail = new HashMap<>();
                expandableListTitle = new ArrayList<>();
                // The adapter keeps these exact list and map objects. fill_Show_InningsData
                // therefore clears and refills them rather than assigning new ones, so the adapter
                // keeps showing current content.
                BAdapter = new EditTournamentScorecardAdapter(this,expandableListTitle,expandableListDetail,"Completed");
                exp_list.setAdapter(BAdapter);

                fill_Show_InningsData();
                getsetPOM();

                break;
            }
        }
    }

    /**
     * Makes the title and subtitle scroll as a marquee and fills them from the loaded fields. A
     * TextView marquee runs only when the view is single-line and selected, which is why
     * setSingleLine and setSelected are both called. A repeat limit of -1 keeps it scrolling.
     */
    public static void showTitleBar() {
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

        // Show MatchTitle
        titleBar.setText(TournamentActivity.getTeamname(BatFirstId) + " vs " + TournamentActivity.getTeamname(BatSecondId));

        // Show MatchNumber / overs / MatchState
        subtitleBar.setText("Match No. " + MatchNumber + " (" + TotalOvers + " Overs) | " + MatchState);
    }

    /**
     * Rebuilds both innings groups as backtick-joined row strings whose first fields name the row
     * kind, such as "Batting`Data" or "Bowling`Header". It clears the map and title list first, so
     * calling it after each edit replaces the old rows. Every batting list must be at least as
     * long as the ids list, because entry i is read from all of them.
     */
    public static void fill_Show_InningsData() {
        expandableListDetail.clear();
        expandableListTitle.clear();
        List<String> RowData1 = new ArrayList<>();
        List<String> RowData2 = new ArrayList<>();
        //1st innings
        // show Batting Header
        RowData1.add("Batting`Header`" + TournamentActivity.getTeamname(BatFirstId));
        // show BattingData
        for (int i = 0; i < FI_BattingPID_arrList.size(); i++) {
            // Each batted row carries the team name, player id, display name, runs, balls, 4s, 6s,
            // strike rate, dismissal text and the innings tag "1st". The dismissal text comes from
            // getOut_description, which turns ids into shortened names.
            String batMobNo = FI_BattingPID_arrList.get(i);
            String outby_str = getOut_description(FI_BatsmenOutDetails_arrList.get(i), FI_BatsmenOut_byBowler_arrList.get(i), FI_BatsmenOut_byFielder_arrList.get(i), FI_BatsmenOut_byFielder2_arrList.get(i));
            String batName = TournamentActivity.getPlayername(batMobNo);
            // Names over 18 characters are cut to the first word plus the last initial. The (c)
            // and (wk) marks are added after cutting, so they are never cut off.
            batName = getShortName(batName, 18);
            if (batMobNo.equals(FI_Captain)) batName += " (c)";
            if (batMobNo.equals(FI_keeper)) batName += " (wk)";
            //sr
            int r = Integer.parseInt(FI_BatsmenRuns_arrList.get(i));
            int b = Integer.parseInt(FI_BatsmenBallsF_arrList.get(i));
            String sr = "0.00";
            if (b > 0) sr = String.valueOf(df.format((float) (r * 100) / (float) b));
            RowData1.add("Batting`Data`" + TournamentActivity.getTeamname(BatFirstId) + "`" + FI_BattingPID_arrList.get(i) + "`" + batName + "`" + FI_BatsmenRuns_arrList.get(i) + "`" + FI_BatsmenBallsF_arrList.get(i) + "`" + FI_Batsmen4s_arrList.get(i) + "`" + FI_Batsmen6s_arrList.get(i) + "`" + sr + "`" + outby_str + "`1st");
        }
        // Squad members with no batting entry get a row with single spaces in the figure fields.
        // That keeps the same twelve backtick fields as a batted row. Only the captain mark is
        // added for them.
        for (int i = 0; i < FI_squad.size(); i++) {
            //now include those players who are in squad but not in Out pidArraylist.. which means they havent batted
            if (FI_BattingPID_arrList.indexOf(FI_squad.get(i)) == -1) {
                String batName = TournamentActivity.getPlayername(FI_squad.get(i));
                batName = getShortName(batName, 18);
                if (FI_squad.get(i).equals(FI_Captain)) batName += " (c)";
                RowData1.add("Batting`Data`" + TournamentActivity.getTeamname(BatFirstId) + "`" + FI_squad.get(i) + "`" + batName + "` ` ` ` ` ` `1st");

            }
        }
        //show extras
        int extras = FI_Bye + FI_LegBye + FI_Wide + FI_NoBall + FI_Penalty;
        String extrastring = "b " + FI_Bye + ", lb " + FI_LegBye + ", w " + FI_Wide + ", nb " + FI_NoBall + ", p " + FI_Penalty;
        RowData1.add("Batting`Extras`" + extras + "`" + extrastring);
        //show total
        String score = FI_score + "/" + FI_Wickets;
        // Total row. For example, 120 for 4 in "10.0" overs gives "Batting`Total`120/4 (10.0
        // ov)`CRR 12.00".
        RowData1.add("Batting`Total`" + score + " (" + FI_overs + " ov)`CRR " + getCRR(FI_score, FI_overs));
        // show fall of wickets
        ArrayList<String> foWlist = new ArrayList<String>();
        // Builds the fall of wickets for wicket numbers 1 to FI_Wickets. The index of a wicket
        // number in FI_WicketNo_arrList is also that batsman's index in the batting lists. Wicket
        // 2 at 35 in over 4.2 gives "2-35 (Name, 4.2 ov)". A number that is not found is skipped,
        // and an empty result becomes the "noWicketsFallen" marker.
        for (int wk = 1; wk <= FI_Wickets; wk++) {
            int BT = FI_WicketNo_arrList.indexOf(wk + "");
            if (BT > -1) {
                foWlist.add(wk + "-" + FI_FallAtScore_arrList.get(BT) + " (" + getShortName(TournamentActivity.getPlayername(FI_BattingPID_arrList.get(BT)), 12) + ", " + FI_FallAtOver_arrList.get(BT) + " ov" + ")");
            }

        }
        if (foWlist.size() == 0) foWlist.add("noWicketsFallen");
        RowData1.add("Batting`Fall of wickets`" + TextUtils.join(", ", foWlist));

        //show Bowling header and data
        // show Bowling Header
        RowData1.add("Bowling`Header");
        // show BowlingData
        for (int i = 0; i < FI_BowlingPID_arrList.size(); i++) {
            String bowlname = TournamentActivity.getPlayername(FI_BowlingPID_arrList.get(i));
            bowlname = getShortName(bowlname, 15);
            RowData1.add("Bowling`Data`" + TournamentActivity.getTeamname(BatSecondId) + "`" + FI_BowlingPID_arrList.get(i) + "`" +
                    bowlname + "`" + FI_BowlerOvers_arrList.get(i) + "`" + FI_BowlerMaiden_arrList.get(i) + "`" +
                    FI_BowlerRuns_arrList.get(i) + "`" + FI_BowlerWickets_arrList.get(i) + "`" + FI_BowlerEconomy_arrList.get(i) + "`" +
                    FI_BowlerDot_arrList.get(i) + "`" + FI_Bowler4s_arrList.get(i) + "`" + FI_Bowler6s_arrList.get(i) + "`" +
                    FI_BowlerExtrasWide_arrList.get(i) + "`" + FI_BowlerExtrasNoBall_arrList.get(i) + "`1st");
        }
        // For ListTitle
        String score1 = score + " (" + FI_overs + " ov)";
        expandableListDetail.put(TournamentActivity.getTeamname(BatFirstId) + ":" + score1, RowData1);
        expandableListTitle.add(TournamentActivity.getTeamname(BatFirstId) + ":" + score1);

        //SECOND INNINGS
        // show Batting Header
        RowData2.add("Batting`Header`" + TournamentActivity.getTeamname(BatSecondId));
        // show BattingData
        for (int i = 0; i < SI_BattingPID_arrList.size(); i++) {
            String batMobNo = SI_BattingPID_arrList.get(i);
            String outby_str = getOut_description(SI_BatsmenOutDetails_arrList.get(i), SI_BatsmenOut_byBowler_arrList.get(i), SI_BatsmenOut_byFielder_arrList.get(i), SI_BatsmenOut_byFielder2_arrList.get(i));
            String batName = TournamentActivity.getPlayername(batMobNo);
            batName = getShortName(batName, 18);
            if (batMobNo.equals(SI_Captain)) batName += " (c)";
            if (batMobNo.equals(SI_keeper)) batName += " (wk)";
            //sr
            int r = Integer.parseInt(SI_BatsmenRuns_arrList.get(i));
            int b = Integer.parseInt(SI_BatsmenBallsF_arrList.get(i));
            String sr = "0.00";
            if (b > 0) sr = String.valueOf(df.format((float) (r * 100) / (float) b));
            RowData2.add("Batting`Data`" + TournamentActivity.getTeamname(BatSecondId) + "`" + SI_BattingPID_arrList.get(i) + "`" + batName + "`" + SI_BatsmenRuns_arrList.get(i) + "`" + SI_BatsmenBallsF_arrList.get(i) + "`" + SI_Batsmen4s_arrList.get(i) + "`" + SI_Batsmen6s_arrList.get(i) + "`" + sr + "`" + outby_str + "`2nd");
        }
        // Second-innings squad members with no batting entry get blank rows in the same
        // twelve-field layout.
        for (int i = 0; i < SI_squad.size(); i++) {
            //now include those players who are in squad but not in Out pidArraylist.. which means they havent batted
            if (SI_BattingPID_arrList.indexOf(SI_squad.get(i)) == -1) {
                String batName = TournamentActivity.getPlayername(SI_squad.get(i));
                batName = getShortName(batName, 18);
                if (SI_squad.get(i).equals(SI_Captain)) batName += " (c)";
                RowData2.add("Batting`Data`" + TournamentActivity.getTeamname(BatSecondId) + "`" + SI_squad.get(i) + "`" + batName + "` ` ` ` ` ` `1st");

            }
        }

        //show extras
        int extras1 = SI_Bye + SI_LegBye + SI_Wide + SI_NoBall + SI_Penalty;
        String extrastring1 = "b " + SI_Bye + ", lb " + SI_LegBye + ", w " + SI_Wide + ", nb " + SI_NoBall + ", p " + SI_Penalty;
        RowData2.add("Batting`Extras`" + extras1 + "`" + extrastring1);
        //show total
        String score2 = SI_score + "/" + SI_Wickets;

        // Second-innings total and run rate, built the same way as the first.
        RowData2.add("Batting`Total`" + score2 + " (" + SI_overs + " ov)`CRR " + getCRR(SI_score, SI_overs));
        // show fall of wickets
        ArrayList<String> foWlist2 = new ArrayList<String>();
        for (int wk = 1; wk <= SI_Wickets; wk++) {
            int BT = SI_WicketNo_arrList.indexOf(wk + "");
            if (BT > -1) {
                foWlist2.add(wk + "-" + SI_FallAtScore_arrList.get(BT) + " (" + getShortName(TournamentActivity.getPlayername(SI_BattingPID_arrList.get(BT)), 12) + ", " + SI_FallAtOver_arrList.get(BT) + " ov" + ")");
            }
        }
        // As in the first innings, an empty fall-of-wickets list becomes the "noWicketsFallen"
        // marker.
        if (foWlist2.size() == 0) foWlist2.add("noWicketsFallen");

        RowData2.add("Batting`Fall of wickets`" + TextUtils.join(", ", foWlist2));

        //show Bowling header and data
        // show Bowling Header
        RowData2.add("Bowling`Header");
        // show BowlingData
        for (int i = 0; i < SI_BowlingPID_arrList.size(); i++) {
            String bowlname = TournamentActivity.getPlayername(SI_BowlingPID_arrList.get(i));
            bowlname = getShortName(bowlname, 15);
            RowData2.add("Bowling`Data`" + TournamentActivity.getTeamname(BatFirstId) + "`" + SI_BowlingPID_arrList.get(i) + "`" +
                    bowlname + "`" + SI_BowlerOvers_arrList.get(i) + "`" + SI_BowlerMaiden_arrList.get(i) + "`" +
                    SI_BowlerRuns_arrList.get(i) + "`" + SI_BowlerWickets_arrList.get(i) + "`" + SI_BowlerEconomy_arrList.get(i) + "`" +
                    SI_BowlerDot_arrList.get(i) + "`" + SI_Bowler4s_arrList.get(i) + "`" + SI_Bowler6s_arrList.get(i) + "`" +
                    SI_BowlerExtrasWide_arrList.get(i) + "`" + SI_BowlerExtrasNoBall_arrList.get(i) + "`2nd");
        }
        // For ListTitle
        String score3 = score2 + " (" + SI_overs + " ov)";
        expandableListDetail.put(TournamentActivity.getTeamname(BatSecondId) + ":" + score3, RowData2);
        expandableListTitle.add(TournamentActivity.getTeamname(BatSecondId) + ":" + score3);
        String res;
        // Result text. When WinnerId is "-", WinMargin is shown alone. A margin of "Match Tied"
        // with a winner id names the tie winner. Otherwise the winner's name is quoted before the
        // margin, so a margin "by 12 runs" gives "'Team A'  by 12 runs".
        if (WinnerId.equals("-")) res = WinMargin;
        else if (WinMargin.equals("Match Tied"))
            res = WinMargin + ". Tie Winner is '" + TournamentActivity.getTeamname(WinnerId) + "'.";
        else
            res = "'" + TournamentActivity.getTeamname(WinnerId) + "'  " + WinMargin;
        tv_result.setText(res);
        // The adapter is notified first so both groups exist. Then both groups (0 and 1, first and
        // second innings) are opened and the loading dialog is closed.
        BAdapter.notifyDataSetChanged();
        exp_list.expandGroup(0);
        exp_list.expandGroup(1);
        progressDialog.dismiss();

    }

    /**
     * Scores players from the loaded lists as (player, point rule, count) entries in plyid,
     * pointid and pcount, and picks a player of the match when POM is "-". It then adds rule 74
     * for each chosen player and shows them. Rule numbers become point values through
     * TournamentActivity.getPoints, and only in the picking step. The three lists are recreated on
     * each call, so entries do not pile up across calls.
     */
    public static void getsetPOM(){
       
        plyid_arrList = new ArrayList<>();
        pointid_arrList = new ArrayList<>();
        pcount_arrList = new ArrayList<>();

        //min balls faced for SR points, min overs bowled for economy points, points margin for PoM
        int firstPof_balls=5,firstPof_ecnmy = 1;
        // NoMorePof is the largest points gap at which a player of the winning side is still
        // preferred over a higher scorer from the losing side. firstPof_runs, set just below, is
        // the run count where the milestone rules start.
        int NoMorePof=10;

        //runs
        int firstPof_runs = 10,minpcs_runs=20,maxpcs_runs1=25,maxpcs_runs2=30,maxpcs_runs3=50,maxpcs_runs4=75,maxpcs_runs5=100,maxpcs_runs6=125,
                maxpcs_runs7=150,maxpcs_runs8=175,maxpcs_runs9=200,maxpcs_runs10=225,maxpcs_runs11=250,
                maxpcs_runs12=275,maxpcs_runs13=300,maxpcs_runs14=325,maxpcs_runs15=350,maxpcs_runs16=375,
                maxpcs_runs17=400;

        //pship
        int minpcs_pship=15,maxpcs_pship1=25,maxpcs_pship2=40,maxpcs_pship3=50,
                maxpcs_pship4=75,maxpcs_pship5=100,maxpcs_pship6=150,maxpcs_pship7=200,
                maxpcs_pship8=250,maxpcs_pship9=300,maxpcs_pship10=350,maxpcs_pship11=400;


        // Thresholds by match length. Up to 10 overs keeps 5 balls, 1 over and a gap of 10. 11 to
        // 20 overs uses 10 balls, 2 overs and 20. 21 to 50 overs uses 20, 3 and 30. Over 50 overs
        // uses a gap of 50 with no minimums for "Test Match", else back to 5, 1 and 10. With
        // TotalOvers 15, a batsman needs 10 balls before any strike-rate rule applies.
        if(TotalOvers>10){
            if(TotalOvers>10 && TotalOvers<=20){
                firstPof_balls=10;firstPof_ecnmy = 2 ;
                NoMorePof=20;
            } else if (TotalOvers>20 && TotalOvers<=50){
                firstPof_balls=20; firstPof_ecnmy = 3 ;
                NoMorePof=30;
            } else {
                if(MatchFormat.equals("Test Match")){
                    NoMorePof=50;
                    firstPof_balls=0;firstPof_ecnmy=0;
                } else {
                    firstPof_balls=5;firstPof_ecnmy = 1;
                    NoMorePof=10;
                }
            }
        }

        // Batting rules per batsman; empty ids, which trailing separators can leave, are skipped.
        // Rule 1 carries the run count, so 34 runs become one entry with count 34 rather than 34
        // entries. Rules 2 and 3 likewise carry the numbers of fours and sixes.
        for(int i=0;i<FI_BattingPID_arrList.size();i++){
            if(!FI_BattingPID_arrList.get(i).equals("")) {
                int runsmade = Integer.parseInt(FI_BatsmenRuns_arrList.get(i));
                //point 1: per run
                if(runsmade>0){
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("1");
                    pcount_arrList.add(runsmade+"");
                }

                //point 2: per four
                if (Integer.parseInt(FI_Batsmen4s_arrList.get(i)) > 0) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("2");
                    pcount_arrList.add(FI_Batsmen4s_arrList.get(i));
                }
                //point 3: per six
                if (Integer.parseInt(FI_Batsmen6s_arrList.get(i)) > 0) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("3");
                    pcount_arrList.add(FI_Batsmen6s_arrList.get(i));
                }
                //point 4: duck (out for 0)
                if (runsmade == 0 && !FI_BatsmenOutDetails_arrList.get(i).equals("not out")) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("4");
                    pcount_arrList.add("1");
                }
                //point 5: unbeaten (not out)
                if (FI_BatsmenOutDetails_arrList.get(i).equals("not out")) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("5");
                    pcount_arrList.add("1");
                }

                //SR, counted once firstPof_balls are faced
                int ballsf = Integer.parseInt(FI_BatsmenBallsF_arrList.get(i));
                if(ballsf>0) {
                    Double sr = Double.parseDouble(FI_BatsmenSR_arrList.get(i));
                    if (ballsf >= firstPof_balls && (sr > 0 && sr < 50)) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("6");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 50 && sr < 100)) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("7");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 100 && sr < 150)) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("8");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 150 && sr < 200)) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("9");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 200 && sr < 250)) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("10");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 250)) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("11");
                        pcount_arrList.add("1");
                    }
                }

                // Run milestones: exactly one band applies once runs reach firstPof_runs (10). The
                // bands are [10,20) rule 12, [20,25) 13, [25,30) 14, [30,50) 15, [50,75) 16, then
                // steps of 25 up to [375,400) rule 29, and 400 or more rule 30. A score of 52
                // gives rule 16; 9 runs gives none.
                if (runsmade >= firstPof_runs && runsmade<minpcs_runs) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("12");
                    pcount_arrList.add("1");
                }
                if (runsmade >= minpcs_runs && runsmade<maxpcs_runs1) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("13");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs1 && runsmade<maxpcs_runs2) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("14");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs2 && runsmade<maxpcs_runs3) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("15");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs3 && runsmade<maxpcs_runs4) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("16");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs4 && runsmade<maxpcs_runs5) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("17");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs5 && runsmade<maxpcs_runs6) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("18");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs6 && runsmade<maxpcs_runs7) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("19");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs7 && runsmade<maxpcs_runs8) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("20");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs8 && runsmade<maxpcs_runs9) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("21");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs9 && runsmade<maxpcs_runs10) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("22");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs10 && runsmade<maxpcs_runs11) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("23");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs11 && runsmade<maxpcs_runs12) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("24");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs12 && runsmade<maxpcs_runs13) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("25");
                    pcount_arrList.add("1");
                }

                if (runsmade >= maxpcs_runs13 && runsmade<maxpcs_runs14) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("26");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs14 && runsmade<maxpcs_runs15) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("27");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs15 && runsmade<maxpcs_runs16) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("28");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs16 && runsmade<maxpcs_runs17) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("29");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs17) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("30");
                    pcount_arrList.add("1");
                }
            }
        }

        // Second-innings batsmen get the same rules and thresholds, appended to the same three
        // lists.
        for(int i=0;i<SI_BattingPID_arrList.size();i++){
            if(!SI_BattingPID_arrList.get(i).equals("")) {
                int runsmade = Integer.parseInt(SI_BatsmenRuns_arrList.get(i));
                //point 1: per run
                if(runsmade>0){
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("1");
                    pcount_arrList.add(runsmade+"");
                }

                //point 2: per four
                if (Integer.parseInt(SI_Batsmen4s_arrList.get(i)) > 0) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("2");
                    pcount_arrList.add(SI_Batsmen4s_arrList.get(i));
                }
                //point 3: per six
                if (Integer.parseInt(SI_Batsmen6s_arrList.get(i)) > 0) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("3");
                    pcount_arrList.add(SI_Batsmen6s_arrList.get(i));
                }
                //point 4: duck (out for 0)
                if (runsmade == 0 && !SI_BatsmenOutDetails_arrList.get(i).equals("not out")) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("4");
                    pcount_arrList.add("1");
                }
                //point 5: unbeaten (not out)
                if (SI_BatsmenOutDetails_arrList.get(i).equals("not out")) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("5");
                    pcount_arrList.add("1");
                }

                //SR, counted once firstPof_balls are faced
                int ballsf = Integer.parseInt(SI_BatsmenBallsF_arrList.get(i));
                if(ballsf>0) {
                    Double sr = Double.parseDouble(SI_BatsmenSR_arrList.get(i));
                    if (ballsf >= firstPof_balls && (sr > 0 && sr < 50)) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("6");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 50 && sr < 100)) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("7");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 100 && sr < 150)) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("8");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 150 && sr < 200)) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("9");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 200 && sr < 250)) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("10");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 250)) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("11");
                        pcount_arrList.add("1");
                    }
                }

                if (runsmade >= firstPof_runs && runsmade<minpcs_runs) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("12");
                    pcount_arrList.add("1");
                }
                if (runsmade >= minpcs_runs && runsmade<maxpcs_runs1) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("13");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs1 && runsmade<maxpcs_runs2) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("14");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs2 && runsmade<maxpcs_runs3) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("15");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs3 && runsmade<maxpcs_runs4) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("16");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs4 && runsmade<maxpcs_runs5) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("17");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs5 && runsmade<maxpcs_runs6) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("18");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs6 && runsmade<maxpcs_runs7) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("19");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs7 && runsmade<maxpcs_runs8) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("20");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs8 && runsmade<maxpcs_runs9) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("21");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs9 && runsmade<maxpcs_runs10) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("22");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs10 && runsmade<maxpcs_runs11) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("23");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs11 && runsmade<maxpcs_runs12) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("24");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs12 && runsmade<maxpcs_runs13) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("25");
                    pcount_arrList.add("1");
                }

                if (runsmade >= maxpcs_runs13 && runsmade<maxpcs_runs14) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("26");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs14 && runsmade<maxpcs_runs15) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("27");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs15 && runsmade<maxpcs_runs16) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("28");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs16 && runsmade<maxpcs_runs17) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("29");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs17) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("30");
                    pcount_arrList.add("1");
                }
            }
        }


        //partnerships
        //for FI
        for(int i=0;i<FI_PshipPartners1_arrList.size();i++){
            if(!FI_PshipPartners1_arrList.get(i).equals("")) {
                int pship_runs = Integer.parseInt(FI_PartnershipRuns_arrList.get(i));
                //31
                if (pship_runs >= minpcs_pship && pship_runs<maxpcs_pship1) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("31");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("31");
                    pcount_arrList.add("1");
                }
                //32
                if (pship_runs >= maxpcs_pship1 && pship_runs<maxpcs_pship2) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("32");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("32");
                    pcount_arrList.add("1");
                }
                //33
                if (pship_runs >= maxpcs_pship2 && pship_runs<maxpcs_pship3) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("33");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("33");
                    pcount_arrList.add("1");
                }
                //34
                if (pship_runs >= maxpcs_pship3 && pship_runs<maxpcs_pship4) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("34");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("34");
                    pcount_arrList.add("1");
                }
                //35
                if (pship_runs >= maxpcs_pship4 && pship_runs<maxpcs_pship5) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("35");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("35");
                    pcount_arrList.add("1");
                }
                //36
                if (pship_runs >= maxpcs_pship5 && pship_runs<maxpcs_pship6) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("36");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("36");
                    pcount_arrList.add("1");
                }
                //37
                if (pship_runs >= maxpcs_pship6 && pship_runs<maxpcs_pship7) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("37");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("37");
                    pcount_arrList.add("1");
                }
                //38
                if (pship_runs >= maxpcs_pship7 && pship_runs<maxpcs_pship8) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("38");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("38");
                    pcount_arrList.add("1");
                }

                //39
                if (pship_runs >= maxpcs_pship8 && pship_runs<maxpcs_pship9) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("39");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("39");
                    pcount_arrList.add("1");
                }

                //40
                if (pship_runs >= maxpcs_pship9 && pship_runs<maxpcs_pship10) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("40");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("40");
                    pcount_arrList.add("1");
                }

                //41
                if (pship_runs >= maxpcs_pship10 && pship_runs<maxpcs_pship11) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("41");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("41");
                    pcount_arrList.add("1");
                }

                //42
                if (pship_runs >= maxpcs_pship11 ) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("42");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("42");
                    pcount_arrList.add("1");
                }
            }
        }

        //for SI
        for(int i=0;i<SI_PshipPartners1_arrList.size();i++){
            if(!SI_PshipPartners1_arrList.get(i).equals("")) {
                int pship_runs = Integer.parseInt(SI_PartnershipRuns_arrList.get(i));
                //31
                if (pship_runs >= minpcs_pship && pship_runs<maxpcs_pship1) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("31");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("31");
                    pcount_arrList.add("1");
                }
                //32
                if (pship_runs >= maxpcs_pship1 && pship_runs<maxpcs_pship2) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("32");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("32");
                    pcount_arrList.add("1");
                }
                //33
                if (pship_runs >= maxpcs_pship2 && pship_runs<maxpcs_pship3) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("33");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("33");
                    pcount_arrList.add("1");
                }
                //34
                if (pship_runs >= maxpcs_pship3 && pship_runs<maxpcs_pship4) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("34");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("34");
                    pcount_arrList.add("1");
                }
                //35
                if (pship_runs >= maxpcs_pship4 && pship_runs<maxpcs_pship5) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("35");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("35");
                    pcount_arrList.add("1");
                }
                //36
                if (pship_runs >= maxpcs_pship5 && pship_runs<maxpcs_pship6) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("36");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("36");
                    pcount_arrList.add("1");
                }
                //37
                if (pship_runs >= maxpcs_pship6 && pship_runs<maxpcs_pship7) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("37");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("37");
                    pcount_arrList.add("1");
                }
                //38
                if (pship_runs >= maxpcs_pship7 && pship_runs<maxpcs_pship8) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("38");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("38");
                    pcount_arrList.add("1");
                }

                //39
                if (pship_runs >= maxpcs_pship8 && pship_runs<maxpcs_pship9) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("39");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("39");
                    pcount_arrList.add("1");
                }

                //40
                if (pship_runs >= maxpcs_pship9 && pship_runs<maxpcs_pship10) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("40");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("40");
                    pcount_arrList.add("1");
                }

                //41
                if (pship_runs >= maxpcs_pship10 && pship_runs<maxpcs_pship11) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("41");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("41");
                    pcount_arrList.add("1");
                }

                //42
                if (pship_runs >= maxpcs_pship11 ) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("42");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("42");
                    pcount_arrList.add("1");
                }
            }
        }


        //bowling

        for(int i=0;i<FI_BowlingPID_arrList.size();i++){
            if(!FI_BowlingPID_arrList.get(i).equals("")) {
                int wickets = Integer.parseInt(FI_BowlerWickets_arrList.get(i));
                //43 per wicket taken
                if (wickets > 0) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("43");
                    pcount_arrList.add(wickets + "");
                }
                //44 2 wckt
                if (wickets == 2) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("44");
                    pcount_arrList.add("1");
                }
                //45 3 wckt
                if (wickets == 3) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("45");
                    pcount_arrList.add("1");
                }
                //46 4 wckt
                if (wickets == 4) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("46");
                    pcount_arrList.add("1");
                }
                //47 5 wckt
                if (wickets == 5) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("47");
                    pcount_arrList.add("1");
                }
                //48 6 wckt
                if (wickets == 6) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("48");
                    pcount_arrList.add("1");
                }
                //49 7 wckt
                if (wickets == 7) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("49");
                    pcount_arrList.add("1");
                }
                //50 8 wckt
                if (wickets == 8) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("50");
                    pcount_arrList.add("1");
                }
                //51 9 wckt
                if (wickets == 9) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("51");
                    pcount_arrList.add("1");
                }
                //52 10 wckt
                if (wickets == 10) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("52");
                    pcount_arrList.add("1");
                }

                //53 dot balls
                if (Integer.parseInt(FI_BowlerDot_arrList.get(i)) > 0) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("53");
                    pcount_arrList.add(FI_BowlerDot_arrList.get(i) + "");
                }
                //54 maiden overs
                if (Integer.parseInt(FI_BowlerMaiden_arrList.get(i)) > 0) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("54");
                    pcount_arrList.add(FI_BowlerMaiden_arrList.get(i) + "");
                }

                //55 economy <=2 r/o
                int overs = (int) Double.parseDouble(FI_BowlerOvers_arrList.get(i));
                Double economy = Double.parseDouble(FI_BowlerEconomy_arrList.get(i));

                if (overs >= firstPof_ecnmy && (economy >= 0 && economy <= 2)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("55");
                    pcount_arrList.add("1");
                }

                //56 economy >2 r/o and <=3 r/o
                if (overs >= firstPof_ecnmy && (economy > 2 && economy <= 3)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("56");
                    pcount_arrList.add("1");
                }

                //57 economy >3 r/o and <=4 r/o
                if (overs >= firstPof_ecnmy && (economy > 3 && economy <= 4)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("57");
                    pcount_arrList.add("1");
                }

                //58 economy >4 r/o and <= 5r/o
                if (overs >= firstPof_ecnmy && (economy > 4 && economy <= 5)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("58");
                    pcount_arrList.add("1");
                }

                //59 economy >5 r/o and <=6 r/o
                if (overs >= firstPof_ecnmy && (economy > 5 && economy <= 6)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("59");
                    pcount_arrList.add("1");
                }

                //60 economy >6 r/o and <=7 r/o
                if (overs >= firstPof_ecnmy && (economy > 6 && economy <= 7)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("60");
                    pcount_arrList.add("1");
                }

                //61 economy >7 r/o and <=8 r/o
                if (overs >= firstPof_ecnmy && (economy > 7 && economy <= 8)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("61");
                    pcount_arrList.add("1");
                }

                //62 economy >8 r/o and <= 9 r/o
                if (overs >= firstPof_ecnmy && (economy > 8 && economy <= 9)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("62");
                    pcount_arrList.add("1");
                }

                //63 economy >9 r/o and <= 10 r/o
                if (overs >= firstPof_ecnmy && (economy > 9 && economy <= 10)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("63");
                    pcount_arrList.add("1");
                }

                //64 economy >10 r/o and <= 12 r/o
                if (overs >= firstPof_ecnmy && (economy > 10 && economy <= 12)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("64");
                    pcount_arrList.add("1");
                }

                //65 economy >12 r/o and <= 14 r/o
                if (overs >= firstPof_ecnmy && (economy > 12 && economy <= 14)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("65");
                    pcount_arrList.add("1");
                }

                //66 economy >14 r/o
                if (overs >= firstPof_ecnmy && (economy > 14)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("66");
                    pcount_arrList.add("1");
                }


                //67 4s conceded
                if (Integer.parseInt(FI_Bowler4s_arrList.get(i)) > 0) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("67");
                    pcount_arrList.add(FI_Bowler4s_arrList.get(i) + "");
                }

                //68 6s conceded
                if (Integer.parseInt(FI_Bowler6s_arrList.get(i)) > 0) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("68");
                    pcount_arrList.add(FI_Bowler6s_arrList.get(i) + "");
                }
            }
        }

        //for SI
        for(int i=0;i<SI_BowlingPID_arrList.size();i++){
            if(!SI_BowlingPID_arrList.get(i).equals("")) {
                int wickets = Integer.parseInt(SI_BowlerWickets_arrList.get(i));
                //43 per wicket taken
                if (wickets > 0) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("43");
                    pcount_arrList.add(wickets + "");
                }
                //44 2 wckt
                if (wickets == 2) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("44");
                    pcount_arrList.add("1");
                }
                //45 3 wckt
                if (wickets == 3) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("45");
                    pcount_arrList.add("1");
                }
                //46 4 wckt
                if (wickets == 4) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("46");
                    pcount_arrList.add("1");
                }
                //47 5 wckt
                if (wickets == 5) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("47");
                    pcount_arrList.add("1");
                }
                //48 6 wckt
                if (wickets == 6) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("48");
                    pcount_arrList.add("1");
                }
                //49 7 wckt
                if (wickets == 7) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("49");
                    pcount_arrList.add("1");
                }
                //50 8 wckt
                if (wickets == 8) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("50");
                    pcount_arrList.add("1");
                }
                //51 9 wckt
                if (wickets == 9) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("51");
                    pcount_arrList.add("1");
                }
                //52 10 wckt
                if (wickets == 10) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("52");
                    pcount_arrList.add("1");
                }

                //53 dot balls
                if (Integer.parseInt(SI_BowlerDot_arrList.get(i)) > 0) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("53");
                    pcount_arrList.add(SI_BowlerDot_arrList.get(i) + "");
                }
                //54 maiden overs
                if (Integer.parseInt(SI_BowlerMaiden_arrList.get(i)) > 0) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("54");
                    pcount_arrList.add(SI_BowlerMaiden_arrList.get(i) + "");
                }

                //55 economy <=2 r/o
                int overs = (int) Double.parseDouble(SI_BowlerOvers_arrList.get(i));
                Double economy = Double.parseDouble(SI_BowlerEconomy_arrList.get(i));

                if (overs >= firstPof_ecnmy && (economy >= 0 && economy <= 2)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("55");
                    pcount_arrList.add("1");
                }

                //56 economy >2 r/o and <=3 r/o
                if (overs >= firstPof_ecnmy && (economy > 2 && economy <= 3)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("56");
                    pcount_arrList.add("1");
                }

                //57 economy >3 r/o and <=4 r/o
                if (overs >= firstPof_ecnmy && (economy > 3 && economy <= 4)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("57");
                    pcount_arrList.add("1");
                }

                //58 economy >4 r/o and <= 5r/o
                if (overs >= firstPof_ecnmy && (economy > 4 && economy <= 5)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("58");
                    pcount_arrList.add("1");
                }

                //59 economy >5 r/o and <=6 r/o
                if (overs >= firstPof_ecnmy && (economy > 5 && economy <= 6)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("59");
                    pcount_arrList.add("1");
                }

                //60 economy >6 r/o and <=7 r/o
                if (overs >= firstPof_ecnmy && (economy > 6 && economy <= 7)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("60");
                    pcount_arrList.add("1");
                }

                //61 economy >7 r/o and <=8 r/o
                if (overs >= firstPof_ecnmy && (economy > 7 && economy <= 8)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("61");
                    pcount_arrList.add("1");
                }

                //62 economy >8 r/o and <= 9 r/o
                if (overs >= firstPof_ecnmy && (economy > 8 && economy <= 9)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("62");
                    pcount_arrList.add("1");
                }

                //63 economy >9 r/o and <= 10 r/o
                if (overs >= firstPof_ecnmy && (economy > 9 && economy <= 10)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("63");
                    pcount_arrList.add("1");
                }

                //64 economy >10 r/o and <= 12 r/o
                if (overs >= firstPof_ecnmy && (economy > 10 && economy <= 12)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("64");
                    pcount_arrList.add("1");
                }

                //65 economy >12 r/o and <= 14 r/o
                if (overs >= firstPof_ecnmy && (economy > 12 && economy <= 14)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("65");
                    pcount_arrList.add("1");
                }

                //66 economy >14 r/o
                if (overs >= firstPof_ecnmy && (economy > 14)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("66");
                    pcount_arrList.add("1");
                }


                //67 4s conceded
                if (Integer.parseInt(SI_Bowler4s_arrList.get(i)) > 0) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("67");
                    pcount_arrList.add(SI_Bowler4s_arrList.get(i) + "");
                }

                //68 6s conceded
                if (Integer.parseInt(SI_Bowler6s_arrList.get(i)) > 0) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("68");
                    pcount_arrList.add(SI_Bowler6s_arrList.get(i) + "");
                }
            }
        }

        //fielding
        //69 for catch
        ArrayList<String> catch_arrList = new ArrayList<String>();
        ArrayList<String> catch_arrList_count = new ArrayList<String>();
        //70 for stumping
        ArrayList<String> stump_arrList = new ArrayList<String>();
        ArrayList<String> stump_arrList_count = new ArrayList<String>();
        //71 for run out - first fielder
        ArrayList<String> runout_arrList = new ArrayList<String>();
        ArrayList<String> runout_arrList_count = new ArrayList<String>();
        //72 for run out - second fielder
        ArrayList<String> runout2_arrList = new ArrayList<String>();
        ArrayList<String> runout2_arrList_count = new ArrayList<String>();


        //for FI
        for(int i=0;i<FI_BatsmenOutDetails_arrList.size();i++){
            String outdet=FI_BatsmenOutDetails_arrList.get(i);

            //for catches
            if(outdet.equals("c")){
                String fielder = FI_BatsmenOut_byFielder_arrList.get(i);
                if(!fielder.equals("") && !fielder.equals("-")) {
                    int index = catch_arrList.indexOf(fielder);
                    if (index == -1) {
                        catch_arrList.add(fielder);
                        catch_arrList_count.add("1");
                    } else {
                        int count = Integer.parseInt(catch_arrList_count.get(index));
                        catch_arrList_count.set(index,(count+1)+"");
                    }
                }
            }
            if(outdet.equals("c & b")){
                String fielder = FI_BatsmenOut_byBowler_arrList.get(i);
                if(!fielder.equals("") && !fielder.equals("-")) {
                    int index = catch_arrList.indexOf(fielder);
                    if (index == -1) {
                        catch_arrList.add(fielder);
                        catch_arrList_count.add("1");
                    } else {
                        int count = Integer.parseInt(catch_arrList_count.get(index));
                        catch_arrList_count.set(index,(count+1)+"");
                    }
                }
            }

            //for stumpings
            if(outdet.equals("st")){
                String fielder = FI_BatsmenOut_byFielder_arrList.get(i);
                if(!fielder.equals("") && !fielder.equals("-")) {
                    int index = stump_arrList.indexOf(fielder);
                    if (index == -1) {
                        stump_arrList.add(fielder);
                        stump_arrList_count.add("1");
                    } else {
                        int count = Integer.parseInt(stump_arrList_count.get(index));
                        stump_arrList_count.set(index,(count+1)+"");
                    }
                }
            }

            //for run out
            if(outdet.equals("run out")){
                String fielder1 = FI_BatsmenOut_byFielder_arrList.get(i);
                if(!fielder1.equals("") && !fielder1.equals("-")) {
                    int index1 = runout_arrList.indexOf(fielder1);
                    if (index1 == -1) {
                        runout_arrList.add(fielder1);
                        runout_arrList_count.add("1");
                    } else {
                        int count1 = Integer.parseInt(runout_arrList_count.get(index1));
                        runout_arrList_count.set(index1,(count1+1)+"");
                    }
                }

                String fielder2 = FI_BatsmenOut_byFielder2_arrList.get(i);
                if(!fielder2.equals("") && !fielder2.equals("-")) {
                    int index2 = runout2_arrList.indexOf(fielder2);
                    if (index2 == -1) {
                        runout2_arrList.add(fielder2);
                        runout2_arrList_count.add("1");
                    } else {
                        int count2 = Integer.parseInt(runout2_arrList_count.get(index2));
                        runout2_arrList_count.set(index2,(count2+1)+"");
                    }
                }
            }
        }

        // Each tallied fielder becomes one entry whose count is his number of dismissals, so two
        // catches give rule 69 with count 2.
        for(int j=0;j<catch_arrList.size();j++){
            plyid_arrList.add(catch_arrList.get(j));
            pointid_arrList.add("69");
            pcount_arrList.add(catch_arrList_count.get(j)+"");
        }
        for(int j=0;j<stump_arrList.size();j++){
            plyid_arrList.add(stump_arrList.get(j));
            pointid_arrList.add("70");
            pcount_arrList.add(stump_arrList_count.get(j)+"");
        }
        for(int j=0;j<runout_arrList.size();j++){
            plyid_arrList.add(runout_arrList.get(j));
            pointid_arrList.add("71");
            pcount_arrList.add(runout_arrList_count.get(j)+"");
        }
        for(int j=0;j<runout2_arrList.size();j++){
            plyid_arrList.add(runout2_arrList.get(j));
            pointid_arrList.add("72");
            pcount_arrList.add(runout2_arrList_count.get(j)+"");
        }
        // The tallies are cleared so the second innings counts from zero. Its totals are added as
        // separate entries, which are summed with the rest only when the totals are folded.
        catch_arrList.clear();catch_arrList_count.clear();stump_arrList.clear();stump_arrList_count.clear();
        runout_arrList.clear();runout_arrList_count.clear();runout2_arrList.clear();runout2_arrList_count.clear();

        //for SI
        for(int i=0;i<SI_BatsmenOutDetails_arrList.size();i++){
            String outdet=SI_BatsmenOutDetails_arrList.get(i);

            //for catches
            if(outdet.equals("c")){
                String fielder = SI_BatsmenOut_byFielder_arrList.get(i);
                if(!fielder.equals("") && !fielder.equals("-")) {
                    int index = catch_arrList.indexOf(fielder);
                    if (index == -1) {
                        catch_arrList.add(fielder);
                        catch_arrList_count.add("1");
                    } else {
                        int count = Integer.parseInt(catch_arrList_count.get(index));
                        catch_arrList_count.set(index,(count+1)+"");
                    }
                }
            }
            if(outdet.equals("c & b")){
                String fielder = SI_BatsmenOut_byBowler_arrList.get(i);
                if(!fielder.equals("") && !fielder.equals("-")) {
                    int index = catch_arrList.indexOf(fielder);
                    if (index == -1) {
                        catch_arrList.add(fielder);
                        catch_arrList_count.add("1");
                    } else {
                        int count = Integer.parseInt(catch_arrList_count.get(index));
                        catch_arrList_count.set(index,(count+1)+"");
                    }
                }
            }

            //for stumpings
            if(outdet.equals("st")){
                String fielder = SI_BatsmenOut_byFielder_arrList.get(i);
                if(!fielder.equals("") && !fielder.equals("-")) {
                    int index = stump_arrList.indexOf(fielder);
                    if (index == -1) {
                        stump_arrList.add(fielder);
                        stump_arrList_count.add("1");
                    } else {
                        int count = Integer.parseInt(stump_arrList_count.get(index));
                        stump_arrList_count.set(index,(count+1)+"");
                    }
                }
            }

            //for run out
            if(outdet.equals("run out")){
                String fielder1 = SI_BatsmenOut_byFielder_arrList.get(i);
                if(!fielder1.equals("") && !fielder1.equals("-")) {
                    int index1 = runout_arrList.indexOf(fielder1);
                    if (index1 == -1) {
                        runout_arrList.add(fielder1);
                        runout_arrList_count.add("1");
                    } else {
                        int count1 = Integer.parseInt(runout_arrList_count.get(index1));
                        runout_arrList_count.set(index1,(count1+1)+"");
                    }
                }

                String fielder2 = SI_BatsmenOut_byFielder2_arrList.get(i);
                if(!fielder2.equals("") && !fielder2.equals("-") && !fielder2.equals("-")) {
                    int index2 = runout2_arrList.indexOf(fielder2);
                    if (index2 == -1) {
                        runout2_arrList.add(fielder2);
                        runout2_arrList_count.add("1");
                    } else {
                        int count2 = Integer.parseInt(runout2_arrList_count.get(index2));
                        runout2_arrList_count.set(index2,(count2+1)+"");
                    }
                }
            }
        }

        for(int j=0;j<catch_arrList.size();j++){
            plyid_arrList.add(catch_arrList.get(j));
            pointid_arrList.add("69");
            pcount_arrList.add(catch_arrList_count.get(j)+"");
        }
        for(int j=0;j<stump_arrList.size();j++){
            plyid_arrList.add(stump_arrList.get(j));
            pointid_arrList.add("70");
            pcount_arrList.add(stump_arrList_count.get(j)+"");
        }
        for(int j=0;j<runout_arrList.size();j++){
            plyid_arrList.add(runout_arrList.get(j));
            pointid_arrList.add("71");
            pcount_arrList.add(runout_arrList_count.get(j)+"");
        }
        for(int j=0;j<runout2_arrList.size();j++){
            plyid_arrList.add(runout2_arrList.get(j));
            pointid_arrList.add("72");
            pcount_arrList.add(runout2_arrList_count.get(j)+"");
        }

        //73 squad
        for(int i=0;i<FI_squad.size();i++) {
            if (!FI_squad.get(i).equals("")) {
                plyid_arrList.add(FI_squad.get(i));
                pointid_arrList.add("73");
                pcount_arrList.add("1");
            }
        }
        for(int i=0;i<SI_squad.size();i++) {
            if (!SI_squad.get(i).equals("")) {
                int here = FI_squad.indexOf(SI_squad.get(i));
                if(here == -1) {
                    plyid_arrList.add(SI_squad.get(i));
                    pointid_arrList.add("73");
                    pcount_arrList.add("1");
                }
            }
        }

        //Pof
        if(POM.equals("-")) {
            ArrayList<String> final_plyid_arrList = new ArrayList<String>();
            ArrayList<String> final_pcount_arrList = new ArrayList<String>();

            // The first entry seen for a player starts his total and later entries add to it.
            // Totals are kept as text, so each step parses the stored total and writes it back.
            for (int i = 0; i < plyid_arrList.size(); i++) {
                int index = final_plyid_arrList.indexOf(plyid_arrList.get(i));
                if (index == -1) {
                    //add it
                    final_plyid_arrList.add(plyid_arrList.get(i));
                    String pts = TournamentActivity.getPoints(pointid_arrList.get(i),TotalOvers) +"";
                    int newpts = Integer.parseInt(pts) * Integer.parseInt(pcount_arrList.get(i));
                    final_pcount_arrList.add(newpts + "");
                } else {
                    int count = Integer.parseInt(final_pcount_arrList.get(index));
                    String pts = TournamentActivity.getPoints(pointid_arrList.get(i),TotalOvers)+"";
                    int newpts = Integer.parseInt(pts) * Integer.parseInt(pcount_arrList.get(i));
                    newpts = count + newpts;
                    final_pcount_arrList.set(index, newpts + "");
                }
            }

            // The totals are passed as both sort keys, so the result is plain descending order by
            // points. Arrays.sort on objects is stable, so equal totals keep the order in which
            // players were first met. In each row, [0] is the total and [2] is the player id.
            String[][] sorted = arraySort_DescAsc(final_pcount_arrList,final_pcount_arrList,final_plyid_arrList);
            //top three players by points
            int counter = 0,pl1points=0,pl2points=0,pl3points=0;
            String pl1id="",pl2id="",pl3id="";
            for (String[] row : sorted) {
                if (counter == 0) {
                    pl1points = Integer.parseInt(row[0]);
                    pl1id = row[2];
                    counter++;
                } else if (counter == 1) {
                    pl2points = Integer.parseInt(row[0]);
                    pl2id = row[2];
                    counter++;
                } else if (counter == 2) {
                    pl3points = Integer.parseInt(row[0]);
                    pl3id = row[2];
                    counter++;
                    break;
                }
            }


            // No winner: the top two share the award when the gap is 3 or less, otherwise the top
            // player gets it alone. Totals 58 and 56 give "id1`id2".
            if (WinnerId.equals("-")) {
                if((pl1points-pl2points)<=3) {
                    savePOM_database(pl1id + "`" + pl2id);
                } else {
                    savePOM_database(pl1id + "");
                }
            } else {
                //winner known: prefer a player of the winning squad within NoMorePof points of the top
                ArrayList<String> totalsquad = new ArrayList<String>();
                if (WinnerId.equals(BatFirstId)) {
                    totalsquad.addAll(FI_squad);
                } else {
                    totalsquad.addAll(SI_squad);
                }

                // Both leaders on the winning side: they share only when the gap is under 3, a
                // strict test unlike the no-winner case. Totals 60 and 58 share; 60 and 57 do not.
                if (totalsquad.indexOf(pl1id) > -1 && totalsquad.indexOf(pl2id) > -1) {
                    if((pl1points-pl2points)<3) {
                        savePOM_database(pl1id + "`" + pl2id);
                    } else {
                        savePOM_database(pl1id + "");
                    }
                } else if (totalsquad.indexOf(pl1id) == -1 && totalsquad.indexOf(pl2id) == -1) {
                    if (totalsquad.indexOf(pl3id) > -1) {
                        if ((pl1points - pl3points) <= NoMorePof) {
                            savePOM_database(pl3id + "");
                        } else {
                            if ((pl1points - pl2points) < 3) {
                                savePOM_database(pl1id + "`" + pl2id);
                            } else {
                                savePOM_database(pl1id + "");
                            }
                        }
                    } else {
                        if ((pl1points - pl2points) < 3) {
                            savePOM_database(pl1id + "`" + pl2id);
                        } else {
                            savePOM_database(pl1id + "");
                        }
                    }
                } else if (totalsquad.indexOf(pl1id) > -1) {
                    if (totalsquad.indexOf(pl3id) > -1) {
                        if ((pl1points - pl3points) < 3) {
                            savePOM_database(pl1id + "`" + pl3id);
                        } else {
                            savePOM_database(pl1id + "");
                        }
                    } else {
                        savePOM_database(pl1id + "");
                    }
                } else {
                    if ((pl1points - pl2points) <= NoMorePof) {
                        if (totalsquad.indexOf(pl3id) > -1) {
                            if ((pl2points - pl3points) < 3) {
                                savePOM_database(pl2id + "`" + pl3id);
                            } else {
                                savePOM_database(pl2id + "");
                            }
                        } else {
                            savePOM_database(pl2id + "");
                        }
                    } else {
                        savePOM_database(pl1id + "");
                    }
                }
            }
        }
        // savePOM_database updates the static POM, so after a pick this branch runs as well. Each
        // stored player of the match gets rule 74 with count 1; a value "a`b" gives two entries.
        if(!POM.equals("-")) {
            String[] poms = POM.split("`");
            if(poms.length>1) {
                plyid_arrList.add(poms[0] + "");
                pointid_arrList.add("74");
                pcount_arrList.add("1");

                plyid_arrList.add(poms[1] + "");
                pointid_arrList.add("74");
                pcount_arrList.add("1");
            } else {
                plyid_arrList.add(poms[0] + "");
                pointid_arrList.add("74");
                pcount_arrList.add("1");
            }
        }


        // displayPOM shows the value just picked or loaded. The progress dialog is dismissed here
        // too, although fill_Show_InningsData already dismissed it.
        displayPOM();
        progressDialog.dismiss();
    }

    // Function to save change in 'Player of the matche'
    public static void savePOM_database(String POM)
    {
        EditTourCompletedMatchActivity.POM = POM;
        Map map = new HashMap();
        map.put("POM", POM);
        matchDatabase.updateChildren(map);
    }

    // Function to show add/update player of the match dialog
    public void showDialog_pom(final int pom_num)
    {
        // The progress dialog covers building the list. It is dismissed inside the second-squad
        // loop when the last SI_squad player is reached.
        progressDialog.show();
        // Inflate/show POM dialog
        View subView = LayoutInflater.from(this).inflate(R.layout.dialog_pom,null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(subView);

        final SearchView searchView = (SearchView) subView.findViewById(R.id.edittext_search);
        final ListView listview = (ListView) subView.findViewById(R.id.listview);

        // pom1 and pom2 are the ids left out of the list. pom2 is "-" when only one id is stored,
        // and "-" matches no player id, so no extra player is left out.
        String[] pom = POM.split("`");
        final String pom1, pom2;
        if(pom.length > 1)
        {
            pom1 = pom[0];
            pom2 = pom[1];
        }
        else
        {
            pom1 = pom[0];
            pom2 = "-";
        }

        // Parallel lists: position k in each describes the same row. The click handler reads
        // pidList at the tapped position, so the lists must stay in the adapter's order.
        final ArrayList<String> pidList = new ArrayList<>();
        final ArrayList<String> pnameList = new ArrayList<>();
        final ArrayList<String> imgList = new ArrayList<>();
        final ArrayList<String> scoreList = new ArrayList<>();
        final ArrayList<String> numList = new ArrayList<>();
        final ArrayList<String> teamList = new ArrayList<>();
        String pid;
        for(int i=0;i<FI_squad.size();i++)
        {
            pid = FI_squad.get(i);
            if(pid.equals(pom1) || pid.equals(pom2))
            {

            }
            else
            {
                pidList.add(pid);
                // First-innings squad players are scored with innings "1st". getPlayerScore reads
                // that as their own batting plus the second innings for fielding and bowling.
                pnameList.add(trAct.getPlayername(pid));
                imgList.add(trAct.getPlayerImage(pid));
                scoreList.add(getPlayerScore(pid, "1st"));
                numList.add("-");
                teamList.add(FI_customTeamname);
            }
        }
        // Second-innings squad players follow, scored with innings "2nd".
        for(int i=0;i<SI_squad.size();i++)
        {
            pid = SI_squad.get(i);
            if(pid.equals(pom1) || pid.equals(pom2))
            {

            }
            else
            {
                pidList.add(pid);
                pnameList.add(trAct.getPlayername(pid));
                imgList.add(trAct.getPlayerImage(pid));
                scoreList.add(getPlayerScore(pid, "2nd"));
                numList.add("-");
                teamList.add(SI_customTeamname);
            }
            if(i == SI_squad.size()-1)
            {
                progressDialog.dismiss();
            }
        }
        final CustomPlayersScoreAdapter adapter = new CustomPlayersScoreAdapter(this, pnameList, scoreList, imgList, numList, teamList);
        listview.setAdapter(adapter);

        final AlertDialog dialog = builder.create();
        dialog.show();

        // Each change to the search text clears and refills the same lists, keeping only names
        // that contain the query, ignoring case, and binds a new adapter. The click handler reads
        // these same lists, so a tapped position still maps to the right id. An empty query
        // matches every name.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves the submit action to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                pidList.clear();
                pnameList.clear();
                imgList.clear();
                scoreList.clear();
                numList.clear();
                teamList.clear();

                for(int i=0;i<FI_squad.size();i++)
                {
                    String pid = FI_squad.get(i);
                    if(!pid.equals(pom1) && !pid.equals(pom2))
                    {
                        if (trAct.getPlayername(pid).toLowerCase().contains(query.toLowerCase())) {
                            pidList.add(pid);
                            pnameList.add(trAct.getPlayername(pid));
                            imgList.add(trAct.getPlayerImage(pid));
                            scoreList.add(getPlayerScore(pid, "1st"));
                            numList.add("-");
                            teamList.add(FI_customTeamname);
                        }
                    }
                }
                for(int i=0;i<SI_squad.size();i++)
                {
                    String pid = SI_squad.get(i);
                    if(!pid.equals(pom1) && !pid.equals(pom2))
                    {
                        if (trAct.getPlayername(pid).toLowerCase().contains(query.toLowerCase())) {
                            pidList.add(pid);
                            pnameList.add(trAct.getPlayername(pid));
                            imgList.add(trAct.getPlayerImage(pid));
                            scoreList.add(getPlayerScore(pid, "2nd"));
                            numList.add("-");
                            teamList.add(SI_customTeamname);
                        }
                    }
                }
                // A new adapter is bound on each change instead of notifying the old one; it is
                // built over the same refilled lists.
                CustomPlayersScoreAdapter adapter = new CustomPlayersScoreAdapter(EditTourCompletedMatchActivity.this, pnameList, scoreList, imgList, numList, teamList);
                listview.setAdapter(adapter);
                return false;
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                // The special value "Given to Opposite Team" is replaced outright. Otherwise slot
                // 1 keeps any second id, so "A`B" with C picked becomes "C`B". Slot 2 keeps the
                // first id, so "A" or "A`B" with C picked becomes "A`C". When POM is "-", slot 2
                // produces "-`C", which displayPOM shows in slot 2 only.
                String pid = pidList.get(i);
                if(POM.equals("Given to Opposite Team"))
                {
                    POM = pid;
                }
                else
                {
                    if(pom_num == 1)
                    {
                        String[] pom1 = POM.split("`");
                        if(pom1.length > 1)
                        {
                            POM = pid + "`" + pom1[1];
                        }
                        else
                        {
                            POM = pid;
                        }

                    }
                    else
                    {
                        POM = POM.split("`")[0] + "`" + pid;
                    }
                }
                // The choice is saved, redrawn and confirmed, then the dialog closes. The points
                // are not recomputed.
                savePOM_database(POM);
                displayPOM();
                Toast.makeText(EditTourCompletedMatchActivity.this, "'" + trAct.getPlayername(pid) + "' updated as PLAYER OF THE MATCH", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks before dropping the second player of the match. The message reads pom[1], so POM must
     * hold two ids when this is called.
     */
    public void removePom2()
    {
        // POM is split once here for the message. The confirm handler splits it again, so it keeps
        // the first id current at that moment.
        final String[] pom = POM.split("`");

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Remove 2nd POM");
        builder.setMessage("Are you want to remove second player of the match '"+trAct.getPlayername(pom[1])+"'.");
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                POM = POM.split("`")[0];
                savePOM_database(POM);
                displayPOM();
                Toast.makeText(EditTourCompletedMatchActivity.this, "Updated successfully", Toast.LENGTH_SHORT).show();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // Get player score
    public String getPlayerScore(String pid, String innings)
    {
        String runs="-", balls="-", fours="-", sixes="-", wickets="-", economy="-", scoreline;
        int catches = 0, stumpings = 0, runouts = 0;
        if(innings.equals("1st")) {
            for (int j = 0; j < FI_BattingPID_arrList.size(); j++) {
                if (pid.equals(FI_BattingPID_arrList.get(j))) {
                    runs = FI_BatsmenRuns_arrList.get(j);
                    balls = FI_BatsmenBallsF_arrList.get(j);
                    fours = FI_Batsmen4s_arrList.get(j);
                    sixes = FI_Batsmen6s_arrList.get(j);
                    break;
                }
            }
            // Each dismissal counts for at most one kind because the checks form an if-else chain.
            // "c & b" is matched on the bowler id, and a run out on either fielder.
            for (int j = 0; j < SI_BattingPID_arrList.size(); j++) {
                if ((SI_BatsmenOutDetails_arrList.get(j).equals("c") && SI_BatsmenOut_byFielder_arrList.get(j).equals(pid))
                        || (SI_BatsmenOutDetails_arrList.get(j).equals("c & b") && SI_BatsmenOut_byBowler_arrList.get(j).equals(pid))) {
                    catches++;
                } else if (SI_BatsmenOutDetails_arrList.get(j).equals("st") && SI_BatsmenOut_byFielder_arrList.get(j).equals(pid)) {
                    stumpings++;
                } else if (SI_BatsmenOutDetails_arrList.get(j).equals("run out") && (SI_BatsmenOut_byFielder_arrList.get(j).equals(pid) || SI_BatsmenOut_byFielder2_arrList.get(j).equals(pid))) {
                    runouts++;
                }
            }
            for (int j = 0; j < SI_BowlingPID_arrList.size(); j++) {
                if (pid.equals(SI_BowlingPID_arrList.get(j))) {
                    wickets = SI_BowlerWickets_arrList.get(j);
                    economy = SI_BowlerEconomy_arrList.get(j);
                    break;
                }
            }
        }
        else
        {
            // For "2nd" the player's side batted second: batting comes from the SI_ lists, and
            // fielding and bowling from the first innings.
            for (int j = 0; j < SI_BattingPID_arrList.size(); j++) {
                if (pid.equals(SI_BattingPID_arrList.get(j))) {
                    runs = SI_BatsmenRuns_arrList.get(j);
                    balls = SI_BatsmenBallsF_arrList.get(j);
                    fours = SI_Batsmen4s_arrList.get(j);
                    sixes = SI_Batsmen6s_arrList.get(j);
                    break;
                }
            }
            for (int j = 0; j < FI_BattingPID_arrList.size(); j++) {
                if ((FI_BatsmenOutDetails_arrList.get(j).equals("c") && FI_BatsmenOut_byFielder_arrList.get(j).equals(pid))
                        || (FI_BatsmenOutDetails_arrList.get(j).equals("c & b") && FI_BatsmenOut_byBowler_arrList.get(j).equals(pid))) {
                    catches++;
                } else if (FI_BatsmenOutDetails_arrList.get(j).equals("st") && FI_BatsmenOut_byFielder_arrList.get(j).equals(pid)) {
                    stumpings++;
                } else if (FI_BatsmenOutDetails_arrList.get(j).equals("run out") && (FI_BatsmenOut_byFielder_arrList.get(j).equals(pid) || FI_BatsmenOut_byFielder2_arrList.get(j).equals(pid))) {
                    runouts++;
                }
            }
            for (int j = 0; j < FI_BowlingPID_arrList.size(); j++) {
                if (pid.equals(FI_BowlingPID_arrList.get(j))) {
                    wickets = FI_BowlerWickets_arrList.get(j);
                    economy = FI_BowlerEconomy_arrList.get(j);
                    break;
                }
            }
        }
        // Zero or missing wickets, fours and sixes show as "-" rather than 0. Runs and balls are
        // left as stored, so 0 off 1 still shows as "0(1)".
        wickets = (!wickets.equals("-") && Integer.parseInt(wickets) > 0) ? wickets + "" : "-";
        fours = (!fours.equals("-") && Integer.parseInt(fours) > 0) ? fours + "" : "-";
        sixes = (!sixes.equals("-") && Integer.parseInt(sixes) > 0) ? sixes + "" : "-";
        scoreline = "Runs:"+runs+"("+balls+")" +
                "|4s:"+fours+"|6s:"+sixes+"|Wkts:"+wickets +
                "|Ct:"+(catches > 0 ? catches + "" : "-")+"|St:"+(stumpings > 0 ? stumpings + "" : "-")+"|RO:"+(runouts > 0 ? runouts + "" : "-");
        return scoreline;
    }

    // Function to display 'Player of the match'
    public static void displayPOM() {
        if (POM.equals("-")) {
            RL_POM_1.setVisibility(View.GONE);
            RL_POM_2.setVisibility(View.GONE);
            tv_no_POM.setVisibility(View.VISIBLE);
            tv_no_POM.setText("No 'PLAYER OF THE MATCH' selected");
        } else {
            tv_no_POM.setVisibility(View.GONE);
            // A stored "A`B" gives two ids; "A" alone gives pom2 "-".
            String[] POMs = POM.split("`");
            String pom1, pom2;
            if (POMs.length > 1) {
                pom1 = POMs[0];
                pom2 = POMs[1];
            } else {
                pom1 = POMs[0];
                pom2 = "-";
            }
            // A first id of "-" leaves slot 1's earlier content as it was; only slot 2 is updated.
            if (!pom1.equals("-")) {
                tv_POM1.setText(trAct.getPlayername(pom1));
                final String imagepath = trAct.getPlayerImage(pom1);
                // An image path of "default" loads the bundled picture. Any other path is tried
                // from Picasso's offline cache first. Only if that fails is it loaded again over
                // the network, with the default picture as placeholder.
                if (imagepath.equals("default")) {
                    Picasso.get().load(R.drawable.default_img).into(pom_ImageView1);
                } else {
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
                // Team line: the first-batting team's name if the id is in FI_squad, else the
                // second team's if it is in SI_squad, else blank.
                if(FI_squad.indexOf(pom1) > -1)
                {
                    tv_POM_team1.setText(FI_customTeamname);
                }
                else if(SI_squad.indexOf(pom1) > -1)
                {
                    tv_POM_team1.setText(SI_customTeamname);
                }
                else
                {
                    tv_POM_team1.setText("");
                }
            }
            // With no second id, slot 2 is hidden and the add button shown, which opens the POM
            // dialog for slot 2.
            if (pom2.equals("-")) {
                RL_POM_2.setVisibility(View.GONE);
                RL_add_POM.setVisibility(View.VISIBLE);
            } else {
                RL_add_POM.setVisibility(View.GONE);
                RL_POM_2.setVisibility(View.VISIBLE);
                tv_POM2.setText(trAct.getPlayername(pom2));
                final String imagepath = trAct.getPlayerImage(pom2);
                if (imagepath.equals("default")) {
                    Picasso.get().load(R.drawable.default_img).into(pom_ImageView2);
                } else {
                    // Slot 2's image uses the same offline-first loading as slot 1.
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
                // Same team lookup as slot 1.
                if(FI_squad.indexOf(pom2) > -1)
                {
                    tv_POM_team2.setText(FI_customTeamname);
                }
                else if(SI_squad.indexOf(pom2) > -1)
                {
                    tv_POM_team2.setText(SI_customTeamname);
                }
                else
                {
                    tv_POM_team2.setText("");
                }
            }
        }
    }

    /**
     * Builds an iframe that embeds the video with the given id and fills the WebView. The id is
     * HTML-escaped, so quotes or angle brackets typed by the user stay inside the src value.
     */
    private static String getVideoHtml(CharSequence videoId)
    {
        return "<iframe width=100% height=100% src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(String.valueOf(videoId)) + "' frameborder=0 allowfullscreen></iframe>";
    }

//show youtube video dialog
    public void updateYoutubeId_dialog()
    {
        final View dialogView = LayoutInflater.from(EditTourCompletedMatchActivity.this).inflate(R.layout.dialog_update_youtubeid, null);
        final AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(EditTourCompletedMatchActivity.this);
        dialogbuilder.setView(dialogView);

        final EditText edit_youtubeid = (EditText) dialogView.findViewById(R.id.edit_youtubeid);
        final EditText edit_header = (EditText) dialogView.findViewById(R.id.edit_header);
        final TextView btn_update = (TextView) dialogView.findViewById(R.id.btn_update);
        // The WebView has JavaScript enabled and a WebChromeClient set so the embedded player page
        // can run its scripts.
        final WebView webview = (WebView) dialogView.findViewById(R.id.webview);

        //output in webview
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new WebChromeClient());
        // A stored "-" means no video, so the fields start empty and nothing is previewed.
        if(!youtubeId.equals("-"))//if youtubeid exist, load database value
        {
            edit_youtubeid.setText(youtubeId);
            edit_header.setText(youtubeHeader);
            webview.loadDataWithBaseURL(null, getVideoHtml(youtubeId), "text/html", "utf-8", null);
        }

        dialogbuilder.setCancelable(true);
        final AlertDialog alertDialog = dialogbuilder.create();
        alertDialog.show();

        edit_youtubeid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit reloads the preview with the current text, partial ids included.
            @Override
            public void afterTextChanged(Editable s) {

                //output in webview
                String video=getVideoHtml(s);
                webview.loadDataWithBaseURL(null, video, "text/html", "utf-8", null);
            }
        });

        btn_update.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Both fields are trimmed, so text made only of spaces counts as empty.
                String youtube_link=edit_youtubeid.getText().toString();
                String header=edit_header.getText().toString();

                youtube_link=youtube_link.trim();
                header=header.trim();

                // An empty id is stored as "-". A real id needs a non-blank caption; without one
                // the dialog stays open with a prompt. With no video the caption is set to "-" as
                // well, so both values read "-".
                if(youtube_link.equals(""))//if user leaves it empty, make it "-"
                    youtube_link="-";
                if(!youtube_link.equals("-"))//if youtube link is not empty..
                {
                    if(header.equals(""))
                    {
                        Toast.makeText(EditTourCompletedMatchActivity.this,"Enter video description",Toast.LENGTH_SHORT).show();
                        edit_header.setText("");
                        return;
                    }
                }

                if(youtube_link.equals("-")) {
                    header = "-";
                }

                youtubeId=youtube_link;
                youtubeHeader=header;

                //update youtube id and header for match in database
                Map postMap = new HashMap<>();
                postMap.put("youtubeId", youtubeId);
                postMap.put("youtubeHeader", youtubeHeader);
                matchDatabase.updateChildren(postMap);

                Toast.makeText(EditTourCompletedMatchActivity.this,"Updated Successfully",Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Asks for confirmation, then closes the numbering gap left by this match and removes it.
     * Deleting match 5 of the current season sets later matches 6 and 7 to 5 and 6; other seasons
     * are untouched. The renumbering reads TournamentActivity's cached lists, so it uses the
     * numbers as they were last loaded there.
     */
    public void deleteMatch()
    {
        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(EditTourCompletedMatchActivity.this);
        dialog.setTitle("Delete Match");
        dialog.setMessage("Are you sure you want to permanently delete this match??\n\nNote : Once match deleted it will not be recovered.");
        dialog.setCancelable(true);
        dialog.setPositiveButton("Yes, Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Parsed from MatchNumber, so the number must be integer text.
                // showDialog_editMatch refuses empty or non-positive values but stores exactly
                // what was typed.
                int curMatchNum=Integer.parseInt(MatchNumber);

                //shift down the numbers of later matches of the same season
                DatabaseReference completedScheduleDatabase=TournamentActivity.trnDatabase.child("CompletedMatches");
                // Loops over every completed match of the tournament as held in
                // TournamentActivity's lists, not over a fresh database read. This match itself is
                // skipped by the greater-than test.
                for(int i=0;i<TournamentActivity.completed_arr_MatchId.size();i++)
                {
                    String matchId=TournamentActivity.completed_arr_MatchId.get(i);
                    String mSeason=TournamentActivity.completed_arr_season.get(i);
                    if(mSeason.equals(curSeason))
                    {
                        int mNum=Integer.parseInt(TournamentActivity.completed_arr_mnum.get(i));
                        if(mNum>curMatchNum)
                        {
                            mNum--;

                            Map updateMap = new HashMap<>();
                            updateMap.put("MatchNumber", ""+mNum);
                            // Each later match gets its own write. The result of these writes is
                            // not acted on.
                            completedScheduleDatabase.child(matchId).updateChildren(updateMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    task.isSuccessful();
                                }
                            });
                        }
                    }
                }

                // The match node is removed after the renumber writes are issued. The screen
                // closes only when removal succeeds; otherwise it stays open with no message.
                matchDatabase.removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {

                            // The toast and finish run in the completion callback, after the
                            // database has confirmed the removal.
                            Toast.makeText(EditTourCompletedMatchActivity.this,"Deleted Successfully!",Toast.LENGTH_SHORT).show();
                            finish();//close current activity
                        }
                    }
                });

            }
        });
        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //do nothing
            }
        });
        dialog.create().show();
    }

    //update match state and match number..
    public void showDialog_editMatch()
    {
        final View dialogView = LayoutInflater.from(EditTourCompletedMatchActivity.this).inflate(R.layout.dialog_edit_mnum_state, null);
        final AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(EditTourCompletedMatchActivity.this);
        dialogbuilder.setView(dialogView);

        final Spinner sp_matchState = (Spinner) dialogView.findViewById(R.id.spinner_matchstate);
        final EditText editMnum = (EditText) dialogView.findViewById(R.id.edit_mnum);
        final TextView btn_update = (TextView) dialogView.findViewById(R.id.btn_update);

        //show existing value
        editMnum.setText(MatchNumber);

        //add match states in spinner
        String mod[] = {"Group Match", "Quarter-Final","Semi-Final","3rd & 4th place","Final"};
        // The stage list is fixed, and its order matches the setSelection indexes below.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(EditTourCompletedMatchActivity.this, android.R.layout.simple_spinner_item, mod);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_matchState.setAdapter(adapter);

        // Preselects the stored stage. Any other value leaves the spinner on its first item,
        // "Group Match".
        if(MatchState.equals("Group Match"))
            sp_matchState.setSelection(0);
        else if(MatchState.equals("Quarter-Final"))
            sp_matchState.setSelection(1);
        else if(MatchState.equals("Semi-Final"))
            sp_matchState.setSelection(2);
        else if(MatchState.equals("3rd & 4th place"))
            sp_matchState.setSelection(3);
        else if(MatchState.equals("Final"))
            sp_matchState.setSelection(4);

        dialogbuilder.setCancelable(true);
        final AlertDialog alertDialog = dialogbuilder.create();
        alertDialog.show();

        btn_update.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The stage is taken from the spinner on every save, even when it was not changed.
                MatchState=sp_matchState.getSelectedItem().toString();
                String num = editMnum.getText().toString();

                // An empty number is refused. A number of zero or less is refused and the field is
                // reset to the stored value.
                if(num.equals("")) {
                    Toast.makeText(EditTourCompletedMatchActivity.this, "Enter Match Number", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Integer.parseInt needs whole-number text here.
                int x=Integer.parseInt(num);
                if(x<=0) {
                    Toast.makeText(EditTourCompletedMatchActivity.this, "Match number should be greater than zero.", Toast.LENGTH_SHORT).show();
                    editMnum.setText(MatchNumber);
                    return;
                }

                // Stored as typed, so "07" keeps its leading zero although the check above read it
                // as 7.
                MatchNumber=num;

                //update match state and match number for match in database
                Map postMap = new HashMap<>();
                postMap.put("MatchState", MatchState);
                postMap.put("MatchNumber", MatchNumber);
                matchDatabase.updateChildren(postMap);


                // For the final, team1 is the winner and team2 the other side; BatSecondId becomes
                // team1 whenever WinnerId is not BatFirstId. The season string is rebuilt from
                // TournamentActivity's static fields as 12 backtick fields, with the winner and
                // runner-up in fields 7 and 8.
                if(MatchState.equals("Final"))
                {
                    // update winner and runner-up in season details and mark tournament completed

                    String team1,team2;
                    if(WinnerId.equals(BatFirstId))
                    {
                        team1=BatFirstId;
                        team2=BatSecondId;
                    }
                    else
                    {
                        team1=BatSecondId;
                        team2=BatFirstId;
                    }
                    // The same map is cleared and reused for the SeasonDetails write, after the
                    // match-node write was already issued.
                    postMap.clear();

                    // TournamentState is changed in memory before the string is built, so the
                    // written season string carries "Completed" in field 3.
                    TournamentActivity.TournamentState="Completed";

                    String value=TournamentActivity.No_of_Groups+"`"+TournamentActivity.Squad_limit+"`"
                            +TournamentActivity.TournamentState+"`"+TournamentActivity.TournamentType+"`"
                            +TournamentActivity.start_date+"`"+TournamentActivity.end_date+"`"
                            +team1+"`"+team2+"`"
                            +TournamentActivity.third_prize+"`"+TournamentActivity.fourth_prize+"`"
                            +TournamentActivity.Place+"`"+TournamentActivity.Organiser;
                    // updateChildren with the season as key replaces that season's whole string
                    // under SeasonDetails and leaves other seasons alone.
                    postMap.put(curSeason, value);
                    TournamentActivity.trnDatabase.child("SeasonDetails").updateChildren(postMap);

                }
                else if(MatchState.equals("3rd & 4th place"))
                {
                    // update third and fourth placed teams in season details

                    String team1,team2;
                    // For the third-place match the winner is chosen the same way, but the two ids
                    // go into fields 9 and 10. The stored prize values are kept in fields 7 and 8,
                    // and TournamentState is not changed.
                    if(WinnerId.equals(BatFirstId))
                    {
                        team1=BatFirstId;
                        team2=BatSecondId;
                    }
                    else
                    {
                        team1=BatSecondId;
                        team2=BatFirstId;
                    }
                    postMap.clear();

                    String value=TournamentActivity.No_of_Groups+"`"+TournamentActivity.Squad_limit+"`"
                            +TournamentActivity.TournamentState+"`"+TournamentActivity.TournamentType+"`"
                            +TournamentActivity.start_date+"`"+TournamentActivity.end_date+"`"
                            +TournamentActivity.first_prize+"`"+TournamentActivity.second_prize+"`"
                            +team1+"`"+team2+"`"
                            +TournamentActivity.Place+"`"+TournamentActivity.Organiser;
                    postMap.put(curSeason, value);
                    TournamentActivity.trnDatabase.child("SeasonDetails").updateChildren(postMap);

                }

                // Redraws the subtitle with the new number and stage.
                showTitleBar();

                Toast.makeText(EditTourCompletedMatchActivity.this,"Updated Successfully",Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
            }
        });
    }
    /**
     * Shortens a name longer than cond characters to its first word plus the first letter of its
     * last word. "Aaaaa Bbbbbb Cccccccc" (21 characters) with cond 18 becomes "Aaaaa C". A single
     * long word, or a name within the limit, is returned unchanged.
     */
    public static String getShortName(String playername,int cond)
    {
        String ans=playername;
        if(ans.length()>cond)//if length is more than cond
        {
            String arr[]=ans.split(" ");
            if(arr.length>1)//if name consists second word
            {
                ans=arr[0]+" "+arr[arr.length-1].charAt(0);//first word of name, then first character of last word
            }
        }
        return ans;
    }
    /**
     * Turns a dismissal kind and ids into scorecard text, with "-" meaning no player recorded and
     * names cut at 15 characters. With fielder F and bowler B: "c" gives "c F  b  B", "st" gives
     * "st F  b  B", "c & b" gives "c & b B", "b" gives "b B", and "lbw" gives "lbw  b B". A
     * missing bowler gives "caught", "stumped", "bowled" or "caught & bowled". "not out" and
     * unknown kinds come back unchanged.
     */
    public static String getOut_description(String out_by, String bowler_id, String fielderId, String fielderId1)
    {
        String out_des=out_by;
        // The empty statement leaves "not out" as it is and ends the chain.
        if(out_by.equals("not out"));
        else if(out_by.equals("lbw") || out_by.equals("hit-wicket"))//lbw, hit-wicket
        {
            if(!bowler_id.equals("-"))//if bowler_id exist
            {
                String bowlername=getShortName(TournamentActivity.getPlayername(bowler_id),15);
                String bowl_desc="b "+bowlername;

                out_des+="  "+bowl_desc;
            }
        }
        else if(out_by.equals("b"))//if bowlers_id not null, then OUT as b bowler_player_name
        {
            if(bowler_id.equals("-"))//no bowler chosen
                out_des="bowled";
            else
            {
                String bowlername=getShortName(TournamentActivity.getPlayername(bowler_id),15);

                out_des="b "+bowlername;
            }
        }
        else if(out_by.equals("c & b"))//if bowlers_id not null, then OUT as c & b bowler_player_name
        {
            if(bowler_id.equals("-"))//no bowler chosen
                out_des="caught & bowled";
            else
            {
                String bowlername=getShortName(TournamentActivity.getPlayername(bowler_id),15);

                out_des="c & b "+bowlername;
            }
        }
        else if(out_by.equals("c"))//if bowler_id not null, then OUT as c fielder_player_name b bowler_player_name
        {
            if(bowler_id.equals("-"))//no bowler chosen
                out_des="caught";
            else
            {
                String bowlername=getShortName(TournamentActivity.getPlayername(bowler_id),15);
                String bowl_desc="  b  "+bowlername;

                String fielder1;

                fielder1=getShortName(TournamentActivity.getPlayername(fielderId),15);

                out_des+=" "+fielder1+bowl_desc;
            }
        }
        else if(out_by.equals("st"))//if bowler_id not null, then OUT as st fielder_player_name b bowler_player_name
        {
            if(bowler_id.equals("-"))//no bowler chosen
                out_des="stumped";
            else
            {
                String bowlername=getShortName(TournamentActivity.getPlayername(bowler_id),15);
                String bowl_desc="  b  "+bowlername;

                String fielder1;

                fielder1=getShortName(TournamentActivity.getPlayername(fielderId),15);

                out_des+=" "+fielder1+bowl_desc;
            }
        }
        else if(out_by.equals("run out"))//OUT as run out (fielder_player_name / fielder_player_name)

        {
            String fielder1,fielder2;
            // Both fielders "-" gives "runout". With only the second "-", one fielder is named as
            // "run out  (F)". Otherwise both are named as "run out (F1 / F2)".
            if(fielderId.equals("-") && fielderId1.equals("-"))//no fielder chosen
                out_des="runout";
            else if(fielderId1.equals("-"))//if single fielder chosen
            {
                fielder1=getShortName(TournamentActivity.getPlayername(fielderId),15);
                out_des+="  ("+fielder1+")";
            }
            else//double fielders chosen
            {
                fielder1=getShortName(TournamentActivity.getPlayername(fielderId),15);
                fielder2=getShortName(TournamentActivity.getPlayername(fielderId1),15);
                out_des+=" ("+fielder1+" / "+fielder2+")";
            }
        }

        return out_des;
    }
    /**
     * Current run rate, as runs per BallsPerOver balls, from overs text "O.B" that must contain a
     * dot. With 75 runs, "9.3" overs and 6 balls an over, 450 / 57 = 7.894…, shown as "7.89".
     */
    public static String getCRR(int runs,String overs)
    {
        String CRR_text;
        String arr[]=overs.split("\\.");
        int ove= Integer.parseInt(arr[0]);
        int bol= Integer.parseInt(arr[1]);

        // No balls bowled gives "0.00" without dividing.
        if(ove<=0 && bol<=0)//no overs played
            CRR_text="0.00";
        else
        {
            float curRR;
            if(bol==BallsPerOver)
                curRR=((float)runs*BallsPerOver)/((float)ove*BallsPerOver);
            else
                curRR=((float)runs*BallsPerOver)/((float)ove*BallsPerOver+bol);

            CRR_text=df.format(curRR);
        }
        return CRR_text;
    }
    /**
     * Opens the profile dialog for player plId in innings inng.
     */
    public static void showPlayerMenu(final String plId, final String inng, String pDetails, View view, final Activity activity) {

        showDialog_PlayerProfile_vmix(plId, inng, activity);
    }

    // Player profile dialog with live innings, career and recent match statistics, for tournament mix matches
    public static void showDialog_PlayerProfile_vmix(final String plid, final String inng, final Activity activity) {
        // Each TournamentActivity getter below returns backtick-joined text that is read by
        // position, so these positions must stay in step with those getters. The edit links at the
        // end open EditTournamentPlayerProfieActivity or the batting and bowling edit dialogs for
        // innings inng.
        final View customView = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_playercareer, null);
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setView(customView);
        alertDialog.setCancelable(true);

        final CircleImageView profile_image = customView.findViewById(R.id.profile_image);
        final TextView tv_name = customView.findViewById(R.id.tv_name);
        final TextView tv_team = customView.findViewById(R.id.tv_team);
        final TextView tv_role = customView.findViewById(R.id.tv_role);
        final TextView tv_editPlayer = customView.findViewById(R.id.tv_editPlayer);
        final TextView tv_update_batInng = customView.findViewById(R.id.tv_update_batInng);
        final TextView tv_update_bowlInng = customView.findViewById(R.id.tv_update_bowlInng);

        final LinearLayout LL_curMatchBat = customView.findViewById(R.id.LL_curMatchBat);
        final LinearLayout LL_curMatchBowl = customView.findViewById(R.id.LL_curMatchBowl);

        tv_name.setText(TournamentActivity.getPlayername(plid).toUpperCase());
        // The team shown is the player's team in curSeason.
        tv_team.setText(TournamentActivity.getTeamname(TournamentActivity.getPlayerTeamId(plid, curSeason)));
        tv_role.setText(TournamentActivity.getRolePlayer(plid));

        final String imageUrl = TournamentActivity.getPlayerImage(plid);
        Picasso.get().load(imageUrl)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(profile_image, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imageUrl).placeholder(R.drawable.default_img).into(profile_image);
                    }
                });

        // Live batting text starts with "not batted" when there is nothing to show. Otherwise
        // field 1 is runs, 2 balls, 3 fours, 4 sixes and 9 strike rate.
        String[] player_liveIng_Bat = TournamentActivity.getPlayer_liveIng_Bat(plid).split("`");
        if (player_liveIng_Bat[0].equals("not batted"))
            LL_curMatchBat.setVisibility(View.GONE);
        else {
            LL_curMatchBat.setVisibility(View.VISIBLE);
            final TextView tv_bat_runs = customView.findViewById(R.id.tv_bat_runs);
            final TextView tv_bat_balls = customView.findViewById(R.id.tv_bat_balls);
            final TextView tv_bat_fours = customView.findViewById(R.id.tv_bat_fours);
            final TextView tv_bat_sixes = customView.findViewById(R.id.tv_bat_sixes);
            final TextView tv_bat_SR = customView.findViewById(R.id.tv_bat_SR);
            tv_bat_runs.setText(player_liveIng_Bat[1]);
            tv_bat_balls.setText(player_liveIng_Bat[2]);
            tv_bat_fours.setText(player_liveIng_Bat[3]);
            tv_bat_sixes.setText(player_liveIng_Bat[4]);
            tv_bat_SR.setText(player_liveIng_Bat[9]);
        }

        // Live bowling uses "not bowled" as its marker. Fields 1 to 4 fill overs, runs, wickets
        // and economy; field 7 is dots and field 8 extras.
        String[] player_liveIng_Bowl = TournamentActivity.getPlayer_liveIng_Bowl(plid).split("`");
        if (player_liveIng_Bowl[0].equals("not bowled"))
            LL_curMatchBowl.setVisibility(View.GONE);
        else {
            LL_curMatchBowl.setVisibility(View.VISIBLE);
            final TextView tv_bowl_ov = customView.findViewById(R.id.tv_bowl_ov);
            final TextView tv_bowl_runs = customView.findViewById(R.id.tv_bowl_runs);
            final TextView tv_bowl_wkts = customView.findViewById(R.id.tv_bowl_wkts);
            final TextView tv_bowl_eco = customView.findViewById(R.id.tv_bowl_eco);
            final TextView tv_bowl_dot = customView.findViewById(R.id.tv_bowl_dot);
            final TextView tv_bowl_extra = customView.findViewById(R.id.tv_bowl_extra);
            tv_bowl_ov.setText(player_liveIng_Bowl[1]);
            tv_bowl_runs.setText(player_liveIng_Bowl[2]);
            tv_bowl_wkts.setText(player_liveIng_Bowl[3]);
            tv_bowl_eco.setText(player_liveIng_Bowl[4]);
            tv_bowl_dot.setText(player_liveIng_Bowl[7]);
            tv_bowl_extra.setText(player_liveIng_Bowl[8]);
        }

        final LinearLayout LL_batCareer = customView.findViewById(R.id.LL_batCareer);
        final TextView tv_batCareer_mat = customView.findViewById(R.id.tv_batCareer_mat);
        final TextView tv_batCareer_inng = customView.findViewById(R.id.tv_batCareer_inng);
        final TextView tv_batCareer_runs = customView.findViewById(R.id.tv_batCareer_runs);
        final TextView tv_batCareer_balls = customView.findViewById(R.id.tv_batCareer_balls);
        final TextView tv_batCareer_4s = customView.findViewById(R.id.tv_batCareer_4s);
        final TextView tv_batCareer_6s = customView.findViewById(R.id.tv_batCareer_6s);
        final TextView tv_batCareer_best = customView.findViewById(R.id.tv_batCareer_best);
        final TextView tv_batCareer_sr = customView.findViewById(R.id.tv_batCareer_sr);
        final TextView tv_batCareer_avg = customView.findViewById(R.id.tv_batCareer_avg);
        String[] player_career_Bat = TournamentActivity.getPlayer_career_Bat(plid).split("`");
        // Career batting shows only when field 1, the innings count, is above zero. Best, strike
        // rate and average come from fields 11 to 13.
        if (Integer.parseInt(player_career_Bat[1]) > 0) {
            tv_batCareer_mat.setText(player_career_Bat[0]);
            tv_batCareer_inng.setText(player_career_Bat[1]);
            tv_batCareer_runs.setText(player_career_Bat[2]);
            tv_batCareer_balls.setText(player_career_Bat[3]);
            tv_batCareer_4s.setText(player_career_Bat[4]);
            tv_batCareer_6s.setText(player_career_Bat[5]);
            tv_batCareer_best.setText(player_career_Bat[11]);
            tv_batCareer_sr.setText(player_career_Bat[12]);
            tv_batCareer_avg.setText(player_career_Bat[13]);
        } else {
            LL_batCareer.setVisibility(View.GONE);
        }

        final LinearLayout LL_bowlCareer = customView.findViewById(R.id.LL_bowlCareer);
        final TextView tv_bowlCareer_mat = customView.findViewById(R.id.tv_bowlCareer_mat);
        final TextView tv_bowlCareer_inng = customView.findViewById(R.id.tv_bowlCareer_inng);
        final TextView tv_bowlCareer_wkts = customView.findViewById(R.id.tv_bowlCareer_wkts);
        final TextView tv_bowlCareer_balls = customView.findViewById(R.id.tv_bowlCareer_balls);
        final TextView tv_bowlCareer_runs = customView.findViewById(R.id.tv_bowlCareer_runs);
        final TextView tv_bowlCareer_best = customView.findViewById(R.id.tv_bowlCareer_best);
        final TextView tv_bowlCareer_3w = customView.findViewById(R.id.tv_bowlCareer_3w);
        final TextView tv_bowlCareer_4w = customView.findViewById(R.id.tv_bowlCareer_4w);
        final TextView tv_bowlCareer_5w = customView.findViewById(R.id.tv_bowlCareer_5w);
        final TextView tv_bowlCareer_eco = customView.findViewById(R.id.tv_bowlCareer_eco);
        String[] player_career_Bowl = TournamentActivity.getPlayer_career_Bowl(plid).split("`");
        // Career bowling likewise needs field 1 above zero. Wickets come from field 5, balls from
        // field 3 and economy from field 11.
        if (Integer.parseInt(player_career_Bowl[1]) > 0) {
            tv_bowlCareer_mat.setText(player_career_Bowl[0]);
            tv_bowlCareer_inng.setText(player_career_Bowl[1]);
            tv_bowlCareer_wkts.setText(player_career_Bowl[5]);
            tv_bowlCareer_balls.setText(player_career_Bowl[3]);
            tv_bowlCareer_runs.setText(player_career_Bowl[2]);
            tv_bowlCareer_best.setText(player_career_Bowl[10]);
            tv_bowlCareer_3w.setText(player_career_Bowl[6]);
            tv_bowlCareer_4w.setText(player_career_Bowl[7]);
            tv_bowlCareer_5w.setText(player_career_Bowl[8]);
            tv_bowlCareer_eco.setText(player_career_Bowl[11]);
        } else {
            LL_bowlCareer.setVisibility(View.GONE);
        }

        final LinearLayout LL_fieldCareer = customView.findViewById(R.id.LL_fieldCareer);
        final TextView tv_fieldCareer_mat = customView.findViewById(R.id.tv_fieldCareer_mat);
        final TextView tv_fieldCareer_catches = customView.findViewById(R.id.tv_fieldCareer_catches);
        final TextView tv_fieldCareer_st = customView.findViewById(R.id.tv_fieldCareer_st);
        final TextView tv_fieldCareer_ro = customView.findViewById(R.id.tv_fieldCareer_ro);
        String[] player_career_field = TournamentActivity.getPlayer_career_field(plid).split("`");
        // The fielding block shows when catches, stumpings and run outs (fields 1 to 3) add up to
        // more than zero.
        if (Integer.parseInt(player_career_field[1]) + Integer.parseInt(player_career_field[2]) + Integer.parseInt(player_career_field[3]) > 0) {
            tv_fieldCareer_mat.setText(player_career_field[0]);
            tv_fieldCareer_catches.setText(player_career_field[1]);
            tv_fieldCareer_st.setText(player_career_field[2]);
            tv_fieldCareer_ro.setText(player_career_field[3]);
        } else {
            LL_fieldCareer.setVisibility(View.GONE);
        }


        final LinearLayout LL_recentBat = customView.findViewById(R.id.LL_recentBat);
        final TableRow row_batHeader = customView.findViewById(R.id.row_batHeader2);
        final TableRow row_batData = customView.findViewById(R.id.row_batData2);
        final TextView tv_batHeader_vs1 = customView.findViewById(R.id.tv_batHeader_vs1);
        final TextView tv_batHeader_vs2 = customView.findViewById(R.id.tv_batHeader_vs2);
        final TextView tv_batHeader_vs3 = customView.findViewById(R.id.tv_batHeader_vs3);
        final TextView tv_batHeader_vs4 = customView.findViewById(R.id.tv_batHeader_vs4);
        final TextView tv_batHeader_vs5 = customView.findViewById(R.id.tv_batHeader_vs5);
        final TextView tv_batHeader_vs6 = customView.findViewById(R.id.tv_batHeader_vs6);
        final TextView tv_batHeader_vs7 = customView.findViewById(R.id.tv_batHeader_vs7);
        final TextView tv_batHeader_vs8 = customView.findViewById(R.id.tv_batHeader_vs8);
        final TextView tv_batData_vs1 = customView.findViewById(R.id.tv_batData_vs1);
        final TextView tv_batData_vs2 = customView.findViewById(R.id.tv_batData_vs2);
        final TextView tv_batData_vs3 = customView.findViewById(R.id.tv_batData_vs3);
        final TextView tv_batData_vs4 = customView.findViewById(R.id.tv_batData_vs4);
        final TextView tv_batData_vs5 = customView.findViewById(R.id.tv_batData_vs5);
        final TextView tv_batData_vs6 = customView.findViewById(R.id.tv_batData_vs6);
        final TextView tv_batData_vs7 = customView.findViewById(R.id.tv_batData_vs7);
        final TextView tv_batData_vs8 = customView.findViewById(R.id.tv_batData_vs8);

        // Every recent-match cell is hidden first and revealed as entries are filled.
        LL_recentBat.setVisibility(View.GONE);
        row_batHeader.setVisibility(View.GONE);
        row_batData.setVisibility(View.GONE);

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

        ArrayList<String> details_recentBat = new ArrayList<>();
        details_recentBat = TournamentActivity.getPlayer_recentBat(plid);

        // Fill up to eight most recent matches, newest first
        int tv_counter = 1;
        String playerPlayed = "-";
        for (int i = details_recentBat.size() - 1; i >= 0; i--) {
            // s[0] is the figures text and s[1] the opponent, shown after "v ".
            String[] s = details_recentBat.get(i).split("`");
            if (!s[0].equals("-"))
                playerPlayed = s[0];

            if (tv_counter == 1) {
                tv_batData_vs1.setText(s[0]);
                tv_batHeader_vs1.setText("v " + s[1]);
                tv_batData_vs1.setVisibility(View.VISIBLE);
                tv_batHeader_vs1.setVisibility(View.VISIBLE);
            } else if (tv_counter == 2) {
                tv_batData_vs2.setText(s[0]);
                tv_batHeader_vs2.setText("v " + s[1]);
                LL_recentBat.setVisibility(View.VISIBLE);
                tv_batData_vs2.setVisibility(View.VISIBLE);
                tv_batHeader_vs2.setVisibility(View.VISIBLE);
            } else if (tv_counter == 3) {
                tv_batData_vs3.setText(s[0]);
                tv_batHeader_vs3.setText("v " + s[1]);
                tv_batData_vs3.setVisibility(View.VISIBLE);
                tv_batHeader_vs3.setVisibility(View.VISIBLE);
            } else if (tv_counter == 4) {
                tv_batData_vs4.setText(s[0]);
                tv_batHeader_vs4.setText("v " + s[1]);
                tv_batData_vs4.setVisibility(View.VISIBLE);
                tv_batHeader_vs4.setVisibility(View.VISIBLE);
            } else if (tv_counter == 5) {
                tv_batData_vs5.setText(s[0]);
                tv_batHeader_vs5.setText("v " + s[1]);
                tv_batData_vs5.setVisibility(View.VISIBLE);
                tv_batHeader_vs5.setVisibility(View.VISIBLE);
                row_batHeader.setVisibility(View.VISIBLE);
                row_batData.setVisibility(View.VISIBLE);
            } else if (tv_counter == 6) {
                tv_batData_vs6.setText(s[0]);
                tv_batHeader_vs6.setText("v " + s[1]);
                tv_batData_vs6.setVisibility(View.VISIBLE);
                tv_batHeader_vs6.setVisibility(View.VISIBLE);
            } else if (tv_counter == 7) {
                tv_batData_vs7.setText(s[0]);
                tv_batHeader_vs7.setText("v " + s[1]);
                tv_batData_vs7.setVisibility(View.VISIBLE);
                tv_batHeader_vs7.setVisibility(View.VISIBLE);
            } else if (tv_counter == 8) {
                tv_batData_vs8.setText(s[0]);
                tv_batHeader_vs8.setText("v " + s[1]);
                tv_batData_vs8.setVisibility(View.VISIBLE);
                tv_batHeader_vs8.setVisibility(View.VISIBLE);
            }

            // Post-increment: the test reads the count before adding one, so the loop stops right
            // after the eighth cell is filled.
            if (tv_counter++ > 7)
                break;
        }
        // If every entry's figures were "-", the section is hidden again.
        if (playerPlayed.equals("-"))
            LL_recentBat.setVisibility(View.GONE);

        final LinearLayout LL_recentBowl = customView.findViewById(R.id.LL_recentBowl);
        final TableRow row_bowlHeader = customView.findViewById(R.id.row_bowlHeader2);
        final TableRow row_bowlData = customView.findViewById(R.id.row_bowlData2);
        final TextView tv_bowlHeader_vs1 = customView.findViewById(R.id.tv_bowlHeader_vs1);
        final TextView tv_bowlHeader_vs2 = customView.findViewById(R.id.tv_bowlHeader_vs2);
        final TextView tv_bowlHeader_vs3 = customView.findViewById(R.id.tv_bowlHeader_vs3);
        final TextView tv_bowlHeader_vs4 = customView.findViewById(R.id.tv_bowlHeader_vs4);
        final TextView tv_bowlHeader_vs5 = customView.findViewById(R.id.tv_bowlHeader_vs5);
        final TextView tv_bowlHeader_vs6 = customView.findViewById(R.id.tv_bowlHeader_vs6);
        final TextView tv_bowlHeader_vs7 = customView.findViewById(R.id.tv_bowlHeader_vs7);
        final TextView tv_bowlHeader_vs8 = customView.findViewById(R.id.tv_bowlHeader_vs8);
        final TextView tv_bowlData_vs1 = customView.findViewById(R.id.tv_bowlData_vs1);
        final TextView tv_bowlData_vs2 = customView.findViewById(R.id.tv_bowlData_vs2);
        final TextView tv_bowlData_vs3 = customView.findViewById(R.id.tv_bowlData_vs3);
        final TextView tv_bowlData_vs4 = customView.findViewById(R.id.tv_bowlData_vs4);
        final TextView tv_bowlData_vs5 = customView.findViewById(R.id.tv_bowlData_vs5);
        final TextView tv_bowlData_vs6 = customView.findViewById(R.id.tv_bowlData_vs6);
        final TextView tv_bowlData_vs7 = customView.findViewById(R.id.tv_bowlData_vs7);
        final TextView tv_bowlData_vs8 = customView.findViewById(R.id.tv_bowlData_vs8);

        LL_recentBowl.setVisibility(View.GONE);
        row_bowlHeader.setVisibility(View.GONE);
        row_bowlData.setVisibility(View.GONE);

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

        ArrayList<String> details_recentBowl = TournamentActivity.getPlayer_recentBowl(plid);

        // Recent bowling figures use the same layout and rules.
        tv_counter = 1;
        playerPlayed = "-";
        for (int i = details_recentBowl.size() - 1; i >= 0; i--) {
            String[] s2 = details_recentBowl.get(i).split("`");
            if (!s2[0].equals("-"))
                playerPlayed = s2[0];

            if (tv_counter == 1) {
                tv_bowlData_vs1.setText(s2[0]);
                tv_bowlHeader_vs1.setText("v " + s2[1]);
                tv_bowlData_vs1.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs1.setVisibility(View.VISIBLE);
            } else if (tv_counter == 2) {
                tv_bowlData_vs2.setText(s2[0]);
                tv_bowlHeader_vs2.setText("v " + s2[1]);
                LL_recentBowl.setVisibility(View.VISIBLE);
                tv_bowlData_vs2.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs2.setVisibility(View.VISIBLE);
            } else if (tv_counter == 3) {
                tv_bowlData_vs3.setText(s2[0]);
                tv_bowlHeader_vs3.setText("v " + s2[1]);
                tv_bowlData_vs3.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs3.setVisibility(View.VISIBLE);
            } else if (tv_counter == 4) {
                tv_bowlData_vs4.setText(s2[0]);
                tv_bowlHeader_vs4.setText("v " + s2[1]);
                tv_bowlData_vs4.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs4.setVisibility(View.VISIBLE);
            } else if (tv_counter == 5) {
                tv_bowlData_vs5.setText(s2[0]);
                tv_bowlHeader_vs5.setText("v " + s2[1]);
                tv_bowlData_vs5.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs5.setVisibility(View.VISIBLE);
                row_bowlHeader.setVisibility(View.VISIBLE);
                row_bowlData.setVisibility(View.VISIBLE);
            } else if (tv_counter == 6) {
                tv_bowlData_vs6.setText(s2[0]);
                tv_bowlHeader_vs6.setText("v " + s2[1]);
                tv_bowlData_vs6.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs6.setVisibility(View.VISIBLE);
            } else if (tv_counter == 7) {
                tv_bowlData_vs7.setText(s2[0]);
                tv_bowlHeader_vs7.setText("v " + s2[1]);
                tv_bowlData_vs7.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs7.setVisibility(View.VISIBLE);
            } else if (tv_counter == 8) {
                tv_bowlData_vs8.setText(s2[0]);
                tv_bowlHeader_vs8.setText("v " + s2[1]);
                tv_bowlData_vs8.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs8.setVisibility(View.VISIBLE);
            }
            if (tv_counter++ > 7)
                break;
        }
        if (playerPlayed.equals("-"))
            LL_recentBowl.setVisibility(View.GONE);


        // The dialog is shown before the click handlers are attached. They are set on views inside
        // it and can fire only after a tap.
        alertDialog.create().show();

        tv_editPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens EditTournamentPlayerProfieActivity with the player id and a callingFrom
                // tag in the intent.
                Intent intent = new Intent(activity, EditTournamentPlayerProfieActivity.class);
                intent.putExtra("playerid", plid);
                intent.putExtra("callingFrom", "Li_EditMatchFragment_Cricket");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        tv_update_batInng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBattingDialog(inng, plid, activity);
            }
        });
        tv_update_bowlInng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBowlingDialog(inng, plid, activity);
            }
        });
    }

    /**
     * Edits one batsman's innings. If bpid has no batting entry in the chosen innings, it only
     * shows a toast. Otherwise it pre-fills runs, balls, 4s and 6s, shows the fielder pickers that
     * fit the dismissal kind, and passes validated values to updateBatsmenDetails. The dismissal
     * kind itself cannot be edited here.
     */
    public static void showBattingDialog(final String currInnings, String bpid, final Activity activity) {

        //initialising with empty values
        String runs = "";
        String balls = "";
        String fours = "";
        String sixes = "";
        String outdetails = "";
        String outbywhom = "";
        String outbywhom2 = "";
        String outbybowler = "";
        // index stays -1 when bpid has no batting entry in the chosen innings, which leads to the
        // toast at the end.
        int index = -1;
        if (currInnings.equals("1st")) {
            index = FI_BattingPID_arrList.indexOf(bpid);
            if (index > -1) {
                runs = FI_BatsmenRuns_arrList.get(index);
                balls = FI_BatsmenBallsF_arrList.get(index);
                fours = FI_Batsmen4s_arrList.get(index);
                sixes = FI_Batsmen6s_arrList.get(index);
                outdetails = FI_BatsmenOutDetails_arrList.get(index);
                outbywhom = FI_BatsmenOut_byFielder_arrList.get(index);
                outbywhom2 = FI_BatsmenOut_byFielder2_arrList.get(index);
                outbybowler = FI_BatsmenOut_byBowler_arrList.get(index);
            }
        } else {
            index = SI_BattingPID_arrList.indexOf(bpid);
            if (index > -1) {
                runs = SI_BatsmenRuns_arrList.get(index);
                balls = SI_BatsmenBallsF_arrList.get(index);
                fours = SI_Batsmen4s_arrList.get(index);
                sixes = SI_Batsmen6s_arrList.get(index);
                outdetails = SI_BatsmenOutDetails_arrList.get(index);
                outbywhom = SI_BatsmenOut_byFielder_arrList.get(index);
                outbywhom2 = SI_BatsmenOut_byFielder2_arrList.get(index);
                outbybowler = SI_BatsmenOut_byBowler_arrList.get(index);
            }
        }
        if (index > -1) {

            LayoutInflater l = LayoutInflater.from(activity);
            View v = l.inflate(R.layout.custom_edit_batsmen, null);
            AlertDialog.Builder a = new AlertDialog.Builder(activity);
            a.setView(v);

            final int index1 = index;
            final Spinner sp_batsmens = (Spinner) v.findViewById(R.id.spinner_batsmens);
            final EditText edit_runs = (EditText) v.findViewById(R.id.edit_runs);
            final EditText edit_balls = (EditText) v.findViewById(R.id.edit_balls);
            final EditText edit_fours = (EditText) v.findViewById(R.id.edit_fours);
            final EditText edit_sixes = (EditText) v.findViewById(R.id.edit_six);
            final TextView edit_outdetails = (TextView) v.findViewById(R.id.edit_outdetails);

            final LinearLayout LL_runout = (LinearLayout) v.findViewById(R.id.LL_runout);
            final Spinner sp_fielder1 = (Spinner) v.findViewById(R.id.spinner_fielder1);
            final Spinner sp_fielder2 = (Spinner) v.findViewById(R.id.spinner_fielder2);

            final LinearLayout LL_caughtStumped = (LinearLayout) v.findViewById(R.id.LL_caughtStump);
            final Spinner sp_fielder = (Spinner) v.findViewById(R.id.spinner_fielder);
            final TextView tv_wktType = (TextView) v.findViewById(R.id.tv_wktType);
            final Button btn_Update = (Button) v.findViewById(R.id.update);

            edit_outdetails.setText(outdetails);
            // Caught or stumped shows one fielder picker, run out shows two, and any other kind
            // shows none. The label reads "Caught" for both catch kinds, "Stumped", or "Bowled"
            // for "b"; other kinds show their stored text.
            if (outdetails.equals("c") || outdetails.equals("st") || outdetails.equals("c & b")) {
                LL_runout.setVisibility(View.GONE);
                if (outdetails.equals("c") || outdetails.equals("c & b")) {
                    tv_wktType.setText("Caught by  : ");
                    edit_outdetails.setText("Caught");
                } else {
                    tv_wktType.setText("Stumped by keeper  : ");
                    edit_outdetails.setText("Stumped");
                }
            } else if (outdetails.equals("run out")) {
                LL_caughtStumped.setVisibility(View.GONE);
            } else {
                if (outdetails.equals("b")) {
                    edit_outdetails.setText("Bowled");
                }
                LL_runout.setVisibility(View.GONE);
                LL_caughtStumped.setVisibility(View.GONE);
            }

            // The batsman choices are this batsman plus teammates with no batting entry, so he can
            // only be swapped for someone who did not bat. Fielders are the other side's squad.
            // The run-out lists start with "Select..." at position 0; the catch list does not.
            final ArrayList<String> batsmens_pidList = new ArrayList<>();
            final ArrayList<String> batsmens_nameList = new ArrayList<>();
            final ArrayList<String> rofielder_pidList = new ArrayList<>();
            final ArrayList<String> rofielder_pnameList = new ArrayList<>();
            final ArrayList<String> cstfielder_pidList = new ArrayList<>();
            final ArrayList<String> cstfielder_pnameList = new ArrayList<>();

            rofielder_pidList.add("Select...");
            rofielder_pnameList.add("Select...");
            if (currInnings.equals("1st")) {
                batsmens_pidList.add(bpid);
                batsmens_nameList.add(TournamentActivity.getPlayername(bpid));
                for (int i = 0; i < FI_squad.size(); i++) {
                    String pid = FI_squad.get(i);
                    if (FI_BattingPID_arrList.indexOf(pid) == -1) {
                        batsmens_pidList.add(pid);
                        batsmens_nameList.add(TournamentActivity.getPlayername(pid));
                    }
                }
                for (int i = 0; i < SI_squad.size(); i++) {
                    String pid = SI_squad.get(i);
                    rofielder_pidList.add(pid);
                    rofielder_pnameList.add(TournamentActivity.getPlayername(pid));
                    cstfielder_pidList.add(pid);
                    cstfielder_pnameList.add(TournamentActivity.getPlayername(pid));
                }
            } else {
                batsmens_pidList.add(bpid);
                batsmens_nameList.add(TournamentActivity.getPlayername(bpid));
                for (int i = 0; i < SI_squad.size(); i++) {
                    String pid = SI_squad.get(i);
                    if (SI_BattingPID_arrList.indexOf(pid) == -1) {
                        batsmens_pidList.add(pid);
                        batsmens_nameList.add(TournamentActivity.getPlayername(pid));
                    }
                }
                for (int i = 0; i < FI_squad.size(); i++) {
                    String pid = FI_squad.get(i);
                    rofielder_pidList.add(pid);
                    rofielder_pnameList.add(TournamentActivity.getPlayername(pid));
                    cstfielder_pidList.add(pid);
                    cstfielder_pnameList.add(TournamentActivity.getPlayername(pid));
                }
            }

            // The spinners show names while the parallel pid lists hold the ids at the same
            // positions; every lookup below maps between them by position.
            ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, batsmens_nameList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_batsmens.setAdapter(adapter);
            sp_batsmens.setSelection(batsmens_pidList.indexOf(bpid));

            ArrayAdapter adapter1 = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, rofielder_pnameList);
            adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_fielder1.setAdapter(adapter1);
            // Both run-out pickers share one adapter, so they offer the same list and positions.
            // The second fielder may stay on "Select...".
            sp_fielder2.setAdapter(adapter1);

            ArrayAdapter adapter2 = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, cstfielder_pnameList);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_fielder.setAdapter(adapter2);

            // Preselects the recorded fielders; for "c & b" the catcher is the recorded bowler.
            if (outdetails.equals("c") || outdetails.equals("st")) {
                sp_fielder.setSelection(cstfielder_pidList.indexOf(outbywhom));
            } else if (outdetails.equals("c & b")) {
                sp_fielder.setSelection(cstfielder_pidList.indexOf(outbybowler));
            } else if (outdetails.equals("run out")) {
                sp_fielder1.setSelection(rofielder_pidList.indexOf(outbywhom));
                sp_fielder2.setSelection(rofielder_pidList.indexOf(outbywhom2));
            }
            edit_runs.setText(runs);
            edit_balls.setText(balls);
            edit_fours.setText(fours);
            edit_sixes.setText(sixes);

            a.setCancelable(true);
            final AlertDialog alertDialog = a.create();
            alertDialog.show();

            // Copied into final locals so the click handler can read them.
            final String outdetails1 = outdetails;
            final String outbybowler1 = outbybowler;
            btn_Update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Values are read again from the fields on each tap, so the pre-filled ones
                    // are used only if left untouched.
                    String runs = edit_runs.getText().toString();
                    String balls = edit_balls.getText().toString();
                    String fours = edit_fours.getText().toString();
                    String sixes = edit_sixes.getText().toString();
                    String bp_name = sp_batsmens.getSelectedItem().toString();
                    String outby = sp_fielder.getSelectedItem().toString();
                    String outbywhom = sp_fielder1.getSelectedItem().toString();
                    String outbywhom2 = sp_fielder2.getSelectedItem().toString();

                    // The checks run in order and stop at the first failure: an empty field, a run
                    // out with no first fielder, the same player chosen twice for a run out, or
                    // runs with zero balls. A failure leaves the dialog open.
                    if (runs.equals("") || balls.equals("") || fours.equals("") || sixes.equals("")) {
                        Toast.makeText(activity, "No any field should be empty", Toast.LENGTH_SHORT).show();
                    } else if (outdetails1.equals("run out") && outbywhom.equals("Select...")) {
                        Toast.makeText(activity, "Please select run out by fielder 1.", Toast.LENGTH_SHORT).show();
                    } else if (outdetails1.equals("run out") && outbywhom.equals(outbywhom2)) {
                        Toast.makeText(activity, "Please select different player for fielder 2.", Toast.LENGTH_SHORT).show();
                        sp_fielder2.setSelection(0);
                    } else if (Integer.parseInt(runs) > 0 && Integer.parseInt(balls) == 0) {
                        edit_balls.setError("Balls should not be 0");
                    } else {
                        String wicketType = outdetails1;
                        String fielderPid;
                        String fielder2Pid;
                        // Names are mapped back to ids through the parallel name lists. A catch is
                        // stored as "c & b" when the chosen catcher is the recorded bowler and as
                        // "c" otherwise. An unselected second run-out fielder becomes "-".
                        if (outdetails1.equals("st")) {
                            fielderPid = cstfielder_pidList.get(cstfielder_pnameList.indexOf(outby));
                            fielder2Pid = "-";
                        } else if (outdetails1.equals("c") || outdetails1.equals("c & b")) {
                            fielderPid = cstfielder_pidList.get(cstfielder_pnameList.indexOf(outby));
                            // a catch taken by the bowler is recorded as "c & b"
                            if (fielderPid.equals(outbybowler1)) {
                                wicketType = "c & b";
                            } else {
                                wicketType = "c";
                            }
                            fielder2Pid = "-";
                        } else if (outdetails1.equals("run out")) {
                            fielderPid = rofielder_pidList.get(rofielder_pnameList.indexOf(outbywhom));
                            if (!outbywhom2.equals("Select...")) {
                                fielder2Pid = rofielder_pidList.get(rofielder_pnameList.indexOf(outbywhom2));
                            } else {
                                fielder2Pid = "-";
                            }
                        } else {
                            fielderPid = "-";
                            fielder2Pid = "-";
                        }

                        // The chosen batsman's name is mapped back to an id. With two identical
                        // names, indexOf returns the first.
                        String bpid = batsmens_pidList.get(batsmens_nameList.indexOf(bp_name));
                        updateBatsmenDetails(index1, currInnings, runs, balls, fours, sixes,
                                bpid, fielderPid, fielder2Pid, wicketType, activity);

                        alertDialog.dismiss();
                    }
                }
            });
        } else {
            Toast.makeText(activity, "Player has not batted yet.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes one edited batting entry at index. The lists change in place, the strike rate is
     * recomputed, and all 13 sections are rejoined in the order retriveAllMatchData reads. If the
     * batsman's id changed, the partnership, fastest-score, hat-trick and commentary texts have
     * the old id replaced and are written too. status is the dismissal kind. The method returns
     * true at the end.
     */
    public static boolean updateBatsmenDetails(int index, String currentInnings, String runs, String balls, String s4s, String s6s,
                                                String new_pid, String out_by_fielder, String out_by_fielder2, String status, Activity activity){
        Map<String, Object> updateData = new HashMap<>();
        String battingPlayer_data;
        if(currentInnings.equals("1st")){
            String previous_pid = FI_BattingPID_arrList.get(index);
            FI_BatsmenRuns_arrList.set(index, runs);
            FI_BatsmenBallsF_arrList.set(index, balls);
            FI_Batsmen4s_arrList.set(index, s4s);
            FI_Batsmen6s_arrList.set(index, s6s);
            // The id is replaced at the same index, so every other entry at that index now
            // describes the new batsman. The bowler column of the batting lists is not changed
            // here.
            FI_BattingPID_arrList.set(index, new_pid);
            FI_BatsmenOut_byFielder_arrList.set(index, out_by_fielder);
            FI_BatsmenOut_byFielder2_arrList.set(index, out_by_fielder2);
            FI_BatsmenOutDetails_arrList.set(index, status);
            int run_ = Integer.parseInt(FI_BatsmenRuns_arrList.get(index));
            int ball_ = Integer.parseInt(FI_BatsmenBallsF_arrList.get(index));
            // Strike rate is runs times 100 over balls, cast to float before the division so the
            // fraction survives: 45 runs off 30 balls gives 150.0, and 7 off 3 gives 233.33 before
            // df formats it. Zero balls gives a strike rate of 0.
            float strRate = ball_ == 0 ? 0 : (float) (run_ * 100)/ball_;
            FI_BatsmenSR_arrList.set(index, (df.format(strRate))+"");
            battingPlayer_data = TextUtils.join(",",FI_BattingPID_arrList )+"`"+TextUtils.join(",",FI_BatsmenRuns_arrList)+
                    "`"+TextUtils.join(",",FI_BatsmenBallsF_arrList)+"`"+TextUtils.join(",",FI_BatsmenSR_arrList)+"`"+
                    TextUtils.join(",",FI_Batsmen4s_arrList)+"`"+TextUtils.join(",", FI_Batsmen6s_arrList)+"`"+
                    TextUtils.join(",",FI_BatsmenOutDetails_arrList)+"`"+TextUtils.join(",",FI_BatsmenOut_byFielder_arrList)+"`"+
                    TextUtils.join(",",FI_BatsmenOut_byFielder2_arrList)+"`"+TextUtils.join(",",FI_BatsmenOut_byBowler_arrList)+"`"+
                    TextUtils.join(",",FI_WicketNo_arrList)+"`"+TextUtils.join(",",FI_FallAtScore_arrList)+"`"+TextUtils.join(",",FI_FallAtOver_arrList);
            // Paths are relative to matchDatabase, so this sets
            // CompletedMatches/<MatchId>/InningsDetails/<innings>/battingArr_data.
            updateData.put("/InningsDetails/" + currentInnings + "/battingArr_data", battingPlayer_data);

            // A changed id means a different batsman was chosen, and the old id is then replaced
            // in every text that can mention it.
            if(!(previous_pid.equals(new_pid))){
                String pshipArr_data = TextUtils.join(",",FI_PshipPartners1_arrList )+"`"+TextUtils.join(",",FI_PshipPartners2_arrList)+
                        "`"+TextUtils.join(",",FI_PartnershipRuns_arrList)+"`"+TextUtils.join(",",FI_PartnershipBalls_arrList)+"`"+
                        TextUtils.join(",",FI_PartnershipOutDetails_arrList)+"`"+TextUtils.join(",",FI_PshipPartners1_runs_arrList)+"`"+
                        TextUtils.join(",",FI_PshipPartners2_runs_arrList)+"`"+TextUtils.join(",", FI_PshipPartners1_balls_arrList)+"`"+
                        TextUtils.join(",",FI_PshipPartners2_balls_arrList);
                // replacePid rewrites every whole occurrence of previous_pid, taken literally, in
                // the joined partnership text. That text covers both partner columns, so the old
                // player is renamed wherever they appear.
                pshipArr_data = replacePid(pshipArr_data, previous_pid, new_pid);

                // The fastest-score, hat-trick and commentary fields are updated in memory too, so
                // a later edit starts from the renamed text.
                FI_fastest30s50s100s_data = replacePid(FI_fastest30s50s100s_data, previous_pid, new_pid);
                FI_hattrick_data = replacePid(FI_hattrick_data, previous_pid, new_pid);
                FI_Commentry_data = replacePid(FI_Commentry_data, previous_pid, new_pid);
                FI_Commentry_stats = replacePid(FI_Commentry_stats, previous_pid, new_pid);

                // These paths are added only when the id changed; otherwise only battingArr_data
                // is sent.
                updateData.put("/InningsDetails/" + currentInnings + "/fastest30s50s100sArr_data", FI_fastest30s50s100s_data);
                updateData.put("/InningsDetails/" + currentInnings + "/hattrickArr_data", FI_hattrick_data);
                updateData.put("/InningsDetails/" + currentInnings + "/pshipArr_data", pshipArr_data);
                updateData.put("/InningsDetails/" + currentInnings + "/Commentry_data", FI_Commentry_data);
                updateData.put("/InningsDetails/" + currentInnings + "/Commentry_stats", FI_Commentry_stats);
            }
            // All paths go in one updateChildren call, which Firebase applies as one multi-path
            // update. The scorecard is then rebuilt; player-of-the-match points are not
            // recalculated.
            matchDatabase.updateChildren(updateData);

            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
            fill_Show_InningsData();
        }

        else{
            // Second-innings branch: the same steps on the SI_ lists and fields.
            String previous_pid = SI_BattingPID_arrList.get(index);
            SI_BatsmenRuns_arrList.set(index, runs);
            SI_BatsmenBallsF_arrList.set(index, balls);
            SI_Batsmen4s_arrList.set(index, s4s);
            SI_Batsmen6s_arrList.set(index, s6s);
            SI_BattingPID_arrList.set(index, new_pid);
            SI_BatsmenOut_byFielder_arrList.set(index, out_by_fielder);
            SI_BatsmenOut_byFielder2_arrList.set(index, out_by_fielder2);
            SI_BatsmenOutDetails_arrList.set(index, status);
            int run_ = Integer.parseInt(SI_BatsmenRuns_arrList.get(index));
            int ball_ = Integer.parseInt(SI_BatsmenBallsF_arrList.get(index));
            float strRate = ball_ == 0 ? 0 : (float) (run_ * 100)/ball_;
            SI_BatsmenSR_arrList.set(index, (df.format(strRate))+"");
            battingPlayer_data = TextUtils.join(",",SI_BattingPID_arrList )+"`"+TextUtils.join(",",SI_BatsmenRuns_arrList)+
                    "`"+TextUtils.join(",",SI_BatsmenBallsF_arrList)+"`"+TextUtils.join(",",SI_BatsmenSR_arrList)+"`"+
                    TextUtils.join(",",SI_Batsmen4s_arrList)+"`"+TextUtils.join(",", SI_Batsmen6s_arrList)+"`"+
                    TextUtils.join(",",SI_BatsmenOutDetails_arrList)+"`"+TextUtils.join(",",SI_BatsmenOut_byFielder_arrList)+"`"+
                    TextUtils.join(",",SI_BatsmenOut_byFielder2_arrList)+"`"+TextUtils.join(",",SI_BatsmenOut_byBowler_arrList)+"`"+
                    TextUtils.join(",",SI_WicketNo_arrList)+"`"+TextUtils.join(",",SI_FallAtScore_arrList)+"`"+TextUtils.join(",",SI_FallAtOver_arrList);
            updateData.put("/InningsDetails/" + currentInnings + "/battingArr_data", battingPlayer_data);

            if(!(previous_pid.equals(new_pid))){
                String pshipArr_data = TextUtils.join(",",SI_PshipPartners1_arrList )+"`"+TextUtils.join(",",SI_PshipPartners2_arrList)+
                        "`"+TextUtils.join(",",SI_PartnershipRuns_arrList)+"`"+TextUtils.join(",",SI_PartnershipBalls_arrList)+"`"+
                        TextUtils.join(",",SI_PartnershipOutDetails_arrList)+"`"+TextUtils.join(",",SI_PshipPartners1_runs_arrList)+"`"+
                        TextUtils.join(",",SI_PshipPartners2_runs_arrList)+"`"+TextUtils.join(",", SI_PshipPartners1_balls_arrList)+"`"+
                        TextUtils.join(",",SI_PshipPartners2_balls_arrList);
                pshipArr_data = replacePid(pshipArr_data, previous_pid, new_pid);

                SI_fastest30s50s100s_data = replacePid(SI_fastest30s50s100s_data, previous_pid, new_pid);
                SI_hattrick_data = replacePid(SI_hattrick_data, previous_pid, new_pid);
                SI_Commentry_data = replacePid(SI_Commentry_data, previous_pid, new_pid);
                SI_Commentry_stats = replacePid(SI_Commentry_stats, previous_pid, new_pid);

                updateData.put("/InningsDetails/" + currentInnings + "/fastest30s50s100sArr_data", SI_fastest30s50s100s_data);
                updateData.put("/InningsDetails/" + currentInnings + "/hattrickArr_data", SI_hattrick_data);
                updateData.put("/InningsDetails/" + currentInnings + "/pshipArr_data", pshipArr_data);
                updateData.put("/InningsDetails/" + currentInnings + "/Commentry_data", SI_Commentry_data);
                updateData.put("/InningsDetails/" + currentInnings + "/Commentry_stats", SI_Commentry_stats);
            }
            matchDatabase.updateChildren(updateData);

            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
            fill_Show_InningsData();
        }
        return true;
    }

    /**
     * Edits one bowler's figures. If bowlerPid has no entry in the chosen innings, it only shows a
     * toast. Otherwise it pre-fills the fields and allows swapping the bowler for an unused player
     * of the fielding side while the spell is short. Values go to updateBowlerDetails after a
     * check that none is empty.
     */
    public static void showBowlingDialog(final String currentInnings, final String bowlerPid, final Activity activity){
        final ArrayList<String> bowlers_pidList, bowlers_nameList;
        bowlers_pidList = new ArrayList<>();
        bowlers_nameList = new ArrayList<>();

        final String overs, runs, maidens, wickets, dots, s4, s6;
        final AlertDialog dialog;
        final int index;

        // Figures are read as strings. When the bowler has no entry they stay empty and no dialog
        // is built.
        if(currentInnings.equals("1st")){
            index = FI_BowlingPID_arrList.indexOf(bowlerPid);
            if(index > -1) {
                overs = FI_BowlerOvers_arrList.get(index);
                runs = FI_BowlerRuns_arrList.get(index);
                maidens = FI_BowlerMaiden_arrList.get(index);
                wickets = FI_BowlerWickets_arrList.get(index);
                dots = FI_BowlerDot_arrList.get(index);
                s4 = FI_Bowler4s_arrList.get(index);
                s6 = FI_Bowler6s_arrList.get(index);
            }else{
                overs = "";
                runs = "";
                maidens = "";
                wickets = "";
                dots = "";
                s4 = "";
                s6 = "";
            }
        }else {
            index = SI_BowlingPID_arrList.indexOf(bowlerPid);
            if(index > -1) {
                overs = SI_BowlerOvers_arrList.get(index);
                runs = SI_BowlerRuns_arrList.get(index);
                maidens = SI_BowlerMaiden_arrList.get(index);
                wickets = SI_BowlerWickets_arrList.get(index);
                dots = SI_BowlerDot_arrList.get(index);
                s4 = SI_Bowler4s_arrList.get(index);
                s6 = SI_Bowler6s_arrList.get(index);
            }else{
                overs = "";
                runs = "";
                maidens = "";
                wickets = "";
                dots = "";
                s4 = "";
                s6 = "";
            }
        }

        if(index > -1){
            final LayoutInflater layoutInflaterAndroid = LayoutInflater.from(activity);
            final View mView = layoutInflaterAndroid.inflate(R.layout.custom_edit_bowler, null);
            AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(activity);
            alertDialogBuilderUserInput.setView(mView);

            final Spinner sp_bowlers = (Spinner) mView.findViewById(R.id.spinner_bowlers);
            final TextView tv_player = (TextView) mView.findViewById(R.id.tv_player);
            final EditText edit_overs = (EditText) mView.findViewById(R.id.edit_overs);
            final EditText edit_maidens = (EditText) mView.findViewById(R.id.edit_maiden);
            final EditText edit_runs = (EditText) mView.findViewById(R.id.edit_runs);
            final EditText edit_wkts = (EditText) mView.findViewById(R.id.edit_wkts);
            final EditText edit_dots = (EditText) mView.findViewById(R.id.edit_dots);
            final EditText edit_fours = (EditText) mView.findViewById(R.id.edit_fours);
            final EditText edit_sixes = (EditText) mView.findViewById(R.id.edit_six);
            final Button btn_update = (Button) mView.findViewById(R.id.update);

            edit_overs.setText(overs);
            edit_maidens.setText(maidens);
            edit_runs.setText(runs);
            edit_wkts.setText(wickets);
            edit_dots.setText(dots);
            edit_fours.setText(s4);
            edit_sixes.setText(s6);

            tv_player.setText("Bowler"+"  :  ");

            // The bowler can only be swapped while at most one full over has been bowled
            String[] oversSplit = overs.split("\\.");
            // The overs text must contain a dot. "1.0" and "0.5" keep the picker enabled; "1.2" or
            // "2.0" disable it.
            int ov = Integer.parseInt(oversSplit[0]);
            int bl = Integer.parseInt(oversSplit[1]);
            if(ov>1){
                sp_bowlers.setEnabled(false);
            }else if((ov == 1) && (bl > 0)){
                sp_bowlers.setEnabled(false);
            }else{
                sp_bowlers.setEnabled(true);
            }

            // Replacement choices are this bowler plus members of the other squad who have no
            // bowling entry in this innings.
            if(currentInnings.equals("1st")){
                bowlers_pidList.add(bowlerPid);
                bowlers_nameList.add(TournamentActivity.getPlayername(bowlerPid));
                for(int i=0; i<SI_squad.size(); i++){
                    String s = SI_squad.get(i);
                    if(!(FI_BowlingPID_arrList.indexOf(s) > -1)) {
                        bowlers_pidList.add(s);
                        bowlers_nameList.add(TournamentActivity.getPlayername(s));
                    }
                }
            }else{
                bowlers_pidList.add(bowlerPid);
                bowlers_nameList.add(TournamentActivity.getPlayername(bowlerPid));
                for(int i=0; i<FI_squad.size(); i++){
                    String s = FI_squad.get(i);
                    if(!(SI_BowlingPID_arrList.indexOf(s) > -1)) {
                        bowlers_pidList.add(s);
                        bowlers_nameList.add(TournamentActivity.getPlayername(s));
                    }
                }
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item,bowlers_nameList);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // The current bowler sits at position 0, so the picker opens on him.
            sp_bowlers.setAdapter(arrayAdapter);
            sp_bowlers.setSelection(bowlers_pidList.indexOf(bowlerPid));

            alertDialogBuilderUserInput.setCancelable(true);

            dialog = alertDialogBuilderUserInput.create();
            dialog.show();
            btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String overs = edit_overs.getText().toString();
                    String maidens = edit_maidens.getText().toString();
                    String runs = edit_runs.getText().toString();
                    String wkts = edit_wkts.getText().toString();
                    String dots = edit_dots.getText().toString();
                    String fours = edit_fours.getText().toString();
                    String sixes = edit_sixes.getText().toString();

                    // The chosen name is mapped back to an id. While the picker is disabled this
                    // is always the current bowler.
                    String bowler_name = sp_bowlers.getSelectedItem().toString();
                    int name_index = bowlers_nameList.indexOf(bowler_name);
                    String bowler_pid = bowlers_pidList.get(name_index);


                    // Only emptiness is checked. Values go to updateBowlerDetails as typed, and
                    // its parseInt and parseDouble calls need numeric text.
                    if(overs.equals("") || maidens.equals("") || runs.equals("") || wkts.equals("") || dots.equals("") || fours.equals("") || sixes.equals("")) {
                        Toast.makeText(activity, "No any field should be empty", Toast.LENGTH_SHORT).show();
                    }else{
                        updateBowlerDetails(index, currentInnings, overs, maidens, runs, wkts, dots, fours, sixes, bowler_pid, activity);
                        dialog.dismiss();
                    }
                }
            });
        }
        else{
            Toast.makeText(activity, "Player has not done bowling yet.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Writes one edited bowling entry at pos, recomputes economy from overs and runs, and rejoins
     * the 11 bowling sections in the order retriveAllMatchData reads. If the bowler's id changed,
     * the bowler column of the batting lists and the hat-trick and commentary texts have the old
     * id replaced, and all are written in the same update. The method returns true at the end.
     */
    public static boolean updateBowlerDetails(int pos, String inning, String overs, String maidens, String runs, String wickets, String dots, String fours, String sixes, String newPID, Activity activity) {
        if (inning.equals("1st")) {
            // The old id is read before it is overwritten because the replacements below need it.
            String oldBowlerPID_This = FI_BowlingPID_arrList.get(pos);
            FI_BowlingPID_arrList.set(pos, newPID);
            FI_BowlerOvers_arrList.set(pos, overs);
            FI_BowlerMaiden_arrList.set(pos, maidens);
            FI_BowlerRuns_arrList.set(pos, runs);
            FI_BowlerWickets_arrList.set(pos, wickets);
            FI_BowlerDot_arrList.set(pos, dots);
            FI_Bowler4s_arrList.set(pos, fours);
            FI_Bowler6s_arrList.set(pos, sixes);


            // Overs "3.4" split into 3 whole overs and 0.4. The remainder is about 0.3999 in
            // floating point, so it is multiplied by 10 and rounded to give 4 balls rather than
            // truncated to 3.
            int completeOvers = (int) Double.parseDouble(FI_BowlerOvers_arrList.get(pos));

            double decimal_BallBowled = Double.parseDouble(FI_BowlerOvers_arrList.get(pos)) - completeOvers;

            int RoundOFF_BallBowled = (int) Math.round(decimal_BallBowled * 10);

            float bowlerRun = Integer.parseInt(FI_BowlerRuns_arrList.get(pos));
            // Economy is runs per BallsPerOver balls. With "3.4" overs and 30 runs there are 3*6+4
            // = 22 balls, so 30*6/22 ≈ 8.18. Zero balls gives an economy of 0.
            FI_BowlerEconomy_arrList.set(pos, ("" + df.format((completeOvers * BallsPerOver + RoundOFF_BallBowled) == 0 ? 0 : (bowlerRun * BallsPerOver) / (completeOvers * BallsPerOver + RoundOFF_BallBowled))));


            Map<String, Object> mUp = new HashMap<>();

            // The join order must match the section order the loader splits: ids, overs, maidens,
            // runs, wickets, economy, dots, 4s, 6s, wides, no-balls.
            String bowlingArr_Data_1stInning = TextUtils.join(",", FI_BowlingPID_arrList) + "`" + TextUtils.join(",", FI_BowlerOvers_arrList) + "`" + TextUtils.join(",", FI_BowlerMaiden_arrList) + "`" + TextUtils.join(",", FI_BowlerRuns_arrList) + "`" + TextUtils.join(",", FI_BowlerWickets_arrList) + "`" + TextUtils.join(",", FI_BowlerEconomy_arrList) + "`" + TextUtils.join(",", FI_BowlerDot_arrList) + "`" + TextUtils.join(",", FI_Bowler4s_arrList) + "`" + TextUtils.join(",", FI_Bowler6s_arrList) + "`" + TextUtils.join(",", FI_BowlerExtrasWide_arrList) + "`" + TextUtils.join(",", FI_BowlerExtrasNoBall_arrList);


            mUp.put("/InningsDetails/" + inning + "/bowlingArr_data", bowlingArr_Data_1stInning);


            // Only when the bowler was swapped: every dismissal in this innings credited to the
            // old bowler moves to the new one, and the batting text is rebuilt from the updated
            // list.
            if(!oldBowlerPID_This.equals(newPID)){
                String combineArr_text = TextUtils.join(",", FI_BatsmenOut_byBowler_arrList);
                // replacePid replaces whole occurrences of the old PID, taken literally.
                // split(",") drops trailing empty entries, so the rebuilt list can come out
                // shorter than the other batting lists.
                String[] split = replacePid(combineArr_text, oldBowlerPID_This, newPID).split(",");
                FI_BatsmenOut_byBowler_arrList = new ArrayList<>();
                Collections.addAll(FI_BatsmenOut_byBowler_arrList, split);

                // The batting text is rebuilt only in this branch, because only its bowler column
                // changed.
                String battingArr_Data_1stInning = TextUtils.join(",", FI_BattingPID_arrList) + "`" + TextUtils.join(",", FI_BatsmenRuns_arrList) + "`" + TextUtils.join(",", FI_BatsmenBallsF_arrList) + "`" + TextUtils.join(",", FI_BatsmenSR_arrList) + "`" + TextUtils.join(",", FI_Batsmen4s_arrList) + "`" + TextUtils.join(",", FI_Batsmen6s_arrList) + "`" + TextUtils.join(",", FI_BatsmenOutDetails_arrList) + "`" + TextUtils.join(",", FI_BatsmenOut_byFielder_arrList) + "`" + TextUtils.join(",", FI_BatsmenOut_byFielder2_arrList) + "`" + TextUtils.join(",", FI_BatsmenOut_byBowler_arrList) + "`" + TextUtils.join(",", FI_WicketNo_arrList) + "`" + TextUtils.join(",", FI_FallAtScore_arrList) + "`" + TextUtils.join(",", FI_FallAtOver_arrList);


                FI_hattrick_data = replacePid(FI_hattrick_data, oldBowlerPID_This, newPID);  //Hattrick Data

                FI_Commentry_data = replacePid(FI_Commentry_data, oldBowlerPID_This, newPID);

                FI_Commentry_stats = replacePid(FI_Commentry_stats, oldBowlerPID_This, newPID);

                mUp.put("/InningsDetails/" + inning + "/battingArr_data", battingArr_Data_1stInning);

                mUp.put("/InningsDetails/" + inning + "/hattrickArr_data", FI_hattrick_data);

                mUp.put("/InningsDetails/" + inning + "/Commentry_data", FI_Commentry_data);

                mUp.put("/InningsDetails/" + inning + "/Commentry_stats", FI_Commentry_stats);
            }

            // One updateChildren call sends all paths, then the scorecard is rebuilt from the
            // changed lists.
            matchDatabase.updateChildren(mUp);

            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
            fill_Show_InningsData();


        } else {

            // Second-innings branch: the same steps on the SI_ lists.
            String oldBowlerPID_This = SI_BowlingPID_arrList.get(pos);
            SI_BowlingPID_arrList.set(pos, newPID);
            SI_BowlerOvers_arrList.set(pos, overs);
            SI_BowlerMaiden_arrList.set(pos, maidens);
            SI_BowlerRuns_arrList.set(pos, runs);
            SI_BowlerWickets_arrList.set(pos, wickets);
            SI_BowlerDot_arrList.set(pos, dots);
            SI_Bowler4s_arrList.set(pos, fours);
            SI_Bowler6s_arrList.set(pos, sixes);


            int completeOvers = (int) Double.parseDouble(SI_BowlerOvers_arrList.get(pos));

            double decimal_BallBowled = Double.parseDouble(SI_BowlerOvers_arrList.get(pos)) - completeOvers;

            int RoundOFF_BallBowled = (int) Math.round(decimal_BallBowled * 10);

            float bowlerRun = Integer.parseInt(SI_BowlerRuns_arrList.get(pos));
            SI_BowlerEconomy_arrList.set(pos, ("" + df.format((completeOvers * BallsPerOver + RoundOFF_BallBowled) == 0 ? 0 : (bowlerRun * BallsPerOver) / (completeOvers * BallsPerOver + RoundOFF_BallBowled))));


            Map<String, Object> mUp = new HashMap<>();

            String bowlingArr_Data_1stInning = TextUtils.join(",", SI_BowlingPID_arrList) + "`" + TextUtils.join(",", SI_BowlerOvers_arrList) + "`" + TextUtils.join(",", SI_BowlerMaiden_arrList) + "`" + TextUtils.join(",", SI_BowlerRuns_arrList) + "`" + TextUtils.join(",", SI_BowlerWickets_arrList) + "`" + TextUtils.join(",", SI_BowlerEconomy_arrList) + "`" + TextUtils.join(",", SI_BowlerDot_arrList) + "`" + TextUtils.join(",", SI_Bowler4s_arrList) + "`" + TextUtils.join(",", SI_Bowler6s_arrList) + "`" + TextUtils.join(",", SI_BowlerExtrasWide_arrList) + "`" + TextUtils.join(",", SI_BowlerExtrasNoBall_arrList);


            mUp.put("/InningsDetails/" + inning + "/bowlingArr_data", bowlingArr_Data_1stInning);

            if(!oldBowlerPID_This.equals(newPID)){
                String combineArr_text = TextUtils.join(",", SI_BatsmenOut_byBowler_arrList);
                String[] split = replacePid(combineArr_text, oldBowlerPID_This, newPID).split(",");
                SI_BatsmenOut_byBowler_arrList = new ArrayList<>();
                Collections.addAll(SI_BatsmenOut_byBowler_arrList, split);

                String battingArr_Data_1stInning = TextUtils.join(",", SI_BattingPID_arrList) + "`" + TextUtils.join(",", SI_BatsmenRuns_arrList) + "`" + TextUtils.join(",", SI_BatsmenBallsF_arrList) + "`" + TextUtils.join(",", SI_BatsmenSR_arrList) + "`" + TextUtils.join(",", SI_Batsmen4s_arrList) + "`" + TextUtils.join(",", SI_Batsmen6s_arrList) + "`" + TextUtils.join(",", SI_BatsmenOutDetails_arrList) + "`" + TextUtils.join(",", SI_BatsmenOut_byFielder_arrList) + "`" + TextUtils.join(",", SI_BatsmenOut_byFielder2_arrList) + "`" + TextUtils.join(",", SI_BatsmenOut_byBowler_arrList) + "`" + TextUtils.join(",", SI_WicketNo_arrList) + "`" + TextUtils.join(",", SI_FallAtScore_arrList) + "`" + TextUtils.join(",", SI_FallAtOver_arrList);


                SI_hattrick_data = replacePid(SI_hattrick_data, oldBowlerPID_This, newPID);  //Hattrick Data

                SI_Commentry_data = replacePid(SI_Commentry_data, oldBowlerPID_This, newPID);

                SI_Commentry_stats = replacePid(SI_Commentry_stats, oldBowlerPID_This, newPID);

                mUp.put("/InningsDetails/" + inning + "/battingArr_data", battingArr_Data_1stInning);

                mUp.put("/InningsDetails/" + inning + "/hattrickArr_data", SI_hattrick_data);

                mUp.put("/InningsDetails/" + inning + "/Commentry_data", SI_Commentry_data);

                mUp.put("/InningsDetails/" + inning + "/Commentry_stats", SI_Commentry_stats);
            }

            matchDatabase.updateChildren(mUp);

            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
            fill_Show_InningsData();
        }
        return true;
    }


    /**
     * Copies three parallel lists into rows [cost, secondary, id]. It sorts them ascending by
     * column 0, with ties broken descending by column 1; both columns must parse as numbers. Rows
     * 5/1, 3/2 and 5/4 sort to 3/2, 5/4, 5/1. costs sets the row count, so the other two lists
     * must be at least as long.
     */
    public static String[][] arraySort_AscDesc(ArrayList<String> costs, ArrayList<String> coststxtval, ArrayList<String> PID) {
        String[][] twoDimensionalArr = new String[costs.size()][3];//convert the arraylist to a 2 dimensional array.
        for (int i = 0; i < costs.size(); i++) {
            for (int j = 0; j < 3; j++) {
                if (j == 0) {
                    twoDimensionalArr[i][j] = costs.get(i);
                } else if (j == 1) {
                    twoDimensionalArr[i][j] = coststxtval.get(i);
                } else {
                    twoDimensionalArr[i][j] = PID.get(i);
                }
            }
        }

        Arrays.sort(twoDimensionalArr, new Comparator<String[]>() {
            @Override
            public int compare(final String[] entry1, final String[] entry2) {
                // The comparator reads entry2 before entry1, which flips the usual sense:
                // returning 1 when entry2's value is smaller puts the larger first value later.
                final double runs1 = Double.parseDouble(entry2[0]);
                final double runs2 = Double.parseDouble(entry1[0]);
                if (runs1 < runs2) {
                    return 1;
                }
                if (runs1 > runs2) {
                    return -1;
                }
                final double wicket1 = Double.parseDouble(entry2[1]);
                final double wicket2 = Double.parseDouble(entry1[1]);
                if (wicket1 > wicket2) {
                    return 1;
                }
                if (wicket1 < wicket2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });


        return twoDimensionalArr;
    }

    /**
     * The same copy step; rows are sorted descending by column 0, with ties descending by column
     * 1. Rows 5/1, 3/2 and 5/4 give 5/4, 5/1, 3/2.
     */
    public static String[][] arraySort_DescDesc(ArrayList<String> costs, ArrayList<String> coststxtval, ArrayList<String> PID) {
        String[][] twoDimensionalArr = new String[costs.size()][3];//convert the arraylist to a 2 dimensional array.
        for (int i = 0; i < costs.size(); i++) {
            for (int j = 0; j < 3; j++) {
                if (j == 0) {
                    twoDimensionalArr[i][j] = costs.get(i);
                } else if (j == 1) {
                    twoDimensionalArr[i][j] = coststxtval.get(i);
                } else {
                    twoDimensionalArr[i][j] = PID.get(i);
                }
            }
        }

        Arrays.sort(twoDimensionalArr, new Comparator<String[]>() {
            @Override
            public int compare(final String[] entry1, final String[] entry2) {
                final double runs1 = Double.parseDouble(entry2[0]);
                final double runs2 = Double.parseDouble(entry1[0]);
                if (runs1 > runs2) {
                    return 1;
                }
                if (runs1 < runs2) {
                    return -1;
                }
                final double wicket1 = Double.parseDouble(entry2[1]);
                final double wicket2 = Double.parseDouble(entry1[1]);
                if (wicket1 > wicket2) {
                    return 1;
                }
                if (wicket1 < wicket2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });


        return twoDimensionalArr;
    }

    /**
     * Sorted descending by column 0, with ties ascending by column 1: rows 5/1, 3/2 and 5/4 give
     * 5/1, 5/4, 3/2. getsetPOM passes the same list twice, so for it the result is plain
     * descending totals.
     */
    public static String[][] arraySort_DescAsc(ArrayList<String> costs, ArrayList<String> coststxtval, ArrayList<String> PID) {
        String[][] twoDimensionalArr = new String[costs.size()][3];//convert the arraylist to a 2 dimensional array.
        for (int i = 0; i < costs.size(); i++) {
            for (int j = 0; j < 3; j++) {
                if (j == 0) {
                    twoDimensionalArr[i][j] = costs.get(i);
                } else if (j == 1) {
                    twoDimensionalArr[i][j] = coststxtval.get(i);
                } else {
                    twoDimensionalArr[i][j] = PID.get(i);
                }
            }
        }

        Arrays.sort(twoDimensionalArr, new Comparator<String[]>() {
            @Override
            public int compare(final String[] entry1, final String[] entry2) {
                final double runs1 = Double.parseDouble(entry2[0]);
                final double runs2 = Double.parseDouble(entry1[0]);
                if (runs1 > runs2) {
                    return 1;
                }
                if (runs1 < runs2) {
                    return -1;
                }
                final double wicket1 = Double.parseDouble(entry2[1]);
                final double wicket2 = Double.parseDouble(entry1[1]);
                if (wicket1 < wicket2) {
                    return 1;
                }
                if (wicket1 > wicket2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });


        return twoDimensionalArr;
    }


    // Replaces whole occurrences of oldPid, matched literally, with newPid.
    private static String replacePid(String data, String oldPid, String newPid) {
        return data.replaceAll("(?<!\\w)" + Pattern.quote(oldPid) + "(?!\\w)", Matcher.quoteReplacement(newPid));
    }

    /**
     * Detaches the scorer listener so it cannot call finish on a destroyed screen. scorerListener
     * is null when onCreate returned early for missing extras, hence the check.
     */
    @Override
    protected void onDestroy() {
        if (scorerListener != null) {
            scorerRef.removeEventListener(scorerListener);
        }
        super.onDestroy();
    }

    /**
     * Back closes the screen directly. Held-key repeats, with a repeat count above 0, go to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
