/*
 * Computes a player's fielding record for the filters chosen on the career screen and shows it as
 * a stat grid, plus a recent-matches strip for subscribers. fillCareerData scans GroupActivity's
 * completed match lists and then its live ones, reading each list at the same index i for one
 * match. From each innings' dismissal data it counts the player's catches, stumpings, run-outs and
 * assisted run-outs. It also builds five index-aligned recent_* lists, with one entry for each
 * filtered match whose squad contains the player. showRecentPerformance renders those entries
 * newest first in up to eight slots, and goToMatch walks them back in the same order to open the
 * tapped match. onCreateView finds the views and wires the listeners once, while fillCareerData
 * reruns on every onResume.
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

public class ViewFieldingCareerFragment extends Fragment {

    /**
     * Used only as a handle for reading the completed_arr_*, live_arr_* and match data lists,
     * always read at the same index i so that every value describes the same match.
     */
    GroupActivity navAct;
    /**
     * Replaced on each fillCareerData call; supplies the match type, year and format spinner
     * selections and the PlayerId that squads and dismissal fields are compared against.
     */
    ViewPlayerCareerActivity pCareerAct;
    TextView tv_nomatch;

    /**
     * The five recent_* lists grow together, so entry k in each describes the same match.
     * Completed matches are appended first and live matches after them, so the last entry is the
     * latest live match if there is one.
     */
    ArrayList<String> recent_matchid_list;
    ArrayList<String> recent_matchState_list;
    ArrayList<String> recent_matchType_list;
    /**
     * Opponent name for each recent match; it also decides which innings' dismissals become that
     * match's per-match score.
     */
    ArrayList<String> recent_vsteamname_list;
    /**
     * Holds "-" until an innings that the player's side fielded in is tallied; after that it holds
     * the four comma-separated counts.
     */
    ArrayList<String> recent_score_list;

    CardView cardview_recent;
    LinearLayout LL_recent;
    TableRow row_batHeader2,row_batData2;
    ImageView img_bat_ball;
    TextView tv_recent_header;
    LinearLayout btn_goPro;
    TableLayout tbl_layout;

    /**
     * Eight header/data pairs form the recent slots. Slot n shows the nth entry counting back from
     * the end of the recent lists, and tapping either view of slot n opens that same match.
     */
    TextView tv_batHeader_vs1,tv_batData_vs1;
    TextView tv_batHeader_vs2,tv_batData_vs2;
    TextView tv_batHeader_vs3,tv_batData_vs3;
    TextView tv_batHeader_vs4,tv_batData_vs4;
    TextView tv_batHeader_vs5,tv_batData_vs5;
    TextView tv_batHeader_vs6,tv_batData_vs6;
    TextView tv_batHeader_vs7,tv_batData_vs7;
    TextView tv_batHeader_vs8,tv_batData_vs8;

    private GridView gridView;

    public ViewFieldingCareerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_career_gridview, container, false);
        // Only used to read match lists in fillCareerData; goToMatch makes its own instance to
        // read grpid.
        navAct=new GroupActivity();

        gridView = (GridView) view.findViewById(R.id.datagrid);
        tv_nomatch=(TextView)view.findViewById(R.id.tv_noranking);

        cardview_recent=(CardView)view.findViewById(R.id.cardview_recent);
        LL_recent=(LinearLayout)view.findViewById(R.id.LL_recent);
        row_batHeader2=(TableRow)view.findViewById(R.id.row_batHeader2);
        row_batData2=(TableRow)view.findViewById(R.id.row_batData2);
        img_bat_ball=(ImageView)view.findViewById(R.id.img_bat_ball);
        tv_recent_header=(TextView)view.findViewById(R.id.tv_recent_header);
        btn_goPro=(LinearLayout)view.findViewById(R.id.btn_goPro);
        tbl_layout=(TableLayout)view.findViewById(R.id.tbl_layout);

        tv_batHeader_vs1=(TextView)view.findViewById(R.id.tv_batHeader_vs1);
        tv_batHeader_vs2=(TextView)view.findViewById(R.id.tv_batHeader_vs2);
        tv_batHeader_vs3=(TextView)view.findViewById(R.id.tv_batHeader_vs3);
        tv_batHeader_vs4=(TextView)view.findViewById(R.id.tv_batHeader_vs4);
        tv_batHeader_vs5=(TextView)view.findViewById(R.id.tv_batHeader_vs5);
        tv_batHeader_vs6=(TextView)view.findViewById(R.id.tv_batHeader_vs6);
        tv_batHeader_vs7=(TextView)view.findViewById(R.id.tv_batHeader_vs7);
        tv_batHeader_vs8=(TextView)view.findViewById(R.id.tv_batHeader_vs8);
        tv_batData_vs1=(TextView)view.findViewById(R.id.tv_batData_vs1);
        tv_batData_vs2=(TextView)view.findViewById(R.id.tv_batData_vs2);
        tv_batData_vs3=(TextView)view.findViewById(R.id.tv_batData_vs3);
        tv_batData_vs4=(TextView)view.findViewById(R.id.tv_batData_vs4);
        tv_batData_vs5=(TextView)view.findViewById(R.id.tv_batData_vs5);
        tv_batData_vs6=(TextView)view.findViewById(R.id.tv_batData_vs6);
        tv_batData_vs7=(TextView)view.findViewById(R.id.tv_batData_vs7);
        tv_batData_vs8=(TextView)view.findViewById(R.id.tv_batData_vs8);

        // Sets the recent-strip heading and icon for fielding, since the view ids and layout are
        // generic career-grid ones.
        tv_recent_header.setText("Recent  Fielding  Performance");
        img_bat_ball.setImageResource(R.mipmap.fielder);

        // The upgrade button is only made visible for the "not purchased" state in fillCareerData;
        // it opens ProFeaturesActivity with a slide transition applied right after startActivity.
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Listeners are wired once here, but they read the recent lists only when tapped, so they
        // always act on whatever the latest fillCareerData built.
        recentMatchesClicked();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes everything on every resume, so the grid and recent slots reflect the current
        // match lists and spinner selections each time the fragment comes back.
        fillCareerData();
    }

    /**
     * Filters every completed and live match, then counts dismissals credited to the player and
     * records one recent entry for each match whose squad contains them. Finally it fills the
     * grid, toggles the subscriber-only parts and sets the no-match message.
     */
    public void fillCareerData(){
        // A fresh instance is used just to reach sp_matchType, sp_year, sp_matchFormat and
        // PlayerId.
        pCareerAct=new ViewPlayerCareerActivity();

        // New lists on each call keep repeated resumes from appending the same matches again.
        recent_matchid_list=new ArrayList<String>();
        recent_matchState_list=new ArrayList<String>();
        recent_matchType_list=new ArrayList<String>();
        recent_vsteamname_list=new ArrayList<String>();
        recent_score_list=new ArrayList<String>();

        // Totals across all filtered innings. noOfMatches counts only matches whose squad holds
        // the player, while c, st, ro and assro count dismissals in any filtered innings where the
        // player's id sits in the credited field.
        int noOfMatches=0,c=0,st=0,ro=0,assro=0;
        // "Overall" acts as a wildcard for match type and "All" as one for year, but the format
        // has no wildcard. With no format selected, selectedOvers stays "", so only matches whose
        // format is also "" pass.
        String selectedMatchType=pCareerAct.sp_matchType.getSelectedItem().toString();
        String selectedYear=pCareerAct.sp_year.getSelectedItem().toString();
        String selectedOvers="";
        if(pCareerAct.sp_matchFormat.getSelectedItem() != null){
            selectedOvers=pCareerAct.sp_matchFormat.getSelectedItem().toString();
        }

        DecimalFormat df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        for(int i=0;i<navAct.completed_arr_MatchId.size();i++){
            ArrayList<String> fi_dis;
            ArrayList<String> fi_fielder1;
            ArrayList<String> fi_fielder2;
            ArrayList<String> fi_bowler;
            fi_dis=new ArrayList<>();
            fi_fielder1=new ArrayList<>();
            fi_fielder2=new ArrayList<>();
            fi_bowler=new ArrayList<>();

            // Every completed_arr_* list is read at index i, so these lists must stay the same
            // length as completed_arr_MatchId.
            String match_id=navAct.completed_arr_MatchId.get(i);
            String match_format=navAct.completed_arr_format.get(i);
            String match_type=navAct.completed_arr_mTypes.get(i);
            String bat_first_id=navAct.completed_arr_BatFirst.get(i);
            String bat_second_id=navAct.completed_arr_BatSecond.get(i);
            // The year is the third dash-separated piece of the text before the first space; a
            // start date shaped "a-b-c time" gives "c", which is then compared to the year spinner
            // as text.
            String startDate[]=navAct.completed_arr_MatchStartDate.get(i).split(" ");
            String year=startDate[0].split("-")[2];

            // A match is processed only if it passes all three filters; a match that fails any of
            // them adds nothing to the counts or the recent lists.
            if(selectedMatchType.equals("Overall") || selectedMatchType.equals(match_type)) {
                if (selectedOvers.equals(match_format)) {
                    if(selectedYear.equals("All") || selectedYear.equals(year)) {
                        // In an external match, the side whose id is the literal "External Team"
                        // is the opponent. The player is looked up only in the other side's squad,
                        // and the opponent name recorded is the external side's team name.
                        if (match_type.equals("External Match")) {
                            ArrayList<String> external_team_list = new ArrayList<>();
                            if (bat_first_id.equals("External Team")) {
                                // Squads are comma-separated player ids, so indexOf finds the
                                // player only on an exact string match with PlayerId.
                                String[] external_team = navAct.completed_arr_SI_Squad.get(i).split(",");
                                Collections.addAll(external_team_list, external_team);
                                int index = external_team_list.indexOf(pCareerAct.PlayerId);
                                if (index > -1) {
                                    noOfMatches += 1;
                                    recent_matchid_list.add(match_id);
                                    recent_matchState_list.add("RESULT");
                                    recent_matchType_list.add(match_type);
                                    recent_vsteamname_list.add(navAct.completed_arr_FI_tmname.get(i));
                                    recent_score_list.add("-");
                                }
                            } else if (bat_second_id.equals("External Team")) {
                                String[] external_team = navAct.completed_arr_FI_Squad.get(i).split(",");
                                Collections.addAll(external_team_list, external_team);
                                int index = external_team_list.indexOf(pCareerAct.PlayerId);
                                if (index > -1) {
                                    noOfMatches += 1;
                                    recent_matchid_list.add(match_id);
                                    recent_matchState_list.add("RESULT");
                                    recent_matchType_list.add(match_type);
                                    recent_vsteamname_list.add(navAct.completed_arr_SI_tmname.get(i));
                                    recent_score_list.add("-");
                                }
                            }
                        } else {
                            // For internal matches the first-innings squad is checked first. A
                            // player found there gets the second-innings side as opponent, and the
                            // other squad is not searched, so each completed match adds at most
                            // one recent entry.
                            ArrayList<String> fi_squad_list = new ArrayList<>();
                            String[] fi_squad = navAct.completed_arr_FI_Squad.get(i).split(",");
                            Collections.addAll(fi_squad_list, fi_squad);
                            int index_fi1 = fi_squad_list.indexOf(pCareerAct.PlayerId);
                            if (index_fi1 > -1) {
                                noOfMatches += 1;
                                recent_matchid_list.add(match_id);
                                recent_matchState_list.add("RESULT");
                                recent_matchType_list.add(match_type);
                                recent_vsteamname_list.add(navAct.completed_arr_SI_tmname.get(i));
                                recent_score_list.add("-");
                            } else {
                                fi_squad_list.clear();
                                ArrayList<String> si_squad_list = new ArrayList<>();
                                // Reached only when the player is not in the first-innings squad;
                                // a hit here records the first-innings side as the opponent.
                                String[] si_squad = navAct.completed_arr_SI_Squad.get(i).split(",");
                                Collections.addAll(si_squad_list, si_squad);
                                int index_si = si_squad_list.indexOf(pCareerAct.PlayerId);
                                if (index_si > -1) {
                                    noOfMatches += 1;
                                    recent_matchid_list.add(match_id);
                                    recent_matchState_list.add("RESULT");
                                    recent_matchType_list.add(match_type);
                                    recent_vsteamname_list.add(navAct.completed_arr_FI_tmname.get(i));
                                    recent_score_list.add("-");
                                }
                            }

                        }

                        // Batting data is backtick-separated. Fields 6 to 9 are comma lists
                        // aligned by batter: dismissal type, first fielder, second fielder and
                        // bowler. The loop indexes all four lists with the same j, so they must
                        // have equal length.
                        String bat_fi_data = navAct.completed_arr_FI_BattingData.get(i);
                        String[] fi_split = bat_fi_data.split("`");
                        if (fi_split.length > 0) {
                            String fidis = fi_split[6];
                            String fi1 = fi_split[7];
                            String fi2 = fi_split[8];
                            String fiBall = fi_split[9];

                            Collections.addAll(fi_dis, fidis.split(","));
                            Collections.addAll(fi_fielder1, fi1.split(","));
                            Collections.addAll(fi_fielder2, fi2.split(","));
                            Collections.addAll(fi_bowler, fiBall.split(","));
                            int c1 = 0, ro1 = 0, st1 = 0, assro1 = 0;
                            // Dismissals are tallied for every filtered match, even when the
                            // player was in neither squad; nothing is added unless the player's id
                            // appears in the credited field.
                            for (int j = 0; j < fi_dis.size(); j++) {
                                String curr_dis = fi_dis.get(j);
                                String curr_fielder1 = fi_fielder1.get(j);
                                String curr_fielder2 = fi_fielder2.get(j);
                                String curr_bowler = fi_bowler.get(j);

                                // "c" credits the first fielder and "c & b" credits the bowler as
                                // a catch, while "st" credits the first fielder. For player P7,
                                // dismissals "c,run out,c & b" with fielder1 "P7,P3,x", fielder2
                                // "x,P7,x" and bowler "P2,P4,P7" give c1=2, st1=0, ro1=0,
                                // assro1=1.
                                if ((curr_dis.equals("c") && curr_fielder1.equals(pCareerAct.PlayerId))
                                        || (curr_dis.equals("c & b") && curr_bowler.equals(pCareerAct.PlayerId))) {
                                    c += 1;
                                    c1 += 1;
                                } else if (curr_dis.equals("st") && curr_fielder1.equals(pCareerAct.PlayerId)) {
                                    st += 1;
                                    st1 += 1;
                                } else if (curr_dis.equals("run out")) {
                                    if (curr_fielder1.equals(pCareerAct.PlayerId)) {
                                        ro += 1;
                                        ro1 += 1;
                                    }
                                    if (curr_fielder2.equals(pCareerAct.PlayerId)) {
                                        assro += 1;
                                        assro1 += 1;
                                    }
                                }
                            }
                            // Per-match score format: catches,stumpings,runouts,assisted runouts
                            int ind = recent_matchid_list.indexOf(match_id);
                            // The first-innings dismissals become the match score only when the
                            // recorded opponent is the team that batted first, meaning the
                            // player's side fielded. For a player in the second-innings squad of
                            // an internal match, the opponent is the first-innings team, so this
                            // branch writes e.g. "2,0,0,1".
                            if (ind > -1) {
                                String vs_team = recent_vsteamname_list.get(ind);
                                String vs_team2 = navAct.completed_arr_FI_tmname.get(i);
                                if (vs_team.equals(vs_team2)) {
                                    recent_score_list.set(ind, "" + c1 + "," + st1 + "," + ro1 + "," + assro1);
                                }
                            }
                        }

                        ArrayList<String> si_dis;
                        ArrayList<String> si_fielder1;
                        ArrayList<String> si_fielder2;
                        ArrayList<String> si_ball;
                        si_dis = new ArrayList<>();
                        si_fielder1 = new ArrayList<>();
                        si_fielder2 = new ArrayList<>();
                        si_ball = new ArrayList<>();

                        // Second-innings data is skipped when empty, so a match with no second
                        // innings contributes only first-innings dismissals.
                        String bat_si_data = navAct.completed_arr_SI_BattingData.get(i);
                        String[] si_split = bat_si_data.split("`");
                        if (!bat_si_data.equals("") && si_split.length > 0) {
                            String sidis = si_split[6];
                            String si1 = si_split[7];
                            String si2 = si_split[8];
                            String siBall = si_split[9];
                            Collections.addAll(si_dis, sidis.split(","));
                            Collections.addAll(si_fielder1, si1.split(","));
                            Collections.addAll(si_fielder2, si2.split(","));
                            Collections.addAll(si_ball, siBall.split(","));
                            int c1 = 0, ro1 = 0, st1 = 0, assro1 = 0;
                            for (int j = 0; j < si_dis.size(); j++) {
                                String curr_dis = si_dis.get(j);
                                String curr_fielder1 = si_fielder1.get(j);
                                String curr_fielder2 = si_fielder2.get(j);
                                String curr_ball = si_ball.get(j);
                                if ((curr_dis.equals("c") && curr_fielder1.equals(pCareerAct.PlayerId)) ||
                                        (curr_dis.equals("c & b") && curr_ball.equals(pCareerAct.PlayerId))) {
                                    c += 1;
                                    c1 += 1;
                                } else if (curr_dis.equals("st") && curr_fielder1.equals(pCareerAct.PlayerId)) {
                                    st += 1;
                                    st1 += 1;
                                } else if (curr_dis.equals("run out")) {
                                    if (curr_fielder1.equals(pCareerAct.PlayerId)) {
                                        ro += 1;
                                        ro1 += 1;
                                    }
                                    if (curr_fielder2.equals(pCareerAct.PlayerId)) {
                                        assro += 1;
                                        assro1 += 1;
                                    }
                                }
                            }
                            // Mirrors the first-innings rule: the score is written here only when
                            // the opponent is the team that batted second, so at most one of the
                            // two innings sets a completed match's score.
                            int ind = recent_matchid_list.indexOf(match_id);
                            if (ind > -1) {
                                String vs_team = recent_vsteamname_list.get(ind);
                                String vs_team2 = navAct.completed_arr_SI_tmname.get(i);
                                if (vs_team.equals(vs_team2)) {
                                    recent_score_list.set(ind, "" + c1 + "," + st1 + "," + ro1 + "," + assro1);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Live matches get the same filters and counting as completed ones, but use the live_arr_*
        // lists and BatFirstTeam or BatSecondTeam for opponent names, and their entries are marked
        // "LIVE" so goToMatch opens a live screen.
        for(int i=0;i<navAct.live_arr_MatchId.size();i++){
            String match_id=navAct.live_arr_MatchId.get(i);
            String match_format=navAct.live_arr_format.get(i);
            String match_type=navAct.live_arr_matchTypes.get(i);
            String bat_first_id=navAct.live_arr_BatFirstId.get(i);
            String bat_second_id=navAct.live_arr_BatSecondId.get(i);
            String startDate[]=navAct.live_arr_MatchStartDate.get(i).split(" ");
            String year=startDate[0].split("-")[2];
            if(selectedMatchType.equals("Overall") || selectedMatchType.equals(match_type)) {
                if (selectedOvers.equals(match_format)) {
                    if(selectedYear.equals("All") || selectedYear.equals(year)) {
                        if (match_type.equals("External Match")) {
                            ArrayList<String> external_team_list = new ArrayList<>();
                            // If the external side batted first, the player is sought in the
                            // second-innings squad and the opponent is the first-batting team's
                            // name.
                            if (bat_first_id.equals("External Team")) {
                                String[] external_team = navAct.live_arr_SI_squad.get(i).split(",");
                                Collections.addAll(external_team_list, external_team);
                                int index = external_team_list.indexOf(pCareerAct.PlayerId);
                                if (index > -1) {
                                    noOfMatches += 1;
                                    recent_matchid_list.add(match_id);
                                    recent_matchState_list.add("LIVE");
                                    recent_matchType_list.add(match_type);
                                    recent_vsteamname_list.add(navAct.live_arr_BatFirstTeam.get(i));
                                    recent_score_list.add("-");
                                }
                            } else if (bat_second_id.equals("External Team")) {
                                String[] external_team = navAct.live_arr_FI_squad.get(i).split(",");
                                Collections.addAll(external_team_list, external_team);
                                int index = external_team_list.indexOf(pCareerAct.PlayerId);
                                if (index > -1) {
                                    noOfMatches += 1;
                                    recent_matchid_list.add(match_id);
                                    recent_matchState_list.add("LIVE");
                                    recent_matchType_list.add(match_type);
                                    recent_vsteamname_list.add(navAct.live_arr_BatSecondTeam.get(i));
                                    recent_score_list.add("-");
                                }
                            }
                        } else {
                            ArrayList<String> fi_squad_list = new ArrayList<>();
                            String[] fi_squad = navAct.live_arr_FI_squad.get(i).split(",");
                            Collections.addAll(fi_squad_list, fi_squad);
                            int index_fi1 = fi_squad_list.indexOf(pCareerAct.PlayerId);
                            // A player found in the first-innings squad faces the side batting
                            // second; otherwise the second-innings squad is tried, with the side
                            // batting first as opponent.
                            if (index_fi1 > -1) {
                                noOfMatches += 1;
                                recent_matchid_list.add(match_id);
                                recent_matchState_list.add("LIVE");
                                recent_matchType_list.add(match_type);
                                recent_vsteamname_list.add(navAct.live_arr_BatSecondTeam.get(i));
                                recent_score_list.add("-");
                            } else {
                                fi_squad_list.clear();
                                ArrayList<String> si_squad_list = new ArrayList<>();
                                String[] si_squad = navAct.live_arr_SI_squad.get(i).split(",");
                                Collections.addAll(si_squad_list, si_squad);
                                int index_si = si_squad_list.indexOf(pCareerAct.PlayerId);
                                if (index_si > -1) {
                                    noOfMatches += 1;
                                    recent_matchid_list.add(match_id);
                                    recent_matchState_list.add("LIVE");
                                    recent_matchType_list.add(match_type);
                                    recent_vsteamname_list.add(navAct.live_arr_BatFirstTeam.get(i));
                                    recent_score_list.add("-");
                                }
                            }
                        }

                        ArrayList<String> fi_dismissal;
                        ArrayList<String> fi_fi1;
                        ArrayList<String> fi_fi2;
                        ArrayList<String> fi_bo;
                        fi_dismissal=new ArrayList<>();
                        fi_fi1=new ArrayList<>();
                        fi_fi2=new ArrayList<>();
                        fi_bo=new ArrayList<>();

                        String bat_fi_data=navAct.live_FI_battingArr_data.get(i);

                        // Either innings of a live match may have no batting data yet, so both are
                        // skipped when empty and counts come only from play recorded so far.
                        if(!bat_fi_data.equals("")) {

                            String[] fi_split = bat_fi_data.split("`");
                            if (fi_split.length > 0) {

                                String fidis = fi_split[6];
                                String fi1 = fi_split[7];
                                String fi2 = fi_split[8];
                                String fibo = fi_split[9];
                                Collections.addAll(fi_dismissal, fidis.split(","));
                                Collections.addAll(fi_fi1, fi1.split(","));
                                Collections.addAll(fi_fi2, fi2.split(","));
                                Collections.addAll(fi_bo, fibo.split(","));
                                int c1=0,st1=0,ro1=0,ass1=0;
                                for (int j = 0; j < fi_dismissal.size(); j++) {
                                    String curr_dis = fi_dismissal.get(j);
                                    String curr_fi1 = fi_fi1.get(j);
                                    String curr_fi2 = fi_fi2.get(j);
                                    String curr_bo = fi_bo.get(j);

                                    if ((curr_dis.equals("c") && curr_fi1.equals(pCareerAct.PlayerId)) ||
                                        (curr_dis.equals("c & b") && curr_bo.equals(pCareerAct.PlayerId))) {
                                        c += 1;
                                        c1 += 1;
                                    } else if (curr_dis.equals("st") && curr_fi1.equals(pCareerAct.PlayerId)) {
                                        st += 1;
                                        st1 += 1;
                                    } else if (curr_dis.equals("run out")) {
                                        if (curr_fi1.equals(pCareerAct.PlayerId)) {
                                            ro += 1;
                                            ro1 += 1;
                                        }
                                        if (curr_fi2.equals(pCareerAct.PlayerId)) {
                                            assro += 1;
                                            ass1 += 1;
                                        }
                                    }
                                }
                                // The score for this live entry is taken from the first innings
                                // only when the opponent is the team batting first, i.e. the
                                // player's side was fielding.
                                int ind=recent_matchid_list.indexOf(match_id);
                                if(ind >-1) {
                                    String vs_team=recent_vsteamname_list.get(ind);
                                    String vs_team2=navAct.live_arr_BatFirstTeam.get(i);
                                    if(vs_team.equals(vs_team2)){
                                        recent_score_list.set(ind,""+c1+","+st1+","+ro1+","+ass1);
                                    }
                                }
                            }
                        }

                        ArrayList<String> si_dismissal;
                        ArrayList<String> si_fi1;
                        ArrayList<String> si_fi2;
                        ArrayList<String> si_bo;
                        si_dismissal=new ArrayList<>();
                        si_fi1=new ArrayList<>();
                        si_fi2=new ArrayList<>();
                        si_bo=new ArrayList<>();

                        String bat_si_data=navAct.live_SI_battingArr_data.get(i);

                        if(!bat_si_data.equals("")) {
                            String[] si_split = bat_si_data.split("`");
                            if (si_split.length > 0) {
                                String sidis = si_split[6];
                                String si1 = si_split[7];
                                String si2 = si_split[8];
                                String sibo = si_split[9];
                                Collections.addAll(si_dismissal, sidis.split(","));
                                Collections.addAll(si_fi1, si1.split(","));
                                Collections.addAll(si_fi2, si2.split(","));
                                Collections.addAll(si_bo, sibo.split(","));
                                int c1=0,st1=0,ro1=0,ass1=0;
                                for (int j = 0; j < si_dismissal.size(); j++) {
                                    String curr_dis = si_dismissal.get(j);
                                    String curr_fi1 = si_fi1.get(j);
                                    String curr_fi2 = si_fi2.get(j);
                                    String curr_bo = si_bo.get(j);
                                    if ((curr_dis.equals("c") && curr_fi1.equals(pCareerAct.PlayerId)) ||
                                            (curr_dis.equals("c & b") && curr_bo.equals(pCareerAct.PlayerId))) {
                                        c += 1;
                                        c1 += 1;
                                    } else if (curr_dis.equals("st") && curr_fi1.equals(pCareerAct.PlayerId)) {
                                        st += 1;
                                        st1 += 1;
                                    } else if (curr_dis.equals("run out")) {
                                        if (curr_fi1.equals(pCareerAct.PlayerId)) {
                                            ro += 1;
                                            ro1 += 1;
                                        }
                                        if (curr_fi2.equals(pCareerAct.PlayerId)) {
                                            assro += 1;
                                            ass1 += 1;
                                        }
                                    }
                                }

                                // If the player's side fields second but that innings has not
                                // started, this block is skipped and the entry keeps "-".
                                int ind=recent_matchid_list.indexOf(match_id);
                                if(ind >-1){
                                    String vs_team=recent_vsteamname_list.get(ind);
                                    String vs_team2=navAct.live_arr_BatSecondTeam.get(i);
                                    if(vs_team.equals(vs_team2)){
                                        recent_score_list.set(ind,""+c1+","+st1+","+ro1+","+ass1);
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }

        // Labels and data are index-aligned pairs handed to GridAdapter, one grid cell per pair.
        ArrayList<String>labels=new ArrayList<>();
        ArrayList<String>data=new ArrayList<>();


        NavigationActivity navigationActivity=new NavigationActivity();
        // The "not purchased" state shows four stats and the upgrade button and hides the recent
        // table without building it. Any other state adds Assist Runouts and fills the recent
        // slots.
        if(navigationActivity.subscribtion_state.equals("not purchased")){
            labels.add("Matches");
            data.add(noOfMatches+"");
            labels.add("Catches");
            data.add(c+"");
            labels.add("Stumpings");
            data.add(st+"");
            labels.add("Runouts");
            data.add(ro+"");
            btn_goPro.setVisibility(View.VISIBLE);
            tbl_layout.setVisibility(View.GONE);
        }else{
            labels.add("Matches");
            data.add(noOfMatches+"");
            labels.add("Catches");
            data.add(c+"");
            labels.add("Stumpings");
            data.add(st+"");
            labels.add("Runouts");
            data.add(ro+"");
            labels.add("Assist Runouts");
            data.add(assro+"");
            btn_goPro.setVisibility(View.GONE);
            tbl_layout.setVisibility(View.VISIBLE);
            showRecentPerformance();

        }
        // The adapter is rebuilt on each call so the grid shows the counts just computed.
        GridAdapter gridAdapter=new GridAdapter(getContext(),labels,data);
        gridView.setAdapter(gridAdapter);


        // The no-match message depends only on whether any completed or live match exists at all,
        // not on the filters; matches that are all filtered out show zeros instead.
        if(navAct.completed_arr_MatchId.size() > 0 || navAct.live_arr_MatchId.size() > 0){
            tv_nomatch.setVisibility(View.GONE);

        }else{
            tv_nomatch.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Fills up to eight slots from the recent lists, newest entry first. It depends on
     * fillCareerData having built the lists just before.
     */
    public void showRecentPerformance(){
        // Everything is hidden first so that slots filled by a previous call with more entries
        // don't stay visible; with an empty list the card stays hidden.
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

        // j is the slot number and i walks back from the last entry, so slot 1 is the last match
        // appended. goToMatch depends on this exact order.
        int j=1;
        for(int i=(recent_vsteamname_list.size()-1);i>=0;i--) {
            String score="-";
            // A score of "-" is shown as is. Otherwise the four counts are split and summed, and
            // an all-zero "0,0,0,0" also falls back to "-".
            if(recent_score_list.get(i) != "-") {
                String[] splitSr = recent_score_list.get(i).split(",");
                int r = Integer.parseInt(splitSr[0]) + Integer.parseInt(splitSr[1]) + Integer.parseInt(splitSr[2]) + Integer.parseInt(splitSr[3]);
                if (r > 0) {
                    String ct = "";
                    String st = "";
                    String ro = "";
                    String ass = "";
                    // Only nonzero counts get a part, with the number in bold. "2,0,1,0" becomes
                    // "Ct : <b>2</b>" and "Ro : <b>1</b>" joined by spaces with empty strings for
                    // the missing parts.
                    if (Integer.parseInt(splitSr[0]) > 0) {
                        ct = "Ct : <b>" + splitSr[0] + "</b>";
                    }
                    if (Integer.parseInt(splitSr[1]) > 0) {
                        st = "St : <b>" + splitSr[1] + "</b>";
                    }
                    if (Integer.parseInt(splitSr[2]) > 0) {
                        ro = "Ro : <b>" + splitSr[2] + "</b>";
                    }
                    if (Integer.parseInt(splitSr[3]) > 0) {
                        ass = "AssRo : <b>" + splitSr[3] + "</b>";
                    }
                    score = ct + " " + st + " " + ro + " " + ass;
                }
            }
            // The first slot also reveals the card and its container, so the card appears only if
            // there is at least one entry.
            if (j == 1) {
                tv_batData_vs1.setText(Html.fromHtml(score));
                tv_batHeader_vs1.setText("v "+recent_vsteamname_list.get(i));
                LL_recent.setVisibility(View.VISIBLE);
                cardview_recent.setVisibility(View.VISIBLE);
                tv_batData_vs1.setVisibility(View.VISIBLE);
                tv_batHeader_vs1.setVisibility(View.VISIBLE);
            }else if (j == 2) {
                tv_batData_vs2.setText(Html.fromHtml(score));
                tv_batHeader_vs2.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs2.setVisibility(View.VISIBLE);
                tv_batHeader_vs2.setVisibility(View.VISIBLE);
            } else if (j == 3) {
                tv_batData_vs3.setText(Html.fromHtml(score));
                tv_batHeader_vs3.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs3.setVisibility(View.VISIBLE);
                tv_batHeader_vs3.setVisibility(View.VISIBLE);
            } else if (j == 4) {
                tv_batData_vs4.setText(Html.fromHtml(score));
                tv_batHeader_vs4.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs4.setVisibility(View.VISIBLE);
                tv_batHeader_vs4.setVisibility(View.VISIBLE);
            }else if (j == 5) {
                tv_batData_vs5.setText(Html.fromHtml(score));
                tv_batHeader_vs5.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs5.setVisibility(View.VISIBLE);
                tv_batHeader_vs5.setVisibility(View.VISIBLE);
                // The fifth slot starts the second table row, so that row is revealed only when
                // there are at least five entries.
                row_batHeader2.setVisibility(View.VISIBLE);
                row_batData2.setVisibility(View.VISIBLE);
            }else if (j == 6) {
                tv_batData_vs6.setText(Html.fromHtml(score));
                tv_batHeader_vs6.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs6.setVisibility(View.VISIBLE);
                tv_batHeader_vs6.setVisibility(View.VISIBLE);
            }else if (j == 7) {
                tv_batData_vs7.setText(Html.fromHtml(score));
                tv_batHeader_vs7.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs7.setVisibility(View.VISIBLE);
                tv_batHeader_vs7.setVisibility(View.VISIBLE);
            }else if(j == 8){
                tv_batData_vs8.setText(Html.fromHtml(score));
                tv_batHeader_vs8.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs8.setVisibility(View.VISIBLE);
                tv_batHeader_vs8.setVisibility(View.VISIBLE);
            }

            j++;
            // Stops after eight slots; older entries are not shown and cannot be opened.
            if(j > 8){
                break;
            }
        }

    }
    /**
     * Both the header and the data view of slot n call goToMatch(n), so either part of a slot
     * opens the same match.
     */
    public void recentMatchesClicked() {
        tv_batHeader_vs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMatch(1);
            }
        });
        tv_batData_vs1.setOnClickListener(new View.OnClickListener() {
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
        });
        tv_batData_vs2.setOnClickListener(new View.OnClickListener() {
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
        });
        tv_batData_vs3.setOnClickListener(new View.OnClickListener() {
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
        });
        tv_batData_vs4.setOnClickListener(new View.OnClickListener() {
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
        });
        tv_batData_vs5.setOnClickListener(new View.OnClickListener() {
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
        });
        tv_batData_vs6.setOnClickListener(new View.OnClickListener() {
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
        });
        tv_batData_vs7.setOnClickListener(new View.OnClickListener() {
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
        });
        tv_batData_vs8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMatch(8);
            }
        });

    }
    /**
     * Maps slot number mp back to a recent-list entry by walking in the same reverse order as
     * showRecentPerformance, which lands on index size minus mp. With 10 entries and mp 3 it opens
     * entry 7; if mp exceeds the list size, the loop ends and nothing opens.
     */
    public void goToMatch(int mp){
        int j = 1;
        // Created only to read grpid, which is passed as the groupid extra.
        GroupActivity gAct=new GroupActivity();
        for(int i=(recent_vsteamname_list.size()-1);i>=0;i--){
            if(j == mp){
                String matchid=recent_matchid_list.get(i);

                // Live entries open the internal or external live screen depending on whether the
                // type is exactly "Internal Match". Completed entries open
                // ViewCompletedMatchActivity. Each screen gets the same matchid, groupid and
                // callingFrom extras.
                if(recent_matchState_list.get(i).equals("LIVE")){
                    if(recent_matchType_list.get(i).equals("Internal Match")){
                        Intent intent = new Intent(getContext(), LiveMatch_InternalActivity.class);
                        intent.putExtra("matchid", matchid);
                        intent.putExtra("groupid", gAct.grpid);
                        intent.putExtra("callingFrom", "ViewMatches");
                        getContext().startActivity(intent);
                    }else{
                        Intent intent = new Intent(getContext(), LiveMatch_ExternalActivity.class);
                        intent.putExtra("matchid", matchid);
                        intent.putExtra("groupid", gAct.grpid);
                        intent.putExtra("callingFrom", "ViewMatches");
                        getContext().startActivity(intent);
                    }

                }else{
                    Intent intent = new Intent(getContext(), ViewCompletedMatchActivity.class);
                    intent.putExtra("matchid", matchid);
                    intent.putExtra("groupid", gAct.grpid);
                    intent.putExtra("callingFrom", "ViewMatches");
                    getContext().startActivity(intent);
                }
                // Only one match is opened per tap; the loop stops once the slot's entry is found.
                break;
            }
            j++;
        }
    }
}
