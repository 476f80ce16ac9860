/*
 * Works out one player's fielding record (matches, catches, stumpings, run outs and, for premium
 * users, assisted run outs) from the tournament's completed and live match records, limited to the
 * season picked in the career screen's spinner, and shows the totals in a grid. onCreateView binds
 * the views and attaches the recent-match click handlers, and onResume calls fillCareerData on
 * every resume. fillCareerData rebuilds four parallel per-match lists, which showRecentPerformance
 * and goToMatch both read in the same reverse order. That shared order is what lets a tapped
 * recent-performance cell open the right live or completed match screen.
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

public class ViewFieldingTourCareerFragment extends Fragment {
    private GridView gridView;
    /**
     * Parallel lists that share one index per match the player took part in. Completed matches are
     * appended first, then live ones. recent_score_list holds "-" until a tally is stored, then
     * "catches,stumpings,runouts,assists", for example "1,0,2,0".
     */
    ArrayList<String> recent_matchid_list,recent_matchState_list,recent_vsteamname_list,recent_score_list;
    TextView tv_nomatch,tv_recent_header;
    CardView cardview_recent;
    LinearLayout LL_recent,btn_goPro;
    /**
     * A fresh instance used only to read the match lists and to call the lookup helpers
     * getTeamname, getTeamPlaying11 and checkUser_premiumSubState.
     */
    TournamentActivity trAct=new TournamentActivity();
    /**
     * Supplies PlayerId, the value every squad and dismissal comparison in this class matches
     * against.
     */
    ViewTourPlayerCareerActivity pCareerAct=new ViewTourPlayerCareerActivity();
    TableRow row_batHeader2,row_batData2;
    TableLayout tbl_layout;
    /**
     * Eight cells in a fixed layout: slots 1 to 4 sit in the first table rows, and slots 5 to 8 in
     * row_batHeader2 and row_batData2, which start hidden.
     */
    TextView tv_batHeader_vs1,tv_batHeader_vs2,tv_batHeader_vs3,tv_batHeader_vs4,tv_batHeader_vs5,tv_batHeader_vs6,tv_batHeader_vs7,tv_batHeader_vs8;
    TextView tv_batData_vs1,tv_batData_vs2,tv_batData_vs3,tv_batData_vs4,tv_batData_vs5,tv_batData_vs6,tv_batData_vs7,tv_batData_vs8;
    ImageView img_bat_ball;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is a generic career grid, so the header text and image are switched to
        // fielding further down.
        View v=inflater.inflate(R.layout.fragment_career_gridview,container,false);
        gridView = (GridView) v.findViewById(R.id.datagrid);
        tv_nomatch=(TextView) v.findViewById(R.id.tv_noranking);
        cardview_recent=(CardView) v.findViewById(R.id.cardview_recent);
        LL_recent=(LinearLayout) v.findViewById(R.id.LL_recent);
        row_batHeader2=(TableRow) v.findViewById(R.id.row_batHeader2);
        row_batData2=(TableRow) v.findViewById(R.id.row_batData2);
        img_bat_ball=(ImageView) v.findViewById(R.id.img_bat_ball);
        tv_recent_header=(TextView) v.findViewById(R.id.tv_recent_header);
        btn_goPro=(LinearLayout) v.findViewById(R.id.btn_goPro);

        tbl_layout=(TableLayout) v.findViewById(R.id.tbl_layout);
        tv_batHeader_vs1=(TextView) v.findViewById(R.id.tv_batHeader_vs1);
        tv_batHeader_vs2=(TextView) v.findViewById(R.id.tv_batHeader_vs2);
        tv_batHeader_vs3=(TextView) v.findViewById(R.id.tv_batHeader_vs3);
        tv_batHeader_vs4=(TextView) v.findViewById(R.id.tv_batHeader_vs4);
        tv_batHeader_vs5=(TextView) v.findViewById(R.id.tv_batHeader_vs5);
        tv_batHeader_vs6=(TextView) v.findViewById(R.id.tv_batHeader_vs6);
        tv_batHeader_vs7=(TextView) v.findViewById(R.id.tv_batHeader_vs7);
        tv_batHeader_vs8=(TextView) v.findViewById(R.id.tv_batHeader_vs8);
        tv_batData_vs1=(TextView) v.findViewById(R.id.tv_batData_vs1);
        tv_batData_vs2=(TextView) v.findViewById(R.id.tv_batData_vs2);
        tv_batData_vs3=(TextView) v.findViewById(R.id.tv_batData_vs3);
        tv_batData_vs4=(TextView) v.findViewById(R.id.tv_batData_vs4);
        tv_batData_vs5=(TextView) v.findViewById(R.id.tv_batData_vs5);
        tv_batData_vs6=(TextView) v.findViewById(R.id.tv_batData_vs6);
        tv_batData_vs7=(TextView) v.findViewById(R.id.tv_batData_vs7);
        tv_batData_vs8=(TextView) v.findViewById(R.id.tv_batData_vs8);

        // The two spaces between words are literal characters in the text, not separators.
        tv_recent_header.setText("Recent  Fielding  Performance");
        img_bat_ball.setImageResource(R.mipmap.fielder);

        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(),ProFeaturesActivity.class);
                startActivity(i);
                // Runs after startActivity so the slide animation applies to this transition.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // The listeners are attached once, but the slot-to-match mapping they use is computed at
        // click time from lists that fillCareerData rebuilds on each resume.
        recentMatchesClicked();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputing here picks up a season filter changed in the parent screen, or new match
        // data, whenever the fragment comes back into view.
        fillCareerData();
    }

    public void fillCareerData() {
        // New lists on every call, so repeated resumes never add a match twice.
        recent_matchid_list = new ArrayList<String>();
        recent_matchState_list = new ArrayList<String>();
        recent_vsteamname_list = new ArrayList<String>();
        recent_score_list = new ArrayList<String>();

        // The season spinner lives on the parent career activity; the value "Overall" turns the
        // season filter off.
        String selected_filter = ViewTourPlayerCareerActivity.sp_season.getSelectedItem().toString();
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // Running totals across every match that passes the season filter; each innings also keeps
        // its own per-match counters for the recent table.
        int fi_matches = 0, catches = 0, stbowled = 0, runout = 0, assistRounout = 0;
        //completed list
        for (int i = 0; i < trAct.completed_arr_MatchId.size(); i++) {
            String matchid = trAct.completed_arr_MatchId.get(i);
            String teamA = TournamentActivity.completed_arr_BatFirstId.get(i);
            String teamB = TournamentActivity.completed_arr_BatSecondId.get(i);
            String season= trAct.completed_arr_season.get(i);
            // A match is skipped only when its season differs and the filter is not "Overall". For
            // example, filter "2" skips a season "1" match, while "Overall" keeps it.
            if(!season.equals(selected_filter) && !selected_filter.equals("Overall"))
                continue;

            ArrayList<String> fielding_dismissals = new ArrayList<String>();
            ArrayList<String> fielding_fielder1 = new ArrayList<String>();
            ArrayList<String> fielding_fielder2 = new ArrayList<String>();
            ArrayList<String> fielding_bowler = new ArrayList<String>();

            //matches played
            ArrayList<String> squad = new ArrayList<String>();
            // Squads are backtick-separated player ids. If the player is in the first squad,
            // teamA's side, the opponent recorded is teamB. The else branch checks the second
            // squad and records teamA as opponent, so a match adds at most one entry.
            Collections.addAll(squad, trAct.completed_arr_FI_Squad.get(i).split("`"));
            if (squad.indexOf(pCareerAct.PlayerId) > -1) {
                fi_matches++;

                recent_matchid_list.add(matchid);
                recent_matchState_list.add("RESULT");
                recent_vsteamname_list.add(trAct.getTeamname(teamB));
                // A placeholder tally; it stays "-" if no innings below stores a count for this
                // match.
                recent_score_list.add("-");
            } else {
                squad.clear();
                Collections.addAll(squad, trAct.completed_arr_SI_Squad.get(i).split("`"));
                if (squad.indexOf(pCareerAct.PlayerId) > -1) {
                    fi_matches++;
                    recent_matchid_list.add(matchid);
                    recent_matchState_list.add("RESULT");
                    recent_vsteamname_list.add(trAct.getTeamname(teamA));
                    recent_score_list.add("-");
                }
            }

            //dismissals of the first innings, fielded by the second team
            String fiCompletedPlayingData1 = trAct.completed_arr_FI_BattingData.get(i);
            // In the batting record, backtick fields 6 to 9 are comma lists of dismissal type,
            // first fielder, second fielder and bowler, aligned by batter index.
            String[] fiCompletedData = fiCompletedPlayingData1.split("`");
            if(fiCompletedData.length>0){
                Collections.addAll(fielding_dismissals, fiCompletedData[6].split(","));
                Collections.addAll(fielding_fielder1, fiCompletedData[7].split(","));
                Collections.addAll(fielding_fielder2, fiCompletedData[8].split(","));
                Collections.addAll(fielding_bowler, fiCompletedData[9].split(","));

                // Per-innings counters; they feed only this match's recent entry, while the outer
                // totals keep growing.
                int fi_catches=0,fi_stumping=0,fi_runout=0,fi_AssistRunouts=0;
                for (int s = 0; s < fielding_dismissals.size(); s++) {
                    String dismissal=fielding_dismissals.get(s);
                    String fielder1name=fielding_fielder1.get(s);
                    String fielder2name=fielding_fielder2.get(s);
                    String bowlername=fielding_bowler.get(s);

                    // && binds tighter than ||, so a catch counts for "c" when the player is the
                    // first fielder, or for "c & b" when the player is the bowler.
                    if(dismissal.equals("c") && fielder1name.equals(pCareerAct.PlayerId) || dismissal.equals("c & b") && bowlername.equals(pCareerAct.PlayerId)){
                        fi_catches++;
                        catches++;
                    }
                    else if(dismissal.equals("st") && fielder1name.equals(pCareerAct.PlayerId)){
                        fi_stumping++;
                        stbowled++;
                    }
                    else if(dismissal.equals("run out")){
                        if(fielder1name.equals(pCareerAct.PlayerId)){
                            fi_runout++;
                            runout++;
                        }
                        if(fielder2name.equals(pCareerAct.PlayerId)){
                            fi_AssistRunouts++;
                            assistRounout++;
                        }
                    }
                }
                // The first innings is fielded by the side batting second, so the tally is stored
                // only when this player's recorded opponent is teamA by name. For example, a
                // player on teamB with 2 catches and 1 run out gets "2,0,1,0".
                int pos=recent_matchid_list.indexOf(matchid);
                if(pos>-1) {
                    String vsteamname = recent_vsteamname_list.get(pos);
                    if (vsteamname.equals(trAct.getTeamname(teamA))) {
                        recent_score_list.set(pos, fi_catches + "," + fi_stumping + "," + fi_runout + "," + fi_AssistRunouts);
                    }
                }
            }

            ArrayList<String> si_fielding_dismissals = new ArrayList<String>();
            ArrayList<String> si_fielding_fielder1 = new ArrayList<String>();
            ArrayList<String> si_fielding_fielder2 = new ArrayList<String>();
            ArrayList<String> si_fielding_bowler = new ArrayList<String>();

            //dismissals of the second innings, fielded by the first team
            String fiCompletedPlayingData2 = trAct.completed_arr_SI_BattingData.get(i);
            String[] fiCompletedData2 = fiCompletedPlayingData2.split("`");
            // An empty second-innings string is skipped before indexing, so a match with only one
            // innings recorded contributes only its first innings.
            if(!fiCompletedPlayingData2.equals("") && fiCompletedData2.length>0){
                Collections.addAll(si_fielding_dismissals, fiCompletedData2[6].split(","));
                Collections.addAll(si_fielding_fielder1, fiCompletedData2[7].split(","));
                Collections.addAll(si_fielding_fielder2, fiCompletedData2[8].split(","));
                Collections.addAll(si_fielding_bowler, fiCompletedData2[9].split(","));

                int fi_catches=0,fi_stumping=0,fi_runout=0,fi_AssistRunouts=0;
                for (int s2 = 0; s2 < si_fielding_dismissals.size(); s2++) {
                    String dismissal=si_fielding_dismissals.get(s2);
                    String fielder1name=si_fielding_fielder1.get(s2);
                    String fielder2name=si_fielding_fielder2.get(s2);
                    String bowlername=si_fielding_bowler.get(s2);

                    if(dismissal.equals("c") && fielder1name.equals(pCareerAct.PlayerId) || dismissal.equals("c & b") && bowlername.equals(pCareerAct.PlayerId)){
                        fi_catches++;
                        catches++;
                    }
                    else if(dismissal.equals("st") && fielder1name.equals(pCareerAct.PlayerId)){
                        fi_stumping++;
                        stbowled++;
                    }
                    else if(dismissal.equals("run out")){
                        if(fielder1name.equals(pCareerAct.PlayerId)) {
                            fi_runout++;
                            runout++;
                        }
                        if(fielder2name.equals(pCareerAct.PlayerId)) {
                            fi_AssistRunouts++;
                            assistRounout++;
                        }
                    }
                }
                int pos=recent_matchid_list.indexOf(matchid);
                if(pos>-1) {
                    String vsteamname = recent_vsteamname_list.get(pos);
                    // The second innings is fielded by teamA, so the tally goes in only when the
                    // opponent stored for the player is teamB.
                    if (vsteamname.equals(trAct.getTeamname(teamB))) {
                        recent_score_list.set(pos, fi_catches + "," + fi_stumping + "," + fi_runout + "," + fi_AssistRunouts);
                    }
                }
            }
        }

        //Live List
        for (int i = 0; i < trAct.live_arr_MatchId.size(); i++) {
            String matchId = trAct.live_arr_MatchId.get(i);
            String teamA=trAct.live_arr_BatFirstId.get(i);
            String teamB=trAct.live_arr_BatSecondId.get(i);
            String season=trAct.live_arr_season.get(i);
            if(!season.equals(selected_filter) && !selected_filter.equals("Overall"))
                continue;

            ArrayList<String> fielding_dismissals = new ArrayList<String>();
            ArrayList<String> fielding_fielder1 = new ArrayList<String>();
            ArrayList<String> fielding_fielder2 = new ArrayList<String>();
            ArrayList<String> fielding_bowler = new ArrayList<String>();

            //matches played
            ArrayList<String> squad = new ArrayList<String>();
            // teamA is the side batting first; finding the player there makes teamB the opponent,
            // and the else branch handles teamB.
            Collections.addAll(squad, trAct.getTeamPlaying11(teamA,season).split("`"));
            if(squad.indexOf(pCareerAct.PlayerId)>-1){
                fi_matches++;
                recent_matchid_list.add(matchId);
                recent_matchState_list.add("LIVE");
                recent_vsteamname_list.add(trAct.getTeamname(teamB));
                recent_score_list.add("-");
            }
            else{
                squad.clear();
                Collections.addAll(squad, trAct.getTeamPlaying11(teamB,season).split("`"));
                if(squad.indexOf(pCareerAct.PlayerId)>-1){
                    fi_matches++;
                    recent_matchid_list.add(matchId);
                    recent_matchState_list.add("LIVE");
                    recent_vsteamname_list.add(trAct.getTeamname(teamA));
                    recent_score_list.add("-");
                }
            }

            //dismissals of the first innings, fielded by the second team
            String fiData1 = trAct.live_FI_battingArr_data.get(i);
            // An innings that has not started yet has an empty string; the check skips it so no
            // fields are read from it.
            if(!fiData1.equals("")) {
                String[] livedata_fi = fiData1.split("`");
                if(livedata_fi.length>0) {
                    Collections.addAll(fielding_dismissals, livedata_fi[6].split(","));
                    Collections.addAll(fielding_fielder1, livedata_fi[7].split(","));
                    Collections.addAll(fielding_fielder2, livedata_fi[8].split(","));
                    Collections.addAll(fielding_bowler, livedata_fi[9].split(","));

                    int fi_catches=0,fi_stumping=0,fi_runout=0,fi_AssistRunouts=0;
                    for (int s = 0; s < fielding_dismissals.size(); s++) {
                        String dismissal=fielding_dismissals.get(s);
                        String fielder1name=fielding_fielder1.get(s);
                        String fielder2name=fielding_fielder2.get(s);
                        String bowlername=fielding_bowler.get(s);

                        if(dismissal.equals("c") && fielder1name.equals(pCareerAct.PlayerId) || dismissal.equals("c & b") && bowlername.equals(pCareerAct.PlayerId)){
                            fi_catches++;
                            catches++;
                        }
                        else if(dismissal.equals("st") && fielder1name.equals(pCareerAct.PlayerId)){
                            fi_stumping++;
                            stbowled++;
                        }
                        else if(dismissal.equals("run out")){
                            if(fielder1name.equals(pCareerAct.PlayerId)) {
                                fi_runout++;
                                runout++;
                            }
                            if(fielder2name.equals(pCareerAct.PlayerId)) {
                                fi_AssistRunouts++;
                                assistRounout++;
                            }
                        }
                    }
                    // indexOf returns the first entry with this id, the one added just above for
                    // this live match.
                    int pos=recent_matchid_list.indexOf(matchId);
                    if(pos>-1) {
                        String vsteamname = recent_vsteamname_list.get(pos);
                        // Same rule as for completed matches: first-innings dismissals count
                        // toward a player whose opponent is teamA.
                        if (vsteamname.equals(trAct.getTeamname(teamA))) {
                            recent_score_list.set(pos, fi_catches + "," + fi_stumping + "," + fi_runout + "," + fi_AssistRunouts);
                        }
                    }
                }
            }

            ArrayList<String> si_fielding_dismissals = new ArrayList<String>();
            ArrayList<String> si_fielding_fielder1 = new ArrayList<String>();
            ArrayList<String> si_fielding_fielder2 = new ArrayList<String>();
            ArrayList<String> si_fielding_bowler = new ArrayList<String>();

            //dismissals of the second innings, fielded by the first team
            String fiData2=trAct.live_SI_battingArr_data.get(i);
            if(!fiData2.equals("")) {
                String[] fiData_arr = fiData2.split("`");
                if(fiData_arr.length>0) {
                    Collections.addAll(si_fielding_dismissals, fiData_arr[6].split(","));
                    Collections.addAll(si_fielding_fielder1, fiData_arr[7].split(","));
                    Collections.addAll(si_fielding_fielder2, fiData_arr[8].split(","));
                    Collections.addAll(si_fielding_bowler, fiData_arr[9].split(","));

                    int fi_catches=0,fi_stumping=0,fi_runout=0,fi_AssistRunouts=0;
                    for (int s2 = 0; s2 < si_fielding_dismissals.size(); s2++) {
                        String dismissal=si_fielding_dismissals.get(s2);
                        String fielder1name=si_fielding_fielder1.get(s2);
                        String fielder2name=si_fielding_fielder2.get(s2);
                        String bowlername=si_fielding_bowler.get(s2);

                        if(dismissal.equals("c") && fielder1name.equals(pCareerAct.PlayerId) || dismissal.equals("c & b") && bowlername.equals(pCareerAct.PlayerId)){
                            fi_catches++;
                            catches++;
                        }
                        else if(dismissal.equals("st") && fielder1name.equals(pCareerAct.PlayerId)){
                            fi_stumping++;
                            stbowled++;
                        }
                        else if(dismissal.equals("run out")){
                            if(fielder1name.equals(pCareerAct.PlayerId)) {
                                fi_runout++;
                                runout++;
                            }
                            if(fielder2name.equals(pCareerAct.PlayerId)) {
                                fi_AssistRunouts++;
                                assistRounout++;
                            }
                        }
                    }
                    int pos=recent_matchid_list.indexOf(matchId);
                    if(pos>-1) {
                        String vsteamname = recent_vsteamname_list.get(pos);
                        // Second-innings dismissals count toward a player whose opponent is teamB.
                        if (vsteamname.equals(trAct.getTeamname(teamB))) {
                            recent_score_list.set(pos, fi_catches + "," + fi_stumping + "," + fi_runout + "," + fi_AssistRunouts);
                        }
                    }
                }
            }

        }


        // Kept in step by index; GridAdapter pairs labels.get(k) with values.get(k).
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        //premium user check
        if(trAct.checkUser_premiumSubState()==true) {
            labels.add("Matches");
            values.add("" + fi_matches);
            labels.add("Catches");
            values.add("" + catches);
            labels.add("Stumpings");
            values.add("" + stbowled);
            labels.add("Runouts");
            values.add("" + runout);
            labels.add("Assist Runouts");
            values.add("" + assistRounout);
            btn_goPro.setVisibility(View.GONE);
            tbl_layout.setVisibility(View.VISIBLE);
            // Filling the recent cells happens only in this branch; in the other branch tbl_layout
            // is hidden and the cells are left untouched.
            showRecentPerformance();
        }else{
            labels.add("Matches");
            values.add("" + fi_matches);
            labels.add("Catches");
            values.add("" + catches);
            labels.add("Stumpings");
            values.add("" + stbowled);
            labels.add("Runouts");
            values.add("" + runout);
            btn_goPro.setVisibility(View.VISIBLE);
            tbl_layout.setVisibility(View.GONE);
        }
        // A new adapter on each call replaces the previous grid contents.
        GridAdapter adapter = new GridAdapter(getContext(),labels, values);
        gridView.setAdapter(adapter);

        // The no-match message depends on the raw match counts, not on the season filter or on
        // whether the player appeared, so a player with zero filtered matches still sees a grid of
        // zeros.
        if(trAct.completed_arr_MatchId.size()<=0 && trAct.live_arr_MatchId.size()<=0)
            tv_nomatch.setVisibility(View.VISIBLE);
        else
            tv_nomatch.setVisibility(View.GONE);

    }

    /**
     * Fills up to eight recent-match cells from the lists built by fillCareerData; it must run
     * after those lists are populated.
     */
    public void showRecentPerformance(){
        // Everything is hidden first, so slots left over from an earlier call with more matches do
        // not stay on screen.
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

        int writePos=1;
        // Walks the list from the end, so the last-appended entries come first. Because live
        // matches are appended after completed ones, live matches take the earliest slots.
        for (int i = recent_vsteamname_list.size()-1; i >=0; i--) {
            // Cells whose four counts sum to zero keep "-", as do matches without a stored tally.
            String ct_st_ro="-";
            if(recent_score_list.get(i)!="-"){
                String score_temp=recent_score_list.get(i);
                String[] score_arr=score_temp.split(",");
                // Sums the four comma fields. For "1,0,2,0" the sum is 3, so text is built; for
                // "0,0,0,0" the cell stays "-".
                if((Integer.parseInt(score_arr[0])+Integer.parseInt(score_arr[1])+Integer.parseInt(score_arr[2])+Integer.parseInt(score_arr[3]))>0) {
                    // Despite its name, this holds the catch count from field 0.
                    int ba_runs = Integer.parseInt(score_arr[0]);
                    String ct="",st="",ro="",astRo="";
                    if(ba_runs>0)
                        ct="Ct : <b>"+score_arr[0]+"</b>";
                    if(Integer.parseInt(score_arr[1])>0)
                        st="St : <b>"+score_arr[1]+"</b>";
                    if(Integer.parseInt(score_arr[2])>0)
                        ro="Ro : <b>"+score_arr[2]+"</b>";
                    if(Integer.parseInt(score_arr[3])>0)
                        astRo="AssRo : <b>"+score_arr[3]+"</b>";
                    // Empty parts still leave their spaces. "1,0,2,0" gives "Ct : <b>1</b>  Ro :
                    // <b>2</b> ", and Html.fromHtml collapses the extra whitespace when rendering.
                    ct_st_ro=ct+" "+st+" "+ro+" "+astRo;
                }
            }

            // Only slot 1 reveals the card and LL_recent, so the section appears only when there
            // is at least one entry.
            if(writePos==1) {
                tv_batData_vs1.setText(Html.fromHtml(ct_st_ro));
                tv_batHeader_vs1.setText("v "+recent_vsteamname_list.get(i));
                LL_recent.setVisibility(View.VISIBLE);
                cardview_recent.setVisibility(View.VISIBLE);
                tv_batData_vs1.setVisibility(View.VISIBLE);
                tv_batHeader_vs1.setVisibility(View.VISIBLE);
            }
            else if(writePos==2) {
                tv_batData_vs2.setText(Html.fromHtml(ct_st_ro));
                tv_batHeader_vs2.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs2.setVisibility(View.VISIBLE);
                tv_batHeader_vs2.setVisibility(View.VISIBLE);
            }
            else if(writePos==3) {
                tv_batData_vs3.setText(Html.fromHtml(ct_st_ro));
                tv_batHeader_vs3.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs3.setVisibility(View.VISIBLE);
                tv_batHeader_vs3.setVisibility(View.VISIBLE);
            }
            else if(writePos==4) {
                tv_batData_vs4.setText(Html.fromHtml(ct_st_ro));
                tv_batHeader_vs4.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs4.setVisibility(View.VISIBLE);
                tv_batHeader_vs4.setVisibility(View.VISIBLE);
            }
            else if(writePos==5) {
                tv_batData_vs5.setText(Html.fromHtml(ct_st_ro));
                tv_batHeader_vs5.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs5.setVisibility(View.VISIBLE);
                tv_batHeader_vs5.setVisibility(View.VISIBLE);
                // The fifth entry is the first one in the second row pair, so that row is revealed
                // here.
                row_batHeader2.setVisibility(View.VISIBLE);
                row_batData2.setVisibility(View.VISIBLE);
            }
            else if(writePos==6) {
                tv_batData_vs6.setText(Html.fromHtml(ct_st_ro));
                tv_batHeader_vs6.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs6.setVisibility(View.VISIBLE);
                tv_batHeader_vs6.setVisibility(View.VISIBLE);
            }
            else if(writePos==7) {
                tv_batData_vs7.setText(Html.fromHtml(ct_st_ro));
                tv_batHeader_vs7.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs7.setVisibility(View.VISIBLE);
                tv_batHeader_vs7.setVisibility(View.VISIBLE);
            }
            else if(writePos==8) {
                tv_batData_vs8.setText(Html.fromHtml(ct_st_ro));
                tv_batHeader_vs8.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs8.setVisibility(View.VISIBLE);
                tv_batHeader_vs8.setVisibility(View.VISIBLE);
            }
            writePos++;
            // Caps the table at eight entries, the number of cell pairs available.
            if(writePos>8)
                break;
        }
    }

    /**
     * Both the header and the data cell of each slot open the same match. Hidden cells are GONE
     * and receive no taps, so only filled slots respond.
     */
    public void recentMatchesClicked(){
        tv_batHeader_vs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMatch(1);
            }
        });tv_batData_vs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMatch(1);
            }
        });
        tv_batHeader_vs2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMatch(2);
            }
        });tv_batData_vs2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMatch(2);
            }
        });
        tv_batHeader_vs3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMatch(3);
            }
        });tv_batData_vs3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMatch(3);
            }
        });
        tv_batHeader_vs4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMatch(4);
            }
        });tv_batData_vs4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMatch(4);
            }
        });
        tv_batHeader_vs5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMatch(5);
            }
        });tv_batData_vs5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMatch(5);
            }
        });
        tv_batHeader_vs6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMatch(6);
            }
        });tv_batData_vs6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMatch(6);
            }
        });
        tv_batHeader_vs7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMatch(7);
            }
        });tv_batData_vs7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMatch(7);
            }
        });
        tv_batHeader_vs8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMatch(8);
            }
        });tv_batData_vs8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMatch(8);
            }
        });
    }

    /**
     * Maps a tapped slot number back to a list index with the same reverse walk used by
     * showRecentPerformance, so slot p is index size minus p. With 10 entries, p = 3 opens index
     * 7. If p is larger than the list size, nothing is started.
     */
    public void goToMatch(int p){
        Intent i1;
        // A new instance, used only to read grpid for the intent extras.
        GroupActivity grpAct=new GroupActivity();
        int nextPos=1;
        for (int i = recent_vsteamname_list.size()-1; i >=0; i--) {
            if(nextPos==p) {
                String selectedMatch = recent_matchid_list.get(i);
                String matchType = recent_matchState_list.get(i);
                // Entries marked "LIVE" open the live match screen; all others, marked "RESULT",
                // open the completed match screen. Both receive the same three extras.
                if (matchType.equals("LIVE")) {
                    i1 = new Intent(getContext(), LiveMatchTourActivity.class);
                    i1.putExtra("matchid", selectedMatch);
                    i1.putExtra("groupid", grpAct.grpid);
                    i1.putExtra("callingFrom", "ViewMatches");
                    getContext().startActivity(i1);
                } else {
                    i1 = new Intent(getContext(), ViewTourCompletedMatchActivity.class);
                    i1.putExtra("matchid", selectedMatch);
                    i1.putExtra("groupid", grpAct.grpid);
                    i1.putExtra("callingFrom", "ViewMatches");
                    getContext().startActivity(i1);
                }
                // Stops at the first match so only one screen is started per tap.
                break;
            }
            nextPos++;
        }
    }
}
