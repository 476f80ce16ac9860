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
 * Holds the scorecard of both innings as static parallel string lists, so every method here reads
 * and writes the same state. The FI_ lists serve the innings passed as "1st" and the SI_ lists
 * serve any other value.
 */
public class EditCompletedMatchActivity extends AppCompatActivity {

    /**
     * For the batting lists of one innings, index i refers to the same batting row in every list.
     * They must stay the same length, because each is joined into one comma section of
     * battingArr_data.
     */
    public static ArrayList<String> FI_BattingPID_arrList;
    public static ArrayList<String> FI_BatsmenRuns_arrList;
    public static ArrayList<String> FI_BatsmenBallsF_arrList;
    public static ArrayList<String> FI_BatsmenSR_arrList;
    public static ArrayList<String> FI_Batsmen4s_arrList;
    public static ArrayList<String> FI_Batsmen6s_arrList;
    public static ArrayList<String> FI_BatsmenOutDetails_arrList;
    public static ArrayList<String> FI_BatsmenOut_byFielder_arrList;
    public static ArrayList<String> FI_BatsmenOut_byFielder2_arrList;
    public static ArrayList<String> FI_BatsmenOut_byBowler_arrList;
    public static ArrayList<String> FI_WicketNo_arrList;
    public static ArrayList<String> FI_FallAtScore_arrList;
    public static ArrayList<String> FI_FallAtOver_arrList;

    /**
     * For the bowling lists of one innings, index i refers to the same bowler in every list. Overs
     * are kept as "O.B" text, where the digit after the point counts balls, not tenths.
     */
    public static ArrayList<String> FI_BowlingPID_arrList;
    public static ArrayList<String> FI_BowlerOvers_arrList;
    public static ArrayList<String> FI_BowlerMaiden_arrList;
    public static ArrayList<String> FI_BowlerRuns_arrList;
    public static ArrayList<String> FI_BowlerWickets_arrList;
    public static ArrayList<String> FI_BowlerEconomy_arrList;
    public static ArrayList<String> FI_BowlerDot_arrList;
    public static ArrayList<String> FI_Bowler4s_arrList;
    public static ArrayList<String> FI_Bowler6s_arrList;
    public static ArrayList<String> FI_BowlerExtrasWide_arrList;
    public static ArrayList<String> FI_BowlerExtrasNoBall_arrList;

    /**
     * Either the literal "No Commentry" or seven backtick-separated sections. The fifth section is
     * split on '|' and the other sections on ','.
     */
    public static String FI_Commentry_data;
    public static String FI_Commentry_stats;
    /**
     * Comma-separated "playerId:rest" entries. Empty entries are allowed and are skipped when
     * parsing.
     */
    public static String FI_hattrick_data;

    public static ArrayList<String> SI_BattingPID_arrList;
    public static ArrayList<String> SI_BatsmenRuns_arrList;
    public static ArrayList<String> SI_BatsmenBallsF_arrList;
    public static ArrayList<String> SI_BatsmenSR_arrList;
    public static ArrayList<String> SI_Batsmen4s_arrList;
    public static ArrayList<String> SI_Batsmen6s_arrList;
    public static ArrayList<String> SI_BatsmenOutDetails_arrList;
    public static ArrayList<String> SI_BatsmenOut_byFielder_arrList;
    public static ArrayList<String> SI_BatsmenOut_byFielder2_arrList;
    public static ArrayList<String> SI_BatsmenOut_byBowler_arrList;
    public static ArrayList<String> SI_WicketNo_arrList;
    public static ArrayList<String> SI_FallAtScore_arrList;
    public static ArrayList<String> SI_FallAtOver_arrList;

