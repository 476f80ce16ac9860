package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;
import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import java.util.ArrayList;

/**
 * All of the state is static and shared. getsetPOM reads these fields, so they must be filled
 * before it runs.
 */
public class EditTourCompletedMatchActivity extends AppCompatActivity {

    /**
     * This dialog is dismissed at the end of getsetPOM, so it must be non-null by then.
     */
    public static ProgressDialog progressDialog;
    /**
     * "-" marks an unset value: WinnerId "-" means no winner, and POM "-" means no award is stored
     * yet. BatFirstId is compared with WinnerId to decide which squad won.
     */
    public static String MatchFormat,WinnerId,BatFirstId, POM;
    /**
     * Left at 0, TotalOvers keeps the smallest thresholds. It is also passed to getPoints for
     * every entry.
     */
    public static int TotalOvers = 0;
    public static ArrayList<String> FI_BattingPID_arrList,FI_Batsmen4s_arrList,FI_Batsmen6s_arrList,
            FI_BatsmenOutDetails_arrList,FI_BatsmenOut_byBowler_arrList,FI_BatsmenOut_byFielder_arrList,
            FI_BatsmenOut_byFielder2_arrList,FI_BatsmenRuns_arrList,FI_BatsmenSR_arrList,FI_BatsmenBallsF_arrList,
            FI_Bowler4s_arrList,FI_Bowler6s_arrList,FI_BowlerDot_arrList,FI_BowlerWickets_arrList,
            FI_BowlingPID_arrList,FI_BowlerOvers_arrList,FI_BowlerMaiden_arrList,FI_BowlerEconomy_arrList,
            FI_PshipPartners1_arrList,FI_PshipPartners2_arrList,FI_PartnershipRuns_arrList,FI_squad,
            SI_BattingPID_arrList,SI_Batsmen4s_arrList,SI_Batsmen6s_arrList,SI_BatsmenOutDetails_arrList,
            SI_BatsmenOut_byBowler_arrList,SI_BatsmenOut_byFielder_arrList,SI_BatsmenOut_byFielder2_arrList,
            SI_BatsmenRuns_arrList,SI_BatsmenSR_arrList,SI_BatsmenBallsF_arrList,
            SI_Bowler4s_arrList,SI_Bowler6s_arrList,SI_BowlerDot_arrList,SI_BowlerWickets_arrList,
            SI_BowlingPID_arrList,SI_BowlerOvers_arrList,SI_BowlerMaiden_arrList,SI_BowlerEconomy_arrList,
            SI_PshipPartners1_arrList,SI_PshipPartners2_arrList,SI_PartnershipRuns_arrList,SI_squad,
            plyid_arrList,pointid_arrList,pcount_arrList;

