package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;
import android.app.ProgressDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static android.text.TextUtils.join;

/**
 * Builds the stored record of a finished limited-overs match from the static match state held in
 * LimitedInternalActivity, then writes it under CompletedMatches.
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner{

    public static  LimitedInternalActivity LIA = new LimitedInternalActivity();



    int totalMatches = 0;
    ProgressDialog progressDialog;
    Button btn_saveInng;
    String new_matchid;

    /**
     * Writes the whole match, both innings, player stats, an optional tie record and a match
     * number, in one update. It then deletes the live match, sends a group notification and opens
     * the new record. Before this is called, progressDialog and btn_saveInng must be set, and the
     * LimitedInternalActivity state must be filled in.
     */
    public void save_close_Match() {
        progressDialog.show();
        // The button is disabled so a second tap cannot push a second record. Nothing in this
        // method enables it again.
        btn_saveInng.setEnabled(false);

        // push().getKey() only generates a unique key on the client and writes nothing. Every path
        // below shares this key, so the whole record lands under one node.
        new_matchid = LimitedInternalActivity.mGroupsDatabase.child("CompletedMatches").push().getKey();
        // Every key is a path relative to mGroupsDatabase, and all of them go into one
        // updateChildren call. Firebase applies a multi-path update as a single write, so the
        // stored match record is never left half-filled.
        Map childUpdate = new HashMap();
        childUpdate.put("/CompletedMatches/" + new_matchid + "/Bat_first",LimitedInternalActivity.BatFirst);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/Bat_second",LimitedInternalActivity.BatSecond);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/Ground",LimitedInternalActivity.Ground);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/MatchFormat",LimitedInternalActivity.MatchFormat);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/MatchStartDate",LimitedInternalActivity.MatchStartDate);
        // The end time is taken at the moment of saving, not from the match state.
        String curDateIs = GroupActivity.getCurrentDatetime();
        childUpdate.put("/CompletedMatches/" + new_matchid + "/MatchEndDate",curDateIs);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/MatchType",LimitedInternalActivity.MatchType);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/Overs",LimitedInternalActivity.TotalOvers);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/BallsPerOver",LimitedInternalActivity.BallsPerOver);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/Toss_Win",LimitedInternalActivity.TossWinTeam);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/electedTo",LimitedInternalActivity.toss_optTo);
        // Records the inning that was in progress when the match was closed.
        childUpdate.put("/CompletedMatches/" + new_matchid + "/inning",LimitedInternalActivity.currentInning);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/Winner",LimitedInternalActivity.Winner);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/Win_Margin",LimitedInternalActivity.WinMargin);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/Series","Not now");
        childUpdate.put("/CompletedMatches/" + new_matchid + "/scorer",LimitedInternalActivity.scorer);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/POM","-");



        String BATTEAM_name= "";
        String BATTEAM_captain= "";
        String BATTEAM_keeper= "";
        String BATTEAM_squad= "";

        String BOWLTEAM_name= "";
        String BOWLTEAM_captain= "";
        String BOWLTEAM_keeper= "";
        String BOWLTEAM_squad= "";

        // Any BatFirst value other than "Team A" is treated as Team B batting first. The 1st
        // innings always takes the batting-first team's name, captain, keeper and squad, and the
        // 2nd innings takes the other team's.
        if(LimitedInternalActivity.BatFirst.equals("Team A")){
            BATTEAM_name = LimitedInternalActivity.Team_A_name;
            BATTEAM_captain = LimitedInternalActivity.Team_A_Captain;
            BATTEAM_keeper = LimitedInternalActivity.Team_A_keeper;
            BATTEAM_squad = join(",",LimitedInternalActivity.arrList_TeamA_squad);

            BOWLTEAM_name = LimitedInternalActivity.Team_B_name;
            BOWLTEAM_captain = LimitedInternalActivity.Team_B_Captain;
            BOWLTEAM_keeper = LimitedInternalActivity.Team_B_keeper;
            BOWLTEAM_squad = join(",",LimitedInternalActivity.arrList_TeamB_squad);
        }
        else {
            BATTEAM_name = LimitedInternalActivity.Team_B_name;
            BATTEAM_captain = LimitedInternalActivity.Team_B_Captain;
            BATTEAM_keeper = LimitedInternalActivity.Team_B_keeper;
            BATTEAM_squad = join(",",LimitedInternalActivity.arrList_TeamB_squad);

            BOWLTEAM_name = LimitedInternalActivity.Team_A_name;
            BOWLTEAM_captain = LimitedInternalActivity.Team_A_Captain;
            BOWLTEAM_keeper = LimitedInternalActivity.Team_A_keeper;
            BOWLTEAM_squad = join(",",LimitedInternalActivity.arrList_TeamA_squad);
        }
        // The 1st innings block reads only FI_ fields. The 2nd innings block below reads the cur
        // and unprefixed fields that hold the innings in progress when the match is closed.
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/Teamname",BATTEAM_name);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/Captain",BATTEAM_captain);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/Keeper",BATTEAM_keeper);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/Squad",BATTEAM_squad);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/Score",LimitedInternalActivity.FI_TeamScore);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/Wickets",LimitedInternalActivity.FI_Wickets);
        // Overs are written as "completed.balls", for example 3 completed and 4 balls gives "3.4".
        // When the current over's ball count equals BallsPerOver, the balls part is written as "0"
        // rather than as that count. With 6 balls per over, 5 completed and 6 balls gives "5.0".
        String overCompleted = LimitedInternalActivity.FI_OversCompleted+"."+LimitedInternalActivity.FI_CurrentOverBalls;
        if(LimitedInternalActivity.FI_CurrentOverBalls == LimitedInternalActivity.BallsPerOver){overCompleted = LimitedInternalActivity.FI_OversCompleted+".0";}
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/OversCompleted",overCompleted);
        // Extras are stored as five comma-separated numbers in the order bye, leg bye, wide, no
        // ball, penalty. For example "1,0,3,2,0" means 1 bye, 3 wides and 2 no balls.
        String extras = LimitedInternalActivity.FI_Bye_total+","+LimitedInternalActivity.FI_LegBye_total+","+LimitedInternalActivity.FI_Wide_total+","+LimitedInternalActivity.FI_NoBall_total+","+ LimitedInternalActivity.FI_Penalty_total;
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/Extras",extras);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/LastOverRuns",LimitedInternalActivity.FI_thisOverRuns);

        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/Teamname",BOWLTEAM_name);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/Captain",BOWLTEAM_captain);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/Keeper",BOWLTEAM_keeper);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/Squad",BOWLTEAM_squad);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/Score",LimitedInternalActivity.curScore);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/Wickets",LimitedInternalActivity.curWickets);
        String overCompleted2 = LimitedInternalActivity.curOversCompleted+"."+LimitedInternalActivity.curOverBalls;
        if(LimitedInternalActivity.curOverBalls == LimitedInternalActivity.BallsPerOver){overCompleted2 = LimitedInternalActivity.curOversCompleted+".0";}
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/OversCompleted",overCompleted2);
        String extras2 = LimitedInternalActivity.Bye_total+","+LimitedInternalActivity.LegBye_total+","+LimitedInternalActivity.Wide_total+","+LimitedInternalActivity.NoBall_total+","+LimitedInternalActivity.Penalty_total;
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/Extras",extras2);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/LastOverRuns",LimitedInternalActivity.thisOverRuns);

        //===============saving commentary of batting first team ======================
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/Commentry_data",LimitedInternalActivity.FI_Commentry_data);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/Commentry_stats",LimitedInternalActivity.FI_Commentry_stats);

        //===============saving commentary of batting second team ======================
        String comData = TextUtils.join(",", LimitedInternalActivity.comBalls_arrList)+"`"+
                TextUtils.join(",", LimitedInternalActivity.comBowler_arrList)+"`"+
                TextUtils.join(",", LimitedInternalActivity.comStriker_arrList)+"`"+
                TextUtils.join(",", LimitedInternalActivity.comRuns_circle_arrList)+"`"+
                TextUtils.join("|", LimitedInternalActivity.comRuns_arrList)+"`"+
                TextUtils.join(",", LimitedInternalActivity.comBallType_arrList)+"`"+
                TextUtils.join(",", LimitedInternalActivity.comOutBatsmen_arrList);
        // Each stats entry becomes its own backtick-separated field, so an entry must not itself
        // contain a backtick.
        String comStats = TextUtils.join("`", LimitedInternalActivity.comStatsComm_arrList);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/Commentry_data",comData);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/Commentry_stats",comStats);



        //=================Player Stats of Batting first team ===========================

        //Batting
        ArrayList<String> fi_battingPID_arrList = new ArrayList<>();
        ArrayList<String> fi_batsmenRuns_arrList = new ArrayList<>();
        ArrayList<String> fi_batsmenBallsF_arrList = new ArrayList<>();
        ArrayList<String> fi_batsmenSR_arrList = new ArrayList<>();
        ArrayList<String> fi_batsmen4s_arrList = new ArrayList<>();
        ArrayList<String> fi_batsmen6s_arrList = new ArrayList<>();
        ArrayList<String> fi_batsmenOut_details_arrList = new ArrayList<>();
        ArrayList<String> fi_batsmenOut_Fielder_arrList = new ArrayList<>();
        ArrayList<String> fi_batsmenOut_Fielder2_arrList = new ArrayList<>();
        ArrayList<String> fi_batsmenOut_Bowler_arrList = new ArrayList<>();
        ArrayList<String> fi_wickets_arrList = new ArrayList<>();
        ArrayList<String> fi_falls_score_arrList = new ArrayList<>();
        ArrayList<String> fi_falls_overs_arrList = new ArrayList<>();


        // Rows with an empty batting PID are skipped, and a PID seen before is dropped, so the
        // first row for each batter wins. Every FI_ batting list is read at the same index i, so
        // each must be at least as long as FI_BattingPID_arrList, or get(i) throws
        // IndexOutOfBoundsException. Copying all fields from one index keeps the output lists
        // aligned row by row.
        for(int i=0;i<LimitedInternalActivity.FI_BattingPID_arrList.size();i++){
              if(!LimitedInternalActivity.FI_BattingPID_arrList.get(i).equals("")){
                    if(fi_battingPID_arrList.indexOf(LimitedInternalActivity.FI_BattingPID_arrList.get(i))== -1){
                        fi_battingPID_arrList.add(LimitedInternalActivity.FI_BattingPID_arrList.get(i));
                        fi_batsmenRuns_arrList.add(LimitedInternalActivity.FI_BatsmenRuns_arrList.get(i));
                        fi_batsmenBallsF_arrList.add(LimitedInternalActivity.FI_BatsmenBallsF_arrList.get(i));
                        fi_batsmenSR_arrList.add(LimitedInternalActivity.FI_BatsmenSR_arrList.get(i));
                        fi_batsmen4s_arrList.add(LimitedInternalActivity.FI_Batsmen4s_arrList.get(i));
                        fi_batsmen6s_arrList.add(LimitedInternalActivity.FI_Batsmen6s_arrList.get(i));
                        fi_batsmenOut_details_arrList.add(LimitedInternalActivity.FI_BatsmenOutDetails_arrList.get(i));
                        fi_batsmenOut_Fielder_arrList.add(LimitedInternalActivity.FI_BatsmenOut_byFielder_arrList.get(i));
                        fi_batsmenOut_Fielder2_arrList.add(LimitedInternalActivity.FI_BatsmenOut_byFielder2_arrList.get(i));
                        fi_batsmenOut_Bowler_arrList.add(LimitedInternalActivity.FI_BatsmenOut_byBowler_arrList.get(i));
                        fi_wickets_arrList.add(LimitedInternalActivity.FI_WicketNo_arrList.get(i));
                        fi_falls_score_arrList.add(LimitedInternalActivity.FI_FallAtScore_arrList.get(i));
                        fi_falls_overs_arrList.add(LimitedInternalActivity.FI_FallAtOver_arrList.get(i));
                    }
              }
        }
        // Thirteen fields, in a fixed order, separated by backticks, and each field is a
        // comma-joined list. Readers split by position, so the order must not change. An entry
        // that holds a comma or a backtick would shift every later field. With PIDs [p1, p2] and
        // runs [12, 30], the record starts "p1,p2`12,30`".
        String battingArr_data = join(",",fi_battingPID_arrList) + "`"+
                join(",",fi_batsmenRuns_arrList) + "`" +
                join(",",fi_batsmenBallsF_arrList) + "`" +
                join(",",fi_batsmenSR_arrList) + "`" +
                join(",",fi_batsmen4s_arrList) + "`" +
                join(",",fi_batsmen6s_arrList) + "`" +
                join(",",fi_batsmenOut_details_arrList) + "`" +
                join(",",fi_batsmenOut_Fielder_arrList) + "`" +
                join(",",fi_batsmenOut_Fielder2_arrList) + "`" +
                join(",",fi_batsmenOut_Bowler_arrList) + "`" +
                join(",",fi_wickets_arrList)+ "`" +
                join(",",fi_falls_score_arrList)+ "`" +
                join(",",fi_falls_overs_arrList);

        //pshipArr
        ArrayList<String> fi_Pship_part1_arrList = new ArrayList<>();
        ArrayList<String> fi_Pship_part2_arrList = new ArrayList<>();
        ArrayList<String> fi_Pship_runs_arrList = new ArrayList<>();
        ArrayList<String> fi_Pship_balls_arrList = new ArrayList<>();
        ArrayList<String> fi_Pship_OutDetails_arrList = new ArrayList<>();
        ArrayList<String> fi_Pship_part1_runs_arrList = new ArrayList<>();
        ArrayList<String> fi_Pship_part2_runs_arrList = new ArrayList<>();
        ArrayList<String> fi_Pship_part1_balls_arrList = new ArrayList<>();
        ArrayList<String> fi_Pship_part2_balls_arrList = new ArrayList<>();

        ArrayList<String> tempCheckArr = new ArrayList<>();
        // A partnership is identified by the ordered pair "partner1_partner2", so "A_B" and "B_A"
        // count as different pairs. The key is built before the empty check, but only an empty
        // partner1 causes a skip. The first row for each pair is kept, and all nine source lists
        // are read at index i.
        for(int i=0;i<LimitedInternalActivity.FI_PshipPartners1_arrList.size();i++){
            String c1 = LimitedInternalActivity.FI_PshipPartners1_arrList.get(i)+"_"+LimitedInternalActivity.FI_PshipPartners2_arrList.get(i);
            if(!LimitedInternalActivity.FI_PshipPartners1_arrList.get(i).equals("")){
                if(tempCheckArr.indexOf(c1) == -1){
                    fi_Pship_part1_arrList.add(LimitedInternalActivity.FI_PshipPartners1_arrList.get(i));
                            fi_Pship_part2_arrList.add(LimitedInternalActivity.FI_PshipPartners2_arrList.get(i));
                            fi_Pship_runs_arrList.add(LimitedInternalActivity.FI_PartnershipRuns_arrList.get(i));
                            fi_Pship_balls_arrList.add(LimitedInternalActivity.FI_PartnershipBalls_arrList.get(i));
                            fi_Pship_OutDetails_arrList.add(LimitedInternalActivity.FI_PartnershipOutDetails_arrList.get(i));
                            fi_Pship_part1_runs_arrList.add(LimitedInternalActivity.FI_PshipPartners1_runs_arrList.get(i));
                            fi_Pship_part2_runs_arrList.add(LimitedInternalActivity.FI_PshipPartners2_runs_arrList.get(i));
                            fi_Pship_part1_balls_arrList.add(LimitedInternalActivity.FI_PshipPartners1_balls_arrList.get(i));
                            fi_Pship_part2_balls_arrList.add(LimitedInternalActivity.FI_PshipPartners2_balls_arrList.get(i));
                            tempCheckArr.add(c1);
                }
            }
        }
        String pshipArr_data =  join(",",fi_Pship_part1_arrList) + "`"+
                join(",",fi_Pship_part2_arrList) + "`" +
                join(",",fi_Pship_runs_arrList) + "`" +
                join(",",fi_Pship_balls_arrList) + "`" +
                join(",",fi_Pship_OutDetails_arrList) + "`" +
                join(",",fi_Pship_part1_runs_arrList) + "`" +
                join(",",fi_Pship_part2_runs_arrList) + "`" +
                join(",",fi_Pship_part1_balls_arrList) + "`" +
                join(",",fi_Pship_part2_balls_arrList);
        //bowlingArr
        ArrayList<String> fi_bowlingPID_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_overs_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_maiden_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_runs_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_wickets_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_economy_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_dotBalls_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_4s_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_6s_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_wides_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_noBalls_arrList = new ArrayList<>();

        // Bowling works the same way: empty PIDs are skipped and the first row for each bowler is
        // kept. All eleven FI_ bowling lists must be at least as long as the PID list.
        for(int i=0;i<LimitedInternalActivity.FI_BowlingPID_arrList.size();i++){
            if(!LimitedInternalActivity.FI_BowlingPID_arrList.get(i).equals("")){
                if(fi_bowlingPID_arrList.indexOf(LimitedInternalActivity.FI_BowlingPID_arrList.get(i))== -1) {
                    fi_bowlingPID_arrList.add(LimitedInternalActivity.FI_BowlingPID_arrList.get(i));
                    fi_bowler_overs_arrList.add(LimitedInternalActivity.FI_BowlerOvers_arrList.get(i));
                    fi_bowler_maiden_arrList.add(LimitedInternalActivity.FI_BowlerMaiden_arrList.get(i));
                    fi_bowler_runs_arrList.add(LimitedInternalActivity.FI_BowlerRuns_arrList.get(i));
                    fi_bowler_wickets_arrList.add(LimitedInternalActivity.FI_BowlerWickets_arrList.get(i));
                    fi_bowler_economy_arrList.add(LimitedInternalActivity.FI_BowlerEconomy_arrList.get(i));
                    fi_bowler_dotBalls_arrList.add(LimitedInternalActivity.FI_BowlerDot_arrList.get(i));
                    fi_bowler_4s_arrList.add(LimitedInternalActivity.FI_Bowler4s_arrList.get(i));
                    fi_bowler_6s_arrList.add(LimitedInternalActivity.FI_Bowler6s_arrList.get(i));
                    fi_bowler_wides_arrList.add(LimitedInternalActivity.FI_BowlerExtrasWide_arrList.get(i));
                    fi_bowler_noBalls_arrList.add(LimitedInternalActivity.FI_BowlerExtrasNoBall_arrList.get(i));
                }
            }
        }

        // Eleven backtick-separated fields, starting with the bowler PIDs, in this fixed order.
        String bowlingArr_data = join(",",fi_bowlingPID_arrList) + "`"+
                join(",",fi_bowler_overs_arrList) + "`" +
                join(",",fi_bowler_maiden_arrList) + "`" +
                join(",",fi_bowler_runs_arrList) + "`" +
                join(",",fi_bowler_wickets_arrList) + "`" +
                join(",",fi_bowler_economy_arrList) + "`" +
                join(",",fi_bowler_dotBalls_arrList) + "`" +
                join(",",fi_bowler_4s_arrList) + "`" +
                join(",",fi_bowler_6s_arrList) + "`" +
                join(",",fi_bowler_wides_arrList) + "`" +
                join(",",fi_bowler_noBalls_arrList);

        //fastest30s50s100sArr
        ArrayList<String> fi_fastest30s50s100s_arrList = new ArrayList<>();
        // Keeps each distinct, non-empty entry once, in first-seen order, as one comma-joined
        // field.
        for(int i=0;i<LimitedInternalActivity.FI_FastestArray_arrList.size();i++){
            if(!LimitedInternalActivity.FI_FastestArray_arrList.get(i).equals("")){
                if(fi_fastest30s50s100s_arrList.indexOf(LimitedInternalActivity.FI_FastestArray_arrList.get(i))== -1){
                    fi_fastest30s50s100s_arrList.add(LimitedInternalActivity.FI_FastestArray_arrList.get(i));
                }
            }
        }
        String fastest30s50s100sArr_data = join(",",fi_fastest30s50s100s_arrList);

        //hattrickArr
        ArrayList<String> fi_hattrick_arrList = new ArrayList<>();
        // The same distinct, non-empty, first-seen rule applies to hat-tricks.
        for(int i=0;i<LimitedInternalActivity.FI_Hattrick_arrList.size();i++){
            if(!LimitedInternalActivity.FI_Hattrick_arrList.get(i).equals("")){
                if(fi_hattrick_arrList.indexOf(LimitedInternalActivity.FI_Hattrick_arrList.get(i))== -1){
                    fi_hattrick_arrList.add(LimitedInternalActivity.FI_Hattrick_arrList.get(i));
                }
            }
        }
        String hattrickArr_data = join(",",fi_hattrick_arrList);

        //end of player stats FI
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/battingArr_data",battingArr_data);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/pshipArr_data",pshipArr_data);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/bowlingArr_data",bowlingArr_data);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/fastest30s50s100sArr_data",fastest30s50s100sArr_data);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/hattrickArr_data",hattrickArr_data);


        //=================Player Stats of Batting second team ===========================

        //battingArr
        ArrayList<String> battingPID_arrList = new ArrayList<>();
        ArrayList<String> batsmenRuns_arrList = new ArrayList<>();
        ArrayList<String>  batsmenBallsF_arrList = new ArrayList<>();
        ArrayList<String> batsmenSR_arrList = new ArrayList<>();
        ArrayList<String> batsmen4s_arrList = new ArrayList<>();
        ArrayList<String> batsmen6s_arrList = new ArrayList<>();
        ArrayList<String> batsmenOut_details_arrList = new ArrayList<>();
        ArrayList<String> batsmenOut_Fielder_arrList = new ArrayList<>();
        ArrayList<String> batsmenOut_Fielder2_arrList = new ArrayList<>();
        ArrayList<String> batsmenOut_Bowler_arrList = new ArrayList<>();
        ArrayList<String> wickets_arrList = new ArrayList<>();
        ArrayList<String> falls_score_arrList = new ArrayList<>();
        ArrayList<String> falls_overs_arrList = new ArrayList<>();


        // This is the same dedup rule as the 1st innings batting loop, applied to the unprefixed
        // lists, which must be as long as BattingPID_arrList.
        for(int i=0;i<LimitedInternalActivity.BattingPID_arrList.size();i++){
            if(!LimitedInternalActivity.BattingPID_arrList.get(i).equals("")){
                if(battingPID_arrList.indexOf(LimitedInternalActivity.BattingPID_arrList.get(i))== -1){
                    battingPID_arrList.add(LimitedInternalActivity.BattingPID_arrList.get(i));
                    batsmenRuns_arrList.add(LimitedInternalActivity.BatsmenRuns_arrList.get(i));
                    batsmenBallsF_arrList.add( LimitedInternalActivity.BatsmenBallsF_arrList.get(i));
                    batsmenSR_arrList.add(LimitedInternalActivity.BatsmenSR_arrList.get(i));
                    batsmen4s_arrList.add(LimitedInternalActivity.Batsmen4s_arrList.get(i));
                    batsmen6s_arrList.add(LimitedInternalActivity.Batsmen6s_arrList.get(i));
                    batsmenOut_details_arrList.add(LimitedInternalActivity.BatsmenOutDetails_arrList.get(i));
                    batsmenOut_Fielder_arrList.add(LimitedInternalActivity.BatsmenOut_byFielder_arrList.get(i));
                    batsmenOut_Fielder2_arrList.add(LimitedInternalActivity.BatsmenOut_byFielder2_arrList.get(i));
                    batsmenOut_Bowler_arrList.add(LimitedInternalActivity.BatsmenOut_byBowler_arrList.get(i));
                    wickets_arrList.add(LimitedInternalActivity.WicketNo_arrList.get(i));
                    falls_score_arrList.add(LimitedInternalActivity.FallAtScore_arrList.get(i));
                    falls_overs_arrList.add(LimitedInternalActivity.FallAtOver_arrList.get(i));
                }
            }
        }
        String battingArr_data2 =  join(",",battingPID_arrList) + "`"+
                join(",",batsmenRuns_arrList) + "`" +
                join(",",batsmenBallsF_arrList ) + "`" +
                join(",",batsmenSR_arrList) + "`" +
                join(",",batsmen4s_arrList ) + "`" +
                join(",",batsmen6s_arrList ) + "`" +
                join(",",batsmenOut_details_arrList ) + "`" +
                join(",",batsmenOut_Fielder_arrList ) + "`" +
                join(",",batsmenOut_Fielder2_arrList) + "`" +
                join(",",batsmenOut_Bowler_arrList) + "`" +
                join(",",wickets_arrList)+ "`" +
                join(",",falls_score_arrList)+ "`" +
                join(",",falls_overs_arrList);

        //pshipArr
        ArrayList<String> Pship_part1_arrList = new ArrayList<>();
        ArrayList<String> Pship_part2_arrList = new ArrayList<>();
        ArrayList<String> Pship_runs_arrList = new ArrayList<>();
        ArrayList<String> Pship_balls_arrList = new ArrayList<>();
        ArrayList<String> Pship_OutDetails_arrList = new ArrayList<>();
        ArrayList<String> Pship_part1_runs_arrList = new ArrayList<>();
        ArrayList<String> Pship_part2_runs_arrList = new ArrayList<>();
        ArrayList<String> Pship_part1_balls_arrList = new ArrayList<>();
        ArrayList<String> Pship_part2_balls_arrList = new ArrayList<>();
        ArrayList<String> tempCheckingArr = new ArrayList<>();
        // Same ordered-pair rule as the 1st innings partnerships, with its own seen-pairs list.
        for(int i=0;i<LimitedInternalActivity.PshipPartners1_arrList.size();i++){
            String c2 = LimitedInternalActivity.PshipPartners1_arrList.get(i)+"_"+LimitedInternalActivity.PshipPartners2_arrList.get(i);
            if(!LimitedInternalActivity.PshipPartners1_arrList.get(i).equals("")){
                if(tempCheckingArr.indexOf(c2) == -1){
                    Pship_part1_arrList.add(LimitedInternalActivity.PshipPartners1_arrList.get(i) );
                            Pship_part2_arrList.add(LimitedInternalActivity.PshipPartners2_arrList.get(i));
                            Pship_runs_arrList.add(LimitedInternalActivity.PartnershipRuns_arrList.get(i));
                            Pship_balls_arrList.add(LimitedInternalActivity.PartnershipBalls_arrList.get(i));
                            Pship_OutDetails_arrList.add(LimitedInternalActivity.PartnershipOutDetails_arrList.get(i));
                            Pship_part1_runs_arrList.add(LimitedInternalActivity.PshipPartners1_runs_arrList.get(i));
                            Pship_part2_runs_arrList.add(LimitedInternalActivity.PshipPartners2_runs_arrList.get(i));
                            Pship_part1_balls_arrList.add(LimitedInternalActivity.PshipPartners1_balls_arrList.get(i));
                            Pship_part2_balls_arrList.add(LimitedInternalActivity.PshipPartners2_balls_arrList.get(i));
                    tempCheckingArr.add(c2);
                }
            }
        }
        String pshipArr_data2 =  join(",",Pship_part1_arrList) + "`"+
                join(",",Pship_part2_arrList) + "`" +
                join(",",Pship_runs_arrList) + "`" +
                join(",",Pship_balls_arrList) + "`" +
                join(",",Pship_OutDetails_arrList) + "`" +
                join(",",Pship_part1_runs_arrList) + "`" +
                join(",",Pship_part2_runs_arrList) + "`" +
                join(",",Pship_part1_balls_arrList) + "`" +
                join(",",Pship_part2_balls_arrList);
        //bowlingArr
        ArrayList<String> bowlingPID_arrList = new ArrayList<>();
        ArrayList<String> bowler_overs_arrList = new ArrayList<>();
        ArrayList<String> bowler_maiden_arrList = new ArrayList<>();
        ArrayList<String> bowler_runs_arrList = new ArrayList<>();
        ArrayList<String> bowler_wickets_arrList = new ArrayList<>();
        ArrayList<String> bowler_economy_arrList = new ArrayList<>();
        ArrayList<String> bowler_dotBalls_arrList = new ArrayList<>();
        ArrayList<String> bowler_4s_arrList = new ArrayList<>();
        ArrayList<String> bowler_6s_arrList = new ArrayList<>();
        ArrayList<String> bowler_wides_arrList = new ArrayList<>();
        ArrayList<String> bowler_noBalls_arrList = new ArrayList<>();

        // Same first-row-per-bowler rule, applied to the unprefixed bowling lists.
        for(int i=0;i<LimitedInternalActivity.BowlingPID_arrList.size();i++){
              if(!LimitedInternalActivity.BowlingPID_arrList.get(i).equals("")){
                  if(bowlingPID_arrList.indexOf(LimitedInternalActivity.BowlingPID_arrList.get(i))== -1){
                      bowlingPID_arrList.add( LimitedInternalActivity.BowlingPID_arrList.get(i));
                      bowler_overs_arrList.add( LimitedInternalActivity.BowlerOvers_arrList.get(i));
                      bowler_maiden_arrList.add( LimitedInternalActivity.BowlerMaiden_arrList.get(i));
                      bowler_runs_arrList.add(  LimitedInternalActivity.BowlerRuns_arrList.get(i));
                      bowler_wickets_arrList.add( LimitedInternalActivity.BowlerWickets_arrList.get(i));
                      bowler_economy_arrList.add( LimitedInternalActivity.BowlerEconomy_arrList.get(i));
                      bowler_dotBalls_arrList.add( LimitedInternalActivity.BowlerDot_arrList.get(i));
                      bowler_4s_arrList.add( LimitedInternalActivity.Bowler4s_arrList.get(i));
                      bowler_6s_arrList.add(LimitedInternalActivity.Bowler6s_arrList.get(i));
                      bowler_wides_arrList.add( LimitedInternalActivity.BowlerExtrasWide_arrList.get(i));
                      bowler_noBalls_arrList.add(  LimitedInternalActivity.BowlerExtrasNoBall_arrList.get(i));
                  }
              }
        }

        String bowlingArr_data2 = join(",",bowlingPID_arrList) + "`"+
                join(",",bowler_overs_arrList) + "`" +
                join(",",bowler_maiden_arrList) + "`" +
                join(",",bowler_runs_arrList) + "`" +
                join(",",bowler_wickets_arrList) + "`" +
                join(",",bowler_economy_arrList) + "`" +
                join(",",bowler_dotBalls_arrList) + "`" +
                join(",",bowler_4s_arrList ) + "`" +
                join(",",bowler_6s_arrList )+ "`" +
                join(",",bowler_wides_arrList) + "`" +
                join(",",bowler_noBalls_arrList);

        //fastest30s50s100sArr
        ArrayList<String> fastest30s50s100s_arrList = new ArrayList<>();
        for(int i=0;i<LimitedInternalActivity.FastestArray_arrList.size();i++){
            if(!LimitedInternalActivity.FastestArray_arrList.get(i).equals("")){
                if(fastest30s50s100s_arrList.indexOf(LimitedInternalActivity.FastestArray_arrList.get(i))== -1){
                    fastest30s50s100s_arrList.add(LimitedInternalActivity.FastestArray_arrList.get(i));
                }
            }
        }
        String fastest30s50s100sArr_data2 = join(",",fastest30s50s100s_arrList);

        //hattrickArr
        ArrayList<String> hattrick_arrList = new ArrayList<>();
        for(int i=0;i<LimitedInternalActivity.Hattrick_arrList.size();i++){
            if(!LimitedInternalActivity.Hattrick_arrList.get(i).equals("")){
                if(hattrick_arrList.indexOf(LimitedInternalActivity.Hattrick_arrList.get(i))== -1){
                    hattrick_arrList.add(LimitedInternalActivity.Hattrick_arrList.get(i));
                }
            }
        }
        String hattrickArr_data2 = join(",",hattrick_arrList);

        //end of player stats 2nd

        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/battingArr_data",battingArr_data2);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/pshipArr_data",pshipArr_data2);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/bowlingArr_data",bowlingArr_data2);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/fastest30s50s100sArr_data",fastest30s50s100sArr_data2);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/hattrickArr_data",hattrickArr_data2);

        // A tie record is written only when TieState contains the text "Super Over". It has
        // fifteen backtick-separated fields: state, the two tie team ids, then the first side's
        // wickets, score and balls, then the second side's, then five comma-joined player lists.
        // The wickets come before the score here, unlike the main innings fields.
        if(LimitedInternalActivity.TieState.contains("Super Over")){
            //for super over storing in db
            String tieArr_data = LimitedInternalActivity.TieState+"`"+ LimitedInternalActivity.tieBatFirstId+"`"+LimitedInternalActivity.tieBatSecondId+"`"+
                    LimitedInternalActivity.FI_superOverWickets+"`"+LimitedInternalActivity.FI_superOverScore+"`"+LimitedInternalActivity.FI_superOverBalls+"`"+
                    LimitedInternalActivity.superOverWickets+"`"+LimitedInternalActivity.superOverScore+"`"+LimitedInternalActivity.superOverBalls+"`"+
                    join(",",LimitedInternalActivity.tieBattingPID_arrList)+"`"+join(",",LimitedInternalActivity.tieBattingIng_arrlist)+"`"+join(",",LimitedInternalActivity.tieBatsmenRuns_arrList)+"`"+
                    join(",",LimitedInternalActivity.tieBatsmenBalls_arrList)+"`"+join(",",LimitedInternalActivity.tieBatsmenOutDetails_arrList)+"`"+
                    join(",",LimitedInternalActivity.tieBowlingPID_arrList);

            // The tie record is stored only under the 2nd innings.
            childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/tieArr_data",tieArr_data);
        }

        // Setting match number
        String matchNumberPrefix = "";
        int min_overs=0,max_overs= 0;

        // Overs brackets: up to 10 is T10, 11 to 20 is T20, anything above is OD50. A match with 0
        // or fewer overs lands in the T10 bracket. A match above 50 overs still gets the OD50
        // prefix, but earlier matches above 50 overs are not counted, because the range stops at
        // 50.
        if(LimitedInternalActivity.TotalOvers<=10){
            min_overs =1;
            max_overs = 10;
            matchNumberPrefix = "T10 # ";
        }else if(LimitedInternalActivity.TotalOvers<=20){
            min_overs =11;
            max_overs = 20;
            matchNumberPrefix = "T20 # ";
        }
        else{
            min_overs=21;
            max_overs = 50;
            matchNumberPrefix = "OD50 # ";
        }
        // Reset here because the field keeps its value from any earlier call.
        totalMatches = 0;
        // This counts earlier completed matches that have the same MatchType and whose overs fall
        // in the current bracket. The new number is that count plus one, so three earlier
        // T20-range matches of this type give "T20 # 4". completed_arr_TotalOvers and
        // completed_arr_mTypes are read at the same index as completed_arr_MatchId. A stored overs
        // value that is not an integer makes parseInt throw NumberFormatException.
        for(int i=0;i<GroupActivity.completed_arr_MatchId.size();i++){
            int intOvers = Integer.parseInt(GroupActivity.completed_arr_TotalOvers.get(i));
            if(!GroupActivity.completed_arr_mTypes.get(i).equals(LimitedInternalActivity.MatchType)) continue;
            if(intOvers>= min_overs && intOvers<= max_overs){
                totalMatches++;
            }
        }
        // The match number is the prefix plus a count, for example "OD50 # 1" when no earlier
        // match is in range.
        String matchNumber = matchNumberPrefix + (totalMatches + 1);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/MatchNumber",matchNumber);

        //updating data in db
        LimitedInternalActivity.mGroupsDatabase.updateChildren(childUpdate);
        //removing live match
        LimitedInternalActivity.mGroupsDatabase.child("LiveMatches").child(LimitedInternalActivity.MatchId).removeValue();
        //Sending message to notify
        String notifyWinMsg = "";
        // A Winner of "-" means there is no winning team, so only WinMargin is sent.
        if(LimitedInternalActivity.Winner.equals("-")) notifyWinMsg=LimitedInternalActivity.WinMargin;
        else notifyWinMsg = LIA.getFormated_teamname(LimitedInternalActivity.Winner)+" "+LimitedInternalActivity.WinMargin;
        // Same overs formatting as the stored values, so the notification matches the record.
        String overs1st = LimitedInternalActivity.FI_OversCompleted+"."+LimitedInternalActivity.FI_CurrentOverBalls;
        if(LimitedInternalActivity.FI_CurrentOverBalls == LimitedInternalActivity.BallsPerOver){ overs1st = LimitedInternalActivity.FI_OversCompleted+".0";}
        String overs2nd = LimitedInternalActivity.curOversCompleted+"."+LimitedInternalActivity.curOverBalls;
        if(LimitedInternalActivity.curOverBalls == LimitedInternalActivity.BallsPerOver){ overs2nd = LimitedInternalActivity.curOversCompleted+".0";}
        String body = LimitedInternalActivity.MatchType+" : "+LIA.getFormated_teamname(LimitedInternalActivity.BatFirst)+" "+LimitedInternalActivity.FI_TeamScore+"/"+LimitedInternalActivity.FI_Wickets+" (" +overs1st+")"+
                " vs "+LIA.getFormated_teamname(LimitedInternalActivity.BatSecond)+" "+LimitedInternalActivity.curScore+"/"+LimitedInternalActivity.curWickets+" (" +overs2nd+")"
                +"\n\n"+notifyWinMsg;
        GroupActivity.sendNotification(GroupActivity.groupname,body,getActivity());
        // Navigation to the new match runs 2000 ms later on this thread's looper. The Runnable
        // reads the new_matchid field when it runs, not when it is scheduled. If this method runs
        // again within those two seconds, the later key is the one used.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goToCompletedMatches(new_matchid);
            }
        },2000);
    }


}
