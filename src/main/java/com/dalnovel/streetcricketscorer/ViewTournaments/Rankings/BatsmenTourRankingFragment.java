/*
 * Builds and shows the batting leaderboard for the current tournament. Its input is the parallel
 * per-player lists held statically on ViewTourRankingsFragment. onCreateView wires up the list,
 * search box and upgrade button once. Each onResume recomputes every player's net points and
 * batting average, sorts them with NavigationActivity.arraySort_DescAsc, turns the sorted rows
 * into Rankings items and attaches a new adapter. The search box filters whichever adapter was
 * built last, and the subscription flag, read after each rebuild, decides whether the list or the
 * upgrade button is visible.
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BatsmenTourRankingFragment extends Fragment {

    /**
     * Static, so it belongs to the class rather than to one fragment instance; getBatsmenRanking
     * clears and refills it on every resume.
     */
    public static List<Rankings> listRanking;
    /**
     * Assigned only in getBatsmenRanking. The search listener dereferences it, so it stays null
     * until a resume has run while the fragment was attached to an activity.
     */
    public static RankingsRecyclerAdapter myAdapater;
    TextView tv_noRanking;

    private RecyclerView recyclerRankingList;
    /**
     * Used only to look up each player's name, team for TournamentActivity.curSeason, and image
     * while rows are built.
     */
    TournamentActivity tourAct;
    NavigationActivity nav;

    LinearLayout btn_goPro;

    public BatsmenTourRankingFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The bowler and fielder ranking fragments inflate this same layout; its filter bar is
        // hidden below.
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
                // Submitting needs no extra work, since the list is already filtered as the text
                // changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters the current adapter's rows on every keystroke; returning false leaves
                // the SearchView's default handling in place.
                myAdapater.getFilter().filter(newText);
                return false;
            }
        });

        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(i);
                // Called right after startActivity so the slide animation replaces the default
                // transition for this launch.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        // The ranking is rebuilt on every resume, so it reflects the shared stat lists as they are
        // now. It is built even when the list is about to be hidden.
        super.onResume();

        //To Get & Show List of Batsmen Ranking for current Tournament
        getBatsmenRanking();

        new NavigationActivity();
        // Only the exact string "not purchased" hides the list and shows the upgrade button; any
        // other value shows the list.
        if(NavigationActivity.subscribtion_state.equals("not purchased")) {
            recyclerRankingList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }else {
            recyclerRankingList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }
    }

    /**
     * Precondition: every per-player list on ViewTourRankingsFragment is at least as long as
     * playerId_arrList and holds integer strings at each index, otherwise get or parseInt throws.
     * The same index refers to the same player in every list.
     */
    public void getBatsmenRanking() {
        listRanking.clear();

        ViewTourRankingsFragment parentFragment = (ViewTourRankingsFragment) getParentFragment();

        //Net points of each player, used for sorting
        ArrayList<String> NetPoints_arrList = new ArrayList<>();

        ArrayList<String> netAverage = new ArrayList<>();

        int perM_Points, Matches, perInning_Points;
        int jj = 0;
        String playerMatchCount;
        for (int i = 0; i < ViewTourRankingsFragment.playerId_arrList.size(); i++) {
            perM_Points = Integer.parseInt(ViewTourRankingsFragment.Bat_totalPoints_arrList.get(i));
            playerMatchCount = ViewTourRankingsFragment.playerMatchCount_arrlist.get(i);
            Matches = Integer.parseInt(playerMatchCount);

            // Each tournament match the player missed costs 5 points. The remainder is multiplied
            // by 10 and divided by matches played, and integer division truncates toward zero.
            // Example: 10 tournament matches, 8 played and 50 points gives a penalty of
            // (10-8)*5=10, then 50-10=40, then 40*10/8=50. The result goes negative when the
            // penalty exceeds the points. Players with no matches get 0, which also avoids
            // dividing by zero.
            if (Matches > 0) {
                jj = (ViewTourRankingsFragment.totalMatches - Matches) * 5;
                jj = perM_Points - jj;
                perInning_Points = (jj * 10) / Matches;
            }
            else {
                perInning_Points = 0;
            }

            // Stored as a string because the sort helper takes string lists. Index i here matches
            // index i of playerId_arrList, which the lookups below depend on.
            NetPoints_arrList.add(perInning_Points+"");

            int Runs, Innings, Notouts;
            String runs = ViewTourRankingsFragment.playerRuns_arrlist.get(i);
            String inngs = ViewTourRankingsFragment.batInnings_arrlist.get(i);
            Runs = Integer.parseInt(runs);
            Innings = Integer.parseInt(inngs);

            String not_outs = ViewTourRankingsFragment.playerNOTOUT_arrlist.get(i);

            Notouts = Integer.parseInt(not_outs);

            float avg = 0;
            DecimalFormat df = new DecimalFormat("#.##");
            df.setMaximumFractionDigits(2);
            df.setMinimumFractionDigits(2);
            // The average is runs per dismissal (innings minus not-outs) and stays 0 when there
            // are no dismissals. Example: 125 runs in 6 innings with 1 not out gives 125/5 =
            // 25.00, always shown with exactly two decimals.
            int total = Innings - Notouts;
            if (total > 0) {
                avg = Runs / (float) total;
            }

            netAverage.add(df.format(avg)+"");

        }

        //To Short player id list by Points and passing its rest lists
        String[][] sorted_array = NavigationActivity.arraySort_DescAsc(NetPoints_arrList,
                                ViewTourRankingsFragment.Bat_totalPoints_arrList,
                                ViewTourRankingsFragment.playerId_arrList);

        // Ranks follow the order of the rows returned by arraySort_DescAsc, which is given net
        // points, raw batting points and player ids; column 2 of each row holds the player id.
        int rank = 1;

        String player_id, points, pom, matchCount, totalPoints;

        for (String[] strings : sorted_array) {

            //Getting player id from sorted 2D array
            player_id = strings[2];
            // Rows whose id is "-" are skipped without using up a rank, so the ranks shown stay
            // consecutive.
            if (!player_id.equals("-")) {

            ///To store points, pom, matchcount etc lists by searched player index

                int playerIdIndex = ViewTourRankingsFragment.playerId_arrList.indexOf(player_id);

                // Stats are read at the player's position found by indexOf, which returns the
                // first match, so each id is expected to appear only once in playerId_arrList.
                points = ViewTourRankingsFragment.Bat_totalPoints_arrList.get(playerIdIndex);
                pom = ViewTourRankingsFragment.playerPOM_arrlist.get(playerIdIndex);
                matchCount = ViewTourRankingsFragment.playerMatchCount_arrlist.get(playerIdIndex);


                totalPoints = NetPoints_arrList.get(playerIdIndex);

                // Batting stats are packed into one backtick-separated string in a fixed order:
                // runs, innings, average, fours, sixes, for example "125`6`25.00`10`3". Any code
                // that splits this string depends on that order.
                String stats = ViewTourRankingsFragment.playerRuns_arrlist.get(playerIdIndex) + "`" +
                        ViewTourRankingsFragment.batInnings_arrlist.get(playerIdIndex) + "`" +
                        netAverage.get(playerIdIndex) + "`" +
                        ViewTourRankingsFragment.playerFOURS_arrlist.get(playerIdIndex) + "`" +
                        ViewTourRankingsFragment.playerSIX_arrlist.get(playerIdIndex)
                        ;

                // The stats go into the batting slot of Rankings. The slots that the bowler and
                // fielder fragments fill get "-".
                Rankings rank_data = new Rankings(player_id, tourAct.getPlayername(player_id),
                        tourAct.getPlayerTeamName(player_id, TournamentActivity.curSeason),
                        tourAct.getPlayerImage(player_id), rank+"", matchCount, points, totalPoints, "Batsmen of the year",
                        "-", stats, "-","-");

                listRanking.add(rank_data);

                rank++;
            }
        }

        // When detached, this step is skipped, so myAdapater keeps its previous value and the
        // visible list is not refreshed.
        if (getActivity() != null) {
            myAdapater = new RankingsRecyclerAdapter(getActivity(), listRanking);
            recyclerRankingList.setAdapter(myAdapater);
            // Re-applies any text already in the search box, so a rebuilt list stays filtered.
            myAdapater.getFilter().filter(((SearchView) getView().findViewById(R.id.edittext_search)).getQuery());
        }

        // Hidden on every rebuild, even when the list is empty.
        tv_noRanking.setVisibility(View.GONE);
    }

}
