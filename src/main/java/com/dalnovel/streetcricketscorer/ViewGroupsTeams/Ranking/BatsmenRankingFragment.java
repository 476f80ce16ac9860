/*
 * Builds and shows a numbered list of batsmen rankings. It works either from per-player totals
 * already gathered in ViewRankingsFragment's static lists, or, in getPlayerPoints, from
 * GroupActivity's static completed-match lists. onCreateView must run first, because it creates
 * listRanking and binds the list, the notice text and the upgrade button that both builders write
 * to. onResume rebuilds through getBatsmenRanking, then shows either the list or the upgrade
 * button depending on NavigationActivity.subscribtion_state. Each build scores players, orders
 * them through NavigationActivity.arraySort_DescAsc, wraps each row in a Rankings object and
 * installs a new RankingsRecyclerAdapter.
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class BatsmenRankingFragment extends Fragment {

    /**
     * Rows shown in the list, held in a static field so the same list object is reachable outside
     * this fragment instance. onCreateView replaces it with a new empty list and each builder
     * clears it before filling it. It therefore holds only the rows of the latest build, never a
     * mix of two builds.
     */
    public static List<Rankings> listRanking;
    /**
     * Assigned in onCreateView to an object made with new; the code shown reads GroupActivity and
     * NavigationActivity only through their static members.
     */
    GroupActivity navAct;
    NavigationActivity nav;
    /**
     * Vertical list of ranking rows. onResume hides it when the subscription state is "not
     * purchased" and shows it otherwise, after the rows have already been built.
     */
    private RecyclerView recyclerRankingList;
    /**
     * Static adapter that every build replaces with a new one wrapping listRanking. The search
     * listener filters whichever adapter was installed by the most recent build, not one captured
     * when the listener was set up.
     */
    public static RankingsRecyclerAdapter myAdapater;
    /**
     * Bound to R.id.tv_limit. Both builders set it to GONE after filling the list, whether or not
     * any rows were produced.
     */
    TextView tv_noRanking;
    /**
     * Upgrade prompt that opens ProFeaturesActivity. onResume shows it in place of the list when
     * the subscription state is "not purchased".
     */
    LinearLayout btn_goPro;

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay
     * public and parameterless; any setup belongs in the lifecycle methods.
     */
    public BatsmenRankingFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the records layout, binds the views the builders write to, hides the filter row,
     * and wires the search box and the upgrade button. No ranking data is loaded here; onResume
     * does that, so the view and listRanking exist before any builder runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_records_all_round, container, false);

        navAct = new GroupActivity();
        nav = new NavigationActivity();

        // A fresh list is made on every view creation. The builders only clear it, so they depend
        // on this having run first.
        listRanking = new ArrayList<>();
        recyclerRankingList = v.findViewById(R.id.recycler_ranklist);
        // Tells RecyclerView that changes in adapter content do not change the list's own size, so
        // item changes do not force a relayout of the parent.
        recyclerRankingList.setHasFixedSize(true);
        // A LinearLayoutManager built with just a context lays rows out vertically, one per row,
        // top to bottom.
        recyclerRankingList.setLayoutManager(new LinearLayoutManager(getContext()));

        tv_noRanking = v.findViewById(R.id.tv_limit);
        btn_goPro = v.findViewById(R.id.btn_goPro);

        // The layout's filter row is not used on this screen. GONE removes it from layout
        // entirely, so it takes no space, unlike INVISIBLE.
        RelativeLayout RL_filter = v.findViewById(R.id.RL_filter);
        RL_filter.setVisibility(View.GONE);

        // Draws a horizontal line between consecutive vertical rows. It is added once here,
        // because each build replaces only the adapter, not the RecyclerView or its decorations.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerRankingList.getContext(), DividerItemDecoration.VERTICAL);
        recyclerRankingList.addItemDecoration(dividerItemDecoration);

        // search bar ------------------------------------------------------------------
        SearchView editsearch = v.findViewById(R.id.edittext_search);
        // Filtering is live: it is applied on every text change, not only when the query is
        // submitted.
        editsearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit action to SearchView's default handling; the
                // text was already filtered as it was typed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters the adapter currently held in myAdapater. Because each build swaps in a
                // new adapter, getBatsmenRanking re-applies the current query itself after
                // rebuilding, so the visible rows keep matching the search box.
                myAdapater.getFilter().filter(newText);
                return false;
            }
        });

        // go pro to access ranking
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the pro features screen. overridePendingTransition has to come right after
                // startActivity so that the slide-in-right and slide-out-left animations apply to
                // this launch instead of the default one.
                Intent intent=new Intent(getContext(),ProFeaturesActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        // Rebuilding on every resume picks up totals the parent may have changed while this
        // fragment was in the background. The subscription check runs after the build, so the rows
        // are filled even when the list is then hidden behind the upgrade button.
        super.onResume();
        getBatsmenRanking();

        new NavigationActivity();
        // Only the exact text "not purchased" hides the rankings and shows the upgrade button; any
        // other state value shows the list and hides the button.
        if(NavigationActivity.subscribtion_state.equals("not purchased")) {
            recyclerRankingList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }
        else {
            recyclerRankingList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }
    }

    // get batsmen
    public void getPlayerPoints(){
        // Recomputes batting points directly from GroupActivity's completed-match lists instead of
        // reading ViewRankingsFragment's prepared totals. Each match that passes the type, format
        // and year filters is parsed into per-batter lists for both innings, turned into point
        // touches and folded into per-player totals. Averages are then derived and rows built as
        // in getBatsmenRanking, except that the search query is not re-applied afterwards.
        listRanking.clear();

        // Per-player totals are kept as parallel lists of numeric text. A player's position in
        // arr_playerId is the index into every other list. A new player is appended to all of
        // these together in one step, and arr_ATake is filled afterwards in the same order, so the
        // positions stay aligned. The lists live outside the match loop, so totals accumulate
        // across every filtered match.
        ArrayList<String>arr_playerId=new ArrayList<>();
        ArrayList<String>arr_points=new ArrayList<>();
        ArrayList<String>arr_pom=new ArrayList<>();

        ArrayList<String>arr_runs=new ArrayList<>();
        ArrayList<String>arr_nOut=new ArrayList<>();
        ArrayList<String>arr_inns=new ArrayList<>();
        ArrayList<String>arr_average=new ArrayList<>();
        ArrayList<String>arr_fours=new ArrayList<>();
        ArrayList<String>arr_six=new ArrayList<>();

        ArrayList<String>arr_matchPlayed=new ArrayList<>();
        // Filled only after all matches are processed, one entry per player in arr_playerId order,
        // so it can be read back by the same index.
        ArrayList<String>arr_ATake=new ArrayList<>();   // Average Take

        ViewRankingsFragment parentFragment = (ViewRankingsFragment) getParentFragment();
        // The three filters are read from the parent's static spinners, and their selected text is
        // compared literally with each match's stored values. The spinner labels must therefore
        // equal the stored type, format and year strings exactly for any match to count.
        String matchType = ViewRankingsFragment.sp_type.getSelectedItem().toString();
        String matchFormat = ViewRankingsFragment.sp_format.getSelectedItem().toString();
        String matchYear = ViewRankingsFragment.sp_year.getSelectedItem().toString();

        // Counts the matches that pass all three filters. The average take later deducts points
        // for each of these matches a player did not play in.
        int totalMatch=0;

        // The completed_arr_* lists in GroupActivity are parallel: index i in each one describes
        // the same completed match. The loop reads every list at each i up to
        // completed_arr_MatchId.size(), so they must all be at least that long.
        for (int i = 0; i< GroupActivity.completed_arr_MatchId.size(); i++){
            // Minimum number of balls a batter must face before any strike-rate category applies.
            // It stays 5 when the format text matches none of the switch cases below.
            int maximumOver_battingTeam = 5;
            String teamA=GroupActivity.completed_arr_BatFirst.get(i);
            String teamB=GroupActivity.completed_arr_BatSecond.get(i);
            String matchDate=GroupActivity.completed_arr_MatchStartDate.get(i);
            String matchOvers=GroupActivity.completed_arr_format.get(i);
            String mType=GroupActivity.completed_arr_mTypes.get(i);
            String winningTeam=GroupActivity.completed_arr_Winner.get(i);
            // The year is the third dash-separated field of the date text before its first space.
            // A date text with fewer than three such fields would end the whole method with an
            // index exception.
            String[] date1=matchDate.split(" ");
            String[] date2=date1[0].split("-");
            String year=date2[2];

            // The type "Overall" accepts every match type. Format and year must match exactly.
            if (matchType.equals("Overall") || matchType.equals(mType)) {
                if (matchFormat.equals(matchOvers)) {
                    if (matchYear.equals(year)) {
                        totalMatch=totalMatch+1;
                        String team_A = GroupActivity.completed_arr_FI_tmname.get(i);
                        ArrayList<String> arr_playingSquad1 = new ArrayList<>();
                        // When the match type is "External Match" and the batting-first side is
                        // "External Team", the squad text is not read and the squad list stays
                        // empty. That side then adds no participation touches and no
                        // matches-played counts.
                        if (!(mType.equals("External Match") && teamA.equals("External Team"))) {
                            String[] playingSquad_1 = GroupActivity.completed_arr_FI_Squad.get(i).split(",");
                            Collections.addAll(arr_playingSquad1, playingSquad_1);
                        }
                        String FI_batdata = GroupActivity.completed_arr_FI_BattingData.get(i);
                        String FI_pshipData = GroupActivity.completed_arr_FI_pshipData.get(i);
                        String FI_bowlData = GroupActivity.completed_arr_FI_BowlingData.get(i);

                        String[] arrBat = FI_batdata.split("`");
                        ArrayList<String> T1_arr_pid = new ArrayList<>();
                        ArrayList<String> T1_arr_runs = new ArrayList<>();
                        ArrayList<String> T1_arr_balls = new ArrayList<>();
                        ArrayList<String> T1_arr_sRate = new ArrayList<>();
                        ArrayList<String> T1_arr_six = new ArrayList<>();
                        ArrayList<String> T1_arr_fours = new ArrayList<>();
                        ArrayList<String> T1_arr_Arr_dismiss = new ArrayList<>();
                        ArrayList<String> T1_arr_outby_arr_player1 = new ArrayList<>();
                        ArrayList<String> T1_arr_outby_arr_bowler1 = new ArrayList<>();
                        ArrayList<String> T1_arr_extras = new ArrayList<>();
                        // The batting string must hold ten backtick-separated sections in this
                        // order: player ids, runs, balls, strike rate, fours, sixes, dismissal,
                        // the two out-by lists and extras. Each section is a comma list, and the
                        // same index across all ten lists describes one batter.
                        if (arrBat.length > 0) {
                            Collections.addAll(T1_arr_pid, arrBat[0].split(","));
                            Collections.addAll(T1_arr_runs, arrBat[1].split(","));
                            Collections.addAll(T1_arr_balls, arrBat[2].split(","));
                            Collections.addAll(T1_arr_sRate, arrBat[3].split(","));
                            // Section 5 fills the sixes list and section 4 the fours list,
                            // following the section order given above. Swapping these two lines
                            // would swap the two players' totals.
                            Collections.addAll(T1_arr_six, arrBat[5].split(","));
                            Collections.addAll(T1_arr_fours, arrBat[4].split(","));
                            Collections.addAll(T1_arr_Arr_dismiss, arrBat[6].split(","));
                            Collections.addAll(T1_arr_outby_arr_player1, arrBat[7].split(","));
                            Collections.addAll(T1_arr_outby_arr_bowler1, arrBat[8].split(","));
                            Collections.addAll(T1_arr_extras, arrBat[9].split(","));
                        }

                        // The partnership text holds three backtick sections: first players,
                        // second players and partnership runs. The same index across the three
                        // lists describes one partnership.
                        String[] arr_pships = FI_pshipData.split("`");
                        ArrayList<String> T1_arr_1players = new ArrayList<>();
                        ArrayList<String> T1_arr_2players = new ArrayList<>();
                        ArrayList<String> T1_arr_pship = new ArrayList<>();
                        if (arr_pships.length > 0) {
                            Collections.addAll(T1_arr_1players, arr_pships[0].split(","));
                            Collections.addAll(T1_arr_2players, arr_pships[1].split(","));
                            Collections.addAll(T1_arr_pship, arr_pships[2].split(","));
                        }

                        // The second innings is read exactly like the first, from the SI_ lists,
                        // with teamB and its squad in place of teamA.
                        String team_B = GroupActivity.completed_arr_SI_tmname.get(i);
                        ArrayList<String> arr_playingSquad2 = new ArrayList<>();
                        if (!(mType.equals("External Match") && teamB.equals("External Team"))) {
                            String[] playingSquad_2 = GroupActivity.completed_arr_SI_Squad.get(i).split(",");
                            Collections.addAll(arr_playingSquad2, playingSquad_2);
                        }
                        String SI_batdata = GroupActivity.completed_arr_SI_BattingData.get(i);
                        String SI_pshipData = GroupActivity.completed_arr_SI_pshipData.get(i);
                        String SI_bowlData = GroupActivity.completed_arr_SI_BowlingData.get(i);

                        String[] arrBat2 = SI_batdata.split("`");
                        ArrayList<String> T2_arr_pid = new ArrayList<>();
                        ArrayList<String> T2_arr_runs = new ArrayList<>();
                        ArrayList<String> T2_arr_balls = new ArrayList<>();
                        ArrayList<String> T2_arr_sRate = new ArrayList<>();
                        ArrayList<String> T2_arr_six = new ArrayList<>();
                        ArrayList<String> T2_arr_fours = new ArrayList<>();
                        ArrayList<String> T2_arr_Arr_dismiss = new ArrayList<>();
                        ArrayList<String> T2_arr_outby_arr_player1 = new ArrayList<>();
                        ArrayList<String> T2_arr_outby_arr_bowler1 = new ArrayList<>();
                        ArrayList<String> T2_arr_extras = new ArrayList<>();
                        if (arrBat2.length > 0) {
                            Collections.addAll(T2_arr_pid, arrBat2[0].split(","));
                            Collections.addAll(T2_arr_runs, arrBat2[1].split(","));
                            Collections.addAll(T2_arr_balls, arrBat2[2].split(","));
                            Collections.addAll(T2_arr_sRate, arrBat2[3].split(","));
                            Collections.addAll(T2_arr_six, arrBat2[5].split(","));
                            Collections.addAll(T2_arr_fours, arrBat2[4].split(","));
                            Collections.addAll(T2_arr_Arr_dismiss, arrBat2[6].split(","));
                            Collections.addAll(T2_arr_outby_arr_player1, arrBat2[7].split(","));
                            Collections.addAll(T2_arr_outby_arr_bowler1, arrBat2[8].split(","));
                            Collections.addAll(T2_arr_extras, arrBat2[9].split(","));
                        }

                        String[] arr_pships2 = SI_pshipData.split("`");
                        ArrayList<String> T2_arr_1players = new ArrayList<>();
                        ArrayList<String> T2_arr_2players = new ArrayList<>();
                        ArrayList<String> T2_arr_pship = new ArrayList<>();
                        // The second-innings partnership text is split into its own three lists in
                        // the same layout as the first innings.
                        if (arr_pships2.length > 0) {
                            Collections.addAll(T2_arr_1players, arr_pships2[0].split(","));
                            Collections.addAll(T2_arr_2players, arr_pships2[1].split(","));
                            Collections.addAll(T2_arr_pship, arr_pships2[2].split(","));
                        }

                        // minimum balls played for the strike rate points
                        switch (matchOvers) {
                            case "T10 (1-10 Overs)":
                                maximumOver_battingTeam = 5;
                                break;
                            case "T20 (11-20 Overs)":
                                // For example, a T20 batter who faced 12 balls at strike rate
                                // 125.0 meets the 10-ball minimum and gets category 8. At 9 balls
                                // no strike-rate category is added, while the run touches still
                                // apply.
                                maximumOver_battingTeam = 10;
                                break;
                            case "OD50 (21-50 Overs)":
                                maximumOver_battingTeam = 20;
                                break;
                            case "Test Match":
                                // With a minimum of 0 every batter qualifies on balls. A batter
                                // with a strike rate of exactly 0 still matches no band, because
                                // the lowest band needs a rate above 0.
                                maximumOver_battingTeam = 0;
                                break;
                        }

                        // arrays to store string (PLAYER_ID , POINTS TOUCH CATG ID , COUNT OF POINTS TOUCH CATG ID) ------
                        ArrayList<String> pID = new ArrayList<>();
                        // pID, POINT_TCHCATGID and POINT_TCHCATGID_COUNT are appended together, so
                        // one index across the three lists is one touch. It records who earned the
                        // touch, the category id later passed to GroupActivity.getPoints, and how
                        // many times that category applies. The lists are recreated for each
                        // match.
                        ArrayList<String> POINT_TCHCATGID = new ArrayList<>();
                        ArrayList<String> POINT_TCHCATGID_COUNT = new ArrayList<>();

                        // first innings batting points
                        if (!teamA.equals("External Team")) {
                            // The whole first-innings batting block is skipped when the
                            // batting-first side is "External Team", whatever the match type.
                            for (int i2 = 0; i2 < T1_arr_pid.size(); i2++) {
                                // Empty ids come from empty comma slots and are skipped. Each
                                // non-empty id must have integer runs, sixes, fours and balls, and
                                // a numeric strike rate, at the same index, or parsing throws and
                                // ends the build.
                                if (!T1_arr_pid.get(i2).equals("")) {
                                    int p_runs = Integer.parseInt(T1_arr_runs.get(i2));
                                    // POINTS TOUCHES
                                    // runs
                                    if (p_runs > 0) {
                                        // Category 1 carries the run count itself as its count, so
                                        // its points are multiplied by the runs later. For
                                        // example, 34 runs adds one touch with count 34.
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("1");
                                        POINT_TCHCATGID_COUNT.add(p_runs + "");
                                    }
                                    // six's
                                    if (Integer.parseInt(T1_arr_six.get(i2)) > 0){
                                        // Sixes become category 3 and fours category 2, each
                                        // carrying the raw count copied from the batting section.
                                        // The totals step keys on these same ids to add to the six
                                        // and four totals.
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("3");
                                        POINT_TCHCATGID_COUNT.add(T1_arr_six.get(i2));
                                    }
                                    // four's
                                    if (Integer.parseInt(T1_arr_fours.get(i2)) > 0){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("2");
                                        POINT_TCHCATGID_COUNT.add(T1_arr_fours.get(i2));
                                    }
                                    // duck
                                    if (p_runs == 0 && !T1_arr_Arr_dismiss.get(i2).equals("not out")) {
                                        // A score of 0 adds category 4 only when the dismissal
                                        // text is anything other than "not out". An unbeaten
                                        // batter on 0 gets category 5 alone, never both.
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("4");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    // not out
                                    if (T1_arr_Arr_dismiss.get(i2).equals("not out")){
                                        // An unbeaten batter gets category 5 once. The totals step
                                        // counts these touches into arr_nOut, which later reduces
                                        // the number of innings the batting average divides by.
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("5");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    // strike rate
                                    int p_ballsPlayed = Integer.parseInt(T1_arr_balls.get(i2));
                                    Double p_srate = Double.parseDouble(T1_arr_sRate.get(i2));
                                    // The six strike-rate bands are half-open, with the lower
                                    // bound included and the upper one excluded, so at most one of
                                    // categories 6 to 11 applies. For example, a rate of exactly
                                    // 150.0 lands in category 9, not 8.
                                    if (p_ballsPlayed >= maximumOver_battingTeam && p_srate > 0 && p_srate < 50){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("6");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_ballsPlayed >= maximumOver_battingTeam && p_srate >= 50 && p_srate < 100){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("7");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_ballsPlayed >= maximumOver_battingTeam && p_srate >= 100 && p_srate < 150){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("8");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_ballsPlayed >= maximumOver_battingTeam && p_srate >= 150 && p_srate < 200){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("9");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_ballsPlayed >= maximumOver_battingTeam && p_srate >= 200 && p_srate < 250){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("10");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_ballsPlayed >= maximumOver_battingTeam && p_srate >= 250){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("11");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    // score range
                                    if (p_runs >= 10 && p_runs < 20){
                                        // The run bands are also half-open and do not overlap, so
                                        // a score gets at most one of categories 12 to 30, and
                                        // nothing below 10. From 50 runs up the bands step by 25
                                        // to 400, and 400 or more is category 30. For example, 34
                                        // runs adds category 1 with count 34 plus category 15
                                        // once.
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("12");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 20 && p_runs < 25){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("13");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 25 && p_runs < 30){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("14");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 30 && p_runs < 50){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("15");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 50 && p_runs < 75) {
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("16");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 75 && p_runs < 100){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("17");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 100 && p_runs < 125){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("18");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 125 && p_runs < 150){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("19");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 150 && p_runs < 175){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("20");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 175 && p_runs < 200){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("21");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 200 && p_runs < 225){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("22");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 225 && p_runs < 250){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("23");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 250 && p_runs < 275){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("24");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 275 && p_runs < 300){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("25");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 300 && p_runs < 325){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("26");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 325 && p_runs < 350){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("27");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 350 && p_runs < 375){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("28");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 375 && p_runs < 400){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("29");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 400){
                                        pID.add(T1_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("30");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                }
                            }
                        }

                        // second innings batting points
                        if (!teamB.equals("External Team")) {
                            // The same rules as the first innings, applied to the second-innings
                            // lists and gated on teamB. The strike-rate minimum comes from the
                            // match format, so both innings use the same threshold.
                            for (int i2 = 0; i2 < T2_arr_pid.size(); i2++) {
                                if (!T2_arr_pid.get(i2).equals("")) {
                                    int p_runs = Integer.parseInt(T2_arr_runs.get(i2));
                                    // POINTS TOUCHES
                                    // runs
                                    if (p_runs > 0) {
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("1");
                                        POINT_TCHCATGID_COUNT.add(p_runs + "");
                                    }
                                    // six's
                                    if (Integer.parseInt(T2_arr_six.get(i2)) > 0){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("3");
                                        POINT_TCHCATGID_COUNT.add(T2_arr_six.get(i2));
                                    }
                                    // four's
                                    if (Integer.parseInt(T2_arr_fours.get(i2)) > 0){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("2");
                                        POINT_TCHCATGID_COUNT.add(T2_arr_fours.get(i2));
                                    }
                                    // duck
                                    if (p_runs == 0 && !T2_arr_Arr_dismiss.get(i2).equals("not out")) {
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("4");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    // not out
                                    if (T2_arr_Arr_dismiss.get(i2).equals("not out")){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("5");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    // strike rate
                                    int p_ballsPlayed = Integer.parseInt(T2_arr_balls.get(i2));
                                    Double p_srate = Double.parseDouble(T2_arr_sRate.get(i2));
                                    if (p_ballsPlayed >= maximumOver_battingTeam && p_srate > 0 && p_srate < 50){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("6");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_ballsPlayed >= maximumOver_battingTeam && p_srate >= 50 && p_srate < 100){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("7");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_ballsPlayed >= maximumOver_battingTeam && p_srate >= 100 && p_srate < 150){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("8");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_ballsPlayed >= maximumOver_battingTeam && p_srate >= 150 && p_srate < 200){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("9");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_ballsPlayed >= maximumOver_battingTeam && p_srate >= 200 && p_srate < 250){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("10");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_ballsPlayed >= maximumOver_battingTeam && p_srate >= 250){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("11");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    // score range
                                    if (p_runs >= 10 && p_runs < 20){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("12");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 20 && p_runs < 25){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("13");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 25 && p_runs < 30){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("14");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 30 && p_runs < 50){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("15");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 50 && p_runs < 75){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("16");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 75 && p_runs < 100){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("17");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 100 && p_runs < 125){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("18");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 125 && p_runs < 150){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("19");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 150 && p_runs < 175){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("20");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 175 && p_runs < 200){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("21");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 200 && p_runs < 225){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("22");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 225 && p_runs < 250){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("23");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 250 && p_runs < 275){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("24");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 275 && p_runs < 300){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("25");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 300 && p_runs < 325){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("26");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 325 && p_runs < 350){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("27");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 350 && p_runs < 375){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("28");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 375 && p_runs < 400){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("29");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (p_runs >= 400){
                                        pID.add(T2_arr_pid.get(i2));
                                        POINT_TCHCATGID.add("30");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                }
                            }
                        }

                        // first innings partnership points --------------------
                        // changes team A partnership players array into single arraylist
                        if (!teamA.equals("External Team")) {
                            // Each partnership in a band gives the same touch to both batters, so
                            // one 60-run stand adds category 34 to each of the two ids. Stands
                            // under 15 runs give nothing. The half-open bands start at 15, 25, 40,
                            // 50, 75 and 100, then step by 50 up to 400, and 400 or more is
                            // category 42.
                            for (int i2 = 0; i2 < T1_arr_1players.size(); i2++) {
                                // Only the first player's slot is tested for emptiness. The second
                                // id and the run count at that index are used as they stand, and
                                // the run count must parse as an integer.
                                if (!T1_arr_1players.get(i2).equals("")) {
                                    int ps_runs = Integer.parseInt(T1_arr_pship.get(i2));
                                    if (ps_runs >= 15 && ps_runs < 25){
                                        pID.add(T1_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("31");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T1_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("31");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 25 && ps_runs < 40){
                                        pID.add(T1_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("32");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T1_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("32");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 40 && ps_runs < 50){
                                        pID.add(T1_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("33");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T1_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("33");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 50 && ps_runs < 75){
                                        pID.add(T1_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("34");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T1_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("34");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 75 && ps_runs < 100){
                                        pID.add(T1_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("35");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T1_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("35");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 100 && ps_runs < 150){
                                        pID.add(T1_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("36");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T1_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("36");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 150 && ps_runs < 200){
                                        pID.add(T1_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("37");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T1_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("37");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 200 && ps_runs < 250){
                                        pID.add(T1_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("38");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T1_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("38");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 250 && ps_runs < 300){
                                        pID.add(T1_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("39");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T1_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("39");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 300 && ps_runs < 350){
                                        pID.add(T1_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("40");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T1_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("40");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 350 && ps_runs < 400){
                                        pID.add(T1_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("41");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T1_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("41");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 400){
                                        pID.add(T1_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("42");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T1_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("42");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                }
                            }
                        }

                        // second innings partnership points --------------------
                        // changes team B partnership players array into single arraylist
                        if (!teamB.equals("External Team")) {
                            // The second-innings partnerships follow the same bands and give the
                            // same pair touches, gated on teamB instead of teamA.
                            for (int i2 = 0; i2 < T2_arr_1players.size(); i2++) {
                                if (!T2_arr_1players.get(i2).equals("")) {
                                    int ps_runs = Integer.parseInt(T2_arr_pship.get(i2));
                                    if (ps_runs >= 15 && ps_runs < 25){
                                        pID.add(T2_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("31");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T2_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("31");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 25 && ps_runs < 40){
                                        pID.add(T2_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("32");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T2_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("32");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 40 && ps_runs < 50){
                                        pID.add(T2_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("33");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T2_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("33");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 50 && ps_runs < 75){
                                        pID.add(T2_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("34");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T2_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("34");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 75 && ps_runs < 100){
                                        pID.add(T2_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("35");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T2_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("35");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 100 && ps_runs < 150){
                                        pID.add(T2_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("36");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T2_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("36");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 150 && ps_runs < 200){
                                        pID.add(T2_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("37");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T2_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("37");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 200 && ps_runs < 250){
                                        pID.add(T2_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("38");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T2_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("38");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 250 && ps_runs < 300){
                                        pID.add(T2_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("39");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T2_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("39");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 300 && ps_runs < 350){
                                        pID.add(T2_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("40");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T2_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("40");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 350 && ps_runs < 400){
                                        pID.add(T2_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("41");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T2_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("41");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                    if (ps_runs >= 400){
                                        pID.add(T2_arr_1players.get(i2));
                                        POINT_TCHCATGID.add("42");
                                        POINT_TCHCATGID_COUNT.add("1");
                                        pID.add(T2_arr_2players.get(i2));
                                        POINT_TCHCATGID.add("42");
                                        POINT_TCHCATGID_COUNT.add("1");
                                    }
                                }
                            }
                        }

                        // points for each player in the playing squads -------------------------
                        // first innings
                        for (int i2 = 0; i2 < arr_playingSquad1.size(); i2++) {
                            if (!arr_playingSquad1.get(i2).equals("")) {
                                pID.add(arr_playingSquad1.get(i2));
                                POINT_TCHCATGID.add("73");
                                POINT_TCHCATGID_COUNT.add("1");
                            }
                        }
                        // second innings
                        for (int i2 = 0; i2 < arr_playingSquad2.size(); i2++) {
                            // here check if distinct player we are adding
                            if (!arr_playingSquad2.get(i2).equals("")) {
                                // A player listed in both squads gets only the participation touch
                                // from the first squad, so that player earns at most one category
                                // 73 per match from these two loops.
                                if (arr_playingSquad1.indexOf(arr_playingSquad2.get(i2)) == -1) {
                                    pID.add(arr_playingSquad2.get(i2));
                                    POINT_TCHCATGID.add("73");
                                    POINT_TCHCATGID_COUNT.add("1");
                                }
                            }
                        }

                        // points updation --------------------------
                        for (int i2 = 0; i2 < pID.size(); i2++) {
                            // Folds this match's touches into the running totals. An id seen for
                            // the first time in any filtered match gets a "0" entry in every
                            // per-player list before its touch is applied.
                            if (arr_playerId.indexOf(pID.get(i2)) == -1) {
                                arr_playerId.add(pID.get(i2));
                                arr_pom.add("0");
                                arr_matchPlayed.add("0");
                                arr_points.add("0");
                                arr_runs.add("0");
                                arr_inns.add("0");
                                arr_nOut.add("0");
                                arr_average.add("0");
                                arr_fours.add("0");
                                arr_six.add("0");
                            }

                            // The id was appended just above if it was missing, so it is found
                            // here and indexOf returns its single position.
                            int pt_index = arr_playerId.indexOf(pID.get(i2));
                            if (pt_index > -1) {
                                int player_points = Integer.parseInt(arr_points.get(pt_index));
                                // calling from GroupActivity method to get points value at index
                                int points = GroupActivity.getPoints(POINT_TCHCATGID.get(i2), matchOvers);
                                // A touch is worth the category's points for this format times the
                                // touch count. For example, a count of 34 on category 1 multiplies
                                // that category's value by 34. Totals are stored as text and
                                // re-parsed on each touch.
                                int updatedPoints = player_points + (points * Integer.parseInt(POINT_TCHCATGID_COUNT.get(i2)));
                                arr_points.set(pt_index, updatedPoints + "");

                                // Only categories 1, 2, 3 and 5 feed the run, four, six and
                                // not-out totals; every other category changes points only.
                                // arr_pom is never updated and stays "0".
                                if (POINT_TCHCATGID.get(i2).equals("1")) {        // runs
                                    // Category 1's count is the run total, so adding it
                                    // accumulates runs across both innings and all filtered
                                    // matches.
                                    int runs = Integer.parseInt(arr_runs.get(pt_index));
                                    int point_runs = Integer.parseInt(POINT_TCHCATGID_COUNT.get(i2));
                                    arr_runs.set(pt_index, (runs + point_runs) + "");
                                } else if (POINT_TCHCATGID.get(i2).equals("3")) { // Six's hit
                                    int six = Integer.parseInt(arr_six.get(pt_index));
                                    int point_six = Integer.parseInt(POINT_TCHCATGID_COUNT.get(i2));
                                    arr_six.set(pt_index, (six + point_six) + "");
                                } else if (POINT_TCHCATGID.get(i2).equals("2")) { // four's hit
                                    int four = Integer.parseInt(arr_fours.get(pt_index));
                                    int point_fours = Integer.parseInt(POINT_TCHCATGID_COUNT.get(i2));
                                    arr_fours.set(pt_index, (four + point_fours) + "");
                                } else if (POINT_TCHCATGID.get(i2).equals("5")) { // not out
                                    // Not-out touches are always added with count 1, and this step
                                    // adds one without reading the stored count.
                                    arr_nOut.set(pt_index, (Integer.parseInt(arr_nOut.get(pt_index)) + 1) + "");
                                }
                            }
                        }

                        // Matches played and innings are counted only for squad members with a
                        // totals entry, which every non-empty squad member has after the
                        // participation touches. A first-squad player's innings count goes up when
                        // their id appears among the first-innings batters.
                        for (int i2 = 0; i2 < arr_playingSquad1.size(); i2++) {
                            int pt_index = arr_playerId.indexOf(arr_playingSquad1.get(i2));
                            if (pt_index > -1) {
                                arr_matchPlayed.set(pt_index, (Integer.parseInt(arr_matchPlayed.get(pt_index)) + 1) + "");
                                // if (batted in first innings) innings updation
                                if (T1_arr_pid.indexOf(arr_playingSquad1.get(i2)) > -1)
                                    arr_inns.set(pt_index, (Integer.parseInt(arr_inns.get(pt_index)) + 1) + "");
                            }
                        }

                        for (int i2 = 0; i2 < arr_playingSquad2.size(); i2++) {
                            String playerId = arr_playingSquad2.get(i2);
                            if (arr_playingSquad1.indexOf(playerId) == -1) {    // if already in 1st innings no match increment
                                // A second-squad player not already in the first squad gets a
                                // match counted, plus an innings when their id appears among the
                                // second-innings batters. Players in both squads are handled only
                                // by the loop above.
                                int pt_index = arr_playerId.indexOf(playerId);
                                if (pt_index > -1) {
                                    arr_matchPlayed.set(pt_index, (Integer.parseInt(arr_matchPlayed.get(pt_index)) + 1) + "");
                                    // if (batted in second innings) innings updation
                                    if (T2_arr_pid.indexOf(playerId) > -1)
                                        arr_inns.set(pt_index, (Integer.parseInt(arr_inns.get(pt_index)) + 1) + "");

                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs once after every match has been processed and derives two figures per player from
        // the accumulated totals: the average take and the batting average.
        for (int i =0;i<arr_playerId.size();i++){
            int totalPoints = Integer.parseInt(arr_points.get(i));
            int matchForPoints = Integer.parseInt(arr_matchPlayed.get(i));
            // points less 5 for each missed match, scaled per match played
            int averageTake = 0;
            // For example, 120 points from 8 of 10 filtered matches gives (120 - 2*5)*10/8 =
            // 1100/8 = 137 after integer division. A player with no counted match gets 0, and a
            // large deduction can make the value negative.
            if (matchForPoints > 0)
                averageTake = (totalPoints - (totalMatch - matchForPoints) * 5) * 10 / matchForPoints;
            else
                averageTake = 0;
            arr_ATake.add(averageTake+ "");

            int runs = Integer.parseInt(arr_runs.get(i));
            int innings = Integer.parseInt(arr_inns.get(i));
            int notOut = Integer.parseInt(arr_nOut.get(i));
            // Setting both the minimum and maximum fraction digits to 2 makes each non-zero
            // average show exactly two decimals. For example, 90 runs over 4 innings with 1 not
            // out gives 90/3, shown as "30.00". Symbols follow the default locale.
            DecimalFormat df = new DecimalFormat("#.##");
            df.setMaximumFractionDigits(2);
            df.setMinimumFractionDigits(2);
            float average = 0;
            int inngPlayed = innings - notOut;
            // When innings minus not-outs is 0 or less, the average stays 0 and no division
            // happens.
            if (inngPlayed > 0)
                average = (float) runs / inngPlayed;
            arr_average.set(i, "" + df.format(average));

        }

        // returns-  1st:averageTake   2nd:totalPoints  3rd:playerID
        String[][] playerAvg = NavigationActivity.arraySort_DescAsc(arr_ATake,arr_points,arr_playerId);
        int sequence=1;    // for position

        // Rows are ranked in the order the rows come back from arraySort_DescAsc. Rows whose
        // player id is "-" are skipped without using up a position, so positions run 1, 2, 3 and
        // so on with no gaps.
        for (String[] str_playerAvg : playerAvg) {
            String str_player = str_playerAvg[2];
            if (!str_player.equals("-")) {
                // Ids enter arr_playerId only when absent, so indexOf finds the player's single
                // entry, and that index reads every parallel total.
                int index = arr_playerId.indexOf(str_player);
                String totalPoints = arr_points.get(index);
                String point_pom = arr_pom.get(index);
                String matchPlayed = arr_matchPlayed.get(index);
                String averageTake = arr_ATake.get(index);
                // Runs, innings, average, fours and sixes are joined with backticks into one text
                // passed as a single Rankings argument, in that order.
                String statsString = arr_runs.get(index) +"`"+ arr_inns.get(index)
                        +"`"+ arr_average.get(index) +"`"+ arr_fours.get(index) +"`"+ arr_six.get(index);
                // The name and image come from GroupActivity lookups by player id. Several
                // Rankings arguments are passed "-" here, and the position is the running sequence
                // number as text.
                listRanking.add(new Rankings(str_player, GroupActivity.getPlayername(str_player),
                        "-", GroupActivity.getPlayerImage(str_player),
                        String.valueOf(sequence), matchPlayed, totalPoints, averageTake,
                        "Batsmen of the year", "-", statsString, "-", "-"));
                sequence++;
            }
        }

        // The adapter is built only while the fragment has an activity to use as its context.
        // listRanking is filled either way, and the notice text is hidden either way.
        if(getActivity()!=null) {
            myAdapater = new RankingsRecyclerAdapter(getActivity(), listRanking);
            recyclerRankingList.setAdapter(myAdapater);
        }
        tv_noRanking.setVisibility(View.GONE);
    }   // end of getPlayerPoints()

    // get available batsman from ViewRankings Fragment-----------------------------------------------------
    public void getBatsmenRanking(){
        // Builds the rows from totals ViewRankingsFragment has already gathered. Its static
        // parallel lists of ids, batting points, matches, runs, innings, not-outs, fours and sixes
        // are read by the same index, and only the average take and the batting average are
        // computed here.
        listRanking.clear();

        ViewRankingsFragment parentFragment= (ViewRankingsFragment) getParentFragment();
        ArrayList<String> arr_averageTake=new ArrayList<>();
        ArrayList<String>arr_average=new ArrayList<>();
        // The missed-match deduction in the average take is measured against the parent's
        // totalMatches.
        int totalMatch=ViewRankingsFragment.totalMatches;

        // Every ViewRankingsFragment list read here must have at least as many entries as
        // playerId_arrList, with integer text at each index, or parsing stops the build.
        for (int i=0;i< ViewRankingsFragment.playerId_arrList.size();i++){
            int totalPoints = Integer.parseInt(ViewRankingsFragment.Bat_totalPoints_arrList.get(i));
            int matchForPoints = Integer.parseInt(ViewRankingsFragment.playerMatchCount_arrlist.get(i));
            // points less 5 for each missed match, scaled per match played
            int averageTake = 0;
            // The same deduction as in getPlayerPoints. For example, 45 points from 3 of 5 matches
            // gives (45 - 2*5)*10/3 = 350/3 = 116 after integer division.
            if (matchForPoints > 0)
                averageTake = (totalPoints - (totalMatch - matchForPoints) * 5) * 10 / matchForPoints;
            else
                averageTake = 0;
            // Kept in playerId_arrList order so it can be read back by the same index once the
            // rows are ordered.
            arr_averageTake.add(averageTake+ "");

            int runs = Integer.parseInt(ViewRankingsFragment.playerRuns_arrlist.get(i));
            int innings = Integer.parseInt(ViewRankingsFragment.batInnings_arrlist.get(i));
            int notOut = Integer.parseInt(ViewRankingsFragment.playerNOTOUT_arrlist.get(i));
            DecimalFormat df = new DecimalFormat("#.##");
            df.setMaximumFractionDigits(2);
            df.setMinimumFractionDigits(2);
            float average = 0;
            int inngPlayed = innings - notOut;
            if (inngPlayed > 0)
                average = (float) runs / inngPlayed;
            // The same two-decimal formatting as in getPlayerPoints, stored in playerId_arrList
            // order for the later lookup by index.
            arr_average.add("" + df.format(average));

        }

        // returns-  1st:averageTake   2nd:Totalpoints  3rd:playerID
        String[][] playerAvg = NavigationActivity.arraySort_DescAsc(arr_averageTake,ViewRankingsFragment.Bat_totalPoints_arrList,ViewRankingsFragment.playerId_arrList);
        int sequence=1;    // for position

        // Positions follow the order returned by arraySort_DescAsc and skip "-" rows, as in
        // getPlayerPoints.
        for (String[] str_playerAvg : playerAvg) {
            String str_player = str_playerAvg[2];
            if (!str_player.equals("-")) {
                // A row's figures are fetched back from the unordered parent lists by the player's
                // first position in playerId_arrList.
                int index = ViewRankingsFragment.playerId_arrList.indexOf(str_player);
                String totalPoints = ViewRankingsFragment.Bat_totalPoints_arrList.get(index);
                String point_pom = ViewRankingsFragment.playerPOM_arrlist.get(index);
                String matchPlayed = ViewRankingsFragment.playerMatchCount_arrlist.get(index);
                String averageTake = arr_averageTake.get(index);
                String statsString = ViewRankingsFragment.playerRuns_arrlist.get(index) +"`"+ ViewRankingsFragment.batInnings_arrlist.get(index)
                        +"`"+ arr_average.get(index) +"`"+ ViewRankingsFragment.playerFOURS_arrlist.get(index) +"`"+ ViewRankingsFragment.playerSIX_arrlist.get(index);
                Rankings stats;
                listRanking.add(stats=new Rankings(str_player, GroupActivity.getPlayername(str_player),
                        "-", GroupActivity.getPlayerImage(str_player),
                        String.valueOf(sequence), matchPlayed, totalPoints, averageTake,
                        "Batsmen of the year", "-", statsString, "-", "-"));
                sequence++;
            }
        }

        if(getActivity()!=null) {
            myAdapater = new RankingsRecyclerAdapter(getActivity(), listRanking);
            recyclerRankingList.setAdapter(myAdapater);
            // Re-applies whatever text is in the search box to the new adapter, so a search typed
            // before a pause still filters the rebuilt list. When this runs from onResume,
            // onCreateView has already returned the view that getView gives back.
            myAdapater.getFilter().filter(((SearchView) getView().findViewById(R.id.edittext_search)).getQuery());
        }
        tv_noRanking.setVisibility(View.GONE);
    }   // end of getBatsmenRanking()

}
