/*
 * Shows the edit tabs for the selected group when GroupActivity's checkUserIsScorer reports true,
 * and a placeholder panel otherwise. onCreateView binds the views, then starts a live listener on
 * the group's Scorers node that fills three parallel static lists (push keys, user ids, emails),
 * and then calls showOnScreen. showOnScreen rebuilds the title bar and the pager each time it
 * runs. Listener events about the current user run showOnScreen again. It also offers a dialog
 * that creates a new group under Groups and Groups_Details, and links it to the user's
 * Followed_Groups.
 */
package com.dalnovel.streetcricketscorer.MainFront;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Edit.EditGroupProfileFragment;
import com.dalnovel.streetcricketscorer.Edit.EditMatchesFragment;
import com.dalnovel.streetcricketscorer.Edit.EditPlayersFragment;
import com.dalnovel.streetcricketscorer.Edit.EditScoreresFragment;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainScorersFragment extends Fragment {

    private RecyclerView recyclerGroups;
    Toolbar toolbar;
    TextView titleBar, subtitleBar;
    ImageView imgDrawer;
    TextView tv_createTeam;

    LinearLayout LL_noScorer;

    private String userId;

    TabLayout tabs;
    ViewPager viewPager;
    /**
     * Used only for its drawer field and its getCapitalize helper.
     */
    NavigationActivity nav = new NavigationActivity();
    GroupActivity navAct;

    /**
     * Index i in scorerUserID_arr, scorerName_arr and scorerKey_arr describes one scorer entry.
     * Every add and remove in retriveAllScorers touches all three lists so the indexes stay
     * aligned.
     */
    public static ArrayList<String> scorerUserID_arr;
    public static ArrayList<String> scorerName_arr;
    public static ArrayList<String> scorerKey_arr;

    /**
     * Set in onCreateView before retriveAllScorers runs, because the listener path and the
     * create-group writes both start from this reference.
     */
    public static DatabaseReference mGroupsDatabase;
    public static FirebaseAuth mAuth;

    /**
     * Kept so the same listener can be detached in onDestroyView, and before a new one is
     * registered.
     */
    private DatabaseReference scorersRef;
    private ChildEventListener scorersListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_scorers, container, false);
        navAct = new GroupActivity();
        // Read once here. It is later written as the creator, first scorer and first follower of
        // any group created from the dialog.
        userId = NavigationActivity.mCurrent_user_id;

        toolbar = view.findViewById(R.id.customToolbar);
        titleBar = view.findViewById(R.id.toolbar_title);
        subtitleBar = view.findViewById(R.id.toolbar_subtitle);
        imgDrawer = view.findViewById(R.id.imgDrawer);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        tv_createTeam = view.findViewById(R.id.tv_createTeam);
        LL_noScorer = view.findViewById(R.id.LL_noScorer);

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabs = (TabLayout) view.findViewById(R.id.tablayout);

        // Must be assigned before retriveAllScorers below, which builds its listener path from
        // this reference.
        mGroupsDatabase = FirebaseDatabase.getInstance().getReference().child("Groups");

        imgDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nav.drawer.openDrawer(Gravity.START);

            }
        });

        tv_createTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCreateGroup_dialog();
            }
        });

        // Order matters: the listener is registered first, then showOnScreen draws at once from
        // the current scorer state. A later onChildAdded for the current user draws the screen
        // again.
        retriveAllScorers();
        showOnScreen();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.navigation, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings is reported as handled with no action taken. Any other item returns false so
        // another handler can process it.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return false;
    }

    public void showTitleBar(){
        // A marquee only scrolls when the view is single-line, focused and selected. A repeat
        // limit of -1 makes it scroll forever.
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);

        // The value "None" is the no-group state, so the generic title is shown instead of a group
        // name.
        if(GroupActivity.grpid.equals("None")){
            titleBar.setText("Scorer");
        } else {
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

    private void setupViewPager(ViewPager viewPager) {
        // A new adapter with new child fragments is built on every call, so each showOnScreen
        // replaces the pager contents.
        Adapter adapter = new Adapter(getChildFragmentManager());
        adapter.addFragment(new EditMatchesFragment(), "Edit Match");
        adapter.addFragment(new EditPlayersFragment(), "Players");
        adapter.addFragment(new EditGroupProfileFragment(), "Team Profile");
        // The Manage Scorers tab is added only when the current user id equals the group's creator
        // id, so non-creators get three tabs.
        if(GroupActivity.creator.equals(NavigationActivity.mCurrent_user_id)){
            adapter.addFragment(new EditScoreresFragment(), "Manage Scorers");
        }

        viewPager.setAdapter(adapter);

        NavigationActivity navAct = new NavigationActivity();
        // subFragment is read through a new instance. When it is "Players", the pager opens on
        // index 1, the second tab added above.
        if(navAct.subFragment.equals("Players")){
            viewPager.setCurrentItem(1);
        }
    }
    /**
     * Keeps fragments and titles in two lists. Position p in one matches position p in the other
     * because addFragment appends to both together.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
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
    public void showCreateGroup_dialog(){

        // Counts the groups whose creator is the current user. The loop is bounded by
        // groupId_arr's size while it reads grp_creator_arr, so both lists must have the same
        // length. For example, four matches give cntGroup 4 and the dialog opens, while five block
        // it.
        int cntGroup = 0;
        for (int i=0; i<NavigationActivity.groupId_arr.size();i++){
            if(NavigationActivity.grp_creator_arr.get(i).equals(NavigationActivity.mCurrent_user_id)){
                cntGroup++;
            }
        }
        if (cntGroup < 5) {

            View mView = LayoutInflater.from(getContext()).inflate(R.layout.customalert_addgroup, null);
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
            mBuilder.setView(mView);

            final EditText edit_groupname = mView.findViewById(R.id.editext_name);
            final Spinner spn_type = mView.findViewById(R.id.spinner_type);

            Button button = (Button) mView.findViewById(R.id.button);

            // Only these two labels can be picked, and the chosen label is stored as grouptype.
            String[] array = {"Team","Club"};
            ArrayAdapter<String> adapater = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, array);
            adapater.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spn_type.setAdapter(adapater);


            mBuilder.setCancelable(true);
            final AlertDialog mDialog = mBuilder.create();

            mDialog.show();

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The name is trimmed, so input made only of spaces counts as empty. That case
                    // clears the field and shows the toast.
                    String groupTitle = edit_groupname.getText().toString().trim();
                    String groupType = spn_type.getSelectedItem().toString();

                    if (groupTitle.isEmpty()) {
                        edit_groupname.setText("");
                        Toast.makeText(getContext(), "teams name should not be empty!!", Toast.LENGTH_LONG).show();

                    } else if (groupType.equals("")) {
                        Toast.makeText(getContext(), "Select Type of your group", Toast.LENGTH_LONG).show();

                    } else {
                        groupTitle = nav.getCapitalize(groupTitle);

                        Calendar c = Calendar.getInstance();
                        // Uses a 12-hour clock with an AM/PM marker, in the device's default
                        // locale and time zone.
                        SimpleDateFormat dateformat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
                        String datetime = dateformat.format(c.getTime());

                        // updateChildren treats keys containing slashes as paths. The
                        // AdditionalMatchSettings entries therefore become nested children of the
                        // group, written in one update together with the top-level fields.
                        Map pushData = new HashMap();
                        pushData.put("groupname", groupTitle);
                        pushData.put("imagePath", "default");
                        pushData.put("thumb_image", "default");
                        pushData.put("grouptype", groupType);
                        pushData.put("created_date", datetime);
                        pushData.put("creator", userId);
                        pushData.put("/AdditionalMatchSettings/wideBallRuns", "1 Run");
                        pushData.put("/AdditionalMatchSettings/noBallRuns", "1 Run");
                        pushData.put("/AdditionalMatchSettings/bye_LegBye", "ON");
                        pushData.put("/AdditionalMatchSettings/oneDeclareRuns", "OFF");
                        pushData.put("/AdditionalMatchSettings/singleBatting", "OFF");
                        pushData.put("/AdditionalMatchSettings/lastManBatting", "OFF");

                        // push() creates a unique key on the client. The same key is reused for
                        // the Groups entry, the Groups_Details entry and the user's
                        // Followed_Groups entry, so the three stay linked.
                        String pushID = mGroupsDatabase.push().getKey();
                        mGroupsDatabase.child(pushID).updateChildren(pushData);

                        // The map is reused for the summary copy under Groups_Details, which holds
                        // the same top-level fields without the match settings.
                        pushData.clear();
                        pushData.put("groupname", groupTitle);
                        pushData.put("imagePath", "default");
                        pushData.put("thumb_image", "default");
                        pushData.put("grouptype", groupType);
                        pushData.put("created_date", datetime);
                        pushData.put("creator", userId);

                        FirebaseDatabase.getInstance().getReference().child("Groups_Details").child(pushID).updateChildren(pushData);

                        // The creator is added as both scorer and follower, each under its own
                        // push key, which matches the list shape that retriveAllScorers reads.
                        mGroupsDatabase.child(pushID).child("Scorers").push().setValue(userId);
                        mGroupsDatabase.child(pushID).child("Followers").push().setValue(userId);
                        DatabaseReference mGroupsDatabase_user = FirebaseDatabase.getInstance().getReference().child("Users").child(userId).child("Followed_Groups");

                        HashMap<String, String> userMap = new HashMap<>();
                        userMap.put("Linked_Player_Id", "None");
                        userMap.put("Linked_Player_Status", "None");
                        // setValue replaces whatever sits at this group id under Followed_Groups
                        // with the two "None" link fields.
                        mGroupsDatabase_user.child(pushID).setValue(userMap);

                        // The writes above are asynchronous and are not awaited. The screen is
                        // redrawn and the toast is shown whether or not they succeed.
                        showOnScreen();
                        Toast.makeText(getContext(), "'" + groupTitle + "' has been created successfully.", Toast.LENGTH_SHORT).show();
                        mDialog.dismiss();

                    }
                }
            });
        } else {

            Toast.makeText(getContext(), "You can create only 5 groups", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Detaches the scorer listener so its callbacks stop calling showOnScreen once the view is
        // gone. It is nulled so a later retriveAllScorers does not try to remove it again.
        if (scorersListener != null) {
            scorersRef.removeEventListener(scorersListener);
            scorersListener = null;
        }
        super.onDestroyView();
    }
    public void showOnScreen(){
        showTitleBar();
        setupViewPager(viewPager);

        // This block's visibility settings are overridden by the check below. It still matters
        // because tabs are linked to the pager only when a group is selected.
        if(GroupActivity.grpid.equals("None")){
            tabs.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            LL_noScorer.setVisibility(View.VISIBLE);
        } else {
            tabs.setupWithViewPager(viewPager);
            tabs.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            LL_noScorer.setVisibility(View.GONE);
        }
        // The final visibility depends only on checkUserIsScorer. Even with a group selected, a
        // non-scorer sees the placeholder panel.
        if(navAct.checkUserIsScorer()){
            tabs.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            LL_noScorer.setVisibility(View.GONE);
        } else {
            tabs.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            LL_noScorer.setVisibility(View.VISIBLE);
        }
    }
    public void retriveAllScorers(){
        // New lists replace the old ones on every call, so entries from an earlier group do not
        // mix with this one.
        scorerKey_arr = new ArrayList<>();
        scorerUserID_arr = new ArrayList<>();
        scorerName_arr = new ArrayList<>();
        if (scorersListener != null) {
            scorersRef.removeEventListener(scorersListener);
        }
        // The path is built from GroupActivity.grpid at call time. If the selected group changes
        // later, this method must run again to follow it.
        scorersRef = mGroupsDatabase.child(GroupActivity.grpid).child("Scorers");
        scorersListener = scorersRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                final String key = dataSnapshot.getKey().toString();
                final String userid = dataSnapshot.getValue().toString();
                scorerKey_arr.add(key);
                scorerUserID_arr.add(userid);
                // An empty placeholder keeps the three lists the same length until the user lookup
                // below fills in the name slot.
                scorerName_arr.add("");
                // This one-time read finishes later. The index is looked up by user id, the first
                // match, at completion, because earlier entries may have been removed in the
                // meantime.
                FirebaseDatabase.getInstance().getReference().child("Users").child(userid).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        String userName = dataSnapshot.child("username").getValue().toString();
                        String userEmail = dataSnapshot.child("userEmail").getValue().toString();
                        String userImagePath = dataSnapshot.child("userImagePath").getValue().toString();
                        int index = scorerUserID_arr.indexOf(userid);
                        if(index>-1){
                            // The name list receives the user's email, not the username read
                            // above.
                            scorerName_arr.set(index,userEmail);
                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

                // The screen is redrawn only when the added entry is the current user, which can
                // switch the placeholder to the tabs.
                if(NavigationActivity.mCurrent_user_id.equals(userid)){
                    showOnScreen();
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                final String key = dataSnapshot.getKey().toString();
                final String value = dataSnapshot.getValue().toString();
                // A changed entry is found by its push key, since its value (the user id) is what
                // changed.
                int index = scorerKey_arr.indexOf(key);
                if(index>-1){
                    scorerUserID_arr.set(index,value);
                    if(NavigationActivity.mCurrent_user_id.equals(value)){
                        showOnScreen();
                    }
                }
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

                final String key = dataSnapshot.getKey().toString();
                final String value = dataSnapshot.getValue().toString();
                // The same index is removed from all three lists to keep them aligned. For
                // example, removing key k1 from [k1, k2] drops index 0 in each list, leaving [k2].
                int index = scorerKey_arr.indexOf(key);
                if(index>-1){
                    scorerKey_arr.remove(index);
                    scorerUserID_arr.remove(index);
                    scorerName_arr.remove(index);
                }
                // Redraws when the current user's own scorer entry is removed, which can hide the
                // tabs.
                if(NavigationActivity.mCurrent_user_id.equals(value)){
                    showOnScreen();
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
}
