/*
 * Builds a player's bowling career summary. On each resume it walks the completed and live match
 * records held in static lists on GroupActivity and keeps the matches that pass the match-type,
 * format and year spinners of ViewPlayerCareerActivity. For each kept match it sums the selected
 * player's figures from each innings' bowling data. The totals become label/value pairs shown by a
 * GridAdapter: a short set when the subscription state is "not purchased", and otherwise a full
 * set plus a recent-performance table. Five parallel lists record each match whose squad holds the
 * player, in scan order; the table and the click handlers both read these lists from the end, so
 * slot 1 is the last match added, and tapping a slot opens the live or completed match screen for
 * that entry.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer;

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
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch.ViewCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.LiveMatch.LiveMatch_ExternalActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.LiveMatch.LiveMatch_InternalActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Fragment whose views are found once in onCreateView and whose figures are rebuilt in
 * fillCareerData on every resume. The recent lists are fields because showRecentPerformance and
 * goToMatch read them after fillCareerData has returned.
 */
public class ViewBowlingCareerFragment extends Fragment {
    /**
     * Grid that shows the label/value tiles; its adapter is replaced on every fillCareerData call.
     */
    private GridView gridView;
    /**
     * tv_nomatch is shown only when GroupActivity holds no completed or live matches at all. The
     * eight header and data pairs are recent slots 1 to 8: the header holds "v " plus the opponent
     * name, the data holds the bowling figures, and tapping either view of a pair opens the same
     * match.
     */
    TextView tv_nomatch,
    tv_batHeader_vs1,tv_batHeader_vs2,tv_batHeader_vs3,tv_batHeader_vs4,tv_batHeader_vs5,tv_batHeader_vs6,tv_batHeader_vs7,tv_batHeader_vs8,
            tv_batData_vs1,tv_batData_vs2,tv_batData_vs3,tv_batData_vs4,tv_batData_vs5,tv_batData_vs6,tv_batData_vs7,tv_batData_vs8,
            tv_recent_header;
    /**
     * Card around the recent table; it becomes visible only once showRecentPerformance fills slot
     * 1.
     */
    CardView cardview_recent;
    /**
     * btn_goPro is visible only in the limited view and opens ProFeaturesActivity; LL_recent is
     * shown and hidden together with the card.
     */
    LinearLayout btn_goPro,LL_recent;
    ImageView img_bat_ball;
    GroupActivity navAct;
    ViewPlayerCareerActivity pCareerAct;
    /**
     * Table holding the recent slots; it is hidden in the limited view and shown in the full view.
     */
    TableLayout tbl_layout;
    /**
     * Second header and data rows of the table; showRecentPerformance shows them only when it
     * fills slot 5.
     */
    TableRow row_batHeader2,row_batData2;
    /**
     * Parallel lists where the same index describes one match: id, "RESULT" or "LIVE", match type,
     * opponent name and score text. They are appended in scan order, completed matches first and
     * then live ones, and recreated on each fillCareerData call. The table and goToMatch both read
     * them from the last index backwards.
     */
    ArrayList<String> recent_matchid_list,recent_matchState_list,recent_matchType_list,recent_vsteamname_list,recent_score_list;

