/*
 * Feeds two lists from live database snapshots: a horizontal strip of groups sorted by follower
 * count, and a vertical feed of posts. onCreateView creates both lists and hands the same
 * instances to their adapters, then attaches one persistent listener to each node. Each callback
 * clears its list, refills it from the full snapshot and notifies the adapter. onDestroyView
 * detaches both listeners, so a recreated view does not leave an earlier pair still filling the
 * lists.
 */
package com.dalnovel.streetcricketscorer.MainFront;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.PopularGroupsAdapter;
import com.dalnovel.streetcricketscorer.Adapters.ViewPostsRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.Groups;
import com.dalnovel.streetcricketscorer.Classes.Posts;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The posts tab of the home screen: the most followed groups (Groups_Details, by the followCount
 * that GroupActivity and TournamentActivity keep) above the posts (Posts/<id>), newest first.
 */
public class MainPostsFragment extends Fragment {
    RecyclerView recycler_popular, recycler_posts;
    /**
     * Replaced on each onCreateView and passed to the adapters; the listeners must clear and
     * refill these same instances, because assigning a new list would cut it off from its adapter.
     */
    public static ArrayList<Posts> postsList;
    public static ArrayList<Groups> popularGroupsList;
    ViewPostsRecyclerAdapter postsAdapter;
    PopularGroupsAdapter popularAdapter;
    /**
     * Kept so onDestroyView can detach exactly these instances; removing a listener needs the same
     * object that was added.
     */
    ValueEventListener postsListener, groupsListener;

    public MainPostsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_posts, container, false);
        recycler_popular = rootView.findViewById(R.id.recycler_popular);
        recycler_posts = rootView.findViewById(R.id.recycler_posts);
        // The popular groups scroll sideways in one row.
        recycler_popular.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recycler_posts.setLayoutManager(new LinearLayoutManager(getActivity()));

        postsList = new ArrayList<Posts>();
        popularGroupsList = new ArrayList<Groups>();
        postsAdapter = new ViewPostsRecyclerAdapter(getActivity(), postsList);
        recycler_posts.setAdapter(postsAdapter);
        popularAdapter = new PopularGroupsAdapter(getActivity(), popularGroupsList);
        recycler_popular.setAdapter(popularAdapter);

        // Runs after the lists and adapters exist, because a callback may arrive with cached data
        // and use them at once.
        retrivePosts();
        retrivePopularGroups();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, each new view would add another pair of listeners, and the old pair would
        // keep notifying adapters of a view that is gone.
        NavigationActivity.mDatabase.child("Posts").removeEventListener(postsListener);
        NavigationActivity.mDatabase.child("Groups_Details").removeEventListener(groupsListener);
    }

    public void retrivePosts() {
        postsListener = NavigationActivity.mDatabase.child("Posts").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot holds every post, so the list is rebuilt rather than merged.
                postsList.clear();
                // children come in key order, and pushed keys grow with time: the newest goes first
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    Posts post = ds.getValue(Posts.class);
                    // The key is not part of the stored value, so it is copied onto the object
                    // here.
                    post.setPostId(ds.getKey());
                    // Inserting at the front reverses key order: keys A, B, C arrive in that order
                    // and end as C, B, A.
                    postsList.add(0, post);
                }
                postsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Groups that have followers, the most followed first. PopularGroupsAdapter shows the fifth
     * value of a Groups (its creator) as the follower count.
     */
    public void retrivePopularGroups() {
        groupsListener = NavigationActivity.mDatabase.child("Groups_Details").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                popularGroupsList.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    // Groups that no one follows have no followCount and are left out. Groups with
                    // no name are left out as well.
                    if (ds.hasChild("followCount") && ds.hasChild("groupname")) {
                        // groupname and followCount are known to be present, but the other fields
                        // go through String.valueOf, so a missing one becomes the text "null"
                        // instead of throwing.
                        popularGroupsList.add(new Groups(ds.getKey(), ds.child("groupname").getValue().toString(),
                                String.valueOf(ds.child("grouptype").getValue()), String.valueOf(ds.child("thumb_image").getValue()),
                                ds.child("followCount").getValue().toString()));
                    }
                }
                Collections.sort(popularGroupsList, new Comparator<Groups>() {
                    @Override
                    public int compare(Groups g1, Groups g2) {
                        // Compares the counts as numbers, largest first. With counts "9" and "12",
                        // this puts 12 before 9, while a plain string compare would put "9" first.
                        return Long.compare(Long.parseLong(g2.getCreator()), Long.parseLong(g1.getCreator()));
                    }
                });
                popularAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }
}
