/*
 * Screen where a group's scorers edit that group: a tab pager holding match, player, profile and,
 * for permitted users, scorer-management pages, plus a dialog that creates a new group in
 * Firebase. onCreate wires the toolbar and buttons, starts a child listener on the group's scorer
 * node, loads follower details, then calls showOnScreen, which sets the titles, decides visibility
 * from the scorer check and rebuilds the pager. The scorer listener calls showOnScreen again
 * whenever the current user's own id is added or removed, so the screen follows live permission
 * changes. Scorer and follower data sit in static parallel lists, where the same index refers to
 * the same user across every list.
 */
package com.dalnovel.streetcricketscorer.Edit;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditActivity extends AppCompatActivity {
    /**
     * Instances of the two other activities, used here only to call their helper methods such as
     * the scorer check and the subscription and capitalisation helpers.
     */
    public static GroupActivity grpAct;
    public static NavigationActivity nav;
    ImageView img_back;
    TabLayout tabs;
    LinearLayout LL_noScorer;
    Toolbar toolbar;
    ViewPager viewPager;

    /**
     * Static so other classes can reach the toolbar labels and database references this activity
     * set up last.
     */
    public static TextView titleBar, subtitleBar, tv_createTeam;
    public static DatabaseReference mGroupsDatabase, mDatabase;
    private DatabaseReference scorersRef;
    /**
     * Kept so onDestroy can detach exactly this listener; the follower reads are single-shot and
     * need no such handle.
     */
    private ChildEventListener scorersListener;


    /**
     * Parallel lists: index i of each scorer list describes one scorer, and index i of each
     * follower list describes one follower; they are replaced with new lists on every retrieve
     * call.
     */
    public static ArrayList<String> scorerUserID_arr,scorerName_arr,
            FollowerName_arr, FollowerUserID_arr,FollowerToken_arr, FollowerEmail_arr, FollowerImage_arr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        grpAct = new GroupActivity();
        nav = new NavigationActivity();
        toolbar = findViewById(R.id.customToolbar);
        titleBar = findViewById(R.id.toolbar_title);
        subtitleBar = findViewById(R.id.toolbar_subtitle);
        img_back = findViewById(R.id.img_back);
        setSupportActionBar(toolbar);
        tv_createTeam = findViewById(R.id.tv_createTeam);
        LL_noScorer = findViewById(R.id.LL_noScorer);
        // GroupActivity.grpid must already be set; the value "None" is used throughout to mean no
        // group is selected.
        Log.d("groupids", GroupActivity.grpid);

        viewPager = findViewById(R.id.viewpager);
        tabs = findViewById(R.id.tablayout);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        mGroupsDatabase = mDatabase.child("Groups");

        // For "VIP Subscription" users the whole Groups node is kept synced, so its data stays in
        // the local cache for later reads.
        if (nav.getSubscriptionPlan().equals("VIP Subscription")){
            mGroupsDatabase.keepSynced(true);
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_createTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCreateGroup_dialog();
            }
        });

        // Scorers are listened to first so their ids start loading, followers are copied next,
        // then showOnScreen draws the first state; the scorer listener may redraw later once the
        // user's own id arrives.
        retriveAllScorers();
        retriveAllFollowers();
        showOnScreen();


    }

    /**
     * Marquee scrolling only runs on a single-line, selected TextView, which is why each label is
     * made focusable, single-line and selected; a repeat limit of -1 scrolls indefinitely.
     */
    public void showTitleBar(){
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);
        // With no group selected the title falls back to "Scorer"; otherwise the selected group's
        // name is shown.
        if (GroupActivity.grpid.equals("None")){
            titleBar.setText("Scorer");
        }else{
            titleBar.setText(GroupActivity.groupname);
        }

        subtitleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        subtitleBar.setFocusable(true);
        subtitleBar.setFocusableInTouchMode(true);
        subtitleBar.requestFocus();
        subtitleBar.setSingleLine(true);
        subtitleBar.setSelected(true);
        subtitleBar.setMarqueeRepeatLimit(-1);
        subtitleBar.setText("Edit mode");
    }

    /**
     * Counts the groups whose creator is the current user and allows a new one only below five:
     * with four created the dialog opens, with five only a toast appears. The count walks
     * groupId_arr's size while reading grp_creator_arr, so both lists must be the same length.
     */
    public void showCreateGroup_dialog() {
        int num=0;
        for(int i=0;i<NavigationActivity.groupId_arr.size();i++){
            if(NavigationActivity.grp_creator_arr.get(i).equals(NavigationActivity.mCurrent_user_id)){
                num++;
            }
        }

        if (num<5){
            View dialogView = LayoutInflater.from(EditActivity.this).inflate(R.layout.customalert_addgroup, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(EditActivity.this);
            dialogBuilder.setView(dialogView);

            final EditText edit_groupname = (EditText) dialogView.findViewById(R.id.editext_name);
            final Spinner spn_type = (Spinner) dialogView.findViewById(R.id.spinner_type);
            final Button button = (Button) dialogView.findViewById(R.id.button);
            // The spinner offers only "Team" and "Club", and the chosen text is stored as the
            // group's type.
            final String[] group_type_arr={"Team","Club"};

            //spinner set adapter is used to set array in spinner
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(EditActivity.this,
                    android.R.layout.simple_spinner_item, group_type_arr);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spn_type.setAdapter(adapter);

            dialogBuilder.setCancelable(true);

            final AlertDialog b = dialogBuilder.create();
            b.show();

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String groupname = edit_groupname.getText().toString().trim();
                    String grouptype = spn_type.getSelectedItem().toString();
                    // An empty or whitespace-only name is rejected and the field cleared; the name
                    // is trimmed before this check, so "  " counts as empty.
                    if (groupname.isEmpty()) {
                        edit_groupname.setText("");
                        Toast.makeText(EditActivity.this, "teams name should not be empty!!", Toast.LENGTH_LONG).show();
                    } else if(grouptype.equals("")){
                        Toast.makeText(EditActivity.this, "Select Type of your group", Toast.LENGTH_LONG).show();
                    }
                    else {
                        // The name is capitalised before saving, and the creation time is
                        // formatted as day, short month, year and 12-hour time with an AM/PM
                        // marker.
                        groupname = nav.getCapitalize(groupname);
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
                        String created_date = sdf.format(cal.getTime());

                        // Keys starting with "/" are paths, so this single updateChildren also
                        // writes the default extra-run and batting rules under
                        // AdditionalMatchSettings in the new group.
                        Map userMap = new HashMap();
                        userMap.put("groupname", groupname);
                        userMap.put("imagePath", "default");
                        userMap.put("thumb_image", "default");
                        userMap.put("grouptype", grouptype);
                        userMap.put("created_date", created_date);
                        userMap.put("creator", nav.mCurrent_user_id);
                        userMap.put("/AdditionalMatchSettings/wideBallRuns", "1 Run");
                        userMap.put("/AdditionalMatchSettings/noBallRuns", "1 Run");
                        userMap.put("/AdditionalMatchSettings/bye_LegBye", "ON");
                        userMap.put("/AdditionalMatchSettings/oneDeclareRuns", "OFF");
                        userMap.put("/AdditionalMatchSettings/singleBatting", "OFF");
                        userMap.put("/AdditionalMatchSettings/lastManBatting", "OFF");
                        // push() creates a unique key on the client, so newGroup_Id is known at
                        // once and reused for the details, scorer, follower and user-link writes
                        // below.
                        DatabaseReference newGroupRef = mGroupsDatabase.push();
                        String newGroup_Id = newGroupRef.getKey();
                        newGroupRef.updateChildren(userMap);


                        //for adding group details in FirebaseRealTime Db
                        userMap.clear();
                        userMap.put("groupname",groupname);
                        userMap.put("imagePath", "default");
                        userMap.put("thumb_image", "default");
                        userMap.put("grouptype", grouptype);
                        userMap.put("created_date", created_date);
                        userMap.put("creator", nav.mCurrent_user_id);


                        FirebaseDatabase.getInstance().getReference()
                                .child("Groups_Details")
                                .child(newGroup_Id).updateChildren(userMap);

                        //create Scorer In firebase
                        DatabaseReference mGroupDatabase2 = mGroupsDatabase.child(newGroup_Id).child("Scorers").push();
                        mGroupDatabase2.setValue(nav.mCurrent_user_id);

                        //create Follower In firebase
                        DatabaseReference mGroupDatabase3 = mGroupsDatabase.child(newGroup_Id).child("Followers").push();
                        mGroupDatabase3.setValue(nav.mCurrent_user_id);

                        //link groups child in User
                        DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("Users").child(nav.mCurrent_user_id).child("Followed_Groups");
                        Map userMap2 = new HashMap<>();
                        userMap2.put("Linked_Player_Id", "None");
                        userMap2.put("Linked_Player_Status", "None");
                        ref.child(newGroup_Id).setValue(userMap2);

                        // Redraws the screen before closing the dialog; the writes above are not
                        // awaited, so the redraw can run before Firebase confirms them.
                        showOnScreen();
                        Toast.makeText(EditActivity.this, "'" + groupname + "' has been created successfully.", Toast.LENGTH_SHORT).show();
                        b.dismiss();
                    }
                }
            });
        }else{
            Toast.makeText(EditActivity.this, "You can create only 5 groups", Toast.LENGTH_LONG).show();
        }



    }



    /**
     * The group check sets visibility first and the scorer check then sets it again, so the scorer
     * check's result is what remains visible. The pager is rebuilt with a new adapter on every
     * call.
     */
    public void showOnScreen() {
        showTitleBar();
        if (GroupActivity.grpid.equals("None")) {
            tabs.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            LL_noScorer.setVisibility(View.VISIBLE);
        } else {
            tabs.setupWithViewPager(viewPager);
            tabs.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            LL_noScorer.setVisibility(View.GONE);
        }
        if (grpAct.checkUserIsScorer()) {
            tabs.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            LL_noScorer.setVisibility(View.GONE);
        } else {
            tabs.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            LL_noScorer.setVisibility(View.VISIBLE);
        }
        setupViewPager(viewPager);
    }

    /**
     * On any change under LiveMatches or CompletedMatches it asks the pager adapter for the
     * current page and refreshes its match list. The cast expects the current page to be the
     * EditMatchesFragment tab.
     */
    public void retriveChanges(){
        //for live matches change
        mGroupsDatabase.child(GroupActivity.grpid). child("LiveMatches").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                EditMatchesFragment myFragment = (EditMatchesFragment)viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                myFragment.fillMatchesList();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        //for completed matches change
        mGroupsDatabase.child(GroupActivity.grpid). child("CompletedMatches").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                EditMatchesFragment myFragment = (EditMatchesFragment)viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                myFragment.fillMatchesList();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }



    /**
     * Listens to each child key under the group's scorer node; each key is a user id. Each call
     * replaces both static lists, then the listener fills them as children arrive.
     */
    public void retriveAllScorers() {
        scorerUserID_arr = new ArrayList<>();
        scorerName_arr = new ArrayList<>();

        if (nav.getSubscriptionPlan().equals("VIP Subscription")){
            mGroupsDatabase.keepSynced(true);
        }

        //retrive Scorers user id
        scorersRef = mGroupsDatabase.child(GroupActivity.grpid).child("Scorerss");
        scorersListener = scorersRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                final String userId = dataSnapshot.getKey().toString();
                // Keys that contain a brace are not treated as user ids: they are deleted from the
                // node instead of being recorded.
                if (!userId.contains("{") && !userId.contains("}")){
                    scorerUserID_arr.add(userId);
                    // An empty placeholder keeps the name list aligned with the id list until the
                    // asynchronous user read returns the email.
                    scorerName_arr.add("");
                    final DatabaseReference ref= FirebaseDatabase.getInstance().getReference()
                            .child("Users").child(userId);

                    ref.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            if (dataSnapshot.hasChildren()){
                                String id = dataSnapshot.getKey().toString();
                                String email = dataSnapshot.child("userEmail").getValue().toString();
                                // The email is placed by looking the id up again, so if that
                                // scorer was removed before the read returned, indexOf gives -1
                                // and nothing is written.
                                int index = scorerUserID_arr.indexOf(id);

                                if (index > -1) {
                                    scorerName_arr.set(index, email);
                                }
                            }
                        }
                        @Override
                        public void onCancelled(DatabaseError databaseError) { }
                    });

                    // Only a change to the current user's own scorer entry triggers a redraw,
                    // since that is what changes which tabs this user may see.
                    if (nav.mCurrent_user_id.equals(userId)){
                        showOnScreen();
                    }

                }else{
                    mGroupsDatabase.child(GroupActivity.grpid).child("Scorerss").child(userId).removeValue();
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) { }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                String userId = dataSnapshot.getKey().toString();
                int index = scorerUserID_arr.indexOf(userId);
                if (index > -1) {
                    scorerUserID_arr.remove(index);
                    scorerName_arr.remove(index);
                }

                if (nav.mCurrent_user_id.equals(userId)){
                    showOnScreen();
                }
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) { }

            @Override
            public void onCancelled(DatabaseError databaseError) { }
        });
    }

    /**
     * Copies follower ids from GroupActivity's list and starts one single-value read per follower
     * to fill name, email, image path and device token. Each list gets an empty placeholder first
     * so the async replies can fill slots by index.
     */
    public void retriveAllFollowers() {
        FollowerUserID_arr = new ArrayList<>();
        FollowerName_arr = new ArrayList<>();
        FollowerEmail_arr = new ArrayList<>();
        FollowerImage_arr = new ArrayList<>();
        FollowerToken_arr = new ArrayList<>();


        //retrive Followers user id
        for (int i=0;i<GroupActivity.followerUserID_arr.size();i++) {
            final String userId=GroupActivity.followerUserID_arr.get(i);
            FollowerUserID_arr.add(userId);
            FollowerName_arr.add("");
            FollowerEmail_arr.add("");
            FollowerImage_arr.add("");
            FollowerToken_arr.add("");


            //retrive user info of follower and change in follower arrays
            mDatabase.child("Users").child(userId).
                        addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                String id = dataSnapshot.getKey().toString();
                                if (dataSnapshot.hasChildren()){
                                    String name = dataSnapshot.child("username").getValue().toString();
                                    String email = dataSnapshot.child("userEmail").getValue().toString();
                                    String imagePath = dataSnapshot.child("userImagePath").getValue().toString();
                                    // A user without a device_token child gets "-" as the token,
                                    // while name, email and image path are read directly from
                                    // their children.
                                    String device_token = "-";
                                    if (dataSnapshot.hasChild("device_token")){
                                        device_token = dataSnapshot.child("device_token").getValue().toString();
                                    }

                                    // indexOf finds the first slot for the id, so if the same id
                                    // appears twice the later slot keeps its empty placeholders.
                                    int index = FollowerUserID_arr.indexOf(id);
                                    if (index > -1) {
                                        FollowerName_arr.set(index,name);
                                        FollowerEmail_arr.set(index,email);
                                        FollowerImage_arr.set(index,imagePath);
                                        FollowerToken_arr.set(index,device_token);
                                    }

                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) { }
                        });
            }


    }


    /**
     * Always adds three tabs; a fourth "Manage Scorers" tab appears only when the current user
     * created the group or matches a second fixed id held on nav. Tab titles come from the titles
     * passed here.
     */
    private void setupViewPager(ViewPager viewPager) {
        Adapter adapter = new Adapter(getSupportFragmentManager());
        adapter.addFragment(new EditMatchesFragment(), "Edit Match");
        adapter.addFragment(new EditPlayersFragment(), "Players");
        adapter.addFragment(new EditGroupProfileFragment(), "Team Profile");
        if (GroupActivity.creator.equals(nav.mCurrent_user_id)||
                nav.mCurrent_user_id.equals(nav.nitesh_id)){
            adapter.addFragment(new EditScoreresFragment(), "Manage Scorers");
        }

        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);

    }


    /**
     * Two lists kept in step by addFragment, so a page's fragment and its tab title share the same
     * position.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public Adapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    @Override
    protected void onDestroy() {
        // Detaches the scorer listener so its callbacks stop calling showOnScreen on this finished
        // activity.
        if (scorersRef != null && scorersListener != null) {
            scorersRef.removeEventListener(scorersListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event closes the screen; repeat events from a held key go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


}
