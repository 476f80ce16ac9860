/*
 * Shows the summary of one completed match: the batting teams, match number, type, overs, toss,
 * winner, dates and ground, read from fields of a ViewCompletedMatchActivity instance. For each
 * innings squad it builds three lists of player names, roles and thumbnails, looked up by player
 * ID through a GroupActivity instance. Tapping a team row opens ViewSquadActivity with those lists
 * and the captain, keeper and team name in the Intent. Internal matches show both team rows and
 * hide the opponent row; other matches hide the second-team row and show the opponent name and
 * player count instead.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.util.ArrayList;

public class ViewMatchInfoFragment extends Fragment {

    /**
     * Both are created fresh in onCreateView and then only read from, as the sources of match
     * details and player lookups.
     */
    public ViewCompletedMatchActivity actView;
    public GroupActivity navAct;
    TextView tv_batFirstTeam,tv_batSecTeam,tv_mnum,tv_mtype,tv_overs,tv_toss,tv_winner,tv_startdate,tv_enddate,tv_ground,
            tv_oppTeam,tv_oppCount;
    /**
     * Clickable rows: the first and second rows open the squad screen, and the opposite row is
     * shown only for non-internal matches.
     */
    RelativeLayout RLayout_viewFirstTeam,RLayout_viewSecTeam,RLayout_viewOpposite;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_view_match_info, container, false);

        actView = new ViewCompletedMatchActivity();
        navAct = new GroupActivity();

        //Initializing the views
        tv_batFirstTeam = (TextView) view.findViewById(R.id.textview_batfirst);
        tv_batSecTeam = (TextView) view.findViewById(R.id.textview_batsec);
        tv_mnum = (TextView) view.findViewById(R.id.textview_matchnum);
        tv_mtype = (TextView) view.findViewById(R.id.textview_mtype);
        tv_overs = (TextView) view.findViewById(R.id.tv_overs);
        tv_toss = (TextView) view.findViewById(R.id.tv_toss);
        tv_winner = (TextView) view.findViewById(R.id.tv_winner);
        tv_startdate = (TextView) view.findViewById(R.id.tv_startdate);
        tv_enddate = (TextView) view.findViewById(R.id.tv_enddate);
        tv_ground = (TextView) view.findViewById(R.id.tv_ground);
        tv_oppTeam = (TextView) view.findViewById(R.id.textview_oppositeTeam);
        tv_oppCount = (TextView)view.findViewById(R.id.textview_oppositeCount);

        RLayout_viewFirstTeam = (RelativeLayout)view.findViewById(R.id.RLayout_viewFirstTeam);
        RLayout_viewSecTeam = (RelativeLayout)view.findViewById(R.id.RLayout_viewSecTeam);
        RLayout_viewOpposite = (RelativeLayout)view.findViewById(R.id.RLayout_viewOpposite);

        // An internal match has both squads from the group, so both team names are shown in their
        // own rows. Any other type shows a single group team against an opponent, so the second
        // row is hidden.
        if(actView.MatchType.equals("Internal Match")){
            tv_batFirstTeam.setText(actView.getFormated_teamname("BatFirst"));
            tv_batSecTeam.setText(actView.getFormated_teamname("BatSecond"));
            RLayout_viewOpposite.setVisibility(View.GONE);
        }else{
            // When our team batted second, the two labels are swapped, so tv_batFirstTeam always
            // holds our team's name and tv_oppTeam the opponent's. For example, with BatFirst
            // "Their XI", the "BatSecond" name goes into our row.
            if(actView.BatFirst.equals("Our Team")){
                tv_batFirstTeam.setText(actView.getFormated_teamname("BatFirst"));
                tv_oppTeam.setText(actView.getFormated_teamname("BatSecond"));
            }
            else {
                tv_batFirstTeam.setText(actView.getFormated_teamname("BatSecond"));
                tv_oppTeam.setText(actView.getFormated_teamname("BatFirst"));
            }
            // Only a player count is shown for the opponent, because it has no squad list here.
            // For example, an ext_plCount of 11 shows "11 players".
            tv_oppCount.setText(actView.ext_plCount + " players");
            RLayout_viewSecTeam.setVisibility(View.GONE);
        }


        tv_mnum.setText(actView.MatchNumber);
        tv_mtype.setText(actView.MatchType);
        // Concatenating with an empty string turns the overs value into text, because a numeric
        // argument to setText is taken as a resource ID.
        tv_overs.setText(""+actView.TotalOvers);
        // Builds a sentence such as "Tigers opt to bat" from the toss winner and their choice.
        tv_toss.setText(actView.TossWinTeam + " opt to " + actView.toss_optTo);
        tv_winner.setText(actView.Winner);
        tv_startdate.setText(actView.MatchStartDate);
        tv_enddate.setText(actView.MatchEndDate);
        tv_ground.setText(actView.Ground);


        //First innings squad
        final ArrayList<String> arrList_FI_names = new ArrayList<>();
        final ArrayList<String> arrList_FI_roles = new ArrayList<>();
        final ArrayList<String> arrList_FI_thumbs = new ArrayList<>();


        // Each ID is looked up three times, once each for its name, role and image. An empty squad
        // leaves all three lists empty.
        for(int fiIndex = 0; fiIndex < actView.FI_squad.size(); fiIndex++){
            String ID = actView.FI_squad.get(fiIndex);
            arrList_FI_names.add(navAct.getPlayername(ID));
            arrList_FI_roles.add(navAct.getPlayerRole(ID));
            arrList_FI_thumbs.add(navAct.getPlayerImage(ID));
        }

        //Second innings squad
        final ArrayList<String> arrList_SI_names = new ArrayList<>();
        final ArrayList<String> arrList_SI_roles = new ArrayList<>();
        final ArrayList<String> arrList_SI_thumbs = new ArrayList<>();


        // Builds the same aligned name, role and thumbnail lists for the second-innings squad.
        for(int siIndex = 0; siIndex < actView.SI_squad.size(); siIndex++){
            String ID = actView.SI_squad.get(siIndex);
            arrList_SI_names.add(navAct.getPlayername(ID));
            arrList_SI_roles.add(navAct.getPlayerRole(ID));
            arrList_SI_thumbs.add(navAct.getPlayerImage(ID));
        }

        // Builds the Intent at tap time from the lists prepared above. The lists are final so that
        // this listener can capture them.
        RLayout_viewFirstTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ViewSquadActivity.class);

                // For internal matches both squads are sent, so the squad screen can switch
                // between teams.
                if(actView.MatchType.equals("Internal Match")){

                    intent.putExtra("arrList_FI_squad_ids",actView.FI_squad);
                    intent.putExtra("arrList_FI_squad_names",arrList_FI_names);
                    intent.putExtra("arrList_FI_squad_roles",arrList_FI_roles);
                    intent.putExtra("arrList_FI_squad_thumbs",arrList_FI_thumbs);
                    intent.putExtra("FI_captain",actView.FI_Captain);
                    intent.putExtra("FI_keeper",actView.FI_keeper);
                    intent.putExtra("FI_teamname",actView.FI_customTeamname);


                    intent.putExtra("arrList_SI_squad_ids",actView.SI_squad);
                    intent.putExtra("arrList_SI_squad_names",arrList_SI_names);
                    intent.putExtra("arrList_SI_squad_roles",arrList_SI_roles);
                    intent.putExtra("arrList_SI_squad_thumbs",arrList_SI_thumbs);
                    intent.putExtra("SI_captain",actView.SI_Captain);
                    intent.putExtra("SI_keeper",actView.SI_keeper);
                    intent.putExtra("SI_teamname",actView.SI_customTeamname);

                }else{

                    // In non-internal matches only our team's squad is sent, always under the FI_
                    // keys. When our team batted second, the SI data is sent in those FI slots,
                    // matching the swap made for the row labels above.
                    if(actView.BatFirst.equals("Our Team")){

                        intent.putExtra("arrList_FI_squad_ids",actView.FI_squad);
                        intent.putExtra("arrList_FI_squad_names",arrList_FI_names);
                        intent.putExtra("arrList_FI_squad_roles",arrList_FI_roles);
                        intent.putExtra("arrList_FI_squad_thumbs",arrList_FI_thumbs);
                        intent.putExtra("FI_captain",actView.FI_Captain);
                        intent.putExtra("FI_keeper",actView.FI_keeper);
                        intent.putExtra("FI_teamname",actView.FI_customTeamname);

                    }else{

                        intent.putExtra("arrList_FI_squad_ids",actView.SI_squad);
                        intent.putExtra("arrList_FI_squad_names",arrList_SI_names);
                        intent.putExtra("arrList_FI_squad_roles",arrList_SI_roles);
                        intent.putExtra("arrList_FI_squad_thumbs",arrList_SI_thumbs);
                        intent.putExtra("FI_captain",actView.SI_Captain);
                        intent.putExtra("FI_keeper",actView.SI_keeper);
                        intent.putExtra("FI_teamname",actView.SI_customTeamname);

                    }
                }

                // These shared extras tell the squad screen which match it shows and which squad
                // to open first. matchid is sent only from this first-team handler.
                intent.putExtra("MatchType", actView.MatchType);
                intent.putExtra("MatchNum",actView.MatchNumber);
                intent.putExtra("matchid",actView.MatchId);
                intent.putExtra("Overs", actView.TotalOvers + "");
                intent.putExtra("showSquad", "BatFirst");
                intent.putExtra("callingFrom","ViewCompletedMatchActivity");
                startActivity(intent);
                // Replaces the default activity transition with a slide from the right, and must
                // follow startActivity to apply to that launch.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // This row is visible only for internal matches, so it always sends both squads without
        // checking the batting order.
        RLayout_viewSecTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ViewSquadActivity.class);

                    intent.putExtra("arrList_FI_squad_ids",actView.FI_squad);
                    intent.putExtra("arrList_FI_squad_names",arrList_FI_names);
                    intent.putExtra("arrList_FI_squad_roles",arrList_FI_roles);
                    intent.putExtra("arrList_FI_squad_thumbs",arrList_FI_thumbs);
                    intent.putExtra("FI_captain",actView.FI_Captain);
                    intent.putExtra("FI_keeper",actView.FI_keeper);
                    intent.putExtra("FI_teamname",actView.FI_customTeamname);


                    intent.putExtra("arrList_SI_squad_ids",actView.SI_squad);
                    intent.putExtra("arrList_SI_squad_names",arrList_SI_names);
                    intent.putExtra("arrList_SI_squad_roles",arrList_SI_roles);
                    intent.putExtra("arrList_SI_squad_thumbs",arrList_SI_thumbs);
                    intent.putExtra("SI_captain",actView.SI_Captain);
                    intent.putExtra("SI_keeper",actView.SI_keeper);
                    intent.putExtra("SI_teamname",actView.SI_customTeamname);



                intent.putExtra("MatchType", actView.MatchType);
                intent.putExtra("MatchNum",actView.MatchNumber);
                intent.putExtra("Overs", actView.TotalOvers + "");
                // Opens the squad screen on the second batting team, while the same data as the
                // first-team row is sent.
                intent.putExtra("showSquad", "BatSecond");
                intent.putExtra("callingFrom","ViewCompletedMatchActivity");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // The inflated layout is returned to the fragment manager. It was inflated without
        // attaching to the container, and the fragment attaches it.
        return view;
    }
}
