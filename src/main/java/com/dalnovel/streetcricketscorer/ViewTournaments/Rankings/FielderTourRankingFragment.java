/*
 * Builds and shows the fielding leaderboard for the current tournament from the per-player lists
 * held statically on ViewTourRankingsFragment. onCreateView sets up the list, search box and
 * upgrade button. Each onResume ranks players by their raw fielding points through
 * NavigationActivity.arraySort_DescAsc, builds Rankings rows carrying catches and run-outs, and
 * attaches a fresh adapter. Search text filters the latest adapter, and after each rebuild the
 * subscription flag chooses between the list and the upgrade button.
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

import androidx.cardview.widget.CardView;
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

public class FielderTourRankingFragment extends Fragment {

    /**
     * Static, so it belongs to the class; cleared and refilled on each resume.
     */
    public static List<Rankings> listRanking;
    /**
     * Set only in getFieldingRanking. The search listener dereferences it, so a resume with an
     * attached activity must come before any typing.
     */
    public static RankingsRecyclerAdapter myAdapater;
    TextView tv_noRanking;

    private RecyclerView recyclerRankingList;
    TournamentActivity tourAct;
    NavigationActivity nav;

    CardView cardview;
    LinearLayout btn_goPro;

    public FielderTourRankingFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The batting and bowling rankings share this layout; its filter bar is hidden below.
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
                // Filters on each keystroke; returning false keeps the SearchView's default
                // handling.
                myAdapater.getFilter().filter(newText);
                return false;
            }
        });

        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(i);
                // Replaces the default transition for the activity just launched.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        //To Get & Show List of Fielder Ranking for current Tournament
        getFieldingRanking();

        new NavigationActivity();
        // Only the exact string "not purchased" hides the list.
        if(NavigationActivity.subscribtion_state.equals("not purchased")) {
            recyclerRankingList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }else {
            recyclerRankingList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }
    }

    /**
     * Precondition: each per-player list on ViewTourRankingsFragment lines up with
     * playerId_arrList and holds integer strings, otherwise get or parseInt throws.
     */
    public void getFieldingRanking() {
        listRanking.clear();

        ViewTourRankingsFragment parentFragment = (ViewTourRankingsFragment) getParentFragment();

        //Fielding points of each player, used for sorting
        ArrayList<String> NetPoints_arrList = new ArrayList<String>();

        int perM_Points;
        String playerMatchCount;
        for (int i = 0; i < ViewTourRankingsFragment.playerId_arrList.size(); i++) {
            // Unlike batting and bowling, fielding points are used as they are, with no
            // missed-match penalty or per-match scaling; a player with 30 points is sorted by 30.
            perM_Points = Integer.parseInt(ViewTourRankingsFragment.Field_totalPoints_arrList.get(i));
            playerMatchCount = ViewTourRankingsFragment.playerMatchCount_arrlist.get(i);
            Integer.parseInt(playerMatchCount);

            // Index i matches playerId_arrList for the lookups below.
            NetPoints_arrList.add(perM_Points + "");
        }

        //To Short player id list by Points and passing its rest lists
        String[][] sorted_array = NavigationActivity.arraySort_DescAsc(NetPoints_arrList,
                ViewTourRankingsFragment.Field_totalPoints_arrList,
                ViewTourRankingsFragment.playerId_arrList);

        // Ranks are handed out from 1 in sorted-row order; column 2 of each row holds the player
        // id.
        int rank = 1;

        String player_id, points, pom, totalPoints;

        for (String[] strings : sorted_array) {

            //Getting player id from sorted 2D array
            player_id = strings[2];

            // Rows whose id is "-" are skipped without using up a rank.
            if (!player_id.equals("-")) {

                ///To store points, pom, matchcount etc lists by searched player index
                int playerIdIndex = ViewTourRankingsFragment.playerId_arrList.indexOf(player_id);

                // The index comes from indexOf, the first match, so each id is expected to appear
                // once.
                points = ViewTourRankingsFragment.Field_totalPoints_arrList.get(playerIdIndex);
                pom = ViewTourRankingsFragment.playerPOM_arrlist.get(playerIdIndex);
                String mC = ViewTourRankingsFragment.playerMatchCount_arrlist.get(playerIdIndex);
                totalPoints = NetPoints_arrList.get(playerIdIndex);

                // Catches, run-outs and assisted run-outs are joined with backticks in that order,
                // for example "4`2`1".
                String stats = ViewTourRankingsFragment.playerCatch_arrlist.get(playerIdIndex) + "`" +
                        ViewTourRankingsFragment.playerRunOuts_arrlist.get(playerIdIndex) + "`" +
                        ViewTourRankingsFragment.playerAssistRunOuts_arrlist.get(playerIdIndex)
                        ;

                // The stats fill the last, fielding slot of Rankings; the batting and bowling
                // slots get "-".
                Rankings rank_data = new Rankings(player_id, tourAct.getPlayername(player_id),
                        tourAct.getPlayerTeamName(player_id, TournamentActivity.curSeason),
                        tourAct.getPlayerImage(player_id), rank+"", mC, points, totalPoints, "Fielder of the year",
                        "-", "-", "-",stats);

                listRanking.add(rank_data);

                rank++;

            }
        }

        if (getActivity() != null) {
            myAdapater = new RankingsRecyclerAdapter(getActivity(), listRanking);

            // Discards view holders cached for the previous adapter before attaching the new one.
            recyclerRankingList.getRecycledViewPool().clear();
            recyclerRankingList.setAdapter(myAdapater);
            // Re-applies the current search text so the rebuilt list stays filtered.
            myAdapater.getFilter().filter(((SearchView) getView().findViewById(R.id.edittext_search)).getQuery());

        }
        // Hidden on every rebuild, even when the list is empty.
        tv_noRanking.setVisibility(View.GONE);
    }


}
