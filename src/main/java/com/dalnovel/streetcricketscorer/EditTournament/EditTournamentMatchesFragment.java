/*
 * Shows the current season's tournament matches for editing, with live matches listed above
 * completed ones. fillMatchesList rebuilds the whole list from parallel static arrays held by
 * EditActivity_Tour and TournamentActivity, and does not read snapshot data itself. It runs on
 * onStart, on swipe refresh, and 500 ms after any change under the LiveMatches or CompletedMatches
 * nodes of TournamentActivity.trnDatabase. The two database listeners are stored in fields so that
 * onDestroyView can detach them. A search item in the options menu filters the adapter, and a
 * button opens match settings for a new match.
 */
package com.dalnovel.streetcricketscorer.EditTournament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.EditTournamentMatchesAdapter;
import com.dalnovel.streetcricketscorer.Classes.MatchesTournament;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import java.util.ArrayList;
import java.util.List;

public class EditTournamentMatchesFragment extends Fragment{

    public static RecyclerView recyclerMatchList;
    TextView tv_newMatch;
    SwipeRefreshLayout mySwipeRefreshLayout;
    public static List<MatchesTournament> listMatches;
    public static EditTournamentMatchesAdapter myAdapater;
    ArrayList<String> tempMatchesList;
    /**
     * Both listener fields hold the objects registered in retriveChanges so the same instances can
     * be removed later; null means no listener is attached.
     */
    private ValueEventListener liveListener;
    private ValueEventListener completedListener;

    TournamentActivity trAct = new TournamentActivity();

