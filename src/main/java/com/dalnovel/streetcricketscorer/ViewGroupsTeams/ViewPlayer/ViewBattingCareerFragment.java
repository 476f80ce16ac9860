/*
 * Builds a player's batting career summary and a strip of up to eight recent innings from match
 * lists read through GroupActivity, filtered by the type, format and year choices read through
 * ViewPlayerCareerActivity. fillCareerData runs on every resume: it walks completed matches and
 * then live ones, counts the matches whose squads hold the player, and adds up the player's
 * innings from each match's batting records. It then fills the grid, and for subscribers it also
 * calls showRecentPerformance. The five recent lists are parallel and are read again at click time
 * by goToMatch, so their order ties each visible slot to a match.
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
 * Fragment whose layout holds a stats grid, a go-pro button and a two-row table of eight
 * opponent/score slots.
 */
public class ViewBattingCareerFragment extends Fragment {

    private GridView gridView;
    /**
     * Slot views come in pairs: header n shows the opponent and data n shows the score. Both views
     * of a pair open the same match.
     */
    TextView tv_nomatch,tv_recent_header,tv_batHeader_vs1,tv_batHeader_vs2,tv_batHeader_vs3,tv_batHeader_vs4,tv_batHeader_vs5,tv_batHeader_vs6,tv_batHeader_vs7,tv_batHeader_vs8;
    TextView tv_batData_vs1,tv_batData_vs2,tv_batData_vs3,tv_batData_vs4,tv_batData_vs5,tv_batData_vs6,tv_batData_vs7,tv_batData_vs8;
    LinearLayout btn_goPro;
    CardView cardview_recent;
    ImageView img_bat_ball;
    TableLayout tbl_layout;
    TableRow row_batHeader1,row_batData1,row_batHeader2,row_batData2;
    LinearLayout LL_recent;

    /**
     * These are plain fresh instances, made anew on each refresh. The filter spinners, the player
     * id and the match lists are all read through them, so those values must already be filled
     * when fillCareerData runs.
     */
    ViewPlayerCareerActivity pCareerAct;
    GroupActivity navAct;

    /**
     * Parallel lists rebuilt on each refresh. The same index in all five describes one match: its
     * id, "RESULT" or "LIVE", its type, the opposing team name and a score string ("-" until a
     * batting entry replaces it). Entries are appended, and the slots read them from the end
     * backwards.
     */
    ArrayList<String> recent_matchid_list,recent_matchState_list,recent_matchType_list,recent_vsteamname_list,recent_score_list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The career gridview layout is shared. The heading text and image set below make this
        // copy the batting version.
        View view=inflater.inflate(R.layout.fragment_career_gridview,container,false);

        gridView = (GridView) view.findViewById(R.id.datagrid);
        tv_nomatch = (TextView) view.findViewById(R.id.tv_noranking);
        cardview_recent= (CardView) view.findViewById(R.id.cardview_recent);
        LL_recent=(LinearLayout) view.findViewById(R.id.LL_recent);
        row_batHeader1 = (TableRow) view.findViewById(R.id.row_batHeader1);
        row_batData1 = (TableRow) view.findViewById(R.id.row_batData1);
        row_batHeader2 = (TableRow) view.findViewById(R.id.row_batHeader2);
        row_batData2 = (TableRow) view.findViewById(R.id.row_batData2);
        img_bat_ball = (ImageView) view.findViewById(R.id.img_bat_ball);
        tv_recent_header= (TextView) view.findViewById(R.id.tv_recent_header);
        btn_goPro = (LinearLayout)  view.findViewById(R.id.btn_goPro);
        tbl_layout =(TableLayout) view.findViewById(R.id.tbl_layout);
        //Individual views of 2DArray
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

