/*
 * Lists the tournament matches, completed and live, in which the career screen's player is in
 * either side's squad, filtered by the season chosen in that screen's spinner. Match data comes
 * from parallel lists on TournamentActivity, where one index gives every field of one match.
 * onStart and pull-to-refresh both call retriveCompleted_MatchesData. It clears the shared list,
 * adds completed matches, then chains into retriveLive_MatchesData, which adds live ones, toggles
 * the empty-state message and stops the refresh indicator. Season and player id are read from
 * static fields of ViewTourPlayerCareerActivity, so that screen must set them before this fragment
 * starts.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.ViewPlayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnovel.streetcricketscorer.Adapters.EditTournamentMatchesAdapter;
import com.dalnovel.streetcricketscorer.Classes.MatchesTournament;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewMatchesTourCareerFragment extends Fragment {

    private RecyclerView recyclerMatchList;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * only sees changes after notifyDataSetChanged.
     */
    List<MatchesTournament> listMatches;
    EditTournamentMatchesAdapter myAdapater;
    SwipeRefreshLayout mySwipeRefreshLayout;
    TextView tv_nomatch;
    /**
     * Only static members (sp_season, PlayerId) are read through this reference, and Java resolves
     * those by declared type, so the reference's own value plays no part.
     */
    ViewTourPlayerCareerActivity pCareerAct;
    /**
     * Source of the parallel match lists and of the team name, logo and playing-XI lookups used
     * below.
     */
    TournamentActivity trAct=new TournamentActivity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recyclerview_list,
                container, false);
        // Created before the adapter so the adapter is bound to this same instance for the
        // fragment's life.
        listMatches = new ArrayList<>();
        recyclerMatchList = (RecyclerView) rootView.findViewById(R.id.recycler_list);
        recyclerMatchList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        recyclerMatchList.setLayoutManager(layoutManager1);
        tv_nomatch = (TextView) rootView.findViewById(R.id.tv_nomatch);
        mySwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);


        //Adapter connected here
        myAdapater = new EditTournamentMatchesAdapter(getActivity(), listMatches,"View");
        recyclerMatchList.setAdapter(myAdapater);


        //Set Refresh Listener to Swipe Layout
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh rebuilds the whole list; the indicator is turned off at the
                        // end of retriveLive_MatchesData.
                        retriveCompleted_MatchesData();
                    }
                }
        );
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start. The activity reassigns the shared spinner before its own
        // super.onStart, which is what starts this fragment, so the season read here belongs to
        // the visible screen.
        retriveCompleted_MatchesData();
    }

    ///////////////// RETRIVE MATCHES DATA ////////////////////
    public void retriveCompleted_MatchesData(){
        // Clearing first keeps a refresh or restart from duplicating entries.
        listMatches.clear();
        // Needs the spinner to have a selection; "Overall" is the unfiltered choice.
        String myselectedSeason=pCareerAct.sp_season.getSelectedItem().toString();

        // Each completed_arr_* list is read at the same index i, so all must be at least as long
        // as the match-id list.
        for (int i = 0; i <trAct.completed_arr_MatchId .size() ; i++) {
            String matchid = trAct.completed_arr_MatchId.get(i);
            String mnum = trAct.completed_arr_mnum.get(i);
            String bfId=trAct.completed_arr_BatFirstId.get(i);
            String bsId=trAct.completed_arr_BatSecondId.get(i);
            String state = trAct.completed_arr_matchState.get(i);
            String group = trAct.completed_arr_Group.get(i);
            String totalovers = trAct.completed_arr_TotalOvers.get(i);
            String date = trAct.completed_arr_MatchStartDate.get(i);
            String winner=trAct.completed_arr_WinnerId.get(i);
            String decby=trAct.completed_arr_WinMargin.get(i);
            String matchSeason=trAct.completed_arr_season.get(i);
            String scorer=trAct.completed_arr_scorer.get(i);

            boolean isThis_MatchSeason_ASSelected=myselectedSeason.equals(matchSeason)?true:false;
            // "Overall" keeps every match; otherwise the match's season string must equal the
            // selection exactly.
            if (myselectedSeason.equals("Overall")||isThis_MatchSeason_ASSelected)
            {

                String fI_overs=trAct.completed_arr_FI_Overs.get(i);
                String fI_score=trAct.completed_arr_FI_score.get(i);
                String fI_wkt=trAct.completed_arr_FI_wkt.get(i);
                // Logos are looked up for the tournament's current season, not the match's season.
                String fI_teamlogo=trAct.getTeamLogo(bfId ,trAct.curSeason);
                String batfirst=trAct.getTeamname(bfId) ;
                String sI_overs=trAct.completed_arr_SI_Overs.get(i);
                String sI_score=trAct.completed_arr_SI_score.get(i);
                String sI_wkt=trAct.completed_arr_SI_wkt.get(i);
                String batsecond=trAct.getTeamname(bsId) ;
                String sI_teamlogo=trAct.getTeamLogo(bsId ,trAct.curSeason);

                // "-" means no winner. For example, team "Lions" with margin "won by 5 runs"
                // becomes "'Lions'  won by 5 runs", and a tie becomes "Match Tied. Tie Winner is
                // 'Lions'."
                if(!winner.equals("-")){
                    String winteamname=trAct.getTeamname(winner);
                    if(decby.equals("Match Tied")){
                        decby=decby+". Tie Winner is '"+winteamname+"'.";
                    }else{
                        decby="'"+winteamname+"'  "+decby;
                    }
                }
                String day=date.split(" ")[0].split("-")[2];

                ArrayList<String> listSquad = new ArrayList<String>();
                String fi_squad_str=trAct.completed_arr_FI_Squad.get(i);
                // Squad strings hold player ids separated by backticks; indexOf > -1 tests
                // membership.
                Collections.addAll(listSquad,fi_squad_str.split("`"));
                if (listSquad.indexOf(pCareerAct.PlayerId)>-1) {
                    MatchesTournament match = new MatchesTournament(matchid,mnum,batfirst, batsecond, totalovers, fI_score, fI_wkt, fI_overs, fI_teamlogo, sI_score, sI_wkt, sI_overs, sI_teamlogo, decby, "RESULT", group, state, date,scorer);
                    // Matches where the player batted first go to the front, so each later one
                    // lands above earlier ones. Second-innings matches below are appended at the
                    // end instead.
                    listMatches.add(0, match);
                    myAdapater.notifyDataSetChanged();
                }
                else{
                    // Reuses the list for the second-innings squad; checked only when the player
                    // is not in the first.
                    listSquad.clear();
                    String si_squad_str=trAct.completed_arr_SI_Squad.get(i);
                    Collections.addAll(listSquad,si_squad_str.split("`"));
                    if (listSquad.indexOf(pCareerAct.PlayerId)>-1) {
                        MatchesTournament match = new MatchesTournament(matchid,mnum,batfirst, batsecond, totalovers, fI_score, fI_wkt, fI_overs, fI_teamlogo, sI_score, sI_wkt, sI_overs, sI_teamlogo, decby, "RESULT", group, state, date,scorer);
                        listMatches.add(match);
                        myAdapater.notifyDataSetChanged();
                    }
                }
            }
        }
        // Live matches are added after completed ones, so live matches where the player's side
        // batted first end up at the very top.
        retriveLive_MatchesData();
    }

    //RETRIVE LIVE MATCHES
    public void retriveLive_MatchesData() {
        String myselectedSeason=pCareerAct.sp_season.getSelectedItem().toString();
        for (int i = 0; i < trAct.live_arr_MatchId.size(); i++) {
            String matchid = trAct.live_arr_MatchId.get(i);
            String mnum = trAct.live_arr_mnum.get(i);
            String bfId=trAct.live_arr_BatFirstId.get(i);
            String bsId=trAct.live_arr_BatSecondId.get(i);
            String batFirst = trAct.getTeamname(bfId);
            String batSecond =trAct.getTeamname(bsId);
            String state = trAct.live_arr_MatchState.get(i);
            String group = trAct.live_arr_Group.get(i);
            String totalovers = trAct.live_arr_TotalOvers.get(i);
            String date = trAct.live_arr_MatchStartDate.get(i);
            String fi_overs = trAct.live_arr_FI_overs.get(i);
            String fi_score = trAct.live_arr_FI_score.get(i);
            String fi_wkt = trAct.live_arr_FI_wkt.get(i);
            String si_overs = trAct.live_arr_SI_overs.get(i);
            String si_score = trAct.live_arr_SI_score.get(i);
            String si_wkt = trAct.live_arr_SI_wkt.get(i);
            // "-" in the result team means no team name is prefixed to the result text.
            String winTeamId = trAct.live_arr_resultTeam.get(i);
            String resultString = trAct.live_arr_resultDetails.get(i);
            String matchSeason=trAct.live_arr_season.get(i);
            String scorer=trAct.live_arr_scorer.get(i);

            boolean isThis_MatchSeason_ASSelected=myselectedSeason.equals(matchSeason)?true:false;
                if (myselectedSeason.equals("Overall")||isThis_MatchSeason_ASSelected)
                {
                //If a result team is set then add its name
                if(!winTeamId.equals("-"))
                {
                    String winTeam=trAct.getTeamname(winTeamId);
                    // For example, "Lions" with "need 20 runs" gives "'Lions' need 20 runs".
                    resultString="'"+winTeam+"' "+resultString;
                }
                String day = date.split(" ")[0].split("-")[2];
                String fi_teamogo = trAct.getTeamLogo(bfId,trAct.curSeason);
                String si_teamlogo = trAct.getTeamLogo(bsId,trAct.curSeason);

                ArrayList<String> listSquad = new ArrayList<String>();
                // Live matches take the team's playing XI for the match's season, where completed
                // ones use the squad strings stored with the match.
                String fi_squad_str=trAct.getTeamPlaying11(bfId,matchSeason);
                Collections.addAll(listSquad,fi_squad_str.split("`"));

                if (listSquad.indexOf(pCareerAct.PlayerId)>-1) {
                    MatchesTournament match = new MatchesTournament(matchid, mnum, batFirst, batSecond, totalovers, fi_score, fi_wkt, fi_overs, fi_teamogo, si_score, si_wkt, si_overs, si_teamlogo, resultString, "LIVE", group, state, date,scorer);
                    // Same ordering rule as for completed matches: batting-first membership goes
                    // to the front, batting-second is appended.
                    listMatches.add(0, match);
                    myAdapater.notifyDataSetChanged();
                }
                else{
                    listSquad.clear();
                    String si_squad_str=trAct.getTeamPlaying11(bsId,matchSeason);
                    Collections.addAll(listSquad,si_squad_str.split("`"));
                    if (listSquad.indexOf(pCareerAct.PlayerId)>-1) {
                        MatchesTournament match = new MatchesTournament(matchid, mnum, batFirst, batSecond, totalovers, fi_score, fi_wkt, fi_overs, fi_teamogo, si_score, si_wkt, si_overs, si_teamlogo, resultString, "LIVE", group, state, date,scorer);
                        listMatches.add(match);
                        myAdapater.notifyDataSetChanged();
                   }
                }
            }
        }
        //If no matches to display
        if (listMatches.size() == 0) {
            tv_nomatch.setVisibility(View.VISIBLE);
            recyclerMatchList.setVisibility(View.GONE);
        } else {
            tv_nomatch.setVisibility(View.GONE);
            recyclerMatchList.setVisibility(View.VISIBLE);
        }
        mySwipeRefreshLayout.setRefreshing(false);

    }
}
