/*
 * Shows the current-season squad of the team chosen in ViewTeamProfileActivity as a grid, and
 * opens a player's career screen when a cell is tapped. Players are filtered from
 * TournamentActivity's parallel static player lists in onStart. The grid is therefore rebuilt each
 * time the fragment starts.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.ViewTeams;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalnovel.streetcricketscorer.Adapters.TeamSquadGridAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.ViewPlayer.ViewTourPlayerCareerActivity;

import java.util.ArrayList;

public class ViewTourTeamSquadFragment extends Fragment

{
    private GridView gridView;
    private TextView tv_noplayer;
    public static TeamSquadGridAdapter myAdapater;
    /**
     * Used only to read the static TeamId of the profile being shown.
     */
    ViewTeamProfileActivity teamAct = new ViewTeamProfileActivity();
    TournamentActivity trAct = new TournamentActivity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Assigning view name from layout
        View view = inflater.inflate(R.layout.fragment_squad_gridview, container, false);

        /*(2).Findingb by view id*/
        tv_noplayer = (TextView) view.findViewById(R.id.tv_noplayer);
        gridView = (GridView) view.findViewById(R.id.datagrid);

        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Running in onStart rather than onCreateView means returning from a player's screen
        // rebuilds the grid from the current lists.
        retrivePlayers();
    }

    public void retrivePlayers()
    {
        ArrayList<String> pname_list = new ArrayList<>();
        ArrayList<String> prole_list = new ArrayList<>();
        ArrayList<String> pimage_list = new ArrayList<>();
        ArrayList<String> pidlist = new ArrayList<>();

        for (int i = 0; i < TournamentActivity.playerId_arrlist.size(); i++)
        {
            // A row counts only when both its team id and its season match, so the same player
            // listed for another team or season is left out.
            if (teamAct.TeamId.equals(TournamentActivity.playerTmid_arrlist.get(i)) && trAct.curSeason.equals(TournamentActivity.playerSeason_arrlist.get(i)))
            {
                String playerId = TournamentActivity.playerId_arrlist.get(i);
                String playername = TournamentActivity.getPlayername(playerId);
                String roleplayer = TournamentActivity.getRolePlayer(playerId);
                String image = TournamentActivity.getPlayerImage(playerId);

                //Add in arraylist
                pidlist.add(playerId);
                pname_list.add(playername);
                prole_list.add(roleplayer);
                pimage_list.add(image);
            }
        }

        // The empty-state text is hidden only when at least one player matched.
        if(pidlist.size() > 0)
            tv_noplayer.setVisibility(View.GONE);

        //Showing list of Players
        gridView.setAdapter(new TeamSquadGridAdapter(getContext(), pimage_list, pname_list, prole_list));

        /*(1).Passing data to view player act*/
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                                        {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
                                            {
                                                Intent i = new Intent(getActivity(), ViewTourPlayerCareerActivity.class);
                                                i.putExtra("playerid", pidlist.get(position));
                                                getActivity().startActivity(i);
                                                // Slides the new screen in from the right and this
                                                // one out to the left.
                                                getActivity().overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );
                                            }
                                        }
        );
    }
}
