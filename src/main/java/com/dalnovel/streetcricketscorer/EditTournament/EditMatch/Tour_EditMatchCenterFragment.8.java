package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Fragment for editing tournament match centre data. Swaps a batsman for a replacement,
 * in the super over or the regular innings, and saves the updated state to the live database.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {
    /**
     * Static and shared by every instance. It must be set before the regular-innings branch of
     * saveSelectedReplaceBatsmen_new formats a strike rate.
     */
    public static DecimalFormat df;
    /**
     * Static and shared by every instance. It must point at the open dialog when
     * saveSelectedReplaceBatsmen_new finishes.
     */
    public static AlertDialog alertSelectPlayer;

    /**
     * Replaces replace_pid with selected_pid in the in-memory match state and writes the rebuilt
     * snapshot under the current undo step. When both IDs are equal, the super over branch writes
     * nothing. The regular branch still rewrites the batting snapshot with a fresh strike rate.
     */
    public void saveSelectedReplaceBatsmen_new(final String selected_pid, final String replace_pid) {
        // The branch is chosen by a substring match on TieState, not by the current inning.
        if (EditTourMatchInningActivity.TieState.contains("Super Over")) {       //replace batsmen in super over
            //super over array
            int pid_pos = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(replace_pid);
            // replace_pid must be in tieBattingPID_arrList. indexOf returns -1 otherwise, and
            // set(-1, ...) throws.
            EditTourMatchInningActivity.tieBattingPID_arrList.set(pid_pos, selected_pid);
            // Skipped when the same player is picked again. checkShowSaveData still runs below.
            if (!replace_pid.equals(selected_pid)) {
                //replace in all string data regarding super over
                Map contdata = new HashMap();
                // If replace_pid is not the striker, it is assumed to be the non-striker. The else
                // branch assigns without checking.
                if (EditTourMatchInningActivity.tieStriker.equals(replace_pid))
                    EditTourMatchInningActivity.tieStriker = selected_pid;
                else
                    EditTourMatchInningActivity.tieNon_Striker = selected_pid;

                // Walks back from the latest commentary row and stops at the first "cOver" or
                // "matchover" marker. Only rows after that marker are rewritten.
                for (int tieBall_pos = EditTourMatchInningActivity.comBalls_arrList.size() - 1; tieBall_pos >= 0; tieBall_pos--) {     //walk back from the latest ball until an over/match end marker
                    // A "-" in comBalls marks a non-ball row, whose meaning is carried by
                    // comBallType rather than by a delivery.
                    if (EditTourMatchInningActivity.comBalls_arrList.get(tieBall_pos).equals("-")) {
                        if (EditTourMatchInningActivity.comBallType_arrList.get(tieBall_pos).equals("cOver") || EditTourMatchInningActivity.comBallType_arrList.get(tieBall_pos).equals("matchover")) {
                            break;
                        } else if (EditTourMatchInningActivity.comBallType_arrList.get(tieBall_pos).equals("normalStats")) {     //replace outbatsmen
                            // The original out-batsman ID is kept so the crease check below tests
                            // the value from before the swap.
                            String comoutbatPlayer_Pid = EditTourMatchInningActivity.comOutBatsmen_arrList.get(tieBall_pos);
                            if (comoutbatPlayer_Pid.equals(replace_pid))
                                EditTourMatchInningActivity.comOutBatsmen_arrList.set(tieBall_pos, selected_pid);
                            //check comes to crease of batsmen
                            if (EditTourMatchInningActivity.comStatsComm_arrList.get(tieBall_pos).contains("comes to the crease for super over") && !comoutbatPlayer_Pid.equals("-")) {
                                // The whole entry is replaced, so any other wording it held is
                                // lost and only the selected player's name and the fixed text
                                // remain.
                                String comesToCrease = TournamentActivity.getPlayername(selected_pid) + ", comes to the crease for super over";
                                EditTourMatchInningActivity.comStatsComm_arrList.set(tieBall_pos, comesToCrease);
                            }
                        }
                    } else {
                        // Only delivery rows whose commentary mentions "super over" get a new
                        // striker. Earlier rows with the same striker are left as they are.
                        if (EditTourMatchInningActivity.comStriker_arrList.get(tieBall_pos).equals(replace_pid) && EditTourMatchInningActivity.comStatsComm_arrList.get(tieBall_pos).contains("super over"))
                            EditTourMatchInningActivity.comStriker_arrList.set(tieBall_pos, selected_pid);
                    }
                }
                // Same field layout as the regular-innings commentary, but without replaceAll. The
                // swaps were already made directly in the lists above.
                String comntry_data = TextUtils.join(",", EditTourMatchInningActivity.comBalls_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comBowler_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.comStriker_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comRuns_circle_arrList) + "`"
                        + TextUtils.join("|", EditTourMatchInningActivity.comRuns_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comBallType_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comOutBatsmen_arrList);
                String comntryStat_data = TextUtils.join("`", EditTourMatchInningActivity.comStatsComm_arrList);
                // Backtick-separated and positional, so field order must stay fixed.
                String tiedata = EditTourMatchInningActivity.TieState + "`" + EditTourMatchInningActivity.tieInng + "`" + EditTourMatchInningActivity.tieInngState + "`"
                        + EditTourMatchInningActivity.tieBatFirstId + "`" + EditTourMatchInningActivity.tieBatSecondId + "`" + EditTourMatchInningActivity.tieStriker + "`" + EditTourMatchInningActivity.tieNon_Striker + "`"
                        + EditTourMatchInningActivity.tieCurrentBowler + "`" + EditTourMatchInningActivity.tieCanceledBowler + "`" + EditTourMatchInningActivity.tieBowlerState + "`" + EditTourMatchInningActivity.tieStrikerState + "`"
                        + EditTourMatchInningActivity.tieNonStrikerState + "`" + EditTourMatchInningActivity.superOverWickets + "`" + EditTourMatchInningActivity.superOverScore + "`" + EditTourMatchInningActivity.superOverBalls + "`"
                        + EditTourMatchInningActivity.FI_superOverWickets + "`" + EditTourMatchInningActivity.FI_superOverScore + "`" + EditTourMatchInningActivity.FI_superOverBalls + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.tieBattingPID_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBattingIng_arrlist) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.tieBatsmenRuns_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBatsmenBalls_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBatsmenOutDetails_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.tieBowlingPID_arrList) + "`" + EditTourMatchInningActivity.tieWinner;
                // All three keys sit under the same currentInning/UndoBalls snapshot, so a later
                // undo of this step reads the edited data.
                contdata.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/tieArr_data", tiedata);
                contdata.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/comntryArr_data", comntry_data);
                contdata.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/comntryArr_stat", comntryStat_data);
                // updateChildren writes only the listed paths and leaves the other children of the
                // snapshot unchanged.
                EditTourMatchInningActivity.liveMatchDB.updateChildren(contdata);
            }
            // Runs whether or not anything changed.
            checkShowSaveData();
        } else {       //replace in normal inning
            //batsmen arraylist
            int pid_pos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(replace_pid);
            // replace_pid must be in BattingPID_arrList. A -1 index from indexOf makes set throw
            // before anything is saved.
            EditTourMatchInningActivity.BattingPID_arrList.set(pid_pos, selected_pid);
            // The cast comes before the division, so this is float division of runs*100 by balls
            // faced: 25 runs off 20 balls gives 2500 / 20 = 125.0. With zero balls faced, float
            // division yields Infinity or NaN instead of throwing.
            float sr = (float) (Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(pid_pos)) * 100) / Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(pid_pos));
            // df must already be assigned when this branch runs, because it is static and set
            // outside this method.
            EditTourMatchInningActivity.BatsmenSR_arrList.set(pid_pos, "" + df.format(sr));

            //Prepare contents
            Map contdata = new HashMap();
            // replaceAll treats replace_pid as a regex and swaps every occurrence in all 27
            // fields. That includes partnership partners, dismissal fielders and bowlers, not just
            // the batting ID column.
            String battingArr_data = (TextUtils.join(",", EditTourMatchInningActivity.BattingPID_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenRuns_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.BatsmenBallsF_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenSR_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.Batsmen4s_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.Batsmen6s_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenOutDetails_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.BatsmenOut_byFielder_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenOut_byBowler_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.BatsmenCareerMatches_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenCareerRuns_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenCareerHS_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.WicketNo_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.FallAtScore_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.FallAtOver_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners1_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners2_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.PartnershipRuns_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.PartnershipBalls_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.PartnershipOutDetails_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners1_runs_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners2_runs_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners1_balls_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners2_balls_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.BatsmenPshipRuns_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenPshipBalls_arrList))
                    .replaceAll(replace_pid, selected_pid);
            contdata.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/battingArr_data", battingArr_data);

            //clear arraylists and update with replaced content
            EditTourMatchInningActivity.BattingPID_arrList = new ArrayList<>();
            // The lists are replaced with new objects rather than cleared. Any code still holding
            // a reference to an old list keeps the unswapped content.
            EditTourMatchInningActivity.BatsmenRuns_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenBallsF_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenSR_arrList = new ArrayList<>();
            EditTourMatchInningActivity.Batsmen4s_arrList = new ArrayList<>();
            EditTourMatchInningActivity.Batsmen6s_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenOutDetails_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenOut_byFielder_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenOut_byBowler_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenCareerMatches_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenCareerRuns_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenCareerHS_arrList = new ArrayList<>();
            EditTourMatchInningActivity.WicketNo_arrList = new ArrayList<>();
            EditTourMatchInningActivity.FallAtScore_arrList = new ArrayList<>();
            EditTourMatchInningActivity.FallAtOver_arrList = new ArrayList<>();
            EditTourMatchInningActivity.PshipPartners1_arrList = new ArrayList<>();
            EditTourMatchInningActivity.PshipPartners2_arrList = new ArrayList<>();
            EditTourMatchInningActivity.PartnershipRuns_arrList = new ArrayList<>();
            EditTourMatchInningActivity.PartnershipBalls_arrList = new ArrayList<>();
            EditTourMatchInningActivity.PartnershipOutDetails_arrList = new ArrayList<>();
            EditTourMatchInningActivity.PshipPartners1_runs_arrList = new ArrayList<>();
            EditTourMatchInningActivity.PshipPartners2_runs_arrList = new ArrayList<>();
            EditTourMatchInningActivity.PshipPartners1_balls_arrList = new ArrayList<>();
            EditTourMatchInningActivity.PshipPartners2_balls_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenPshipRuns_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenPshipBalls_arrList = new ArrayList<>();

            // Indices 0 to 26 must follow the exact join order used to build battingArr_data.
            // Adding, removing or reordering a field in the join needs the same change here.
            String[] Batting_CArr = battingArr_data.split("`");
            // String.split returns at least one element, even for an empty string.
            if (Batting_CArr.length > 0) {
                String[] Batting_PID = Batting_CArr[0].split(",");
                Collections.addAll(EditTourMatchInningActivity.BattingPID_arrList, Batting_PID);
                String[] BatsmenRuns = Batting_CArr[1].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenRuns_arrList, BatsmenRuns);
                String[] BatsmenBallsF = Batting_CArr[2].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenBallsF_arrList, BatsmenBallsF);
                String[] BatsmenSR = Batting_CArr[3].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenSR_arrList, BatsmenSR);
                String[] Batsmen4s = Batting_CArr[4].split(",");
                Collections.addAll(EditTourMatchInningActivity.Batsmen4s_arrList, Batsmen4s);
                String[] Batsmen6s = Batting_CArr[5].split(",");
                Collections.addAll(EditTourMatchInningActivity.Batsmen6s_arrList, Batsmen6s);
                String[] BatsmenOutDetails = Batting_CArr[6].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenOutDetails_arrList, BatsmenOutDetails);
                String[] BatsmenOut_byFielder = Batting_CArr[7].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenOut_byFielder_arrList, BatsmenOut_byFielder);
                String[] BatsmenOut_byFielder2 = Batting_CArr[8].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList, BatsmenOut_byFielder2);
                String[] BatsmenOut_byBowler = Batting_CArr[9].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenOut_byBowler_arrList, BatsmenOut_byBowler);
                String[] BatsmenCareerMatches = Batting_CArr[10].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenCareerMatches_arrList, BatsmenCareerMatches);
                String[] BatsmenCareerRuns = Batting_CArr[11].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenCareerRuns_arrList, BatsmenCareerRuns);
                String[] BatsmenCareerHS = Batting_CArr[12].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenCareerHS_arrList, BatsmenCareerHS);
                String[] WicketNo = Batting_CArr[13].split(",");
                Collections.addAll(EditTourMatchInningActivity.WicketNo_arrList, WicketNo);
                String[] FallAtScore = Batting_CArr[14].split(",");
                Collections.addAll(EditTourMatchInningActivity.FallAtScore_arrList, FallAtScore);
                String[] FallAtOver = Batting_CArr[15].split(",");
                Collections.addAll(EditTourMatchInningActivity.FallAtOver_arrList, FallAtOver);
                String[] PshipPartners1 = Batting_CArr[16].split(",");
                Collections.addAll(EditTourMatchInningActivity.PshipPartners1_arrList, PshipPartners1);
                String[] PshipPartners2 = Batting_CArr[17].split(",");
                Collections.addAll(EditTourMatchInningActivity.PshipPartners2_arrList, PshipPartners2);
                String[] PartnershipRuns = Batting_CArr[18].split(",");
                Collections.addAll(EditTourMatchInningActivity.PartnershipRuns_arrList, PartnershipRuns);
                String[] PartnershipBalls = Batting_CArr[19].split(",");
                Collections.addAll(EditTourMatchInningActivity.PartnershipBalls_arrList, PartnershipBalls);
                String[] PartnershipOutDetails = Batting_CArr[20].split(",");
                Collections.addAll(EditTourMatchInningActivity.PartnershipOutDetails_arrList, PartnershipOutDetails);
                String[] PartnigPshipRunsWicketsD = Batting_CArr[21].split(",");
                // Fields 21 to 24 go to the partner runs/balls lists in join order. The local
                // variable names here do not describe them.
                Collections.addAll(EditTourMatchInningActivity.PshipPartners1_runs_arrList, PartnigPshipRunsWicketsD);
                String[] PartnigPshipBallsWicketsD = Batting_CArr[22].split(",");
                Collections.addAll(EditTourMatchInningActivity.PshipPartners2_runs_arrList, PartnigPshipBallsWicketsD);
                String[] BatsmenPshipRunsWicketsD = Batting_CArr[23].split(",");
                Collections.addAll(EditTourMatchInningActivity.PshipPartners1_balls_arrList, BatsmenPshipRunsWicketsD);
                String[] BatsmenPshipBallsWicketsD = Batting_CArr[24].split(",");
                Collections.addAll(EditTourMatchInningActivity.PshipPartners2_balls_arrList, BatsmenPshipBallsWicketsD);
                String[] BatsmenPshipRunsWicketsB = Batting_CArr[25].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenPshipRuns_arrList, BatsmenPshipRunsWicketsB);
                String[] BatsmenPshipBallsWicketsB = Batting_CArr[26].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenPshipBalls_arrList, BatsmenPshipBallsWicketsB);
            }
            // When the same player is picked again, only battingArr_data is saved. The string,
            // bowling and commentary state is left untouched.
            if (!replace_pid.equals(selected_pid)) {
                //check striker or non-striker
                if (EditTourMatchInningActivity.Striker.equals(replace_pid)) {
                    EditTourMatchInningActivity.Striker = selected_pid;
                } else
                    EditTourMatchInningActivity.Non_Striker = selected_pid;
                // These are set before string_data is built so the saved snapshot carries the new
                // IDs in its last two fields.
                EditTourMatchInningActivity.BatsmenPos1 = EditTourMatchInningActivity.Striker;
                EditTourMatchInningActivity.BatsmenPos2 = EditTourMatchInningActivity.Non_Striker;
                // Fifteen comma-separated fields, so no value here may contain a comma. Only the
                // first 13 are read back below, because BatsmenPos1 and BatsmenPos2 were already
                // set above.
                String string_data = (EditTourMatchInningActivity.Striker + "," + EditTourMatchInningActivity.Non_Striker + "," + EditTourMatchInningActivity.LastOverBowler + "," + EditTourMatchInningActivity.CurrentBowler + "," +
                        EditTourMatchInningActivity.CanceledBowler + "," + EditTourMatchInningActivity.BowlerState + "," + EditTourMatchInningActivity.StrikerState
                        + "," + EditTourMatchInningActivity.NonStrikerState + "," + EditTourMatchInningActivity.InngState + "," + EditTourMatchInningActivity.LastOutBatsmen
                        + "," + EditTourMatchInningActivity.chgBatsmenState + "," + EditTourMatchInningActivity.Winner + "," + EditTourMatchInningActivity.WinMargin
                        + "," + EditTourMatchInningActivity.BatsmenPos1 + "," + EditTourMatchInningActivity.BatsmenPos2).replaceAll(replace_pid, selected_pid);
                //update string fields
                String[] String_CArr = string_data.split(",");
                // These read back positions 0 to 12 in the order of string_data above.
                EditTourMatchInningActivity.Striker = String_CArr[0];
                EditTourMatchInningActivity.Non_Striker = String_CArr[1];
                EditTourMatchInningActivity.LastOverBowler = String_CArr[2];
                EditTourMatchInningActivity.CurrentBowler = String_CArr[3];
                EditTourMatchInningActivity.CanceledBowler = String_CArr[4];
                EditTourMatchInningActivity.BowlerState = String_CArr[5];
                EditTourMatchInningActivity.StrikerState = String_CArr[6];
                EditTourMatchInningActivity.NonStrikerState = String_CArr[7];
                EditTourMatchInningActivity.InngState = String_CArr[8];
                EditTourMatchInningActivity.LastOutBatsmen = String_CArr[9];
                EditTourMatchInningActivity.chgBatsmenState = String_CArr[10];
                EditTourMatchInningActivity.Winner = String_CArr[11];
                EditTourMatchInningActivity.WinMargin = String_CArr[12];

                //Bowling arrlist
                String bowlingArr_data = (TextUtils.join(",", EditTourMatchInningActivity.BowlingPID_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.BowlerOvers_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerMaiden_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.BowlerRuns_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerWickets_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.BowlerEconomy_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerDot_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.Bowler4s_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.Bowler6s_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.BowlerCareerMatches_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerCareerWickets_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerCareerBBI_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.latestBBI_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.CurrentOverArray_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.FastestArray_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.Hattrick_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.BowlerExtrasWide_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerExtrasNoBall_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerHattrickState_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList))
                        .replaceAll(replace_pid, selected_pid);
                //update bowling arraylist
                EditTourMatchInningActivity.BowlingPID_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerOvers_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerMaiden_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerRuns_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerWickets_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerEconomy_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerDot_arrList = new ArrayList<>();
                EditTourMatchInningActivity.Bowler4s_arrList = new ArrayList<>();
                EditTourMatchInningActivity.Bowler6s_arrList = new ArrayList<>();
                EditTourMatchInningActivity.latestBBI_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerCareerMatches_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerCareerWickets_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerCareerBBI_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerExtrasWide_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerExtrasNoBall_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerHattrickState_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList = new ArrayList<>();
                EditTourMatchInningActivity.CurrentOverArray_arrList = new ArrayList<>();
                EditTourMatchInningActivity.FastestArray_arrList = new ArrayList<>();
                EditTourMatchInningActivity.Hattrick_arrList = new ArrayList<>();

                // Twenty fields, indices 0 to 19, in the join order above. latestBBI is field 12
                // and CurrentOverArray is 13, even though the reset lines above list them in a
                // different order.
                String[] Bowling_CArr = bowlingArr_data.split("`");
                if (Bowling_CArr.length > 0) {
                    String[] Bowling_PID = Bowling_CArr[0].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlingPID_arrList, Bowling_PID);
                    String[] BowlerOvers = Bowling_CArr[1].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerOvers_arrList, BowlerOvers);
                    String[] BowlerMaiden = Bowling_CArr[2].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerMaiden_arrList, BowlerMaiden);
                    String[] BowlerRuns = Bowling_CArr[3].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerRuns_arrList, BowlerRuns);
                    String[] BowlerWickets = Bowling_CArr[4].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerWickets_arrList, BowlerWickets);
                    String[] BowlerEconomy = Bowling_CArr[5].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerEconomy_arrList, BowlerEconomy);
                    String[] BowlerDot = Bowling_CArr[6].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerDot_arrList, BowlerDot);
                    String[] Bowler4s = Bowling_CArr[7].split(",");
                    Collections.addAll(EditTourMatchInningActivity.Bowler4s_arrList, Bowler4s);
                    String[] Bowler6s = Bowling_CArr[8].split(",");
                    Collections.addAll(EditTourMatchInningActivity.Bowler6s_arrList, Bowler6s);
                    String[] BowlerCareerMatches = Bowling_CArr[9].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerCareerMatches_arrList, BowlerCareerMatches);
                    String[] BowlerCareerWickets = Bowling_CArr[10].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerCareerWickets_arrList, BowlerCareerWickets);
                    String[] BowlerCareerBBI = Bowling_CArr[11].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerCareerBBI_arrList, BowlerCareerBBI);
                    String[] latestBBI = Bowling_CArr[12].split(",");
                    Collections.addAll(EditTourMatchInningActivity.latestBBI_arrList, latestBBI);
                    String[] CurrentOverArray = Bowling_CArr[13].split(",");
                    Collections.addAll(EditTourMatchInningActivity.CurrentOverArray_arrList, CurrentOverArray);
                    String[] FastestArray = Bowling_CArr[14].split(",");
                    Collections.addAll(EditTourMatchInningActivity.FastestArray_arrList, FastestArray);
                    String[] Hattrick = Bowling_CArr[15].split(",");
                    Collections.addAll(EditTourMatchInningActivity.Hattrick_arrList, Hattrick);
                    String[] BowlerExtrasWide = Bowling_CArr[16].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerExtrasWide_arrList, BowlerExtrasWide);
                    String[] BowlerExtrasNoBall = Bowling_CArr[17].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList, BowlerExtrasNoBall);
                    String[] BowlerHattrickState = Bowling_CArr[18].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerHattrickState_arrList, BowlerHattrickState);
                    String[] BowlerHattrickWicketIds = Bowling_CArr[19].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList, BowlerHattrickWicketIds);
                }

                //replace in all commentary data
                String comntry_data = (TextUtils.join(",", EditTourMatchInningActivity.comBalls_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comBowler_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.comStriker_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comRuns_circle_arrList) + "`"
                        + TextUtils.join("|", EditTourMatchInningActivity.comRuns_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comBallType_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comOutBatsmen_arrList))
                        .replaceAll(replace_pid, selected_pid);
                //update commentry array
                EditTourMatchInningActivity.comBalls_arrList = new ArrayList<>();
                EditTourMatchInningActivity.comBowler_arrList = new ArrayList<>();
                EditTourMatchInningActivity.comStriker_arrList = new ArrayList<>();
                EditTourMatchInningActivity.comRuns_circle_arrList = new ArrayList<>();
                EditTourMatchInningActivity.comRuns_arrList = new ArrayList<>();
                EditTourMatchInningActivity.comBallType_arrList = new ArrayList<>();
                EditTourMatchInningActivity.comOutBatsmen_arrList = new ArrayList<>();
                // Seven fields in the join order above. comRuns at index 4 uses a different
                // separator from the rest.
                String[] Commentry_CArr = comntry_data.split("`");
                if (Commentry_CArr.length > 0) {
                    String[] comBalls = Commentry_CArr[0].split(",");
                    Collections.addAll(EditTourMatchInningActivity.comBalls_arrList, comBalls);
                    String[] comBowler = Commentry_CArr[1].split(",");
                    Collections.addAll(EditTourMatchInningActivity.comBowler_arrList, comBowler);
                    String[] comStriker = Commentry_CArr[2].split(",");
                    Collections.addAll(EditTourMatchInningActivity.comStriker_arrList, comStriker);
                    String[] comRuns_circle = Commentry_CArr[3].split(",");
                    Collections.addAll(EditTourMatchInningActivity.comRuns_circle_arrList, comRuns_circle);
                    // The pipe is escaped because split takes a regex. A bare "|" matches the
                    // empty string and would split between every character. comRuns is joined with
                    // "|" rather than ",", so a single entry may hold commas.
                    String[] comRuns = Commentry_CArr[4].split("\\|");
                    Collections.addAll(EditTourMatchInningActivity.comRuns_arrList, comRuns);
                    String[] comBallType = Commentry_CArr[5].split(",");
                    Collections.addAll(EditTourMatchInningActivity.comBallType_arrList, comBallType);
                    String[] comOutBatsmen = Commentry_CArr[6].split(",");
                    Collections.addAll(EditTourMatchInningActivity.comOutBatsmen_arrList, comOutBatsmen);
                }

                //replace in commentry state array
                String comntryStat_data = TextUtils.join("`", EditTourMatchInningActivity.comStatsComm_arrList).replaceAll(replace_pid, selected_pid);
                // Entries are separated by backticks, so no commentary line may contain one.
                EditTourMatchInningActivity.comStatsComm_arrList = new ArrayList<>();
                String[] comStatsComm_CArr = comntryStat_data.split("`");
                for (int i = 0; i < comStatsComm_CArr.length; i++) {
                    // Empty entries are dropped while rebuilding, so this list can come back
                    // shorter than the joined string's field count.
                    if (!comStatsComm_CArr[i].equals(""))
                        EditTourMatchInningActivity.comStatsComm_arrList.add(comStatsComm_CArr[i]);
                }
                //update contents to database
                contdata.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/string_data", string_data);
                contdata.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/bowlingArr_data", bowlingArr_data);
                contdata.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/comntryArr_data", comntry_data);
                contdata.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/comntryArr_stat", comntryStat_data);
            }
            // Runs in both cases of the check above. contdata always holds at least
            // battingArr_data here.
            EditTourMatchInningActivity.liveMatchDB.updateChildren(contdata);
            checkShowSaveData();
        }
        // Shown as soon as the write is issued, not after the database confirms it.
        Toast.makeText(getContext(), "Updated successfully", Toast.LENGTH_SHORT).show();
        // alertSelectPlayer is static and must be non-null here. It is dismissed after either
        // branch.
        alertSelectPlayer.dismiss();
    }
}