    public static ArrayList<String> SI_BowlingPID_arrList;
    public static ArrayList<String> SI_BowlerOvers_arrList;
    public static ArrayList<String> SI_BowlerMaiden_arrList;
    public static ArrayList<String> SI_BowlerRuns_arrList;
    public static ArrayList<String> SI_BowlerWickets_arrList;
    public static ArrayList<String> SI_BowlerEconomy_arrList;
    public static ArrayList<String> SI_BowlerDot_arrList;
    public static ArrayList<String> SI_Bowler4s_arrList;
    public static ArrayList<String> SI_Bowler6s_arrList;
    public static ArrayList<String> SI_BowlerExtrasWide_arrList;
    public static ArrayList<String> SI_BowlerExtrasNoBall_arrList;

    public static String SI_Commentry_data;
    public static String SI_Commentry_stats;
    public static String SI_hattrick_data;
    public static int BallsPerOver = 6;
    /**
     * Has no initializer, so it must be assigned before updateBowlerDetails formats an economy.
     */
    public static DecimalFormat df;
    /**
     * Every update path below is relative to this reference, as /InningsDetails/<inning>/<key>.
     */
    public static DatabaseReference matchDatabase;

    /**
     * Overwrites the bowler row at position with the edited figures, recomputes its economy and
     * saves the bowling section. When the player id changes, it also moves the old id to the new
     * one in dismissals, hat-trick data and commentary. The result is always true.
     */
    public static boolean updateBowlerDetails(int position, String inning, String overs, String maiden, String runs,
                                              String wickets, String dots, String fours, String sixes,
                                              String newPlayerId, Activity selectActivity) {

        // Only the exact string "1st" selects the FI_ lists, and everything else edits the SI_
        // lists. The same inning string is used in the database paths.
        if (inning.equals("1st")) {

            // Read the id before the set below overwrites it, because it is needed later to find
            // references to the replaced bowler.
            String currentPlayerId = FI_BowlingPID_arrList.get(position);
            FI_BowlingPID_arrList.set(position, newPlayerId);
            FI_BowlerOvers_arrList.set(position, overs);
            FI_BowlerMaiden_arrList.set(position, maiden);
            FI_BowlerRuns_arrList.set(position, runs);
            FI_BowlerWickets_arrList.set(position, wickets);
            FI_BowlerDot_arrList.set(position, dots);
            FI_Bowler4s_arrList.set(position, fours);
            FI_Bowler6s_arrList.set(position, sixes);

            // ECONOMY
            int oversInt = (int) Double.parseDouble(FI_BowlerOvers_arrList.get(position));
            // The ball digit is rounded because the subtraction is inexact. For "3.4", 3.4 - 3
            // gives 0.3999…, which is 3 if truncated but 4 if rounded. That makes 3*6 + 4 = 22
            // balls.
            int oversFloat = (int) Math.round((Double.parseDouble(FI_BowlerOvers_arrList.get(position)) - oversInt) * 10.0);
            int totalBalls = oversInt * BallsPerOver + oversFloat;
            float economy = 0;
            // With zero balls, float division would give Infinity or NaN, so the economy stays 0
            // instead.
            if (totalBalls > 0) {
                // The float cast applies to the runs before the multiplication, so the division is
                // not integer division. For example, 33 runs over 22 balls gives 33*6/22 = 9.0.
                economy = (float) Integer.parseInt(FI_BowlerRuns_arrList.get(position)) * BallsPerOver / totalBalls;
            }
            FI_BowlerEconomy_arrList.set(position, "" + df.format(economy));

            Map<String, Object> updateMap = new HashMap<>();
            // The field order and the backtick and comma separators must match whatever parses
            // bowlingArr_data. A value that contains ',' or '`' would shift every later column.
            String bowlingArr_data = TextUtils.join(",", FI_BowlingPID_arrList) + "`" +
                    TextUtils.join(",", FI_BowlerOvers_arrList) + "`" +
                    TextUtils.join(",", FI_BowlerMaiden_arrList) + "`" +
                    TextUtils.join(",", FI_BowlerRuns_arrList) + "`" +
                    TextUtils.join(",", FI_BowlerWickets_arrList) + "`" +
                    TextUtils.join(",", FI_BowlerEconomy_arrList) + "`" +
                    TextUtils.join(",", FI_BowlerDot_arrList) + "`" +
                    TextUtils.join(",", FI_Bowler4s_arrList) + "`" +
                    TextUtils.join(",", FI_Bowler6s_arrList) + "`" +
                    TextUtils.join(",", FI_BowlerExtrasWide_arrList) + "`" +
                    TextUtils.join(",", FI_BowlerExtrasNoBall_arrList);
            updateMap.put("/InningsDetails/" + inning + "/bowlingArr_data", bowlingArr_data);

            // When only the figures change, just the bowling section is written. The batting,
            // hat-trick and commentary data are left untouched.
            if (!currentPlayerId.equals(newPlayerId)) {
                // Dismissals credited to the replaced bowler move to the new one. Fielder columns
                // are not touched.
                for (int i = 0; i < FI_BatsmenOut_byBowler_arrList.size(); i++)
                    if (FI_BatsmenOut_byBowler_arrList.get(i).equals(currentPlayerId))
                        FI_BatsmenOut_byBowler_arrList.set(i, newPlayerId);
                String battingArr_data = TextUtils.join(",", FI_BattingPID_arrList) + "`" +
                        TextUtils.join(",", FI_BatsmenRuns_arrList) + "`" +
                        TextUtils.join(",", FI_BatsmenBallsF_arrList) + "`" +
                        TextUtils.join(",", FI_BatsmenSR_arrList) + "`" +
                        TextUtils.join(",", FI_Batsmen4s_arrList) + "`" +
                        TextUtils.join(",", FI_Batsmen6s_arrList) + "`" +
                        TextUtils.join(",", FI_BatsmenOutDetails_arrList) + "`" +
                        TextUtils.join(",", FI_BatsmenOut_byFielder_arrList) + "`" +
                        TextUtils.join(",", FI_BatsmenOut_byFielder2_arrList) + "`" +
                        TextUtils.join(",", FI_BatsmenOut_byBowler_arrList) + "`" +
                        TextUtils.join(",", FI_WicketNo_arrList) + "`" +
                        TextUtils.join(",", FI_FallAtScore_arrList) + "`" +
                        TextUtils.join(",", FI_FallAtOver_arrList);

                // Only the part before the first ':' is compared. Just the first segment after it
                // is carried into the rebuilt entry.
                String[] split_hattrick_data = FI_hattrick_data.split(",");
                for (int i = 0; i < split_hattrick_data.length; i++) {
                    String playerHatrickData = split_hattrick_data[i];
                    if (playerHatrickData.equals(""))
                        continue;
                    String[] spit = playerHatrickData.split(":");
                    if (spit[0].equals(currentPlayerId))
                        split_hattrick_data[i] = newPlayerId + ":" + spit[1];
                }
                FI_hattrick_data = TextUtils.join(",", split_hattrick_data);

                // The sentinel means there is no commentary to rewrite, so the stored commentary
                // keys are written back unchanged.
                if (!FI_Commentry_data.equals("No Commentry")) {
                    ArrayList<String> commentryOvers = new ArrayList<>();
                    ArrayList<String> commentryPIDs = new ArrayList<>();
                    ArrayList<String> commentryBalls = new ArrayList<>();
                    ArrayList<String> commentryRuns = new ArrayList<>();
                    ArrayList<String> commentryDetails = new ArrayList<>();
                    ArrayList<String> commentryTypes = new ArrayList<>();
                    ArrayList<String> commentrySubjects = new ArrayList<>();

                    // The sections are read by fixed position 0–6, in the same order they are
                    // rejoined below.
                    String[] FI_Commentry_data_split = FI_Commentry_data.split("`");
                    if (FI_Commentry_data_split.length > 0) {
                        Collections.addAll(commentryOvers, FI_Commentry_data_split[0].split(","));
                        Collections.addAll(commentryPIDs, FI_Commentry_data_split[1].split(","));
                        Collections.addAll(commentryBalls, FI_Commentry_data_split[2].split(","));
                        Collections.addAll(commentryRuns, FI_Commentry_data_split[3].split(","));
                        Collections.addAll(commentryDetails, FI_Commentry_data_split[4].split("\\|"));
                        Collections.addAll(commentryTypes, FI_Commentry_data_split[5].split(","));
                        Collections.addAll(commentrySubjects, FI_Commentry_data_split[6].split(","));
                    }

                    ArrayList<String> commentryStatsArray = new ArrayList<>();
                    // Empty stats entries are dropped here, so commentryStatsArray can be shorter
                    // than the commentary columns.
                    String[] splitCommentryStats = FI_Commentry_stats.split("`");
                    for (int i = 0; i < splitCommentryStats.length; i++) {
                        if (splitCommentryStats[i].equals(""))
                            continue;
                        commentryStatsArray.add(splitCommentryStats[i]);
                    }

                    for (int i = commentryOvers.size() - 1; i >= 0; i--) {

                        if (commentryPIDs.get(i).equals(currentPlayerId))
                            commentryPIDs.set(i, newPlayerId);

                        // Only entries whose over column is "-" carry a stats row that names
                        // bowlers.
                        if (commentryOvers.get(i).equals("-")) {
                            if (commentryTypes.get(i).equals("cOver")) {
                                String[] fields;
                                // When the counts differ, this innings reads the stats for entry i
                                // from slot i + 1. The rebuilt row is still stored at i.
                                if (commentryOvers.size() != commentryStatsArray.size())
                                    fields = commentryStatsArray.get(i + 1).split("\\|");
                                else
                                    fields = commentryStatsArray.get(i).split("\\|");

                                // First-innings over summaries have 14 '|' fields, with bowler ids
                                // at 10 and 12. The rebuild below writes exactly fields 0–13.
                                String bowler1PId = fields[10];
                                String bowler2PId = fields[12];

                                if (bowler1PId.equals(currentPlayerId))
                                    bowler1PId = newPlayerId;
                                if (bowler2PId.equals(currentPlayerId))
                                    bowler2PId = newPlayerId;

                                commentryStatsArray.set(i, (fields[0] + "|" + fields[1] + "|" + fields[2] + "|" +
                                        fields[3] + "|" + fields[4] + "|" + fields[5] + "|" + fields[6] + "|" +
                                        fields[7] + "|" + fields[8] + "|" + fields[9] + "|" + bowler1PId + "|" +
                                        fields[11] + "|" + bowler2PId + "|" + fields[13]));
                            } else if (commentryTypes.get(i).equals("normalStats")) {
                                // This local keeps the old subject, and only the list entry takes
                                // the new id.
                                String commentrySubject = commentrySubjects.get(i);

                                if (commentrySubject.equals(currentPlayerId))
                                    commentrySubjects.set(i, newPlayerId);

                                // Rows whose subject is not "-" are rewritten from newPlayerId's
                                // current figures. newPlayerId was just stored at position, so
                                // indexOf finds that row or an earlier row with the same id. With
                                // 0 overs, the row becomes the "comes into the attack" text with
                                // name and bowling style. Otherwise it shows the spell as
                                // overs-maidens-runs-wickets, for example "4.0-0-28-2".
                                if (commentryStatsArray.get(i).contains("into the attack")) {
                                    if (!commentrySubject.equals("-")) {
                                        int index = FI_BowlingPID_arrList.indexOf(newPlayerId);
                                        if (Float.parseFloat(FI_BowlerOvers_arrList.get(index)) <= 0) {
                                            commentryStatsArray.set(i, GroupActivity.getPlayername(newPlayerId) +
                                                    ", " + GroupActivity.getPlayerBowlingStyle(newPlayerId) +
                                                    ", comes into the attack");
                                        } else {
                                            String Spell = FI_BowlerOvers_arrList.get(index) + "-" +
                                                    FI_BowlerMaiden_arrList.get(index) + "-" +
                                                    FI_BowlerRuns_arrList.get(index) + "-" +
                                                    FI_BowlerWickets_arrList.get(index);
                                            commentryStatsArray.set(i, GroupActivity.getPlayername(newPlayerId) +
                                                    " [" + Spell + "] is back into the attack");
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Rejoined with the same separators that were used to split, including '|' for
                    // the fifth section.
                    FI_Commentry_data = TextUtils.join(",", commentryOvers) + "`" +
                            TextUtils.join(",", commentryPIDs) + "`" +
                            TextUtils.join(",", commentryBalls) + "`" +
                            TextUtils.join(",", commentryRuns) + "`" +
                            TextUtils.join("|", commentryDetails) + "`" +
                            TextUtils.join(",", commentryTypes) + "`" +
                            TextUtils.join(",", commentrySubjects);
                    // Stats entries dropped as empty during parsing are not restored.
                    FI_Commentry_stats = TextUtils.join("`", commentryStatsArray);
                }

                updateMap.put("/InningsDetails/" + inning + "/battingArr_data", battingArr_data);
                updateMap.put("/InningsDetails/" + inning + "/hattrickArr_data", FI_hattrick_data);
                updateMap.put("/InningsDetails/" + inning + "/Commentry_data", FI_Commentry_data);
                updateMap.put("/InningsDetails/" + inning + "/Commentry_stats", FI_Commentry_stats);
            }
            // All keys go in one multi-path update, so the sections are written together. The
            // toast after it does not wait for the write to complete.
            matchDatabase.updateChildren(updateMap);

            Toast.makeText(selectActivity, "Updated successfully", Toast.LENGTH_SHORT).show();
            fill_Show_InningsData();
        } else {

            // Same procedure as the first branch, applied to the SI_ lists.
            String currentPlayerId = SI_BowlingPID_arrList.get(position);
            SI_BowlingPID_arrList.set(position, newPlayerId);
            SI_BowlerOvers_arrList.set(position, overs);
            SI_BowlerMaiden_arrList.set(position, maiden);
            SI_BowlerRuns_arrList.set(position, runs);
            SI_BowlerWickets_arrList.set(position, wickets);
            SI_BowlerDot_arrList.set(position, dots);
            SI_Bowler4s_arrList.set(position, fours);
            SI_Bowler6s_arrList.set(position, sixes);

            // ECONOMY
            int oversInt = (int) Double.parseDouble(SI_BowlerOvers_arrList.get(position));
            int oversFloat = (int) Math.round((Double.parseDouble(SI_BowlerOvers_arrList.get(position)) - oversInt) * 10.0);
            int totalBalls = oversInt * BallsPerOver + oversFloat;
            float economy = 0;
            if (totalBalls > 0) {
                economy = (float) Integer.parseInt(SI_BowlerRuns_arrList.get(position)) * BallsPerOver / totalBalls;
            }
            SI_BowlerEconomy_arrList.set(position, "" + df.format(economy));

            Map<String, Object> updateMap = new HashMap<>();
            String bowlingArr_data = TextUtils.join(",", SI_BowlingPID_arrList) + "`" +
                    TextUtils.join(",", SI_BowlerOvers_arrList) + "`" +
                    TextUtils.join(",", SI_BowlerMaiden_arrList) + "`" +
                    TextUtils.join(",", SI_BowlerRuns_arrList) + "`" +
                    TextUtils.join(",", SI_BowlerWickets_arrList) + "`" +
                    TextUtils.join(",", SI_BowlerEconomy_arrList) + "`" +
                    TextUtils.join(",", SI_BowlerDot_arrList) + "`" +
                    TextUtils.join(",", SI_Bowler4s_arrList) + "`" +
                    TextUtils.join(",", SI_Bowler6s_arrList) + "`" +
                    TextUtils.join(",", SI_BowlerExtrasWide_arrList) + "`" +
                    TextUtils.join(",", SI_BowlerExtrasNoBall_arrList);
            updateMap.put("/InningsDetails/" + inning + "/bowlingArr_data", bowlingArr_data);

            if (!currentPlayerId.equals(newPlayerId)) {
                for (int i = 0; i < SI_BatsmenOut_byBowler_arrList.size(); i++)
                    if (SI_BatsmenOut_byBowler_arrList.get(i).equals(currentPlayerId))
                        SI_BatsmenOut_byBowler_arrList.set(i, newPlayerId);
                String battingArr_data = TextUtils.join(",", SI_BattingPID_arrList) + "`" +
                        TextUtils.join(",", SI_BatsmenRuns_arrList) + "`" +
                        TextUtils.join(",", SI_BatsmenBallsF_arrList) + "`" +
                        TextUtils.join(",", SI_BatsmenSR_arrList) + "`" +
                        TextUtils.join(",", SI_Batsmen4s_arrList) + "`" +
                        TextUtils.join(",", SI_Batsmen6s_arrList) + "`" +
                        TextUtils.join(",", SI_BatsmenOutDetails_arrList) + "`" +
                        TextUtils.join(",", SI_BatsmenOut_byFielder_arrList) + "`" +
                        TextUtils.join(",", SI_BatsmenOut_byFielder2_arrList) + "`" +
                        TextUtils.join(",", SI_BatsmenOut_byBowler_arrList) + "`" +
                        TextUtils.join(",", SI_WicketNo_arrList) + "`" +
                        TextUtils.join(",", SI_FallAtScore_arrList) + "`" +
                        TextUtils.join(",", SI_FallAtOver_arrList);

                String[] split_hattrick_data = SI_hattrick_data.split(",");
                for (int i = 0; i < split_hattrick_data.length; i++) {
                    String playerHatrickData = split_hattrick_data[i];
                    if (playerHatrickData.equals(""))
                        continue;
                    String[] spit = playerHatrickData.split(":");
                    if (spit[0].equals(currentPlayerId))
                        split_hattrick_data[i] = newPlayerId + ":" + spit[1];
                }
                SI_hattrick_data = TextUtils.join(",", split_hattrick_data);

                if (!SI_Commentry_data.equals("No Commentry")) {
                    ArrayList<String> commentryOvers = new ArrayList<>();
                    ArrayList<String> commentryPIDs = new ArrayList<>();
                    ArrayList<String> commentryBalls = new ArrayList<>();
                    ArrayList<String> commentryRuns = new ArrayList<>();
                    ArrayList<String> commentryDetails = new ArrayList<>();
                    ArrayList<String> commentryTypes = new ArrayList<>();
                    ArrayList<String> commentrySubjects = new ArrayList<>();

                    String[] SI_Commentry_data_split = SI_Commentry_data.split("`");
                    if (SI_Commentry_data_split.length > 0) {
                        Collections.addAll(commentryOvers, SI_Commentry_data_split[0].split(","));
                        Collections.addAll(commentryPIDs, SI_Commentry_data_split[1].split(","));
                        Collections.addAll(commentryBalls, SI_Commentry_data_split[2].split(","));
                        Collections.addAll(commentryRuns, SI_Commentry_data_split[3].split(","));
                        Collections.addAll(commentryDetails, SI_Commentry_data_split[4].split("\\|"));
                        Collections.addAll(commentryTypes, SI_Commentry_data_split[5].split(","));
                        Collections.addAll(commentrySubjects, SI_Commentry_data_split[6].split(","));
                    }

                    ArrayList<String> commentryStatsArray = new ArrayList<>();
                    String[] splitCommentryStats = SI_Commentry_stats.split("`");
                    for (int i = 0; i < splitCommentryStats.length; i++) {
                        if (splitCommentryStats[i].equals(""))
                            continue;
                        commentryStatsArray.add(splitCommentryStats[i]);
                    }

                    for (int i = commentryOvers.size() - 1; i >= 0; i--) {

                        if (commentryPIDs.get(i).equals(currentPlayerId))
                            commentryPIDs.set(i, newPlayerId);

                        if (commentryOvers.get(i).equals("-")) {
                            if (commentryTypes.get(i).equals("cOver")) {
                                String[] fields;
                                if (commentryOvers.size() != commentryStatsArray.size())
                                    fields = commentryStatsArray.get(i + 1).split("\\|");
                                else
                                    fields = commentryStatsArray.get(i).split("\\|");

                                // Second-innings over summaries have 17 '|' fields, with bowler
                                // ids at 13 and 15. The rebuild below writes exactly fields 0–16.
                                String bowler1PId = fields[13];
                                String bowler2PId = fields[15];

                                if (bowler1PId.equals(currentPlayerId))
                                    bowler1PId = newPlayerId;
                                if (bowler2PId.equals(currentPlayerId))
                                    bowler2PId = newPlayerId;

                                commentryStatsArray.set(i, (fields[0] + "|" + fields[1] + "|" + fields[2] + "|" +
                                        fields[3] + "|" + fields[4] + "|" + fields[5] + "|" + fields[6] + "|" +
                                        fields[7] + "|" + fields[8] + "|" + fields[9] + "|" + fields[10] + "|" +
                                        fields[11] + "|" + fields[12] + "|" + bowler1PId + "|" + fields[14] +
                                        "|" + bowler2PId + "|" + fields[16]));
                            } else if (commentryTypes.get(i).equals("normalStats")) {
                                String commentrySubject = commentrySubjects.get(i);

                                if (commentrySubject.equals(currentPlayerId))
                                    commentrySubjects.set(i, newPlayerId);

                                if (commentryStatsArray.get(i).contains("into the attack")) {
                                    if (!commentrySubject.equals("-")) {
                                        int index = SI_BowlingPID_arrList.indexOf(newPlayerId);
                                        if (Float.parseFloat(SI_BowlerOvers_arrList.get(index)) <= 0) {
                                            commentryStatsArray.set(i, GroupActivity.getPlayername(newPlayerId) +
                                                    ", " + GroupActivity.getPlayerBowlingStyle(newPlayerId) +
                                                    ", comes into the attack");
                                        } else {
                                            String Spell = SI_BowlerOvers_arrList.get(index) + "-" +
                                                    SI_BowlerMaiden_arrList.get(index) + "-" +
                                                    SI_BowlerRuns_arrList.get(index) + "-" +
                                                    SI_BowlerWickets_arrList.get(index);
                                            commentryStatsArray.set(i, GroupActivity.getPlayername(newPlayerId) +
                                                    " [" + Spell + "] is back into the attack");
                                        }
                                    }
                                }
                            }
                        }
                    }

                    SI_Commentry_data = TextUtils.join(",", commentryOvers) + "`" +
                            TextUtils.join(",", commentryPIDs) + "`" +
                            TextUtils.join(",", commentryBalls) + "`" +
                            TextUtils.join(",", commentryRuns) + "`" +
                            TextUtils.join("|", commentryDetails) + "`" +
                            TextUtils.join(",", commentryTypes) + "`" +
                            TextUtils.join(",", commentrySubjects);
                    SI_Commentry_stats = TextUtils.join("`", commentryStatsArray);
                }

                updateMap.put("/InningsDetails/" + inning + "/battingArr_data", battingArr_data);
                updateMap.put("/InningsDetails/" + inning + "/hattrickArr_data", SI_hattrick_data);
                updateMap.put("/InningsDetails/" + inning + "/Commentry_data", SI_Commentry_data);
                updateMap.put("/InningsDetails/" + inning + "/Commentry_stats", SI_Commentry_stats);
            }
            matchDatabase.updateChildren(updateMap);

            Toast.makeText(selectActivity, "Updated successfully", Toast.LENGTH_SHORT).show();
            fill_Show_InningsData();
        }
        return true;
    }
}
