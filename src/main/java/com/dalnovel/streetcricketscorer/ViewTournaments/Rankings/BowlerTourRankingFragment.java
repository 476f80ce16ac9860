/*
 * Builds and shows the bowling leaderboard for the current tournament from the per-player lists
 * held statically on ViewTourRankingsFragment. onCreateView sets up the list, search box and
 * upgrade button. Every onResume recomputes each player's net bowling points, sorts them with
 * NavigationActivity.arraySort_DescAsc, builds Rankings rows carrying wickets and bowling innings,
 * and swaps in a new adapter. Typing in the search box filters the latest adapter, and after each
 * rebuild the subscription flag decides whether the list or the upgrade button is visible.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Rankings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.Adapters.RankingsRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.Rankings;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.ViewTourRankingsFragment;

import java.util.ArrayList;
import java.util.List;

public class BowlerTourRankingFragment extends Fragment {

    /**
     * Static and shared through the class; cleared and refilled on each resume.
     */
    public static List<Rankings> listRanking;
    /**
     * Set only in getBowlerRankings. The search listener dereferences it, so it must have been
     * built by a resume with an attached activity before any typing.
     */
    public static RankingsRecyclerAdapter myAdapater;
    TextView tv_noRanking;

    private RecyclerView recyclerRankingList;
    TournamentActivity tourAct;
    NavigationActivity nav;

    LinearLayout btn_goPro;

    public BowlerTourRankingFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This is the same layout the batting and fielding rankings use; its filter bar is hidden
        // below.
        View view = inflater.inflate(R.layout.fragment_records_all_round, container, false);

            tourAct = new TournamentActivity();
            nav = new NavigationActivity();
            listRanking = new ArrayList<>();
            recyclerRankingList = (RecyclerView) view.findViewById(R.id.recycler_ranklist);
            recyclerRankingList.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerRankingList.setLayoutManager(layoutManager);

            tv_noRanking = (TextView) view.findViewById(R.id.tv_limit);
            btn_goPro = (LinearLayout) view.findViewById(R.id.btn_goPro);

        //hide fiter bar from this fragment
        RelativeLayout RL_filter = (RelativeLayout) view.findViewById(R.id.RL_filter);
        RL_filter.setVisibility(View.GONE);


        //Used to set line divider to items in recyclerview
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerRankingList.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerRankingList.addItemDecoration(dividerItemDecoration);

        SearchView editsearch = (SearchView) view.findViewById(R.id.edittext_search);
        editsearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Re-filters on each keystroke; returning false keeps the SearchView's default
                // behaviour.
                myAdapater.getFilter().filter(newText);
                return false;
            }
        });

        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(i);
                // Replaces the default transition for the activity just started.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        //To Get & Show List of Bowlers Ranking for current Tournament
        getBowlerRankings();

        new NavigationActivity();
        // Only the exact string "not purchased" shows the upgrade button instead of the list.
        if(NavigationActivity.subscribtion_state.equals("not purchased")) {
            recyclerRankingList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }else {
            recyclerRankingList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }
    }

    //To Get & Show List of Bowlers Ranking for current Tournament
    public void getBowlerRankings() {
        listRanking.clear();

        ViewTourRankingsFragment parentFragment = (ViewTourRankingsFragment) getParentFragment();

        //Net points of each player, used for sorting
        ArrayList<String> NetPoints_arrList = new ArrayList<>();

        int perM_Points, Matches, perInning_Points;
        int jj = 0;
        String playerMatchCount;
        for (int i = 0; i < ViewTourRankingsFragment.playerId_arrList.size(); i++) {
            perM_Points = Integer.parseInt(ViewTourRankingsFragment.Bowl_totalPoints_arrList.get(i));
            playerMatchCount = ViewTourRankingsFragment.playerMatchCount_arrlist.get(i);
            Matches = Integer.parseInt(playerMatchCount);

            // Each missed tournament match costs 5 points, and the rest is scaled by 10 per match
            // played using truncating integer division. Example: 6 tournament matches, 3 played
            // and 12 points gives a penalty of 15, then 12-15=-3, then -30/3=-10, so totals can go
            // negative. Zero matches gives 0 and avoids dividing by zero.
            if (Matches > 0) {
                jj = (ViewTourRankingsFragment.totalMatches - Matches) * 5;
                jj = perM_Points - jj;
                perInning_Points = (jj * 10) / Matches;
            }
            else {
                perInning_Points = 0;
            }

            // Index i matches playerId_arrList, which the lookups below rely on.
            NetPoints_arrList.add(perInning_Points+"");

        }

        //To Short player id list by Points and passing its rest lists
        String[][] sorted_array = NavigationActivity.arraySort_DescAsc(NetPoints_arrList,
                                ViewTourRankingsFragment.Bowl_totalPoints_arrList,
                                ViewTourRankingsFragment.playerId_arrList);

        // Ranks are handed out from 1 in the order of the sorted rows, whose column 2 holds the
        // player id.
        int rank = 1;

        String player_id, points, pom, matchCount, totalPoints;

        for (String[] strings : sorted_array) {

            //Getting player id from sorted 2D array
            player_id = strings[2];

            // Rows whose id is "-" are skipped without using up a rank.
            if (!player_id.equals("-")) {

            ///To store points, pom, matchcount etc lists by searched player index
            int playerIdIndex = ViewTourRankingsFragment.playerId_arrList.indexOf(player_id);

            // playerIdIndex comes from indexOf, which returns the first match, so each id is
            // expected to appear once.
            points = ViewTourRankingsFragment.Bowl_totalPoints_arrList.get(playerIdIndex);
            pom = ViewTourRankingsFragment.playerPOM_arrlist.get(playerIdIndex);
            matchCount = ViewTourRankingsFragment.playerMatchCount_arrlist.get(playerIdIndex);
            totalPoints = NetPoints_arrList.get(playerIdIndex);

            // Wickets and bowling innings are joined with a backtick, for example "9`5"; code that
            // splits this string depends on that order.
            String stats = ViewTourRankingsFragment.playerWkts_arrlist.get(playerIdIndex) + "`" +
                    ViewTourRankingsFragment.bowlInnings_arrlist.get(playerIdIndex)
                    ;

            // The stats fill the bowling slot of Rankings; the batting and fielding slots get "-".
            Rankings rank_data = new Rankings(player_id, tourAct.getPlayername(player_id),
                    tourAct.getPlayerTeamName(player_id, TournamentActivity.curSeason),
                    tourAct.getPlayerImage(player_id), rank+"", matchCount, points, totalPoints, "Bowler of the year",
                    "-", "-", stats,"-");

            listRanking.add(rank_data);

            rank++;

            }
        }

        if (getActivity() != null) {
            myAdapater = new RankingsRecyclerAdapter(getActivity(), listRanking);

            // Drops view holders cached for the previous adapter before the new one is attached.
            recyclerRankingList.getRecycledViewPool().clear();
            recyclerRankingList.setAdapter(myAdapater);
            // Re-applies the query already typed, so the rebuilt list stays filtered.
            myAdapater.getFilter().filter(((SearchView) getView().findViewById(R.id.edittext_search)).getQuery());

        }
        // Hidden on every rebuild, even when no rows were added.
        tv_noRanking.setVisibility(View.GONE);

    }


}
