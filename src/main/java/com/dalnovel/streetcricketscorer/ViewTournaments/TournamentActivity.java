/*
 * Loads one tournament from the realtime database and keeps it in static lists that its tabs, edit
 * screens and player cards read directly. onCreate empties the lists and then attaches listeners
 * for the header, players, teams, scorers, followers, completed matches and live matches, and it
 * also fetches the points table over HTTP. The header listener starts one listener per season for
 * that season's teams. It then watches the current season's details, and that listener builds the
 * tabs and closes the progress dialog. Match events go through putRow, which keeps each parallel
 * list at the same index for the same match. Static lookups and career-stat builders answer
 * questions from those lists.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.ViewPagerAdapter;
import com.dalnovel.streetcricketscorer.EditTournament.EditMatch.EditTourCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.EditTournament.EditMatch.EditTourMatchInningActivity;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab host of one tournament. As in GroupActivity, all tournament data lives in public static
 * fields so the tabs, the edit screens and the match screens read it without a reference to this
 * activity. Opening a tournament empties every list (the completed-match lists in place, the
 * others by new empty ones) and refills it.
 */
public class TournamentActivity extends AppCompatActivity {

    /**
     * Both are set in onCreate, so they are null until a tournament has been opened; trnDatabase
     * points at Tournaments/<TourId> and every per-tournament listener hangs off it.
     */
    public static DatabaseReference mDatabase, trnDatabase;
    /**
     * mainurl is the server base plus "/scorer", rebuilt from NavigationActivity.mainDomain each
     * time the activity is created.
     */
    public static String mainurl = "", mCurrent_user_id = "";

    // Groups_Details/<TourId>
    public static String TourId = "", TournamentName = "", creator = "", bannerPath = "default", logopath = "default";
    /**
     * Rebuilt from the comma-joined header field on every header change, with an empty entry
     * dropped, so its order is the stored order and the last entry is the current season.
     */
    public static ArrayList<String> seasonsList = new ArrayList<>();
    // The last entry of seasonsList, "" while no season is known.
    public static String curSeason = "";

    // SeasonDetails/<curSeason>: 12 backtick-separated fields in this order
    public static int No_of_Groups = 0, Squad_limit = 0;
    /**
     * Being static, these survive from one opened tournament to the next and are only overwritten
     * when a SeasonDetails record has at least 12 fields; a shorter or missing record leaves the
     * values already held here.
     */
    public static String TournamentState = "", TournamentType = "", start_date = "-", end_date = "-",
            first_prize = "-", second_prize = "-", third_prize = "-", fourth_prize = "-", Place = "", Organiser = "";

    // Followerss (uid -> device token) and Scorerss keys
    public static ArrayList<String> followerUserID_arr, followerToken_arr, scorerUserID_arr;

    // Players/<pid>{playername, imgpath, role "Role,batting style,bowling style"}
    public static ArrayList<String> pid_arrlist, pname_arrlist, imgPath_arrlist, role_arrlist;

    // <season>/<teamId>/Players/<pid> = "yes" (playing) or "no"; plyUniqueId is "season_teamId_pid"
    public static ArrayList<String> plyUniqueId_arrlist, playerId_arrlist, playerTmid_arrlist, playerSeason_arrlist, playerStatus_arrlist;

    // Teams/<teamId> = team name
    public static ArrayList<String> teamId_arr, teamName_arr;

    // <season>/<teamId>/TeamDetails{group, logopath, captain}; teamUniqueId is "season_teamId"
    public static ArrayList<String> teamUniqueId_arr, teamDetailsId_arr, teamSeason_arr, teamGroup_arr, teamLogopath_arr, teamCaptain_arr;

    // CompletedMatches: one index per match in every list, FI/SI for the two innings
    public static ArrayList<String> completed_arr_MatchId, completed_arr_mnum, completed_arr_season, completed_arr_Group,
            completed_arr_matchState, completed_arr_BatFirstId, completed_arr_BatSecondId, completed_arr_TossWinId,
            completed_arr_electedTo, completed_arr_WinnerId, completed_arr_WinMargin, completed_arr_TotalOvers,
            completed_arr_BallsPerOver, completed_arr_MatchStartDate, completed_arr_MatchEndDate, completed_arr_scorer,
            completed_arr_POM, completed_arr_youtubeid, completed_arr_youtubeHeader;
    /**
     * First-innings columns of the completed-match table, filled from InningsDetails/1st; index i
     * here belongs to the same match as completed_arr_MatchId.get(i).
     */
    public static ArrayList<String> completed_arr_FI_Captain, completed_arr_FI_Keeper, completed_arr_FI_score, completed_arr_FI_wkt,
            completed_arr_FI_Overs, completed_arr_FI_extras, completed_arr_FI_LastOverRuns, completed_arr_FI_Squad,
            completed_arr_FI_BattingData, completed_arr_FI_BowlingData, completed_arr_FI_pshipData, completed_arr_FI_fastest3050100,
            completed_arr_FI_HattrickData, completed_arr_FI_commntryData, completed_arr_FI_commntryStats;
    /**
     * Second-innings columns, filled from InningsDetails/2nd in the same field order as the FI
     * lists.
     */
    public static ArrayList<String> completed_arr_SI_Captain, completed_arr_SI_Keeper, completed_arr_SI_score, completed_arr_SI_wkt,
            completed_arr_SI_Overs, completed_arr_SI_extras, completed_arr_SI_LastOverRuns, completed_arr_SI_Squad,
            completed_arr_SI_BattingData, completed_arr_SI_BowlingData, completed_arr_SI_pshipData, completed_arr_SI_fastest3050100,
            completed_arr_SI_HattrickData, completed_arr_SI_commntryData, completed_arr_SI_commntryStats;

    // LiveMatches: one index per match in every list
    public static ArrayList<String> live_arr_MatchId, live_arr_mnum, live_arr_season, live_arr_Group, live_arr_MatchState,
            live_arr_curInning, live_arr_BatFirstId, live_arr_BatSecondId, live_arr_TotalOvers, live_arr_BallsPerOver,
            live_arr_MatchStartDate, live_arr_scorer, live_arr_resultTeam, live_arr_resultDetails,
            live_arr_FI_score, live_arr_FI_wkt, live_arr_FI_overs, live_arr_SI_score, live_arr_SI_wkt, live_arr_SI_overs;
    /**
     * Raw strings from the latest undo_ball_data node of each innings; getPlayerContributionState
     * splits the batting and bowling ones with inngField.
     */
    public static ArrayList<String> live_FI_stringArr_data, live_FI_intArr_data, live_FI_battingArr_data, live_FI_bowlingArr_data,
            live_SI_stringArr_data, live_SI_intArr_data, live_SI_battingArr_data, live_SI_bowlingArr_data;

    // points structure, one column per format
    public static ArrayList<String> pointsId_arrlist, pointsT10_arrlist, pointsT20_arrlist, pointsOD50_arrlist, pointsDescription_arrlist;

    /**
     * Created in onCreate with exactly two fraction digits, so 12.5 prints as "12.50"; the
     * career-stat builders call it and need onCreate to have run first.
     */
    public static DecimalFormat df;

    ImageView img_back;
    TextView titleBar;
    Toolbar mToolbar;
    ViewPager vpager;
    ViewPagerAdapter vpadapter;
    TabLayout tabLayout;
    ProgressDialog progressDialog;
    /**
     * Set to "yes" once the header has been read with more than one child; retriveAllScorers only
     * writes the creator as scorer after this.
     */
    String TourDataExist = "no";
    // season whose SeasonDetails listener is attached, and seasons whose teams are being loaded
    String detailsSeason = "";
    /**
     * One Scorerss-style child listener per season is attached at most once; this list records
     * which seasons already have one.
     */
    ArrayList<String> loadedSeasons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the database reference and the views come first, TourId is
        // read, and only then can trnDatabase and the listeners be built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        mainurl = NavigationActivity.mainDomain + "/scorer";
        mCurrent_user_id = NavigationActivity.mCurrent_user_id;

        img_back = findViewById(R.id.img_back);
        titleBar = findViewById(R.id.toolbar_title);
        mToolbar = findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(null);
        tabLayout = findViewById(R.id.tablayout);
        vpager = findViewById(R.id.viewpager);

        progressDialog = new ProgressDialog(TournamentActivity.this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle extras = getIntent().getExtras();
        // Without extras there is no TourId, so the activity returns with no listeners attached,
        // no dialog shown and no tabs.
        if (extras == null) return;
        TourId = extras.getString("tourid");
        trnDatabase = mDatabase.child("Tournaments").child(TourId);
        // keepSynced is only turned on when the plan string equals "VIP Subscription"; the same
        // check repeats for every reference below.
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) {
            trnDatabase.keepSynced(true);
        }

        // A pattern of "#.##" alone would drop trailing zeros; setting both minimum and maximum
        // fraction digits to 2 forces two digits, so 7 prints as "7.00".
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // The dialog cannot be cancelled and is dismissed only by setFragments or by the
        // missing-tournament branch of retriveTourDetails.
        progressDialog.show();
        // The lists must exist before any listener fires, because the callbacks add to them
        // without null checks.
        initialiseAll_arrays();

