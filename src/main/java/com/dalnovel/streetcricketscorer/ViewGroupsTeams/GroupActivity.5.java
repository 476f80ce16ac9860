package com.dalnovel.streetcricketscorer.ViewGroupsTeams;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class GroupActivity extends AppCompatActivity {

    public static String grpid = "";
    public static DatabaseReference mDatabase;
    public static DatabaseReference grpDatabase;
    public static String creator = "";
    public static ArrayList<String> scorerUserID_arr;
    public static ArrayList<String> followerUserID_arr,followerToken_arr;
    String TourDataExist = "no";

    public void retriveAllScorers() {
        // Starts empty so readers see an empty list, not null, before the first snapshot arrives.
        scorerUserID_arr = new ArrayList<>();
        DatabaseReference databaseReference = grpDatabase.child("Scorerss");
        // The node is kept cached locally only for this exact plan string.
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) {
            databaseReference.keepSynced(true);
        }
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Rebuilt on every change so that scorers removed from the node drop out of the
                // list instead of lingering.
                scorerUserID_arr = new ArrayList<>();
                if (dataSnapshot.hasChildren()) {
                    for (DataSnapshot postsnap : dataSnapshot.getChildren()) {
                        String key = postsnap.getKey().toString();
                        Log.d("scorerrs", key);
                        scorerUserID_arr.add(key);
                    }
                    // Only called when at least one scorer exists, and always after the list has
                    // been fully rebuilt.
                    checkUserIsScorer();
                }

                else {
                    // once the tour data has loaded, make sure the creator is listed as a scorer
                    if(TourDataExist.equals("yes")){
                        // The creator may not be known yet. Retry once after 3000 ms; if it is
                        // still empty then, nothing is written.
                        if (creator.equals("")) {
                            new android.os.Handler().postDelayed(
                                    new Runnable() {
                                        public void run() {

                                            // Checked again because the creator is read at run
                                            // time, not when the delay was scheduled.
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
    public void retriveAllFollowers() {
        DatabaseReference databaseReference = grpDatabase.child("Followerss");
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) {
            databaseReference.keepSynced(true);
        }
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChildren()) {
                    // Replaced only when followers exist. When the node is empty, both lists keep
                    // their previous contents, or stay null if no followers were ever loaded.
                    followerUserID_arr = new ArrayList<>();
                    followerToken_arr = new ArrayList<>();
                    String key, value;
                    for (DataSnapshot postsnap : dataSnapshot.getChildren()) {
                        key = postsnap.getKey().toString();
                        value = postsnap.getValue().toString();
                        // Both lists are appended together, so the token at index i belongs to the
                        // user at index i.
                        if (followerUserID_arr.indexOf(key) == -1) {
                            followerUserID_arr.add(key);
                            followerToken_arr.add(value);
                        }
                    }
                    final Map<String, Object> ditem = new HashMap<>();
                    // Counts every child in the snapshot, including any whose key was skipped as
                    // already present.
                    ditem.put("followCount", dataSnapshot.getChildrenCount());
                    mDatabase.child("Groups_Details").child(grpid).updateChildren(ditem);
                }else {
                    // once the tour data has loaded, make sure the creator is listed as a follower
                    if(TourDataExist.equals("yes")){
                        if (creator.equals("")) {
                            new android.os.Handler().postDelayed(
                                    new Runnable() {
                                        public void run() {
                                            // Reads the creator's device token so the follower
                                            // entry can hold it as its value.
                                            mDatabase.child("Users").child(creator).addListenerForSingleValueEvent(new ValueEventListener() {
                                                @Override
                                                public void onDataChange(DataSnapshot ds) {
                                                    if (ds.hasChildren()) {
                                                        // A "-" token is stored when the user record has no
                                                        // device_token. If the user record has no children
                                                        // at all, nothing is written.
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


    public static String getCurrentDatetime() {
        final Calendar c = Calendar.getInstance();
        // Uses a 12-hour clock with an AM/PM marker, and the device's default locale for the month
        // name and marker.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }


}
