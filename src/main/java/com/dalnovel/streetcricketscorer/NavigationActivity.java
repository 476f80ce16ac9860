/*
 * Hosts the home screen, and loads the signed-in user's state before it builds the tabs. onCreate
 * sends a user with no session to SplashActivity. Otherwise it starts four persistent listeners:
 * the user record, the move of old followed-group entries, the followed groups (which add one
 * details listener per group) and the credits record. Each listener sets a flag or adjusts
 * pendingGroupDetails and then calls checkDataLoaded, which builds the six tabs once all first
 * loads are in. The static helpers below serve other screens: push sends through FCM, a post-image
 * delete on the web server, date and name formatting, and three two-key sorts of parallel lists.
 */
package com.dalnovel.streetcricketscorer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.ViewPagerAdapter;
import com.dalnovel.streetcricketscorer.MainFront.GroupNotificationFrgament;
import com.dalnovel.streetcricketscorer.MainFront.MainPostsFragment;
import com.dalnovel.streetcricketscorer.MainFront.MainProfileFragment;
import com.dalnovel.streetcricketscorer.MainFront.MainScorersFragment;
import com.dalnovel.streetcricketscorer.MainFront.MainSearchFragment;
import com.dalnovel.streetcricketscorer.MainFront.MainTeamFragment;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.jacksonandroidnetworking.JacksonParserFactory;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home screen: the MainFront tabs inside a drawer. It signs nobody in; it takes the signed-in
 * user from FirebaseAuth and loads the user's record, followed groups and credits into public
 * static state that the rest of the app reads, statically or through `new NavigationActivity()`.
 */
public class NavigationActivity extends AppCompatActivity {

    /**
     * Empty until onCreate finds a signed-in user; every per-user database path below is built
     * from it.
     */
    public static String mCurrent_user_id = "";
    /**
     * Root reference of the Realtime Database, set in onCreate only after a user is found; before
     * that it is null.
     */
    public static DatabaseReference mDatabase;
    /**
     * Users/<mCurrent_user_id>.
     */
    public static DatabaseReference uDatabase;
    /**
     * Base URL of the app's web server, set by StreetCricketScorer from the manifest.
     */
    public static String mainDomain = "";
    /**
     * The admin's user id: it alone sees the developer screen.
     */
    public static String nitesh_id = "t7ScHXlUOISFDRprS3Gb8cQwpH33";

    /**
     * Filled from Users/<uid> by retriveUserDetails. A field missing from the record leaves its
     * default or its last value in place; nothing resets it.
     */
    public static String username = "", user_email = "", userPhotoUrl = "default", deviceToken = "-";

    // CreditsPremium/<uid>. A user without a record has no credits and no subscription.
    public static int available_credits = 0, freeTournaments = 0;
    /**
     * "not purchased", or "ongoing`<credits log key>" while a subscription runs. A subscription
     * whose expiry date has passed reads as "not purchased".
     */
    public static String subscribtion_state = "not purchased";
    /**
     * "-" means none. All three are reset to "-" on every read of the credits record, before that
     * record's own values are applied.
     */
    public static String myReferCode = "-", referByUserId = "-", referedCode = "-";
    /**
     * Parallel: the credits log keys and their records,
     * "credits`amount`Credited|Debited`date`remark`expiry,paymentId".
     */
    public static ArrayList<String> credits_history_logsId_list = new ArrayList<String>();
    public static ArrayList<String> credits_history_logsDetails_list = new ArrayList<String>();

    /**
     * Parallel: the followed group ids and the player linked in each ("None" when none).
     */
    public static ArrayList<String> FollowedGroupsIds = new ArrayList<String>();
    public static ArrayList<String> LinkedPlayerIds = new ArrayList<String>();
    /**
     * Parallel: Groups_Details of the followed groups, in arrival order.
     */
    public static ArrayList<String> groupId_arr = new ArrayList<String>();
    public static ArrayList<String> grpName_arr = new ArrayList<String>();
    public static ArrayList<String> grouptype_arr = new ArrayList<String>();
    public static ArrayList<String> grp_thumb_arr = new ArrayList<String>();
    public static ArrayList<String> grp_creator_arr = new ArrayList<String>();

