package com.dalnovel.streetcricketscorer.Edit.Completed;
import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import java.util.ArrayList;

/**
 * Keeps a completed match's scorecard in static fields shared by every instance. getsetPOM reads
 * all of them, so they must be filled before it runs.
 */
public class EditCompletedMatchActivity extends AppCompatActivity {
    /**
     * Static dialog that getsetPOM dismisses as its last step; it must be set before that call.
     */
    public static ProgressDialog progressDialog;

    /**
     * Parallel lists: entry i of each forms one award row of player id, point-rule id and how many
     * times the rule applies. A player gets a row per rule earned, and all three lists must be
     * appended together to stay aligned.
     */
    public static ArrayList<String> plyid_arrList, pointid_arrList, pcount_arrList;

    /**
     * Squad ids per innings, where "" marks an unused slot.
     */
    public static ArrayList<String> FI_squad, SI_squad;

    /**
     * Compared by exact text: "External Team" and "Our Team" for sides, "Internal Match" and
     * "External Match" for MatchType, and "-" for no Winner or no POM. POM holds one id, two ids
     * joined by "`", "-", or "Given to Opposite Team".
     */
    public static String FI_customTeamname, SI_customTeamname, BatFirst, BatSecond, MatchType, MatchFormat, Winner,
            POM;

    //To get all POM and set in display
    public static ArrayList<String> FI_BattingPID_arrList, FI_BatsmenRuns_arrList, FI_Batsmen4s_arrList,
            FI_Batsmen6s_arrList, FI_BatsmenOutDetails_arrList,
            FI_BatsmenBallsF_arrList, FI_BatsmenSR_arrList;
    /**
     * Second-innings batting stats, aligned by index with SI_BattingPID_arrList and held as
     * integer text, except strike rate, which is decimal text.
     */
    public static ArrayList<String> SI_BattingPID_arrList, SI_BatsmenRuns_arrList, SI_Batsmen4s_arrList,
            SI_Batsmen6s_arrList, SI_BatsmenOutDetails_arrList,
            SI_BatsmenBallsF_arrList, SI_BatsmenSR_arrList;

    /**
     * Partnership lists aligned by index as partner 1, partner 2 and runs as integer text.
     */
    public static ArrayList<String> FI_PshipPartners1_arrList, FI_PshipPartners2_arrList, FI_PartnershipRuns_arrList;
    public static ArrayList<String> SI_PshipPartners1_arrList, SI_PshipPartners2_arrList, SI_PartnershipRuns_arrList;

    /**
     * Bowling lists aligned by index with the bowler id list. Overs and economy are decimal text;
     * the other counts are integer text.
     */
    public static ArrayList<String> FI_BowlingPID_arrList, FI_BowlerWickets_arrList, FI_BowlerOvers_arrList,
            FI_BowlerMaiden_arrList, FI_BowlerDot_arrList, FI_BowlerEconomy_arrList, FI_Bowler4s_arrList,
            FI_Bowler6s_arrList;
    public static ArrayList<String> SI_BowlingPID_arrList, SI_BowlerWickets_arrList, SI_BowlerOvers_arrList,
            SI_BowlerMaiden_arrList, SI_BowlerDot_arrList, SI_BowlerEconomy_arrList, SI_Bowler4s_arrList,
            SI_Bowler6s_arrList;

    /**
     * Out-by lists aligned by index with the out-details list. Fielder2 is the second fielder in a
     * run out, and byBowler is read for "c & b".
     */
    public static ArrayList<String> FI_BatsmenOut_byFielder_arrList, FI_BatsmenOut_byFielder2_arrList,
            FI_BatsmenOut_byBowler_arrList;
    public static ArrayList<String> SI_BatsmenOut_byFielder_arrList, SI_BatsmenOut_byFielder2_arrList,
            SI_BatsmenOut_byBowler_arrList;

