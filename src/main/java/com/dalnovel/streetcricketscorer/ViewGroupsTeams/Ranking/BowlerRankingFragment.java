/*
 * Builds a ranked table of bowlers and shows it in a searchable RecyclerView, with a subscription
 * check that hides the table and shows an upgrade button instead. onCreateView binds the views and
 * wires search and the upgrade button. onResume calls getBowlerRankings and then applies the
 * subscription check. getBowlerRankings turns per-player totals already held in
 * ViewRankingsFragment's static lists into averages, orders them through
 * NavigationActivity.arraySort_DescAsc and fills listRanking. getPlayerPoints is a second path
 * that derives comparable totals itself, parsing GroupActivity's static per-match lists filtered
 * by the parent's type, format and year spinners. Both paths share the static listRanking and
 * myAdapater, which the search listener also reads.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.Ranking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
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
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewRankingsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The fragment lifecycle fixes the order here: onCreateView binds every view field first, and
 * onResume then builds the list, so the builders assume the views already exist.
 */
public class BowlerRankingFragment extends Fragment {

    private RecyclerView recyclerRankingList;
    /**
     * Static, so it is shared by every instance of this fragment and outlives any one view.
     * onCreateView points it at a new empty list, and each builder clears and refills it before
     * handing it to a new adapter.
     */
    public static List<Rankings> listRanking;
    /**
     * Static adapter that is replaced on every rebuild; the search listener filters through
     * whatever adapter is stored here at the time the query text changes.
     */
    public static RankingsRecyclerAdapter myAdapater;
    /**
     * Bound to the tv_limit view and set to GONE at the end of each build, whether or not any rows
     * were produced.
     */
    TextView tv_noRanking;
    NavigationActivity nav;
    /**
     * Shown in place of the list when the subscription state is "not purchased"; a click opens
     * ProFeaturesActivity.
     */
    LinearLayout btn_goPro;
    GroupActivity navAct;

  /**
   * Fragments are recreated by the framework through a public no-argument constructor, so this one
   * must stay and take no arguments.
   */
  public BowlerRankingFragment()
  {   }

  @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      // The inflated layout must contain recycler_ranklist, tv_limit, btn_goPro, RL_filter and
      // edittext_search, because each is looked up below and used without a null check.
      View view = inflater.inflate(R.layout.fragment_records_all_round, container, false);
      navAct = new GroupActivity();
      nav = new NavigationActivity();


      // Replaces the static reference with a fresh list; an adapter built earlier keeps the old
      // list until onResume builds a new adapter around this one.
      listRanking = new ArrayList<>();
        recyclerRankingList = view.findViewById(R.id.recycler_ranklist);
        // Item changes never alter the RecyclerView's own size here, which lets it skip a full
        // relayout when the data changes.
        recyclerRankingList.setHasFixedSize(true);
        recyclerRankingList.setLayoutManager(new LinearLayoutManager(getContext()));
        tv_noRanking = view.findViewById(R.id.tv_limit);
        btn_goPro = view.findViewById(R.id.btn_goPro);

      // The filter row is hidden; in getPlayerPoints the type, format and year choices come from
      // the parent ViewRankingsFragment's spinners instead.
      RelativeLayout RLFilter = view.findViewById(R.id.RL_filter);
      RLFilter.setVisibility(View.GONE);

