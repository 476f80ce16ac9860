/*
 * Fills the second squad tab of ViewSquadActivity with the SI player lists, captain and keeper,
 * all read from that activity's static fields. Tapping a row opens ViewPlayerCareerActivity for
 * that player. The SI fields must already be set by ViewSquadActivity.onCreate, which only happens
 * for "Internal Match", because that is the only case where this tab is added.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer.ViewPlayerCareerActivity;

public class ViewSquadBFragment extends Fragment {
    ListView listview;
    ViewSquadActivity sqdAct;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_view_squad_a, container, false);

        // This instance is never started. It only serves as a way to reach ViewSquadActivity's
        // static fields.
        sqdAct=new ViewSquadActivity();

        listview=(ListView)view.findViewById(R.id.listview_squad);


        // Inflates the same fragment_view_squad_a layout as the first tab and reuses its
        // listview_squad id.
        ViewSquadAdapter adapter=new ViewSquadAdapter(getContext(),sqdAct.arrList_SI_squad_ids,sqdAct.arrList_SI_squad_names,sqdAct.arrList_SI_squad_roles,sqdAct.arrList_SI_squad_thumbs, sqdAct.SI_captain, sqdAct.SI_keeper);
        listview.setAdapter(adapter);
        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // GroupId is read through a newly constructed ViewCompletedMatchActivity, not
                // through a running screen.
                ViewCompletedMatchActivity vcm_act=new ViewCompletedMatchActivity();

                Intent intent=new Intent(getContext(),ViewPlayerCareerActivity.class);
                // Position i indexes the same static id list the adapter was built from, so the
                // tapped row and the player id match.
                intent.putExtra("playerid",sqdAct.arrList_SI_squad_ids.get(i));
                intent.putExtra("groupid",vcm_act.GroupId);
                intent.putExtra("callingFrom","ViewPlayerCareerActivity");

                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return view;
    }


}
