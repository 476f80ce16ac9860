/*
 * Shows the details of a live match and opens a squad screen when a team block is tapped; all
 * match data is read from static fields of LiveMatch_InternalActivity. onCreateView binds the
 * views, calls showOnScreen, and then registers the two click listeners. showOnScreen fills the
 * text views and builds two sets of index-aligned player lists, one for the side batting first
 * (FI) and one for the side batting second (SI), along with each side's captain and keeper. Each
 * listener packs those lists into an Intent for ViewSquadActivity. The lists are only filled by
 * showOnScreen, so it must have run before a tap.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.LiveMatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch.ViewSquadActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.util.ArrayList;

public class LiveInternalMatchInfoFragment extends Fragment {

    /**
     * tv_oppTeam and tv_oppCount are only filled for non-internal matches; tv_batSecTeam is only
     * filled for internal ones.
     */
    TextView tv_batFirstTeam, tv_batSecTeam, tv_mnum, tv_mtype, tv_overs, tv_toss, tv_startdate, tv_ground, tv_oppTeam, tv_oppCount;
    /**
     * Tappable blocks; showOnScreen hides either the second-team block or the opposite block,
     * depending on match type.
     */
    RelativeLayout RLayout_viewFirstTeam, RLayout_viewSecTeam, RLayout_viewOpposite;
    /**
     * liveAct is used to read team names and match fields when a block is tapped; navAct is used
     * to look up player names, roles and images by id.
     */
    LiveMatch_InternalActivity liveAct;
    GroupActivity navAct;

    /**
     * Parallel lists: index p in the squad, names, roles and thumbs lists refers to the same
     * player; FI is the side batting first, SI the side batting second.
     */
    ArrayList<String> FI_squad,arrList_FI_names,arrList_FI_roles,arrList_FI_thumbs;
    ArrayList<String> SI_squad,arrList_SI_names,arrList_SI_roles,arrList_SI_thumbs;
    String FI_Captain, FI_keeper, SI_Captain, SI_keeper;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_live_internal_match_info, container, false);
        liveAct = new LiveMatch_InternalActivity();
        navAct = new GroupActivity();

        tv_batFirstTeam = view.findViewById(R.id.textview_batfirst);
        tv_batSecTeam = view.findViewById(R.id.textview_batsec);
        tv_mnum = view.findViewById(R.id.textview_matchnum);
        tv_mtype = view.findViewById(R.id.textview_mtype);
        tv_overs = view.findViewById(R.id.tv_overs);
        tv_toss = view.findViewById(R.id.tv_toss);
        tv_startdate = view.findViewById(R.id.tv_startdate);
        tv_ground = view.findViewById(R.id.tv_ground);

        tv_oppTeam = view.findViewById(R.id.textview_oppositeTeam);
        tv_oppCount = view.findViewById(R.id.textview_oppositeCount);

        RLayout_viewFirstTeam = view.findViewById(R.id.RLayout_viewFirstTeam);
        RLayout_viewSecTeam = view.findViewById(R.id.RLayout_viewSecTeam);
        RLayout_viewOpposite = view.findViewById(R.id.RLayout_viewOpposite);

        // Fill the screen and the squad lists first, then attach the listeners that send those
        // lists.
        showOnScreen();
        showSquadA_clicked();
        showSquadB_clicked();
        return view;
    }

    /**
     * Can be called again later; each call rebuilds the lists from the current static match state.
     */
    public void showOnScreen(){
        // If the layout has not been bound yet, nothing is set, including the squad lists and
        // captains.
        if(tv_batFirstTeam!=null){
            //internal match: show both team names
            if (LiveMatch_InternalActivity.MatchType.equals("Internal Match")){
                tv_batFirstTeam.setText(LiveMatch_InternalActivity.getFormated_teamname(LiveMatch_InternalActivity.BatFirst));
                tv_batSecTeam.setText(LiveMatch_InternalActivity.getFormated_teamname(LiveMatch_InternalActivity.BatSecond));
                RLayout_viewOpposite.setVisibility(View.GONE);
            }
            else{
                //our team goes in the first block, the opposite team in the other
                if (LiveMatch_InternalActivity.BatFirst.equals("Our Team")){
                    tv_batFirstTeam.setText(LiveMatch_InternalActivity.getFormated_teamname(LiveMatch_InternalActivity.BatFirst));
                    tv_oppTeam.setText(LiveMatch_InternalActivity.getFormated_teamname(LiveMatch_InternalActivity.BatSecond));
                }
                else{
                    tv_batFirstTeam.setText(LiveMatch_InternalActivity.getFormated_teamname(LiveMatch_InternalActivity.BatSecond));
                    tv_oppTeam.setText(LiveMatch_InternalActivity.getFormated_teamname(LiveMatch_InternalActivity.BatFirst));
                }
                // For example, a count of 11 is shown as "11 players".
                tv_oppCount.setText(LiveMatch_InternalActivity.ext_plCount+" players");
                // Non-internal matches hide the second-team block, so its squad listener cannot be
                // reached.
                RLayout_viewSecTeam.setVisibility(View.GONE);
            }
            tv_mnum.setText(LiveMatch_InternalActivity.MatchNumber);
            tv_mtype.setText(LiveMatch_InternalActivity.MatchType);
            // String concatenation turns TotalOvers into text whatever its type.
            tv_overs.setText(""+LiveMatch_InternalActivity.TotalOvers);
            // Reads as, for example, "Team A opt to bat".
            tv_toss.setText(LiveMatch_InternalActivity.TossWinTeam+" opt to "+LiveMatch_InternalActivity.toss_optTo);
            tv_startdate.setText(LiveMatch_InternalActivity.MatchStartDate);
            tv_ground.setText(LiveMatch_InternalActivity.Ground);

            // Fresh lists on every call, so repeated calls do not append duplicate players.
            FI_squad = new ArrayList<String>();
            arrList_FI_names = new ArrayList<String>();
            arrList_FI_roles = new ArrayList<String>();
            arrList_FI_thumbs = new ArrayList<String>();
            SI_squad = new ArrayList<String>();
            arrList_SI_names = new ArrayList<String>();
            arrList_SI_roles = new ArrayList<String>();
            arrList_SI_thumbs = new ArrayList<String>();
            //get firstbat data from appropriate squad
            if (LiveMatch_InternalActivity.BatFirst.equals("Team A")) {
                for (int p = 0; p < LiveMatch_InternalActivity.arrList_TeamA_squad.size(); p++) {
                    String id = LiveMatch_InternalActivity.arrList_TeamA_squad.get(p);
                    FI_squad.add(id);
                    // Each id is looked up for name, role and image in the same pass, which keeps
                    // the four lists the same length and order.
                    arrList_FI_names.add(navAct.getPlayername(id));
                    arrList_FI_roles.add(navAct.getPlayerRole(id));
                    arrList_FI_thumbs.add(navAct.getPlayerImage(id));
                }
                for (int p = 0; p < LiveMatch_InternalActivity.arrList_TeamB_squad.size(); p++) {
                    String id = LiveMatch_InternalActivity.arrList_TeamB_squad.get(p);
                    SI_squad.add(id);
                    arrList_SI_names.add(navAct.getPlayername(id));
                    arrList_SI_roles.add(navAct.getPlayerRole(id));
                    arrList_SI_thumbs.add(navAct.getPlayerImage(id));
                }
                // Captain and keeper follow the same A/B assignment as the squads, so FI and SI
                // stay consistent.
                FI_Captain = LiveMatch_InternalActivity.Team_A_Captain;
                FI_keeper = LiveMatch_InternalActivity.Team_A_keeper;
                SI_Captain = LiveMatch_InternalActivity.Team_B_Captain;
                SI_keeper = LiveMatch_InternalActivity.Team_B_keeper;

            } else {
                // Mirror of the branch above with Team B batting first.
                for (int p = 0; p < LiveMatch_InternalActivity.arrList_TeamB_squad.size(); p++) {
                    String id = LiveMatch_InternalActivity.arrList_TeamB_squad.get(p);
                    FI_squad.add(id);
                    arrList_FI_names.add(navAct.getPlayername(id));
                    arrList_FI_roles.add(navAct.getPlayerRole(id));
                    arrList_FI_thumbs.add(navAct.getPlayerImage(id));
                }
                for (int p = 0; p < LiveMatch_InternalActivity.arrList_TeamA_squad.size(); p++) {
                    String id = LiveMatch_InternalActivity.arrList_TeamA_squad.get(p);
                    SI_squad.add(id);
                    arrList_SI_names.add(navAct.getPlayername(id));
                    arrList_SI_roles.add(navAct.getPlayerRole(id));
                    arrList_SI_thumbs.add(navAct.getPlayerImage(id));
                }
                // Team B is batting first here, so its captain and keeper become FI and Team A's
                // become SI.
                FI_Captain = LiveMatch_InternalActivity.Team_B_Captain;
                FI_keeper = LiveMatch_InternalActivity.Team_B_keeper;
                SI_Captain = LiveMatch_InternalActivity.Team_A_Captain;
                SI_keeper = LiveMatch_InternalActivity.Team_A_keeper;

            }
        }
    }

    /**
     * Opens the squad screen focused on the side batting first; both sides' data is sent either
     * way.
     */
    private void showSquadA_clicked() {
        RLayout_viewFirstTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getContext(), ViewSquadActivity.class);
                i.putExtra("arrList_FI_squad_ids", FI_squad);
                i.putExtra("arrList_FI_squad_names", arrList_FI_names);
                i.putExtra("arrList_FI_squad_roles", arrList_FI_roles);
                i.putExtra("arrList_FI_squad_thumbs", arrList_FI_thumbs);
                i.putExtra("FI_captain", FI_Captain);
                i.putExtra("FI_keeper", FI_keeper);
                // The team name is recomputed from BatFirst at tap time rather than taken from the
                // lists.
                i.putExtra("FI_teamname", liveAct.getFormated_teamname(liveAct.BatFirst));

                i.putExtra("arrList_SI_squad_ids", SI_squad);
                i.putExtra("arrList_SI_squad_names", arrList_SI_names);
                i.putExtra("arrList_SI_squad_roles", arrList_SI_roles);
                i.putExtra("arrList_SI_squad_thumbs", arrList_SI_thumbs);
                i.putExtra("SI_captain", SI_Captain);
                i.putExtra("SI_keeper", SI_keeper);
                i.putExtra("SI_teamname", liveAct.getFormated_teamname(liveAct.BatSecond));
                i.putExtra("MatchType", liveAct.MatchType);
                i.putExtra("MatchNum", liveAct.MatchNumber);
                i.putExtra("Overs", ""+liveAct.TotalOvers);
                // showSquad tells ViewSquadActivity which side to show; the rest of the payload
                // matches the other listener.
                i.putExtra("showSquad", "BatFirst");
                i.putExtra("callingFrom", "ViewCompletedMatchActivity");

                // The transition override is applied right after starting the activity so the new
                // screen slides in from the right.
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }
    /**
     * Same payload as the first-team listener, with only showSquad and callingFrom changed.
     */
    private void showSquadB_clicked() {
        RLayout_viewSecTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getContext(), ViewSquadActivity.class);
                i.putExtra("arrList_FI_squad_ids", FI_squad);
                i.putExtra("arrList_FI_squad_names", arrList_FI_names);
                i.putExtra("arrList_FI_squad_roles", arrList_FI_roles);
                i.putExtra("arrList_FI_squad_thumbs", arrList_FI_thumbs);
                i.putExtra("FI_captain", FI_Captain);
                i.putExtra("FI_keeper", FI_keeper);
                // FI and SI names still follow batting order, not which block was tapped.
                i.putExtra("FI_teamname", liveAct.getFormated_teamname(liveAct.BatFirst));

                i.putExtra("arrList_SI_squad_ids", SI_squad);
                i.putExtra("arrList_SI_squad_names", arrList_SI_names);
                i.putExtra("arrList_SI_squad_roles", arrList_SI_roles);
                i.putExtra("arrList_SI_squad_thumbs", arrList_SI_thumbs);
                i.putExtra("SI_captain", SI_Captain);
                i.putExtra("SI_keeper", SI_keeper);
                i.putExtra("SI_teamname", liveAct.getFormated_teamname(liveAct.BatSecond));
                i.putExtra("MatchType", liveAct.MatchType);
                i.putExtra("MatchNum", liveAct.MatchNumber);
                i.putExtra("Overs", ""+liveAct.TotalOvers);
                // Selects the side batting second in the squad screen.
                i.putExtra("showSquad", "BatSecond");
                i.putExtra("callingFrom", "LiveMatchActivity");

                // Same slide transition as the first-team listener.
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });
    }



}
