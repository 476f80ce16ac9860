/*
 * Shows a tournament's player rankings, built from parallel static lists held by
 * ViewTourRankingsFragment. Views and the search box are wired up when the view is created, and
 * the ranking is rebuilt on every resume. Each player gets a score from points and matches played,
 * the rows are sorted through NavigationActivity.arraySort_DescAsc, and each row becomes a
 * Rankings entry. The list is shown only when NavigationActivity.subscribtion_state is not "not
 * purchased"; otherwise a button leading to ProFeaturesActivity is shown instead.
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

public class PlayerOfTournamentFragment extends Fragment {

    private RecyclerView recyclerRankingList;
    /**
     * Static and replaced with a new adapter on every rebuild, so the search listener always
     * filters the most recent one.
     */
    public static RankingsRecyclerAdapter myAdapater;
    /**
     * Static backing list handed to the adapter; it is cleared and refilled on each rebuild.
     */
    public static List<Rankings> listRanking;
    TextView tv_noRanking;
    LinearLayout btn_goPro;

    TournamentActivity tourAct;
    NavigationActivity nav;

    public PlayerOfTournamentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_records_all_round, container, false);

        tourAct = new TournamentActivity();
        nav = new NavigationActivity();
        listRanking = new ArrayList<>();
        recyclerRankingList = (RecyclerView) view.findViewById(R.id.recycler_ranklist);
        recyclerRankingList.setHasFixedSize(true);
        recyclerRankingList.setLayoutManager(new LinearLayoutManager(getContext()));

        tv_noRanking = (TextView) view.findViewById(R.id.tv_limit);
        btn_goPro = (LinearLayout) view.findViewById(R.id.btn_goPro);
        RelativeLayout rl_filter = (RelativeLayout) view.findViewById(R.id.RL_filter);
        // The filter bar in this shared layout is not used here.
        rl_filter.setVisibility(View.GONE);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerRankingList.getContext(), DividerItemDecoration.VERTICAL);
        recyclerRankingList.addItemDecoration(dividerItemDecoration);
        SearchView searchView = (SearchView) view.findViewById(R.id.edittext_search);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters the current adapter on every keystroke; submitting the query does
                // nothing extra.
                myAdapater.getFilter().filter(newText);
                return false;
            }
        });

        btn_goPro.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                Intent proIntent = new Intent(getContext(), ProFeaturesActivity.class);

                startActivity(proIntent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getPlayerOfYear_list();
        new NavigationActivity();
        // Only the exact value "not purchased" hides the ranking; any other value shows it.
        if(NavigationActivity.subscribtion_state.equals("not purchased")){
            recyclerRankingList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }else {
            recyclerRankingList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }
    }

    public void getPlayerOfYear_list() {

        // Clearing first stops rows from piling up when the fragment resumes more than once.
        listRanking.clear();

        ViewTourRankingsFragment ntf = (ViewTourRankingsFragment) this.getParentFragment();

        ArrayList<String> arrList = new ArrayList<>();
        // Assumes every player list in ViewTourRankingsFragment is index-aligned with
        // playerId_arrList and at least as long.
        for (int i = 0; i < ViewTourRankingsFragment.playerId_arrList.size(); i++) {

            // parseInt throws NumberFormatException if a stored value is not an integer.
            int Tpoints = Integer.parseInt(ViewTourRankingsFragment.totalPoints_arrList.get(i)); //player points Arraylist
            int Tmatches = Integer.parseInt(ViewTourRankingsFragment.playerMatchCount_arrlist.get(i));  //player matches Arraylist

            // points per played match, minus 5 for each match not played, scaled by 10
            String pts = "0";
            // A player with no matches keeps the score "0", which also avoids dividing by zero.
            if(Tmatches>0)  {

                // Integer arithmetic, so the result is truncated; for example, with 40 points, 4
                // of 6 matches played: (40 - 2*5) * 10 / 4 = 300 / 4 = 75.
                pts=""+ (((Tpoints - ((ViewTourRankingsFragment.totalMatches - Tmatches)*5))*10)/Tmatches);

            }
            arrList.add(pts);
        }

        // The score list is passed along with the total points and the ids; the sorted rows are
        // read with the player id in the third column.
        String[][] sortedArray = NavigationActivity.arraySort_DescAsc(arrList, ViewTourRankingsFragment.totalPoints_arrList, ViewTourRankingsFragment.playerId_arrList);
        int count = 1;
        for (String[] record : sortedArray) {

            String pid = record[2];
            // Rows whose id is "-" are skipped and do not use up a position number.
            if (!pid.equals("-")) {
                String pos = "" + (count); // position
                // indexOf returns the first match, so a duplicated id would resolve to the same
                // player's data both times.
                int pindex = ViewTourRankingsFragment.playerId_arrList.indexOf(pid);  //player index from playerId Arraylist
                String points = ViewTourRankingsFragment.totalPoints_arrList.get(pindex);
                String pom = ViewTourRankingsFragment.playerPOM_arrlist.get(pindex);
                String matches = ViewTourRankingsFragment.playerMatchCount_arrlist.get(pindex);
                // arrList was filled in the same order as playerId_arrList, so the same index
                // finds this player's score.
                String avgPoints = arrList.get(pindex);
                // Packs the player-of-the-match count, runs, wickets, catches, stumpings and
                // run-outs into one backtick-separated string.
                String pom_plus_Data = pom + '`' + ViewTourRankingsFragment.playerRuns_arrlist.get(pindex) + '`' + ViewTourRankingsFragment.playerWkts_arrlist.get(pindex)
                        + '`' + ViewTourRankingsFragment.playerCatch_arrlist.get(pindex) + '`' + ViewTourRankingsFragment.playerStump_arrlist.get(pindex)+
                        '`' + ViewTourRankingsFragment.playerRunOuts_arrlist.get(pindex);

                listRanking.add(new Rankings(pid, TournamentActivity.getPlayername(pid), TournamentActivity.getPlayerTeamName(pid, TournamentActivity.curSeason), TournamentActivity.getPlayerImage(pid), pos, matches, points, avgPoints, "Player of the year", pom_plus_Data, "-", "-", "-"));

                count = count + 1;
            }
        }

        // When the fragment is detached, the adapter is not rebuilt, but the "no ranking" label is
        // still hidden.
        if (getActivity() != null) {
            myAdapater = new RankingsRecyclerAdapter(getActivity(), listRanking);
            // Clears cached view holders so that none from the old adapter are reused by the new
            // one.
            recyclerRankingList.getRecycledViewPool().clear();
            recyclerRankingList.setAdapter(myAdapater);
            // Reapplies the query already in the search box, so the filtered view survives the
            // rebuild.
            myAdapater.getFilter().filter(((SearchView) getView().findViewById(R.id.edittext_search)).getQuery());
        }
        tv_noRanking.setVisibility(View.GONE);

    }
}
