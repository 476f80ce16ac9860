/*
 * Shows the current group's matches in one list, with live matches above completed ones, and a
 * search box that filters it. Both kinds are read from parallel lists reached through a
 * GroupActivity instance. Each match becomes a ViewMatches row with a result line, and the rows go
 * to a fresh ViewMatchesRecylcerAdapter. showOnScreen does a full rebuild: the completed pass
 * clears the shared lists, then the live pass prepends its rows and refreshes the adapter, count
 * label, empty view and swipe spinner. It runs on view creation, 2000 ms later, on every onStart
 * and on each swipe refresh.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams;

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

import com.dalnovel.streetcricketscorer.Adapters.ViewMatchesRecylcerAdapter;
import com.dalnovel.streetcricketscorer.Classes.ViewMatches;
import com.dalnovel.streetcricketscorer.R;

import java.util.ArrayList;
import java.util.List;

public class ViewMatchesFragment extends Fragment {

    /**
     * Public static, so these fields hold whichever view this fragment last created and can be
     * reached without an instance.
     */
    public static RecyclerView recyclerMatchList;
    public static List<ViewMatches> listMatches;
    public static SwipeRefreshLayout mySwipeRefreshLayout;
    public static TextView tv_nomatch,tv_teamcount;
    public static ViewMatchesRecylcerAdapter myAdapater;
    GroupActivity grpAct;
    /**
     * Holds each row's match ID at the same index as listMatches, since both get identical
     * prepends.
     */
    public static ArrayList<String> templist;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_recyclerview_list,container,false);
        setHasOptionsMenu(true);
        // Used only to reach the match lists and grpid; it is not started as an activity here.
        grpAct=new GroupActivity();

        recyclerMatchList=view.findViewById(R.id.recycler_list);
        recyclerMatchList.setHasFixedSize(true);
        recyclerMatchList.setLayoutManager(new LinearLayoutManager(getContext()));

        tv_nomatch= view.findViewById(R.id.tv_nomatch);
        mySwipeRefreshLayout=view.findViewById(R.id.swiperefresh);
        tv_teamcount = view.findViewById(R.id.tv_teamcount);
        //hides Default career profile Button FAB
        LinearLayout LL_defaultCareerProfile=view.findViewById(R.id.LL_defaultCareerProfile);
        LL_defaultCareerProfile.setVisibility(View.GONE);
        listMatches=new ArrayList<>();
        templist=new ArrayList<>();

        mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showOnScreen();

            }
        });



        // Rebuilds once more 2000 ms after the view is made; each rebuild starts from cleared
        // lists, so the repeated calls add no duplicate rows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showOnScreen();

            }
        },2000);


        showOnScreen();

        return view;

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu,menu);
        final MenuItem item=menu.findItem(R.id.item_search);

        SearchView searchView=(SearchView)item.getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on every keystroke; needs myAdapater, which is set only after
                // retriveLive_MatchesData has run with an attached activity.
                myAdapater.getFilter().filter(s);

                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }



    @Override
    public void onStart() {
        super.onStart();
        showOnScreen();
    }

    /**
     * Order matters: only the completed pass clears listMatches and templist, so running the live
     * pass alone would add live rows on top of the previous contents.
     */
    public  void showOnScreen()
    {
        retriveCompleted_MatchesData();
        retriveLive_MatchesData();

    }


    public void retriveCompleted_MatchesData()
    {
        if(listMatches!=null)
        {
            listMatches.clear();
            templist.clear();
            // Every completed_arr_* list is read at the same index i, so each must have at least
            // as many entries as completed_arr_MatchId.
            for(int i=0;i<grpAct.completed_arr_MatchId.size();i++)
            {
                String matchId=grpAct.completed_arr_MatchId.get(i);
                String matchnum=grpAct.completed_arr_mnum.get(i);
                String batFirstTeam=grpAct.completed_arr_BatFirst.get(i);
                String batSecondTeam=grpAct.completed_arr_BatSecond.get(i);
                String matchtypes=grpAct.completed_arr_mTypes.get(i);
                String totalOvers=grpAct.completed_arr_TotalOvers.get(i);
                String matchStartDate=grpAct.completed_arr_MatchStartDate.get(i);
                String matchWinner=grpAct.completed_arr_Winner.get(i);
                String matchWinMargin=grpAct.completed_arr_WinMargin.get(i);
                String FirstInnOvers=grpAct.completed_arr_FI_Overs.get(i);
                String FirstInnScore=grpAct.completed_arr_FI_score.get(i);
                String FirstInnWickets=grpAct.completed_arr_FI_wkt.get(i);
                String FirstInnTeamName=grpAct.completed_arr_FI_tmname.get(i);
                String SecondInnOvers=grpAct.completed_arr_SI_Overs.get(i);
                String SecondInnScore=grpAct.completed_arr_SI_score.get(i);
                String SecondInnWickets=grpAct.completed_arr_SI_wkt.get(i);
                String SecondInnTeamName=grpAct.completed_arr_SI_tmname.get(i);



                // Keeps the first four space-separated words, e.g. "won by 5 wickets with 12 balls
                // remaining" becomes "won by 5 wickets"; the margin must hold at least four words.
                if(matchWinMargin.contains(" balls remaining"))
                {
                    String[] splitted=matchWinMargin.split(" ");
                    matchWinMargin=splitted[0]+" "+splitted[1]+" "+splitted[2]+" "+splitted[3];
                }

                String result;

                // A winner of "-" shows the margin alone; a tie appends the tie winner; otherwise
                // the quoted winner comes first, e.g. 'Lions'  by 20 runs, with two spaces.
                if(matchWinner.equals("-"))
                {
                    result=matchWinMargin;
                }

                else if(matchWinMargin.equals("Match Tied"))
                {
                    result=matchWinMargin +". Tie Winner is '"+matchWinner+"'.";
                }

                else
                {
                    result="'"+matchWinner+"'"+"  "+matchWinMargin;
                }


                // Inserting at 0 reverses the source order, so the last completed match in the
                // lists is shown first.
                templist.add(0,matchId);
                listMatches.add(0,new ViewMatches(matchId,grpAct.grpid,matchnum,FirstInnTeamName,SecondInnTeamName,matchtypes,totalOvers,FirstInnScore,FirstInnWickets,FirstInnOvers,"-",SecondInnScore,SecondInnWickets,SecondInnOvers,"-",result,"RESULT",matchStartDate));

            }

        }


    }


    public  void retriveLive_MatchesData()
    {

        // Skipped when the fragment has no activity, e.g. if the delayed call fires after
        // detaching; the adapter and views are then left as they were.
        if(getActivity()!=null)
        {
            for(int i=0;i<grpAct.live_arr_MatchId.size();i++)
            {
                String matchid=grpAct.live_arr_MatchId.get(i);
                String matchnum=grpAct.live_arr_mnum.get(i);
                String BatFirstTeam=grpAct.live_arr_BatFirstTeam.get(i);
                String BatSecondTeam=grpAct.live_arr_BatSecondTeam.get(i);
                String matchtype=grpAct.live_arr_matchTypes.get(i);
                String totalOver=grpAct.live_arr_TotalOvers.get(i);
                String matchStartDate=grpAct.live_arr_MatchStartDate.get(i);
                String FI_Overs=grpAct.live_arr_FI_overs.get(i);
                String FI_Score=grpAct.live_arr_FI_score.get(i);
                String FI_Wickets=grpAct.live_arr_FI_wkt.get(i);
                String SI_Overs=grpAct.live_arr_SI_overs.get(i);
                String SI_Score=grpAct.live_arr_SI_score.get(i);
                String SI_Wickets=grpAct.live_arr_SI_wkt.get(i);
                String resultTeam=grpAct.live_arr_resultTeam.get(i);
                String matchResult=grpAct.live_arr_resultDetails.get(i);

                String result;

                if(resultTeam.equals("-"))
                {
                    result=matchResult;
                }

                else
                {
                    result="'"+resultTeam+"' "+matchResult;
                }


                // Prepended after all completed rows, so live matches end up above them, again in
                // reverse order.
                templist.add(0,matchid);
                listMatches.add(0,new ViewMatches(matchid,grpAct.grpid,matchnum,BatFirstTeam,BatSecondTeam,matchtype,totalOver,FI_Score,FI_Wickets,FI_Overs,"-",SI_Score,SI_Wickets,SI_Overs,"-",result,"LIVE",matchStartDate));

            }

            // A new adapter is built on each pass so the search filter works on the current list.
            ViewMatchesFragment.myAdapater = new ViewMatchesRecylcerAdapter(getActivity(), listMatches);
            recyclerMatchList.setAdapter(myAdapater);
            // E.g. 3 completed and 1 live match give "4 matches"; an empty list swaps the
            // RecyclerView for the "No matches played" text.
            tv_teamcount.setText(listMatches.size()+" "+"matches");

            if (listMatches.size()==0)
            {
                tv_nomatch.setText("No matches played");
                tv_nomatch.setVisibility(View.VISIBLE);
                recyclerMatchList.setVisibility(View.GONE);
            }

            else
            {
                tv_nomatch.setVisibility(View.GONE);
                recyclerMatchList.setVisibility(View.VISIBLE);
            }

            // Stops the swipe spinner whether or not the user started a refresh.
            mySwipeRefreshLayout.setRefreshing(false);


        }
    }



}
