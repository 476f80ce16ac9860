/*
 * Shows a cricket group's profile: images, player and match counts, a win/loss/tie tally for
 * external matches, follower count, creator details, and follow, unfollow and delete actions. Most
 * values are read from fields reached through a GroupActivity and a NavigationActivity reference,
 * while Firebase Realtime Database reads supply scorer visibility, follower count, the creator's
 * profile and the follower rows. onCreateView binds the views, registers a live followers listener
 * that onDestroyView removes, and wires every click handler. showOnScreen paints the screen from
 * onStart and again 1.5 seconds after the view is built. Deleting a group copies its database
 * nodes under deleted_Groups before removing the originals, and asks server scripts to delete its
 * stored images.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jacksonandroidnetworking.JacksonParserFactory;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertAdpater2;
import com.dalnovel.streetcricketscorer.Edit.EditActivity;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.PrefrenceManager;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.UserActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Fragment for one group's info page; it keeps no group data of its own and reads the group's ids,
 * names, image paths and parallel match and follower lists through grpAct each time it draws or
 * acts.
 */
public class ViewGroupInfoFragment extends Fragment {

    TextView tv_type, tv_players, tv_total, tv_internal, tv_external, tv_createdTime, tv_followers, tv_winlosstie;
    LinearLayout LL_followers, LL_creator;
    RelativeLayout fab;
    ImageView grpImgview, banner_image;
    private CircleImageView img_creator;
    TextView tv_createdBy, tv_createdByEmail;
    /**
     * Holds the group data this fragment reads, such as creator, grpid, groupname, image paths and
     * the follower and match lists; it is assigned in onCreateView, so it must be set before any
     * handler or showOnScreen runs.
     */
    GroupActivity grpAct;
    NavigationActivity navact;
    /**
     * The guide step currently shown; showTourGuideView replaces it each time a step is dismissed.
     */
    private GuideView mGuideView;
    /**
     * Kept as a field because each guide step's dismiss callback retargets this same builder for
     * the next step.
     */
    private GuideView.Builder builder;
    /**
     * Exactly one of btn_follow and btn_following is visible for a non-creator; a creator sees
     * neither, and btn_creator is always hidden by showOnScreen.
     */
    TextView btn_follow, btn_creator, btn_following;
    /**
     * Reference and listener are stored together so onDestroyView can detach the live
     * follower-count listener that onCreateView adds.
     */
    private DatabaseReference followersRef;
    private ValueEventListener followersListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_view_group_info,container,false);

        // The options menu stays off while the view is built and is turned on in onStart, so the
        // delete item is only built once the fragment has started.
        setHasOptionsMenu(false);

        //Initialise Activity
        grpAct = new GroupActivity();
        navact = new NavigationActivity();

        //Initialise
        grpImgview = (ImageView) rootView.findViewById(R.id.group_image);
        banner_image = (ImageView) rootView.findViewById(R.id.banner_image);
        tv_type = (TextView) rootView.findViewById(R.id.tv_type);
        tv_players = (TextView) rootView.findViewById(R.id.tv_players);
        tv_total = (TextView) rootView.findViewById(R.id.tv_total);
        tv_internal = (TextView) rootView.findViewById(R.id.tv_internal);
        tv_external = (TextView) rootView.findViewById(R.id.tv_external);
        tv_createdTime = (TextView) rootView.findViewById(R.id.tv_createdTime);
        tv_followers = (TextView) rootView.findViewById(R.id.tv_followers);
        tv_winlosstie = (TextView) rootView.findViewById(R.id.tv_winlosstie);
        btn_follow = (TextView) rootView.findViewById(R.id.follow);
        btn_creator = (TextView) rootView.findViewById(R.id.creator);
        btn_following = (TextView) rootView.findViewById(R.id.following);
        LL_followers = (LinearLayout) rootView.findViewById(R.id.LL_followers);
        LL_creator = (LinearLayout) rootView.findViewById(R.id.LL_creator);
        img_creator = (CircleImageView) rootView.findViewById(R.id.profile_creator);
        tv_createdBy = (TextView) rootView.findViewById(R.id.tv_createdBy);
        tv_createdByEmail = (TextView) rootView.findViewById(R.id.tv_createdByEmail);
        fab = (RelativeLayout) rootView.findViewById(R.id.RL_scorer);

        //Visible Scorer btn if scorer is signed in
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Intent to Edit Activity
                Intent intent = new Intent(getActivity(), EditActivity.class);
                getActivity().startActivity(intent);
            }
        });
        // The scorer button shows only if the current user's id exists as a child under this
        // group's Scorerss node; showOnScreen also sets the same visibility, so whichever result
        // arrives last wins.
        GroupActivity.grpDatabase.child("Scorerss").child(NavigationActivity.mCurrent_user_id).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.d("sdkshf",navact.mCurrent_user_id);
                if(dataSnapshot.exists())
                    fab.setVisibility(View.VISIBLE);
                else
                    fab.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Fills the screen a second time 1500 ms after the view is built, in addition to the call
        // from onStart; the Handler runs the task on the thread that created it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //Show Details on Screen
                showOnScreen();
            }
        },1500);

        // Live listener: every change under the group's Followerss node recounts the followers, so
        // follow and unfollow taps update the label without a reload.
        followersRef = GroupActivity.grpDatabase.child("Followerss");
        followersListener = followersRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The count is the number of child entries, one per follower id; for example three
                // children show "3   followers".
                String foll = dataSnapshot.getChildrenCount() + "";
                tv_followers.setText(foll+"   followers");
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Opens the creator's user page; the creator's id goes to UserActivity under the "userid"
        // extra.
        LL_creator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), UserActivity.class);
                intent.putExtra("userid",grpAct.creator);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right,  R.anim.slide_out_left);
            }
        });

        //Follow or Unfollow Button
        followGroup();
        unfollowGroup();
        viewFollowersList_clicked();
        imageFullScreen_Clicked();
        showTourGuideView();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both checks guard against a view torn down before the listener was registered; removing
        // it stops callbacks that would write to views that are gone.
        if (followersRef != null && followersListener != null) {
            followersRef.removeEventListener(followersListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setHasOptionsMenu(true);
        // Called on every start, so returning to this screen repaints counts, follow state and
        // images from the current group fields.
        showOnScreen();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_delete_match, menu);
        final MenuItem item_delete = menu.findItem(R.id.item_delete_match);
        // The delete item is shown only when the current user is the group's creator or matches
        // one of two other fixed user ids; everyone else never sees it.
        if(navact.mCurrent_user_id.equals(grpAct.creator) || navact.mCurrent_user_id.equals(navact.nitesh_id)|| navact.mCurrent_user_id.equals("t7ScHXlUOISFDRprS3Gb8cQwpH33")){
            item_delete.setVisible(true);
        }else{
            item_delete.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the delete item is handled here; any other item goes to the default handling.
        if (item.getItemId() != R.id.item_delete_match) {
            return super.onOptionsItemSelected(item);
        }
        deleteGroup_clicked();
        return true;
    }

    /**
     * Attaches the follow tap: it writes the follow to the database, swaps the buttons at once
     * without waiting for the writes, and notifies the creator.
     */
    public void followGroup(){
        btn_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationActivity navAct = new NavigationActivity();
                // Stores the user's device token under this group's followers keyed by user id,
                // and marks the group in the user's Followed_Groups with the placeholder value
                // "None"; both entries are needed and unfollowGroup removes the same two.
                grpAct.grpDatabase.child("Followerss").child(navact.mCurrent_user_id).setValue(navact.deviceToken);             //Send current user details
                grpAct.mDatabase.child("Followed_Groups").child(navact.mCurrent_user_id).child(grpAct.grpid).setValue("None");  //Keeping track of followed Teams
                btn_follow.setVisibility(View.GONE);
                btn_following.setVisibility(View.VISIBLE);
                Toast.makeText(getContext(), "You started following '"+grpAct.groupname+"'", Toast.LENGTH_LONG).show();

                // since this team is followed by user then send notification to Creator
                String msgSent = "'" + navact.username + "' started following your group '" + grpAct.groupname + "'";
                JSONArray registrationIds = new JSONArray();

                // followerUserID_arr and followerToken_arr are read as parallel lists: the token
                // at the creator's index is the one sent. The message is sent only if the creator
                // is among the followers, and at most once because of the break.
                for (int j = 0; j < grpAct.followerUserID_arr.size(); j++) {
                    if (grpAct.followerUserID_arr.get(j).equals(grpAct.creator)) {
                        registrationIds.put(grpAct.followerToken_arr.get(j));
                        navAct.sendMessage(registrationIds, grpAct.groupname, msgSent, "", getActivity());   //sending notification here
                        break;
                    }
                }
            }
        });
    }

    /**
     * Attaches the unfollow tap; the creator is refused with a message and nothing is removed, so
     * a creator always stays a follower.
     */
    public void unfollowGroup(){
        btn_following.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationActivity navact = new NavigationActivity();
                if(navact.mCurrent_user_id.equals(grpAct.creator)){
                    Toast.makeText(getContext(), "You have created this group. You can not unfollow '"+grpAct.groupname+"'", Toast.LENGTH_LONG).show();
                }else{
                    //If followed
                    grpAct.grpDatabase.child("Followerss").child(navact.mCurrent_user_id).removeValue();  //Remove current user from followers
                    navact.mDatabase.child("Followed_Groups").child(navact.mCurrent_user_id).child(grpAct.grpid).removeValue();  //Keeping track of followed Teams
                    btn_follow.setVisibility(View.VISIBLE);
                    btn_following.setVisibility(View.GONE);
                    Toast.makeText(getContext(), "You unfollowed '"+grpAct.groupname+"'", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Paints every field of the page from the current group data; it can run several times, so
     * each branch sets visibility both ways rather than only showing.
     */
    public void showOnScreen(){
        NavigationActivity navact = new NavigationActivity();
        if (grpAct.checkUserIsScorer()) {
            fab.setVisibility(View.VISIBLE);
        }else{
            fab.setVisibility(View.GONE);
        }

        //Load Group Image
        final String imgpath = grpAct.thumb_image;
        // Each image loads from Picasso's cache first (offline only); on a cache miss onError
        // retries over the network with the default team image as placeholder.
        Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE).into(grpImgview, new Callback() {
            @Override
            public void onSuccess() { }
            @Override
            public void onError(Exception e) {
                Picasso.get().load(imgpath).placeholder(R.mipmap.defaultteam).into(grpImgview);
            }
        });

        //Load Group Banner Image
        final String banner = grpAct.bannerPath;
        Picasso.get().load(banner).networkPolicy(NetworkPolicy.OFFLINE).into(banner_image, new Callback() {
            @Override
            public void onSuccess() { }
            @Override
            public void onError(Exception e) {
                Picasso.get().load(banner).placeholder(R.mipmap.defaultteam).into(banner_image);
            }
        });
        tv_type.setText(grpAct.grouptype);
        tv_createdTime.setText(grpAct.created_date);
        // The player count is the size of the group's player id list.
        tv_players.setText(grpAct.pid_arrlist.size() + "");

        //Count matches and external Win, Loss and Tie
        int total=0, internal =0, external = 0, won=0, loss = 0, tiedraw = 0;
        // Walks the completed-match lists by index, so all completed_arr lists must have the same
        // order and length as completed_arr_MatchId.
        for(int i=0; i<grpAct.completed_arr_MatchId.size(); i++){
            total++;
            // Any type other than exactly "Internal Match" is counted as external, while the
            // win/loss/tie tally below only looks at type exactly "External Match".
            if(grpAct.completed_arr_mTypes.get(i).equals("Internal Match")){
                internal++;
            }else{
                external++;
            }

            if(grpAct.completed_arr_mTypes.get(i).equals("External Match")){
                String winner = grpAct.completed_arr_Winner.get(i);
                String win_Margin = grpAct.completed_arr_WinMargin.get(i);
                // A winner of "-" means no team won; only a margin of exactly "Match Tied" adds a
                // tie, and any other "-" result is left out of all three counts.
                if(winner.equals("-")){
                    // match tied or drawn
                    if(win_Margin.equals("Match Tied")){
                        tiedraw++;
                    }
                }else{
                    // match win or loss
                    String ft_team = grpAct.completed_arr_FI_tmname.get(i);
                    String st_team = grpAct.completed_arr_SI_tmname.get(i);
                    String winTeam_status = grpAct.completed_arr_BatFirst.get(i);
                    String losTeam_status = grpAct.completed_arr_BatSecond.get(i);
                    // Picks which side won: if the winner is the first-innings team its BatFirst
                    // label is used, otherwise the BatSecond label. For example, first team "A",
                    // winner "B", BatSecond "Our Team" gives won plus one; any other label counts
                    // as a loss.
                    if(!winner.equals(ft_team)){
                        winTeam_status = losTeam_status;
                    }
                    if(winTeam_status.equals("Our Team")){
                        won++;
                    }else{
                        loss++;
                    }
                }
            }
        }
        tv_total.setText(total+"");
        tv_internal.setText(internal+"");
        tv_external.setText(external+"");
        tv_winlosstie.setText("(External Matches  :  Won "+won+", Loss "+loss+", Tie "+tiedraw+")");

        String status = "";
        // A user id found among the followers means "following"; the creator check below overrides
        // either result.
        if (grpAct.followerUserID_arr.indexOf(navact.mCurrent_user_id) > -1) {
            status = "following";
        } else {
            status = "not following";
        }
        String fuserid = navact.mCurrent_user_id;
        String f_user_creator = grpAct.creator;
        // The creator case wins over the follower check, so a creator who is also listed as a
        // follower still gets "creator".
        if (fuserid.equals(f_user_creator)) {
            status = "creator";
        }
        // show follow status
        if (status.equals("following")) {
            btn_following.setVisibility(View.VISIBLE);
            btn_follow.setVisibility(View.GONE);
            btn_creator.setVisibility(View.GONE);
        } else if (status.equals("not following")) {
            btn_follow.setVisibility(View.VISIBLE);
            btn_following.setVisibility(View.GONE);
            btn_creator.setVisibility(View.GONE);
        } else if (status.equals("creator")) {
            btn_follow.setVisibility(View.GONE);
            btn_creator.setVisibility(View.GONE);
            btn_following.setVisibility(View.GONE);
        }

        // show creator of group
        if(navact.mCurrent_user_id.equals(grpAct.creator)){
            // Set Creator username and emailid
            tv_createdBy.setText(NavigationActivity.username);
            tv_createdByEmail.setText(NavigationActivity.user_email);

            Picasso.get().load(navact.userPhotoUrl).networkPolicy(NetworkPolicy.OFFLINE).into(img_creator, new Callback() {
                @Override
                public void onSuccess() { }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(navact.userPhotoUrl).placeholder(R.mipmap.defaultteam).into(img_creator);
                }
            });
        }else {
            // The creator block stays hidden until the creator's Users node is read and found to
            // have a userEmail child; if it has none, the texts become "-" and the block stays
            // hidden.
            LL_creator.setVisibility(View.GONE);
             // Get username from user id
            navact.mDatabase.child("Users").child(grpAct.creator).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if(dataSnapshot.child("userEmail").exists()) {
                        String emailAddress = dataSnapshot.child("userEmail").getValue().toString();
                        final String userImagePath = dataSnapshot.child("userImagePath").getValue().toString();
                        String fname = dataSnapshot.child("username").getValue().toString();
                        tv_createdBy.setText(fname);
                        tv_createdByEmail.setText(emailAddress);

                        Picasso.get().load(userImagePath).networkPolicy(NetworkPolicy.OFFLINE).into(img_creator, new Callback() {
                            @Override
                            public void onSuccess() { }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get().load(userImagePath).placeholder(R.mipmap.defaultteam).into(img_creator);
                            }
                        });
                        LL_creator.setVisibility(View.VISIBLE);
                    }else{
                        tv_createdBy.setText("-");
                        tv_createdByEmail.setText("-");
                    }
                }
                @Override
                public void onCancelled(DatabaseError databaseError) { }
            });
        }
    }

    /**
     * Attaches the tap that opens a bottom sheet listing the group's followers, each row opening
     * that user's page.
     */
    public void viewFollowersList_clicked(){
        LL_followers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View bottomsheetlayout = inflater.inflate(R.layout.dialog_listview, null);
                final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
                dialog.setContentView(bottomsheetlayout);
                dialog.show();

                TextView textView = (TextView) bottomsheetlayout.findViewById(R.id.textview);
                final ListView listView = (ListView) bottomsheetlayout.findViewById(R.id.listview);

                // The header counts follower ids, while rows are only added for ids whose Users
                // node has children, so the header can show more than the rows.
                if(grpAct.followerUserID_arr.size() == 0){
                    textView.setText("No followers yet");
                }else{
                    textView.setText(grpAct.followerUserID_arr.size()+" followers");
                }
                // Three lists grow together, one entry each per loaded user, so index i in all
                // three and in the adapter refers to the same user.
                final ArrayList<String> uidList = new ArrayList<String>();
                final ArrayList<String> nameList = new ArrayList<String>();
                final ArrayList<String> imgList = new ArrayList<String>();
                for(int i=0;i<grpAct.followerUserID_arr.size();i++){
                    final String uid =grpAct.followerUserID_arr.get(i);
                    // One single read per follower runs at the same time; rows are appended in the
                    // order replies arrive, which need not match followerUserID_arr.
                    navact.mDatabase.child("Users").child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            final String userid = dataSnapshot.getKey().toString();
                            if (dataSnapshot.hasChildren()) {
                                final String username = dataSnapshot.child("username").getValue().toString();
                                String userpic = dataSnapshot.child("userImagePath").getValue().toString();
                                // An empty image path is stored as "-" for the adapter.
                                if(userpic.equals("")){
                                    userpic = "-";
                                }
                                uidList.add(userid);
                                nameList.add(username);
                                imgList.add(userpic);
                                // A new adapter is set after each reply so the list grows as users
                                // load; the lists are shared, so the last adapter holds every
                                // loaded user.
                                CustomAlertAdpater2 adpater = new CustomAlertAdpater2(getActivity(), nameList, imgList);
                                listView.setAdapter(adpater);
                            }
                        }
                        @Override
                        public void onCancelled(DatabaseError databaseError) { }
                    });
                }
                // The click position indexes uidList, which matches the adapter rows because both
                // are filled by the same append step.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        String userid_clicked = uidList.get(i);
                        Intent intent1 = new Intent(getContext(), UserActivity.class);
                        intent1.putExtra("userid",userid_clicked);
                        getContext().startActivity(intent1);
                    }
                });
            }
        });
    }

    /**
     * Attaches the tap on the group image that opens it in a dialog with a close button.
     */
    public void imageFullScreen_Clicked(){
        grpImgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //finding visible display frame
                Rect rectangle = new Rect();
                Window window = getActivity().getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

                AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
                ViewGroup viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);
                View dialogview = LayoutInflater.from(view.getContext()).inflate(R.layout.custom_fullscreen_image, viewGroup, false);
                dialogbuilder.setView(dialogview);
                final AlertDialog dialog = dialogbuilder.create();

                ImageView imgfull = (ImageView) dialogview.findViewById(R.id.iv_preview_image);
                Button close_btn = (Button) dialogview.findViewById(R.id.close_button);

                // Same cache-first, then network loading as the page images, here into the
                // dialog's large image view.
                final String imgpath = grpAct.thumb_image;
                Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE).into(imgfull, new Callback() {
                    @Override
                    public void onSuccess() { }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imgpath).placeholder(R.mipmap.defaultteam).into(imgfull);
                    }
                });
                close_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Deletion needs two confirmations, the second warning that it cannot be undone; only the
     * second "Delete Group" button starts any database change.
     */
    public void deleteGroup_clicked(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Confirm Delete");
        builder.setMessage("Are you sure you want to permanently delete this group '"+grpAct.groupname+"' ??");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                builder1.setTitle("Confirm Delete?");
                builder1.setMessage("Note : Once group deleted you can not recover it. \n\nTo recover group mail to developer.\n(Recovering of group data will be chargeable)");
                builder1.setCancelable(true);
                builder1.setPositiveButton("Delete Group", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The progress dialog cannot be cancelled by the user and is dismissed
                        // from the completion callbacks below.
                        final ProgressDialog dialog = new ProgressDialog(getContext());
                        dialog.setTitle("Deleting Group");
                        dialog.setMessage("Please wait...");
                        dialog.setCancelable(false);
                        dialog.show();

                        // 1. Delete from Followed_Groups
                        FirebaseDatabase db = FirebaseDatabase.getInstance();
                        final DatabaseReference databaseReference = db.getReference();
                        // Step 1 removes this group from every follower's Followed_Groups; each
                        // removal is started without waiting for a result.
                        for(int j=0;j<grpAct.followerUserID_arr.size();j++) {
                            DatabaseReference f_ref = databaseReference.child("Followed_Groups");
                            DatabaseReference fu_ref = f_ref.child(grpAct.followerUserID_arr.get(j));
                            fu_ref.child(grpAct.grpid).removeValue();
                        }
                        // 2. Move from Groups_details
                        {
                            // Step 2 is a move done as copy then delete: the snapshot is written
                            // under deleted_Groups/<grpid>/Groups_Details, and the original is
                            // removed only if that write reports no error, so a failed copy leaves
                            // the group data in place.
                            final DatabaseReference rootref = databaseReference.child("Groups_Details").child(grpAct.grpid);
                            final DatabaseReference movetoref = databaseReference.child("deleted_Groups").child(grpAct.grpid).child("Groups_Details");
                            rootref.addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    movetoref.setValue(dataSnapshot.getValue(), new DatabaseReference.CompletionListener() {
                                        @Override
                                        public void onComplete(DatabaseError error, DatabaseReference ref) {
                                            if (error == null) {
                                                // Images are deleted only after the backup copy
                                                // succeeds; their file names come from grpAct, not
                                                // from the moved data.
                                                deleteImages_fromServer();          // delete images from server

                                                // Remove old location
                                                rootref.removeValue();
                                            } else {
                                                Log.e("moveFailure", "onComplete: failure:" + error.getMessage() + ": " + error.getDetails());
                                            }
                                            dialog.dismiss();
                                        }
                                    });
                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    Log.e("CancelledRequest", "onCancelled: " + databaseError.getMessage() + ": " + databaseError.getDetails());
                                }
                            });
                        }
                        // 3. Move from Groups
                        {
                            // Step 3 moves the Groups node the same way; it starts at the same
                            // time as step 2 rather than after it, and only its success shows the
                            // toast and closes the activity.
                            final DatabaseReference rootref = databaseReference.child("Groups").child(grpAct.grpid);
                            final DatabaseReference movetoref = databaseReference.child("deleted_Groups").child(grpAct.grpid).child("Groups");
                            rootref.addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    movetoref.setValue(dataSnapshot.getValue(), new DatabaseReference.CompletionListener() {
                                        @Override
                                        public void onComplete(DatabaseError error, DatabaseReference ref) {
                                            if (error == null) {
                                                // Remove old location
                                                rootref.removeValue();
                                                Toast.makeText(getContext(), "Group deleted successfully!!", Toast.LENGTH_SHORT).show();
                                                getActivity().finish();
                                            } else {
                                                Log.e("moveFailure", "onComplete: failure:" + error.getMessage() + ": " + error.getDetails());
                                            }
                                            dialog.dismiss();
                                        }
                                    });
                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    dialog.dismiss();
                                    Log.e("CancelledRequest", "onCancelled: " + databaseError.getMessage() + ": " + databaseError.getDetails());
                                }
                            });
                        }
                    }
                });
                builder1.create().show();
            }
        });
        builder.create().show();
    }

    /**
     * Asks the server to delete the banner, the logo and every player picture; "default" entries
     * are skipped, and each request is fired without looking at its response or error.
     */
    public void deleteImages_fromServer(){
        // 1. delete Main banner Image
        if(!grpAct.bannerPath.equals("default")) {
            final String bannerp = grpAct.bannerPath;
            String filename = bannerp;
            // A path that splits on "/" into exactly six pieces is reduced to its last piece. For
            // example scheme, empty piece, host, two folders and file name give six pieces, and
            // only the file name is sent; any other count sends the whole path.
            String[] s1 = grpAct.bannerPath.split("\\/");
            int length = s1.length;
            if (length == 6) {
                filename = s1[5];
            }
            // Allows two minutes (2 * 60 seconds) each to connect, read and write; the networking
            // library is set up again with this client before each request.
            OkHttpClient okHttpClient = new OkHttpClient()
                    .newBuilder()
                    .connectTimeout(2 * 60, TimeUnit.SECONDS)
                    .readTimeout(2 * 60, TimeUnit.SECONDS)
                    .writeTimeout(2 * 60, TimeUnit.SECONDS)
                    .build();

            AndroidNetworking.initialize(getContext(), okHttpClient);
            AndroidNetworking.setParserFactory(new JacksonParserFactory());
            // The file name goes as the multipart field "prev_imagename" to the delete script
            // under grpAct.mainurl.
            AndroidNetworking.upload(grpAct.mainurl + "/query_deleteTeamBanner.php")
                    .addMultipartParameter("prev_imagename", filename)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                        }

                        @Override
                        public void onError(ANError error) {
                        }
                    });
        }

        // 2. delete Main group logo Image
        if(!grpAct.thumb_image.equals("default")) {
            final String grp_img = grpAct.thumb_image;
            String filename_grp_img = grp_img;
            String[] s2 = grpAct.thumb_image.split("\\/");
            int length = s2.length;
            if (length == 6) {
                filename_grp_img = s2[5];
            }

            OkHttpClient okHttpClient = new OkHttpClient()
                    .newBuilder()
                    .connectTimeout(2 * 60, TimeUnit.SECONDS)
                    .readTimeout(2 * 60, TimeUnit.SECONDS)
                    .writeTimeout(2 * 60, TimeUnit.SECONDS)
                    .build();

            AndroidNetworking.initialize(getContext(), okHttpClient);
            AndroidNetworking.setParserFactory(new JacksonParserFactory());
            AndroidNetworking.upload(grpAct.mainurl + "/query_deleteTeamLogo.php")
                    .addMultipartParameter("prev_imagename", filename_grp_img)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                        }

                        @Override
                        public void onError(ANError error) {
                        }
                    });
        }

        // 3. delete player images
        for (int i = 0; i < grpAct.pid_arrlist.size(); i++) {
            String player_profilpic = grpAct.thumb_arrlist.get(i);
            if(!player_profilpic.equals("default")) {
                String s3[] = player_profilpic.split("\\/");
                int len = s3.length;
                if (len == 6) {
                    player_profilpic = s3[5];
                }
                OkHttpClient okHttpClient = new OkHttpClient()
                        .newBuilder()
                        .connectTimeout(2 * 60, TimeUnit.SECONDS)
                        .readTimeout(2 * 60, TimeUnit.SECONDS)
                        .writeTimeout(2 * 60, TimeUnit.SECONDS)
                        .build();
                AndroidNetworking.initialize(getContext(),okHttpClient);
                AndroidNetworking.setParserFactory(new JacksonParserFactory());
                AndroidNetworking.upload(grpAct.mainurl + "/query_deletePlayerPic.php")
                        .addMultipartParameter("prev_imagename",player_profilpic)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                            }
                            @Override
                            public void onError(ANError error) {
                            }
                        });
            }
        }
    }

    /**
     * Runs only on the first visit, as recorded by PrefrenceManager, and shows three guide steps
     * in a fixed order: followers row, follow button, then scorer button.
     */
    public void showTourGuideView() {
        final PrefrenceManager prefManager = new PrefrenceManager(getContext());
        if ( prefManager.isFirstTimeLaunch_GuidView_GroupInfo() ) {
            builder = new GuideView.Builder(getContext())
                    .setTitle("Group followers List")
                    .setContentSpan((Spannable) Html.fromHtml("<font color='#0097A7'>Click here to view followers list of your group</p>"))
                    .setGravity(Gravity.center)
                    .setDismissType(DismissType.anywhere)
                    .setTargetView(LL_followers)
                    .setGuideListener(new GuideListener() {
                        @Override
                        public void onDismiss(View view) {
                            // The id of the view just dismissed picks the next step; the builder
                            // is retargeted and a new guide is built and shown below.
                            switch (view.getId()) {
                                case R.id.LL_followers:
                                    builder.setTitle("Follow / Unfollow");
                                    builder.setContentSpan((Spannable) Html.fromHtml("<font color='#0097A7'>Click here to follow/unfollow group</p>"));
                                    builder.setTargetView(btn_follow).build();
                                    break;
                                case R.id.follow:
                                    builder.setTitle("Edit Section (Only for scorers)");
                                    builder.setContentSpan((Spannable) Html.fromHtml("<font color='#0097A7'>This is the edit section, where you can create/edit matches, teams, players etc. (Visible to scorers only, Manage Scorers inside)</p>"));
                                    builder.setTargetView(fab).build();
                                    break;
                                // Dismissing the last step clears the first-launch flag and
                                // returns before another guide is built, so the tour is recorded
                                // as seen only after all three steps.
                                case R.id.RL_scorer:
                                    prefManager.setFirstTimeLaunch_GuidView_GroupInfo(false);
                                    return;
                            }
                            mGuideView = builder.build();
                            mGuideView.show();
                        }
                    });
            // The first step targets the followers row; the listener above chains the rest.
            mGuideView = builder.build();
            mGuideView.show();
        }
    }
}
