/*
 * Shows the first-innings squad in a list, using the id, name, role, thumbnail, captain and keeper
 * values held on a ViewSquadActivity created in onCreateView. Tapping a row opens
 * ViewPlayerCareerActivity for that player's id, passing the group id read from a
 * ViewCompletedMatchActivity instance.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer.ViewPlayerCareerActivity;

public class ViewSquadAFragment extends Fragment {
    /**
     * Holder of the squad lists; it is replaced on every onCreateView, and the click listener
     * reads its id list.
     */
    ViewSquadActivity sqdAct;
    ListView listview;

    public ViewSquadAFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_view_squad_a, container, false);

        sqdAct = new ViewSquadActivity();
        
        listview = v.findViewById(R.id.listview_squad);

        // The adapter rows follow the order of arrList_FI_squad_ids, which lets the click handler
        // map a row position straight to a player id.
        ViewSquadAdapter customAdapter = new ViewSquadAdapter(
                getContext(),
                sqdAct.arrList_FI_squad_ids,
                sqdAct.arrList_FI_squad_names,
                sqdAct.arrList_FI_squad_roles,
                sqdAct.arrList_FI_squad_thumbs,
                sqdAct.FI_captain,
                sqdAct.FI_keeper
        );
        listview.setAdapter(customAdapter);
        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ViewCompletedMatchActivity vc = new ViewCompletedMatchActivity();

                Intent intent = new Intent(getContext(), ViewPlayerCareerActivity.class);
                // The tapped position indexes the same id list the adapter was built from;
                // "callingFrom" tells the career screen which screen started it.
                intent.putExtra("playerid", sqdAct.arrList_FI_squad_ids.get(position));
                intent.putExtra("groupid", vc.GroupId);
                intent.putExtra("callingFrom", "ViewPlayerCareerActivity");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });


        return v;
    }
}