    /**
     * The root view of this screen, assigned in onCreate.
     */
    public static DrawerLayout drawer;
    public static String subFragment = "";
    /**
     * Created on first use by postToFCM and then shared by every push.
     */
    public static OkHttpClient mClient;
    /**
     * Kept for sendUser_Notification, whose callers pass no Context.
     */
    public static Context mContext;

    TabLayout tabLayout;
    ViewPager vpager;
    ViewPagerAdapter vpadapter;
    ProgressDialog progressDialog;
    TextView nav_search, nav_faq, nav_developer, nav_username, nav_email;

    // the first loads that must arrive before the tabs are built
    boolean userLoaded = false, creditsLoaded = false, followedLoaded = false, fragmentsSet = false;
    /**
     * Followed groups whose details were requested but have not yet arrived once; checkDataLoaded
     * waits for zero. For example, three followed groups raise it to 3, and each group's first
     * callback lowers it by one.
     */
    int pendingGroupDetails = 0;
    /**
     * Groups that already have a persistent details listener, so a later change to the followed
     * list does not attach a second one.
     */
    ArrayList<String> requestedGroupIds = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated by hand so the static drawer field holds the root view itself, which the drawer
        // items close.
        drawer = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_navigation, null);
        setContentView(drawer);
        // The application context rather than the activity, so the static reference stays valid
        // after this screen ends.
        mContext = getApplicationContext();

        // Every screen needs a signed-in user; SplashActivity signs one in.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // The return matters: finish() alone does not stop onCreate, and the code below would call
        // getUid on a null user.
        if (user == null) {
            startActivity(new Intent(NavigationActivity.this, SplashActivity.class));
            finish();
            return;
        }
        mCurrent_user_id = user.getUid();
        mDatabase = FirebaseDatabase.getInstance().getReference();
        uDatabase = mDatabase.child("Users").child(mCurrent_user_id);

        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        vpager = (ViewPager) findViewById(R.id.viewpager);
        nav_search = (TextView) findViewById(R.id.nav_search);
        nav_faq = (TextView) findViewById(R.id.nav_faq);
        nav_developer = (TextView) findViewById(R.id.nav_developer);
        nav_username = (TextView) findViewById(R.id.nav_username);
        nav_email = (TextView) findViewById(R.id.nav_email);

        // The home screen is no group: MainScorersFragment shows its "no group" state.
        if (GroupActivity.grpid.equals("")) GroupActivity.grpid = "None";
        // A list that another screen already filled is kept; only a missing one is created.
        if (GroupActivity.scorerUserID_arr == null) GroupActivity.scorerUserID_arr = new ArrayList<String>();

        nav_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(GravityCompat.START);
                startActivity(new Intent(NavigationActivity.this, SearchTeamsActivity.class));
            }
        });
        nav_faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(GravityCompat.START);
                startActivity(new Intent(NavigationActivity.this, FAQActivity.class));
            }
        });
        // the developer tools are the admin's alone
        if (mCurrent_user_id.equals(nitesh_id)) {
            nav_developer.setVisibility(View.VISIBLE);
        } else {
            nav_developer.setVisibility(View.GONE);
        }
        // The handler is set for every user, but the item can only be tapped when it is visible.
        nav_developer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(GravityCompat.START);
                startActivity(new Intent(NavigationActivity.this, DeveloperActivity.class));
            }
        });

        progressDialog = new ProgressDialog(NavigationActivity.this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // Not cancelable: it stays until setFragments dismisses it, so no tab can be opened before
        // the data it reads has arrived.
        progressDialog.show();

        // Must run before the listeners below start filling the lists, so that values left in
        // these static lists by an earlier instance do not mix with this load.
        initialiseAll_arrays();

        // The tabs read these lists as soon as they show, so they are built once all have arrived.
        retriveUserDetails();
        // Sets no loaded flag, so the tabs do not wait for it.
        checkMoveFollowedGroups();
        retriveFollowedGroups();
        retriveCreditsPremium();
    }

    /**
     * Assigns new lists rather than clearing the old ones; any code still holding an old list
     * keeps its old contents.
     */
    public void initialiseAll_arrays() {
        credits_history_logsId_list = new ArrayList<String>(); credits_history_logsDetails_list = new ArrayList<String>();
        FollowedGroupsIds = new ArrayList<String>(); LinkedPlayerIds = new ArrayList<String>();
        groupId_arr = new ArrayList<String>(); grpName_arr = new ArrayList<String>(); grouptype_arr = new ArrayList<String>();
        grp_thumb_arr = new ArrayList<String>(); grp_creator_arr = new ArrayList<String>();
    }

    public void setFragments() {
        // Set first because every listener calls checkDataLoaded on each later change; this flag
        // keeps the tabs from ever being built a second time.
        fragmentsSet = true;
        vpadapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tabs appear in the order they are added, and each string is its tab label.
        vpadapter.addFragments(new MainTeamFragment(), "My Teams");
        vpadapter.addFragments(new MainSearchFragment(), "Search");
        vpadapter.addFragments(new MainProfileFragment(), "Profile");
        vpadapter.addFragments(new GroupNotificationFrgament(), "Notifications");
        vpadapter.addFragments(new MainScorersFragment(), "Scorer");
        vpadapter.addFragments(new MainPostsFragment(), "Posts");
        vpager.setAdapter(vpadapter);
        tabLayout.setupWithViewPager(vpager);
        progressDialog.dismiss();
    }

    public void checkDataLoaded() {
        // Builds the tabs only the first time all three flags are true and no group details are
        // pending. The isFinishing check keeps a closing activity from attaching fragments. For
        // example, if the credits record arrives last, with the other two flags set and
        // pendingGroupDetails at 0, that call builds the tabs.
        if (userLoaded && creditsLoaded && followedLoaded && pendingGroupDetails == 0 && !fragmentsSet && !isFinishing()) {
            setFragments();
        }
    }

    public void retriveUserDetails() {
        // Persistent: a later edit to the user record also refreshes the statics and the drawer
        // header.
        uDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.child("username").exists()) username = dataSnapshot.child("username").getValue().toString();
                if (dataSnapshot.child("userEmail").exists()) user_email = dataSnapshot.child("userEmail").getValue().toString();
                if (dataSnapshot.child("userImagePath").exists()) userPhotoUrl = dataSnapshot.child("userImagePath").getValue().toString();
                if (dataSnapshot.child("device_token").exists()) deviceToken = dataSnapshot.child("device_token").getValue().toString();
                nav_username.setText(username);
                nav_email.setText(user_email);
                // Becomes true on the first callback and stays true.
                userLoaded = true;
                checkDataLoaded();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Keys of Followed_Groups/<uid> are the followed groups, values the linked player ids. The
     * details of each group are read once it is followed and kept up to date after.
     */
    public void retriveFollowedGroups() {
        mDatabase.child("Followed_Groups").child(mCurrent_user_id).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Both lists are rebuilt from scratch on each change, adding key and value
                // together so index i of one matches index i of the other.
                FollowedGroupsIds.clear();
                LinkedPlayerIds.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    FollowedGroupsIds.add(ds.getKey());
                    LinkedPlayerIds.add(ds.getValue().toString());
                }
                // unfollowed groups leave the group lists
                for (int i = groupId_arr.size() - 1; i >= 0; i--) {
                    // Walked from the end so that removing an entry does not shift the indices
                    // still to be checked. All five lists drop the same index to stay parallel.
                    if (FollowedGroupsIds.indexOf(groupId_arr.get(i)) == -1) {
                        groupId_arr.remove(i); grpName_arr.remove(i); grouptype_arr.remove(i);
                        grp_thumb_arr.remove(i); grp_creator_arr.remove(i);
                    }
                }
                for (int i = 0; i < FollowedGroupsIds.size(); i++) {
                    String groupid = FollowedGroupsIds.get(i);
                    DatabaseReference dbRef = mDatabase.child("Groups_Details").child(groupid);
                    if (requestedGroupIds.indexOf(groupid) == -1) {
                        requestedGroupIds.add(groupid);
                        // Raised in the same callback that sets followedLoaded, before it is set.
                        // So checkDataLoaded never sees zero pending while a first read is still
                        // on its way.
                        pendingGroupDetails++;
                        dbRef.addValueEventListener(groupDetailsListener(groupid));
                    } else if (groupId_arr.indexOf(groupid) == -1) {
                        // followed again: its listener is still there but only fires on changes
                        pendingGroupDetails++;
                        // groupDetailsListener returns a fresh listener on each call, so this
                        // one-shot read has its own firstRead and lowers the count once.
                        dbRef.addListenerForSingleValueEvent(groupDetailsListener(groupid));
                    }
                }
                followedLoaded = true;
                checkDataLoaded();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Each call makes a new listener for one group. firstRead belongs to that instance, so the
     * listener lowers pendingGroupDetails once, however often it fires afterwards.
     */
    public ValueEventListener groupDetailsListener(final String groupid) {
        return new ValueEventListener() {
            boolean firstRead = true;

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Looked up on every fire, because positions shift when other groups are removed.
                int index = groupId_arr.indexOf(groupid);
                // as in GroupActivity, a node with one child or none is a deleted group
                if (dataSnapshot.getChildrenCount() > 1 && FollowedGroupsIds.indexOf(groupid) > -1) {
                    // String.valueOf turns a missing field into the text "null" instead of
                    // throwing.
                    String groupname = String.valueOf(dataSnapshot.child("groupname").getValue());
                    String grouptype = String.valueOf(dataSnapshot.child("grouptype").getValue());
                    String thumb_image = String.valueOf(dataSnapshot.child("thumb_image").getValue());
                    String creator = String.valueOf(dataSnapshot.child("creator").getValue());
                    // A known group is updated in place, keeping its position in all five lists; a
                    // new one is appended to each.
                    if (index > -1) {
                        grpName_arr.set(index, groupname); grouptype_arr.set(index, grouptype);
                        grp_thumb_arr.set(index, thumb_image); grp_creator_arr.set(index, creator);
                    } else {
                        groupId_arr.add(groupid); grpName_arr.add(groupname); grouptype_arr.add(grouptype);
                        grp_thumb_arr.add(thumb_image); grp_creator_arr.add(creator);
                    }
                } else if (index > -1) {
                    groupId_arr.remove(index); grpName_arr.remove(index); grouptype_arr.remove(index);
                    grp_thumb_arr.remove(index); grp_creator_arr.remove(index);
                }
                if (firstRead) {
                    firstRead = false;
                    pendingGroupDetails--;
                    checkDataLoaded();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
    }

    /**
     * Moves each entry under Users/<uid>/Followed_Groups to Followed_Groups/<uid>/<group>, with its
     * Linked_Player_Id as the value, as UserActivity does. It keeps listening: MainScorersFragment,
     * GroupNotificationFrgament and EditActivity still write there, and MainTeamFragment's grid
     * refreshes on that node.
     */
    public void checkMoveFollowedGroups() {
        // Persistent: each removeValue below changes this node and fires the listener again with
        // the entries left, until none remain.
        uDatabase.child("Followed_Groups").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        String key = ds.getKey();
                        String linked_id = ds.child("Linked_Player_Id").getValue().toString();

                        // The new location keeps only the linked player id as the value. The copy
                        // is issued before the old entry is removed.
                        mDatabase.child("Followed_Groups").child(mCurrent_user_id).child(key).setValue(linked_id);
                        uDatabase.child("Followed_Groups").child(key).removeValue();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * CreditsPremium/<uid>, as DeveloperActivity and ProFeaturesActivity write it. A user without
     * a record is new and is offered the free trial credits (showDialog_freeTrialCredits); nothing
     * else here grants credits or a plan.
     */
    public void retriveCreditsPremium() {
        mDatabase.child("CreditsPremium").child(mCurrent_user_id).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Everything is reset before reading, so a field deleted from the record falls
                // back to its default instead of keeping the last value.
                available_credits = 0;
                freeTournaments = 0;
                myReferCode = "-";
                referByUserId = "-";
                referedCode = "-";
                credits_history_logsId_list.clear();
                credits_history_logsDetails_list.clear();
                String subscription = "not purchased";

                // Parsed as integers whether stored as a number or as text, such as the "50" that
                // addFreeTrialCredits writes.
                if (dataSnapshot.child("rem_credits").exists()) available_credits = Integer.parseInt(dataSnapshot.child("rem_credits").getValue().toString());
                if (dataSnapshot.child("freeTournaments").exists()) freeTournaments = Integer.parseInt(dataSnapshot.child("freeTournaments").getValue().toString());
                if (dataSnapshot.child("myReferCode").exists()) myReferCode = dataSnapshot.child("myReferCode").getValue().toString();
                if (dataSnapshot.child("referByUser").exists()) referByUserId = dataSnapshot.child("referByUser").getValue().toString();
                if (dataSnapshot.child("referedCode").exists()) referedCode = dataSnapshot.child("referedCode").getValue().toString();
                if (dataSnapshot.child("subscription").exists()) subscription = dataSnapshot.child("subscription").getValue().toString();
                // Key and value are added together, which keeps the two lists parallel.
                for (DataSnapshot ds : dataSnapshot.child("credits_logs").getChildren()) {
                    credits_history_logsId_list.add(ds.getKey());
                    credits_history_logsDetails_list.add(ds.getValue().toString());
                }

                // An ongoing subscription ends at the expiry date in its log (field 5, before the
                // payment id).
                if (subscription.contains("ongoing")) {
                    // For example, "ongoing`K" splits into "ongoing" and "K". The log stored under
                    // K splits on backticks into six fields, and field 5, split on the comma,
                    // yields the expiry text.
                    String[] keysList = subscription.split("`");
                    // With nothing after the backtick, or no log under that key, the state stays
                    // ongoing.
                    int index = keysList.length > 1 ? credits_history_logsId_list.indexOf(keysList[1]) : -1;
                    if (index > -1) {
                        String[] creditDetails = credits_history_logsDetails_list.get(index).split("`");
                        if (creditDetails.length > 5) {
                            // The same pattern that getCurrentDatetime writes. Text that fails to
                            // parse leaves the state as read.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
                            try {
                                Date expireDate = sdf.parse(creditDetails[5].split(",")[0]);
                                if (expireDate.before(new Date())) subscription = "not purchased";
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Assigned once, after the expiry check, so readers never see an expired plan as
                // ongoing.
                subscribtion_state = subscription;
                creditsLoaded = true;
                checkDataLoaded();
                // Comes after the flags are set, so the tabs are built behind the dialog. The
                // trial is offered only when there is no record; once addFreeTrialCredits writes
                // one, this listener fires again with data and the dialog does not return.
                if (!dataSnapshot.exists()) showDialog_freeTrialCredits();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Offers a new user the 50 free trial credits that ProFeaturesActivity's trial spends, with an
     * optional refer code of a friend: the friend (Referrals/<code>/userid) then earns 20% of this
     * user's payments (ProFeaturesActivity.onPaymentSuccess). An unknown code or the user's own
     * is refused and the dialog comes back; an empty one means no referrer.
     */
    public void showDialog_freeTrialCredits() {
        final EditText edit_referCode = new EditText(NavigationActivity.this);
        edit_referCode.setHint("Friend's refer code (optional)");
        AlertDialog.Builder builder = new AlertDialog.Builder(NavigationActivity.this);
        builder.setTitle("Free Trial Credits");
        builder.setMessage("Get 50 free credits to start a free trial. Enter a friend's refer code if you have one.");
        builder.setView(edit_referCode);
        // Ok is the only way out. It closes this dialog, and each refused code opens a fresh one.
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // codes are made upper-case (check_myReferCode)
                final String code = edit_referCode.getText().toString().trim().toUpperCase();
                // An empty code skips the lookup; "-" marks no referrer, the same default that
                // retriveCreditsPremium uses.
                if (code.equals("")) {
                    addFreeTrialCredits("-", "-");
                    return;
                }
                // A one-shot read of the user who owns the code.
                mDatabase.child("Referrals").child(code).child("userid").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (!dataSnapshot.exists()) {
                            Toast.makeText(NavigationActivity.this, "Invalid refer code", Toast.LENGTH_SHORT).show();
                            showDialog_freeTrialCredits();
                        } else if (dataSnapshot.getValue().toString().equals(mCurrent_user_id)) {
                            Toast.makeText(NavigationActivity.this, "You can not use your own refer code", Toast.LENGTH_SHORT).show();
                            showDialog_freeTrialCredits();
                        } else {
                            // Stores the code as cleaned above, together with the owner's id as
                            // the referrer.
                            addFreeTrialCredits(code, dataSnapshot.getValue().toString());
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }
        });
        builder.create().show();
    }

    /**
     * Writes the new CreditsPremium record as DeveloperActivity.showDialog_freeTrialCredits does
     * (without its donation credits), then gives the user an own refer code.
     */
    public void addFreeTrialCredits(String referedCodeUsed, String referredByUser) {
        DatabaseReference cDatabase = mDatabase.child("CreditsPremium").child(mCurrent_user_id);
        // push() creates a new, time-ordered key on the device without a round trip.
        String credits_push = cDatabase.child("credits_logs").push().getKey();

        // Six backtick fields in the layout retriveCreditsPremium reads: 50, 0, Credited, the
        // current time, "Free Trial" as the remark and "-" in the expiry slot.
        String credits_data = "50`0`Credited`" + getCurrentDatetime() + "`Free Trial`-";
        Map upd_creditsData = new HashMap();
        // Stored as the text "50"; retriveCreditsPremium parses it back into an int.
        upd_creditsData.put("rem_credits", "" + 50);
        upd_creditsData.put("referByUser", referredByUser);
        upd_creditsData.put("referedCode", referedCodeUsed);
        // Stays "-" until check_myReferCode sets a code.
        upd_creditsData.put("myReferCode", "-");
        upd_creditsData.put("freeTournaments", 0);
        upd_creditsData.put("subscription", "not purchased");
        // The leading path makes updateChildren write a single child under credits_logs and keep
        // the other logs. The plain keys above set the record's own fields in the same update.
        upd_creditsData.put("/credits_logs/" + credits_push, credits_data);
        cDatabase.updateChildren(upd_creditsData);

        // Shown at once; the write above is not awaited.
        Toast.makeText(NavigationActivity.this, "Free 50 credits has been added to your account", Toast.LENGTH_SHORT).show();

        // DeveloperActivity's check_myReferCode makes the code for the user its two fields name.
        DeveloperActivity developer = new DeveloperActivity();
        // The object is created without starting an activity; only these two fields are set, with
        // uDatabase aimed at this user's CreditsPremium record rather than Users/<uid>.
        developer.mCurrent_user_id = mCurrent_user_id;
        developer.uDatabase = cDatabase;
        developer.check_myReferCode();
    }

    /**
     * The running plan ("VIP Subscription", "PREMIUM Subscription"), read from the log of the
     * ongoing subscription; "not purchased" otherwise.
     */
    public static String getSubscriptionPlan() {
        String plan = "not purchased";
        // For example, with state "ongoing`K", the log under K splits into six fields and field 4,
        // the remark, is returned. A missing key, or fewer than five fields, gives "not
        // purchased".
        if (subscribtion_state.contains("ongoing")) {
            String[] keysList = subscribtion_state.split("`");
            int index = keysList.length > 1 ? credits_history_logsId_list.indexOf(keysList[1]) : -1;
            if (index > -1) {
                String[] creditDetails = credits_history_logsDetails_list.get(index).split("`");
                if (creditDetails.length > 4) plan = creditDetails[4];
            }
        }
        return plan;
    }

    public static String getCurrentDatetime() {
        // Formats the current time in the device's default zone and locale as day, short month
        // name, year, 12-hour time and AM/PM. retriveCreditsPremium parses expiry dates with the
        // same pattern, so the two must change together.
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }

    /**
     * Lower-cases the whole string, then upper-cases the first letter of each space-separated
     * word: "GREEN park" becomes "Green Park". Words must be separated by single spaces.
     */
    public static String getCapitalize(String str) {
        // For example, "GREEN park" becomes "green park" and splits into "green" and "park". Each
        // word gets its first character upper-cased, and the words are joined with one space.
        String[] words = str.toLowerCase().split(" ");
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            ret.append(Character.toUpperCase(words[i].charAt(0)));
            ret.append(words[i].substring(1));
            if (i < words.length - 1) {
                ret.append(' ');
            }
        }
        return ret.toString();
    }

    //notification work
    /**
     * Sends a push to one user, through the token stored at Users/<userId>/device_token.
     */
    public static void sendUser_Notification(final String userId, final String notTitle, final String notMess) {
        // Reads the token once. A user with no stored token gets no push, and the caller is not
        // told.
        FirebaseDatabase.getInstance().getReference().child("Users").child(userId).child("device_token")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            JSONArray arr = new JSONArray();
                            arr.put(dataSnapshot.getValue().toString());
                            // Uses the mContext that onCreate set; until a NavigationActivity has
                            // been created it is null.
                            sendMessage(arr, notTitle, notMess, "", mContext);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
    }

    public static void sendMessage(final JSONArray recipients, final String notTitle,
                                   final String notMess, final String icon,
                                   final Context actInst) {

        // The HTTP call runs on a background thread, and onPostExecute reports the result back on
        // the main thread.
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                try {
                    JSONObject root = new JSONObject();
                    // Legacy FCM payload: a notification block, a priority, and the token list
                    // under registration_ids.
                    JSONObject notification = new JSONObject();
                    notification.put("body", notMess);
                    notification.put("title", notTitle);
                    notification.put("icon", icon);
                    root.put("notification", notification);
                    root.put("priority", 10);

                    root.put("registration_ids", recipients);
                    Log.d("resultJson", root + "");

                    // Any failure while building or sending is logged and becomes null, which
                    // onPostExecute skips without a message.
                    return postToFCM(root.toString(), actInst);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                if (result != null) {
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        int success, failure;
                        // Counts taken from the FCM reply. A body without them falls into the
                        // catch and shows the failure toast.
                        success = resultJson.getInt("success");
                        failure = resultJson.getInt("failure");
                        Log.d("resultJson", resultJson + "");
                        Toast.makeText(actInst, "Message Success: " + success + "Message Failed: " + failure, Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(actInst, "Message Failed, Unknown error occurred.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }.execute();
    }

    public static String postToFCM(String bodyString, Context actInst) throws IOException, PackageManager.NameNotFoundException {
        // One client, created on first use and shared by later sends.
        if (mClient == null) mClient = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        PackageManager packageManager = actInst.getPackageManager();
        // The key and the endpoint come from the manifest meta-data entries "authKey" and
        // "fcmUrl", not from this code.
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(actInst.getPackageName(), PackageManager.GET_META_DATA);
        String hashId = applicationInfo.metaData.getString("authKey");
        RequestBody body = RequestBody.create(JSON, bodyString);
        Request request = new Request.Builder()
                .url(applicationInfo.metaData.getString("fcmUrl"))
                .post(body)
                .addHeader("Authorization", "key=" + hashId)
                .build();
        // execute() blocks, so this must run off the main thread, as it does inside sendMessage's
        // doInBackground.
        Response response = mClient.newCall(request).execute();
        return response.body().string();
    }

    /**
     * Deletes a removed post's picture from the web server (the feed's edit dialog).
     */
    public static void deleteImagePostFromServer(String postId, final Activity actInst) {
        // A new client with two-minute timeouts is built and handed to AndroidNetworking on every
        // call, replacing whatever client it used before.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        AndroidNetworking.initialize(actInst, okHttpClient);
        AndroidNetworking.setParserFactory(new JacksonParserFactory());
        // A multipart POST whose only field is the post id; the server's reply is only logged.
        AndroidNetworking.upload(mainDomain + "/scorer/query_deletePostImage.php")
                .addMultipartParameter("postId", postId)
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("deletePostImage", response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Failures are shown to the user; successes are not.
                        Toast.makeText(actInst, anError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //sorting db values codes
    public static String[][] arraySort_AscDesc(ArrayList<String> a1, ArrayList<String> a2, ArrayList<String> a3){
        // Copies the three parallel lists into rows of three. a1's size sets the row count, so a2
        // and a3 need at least that many items.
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
        // Orders rows by the first column ascending and breaks ties by the second column
        // descending; the third column moves with its row. For example, rows (2,5), (1,3), (2,9)
        // become (1,3), (2,9), (2,5).
        Arrays.sort(sorting_arr, new Comparator<String[]>() {
            @Override
            public int compare(String[] o1, String[] o2) {
                // Both columns are parsed as doubles on every comparison, so each entry must be
                // numeric text.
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
     * Same row building as arraySort_AscDesc, but sorts the first column descending, then the
     * second descending. For example, (2,5), (1,3), (2,9) become (2,9), (2,5), (1,3).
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
                // A larger first value in o2 returns 1, which places o1 after it, so larger values
                // come first.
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
     * Sorts the first column descending and breaks ties by the second ascending. For example,
     * (2,5), (1,3), (2,9) become (2,5), (2,9), (1,3).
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
}
