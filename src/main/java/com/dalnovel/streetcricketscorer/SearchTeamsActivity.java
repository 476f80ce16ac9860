/*
 * Shows the teams and groups stored under the "Groups_Details" node of Firebase Realtime Database
 * and filters them by name prefix as the user types into a SearchView. onCreate binds the views,
 * reads the signed-in user's uid and calls firebaseTeamSearch_new("") so the full list appears
 * first. After that, every change to the query text builds a new FirebaseRecyclerAdapter on a
 * prefix query, stops the adapter it replaces and attaches the new one to the shared RecyclerView.
 * Each row shows a name and a thumbnail, and tapping a row opens either a tournament screen or a
 * group screen depending on the row's group type. onDestroy stops the live adapter and clears the
 * static view references only if they still belong to this instance.
 */
package com.dalnovel.streetcricketscorer;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.dalnovel.streetcricketscorer.Adapters.SearchTeamAdapter;
import com.dalnovel.streetcricketscorer.Classes.Groups;
import com.dalnovel.streetcricketscorer.Classes.GroupsDetails;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.shreyaspatil.firebase.recyclerpagination.DatabasePagingOptions;
import com.shreyaspatil.firebase.recyclerpagination.FirebaseRecyclerPagingAdapter;
import com.shreyaspatil.firebase.recyclerpagination.LoadingState;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SearchTeamsActivity extends AppCompatActivity {

    Toolbar mToolbar;
    /**
     * Positions in this list must match positions in listTeams, because onChildRemoved looks up an
     * id here and removes the same index from both lists.
     */
    public ArrayList<String> grpid_list;               // holds group unique ids
    public ArrayList<String> grp_followersCount;
    /**
     * Static, so other classes can reach the list; onDestroy nulls it only when it still points at
     * this activity's own view.
     */
    public static RecyclerView recyclerTeamList;
    public static List<Groups> listTeams ;
     /**
      * Goes up for each group added in getAllTeamsGroups and down for each one removed; it drives
      * the "Total" label and the loader toggle.
      */
     int grp_count = 0;                            // holds group count
     int top_followerCount = 0;
    private DatabaseReference mGroupsDatabase;
    private DatabaseReference uDatabase;
    /**
     * Set once in onCreate from the current Firebase user.
     */
    public static String mCurrent_user_id;
    SearchView searchView;
    TextView tv_groupcount ;
    ImageView img_back;
    public static SearchTeamAdapter searchAdapter;
    /**
     * Filled and trimmed by the child listener in getUserFollowedGroups; it stores keys only.
     */
    ArrayList<String> FollowedGroupsIds;
    /**
     * Keeps the adapter that is currently listening, so the next search or onDestroy can stop it
     * before it is dropped.
     */
    private FirebaseRecyclerAdapter<GroupsDetails, TeamsViewHolder> mTeamSearchAdapter;

    /* progress bar */
    ProgressBar loader;
    LinearLayout LL_search;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_teams);

        mToolbar = (Toolbar) findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        // Clears the action bar title so the toolbar shows only its own custom views.
        getSupportActionBar().setTitle(null);

        searchView=(SearchView)findViewById(R.id.edittext_search);
        img_back=(ImageView) findViewById(R.id.img_back);
        recyclerTeamList = (RecyclerView) findViewById(R.id.recycler_teamlist);
        recyclerTeamList.setHasFixedSize(true);
        recyclerTeamList.setLayoutManager(new LinearLayoutManager(this));

        LL_search = (LinearLayout) findViewById(R.id.LL_search);

        tv_groupcount = (TextView) findViewById(R.id.tv_groupcount);

        loader = (ProgressBar) findViewById(R.id.loader);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerTeamList.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerTeamList.addItemDecoration(dividerItemDecoration);

        // The lists are created before any Firebase listener is attached, so callbacks never find
        // them null.
        listTeams 			= new ArrayList<Groups>();
        grpid_list          = new ArrayList<>();
        grp_followersCount  = new ArrayList<>();
        FollowedGroupsIds   = new ArrayList<>();


        // Needs a signed-in user: getCurrentUser() returns null when nobody is signed in, and the
        // chained getUid() would then throw.
        mCurrent_user_id = FirebaseAuth.getInstance().getCurrentUser().getUid();

        mGroupsDatabase = FirebaseDatabase.getInstance().getReference().child("Groups_Details");
        uDatabase   = FirebaseDatabase.getInstance().getReference().child("Users").child(mCurrent_user_id);

            // An empty string selects the whole node with no ordering, so the unfiltered list
            // shows first.
            firebaseTeamSearch_new("");


