/*
 * Shows the info panel for an external live match: the batting order, opposition player count,
 * match number, type, overs, toss, start date and ground, all read from a
 * LiveMatch_ExternalActivity instance. The second team's row is hidden. Tapping the first team's
 * row builds player lists for our squad and opens ViewSquadActivity on its first tab. onStart
 * calls showOnScreen, so the text is refreshed each time the fragment becomes visible.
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

public class LiveExternalMatchInfoFragment extends Fragment {
    LiveMatch_ExternalActivity liveAct;
    GroupActivity navAct;
    TextView tv_batFirstTeam, tv_batSecTeam, tv_mnum, tv_mtype, tv_overs, tv_toss, tv_startdate, tv_ground, tv_oppTeam, tv_oppCount;
    RelativeLayout RLayout_viewOpposite, RLayout_viewFirstTeam;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the internal-match info layout; the second-team row that this screen does not use
        // is hidden below.
        View view = inflater.inflate(R.layout.fragment_live_internal_match_info, container, false);

        // Both objects are constructed here, not taken from running screens. Every value shown or
        // passed on below is read through them.
        liveAct =new LiveMatch_ExternalActivity();
        navAct=new GroupActivity();


        tv_batFirstTeam=(TextView)view.findViewById(R.id.textview_batfirst);
        tv_batSecTeam=(TextView)view.findViewById(R.id.textview_batsec);
        tv_mnum=(TextView)view.findViewById(R.id.textview_matchnum);
        tv_mtype=(TextView)view.findViewById(R.id.textview_mtype);
        tv_overs=(TextView)view.findViewById(R.id.tv_overs);
        tv_toss=(TextView)view.findViewById(R.id.tv_toss);
        tv_startdate=(TextView)view.findViewById(R.id.tv_startdate);
        tv_ground=(TextView)view.findViewById(R.id.tv_ground);

        tv_oppTeam=(TextView)view.findViewById(R.id.textview_oppositeTeam);
        tv_oppCount=(TextView)view.findViewById(R.id.textview_oppositeCount);
        RLayout_viewFirstTeam=(RelativeLayout)view.findViewById(R.id.RLayout_viewFirstTeam);
        RLayout_viewOpposite=(RelativeLayout)view.findViewById(R.id.RLayout_viewOpposite);


        RelativeLayout RLayout_viewSecTeam=(RelativeLayout)view.findViewById(R.id.RLayout_viewSecTeam);
        RLayout_viewSecTeam.setVisibility(View.GONE);



        RLayout_viewFirstTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Four parallel lists are built so that index i of each describes the same player.
                // ViewSquadActivity reads them as its FI lists.
                ArrayList<String> arrList_our_squad_ids = new ArrayList<>();
                ArrayList<String> arrList_our_squad_names = new ArrayList<>();
                ArrayList<String> arrList_our_squad_roles = new ArrayList<>();
                ArrayList<String> arrList_our_squad_thumbs = new ArrayList<>();

                //set arrays
                for (int i=0; i< liveAct.arrList_our_squad.size(); i++) {
                    String playerid= liveAct.arrList_our_squad.get(i);
                    arrList_our_squad_ids.add(playerid);
                    arrList_our_squad_names.add(navAct.getPlayername(playerid));
                    arrList_our_squad_roles.add(navAct.getPlayerRole(playerid));
                    arrList_our_squad_thumbs.add(navAct.getPlayerImage(playerid));
                }


                Intent intent=new Intent(getContext(), ViewSquadActivity.class);

                intent.putExtra("arrList_FI_squad_ids",arrList_our_squad_ids);
                intent.putExtra("arrList_FI_squad_names",arrList_our_squad_names);
                intent.putExtra("arrList_FI_squad_roles",arrList_our_squad_roles);
                intent.putExtra("arrList_FI_squad_thumbs",arrList_our_squad_thumbs);

                intent.putExtra("FI_captain", liveAct.our_Captain);
                intent.putExtra("FI_keeper", liveAct.our_keeper);
                intent.putExtra("FI_teamname", liveAct.our_teamname);

                // ViewSquadActivity adds its second tab only for "Internal Match". For other match
                // types it shows just this squad, and "BatFirst" keeps it on tab 0.
                intent.putExtra("MatchType",liveAct.MatchType);
                intent.putExtra("MatchNum",liveAct.MatchNumber);
                // Concatenating with "" turns TotalOvers into a String, which ViewSquadActivity
                // reads with getString("Overs").
                intent.putExtra("Overs",""+liveAct.TotalOvers);

                String bat_first="BatFirst";
                String prev="ViewCompletedMatchActivity";

                intent.putExtra("showSquad",bat_first);

                intent.putExtra("callingFrom",prev);

                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        showOnScreen();
    }

    /**
     * Public and guarded, so a call made before onCreateView has bound the views does nothing
     * instead of writing to null TextViews.
     */
    public void showOnScreen() {
        if (tv_batFirstTeam != null) {

            // When BatFirst is "Our Team", the first row shows BatFirst and the opposition row
            // shows BatSecond. Any other value swaps them, so the first row shows BatSecond.
            // BatFirst must be non-null.
            if (liveAct.BatFirst.equals("Our Team")) {
                tv_batFirstTeam.setText(liveAct.getFormated_teamname(liveAct.BatFirst));
                tv_oppTeam.setText(liveAct.getFormated_teamname(liveAct.BatSecond));
            }
            else {
                tv_batFirstTeam.setText(liveAct.getFormated_teamname(liveAct.BatSecond));
                tv_oppTeam.setText(liveAct.getFormated_teamname(liveAct.BatFirst));
            }
            // For example, an ext_plCount of 11 shows "11 players".
            tv_oppCount.setText(liveAct.ext_plCount+" players");

            tv_mnum.setText(liveAct.MatchNumber);
            tv_mtype.setText(liveAct.MatchType);
            tv_overs.setText(""+liveAct.TotalOvers);

            // TossWinTeam and toss_optTo are joined into one sentence. For example, "Tigers" and
            // "bat" give "Tigers opt to bat".
            tv_toss.setText(liveAct.TossWinTeam+" opt to "+liveAct.toss_optTo);

            tv_startdate.setText(liveAct.MatchStartDate);
            tv_ground.setText(liveAct.Ground);
        }
    }
}
