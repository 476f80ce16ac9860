package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Match and first-inning state live in static fields. They are therefore shared by every instance
 * and by any code that reads them directly.
 */
public class EditTourMatchInningActivity extends AppCompatActivity {

    // Tournament realtime data
    public static String curSeason;
    public static DatabaseReference liveMatchDB;
    public static ArrayList<String> arrList_batFirst_squad;
    public static ArrayList<String> arrList_batSec_squad;

    public static String BatFirstId,BatSecondId;
    public static TournamentActivity trAct = new TournamentActivity();

    /**
     * FIUndoBalls picks which stored first-inning snapshot is loaded. UndoBalls above zero makes
     * the load continue into retriveUndoBallData.
     */
    public static int FIUndoBalls=0;
    public static int UndoBalls=0;
    public static int FI_TeamScore = 0;
    public static int FI_Wickets = 0;
    public static int FI_OversCompleted = 0;
    public static int FI_CurrentOverBalls = 0;
    public static int FI_thisOverRuns=0;
    public static int FI_Bye_total = 0;
    public static int FI_LegBye_total = 0;
    public static int FI_Wide_total = 0;
    public static int FI_NoBall_total = 0;
    public static int FI_Penalty_total = 0;

    /**
     * These hold the raw stored strings. int_data is comma-separated, and the batting, bowling and
     * commentary strings hold backtick-separated segments, each of them comma-separated.
     */
    public static String FI_int_data,FI_Commentry_stats,FI_Commentry_data,FI_batting_data,FI_bowling_data;

    /**
     * Each list is filled from one backtick segment in stored order.
     */
    public static ArrayList<String>  FI_BattingPID_arrList;
    public static ArrayList<String>  FI_BowlingPID_arrList;
    public static ArrayList<String>  FI_BatsmenRuns_arrList;
    public static ArrayList<String>  FI_BatsmenBallsF_arrList;
    public static ArrayList<String>  FI_BatsmenSR_arrList;
    public static ArrayList<String>  FI_Batsmen4s_arrList;
    public static ArrayList<String>  FI_Batsmen6s_arrList;
    public static ArrayList<String>  FI_BowlerOvers_arrList;
    public static ArrayList<String>  FI_BowlerMaiden_arrList;
    public static ArrayList<String>  FI_BowlerDot_arrList;
    public static ArrayList<String>  FI_BowlerEconomy_arrList;
    public static ArrayList<String>  FI_BowlerWickets_arrList;
    public static ArrayList<String>  FI_BowlerRuns_arrList;
    public static ArrayList<String> FI_BowlerExtrasWide_arrList;
    public static ArrayList<String> FI_BowlerExtrasNoBall_arrList;
    public static ArrayList<String>  FI_Bowler4s_arrList;
    public static ArrayList<String>  FI_Bowler6s_arrList;
    public static ArrayList<String>  FI_Hattrick_arrList;
    public static ArrayList<String>  FI_FastestArray_arrList;
    public static ArrayList<String> FI_BatsmenOutDetails_arrList;
    public static ArrayList<String> FI_BatsmenOut_byFielder_arrList;
    public static ArrayList<String> FI_BatsmenOut_byFielder2_arrList;
    public static ArrayList<String> FI_BatsmenOut_byBowler_arrList;
    public static ArrayList<String>  FI_PartnershipOutDetails_arrList;
    public static ArrayList<String>  FI_WicketNo_arrList;
    public static ArrayList<String>  FI_FallAtScore_arrList;
    public static ArrayList<String>  FI_FallAtOver_arrList;
    public static ArrayList<String>  FI_PartnershipRuns_arrList;
    public static ArrayList<String>  FI_PartnershipBalls_arrList;
    public static ArrayList<String>  FI_PshipPartners1_arrList;
    public static ArrayList<String>  FI_PshipPartners2_arrList;
    public static ArrayList<String>  FI_PshipPartners1_runs_arrList;
    public static ArrayList<String>  FI_PshipPartners2_runs_arrList;
    public static ArrayList<String>  FI_PshipPartners1_balls_arrList;
    public static ArrayList<String>  FI_PshipPartners2_balls_arrList;
    public static ArrayList<String>  FI_BatsmenPshipRuns_arrList;
    public static ArrayList<String>  FI_BatsmenPshipBalls_arrList;
    public static ArrayList<String>  FI_comBalls_arrList;
    public static ArrayList<String>  FI_comBowler_arrList;
    public static ArrayList<String>  FI_comStriker_arrList;
    public static ArrayList<String>  FI_comRuns_circle_arrList;
    public static ArrayList<String>  FI_comRuns_arrList;
    public static ArrayList<String>  FI_comBallType_arrList;
    public static ArrayList<String>  FI_comOutBatsmen_arrList;
    public static ArrayList<String>  FI_comStats_arrList;