        // The heading and icon are set in code because the layout is not batting-specific.
        tv_recent_header.setText("Recent  Batting  Performance");
        img_bat_ball.setImageResource(R.mipmap.bat);
        // Shown only to users without a purchase, as fillCareerData decides. It opens the pro
        // features screen.
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go_pro=new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(go_pro);
                // Runs after startActivity so the slide animation applies to this transition.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // The slot listeners are bound once, here. They look up the match only when clicked, so
        // they stay correct after each refresh rebuilds the recent lists.
        recentMatchesClicked();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        fillCareerData();
    }

    /**
     * Rebuilds all counters and recent lists from scratch and then renders them. Completed matches
     * are processed before live ones, so live entries sit at the end of the recent lists and take
     * the first display slots. A match counts toward Matches when the player is in a relevant
     * squad. Innings come only from batting records, so a player in a squad who never batted adds
     * a match but no innings.
     */
    public void fillCareerData(){
        navAct=new GroupActivity();
        pCareerAct=new ViewPlayerCareerActivity();

        // New lists on each call keep a repeated resume from piling up duplicate entries.
        recent_matchid_list=new ArrayList<>();
        recent_matchState_list=new ArrayList<>();
        recent_matchType_list=new ArrayList<>();
        recent_vsteamname_list=new ArrayList<>();
        recent_score_list=new ArrayList<>();

        // The filter values are compared as plain strings. "Overall" for type and format and "All"
        // for year mean no filtering.
        String matchType = pCareerAct.sp_matchType.getSelectedItem().toString();
        String year = pCareerAct.sp_year.getSelectedItem().toString();
        // The format defaults to "Overall" when that spinner has no selection, so a missing choice
        // does not throw.
        String matchFormat = "Overall";

        if(pCareerAct.sp_matchFormat.getSelectedItem()!=null){
            matchFormat = pCareerAct.sp_matchFormat.getSelectedItem().toString();
        }

        String matchId,mType,mFormat,batFirstId,batSecondId,mYear,outString;
        // Best score kept as text: the runs alone, or the runs followed by " *" for a not-out
        // innings. Starting at "0" lets the first innings of any score take over through the
        // comparison below.
        String best="0";
        // Running totals across every innings that passes the filters, in both completed and live
        // matches.
        int matches = 0, innings = 0, runs = 0, balls = 0, not_outs = 0, fours = 0, sixes = 0;
        int fifteens = 0, thirties = 0, fifties = 0, oneHundreds = 0, ducks = 0;

        // Two fixed decimals: 31.25 stays "31.25" and 125 becomes "125.00".
        DecimalFormat formater = new DecimalFormat("#.##");
        formater.setMaximumFractionDigits(2);
        formater.setMinimumFractionDigits(2);
        //Completed Matches
        for (int i = 0; i < navAct.completed_arr_MatchId.size(); i++) {

            // Column lists for the first innings. They are recreated for each match so that no
            // values carry over from the previous one.
            ArrayList<String> batterArr = new ArrayList<String>();
            ArrayList<String> runsArr = new ArrayList<String>();
            ArrayList<String> ballsArr = new ArrayList<String>();
            ArrayList<String> foursArr = new ArrayList<String>();
            ArrayList<String> sixesArr = new ArrayList<String>();
            ArrayList<String> outsArr = new ArrayList<String>();

            matchId=navAct.completed_arr_MatchId.get(i);
            mFormat=navAct.completed_arr_format.get(i);
            mType=navAct.completed_arr_mTypes.get(i);
            batFirstId=navAct.completed_arr_BatFirst.get(i);
            batSecondId=navAct.completed_arr_BatSecond.get(i);

            // The match year is the third dash-separated piece of the text before the first space
            // in the start date. The date text must have at least three such pieces, or the array
            // access throws.
            String[] datetime=navAct.completed_arr_MatchStartDate.get(i).split(" ");
            String stdate=datetime[0];
            String[] dm=stdate.split("-");
            mYear=dm[2];

            // All three filters must pass before a match adds anything, whether to Matches, the
            // recent lists or the batting totals.
            if(matchType.equals("Overall") || matchType.equals(mType)) {
                if (matchFormat.equals("Overall") || matchFormat.equals(mFormat)) {
                    if(year.equals("All") || year.equals(mYear)){
                        // In an external match only one side is a group team. The side marked
                        // "External Team" is skipped, and only the other side's squad is searched.
                        // If neither side carries that marker, the match adds no Matches entry.
                        if(mType.equals("External Match")){
                            ArrayList<String> tempSquad = new ArrayList<String>();
                            // The external side batted first, so the group side is the
                            // second-innings squad and the opponent is the first-innings team
                            // name.
                            if(batFirstId.equals("External Team")){//1
                                Collections.addAll(tempSquad, navAct.completed_arr_SI_Squad.get(i).split(","));
                                int index = tempSquad.indexOf(pCareerAct.PlayerId);
                                if (index > -1) {//2
                                    matches++;
                                    recent_matchid_list.add(matchId);
                                    recent_matchState_list.add("RESULT");
                                    recent_matchType_list.add(mType);
                                    recent_vsteamname_list.add(navAct.completed_arr_FI_tmname.get(i));
                                    recent_score_list.add("-");
                                }//2
                            }else if(batSecondId.equals("External Team")){//1
                                Collections.addAll(tempSquad, navAct.completed_arr_FI_Squad.get(i).split(","));
                                int index = tempSquad.indexOf(pCareerAct.PlayerId);
                                if (index > -1) {//2
                                    matches++;
                                    recent_matchid_list.add(matchId);
                                    recent_matchState_list.add("RESULT");
                                    recent_matchType_list.add(mType);
                                    recent_vsteamname_list.add(navAct.completed_arr_SI_tmname.get(i));
                                    recent_score_list.add("-");
                                }//2
                            }//1
                        }else{
                            // In an internal match the player may be on either side. The
                            // first-innings squad is tried first, and the second-innings squad
                            // only if that fails. The opponent is always the other innings' team.
                            ArrayList<String> tempSquad = new ArrayList<String>();
                            Collections.addAll(tempSquad, navAct.completed_arr_FI_Squad.get(i).split(","));
                            int index = tempSquad.indexOf(pCareerAct.PlayerId);
                            if (index > -1) {//2
                                matches++;
                                recent_matchid_list.add(matchId);
                                recent_matchState_list.add("RESULT");
                                recent_matchType_list.add(mType);
                                recent_vsteamname_list.add(navAct.completed_arr_SI_tmname.get(i));
                                recent_score_list.add("-");
                            }else{//2
                                tempSquad.clear();
                                Collections.addAll(tempSquad, navAct.completed_arr_SI_Squad.get(i).split(","));
                                int index2 = tempSquad.indexOf(pCareerAct.PlayerId);
                                if (index2 > -1) {//3
                                    matches++;
                                    recent_matchid_list.add(matchId);
                                    recent_matchState_list.add("RESULT");
                                    recent_matchType_list.add(mType);
                                    recent_vsteamname_list.add(navAct.completed_arr_FI_tmname.get(i));
                                    recent_score_list.add("-");
                                }//3
                            }//2
                        }//1
                        // Batting records are backtick-separated sections, each a comma list in
                        // batting order. The sections read are 0 for player ids, 1 for runs, 2 for
                        // balls, 4 for fours, 5 for sixes and 6 for how out. Section 3 is not used
                        // here. The same index in each section is one batter.
                        String[] splitFistData = navAct.completed_arr_FI_BattingData.get(i).split("`");
                        if (splitFistData.length > 0) {//1
                            Collections.addAll(batterArr, splitFistData[0].split(","));
                            Collections.addAll(runsArr, splitFistData[1].split(","));
                            Collections.addAll(ballsArr, splitFistData[2].split(","));
                            Collections.addAll(foursArr, splitFistData[4].split(","));
                            Collections.addAll(sixesArr, splitFistData[5].split(","));
                            Collections.addAll(outsArr, splitFistData[6].split(","));

                            // The player's position in the id section selects their entry in every
                            // other section. The lists are searched for an exact string match
                            // against the player id.
                            int index = batterArr.indexOf(pCareerAct.PlayerId);
                            if (index > -1) {//2
                                String outStatus = outsArr.get(index);
                                // Each batting entry found is one innings. A not-out innings still
                                // counts as an innings but is taken away from the dismissals when
                                // the average is worked out.
                                innings++;
                                if(outStatus.equals("not out")){
                                    not_outs++;
                                }
                                // Counts are parsed with Integer.parseInt, so any non-numeric
                                // entry in a section throws.
                                fours = fours + Integer.parseInt(foursArr.get(index));
                                sixes = sixes + Integer.parseInt(sixesArr.get(index));
                                int playerRuns = Integer.parseInt(runsArr.get(index));
                                int playerBalls = Integer.parseInt(ballsArr.get(index));

                                runs = runs + playerRuns;
                                balls = balls + playerBalls;
                                // A duck is zero runs while out. For example, 0 not out adds to
                                // innings but not to the 0s count.
                                if(playerRuns==0 && !outStatus.equals("not out")){
                                    ducks++;
                                }
                                // Milestone bands do not overlap, so each innings lands in at most
                                // one. For example, 47 counts as a 30 only, 100 counts as a 100
                                // only, and 14 counts in none.
                                if(playerRuns>=15 && playerRuns<30){
                                    fifteens++;
                                }else if(playerRuns>=30 && playerRuns<50){
                                    thirties++;
                                }else if(playerRuns>=50 && playerRuns<100){
                                    fifties++;
                                }else if(playerRuns>=100){
                                    oneHundreds++;
                                }

                                // Splitting on the space separates the runs from the star. The
                                // length is 1 when the stored best was an out innings.
                                String[] bestArr = best.split(" ");
                                int existBestInt = Integer.parseInt(bestArr[0]);
                                // A higher score always replaces the best. An equal score only
                                // upgrades an out best to a not-out one. For example, with a best
                                // of "45", a new 45 not out gives "45 *". With "45 *", a new 45
                                // out leaves it as it is. A new 60 out gives "60".
                                if(playerRuns>=existBestInt){//3
                                    if(playerRuns==existBestInt){
                                        if(bestArr.length==1 && outStatus.equals("not out")){
                                            best = playerRuns + " *";
                                        }
                                    }else{
                                        if(outStatus.equals("not out")){
                                            best = playerRuns + " *";
                                        }else{
                                            best = playerRuns + "";
                                        }
                                    }
                                }//3
                                // Recent score text: 32 off 20 balls becomes "32 (20)", or "32
                                // *(20)" if not out. showRecentPerformance splits this text on
                                // "(".
                                outString = playerRuns + " ("+playerBalls+")";
                                if(outStatus.equals("not out")){
                                    outString = playerRuns + " *("+playerBalls+")";
                                }
                                // The score is attached to the first recent entry with this match
                                // id. That entry exists only if the squad check above added one.
                                // If the player batted without being found in the squad, the
                                // innings still adds to the totals, but no slot shows it.
                                int matchIndex=recent_matchid_list.indexOf(matchId);
                                if(matchIndex>-1){//3
                                    // The player batted first here, so the opponent is set to the
                                    // second-innings team, replacing the name chosen during the
                                    // squad check.
                                    recent_vsteamname_list.set(matchIndex, navAct.completed_arr_SI_tmname.get(i));
                                    recent_score_list.set(matchIndex, outString);
                                }//3
                            }//2
                        }//1
                        // Column lists for the second innings, kept apart from the first innings'
                        // lists so each innings is looked up on its own.
                        ArrayList<String> batterArr2 = new ArrayList<String>();
                        ArrayList<String> runsArr2 = new ArrayList<String>();
                        ArrayList<String> ballsArr2 = new ArrayList<String>();
                        ArrayList<String> foursArr2 = new ArrayList<String>();
                        ArrayList<String> sixesArr2 = new ArrayList<String>();
                        ArrayList<String> outsArr2 = new ArrayList<String>();

                        String[] splitSecondData = navAct.completed_arr_SI_BattingData.get(i).split("`");
                        // An empty second-innings record is skipped, since a match may have no
                        // second innings data. Splitting "" would give one empty section and fail
                        // at the later section reads.
                        if (!navAct.completed_arr_SI_BattingData.get(i).equals("") && splitSecondData.length > 0) {//1
                            Collections.addAll(batterArr2, splitSecondData[0].split(","));
                            Collections.addAll(runsArr2, splitSecondData[1].split(","));
                            Collections.addAll(ballsArr2, splitSecondData[2].split(","));
                            Collections.addAll(foursArr2, splitSecondData[4].split(","));
                            Collections.addAll(sixesArr2, splitSecondData[5].split(","));
                            Collections.addAll(outsArr2, splitSecondData[6].split(","));

                            // The same accumulation as for the first innings. An appearance in
                            // both innings counts as two innings, and the second score text
                            // overwrites the first in the recent entry.
                            int index = batterArr2.indexOf(pCareerAct.PlayerId);
                            if (index > -1) {//2
                                innings++;
                                String outStatus=outsArr2.get(index);
                                if(outStatus.equals("not out")){
                                    not_outs++;
                                }
                                fours = fours + Integer.parseInt(foursArr2.get(index));
                                sixes = sixes + Integer.parseInt(sixesArr2.get(index));
                                int playerRuns = Integer.parseInt(runsArr2.get(index));
                                int playerBalls = Integer.parseInt(ballsArr2.get(index));

                                runs = runs + playerRuns;
                                balls = balls + playerBalls;
                                if(playerRuns==0 && !outStatus.equals("not out")){
                                    ducks++;
                                }
                                if(playerRuns>=15 && playerRuns<30){
                                    fifteens++;
                                }else if(playerRuns>=30 && playerRuns<50){
                                    thirties++;
                                }else if(playerRuns>=50 && playerRuns<100){
                                    fifties++;
                                }else if(playerRuns>=100){
                                    oneHundreds++;
                                }
                                String[] bestArr = best.split(" ");
                                int existBestInt = Integer.parseInt(bestArr[0]);
                                if(playerRuns>=existBestInt){//3
                                    if(playerRuns==existBestInt){
                                        if(bestArr.length==1 && outStatus.equals("not out")){
                                            best = playerRuns + " *";
                                        }
                                    }else{
                                        if(outStatus.equals("not out")){
                                            best = playerRuns + " *";
                                        }else{
                                            best = playerRuns + "";
                                        }
                                    }
                                }//3

                                outString = playerRuns + " ("+playerBalls+")";
                                if(outStatus.equals("not out")){
                                    outString = playerRuns + " *("+playerBalls+")";
                                }
                                int matchIndex=recent_matchid_list.indexOf(matchId);
                                if(matchIndex>-1){//3
                                    // The player batted second here, so the opponent recorded is
                                    // the first-innings team.
                                    recent_vsteamname_list.set(matchIndex, navAct.completed_arr_FI_tmname.get(i));
                                    recent_score_list.set(matchIndex, outString);
                                }//3
                            }//2
                        }//1
                    }
                }
            }
        }

        //Live Matches
        for (int i = 0; i < navAct.live_arr_MatchId.size(); i++) {

            // Live matches follow the same filtering and accumulation as completed ones, but read
            // the live lists and tag recent entries "LIVE". Their team names come from the
            // batting-first and batting-second name lists.
            ArrayList<String> batterArr = new ArrayList<String>();
            ArrayList<String> runsArr = new ArrayList<String>();
            ArrayList<String> ballsArr = new ArrayList<String>();
            ArrayList<String> foursArr = new ArrayList<String>();
            ArrayList<String> sixesArr = new ArrayList<String>();
            ArrayList<String> outsArr = new ArrayList<String>();

            matchId=navAct.live_arr_MatchId.get(i);
            mFormat=navAct.live_arr_format.get(i);
            mType=navAct.live_arr_matchTypes.get(i);
            batFirstId=navAct.live_arr_BatFirstId.get(i);
            batSecondId=navAct.live_arr_BatSecondId.get(i);

            // The year is taken the same way as for completed matches, from the third dash piece
            // of the start date.
            String[] datetime=navAct.live_arr_MatchStartDate.get(i).split(" ");
            String stdate=datetime[0];
            String[] dm=stdate.split("-");
            mYear=dm[2];

            if(matchType.equals("Overall") || matchType.equals(mType)) {
                if (matchFormat.equals("Overall") || matchFormat.equals(mFormat)) {
                    if(year.equals("All") || year.equals(mYear)){
                        if(mType.equals("External Match")){
                            ArrayList<String> tempSquad = new ArrayList<String>();
                            if(batFirstId.equals("External Team")){//1
                                Collections.addAll(tempSquad, navAct.live_arr_SI_squad.get(i).split(","));
                                int index = tempSquad.indexOf(pCareerAct.PlayerId);
                                if (index > -1) {//2
                                    matches++;
                                    recent_matchid_list.add(matchId);
                                    // The "LIVE" tag later sends a click to a live scoring screen
                                    // instead of the completed-match view.
                                    recent_matchState_list.add("LIVE");
                                    recent_matchType_list.add(mType);
                                    recent_vsteamname_list.add(navAct.live_arr_BatFirstTeam.get(i));
                                    recent_score_list.add("-");
                                }//2
                            }else if(batSecondId.equals("External Team")){//1
                                Collections.addAll(tempSquad, navAct.live_arr_FI_squad.get(i).split(","));
                                int index = tempSquad.indexOf(pCareerAct.PlayerId);
                                if (index > -1) {//2
                                    matches++;
                                    recent_matchid_list.add(matchId);
                                    recent_matchState_list.add("LIVE");
                                    recent_matchType_list.add(mType);
                                    recent_vsteamname_list.add(navAct.live_arr_BatSecondTeam.get(i));
                                    recent_score_list.add("-");
                                }//2
                            }//1
                        }else{
                            ArrayList<String> tempSquad = new ArrayList<String>();
                            Collections.addAll(tempSquad, navAct.live_arr_FI_squad.get(i).split(","));
                            int index = tempSquad.indexOf(pCareerAct.PlayerId);
                            if (index > -1) {//2
                                matches++;
                                recent_matchid_list.add(matchId);
                                recent_matchState_list.add("LIVE");
                                recent_matchType_list.add(mType);
                                recent_vsteamname_list.add(navAct.live_arr_BatSecondTeam.get(i));
                                recent_score_list.add("-");
                            }else{//2
                                tempSquad.clear();
                                Collections.addAll(tempSquad, navAct.live_arr_SI_squad.get(i).split(","));
                                int index2 = tempSquad.indexOf(pCareerAct.PlayerId);
                                if (index2 > -1) {//3
                                    matches++;
                                    recent_matchid_list.add(matchId);
                                    recent_matchState_list.add("LIVE");
                                    recent_matchType_list.add(mType);
                                    recent_vsteamname_list.add(navAct.live_arr_BatFirstTeam.get(i));
                                    recent_score_list.add("-");
                                }//3
                            }//2
                        }//1
                        // A live match may not have batting data yet. Empty records are skipped so
                        // a match in progress still counts toward Matches and shows "-" in its
                        // slot.
                        if(!navAct.live_FI_battingArr_data.get(i).equals("")) {
                            String[] splitFistData = navAct.live_FI_battingArr_data.get(i).split("`");
                            if (splitFistData.length > 0) {//1
                                Collections.addAll(batterArr, splitFistData[0].split(","));
                                Collections.addAll(runsArr, splitFistData[1].split(","));
                                Collections.addAll(ballsArr, splitFistData[2].split(","));
                                Collections.addAll(foursArr, splitFistData[4].split(","));
                                Collections.addAll(sixesArr, splitFistData[5].split(","));
                                Collections.addAll(outsArr, splitFistData[6].split(","));

                                int index = batterArr.indexOf(pCareerAct.PlayerId);
                                if (index > -1) {//2
                                    String outStatus=outsArr.get(index);
                                    innings++;
                                    if(outStatus.equals("not out")){
                                        not_outs++;
                                    }
                                    fours = fours + Integer.parseInt(foursArr.get(index));
                                    sixes = sixes + Integer.parseInt(sixesArr.get(index));
                                    int playerRuns = Integer.parseInt(runsArr.get(index));
                                    int playerBalls = Integer.parseInt(ballsArr.get(index));

                                    runs = runs + playerRuns;
                                    balls = balls + playerBalls;
                                    if(playerRuns==0 && !outStatus.equals("not out")){
                                        ducks++;
                                    }
                                    if(playerRuns>=15 && playerRuns<30){
                                        fifteens++;
                                    }else if(playerRuns>=30 && playerRuns<50){
                                        thirties++;
                                    }else if(playerRuns>=50 && playerRuns<100){
                                        fifties++;
                                    }else if(playerRuns>=100){
                                        oneHundreds++;
                                    }
                                    String[] bestArr = best.split(" ");
                                    int existBestInt = Integer.parseInt(bestArr[0]);
                                    if(playerRuns>=existBestInt){//3
                                        if(playerRuns==existBestInt){
                                            if(bestArr.length==1 && outStatus.equals("not out")){
                                                best = playerRuns + " *";
                                            }
                                        }else{
                                            if(outStatus.equals("not out")){
                                                best = playerRuns + " *";
                                            }else{
                                                best = playerRuns + "";
                                            }
                                        }
                                    }//3
                                    outString = playerRuns + " ("+playerBalls+")";
                                    if(outStatus.equals("not out")){
                                        outString = playerRuns + " *("+playerBalls+")";
                                    }
                                    int matchIndex=recent_matchid_list.indexOf(matchId);
                                    if(matchIndex>-1){//3
                                        // When the player batted first in a live match, the
                                        // opponent is the team batting second.
                                        recent_vsteamname_list.set(matchIndex, navAct.live_arr_BatSecondTeam.get(i));
                                        recent_score_list.set(matchIndex, outString);
                                    }//3
                                }//2
                            }//1
                        }
                        ArrayList<String> batterArr2 = new ArrayList<String>();
                        ArrayList<String> runsArr2 = new ArrayList<String>();
                        ArrayList<String> ballsArr2 = new ArrayList<String>();
                        ArrayList<String> foursArr2 = new ArrayList<String>();
                        ArrayList<String> sixesArr2 = new ArrayList<String>();
                        ArrayList<String> outsArr2 = new ArrayList<String>();

                        // The second innings of a live match may not have started, so an empty
                        // record is skipped.
                        if(!navAct.live_SI_battingArr_data.get(i).equals("")){
                            String[] splitSecondData = navAct.live_SI_battingArr_data.get(i).split("`");
                            if (splitSecondData.length > 0) {//1
                                Collections.addAll(batterArr2, splitSecondData[0].split(","));
                                Collections.addAll(runsArr2, splitSecondData[1].split(","));
                                Collections.addAll(ballsArr2, splitSecondData[2].split(","));
                                Collections.addAll(foursArr2, splitSecondData[4].split(","));
                                Collections.addAll(sixesArr2, splitSecondData[5].split(","));
                                Collections.addAll(outsArr2, splitSecondData[6].split(","));

                                int index = batterArr2.indexOf(pCareerAct.PlayerId);
                                if (index > -1) {//2
                                    innings++;
                                    String outStatus = outsArr2.get(index);
                                    if (outStatus.equals("not out")) {
                                        not_outs++;
                                    }
                                    fours = fours + Integer.parseInt(foursArr2.get(index));
                                    sixes = sixes + Integer.parseInt(sixesArr2.get(index));
                                    int playerRuns = Integer.parseInt(runsArr2.get(index));
                                    int playerBalls = Integer.parseInt(ballsArr2.get(index));
                                    runs = runs + playerRuns;
                                    balls = balls + playerBalls;
                                    if (playerRuns == 0 && !outStatus.equals("not out")) {
                                        ducks++;
                                    }
                                    if (playerRuns >= 15 && playerRuns < 30) {
                                        fifteens++;
                                    } else if (playerRuns >= 30 && playerRuns < 50) {
                                        thirties++;
                                    } else if (playerRuns >= 50 && playerRuns < 100) {
                                        fifties++;
                                    } else if (playerRuns >= 100) {
                                        oneHundreds++;
                                    }

                                    String[] bestArr = best.split(" ");
                                    int existBestInt = Integer.parseInt(bestArr[0]);
                                    if (playerRuns >= existBestInt) {//3
                                        if (playerRuns == existBestInt) {
                                            if (bestArr.length == 1 && outStatus.equals("not out")) {
                                                best = playerRuns + " *";
                                            }
                                        } else {
                                            if (outStatus.equals("not out")) {
                                                best = playerRuns + " *";
                                            } else {
                                                best = playerRuns + "";
                                            }
                                        }
                                    }//3

                                    outString = playerRuns + " (" + playerBalls + ")";
                                    if (outStatus.equals("not out")) {
                                        outString = playerRuns + " *(" + playerBalls + ")";
                                    }
                                    int matchIndex = recent_matchid_list.indexOf(matchId);
                                    if (matchIndex > -1) {//3
                                        // When the player batted second in a live match, the
                                        // opponent is the team batting first.
                                        recent_vsteamname_list.set(matchIndex, navAct.live_arr_BatFirstTeam.get(i));
                                        recent_score_list.set(matchIndex, outString);
                                    }//3
                                }//2
                            }//1
                        }
                    }
                }
            }
        }


        // The empty message depends on whether any matches were loaded at all, not on whether this
        // player or these filters matched any.
        if(navAct.completed_arr_MatchId.size() > 0 || navAct.live_arr_MatchId.size() > 0) {
            tv_nomatch.setVisibility(View.GONE);
        }else{
            tv_nomatch.setVisibility(View.VISIBLE);
        }


        // Parallel label and value lists for the grid. The order of the adds is the order of the
        // cells.
        ArrayList<String> text_arr=new ArrayList<String>();
        ArrayList<String> value_arr=new ArrayList<String>();

        // A fresh NavigationActivity is read only for subscribtion_state. The exact text "not
        // purchased" selects the limited view, and any other value gives the full stats.
        NavigationActivity navi=new NavigationActivity();
        if(navi.subscribtion_state.equals("not purchased")){
            // The limited view shows only innings, runs, balls and best. showRecentPerformance is
            // not called in this branch, so the recent strip is not refilled.
            text_arr.add("Inning");  value_arr.add(""+innings);
            text_arr.add("Runs");  value_arr.add(""+runs);
            text_arr.add("Balls");  value_arr.add(""+balls);
            text_arr.add("Best");  value_arr.add(best);

            // The recent table is hidden and the upgrade button shown in its place.
            tbl_layout.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);

        }else{
            text_arr.add("Matches");  value_arr.add(""+matches);
            text_arr.add("Inning");  value_arr.add(""+innings);
            text_arr.add("Runs");  value_arr.add(""+runs);
            text_arr.add("Balls");  value_arr.add(""+balls);
            text_arr.add("Not Out");  value_arr.add(""+not_outs);
            text_arr.add("Best");  value_arr.add(best);
            float average, strike;
            // Dismissals are innings minus not-outs. For example, 250 runs over 10 innings with 2
            // not-outs gives 250 / 8 = 31.25. With no dismissals the average is shown as "-"
            // instead of dividing by zero.
            int out = innings-not_outs;
            if(out>0){
                average =(float) runs / out;
                text_arr.add("Avg");  value_arr.add(""+formater.format(average));
            }else{
                text_arr.add("Avg");  value_arr.add("-");
            }
            if(balls>0){
                // The strike rate is runs per hundred balls. For example, 250 runs off 200 balls
                // gives 125.00. With zero balls it is 0.00 rather than a division by zero.
                strike =(float) (runs*100) / balls;
            }else{
                strike=0;
            }
            text_arr.add("SR");  value_arr.add(""+formater.format(strike));
            text_arr.add("Fours");  value_arr.add(""+fours);
            text_arr.add("Sixes");  value_arr.add(""+sixes);
            // The "0s" label shows ducks, which count only out innings.
            text_arr.add("0s");  value_arr.add(""+ducks);
            text_arr.add("15s");  value_arr.add(""+fifteens);
            text_arr.add("30s");  value_arr.add(""+thirties);
            text_arr.add("50s");  value_arr.add(""+fifties);
            text_arr.add("100s");  value_arr.add(""+oneHundreds);

            // The recent strip is refilled from the lists just built, before the table is made
            // visible.
            showRecentPerformance();
            tbl_layout.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }

        // A new adapter on each refresh replaces the grid's previous contents completely.
        GridAdapter adapter = new GridAdapter(getContext(), text_arr, value_arr);
        gridView.setAdapter(adapter);
    }

    /**
     * Hides every slot and both recent containers first, then fills slots from the end of the
     * recent lists backwards: the last-added match goes in slot 1. Slot 1 also reveals the card
     * and its container, and slot 5 reveals the second header and data rows. With no recent
     * entries everything stays hidden.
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

        // The opponent list's size stands for all five lists, which always grow together in
        // fillCareerData.
        int size=recent_vsteamname_list.size();
        int count = 1;
        // Walking backwards matches the order goToMatch uses. For example, with 5 entries, slot 1
        // is index 4 and slot 2 is index 3.
        for (int i = size - 1; i >= 0; i--) {
            String scoreData=recent_score_list.get(i);
            String text="-";
            // A score such as "32 *(20)" splits on "(" into "32 *" and "20)". It is rebuilt as
            // "<b>32 *</b> (20)" so that only the runs are bold. Entries still at "-" are shown as
            // is, because they have no bracket to split on.
            if(!scoreData.equals("-")){
                String[] scoreSplit=recent_score_list.get(i).split("\\(");
                text="<b>"+scoreSplit[0]+"</b> ("+scoreSplit[1];
            }
            // The first filled slot is the one that makes the card and its container visible. If
            // no entry reaches this point, the card stays hidden.
            if(count==1){
                tv_batData_vs1.setText(Html.fromHtml(text));
                tv_batHeader_vs1.setText("v "+recent_vsteamname_list.get(i));
                LL_recent.setVisibility(View.VISIBLE);
                cardview_recent.setVisibility(View.VISIBLE);
                tv_batData_vs1.setVisibility(View.VISIBLE);
                tv_batHeader_vs1.setVisibility(View.VISIBLE);
            }else if(count==2){
                tv_batData_vs2.setText(Html.fromHtml(text));
                tv_batHeader_vs2.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs2.setVisibility(View.VISIBLE);
                tv_batHeader_vs2.setVisibility(View.VISIBLE);
            }else if(count==3){
                tv_batData_vs3.setText(Html.fromHtml(text));
                tv_batHeader_vs3.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs3.setVisibility(View.VISIBLE);
                tv_batHeader_vs3.setVisibility(View.VISIBLE);
            }else if(count==4){
                tv_batData_vs4.setText(Html.fromHtml(text));
                tv_batHeader_vs4.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs4.setVisibility(View.VISIBLE);
                tv_batHeader_vs4.setVisibility(View.VISIBLE);
            }else if(count==5){
                tv_batData_vs5.setText(Html.fromHtml(text));
                tv_batHeader_vs5.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs5.setVisibility(View.VISIBLE);
                tv_batHeader_vs5.setVisibility(View.VISIBLE);
                // Slot 5 is the first slot on the second table row, so both rows of that half
                // become visible from this point on.
                row_batHeader2.setVisibility(View.VISIBLE);
                row_batData2.setVisibility(View.VISIBLE);
            }else if(count==6){
                tv_batData_vs6.setText(Html.fromHtml(text));
                tv_batHeader_vs6.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs6.setVisibility(View.VISIBLE);
                tv_batHeader_vs6.setVisibility(View.VISIBLE);
            }else if(count==7){
                tv_batData_vs7.setText(Html.fromHtml(text));
                tv_batHeader_vs7.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs7.setVisibility(View.VISIBLE);
                tv_batHeader_vs7.setVisibility(View.VISIBLE);
            }else if(count==8){
                tv_batData_vs8.setText(Html.fromHtml(text));
                tv_batHeader_vs8.setText("v "+recent_vsteamname_list.get(i));
                tv_batData_vs8.setVisibility(View.VISIBLE);
                tv_batHeader_vs8.setVisibility(View.VISIBLE);
            }
            count++;
            // No more than eight slots exist, so the loop stops once they are filled, even if more
            // matches were collected.
            if(count>8){
                break;
            }
        }
    }

    /**
     * Binds both views of each slot to its slot number. The number, not a match id, is captured,
     * so each click finds the match in the recent lists as they stand at that moment.
     */
    public void recentMatchesClicked(){
        tv_batHeader_vs1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                goToMatch(1);
            }
        });
        tv_batData_vs1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                goToMatch(1);
            }
        });
        tv_batHeader_vs2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                goToMatch(2);
            }
        });
        tv_batData_vs2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                goToMatch(2);
            }
        });
        tv_batHeader_vs3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                goToMatch(3);
            }
        });
        tv_batData_vs3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                goToMatch(3);
            }
        });
        tv_batHeader_vs4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                goToMatch(4);
            }
        });
        tv_batData_vs4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                goToMatch(4);
            }
        });

        tv_batHeader_vs5.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                goToMatch(5);
            }
        });
        tv_batData_vs5.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                goToMatch(5);
            }
        });
        tv_batHeader_vs6.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                goToMatch(6);
            }
        });
        tv_batData_vs6.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                goToMatch(6);
            }
        });
        tv_batHeader_vs7.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                goToMatch(7);
            }
        });
        tv_batData_vs7.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                goToMatch(7);
            }
        });
        tv_batHeader_vs8.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                goToMatch(8);
            }
        });
        tv_batData_vs8.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                goToMatch(8);
            }
        });
    }

    /**
     * Takes a slot number from 1 to 8 and finds the matching recent entry by walking the lists
     * from the end, the same order showRecentPerformance fills them. For example, with 6 entries,
     * slot 3 is index 3. If the slot number is larger than the list size, the loop ends without
     * opening anything.
     */
    public void goToMatch(int count){
        new GroupActivity();
        int size=recent_vsteamname_list.size();
        int currentCount = 1;
        for (int i = size - 1; i >= 0; i--) {
            // The counter steps forward until it reaches the clicked slot, so the entry used is
            // the one drawn in that slot.
            if(currentCount!=count){
                currentCount++;
            }else {
                String matchId=recent_matchid_list.get(i);
                String mType=recent_matchType_list.get(i);
                String mState=recent_matchState_list.get(i);

                // Only entries tagged "LIVE" open a live screen. Everything else, which is
                // "RESULT" in practice, opens the completed-match view.
                if (mState.equals("LIVE")) {
                    // Only the exact type "Internal Match" opens the internal live screen. Any
                    // other live type, external matches included, opens the external one.
                    if(mType.equals("Internal Match")){
                        Intent intent = new Intent(getContext(), LiveMatch_InternalActivity.class);
                        intent.putExtra("matchid", matchId);
                        // The group id comes from a static field of GroupActivity, not from the
                        // navAct instance. Each of the three screens receives the same extras
                        // keys.
                        intent.putExtra("groupid", GroupActivity.grpid);
                        intent.putExtra("callingFrom", "ViewMatches");
                        getContext().startActivity(intent);
                    }else{
                        Intent intent = new Intent(getContext(), LiveMatch_ExternalActivity.class);
                        intent.putExtra("matchid", matchId);//This is liveMatch Id
                        intent.putExtra("groupid", GroupActivity.grpid);
                        intent.putExtra("callingFrom", "ViewMatches");
                        getContext().startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getContext(), ViewCompletedMatchActivity.class);
                    intent.putExtra("matchid", matchId);
                    intent.putExtra("groupid", GroupActivity.grpid);
                    intent.putExtra("callingFrom", "ViewMatches");
                    getContext().startActivity(intent);
                }
                // Stops after the single matching entry so only one screen is started per click.
                break;
            }
        }
    }
}
