package com.dalnovel.streetcricketscorer.Edit.Completed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DatabaseReference;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Editor for a completed match. The static lists hold one innings each, in parallel: index n of
 * every batting list is the same batsman. They must be loaded before any method here is called.
 */
public class EditCompletedMatchActivity extends AppCompatActivity {

    //First Innings players arraylists
    public static ArrayList<String> FI_BattingPID_arrList;
    public static ArrayList<String> FI_BatsmenRuns_arrList;
    public static ArrayList<String> FI_BatsmenBallsF_arrList;
    public static ArrayList<String> FI_Batsmen4s_arrList;
    public static ArrayList<String> FI_Batsmen6s_arrList;
    public static ArrayList<String> FI_BatsmenSR_arrList;
    public static ArrayList<String> FI_PshipPartners1_arrList;
    public static ArrayList<String> FI_PshipPartners2_arrList;
    public static ArrayList<String> FI_PartnershipRuns_arrList;
    public static ArrayList<String> FI_PartnershipBalls_arrList;
    public static ArrayList<String> FI_WicketNo_arrList;
    public static ArrayList<String> FI_FallAtOver_arrList;
    public static ArrayList<String> FI_FallAtScore_arrList;
    public static ArrayList<String> FI_BatsmenOutDetails_arrList;
    public static ArrayList<String> FI_BatsmenOut_byFielder_arrList;
    public static ArrayList<String> FI_BatsmenOut_byFielder2_arrList;
    public static ArrayList<String> FI_BatsmenOut_byBowler_arrList;
    public static ArrayList<String> FI_PartnershipOutDetails_arrList;
    public static ArrayList<String> FI_PshipPartners1_runs_arrList;
    public static ArrayList<String> FI_PshipPartners2_runs_arrList;
    public static ArrayList<String> FI_PshipPartners1_balls_arrList;
    public static ArrayList<String> FI_PshipPartners2_balls_arrList;
    //Second Innings players arraylists
    public static ArrayList<String> SI_BattingPID_arrList;
    public static ArrayList<String> SI_BatsmenRuns_arrList;
    public static ArrayList<String> SI_BatsmenBallsF_arrList;
    public static ArrayList<String> SI_Batsmen4s_arrList;
    public static ArrayList<String> SI_Batsmen6s_arrList;
    public static ArrayList<String> SI_BatsmenSR_arrList;
    public static ArrayList<String> SI_PshipPartners1_arrList;
    public static ArrayList<String> SI_PshipPartners2_arrList;
    public static ArrayList<String> SI_PartnershipRuns_arrList;
    public static ArrayList<String> SI_PartnershipBalls_arrList;
    public static ArrayList<String> SI_WicketNo_arrList;
    public static ArrayList<String> SI_FallAtOver_arrList;
    public static ArrayList<String> SI_FallAtScore_arrList;
    public static ArrayList<String> SI_BatsmenOutDetails_arrList;
    public static ArrayList<String> SI_BatsmenOut_byFielder_arrList;
    public static ArrayList<String> SI_BatsmenOut_byFielder2_arrList;
    public static ArrayList<String> SI_BatsmenOut_byBowler_arrList;
    public static ArrayList<String> SI_PartnershipOutDetails_arrList;
    public static ArrayList<String> SI_PshipPartners1_runs_arrList;
    public static ArrayList<String> SI_PshipPartners2_runs_arrList;
    public static ArrayList<String> SI_PshipPartners1_balls_arrList;
    public static ArrayList<String> SI_PshipPartners2_balls_arrList;

    public static String FI_Commentry_data, SI_Commentry_data;
    public static String FI_Commentry_stats, SI_Commentry_stats;

    public static String FI_fastest30s50s100s_data, SI_fastest30s50s100s_data;
    public static String FI_hattrick_data, SI_hattrick_data;

    public static DatabaseReference matchDatabase;

    /**
     * Formats the strike rate. It must be set before updateBatsmenDetails runs.
     */
    public static DecimalFormat df;

