/*
 * Builds and shows a "Player of the year" ranking list for a group, gated behind a subscription
 * check. On each resume, getPlayerOfYear_list reads per-player season totals that
 * ViewRankingsFragment keeps in static parallel lists. It turns each player's totals into an
 * average score, sorts the players, wraps each one in a Rankings row and hands the rows to a
 * RankingsRecyclerAdapter. getPlayerPoints computes the same kind of totals from scratch. It reads
 * GroupActivity's static per-match lists and scores batting, partnership, bowling, fielding, squad
 * and player-of-the-match events under a points table keyed by code and match format. The static
 * listRanking and myAdapater fields tie the list, the adapter and the search box together, so
 * onCreateView must run before onResume or any search input.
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
import java.util.Arrays;
import java.util.List;

/**
 * Fragment hosted by a ViewRankingsFragment parent. It shares one ranking list and one adapter
 * through static fields, and rebuilds both every time it resumes.
 */
public class PlayerOfYearFragment extends Fragment {

    /**
     * Rows currently given to the adapter. It is static, so every instance of this fragment shares
     * it. onCreateView replaces it and each rebuild clears it, so nothing carries over between
     * rebuilds.
     */
    public static List<Rankings> listRanking;
    /**
     * Adapter for the current rows. It is replaced on every rebuild, and the search listener reads
     * it when the query text changes, so it must be set before the user types.
     */
    public static RankingsRecyclerAdapter myAdapater ;
    /**
     * GroupActivity created with new rather than taken from the host. It is used for getPlayername
     * and getPlayerImage lookups by player id when the rows are built.
     */
    GroupActivity navAct;

    /**
     * Ranking list view, inflated in onCreateView. onResume hides or shows it depending on
     * subscription state.
     */
    private RecyclerView recyclerRankingList;

    /**
     * Text view for the limit or empty message. Both rebuild methods hide it once a list has been
     * built.
     */
    TextView tv_noRanking;
    /**
     * Upgrade button. It is shown in place of the list when the subscription state is "not
     * purchased".
     */
    LinearLayout btn_goPro;
    NavigationActivity nav;

