/*
 * Shows the summary of a live tournament match (the two teams, match number, state, overs, toss
 * result and start date) and lets the user open a squad screen for either team. When the view is
 * created, it turns the squad id lists held statically by LiveMatchTourActivity into parallel
 * name, role, thumbnail, status and number lists through TournamentActivity lookups. Both team
 * panels start ViewSquadActivity with the same squad extras, and only the showSquad and
 * callingFrom values differ. The text is filled in by showOnScreen on every onStart, from match
 * values read through liveAct and trAct.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Live;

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
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import java.util.ArrayList;

public class LiveMatchInfoTourFragment extends Fragment {

    TextView tv_batFirstTeam;
    TextView tv_batSecTeam;
    TextView tv_mnum;
    TextView tv_matchstate;
    TextView tv_overs;
    TextView tv_toss;
    TextView tv_startdate;

    RelativeLayout RLayout_viewFirstTeam;
    RelativeLayout RLayout_viewSecTeam;

    /**
     * The team ids, season, match number, overs, state, toss and start date shown here are all
     * read through this object, and team names through trAct.
     */
    LiveMatchTourActivity liveAct = new LiveMatchTourActivity();
    TournamentActivity trAct = new TournamentActivity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_match_info, container, false);

        tv_batFirstTeam = view.findViewById(R.id.textview_batfirst);
        tv_batSecTeam = view.findViewById(R.id.textview_batsec);
        tv_mnum = view.findViewById(R.id.textview_matchnum);
        tv_matchstate = view.findViewById(R.id.textview_mtype);
        tv_overs = view.findViewById(R.id.tv_overs);
        tv_toss = view.findViewById(R.id.tv_toss);
        tv_startdate = view.findViewById(R.id.tv_startdate);

        RLayout_viewFirstTeam = view.findViewById(R.id.RLayout_viewFirstTeam);
        RLayout_viewSecTeam = view.findViewById(R.id.RLayout_viewSecTeam);

        // This panel is looked up only to be hidden, so it never shows on this screen.
        RelativeLayout RLayout_viewOpposite = view.findViewById(R.id.RLayout_viewOpposite);
        RLayout_viewOpposite.setVisibility(View.GONE);

        // The five lists for each team are parallel, so index i in each one describes squad id i.
        // They are built once, here, and captured by both click handlers, so a squad change after
        // the view is created only shows once the view is created again.
        final ArrayList arrList_FI_names = new ArrayList();
        final ArrayList arrList_FI_roles = new ArrayList();
        final ArrayList arrList_FI_thumbs = new ArrayList();
        final ArrayList arrList_FI_status = new ArrayList();
        final ArrayList arrList_FI_number = new ArrayList();
        for (int i = 0; i < LiveMatchTourActivity.arrList_batFirst_squad.size(); i++) {
            arrList_FI_names.add(TournamentActivity.getPlayername(LiveMatchTourActivity.arrList_batFirst_squad.get(i)));
            arrList_FI_roles.add(TournamentActivity.getRolePlayer(LiveMatchTourActivity.arrList_batFirst_squad.get(i)));
            arrList_FI_thumbs.add(TournamentActivity.getPlayerImage(LiveMatchTourActivity.arrList_batFirst_squad.get(i)));
            // Every player gets status "yes" and number "-", so the squad screen gets no real
            // value for either field from here.
            arrList_FI_status.add("yes");
            arrList_FI_number.add("-");
        }

        final ArrayList arrList_SI_names = new ArrayList();
        final ArrayList arrList_SI_roles = new ArrayList();
        final ArrayList arrList_SI_thumbs = new ArrayList();
        final ArrayList arrList_SI_status = new ArrayList();
        final ArrayList arrList_SI_number = new ArrayList();
        for (int i = 0; i < LiveMatchTourActivity.arrList_batSec_squad.size(); i++) {
            arrList_SI_names.add(TournamentActivity.getPlayername(LiveMatchTourActivity.arrList_batSec_squad.get(i)));
            arrList_SI_roles.add(TournamentActivity.getRolePlayer(LiveMatchTourActivity.arrList_batSec_squad.get(i)));
            arrList_SI_thumbs.add(TournamentActivity.getPlayerImage(LiveMatchTourActivity.arrList_batSec_squad.get(i)));
            arrList_SI_status.add("yes");
            arrList_SI_number.add("-");
        }

        // Sends both teams' lists, captains, team names and match details, so the squad screen has
        // everything it needs for either side. showSquad "BatFirst" picks the team shown first.
        RLayout_viewFirstTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ViewSquadActivity.class);

                intent.putExtra("arrList_FI_squad_ids", LiveMatchTourActivity.arrList_batFirst_squad);
                intent.putExtra("arrList_FI_squad_names", arrList_FI_names);
                intent.putExtra("arrList_FI_squad_roles", arrList_FI_roles);
                intent.putExtra("arrList_FI_squad_thumbs", arrList_FI_thumbs);
                intent.putExtra("arrList_FI_squad_status", arrList_FI_status);
                intent.putExtra("arrList_FI_squad_number", arrList_FI_number);
                // The captain is looked up by team id and season, so the same team can give a
                // different captain in another season.
                intent.putExtra("FI_captain", TournamentActivity.getTeamCaptain(liveAct.BatFirstId, liveAct.season));
                intent.putExtra("FI_keeper", "-");
                intent.putExtra("FI_teamname", trAct.getTeamname(liveAct.BatFirstId));

                intent.putExtra("arrList_SI_squad_ids", LiveMatchTourActivity.arrList_batSec_squad);
                intent.putExtra("arrList_SI_squad_names", arrList_SI_names);
                intent.putExtra("arrList_SI_squad_roles", arrList_SI_roles);
                intent.putExtra("arrList_SI_squad_thumbs", arrList_SI_thumbs);
                intent.putExtra("arrList_SI_squad_status", arrList_SI_status);
                intent.putExtra("arrList_SI_squad_number", arrList_SI_number);
                intent.putExtra("SI_captain", TournamentActivity.getTeamCaptain(liveAct.BatSecondId, liveAct.season));
                intent.putExtra("SI_keeper", "-");
                intent.putExtra("SI_teamname", trAct.getTeamname(liveAct.BatSecondId));

                intent.putExtra("MatchType", "Internal Match");
                intent.putExtra("matchid", liveAct.MatchId);
                // The number is sent with a prefix, e.g. MatchNumber 7 becomes "Match No. 7".
                intent.putExtra("MatchNum", "Match No. "+ liveAct.MatchNumber);
                // Concatenating with "" turns the overs into a String extra, e.g. 20 becomes "20".
                intent.putExtra("Overs", ""+ liveAct.TotalOvers);
                intent.putExtra("showSquad","BatFirst");

                intent.putExtra("callingFrom", "ViewCompletedMatchActivity");

                // The transition is overridden after startActivity so the squad screen slides in
                // from the right and this one slides out to the left.
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Same extras as the first panel except showSquad "BatSecond", which makes the squad
        // screen show the second-batting team.
        RLayout_viewSecTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ViewSquadActivity.class);

                intent.putExtra("arrList_FI_squad_ids", LiveMatchTourActivity.arrList_batFirst_squad);
                intent.putExtra("arrList_FI_squad_names", arrList_FI_names);
                intent.putExtra("arrList_FI_squad_roles", arrList_FI_roles);
                intent.putExtra("arrList_FI_squad_thumbs", arrList_FI_thumbs);
                intent.putExtra("arrList_FI_squad_status", arrList_FI_status);
                intent.putExtra("arrList_FI_squad_number", arrList_FI_number);
                intent.putExtra("FI_captain", TournamentActivity.getTeamCaptain(liveAct.BatFirstId, liveAct.season));
                intent.putExtra("FI_keeper", "-");
                intent.putExtra("FI_teamname", trAct.getTeamname(liveAct.BatFirstId));

                intent.putExtra("arrList_SI_squad_ids", LiveMatchTourActivity.arrList_batSec_squad);
                intent.putExtra("arrList_SI_squad_names", arrList_SI_names);
                intent.putExtra("arrList_SI_squad_roles", arrList_SI_roles);
                intent.putExtra("arrList_SI_squad_thumbs", arrList_SI_thumbs);
                intent.putExtra("arrList_SI_squad_status", arrList_SI_status);
                intent.putExtra("arrList_SI_squad_number", arrList_SI_number);
                intent.putExtra("SI_captain", TournamentActivity.getTeamCaptain(liveAct.BatSecondId, liveAct.season));
                intent.putExtra("SI_keeper", "-");
                intent.putExtra("SI_teamname", trAct.getTeamname(liveAct.BatSecondId));

                intent.putExtra("MatchType", "Internal Match");
                intent.putExtra("matchid", liveAct.MatchId);
                intent.putExtra("MatchNum", "Match No. "+ liveAct.MatchNumber);
                intent.putExtra("Overs", ""+ liveAct.TotalOvers);
                intent.putExtra("showSquad","BatSecond");

                // callingFrom tells the squad screen which caller it came from, and it is set
                // differently here than in the first team's handler.
                intent.putExtra("callingFrom", "LiveMatchActivity");

                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        // The text is refreshed on every start, not only on creation, so coming back from the
        // squad screen shows the current match values again.
        super.onStart();
        showOnScreen();
    }

    /**
     * Fills every TextView from the current match values and can be called again at any time to
     * refresh them.
     */
    public void showOnScreen() {
        // Before onCreateView has run, the views are still null and the call does nothing. Only
        // the first view is checked because onCreateView assigns all seven together.
        if (tv_batFirstTeam != null) {
            // Team ids become display names through trAct, and so do the toss winner's name below.
            tv_batFirstTeam.setText(trAct.getTeamname(liveAct.BatFirstId));
            tv_batSecTeam.setText(trAct.getTeamname(liveAct.BatSecondId));

            tv_mnum.setText(liveAct.MatchNumber);
            tv_matchstate.setText(liveAct.MatchState);
            // Concatenating with "" turns the overs into text, so setText receives a String.
            tv_overs.setText(""+ liveAct.TotalOvers);
            // Joins the toss winner's name and choice, e.g. a winner named Tigers and a toss_optTo
            // of bat give "Tigers opt to bat".
            tv_toss.setText(trAct.getTeamname(liveAct.TossWinTeamId) + " opt to " +liveAct.toss_optTo);
            tv_startdate.setText(liveAct.MatchStartDate);
        }
    } //showOnScreen
}
