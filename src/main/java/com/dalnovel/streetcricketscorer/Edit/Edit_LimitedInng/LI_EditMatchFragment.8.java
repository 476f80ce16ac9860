package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {
    /**
     * Static, so every instance of this fragment reads and writes the same match state.
     */
    public static LimitedInternalActivity LIA = new LimitedInternalActivity();
    public static DecimalFormat df;
    public static AlertDialog alertSelectPlayer;
    TextView tv_edit_total;
    ImageButton btn_strikeChange;

    public void saveSelectedReplaceBatsmen_new(String tieStriker, String oldBatsman) {
        if (LIA.TieState.contains("Super Over")) {
            // indexOf gives -1 when oldBatsman is not listed, and set(-1, ...) throws, so the old
            // player must be in the list.
            int pid_position = LIA.tieBattingPID_arrList.indexOf(oldBatsman);
            LIA.tieBattingPID_arrList.set(pid_position, tieStriker);

            // When the same player is picked again, nothing is written to the database in this
            // branch.
            if (!oldBatsman.equals(tieStriker)) {
                Map<String, Object> taskMap = new HashMap<>();
                if (LIA.tieStriker.equals(oldBatsman)) {
                    LIA.tieStriker = tieStriker;
                } else {
                    LIA.tieNon_Striker = tieStriker;
                }

                // Walks backwards from the latest entry and stops at the first over or match
                // marker, so only the current super over's entries are rewritten.
                for (int j = LIA.comBalls_arrList.size() - 1; j >= 0; j--) {
                    // "-" in comBalls marks a stats entry rather than a delivered ball.
                    if (LIA.comBalls_arrList.get(j).equals("-")) {
                        if (LIA.comBallType_arrList.get(j).equals("cOver") || LIA.comBallType_arrList.get(j).equals("matchover"))
                            break;

                        if (LIA.comBallType_arrList.get(j).equals("normalStats")) {
                            String out_batsman = LIA.comOutBatsmen_arrList.get(j);
                            if (out_batsman.equals(oldBatsman)) {
                                LIA.comOutBatsmen_arrList.set(j, tieStriker);
                            }

                            if (LIA.comStatsComm_arrList.get(j).contains("comes to the crease for super over")) {
                                // The crease line is rewritten only when the entry records a
                                // batsman, not "-".
                                if (!out_batsman.equals("-")) {
                                    String str = GroupActivity.getPlayername(tieStriker) + ", comes to the crease for super over";
                                    LIA.comStatsComm_arrList.set(j, str);
                                }
                            }
                        }
                    } else {
                        if (LIA.comStriker_arrList.get(j).equals(oldBatsman)) {
                            // Ball entries are renamed only when their commentary mentions the
                            // super over, leaving main-innings balls by the same player untouched.
                            if (LIA.comStatsComm_arrList.get(j).contains("super over")) {
                                LIA.comStriker_arrList.set(j, tieStriker);
                            }
                        }
                    }
                }

                String str1 = "", str2 = "";
                // Lists are comma-joined and separated by backticks, except comRuns which is
                // pipe-joined. Field order and separators are the stored format, so keep them in
                // step with whatever parses it.
                str1 = TextUtils.join(",", LIA.comBalls_arrList) + "`" + TextUtils.join(",", LIA.comBowler_arrList) + "`"
                        + TextUtils.join(",", LIA.comStriker_arrList) + "`" + TextUtils.join(",", LIA.comRuns_circle_arrList) + "`"
                        + TextUtils.join("|", LIA.comRuns_arrList) + "`" + TextUtils.join(",", LIA.comBallType_arrList) + "`"
                        + TextUtils.join(",", LIA.comOutBatsmen_arrList);

                // Backtick-joined, so a commentary line containing a backtick would split into two
                // entries.
                str2 = TextUtils.join("`", LIA.comStatsComm_arrList);

                String tieArr = LIA.TieState + "`" + LIA.tieInng + "`" + LIA.tieInngState + "`" + LIA.tieBatFirstId + "`"
                        + LIA.tieBatSecondId + "`" + LIA.tieStriker + "`" + LIA.tieNon_Striker + "`" + LIA.tieCurrentBowler + "`"
                        + LIA.tieCanceledBowler + "`" + LIA.tieBowlerState + "`" + LIA.tieStrikerState + "`" + LIA.tieNonStrikerState + "`"
                        + LIA.superOverWickets + "`" + LIA.superOverScore + "`" + LIA.superOverBalls + "`"
                        + LIA.FI_superOverWickets + "`" + LIA.FI_superOverScore + "`" + LIA.FI_superOverBalls + "`"
                        + TextUtils.join(",", LIA.tieBattingPID_arrList) + "`" + TextUtils.join(",", LIA.tieBattingIng_arrlist) + "`"
                        + TextUtils.join(",", LIA.tieBatsmenRuns_arrList) + "`" + TextUtils.join(",", LIA.tieBatsmenBalls_arrList) + "`"
                        + TextUtils.join(",", LIA.tieBatsmenOutDetails_arrList) + "`"
                        + TextUtils.join(",", LIA.tieBowlingPID_arrList) + "`"
                        + LIA.tieWinner;

                // Keyed by the current inning and UndoBalls, so the edit overwrites that undo
                // step's snapshot. updateChildren changes only these paths and leaves sibling data
                // alone.
                taskMap.put("/undo_ball_data/" + LIA.currentInning + "/" + LIA.UndoBalls + "/tieArr_data", tieArr);
                taskMap.put("/undo_ball_data/" + LIA.currentInning + "/" + LIA.UndoBalls + "/comntryArr_data", str1);
                taskMap.put("/undo_ball_data/" + LIA.currentInning + "/" + LIA.UndoBalls + "/comntryArr_stat", str2);

                LIA.matchDatabase.updateChildren(taskMap);
            }

            checkShowSaveData();
        } else {
            // Same precondition as above: oldBatsman must be in BattingPID_arrList.
            int pid_position = LIA.BattingPID_arrList.indexOf(oldBatsman);
            LIA.BattingPID_arrList.set(pid_position, tieStriker);

            // The new player keeps the replaced player's runs and balls; only the strike rate is
            // recomputed. df must be set before this runs.
            int runs = Integer.parseInt(LIA.BatsmenRuns_arrList.get(pid_position));
            int balls = Integer.parseInt(LIA.BatsmenBallsF_arrList.get(pid_position));
            //Updating Strike rate
            float sr_batsmen = (float) (runs * 100) / balls;
            LIA.BatsmenSR_arrList.set(pid_position, "" + df.format(sr_batsmen));

            for (int i = 0; i < LIA.PshipPartners1_arrList.size(); i++) {
                if (LIA.PshipPartners1_arrList.get(i).equals(oldBatsman)) {
                    LIA.PshipPartners1_arrList.set(i, tieStriker);
                }
            }

            for (int i = 0; i < LIA.PshipPartners2_arrList.size(); i++) {
                if (LIA.PshipPartners2_arrList.get(i).equals(oldBatsman)) {
                    LIA.PshipPartners2_arrList.set(i, tieStriker);
                }
            }

            Map<String, Object> taskMap = new HashMap<>();
            String battingArr = TextUtils.join(",", LIA.BattingPID_arrList) + "`" + TextUtils.join(",", LIA.BatsmenRuns_arrList) + "`"
                    + TextUtils.join(",", LIA.BatsmenBallsF_arrList) + "`" + TextUtils.join(",", LIA.BatsmenSR_arrList) + "`"
                    + TextUtils.join(",", LIA.Batsmen4s_arrList) + "`" + TextUtils.join(",", LIA.Batsmen6s_arrList) + "`"
                    + TextUtils.join(",", LIA.BatsmenOutDetails_arrList) + "`" + TextUtils.join(",", LIA.BatsmenOut_byFielder_arrList) + "`"
                    + TextUtils.join(",", LIA.BatsmenOut_byFielder2_arrList) + "`" + TextUtils.join(",", LIA.BatsmenOut_byBowler_arrList) + "`"
                    + TextUtils.join(",", LIA.BatsmenCareerMatches_arrList) + "`" + TextUtils.join(",", LIA.BatsmenCareerRuns_arrList) + "`"
                    + TextUtils.join(",", LIA.BatsmenCareerHS_arrList) + "`" + TextUtils.join(",", LIA.WicketNo_arrList) + "`"
                    + TextUtils.join(",", LIA.FallAtScore_arrList) + "`" + TextUtils.join(",", LIA.FallAtOver_arrList) + "`"
                    + TextUtils.join(",", LIA.PshipPartners1_arrList) + "`" + TextUtils.join(",", LIA.PshipPartners2_arrList) + "`"
                    + TextUtils.join(",", LIA.PartnershipRuns_arrList) + "`" + TextUtils.join(",", LIA.PartnershipBalls_arrList) + "`"
                    + TextUtils.join(",", LIA.PartnershipOutDetails_arrList) + "`" + TextUtils.join(",", LIA.PshipPartners1_runs_arrList) + "`"
                    + TextUtils.join(",", LIA.PshipPartners2_runs_arrList) + "`" + TextUtils.join(",", LIA.PshipPartners1_balls_arrList) + "`"
                    + TextUtils.join(",", LIA.PshipPartners2_balls_arrList) + "`" + TextUtils.join(",", LIA.BatsmenPshipRuns_arrList) + "`"
                    + TextUtils.join(",", LIA.BatsmenPshipBalls_arrList);

            // Written even when the player is unchanged, because the strike rate above is always
            // recomputed.
            taskMap.put("/undo_ball_data/" + LIA.currentInning + "/" + LIA.UndoBalls + "/battingArr_data", battingArr);

            if (!oldBatsman.equals(tieStriker)) {
                // Checked separately, so whichever end holds the old player is updated.
                if (LIA.Striker.equals(oldBatsman))
                    LIA.Striker = tieStriker;
                if (LIA.Non_Striker.equals(oldBatsman))
                    LIA.Non_Striker = tieStriker;

                // Thirteen comma-separated fields in a fixed order; a value containing a comma
                // would shift the rest.
                String Strings = LIA.Striker + "," + LIA.Non_Striker + "," + LIA.LastOverBowler + "," + LIA.CurrentBowler + "," + LIA.CanceledBowler + ","
                        + LIA.BowlerState + "," + LIA.StrikerState + "," + LIA.NonStrikerState + "," + LIA.InngState + ","
                        + LIA.LastOutBatsmen + "," + LIA.chgBatsmenState + "," + LIA.Winner + "," + LIA.WinMargin;

                // Entries are colon-separated and only the first part is compared and replaced.
                // Empty entries are skipped. Any other entry needs at least five parts, or the
                // rebuild throws.
                for (int i = 0; i < LIA.FastestArray_arrList.size(); i++) {
                    String FastStr = LIA.FastestArray_arrList.get(i);
                    if (!FastStr.equals("")) {
                        String[] FastStr_split = FastStr.split(":");
                        String fastBowler = FastStr_split[0];
                        if (fastBowler.equals(oldBatsman)) {
                            String FastStr_new = tieStriker + ":" + FastStr_split[1] + ":" + FastStr_split[2] + ":" + FastStr_split[3] + ":" + FastStr_split[4];
                            LIA.FastestArray_arrList.set(i, FastStr_new);
                        }
                    }
                }

                // Built after the FastestArray loop so the snapshot includes the renamed entries.
                String bowlingArr = TextUtils.join(",", LIA.BowlingPID_arrList) + "`" + TextUtils.join(",", LIA.BowlerOvers_arrList) + "`"
                        + TextUtils.join(",", LIA.BowlerMaiden_arrList) + "`" + TextUtils.join(",", LIA.BowlerRuns_arrList) + "`"
                        + TextUtils.join(",", LIA.BowlerWickets_arrList) + "`" + TextUtils.join(",", LIA.BowlerEconomy_arrList) + "`"
                        + TextUtils.join(",", LIA.BowlerDot_arrList) + "`" + TextUtils.join(",", LIA.Bowler4s_arrList) + "`"
                        + TextUtils.join(",", LIA.Bowler6s_arrList) + "`" + TextUtils.join(",", LIA.BowlerCareerMatches_arrList) + "`"
                        + TextUtils.join(",", LIA.BowlerCareerWickets_arrList) + "`" + TextUtils.join(",", LIA.BowlerCareerBBI_arrList) + "`"
                        + TextUtils.join(",", LIA.latestBBI_arrList) + "`" + TextUtils.join(",", LIA.CurrentOverArray_arrList) + "`"
                        + TextUtils.join(",", LIA.FastestArray_arrList) + "`" + TextUtils.join(",", LIA.Hattrick_arrList) + "`"
                        + TextUtils.join(",", LIA.BowlerExtrasWide_arrList) + "`" + TextUtils.join(",", LIA.BowlerExtrasNoBall_arrList) + "`"
                        + TextUtils.join(",", LIA.BowlerHattrickState_arrList) + "`" + TextUtils.join(",", LIA.BowlerHattrickWicketIds_arrList);

                // Unlike the super over walk, this never breaks. Every commentary entry naming the
                // old player as striker or out batsman is updated.
                for (int i = LIA.comBalls_arrList.size() - 1; i >= 0; i--) {
                    if (LIA.comStriker_arrList.get(i).equals(oldBatsman)) {
                        LIA.comStriker_arrList.set(i, tieStriker);
                    }

                    if (LIA.comOutBatsmen_arrList.get(i).equals(oldBatsman)) {
                        LIA.comOutBatsmen_arrList.set(i, tieStriker);
                    }

                    if (LIA.comBalls_arrList.get(i).equals("-")) {
                        if (LIA.comBallType_arrList.get(i).equals("cOver")) {
                            String[] cOverStats = null;
                            // When the two commentary lists differ in length, the stats list is
                            // taken to run one entry ahead, so the over summary is read from i + 1
                            // instead of i.
                            if (LIA.comBalls_arrList.size() != LIA.comStatsComm_arrList.size()) {
                                cOverStats = LIA.comStatsComm_arrList.get(i + 1).split("\\|");
                            } else {
                                cOverStats = LIA.comStatsComm_arrList.get(i).split("\\|");
                            }

                            String str = "";
                            // First-innings over summaries have 14 pipe-separated fields, with
                            // striker at 6 and non-striker at 8. Later innings have 17, with
                            // striker at 9 and non-striker at 11. Every other field is copied
                            // unchanged, so a summary with fewer fields throws.
                            if (LIA.currentInning.equals("1st")) {
                                String s = cOverStats[6], ns = cOverStats[8];
                                if (s.equals(oldBatsman))
                                    s = tieStriker;

                                if (ns.equals(oldBatsman))
                                    ns = tieStriker;

                                str = cOverStats[0] + "|" + cOverStats[1] + "|" + cOverStats[2] + "|" + cOverStats[3] + "|" + cOverStats[4] + "|" + cOverStats[5] + "|"
                                        + s + "|" + cOverStats[7] + "|"
                                        + ns + "|" + cOverStats[9] + "|"
                                        + cOverStats[10] + "|" + cOverStats[11] + "|" + cOverStats[12] + "|" + cOverStats[13];

                                LIA.comStatsComm_arrList.set(i, str);
                            } else {
                                String s = cOverStats[9], ns = cOverStats[11];
                                if (s.equals(oldBatsman))
                                    s = tieStriker;

                                if (ns.equals(oldBatsman))
                                    ns = tieStriker;

                                str = cOverStats[0] + "|" + cOverStats[1] + "|" + cOverStats[2] + "|" + cOverStats[3] + "|" + cOverStats[4] + "|" + cOverStats[5] + "|"
                                        + cOverStats[6] + "|" + cOverStats[7] + "|"
                                        + cOverStats[8] + "|" + s + "|"
                                        + cOverStats[10] + "|" + ns + "|" + cOverStats[12] + "|" + cOverStats[13] + "|" + cOverStats[14] + "|" + cOverStats[15] + "|" + cOverStats[16];

                                LIA.comStatsComm_arrList.set(i, str);
                            }

                        } else if (LIA.comBallType_arrList.get(i).equals("normalStats")) {
                            String out_batsman = LIA.comOutBatsmen_arrList.get(i);
                            // out_batsman was already replaced above, so the rebuilt crease line
                            // takes the new player's name and batting style.
                            if (LIA.comStatsComm_arrList.get(i).contains("comes to the crease")) {
                                if (!out_batsman.equals("-")) {
                                    String str = GroupActivity.getPlayername(out_batsman) + ", " + GroupActivity.getPlayerBattingStyle(out_batsman) + ", comes to the crease";
                                    LIA.comStatsComm_arrList.set(i, str);
                                }
                            }
                        }
                    }
                }

                String str1 = "", str2 = "";
                str1 = TextUtils.join(",", LIA.comBalls_arrList) + "`" + TextUtils.join(",", LIA.comBowler_arrList) + "`"
                        + TextUtils.join(",", LIA.comStriker_arrList) + "`" + TextUtils.join(",", LIA.comRuns_circle_arrList) + "`"
                        + TextUtils.join("|", LIA.comRuns_arrList) + "`" + TextUtils.join(",", LIA.comBallType_arrList) + "`"
                        + TextUtils.join(",", LIA.comOutBatsmen_arrList);

                str2 = TextUtils.join("`", LIA.comStatsComm_arrList);

                taskMap.put("/undo_ball_data/" + LIA.currentInning + "/" + LIA.UndoBalls + "/string_data", Strings);
                taskMap.put("/undo_ball_data/" + LIA.currentInning + "/" + LIA.UndoBalls + "/bowlingArr_data", bowlingArr);
                taskMap.put("/undo_ball_data/" + LIA.currentInning + "/" + LIA.UndoBalls + "/comntryArr_data", str1);
                taskMap.put("/undo_ball_data/" + LIA.currentInning + "/" + LIA.UndoBalls + "/comntryArr_stat", str2);
            }

            // Sends either the batting snapshot alone, or the batting snapshot plus strings,
            // bowling and commentary when the player changed.
            LIA.matchDatabase.updateChildren(taskMap);
            checkShowSaveData();
        }

        // Runs in both branches, including when nothing was written, and needs alertSelectPlayer
        // to be showing.
        Toast.makeText(getContext(), "Updated successfully", Toast.LENGTH_SHORT).show();
        alertSelectPlayer.dismiss();
    }

    public void strikeChange_Clicked() {
        // Only registers the listener; btn_strikeChange must already be assigned.
        btn_strikeChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strike is swapped before saving, so the undo snapshot holds the new ends; the
                // displays are refreshed last to show them.
                changeStrike();
                saveUndoData_inDatabase();
                displayStrikerDetails();
                displayNonStrikerDetails();
            }
        });
    }

    public void editTotalScore_Clicked() {
        tv_edit_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LIA.showDialog_EditTotal(getActivity());
            }
        });
    }
}
