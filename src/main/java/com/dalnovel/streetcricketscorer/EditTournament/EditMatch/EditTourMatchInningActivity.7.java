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
 * Edits a finished or in-progress inning by rewriting shared static lists in place and writing the
 * matching undo snapshot to the live match node. Every list is static, so all screens reading
 * these fields see the edit at once.
 */
public class EditTourMatchInningActivity extends AppCompatActivity {

    /**
     * Lists hold every figure as text. Numbers are parsed back only where a value is computed, as
     * with economy below.
     */
    public static ArrayList<String> Batsmen4s_arrList;
    public static ArrayList<String> Batsmen6s_arrList;
    public static ArrayList<String> BatsmenBallsF_arrList;
    public static ArrayList<String> BatsmenCareerHS_arrList;
    public static ArrayList<String> BatsmenCareerMatches_arrList;
    public static ArrayList<String> BatsmenCareerRuns_arrList;
    public static ArrayList<String> BatsmenOutDetails_arrList;
    public static ArrayList<String> BatsmenOut_byBowler_arrList;
    public static ArrayList<String> BatsmenOut_byFielder2_arrList;
    public static ArrayList<String> BatsmenOut_byFielder_arrList;
    public static ArrayList<String> BatsmenPshipBalls_arrList;
    public static ArrayList<String> BatsmenPshipRuns_arrList;
    public static ArrayList<String> BatsmenRuns_arrList;
    public static ArrayList<String> BatsmenSR_arrList;
    public static ArrayList<String> BattingPID_arrList;
    /**
     * Bowler lists are kept parallel by position. The entry at an index in each list belongs to
     * the bowler whose id sits at that index in BowlingPID_arrList.
     */
    public static ArrayList<String> Bowler4s_arrList;
    public static ArrayList<String> Bowler6s_arrList;
    public static ArrayList<String> BowlerCareerBBI_arrList;
    public static ArrayList<String> BowlerCareerMatches_arrList;
    public static ArrayList<String> BowlerCareerWickets_arrList;
    public static ArrayList<String> BowlerDot_arrList;
    public static ArrayList<String> BowlerEconomy_arrList;
    public static ArrayList<String> BowlerExtrasNoBall_arrList;
    public static ArrayList<String> BowlerExtrasWide_arrList;
    public static ArrayList<String> BowlerHattrickState_arrList;
    public static ArrayList<String> BowlerHattrickWicketIds_arrList;
    public static ArrayList<String> BowlerMaiden_arrList;
    public static ArrayList<String> BowlerOvers_arrList;
    public static ArrayList<String> BowlerRuns_arrList;
    public static ArrayList<String> BowlerWickets_arrList;
    public static ArrayList<String> BowlingPID_arrList;
    public static ArrayList<String> CurrentOverArray_arrList;

