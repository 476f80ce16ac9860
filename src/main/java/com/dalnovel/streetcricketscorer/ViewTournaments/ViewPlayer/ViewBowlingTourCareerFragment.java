/*
 * Builds one player's tournament bowling record for the season picked in the career screen, and
 * shows it as a grid of figures plus a strip of up to eight recent matches. On every resume,
 * fillCareerData walks the completed matches and then the live matches, which are held in static
 * lists on TournamentActivity. It keeps only matches whose season fits the filter, adds up the
 * player's figures from each innings' bowling text, and records each match the player was in a
 * squad for. The premium check picks between the full and the short set of figures. It also
 * decides whether showRecentPerformance fills the recent strip. The four recent lists are shared
 * by fillCareerData, showRecentPerformance and goToMatch, so fillCareerData must run before either
 * of the other two reads them.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.ViewPlayer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.dalnovel.streetcricketscorer.Adapters.GridAdapter;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.Completed.ViewTourCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.Live.LiveMatchTourActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Fragment whose view is inflated from the career grid layout; no figures are kept between visits,
 * because they are recomputed from the shared match lists on each resume.
 */
public class ViewBowlingTourCareerFragment extends Fragment {
    private GridView gridView;
    TournamentActivity trAct = new TournamentActivity();
    /**
     * Four parallel lists, one entry per match in which the player was in a squad, in the order
     * matches are visited: completed first, then live. Entry k of each list describes the same
     * match: its id, "RESULT" or "LIVE", the opponent's name, and the score text, or "-" if the
     * player did not bowl.
     */
    ArrayList<String> recent_matchid_list,recent_matchState_list,recent_vsteamname_list,recent_score_list;


    /**
     * Eight header and data pairs make up recent slots 1 to 8. The header shows "v " plus the
     * opponent and the data shows the formatted score; tapping either one opens the same match.
     */
    TextView tv_batHeader_vs1,tv_batData_vs1,tv_recent_header,
            tv_batHeader_vs2,tv_batData_vs2,tv_batHeader_vs3,tv_batData_vs3,tv_batHeader_vs4,
            tv_batData_vs4, tv_batHeader_vs5,tv_batData_vs5,tv_batHeader_vs6,tv_batData_vs6,tv_batHeader_vs7,tv_batData_vs7,
            tv_batHeader_vs8,tv_batData_vs8,tv_nomatch;
    /**
     * Second table row, holding slots 5 to 8; showRecentPerformance shows it only when a fifth
     * recent match exists.
     */
    TableRow row_batHeader2,row_batData2;
    /**
     * Entry to the pro features screen; fillCareerData shows it only when the user has no premium
     * subscription.
     */
    LinearLayout btn_goPro;

    TableLayout tbl_layout;
    CardView cardview_recent;
    LinearLayout LL_recent;


    ImageView img_bat_ball;

    ViewTourPlayerCareerActivity pCareerAct = new ViewTourPlayerCareerActivity();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view looked up below must exist in this layout: a missing id gives null, and the
        // later setVisibility or setText calls on it would throw NullPointerException.
        View v = inflater.inflate(R.layout.fragment_career_gridview, container, false);
        gridView = (GridView) v.findViewById(R.id.datagrid);
        tv_nomatch = (TextView) v.findViewById(R.id.tv_noranking);

        cardview_recent = (CardView) v.findViewById(R.id.cardview_recent);
        LL_recent = (LinearLayout) v.findViewById(R.id.LL_recent);

        row_batHeader2 = (TableRow) v.findViewById(R.id.row_batHeader2);
        row_batData2  = (TableRow) v.findViewById(R.id.row_batData2);

        img_bat_ball = (ImageView) v.findViewById(R.id.img_bat_ball);

        tv_recent_header = (TextView) v.findViewById(R.id.tv_recent_header);
        btn_goPro = (LinearLayout) v.findViewById(R.id.btn_goPro);

        tbl_layout = (TableLayout) v.findViewById(R.id.tbl_layout);
        tv_batHeader_vs1  = (TextView) v.findViewById(R.id.tv_batHeader_vs1);
        tv_batHeader_vs2  = (TextView) v.findViewById(R.id.tv_batHeader_vs2);
        tv_batHeader_vs3  = (TextView) v.findViewById(R.id.tv_batHeader_vs3);
        tv_batHeader_vs4  = (TextView) v.findViewById(R.id.tv_batHeader_vs4);
        tv_batHeader_vs5  = (TextView) v.findViewById(R.id.tv_batHeader_vs5);
        tv_batHeader_vs6  = (TextView) v.findViewById(R.id.tv_batHeader_vs6);
        tv_batHeader_vs7  = (TextView) v.findViewById(R.id.tv_batHeader_vs7);
        tv_batHeader_vs8  = (TextView) v.findViewById(R.id.tv_batHeader_vs8);
        tv_batData_vs1 = (TextView) v.findViewById(R.id.tv_batData_vs1);
        tv_batData_vs2 = (TextView) v.findViewById(R.id.tv_batData_vs2);
        tv_batData_vs3  = (TextView) v.findViewById(R.id.tv_batData_vs3);
        tv_batData_vs4  = (TextView) v.findViewById(R.id.tv_batData_vs4);
        tv_batData_vs5  = (TextView) v.findViewById(R.id.tv_batData_vs5);
        tv_batData_vs6  = (TextView) v.findViewById(R.id.tv_batData_vs6);
        tv_batData_vs7 = (TextView) v.findViewById(R.id.tv_batData_vs7);
        tv_batData_vs8  = (TextView) v.findViewById(R.id.tv_batData_vs8);

