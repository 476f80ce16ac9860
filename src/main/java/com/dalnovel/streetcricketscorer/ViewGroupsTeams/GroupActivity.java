package com.dalnovel.streetcricketscorer.ViewGroupsTeams;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dalnovel.streetcricketscorer.Adapters.ViewPagerAdapter;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import java.text.DecimalFormat;
import java.util.ArrayList;
import okhttp3.OkHttpClient;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Edit.EditPlayersFragment;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.Collections;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.widget.Toast;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Activity that shows one group in five tabs; nearly all of its state is static so that fragments
 * and static helpers can reach it without an instance, and each onCreate replaces those lists with
 * new empty ones.
 */
public class GroupActivity extends AppCompatActivity {

    /**
     * Banner image path copied from the group details node; retriveGroupDetails rewrites its host
     * and stores it back when it still holds the old host string.
     */
    public static String bannerPath;
    /**
     * The player lists (pid, pname, role, thumb, batting style, bowling style, status) are
     * parallel: index i in each one describes the same player, and retriveAllPlayers appends, sets
     * and removes entries in all of them together.
     */
    public static ArrayList<String> battingStyle_arrlist;
    public static ArrayList<String> bowlingStyle_arrlist;
    /**
     * The completed_arr_ lists are parallel, one entry per completed match in the order first
     * added; FI_ lists hold first-innings details and SI_ lists second-innings details, as filled
     * by retriveCompleted_MatchesData.
     */
    public static ArrayList<String> completed_arr_BallsPerOver;
    public static ArrayList<String> completed_arr_BatFirst;
    public static ArrayList<String> completed_arr_BatSecond;
    public static ArrayList<String> completed_arr_FI_BattingData;
    public static ArrayList<String> completed_arr_FI_BowlingData;
    public static ArrayList<String> completed_arr_FI_Captain;
    public static ArrayList<String> completed_arr_FI_HattrickData;
    public static ArrayList<String> completed_arr_FI_Keeper;
    public static ArrayList<String> completed_arr_FI_LastOverRuns;
    public static ArrayList<String> completed_arr_FI_Overs;
    public static ArrayList<String> completed_arr_FI_Squad;
    public static ArrayList<String> completed_arr_FI_commntryData;
    public static ArrayList<String> completed_arr_FI_commntryStats;
    public static ArrayList<String> completed_arr_FI_extras;
    public static ArrayList<String> completed_arr_FI_fastest3050100;
    public static ArrayList<String> completed_arr_FI_pshipData;
    public static ArrayList<String> completed_arr_FI_score;
    public static ArrayList<String> completed_arr_FI_tmname;
    public static ArrayList<String> completed_arr_FI_wkt;
    public static ArrayList<String> completed_arr_MatchEndDate;
    public static ArrayList<String> completed_arr_MatchId;
    public static ArrayList<String> completed_arr_MatchStartDate;
    public static ArrayList<String> completed_arr_POM;
    public static ArrayList<String> completed_arr_SI_BattingData;
    public static ArrayList<String> completed_arr_SI_BowlingData;
    public static ArrayList<String> completed_arr_SI_Captain;
    public static ArrayList<String> completed_arr_SI_HattrickData;
    public static ArrayList<String> completed_arr_SI_Keeper;
    public static ArrayList<String> completed_arr_SI_LastOverRuns;
    public static ArrayList<String> completed_arr_SI_Overs;
    public static ArrayList<String> completed_arr_SI_Squad;
    public static ArrayList<String> completed_arr_SI_commntryData;
    public static ArrayList<String> completed_arr_SI_commntryStats;
    public static ArrayList<String> completed_arr_SI_extras;
    public static ArrayList<String> completed_arr_SI_fastest3050100;
    public static ArrayList<String> completed_arr_SI_pshipData;
    public static ArrayList<String> completed_arr_SI_score;
    public static ArrayList<String> completed_arr_SI_tmname;
    public static ArrayList<String> completed_arr_SI_wkt;
    public static ArrayList<String> completed_arr_TossWin;
    public static ArrayList<String> completed_arr_TotalOvers;
    public static ArrayList<String> completed_arr_WinMargin;
    public static ArrayList<String> completed_arr_Winner;
    public static ArrayList<String> completed_arr_electedTo;
    public static ArrayList<String> completed_arr_format;
    public static ArrayList<String> completed_arr_ground;
    public static ArrayList<String> completed_arr_mTypes;
    public static ArrayList<String> completed_arr_mnum;
    public static ArrayList<String> completed_arr_result;
    public static ArrayList<String> completed_arr_scorer;
    public static ArrayList<String> completed_arr_series;
    /**
     * Group metadata copied as text from the group details node each time it changes.
     */
    public static String created_date;
    /**
     * Stays empty until group details load; the scorer and follower listeners test for the empty
     * string to decide whether to wait before writing the creator's entry.
     */
    public static String creator = "";
    /**
     * Two-decimal formatter set up in onCreate; the minimum and maximum fraction digits are both
     * 2, so 3.5 formats as 3.50 and 2.456 as 2.46.
     */
    public static DecimalFormat df;
    /**
     * Follower user ids and their device tokens, parallel by index; sendNotification walks the id
     * list's indexes to read the token list.
     */
    public static ArrayList<String> followerToken_arr;
    public static ArrayList<String> followerUserID_arr;
    /**
     * Ground keys and their stored values, parallel by index.
     */
    public static ArrayList<String> groundKey_arrlst;
    public static ArrayList<String> groundName_arrlist;
    public static String groupname;
    public static String grouptype;
    /**
     * Reference to Groups/<grpid>; every per-group listener is built from it, so onCreate must set
     * it before any retrieval call runs.
     */
    public static DatabaseReference grpDatabase;
    /**
     * Group key taken from the launching intent's groupid extra.
     */
    public static String grpid = "";
    /**
     * The live_ lists are parallel with live_arr_MatchId; the FI_ and SI_ *_data lists keep the
     * raw undo-record strings of the ball record read for each innings.
     */
    public static ArrayList<String> live_FI_battingArr_data;
    public static ArrayList<String> live_FI_bowlingArr_data;
    public static ArrayList<String> live_FI_intArr_data;
    public static ArrayList<String> live_FI_stringArr_data;
    public static ArrayList<String> live_SI_battingArr_data;
    public static ArrayList<String> live_SI_bowlingArr_data;
    public static ArrayList<String> live_SI_intArr_data;
    public static ArrayList<String> live_SI_stringArr_data;
    public static ArrayList<String> live_arr_BallsPerOver;
    public static ArrayList<String> live_arr_BatFirstId;
    public static ArrayList<String> live_arr_BatFirstTeam;
    public static ArrayList<String> live_arr_BatSecondId;
    public static ArrayList<String> live_arr_BatSecondTeam;
    public static ArrayList<String> live_arr_FI_captain;
    public static ArrayList<String> live_arr_FI_overs;
    public static ArrayList<String> live_arr_FI_score;
    public static ArrayList<String> live_arr_FI_squad;
    public static ArrayList<String> live_arr_FI_wkt;
    public static ArrayList<String> live_arr_MatchId;
    public static ArrayList<String> live_arr_MatchStartDate;
    public static ArrayList<String> live_arr_SI_captain;
    public static ArrayList<String> live_arr_SI_overs;
    public static ArrayList<String> live_arr_SI_score;
    public static ArrayList<String> live_arr_SI_squad;
    public static ArrayList<String> live_arr_SI_wkt;
    public static ArrayList<String> live_arr_TossTeam;
    public static ArrayList<String> live_arr_TotalOvers;
    public static ArrayList<String> live_arr_curInning;
    public static ArrayList<String> live_arr_format;
    public static ArrayList<String> live_arr_ground;
    public static ArrayList<String> live_arr_matchTypes;
    public static ArrayList<String> live_arr_mnum;
    public static ArrayList<String> live_arr_resultDetails;
    public static ArrayList<String> live_arr_resultTeam;
    public static ArrayList<String> live_arr_scorer;
    /**
     * HTTP client for push requests; sendNotification assigns it before each batch of sends, and
     * postToFCM reads it from here.
     */
    public static OkHttpClient mClient;
    /**
     * Database root reference, assigned in onCreate.
     */
    public static DatabaseReference mDatabase;
    public static Toolbar mToolbar;
    public static String mainurl = "";
    /**
     * Notification lists, parallel with notifyId_arr and keyed by notification id.
     */
    public static ArrayList<String> notifyDate_arr;
    public static ArrayList<String> notifyExtraData_arr;
    public static ArrayList<String> notifyId_arr;
    public static ArrayList<String> notifyPlayerId_arr;
    public static ArrayList<String> notifyState_arr;
    public static ArrayList<String> notifyUserEmail_arr;
    public static ArrayList<String> notifyUserId_arr;
    public static ArrayList<String> notifyUserImg_arr;
    public static ArrayList<String> notifyUserName_arr;
    /**
     * Player keys; every lookup by id calls indexOf on this list to get the index into the other
     * player lists.
     */
    public static ArrayList<String> pid_arrlist;
    /**
     * Player names; getPlayerId and checkPlayerNameExist search this list, so when two players
     * share a name the first one wins.
     */
    public static ArrayList<String> pname_arrlist;
    /**
     * Points table, one row per scoring category id with one value column per match format,
     * parallel with pointsId_arrlist and refilled on each successful fetch.
     */
    public static ArrayList<String> pointsDescription_arrlist;
    public static ArrayList<String> pointsId_arrlist;
    public static ArrayList<String> pointsOD50_arrlist;
    public static ArrayList<String> pointsT10_arrlist;
    public static ArrayList<String> pointsT20_arrlist;
    public static ArrayList<String> pointsTest_arrlist;
    public static ArrayList<String> role_arrlist;
    /**
     * Keys of the group's Scorerss node, rebuilt in full each time that node changes.
     */
    public static ArrayList<String> scorerUserID_arr;
    public static ArrayList<String> status_arrlist;
    public static ArrayList<String> thumb_arrlist;
    public static String thumb_image;

    ImageView img_back;
    /**
     * NavigationActivity instance made with new, used here only to reach its mDatabase and
     * mCurrent_user_id fields.
     */
    NavigationActivity navAct;
    TextView titleBar;
    ViewPager vpager;
    ViewPagerAdapter vpadapter;
    TabLayout tabLayout;
    ProgressDialog progressDialog;

    /**
     * Becomes yes once group details with more than one child have loaded; the scorer and follower
     * listeners seed the creator's entry only when it is yes.
     */
    String TourDataExist="no";

    int tabIndex=0;
    /**
     * Sets up the toolbar and loading dialog, reads the group key, then starts every loader.
     * initialiseAll_arrays must run before the loaders because their callbacks append to those
     * lists, and grpDatabase must be assigned first because each loader builds its reference from
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        navAct = new NavigationActivity();
        mDatabase = FirebaseDatabase.getInstance().getReference();
        mainurl= NavigationActivity.mainDomain+"/scorer";

        img_back = findViewById(R.id.img_back);
        titleBar = findViewById(R.id.toolbar_title);
        mToolbar = (Toolbar) findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        // The default title is cleared; the group name appears in titleBar once details load.
        getSupportActionBar().setTitle(null);

        progressDialog = new ProgressDialog(GroupActivity.this);
        // Setting Title
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so the dialog stays until setFragments dismisses it after group details
        // arrive.
        progressDialog.setCancelable(false);

        Bundle extras = getIntent().getExtras();
        // Without extras the activity returns before any loading, so the dialog is never shown and
        // the shared lists keep whatever they held before.
        if (extras == null) return;
        grpid = extras.getString("groupid");
        Log.d("gropppsoid",grpid);
        // All group data lives under this node; grpid must be non-null here, since child() does
        // not accept a null path.
        grpDatabase = mDatabase.child("Groups").child(grpid);

        // On the VIP plan the whole group subtree is kept synced in the local database cache.
        if( NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")){
            grpDatabase.keepSynced(true);
        }


        tabLayout= (TabLayout) findViewById(R.id.tablayout);
        vpager = (ViewPager) findViewById(R.id.viewpager);
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // The toolbar back image just finishes the activity; the database listeners added below
        // are not removed here.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        // Shown before the loaders start; only setFragments dismisses it, which happens when group
        // details load.
        progressDialog.show();

        initialiseAll_arrays();

        // The points fetch is started first because only its success path starts the
        // completed-matches listener, after the points table is stored; the other loaders run
        // independently and their callbacks may arrive in any order.
        retrievePointsStructure();
        retriveGroupDetails();
        retriveLive_MatchesData();
        retriveAllPlayers();
        retriveAllGrounds();
        retriveNotifications();
        retriveAllScorers();
        retriveAllFollowers();
    }

    // scrolling (marquee) title with the group name
    public void showTitleBar() {
        // Marquee scrolling only runs on a single-line TextView that is focused and selected, so
        // each of these settings is needed; a repeat limit of -1 scrolls forever.
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);
        titleBar.setText(groupname);
    }


    /**
     * Replaces every shared list with a new empty one so that data from a previously opened group
     * does not carry over; scorerUserID_arr is not created here but in retriveAllScorers.
     */
    public void initialiseAll_arrays() {
        groundKey_arrlst = new ArrayList<String>();groundName_arrlist = new ArrayList<String>();
        followerUserID_arr = new ArrayList<String>();followerToken_arr = new ArrayList<String>();

        // Every completed_arr_ list must exist before the completed-matches listener fires,
        // because its add handler appends to each one.
        completed_arr_MatchId = new ArrayList<String>(); completed_arr_mnum = new ArrayList<String>(); completed_arr_BatFirst = new ArrayList<String>();
        completed_arr_BatSecond = new ArrayList<String>(); completed_arr_format = new ArrayList<String>(); completed_arr_mTypes = new ArrayList<String>();
        completed_arr_TotalOvers = new ArrayList<String>(); completed_arr_BallsPerOver = new ArrayList<String>(); completed_arr_MatchStartDate = new ArrayList<String>();
        completed_arr_MatchEndDate = new ArrayList<String>(); completed_arr_Winner = new ArrayList<String>(); completed_arr_WinMargin = new ArrayList<String>();
        completed_arr_TossWin = new ArrayList<String>(); completed_arr_electedTo = new ArrayList<String>(); completed_arr_ground = new ArrayList<String>();
        completed_arr_result = new ArrayList<String>(); completed_arr_POM = new ArrayList<String>(); completed_arr_series = new ArrayList<String>();
        completed_arr_scorer = new ArrayList<String>();

        completed_arr_FI_Captain = new ArrayList<String>(); completed_arr_FI_tmname = new ArrayList<String>(); completed_arr_FI_score = new ArrayList<String>();
        completed_arr_FI_wkt = new ArrayList<String>(); completed_arr_FI_Overs = new ArrayList<String>(); completed_arr_FI_extras = new ArrayList<String>();
        completed_arr_FI_Keeper = new ArrayList<String>(); completed_arr_FI_LastOverRuns = new ArrayList<String>(); completed_arr_FI_Squad = new ArrayList<String>();

        completed_arr_FI_BattingData = new ArrayList<String>(); completed_arr_FI_BowlingData = new ArrayList<String>();completed_arr_FI_fastest3050100 = new ArrayList<String>();
        completed_arr_FI_HattrickData = new ArrayList<String>();completed_arr_FI_pshipData = new ArrayList<String>(); completed_arr_FI_commntryData = new ArrayList<String>();
        completed_arr_FI_commntryStats = new ArrayList<String>();

        completed_arr_SI_Captain = new ArrayList<String>(); completed_arr_SI_tmname = new ArrayList<String>(); completed_arr_SI_score = new ArrayList<String>();
        completed_arr_SI_wkt = new ArrayList<String>(); completed_arr_SI_Overs = new ArrayList<String>(); completed_arr_SI_extras = new ArrayList<String>();
        completed_arr_SI_Keeper = new ArrayList<String>(); completed_arr_SI_LastOverRuns = new ArrayList<String>(); completed_arr_SI_Squad = new ArrayList<String>();

        completed_arr_SI_BattingData = new ArrayList<String>(); completed_arr_SI_BowlingData = new ArrayList<String>(); completed_arr_SI_fastest3050100 = new ArrayList<String>();
        completed_arr_SI_HattrickData = new ArrayList<String>();completed_arr_SI_pshipData = new ArrayList<String>(); completed_arr_SI_commntryData = new ArrayList<String>();
        completed_arr_SI_commntryStats = new ArrayList<String>();

        pname_arrlist = new ArrayList<String>(); pid_arrlist = new ArrayList<String>(); role_arrlist = new ArrayList<String>();
        thumb_arrlist = new ArrayList<String>(); battingStyle_arrlist = new ArrayList<String>();bowlingStyle_arrlist = new ArrayList<String>();
        status_arrlist = new ArrayList<String>();
        pointsId_arrlist = new ArrayList<String>(); pointsT10_arrlist = new ArrayList<String>(); pointsT20_arrlist = new ArrayList<String>();
        pointsOD50_arrlist = new ArrayList<String>(); pointsTest_arrlist = new ArrayList<String>(); pointsDescription_arrlist = new ArrayList<String>();

        notifyId_arr = new ArrayList<String>(); notifyPlayerId_arr = new ArrayList<String>(); notifyState_arr = new ArrayList<String>();
        notifyUserId_arr = new ArrayList<String>(); notifyUserImg_arr = new ArrayList<String>(); notifyUserEmail_arr = new ArrayList<String>();
        notifyUserName_arr = new ArrayList<String>(); notifyDate_arr = new ArrayList<String>(); notifyExtraData_arr = new ArrayList<String>();

        //node Live Matches Data
        live_arr_MatchId = new ArrayList<String>(); live_arr_mnum = new ArrayList<String>();live_arr_curInning = new ArrayList<String>();
        live_arr_BatFirstId = new ArrayList<String>(); live_arr_BatSecondId = new ArrayList<String>();live_arr_BatFirstTeam = new ArrayList<String>();
        live_arr_BatSecondTeam = new ArrayList<String>(); live_arr_TossTeam = new ArrayList<String>(); live_arr_resultTeam = new ArrayList<String>();
        live_arr_resultDetails = new ArrayList<String>(); live_arr_ground = new ArrayList<String>();live_arr_matchTypes = new ArrayList<String>();
        live_arr_format = new ArrayList<String>();live_arr_TotalOvers = new ArrayList<String>(); live_arr_BallsPerOver = new ArrayList<String>();
        live_arr_MatchStartDate = new ArrayList<String>();live_arr_scorer = new ArrayList<String>();
        live_arr_FI_score = new ArrayList<String>();live_arr_FI_wkt = new ArrayList<String>();live_arr_FI_overs = new ArrayList<String>();
        live_arr_SI_score = new ArrayList<String>();live_arr_SI_wkt = new ArrayList<String>();live_arr_SI_overs = new ArrayList<String>();

        live_arr_FI_squad = new ArrayList<String>();live_arr_SI_squad = new ArrayList<String>();
        live_arr_FI_captain = new ArrayList<String>();live_arr_SI_captain = new ArrayList<String>();


        live_FI_stringArr_data = new ArrayList<String>();live_FI_intArr_data = new ArrayList<String>();
        live_FI_battingArr_data = new ArrayList<String>();live_FI_bowlingArr_data = new ArrayList<String>();
        live_SI_stringArr_data = new ArrayList<String>();live_SI_intArr_data = new ArrayList<String>();
        live_SI_battingArr_data = new ArrayList<String>();live_SI_bowlingArr_data = new ArrayList<String>();


    }