    //    Data of the 1st inning
    public static ArrayList<String> FI_Batsmen4s_arrList;
    public static ArrayList<String> FI_Batsmen6s_arrList;
    public static ArrayList<String> FI_BatsmenBallsF_arrList;
    public static ArrayList<String> FI_BatsmenCareerHS_arrList;
    public static ArrayList<String> FI_BatsmenCareerMatches_arrList;
    public static ArrayList<String> FI_BatsmenCareerRuns_arrList;
    public static ArrayList<String> FI_BatsmenOutDetails_arrList;
    public static ArrayList<String> FI_BatsmenOut_byBowler_arrList;
    public static ArrayList<String> FI_BatsmenOut_byFielder2_arrList;
    public static ArrayList<String> FI_BatsmenOut_byFielder_arrList;
    public static ArrayList<String> FI_BatsmenPshipBalls_arrList;
    public static ArrayList<String> FI_BatsmenPshipRuns_arrList;
    public static ArrayList<String> FI_BatsmenRuns_arrList;
    public static ArrayList<String> FI_BatsmenSR_arrList;
    public static ArrayList<String> FI_BattingPID_arrList;
    public static ArrayList<String> FI_Bowler4s_arrList;
    public static ArrayList<String> FI_Bowler6s_arrList;
    public static ArrayList<String> FI_BowlerCareerBBI_arrList;
    public static ArrayList<String> FI_BowlerCareerEcon_arrList;
    public static ArrayList<String> FI_BowlerCareerMatches_arrList;
    public static ArrayList<String> FI_BowlerCareerWickets_arrList;
    public static ArrayList<String> FI_BowlerDot_arrList;
    public static ArrayList<String> FI_BowlerEconomy_arrList;
    public static ArrayList<String> FI_BowlerExtrasNoBall_arrList;
    public static ArrayList<String> FI_BowlerExtrasWide_arrList;
    public static ArrayList<String> FI_BowlerMaiden_arrList;
    public static ArrayList<String> FI_BowlerOvers_arrList;
    public static ArrayList<String> FI_BowlerRuns_arrList;
    public static ArrayList<String> FI_BowlerWickets_arrList;
    public static ArrayList<String> FI_BowlingPID_arrList;
    /**
     * Joined first-inning commentary text, rebuilt whenever a first-inning bowler id is renamed.
     */
    public static String FI_Commentry_data;
    /**
     * Backtick-separated commentary stats. This text is the source that FI_comStats_arrList is
     * re-split from, so the two must be kept in step.
     */
    public static String FI_Commentry_stats;
    public static ArrayList<String> FI_FallAtOver_arrList;
    public static ArrayList<String> FI_FallAtScore_arrList;
    public static ArrayList<String> FI_FastestArray_arrList;
    public static ArrayList<String> FI_Hattrick_arrList;
    public static ArrayList<String> FI_PartnershipBalls_arrList;
    public static ArrayList<String> FI_PartnershipOutDetails_arrList;
    public static ArrayList<String> FI_PartnershipRuns_arrList;
    public static ArrayList<String> FI_PshipPartners1_arrList;
    public static ArrayList<String> FI_PshipPartners1_balls_arrList;
    /**
     * Joined first-inning batting text, rewritten only when a first-inning bowler id changes.
     */
    public static String FI_batting_data;