// ClickListeners
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView; filtering already happens
                // on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke. Typing "Ab" builds one adapter for "A" and then a
                // second one for "Ab".
                firebaseTeamSearch_new(newText);

                return false;
            }
        });
    }



    // To get user followed groups ids ------------------------------------
    public void getUserFollowedGroups(){

            // onChildAdded fires once for each followed group already stored and then for each new
            // one. Only keys are recorded, so the list mirrors the set of followed ids.
            uDatabase.child("Followed_Groups").addChildEventListener(new ChildEventListener() {
                @Override
                public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String previousChildKey) {

                    String unique_id = dataSnapshot.getKey().toString();

                    FollowedGroupsIds.add(unique_id);
                }

                @Override
                public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String previousChildKey) {

                }

                @Override
                public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

                    String unique_id = dataSnapshot.getKey().toString();

                    // indexOf returns -1 for an id that was never recorded, and the guard below
                    // skips that case.
                    int u_pos = FollowedGroupsIds.indexOf(unique_id);

                    if(u_pos > -1){
                        FollowedGroupsIds.remove(u_pos);
                    }

                }

                @Override
                public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String previousChildKey) {

                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
    }




    public void getAllTeamsGroups(){

        // Keeps the group count, the shared listTeams adapter and the loader visibility in step
        // with the Groups_Details node.
        mGroupsDatabase.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String previousChildKey) {

                String unique_id = dataSnapshot.getKey().toString();
                long count = dataSnapshot.getChildrenCount();

                // Only nodes with more than one child are counted and shown; a node with a single
                // child is ignored.
                if(count > 1){

                    // Each of these four children must exist, because getValue() returns null for
                    // missing data and toString() would then throw.
                    String groupname = dataSnapshot.child("groupname").getValue().toString();
                    String grouptype = dataSnapshot.child("grouptype").getValue().toString();
                    String image = dataSnapshot.child("imagePath").getValue().toString();
                    String thumb_image = dataSnapshot.child("thumb_image").getValue().toString();

                    int f_pos = FollowedGroupsIds.indexOf(unique_id);


                    grp_count = grp_count + 1;

                    tv_groupcount.setText("Total  : "+grp_count+" groups/teams");

                    // A new adapter is built over the same listTeams for every added child, so the
                    // list is rebound on each addition.
                    searchAdapter = new SearchTeamAdapter(SearchTeamsActivity.this, listTeams);
                    recyclerTeamList.setAdapter(searchAdapter);

                    LL_search.setVisibility(View.VISIBLE);
                    // The loader is hidden as soon as the first qualifying group arrives.
                    loader.setVisibility(View.GONE);
                }

            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String previousChildKey) {

                String unique_id = dataSnapshot.getKey().toString();

                    String groupname = dataSnapshot.child("groupname").getValue().toString();
                    String grouptype = dataSnapshot.child("grouptype").getValue().toString();
                    String image = dataSnapshot.child("imagePath").getValue().toString();
                    String thumb_image = dataSnapshot.child("thumb_image").getValue().toString();

                    int f_pos = FollowedGroupsIds.indexOf(unique_id);

                    searchAdapter = new SearchTeamAdapter(SearchTeamsActivity.this, listTeams);
                    recyclerTeamList.setAdapter(searchAdapter);

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                String unique_id = dataSnapshot.getKey().toString();

                    // The index found in grpid_list is used to remove the matching row from
                    // listTeams, which relies on both lists staying in the same order.
                    int u_pos = grpid_list.indexOf(unique_id);

                    if(u_pos > -1){
                        // remove data from list to delete that particular group
                        listTeams.remove(u_pos);
                        grpid_list.remove(u_pos);
                    }

                    // The count drops even when the id was not found in grpid_list.
                    grp_count 			= grp_count - 1;

                    tv_groupcount.setText("Total  : "+grp_count+" groups/teams");

                    searchAdapter = new SearchTeamAdapter(SearchTeamsActivity.this, listTeams);
                    recyclerTeamList.setAdapter(searchAdapter);

                    // Once the count reaches zero or below, the list area is hidden and the loader
                    // is shown again.
                    if(grp_count <= 0){
                        LL_search.setVisibility(View.GONE);
                        loader.setVisibility(View.VISIBLE);
                    }
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String previousChildKey) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }



        /**
         * A paged version of the search that loads the query results in pages through
         * FirebaseRecyclerPagingAdapter.
         */
        public void firebaseTeamSearch(String searchString) {

            Query firebaseSearchQuery;

            if (searchString.equals("")) {
                firebaseSearchQuery = mGroupsDatabase;
            } else {
                firebaseSearchQuery = mGroupsDatabase.orderByChild("groupname").startAt(searchString).endAt(searchString + "\uf8ff");
            }

            // Loads 10 items per page and fetches the next page when the user scrolls within 5
            // items of the end; placeholders are off, so unloaded rows take no space.
            PagedList.Config config = new PagedList.Config.Builder()
                    .setEnablePlaceholders(false)
                    .setPrefetchDistance(5)
                    .setPageSize(10)
                    .build();

            // The lifecycle owner ties the adapter's listening to this activity's lifecycle.
            DatabasePagingOptions<GroupsDetails> options = new DatabasePagingOptions.Builder<GroupsDetails>()
                    .setLifecycleOwner(this)
                    .setQuery(firebaseSearchQuery, config, GroupsDetails.class)
                    .build();
            FirebaseRecyclerPagingAdapter<GroupsDetails, TeamsViewHolder> adapter = new FirebaseRecyclerPagingAdapter<GroupsDetails, TeamsViewHolder>(options) {
                @Override
                public TeamsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                    return new TeamsViewHolder(LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.custom_followedteams, viewGroup, false));
                }

                @Override
                protected void onBindViewHolder(TeamsViewHolder viewHolder, int position, GroupsDetails grpdetails) {

                    final String groupname = grpdetails.getGroupname();
                    final String thumbImg = grpdetails.getThumb_image();


                    viewHolder.tv_name.setText(groupname);

                    // The value "default" marks a group with no uploaded thumbnail, so the bundled
                    // team icon is shown instead.
                    if(thumbImg.equals("default")){
                        Picasso.get().load(R.mipmap.defaultteam).into(viewHolder.userImageView);
                    }
                    else {
                        // Tries the disk cache only at first; if that fails, onError loads the
                        // same URL from the network and shows the default icon while it loads.
                        Picasso.get().load(thumbImg).networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.userImageView, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get().load(thumbImg).placeholder(R.mipmap.defaultteam).into(viewHolder.userImageView);

                            }
                        });
                    }

                    // The row layout is shared with a followed-teams list, so the follow, creator
                    // and following labels are hidden here.
                    viewHolder.tv_follow.setVisibility(View.GONE);
                    viewHolder.tv_creator.setVisibility(View.GONE);
                    viewHolder.tv_following.setVisibility(View.GONE);

                }

                @Override
                protected void onLoadingStateChanged(@NonNull LoadingState state) {
                    switch (state) {
                        case LOADING_INITIAL:
                        case LOADING_MORE:
                            break;

                        case LOADED:
                            break;
                        case FINISHED:
                            // Reached end of Data set
                            break;
                        // A paging error calls retry() right away, with no limit on the number of
                        // attempts.
                        case ERROR:
                            // An error occurred.
                            retry();
                            break;
                    }
                }
            };

            // Listening starts before the adapter is attached, so data can begin arriving at once.
            adapter.startListening();
            recyclerTeamList.setAdapter(adapter);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerTeamList.getContext(),
                    DividerItemDecoration.VERTICAL);
            recyclerTeamList.addItemDecoration(dividerItemDecoration);

        }


    /**
     * Holds the views of one custom_followedteams row. Both search adapters create and bind this
     * holder.
     */
    public class TeamsViewHolder extends RecyclerView.ViewHolder {

        public View mView;
        LinearLayout LL;
        RelativeLayout RL;
        TextView tv_name,tv_type,tv_follow,tv_following,tv_creator;
        ImageView userImageView;

        /**
         * tv_type, LL and RL are looked up here; the bind code in this class uses only RL, as the
         * click target.
         */
        public TeamsViewHolder(View itemView) {
            super(itemView);

            mView = itemView;


            tv_name     = (TextView) itemView.findViewById(R.id.textview_groupname);
            tv_type   	= (TextView) mView.findViewById(R.id.textview_type);

            tv_follow   = (TextView) mView.findViewById(R.id.follow);
            tv_following= (TextView) mView.findViewById(R.id.following);
            tv_creator  = (TextView) mView.findViewById(R.id.creator);

            userImageView = (ImageView) mView.findViewById(R.id.profile_image);

            LL			 = (LinearLayout) mView.findViewById(R.id.LL);
            RL			 = (RelativeLayout) mView.findViewById(R.id.RL);



        }
    }

      /**
       * The search that onCreate and the query listener use. It binds every matching child at
       * once, with no paging.
       */
      public void firebaseTeamSearch_new(String searchString) {
        Query firebaseSearchQuery;
        if (searchString.equals("")) {
            firebaseSearchQuery = mGroupsDatabase;
        } else {
            firebaseSearchQuery = mGroupsDatabase.orderByChild("groupname").startAt(searchString).endAt(searchString + "\uf8ff");
        }
        FirebaseRecyclerOptions<GroupsDetails> options =
                new FirebaseRecyclerOptions.Builder<GroupsDetails>()
                        .setQuery(firebaseSearchQuery, GroupsDetails.class)
                        .build();

        // The options carry no lifecycle owner, so this adapter is started and stopped by hand
        // below and in onDestroy.
        FirebaseRecyclerAdapter<GroupsDetails, TeamsViewHolder> adapter = new FirebaseRecyclerAdapter<GroupsDetails, TeamsViewHolder>(options) {

            @Override
            protected void onBindViewHolder(@NonNull TeamsViewHolder holder, int position, @NonNull GroupsDetails model) {
                final String groupname = model.getGroupname();
                final String thumbImg = model.getThumb_image();

                holder.tv_name.setText(groupname);

                // Same thumbnail rule as the paged adapter: "default" shows the bundled icon, and
                // any other value is a URL tried from the cache first.
                if(thumbImg.equals("default")){
                    Picasso.get().load(R.mipmap.defaultteam).into(holder.userImageView);
                }
                else {
                    Picasso.get().load(thumbImg).networkPolicy(NetworkPolicy.OFFLINE).into(holder.userImageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(thumbImg).placeholder(R.mipmap.defaultteam).into(holder.userImageView);

                        }
                    });
                }

                holder.tv_follow.setVisibility(View.GONE);
                holder.tv_creator.setVisibility(View.GONE);
                holder.tv_following.setVisibility(View.GONE);

                // A tapped result opens its group or tournament, as the home screen's Search tab does.
                final String cur_grpid = getRef(position).getKey();
                // The key captured above from getRef(position) is the group's child key under
                // Groups_Details, which is passed on as the id extra.
                holder.RL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A group type of "Tournament" opens TournamentActivity with the extra
                        // "tourid"; any other type opens GroupActivity with "groupid". The
                        // "callingFrom" value tells the target screen which screen started it.
                        Intent mintent = new Intent(SearchTeamsActivity.this, model.getGrouptype().equals("Tournament") ? TournamentActivity.class : GroupActivity.class);
                        mintent.putExtra(model.getGrouptype().equals("Tournament") ? "tourid" : "groupid", cur_grpid);
                        mintent.putExtra("callingFrom", "MainActivity");
                        startActivity(mintent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
            }

            @Override
            public TeamsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_followedteams, parent, false);
                return new TeamsViewHolder(view);
            }
        };

        // The previous adapter is stopped before it is replaced, so its Firebase listener on the
        // old query does not keep running.
        if (mTeamSearchAdapter != null) {
            mTeamSearchAdapter.stopListening();
        }
        mTeamSearchAdapter = adapter;
        adapter.startListening();
        // setAdapter swaps out whatever adapter the list was showing, including the previous
        // search's adapter.
        recyclerTeamList.setAdapter(adapter);
    }

    public void searchText(){

    }



    @Override
    protected void onDestroy() {
        // Stops the last search adapter, so its query listener does not outlive the activity.
        if (mTeamSearchAdapter != null) {
            mTeamSearchAdapter.stopListening();
            mTeamSearchAdapter = null;
        }
        // Compares references, so the static fields are cleared only if no newer instance of this
        // screen has replaced them with its own views.
        if (recyclerTeamList == findViewById(R.id.recycler_teamlist)) {
            recyclerTeamList = null;
            searchAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back-key event finishes the activity, because repeats from a held key are
        // ignored. Returning true consumes the event.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
         finish();
         return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