    /**
     * Inflates the career grid layout, looks up every view, labels the recent table for bowling
     * and wires the click handlers. It loads no figures itself; onResume calls fillCareerData once
     * the view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_career_gridview, container, false);
        // 0. Variables Initialisation
        navAct = new GroupActivity();

        // 1. Find view
        gridView =(GridView) rootView.findViewById(R.id.datagrid);
        tv_nomatch =(TextView) rootView.findViewById(R.id.tv_noranking);
        cardview_recent =(CardView) rootView.findViewById(R.id.cardview_recent);
        LL_recent =(LinearLayout) rootView.findViewById(R.id.LL_recent);
        row_batHeader2 =(TableRow) rootView.findViewById(R.id.row_batHeader2);
        row_batData2 =(TableRow) rootView.findViewById(R.id.row_batData2);
        img_bat_ball =(ImageView) rootView.findViewById(R.id.img_bat_ball);
        tv_recent_header =(TextView) rootView.findViewById(R.id.tv_recent_header);
        btn_goPro =(LinearLayout) rootView.findViewById(R.id.btn_goPro);
        tbl_layout =(TableLayout) rootView.findViewById(R.id.tbl_layout);

        tv_batHeader_vs1 =(TextView) rootView.findViewById(R.id.tv_batHeader_vs1);
        tv_batHeader_vs2 =(TextView) rootView.findViewById(R.id.tv_batHeader_vs2);
        tv_batHeader_vs3 =(TextView) rootView.findViewById(R.id.tv_batHeader_vs3);
        tv_batHeader_vs4 =(TextView) rootView.findViewById(R.id.tv_batHeader_vs4);
        tv_batHeader_vs5 =(TextView) rootView.findViewById(R.id.tv_batHeader_vs5);
        tv_batHeader_vs6 =(TextView) rootView.findViewById(R.id.tv_batHeader_vs6);
        tv_batHeader_vs7 =(TextView) rootView.findViewById(R.id.tv_batHeader_vs7);
        tv_batHeader_vs8 =(TextView) rootView.findViewById(R.id.tv_batHeader_vs8);

        tv_batData_vs1 =(TextView) rootView.findViewById(R.id.tv_batData_vs1);
        tv_batData_vs2 =(TextView) rootView.findViewById(R.id.tv_batData_vs2);
        tv_batData_vs3 =(TextView) rootView.findViewById(R.id.tv_batData_vs3);
        tv_batData_vs4 =(TextView) rootView.findViewById(R.id.tv_batData_vs4);
        tv_batData_vs5 =(TextView) rootView.findViewById(R.id.tv_batData_vs5);
        tv_batData_vs6 =(TextView) rootView.findViewById(R.id.tv_batData_vs6);
        tv_batData_vs7 =(TextView) rootView.findViewById(R.id.tv_batData_vs7);
        tv_batData_vs8 =(TextView) rootView.findViewById(R.id.tv_batData_vs8);

        // The header text and ball icon set here label the recent table as bowling figures.
        tv_recent_header.setText("Recent  Bowling  Performance");
        img_bat_ball.setImageResource(R.mipmap.ball);

        // 2. onClick Events
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the pro features screen with a slide-in-from-right transition;
                // overridePendingTransition is called after startActivity so that it applies to
                // this launch.
                Intent actPro = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(actPro);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Listeners are bound only once, here, but they read the recent lists at tap time, so they
        // always follow what the latest fillCareerData stored.
        recentMatchesClicked();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes everything on every resume, so coming back to this screen refreshes the
        // totals and the recent table from the current GroupActivity lists and spinner choices.
        fillCareerData();
    }

    /**
     * Scans the completed list and then the live list with the same steps: filter the match,
     * record squad membership in the recent lists, then look up the player in each innings'
     * bowling data and fold that row into the running totals. All counters are locals, so nothing
     * carries over between calls. The results go into the grid and, in the full view, into the
     * recent table.
     */
    public void fillCareerData(){
        pCareerAct = new ViewPlayerCareerActivity();
        // Fresh lists on each call, so entries from a previous resume are dropped before the scan
        // appends new ones.
        recent_matchid_list = new ArrayList<>();
        recent_matchState_list = new ArrayList<>();
        recent_matchType_list = new ArrayList<>();
        recent_vsteamname_list = new ArrayList<>();
        recent_score_list = new ArrayList<>();

        // Reads the current selections of static spinners on ViewPlayerCareerActivity. Those
        // spinners must already hold a selected item, since only the format spinner's selection is
        // checked for null.
        String selMatchType = (ViewPlayerCareerActivity.sp_matchType.getSelectedItem().toString());
        String selYear =(ViewPlayerCareerActivity.sp_year.getSelectedItem().toString());
        String selFormat = "";
        // With no format selected, selFormat stays empty, and then only matches whose format
        // string is also empty pass the filter below.
        if (ViewPlayerCareerActivity.sp_matchFormat.getSelectedItem() != null) {
            selFormat = (ViewPlayerCareerActivity.sp_matchFormat.getSelectedItem().toString());
        }
        // Best figures are kept as "wickets/runs" text. Starting at "0/0" means an innings
        // replaces it only by taking more wickets, or the same wickets for fewer runs. A
        // wicketless innings therefore never replaces the start value, and while it is still 0/0
        // the tile later shows "-/-".
        String bestFigures = "0/0";
        // matches counts squad appearances while totalInn counts innings with a bowling row, so
        // the two can differ. dots and the wkts2 to wkts5 haul counters accumulate across both
        // innings of every kept match.
        int matches=0,totalInn=0,totalBalls=0,wkts=0,runs=0;
        int dots=0,wkts2=0,wkts3=0,wkts4=0,wkts5=0;
        // Running sum of the per-innings economy values as stored in the data; dividing it by
        // totalInn later gives the mean of those stored rates.
        float totalEconomy=0;
        // Always two decimals: 7 formats as "7.00" and 7.256 as "7.26".
        DecimalFormat dcmfrmt = new DecimalFormat("#.##");
        dcmfrmt.setMaximumFractionDigits(2);
        dcmfrmt.setMinimumFractionDigits(2);

        // 1. If there is any data in completed.data bowling_data
        for(int i=0;i<GroupActivity.completed_arr_MatchId.size();i++){
            ArrayList<String> list_playerid = new ArrayList<String>(),
                    list_overs = new ArrayList<String>(),
                    list_maidens = new ArrayList<String>(),
                    list_runs = new ArrayList<String>(),
                    list_wkts = new ArrayList<String>(),
                    list_dots = new ArrayList<String>(),
                    list_econ = new ArrayList<String>(),
                    list_wd = new ArrayList<String>(),
                    list_nb = new ArrayList<String>(),
                    list_eb = new ArrayList<String>(),
                    list_penalty = new ArrayList<String>();

            // The completed_arr lists on GroupActivity are parallel, so index i reads every field
            // of the same completed match.
            String matchid = GroupActivity.completed_arr_MatchId.get(i);
            String format = GroupActivity.completed_arr_format.get(i);
            String matchtype = GroupActivity.completed_arr_mTypes.get(i);
            String bat_first = GroupActivity.completed_arr_BatFirst.get(i);
            String bat_second = GroupActivity.completed_arr_BatSecond.get(i);
            // Holds the balls-per-over setting of the match, used below to turn an overs string
            // into a ball count.
            int overs = Integer.parseInt(GroupActivity.completed_arr_BallsPerOver.get(i));
            String start_date = GroupActivity.completed_arr_MatchStartDate.get(i);
            // The first space-separated token of the start date is split on '-', and its third
            // field is compared with the year spinner. That field must therefore hold the year in
            // the same text form as the spinner items.
            String[] date = start_date.split(" ");
            String[] justdate = date[0].split("-");
            String match_date =(justdate[2]);

            // A match passes when the type spinner is "Overall" or equals the match type, the
            // format matches exactly, and the year spinner is "All" or equals the date field. A
            // match that fails is skipped entirely, both for the recent lists and for the bowling
            // totals.
            if((selMatchType.equals("Overall")||selMatchType.equals(matchtype))&&(selFormat.equals(format))&&
                    (selYear.equals("All")||selYear.equals(match_date))){

                // For an external match only one squad is searched. If the external side batted
                // first, the second-innings squad is checked; if it batted second, the
                // first-innings squad is checked. If neither field equals "External Team", no
                // squad is checked and no match is counted, though the bowling rows below are
                // still scanned.
                if(matchtype.equals("External Match")){
                    ArrayList<String> squad_list = new ArrayList<String>();
                    if(bat_first.equals("External Team")){
                        String squad = GroupActivity.completed_arr_SI_Squad.get(i);
                        // Squad strings are comma-separated player ids, and indexOf needs an exact
                        // string match with PlayerId.
                        Collections.addAll(squad_list, squad.split(","));
                        int index = squad_list.indexOf(ViewPlayerCareerActivity.PlayerId);
                        if (index > -1) {
                            // A squad hit counts one match and adds a recent entry whose score is
                            // "-" until a bowling row for the player in this match replaces it
                            // below.
                            matches++;
                            String vsteam = GroupActivity.completed_arr_FI_tmname.get(i);
                            recent_matchid_list.add(matchid);
                            recent_matchState_list.add("RESULT");
                            recent_matchType_list.add(matchtype);
                            recent_vsteamname_list.add(vsteam);
                            recent_score_list.add("-");
                        }
                    }
                    else if(bat_second.equals("External Team")){
                        String squad = GroupActivity.completed_arr_FI_Squad.get(i);
                        Collections.addAll(squad_list, squad.split(","));
                        int index = squad_list.indexOf(ViewPlayerCareerActivity.PlayerId);
                        if (index > -1) {
                            matches++;
                            String vsteam = GroupActivity.completed_arr_SI_tmname.get(i);
                            recent_matchid_list.add(matchid);
                            recent_matchState_list.add("RESULT");
                            recent_matchType_list.add(matchtype);
                            recent_vsteamname_list.add(vsteam);
                            recent_score_list.add("-");
                        }
                    }
                }
                else{
                    // For an internal match the player may be in either squad, so the
                    // first-innings squad is tried first and the second only on a miss; each match
                    // gets at most one recent entry. The opponent name is taken from the other
                    // innings' team name.
                    ArrayList<String> squad_list = new ArrayList<String>();
                    String squad = GroupActivity.completed_arr_FI_Squad.get(i);
                    Collections.addAll(squad_list, squad.split(","));
                    int index = squad_list.indexOf(ViewPlayerCareerActivity.PlayerId);
                    if (index > -1) {
                        matches++;
                        String vsteam = GroupActivity.completed_arr_SI_tmname.get(i);
                        recent_matchid_list.add(matchid);
                        recent_matchState_list.add("RESULT");
                        recent_matchType_list.add(matchtype);
                        recent_vsteamname_list.add(vsteam);
                        recent_score_list.add("-");
                    }
                    else{
                        // Cleared so the second squad's ids are not searched together with the
                        // first squad's ids.
                        squad_list.clear();
                        String squad2 = GroupActivity.completed_arr_SI_Squad.get(i);
                        Collections.addAll(squad_list, squad2.split(","));
                        int index2 = squad_list.indexOf(ViewPlayerCareerActivity.PlayerId);
                        if (index2 > -1) {
                            matches++;
                            String vsteam = GroupActivity.completed_arr_FI_tmname.get(i);
                            recent_matchid_list.add(matchid);
                            recent_matchState_list.add("RESULT");
                            recent_matchType_list.add(matchtype);
                            recent_vsteamname_list.add(vsteam);
                            recent_score_list.add("-");
                        }
                    }
                }
                // 1. Find the record of the Bowler using playerid & insert all data into arrays
                String bData_fi = GroupActivity.completed_arr_FI_BowlingData.get(i);
                // Innings bowling data is split on backticks into eleven sections, each a
                // comma-separated list aligned by bowler: 0 player ids, 1 overs, 2 maidens, 3
                // runs, 4 wickets, 5 economy, 6 dots, 7 wd, 8 nb, 9 eb, 10 penalty. A bowler's row
                // is the same index across all sections.
                String[] bowling_data_arr = bData_fi.split("`");
                // This lookup does not depend on the squad check above; the player's bowling row
                // is read whether or not a recent entry was added for the match.
                if (bowling_data_arr.length > 0) {
                    // split data into different arrays
                    Collections.addAll(list_playerid, bowling_data_arr[0].split(","));
                    Collections.addAll(list_overs, bowling_data_arr[1].split(","));
                    Collections.addAll(list_maidens, bowling_data_arr[2].split(","));
                    Collections.addAll(list_runs, bowling_data_arr[3].split(","));
                    Collections.addAll(list_wkts, bowling_data_arr[4].split(","));
                    Collections.addAll(list_econ, bowling_data_arr[5].split(","));
                    Collections.addAll(list_dots, bowling_data_arr[6].split(","));
                    Collections.addAll(list_wd, bowling_data_arr[7].split(","));
                    Collections.addAll(list_nb, bowling_data_arr[8].split(","));
                    Collections.addAll(list_eb, bowling_data_arr[9].split(","));
                    Collections.addAll(list_penalty, bowling_data_arr[10].split(","));

                    // Position of the player in the id section; the same position is then read
                    // from every other section.
                    int index = list_playerid.indexOf(ViewPlayerCareerActivity.PlayerId);
                    if (index > -1) {
                        String overs_str = list_overs.get(index);
                        // An innings is counted as soon as the player has a bowling row, whatever
                        // the figures in it.
                        totalInn++;
                        // Overs text "whole.balls" becomes a ball count. With 6 balls per over,
                        // "3.4" gives 3*6+4 = 22, and "4" with no dot gives 24.
                        String[] over_arr = overs_str.split("\\.");
                        int balls = Integer.parseInt(over_arr[0]) * overs;
                        if (over_arr.length > 1) {
                            balls = Integer.parseInt(over_arr[0]) * overs + Integer.parseInt(over_arr[1]);
                        }
                        totalBalls += balls;
                        int maidens = Integer.parseInt(list_maidens.get(index));
                        wkts += Integer.parseInt(list_wkts.get(index));
                        runs += Integer.parseInt(list_runs.get(index));
                        int wd = Integer.parseInt(list_wd.get(index));
                        int nb = Integer.parseInt(list_nb.get(index));
                        dots += Integer.parseInt(list_dots.get(index));
                        int eb = Integer.parseInt(list_eb.get(index));
                        int penalty = Integer.parseInt(list_penalty.get(index));
                        // Adds this innings' stored economy value; the sum is divided by the
                        // innings count when the tiles are built.
                        totalEconomy += Float.parseFloat(list_econ.get(index));

                        // Haul buckets are exclusive: exactly 2, 3 or 4 wickets go to their own
                        // bucket, 5 or more go to the 5W bucket, and 0 or 1 wicket go to none.
                        if(Integer.parseInt(list_wkts.get(index))==2){
                            wkts2++;
                        }else if(Integer.parseInt(list_wkts.get(index))==3){
                            wkts3++;
                        }else if(Integer.parseInt(list_wkts.get(index))==4){
                            wkts4++;
                        }
                        else if(Integer.parseInt(list_wkts.get(index))>=5){
                            wkts5++;
                        }

                        // Compares the innings with the best so far. With best "2/30", 2 for 25
                        // replaces it as "2/25", 2 for 35 keeps it, and 3 for 40 replaces it as
                        // "3/40". The "-" checks leave that part at 0.
                        String[] best_arr = bestFigures.split("/");
                        int wkts_past = 0, runs_past = 0;
                        if (!(best_arr[0]).equals("-")) {
                            wkts_past = Integer.parseInt(best_arr[0]);
                        }
                        if (!(best_arr[1]).equals("-")) {
                            runs_past = Integer.parseInt(best_arr[1]);
                        }

                        // check best wkts & runs
                        if (Integer.parseInt(list_wkts.get(index)) == wkts_past) {
                            if (Integer.parseInt(list_runs.get(index)) < runs_past) {
                                // replace
                                bestFigures = Integer.parseInt(list_wkts.get(index)) + "/" + Integer.parseInt(list_runs.get(index));
                            }
                        } else if (Integer.parseInt(list_wkts.get(index)) > wkts_past) {
                            bestFigures = Integer.parseInt(list_wkts.get(index)) + "/" + Integer.parseInt(list_runs.get(index));
                        }
                        // Score text in the form runs-wickets (overs ov), for example "24-3 (4.0
                        // ov)". showRecentPerformance splits it on spaces to bold the first part.
                        String score_txt = Integer.parseInt(list_runs.get(index)) + "-" + Integer.parseInt(list_wkts.get(index)) + " (" + overs_str + " ov)";

                        // If this match has a recent entry, its "-" placeholder is replaced by
                        // these figures and the opponent name is set to the first-innings team
                        // name. indexOf returns the first entry with this match id.
                        int index_recent = recent_matchid_list.indexOf(matchid);
                        if (index_recent > -1) {
                            String vsteam = GroupActivity.completed_arr_FI_tmname.get(i);
                            recent_vsteamname_list.set(index_recent, vsteam);
                            recent_score_list.set(index_recent, score_txt);
                        }
                    }
                }

                ArrayList<String> list_playerid2 = new ArrayList<String>(),
                        list_overs2 = new ArrayList<String>(),
                        list_maidens2 = new ArrayList<String>(),
                        list_runs2 = new ArrayList<String>(),
                        list_wkts2 = new ArrayList<String>(),
                        list_dots2 = new ArrayList<String>(),
                        list_econ2 = new ArrayList<String>(),
                        list_wd2 = new ArrayList<String>(),
                        list_nb2 = new ArrayList<String>(),
                        list_eb2 = new ArrayList<String>(),
                        list_penalty2 = new ArrayList<String>();
                // Second-innings bowling data uses the same eleven-section layout as the first
                // innings.
                String bData_si = GroupActivity.completed_arr_SI_BowlingData.get(i);
                String[] bowling_data_arr2 = bData_si.split("`");
                // The empty check matters because splitting "" yields one empty element, so the
                // length test alone would pass and reading section 1 would then throw.
                if (!bData_si.equals("") && bowling_data_arr2.length > 0) {
                    // split data into different arrays
                    Collections.addAll(list_playerid2, bowling_data_arr2[0].split(","));
                    Collections.addAll(list_overs2, bowling_data_arr2[1].split(","));
                    Collections.addAll(list_maidens2, bowling_data_arr2[2].split(","));
                    Collections.addAll(list_runs2, bowling_data_arr2[3].split(","));
                    Collections.addAll(list_wkts2, bowling_data_arr2[4].split(","));
                    Collections.addAll(list_econ2, bowling_data_arr2[5].split(","));
                    Collections.addAll(list_dots2, bowling_data_arr2[6].split(","));
                    Collections.addAll(list_wd2, bowling_data_arr2[7].split(","));
                    Collections.addAll(list_nb2, bowling_data_arr2[8].split(","));
                    Collections.addAll(list_eb2, bowling_data_arr2[9].split(","));
                    Collections.addAll(list_penalty2, bowling_data_arr2[10].split(","));

                    int index_2 = list_playerid2.indexOf(ViewPlayerCareerActivity.PlayerId);
                    if (index_2 > -1) {
                        String overs_str = list_overs2.get(index_2);
                        String[] over_arr = overs_str.split("\\.");
                        int balls = Integer.parseInt(over_arr[0]) * overs;
                        totalInn++;

                        // Same ball conversion as in the first innings, written as a conditional:
                        // "2.3" at 6 balls per over adds 15.
                        totalBalls += (over_arr.length > 1) ? (Integer.parseInt(over_arr[0]) * overs + Integer.parseInt(over_arr[1])) : balls;
                        int maidens = Integer.parseInt(list_maidens2.get(index_2));
                        wkts += Integer.parseInt(list_wkts2.get(index_2));
                        runs += Integer.parseInt(list_runs2.get(index_2));
                        int wd = Integer.parseInt(list_wd2.get(index_2));
                        int nb = Integer.parseInt(list_nb2.get(index_2));
                        dots += Integer.parseInt(list_dots2.get(index_2));
                        int eb = Integer.parseInt(list_eb2.get(index_2));
                        int penalty = Integer.parseInt(list_penalty2.get(index_2));
                        totalEconomy += Float.parseFloat(list_econ2.get(index_2));

                        if(Integer.parseInt(list_wkts2.get(index_2))==2){
                            wkts2++;
                        }else if(Integer.parseInt(list_wkts2.get(index_2))==3){
                            wkts3++;
                        }else if(Integer.parseInt(list_wkts2.get(index_2))==4){
                            wkts4++;
                        }
                        else if(Integer.parseInt(list_wkts2.get(index_2))>=5){
                            wkts5++;
                        }

                        String[] best_arr = bestFigures.split("/");
                        int wkts_past = 0, runs_past = 0;
                        if (!(best_arr[0]).equals("-")) {
                            wkts_past = Integer.parseInt(best_arr[0]);
                        }
                        if (!(best_arr[1]).equals("-")) {
                            runs_past = Integer.parseInt(best_arr[1]);
                        }

                        // check best
                        if (Integer.parseInt(list_wkts2.get(index_2)) == wkts_past) {
                            if (Integer.parseInt(list_runs2.get(index_2)) < runs_past) {
                                // replace
                                bestFigures = Integer.parseInt(list_wkts2.get(index_2)) + "/" + Integer.parseInt(list_runs2.get(index_2));
                            }
                        } else if (Integer.parseInt(list_wkts2.get(index_2)) > wkts_past) {
                            bestFigures = Integer.parseInt(list_wkts2.get(index_2)) + "/" + Integer.parseInt(list_runs2.get(index_2));
                        }
                        String score_txt = Integer.parseInt(list_runs2.get(index_2)) + "-" + Integer.parseInt(list_wkts2.get(index_2)) + " (" + overs_str + " ov)";

                        int index_recent2 = recent_matchid_list.indexOf(matchid);
                        if (index_recent2 > -1) {
                            // Here the opponent name comes from the second-innings team name,
                            // overriding any name set from a first-innings row for the same match.
                            String vsteam = GroupActivity.completed_arr_SI_tmname.get(i);
                            recent_vsteamname_list.set(index_recent2, vsteam);
                            recent_score_list.set(index_recent2, score_txt);
                        }
                    }
                }
            }
        }

        // 2. If there is any data in live.score bowling_data_str
        for(int i=0;i<GroupActivity.live_arr_MatchId.size();i++){
            ArrayList<String> list_bat_playerid = new ArrayList<String>(),
                    list_bat_runs = new ArrayList<String>(),
                    list_bat_balls = new ArrayList<String>(),
                    list_bat_fours = new ArrayList<String>(),
                    list_bat_sixes = new ArrayList<String>(),
                    list_bat_strikerate = new ArrayList<String>(),
                    list_bat_dismissedby = new ArrayList<String>(),
                    list_bowl_byes = new ArrayList<String>(),
                    list_bowl_leges = new ArrayList<String>();

            // The live_arr lists on GroupActivity are parallel like the completed ones, and the
            // same filter applies. Live entries are appended after all completed ones, so they
            // appear first in the reverse-ordered recent table.
            String matchid = GroupActivity.live_arr_MatchId.get(i);
            String format = GroupActivity.live_arr_format.get(i);
            String matchtype = GroupActivity.live_arr_matchTypes.get(i);
            String bat_first = GroupActivity.live_arr_BatFirstId.get(i);
            String bat_second = GroupActivity.live_arr_BatSecondId.get(i);
            int overs = Integer.parseInt(GroupActivity.live_arr_BallsPerOver.get(i));
            String start_date = GroupActivity.live_arr_MatchStartDate.get(i);
            String[] date = start_date.split(" ");
            String[] justdate = date[0].split("-");
            String match_date = (justdate[2]);

            if((selMatchType.equals("Overall")|| selMatchType.equals(matchtype))&&(selFormat.equals(format))&&
                    (selYear.equals("All")||selYear.equals(match_date))){

                if(matchtype.equals("External Match")){
                    ArrayList<String> squad_list = new ArrayList<String>();
                    // Squad choice mirrors the completed case, but the opponent name comes from
                    // the batting team name lists rather than the innings team name lists.
                    if(bat_first.equals("External Team")){
                        String squad = GroupActivity.live_arr_SI_squad.get(i);
                        Collections.addAll(squad_list, squad.split(","));
                        int index = squad_list.indexOf(ViewPlayerCareerActivity.PlayerId);
                        if (index > -1) {
                            matches++;
                            String vsteam = GroupActivity.live_arr_BatFirstTeam.get(i);
                            recent_matchid_list.add(matchid);
                            // The state "LIVE" makes goToMatch open a live match screen rather
                            // than the completed match view.
                            recent_matchState_list.add("LIVE");
                            recent_matchType_list.add(matchtype);
                            recent_vsteamname_list.add(vsteam);
                            recent_score_list.add("-");
                        }
                    }
                    else if(bat_second.equals("External Team")){
                        String squad = GroupActivity.live_arr_FI_squad.get(i);
                        Collections.addAll(squad_list, squad.split(","));
                        int index = squad_list.indexOf(ViewPlayerCareerActivity.PlayerId);
                        if (index > -1) {
                            matches++;
                            String vsteam = GroupActivity.live_arr_BatSecondTeam.get(i);
                            recent_matchid_list.add(matchid);
                            recent_matchState_list.add("LIVE");
                            recent_matchType_list.add(matchtype);
                            recent_vsteamname_list.add(vsteam);
                            recent_score_list.add("-");
                        }
                    }
                }
                else{
                    ArrayList<String> squad_list = new ArrayList<String>();
                    String squad = GroupActivity.live_arr_FI_squad.get(i);
                    Collections.addAll(squad_list, squad.split(","));
                    int index = squad_list.indexOf(ViewPlayerCareerActivity.PlayerId);
                    if (index > -1) {
                        matches++;
                        String vsteam = GroupActivity.live_arr_BatSecondTeam.get(i);
                        recent_matchid_list.add(matchid);
                        recent_matchState_list.add("LIVE");
                        recent_matchType_list.add(matchtype);
                        recent_vsteamname_list.add(vsteam);
                        recent_score_list.add("-");
                    } else {
                        squad_list.clear();
                        String squad2 = GroupActivity.live_arr_SI_squad.get(i);
                        Collections.addAll(squad_list, squad2.split(","));
                        int index2 = squad_list.indexOf(ViewPlayerCareerActivity.PlayerId);
                        if (index2 > -1) {
                            matches++;
                            String vsteam = GroupActivity.live_arr_BatFirstTeam.get(i);
                            recent_matchid_list.add(matchid);
                            recent_matchState_list.add("LIVE");
                            recent_matchType_list.add(matchtype);
                            recent_vsteamname_list.add(vsteam);
                            recent_score_list.add("-");
                        }
                    }
                }

                // 1. Find the record of the Bowler using playerid & insert all data into arrays
                ArrayList<String> list_playerid = new ArrayList<String>(),
                        list_overs = new ArrayList<String>(),
                        list_maidens = new ArrayList<String>(),
                        list_runs = new ArrayList<String>(),
                        list_wkts = new ArrayList<String>(),
                        list_dots = new ArrayList<String>(),
                        list_econ = new ArrayList<String>(),
                        list_wd = new ArrayList<String>(),
                        list_nb = new ArrayList<String>(),
                        list_eb = new ArrayList<String>(),
                        list_penalty = new ArrayList<String>();

                // Live bowling data uses the same backtick and comma layout; an empty string means
                // this innings has no bowling rows yet, and the innings is skipped.
                String bowlData_str = GroupActivity.live_FI_bowlingArr_data.get(i);
                if (!bowlData_str.equals("")) {
                    String[] bat_data_arr = bowlData_str.split("`");
                    if (bat_data_arr.length > 0) {
                        // split data into different arrays
                        Collections.addAll(list_playerid, bat_data_arr[0].split(","));
                        Collections.addAll(list_overs, bat_data_arr[1].split(","));
                        Collections.addAll(list_maidens, bat_data_arr[2].split(","));
                        Collections.addAll(list_runs, bat_data_arr[3].split(","));
                        Collections.addAll(list_wkts, bat_data_arr[4].split(","));
                        Collections.addAll(list_econ, bat_data_arr[5].split(","));
                        Collections.addAll(list_dots, bat_data_arr[6].split(","));
                        Collections.addAll(list_wd, bat_data_arr[7].split(","));
                        Collections.addAll(list_nb, bat_data_arr[8].split(","));
                        Collections.addAll(list_eb, bat_data_arr[9].split(","));
                        Collections.addAll(list_penalty, bat_data_arr[10].split(","));

                        int index_2 = list_playerid.indexOf(ViewPlayerCareerActivity.PlayerId);
                        if (index_2 > -1) {
                            totalInn++;
                            String overs_str = list_overs.get(index_2);
                            String[] over_arr = overs_str.split("\\.");
                            // In the live branch the overs text is always read as two parts, so it
                            // must contain a '.'; for example "1.2" at 6 balls per over gives 8
                            // balls.
                            int balls = Integer.parseInt(over_arr[0]) * overs + Integer.parseInt(over_arr[1]);
                            totalBalls += balls;
                            int maidens = Integer.parseInt(list_maidens.get(index_2));
                            wkts += Integer.parseInt(list_wkts.get(index_2));
                            runs += Integer.parseInt(list_runs.get(index_2));
                            int wd = Integer.parseInt(list_wd.get(index_2));
                            int nb = Integer.parseInt(list_nb.get(index_2));
                            dots += Integer.parseInt(list_dots.get(index_2));
                            int eb = Integer.parseInt(list_eb.get(index_2));
                            int penalty = Integer.parseInt(list_penalty.get(index_2));
                            totalEconomy += Float.parseFloat(list_econ.get(index_2));

                            if(Integer.parseInt(list_wkts.get(index_2))==2){
                                wkts2++;
                            }else if(Integer.parseInt(list_wkts.get(index_2))==3){
                                wkts3++;
                            }else if(Integer.parseInt(list_wkts.get(index_2))==4){
                                wkts4++;
                            }
                            else if(Integer.parseInt(list_wkts.get(index_2))>=5){
                                wkts5++;
                            }

                            String[] best_arr = bestFigures.split("/");
                            int wkts_past = 0, runs_past = 0;
                            if (!(best_arr[0]).equals("-")) {
                                wkts_past = Integer.parseInt(best_arr[0]);
                            }
                            if (!(best_arr[1]).equals("-")) {
                                runs_past = Integer.parseInt(best_arr[1]);
                            }

                            // check best wkts & runs
                            if (Integer.parseInt(list_wkts.get(index_2)) == wkts_past) {
                                if (Integer.parseInt(list_runs.get(index_2)) < runs_past) {
                                    // replace
                                    bestFigures = Integer.parseInt(list_wkts.get(index_2)) + "/" + Integer.parseInt(list_runs.get(index_2));
                                }
                            } else if (Integer.parseInt(list_wkts.get(index_2)) > wkts_past) {
                                bestFigures = Integer.parseInt(list_wkts.get(index_2)) + "/" + Integer.parseInt(list_runs.get(index_2));
                            }
                            String score_txt = Integer.parseInt(list_runs.get(index_2)) + "-" + Integer.parseInt(list_wkts.get(index_2)) + " (" + overs_str + " ov)";

                            // Live first-innings figures fill the recent entry, using the
                            // batting-first team name as the opponent.
                            int index_recent = recent_matchid_list.indexOf(matchid);
                            if (index_recent > -1) {
                                String vsteam = GroupActivity.live_arr_BatFirstTeam.get(i);
                                recent_vsteamname_list.set(index_recent, vsteam);
                                recent_score_list.set(index_recent, score_txt);
                            }
                        }
                    }
                }

                // 2. Same for the second innings bowling data
                ArrayList<String> list_playerid2 = new ArrayList<String>(),
                        list_overs2 = new ArrayList<String>(),
                        list_maidens2 = new ArrayList<String>(),
                        list_runs2 = new ArrayList<String>(),
                        list_wkts2 = new ArrayList<String>(),
                        list_dots2 = new ArrayList<String>(),
                        list_econ2 = new ArrayList<String>(),
                        list_wd2 = new ArrayList<String>(),
                        list_nb2 = new ArrayList<String>(),
                        list_eb2 = new ArrayList<String>(),
                        list_penalty2 = new ArrayList<String>();
                // Second live innings: identical steps, using the batting-second team name as the
                // opponent for the recent entry.
                String bowlData_str2 = GroupActivity.live_SI_bowlingArr_data.get(i);
                if (!bowlData_str2.equals("")) {
                    String[] bat_data_arr = bowlData_str2.split("`");
                    if (bat_data_arr.length > 0) {
                        // split data into different arrays
                        Collections.addAll(list_playerid2, bat_data_arr[0].split(","));
                        Collections.addAll(list_overs2, bat_data_arr[1].split(","));
                        Collections.addAll(list_maidens2, bat_data_arr[2].split(","));
                        Collections.addAll(list_runs2, bat_data_arr[3].split(","));
                        Collections.addAll(list_wkts2, bat_data_arr[4].split(","));
                        Collections.addAll(list_econ2, bat_data_arr[5].split(","));
                        Collections.addAll(list_dots2, bat_data_arr[6].split(","));
                        Collections.addAll(list_wd2, bat_data_arr[7].split(","));
                        Collections.addAll(list_nb2, bat_data_arr[8].split(","));
                        Collections.addAll(list_eb2, bat_data_arr[9].split(","));
                        Collections.addAll(list_penalty2, bat_data_arr[10].split(","));

                        int index_2 = list_playerid2.indexOf(ViewPlayerCareerActivity.PlayerId);
                        if (index_2 > -1) {
                            totalInn++;
                            String overs_str = list_overs2.get(index_2);
                            String[] over_arr = overs_str.split("\\.");
                            int balls = Integer.parseInt(over_arr[0]) * overs + Integer.parseInt(over_arr[1]);
                            totalBalls += balls;
                            int maidens = Integer.parseInt(list_maidens2.get(index_2));
                            wkts += Integer.parseInt(list_wkts2.get(index_2));
                            runs += Integer.parseInt(list_runs2.get(index_2));
                            int wd = Integer.parseInt(list_wd2.get(index_2));
                            int nb = Integer.parseInt(list_nb2.get(index_2));
                            dots += Integer.parseInt(list_dots2.get(index_2));
                            int eb = Integer.parseInt(list_eb2.get(index_2));
                            int penalty = Integer.parseInt(list_penalty2.get(index_2));
                            totalEconomy += Float.parseFloat(list_econ2.get(index_2));

                            if(Integer.parseInt(list_wkts2.get(index_2))==2){
                                wkts2++;
                            }else if(Integer.parseInt(list_wkts2.get(index_2))==3){
                                wkts3++;
                            }else if(Integer.parseInt(list_wkts2.get(index_2))==4){
                                wkts4++;
                            }
                            else if(Integer.parseInt(list_wkts2.get(index_2))>=5){
                                wkts5++;
                            }

                            String[] best_arr = bestFigures.split("/");
                            int wkts_past = 0, runs_past = 0;
                            if (!(best_arr[0]).equals("-")) {
                                wkts_past = Integer.parseInt(best_arr[0]);
                            }
                            if (!(best_arr[1]).equals("-")) {
                                runs_past = Integer.parseInt(best_arr[1]);
                            }

                            // check best
                            if (Integer.parseInt(list_wkts2.get(index_2)) == wkts_past) {
                                if (Integer.parseInt(list_runs2.get(index_2)) < runs_past) {
                                    // replace
                                    bestFigures = Integer.parseInt(list_wkts2.get(index_2)) + "/" + Integer.parseInt(list_runs2.get(index_2));
                                }
                            } else if (Integer.parseInt(list_wkts2.get(index_2)) > wkts_past) {
                                bestFigures = Integer.parseInt(list_wkts2.get(index_2)) + "/" + Integer.parseInt(list_runs2.get(index_2));
                            }
                            String score_txt = Integer.parseInt(list_runs2.get(index_2)) + "-" + Integer.parseInt(list_wkts2.get(index_2)) + " (" + overs_str + " ov)";

                            int index_recent2 = recent_matchid_list.indexOf(matchid);
                            if (index_recent2 > -1) {
                                String vsteam = GroupActivity.live_arr_BatSecondTeam.get(i);
                                recent_vsteamname_list.set(index_recent2, vsteam);
                                recent_score_list.set(index_recent2, score_txt);
                            }
                        }
                    }
                }
            }
        }

        // labels and data are parallel; each index pairs a tile label with its value for
        // GridAdapter.
        ArrayList<String> labels = new ArrayList<String>();
        ArrayList<String> data = new ArrayList<String>();
        // subscribtion_state is read through a new NavigationActivity instance. The branch below
        // only tests whether it equals "not purchased".
        NavigationActivity navAct = new NavigationActivity();

        // Limited view: four tiles (Inning, Wickets, Best, Econ), the recent table hidden and the
        // upgrade button shown. showRecentPerformance is not called on this path.
        if(navAct.subscribtion_state.equals("not purchased")){
            // Inning, Wickets, Best, Econ
            labels.add("Inning");
            data.add(""+totalInn);
            labels.add("Wickets");
            data.add(""+wkts);

            String[] best_arr = bestFigures.split("/");
            int wkts_past = 0, runs_past = 0;
            if (!(best_arr[0]).equals("-")) {
                wkts_past = Integer.parseInt(best_arr[0]);
            }
            if (!(best_arr[1]).equals("-")) {
                runs_past = Integer.parseInt(best_arr[1]);
            }
            // Best shows "-/-" while it is still the starting 0/0, which means no innings took a
            // wicket; otherwise it shows the stored "wickets/runs" text.
            String bestTxt = (wkts_past==0&&runs_past==0)?"-/-":bestFigures;
            labels.add("Best");
            data.add(bestTxt);

            // Economy is the mean of the per-innings economy values; for example 6.00 and 8.50
            // give 7.25. With no innings it shows "-" instead of dividing by zero.
            if(totalInn>0){
                float econ = totalEconomy/Float.parseFloat(""+totalInn);
                labels.add("Econ");
                data.add(""+dcmfrmt.format(econ));
            }else{
                labels.add("Econ");
                data.add("-");
            }
            tbl_layout.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }
        else{
            // Matches, Inning, Wickets, Balls, Runs given, Best, Econ, Avg, SR, Dots,
            // 2W, 3W, 4W, 5W
            labels.add("Matches");
            // Full view: fourteen tiles in this order, from Matches through to 5W.
            data.add(""+matches);
            labels.add("Inning");
            data.add(""+totalInn);
            labels.add("Wickets");
            data.add(""+wkts);
            labels.add("Balls");
            data.add(""+totalBalls);
            labels.add("Runs given");
            data.add(""+runs);

            String[] best_arr = bestFigures.split("/");
            int wkts_past = 0, runs_past = 0;
            if (!(best_arr[0]).equals("-")) {
                wkts_past = Integer.parseInt(best_arr[0]);
            }
            if (!(best_arr[1]).equals("-")) {
                runs_past = Integer.parseInt(best_arr[1]);
            }
            String bestTxt = (wkts_past==0&&runs_past==0)?"-/-":bestFigures;
            labels.add("Best");
            data.add(bestTxt);

            if(totalInn>0){
                float econ = totalEconomy/Float.parseFloat(""+totalInn);
                labels.add("Econ");
                data.add(""+dcmfrmt.format(econ));
            }else{
                labels.add("Econ");
                data.add("-");
            }
            // Average is runs per wicket and strike rate is balls per wicket, so both need at
            // least one wicket. For example 120 runs and 96 balls for 8 wickets give 15.00 and
            // 12.00; with no wickets both show "-". The float conversion keeps the fraction in the
            // division.
            if(wkts>0){
                float wkts_F = Float.parseFloat(""+wkts);
                labels.add("Avg");
                String avg = dcmfrmt.format((runs/wkts_F));
                data.add(""+avg);

                labels.add("SR");
                String sr = dcmfrmt.format((totalBalls/wkts_F));
                data.add(""+sr);
            }else{
                labels.add("Avg");
                data.add("-");
                labels.add("SR");
                data.add("-");
            }
            labels.add("Dots");
            data.add(""+dots);
            labels.add("2W");
            data.add(""+wkts2);
            labels.add("3W");
            data.add(""+wkts3);
            labels.add("4W");
            data.add(""+wkts4);
            labels.add("5W");
            data.add(""+wkts5);
            // The full view hides the upgrade button, shows the table and fills it from the recent
            // lists built above.
            btn_goPro.setVisibility(View.GONE);
            tbl_layout.setVisibility(View.VISIBLE);
            showRecentPerformance();
        }

        // A new adapter on each call replaces the previous tiles with these labels and values.
        gridView.setAdapter(new GridAdapter(getContext(), labels, data));
        // The no-match message depends only on whether GroupActivity holds any completed or live
        // match, not on the filters. A filter that excludes every match therefore shows
        // zero-valued tiles without the message.
        if(GroupActivity.completed_arr_MatchId.size()>0||GroupActivity.live_arr_MatchId.size()>0){
            tv_nomatch.setVisibility(View.GONE);
        }
        else{
            tv_nomatch.setVisibility(View.VISIBLE );
        }
    }

