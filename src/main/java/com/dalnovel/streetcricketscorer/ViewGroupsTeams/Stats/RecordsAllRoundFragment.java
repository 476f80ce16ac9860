package com.dalnovel.streetcricketscorer.ViewGroupsTeams.Stats;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.Adapters.RankingsRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.Rankings;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists all-round records for the format picked in the spinner, narrowed by the search text;
 * non-subscribers see the go-pro button instead of the list.
 */
public class RecordsAllRoundFragment extends Fragment {

    private RecyclerView recyclerStatsList;
    /**
     * Static, so it points at the adapter of the most recently created view.
     */
    public static RankingsRecyclerAdapter myAdapater;

    List<Rankings> listRecords;
    TextView tv_records,tv_limit;
    NavigationActivity nav;
    GroupActivity navAct;
    Spinner sp_subtype;

    LinearLayout btn_goPro;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_records_all_round, container, false);

        if (getContext() !=null){
            setHasOptionsMenu(true);
        }

        navAct = new GroupActivity();
        nav = new NavigationActivity();
        listRecords = new ArrayList<>();

        recyclerStatsList = (RecyclerView) view.findViewById(R.id.recycler_ranklist);
        recyclerStatsList.setHasFixedSize(true);
        recyclerStatsList.setLayoutManager(new LinearLayoutManager(getContext()));

        tv_records = view.findViewById(R.id.tv_records);
        tv_limit = view.findViewById(R.id.tv_limit);
        sp_subtype = view.findViewById(R.id.spinner_format);
        btn_goPro = view.findViewById(R.id.btn_goPro);

        myAdapater = new RankingsRecyclerAdapter(getActivity(), listRecords);
        recyclerStatsList.setAdapter(myAdapater);

        // Orientation 1 is vertical, matching the default orientation of the LinearLayoutManager
        // above.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerStatsList.getContext(), 1);
        recyclerStatsList.addItemDecoration(dividerItemDecoration);

        // The selected label text itself, not its position, is what getRecords reads, so rewording
        // an entry changes that value.
        List<String> spinnerArray =  new ArrayList<String>();
        spinnerArray.add("100 runs & 10 wickets in career");
        spinnerArray.add("10 runs & 1 wickets in an innings");
        spinnerArray.add("Opening the batting & bowling in the same match");
        spinnerArray.add("100 runs, 10 wickets & 10 catches in career");
        spinnerArray.add("100 runs & 10 Catches in career");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_subtype.setAdapter(adapter);

        // A spinner reports its initial selection once after layout, so records load for the first
        // entry without user input.
        sp_subtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                getRecords();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        SearchView search_records = (SearchView) view.findViewById(R.id.edittext_search);
        search_records.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering already happens on every keystroke; false leaves submit to the
                // SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                myAdapater.getFilter().filter(newText);
                return false;
            }
        });

        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(),ProFeaturesActivity.class);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, in addition to each spinner change.
        getRecords();

        NavigationActivity nav = new NavigationActivity();
        String subscription_state = nav.subscribtion_state;
        // Only the exact string "not purchased" hides the list; any other value shows it, and a
        // null state would throw here.
        if (subscription_state.equals("not purchased")){
            recyclerStatsList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }else {
            recyclerStatsList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }



    }


    public void getRecords(){
        // The spinner always holds five entries, so a selection exists once it is laid out.
        final String format = sp_subtype.getSelectedItem().toString();
    }


}