    /**
     * Builds award rows from the static innings lists and ranks players to pick the player of the
     * match when POM is "-". It then adds the rule-74 rows, shows the result and dismisses
     * progressDialog. Every static field read here must be filled first: a null list or string
     * throws, and non-numeric count text throws NumberFormatException from parseInt.
     */
    public static void getsetPOM() {
        //plyid_arrList, pointid_arrList, pcount_arrList contains the repetitive ids as it is.
        plyid_arrList = new ArrayList<>();
        pointid_arrList = new ArrayList<>();
        pcount_arrList = new ArrayList<>();

        //range1: POM points margin, range3: minimum balls faced, range4: minimum overs bowled
        int range1 = 10, range3 = 5, range4 = 1;
        // Formats are matched by exact label text. Any other label keeps the T10 defaults set
        // above.
        if (MatchFormat.equals("T10 (1-10 Overs)")) {
            //initial values are T10
            range1 = 10;
            range3 = 5;
            range4 = 1;
        } else if (MatchFormat.equals("T20 (11-20 Overs)")) {
            range1 = 20;
            range3 = 10;
            range4 = 2;
        } else if (MatchFormat.equals("OD50 (21-50 Overs)")) {
            range1 = 30;
            range3 = 20;
            range4 = 3;
        } else if (MatchFormat.equals("Test Match")) {
            // Test Match has zero minimums, so any batter who faced a ball gets a strike-rate band
            // and any bowler gets an economy band. Its range1 of 50 is the widest margin for a
            // third- or second-place award.
            range1 = 50;
            range3 = 0;
            range4 = 0;
        }

        // Batting and partnership rows for an innings are built only when the side batting in it
        // is not "External Team".
        if (!BatFirst.equals("External Team")) {
            //1st innings batting
            for (int i = 0; i < FI_BattingPID_arrList.size(); i++) {
                // Empty ids mark unused slots and are skipped. Every stat list is still read at
                // index i, so all FI batting lists must be at least as long as
                // FI_BattingPID_arrList.
                if (!FI_BattingPID_arrList.get(i).equals("")) {
                    //All possible batting points
                    int run = Integer.parseInt(FI_BatsmenRuns_arrList.get(i));
                    //1.Each run
                    if (run > 0) {
                        // Rule 1 counts each run: 34 runs gives one row with count 34, plus one
                        // milestone row from rules 12-30 (here rule 15).
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("1");
                        pcount_arrList.add(run + "");
                    }
                    //2.4s
                    int twofours = Integer.parseInt(FI_Batsmen4s_arrList.get(i));
                    if (twofours > 0) {
                        // Boundary rules 2 and 3 carry the boundary count copied as stored text,
                        // not the parsed value.
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("2");
                        pcount_arrList.add(FI_Batsmen4s_arrList.get(i));
                    }
                    //3.6s
                    int sixes = Integer.parseInt(FI_Batsmen6s_arrList.get(i));
                    if (sixes > 0) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("3");
                        pcount_arrList.add(FI_Batsmen6s_arrList.get(i));
                    }
                    //4.Out for duck
                    if (run == 0 && !FI_BatsmenOutDetails_arrList.get(i).equals("not out")) {
                        // A duck is any innings of 0 runs not marked "not out", whatever the balls
                        // faced.
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("4");
                        pcount_arrList.add("1");
                    }
                    //5.Not Out
                    if (FI_BatsmenOutDetails_arrList.get(i).equals("not out")) {
                        // A not-out innings gets rule 5 and, even with 0 runs, no duck row.
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("5");
                        pcount_arrList.add("1");
                    }
                    //6-11.Strike Rate
                    int faced = Integer.parseInt(FI_BatsmenBallsF_arrList.get(i));
                    // With no balls faced, the strike-rate field is never parsed and no band is
                    // given.
                    if (faced > 0) {
                        Double sr = Double.parseDouble(FI_BatsmenSR_arrList.get(i));
                        //6
                        if (faced >= range3 && sr > 0 && sr < 50) {
                            // Bands 6-11 are half-open steps of 50 and need at least range3 balls
                            // faced; an SR of exactly 0 matches none. Example: 18 runs off 12
                            // balls is SR 150, band 9, in a T10 (range3 5).
                            plyid_arrList.add(FI_BattingPID_arrList.get(i));
                            pointid_arrList.add("6");
                            pcount_arrList.add("1");
                        }
                        //7
                        if (faced >= range3 && sr >= 50 && sr < 100) {
                            plyid_arrList.add(FI_BattingPID_arrList.get(i));
                            pointid_arrList.add("7");
                            pcount_arrList.add("1");
                        }
                        //8
                        if (faced >= range3 && sr >= 100 && sr < 150) {
                            plyid_arrList.add(FI_BattingPID_arrList.get(i));
                            pointid_arrList.add("8");
                            pcount_arrList.add("1");
                        }
                        //9
                        if (faced >= range3 && sr >= 150 && sr < 200) {
                            plyid_arrList.add(FI_BattingPID_arrList.get(i));
                            pointid_arrList.add("9");
                            pcount_arrList.add("1");
                        }
                        //10
                        if (faced >= range3 && sr >= 200 && sr < 250) {
                            plyid_arrList.add(FI_BattingPID_arrList.get(i));
                            pointid_arrList.add("10");
                            pcount_arrList.add("1");
                        }
                        //11
                        if (faced >= range3 && sr >= 250) {
                            plyid_arrList.add(FI_BattingPID_arrList.get(i));
                            pointid_arrList.add("11");
                            pcount_arrList.add("1");
                        }
                    }
                    //12
                    if (run >= 10 && run < 20) {
                        // Milestone bands 12-30 do not overlap. Scores below 10 earn none, and 400
                        // or more all share rule 30.
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("12");
                        pcount_arrList.add("1");
                    }
                    //13
                    if (run >= 20 && run < 25) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("13");
                        pcount_arrList.add("1");
                    }
                    //14
                    if (run >= 25 && run < 30) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("14");
                        pcount_arrList.add("1");
                    }
                    //15
                    if (run >= 30 && run < 50) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("15");
                        pcount_arrList.add("1");
                    }
                    //16
                    if (run >= 50 && run < 75) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("16");
                        pcount_arrList.add("1");
                    }
                    //17
                    if (run >= 75 && run < 100) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("17");
                        pcount_arrList.add("1");
                    }
                    //18
                    if (run >= 100 && run < 125) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("18");
                        pcount_arrList.add("1");
                    }
                    //19
                    if (run >= 125 && run < 150) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("19");
                        pcount_arrList.add("1");
                    }
                    //20
                    if (run >= 150 && run < 175) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("20");
                        pcount_arrList.add("1");
                    }
                    //21
                    if (run >= 175 && run < 200) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("21");
                        pcount_arrList.add("1");
                    }
                    //22
                    if (run >= 200 && run < 225) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("22");
                        pcount_arrList.add("1");
                    }
                    //23
                    if (run >= 225 && run < 250) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("23");
                        pcount_arrList.add("1");
                    }
                    //24
                    if (run >= 250 && run < 275) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("24");
                        pcount_arrList.add("1");
                    }
                    //25
                    if (run >= 275 && run < 300) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("25");
                        pcount_arrList.add("1");
                    }
                    //26
                    if (run >= 300 && run < 325) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("26");
                        pcount_arrList.add("1");
                    }
                    //27
                    if (run >= 325 && run < 350) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("27");
                        pcount_arrList.add("1");
                    }
                    //28
                    if (run >= 350 && run < 375) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("28");
                        pcount_arrList.add("1");
                    }
                    //29
                    if (run >= 375 && run < 400) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("29");
                        pcount_arrList.add("1");
                    }
                    //30
                    if (run >= 400) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("30");
                        pcount_arrList.add("1");
                    }

                }
            }
        }

        // The second innings is scored with the same rules from the SI lists.
        if (!BatSecond.equals("External Team")) {
            //2nd innings batting
            for (int i = 0; i < SI_BattingPID_arrList.size(); i++) {
                if (!SI_BattingPID_arrList.get(i).equals("")) {
                    //All possible batting points
                    int run = Integer.parseInt(SI_BatsmenRuns_arrList.get(i));
                    //1.Each run
                    if (run > 0) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("1");
                        pcount_arrList.add(run + "");
                    }
                    //2.4s
                    int twofours = Integer.parseInt(SI_Batsmen4s_arrList.get(i));
                    if (twofours > 0) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("2");
                        pcount_arrList.add(SI_Batsmen4s_arrList.get(i));
                    }
                    //3.6s
                    int sixes = Integer.parseInt(SI_Batsmen6s_arrList.get(i));
                    if (sixes > 0) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("3");
                        pcount_arrList.add(SI_Batsmen6s_arrList.get(i));
                    }
                    //4.Out for duck
                    if (run == 0 && !SI_BatsmenOutDetails_arrList.get(i).equals("not out")) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("4");
                        pcount_arrList.add("1");
                    }
                    //5.Not Out
                    if (SI_BatsmenOutDetails_arrList.get(i).equals("not out")) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("5");
                        pcount_arrList.add("1");
                    }
                    //6-11.Strike Rate
                    int faced = Integer.parseInt(SI_BatsmenBallsF_arrList.get(i));
                    if (faced > 0) {
                        Double sr = Double.parseDouble(SI_BatsmenSR_arrList.get(i));
                        //6
                        if (faced >= range3 && sr > 0 && sr < 50) {
                            plyid_arrList.add(SI_BattingPID_arrList.get(i));
                            pointid_arrList.add("6");
                            pcount_arrList.add("1");
                        }
                        //7
                        if (faced >= range3 && sr >= 50 && sr < 100) {
                            plyid_arrList.add(SI_BattingPID_arrList.get(i));
                            pointid_arrList.add("7");
                            pcount_arrList.add("1");
                        }
                        //8
                        if (faced >= range3 && sr >= 100 && sr < 150) {
                            plyid_arrList.add(SI_BattingPID_arrList.get(i));
                            pointid_arrList.add("8");
                            pcount_arrList.add("1");
                        }
                        //9
                        if (faced >= range3 && sr >= 150 && sr < 200) {
                            plyid_arrList.add(SI_BattingPID_arrList.get(i));
                            pointid_arrList.add("9");
                            pcount_arrList.add("1");
                        }
                        //10
                        if (faced >= range3 && sr >= 200 && sr < 250) {
                            plyid_arrList.add(SI_BattingPID_arrList.get(i));
                            pointid_arrList.add("10");
                            pcount_arrList.add("1");
                        }
                        //11
                        if (faced >= range3 && sr >= 250) {
                            plyid_arrList.add(SI_BattingPID_arrList.get(i));
                            pointid_arrList.add("11");
                            pcount_arrList.add("1");
                        }
                    }
                    //12
                    if (run >= 10 && run < 20) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("12");
                        pcount_arrList.add("1");
                    }
                    //13
                    if (run >= 20 && run < 25) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("13");
                        pcount_arrList.add("1");
                    }
                    //14
                    if (run >= 25 && run < 30) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("14");
                        pcount_arrList.add("1");
                    }
                    //15
                    if (run >= 30 && run < 50) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("15");
                        pcount_arrList.add("1");
                    }
                    //16
                    if (run >= 50 && run < 75) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("16");
                        pcount_arrList.add("1");
                    }
                    //17
                    if (run >= 75 && run < 100) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("17");
                        pcount_arrList.add("1");
                    }
                    //18
                    if (run >= 100 && run < 125) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("18");
                        pcount_arrList.add("1");
                    }
                    //19
                    if (run >= 125 && run < 150) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("19");
                        pcount_arrList.add("1");
                    }
                    //20
                    if (run >= 150 && run < 175) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("20");
                        pcount_arrList.add("1");
                    }
                    //21
                    if (run >= 175 && run < 200) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("21");
                        pcount_arrList.add("1");
                    }
                    //22
                    if (run >= 200 && run < 225) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("22");
                        pcount_arrList.add("1");
                    }
                    //23
                    if (run >= 225 && run < 250) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("23");
                        pcount_arrList.add("1");
                    }
                    //24
                    if (run >= 250 && run < 275) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("24");
                        pcount_arrList.add("1");
                    }
                    //25
                    if (run >= 275 && run < 300) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("25");
                        pcount_arrList.add("1");
                    }
                    //26
                    if (run >= 300 && run < 325) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("26");
                        pcount_arrList.add("1");
                    }
                    //27
                    if (run >= 325 && run < 350) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("27");
                        pcount_arrList.add("1");
                    }
                    //28
                    if (run >= 350 && run < 375) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("28");
                        pcount_arrList.add("1");
                    }
                    //29
                    if (run >= 375 && run < 400) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("29");
                        pcount_arrList.add("1");
                    }
                    //30
                    if (run >= 400) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("30");
                        pcount_arrList.add("1");
                    }

                }
            }
        }

        if (!BatFirst.equals("External Team")) {
            //1st innings partnership
            for (int i = 0; i < FI_PshipPartners1_arrList.size(); i++) {
                // A row counts when the first partner id is set; both partner ids then receive the
                // same rule row.
                if (!FI_PshipPartners1_arrList.get(i).equals("")) {
                    //All possible partnership points
                    int runs = Integer.parseInt(FI_PartnershipRuns_arrList.get(i));
                    //31
                    if (runs >= 15 && runs < 25) {
                        // Partnerships below 15 runs earn nothing. Bands 31-42 do not overlap,
                        // e.g. a stand of 60 gives both partners rule 34.
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("31");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("31");
                        pcount_arrList.add("1");
                    }
                    //32
                    if (runs >= 25 && runs < 40) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("32");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("32");
                        pcount_arrList.add("1");
                    }
                    //33
                    if (runs >= 40 && runs < 50) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("33");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("33");
                        pcount_arrList.add("1");
                    }
                    //34
                    if (runs >= 50 && runs < 75) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("34");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("34");
                        pcount_arrList.add("1");
                    }
                    //35
                    if (runs >= 75 && runs < 100) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("35");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("35");
                        pcount_arrList.add("1");
                    }
                    //36
                    if (runs >= 100 && runs < 150) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("36");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("36");
                        pcount_arrList.add("1");
                    }
                    //37
                    if (runs >= 150 && runs < 200) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("37");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("37");
                        pcount_arrList.add("1");
                    }
                    //38
                    if (runs >= 200 && runs < 250) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("38");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("38");
                        pcount_arrList.add("1");
                    }
                    //39
                    if (runs >= 250 && runs < 300) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("39");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("39");
                        pcount_arrList.add("1");
                    }
                    //40
                    if (runs >= 300 && runs < 350) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("40");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("40");
                        pcount_arrList.add("1");
                    }
                    //41
                    if (runs >= 350 && runs < 400) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("41");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("41");
                        pcount_arrList.add("1");
                    }
                    //42
                    if (runs >= 400) {
                        plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("42");
                        pcount_arrList.add("1");
                        plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("42");
                        pcount_arrList.add("1");
                    }

                }
            }
        }

        if (!BatSecond.equals("External Team")) {
            //2nd innings partnership
            for (int i = 0; i < SI_PshipPartners1_arrList.size(); i++) {
                if (!SI_PshipPartners1_arrList.get(i).equals("")) {
                    // Same bands as the first-innings partnerships, read from the SI lists.
                    int runs = Integer.parseInt(SI_PartnershipRuns_arrList.get(i));
                    //31
                    if (runs >= 15 && runs < 25) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("31");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("31");
                        pcount_arrList.add("1");
                    }
                    //32
                    if (runs >= 25 && runs < 40) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("32");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("32");
                        pcount_arrList.add("1");
                    }
                    //33
                    if (runs >= 40 && runs < 50) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("33");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("33");
                        pcount_arrList.add("1");
                    }
                    //34
                    if (runs >= 50 && runs < 75) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("34");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("34");
                        pcount_arrList.add("1");
                    }
                    //35
                    if (runs >= 75 && runs < 100) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("35");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("35");
                        pcount_arrList.add("1");
                    }
                    //36
                    if (runs >= 100 && runs < 150) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("36");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("36");
                        pcount_arrList.add("1");
                    }
                    //37
                    if (runs >= 150 && runs < 200) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("37");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("37");
                        pcount_arrList.add("1");
                    }
                    //38
                    if (runs >= 200 && runs < 250) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("38");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("38");
                        pcount_arrList.add("1");
                    }
                    //39
                    if (runs >= 250 && runs < 300) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("39");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("39");
                        pcount_arrList.add("1");
                    }
                    //40
                    if (runs >= 300 && runs < 350) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("40");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("40");
                        pcount_arrList.add("1");
                    }
                    //41
                    if (runs >= 350 && runs < 400) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("41");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("41");
                        pcount_arrList.add("1");
                    }
                    //42
                    if (runs >= 400) {
                        plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                        pointid_arrList.add("42");
                        pcount_arrList.add("1");
                        plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                        pointid_arrList.add("42");
                        pcount_arrList.add("1");
                    }

                }
            }

        }

        // First-innings bowlers belong to the side batting second, so this block is keyed on
        // BatSecond. The second-innings bowling block below is keyed on BatFirst in the same way.
        if (!BatSecond.equals("External Team")) {
            //1st innings bowling
            for (int i = 0; i < FI_BowlingPID_arrList.size(); i++) {
                if (!FI_BowlingPID_arrList.get(i).equals("")) {
                    //All possible bowling points
                    int wick = Integer.parseInt(FI_BowlerWickets_arrList.get(i));
                    //43.1 wicket each
                    if (wick > 0) {
                        // Rule 43 counts each wicket, and rules 44-52 add one bonus row for an
                        // exact haul. So 3 wickets gives ("43", 3) and ("45", 1), while a count
                        // above 10 gets only rule 43.
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("43");
                        pcount_arrList.add(wick + "");
                    }
                    //44.2 wickets
                    if (wick == 2) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("44");
                        pcount_arrList.add("1");
                    }
                    //45.3 wickets
                    if (wick == 3) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("45");
                        pcount_arrList.add("1");
                    }
                    //46.4 wickets
                    if (wick == 4) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("46");
                        pcount_arrList.add("1");
                    }
                    //47.5 wickets
                    if (wick == 5) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("47");
                        pcount_arrList.add("1");
                    }
                    //48.6 wickets
                    if (wick == 6) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("48");
                        pcount_arrList.add("1");
                    }
                    //49.7 wickets
                    if (wick == 7) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("49");
                        pcount_arrList.add("1");
                    }
                    //50.8 wickets
                    if (wick == 8) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("50");
                        pcount_arrList.add("1");
                    }
                    //51.9 wickets
                    if (wick == 9) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("51");
                        pcount_arrList.add("1");
                    }
                    //52.10 wickets
                    if (wick == 10) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("52");
                        pcount_arrList.add("1");
                    }
                    //53.Dot ball
                    if (Integer.parseInt(FI_BowlerDot_arrList.get(i)) > 0) {
                        // Dot-ball and maiden rows copy the stored count text.
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("53");
                        pcount_arrList.add(FI_BowlerDot_arrList.get(i) + "");
                    }
                    //54.Maiden
                    if (Integer.parseInt(FI_BowlerMaiden_arrList.get(i)) > 0) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("54");
                        pcount_arrList.add(FI_BowlerMaiden_arrList.get(i) + "");
                    }
                    //55-66.Economy Rate, only for the minimum overs of the format
                    int overs = (int) Double.parseDouble(FI_BowlerOvers_arrList.get(i));
                    // Overs are cut to whole overs before the range4 check: "1.5" becomes 1 and
                    // "0.4" becomes 0. So in a T20 (range4 2) a bowler with 1.5 overs gets no
                    // economy band.
                    Double ec = Double.parseDouble(FI_BowlerEconomy_arrList.get(i));
                    //55.0.00 to 2.00
                    if (overs >= range4 && ec >= 0 && ec <= 2) {
                        // Economy bands include their upper bound: exactly 2.00 is rule 55 and
                        // 2.01 is rule 56. Above 10 the bands widen to 2 runs, and a negative
                        // economy matches none.
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("55");
                        pcount_arrList.add("1");
                    }
                    //56.2.01 to 3.00
                    if (overs >= range4 && ec > 2 && ec <= 3) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("56");
                        pcount_arrList.add("1");
                    }
                    //57.3.01 to 4.00
                    if (overs >= range4 && ec > 3 && ec <= 4) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("57");
                        pcount_arrList.add("1");
                    }
                    //58.4.01 to 5.00
                    if (overs >= range4 && ec > 4 && ec <= 5) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("58");
                        pcount_arrList.add("1");
                    }
                    //59.5.01 to 6.00
                    if (overs >= range4 && ec > 5 && ec <= 6) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("59");
                        pcount_arrList.add("1");
                    }
                    //60.6.01 to 7.00
                    if (overs >= range4 && ec > 6 && ec <= 7) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("60");
                        pcount_arrList.add("1");
                    }
                    //61.7.01 to 8.00
                    if (overs >= range4 && ec > 7 && ec <= 8) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("61");
                        pcount_arrList.add("1");
                    }
                    //62.8.01 to 9.00
                    if (overs >= range4 && ec > 8 && ec <= 9) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("62");
                        pcount_arrList.add("1");
                    }
                    //63.9.01 to 10.00
                    if (overs >= range4 && ec > 9 && ec <= 10) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("63");
                        pcount_arrList.add("1");
                    }
                    //64.10.01 to 12.00
                    if (overs >= range4 && ec > 10 && ec <= 12) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("64");
                        pcount_arrList.add("1");
                    }
                    //65.12.01 to 14.00
                    if (overs >= range4 && ec > 12 && ec <= 14) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("65");
                        pcount_arrList.add("1");
                    }
                    //66.14.01 or above
                    if (overs >= range4 && ec > 14) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("66");
                        pcount_arrList.add("1");
                    }
                    //67.each 4s hit
                    if (Integer.parseInt(FI_Bowler4s_arrList.get(i)) > 0) {
                        // Rules 67 and 68 count boundaries conceded, copied as stored.
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("67");
                        pcount_arrList.add(FI_Bowler4s_arrList.get(i) + "");
                    }
                    //68.each 6s hit
                    if (Integer.parseInt(FI_Bowler6s_arrList.get(i)) > 0) {
                        plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("68");
                        pcount_arrList.add(FI_Bowler6s_arrList.get(i) + "");
                    }

                }
            }
        }

        // Second-innings bowling uses the same rules, read from the SI bowling lists.
        if (!BatFirst.equals("External Team")) {
            //2nd innings bowling
            for (int i = 0; i < SI_BowlingPID_arrList.size(); i++) {
                if (!SI_BowlingPID_arrList.get(i).equals("")) {
                    //All possible bowling points
                    int wick = Integer.parseInt(SI_BowlerWickets_arrList.get(i));
                    //43.1 wicket each
                    if (wick > 0) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("43");
                        pcount_arrList.add(wick + "");
                    }
                    //44.2 wickets
                    if (wick == 2) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("44");
                        pcount_arrList.add("1");
                    }
                    //45.3 wickets
                    if (wick == 3) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("45");
                        pcount_arrList.add("1");
                    }
                    //46.4 wickets
                    if (wick == 4) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("46");
                        pcount_arrList.add("1");
                    }
                    //47.5 wickets
                    if (wick == 5) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("47");
                        pcount_arrList.add("1");
                    }
                    //48.6 wickets
                    if (wick == 6) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("48");
                        pcount_arrList.add("1");
                    }
                    //49.7 wickets
                    if (wick == 7) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("49");
                        pcount_arrList.add("1");
                    }
                    //50.8 wickets
                    if (wick == 8) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("50");
                        pcount_arrList.add("1");
                    }
                    //51.9 wickets
                    if (wick == 9) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("51");
                        pcount_arrList.add("1");
                    }
                    //52.10 wickets
                    if (wick == 10) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("52");
                        pcount_arrList.add("1");
                    }
                    //53.Dot ball
                    if (Integer.parseInt(SI_BowlerDot_arrList.get(i)) > 0) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("53");
                        pcount_arrList.add(SI_BowlerDot_arrList.get(i) + "");
                    }
                    //54.Maiden
                    if (Integer.parseInt(SI_BowlerMaiden_arrList.get(i)) > 0) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("54");
                        pcount_arrList.add(SI_BowlerMaiden_arrList.get(i) + "");
                    }
                    //55-66.Economy Rate, only for the minimum overs of the format
                    int overs = (int) Double.parseDouble(SI_BowlerOvers_arrList.get(i));
                    Double ec = Double.parseDouble(SI_BowlerEconomy_arrList.get(i));
                    //55.0.00 to 2.00
                    if (overs >= range4 && ec >= 0 && ec <= 2) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("55");
                        pcount_arrList.add("1");
                    }
                    //56.2.01 to 3.00
                    if (overs >= range4 && ec > 2 && ec <= 3) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("56");
                        pcount_arrList.add("1");
                    }
                    //57.3.01 to 4.00
                    if (overs >= range4 && ec > 3 && ec <= 4) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("57");
                        pcount_arrList.add("1");
                    }
                    //58.4.01 to 5.00
                    if (overs >= range4 && ec > 4 && ec <= 5) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("58");
                        pcount_arrList.add("1");
                    }
                    //59.5.01 to 6.00
                    if (overs >= range4 && ec > 5 && ec <= 6) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("59");
                        pcount_arrList.add("1");
                    }
                    //60.6.01 to 7.00
                    if (overs >= range4 && ec > 6 && ec <= 7) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("60");
                        pcount_arrList.add("1");
                    }
                    //61.7.01 to 8.00
                    if (overs >= range4 && ec > 7 && ec <= 8) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("61");
                        pcount_arrList.add("1");
                    }
                    //62.8.01 to 9.00
                    if (overs >= range4 && ec > 8 && ec <= 9) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("62");
                        pcount_arrList.add("1");
                    }
                    //63.9.01 to 10.00
                    if (overs >= range4 && ec > 9 && ec <= 10) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("63");
                        pcount_arrList.add("1");
                    }
                    //64.10.01 to 12.00
                    if (overs >= range4 && ec > 10 && ec <= 12) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("64");
                        pcount_arrList.add("1");
                    }
                    //65.12.01 to 14.00
                    if (overs >= range4 && ec > 12 && ec <= 14) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("65");
                        pcount_arrList.add("1");
                    }
                    //66.14.01 or above
                    if (overs >= range4 && ec > 14) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("66");
                        pcount_arrList.add("1");
                    }
                    //67.each 4s hit
                    if (Integer.parseInt(SI_Bowler4s_arrList.get(i)) > 0) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("67");
                        pcount_arrList.add(SI_Bowler4s_arrList.get(i) + "");
                    }
                    //68.each 6s hit
                    if (Integer.parseInt(SI_Bowler6s_arrList.get(i)) > 0) {
                        plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                        pointid_arrList.add("68");
                        pcount_arrList.add(SI_Bowler6s_arrList.get(i) + "");
                    }

                }
            }
        }

        if (!BatFirst.equals("Our Team")) {
            //1st innings fielding
            ArrayList<String> catch_arrList = new ArrayList<>();
            ArrayList<String> catch_count_arrList = new ArrayList<>();
            ArrayList<String> stumping_arrList = new ArrayList<>();
            ArrayList<String> stumping_count_arrList = new ArrayList<>();
            ArrayList<String> runout_arrList = new ArrayList<>();
            ArrayList<String> runout_count_arrList = new ArrayList<>();
            ArrayList<String> runout2_arrList = new ArrayList<>();
            ArrayList<String> runout2_count_arrList = new ArrayList<>();
            // Loops over the out-details list rather than the ids, so the out-by lists must be at
            // least as long as FI_BatsmenOutDetails_arrList.
            for (int i = 0; i < FI_BatsmenOutDetails_arrList.size(); i++) {
                String out = FI_BatsmenOutDetails_arrList.get(i);
                //1.Catch
                if (out.equals("c")) {
                    String fielder = FI_BatsmenOut_byFielder_arrList.get(i);
                    // A blank or "-" means no fielder was recorded, and such a dismissal credits
                    // nobody.
                    if (!fielder.equals("") && !fielder.equals("-")) {
                        int j = catch_arrList.indexOf(fielder);
                        if (j == -1) {//not found
                            catch_arrList.add(fielder);
                            catch_count_arrList.add("1");
                        } else {
                            String C = catch_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            catch_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                }
                //1a.Catch + bowled
                if (out.equals("c & b")) {
                    // For "c & b" the bowler is credited with the catch and shares the catch tally
                    // with ordinary catches.
                    String fielder = FI_BatsmenOut_byBowler_arrList.get(i);
                    if (!fielder.equals("") && !fielder.equals("-")) {
                        int j = catch_arrList.indexOf(fielder);
                        if (j == -1) {//not found
                            catch_arrList.add(fielder);
                            catch_count_arrList.add("1");
                        } else {
                            String C = catch_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            catch_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                }
                //2.Stumping
                if (out.equals("st")) {
                    String fielder = FI_BatsmenOut_byFielder_arrList.get(i);
                    if (!fielder.equals("") && !fielder.equals("-")) {
                        int j = stumping_arrList.indexOf(fielder);
                        if (j == -1) {//not found
                            stumping_arrList.add(fielder);
                            stumping_count_arrList.add("1");
                        } else {
                            String C = stumping_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            stumping_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                }
                //3.Runout
                if (out.equals("run out")) {
                    //runout1
                    String fielder = FI_BatsmenOut_byFielder_arrList.get(i);
                    // A run out can credit two fielders: the first under rule 71 and the second
                    // under rule 72, each tallied separately.
                    if (!fielder.equals("") && !fielder.equals("-")) {
                        int j = runout_arrList.indexOf(fielder);
                        if (j == -1) {//not found
                            runout_arrList.add(fielder);
                            runout_count_arrList.add("1");
                        } else {
                            String C = runout_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            runout_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                    //runout2
                    String fielder2 = FI_BatsmenOut_byFielder2_arrList.get(i);
                    if (!fielder2.equals("") && !fielder2.equals("-")) {
                        int j = runout2_arrList.indexOf(fielder2);
                        if (j == -1) {//not found
                            runout2_arrList.add(fielder2);
                            runout2_count_arrList.add("1");
                        } else {
                            String C = runout2_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            runout2_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                }
            }
            //catch
            for (int i = 0; i < catch_arrList.size(); i++) {
                // Rows are emitted after the loop, in the order fielders were first seen.
                plyid_arrList.add(catch_arrList.get(i));
                pointid_arrList.add("69");
                pcount_arrList.add(catch_count_arrList.get(i) + "");
            }
            //stumping
            for (int i = 0; i < stumping_arrList.size(); i++) {
                plyid_arrList.add(stumping_arrList.get(i));
                pointid_arrList.add("70");
                pcount_arrList.add(stumping_count_arrList.get(i) + "");
            }
            //runout1
            for (int i = 0; i < runout_arrList.size(); i++) {
                plyid_arrList.add(runout_arrList.get(i));
                pointid_arrList.add("71");
                pcount_arrList.add(runout_count_arrList.get(i) + "");
            }
            //runout2
            for (int i = 0; i < runout2_arrList.size(); i++) {
                plyid_arrList.add(runout2_arrList.get(i));
                pointid_arrList.add("72");
                pcount_arrList.add(runout2_count_arrList.get(i) + "");
            }

        }

        if (!BatSecond.equals("Our Team")) {
            //2nd innings fielding
            ArrayList<String> catch_arrList = new ArrayList<>();
            ArrayList<String> catch_count_arrList = new ArrayList<>();
            ArrayList<String> stumping_arrList = new ArrayList<>();
            ArrayList<String> stumping_count_arrList = new ArrayList<>();
            ArrayList<String> runout_arrList = new ArrayList<>();
            ArrayList<String> runout_count_arrList = new ArrayList<>();
            ArrayList<String> runout2_arrList = new ArrayList<>();
            ArrayList<String> runout2_count_arrList = new ArrayList<>();
            // Second-innings dismissals are tallied the same way from the SI out-by lists.
            for (int i = 0; i < SI_BatsmenOutDetails_arrList.size(); i++) {
                String out = SI_BatsmenOutDetails_arrList.get(i);
                //1.Catch
                if (out.equals("c")) {
                    String fielder = SI_BatsmenOut_byFielder_arrList.get(i);
                    if (!fielder.equals("") && !fielder.equals("-")) {
                        int j = catch_arrList.indexOf(fielder);
                        if (j == -1) {//not found
                            catch_arrList.add(fielder);
                            catch_count_arrList.add("1");
                        } else {
                            String C = catch_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            catch_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                }
                //1a.Catch + bowled
                if (out.equals("c & b")) {
                    String fielder = SI_BatsmenOut_byBowler_arrList.get(i);
                    if (!fielder.equals("") && !fielder.equals("-")) {
                        int j = catch_arrList.indexOf(fielder);
                        if (j == -1) {//not found
                            catch_arrList.add(fielder);
                            catch_count_arrList.add("1");
                        } else {
                            String C = catch_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            catch_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                }
                //2.Stumping
                if (out.equals("st")) {
                    String fielder = SI_BatsmenOut_byFielder_arrList.get(i);
                    if (!fielder.equals("") && !fielder.equals("-")) {
                        int j = stumping_arrList.indexOf(fielder);
                        if (j == -1) {//not found
                            stumping_arrList.add(fielder);
                            stumping_count_arrList.add("1");
                        } else {
                            String C = stumping_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            stumping_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                }
                //3.Runout
                if (out.equals("run out")) {
                    //runout1
                    String fielder = SI_BatsmenOut_byFielder_arrList.get(i);
                    if (!fielder.equals("") && !fielder.equals("-")) {
                        int j = runout_arrList.indexOf(fielder);
                        if (j == -1) {//not found
                            runout_arrList.add(fielder);
                            runout_count_arrList.add("1");
                        } else {
                            String C = runout_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            runout_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                    //runout2
                    String fielder2 = SI_BatsmenOut_byFielder2_arrList.get(i);
                    if (!fielder2.equals("") && !fielder2.equals("-") && !fielder2.equals("-")) {
                        int j = runout2_arrList.indexOf(fielder2);
                        if (j == -1) {//not found
                            runout2_arrList.add(fielder2);
                            runout2_count_arrList.add("1");
                        } else {
                            String C = runout2_count_arrList.get(j);
                            int count = Integer.parseInt(C);
                            runout2_count_arrList.set(j, (count + 1) + "");
                        }
                    }
                }
            }
            //catch
            for (int i = 0; i < catch_arrList.size(); i++) {
                plyid_arrList.add(catch_arrList.get(i));
                pointid_arrList.add("69");
                pcount_arrList.add(catch_count_arrList.get(i) + "");
            }
            //stumping
            for (int i = 0; i < stumping_arrList.size(); i++) {
                plyid_arrList.add(stumping_arrList.get(i));
                pointid_arrList.add("70");
                pcount_arrList.add(stumping_count_arrList.get(i) + "");
            }
            //runout1
            for (int i = 0; i < runout_arrList.size(); i++) {
                plyid_arrList.add(runout_arrList.get(i));
                pointid_arrList.add("71");
                pcount_arrList.add(runout_count_arrList.get(i) + "");
            }
            //runout2
            for (int i = 0; i < runout2_arrList.size(); i++) {
                plyid_arrList.add(runout2_arrList.get(i));
                pointid_arrList.add("72");
                pcount_arrList.add(runout2_count_arrList.get(i) + "");
            }

        }

        // Rule 73 gives each listed squad player one row for playing.
        for (int i = 0; i < FI_squad.size(); i++) {
            if (!FI_squad.get(i).equals("")) {
                //73 playing
                plyid_arrList.add(FI_squad.get(i));
                pointid_arrList.add("73");
                pcount_arrList.add("1");
            }
        }
        for (int i = 0; i < SI_squad.size(); i++) {
            //if id is not empty and if id is not present in FI_squad then only add
            if (!SI_squad.get(i).equals("") && FI_squad.indexOf(SI_squad.get(i)) == -1) {
                //73 playing
                plyid_arrList.add(SI_squad.get(i));
                pointid_arrList.add("73");
                pcount_arrList.add("1");
            }
        }

        //get which team the player of the match belongs to
        String POM_status = "Our Team";
        // POM_status can change only for an External Match.
        if (MatchType.equals("External Match")) {
            // The external side counts as winner only when its custom name equals Winner exactly.
            // A Winner of "-" or any other name leaves POM_status at "Our Team".
            if (BatFirst.equals("External Team") && FI_customTeamname.equals(Winner)) {
                //External won
                POM_status = "External Team";
            } else if (BatSecond.equals("External Team") && SI_customTeamname.equals(Winner)) {
                //External won
                POM_status = "External Team";
            }
        }
        // Only "-" starts the calculation. Any other stored POM is kept and used as it is for rule
        // 74.
        if (POM.equals("-")) {
            // An External Match is ranked only while POM_status stays "Our Team", that is when the
            // external side is not the recorded winner.
            if (MatchType.equals("Internal Match") ||
                    (MatchType.equals("External Match") && POM_status.equals("Our Team"))) {
                ArrayList<String> p_arrList = new ArrayList<>();
                ArrayList<String> pc_arrList = new ArrayList<>();
                // Sums every row of the same player into one total. A player who batted, bowled
                // and fielded is ranked on all of it combined.
                for (int i = 0; i < plyid_arrList.size(); i++) {
                    //If id is not found then new entry else increment its score
                    int j = p_arrList.indexOf(plyid_arrList.get(i));
                    if (j == -1) {//not found
                        p_arrList.add(plyid_arrList.get(i));
                        //Points of this entry: points of the pointid times its count
                        String total_points = GroupActivity.getPoints(pointid_arrList.get(i), MatchFormat) * Integer.parseInt(pcount_arrList.get(i)) + "";
                        pc_arrList.add(total_points);
                    } else {
                        //Existing entry so add the points with prev found
                        String T = pc_arrList.get(j);
                        // Totals are kept as text in pc_arrList, so each update parses the total
                        // and writes it back.
                        int prevpoints = Integer.parseInt(T);
                        int currpoints = GroupActivity.getPoints(pointid_arrList.get(i), MatchFormat) * Integer.parseInt(pcount_arrList.get(i));
                        pc_arrList.set(j, (prevpoints + currpoints) + "");
                    }
                }
                // Rows are read in order as first, second and third place. Column 0 is taken as
                // the points total and column 2 as the player id.
                String[][] sorted_pd = GroupActivity.arraySort_DescAsc(pc_arrList, pc_arrList, p_arrList);
                // With fewer than three scored players, the unfilled places keep id "" and count
                // "0". The gap checks below then compare against zero for those places.
                String firstcount = "0", secondcount = "0", thirdcount = "0";
                String firstid = "", secondid = "", thirdid = "";
                int count = 1;
                for (String[] arr : sorted_pd) {
                    //check what pos we are
                    if (count == 1) {//found first POM
                        firstid = arr[2];
                        firstcount = arr[0];
                    } else if (count == 2) {//found second POM
                        secondid = arr[2];
                        secondcount = arr[0];
                    } else if (count == 3) {//found third POM
                        thirdid = arr[2];
                        thirdcount = arr[0];
                        // Stops after the third row, since only three places are used.
                        break;
                    }
                    count += 1;
                }

                //Now get the POM from score and match result
                //if winner name = '-' undetermined, if undetermined then
                if (Winner.equals("-")) {
                    // With no winner recorded the joint test is inclusive: 45 against 42 points (a
                    // gap of 3) gives a joint award here. Every decided-result branch below uses a
                    // gap strictly below 3, so the same scores give a single winner there.
                    if ((Integer.parseInt(firstcount) - Integer.parseInt(secondcount)) <= 3) {//Joint_man of match
                        // A joint award is stored as two ids joined by a backquote. The rule-74
                        // step at the end splits POM on the same character, so both places must
                        // use it.
                        String POM_ids = firstid + "`" + secondid;
                        savePOM_database(POM_ids);
                    } else {
                        String POM_id = firstid;
                        savePOM_database(POM_id);
                    }
                } else if (!Winner.equals("-")) {
                    //Squad of the winning team
                    ArrayList<String> squad = new ArrayList<>();
                    // The winning squad is copied into a new list, which is only searched
                    // afterwards.
                    if (Winner.equals(FI_customTeamname)) {
                        squad.addAll(FI_squad);
                    } else if (Winner.equals(SI_customTeamname)) {
                        squad.addAll(SI_squad);
                    }

                    // The winning squad is found by custom team name. If Winner equals neither
                    // FI_customTeamname nor SI_customTeamname, the squad stays empty and the
                    // "neither first nor second" branch decides by the first/second gap alone.
                    if (squad.indexOf(firstid) > -1 && squad.indexOf(secondid) > -1) {
                        // Both of the top two are in the winning squad: a gap below 3 (e.g. 40 and
                        // 38) gives a joint award, otherwise first alone.
                        if ((Integer.parseInt(firstcount) - Integer.parseInt(secondcount)) < 3) {//2players joint-man
                            String POM_ids = firstid + "`" + secondid;
                            savePOM_database(POM_ids);
                        } else {
                            String POM_id = firstid;
                            savePOM_database(POM_id);
                        }
                    } else if (squad.indexOf(firstid) == -1 && squad.indexOf(secondid) == -1) {
                        //winning squad has neither first nor second place
                        if (squad.indexOf(thirdid) > -1) {
                            //third place can be POM if the margin to first place is small enough
                            if ((Integer.parseInt(firstcount) - Integer.parseInt(thirdcount)) <= range1) {//POM From overall third place
                                // Third place takes the award only when it is within range1 points
                                // of first. In a T20 (range1 20), 80 against 62 is a gap of 18, so
                                // third wins; 80 against 58 is not, and first/second decide.
                                String POM_id = thirdid;
                                savePOM_database(POM_id);
                            } else if ((Integer.parseInt(firstcount) - Integer.parseInt(secondcount)) < 3) {//2players joint-man
                                String POM_ids = firstid + "`" + secondid;
                                savePOM_database(POM_ids);
                            } else {
                                String POM_id = firstid;
                                savePOM_database(POM_id);
                            }
                        } else {
                            //winning squad has none of the top three
                            if ((Integer.parseInt(firstcount) - Integer.parseInt(secondcount)) < 3) {//2players joint-man
                                // None of the top three is in the winning squad, so the award goes
                                // by points alone.
                                String POM_ids = firstid + "`" + secondid;
                                savePOM_database(POM_ids);
                            } else {
                                String POM_id = firstid;
                                savePOM_database(POM_id);
                            }
                        }
                    } else if (squad.indexOf(firstid) > -1) {
                        //first place is in the winning squad, check third place for a joint POM
                        if (squad.indexOf(thirdid) > -1) {
                            // First place is in the winning squad but second is not. A joint award
                            // pairs first with third, passing over second, when their gap is below
                            // 3.
                            if ((Integer.parseInt(firstcount) - Integer.parseInt(thirdcount)) < 3) {//2players joint-man
                                String POM_ids = firstid + "`" + thirdid;
                                savePOM_database(POM_ids);
                            } else {
                                String POM_id = firstid;
                                savePOM_database(POM_id);
                            }
                        } else {
                            //third place not in the winning squad, first still assigned
                            String POM_id = firstid;
                            savePOM_database(POM_id);
                        }
                    } else if ((Integer.parseInt(firstcount) - Integer.parseInt(secondcount)) <= range1) {
                        //second place is in the winning squad and close enough to first place
                        if (squad.indexOf(thirdid) > -1) {
                            // This branch is reached only when second is in the winning squad,
                            // first is not, and the first/second gap is at most range1. Third
                            // shares the award if it is within 2 points of second, e.g. 50 and 48.
                            if ((Integer.parseInt(secondcount) - Integer.parseInt(thirdcount)) < 3) {//2players joint-man
                                String POM_ids = secondid + "`" + thirdid;
                                savePOM_database(POM_ids);
                            } else {
                                String POM_id = secondid;
                                savePOM_database(POM_id);
                            }
                        } else {
                            // Third is not in the winning squad, so second takes the award alone
                            // however close third is.
                            String POM_id = secondid;
                            savePOM_database(POM_id);
                        }
                    } else {//margin too large, first place keeps POM
                        // Second place is in the winning squad but trails first by more than
                        // range1, so first keeps the award.
                        String POM_id = firstid;
                        savePOM_database(POM_id);
                    }
                }

            } else {
                //external team won, POM goes to the opposite team
                POM = "Given to Opposite Team";
                // The value "Given to Opposite Team" marks an award that goes to the other side.
                // It is saved as is and makes the rule-74 step below skip.
                savePOM_database(POM);
            }
        }

        // Rule 74 is added after the award is settled, so it never affects the ranking above. Only
        // the first two ids of the split are used.
        if (!POM.equals("Given to Opposite Team")) {
            String[] POM_ids = POM.split("`");
            if (POM_ids.length > 1) {
                //joint man of the match
                //2 POM for 74
                plyid_arrList.add(POM_ids[0]);  //this will be user id
                pointid_arrList.add("74");
                pcount_arrList.add("1");

                plyid_arrList.add(POM_ids[1]);  //this will be user id
                pointid_arrList.add("74");
                pcount_arrList.add("1");
            } else {
                //1 POM for 74
                plyid_arrList.add(POM_ids[0]);  //this will be user id
                pointid_arrList.add("74");
                pcount_arrList.add("1");
            }
        }


        // displayPOM runs after the rule-74 rows are added. progressDialog is dismissed last and
        // must already exist, or this throws.
        displayPOM();
        progressDialog.dismiss();
    }


}