    /**
     * Builds per-player point entries from both innings' batting, partnership, bowling and
     * fielding lists and from the squads. Picks the player of the match while POM is "-", then
     * shows the result and closes the dialog. All the static lists must be non-null and line up by
     * index within each group. Any non-numeric count throws NumberFormatException, which leaves
     * the method before the dialog is dismissed.
     */
    public static void getsetPOM(){
       
        // Fresh lists are made on every call so repeated calls do not pile up. The three lists run
        // in parallel: entry k means player plyid[k] earned point id pointid[k], pcount[k] times.
        // Every add must touch all three lists in the same order.
        plyid_arrList = new ArrayList<>();
        pointid_arrList = new ArrayList<>();
        pcount_arrList = new ArrayList<>();

        //min balls faced for SR points, min overs bowled for economy points, points margin for PoM
        int firstPof_balls=5,firstPof_ecnmy = 1;
        // NoMorePof is the points margin within which a lower-placed player from the winning squad
        // is preferred over the top scorer.
        int NoMorePof=10;

        //runs
        int firstPof_runs = 10,minpcs_runs=20,maxpcs_runs1=25,maxpcs_runs2=30,maxpcs_runs3=50,maxpcs_runs4=75,maxpcs_runs5=100,maxpcs_runs6=125,
                maxpcs_runs7=150,maxpcs_runs8=175,maxpcs_runs9=200,maxpcs_runs10=225,maxpcs_runs11=250,
                maxpcs_runs12=275,maxpcs_runs13=300,maxpcs_runs14=325,maxpcs_runs15=350,maxpcs_runs16=375,
                maxpcs_runs17=400;

        //pship
        int minpcs_pship=15,maxpcs_pship1=25,maxpcs_pship2=40,maxpcs_pship3=50,
                maxpcs_pship4=75,maxpcs_pship5=100,maxpcs_pship6=150,maxpcs_pship7=200,
                maxpcs_pship8=250,maxpcs_pship9=300,maxpcs_pship10=350,maxpcs_pship11=400;


        // These thresholds depend on match length. Up to 10 overs the defaults stay: 5 balls, 1
        // over and a margin of 10. From 11 to 20 overs they are 10, 2 and 20, and from 21 to 50
        // overs they are 20, 3 and 30. Above 50 overs a "Test Match" uses 0, 0 and 50, and any
        // other format falls back to the defaults.
        if(TotalOvers>10){
            if(TotalOvers>10 && TotalOvers<=20){
                firstPof_balls=10;firstPof_ecnmy = 2 ;
                NoMorePof=20;
            } else if (TotalOvers>20 && TotalOvers<=50){
                firstPof_balls=20; firstPof_ecnmy = 3 ;
                NoMorePof=30;
            } else {
                // MatchFormat is read only when TotalOvers is above 50, and it must be non-null
                // then.
                if(MatchFormat.equals("Test Match")){
                    NoMorePof=50;
                    // A threshold of 0 means every batter who faced a ball gets a strike-rate
                    // band, and every bowler gets an economy band.
                    firstPof_balls=0;firstPof_ecnmy=0;
                } else {
                    firstPof_balls=5;firstPof_ecnmy = 1;
                    NoMorePof=10;
                }
            }
        }

        // Rows with an empty player id are skipped. The other FI batting lists must line up by
        // index with FI_BattingPID_arrList and hold integer strings.
        for(int i=0;i<FI_BattingPID_arrList.size();i++){
            if(!FI_BattingPID_arrList.get(i).equals("")) {
                int runsmade = Integer.parseInt(FI_BatsmenRuns_arrList.get(i));
                //point 1: per run
                if(runsmade>0){
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("1");
                    pcount_arrList.add(runsmade+"");
                }

                //point 2: per four
                if (Integer.parseInt(FI_Batsmen4s_arrList.get(i)) > 0) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("2");
                    pcount_arrList.add(FI_Batsmen4s_arrList.get(i));
                }
                //point 3: per six
                if (Integer.parseInt(FI_Batsmen6s_arrList.get(i)) > 0) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("3");
                    pcount_arrList.add(FI_Batsmen6s_arrList.get(i));
                }
                //point 4: duck (out for 0)
                if (runsmade == 0 && !FI_BatsmenOutDetails_arrList.get(i).equals("not out")) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("4");
                    pcount_arrList.add("1");
                }
                //point 5: unbeaten (not out)
                if (FI_BatsmenOutDetails_arrList.get(i).equals("not out")) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("5");
                    pcount_arrList.add("1");
                }

                //SR, counted once firstPof_balls are faced
                int ballsf = Integer.parseInt(FI_BatsmenBallsF_arrList.get(i));
                // The strike rate is parsed only when at least one ball was faced. Each band
                // includes its lower bound and excludes its upper bound, so a batter gets at most
                // one. An SR of 0 gets none, and 150.0 gets point 9. With a 10-ball threshold, a
                // batter who faced 9 balls gets no band.
                if(ballsf>0) {
                    Double sr = Double.parseDouble(FI_BatsmenSR_arrList.get(i));
                    if (ballsf >= firstPof_balls && (sr > 0 && sr < 50)) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("6");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 50 && sr < 100)) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("7");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 100 && sr < 150)) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("8");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 150 && sr < 200)) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("9");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 200 && sr < 250)) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("10");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 250)) {
                        plyid_arrList.add(FI_BattingPID_arrList.get(i));
                        pointid_arrList.add("11");
                        pcount_arrList.add("1");
                    }
                }

                // Below firstPof_runs no band is given. The bands run 10–19 to 12, 20–24 to 13,
                // 25–29 to 14, 30–49 to 15 and 50–74 to 16. After that they go up in 25-run steps
                // to 375–399 for 29, and 400 or more for 30. For example, 64 runs earn point 16
                // once, as well as point 1 sixty-four times.
                if (runsmade >= firstPof_runs && runsmade<minpcs_runs) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("12");
                    pcount_arrList.add("1");
                }
                if (runsmade >= minpcs_runs && runsmade<maxpcs_runs1) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("13");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs1 && runsmade<maxpcs_runs2) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("14");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs2 && runsmade<maxpcs_runs3) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("15");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs3 && runsmade<maxpcs_runs4) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("16");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs4 && runsmade<maxpcs_runs5) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("17");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs5 && runsmade<maxpcs_runs6) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("18");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs6 && runsmade<maxpcs_runs7) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("19");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs7 && runsmade<maxpcs_runs8) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("20");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs8 && runsmade<maxpcs_runs9) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("21");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs9 && runsmade<maxpcs_runs10) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("22");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs10 && runsmade<maxpcs_runs11) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("23");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs11 && runsmade<maxpcs_runs12) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("24");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs12 && runsmade<maxpcs_runs13) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("25");
                    pcount_arrList.add("1");
                }

                if (runsmade >= maxpcs_runs13 && runsmade<maxpcs_runs14) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("26");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs14 && runsmade<maxpcs_runs15) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("27");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs15 && runsmade<maxpcs_runs16) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("28");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs16 && runsmade<maxpcs_runs17) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("29");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs17) {
                    plyid_arrList.add(FI_BattingPID_arrList.get(i));
                    pointid_arrList.add("30");
                    pcount_arrList.add("1");
                }
            }
        }

        // This loop applies the same batting rules as the FI loop above, to the SI lists.
        for(int i=0;i<SI_BattingPID_arrList.size();i++){
            if(!SI_BattingPID_arrList.get(i).equals("")) {
                int runsmade = Integer.parseInt(SI_BatsmenRuns_arrList.get(i));
                //point 1: per run
                if(runsmade>0){
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("1");
                    pcount_arrList.add(runsmade+"");
                }

                //point 2: per four
                if (Integer.parseInt(SI_Batsmen4s_arrList.get(i)) > 0) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("2");
                    pcount_arrList.add(SI_Batsmen4s_arrList.get(i));
                }
                //point 3: per six
                if (Integer.parseInt(SI_Batsmen6s_arrList.get(i)) > 0) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("3");
                    pcount_arrList.add(SI_Batsmen6s_arrList.get(i));
                }
                //point 4: duck (out for 0)
                if (runsmade == 0 && !SI_BatsmenOutDetails_arrList.get(i).equals("not out")) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("4");
                    pcount_arrList.add("1");
                }
                //point 5: unbeaten (not out)
                if (SI_BatsmenOutDetails_arrList.get(i).equals("not out")) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("5");
                    pcount_arrList.add("1");
                }

                //SR, counted once firstPof_balls are faced
                int ballsf = Integer.parseInt(SI_BatsmenBallsF_arrList.get(i));
                if(ballsf>0) {
                    Double sr = Double.parseDouble(SI_BatsmenSR_arrList.get(i));
                    if (ballsf >= firstPof_balls && (sr > 0 && sr < 50)) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("6");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 50 && sr < 100)) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("7");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 100 && sr < 150)) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("8");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 150 && sr < 200)) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("9");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 200 && sr < 250)) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("10");
                        pcount_arrList.add("1");
                    }
                    if (ballsf >= firstPof_balls && (sr >= 250)) {
                        plyid_arrList.add(SI_BattingPID_arrList.get(i));
                        pointid_arrList.add("11");
                        pcount_arrList.add("1");
                    }
                }

                if (runsmade >= firstPof_runs && runsmade<minpcs_runs) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("12");
                    pcount_arrList.add("1");
                }
                if (runsmade >= minpcs_runs && runsmade<maxpcs_runs1) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("13");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs1 && runsmade<maxpcs_runs2) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("14");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs2 && runsmade<maxpcs_runs3) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("15");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs3 && runsmade<maxpcs_runs4) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("16");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs4 && runsmade<maxpcs_runs5) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("17");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs5 && runsmade<maxpcs_runs6) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("18");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs6 && runsmade<maxpcs_runs7) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("19");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs7 && runsmade<maxpcs_runs8) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("20");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs8 && runsmade<maxpcs_runs9) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("21");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs9 && runsmade<maxpcs_runs10) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("22");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs10 && runsmade<maxpcs_runs11) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("23");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs11 && runsmade<maxpcs_runs12) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("24");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs12 && runsmade<maxpcs_runs13) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("25");
                    pcount_arrList.add("1");
                }

                if (runsmade >= maxpcs_runs13 && runsmade<maxpcs_runs14) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("26");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs14 && runsmade<maxpcs_runs15) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("27");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs15 && runsmade<maxpcs_runs16) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("28");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs16 && runsmade<maxpcs_runs17) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("29");
                    pcount_arrList.add("1");
                }
                if (runsmade >= maxpcs_runs17) {
                    plyid_arrList.add(SI_BattingPID_arrList.get(i));
                    pointid_arrList.add("30");
                    pcount_arrList.add("1");
                }
            }
        }


        //partnerships
        //for FI
        for(int i=0;i<FI_PshipPartners1_arrList.size();i++){
            if(!FI_PshipPartners1_arrList.get(i).equals("")) {
                int pship_runs = Integer.parseInt(FI_PartnershipRuns_arrList.get(i));
                //31
                if (pship_runs >= minpcs_pship && pship_runs<maxpcs_pship1) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("31");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("31");
                    pcount_arrList.add("1");
                }
                //32
                if (pship_runs >= maxpcs_pship1 && pship_runs<maxpcs_pship2) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("32");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("32");
                    pcount_arrList.add("1");
                }
                //33
                if (pship_runs >= maxpcs_pship2 && pship_runs<maxpcs_pship3) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("33");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("33");
                    pcount_arrList.add("1");
                }
                //34
                if (pship_runs >= maxpcs_pship3 && pship_runs<maxpcs_pship4) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("34");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("34");
                    pcount_arrList.add("1");
                }
                //35
                if (pship_runs >= maxpcs_pship4 && pship_runs<maxpcs_pship5) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("35");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("35");
                    pcount_arrList.add("1");
                }
                //36
                if (pship_runs >= maxpcs_pship5 && pship_runs<maxpcs_pship6) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("36");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("36");
                    pcount_arrList.add("1");
                }
                //37
                if (pship_runs >= maxpcs_pship6 && pship_runs<maxpcs_pship7) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("37");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("37");
                    pcount_arrList.add("1");
                }
                //38
                if (pship_runs >= maxpcs_pship7 && pship_runs<maxpcs_pship8) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("38");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("38");
                    pcount_arrList.add("1");
                }

                //39
                if (pship_runs >= maxpcs_pship8 && pship_runs<maxpcs_pship9) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("39");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("39");
                    pcount_arrList.add("1");
                }

                //40
                if (pship_runs >= maxpcs_pship9 && pship_runs<maxpcs_pship10) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("40");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("40");
                    pcount_arrList.add("1");
                }

                //41
                if (pship_runs >= maxpcs_pship10 && pship_runs<maxpcs_pship11) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("41");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("41");
                    pcount_arrList.add("1");
                }

                //42
                if (pship_runs >= maxpcs_pship11 ) {
                    plyid_arrList.add(FI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("42");
                    pcount_arrList.add("1");

                    plyid_arrList.add(FI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("42");
                    pcount_arrList.add("1");
                }
            }
        }

        //for SI
        for(int i=0;i<SI_PshipPartners1_arrList.size();i++){
            if(!SI_PshipPartners1_arrList.get(i).equals("")) {
                int pship_runs = Integer.parseInt(SI_PartnershipRuns_arrList.get(i));
                //31
                if (pship_runs >= minpcs_pship && pship_runs<maxpcs_pship1) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("31");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("31");
                    pcount_arrList.add("1");
                }
                //32
                if (pship_runs >= maxpcs_pship1 && pship_runs<maxpcs_pship2) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("32");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("32");
                    pcount_arrList.add("1");
                }
                //33
                if (pship_runs >= maxpcs_pship2 && pship_runs<maxpcs_pship3) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("33");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("33");
                    pcount_arrList.add("1");
                }
                //34
                if (pship_runs >= maxpcs_pship3 && pship_runs<maxpcs_pship4) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("34");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("34");
                    pcount_arrList.add("1");
                }
                //35
                if (pship_runs >= maxpcs_pship4 && pship_runs<maxpcs_pship5) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("35");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("35");
                    pcount_arrList.add("1");
                }
                //36
                if (pship_runs >= maxpcs_pship5 && pship_runs<maxpcs_pship6) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("36");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("36");
                    pcount_arrList.add("1");
                }
                //37
                if (pship_runs >= maxpcs_pship6 && pship_runs<maxpcs_pship7) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("37");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("37");
                    pcount_arrList.add("1");
                }
                //38
                if (pship_runs >= maxpcs_pship7 && pship_runs<maxpcs_pship8) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("38");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("38");
                    pcount_arrList.add("1");
                }

                //39
                if (pship_runs >= maxpcs_pship8 && pship_runs<maxpcs_pship9) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("39");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("39");
                    pcount_arrList.add("1");
                }

                //40
                if (pship_runs >= maxpcs_pship9 && pship_runs<maxpcs_pship10) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("40");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("40");
                    pcount_arrList.add("1");
                }

                //41
                if (pship_runs >= maxpcs_pship10 && pship_runs<maxpcs_pship11) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("41");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("41");
                    pcount_arrList.add("1");
                }

                //42
                if (pship_runs >= maxpcs_pship11 ) {
                    plyid_arrList.add(SI_PshipPartners1_arrList.get(i));
                    pointid_arrList.add("42");
                    pcount_arrList.add("1");

                    plyid_arrList.add(SI_PshipPartners2_arrList.get(i));
                    pointid_arrList.add("42");
                    pcount_arrList.add("1");
                }
            }
        }


        //bowling

        for(int i=0;i<FI_BowlingPID_arrList.size();i++){
            if(!FI_BowlingPID_arrList.get(i).equals("")) {
                int wickets = Integer.parseInt(FI_BowlerWickets_arrList.get(i));
                //43 per wicket taken
                if (wickets > 0) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("43");
                    pcount_arrList.add(wickets + "");
                }
                //44 2 wckt
                if (wickets == 2) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("44");
                    pcount_arrList.add("1");
                }
                //45 3 wckt
                if (wickets == 3) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("45");
                    pcount_arrList.add("1");
                }
                //46 4 wckt
                if (wickets == 4) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("46");
                    pcount_arrList.add("1");
                }
                //47 5 wckt
                if (wickets == 5) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("47");
                    pcount_arrList.add("1");
                }
                //48 6 wckt
                if (wickets == 6) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("48");
                    pcount_arrList.add("1");
                }
                //49 7 wckt
                if (wickets == 7) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("49");
                    pcount_arrList.add("1");
                }
                //50 8 wckt
                if (wickets == 8) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("50");
                    pcount_arrList.add("1");
                }
                //51 9 wckt
                if (wickets == 9) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("51");
                    pcount_arrList.add("1");
                }
                //52 10 wckt
                if (wickets == 10) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("52");
                    pcount_arrList.add("1");
                }

                //53 dot balls
                if (Integer.parseInt(FI_BowlerDot_arrList.get(i)) > 0) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("53");
                    pcount_arrList.add(FI_BowlerDot_arrList.get(i) + "");
                }
                //54 maiden overs
                if (Integer.parseInt(FI_BowlerMaiden_arrList.get(i)) > 0) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("54");
                    pcount_arrList.add(FI_BowlerMaiden_arrList.get(i) + "");
                }

                //55 economy <=2 r/o
                int overs = (int) Double.parseDouble(FI_BowlerOvers_arrList.get(i));
                // Economy is parsed for every non-empty row, even when the overs are below the
                // threshold, so it must always be numeric.
                Double economy = Double.parseDouble(FI_BowlerEconomy_arrList.get(i));

                // The economy bands cover everything from 0 upward, and a bowler gets at most one.
                // The first band includes both 0 and 2, and each later band is open at the bottom
                // and closed at the top. So 2.0 gets 55, 2.01 gets 56 and 14.0 gets 65. A negative
                // economy gets no band.
                if (overs >= firstPof_ecnmy && (economy >= 0 && economy <= 2)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("55");
                    pcount_arrList.add("1");
                }

                //56 economy >2 r/o and <=3 r/o
                if (overs >= firstPof_ecnmy && (economy > 2 && economy <= 3)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("56");
                    pcount_arrList.add("1");
                }

                //57 economy >3 r/o and <=4 r/o
                if (overs >= firstPof_ecnmy && (economy > 3 && economy <= 4)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("57");
                    pcount_arrList.add("1");
                }

                //58 economy >4 r/o and <= 5r/o
                if (overs >= firstPof_ecnmy && (economy > 4 && economy <= 5)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("58");
                    pcount_arrList.add("1");
                }

                //59 economy >5 r/o and <=6 r/o
                if (overs >= firstPof_ecnmy && (economy > 5 && economy <= 6)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("59");
                    pcount_arrList.add("1");
                }

                //60 economy >6 r/o and <=7 r/o
                if (overs >= firstPof_ecnmy && (economy > 6 && economy <= 7)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("60");
                    pcount_arrList.add("1");
                }

                //61 economy >7 r/o and <=8 r/o
                if (overs >= firstPof_ecnmy && (economy > 7 && economy <= 8)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("61");
                    pcount_arrList.add("1");
                }

                //62 economy >8 r/o and <= 9 r/o
                if (overs >= firstPof_ecnmy && (economy > 8 && economy <= 9)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("62");
                    pcount_arrList.add("1");
                }

                //63 economy >9 r/o and <= 10 r/o
                if (overs >= firstPof_ecnmy && (economy > 9 && economy <= 10)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("63");
                    pcount_arrList.add("1");
                }

                //64 economy >10 r/o and <= 12 r/o
                if (overs >= firstPof_ecnmy && (economy > 10 && economy <= 12)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("64");
                    pcount_arrList.add("1");
                }

                //65 economy >12 r/o and <= 14 r/o
                if (overs >= firstPof_ecnmy && (economy > 12 && economy <= 14)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("65");
                    pcount_arrList.add("1");
                }

                //66 economy >14 r/o
                if (overs >= firstPof_ecnmy && (economy > 14)) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("66");
                    pcount_arrList.add("1");
                }


                //67 4s conceded
                if (Integer.parseInt(FI_Bowler4s_arrList.get(i)) > 0) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("67");
                    pcount_arrList.add(FI_Bowler4s_arrList.get(i) + "");
                }

                //68 6s conceded
                if (Integer.parseInt(FI_Bowler6s_arrList.get(i)) > 0) {
                    plyid_arrList.add(FI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("68");
                    pcount_arrList.add(FI_Bowler6s_arrList.get(i) + "");
                }
            }
        }

        //for SI
        for(int i=0;i<SI_BowlingPID_arrList.size();i++){
            if(!SI_BowlingPID_arrList.get(i).equals("")) {
                int wickets = Integer.parseInt(SI_BowlerWickets_arrList.get(i));
                //43 per wicket taken
                if (wickets > 0) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("43");
                    pcount_arrList.add(wickets + "");
                }
                //44 2 wckt
                if (wickets == 2) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("44");
                    pcount_arrList.add("1");
                }
                //45 3 wckt
                if (wickets == 3) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("45");
                    pcount_arrList.add("1");
                }
                //46 4 wckt
                if (wickets == 4) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("46");
                    pcount_arrList.add("1");
                }
                //47 5 wckt
                if (wickets == 5) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("47");
                    pcount_arrList.add("1");
                }
                //48 6 wckt
                if (wickets == 6) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("48");
                    pcount_arrList.add("1");
                }
                //49 7 wckt
                if (wickets == 7) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("49");
                    pcount_arrList.add("1");
                }
                //50 8 wckt
                if (wickets == 8) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("50");
                    pcount_arrList.add("1");
                }
                //51 9 wckt
                if (wickets == 9) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("51");
                    pcount_arrList.add("1");
                }
                //52 10 wckt
                if (wickets == 10) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("52");
                    pcount_arrList.add("1");
                }

                //53 dot balls
                if (Integer.parseInt(SI_BowlerDot_arrList.get(i)) > 0) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("53");
                    pcount_arrList.add(SI_BowlerDot_arrList.get(i) + "");
                }
                //54 maiden overs
                if (Integer.parseInt(SI_BowlerMaiden_arrList.get(i)) > 0) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("54");
                    pcount_arrList.add(SI_BowlerMaiden_arrList.get(i) + "");
                }

                //55 economy <=2 r/o
                int overs = (int) Double.parseDouble(SI_BowlerOvers_arrList.get(i));
                Double economy = Double.parseDouble(SI_BowlerEconomy_arrList.get(i));

                if (overs >= firstPof_ecnmy && (economy >= 0 && economy <= 2)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("55");
                    pcount_arrList.add("1");
                }

                //56 economy >2 r/o and <=3 r/o
                if (overs >= firstPof_ecnmy && (economy > 2 && economy <= 3)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("56");
                    pcount_arrList.add("1");
                }

                //57 economy >3 r/o and <=4 r/o
                if (overs >= firstPof_ecnmy && (economy > 3 && economy <= 4)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("57");
                    pcount_arrList.add("1");
                }

                //58 economy >4 r/o and <= 5r/o
                if (overs >= firstPof_ecnmy && (economy > 4 && economy <= 5)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("58");
                    pcount_arrList.add("1");
                }

                //59 economy >5 r/o and <=6 r/o
                if (overs >= firstPof_ecnmy && (economy > 5 && economy <= 6)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("59");
                    pcount_arrList.add("1");
                }

                //60 economy >6 r/o and <=7 r/o
                if (overs >= firstPof_ecnmy && (economy > 6 && economy <= 7)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("60");
                    pcount_arrList.add("1");
                }

                //61 economy >7 r/o and <=8 r/o
                if (overs >= firstPof_ecnmy && (economy > 7 && economy <= 8)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("61");
                    pcount_arrList.add("1");
                }

                //62 economy >8 r/o and <= 9 r/o
                if (overs >= firstPof_ecnmy && (economy > 8 && economy <= 9)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("62");
                    pcount_arrList.add("1");
                }

                //63 economy >9 r/o and <= 10 r/o
                if (overs >= firstPof_ecnmy && (economy > 9 && economy <= 10)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("63");
                    pcount_arrList.add("1");
                }

                //64 economy >10 r/o and <= 12 r/o
                if (overs >= firstPof_ecnmy && (economy > 10 && economy <= 12)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("64");
                    pcount_arrList.add("1");
                }

                //65 economy >12 r/o and <= 14 r/o
                if (overs >= firstPof_ecnmy && (economy > 12 && economy <= 14)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("65");
                    pcount_arrList.add("1");
                }

                //66 economy >14 r/o
                if (overs >= firstPof_ecnmy && (economy > 14)) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("66");
                    pcount_arrList.add("1");
                }


                //67 4s conceded
                if (Integer.parseInt(SI_Bowler4s_arrList.get(i)) > 0) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("67");
                    pcount_arrList.add(SI_Bowler4s_arrList.get(i) + "");
                }

                //68 6s conceded
                if (Integer.parseInt(SI_Bowler6s_arrList.get(i)) > 0) {
                    plyid_arrList.add(SI_BowlingPID_arrList.get(i));
                    pointid_arrList.add("68");
                    pcount_arrList.add(SI_Bowler6s_arrList.get(i) + "");
                }
            }
        }

        //fielding
        //69 for catch
        ArrayList<String> catch_arrList = new ArrayList<String>();
        ArrayList<String> catch_arrList_count = new ArrayList<String>();
        //70 for stumping
        ArrayList<String> stump_arrList = new ArrayList<String>();
        ArrayList<String> stump_arrList_count = new ArrayList<String>();
        //71 for run out - first fielder
        ArrayList<String> runout_arrList = new ArrayList<String>();
        ArrayList<String> runout_arrList_count = new ArrayList<String>();
        //72 for run out - second fielder
        ArrayList<String> runout2_arrList = new ArrayList<String>();
        ArrayList<String> runout2_arrList_count = new ArrayList<String>();


        //for FI
        for(int i=0;i<FI_BatsmenOutDetails_arrList.size();i++){
            String outdet=FI_BatsmenOutDetails_arrList.get(i);

            //for catches
            if(outdet.equals("c")){
                String fielder = FI_BatsmenOut_byFielder_arrList.get(i);
                // A fielder of "" or "-" means none was recorded, so no catch is credited.
                if(!fielder.equals("") && !fielder.equals("-")) {
                    int index = catch_arrList.indexOf(fielder);
                    if (index == -1) {
                        catch_arrList.add(fielder);
                        catch_arrList_count.add("1");
                    } else {
                        int count = Integer.parseInt(catch_arrList_count.get(index));
                        catch_arrList_count.set(index,(count+1)+"");
                    }
                }
            }
            // A caught-and-bowled is credited as a catch to the player in the bowler column. It is
            // added to the same tally as ordinary catches.
            if(outdet.equals("c & b")){
                String fielder = FI_BatsmenOut_byBowler_arrList.get(i);
                if(!fielder.equals("") && !fielder.equals("-")) {
                    int index = catch_arrList.indexOf(fielder);
                    if (index == -1) {
                        catch_arrList.add(fielder);
                        catch_arrList_count.add("1");
                    } else {
                        int count = Integer.parseInt(catch_arrList_count.get(index));
                        catch_arrList_count.set(index,(count+1)+"");
                    }
                }
            }

            //for stumpings
            if(outdet.equals("st")){
                String fielder = FI_BatsmenOut_byFielder_arrList.get(i);
                if(!fielder.equals("") && !fielder.equals("-")) {
                    int index = stump_arrList.indexOf(fielder);
                    if (index == -1) {
                        stump_arrList.add(fielder);
                        stump_arrList_count.add("1");
                    } else {
                        int count = Integer.parseInt(stump_arrList_count.get(index));
                        stump_arrList_count.set(index,(count+1)+"");
                    }
                }
            }

            //for run out
            if(outdet.equals("run out")){
                String fielder1 = FI_BatsmenOut_byFielder_arrList.get(i);
                if(!fielder1.equals("") && !fielder1.equals("-")) {
                    int index1 = runout_arrList.indexOf(fielder1);
                    if (index1 == -1) {
                        runout_arrList.add(fielder1);
                        runout_arrList_count.add("1");
                    } else {
                        int count1 = Integer.parseInt(runout_arrList_count.get(index1));
                        runout_arrList_count.set(index1,(count1+1)+"");
                    }
                }

                String fielder2 = FI_BatsmenOut_byFielder2_arrList.get(i);
                if(!fielder2.equals("") && !fielder2.equals("-")) {
                    int index2 = runout2_arrList.indexOf(fielder2);
                    if (index2 == -1) {
                        runout2_arrList.add(fielder2);
                        runout2_arrList_count.add("1");
                    } else {
                        int count2 = Integer.parseInt(runout2_arrList_count.get(index2));
                        runout2_arrList_count.set(index2,(count2+1)+"");
                    }
                }
            }
        }

        // Each fielder gets a single entry whose count is that fielder's tally for this innings.
        for(int j=0;j<catch_arrList.size();j++){
            plyid_arrList.add(catch_arrList.get(j));
            pointid_arrList.add("69");
            pcount_arrList.add(catch_arrList_count.get(j)+"");
        }
        for(int j=0;j<stump_arrList.size();j++){
            plyid_arrList.add(stump_arrList.get(j));
            pointid_arrList.add("70");
            pcount_arrList.add(stump_arrList_count.get(j)+"");
        }
        for(int j=0;j<runout_arrList.size();j++){
            plyid_arrList.add(runout_arrList.get(j));
            pointid_arrList.add("71");
            pcount_arrList.add(runout_arrList_count.get(j)+"");
        }
        for(int j=0;j<runout2_arrList.size();j++){
            plyid_arrList.add(runout2_arrList.get(j));
            pointid_arrList.add("72");
            pcount_arrList.add(runout2_arrList_count.get(j)+"");
        }
        // The tallies are cleared so the SI counts start at zero. Without this, the FI fielders
        // would be written a second time. A fielder who takes catches in both innings gets two
        // separate 69 entries, which are merged only in the award tally.
        catch_arrList.clear();catch_arrList_count.clear();stump_arrList.clear();stump_arrList_count.clear();
        runout_arrList.clear();runout_arrList_count.clear();runout2_arrList.clear();runout2_arrList_count.clear();

        //for SI
        for(int i=0;i<SI_BatsmenOutDetails_arrList.size();i++){
            String outdet=SI_BatsmenOutDetails_arrList.get(i);

            //for catches
            if(outdet.equals("c")){
                String fielder = SI_BatsmenOut_byFielder_arrList.get(i);
                if(!fielder.equals("") && !fielder.equals("-")) {
                    int index = catch_arrList.indexOf(fielder);
                    if (index == -1) {
                        catch_arrList.add(fielder);
                        catch_arrList_count.add("1");
                    } else {
                        int count = Integer.parseInt(catch_arrList_count.get(index));
                        catch_arrList_count.set(index,(count+1)+"");
                    }
                }
            }
            if(outdet.equals("c & b")){
                String fielder = SI_BatsmenOut_byBowler_arrList.get(i);
                if(!fielder.equals("") && !fielder.equals("-")) {
                    int index = catch_arrList.indexOf(fielder);
                    if (index == -1) {
                        catch_arrList.add(fielder);
                        catch_arrList_count.add("1");
                    } else {
                        int count = Integer.parseInt(catch_arrList_count.get(index));
                        catch_arrList_count.set(index,(count+1)+"");
                    }
                }
            }

            //for stumpings
            if(outdet.equals("st")){
                String fielder = SI_BatsmenOut_byFielder_arrList.get(i);
                if(!fielder.equals("") && !fielder.equals("-")) {
                    int index = stump_arrList.indexOf(fielder);
                    if (index == -1) {
                        stump_arrList.add(fielder);
                        stump_arrList_count.add("1");
                    } else {
                        int count = Integer.parseInt(stump_arrList_count.get(index));
                        stump_arrList_count.set(index,(count+1)+"");
                    }
                }
            }

            //for run out
            if(outdet.equals("run out")){
                String fielder1 = SI_BatsmenOut_byFielder_arrList.get(i);
                if(!fielder1.equals("") && !fielder1.equals("-")) {
                    int index1 = runout_arrList.indexOf(fielder1);
                    if (index1 == -1) {
                        runout_arrList.add(fielder1);
                        runout_arrList_count.add("1");
                    } else {
                        int count1 = Integer.parseInt(runout_arrList_count.get(index1));
                        runout_arrList_count.set(index1,(count1+1)+"");
                    }
                }

                String fielder2 = SI_BatsmenOut_byFielder2_arrList.get(i);
                if(!fielder2.equals("") && !fielder2.equals("-") && !fielder2.equals("-")) {
                    int index2 = runout2_arrList.indexOf(fielder2);
                    if (index2 == -1) {
                        runout2_arrList.add(fielder2);
                        runout2_arrList_count.add("1");
                    } else {
                        int count2 = Integer.parseInt(runout2_arrList_count.get(index2));
                        runout2_arrList_count.set(index2,(count2+1)+"");
                    }
                }
            }
        }

        for(int j=0;j<catch_arrList.size();j++){
            plyid_arrList.add(catch_arrList.get(j));
            pointid_arrList.add("69");
            pcount_arrList.add(catch_arrList_count.get(j)+"");
        }
        for(int j=0;j<stump_arrList.size();j++){
            plyid_arrList.add(stump_arrList.get(j));
            pointid_arrList.add("70");
            pcount_arrList.add(stump_arrList_count.get(j)+"");
        }
        for(int j=0;j<runout_arrList.size();j++){
            plyid_arrList.add(runout_arrList.get(j));
            pointid_arrList.add("71");
            pcount_arrList.add(runout_arrList_count.get(j)+"");
        }
        for(int j=0;j<runout2_arrList.size();j++){
            plyid_arrList.add(runout2_arrList.get(j));
            pointid_arrList.add("72");
            pcount_arrList.add(runout2_arrList_count.get(j)+"");
        }

        //73 squad
        for(int i=0;i<FI_squad.size();i++) {
            if (!FI_squad.get(i).equals("")) {
                plyid_arrList.add(FI_squad.get(i));
                pointid_arrList.add("73");
                pcount_arrList.add("1");
            }
        }
        for(int i=0;i<SI_squad.size();i++) {
            if (!SI_squad.get(i).equals("")) {
                // An SI squad member who is already in FI_squad is skipped, so a player listed in
                // both squads gets point 73 only once.
                int here = FI_squad.indexOf(SI_squad.get(i));
                if(here == -1) {
                    plyid_arrList.add(SI_squad.get(i));
                    pointid_arrList.add("73");
                    pcount_arrList.add("1");
                }
            }
        }

        //Pof
        if(POM.equals("-")) {
            ArrayList<String> final_plyid_arrList = new ArrayList<String>();
            ArrayList<String> final_pcount_arrList = new ArrayList<String>();

            // Entries are merged by player id. A player's total is the sum, over all his entries,
            // of getPoints(point id, TotalOvers) times the count. A player with entries (1, 64)
            // and (16, 1) gets 64 times the value of point 1 plus the value of point 16. Because
            // TotalOvers is passed in, the same scorecard can total differently in different match
            // lengths.
            for (int i = 0; i < plyid_arrList.size(); i++) {
                int index = final_plyid_arrList.indexOf(plyid_arrList.get(i));
                if (index == -1) {
                    //add it
                    final_plyid_arrList.add(plyid_arrList.get(i));
                    String pts = TournamentActivity.getPoints(pointid_arrList.get(i),TotalOvers) +"";
                    int newpts = Integer.parseInt(pts) * Integer.parseInt(pcount_arrList.get(i));
                    final_pcount_arrList.add(newpts + "");
                } else {
                    int count = Integer.parseInt(final_pcount_arrList.get(index));
                    String pts = TournamentActivity.getPoints(pointid_arrList.get(i),TotalOvers)+"";
                    int newpts = Integer.parseInt(pts) * Integer.parseInt(pcount_arrList.get(i));
                    newpts = count + newpts;
                    final_pcount_arrList.set(index, newpts + "");
                }
            }

            // The same points list is passed as the first two arguments. The rows are read with
            // row[0] as the total points and row[2] as the player id, and the first three rows are
            // taken as first, second and third place.
            String[][] sorted = arraySort_DescAsc(final_pcount_arrList,final_pcount_arrList,final_plyid_arrList);
            //top three players by points
            int counter = 0,pl1degree=0,pl2degree=0,pl3degree=0;
            String pl1id="",pl2id="",pl3id="";
            for (String[] row : sorted) {
                if (counter == 0) {
                    pl1degree = Integer.parseInt(row[0]);
                    pl1id = row[2];
                    counter++;
                } else if (counter == 1) {
                    pl2degree = Integer.parseInt(row[0]);
                    pl2id = row[2];
                    counter++;
                } else if (counter == 2) {
                    pl3degree = Integer.parseInt(row[0]);
                    pl3id = row[2];
                    counter++;
                    // Only the first three rows are needed, so the loop stops here.
                    break;
                }
            }


            // WinnerId "-" means no winner, so squads play no part here. The top player takes the
            // award alone unless the second is within 3 points, counting 3 itself. For example,
            // 120 and 117 share as "id1`id2", while 120 and 116 do not. The winner branches below
            // share only when the gap is under 3, so a gap of exactly 3 is shared only in this
            // branch.
            if (WinnerId.equals("-")) {
                if((pl1degree-pl2degree)<=3) {
                    savePOM_database(pl1id + "`" + pl2id);
                } else {
                    savePOM_database(pl1id + "");
                }
            } else {
                //winner known: prefer a player of the winning squad within NoMorePof points of the top
                ArrayList<String> totalsquad = new ArrayList<String>();
                // When the winner id equals BatFirstId the winning squad is FI_squad. Any other
                // winner id selects SI_squad.
                if (WinnerId.equals(BatFirstId)) {
                    totalsquad.addAll(FI_squad);
                } else {
                    totalsquad.addAll(SI_squad);
                }

                // Both top players are in the winning squad, so they share only when the gap is
                // below 3. For example, 120 and 118 share, and 120 and 117 do not.
                if (totalsquad.indexOf(pl1id) > -1 && totalsquad.indexOf(pl2id) > -1) {
                    if((pl1degree-pl2degree)<3) {
                        savePOM_database(pl1id + "`" + pl2id);
                    } else {
                        savePOM_database(pl1id + "");
                    }
                } else if (totalsquad.indexOf(pl1id) == -1 && totalsquad.indexOf(pl2id) == -1) {
                    if (totalsquad.indexOf(pl3id) > -1) {
                        if ((pl1degree - pl3degree) <= NoMorePof) {
                            savePOM_database(pl3id + "");
                        } else {
                            if ((pl1degree - pl2degree) < 3) {
                                savePOM_database(pl1id + "`" + pl2id);
                            } else {
                                savePOM_database(pl1id + "");
                            }
                        }
                    } else {
                        if ((pl1degree - pl2degree) < 3) {
                            savePOM_database(pl1id + "`" + pl2id);
                        } else {
                            savePOM_database(pl1id + "");
                        }
                    }
                } else if (totalsquad.indexOf(pl1id) > -1) {
                    if (totalsquad.indexOf(pl3id) > -1) {
                        if ((pl1degree - pl3degree) < 3) {
                            savePOM_database(pl1id + "`" + pl3id);
                        } else {
                            savePOM_database(pl1id + "");
                        }
                    } else {
                        savePOM_database(pl1id + "");
                    }
                } else {
                    if ((pl1degree - pl2degree) <= NoMorePof) {
                        if (totalsquad.indexOf(pl3id) > -1) {
                            if ((pl2degree - pl3degree) < 3) {
                                savePOM_database(pl2id + "`" + pl3id);
                            } else {
                                savePOM_database(pl2id + "");
                            }
                        } else {
                            savePOM_database(pl2id + "");
                        }
                    } else {
                        savePOM_database(pl1id + "");
                    }
                }
            }
        }
        // POM holds one player id, or two ids joined by a backtick, the same form that is passed
        // to savePOM_database above. Each named player gets point 74 with a count of one. Any
        // parts after the second are ignored.
        if(!POM.equals("-")) {
            String[] poms = POM.split("`");
            if(poms.length>1) {
                plyid_arrList.add(poms[0] + "");
                pointid_arrList.add("74");
                pcount_arrList.add("1");

                plyid_arrList.add(poms[1] + "");
                pointid_arrList.add("74");
                pcount_arrList.add("1");
            } else {
                plyid_arrList.add(poms[0] + "");
                pointid_arrList.add("74");
                pcount_arrList.add("1");
            }
        }


        displayPOM();
        // The dialog is dismissed only after displayPOM, so it stays up through the whole
        // calculation and display.
        progressDialog.dismiss();
    }

}