        // The HTTP fetch runs alongside the database listeners; until it answers, getPoints
        // returns 0 and getPointsDescription returns "".
        retrievePointsStructure();
        retriveTourDetails();
        retriveAllPlayers();
        retriveAllTeams();
        retriveAllScorers();
        retriveAllFollowers();
        retriveCompleted_MatchesData();
        retriveLive_MatchesData();
    }

    public void showTitleBar() {
        // A marquee only scrolls while the TextView is single-line, focused and selected; a repeat
        // limit of -1 makes it scroll without end.
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);
        titleBar.setText(TournamentName);
    }

    public void initialiseAll_arrays() {
        // Every table except the completed-match one gets new, empty list objects, so references
        // other screens took before are not refilled.
        seasonsList = new ArrayList<>();
        curSeason = "";
        followerUserID_arr = new ArrayList<>(); followerToken_arr = new ArrayList<>(); scorerUserID_arr = new ArrayList<>();
        pid_arrlist = new ArrayList<>(); pname_arrlist = new ArrayList<>(); imgPath_arrlist = new ArrayList<>(); role_arrlist = new ArrayList<>();
        plyUniqueId_arrlist = new ArrayList<>(); playerId_arrlist = new ArrayList<>(); playerTmid_arrlist = new ArrayList<>();
        playerSeason_arrlist = new ArrayList<>(); playerStatus_arrlist = new ArrayList<>();
        teamId_arr = new ArrayList<>(); teamName_arr = new ArrayList<>();
        teamUniqueId_arr = new ArrayList<>(); teamDetailsId_arr = new ArrayList<>(); teamSeason_arr = new ArrayList<>();
        teamGroup_arr = new ArrayList<>(); teamLogopath_arr = new ArrayList<>(); teamCaptain_arr = new ArrayList<>();
        pointsId_arrlist = new ArrayList<>(); pointsT10_arrlist = new ArrayList<>(); pointsT20_arrlist = new ArrayList<>();
        pointsOD50_arrlist = new ArrayList<>(); pointsDescription_arrlist = new ArrayList<>();

        // EditActivity_Tour and its Matches tab keep these list objects, so once they exist they are
        // cleared in place rather than replaced (as the live lists are, which it reads from here).
        if (completed_arr_MatchId != null) {
            // Clearing each list in place keeps the same objects that other screens hold, and
            // keeps all 49 columns the same length (zero).
            for (ArrayList<String> list : completedLists()) list.clear();
        } else {
        completed_arr_MatchId = new ArrayList<>(); completed_arr_mnum = new ArrayList<>(); completed_arr_season = new ArrayList<>();
        completed_arr_Group = new ArrayList<>(); completed_arr_matchState = new ArrayList<>(); completed_arr_BatFirstId = new ArrayList<>();
        completed_arr_BatSecondId = new ArrayList<>(); completed_arr_TossWinId = new ArrayList<>(); completed_arr_electedTo = new ArrayList<>();
        completed_arr_WinnerId = new ArrayList<>(); completed_arr_WinMargin = new ArrayList<>(); completed_arr_TotalOvers = new ArrayList<>();
        completed_arr_BallsPerOver = new ArrayList<>(); completed_arr_MatchStartDate = new ArrayList<>(); completed_arr_MatchEndDate = new ArrayList<>();
        completed_arr_scorer = new ArrayList<>(); completed_arr_POM = new ArrayList<>(); completed_arr_youtubeid = new ArrayList<>();
        completed_arr_youtubeHeader = new ArrayList<>();
        completed_arr_FI_Captain = new ArrayList<>(); completed_arr_FI_Keeper = new ArrayList<>(); completed_arr_FI_score = new ArrayList<>();
        completed_arr_FI_wkt = new ArrayList<>(); completed_arr_FI_Overs = new ArrayList<>(); completed_arr_FI_extras = new ArrayList<>();
        completed_arr_FI_LastOverRuns = new ArrayList<>(); completed_arr_FI_Squad = new ArrayList<>(); completed_arr_FI_BattingData = new ArrayList<>();
        completed_arr_FI_BowlingData = new ArrayList<>(); completed_arr_FI_pshipData = new ArrayList<>(); completed_arr_FI_fastest3050100 = new ArrayList<>();
        completed_arr_FI_HattrickData = new ArrayList<>(); completed_arr_FI_commntryData = new ArrayList<>(); completed_arr_FI_commntryStats = new ArrayList<>();
        completed_arr_SI_Captain = new ArrayList<>(); completed_arr_SI_Keeper = new ArrayList<>(); completed_arr_SI_score = new ArrayList<>();
        completed_arr_SI_wkt = new ArrayList<>(); completed_arr_SI_Overs = new ArrayList<>(); completed_arr_SI_extras = new ArrayList<>();
        completed_arr_SI_LastOverRuns = new ArrayList<>(); completed_arr_SI_Squad = new ArrayList<>(); completed_arr_SI_BattingData = new ArrayList<>();
        completed_arr_SI_BowlingData = new ArrayList<>(); completed_arr_SI_pshipData = new ArrayList<>(); completed_arr_SI_fastest3050100 = new ArrayList<>();
        completed_arr_SI_HattrickData = new ArrayList<>(); completed_arr_SI_commntryData = new ArrayList<>(); completed_arr_SI_commntryStats = new ArrayList<>();
        }

        live_arr_MatchId = new ArrayList<>(); live_arr_mnum = new ArrayList<>(); live_arr_season = new ArrayList<>(); live_arr_Group = new ArrayList<>();
        live_arr_MatchState = new ArrayList<>(); live_arr_curInning = new ArrayList<>(); live_arr_BatFirstId = new ArrayList<>();
        live_arr_BatSecondId = new ArrayList<>(); live_arr_TotalOvers = new ArrayList<>(); live_arr_BallsPerOver = new ArrayList<>();
        live_arr_MatchStartDate = new ArrayList<>(); live_arr_scorer = new ArrayList<>(); live_arr_resultTeam = new ArrayList<>();
        live_arr_resultDetails = new ArrayList<>(); live_arr_FI_score = new ArrayList<>(); live_arr_FI_wkt = new ArrayList<>();
        live_arr_FI_overs = new ArrayList<>(); live_arr_SI_score = new ArrayList<>(); live_arr_SI_wkt = new ArrayList<>(); live_arr_SI_overs = new ArrayList<>();
        live_FI_stringArr_data = new ArrayList<>(); live_FI_intArr_data = new ArrayList<>(); live_FI_battingArr_data = new ArrayList<>();
        live_FI_bowlingArr_data = new ArrayList<>(); live_SI_stringArr_data = new ArrayList<>(); live_SI_intArr_data = new ArrayList<>();
        live_SI_battingArr_data = new ArrayList<>(); live_SI_bowlingArr_data = new ArrayList<>();
    }

    /**
     * The completed-match lists in the order of the row built by completedRow. Add, set and remove
     * go through this list so every list keeps the same index for the same match.
     */
    public static List<ArrayList<String>> completedLists() {
        // 19 match columns, then 15 first-innings and 15 second-innings columns, 49 in all;
        // completedRow returns its 49 values in this same order and putRow pairs them by position.
        return Arrays.asList(completed_arr_MatchId, completed_arr_mnum, completed_arr_season, completed_arr_Group,
                completed_arr_matchState, completed_arr_BatFirstId, completed_arr_BatSecondId, completed_arr_TossWinId,
                completed_arr_electedTo, completed_arr_WinnerId, completed_arr_WinMargin, completed_arr_TotalOvers,
                completed_arr_BallsPerOver, completed_arr_MatchStartDate, completed_arr_MatchEndDate, completed_arr_scorer,
                completed_arr_POM, completed_arr_youtubeid, completed_arr_youtubeHeader,
                completed_arr_FI_Captain, completed_arr_FI_Keeper, completed_arr_FI_score, completed_arr_FI_wkt,
                completed_arr_FI_Overs, completed_arr_FI_extras, completed_arr_FI_LastOverRuns, completed_arr_FI_Squad,
                completed_arr_FI_BattingData, completed_arr_FI_BowlingData, completed_arr_FI_pshipData, completed_arr_FI_fastest3050100,
                completed_arr_FI_HattrickData, completed_arr_FI_commntryData, completed_arr_FI_commntryStats,
                completed_arr_SI_Captain, completed_arr_SI_Keeper, completed_arr_SI_score, completed_arr_SI_wkt,
                completed_arr_SI_Overs, completed_arr_SI_extras, completed_arr_SI_LastOverRuns, completed_arr_SI_Squad,
                completed_arr_SI_BattingData, completed_arr_SI_BowlingData, completed_arr_SI_pshipData, completed_arr_SI_fastest3050100,
                completed_arr_SI_HattrickData, completed_arr_SI_commntryData, completed_arr_SI_commntryStats);
    }

    /**
     * 28 columns in the order liveRow returns them: 20 summary columns, then the four raw
     * first-innings strings and the four raw second-innings strings.
     */
    public static List<ArrayList<String>> liveLists() {
        return Arrays.asList(live_arr_MatchId, live_arr_mnum, live_arr_season, live_arr_Group, live_arr_MatchState,
                live_arr_curInning, live_arr_BatFirstId, live_arr_BatSecondId, live_arr_TotalOvers, live_arr_BallsPerOver,
                live_arr_MatchStartDate, live_arr_scorer, live_arr_resultTeam, live_arr_resultDetails,
                live_arr_FI_score, live_arr_FI_wkt, live_arr_FI_overs, live_arr_SI_score, live_arr_SI_wkt, live_arr_SI_overs,
                live_FI_stringArr_data, live_FI_intArr_data, live_FI_battingArr_data, live_FI_bowlingArr_data,
                live_SI_stringArr_data, live_SI_intArr_data, live_SI_battingArr_data, live_SI_bowlingArr_data);
    }

    // Adds the row when its id (element 0) is new and change is false, replaces it when it is
    // listed and change is true, and removes it when row holds the id only.
    public static void putRow(List<ArrayList<String>> lists, String[] row, boolean change) {
        // The index is found once, before the loop, so removing from the id list at k = 0 does not
        // change the position used for the other lists. For example, if row[0] is "m7" at index 3,
        // element 3 is removed from every list, or set from row[k] in every list.
        int index = lists.get(0).indexOf(row[0]);
        for (int k = 0; k < lists.size(); k++) {
            // A one-element row marks a removal. An id that is not listed is skipped, and so is a
            // changed row whose id was never added.
            if (row.length == 1) {
                if (index > -1) lists.get(k).remove(index);
            } else if (index == -1 && !change) {
                lists.get(k).add(row[k]);
            } else if (index > -1 && change) {
                lists.get(k).set(index, row[k]);
            }
        }
    }

    // The child's value as text, or def when the child is missing
    public static String val(DataSnapshot ds, String key, String def) {
        // toString covers numbers and booleans as well as strings, so numeric children such as
        // Overs come back as their text.
        return ds.child(key).exists() ? ds.child(key).getValue().toString() : def;
    }

    /**
     * Reads the header from Groups_Details/<TourId>. The seasons are stored comma-joined and the
     * last one is the current season; its SeasonDetails are then listened to.
     */
    public void retriveTourDetails() {
        DatabaseReference DbRef = mDatabase.child("Groups_Details").child(TourId);
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) DbRef.keepSynced(true);
        DbRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // None of the listeners attached here is ever removed, so callbacks can arrive
                // after the activity is destroyed; this return keeps them from touching dead
                // views.
                if (isDestroyed()) return;
                // A node with one child or none is treated as a deleted tournament, not only a
                // missing one.
                if (dataSnapshot.hasChildren() && dataSnapshot.getChildrenCount() > 1) {
                    TournamentName = val(dataSnapshot, "groupname", "");
                    creator = val(dataSnapshot, "creator", "");
                    bannerPath = val(dataSnapshot, "imagePath", "default");
                    logopath = val(dataSnapshot, "thumb_image", "default");
                    seasonsList.clear();
                    // split drops trailing empty strings but keeps a lone one, so "S1,S2" gives
                    // [S1, S2], while "" gives [""] and is then emptied by the remove below.
                    // remove("") drops only the first empty entry.
                    Collections.addAll(seasonsList, val(dataSnapshot, "seasons", "").split(","));
                    seasonsList.remove("");
                    curSeason = seasonsList.size() > 0 ? seasonsList.get(seasonsList.size() - 1) : "";
                    TourDataExist = "yes";
                    showTitleBar();
                    // Called for every season on every header change; retriveSeasonTeams ignores
                    // seasons it has already started, so no listener is added twice.
                    for (int i = 0; i < seasonsList.size(); i++) {
                        retriveSeasonTeams(seasonsList.get(i));
                    }
                    // A new SeasonDetails listener is attached only when the current season
                    // changes. Older ones stay attached, but their callbacks stop at the season
                    // check in retriveSeasonDetails.
                    if (!curSeason.equals(detailsSeason)) {
                        detailsSeason = curSeason;
                        retriveSeasonDetails(curSeason);
                    }
                } else {
                    // the tournament is gone: drop the user's follow entries and close
                    TourDataExist = "no";
                    // These removals run for the signed-in user only; then the dialog is closed
                    // and the activity finishes without building tabs.
                    trnDatabase.child("Followerss").child(NavigationActivity.mCurrent_user_id).removeValue();
                    mDatabase.child("Followed_Groups").child(NavigationActivity.mCurrent_user_id).child(TourId).removeValue();
                    progressDialog.dismiss();
                    finish();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d("databaseError", databaseError.getMessage());
            }
        });
    }

    /**
     * SeasonDetails/<season> is one string of 12 backtick-separated fields (writer:
     * TournamentManagementActivity.saveNewTournament). The tabs are rebuilt on every change.
     */
    public void retriveSeasonDetails(final String season) {
        trnDatabase.child("SeasonDetails").child(season).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A listener for an earlier season stays attached, and this check makes it do
                // nothing once curSeason has moved on.
                if (isDestroyed() || !season.equals(curSeason)) return;
                if (dataSnapshot.exists()) {
                    String[] arrDetails = dataSnapshot.getValue().toString().split("`");
                    // A record with fewer than 12 fields keeps the previous values, yet the tabs
                    // are still rebuilt below.
                    if (arrDetails.length >= 12) {
                        // parseInt throws NumberFormatException if the first two fields are not
                        // plain integers, and that would stop this callback before setFragments.
                        No_of_Groups = Integer.parseInt(arrDetails[0]);
                        Squad_limit = Integer.parseInt(arrDetails[1]);
                        TournamentState = arrDetails[2];
                        TournamentType = arrDetails[3];
                        start_date = arrDetails[4];
                        end_date = arrDetails[5];
                        first_prize = arrDetails[6];
                        second_prize = arrDetails[7];
                        third_prize = arrDetails[8];
                        fourth_prize = arrDetails[9];
                        Place = arrDetails[10];
                        Organiser = arrDetails[11];
                    }
                }
                // Runs even when the node does not exist, so the tabs appear and the dialog closes
                // for a season with no details.
                setFragments();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    public void setFragments() {
        // A new adapter with new fragment instances is built on each season-details change, so
        // each tab is recreated and rereads the static fields.
        vpadapter = new ViewPagerAdapter(getSupportFragmentManager());
        vpadapter.addFragments(new ViewTourInfoFragment(), "Info");
        vpadapter.addFragments(new ViewTourMatchesFragment(), "Matches");
        vpadapter.addFragments(new ViewTourPointsTableFragment(), "Points");
        vpadapter.addFragments(new ViewTourStatsFragment(), "Stats");
        vpadapter.addFragments(new ViewTourRankingsFragment(), "Rankings");
        vpager.setAdapter(vpadapter);
        tabLayout.setupWithViewPager(vpager);
        progressDialog.dismiss();
    }

    public void retriveAllPlayers() {
        DatabaseReference DbRef = trnDatabase.child("Players");
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) DbRef.keepSynced(true);
        DbRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // Adds and changes both go to setPlayer, which inserts or updates by player id.
                setPlayer(dataSnapshot);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                setPlayer(dataSnapshot);
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                // The four player lists share indexes, so a removal takes the same position out of
                // each.
                int id = pid_arrlist.indexOf(dataSnapshot.getKey());
                if (id > -1) {
                    pid_arrlist.remove(id);
                    pname_arrlist.remove(id);
                    imgPath_arrlist.remove(id);
                    role_arrlist.remove(id);
                }
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    public static void setPlayer(DataSnapshot dataSnapshot) {
        // Missing children fall back to "" for the name, "default" for the image and a fixed role
        // string. The lists stay aligned because a new id is appended to all four and a known one
        // is updated in all three value lists.
        String pid = dataSnapshot.getKey();
        String pname = val(dataSnapshot, "playername", "");
        String imgpath = val(dataSnapshot, "imgpath", "default");
        String role = val(dataSnapshot, "role", "Batsman,Right-hand bat,Right-arm fast");
        int id = pid_arrlist.indexOf(pid);
        if (id == -1) {
            pid_arrlist.add(pid);
            pname_arrlist.add(pname);
            imgPath_arrlist.add(imgpath);
            role_arrlist.add(role);
        } else {
            pname_arrlist.set(id, pname);
            imgPath_arrlist.set(id, imgpath);
            role_arrlist.set(id, role);
        }
    }

    public void retriveAllTeams() {
        DatabaseReference DbRef = trnDatabase.child("Teams");
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) DbRef.keepSynced(true);
        DbRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // Guards against a second add of the same key, which would otherwise append a
                // duplicate name.
                if (teamId_arr.indexOf(dataSnapshot.getKey()) == -1) {
                    teamId_arr.add(dataSnapshot.getKey());
                    teamName_arr.add(dataSnapshot.getValue().toString());
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                int id = teamId_arr.indexOf(dataSnapshot.getKey());
                // A change for an id not yet listed is ignored rather than added.
                if (id > -1) teamName_arr.set(id, dataSnapshot.getValue().toString());
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                int id = teamId_arr.indexOf(dataSnapshot.getKey());
                if (id > -1) {
                    teamId_arr.remove(id);
                    teamName_arr.remove(id);
                }
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Each child of <season> is a team: TeamDetails{group, logopath, captain} and Players/<pid> =
     * "yes"/"no". A change re-reads the team's details in place and its players as a whole.
     */
    public void retriveSeasonTeams(final String season) {
        // loadedSeasons lives on this activity instance, so each season gets one listener per
        // activity.
        if (loadedSeasons.indexOf(season) > -1) return;
        loadedSeasons.add(season);
        DatabaseReference DbRef = trnDatabase.child(season);
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) DbRef.keepSynced(true);
        DbRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                setSeasonTeam(season, dataSnapshot);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                setSeasonTeam(season, dataSnapshot);
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                removeSeasonTeam(season, dataSnapshot.getKey());
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    public static void setSeasonTeam(String season, DataSnapshot dataSnapshot) {
        // Team rows are keyed by "season_teamId", so one team can have different group, logo and
        // captain values in each season. Missing details fall back to "Group A", "default" and
        // "-".
        String teamId = dataSnapshot.getKey();
        DataSnapshot details = dataSnapshot.child("TeamDetails");
        String group = val(details, "group", "Group A"), logo = val(details, "logopath", "default"), captain = val(details, "captain", "-");
        int index = teamUniqueId_arr.indexOf(season + "_" + teamId);
        if (index == -1) {
            teamUniqueId_arr.add(season + "_" + teamId);
            teamDetailsId_arr.add(teamId);
            teamSeason_arr.add(season);
            teamGroup_arr.add(group);
            teamLogopath_arr.add(logo);
            teamCaptain_arr.add(captain);
        } else {
            teamGroup_arr.set(index, group);
            teamLogopath_arr.set(index, logo);
            teamCaptain_arr.set(index, captain);
        }
        // The team's players for this season are all dropped and re-added from the snapshot. A
        // player deleted from the team therefore disappears on the next change, and duplicates
        // cannot build up. For example, season S1, team T1 and player P1 give the id "S1_T1_P1".
        removeSeasonPlayers(season, teamId);
        for (DataSnapshot player : dataSnapshot.child("Players").getChildren()) {
            plyUniqueId_arrlist.add(season + "_" + teamId + "_" + player.getKey());
            playerId_arrlist.add(player.getKey());
            playerTmid_arrlist.add(teamId);
            playerSeason_arrlist.add(season);
            playerStatus_arrlist.add(player.getValue().toString());
        }
    }

    public static void removeSeasonTeam(String season, String teamId) {
        // An unknown team leaves the team lists untouched, but its season players are still
        // removed below.
        int index = teamUniqueId_arr.indexOf(season + "_" + teamId);
        if (index > -1) {
            teamUniqueId_arr.remove(index);
            teamDetailsId_arr.remove(index);
            teamSeason_arr.remove(index);
            teamGroup_arr.remove(index);
            teamLogopath_arr.remove(index);
            teamCaptain_arr.remove(index);
        }
        removeSeasonPlayers(season, teamId);
    }

    public static void removeSeasonPlayers(String season, String teamId) {
        // Walking backwards means each removal shifts only entries already checked, so no match is
        // skipped.
        for (int i = playerId_arrlist.size() - 1; i >= 0; i--) {
            if (playerSeason_arrlist.get(i).equals(season) && playerTmid_arrlist.get(i).equals(teamId)) {
                plyUniqueId_arrlist.remove(i);
                playerId_arrlist.remove(i);
                playerTmid_arrlist.remove(i);
                playerSeason_arrlist.remove(i);
                playerStatus_arrlist.remove(i);
            }
        }
    }

    public void retriveAllScorers() {
        DatabaseReference databaseReference = trnDatabase.child("Scorerss");
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) databaseReference.keepSynced(true);
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A new list is made on each change instead of clearing, so the static field
                // always refers to a list holding exactly the current keys.
                scorerUserID_arr = new ArrayList<>();
                for (DataSnapshot postsnap : dataSnapshot.getChildren()) {
                    scorerUserID_arr.add(postsnap.getKey());
                }
                // the creator is always a scorer
                if (!dataSnapshot.hasChildren() && TourDataExist.equals("yes") && !creator.equals("")) {
                    trnDatabase.child("Scorerss").child(creator).setValue(true);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    public void retriveAllFollowers() {
        DatabaseReference databaseReference = trnDatabase.child("Followerss");
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) databaseReference.keepSynced(true);
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                followerUserID_arr = new ArrayList<>();
                followerToken_arr = new ArrayList<>();
                for (DataSnapshot postsnap : dataSnapshot.getChildren()) {
                    followerUserID_arr.add(postsnap.getKey());
                    followerToken_arr.add(postsnap.getValue().toString());
                }
                // followCount is written back only while at least one follower exists, so dropping
                // to zero followers leaves the last stored count.
                if (dataSnapshot.hasChildren()) {
                    Map<String, Object> ditem = new HashMap<>();
                    // getChildrenCount returns a long, which is stored as a number under
                    // Groups_Details/<TourId>/followCount.
                    ditem.put("followCount", dataSnapshot.getChildrenCount());
                    mDatabase.child("Groups_Details").child(TourId).updateChildren(ditem);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * CompletedMatches/<mid>, keys as written by Tour_EditMatchCenterFragment when a match is
     * saved; InningsDetails/1st and /2nd hold the two innings.
     */
    public void retriveCompleted_MatchesData() {
        DatabaseReference dref = trnDatabase.child("CompletedMatches");
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) dref.keepSynced(true);
        dref.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
                // Only matches with more than 14 children are added; changes are not filtered, but
                // putRow ignores changes for ids that were never added.
                if (dataSnapshot.getChildrenCount() > 14) putRow(completedLists(), completedRow(dataSnapshot), false);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
                // Every column of the listed row is replaced, including both innings, so an edit
                // anywhere under the match refreshes all 49 values.
                putRow(completedLists(), completedRow(dataSnapshot), true);
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                // A one-element row tells putRow to remove the id from every completed list.
                putRow(completedLists(), new String[]{dataSnapshot.getKey()}, true);
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    public static String[] completedRow(DataSnapshot ds) {
        // The first 19 values follow the header columns of completedLists. Defaults such as "Group
        // A", "-", "0" overs and "6" balls per over stand in for missing children, so every list
        // gets a value and the columns stay aligned.
        ArrayList<String> row = new ArrayList<>(Arrays.asList(ds.getKey(), val(ds, "MatchNumber", ""), val(ds, "season", ""),
                val(ds, "Group", "Group A"), val(ds, "MatchState", ""), val(ds, "Bat_firstId", "-"), val(ds, "Bat_secondId", "-"),
                val(ds, "Toss_WinId", "-"), val(ds, "electedTo", ""), val(ds, "WinnerId", "-"), val(ds, "Win_Margin", ""),
                val(ds, "Overs", "0"), val(ds, "BallsPerOver", "6"), val(ds, "MatchStartDate", ""), val(ds, "MatchEndDate", ""),
                val(ds, "scorer", ""), val(ds, "POM", "-"), val(ds, "youtubeId", "-"), val(ds, "youtubeHeader", "-")));
        String[] inngs = {"1st", "2nd"};
        for (String inng : inngs) {
            // A missing InningsDetails child yields an empty snapshot, so val returns each default
            // and the match still gets 15 values for that innings.
            DataSnapshot in = ds.child("InningsDetails").child(inng);
            Collections.addAll(row, val(in, "Captain", ""), val(in, "Keeper", ""), val(in, "Score", "0"), val(in, "Wickets", "0"),
                    val(in, "OversCompleted", ""), val(in, "Extras", ""), val(in, "LastOverRuns", "0"), val(in, "Squad", ""),
                    val(in, "battingArr_data", ""), val(in, "bowlingArr_data", ""), val(in, "pshipArr_data", ""),
                    val(in, "fastest30s50s100sArr_data", ""), val(in, "hattrickArr_data", ""),
                    val(in, "Commentry_data", ""), val(in, "Commentry_stats", ""));
        }
        // The result is always 19 + 2 × 15 = 49 values, one per list in completedLists.
        return row.toArray(new String[0]);
    }

    /**
     * LiveMatches/<mid> as written by MatchSettingsActivity_tournament, with the scorer's latest
     * state of each innings under undo_ball_data/<inning>/<ball>. As in GroupActivity, the result
     * slots hold the toss during the first innings, then the chase or the result.
     */
    public void retriveLive_MatchesData() {
        DatabaseReference liveRef = trnDatabase.child("LiveMatches");
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) liveRef.keepSynced(true);
        liveRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot data, String previousChildName) {
                // Live matches need more than 15 children to be listed.
                if (data.getChildrenCount() > 15) putRow(liveLists(), liveRow(data), false);
            }

            @Override
            public void onChildChanged(DataSnapshot data, String previousChildName) {
                // Changes rebuild the whole row from the snapshot, so the score and result text
                // track each ball the scorer saves.
                putRow(liveLists(), liveRow(data), true);
            }

            @Override
            public void onChildRemoved(DataSnapshot data) {
                // Once a live match ends and its node is deleted, it leaves every live list.
                putRow(liveLists(), new String[]{data.getKey()}, true);
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    public static String[] liveRow(DataSnapshot data) {
        String inningStatus = val(data, "inning", "1st");
        String total_overs = val(data, "Overs", "0");
        String BallsPerOver = val(data, "BallsPerOver", "6");
        String batFirst = val(data, "Bat_firstId", "-"), batSecond = val(data, "Bat_secondId", "-");
        // These three counts are parsed as integers; a non-numeric value would throw and stop the
        // callback.
        int firstInngBalls = Integer.parseInt(val(data, "FIballs", "0"));
        int target = Integer.parseInt(val(data, "Target", "0"));
        int SIballs = Integer.parseInt(val(data, "undoballs", "0"));

        // While the first innings is on, undoballs indexes its latest ball. After it, FIballs
        // marks the last first-innings ball and undoballs the latest second-innings ball.
        int balls = inningStatus.equals("1st") ? SIballs : firstInngBalls;
        // Example: in the first innings with undoballs 17, the nodes read are 1st/17 and 2nd/0. In
        // the second innings with FIballs 36 and undoballs 5, they are 1st/36 and 2nd/5.
        int balls_two = inningStatus.equals("1st") ? 0 : SIballs;
        DataSnapshot fi = data.child("undo_ball_data/1st/" + balls);
        DataSnapshot si = data.child("undo_ball_data/2nd/" + balls_two);
        String str_data_one = val(fi, "string_data", ""), int_data_one = val(fi, "int_data", "");
        String str_data = val(si, "string_data", ""), int_data = val(si, "int_data", "");

        String iScore = "0", wkt_1 = "0", overOfINgg = "0.0";
        // int_data is comma-separated: field 0 is runs, field 1 wickets, field 2 completed overs
        // and field 4 balls in the current over. With 6 balls per over, fields 2 = 3 and 4 = 6
        // show "3.0", and 4 = 4 shows "3.4".
        if (!int_data_one.equals("")) {
            String[] intApl = int_data_one.split(",");
            iScore = intApl[0];
            wkt_1 = intApl[1];
            overOfINgg = intApl[4].equals(BallsPerOver) ? intApl[2] + ".0" : intApl[2] + "." + intApl[4];
        }
        String scoreOfTeam2 = "", wkt_2 = "", overOfScore = "";
        int oo_2 = 0, balls_counter_two = 0;
        // Left empty when there is no second-innings data, so the second-innings score slots are
        // blank rather than "0" during the first innings.
        if (!int_data.equals("")) {
            String[] intApl = int_data.split(",");
            scoreOfTeam2 = intApl[0];
            wkt_2 = intApl[1];
            oo_2 = Integer.parseInt(intApl[2]);
            balls_counter_two = Integer.parseInt(intApl[4]);
            overOfScore = intApl[4].equals(BallsPerOver) ? oo_2 + ".0" : oo_2 + "." + balls_counter_two;
        }
        // field 8 of string_data is the innings state, field 12 the result text
        String status = "", resultDet = "";
        if (!str_data_one.equals("")) status = str_data_one.split(",")[8];
        if (!str_data.equals("")) {
            String[] strD = str_data.split(",");
            // When second-innings data exists, its state replaces the first innings' state, and
            // its result text is taken only if the record has more than 12 fields.
            status = strD[8];
            if (strD.length > 12) resultDet = strD[12];
        }

        String resTeamId;
        // During the first innings the result slot holds the toss: the toss winner's id, with text
        // the UI puts after the team name.
        if (inningStatus.equals("1st")) {
            resultDet = " won the toss and elected to " + val(data, "electedTo", "");
            resTeamId = val(data, "Toss_WinId", "-");
        } else {
            int score = scoreOfTeam2.equals("") ? 0 : Integer.parseInt(scoreOfTeam2);
            int bpo = Integer.parseInt(BallsPerOver);
            // Balls bowled in the chase: 3 overs and 4 balls at 6 per over give 3 × 6 + 4 = 22,
            // while a counter equal to the balls per over adds nothing, so 3 and 6 give 18.
            int ballsBowled = oo_2 * bpo + (balls_counter_two == bpo ? 0 : balls_counter_two);
            // A result is only shown once the second innings is marked "completed" and undoballs
            // is above 0; otherwise the chase text below is used.
            if (status.equals("completed") && SIballs > 0) {
                if (resultDet.equals("No Result : Match has been abandoned")) {
                    resTeamId = "-";
                } else if (score >= target) {
                    resultDet = " won by " + (Squad_limit - 1 - Integer.parseInt(wkt_2)) + " wickets";
                    resTeamId = batSecond;
                } else if (score == target - 1) {
                    resultDet = "Match Tied";
                    resTeamId = "-";
                } else {
                    resultDet = " won by " + (target - 1 - score) + " runs";
                    resTeamId = batFirst;
                }
            } else {
                // Example: target 101, score 60, 10 overs, 6 balls per over and 22 balls bowled
                // give " needs 41 runs from 38 balls".
                resultDet = " needs " + (target - score) + " runs from " + (Integer.parseInt(total_overs) * bpo - ballsBowled) + " balls";
                resTeamId = batSecond;
            }
        }

        // 28 values in the order of liveLists, with the raw innings strings at the end for
        // getPlayerContributionState.
        return new String[]{data.getKey(), val(data, "MatchNumber", ""), val(data, "season", ""), val(data, "Group", "Group A"),
                val(data, "MatchState", ""), inningStatus, batFirst, batSecond, total_overs, BallsPerOver,
                val(data, "MatchStartDate", ""), val(data, "scorer", ""), resTeamId, resultDet,
                iScore, wkt_1, overOfINgg, scoreOfTeam2, wkt_2, overOfScore,
                str_data_one, int_data_one, val(fi, "battingArr_data", ""), val(fi, "bowlingArr_data", ""),
                str_data, int_data, val(si, "battingArr_data", ""), val(si, "bowlingArr_data", "")};
    }

    // Points per match event and format, fetched from the server as in GroupActivity
    public void retrievePointsStructure() {
        // The networking client is initialised again on each call, with 120-second connect, read
        // and write timeouts.
        AndroidNetworking.initialize(getApplicationContext(), new OkHttpClient().newBuilder().connectTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).build());
        AndroidNetworking.get(NavigationActivity.mainDomain + "/scorer/query_getPointsStructure.php").build().getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                // The old points lists are cleared only when a response array arrives; an entry
                // missing any of the five keys is skipped on its own and the rest are still added.
                if (jsonArray != null) {
                    pointsId_arrlist.clear();
                    pointsT10_arrlist.clear();
                    pointsT20_arrlist.clear();
                    pointsOD50_arrlist.clear();
                    pointsDescription_arrlist.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String pointid = obj.getString("pointid");
                            String T10_Points = obj.getString("T10_Points");
                            String T20_Points = obj.getString("T20_Points");
                            String OD50_Points = obj.getString("OD50_Points");
                            String description = obj.getString("description");
                            pointsId_arrlist.add(pointid);
                            pointsT10_arrlist.add(T10_Points);
                            pointsT20_arrlist.add(T20_Points);
                            pointsOD50_arrlist.add(OD50_Points);
                            pointsDescription_arrlist.add(description);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(ANError anError) {
                Log.d("myerror", anError.getMessage());
            }
        });
    }

    // Up to 10 overs scores as T10, up to 20 as T20, more as OD50
    public static int getPoints(String pointId, int overs) {
        // Example: for a known id and 15 overs, the T20 column is used; for 8 overs, the T10
        // column; for 25 overs, the OD50 column. An unknown id, including any lookup before the
        // fetch arrives, gives 0. A non-numeric stored value would throw.
        int index = pointsId_arrlist.indexOf(pointId);
        if (index > -1) {
            if (overs <= 10) return Integer.parseInt(pointsT10_arrlist.get(index));
            else if (overs <= 20) return Integer.parseInt(pointsT20_arrlist.get(index));
            else return Integer.parseInt(pointsOD50_arrlist.get(index));
        }
        return 0;
    }

    public static String getPointsDescription(String pointId) {
        int index = pointsId_arrlist.indexOf(pointId);
        return index > -1 ? pointsDescription_arrlist.get(index) : "";
    }

    /**
     * Adds an innings' overs ("overs.balls") to a running total of overs kept as a decimal
     * number, and returns "total balls,total overs".
     */
    public static String getPoints_Balls_Ov(String overs, int BallsPerOver, float curOvers) {
        // Example: "3.4" with 6 balls per over and a running total of 2.5 overs gives 22 balls, a
        // total of about 6.1667 overs, and Math.round(6.1667 × 6) = 37, returned as "37,6.16666…".
        // A string with no dot counts whole overs only.
        String[] ov = overs.split("\\.");
        int balls = Integer.parseInt(ov[0]) * BallsPerOver + (ov.length > 1 ? Integer.parseInt(ov[1]) : 0);
        float totalOvers = curOvers + (float) balls / BallsPerOver;
        return Math.round(totalOvers * BallsPerOver) + "," + totalOvers;
    }

    // tournament scorers and the app's admin may score
    public boolean checkUserIsScorer() {
        // indexOf is an exact match on the signed-in user's id against the keys loaded by
        // retriveAllScorers.
        return scorerUserID_arr.indexOf(NavigationActivity.mCurrent_user_id) > -1 ||
                NavigationActivity.mCurrent_user_id.equals(NavigationActivity.nitesh_id);
    }

    // true when the user has a subscription
    public static boolean checkUser_premiumSubState() {
        // Any value other than "not purchased" counts as subscribed.
        return !NavigationActivity.subscribtion_state.equals("not purchased");
    }

    public static void sendNotification(final String notTitle, final String notMess, final Activity actInst) {
        // Tokens are sent in batches of at most 999: 2500 followers give sends of 999, 999 and
        // 502. An empty token list sends nothing.
        JSONArray arr = new JSONArray();
        for (int i = 0; i < followerToken_arr.size(); i++) {
            arr.put(followerToken_arr.get(i));
            if (arr.length() == 999 || i == followerToken_arr.size() - 1) {
                NavigationActivity.sendMessage(arr, notTitle, notMess, "", actInst);
                // A new array is started after each send so no token goes out twice.
                arr = new JSONArray();
            }
        }
    }

    //region lookups
    public static String getPlayername(String playerId) {
        // All the id lookups below use the first matching index; an unknown id returns the shown
        // default rather than throwing.
        int index = pid_arrlist.indexOf(playerId);
        return index > -1 ? pname_arrlist.get(index) : "";
    }

    public static String getPlayerImage(String playerId) {
        int index = pid_arrlist.indexOf(playerId);
        return index > -1 ? imgPath_arrlist.get(index) : "default";
    }

    // "Role,batting style,bowling style"
    public static String getPlayerRoleHandArm(String playerId) {
        int index = pid_arrlist.indexOf(playerId);
        return index > -1 ? role_arrlist.get(index) : "";
    }

    public static String getRolePlayer(String playerId) {
        // An unknown player has role "", and "".split(",") yields [""], so this returns "" instead
        // of failing.
        return getPlayerRoleHandArm(playerId).split(",")[0];
    }

    public static String getPlayerTeamId(String playerId, String season) {
        // The first row for the player in that season wins, which is taken to mean one team per
        // season; "-" means no team was found.
        for (int i = 0; i < playerId_arrlist.size(); i++) {
            if (playerId_arrlist.get(i).equals(playerId) && playerSeason_arrlist.get(i).equals(season)) {
                return playerTmid_arrlist.get(i);
            }
        }
        return "-";
    }

    public static String getPlayerTeamName(String playerId, String season) {
        return getTeamname(getPlayerTeamId(playerId, season));
    }

    public static String getTeamname(String teamId) {
        int index = teamId_arr.indexOf(teamId);
        return index > -1 ? teamName_arr.get(index) : "";
    }

    public static String getTeamId(String teamName) {
        // Reverse lookup by name returns the first team with that name, or "" when none has it.
        int index = teamName_arr.indexOf(teamName);
        return index > -1 ? teamId_arr.get(index) : "";
    }

    public static String getTeamLogo(String teamId, String season) {
        int index = teamUniqueId_arr.indexOf(season + "_" + teamId);
        return index > -1 ? teamLogopath_arr.get(index) : "default";
    }

    public static String getTeamCaptain(String teamId, String season) {
        int index = teamUniqueId_arr.indexOf(season + "_" + teamId);
        return index > -1 ? teamCaptain_arr.get(index) : "-";
    }

    public static String getTeamGroup(String teamId, String season) {
        int index = teamUniqueId_arr.indexOf(season + "_" + teamId);
        return index > -1 ? teamGroup_arr.get(index) : "-";
    }

    // backtick-joined ids of the team's players in the season
    public static String getTeamSquadlist(String teamId, String season) {
        // Every player row of the team in that season is included, playing or not; an empty result
        // joins to "".
        ArrayList<String> squad = new ArrayList<>();
        for (int i = 0; i < playerId_arrlist.size(); i++) {
            if (playerTmid_arrlist.get(i).equals(teamId) && playerSeason_arrlist.get(i).equals(season)) {
                squad.add(playerId_arrlist.get(i));
            }
        }
        return TextUtils.join("`", squad);
    }

    // backtick-joined ids of the team's players marked "yes" (playing) in the season
    public static String getTeamPlaying11(String teamId, String season) {
        ArrayList<String> squad = new ArrayList<>();
        for (int i = 0; i < playerId_arrlist.size(); i++) {
            if (playerTmid_arrlist.get(i).equals(teamId) && playerSeason_arrlist.get(i).equals(season)
                    && playerStatus_arrlist.get(i).equals("yes")) {
                squad.add(playerId_arrlist.get(i));
            }
        }
        return TextUtils.join("`", squad);
    }

    /**
     * True when the player has batted, bowled or fielded (run out) in a live match of the team
     * in the current season.
     */
    public boolean getPlayerContributionState(String teamId, String playerId) {
        // Only live matches of the current season in which the team bats first or second are
        // checked. The batting record's fields 0, 7 and 8 and the bowling record's field 0 are
        // searched for an exact player-id element in both innings.
        for (int i = 0; i < live_arr_MatchId.size(); i++) {
            if (live_arr_season.get(i).equals(curSeason)
                    && (live_arr_BatFirstId.get(i).equals(teamId) || live_arr_BatSecondId.get(i).equals(teamId))) {
                String[] data = {live_FI_battingArr_data.get(i), live_SI_battingArr_data.get(i)};
                for (String bat : data) {
                    if (inngField(bat, 0).indexOf(playerId) > -1 || inngField(bat, 7).indexOf(playerId) > -1
                            || inngField(bat, 8).indexOf(playerId) > -1) return true;
                }
                if (inngField(live_FI_bowlingArr_data.get(i), 0).indexOf(playerId) > -1
                        || inngField(live_SI_bowlingArr_data.get(i), 0).indexOf(playerId) > -1) return true;
            }
        }
        return false;
    }
    //endregion

    //region player card (EditTourMatchInningActivity / EditTourCompletedMatchActivity dialogs)

    // Comma list k of a backtick-joined innings record, empty when the record has no such list
    public static ArrayList<String> inngField(String data, int k) {
        ArrayList<String> list = new ArrayList<>();
        // The -1 limit keeps trailing empty fields, so field positions stay fixed. For
        // "P1,P2`10,5``", k = 1 gives [10, 5], while k = 2 and any k past the end give an empty
        // list.
        String[] fields = data.split("`", -1);
        if (k < fields.length && !fields[k].equals("")) Collections.addAll(list, fields[k].split(","));
        return list;
    }

    /**
     * The innings lists of the match on the player card: the scorer's lists while the match it
     * scores is live, else the completed-match editor's lists.
     */
    public static List<List<ArrayList<String>>> matchInningsLists(boolean batting) {
        // The scorer's lists are used only when its match id is set, that match is still in the
        // live lists, and both of its batting-id lists exist; otherwise the completed-match
        // editor's lists are used.
        if (EditTourMatchInningActivity.MatchId != null && live_arr_MatchId.indexOf(EditTourMatchInningActivity.MatchId) > -1
                && EditTourMatchInningActivity.BattingPID_arrList != null && EditTourMatchInningActivity.FI_BattingPID_arrList != null) {
            // The pair is the current innings first, then the stored first innings; each inner
            // list holds 10 columns, with player ids at 0.
            if (batting) return Arrays.asList(
                    Arrays.asList(EditTourMatchInningActivity.BattingPID_arrList, EditTourMatchInningActivity.BatsmenRuns_arrList,
                            EditTourMatchInningActivity.BatsmenBallsF_arrList, EditTourMatchInningActivity.Batsmen4s_arrList,
                            EditTourMatchInningActivity.Batsmen6s_arrList, EditTourMatchInningActivity.BatsmenOutDetails_arrList,
                            EditTourMatchInningActivity.BatsmenOut_byFielder_arrList, EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList,
                            EditTourMatchInningActivity.BatsmenOut_byBowler_arrList, EditTourMatchInningActivity.BatsmenSR_arrList),
                    Arrays.asList(EditTourMatchInningActivity.FI_BattingPID_arrList, EditTourMatchInningActivity.FI_BatsmenRuns_arrList,
                            EditTourMatchInningActivity.FI_BatsmenBallsF_arrList, EditTourMatchInningActivity.FI_Batsmen4s_arrList,
                            EditTourMatchInningActivity.FI_Batsmen6s_arrList, EditTourMatchInningActivity.FI_BatsmenOutDetails_arrList,
                            EditTourMatchInningActivity.FI_BatsmenOut_byFielder_arrList, EditTourMatchInningActivity.FI_BatsmenOut_byFielder2_arrList,
                            EditTourMatchInningActivity.FI_BatsmenOut_byBowler_arrList, EditTourMatchInningActivity.FI_BatsmenSR_arrList));
            // Bowling columns: ids, overs, runs, wickets, economy, fours, sixes, dots, wides and
            // no-balls, in the positions getPlayer_liveIng_Bowl reads.
            return Arrays.asList(
                    Arrays.asList(EditTourMatchInningActivity.BowlingPID_arrList, EditTourMatchInningActivity.BowlerOvers_arrList,
                            EditTourMatchInningActivity.BowlerRuns_arrList, EditTourMatchInningActivity.BowlerWickets_arrList,
                            EditTourMatchInningActivity.BowlerEconomy_arrList, EditTourMatchInningActivity.Bowler4s_arrList,
                            EditTourMatchInningActivity.Bowler6s_arrList, EditTourMatchInningActivity.BowlerDot_arrList,
                            EditTourMatchInningActivity.BowlerExtrasWide_arrList, EditTourMatchInningActivity.BowlerExtrasNoBall_arrList),
                    Arrays.asList(EditTourMatchInningActivity.FI_BowlingPID_arrList, EditTourMatchInningActivity.FI_BowlerOvers_arrList,
                            EditTourMatchInningActivity.FI_BowlerRuns_arrList, EditTourMatchInningActivity.FI_BowlerWickets_arrList,
                            EditTourMatchInningActivity.FI_BowlerEconomy_arrList, EditTourMatchInningActivity.FI_Bowler4s_arrList,
                            EditTourMatchInningActivity.FI_Bowler6s_arrList, EditTourMatchInningActivity.FI_BowlerDot_arrList,
                            EditTourMatchInningActivity.FI_BowlerExtrasWide_arrList, EditTourMatchInningActivity.FI_BowlerExtrasNoBall_arrList));
        }
        // In the completed-match editor the first innings comes before the second.
        if (batting) return Arrays.asList(
                Arrays.asList(EditTourCompletedMatchActivity.FI_BattingPID_arrList, EditTourCompletedMatchActivity.FI_BatsmenRuns_arrList,
                        EditTourCompletedMatchActivity.FI_BatsmenBallsF_arrList, EditTourCompletedMatchActivity.FI_Batsmen4s_arrList,
                        EditTourCompletedMatchActivity.FI_Batsmen6s_arrList, EditTourCompletedMatchActivity.FI_BatsmenOutDetails_arrList,
                        EditTourCompletedMatchActivity.FI_BatsmenOut_byFielder_arrList, EditTourCompletedMatchActivity.FI_BatsmenOut_byFielder2_arrList,
                        EditTourCompletedMatchActivity.FI_BatsmenOut_byBowler_arrList, EditTourCompletedMatchActivity.FI_BatsmenSR_arrList),
                Arrays.asList(EditTourCompletedMatchActivity.SI_BattingPID_arrList, EditTourCompletedMatchActivity.SI_BatsmenRuns_arrList,
                        EditTourCompletedMatchActivity.SI_BatsmenBallsF_arrList, EditTourCompletedMatchActivity.SI_Batsmen4s_arrList,
                        EditTourCompletedMatchActivity.SI_Batsmen6s_arrList, EditTourCompletedMatchActivity.SI_BatsmenOutDetails_arrList,
                        EditTourCompletedMatchActivity.SI_BatsmenOut_byFielder_arrList, EditTourCompletedMatchActivity.SI_BatsmenOut_byFielder2_arrList,
                        EditTourCompletedMatchActivity.SI_BatsmenOut_byBowler_arrList, EditTourCompletedMatchActivity.SI_BatsmenSR_arrList));
        return Arrays.asList(
                Arrays.asList(EditTourCompletedMatchActivity.FI_BowlingPID_arrList, EditTourCompletedMatchActivity.FI_BowlerOvers_arrList,
                        EditTourCompletedMatchActivity.FI_BowlerRuns_arrList, EditTourCompletedMatchActivity.FI_BowlerWickets_arrList,
                        EditTourCompletedMatchActivity.FI_BowlerEconomy_arrList, EditTourCompletedMatchActivity.FI_Bowler4s_arrList,
                        EditTourCompletedMatchActivity.FI_Bowler6s_arrList, EditTourCompletedMatchActivity.FI_BowlerDot_arrList,
                        EditTourCompletedMatchActivity.FI_BowlerExtrasWide_arrList, EditTourCompletedMatchActivity.FI_BowlerExtrasNoBall_arrList),
                Arrays.asList(EditTourCompletedMatchActivity.SI_BowlingPID_arrList, EditTourCompletedMatchActivity.SI_BowlerOvers_arrList,
                        EditTourCompletedMatchActivity.SI_BowlerRuns_arrList, EditTourCompletedMatchActivity.SI_BowlerWickets_arrList,
                        EditTourCompletedMatchActivity.SI_BowlerEconomy_arrList, EditTourCompletedMatchActivity.SI_Bowler4s_arrList,
                        EditTourCompletedMatchActivity.SI_Bowler6s_arrList, EditTourCompletedMatchActivity.SI_BowlerDot_arrList,
                        EditTourCompletedMatchActivity.SI_BowlerExtrasWide_arrList, EditTourCompletedMatchActivity.SI_BowlerExtrasNoBall_arrList));
    }

    /**
     * The player's innings in the match on the card, ten backtick fields: status ("not batted" or
     * "yes batted"), runs, balls, fours, sixes, dismissal, fielder 1, fielder 2, bowler, strike rate.
     */
    public static String getPlayer_liveIng_Bat(String playerId) {
        for (List<ArrayList<String>> inng : matchInningsLists(true)) {
            // Only the id column is null-checked; the player's first innings found is the one
            // returned.
            int position = inng.get(0) == null ? -1 : inng.get(0).indexOf(playerId);
            if (position > -1) {
                String data = "yes batted";
                // Columns 1 to 9 are appended after the status, giving the ten fields of the
                // default string below.
                for (int k = 1; k < inng.size(); k++) data = data + "`" + inng.get(k).get(position);
                return data;
            }
        }
        return "not batted`0`0`0`0`-`-`-`-`0.00";
    }

    /**
     * Nine backtick fields: status ("not bowled" or "yes bowled"), overs, runs, wickets, economy,
     * fours, sixes, dots, extras (e.g. "2nb,3w").
     */
    public static String getPlayer_liveIng_Bowl(String playerId) {
        for (List<ArrayList<String>> inng : matchInningsLists(false)) {
            int position = inng.get(0) == null ? -1 : inng.get(0).indexOf(playerId);
            if (position > -1) {
                String data = "yes bowled";
                // Columns 1 to 7 are copied; wides and no-balls in columns 8 and 9 are folded into
                // one extras field.
                for (int k = 1; k < 8; k++) data = data + "`" + inng.get(k).get(position);
                int wide = Integer.parseInt(inng.get(8).get(position));
                int noball = Integer.parseInt(inng.get(9).get(position));
                String extras;
                // Wides 3 and no-balls 0 give "3w"; wides 0 and no-balls 2 give "2nb"; 2 no-balls
                // and 3 wides give "2nb,3w"; none gives "0".
                if (noball == 0 && wide > 0) extras = wide + "w";
                else if (wide == 0 && noball > 0) extras = noball + "nb";
                else if (wide != 0 || noball != 0) extras = noball + "nb" + "," + wide + "w";
                else extras = "0";
                return data + "`" + extras;
            }
        }
        return "not bowled`0`0`0`0`-`-`-`-";
    }

    // The team the player faced in completed match i, or null when he is in neither squad
    public static String getOpponentId(int i, String playerId) {
        // Squads are backtick-joined player ids. A player in the first-batting squad faced the
        // second-batting team, and the other way round.
        if (Arrays.asList(completed_arr_FI_Squad.get(i).split("`")).indexOf(playerId) > -1) return completed_arr_BatSecondId.get(i);
        if (Arrays.asList(completed_arr_SI_Squad.get(i).split("`")).indexOf(playerId) > -1) return completed_arr_BatFirstId.get(i);
        return null;
    }

    /**
     * Batting over all completed matches, 14 backtick fields: matches, innings, runs, balls, fours,
     * sixes, not outs, ducks, 30s, 50s, 100s, best, strike rate, average.
     */
    public static String getPlayer_career_Bat(String playerId) {
        int mat = 0, inng = 0, runs = 0, balls = 0, fours = 0, sixes = 0, notOut = 0, ducks = 0, thirties = 0, fifties = 0, hundreds = 0, bestRuns = 0;
        boolean bestNotOut = false;
        for (int i = 0; i < completed_arr_MatchId.size(); i++) {
            // Matches count squad membership, so a player who neither batted nor bowled still gets
            // a match.
            if (getOpponentId(i, playerId) != null) mat++;
            for (String data : new String[]{completed_arr_FI_BattingData.get(i), completed_arr_SI_BattingData.get(i)}) {
                int p = inngField(data, 0).indexOf(playerId);
                if (p > -1) {
                    int r = Integer.parseInt(inngField(data, 1).get(p));
                    // Column 6 of the batting record is the dismissal; "not out" marks an
                    // unfinished innings.
                    boolean no = inngField(data, 6).get(p).equals("not out");
                    inng++;
                    runs += r;
                    balls += Integer.parseInt(inngField(data, 2).get(p));
                    fours += Integer.parseInt(inngField(data, 4).get(p));
                    sixes += Integer.parseInt(inngField(data, 5).get(p));
                    if (no) notOut++;
                    // A duck needs zero runs and a dismissal, so 0 not out is not a duck.
                    if (r == 0 && !no) ducks++;
                    // The bands do not overlap: 30–49 is a thirty, 50–99 a fifty, and 100 or more
                    // a hundred.
                    if (r >= 30 && r < 50) thirties++;
                    else if (r >= 50 && r < 100) fifties++;
                    else if (r >= 100) hundreds++;
                    // A higher score wins, and an equal score wins if it is not out: 45, then 45
                    // not out, shows "45 *".
                    if (r > bestRuns || (r == bestRuns && no)) {
                        bestRuns = r;
                        bestNotOut = no;
                    }
                }
            }
        }
        // Strike rate: 150 runs off 120 balls give "125.00". Average: 150 runs in 5 innings with 2
        // not outs give 150 / 3 = "50.00". A player never dismissed shows "-".
        String sr = balls > 0 ? df.format((float) (runs * 100) / balls) : "0.00";
        String avg = (inng - notOut) > 0 ? df.format((float) runs / (inng - notOut)) : "-";
        return mat + "`" + inng + "`" + runs + "`" + balls + "`" + fours + "`" + sixes + "`" + notOut + "`" + ducks + "`" + thirties
                + "`" + fifties + "`" + hundreds + "`" + bestRuns + (bestNotOut ? " *" : "") + "`" + sr + "`" + avg;
    }

    /**
     * Bowling over all completed matches, 12 backtick fields: matches, innings, runs, balls,
     * maidens, wickets, 3W, 4W, 5W+, dots, best ("wickets/runs"), economy.
     */
    public static String getPlayer_career_Bowl(String playerId) {
        int mat = 0, inng = 0, runs = 0, balls = 0, maidens = 0, wkts = 0, three = 0, four = 0, five = 0, dots = 0, bestW = 0, bestR = 0;
        float overs = 0f;
        for (int i = 0; i < completed_arr_MatchId.size(); i++) {
            if (getOpponentId(i, playerId) != null) mat++;
            // Balls per over is read per match, so overs from matches with different over lengths
            // are turned into balls correctly.
            int bpo = Integer.parseInt(completed_arr_BallsPerOver.get(i));
            for (String data : new String[]{completed_arr_FI_BowlingData.get(i), completed_arr_SI_BowlingData.get(i)}) {
                int p = inngField(data, 0).indexOf(playerId);
                if (p > -1) {
                    String[] ov = inngField(data, 1).get(p).split("\\.");
                    // Overs "3.2" at 6 balls per over give 3 × 6 + 2 = 20 balls.
                    int b = Integer.parseInt(ov[0]) * bpo + (ov.length > 1 ? Integer.parseInt(ov[1]) : 0);
                    int r = Integer.parseInt(inngField(data, 3).get(p));
                    int w = Integer.parseInt(inngField(data, 4).get(p));
                    inng++;
                    balls += b;
                    // Overs are added as balls divided by balls per over, so 20 balls at 6 count
                    // as about 3.333 overs for the economy rate.
                    overs += (float) b / bpo;
                    runs += r;
                    wkts += w;
                    maidens += Integer.parseInt(inngField(data, 2).get(p));
                    dots += Integer.parseInt(inngField(data, 6).get(p));
                    if (w == 3) three++;
                    else if (w == 4) four++;
                    else if (w >= 5) five++;
                    // The first spell always sets the best, even wicketless; after that, more
                    // wickets or the same wickets for fewer runs win. For example, 2/30 followed
                    // by 2/25 gives "2/25".
                    if (w > bestW || (w == bestW && r < bestR) || inng == 1) {
                        bestW = w;
                        bestR = r;
                    }
                }
            }
        }
        // Economy is runs per true over: 60 runs over 10 overs give "6.00"; with no overs bowled
        // it is "0.00".
        String eco = overs > 0 ? df.format(runs / overs) : "0.00";
        return mat + "`" + inng + "`" + runs + "`" + balls + "`" + maidens + "`" + wkts + "`" + three + "`" + four + "`" + five
                + "`" + dots + "`" + bestW + "/" + bestR + "`" + eco;
    }

    // Fielding over all completed matches: matches, catches, stumpings, run outs
    public static String getPlayer_career_field(String playerId) {
        int mat = 0, catches = 0, stumpings = 0, runouts = 0;
        for (int i = 0; i < completed_arr_MatchId.size(); i++) {
            if (getOpponentId(i, playerId) != null) mat++;
            for (String data : new String[]{completed_arr_FI_BattingData.get(i), completed_arr_SI_BattingData.get(i)}) {
                // Each dismissal is read from the batting records of both innings: column 6 holds
                // the dismissal, column 7 the first fielder and column 9 the id checked for
                // caught-and-bowled.
                ArrayList<String> outs = inngField(data, 6), f1 = inngField(data, 7), bowlers = inngField(data, 9);
                // The loop stops at the shortest of the three lists, so a record with missing
                // columns cannot index past its end.
                for (int s = 0; s < outs.size() && s < f1.size() && s < bowlers.size(); s++) {
                    // "c" credits the first fielder and "c & b" credits the id in column 9; both
                    // count as catches. "st" and "run out" credit the first fielder.
                    if ((outs.get(s).equals("c") && f1.get(s).equals(playerId)) || (outs.get(s).equals("c & b") && bowlers.get(s).equals(playerId))) catches++;
                    else if (outs.get(s).equals("st") && f1.get(s).equals(playerId)) stumpings++;
                    else if (outs.get(s).equals("run out") && f1.get(s).equals(playerId)) runouts++;
                }
            }
        }
        return mat + "`" + catches + "`" + stumpings + "`" + runouts;
    }

    /**
     * One entry per completed match the player was in, oldest first: "runs (balls)" (with " *"
     * when not out) or "-", then "`" and the opponent's name.
     */
    public static ArrayList<String> getPlayer_recentBat(String playerId) {
        ArrayList<String> recent = new ArrayList<>();
        for (int i = 0; i < completed_arr_MatchId.size(); i++) {
            String opponent = getOpponentId(i, playerId);
            // Matches where the player is in neither squad are left out, so the list holds only
            // matches he played.
            if (opponent == null) continue;
            String score = "-";
            for (String data : new String[]{completed_arr_FI_BattingData.get(i), completed_arr_SI_BattingData.get(i)}) {
                int p = inngField(data, 0).indexOf(playerId);
                if (p > -1) {
                    // If the player appears in both innings records, the second one overwrites the
                    // first. A player who did not bat keeps "-".
                    score = inngField(data, 1).get(p) + (inngField(data, 6).get(p).equals("not out") ? " *" : "")
                            + " (" + inngField(data, 2).get(p) + ")";
                }
            }
            // Example entry: "34 * (21)`" followed by the opponent's name, or "-`" and the name
            // when he did not bat.
            recent.add(score + "`" + getTeamname(opponent));
        }
        return recent;
    }

    // As getPlayer_recentBat, with "runs-wickets (overs ov)" for the player's spell
    public static ArrayList<String> getPlayer_recentBowl(String playerId) {
        ArrayList<String> recent = new ArrayList<>();
        for (int i = 0; i < completed_arr_MatchId.size(); i++) {
            String opponent = getOpponentId(i, playerId);
            if (opponent == null) continue;
            String figures = "-";
            for (String data : new String[]{completed_arr_FI_BowlingData.get(i), completed_arr_SI_BowlingData.get(i)}) {
                int p = inngField(data, 0).indexOf(playerId);
                if (p > -1) {
                    // Example: 28 runs, 2 wickets and 4 overs give "28-2 (4 ov)".
                    figures = inngField(data, 3).get(p) + "-" + inngField(data, 4).get(p) + " (" + inngField(data, 1).get(p) + " ov)";
                }
            }
            recent.add(figures + "`" + getTeamname(opponent));
        }
        return recent;
    }
    //endregion

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event finishes the activity; repeated key events and other keys
        // go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
