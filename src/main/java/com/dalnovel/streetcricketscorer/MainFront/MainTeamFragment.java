/*
 * Shows the signed-in user's followed teams, clubs and tournaments in a grid and lets them create
 * a new team/club group in Firebase. Each followed id in NavigationActivity.FollowedGroupsIds is
 * matched against NavigationActivity's static group lists (ids, names, types, thumbnails,
 * creators), which the code reads at one shared index and so must keep aligned. A listener on the
 * user's Followed_Groups node rebuilds the grid two seconds after each change, and onStart
 * rebuilds it again. Creating a group runs in order: a free-tier limit check, input validation, a
 * duplicate-name query, then the writes for settings, details, scorer, follower and followed
 * entry. On first launch a two-step coach-mark guide points at the create button and then at the
 * grid.
 */
package com.dalnovel.streetcricketscorer.MainFront;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomGroupsAdapter;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.PrefrenceManager;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewGroupInfoFragment;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewMatchesFragment;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayersFragment;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewRankingsFragment;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewTeamStatsFragment;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentManagementActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class MainTeamFragment extends Fragment {

    /**
     * Root reference of the Firebase database; every group path this fragment reads or writes is
     * built from it, except the Followed_Groups write that goes through
     * NavigationActivity.mDatabase.
     */
    DatabaseReference mDatabase;
    NavigationActivity navAct;
    Toolbar toolbar;
    TextView titleBar;
    ImageView imgDrawer;
    TextView tv_createBtn,tv_createTourBtn;
    LinearLayout btn_goPro;
    private GridView gridView;

    String startDate = "";
    String endDate = "";

    private GuideView mGuideView;
    private GuideView.Builder builder;

    /**
     * The listener is kept together with its reference so onDestroyView can detach exactly the
     * listener that onCreateView attached.
     */
    private DatabaseReference followedGroupsRef;
    private ValueEventListener followedGroupsListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_main_team, container, false);

        // navAct is used only for its drawer field, which the drawer and create-button handlers
        // open or close.
        navAct = new NavigationActivity();
        mDatabase = FirebaseDatabase.getInstance().getReference();

        //-----------------------------------CUSTOM_TOOLBAR----------------------------------------
        toolbar = view.findViewById(R.id.customToolbar);
        titleBar = (TextView)view.findViewById(R.id.toolbar_title);
        imgDrawer = (ImageView) view.findViewById(R.id.imgDrawer);
        ((AppCompatActivity) getActivity()).setSupportActionBar((toolbar));//-----setSUPPORT----

        //----------------BUTTON_CALLS_Views--------------------
        tv_createBtn = (TextView) view.findViewById(R.id.create_button);
        tv_createTourBtn = (TextView) view.findViewById(R.id.create_button_torunmnt);
        btn_goPro = (LinearLayout) view.findViewById(R.id.btn_goPro);

        gridView = (GridView) view.findViewById(R.id.datagrid);

        final ImageView imgview_banner = (ImageView) view.findViewById(R.id.imgview_banner);
        // The banner image address is built from NavigationActivity.mainDomain, so it follows
        // whatever domain that field holds.
        String imgurl = NavigationActivity.mainDomain+ "/scorer/images/fairplay_banner1.jpeg";
        // Try the cached banner first, fall back to loading it from the network
        Picasso.get().load(imgurl).networkPolicy(NetworkPolicy.OFFLINE)
                .into(imgview_banner, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imgurl).placeholder(R.drawable.image_placeholder).into(imgview_banner);
                    }
                });
        //-----------------------------------OnCliCK_Events--------------------------
        imgview_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                CustomTabsIntent customTabsIntent = builder.build();
                // Pins the custom tab to one browser package rather than letting the system choose
                // a handler.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(getContext(), Uri.parse("https://bit.ly/3psX3ez"));

            }
        });

        imgDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navAct.drawer.openDrawer(GravityCompat.START);

            }
        });

        tv_createBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the drawer before opening the dialog, so the dialog is not shown behind
                // an open drawer.
                navAct.drawer.closeDrawer(GravityCompat.START);

                showCreateGroup_dialog();
            }
        });

        tv_createTourBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navAct.drawer.closeDrawer(GravityCompat.START);
                Intent intent = new Intent(getContext(), TournamentManagementActivity.class);//-----TournamentManagementActivity.class
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                // A grid position maps straight into FollowedGroupsIds because fillDrawerTeamsList
                // builds the adapter rows in that same order.
                String groupid = NavigationActivity.FollowedGroupsIds.get(position);
                int index = NavigationActivity.groupId_arr.indexOf(groupid);
                // An index of -1 means the followed id has no loaded details in groupId_arr, so
                // the click does nothing. A type of exactly "Tournament" opens TournamentActivity
                // with "tourid". Any other type opens GroupActivity with "groupid".
                if (index > -1) {
                    if (NavigationActivity.grouptype_arr.get(index).equals("Tournament")) {//-----TOURNAMET----
                        Intent intent = new Intent(getContext(), TournamentActivity.class);
                        intent.putExtra("tourid", groupid);
                        intent.putExtra("callingFrom", "MainActivity");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {//--------TEAM/CLUB GROUP------
                        Intent intent = new Intent(getContext(), GroupActivity.class);
                        intent.putExtra("groupid", groupid);
                        intent.putExtra("callingFrom", "MainActivity");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }

                }

            }
        });

        //-------------------------DATABASE_Events-----------------------
        followedGroupsRef = NavigationActivity.uDatabase.child("Followed_Groups");
        // The snapshot is not read here. Each change only schedules a rebuild from
        // NavigationActivity's static lists 2000 ms later, and every change schedules its own
        // rebuild.
        followedGroupsRef.addValueEventListener(followedGroupsListener = new ValueEventListener() {//Followed_Groups
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fillDrawerTeamsList();
                    }
                }, 2000);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // The go-pro button starts hidden and is shown only when subscribtion_state equals "not
        // purchased" exactly; any other state keeps it hidden.
        btn_goPro.setVisibility(View.GONE);
        if (NavigationActivity.subscribtion_state.equals("not purchased")) {
            btn_goPro.setVisibility(View.VISIBLE);
        }
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        //showing_coachmarks_incaseFirstTime_WelcomeScreen
        showTourGuideView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener here stops Followed_Groups changes from scheduling grid rebuilds
        // after this fragment's view is gone.
        if (followedGroupsRef != null && followedGroupsListener != null) {
            followedGroupsRef.removeEventListener(followedGroupsListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning from GroupActivity or TournamentActivity refreshes the
        // title and the grid.
        showTitleBar();
        fillDrawerTeamsList();
    }

    //---------------------------------------TITLE_BAR--------------------------------
    public  void showTitleBar(){
        /*using marquee for long TITLE names*/
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee scrolls only while the TextView is single-line and selected, so focus and
        // selection are both set here. A repeat limit of -1 makes it scroll indefinitely.
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);
        /*using marquee for long TITLE names*/
        titleBar.setText("My Teams / Groups");
    }

    //----------------------------------POPUP_DIALOG--------------------------------------
    private void showCreateGroup_dialog() {
        // Counts the groups the current user created, excluding tournaments, by walking the
        // parallel creator and type lists at one index. For example, 2 teams and 1 tournament give
        // 2 and the dialog opens, while 3 teams give 3 and a non-subscribed user sees the toast
        // instead.
        int creat_mygroupCount = 0;
        for(int i=0;i < NavigationActivity.groupId_arr.size(); i++){
            if(NavigationActivity.grp_creator_arr.get(i).equals(NavigationActivity.mCurrent_user_id)){
                if (!NavigationActivity.grouptype_arr.get(i).equals("Tournament")) {
                    creat_mygroupCount++;
                }
            }
        }
        if(creat_mygroupCount >=3 && NavigationActivity.subscribtion_state.equals("not purchased")){
            Toast.makeText(getContext(), "You can create upto 3 groups. \nGo to PREMIUM or VIP subscription.", Toast.LENGTH_LONG).show();
        }else{
            View mView = LayoutInflater.from(getContext()).inflate(R.layout.customalert_addgroup, null);
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
            mBuilder.setView(mView);
            final EditText edit_groupname = (EditText) mView.findViewById(R.id.editext_name);
            final Spinner spn_type = (Spinner) mView.findViewById(R.id.spinner_type);
            final Button btnCreate = (Button) mView.findViewById(R.id.button);

            //----------------dialog[TEEAM_TYPE]setup-------------------------
            String[] grptype_arr={"Team / Club"};
            ArrayAdapter<String> playertype_adapter =new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, grptype_arr);
            playertype_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spn_type.setAdapter(playertype_adapter);
            //-----------------------------------------

            mBuilder.setCancelable(true);
            final AlertDialog dialog = mBuilder.create();
            dialog.show();

            btnCreate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    final String groupname = edit_groupname.getText().toString().trim();
                    final String type = spn_type.getSelectedItem().toString();

                    String msg = "";
                    // Checks run in order on the trimmed name: empty, empty type, shorter than 3
                    // characters, then containing a backtick. For example, "  ab " trims to "ab",
                    // fails the length check and gets both an error and a toast.
                    if (groupname.isEmpty()) {
                        msg = "name should not be empty";
                        edit_groupname.setText("");
                        edit_groupname.setError(msg);
                    } else if (type.equals("")) {
                        Toast.makeText(getContext(), "Select Type of your group", Toast.LENGTH_LONG).show();
                    } else if (groupname.length() < 3) {
                        msg = "name should not be empty";
                        edit_groupname.setError(msg);
                        Toast.makeText(getContext(), "Group name length should be more than 2", Toast.LENGTH_LONG).show();
                    } else if (groupname.contains("`")) {
                        msg = "Name should not contain special characters (`) ";
                        edit_groupname.setError(msg);
                        Toast.makeText(getContext(), "Name should not contain special characters (`)", Toast.LENGTH_LONG).show();
                    } else {
                        // The button stays disabled while the duplicate check and the writes run,
                        // so repeated taps cannot start a second creation. It is enabled again on
                        // a duplicate name, a failed details write or a cancelled query.
                        btnCreate.setEnabled(false);
                        //---------CHECKING_Duplicate_GroupName--------------
                        mDatabase.child("Groups_Details").orderByChild("groupname").equalTo(groupname).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                if (dataSnapshot.hasChildren()) {
                                    edit_groupname.setError("name already taken");
                                    btnCreate.setEnabled(true);

                                } else {
                                    // The progress dialog cannot be dismissed by the user; only
                                    // the completion handler of the details write closes it.
                                    final ProgressDialog progressDialog = new ProgressDialog(getContext());
                                    progressDialog.setTitle("Creating");
                                    progressDialog.setMessage("Please wait...");
                                    progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
                                    progressDialog.show();


                                    //---------creating_GROUP--------------

                                    Map<String, Object> grpMap = new HashMap<>();//-----------add_Defalt_GroupSetting_Properties_here
                                    // Keys holding slashes make updateChildren write nested
                                    // children, so these six defaults land under
                                    // Groups/<id>/AdditionalMatchSettings. This write is not
                                    // awaited before the details write starts.
                                    grpMap.put("/AdditionalMatchSettings/wideBallRuns", "1 Run");
                                    grpMap.put("/AdditionalMatchSettings/noBallRuns", "1 Run");
                                    grpMap.put("/AdditionalMatchSettings/bye_LegBye", "ON");
                                    grpMap.put("/AdditionalMatchSettings/oneDeclareRuns", "OFF");
                                    grpMap.put("/AdditionalMatchSettings/singleBatting", "OFF");
                                    grpMap.put("/AdditionalMatchSettings/lastManBatting", "OFF");

                                    // push() creates the new group key locally, before anything is
                                    // written, so the same id can be used for all later paths.
                                    final String new_groupid = mDatabase.child("Groups").push().getKey();
                                    mDatabase.child("Groups").child(new_groupid).updateChildren(grpMap);
                                    //-------------------------
                                    grpMap.clear();
                                    grpMap.put("groupname", groupname);
                                    grpMap.put("imagePath", "default");
                                    grpMap.put("thumb_image", "default");
                                    grpMap.put("grouptype", type);
                                    grpMap.put("created_date", NavigationActivity.getCurrentDatetime());
                                    grpMap.put("creator", NavigationActivity.mCurrent_user_id);


                                    final String finalNew_groupid = new_groupid;
                                    mDatabase.child("Groups_Details").child(new_groupid).updateChildren(grpMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(Task<Void> task) {
                                            // The scorer, follower and followed writes are made
                                            // only after the details write succeeds. If it fails,
                                            // the user can retry with the button enabled again.
                                            if (task.isSuccessful()) {

                                                //---------Adding_To_List_OF_Followers_Of_this_GROUP--------
                                                mDatabase.child("Groups").child(new_groupid).child("Scorerss").child(NavigationActivity.mCurrent_user_id).setValue(true);
                                                mDatabase.child("Groups").child(new_groupid).child("Followerss").child(NavigationActivity.mCurrent_user_id).setValue(NavigationActivity.deviceToken);

                                                //-----------Adding_To_your_Followed_Groups----------------
                                                NavigationActivity.mDatabase.child("Followed_Groups").child(NavigationActivity.mCurrent_user_id).child(new_groupid).setValue("None")
                                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                            @Override
                                                            public void onComplete(Task<Void> task) {
                                                                if (task.isSuccessful()) {
                                                                    //----refrsh_list------
                                                                    fillDrawerTeamsList();
                                                                    //----------------
                                                                    Toast.makeText(getContext(), "'" + groupname + "' has been created successfully.", Toast.LENGTH_LONG).show();
                                                                    dialog.dismiss();

                                                                    //-------------------
                                                                    Intent intent = new Intent(getContext(), GroupActivity.class);
                                                                    intent.putExtra("groupid",finalNew_groupid);
                                                                    intent.putExtra("callingFrom","MainActivity");
                                                                    startActivity(intent);
                                                                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                                                                }
                                                            }
                                                        });
                                                // The progress dialog closes as soon as the follow
                                                // write is started, without waiting for it, so the
                                                // create dialog can stay open briefly after the
                                                // progress dialog is gone.
                                                progressDialog.dismiss();
                                            } else {
                                                progressDialog.dismiss();
                                                btnCreate.setEnabled(true);
                                                Toast.makeText(getContext(), "Could not create group. Please try again.", Toast.LENGTH_LONG).show();
                                            }//---complitionSucessTask

                                        }
                                    });
                                    //-------END_OF_create_here------------
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                btnCreate.setEnabled(true);
                                Toast.makeText(getContext(), "Could not check group name. Please try again.", Toast.LENGTH_LONG).show();
                            }
                        });
                        //------END_OF_CHECK-----------------

                    }

                }
            });
        }

    }

    /**
     * Builds five lists aligned by index with FollowedGroupsIds and gives them to
     * CustomGroupsAdapter. An id missing from groupId_arr still gets a row, filled with "-" for
     * name, type and thumbnail.
     */
    public void fillDrawerTeamsList(){
        ArrayList<String> group_ids = new ArrayList<String>();
        ArrayList<String> group_name = new ArrayList<String>();
        ArrayList<String> group_type = new ArrayList<String>();
        ArrayList<String> group_tumbs = new ArrayList<String>();
        ArrayList<String> group_role = new ArrayList<String>(); for(int i=0;i< NavigationActivity.FollowedGroupsIds.size();i++) {
            //----------------------
            String gname = "-";
            String grouptype = "-";
            String imgpath = "-";
            String creator = "-";
            int index = NavigationActivity.groupId_arr.indexOf(NavigationActivity.FollowedGroupsIds.get(i));
            if (index > -1) {
                gname = NavigationActivity.grpName_arr.get(index);
                grouptype = NavigationActivity.grouptype_arr.get(index);
                imgpath = NavigationActivity.grp_thumb_arr.get(index);
                creator = NavigationActivity.grp_creator_arr.get(index);
            }

            group_ids.add(NavigationActivity.FollowedGroupsIds.get(i));
            group_name.add(gname);
            group_type.add(grouptype);
            group_tumbs.add(imgpath);

            // The role is "Created" only when the stored creator equals the current user id;
            // otherwise, including rows with no details loaded, it is "Following".
            if(creator.equals(NavigationActivity.mCurrent_user_id)){
                group_role.add("Created");
            }else{
                group_role.add("Following");
            }


        }

        // The delayed rebuild posted from the listener can run after the fragment is detached, so
        // the adapter is set only while an activity is present.
        if(getActivity() !=null ) {
            gridView.setAdapter(new CustomGroupsAdapter(getActivity(), group_ids, group_name, group_type, group_tumbs, group_role));
        }

    }

    //=============================ViewPager_with_TAB_LAYOUT_Of_CATEGORIES===================================
    private void setupViewPager(ViewPager viewPager) {
        // Creates the five tabs in a fixed order: Info, Matches, Players, Stats, Rankings. Their
        // tab titles come from the same insertion order.
        if (viewPager != null) {
            Adapter adapter = new Adapter(getChildFragmentManager());
            adapter.addFragment(new ViewGroupInfoFragment(), "Info");
            adapter.addFragment(new ViewMatchesFragment(), "Matches");
            adapter.addFragment(new ViewPlayersFragment(), "Players");
            adapter.addFragment(new ViewTeamStatsFragment(), "Stats");
            adapter.addFragment(new ViewRankingsFragment(), "Rankings");
            viewPager.setAdapter(adapter);
        }
    }

    /**
     * Holds fragments and titles in two lists that addFragment always appends to together, so the
     * title at a position belongs to the fragment at that position.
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

    //----------------------Static_Cordinate_SETTINGS_aplyyed_here--------------------------------------
    public void showTourGuideView(){

        PrefrenceManager prefManager = new PrefrenceManager(getContext());
        // The guide runs only while the first-launch flag is set. The flag is cleared only when
        // the second step, on the grid, is dismissed.
        if (prefManager.isFirstTimeLaunch_GuidView_MyTeams()) {

            builder = new GuideView.Builder(getContext())
                    .setTitle("Create your own team/club")
                    .setContentSpan((Spannable) Html.fromHtml("<font color='#0097A7'>You can create own club/Team here, If you already have played previous offline version of 'Street Cricket Scorer'. Then you can import it after creating this group (scorer).</p>"))
                    .setGravity(Gravity.center)//optional_placing[GRAVITY.CENTER || top || bottom]
                    .setDismissType(DismissType.anywhere)
                    .setTargetView(tv_createBtn)
                    .setGuideListener(new GuideListener() {
                        @Override
                        public void onDismiss(View view) {
                            // Each dismissal is told apart by the id of the view it targeted.
                            // After the create button, the shared builder is pointed at the grid
                            // and the common build-and-show below runs. After the grid, the flag
                            // is cleared and the method returns, so no third step appears.
                            switch (view.getId()) {
                                case R.id.create_button:
                                    builder.setTitle("Followed Groups List");
                                    builder.setContentText("List of all teams/clubs you have created or followed");
                                    builder.setTargetView(gridView).build();
                                    break;
                                case R.id.datagrid:
                                    // last step of the guide: remember it was shown
                                    prefManager.setFirstTimeLaunch_GuidView_MyTeams(false);
                                    return;
                            }

                            //---common_CalL--------
                            mGuideView = builder.build();
                            mGuideView.show();
                        }
                    });
            mGuideView = builder.build();
            mGuideView.show();
        }

    }

    private void updatingForDynamicLocationViews(){
        // Repositions the current guide when the create button's focus changes; mGuideView must
        // already have been built before any focus change fires.
        tv_createBtn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                mGuideView.updateGuideViewLocation();
            }
        });
    }

}
