/*
 * Computes one player's batting record for a tournament and shows it as a grid of labelled values,
 * plus up to eight recent scores that open the matching match screen when tapped. On each resume,
 * fillCareerData walks the completed and live match lists held in static fields of
 * TournamentActivity and filters them by the season chosen in ViewTourPlayerCareerActivity's
 * spinner. It finds ViewTourPlayerCareerActivity.PlayerId in squads and innings batting data, then
 * totals runs, balls, boundaries, milestones and best score. Along the way it fills four parallel
 * recent-match lists; showRecentPerformance renders them into fixed slots and goToMatch reads them
 * back, both walking the lists in the same reverse order. Premium users get the full stats and the
 * recent panel, while others get four stats and a button to the pro screen.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.ViewPlayer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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
 * Layout slots and the recent-match lists are instance state shared by the fill, render and click
 * methods. The lists are rebuilt on every fillCareerData call.
 */
public class ViewBattingTourCareerFragment extends Fragment {

    private GridView gridView;
    TextView tv_recent_header,tv_nomatch;

    LinearLayout LL_recent,btn_goPro;
    CardView cardview_recent;
    TableRow row_batHeader1,row_batData1,row_batHeader2,row_batData2;

    /**
     * Eight header/data slot pairs for recent scores. Slot n shows the opponent and the score of
     * the nth entry counted from the end of the recent lists.
     */
    TextView tv_batHeader_vs1,tv_batHeader_vs2,tv_batHeader_vs3,tv_batHeader_vs4,tv_batHeader_vs5,
            tv_batHeader_vs6,tv_batHeader_vs7,tv_batHeader_vs8;
    TextView tv_batData_vs1,tv_batData_vs2,tv_batData_vs3,tv_batData_vs4,tv_batData_vs5,
            tv_batData_vs6,tv_batData_vs7,tv_batData_vs8;

    TableLayout tbl_layout;
    ImageView img_bat_ball;

    /**
     * Parallel lists where one index describes one match: its ID, "RESULT" or "LIVE", the
     * opponent's name, and either "-" or a score such as "34 *(20)". They stay null until the
     * first fillCareerData, which onResume runs before any tap can reach goToMatch.
     */
    ArrayList<String> recent_matchid_list,recent_matchState_list,recent_vsteamname_list,recent_score_list;


    TournamentActivity trAct=new TournamentActivity();
    ViewTourPlayerCareerActivity pCareerAct=new ViewTourPlayerCareerActivity();

    /**
     * Inflates the grid layout, binds every view, sets the static header text and icon, and wires
     * the pro button and slot listeners. No statistics are computed here, because the figures are
     * filled in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_career_gridview, container, false);

        gridView= view.findViewById(R.id.datagrid);

        tv_nomatch=view.findViewById(R.id.tv_noranking);
        cardview_recent=view.findViewById(R.id.cardview_recent);
        LL_recent=view.findViewById(R.id.LL_recent);

        row_batHeader1=view.findViewById(R.id.row_batHeader1);
        row_batData1=view.findViewById(R.id.row_batData1);

        row_batHeader2=view.findViewById(R.id.row_batHeader2);
        row_batData2=view.findViewById(R.id.row_batData2);

        img_bat_ball=view.findViewById(R.id.img_bat_ball);

        tv_recent_header=view.findViewById(R.id.tv_recent_header);
        btn_goPro=view.findViewById(R.id.btn_goPro);
        tbl_layout=view.findViewById(R.id.tbl_layout);

        tv_batHeader_vs1=view.findViewById(R.id.tv_batHeader_vs1);
        tv_batHeader_vs2=view.findViewById(R.id.tv_batHeader_vs2);
        tv_batHeader_vs3=view.findViewById(R.id.tv_batHeader_vs3);
        tv_batHeader_vs4=view.findViewById(R.id.tv_batHeader_vs4);
        tv_batHeader_vs5=view.findViewById(R.id.tv_batHeader_vs5);
        tv_batHeader_vs6=view.findViewById(R.id.tv_batHeader_vs6);
        tv_batHeader_vs7=view.findViewById(R.id.tv_batHeader_vs7);
        tv_batHeader_vs8=view.findViewById(R.id.tv_batHeader_vs8);

        tv_batData_vs1=view.findViewById(R.id.tv_batData_vs1);
        tv_batData_vs2=view.findViewById(R.id.tv_batData_vs2);
        tv_batData_vs3=view.findViewById(R.id.tv_batData_vs3);
        tv_batData_vs4=view.findViewById(R.id.tv_batData_vs4);
        tv_batData_vs5=view.findViewById(R.id.tv_batData_vs5);
        tv_batData_vs6=view.findViewById(R.id.tv_batData_vs6);
        tv_batData_vs7=view.findViewById(R.id.tv_batData_vs7);
        tv_batData_vs8=view.findViewById(R.id.tv_batData_vs8);


        tv_recent_header.setText("Recent  Batting  Performance");

        img_bat_ball.setImageResource(R.mipmap.bat);

        // Opens the pro features screen with a right-to-left slide. The button is only made
        // visible on the non-premium path of fillCareerData.
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent proIntent = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(proIntent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Slot listeners are attached once. They read the recent lists only when tapped, so they
        // always follow the latest refresh.
        recentMatchesClicked();

        return view;
    }


    /**
     * Recomputes every statistic each time the fragment resumes, so the grid and recent slots
     * reflect the current static match data and season selection.
     */
    @Override
    public void onResume() {
        super.onResume();

        fillCareerData();
    }



