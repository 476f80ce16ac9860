package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DatabaseReference;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class EditTourCompletedMatchActivity extends AppCompatActivity {

    /**
     * FI lists hold inning "1st" and SI lists hold any other inning. The lists in each group are
     * parallel: index i describes one player row.
     */
    public static ArrayList<String>  FI_BattingPID_arrList, FI_BatsmenRuns_arrList, FI_BatsmenBallsF_arrList, FI_BatsmenSR_arrList,FI_Batsmen4s_arrList, FI_Batsmen6s_arrList,FI_BatsmenOutDetails_arrList, FI_BatsmenOut_byFielder_arrList, FI_BatsmenOut_byFielder2_arrList, FI_BatsmenOut_byBowler_arrList, FI_WicketNo_arrList, FI_FallAtScore_arrList, FI_FallAtOver_arrList;
    public static ArrayList<String>  SI_BattingPID_arrList, SI_BatsmenRuns_arrList, SI_BatsmenBallsF_arrList, SI_BatsmenSR_arrList,SI_Batsmen4s_arrList, SI_Batsmen6s_arrList,SI_BatsmenOutDetails_arrList, SI_BatsmenOut_byFielder_arrList, SI_BatsmenOut_byFielder2_arrList, SI_BatsmenOut_byBowler_arrList, SI_WicketNo_arrList, SI_FallAtScore_arrList, SI_FallAtOver_arrList;

    public static ArrayList<String>  FI_BowlingPID_arrList, FI_BowlerOvers_arrList, FI_BowlerMaiden_arrList, FI_BowlerRuns_arrList, FI_BowlerWickets_arrList, FI_BowlerEconomy_arrList, FI_BowlerDot_arrList, FI_Bowler4s_arrList, FI_Bowler6s_arrList, FI_BowlerExtrasWide_arrList, FI_BowlerExtrasNoBall_arrList;
    public static ArrayList<String>  SI_BowlingPID_arrList, SI_BowlerOvers_arrList, SI_BowlerMaiden_arrList, SI_BowlerRuns_arrList, SI_BowlerWickets_arrList, SI_BowlerEconomy_arrList, SI_BowlerDot_arrList, SI_Bowler4s_arrList, SI_Bowler6s_arrList, SI_BowlerExtrasWide_arrList, SI_BowlerExtrasNoBall_arrList;

    public static String  FI_hattrick_data, SI_hattrick_data;

    public static String  FI_Commentry_data, FI_Commentry_stats;
    public static String  SI_Commentry_data, SI_Commentry_stats;

    public static int BallsPerOver = 6;

    public static DecimalFormat df;

    public static DatabaseReference matchDatabase;


    /**
     * Replaces the bowling row at pos for the given innings, recomputes its economy, and stores
     * the innings under /InningsDetails/<inning>. pos must be a valid index in every bowling list
     * of that innings.
     */
    public static boolean updateBowlerDetails(int pos, String inning, String overs, String maidens, String runs, String wickets, String dots, String fours, String sixes, String newPID, Activity activity) {
        // Any inning value other than "1st" goes to the SI lists.
        if (inning.equals("1st")) {
            String oldBowlerPID_This = FI_BowlingPID_arrList.get(pos);
            FI_BowlingPID_arrList.set(pos, newPID);
            FI_BowlerOvers_arrList.set(pos, overs);
            FI_BowlerMaiden_arrList.set(pos, maidens);
            FI_BowlerRuns_arrList.set(pos, runs);
            FI_BowlerWickets_arrList.set(pos, wickets);
            FI_BowlerDot_arrList.set(pos, dots);
            FI_Bowler4s_arrList.set(pos, fours);
            FI_Bowler6s_arrList.set(pos, sixes);


            // The in-memory lists are already changed above. An overs or runs value that fails to
            // parse throws here, leaving the lists modified and nothing written.
            int completeOvers = (int) Double.parseDouble(FI_BowlerOvers_arrList.get(pos));

            double decimal_BallBowled = Double.parseDouble(FI_BowlerOvers_arrList.get(pos)) - completeOvers;

            // Overs are stored as "overs.balls", so the fraction is a ball count, not a share of
            // an over. Math.round is needed because 3.4 - 3 is about 0.3999 as a double, which a
            // plain cast would turn into 3 balls. The ball part must stay one digit: "3.10" parses
            // as 3.1, one ball.
            int RoundOFF_BallBowled = (int) Math.round(decimal_BallBowled * 10);

            float bowlerRun = Integer.parseInt(FI_BowlerRuns_arrList.get(pos));
            // Economy is runs per BallsPerOver balls. With "3.4" overs and 30 runs there are 3*6+4
            // = 22 balls, so 30*6/22 ≈ 8.18. bowlerRun is a float, so zero balls gives Infinity
            // (or NaN for zero runs) rather than an exception.
            FI_BowlerEconomy_arrList.set(pos, ("" + df.format((bowlerRun * BallsPerOver) / (completeOvers * BallsPerOver + RoundOFF_BallBowled))));


            Map<String, Object> mUp = new HashMap<>();

            // Stored layout: each list is joined with commas, and the lists are separated by
            // backticks in this fixed order. A value holding a comma or backtick would shift every
            // later field.
            String bowlingArr_Data_1stInning = TextUtils.join(",", FI_BowlingPID_arrList) + "`" + TextUtils.join(",", FI_BowlerOvers_arrList) + "`" + TextUtils.join(",", FI_BowlerMaiden_arrList) + "`" + TextUtils.join(",", FI_BowlerRuns_arrList) + "`" + TextUtils.join(",", FI_BowlerWickets_arrList) + "`" + TextUtils.join(",", FI_BowlerEconomy_arrList) + "`" + TextUtils.join(",", FI_BowlerDot_arrList) + "`" + TextUtils.join(",", FI_Bowler4s_arrList) + "`" + TextUtils.join(",", FI_Bowler6s_arrList) + "`" + TextUtils.join(",", FI_BowlerExtrasWide_arrList) + "`" + TextUtils.join(",", FI_BowlerExtrasNoBall_arrList);


            mUp.put("/InningsDetails/" + inning + "/bowlingArr_data", bowlingArr_Data_1stInning);


            // Batting, hat-trick and commentary data are rewritten only when the bowler PID
            // changes. Otherwise only the bowling string is sent.
            if(!oldBowlerPID_This.equals(newPID)){
                String combineArr_text = TextUtils.join(",", FI_BatsmenOut_byBowler_arrList);
                // replaceAll treats the old PID as a regular expression and replaces every match,
                // including one inside a longer value. split(",") drops trailing empty entries, so
                // the rebuilt list can come out shorter than the other batting lists.
                String[] split = combineArr_text.replaceAll(oldBowlerPID_This, newPID).split(",");
                // This reassigns the static field. References to the old list taken elsewhere keep
                // the old contents.
                FI_BatsmenOut_byBowler_arrList = new ArrayList<>();
                Collections.addAll(FI_BatsmenOut_byBowler_arrList, split);

                String battingArr_Data_1stInning = TextUtils.join(",", FI_BattingPID_arrList) + "`" + TextUtils.join(",", FI_BatsmenRuns_arrList) + "`" + TextUtils.join(",", FI_BatsmenBallsF_arrList) + "`" + TextUtils.join(",", FI_BatsmenSR_arrList) + "`" + TextUtils.join(",", FI_Batsmen4s_arrList) + "`" + TextUtils.join(",", FI_Batsmen6s_arrList) + "`" + TextUtils.join(",", FI_BatsmenOutDetails_arrList) + "`" + TextUtils.join(",", FI_BatsmenOut_byFielder_arrList) + "`" + TextUtils.join(",", FI_BatsmenOut_byFielder2_arrList) + "`" + TextUtils.join(",", FI_BatsmenOut_byBowler_arrList) + "`" + TextUtils.join(",", FI_WicketNo_arrList) + "`" + TextUtils.join(",", FI_FallAtScore_arrList) + "`" + TextUtils.join(",", FI_FallAtOver_arrList);


                FI_hattrick_data = FI_hattrick_data.replaceAll(oldBowlerPID_This, newPID);  //Hattrick Data

                FI_Commentry_data = FI_Commentry_data.replaceAll(oldBowlerPID_This, newPID);

                FI_Commentry_stats = FI_Commentry_stats.replaceAll(oldBowlerPID_This, newPID);

                mUp.put("/InningsDetails/" + inning + "/battingArr_data", battingArr_Data_1stInning);

                mUp.put("/InningsDetails/" + inning + "/hattrickArr_data", FI_hattrick_data);

                mUp.put("/InningsDetails/" + inning + "/Commentry_data", FI_Commentry_data);

                mUp.put("/InningsDetails/" + inning + "/Commentry_stats", FI_Commentry_stats);
            }

            // All paths in mUp go out in one multi-path update. The toast below shows without
            // waiting for the write to finish.
            matchDatabase.updateChildren(mUp);

            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
            fill_Show_InningsData();


        } else {

            String oldBowlerPID_This = SI_BowlingPID_arrList.get(pos);
            SI_BowlingPID_arrList.set(pos, newPID);
            SI_BowlerOvers_arrList.set(pos, overs);
            SI_BowlerMaiden_arrList.set(pos, maidens);
            SI_BowlerRuns_arrList.set(pos, runs);
            SI_BowlerWickets_arrList.set(pos, wickets);
            SI_BowlerDot_arrList.set(pos, dots);
            SI_Bowler4s_arrList.set(pos, fours);
            SI_Bowler6s_arrList.set(pos, sixes);


            int completeOvers = (int) Double.parseDouble(SI_BowlerOvers_arrList.get(pos));

            double decimal_BallBowled = Double.parseDouble(SI_BowlerOvers_arrList.get(pos)) - completeOvers;

            int RoundOFF_BallBowled = (int) Math.round(decimal_BallBowled * 10);

            float bowlerRun = Integer.parseInt(SI_BowlerRuns_arrList.get(pos));
            SI_BowlerEconomy_arrList.set(pos, ("" + df.format((bowlerRun * BallsPerOver) / (completeOvers * BallsPerOver + RoundOFF_BallBowled))));


            Map<String, Object> mUp = new HashMap<>();

            String bowlingArr_Data_1stInning = TextUtils.join(",", SI_BowlingPID_arrList) + "`" + TextUtils.join(",", SI_BowlerOvers_arrList) + "`" + TextUtils.join(",", SI_BowlerMaiden_arrList) + "`" + TextUtils.join(",", SI_BowlerRuns_arrList) + "`" + TextUtils.join(",", SI_BowlerWickets_arrList) + "`" + TextUtils.join(",", SI_BowlerEconomy_arrList) + "`" + TextUtils.join(",", SI_BowlerDot_arrList) + "`" + TextUtils.join(",", SI_Bowler4s_arrList) + "`" + TextUtils.join(",", SI_Bowler6s_arrList) + "`" + TextUtils.join(",", SI_BowlerExtrasWide_arrList) + "`" + TextUtils.join(",", SI_BowlerExtrasNoBall_arrList);


            mUp.put("/InningsDetails/" + inning + "/bowlingArr_data", bowlingArr_Data_1stInning);

            if(!oldBowlerPID_This.equals(newPID)){
                String combineArr_text = TextUtils.join(",", SI_BatsmenOut_byBowler_arrList);
                String[] split = combineArr_text.replaceAll(oldBowlerPID_This, newPID).split(",");
                SI_BatsmenOut_byBowler_arrList = new ArrayList<>();
                Collections.addAll(SI_BatsmenOut_byBowler_arrList, split);

                String battingArr_Data_1stInning = TextUtils.join(",", SI_BattingPID_arrList) + "`" + TextUtils.join(",", SI_BatsmenRuns_arrList) + "`" + TextUtils.join(",", SI_BatsmenBallsF_arrList) + "`" + TextUtils.join(",", SI_BatsmenSR_arrList) + "`" + TextUtils.join(",", SI_Batsmen4s_arrList) + "`" + TextUtils.join(",", SI_Batsmen6s_arrList) + "`" + TextUtils.join(",", SI_BatsmenOutDetails_arrList) + "`" + TextUtils.join(",", SI_BatsmenOut_byFielder_arrList) + "`" + TextUtils.join(",", SI_BatsmenOut_byFielder2_arrList) + "`" + TextUtils.join(",", SI_BatsmenOut_byBowler_arrList) + "`" + TextUtils.join(",", SI_WicketNo_arrList) + "`" + TextUtils.join(",", SI_FallAtScore_arrList) + "`" + TextUtils.join(",", SI_FallAtOver_arrList);


                SI_hattrick_data = SI_hattrick_data.replaceAll(oldBowlerPID_This, newPID);  //Hattrick Data

                SI_Commentry_data = SI_Commentry_data.replaceAll(oldBowlerPID_This, newPID);

                SI_Commentry_stats = SI_Commentry_stats.replaceAll(oldBowlerPID_This, newPID);

                mUp.put("/InningsDetails/" + inning + "/battingArr_data", battingArr_Data_1stInning);

                mUp.put("/InningsDetails/" + inning + "/hattrickArr_data", SI_hattrick_data);

                mUp.put("/InningsDetails/" + inning + "/Commentry_data", SI_Commentry_data);

                mUp.put("/InningsDetails/" + inning + "/Commentry_stats", SI_Commentry_stats);
            }

            matchDatabase.updateChildren(mUp);

            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
            fill_Show_InningsData();
        }
        // Always returns true.
        return true;
    }


    /**
     * Builds rows of {costs, coststxtval, PID} and sorts them by column 0 ascending, breaking ties
     * by column 1 descending. Both value lists must parse as doubles, and coststxtval and PID must
     * be at least as long as costs. Arrays.sort is stable, so rows that tie on both columns keep
     * their input order.
     */
    public static String[][] arraySort_AscDesc(ArrayList<String> costs, ArrayList<String> coststxtval, ArrayList<String> PID) {
        String[][] twoDimensionalArr = new String[costs.size()][3];//convert the arraylist to a 2 dimensional array.
        for (int i = 0; i < costs.size(); i++) {
            for (int j = 0; j < 3; j++) {
                if (j == 0) {
                    twoDimensionalArr[i][j] = costs.get(i);
                } else if (j == 1) {
                    twoDimensionalArr[i][j] = coststxtval.get(i);
                } else {
                    twoDimensionalArr[i][j] = PID.get(i);
                }
            }
        }

        Arrays.sort(twoDimensionalArr, new Comparator<String[]>() {
            @Override
            public int compare(final String[] entry1, final String[] entry2) {
                final double runs1 = Double.parseDouble(entry2[0]);
                final double runs2 = Double.parseDouble(entry1[0]);
                if (runs1 < runs2) {
                    return 1;
                }
                if (runs1 > runs2) {
                    return -1;
                }
                final double wicket1 = Double.parseDouble(entry2[1]);
                final double wicket2 = Double.parseDouble(entry1[1]);
                if (wicket1 > wicket2) {
                    return 1;
                }
                if (wicket1 < wicket2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });


        return twoDimensionalArr;
    }

    /**
     * Same rows, sorted by column 0 descending, ties by column 1 descending.
     */
    public static String[][] arraySort_DescDesc(ArrayList<String> costs, ArrayList<String> coststxtval, ArrayList<String> PID) {
        String[][] twoDimensionalArr = new String[costs.size()][3];//convert the arraylist to a 2 dimensional array.
        for (int i = 0; i < costs.size(); i++) {
            for (int j = 0; j < 3; j++) {
                if (j == 0) {
                    twoDimensionalArr[i][j] = costs.get(i);
                } else if (j == 1) {
                    twoDimensionalArr[i][j] = coststxtval.get(i);
                } else {
                    twoDimensionalArr[i][j] = PID.get(i);
                }
            }
        }

        Arrays.sort(twoDimensionalArr, new Comparator<String[]>() {
            @Override
            public int compare(final String[] entry1, final String[] entry2) {
                final double runs1 = Double.parseDouble(entry2[0]);
                final double runs2 = Double.parseDouble(entry1[0]);
                if (runs1 > runs2) {
                    return 1;
                }
                if (runs1 < runs2) {
                    return -1;
                }
                final double wicket1 = Double.parseDouble(entry2[1]);
                final double wicket2 = Double.parseDouble(entry1[1]);
                if (wicket1 > wicket2) {
                    return 1;
                }
                if (wicket1 < wicket2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });


        return twoDimensionalArr;
    }

    /**
     * Same rows, sorted by column 0 descending, ties by column 1 ascending.
     */
    public static String[][] arraySort_DescAsc(ArrayList<String> costs, ArrayList<String> coststxtval, ArrayList<String> PID) {
        String[][] twoDimensionalArr = new String[costs.size()][3];//convert the arraylist to a 2 dimensional array.
        for (int i = 0; i < costs.size(); i++) {
            for (int j = 0; j < 3; j++) {
                if (j == 0) {
                    twoDimensionalArr[i][j] = costs.get(i);
                } else if (j == 1) {
                    twoDimensionalArr[i][j] = coststxtval.get(i);
                } else {
                    twoDimensionalArr[i][j] = PID.get(i);
                }
            }
        }

        Arrays.sort(twoDimensionalArr, new Comparator<String[]>() {
            @Override
            public int compare(final String[] entry1, final String[] entry2) {
                final double runs1 = Double.parseDouble(entry2[0]);
                final double runs2 = Double.parseDouble(entry1[0]);
                if (runs1 > runs2) {
                    return 1;
                }
                if (runs1 < runs2) {
                    return -1;
                }
                final double wicket1 = Double.parseDouble(entry2[1]);
                final double wicket2 = Double.parseDouble(entry1[1]);
                if (wicket1 < wicket2) {
                    return 1;
                }
                if (wicket1 > wicket2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });


        return twoDimensionalArr;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event finishes the activity. Repeats from a held key go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
