/*
 * Builds a per-group cricket points table for one tournament season and shows it in a ListView,
 * reading only the static parallel lists held on TournamentActivity. Choosing a season in the
 * spinner runs getPointsArrays, which adds one zeroed row for each team registered in that season
 * and then walks the completed group matches, adding matches played, wins, losses, ties,
 * no-results, and runs and overs for and against. It then derives points (two per win, one per
 * tie) and net run rate, has NavigationActivity order the rows, and copies them into the pts_
 * lists. showOnScreen_table runs once per group and appends a header row plus that group's teams
 * to the shared tmp_ lists, which feed a PointsTableAdapter. A fixtures row opens the brackets
 * screen for the selected season.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.dalnovel.streetcricketscorer.Adapters.PointsTableAdapter;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.Brackets.TournamentBracketsActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Holds no table state between season choices except the field lists below, which getPointsArrays
 * re-creates on every run, so switching seasons never mixes rows from two seasons.
 */
public class ViewTourPointsTableFragment extends Fragment {
    NavigationActivity main;
    TournamentActivity trAct;
    ListView listview;
    Spinner spinner_season;
    /**
     * Empty until the spinner reports a selection. It is both the season filter used in
     * getPointsArrays and the value handed to the brackets screen.
     */
    String selectedSeason = "";

    /**
     * Display lists for the adapter, all kept at equal length and index-aligned: each group
     * contributes one "header" row followed by its teams, so these can be longer than the pts_
     * lists.
     */
    ArrayList<String> tmp_teamIds_arr,tmp_teamNames_arr,tmp_teamImgUrls_arr,tmp_teamGroup_arr,tmp_matches_arr,
            tmp_wins_arr,tmp_loss_arr,tmp_tie_arr,tmp_noresult_arr,tmp_points_arr,tmp_nrr_arr;

    /**
     * Every team of the selected season, one entry per team, in the order returned by the sort in
     * getPointsArrays; index i of each list describes the same team.
     */
    ArrayList<String> pts_teamIds_arr,pts_teamNames_arr,pts_teamImgUrls_arr,pts_teamGroup_arr,pts_matches_arr,
            pts_wins_arr,pts_loss_arr,pts_tie_arr,pts_noresult_arr,pts_points_arr,pts_nrr_arr;

    /**
     * Running totals used for net run rate: runs scored and conceded, balls, and overs (overs
     * stored as float strings such as "20.0"), kept parallel to the lists above.
     */
    ArrayList<String> tmp_FORscores_arr, tmp_FORBalls_arr, tmp_FOROv_arr, tmp_Against_scores_arr, tmp_Against_Balls_arr,tmp_Against_Ov_arr;
    ArrayList<String> pts_FORscores_arr, pts_FORBalls_arr, pts_FOROv_arr, pts_Against_scores_arr, pts_Against_Balls_arr,pts_Against_Ov_arr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout supplies the list, the season spinner, the season row and the fixtures row
        // looked up below.
        View rootview = inflater.inflate(R.layout.fragment_view_tour_points_table, container, false);

        listview = (ListView) rootview.findViewById(R.id.listview);
        trAct = new TournamentActivity();
        main = new NavigationActivity();
        spinner_season = (Spinner) rootview.findViewById(R.id.spinner_season);
        RelativeLayout RL_season = (RelativeLayout) rootview.findViewById(R.id.RL_season);
        // The season picker row is forced visible here, since the table is always filtered by
        // season.
        RL_season.setVisibility(View.VISIBLE);
        spinner_season = (Spinner) rootview.findViewById(R.id.spinner_season);

