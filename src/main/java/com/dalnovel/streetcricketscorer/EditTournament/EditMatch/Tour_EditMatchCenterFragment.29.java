package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.ProgressDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * This fragment writes an edited tournament match to CompletedMatches as one flat map of fields
 * and paths. It then removes the live match, updates season details for deciding matches, sends a
 * notification and opens the saved match.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner{


    /**
     * This field is static, so every instance shares it and each save overwrites it.
     */
    public static String new_matchid;
    public static ProgressDialog progressDialog;
    Button btn_saveInng;


    /**
     * The map is filled in this order: match fields, 1st-innings details, 2nd-innings details, an
     * optional super-over record, then MatchNumber. All values come from static fields of
     * EditTourMatchInningActivity and TournamentActivity, which must already hold the finished
     * match.
     */
    public void save_close_Match() {

        // With no dialog or no attached activity, the method returns without saving anything.
        if (progressDialog == null || getActivity() == null) {
            return;
        }
        // An already visible dialog is dismissed and then shown again, leaving a single visible
        // instance.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog.show();
        // Each call pushes a fresh key, so a second tap would create a second completed-match
        // record. The button is disabled before the write to block that.
        btn_saveInng.setEnabled(false);

        // push().getKey() creates a unique child key on the client without writing anything. It is
        // stored in a static field so the delayed Runnable can read it.
        new_matchid = TournamentActivity.trnDatabase.child("CompletedMatches").push().getKey();

        //find match end date & time
        Calendar calendar = Calendar.getInstance();
        // "hh" with "aa" gives 12-hour time plus an AM/PM marker. The month abbreviation and
        // marker follow the device's default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
        String MatchEndDate = dateFormat.format(calendar.getTime());

        // Push data to firebase database
        Map TrnCompletedMatch_map = new HashMap();

        TrnCompletedMatch_map.put("Toss_WinId", EditTourMatchInningActivity.TossWinTeamId);
        TrnCompletedMatch_map.put("WinnerId", EditTourMatchInningActivity.Winner);
        TrnCompletedMatch_map.put("Win_Margin", EditTourMatchInningActivity.WinMargin);
        TrnCompletedMatch_map.put("MatchStartDate", EditTourMatchInningActivity.MatchStartDate);
        TrnCompletedMatch_map.put("MatchEndDate", MatchEndDate);
        TrnCompletedMatch_map.put("Bat_firstId", EditTourMatchInningActivity.BatFirstId);
        TrnCompletedMatch_map.put("Bat_secondId", EditTourMatchInningActivity.BatSecondId);
        TrnCompletedMatch_map.put("Overs", EditTourMatchInningActivity.TotalOvers);
        TrnCompletedMatch_map.put("BallsPerOver", EditTourMatchInningActivity.BallsPerOver);
        TrnCompletedMatch_map.put("Group", EditTourMatchInningActivity.Group);
        TrnCompletedMatch_map.put("MatchState", EditTourMatchInningActivity.MatchState);
        TrnCompletedMatch_map.put("electedTo", EditTourMatchInningActivity.toss_optTo);
        TrnCompletedMatch_map.put("inning", EditTourMatchInningActivity.currentInning);
        TrnCompletedMatch_map.put("scorer", EditTourMatchInningActivity.scorer);
        TrnCompletedMatch_map.put("youtubeId", "-");
        TrnCompletedMatch_map.put("youtubeHeader", "-");
        TrnCompletedMatch_map.put("season", TournamentActivity.curSeason);

        // Keys that start with "/" are paths. updateChildren writes them as nested children under
        // the new match node, while plain keys become direct children.
        TrnCompletedMatch_map.put("/InningsDetails/1st/Captain", TournamentActivity.getTeamCaptain(EditTourMatchInningActivity.BatFirstId, EditTourMatchInningActivity.curSeason));
        TrnCompletedMatch_map.put("/InningsDetails/1st/Keeper", "-");
        // Squad player IDs are joined with backticks.
        TrnCompletedMatch_map.put("/InningsDetails/1st/Squad", TextUtils.join("`", EditTourMatchInningActivity.arrList_batFirst_squad));
        TrnCompletedMatch_map.put("/InningsDetails/1st/Score", EditTourMatchInningActivity.FI_TeamScore);
        TrnCompletedMatch_map.put("/InningsDetails/1st/Wickets", EditTourMatchInningActivity.FI_Wickets);

        String t_overs;
        // A full current over is written as ".0" instead of showing the ball count. Example: with
        // 6 balls per over, 4 overs plus 6 balls gives "4.0", and 4 overs plus 3 balls gives
        // "4.3".
        if (EditTourMatchInningActivity.FI_CurrentOverBalls == EditTourMatchInningActivity.BallsPerOver) {
            t_overs = (EditTourMatchInningActivity.FI_OversCompleted + ".0");
        } else {
            t_overs = (EditTourMatchInningActivity.FI_OversCompleted + "." + EditTourMatchInningActivity.FI_CurrentOverBalls);
        }

        TrnCompletedMatch_map.put("/InningsDetails/1st/OversCompleted", t_overs);
        // The five extras totals are comma separated in the order bye, leg bye, wide, no ball,
        // penalty. Example: "2,0,5,1,0".
        TrnCompletedMatch_map.put("/InningsDetails/1st/Extras", (EditTourMatchInningActivity.FI_Bye_total + "," + EditTourMatchInningActivity.FI_LegBye_total + "," + EditTourMatchInningActivity.FI_Wide_total + "," + EditTourMatchInningActivity.FI_NoBall_total + "," + EditTourMatchInningActivity.FI_Penalty_total));
        TrnCompletedMatch_map.put("/InningsDetails/1st/LastOverRuns", EditTourMatchInningActivity.FI_thisOverRuns);

        TrnCompletedMatch_map.put("/InningsDetails/2nd/Captain", TournamentActivity.getTeamCaptain(EditTourMatchInningActivity.BatSecondId, EditTourMatchInningActivity.curSeason));
        TrnCompletedMatch_map.put("/InningsDetails/2nd/Keeper", "-");
        TrnCompletedMatch_map.put("/InningsDetails/2nd/Squad", TextUtils.join("`", EditTourMatchInningActivity.arrList_batSec_squad));
        TrnCompletedMatch_map.put("/InningsDetails/2nd/Score", EditTourMatchInningActivity.curScore);
        TrnCompletedMatch_map.put("/InningsDetails/2nd/Wickets", EditTourMatchInningActivity.curWickets);
        String t_overs2;
        // This follows the same overs rule as the 1st innings, using the live 2nd-innings
        // counters.
        if (EditTourMatchInningActivity.curOverBalls == EditTourMatchInningActivity.BallsPerOver) {
            t_overs2 = (EditTourMatchInningActivity.curOversCompleted + ".0");
        } else {
            t_overs2 = (EditTourMatchInningActivity.curOversCompleted + "." + EditTourMatchInningActivity.curOverBalls);
        }
        TrnCompletedMatch_map.put("/InningsDetails/2nd/OversCompleted", t_overs2);
        TrnCompletedMatch_map.put("/InningsDetails/2nd/Extras", (EditTourMatchInningActivity.Bye_total + "," + EditTourMatchInningActivity.LegBye_total + "," + EditTourMatchInningActivity.Wide_total + "," + EditTourMatchInningActivity.NoBall_total + "," + EditTourMatchInningActivity.Penalty_total));
        TrnCompletedMatch_map.put("/InningsDetails/2nd/LastOverRuns", EditTourMatchInningActivity.thisOverRuns);

        TrnCompletedMatch_map.put("/InningsDetails/1st/Commentry_data", EditTourMatchInningActivity.FI_Commentry_data);
        TrnCompletedMatch_map.put("/InningsDetails/1st/Commentry_stats", EditTourMatchInningActivity.FI_Commentry_stats);

        //2nd innings commentary
        String DATA = "";
        // The 2nd-innings commentary is built here from seven lists separated by backticks. The
        // runs list is joined with "|" rather than ",", so a reader must split that segment on a
        // different delimiter.
        DATA = TextUtils.join(",", EditTourMatchInningActivity.comBalls_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comBowler_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comStriker_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comRuns_circle_arrList) + "`" + TextUtils.join("|", EditTourMatchInningActivity.comRuns_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comBallType_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comOutBatsmen_arrList);
        String COM_Stats = "";
        COM_Stats = TextUtils.join("`", EditTourMatchInningActivity.comStatsComm_arrList);
        TrnCompletedMatch_map.put("/InningsDetails/2nd/Commentry_data", DATA);
        TrnCompletedMatch_map.put("/InningsDetails/2nd/Commentry_stats", COM_Stats);

        //*********batting, partnership & bowling arr combined into big string with backtick ` as delimitter between arr list. same arr list will have comma as delimitter

        //battingArr_data
        ArrayList<String> FI_Bat_PlayerId_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_Runs_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_BallsFaced_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_StrikeRate_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_Fours_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_Sixes_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_OutDetails_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_Out_byFielder_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_Out_byFielder2_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_Out_byBowler_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_WicketNo_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_FallAtScore_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_FallAtOver_arrList = new ArrayList<>();
        // Blank IDs and repeated IDs are skipped, so only the first entry for each batsman is
        // kept. Every parallel list is read at index i, so each must be at least as long as
        // FI_BattingPID_arrList, or get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < EditTourMatchInningActivity.FI_BattingPID_arrList.size(); i++) {
            if (!EditTourMatchInningActivity.FI_BattingPID_arrList.get(i).equals("") && FI_Bat_PlayerId_arrList.indexOf(EditTourMatchInningActivity.FI_BattingPID_arrList.get(i)) == -1) {
                FI_Bat_PlayerId_arrList.add(EditTourMatchInningActivity.FI_BattingPID_arrList.get(i));
                FI_Bat_Runs_arrList.add(EditTourMatchInningActivity.FI_BatsmenRuns_arrList.get(i));
                FI_Bat_BallsFaced_arrList.add(EditTourMatchInningActivity.FI_BatsmenBallsF_arrList.get(i));
                FI_Bat_StrikeRate_arrList.add(EditTourMatchInningActivity.FI_BatsmenSR_arrList.get(i));
                FI_Bat_Fours_arrList.add(EditTourMatchInningActivity.FI_Batsmen4s_arrList.get(i));
                FI_Bat_Sixes_arrList.add(EditTourMatchInningActivity.FI_Batsmen6s_arrList.get(i));
                FI_Bat_OutDetails_arrList.add(EditTourMatchInningActivity.FI_BatsmenOutDetails_arrList.get(i));
                FI_Bat_Out_byFielder_arrList.add(EditTourMatchInningActivity.FI_BatsmenOut_byFielder_arrList.get(i));
                FI_Bat_Out_byFielder2_arrList.add(EditTourMatchInningActivity.FI_BatsmenOut_byFielder2_arrList.get(i));
                FI_Bat_Out_byBowler_arrList.add(EditTourMatchInningActivity.FI_BatsmenOut_byBowler_arrList.get(i));
                FI_Bat_WicketNo_arrList.add(EditTourMatchInningActivity.FI_WicketNo_arrList.get(i));
                FI_Bat_FallAtScore_arrList.add(EditTourMatchInningActivity.FI_FallAtScore_arrList.get(i));
                FI_Bat_FallAtOver_arrList.add(EditTourMatchInningActivity.FI_FallAtOver_arrList.get(i));
            }
        }
        String battingArr_data;
        // The thirteen batting lists are joined with commas inside a list and backticks between
        // lists. A reader must split on backticks first, then on commas, in this exact order. An
        // empty innings still yields twelve backticks with empty segments between them.
        battingArr_data = TextUtils.join(",", FI_Bat_PlayerId_arrList) + "`" + TextUtils.join(",", FI_Bat_Runs_arrList) + "`" + TextUtils.join(",", FI_Bat_BallsFaced_arrList) + "`" + TextUtils.join(",", FI_Bat_StrikeRate_arrList) + "`" + TextUtils.join(",", FI_Bat_Fours_arrList) + "`" + TextUtils.join(",", FI_Bat_Sixes_arrList) + "`" + TextUtils.join(",", FI_Bat_OutDetails_arrList) + "`" + TextUtils.join(",", FI_Bat_Out_byFielder_arrList) + "`" + TextUtils.join(",", FI_Bat_Out_byFielder2_arrList) + "`" + TextUtils.join(",", FI_Bat_Out_byBowler_arrList) + "`" + TextUtils.join(",", FI_Bat_WicketNo_arrList) + "`" + TextUtils.join(",", FI_Bat_FallAtScore_arrList) + "`" + TextUtils.join(",", FI_Bat_FallAtOver_arrList);

        //pshipArr_data
        ArrayList<String> FI_Psh_Partners1_arrList = new ArrayList<>();
        ArrayList<String> FI_Psh_Partners2_arrList = new ArrayList<>();
        ArrayList<String> FI_Psh_TeamRuns_arrList = new ArrayList<>();
        ArrayList<String> FI_Psh_TeamBallsFaced_arrList = new ArrayList<>();
        ArrayList<String> FI_Psh_OutDetails_arrList = new ArrayList<>();
        ArrayList<String> FI_Psh_P1Runs_arrList = new ArrayList<>();
        ArrayList<String> FI_Psh_P2Runs_arrList = new ArrayList<>();
        ArrayList<String> FI_Psh_P1Balls_arrList = new ArrayList<>();
        ArrayList<String> FI_Psh_P2Balls_arrList = new ArrayList<>();
        ArrayList<String> FI_Psh_P1P2IDArr = new ArrayList<>();
        for (int i = 0; i < EditTourMatchInningActivity.FI_PshipPartners1_arrList.size(); i++) {
            // A partnership's identity is partner1 + "_" + partner2, so the same two players in
            // swapped order count as a different partnership. Rows whose first partner is blank
            // are dropped.
            String t_pshipID = EditTourMatchInningActivity.FI_PshipPartners1_arrList.get(i) + "_" + EditTourMatchInningActivity.FI_PshipPartners2_arrList.get(i);
            if (!EditTourMatchInningActivity.FI_PshipPartners1_arrList.get(i).equals("") && FI_Psh_P1P2IDArr.indexOf(t_pshipID) == -1) {
                FI_Psh_Partners1_arrList.add(EditTourMatchInningActivity.FI_PshipPartners1_arrList.get(i));
                FI_Psh_Partners2_arrList.add(EditTourMatchInningActivity.FI_PshipPartners2_arrList.get(i));
                FI_Psh_TeamRuns_arrList.add(EditTourMatchInningActivity.FI_PartnershipRuns_arrList.get(i));
                FI_Psh_TeamBallsFaced_arrList.add(EditTourMatchInningActivity.FI_PartnershipBalls_arrList.get(i));
                FI_Psh_OutDetails_arrList.add(EditTourMatchInningActivity.FI_PartnershipOutDetails_arrList.get(i));
                FI_Psh_P1Runs_arrList.add(EditTourMatchInningActivity.FI_PshipPartners1_runs_arrList.get(i));
                FI_Psh_P2Runs_arrList.add(EditTourMatchInningActivity.FI_PshipPartners2_runs_arrList.get(i));
                FI_Psh_P1Balls_arrList.add(EditTourMatchInningActivity.FI_PshipPartners1_balls_arrList.get(i));
                FI_Psh_P2Balls_arrList.add(EditTourMatchInningActivity.FI_PshipPartners2_balls_arrList.get(i));
                FI_Psh_P1P2IDArr.add(t_pshipID);
            }
        }
        String pshipArr_data;
        // The nine partnership lists follow the same backtick-then-comma layout.
        pshipArr_data = TextUtils.join(",", FI_Psh_Partners1_arrList) + "`" + TextUtils.join(",", FI_Psh_Partners2_arrList) + "`" + TextUtils.join(",", FI_Psh_TeamRuns_arrList) + "`" + TextUtils.join(",", FI_Psh_TeamBallsFaced_arrList) + "`" + TextUtils.join(",", FI_Psh_OutDetails_arrList) + "`" + TextUtils.join(",", FI_Psh_P1Runs_arrList) + "`" + TextUtils.join(",", FI_Psh_P2Runs_arrList) + "`" + TextUtils.join(",", FI_Psh_P1Balls_arrList) + "`" + TextUtils.join(",", FI_Psh_P2Balls_arrList);

        //bowlingArr_data
        ArrayList<String> FI_Bowl_PlayerId_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_Overs_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_Maiden_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_RunsGiven_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_Wickets_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_Economy_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_DotBalls_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_Fours_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_Sixes_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_ExtrasWide_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_ExtrasNoBalls_arrList = new ArrayList<>();
        for (int i = 0; i < EditTourMatchInningActivity.FI_BowlingPID_arrList.size(); i++) {
            // Bowlers get the same treatment: blank and repeated IDs are skipped, and the first
            // row for each bowler wins.
            if (!EditTourMatchInningActivity.FI_BowlingPID_arrList.get(i).equals("") && FI_Bowl_PlayerId_arrList.indexOf(EditTourMatchInningActivity.FI_BowlingPID_arrList.get(i)) == -1) {
                FI_Bowl_PlayerId_arrList.add(EditTourMatchInningActivity.FI_BowlingPID_arrList.get(i));
                FI_Bowl_Overs_arrList.add(EditTourMatchInningActivity.FI_BowlerOvers_arrList.get(i));
                FI_Bowl_Maiden_arrList.add(EditTourMatchInningActivity.FI_BowlerMaiden_arrList.get(i));
                FI_Bowl_RunsGiven_arrList.add(EditTourMatchInningActivity.FI_BowlerRuns_arrList.get(i));
                FI_Bowl_Wickets_arrList.add(EditTourMatchInningActivity.FI_BowlerWickets_arrList.get(i));
                FI_Bowl_Economy_arrList.add(EditTourMatchInningActivity.FI_BowlerEconomy_arrList.get(i));
                FI_Bowl_DotBalls_arrList.add(EditTourMatchInningActivity.FI_BowlerDot_arrList.get(i));
                FI_Bowl_Fours_arrList.add(EditTourMatchInningActivity.FI_Bowler4s_arrList.get(i));
                FI_Bowl_Sixes_arrList.add(EditTourMatchInningActivity.FI_Bowler6s_arrList.get(i));
                FI_Bowl_ExtrasWide_arrList.add(EditTourMatchInningActivity.FI_BowlerExtrasWide_arrList.get(i));
                FI_Bowl_ExtrasNoBalls_arrList.add(EditTourMatchInningActivity.FI_BowlerExtrasNoBall_arrList.get(i));
            }
        }
        String bowlingArr_data;
        // The eleven bowling lists follow the same backtick-then-comma layout as the batting
        // string.
        bowlingArr_data = TextUtils.join(",", FI_Bowl_PlayerId_arrList) + "`" + TextUtils.join(",", FI_Bowl_Overs_arrList) + "`" + TextUtils.join(",", FI_Bowl_Maiden_arrList) + "`" + TextUtils.join(",", FI_Bowl_RunsGiven_arrList) + "`" + TextUtils.join(",", FI_Bowl_Wickets_arrList) + "`" + TextUtils.join(",", FI_Bowl_Economy_arrList) + "`" + TextUtils.join(",", FI_Bowl_DotBalls_arrList) + "`" + TextUtils.join(",", FI_Bowl_Fours_arrList) + "`" + TextUtils.join(",", FI_Bowl_Sixes_arrList) + "`" + TextUtils.join(",", FI_Bowl_ExtrasWide_arrList) + "`" + TextUtils.join(",", FI_Bowl_ExtrasNoBalls_arrList);

        //fastest30s50s100sArr_data
        ArrayList<String> FI_Fastest_PlayerId_arrList = new ArrayList<>();
        // Only unique, non-blank player IDs are kept, with the order of first appearance
        // preserved.
        for (int i = 0; i < EditTourMatchInningActivity.FI_FastestArray_arrList.size(); i++) {
            if (!EditTourMatchInningActivity.FI_FastestArray_arrList.get(i).equals("") && FI_Fastest_PlayerId_arrList.indexOf(EditTourMatchInningActivity.FI_FastestArray_arrList.get(i)) == -1) {
                FI_Fastest_PlayerId_arrList.add(EditTourMatchInningActivity.FI_FastestArray_arrList.get(i));
            }
        }
        String fastest30s50s100sArr_data;
        fastest30s50s100sArr_data = TextUtils.join(",", FI_Fastest_PlayerId_arrList);

        //hattrickArr_data
        ArrayList<String> FI_Hattrick_PlayerId_arrList = new ArrayList<>();
        // Hat-trick IDs are deduplicated the same way as the fastest-scores list.
        for (int i = 0; i < EditTourMatchInningActivity.FI_Hattrick_arrList.size(); i++) {
            if (!EditTourMatchInningActivity.FI_Hattrick_arrList.get(i).equals("") && FI_Hattrick_PlayerId_arrList.indexOf(EditTourMatchInningActivity.FI_Hattrick_arrList.get(i)) == -1) {
                FI_Hattrick_PlayerId_arrList.add(EditTourMatchInningActivity.FI_Hattrick_arrList.get(i));
            }
        }
        String hattrickArr_data;
        hattrickArr_data = TextUtils.join(",", FI_Hattrick_PlayerId_arrList);

        // The 1st-innings strings go into the map here, before the same variables are reused for
        // the 2nd innings, so this put must stay ahead of those reassignments.
        TrnCompletedMatch_map.put("/InningsDetails/1st/battingArr_data", battingArr_data);
        TrnCompletedMatch_map.put("/InningsDetails/1st/pshipArr_data", pshipArr_data);
        TrnCompletedMatch_map.put("/InningsDetails/1st/bowlingArr_data", bowlingArr_data);
        TrnCompletedMatch_map.put("/InningsDetails/1st/fastest30s50s100sArr_data", fastest30s50s100sArr_data);
        TrnCompletedMatch_map.put("/InningsDetails/1st/hattrickArr_data", hattrickArr_data);

        //2nd innings batting, partnership & bowling arrays
        ArrayList<String> PlayerId_arrList = new ArrayList<>();
        ArrayList<String> Runs_arrList = new ArrayList<>();
        ArrayList<String> BallsFaced_arrList = new ArrayList<>();
        ArrayList<String> StrikeRate_arrList = new ArrayList<>();
        ArrayList<String> Fours_arrList = new ArrayList<>();
        ArrayList<String> Sixes_arrList = new ArrayList<>();
        ArrayList<String> OutDetails_arrList = new ArrayList<>();
        ArrayList<String> Out_byFielder_arrList = new ArrayList<>();
        ArrayList<String> Out_byFielder2_arrList = new ArrayList<>();
        ArrayList<String> Out_byBowler_arrList = new ArrayList<>();
        ArrayList<String> WicketNo_arrList = new ArrayList<>();
        ArrayList<String> FallAtScore_arrList = new ArrayList<>();
        ArrayList<String> FallAtOver_arrList = new ArrayList<>();
        // The 2nd innings mirrors the 1st-innings steps but reads the lists without the FI_
        // prefix.
        for (int i = 0; i < EditTourMatchInningActivity.BattingPID_arrList.size(); i++) {
            if (!EditTourMatchInningActivity.BattingPID_arrList.get(i).equals("") && PlayerId_arrList.indexOf(EditTourMatchInningActivity.BattingPID_arrList.get(i)) == -1) {
                PlayerId_arrList.add(EditTourMatchInningActivity.BattingPID_arrList.get(i));
                Runs_arrList.add(EditTourMatchInningActivity.BatsmenRuns_arrList.get(i));
                BallsFaced_arrList.add(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(i));
                StrikeRate_arrList.add(EditTourMatchInningActivity.BatsmenSR_arrList.get(i));
                Fours_arrList.add(EditTourMatchInningActivity.Batsmen4s_arrList.get(i));
                Sixes_arrList.add(EditTourMatchInningActivity.Batsmen6s_arrList.get(i));
                OutDetails_arrList.add(EditTourMatchInningActivity.BatsmenOutDetails_arrList.get(i));
                Out_byFielder_arrList.add(EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.get(i));
                Out_byFielder2_arrList.add(EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.get(i));
                Out_byBowler_arrList.add(EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.get(i));
                WicketNo_arrList.add(EditTourMatchInningActivity.WicketNo_arrList.get(i));
                FallAtScore_arrList.add(EditTourMatchInningActivity.FallAtScore_arrList.get(i));
                FallAtOver_arrList.add(EditTourMatchInningActivity.FallAtOver_arrList.get(i));
            }
        }
        // battingArr_data is overwritten here with 2nd-innings data. The 1st-innings value was
        // already put in the map above.
        battingArr_data = TextUtils.join(",", PlayerId_arrList) + "`" + TextUtils.join(",", Runs_arrList) + "`" + TextUtils.join(",", BallsFaced_arrList) + "`" + TextUtils.join(",", StrikeRate_arrList) + "`" + TextUtils.join(",", Fours_arrList) + "`" + TextUtils.join(",", Sixes_arrList) + "`" + TextUtils.join(",", OutDetails_arrList) + "`" + TextUtils.join(",", Out_byFielder_arrList) + "`" + TextUtils.join(",", Out_byFielder2_arrList) + "`" + TextUtils.join(",", Out_byBowler_arrList) + "`" + TextUtils.join(",", WicketNo_arrList) + "`" + TextUtils.join(",", FallAtScore_arrList) + "`" + TextUtils.join(",", FallAtOver_arrList);

        ArrayList<String> Partners1_arrList = new ArrayList<>();
        ArrayList<String> Partners2_arrList = new ArrayList<>();
        ArrayList<String> TeamRuns_arrList = new ArrayList<>();
        ArrayList<String> TeamBallsFaced_arrList = new ArrayList<>();
        ArrayList<String> OutDetails2_arrList = new ArrayList<>();
        ArrayList<String> P1Runs_arrList = new ArrayList<>();
        ArrayList<String> P2Runs_arrList = new ArrayList<>();
        ArrayList<String> P1Balls_arrList = new ArrayList<>();
        ArrayList<String> P2Balls_arrList = new ArrayList<>();
        ArrayList<String> P1P2IDArr = new ArrayList<>();
        for (int i = 0; i < EditTourMatchInningActivity.PshipPartners1_arrList.size(); i++) {
            String t_pshipID = EditTourMatchInningActivity.PshipPartners1_arrList.get(i) + "_" + EditTourMatchInningActivity.PshipPartners2_arrList.get(i);
            if (!EditTourMatchInningActivity.PshipPartners1_arrList.get(i).equals("") && P1P2IDArr.indexOf(t_pshipID) == -1) {
                Partners1_arrList.add(EditTourMatchInningActivity.PshipPartners1_arrList.get(i));
                Partners2_arrList.add(EditTourMatchInningActivity.PshipPartners2_arrList.get(i));
                TeamRuns_arrList.add(EditTourMatchInningActivity.PartnershipRuns_arrList.get(i));
                TeamBallsFaced_arrList.add(EditTourMatchInningActivity.PartnershipBalls_arrList.get(i));
                OutDetails2_arrList.add(EditTourMatchInningActivity.PartnershipOutDetails_arrList.get(i));
                P1Runs_arrList.add(EditTourMatchInningActivity.PshipPartners1_runs_arrList.get(i));
                P2Runs_arrList.add(EditTourMatchInningActivity.PshipPartners2_runs_arrList.get(i));
                P1Balls_arrList.add(EditTourMatchInningActivity.PshipPartners1_balls_arrList.get(i));
                P2Balls_arrList.add(EditTourMatchInningActivity.PshipPartners2_balls_arrList.get(i));
                P1P2IDArr.add(t_pshipID);
            }
        }
        pshipArr_data = TextUtils.join(",", Partners1_arrList) + "`" + TextUtils.join(",", Partners2_arrList) + "`" + TextUtils.join(",", TeamRuns_arrList) + "`" + TextUtils.join(",", TeamBallsFaced_arrList) + "`" + TextUtils.join(",", OutDetails2_arrList) + "`" + TextUtils.join(",", P1Runs_arrList) + "`" + TextUtils.join(",", P2Runs_arrList) + "`" + TextUtils.join(",", P1Balls_arrList) + "`" + TextUtils.join(",", P2Balls_arrList);

        ArrayList<String> PlayerId2_arrList = new ArrayList<>();
        ArrayList<String> Overs2_arrList = new ArrayList<>();
        ArrayList<String> Maiden2_arrList = new ArrayList<>();
        ArrayList<String> RunsGiven2_arrList = new ArrayList<>();
        ArrayList<String> Wickets2_arrList = new ArrayList<>();
        ArrayList<String> Economy2_arrList = new ArrayList<>();
        ArrayList<String> DotBalls2_arrList = new ArrayList<>();
        ArrayList<String> Fours2_arrList = new ArrayList<>();
        ArrayList<String> Sixes2_arrList = new ArrayList<>();
        ArrayList<String> ExtrasWide2_arrList = new ArrayList<>();
        ArrayList<String> ExtrasNoBalls2_arrList = new ArrayList<>();
        for (int i = 0; i < EditTourMatchInningActivity.BowlingPID_arrList.size(); i++) {
            if (!EditTourMatchInningActivity.BowlingPID_arrList.get(i).equals("") && PlayerId2_arrList.indexOf(EditTourMatchInningActivity.BowlingPID_arrList.get(i)) == -1) {
                PlayerId2_arrList.add(EditTourMatchInningActivity.BowlingPID_arrList.get(i));
                Overs2_arrList.add(EditTourMatchInningActivity.BowlerOvers_arrList.get(i));
                Maiden2_arrList.add(EditTourMatchInningActivity.BowlerMaiden_arrList.get(i));
                RunsGiven2_arrList.add(EditTourMatchInningActivity.BowlerRuns_arrList.get(i));
                Wickets2_arrList.add(EditTourMatchInningActivity.BowlerWickets_arrList.get(i));
                Economy2_arrList.add(EditTourMatchInningActivity.BowlerEconomy_arrList.get(i));
                DotBalls2_arrList.add(EditTourMatchInningActivity.BowlerDot_arrList.get(i));
                Fours2_arrList.add(EditTourMatchInningActivity.Bowler4s_arrList.get(i));
                Sixes2_arrList.add(EditTourMatchInningActivity.Bowler6s_arrList.get(i));
                ExtrasWide2_arrList.add(EditTourMatchInningActivity.BowlerExtrasWide_arrList.get(i));
                ExtrasNoBalls2_arrList.add(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(i));
            }
        }
        bowlingArr_data = TextUtils.join(",", PlayerId2_arrList) + "`" + TextUtils.join(",", Overs2_arrList) + "`" + TextUtils.join(",", Maiden2_arrList) + "`" + TextUtils.join(",", RunsGiven2_arrList) + "`" + TextUtils.join(",", Wickets2_arrList) + "`" + TextUtils.join(",", Economy2_arrList) + "`" + TextUtils.join(",", DotBalls2_arrList) + "`" + TextUtils.join(",", Fours2_arrList) + "`" + TextUtils.join(",", Sixes2_arrList) + "`" + TextUtils.join(",", ExtrasWide2_arrList) + "`" + TextUtils.join(",", ExtrasNoBalls2_arrList);

        //fastest30s50s100sArr_data
        ArrayList<String> Fastest_PlayerId_arrList = new ArrayList<>();
        for (int i = 0; i < EditTourMatchInningActivity.FastestArray_arrList.size(); i++) {
            if (!EditTourMatchInningActivity.FastestArray_arrList.get(i).equals("") && Fastest_PlayerId_arrList.indexOf(EditTourMatchInningActivity.FastestArray_arrList.get(i)) == -1) {
                Fastest_PlayerId_arrList.add(EditTourMatchInningActivity.FastestArray_arrList.get(i));
            }
        }
        fastest30s50s100sArr_data = TextUtils.join(",", Fastest_PlayerId_arrList);

        //hattrickArr_data
        ArrayList<String> Hattrick_PlayerId_arrList = new ArrayList<>();
        for (int i = 0; i < EditTourMatchInningActivity.Hattrick_arrList.size(); i++) {
            if (!EditTourMatchInningActivity.Hattrick_arrList.get(i).equals("") && Hattrick_PlayerId_arrList.indexOf(EditTourMatchInningActivity.Hattrick_arrList.get(i)) == -1) {
                Hattrick_PlayerId_arrList.add(EditTourMatchInningActivity.Hattrick_arrList.get(i));
            }
        }
        hattrickArr_data = TextUtils.join(",", Hattrick_PlayerId_arrList);


        // These paths mirror the 1st-innings ones under "2nd".
        TrnCompletedMatch_map.put("/InningsDetails/2nd/battingArr_data", battingArr_data);
        TrnCompletedMatch_map.put("/InningsDetails/2nd/pshipArr_data", pshipArr_data);
        TrnCompletedMatch_map.put("/InningsDetails/2nd/bowlingArr_data", bowlingArr_data);
        TrnCompletedMatch_map.put("/InningsDetails/2nd/fastest30s50s100sArr_data", fastest30s50s100sArr_data);
        TrnCompletedMatch_map.put("/InningsDetails/2nd/hattrickArr_data", hattrickArr_data);

        //tie arr, sends only if superover
        if (EditTourMatchInningActivity.TieState.contains("Super Over")) {
            TrnCompletedMatch_map.put("/InningsDetails/2nd/tieArr_data", (EditTourMatchInningActivity.TieState + "`" + EditTourMatchInningActivity.tieBatFirstId + "`" + EditTourMatchInningActivity.tieBatSecondId + "`" + EditTourMatchInningActivity.FI_superOverWickets + "`" + EditTourMatchInningActivity.FI_superOverScore + "`" + EditTourMatchInningActivity.FI_superOverBalls + "`" + EditTourMatchInningActivity.superOverWickets + "`" + EditTourMatchInningActivity.superOverScore + "`" + EditTourMatchInningActivity.superOverBalls + "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBattingPID_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBattingIng_arrlist) + "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBatsmenRuns_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBatsmenBalls_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBatsmenOutDetails_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBowlingPID_arrList)));
        }



        //now add MatchNumber (id) for this savedmatch in respect to season. find number of completed matches in this season, add 1 and save
        int matchSeasonCount = 0;
        // MatchNumber is the count of completed matches already in the current season plus one.
        // This relies on completed_arr_season being index-aligned with completed_arr_MatchId.
        // Example: three earlier matches in this season give "4".
        for (int i = TournamentActivity.completed_arr_MatchId.size() - 1; i >= 0; i--) {
            if (TournamentActivity.completed_arr_season.get(i).equals(TournamentActivity.curSeason)) {
                matchSeasonCount++;
            }
        }
        // MatchNumber is stored as a string, not a number.
        TrnCompletedMatch_map.put("MatchNumber", ("" + (matchSeasonCount + 1)));

        //save completed match, remove curent live match
        TournamentActivity.trnDatabase.child("CompletedMatches").child(new_matchid).updateChildren(TrnCompletedMatch_map);
        // The live match node is removed straight after the completed-match write is issued.
        // Neither call has a completion listener, so this method does not learn whether either
        // write succeeded.
        EditTourMatchInningActivity.liveMatchDB.removeValue();

        // find winning margin
        String toastMessage = "";
        // This is an exact string match. Any other wording falls through to the score comparison
        // below.
        if (EditTourMatchInningActivity.WinMargin.equals("No Result : Match has been abandoned")) {
            toastMessage = EditTourMatchInningActivity.WinMargin;
        } else {
            // Target - 1 is treated as the first innings total. Reaching Target is a win by
            // wickets, equalling Target - 1 is a tie, and anything lower is a win by runs.
            // Example: Squad_limit 11 and curWickets 3 gives 11 - 1 - 3 = 7 wickets.
            if (EditTourMatchInningActivity.curScore >= EditTourMatchInningActivity.Target) {
                int wicketsLeft = TournamentActivity.Squad_limit - 1 - EditTourMatchInningActivity.curWickets;
                if (wicketsLeft == 1) {
                    toastMessage = "'" + TournamentActivity.getTeamname(EditTourMatchInningActivity.BatSecondId) + "' won by " + wicketsLeft + " wicket";
                } else {
                    toastMessage = "'" + TournamentActivity.getTeamname(EditTourMatchInningActivity.BatSecondId) + "' won by " + wicketsLeft + " wickets";
                }
            } else if (EditTourMatchInningActivity.curScore == (EditTourMatchInningActivity.Target - 1)) {
                // Example: with Target 151, a 2nd-innings score of 150 is a tie.
                toastMessage = "Match Tied";
            } else {
                // Example: Target 151 and curScore 140 gives 151 - 1 - 140 = 10 runs.
                int wonBy = EditTourMatchInningActivity.Target - 1 - EditTourMatchInningActivity.curScore;
                if (wonBy == 1) {
                    toastMessage = "'" + TournamentActivity.getTeamname(EditTourMatchInningActivity.BatFirstId) + "' won by " + wonBy + " run";
                } else {
                    toastMessage = "'" + TournamentActivity.getTeamname(EditTourMatchInningActivity.BatFirstId) + "' won by " + wonBy + " runs";
                }
            }
        }

        //add winning & losing team to seasonDetails for final and 3rd & 4th place matches
        String Winner = "", Loser = "";
        // A Final sets the season's winner and loser in the first and second place slots and marks
        // the tournament Completed. The "3rd & 4th place" branch instead fills the third and
        // fourth slots and keeps the existing first and second values. Any other MatchState leaves
        // SeasonDetails untouched.
        if (EditTourMatchInningActivity.MatchState.equals("Final")) {
            // Whenever Winner does not equal BatFirstId, the team batting second is recorded as
            // winner.
            if (EditTourMatchInningActivity.Winner.equals(EditTourMatchInningActivity.BatFirstId)) {
                Winner = EditTourMatchInningActivity.BatFirstId;
                Loser = EditTourMatchInningActivity.BatSecondId;
            } else {
                Winner = EditTourMatchInningActivity.BatSecondId;
                Loser = EditTourMatchInningActivity.BatFirstId;
            }

            //update tournament seasondetails
            TrnCompletedMatch_map.clear(); //clear map
            // TournamentState must be set before seasonDetails is built, because that string
            // embeds it.
            TournamentActivity.TournamentState = "Completed";
            String seasonDetails;
            // There are twelve backtick-separated season fields. Here Winner and Loser take the
            // first and second prize positions.
            seasonDetails = TournamentActivity.No_of_Groups + "`" + TournamentActivity.Squad_limit + "`" + TournamentActivity.TournamentState + "`" + TournamentActivity.TournamentType + "`" + TournamentActivity.start_date + "`" + TournamentActivity.end_date + "`" + Winner + "`" + Loser + "`" + TournamentActivity.third_prize + "`" + TournamentActivity.fourth_prize + "`" + TournamentActivity.Place + "`" + TournamentActivity.Organiser;
            // The map is reused with one key, the season, so updateChildren on SeasonDetails
            // replaces only this season's entry.
            TrnCompletedMatch_map.put(EditTourMatchInningActivity.curSeason, seasonDetails);
            TournamentActivity.trnDatabase.child("SeasonDetails").updateChildren(TrnCompletedMatch_map);

        } else if (EditTourMatchInningActivity.MatchState.equals("3rd & 4th place")) {
            if (EditTourMatchInningActivity.Winner.equals(EditTourMatchInningActivity.BatFirstId)) {
                Winner = EditTourMatchInningActivity.BatFirstId;
                Loser = EditTourMatchInningActivity.BatSecondId;
            } else {
                Winner = EditTourMatchInningActivity.BatSecondId;
                Loser = EditTourMatchInningActivity.BatFirstId;
            }

            //update tournament seasondetails
            TrnCompletedMatch_map.clear(); //clear map
            String seasonDetails;
            // Here Winner and Loser take the third and fourth prize positions, while first_prize
            // and second_prize are carried over unchanged.
            seasonDetails = TournamentActivity.No_of_Groups + "`" + TournamentActivity.Squad_limit + "`" + TournamentActivity.TournamentState + "`" + TournamentActivity.TournamentType + "`" + TournamentActivity.start_date + "`" + TournamentActivity.end_date + "`" + TournamentActivity.first_prize + "`" + TournamentActivity.second_prize + "`" + Winner + "`" + Loser + "`" + TournamentActivity.Place + "`" + TournamentActivity.Organiser;
            TrnCompletedMatch_map.put(EditTourMatchInningActivity.curSeason, seasonDetails);
            TournamentActivity.trnDatabase.child("SeasonDetails").updateChildren(TrnCompletedMatch_map);
        }

        //convert innings 2 scores to string, add balls to over
        String curOvers_2 = EditTourMatchInningActivity.curOversCompleted + "." + EditTourMatchInningActivity.curOverBalls;
        // This repeats the t_overs2 rule so the notification text matches the saved OversCompleted
        // value.
        if (EditTourMatchInningActivity.curOverBalls == EditTourMatchInningActivity.BallsPerOver) {
            curOvers_2 = (EditTourMatchInningActivity.curOversCompleted + ".0");
        }

        //send broadcast notification
        String notifi_message = EditTourMatchInningActivity.MatchState + " : " + TournamentActivity.getTeamname(EditTourMatchInningActivity.BatFirstId) + " " + EditTourMatchInningActivity.FI_TeamScore + "/" + EditTourMatchInningActivity.FI_Wickets + " (" + t_overs + ") vs " + TournamentActivity.getTeamname(EditTourMatchInningActivity.BatSecondId) + " " + EditTourMatchInningActivity.curScore + "/" + EditTourMatchInningActivity.curWickets + " (" + curOvers_2 + ")\n\n" + toastMessage;
        // The notification reads as "<MatchState> : <team> score/wkts (overs) vs <team> score/wkts
        // (overs)", followed by a blank line and the result text.
        TournamentActivity.sendNotification(TournamentActivity.TournamentName, notifi_message, getActivity());

        //go to the completed match after 2 seconds
        new Handler().postDelayed(new Runnable() {
            // Navigation waits 2000 ms after the writes are issued.
            @Override
            public void run() {
                // new_matchid is read when the Runnable runs, 2000 ms later, not when it is
                // posted. A save started in between would change which match is opened.
                goToCompletedMatches(new_matchid);
            }
        }, 2000); //2 seconds
    }
}