    /**
     * Rebuilds all career figures from scratch. Completed matches are scanned first and live
     * matches second, and that order decides the position of each match in the recent lists.
     */
    public void fillCareerData() {
        recent_matchid_list=new ArrayList<>();
        recent_matchState_list=new ArrayList<>();
        recent_vsteamname_list=new ArrayList<>();
        recent_score_list=new ArrayList<>();

        // The season filter comes from the activity's static spinner, which must already have a
        // selection. "Overall" accepts every season, and any other value must equal a match's
        // season string exactly.
        String a_season = ViewTourPlayerCareerActivity.sp_season.getSelectedItem().toString();

        int matches_played=0,inngPlayed=0,runs=0,balls=0,notOut=0,fours=0,sixes=0,
                fiftyPlus=0,thirtyPlus=0,fifteenPlus=0,hundrePlus=0,duck=0;

        // Best score is kept as text: a bare number when the batter was out, or the number
        // followed by " *" when not out. The numeric part is re-parsed at each comparison.
        String bestScore="0";

        // Setting both minimum and maximum fraction digits to 2 forces exactly two decimals, so 30
        // prints as "30.00" and 33.333 as "33.33".
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);


        //*************************COMPLETED MATCHES********************************
        for (int k = 0; k < TournamentActivity.completed_arr_MatchId.size(); k++) {
            ArrayList<String> bat_playName_list = new ArrayList<>();
            ArrayList<String> bat_runs_list = new ArrayList<>();
            ArrayList<String> bat_balls_list = new ArrayList<>();
            ArrayList<String> bat_4s_list = new ArrayList<>();
            ArrayList<String> bat_6s_list = new ArrayList<>();
            ArrayList<String> bat_batstate_list = new ArrayList<>();

            String a_group_matchid = TournamentActivity.completed_arr_MatchId.get(k);
            String a_batting_first = TournamentActivity.completed_arr_BatFirstId.get(k);
            String a_batting_second = TournamentActivity.completed_arr_BatSecondId.get(k);
            String String_a_season = TournamentActivity.completed_arr_season.get(k);

            // Matches from other seasons are skipped entirely, so they add neither to the totals
            // nor to the recent lists.
            if (a_season.equals("Overall") || a_season.equals(String_a_season)) {

                //************MISC DETAILS-->SCORECARD*************
                ArrayList<String> temparr_FI_Squad = new ArrayList<>();
                // Squads are backtick-separated player IDs. The first-innings squad is checked
                // first, and only when the player is absent is the second-innings squad tried, so
                // a match is counted once at most.
                Collections.addAll(temparr_FI_Squad, TournamentActivity.completed_arr_FI_Squad.get(k).split("`"));
                if (temparr_FI_Squad.indexOf(ViewTourPlayerCareerActivity.PlayerId) > -1) {
                    matches_played = matches_played + 1;
                    // The four recent lists are appended together to stay index-aligned. The score
                    // starts as "-" and is replaced only if the player appears in an innings'
                    // batting data.
                    recent_matchid_list.add(a_group_matchid);
                    recent_matchState_list.add("RESULT");
                    // A player in the first-innings squad faces the side that batted second.
                    recent_vsteamname_list.add(TournamentActivity.getTeamname(a_batting_second));
                    recent_score_list.add("-");
                }
                else {
                    temparr_FI_Squad.clear();
                    Collections.addAll(temparr_FI_Squad, TournamentActivity.completed_arr_SI_Squad.get(k).split("`"));
                    if (temparr_FI_Squad.indexOf(ViewTourPlayerCareerActivity.PlayerId) > -1) {
                        matches_played = matches_played + 1;
                        recent_matchid_list.add(a_group_matchid);
                        recent_matchState_list.add("RESULT");
                        // A player in the second-innings squad faces the side that batted first.
                        recent_vsteamname_list.add(TournamentActivity.getTeamname(a_batting_first));
                        recent_score_list.add("-");
                    }
                }
                //***********************************************
                String temp_data = TournamentActivity.completed_arr_FI_BattingData.get(k).toString();
                String[] temp1 = temp_data.split("`");
                if(temp1.length>0){
                    Collections.addAll(bat_playName_list, temp1[0].split(","));
                    Collections.addAll(bat_runs_list, temp1[1].split(","));
                    Collections.addAll(bat_balls_list, temp1[2].split(","));
                    Collections.addAll(bat_4s_list, temp1[4].split(","));
                    Collections.addAll(bat_6s_list, temp1[5].split(","));
                    Collections.addAll(bat_batstate_list, temp1[6].split(","));
                    // The player's position in the ID list picks the same position in every other
                    // field list. A player absent from this innings leaves every total unchanged.
                    int index_player = bat_playName_list.indexOf(ViewTourPlayerCareerActivity.PlayerId);
                    if (index_player > -1) {
                        inngPlayed++;
                        String a_batting_state = bat_batstate_list.get(index_player);
                        if(a_batting_state.equals("not out")){
                            notOut++;
                        }
                        // Counts are parsed with Integer.parseInt, so a non-numeric entry throws
                        // NumberFormatException, which nothing here catches.
                        fours=fours+Integer.parseInt(bat_4s_list.get(index_player));
                        sixes=sixes+Integer.parseInt(bat_6s_list.get(index_player));
                        int a_run = Integer.parseInt(bat_runs_list.get(index_player));
                        int a_ball = Integer.parseInt(bat_balls_list.get(index_player));
                        balls=balls+a_ball;
                        runs=runs+a_run;

                        //CHECK FIFTY 100 HALFCENTURY etc
                        if(a_run==0 && !a_batting_state.equals("not out")){
                            duck++;
                        }
                        // Milestone bands do not overlap, so each innings lands in at most one
                        // band. A score of 120 counts only toward 100s, and 14 or below counts in
                        // none.
                        if (a_run>=15 && a_run<30){
                            fifteenPlus++;
                        }
                        else if (a_run>=30 && a_run<50){
                            thirtyPlus++;
                        }
                        else if (a_run>=50 && a_run<100){
                            fiftyPlus++;
                        }
                        else if (a_run>=100){
                            hundrePlus++;
                        }

                        // BEST SCORE  CHECK
                        String[] temparr_bestS = bestScore.split(" ");
                        int best_run = Integer.parseInt(temparr_bestS[0]);

                        if (a_run>=best_run){
                            if (a_run==best_run){
                                if (temparr_bestS.length==1 && a_batting_state.equals("not out")){
                                    bestScore=a_run+" *";
                                }
                            }
                            else {
                                if (a_batting_state.equals("not out")){
                                    bestScore=a_run+" *";
                                }
                                else {
                                    bestScore=""+a_run;
                                }
                            }
                        }
                        // Per-match score text such as "34 (20)", or "34 *(20)" when not out.
                        // showRecentPerformance splits it on "(".
                        String temp_vsR=a_run+" ("+a_ball+")";
                        if(a_batting_state.equals("not out")){
                            temp_vsR=a_run+" *("+a_ball+")";
                        }

                        //RECENT MATCHES CHECK*************************************************
                        int temp_index = recent_matchid_list.indexOf(a_group_matchid);
                        if (temp_index>-1){
                            recent_vsteamname_list.set(temp_index,TournamentActivity.getTeamname(a_batting_second));
                            recent_score_list.set(temp_index,temp_vsR);
                        }
                    }
                }
                // The second innings follows the same parsing and tallying, but its recent-list
                // opponent is the side that batted first.
                ArrayList<String> bat_playName_list1 = new ArrayList<>();
                ArrayList<String> bat_runs_list1 = new ArrayList<>();
                ArrayList<String> bat_balls_list1 = new ArrayList<>();
                ArrayList<String> bat_4s_list1 = new ArrayList<>();
                ArrayList<String> bat_6s_list1 = new ArrayList<>();
                ArrayList<String> bat_batstate_list1 = new ArrayList<>();
                String temp_data1 = TournamentActivity.completed_arr_SI_BattingData.get(k).toString();
                String[] temp2 = temp_data1.split("`");
                // An empty second-innings string is skipped, so a completed match with no
                // second-innings data contributes only its first innings.
                if(!temp_data1.equals("") && temp2.length>0){
                    Collections.addAll(bat_playName_list1, temp2[0].split(","));
                    Collections.addAll(bat_runs_list1, temp2[1].split(","));
                    Collections.addAll(bat_balls_list1, temp2[2].split(","));
                    Collections.addAll(bat_4s_list1, temp2[4].split(","));
                    Collections.addAll(bat_6s_list1, temp2[5].split(","));
                    Collections.addAll(bat_batstate_list1, temp2[6].split(","));
                    int index_player = bat_playName_list1.indexOf(ViewTourPlayerCareerActivity.PlayerId);
                    if (index_player > -1) {
                        inngPlayed++;
                        String a_batting_state = bat_batstate_list1.get(index_player);
                        if(a_batting_state.equals("not out")){
                            notOut++;
                        }
                        fours=fours+Integer.parseInt(bat_4s_list1.get(index_player));
                        sixes=sixes+Integer.parseInt(bat_6s_list1.get(index_player));
                        int a_run = Integer.parseInt(bat_runs_list1.get(index_player));
                        int a_ball = Integer.parseInt(bat_balls_list1.get(index_player));
                        balls=balls+a_ball;
                        runs=runs+a_run;

                        //CHECK FIFTY 100 HALFCENTURY etc
                        if(a_run==0 && !a_batting_state.equals("not out")){
                            duck++;
                        }
                        if (a_run>=15 && a_run<30){
                            fifteenPlus++;
                        }
                        else if (a_run>=30 && a_run<50){
                            thirtyPlus++;
                        }
                        else if (a_run>=50 && a_run<100){
                            fiftyPlus++;
                        }
                        else if (a_run>=100){
                            hundrePlus++;
                        }

                        // BEST SCORE  CHECK
                        String[] temparr_bestS = bestScore.split(" ");
                        int best_run = Integer.parseInt(temparr_bestS[0]);

                        if (a_run>=best_run){
                            if (a_run==best_run){
                                if (temparr_bestS.length==1 && a_batting_state.equals("not out")){
                                    bestScore=a_run+" *";
                                }
                            }
                            else {
                                if (a_batting_state.equals("not out")){
                                    bestScore=a_run+" *";
                                }
                                else {
                                    bestScore=""+a_run;
                                }
                            }
                        }
                        String temp_vsR=a_run+" ("+a_ball+")";
                        if(a_batting_state.equals("not out")){
                            temp_vsR=a_run+" *("+a_ball+")";
                        }

                        //RECENT MATCHES CHECK*************************************************
                        int temp_index = recent_matchid_list.indexOf(a_group_matchid);
                        if (temp_index>-1){
                            recent_vsteamname_list.set(temp_index,TournamentActivity.getTeamname(a_batting_first));
                            recent_score_list.set(temp_index,temp_vsR);
                        }
                    }
                }
            }
        }