    /**
     * Fills up to eight recent slots from the end of the recent lists backwards. Slot 1 is the
     * entry appended last: the last live match scanned if there is one, otherwise the last
     * completed one.
     */
    public void showRecentPerformance(){
        // Everything is hidden first, so slots filled on an earlier call but beyond the current
        // entry count do not linger; the slots are then shown one by one as they are filled.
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

        // icount is the 1-based slot number paired with i as it walks backwards. goToMatch repeats
        // the same walk to map a slot back to an index, so both methods must keep this order.
        int icount = 1;
        for(int i=(recent_vsteamname_list.size()-1);i>=0;i--){
            // Score text "24-3 (4.0 ov)" splits on spaces into "24-3" and "(4.0", which are
            // rebuilt as "<b>24-3</b> (4.0 ov)". A "-" placeholder (player in the squad but with
            // no bowling row) is shown as is.
            String bat=(recent_score_list.get(i).equals("-"))?"-":"<b>"+recent_score_list.get(i).split(" ")[0]+"</b> "+recent_score_list.get(i).split(" ")[1]+" ov)";
            if(icount==1){
                tv_batData_vs1.setText(Html.fromHtml(bat));
                tv_batHeader_vs1.setText("v "+recent_vsteamname_list.get(i));

                // The card and its layout become visible only when a first entry exists, so an
                // empty list leaves the whole section hidden.
                LL_recent.setVisibility(View.VISIBLE);
                cardview_recent.setVisibility(View.VISIBLE);
                tv_batData_vs1.setVisibility(View.VISIBLE);
                tv_batHeader_vs1.setVisibility(View.VISIBLE);
            }
            else if(icount==2){
                tv_batData_vs2.setText(Html.fromHtml(bat));
                tv_batHeader_vs2.setText("v "+recent_vsteamname_list.get(i));

                tv_batData_vs2.setVisibility(View.VISIBLE);
                tv_batHeader_vs2.setVisibility(View.VISIBLE);
            }
            else if(icount==3){
                tv_batData_vs3.setText(Html.fromHtml(bat));
                tv_batHeader_vs3.setText("v "+recent_vsteamname_list.get(i));

                tv_batData_vs3.setVisibility(View.VISIBLE);
                tv_batHeader_vs3.setVisibility(View.VISIBLE);
            }
            else if(icount==4){
                tv_batData_vs4.setText(Html.fromHtml(bat));
                tv_batHeader_vs4.setText("v "+recent_vsteamname_list.get(i));

                tv_batData_vs4.setVisibility(View.VISIBLE);
                tv_batHeader_vs4.setVisibility(View.VISIBLE);
            }
            else if(icount==5){
                tv_batData_vs5.setText(Html.fromHtml(bat));
                tv_batHeader_vs5.setText("v "+recent_vsteamname_list.get(i));

                tv_batData_vs5.setVisibility(View.VISIBLE);
                tv_batHeader_vs5.setVisibility(View.VISIBLE);
                // The second header and data rows appear only once a fifth entry is placed.
                row_batHeader2.setVisibility(View.VISIBLE);
                row_batData2.setVisibility(View.VISIBLE);
            }
            else if(icount==6){
                tv_batData_vs6.setText(Html.fromHtml(bat));
                tv_batHeader_vs6.setText("v "+recent_vsteamname_list.get(i));

                tv_batData_vs6.setVisibility(View.VISIBLE);
                tv_batHeader_vs6.setVisibility(View.VISIBLE);
            }
            else if(icount==7){
                tv_batData_vs7.setText(Html.fromHtml(bat));
                tv_batHeader_vs7.setText("v "+recent_vsteamname_list.get(i));

                tv_batData_vs7.setVisibility(View.VISIBLE);
                tv_batHeader_vs7.setVisibility(View.VISIBLE);
            }
            else if(icount==8){
                tv_batData_vs8.setText(Html.fromHtml(bat));
                tv_batHeader_vs8.setText("v "+recent_vsteamname_list.get(i));

                tv_batData_vs8.setVisibility(View.VISIBLE);
                tv_batHeader_vs8.setVisibility(View.VISIBLE);
            }
            // Stops after slot 8 because only eight slot views exist; older entries are not shown.
            if(++icount>8){
                break;
            }
        }
    }

