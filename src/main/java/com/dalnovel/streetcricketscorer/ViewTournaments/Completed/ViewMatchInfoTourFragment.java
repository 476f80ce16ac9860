/*
 * Shows the details of a completed tournament match and lets the user open either team's squad.
 * When the view is created, it reads the match values from the actView fields and turns team and
 * player ids into names through tract. It then builds parallel lists of names, roles, images,
 * status and numbers for the first-innings and second-innings squads. Both team panels open
 * ViewSquadActivity with the same set of extras. The only difference is the showSquad value, which
 * tells the activity which squad to show first.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Completed;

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

public class ViewMatchInfoTourFragment extends Fragment {

    /**
     * Every match value shown here is read from this object's fields when the view is created.
     */
    public ViewTourCompletedMatchActivity actView = new ViewTourCompletedMatchActivity();
    /**
     * Turns team and player ids into display names, roles and image references.
     */
    TournamentActivity tract=new TournamentActivity();
    TextView tv_batFirstTeam,tv_batSecTeam,tv_mnum,tv_matchstate,tv_overs,tv_toss,tv_winner,tv_startdate,tv_enddate;
    RelativeLayout RLayout_viewFirstTeam,RLayout_viewSecTeam;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_view_match_info, container, false);

        tv_batFirstTeam=rootView.findViewById(R.id.textview_batfirst);
        tv_batSecTeam=rootView.findViewById(R.id.textview_batsec);
        tv_mnum=rootView.findViewById(R.id.textview_matchnum);
        tv_matchstate=rootView.findViewById(R.id.textview_mtype);
        tv_overs=rootView.findViewById(R.id.tv_overs);
        tv_toss=rootView.findViewById(R.id.tv_toss);
        tv_winner=rootView.findViewById(R.id.tv_winner);
        tv_startdate=rootView.findViewById(R.id.tv_startdate);
        tv_enddate=rootView.findViewById(R.id.tv_enddate);
        TextView tv_type=rootView.findViewById(R.id.textView_type);
        // Replaces the layout's default label text for the match type row.
        tv_type.setText("Match State :   ");

        RelativeLayout RLgr=rootView.findViewById(R.id.RLgr);
        // This row and the opposite-team panel below are hidden, so they never appear on this
        // screen.
        RLgr.setVisibility(View.GONE);

        RLayout_viewFirstTeam=rootView.findViewById(R.id.RLayout_viewFirstTeam);
        RLayout_viewSecTeam=rootView.findViewById(R.id.RLayout_viewSecTeam);

        RelativeLayout RLayout_viewOpposite=rootView.findViewById(R.id.RLayout_viewOpposite);
        RLayout_viewOpposite.setVisibility(View.GONE);

        tv_batFirstTeam.setText(tract.getTeamname(actView.BatFirstId));
        tv_batSecTeam.setText(tract.getTeamname(actView.BatSecondId));
        tv_mnum.setText(actView.MatchNumber);
        tv_matchstate.setText(actView.MatchState);
        // Adding "" makes the overs a String, because TextView.setText(int) would treat an int as
        // a resource id.
        tv_overs.setText(actView.TotalOvers+"");
        // Builds the toss line from the toss winner's name, the literal " opt to " and toss_optTo.
        tv_toss.setText(tract.getTeamname(actView.TossWinTeamId)+" opt to "+actView.toss_optTo);
        tv_winner.setText(tract.getTeamname(actView.WinnerId));
        tv_startdate.setText(actView.MatchStartDate);
        tv_enddate.setText(actView.MatchEndDate);

        // These five lists are parallel: index i in each list describes the player with id
        // FI_squad.get(i).
        ArrayList<String> arrList_FI_names=new ArrayList<>();
        ArrayList<String> arrList_FI_roles=new ArrayList<>();
        ArrayList<String> arrList_FI_thumbs=new ArrayList<>();
        ArrayList<String> arrList_FI_status=new ArrayList<>();
        ArrayList<String> arrList_FI_number=new ArrayList<>();

        for(int i=0;i<actView.FI_squad.size();i++)
        {
            String pid=actView.FI_squad.get(i);

            arrList_FI_names.add(tract.getPlayername(pid));
            arrList_FI_roles.add(tract.getRolePlayer(pid));
            arrList_FI_thumbs.add(tract.getPlayerImage(pid));
            // Every player gets the same fixed status "yes" and the placeholder number "-".
            arrList_FI_status.add("yes");
            arrList_FI_number.add("-");
        }

        // These lists follow the same parallel layout as the first-innings lists, built from
        // SI_squad.
        ArrayList<String> arrList_SI_names=new ArrayList<>();
        ArrayList<String> arrList_SI_roles=new ArrayList<>();
        ArrayList<String> arrList_SI_thumbs=new ArrayList<>();
        ArrayList<String> arrList_SI_status=new ArrayList<>();
        ArrayList<String> arrList_SI_number=new ArrayList<>();

        for(int i=0;i<actView.SI_squad.size();i++)
        {
            String pid=actView.SI_squad.get(i);

            arrList_SI_names.add(tract.getPlayername(pid));
            arrList_SI_roles.add(tract.getRolePlayer(pid));
            arrList_SI_thumbs.add(tract.getPlayerImage(pid));
            arrList_SI_status.add("yes");
            arrList_SI_number.add("-");
        }

        // The click handler uses the lists built above, so the names, roles and images are the
        // ones looked up when the view was created.
        RLayout_viewFirstTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(getContext(), ViewSquadActivity.class);
                // The raw ids go in the same order as the name, role and image lists, so matching
                // indexes describe the same player.
                in.putExtra("arrList_FI_squad_ids",actView.FI_squad);
                in.putExtra("arrList_FI_squad_names",arrList_FI_names);
                in.putExtra("arrList_FI_squad_roles",arrList_FI_roles);
                in.putExtra("arrList_FI_squad_thumbs",arrList_FI_thumbs);
                in.putExtra("arrList_FI_squad_status",arrList_FI_status);
                in.putExtra("arrList_FI_squad_number",arrList_FI_number);
                in.putExtra("FI_captain",actView.FI_Captain);
                in.putExtra("FI_keeper",actView.FI_keeper);
                in.putExtra("FI_teamname",tract.getTeamname(actView.BatFirstId));

                in.putExtra("arrList_SI_squad_ids",actView.SI_squad);
                in.putExtra("arrList_SI_squad_names",arrList_SI_names);
                in.putExtra("arrList_SI_squad_roles",arrList_SI_roles);
                in.putExtra("arrList_SI_squad_thumbs",arrList_SI_thumbs);
                in.putExtra("arrList_SI_squad_status",arrList_SI_status);
                in.putExtra("arrList_SI_squad_number",arrList_SI_number);
                in.putExtra("SI_captain",actView.SI_Captain);
                in.putExtra("SI_keeper",actView.SI_keeper);
                in.putExtra("SI_teamname",tract.getTeamname(actView.BatSecondId));

                // The match type is always sent as "Internal Match", and the match number gets a
                // "Match No. " prefix.
                in.putExtra("MatchType","Internal Match");
                in.putExtra("MatchNum","Match No. "+actView.MatchNumber);
                in.putExtra("matchid",actView.MatchId);
                in.putExtra("Overs",actView.TotalOvers+"");
                // "BatFirst" asks the squad screen to open on the first-innings team.
                in.putExtra("showSquad","BatFirst");
                in.putExtra("callingFrom","ViewCompletedMatchActivity");

                startActivity(in);
                // This is called right after startActivity so the new screen slides in from the
                // right.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Sends exactly the same extras as the first-team handler, apart from showSquad.
        RLayout_viewSecTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(getContext(), ViewSquadActivity.class);
                in.putExtra("arrList_FI_squad_ids",actView.FI_squad);
                in.putExtra("arrList_FI_squad_names",arrList_FI_names);
                in.putExtra("arrList_FI_squad_roles",arrList_FI_roles);
                in.putExtra("arrList_FI_squad_thumbs",arrList_FI_thumbs);
                in.putExtra("arrList_FI_squad_status",arrList_FI_status);
                in.putExtra("arrList_FI_squad_number",arrList_FI_number);
                in.putExtra("FI_captain",actView.FI_Captain);
                in.putExtra("FI_keeper",actView.FI_keeper);
                in.putExtra("FI_teamname",tract.getTeamname(actView.BatFirstId));

                in.putExtra("arrList_SI_squad_ids",actView.SI_squad);
                in.putExtra("arrList_SI_squad_names",arrList_SI_names);
                in.putExtra("arrList_SI_squad_roles",arrList_SI_roles);
                in.putExtra("arrList_SI_squad_thumbs",arrList_SI_thumbs);
                in.putExtra("arrList_SI_squad_status",arrList_SI_status);
                in.putExtra("arrList_SI_squad_number",arrList_SI_number);
                in.putExtra("SI_captain",actView.SI_Captain);
                in.putExtra("SI_keeper",actView.SI_keeper);
                in.putExtra("SI_teamname",tract.getTeamname(actView.BatSecondId));

                in.putExtra("MatchType","Internal Match");
                in.putExtra("MatchNum","Match No. "+actView.MatchNumber);
                in.putExtra("matchid",actView.MatchId);
                in.putExtra("Overs",actView.TotalOvers+"");
                // "BatSecond" asks the squad screen to open on the second-innings team.
                in.putExtra("showSquad","BatSecond");
                in.putExtra("callingFrom","ViewCompletedMatchActivity");

                startActivity(in);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return rootView;
    }
}
