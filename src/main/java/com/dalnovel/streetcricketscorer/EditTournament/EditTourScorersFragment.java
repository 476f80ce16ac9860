/*
 * Builds and shows the list of users who can be made tournament scorers, with a search box and
 * pull-to-refresh. It does not query the database itself. fill_List copies users from parallel
 * static lists held by EditActivity_Tour and labels each one as "creator", "scorer" or "not
 * scorer" using TournamentActivity's scorer ids and creator id. It then hands the result to a new
 * EditScorerRecyclerAdapter. The list is rebuilt on every resume and on every swipe refresh, and
 * search text is passed to the adapter's filter.
 */
package com.dalnovel.streetcricketscorer.EditTournament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import java.util.ArrayList;
import java.util.List;

public class EditTourScorersFragment extends Fragment {
    //our database reference object
    DatabaseReference uDatabase;
    FirebaseAuth mAuth;

    SearchView searchView;
    TextView tv_followers;
    RecyclerView recyclerfollowersList;
    /**
     * Static, and set to null in onDestroyView, so fill_List checks it before stopping the refresh
     * spinner.
     */
    public static SwipeRefreshLayout mySwipeRefreshLayout;
    EditScorerRecyclerAdapter recyclerAdapter;

    TournamentActivity trAct = new TournamentActivity();
    EditActivity_Tour editAct = new EditActivity_Tour();

    /**
     * Replaced with a new list on each fill_List call, so anything still holding the old list
     * keeps the old contents.
     */
    public static List<Followers> listFollowers;
    /**
     * User ids in the same order as listFollowers; its size decides whether the "No followers yet"
     * text is shown.
     */
    ArrayList<String> usersId_List;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_scoreres, container, false);

        //getting the database reference
        uDatabase = FirebaseDatabase.getInstance().getReference().child("Users");
        mAuth = FirebaseAuth.getInstance();

        searchView = view.findViewById(R.id.edittext_search);
        recyclerfollowersList = view.findViewById(R.id.recycler_list);
        tv_followers = view.findViewById(R.id.tv_followers);
        mySwipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        recyclerfollowersList.setHasFixedSize(true);
        recyclerfollowersList.setLayoutManager(new LinearLayoutManager(getContext()));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerfollowersList.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerfollowersList.addItemDecoration(dividerItemDecoration);//to add line seprator

        // A refresh only re-reads the cached lists in EditActivity_Tour, then clears the spinner
        // at the end of fill_List.
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        fill_List();
                    }
                }
        );

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) {
                return false;
            }

            // Each keystroke filters the adapter built by the latest fill_List; returning false
            // lets SearchView keep its default handling.
            @Override public boolean onQueryTextChange(String searchtext) {
                recyclerAdapter.getFilter().filter(searchtext);
                return false;
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list each time the fragment resumes, so scorer changes made elsewhere show
        // up when the user returns.
        fill_List();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mySwipeRefreshLayout = null;
    }

    public void fill_List() {
        listFollowers = new ArrayList<>();
        usersId_List = new ArrayList<String>();
        // userName_list, userEmail_list and userImagePath_list are read at the same index, so they
        // must be at least as long as userId_list.
        for (int i = 0; i < EditActivity_Tour.userId_list.size(); i++) {

            String uid = EditActivity_Tour.userId_list.get(i);
            String uname = EditActivity_Tour.userName_list.get(i);
            String umail = EditActivity_Tour.userEmail_list.get(i);
            String uimagePath = EditActivity_Tour.userImagePath_list.get(i);
            String userType = "not scorer";

            if (TournamentActivity.scorerUserID_arr.indexOf(uid) > -1) {
                userType = "scorer";
            }
            // Checked after the scorer test, so a creator who is also in scorerUserID_arr is
            // labelled "creator".
            if (uid.equals(TournamentActivity.creator)) {
                userType = "creator";
            }
            // An empty image path is replaced with "-" before it goes into Followers.
            if (uimagePath.equals("")) {
                uimagePath = "-";
            }

            // The creator and scorers are inserted at index 0, so they end up above everyone else
            // and in reverse order. For example, ids a, b, c with b a scorer and c the creator
            // give the order c, b, a.
            if (userType.equals("scorer") || userType.equals("creator")) {
                usersId_List.add(0, uid);                  //admin and scorers at top
                listFollowers.add(0, new Followers(uid, uname, umail, uimagePath, userType));
            }
            else {
                usersId_List.add(uid);
                listFollowers.add(new Followers(uid, uname, umail, uimagePath, userType));
            }
            tv_followers.setText("Followers List");
        }
        // When the fragment is not attached to an activity, no adapter is built and the spinner is
        // left as it is.
        if (getActivity() != null) {
            recyclerAdapter = new EditScorerRecyclerAdapter(getActivity(),listFollowers,"TournamentActivity");
            recyclerfollowersList.setAdapter(recyclerAdapter);

            if (usersId_List.size() == 0) {
                tv_followers.setText("No followers yet");
            }
            else {
                tv_followers.setText("Followers List");
            }
            if (mySwipeRefreshLayout != null) {
                mySwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

}
