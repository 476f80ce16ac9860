package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.ProgressDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner{

    int totalMatches=0;
    ProgressDialog progressDialog;
    String new_matchid;

    /**
     * Static reference used only for getFormated_teamname below. It must be set before saving, or
     * building the message throws NullPointerException.
     */
    public static LimitedExternalActivity LEx;

    Button btn_saveInng;

    /**
     * Collects every field of the finished match into one map of paths and uploads it with a
     * single updateChildren call, so the whole record goes as one multi-path update rather than
     * field by field. It then deletes the live copy, notifies the group and switches to completed
     * matches after two seconds. progressDialog, btn_saveInng and LEx must already be set, and the
     * static match state on LimitedExternalActivity must be filled, since BatFirst, TieState and
     * Winner are dereferenced without null checks.
     */
    public void save_close_Match(){

        // This method never re-enables the button, so a second tap cannot push a second record
        // under a new key.
        progressDialog.show();
        btn_saveInng.setEnabled(false);

        // push().getKey() only generates a new unique key on the client. Nothing is written until
        // updateChildren runs.
        new_matchid=LimitedExternalActivity.mGroupsDatabase.child("CompletedMatches").push().getKey();

        // Keys are paths relative to mGroupsDatabase, so every entry must start with
        // "/CompletedMatches/" plus new_matchid to land in the same record.
        Map childUpdates = new HashMap<>();
        childUpdates.put("/CompletedMatches/" + new_matchid + "/Bat_first",LimitedExternalActivity.BatFirst);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/Bat_second",LimitedExternalActivity.BatSecond);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/Ground",LimitedExternalActivity.Ground);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/MatchFormat",LimitedExternalActivity.MatchFormat);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/MatchStartDate", LimitedExternalActivity.MatchStartDate);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/MatchEndDate", GroupActivity.getCurrentDatetime());
        childUpdates.put("/CompletedMatches/" + new_matchid + "/MatchType", LimitedExternalActivity.MatchType);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/Overs", LimitedExternalActivity.TotalOvers);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/BallsPerOver", LimitedExternalActivity.BallsPerOver);

        childUpdates.put("/CompletedMatches/" + new_matchid + "/Toss_Win",LimitedExternalActivity.TossWinTeam);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/electedTo",LimitedExternalActivity.toss_optTo);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/inning",LimitedExternalActivity.currentInning);

        childUpdates.put("/CompletedMatches/" + new_matchid + "/Winner",LimitedExternalActivity.Winner);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/Win_Margin", LimitedExternalActivity.WinMargin);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/Series","Not now");
        childUpdates.put("/CompletedMatches/" + new_matchid + "/scorer",LimitedExternalActivity.scorer);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/POM", "-");


            String firstInngTeamname, first_inng_captain, first_inng_keeper, first_inng_squad,
                    secondInngTeamname, second_inng_keeper, second_inng_squad, second_inng_captain;

            // Only the exact value "Our Team" puts our side first; any other value treats the
            // external side as batting first. The external side has no stored captain or keeper,
            // so "-" is written for both, and its squad is just its player count as text. Our side
            // stores the comma-joined squad list.
            if(LimitedExternalActivity.BatFirst.equals("Our Team")) {
                firstInngTeamname = LimitedExternalActivity.our_teamname;
                first_inng_captain = LimitedExternalActivity.our_Captain;
                first_inng_keeper = LimitedExternalActivity.our_keeper;
                first_inng_squad = TextUtils.join(",", LimitedExternalActivity.arrList_our_squad);

                secondInngTeamname = LimitedExternalActivity.ext_teamname;
                second_inng_captain = "-";
                second_inng_keeper = "-";
                second_inng_squad = LimitedExternalActivity.ext_plCount+"";
            }
            else {
                firstInngTeamname = LimitedExternalActivity.ext_teamname;
                first_inng_captain = "-";
                first_inng_keeper = "-";
                first_inng_squad = LimitedExternalActivity.ext_plCount+"";

                secondInngTeamname = LimitedExternalActivity.our_teamname;
                second_inng_captain = LimitedExternalActivity.our_Captain;
                second_inng_keeper = LimitedExternalActivity.our_keeper;
                second_inng_squad = TextUtils.join(",",LimitedExternalActivity.arrList_our_squad);
            }

            //FIRST COMPLETED INNINGS
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/Teamname",firstInngTeamname);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/Captain",first_inng_captain);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/Keeper",first_inng_keeper);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/Squad",first_inng_squad);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/Score",LimitedExternalActivity.FI_TeamScore);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/Wickets",LimitedExternalActivity.FI_Wickets);

            String FI_over_string;
            // Overs are written as "overs.balls". When the balls in the current over equal
            // BallsPerOver, the suffix is ".0" rather than the ball count. With 6 balls per over
            // and 4 completed overs, 6 balls gives "4.0" and 3 balls gives "4.3".
            if(LimitedExternalActivity.FI_CurrentOverBalls==LimitedExternalActivity.BallsPerOver)
                FI_over_string=LimitedExternalActivity.FI_OversCompleted+".0";
            else
                FI_over_string=LimitedExternalActivity.FI_OversCompleted+"."+LimitedExternalActivity.FI_CurrentOverBalls;

            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/OversCompleted",FI_over_string);
            // Extras go in the fixed order bye, leg bye, wide, no-ball, penalty, e.g. "2,1,5,0,0",
            // and are read back by this position.
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/Extras",LimitedExternalActivity.FI_Bye_total+","+LimitedExternalActivity.FI_LegBye_total+","+LimitedExternalActivity.FI_Wide_total+","+LimitedExternalActivity.FI_NoBall_total+","+LimitedExternalActivity.FI_Penalty_total);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/LastOverRuns", LimitedExternalActivity.FI_thisOverRuns);

            //SECOND COMPLETED INNINGS
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/Teamname",secondInngTeamname);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/Captain",second_inng_captain);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/Keeper",second_inng_keeper);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/Squad",second_inng_squad);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/Score",LimitedExternalActivity.curScore);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/Wickets",LimitedExternalActivity.curWickets);

            String SI_over_string;
            if(LimitedExternalActivity.curOverBalls==LimitedExternalActivity.BallsPerOver)
                SI_over_string=LimitedExternalActivity.curOversCompleted+".0";
            else
                SI_over_string=LimitedExternalActivity.curOversCompleted+"."+LimitedExternalActivity.curOverBalls;

            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/OversCompleted",SI_over_string);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/Extras",LimitedExternalActivity.Bye_total+","+LimitedExternalActivity.LegBye_total+","+LimitedExternalActivity.Wide_total+","+LimitedExternalActivity.NoBall_total+","+LimitedExternalActivity.Penalty_total) ;
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/LastOverRuns",LimitedExternalActivity.thisOverRuns);

        // The first innings commentary is stored as already-built values. The second innings
        // commentary is assembled below from the lists.
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/Commentry_data", LimitedExternalActivity.FI_Commentry_data);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/Commentry_stats", LimitedExternalActivity.FI_Commentry_stats);

        // Seven parts separated by backticks, whose order is the read order. The runs list alone
        // is joined with "|" instead of ",", so that part must be split on "|".
        String Commentry_data = TextUtils.join(",", LimitedExternalActivity.comBalls_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.comBowler_arrList) + "`"
                + TextUtils.join(",", LimitedExternalActivity.comStriker_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.comRuns_circle_arrList) + "`"
                + TextUtils.join("|", LimitedExternalActivity.comRuns_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.comBallType_arrList)+ "`"
                + TextUtils.join(",", LimitedExternalActivity.comOutBatsmen_arrList);

        // The stats entries are joined straight with backticks, with no inner list separator.
        String Commentry_stats= TextUtils.join("`", LimitedExternalActivity.comStatsComm_arrList);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/Commentry_data", Commentry_data);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/Commentry_stats", Commentry_stats);

        //battingArr_data //pshipArr_data //bowlingArr_data
        ArrayList<String> BattingPID_String = new ArrayList<>();
        ArrayList<String> BatsmenRuns_String = new ArrayList<>();
        ArrayList<String> BatsmenBalls_String = new ArrayList<>();
        ArrayList<String> BatsmenSR_String = new ArrayList<>();
        ArrayList<String> Batsmen4s_String = new ArrayList<>();
        ArrayList<String> Batsmen6s_String = new ArrayList<>();
        ArrayList<String> BatsmenOutDetails_String = new ArrayList<>();
        ArrayList<String> BatsmenOut_byFielder_String = new ArrayList<>();
        ArrayList<String> BatsmenOut_byFielder2_String = new ArrayList<>();
        ArrayList<String> BatsmenOut_byBowler_String = new ArrayList<>();
        ArrayList<String> WicketNo_String = new ArrayList<>();
        ArrayList<String> FallAtScore_String = new ArrayList<>();
        ArrayList<String> FallAtOver_String = new ArrayList<>();

        //FIRST INNG
        for( int i = 0; i < LimitedExternalActivity.FI_BattingPID_arrList.size(); i++){
            if(!(LimitedExternalActivity.FI_BattingPID_arrList.get(i).equals(""))){
                boolean isAvl = BattingPID_String.indexOf(LimitedExternalActivity.FI_BattingPID_arrList.get(i))!=-1;
                if(!isAvl){
                    BattingPID_String.add(LimitedExternalActivity.FI_BattingPID_arrList.get(i));
                    BatsmenRuns_String.add(LimitedExternalActivity.FI_BatsmenRuns_arrList.get(i));
                    BatsmenBalls_String.add(LimitedExternalActivity.FI_BatsmenBallsF_arrList.get(i));
                    BatsmenSR_String.add(LimitedExternalActivity.FI_BatsmenSR_arrList.get(i));
                    Batsmen4s_String.add(LimitedExternalActivity.FI_Batsmen4s_arrList.get(i));
                    Batsmen6s_String.add(LimitedExternalActivity.FI_Batsmen6s_arrList.get(i));
                    BatsmenOutDetails_String.add(LimitedExternalActivity.FI_BatsmenOutDetails_arrList.get(i));
                    BatsmenOut_byFielder_String.add(LimitedExternalActivity.FI_BatsmenOut_byFielder_arrList.get(i));
                    BatsmenOut_byFielder2_String.add(LimitedExternalActivity.FI_BatsmenOut_byFielder2_arrList.get(i));
                    BatsmenOut_byBowler_String.add(LimitedExternalActivity.FI_BatsmenOut_byBowler_arrList.get(i));
                    WicketNo_String.add(LimitedExternalActivity.FI_WicketNo_arrList.get(i));
                    FallAtScore_String.add(LimitedExternalActivity.FI_FallAtScore_arrList.get(i));
                    FallAtOver_String.add(LimitedExternalActivity.FI_FallAtOver_arrList.get(i));
                }
            }
        }

        // Thirteen comma-joined fields separated by backticks, in this order: ids, runs, balls,
        // strike rate, fours, sixes, out details, fielder, second fielder, bowler, wicket number,
        // fall score, fall over. The parts are read back by position, so the order must not
        // change, and no value may contain a comma or a backtick. With no batsmen the result is
        // twelve backticks and nothing else.
        String firstInngBatting = TextUtils.join(",", BattingPID_String) + "`" + TextUtils.join(",", BatsmenRuns_String) + "`" + TextUtils.join(",", BatsmenBalls_String) + "`"
                + TextUtils.join(",", BatsmenSR_String) + "`" + TextUtils.join(",", Batsmen4s_String) + "`" + TextUtils.join(",", Batsmen6s_String) + "`" + TextUtils.join(",", BatsmenOutDetails_String) + "`"
                + TextUtils.join(",", BatsmenOut_byFielder_String) + "`" + TextUtils.join(",", BatsmenOut_byFielder2_String) + "`" + TextUtils.join(",", BatsmenOut_byBowler_String) + "`"
                + TextUtils.join(",", WicketNo_String) + "`" + TextUtils.join(",", FallAtScore_String) + "`" + TextUtils.join(",", FallAtOver_String);

        //Partnerships
        ArrayList<String> pairIds = new ArrayList<>();
        ArrayList<String> PshipPartners1_String = new ArrayList<>();
        ArrayList<String> PshipPartners2_String = new ArrayList<>();
        ArrayList<String> PartnershipRuns_String = new ArrayList<>();
        ArrayList<String> PartnershipBalls_String = new ArrayList<>();
        ArrayList<String> PartnershipOutDetails_String = new ArrayList<>();
        ArrayList<String> PshipPartners1_runs_String = new ArrayList<>();
        ArrayList<String> PshipPartners2_runs_String = new ArrayList<>();
        ArrayList<String> PshipPartners1_balls_String = new ArrayList<>();
        ArrayList<String> PshipPartners2_balls_String = new ArrayList<>();

        String pairId;
        // A partnership is identified by "partner1_partner2" in that order, so the same two
        // players listed the other way round count as a different pair. Rows are skipped only when
        // partner1 is empty; an empty partner2 still yields a key such as "7_". The key is
        // recorded only when the row is kept.
        for( int i = 0; i < LimitedExternalActivity.FI_PshipPartners1_arrList.size(); i++){
            pairId = LimitedExternalActivity.FI_PshipPartners1_arrList.get(i)+"_"+LimitedExternalActivity.FI_PshipPartners2_arrList.get(i);

            boolean isAvl = pairIds.indexOf(pairId)!=-1;
            if(!(LimitedExternalActivity.FI_PshipPartners1_arrList.get(i).equals("")) && !isAvl){
                PshipPartners1_String.add(LimitedExternalActivity.FI_PshipPartners1_arrList.get(i));
                PshipPartners2_String.add(LimitedExternalActivity.FI_PshipPartners2_arrList.get(i));
                PartnershipRuns_String.add(LimitedExternalActivity.FI_PartnershipRuns_arrList.get(i));
                PartnershipBalls_String.add(LimitedExternalActivity.FI_PartnershipBalls_arrList.get(i));
                PartnershipOutDetails_String.add(LimitedExternalActivity.FI_PartnershipOutDetails_arrList.get(i));

                PshipPartners1_runs_String.add(LimitedExternalActivity.FI_PshipPartners1_runs_arrList.get(i));
                PshipPartners2_runs_String.add(LimitedExternalActivity.FI_PshipPartners2_runs_arrList.get(i));
                PshipPartners1_balls_String.add(LimitedExternalActivity.FI_PshipPartners1_balls_arrList.get(i));
                PshipPartners2_balls_String.add(LimitedExternalActivity.FI_PshipPartners2_balls_arrList.get(i));
                pairIds.add(pairId);
            }
        }

        // Nine backtick-separated fields, in the order the lists were filled above.
        String firstInngPship = TextUtils.join(",", PshipPartners1_String) + "`" + TextUtils.join(",", PshipPartners2_String) + "`" + TextUtils.join(",", PartnershipRuns_String) + "`"
                + TextUtils.join(",", PartnershipBalls_String) + "`" + TextUtils.join(",", PartnershipOutDetails_String) + "`" + TextUtils.join(",", PshipPartners1_runs_String) + "`"
                + TextUtils.join(",", PshipPartners2_runs_String) + "`" + TextUtils.join(",", PshipPartners1_balls_String) + "`" + TextUtils.join(",", PshipPartners2_balls_String);

        //Bowling
        ArrayList<String> BowlingPID_String = new ArrayList<>();
        ArrayList<String> BowlerOvers_String = new ArrayList<>();
        ArrayList<String> BowlerMaiden_String = new ArrayList<>();
        ArrayList<String> BowlerRuns_String = new ArrayList<>();
        ArrayList<String> BowlerWickets_String = new ArrayList<>();
        ArrayList<String> BowlerEconomy_String = new ArrayList<>();
        ArrayList<String> BowlerDot_String = new ArrayList<>();
        ArrayList<String> Bowler4s_String = new ArrayList<>();
        ArrayList<String> Bowler6s_String = new ArrayList<>();
        ArrayList<String> BowlerExtrasWide_String = new ArrayList<>();
        ArrayList<String> BowlerExtrasNoBall_String = new ArrayList<>();

        // Same rules as the batting loop. The lists are parallel by index, empty ids are skipped,
        // and only the first occurrence of each bowler id is kept. All eleven outputs are appended
        // together.
        for( int i = 0; i < LimitedExternalActivity.FI_BowlingPID_arrList.size(); i++){
            if(!(LimitedExternalActivity.FI_BowlingPID_arrList.get(i).equals(""))){
                boolean isAvl = BowlingPID_String.indexOf(LimitedExternalActivity.FI_BowlingPID_arrList.get(i))!=-1;
                if(!isAvl){
                    BowlingPID_String.add(LimitedExternalActivity.FI_BowlingPID_arrList.get(i));
                    BowlerOvers_String.add(LimitedExternalActivity.FI_BowlerOvers_arrList.get(i));
                    BowlerMaiden_String.add(LimitedExternalActivity.FI_BowlerMaiden_arrList.get(i));
                    BowlerRuns_String.add(LimitedExternalActivity.FI_BowlerRuns_arrList.get(i));
                    BowlerWickets_String.add(LimitedExternalActivity.FI_BowlerWickets_arrList.get(i));
                    BowlerEconomy_String.add(LimitedExternalActivity.FI_BowlerEconomy_arrList.get(i));
                    BowlerDot_String.add(LimitedExternalActivity.FI_BowlerDot_arrList.get(i));
                    Bowler4s_String.add(LimitedExternalActivity.FI_Bowler4s_arrList.get(i));
                    Bowler6s_String.add(LimitedExternalActivity.FI_Bowler6s_arrList.get(i));
                    BowlerExtrasWide_String.add(LimitedExternalActivity.FI_BowlerExtrasWide_arrList.get(i));
                    BowlerExtrasNoBall_String.add(LimitedExternalActivity.FI_BowlerExtrasNoBall_arrList.get(i));
                }
            }
        }

        // Eleven backtick-separated fields, in the order the lists were filled above.
        String firstInngBowling = TextUtils.join(",", BowlingPID_String) + "`" + TextUtils.join(",", BowlerOvers_String) + "`" + TextUtils.join(",", BowlerMaiden_String) + "`"
                + TextUtils.join(",", BowlerRuns_String) + "`" + TextUtils.join(",", BowlerWickets_String) + "`" + TextUtils.join(",", BowlerEconomy_String) + "`"
                + TextUtils.join(",", BowlerDot_String) + "`" + TextUtils.join(",", Bowler4s_String) + "`" + TextUtils.join(",", Bowler6s_String) + "`"
                + TextUtils.join(",", BowlerExtrasWide_String) + "`" + TextUtils.join(",", BowlerExtrasNoBall_String);

        //Skip empty entries, then remove duplicates
        ArrayList<String> firstInngFastest_String = new ArrayList<>(), First_Hattrick_String = new ArrayList<>();

        // Each entry is kept whole and compared by exact text, so only identical strings collapse
        // into one.
        for( int i = 0; i < LimitedExternalActivity.FI_FastestArray_arrList.size(); i++){
            if(!(LimitedExternalActivity.FI_FastestArray_arrList.get(i).equals(""))){
                boolean isAvl = firstInngFastest_String.indexOf(LimitedExternalActivity.FI_FastestArray_arrList.get(i))!=-1;
                if(!isAvl)
                    firstInngFastest_String.add(LimitedExternalActivity.FI_FastestArray_arrList.get(i));
            }
        }
        String firstInngFastest = TextUtils.join(",",firstInngFastest_String);

        for( int i = 0; i < LimitedExternalActivity.FI_Hattrick_arrList.size(); i++){
            if(!(LimitedExternalActivity.FI_Hattrick_arrList.get(i).equals(""))){
                boolean isAvl = First_Hattrick_String.indexOf(LimitedExternalActivity.FI_Hattrick_arrList.get(i))!=-1;
                if(!isAvl)
                    First_Hattrick_String.add(LimitedExternalActivity.FI_Hattrick_arrList.get(i));
            }
        }
        String firstInngHattrick = TextUtils.join(",",First_Hattrick_String);

        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/battingArr_data",firstInngBatting);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/pshipArr_data",firstInngPship);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/bowlingArr_data",firstInngBowling);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/fastest30s50s100sArr_data",firstInngFastest);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/hattrickArr_data",firstInngHattrick);

        //SECOND INNING
        /*ARRAYLIST FOR BATTING DATA*/
        ArrayList<String> sec_BattingPID_String = new ArrayList<>();
        ArrayList<String> sec_BatsmenRuns_String = new ArrayList<>();
        ArrayList<String> sec_BatsmenBalls_String = new ArrayList<>();
        ArrayList<String> sec_BatsmenSR_String = new ArrayList<>();
        ArrayList<String> sec_Batsmen4s_String = new ArrayList<>();
        ArrayList<String> sec_Batsmen6s_String = new ArrayList<>();
        ArrayList<String> sec_BatsmenOutDetails_String = new ArrayList<>();
        ArrayList<String> sec_BatsmenOut_byFielder_String = new ArrayList<>();
        ArrayList<String> sec_BatsmenOut_byFielder2_String = new ArrayList<>();
        ArrayList<String> sec_BatsmenOut_byBowler_String = new ArrayList<>();
        ArrayList<String> sec_WicketNo_String = new ArrayList<>();
        ArrayList<String> sec_FallAtScore_String = new ArrayList<>();
        ArrayList<String> sec_FallAtOver_String = new ArrayList<>();

        /*ARRAYLIST FOR PARTNERSHIP DATA*/
        ArrayList<String> sec_pairIds = new ArrayList<>();
        ArrayList<String> sec_PshipPartners1_String = new ArrayList<>();
        ArrayList<String> sec_PshipPartners2_String = new ArrayList<>();
        ArrayList<String> sec_PartnershipRuns_String = new ArrayList<>();
        ArrayList<String> sec_PartnershipBalls_String = new ArrayList<>();
        ArrayList<String> sec_PartnershipOutDetails_String = new ArrayList<>();
        ArrayList<String> sec_PshipPartners1_runs_String = new ArrayList<>();
        ArrayList<String> sec_PshipPartners2_runs_String = new ArrayList<>();
        ArrayList<String> sec_PshipPartners1_balls_String = new ArrayList<>();
        ArrayList<String> sec_PshipPartners2_balls_String = new ArrayList<>();

        // The second innings uses the unprefixed lists, with the same filtering and alignment
        // rules as the first innings.
        for( int i = 0; i < LimitedExternalActivity.BattingPID_arrList.size(); i++){
            if(!(LimitedExternalActivity.BattingPID_arrList.get(i).equals(""))){
                boolean isAvl = sec_BattingPID_String.indexOf(LimitedExternalActivity.BattingPID_arrList.get(i))!=-1;
                if(!isAvl){
                    sec_BattingPID_String.add(LimitedExternalActivity.BattingPID_arrList.get(i));
                    sec_BatsmenRuns_String.add(LimitedExternalActivity.BatsmenRuns_arrList.get(i));
                    sec_BatsmenBalls_String.add(LimitedExternalActivity.BatsmenBallsF_arrList.get(i));
                    sec_BatsmenSR_String.add(LimitedExternalActivity.BatsmenSR_arrList.get(i));
                    sec_Batsmen4s_String.add(LimitedExternalActivity.Batsmen4s_arrList.get(i));
                    sec_Batsmen6s_String.add(LimitedExternalActivity.Batsmen6s_arrList.get(i));
                    sec_BatsmenOutDetails_String.add(LimitedExternalActivity.BatsmenOutDetails_arrList.get(i));
                    sec_BatsmenOut_byFielder_String.add(LimitedExternalActivity.BatsmenOut_byFielder_arrList.get(i));
                    sec_BatsmenOut_byFielder2_String.add(LimitedExternalActivity.BatsmenOut_byFielder2_arrList.get(i));
                    sec_BatsmenOut_byBowler_String.add(LimitedExternalActivity.BatsmenOut_byBowler_arrList.get(i));
                    sec_WicketNo_String.add(LimitedExternalActivity.WicketNo_arrList.get(i));
                    sec_FallAtScore_String.add(LimitedExternalActivity.FallAtScore_arrList.get(i));
                    sec_FallAtOver_String.add(LimitedExternalActivity.FallAtOver_arrList.get(i));
                }
            }
        }

        String secondInngBatting = TextUtils.join(",", sec_BattingPID_String) + "`" + TextUtils.join(",", sec_BatsmenRuns_String) + "`" + TextUtils.join(",", sec_BatsmenBalls_String) + "`"
                + TextUtils.join(",", sec_BatsmenSR_String) + "`" + TextUtils.join(",", sec_Batsmen4s_String) + "`" + TextUtils.join(",", sec_Batsmen6s_String) + "`" + TextUtils.join(",", sec_BatsmenOutDetails_String) + "`"
                + TextUtils.join(",", sec_BatsmenOut_byFielder_String) + "`" + TextUtils.join(",", sec_BatsmenOut_byFielder2_String) + "`" + TextUtils.join(",", sec_BatsmenOut_byBowler_String) + "`"
                + TextUtils.join(",", sec_WicketNo_String) + "`" + TextUtils.join(",", sec_FallAtScore_String) + "`" + TextUtils.join(",", sec_FallAtOver_String);

        //Partnerships
        String sec_pairId;

        // Same pair key and skipping rules as the first innings partnerships.
        for( int i = 0; i < LimitedExternalActivity.PshipPartners1_arrList.size(); i++){
            sec_pairId = LimitedExternalActivity.PshipPartners1_arrList.get(i)+"_"+LimitedExternalActivity.PshipPartners2_arrList.get(i);

            boolean isAvl = sec_pairIds.indexOf(sec_pairId)!=-1;
            if(!(LimitedExternalActivity.PshipPartners1_arrList.get(i).equals("")) && !isAvl){
                sec_PshipPartners1_String.add(LimitedExternalActivity.PshipPartners1_arrList.get(i));
                sec_PshipPartners2_String.add(LimitedExternalActivity.PshipPartners2_arrList.get(i));
                sec_PartnershipRuns_String.add(LimitedExternalActivity.PartnershipRuns_arrList.get(i));
                sec_PartnershipBalls_String.add(LimitedExternalActivity.PartnershipBalls_arrList.get(i));
                sec_PartnershipOutDetails_String.add(LimitedExternalActivity.PartnershipOutDetails_arrList.get(i));

                sec_PshipPartners1_runs_String.add(LimitedExternalActivity.PshipPartners1_runs_arrList.get(i));
                sec_PshipPartners2_runs_String.add(LimitedExternalActivity.PshipPartners2_runs_arrList.get(i));
                sec_PshipPartners1_balls_String.add(LimitedExternalActivity.PshipPartners1_balls_arrList.get(i));
                sec_PshipPartners2_balls_String.add(LimitedExternalActivity.PshipPartners2_balls_arrList.get(i));
                sec_pairIds.add(sec_pairId);
            }
        }

        String secondInngPship = TextUtils.join(",", sec_PshipPartners1_String) + "`" + TextUtils.join(",", sec_PshipPartners2_String) + "`" + TextUtils.join(",", sec_PartnershipRuns_String) + "`"
                + TextUtils.join(",", sec_PartnershipBalls_String) + "`" + TextUtils.join(",", sec_PartnershipOutDetails_String) + "`" + TextUtils.join(",", sec_PshipPartners1_runs_String) + "`"
                + TextUtils.join(",", sec_PshipPartners2_runs_String) + "`" + TextUtils.join(",", sec_PshipPartners1_balls_String) + "`" + TextUtils.join(",", sec_PshipPartners2_balls_String);

        //Bowling
        ArrayList<String> sec_BowlingPID_String = new ArrayList<>();
        ArrayList<String> sec_BowlerOvers_String = new ArrayList<>();
        ArrayList<String> sec_BowlerMaiden_String = new ArrayList<>();
        ArrayList<String> sec_BowlerRuns_String = new ArrayList<>();
        ArrayList<String> sec_BowlerWickets_String = new ArrayList<>();
        ArrayList<String> sec_BowlerEconomy_String = new ArrayList<>();
        ArrayList<String> sec_BowlerDot_String = new ArrayList<>();
        ArrayList<String> sec_Bowler4s_String = new ArrayList<>();
        ArrayList<String> sec_Bowler6s_String = new ArrayList<>();
        ArrayList<String> sec_BowlerExtrasWide_String = new ArrayList<>();
        ArrayList<String> sec_BowlerExtrasNoBall_String = new ArrayList<>();

        // Same filtering as the first innings bowling loop.
        for( int i = 0; i < LimitedExternalActivity.BowlingPID_arrList.size(); i++){
            if(!(LimitedExternalActivity.BowlingPID_arrList.get(i).equals(""))){
                boolean isAvl = sec_BowlingPID_String.indexOf(LimitedExternalActivity.BowlingPID_arrList.get(i))!=-1;
                if(!isAvl){
                    sec_BowlingPID_String.add(LimitedExternalActivity.BowlingPID_arrList.get(i));
                    sec_BowlerOvers_String.add(LimitedExternalActivity.BowlerOvers_arrList.get(i));
                    sec_BowlerMaiden_String.add(LimitedExternalActivity.BowlerMaiden_arrList.get(i));
                    sec_BowlerRuns_String.add(LimitedExternalActivity.BowlerRuns_arrList.get(i));
                    sec_BowlerWickets_String.add(LimitedExternalActivity.BowlerWickets_arrList.get(i));
                    sec_BowlerEconomy_String.add(LimitedExternalActivity.BowlerEconomy_arrList.get(i));
                    sec_BowlerDot_String.add(LimitedExternalActivity.BowlerDot_arrList.get(i));
                    sec_Bowler4s_String.add(LimitedExternalActivity.Bowler4s_arrList.get(i));
                    sec_Bowler6s_String.add(LimitedExternalActivity.Bowler6s_arrList.get(i));
                    sec_BowlerExtrasWide_String.add(LimitedExternalActivity.BowlerExtrasWide_arrList.get(i));
                    sec_BowlerExtrasNoBall_String.add(LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(i));
                }
            }
        }

        String secondInngBowling = TextUtils.join(",", sec_BowlingPID_String) + "`" + TextUtils.join(",", sec_BowlerOvers_String) + "`" + TextUtils.join(",", sec_BowlerMaiden_String) + "`"
                + TextUtils.join(",", sec_BowlerRuns_String) + "`" + TextUtils.join(",", sec_BowlerWickets_String) + "`" + TextUtils.join(",", sec_BowlerEconomy_String) + "`"
                + TextUtils.join(",", sec_BowlerDot_String) + "`" + TextUtils.join(",", sec_Bowler4s_String) + "`" + TextUtils.join(",", sec_Bowler6s_String) + "`"
                + TextUtils.join(",", sec_BowlerExtrasWide_String) + "`" + TextUtils.join(",", sec_BowlerExtrasNoBall_String);

        //Skip empty entries, then remove duplicates
        ArrayList<String> secondInngFastest_String = new ArrayList<>(), Second_Hattrick_String = new ArrayList<>();

        for(int i=0 ; i < LimitedExternalActivity.FastestArray_arrList.size(); i++){
            if(!(LimitedExternalActivity.FastestArray_arrList.get(i).equals(""))){
                boolean isAvl = secondInngFastest_String.indexOf(LimitedExternalActivity.FastestArray_arrList.get(i))!=-1;
                if(!isAvl)
                    secondInngFastest_String.add(LimitedExternalActivity.FastestArray_arrList.get(i));
            }
        }
        String secondInngFastest = TextUtils.join(",",secondInngFastest_String);

        for(int i=0 ; i < LimitedExternalActivity.Hattrick_arrList.size(); i++) {
            if (!(LimitedExternalActivity.Hattrick_arrList.get(i).equals(""))) {
                boolean isAvl = Second_Hattrick_String.indexOf(LimitedExternalActivity.Hattrick_arrList.get(i)) != -1;
                if (!isAvl)
                    Second_Hattrick_String.add(LimitedExternalActivity.Hattrick_arrList.get(i));
            }
        }

        String secondInngHattrick = TextUtils.join(",",Second_Hattrick_String);

        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/battingArr_data",secondInngBatting);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/pshipArr_data",secondInngPship);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/bowlingArr_data",secondInngBowling);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/fastest30s50s100sArr_data",secondInngFastest);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/hattrickArr_data",secondInngHattrick);

        //Tie result data
        if(LimitedExternalActivity.TieState.contains("Super Over")) {

            // Written only when TieState contains "Super Over"; otherwise no tieArr_data key is
            // created. The fields, separated by backticks, are: tie state, first and second
            // batting ids, then wickets, score and balls of each super-over innings, then the
            // comma-joined batting ids, innings, runs, balls, out details and bowling ids.
            String  tie_resData= LimitedExternalActivity.TieState+"`"+LimitedExternalActivity.tieBatFirstId+"`"+LimitedExternalActivity.tieBatSecondId
                    +"`"+LimitedExternalActivity.FI_superOverWickets+"`"+LimitedExternalActivity.FI_superOverScore+"`"+LimitedExternalActivity.FI_superOverBalls+"`"
                    +LimitedExternalActivity.superOverWickets+"`"+LimitedExternalActivity.superOverScore+"`"+LimitedExternalActivity.superOverBalls+"`"
                    +TextUtils.join(",",LimitedExternalActivity.tieBattingPID_arrList) +"`" +TextUtils.join(",",LimitedExternalActivity.tieBattingIng_arrlist)+"`"
                    +TextUtils.join(",",LimitedExternalActivity.tieBatsmenRuns_arrList)+"`" +TextUtils.join(",",LimitedExternalActivity.tieBatsmenBalls_arrList)+"`"
                    +TextUtils.join(",",LimitedExternalActivity.tieBatsmenOutDetails_arrList)+"`" +TextUtils.join(",",LimitedExternalActivity.tieBowlingPID_arrList);

            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/tieArr_data",tie_resData);
        }

        //-------- MATCH NUMBER ---------//
        String matchName="";
        int lowerLimit=0,upperLimit=0;
        // Match numbers are counted per bracket of overs. Up to 10 overs is T10 and counts matches
        // of 1 to 10 overs. 11 to 20 is T20. Anything above 20 is OD50 and counts matches of 21 to
        // 50 overs.
        if(LimitedExternalActivity.TotalOvers<=10){
            lowerLimit=1;
            upperLimit=10;
            matchName="T10 # ";
        }
        else if(LimitedExternalActivity.TotalOvers<=20){
            lowerLimit=11;
            upperLimit=20;
            matchName="T20 # ";
        }
        else{
            lowerLimit=21;
            upperLimit=50;
            matchName="OD50 # ";
        }

        // Reset before counting, since totalMatches is a field that keeps its value between calls.
        // Only completed matches with the same MatchType and overs inside the bracket are counted,
        // and the new number is one more. Three such earlier T20 matches give "T20 # 4". The
        // completed_arr_ lists are read by the same index, and an overs entry that is not an
        // integer throws NumberFormatException.
        totalMatches=0;
        for(int t=0;t<GroupActivity.completed_arr_MatchId.size();t++){
            int totalOvers_CompletedMatch=Integer.parseInt(GroupActivity.completed_arr_TotalOvers.get(t));
            String matchType_CompletedMatch=GroupActivity.completed_arr_mTypes.get(t);
            if(matchType_CompletedMatch.equals(LimitedExternalActivity.MatchType))
                if(totalOvers_CompletedMatch>=lowerLimit && totalOvers_CompletedMatch<=upperLimit)
                    totalMatches++;
        }
        matchName+=(totalMatches+1);
        // This is the last entry. The map is uploaded next, and the live record is removed right
        // after it, without waiting for the upload to finish.
        childUpdates.put("/CompletedMatches/" + new_matchid + "/MatchNumber", matchName);

        //Firebase upload
        LimitedExternalActivity.mGroupsDatabase.updateChildren(childUpdates);

        //Remove live match data
        LimitedExternalActivity.mGroupsDatabase.child("LiveMatches").child(LimitedExternalActivity.MatchId).removeValue();

        //-------- SEND NOTIFICATION-------//
        progressDialog.dismiss();
        // Shown as soon as the writes are issued; nothing here waits for them to complete.
        Toast.makeText(getContext(), "Match Saved Succesfully",Toast.LENGTH_SHORT).show();

        String resultMsg;

        // Winner "-" marks a match with no winner, and WinMargin alone then carries the result
        // text.
        if(LimitedExternalActivity.Winner.equals("-"))
            resultMsg=LimitedExternalActivity.WinMargin;
        else
            resultMsg=LimitedExternalActivity.Winner+" "+LimitedExternalActivity.WinMargin;


        String FI_over_Caption,SI_over_Caption;
        FI_over_Caption=LimitedExternalActivity.FI_OversCompleted+"."+LimitedExternalActivity.FI_CurrentOverBalls;

        // Same ".0" rule as the stored over strings, applied over the default caption built just
        // above.
        if(LimitedExternalActivity.FI_CurrentOverBalls==LimitedExternalActivity.BallsPerOver)
            FI_over_Caption=LimitedExternalActivity.FI_OversCompleted+".0";

        SI_over_Caption=LimitedExternalActivity.curOversCompleted+"."+LimitedExternalActivity.curOverBalls;

        if(LimitedExternalActivity.curOverBalls==LimitedExternalActivity.BallsPerOver)
            SI_over_Caption=LimitedExternalActivity.curOversCompleted+".0";


        // Message layout: "<MatchType> : <first team> <score>/<wickets> (<overs>) vs <second team>
        // <score>/<wickets> (<overs>)", a blank line, then the result. The first side uses the FI_
        // totals and the second side the cur totals.
        String msg=LimitedExternalActivity.MatchType+" : "+LEx.getFormated_teamname(LimitedExternalActivity.BatFirst)+" "+LimitedExternalActivity.FI_TeamScore+"/"+LimitedExternalActivity.FI_Wickets+" ("+FI_over_Caption+") vs "
                +LEx.getFormated_teamname( LimitedExternalActivity.BatSecond)+" "+LimitedExternalActivity.curScore+"/"+LimitedExternalActivity.curWickets+" ("+SI_over_Caption+")\n\n"+resultMsg;

        GroupActivity.sendNotification(GroupActivity.groupname,msg,getActivity());

        //GROUP is now switched to COMPLETED MATCHES
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs two seconds after the save, on the thread that created the Handler, and
                // reads new_matchid at that moment.
                goToCompletedMatches(new_matchid);
            }
        }, 2000);

    }

}