    /**
     * Listens to Groups_Details/<grpid> for as long as the activity lives. When the node holds
     * more than one child it copies the metadata, sets the title, makes sure the creator follows
     * the group and rebuilds the tabs; otherwise the group is treated as gone and the activity
     * closes.
     */
    public void retriveGroupDetails() {
        DatabaseReference DbRef = mDatabase.child("Groups_Details").child(grpid);
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) DbRef.keepSynced(true);
        DbRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // More than one child is required, so a node with a single child takes the removal
                // branch just as a missing node does.
                if (dataSnapshot.hasChildren() && dataSnapshot.getChildrenCount()>1) {

                    // Each of these six children is read without an existence check, so the node
                    // must carry all of them.
                    groupname = dataSnapshot.child("groupname").getValue().toString();
                    created_date = dataSnapshot.child("created_date").getValue().toString();
                    creator = dataSnapshot.child("creator").getValue().toString();
                    grouptype = dataSnapshot.child("grouptype").getValue().toString();
                    bannerPath = dataSnapshot.child("imagePath").getValue().toString();
                    thumb_image = dataSnapshot.child("thumb_image").getValue().toString();
                    Log.d("thumb_image", thumb_image);

                    // showTitleBar needs groupname and checkGroupFollowedbyCreator needs creator,
                    // so both run only after the reads above.
                    showTitleBar();
                    checkGroupFollowedbyCreator();

                    // migrate stored image links from the old host to the new one
                    if (bannerPath.contains("olddomain.example")) {
                        // The thumbnail is rewritten only when the banner path matched. Writing
                        // both children back raises another data change, which re-runs this
                        // handler with the new host and so skips this block.
                        bannerPath = bannerPath.replace("olddomain.example", "newdomain.example");
                        thumb_image = thumb_image.replace("olddomain.example", "newdomain.example");
                        Map update_groupDetailsmap = new HashMap<>();
                        update_groupDetailsmap.put("imagePath", bannerPath);
                        update_groupDetailsmap.put("thumb_image", thumb_image);

                        DbRef.updateChildren(update_groupDetailsmap);
                    }


                    // setFragments runs on every change to the details node, building a new
                    // adapter each time and dismissing the dialog.
                    setFragments();
                    // Set after setFragments, so the scorer and follower listeners see yes only
                    // once details have been applied.
                    TourDataExist = "yes";
                } else {
                    TourDataExist = "no";
                    // The group is gone: the current user's follower entry and their
                    // Followed_Groups entry for this group are deleted before the activity closes.
                    grpDatabase.child("Followerss").child(navAct.mCurrent_user_id).removeValue();
                    navAct.mDatabase.child("Followed_Groups").child(navAct.mCurrent_user_id).child(grpid).removeValue();

                    finish();//close current activity
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.d("databaseError", databaseError.getMessage());
            }

        });


    }


    /**
     * Mirrors Groups/<grpid>/Players into the parallel player lists. A newly added player with
     * more than three children gets a default written back for each missing field; change and
     * remove events find the player by key and keep every list aligned.
     */
    public void retriveAllPlayers() {

        DatabaseReference DbRef = grpDatabase.child("Players");
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) DbRef.keepSynced(true);

        DbRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                // Players with three or fewer children are skipped and never enter the lists, and
                // the change handler below only updates players already listed.
                if (dataSnapshot.getChildrenCount() > 3) {

                    // These local defaults equal the values written back below, so the list entry
                    // and the stored node agree once the write lands.
                    String pid, pname = "Extra", role = "Batsmen", thumbImage = "default", status = "Active", battingStyle = "Right-hand bat", bowlingStyle = "Right-arm medium";

                    pid = dataSnapshot.getKey().toString();

                    // Each missing field is written on its own through updateChildren, which
                    // touches only that child and leaves the other fields as stored.
                    if (dataSnapshot.child("playername").exists())
                        pname = dataSnapshot.child("playername").getValue().toString();
                    else {
                        Map update_playerDetailsmap = new HashMap<>();
                        update_playerDetailsmap.put("playername", "Extra");

                        DbRef.child(pid).updateChildren(update_playerDetailsmap);
                    }
                    if (dataSnapshot.child("role").exists())
                        role = dataSnapshot.child("role").getValue().toString();
                    else {
                        Map update_playerDetailsmap = new HashMap<>();
                        update_playerDetailsmap.put("role", "Batsmen");

                        DbRef.child(pid).updateChildren(update_playerDetailsmap);
                    }
                    // imagePath is used only for the host check below and is not kept in any list.
                    String imagePath = "default";
                    if (dataSnapshot.child("imagePath").exists())
                        imagePath = dataSnapshot.child("imagePath").getValue().toString();
                    else {
                        Map update_playerDetailsmap = new HashMap<>();
                        update_playerDetailsmap.put("imagePath", "default");

                        DbRef.child(pid).updateChildren(update_playerDetailsmap);
                    }

                    if (dataSnapshot.child("thumb_image").exists())
                        thumbImage = dataSnapshot.child("thumb_image").getValue().toString();
                    else {
                        Map update_playerDetailsmap = new HashMap<>();
                        update_playerDetailsmap.put("thumb_image", "default");

                        DbRef.child(pid).updateChildren(update_playerDetailsmap);
                    }

                    if (dataSnapshot.child("status").exists())
                        status = dataSnapshot.child("status").getValue().toString();
                    else {
                        Map update_playerDetailsmap = new HashMap<>();
                        update_playerDetailsmap.put("status", "Active");

                        DbRef.child(pid).updateChildren(update_playerDetailsmap);
                    }
                    if (dataSnapshot.child("battingStyle").exists())
                        battingStyle = dataSnapshot.child("battingStyle").getValue().toString();
                    else {
                        Map update_playerDetailsmap = new HashMap<>();
                        update_playerDetailsmap.put("battingStyle", "Right-hand bat");

                        DbRef.child(pid).updateChildren(update_playerDetailsmap);
                    }
                    if (dataSnapshot.child("bowlingStyle").exists())
                        bowlingStyle = dataSnapshot.child("bowlingStyle").getValue().toString();
                    else {
                        Map update_playerDetailsmap = new HashMap<>();
                        update_playerDetailsmap.put("bowlingStyle", "Right-arm medium");

                        DbRef.child(pid).updateChildren(update_playerDetailsmap);
                    }
                    if (dataSnapshot.child("linkedUserId").exists())
                        dataSnapshot.child("linkedUserId").getValue().toString();
                    else {
                        Map update_playerDetailsmap = new HashMap<>();
                        update_playerDetailsmap.put("linkedUserId", "None");

                        DbRef.child(pid).updateChildren(update_playerDetailsmap);
                    }

                    // Appended in the same order to all seven lists so that index i stays aligned
                    // across them.
                    pid_arrlist.add(pid);
                    pname_arrlist.add(pname);
                    role_arrlist.add(role);
                    thumb_arrlist.add(thumbImage);
                    battingStyle_arrlist.add(battingStyle);
                    bowlingStyle_arrlist.add(bowlingStyle);
                    status_arrlist.add(status);


                    // The host check looks at imagePath; the thumbnail is rewritten in the same
                    // update only when imagePath matched.
                    if (imagePath.contains("olddomain.example")) {
                        imagePath = imagePath.replace("olddomain.example", "newdomain.example");
                        thumbImage = thumbImage.replace("olddomain.example", "newdomain.example");

                        Map update_playerDetailsmap = new HashMap<>();
                        update_playerDetailsmap.put("imagePath", imagePath);
                        update_playerDetailsmap.put("thumb_image", thumbImage);

                        DbRef.child(pid).updateChildren(update_playerDetailsmap);
                    }

                }

            }

            // Reads every field without existence checks, then replaces the entries at the
            // player's index; a player not in the lists, such as one skipped for having too few
            // children, is ignored.
            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                String pid, pname, role, thumbImage, status, battingStyle, bowlingStyle;
                pid = dataSnapshot.getKey().toString();
                Log.d("keyeeppp", pid);
                pname = dataSnapshot.child("playername").getValue().toString();
                role = dataSnapshot.child("role").getValue().toString();
                thumbImage = dataSnapshot.child("thumb_image").getValue().toString();
                battingStyle = dataSnapshot.child("battingStyle").getValue().toString();
                bowlingStyle = dataSnapshot.child("bowlingStyle").getValue().toString();
                status = dataSnapshot.child("status").getValue().toString();


                int id = pid_arrlist.indexOf(pid);
                if (id > -1) {

                    pname_arrlist.set(id, pname);
                    role_arrlist.set(id, role);
                    thumb_arrlist.set(id, thumbImage);
                    battingStyle_arrlist.set(id, battingStyle);
                    bowlingStyle_arrlist.set(id, bowlingStyle);
                    status_arrlist.set(id, status);

                    // The edit screen is refreshed by calling getPlayersData1 on a new
                    // EditPlayersFragment instance.
                    EditPlayersFragment epf = new EditPlayersFragment();
                    epf.getPlayersData1();
                }
            }

            // Removes the player at the same index from all seven lists, which keeps them aligned;
            // a key that was never added is ignored.
            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                String pid;
                pid = dataSnapshot.getKey().toString();
                int id = pid_arrlist.indexOf(pid);
                if (id > -1) {
                    pid_arrlist.remove(id);
                    pname_arrlist.remove(id);
                    role_arrlist.remove(id);
                    thumb_arrlist.remove(id);
                    battingStyle_arrlist.remove(id);
                    bowlingStyle_arrlist.remove(id);
                    status_arrlist.remove(id);

                    EditPlayersFragment epf = new EditPlayersFragment();
                    epf.getPlayersData1();
                }
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }

        });


    }

    /**
     * Fetches the points table as a JSON array from the scorer endpoint and stores it. Only a
     * non-null response starts the completed-matches listener, so after a network error completed
     * matches, and the player-of-the-match scoring that needs getPoints, are not loaded in this
     * activity.
     */
    public void retrievePointsStructure() {


        // Sets up the networking library's shared OkHttp client with 120-second connect, read and
        // write timeouts before the request is sent.
        AndroidNetworking.initialize(getApplicationContext(), new OkHttpClient().newBuilder().connectTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).build());
        AndroidNetworking.get(NavigationActivity.mainDomain + "/scorer/query_getPointsStructure.php").build().getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray jsonArray) {

                if (jsonArray != null) {

                    // Cleared first so that a repeated response replaces the table instead of
                    // extending it.
                    pointsId_arrlist.clear();
                    pointsT10_arrlist.clear();
                    pointsT20_arrlist.clear();
                    pointsOD50_arrlist.clear();
                    pointsTest_arrlist.clear();
                    pointsDescription_arrlist.clear();

                    // Each object needs all six keys; a missing key throws JSONException before
                    // any add, so that row is skipped whole and the six lists stay aligned.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject obj = jsonArray.getJSONObject(i);

                            String pointid = obj.getString("pointid");
                            String T10_Points = obj.getString("T10_Points");
                            String T20_Points = obj.getString("T20_Points");
                            String OD50_Points = obj.getString("OD50_Points");
                            String Test_Points = obj.getString("Test_Points");
                            String description = obj.getString("description");

                            pointsId_arrlist.add(pointid);
                            pointsT10_arrlist.add(T10_Points);
                            pointsT20_arrlist.add(T20_Points);
                            pointsOD50_arrlist.add(OD50_Points);
                            pointsTest_arrlist.add(Test_Points);
                            pointsDescription_arrlist.add(description);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Started after the loop so getPoints sees the full table when completed
                    // matches compute a player of the match.
                    retriveCompleted_MatchesData();

                }
            }

            @Override
            public void onError(ANError anError) {
                Log.d("myerror", anError.getMessage());
            }
        });

    }

    /**
     * Mirrors the Grounds children as key and value pairs, keeping each child's value as its
     * string form.
     */
    public void retriveAllGrounds() {

        DatabaseReference DbRef = grpDatabase.child("Grounds");
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) DbRef.keepSynced(true);

        DbRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                // No duplicate check: each add event appends one pair.
                groundKey_arrlst.add(dataSnapshot.getKey().toString());
                groundName_arrlist.add(dataSnapshot.getValue().toString());

            }

            // Changes and removals act only on keys already in groundKey_arrlst; the two lists are
            // updated at the same index.
            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                String key = dataSnapshot.getKey().toString();
                String value = dataSnapshot.getValue().toString();

                int id = groundKey_arrlst.indexOf(key);
                if (id > -1) {
                    groundName_arrlist.set(id,value);

                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                String key;
                key = dataSnapshot.getKey().toString();
                dataSnapshot.getValue().toString();

                int id = groundKey_arrlst.indexOf(key);
                if (id > -1) {
                    groundKey_arrlst.remove(id);
                    groundName_arrlist.remove(id);

                }
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }

        });


    }


    /**
     * Mirrors Notifications into nine parallel lists keyed by notification id. Each child read
     * here is read without an existence check, so every notification node must carry all of them.
     */
    public void retriveNotifications() {
        DatabaseReference notifyDatabase = grpDatabase.child("Notifications");

        notifyDatabase.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                String notificationId, playerId, state, userId, userPhotoUrl, useremail, userdisplayname, datetimes, extraData;

                notificationId = dataSnapshot.getKey().toString();
                playerId = dataSnapshot.child("playerId").getValue().toString();
                state = dataSnapshot.child("state").getValue().toString();
                userId = dataSnapshot.child("userId").getValue().toString();
                userPhotoUrl = dataSnapshot.child("userPhotoUrl").getValue().toString();
                useremail = dataSnapshot.child("useremail").getValue().toString();
                userdisplayname = dataSnapshot.child("username").getValue().toString();
                datetimes = dataSnapshot.child("datetimes").getValue().toString();
                extraData = dataSnapshot.child("extraData").getValue().toString();

                // Appended in the same order so index i describes one notification across all nine
                // lists.
                notifyId_arr.add(notificationId);
                notifyPlayerId_arr.add(playerId);
                notifyState_arr.add(state);
                notifyUserId_arr.add(userId);
                notifyUserImg_arr.add(userPhotoUrl);
                notifyUserEmail_arr.add(useremail);
                notifyUserName_arr.add(userdisplayname);
                notifyDate_arr.add(datetimes);
                notifyExtraData_arr.add(extraData);

            }

            // Updates only notifications already listed; the id list is left as is because the key
            // does not change.
            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                String notificationId, playerId, state, userId, userPhotoUrl, useremail, userdisplayname, datetimes, extraData;

                notificationId = dataSnapshot.getKey().toString();
                dataSnapshot.child("groupId").getValue().toString();
                playerId = dataSnapshot.child("playerId").getValue().toString();
                state = dataSnapshot.child("state").getValue().toString();
                userId = dataSnapshot.child("userId").getValue().toString();
                userPhotoUrl = dataSnapshot.child("userPhotoUrl").getValue().toString();
                useremail = dataSnapshot.child("useremail").getValue().toString();
                userdisplayname = dataSnapshot.child("username").getValue().toString();
                datetimes = dataSnapshot.child("datetimes").getValue().toString();
                extraData = dataSnapshot.child("extraData").getValue().toString();


                int id = notifyId_arr.indexOf(notificationId);
                if (id > -1) {

                    notifyPlayerId_arr.set(id, playerId);
                    notifyState_arr.set(id, state);
                    notifyUserId_arr.set(id, userId);
                    notifyUserImg_arr.set(id, userPhotoUrl);
                    notifyUserEmail_arr.set(id, useremail);
                    notifyUserName_arr.set(id, userdisplayname);
                    notifyDate_arr.set(id, datetimes);
                    notifyExtraData_arr.set(id, extraData);
                }

            }

            // Removes the notification at one index from all nine lists; unknown keys are ignored.
            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                String notificationId;

                notificationId = dataSnapshot.getKey().toString();
                int id = notifyId_arr.indexOf(notificationId);
                if (id > -1) {

                    notifyId_arr.remove(id);
                    notifyPlayerId_arr.remove(id);
                    notifyState_arr.remove(id);
                    notifyUserId_arr.remove(id);
                    notifyUserImg_arr.remove(id);
                    notifyUserEmail_arr.remove(id);
                    notifyUserName_arr.remove(id);
                    notifyDate_arr.remove(id);
                    notifyExtraData_arr.remove(id);

                }
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }

        });

    }


    /**
     * Mirrors LiveMatches into the live_ lists. For each match it picks the current ball record of
     * each innings from undo_ball_data, turns its comma-separated fields into score, wickets and
     * overs, builds a status line (toss, runs needed, win margin, tie or super-over state) and a
     * format label, then appends or updates the row and refreshes the matches tab.
     */
    public void retriveLive_MatchesData(){


        DatabaseReference liveRef = grpDatabase.child("LiveMatches");



        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")){
            liveRef.keepSynced(true);
        }

        liveRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot data, String previousChildName) {

                // Matches with 15 or fewer children are skipped on add; the change handler has no
                // such guard but only updates matches already listed.
                if (data.getChildrenCount()>15) {

                    String mid = data.getKey().toString();
                    // Each child is read without an existence check, so a match with more than 15
                    // children must still carry every one of them.
                    String mnum = data.child("MatchNumber").getValue().toString();
                    String team_A_id = data.child("Bat_first").getValue().toString();
                    String team_B_id = data.child("Bat_second").getValue().toString();
                    String match_type = data.child("MatchType").getValue().toString();
                    String ground = data.child("Ground").getValue().toString();
                    String total_overs = data.child("Overs").getValue().toString();


                    String team_A_name = data.child("Team_A_name").getValue().toString();
                    String team_B_name = data.child("Team_B_name").getValue().toString();

                    String team_A_captain = data.child("Team_A_Captain").getValue().toString();
                    String team_B_captain = data.child("Team_B_Captain").getValue().toString();
                    String squadOfA = data.child("Team_A_Players").getValue().toString();
                    String squadOfB = data.child("Team_B_Players").getValue().toString();

                    String matchStartDate = data.child("MatchStartDate").getValue().toString();


                    // Toss
                    String toss_win = data.child("Toss_Win").getValue().toString();


                    // FIballs, Target and undoballs must hold integer text; Integer.parseInt
                    // throws on anything else.
                    int firstInngBalls = Integer.parseInt(data.child("FIballs").getValue().toString());
                    int target = Integer.parseInt(data.child("Target").getValue().toString());
                    String inningStatus = data.child("inning").getValue().toString();
                    int SIballs = Integer.parseInt(data.child("undoballs").getValue().toString());
                    final String elected_to = data.child("electedTo").getValue().toString();
                    String scorerName = data.child("scorer").getValue().toString();
                    final String BallsPerOver;
                    // BallsPerOver is read from the child of that name and defaults to "6" for matches
                    // stored without that child. It is parsed as an integer wherever balls are counted,
                    // so it must hold integer text.
                    if (data.child("BallsPerOver").exists()){
                        BallsPerOver = data.child("BallsPerOver").getValue().toString();
                    }else {
                        BallsPerOver = "6";
                    }


                    final String firstTeamName,secondTeamName;
                    final String firstTeamCaptain,secondTeamCaptain,firstTeamSquad,secondTeamSquad;




                //=======================================//
                 // FIRST INNING
                //=======================================//
                    if (match_type.equals("Internal Match")) {

                        // For an internal match, Bat_first equal to Team A means team A batted
                        // first; otherwise team B's name, captain and squad are placed first.
                        if (team_A_id.equals("Team A")){

                            firstTeamName = team_A_name;
                            firstTeamCaptain = team_A_captain;
                            firstTeamSquad = squadOfA;

                            secondTeamName = team_B_name;
                            secondTeamCaptain = team_B_captain;
                            secondTeamSquad = squadOfB;

                        }else{

                            firstTeamName = team_B_name;
                            firstTeamCaptain = team_B_captain;
                            firstTeamSquad = squadOfB;

                            secondTeamName = team_A_name;
                            secondTeamCaptain = team_A_captain;
                            secondTeamSquad = squadOfA;


                        }

                    }else{

                        // For any other match type the marker for team A batting first is Our
                        // Team.
                        if (team_A_id.equals("Our Team")){

                            firstTeamName = team_A_name;
                            firstTeamCaptain = team_A_captain;
                            firstTeamSquad = squadOfA;

                            secondTeamName = team_B_name;
                            secondTeamCaptain = team_B_captain;
                            secondTeamSquad = squadOfB;

                        }else{

                            firstTeamName = team_B_name;
                            firstTeamCaptain = team_B_captain;
                            firstTeamSquad = squadOfB;

                            secondTeamName = team_A_name;
                            secondTeamCaptain = team_A_captain;
                            secondTeamSquad = squadOfA;

                        }


                    }

                        // ball index to read from the undo data of each inning
                        int balls,balls_two;

                        // During the first innings undoballs selects the first-innings ball record
                        // and the second innings reads record 0; afterwards FIballs selects the
                        // last first-innings record and undoballs the current second-innings one.
                        // For example inning 2nd, FIballs 60 and undoballs 14 read
                        // undo_ball_data/1st/60 and undo_ball_data/2nd/14.
                        if (inningStatus.equals("1st")){

                            balls = SIballs;
                            balls_two = 0;

                        }else{

                            balls = firstInngBalls;
                            balls_two = SIballs;

                        }


                        String str_data_one = "",int_data_one = "",battingArr_data_one = "",bowlingArr_data_one = "";


                        // A missing ball record has no children, so all four strings stay empty
                        // and the defaults below apply.
                        final DataSnapshot FI_singleBall = data.child("undo_ball_data/1st/"+balls);
                        final Iterable<DataSnapshot> get_FI_data1 = FI_singleBall.getChildren();

                        for (DataSnapshot pr1 : get_FI_data1) {

                            if (pr1.getKey().equals("string_data")) {
                                str_data_one = pr1.getValue().toString();
                            }
                            if (pr1.getKey().equals("int_data")) {
                                int_data_one = pr1.getValue().toString();
                            }
                            if (pr1.getKey().equals("battingArr_data")) {
                                battingArr_data_one = pr1.getValue().toString();
                            }
                            if (pr1.getKey().equals("bowlingArr_data")) {
                                bowlingArr_data_one = pr1.getValue().toString();
                            }

                        }


                        String status1_one;

                        // Field 8 of string_data is taken as the innings status, so a non-empty
                        // record needs at least nine comma-separated fields.
                        if (!str_data_one.equals("")){

                            String [] strD = str_data_one.split(",");

                            status1_one = strD[8];

                        }else{

                            status1_one = "";
                        }


                        String iScore,wkt_1,overOfINgg;
                        int oo_1,ballsCounter;

                        // int_data fields used are 0 score, 1 wickets, 2 completed overs and 4
                        // balls in the current over; field 3 is skipped. Without a record the
                        // first innings shows 0 for 0.
                        if (!int_data_one.equals("")){

                            String [] intApl = int_data_one.split(",");

                            iScore = intApl[0];
                            wkt_1 = intApl[1];
                            oo_1 = Integer.parseInt(intApl[2]);
                            ballsCounter = Integer.parseInt(intApl[4]);

                        }else{

                            iScore = "0";
                            wkt_1 = "0";
                            oo_1 = 0;
                            ballsCounter = 0;
                        }

                        // A ball count equal to BallsPerOver is shown as a whole over: overs 4
                        // with count 6 gives 4.0, while count 2 gives 4.2.
                        if (ballsCounter == Integer.parseInt(BallsPerOver)){

                            overOfINgg = oo_1+".0";

                        }else{

                            overOfINgg = oo_1+"."+ballsCounter;
                        }


                    //=======================================//
                    // SECOND INNING
                    //=======================================//


                        String resTeamId = "-";
                        // A dash means no tie record; it is replaced only when the second-innings
                        // ball record has a tieArr_data child.
                        String tieArr_data = "-";
                        String str_data = "",int_data = "",battingArr_data = "",bowlingArr_data = "";

                        final DataSnapshot SI_singleBall = data.child("undo_ball_data/2nd/"+balls_two);
                        final Iterable<DataSnapshot> get_SI_data = SI_singleBall.getChildren();

                        for (DataSnapshot pr : get_SI_data) {

                            if (pr.getKey().equals("string_data")) {
                                str_data = pr.getValue().toString();
                            }
                            if (pr.getKey().equals("int_data")) {
                                int_data = pr.getValue().toString();
                            }
                            if (pr.getKey().equals("battingArr_data")) {
                                battingArr_data = pr.getValue().toString();
                            }
                            if (pr.getKey().equals("bowlingArr_data")) {
                                bowlingArr_data = pr.getValue().toString();
                            }
                            if (pr.getKey().equals("tieArr_data")) {
                                tieArr_data = pr.getValue().toString();
                            }
                        }


                        String resultDet;

                        // When second-innings string data exists, its field 8 replaces the
                        // first-innings status read above and field 12 becomes the result text.
                        if (!str_data.equals("")){

                            String [] strD = str_data.split(",");

                            status1_one = strD[8];
                            resultDet = strD[12];

                        }else{

                            resultDet = "";
                        }


                        String scoreOfTeam2,wkt_2,overOfScore;
                        int oo_2,balls_counter_two;

                        // With no second-innings int data all three display values are empty
                        // strings and both counters are zero.
                        if (!int_data.equals("")){

                            String [] intApl = int_data.split(",");

                            scoreOfTeam2 = intApl[0];
                            wkt_2 = intApl[1];
                            oo_2 = Integer.parseInt(intApl[2]);
                            balls_counter_two = Integer.parseInt(intApl[4]);

                            if (balls_counter_two == Integer.parseInt(BallsPerOver)){

                                overOfScore = oo_2+".0";

                            }else{

                                overOfScore = oo_2+"."+balls_counter_two;
                            }

                        }else{

                            overOfScore = "";
                            wkt_2 = "";
                            scoreOfTeam2 = "";
                            oo_2 = 0;
                            balls_counter_two = 0;
                        }




                    // While the first innings is on, the status is the toss text and resTeamId is
                    // the toss winner, whatever the second-innings data holds.
                    if (inningStatus.equals("1st")){

                        resultDet = " won the toss and elected to "+ elected_to;
                        resTeamId = toss_win;


                    }else {


                        //=======================================//
                        // MATCH RESULT
                        //=======================================//

                        int score;

                        // An empty second-innings score counts as 0 in the arithmetic below.
                        if (!scoreOfTeam2.equals("")){

                            score = Integer.parseInt(scoreOfTeam2);
                        }else{

                            score = 0;
                        }

                        // Runs needed and balls left, for example target 121, score 100, 10 overs
                        // of 6 balls, 8 overs and 3 balls bowled: n_r is 21, totalBalls 60,
                        // ballsBowled 51, n_b 9.
                        final int n_r = target - score;

                        int totalBalls,ballsBowled;

                        if (balls_counter_two == Integer.parseInt(BallsPerOver)){

                            // a full over adds no extra balls
                            totalBalls = Integer.parseInt(total_overs) * Integer.parseInt(BallsPerOver);
                            ballsBowled = (oo_2 * Integer.parseInt(BallsPerOver)) + 0;
                        }else{

                            totalBalls = Integer.parseInt(total_overs) * Integer.parseInt(BallsPerOver);
                            ballsBowled = (oo_2 * Integer.parseInt(BallsPerOver)) + balls_counter_two;
                        }

                        final int n_b = totalBalls - ballsBowled;

                        // A result is built only when the status reads completed and undoballs is
                        // above zero; otherwise the line is the runs-needed text for the chasing
                        // side.
                        if (status1_one.equals("completed") && SIballs>0) {

                            // For an abandoned match the field 12 text stays as the status and
                            // resTeamId stays a dash.
                            if (!resultDet.equals("No Result : Match has been abandoned")) {

                                // Reaching the target means the chasing side won. Otherwise the
                                // tie test below pre-decrements target, so a tie is score equal to
                                // target minus one, and the runs margin in the last branch uses
                                // the lowered target: target 121 and score 110 compare 110 with
                                // 120, no tie, so the text is won by 10 runs.
                                if (score >= target) {

                                    // 2nd INNING TEAM WINS

                                    String[] team_A_players = squadOfA.split(",");
                                    String[] team_B_players = squadOfB.split(",");

                                    int oppositionTeam,finalNumber;

                                    // Here inningStatus is never 1st, since that case was handled
                                    // above, so the squad counted is team A's when Bat_second is
                                    // Team A and team B's otherwise.
                                    if (inningStatus.equals("1st")) {

                                        if (team_A_id.equals("Team A")) {

                                            oppositionTeam = team_A_players.length;

                                        } else {

                                            oppositionTeam = team_B_players.length;
                                        }
                                    } else {

                                        if (team_B_id.equals("Team A")) {

                                            oppositionTeam = team_A_players.length;

                                        } else {

                                            oppositionTeam = team_B_players.length;
                                        }

                                    }



                                    // Wickets in hand are the squad size minus one minus wickets
                                    // lost: a squad of 11 with 3 down reads won by 7 wickets.
                                    finalNumber = oppositionTeam - 1;

                                    resultDet = " won by " + (finalNumber - Integer.parseInt(wkt_2))+ " wickets";
                                    resTeamId = secondTeamName;



                                }  else if (score == --target) {

                                    // MATCH TIED
                                    resultDet = "Match Tied";

                                    // With a tie record present the status can show super-over
                                    // progress; without one it stays Match Tied and resTeamId
                                    // keeps its dash.
                                    if (!tieArr_data.equals("-")){

                                        // The tie record is backtick-separated. The super-over
                                        // branch needs a first field containing Super Over and at
                                        // least 25 fields: it reads inning at 1, status at 2, the
                                        // two sides at 3 and 4, wickets, score and balls at 12 to
                                        // 14, the target at 16 and the winner at 24, parsing the
                                        // numeric ones as integers.
                                        String[] superOverData = tieArr_data.split("`");

                                        if (superOverData[0].contains("Super Over")){

                                            String superOverInning = superOverData[1];
                                            String superOverStatus = superOverData[2];
                                            String firstSuperTeam = superOverData[3];
                                            String secondSuperTeam = superOverData[4];

                                            int superOverWkt = Integer.parseInt(superOverData[12]);
                                            int superOverScore = Integer.parseInt(superOverData[13]);
                                            int superOverBalls = Integer.parseInt(superOverData[14]);
                                            int secondSuperTarget = Integer.parseInt(superOverData[16]);

                                            String superWinnerTeam = superOverData[24];


                                            // While the super over's first innings is on, the line
                                            // shows that side's score, labelled firstTeamName when
                                            // field 3 equals Bat_first and secondTeamName
                                            // otherwise.
                                            if (superOverInning.equals("1st")){

                                                if (firstSuperTeam.equals(team_A_id)){

                                                    resultDet = "Match Tied : Super Over : 1st inng : "+firstTeamName+" : "+superOverScore+"/"+superOverWkt+" ("+ superOverBalls +" b)";
                                                }else{

                                                    resultDet = "Match Tied : Super Over : 1st inng : "+secondTeamName+" : "+superOverScore+"/"+superOverWkt+" ("+ superOverBalls +" b)";
                                                }
                                            }else{


                                                // A finished super over names the side whose key
                                                // equals the winner field, or a dash when it matches
                                                // neither batting key.
                                                if (superOverStatus.equals("completed")){

                                                    // SUPER OVER COMPLETED

                                                    if (superWinnerTeam.equals(team_A_id)){

                                                        resultDet = "Match Tied : Tie Winner : "+firstTeamName;

                                                    }else if (superWinnerTeam.equals(team_B_id)){

                                                        resultDet = "Match Tied : Tie Winner : "+secondTeamName;

                                                    }else{
                                                        resultDet = "Match Tied : Tie Winner : -";
                                                    }

                                                }else{

                                                    // SUPER OVER LIVE

                                                    if (secondSuperTeam.equals(team_A_id)){

                                                        // The stored super-over target is raised by one
                                                        // before subtracting: target 10, score 7 and 2 of 6
                                                        // balls bowled give needs 4 runs from 4 balls.
                                                        secondSuperTarget = secondSuperTarget+1;

                                                        resultDet = "Match Tied : Super Over : "+firstTeamName+" : needs "+(secondSuperTarget-superOverScore)+" runs from "+ (Integer.parseInt(BallsPerOver)-superOverBalls) +" balls";


                                                    }else{

                                                        secondSuperTarget = secondSuperTarget+1;

                                                        resultDet = "Match Tied : Super Over : "+secondTeamName+" : needs "+(secondSuperTarget-superOverScore)+" runs from "+ (Integer.parseInt(BallsPerOver)-superOverBalls) +" balls";

                                                    }

                                                }


                                            }


                                        }


                                        // A tie never names a result team.
                                        resTeamId = "-";


                                    }else{

                                        resultDet = "Match Tied";

                                    }



                                } else {

                                    // 1st INNING  TEAM WINS

                                    resultDet = " won by " + (target - score) + " runs";
                                    resTeamId = firstTeamName;


                                }
                            }
                        }
                        else{


                            // Chase still on or innings not marked completed, for example needs 21
                            // runs from 9 balls, credited to the side batting second.
                            resultDet = " needs "+n_r+" runs from "+n_b+" balls";
                            resTeamId = secondTeamName;

                        }


                    }



                    String matchFormat;

                    // The format depends only on the overs count: up to 10 is T10, 11 to 20 is T20
                    // and anything above is OD50, so 15 overs gives the T20 label. These labels
                    // are the same strings getPoints and getPOM_forMatch recognise.
                    if (Integer.parseInt(total_overs) <= 10){
                        matchFormat = "T10 (1-10 Overs)";
                    }else if (Integer.parseInt(total_overs) >10 && Integer.parseInt(total_overs) <= 20){
                        matchFormat = "T20 (11-20 Overs)";
                    }else{
                        matchFormat = "OD50 (21-50 Overs)";
                    }


                    //****************************************************************//
                        // CHECK CONDITIONS FOR ADDING VALUES TO ARRAYLIST
                    //****************************************************************//

                    if (live_arr_MatchId.indexOf(mid) == -1 ) {

                        live_arr_MatchId.add(mid);
                        live_arr_mnum.add(mnum);
                        live_arr_curInning.add(inningStatus);
                        live_arr_BatFirstId.add(team_A_id);
                        live_arr_BatSecondId.add(team_B_id);
                        live_arr_BatFirstTeam.add(firstTeamName);
                        live_arr_BatSecondTeam.add(secondTeamName);
                        live_arr_TossTeam.add(toss_win);
                        live_arr_resultTeam.add(resTeamId);
                        live_arr_resultDetails.add(resultDet);
                        live_arr_ground.add(ground);
                        live_arr_matchTypes.add(match_type);
                        live_arr_format.add(matchFormat);
                        live_arr_TotalOvers.add(total_overs);
                        live_arr_BallsPerOver.add(BallsPerOver);
                        live_arr_MatchStartDate.add(matchStartDate);
                        live_arr_scorer.add(scorerName);


                        live_arr_FI_score.add(iScore);
                        live_arr_FI_wkt.add(wkt_1);
                        live_arr_FI_overs.add(overOfINgg);
                        live_arr_SI_score.add(scoreOfTeam2);
                        live_arr_SI_wkt.add(wkt_2);
                        live_arr_SI_overs.add(overOfScore);


                        live_arr_FI_squad.add(firstTeamSquad);
                        live_arr_SI_squad.add(secondTeamSquad);
                        live_arr_FI_captain.add(firstTeamCaptain);
                        live_arr_SI_captain.add(secondTeamCaptain);

                        live_FI_stringArr_data.add(str_data_one);
                        live_FI_intArr_data.add(int_data_one);
                        live_FI_battingArr_data.add(battingArr_data_one);
                        live_FI_bowlingArr_data.add(bowlingArr_data_one);
                        live_SI_stringArr_data.add(str_data);
                        live_SI_intArr_data.add(int_data);
                        live_SI_battingArr_data.add(battingArr_data);
                        live_SI_bowlingArr_data.add(bowlingArr_data);

                        // The matches tab is refreshed by calling showOnScreen on a new
                        // ViewMatchesFragment instance.
                        ViewMatchesFragment showMatches = new ViewMatchesFragment();
                        showMatches.showOnScreen();

                    }


                }



            }

            // Rebuilds the same summary for a changed match and overwrites its row in place; it
            // differs from the add handler in a few defaults noted below and does nothing for a
            // match that is not yet listed.
            @Override
            public void onChildChanged(DataSnapshot data, String previousChildName) {


                // There is no child-count guard here, so every child read below must exist on the
                // changed node.
                String mid = data.getKey().toString();
                String mnum = data.child("MatchNumber").getValue().toString();
                String team_A_id = data.child("Bat_first").getValue().toString();
                String team_B_id = data.child("Bat_second").getValue().toString();
                String match_type = data.child("MatchType").getValue().toString();
                String ground = data.child("Ground").getValue().toString();
                String total_overs = data.child("Overs").getValue().toString();


                String team_A_name = data.child("Team_A_name").getValue().toString();
                String team_B_name = data.child("Team_B_name").getValue().toString();

                String team_A_captain = data.child("Team_A_Captain").getValue().toString();
                String team_B_captain = data.child("Team_B_Captain").getValue().toString();
                String squadOfA = data.child("Team_A_Players").getValue().toString();
                String squadOfB = data.child("Team_B_Players").getValue().toString();

                String matchStartDate = data.child("MatchStartDate").getValue().toString();


                // Toss
                String toss_win = data.child("Toss_Win").getValue().toString();


                int firstInngBalls = Integer.parseInt(data.child("FIballs").getValue().toString());
                int target = Integer.parseInt(data.child("Target").getValue().toString());
                String inningStatus = data.child("inning").getValue().toString();
                int SIballs = Integer.parseInt(data.child("undoballs").getValue().toString());
                final String elected_to = data.child("electedTo").getValue().toString();
                String scorerName = data.child("scorer").getValue().toString();
                final String BallsPerOver;
                if (data.child("BallsPerOver").exists()){
                    BallsPerOver = data.child("BallsPerOver").getValue().toString();
                }else {
                    BallsPerOver = "6";
                }


                final String firstTeamName,secondTeamName;
                final String firstTeamCaptain,secondTeamCaptain,firstTeamSquad,secondTeamSquad;




                //=======================================//
                // FIRST INNING
                //=======================================//
                if (match_type.equals("Internal Match")) {

                    if (team_A_id.equals("Team A")){

                        firstTeamName = team_A_name;
                        firstTeamCaptain = team_A_captain;
                        firstTeamSquad = squadOfA;

                        secondTeamName = team_B_name;
                        secondTeamCaptain = team_B_captain;
                        secondTeamSquad = squadOfB;

                    }else{

                        firstTeamName = team_B_name;
                        firstTeamCaptain = team_B_captain;
                        firstTeamSquad = squadOfB;

                        secondTeamName = team_A_name;
                        secondTeamCaptain = team_A_captain;
                        secondTeamSquad = squadOfA;


                    }

                }else{

                    if (team_A_id.equals("Our Team")){

                        firstTeamName = team_A_name;
                        firstTeamCaptain = team_A_captain;
                        firstTeamSquad = squadOfA;

                        secondTeamName = team_B_name;
                        secondTeamCaptain = team_B_captain;
                        secondTeamSquad = squadOfB;

                    }else{

                        firstTeamName = team_B_name;
                        firstTeamCaptain = team_B_captain;
                        firstTeamSquad = squadOfB;

                        secondTeamName = team_A_name;
                        secondTeamCaptain = team_A_captain;
                        secondTeamSquad = squadOfA;

                    }


                }

                // ball index to read from the undo data of each inning
                int balls,balls_two;

                if (inningStatus.equals("1st")){

                    balls = SIballs;
                    balls_two = 0;

                }else{

                    balls = firstInngBalls;
                    balls_two = SIballs;

                }


                String str_data_one = "",int_data_one = "",battingArr_data_one = "",bowlingArr_data_one = "";


                final DataSnapshot FI_singleBall = data.child("undo_ball_data/1st/"+balls);
                final Iterable<DataSnapshot> get_FI_data1 = FI_singleBall.getChildren();

                for (DataSnapshot pr1 : get_FI_data1) {

                    if (pr1.getKey().equals("string_data")) {
                        str_data_one = pr1.getValue().toString();
                    }
                    if (pr1.getKey().equals("int_data")) {
                        int_data_one = pr1.getValue().toString();
                    }
                    if (pr1.getKey().equals("battingArr_data")) {
                        battingArr_data_one = pr1.getValue().toString();
                    }
                    if (pr1.getKey().equals("bowlingArr_data")) {
                        bowlingArr_data_one = pr1.getValue().toString();
                    }

                }


                String status1_one;

                if (!str_data_one.equals("")){

                    String [] strD = str_data_one.split(",");

                    status1_one = strD[8];

                }else{

                    status1_one = "";
                }


                String iScore,wkt_1,overOfINgg;
                int oo_1,ballsCounter;

                if (!int_data_one.equals("")){

                    String [] intApl = int_data_one.split(",");

                    iScore = intApl[0];
                    wkt_1 = intApl[1];
                    oo_1 = Integer.parseInt(intApl[2]);
                    ballsCounter = Integer.parseInt(intApl[4]);

                }else{

                    // Unlike the add handler, a missing first-innings record leaves score and
                    // wickets as empty strings rather than 0.
                    wkt_1 = "";
                    iScore = "";
                    ballsCounter = 0;
                    oo_1 = 0;
                }

                if (ballsCounter == Integer.parseInt(BallsPerOver)){

                    overOfINgg = oo_1+".0";

                }else{

                    overOfINgg = oo_1+"."+ballsCounter;
                }


                //=======================================//
                // SECOND INNING
                //=======================================//


                String str_data = "",int_data = "",battingArr_data = "",bowlingArr_data = "";
                String tieArr_data = "-";

                final DataSnapshot SI_singleBall = data.child("undo_ball_data/2nd/"+balls_two);
                final Iterable<DataSnapshot> get_SI_data = SI_singleBall.getChildren();

                for (DataSnapshot pr : get_SI_data) {

                    if (pr.getKey().equals("string_data")) {
                        str_data = pr.getValue().toString();
                    }
                    if (pr.getKey().equals("int_data")) {
                        int_data = pr.getValue().toString();
                    }
                    if (pr.getKey().equals("battingArr_data")) {
                        battingArr_data = pr.getValue().toString();
                    }
                    if (pr.getKey().equals("bowlingArr_data")) {
                        bowlingArr_data = pr.getValue().toString();
                    }
                    if (pr.getKey().equals("tieArr_data")) {
                        tieArr_data = pr.getValue().toString();
                    }
                }



                String status1;

                if (!str_data.equals("")){

                    String [] strD = str_data.split(",");

                    status1 = strD[8];

                }else{

                    // Without second-innings string data the first-innings status is used; field
                    // 12 is never read on this path, so the result text always comes from the
                    // branches below.
                    status1 = status1_one;
                }


                // without second-inning int data the first-inning overs and balls stay in use below
                String scoreOfTeam2,wkt_2,overOfScore;

                if (!int_data.equals("")){

                    String [] intApl = int_data.split(",");

                    scoreOfTeam2 = intApl[0];
                    wkt_2 = intApl[1];
                    // oo_1 and ballsCounter now hold second-innings values; the first-innings
                    // overs string was built above before this overwrite, so that order must be
                    // kept.
                    oo_1 = Integer.parseInt(intApl[2]);
                    ballsCounter = Integer.parseInt(intApl[4]);

                    if (ballsCounter == Integer.parseInt(BallsPerOver)){

                        overOfScore = oo_1+".0";

                    }else{

                        overOfScore = oo_1+"."+ballsCounter;
                    }

                }else{

                    overOfScore = "";
                    scoreOfTeam2 = "";
                    wkt_2 = "";
                }


                String resTeamId,resultDet;


                if (inningStatus.equals("1st")){

                    resultDet = " won the toss and elected to "+ elected_to;
                    resTeamId = toss_win;


                }else {


                    //=======================================//
                    // MATCH RESULT
                    //=======================================//

                    int score;

                    if (!scoreOfTeam2.equals("")){

                        score = Integer.parseInt(scoreOfTeam2);
                    }else{

                        score = 0;
                    }

                    final int n_r = target - score;

                    // Balls left use oo_1 and ballsCounter, which hold second-innings values only
                    // when second-innings int data existed; otherwise the first-innings values are
                    // used.
                    final int n_b;

                    if (ballsCounter == Integer.parseInt(BallsPerOver)){

                        // a full over adds no extra balls
                        n_b = Integer.parseInt(total_overs) * Integer.parseInt(BallsPerOver)
                                - ((oo_1 * Integer.parseInt(BallsPerOver)) + 0);
                    }else{

                        n_b = Integer.parseInt(total_overs) * Integer.parseInt(BallsPerOver)
                                - ((oo_1 * Integer.parseInt(BallsPerOver)) + ballsCounter);
                    }

                    // This path has no abandoned-match check: a completed innings with balls
                    // bowled always gets a win, tie or runs result.
                    if (status1.equals("completed") && SIballs>0) {

                        if (score >= target) {

                            // 2nd INNING TEAM WINS

                            String[] team_A_players = squadOfA.split(",");
                            String[] team_B_players = squadOfB.split(",");

                            int oppositionTeam,finalNumber;

                            if (inningStatus.equals("1st")) {

                                if (team_A_id.equals("Team A")) {

                                    oppositionTeam = team_A_players.length;

                                } else {

                                    oppositionTeam = team_B_players.length;
                                }
                            } else {

                                if (team_B_id.equals("Team A")) {

                                    oppositionTeam = team_A_players.length;

                                } else {

                                    oppositionTeam = team_B_players.length;
                                }

                            }



                            finalNumber = oppositionTeam - 1;

                            resultDet = " won by " + (finalNumber - Integer.parseInt(wkt_2))+ " wickets";
                            resTeamId = secondTeamName;



                        }  else if (score == --target) {

                            // MATCH TIED
                            resultDet = "Match Tied";

                            if (!tieArr_data.equals("-")){

                                String[] superOverData = tieArr_data.split("`");

                                if (superOverData[0].contains("Super Over")){

                                    String superOverInning = superOverData[1];
                                    String superOverStatus = superOverData[2];
                                    String firstSuperTeam = superOverData[3];
                                    String secondSuperTeam = superOverData[4];

                                    int superOverWkt = Integer.parseInt(superOverData[12]);
                                    int superOverScore = Integer.parseInt(superOverData[13]);
                                    int superOverBalls = Integer.parseInt(superOverData[14]);
                                    int secondSuperTarget = Integer.parseInt(superOverData[16]);

                                    String superWinnerTeam = superOverData[24];


                                    if (superOverInning.equals("1st")){

                                        if (firstSuperTeam.equals(team_A_id)){

                                            resultDet = "Match Tied : Super Over : 1st inng : "+firstTeamName+" : "+superOverScore+"/"+superOverWkt+" ("+ superOverBalls +" b)";
                                        }else{

                                            resultDet = "Match Tied : Super Over : 1st inng : "+secondTeamName+" : "+superOverScore+"/"+superOverWkt+" ("+ superOverBalls +" b)";
                                        }
                                    }else{


                                        if (superOverStatus.equals("completed")){

                                            // SUPER OVER COMPLETED

                                            if (superWinnerTeam.equals(team_A_id)){

                                                resultDet = "Match Tied : Tie Winner : "+firstTeamName;

                                            }else if (superWinnerTeam.equals(team_B_id)){

                                                resultDet = "Match Tied : Tie Winner : "+secondTeamName;

                                            }else{
                                                resultDet = "Match Tied : Tie Winner : -";
                                            }

                                        }else{

                                            // SUPER OVER LIVE

                                            if (secondSuperTeam.equals(team_A_id)){

                                                secondSuperTarget = secondSuperTarget+1;

                                                resultDet = "Match Tied : Super Over : "+firstTeamName+" : needs "+(secondSuperTarget-superOverScore)+" runs from "+ (Integer.parseInt(BallsPerOver)-superOverBalls) +" balls";


                                            }else{

                                                secondSuperTarget = secondSuperTarget+1;

                                                resultDet = "Match Tied : Super Over : "+secondTeamName+" : needs "+(secondSuperTarget-superOverScore)+" runs from "+ (Integer.parseInt(BallsPerOver)-superOverBalls) +" balls";

                                            }

                                        }


                                    }


                                }


                                resTeamId = "-";


                            }else{

                                // Here a plain tie also sets resTeamId to a dash explicitly, since
                                // it has no initial value in this handler.
                                resTeamId = "-";
                                resultDet = "Match Tied";

                            }



                        } else {

                            // 1st INNING  TEAM WINS

                            resultDet = " won by " + (target - score) + " runs";
                            resTeamId = firstTeamName;


                        }
                    }
                    else{


                        resultDet = " needs "+n_r+" runs from "+n_b+" balls";
                        resTeamId = secondTeamName;

                    }


                }



                String matchFormat;

                if (Integer.parseInt(total_overs) <= 10){
                    matchFormat = "T10 (1-10 Overs)";
                }else if (Integer.parseInt(total_overs) >10 && Integer.parseInt(total_overs) <= 20){
                    matchFormat = "T20 (11-20 Overs)";
                }else{
                    matchFormat = "OD50 (21-50 Overs)";
                }


                //****************************************************************//
                // CHECK CONDITIONS FOR UPDATING VALUES IN ARRAYLIST
                //****************************************************************//

                    int index = live_arr_MatchId.indexOf(mid);

                    // Only a row already present is overwritten; every list is set at the same
                    // index so they stay aligned.
                    if (index > -1 ) {

                        live_arr_MatchId.set(index, mid);
                        live_arr_mnum.set(index, mnum);
                        live_arr_curInning.set(index, inningStatus);
                        live_arr_BatFirstId.set(index, team_A_id);
                        live_arr_BatSecondId.set(index, team_B_id);
                        live_arr_BatFirstTeam.set(index, firstTeamName);
                        live_arr_BatSecondTeam.set(index, secondTeamName);
                        live_arr_TossTeam.set(index, toss_win);
                        live_arr_resultTeam.set(index, resTeamId);
                        live_arr_resultDetails.set(index, resultDet);
                        live_arr_ground.set(index, ground);
                        live_arr_matchTypes.set(index, match_type);
                        live_arr_format.set(index, matchFormat);
                        live_arr_TotalOvers.set(index, total_overs);
                        live_arr_BallsPerOver.set(index, BallsPerOver);
                        live_arr_MatchStartDate.set(index, matchStartDate);
                        live_arr_scorer.set(index, scorerName);


                        live_arr_FI_score.set(index, iScore);
                        live_arr_FI_wkt.set(index, wkt_1);
                        live_arr_FI_overs.set(index, overOfINgg);
                        live_arr_SI_score.set(index, scoreOfTeam2);
                        live_arr_SI_wkt.set(index, wkt_2);
                        live_arr_SI_overs.set(index, overOfScore);


                        live_arr_FI_squad.set(index, firstTeamSquad);
                        live_arr_SI_squad.set(index, secondTeamSquad);
                        live_arr_FI_captain.set(index, firstTeamCaptain);
                        live_arr_SI_captain.set(index, secondTeamCaptain);

                        live_FI_stringArr_data.set(index, str_data_one);
                        live_FI_intArr_data.set(index, int_data_one);
                        live_FI_battingArr_data.set(index, battingArr_data_one);
                        live_FI_bowlingArr_data.set(index, bowlingArr_data_one);
                        live_SI_stringArr_data.set(index, str_data);
                        live_SI_intArr_data.set(index, int_data);
                        live_SI_battingArr_data.set(index, battingArr_data);
                        live_SI_bowlingArr_data.set(index, bowlingArr_data);

                        ViewMatchesFragment showMatches = new ViewMatchesFragment();
                        showMatches.showOnScreen();

                    }


            }

            // Removes the match from every live list at its index and refreshes the matches tab;
            // an unknown key is ignored.
            @Override
            public void onChildRemoved(DataSnapshot data) {


                String mid = data.getKey().toString();


                int index = live_arr_MatchId.indexOf(mid);

                if (index > -1) {

                    live_arr_MatchId.remove(index);
                    live_arr_mnum.remove(index);
                    live_arr_curInning.remove(index);
                    live_arr_BatFirstId.remove(index);
                    live_arr_BatSecondId.remove(index);
                    live_arr_BatFirstTeam.remove(index);
                    live_arr_BatSecondTeam.remove(index);
                    live_arr_TossTeam.remove(index);
                    live_arr_resultTeam.remove(index);
                    live_arr_resultDetails.remove(index);
                    live_arr_ground.remove(index);
                    live_arr_matchTypes.remove(index);
                    live_arr_format.remove(index);
                    live_arr_TotalOvers.remove(index);
                    live_arr_BallsPerOver.remove(index);
                    live_arr_MatchStartDate.remove(index);
                    live_arr_scorer.remove(index);

                    live_arr_FI_score.remove(index);
                    live_arr_FI_wkt.remove(index);
                    live_arr_FI_overs.remove(index);
                    live_arr_SI_score.remove(index);
                    live_arr_SI_wkt.remove(index);
                    live_arr_SI_overs.remove(index);

                    live_arr_FI_squad.remove(index);
                    live_arr_SI_squad.remove(index);
                    live_arr_FI_captain.remove(index);
                    live_arr_SI_captain.remove(index);

                    live_FI_stringArr_data.remove(index);
                    live_FI_intArr_data.remove(index);
                    live_FI_battingArr_data.remove(index);
                    live_FI_bowlingArr_data.remove(index);
                    live_SI_stringArr_data.remove(index);
                    live_SI_intArr_data.remove(index);
                    live_SI_battingArr_data.remove(index);
                    live_SI_bowlingArr_data.remove(index);

                    ViewMatchesFragment showMatches = new ViewMatchesFragment();
                    showMatches.showOnScreen();

                }

            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });




    }

    // Loads completed matches from the database and keeps the match lists in step as children are
    // added, changed or removed.
    public void retriveCompleted_MatchesData(){

        // Reached only from the points fetch's success path, so getPoints has its table when
        // player-of-the-match scoring runs.
        DatabaseReference dref=grpDatabase.child("CompletedMatches");
        if(NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) {
            dref.keepSynced(true);
        }
        dref.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName)
            {
                // Matches with 14 or fewer children are skipped on add. POM and BallsPerOver are
                // optional and default to a dash and 6; every other child read here must exist.
                if(dataSnapshot.getChildrenCount()>14){
                    String ms_id = dataSnapshot.getKey().toString();
                    String mnum = dataSnapshot.child("MatchNumber").getValue().toString();
                    String batFirst = dataSnapshot.child("Bat_first").getValue().toString();
                    String batSecond = dataSnapshot.child("Bat_second").getValue().toString();
                    String mFormat = dataSnapshot.child("MatchFormat").getValue().toString();
                    String mTypes = dataSnapshot.child("MatchType").getValue().toString();
                    String TotalOvers = dataSnapshot.child("Overs").getValue().toString();
                    String msdate = dataSnapshot.child("MatchStartDate").getValue().toString();
                    String medate = dataSnapshot.child("MatchEndDate").getValue().toString();
                    String Winner = dataSnapshot.child("Winner").getValue().toString();
                    String WinMargin = dataSnapshot.child("Win_Margin").getValue().toString();
                    String TossWin = dataSnapshot.child("Toss_Win").getValue().toString();
                    String electedTo = dataSnapshot.child("electedTo").getValue().toString();
                    String ground = dataSnapshot.child("Ground").getValue().toString();
                    String series = dataSnapshot.child("Series").getValue().toString();
                    String scorer = dataSnapshot.child("scorer").getValue().toString();
                    String POM = dataSnapshot.child("POM").exists() ? dataSnapshot.child("POM").getValue().toString() : "-";
                    String BallsPerOver=dataSnapshot.child("BallsPerOver").exists()? dataSnapshot.child("BallsPerOver").getValue().toString() :"6";

                    // Team names default to the Bat_first and Bat_second values, and every other
                    // innings field to empty text or 0, so a match lacking one innings still
                    // yields a full row.
                    String FI_Captain = "",FI_tmname=batFirst;
                    String TeamPship1="",FI_Overs="",FI_commntryData="",FI_commntryStats="";
                    String FI_Squad="",FI_BattingData="",FI_BowlingData="",FI_extras="",FI_Keeper="",FI_LastOverRuns="";
                    String FI_fastest3050100="",FI_HattrickData="";

                    String SI_Captain = "",SI_tmname=batSecond;
                    String TeamPship2="",SI_Overs="";
                    String SI_Squad="",SI_BattingData="",SI_BowlingData="",SI_extras="",SI_Keeper="",SI_LastOverRuns="";
                    String SI_fastest3050100="",SI_HattrickData="";
                    String SI_commntryData="",SI_commntryStats="";
                    int FI_Score=0,FI_Wkt=0,SI_Score=0,SI_Wkt=0;

                    // Only the 1st and 2nd innings children are read; each listed child must
                    // exist, and Score and Wickets must hold integer text.
                    for (DataSnapshot inngSnapshot : dataSnapshot.child("InningsDetails").getChildren()) {

                        if (inngSnapshot.getKey().equals("1st")){
                            FI_Captain = inngSnapshot.child("Captain").getValue().toString();
                            FI_tmname = inngSnapshot.child("Teamname").getValue().toString();
                            FI_Score = Integer.parseInt(inngSnapshot.child("Score").getValue().toString());
                            FI_Wkt = Integer.parseInt(inngSnapshot.child("Wickets").getValue().toString());
                            FI_Overs = inngSnapshot.child("OversCompleted").getValue().toString();
                            FI_commntryData=inngSnapshot.child("Commentry_data").getValue().toString();
                            FI_commntryStats=inngSnapshot.child("Commentry_stats").getValue().toString();

                            FI_extras = inngSnapshot.child("Extras").getValue().toString();
                            FI_Keeper = inngSnapshot.child("Keeper").getValue().toString();
                            FI_LastOverRuns = inngSnapshot.child("LastOverRuns").getValue().toString();
                            FI_Squad = inngSnapshot.child("Squad").getValue().toString();
                            FI_BattingData = inngSnapshot.child("battingArr_data").getValue().toString();
                            FI_BowlingData = inngSnapshot.child("bowlingArr_data").getValue().toString();
                            FI_fastest3050100= inngSnapshot.child("fastest30s50s100sArr_data").getValue().toString();
                            FI_HattrickData= inngSnapshot.child("hattrickArr_data").getValue().toString();
                            TeamPship1= inngSnapshot.child("pshipArr_data").getValue().toString();
                       }
                        else if (inngSnapshot.getKey().equals("2nd")) {
                            SI_Captain = inngSnapshot.child("Captain").getValue().toString();
                            SI_tmname = inngSnapshot.child("Teamname").getValue().toString();
                            SI_Score = Integer.parseInt(inngSnapshot.child("Score").getValue().toString());
                            SI_Wkt = Integer.parseInt(inngSnapshot.child("Wickets").getValue().toString());
                            SI_Overs = inngSnapshot.child("OversCompleted").getValue().toString();
                            SI_commntryData=inngSnapshot.child("Commentry_data").getValue().toString();
                            SI_commntryStats=inngSnapshot.child("Commentry_stats").getValue().toString();

                            SI_extras = inngSnapshot.child("Extras").getValue().toString();
                            SI_Keeper = inngSnapshot.child("Keeper").getValue().toString();
                            SI_LastOverRuns = inngSnapshot.child("LastOverRuns").getValue().toString();
                            SI_Squad = inngSnapshot.child("Squad").getValue().toString();
                            SI_BattingData = inngSnapshot.child("battingArr_data").getValue().toString();
                            SI_BowlingData = inngSnapshot.child("bowlingArr_data").getValue().toString();
                            SI_fastest3050100= inngSnapshot.child("fastest30s50s100sArr_data").getValue().toString();
                            SI_HattrickData= inngSnapshot.child("hattrickArr_data").getValue().toString();
                            TeamPship2= inngSnapshot.child("pshipArr_data").getValue().toString();
                        }
                    }

                    // Result text shown for the match, built from the winner and the win margin
                    String result=WinMargin;
                    if(!Winner.equals("-")){
                        // With winner X, a tie reads Match Tied. Tie Winner is 'X'. and any other
                        // margin reads 'X' followed by two spaces and the margin; a dash winner
                        // leaves the margin text unchanged.
                        if(WinMargin.equals("Match Tied")) result=result+". Tie Winner is '"+Winner+"'.";
                        else result="'"+Winner+"'  "+WinMargin;
                    }

                    // Only a new match id is appended, and every completed list receives exactly
                    // one entry so the indexes stay aligned.
                    int index=completed_arr_MatchId.indexOf(ms_id);
                    if(index==-1){

                        completed_arr_MatchId.add(ms_id);
                        completed_arr_mnum.add(mnum);
                        completed_arr_TotalOvers.add(TotalOvers);
                        completed_arr_BallsPerOver.add(BallsPerOver);
                        completed_arr_mTypes.add(mTypes);
                        completed_arr_BatFirst.add(batFirst);
                        completed_arr_BatSecond.add(batSecond);
                        completed_arr_format.add(mFormat);
                        completed_arr_MatchStartDate.add(msdate);
                        completed_arr_MatchEndDate.add(medate);
                        completed_arr_Winner.add(Winner);
                        completed_arr_WinMargin.add(WinMargin);
                        completed_arr_TossWin.add(TossWin);
                        completed_arr_electedTo.add(electedTo);
                        completed_arr_ground.add(ground);
                        completed_arr_series.add(series);
                        completed_arr_scorer.add(scorer);
                        completed_arr_result.add(result);
                        completed_arr_POM.add(POM);

                        completed_arr_FI_Captain.add(FI_Captain);
                        completed_arr_FI_tmname.add(FI_tmname);
                        completed_arr_FI_score.add(""+FI_Score);
                        completed_arr_FI_wkt.add(""+FI_Wkt);
                        completed_arr_FI_Overs.add(FI_Overs);
                        completed_arr_FI_extras.add(FI_extras);
                        completed_arr_FI_Keeper.add(FI_Keeper);
                        completed_arr_FI_LastOverRuns.add(FI_LastOverRuns);
                        completed_arr_FI_Squad.add(FI_Squad);
                        completed_arr_FI_BattingData.add(FI_BattingData);
                        completed_arr_FI_BowlingData.add(FI_BowlingData);
                        completed_arr_FI_fastest3050100.add(FI_fastest3050100);
                        completed_arr_FI_HattrickData.add(FI_HattrickData);
                        completed_arr_FI_pshipData.add(TeamPship1);
                        completed_arr_FI_commntryData.add(FI_commntryData);
                        completed_arr_FI_commntryStats.add(FI_commntryStats);

                        completed_arr_SI_Captain.add(SI_Captain);
                        completed_arr_SI_tmname.add(SI_tmname);
                        completed_arr_SI_score.add(""+SI_Score);
                        completed_arr_SI_wkt.add(""+SI_Wkt);
                        completed_arr_SI_Overs.add(SI_Overs);
                        completed_arr_SI_extras.add(SI_extras);
                        completed_arr_SI_Keeper.add(SI_Keeper);
                        completed_arr_SI_LastOverRuns.add(SI_LastOverRuns);
                        completed_arr_SI_Squad.add(SI_Squad);
                        completed_arr_SI_BattingData.add(SI_BattingData);
                        completed_arr_SI_BowlingData.add(SI_BowlingData);
                        completed_arr_SI_fastest3050100.add(SI_fastest3050100);
                        completed_arr_SI_HattrickData.add(SI_HattrickData);
                        completed_arr_SI_pshipData.add(TeamPship2);
                        completed_arr_SI_commntryData.add(SI_commntryData);
                        completed_arr_SI_commntryStats.add(SI_commntryStats);

                        // A player of the match is computed only when none is stored. An external
                        // side's squad is passed as an empty list, so its players get no
                        // appearance points and cannot be found in that side's squad later.
                        if(POM.equals("-")){

                            ArrayList<String> team1Squad=new ArrayList<>();
                            if(!(mTypes.equals("External Match") && batFirst.equals("External Team")))
                                Collections.addAll(team1Squad,FI_Squad.split(","));

                            ArrayList<String> team2Squad=new ArrayList<>();
                            if(!(mTypes.equals("External Match") && batSecond.equals("External Team")))
                                Collections.addAll(team2Squad,SI_Squad.split(","));

                            // getPOM_forMatch writes POM back to this match, which raises
                            // onChildChanged and so stores the new value in completed_arr_POM.
                            getPOM_forMatch(ms_id,mTypes,mFormat,Winner,batFirst,batSecond,FI_tmname,SI_tmname,
                                    FI_BattingData,FI_BowlingData,TeamPship1,team1Squad,
                                    SI_BattingData,SI_BowlingData,TeamPship2,team2Squad);
                        }
                        new ViewMatchesFragment().showOnScreen();

                    }

                }
            }

            // Re-reads the whole match without a child-count guard and overwrites its row; it
            // never recomputes the player of the match and only copies whatever POM holds.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName)
            {
                String ms_id = dataSnapshot.getKey().toString();
                String mnum = dataSnapshot.child("MatchNumber").getValue().toString();
                String batFirst = dataSnapshot.child("Bat_first").getValue().toString();
                String batSecond = dataSnapshot.child("Bat_second").getValue().toString();
                String mFormat = dataSnapshot.child("MatchFormat").getValue().toString();
                String mTypes = dataSnapshot.child("MatchType").getValue().toString();
                String TotalOvers = dataSnapshot.child("Overs").getValue().toString();
                String msdate = dataSnapshot.child("MatchStartDate").getValue().toString();
                String medate = dataSnapshot.child("MatchEndDate").getValue().toString();
                String Winner = dataSnapshot.child("Winner").getValue().toString();
                String WinMargin = dataSnapshot.child("Win_Margin").getValue().toString();
                String TossWin = dataSnapshot.child("Toss_Win").getValue().toString();
                String electedTo = dataSnapshot.child("electedTo").getValue().toString();
                String ground = dataSnapshot.child("Ground").getValue().toString();
                String series = dataSnapshot.child("Series").getValue().toString();
                String scorer = dataSnapshot.child("scorer").getValue().toString();
                String POM = dataSnapshot.child("POM").exists() ? dataSnapshot.child("POM").getValue().toString() : "-";
                String BallsPerOver=dataSnapshot.child("BallsPerOver").exists()? dataSnapshot.child("BallsPerOver").getValue().toString() :"6";

                String FI_Captain = "",FI_tmname=batFirst;
                String TeamPship1="",FI_Overs="",FI_commntryData="",FI_commntryStats="";
                String FI_Squad="",FI_BattingData="",FI_BowlingData="",FI_extras="",FI_Keeper="",FI_LastOverRuns="";
                String FI_fastest3050100="",FI_HattrickData="";

                String SI_Captain = "",SI_tmname=batSecond;
                String TeamPship2="",SI_Overs="";
                String SI_Squad="",SI_BattingData="",SI_BowlingData="",SI_extras="",SI_Keeper="",SI_LastOverRuns="";
                String SI_fastest3050100="",SI_HattrickData="";
                String SI_commntryData="",SI_commntryStats="";
                int FI_Score=0,FI_Wkt=0,SI_Score=0,SI_Wkt=0;

                for (DataSnapshot inngSnapshot : dataSnapshot.child("InningsDetails").getChildren()) {

                    if (inngSnapshot.getKey().equals("1st")){
                        FI_Captain = inngSnapshot.child("Captain").getValue().toString();
                        FI_tmname = inngSnapshot.child("Teamname").getValue().toString();
                        FI_Score = Integer.parseInt(inngSnapshot.child("Score").getValue().toString());
                        FI_Wkt = Integer.parseInt(inngSnapshot.child("Wickets").getValue().toString());
                        FI_Overs = inngSnapshot.child("OversCompleted").getValue().toString();
                        FI_commntryData=inngSnapshot.child("Commentry_data").getValue().toString();
                        FI_commntryStats=inngSnapshot.child("Commentry_stats").getValue().toString();

                        FI_extras = inngSnapshot.child("Extras").getValue().toString();
                        FI_Keeper = inngSnapshot.child("Keeper").getValue().toString();
                        FI_LastOverRuns = inngSnapshot.child("LastOverRuns").getValue().toString();
                        FI_Squad = inngSnapshot.child("Squad").getValue().toString();
                        FI_BattingData = inngSnapshot.child("battingArr_data").getValue().toString();
                        FI_BowlingData = inngSnapshot.child("bowlingArr_data").getValue().toString();
                        FI_fastest3050100= inngSnapshot.child("fastest30s50s100sArr_data").getValue().toString();
                        FI_HattrickData= inngSnapshot.child("hattrickArr_data").getValue().toString();
                        TeamPship1= inngSnapshot.child("pshipArr_data").getValue().toString();
                    }
                    else if (inngSnapshot.getKey().equals("2nd")) {
                        SI_Captain = inngSnapshot.child("Captain").getValue().toString();
                        SI_tmname = inngSnapshot.child("Teamname").getValue().toString();
                        SI_Score = Integer.parseInt(inngSnapshot.child("Score").getValue().toString());
                        SI_Wkt = Integer.parseInt(inngSnapshot.child("Wickets").getValue().toString());
                        SI_Overs = inngSnapshot.child("OversCompleted").getValue().toString();
                        SI_commntryData=inngSnapshot.child("Commentry_data").getValue().toString();
                        SI_commntryStats=inngSnapshot.child("Commentry_stats").getValue().toString();

                        SI_extras = inngSnapshot.child("Extras").getValue().toString();
                        SI_Keeper = inngSnapshot.child("Keeper").getValue().toString();
                        SI_LastOverRuns = inngSnapshot.child("LastOverRuns").getValue().toString();
                        SI_Squad = inngSnapshot.child("Squad").getValue().toString();
                        SI_BattingData = inngSnapshot.child("battingArr_data").getValue().toString();
                        SI_BowlingData = inngSnapshot.child("bowlingArr_data").getValue().toString();
                        SI_fastest3050100= inngSnapshot.child("fastest30s50s100sArr_data").getValue().toString();
                        SI_HattrickData= inngSnapshot.child("hattrickArr_data").getValue().toString();
                        TeamPship2= inngSnapshot.child("pshipArr_data").getValue().toString();
                    }
                }

                // Result text shown for the match, built from the winner and the win margin
                String result=WinMargin;
                if(!Winner.equals("-")){
                    if(WinMargin.equals("Match Tied")) result=result+". Tie Winner is '"+Winner+"'.";
                    else result="'"+Winner+"'  "+WinMargin;
                }

                // Matches not yet listed are ignored on change.
                int index = completed_arr_MatchId.indexOf(ms_id);
                if(index>-1){

                    completed_arr_MatchId.set(index,ms_id);
                    completed_arr_mnum.set(index,mnum);
                    completed_arr_TotalOvers.set(index, TotalOvers);
                    completed_arr_BallsPerOver.set(index, BallsPerOver);
                    completed_arr_mTypes.set(index, mTypes);
                    completed_arr_BatFirst.set(index, batFirst);
                    completed_arr_BatSecond.set(index, batSecond);
                    completed_arr_format.set(index, mFormat);
                    completed_arr_MatchStartDate.set(index, msdate);
                    completed_arr_MatchEndDate.set(index, medate);
                    completed_arr_Winner.set(index, Winner);
                    completed_arr_WinMargin.set(index, WinMargin);
                    completed_arr_TossWin.set(index, TossWin);
                    completed_arr_electedTo.set(index, electedTo);
                    completed_arr_ground.set(index, ground);
                    completed_arr_series.set(index, series);
                    completed_arr_scorer.set(index, scorer);
                    completed_arr_result.set(index, result);
                    completed_arr_POM.set(index, POM);

                    completed_arr_FI_Captain.set(index, FI_Captain);
                    completed_arr_FI_tmname.set(index, FI_tmname);
                    completed_arr_FI_score.set(index, ""+FI_Score);
                    completed_arr_FI_wkt.set(index, ""+FI_Wkt);
                    completed_arr_FI_Overs.set(index, FI_Overs);
                    completed_arr_FI_extras.set(index, FI_extras);
                    completed_arr_FI_Keeper.set(index, FI_Keeper);
                    completed_arr_FI_LastOverRuns.set(index, FI_LastOverRuns);
                    completed_arr_FI_Squad.set(index, FI_Squad);
                    completed_arr_FI_BattingData.set(index, FI_BattingData);
                    completed_arr_FI_BowlingData.set(index, FI_BowlingData);
                    completed_arr_FI_fastest3050100.set(index, FI_fastest3050100);
                    completed_arr_FI_HattrickData.set(index, FI_HattrickData);
                    completed_arr_FI_pshipData.set(index, TeamPship1);
                    completed_arr_FI_commntryData.set(index, FI_commntryData);
                    completed_arr_FI_commntryStats.set(index, FI_commntryStats);

                    completed_arr_SI_Captain.set(index, SI_Captain);
                    completed_arr_SI_tmname.set(index, SI_tmname);
                    completed_arr_SI_score.set(index, ""+SI_Score);
                    completed_arr_SI_wkt.set(index, ""+SI_Wkt);
                    completed_arr_SI_Overs.set(index, SI_Overs);
                    completed_arr_SI_extras.set(index, SI_extras);
                    completed_arr_SI_Keeper.set(index, SI_Keeper);
                    completed_arr_SI_LastOverRuns.set(index, SI_LastOverRuns);
                    completed_arr_SI_Squad.set(index, SI_Squad);
                    completed_arr_SI_BattingData.set(index, SI_BattingData);
                    completed_arr_SI_BowlingData.set(index, SI_BowlingData);
                    completed_arr_SI_fastest3050100.set(index, SI_fastest3050100);
                    completed_arr_SI_HattrickData.set(index, SI_HattrickData);
                    completed_arr_SI_pshipData.set(index, TeamPship2);
                    completed_arr_SI_commntryData.set(index, SI_commntryData);
                    completed_arr_SI_commntryStats.set(index, SI_commntryStats);
                    new ViewMatchesFragment().showOnScreen();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError){ }
            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName){}
            // Removes the match from every completed list at one index so they stay aligned, then
            // refreshes the matches tab.
            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot){
                String ms_id=dataSnapshot.getKey().toString();
                int index=completed_arr_MatchId.indexOf(ms_id);
                if(index>-1){

                    completed_arr_MatchId.remove(index);
                    completed_arr_mnum.remove(index);
                    completed_arr_TotalOvers.remove(index);
                    completed_arr_BallsPerOver.remove(index);
                    completed_arr_mTypes.remove(index);
                    completed_arr_BatFirst.remove(index);
                    completed_arr_BatSecond.remove(index);
                    completed_arr_format.remove(index);
                    completed_arr_MatchStartDate.remove(index);
                    completed_arr_MatchEndDate.remove(index);
                    completed_arr_Winner.remove(index);
                    completed_arr_WinMargin.remove(index);
                    completed_arr_TossWin.remove(index);
                    completed_arr_electedTo.remove(index);
                    completed_arr_ground.remove(index);
                    completed_arr_series.remove(index);
                    completed_arr_scorer.remove(index);
                    completed_arr_result.remove(index);
                    completed_arr_POM.remove(index);

                    completed_arr_FI_Captain.remove(index);
                    completed_arr_FI_tmname.remove(index);
                    completed_arr_FI_score.remove(index);
                    completed_arr_FI_wkt.remove(index);
                    completed_arr_FI_Overs.remove(index);
                    completed_arr_FI_extras.remove(index);
                    completed_arr_FI_Keeper.remove(index);
                    completed_arr_FI_LastOverRuns.remove(index);
                    completed_arr_FI_Squad.remove(index);
                    completed_arr_FI_BattingData.remove(index);
                    completed_arr_FI_BowlingData.remove(index);
                    completed_arr_FI_fastest3050100.remove(index);
                    completed_arr_FI_HattrickData.remove(index);
                    completed_arr_FI_pshipData.remove(index);
                    completed_arr_FI_commntryData.remove(index);
                    completed_arr_FI_commntryStats.remove(index);

                    completed_arr_SI_Captain.remove(index);
                    completed_arr_SI_tmname.remove(index);
                    completed_arr_SI_score.remove(index);
                    completed_arr_SI_wkt.remove(index);
                    completed_arr_SI_Overs.remove(index);
                    completed_arr_SI_extras.remove(index);
                    completed_arr_SI_Keeper.remove(index);
                    completed_arr_SI_LastOverRuns.remove(index);
                    completed_arr_SI_Squad.remove(index);
                    completed_arr_SI_BattingData.remove(index);
                    completed_arr_SI_BowlingData.remove(index);
                    completed_arr_SI_fastest3050100.remove(index);
                    completed_arr_SI_HattrickData.remove(index);
                    completed_arr_SI_pshipData.remove(index);
                    completed_arr_SI_commntryData.remove(index);
                    completed_arr_SI_commntryStats.remove(index);

                    new ViewMatchesFragment().showOnScreen();
                }
            }
        });
    }

    /**
     * Keeps scorerUserID_arr equal to the keys under Scorerss. When the node is empty and group
     * details have loaded, the creator is written as a scorer, at once if creator is known,
     * otherwise in one attempt 3 seconds later if it has been filled by then.
     */
    public void retriveAllScorers() {
        // Created here rather than in initialiseAll_arrays, so checkUserIsScorer depends on this
        // method having run; the listener replaces the list on every change.
        scorerUserID_arr = new ArrayList<>();
        DatabaseReference databaseReference = grpDatabase.child("Scorerss");
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) {
            databaseReference.keepSynced(true);
        }
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                scorerUserID_arr = new ArrayList<>();
                if (dataSnapshot.hasChildren()) {
                    for (DataSnapshot postsnap : dataSnapshot.getChildren()) {
                        String key = postsnap.getKey().toString();
                        Log.d("scorerrs", key);
                        scorerUserID_arr.add(key);
                    }
                    checkUserIsScorer();
                }

                else {
                    // once the tour data has loaded, make sure the creator is listed as a scorer
                    if(TourDataExist.equals("yes")){
                        if (creator.equals("")) {
                            // One delayed attempt on the current thread's looper; if creator is
                            // still empty after 3000 ms nothing is written.
                            new android.os.Handler().postDelayed(
                                    new Runnable() {
                                        public void run() {

                                            if (!creator.equals("")) {
                                                grpDatabase.child("Scorerss").child(creator).setValue(true);

                                            }

                                        }
                                    },
                                    3000);
                        } else {
                            grpDatabase.child("Scorerss").child(creator).setValue(true);

                        }
                    }

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

        });

    }
    /**
     * Keeps follower ids and device tokens in step with Followerss and stores the follower count
     * in Groups_Details. An empty node, once details have loaded, gets the creator added with
     * their device token from Users, or a dash when that user has no token.
     */
    public void retriveAllFollowers() {
        DatabaseReference databaseReference = grpDatabase.child("Followerss");
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) {
            databaseReference.keepSynced(true);
        }
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChildren()) {
                    // The lists are rebuilt only when followers exist; when the node becomes empty
                    // the previous lists stay as they were.
                    followerUserID_arr = new ArrayList<>();
                    followerToken_arr = new ArrayList<>();
                    String key, value;
                    for (DataSnapshot postsnap : dataSnapshot.getChildren()) {
                        key = postsnap.getKey().toString();
                        value = postsnap.getValue().toString();
                        if (followerUserID_arr.indexOf(key) == -1) {
                            followerUserID_arr.add(key);
                            followerToken_arr.add(value);
                        }
                    }
                    final Map<String, Object> ditem = new HashMap<>();
                    // getChildrenCount counts every child of the node, so followCount equals the
                    // number of followers stored.
                    ditem.put("followCount", dataSnapshot.getChildrenCount());
                    mDatabase.child("Groups_Details").child(grpid).updateChildren(ditem);
                }else {
                    // once the tour data has loaded, make sure the creator is listed as a follower
                    if(TourDataExist.equals("yes")){
                        // If creator is not known yet, one attempt is made after 3000 ms, reading
                        // the creator's user node then.
                        if (creator.equals("")) {
                            new android.os.Handler().postDelayed(
                                    new Runnable() {
                                        public void run() {
                                            mDatabase.child("Users").child(creator).addListenerForSingleValueEvent(new ValueEventListener() {
                                                @Override
                                                public void onDataChange(DataSnapshot ds) {
                                                    // Only a Users entry that has children leads to a
                                                    // write; the token falls back to a dash when
                                                    // device_token is absent.
                                                    if (ds.hasChildren()) {
                                                        String device_token_str = ds.hasChild("device_token") ? ds.child("device_token").getValue().toString() : "-";
                                                        if (!creator.equals("")) {
                                                            grpDatabase.child("Followerss").child(creator).setValue(device_token_str);

                                                        }

                                                    }

                                                }

                                                @Override
                                                public void onCancelled(DatabaseError databaseError) {
                                                }
                                            });
                                        }
                                    },
                                    3000);

                        } else {


                            mDatabase.child("Users").child(creator).addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot ds) {
                                    if (ds.hasChildren()) {
                                        String device_token_str = ds.hasChild("device_token") ? ds.child("device_token").getValue().toString() : "-";
                                        if (!creator.equals("")) {
                                            grpDatabase.child("Followerss").child(creator).setValue(device_token_str);

                                        }

                                    }

                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                }
                            });
                        }
                    }

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

        });

    }


    /**
     * Current time as text in the pattern dd-MMM-yyyy hh:mm:ss aa, that is two-digit day, short
     * month name, four-digit year, 12-hour clock and an AM or PM marker, in the default locale and
     * time zone.
     */
    public static String getCurrentDatetime() {
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }

    /**
     * Picks the player of the match for a completed match and saves it with savePOM_database.
     * Batting, bowling and partnership strings of both innings are split into per-player columns;
     * each qualifying achievement adds a triple of player, category and multiplier, and each
     * player's total is the sum of getPoints(category, format) times multiplier. The top three
     * totals are then compared by rules that favour SelectedTeam, which the caller fills with the
     * match winner.
     */
    public void getPOM_forMatch(final String MatchId, String MatchType, final String OverType, final String SelectedTeam,
                                final String team1_team_type, final String team2_team_type, final String Team1Name, final String Team2Name,
                                final String TeamAname_battingstats, final String TeamBname_bowlingstats, final String TeamAname_fieldingstats, final ArrayList<String> Team1Players,
                                final String teamB_battingstats, final String TeamA_bowlingstats, final String teamB_fieldingstats, final ArrayList<String> Team2Players){
        ///Batting
        String SelectedteamType="Our Team";

        // When an external match was won by the external side, nothing is scored and the stored
        // value is Given to Opposite Team.
        if (MatchType.equals("External Match") &&
                ((team1_team_type.equals("External Team") && Team1Name.equals(SelectedTeam))
                        || (team2_team_type.equals("External Team") && Team2Name.equals(SelectedTeam)) ) ) {
            SelectedteamType="External Team";
        }
        if (MatchType.equals("Internal Match") || (MatchType.equals("External Match")&&SelectedteamType.equals("Our Team") )){
            // Batting data is backtick-separated into comma-separated columns read by position:
            // name, runs, balls, strike rate, the two columns used as multipliers for categories 2
            // and 3, how out, two fielders and the bowler. String.split always returns at least
            // one element, so the length check always passes and columns 0 to 9 must all be
            // present.
            String[] splittedBattingDataTeamA=TeamAname_battingstats.split("`");
            ArrayList<String> BattingNameTeamA = new ArrayList<>();
            ArrayList<String> BattingRunsScoredTeamA = new ArrayList<>();
            ArrayList<String> BattingBallsPlayedTeamA = new ArrayList<>();
            ArrayList<String> BattingSRTeamA = new ArrayList<>();
            ArrayList<String> Battingliststats44teamA = new ArrayList<>();
            ArrayList<String> Battingliststats66teamA = new ArrayList<>();
            ArrayList<String> BattingHowOutTeamA = new ArrayList<>();
            ArrayList<String> BattingFielder1TeamA = new ArrayList<>();
            ArrayList<String> BattingFielder2TeamA = new ArrayList<>();
            ArrayList<String> BattingBowlerTeamA = new ArrayList<>();
            if(splittedBattingDataTeamA.length>0)
            {
                Collections.addAll(BattingNameTeamA, splittedBattingDataTeamA[0].split(","));
                Collections.addAll(BattingRunsScoredTeamA, splittedBattingDataTeamA[1].split(","));
                Collections.addAll(BattingBallsPlayedTeamA, splittedBattingDataTeamA[2].split(","));
                Collections.addAll(BattingSRTeamA, splittedBattingDataTeamA[3].split(","));
                Collections.addAll(Battingliststats44teamA, splittedBattingDataTeamA[4].split(","));
                Collections.addAll(Battingliststats66teamA, splittedBattingDataTeamA[5].split(","));
                Collections.addAll(BattingHowOutTeamA, splittedBattingDataTeamA[6].split(","));
                Collections.addAll(BattingFielder1TeamA, splittedBattingDataTeamA[7].split(","));
                Collections.addAll(BattingFielder2TeamA, splittedBattingDataTeamA[8].split(","));
                Collections.addAll(BattingBowlerTeamA, splittedBattingDataTeamA[9].split(","));
            }

            ///Fielding
            String[] splittedfieldingDataTeamA=TeamAname_fieldingstats.split("`");
            // At the call site this string is the first innings' partnership data; only columns 0
            // to 2 (two player names and a runs value that may carry an asterisk) are used, but
            // indexes up to 8 must exist.
            ArrayList<String> FieldingNameTeamA = new ArrayList<>();
            ArrayList<String> FieldingName2TeamA = new ArrayList<>();
            ArrayList<String> FieldingRunsTeamA = new ArrayList<>();
            ArrayList<String> Fielding3TeamA = new ArrayList<>();
            ArrayList<String> Fielding4TeamA = new ArrayList<>();
            ArrayList<String> Fielding5TeamA = new ArrayList<>();
            ArrayList<String> Fielding6TeamA = new ArrayList<>();
            ArrayList<String> Fielding7TeamA = new ArrayList<>();
            ArrayList<String> Fielding8TeamA = new ArrayList<>();


            if(splittedfieldingDataTeamA.length>0)
            {
                Collections.addAll(FieldingNameTeamA, splittedfieldingDataTeamA[0].split(","));
                Collections.addAll(FieldingName2TeamA, splittedfieldingDataTeamA[1].split(","));
                Collections.addAll(FieldingRunsTeamA, splittedfieldingDataTeamA[2].split(","));
                Collections.addAll(Fielding3TeamA, splittedfieldingDataTeamA[3].split(","));
                Collections.addAll(Fielding4TeamA, splittedfieldingDataTeamA[4].split(","));
                Collections.addAll(Fielding5TeamA, splittedfieldingDataTeamA[5].split(","));
                Collections.addAll(Fielding6TeamA, splittedfieldingDataTeamA[6].split(","));
                Collections.addAll(Fielding7TeamA, splittedfieldingDataTeamA[7].split(","));
                Collections.addAll(Fielding8TeamA, splittedfieldingDataTeamA[8].split(","));
            }


            ///Bowling
            String[] splittedBowlingDatateamB=TeamBname_bowlingstats.split("`");
            // First-innings bowling rows, bowled by the side that batted second. Columns used are
            // 0 name, 1 overs, 2 maidens, 4 wickets, 5 economy, 6 wides, 7 no-balls and 8 the
            // count for category 68; indexes 9 and 10 must exist but are not used.
            ArrayList<String> BowlingNameteamB = new ArrayList<>();
            ArrayList<String> BowlingOverteamB = new ArrayList<>();
            ArrayList<String> BowlingMaidenteamB = new ArrayList<>();
            ArrayList<String> BowlingRunsGiventeamB = new ArrayList<>();
            ArrayList<String> BowlingWicketsteamB = new ArrayList<>();
            ArrayList<String> BowlingEconomyteamB = new ArrayList<>();
            ArrayList<String> BowlingWideBallsteamB = new ArrayList<>();
            ArrayList<String> BowlingNoBallsteamB = new ArrayList<>();
            ArrayList<String> BowlingByeteamB = new ArrayList<>();
            ArrayList<String> Bowling9teamB = new ArrayList<>();
            ArrayList<String> Bowling10teamB = new ArrayList<>();
            if(splittedBowlingDatateamB.length>0)
            {
                Collections.addAll(BowlingNameteamB, splittedBowlingDatateamB[0].split(","));
                Collections.addAll(BowlingOverteamB, splittedBowlingDatateamB[1].split(","));
                Collections.addAll(BowlingMaidenteamB, splittedBowlingDatateamB[2].split(","));
                Collections.addAll(BowlingRunsGiventeamB, splittedBowlingDatateamB[3].split(","));
                Collections.addAll(BowlingWicketsteamB, splittedBowlingDatateamB[4].split(","));
                Collections.addAll(BowlingEconomyteamB, splittedBowlingDatateamB[5].split(","));
                Collections.addAll(BowlingWideBallsteamB, splittedBowlingDatateamB[6].split(","));
                Collections.addAll(BowlingNoBallsteamB, splittedBowlingDatateamB[7].split(","));
                Collections.addAll(BowlingByeteamB, splittedBowlingDatateamB[8].split(","));
                Collections.addAll(Bowling9teamB, splittedBowlingDatateamB[9].split(","));
                Collections.addAll(Bowling10teamB, splittedBowlingDatateamB[10].split(","));

            }


            // Second-innings batting in the same ten-column layout.
            String[] splittedBattingDataTeamB=teamB_battingstats.split("`");
            ArrayList<String> BattingNameTeamB = new ArrayList<>();
            ArrayList<String> BattingRunsScoredTeamB = new ArrayList<>();
            ArrayList<String> BattingBallsPlayedTeamB = new ArrayList<>();
            ArrayList<String> BattingSRTeamB = new ArrayList<>();
            ArrayList<String> Battingliststats44teamB = new ArrayList<>();
            ArrayList<String> Battingliststats66teamB = new ArrayList<>();
            ArrayList<String> BattingHowOutTeamB = new ArrayList<>();
            ArrayList<String> BattingFielder1TeamB = new ArrayList<>();
            ArrayList<String> BattingFielder2TeamB = new ArrayList<>();
            ArrayList<String> BattingBowlerTeamB = new ArrayList<>();
            if(splittedBattingDataTeamB.length>0)
            {
                Collections.addAll(BattingNameTeamB, splittedBattingDataTeamB[0].split(","));
                Collections.addAll(BattingRunsScoredTeamB, splittedBattingDataTeamB[1].split(","));
                Collections.addAll(BattingBallsPlayedTeamB, splittedBattingDataTeamB[2].split(","));
                Collections.addAll(BattingSRTeamB, splittedBattingDataTeamB[3].split(","));
                Collections.addAll(Battingliststats44teamB, splittedBattingDataTeamB[4].split(","));
                Collections.addAll(Battingliststats66teamB, splittedBattingDataTeamB[5].split(","));
                Collections.addAll(BattingHowOutTeamB, splittedBattingDataTeamB[6].split(","));
                Collections.addAll(BattingFielder1TeamB, splittedBattingDataTeamB[7].split(","));
                Collections.addAll(BattingFielder2TeamB, splittedBattingDataTeamB[8].split(","));
                Collections.addAll(BattingBowlerTeamB, splittedBattingDataTeamB[9].split(","));
            }

            ///fielding
            String[] splittedfieldingDataTeamB=teamB_fieldingstats.split("`");
            // Second-innings partnership data in the same layout as the first.
            ArrayList<String> FieldingNameTeamB = new ArrayList<>();
            ArrayList<String> FieldingName2TeamB = new ArrayList<>();
            ArrayList<String> FieldingRunsTeamB = new ArrayList<>();
            ArrayList<String> Fielding3TeamB = new ArrayList<>();
            ArrayList<String> Fielding4TeamB = new ArrayList<>();
            ArrayList<String> Fielding5TeamB = new ArrayList<>();
            ArrayList<String> Fielding6TeamB = new ArrayList<>();
            ArrayList<String> Fielding7TeamB = new ArrayList<>();
            ArrayList<String> Fielding8TeamB = new ArrayList<>();


            if(splittedfieldingDataTeamB.length>0)
            {
                Collections.addAll(FieldingNameTeamB, splittedfieldingDataTeamB[0].split(","));
                Collections.addAll(FieldingName2TeamB, splittedfieldingDataTeamB[1].split(","));
                Collections.addAll(FieldingRunsTeamB, splittedfieldingDataTeamB[2].split(","));
                Collections.addAll(Fielding3TeamB, splittedfieldingDataTeamB[3].split(","));
                Collections.addAll(Fielding4TeamB, splittedfieldingDataTeamB[4].split(","));
                Collections.addAll(Fielding5TeamB, splittedfieldingDataTeamB[5].split(","));
                Collections.addAll(Fielding6TeamB, splittedfieldingDataTeamB[6].split(","));
                Collections.addAll(Fielding7TeamB, splittedfieldingDataTeamB[7].split(","));
                Collections.addAll(Fielding8TeamB, splittedfieldingDataTeamB[8].split(","));
            }


            ///Bowling
            String[] splittedBowlingDataTeamA=TeamA_bowlingstats.split("`");
            // Second-innings bowling, by the side that batted first, in the same eleven-column
            // layout.
            ArrayList<String> BowlingNameTeamA = new ArrayList<>();
            ArrayList<String> BowlingOverTeamA = new ArrayList<>();
            ArrayList<String> BowlingMaidenTeamA = new ArrayList<>();
            ArrayList<String> BowlingRunsGivenTeamA = new ArrayList<>();
            ArrayList<String> BowlingWicketsTeamA = new ArrayList<>();
            ArrayList<String> BowlingEconomyTeamA = new ArrayList<>();
            ArrayList<String> BowlingWideBallsTeamA = new ArrayList<>();
            ArrayList<String> BowlingNoBallsTeamA = new ArrayList<>();
            ArrayList<String> BowlingByeTeamA = new ArrayList<>();
            ArrayList<String> Bowling9TeamA = new ArrayList<>();
            ArrayList<String> Bowling10TeamA = new ArrayList<>();
            if(splittedBowlingDataTeamA.length>0)
            {
                Collections.addAll(BowlingNameTeamA, splittedBowlingDataTeamA[0].split(","));
                Collections.addAll(BowlingOverTeamA, splittedBowlingDataTeamA[1].split(","));
                Collections.addAll(BowlingMaidenTeamA, splittedBowlingDataTeamA[2].split(","));
                Collections.addAll(BowlingRunsGivenTeamA, splittedBowlingDataTeamA[3].split(","));
                Collections.addAll(BowlingWicketsTeamA, splittedBowlingDataTeamA[4].split(","));
                Collections.addAll(BowlingEconomyTeamA, splittedBowlingDataTeamA[5].split(","));
                Collections.addAll(BowlingWideBallsTeamA, splittedBowlingDataTeamA[6].split(","));
                Collections.addAll(BowlingNoBallsTeamA, splittedBowlingDataTeamA[7].split(","));
                Collections.addAll(BowlingByeTeamA, splittedBowlingDataTeamA[8].split(","));
                Collections.addAll(Bowling9TeamA, splittedBowlingDataTeamA[9].split(","));
                Collections.addAll(Bowling10TeamA, splittedBowlingDataTeamA[10].split(","));

            }

            // Thresholds by format: minBalls gates the strike-rate categories, minOvers gates the
            // economy categories and MaxPointsDiff limits how far behind the top total a
            // winning-side player may be. The T10 values are also the defaults for an unknown
            // format; Test Match drops both minimums to 0.
            int minBalls=5;
            int minOvers=1;
            int MaxPointsDiff=10;
            if(OverType.equals("T10 (1-10 Overs)")){
                minBalls=5;
                minOvers=1;
                MaxPointsDiff=10;
            }else if(OverType.equals("T20 (11-20 Overs)")){
                minBalls=10;
                minOvers=2;
                MaxPointsDiff=20;
            }else if(OverType.equals("OD50 (21-50 Overs)")){
                minBalls=20;
                minOvers=3;
                MaxPointsDiff=30;
            }else if(OverType.equals("Test Match")){
                minBalls=0;
                minOvers=0;
                MaxPointsDiff=50;
            }


            // Three parallel lists: the player credited, the category id looked up in the points
            // table, and the multiplier for that category's points.
            ArrayList<String> Categories = new ArrayList<>();
            ArrayList<String> Points = new ArrayList<>();
            ArrayList<String> CategoryPoints = new ArrayList<>();

            //Batting A

            if (!team1_team_type.equals("External Team")) {
                // Each first-innings batter with a name can earn category 1 with runs as
                // multiplier, 2 and 3 with columns 4 and 5 as multipliers, 4 for zero runs when
                // not out is absent, 5 when not out, one strike-rate band 6 to 11 once minBalls
                // were faced, and one runs band 12 to 30. For example 34 runs off 20 balls at
                // strike rate 170 in T20 earns 1 times 34, band 9 and band 15.
                for (int i = 0; i <BattingNameTeamA.size() ; i++) {
                    if (BattingNameTeamA.get(i).equals("") ){

                    }else{
                        Log.d("ksjhfshg",MatchId);
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>0){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("1");
                            Points.add(BattingRunsScoredTeamA.get(i));
                        }
                        if (Integer.parseInt(Battingliststats44teamA.get(i))>0){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("2");
                            Points.add(Battingliststats44teamA.get(i));
                        }
                        if (Integer.parseInt(Battingliststats66teamA.get(i))>0){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("3");
                            Points.add(Battingliststats66teamA.get(i));
                        }
                        // The bounds check treats a missing how-out entry as out.
                        boolean notOutA = i < BattingHowOutTeamA.size() && BattingHowOutTeamA.get(i).equals("not out");
                        if ((Integer.parseInt(BattingRunsScoredTeamA.get(i))==0) && !notOutA){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("4");
                            Points.add("1");
                        }
                        if (notOutA){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("5");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamA.get(i))>=minBalls) && (Double.parseDouble(BattingSRTeamA.get(i))>0 && Double.parseDouble(BattingSRTeamA.get(i))<50)){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("6");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamA.get(i))>=minBalls) && (Double.parseDouble(BattingSRTeamA.get(i))>=50 && Double.parseDouble(BattingSRTeamA.get(i))<100)){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("7");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamA.get(i))>=minBalls) && (Double.parseDouble(BattingSRTeamA.get(i))>=100 && Double.parseDouble(BattingSRTeamA.get(i))<150)){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("8");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamA.get(i))>=minBalls) && (Double.parseDouble(BattingSRTeamA.get(i))>=150 && Double.parseDouble(BattingSRTeamA.get(i))<200)){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("9");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamA.get(i))>=minBalls) && (Double.parseDouble(BattingSRTeamA.get(i))>=200 && Double.parseDouble(BattingSRTeamA.get(i))<250)){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("10");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamA.get(i))>=minBalls) && (Double.parseDouble(BattingSRTeamA.get(i))>=250)){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("11");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=10 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<20){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("12");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=20 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<25){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("13");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=25 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<30){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("14");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=30 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<50){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("15");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=50 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<75){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("16");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=75 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<100){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("17");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=100 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<125){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("18");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=125 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<150){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("19");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=150 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<175){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("20");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=175 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<200){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("21");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=200 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<225){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("22");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=225 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<250){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("23");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=250 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<275){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("24");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=275 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<300){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("25");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=300 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<325){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("26");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=325 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<350){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("27");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=350 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<375){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("28");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=375 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<400){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("29");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=400){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("30");
                            Points.add("1");
                        }

                    }
                }
            }




            ////Batting B
            if (!team2_team_type.equals("External Team")) {
                // Same rules for second-innings batters, applied unless team 2 is an external
                // side.
                for (int i = 0; i < BattingNameTeamB.size(); i++) {
                    if (BattingNameTeamB.get(i).equals("")) {

                    } else {

                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) > 0) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("1");
                            Points.add(BattingRunsScoredTeamB.get(i));
                        }
                        if (Integer.parseInt(Battingliststats44teamB.get(i)) > 0) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("2");
                            Points.add(Battingliststats44teamB.get(i));
                        }
                        if (Integer.parseInt(Battingliststats66teamB.get(i)) > 0) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("3");
                            Points.add(Battingliststats66teamB.get(i));
                        }
                        boolean notOutB = i < BattingHowOutTeamB.size() && BattingHowOutTeamB.get(i).equals("not out");
                        if ((Integer.parseInt(BattingRunsScoredTeamB.get(i)) == 0) && !notOutB) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("4");
                            Points.add("1");
                        }
                        if (notOutB) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("5");
                            Points.add("1");
                        }
                        Log.d("StringMatchId", "" + MatchId);
                        if ((Integer.parseInt(BattingBallsPlayedTeamB.get(i)) >= minBalls) && (Double.parseDouble(BattingSRTeamB.get(i)) > 0 && Double.parseDouble(BattingSRTeamB.get(i)) < 50)) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("6");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamB.get(i)) >= minBalls) && (Double.parseDouble(BattingSRTeamB.get(i)) >= 50 && Double.parseDouble(BattingSRTeamB.get(i)) < 100)) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("7");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamB.get(i)) >= minBalls) && (Double.parseDouble(BattingSRTeamB.get(i)) >= 100 && Double.parseDouble(BattingSRTeamB.get(i)) < 150)) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("8");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamB.get(i)) >= minBalls) && (Double.parseDouble(BattingSRTeamB.get(i)) >= 150 && Double.parseDouble(BattingSRTeamB.get(i)) < 200)) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("9");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamB.get(i)) >= minBalls) && (Double.parseDouble(BattingSRTeamB.get(i)) >= 200 && Double.parseDouble(BattingSRTeamB.get(i)) < 250)) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("10");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamB.get(i)) >= minBalls) && (Double.parseDouble(BattingSRTeamB.get(i)) >= 250)) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("11");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 10 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 20) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("12");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 20 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 25) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("13");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 25 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 30) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("14");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 30 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 50) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("15");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 50 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 75) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("16");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 75 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 100) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("17");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 100 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 125) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("18");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 125 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 150) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("19");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 150 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 175) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("20");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 175 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 200) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("21");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 200 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 225) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("22");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 225 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 250) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("23");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 250 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 275) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("24");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 275 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 300) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("25");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 300 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 325) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("26");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 325 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 350) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("27");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 350 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 375) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("28");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 375 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 400) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("29");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 400) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("30");
                            Points.add("1");
                        }

                    }
                }
            }

            ////Fielding A
            if (!team1_team_type.equals("External Team")){
                // Rows come from the first-innings partnership string and are credited only when
                // team 1 is not an external side.
                for (int i = 0; i <FieldingNameTeamA.size() ; i++) {
                    if (FieldingNameTeamA.get(i).equals("") ){

                    }else{
                        int NumberOfRuns;
                        // An asterisk in the runs value is removed before parsing, so 45* counts
                        // as 45.
                        if (FieldingRunsTeamA.get(i).contains("*")) {
                            NumberOfRuns=Integer.parseInt(FieldingRunsTeamA.get(i).replace("*",""));
                        }else{
                            NumberOfRuns=Integer.parseInt(FieldingRunsTeamA.get(i));
                        }
                        // Run bands 31 to 42 start at 15 and do not overlap. Below 15 earns
                        // nothing. Both names on the row get the same category, so one row credits
                        // two players. For example, a score of 45 gives category 33 to each of
                        // them.
                        if (NumberOfRuns>=15 && NumberOfRuns<25){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("31");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("31");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=25 && NumberOfRuns<40){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("32");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("32");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=40 && NumberOfRuns<50){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("33");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("33");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=50 && NumberOfRuns<75){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("34");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("34");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=75 && NumberOfRuns<100){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("35");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("35");
                            Points.add("1");
                        }

                        if (NumberOfRuns>=100 && NumberOfRuns<150){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("36");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("36");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=150 && NumberOfRuns<200){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("37");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("37");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=200 && NumberOfRuns<250){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("38");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("38");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=250 && NumberOfRuns<300){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("39");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("39");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=300 && NumberOfRuns<350){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("40");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("40");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=350 && NumberOfRuns<400){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("41");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("41");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=400){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("42");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("42");
                            Points.add("1");
                        }
                    }
                }
            }
            ////Fielding B
            if (!team2_team_type.equals("External Team")){
                // Same run scoring for team B's fielding rows, guarded by team 2's type.
                for (int i = 0; i <FieldingNameTeamB.size() ; i++) {
                    if (FieldingNameTeamB.get(i).equals("") ){

                    }else{
                        int NumberOfRuns;
                        if (FieldingRunsTeamB.get(i).contains("*")) {
                            NumberOfRuns=Integer.parseInt(FieldingRunsTeamB.get(i).replace("*",""));
                        }else{
                            NumberOfRuns=Integer.parseInt(FieldingRunsTeamB.get(i));
                        }
                        if (NumberOfRuns>=15 && NumberOfRuns<25){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("31");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("31");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=25 && NumberOfRuns<40){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("32");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("32");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=40 && NumberOfRuns<50){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("33");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("33");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=50 && NumberOfRuns<75){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("34");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("34");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=75 && NumberOfRuns<100){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("35");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("35");
                            Points.add("1");
                        }

                        if (NumberOfRuns>=100 && NumberOfRuns<150){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("36");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("36");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=150 && NumberOfRuns<200){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("37");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("37");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=200 && NumberOfRuns<250){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("38");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("38");
                            Points.add("1");
                        }

                        if (NumberOfRuns>=250 && NumberOfRuns<300){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("39");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("39");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=300 && NumberOfRuns<350){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("40");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("40");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=350 && NumberOfRuns<400){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("41");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("41");
                            Points.add("1");
                        }
                        if (NumberOfRuns>=400){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("42");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("42");
                            Points.add("1");
                        }

                    }
                }
            }


            //// B Bowling
            if (!team2_team_type.equals("External Team")){
                // Each first-innings bowler can earn category 43 with wickets as multiplier, one
                // exact-haul bonus 44 to 52 for 2 to 10 wickets, 53 per wide, 54 per maiden, 67
                // per no-ball, 68 per count in column 8, and one economy band 55 to 66 once
                // minOvers is reached. For example 3 wickets, 1 wide and economy 6.5 over 4 overs
                // in T20 gives 43 times 3, 45, 53 times 1 and band 60.
                for (int i = 0; i <BowlingNameteamB.size() ; i++) {
                    if (BowlingNameteamB.get(i).equals("") ){

                    }else{

                        int NumberOfWickets = Integer.parseInt(BowlingWicketsteamB.get(i));
                        if (NumberOfWickets > 0) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("43");
                            Points.add("" + NumberOfWickets);
                        }
                        if (NumberOfWickets == 2) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("44");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 3) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("45");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 4) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("46");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 5) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("47");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 6) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("48");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 7) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("49");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 8) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("50");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 9) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("51");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 10) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("52");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BowlingWideBallsteamB.get(i)) > 0) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("53");
                            Points.add("" + BowlingWideBallsteamB.get(i));
                        }
                        if (Integer.parseInt(BowlingMaidenteamB.get(i)) > 0) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("54");
                            Points.add("" + BowlingMaidenteamB.get(i));
                        }

                        // Overs are cut to whole overs before the minimum check, so 1.5 counts as
                        // 1 over.
                        int OverBowled = (int)Double.parseDouble(BowlingOverteamB.get(i));
                        Double Economy = Double.parseDouble(BowlingEconomyteamB.get(i));
                        if (OverBowled >= minOvers && (Economy >= 0 && Economy <= 2)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("55");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 2 && Economy <= 3)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("56");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 3 && Economy <= 4)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("57");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 4 && Economy <= 5)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("58");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 5 && Economy <= 6)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("59");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 6 && Economy <= 7)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("60");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 7 && Economy <= 8)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("61");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 8 && Economy <= 9)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("62");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 9 && Economy <= 10)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("63");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 10 && Economy <= 12)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("64");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 12 && Economy <= 14)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("65");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 14)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("66");
                            Points.add("1");
                        }
                          if (Integer.parseInt(BowlingNoBallsteamB.get(i))>0){
                              CategoryPoints.add(BowlingNameteamB.get(i));
                              Categories.add("67");
                              Points.add(""+BowlingNoBallsteamB.get(i));
                          }
                        if (Integer.parseInt(BowlingByeteamB.get(i))>0){
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("68");
                            Points.add(""+BowlingByeteamB.get(i));
                        }

                    }
                }
            }



            ////Bowling A
            if (!team1_team_type.equals("External Team")){
                // Same rules for second-innings bowlers, applied unless team 1 is an external
                // side.
                for (int i = 0; i <BowlingNameTeamA.size() ; i++) {
                    if (BowlingNameTeamA.get(i).equals("") ){

                    }else{

                        int NumberOfWickets = Integer.parseInt(BowlingWicketsTeamA.get(i));
                        if (NumberOfWickets > 0) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("43");
                            Points.add("" + NumberOfWickets);
                        }
                        if (NumberOfWickets == 2) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("44");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 3) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("45");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 4) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("46");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 5) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("47");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 6) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("48");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 7) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("49");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 8) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("50");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 9) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("51");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 10) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("52");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BowlingWideBallsTeamA.get(i)) > 0) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("53");
                            Points.add("" + BowlingWideBallsTeamA.get(i));
                        }
                        if (Integer.parseInt(BowlingMaidenTeamA.get(i)) > 0) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("54");
                            Points.add("" + BowlingMaidenTeamA.get(i));
                        }

                        int OverBowled = (int) Double.parseDouble(BowlingOverTeamA.get(i));
                        Double Economy = Double.parseDouble(BowlingEconomyTeamA.get(i));
                        if (OverBowled >= minOvers && (Economy >= 0 && Economy <= 2)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("55");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 2 && Economy <= 3)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("56");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 3 && Economy <= 4)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("57");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 4 && Economy <= 5)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("58");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 5 && Economy <= 6)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("59");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 6 && Economy <= 7)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("60");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 7 && Economy <= 8)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("61");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 8 && Economy <= 9)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("62");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 9 && Economy <= 10)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("63");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 10 && Economy <= 12)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("64");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 12 && Economy <= 14)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("65");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 14)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("66");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BowlingNoBallsTeamA.get(i))>0){
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("67");
                            Points.add(""+BowlingNoBallsTeamA.get(i));
                        }
                        if (Integer.parseInt(BowlingByeTeamA.get(i))>0){
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("68");
                            Points.add(""+BowlingByeTeamA.get(i));
                        }

                    }
                }
            }


            ////A Fielding
            if (!team1_team_type.equals("Our Team")){
                // First-innings dismissals are tallied per fielder: c credits fielder 1 with a
                // catch, c & b credits the bowler with a catch, st credits fielder 1 with a
                // stumping, and run out credits fielder 1 and, in a separate tally, fielder 2.
                // Empty and dash names are skipped. This block runs whenever team 1 is anything
                // other than Our Team.
                ArrayList<String> CatchNames=new ArrayList<>();
                ArrayList<String> Catches=new ArrayList<>();
                ArrayList<String> StumpNames=new ArrayList<>();
                ArrayList<String> Stumps=new ArrayList<>();
                ArrayList<String> RoNames=new ArrayList<>();
                ArrayList<String> Ros=new ArrayList<>();
                ArrayList<String> RoNames2=new ArrayList<>();
                ArrayList<String> Ros2=new ArrayList<>();
                for (int i = 0; i <BattingHowOutTeamA.size() ; i++) {
                    String Howout=BattingHowOutTeamA.get(i);
                    if (Howout.equals("c")){
                        String FielderN=BattingFielder1TeamA.get(i);
                        if (FielderN.equals("")||FielderN.equals("-")){

                        }else{
                            int index=CatchNames.indexOf(FielderN);
                            if (index==-1){
                                CatchNames.add(FielderN);
                                Catches.add("1");
                            }else{
                                Catches.set(index,""+(Integer.parseInt(Catches.get(index))+1));
                            }
                        }

                    }
                    if (Howout.equals("c & b")){
                        String FielderN=BattingBowlerTeamA.get(i);
                        if (FielderN.equals("")||FielderN.equals("-")){

                        }else{
                            int index=CatchNames.indexOf(FielderN);
                            if (index==-1){
                                CatchNames.add(FielderN);
                                Catches.add("1");
                            }else{
                                Catches.set(index,""+(Integer.parseInt(Catches.get(index))+1));
                            }
                        }

                    }
                    if (Howout.equals("st")){
                        String FielderN=BattingFielder1TeamA.get(i);
                        if (FielderN.equals("")||FielderN.equals("-")){

                        }else {
                            int index = StumpNames.indexOf(FielderN);
                            if (index == -1) {
                                StumpNames.add(FielderN);
                                Stumps.add("1");
                            } else {
                                Stumps.set(index, "" + (Integer.parseInt(Stumps.get(index)) + 1));
                            }
                        }
                    }
                    if (Howout.equals("run out")){
                        String FielderN=BattingFielder1TeamA.get(i);
                        if (FielderN.equals("")||FielderN.equals("-")){

                        }else {
                            int index = RoNames.indexOf(FielderN);
                            if (index == -1) {
                                RoNames.add(FielderN);
                                Ros.add("1");
                            } else {
                                Ros.set(index, "" + (Integer.parseInt(Ros.get(index)) + 1));
                            }
                        }
                        String FielderN2=BattingFielder2TeamA.get(i);
                        if (FielderN2.equals("")||FielderN2.equals("-")||FielderN2.equals("-")){

                        }else{
                            int index2=RoNames2.indexOf(FielderN2);
                            if (index2==-1){
                                RoNames2.add(FielderN2);
                                Ros2.add("1");
                            }else{
                                Ros2.set(index2,""+(Integer.parseInt(Ros2.get(index2))+1));
                            }
                        }
                    }
                }
                // Each tally becomes one triple with the count as multiplier: 69 for catches, 70
                // for stumpings, 71 for the first run-out fielder and 72 for the second.
                for (int i = 0; i <CatchNames.size() ; i++) {
                    CategoryPoints.add(CatchNames.get(i));
                    Categories.add("69");
                    Points.add(""+Catches.get(i));
                }
                for (int i = 0; i <StumpNames.size() ; i++) {
                    CategoryPoints.add(StumpNames.get(i));
                    Categories.add("70");
                    Points.add(""+Stumps.get(i));
                }
                for (int i = 0; i <RoNames.size() ; i++) {
                    CategoryPoints.add(RoNames.get(i));
                    Categories.add("71");
                    Points.add(""+Ros.get(i));
                }
                for (int i = 0; i <RoNames2.size() ; i++) {
                    CategoryPoints.add(RoNames2.get(i));
                    Categories.add("72");
                    Points.add(""+Ros2.get(i));
                }


            }

            ////B Fielding

            if (!team2_team_type.equals("Our Team")){
                // Same tallies for second-innings dismissals when team 2 is anything other than
                // Our Team; here only c & b skips empty or dash names, and the second run-out
                // fielder skips a dash.
                ArrayList<String> CatchNames=new ArrayList<>();
                ArrayList<String> Catches=new ArrayList<>();
                ArrayList<String> StumpNames=new ArrayList<>();
                ArrayList<String> Stumps=new ArrayList<>();
                ArrayList<String> RoNames=new ArrayList<>();
                ArrayList<String> Ros=new ArrayList<>();
                ArrayList<String> RoNames2=new ArrayList<>();
                ArrayList<String> Ros2=new ArrayList<>();
                for (int i = 0; i <BattingHowOutTeamB.size() ; i++) {
                    String Howout=BattingHowOutTeamB.get(i);
                    if (Howout.equals("c")){
                        String FielderN=BattingFielder1TeamB.get(i);
                        int index=CatchNames.indexOf(FielderN);
                        if (index==-1){
                            CatchNames.add(FielderN);
                            Catches.add("1");
                        }else{
                            Catches.set(index,""+(Integer.parseInt(Catches.get(index))+1));
                        }

                    }
                    if (Howout.equals("c & b")){
                        String FielderN=BattingBowlerTeamB.get(i);
                        if (FielderN.equals("")||FielderN.equals("-")){

                        }else{
                            int index=CatchNames.indexOf(FielderN);
                            if (index==-1){
                                CatchNames.add(FielderN);
                                Catches.add("1");
                            }else{
                                Catches.set(index,""+(Integer.parseInt(Catches.get(index))+1));
                            }
                        }

                    }
                    if (Howout.equals("st")){
                        String FielderN=BattingFielder1TeamB.get(i);
                        int index=StumpNames.indexOf(FielderN);
                        if (index==-1){
                            StumpNames.add(FielderN);
                            Stumps.add("1");
                        }else{
                            Stumps.set(index,""+(Integer.parseInt(Stumps.get(index))+1));
                        }
                    }
                    if (Howout.equals("run out")){
                        String FielderN=BattingFielder1TeamB.get(i);
                        int index=RoNames.indexOf(FielderN);
                        if (index==-1){
                            RoNames.add(FielderN);
                            Ros.add("1");
                        }else{
                            Ros.set(index,""+(Integer.parseInt(Ros.get(index))+1));
                        }
                        String FielderN2=BattingFielder2TeamB.get(i);
                        if (FielderN2.equals("-")){

                        }else{
                            int index2=RoNames2.indexOf(FielderN2);
                            if (index2==-1){
                                RoNames2.add(FielderN2);
                                Ros2.add("1");
                            }else{
                                Ros2.set(index2,""+(Integer.parseInt(Ros2.get(index2))+1));
                            }
                        }
                    }
                }
                for (int i = 0; i <CatchNames.size() ; i++) {
                    CategoryPoints.add(CatchNames.get(i));
                    Categories.add("69");
                    Points.add(""+Catches.get(i));
                }
                for (int i = 0; i <StumpNames.size() ; i++) {
                    CategoryPoints.add(StumpNames.get(i));
                    Categories.add("70");
                    Points.add(""+Stumps.get(i));
                }
                for (int i = 0; i <RoNames.size() ; i++) {
                    CategoryPoints.add(RoNames.get(i));
                    Categories.add("71");
                    Points.add(""+Ros.get(i));
                }
                for (int i = 0; i <RoNames2.size() ; i++) {
                    CategoryPoints.add(RoNames2.get(i));
                    Categories.add("72");
                    Points.add(""+Ros2.get(i));
                }

            }


            // Every non-empty squad member gets one category 73 appearance; a player in both
            // squads is counted once.
            for (int i = 0; i <Team1Players.size() ; i++) {
                if (!Team1Players.get(i).equals("")){
                    CategoryPoints.add(Team1Players.get(i));
                    Categories.add("73");
                    Points.add("1");
                }

            }
            for (int i = 0; i <Team2Players.size() ; i++) {
                if (!Team2Players.get(i).equals("") && Team1Players.indexOf(Team2Players.get(i))==-1){
                    CategoryPoints.add(Team2Players.get(i));
                    Categories.add("73");
                    Points.add("1");
                }

            }

            // Totals per player: each triple adds getPoints(category, format) times its
            // multiplier, and unknown categories add 0. For instance categories worth 1, 2 and 5
            // points with multipliers 34, 3 and 1 total 34 plus 6 plus 5, which is 45.
            ArrayList<String> uniqCategoryPoints=new ArrayList<>();
            ArrayList<String> uniquePoints=new ArrayList<>();
            for (int i = 0; i <CategoryPoints.size() ; i++) {
                int index=uniqCategoryPoints.indexOf(CategoryPoints.get(i));
                if (index==-1){
                    uniqCategoryPoints.add(CategoryPoints.get(i));
                    uniquePoints.add(""+getPoints(Categories.get(i),OverType)*Integer.parseInt(Points.get(i)));
                }else{
                    int prev=Integer.parseInt(uniquePoints.get(index));
                    uniquePoints.set(index,""+((getPoints(Categories.get(i),OverType)*Integer.parseInt(Points.get(i))+prev)));
                }

            }

            // Sorted by total, highest first. Both key columns hold the total, so equal totals
            // compare equal and keep their first-seen order, because Arrays.sort on objects is
            // stable.
            String[][] uniqpoms=NavigationActivity.arraySort_DescAsc(uniquePoints,uniquePoints,uniqCategoryPoints);
            int firstPoints = 0;
            int secondPoints = 0;
            int thirdPoints = 0;
            String firstPlayer = "";
            String secondPlayer = "";
            String thirdPlayer = "";
            // The top three are taken; with fewer players the missing places keep an empty name
            // and 0 points.
            int i=1;
            for (String[] uniqpom : uniqpoms) {
                if (i==1){
                    firstPoints=Integer.parseInt(uniqpom[0]);
                    firstPlayer = uniqpom[2];
                }else if (i==2){
                    secondPoints=Integer.parseInt(uniqpom[0]);
                    secondPlayer = uniqpom[2];
                }else if (i==3){
                    thirdPoints=Integer.parseInt(uniqpom[0]);
                    thirdPlayer = uniqpom[2];
                    break;
                }
                i++;
            }
            // With no winner, the top two share the award when 3 or fewer points apart, stored as
            // both names joined by a backtick; otherwise the top player alone. For example 45 and
            // 42 share, while 45 and 41 give only the first.
            if (SelectedTeam.equals("-")){
                if ((firstPoints-secondPoints)<=3){
                    savePOM_database(MatchId,firstPlayer+"`"+secondPlayer);
                }else{
                    savePOM_database(MatchId,firstPlayer);
                }
            }
            else{
                // The winner's squad is chosen by matching the winner against either innings' team
                // name; if it matches neither, the list stays empty and the branch for neither top
                // player being from the winner applies.
                ArrayList<String> SelectedTeamPlayers=new ArrayList<>();
                if (SelectedTeam.equals(Team1Name)){
                    SelectedTeamPlayers.addAll(Team1Players);
                }else if (SelectedTeam.equals(Team2Name)){
                    SelectedTeamPlayers.addAll(Team2Players);
                }



                // Both top two from the winner: they share only when strictly less than 3 points
                // apart.
                if (SelectedTeamPlayers.indexOf(firstPlayer)>-1 && SelectedTeamPlayers.indexOf(secondPlayer)>-1){
                    if ((firstPoints-secondPoints)<3){
                        savePOM_database(MatchId,firstPlayer+"`"+secondPlayer);
                    }else{
                        savePOM_database(MatchId,firstPlayer);
                    }
                }else if (SelectedTeamPlayers.indexOf(firstPlayer)==-1 && SelectedTeamPlayers.indexOf(secondPlayer)==-1){//a & b not in selectedteam
                    if (SelectedTeamPlayers.indexOf(thirdPlayer)>-1){// thirdis in selectedteam
                        if ((firstPoints-thirdPoints)<=MaxPointsDiff){
                            savePOM_database(MatchId,thirdPlayer);
                        }else{
                            if ((firstPoints-secondPoints)<3){
                                savePOM_database(MatchId,firstPlayer+"`"+secondPlayer);
                            }else {
                                savePOM_database(MatchId,firstPlayer);
                            }
                        }
                    }else{//third is not in selected team
                        if ((firstPoints-secondPoints)<3){
                            savePOM_database(MatchId,firstPlayer+"`"+secondPlayer);
                        }else {
                            savePOM_database(MatchId,firstPlayer);
                        }
                    }
                }else if (SelectedTeamPlayers.indexOf(firstPlayer)>-1){// only a in selectedteam

                    if (SelectedTeamPlayers.indexOf(thirdPlayer)>-1){// thirdis in selectedteam
                        if ((firstPoints-thirdPoints)<3){
                            savePOM_database(MatchId,firstPlayer+"`"+thirdPlayer);
                        }else{
                            savePOM_database(MatchId,firstPlayer);
                        }
                    }else{ //third is not in selectedteam
                        savePOM_database(MatchId,firstPlayer);
                    }
                }else {///only b in selectedteam

                    // Only the second player from the winner: when within MaxPointsDiff of the top
                    // total the second wins, shared with a winning third that is less than 3
                    // points behind the second; when further behind, the top player wins.
                    if ((firstPoints-secondPoints)<=MaxPointsDiff){
                        if (SelectedTeamPlayers.indexOf(thirdPlayer)>-1){// thirdis in selectedteam
                            if ((secondPoints-thirdPoints)<3){
                                savePOM_database(MatchId,secondPlayer+"`"+thirdPlayer);
                            }else{
                                savePOM_database(MatchId,secondPlayer);
                            }
                        }else{ //third is not in selectedteam
                            savePOM_database(MatchId,secondPlayer);
                        }
                    }else{
                        savePOM_database(MatchId,firstPlayer);
                    }
                }
            }

        }else{
            savePOM_database(MatchId,"Given to Opposite Team");
        }

    }



    /**
     * Makes sure the creator's Followed_Groups entry for this group exists, writing None when it
     * is absent; skipped while creator is empty or a dash.
     */
    public void checkGroupFollowedbyCreator(){
        if(!creator.equals("") && !creator.equals("-")) {
            NavigationActivity.mDatabase.child("Followed_Groups").child(creator).child(grpid).
                    addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            if (!snapshot.exists()) {
                                navAct.mDatabase.child("Followed_Groups").child(creator).child(grpid).
                                        setValue("None");
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {

                        }
                    });
        }
    }



    /**
     * Writes only the POM child of the completed match and leaves the rest of the node as stored;
     * a shared award is one string with the names joined by a backtick.
     */
    public void savePOM_database(String completedMatchID,String playerID){
        Map pomMap=new HashMap();
        pomMap.put("POM",playerID);
        grpDatabase.child("CompletedMatches").child(completedMatchID).updateChildren(pomMap);
    }



    // group scorers and the app's admin accounts may score
    public boolean checkUserIsScorer(){
        // True when the current user is listed under Scorerss or matches either of two fixed user
        // ids; scorerUserID_arr must already have been created by retriveAllScorers.
        return (scorerUserID_arr.indexOf(NavigationActivity.mCurrent_user_id)>-1 ||
                NavigationActivity.mCurrent_user_id.equals(NavigationActivity.nitesh_id)) ||
                NavigationActivity.mCurrent_user_id.equals("ADMIN_USER_ID_PLACEHOLDER");
    }

    /**
     * Exact, case-sensitive name match against the loaded players.
     */
    public boolean checkPlayerNameExist(String playerName){
        boolean playerNameExist=pname_arrlist.indexOf(playerName)>-1;
        return playerNameExist;
    }

    /**
     * Builds a new adapter with five tabs in the order Info, Matches, Players, Stats, Rankings,
     * attaches it to the pager and tab strip and dismisses the loading dialog; runs on each group
     * details change.
     */
    public void setFragments(){
        vpadapter = new ViewPagerAdapter(getSupportFragmentManager());

        // add fragments
        vpadapter.addFragments(new ViewGroupInfoFragment(), "Info");
        vpadapter.addFragments(new ViewMatchesFragment(), "Matches");
        vpadapter.addFragments(new ViewPlayersFragment(), "Players");
        vpadapter.addFragments(new ViewTeamStatsFragment(), "Stats");
        vpadapter.addFragments(new ViewRankingsFragment(), "Rankings");

        //adapter setup
        vpager.setAdapter(vpadapter);
        tabLayout.setupWithViewPager(vpager);
        progressDialog.dismiss();
    }

    /**
     * Name for a player key, or an empty string when the key is not loaded.
     */
    public static String getPlayername(String playerId){
        String playerName="";
        int index= pid_arrlist.indexOf(playerId);
        if(index>-1){
            playerName=pname_arrlist.get(index);
        }
        return playerName;
    }

    /**
     * Key of the first player whose name matches exactly, or an empty string.
     */
    public static String getPlayerId(String playerName){
        String playerId="";
        int index= pname_arrlist.indexOf(playerName);
        if(index>-1){
            playerId=pid_arrlist.get(index);
        }
        return playerId;
    }

    /**
     * Role for a player key, or an empty string when the key is not loaded.
     */
    public static String getPlayerRole(String playerId){
        String playerRole="";
        int index= pid_arrlist.indexOf(playerId);
        if(index>-1){
            playerRole=role_arrlist.get(index);
        }
        return playerRole;
    }

    /**
     * Thumbnail path for a player key, or default when the key is unknown, the same value stored
     * for players saved without a thumbnail.
     */
    public static String getPlayerImage(String playerId){
        String pImage="default";
        int index= pid_arrlist.indexOf(playerId);
        if(index>-1){
            pImage=thumb_arrlist.get(index);
        }
        return pImage;
    }

    /**
     * Batting style for a player key, or an empty string when unknown.
     */
    public static String getPlayerBattingStyle(String playerId){
        String playerBatStyle="";
        int index= pid_arrlist.indexOf(playerId);
        if(index>-1){
            playerBatStyle=battingStyle_arrlist.get(index);
        }
        return playerBatStyle;
    }

    /**
     * Bowling style for a player key, or an empty string when unknown.
     */
    public static String getPlayerBowlingStyle(String playerId){
        String playerBowlStyle="";
        int index= pid_arrlist.indexOf(playerId);
        if(index>-1){
            playerBowlStyle=bowlingStyle_arrlist.get(index);
        }
        return playerBowlStyle;
    }

    /**
     * Description text for a points category id, or an empty string when the id is not in the
     * table.
     */
    public static String getPointsDescription(String pid){
        String pointDescription="";
        int index= pointsId_arrlist.indexOf(pid);
        if(index>-1){
            pointDescription= pointsDescription_arrlist.get(index);
        }
        return pointDescription;
    }

    /**
     * Points for one category in the given format's column; returns 0 for an unknown category or
     * for any format other than the four labels, so such entries add nothing to a total. The
     * stored value must be integer text.
     */
    public static int getPoints(String pid,String matchType){
        int index= pointsId_arrlist.indexOf(pid);
        if(index>-1){
            if(matchType.equals("T10 (1-10 Overs)")){
                return Integer.parseInt(pointsT10_arrlist.get(index));
            }else if(matchType.equals("T20 (11-20 Overs)")){
                return Integer.parseInt(pointsT20_arrlist.get(index));
            }else if(matchType.equals("OD50 (21-50 Overs)")){
                return Integer.parseInt(pointsOD50_arrlist.get(index));
            }else if(matchType.equals("Test Match")){
                return Integer.parseInt(pointsTest_arrlist.get(index));
            }
        }
        return 0;
    }

    /**
     * Counts completed matches whose squads contain the player key. For an external match only the
     * squad of the side that is not External Team is searched; for other matches the player counts
     * once when found in either squad. The count is returned as text, such as 3.
     */
    public static String getPlayerMatchesCount(String playerId){
        int matchCounter=0;
        new GroupActivity();
        for(int i=0;i<completed_arr_MatchId.size();i++){
            String team1_id =completed_arr_BatFirst.get(i);
            String team2_id =completed_arr_BatSecond.get(i);
            String match_type =completed_arr_mTypes.get(i);
            if(match_type.equals("External Match")){
                ArrayList<String> playerIdsList=new ArrayList<>();
                if(team1_id.equals("External Team")){
                    String externalTeamsPlayersID =completed_arr_SI_Squad.get(i);
                    Collections.addAll(playerIdsList, externalTeamsPlayersID.split(","));
                    if(playerIdsList.indexOf(playerId)>-1){
                        matchCounter=matchCounter+1;
                    }
                }else if(team2_id.equals("External Team")){
                    String externalTeamsPlayersID =completed_arr_FI_Squad.get(i);
                    Collections.addAll(playerIdsList, externalTeamsPlayersID.split(","));
                    if(playerIdsList.indexOf(playerId)>-1){
                        matchCounter=matchCounter+1;
                    }
                }
            }else{
                ArrayList<String> playerIdsList=new ArrayList<>();
                String team1PlayersID =completed_arr_FI_Squad.get(i);
                Collections.addAll(playerIdsList, team1PlayersID.split(","));

                if(playerIdsList.indexOf(playerId)>-1){
                    matchCounter=matchCounter+1;
                }else{
                    playerIdsList.clear();
                    String team2PlayersID =completed_arr_SI_Squad.get(i);
                    Collections.addAll(playerIdsList, team2PlayersID.split(","));

                    if(playerIdsList.indexOf(playerId)>-1){
                        matchCounter=matchCounter+1;
                    }
                }
            }
        }
        return matchCounter+"";
    }




    //notification work
    public static void sendNotification(final String notTitle, final String notMess,
                                        final Activity actInst) {
        // Sends tokens in requests of up to 999 recipients: a batch goes out when the counter
        // reaches 999 or at the last follower. With 1,200 followers that is one request of 999
        // tokens and one of 201; with none, nothing is sent. A new client is stored in mClient on
        // each call for postToFCM to use.
        mClient = new OkHttpClient();

        int counter=0;
        JSONArray arr=new JSONArray();
        for(int i=0;i<followerUserID_arr.size();i++){
            arr.put(followerToken_arr.get(i));
            counter=counter+1;
            if(counter==999){
                sendMessage(arr,notTitle,notMess,"",actInst);
                arr=new JSONArray();
            }else if(i==followerToken_arr.size()-1){
                sendMessage(arr,notTitle,notMess,"",actInst);
                arr=new JSONArray();
            }
        }

    }

    /**
     * Builds the push payload off the main thread with AsyncTask: a notification object with body,
     * title and icon, priority 10 and the recipient token array, then posts it. Back on the main
     * thread the response's success and failure counts appear in a toast; if building or posting
     * threw, the result is null and nothing is shown.
     */
    public static void sendMessage(final JSONArray recipients, final String notTitle,
                                   final String notMess, final String icon,
                                   final Activity actInst) {

        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {


                try {
                    JSONObject root = new JSONObject();
                    JSONObject notification=new JSONObject();
                    notification.put("body", notMess);
                    notification.put("title", notTitle);
                    notification.put("icon", icon);
                    new JSONObject();
                    root.put("notification",notification);
                    root.put("priority",10);

                    root.put("registration_ids", recipients);
                    Log.d("resultJson",root+"");

                    return postToFCM(root.toString(), actInst);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                // A response without integer success and failure keys shows the generic failure
                // toast instead.
                if (result != null) {
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        int success, failure;
                        success = resultJson.getInt("success");
                        failure = resultJson.getInt("failure");
                        Log.d("resultJson",resultJson+"");
                        Toast.makeText(actInst, "Message Success: " + success + "Message Failed: " + failure, Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("notifyerror",e.getMessage()+"");
                        Toast.makeText(actInst, "Message Failed, Unknown error occurred.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }.execute();
    }



    /**
     * Posts a JSON body synchronously through mClient, so it must run off the main thread and
     * after sendNotification has created the client. The endpoint and the server key come from the
     * app's manifest meta-data entries fcmUrl and authKey, the key sent as an Authorization header
     * of the form key= followed by the value. Returns the raw response body text.
     */
    public static String postToFCM(String bodyString,Activity actInst) throws IOException, PackageManager.NameNotFoundException {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        PackageManager packageManager = actInst.getPackageManager();
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(actInst.getPackageName(), PackageManager.GET_META_DATA);
        String hashId = applicationInfo.metaData.getString("authKey");
        RequestBody body = RequestBody.create(JSON, bodyString);
        Request request = new Request.Builder()
                .url(applicationInfo.metaData.getString("fcmUrl"))
                .post(body)
                .addHeader("Authorization", "key=" + hashId)
                .build();
        Response response = mClient.newCall(request).execute();
        return response.body().string();
    }



    //sorting db values codes
    public static String[][] arraySort_AscDesc(ArrayList<String> a1, ArrayList<String> a2, ArrayList<String> a3){
        // Builds one row per index from the three parallel lists, with column 2 carried but never
        // compared, then sorts by column 0 ascending and, on ties, column 1 descending, both
        // parsed as doubles. Rows (2,1,a), (1,5,b) and (1,7,c) come out as c, b, a. a2 and a3 must
        // be at least as long as a1.
        String[][] sorting_arr = new String[a1.size()][3];
        for(int i=0;i<a1.size();i++) {
            for (int k = 0; k < 3; k++) {
                if (k == 0)
                    sorting_arr[i][k] = a1.get(i);
                else if (k == 1)
                    sorting_arr[i][k] = a2.get(i);
                else
                    sorting_arr[i][k] = a3.get(i);
            }
        }
        Arrays.sort(sorting_arr, new Comparator<String[]>() {
            @Override
            public int compare(String[] o1, String[] o2) {
                if(Double.parseDouble(o2[0]) < Double.parseDouble(o1[0])){
                    return 1;
                }else if(Double.parseDouble(o2[0]) > Double.parseDouble(o1[0])){
                    return -1;
                }else{
                    //1st column is same,2nd is differs
                    if(Double.parseDouble(o2[1]) > Double.parseDouble(o1[1])){
                        return 1;
                    }else if(Double.parseDouble(o2[1]) < Double.parseDouble(o1[1])){
                        return -1;
                    }else{
                        return 0;
                    }
                }
            }
        });

        return sorting_arr;
    }
    /**
     * Same row building; sorts column 0 descending, then column 1 descending, so (1,5,a), (2,1,b)
     * and (1,7,c) come out as b, c, a.
     */
    public static String[][] arraySort_DescDesc(ArrayList<String> a1, ArrayList<String> a2, ArrayList<String> a3){
        String[][] sorting_arr = new String[a1.size()][3];
        for(int i=0;i<a1.size();i++) {
            for (int k = 0; k < 3; k++) {
                if (k == 0)
                    sorting_arr[i][k] = a1.get(i);
                else if (k == 1)
                    sorting_arr[i][k] = a2.get(i);
                else
                    sorting_arr[i][k] = a3.get(i);
            }
        }
        Arrays.sort(sorting_arr, new Comparator<String[]>() {
            @Override
            public int compare(String[] o1, String[] o2) {
                if(Double.parseDouble(o2[0]) > Double.parseDouble(o1[0])){
                    return 1;
                }else if(Double.parseDouble(o2[0]) < Double.parseDouble(o1[0])){
                    return -1;
                }else{
                    //1st column is same,2nd is differs
                    if(Double.parseDouble(o2[1]) > Double.parseDouble(o1[1])){
                        return 1;
                    }else if(Double.parseDouble(o2[1]) < Double.parseDouble(o1[1])){
                        return -1;
                    }else{
                        return 0;
                    }
                }
            }
        });

        return sorting_arr;
    }
    /**
     * Same row building; sorts column 0 descending, then column 1 ascending, so (1,5,a), (2,1,b)
     * and (1,7,c) come out as b, a, c.
     */
    public static String[][] arraySort_DescAsc(ArrayList<String> a1, ArrayList<String> a2, ArrayList<String> a3){
        String[][] sorting_arr = new String[a1.size()][3];
        for(int i=0;i<a1.size();i++) {
            for (int k = 0; k < 3; k++) {
                if (k == 0)
                    sorting_arr[i][k] = a1.get(i);
                else if (k == 1)
                    sorting_arr[i][k] = a2.get(i);
                else
                    sorting_arr[i][k] = a3.get(i);
            }
        }
        Arrays.sort(sorting_arr, new Comparator<String[]>() {
            @Override
            public int compare(String[] o1, String[] o2) {
                if(Double.parseDouble(o2[0]) > Double.parseDouble(o1[0])){
                    return 1;
                }else if(Double.parseDouble(o2[0]) < Double.parseDouble(o1[0])){
                    return -1;
                }else{
                    //1st column is same,2nd is differs
                    if(Double.parseDouble(o2[1]) < Double.parseDouble(o1[1])){
                        return 1;
                    }else if(Double.parseDouble(o2[1]) > Double.parseDouble(o1[1])){
                        return -1;
                    }else{
                        return 0;
                    }
                }
            }
        });

        return sorting_arr;
    }


    /**
     * The first back-key press closes the activity; repeat events from holding the key go to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
