/*
 * Lists the matches of the team chosen in ViewTeamProfileActivity, read from its static TeamId, in
 * a RecyclerView with pull-to-refresh. showOnScreen first rebuilds the list from
 * TournamentActivity's completed-match arrays, then adds live matches on top. Each array index
 * becomes one MatchesTournament row for EditTournamentMatchesAdapter. All rows come from parallel
 * static lists in TournamentActivity, which must stay index-aligned. The list, the id list and the
 * adapter are static fields, so the objects of the most recently created view are the ones in use.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.ViewTeams;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dalnovel.streetcricketscorer.Adapters.EditTournamentMatchesAdapter;
import com.dalnovel.streetcricketscorer.Classes.MatchesTournament;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import java.util.ArrayList;
import java.util.List;

public class ViewTeamsTourMatchesFragment extends Fragment
{
    /*(1).Initialization*/
    public static SwipeRefreshLayout mySwipeRefreshLayout;
    public static RecyclerView recyclerMatchList;
    public static List<MatchesTournament> listMatches;
    public static EditTournamentMatchesAdapter myAdapater;
    /**
     * Collects the id of each match added, completed matches first, then live ones.
     */
    public static ArrayList<String> templist;
    public static DatabaseReference mDatabase;
    /**
     * Read only for the static TeamId, which holds the team the profile screen was opened for.
     */
    ViewTeamProfileActivity teamAct = new ViewTeamProfileActivity();
    TournamentActivity trAct = new TournamentActivity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        /*(2).Assigning view name from layout*/
        View view = inflater.inflate(R.layout.fragment_recyclerview_list, container, false);

        /*(3).Getting database reference*/
        mDatabase = FirebaseDatabase.getInstance().getReference();

        /*(4).Finding view by id*/
        recyclerMatchList = (RecyclerView) view.findViewById(R.id.recycler_matcheslist);
        // A fixed size lets RecyclerView skip re-measuring itself when its rows change.
        recyclerMatchList.setHasFixedSize(true);
        recyclerMatchList.setLayoutManager(new LinearLayoutManager(getContext()));
        mySwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);

        /*(5).Creating new object*/
        listMatches = new ArrayList<>();
        templist = new ArrayList<>();
        myAdapater = new EditTournamentMatchesAdapter(getActivity(), listMatches,"View");
        recyclerMatchList.setAdapter(myAdapater);
        // A pull rebuilds the list from the same in-memory arrays; the spinner is stopped at the
        // end of retriveLive_MatchesData.
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener()
                {
                    @Override
                    public void onRefresh()
                    {
                        showOnScreen();
                    }
                }
        );

        showOnScreen();
        return view;
    }

    /*(4).Showing matches on screen*/
    public  void showOnScreen()
    {
        // Order matters: the completed pass clears both lists and the live pass only adds. Running
        // live first would lose its rows, and running it alone would duplicate them.
        retriveCompleted_MatchesData();
        retriveLive_MatchesData();
    }

    /*(5).Get completed matches data*/
    public void retriveCompleted_MatchesData()
    {
        // Clearing happens only here; a null list means the view was never created, so nothing is
        // rebuilt.
        if (listMatches != null)
        {
            listMatches.clear();
            templist.clear();
        } else return;

        // Walks the completed arrays from the last index to the first and appends, so matches
        // stored as m1, m2, m3 show as m3, m2, m1.
        for(int i = TournamentActivity.completed_arr_MatchId.size()-1; i >=  0; i--)
        {
            if (TournamentActivity.completed_arr_BatFirstId.get(i).equals(teamAct.TeamId) || TournamentActivity.completed_arr_BatSecondId.get(i).equals(teamAct.TeamId))
            {
                String matchId = TournamentActivity.completed_arr_MatchId.get(i);
                String matchnum = TournamentActivity.completed_arr_mnum.get(i);
                String batfirstId = TournamentActivity.completed_arr_BatFirstId.get(i);
                String batsecondId = TournamentActivity.completed_arr_BatSecondId.get(i);
                String matchstate = TournamentActivity.completed_arr_matchState.get(i);
                String group = TournamentActivity.completed_arr_Group.get(i);
                String overs = TournamentActivity.completed_arr_TotalOvers.get(i);
                String startDate = TournamentActivity.completed_arr_MatchStartDate.get(i);
                // Tags the row as a finished result, as opposed to LIVE in the live pass.
                String result_type = "RESULT";
                String wid = TournamentActivity.completed_arr_WinnerId.get(i);
                String wmgn = TournamentActivity.completed_arr_WinMargin.get(i);
                String scorer = TournamentActivity.completed_arr_scorer.get(i);

                String firstIn_overs = TournamentActivity.completed_arr_FI_Overs.get(i);
                String firstIn_score = TournamentActivity.completed_arr_FI_score.get(i);
                String firstIn_wkt = TournamentActivity.completed_arr_FI_wkt.get(i);
                // Holds the team name from getTeamname, not an id, and is passed as the first
                // side's name.
                String firstIn_teamId = TournamentActivity.getTeamname(batfirstId);

                String secondIn_overs = TournamentActivity.completed_arr_SI_Overs.get(i);
                String secondIn_score = TournamentActivity.completed_arr_SI_score.get(i);
                String secondIn_wkt = TournamentActivity.completed_arr_SI_wkt.get(i);
                String secondIn_teamId = TournamentActivity.getTeamname(batsecondId);

                String result_text = "";

                // A winner id of "-" shows the margin as is. A tie adds the tie winner, giving
                // Match Tied. Tie Winner is 'X'. Otherwise the row reads 'X', two spaces, then the
                // margin.
                if (wid.equals("-"))
                {
                    result_text = wmgn;
                }
                else if (wmgn.equals("Match Tied"))
                {
                    result_text = wmgn + ". Tie Winner is '"+ TournamentActivity.getTeamname(wid) + "'.";
                }
                else
                    result_text = "'"+ TournamentActivity.getTeamname(wid) + "'  "+ wmgn;

                templist.add(matchId);

                listMatches.add(new MatchesTournament(matchId, matchnum, firstIn_teamId, secondIn_teamId,
                        overs, firstIn_score, firstIn_wkt, firstIn_overs,
                        TournamentActivity.getTeamLogo(batfirstId, TournamentActivity.curSeason),
                        secondIn_score, secondIn_wkt, secondIn_overs,
                        TournamentActivity.getTeamLogo(batsecondId, TournamentActivity.curSeason), result_text,
                        result_type, group, matchstate, startDate, scorer));
                // Notifying inside the loop refreshes the whole list once per matching match.
                myAdapater.notifyDataSetChanged();
            }
        }
    }

    /*(6).Get live matches data*/
    public void retriveLive_MatchesData()
    {
        if (listMatches == null)
            return;

        // Live matches are read in array order, but each is inserted at index 0. They therefore
        // end up above every completed row in reverse order: live A then B shows as B, A, followed
        // by the completed rows.
        for(int i = 0; i < TournamentActivity.live_arr_MatchId.size(); i++)
        {
            if (TournamentActivity.live_arr_BatFirstId.get(i).equals(teamAct.TeamId) || TournamentActivity.live_arr_BatSecondId.get(i).equals(teamAct.TeamId))
            {
                String matchId = TournamentActivity.live_arr_MatchId.get(i);
                String matchnum = TournamentActivity.live_arr_mnum.get(i);
                String bf = TournamentActivity.live_arr_BatFirstId.get(i);
                String bs = TournamentActivity.live_arr_BatSecondId.get(i);
                String matchstate = TournamentActivity.live_arr_MatchState.get(i);
                String group = TournamentActivity.live_arr_Group.get(i);
                String overs = TournamentActivity.live_arr_TotalOvers.get(i);
                String startDate = TournamentActivity.live_arr_MatchStartDate.get(i);
                String result_type = "LIVE";

                String firstIn_overs = TournamentActivity.live_arr_FI_overs.get(i);
                String firstIn_score = TournamentActivity.live_arr_FI_score.get(i);
                String firstIn_wkt = TournamentActivity.live_arr_FI_wkt.get(i);

                String secondIn_overs = TournamentActivity.live_arr_SI_overs.get(i);
                String secondIn_score = TournamentActivity.live_arr_SI_score.get(i);
                String secondIn_wkt = TournamentActivity.live_arr_SI_wkt.get(i);

                String result_team = TournamentActivity.live_arr_resultTeam.get(i);
                String result_details = TournamentActivity.live_arr_resultDetails.get(i);
                String scorer = TournamentActivity.live_arr_scorer.get(i);

                // A result team of "-" shows only the details; otherwise the quoted team name
                // comes first, followed by one space and the details.
                String result_text = result_team;

                if (result_team.equals("-"))
                    result_text = result_details;
                else
                    result_text = "'"+ TournamentActivity.getTeamname(result_team) + "' "+ result_details;

                templist.add(matchId);

                listMatches.add(0, new MatchesTournament(matchId, matchnum,
                        TournamentActivity.getTeamname(bf),TournamentActivity.getTeamname(bs),
                        overs, firstIn_score, firstIn_wkt, firstIn_overs,
                        TournamentActivity.getTeamLogo(TournamentActivity.live_arr_BatFirstId.get(i), TournamentActivity.curSeason),
                        secondIn_score, secondIn_wkt, secondIn_overs,
                        TournamentActivity.getTeamLogo(TournamentActivity.live_arr_BatSecondId.get(i),  TournamentActivity.curSeason),
                        result_text, result_type, group, matchstate, startDate, scorer));

                myAdapater.notifyDataSetChanged();
            }
        }
        // Stops the refresh spinner after both passes; it runs even when no live match involved
        // the team.
        mySwipeRefreshLayout.setRefreshing(false);
    }
}