    public static ArrayList<String>  FI_BatsmenCareerMatches_arrList;
    public static ArrayList<String>  FI_BatsmenCareerRuns_arrList;
    public static ArrayList<String>  FI_BatsmenCareerHS_arrList;
    public static ArrayList<String>  FI_BowlerCareerMatches_arrList;
    public static ArrayList<String>  FI_BowlerCareerWickets_arrList;
    public static ArrayList<String>  FI_BowlerCareerBBI_arrList;

    /**
     * Loads the first inning at undo position FIUndoBalls into the FI_ fields and lists.
     * liveMatchDB must already point at the live match node.
     */
    public void retrieve_FirstInning()
    {
        // The parsing below only appends to the FI_ lists. They must be prepared before the read,
        // or a repeat call would stack entries on top of the previous ones.
        initialise_FI_arrayListVariables();
        String indexString = String.valueOf(FIUndoBalls);
        // This is a one-shot read of the stored state at undo_ball_data/1st/<FIUndoBalls>. The
        // callback runs asynchronously, after this method has returned.
        liveMatchDB.child("undo_ball_data").child("1st").child(indexString).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A snapshot with no children leaves the scores untouched and the lists as
                // prepared. It also builds no fragments.
                if(dataSnapshot.hasChildren()){
                    // Every child read here must be present. getValue() returns null for an absent
                    // child, and toString() on it would throw inside the callback.
                    String string_data = dataSnapshot.child("string_data").getValue().toString();
                    FI_int_data = dataSnapshot.child("int_data").getValue().toString();
                    FI_batting_data = dataSnapshot.child("battingArr_data").getValue().toString();
                    FI_bowling_data = dataSnapshot.child("bowlingArr_data").getValue().toString();
                    FI_Commentry_data = dataSnapshot.child("comntryArr_data").getValue().toString();
                    FI_Commentry_stats = dataSnapshot.child("comntryArr_stat").getValue().toString();

                    //Local data retrieval
                    //int_data //0-TeamScore,1-Wickets,2-OversCompleted,4-CurrentOverBalls,8-thisOverRuns,9-Bye,10-LegBye,11-Wide,12-NoBall,14-Penalty
                    String[] arr_int_data = FI_int_data.split(",");
                    FI_TeamScore = Integer.parseInt(arr_int_data[0]);
                    FI_Wickets = Integer.parseInt(arr_int_data[1]);
                    FI_OversCompleted = Integer.parseInt(arr_int_data[2]);
                    FI_CurrentOverBalls = Integer.parseInt(arr_int_data[4]);
                    FI_thisOverRuns = Integer.parseInt(arr_int_data[8]);
                    FI_Bye_total = Integer.parseInt(arr_int_data[9]);
                    FI_LegBye_total = Integer.parseInt(arr_int_data[10]);
                    FI_Wide_total = Integer.parseInt(arr_int_data[11]);
                    FI_NoBall_total = Integer.parseInt(arr_int_data[12]);
                    FI_Penalty_total = Integer.parseInt(arr_int_data[14]);

                    //batting_data
                    String[] arr_string_data = FI_batting_data.split ("`");
                    // String.split drops trailing empty strings, so if the last segments are empty
                    // the array comes back shorter than 27 and a high index such as [26] throws.
                    // This check only catches a string made entirely of backticks, which splits to
                    // length 0. An empty string still splits to one element.
                    if (arr_string_data.length > 0){
                        // An empty segment adds one "" entry rather than leaving the list empty,
                        // because "".split(",") returns [""]. For example, "p1,p2" adds two
                        // entries and "" adds one. Nothing checks that the parallel lists end up
                        // the same length.
                        String[] split_BattingPID_arrList = arr_string_data[0].split(",");     Collections.addAll(FI_BattingPID_arrList, split_BattingPID_arrList);
                        String[] split_BatsmenRuns_arrList = arr_string_data[1].split(",");     Collections.addAll(FI_BatsmenRuns_arrList, split_BatsmenRuns_arrList);
                        String[] split_BatsmenBallsF_arrList = arr_string_data[2].split(",");     Collections.addAll(FI_BatsmenBallsF_arrList, split_BatsmenBallsF_arrList);
                        String[] split_BatsmenSR_arrList = arr_string_data[3].split(",");     Collections.addAll(FI_BatsmenSR_arrList, split_BatsmenSR_arrList);
                        String[] split_Batsmen4s_arrList = arr_string_data[4].split(",");     Collections.addAll(FI_Batsmen4s_arrList, split_Batsmen4s_arrList);
                        String[] split_Batsmen6s_arrList = arr_string_data[5].split(",");     Collections.addAll(FI_Batsmen6s_arrList, split_Batsmen6s_arrList);
                        String[] split_BatsmenOutDetails_arrList = arr_string_data[6].split(",");     Collections.addAll(FI_BatsmenOutDetails_arrList, split_BatsmenOutDetails_arrList);

                        String[] split_BatsmenOut_byFielder_arrList = arr_string_data[7].split(",");     Collections.addAll(FI_BatsmenOut_byFielder_arrList, split_BatsmenOut_byFielder_arrList);
                        String[] split_BatsmenOut_byFielder2_arrList = arr_string_data[8].split(",");     Collections.addAll(FI_BatsmenOut_byFielder2_arrList, split_BatsmenOut_byFielder2_arrList);
                        String[] split_BatsmenOut_byBowler_arrList = arr_string_data[9].split(",");     Collections.addAll(FI_BatsmenOut_byBowler_arrList, split_BatsmenOut_byBowler_arrList);

                        String[] split_BatsmenCareerMatches_arrList = arr_string_data[10].split(",");     Collections.addAll(FI_BatsmenCareerMatches_arrList, split_BatsmenCareerMatches_arrList);
                        String[] split_BatsmenCareerRuns_arrList = arr_string_data[11].split(",");     Collections.addAll(FI_BatsmenCareerRuns_arrList, split_BatsmenCareerRuns_arrList);
                        String[] split_BatsmenCareerHS_arrList = arr_string_data[12].split(",");     Collections.addAll(FI_BatsmenCareerHS_arrList, split_BatsmenCareerHS_arrList);

                        String[] split_WicketNo_arrList = arr_string_data[13].split(",");     Collections.addAll(FI_WicketNo_arrList, split_WicketNo_arrList);
                        String[] split_FallAtScore_arrList = arr_string_data[14].split(",");     Collections.addAll(FI_FallAtScore_arrList, split_FallAtScore_arrList);
                        String[] split_FallAtOver_arrList = arr_string_data[15].split(",");     Collections.addAll(FI_FallAtOver_arrList, split_FallAtOver_arrList);
                        String[] split_PshipPartners1_arrList = arr_string_data[16].split(",");     Collections.addAll(FI_PshipPartners1_arrList, split_PshipPartners1_arrList);
                        String[] split_PshipPartners2_arrList = arr_string_data[17].split(",");     Collections.addAll(FI_PshipPartners2_arrList, split_PshipPartners2_arrList);
                        String[] split_PartnershipRuns_arrList = arr_string_data[18].split(",");     Collections.addAll(FI_PartnershipRuns_arrList, split_PartnershipRuns_arrList);
                        String[] split_PartnershipBalls_arrList = arr_string_data[19].split(",");     Collections.addAll(FI_PartnershipBalls_arrList, split_PartnershipBalls_arrList);
                        String[] split_PartnershipOutDetails_arrList = arr_string_data[20].split(",");     Collections.addAll(FI_PartnershipOutDetails_arrList, split_PartnershipOutDetails_arrList);

                        String[] split_PshipPartners1_runs_arrList = arr_string_data[21].split(",");     Collections.addAll(FI_PshipPartners1_runs_arrList, split_PshipPartners1_runs_arrList);
                        String[] split_PshipPartners2_runs_arrList = arr_string_data[22].split(",");     Collections.addAll(FI_PshipPartners2_runs_arrList, split_PshipPartners2_runs_arrList);
                        String[] split_PshipPartners1_balls_arrList = arr_string_data[23].split(",");     Collections.addAll(FI_PshipPartners1_balls_arrList, split_PshipPartners1_balls_arrList);
                        String[] split_PshipPartners2_balls_arrList = arr_string_data[24].split(",");     Collections.addAll(FI_PshipPartners2_balls_arrList, split_PshipPartners2_balls_arrList);
                        String[] split_BatsmenPshipRuns_arrList = arr_string_data[25].split(",");     Collections.addAll(FI_BatsmenPshipRuns_arrList, split_BatsmenPshipRuns_arrList);
                        String[] split_BatsmenPshipBalls_arrList = arr_string_data[26].split(",");     Collections.addAll(FI_BatsmenPshipBalls_arrList, split_BatsmenPshipBalls_arrList);

                    }

                    //bowling_data
                    arr_string_data = FI_bowling_data.split ("`");
                    if (arr_string_data.length > 0){
                        String[] split_BowlingPID_arrList = arr_string_data[0].split(",");     Collections.addAll(FI_BowlingPID_arrList, split_BowlingPID_arrList);
                        String[] split_BowlerOvers_arrList = arr_string_data[1].split(",");     Collections.addAll(FI_BowlerOvers_arrList, split_BowlerOvers_arrList);
                        String[] split_BowlerMaiden_arrList = arr_string_data[2].split(",");     Collections.addAll(FI_BowlerMaiden_arrList, split_BowlerMaiden_arrList);
                        String[] split_BowlerRuns_arrList = arr_string_data[3].split(",");     Collections.addAll(FI_BowlerRuns_arrList, split_BowlerRuns_arrList);
                        String[] split_BowlerWickets_arrList = arr_string_data[4].split(",");     Collections.addAll(FI_BowlerWickets_arrList, split_BowlerWickets_arrList);
                        String[] split_BowlerEconomy_arrList = arr_string_data[5].split(",");     Collections.addAll(FI_BowlerEconomy_arrList, split_BowlerEconomy_arrList);
                        String[] split_BowlerDot_arrList = arr_string_data[6].split(",");     Collections.addAll(FI_BowlerDot_arrList, split_BowlerDot_arrList);
                        String[] split_Bowler4s_arrList = arr_string_data[7].split(",");     Collections.addAll(FI_Bowler4s_arrList, split_Bowler4s_arrList);
                        String[] split_Bowler6s_arrList = arr_string_data[8].split(",");     Collections.addAll(FI_Bowler6s_arrList, split_Bowler6s_arrList);

                        String[] split_BowlerCareerMatches_arrList = arr_string_data[9].split(",");     Collections.addAll(FI_BowlerCareerMatches_arrList, split_BowlerCareerMatches_arrList);
                        String[] split_BowlerCareerWickets_arrList = arr_string_data[10].split(",");     Collections.addAll(FI_BowlerCareerWickets_arrList, split_BowlerCareerWickets_arrList);
                        String[] split_BowlerCareerBBI_arrList = arr_string_data[11].split(",");     Collections.addAll(FI_BowlerCareerBBI_arrList, split_BowlerCareerBBI_arrList);

                        // Bowling segments 12 and 13 are skipped, but the string still needs at
                        // least 18 segments for index 17.
                        String[] split_FastestArray_arrList = arr_string_data[14].split(",");     Collections.addAll(FI_FastestArray_arrList, split_FastestArray_arrList);
                        String[] split_Hattrick_arrList = arr_string_data[15].split(",");     Collections.addAll(FI_Hattrick_arrList, split_Hattrick_arrList);
                        String[] split_BowlerExtrasWide_arrList = arr_string_data[16].split(",");     Collections.addAll(FI_BowlerExtrasWide_arrList, split_BowlerExtrasWide_arrList);
                        String[] split_BowlerExtrasNoBall_arrList = arr_string_data[17].split(",");     Collections.addAll(FI_BowlerExtrasNoBall_arrList, split_BowlerExtrasNoBall_arrList);
                    }

                    //Commentry_data
                    arr_string_data = FI_Commentry_data.split ("`");
                    if (arr_string_data.length > 0){
                        String[] split_comBalls_arrList = arr_string_data[0].split(",");     Collections.addAll(FI_comBalls_arrList, split_comBalls_arrList);
                        String[] split_comBowler_arrList = arr_string_data[1].split(",");     Collections.addAll(FI_comBowler_arrList, split_comBowler_arrList);
                        String[] split_comStriker_arrList = arr_string_data[2].split(",");     Collections.addAll(FI_comStriker_arrList, split_comStriker_arrList);
                        String[] split_comRuns_circle_arrList = arr_string_data[3].split(",");     Collections.addAll(FI_comRuns_circle_arrList, split_comRuns_circle_arrList);
                        // The runs segment is split on a literal pipe, which has to be escaped.
                        // String.split takes a regex, and a bare "|" matches the empty string,
                        // which would break the segment into single characters.
                        String[] split_comRuns_arrList = arr_string_data[4].split("\\|");     Collections.addAll(FI_comRuns_arrList, split_comRuns_arrList);
                        String[] split_comBallType_arrList = arr_string_data[5].split(",");     Collections.addAll(FI_comBallType_arrList, split_comBallType_arrList);
                        String[] split_comOutBatsmen_arrList = arr_string_data[6].split(",");     Collections.addAll(FI_comOutBatsmen_arrList, split_comOutBatsmen_arrList);
                    }

                    //Commentry Stats
                    String[] arr_stats_commentryArrList = FI_Commentry_stats.split ("`");
                    // Unlike the other lists, empty entries are filtered out here. An empty stats
                    // string therefore leaves FI_comStats_arrList empty.
                    for(int i=0;i<arr_stats_commentryArrList.length;i++){
                        if(!arr_stats_commentryArrList[i].equals(""))
                            FI_comStats_arrList.add(arr_stats_commentryArrList[i]);
                    }

                    // The next step is chosen only after this inning has been fully parsed. With
                    // pending undo balls, the chain continues to retriveUndoBallData; otherwise
                    // the fragments are built straight from this snapshot.
                    if(UndoBalls > 0){
                        retriveUndoBallData();
                    }else{
                        setFragments();
                    }

                }
            }
            // A cancelled read is ignored, so in that case setFragments is never reached.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Attaches two persistent listeners, one per team's Players node. Each fires once on attach
     * and again on every change, and either one rebuilds both squads. Each call adds two more
     * listeners that are never removed here.
     */
    public static void getUpdatedSquad() {
        trAct.trnDatabase.child(curSeason).child(BatFirstId).child("Players").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                arrList_batFirst_squad.clear();
                    // The squad is rebuilt from trAct's playing-eleven data, not from
                    // dataSnapshot; the listener only acts as a trigger on change. A "-" or empty
                    // slot is skipped, as is any ID missing from trAct.pid_arrlist. Order follows
                    // the stored string, and duplicates are kept.
                    String playing11_player_PID = trAct.getTeamPlaying11(BatFirstId,curSeason);
                    String[] players_arr = playing11_player_PID.split("`");
                    for(int i=0;i<players_arr.length;i++){
                        if(!players_arr[i].equals("-") && !players_arr[i].equals("")){
                            if (trAct.pid_arrlist.indexOf(players_arr[i]) > -1)
                                arrList_batFirst_squad.add(players_arr[i]);
                        }
                    }

                // Cleared before refilling, so each trigger replaces the squad rather than adding
                // to it.
                arrList_batSec_squad.clear();
                     playing11_player_PID = trAct.getTeamPlaying11(BatSecondId,curSeason);
                     players_arr = playing11_player_PID.split("`");
                    for(int i=0;i<players_arr.length;i++){
                        if(!players_arr[i].equals("-") && !players_arr[i].equals("")){
                            if (trAct.pid_arrlist.indexOf(players_arr[i]) > -1)
                                arrList_batSec_squad.add(players_arr[i]);
                        }
                    }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {}
        });
        // Same body as the first listener, so a change in either team's players refreshes both
        // squad lists.
        trAct.trnDatabase.child(curSeason).child(BatSecondId).child("Players").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                arrList_batFirst_squad.clear();
                String playing11_player_PID = trAct.getTeamPlaying11(BatFirstId,curSeason);
                String[] players_arr = playing11_player_PID.split("`");
                for(int i=0;i<players_arr.length;i++){
                    if(!players_arr[i].equals("-") && !players_arr[i].equals("")){
                        if (trAct.pid_arrlist.indexOf(players_arr[i]) > -1)
                            arrList_batFirst_squad.add(players_arr[i]);
                    }
                }

                arrList_batSec_squad.clear();
                playing11_player_PID = trAct.getTeamPlaying11(BatSecondId,curSeason);
                players_arr = playing11_player_PID.split("`");
                for(int i=0;i<players_arr.length;i++){
                    if(!players_arr[i].equals("-") && !players_arr[i].equals("")){
                        if (trAct.pid_arrlist.indexOf(players_arr[i]) > -1)
                            arrList_batSec_squad.add(players_arr[i]);
                    }
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {}
        });
    }
}