    /**
     * Inflates the shared ranking layout, wires the list, search box and upgrade button, and
     * leaves loading the data to onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Uses the all-round records layout, so ids such as recycler_ranklist, tv_limit,
        // btn_goPro, RL_filter and edittext_search must exist in that layout.
        View rootView = inflater.inflate(R.layout.fragment_records_all_round, container, false);
        navAct = new GroupActivity();
        nav = new NavigationActivity();
        // A fresh static list is made on every view creation. Any earlier adapter still holds the
        // old list object until the next rebuild replaces the adapter.
        listRanking = new ArrayList<>();
        //CreateObjects
        recyclerRankingList = (RecyclerView) rootView.findViewById(R.id.recycler_ranklist);
        // The list's size does not depend on its content, so RecyclerView can skip relayout passes
        // when items change.
        recyclerRankingList.setHasFixedSize(true);
        recyclerRankingList.setLayoutManager(new LinearLayoutManager(getContext()));
        tv_noRanking =(TextView) rootView.findViewById(R.id.tv_limit);
        btn_goPro =(LinearLayout) rootView.findViewById(R.id.btn_goPro);

        // Hides the filter row that is part of this layout. The type, format and year selection is
        // read from the parent fragment's spinners instead, in getPlayerPoints.
        RelativeLayout RL_filter = (RelativeLayout) rootView.findViewById(R.id.RL_filter);
        RL_filter.setVisibility(View.GONE);

        // Adds a vertical divider between ranking rows, built from the RecyclerView's own context.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerRankingList.getContext(), DividerItemDecoration.VERTICAL);
        recyclerRankingList.addItemDecoration(dividerItemDecoration);

        // The search box filters rows by text. The same widget is looked up again at the end of
        // getPlayerOfYear_list so the current query can be applied again after a rebuild.
        SearchView edittext_search =(SearchView) rootView.findViewById(R.id.edittext_search);
        edittext_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                myAdapater.getFilter().filter(newText);
                return false;
            }
        });

        // Opens the pro features screen with a slide transition.
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent myIntent = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(myIntent);
                // overridePendingTransition is called right after startActivity so that the given
                // slide-in and slide-out animations replace the default transition for this
                // launch.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return rootView;
    }

    /**
     * Rebuilds the ranking every time the fragment becomes visible, then chooses between the list
     * and the upgrade button.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds from ViewRankingsFragment's precomputed lists. This needs recyclerRankingList
        // and tv_noRanking, so it must run after onCreateView.
        getPlayerOfYear_list();

        new NavigationActivity();
        // Reads NavigationActivity's static subscription state. Only the exact string "not
        // purchased" hides the list; any other value shows it.
        if(NavigationActivity.subscribtion_state.equals("not purchased")) {
            recyclerRankingList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }else {
            recyclerRankingList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }
    }

    /**
     * Computes season ranking totals directly from GroupActivity's completed-match lists. Matches
     * are filtered by the parent's type, format and year spinners. Each match is scored into
     * per-player point entries, which are summed into season lists and then ranked the same way as
     * getPlayerOfYear_list. All the lists below are parallel: index k in each one refers to
     * playerId_List.get(k).
     */
    public void getPlayerPoints() {
        // Empties the shared row list first, so the rows added at the end are the only ones shown.
        listRanking.clear();

        ViewRankingsFragment scrMngr =  (ViewRankingsFragment) getParentFragment();

        // Season lists, one entry per ranked player, stored as numeric strings. points_Batting
        // ends up holding the total of every point type, not only batting. points_Squad counts
        // matches, and the remaining lists hold raw tallies of awards, runs, wickets, catches,
        // stumpings and run outs.
        ArrayList<String> playerId_List = new ArrayList<String>();
        ArrayList<String> points_Batting = new ArrayList<String>();
        ArrayList<String> points_MOM = new ArrayList<String>();
        ArrayList<String> points_Squad = new ArrayList<String>();
        ArrayList<String> points_Runs = new ArrayList<String>();
        ArrayList<String> points_Wkts = new ArrayList<String>();
        ArrayList<String> points_Catch = new ArrayList<String>();
        ArrayList<String> points_Stump = new ArrayList<String>();
        ArrayList<String> points_RunOut = new ArrayList<String>();

        // Reads the three spinner selections from the parent fragment. The cast assumes the parent
        // is a ViewRankingsFragment and that each spinner has a selected item.
        ViewRankingsFragment FilterBy_Match_Type = (ViewRankingsFragment) getParentFragment();
        String sp_data_type = FilterBy_Match_Type.sp_type.getSelectedItem().toString();
        String sp_data_format = FilterBy_Match_Type.sp_format.getSelectedItem().toString();
        String sp_data_year = FilterBy_Match_Type.sp_year.getSelectedItem().toString();

        // Counts every match that passes the filter, including matches whose points are not
        // awarded. It feeds the missed-match penalty in the final average.
        int allmatchcount = 0;
        // GroupActivity's completed_arr_* lists are treated as parallel arrays indexed by j. Each
        // one must be at least as long as completed_arr_MatchId.
        for(int j=0 ; j < GroupActivity.completed_arr_MatchId.size() ; j++) {

            //from group activity
            String Matchinfo_batfirst = GroupActivity.completed_arr_BatFirst.get(j);
            String Matchinfo_batsecond = GroupActivity.completed_arr_BatSecond.get(j);
            String Matchinfo_startDate = GroupActivity.completed_arr_MatchStartDate.get(j);
            String Matchinfo_format = GroupActivity.completed_arr_format.get(j);
            String Matchinfo_type = GroupActivity.completed_arr_mTypes.get(j);
            String Matchinfo_winner = GroupActivity.completed_arr_Winner.get(j);

            // The year is the third hyphen-separated part of the first space-separated token of
            // the start date. A date in any other shape throws ArrayIndexOutOfBoundsException
            // here.
            String[] matchDate_arr = Matchinfo_startDate.split(" ");
            String match_year = matchDate_arr[0];
            String[] match_year_arr = match_year.split("-");
            String MatchYear = match_year_arr[2];

            // A match counts when its type equals the type spinner (or the spinner says
            // "Overall"), and its format and year match exactly. Format and year have no "all"
            // option in this test.
            if((sp_data_type.equals("Overall") || sp_data_type.equals(Matchinfo_type)) && sp_data_format.equals(Matchinfo_format) && sp_data_year.equals(MatchYear)) {
                allmatchcount++;

                /////  GET FI DATA  /////
                String Matchinfo_FI_tmname = GroupActivity.completed_arr_FI_tmname.get(j);

                // The first innings' squad is left empty only when an external match has the
                // external side batting first. That keeps the opposing side's players out of squad
                // points and the player-of-the-match choice.
                ArrayList<String> squadDataFirst = new ArrayList<String>();
                if (!(Matchinfo_type.equals("External Match") && Matchinfo_batfirst.equals("External Team"))) {
                    squadDataFirst.addAll(Arrays.asList(GroupActivity.completed_arr_FI_Squad.get(j).split(",")));
                }
                String Matchinfo_FI_BattingData = GroupActivity.completed_arr_FI_BattingData.get(j);
                String Matchinfo_FI_pshipData = GroupActivity.completed_arr_FI_pshipData.get(j);
                String Matchinfo_FI_BowlingData = GroupActivity.completed_arr_FI_BowlingData.get(j);

                // Backtick-separated segments in a fixed order: 0 ids, 1 runs, 2 balls, 3 strike
                // rate, 4 fours, 5 sixes, 6 dismissal status, 7 fielder, 8 second fielder, 9
                // bowler. Each segment is a comma list with one entry per batter, in the same
                // order.
                String[] split_RawBattingData = Matchinfo_FI_BattingData.split("`");
                ArrayList<String> BatPlayerId = new ArrayList<String>();
                ArrayList<String> BatRunsScored = new ArrayList<String>();
                ArrayList<String> BatBallFaced = new ArrayList<String>();
                ArrayList<String> Bat_strikerate = new ArrayList<String>();
                ArrayList<String> Bat_4s = new ArrayList<String>();
                ArrayList<String> Bat_6s = new ArrayList<String>();
                ArrayList<String> BatScoreCard_Status = new ArrayList<String>();
                ArrayList<String> BatFielder = new ArrayList<String>();
                ArrayList<String> BatFielder2 = new ArrayList<String>();
                ArrayList<String> BatBowler = new ArrayList<String>();
                if (split_RawBattingData.length > 0) {
                    // String.split returns a single empty string for an empty segment. That is why
                    // the scoring loops below skip blank ids instead of relying on list size.
                    BatPlayerId.addAll(Arrays.asList(split_RawBattingData[0].split(",")));
                    BatRunsScored.addAll(Arrays.asList(split_RawBattingData[1].split(",")));
                    BatBallFaced.addAll(Arrays.asList(split_RawBattingData[2].split(",")));
                    Bat_strikerate.addAll(Arrays.asList(split_RawBattingData[3].split(",")));
                    Bat_4s.addAll(Arrays.asList(split_RawBattingData[4].split(",")));
                    Bat_6s.addAll(Arrays.asList(split_RawBattingData[5].split(",")));
                    BatScoreCard_Status.addAll(Arrays.asList(split_RawBattingData[6].split(",")));
                    BatFielder.addAll(Arrays.asList(split_RawBattingData[7].split(",")));
                    BatFielder2.addAll(Arrays.asList(split_RawBattingData[8].split(",")));
                    BatBowler.addAll(Arrays.asList(split_RawBattingData[9].split(",")));
                }

                // Partnership segments: 0 first partner id, 1 second partner id, 2 partnership
                // runs, each a comma list with one entry per partnership.
                String[] split_RawPshipData = Matchinfo_FI_pshipData.split("`");
                ArrayList<String> PshipPlayer1 = new ArrayList<String>();
                ArrayList<String> PshipPlayer2 = new ArrayList<String>();
                ArrayList<String> PshipRuns = new ArrayList<String>();
                if (split_RawPshipData.length > 0) {
                    PshipPlayer1.addAll(Arrays.asList(split_RawPshipData[0].split(",")));
                    PshipPlayer2.addAll(Arrays.asList(split_RawPshipData[1].split(",")));
                    PshipRuns.addAll(Arrays.asList(split_RawPshipData[2].split(",")));
                }

                // Bowling segments read by position: 0 ids, 1 overs, 2 maidens, 4 wickets, 5
                // economy, 6 dots, 7 wides, 8 no-balls. Segment 3 is not read here.
                String[] split_RawBowlingData = Matchinfo_FI_BowlingData.split("`");
                ArrayList<String> BowPlayerId = new ArrayList<String>();
                ArrayList<String> BowOvers = new ArrayList<String>();
                ArrayList<String> BowMaidens = new ArrayList<String>();
                ArrayList<String> BowWicketsTaken = new ArrayList<String>();
                ArrayList<String> BowEconomyRate = new ArrayList<String>();
                ArrayList<String> BowDots = new ArrayList<String>();
                ArrayList<String> BowWides = new ArrayList<String>();
                ArrayList<String> BowNoBalls = new ArrayList<String>();
                if (split_RawBowlingData.length > 0) {
                    BowPlayerId.addAll(Arrays.asList(split_RawBowlingData[0].split(",")));
                    BowOvers.addAll(Arrays.asList(split_RawBowlingData[1].split(",")));
                    BowMaidens.addAll(Arrays.asList(split_RawBowlingData[2].split(",")));
                    BowWicketsTaken.addAll(Arrays.asList(split_RawBowlingData[4].split(",")));
                    BowEconomyRate.addAll(Arrays.asList(split_RawBowlingData[5].split(",")));
                    BowDots.addAll(Arrays.asList(split_RawBowlingData[6].split(",")));
                    BowWides.addAll(Arrays.asList(split_RawBowlingData[7].split(",")));
                    BowNoBalls.addAll(Arrays.asList(split_RawBowlingData[8].split(",")));
                }

                /////  GET SI DATA  /////
                String Matchinfo_SI_tmname = GroupActivity.completed_arr_SI_tmname.get(j);
                // In an external match the second squad is loaded only when the side batting
                // second is not the external team. In every other match type it is always loaded.
                ArrayList<String> squadDataSecond = new ArrayList<String>();
                if(Matchinfo_type.equals("External Match")) {
                    if (!Matchinfo_batsecond.equals("External Team")) {
                        squadDataSecond.addAll(Arrays.asList(GroupActivity.completed_arr_SI_Squad.get(j).split(",")));
                    }
                } else {
                    squadDataSecond.addAll(Arrays.asList(GroupActivity.completed_arr_SI_Squad.get(j).split(",")));
                }
                String Matchinfo_SI_BattingData = GroupActivity.completed_arr_SI_BattingData.get(j);
                String Matchinfo_SI_pshipData = GroupActivity.completed_arr_SI_pshipData.get(j);
                String Matchinfo_SI_BowlingData = GroupActivity.completed_arr_SI_BowlingData.get(j);

                // Second innings data uses the same segment layout as the first innings, kept in
                // lists with a 2 or _2 suffix.
                String[] split_RawBattingData2 = Matchinfo_SI_BattingData.split("`");
                ArrayList<String> BatPlayerId2 = new ArrayList<String>();
                ArrayList<String> BatRunsScored2 = new ArrayList<String>();
                ArrayList<String> BatBallFaced2 = new ArrayList<String>();
                ArrayList<String> Bat_strikerate2 = new ArrayList<String>();
                ArrayList<String> Bat_4s2 = new ArrayList<String>();
                ArrayList<String> Bat_6s2 = new ArrayList<String>();
                ArrayList<String> BatScoreCard_Status2 = new ArrayList<String>();
                ArrayList<String> BatFielder_2 = new ArrayList<String>();
                ArrayList<String> BatFielder2_2 = new ArrayList<String>();
                ArrayList<String> BatBowler2 = new ArrayList<String>();
                if (split_RawBattingData2.length > 0) {
                    BatPlayerId2.addAll(Arrays.asList(split_RawBattingData2[0].split(",")));
                    BatRunsScored2.addAll(Arrays.asList(split_RawBattingData2[1].split(",")));
                    BatBallFaced2.addAll(Arrays.asList(split_RawBattingData2[2].split(",")));
                    Bat_strikerate2.addAll(Arrays.asList(split_RawBattingData2[3].split(",")));
                    Bat_4s2.addAll(Arrays.asList(split_RawBattingData2[4].split(",")));
                    Bat_6s2.addAll(Arrays.asList(split_RawBattingData2[5].split(",")));
                    BatScoreCard_Status2.addAll(Arrays.asList(split_RawBattingData2[6].split(",")));
                    BatFielder_2.addAll(Arrays.asList(split_RawBattingData2[7].split(",")));
                    BatFielder2_2.addAll(Arrays.asList(split_RawBattingData2[8].split(",")));
                    BatBowler2.addAll(Arrays.asList(split_RawBattingData2[9].split(",")));
                }

                String[] split_RawPshipData2 = Matchinfo_SI_pshipData.split("`");
                ArrayList<String> PshipPlayer1_2 = new ArrayList<String>();
                ArrayList<String> PshipPlayer2_2 = new ArrayList<String>();
                ArrayList<String> PshipRuns2 = new ArrayList<String>();
                if (split_RawPshipData2.length > 0) {
                    PshipPlayer1_2.addAll(Arrays.asList(split_RawPshipData2[0].split(",")));
                    PshipPlayer2_2.addAll(Arrays.asList(split_RawPshipData2[1].split(",")));
                    PshipRuns2.addAll(Arrays.asList(split_RawPshipData2[2].split(",")));
                }

                String[] split_RawBowlingData2 = Matchinfo_SI_BowlingData.split("`");
                ArrayList<String> BowPlayerId2 = new ArrayList<String>();
                ArrayList<String> BowOvers2 = new ArrayList<String>();
                ArrayList<String> BowMaidens2 = new ArrayList<String>();
                ArrayList<String> BowWicketsTaken2 = new ArrayList<String>();
                ArrayList<String> BowEconomyRate2 = new ArrayList<String>();
                ArrayList<String> BowDots2 = new ArrayList<String>();
                ArrayList<String> BowWides2 = new ArrayList<String>();
                ArrayList<String> BowNoBalls2 = new ArrayList<String>();
                if (split_RawBowlingData2.length > 0) {
                    BowPlayerId2.addAll(Arrays.asList(split_RawBowlingData2[0].split(",")));
                    BowOvers2.addAll(Arrays.asList(split_RawBowlingData2[1].split(",")));
                    BowMaidens2.addAll(Arrays.asList(split_RawBowlingData2[2].split(",")));
                    BowWicketsTaken2.addAll(Arrays.asList(split_RawBowlingData2[4].split(",")));
                    BowEconomyRate2.addAll(Arrays.asList(split_RawBowlingData2[5].split(",")));
                    BowDots2.addAll(Arrays.asList(split_RawBowlingData2[6].split(",")));
                    BowWides2.addAll(Arrays.asList(split_RawBowlingData2[7].split(",")));
                    BowNoBalls2.addAll(Arrays.asList(split_RawBowlingData2[8].split(",")));
                }

                // minimum balls faced for strike rate points and minimum overs bowled for economy points, by match format
                int strikeRate_min = 5;
                // Defaults of 5 balls and 1 over apply to any format string not named below. Test
                // Match uses 0 and 0, so every innings there qualifies for strike-rate and economy
                // bands.
                int economy_min = 1;

                if(Matchinfo_format.equals("T20 (11-20 Overs)")) {
                    strikeRate_min = 10;
                    economy_min = 2;
                } else if(Matchinfo_format.equals("OD50 (21-50 Overs)")) {
                    strikeRate_min = 20;
                    economy_min = 3;
                } else if(Matchinfo_format.equals("Test Match")){
                    strikeRate_min = 0;
                    economy_min = 0;
                }

                // each entry: player id, point type code, count of that point type
                ArrayList<String> tempPlayerId_List = new ArrayList<String>();
                // These three lists grow in lockstep. For entry k, GroupActivity.getPoints(type k,
                // format) times count k gives the points for that entry, and the same player may
                // appear in many entries.
                ArrayList<String> tempPointType = new ArrayList<String>();
                ArrayList<String> tempPointCount = new ArrayList<String>();

                /** GET PLAYER RANKING CALCULATIONS FOR FIRST BATTING **/
                if (!Matchinfo_batfirst.equals("External Team")) {
                    for (int i = 0; i < BatPlayerId.size(); i++) {
                        // Skips the blank id that an empty segment produces.
                        if (!BatPlayerId.get(i).equals("")) {
                            // Type 1 carries the run total as its count, so a score of 57 adds one
                            // entry (type 1, count 57) rather than 57 entries.
                            int BatRunsScore = Integer.parseInt(BatRunsScored.get(i));
                            if (BatRunsScore > 0) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("1");
                                tempPointCount.add("" + BatRunsScore);
                            }
                            // Fours and sixes are types 2 and 3, each with its boundary count.
                            if (Integer.parseInt(Bat_4s.get(i)) > 0) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("2");
                                tempPointCount.add(Bat_4s.get(i));
                            }
                            if (Integer.parseInt(Bat_6s.get(i)) > 0) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("3");
                                tempPointCount.add(Bat_6s.get(i));
                            }
                            // Type 4 goes to a batter out for zero. Type 5 goes to any not-out
                            // batter, whatever the score, so a not-out zero gets type 5 and not
                            // type 4.
                            if (BatRunsScore == 0 && !BatScoreCard_Status.get(i).equals("not out")) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("4");
                                tempPointCount.add("1");
                            }
                            if (BatScoreCard_Status.get(i).equals("not out")) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("5");
                                tempPointCount.add("1");
                            }
                            // Strike-rate bands 6 to 11 cover under 50 up to 250 and above, each
                            // with a lower bound that counts and an upper bound that does not. A
                            // batter needs at least strikeRate_min balls. Example in T20 (min 10):
                            // 12 balls at 133.33 falls in 100–150, so type 8. A strike rate of
                            // exactly 0 gets no band.
                            int BatBallScore = Integer.parseInt(BatBallFaced.get(i));
                            Double BatStrikeRate = Double.parseDouble(Bat_strikerate.get(i));
                            if (BatBallScore >= strikeRate_min && BatStrikeRate > 0 && BatStrikeRate < 50) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("6");
                                tempPointCount.add("1");
                            }
                            if (BatBallScore >= strikeRate_min && BatStrikeRate >= 50 && BatStrikeRate < 100) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("7");
                                tempPointCount.add("1");
                            }
                            if (BatBallScore >= strikeRate_min && BatStrikeRate >= 100 && BatStrikeRate < 150) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("8");
                                tempPointCount.add("1");
                            }
                            if (BatBallScore >= strikeRate_min && BatStrikeRate >= 150 && BatStrikeRate < 200) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("9");
                                tempPointCount.add("1");
                            }
                            if (BatBallScore >= strikeRate_min && BatStrikeRate >= 200 && BatStrikeRate < 250) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("10");
                                tempPointCount.add("1");
                            }
                            if (BatBallScore >= strikeRate_min && BatStrikeRate >= 250) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("11");
                                tempPointCount.add("1");
                            }
                            // Run milestone bands 12 to 30 do not overlap, so each innings earns
                            // at most one. Scores below 10 earn none. Example: 57 falls in 50–75,
                            // so type 16; 400 or more is type 30.
                            if (BatRunsScore >= 10 && BatRunsScore < 20) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("12");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 20 && BatRunsScore < 25) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("13");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 25 && BatRunsScore < 30) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("14");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 30 && BatRunsScore < 50) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("15");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 50 && BatRunsScore < 75) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("16");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 75 && BatRunsScore < 100) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("17");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 100 && BatRunsScore < 125) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("18");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 125 && BatRunsScore < 150) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("19");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 150 && BatRunsScore < 175) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("20");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 175 && BatRunsScore < 200) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("21");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 200 && BatRunsScore < 225) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("22");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 225 && BatRunsScore < 250) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("23");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 250 && BatRunsScore < 275) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("24");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 275 && BatRunsScore < 300) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("25");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 300 && BatRunsScore < 325) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("26");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 325 && BatRunsScore < 350) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("27");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 350 && BatRunsScore < 375) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("28");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 375 && BatRunsScore < 400) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("29");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 400) {
                                tempPlayerId_List.add(BatPlayerId.get(i));
                                tempPointType.add("30");
                                tempPointCount.add("1");
                            }
                        }
                    }
                }

                /** GET PLAYER RANKING CALCULATIONS FOR SECOND BATTING **/
                if (!Matchinfo_batsecond.equals("External Team")) {
                    // Same batting rules for the side batting second, skipped when that side is
                    // the external team.
                    for (int i = 0; i < BatPlayerId2.size(); i++) {
                        if (!BatPlayerId2.get(i).equals("")) {
                            // Type 1 again carries the whole run total as its count.
                            int BatRunsScore = Integer.parseInt(BatRunsScored2.get(i));
                            if (BatRunsScore > 0) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("1");
                                tempPointCount.add("" + BatRunsScore);
                            }
                            if (Integer.parseInt(Bat_4s2.get(i)) > 0) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("2");
                                tempPointCount.add(Bat_4s2.get(i));
                            }
                            if (Integer.parseInt(Bat_6s2.get(i)) > 0) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("3");
                                tempPointCount.add(Bat_6s2.get(i));
                            }
                            // The duck and not-out checks read the second innings status list.
                            if (BatRunsScore == 0 && !BatScoreCard_Status2.get(i).equals("not out")) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("4");
                                tempPointCount.add("1");
                            }
                            if (BatScoreCard_Status2.get(i).equals("not out")) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("5");
                                tempPointCount.add("1");
                            }
                            // Strike-rate bands use the same format-dependent minimum ball count
                            // as the first innings.
                            int BatBallScore = Integer.parseInt(BatBallFaced2.get(i));
                            Double BatStrikeRate = Double.parseDouble(Bat_strikerate2.get(i));
                            if (BatBallScore >= strikeRate_min && BatStrikeRate > 0 && BatStrikeRate < 50) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("6");
                                tempPointCount.add("1");
                            }
                            if (BatBallScore >= strikeRate_min && BatStrikeRate >= 50 && BatStrikeRate < 100) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("7");
                                tempPointCount.add("1");
                            }
                            if (BatBallScore >= strikeRate_min && BatStrikeRate >= 100 && BatStrikeRate < 150) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("8");
                                tempPointCount.add("1");
                            }
                            if (BatBallScore >= strikeRate_min && BatStrikeRate >= 150 && BatStrikeRate < 200) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("9");
                                tempPointCount.add("1");
                            }
                            if (BatBallScore >= strikeRate_min && BatStrikeRate >= 200 && BatStrikeRate < 250) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("10");
                                tempPointCount.add("1");
                            }
                            if (BatBallScore >= strikeRate_min && BatStrikeRate >= 250) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("11");
                                tempPointCount.add("1");
                            }
                            // Same non-overlapping run milestone bands as the first innings.
                            if (BatRunsScore >= 10 && BatRunsScore < 20) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("12");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 20 && BatRunsScore < 25) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("13");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 25 && BatRunsScore < 30) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("14");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 30 && BatRunsScore < 50) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("15");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 50 && BatRunsScore < 75) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("16");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 75 && BatRunsScore < 100) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("17");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 100 && BatRunsScore < 125) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("18");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 125 && BatRunsScore < 150) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("19");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 150 && BatRunsScore < 175) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("20");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 175 && BatRunsScore < 200) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("21");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 200 && BatRunsScore < 225) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("22");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 225 && BatRunsScore < 250) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("23");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 250 && BatRunsScore < 275) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("24");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 275 && BatRunsScore < 300) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("25");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 300 && BatRunsScore < 325) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("26");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 325 && BatRunsScore < 350) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("27");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 350 && BatRunsScore < 375) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("28");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 375 && BatRunsScore < 400) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("29");
                                tempPointCount.add("1");
                            }
                            if (BatRunsScore >= 400) {
                                tempPlayerId_List.add(BatPlayerId2.get(i));
                                tempPointType.add("30");
                                tempPointCount.add("1");
                            }
                        }
                    }
                }

                /** PARTNERSHIP POINTS FOR FIRST BATTING **/
                if (!Matchinfo_batfirst.equals("External Team")) {
                    // Each qualifying partnership gives the same code to both partners. Bands run
                    // from 15 up to 400 and above. Example: a 45-run stand falls in 40–50, so both
                    // players get type 33. Under 15 gets nothing.
                    for (int i = 0; i < PshipPlayer1.size(); i++) {
                        if (!PshipPlayer1.get(i).equals("")) {
                            // Entries are paired by index, so PshipPlayer2 and PshipRuns must be
                            // at least as long as PshipPlayer1.
                            int PshipRunsScore = Integer.parseInt(PshipRuns.get(i));
                            if (PshipRunsScore >= 15 && PshipRunsScore < 25) {
                                tempPlayerId_List.add(PshipPlayer1.get(i));
                                tempPointType.add("31");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2.get(i));
                                tempPointType.add("31");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 25 && PshipRunsScore < 40) {
                                tempPlayerId_List.add(PshipPlayer1.get(i));
                                tempPointType.add("32");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2.get(i));
                                tempPointType.add("32");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 40 && PshipRunsScore < 50) {
                                tempPlayerId_List.add(PshipPlayer1.get(i));
                                tempPointType.add("33");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2.get(i));
                                tempPointType.add("33");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 50 && PshipRunsScore < 75) {
                                tempPlayerId_List.add(PshipPlayer1.get(i));
                                tempPointType.add("34");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2.get(i));
                                tempPointType.add("34");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 75 && PshipRunsScore < 100) {
                                tempPlayerId_List.add(PshipPlayer1.get(i));
                                tempPointType.add("35");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2.get(i));
                                tempPointType.add("35");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 100 && PshipRunsScore < 150) {
                                tempPlayerId_List.add(PshipPlayer1.get(i));
                                tempPointType.add("36");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2.get(i));
                                tempPointType.add("36");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 150 && PshipRunsScore < 200) {
                                tempPlayerId_List.add(PshipPlayer1.get(i));
                                tempPointType.add("37");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2.get(i));
                                tempPointType.add("37");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 200 && PshipRunsScore < 250) {
                                tempPlayerId_List.add(PshipPlayer1.get(i));
                                tempPointType.add("38");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2.get(i));
                                tempPointType.add("38");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 250 && PshipRunsScore < 300) {
                                tempPlayerId_List.add(PshipPlayer1.get(i));
                                tempPointType.add("39");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2.get(i));
                                tempPointType.add("39");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 300 && PshipRunsScore < 350) {
                                tempPlayerId_List.add(PshipPlayer1.get(i));
                                tempPointType.add("40");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2.get(i));
                                tempPointType.add("40");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 350 && PshipRunsScore < 400) {
                                tempPlayerId_List.add(PshipPlayer1.get(i));
                                tempPointType.add("41");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2.get(i));
                                tempPointType.add("41");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 400) {
                                tempPlayerId_List.add(PshipPlayer1.get(i));
                                tempPointType.add("42");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2.get(i));
                                tempPointType.add("42");
                                tempPointCount.add("1");
                            }
                        }
                    }
                }

                /** PARTNERSHIP POINTS FOR SECOND BATTING **/
                if (!Matchinfo_batsecond.equals("External Team")) {
                    // Same partnership bands for the side batting second.
                    for (int i = 0; i < PshipPlayer1_2.size(); i++) {
                        if (!PshipPlayer1_2.get(i).equals("")) {
                            int PshipRunsScore = Integer.parseInt(PshipRuns2.get(i));
                            if (PshipRunsScore >= 15 && PshipRunsScore < 25) {
                                tempPlayerId_List.add(PshipPlayer1_2.get(i));
                                tempPointType.add("31");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2_2.get(i));
                                tempPointType.add("31");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 25 && PshipRunsScore < 40) {
                                tempPlayerId_List.add(PshipPlayer1_2.get(i));
                                tempPointType.add("32");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2_2.get(i));
                                tempPointType.add("32");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 40 && PshipRunsScore < 50) {
                                tempPlayerId_List.add(PshipPlayer1_2.get(i));
                                tempPointType.add("33");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2_2.get(i));
                                tempPointType.add("33");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 50 && PshipRunsScore < 75) {
                                tempPlayerId_List.add(PshipPlayer1_2.get(i));
                                tempPointType.add("34");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2_2.get(i));
                                tempPointType.add("34");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 75 && PshipRunsScore < 100) {
                                tempPlayerId_List.add(PshipPlayer1_2.get(i));
                                tempPointType.add("35");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2_2.get(i));
                                tempPointType.add("35");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 100 && PshipRunsScore < 150) {
                                tempPlayerId_List.add(PshipPlayer1_2.get(i));
                                tempPointType.add("36");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2_2.get(i));
                                tempPointType.add("36");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 150 && PshipRunsScore < 200) {
                                tempPlayerId_List.add(PshipPlayer1_2.get(i));
                                tempPointType.add("37");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2_2.get(i));
                                tempPointType.add("37");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 200 && PshipRunsScore < 250) {
                                tempPlayerId_List.add(PshipPlayer1_2.get(i));
                                tempPointType.add("38");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2_2.get(i));
                                tempPointType.add("38");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 250 && PshipRunsScore < 300) {
                                tempPlayerId_List.add(PshipPlayer1_2.get(i));
                                tempPointType.add("39");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2_2.get(i));
                                tempPointType.add("39");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 300 && PshipRunsScore < 350) {
                                tempPlayerId_List.add(PshipPlayer1_2.get(i));
                                tempPointType.add("40");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2_2.get(i));
                                tempPointType.add("40");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 350 && PshipRunsScore < 400) {
                                tempPlayerId_List.add(PshipPlayer1_2.get(i));
                                tempPointType.add("41");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2_2.get(i));
                                tempPointType.add("41");
                                tempPointCount.add("1");
                            }
                            if (PshipRunsScore >= 400) {
                                tempPlayerId_List.add(PshipPlayer1_2.get(i));
                                tempPointType.add("42");
                                tempPointCount.add("1");
                                tempPlayerId_List.add(PshipPlayer2_2.get(i));
                                tempPointType.add("42");
                                tempPointCount.add("1");
                            }
                        }
                    }
                }

                /** BOWLING POINTS FOR FIRST INNINGS (BOWLED BY SECOND BATTING TEAM) **/
                if (!Matchinfo_batsecond.equals("External Team")) {
                    // First innings bowlers belong to the side batting second, so this block is
                    // gated on that side not being the external team.
                    for (int i = 0; i < BowPlayerId.size(); i++) {
                        if (!BowPlayerId.get(i).equals("")) {
                            // Type 43 carries the wicket count. Exactly 2 to 10 wickets add one
                            // haul entry, types 44 to 52. A single wicket earns only type 43.
                            // Example: 3 wickets gives (43, count 3) and (45, count 1).
                            int BowWickets = Integer.parseInt(BowWicketsTaken.get(i));
                            if (BowWickets > 0) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("43");
                                tempPointCount.add("" + BowWickets);
                            }
                            if (BowWickets == 2) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("44");
                                tempPointCount.add("1");
                            }
                            if (BowWickets == 3) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("45");
                                tempPointCount.add("1");
                            }
                            if (BowWickets == 4) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("46");
                                tempPointCount.add("1");
                            }
                            if (BowWickets == 5) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("47");
                                tempPointCount.add("1");
                            }
                            if (BowWickets == 6) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("48");
                                tempPointCount.add("1");
                            }
                            if (BowWickets == 7) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("49");
                                tempPointCount.add("1");
                            }
                            if (BowWickets == 8) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("50");
                                tempPointCount.add("1");
                            }
                            if (BowWickets == 9) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("51");
                                tempPointCount.add("1");
                            }
                            if (BowWickets == 10) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("52");
                                tempPointCount.add("1");
                            }
                            // Dots (type 53) and maidens (type 54) carry their raw counts.
                            if (Integer.parseInt(BowDots.get(i)) > 0) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("53");
                                tempPointCount.add("" + BowDots.get(i));
                            }
                            if (Integer.parseInt(BowMaidens.get(i)) > 0) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("54");
                                tempPointCount.add("" + BowMaidens.get(i));
                            }
                            // Overs are truncated to whole overs before the minimum check, so
                            // "3.4" counts as 3. With T20's minimum of 2, a bowler with 1.5 overs
                            // gets no economy band.
                            int BowOversCount = (int) Double.parseDouble(BowOvers.get(i));
                            Double BowEconomy = Double.parseDouble(BowEconomyRate.get(i));
                            // Economy bands 55 to 66 exclude the lower bound and include the upper
                            // one, except band 55, which includes 0. Example: economy 4.5 falls in
                            // 4–5, so type 58; exactly 2.0 is type 55; above 14 is type 66.
                            if (BowOversCount >= economy_min && BowEconomy >= 0 && BowEconomy <= 2) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("55");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 2 && BowEconomy <= 3) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("56");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 3 && BowEconomy <= 4) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("57");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 4 && BowEconomy <= 5) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("58");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 5 && BowEconomy <= 6) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("59");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 6 && BowEconomy <= 7) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("60");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 7 && BowEconomy <= 8) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("61");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 8 && BowEconomy <= 9) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("62");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 9 && BowEconomy <= 10) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("63");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 10 && BowEconomy <= 12) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("64");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 12 && BowEconomy <= 14) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("65");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 14) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("66");
                                tempPointCount.add("1");
                            }
                            // Wides (type 67) and no-balls (type 68) carry their counts. The
                            // points each one is worth comes from GroupActivity.getPoints.
                            if (Integer.parseInt(BowWides.get(i)) > 0) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("67");
                                tempPointCount.add("" + BowWides.get(i));
                            }
                            if (Integer.parseInt(BowNoBalls.get(i)) > 0) {
                                tempPlayerId_List.add(BowPlayerId.get(i));
                                tempPointType.add("68");
                                tempPointCount.add("" + BowNoBalls.get(i));
                            }
                        }
                    }
                }

                /** BOWLING POINTS FOR SECOND INNINGS (BOWLED BY FIRST BATTING TEAM) **/
                if (!Matchinfo_batfirst.equals("External Team")) {
                    // Second innings bowlers belong to the side batting first, so this block is
                    // gated on that side not being the external team.
                    for (int i = 0; i < BowPlayerId2.size(); i++) {
                        if (!BowPlayerId2.get(i).equals("")) {
                            // Same wicket and haul codes as the first innings bowling block.
                            int BowWickets = Integer.parseInt(BowWicketsTaken2.get(i));
                            if (BowWickets > 0) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("43");
                                tempPointCount.add("" + BowWickets);
                            }
                            if (BowWickets == 2) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("44");
                                tempPointCount.add("1");
                            }
                            if (BowWickets == 3) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("45");
                                tempPointCount.add("1");
                            }
                            if (BowWickets == 4) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("46");
                                tempPointCount.add("1");
                            }
                            if (BowWickets == 5) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("47");
                                tempPointCount.add("1");
                            }
                            if (BowWickets == 6) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("48");
                                tempPointCount.add("1");
                            }
                            if (BowWickets == 7) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("49");
                                tempPointCount.add("1");
                            }
                            if (BowWickets == 8) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("50");
                                tempPointCount.add("1");
                            }
                            if (BowWickets == 9) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("51");
                                tempPointCount.add("1");
                            }
                            if (BowWickets == 10) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("52");
                                tempPointCount.add("1");
                            }
                            // Dots and maidens carry their counts, as in the first innings.
                            if (Integer.parseInt(BowDots2.get(i)) > 0) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("53");
                                tempPointCount.add("" + BowDots2.get(i));
                            }
                            if (Integer.parseInt(BowMaidens2.get(i)) > 0) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("54");
                                tempPointCount.add("" + BowMaidens2.get(i));
                            }
                            // Overs are truncated and economy bands applied exactly as in the
                            // first innings.
                            int BowOversCount = (int) Double.parseDouble(BowOvers2.get(i));
                            Double BowEconomy = Double.parseDouble(BowEconomyRate2.get(i));
                            if (BowOversCount >= economy_min && BowEconomy >= 0 && BowEconomy <= 2) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("55");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 2 && BowEconomy <= 3) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("56");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 3 && BowEconomy <= 4) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("57");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 4 && BowEconomy <= 5) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("58");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 5 && BowEconomy <= 6) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("59");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 6 && BowEconomy <= 7) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("60");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 7 && BowEconomy <= 8) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("61");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 8 && BowEconomy <= 9) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("62");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 9 && BowEconomy <= 10) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("63");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 10 && BowEconomy <= 12) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("64");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 12 && BowEconomy <= 14) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("65");
                                tempPointCount.add("1");
                            }
                            if (BowOversCount >= economy_min && BowEconomy > 14) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("66");
                                tempPointCount.add("1");
                            }
                            // Wides and no-balls carry their counts, as in the first innings.
                            if (Integer.parseInt(BowWides2.get(i)) > 0) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("67");
                                tempPointCount.add("" + BowWides2.get(i));
                            }
                            if (Integer.parseInt(BowNoBalls2.get(i)) > 0) {
                                tempPlayerId_List.add(BowPlayerId2.get(i));
                                tempPointType.add("68");
                                tempPointCount.add("" + BowNoBalls2.get(i));
                            }
                        }
                    }
                }

                /** FIELDING POINTS FROM FIRST INNINGS DISMISSALS **/
                if (!Matchinfo_batfirst.equals("Our Team")) {
                    // Fielding credit comes from the first innings dismissal columns and is
                    // applied when the side batting first is not "Our Team". Dismissals are first
                    // tallied per fielder here, then added as one entry per fielder.
                    ArrayList<String> catchPlayerId = new ArrayList<String>();
                    ArrayList<String> catchCount = new ArrayList<String>();
                    ArrayList<String> stumpPlayerId = new ArrayList<String>();
                    ArrayList<String> stumpCount = new ArrayList<String>();
                    ArrayList<String> runOutPlayerId = new ArrayList<String>();
                    ArrayList<String> runOutCount = new ArrayList<String>();
                    ArrayList<String> runOutAssistId = new ArrayList<String>();
                    ArrayList<String> runOutAssistCount = new ArrayList<String>();
                    for (int i = 0; i < BatScoreCard_Status.size(); i++) {
                        String outType = BatScoreCard_Status.get(i);
                        // "c" credits BatFielder with a catch, and "c & b" credits the bowler
                        // column with a catch. Both feed the same catch tally, so a player can
                        // combine both kinds.
                        if (outType.equals("c")) {
                            String fielder = BatFielder.get(i);
                            // Blank or "-" fielder ids are ignored, so dismissals without a
                            // recorded fielder give no credit.
                            if (!fielder.equals("") && !fielder.equals("-")) {
                                // indexOf finds the player's running tally. Example: two catches
                                // by the same id give one entry with count "2".
                                int index = catchPlayerId.indexOf(fielder);
                                if (index == -1) {
                                    catchPlayerId.add(fielder);
                                    catchCount.add("1");
                                } else {
                                    catchCount.set(index, "" + (Integer.parseInt(catchCount.get(index)) + 1));
                                }
                            }
                        }
                        if (outType.equals("c & b")) {
                            String bowler = BatBowler.get(i);
                            if (!bowler.equals("") && !bowler.equals("-")) {
                                int index = catchPlayerId.indexOf(bowler);
                                if (index == -1) {
                                    catchPlayerId.add(bowler);
                                    catchCount.add("1");
                                } else {
                                    catchCount.set(index, "" + (Integer.parseInt(catchCount.get(index)) + 1));
                                }
                            }
                        }
                        // "st" credits BatFielder with a stumping.
                        if (outType.equals("st")) {
                            String fielder = BatFielder.get(i);
                            if (!fielder.equals("") && !fielder.equals("-")) {
                                int index = stumpPlayerId.indexOf(fielder);
                                if (index == -1) {
                                    stumpPlayerId.add(fielder);
                                    stumpCount.add("1");
                                } else {
                                    stumpCount.set(index, "" + (Integer.parseInt(stumpCount.get(index)) + 1));
                                }
                            }
                        }
                        // "run out" credits the primary fielder (type 71) and, separately, the
                        // second fielder column as an assist (type 72).
                        if (outType.equals("run out")) {
                            String fielder = BatFielder.get(i);
                            if (!fielder.equals("") && !fielder.equals("-")) {
                                int index = runOutPlayerId.indexOf(fielder);
                                if (index == -1) {
                                    runOutPlayerId.add(fielder);
                                    runOutCount.add("1");
                                } else {
                                    runOutCount.set(index, "" + (Integer.parseInt(runOutCount.get(index)) + 1));
                                }
                            }
                            String assist = BatFielder2.get(i);
                            if (!assist.equals("") && !assist.equals("-")) {
                                int index = runOutAssistId.indexOf(assist);
                                if (index == -1) {
                                    runOutAssistId.add(assist);
                                    runOutAssistCount.add("1");
                                } else {
                                    runOutAssistCount.set(index, "" + (Integer.parseInt(runOutAssistCount.get(index)) + 1));
                                }
                            }
                        }
                    }
                    // Flushes the tallies into the entry lists: catches 69, stumpings 70, run outs
                    // 71, assists 72, each with its count.
                    for (int i = 0; i < catchPlayerId.size(); i++) {
                        tempPlayerId_List.add(catchPlayerId.get(i));
                        tempPointType.add("69");
                        tempPointCount.add("" + catchCount.get(i));
                    }
                    for (int i = 0; i < stumpPlayerId.size(); i++) {
                        tempPlayerId_List.add(stumpPlayerId.get(i));
                        tempPointType.add("70");
                        tempPointCount.add("" + stumpCount.get(i));
                    }
                    for (int i = 0; i < runOutPlayerId.size(); i++) {
                        tempPlayerId_List.add(runOutPlayerId.get(i));
                        tempPointType.add("71");
                        tempPointCount.add("" + runOutCount.get(i));
                    }
                    for (int i = 0; i < runOutAssistId.size(); i++) {
                        tempPlayerId_List.add(runOutAssistId.get(i));
                        tempPointType.add("72");
                        tempPointCount.add("" + runOutAssistCount.get(i));
                    }
                }

                /** FIELDING POINTS FROM SECOND INNINGS DISMISSALS **/
                if (!Matchinfo_batsecond.equals("Our Team")) {
                    // Same fielding tallies for second innings dismissals, applied when the side
                    // batting second is not "Our Team".
                    ArrayList<String> catchPlayerId = new ArrayList<String>();
                    ArrayList<String> catchCount = new ArrayList<String>();
                    ArrayList<String> stumpPlayerId = new ArrayList<String>();
                    ArrayList<String> stumpCount = new ArrayList<String>();
                    ArrayList<String> runOutPlayerId = new ArrayList<String>();
                    ArrayList<String> runOutCount = new ArrayList<String>();
                    ArrayList<String> runOutAssistId = new ArrayList<String>();
                    ArrayList<String> runOutAssistCount = new ArrayList<String>();
                    for (int i = 0; i < BatScoreCard_Status2.size(); i++) {
                        String outType = BatScoreCard_Status2.get(i);
                        // Catch, caught-and-bowled, stumping and run-out rules match the first
                        // innings block.
                        if (outType.equals("c")) {
                            String fielder = BatFielder_2.get(i);
                            if (!fielder.equals("") && !fielder.equals("-")) {
                                int index = catchPlayerId.indexOf(fielder);
                                if (index == -1) {
                                    catchPlayerId.add(fielder);
                                    catchCount.add("1");
                                } else {
                                    catchCount.set(index, "" + (Integer.parseInt(catchCount.get(index)) + 1));
                                }
                            }
                        }
                        if (outType.equals("c & b")) {
                            String bowler = BatBowler2.get(i);
                            if (!bowler.equals("") && !bowler.equals("-")) {
                                int index = catchPlayerId.indexOf(bowler);
                                if (index == -1) {
                                    catchPlayerId.add(bowler);
                                    catchCount.add("1");
                                } else {
                                    catchCount.set(index, "" + (Integer.parseInt(catchCount.get(index)) + 1));
                                }
                            }
                        }
                        if (outType.equals("st")) {
                            String fielder = BatFielder_2.get(i);
                            if (!fielder.equals("") && !fielder.equals("-")) {
                                int index = stumpPlayerId.indexOf(fielder);
                                if (index == -1) {
                                    stumpPlayerId.add(fielder);
                                    stumpCount.add("1");
                                } else {
                                    stumpCount.set(index, "" + (Integer.parseInt(stumpCount.get(index)) + 1));
                                }
                            }
                        }
                        if (outType.equals("run out")) {
                            String fielder = BatFielder_2.get(i);
                            if (!fielder.equals("") && !fielder.equals("-")) {
                                int index = runOutPlayerId.indexOf(fielder);
                                if (index == -1) {
                                    runOutPlayerId.add(fielder);
                                    runOutCount.add("1");
                                } else {
                                    runOutCount.set(index, "" + (Integer.parseInt(runOutCount.get(index)) + 1));
                                }
                            }
                            // Second fielder on a run out gets an assist credit.
                            String assist = BatFielder2_2.get(i);
                            if (!assist.equals("") && !assist.equals("-")) {
                                int assistIndex = runOutAssistId.indexOf(assist);
                                if (assistIndex == -1) {
                                    runOutAssistId.add(assist);
                                    runOutAssistCount.add("1");
                                } else {
                                    runOutAssistCount.set(assistIndex, "" + (Integer.parseInt(runOutAssistCount.get(assistIndex)) + 1));
                                }
                            }
                        }
                    }
                    // Flushes the second innings fielding tallies with the same codes.
                    for (int i = 0; i < catchPlayerId.size(); i++) {
                        tempPlayerId_List.add(catchPlayerId.get(i));
                        tempPointType.add("69");
                        tempPointCount.add("" + catchCount.get(i));
                    }
                    for (int i = 0; i < stumpPlayerId.size(); i++) {
                        tempPlayerId_List.add(stumpPlayerId.get(i));
                        tempPointType.add("70");
                        tempPointCount.add("" + stumpCount.get(i));
                    }
                    for (int i = 0; i < runOutPlayerId.size(); i++) {
                        tempPlayerId_List.add(runOutPlayerId.get(i));
                        tempPointType.add("71");
                        tempPointCount.add("" + runOutCount.get(i));
                    }
                    for (int i = 0; i < runOutAssistId.size(); i++) {
                        tempPlayerId_List.add(runOutAssistId.get(i));
                        tempPointType.add("72");
                        tempPointCount.add("" + runOutAssistCount.get(i));
                    }
                }

                /** POINTS FOR BEING IN THE SQUAD **/
                for (int i = 0; i < squadDataFirst.size(); i++) {
                    // Every non-blank squad member gets one type 73 entry for taking part.
                    if (!squadDataFirst.get(i).equals("")) {
                        tempPlayerId_List.add(squadDataFirst.get(i));
                        tempPointType.add("73");
                        tempPointCount.add("1");
                    }
                }
                for (int i = 0; i < squadDataSecond.size(); i++) {
                    // A player listed in both squads gets the squad entry only once.
                    if (!squadDataSecond.get(i).equals("") && squadDataFirst.indexOf(squadDataSecond.get(i)) == -1) {
                        tempPlayerId_List.add(squadDataSecond.get(i));
                        tempPointType.add("73");
                        tempPointCount.add("1");
                    }
                }

                // which side won an external match
                String winnerTeamType = "Our Team";
                if (Matchinfo_type.equals("External Match")) {
                    if (Matchinfo_batfirst.equals("External Team") && Matchinfo_FI_tmname.equals(Matchinfo_winner)) {
                        winnerTeamType = "External Team";
                    } else if (Matchinfo_batsecond.equals("External Team") && Matchinfo_SI_tmname.equals(Matchinfo_winner)) {
                        winnerTeamType = "External Team";
                    }
                }

                // Points are added to the season lists only for internal matches and external
                // matches the group's side won. For other matches the entries built above are
                // dropped.
                if (Matchinfo_type.equals("Internal Match") || (Matchinfo_type.equals("External Match") && winnerTeamType.equals("Our Team"))) {
                    // Per-match totals by player, used only to pick the player of the match.
                    ArrayList<String> matchPlayerId = new ArrayList<String>();
                    ArrayList<String> matchPoints = new ArrayList<String>();
                    for (int i = 0; i < tempPlayerId_List.size(); i++) {
                        String pId = tempPlayerId_List.get(i);
                        int index = matchPlayerId.indexOf(pId);
                        if (index == -1) {
                            matchPlayerId.add(pId);
                            // Adds getPoints(type, format) times count to the player's match
                            // total. Example: a type 1 entry with count 57 adds 57 times the type
                            // 1 value.
                            matchPoints.add("" + GroupActivity.getPoints(tempPointType.get(i), Matchinfo_format) * Integer.parseInt(tempPointCount.get(i)));
                        } else {
                            int oldPoints = Integer.parseInt(matchPoints.get(index));
                            matchPoints.set(index, "" + (GroupActivity.getPoints(tempPointType.get(i), Matchinfo_format) * Integer.parseInt(tempPointCount.get(i)) + oldPoints));
                        }

                        // First sighting of a player in this season run adds a zeroed slot to
                        // every season list, which keeps all nine lists aligned by index.
                        if (playerId_List.indexOf(pId) == -1) {
                            playerId_List.add(pId);
                            points_MOM.add("0");
                            points_Squad.add("0");
                            points_Batting.add("0");
                            points_Runs.add("0");
                            points_Wkts.add("0");
                            points_Catch.add("0");
                            points_Stump.add("0");
                            points_RunOut.add("0");
                        }
                        int playerIndex = playerId_List.indexOf(pId);
                        if (playerIndex > -1) {
                            int oldTotal = Integer.parseInt(points_Batting.get(playerIndex));
                            // Every entry's points go into points_Batting, so it is the player's
                            // full season total, not only batting.
                            points_Batting.set(playerIndex, "" + (GroupActivity.getPoints(tempPointType.get(i), Matchinfo_format) * Integer.parseInt(tempPointCount.get(i)) + oldTotal));
                            // Raw tallies are kept apart from points: runs from type 1, wickets
                            // from type 43, catches 69, stumpings 70, and run outs from both 71
                            // and 72.
                            if (tempPointType.get(i).equals("1")) {
                                int oldValue = Integer.parseInt(points_Runs.get(playerIndex));
                                points_Runs.set(playerIndex, "" + (Integer.parseInt(tempPointCount.get(i)) + oldValue));
                            } else if (tempPointType.get(i).equals("43")) {
                                int oldValue = Integer.parseInt(points_Wkts.get(playerIndex));
                                points_Wkts.set(playerIndex, "" + (Integer.parseInt(tempPointCount.get(i)) + oldValue));
                            } else if (tempPointType.get(i).equals("69")) {
                                int oldValue = Integer.parseInt(points_Catch.get(playerIndex));
                                points_Catch.set(playerIndex, "" + (Integer.parseInt(tempPointCount.get(i)) + oldValue));
                            } else if (tempPointType.get(i).equals("70")) {
                                int oldValue = Integer.parseInt(points_Stump.get(playerIndex));
                                points_Stump.set(playerIndex, "" + (Integer.parseInt(tempPointCount.get(i)) + oldValue));
                            } else if (tempPointType.get(i).equals("71") || tempPointType.get(i).equals("72")) {
                                int oldValue = Integer.parseInt(points_RunOut.get(playerIndex));
                                points_RunOut.set(playerIndex, "" + (Integer.parseInt(tempPointCount.get(i)) + oldValue));
                            }
                        }
                    }

                    // top three players of this match decide the player of the match award
                    String[][] sortedMatchPoints = NavigationActivity.arraySort_DescAsc(matchPoints, matchPoints, matchPlayerId);
                    // The first three sorted rows are treated as ranked first to third. Column 0
                    // is read as points and column 2 as the player id.
                    int firstPoints = 0;
                    int secondPoints = 0;
                    int thirdPoints = 0;
                    String firstId = "";
                    String secondId = "";
                    String thirdId = "";
                    int position = 1;
                    // With fewer than three rows, the missing places keep 0 points and an empty
                    // id.
                    for (String[] row : sortedMatchPoints) {
                        if (position == 1) {
                            firstPoints = Integer.parseInt(row[0]);
                            firstId = row[2];
                        } else if (position == 2) {
                            secondPoints = Integer.parseInt(row[0]);
                            secondId = row[2];
                        } else if (position == 3) {
                            thirdPoints = Integer.parseInt(row[0]);
                            thirdId = row[2];
                            break;
                        }
                        position++;
                    }

                    // A winner of "-" means no winning side, so only the points gap decides.
                    // Example: 50 and 48 differ by 2, which is under 3, so both players get the
                    // award; 50 and 46 give it to the first alone.
                    if (Matchinfo_winner.equals("-")) {
                        // The empty-id check stops a shared award when only one player scored in
                        // the match.
                        if (firstPoints - secondPoints < 3 && !secondId.equals("")) {
                            int index1 = playerId_List.indexOf(firstId);
                            points_MOM.set(index1, "" + (Integer.parseInt(points_MOM.get(index1)) + 1));
                            // Each award adds one to points_MOM and adds type 74's points for the
                            // format to the season total.
                            points_Batting.set(index1, "" + (Integer.parseInt(points_Batting.get(index1)) + GroupActivity.getPoints("74", Matchinfo_format)));
                            int index2 = playerId_List.indexOf(secondId);
                            points_MOM.set(index2, "" + (Integer.parseInt(points_MOM.get(index2)) + 1));
                            points_Batting.set(index2, "" + (Integer.parseInt(points_Batting.get(index2)) + GroupActivity.getPoints("74", Matchinfo_format)));
                        } else {
                            int index1 = playerId_List.indexOf(firstId);
                            points_MOM.set(index1, "" + (Integer.parseInt(points_MOM.get(index1)) + 1));
                            points_Batting.set(index1, "" + (Integer.parseInt(points_Batting.get(index1)) + GroupActivity.getPoints("74", Matchinfo_format)));
                        }
                    } else {
                        // The winning side's squad is found by matching the winner name to either
                        // innings' team name. If neither matches, the list stays empty and the
                        // final branches below decide.
                        ArrayList<String> winnerSquad = new ArrayList<String>();
                        if (Matchinfo_winner.equals(Matchinfo_FI_tmname)) {
                            winnerSquad.addAll(squadDataFirst);
                        } else if (Matchinfo_winner.equals(Matchinfo_SI_tmname)) {
                            winnerSquad.addAll(squadDataSecond);
                        }

                        // When both top players are on the winning side, the same rule applies: a
                        // gap under 3 shares the award, otherwise the first player takes it.
                        if (winnerSquad.indexOf(firstId) > -1 && winnerSquad.indexOf(secondId) > -1) {
                            if (firstPoints - secondPoints < 3) {
                                int index1 = playerId_List.indexOf(firstId);
                                points_MOM.set(index1, "" + (Integer.parseInt(points_MOM.get(index1)) + 1));
                                points_Batting.set(index1, "" + (Integer.parseInt(points_Batting.get(index1)) + GroupActivity.getPoints("74", Matchinfo_format)));
                                int index2 = playerId_List.indexOf(secondId);
                                points_MOM.set(index2, "" + (Integer.parseInt(points_MOM.get(index2)) + 1));
                                points_Batting.set(index2, "" + (Integer.parseInt(points_Batting.get(index2)) + GroupActivity.getPoints("74", Matchinfo_format)));
                            } else {
                                int index1 = playerId_List.indexOf(firstId);
                                points_MOM.set(index1, "" + (Integer.parseInt(points_MOM.get(index1)) + 1));
                                points_Batting.set(index1, "" + (Integer.parseInt(points_Batting.get(index1)) + GroupActivity.getPoints("74", Matchinfo_format)));
                            }
                        } else if (winnerSquad.indexOf(firstId) > -1) {
                            int index1 = playerId_List.indexOf(firstId);
                            points_MOM.set(index1, "" + (Integer.parseInt(points_MOM.get(index1)) + 1));
                            points_Batting.set(index1, "" + (Integer.parseInt(points_Batting.get(index1)) + GroupActivity.getPoints("74", Matchinfo_format)));
                        } else if (firstPoints - secondPoints <= 20) {
                            if (secondPoints - thirdPoints < 3) {
                                int index2 = playerId_List.indexOf(secondId);
                                points_MOM.set(index2, "" + (Integer.parseInt(points_MOM.get(index2)) + 1));
                                points_Batting.set(index2, "" + (Integer.parseInt(points_Batting.get(index2)) + GroupActivity.getPoints("74", Matchinfo_format)));
                                int index3 = playerId_List.indexOf(thirdId);
                                points_MOM.set(index3, "" + (Integer.parseInt(points_MOM.get(index3)) + 1));
                                points_Batting.set(index3, "" + (Integer.parseInt(points_Batting.get(index3)) + GroupActivity.getPoints("74", Matchinfo_format)));
                            } else {
                                int index2 = playerId_List.indexOf(secondId);
                                points_MOM.set(index2, "" + (Integer.parseInt(points_MOM.get(index2)) + 1));
                                points_Batting.set(index2, "" + (Integer.parseInt(points_Batting.get(index2)) + GroupActivity.getPoints("74", Matchinfo_format)));
                            }
                        } else {
                            int index1 = playerId_List.indexOf(firstId);
                            points_MOM.set(index1, "" + (Integer.parseInt(points_MOM.get(index1)) + 1));
                            points_Batting.set(index1, "" + (Integer.parseInt(points_Batting.get(index1)) + GroupActivity.getPoints("74", Matchinfo_format)));
                        }
                    }
                }

                // count the match for every squad player already ranked
                for (int i = 0; i < squadDataFirst.size(); i++) {
                    // Only players already in the season lists get a match counted. A squad member
                    // never seen in a scored match is not added here, even though this match
                    // passed the filter.
                    int index = playerId_List.indexOf(squadDataFirst.get(i));
                    if (index > -1) {
                        points_Squad.set(index, "" + (Integer.parseInt(points_Squad.get(index)) + 1));
                    }
                }
                for (int i = 0; i < squadDataSecond.size(); i++) {
                    String pId = squadDataSecond.get(i);
                    // Players in both squads are counted once per match.
                    if (squadDataFirst.indexOf(pId) == -1) {
                        int index = playerId_List.indexOf(pId);
                        if (index > -1) {
                            points_Squad.set(index, "" + (Integer.parseInt(points_Squad.get(index)) + 1));
                        }
                    }
                }
            }
            // END OF FILTERING
        }

        // START CALCULATION
        ArrayList<String> rankingList_PlayerOfYear = new ArrayList<String>();
        // Average score = (total points − 5 × filtered matches the player missed) × 10 ÷ matches
        // played, using integer division. Example: 120 points, 8 of 10 matches gives (120 − 10) ×
        // 10 ÷ 8 = 137. A player with zero matches scores 0.
        for (int i = 0; i < playerId_List.size(); i++) {
            int totalPoints = Integer.parseInt(points_Batting.get(i));
            int totalmatches = Integer.parseInt(points_Squad.get(i));
            int avg = 0;
            if(totalmatches > 0) {
                avg = (totalPoints-5*(allmatchcount-totalmatches))*10/totalmatches;
            }
            rankingList_PlayerOfYear.add(""+avg);
        }
        // Sorts by the average, with total points and ids passed alongside. Rank numbers follow
        // the returned row order.
        String[][] sorted_list = NavigationActivity.arraySort_DescAsc(rankingList_PlayerOfYear, points_Batting, playerId_List);
        int rankno = 1;
        for(String[] arr : sorted_list) {
            String pId = arr[2];
            // Rows with id "-" are skipped and do not take a rank number, so ranks stay
            // consecutive.
            if(!pId.equals("-")) {
                int index = playerId_List.indexOf(pId);
                String totalpoints = points_Batting.get(index);
                String playerMOM = points_MOM.get(index);
                String totalmatches = points_Squad.get(index);
                String displaypoints = rankingList_PlayerOfYear.get(index);
                // Detail string, backtick-separated: player-of-the-match count, runs, wickets,
                // catches, stumpings, run outs.
                String details = playerMOM+"`"+points_Runs.get(index)+"`"+points_Wkts.get(index)+"`"+points_Catch.get(index)+"`"+points_Stump.get(index)+"`"+points_RunOut.get(index);
                // Rankings arguments are id, name, "-", image, rank, matches, total points,
                // average, label, details, then three "-" fillers.
                listRanking.add(new Rankings(pId, navAct.getPlayername(pId), "-", navAct.getPlayerImage(pId), String.valueOf(rankno), totalmatches, totalpoints, displaypoints, "Player of the year", details, "-", "-", "-"));
                rankno++;
            }
        }
        // The adapter is attached only while the fragment has an activity, since the adapter is
        // built with it as context.
        if (getActivity() != null) {
            myAdapater = new RankingsRecyclerAdapter(getActivity(), listRanking);
            recyclerRankingList.setAdapter(myAdapater);
        }
        tv_noRanking.setVisibility(View.GONE);
    }

    /**
     * Builds the displayed ranking from the season totals ViewRankingsFragment already holds in
     * static parallel lists. It applies the same average formula, sort and row layout as the end
     * of getPlayerPoints.
     */
    public void getPlayerOfYear_list() {
        // Clears the shared rows so a resume does not add duplicates.
        listRanking.clear();

        ViewRankingsFragment scrMngr =  (ViewRankingsFragment) getParentFragment();

        ArrayList<String> rankingList_PlayerOfYear = new ArrayList<String>();
        for (int i = 0; i < ViewRankingsFragment.playerId_arrList.size(); i++) {
            // The ViewRankingsFragment lists are read by the same index i. Each must be at least
            // as long as playerId_arrList and hold numeric strings.
            int totalPoints = Integer.parseInt(ViewRankingsFragment.totalPoints_arrList.get(i));
            int totalmatches = Integer.parseInt(ViewRankingsFragment.playerMatchCount_arrlist.get(i));
            int avg = 0;
            if(totalmatches > 0) {
                // Same missed-match penalty and ×10 scaling as getPlayerPoints, with
                // ViewRankingsFragment.totalMatches as the number of filtered matches.
                avg = (totalPoints-5*(ViewRankingsFragment.totalMatches-totalmatches))*10/totalmatches;
            }
            rankingList_PlayerOfYear.add(""+avg);
        }
        // Sorts by average, with total points and ids passed alongside. Rows come back in display
        // order.
        String[][] sorted_list = NavigationActivity.arraySort_DescAsc(rankingList_PlayerOfYear, ViewRankingsFragment.totalPoints_arrList, ViewRankingsFragment.playerId_arrList);
        int rankno = 1;
        for(String[] arr : sorted_list) {
            String pId = arr[2];
            if(!pId.equals("-")) {
                // Looks the id up again because the sorted rows no longer share the original
                // indexes.
                int index = ViewRankingsFragment.playerId_arrList.indexOf(pId);
                String totalpoints = ViewRankingsFragment.totalPoints_arrList.get(index);
                String playerMOM = ViewRankingsFragment.playerPOM_arrlist.get(index);
                String totalmatches = ViewRankingsFragment.playerMatchCount_arrlist.get(index);
                String displaypoints = rankingList_PlayerOfYear.get(index);

                // Same detail string layout: awards, runs, wickets, catches, stumpings, run outs,
                // joined by backticks.
                String details = playerMOM+"`"+ViewRankingsFragment.playerRuns_arrlist.get(index)+"`"+ViewRankingsFragment.playerWkts_arrlist.get(index)+"`"+ViewRankingsFragment.playerCatch_arrlist.get(index)+"`"+ViewRankingsFragment.playerStump_arrlist.get(index)+"`"+ViewRankingsFragment.playerRunOuts_arrlist.get(index);
                listRanking.add(new Rankings(pId, navAct.getPlayername(pId), "-", navAct.getPlayerImage(pId), String.valueOf(rankno), totalmatches, totalpoints, displaypoints, "Player of the year", details, "-", "-", "-"));
                rankno++;
            }
        }
        if (getActivity() != null) {
            myAdapater = new RankingsRecyclerAdapter(getActivity(), listRanking);
            // Clears recycled row views so no holder built for the previous adapter is reused with
            // the new one.
            recyclerRankingList.getRecycledViewPool().clear();
            recyclerRankingList.setAdapter(myAdapater);
            // Applies the search box's current text to the new adapter, so a query typed before
            // the resume still filters the rebuilt list.
            myAdapater.getFilter().filter(((SearchView) getView().findViewById(R.id.edittext_search)).getQuery());
        }
        // Hides the limit text once the list is built, whether or not any rows were added.
        tv_noRanking.setVisibility(View.GONE);
    }
}
