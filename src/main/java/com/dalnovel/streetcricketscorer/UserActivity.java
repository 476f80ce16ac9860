/*
 * Profile screen for the user named by the "userid" intent extra: it loads name, email and photo,
 * lists the groups and tournaments that user follows, and shows a premium badge. Each section
 * reads the Realtime Database once through the static NavigationActivity.mDatabase; nav.mDatabase
 * is the same static field. Followed entries are held in six parallel lists, filled from the nav
 * instance's group arrays or from per-group reads, and the ListView adapter is rebuilt whenever
 * they grow. The screen also moves followed groups from an older path under Users into the
 * top-level Followed_Groups node.
 */
package com.dalnovel.streetcricketscorer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomGroupsAdapter;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UserActivity extends AppCompatActivity {

    public static Toolbar mToolbar;
    TextView tv_name,tv_email;
    private CircleImageView userImageView;
    private TextView titleBar,subtitleBar;
    private ImageView img_back;
    ListView listview;
    private TextView tv_header;
    LinearLayout LL_premium;

    /**
     * Stays empty if the activity starts without extras, because onCreate returns before reading
     * it.
     */
    String UserId="";

    /**
     * Created with new rather than started by Android, so only its fields are used here: the group
     * arrays and the static database reference.
     */
    NavigationActivity nav=new NavigationActivity();
    /**
     * Parallel lists: entry i of each describes the same followed group, and both the list adapter
     * and the click handler rely on that alignment.
     */
    ArrayList<String> group_ids,group_names,group_thumbs,groupTypes,groupCreators,groupCreatorsState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        Bundle bundle=getIntent().getExtras();
        // Without extras the layout is shown, but no views are wired and no data is loaded.
        if(bundle==null){
            return;
        }
        UserId = bundle.getString("userid");
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(null);
        titleBar=findViewById(R.id.toolbar_title);
        subtitleBar=findViewById(R.id.toolbar_subtitle);
        img_back=findViewById(R.id.img_back);

        tv_name=findViewById(R.id.tv_name);
        tv_email=findViewById(R.id.tv_email);
        userImageView=findViewById(R.id.profile_image);
        tv_header=findViewById(R.id.textview);

        listview=findViewById(R.id.listview);
        LL_premium=findViewById(R.id.LL_premium);

        group_ids=new ArrayList<>();
        group_names=new ArrayList<>();
        group_thumbs=new ArrayList<>();
        groupTypes=new ArrayList<>();
        groupCreators=new ArrayList<>();
        groupCreatorsState=new ArrayList<>();

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // pos indexes the parallel lists directly. Only type "Tournament" opens
                // TournamentActivity with "tourid"; every other type opens GroupActivity with
                // "groupid", and both set callingFrom to "UserActivity".
                if(groupTypes.get(pos).equals("Tournament")){
                    Intent intent=new Intent(UserActivity.this, TournamentActivity.class);
                    intent.putExtra("tourid", group_ids.get(pos));
                    intent.putExtra("callingFrom","UserActivity");
                    startActivity(intent);
                    UserActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else{
                    Intent intent=new Intent(UserActivity.this, GroupActivity.class);
                    intent.putExtra("groupid", group_ids.get(pos));
                    intent.putExtra("callingFrom","UserActivity");
                    startActivity(intent);
                    UserActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });

        // The four loads start in this order but run asynchronously, so their callbacks can finish
        // in any order.
        showTitleBar();
        getUserDetails();
        getUsersFollowingGroups();
        getPremiumStatus_user();
        checkMoveFollowedGroups();
    }

    private void showTitleBar() {
        // Marquee scrolling only runs on a single-line TextView that is selected, and a repeat
        // limit of -1 keeps it scrolling without end.
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);
    }

    private void getUserDetails() {
        NavigationActivity.mDatabase.child("Users").child(UserId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The three fields are read with getValue().toString(), so a missing child gives
                // null and the callback throws a NullPointerException.
                String email=dataSnapshot.child("userEmail").getValue().toString();
                final String image=dataSnapshot.child("userImagePath").getValue().toString();
                String name=dataSnapshot.child("username").getValue().toString();

                tv_name.setText(name);
                tv_email.setText(email);
                titleBar.setText(name);
                //----------set image to image view--------------------------------------------------
                if(image.equals("default")){
                    Picasso.get().load(R.drawable.default_img).into(userImageView);
                }else{
                    Picasso.get().load(image).networkPolicy(NetworkPolicy.OFFLINE).into(userImageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(image).placeholder(R.drawable.default_img).into(userImageView);
                        }
                    });
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    private void getUsersFollowingGroups() {
        // This text shows until the followed-groups query returns.
        tv_header.setText("0 groups followed");
        NavigationActivity.mDatabase.child("Followed_Groups").child(UserId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (final DataSnapshot ds: dataSnapshot.getChildren()) {
                    final String groupid = ds.getKey();
                    // Groups already present in the nav instance's arrays are filled in without a
                    // database read, using the same index across its name, thumbnail, creator and
                    // type arrays.
                    int index=nav.groupId_arr.indexOf(groupid);
                    if (index > -1) {
                        String groupname = nav.grpName_arr.get(index);
                        String thumb_image = nav.grp_thumb_arr.get(index);
                        String creator = nav.grp_creator_arr.get(index);
                        String grouptype = nav.grouptype_arr.get(index);

                        group_ids.add(groupid);
                        group_names.add(groupname);
                        group_thumbs.add(thumb_image);
                        groupCreators.add(creator);
                        groupTypes.add(grouptype);
                        // A user who created the group is tagged "Creator", and every other user
                        // gets "-".
                        if (creator.equals(UserId)) {
                            groupCreatorsState.add("Creator");
                        } else {
                            groupCreatorsState.add("-");
                        }
                    }else{
                        // Groups missing from the local arrays are fetched one by one. These
                        // callbacks arrive after the outer loop has finished, so each one appends
                        // its entry and then rebuilds the header count and adapter.
                        nav.mDatabase.child("Groups_Details").child(groupid).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                // A details node with at most one child is treated as a removed
                                // group. The user is deleted from that group's Followerss list and
                                // the followed entry is deleted, so it is not looked up again.
                                if (dataSnapshot.hasChildren() && dataSnapshot.getChildrenCount() > 1) {
                                    String groupname = dataSnapshot.child("groupname").getValue().toString();
                                    String creator = dataSnapshot.child("creator").getValue().toString();
                                    String grouptype = dataSnapshot.child("grouptype").getValue().toString();
                                    String thumb_image = dataSnapshot.child("thumb_image").getValue().toString();

                                    group_ids.add(groupid);
                                    group_names.add(groupname);
                                    group_thumbs.add(thumb_image);
                                    groupCreators.add(creator);
                                    groupTypes.add(grouptype);
                                    if (creator.equals(UserId)) {
                                        groupCreatorsState.add("Creator");
                                    } else {
                                        groupCreatorsState.add("-");
                                    }

                                    //----------------------show details-----------------------------------------
                                    tv_header.setText(group_ids.size()+" groups followed");
                                    final CustomGroupsAdapter adapter = new CustomGroupsAdapter(UserActivity.this, group_ids,group_names,groupTypes,group_thumbs,groupCreatorsState);
                                    listview.setAdapter(adapter);
                                }else{
                                    nav.mDatabase.child("Groups").child(groupid).child("Followerss").child(UserId).removeValue();
                                    nav.mDatabase.child("Followed_Groups").child(UserId).child(groupid).removeValue();
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                            }
                        });
                    }
                }
                // Shows the locally found entries straight away; for example, three followed
                // groups with two cached gives "2 groups followed" now and "3 groups followed"
                // once the third read returns.
                tv_header.setText(group_ids.size()+" groups followed");
                final CustomGroupsAdapter adapter = new CustomGroupsAdapter(UserActivity.this, group_ids,group_names,groupTypes,group_thumbs,groupCreatorsState);
                listview.setAdapter(adapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void getPremiumStatus_user() {
        // The badge stays hidden until the read confirms a subscription value, and a missing node
        // keeps it hidden.
        LL_premium.setVisibility(View.GONE);
        NavigationActivity.mDatabase.child("CreditsPremium").child(UserId).child("subscription").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()){
                    String status=dataSnapshot.getValue().toString();
                    // Any stored value other than "not purchased" counts as premium and shows the
                    // badge.
                    if(status.equals("not purchased")){
                        LL_premium.setVisibility(View.GONE);
                    }else{
                        LL_premium.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }


    public void checkMoveFollowedGroups() {
        // Each child under Users/<id>/Followed_Groups is copied to Followed_Groups/<id>/<groupid>,
        // keeping only its Linked_Player_Id, and then removed from the old path, so later runs
        // find nothing left to move.
        nav.mDatabase.child("Users").child(UserId).child("Followed_Groups").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        String key = ds.getKey();
                        // A child without Linked_Player_Id makes getValue() return null and
                        // toString() throw, which stops the loop before that entry is copied or
                        // removed.
                        String linked_id=ds.child("Linked_Player_Id").getValue().toString();

                        nav.mDatabase.child("Followed_Groups").child(UserId).child(key).setValue(linked_id);
                        //-------------------remove followed group-----------------------------------------
                        nav.mDatabase.child("Users").child(UserId).child("Followed_Groups").child(key).removeValue();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }


}