        //*****************************LIVE MATCHES****************************************
        for (int k = 0; k < TournamentActivity.live_arr_MatchId.size(); k++) {
            ArrayList<String> bat_playName_list = new ArrayList<>();
            ArrayList<String> bat_runs_list = new ArrayList<>();
            ArrayList<String> bat_balls_list = new ArrayList<>();
            ArrayList<String> bat_4s_list = new ArrayList<>();
            ArrayList<String> bat_6s_list = new ArrayList<>();
            ArrayList<String> bat_batstate_list = new ArrayList<>();

            String a_group_matchid = TournamentActivity.live_arr_MatchId.get(k);
            String a_batting_first = TournamentActivity.live_arr_BatFirstId.get(k);
            String a_batting_second = TournamentActivity.live_arr_BatSecondId.get(k);
            String String_a_season=TournamentActivity.live_arr_season.get(k);

            if (a_season.equals("Overall") || a_season.equals(String_a_season)) {

                //************MISC DETAILS-->SCORECARD*************
                ArrayList<String> temparr_FI_Squad = new ArrayList<>();
                // getTeamPlaying11 returns a backtick-separated ID string for the given team and
                // season, and that string is scanned in place of a stored match squad.
                String temparr_batting_firstteam_squad=TournamentActivity.getTeamPlaying11(a_batting_first,String_a_season);
                Collections.addAll(temparr_FI_Squad, temparr_batting_firstteam_squad.split("`"));
                if (temparr_FI_Squad.indexOf(ViewTourPlayerCareerActivity.PlayerId) > -1) {
                    matches_played = matches_played + 1;
                    recent_matchid_list.add(a_group_matchid);
                    // Marking the entry "LIVE" makes goToMatch open the live match screen instead
                    // of the completed scorecard.
                    recent_matchState_list.add("LIVE");
                    recent_vsteamname_list.add(TournamentActivity.getTeamname(a_batting_second));
                    recent_score_list.add("-");
                }
                else {
                    temparr_FI_Squad.clear();
                    String temparr_batting_secondteam_squad=TournamentActivity.getTeamPlaying11(a_batting_second,String_a_season);
                    Collections.addAll(temparr_FI_Squad, temparr_batting_secondteam_squad.split("`"));
                    if (temparr_FI_Squad.indexOf(ViewTourPlayerCareerActivity.PlayerId) > -1) {
                        matches_played = matches_played + 1;
                        recent_matchid_list.add(a_group_matchid);
                        recent_matchState_list.add("LIVE");
                        recent_vsteamname_list.add(TournamentActivity.getTeamname(a_batting_first));
                        recent_score_list.add("-");
                    }
                }
                //***********************************************
                String temp_FI_BatArr = TournamentActivity.live_FI_battingArr_data.get(k);
                // A live innings that has not started yet has an empty data string and is skipped,
                // so its recent entry keeps "-".
                if(!temp_FI_BatArr.equals("")) {
                    String[] temp1 = temp_FI_BatArr.split("`");
                    if(temp1.length>0){
                        Collections.addAll(bat_playName_list, temp1[0].split(","));
                        Collections.addAll(bat_runs_list, temp1[1].split(","));
                        Collections.addAll(bat_balls_list, temp1[2].split(","));
                        Collections.addAll(bat_4s_list, temp1[4].split(","));
                        Collections.addAll(bat_6s_list, temp1[5].split(","));
                        Collections.addAll(bat_batstate_list, temp1[6].split(","));
                        int index_player = bat_playName_list.indexOf(ViewTourPlayerCareerActivity.PlayerId);
                        if (index_player > -1) {
                            String a_batting_state = bat_batstate_list.get(index_player);
                            inngPlayed++;
                            if(a_batting_state.equals("not out")){
                                notOut++;
                            }
                            fours=fours+Integer.parseInt(bat_4s_list.get(index_player));
                            sixes=sixes+Integer.parseInt(bat_6s_list.get(index_player));
                            int a_run = Integer.parseInt(bat_runs_list.get(index_player));
                            int a_ball = Integer.parseInt(bat_balls_list.get(index_player));
                            balls=balls+a_ball;
                            runs=runs+a_run;

                            //CHECK FIFTY 100 HALFCENTURY etc
                            if(a_run==0 && !a_batting_state.equals("not out")){
                                duck++;
                            }
                            if (a_run>=15 && a_run<30){
                                fifteenPlus++;
                            }
                            else if (a_run>=30 && a_run<50){
                                thirtyPlus++;
                            }
                            else if (a_run>=50 && a_run<100){
                                fiftyPlus++;
                            }
                            else if (a_run>=100){
                                hundrePlus++;
                            }

                            // BEST SCORE  CHECK
                            String[] temparr_bestS = bestScore.split(" ");
                            int best_run = Integer.parseInt(temparr_bestS[0]);

                            if (a_run>=best_run){
                                if (a_run==best_run){
                                    if (temparr_bestS.length==1 && a_batting_state.equals("not out")){
                                        bestScore=a_run+" *";
                                    }
                                }
                                else {
                                    if (a_batting_state.equals("not out")){
                                        bestScore=a_run+" *";
                                    }
                                    else {
                                        bestScore=""+a_run;
                                    }
                                }
                            }
                            String temp_vsR=a_run+" ("+a_ball+")";
                            if(a_batting_state.equals("not out")){
                                temp_vsR=a_run+" *("+a_ball+")";
                            }

                            //RECENT MATCHES CHECK*************************************************
                            int temp_index = recent_matchid_list.indexOf(a_group_matchid);
                            if (temp_index>-1){
                                recent_vsteamname_list.set(temp_index,TournamentActivity.getTeamname(a_batting_second));
                                recent_score_list.set(temp_index,temp_vsR);
                            }
                        }
                    }
                }
                ArrayList<String> bat_playName_list1 = new ArrayList<>();
                ArrayList<String> bat_runs_list1 = new ArrayList<>();
                ArrayList<String> bat_balls_list1 = new ArrayList<>();
                ArrayList<String> bat_4s_list1 = new ArrayList<>();
                ArrayList<String> bat_6s_list1 = new ArrayList<>();
                ArrayList<String> bat_batstate_list1 = new ArrayList<>();
                // The second innings of a live match is often still empty and is skipped in that
                // case.
                String temp_SI_BatArr = TournamentActivity.live_SI_battingArr_data.get(k);
                if(!temp_SI_BatArr.equals("")) {
                    String[] temp2 = temp_SI_BatArr.split("`");
                    if(temp2.length>0){
                        Collections.addAll(bat_playName_list1, temp2[0].split(","));
                        Collections.addAll(bat_runs_list1, temp2[1].split(","));
                        Collections.addAll(bat_balls_list1, temp2[2].split(","));
                        Collections.addAll(bat_4s_list1, temp2[4].split(","));
                        Collections.addAll(bat_6s_list1, temp2[5].split(","));
                        Collections.addAll(bat_batstate_list1, temp2[6].split(","));
                        int index_player = bat_playName_list1.indexOf(ViewTourPlayerCareerActivity.PlayerId);
                        if (index_player > -1) {
                            inngPlayed++;
                            String a_batting_state = bat_batstate_list1.get(index_player);
                            if(a_batting_state.equals("not out")){
                                notOut++;
                            }
                            fours=fours+Integer.parseInt(bat_4s_list1.get(index_player));
                            sixes=sixes+Integer.parseInt(bat_6s_list1.get(index_player));
                            int a_run = Integer.parseInt(bat_runs_list1.get(index_player));
                            int a_ball = Integer.parseInt(bat_balls_list1.get(index_player));
                            balls=balls+a_ball;
                            runs=runs+a_run;

                            //CHECK FIFTY 100 HALFCENTURY etc
                            if(a_run==0 && !a_batting_state.equals("not out")){
                                duck++;
                            }
                            if (a_run>=15 && a_run<30){
                                fifteenPlus++;
                            }
                            else if (a_run>=30 && a_run<50){
                                thirtyPlus++;
                            }
                            else if (a_run>=50 && a_run<100){
                                fiftyPlus++;
                            }
                            else if (a_run>=100){
                                hundrePlus++;
                            }

                            // BEST SCORE  CHECK
                            String[] temparr_bestS = bestScore.split(" ");
                            int best_run = Integer.parseInt(temparr_bestS[0]);

                            if (a_run>=best_run){
                                if (a_run==best_run){
                                    if (temparr_bestS.length==1 && a_batting_state.equals("not out")){
                                        bestScore=a_run+" *";
                                    }
                                }
                                else {
                                    if (a_batting_state.equals("not out")){
                                        bestScore=a_run+" *";
                                    }
                                    else {
                                        bestScore=""+a_run;
                                    }
                                }
                            }
                            String temp_vsR=a_run+" ("+a_ball+")";
                            if(a_batting_state.equals("not out")){
                                temp_vsR=a_run+" *("+a_ball+")";
                            }

                            //RECENT MATCHES CHECK*************************************************
                            int temp_index = recent_matchid_list.indexOf(a_group_matchid);
                            if (temp_index>-1){
                                recent_vsteamname_list.set(temp_index,TournamentActivity.getTeamname(a_batting_first));
                                recent_score_list.set(temp_index,temp_vsR);
                            }
                        }
                    }
                }
            }
        }
        // The "no match" label depends only on the tournament having no completed and no live
        // matches. It is not affected by the season filter or by whether this player took part.
        if (TournamentActivity.completed_arr_MatchId.size()<=0 && TournamentActivity.live_arr_MatchId.size()<=0){
            tv_nomatch.setVisibility(View.VISIBLE);
        }
        else {
            tv_nomatch.setVisibility(View.GONE);
        }