        // The shared recent card is relabelled for bowling and given the ball image, so the same
        // layout can serve other career tabs.
        tv_recent_header.setText("Recent  Bowling  Performance");
        img_bat_ball.setImageResource(R.mipmap.ball);

        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the pro screen; overridePendingTransition is called right after
                // startActivity so the slide animation applies to this launch.
                Intent proAct = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(proAct);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });


        // Listeners are attached once per view creation. They read the recent lists only when
        // tapped, so they always act on whatever the latest fillCareerData built.
        recentMatchesClicked();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputing here means the figures follow the season spinner's current selection and the
        // current shared match lists each time the fragment comes back to the front.
        fillCareerData();
    }

    /**
     * Makes one pass over completed matches, then live matches. For each innings the player bowled
     * in, it adds that innings' figures to local counters. It then turns the totals into label and
     * value lists for the grid. Matches are counted from squad membership, while innings and all
     * bowling figures come only from the bowling text, so a player can have more matches than
     * innings.
     */
    public void fillCareerData() {
        // The lists are rebuilt from empty on each call, so repeated resumes do not add duplicate
        // recent entries.
        recent_matchid_list = new ArrayList<>();
        recent_matchState_list = new ArrayList<>();
        recent_vsteamname_list = new ArrayList<>();
        recent_score_list = new ArrayList<>();

        // Running totals across every kept innings of both match kinds. The four haul counters
        // record how many innings reached exactly 2, 3 or 4 wickets, or 5 and more.
        int matches = 0, wickets = 0, innings = 0, runs_given = 0, balls = 0, dots = 0,two_wickets = 0,three_wickets = 0,four_wickets = 0,five_wickets = 0;

        // Text of the season currently chosen in the career activity's static spinner. "Overall"
        // turns off the filter; any other value must equal a match's season string exactly.
        String span = ViewTourPlayerCareerActivity.sp_season.getSelectedItem().toString();
        float total_economy = 0;

        String[] data_arr;
        // With both the minimum and the maximum fraction digits set to 2, every formatted figure
        // has two decimals: 7.5 becomes "7.50" and 15.333 becomes "15.33".
        DecimalFormat number_format = new DecimalFormat("#.##");
        number_format.setMaximumFractionDigits(2);
        number_format.setMinimumFractionDigits(2);

        // Best figures are held as "wickets/runs" text and parsed again on each innings. Starting
        // from "0/0", an innings replaces it only with more wickets, or with equal wickets and
        // fewer runs. For example, 2/30 replaces 0/0, then 2/25 replaces 2/30, while a later 1/10
        // does not.
        String best = "0/0";

        // All completed_arr_* lists on TournamentActivity are read with the same index i, so they
        // must stay the same length and stay aligned match by match.
        for (int i = 0; i < TournamentActivity.completed_arr_MatchId.size(); i++) {

            ArrayList<String> all_bowlers_id = new ArrayList<>(),
                    all_bowlers_overs_arr = new ArrayList<>(), all_bowlers_maidens_arr = new ArrayList<>(),
                    all_bowlers_runs_arr = new ArrayList<>(), all_bowlers_wickets_arr = new ArrayList<>(), all_bowlers_dots_arr = new ArrayList<>(),
                    all_bowlers_wides_arr = new ArrayList<>(), all_bowlers_noballs_arr = new ArrayList<>(), all_bowlers_others_arr = new ArrayList<>(),
                    all_bowlers_byes_arr = new ArrayList<>(), all_bowlers_econs_arr = new ArrayList<>();


            String match_id = TournamentActivity.completed_arr_MatchId.get(i), batFirst = TournamentActivity.completed_arr_BatFirstId.get(i)
                    , batSec = TournamentActivity.completed_arr_BatSecondId.get(i);
            String season = TournamentActivity.completed_arr_season.get(i);
            // Deliveries per over for this match, used to turn overs text into balls; parseInt
            // throws NumberFormatException on text that is not a number.
            int ballsperover = Integer.parseInt(TournamentActivity.completed_arr_BallsPerOver.get(i));


            if(span.equals("Overall") || span.equals(season)) {
                ArrayList<String> fi_squad_arr_list = new ArrayList<>();
                // A squad is a backtick-separated list of player ids. The player is looked for
                // first in the squad that batted first, then in the second squad.
                Collections.addAll(fi_squad_arr_list,TournamentActivity.completed_arr_FI_Squad.get(i).split("`"));

                // Found in the squad that batted first: the opponent is the team batting second,
                // and the score stays "-" until this match's bowling text shows the player bowled.
                if(fi_squad_arr_list.indexOf(ViewTourPlayerCareerActivity.PlayerId) > -1) {
                    matches++;

                    recent_matchid_list.add(match_id);
                    recent_matchState_list.add("RESULT");
                    recent_vsteamname_list.add(TournamentActivity.getTeamname(batSec));
                    recent_score_list.add("-");
                }else{
                    fi_squad_arr_list.clear();
                    Collections.addAll(fi_squad_arr_list,TournamentActivity.completed_arr_SI_Squad.get(i).split("`"));
                    if(fi_squad_arr_list.indexOf(ViewTourPlayerCareerActivity.PlayerId) > -1) {
                        matches++;
                        recent_matchid_list.add(match_id);
                        recent_matchState_list.add("RESULT");
                        recent_vsteamname_list.add(TournamentActivity.getTeamname(batFirst));
                        recent_score_list.add("-");
                    }
                }

                // An innings' bowling text is a backtick-separated list of eleven fields, each a
                // comma list in bowler order: 0 ids, 1 overs, 2 maidens, 3 runs, 4 wickets, 5
                // economy, 6 dots, 7 wides, 8 no-balls, 9 others, 10 byes. All eleven fields must
                // be present for the reads below.
                data_arr = TournamentActivity.completed_arr_FI_BowlingData.get(i).split("`");

                if (data_arr.length > 0) {
                    Collections.addAll(all_bowlers_id, data_arr[0].split(","));
                    Collections.addAll(all_bowlers_overs_arr, data_arr[1].split(","));
                    Collections.addAll(all_bowlers_maidens_arr, data_arr[2].split(","));
                    Collections.addAll(all_bowlers_runs_arr, data_arr[3].split(","));
                    Collections.addAll(all_bowlers_wickets_arr, data_arr[4].split(","));
                    Collections.addAll(all_bowlers_econs_arr, data_arr[5].split(","));
                    Collections.addAll(all_bowlers_dots_arr, data_arr[6].split(","));
                    Collections.addAll(all_bowlers_wides_arr, data_arr[7].split(","));
                    Collections.addAll(all_bowlers_noballs_arr, data_arr[8].split(","));
                    Collections.addAll(all_bowlers_others_arr, data_arr[9].split(","));
                    Collections.addAll(all_bowlers_byes_arr, data_arr[10].split(","));
                    // The player's position in the id list picks the same position in every other
                    // field list; indexOf returns the first match, or -1 when the player did not
                    // bowl in this innings.
                    int ind = all_bowlers_id.indexOf(ViewTourPlayerCareerActivity.PlayerId);
                    if (ind > -1) {// player bowled in this innings

                        String overs = all_bowlers_overs_arr.get(ind);
                        innings++;
                        // Overs text is "whole.balls". For example, "3.4" with 6 balls per over
                        // gives 3*6+4 = 22 balls, and "4" with no dot gives 24 balls.
                        String[] arr_overs = overs.split("\\.");
                        int balls_bowled = Integer.parseInt(arr_overs[0]) * ballsperover;
                        if (arr_overs.length > 1) {
                            balls_bowled = Integer.parseInt(arr_overs[0]) * ballsperover + Integer.parseInt(arr_overs[1]);
                        }
                        balls = balls + balls_bowled;
                        int maidens_current = Integer.parseInt(all_bowlers_maidens_arr.get(ind));


                        int wickets_current = Integer.parseInt(all_bowlers_wickets_arr.get(ind));
                        wickets = wickets + wickets_current;

                        int runs_current = Integer.parseInt(all_bowlers_runs_arr.get(ind));
                        runs_given = runs_given + runs_current;

                        int others_current = Integer.parseInt(all_bowlers_others_arr.get(ind));
                        int byes_current = Integer.parseInt(all_bowlers_byes_arr.get(ind));
                        int dots_current = Integer.parseInt(all_bowlers_dots_arr.get(ind));
                        dots = dots + dots_current;

                        int wides_current = Integer.parseInt(all_bowlers_wides_arr.get(ind));
                        int noballs_current = Integer.parseInt(all_bowlers_noballs_arr.get(ind));


                        // The stored economy of each innings is summed here, and the final Econ is
                        // the mean of these per-innings values, not total runs over total overs.
                        // For example, innings at 6.00 and 12.00 give 9.00 whatever the overs
                        // were.
                        float econ_current = Float.parseFloat(all_bowlers_econs_arr.get(ind));
                        total_economy = total_economy + econ_current;

                        // Hauls go by the exact wicket count: 2, 3 and 4 each have their own
                        // counter, 5 or more share one, and innings of 0 or 1 wickets count in
                        // none.
                        if (wickets_current == 2) {
                            two_wickets++;
                        } else if (wickets_current == 3) {
                            three_wickets++;
                        } else if (wickets_current == 4) {
                            four_wickets++;
                        } else if (wickets_current >= 5) {
                            five_wickets++;
                        }

                        // The current best is parsed again, with "-" in either part read as zero.
                        String[] best_arr = best.split("/");
                        int best_wick = 0, best_run = 0;

                        if (!best_arr[0].equals("-")) {
                            best_wick = Integer.parseInt(best_arr[0]);
                        }
                        if (!best_arr[1].equals("-")) {
                            best_run = Integer.parseInt(best_arr[1]);
                        }

                        if (wickets_current == best_wick) {
                            if (runs_current < best_run) {
                                best = wickets_current + "/" + runs_current;
                            }
                        } else if (wickets_current > best_wick) {
                            best = wickets_current + "/" + runs_current;
                        }
                        // Score text has the form "runs-wickets (overs ov)", such as "24-3 (4.0
                        // ov)" for 24 runs and 3 wickets in 4.0 overs; showRecentPerformance
                        // depends on its single spaces to split it.
                        String mainstr = runs_current + "-" + wickets_current + " (" + overs + " ov)";

                        // The first recent entry with this match id takes the score. First-innings
                        // bowlers bowl at the team batting first, so the opponent is reset to
                        // batFirst. If the player was in neither squad, no entry exists: the
                        // figures still go into the totals, but nothing is added to the recent
                        // strip.
                        int index =  recent_matchid_list.indexOf(match_id);
                        if(index > -1) {
                            recent_vsteamname_list.set(index,TournamentActivity.getTeamname(batFirst));
                            recent_score_list.set(index,mainstr);
                        }

                    }
                }


                // Separate lists for the second innings, so its bowlers are not mixed with the
                // first innings' bowlers.
                ArrayList<String> all_bowlers_id_si = new ArrayList<>(),
                        all_bowlers_overs_arr_si = new ArrayList<>(), all_bowlers_maidens_arr_si = new ArrayList<>(),
                        all_bowlers_runs_arr_si = new ArrayList<>(), all_bowlers_wickets_arr_si = new ArrayList<>(), all_bowlers_dots_arr_si = new ArrayList<>(),
                        all_bowlers_wides_arr_si = new ArrayList<>(), all_bowlers_noballs_arr_si = new ArrayList<>(), all_bowlers_others_arr_si = new ArrayList<>(),
                        all_bowlers_byes_arr_si = new ArrayList<>(), all_bowlers_econs_arr_si = new ArrayList<>();


                data_arr = TournamentActivity.completed_arr_SI_BowlingData.get(i).split("`");

                // "".split("`") returns one empty element, so the length test passes even when the
                // text is empty. The explicit empty-string test is what keeps an innings with no
                // bowling text from reaching data_arr[1], which would throw
                // ArrayIndexOutOfBoundsException.
                if (!TournamentActivity.completed_arr_SI_BowlingData.get(i).equals("") && data_arr.length > 0) {
                    Collections.addAll(all_bowlers_id_si, data_arr[0].split(","));
                    Collections.addAll(all_bowlers_overs_arr_si, data_arr[1].split(","));
                    Collections.addAll(all_bowlers_maidens_arr_si, data_arr[2].split(","));
                    Collections.addAll(all_bowlers_runs_arr_si, data_arr[3].split(","));
                    Collections.addAll(all_bowlers_wickets_arr_si, data_arr[4].split(","));
                    Collections.addAll(all_bowlers_econs_arr_si, data_arr[5].split(","));
                    Collections.addAll(all_bowlers_dots_arr_si, data_arr[6].split(","));
                    Collections.addAll(all_bowlers_wides_arr_si, data_arr[7].split(","));
                    Collections.addAll(all_bowlers_noballs_arr_si, data_arr[8].split(","));
                    Collections.addAll(all_bowlers_others_arr_si, data_arr[9].split(","));
                    Collections.addAll(all_bowlers_byes_arr_si, data_arr[10].split(","));
                    int ind = all_bowlers_id_si.indexOf(ViewTourPlayerCareerActivity.PlayerId);
                    if (ind > -1) {// player bowled in this innings

                        String overs = all_bowlers_overs_arr_si.get(ind);
                        String[] arr_overs = overs.split("\\.");
                        // Same balls rule as the first innings, written as a branch: "2.3" with 6
                        // balls per over adds 15, and "2" adds 12.
                        int balls_bowled = Integer.parseInt(arr_overs[0]) * ballsperover;

                        innings++;
                        if (arr_overs.length > 1) {
                            balls = balls + (Integer.parseInt(arr_overs[0]) * ballsperover + Integer.parseInt(arr_overs[1]));
                        }else{
                            balls = balls + balls_bowled;
                        }

                        int maidens_current = Integer.parseInt(all_bowlers_maidens_arr_si.get(ind));


                        int wickets_current = Integer.parseInt(all_bowlers_wickets_arr_si.get(ind));
                        wickets = wickets + wickets_current;

                        int runs_current = Integer.parseInt(all_bowlers_runs_arr_si.get(ind));
                        runs_given = runs_given + runs_current;

                        int others_current = Integer.parseInt(all_bowlers_others_arr_si.get(ind));
                        int byes_current = Integer.parseInt(all_bowlers_byes_arr_si.get(ind));
                        int dots_current = Integer.parseInt(all_bowlers_dots_arr_si.get(ind));
                        dots = dots + dots_current;

                        int wides_current = Integer.parseInt(all_bowlers_wides_arr_si.get(ind));
                        int noballs_current = Integer.parseInt(all_bowlers_noballs_arr_si.get(ind));


                        float econ_current = Float.parseFloat(all_bowlers_econs_arr_si.get(ind));
                        total_economy = total_economy + econ_current;

                        if (wickets_current == 2) {
                            two_wickets++;
                        } else if (wickets_current == 3) {
                            three_wickets++;
                        } else if (wickets_current == 4) {
                            four_wickets++;
                        } else if (wickets_current >= 5) {
                            five_wickets++;
                        }

                        String[] best_arr = best.split("/");
                        int best_wick = 0, best_run = 0;

                        if (!best_arr[0].equals("-")) {
                            best_wick = Integer.parseInt(best_arr[0]);
                        }
                        if (!best_arr[1].equals("-")) {
                            best_run = Integer.parseInt(best_arr[1]);
                        }

                        if (wickets_current == best_wick) {
                            if (runs_current < best_run) {
                                best = wickets_current + "/" + runs_current;
                            }
                        } else if (wickets_current > best_wick) {
                            best = wickets_current + "/" + runs_current;
                        }
                        String mainstr = runs_current + "-" + wickets_current + " (" + overs + " ov)";

                        // Second-innings bowlers bowl at the team batting second, so that team
                        // becomes the opponent shown for this match.
                        int index =  recent_matchid_list.indexOf(match_id);
                        if(index > -1) {
                            recent_vsteamname_list.set(index,TournamentActivity.getTeamname(batSec));
                            recent_score_list.set(index,mainstr);
                        }


                    }
                }
            }
        }

        // Live matches get the same handling, from the live_arr_* lists read with index i. The
        // difference is that squads come from getTeamPlaying11 for each team and season instead of
        // stored squad text, and entries are tagged "LIVE" so goToMatch opens the live screen.
        for (int i = 0; i < TournamentActivity.live_arr_MatchId.size(); i++) {

            ArrayList<String> all_bowlers_id = new ArrayList<>(),
                    all_bowlers_overs_arr = new ArrayList<>(), all_bowlers_maidens_arr = new ArrayList<>(),
                    all_bowlers_runs_arr = new ArrayList<>(), all_bowlers_wickets_arr = new ArrayList<>(), all_bowlers_dots_arr = new ArrayList<>(),
                    all_bowlers_wides_arr = new ArrayList<>(), all_bowlers_noballs_arr = new ArrayList<>(), all_bowlers_others_arr = new ArrayList<>(),
                    all_bowlers_byes_arr = new ArrayList<>(), all_bowlers_econs_arr = new ArrayList<>();


            String match_id = TournamentActivity.live_arr_MatchId.get(i), batFirst = TournamentActivity.live_arr_BatFirstId.get(i)
                    , batSec = TournamentActivity.live_arr_BatSecondId.get(i);
            String season = TournamentActivity.live_arr_season.get(i);
            int ballsperover = Integer.parseInt(TournamentActivity.live_arr_BallsPerOver.get(i));



            if(span.equals("Overall") || span.equals(season)) {
                ArrayList<String> fi_squad_arr_list = new ArrayList<>();
                Collections.addAll(fi_squad_arr_list,TournamentActivity.getTeamPlaying11(batFirst,season).split("`"));

                if(fi_squad_arr_list.indexOf(ViewTourPlayerCareerActivity.PlayerId) > -1) {
                    matches++;

                    recent_matchid_list.add(match_id);
                    recent_matchState_list.add("LIVE");
                    recent_vsteamname_list.add(TournamentActivity.getTeamname(batSec));
                    recent_score_list.add("-");

                }else{
                    fi_squad_arr_list.clear();
                    Collections.addAll(fi_squad_arr_list,TournamentActivity.getTeamPlaying11(batSec,season).split("`"));
                    if(fi_squad_arr_list.indexOf(ViewTourPlayerCareerActivity.PlayerId) > -1) {
                        matches++;


                        recent_matchid_list.add(match_id);
                        recent_matchState_list.add("LIVE");
                        recent_vsteamname_list.add(TournamentActivity.getTeamname(batFirst));
                        recent_score_list.add("-");


                    }
                }

                // An empty bowling string for this innings is skipped entirely, so no innings is
                // counted for it.
                String fi_bowling_data = TournamentActivity.live_FI_bowlingArr_data.get(i);

                if(!fi_bowling_data.equals("")) {
                    data_arr = fi_bowling_data.split("`");

                    if (data_arr.length > 0) {
                        Collections.addAll(all_bowlers_id, data_arr[0].split(","));
                        Collections.addAll(all_bowlers_overs_arr, data_arr[1].split(","));
                        Collections.addAll(all_bowlers_maidens_arr, data_arr[2].split(","));
                        Collections.addAll(all_bowlers_runs_arr, data_arr[3].split(","));
                        Collections.addAll(all_bowlers_wickets_arr, data_arr[4].split(","));
                        Collections.addAll(all_bowlers_econs_arr, data_arr[5].split(","));
                        Collections.addAll(all_bowlers_dots_arr, data_arr[6].split(","));
                        Collections.addAll(all_bowlers_wides_arr, data_arr[7].split(","));
                        Collections.addAll(all_bowlers_noballs_arr, data_arr[8].split(","));
                        Collections.addAll(all_bowlers_others_arr, data_arr[9].split(","));
                        Collections.addAll(all_bowlers_byes_arr, data_arr[10].split(","));
                        int ind = all_bowlers_id.indexOf(ViewTourPlayerCareerActivity.PlayerId);
                        if (ind > -1) {// player bowled in this innings

                            String overs = all_bowlers_overs_arr.get(ind);
                            innings++;
                            String[] arr_overs = overs.split("\\.");
                            // Both parts of the overs text are parsed here, so live overs must be
                            // in "whole.balls" form; for example, "1.2" with 6 balls per over
                            // gives 8 balls.
                            int balls_bowled = Integer.parseInt(arr_overs[0]) * ballsperover + Integer.parseInt(arr_overs[1]);
                            balls = balls + balls_bowled;
                            int maidens_current = Integer.parseInt(all_bowlers_maidens_arr.get(ind));


                            int wickets_current = Integer.parseInt(all_bowlers_wickets_arr.get(ind));
                            wickets = wickets + wickets_current;

                            int runs_current = Integer.parseInt(all_bowlers_runs_arr.get(ind));
                            runs_given = runs_given + runs_current;

                            int others_current = Integer.parseInt(all_bowlers_others_arr.get(ind));
                            int byes_current = Integer.parseInt(all_bowlers_byes_arr.get(ind));
                            int dots_current = Integer.parseInt(all_bowlers_dots_arr.get(ind));
                            dots = dots + dots_current;

                            int wides_current = Integer.parseInt(all_bowlers_wides_arr.get(ind));
                            int noballs_current = Integer.parseInt(all_bowlers_noballs_arr.get(ind));


                            float econ_current = Float.parseFloat(all_bowlers_econs_arr.get(ind));
                            total_economy = total_economy + econ_current;

                            if (wickets_current == 2) {
                                two_wickets++;
                            } else if (wickets_current == 3) {
                                three_wickets++;
                            } else if (wickets_current == 4) {
                                four_wickets++;
                            } else if (wickets_current >= 5) {
                                five_wickets++;
                            }


                            String[] best_arr = best.split("/");
                            int best_wick = 0, best_run = 0;

                            if (!best_arr[0].equals("-")) {
                                best_wick = Integer.parseInt(best_arr[0]);
                            }
                            if (!best_arr[1].equals("-")) {
                                best_run = Integer.parseInt(best_arr[1]);
                            }

                            if (wickets_current == best_wick) {
                                if (runs_current < best_run) {
                                    best = wickets_current + "/" + runs_current;
                                }
                            } else if (wickets_current > best_wick) {
                                best = wickets_current + "/" + runs_current;
                            }
                            String mainstr = runs_current + "-" + wickets_current + " (" + overs + " ov)";

                            int index =  recent_matchid_list.indexOf(match_id);
                            if(index > -1) {
                                recent_vsteamname_list.set(index,TournamentActivity.getTeamname(batFirst));
                                recent_score_list.set(index,mainstr);
                            }

                        }
                    }
                }


                ArrayList<String> all_bowlers_id_si = new ArrayList<>(),
                        all_bowlers_overs_arr_si = new ArrayList<>(), all_bowlers_maidens_arr_si = new ArrayList<>(),
                        all_bowlers_runs_arr_si = new ArrayList<>(), all_bowlers_wickets_arr_si = new ArrayList<>(), all_bowlers_dots_arr_si = new ArrayList<>(),
                        all_bowlers_wides_arr_si = new ArrayList<>(), all_bowlers_noballs_arr_si = new ArrayList<>(), all_bowlers_others_arr_si = new ArrayList<>(),
                        all_bowlers_byes_arr_si = new ArrayList<>(), all_bowlers_econs_arr_si = new ArrayList<>();


                // Second innings of the live match, with the same eleven-field layout and the same
                // empty-text skip.
                String si_bowling_data = TournamentActivity.live_SI_bowlingArr_data.get(i);

                if(!si_bowling_data.equals("")) {
                    data_arr = si_bowling_data.split("`");

                    if (data_arr.length > 0) {
                        Collections.addAll(all_bowlers_id_si, data_arr[0].split(","));
                        Collections.addAll(all_bowlers_overs_arr_si, data_arr[1].split(","));
                        Collections.addAll(all_bowlers_maidens_arr_si, data_arr[2].split(","));
                        Collections.addAll(all_bowlers_runs_arr_si, data_arr[3].split(","));
                        Collections.addAll(all_bowlers_wickets_arr_si, data_arr[4].split(","));
                        Collections.addAll(all_bowlers_econs_arr_si, data_arr[5].split(","));
                        Collections.addAll(all_bowlers_dots_arr_si, data_arr[6].split(","));
                        Collections.addAll(all_bowlers_wides_arr_si, data_arr[7].split(","));
                        Collections.addAll(all_bowlers_noballs_arr_si, data_arr[8].split(","));
                        Collections.addAll(all_bowlers_others_arr_si, data_arr[9].split(","));
                        Collections.addAll(all_bowlers_byes_arr_si, data_arr[10].split(","));
                        int ind = all_bowlers_id_si.indexOf(ViewTourPlayerCareerActivity.PlayerId);
                        if (ind > -1) {// player bowled in this innings

                            innings++;
                            String overs = all_bowlers_overs_arr_si.get(ind);
                            String[] arr_overs = overs.split("\\.");
                            // Same "whole.balls" rule: "0.5" with 6 balls per over gives 5 balls.
                            int balls_bowled = Integer.parseInt(arr_overs[0]) * ballsperover + Integer.parseInt(arr_overs[1]);

                            balls = balls + balls_bowled;

                            int maidens_current = Integer.parseInt(all_bowlers_maidens_arr_si.get(ind));


                            int wickets_current = Integer.parseInt(all_bowlers_wickets_arr_si.get(ind));
                            wickets = wickets + wickets_current;

                            int runs_current = Integer.parseInt(all_bowlers_runs_arr_si.get(ind));
                            runs_given = runs_given + runs_current;

                            int others_current = Integer.parseInt(all_bowlers_others_arr_si.get(ind));
                            int byes_current = Integer.parseInt(all_bowlers_byes_arr_si.get(ind));
                            int dots_current = Integer.parseInt(all_bowlers_dots_arr_si.get(ind));
                            dots = dots + dots_current;

                            int wides_current = Integer.parseInt(all_bowlers_wides_arr_si.get(ind));
                            int noballs_current = Integer.parseInt(all_bowlers_noballs_arr_si.get(ind));


                            float econ_current = Float.parseFloat(all_bowlers_econs_arr_si.get(ind));
                            total_economy = total_economy + econ_current;

                            if (wickets_current == 2) {
                                two_wickets++;
                            } else if (wickets_current == 3) {
                                three_wickets++;
                            } else if (wickets_current == 4) {
                                four_wickets++;
                            } else if (wickets_current >= 5) {
                                five_wickets++;
                            }


                            String[] best_arr = best.split("/");
                            int best_wick = 0, best_run = 0;

                            if (!best_arr[0].equals("-")) {
                                best_wick = Integer.parseInt(best_arr[0]);
                            }
                            if (!best_arr[1].equals("-")) {
                                best_run = Integer.parseInt(best_arr[1]);
                            }

                            if (wickets_current == best_wick) {
                                if (runs_current < best_run) {
                                    best = wickets_current + "/" + runs_current;
                                }
                            } else if (wickets_current > best_wick) {
                                best = wickets_current + "/" + runs_current;
                            }
                            String mainstr = runs_current + "-" + wickets_current + " (" + overs + " ov)";

                            // Second-innings bowlers bowl at batSec, so that team is set as the
                            // opponent for this live entry.
                            int index =  recent_matchid_list.indexOf(match_id);
                            if(index > -1) {
                                recent_vsteamname_list.set(index,TournamentActivity.getTeamname(batSec));
                                recent_score_list.set(index,mainstr);
                            }


                        }
                    }
                }
            }
        }



        // Parallel label and value lists for GridAdapter: label k is shown with value k.
        ArrayList<String> textlist = new ArrayList<>();
        ArrayList<String> valuelist = new ArrayList<>();

        // Premium users get fourteen figures and the recent strip. Everyone else gets four figures
        // (Inning, Wickets, Best, Econ) and the pro button, and the recent strip is not filled.
        if(TournamentActivity.checkUser_premiumSubState()) {

            //bowling performance
            textlist.add("Matches");
            valuelist.add(matches + "");

            textlist.add("Inning");
            valuelist.add(innings + "");

            textlist.add("Wickets");
            valuelist.add(wickets + "");


            textlist.add("Balls");
            valuelist.add(balls + "");

            textlist.add("Runs given");
            valuelist.add(runs_given + "");

            // A best still at "0/0" means no innings took a wicket, since any innings with at
            // least one wicket replaces it, so it is shown as "-/-".
            String best_str = best;

            String[] best_arr = best_str.split("/");
            int best_wick = 0, best_run = 0;

            if (!best_arr[0].equals("-")) {
                best_wick = Integer.parseInt(best_arr[0]);
            }
            if (!best_arr[1].equals("-")) {
                best_run = Integer.parseInt(best_arr[1]);
            }
            if (best_wick == 0 && best_run == 0) {
                best_str = "-/-";
            }
            textlist.add("Best");
            valuelist.add(best_str);

            // Mean of the per-innings economies, with the zero-innings case shown as "-" instead
            // of dividing by zero. For example, a total of 27.0 over 3 innings shows "9.00".
            if (innings > 0) {
                float final_econ = total_economy / Float.parseFloat(innings + "");
                textlist.add("Econ");
                valuelist.add(number_format.format(final_econ));
            } else {
                textlist.add("Econ");
                valuelist.add("-");
            }


            // Average is runs per wicket and strike rate is balls per wicket. For example, 120
            // runs and 96 balls for 8 wickets give "15.00" and "12.00". With no wickets, both show
            // "-", because float division by zero would print Infinity or NaN.
            if (wickets > 0) {

                textlist.add("Avg");
                valuelist.add((number_format.format((float) runs_given / (float) wickets)));

                textlist.add("SR");
                valuelist.add((number_format.format((float) balls / (float) wickets)));

            } else {
                textlist.add("Avg");
                valuelist.add("-");

                textlist.add("SR");
                valuelist.add("-");


            }

            textlist.add("Dots");
            valuelist.add(dots + "");

            textlist.add("2W");
            valuelist.add(two_wickets + "");

            textlist.add("3W");
            valuelist.add(three_wickets + "");
            textlist.add("4W");
            valuelist.add(four_wickets + "");
            textlist.add("5W");
            valuelist.add(five_wickets + "");

            // The recent table is revealed before showRecentPerformance runs, and that method then
            // hides or shows the individual slots inside it.
            btn_goPro.setVisibility(View.GONE);
            tbl_layout.setVisibility(View.VISIBLE);
            showRecentPerformance();
        }else{
            textlist.add("Inning");
            valuelist.add(innings + "");

            textlist.add("Wickets");
            valuelist.add(wickets + "");

            String best_str = best;

            String[] best_arr = best_str.split("/");
            int best_wick = 0, best_run = 0;

            if (!best_arr[0].equals("-")) {
                best_wick = Integer.parseInt(best_arr[0]);
            }
            if (!best_arr[1].equals("-")) {
                best_run = Integer.parseInt(best_arr[1]);
            }
            if (best_wick == 0 && best_run == 0) {
                best_str = "-/-";
            }
            textlist.add("Best");
            valuelist.add(best_str);

            if (innings > 0) {
                // Same Econ rule as the premium branch, so both sets of figures agree on this
                // value.
                float final_econ = total_economy / Float.parseFloat(innings + "");
                textlist.add("Econ");
                valuelist.add(number_format.format(final_econ));
            } else {
                textlist.add("Econ");
                valuelist.add("-");
            }

            // Without premium, the recent table is hidden and the pro button is shown in its
            // place.
            tbl_layout.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }

        // A new adapter is built on each call, replacing whatever the grid showed before.
        GridAdapter adapter = new GridAdapter(getContext(), textlist, valuelist);
        gridView.setAdapter(adapter);

        // The no-match message depends only on whether the tournament has any completed or live
        // match at all. A player with no appearances still sees a grid of zeros and dashes.
        if (TournamentActivity.completed_arr_MatchId.size() > 0 || TournamentActivity.live_arr_MatchId.size() > 0) {
            tv_nomatch.setVisibility(View.GONE);

        }else{
            tv_nomatch.setVisibility(View.VISIBLE);

        }



    }

    /**
     * Resets both rows, the card and all eight slots to GONE, then fills slots from the end of the
     * recent lists. Hiding first matters because an earlier call may have shown more slots than
     * there are entries now.
     */
    public void showRecentPerformance() {
        cardview_recent.setVisibility(View.GONE);
        LL_recent.setVisibility(View.GONE);
        row_batHeader2.setVisibility(View.GONE);
        row_batData2.setVisibility(View.GONE);

        tv_batHeader_vs1.setVisibility(View.GONE);
        tv_batHeader_vs2.setVisibility(View.GONE);
        tv_batHeader_vs3.setVisibility(View.GONE);
        tv_batHeader_vs4.setVisibility(View.GONE);
        tv_batHeader_vs5.setVisibility(View.GONE);
        tv_batHeader_vs6.setVisibility(View.GONE);
        tv_batHeader_vs7.setVisibility(View.GONE);
        tv_batHeader_vs8.setVisibility(View.GONE);
        tv_batData_vs1.setVisibility(View.GONE);
        tv_batData_vs2.setVisibility(View.GONE);
        tv_batData_vs3.setVisibility(View.GONE);
        tv_batData_vs4.setVisibility(View.GONE);
        tv_batData_vs5.setVisibility(View.GONE);
        tv_batData_vs6.setVisibility(View.GONE);
        tv_batData_vs7.setVisibility(View.GONE);
        tv_batData_vs8.setVisibility(View.GONE);

        // newest matches first, at most eight
        int count = 1;
        // Slot k takes the k-th entry counting back from the last list entry. With five entries,
        // slot 1 is index 4 and slot 5 is index 0.
        for(int i=recent_vsteamname_list.size()-1;i>=0;i--){

            String scorestr = "-";

            // "24-3 (4.0 ov)" splits on spaces into "24-3", "(4.0" and "ov)". Rebuilding gives
            // "<b>24-3</b> (4.0 ov)" with the figures in bold, while matches where the player did
            // not bowl stay "-".
            if(!recent_score_list.get(i).equals("-")) {
                String[] score_arr = recent_score_list.get(i).split(" ");
                scorestr = "<b>" + score_arr[0] + "</b> " + score_arr[1] + " ov)";
            }
            // The first slot also reveals the card and its container, so both stay hidden when the
            // list is empty.
            if(count == 1) {
                tv_batData_vs1.setText(Html.fromHtml(scorestr));
                tv_batHeader_vs1.setText("v "+recent_vsteamname_list.get(i));

                LL_recent.setVisibility(View.VISIBLE);
                cardview_recent.setVisibility(View.VISIBLE);

                tv_batData_vs1.setVisibility(View.VISIBLE);
                tv_batHeader_vs1.setVisibility(View.VISIBLE);
            }else if(count == 2) {
                tv_batData_vs2.setText(Html.fromHtml(scorestr));
                tv_batHeader_vs2.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs2.setVisibility(View.VISIBLE);
                tv_batHeader_vs2.setVisibility(View.VISIBLE);
            }else if(count == 3) {
                tv_batData_vs3.setText(Html.fromHtml(scorestr));
                tv_batHeader_vs3.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs3.setVisibility(View.VISIBLE);
                tv_batHeader_vs3.setVisibility(View.VISIBLE);
            }else if(count == 4) {
                tv_batData_vs4.setText(Html.fromHtml(scorestr));
                tv_batHeader_vs4.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs4.setVisibility(View.VISIBLE);
                tv_batHeader_vs4.setVisibility(View.VISIBLE);
            }else if(count == 5) {
                tv_batData_vs5.setText(Html.fromHtml(scorestr));
                tv_batHeader_vs5.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs5.setVisibility(View.VISIBLE);
                tv_batHeader_vs5.setVisibility(View.VISIBLE);
                // Reaching a fifth entry is what reveals the second row of header and data cells.
                row_batHeader2.setVisibility(View.VISIBLE);
                row_batData2.setVisibility(View.VISIBLE);

            }else if(count == 6) {
                tv_batData_vs6.setText(Html.fromHtml(scorestr));
                tv_batHeader_vs6.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs6.setVisibility(View.VISIBLE);
                tv_batHeader_vs6.setVisibility(View.VISIBLE);
            }else if(count == 7) {
                tv_batData_vs7.setText(Html.fromHtml(scorestr));
                tv_batHeader_vs7.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs7.setVisibility(View.VISIBLE);
                tv_batHeader_vs7.setVisibility(View.VISIBLE);
            }
            else if(count == 8) {
                tv_batData_vs8.setText(Html.fromHtml(scorestr));
                tv_batHeader_vs8.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs8.setVisibility(View.VISIBLE);
                tv_batHeader_vs8.setVisibility(View.VISIBLE);
            }

            count++;

            // Stops after the eighth slot, so older entries are never shown.
            if(count > 8){
                break;
            }
        }
    }

    /**
     * Each slot's header and data views both call goToMatch with that slot's number, 1 to 8.
     */
    public void recentMatchesClicked(){
        tv_batHeader_vs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMatch(1);
            }
        });

        tv_batData_vs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMatch(1);

            }
        });

        tv_batHeader_vs2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMatch(2);
            }
        });

        tv_batData_vs2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMatch(2);

            }
        });

        tv_batHeader_vs3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMatch(3);
            }
        });

        tv_batData_vs3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMatch(3);

            }
        });

        tv_batHeader_vs4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMatch(4);
            }
        });

        tv_batData_vs4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMatch(4);

            }
        });

        tv_batHeader_vs5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMatch(5);
            }
        });

        tv_batData_vs5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMatch(5);

            }
        });

        tv_batHeader_vs6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMatch(6);
            }
        });

        tv_batData_vs6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMatch(6);

            }
        });

        tv_batHeader_vs7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMatch(7);
            }
        });

        tv_batData_vs7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMatch(7);

            }
        });

        tv_batHeader_vs8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMatch(8);
            }
        });

        tv_batData_vs8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMatch(8);

            }
        });
    }

    /**
     * Repeats the backward walk of showRecentPerformance, so a slot number maps to the same list
     * index that filled that slot. A number larger than the list size ends the loop without
     * starting any activity.
     */
    public void goToMatch(int number){
        GroupActivity ga = new GroupActivity();
        int count = 1;
        for(int i=recent_vsteamname_list.size()-1;i>=0;i--){
            if(count == number){
                String mid = recent_matchid_list.get(i);

                String state = recent_matchState_list.get(i);

                // The stored state picks the screen: "LIVE" opens the live match view, and
                // anything else opens the completed match view. Both get the match id, the static
                // GroupActivity.grpid and the "ViewMatches" caller tag.
                if(state.equals("LIVE")){
                    Intent livematch = new Intent(getContext(),LiveMatchTourActivity.class);
                    livematch.putExtra("matchid",mid);
                    livematch.putExtra("groupid",GroupActivity.grpid);
                    livematch.putExtra("callingFrom","ViewMatches");
                    getContext().startActivity(livematch);
                }else {
                    Intent viewComMatch = new Intent(getContext(),ViewTourCompletedMatchActivity.class);
                    viewComMatch.putExtra("matchid", mid);
                    viewComMatch.putExtra("groupid", GroupActivity.grpid);
                    viewComMatch.putExtra("callingFrom", "ViewMatches");
                    getContext().startActivity(viewComMatch);
                }

                // Only one match is opened per tap, so the walk stops at the chosen slot.
                break;
            }
            count++;
        }

    }

}
