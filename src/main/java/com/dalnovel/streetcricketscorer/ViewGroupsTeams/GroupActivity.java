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

/**
 * Nearly all state is static, so it outlives this activity and is shared by every instance.
 * Opening another group overwrites it, and onCreate replaces every list with a new empty one.
 */
public class GroupActivity extends AppCompatActivity {

    public static String bannerPath;
    public static ArrayList<String> battingStyle_arrlist;
    public static ArrayList<String> bowlingStyle_arrlist;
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
    public static String created_date;
    /**
     * Starts as "" rather than null. Callers can compare or concatenate it before any group data
     * is read.
     */
    public static String creator = "";
    public static DecimalFormat df;
    public static ArrayList<String> followerToken_arr;
    public static ArrayList<String> followerUserID_arr;
    public static ArrayList<String> groundKey_arrlst;
    public static ArrayList<String> groundName_arrlist;
    public static String groupname;
    public static String grouptype;
    public static DatabaseReference grpDatabase;
    /**
     * Stays "" until onCreate reads the "groupid" extra, and keeps the previous group's id if
     * onCreate returns early.
     */
    public static String grpid = "";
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
    public static OkHttpClient mClient;
    public static DatabaseReference mDatabase;
    public static Toolbar mToolbar;
    /**
     * Rebuilt on every onCreate as the navigation domain plus "/scorer".
     */
    public static String mainurl = "";
    public static ArrayList<String> notifyDate_arr;
    public static ArrayList<String> notifyExtraData_arr;
    public static ArrayList<String> notifyId_arr;
    public static ArrayList<String> notifyPlayerId_arr;
    public static ArrayList<String> notifyState_arr;
    public static ArrayList<String> notifyUserEmail_arr;
    public static ArrayList<String> notifyUserId_arr;
    public static ArrayList<String> notifyUserImg_arr;
    public static ArrayList<String> notifyUserName_arr;
    public static ArrayList<String> pid_arrlist;
    public static ArrayList<String> pname_arrlist;
    public static ArrayList<String> pointsDescription_arrlist;
    public static ArrayList<String> pointsId_arrlist;
    public static ArrayList<String> pointsOD50_arrlist;
    public static ArrayList<String> pointsT10_arrlist;
    public static ArrayList<String> pointsT20_arrlist;
    public static ArrayList<String> pointsTest_arrlist;
    public static ArrayList<String> role_arrlist;
    public static ArrayList<String> scorerUserID_arr;
    public static ArrayList<String> status_arrlist;
    public static ArrayList<String> thumb_arrlist;
    public static String thumb_image;

    ImageView img_back;
    NavigationActivity navAct;
    TextView titleBar;
    ViewPager vpager;
    ViewPagerAdapter vpadapter;
    TabLayout tabLayout;
    ProgressDialog progressDialog;

    /**
     * Plain string flag that starts as "no".
     */
    String TourDataExist="no";

    int tabIndex=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        navAct = new NavigationActivity();
        // Root reference of the default Firebase database; grpDatabase and the per-group reads
        // hang off it.
        mDatabase = FirebaseDatabase.getInstance().getReference();
        mainurl= NavigationActivity.mainDomain+"/scorer";

        img_back = findViewById(R.id.img_back);
        titleBar = findViewById(R.id.toolbar_title);
        mToolbar = (Toolbar) findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        // The built-in title is cleared because titleBar, a TextView inside the custom toolbar,
        // shows the group name instead.
        getSupportActionBar().setTitle(null);

        progressDialog = new ProgressDialog(GroupActivity.this);
        // Setting Title
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        // Back and outside touches cannot dismiss the dialog, so it stays up until code dismisses
        // it.
        progressDialog.setCancelable(false);

        // An activity started without extras stops here. Nothing below runs: the tabs are not
        // looked up, df is not built, the dialog is never shown and no data is loaded. The static
        // lists keep whatever an earlier group left in them.
        Bundle extras = getIntent().getExtras();
        if (extras == null) return;
        // The caller must pass the group id under "groupid". Every group read below is rooted at
        // Groups/<grpid>.
        grpid = extras.getString("groupid");
        Log.d("gropppsoid",grpid);
        grpDatabase = mDatabase.child("Groups").child(grpid);

        // Only for "VIP Subscription" is the group subtree kept synced in the local Firebase
        // cache, so it stays current and readable offline. Other plans read it on demand.
        if( NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")){
            grpDatabase.keepSynced(true);
        }


        tabLayout= (TabLayout) findViewById(R.id.tablayout);
        vpager = (ViewPager) findViewById(R.id.viewpager);
        // The minimum of two fraction digits overrides the optional "#" digits, so output always
        // has exactly two decimals. For example, 5 becomes "5.00", 2.5 becomes "2.50" and 3.456
        // becomes "3.46".
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        // Shown before any load starts so the user cannot interact with half-filled screens.
        progressDialog.show();

        // Must run before the retrieve calls so every list they may fill exists and starts empty.
        // Running it later would discard loaded rows or leave stale rows from a previous group.
        initialiseAll_arrays();

        // These calls only start the loads, one per data set, and return immediately.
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
        // A TextView only runs a marquee when it is single-line, focusable and selected. Dropping
        // any of these calls stops the scrolling, and long names are just cut off.
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        // -1 repeats the marquee forever instead of stopping after a few passes.
        titleBar.setMarqueeRepeatLimit(-1);
        titleBar.setText(groupname);
    }


    /**
     * Replaces each list with a new empty ArrayList instead of clearing it. Any code still holding
     * an old list reference keeps the old data and no longer sees updates.
     */
    public void initialiseAll_arrays() {
        groundKey_arrlst = new ArrayList<String>();groundName_arrlist = new ArrayList<String>();
        followerUserID_arr = new ArrayList<String>();followerToken_arr = new ArrayList<String>();

        // "completed_arr_*" lists hold completed matches. FI and SI are separate sets for the two
        // innings.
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

        // Player lists come first, then the points lists. The points lists hold one column per
        // format: T10, T20, OD50 and Test.
        pname_arrlist = new ArrayList<String>(); pid_arrlist = new ArrayList<String>(); role_arrlist = new ArrayList<String>();
        thumb_arrlist = new ArrayList<String>(); battingStyle_arrlist = new ArrayList<String>();bowlingStyle_arrlist = new ArrayList<String>();
        status_arrlist = new ArrayList<String>();
        pointsId_arrlist = new ArrayList<String>(); pointsT10_arrlist = new ArrayList<String>(); pointsT20_arrlist = new ArrayList<String>();
        pointsOD50_arrlist = new ArrayList<String>(); pointsTest_arrlist = new ArrayList<String>(); pointsDescription_arrlist = new ArrayList<String>();

        // Notification fields are kept in separate lists rather than one object list.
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

        // Squads and captains of the live matches are kept per innings.
        live_arr_FI_squad = new ArrayList<String>();live_arr_SI_squad = new ArrayList<String>();
        live_arr_FI_captain = new ArrayList<String>();live_arr_SI_captain = new ArrayList<String>();


        // Live innings data is split by kind into string, int, batting and bowling lists for each
        // innings.
        live_FI_stringArr_data = new ArrayList<String>();live_FI_intArr_data = new ArrayList<String>();
        live_FI_battingArr_data = new ArrayList<String>();live_FI_bowlingArr_data = new ArrayList<String>();
        live_SI_stringArr_data = new ArrayList<String>();live_SI_intArr_data = new ArrayList<String>();
        live_SI_battingArr_data = new ArrayList<String>();live_SI_bowlingArr_data = new ArrayList<String>();


    }


}