        //******************************************************************************
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();

        Log.d("skhfsh",""+ TournamentActivity.checkUser_premiumSubState());

        // Premium users see fifteen labelled figures and the recent panel. Others see innings,
        // runs, balls and best score, plus the pro button instead of the table.
        if (TournamentActivity.checkUser_premiumSubState()){
            labels.add("Matches");
            values.add(""+matches_played);
            labels.add("Inning");
            values.add(""+inngPlayed);
            labels.add("Runs");
            values.add(""+runs);
            labels.add("Balls");
            values.add(""+balls);
            labels.add("Not Out");
            values.add(""+notOut);
            labels.add("Best");
            values.add(bestScore);
            // Average divides runs by dismissals (innings minus not-outs). Example: 120 runs in 5
            // innings with 1 not out gives 120/4, shown as "30.00". With no dismissals it shows
            // "-" rather than dividing by zero.
            if ((inngPlayed-notOut)>0){
                labels.add("Avg");
                float i=(float)runs/(inngPlayed-notOut);
                values.add(""+df.format(i));
            }
            else {
                labels.add("Avg");
                values.add("-");
            }
            // Strike rate is runs per 100 balls: 45 runs off 30 balls gives 4500/30 = "150.00".
            // With zero balls it stays 0 and shows "0.00".
            float sr=0f;
            if (balls>0) {
                sr=(float)(runs*100)/(float)balls;
            }

            labels.add("SR");
            values.add(""+df.format(sr));
            labels.add("Fours");
            values.add(""+fours);
            labels.add("Sixes");
            values.add(""+sixes);
            labels.add("0s");
            values.add(""+duck);
            labels.add("15s");
            values.add(""+fifteenPlus);
            labels.add("30s");
            values.add(""+thirtyPlus);
            labels.add("50s");
            values.add(""+fiftyPlus);
            labels.add("100s");
            values.add(""+hundrePlus);

            // Recent slots are only rendered on the premium path.
            showRecentPerformance();

            tbl_layout.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }
        else {
            labels.add("Inning");
            values.add(""+inngPlayed);
            labels.add("Runs");
            values.add(""+runs);
            labels.add("Balls");
            values.add(""+balls);
            labels.add("Best");
            values.add(bestScore);

            tbl_layout.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }



