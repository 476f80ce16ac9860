/*
 * Hosts one round's bracket cells in a vertical RecyclerView. The cells come from the "matches"
 * argument that BracketsFragment sets, with an empty list when the fragment has no arguments at
 * all. The fragment itself is passed to BracketsCellAdapter along with the context.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Brackets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.Brackets.adapters.BracketsCellAdapter;
import com.dalnovel.streetcricketscorer.ViewTournaments.Brackets.models.MatchData;

import java.util.ArrayList;

/**
 * One knockout round: the matches handed in the "matches" argument, one cell each.
 */
public class BracketsRoundFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brackets_round, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.brackets_recycler);
        ArrayList<MatchData> list = new ArrayList<>();
        if (getArguments() != null) {
            // Unchecked cast: the value under this key must be the ArrayList of MatchData that
            // BracketsFragment stores.
            list = (ArrayList<MatchData>) getArguments().getSerializable("matches");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new BracketsCellAdapter(this, getContext(), list));
        return view;
    }
}
