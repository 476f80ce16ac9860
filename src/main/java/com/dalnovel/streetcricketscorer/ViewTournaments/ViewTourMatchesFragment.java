/*
 * Shows one season's tournament matches, merging completed results and live games taken from
 * parallel static lists on TournamentActivity. The list, adapter, count views, refresh layout and
 * selected season are held in public static fields. fillViewMatchesList rebuilds everything from
 * scratch, and it runs at creation, again after a delay, on swipe, on season change and on each
 * change under the tournament's LiveMatches node. The database listener is removed when the view
 * is destroyed.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.EditTournamentMatchesAdapter;
import com.dalnovel.streetcricketscorer.Classes.MatchesTournament;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.Brackets.TournamentBracketsActivity;

import java.util.ArrayList;
import java.util.List;

public class ViewTourMatchesFragment extends Fragment {
    /**
     * These views and lists are static, so a fragment instance created later replaces them.
     */
    public static  RecyclerView recyclerMatchList;
    public static EditTournamentMatchesAdapter myAdapater;
    public static List<MatchesTournament> listMatches;
    public static ArrayList<String> templist;
    /**
     * This stays empty until the season spinner reports a selection, and while it is empty only
     * matches whose season is an empty string are listed.
     */
    public static String selectedSeason="";

    public static SwipeRefreshLayout mySwipeRefreshLayout;
    TournamentActivity trAct = new TournamentActivity();
    Spinner spinner_season;
    private DatabaseReference liveMatchesRef;
    private ValueEventListener liveMatchesListener;

    public static TextView tv_teamcount, tv_nomatch;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recyclerview_list, container, false);
        setHasOptionsMenu(true);

        recyclerMatchList = (RecyclerView) rootView.findViewById(R.id.recycler_list);
        recyclerMatchList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerMatchList.setLayoutManager(layoutManager);

        mySwipeRefreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swiperefresh);
        mySwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.red,R.color.black,R.color.skyblue);

        tv_teamcount=(TextView) rootView.findViewById(R.id.tv_teamcount);

        RelativeLayout rl_sea=(RelativeLayout)rootView.findViewById(R.id.RL_season);
        rl_sea.setVisibility(View.VISIBLE);
        spinner_season = (Spinner) rootView.findViewById(R.id.spinner_season);

        LinearLayout LL_fixtures=(LinearLayout)rootView.findViewById(R.id.LL_fixtures);
        // The fixtures link is shown only for knockout tournaments; it opens the bracket screen
        // with the current season and a caller tag.
        if(TournamentActivity.TournamentType.equals("Knockout Tournament")) {
            LL_fixtures.setVisibility(View.VISIBLE);
            LL_fixtures.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getActivity(), TournamentBracketsActivity.class);
                    i.putExtra("selectedSeason",selectedSeason);
                    i.putExtra("callingFrom", "ViewMatches");
                    startActivity(i);
                }
            });
        }

        LinearLayout LLMatchDetails=(LinearLayout)rootView.findViewById(R.id.LL_defaultCareerProfile);
        LLMatchDetails.setVisibility(View.GONE);

        tv_nomatch=(TextView)rootView.findViewById(R.id.tv_nomatch);

        // fillViewMatchesList does nothing while listMatches is null, so the lists must exist
        // before the first call below.
        listMatches= new ArrayList<>();
        templist = new ArrayList<>();

        mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fillViewMatchesList();
            }
        });

        // The list is filled once immediately and once more after 1500 ms with the refresh spinner
        // shown, so it also picks up shared arrays that fill in shortly after creation.
        fillViewMatchesList();


        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                mySwipeRefreshLayout.setRefreshing(true);
                fillViewMatchesList();
            }
        }, 1500);

        liveMatchesRef = TournamentActivity.mDatabase.child("Tournaments").child(TournamentActivity.TourId).child("LiveMatches");
        // Any change under this tournament's LiveMatches node triggers a full rebuild of the list.
        liveMatchesListener = liveMatchesRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                fillViewMatchesList();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


        getSeasonSpinner_clicked();
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // The search action filters whatever adapter is current at the moment the text changes.
        inflater.inflate(R.menu.search_menu, menu);

        MenuItem searchViewItem = menu.findItem(R.id.item_search);
        final SearchView searchViewAndroidActionBar = (SearchView) searchViewItem.getActionView();
        searchViewAndroidActionBar.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchViewAndroidActionBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Each rebuild creates a new adapter, so a query already typed is not applied to
                // the list that replaces it.
                myAdapater.getFilter().filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // The listener is detached so database updates no longer rebuild the list once this view
        // is gone.
        if (liveMatchesRef != null && liveMatchesListener != null) {
            liveMatchesRef.removeEventListener(liveMatchesListener);
        }
        liveMatchesListener = null;
        super.onDestroyView();
    }

    private void getSeasonSpinner_clicked() {
        // The spinner lists TournamentActivity.seasonsList and starts on curSeason's position in
        // it.
        ArrayAdapter<String> adapter5 = new ArrayAdapter<>(getContext(), R.layout.spinner_item, TournamentActivity.seasonsList);
        adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_season.setAdapter(adapter5);
        int index = TournamentActivity.seasonsList.indexOf(TournamentActivity.curSeason);
        spinner_season.setSelection(index);

        spinner_season.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedPosition, long selectedId) {
                // Choosing a season stores it in the static field and rebuilds the list for that
                // season.
                selectedSeason = spinner_season.getSelectedItem().toString();
                fillViewMatchesList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Clears and rebuilds the match list for selectedSeason, putting live matches first, and then
     * swaps in a new adapter. templist keeps match ids at the same positions as listMatches, so
     * indexOf on templist finds the row to replace.
     */
    public void fillViewMatchesList() {
        if (listMatches != null) {

            listMatches.clear();
            templist = new ArrayList<>();
            int i;
            // Completed matches are read from the last index down, so higher-index entries are
            // added first and come out nearer the top.
            for (i = TournamentActivity.completed_arr_MatchId.size() - 1; i >= 0; i--) {

                if(TournamentActivity.completed_arr_season.get(i).equals(selectedSeason)) {
                    String MatchId = TournamentActivity.completed_arr_MatchId.get(i);
                    String mnum = TournamentActivity.completed_arr_mnum.get(i);
                    String BatFirst = TournamentActivity.completed_arr_BatFirstId.get(i);
                    String BatSecond = TournamentActivity.completed_arr_BatSecondId.get(i);
                    String mState = TournamentActivity.completed_arr_matchState.get(i);
                    String groupBy = TournamentActivity.completed_arr_Group.get(i);
                    String TotalOvers = TournamentActivity.completed_arr_TotalOvers.get(i);
                    String MatchStartDate = TournamentActivity.completed_arr_MatchStartDate.get(i);
                    String Winner = TournamentActivity.completed_arr_WinnerId.get(i);
                    String WinMargin = TournamentActivity.completed_arr_WinMargin.get(i);
                    String mScorer = TournamentActivity.completed_arr_scorer.get(i);
                    String FI_Overs = TournamentActivity.completed_arr_FI_Overs.get(i);
                    String FI_score = TournamentActivity.completed_arr_FI_score.get(i);
                    String FI_wkt = TournamentActivity.completed_arr_FI_wkt.get(i);
                    String FI_Tname = TournamentActivity.getTeamname(BatFirst);
                    String SI_Overs = TournamentActivity.completed_arr_SI_Overs.get(i);
                    String SI_score = TournamentActivity.completed_arr_SI_score.get(i);
                    String SI_wkt = TournamentActivity.completed_arr_SI_wkt.get(i);
                    String SI_Tname = TournamentActivity.getTeamname(BatSecond);

                    // keep only the first four words of a "... balls remaining" margin
                    if (WinMargin.contains(" balls remaining")) {
                        String[] rmarr = WinMargin.split(" ");
                        // Keeps only the first four words, so the margin must have at least four
                        // space-separated words; a six-word margin w1 to w6 becomes "w1 w2 w3 w4".
                        WinMargin = rmarr[0] + " " + rmarr[1] + " " + rmarr[2] + " " + rmarr[3];
                    }
                    String resultDetails="";
                    // The winner id is turned into a team name; a tie gives "Match Tied. Tie
                    // Winner is 'Name'." and otherwise the name in quotes plus two spaces and the
                    // margin.
                    if (!Winner.equals("-")) {
                        if (WinMargin.equals("Match Tied"))
                            resultDetails = WinMargin + ". Tie Winner is '" + TournamentActivity.getTeamname(Winner) + "'.";
                        else
                            resultDetails = "'" + TournamentActivity.getTeamname(Winner) + "'  " + WinMargin;
                    } else
                        resultDetails = WinMargin;

                    // A MatchId already seen in this pass replaces the existing row in place, so a
                    // lower-index duplicate overwrites the entry added first.
                    int j = templist.indexOf(MatchId);
                    if (j == -1) {
                        templist.add(MatchId);
                        listMatches.add(new MatchesTournament(MatchId,mnum,FI_Tname,SI_Tname, TotalOvers, FI_score, FI_wkt,
                                FI_Overs, TournamentActivity.getTeamLogo(BatFirst, selectedSeason), SI_score,
                                SI_wkt, SI_Overs, TournamentActivity.getTeamLogo(BatSecond, selectedSeason),resultDetails,"RESULT",groupBy,mState, MatchStartDate, mScorer));
                    } else {
                        listMatches.set(j, new MatchesTournament(MatchId,mnum,FI_Tname,SI_Tname, TotalOvers, FI_score, FI_wkt,
                                FI_Overs, TournamentActivity.getTeamLogo(BatFirst, selectedSeason), SI_score,
                                SI_wkt, SI_Overs, TournamentActivity.getTeamLogo(BatSecond, selectedSeason),resultDetails,"RESULT",groupBy,mState, MatchStartDate, mScorer));
                    }
                }
            }



            // Live matches are not checked for duplicates and are not compared with completed ids.
            for(i=0; i<TournamentActivity.live_arr_MatchId.size(); i++){
                if(TournamentActivity.live_arr_season.get(i).equals(selectedSeason)) {
                    String MatchId = TournamentActivity.live_arr_MatchId.get(i);
                    String mnum = TournamentActivity.live_arr_mnum.get(i);
                    String BatFirstId = TournamentActivity.live_arr_BatFirstId.get(i);
                    String BatSecondId = TournamentActivity.live_arr_BatSecondId.get(i);
                    String mState = TournamentActivity.live_arr_MatchState.get(i);
                    String groupBy = TournamentActivity.live_arr_Group.get(i);
                    String TotalOvers = TournamentActivity.live_arr_TotalOvers.get(i);
                    String MatchStartDate = TournamentActivity.live_arr_MatchStartDate.get(i);
                    String FI_overs = TournamentActivity.live_arr_FI_overs.get(i);
                    String FI_score = TournamentActivity.live_arr_FI_score.get(i);
                    String FI_wkt = TournamentActivity.live_arr_FI_wkt.get(i);
                    String SI_overs = TournamentActivity.live_arr_SI_overs.get(i);
                    String SI_score = TournamentActivity.live_arr_SI_score.get(i);
                    String SI_wkt = TournamentActivity.live_arr_SI_wkt.get(i);
                    String Winner = TournamentActivity.live_arr_resultTeam.get(i);
                    String WinMargin = TournamentActivity.live_arr_resultDetails.get(i);
                    String mScorer = TournamentActivity.live_arr_scorer.get(i);
                    String resultDetails="";
                    if (!Winner.equals("-"))
                        resultDetails = "'" + TournamentActivity.getTeamname(Winner) + "' " + WinMargin;
                    else
                        resultDetails = WinMargin;

                    // Both lists are inserted at index 0 together so their positions stay aligned;
                    // as a result, the last live entry in the array ends up at the top.
                    templist.add(0, MatchId);
                    // Team names and logos are resolved from the batting team ids, with logos
                    // looked up for the selected season.
                    listMatches.add(0, new MatchesTournament(MatchId,mnum, TournamentActivity.getTeamname(BatFirstId), TournamentActivity.getTeamname(BatSecondId), TotalOvers, FI_score, FI_wkt,
                            FI_overs, TournamentActivity.getTeamLogo(BatFirstId, selectedSeason), SI_score, SI_wkt, SI_overs, TournamentActivity.getTeamLogo(BatSecondId, selectedSeason), resultDetails, "LIVE",groupBy, mState, MatchStartDate, mScorer));
                }
            }

            tv_teamcount.setText(listMatches.size()+" matches");
            // A new adapter is attached only while the fragment has an activity. This rebuild can
            // run from a delayed task or a database callback.
            if(getActivity() != null) {
                myAdapater = new EditTournamentMatchesAdapter(getActivity(), listMatches, "View");
                recyclerMatchList.setAdapter(myAdapater);
            }

            // The "no match" text takes the list's place when nothing passes the season filter.
            if(listMatches.size()==0){
                tv_nomatch.setVisibility(View.VISIBLE);
                recyclerMatchList.setVisibility(View.GONE);
            }
            else {
                tv_nomatch.setVisibility(View.GONE);
                recyclerMatchList.setVisibility(View.VISIBLE);
            }
            // Every path through a rebuild ends the refresh indicator, whether it came from a
            // swipe or from the delayed refresh.
            mySwipeRefreshLayout.setRefreshing(false);
        }

    }
}
