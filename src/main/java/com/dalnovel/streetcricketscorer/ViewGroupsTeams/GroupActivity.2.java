package com.dalnovel.streetcricketscorer.ViewGroupsTeams;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Edit.EditPlayersFragment;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity state lives in static fields, so every instance shares one set of lists. The lists must
 * be non-null before any retrieve method runs, because the listeners only add to, set or remove
 * from them.
 */
public class GroupActivity extends AppCompatActivity {

    NavigationActivity navAct;
    public static DatabaseReference mDatabase, grpDatabase;
    public static String groupname, grouptype, creator = "", bannerPath, grpid = "", created_date, thumb_image;
    String TourDataExist = "no";
    /**
     * The seven player lists run in parallel: index i in each one describes the player whose key
     * is pid_arrlist.get(i). Every add, set and remove must touch all seven at the same index.
     */
    public static ArrayList<String> pid_arrlist;

    public static ArrayList<String> pname_arrlist;
    public static ArrayList<String> role_arrlist;
    public static ArrayList<String> thumb_arrlist;
    public static ArrayList<String> battingStyle_arrlist;
    public static ArrayList<String> bowlingStyle_arrlist;
    public static ArrayList<String> status_arrlist;

    /**
     * These run in parallel the same way: groundName_arrlist.get(i) is the name of the ground
     * whose key is groundKey_arrlst.get(i).
     */
    public static ArrayList<String> groundKey_arrlst;
    public static ArrayList<String> groundName_arrlist;

    //Notifications ArrayLists
    public static ArrayList<String> notifyId_arr;
    /**
     * All nine notification lists share indexes with notifyId_arr, which is the lookup key used by
     * the change and remove handlers.
     */
    public static ArrayList<String> notifyPlayerId_arr;
    public static ArrayList<String> notifyState_arr;
    public static ArrayList<String> notifyUserId_arr;
    public static ArrayList<String> notifyUserName_arr;
    public static ArrayList<String> notifyUserEmail_arr;
    public static ArrayList<String> notifyUserImg_arr;
    public static ArrayList<String> notifyDate_arr;
    public static ArrayList<String> notifyExtraData_arr;

    /**
     * These run in parallel by index with pointsId_arrlist. They are refilled from scratch on each
     * fetch.
     */
    public static ArrayList<String> pointsId_arrlist;
    public static ArrayList<String> pointsT10_arrlist;
    public static ArrayList<String> pointsT20_arrlist;
    public static ArrayList<String> pointsOD50_arrlist;
    public static ArrayList<String> pointsTest_arrlist;
    public static ArrayList<String> pointsDescription_arrlist;