    // Applies edited figures to a bowler and replaces the bowler's id across the stored inning data
    public static boolean updateBowlerDetails(int team, String inning, String OverV, String OverM, String OverR, String OverW, String OverD,
                                              String Over4s, String Over6s, String bowler_Pid, Activity activity){
        // Preconditions: team must be a valid position in the bowling lists of the chosen inning,
        // or set() throws. OverV must parse as a number, and OverR as an integer. If inning is
        // neither the current inning nor "1st", nothing changes and the method still returns true.
        String prevBowlerId;
        // Edit belongs to the current inning
        if (currentInning.equals(inning)){
            prevBowlerId = BowlingPID_arrList.get(team);
            BowlingPID_arrList.set(team, bowler_Pid);

            BowlerOvers_arrList.set(team, OverV);
            BowlerMaiden_arrList.set(team, OverM);
            BowlerRuns_arrList.set(team, OverR);
            BowlerWickets_arrList.set(team, OverW);
            BowlerDot_arrList.set(team, OverD);
            Bowler4s_arrList.set(team, Over4s);
            Bowler6s_arrList.set(team, Over6s);

//            Calculate and set economy
            int bfairsOv = (int)Double.parseDouble(BowlerOvers_arrList.get(team));
            // The overs value is read as overs.balls, not as a fraction. "3.4" means 3 overs and 4
            // balls. Rounding is needed because 3.4 - 3 gives 0.3999..., and truncating that times
            // 10 would give 3 balls instead of 4.
            int bfairsBall = (int) Math.round((Double.parseDouble(BowlerOvers_arrList.get(team)) - bfairsOv) * 10);
            float bfairsbbrCal = Integer.parseInt(BowlerRuns_arrList.get(team));

            // Runs per over from legal balls. With 22 runs, "3.4" overs and 6 balls per over: 22*6
            // / (3*6 + 4) = 132 / 22 = 6.0. With "0.0" overs the divisor is 0, so float division
            // yields Infinity, or NaN when runs are also 0.
            float bfairsbEcon = (bfairsbbrCal* BallsPerOver) / ((bfairsOv* BallsPerOver) + bfairsBall);
            BowlerEconomy_arrList.set(team, ""+ df.format(bfairsbEcon));

            Map<String, Object> updateState = new HashMap<>();
            // Undo ball update
            String split="`";

            // Section order here fixes the indexes read back below: ids are section 0, overs 1,
            // and so on up to hattrick wicket ids at 19. Reordering one side without the other
            // puts data into the wrong lists.
            StringBuilder bowling_data = new StringBuilder((TextUtils.join(",", BowlingPID_arrList)
                    +split+ TextUtils.join(",", BowlerOvers_arrList)
                    +split+ TextUtils.join(",", BowlerMaiden_arrList)
                    +split+ TextUtils.join(",", BowlerRuns_arrList)
                    +split+ TextUtils.join(",", BowlerWickets_arrList)
                    +split+ TextUtils.join(",", BowlerEconomy_arrList)
                    +split+ TextUtils.join(",", BowlerDot_arrList)
                    +split+ TextUtils.join(",", Bowler4s_arrList)
                    +split+ TextUtils.join(",", Bowler6s_arrList)
                    +split+ TextUtils.join(",", BowlerCareerMatches_arrList)
                    +split+ TextUtils.join(",", BowlerCareerWickets_arrList)
                    +split+ TextUtils.join(",", BowlerCareerBBI_arrList)
                    +split+ TextUtils.join(",", latestBBI_arrList)
                    +split+ TextUtils.join(",", CurrentOverArray_arrList)
                    +split+ TextUtils.join(",", FastestArray_arrList)
                    +split+ TextUtils.join(",", Hattrick_arrList)
                    +split+ TextUtils.join(",", BowlerExtrasWide_arrList)
                    +split+ TextUtils.join(",", BowlerExtrasNoBall_arrList)
                    +split+ TextUtils.join(",", BowlerHattrickState_arrList)
                    +split+ TextUtils.join(",", BowlerHattrickWicketIds_arrList)));
            // Renames every occurrence of the old id anywhere in the joined text, across all
            // sections, not only in the id section.
            String new_data = bowling_data.toString().replaceAll(prevBowlerId, bowler_Pid);
            // Overwrites the bowling snapshot stored under the current UndoBalls entry of this
            // inning. This happens even when the id is unchanged, so edited figures reach the
            // snapshot.
            updateState.put("/undo_ball_data/"+inning+"/"+ UndoBalls+"/bowlingArr_data", new_data);

            // Fresh list objects replace the old ones. Any code still holding a reference to an
            // old list will not see the reloaded values.
            BowlingPID_arrList = new ArrayList<>();
            BowlerOvers_arrList = new ArrayList<>();
            BowlerMaiden_arrList = new ArrayList<>();
            BowlerRuns_arrList = new ArrayList<>();
            BowlerWickets_arrList = new ArrayList<>();
            BowlerEconomy_arrList = new ArrayList<>();
            BowlerDot_arrList = new ArrayList<>();
            Bowler4s_arrList = new ArrayList<>();
            Bowler6s_arrList = new ArrayList<>();
            latestBBI_arrList = new ArrayList<>();
            BowlerCareerMatches_arrList = new ArrayList<>();
            BowlerCareerWickets_arrList = new ArrayList<>();
            BowlerCareerBBI_arrList = new ArrayList<>();
            BowlerExtrasWide_arrList = new ArrayList<>();
            BowlerExtrasNoBall_arrList = new ArrayList<>();
            BowlerHattrickState_arrList = new ArrayList<>();
            BowlerHattrickWicketIds_arrList = new ArrayList<>();
            CurrentOverArray_arrList = new ArrayList<>();
            FastestArray_arrList = new ArrayList<>();
            Hattrick_arrList = new ArrayList<>();

            // Actively update scorer changes in string array and local variable
            String[] splitValues = new_data.split(split);
            // Each section is split on commas back into its list. This relies on no single entry
            // containing a comma or a backtick.
            if (splitValues.length > 0) {
//            Get Bowling details
                String[] splitValues1 = splitValues[0].split(",");
                Collections.addAll(BowlingPID_arrList, splitValues1);
                String[] splitValues2 = splitValues[1].split(",");
                Collections.addAll(BowlerOvers_arrList, splitValues2);
                String[] splitValues3 = splitValues[2].split(",");
                Collections.addAll(BowlerMaiden_arrList, splitValues3);
                String[] splitValues4 = splitValues[3].split(",");
                Collections.addAll(BowlerRuns_arrList, splitValues4);
                String[] splitValues5 = splitValues[4].split(",");
                Collections.addAll(BowlerWickets_arrList, splitValues5);
                String[] splitValues6 = splitValues[5].split(",");
                Collections.addAll(BowlerEconomy_arrList, splitValues6);
                String[] splitValues7 = splitValues[6].split(",");
                Collections.addAll(BowlerDot_arrList, splitValues7);
                String[] splitValues8 = splitValues[7].split(",");
                Collections.addAll(Bowler4s_arrList, splitValues8);
                String[] splitValues9 = splitValues[8].split(",");
                Collections.addAll(Bowler6s_arrList, splitValues9);
                String[] splitValues10 = splitValues[9].split(",");
                Collections.addAll(BowlerCareerMatches_arrList, splitValues10);
                String[] splitValues11 = splitValues[10].split(",");
                Collections.addAll(BowlerCareerWickets_arrList, splitValues11);
                String[] splitValues12 = splitValues[11].split(",");
                Collections.addAll(BowlerCareerBBI_arrList, splitValues12);
                String[] splitValues13 = splitValues[12].split(",");
                Collections.addAll(latestBBI_arrList, splitValues13);
                String[] splitValues14 = splitValues[13].split(",");
                Collections.addAll(CurrentOverArray_arrList, splitValues14);
                String[] splitValues15 = splitValues[14].split(",");
                Collections.addAll(FastestArray_arrList, splitValues15);
                String[] splitValues16 = splitValues[15].split(",");
                Collections.addAll(Hattrick_arrList, splitValues16);
                String[] splitValues17 = splitValues[16].split(",");
                Collections.addAll(BowlerExtrasWide_arrList, splitValues17);
                String[] splitValues18 = splitValues[17].split(",");
                Collections.addAll(BowlerExtrasNoBall_arrList, splitValues18);
                String[] splitValues19 = splitValues[18].split(",");
                Collections.addAll(BowlerHattrickState_arrList, splitValues19);
                String[] splitValues20 = splitValues[19].split(",");
                Collections.addAll(BowlerHattrickWicketIds_arrList, splitValues20);
            }

            // The id-bearing batting, state and commentary data only needs rewriting when the
            // bowler itself was swapped.
            if (!prevBowlerId.equals(bowler_Pid)) {

                //        Undo Ball Restore
                String String_data =(""+Striker+ ",")+(""+Non_Striker+ ",")+(""+LastOverBowler+ ",")+(""+CurrentBowler+ ",")
                        +(CanceledBowler+",")+(BowlerState+",")+(StrikerState+",")+(NonStrikerState+",")+(InngState+",")
                        +(LastOutBatsmen+",")+(chgBatsmenState+",")+(Winner+",")+(WinMargin+",")+(BatsmenPos1+",")+BatsmenPos2;
                // These fifteen fields travel as one comma-joined string so the old id can be
                // renamed in one pass. The split positions below must match the join order above.
                // A null field becomes the text "null".
                String_data = String_data.replaceAll(prevBowlerId, bowler_Pid);
                String[] splitValues3 = String_data.split(",");
                Striker = splitValues3[0];
                Non_Striker = splitValues3[1];
                LastOverBowler = splitValues3[2];
                CurrentBowler = splitValues3[3];
                CanceledBowler = splitValues3[4];
                BowlerState = splitValues3[5];
                StrikerState = splitValues3[6];
                NonStrikerState = splitValues3[7];
                InngState = splitValues3[8];
                LastOutBatsmen = splitValues3[9];
                chgBatsmenState = splitValues3[10];
                Winner = splitValues3[11];
                WinMargin = splitValues3[12];
                BatsmenPos1 = splitValues3[13];
                BatsmenPos2 = splitValues3[14];
                // The dismissal-by-bowler list is renamed before batting_data is built, so the
                // batting snapshot already carries the new id.
                StringBuilder out_data = new StringBuilder((TextUtils.join(",", BatsmenOut_byBowler_arrList)));
                new_data = out_data.toString().replaceAll(prevBowlerId, bowler_Pid);
                BatsmenOut_byBowler_arrList = new ArrayList<>();
                String[] splitValues7 = new_data.split(",");
                Collections.addAll(BatsmenOut_byBowler_arrList, splitValues7);

                // Same section layout as the stored batting snapshot. This text is not renamed
                // again, because only the dismissal-by-bowler section held bowler ids.
                StringBuilder batting_data =
                        (new StringBuilder(TextUtils.join(",", BattingPID_arrList)
                                +split+ TextUtils.join(",", BatsmenRuns_arrList)
                                +split+ TextUtils.join(",", BatsmenBallsF_arrList)
                                +split+ TextUtils.join(",", BatsmenSR_arrList) +split+ TextUtils.join(",", Batsmen4s_arrList)
                                +split+ TextUtils.join(",", Batsmen6s_arrList)
                                +split+ TextUtils.join(",", BatsmenOutDetails_arrList)
                                +split+ TextUtils.join(",", BatsmenOut_byFielder_arrList)
                                +split+ TextUtils.join(",", BatsmenOut_byFielder2_arrList)
                                +split+ TextUtils.join(",", BatsmenOut_byBowler_arrList)
                                +split+ TextUtils.join(",", BatsmenCareerMatches_arrList)
                                +split+ TextUtils.join(",", BatsmenCareerRuns_arrList)
                                +split+ TextUtils.join(",", BatsmenCareerHS_arrList)
                                +split+ TextUtils.join(",", WicketNo_arrList)
                                +split+ TextUtils.join(",", FallAtScore_arrList)
                                +split+ TextUtils.join(",", FallAtOver_arrList)
                                +split+ TextUtils.join(",", PshipPartners1_arrList) +split+ TextUtils.join(",", PshipPartners2_arrList)
                                +split+ TextUtils.join(",", PartnershipRuns_arrList) +split+ TextUtils.join(",", PartnershipBalls_arrList)
                                +split+ TextUtils.join(",", PartnershipOutDetails_arrList)
                                +split+ TextUtils.join(",", PshipPartners1_runs_arrList) +split+ TextUtils.join(",", PshipPartners2_runs_arrList)
                                +split+ TextUtils.join(",", PshipPartners1_balls_arrList) +split+ TextUtils.join(",", PshipPartners2_balls_arrList)
                                +split+ TextUtils.join(",", BatsmenPshipRuns_arrList)
                                +split+ TextUtils.join(",", BatsmenPshipBalls_arrList)));

                // The commentary bowler names are renamed first, so the joined commentary below
                // already carries the new id.
                StringBuilder comments_name =
                        new StringBuilder((TextUtils.join(",", comBowler_arrList)));
                new_data = comments_name.toString().replaceAll(prevBowlerId, bowler_Pid);
                comBowler_arrList = new ArrayList<>();
                String[] splitValues9 = new_data.split(",");
                Collections.addAll(comBowler_arrList, splitValues9);

                // Run entries are joined with "|" while the other sections use commas.
                StringBuilder commentry_data = (new StringBuilder(TextUtils.join(",", comBalls_arrList)
                +split+ TextUtils.join(",", comBowler_arrList)
                +split +TextUtils.join(",", comStriker_arrList)
                +split+ TextUtils.join(",", comRuns_circle_arrList)
                +split+ TextUtils.join("|", comRuns_arrList)
                +split+ TextUtils.join(",", comBallType_arrList)
                +split+ TextUtils.join(",", comOutBatsmen_arrList)));
                StringBuilder commentry_stat =
                        (new StringBuilder((TextUtils.join(split, comStatsComm_arrList))));
                // Stats are kept as one backtick-separated text. Empty pieces are dropped when
                // splitting back, so the list never gains blank entries.
                new_data = commentry_stat.toString().replaceAll(prevBowlerId, bowler_Pid);
                comStatsComm_arrList = new ArrayList<>();
                String[] splitValues12 = new_data.split("`");
                for (String s : splitValues12) {
                    if (!s.equals("")) comStatsComm_arrList.add(s);
                }

                // String_data here is the renamed version. It is written together with the other
                // snapshots so that all parts of the undo entry refer to the same bowler id.
                updateState.put("/undo_ball_data/"+inning+"/"+ UndoBalls+"/string_data", String_data);
                updateState.put("/undo_ball_data/"+inning+"/"+ UndoBalls+"/battingArr_data", batting_data.toString());
                updateState.put("/undo_ball_data/"+inning+"/"+ UndoBalls+"/comntryArr_data", commentry_data.toString());
                updateState.put("/undo_ball_data/"+inning+"/"+ UndoBalls+"/comntryArr_stat", new_data);
            }
            // All paths collected in updateState go out in a single updateChildren call. The toast
            // below does not wait on any result of this write.
            liveMatchDB.updateChildren(updateState);
            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
        }
        // If edits is for the past 1st inning data
        else if (inning.equals("1st")){
            // The first inning is already over, so its edits go to the FI_ copies and are stored
            // under the FIUndoBalls entry instead of UndoBalls.
            prevBowlerId = FI_BowlingPID_arrList.get(team);
            FI_BowlingPID_arrList.set(team, bowler_Pid);

            FI_BowlerOvers_arrList.set(team, OverV);
            FI_BowlerMaiden_arrList.set(team, OverM);
            FI_BowlerRuns_arrList.set(team, OverR);
            FI_BowlerWickets_arrList.set(team, OverW);
            FI_BowlerDot_arrList.set(team, OverD);
            FI_Bowler4s_arrList.set(team, Over4s);
            FI_Bowler6s_arrList.set(team, Over6s);

//            Calculate and set economy
            int bfairsOv = (int)Double.parseDouble(FI_BowlerOvers_arrList.get(team));
            // Same overs.balls reading as in the current-inning branch: "3.4" gives 3 overs and 4
            // balls.
            int bfairsBall = (int) Math.round((Double.parseDouble(FI_BowlerOvers_arrList.get(team)) - bfairsOv) * 10);
            float bfairsbbrCal = Integer.parseInt(FI_BowlerRuns_arrList.get(team));

            // Same formula as above, so the same zero-overs case gives Infinity or NaN.
            float bfairsbEcon = (bfairsbbrCal* BallsPerOver) / ((bfairsOv* BallsPerOver) + bfairsBall);
            FI_BowlerEconomy_arrList.set(team, ""+ df.format(bfairsbEcon));

            Map<String, Object> updateState = new HashMap<>();
            // Undo ball update
            String split="`";
            // Keeps the 20-section layout of the current-inning snapshot. Sections 12, 13, 18 and
            // 19 are written as "-", so the indexes of the other sections line up with it.
            StringBuilder bowling_data = new StringBuilder((TextUtils.join(",", FI_BowlingPID_arrList)
                    +split+ TextUtils.join(",", FI_BowlerOvers_arrList) +split+ TextUtils.join(",", FI_BowlerMaiden_arrList)
                    +split+ TextUtils.join(",", FI_BowlerRuns_arrList)
                    +split+ TextUtils.join(",", FI_BowlerWickets_arrList)
                    +split+ TextUtils.join(",", FI_BowlerEconomy_arrList)
                    +split+ TextUtils.join(",", FI_BowlerDot_arrList) +split+ TextUtils.join(",", FI_Bowler4s_arrList)
                    +split+ TextUtils.join(",", FI_Bowler6s_arrList)
                    +split+ TextUtils.join(",", FI_BowlerCareerMatches_arrList)
                    +split+ TextUtils.join(",", FI_BowlerCareerWickets_arrList)
                    +split+ TextUtils.join(",", FI_BowlerCareerBBI_arrList)+split+"-" +split+"-"
                    +split+ TextUtils.join(",", FI_FastestArray_arrList)
                    +split+ TextUtils.join(",", FI_Hattrick_arrList)
                    +split+ TextUtils.join(",", FI_BowlerExtrasWide_arrList)
                    +split+ TextUtils.join(",", FI_BowlerExtrasNoBall_arrList)
                    +split+"-"+split+"-"));
            // As in the current branch, every occurrence of the old id in the joined text is
            // renamed, and the result also becomes the cached FI_bowling_data.
            String new_data = bowling_data.toString().replaceAll(prevBowlerId, bowler_Pid);
            FI_bowling_data = new_data;
            updateState.put("/undo_ball_data/"+inning+"/"+ FIUndoBalls+"/bowlingArr_data", FI_bowling_data);

            // The FI_ lists are replaced by new objects. References to the old lists taken
            // elsewhere stop tracking these values.
            FI_BowlingPID_arrList = new ArrayList<>();
            FI_BowlerOvers_arrList = new ArrayList<>();
            FI_BowlerMaiden_arrList = new ArrayList<>();
            FI_BowlerRuns_arrList = new ArrayList<>();
            FI_BowlerWickets_arrList = new ArrayList<>();
            FI_BowlerDot_arrList = new ArrayList<>();
            FI_Bowler4s_arrList = new ArrayList<>();
            FI_Bowler6s_arrList = new ArrayList<>();
            FI_BowlerCareerBBI_arrList = new ArrayList<>();
            FI_BowlerCareerMatches_arrList = new ArrayList<>();
            FI_BowlerCareerWickets_arrList = new ArrayList<>();
            FI_BowlerCareerEcon_arrList = new ArrayList<>();
            FI_BowlerExtrasWide_arrList = new ArrayList<>();
            FI_BowlerExtrasNoBall_arrList = new ArrayList<>();
            FI_FastestArray_arrList = new ArrayList<>();
            FI_Hattrick_arrList = new ArrayList<>();
            FI_BowlerEconomy_arrList = new ArrayList<>();

            // Actively update scorer changes in string array and local variable
            String[] splitValues = new_data.split(split);
            if (splitValues.length > 0) {
//            Get Bowling details; parts 12, 13, 18 and 19 are placeholders in the 1st inning data
                String[] splitValues1 = splitValues[0].split(",");
                Collections.addAll(FI_BowlingPID_arrList, splitValues1);
                String[] splitValues2 = splitValues[1].split(",");
                Collections.addAll(FI_BowlerOvers_arrList, splitValues2);
                String[] splitValues3 = splitValues[2].split(",");
                Collections.addAll(FI_BowlerMaiden_arrList, splitValues3);
                String[] splitValues4 = splitValues[3].split(",");
                Collections.addAll(FI_BowlerRuns_arrList, splitValues4);
                String[] splitValues5 = splitValues[4].split(",");
                Collections.addAll(FI_BowlerWickets_arrList, splitValues5);
                String[] splitValues6 = splitValues[5].split(",");
                Collections.addAll(FI_BowlerEconomy_arrList, splitValues6);
                String[] splitValues7 = splitValues[6].split(",");
                Collections.addAll(FI_BowlerDot_arrList, splitValues7);
                String[] splitValues8 = splitValues[7].split(",");
                Collections.addAll(FI_Bowler4s_arrList, splitValues8);
                String[] splitValues9 = splitValues[8].split(",");
                Collections.addAll(FI_Bowler6s_arrList, splitValues9);
                String[] splitValues10 = splitValues[9].split(",");
                Collections.addAll(FI_BowlerCareerMatches_arrList, splitValues10);
                String[] splitValues11 = splitValues[10].split(",");
                Collections.addAll(FI_BowlerCareerWickets_arrList, splitValues11);
                String[] splitValues12 = splitValues[11].split(",");
                Collections.addAll(FI_BowlerCareerBBI_arrList, splitValues12);
                // Reading jumps from index 11 to 14 past the two "-" placeholders, and stops at 17
                // before the trailing placeholders.
                String[] splitValues13 = splitValues[14].split(",");
                Collections.addAll(FI_FastestArray_arrList, splitValues13);
                String[] splitValues14 = splitValues[15].split(",");
                Collections.addAll(FI_Hattrick_arrList, splitValues14);
                String[] splitValues15 = splitValues[16].split(",");
                Collections.addAll(FI_BowlerExtrasWide_arrList, splitValues15);
                String[] splitValues16 = splitValues[17].split(",");
                Collections.addAll(FI_BowlerExtrasNoBall_arrList, splitValues16);
            }

            // First-inning batting and commentary only hold the old id when the bowler was
            // swapped, so they are left alone otherwise.
            if (!prevBowlerId.equals(bowler_Pid)) {

                // Renaming the dismissal list first keeps FI_batting_data consistent with
                // FI_BatsmenOut_byBowler_arrList.
                StringBuilder out_data = new StringBuilder((TextUtils.join(",", FI_BatsmenOut_byBowler_arrList)));
                new_data = out_data.toString().replaceAll(prevBowlerId, bowler_Pid);
                FI_BatsmenOut_byBowler_arrList = new ArrayList<>();
                String[] splitValues7 = new_data.split(",");
                Collections.addAll(FI_BatsmenOut_byBowler_arrList, splitValues7);

                StringBuilder batting_data =
                        new StringBuilder(TextUtils.join(",", FI_BattingPID_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenRuns_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenBallsF_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenSR_arrList) +split+ TextUtils.join(",", FI_Batsmen4s_arrList)
                                +split+ TextUtils.join(",", FI_Batsmen6s_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenOutDetails_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenOut_byFielder_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenOut_byFielder2_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenOut_byBowler_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenCareerMatches_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenCareerRuns_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenCareerHS_arrList)
                                +split+ TextUtils.join(",", FI_WicketNo_arrList)
                                +split+ TextUtils.join(",", FI_FallAtScore_arrList)
                                +split+ TextUtils.join(",", FI_FallAtOver_arrList)
                                +split+ TextUtils.join(",", FI_PshipPartners1_arrList) +split+ TextUtils.join(",", FI_PshipPartners2_arrList)
                                +split+ TextUtils.join(",", FI_PartnershipRuns_arrList) +split+ TextUtils.join(",", FI_PartnershipBalls_arrList)
                                +split+ TextUtils.join(",", FI_PartnershipOutDetails_arrList)
                                +split+ TextUtils.join(",", FI_PshipPartners1_runs_arrList) +split+ TextUtils.join(",", FI_PshipPartners2_runs_arrList)
                                +split+ TextUtils.join(",", FI_PshipPartners1_balls_arrList) +split+ TextUtils.join(",", FI_PshipPartners2_balls_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenPshipRuns_arrList)
                                +split+ TextUtils.join(",", FI_BatsmenPshipBalls_arrList));
                // Unlike the current branch, the whole batting text is renamed here and cached in
                // FI_batting_data. It is not added to updateState.
                new_data = batting_data.toString().replaceAll(prevBowlerId, bowler_Pid);
                FI_batting_data = new_data;

                // The bowler names are renamed before the commentary text is joined, so
                // FI_Commentry_data needs no further replace.
                StringBuilder comments_name =
                        new StringBuilder((TextUtils.join(",", FI_comBowler_arrList)));
                new_data = comments_name.toString().replaceAll(prevBowlerId, bowler_Pid);
                FI_comBowler_arrList = new ArrayList<>();
                String[] splitValues9 = new_data.split(",");
                Collections.addAll(FI_comBowler_arrList, splitValues9);

                StringBuilder commentry_data = (new StringBuilder(TextUtils.join(",", FI_comBalls_arrList)
                        +split+ TextUtils.join(",", FI_comBowler_arrList) +split +TextUtils.join(",", FI_comStriker_arrList)
                        +split+ TextUtils.join(",", FI_comRuns_circle_arrList) +split+ TextUtils.join("|", FI_comRuns_arrList)
                        +split+ TextUtils.join(",", FI_comBallType_arrList)
                        +split+ TextUtils.join(",", FI_comOutBatsmen_arrList)));
                new_data = commentry_data.toString();
                FI_Commentry_data = new_data;

                // Stats are renamed from the cached FI_Commentry_stats text rather than from the
                // list. The list is then rebuilt from that text, dropping empty pieces.
                StringBuilder commentry_stat =
                        (new StringBuilder(FI_Commentry_stats));
                new_data = commentry_stat.toString().replaceAll(prevBowlerId, bowler_Pid);
                FI_Commentry_stats = new_data;
                FI_comStats_arrList = new ArrayList<>();
                String[] splitValues12 = FI_Commentry_stats.split(split);
                for (String s : splitValues12) {
                    if (!s.equals("")) FI_comStats_arrList.add(s);
                }

                // The bowling snapshot is written again with the same value already put before the
                // id check. The map keeps one entry per path.
                updateState.put("/undo_ball_data/"+inning+"/"+ FIUndoBalls+"/bowlingArr_data", FI_bowling_data);
                updateState.put("/undo_ball_data/"+inning+"/"+ FIUndoBalls+"/comntryArr_data", FI_Commentry_data);
                updateState.put("/undo_ball_data/"+inning+"/"+ FIUndoBalls+"/comntryArr_stat", FI_Commentry_stats);
            }
            // As in the current branch, one updateChildren call carries every path. The toast does
            // not depend on the outcome of the write.
            liveMatchDB.updateChildren(updateState);
            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
        }
        // Every path that finishes returns true. Bad input surfaces as an exception from parsing
        // or indexing, not as a false result.
        return true;
    }
}