        LinearLayout LL_fixtures = (LinearLayout) rootview.findViewById(R.id.LL_fixtures);
        // The fixtures row is made visible and opens the brackets screen when tapped.
        LL_fixtures.setVisibility(View.VISIBLE);
        LL_fixtures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ViewTourPointsTableFragment.this.getActivity(), TournamentBracketsActivity.class);
                // Reads selectedSeason at tap time, so it carries whatever season the spinner last
                // reported, or "" if none has been reported yet.
                intent.putExtra("selectedSeason",selectedSeason);
                intent.putExtra("callingFrom","ViewMatches");
                startActivity(intent);
            }
        });

        // The table is not built here; it is built only from the spinner's selection listener set
        // up in this call.
        getSeasonSpinner_clicked();

        return  rootview;
    }

    private void getSeasonSpinner_clicked(){

        // The spinner lists TournamentActivity.seasonsList as it stands now, so seasons must be
        // loaded into that static list before this fragment creates its view.
        ArrayAdapter<String> dAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, TournamentActivity.seasonsList);
        dAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_season.setAdapter(dAdapter);

        //------ Select current season -------------
        int idx = TournamentActivity.seasonsList.indexOf(TournamentActivity.curSeason);
        // idx is -1 when curSeason is not in seasonsList.
        spinner_season.setSelection(idx);

        spinner_season.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected item's text is used directly as the season key, so it must match
                // the strings in teamSeason_arr and completed_arr_season exactly.
                selectedSeason =  spinner_season.getSelectedItem().toString();
                // Each selection rebuilds every list from scratch, including a reselection of the
                // same season.
                getPointsArrays();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Recomputes the whole table for selectedSeason in four passes: zeroed team rows, match
     * accumulation, points and NRR, then sort and group layout. Every count is kept as a String
     * and parsed back to a number on each update. All TournamentActivity lists read here are
     * index-aligned parallel lists, and any non-numeric entry in a field passed to parseInt throws
     * and stops the build.
     */
    public void getPointsArrays(){

        // Get Teams
        ArrayList<String> teamIds_arr = new ArrayList<>();
        // These locals are parallel to teamIds_arr: position k in every list belongs to the team
        // whose id is teamIds_arr[k].
        ArrayList<String> teamGroup_arr = new ArrayList<>();
        ArrayList<String> matches_arr = new ArrayList<>();
        ArrayList<String> wins_arr = new ArrayList<>();
        ArrayList<String> loss_arr = new ArrayList<>();
        ArrayList<String> tie_arr = new ArrayList<>();
        ArrayList<String> noresult_arr = new ArrayList<>();
        ArrayList<String> points_arr = new ArrayList<>();
        ArrayList<String> nrr_arr = new ArrayList<>();
        ArrayList<String> FORscores_arr = new ArrayList<>();
        ArrayList<String> FORBalls_arr = new ArrayList<>();
        ArrayList<String> FOROv_arr= new ArrayList<>();
        ArrayList<String> Against_scores_arr = new ArrayList<>();
        ArrayList<String> Against_Balls_arr = new ArrayList<>();
        ArrayList<String> Against_Ov_arr= new ArrayList<>();

        // teamSeason_arr and teamGroup_arr must be at least as long as teamDetailsId_arr, since
        // the same index i is used to read all three.
        for (int i = 0; i < TournamentActivity.teamDetailsId_arr.size(); i++) {

            if(TournamentActivity.teamSeason_arr.get(i).equals(selectedSeason)){
                teamIds_arr.add(TournamentActivity.teamDetailsId_arr.get(i));
                teamGroup_arr.add(TournamentActivity.teamGroup_arr.get(i));
                // Every counter starts at "0" so the parse-add-store steps below always have a
                // number to parse, even for a team with no matches.
                matches_arr.add("0");
                wins_arr.add("0");
                loss_arr.add("0");
                tie_arr.add("0");
                noresult_arr.add("0");
                points_arr.add("0");
                // A team with no completed matches keeps this "0.000" NRR.
                nrr_arr.add("0.000");

                FORscores_arr.add("0");
                FORBalls_arr.add("0");
                FOROv_arr.add("0");
                Against_scores_arr.add("0");
                Against_Balls_arr.add("0");
                Against_Ov_arr.add("0");

            }
        }

        // Update Team points

        for (int i = 0; i < TournamentActivity.completed_arr_MatchId.size(); i++) {

            // Each completed match is read from the same index i across all completed_arr_ lists,
            // so those lists must stay aligned with completed_arr_MatchId.
            String seasonName = TournamentActivity.completed_arr_season.get(i);

            String matchState = TournamentActivity.completed_arr_matchState.get(i);
            // Only matches flagged "Group Match" in the selected season count; every other match
            // state is ignored by the table.
            if(matchState.equals("Group Match") && seasonName.equals(selectedSeason)){

                String match_batFirstId = TournamentActivity.completed_arr_BatFirstId.get(i);
                String match_batSecondId = TournamentActivity.completed_arr_BatSecondId.get(i);

                String match_winnerId = TournamentActivity.completed_arr_WinnerId.get(i);
                String match_winMargin = TournamentActivity.completed_arr_WinMargin.get(i);
                // TotalOvers is the scheduled overs per innings; it is used when a side is all
                // out.
                int TotalOvers = Integer.parseInt(TournamentActivity.completed_arr_TotalOvers.get(i));

                int first_innings_score = Integer.parseInt(TournamentActivity.completed_arr_FI_score.get(i));
                int first_innings_wkt = Integer.parseInt(TournamentActivity.completed_arr_FI_wkt.get(i));
                String first_innings_Overs = TournamentActivity.completed_arr_FI_Overs.get(i);

                int second_innings_score = Integer.parseInt(TournamentActivity.completed_arr_SI_score.get(i));
                int second_innings_wkt = Integer.parseInt(TournamentActivity.completed_arr_SI_wkt.get(i));
                String second_innings_Overs = TournamentActivity.completed_arr_SI_Overs.get(i);

                // BallsPerOver turns overs into balls, for example 20 overs at 6 balls each gives
                // 120 balls.
                int BallsPerOver = Integer.parseInt(TournamentActivity.completed_arr_BallsPerOver.get(i));

                // Check for points
                if(match_winnerId.equals("-")){

                    // A winner id of "-" means neither side won. Each side is looked up in this
                    // season's teams, and a side that is not found (index -1) is skipped while the
                    // other side is still updated.
                    int bat_first_idx = teamIds_arr.indexOf(match_batFirstId);
                    if(bat_first_idx>-1){
                        // The first-batting team's runs for are the first innings score and its
                        // runs against are the second innings score; the two are swapped for the
                        // other side.
                        int cur_matches = Integer.parseInt(matches_arr.get(bat_first_idx))+1;
                        int cur_tie = Integer.parseInt(tie_arr.get(bat_first_idx));
                        int cur_noresult = Integer.parseInt(noresult_arr.get(bat_first_idx));
                        int cur_FORscores = Integer.parseInt(FORscores_arr.get(bat_first_idx))+first_innings_score;
                        int cur_FORballs = Integer.parseInt(FORBalls_arr.get(bat_first_idx));
                        float cur_FOROvers = Float.parseFloat(FOROv_arr.get(bat_first_idx));
                        int cur_Against_scores = Integer.parseInt(Against_scores_arr.get(bat_first_idx))+second_innings_score;
                        int cur_Against_balls = Integer.parseInt(Against_Balls_arr.get(bat_first_idx));
                        float cur_Against_ov = Float.parseFloat(Against_Ov_arr.get(bat_first_idx));

                        // Tie or no result
                        if(match_winMargin.equals("Match Tied")){
                            // A winner of "-" with a margin of exactly "Match Tied" counts as a
                            // tie; any other margin text counts as a no-result.
                            cur_tie += 1;
                        }else{
                            cur_noresult += 1;

                            if(match_batFirstId.equals("-MgkHeZAWcQlt1e44eft")){
                                String match_mnum = TournamentActivity.completed_arr_mnum.get(i);
                                Log.d("hshgd","mnum : "+match_mnum+" | "+match_winMargin);
                            }

                        }

                        // Calculate Over balls
                        if((TournamentActivity.Squad_limit-1)-first_innings_wkt==0){
                            // All out: count the full overs
                            cur_FOROvers = cur_FOROvers+TotalOvers;
                            // All out is detected as wickets equal to Squad_limit minus one. In
                            // that case the full scheduled overs are charged, not the overs
                            // actually faced: with 20 overs at 6 balls, 20 is added to the overs
                            // and 120 to the balls.
                            cur_FORballs = cur_FORballs + (TotalOvers*BallsPerOver);
                        }else{
                            // Calculate balls and overs faced
                            String points_balls_ov_str = TournamentActivity.getPoints_Balls_Ov(first_innings_Overs,BallsPerOver,cur_FOROvers);
                            // getPoints_Balls_Ov is given the innings overs string, balls per over
                            // and the running overs total, and returns "balls,overs".
                            String[] points_balls_ov_arr = points_balls_ov_str.split(",");

                            // The ball count is replaced by the helper's first field, not added to
                            // the stored total, while the overs become the helper's second field.
                            cur_FORballs = Integer.parseInt(points_balls_ov_arr[0]);
                            cur_FOROvers = Float.parseFloat(points_balls_ov_arr[1]);

                        }

                        // The against side uses the second innings, the opponent's batting; the
                        // same all-out rule charges full overs when the opponent lost Squad_limit
                        // minus one wickets.
                        if((TournamentActivity.Squad_limit-1)-second_innings_wkt==0){
                            // All out: count the full overs
                            cur_Against_balls = cur_Against_balls + (TotalOvers*BallsPerOver);
                            cur_Against_ov = cur_Against_ov + TotalOvers;
                        }else{
                            // Calculate balls and overs bowled
                            String points_balls_ov_str = TournamentActivity.getPoints_Balls_Ov(second_innings_Overs,BallsPerOver,cur_Against_ov);
                            String[] points_balls_ov_arr = points_balls_ov_str.split(",");

                            cur_Against_balls = Integer.parseInt(points_balls_ov_arr[0]);
                            cur_Against_ov = Float.parseFloat(points_balls_ov_arr[1]);

                        }

                        // Totals are written back as strings at the team's index so the next match
                        // for this team parses them again.
                        matches_arr.set(bat_first_idx, cur_matches+"");
                        tie_arr.set(bat_first_idx, cur_tie+"");
                        noresult_arr.set(bat_first_idx, cur_noresult+"");
                        FORscores_arr.set(bat_first_idx, cur_FORscores+"");
                        FORBalls_arr.set(bat_first_idx, cur_FORballs+"");
                        FOROv_arr.set(bat_first_idx, cur_FOROvers+"");
                        Against_scores_arr.set(bat_first_idx, cur_Against_scores+"");
                        Against_Balls_arr.set(bat_first_idx, cur_Against_balls+"");
                        Against_Ov_arr.set(bat_first_idx, cur_Against_ov+"");

                    }

                    // ------------------------

                    int bat_second_idx =  teamIds_arr.indexOf(match_batSecondId);
                    // The second-batting team gets the mirror image: its runs for and all-out
                    // check come from the second innings, its runs against from the first.
                    if(bat_second_idx>-1){
                        int cur_matches = Integer.parseInt(matches_arr.get(bat_second_idx))+1;
                        int cur_tie = Integer.parseInt(tie_arr.get(bat_second_idx));
                        int cur_noresult = Integer.parseInt(noresult_arr.get(bat_second_idx));
                        int cur_FORscores = Integer.parseInt(FORscores_arr.get(bat_second_idx))+second_innings_score;
                        int cur_FORballs = Integer.parseInt(FORBalls_arr.get(bat_second_idx));
                        float cur_FOROvers = Float.parseFloat(FOROv_arr.get(bat_second_idx));
                        int cur_Against_scores = Integer.parseInt(Against_scores_arr.get(bat_second_idx))+first_innings_score;
                        int cur_Against_balls = Integer.parseInt(Against_Balls_arr.get(bat_second_idx));
                        float cur_Against_ov = Float.parseFloat(Against_Ov_arr.get(bat_second_idx));

                        // Tie or no result
                        if(match_winMargin.equals("Match Tied")){
                            cur_tie += 1;
                        }else{
                            // Only the no-result count changes here; in the tie and no-result
                            // branch wins and losses stay as they were for both sides.
                            cur_noresult += 1;
                        }

                        // Calculate Over balls
                        if((TournamentActivity.Squad_limit-1)-second_innings_wkt==0){
                            // All out: count the full overs
                            cur_FOROvers = cur_FOROvers+TotalOvers;
                            // Here the second innings is this team's own batting, so its all-out
                            // case adds the full scheduled overs and balls to its "for" totals.
                            cur_FORballs = cur_FORballs + (TotalOvers*BallsPerOver);
                        }else{
                            // Calculate balls and overs faced
                            String points_balls_ov_str = TournamentActivity.getPoints_Balls_Ov(second_innings_Overs,BallsPerOver,cur_FOROvers);
                            String[] points_balls_ov_arr = points_balls_ov_str.split(",");

                            cur_FORballs = Integer.parseInt(points_balls_ov_arr[0]);
                            cur_FOROvers = Float.parseFloat(points_balls_ov_arr[1]);

                        }

                        // The first innings is this team's bowling, so the first-innings wickets
                        // decide whether full overs are charged against it.
                        if((TournamentActivity.Squad_limit-1)-first_innings_wkt==0){
                            // All out: count the full overs
                            cur_Against_balls = cur_Against_balls + (TotalOvers*BallsPerOver);
                            cur_Against_ov = cur_Against_ov + TotalOvers;
                        }else{
                            // Calculate balls and overs bowled
                            String points_balls_ov_str = TournamentActivity.getPoints_Balls_Ov(first_innings_Overs,BallsPerOver,cur_Against_ov);
                            String[] points_balls_ov_arr = points_balls_ov_str.split(",");

                            cur_Against_balls = Integer.parseInt(points_balls_ov_arr[0]);
                            cur_Against_ov = Float.parseFloat(points_balls_ov_arr[1]);

                        }

                        // Same write-back as for the first side. The tie and no-result counts
                        // stored here decide the one point per tie added later.
                        matches_arr.set(bat_second_idx, cur_matches+"");
                        tie_arr.set(bat_second_idx, cur_tie+"");
                        noresult_arr.set(bat_second_idx, cur_noresult+"");
                        FORscores_arr.set(bat_second_idx, cur_FORscores+"");
                        FORBalls_arr.set(bat_second_idx, cur_FORballs+"");
                        FOROv_arr.set(bat_second_idx, cur_FOROvers+"");
                        Against_scores_arr.set(bat_second_idx, cur_Against_scores+"");
                        Against_Balls_arr.set(bat_second_idx, cur_Against_balls+"");
                        Against_Ov_arr.set(bat_second_idx, cur_Against_ov+"");
                    }

                }
                else if(match_winnerId.equals(match_batFirstId)){

                    // --------------------------------------

                    int bat_first_idx =  teamIds_arr.indexOf(match_batFirstId);
                    // The first-batting side won. A winner id that matches neither side and is not
                    // "-" falls through every branch, so the match is not counted for either team.
                    if(bat_first_idx>-1){
                        int cur_matches = Integer.parseInt(matches_arr.get(bat_first_idx))+1;
                        // The winner gets one match and one win; its loss count is re-stored
                        // unchanged.
                        int cur_win = Integer.parseInt(wins_arr.get(bat_first_idx))+1;
                        int cur_loss = Integer.parseInt(loss_arr.get(bat_first_idx));
                        int cur_FORscores = Integer.parseInt(FORscores_arr.get(bat_first_idx))+first_innings_score;
                        int cur_FORballs = Integer.parseInt(FORBalls_arr.get(bat_first_idx));
                        float cur_FOROvers = Float.parseFloat(FOROv_arr.get(bat_first_idx));
                        int cur_Against_scores = Integer.parseInt(Against_scores_arr.get(bat_first_idx))+second_innings_score;
                        int cur_Against_balls = Integer.parseInt(Against_Balls_arr.get(bat_first_idx));
                        float cur_Against_ov = Float.parseFloat(Against_Ov_arr.get(bat_first_idx));

                        // Calculate Over balls
                        if((TournamentActivity.Squad_limit-1)-first_innings_wkt==0){
                            // All out: count the full overs
                            cur_FOROvers = cur_FOROvers+TotalOvers;
                            cur_FORballs = cur_FORballs + (TotalOvers*BallsPerOver);
                        }else{
                            // Calculate balls and overs faced
                            String points_balls_ov_str = TournamentActivity.getPoints_Balls_Ov(first_innings_Overs,BallsPerOver,cur_FOROvers);
                            String[] points_balls_ov_arr = points_balls_ov_str.split(",");

                            cur_FORballs = Integer.parseInt(points_balls_ov_arr[0]);
                            cur_FOROvers = Float.parseFloat(points_balls_ov_arr[1]);

                        }

                        // The opponent's batting is the second innings, so its wickets decide
                        // whether full overs are charged against the winner.
                        if((TournamentActivity.Squad_limit-1)-second_innings_wkt==0){
                            // All out: count the full overs
                            cur_Against_balls = cur_Against_balls + (TotalOvers*BallsPerOver);
                            cur_Against_ov = cur_Against_ov + TotalOvers;
                        }else{
                            // Calculate balls and overs bowled
                            String points_balls_ov_str = TournamentActivity.getPoints_Balls_Ov(second_innings_Overs,BallsPerOver,cur_Against_ov);
                            String[] points_balls_ov_arr = points_balls_ov_str.split(",");

                            cur_Against_balls = Integer.parseInt(points_balls_ov_arr[0]);
                            cur_Against_ov = Float.parseFloat(points_balls_ov_arr[1]);

                        }

                        // Tie and no-result counts are not touched in the win and loss branches.
                        matches_arr.set(bat_first_idx, cur_matches+"");
                        wins_arr.set(bat_first_idx, cur_win+"");
                        loss_arr.set(bat_first_idx, cur_loss+"");
                        FORscores_arr.set(bat_first_idx, cur_FORscores+"");
                        FORBalls_arr.set(bat_first_idx, cur_FORballs+"");
                        FOROv_arr.set(bat_first_idx, cur_FOROvers+"");
                        Against_scores_arr.set(bat_first_idx, cur_Against_scores+"");
                        Against_Balls_arr.set(bat_first_idx, cur_Against_balls+"");
                        Against_Ov_arr.set(bat_first_idx, cur_Against_ov+"");
                    }

                    // ------------------------

                    int bat_second_idx = teamIds_arr.indexOf(match_batSecondId);
                    // The second-batting side lost this match.
                    if(bat_second_idx>-1){
                        int cur_matches = Integer.parseInt(matches_arr.get(bat_second_idx))+1;
                        int cur_win = Integer.parseInt(wins_arr.get(bat_second_idx));
                        // One match and one loss are added; wins are re-stored unchanged.
                        int cur_loss = Integer.parseInt(loss_arr.get(bat_second_idx))+1;
                        int cur_FORscores = Integer.parseInt(FORscores_arr.get(bat_second_idx))+second_innings_score;
                        int cur_FORballs = Integer.parseInt(FORBalls_arr.get(bat_second_idx));
                        float cur_FOROvers = Float.parseFloat(FOROv_arr.get(bat_second_idx));
                        int cur_Against_scores = Integer.parseInt(Against_scores_arr.get(bat_second_idx))+first_innings_score;
                        int cur_Against_balls = Integer.parseInt(Against_Balls_arr.get(bat_second_idx));
                        float cur_Against_ov = Float.parseFloat(Against_Ov_arr.get(bat_second_idx));

                        // Calculate Over balls
                        if((TournamentActivity.Squad_limit-1)-second_innings_wkt==0){
                            // All out: count the full overs
                            cur_FOROvers = cur_FOROvers+TotalOvers;
                            cur_FORballs = cur_FORballs + (TotalOvers*BallsPerOver);
                        }else{
                            // Calculate balls and overs faced
                            String points_balls_ov_str = TournamentActivity.getPoints_Balls_Ov(second_innings_Overs,BallsPerOver,cur_FOROvers);
                            String[] points_balls_ov_arr = points_balls_ov_str.split(",");

                            cur_FORballs = Integer.parseInt(points_balls_ov_arr[0]);
                            cur_FOROvers = Float.parseFloat(points_balls_ov_arr[1]);

                        }

                        if((TournamentActivity.Squad_limit-1)-first_innings_wkt==0){
                            // All out: count the full overs
                            cur_Against_balls = cur_Against_balls + (TotalOvers*BallsPerOver);
                            cur_Against_ov = cur_Against_ov + TotalOvers;
                        }else{
                            // Calculate balls and overs bowled
                            String points_balls_ov_str = TournamentActivity.getPoints_Balls_Ov(first_innings_Overs,BallsPerOver,cur_Against_ov);
                            String[] points_balls_ov_arr = points_balls_ov_str.split(",");

                            cur_Against_balls = Integer.parseInt(points_balls_ov_arr[0]);
                            cur_Against_ov = Float.parseFloat(points_balls_ov_arr[1]);

                        }

                        matches_arr.set(bat_second_idx, cur_matches+"");
                        wins_arr.set(bat_second_idx, cur_win+"");
                        loss_arr.set(bat_second_idx, cur_loss+"");
                        FORscores_arr.set(bat_second_idx, cur_FORscores+"");
                        FORBalls_arr.set(bat_second_idx, cur_FORballs+"");
                        FOROv_arr.set(bat_second_idx, cur_FOROvers+"");
                        Against_scores_arr.set(bat_second_idx, cur_Against_scores+"");
                        Against_Balls_arr.set(bat_second_idx, cur_Against_balls+"");
                        Against_Ov_arr.set(bat_second_idx, cur_Against_ov+"");
                    }

                }
                else if(match_winnerId.equals(match_batSecondId)){

                    // --------------------------------------

                    int bat_first_idx =  teamIds_arr.indexOf(match_batFirstId);
                    // The second-batting side won, so the first-batting side is recorded with a
                    // loss and the runs and overs rules stay the same as in the other branches.
                    if(bat_first_idx>-1){
                        int cur_matches = Integer.parseInt(matches_arr.get(bat_first_idx))+1;
                        int cur_win = Integer.parseInt(wins_arr.get(bat_first_idx));
                        // The first-batting side gets the loss here.
                        int cur_loss = Integer.parseInt(loss_arr.get(bat_first_idx))+1;
                        int cur_FORscores = Integer.parseInt(FORscores_arr.get(bat_first_idx))+first_innings_score;
                        int cur_FORballs = Integer.parseInt(FORBalls_arr.get(bat_first_idx));
                        float cur_FOROvers = Float.parseFloat(FOROv_arr.get(bat_first_idx));
                        int cur_Against_scores = Integer.parseInt(Against_scores_arr.get(bat_first_idx))+second_innings_score;
                        int cur_Against_balls = Integer.parseInt(Against_Balls_arr.get(bat_first_idx));
                        float cur_Against_ov = Float.parseFloat(Against_Ov_arr.get(bat_first_idx));


                        // Calculate Over balls
                        if((TournamentActivity.Squad_limit-1)-first_innings_wkt==0){
                            // All out: count the full overs
                            cur_FOROvers = cur_FOROvers+TotalOvers;
                            cur_FORballs = cur_FORballs + (TotalOvers*BallsPerOver);
                        }else{
                            // Calculate balls and overs faced
                            String points_balls_ov_str = TournamentActivity.getPoints_Balls_Ov(first_innings_Overs,BallsPerOver,cur_FOROvers);
                            String[] points_balls_ov_arr = points_balls_ov_str.split(",");

                            cur_FORballs = Integer.parseInt(points_balls_ov_arr[0]);
                            cur_FOROvers = Float.parseFloat(points_balls_ov_arr[1]);

                        }

                        if((TournamentActivity.Squad_limit-1)-second_innings_wkt==0){
                            // All out: count the full overs
                            cur_Against_balls = cur_Against_balls + (TotalOvers*BallsPerOver);
                            cur_Against_ov = cur_Against_ov + TotalOvers;
                        }else{
                            // Calculate balls and overs bowled
                            String points_balls_ov_str = TournamentActivity.getPoints_Balls_Ov(second_innings_Overs,BallsPerOver,cur_Against_ov);
                            String[] points_balls_ov_arr = points_balls_ov_str.split(",");

                            cur_Against_balls = Integer.parseInt(points_balls_ov_arr[0]);
                            cur_Against_ov = Float.parseFloat(points_balls_ov_arr[1]);

                        }

                        matches_arr.set(bat_first_idx, cur_matches+"");
                        wins_arr.set(bat_first_idx, cur_win+"");
                        loss_arr.set(bat_first_idx, cur_loss+"");
                        FORscores_arr.set(bat_first_idx, cur_FORscores+"");
                        FORBalls_arr.set(bat_first_idx, cur_FORballs+"");
                        FOROv_arr.set(bat_first_idx, cur_FOROvers+"");
                        Against_scores_arr.set(bat_first_idx, cur_Against_scores+"");
                        Against_Balls_arr.set(bat_first_idx, cur_Against_balls+"");
                        Against_Ov_arr.set(bat_first_idx, cur_Against_ov+"");
                    }

                    // ------------------------

                    int bat_second_idx =  teamIds_arr.indexOf(match_batSecondId);
                    if(bat_second_idx>-1){
                        int cur_matches = Integer.parseInt(matches_arr.get(bat_second_idx))+1;
                        // The second-batting side gets the win, and its "for" figures come from
                        // the second innings.
                        int cur_win = Integer.parseInt(wins_arr.get(bat_second_idx))+1;
                        int cur_loss = Integer.parseInt(loss_arr.get(bat_second_idx));
                        int cur_FORscores = Integer.parseInt(FORscores_arr.get(bat_second_idx))+second_innings_score;
                        int cur_FORballs = Integer.parseInt(FORBalls_arr.get(bat_second_idx));
                        float cur_FOROvers = Float.parseFloat(FOROv_arr.get(bat_second_idx));
                        int cur_Against_scores = Integer.parseInt(Against_scores_arr.get(bat_second_idx))+first_innings_score;
                        int cur_Against_balls = Integer.parseInt(Against_Balls_arr.get(bat_second_idx));
                        float cur_Against_ov = Float.parseFloat(Against_Ov_arr.get(bat_second_idx));


                        // Calculate Over balls
                        if((TournamentActivity.Squad_limit-1)-second_innings_wkt==0){
                            // All out: count the full overs
                            cur_FOROvers = cur_FOROvers+TotalOvers;
                            cur_FORballs = cur_FORballs + (TotalOvers*BallsPerOver);
                        }else{
                            // Calculate balls and overs faced
                            String points_balls_ov_str = TournamentActivity.getPoints_Balls_Ov(second_innings_Overs,BallsPerOver,cur_FOROvers);
                            String[] points_balls_ov_arr = points_balls_ov_str.split(",");

                            cur_FORballs = Integer.parseInt(points_balls_ov_arr[0]);
                            cur_FOROvers = Float.parseFloat(points_balls_ov_arr[1]);

                        }

                        if((TournamentActivity.Squad_limit-1)-first_innings_wkt==0){
                            // All out: count the full overs
                            cur_Against_balls = cur_Against_balls + (TotalOvers*BallsPerOver);
                            cur_Against_ov = cur_Against_ov + TotalOvers;
                        }else{
                            // Calculate balls and overs bowled
                            String points_balls_ov_str = TournamentActivity.getPoints_Balls_Ov(first_innings_Overs,BallsPerOver,cur_Against_ov);
                            String[] points_balls_ov_arr = points_balls_ov_str.split(",");

                            cur_Against_balls = Integer.parseInt(points_balls_ov_arr[0]);
                            cur_Against_ov = Float.parseFloat(points_balls_ov_arr[1]);

                        }

                        matches_arr.set(bat_second_idx, cur_matches+"");
                        wins_arr.set(bat_second_idx, cur_win+"");
                        loss_arr.set(bat_second_idx, cur_loss+"");
                        FORscores_arr.set(bat_second_idx, cur_FORscores+"");
                        FORBalls_arr.set(bat_second_idx, cur_FORballs+"");
                        FOROv_arr.set(bat_second_idx, cur_FOROvers+"");
                        Against_scores_arr.set(bat_second_idx, cur_Against_scores+"");
                        Against_Balls_arr.set(bat_second_idx, cur_Against_balls+"");
                        Against_Ov_arr.set(bat_second_idx, cur_Against_ov+"");
                    }

                }

            }
        }

        // Calculate NRR
        DecimalFormat df = new DecimalFormat("0.##");
        // With both fraction limits set to 3, every NRR has exactly three decimals, for example
        // 0.5 becomes "0.500".
        df.setMaximumFractionDigits(3);
        df.setMinimumFractionDigits(3);

        for (int i = 0; i < teamIds_arr.size(); i++) {
            // Points are two per win plus one per tie; no-results and losses add nothing. For
            // example, 3 wins and 1 tie give 7.
            int curPoints = Integer.parseInt(wins_arr.get(i))*2+Integer.parseInt(tie_arr.get(i));
            int FORScores = Integer.parseInt(FORscores_arr.get(i));
            int AgainstScores = Integer.parseInt(Against_scores_arr.get(i));
            String FOROvers = FOROv_arr.get(i);
            String AgainstOvers = Against_Ov_arr.get(i);

            String cur_nrr;
            // NRR is computed only when the team has both batted and bowled overs, since a zero
            // divisor would give an infinite or NaN rate.
            if(Float.parseFloat(FOROvers)>0 && Float.parseFloat(AgainstOvers)>0){
                float FORScoresRate = FORScores/Float.parseFloat(FOROvers);
                float AgainstScoresRate = AgainstScores/Float.parseFloat(AgainstOvers);

                // NRR is runs per over scored minus runs per over conceded. For example, 150 runs
                // in 20 overs (7.5) against 140 conceded in 20 overs (7.0) gives "0.500".
                cur_nrr = df.format(FORScoresRate-AgainstScoresRate);

            }else{
                cur_nrr = "0.000";
            }

            // Points and NRR are set in place at index i, so the parallel lists stay aligned for
            // the sort below.
            points_arr.set(i, curPoints+"");
            nrr_arr.set(i, cur_nrr);

        }

        // Sort arrays

        pts_teamIds_arr = new ArrayList<>();
        // The pts_ lists are replaced rather than cleared, so any reference to the previous
        // season's lists keeps its old contents.
        pts_teamImgUrls_arr = new ArrayList<>();
        pts_teamNames_arr = new ArrayList<>();
        pts_teamGroup_arr = new ArrayList<>();
        pts_matches_arr = new ArrayList<>();
        pts_wins_arr = new ArrayList<>();
        pts_loss_arr = new ArrayList<>();
        pts_tie_arr = new ArrayList<>();
        pts_noresult_arr = new ArrayList<>();
        pts_points_arr = new ArrayList<>();
        pts_nrr_arr = new ArrayList<>();

        pts_FORscores_arr = new ArrayList<>();
        pts_FORBalls_arr = new ArrayList<>();
        pts_FOROv_arr = new ArrayList<>();
        pts_Against_scores_arr = new ArrayList<>();
        pts_Against_Balls_arr = new ArrayList<>();
        pts_Against_Ov_arr = new ArrayList<>();

        // Points and NRR are passed as sort keys together with the team ids. The order of the
        // returned rows becomes the table order, and each row's third element is a team id.
        String[][] teamsPoints_arr = NavigationActivity.arraySort_DescDesc(points_arr,nrr_arr,teamIds_arr);

        for (String[] anInput : teamsPoints_arr) {

            // Each sorted row is mapped back to its team by id. indexOf returns the first match,
            // so a team id listed twice for the season would map both rows to the first one.
            int idx = teamIds_arr.indexOf(anInput[2]);


            pts_teamIds_arr.add(teamIds_arr.get(idx));
            // The logo is looked up per season and the name by team id only, and neither is stored
            // in the per-team lists built above.
            pts_teamImgUrls_arr.add(TournamentActivity.getTeamLogo(teamIds_arr.get(idx),selectedSeason));
            pts_teamNames_arr.add(TournamentActivity.getTeamname(teamIds_arr.get(idx)));
            pts_teamGroup_arr.add(teamGroup_arr.get(idx));
            pts_matches_arr.add(matches_arr.get(idx));
            pts_wins_arr.add(wins_arr.get(idx));
            pts_loss_arr.add(loss_arr.get(idx));
            pts_tie_arr.add(tie_arr.get(idx));
            pts_noresult_arr.add(noresult_arr.get(idx));
            pts_points_arr.add(points_arr.get(idx));
            pts_nrr_arr.add(nrr_arr.get(idx));

            pts_FORscores_arr.add(FORscores_arr.get(idx));
            pts_FORBalls_arr.add(FORBalls_arr.get(idx));
            pts_FOROv_arr.add(FOROv_arr.get(idx));
            pts_Against_scores_arr.add(Against_scores_arr.get(idx));
            pts_Against_Balls_arr.add(Against_Balls_arr.get(idx));
            pts_Against_Ov_arr.add(Against_Ov_arr.get(idx));

        }


        // The display lists restart empty so the group loop below appends only this season's
        // header and team rows.
        tmp_teamIds_arr = new ArrayList<>();
        tmp_teamNames_arr = new ArrayList<>();
        tmp_teamImgUrls_arr = new ArrayList<>();
        tmp_teamGroup_arr = new ArrayList<>();
        tmp_matches_arr = new ArrayList<>();
        tmp_wins_arr = new ArrayList<>();
        tmp_loss_arr = new ArrayList<>();
        tmp_tie_arr = new ArrayList<>();
        tmp_noresult_arr = new ArrayList<>();
        tmp_points_arr = new ArrayList<>();
        tmp_nrr_arr = new ArrayList<>();

        tmp_FORscores_arr = new ArrayList<>();
        tmp_FORBalls_arr = new ArrayList<>();
        tmp_FOROv_arr = new ArrayList<>();
        tmp_Against_scores_arr = new ArrayList<>();
        tmp_Against_Balls_arr = new ArrayList<>();
        tmp_Against_Ov_arr = new ArrayList<>();

        // No_of_Groups maps 1 to 15 onto "Group A" to "Group O"; a count above 15 adds no further
        // groups, and a count of 0 or less shows nothing.
        for (int i = 1; i <= TournamentActivity.No_of_Groups; i++) {
            if (i == 1) {
                showOnScreen_table("Group A");
            } else if (i == 2) {
                showOnScreen_table("Group B");
            } else if (i == 3) {
                showOnScreen_table("Group C");
            } else if (i == 4) {
                showOnScreen_table("Group D");
            } else if (i == 5) {
                showOnScreen_table("Group E");
            } else if (i == 6) {
                showOnScreen_table("Group F");
            } else if (i == 7) {
                showOnScreen_table("Group G");
            } else if (i == 8) {
                showOnScreen_table("Group H");
            } else if (i == 9) {
                showOnScreen_table("Group I");
            } else if (i == 10) {
                showOnScreen_table("Group J");
            } else if (i == 11) {
                showOnScreen_table("Group K");
            } else if (i == 12) {
                showOnScreen_table("Group L");
            } else if (i == 13) {
                showOnScreen_table("Group M");
            } else if (i == 14) {
                showOnScreen_table("Group N");
            } else if (i == 15) {
                // Teams whose group text matches none of these labels never appear in the table.
                showOnScreen_table("Group O");
            }
        }
    }

    /**
     * Appends one group's section, a header row followed by that group's teams in sorted order, to
     * the shared tmp_ lists, then rebinds the list view. Calls must follow getPointsArrays,
     * because that method creates both the tmp_ and pts_ lists used here.
     */
    private void showOnScreen_table(String Group) {

        // Add Header
        tmp_teamIds_arr.add("header");
        // The header row uses the id "header", "-" in every stat column and the group name in the
        // group column. All lists must get an entry so that the header stays at the same index in
        // every one.
        tmp_teamNames_arr.add("-");
        tmp_teamImgUrls_arr.add("-");
        tmp_teamGroup_arr.add(Group);
        tmp_matches_arr.add("-");
        tmp_wins_arr.add("-");
        tmp_loss_arr.add("-");
        tmp_tie_arr.add("-");
        tmp_noresult_arr.add("-");
        tmp_points_arr.add("-");
        tmp_nrr_arr.add("-");

        tmp_FORscores_arr.add("-");
        tmp_FORBalls_arr.add("-");
        tmp_FOROv_arr.add("-");
        tmp_Against_scores_arr.add("-");
        tmp_Against_Balls_arr.add("-");
        tmp_Against_Ov_arr.add("-");




        for (int i = 0; i < pts_teamIds_arr.size(); i++) {

            // Exact string match on the group name. Because pts_ is already sorted, the teams
            // inside each group come out in ranked order.
            if(pts_teamGroup_arr.get(i).equals(Group)) {
                tmp_teamIds_arr.add(pts_teamIds_arr.get(i));
                tmp_teamNames_arr.add(pts_teamNames_arr.get(i));
                tmp_teamImgUrls_arr.add(pts_teamImgUrls_arr.get(i));
                tmp_teamGroup_arr.add(pts_teamGroup_arr.get(i));
                tmp_matches_arr.add(pts_matches_arr.get(i));
                tmp_wins_arr.add(pts_wins_arr.get(i));
                tmp_loss_arr.add(pts_loss_arr.get(i));
                tmp_tie_arr.add(pts_tie_arr.get(i));
                tmp_noresult_arr.add(pts_noresult_arr.get(i));
                tmp_points_arr.add(pts_points_arr.get(i));
                tmp_nrr_arr.add(pts_nrr_arr.get(i));

                tmp_FORscores_arr.add(pts_FORscores_arr.get(i));
                tmp_FORBalls_arr.add(pts_FORBalls_arr.get(i));
                tmp_FOROv_arr.add(pts_FOROv_arr.get(i));
                tmp_Against_scores_arr.add(pts_Against_scores_arr.get(i));
                tmp_Against_Balls_arr.add(pts_Against_Balls_arr.get(i));
                tmp_Against_Ov_arr.add(pts_Against_Ov_arr.get(i));
            }

        }

        // getContext() is null once the fragment is detached, for example if a selection callback
        // arrives late, and the adapter is then skipped.
        if(getContext()!=null){
            PointsTableAdapter pointsTableAdapter = new PointsTableAdapter(ViewTourPointsTableFragment.this.getActivity(), tmp_teamIds_arr,
                    tmp_teamNames_arr, tmp_teamImgUrls_arr, tmp_teamGroup_arr,tmp_matches_arr,tmp_wins_arr,tmp_loss_arr,tmp_tie_arr,
                    tmp_noresult_arr,tmp_points_arr,tmp_nrr_arr,tmp_FORscores_arr,tmp_FORBalls_arr,tmp_FOROv_arr,tmp_Against_scores_arr,
                    tmp_Against_Balls_arr,tmp_Against_Ov_arr,"View");

            // A new adapter is set after every group over the same growing tmp_ lists, so after
            // the last group the list shows all groups.
            listview.setAdapter(pointsTableAdapter);
            // Single-choice mode lets the list mark at most one row as checked at a time.
            listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        }
    }
}