    /**
     * Binds the header and data view of each slot to goToMatch with that slot's number, so tapping
     * either the opponent name or the figures opens the same match.
     */
    public void recentMatchesClicked(){
        tv_batHeader_vs1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToMatch(1);
            }
        });
        tv_batData_vs1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToMatch(1);
            }
        });
        tv_batHeader_vs2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToMatch(2);
            }
        });
        tv_batData_vs2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToMatch(2);
            }
        });
        tv_batHeader_vs3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToMatch(3);
            }
        });
        tv_batData_vs3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToMatch(3);
            }
        });
        tv_batHeader_vs4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToMatch(4);
            }
        });
        tv_batData_vs4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToMatch(4);
            }
        });
        tv_batHeader_vs5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToMatch(5);
            }
        });
        tv_batData_vs5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToMatch(5);
            }
        });
        tv_batHeader_vs6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToMatch(6);
            }
        });
        tv_batData_vs6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToMatch(6);
            }
        });
        tv_batHeader_vs7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToMatch(7);
            }
        });
        tv_batData_vs7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToMatch(7);
            }
        });
        tv_batHeader_vs8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToMatch(8);
            }
        });
        tv_batData_vs8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToMatch(8);
            }
        });
    }

    /**
     * Maps slot number sr_no back to a recent-list index with the same backwards walk as
     * showRecentPerformance: with 10 entries, slot 1 is index 9 and slot 3 is index 7. If sr_no
     * exceeds the list size, the loop ends without opening anything.
     */
    public void goToMatch(int sr_no){
        GroupActivity navAct = new GroupActivity();
        int icount =1;
        for(int i=(recent_vsteamname_list.size()-1);i>=0;i--){
            if(icount==sr_no){
                String matchid = recent_matchid_list.get(i);
                // 3. show match data based on the current status
                String match_status = recent_matchState_list.get(i);//RESULT or LIVE
                // Entries with state "LIVE" open a live screen chosen by match type; every other
                // state opens the completed match view.
                if(match_status.equals("LIVE")){
                    // check its an external or an internal match
                    if(recent_matchType_list.get(i).equals("Internal Match")){
                        // Only the exact type "Internal Match" opens the internal live screen; any
                        // other type, including "External Match", uses the external live screen.
                        Intent updateActivity = new Intent(getContext(), LiveMatch_InternalActivity.class);
                        // Every launch passes the same three extras: the match id of the entry,
                        // the group id from GroupActivity.grpid, and callingFrom set to
                        // "ViewMatches".
                        updateActivity.putExtra("matchid", matchid);
                        updateActivity.putExtra("groupid", GroupActivity.grpid);
                        updateActivity.putExtra("callingFrom", "ViewMatches");
                        getContext().startActivity(updateActivity);
                    }
                    else{
                        Intent updateActivity = new Intent(getContext(), LiveMatch_ExternalActivity.class);
                        updateActivity.putExtra("matchid", matchid);
                        updateActivity.putExtra("groupid", GroupActivity.grpid);
                        updateActivity.putExtra("callingFrom", "ViewMatches");
                        getContext().startActivity(updateActivity);
                    }
                }
                else{
                    Intent updateActivity = new Intent(getContext(), ViewCompletedMatchActivity.class);
                    updateActivity.putExtra("matchid", matchid);
                    updateActivity.putExtra("groupid", GroupActivity.grpid);
                    updateActivity.putExtra("callingFrom", "ViewMatches");
                    getContext().startActivity(updateActivity);
                }
                // Stops after the first launch, so one tap opens exactly one screen.
                break;
            }
            icount++;
        }
    }
}
