/*
 * Lists a group's followers from EditActivity's static parallel arrays and labels each one as
 * "creator", "scorer" or "not scorer". Scorers and the creator are moved to the top, and the
 * search box filters the adapter. fill_List rebuilds the list and replaces the adapter on every
 * resume and on every pull-to-refresh, then stops the refresh spinner.
 */
package com.dalnovel.streetcricketscorer.Edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dalnovel.streetcricketscorer.Adapters.EditScorerRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.Followers;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.util.ArrayList;
import java.util.List;

public class EditScoreresFragment extends Fragment {
    DatabaseReference uDatabase;
    FirebaseAuth mAuth;
    TextView tv_followers;
    SearchView searchView;
    RecyclerView recyclerfollowersList;
    ArrayList<String>usersId_List;
    public static SwipeRefreshLayout mySwipeRefreshLayout;
    EditScorerRecyclerAdapter recyclerAdapter;
    /**
     * A new list is created on each fill_List call rather than being cleared.
     */
    public static List<Followers> listFollowers;
    GroupActivity navAct;
    EditActivity editAct = new EditActivity();

    public EditScoreresFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_edit_scoreres, container, false);

        navAct=new GroupActivity();
        editAct=new EditActivity();
        uDatabase = FirebaseDatabase.getInstance().getReference().child("Users");
        mAuth = FirebaseAuth.getInstance();

        searchView= (SearchView) view.findViewById(R.id.edittext_search);
        recyclerfollowersList = (RecyclerView) view.findViewById(R.id.recycler_list);
        tv_followers = (TextView) view.findViewById(R.id.tv_followers);

        mySwipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swiperefresh);
        recyclerfollowersList.setHasFixedSize(true);
        recyclerfollowersList.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerfollowersList.getContext(),DividerItemDecoration.VERTICAL);
        recyclerfollowersList.addItemDecoration(dividerItemDecoration);
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        fill_List();
                    }
                }
        );

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // recyclerAdapter is null until fill_List has run with an attached activity, so
                // this assumes onResume has happened first.
                recyclerAdapter.getFilter().filter(newText);
                return false;
            }
        });
        return view;
    }
   @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up scorer changes made on other screens.
        fill_List();
   }
    public void fill_List()
    {
        listFollowers = new ArrayList<>();
        usersId_List = new ArrayList<>();

        // The four follower arrays are parallel, so index i refers to the same follower in each,
        // and the others must be at least as long as FollowerUserID_arr.
        for (int i = 0; i < EditActivity.FollowerUserID_arr.size()  ; i++) {
            String userID = EditActivity.FollowerUserID_arr.get(i);
            String userName = EditActivity.FollowerName_arr.get(i);
            String userEmail = EditActivity.FollowerEmail_arr.get(i);
            String userImage = EditActivity.FollowerImage_arr.get(i);
            String userType="";
            // A follower counts as a scorer when their id appears anywhere in scorerUserID_arr.
            if (EditActivity.scorerUserID_arr.indexOf(userID)>-1)
            {
                userType="scorer";
            }
            else
            {
                userType="not scorer";
            }
            // This check runs last, so the creator is labelled "creator" even if also listed as a
            // scorer.
            if (userID.equals(GroupActivity.creator))
            {
                userType="creator";
            }

            // An empty image path is replaced with "-" before it is passed to the adapter.
            if (userImage.equals(""))
                userImage = "-";

            // Scorers and the creator are listed first
            if (userType.equals("scorer") || userType.equals("creator")) {
                // Inserting at index 0 puts later prioritised entries above earlier ones. For
                // example, A (scorer), B (not scorer), C (creator) goes [A], then [A, B], then [C,
                // A, B].
                usersId_List.add(0, userID);
                listFollowers.add(0, new Followers(userID, userName,userEmail, userImage,userType));
            } else {
                usersId_List.add(userID);
                listFollowers.add(new Followers(userID, userName, userEmail,userImage,userType));
            }
            tv_followers.setText("Followers List");
        }


        // If the fragment is detached, the adapter, header text and spinner are all left
        // unchanged.
        if (getActivity()!=null) {
            recyclerAdapter = new EditScorerRecyclerAdapter(getActivity(), listFollowers, "GroupActivity");
            recyclerfollowersList.setAdapter(recyclerAdapter);
            // An empty follower array gives the "No followers yet" header instead.
            if (usersId_List.size() == 0)
                tv_followers.setText("No followers yet");
            else
                tv_followers.setText("Followers List");

            mySwipeRefreshLayout.setRefreshing(false);
        }
    }

}
