/*
 * Builds the list of matches a single player took part in, drawing on completed and live match
 * data held in parallel static lists on GroupActivity. Filter values and the player and group ids
 * come from static members of ViewPlayerCareerActivity, so those must be set up before this
 * fragment starts. On each start the completed pass clears the shared list and then hands off to
 * the live pass, which adds live entries and updates the match count and list visibility. Entries
 * are inserted at the head, so live matches end up above completed ones.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.Adapters.ViewMatchesRecylcerAdapter;
import com.dalnovel.streetcricketscorer.Classes.ViewMatches;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewPlayerMatchesFragment extends Fragment {

    private RecyclerView recyclerMatchList;
    /**
     * The adapter is given this same list object, so the clears and inserts below reach the screen
     * once notifyDataSetChanged is called.
     */
    ViewMatchesRecylcerAdapter myAdapater;
    List<ViewMatches> listMatches;
    GroupActivity navAct;
    ViewPlayerCareerActivity pCareerAct;

    TextView tv_teamcount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is shared with other list screens, so parts that do not belong to this view
        // are hidden below.
        View rootView = inflater.inflate(R.layout.fragment_recyclerview_list, container, false);


        navAct = new GroupActivity();
        listMatches = new ArrayList<>();

        recyclerMatchList = (RecyclerView) rootView.findViewById(R.id.recycler_list);
        recyclerMatchList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerMatchList.setLayoutManager(layoutManager);

        LinearLayout LLMatchDetails=(LinearLayout)rootView.findViewById(R.id.LL_defaultCareerProfile);
        LLMatchDetails.setVisibility(View.GONE);

        tv_teamcount=(TextView)rootView.findViewById(R.id.tv_teamcount);

        // listMatches must be created before this line, because the adapter keeps a reference to
        // that exact list.
        myAdapater = new ViewMatchesRecylcerAdapter(getActivity(), listMatches);
        recyclerMatchList.setAdapter(myAdapater);


        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is rebuilt on every start, so it reflects whatever filter selections and shared
        // match arrays exist at that moment.
        retriveCompleted_MatchesData();
    }

    /**
     * Walks the completed-match lists by index, keeps matches that pass the type, format and year
     * filters and include the player in the relevant squad, then calls the live pass. The list is
     * cleared only here, so the live pass depends on running after it.
     */
    public  void retriveCompleted_MatchesData() {
        listMatches.clear();
        pCareerAct=new ViewPlayerCareerActivity();
        // The type and year spinners must already have a selection, since getSelectedItem is
        // dereferenced without a null check.
        String selectedMatchTypeFilter= ViewPlayerCareerActivity.sp_matchType.getSelectedItem().toString();
        String selectedYearFilter= ViewPlayerCareerActivity.sp_year.getSelectedItem().toString();
        // With no format selected the filter becomes an empty string, which matches only matches
        // whose stored format is also empty.
        String selectedMatchFormatFilter = ViewPlayerCareerActivity.sp_matchFormat.getSelectedItem() != null
                ? ViewPlayerCareerActivity.sp_matchFormat.getSelectedItem().toString() : "";


        // Every completed_arr_* list is read with the same index, so each must be at least as long
        // as completed_arr_MatchId.
        for(int i=0; i<GroupActivity.completed_arr_MatchId.size(); i++){
            String matchId=GroupActivity.completed_arr_MatchId.get(i);
            String mnum=GroupActivity.completed_arr_mnum.get(i);
            String BatFirst=GroupActivity.completed_arr_BatFirst.get(i);
            String BatSecond=GroupActivity.completed_arr_BatSecond.get(i);
            String mType=GroupActivity.completed_arr_mTypes.get(i);
            String format=GroupActivity.completed_arr_format.get(i);
            String TotalOvers=GroupActivity.completed_arr_TotalOvers.get(i);
            String MatchStartDate=GroupActivity.completed_arr_MatchStartDate.get(i);
            String Winner=GroupActivity.completed_arr_Winner.get(i);
            String WinMargin=GroupActivity.completed_arr_WinMargin.get(i);
            String FI_Overs=GroupActivity.completed_arr_FI_Overs.get(i);
            String FI_score=GroupActivity.completed_arr_FI_score.get(i);
            String FI_wkt=GroupActivity.completed_arr_FI_wkt.get(i);
            String FI_Tname=GroupActivity.completed_arr_FI_tmname.get(i);
            String SI_Overs=GroupActivity.completed_arr_SI_Overs.get(i);
            String SI_score=GroupActivity.completed_arr_SI_score.get(i);
            String SI_wkt=GroupActivity.completed_arr_SI_wkt.get(i);
            String SI_Tname=GroupActivity.completed_arr_SI_tmname.get(i);
            String resultDetails;
            // With Winner X and margin "Match Tied" this gives "Match Tied. Tie Winner is 'X'.";
            // any other margin gives "'X'  " plus the margin, with two spaces; when Winner is "-"
            // only the margin text is shown.
            if(!Winner.equals("-")){
                if(WinMargin.equals("Match Tied"))
                    resultDetails = WinMargin+". Tie Winner is '"+Winner+"'.";
                else
                    resultDetails = "'"+Winner+"'  "+WinMargin;
            }
            else{
                resultDetails = WinMargin;
            }

            // Takes the first space-separated token of the start date, splits it on dashes and
            // keeps the third part; a value shaped A-B-C D gives C. The start date must have at
            // least three dash-separated parts in that token.
            String MatchYear= MatchStartDate.split(" ")[0].split("-")[2];

            // Match type passes on "Overall" or an exact match, year passes on "All" or an exact
            // match, but format has no catch-all and must equal the selection exactly.
            if((selectedMatchTypeFilter.equals("Overall") || selectedMatchTypeFilter.equals(mType)) &&
                    selectedMatchFormatFilter.equals(format) && (selectedYearFilter.equals("All") || selectedYearFilter.equals(MatchYear))){

                // In an external match only the non-external side's squad is checked, since that
                // is the side whose players belong to this group.
                if(mType.equals("External Match")) {
                    ArrayList<String> tempArr=new ArrayList<>();
                    // When the external team batted first, the group's players are in the
                    // second-innings squad.
                    if (BatFirst.equals("External Team")) {
                        Collections.addAll(tempArr, GroupActivity.completed_arr_SI_Squad.get(i).split(","));
                        // Squads are comma-separated id strings; indexOf compares whole tokens
                        // exactly, so any spaces around the commas would prevent a match.
                        if(tempArr.indexOf(ViewPlayerCareerActivity.PlayerId)>-1) {
                            // Inserting at index 0 reverses the array order, so later completed
                            // entries appear above earlier ones.
                            listMatches.add(0, new ViewMatches(matchId, ViewPlayerCareerActivity.GroupId, mnum, FI_Tname, SI_Tname, mType, TotalOvers, FI_score, FI_wkt, FI_Overs, "-", SI_score, SI_wkt, SI_Overs, "-", resultDetails, "RESULT", MatchStartDate));
                            myAdapater.notifyDataSetChanged();
                        }
                    } else if (BatSecond.equals("External Team")) {
                        Collections.addAll(tempArr, GroupActivity.completed_arr_FI_Squad.get(i).split(","));
                        if(tempArr.indexOf(ViewPlayerCareerActivity.PlayerId)>-1) {
                            listMatches.add(0, new ViewMatches(matchId, ViewPlayerCareerActivity.GroupId, mnum, FI_Tname, SI_Tname, mType, TotalOvers, FI_score, FI_wkt, FI_Overs, "-", SI_score, SI_wkt, SI_Overs, "-", resultDetails, "RESULT", MatchStartDate));
                            myAdapater.notifyDataSetChanged();
                        }
                    }

                }
                else{
                    ArrayList<String> tempArr=new ArrayList<>();
                    // For group matches the first-innings squad is checked first; the second squad
                    // is read only if the player was not found there, so a match is added at most
                    // once.
                    Collections.addAll(tempArr, GroupActivity.completed_arr_FI_Squad.get(i).split(","));
                    if(tempArr.indexOf(ViewPlayerCareerActivity.PlayerId)>-1) {
                        listMatches.add(0, new ViewMatches(matchId, ViewPlayerCareerActivity.GroupId, mnum, FI_Tname, SI_Tname, mType, TotalOvers, FI_score, FI_wkt, FI_Overs, "-", SI_score, SI_wkt, SI_Overs, "-", resultDetails, "RESULT", MatchStartDate));
                        myAdapater.notifyDataSetChanged();
                    }
                    else{
                        // The list is emptied so only the second-innings squad is searched.
                        tempArr.clear();
                        Collections.addAll(tempArr, GroupActivity.completed_arr_SI_Squad.get(i).split(","));
                        if(tempArr.indexOf(ViewPlayerCareerActivity.PlayerId)>-1) {
                            listMatches.add(0, new ViewMatches(matchId, ViewPlayerCareerActivity.GroupId, mnum, FI_Tname, SI_Tname, mType, TotalOvers, FI_score, FI_wkt, FI_Overs, "-", SI_score, SI_wkt, SI_Overs, "-", resultDetails, "RESULT", MatchStartDate));
                            myAdapater.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
        // Live matches are added after completed ones, and since they are also inserted at the
        // head they appear above every completed match.
        retriveLive_MatchesData();
    }

    /**
     * Adds live matches that pass the same filters and squad checks, then sets the match count
     * text and list visibility. It does not clear the list itself.
     */
    public  void retriveLive_MatchesData(){
        String selectedMatchTypeFilter= ViewPlayerCareerActivity.sp_matchType.getSelectedItem().toString();
        String selectedYearFilter= ViewPlayerCareerActivity.sp_year.getSelectedItem().toString();
        String selectedMatchFormatFilter = ViewPlayerCareerActivity.sp_matchFormat.getSelectedItem() != null
                ? ViewPlayerCareerActivity.sp_matchFormat.getSelectedItem().toString() : "";

        // The live_arr_* lists are indexed in parallel, the same way the completed lists are.
        for(int i=0; i<GroupActivity.live_arr_MatchId.size(); i++){
            String MatchId=GroupActivity.live_arr_MatchId.get(i);
            String mnum=GroupActivity.live_arr_mnum.get(i);
            String BatFirstId=GroupActivity.live_arr_BatFirstId.get(i);
            String BatSecondId=GroupActivity.live_arr_BatSecondId.get(i);
            String FI_Tname=GroupActivity.live_arr_BatFirstTeam.get(i);
            String SI_Tname=GroupActivity.live_arr_BatSecondTeam.get(i);
            String mType=GroupActivity.live_arr_matchTypes.get(i);
            String format=GroupActivity.live_arr_format.get(i);
            String TotalOvers=GroupActivity.live_arr_TotalOvers.get(i);
            String MatchStartDate=GroupActivity.live_arr_MatchStartDate.get(i);
            String FI_overs=GroupActivity.live_arr_FI_overs.get(i);
            String FI_score=GroupActivity.live_arr_FI_score.get(i);
            String FI_wkt=GroupActivity.live_arr_FI_wkt.get(i);
            String SI_overs=GroupActivity.live_arr_SI_overs.get(i);
            String SI_score=GroupActivity.live_arr_SI_score.get(i);
            String SI_wkt=GroupActivity.live_arr_SI_wkt.get(i);
            String resultTeam=GroupActivity.live_arr_resultTeam.get(i);
            String resultDetails=GroupActivity.live_arr_resultDetails.get(i);

            // A live result with a named team gets the team in quotes plus a single space in front
            // of the details; with "-" the details are used unchanged.
            if(!resultTeam.equals("-")){
                resultDetails = "'"+resultTeam+"' "+resultDetails;
            }

            // Same year extraction as in the completed pass.
            String MatchYear= MatchStartDate.split(" ")[0].split("-")[2];

            if((selectedMatchTypeFilter.equals("Overall") || selectedMatchTypeFilter.equals(mType)) &&
                    selectedMatchFormatFilter.equals(format) && (selectedYearFilter.equals("All") || selectedYearFilter.equals(MatchYear))){

                if(mType.equals("External Match")) {
                    ArrayList<String> tempArr=new ArrayList<>();
                    if (BatFirstId.equals("External Team")) {
                        Collections.addAll(tempArr,GroupActivity.live_arr_SI_squad.get(i).split(","));
                        // The squad check follows the same rule as the completed pass, using the
                        // live squad lists.
                        if(tempArr.indexOf(ViewPlayerCareerActivity.PlayerId)>-1) {
                            listMatches.add(0, new ViewMatches(MatchId, ViewPlayerCareerActivity.GroupId, mnum, FI_Tname, SI_Tname, mType, TotalOvers, FI_score, FI_wkt, FI_overs, "-", SI_score, SI_wkt, SI_overs, "-", resultDetails, "LIVE", MatchStartDate));
                            myAdapater.notifyDataSetChanged();
                        }
                    } else if (BatSecondId.equals("External Team")) {
                        Collections.addAll(tempArr,GroupActivity.live_arr_FI_squad.get(i).split(","));
                        if(tempArr.indexOf(ViewPlayerCareerActivity.PlayerId)>-1) {
                            listMatches.add(0, new ViewMatches(MatchId, ViewPlayerCareerActivity.GroupId, mnum, FI_Tname, SI_Tname, mType, TotalOvers, FI_score, FI_wkt, FI_overs, "-", SI_score, SI_wkt, SI_overs, "-", resultDetails, "LIVE", MatchStartDate));
                            myAdapater.notifyDataSetChanged();
                        }
                    }

                }
                else{
                    ArrayList<String> tempArr=new ArrayList<>();
                    Collections.addAll(tempArr,GroupActivity.live_arr_FI_squad.get(i).split(","));
                    if(tempArr.indexOf(ViewPlayerCareerActivity.PlayerId)>-1) {
                        listMatches.add(0, new ViewMatches(MatchId, ViewPlayerCareerActivity.GroupId, mnum, FI_Tname, SI_Tname, mType, TotalOvers, FI_score, FI_wkt, FI_overs, "-", SI_score, SI_wkt, SI_overs, "-", resultDetails, "LIVE", MatchStartDate));
                        myAdapater.notifyDataSetChanged();
                    }
                    else{
                        tempArr.clear();
                        Collections.addAll(tempArr,GroupActivity.live_arr_SI_squad.get(i).split(","));
                        if(tempArr.indexOf(ViewPlayerCareerActivity.PlayerId)>-1) {
                            listMatches.add(0, new ViewMatches(MatchId, ViewPlayerCareerActivity.GroupId, mnum, FI_Tname, SI_Tname, mType, TotalOvers, FI_score, FI_wkt, FI_overs, "-", SI_score, SI_wkt, SI_overs, "-", resultDetails, "LIVE", MatchStartDate));
                            myAdapater.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
        // The count covers completed and live entries together, since this runs after both passes.
        tv_teamcount.setText(listMatches.size() + " matches");

        // With nothing to show the RecyclerView is hidden.
        if(listMatches.size()==0)
            recyclerMatchList.setVisibility(View.GONE);
        else
            recyclerMatchList.setVisibility(View.VISIBLE);
    }
}
