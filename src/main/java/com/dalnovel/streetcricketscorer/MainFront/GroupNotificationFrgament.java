/*
 * Lists pending player-link requests for the groups the signed-in user created, and lets that user
 * accept or reject each one. get_showNotifications runs on every start and on each
 * swipe-to-refresh. It replaces twelve parallel static lists and binds a new adapter to them, then
 * reads each owned group's Notifications node once. For each request it reads the linked player
 * before appending one entry to every list. Tapping a row opens a dialog built from that same
 * index; both buttons delete the notification and remove that index from every list, so all twelve
 * lists must stay the same length and order.
 */
package com.dalnovel.streetcricketscorer.MainFront;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomNotifications;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupNotificationFrgament extends Fragment {
    Toolbar toolbar;
    TextView titleBar;
    ImageView imgDrawer;
    NavigationActivity navAct;
    /**
     * The refresh layout, list view and adapter are static, so a newer instance of this fragment
     * reassigns the objects that callbacks from an older one would also use.
     */
    public static SwipeRefreshLayout mySwipeRefreshLayout;
    public static ListView listView;
    public static CustomNotifications customNotify;
    /**
     * Parallel lists: index i in every one of them describes the same request, from its
     * notification key through to its extra data.
     */
    public static ArrayList<String> notiKey_arrlist;
    public static  ArrayList<String> grpid_arrlist;
    public static ArrayList<String> plid_arrlist;
    public static ArrayList<String> state_arrlist;
    public static ArrayList<String> userId_arrlist;
    public static ArrayList<String> userimg_arrlist;
    public static ArrayList<String> playerimg_arrlist;
    public static ArrayList<String> useremail_arrlist;
    public static ArrayList<String> usernames_arrlist;
    public static ArrayList<String> pnames_arrlist;
    public static ArrayList<String> date_arrlist;
    public static ArrayList<String> extraData_arrlist;
    TextView tv_noNotify;
    private ImageView img_back;

    public GroupNotificationFrgament() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_group_notification_frgament, container, false);
        navAct = new NavigationActivity();
        toolbar = (Toolbar)rootView.findViewById(R.id.customToolbar);
        titleBar=rootView.findViewById(R.id.toolbar_title);
        listView= (ListView) rootView.findViewById(R.id.listview);
        mySwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
        tv_noNotify = (TextView)rootView.findViewById(R.id.tv_noNotify);
        imgDrawer=rootView.findViewById(R.id.imgDrawer);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        imgDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //open drawer
                NavigationActivity.drawer.openDrawer(GravityCompat.START);
            }
        });
        // These lists are replaced again in get_showNotifications, which onStart runs before any
        // row can be tapped.
        notiKey_arrlist = new ArrayList<String>();
        grpid_arrlist  = new ArrayList<String>();
        plid_arrlist = new ArrayList<String>();
        state_arrlist = new ArrayList<String>();
        userId_arrlist = new ArrayList<String>();
        userimg_arrlist = new ArrayList<String>();
        playerimg_arrlist = new ArrayList<String>();
        useremail_arrlist = new ArrayList<String>();
        usernames_arrlist = new ArrayList<String>();
        pnames_arrlist = new ArrayList<String>();
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull reruns the whole load. The spinner is turned off once the reads
                        // are issued, not when their answers arrive.
                        get_showNotifications();
                    }
                }
        );
        showTitleBar();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, View view, final int i, long l) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View subView = inflater.inflate(R.layout.custom_notification, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setView(subView);
                builder.setTitle("Set default career request");
                final CircleImageView user_image = (CircleImageView)subView.findViewById(R.id.user_image);
                CircleImageView profile_image = (CircleImageView)subView.findViewById(R.id.profile_image);
                final TextView contentText = (TextView)subView.findViewById(R.id.tv_notifycontent);
                TextView btn_accept = (TextView)subView.findViewById(R.id.btn_accept);
                TextView btn_cancel = (TextView)subView.findViewById(R.id.btn_cancel);

                final String imgpath = userimg_arrlist.get(i);
                // "default" stands for a user with no uploaded photo, so the bundled image is
                // shown instead of a network load.
                if(imgpath.equals("default")){
                    Picasso.get().load(R.drawable.default_img).into(user_image);
                }else{
                    // First tries Picasso's local cache only, because of the OFFLINE policy. On a
                    // miss, onError repeats the load over the network and shows the default image
                    // while it loads.
                    Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE).into(user_image, new Callback() {
                        @Override
                        public void onSuccess() {
                        }
                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(imgpath).placeholder(R.drawable.default_img).into(user_image);

                        }
                    });
                }
                // Same two-step, cache-then-network load for the player's thumbnail.
                final String profilePath = playerimg_arrlist.get(i);
                if(profilePath.equals("default")){
                    Picasso.get().load(R.drawable.default_img).into(profile_image);
                }else{
                    Picasso.get().load(profilePath).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image, new Callback() {
                        @Override
                        public void onSuccess() {
                        }
                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(profilePath).placeholder(R.drawable.default_img).into(profile_image);

                        }
                    });
                }
                // Both names come from the same index i, so the text matches the tapped row.
                contentText.setText("'"+useremail_arrlist.get(i)+"' is requesting to set his default career profile of player '"+pnames_arrlist.get(i)+"'");

                builder.setCancelable(true);
                // The dialog is created before the button listeners are attached so that each
                // listener can dismiss it.
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                btn_accept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NavigationActivity navAct = new NavigationActivity();
                        FirebaseDatabase firebaseDatabase= FirebaseDatabase.getInstance();
                        // Accepting links the requester to the player. It writes
                        // Users/<userId>/Followed_Groups/<groupId> as a map of the player id and
                        // status "Active"; setValue replaces whatever that group node held.
                        DatabaseReference databaseReference=firebaseDatabase.getReference().child("Users").child(userId_arrlist.get(i)).child("Followed_Groups");
                        HashMap<String,String> playerData = new HashMap<String, String>();
                        playerData.put("Linked_Player_Id",plid_arrlist.get(i));
                        playerData.put("Linked_Player_Status","Active");
                        databaseReference.child(grpid_arrlist.get(i)).setValue(playerData);
                        // Then deletes the request at Groups/<groupId>/Notifications/<key>.
                        // Neither write is awaited, so the local rows change at once, whatever the
                        // server replies.
                        databaseReference= FirebaseDatabase.getInstance().getReference().child("Groups").child(grpid_arrlist.get(i)).child("Notifications").child(notiKey_arrlist.get(i));
                        databaseReference.removeValue();
                        // Drops index i from every list so they stay aligned. For example, with
                        // three requests and i = 1, each list loses its second entry and the old
                        // third entry becomes index 1.
                        notiKey_arrlist.remove(i);
                        grpid_arrlist.remove(i);
                        plid_arrlist.remove(i);
                        state_arrlist.remove(i);
                        userId_arrlist.remove(i);
                        userimg_arrlist.remove(i);
                        playerimg_arrlist.remove(i);
                        useremail_arrlist.remove(i);
                        usernames_arrlist.remove(i);
                        pnames_arrlist.remove(i);
                        date_arrlist.remove(i);
                        extraData_arrlist.remove(i);
                        // Redraws the list from the shortened data.
                        customNotify.notifyDataSetChanged();
                        // When the last request is gone, the "no notifications" label replaces the
                        // list.
                        if(notiKey_arrlist.size()>0){
                            tv_noNotify.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }else{
                            tv_noNotify.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                        Toast.makeText(getContext(), "Request Accepted", Toast.LENGTH_SHORT).show();
                        alertDialog.dismiss();

                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NavigationActivity navAct = new NavigationActivity();
                        // Rejecting only deletes the notification; the user's followed-group data
                        // is left untouched.
                        DatabaseReference databaseReference=FirebaseDatabase.getInstance().getReference().child("Groups").child(grpid_arrlist.get(i)).child("Notifications").child(notiKey_arrlist.get(i));
                        // The same index removal as on accept follows, keeping all twelve lists
                        // aligned.
                        databaseReference.removeValue();
                        notiKey_arrlist.remove(i);
                        grpid_arrlist.remove(i);
                        plid_arrlist.remove(i);
                        state_arrlist.remove(i);
                        userId_arrlist.remove(i);
                        userimg_arrlist.remove(i);
                        playerimg_arrlist.remove(i);
                        useremail_arrlist.remove(i);
                        usernames_arrlist.remove(i);
                        pnames_arrlist.remove(i);
                        date_arrlist.remove(i);
                        extraData_arrlist.remove(i);
                        customNotify.notifyDataSetChanged();
                        if(notiKey_arrlist.size()>0){
                            tv_noNotify.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }else{
                            tv_noNotify.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                        Toast.makeText(getContext(), "Request Rejected", Toast.LENGTH_SHORT).show();
                        alertDialog.dismiss();
                    }
                });
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment becomes visible, so requests handled elsewhere disappear
        // and new ones show up.
        get_showNotifications();
    }

    /**
     * A marquee only scrolls when the view is single-line, focused and selected; a repeat limit of
     * -1 scrolls it without end.
     */
    public void showTitleBar(){
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);
        titleBar.setText("Notifications");
    }

    /**
     * Starts a fresh asynchronous load. New lists and a new adapter replace the old ones at once,
     * and rows are then filled in as Firebase answers arrive.
     */
    public void get_showNotifications(){
        notiKey_arrlist = new ArrayList<String>();
        grpid_arrlist  = new ArrayList<String>();
        plid_arrlist = new ArrayList<String>();
        state_arrlist = new ArrayList<String>();
        userId_arrlist = new ArrayList<String>();
        userimg_arrlist = new ArrayList<String>();
        playerimg_arrlist = new ArrayList<String>();
        useremail_arrlist = new ArrayList<String>();
        usernames_arrlist = new ArrayList<String>();
        pnames_arrlist = new ArrayList<String>();
        date_arrlist = new ArrayList<String>();
        extraData_arrlist = new ArrayList<String>();
        customNotify = new CustomNotifications(getContext(), notiKey_arrlist, grpid_arrlist, plid_arrlist, state_arrlist, userId_arrlist,
                userimg_arrlist, playerimg_arrlist, useremail_arrlist, usernames_arrlist, pnames_arrlist, date_arrlist, extraData_arrlist);
        listView.setAdapter(customNotify);
        // Records which adapter this load belongs to, so that answers from an older load can be
        // recognised and ignored.
        final CustomNotifications loadAdapter = customNotify;
        // Starts in the empty state. The first request that arrives switches the views over.
        tv_noNotify.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        // Only the groups this user created are asked for their requests, one row per request.
        for(int g=0;g<NavigationActivity.groupId_arr.size();g++){
            // groupId_arr and grp_creator_arr are read in step, so the creator at index g belongs
            // to the group at index g.
            if(!NavigationActivity.grp_creator_arr.get(g).equals(NavigationActivity.mCurrent_user_id)) continue;
            final String groupId = NavigationActivity.groupId_arr.get(g);
            final DatabaseReference grpDatabase = FirebaseDatabase.getInstance().getReference().child("Groups").child(groupId);
            // A single-value listener reads the node once; later changes do not update the list
            // until the next refresh.
            grpDatabase.child("Notifications").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for (final DataSnapshot ds : dataSnapshot.getChildren()) {
                        // Each request names a player. A second read of the group's Players node
                        // supplies that player's thumbnail and name.
                        final String playerId = ds.child("playerId").getValue().toString();
                        grpDatabase.child("Players").child(playerId).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot playerSnapshot) {
                                // If a refresh has since built a new adapter, this answer belongs
                                // to an older load and is dropped, so it cannot land in the new
                                // lists.
                                if (loadAdapter != customNotify) return;
                                // All twelve lists get this request at the same index.
                                notiKey_arrlist.add(ds.getKey());
                                grpid_arrlist.add(groupId);
                                plid_arrlist.add(playerId);
                                state_arrlist.add(ds.child("state").getValue().toString());
                                userId_arrlist.add(ds.child("userId").getValue().toString());
                                userimg_arrlist.add(ds.child("userPhotoUrl").getValue().toString());
                                playerimg_arrlist.add(playerSnapshot.child("thumb_image").getValue().toString());
                                useremail_arrlist.add(ds.child("useremail").getValue().toString());
                                usernames_arrlist.add(ds.child("username").getValue().toString());
                                pnames_arrlist.add(playerSnapshot.child("playername").getValue().toString());
                                date_arrlist.add(ds.child("datetimes").getValue().toString());
                                extraData_arrlist.add(ds.child("extraData").getValue().toString());
                                // Rows appear in the order the player reads complete, which need
                                // not match the order of the notifications.
                                customNotify.notifyDataSetChanged();
                                tv_noNotify.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                // A failed player read only shows a toast. Its request is left
                                // out, and the rows already loaded stay as they are.
                                Toast.makeText(tv_noNotify.getContext(), "Could not load a request: " + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // A failed notifications read for one group shows a toast; loads started for
                    // other groups go on.
                    Toast.makeText(tv_noNotify.getContext(), "Could not load notifications: " + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Reached as soon as every read is issued, so the spinner stops before results arrive.
        mySwipeRefreshLayout.setRefreshing(false);
    }

}