        // GridAdapter receives labels and values as parallel lists, so each label must be added
        // together with its value.
        GridAdapter adapter = new GridAdapter(getContext(), labels, values);
        gridView.setAdapter(adapter);

    }

    /**
     * Renders up to eight recent scores into the fixed slots, newest-added entry first. Empty
     * slots stay hidden, and the card stays hidden when there are no entries.
     */
    public void showRecentPerformance(){
        // Every slot is hidden before filling, so a refresh with fewer matches leaves no stale
        // slots from an earlier render.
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

        int counter=1;
        // Walks the lists from the end, so the last-added entries appear first: live matches, then
        // completed ones in reverse list order. goToMatch walks the same way so that slot numbers
        // map to the same entries.
        for (int i=recent_vsteamname_list.size()-1;i>=0;i--){
            String score="-";
            if (!recent_score_list.get(i).equals("-")){
                // Example: "34 *(20)" splits into "34 *" and "20)", rendered as "<b>34 *</b> (20)"
                // with the runs in bold. A "-" entry is shown as plain "-".
                String[] scr=recent_score_list.get(i).split("\\(");
                score="<b>"+scr[0]+"</b> ("+scr[1];
            }
            // The first filled slot also reveals the card and its container, so they appear only
            // when at least one recent match exists.
            if (counter==1){
                tv_batData_vs1.setText(Html.fromHtml(score));
                tv_batHeader_vs1.setText("v "+recent_vsteamname_list.get(i));
                LL_recent.setVisibility(View.VISIBLE);
                cardview_recent.setVisibility(View.VISIBLE);
                tv_batData_vs1.setVisibility(View.VISIBLE);
                tv_batHeader_vs1.setVisibility(View.VISIBLE);
            }
            else if (counter==2){
                tv_batData_vs2.setText(Html.fromHtml(score));
                tv_batHeader_vs2.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs2.setVisibility(View.VISIBLE);
                tv_batHeader_vs2.setVisibility(View.VISIBLE);
            }
            else if (counter==3){
                tv_batData_vs3.setText(Html.fromHtml(score));
                tv_batHeader_vs3.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs3.setVisibility(View.VISIBLE);
                tv_batHeader_vs3.setVisibility(View.VISIBLE);
            }
            else if (counter==4){
                tv_batData_vs4.setText(Html.fromHtml(score));
                tv_batHeader_vs4.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs4.setVisibility(View.VISIBLE);
                tv_batHeader_vs4.setVisibility(View.VISIBLE);
            }
            else if (counter==5){
                tv_batData_vs5.setText(Html.fromHtml(score));
                tv_batHeader_vs5.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs5.setVisibility(View.VISIBLE);
                tv_batHeader_vs5.setVisibility(View.VISIBLE);

                // Filling the fifth slot reveals the second header and data rows, which stay
                // hidden for four or fewer matches.
                row_batHeader2.setVisibility(View.VISIBLE);
                row_batData2.setVisibility(View.VISIBLE);
            }
            else if (counter==6){
                tv_batData_vs6.setText(Html.fromHtml(score));
                tv_batHeader_vs6.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs6.setVisibility(View.VISIBLE);
                tv_batHeader_vs6.setVisibility(View.VISIBLE);
            }
            else if (counter==7){
                tv_batData_vs7.setText(Html.fromHtml(score));
                tv_batHeader_vs7.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs7.setVisibility(View.VISIBLE);
                tv_batHeader_vs7.setVisibility(View.VISIBLE);
            }
            else if (counter==8){
                tv_batData_vs8.setText(Html.fromHtml(score));
                tv_batHeader_vs8.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs8.setVisibility(View.VISIBLE);
                tv_batHeader_vs8.setVisibility(View.VISIBLE);
            }
            counter=counter+1;

            // Stops after eight entries, because there are only eight slots.
            if (counter>8){
                break;
            }
        }
    }

    /**
     * Links both the header and the data view of each slot to its slot number, so a tap on either
     * opens the same match.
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
     * Maps slot number matchno back to a recent-list entry by counting from the end, exactly as
     * showRecentPerformance does. A number beyond the list size matches nothing and opens no
     * screen.
     */
    public void goToMatch(int matchno){
        // The group ID extra is read from the grpid field of a GroupActivity reached through a
        // newly constructed instance.
        GroupActivity grpAct=new GroupActivity();
        int counter=1;
        for (int i=recent_vsteamname_list.size()-1;i>=0;i--){
            if (counter==matchno){

                String a_group_matchid=recent_matchid_list.get(i);
                String matchstate=recent_matchState_list.get(i);

                // The stored state picks the destination: "LIVE" opens the live match screen and
                // "RESULT" opens the completed-match view. Both receive the same three extras.
                if (matchstate.equals("LIVE")){
                    Intent intent = new Intent(getContext(), LiveMatchTourActivity.class);
                    intent.putExtra("matchid", a_group_matchid);
                    intent.putExtra("groupid", grpAct.grpid);
                    intent.putExtra("callingFrom", "ViewMatches");
                    getContext().startActivity(intent);
                }
                else {
                    Intent intent = new Intent(getContext(), ViewTourCompletedMatchActivity.class);
                    intent.putExtra("matchid", a_group_matchid);
                    intent.putExtra("groupid", grpAct.grpid);
                    intent.putExtra("callingFrom", "ViewMatches");
                    getContext().startActivity(intent);
                }
                // Only one screen is opened per tap, so the loop ends once the slot is found.
                break;
            }
            counter=counter+1;
        }
    }

}