      // Vertical divider lines between ranking rows, using the list's own context.
      DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerRankingList.getContext(), DividerItemDecoration.VERTICAL);
     recyclerRankingList.addItemDecoration(dividerItemDecoration);

      SearchView searchView = view.findViewById(R.id.edittext_search);
      // Search is client-side: typed text is handed to the adapter's filter and nothing is rebuilt
      // here.
      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextSubmit(String query) {
              // Returning false leaves submit handling to the SearchView; filtering has already
              // happened on each text change.
              return false;
          }

          @Override
          public boolean onQueryTextChange(String newText) {
              // Depends on myAdapater having been set by getBowlerRankings during onResume; the
              // filtered result replaces what the adapter shows without touching listRanking's
              // contents here.
              myAdapater.getFilter().filter(newText);
              return false;
          }
      });

      btn_goPro.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Explicit intent to ProFeaturesActivity, started from this fragment's own context.
              Intent intent = new Intent(getContext(), ProFeaturesActivity.class);
              startActivity(intent);
              // The slide animation is applied to the host activity right after startActivity,
              // which is when the transition override takes effect.
              getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
          }
      });
      return view;
    }


    @Override
    public void onResume() {
        // Runs every time the fragment becomes visible, so the table is rebuilt from the current
        // static data on each return to this screen.
        super.onResume();

        // The list is built before the subscription check, so it is filled even when it ends up
        // hidden behind the upgrade button.
        getBowlerRankings();

        NavigationActivity navigationActivity = new NavigationActivity();
        // Exact, case-sensitive string match: only the value "not purchased" hides the list; any
        // other state shows the list and hides the button.
        if (navigationActivity.subscribtion_state.equals("not purchased"))
        {
            recyclerRankingList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }
        else {
            recyclerRankingList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }

    }


    /**
     * Computes bowler rankings directly from completed matches: for each match passing the spinner
     * filter it emits (player id, award code, multiplier) triples, converts each to points with
     * GroupActivity.getPoints for the match format, accumulates per-player totals, wickets and
     * match counts, then averages, orders and displays them the same way getBowlerRankings does.
     * Any non-numeric count field throws NumberFormatException and stops the whole build.
     */
    public void getPlayerPoints()
    {
        // Cleared first because listRanking is shared; the visible adapter sees an empty list
        // until the new adapter is set at the end.
        listRanking.clear();
        // Parallel registry lists: index k in each one describes the same player, and all values
        // are decimal strings that are parsed, updated and written back as strings. New players
        // are appended to all six at once so the lengths stay equal.
        ArrayList<String> players_ids_arrList = new ArrayList<>();
        ArrayList<String> players_totalPoints_arrList = new ArrayList<>();

        ArrayList<String> players_totalRatings_arrList = new ArrayList<>();
        ArrayList<String> players_count_arrList = new ArrayList<>();
        ArrayList<String> players_team_count_arrList = new ArrayList<>();
        ArrayList<String> players_wickets_arrList = new ArrayList<>();

        // fetch details from matches TABLE one by one
        ViewRankingsFragment rankingsFragment = (ViewRankingsFragment) getParentFragment();
        // Each spinner must have a selected item, since getSelectedItem is converted to text
        // without a null check.
        String selectedType = ViewRankingsFragment.sp_type.getSelectedItem().toString();
        String selectedFormat = ViewRankingsFragment.sp_format.getSelectedItem().toString();
        String selectedYear = ViewRankingsFragment.sp_year.getSelectedItem().toString();

        // Number of matches that pass the filter; it later sets how many matches a player could
        // have played when the absence penalty is worked out.
        int totalMatches=0;

        // GroupActivity's completed_* lists are parallel by match index i, so every one of them
        // must be at least as long as completed_arr_MatchId.
        for(int i=0; i<GroupActivity.completed_arr_MatchId.size(); i++)
        {
            String bat_first = GroupActivity.completed_arr_BatFirst.get(i);
            String bat_second = GroupActivity.completed_arr_BatSecond.get(i);
            String match_start_date  = GroupActivity.completed_arr_MatchStartDate.get(i);
            String match_format = GroupActivity.completed_arr_format.get(i);
            String match_type = GroupActivity.completed_arr_mTypes.get(i);
            String winner_team = GroupActivity.completed_arr_Winner.get(i);

            // The start value is cut at the first space and its first piece split on "-", and the
            // third piece is taken as the year; a value shaped like "dd-mm-yyyy hh:mm" gives
            // "yyyy", while one with fewer than three dash pieces throws
            // ArrayIndexOutOfBoundsException.
            String [] matchDate_details = match_start_date.split(" ");
            String [] dayMonthYear = matchDate_details[0].split("-");
            String match_year = dayMonthYear[2];

            // "Overall" accepts every match type; format and year must equal the selected text
            // exactly.
            if(  (selectedType.equals("Overall") || selectedType.equals(match_type))
                    && selectedFormat.equals(match_format) && selectedYear.equals(match_year))
            {
                totalMatches++;   // matches passing the filter

                // 1st innings data
                String team_name1 = GroupActivity.completed_arr_FI_tmname.get(i);

                ArrayList<String> squad1;
                squad1 = new ArrayList<>();

                // The first-batting side's squad is left empty only for an external match whose
                // first-batting side is "External Team", so that side earns no squad points and no
                // match counts.
                if( !(match_type.equals("External Match") && (bat_first.equals("External Team"))))
                {
                    String[] SI_squadSplitArr = GroupActivity.completed_arr_FI_Squad.get(i).split(",");
                    Collections.addAll(squad1, SI_squadSplitArr);
                }

                String firstInnings_battingData = GroupActivity.completed_arr_FI_BattingData.get(i);

                String firstInnings_pshipData = GroupActivity.completed_arr_FI_pshipData.get(i);

                String firstInnings_bowlingData = GroupActivity.completed_arr_FI_BowlingData.get(i);
                // The bowling record is split on backticks into fields whose comma lists are
                // aligned by bowler position; field 3 is not read. Fields up to index 8 are read
                // whenever the split is non-empty, so every record must carry at least nine
                // backtick-separated fields.
                String[] firstInni_bowlingDataSplit =firstInnings_bowlingData.split("`");
                // 0: bowler_id,  1: bowler_overs, 2: maiden, 3:runs, 4: wickets, 5:economy, 6:run outs array,
                // 7: catches array,  8: stump out array
                // bowler details
                ArrayList<String> firstInni_bowlerIds_arrList =new ArrayList<>();
                ArrayList<String> firstInni_bowlerOvers_arrList =new ArrayList<>();
                ArrayList<String> firstInni_bowlerMaiden_arrList =new ArrayList<>();
                ArrayList<String> firstInni_bowlerWickets_arrList =new ArrayList<>();
                ArrayList<String> firstInni_bowlerEconomy_arrList =new ArrayList<>();
                ArrayList<String> firstInni_RunoutFielder_arrList=new ArrayList<>();
                ArrayList<String> firstInni_catchFielder_arrList=new ArrayList<>();
                ArrayList<String> firstInni_stumpFielder_arrList =new ArrayList<>();

                if (firstInni_bowlingDataSplit.length > 0){
                    // bowler ids
                    String[] si_BowlerId_splitArr = firstInni_bowlingDataSplit[0].split(",");
                    // Collections.addAll keeps the split order, so position b in every list below
                    // refers to the same bowler.
                    Collections.addAll(firstInni_bowlerIds_arrList, si_BowlerId_splitArr);

                    // bowler overs
                    String[] si_BowlerOvers_splitArr = firstInni_bowlingDataSplit[1].split(",");
                    Collections.addAll(firstInni_bowlerOvers_arrList, si_BowlerOvers_splitArr);

                    // bowler maiden
                    String[] si_BowlerMaiden_splitArr = firstInni_bowlingDataSplit[2].split(",");
                    Collections.addAll(firstInni_bowlerMaiden_arrList, si_BowlerMaiden_splitArr);

                    // bowler WIcket
                    String[] si_BowlerWickets_splitArr = firstInni_bowlingDataSplit[4].split(",");
                    Collections.addAll(firstInni_bowlerWickets_arrList, si_BowlerWickets_splitArr);

                    // bowler economy
                    String[] si_BowlereEconomy_splitArr = firstInni_bowlingDataSplit[5].split(",");
                    Collections.addAll(firstInni_bowlerEconomy_arrList, si_BowlereEconomy_splitArr);

                    // run outs
                    String[] fi_RO_SplitArr = firstInni_bowlingDataSplit[6].split(",");
                    Collections.addAll(firstInni_RunoutFielder_arrList, fi_RO_SplitArr);

                    // catches
                    String[] fi_Catches_SplitArr = firstInni_bowlingDataSplit[7].split(",");
                    Collections.addAll(firstInni_catchFielder_arrList, fi_Catches_SplitArr);


                    // stumpings
                    String[] si_Stumping_SplitArr = firstInni_bowlingDataSplit[8].split(",");
                    Collections.addAll(firstInni_stumpFielder_arrList, si_Stumping_SplitArr);

                }

                // second team details  //2nd innings
                String team_name2 = GroupActivity.completed_arr_SI_tmname.get(i);
                ArrayList<String> squad2;
                squad2 = new ArrayList<>();
                // Mirrors the first-innings rule: the second-batting side's squad stays empty only
                // when this is an external match and that side is "External Team".
                if (!(match_type.equals("External Match") && (bat_second.equals("External Team"))) ) {
                    String[] SI_squadSplitArr2 = GroupActivity.completed_arr_SI_Squad.get(i).split(",");
                    Collections.addAll(squad2, SI_squadSplitArr2);
                }

                String secondInnings_battingData = GroupActivity.completed_arr_SI_BattingData.get(i);
                String secondInnings_pshipData = GroupActivity.completed_arr_SI_pshipData.get(i);
                String secondInnings_bowlingData = GroupActivity.completed_arr_SI_BowlingData.get(i);
                // Same nine-field backtick layout as the first innings, even though the inline
                // legend below shows only six fields; indexes 6 to 8 are read as well.
                String[] secondInni_bowlingDataSplit =secondInnings_bowlingData.split("`");

                ArrayList<String> secondInni_bowlerIds_arrList =new ArrayList<>();
                ArrayList<String> secondInni_bowlerOvers_arrList =new ArrayList<>();
                ArrayList<String> secondInni_bowlerMaiden_arrList =new ArrayList<>();
                ArrayList<String> secondInni_bowlerWickets_arrList =new ArrayList<>();
                ArrayList<String> secondInni_bowlerEconomy_arrList = new ArrayList<>();

                ArrayList<String> secondInni_RunoutFielder_arrList=new ArrayList<>();
                ArrayList<String> secondInni_catchFielder_arrList=new ArrayList<>();
                ArrayList<String> secondInni_stumpFielder_arrList =new ArrayList<>();
                if (secondInni_bowlingDataSplit.length > 0) {
                    // [ bowler ids ,  overs,         maiden ,      runs ,  wickets,   economy  ]
                    // bowler ids
                    String[] si_BowlerId_splitArr = secondInni_bowlingDataSplit[0].split(",");
                    Collections.addAll(secondInni_bowlerIds_arrList, si_BowlerId_splitArr);

                    // bowler overs
                    String[] si_BowlerOvers_splitArr = secondInni_bowlingDataSplit[1].split(",");
                    Collections.addAll(secondInni_bowlerOvers_arrList, si_BowlerOvers_splitArr);

                    // bowler maiden
                    String[] si_BowlerMaiden_splitArr = secondInni_bowlingDataSplit[2].split(",");
                    Collections.addAll(secondInni_bowlerMaiden_arrList, si_BowlerMaiden_splitArr);

                    // bowler WIckets
                    String[] si_BowlerWickets_splitArr = secondInni_bowlingDataSplit[4].split(",");
                    Collections.addAll(secondInni_bowlerWickets_arrList, si_BowlerWickets_splitArr);

                    // bowler economy
                    String[] si_BowlereEconomy_splitArr = secondInni_bowlingDataSplit[5].split(",");
                    Collections.addAll(secondInni_bowlerEconomy_arrList, si_BowlereEconomy_splitArr);

                    // run outs
                    String[] si_RO_SplitArr = secondInni_bowlingDataSplit[6].split(",");
                    Collections.addAll(secondInni_RunoutFielder_arrList, si_RO_SplitArr);

                    // catches
                    String[] si_Catches_SplitArr = secondInni_bowlingDataSplit[7].split(",");
                    Collections.addAll(secondInni_catchFielder_arrList, si_Catches_SplitArr);

                    // stumpings
                    String[] si_Stumping_SplitArr = secondInni_bowlingDataSplit[8].split(",");
                    Collections.addAll(secondInni_stumpFielder_arrList, si_Stumping_SplitArr);

                }

                // minimum overs for economy points depend on the format
                    int min_overs = 0;
                    // Format names are compared as exact strings, and any unrecognised format
                    // falls to a minimum of 1. "Test Match" sets 0, so every bowler there
                    // qualifies for an economy band regardless of overs.
                    if(match_format.equals("T10 (1-10 Overs)")){
                        min_overs = 1;
                    }else if(match_format.equals("T20 (11-20 Overs)")){
                        min_overs = 2;
                    }else if(match_format.equals("OD50 (21-50 Overs)")){
                        min_overs = 3;
                    }else if(match_format.equals("Test Match")){
                        min_overs  = 0;
                    }else {
                        min_overs  = 1;
                    }




                // Per-match parallel lists of triples: player id, award code, and a multiplier
                // stored as text. One player can appear many times, once for each award earned in
                // this match.
                ArrayList<String> players_ids_Match_arrList = new ArrayList<>();
                ArrayList<String> players_points_Match_arrList = new ArrayList<>();
                ArrayList<String> players_ratings_Match_arrList = new ArrayList<>();

                // bowling points of the 1st innings bowlers
                if(!bat_second.equals("External Team"))
                {
                    for (int b = 0; b < firstInni_bowlerIds_arrList.size(); b++)
                    {
                        // Empty slots, such as those produced by a trailing or doubled comma, are
                        // skipped so they never become a player id.
                        if (!firstInni_bowlerIds_arrList.get(b).equals("")) // make sure bowler is not null
                        {
                            //bowling points

                            // wickets
                            int wickets = Integer.parseInt(firstInni_bowlerWickets_arrList.get(b));
                            // Code 43 carries the wicket count as its multiplier, so 3 wickets
                            // adds getPoints("43") × 3; the same 3 wickets also adds the bonus
                            // code 45 once, below.
                            if(wickets > 0)
                            {
                                players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                                players_points_Match_arrList.add("43");
                                players_ratings_Match_arrList.add(""+wickets);
                            }

                            // 2 wickets bonus
                            if(wickets == 2)
                            {
                                players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                                players_points_Match_arrList.add("44");
                                players_ratings_Match_arrList.add("1");
                            }
                            // 3 wickets bonus
                            if(wickets == 3)
                            {
                                players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                                players_points_Match_arrList.add("45");
                                players_ratings_Match_arrList.add("1");
                            }
                            // 4 wickets bonus
                            if(wickets == 4)
                            {
                                players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                                players_points_Match_arrList.add("46");
                                players_ratings_Match_arrList.add("1");
                            }
                            // 5 wickets bonus
                            if(wickets == 5)
                            {
                                players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                                players_points_Match_arrList.add("47");
                                players_ratings_Match_arrList.add("1");
                            }
                            // 6 wickets bonus
                            if(wickets == 6)
                            {
                                players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                                players_points_Match_arrList.add("48");
                                players_ratings_Match_arrList.add("1");
                            }
                            // 7 wickets bonus
                            if(wickets == 7)
                            {
                                players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                                players_points_Match_arrList.add("49");
                                players_ratings_Match_arrList.add("1");
                            }
                            // 8 wickets bonus
                            if(wickets == 8)
                            {
                                players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                                players_points_Match_arrList.add("50");
                                players_ratings_Match_arrList.add("1");
                            }
                            // 9 wickets bonus
                            if(wickets == 9)
                            {
                                players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                                players_points_Match_arrList.add("51");
                                players_ratings_Match_arrList.add("1");
                            }
                            // 10 wickets bonus
                            if(wickets == 10)
                            {
                                players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                                players_points_Match_arrList.add("52");
                                players_ratings_Match_arrList.add("1");
                            }

                            // direct run outs
                            if (Integer.parseInt(firstInni_RunoutFielder_arrList.get(b)) > 0 )
                            {
                                players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                                players_points_Match_arrList.add("53");
                                players_ratings_Match_arrList.add(""+firstInni_RunoutFielder_arrList.get(b));
                            }

                            // maiden overs
                            if (Integer.parseInt(firstInni_bowlerMaiden_arrList.get(b)) > 0)
                            {
                                players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                                players_points_Match_arrList.add("54");
                                players_ratings_Match_arrList.add(""+firstInni_bowlerMaiden_arrList.get(b));
                            }

                         //   min_overs
                                int bowled_overs = (int) Double.parseDouble(firstInni_bowlerOvers_arrList.get(b));
                                Double bowler_economy = Double.parseDouble(firstInni_bowlerEconomy_arrList.get(b));

                        // bowler economy
                        if(bowled_overs >= min_overs && bowler_economy >=0 && bowler_economy <=2.0) // min 0
                        {
                            players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                            players_points_Match_arrList.add("55");
                            players_ratings_Match_arrList.add("1");
                        }
                        if(bowled_overs >= min_overs && bowler_economy >2 && bowler_economy <=3) // min 2.001
                        {
                            players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                            players_points_Match_arrList.add("56");
                            players_ratings_Match_arrList.add("1");
                        }
                        if(bowled_overs >= min_overs && bowler_economy >3 && bowler_economy <=4) // min 3.01
                        {
                            players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                            players_points_Match_arrList.add("57");
                            players_ratings_Match_arrList.add("1");
                        }
                        if(bowled_overs >= min_overs && bowler_economy >4 && bowler_economy <=5) // min 4.01
                        {
                            players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                            players_points_Match_arrList.add("58");
                            players_ratings_Match_arrList.add("1");
                        }
                        if(bowled_overs >= min_overs && bowler_economy >5 && bowler_economy <=6) // min 5.01
                        {
                            players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                            players_points_Match_arrList.add("59");
                            players_ratings_Match_arrList.add("1");
                        }
                        if(bowled_overs >= min_overs && bowler_economy >6 && bowler_economy <=7) // min 6.01
                        {
                            players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                            players_points_Match_arrList.add("60");
                            players_ratings_Match_arrList.add("1");
                        }
                        if(bowled_overs >= min_overs && bowler_economy >7 && bowler_economy <=8) // min 7.01
                        {
                            players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                            players_points_Match_arrList.add("61");
                            players_ratings_Match_arrList.add("1");
                        }
                        if(bowled_overs >= min_overs && bowler_economy >8 && bowler_economy <=9) // min 8.01
                        {
                            players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                            players_points_Match_arrList.add("62");
                            players_ratings_Match_arrList.add("1");
                        }
                        if(bowled_overs >= min_overs && bowler_economy >9 && bowler_economy <=10) // min 9.01
                        {
                            players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                            players_points_Match_arrList.add("63");
                            players_ratings_Match_arrList.add("1");
                        }
                        if(bowled_overs >= min_overs && bowler_economy >10 && bowler_economy <=12) // min 10.01
                        {
                            players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                            players_points_Match_arrList.add("64");
                            players_ratings_Match_arrList.add("1");
                        }
                        if(bowled_overs >= min_overs && bowler_economy >12 && bowler_economy <=14) // min 12.01
                        {
                            players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                            players_points_Match_arrList.add("65");
                            players_ratings_Match_arrList.add("1");
                        }
                        if(bowled_overs >= min_overs && bowler_economy >14) // min 14.1
                        {
                            players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                            players_points_Match_arrList.add("66");
                            players_ratings_Match_arrList.add("1");
                        }

                        // fielding points

                        // direct catches
                        if (Integer.parseInt(firstInni_catchFielder_arrList.get(b)) > 0 )
                        {
                            players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                            players_points_Match_arrList.add("67");
                            players_ratings_Match_arrList.add(""+firstInni_catchFielder_arrList.get(b));
                        }

                        // stumpings
                        if (Integer.parseInt(firstInni_stumpFielder_arrList.get(b)) > 0 )
                        {
                            players_ids_Match_arrList.add(firstInni_bowlerIds_arrList.get(b));
                            players_points_Match_arrList.add("68");
                            players_ratings_Match_arrList.add(""+firstInni_stumpFielder_arrList.get(b));
                        }
                    } // validate bowler id ref null

                    }  // loop firstInni_bowlerIds_arrList

                }

                // bowling points of the 2nd innings bowlers
                if(!bat_first.equals("External Team"))
                {
                    for (int c = 0; c < secondInni_bowlerIds_arrList.size(); c++)
                    {
                        if (!secondInni_bowlerIds_arrList.get(c).equals("")) // make sure bowler is not null
                        {
                            //bowling points

                            // wickets
                            int wickets = Integer.parseInt(secondInni_bowlerWickets_arrList.get(c));
                            if(wickets > 0)
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("43");
                                players_ratings_Match_arrList.add(""+wickets);
                            }

                            // 2 wickets bonus
                            if(wickets == 2)
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("44");
                                players_ratings_Match_arrList.add("1");
                            }
                            // 3 wickets bonus
                            if(wickets == 3)
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("45");
                                players_ratings_Match_arrList.add("1");
                            }
                            // 4 wickets bonus
                            if(wickets == 4)
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("46");
                                players_ratings_Match_arrList.add("1");
                            }
                            // 5 wickets bonus
                            if(wickets == 5)
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("47");
                                players_ratings_Match_arrList.add("1");
                            }
                            // 6 wickets bonus
                            if(wickets == 6)
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("48");
                                players_ratings_Match_arrList.add("1");
                            }
                            // 7 wickets bonus
                            if(wickets == 7)
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("49");
                                players_ratings_Match_arrList.add("1");
                            }
                            // 8 wickets bonus
                            if(wickets == 8)
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("50");
                                players_ratings_Match_arrList.add("1");
                            }
                            // 9 wickets bonus
                            if(wickets == 9)
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("51");
                                players_ratings_Match_arrList.add("1");
                            }
                            // 10 wickets bonus
                            if(wickets == 10)
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("52");
                                players_ratings_Match_arrList.add("1");
                            }

                            // direct run outs
                            if (Integer.parseInt(secondInni_RunoutFielder_arrList.get(c)) > 0 )
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("53");
                                players_ratings_Match_arrList.add(""+secondInni_RunoutFielder_arrList.get(c));
                            }

                            // maiden overs
                            if (Integer.parseInt(secondInni_bowlerMaiden_arrList.get(c)) > 0)
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("54");
                                players_ratings_Match_arrList.add(""+secondInni_bowlerMaiden_arrList.get(c));
                            }

                            //   min_overs
                            int bowled_overs = (int) Double.parseDouble(secondInni_bowlerOvers_arrList.get(c));
                            Double bowler_economy = Double.parseDouble(secondInni_bowlerEconomy_arrList.get(c));

                            // bowler economy
                            if(bowled_overs >= min_overs && bowler_economy >=0 && bowler_economy <=2.0) // min 0
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("55");
                                players_ratings_Match_arrList.add("1");
                            }
                            if(bowled_overs >= min_overs && bowler_economy >2 && bowler_economy <=3) // min 2.001
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("56");
                                players_ratings_Match_arrList.add("1");
                            }
                            if(bowled_overs >= min_overs && bowler_economy >3 && bowler_economy <=4) // min 3.01
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("57");
                                players_ratings_Match_arrList.add("1");
                            }
                            if(bowled_overs >= min_overs && bowler_economy >4 && bowler_economy <=5) // min 4.01
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("58");
                                players_ratings_Match_arrList.add("1");
                            }
                            if(bowled_overs >= min_overs && bowler_economy >5 && bowler_economy <=6) // min 5.01
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("59");
                                players_ratings_Match_arrList.add("1");
                            }
                            if(bowled_overs >= min_overs && bowler_economy >6 && bowler_economy <=7) // min 6.01
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("60");
                                players_ratings_Match_arrList.add("1");
                            }
                            if(bowled_overs >= min_overs && bowler_economy >7 && bowler_economy <=8) // min 7.01
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("61");
                                players_ratings_Match_arrList.add("1");
                            }
                            if(bowled_overs >= min_overs && bowler_economy >8 && bowler_economy <=9) // min 8.01
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("62");
                                players_ratings_Match_arrList.add("1");
                            }
                            if(bowled_overs >= min_overs && bowler_economy >9 && bowler_economy <=10) // min 9.01
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("63");
                                players_ratings_Match_arrList.add("1");
                            }
                            if(bowled_overs >= min_overs && bowler_economy >10 && bowler_economy <=12) // min 10.01
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("64");
                                players_ratings_Match_arrList.add("1");
                            }
                            if(bowled_overs >= min_overs && bowler_economy >12 && bowler_economy <=14) // min 12.01
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("65");
                                players_ratings_Match_arrList.add("1");
                            }
                            if(bowled_overs >= min_overs && bowler_economy >14) // min 14.1
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("66");
                                players_ratings_Match_arrList.add("1");
                            }

                            // fielding points

                            // direct catches
                            if (Integer.parseInt(secondInni_catchFielder_arrList.get(c)) > 0 )
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("67");
                                players_ratings_Match_arrList.add(""+secondInni_catchFielder_arrList.get(c));
                            }

                            // stumpings
                            if (Integer.parseInt(secondInni_stumpFielder_arrList.get(c)) > 0 )
                            {
                                players_ids_Match_arrList.add(secondInni_bowlerIds_arrList.get(c));
                                players_points_Match_arrList.add("68");
                                players_ratings_Match_arrList.add(""+secondInni_stumpFielder_arrList.get(c));
                            }

                        } // validate bowler id ref null


                    }  // loop secondInni_bowlerIds_arrList

                }

                // add squad points  1st innx
                for (int d = 0; d < squad1.size(); d++) {

                    // Every non-empty squad1 id earns code 73 once with multiplier 1; an id listed
                    // twice in the same squad earns it twice.
                    if (!squad1.get(d).equals("")){

                        players_ids_Match_arrList.add(squad1.get(d));
                        players_points_Match_arrList.add("73");
                        players_ratings_Match_arrList.add("1");

                    }
                }

                // add squad points  2nd innx
                for (int e = 0; e < squad2.size(); e++)
                {
                    if (!squad2.get(e).equals(""))
                    {
                        // check the player id is not present in 1st inn
                        int playerPositionFound = squad1.indexOf(squad2.get(e));
                        if(playerPositionFound <= -1)
                        {
                            players_ids_Match_arrList.add(squad2.get(e));
                            players_points_Match_arrList.add("73");
                            players_ratings_Match_arrList.add("1");
                        }
                    }
                }

                // add individual player's points
                for(int g=0; g<players_ids_Match_arrList.size(); g++)
                {
                    // register player id if not yet present
                    int playerObjPositionFound = players_ids_arrList.indexOf(players_ids_Match_arrList.get(g));
                    if(playerObjPositionFound <= -1)
                    {
                        players_ids_arrList.add(players_ids_Match_arrList.get(g));
                        players_totalPoints_arrList.add("0");
                        players_wickets_arrList.add("0");

                        players_count_arrList.add("0");
                        players_team_count_arrList.add("0");
                        players_totalRatings_arrList.add("0");
                    }
                    // Looked up again so a player registered just above gets a valid index; it is
                    // found every time after registration.
                    playerObjPositionFound = players_ids_arrList.indexOf(players_ids_Match_arrList.get(g));

                    // add player points
                    if(playerObjPositionFound > -1)
                    {
                        int prev_points = Integer.parseInt(players_totalPoints_arrList.get(playerObjPositionFound));
                        // points value of the award for this format
                        int points = prev_points + (GroupActivity.getPoints(players_points_Match_arrList.get(g), match_format) * Integer.parseInt(players_ratings_Match_arrList.get(g)));
                        players_totalPoints_arrList.set(playerObjPositionFound, ""+points);

                        // Only code 43 rows add to the wicket total, and their multiplier is the
                        // wicket count, so 2 wickets in each innings adds 4.
                        if(players_points_Match_arrList.get(g).equals("43") )  // add wickets total
                        {
                            int prev_wickets = Integer.parseInt(players_wickets_arrList.get(playerObjPositionFound));
                            int total_wickets = prev_wickets + Integer.parseInt(players_ratings_Match_arrList.get(g));
                            players_wickets_arrList.set(playerObjPositionFound, ""+total_wickets);
                        }

                    }
                } // loop players_ids_Match_arrList

                // add match count for squad players in 1st innx
                for (int e = 0; e < squad1.size(); e++)
                {
                    // Every non-empty squad1 id was given code 73 above, so each is registered by
                    // now and gets its match count raised by one.
                    int playerObjPositionFound = players_ids_arrList.indexOf(squad1.get(e));

                    if(playerObjPositionFound > -1)
                    {
                        int prev_match = Integer.parseInt(players_count_arrList.get(playerObjPositionFound));
                        int matches = prev_match + 1;
                        players_count_arrList.set(playerObjPositionFound, ""+matches);
                        // The side batting first bowls in the 2nd innings, and the other side in the 1st.
                        if(secondInni_bowlerIds_arrList.indexOf(squad1.get(e)) > -1)
                        {
                            int prev_team_match = Integer.parseInt(players_team_count_arrList.get(playerObjPositionFound));
                            int innx = prev_team_match + 1;
                            players_team_count_arrList.set(playerObjPositionFound, ""+innx);
                        }
                    }
                }

                // add match count for squad players in 2nd innx & not present in squad 1
                for (int e = 0; e < squad2.size(); e++)
                {
                    //if present in sqaud 1 ignore in sqaud 2
                    int playerPositionFound = squad1.indexOf(squad2.get(e));
                    if(playerPositionFound <= -1)
                    {
                        int playerObjPositionFound = players_ids_arrList.indexOf(squad2.get(e));
                        if(playerObjPositionFound > -1)
                        {
                            int prev_match = Integer.parseInt(players_count_arrList.get(playerObjPositionFound));
                            int matches = prev_match + 1;
                            players_count_arrList.set(playerObjPositionFound, ""+matches);
                            // A squad2 player is counted as having bowled this match when the id
                            // appears among the first-innings bowlers, the side batting second
                            // bowling first.
                            if(firstInni_bowlerIds_arrList.indexOf(squad2.get(e)) > -1)
                            {
                                int prev_team_match = Integer.parseInt(players_team_count_arrList.get(playerObjPositionFound));
                                int innx = prev_team_match + 1;
                                players_team_count_arrList.set(playerObjPositionFound, ""+innx);
                            }
                        }
                    }
                }

            } // match type, format & year filter

        } // loop completed matches


        // calculate ranks and display
        ArrayList<String> playerAvg_arrList = new ArrayList<>();
        // Averages are worked out only after every filtered match has been added, because the
        // penalty uses the final totalMatches.
        for (int f = 0; f < players_ids_arrList.size(); f++) {
            int points = Integer.parseInt(players_totalPoints_arrList.get(f));
            int matches = Integer.parseInt(players_count_arrList.get(f));
            int avg = 0;
            if(matches>0)
            {
                // Each filtered match the player was not in the squad for costs 5 points before
                // averaging.
                int total_innings = totalMatches;
                int absent_innings = total_innings - matches;
                int total_points = points - (absent_innings * 5);

                // Integer division truncates, and the points are scaled by 10 first. Example: 120
                // points, 4 matches, totalMatches 6 → absent 2 → 120 − 10 = 110 → 1100 / 4 = 275.
                // A large penalty can make it negative: 10 points, 1 match, 5 total → −10 → −100.
                avg = (total_points * 10) / matches;
            }
            // Players with no counted matches, such as bowlers missing from both squads, keep an
            // average of 0 and so avoid division by zero.
            playerAvg_arrList.add(avg + "");
        }

        // The sorted rows are read by position: index 2 is the player id, and any row whose id is
        // "-" is skipped.
        String arr[][] = NavigationActivity.arraySort_DescAsc(playerAvg_arrList, players_totalPoints_arrList, players_ids_arrList);  // arr[][] avg + points + playerid
        // Ranks follow the order of the sorted rows and rise by one only for rows that are kept,
        // so skipped "-" rows leave no gaps.
        int rank = 1;
        for(String s[]: arr)
        {
            String p_id = s[2];
            if(!p_id.equals("-"))
            {
                // Sorted rows carry only the id, so the id is looked up again to read the other
                // parallel lists; an id present twice would always map to its first position.
                int position = players_ids_arrList.indexOf(p_id);
                String points = players_totalPoints_arrList.get(position);
                String poms = players_totalRatings_arrList.get(position);
                String matches = players_count_arrList.get(position);
                String avg = playerAvg_arrList.get(position);
                // Packs wickets and bowling-match count into one backtick-separated string, for
                // example 7 wickets over 3 matches gives "7`3".
                String stats = players_wickets_arrList.get(position) + "`";
                stats = stats + players_team_count_arrList.get(position);

                // Name and image come from GroupActivity lookups by id; the "-" arguments fill
                // fields this bowler table does not use.
                listRanking.add(new Rankings(p_id, GroupActivity.getPlayername(p_id), "-", GroupActivity.getPlayerImage(p_id), rank+"",
                        matches, points, avg, "Bowler of the year", "-", "-", stats, "-"));
                rank = rank + 1;
            }
        }

        // Without an attached activity the list is still filled but no adapter is built, so
        // nothing new is shown.
        if(getActivity() != null){
            myAdapater = new RankingsRecyclerAdapter( getActivity() ,listRanking);
            recyclerRankingList.setAdapter(myAdapater);
        }

        // Hidden after every build, including one that produced no rows.
        tv_noRanking.setVisibility(View.GONE);

    }

    /**
     * Builds the bowler table from per-player totals that ViewRankingsFragment already holds in
     * static parallel lists indexed by player, applies the same absence penalty and average as
     * getPlayerPoints, orders the rows through arraySort_DescAsc and rebinds the adapter while
     * keeping any search text.
     */
    public void getBowlerRankings()
    {
        // Cleared first because listRanking is shared and is refilled from scratch on each resume.
        listRanking.clear();

        ViewRankingsFragment rankingsFragment = (ViewRankingsFragment) getParentFragment();

        ArrayList<String> playerAvg_arrList = new ArrayList<>();
        // playerId_arrList, Bowl_totalPoints_arrList, playerMatchCount_arrlist, playerPOM_arrlist,
        // playerWkts_arrlist and bowlInnings_arrlist are parallel by index f, so each must be at
        // least as long as playerId_arrList.
        for(int f=0; f<ViewRankingsFragment.playerId_arrList.size(); f++)
        {
            int points = Integer.parseInt(ViewRankingsFragment.Bowl_totalPoints_arrList.get(f));
            int matches = Integer.parseInt(ViewRankingsFragment.playerMatchCount_arrlist.get(f));
            int avg = 0;
            if(matches>0)
            {
                // Same penalty as getPlayerPoints, but based on ViewRankingsFragment.totalMatches:
                // 5 points off for each match the player missed, then the total times 10 divided
                // by matches played, truncated.
                int total_matches = ViewRankingsFragment.totalMatches;
                int absent_matches = total_matches - matches;
                int total_points = points - (absent_matches* 5);

                avg = (total_points * 10)/matches;
            }
            playerAvg_arrList.add(avg+"");
        }

        // The bowling points list and player ids go in beside the averages, and the rows come back
        // with the id at index 2.
        String arr[][] = NavigationActivity.arraySort_DescAsc(playerAvg_arrList, ViewRankingsFragment.Bowl_totalPoints_arrList, ViewRankingsFragment.playerId_arrList);  // arr[][] avg + points + playerid
        int rank = 1;

        for(String s[]: arr)
        {
            String p_id = s[2];
            if(!p_id.equals("-"))
            {
                // The id is mapped back to its index in ViewRankingsFragment's lists to read the
                // unsorted values for this row.
                int position = ViewRankingsFragment.playerId_arrList.indexOf(p_id);
                String points = ViewRankingsFragment.Bowl_totalPoints_arrList.get(position);
                String poms = ViewRankingsFragment.playerPOM_arrlist.get(position);
                String matches = ViewRankingsFragment.playerMatchCount_arrlist.get(position);
                String avg = playerAvg_arrList.get(position);
                // Stats string is the wicket count and the bowling-innings count joined by a
                // backtick, the same shape getPlayerPoints produces.
                String stats = ViewRankingsFragment.playerWkts_arrlist.get(position)+"`";
                stats = stats + ViewRankingsFragment.bowlInnings_arrlist.get(position);

                listRanking.add(new Rankings(p_id, GroupActivity.getPlayername(p_id), "-", GroupActivity.getPlayerImage(p_id), rank + "",
                        matches, points, avg, "Bowler of the year", "-", "-", stats, "-"));
                rank = rank + 1;
            }
        }

        if(getActivity() != null){
            myAdapater = new RankingsRecyclerAdapter( getActivity() ,listRanking);
            // The old adapter's recycled views are dropped so the new adapter never binds into
            // holders left from the previous one.
            recyclerRankingList.getRecycledViewPool().clear();
            recyclerRankingList.setAdapter(myAdapater);
            // Applies the current SearchView text to the new adapter, so a filter typed before
            // leaving the screen still holds after the rebuild on resume; getView is non-null here
            // because this runs from onResume, after onCreateView.
            myAdapater.getFilter().filter(((SearchView) getView().findViewById(R.id.edittext_search)).getQuery());
        }

        // Hidden after each rebuild, matching getPlayerPoints.
        tv_noRanking.setVisibility(View.GONE);
    }



 }