    /**
     * Listens to the group's detail node for as long as the listener stays attached. Each change
     * reruns the title, follow check and fragment setup.
     */
    public void retriveGroupDetails() {
        DatabaseReference DbRef = mDatabase.child("Groups_Details").child(grpid);
        // Only VIP subscribers keep this node synced for offline use.
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) DbRef.keepSynced(true);
        DbRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // A node with one child or none is treated as a deleted group rather than a
                // partial one. Otherwise every field read below must exist, or getValue() is null
                // and toString() throws.
                if (dataSnapshot.hasChildren() && dataSnapshot.getChildrenCount()>1) {

                    groupname = dataSnapshot.child("groupname").getValue().toString();
                    created_date = dataSnapshot.child("created_date").getValue().toString();
                    creator = dataSnapshot.child("creator").getValue().toString();
                    grouptype = dataSnapshot.child("grouptype").getValue().toString();
                    bannerPath = dataSnapshot.child("imagePath").getValue().toString();
                    thumb_image = dataSnapshot.child("thumb_image").getValue().toString();
                    Log.d("thumb_image", thumb_image);

                    showTitleBar();
                    checkGroupFollowedbyCreator();

                    // migrate stored image links from the old host to the new one
                    if (bannerPath.contains("olddomain.example")) {
                        bannerPath = bannerPath.replace("olddomain.example", "newdomain.example");
                        thumb_image = thumb_image.replace("olddomain.example", "newdomain.example");
                        Map update_groupDetailsmap = new HashMap<>();
                        update_groupDetailsmap.put("imagePath", bannerPath);
                        update_groupDetailsmap.put("thumb_image", thumb_image);

                        // This write fires onDataChange again with the new host. The contains
                        // check then fails, so the rewrite happens once.
                        DbRef.updateChildren(update_groupDetailsmap);
                    }


                    // Runs on every data change, not just the first load.
                    setFragments();
                    TourDataExist = "yes";
                } else {
                    // The group is gone, so the user's follower entry and followed-group entry are
                    // removed before the screen closes.
                    TourDataExist = "no";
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
     * Fills the parallel player lists from the group's Players node and keeps them current as
     * players are added, changed or removed.
     */
    public void retriveAllPlayers() {

        DatabaseReference DbRef = grpDatabase.child("Players");
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) DbRef.keepSynced(true);

        DbRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                // A player node with three children or fewer is skipped entirely and never enters
                // the lists. Its later changes are then ignored as well, because indexOf returns
                // -1.
                if (dataSnapshot.getChildrenCount() > 3) {

                    // These local defaults match the values written back below, so the lists hold
                    // what the database will hold.
                    String pid, pname = "Extra", role = "Batsmen", thumbImage = "default", status = "Active", battingStyle = "Right-hand bat", bowlingStyle = "Right-arm medium";

                    pid = dataSnapshot.getKey().toString();

                    if (dataSnapshot.child("playername").exists())
                        pname = dataSnapshot.child("playername").getValue().toString();
                    else {
                        // Each missing field is written back in its own update, so one incomplete
                        // player can trigger several separate writes.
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
                    // imagePath is not kept in any list. It is read only for the host check
                    // further down.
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
                    // linkedUserId is not stored locally. This block only makes sure the field
                    // exists in the database.
                    if (dataSnapshot.child("linkedUserId").exists())
                        dataSnapshot.child("linkedUserId").getValue().toString();
                    else {
                        Map update_playerDetailsmap = new HashMap<>();
                        update_playerDetailsmap.put("linkedUserId", "None");

                        DbRef.child(pid).updateChildren(update_playerDetailsmap);
                    }

                    // Appended together so all seven lists stay the same length and aligned.
                    pid_arrlist.add(pid);
                    pname_arrlist.add(pname);
                    role_arrlist.add(role);
                    thumb_arrlist.add(thumbImage);
                    battingStyle_arrlist.add(battingStyle);
                    bowlingStyle_arrlist.add(bowlingStyle);
                    status_arrlist.add(status);


                    // Only imagePath decides whether to migrate. thumb_image is rewritten in the
                    // same update whatever it contains.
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

            // Unlike onChildAdded, there are no defaults here: every listed field must exist, or
            // toString() on a null value throws.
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


                // Only players already in the lists are updated, so no new entry is created here.
                int id = pid_arrlist.indexOf(pid);
                if (id > -1) {

                    pname_arrlist.set(id, pname);
                    role_arrlist.set(id, role);
                    thumb_arrlist.set(id, thumbImage);
                    battingStyle_arrlist.set(id, battingStyle);
                    bowlingStyle_arrlist.set(id, bowlingStyle);
                    status_arrlist.set(id, status);

                    // Reloads the players view once the lists reflect the change.
                    EditPlayersFragment epf = new EditPlayersFragment();
                    epf.getPlayersData1();
                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                String pid;
                pid = dataSnapshot.getKey().toString();
                // Removing by index in all seven lists keeps the rest aligned. Every later entry
                // shifts down by one.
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
     * Fetches the points table over HTTP. Match data loads only after a non-null response.
     */
    public void retrievePointsStructure() {


        // Networking is re-initialised on every call, with 120-second connect, read and write
        // timeouts.
        AndroidNetworking.initialize(getApplicationContext(), new OkHttpClient().newBuilder().connectTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).build());
        AndroidNetworking.get(NavigationActivity.mainDomain + "/scorer/query_getPointsStructure.php").build().getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray jsonArray) {

                if (jsonArray != null) {

                    // Clearing first keeps a repeated fetch from duplicating rows.
                    pointsId_arrlist.clear();
                    pointsT10_arrlist.clear();
                    pointsT20_arrlist.clear();
                    pointsOD50_arrlist.clear();
                    pointsTest_arrlist.clear();
                    pointsDescription_arrlist.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            // Every field is read before any add. An entry missing a field throws
                            // here and is skipped whole, so the six lists stay aligned.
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

                    // Never reached on a network error or a null array, so completed matches are
                    // not loaded in those cases.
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
     * Each child of Grounds maps a key straight to the ground name as its value, not to a nested
     * object.
     */
    public void retriveAllGrounds() {

        DatabaseReference DbRef = grpDatabase.child("Grounds");
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) DbRef.keepSynced(true);

        DbRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                // A ground with no value would throw here before either list is appended, so the
                // two lists keep equal length.
                groundKey_arrlst.add(dataSnapshot.getKey().toString());
                groundName_arrlist.add(dataSnapshot.getValue().toString());

            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                String key = dataSnapshot.getKey().toString();
                String value = dataSnapshot.getValue().toString();

                // A key not yet in the list is ignored rather than appended.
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
     * Unlike players and grounds, this node is never kept synced, whatever the subscription.
     */
    public void retriveNotifications() {
        DatabaseReference notifyDatabase = grpDatabase.child("Notifications");

        notifyDatabase.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                String notificationId, playerId, state, userId, userPhotoUrl, useremail, userdisplayname, datetimes, extraData;

                // Every field must be present. A missing one throws before any list is touched, so
                // the nine lists stay aligned.
                notificationId = dataSnapshot.getKey().toString();
                playerId = dataSnapshot.child("playerId").getValue().toString();
                state = dataSnapshot.child("state").getValue().toString();
                userId = dataSnapshot.child("userId").getValue().toString();
                userPhotoUrl = dataSnapshot.child("userPhotoUrl").getValue().toString();
                useremail = dataSnapshot.child("useremail").getValue().toString();
                userdisplayname = dataSnapshot.child("username").getValue().toString();
                datetimes = dataSnapshot.child("datetimes").getValue().toString();
                extraData = dataSnapshot.child("extraData").getValue().toString();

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


                // Only known notifications are updated. notifyId_arr itself never changes here,
                // because the key is fixed.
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

}
