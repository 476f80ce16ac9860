package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the scoring data of a match as static String lists shared across the whole process, not
 * per instance. The FI_ fields hold the first inning.
 */
public class EditTourMatchInningActivity extends AppCompatActivity {
    /**
     * The batting lists are parallel: entries at the same index belong to the same batsman, and
     * the same holds for the bowling lists. Edits set values by position and must keep the lengths
     * equal.
     */
    public static ArrayList<String> BattingPID_arrList;
    public static ArrayList<String> BatsmenRuns_arrList;
    public static ArrayList<String> BatsmenBallsF_arrList;
    public static ArrayList<String> BatsmenSR_arrList;
    public static ArrayList<String> Batsmen4s_arrList;
    public static ArrayList<String> Batsmen6s_arrList;
    public static ArrayList<String> BatsmenOutDetails_arrList;
    public static ArrayList<String> BatsmenOut_byFielder_arrList;
    public static ArrayList<String> BatsmenOut_byFielder2_arrList;
    public static ArrayList<String> BatsmenOut_byBowler_arrList;
    public static ArrayList<String> BatsmenCareerMatches_arrList;
    public static ArrayList<String> BatsmenCareerRuns_arrList;
    public static ArrayList<String> BatsmenCareerHS_arrList;
    public static ArrayList<String> BatsmenPshipRuns_arrList;
    public static ArrayList<String> BatsmenPshipBalls_arrList;
    public static ArrayList<String> BowlingPID_arrList;
    public static ArrayList<String> BowlerOvers_arrList;
    public static ArrayList<String> BowlerMaiden_arrList;
    public static ArrayList<String> BowlerRuns_arrList;
    public static ArrayList<String> BowlerWickets_arrList;
    public static ArrayList<String> BowlerDot_arrList;
    public static ArrayList<String> BowlerEconomy_arrList;
    public static ArrayList<String> Bowler4s_arrList;
    public static ArrayList<String> Bowler6s_arrList;
    public static ArrayList<String> BowlerCareerMatches_arrList;
    public static ArrayList<String> BowlerCareerWickets_arrList;
    public static ArrayList<String> BowlerCareerBBI_arrList;
    public static ArrayList<String> BowlerExtrasWide_arrList;
    public static ArrayList<String> BowlerExtrasNoBall_arrList;
    public static ArrayList<String> BowlerHattrickState_arrList;
    public static ArrayList<String> BowlerHattrickWicketIds_arrList;
    public static ArrayList<String> CurrentOverArray_arrList;
    /**
     * This is the joined first-inning batting string. Each first-inning edit rebuilds it and
     * stores it as the batting entry.
     */
    public static String FI_batting_data;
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
    public static ArrayList<String> FI_BatsmenCareerMatches_arrList;
    public static ArrayList<String> FI_BatsmenCareerRuns_arrList;
    public static ArrayList<String> FI_BatsmenCareerHS_arrList;
    public static ArrayList<String> FI_FallAtScore_arrList;
    public static ArrayList<String> FI_FallAtOver_arrList;
    public static ArrayList<String> FI_PshipPartners1_arrList;
    public static ArrayList<String> FI_PartnershipRuns_arrList;
    public static ArrayList<String> FI_PartnershipBalls_arrList;
    public static ArrayList<String> FI_PartnershipOutDetails_arrList;
    public static ArrayList<String> FI_PshipPartners1_balls_arrList;
    public static ArrayList<String> FI_BatsmenPshipRuns_arrList;
    public static ArrayList<String> FI_BatsmenPshipBalls_arrList;
    public static ArrayList<String> FI_BowlingPID_arrList;
    public static ArrayList<String> FI_BowlerOvers_arrList;
    public static ArrayList<String> FI_BowlerMaiden_arrList;
    public static ArrayList<String> FI_BowlerRuns_arrList;
    public static ArrayList<String> FI_BowlerWickets_arrList;
    public static ArrayList<String> FI_BowlerDot_arrList;
    public static ArrayList<String> FI_BowlerEconomy_arrList;
    public static ArrayList<String> FI_Bowler4s_arrList;
    public static ArrayList<String> FI_Bowler6s_arrList;
    public static ArrayList<String> FI_BowlerCareerMatches_arrList;
    public static ArrayList<String> FI_BowlerCareerWickets_arrList;
    public static ArrayList<String> FI_BowlerCareerBBI_arrList;
    public static ArrayList<String> FI_BowlerCareerEcon_arrList;
    public static ArrayList<String> FI_BowlerExtrasWide_arrList;
    public static ArrayList<String> FI_BowlerExtrasNoBall_arrList;
    public static ArrayList<String> FI_FastestArray_arrList;
    public static ArrayList<String> FI_Hattrick_arrList;
    /**
     * These are the stored first-inning commentary and commentary-stats strings. Edits rename IDs
     * inside them directly and rebuild the lists from them.
     */
    public static String FI_Commentry_data;
    public static String FI_Commentry_stats;