    EditActivity_Tour editAct = new EditActivity_Tour();

    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_matches, container, false);
        // Needed so onCreateOptionsMenu is called and the search item appears.
        setHasOptionsMenu(true);
        mySwipeRefreshLayout = view.findViewById(R.id.swiperefresh);

        LinearLayout RL_import = view.findViewById(R.id.RL_import);
        RL_import.setVisibility(View.GONE);

        recyclerMatchList = view.findViewById(R.id.recycler_matcheslist);
        recyclerMatchList.setHasFixedSize(true);
        recyclerMatchList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Created here so the listMatches null check in fillMatchesList passes once the view
        // exists.
        listMatches = new ArrayList<>();
        tempMatchesList = new ArrayList<>();

        tv_newMatch = view.findViewById(R.id.btn_NewMatch);
        // Opens MatchSettingsActivity_tournament to set up a new match in this tournament.
        tv_newMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MatchSettingsActivity_tournament.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override public void onRefresh() {
                        fillMatchesList();
                    }
                }
        );

        // Attaches the database listeners once for each view that is created; onDestroyView
        // removes them again.
        retriveChanges();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        fillMatchesList();
    }

    @Override
    public void onDestroyView() {
        // Detaches both listeners so their callbacks no longer rebuild a list whose view has been
        // destroyed.
        if (liveListener != null) {
            TournamentActivity.trnDatabase.child("LiveMatches").removeEventListener(liveListener);
            liveListener = null;
        }
        if (completedListener != null) {
            TournamentActivity.trnDatabase.child("CompletedMatches").removeEventListener(completedListener);
            completedListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        final MenuItem item = menu.findItem(R.id.item_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener(){
            @Override public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override public boolean onQueryTextChange(String newText) {
                // Filters the adapter that the latest fillMatchesList call created and stored in
                // the static myAdapater.
                myAdapater.getFilter().filter(newText);
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Each listener ignores the snapshot it receives. It only schedules a rebuild from the static
     * arrays 500 ms later on a Handler tied to the current thread's looper.
     */
    public void retriveChanges() {
        TournamentActivity.trnDatabase.child("LiveMatches").addValueEventListener(liveListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The delay leaves time between a change under LiveMatches and the rebuild that
                // reads the shared arrays.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        fillMatchesList();
                    }
                }, 500);
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });

        TournamentActivity.trnDatabase.child("CompletedMatches").addValueEventListener(completedListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        fillMatchesList();
                    }
                }, 500);
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }


    public void fillMatchesList(){
        // Skips the rebuild before onCreateView has set up the list and the refresh layout.
        if (listMatches != null && mySwipeRefreshLayout != null) {
            listMatches.clear();
            tempMatchesList = new ArrayList<>();

            //filling completed matches
            for(int i=0; i<EditActivity_Tour.completed_arr_MatchId.size();i++){
                // Only matches from TournamentActivity.curSeason are shown. The season comes from
                // TournamentActivity while the other fields come from EditActivity_Tour at the
                // same index i, so the arrays must line up.
                if (TournamentActivity.completed_arr_season.get(i).equals(TournamentActivity.curSeason)) {
                    String matchid = EditActivity_Tour.completed_arr_MatchId.get(i);
                    String matchNum = EditActivity_Tour.completed_arr_mnum.get(i);
                    String matchState = EditActivity_Tour.completed_arr_matchState.get(i);
                    String oversSet = EditActivity_Tour.completed_arr_TotalOvers.get(i);
                    String matchStartDate = EditActivity_Tour.completed_arr_MatchStartDate.get(i);
                    String scorer =  EditActivity_Tour.completed_arr_scorer.get(i);
                    String groupName = EditActivity_Tour.completed_arr_Group.get(i);
                    String WinningTeamId = EditActivity_Tour.completed_arr_WinnerId.get(i);
                    String winMargin = EditActivity_Tour.completed_arr_WinMargin.get(i);
                    String FI_Overs = EditActivity_Tour.completed_arr_FI_Overs.get(i);
                    String FI_score = EditActivity_Tour.completed_arr_FI_score.get(i);
                    String FI_wkt = EditActivity_Tour.completed_arr_FI_wkt.get(i);
                    String BatFirstId = EditActivity_Tour.completed_arr_BatFirstId.get(i);
                    String SI_Overs = EditActivity_Tour.completed_arr_SI_Overs.get(i);
                    String SI_score = EditActivity_Tour.completed_arr_SI_score.get(i);
                    String SI_wkt = EditActivity_Tour.completed_arr_SI_wkt.get(i);
                    String BatSecondId = EditActivity_Tour.completed_arr_BatSecondId.get(i);

                    String winMgrn;
                    // Margins that mention remaining balls are cut to their first four
                    // space-separated words, so the text must have at least four. For example, "w1
                    // w2 w3 w4 balls remaining" becomes "w1 w2 w3 w4".
                    if(winMargin.contains(" balls remaining")){
                        String parts[] = winMargin.split(" ");
                        String part1 = parts[0];
                        String part2 = parts[1];
                        String part3 = parts[2];
                        String part4 = parts[3];
                        winMgrn = part1+" "+part2+" "+part3+" "+part4;
                    }
                    else {
                        winMgrn = winMargin;
                    }

                    String winningTeamName;
                    // A winner id of "-" shows only the margin text. "Match Tied" adds the tie
                    // winner's name. Any other result shows the quoted team name, two spaces, then
                    // the margin.
                    if (WinningTeamId.equals("-")) {
                        winningTeamName = winMgrn;
                    }
                    else if (winMgrn.equals("Match Tied")) {
                        winningTeamName = winMgrn + ". Tie Winner is \'" + TournamentActivity.getTeamname(WinningTeamId) + "\'.";
                    }
                    else {
                        winningTeamName = "\'" + TournamentActivity.getTeamname(WinningTeamId) + "\'  " + winMgrn;
                    }

                    // Each completed match is inserted at index 0, which reverses their stored
                    // order.
                    tempMatchesList.add(0, matchid);
                    listMatches.add(0, new MatchesTournament(matchid, matchNum, TournamentActivity.getTeamname(BatFirstId),
                                TournamentActivity.getTeamname(BatSecondId),
                                oversSet, FI_score, FI_wkt,
                                FI_Overs, TournamentActivity.getTeamLogo(BatFirstId, TournamentActivity.curSeason), SI_score, SI_wkt,
                                SI_Overs, TournamentActivity.getTeamLogo(BatSecondId, TournamentActivity.curSeason),
                                winningTeamName , "RESULT", groupName, matchState, matchStartDate, scorer));
                }
            }
            //filling live matches at top of list
            for(int i=0; i<TournamentActivity.live_arr_MatchId.size();i++) {
                // Live matches use TournamentActivity's arrays and the same season filter, so they
                // must be parallel to live_arr_MatchId.
                if (TournamentActivity.live_arr_season.get(i).equals(TournamentActivity.curSeason)) {
                    String matchid = TournamentActivity.live_arr_MatchId.get(i);
                    String mnum = TournamentActivity.live_arr_mnum.get(i);
                    String batfirstId = TournamentActivity.live_arr_BatFirstId.get(i);
                    String batSecondId = TournamentActivity.live_arr_BatSecondId.get(i);
                    String matchState = TournamentActivity.live_arr_MatchState.get(i);
                    String group = TournamentActivity.live_arr_Group.get(i);
                    String tournamentover = TournamentActivity.live_arr_TotalOvers.get(i);
                    String startDate = TournamentActivity.live_arr_MatchStartDate.get(i);
                    String fovers = TournamentActivity.live_arr_FI_overs.get(i);
                    String fscore = TournamentActivity.live_arr_FI_score.get(i);
                    String fwkts = TournamentActivity.live_arr_FI_wkt.get(i);
                    String sovers = TournamentActivity.live_arr_SI_overs.get(i);
                    String sscore = TournamentActivity.live_arr_SI_score.get(i);
                    String swkts = TournamentActivity.live_arr_SI_wkt.get(i);
                    String scorer = TournamentActivity.live_arr_scorer.get(i);
                    String winningTeamId = TournamentActivity.live_arr_resultTeam.get(i);
                    String winningDetails = TournamentActivity.live_arr_resultDetails.get(i);
                    String result;
                    // Unlike completed matches there is no tie case here: the details are shown as
                    // they are, with the quoted team name in front when a winner id is set.
                    if (winningTeamId.equals("-")) {
                        result = winningDetails;
                    } else {
                        result = "\'" + TournamentActivity.getTeamname(winningTeamId) + "\' " + winningDetails;
                    }
                    // Inserting at index 0 after all completed matches puts the live ones on top.
                    // For example, completed m1, m2 and live l1 give the order l1, m2, m1.
                    tempMatchesList.add(0, matchid);
                    listMatches.add(0, new MatchesTournament(matchid, mnum, TournamentActivity.getTeamname(batfirstId), TournamentActivity.getTeamname(batSecondId),
                            tournamentover, fscore, fwkts,
                            fovers, TournamentActivity.getTeamLogo(batfirstId, TournamentActivity.curSeason), sscore, swkts, sovers, TournamentActivity.getTeamLogo(batSecondId, TournamentActivity.curSeason),
                            result,
                            "LIVE", group, matchState, startDate, scorer));
                }
            }

            // A new adapter in "Edit" mode is built on every rebuild, and the search filter uses
            // it through myAdapater.
            myAdapater = new EditTournamentMatchesAdapter(getActivity(), listMatches, "Edit");
            recyclerMatchList.setAdapter(myAdapater);

            // With no matches for the season, the list is hidden.
            if (listMatches.size() == 0) {
                recyclerMatchList.setVisibility(View.GONE);
            }
            else {
                recyclerMatchList.setVisibility(View.VISIBLE);
            }
            // Ends the refresh spinner after every rebuild, whether it was started by a swipe,
            // onStart or a database change.
            mySwipeRefreshLayout.setRefreshing(false);
        }
    }
}