    /**
     * Overwrites one batsman's line in the given innings and saves it. innings "1st" selects the
     * first-innings lists, and any other value selects the second. Numbers come in as strings and
     * must parse as int. This always returns true.
     */
    public static boolean updateBatsmenDetails(int batsmenPos, String innings, String runsStr, String ballsStr, String fours, String sixes, String player, String fielder, String fielder2, String outDetails, Activity context){
        if(innings.equals("1st")){
            String currPlayer = FI_BattingPID_arrList.get(batsmenPos);
            // The batting lists are parallel, so batsmenPos must be a valid index in all of them.
            FI_BatsmenRuns_arrList.set(batsmenPos, runsStr);
            FI_BatsmenBallsF_arrList.set(batsmenPos, ballsStr);
            FI_Batsmen4s_arrList.set(batsmenPos, fours);
            FI_Batsmen6s_arrList.set(batsmenPos, sixes);
            // currPlayer was read above before this set overwrites the slot. The rename handling
            // below depends on that old id, so keep the read ahead of this line.
            FI_BattingPID_arrList.set(batsmenPos, player);
            FI_BatsmenOut_byFielder_arrList.set(batsmenPos, fielder);
            FI_BatsmenOut_byFielder2_arrList.set(batsmenPos, fielder2);
            FI_BatsmenOutDetails_arrList.set(batsmenPos, outDetails);
            // Strike rate is runs per 100 balls, e.g. 45 runs off 30 balls gives 4500 / 30 =
            // 150.0. The cast makes this a float division, so 0 balls gives Infinity or NaN rather
            // than throwing.
            float SR = (float)((Integer.parseInt(FI_BatsmenRuns_arrList.get(batsmenPos)) * 100)) / Integer.parseInt(FI_BatsmenBallsF_arrList.get(batsmenPos));
            FI_BatsmenSR_arrList.set(batsmenPos,df.format(SR)+"");
            Map<String, Object> data = new HashMap<>();
            // Thirteen backtick sections in a fixed order: ids, runs, balls, SR, 4s, 6s, out
            // details, fielder, fielder 2, bowler, wicket no, fall score, fall over. Anything that
            // reads this string depends on that order.
            String battingArr = TextUtils.join(",", FI_BattingPID_arrList)+"`"+TextUtils.join(",", FI_BatsmenRuns_arrList)+"`"+TextUtils.join(",", FI_BatsmenBallsF_arrList)+"`"+TextUtils.join(",", FI_BatsmenSR_arrList)+"`"+TextUtils.join(",", FI_Batsmen4s_arrList)+"`"+TextUtils.join(",", FI_Batsmen6s_arrList)+"`"+TextUtils.join(",", FI_BatsmenOutDetails_arrList)+"`"+TextUtils.join(",", FI_BatsmenOut_byFielder_arrList)+"`"+TextUtils.join(",", FI_BatsmenOut_byFielder2_arrList)+"`"+TextUtils.join(",", FI_BatsmenOut_byBowler_arrList)+"`"+TextUtils.join(",", FI_WicketNo_arrList)+"`"+TextUtils.join(",", FI_FallAtScore_arrList)+"`"+TextUtils.join(",", FI_FallAtOver_arrList);
            data.put("/InningsDetails/"+innings+"/battingArr_data", battingArr);

            // Partnerships, milestones and commentary are rewritten only when the player id
            // changes. An edit of figures alone saves just the batting string.
            if(!currPlayer.equals(player)){
                // Both partner lists are renamed. Partnership runs and balls stay as they were.
                for(int i=0; i<FI_PshipPartners1_arrList.size(); i++){
                    if(FI_PshipPartners1_arrList.get(i).equals(currPlayer)) FI_PshipPartners1_arrList.set(i,player);
                }
                for(int i=0; i<FI_PshipPartners2_arrList.size(); i++){
                    if(FI_PshipPartners2_arrList.get(i).equals(currPlayer)) FI_PshipPartners2_arrList.set(i,player);
                }
                String pshipArr = TextUtils.join(",", FI_PshipPartners1_arrList)+"`"+TextUtils.join(",", FI_PshipPartners2_arrList)+"`"+TextUtils.join(",", FI_PartnershipRuns_arrList)+"`"+TextUtils.join(",", FI_PartnershipBalls_arrList)+"`"+TextUtils.join(",", FI_PartnershipOutDetails_arrList)+"`"+TextUtils.join(",", FI_PshipPartners1_runs_arrList)+"`"+TextUtils.join(",", FI_PshipPartners2_runs_arrList)+"`"+TextUtils.join(",", FI_PshipPartners1_balls_arrList)+"`"+TextUtils.join(",", FI_PshipPartners2_balls_arrList);

                ArrayList<String> battingHAT = new ArrayList<>();
                Collections.addAll(battingHAT, FI_fastest30s50s100s_data.split(","));
                for(int i=0; i<battingHAT.size(); i++){
                    String s = battingHAT.get(i);
                    if(!s.equals("")){
                        String[] dataa30 = s.split(":");
                        // Milestone entries are "player:a:b:c:d", five colon fields. Only the
                        // player field is swapped and the other four are copied as they are.
                        if(dataa30[0].equals(currPlayer)){
                            battingHAT.set(i, player+":"+dataa30[1]+":"+dataa30[2]+":"+dataa30[3]+":"+dataa30[4]);
                        }
                    }
                }
                // Renaming can make an entry equal to one already present, so duplicates are
                // dropped after the rename. Empty entries are dropped too, and the first
                // occurrence keeps its place.
                ArrayList<String> battingHAT_unique = new ArrayList<>();
                for(int i=0; i<battingHAT.size(); i++){
                    if(!battingHAT.get(i).equals("") && battingHAT_unique.indexOf(battingHAT.get(i))==-1){
                        battingHAT_unique.add(battingHAT.get(i));
                    }
                }
                FI_fastest30s50s100s_data = TextUtils.join(",", battingHAT_unique);

                // "No Commentry" marks an innings without commentary, and that text is left
                // untouched.
                if(!FI_Commentry_data.equals("No Commentry")){
                    ArrayList<String> ballCommentry_arrList = new ArrayList<>();
                    ArrayList<String> ballData_arrList = new ArrayList<>();
                    ArrayList<String> batsmanCommentry_arrList = new ArrayList<>();
                    ArrayList<String> runsCommentry_arrList = new ArrayList<>();
                    ArrayList<String> extrasCommentry_arrList = new ArrayList<>();
                    ArrayList<String> commentryType_arrList = new ArrayList<>();
                    ArrayList<String> wicketDetails_arrList = new ArrayList<>();
                    ArrayList<String> commentry_stats_arrList = new ArrayList<>();

                    // The commentary string needs seven backtick sections in this order: ball,
                    // ball data, batsman, runs, extras, type, wicket details. Extras are split on
                    // "|" and the others on ",".
                    String[] FC_data = FI_Commentry_data.split("`");
                    if(FC_data.length > 0){
                        Collections.addAll(ballCommentry_arrList, FC_data[0].split(","));
                        Collections.addAll(ballData_arrList, FC_data[1].split(","));
                        Collections.addAll(batsmanCommentry_arrList, FC_data[2].split(","));
                        Collections.addAll(runsCommentry_arrList, FC_data[3].split(","));
                        Collections.addAll(extrasCommentry_arrList, FC_data[4].split("\\|"));
                        Collections.addAll(commentryType_arrList, FC_data[5].split(","));
                        Collections.addAll(wicketDetails_arrList, FC_data[6].split(","));
                    }
                    // Empty stats sections are dropped, so this list can be shorter than the ball
                    // list.
                    String[] statsParts = FI_Commentry_stats.split("`");
                    for(int w=0; w<statsParts.length; w++){
                        if(!statsParts[w].equals("")) {
                            commentry_stats_arrList.add(statsParts[w]);
                        }
                    }

                    // Every ball entry is visited from last to first. The batsman and wicket
                    // fields are renamed wherever they match the old id.
                    for(int i=ballCommentry_arrList.size()-1; i>=0; i--){
                        if(batsmanCommentry_arrList.get(i).equals(currPlayer)) batsmanCommentry_arrList.set(i, player);
                        if(wicketDetails_arrList.get(i).equals(currPlayer)) wicketDetails_arrList.set(i,player);
                        if(ballCommentry_arrList.get(i).equals("-")){
                            if(commentryType_arrList.get(i).equals("cOver")){
                                String[] commentStats;
                                // When the stats list and the ball list differ in size, the stats
                                // entry for this ball is read one place ahead.
                                if(ballCommentry_arrList.size() != commentry_stats_arrList.size()){
                                    commentStats = commentry_stats_arrList.get(i + 1).split("\\|");
                                }else{
                                    commentStats = commentry_stats_arrList.get(i).split("\\|");
                                }
                                // A first-innings over summary has 14 pipe fields with the batsmen
                                // at 6 and 8. The rebuild below copies the rest unchanged, so a
                                // summary with fewer fields throws here.
                                String batsman0 = commentStats[6];
                                String batsman1 = commentStats[8];
                                if(batsman0.equals(currPlayer)) batsman0 = player;
                                if(batsman1.equals(currPlayer)) batsman1 = player;
                                commentry_stats_arrList.set(i,commentStats[0]+"|"+commentStats[1]+"|"+commentStats[2]+"|"+commentStats[3]+"|"+commentStats[4]+"|"+commentStats[5]+"|"+batsman0+"|"+commentStats[7]+"|"+batsman1+"|"+commentStats[9]+"|"+commentStats[10]+"|"+commentStats[11]+"|"+commentStats[12]+"|"+commentStats[13]);
                            }else if(commentryType_arrList.get(i).equals("normalStats")){
                                // wicketDetails was already renamed at the top of this iteration,
                                // so the regenerated line names the new player. Keep that rename
                                // before this read.
                                String playerName = wicketDetails_arrList.get(i);
                                String commentry = commentry_stats_arrList.get(i);
                                // A "comes to the crease" line is rebuilt as "name, style, comes
                                // to the crease" from the player id. An id of "-" leaves the text
                                // as it is.
                                if(commentry.contains("comes to the crease") && !playerName.equals("-")){
                                    commentry_stats_arrList.set(i,GroupActivity.getPlayername(playerName)+", "+GroupActivity.getPlayerBattingStyle(playerName)+", comes to the crease");
                                }
                            }
                        }
                    }

                    // The sections are joined back with the same separators they were split on, so
                    // the stored format stays readable by the split above.
                    FI_Commentry_data = TextUtils.join(",", ballCommentry_arrList) +"`"+ TextUtils.join(",", ballData_arrList) +"`"+ TextUtils.join(",", batsmanCommentry_arrList) +"`"+ TextUtils.join(",", runsCommentry_arrList) +"`"+ TextUtils.join("|", extrasCommentry_arrList) +"`"+ TextUtils.join(",", commentryType_arrList) +"`"+ TextUtils.join(",", wicketDetails_arrList);
                    FI_Commentry_stats = TextUtils.join("`",commentry_stats_arrList);
                }
                data.put("/InningsDetails/"+innings+"/fastest30s50s100sArr_data", FI_fastest30s50s100s_data);
                // Hat-trick data is written back unchanged.
                data.put("/InningsDetails/"+innings+"/hattrickArr_data", FI_hattrick_data);
                data.put("/InningsDetails/"+innings+"/pshipArr_data", pshipArr);
                data.put("/InningsDetails/"+innings+"/Commentry_data", FI_Commentry_data);
                data.put("/InningsDetails/"+innings+"/Commentry_stats", FI_Commentry_stats);
            }
            // Only the listed child paths under this match are replaced. The toast is shown
            // without waiting for the write to complete.
            matchDatabase.updateChildren(data);
            Toast.makeText(context,"Updated successfully",Toast.LENGTH_SHORT).show();
            // Called after the static lists and strings hold the edited values.
            fill_Show_InningsData();
        }else{
            String currPlayer = SI_BattingPID_arrList.get(batsmenPos);
            SI_BatsmenRuns_arrList.set(batsmenPos, runsStr);
            SI_BatsmenBallsF_arrList.set(batsmenPos, ballsStr);
            SI_Batsmen4s_arrList.set(batsmenPos, fours);
            SI_Batsmen6s_arrList.set(batsmenPos, sixes);
            SI_BattingPID_arrList.set(batsmenPos, player);
            SI_BatsmenOut_byFielder_arrList.set(batsmenPos, fielder);
            SI_BatsmenOut_byFielder2_arrList.set(batsmenPos, fielder2);
            SI_BatsmenOutDetails_arrList.set(batsmenPos, outDetails);
            float SR = (float)((Integer.parseInt(SI_BatsmenRuns_arrList.get(batsmenPos)) * 100)) / Integer.parseInt(SI_BatsmenBallsF_arrList.get(batsmenPos));
            SI_BatsmenSR_arrList.set(batsmenPos,df.format(SR)+"");
            Map<String, Object> data = new HashMap<>();
            String battingArr = TextUtils.join(",", SI_BattingPID_arrList)+"`"+TextUtils.join(",", SI_BatsmenRuns_arrList)+"`"+TextUtils.join(",", SI_BatsmenBallsF_arrList)+"`"+TextUtils.join(",", SI_BatsmenSR_arrList)+"`"+TextUtils.join(",", SI_Batsmen4s_arrList)+"`"+TextUtils.join(",", SI_Batsmen6s_arrList)+"`"+TextUtils.join(",", SI_BatsmenOutDetails_arrList)+"`"+TextUtils.join(",", SI_BatsmenOut_byFielder_arrList)+"`"+TextUtils.join(",", SI_BatsmenOut_byFielder2_arrList)+"`"+TextUtils.join(",", SI_BatsmenOut_byBowler_arrList)+"`"+TextUtils.join(",", SI_WicketNo_arrList)+"`"+TextUtils.join(",", SI_FallAtScore_arrList)+"`"+TextUtils.join(",", SI_FallAtOver_arrList);
            data.put("/InningsDetails/"+innings+"/battingArr_data", battingArr);

            // Same rename handling as the first innings, applied to the second-innings lists.
            if(!currPlayer.equals(player)){
                for(int i=0; i<SI_PshipPartners1_arrList.size(); i++){
                    if(SI_PshipPartners1_arrList.get(i).equals(currPlayer)) SI_PshipPartners1_arrList.set(i,player);
                }
                for(int i=0; i<SI_PshipPartners2_arrList.size(); i++){
                    if(SI_PshipPartners2_arrList.get(i).equals(currPlayer)) SI_PshipPartners2_arrList.set(i,player);
                }
                String pshipArr = TextUtils.join(",", SI_PshipPartners1_arrList)+"`"+TextUtils.join(",", SI_PshipPartners2_arrList)+"`"+TextUtils.join(",", SI_PartnershipRuns_arrList)+"`"+TextUtils.join(",", SI_PartnershipBalls_arrList)+"`"+TextUtils.join(",", SI_PartnershipOutDetails_arrList)+"`"+TextUtils.join(",", SI_PshipPartners1_runs_arrList)+"`"+TextUtils.join(",", SI_PshipPartners2_runs_arrList)+"`"+TextUtils.join(",", SI_PshipPartners1_balls_arrList)+"`"+TextUtils.join(",", SI_PshipPartners2_balls_arrList);

                ArrayList<String> battingHAT = new ArrayList<>();
                Collections.addAll(battingHAT, SI_fastest30s50s100s_data.split(","));
                for(int i=0; i<battingHAT.size(); i++){
                    String s = battingHAT.get(i);
                    if(!s.equals("")){
                        String[] dataa30 = s.split(":");
                        if(dataa30[0].equals(currPlayer)){
                            battingHAT.set(i, player+":"+dataa30[1]+":"+dataa30[2]+":"+dataa30[3]+":"+dataa30[4]);
                        }
                    }
                }
                ArrayList<String> battingHAT_unique = new ArrayList<>();
                for(int i=0; i<battingHAT.size(); i++){
                    if(!battingHAT.get(i).equals("") && battingHAT_unique.indexOf(battingHAT.get(i))==-1){
                        battingHAT_unique.add(battingHAT.get(i));
                    }
                }
                SI_fastest30s50s100s_data = TextUtils.join(",", battingHAT_unique);

                if(!SI_Commentry_data.equals("No Commentry")){
                    ArrayList<String> ballCommentry_arrList = new ArrayList<>();
                    ArrayList<String> ballData_arrList = new ArrayList<>();
                    ArrayList<String> batsmanCommentry_arrList = new ArrayList<>();
                    ArrayList<String> runsCommentry_arrList = new ArrayList<>();
                    ArrayList<String> extrasCommentry_arrList = new ArrayList<>();
                    ArrayList<String> commentryType_arrList = new ArrayList<>();
                    ArrayList<String> wicketDetails_arrList = new ArrayList<>();
                    ArrayList<String> commentry_stats_arrList = new ArrayList<>();

                    String[] SC_data = SI_Commentry_data.split("`");
                    if(SC_data.length > 0){
                        Collections.addAll(ballCommentry_arrList, SC_data[0].split(","));
                        Collections.addAll(ballData_arrList, SC_data[1].split(","));
                        Collections.addAll(batsmanCommentry_arrList, SC_data[2].split(","));
                        Collections.addAll(runsCommentry_arrList, SC_data[3].split(","));
                        Collections.addAll(extrasCommentry_arrList, SC_data[4].split("\\|"));
                        Collections.addAll(commentryType_arrList, SC_data[5].split(","));
                        Collections.addAll(wicketDetails_arrList, SC_data[6].split(","));
                    }
                    String[] statsParts = SI_Commentry_stats.split("`");
                    for(int w=0; w<statsParts.length; w++){
                        if(!statsParts[w].equals("")) {
                            commentry_stats_arrList.add(statsParts[w]);
                        }
                    }

                    for(int i=ballCommentry_arrList.size()-1; i>=0; i--){
                        if(batsmanCommentry_arrList.get(i).equals(currPlayer)) batsmanCommentry_arrList.set(i, player);
                        if(wicketDetails_arrList.get(i).equals(currPlayer)) wicketDetails_arrList.set(i,player);
                        if(ballCommentry_arrList.get(i).equals("-")){
                            if(commentryType_arrList.get(i).equals("cOver")){
                                String[] commentStats;
                                if(ballCommentry_arrList.size() != commentry_stats_arrList.size()){
                                    commentStats = commentry_stats_arrList.get(i + 1).split("\\|");
                                }else{
                                    commentStats = commentry_stats_arrList.get(i).split("\\|");
                                }
                                // A second-innings over summary has 17 pipe fields with the
                                // batsmen at 9 and 11, unlike the 14 fields of the first innings.
                                String batsman0 = commentStats[9];
                                String batsman1 = commentStats[11];
                                if(batsman0.equals(currPlayer)) batsman0 = player;
                                if(batsman1.equals(currPlayer)) batsman1 = player;
                                commentry_stats_arrList.set(i,commentStats[0]+"|"+commentStats[1]+"|"+commentStats[2]+"|"+commentStats[3]+"|"+commentStats[4]+"|"+commentStats[5]+"|"+commentStats[6]+"|"+commentStats[7]+"|"+commentStats[8]+"|"+batsman0+"|"+commentStats[10]+"|"+batsman1+"|"+commentStats[12]+"|"+commentStats[13]+"|"+commentStats[14]+"|"+commentStats[15]+"|"+commentStats[16]);
                            }else if(commentryType_arrList.get(i).equals("normalStats")){
                                String playerName = wicketDetails_arrList.get(i);
                                String commentry = commentry_stats_arrList.get(i);
                                if(commentry.contains("comes to the crease") && !playerName.equals("-")){
                                    commentry_stats_arrList.set(i,GroupActivity.getPlayername(playerName)+", "+GroupActivity.getPlayerBattingStyle(playerName)+", comes to the crease");
                                }
                            }
                        }
                    }

                    SI_Commentry_data = TextUtils.join(",", ballCommentry_arrList) +"`"+ TextUtils.join(",", ballData_arrList) +"`"+ TextUtils.join(",", batsmanCommentry_arrList) +"`"+ TextUtils.join(",", runsCommentry_arrList) +"`"+ TextUtils.join("|", extrasCommentry_arrList) +"`"+ TextUtils.join(",", commentryType_arrList) +"`"+ TextUtils.join(",", wicketDetails_arrList);
                    SI_Commentry_stats = TextUtils.join("`",commentry_stats_arrList);
                }
                data.put("/InningsDetails/"+innings+"/fastest30s50s100sArr_data", SI_fastest30s50s100s_data);
                data.put("/InningsDetails/"+innings+"/hattrickArr_data", SI_hattrick_data);
                data.put("/InningsDetails/"+innings+"/pshipArr_data", pshipArr);
                data.put("/InningsDetails/"+innings+"/Commentry_data", SI_Commentry_data);
                data.put("/InningsDetails/"+innings+"/Commentry_stats", SI_Commentry_stats);
            }
            matchDatabase.updateChildren(data);
            Toast.makeText(context,"Updated successfully",Toast.LENGTH_SHORT).show();
            fill_Show_InningsData();
        }
        return true;
    }
}
