/*
 * Shows the groups and tournaments stored under "Groups_Details" in a Firebase Realtime Database,
 * first as a paged list and, after a keyword search, as a live list of name-prefix matches.
 * Tapping a row opens the tournament or group screen, chosen by its grouptype. onCreateView wires
 * the views and listeners and builds the paged adapter. The search button swaps in a
 * FirebaseRecyclerAdapter, and emptying the search text swaps the paged adapter back. Other
 * methods fill parallel id, name, type, thumbnail and creator lists from the same node, placing
 * groups found in FollowedGroupsIds ahead of the rest, and deleteGroup copies a group's records
 * under "deleted_Groups" before removing them.
 */
package com.dalnovel.streetcricketscorer.MainFront;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.GroupsDetailsAdapter;
import com.dalnovel.streetcricketscorer.Adapters.SearchTeamAdapter;
import com.dalnovel.streetcricketscorer.Classes.Groups;
import com.dalnovel.streetcricketscorer.Classes.GroupsDetails;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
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

/**
 * Fragment hosting the group list; the RecyclerView shows either mAdapter, searchListAdapter or a
 * SearchTeamAdapter, whichever was set last.
 */
public class MainSearchFragment extends Fragment {
    Toolbar toolbar;
    ImageView img_serach,imgDrawer;
    EditText editSearch;
    TextView tv_groupcount;
    LinearLayout btn_Search;
    ProgressBar loader;
    LinearLayout LL_search;
    NavigationActivity navAct;
    /**
     * grpid_list, name_list, type_list, thumb_list and creator_list are parallel: index i in each
     * describes the same group, so every insert must use the same index in all five.
     * FollowedGroupsIds holds the keys of groups the current user follows.
     */
    public ArrayList<String> grpid_list, name_list,FollowedGroupsIds,type_list,creator_list,grp_followersCount,thumb_list;
    /**
     * grp_count counts the distinct groups added in one pass. addedFollowersCount counts the
     * followed groups placed at the front, so it is also the index where the next unfollowed group
     * is inserted.
     */
    int grp_count=0,addedFollowersCount=0;
    /**
     * Static, so these are shared by every instance of the fragment and are reassigned each time
     * one builds its view or list.
     */
    public  static RecyclerView recyclerView;
    public static List<Groups> listTeams;
    public static SearchTeamAdapter searchAdapter;
    private DatabaseReference mDatabase,uDatabase;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Rebuilt by each call to newRetriveFirebaseRecyclerPaging. onStart, onStop and the swipe
     * listener call it without a null check, which relies on onCreateView building it before it
     * returns.
     */
    FirebaseRecyclerPagingAdapter<GroupsDetails, GroupsViewHolder> mAdapter;
    GroupsDetailsAdapter grpAdapater;
    /**
     * The current search adapter, or null while the paged list is shown; onStart and onStop check
     * it for null.
     */
    private FirebaseRecyclerAdapter<GroupsDetails, GroupsViewHolder> searchListAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_main_search, container, false);
        toolbar = mView.findViewById(R.id.toolbar);
        imgDrawer = mView.findViewById(R.id.imgDrawer);
        img_serach = mView.findViewById(R.id.img_serach);
        btn_Search = mView.findViewById(R.id.btn_Search);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        editSearch=mView.findViewById(R.id.edittext_search);
        mSwipeRefreshLayout = mView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = mView.findViewById(R.id.recycler_teamlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LL_search=mView.findViewById(R.id.LL_search);
        tv_groupcount=mView.findViewById(R.id.tv_groupcount);
        loader=mView.findViewById(R.id.loader);
        // Initial state: the search bar is visible, while the loader and the group count stay
        // hidden until a search or list load changes them.
        LL_search.setVisibility(View.VISIBLE);
        loader.setVisibility(View.GONE);
        tv_groupcount.setVisibility(View.GONE);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The drawer and the current user id used below are both read from this instance.
        navAct=new NavigationActivity();
        grp_count=0;
        listTeams=new ArrayList<>();
        grpid_list=new ArrayList<>();
        name_list=new ArrayList<>();
        type_list=new ArrayList<>();
        thumb_list=new ArrayList<>();
        creator_list=new ArrayList<>();
        grp_followersCount=new ArrayList<>();
        FollowedGroupsIds=new ArrayList<>();

        mDatabase = FirebaseDatabase.getInstance().getReference();
        // Points at the current user's node; getUserFollowedGroups listens to its
        // "Followed_Groups" child.
        uDatabase=mDatabase.child("Users").child(navAct.mCurrent_user_id);
        imgDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navAct.drawer.openDrawer(GravityCompat.START);
            }
        });
        btn_Search.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a blank keyword such as "   " runs no search and the
                // current list stays in place.
                String keyword=editSearch.getText().toString().trim();
                if(!keyword.equals("")){
                    firebaseTeamSearch_new(keyword);
                }
            }
        });
        // Typing does not run a search; only the button does. This watcher only restores the full
        // list.
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so each edit that leaves the trimmed text empty rebuilds
                // the paged adapter, for example deleting the last letter or typing a space into
                // an empty field.
                String text = editable.toString().trim();
                if(text.equals("")){
                    newRetriveFirebaseRecyclerPaging();
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Always refreshes mAdapter, the paged list, even while search results are
                // attached; its loading states then switch the spinner on and off.
                mAdapter.refresh();
            }
        });
        // Builds and attaches the paged adapter before the view is returned, so mAdapter exists by
        // the time onStart runs.
        newRetriveFirebaseRecyclerPaging();
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();

        mAdapter.startListening();
        // A search adapter exists only after the search button has been used with a non-blank
        // keyword.
        if(searchListAdapter!=null){
            searchListAdapter.startListening();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        mAdapter.stopListening();
        if(searchListAdapter!=null){
            searchListAdapter.stopListening();
        }
    }

    public void newRetriveFirebaseRecyclerPaging(){
        // Stopping and clearing the search adapter here keeps onStart and onStop from restarting
        // it while the paged list is shown.
        if(searchListAdapter!=null){
            searchListAdapter.stopListening();
            searchListAdapter=null;
        }
        DatabaseReference query = mDatabase.child("Groups_Details");
        // Pages hold 10 items and the next page is requested when the list is scrolled to within 5
        // items of the end. With placeholders off, the item count covers only the loaded rows.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPrefetchDistance(5)
                .setPageSize(10)
                .build();
        DatabasePagingOptions<GroupsDetails> options = new DatabasePagingOptions.Builder<GroupsDetails>()
                .setLifecycleOwner(this)
                .setQuery(query, config, GroupsDetails.class)
                .build();
        mAdapter= new FirebaseRecyclerPagingAdapter<GroupsDetails, GroupsViewHolder>(options) {
            @Override
            public GroupsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_followedteams, parent, false);
                return new GroupsViewHolder(view);
            }
            @Override
            protected void onBindViewHolder(@NonNull final GroupsViewHolder viewHolder, int position, @NonNull final GroupsDetails grpDetails) {
                final String thumbImg=grpDetails.getThumb_image();
                Log.d("skjsgd",getRef(position).getKey());
                final String cur_grpid=getRef(position).getKey();
                // An entry with no thumb_image counts as incomplete and is shown as an empty row.
                if(thumbImg==null){
                    // Recycled rows may still hold an earlier group: the text is cleared, the
                    // pending Picasso request is cancelled so a late load cannot fill the image,
                    // and the click listener is removed so the blank row opens nothing.
                    viewHolder.tv_name.setText("");
                    viewHolder.tv_type.setText("");
                    Picasso.get().cancelRequest(viewHolder.userImageView);
                    viewHolder.userImageView.setImageDrawable(null);
                    viewHolder.RL.setOnClickListener(null);
                    // incomplete entries are removed when the admin user views them
                    if(navAct.nitesh_id.equals(navAct.mCurrent_user_id)){
                        // The four removals are started without completion listeners, so they
                        // proceed independently and any failure goes unreported here.
                        mDatabase.child("Groups_Details").child(cur_grpid).removeValue();
                        mDatabase.child("Followed_Groups").child(cur_grpid).removeValue();
                        mDatabase.child("Groups").child(cur_grpid).child("Followerss").child(navAct.mCurrent_user_id).removeValue();
                        mDatabase.child("Tournaments").child(cur_grpid).child("Followerss").child(navAct.mCurrent_user_id).removeValue();
                    }
                }else{
                    viewHolder.tv_name.setText(grpDetails.getGroupname());
                    viewHolder.tv_type.setText(grpDetails.getGrouptype());
                    // The string "default" marks a group with no uploaded picture; the bundled
                    // team image is shown instead.
                    if (thumbImg.equals("default")) {
                        Picasso.get().load(R.mipmap.defaultteam).into(viewHolder.userImageView);
                    } else {
                        // First tries Picasso's offline cache only. On a cache miss onError loads
                        // the same URL from the network, showing the default team image until it
                        // arrives.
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
                    // The row layout is shared with a followed-teams list; its follow, creator and
                    // following views are hidden here.
                    viewHolder.tv_follow.setVisibility(View.GONE);
                    viewHolder.tv_creator.setVisibility(View.GONE);
                    viewHolder.tv_following.setVisibility(View.GONE);
                    viewHolder.RL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The match is exact and case-sensitive: only "Tournament" opens
                            // TournamentActivity with the key as "tourid", and any other type
                            // opens GroupActivity with the key as "groupid". equals is called on
                            // the grouptype, so it must be non-null for the tap to proceed.
                            if(grpDetails.getGrouptype().equals("Tournament")){
                                Intent mintent = new Intent(getActivity(), TournamentActivity.class);
                                mintent.putExtra("tourid",cur_grpid);
                                mintent.putExtra("callingFrom","MainActivity");
                                getActivity().startActivity(mintent);
                                // Plays the slide-in-from-right transition for the opened screen.
                                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }else{
                                Intent mintent = new Intent(getActivity(), GroupActivity.class);
                                mintent.putExtra("groupid",cur_grpid);
                                mintent.putExtra("callingFrom","MainActivity");
                                getActivity().startActivity(mintent);
                                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                        }
                    });
                }
            }
            @Override
            protected void onLoadingStateChanged(@NonNull LoadingState state) {
                // Both the initial load and later page loads show the refresh spinner. LOADED and
                // FINISHED, which means no more pages, hide it.
                switch (state) {
                    case LOADING_INITIAL:
                    case LOADING_MORE:
                        mSwipeRefreshLayout.setRefreshing(true);
                        break;

                    case LOADED:
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;

                    case FINISHED:
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;

                    case ERROR:
                        // ERROR turns the spinner off and does not retry; a swipe refresh reloads.
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                }
            }

            @Override
            protected void onError(@NonNull DatabaseError databaseError) {
                // Besides the library's own handling, the spinner is stopped and the error's stack
                // trace is printed.
                super.onError(databaseError);
                mSwipeRefreshLayout.setRefreshing(false);
                databaseError.toException().printStackTrace();
            }
        };
        // Setting this adapter replaces whatever the RecyclerView showed, such as search results.
        recyclerView.setAdapter(mAdapter);
    }

    public void firebaseTeamSearch_new(String keyword){
        loader.setVisibility(View.VISIBLE);
        DatabaseReference teamRef = mDatabase.child("Groups_Details");
        Query fire_query = teamRef.orderByChild("groupname")
                .startAt(keyword)
                .endAt(keyword+"\uf8ff");
        FirebaseRecyclerOptions<GroupsDetails> op =
                new FirebaseRecyclerOptions.Builder<GroupsDetails>()
                        .setQuery(fire_query, GroupsDetails.class)
                        .build();
        FirebaseRecyclerAdapter<GroupsDetails, GroupsViewHolder> firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<GroupsDetails, GroupsViewHolder>(op) {
            @Override
            protected void onBindViewHolder(@NonNull final GroupsViewHolder viewHolder, int position, @NonNull final GroupsDetails mData) {
                final String grp_name=mData.getGroupname();
                final String thumbImg=mData.getThumb_image();
                // Unlike the paged list, a null thumbnail does not blank the row; name and type
                // are always shown.
                viewHolder.tv_name.setText(grp_name);
                viewHolder.tv_type.setText(mData.getGrouptype());
                // A missing thumbImg shows the default team image, as "default" does.
                if (thumbImg == null || thumbImg.equals("default")) {
                    Picasso.get().load(R.mipmap.defaultteam).into(viewHolder.userImageView);
                } else {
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
                viewHolder.tv_follow.setVisibility(View.GONE);
                viewHolder.tv_creator.setVisibility(View.GONE);
                viewHolder.tv_following.setVisibility(View.GONE);
                // The loader is hidden when a row binds, and by onDataChanged once the query has
                // loaded, even with no matching groups.
                loader.setVisibility(View.GONE);
                // The group's key is read from the snapshot reference at this position and passed
                // to the opened screen.
                final String cur_grpid=getRef(position).getKey();
                viewHolder.RL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("jhfhdf",mData.getGrouptype());
                        // Same routing as the paged list: only the exact type "Tournament" opens
                        // TournamentActivity.
                        if(mData.getGrouptype().equals("Tournament")){
                            Intent mintent = new Intent(getActivity(), TournamentActivity.class);
                            mintent.putExtra("tourid",cur_grpid);
                            mintent.putExtra("callingFrom","MainActivity");
                            getActivity().startActivity(mintent);
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }else{
                            Intent mintent = new Intent(getActivity(), GroupActivity.class);
                            mintent.putExtra("groupid",cur_grpid);
                            mintent.putExtra("callingFrom","MainActivity");
                            getActivity().startActivity(mintent);
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }
                });
            }
            @Override
            public void onDataChanged() {
                // Called after each full data update, including an empty result, so the loader
                // goes away even when no group matches.
                loader.setVisibility(View.GONE);
            }
            @Override
            public GroupsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.custom_followedteams, parent, false);
                return new GroupsViewHolder(view);
            }
        };
        // These options have no lifecycle owner, so listening is started by hand. The previous
        // search adapter is stopped, and onStart and onStop also start and stop the current one.
        if(searchListAdapter!=null){
            searchListAdapter.stopListening();
        }
        // Kept in the field so that onStart, onStop and newRetriveFirebaseRecyclerPaging can stop
        // it later.
        searchListAdapter=firebaseRecyclerAdapter;
        firebaseRecyclerAdapter.startListening();
        recyclerView.setAdapter(firebaseRecyclerAdapter);
    }

    /**
     * Filters the cached parallel lists case-insensitively by substring, so "ro" matches both
     * "Royals" and "Heroes". An empty keyword matches every cached group. The lists must be the
     * same length, because the loop runs over grpid_list's size and reads the others at the same
     * index.
     */
    public void searchText(String keyword){
        listTeams.clear();
        for(int i=0;i<grpid_list.size();i++){
            String curName=name_list.get(i);
            if(curName.toLowerCase().contains(keyword.toLowerCase())){
                String id=grpid_list.get(i);
                String creator=creator_list.get(i);
                String gtype=type_list.get(i);
                String thumb_image=thumb_list.get(i);
                listTeams.add(new Groups(id,curName,gtype,thumb_image,creator));
            }
        }
        searchAdapter = new SearchTeamAdapter(getActivity(), listTeams);
        recyclerView.setAdapter(searchAdapter);
        // The RecyclerView is left hidden after the new adapter is attached.
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Registers a persistent listener, so onDataChange runs with the whole node on the first load
     * and again on every later change. Each run rebuilds the parallel lists from scratch.
     * listTeams is only cleared here, not refilled.
     */
    public void getAllTeamsGroups_new(){
        mDatabase.child("Groups_Details").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                grpid_list=new ArrayList<>();
                name_list=new ArrayList<>();
                type_list=new ArrayList<>();
                thumb_list=new ArrayList<>();
                creator_list=new ArrayList<>();
                listTeams.clear();
                addedFollowersCount=0;
                grp_count=0;
                // Only children with more than four fields are read, and each must have groupname,
                // creator, grouptype and thumb_image, because toString is called on every value.
                for(DataSnapshot child : dataSnapshot.getChildren()){
                    if(child.getChildrenCount()>4){
                        final String group_id = child.getKey().toString();
                        final String gname=child.child("groupname").getValue().toString();
                        final String creator=child.child("creator").getValue().toString();
                        final String gtype=child.child("grouptype").getValue().toString();
                        final String thumb_image=child.child("thumb_image").getValue().toString();
                        String following_status = "not following";
                        // Ordering depends on FollowedGroupsIds at the moment the snapshot
                        // arrives; that list is filled asynchronously by getUserFollowedGroups.
                        if (FollowedGroupsIds.indexOf(group_id)>-1) {
                            following_status = "following";
                        }
                        // Skips an id already in the list. With children A (followed), B, C
                        // (followed) and D the order becomes [A], then [A,B], then [C,A,B], then
                        // [C,A,D,B], so both the followed and the unfollowed groups end up in
                        // reverse of their snapshot order.
                        if(grpid_list.indexOf(group_id)==-1) {
                            // followed groups are kept at the top of the list
                            if(following_status.equals("following")){
                                grpid_list.add(0,group_id);
                                name_list.add(0,gname);
                                type_list.add(0,gtype);
                                thumb_list.add(0,thumb_image);
                                creator_list.add(0,creator);
                                addedFollowersCount=addedFollowersCount+1;
                            }else{
                                grpid_list.add(addedFollowersCount,group_id);
                                name_list.add(addedFollowersCount,gname);
                                type_list.add(addedFollowersCount,gtype);
                                thumb_list.add(addedFollowersCount,thumb_image);
                                creator_list.add(addedFollowersCount,creator);
                            }
                            grp_count=grp_count+1;
                        }
                    }
                }
                // Counts only groups that passed the field check and the duplicate check.
                tv_groupcount.setText("Total  : "+grp_count+" groups/teams");
                LL_search.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Existing children arrive through onChildAdded when the listener is attached, so this fills
     * FollowedGroupsIds and then keeps it in step with later follows and unfollows.
     */
    public void getUserFollowedGroups(){
        uDatabase.child("Followed_Groups").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot groupSnapshot, String s) {
                String s_groupid = groupSnapshot.getKey().toString();
                FollowedGroupsIds.add(s_groupid);
            }
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }
            @Override
            public void onChildRemoved(DataSnapshot groupSnapshot) {
                String s_groupid = groupSnapshot.getKey().toString();
                int pos=FollowedGroupsIds.indexOf(s_groupid);
                if(pos>-1){
                    // Removes the first matching key. Duplicates can exist, because onChildAdded
                    // appends without checking.
                    FollowedGroupsIds.remove(pos);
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

    /**
     * getAllTeamsGroups_new only registers a listener and returns, so the task finishes before any
     * data arrives; the listener's callbacks come later, outside doInBackground.
     */
    public class BackgroundTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {


        }
        @Override
        protected Void doInBackground(Void... voids) {
            getAllTeamsGroups_new();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

        }
    }

    /**
     * Like getAllTeamsGroups_new, but listTeams is filled at the same index as the other lists,
     * and every update attaches a new SearchTeamAdapter built over it.
     */
    public  void getAllTeamsGroups(){
        addedFollowersCount=0;
        mDatabase.child("Groups_Details").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                grpid_list=new ArrayList<>();
                name_list=new ArrayList<>();
                type_list=new ArrayList<>();
                thumb_list=new ArrayList<>();
                creator_list=new ArrayList<>();
                listTeams.clear();
                addedFollowersCount=0;
                grp_count=0;
                for(DataSnapshot child : dataSnapshot.getChildren()){
                    if(child.getChildrenCount()>4){
                        final String key = child.getKey().toString();
                        final String gname=child.child("groupname").getValue().toString();
                        final String creator=child.child("creator").getValue().toString();
                        final String gtype=child.child("grouptype").getValue().toString();
                        final String thumb_image=child.child("thumb_image").getValue().toString();
                        String following_status = "not following";
                        if (FollowedGroupsIds.indexOf(key)>-1) {
                            following_status = "following";
                        }
                        if(grpid_list.indexOf(key)==-1) {
                            if(following_status.equals("following")){
                                grpid_list.add(0,key);
                                name_list.add(0,gname);
                                type_list.add(0,gtype);
                                thumb_list.add(0,thumb_image);
                                creator_list.add(0,creator);
                                // Groups objects take the id, name, type, thumbnail and creator in
                                // that order, keeping listTeams aligned with the parallel lists.
                                listTeams.add(0,new Groups(key,gname,gtype,thumb_image,creator));
                                addedFollowersCount=addedFollowersCount+1;
                            }else{
                                grpid_list.add(addedFollowersCount,key);
                                name_list.add(addedFollowersCount,gname);
                                type_list.add(addedFollowersCount,gtype);
                                thumb_list.add(addedFollowersCount,thumb_image);
                                creator_list.add(addedFollowersCount,creator);
                                listTeams.add(addedFollowersCount,new Groups(key,gname,gtype,thumb_image,creator));
                            }
                            grp_count=grp_count+1;
                        }
                    }
                }
                tv_groupcount.setText("Total  : "+grp_count+" groups/teams");
                searchAdapter = new SearchTeamAdapter(getActivity(), listTeams);
                recyclerView.setAdapter(searchAdapter);
                LL_search.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Starts two independent copy-then-remove chains, one for "Groups_Details" and one for
     * "Groups". Each source is removed only after its copy under "deleted_Groups" succeeds. The
     * dialog cannot be cancelled, and only the "Groups" chain dismisses it.
     */
    public void deleteGroup(final String group_id){
        final ProgressDialog mProgress = new ProgressDialog(getContext());
        mProgress.setTitle("Loading");
        mProgress.setMessage("Please wait...");
        mProgress.setCancelable(false);
        mProgress.show();

        // the group's data is copied under "deleted_Groups" before it is removed
        final DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
        final DatabaseReference fromDbPath = rootRef.child("Groups_Details").child(group_id);
        final DatabaseReference toDbPath = rootRef.child("deleted_Groups").child(group_id).child("Groups_Details");

        fromDbPath.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // If the source has no data, getValue returns null and setValue(null) writes
                // nothing at the destination, clearing any earlier copy there; the completion then
                // removes the already-empty source.
                toDbPath.setValue(dataSnapshot.getValue(), new DatabaseReference.CompletionListener() {
                    @Override
                    public void onComplete(DatabaseError databaseError, @NonNull DatabaseReference databaseReference) {
                        if (databaseError == null) {
                            fromDbPath.removeValue();
                        } else {
                            Log.e("moveFailure", "onComplete: failure:" + databaseError.getMessage() + ": " + databaseError.getDetails());
                        }
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("CancelledRequest", "onCancelled: " + databaseError.getMessage() + ": " + databaseError.getDetails());
            }
        });

        final DatabaseReference fromDbPath_Groups = rootRef.child("Groups").child(group_id);
        final DatabaseReference toDbPath_Groups = rootRef.child("deleted_Groups").child(group_id).child("Groups");

        fromDbPath_Groups.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                toDbPath_Groups.setValue(dataSnapshot.getValue(), new DatabaseReference.CompletionListener() {
                    @Override
                    public void onComplete(DatabaseError databaseError, @NonNull DatabaseReference databaseReference) {
                        if (databaseError == null) {
                            fromDbPath_Groups.removeValue();
                            Toast.makeText(getContext(),"Group deleted successfully!!",Toast.LENGTH_SHORT).show();
                            // The success toast and the finish of the host activity depend only on
                            // the "Groups" chain, not on whether the "Groups_Details" copy has
                            // completed.
                            getActivity().finish();
                        } else {
                            Log.e("moveFailure", "onComplete: failure:" + databaseError.getMessage() + ": " + databaseError.getDetails());
                        }
                        // Dismissed on both success and failure of the "Groups" copy, and in
                        // onCancelled below, so the dialog closes on every outcome of that chain.
                        mProgress.dismiss();
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                mProgress.dismiss();
                Log.e("CancelledRequest", "onCancelled: " + databaseError.getMessage() + ": " + databaseError.getDetails());
            }
        });
    }

    /**
     * Listens per child instead of per snapshot: each added child is inserted with the same
     * followed-first rule, and the count and adapter are refreshed after every single insert. The
     * lists, grp_count and FollowedGroupsIds are not reset here, so they carry over whatever
     * earlier calls left in them.
     */
    public  void getAllTeamsGroups_old(){
        addedFollowersCount=0;
        mDatabase.child("Groups_Details").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                final String key = dataSnapshot.getKey().toString();
                // The same field requirement applies: more than four children, with all four named
                // fields present.
                if(dataSnapshot.getChildrenCount()>4){
                    final String gname=dataSnapshot.child("groupname").getValue().toString();
                    final String creator=dataSnapshot.child("creator").getValue().toString();
                    final String gtype=dataSnapshot.child("grouptype").getValue().toString();
                    final String thumb_image=dataSnapshot.child("thumb_image").getValue().toString();
                    String following_status = "not following";
                    if (FollowedGroupsIds.indexOf(key)>-1) {
                        following_status = "following";
                    }
                    if(grpid_list.indexOf(key)==-1) {
                        if(following_status.equals("following")){
                            grpid_list.add(0,key);
                            name_list.add(0,gname);
                            type_list.add(0,gtype);
                            thumb_list.add(0,thumb_image);
                            creator_list.add(0,creator);
                            listTeams.add(0,new Groups(key,gname,gtype,thumb_image,creator));
                            addedFollowersCount=addedFollowersCount+1;
                        }else{
                            grpid_list.add(addedFollowersCount,key);
                            name_list.add(addedFollowersCount,gname);
                            type_list.add(addedFollowersCount,gtype);
                            thumb_list.add(addedFollowersCount,thumb_image);
                            creator_list.add(addedFollowersCount,creator);
                            listTeams.add(addedFollowersCount,new Groups(key,gname,gtype,thumb_image,creator));
                        }
                        grp_count=grp_count+1;
                        tv_groupcount.setText("Total  : "+grp_count+" groups/teams");
                        searchAdapter = new SearchTeamAdapter(getActivity(), listTeams);
                        recyclerView.setAdapter(searchAdapter);
                        LL_search.setVisibility(View.VISIBLE);
                        loader.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }
            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                // Only the key is read; nothing is removed from the lists.
                String key = dataSnapshot.getKey().toString();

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
     * Holds the views of one custom_followedteams row, found once when the row is inflated. RL is
     * the tappable area that both adapters use to open the group or tournament.
     */
    public class GroupsViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public TextView tv_name,tv_type,tv_follow,tv_following,tv_creator,tv_live;
        public ImageView userImageView;
        public LinearLayout LL;
        public RelativeLayout RL;
        public GroupsViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            tv_name = mView.findViewById(R.id.textview_groupname);
            tv_type = mView.findViewById(R.id.textview_type);
            tv_follow = mView.findViewById(R.id.follow);
            tv_following = mView.findViewById(R.id.following);
            tv_creator= mView.findViewById(R.id.creator);
            tv_live= mView.findViewById(R.id.textview_live);
            userImageView =mView.findViewById(R.id.profile_image);
            LL = mView.findViewById(R.id.LL);
            RL= mView.findViewById(R.id.RL);
        }
    }
}