    /**
     * Edits one batting row at upd_position, either in the current inning's lists or, for a "1st"
     * inning that is not current, in the FI_ lists. It then writes the rebuilt strings to that
     * inning's undo entry. When the batsman ID changes, the old ID is swapped for the new one
     * throughout that inning's data. upd_position must be a valid index into the batting lists,
     * and runs and balls must be integer strings.
     */
    public static boolean updateBatsmenDetails(int upd_position, String inning, String _batsman_runs, String _batsman_balls, String _batsman_4s, String _batsman_6s, String _batsman_ID, String _batsman_out_fielder, String _batsman_out_fielder2, String _batsman_out, Activity activity) {

        // currentInning must not be null, or this call throws.
        if (currentInning.equals(inning)) {
            // The old ID is read before the set below overwrites it. Every later rename uses it to
            // find the old batsman in the other strings.
            String prev_batsman_ID = BattingPID_arrList.get(upd_position);

            BattingPID_arrList.set(upd_position, _batsman_ID);
            BatsmenRuns_arrList.set(upd_position, _batsman_runs);
            BatsmenBallsF_arrList.set(upd_position, _batsman_balls);
            Batsmen4s_arrList.set(upd_position, _batsman_4s);
            Batsmen6s_arrList.set(upd_position, _batsman_6s);
            BatsmenOut_byFielder_arrList.set(upd_position, _batsman_out_fielder);
            BatsmenOut_byFielder2_arrList.set(upd_position, _batsman_out_fielder2);
            BatsmenOutDetails_arrList.set(upd_position, _batsman_out);
            // Strike rate is runs × 100 / balls in float arithmetic. For example, 45 runs off 30
            // balls gives 4500 / 30 = 150.0 before df formats it. Both values must parse as
            // integers or parseInt throws. A ball count of 0 gives Infinity, or NaN when runs are
            // also 0, and throws no exception.
            float sr1 = (float) (Integer.parseInt(BatsmenRuns_arrList.get(upd_position)) * 100) / Integer.parseInt(BatsmenBallsF_arrList.get(upd_position));
            BatsmenSR_arrList.set(upd_position, "" + df.format(sr1));

            // All batting and partnership lists are joined into one string so that a single
            // replace can rename the batsman in every list at once. Fields are separated by a
            // backtick and entries by a comma, so no entry may contain either character. The 27
            // fields must keep this order because the parse below reads them back by index 0 to
            // 26.
            String string_data = TextUtils.join(",", BattingPID_arrList) + "`" + TextUtils.join(",", BatsmenRuns_arrList) + "`"
                    + TextUtils.join(",", BatsmenBallsF_arrList) + "`" + TextUtils.join(",", BatsmenSR_arrList) + "`"
                    + TextUtils.join(",", Batsmen4s_arrList) + "`" + TextUtils.join(",", Batsmen6s_arrList) + "`"
                    + TextUtils.join(",", BatsmenOutDetails_arrList) + "`" + TextUtils.join(",", BatsmenOut_byFielder_arrList) + "`"
                    + TextUtils.join(",", BatsmenOut_byFielder2_arrList) + "`" + TextUtils.join(",", BatsmenOut_byBowler_arrList) + "`"
                    + TextUtils.join(",", BatsmenCareerMatches_arrList) + "`" + TextUtils.join(",", BatsmenCareerRuns_arrList)
                    + "`" + TextUtils.join(",", BatsmenCareerHS_arrList)
                    + "`" + TextUtils.join(",", WicketNo_arrList) + "`" + TextUtils.join(",", FallAtScore_arrList) + "`" + TextUtils.join(",", FallAtOver_arrList)
                    + "`" + TextUtils.join(",", PshipPartners1_arrList) + "`" + TextUtils.join(",", PshipPartners2_arrList)
                    + "`" + TextUtils.join(",", PartnershipRuns_arrList) + "`" + TextUtils.join(",", PartnershipBalls_arrList)
                    + "`" + TextUtils.join(",", PartnershipOutDetails_arrList) + "`" + TextUtils.join(",", PshipPartners1_runs_arrList)
                    + "`" + TextUtils.join(",", PshipPartners2_runs_arrList) + "`" + TextUtils.join(",", PshipPartners1_balls_arrList)
                    + "`" + TextUtils.join(",", PshipPartners2_balls_arrList) + "`" + TextUtils.join(",", BatsmenPshipRuns_arrList)
                    + "`" + TextUtils.join(",", BatsmenPshipBalls_arrList);

            // Rename rule: replaceAll reads prev_batsman_ID as a regular expression and rewrites
            // every occurrence in the whole joined text. The new ID therefore lands in the
            // partnership, fall-of-wicket and dismissal fields as well as the ID list, and any
            // other value that contains the old ID as a substring is rewritten too.
            string_data = string_data.replaceAll(prev_batsman_ID, _batsman_ID);

            Map<String, Object> updatePlayerData = new HashMap<>();
            updatePlayerData.put("/undo_ball_data/" + inning + "/" + UndoBalls + "/battingArr_data", string_data);

            // New list objects are assigned rather than clearing the old ones, so any reference
            // still holding the old lists keeps the pre-rename contents.
            BattingPID_arrList = new ArrayList<String>();
            BatsmenRuns_arrList = new ArrayList<String>();
            BatsmenBallsF_arrList = new ArrayList<String>();
            BatsmenSR_arrList = new ArrayList<String>();
            Batsmen4s_arrList = new ArrayList<String>();
            Batsmen6s_arrList = new ArrayList<String>();
            BatsmenOutDetails_arrList = new ArrayList<String>();
            BatsmenOut_byFielder_arrList = new ArrayList<String>();
            BatsmenOut_byFielder2_arrList = new ArrayList<String>();
            BatsmenOut_byBowler_arrList = new ArrayList<String>();
            BatsmenCareerMatches_arrList = new ArrayList<String>();
            BatsmenCareerRuns_arrList = new ArrayList<String>();
            BatsmenCareerHS_arrList = new ArrayList<String>();
            WicketNo_arrList = new ArrayList<String>();
            FallAtScore_arrList = new ArrayList<String>();
            FallAtOver_arrList = new ArrayList<String>();
            PshipPartners1_arrList = new ArrayList<String>();
            PshipPartners2_arrList = new ArrayList<String>();
            PartnershipRuns_arrList = new ArrayList<String>();
            PartnershipBalls_arrList = new ArrayList<String>();
            PartnershipOutDetails_arrList = new ArrayList<String>();
            PshipPartners1_runs_arrList = new ArrayList<String>();
            PshipPartners2_runs_arrList = new ArrayList<String>();
            PshipPartners1_balls_arrList = new ArrayList<String>();
            PshipPartners2_balls_arrList = new ArrayList<String>();
            BatsmenPshipRuns_arrList = new ArrayList<String>();
            BatsmenPshipBalls_arrList = new ArrayList<String>();

            //-----BATTING DATA attach to array list-----
            String[] data_arr = string_data.split("`");
            // The parse reads indexes 0 to 26, so the split must yield 27 fields. String.split
            // drops trailing empty fields, so BatsmenPshipBalls_arrList must not join to an empty
            // string. An empty list in any other position joins to "" and comes back as a list
            // holding one empty entry.
            if (data_arr.length > 0) {
                String[] _data_s = data_arr[0].split(",");
                Collections.addAll(BattingPID_arrList, _data_s);
                _data_s = data_arr[1].split(",");
                Collections.addAll(BatsmenRuns_arrList, _data_s);
                _data_s = data_arr[2].split(",");
                Collections.addAll(BatsmenBallsF_arrList, _data_s);
                _data_s = data_arr[3].split(",");
                Collections.addAll(BatsmenSR_arrList, _data_s);
                _data_s = data_arr[4].split(",");
                Collections.addAll(Batsmen4s_arrList, _data_s);
                _data_s = data_arr[5].split(",");
                Collections.addAll(Batsmen6s_arrList, _data_s);
                _data_s = data_arr[6].split(",");
                Collections.addAll(BatsmenOutDetails_arrList, _data_s);
                _data_s = data_arr[7].split(",");
                Collections.addAll(BatsmenOut_byFielder_arrList, _data_s);
                _data_s = data_arr[8].split(",");
                Collections.addAll(BatsmenOut_byFielder2_arrList, _data_s);
                _data_s = data_arr[9].split(",");
                Collections.addAll(BatsmenOut_byBowler_arrList, _data_s);
                _data_s = data_arr[10].split(",");
                Collections.addAll(BatsmenCareerMatches_arrList, _data_s);
                _data_s = data_arr[11].split(",");
                Collections.addAll(BatsmenCareerRuns_arrList, _data_s);
                _data_s = data_arr[12].split(",");
                Collections.addAll(BatsmenCareerHS_arrList, _data_s);
                //-----PARTNERSHIP DATA-----
                _data_s = data_arr[13].split(",");
                Collections.addAll(WicketNo_arrList, _data_s);
                _data_s = data_arr[14].split(",");
                Collections.addAll(FallAtScore_arrList, _data_s);
                _data_s = data_arr[15].split(",");
                Collections.addAll(FallAtOver_arrList, _data_s);
                _data_s = data_arr[16].split(",");
                Collections.addAll(PshipPartners1_arrList, _data_s);
                _data_s = data_arr[17].split(",");
                Collections.addAll(PshipPartners2_arrList, _data_s);
                _data_s = data_arr[18].split(",");
                Collections.addAll(PartnershipRuns_arrList, _data_s);
                _data_s = data_arr[19].split(",");
                Collections.addAll(PartnershipBalls_arrList, _data_s);
                _data_s = data_arr[20].split(",");
                Collections.addAll(PartnershipOutDetails_arrList, _data_s);
                _data_s = data_arr[21].split(",");
                Collections.addAll(PshipPartners1_runs_arrList, _data_s);
                _data_s = data_arr[22].split(",");
                Collections.addAll(PshipPartners2_runs_arrList, _data_s);
                _data_s = data_arr[23].split(",");
                Collections.addAll(PshipPartners1_balls_arrList, _data_s);
                _data_s = data_arr[24].split(",");
                Collections.addAll(PshipPartners2_balls_arrList, _data_s);
                _data_s = data_arr[25].split(",");
                Collections.addAll(BatsmenPshipRuns_arrList, _data_s);
                _data_s = data_arr[26].split(",");
                Collections.addAll(BatsmenPshipBalls_arrList, _data_s);
            }
            // Only a changed ID needs the state, bowling and commentary strings rewritten. When
            // only the figures change, just the batting entry is written.
            if (!prev_batsman_ID.equals(_batsman_ID)) {
                //-----BATSMEN POSITION NAME-----
                String part_1_arr;
                String part_2_arr;
                // The crease position is handed over only for a not-out batsman, so a dismissed
                // batsman's replacement takes neither slot. Any batsman other than the current
                // striker is treated as the non-striker here.
                if (_batsman_out.equals("not out")) {
                    if (Striker.equals(prev_batsman_ID)) {
                        Striker = _batsman_ID;
                    } else {
                        Non_Striker = _batsman_ID;
                    }
                    BatsmenPos1 = Striker;
                    BatsmenPos2 = Non_Striker;
                }
                //-----STRING DATA-----
                String string_low_arr = Striker + "," + Non_Striker + "," + LastOverBowler + "," + CurrentBowler
                        + "," + CanceledBowler + "," + BowlerState + "," + StrikerState + "," + NonStrikerState
                        + "," + InngState + "," + LastOutBatsmen + "," + chgBatsmenState + "," + Winner + "," + WinMargin + "," + BatsmenPos1 + "," + BatsmenPos2;

                // The state string holds 15 comma-separated fields that are read back by index 0
                // to 14 just below. The order here and there must match, and no field may contain
                // a comma. The rename also reaches fields such as LastOutBatsmen and the bowler
                // fields, which the not-out handover above leaves alone.
                string_low_arr = string_low_arr.replaceAll(prev_batsman_ID, _batsman_ID);

                // split the replaced state string back into its fields
                String[] low_arr = string_low_arr.split(",");
                Striker = low_arr[0];
                Non_Striker = low_arr[1];
                LastOverBowler = low_arr[2];
                CurrentBowler = low_arr[3];
                CanceledBowler = low_arr[4];
                BowlerState = low_arr[5];
                StrikerState = low_arr[6];
                NonStrikerState = low_arr[7];
                InngState = low_arr[8];
                LastOutBatsmen = low_arr[9];
                chgBatsmenState = low_arr[10];
                Winner = low_arr[11];
                WinMargin = low_arr[12];
                BatsmenPos1 = low_arr[13];
                BatsmenPos2 = low_arr[14];

                // Bowling data is packed into 20 fields and read back by index 0 to 19. The resets
                // below run in a different order, which is harmless, but the parse indexes must
                // match this join. BowlerHattrickWicketIds_arrList must not join to an empty
                // string, or split drops the last field.
                part_1_arr = TextUtils.join(",", BowlingPID_arrList) + "`" + TextUtils.join(",", BowlerOvers_arrList) + "`"
                        + TextUtils.join(",", BowlerMaiden_arrList) + "`" + TextUtils.join(",", BowlerRuns_arrList) + "`"
                        + TextUtils.join(",", BowlerWickets_arrList) + "`" + TextUtils.join(",", BowlerEconomy_arrList) + "`"
                        + TextUtils.join(",", BowlerDot_arrList) + "`" + TextUtils.join(",", Bowler4s_arrList) + "`"
                        + TextUtils.join(",", Bowler6s_arrList) + "`" + TextUtils.join(",", BowlerCareerMatches_arrList) + "`"
                        + TextUtils.join(",", BowlerCareerWickets_arrList) + "`" + TextUtils.join(",", BowlerCareerBBI_arrList) + "`"
                        + TextUtils.join(",", latestBBI_arrList) + "`" + TextUtils.join(",", CurrentOverArray_arrList) + "`"
                        + TextUtils.join(",", FastestArray_arrList) + "`" + TextUtils.join(",", Hattrick_arrList)
                        + "`" + TextUtils.join(",", BowlerExtrasWide_arrList) + "`" + TextUtils.join(",", BowlerExtrasNoBall_arrList)
                        + "`" + TextUtils.join(",", BowlerHattrickState_arrList) + "`" + TextUtils.join(",", BowlerHattrickWicketIds_arrList);

                // This is the same whole-string rename as for the batting data, applied to every
                // bowling field.
                part_1_arr = part_1_arr.replaceAll(prev_batsman_ID, _batsman_ID);

                BowlingPID_arrList = new ArrayList<String>();
                BowlerOvers_arrList = new ArrayList<String>();
                BowlerMaiden_arrList = new ArrayList<String>();
                BowlerRuns_arrList = new ArrayList<String>();
                BowlerWickets_arrList = new ArrayList<String>();
                BowlerEconomy_arrList = new ArrayList<String>();
                BowlerDot_arrList = new ArrayList<String>();
                Bowler4s_arrList = new ArrayList<String>();
                Bowler6s_arrList = new ArrayList<String>();
                latestBBI_arrList = new ArrayList<String>();
                BowlerCareerMatches_arrList = new ArrayList<String>();
                BowlerCareerWickets_arrList = new ArrayList<String>();
                BowlerCareerBBI_arrList = new ArrayList<String>();
                BowlerExtrasWide_arrList = new ArrayList<String>();
                BowlerExtrasNoBall_arrList = new ArrayList<String>();
                BowlerHattrickState_arrList = new ArrayList<String>();
                BowlerHattrickWicketIds_arrList = new ArrayList<String>();
                CurrentOverArray_arrList = new ArrayList<String>();
                FastestArray_arrList = new ArrayList<String>();
                Hattrick_arrList = new ArrayList<String>();

                //-----BOWLING DATA attach to array list-----
                String[] data_arr1 = part_1_arr.split("`");
                if (data_arr1.length > 0) {
                    String[] _data_s = data_arr1[0].split(",");
                    Collections.addAll(BowlingPID_arrList, _data_s);
                    _data_s = data_arr1[1].split(",");
                    Collections.addAll(BowlerOvers_arrList, _data_s);
                    _data_s = data_arr1[2].split(",");
                    Collections.addAll(BowlerMaiden_arrList, _data_s);
                    _data_s = data_arr1[3].split(",");
                    Collections.addAll(BowlerRuns_arrList, _data_s);
                    _data_s = data_arr1[4].split(",");
                    Collections.addAll(BowlerWickets_arrList, _data_s);
                    _data_s = data_arr1[5].split(",");
                    Collections.addAll(BowlerEconomy_arrList, _data_s);
                    _data_s = data_arr1[6].split(",");
                    Collections.addAll(BowlerDot_arrList, _data_s);
                    _data_s = data_arr1[7].split(",");
                    Collections.addAll(Bowler4s_arrList, _data_s);
                    _data_s = data_arr1[8].split(",");
                    Collections.addAll(Bowler6s_arrList, _data_s);
                    _data_s = data_arr1[9].split(",");
                    Collections.addAll(BowlerCareerMatches_arrList, _data_s);
                    _data_s = data_arr1[10].split(",");
                    Collections.addAll(BowlerCareerWickets_arrList, _data_s);
                    _data_s = data_arr1[11].split(",");
                    Collections.addAll(BowlerCareerBBI_arrList, _data_s);
                    _data_s = data_arr1[12].split(",");
                    Collections.addAll(latestBBI_arrList, _data_s);
                    _data_s = data_arr1[13].split(",");
                    Collections.addAll(CurrentOverArray_arrList, _data_s);
                    _data_s = data_arr1[14].split(",");
                    Collections.addAll(FastestArray_arrList, _data_s);
                    _data_s = data_arr1[15].split(",");
                    Collections.addAll(Hattrick_arrList, _data_s);
                    _data_s = data_arr1[16].split(",");
                    Collections.addAll(BowlerExtrasWide_arrList, _data_s);
                    _data_s = data_arr1[17].split(",");
                    Collections.addAll(BowlerExtrasNoBall_arrList, _data_s);
                    _data_s = data_arr1[18].split(",");
                    Collections.addAll(BowlerHattrickState_arrList, _data_s);
                    _data_s = data_arr1[19].split(",");
                    Collections.addAll(BowlerHattrickWicketIds_arrList, _data_s);
                }

                // Field 4 is joined with "|" instead of ",", so its entries may hold commas. Every
                // other field uses commas and must not contain them.
                String part_2_arr1 = TextUtils.join(",", comBalls_arrList) + "`" + TextUtils.join(",", comBowler_arrList) + "`"
                        + TextUtils.join(",", comStriker_arrList) + "`" + TextUtils.join(",", comRuns_circle_arrList) + "`"
                        + TextUtils.join("|", comRuns_arrList) + "`" + TextUtils.join(",", comBallType_arrList)
                        + "`" + TextUtils.join(",", comOutBatsmen_arrList);

                part_2_arr1 = part_2_arr1.replaceAll(prev_batsman_ID, _batsman_ID);

                //-----COMMENTARY DATA attach to array list-----
                comBalls_arrList = new ArrayList<String>();
                comBowler_arrList = new ArrayList<String>();
                comStriker_arrList = new ArrayList<String>();
                comRuns_circle_arrList = new ArrayList<String>();
                comRuns_arrList = new ArrayList<String>();
                comBallType_arrList = new ArrayList<String>();
                comOutBatsmen_arrList = new ArrayList<String>();

                String[] data_arr2 = part_2_arr1.split("`");
                if (data_arr2.length > 0) {
                    String[] _data_s = data_arr2[0].split(",");
                    Collections.addAll(comBalls_arrList, _data_s);
                    _data_s = data_arr2[1].split(",");
                    Collections.addAll(comBowler_arrList, _data_s);
                    _data_s = data_arr2[2].split(",");
                    Collections.addAll(comStriker_arrList, _data_s);
                    _data_s = data_arr2[3].split(",");
                    Collections.addAll(comRuns_circle_arrList, _data_s);
                    // split takes a regular expression, and a bare "|" would match the empty
                    // string, so the bar is escaped to split on the literal character.
                    String[] _data_s1 = data_arr2[4].split("\\|");
                    Collections.addAll(comRuns_arrList, _data_s1);
                    _data_s = data_arr2[5].split(",");
                    Collections.addAll(comBallType_arrList, _data_s);
                    _data_s = data_arr2[6].split(",");
                    Collections.addAll(comOutBatsmen_arrList, _data_s);
                }

                // Commentary stats entries are joined with the backtick itself, one entry per
                // field. Empty entries are dropped when the list is rebuilt, so blank stats do not
                // survive the round trip in the list.
                part_2_arr = TextUtils.join("`", comStatsComm_arrList);
                part_2_arr = part_2_arr.replaceAll(prev_batsman_ID, _batsman_ID);

                //-----COMMENTARY STATS DATA attach to array list-----
                comStatsComm_arrList = new ArrayList<String>();
                String[] stats_arr = part_2_arr.split("`");
                for (int i = 0; i < stats_arr.length; i++) {
                    if (!stats_arr[i].equals("")) {
                        comStatsComm_arrList.add(stats_arr[i]);
                    }
                }

                // All strings go under the same UndoBalls key as the batting entry, so one
                // updateChildren call writes them together.
                updatePlayerData.put("/undo_ball_data/" + inning + "/" + UndoBalls + "/string_data", string_low_arr);
                updatePlayerData.put("/undo_ball_data/" + inning + "/" + UndoBalls + "/bowlingArr_data", part_1_arr);
                updatePlayerData.put("/undo_ball_data/" + inning + "/" + UndoBalls + "/comntryArr_data", part_2_arr1);
                updatePlayerData.put("/undo_ball_data/" + inning + "/" + UndoBalls + "/comntryArr_stat", part_2_arr);
            }

            // Up to here only the in-memory lists have changed, and this call is what stores them.
            // The toast follows straight away without waiting on any result from the call.
            liveMatchDB.updateChildren(updatePlayerData);

            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
        }
        else if (inning.equals("1st")) {
            String prev_batsman_ID = FI_BattingPID_arrList.get(upd_position);

            FI_BatsmenRuns_arrList.set(upd_position, _batsman_runs);
            FI_BatsmenBallsF_arrList.set(upd_position, _batsman_balls);
            FI_Batsmen4s_arrList.set(upd_position, _batsman_4s);
            FI_Batsmen6s_arrList.set(upd_position, _batsman_6s);
            FI_BattingPID_arrList.set(upd_position, _batsman_ID);
            FI_BatsmenOut_byFielder_arrList.set(upd_position, _batsman_out_fielder);
            FI_BatsmenOut_byFielder2_arrList.set(upd_position, _batsman_out_fielder2);
            FI_BatsmenOutDetails_arrList.set(upd_position, _batsman_out);
            float sr1 = (float) (Integer.parseInt(FI_BatsmenRuns_arrList.get(upd_position)) * 100) / Integer.parseInt(FI_BatsmenBallsF_arrList.get(upd_position));
            FI_BatsmenSR_arrList.set(upd_position, "" + df.format(sr1));

            // This uses the same 27-field layout as the current-inning batting string.
            // FI_batting_data keeps the renamed result, so later edits start from the new ID.
            FI_batting_data = TextUtils.join(",", FI_BattingPID_arrList) + "`" + TextUtils.join(",", FI_BatsmenRuns_arrList) + "`"
                    + TextUtils.join(",", FI_BatsmenBallsF_arrList) + "`" + TextUtils.join(",", FI_BatsmenSR_arrList) + "`"
                    + TextUtils.join(",", FI_Batsmen4s_arrList) + "`" + TextUtils.join(",", FI_Batsmen6s_arrList) + "`"
                    + TextUtils.join(",", FI_BatsmenOutDetails_arrList) + "`" + TextUtils.join(",", FI_BatsmenOut_byFielder_arrList) + "`"
                    + TextUtils.join(",", FI_BatsmenOut_byFielder2_arrList) + "`" + TextUtils.join(",", FI_BatsmenOut_byBowler_arrList) + "`"
                    + TextUtils.join(",", FI_BatsmenCareerMatches_arrList) + "`" + TextUtils.join(",", FI_BatsmenCareerRuns_arrList) + "`"
                    + TextUtils.join(",", FI_BatsmenCareerHS_arrList) + "`" + TextUtils.join(",", FI_WicketNo_arrList) + "`" + TextUtils.join(",", FI_FallAtScore_arrList)
                    + "`" + TextUtils.join(",", FI_FallAtOver_arrList) + "`" + TextUtils.join(",", FI_PshipPartners1_arrList) + "`" + TextUtils.join(",", FI_PshipPartners2_arrList)
                    + "`" + TextUtils.join(",", FI_PartnershipRuns_arrList) + "`" + TextUtils.join(",", FI_PartnershipBalls_arrList) + "`" + TextUtils.join(",", FI_PartnershipOutDetails_arrList)
                    + "`" + TextUtils.join(",", FI_PshipPartners1_runs_arrList) + "`" + TextUtils.join(",", FI_PshipPartners2_runs_arrList)
                    + "`" + TextUtils.join(",", FI_PshipPartners1_balls_arrList) + "`" + TextUtils.join(",", FI_PshipPartners2_balls_arrList)
                    + "`" + TextUtils.join(",", FI_BatsmenPshipRuns_arrList) + "`" + TextUtils.join(",", FI_BatsmenPshipBalls_arrList);

            FI_batting_data = FI_batting_data.replaceAll(prev_batsman_ID, _batsman_ID);

            Map<String, Object> updatePlayerData = new HashMap<>();
            // First-inning entries are keyed by FIUndoBalls, not UndoBalls.
            updatePlayerData.put("/undo_ball_data/" + inning + "/" + FIUndoBalls + "/battingArr_data", FI_batting_data);


            FI_BattingPID_arrList = new ArrayList<String>();
            FI_BatsmenRuns_arrList = new ArrayList<String>();
            FI_BatsmenBallsF_arrList = new ArrayList<String>();
            FI_BatsmenSR_arrList = new ArrayList<String>();
            FI_Batsmen4s_arrList = new ArrayList<String>();
            FI_Batsmen6s_arrList = new ArrayList<String>();
            FI_BatsmenOutDetails_arrList = new ArrayList<String>();
            FI_BatsmenOut_byFielder_arrList = new ArrayList<String>();
            FI_BatsmenOut_byFielder2_arrList = new ArrayList<String>();
            FI_BatsmenOut_byBowler_arrList = new ArrayList<String>();
            FI_BatsmenCareerMatches_arrList = new ArrayList<String>();
            FI_BatsmenCareerRuns_arrList = new ArrayList<String>();
            FI_BatsmenCareerHS_arrList = new ArrayList<String>();
            FI_WicketNo_arrList = new ArrayList<String>();
            FI_FallAtScore_arrList = new ArrayList<String>();
            FI_FallAtOver_arrList = new ArrayList<String>();
            FI_PshipPartners1_arrList = new ArrayList<String>();
            FI_PshipPartners2_arrList = new ArrayList<String>();
            FI_PartnershipRuns_arrList = new ArrayList<String>();
            FI_PartnershipBalls_arrList = new ArrayList<String>();
            FI_PartnershipOutDetails_arrList = new ArrayList<String>();
            FI_PshipPartners1_runs_arrList = new ArrayList<String>();
            FI_PshipPartners2_runs_arrList = new ArrayList<String>();
            FI_PshipPartners1_balls_arrList = new ArrayList<String>();
            FI_PshipPartners2_balls_arrList = new ArrayList<String>();
            FI_BatsmenPshipRuns_arrList = new ArrayList<String>();
            FI_BatsmenPshipBalls_arrList = new ArrayList<String>();

            //-----BATTING DATA attach to array list-----
            String[] data_arr = FI_batting_data.split("`");
            if (data_arr.length > 0) {
                String[] _data_s = data_arr[0].split(",");
                Collections.addAll(FI_BattingPID_arrList, _data_s);
                _data_s = data_arr[1].split(",");
                Collections.addAll(FI_BatsmenRuns_arrList, _data_s);
                _data_s = data_arr[2].split(",");
                Collections.addAll(FI_BatsmenBallsF_arrList, _data_s);
                _data_s = data_arr[3].split(",");
                Collections.addAll(FI_BatsmenSR_arrList, _data_s);
                _data_s = data_arr[4].split(",");
                Collections.addAll(FI_Batsmen4s_arrList, _data_s);
                _data_s = data_arr[5].split(",");
                Collections.addAll(FI_Batsmen6s_arrList, _data_s);
                _data_s = data_arr[6].split(",");
                Collections.addAll(FI_BatsmenOutDetails_arrList, _data_s);
                _data_s = data_arr[7].split(",");
                Collections.addAll(FI_BatsmenOut_byFielder_arrList, _data_s);
                _data_s = data_arr[8].split(",");
                Collections.addAll(FI_BatsmenOut_byFielder2_arrList, _data_s);
                _data_s = data_arr[9].split(",");
                Collections.addAll(FI_BatsmenOut_byBowler_arrList, _data_s);
                _data_s = data_arr[10].split(",");
                Collections.addAll(FI_BatsmenCareerMatches_arrList, _data_s);
                _data_s = data_arr[11].split(",");
                Collections.addAll(FI_BatsmenCareerRuns_arrList, _data_s);
                _data_s = data_arr[12].split(",");
                Collections.addAll(FI_BatsmenCareerHS_arrList, _data_s);
                //-----PARTNERSHIP DATA-----
                _data_s = data_arr[13].split(",");
                Collections.addAll(FI_WicketNo_arrList, _data_s);
                _data_s = data_arr[14].split(",");
                Collections.addAll(FI_FallAtScore_arrList, _data_s);
                _data_s = data_arr[15].split(",");
                Collections.addAll(FI_FallAtOver_arrList, _data_s);
                _data_s = data_arr[16].split(",");
                Collections.addAll(FI_PshipPartners1_arrList, _data_s);
                _data_s = data_arr[17].split(",");
                Collections.addAll(FI_PshipPartners2_arrList, _data_s);
                _data_s = data_arr[18].split(",");
                Collections.addAll(FI_PartnershipRuns_arrList, _data_s);
                _data_s = data_arr[19].split(",");
                Collections.addAll(FI_PartnershipBalls_arrList, _data_s);
                _data_s = data_arr[20].split(",");
                Collections.addAll(FI_PartnershipOutDetails_arrList, _data_s);
                _data_s = data_arr[21].split(",");
                Collections.addAll(FI_PshipPartners1_runs_arrList, _data_s);
                _data_s = data_arr[22].split(",");
                Collections.addAll(FI_PshipPartners2_runs_arrList, _data_s);
                _data_s = data_arr[23].split(",");
                Collections.addAll(FI_PshipPartners1_balls_arrList, _data_s);
                _data_s = data_arr[24].split(",");
                Collections.addAll(FI_PshipPartners2_balls_arrList, _data_s);
                _data_s = data_arr[25].split(",");
                Collections.addAll(FI_BatsmenPshipRuns_arrList, _data_s);
                _data_s = data_arr[26].split(",");
                Collections.addAll(FI_BatsmenPshipBalls_arrList, _data_s);
            }
            // This path renames the stored strings FI_bowling_data, FI_Commentry_data and
            // FI_Commentry_stats directly and writes them as they are. The current-inning path
            // instead rebuilds its strings from the lists.
            if (!prev_batsman_ID.equals(_batsman_ID)) {

                FI_BowlingPID_arrList = new ArrayList<String>();
                FI_BowlerOvers_arrList = new ArrayList<String>();
                FI_BowlerMaiden_arrList = new ArrayList<String>();
                FI_BowlerRuns_arrList = new ArrayList<String>();
                FI_BowlerWickets_arrList = new ArrayList<String>();
                FI_BowlerDot_arrList = new ArrayList<String>();
                FI_Bowler4s_arrList = new ArrayList<String>();
                FI_Bowler6s_arrList = new ArrayList<String>();
                FI_BowlerCareerBBI_arrList = new ArrayList<String>();
                FI_BowlerCareerMatches_arrList = new ArrayList<String>();
                FI_BowlerCareerWickets_arrList = new ArrayList<String>();
                FI_BowlerCareerEcon_arrList = new ArrayList<String>();
                FI_BowlerExtrasWide_arrList = new ArrayList<String>();
                FI_BowlerExtrasNoBall_arrList = new ArrayList<String>();
                FI_FastestArray_arrList = new ArrayList<String>();
                FI_Hattrick_arrList = new ArrayList<String>();
                FI_BowlerEconomy_arrList = new ArrayList<String>();

                // The stored bowling string is renamed and written whole. Its fields 12 and 13,
                // and anything after 17, are therefore kept in the saved data even though no list
                // is filled from them here.
                FI_bowling_data = FI_bowling_data.replaceAll(prev_batsman_ID, _batsman_ID);

//-----BOWLING DATA attach to array list-----
                String[] data_arr1 = FI_bowling_data.split("`");
                if (data_arr1.length > 0) {
                    String[] _data_s = data_arr1[0].split(",");
                    Collections.addAll(FI_BowlingPID_arrList, _data_s);
                    _data_s = data_arr1[1].split(",");
                    Collections.addAll(FI_BowlerOvers_arrList, _data_s);
                    _data_s = data_arr1[2].split(",");
                    Collections.addAll(FI_BowlerMaiden_arrList, _data_s);
                    _data_s = data_arr1[3].split(",");
                    Collections.addAll(FI_BowlerRuns_arrList, _data_s);
                    _data_s = data_arr1[4].split(",");
                    Collections.addAll(FI_BowlerWickets_arrList, _data_s);
                    _data_s = data_arr1[5].split(",");
                    Collections.addAll(FI_BowlerEconomy_arrList, _data_s);
                    _data_s = data_arr1[6].split(",");
                    Collections.addAll(FI_BowlerDot_arrList, _data_s);
                    _data_s = data_arr1[7].split(",");
                    Collections.addAll(FI_Bowler4s_arrList, _data_s);
                    _data_s = data_arr1[8].split(",");
                    Collections.addAll(FI_Bowler6s_arrList, _data_s);
                    _data_s = data_arr1[9].split(",");
                    Collections.addAll(FI_BowlerCareerMatches_arrList, _data_s);
                    _data_s = data_arr1[10].split(",");
                    Collections.addAll(FI_BowlerCareerWickets_arrList, _data_s);
                    _data_s = data_arr1[11].split(",");
                    Collections.addAll(FI_BowlerCareerBBI_arrList, _data_s);
                    // Fields 12 and 13 are skipped. Index 14 onward maps to the fastest, hattrick,
                    // wide and no-ball lists, the same positions the current-inning layout uses.
                    _data_s = data_arr1[14].split(",");
                    Collections.addAll(FI_FastestArray_arrList, _data_s);
                    _data_s = data_arr1[15].split(",");
                    Collections.addAll(FI_Hattrick_arrList, _data_s);
                    _data_s = data_arr1[16].split(",");
                    Collections.addAll(FI_BowlerExtrasWide_arrList, _data_s);
                    _data_s = data_arr1[17].split(",");
                    Collections.addAll(FI_BowlerExtrasNoBall_arrList, _data_s);
                }

//-----COMMENTARY DATA attach to array list-----

                FI_Commentry_data = FI_Commentry_data.replaceAll(prev_batsman_ID, _batsman_ID);

                FI_comBalls_arrList = new ArrayList<String>();
                FI_comBowler_arrList = new ArrayList<String>();
                FI_comStriker_arrList = new ArrayList<String>();
                FI_comRuns_circle_arrList = new ArrayList<String>();
                FI_comRuns_arrList = new ArrayList<String>();
                FI_comBallType_arrList = new ArrayList<String>();
                FI_comOutBatsmen_arrList = new ArrayList<String>();

                String[] data_arr2 = FI_Commentry_data.split("`");
                if (data_arr2.length > 0) {
                    String[] _data_s = data_arr2[0].split(",");
                    Collections.addAll(FI_comBalls_arrList, _data_s);
                    _data_s = data_arr2[1].split(",");
                    Collections.addAll(FI_comBowler_arrList, _data_s);
                    _data_s = data_arr2[2].split(",");
                    Collections.addAll(FI_comStriker_arrList, _data_s);
                    _data_s = data_arr2[3].split(",");
                    Collections.addAll(FI_comRuns_circle_arrList, _data_s);
                    String[] _data_s1 = data_arr2[4].split("\\|");
                    Collections.addAll(FI_comRuns_arrList, _data_s1);
                    _data_s = data_arr2[5].split(",");
                    Collections.addAll(FI_comBallType_arrList, _data_s);
                    _data_s = data_arr2[6].split(",");
                    Collections.addAll(FI_comOutBatsmen_arrList, _data_s);
                }

//-----COMMENTARY STATS DATA attach to array list-----

                FI_Commentry_stats = FI_Commentry_stats.replaceAll(prev_batsman_ID, _batsman_ID);

                FI_comStats_arrList = new ArrayList<String>();
                String[] stats_arr = FI_Commentry_stats.split("`");
                for (int i = 0; i < stats_arr.length; i++) {
                    if (!stats_arr[i].equals("")) {
                        FI_comStats_arrList.add(stats_arr[i]);
                    }
                }

                // No state string is written for the first inning. Only the bowling and commentary
                // strings join the batting entry.
                updatePlayerData.put("/undo_ball_data/" + inning + "/" + FIUndoBalls + "/bowlingArr_data", FI_bowling_data);
                updatePlayerData.put("/undo_ball_data/" + inning + "/" + FIUndoBalls + "/comntryArr_data", FI_Commentry_data);
                updatePlayerData.put("/undo_ball_data/" + inning + "/" + FIUndoBalls + "/comntryArr_stat", FI_Commentry_stats);
            }

            liveMatchDB.updateChildren(updatePlayerData);

            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
        }

        // Returns true whichever branch ran, including when neither did.
        return true;
    }

}
