package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;
import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalnovel.streetcricketscorer.Adapters.ViewPagerAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import java.util.ArrayList;

/**
 * All match state lives in static fields, so every fragment shares it and it outlives any single
 * instance of this activity within the process.
 */
public class EditTourMatchInningActivity extends AppCompatActivity {

    public static TabLayout tabLayout;
    public static ViewPager vpager;
    public static ViewPagerAdapter vpadapter;
    public static ProgressDialog progressDialog;
    public static String callFrom;

    public static ArrayList<String>
            BattingPID_arrList, BatsmenRuns_arrList, BatsmenBallsF_arrList, BatsmenSR_arrList, Batsmen4s_arrList, Batsmen6s_arrList,
            BatsmenOutDetails_arrList, BatsmenOut_byFielder_arrList, BatsmenOut_byFielder2_arrList, BatsmenOut_byBowler_arrList,
            BatsmenCareerMatches_arrList, BatsmenCareerRuns_arrList, BatsmenCareerHS_arrList;

    public static ArrayList<String>
            WicketNo_arrList, FallAtScore_arrList, FallAtOver_arrList,
            PshipPartners1_arrList, PshipPartners2_arrList, PartnershipRuns_arrList, PartnershipBalls_arrList, PartnershipOutDetails_arrList,
            PshipPartners1_runs_arrList, PshipPartners2_runs_arrList, PshipPartners1_balls_arrList, PshipPartners2_balls_arrList,
            BatsmenPshipRuns_arrList, BatsmenPshipBalls_arrList;

    public static ArrayList<String>
            BowlingPID_arrList, BowlerOvers_arrList, BowlerMaiden_arrList, BowlerRuns_arrList, BowlerWickets_arrList, BowlerEconomy_arrList,
            BowlerDot_arrList,Bowler4s_arrList, Bowler6s_arrList;

    public static ArrayList<String> latestBBI_arrList;

    public static ArrayList<String>
            BowlerCareerMatches_arrList, BowlerCareerWickets_arrList, BowlerCareerBBI_arrList,
            BowlerExtrasWide_arrList, BowlerExtrasNoBall_arrList, BowlerHattrickState_arrList, BowlerHattrickWicketIds_arrList,
            CurrentOverArray_arrList, FastestArray_arrList, Hattrick_arrList;

    /**
     * Super-over counters for both innings; initialise_current_arrayList sets all six back to
     * zero.
     */
    public static int superOverWickets = 0, superOverScore = 0, superOverBalls = 0;
    public static int FI_superOverWickets = 0, FI_superOverScore = 0, FI_superOverBalls = 0;

    /**
     * vpager, tabLayout, progressDialog and callFrom must all be set before this runs; a null
     * callFrom fails at the equals call.
     */
    public void setFragments() {
        vpadapter = new ViewPagerAdapter(getSupportFragmentManager());
        vpadapter.addFragments(new Tour_EditMatchSettingsFragment(), "");
        vpadapter.addFragments(new Tour_EditMatchCenterFragment(), "");
        vpadapter.addFragments(new Tour_EditScorecardFragment(), "Scorecard");
        vpadapter.addFragments(new Tour_EditCommentryFragment(), "Commentary");
        vpadapter.addFragments(new Tour_EditOversFragment(), "Overs");
        vpager.setAdapter(vpadapter);
        tabLayout.setupWithViewPager(vpager);
        // Tabs exist only after setupWithViewPager. The first two get icons because their titles
        // are empty, and the indexes follow the order the fragments were added.
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_baseline_settings_20px);
        tabLayout.getTabAt(1).setIcon(R.drawable.edit);

        // Opened from the squad screen: show the settings tab, otherwise the match center
        if (callFrom.equals("SquadActivity")) {
            vpager.setCurrentItem(0);
        } else {
            vpager.setCurrentItem(1);
        }
        // progressDialog must not be null here.
        progressDialog.dismiss();
    }

    /**
     * Puts every piece of live scoring state, including the tie and super-over fields, back to the
     * same defaults as their declarations.
     */
    public static void initialise_current_arrayList() {

        Striker = "-";
        Non_Striker = "-";
        LastOverBowler = "-";
        CurrentBowler = "-";
        CanceledBowler = "-";

        BowlerState = "not added";
        StrikerState = "not added";
        NonStrikerState = "not added";
        InngState = "running";
        LastOutBatsmen = "-";
        chgBatsmenState = "-";
        Winner = "-";
        WinMargin = "-";
        BatsmenPos1 = "-";
        BatsmenPos2 = "-";
        curScore = 0;
        curWickets = 0;
        curOversCompleted = 0;
        curOverRuns = 0;
        curOverBalls = 0;
        curPship_runs = 0;
        curPship_balls = 0;
        bowlerGivenRuns = 0;
        thisOverRuns = 0;
        Bye_total = 0;
        LegBye_total = 0;
        Wide_total = 0;
        NoBall_total = 0;
        thisOverWkts = 0;
        Penalty_total = 0;

        // Each list is replaced by a new instance rather than cleared, so any reference taken to
        // an old list keeps the previous entries.
        BattingPID_arrList = new ArrayList<>();
        BatsmenRuns_arrList = new ArrayList<>();
        BatsmenBallsF_arrList = new ArrayList<>();
        BatsmenSR_arrList = new ArrayList<>();
        Batsmen4s_arrList = new ArrayList<>();
        Batsmen6s_arrList = new ArrayList<>();
        BatsmenOutDetails_arrList = new ArrayList<>();
        BatsmenOut_byFielder_arrList = new ArrayList<>();
        BatsmenOut_byFielder2_arrList = new ArrayList<>();
        BatsmenOut_byBowler_arrList = new ArrayList<>();
        BatsmenCareerMatches_arrList = new ArrayList<>();
        BatsmenCareerRuns_arrList = new ArrayList<>();
        BatsmenCareerHS_arrList = new ArrayList<>();
        WicketNo_arrList = new ArrayList<>();
        FallAtScore_arrList = new ArrayList<>();
        FallAtOver_arrList = new ArrayList<>();
        PshipPartners1_arrList = new ArrayList<>();
        PshipPartners2_arrList = new ArrayList<>();
        PartnershipRuns_arrList = new ArrayList<>();
        PartnershipBalls_arrList = new ArrayList<>();
        PartnershipOutDetails_arrList = new ArrayList<>();
        PshipPartners1_runs_arrList = new ArrayList<>();
        PshipPartners2_runs_arrList = new ArrayList<>();
        PshipPartners1_balls_arrList = new ArrayList<>();
        PshipPartners2_balls_arrList = new ArrayList<>();
        BatsmenPshipRuns_arrList = new ArrayList<>();
        BatsmenPshipBalls_arrList = new ArrayList<>();
        BowlingPID_arrList= new ArrayList<>();
        BowlerOvers_arrList= new ArrayList<>();
        BowlerMaiden_arrList= new ArrayList<>();
        BowlerRuns_arrList= new ArrayList<>();
        BowlerWickets_arrList= new ArrayList<>();
        BowlerEconomy_arrList= new ArrayList<>();
        BowlerDot_arrList= new ArrayList<>();
        Bowler4s_arrList= new ArrayList<>();
        Bowler6s_arrList= new ArrayList<>();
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
        comBalls_arrList = new ArrayList<>();
        comBowler_arrList = new ArrayList<>();
        comStriker_arrList = new ArrayList<>();
        comRuns_circle_arrList = new ArrayList<>();
        comRuns_arrList = new ArrayList<>();
        comBallType_arrList = new ArrayList<>();
        comOutBatsmen_arrList = new ArrayList<>();
        comStatsComm_arrList = new ArrayList<>();

        TieState = "-";
        tieInng = "1st";
        tieInngState = "running";
        tieBatFirstId = "-";
        tieBatSecondId = "-";
        tieStriker = "-";
        tieNon_Striker = "-";
        tieCurrentBowler = "-";
        tieCanceledBowler = "-";
        tieBowlerState = "not added";
        tieStrikerState = "not added";
        tieNonStrikerState = "not added";
        tieWinner = "-";
        superOverWickets = 0;
        superOverScore = 0;
        superOverBalls = 0;

        FI_superOverWickets = 0;
        FI_superOverScore = 0;
        FI_superOverBalls = 0;

        tieBattingPID_arrList = new ArrayList<>();
        tieBattingIng_arrlist = new ArrayList<>();
        tieBatsmenRuns_arrList = new ArrayList<>();
        tieBatsmenBalls_arrList = new ArrayList<>();
        tieBatsmenOutDetails_arrList = new ArrayList<>();
        tieBowlingPID_arrList = new ArrayList<>();
    }

    public static ArrayList<String> comStatsComm_arrList,
    comBalls_arrList, comBowler_arrList, comStriker_arrList, comRuns_circle_arrList, comRuns_arrList, comBallType_arrList,
    comOutBatsmen_arrList;


    /**
     * Resets the FI_ counters and lists the same way, again with new list instances.
     */
    public static void initialise_FI_arrayListVariables() {
        FI_OversCompleted = 0;
        FI_CurrentOverBalls = 0;
        FI_TeamScore = 0;
        FI_Wickets = 0;
        FI_Bye_total = 0;
        FI_LegBye_total = 0;
        FI_Wide_total = 0;
        FI_NoBall_total = 0;
        FI_Penalty_total = 0;
        FI_thisOverRuns = 0;
        FI_BattingPID_arrList = new ArrayList<>();
        FI_BatsmenRuns_arrList = new ArrayList<>();
        FI_BatsmenBallsF_arrList = new ArrayList<>();
        FI_BatsmenSR_arrList = new ArrayList<>();
        FI_Batsmen4s_arrList = new ArrayList<>();
        FI_Batsmen6s_arrList = new ArrayList<>();
        FI_BatsmenOutDetails_arrList = new ArrayList<>();
        FI_BatsmenOut_byFielder_arrList = new ArrayList<>();
        FI_BatsmenOut_byFielder2_arrList = new ArrayList<>();
        FI_BatsmenOut_byBowler_arrList = new ArrayList<>();
        FI_BatsmenCareerMatches_arrList = new ArrayList<>();
        FI_BatsmenCareerRuns_arrList = new ArrayList<>();
        FI_BatsmenCareerHS_arrList = new ArrayList<>();
        FI_WicketNo_arrList = new ArrayList<>();
        FI_FallAtScore_arrList = new ArrayList<>();
        FI_FallAtOver_arrList = new ArrayList<>();
        FI_PshipPartners1_arrList = new ArrayList<>();
        FI_PshipPartners2_arrList = new ArrayList<>();
        FI_PartnershipRuns_arrList = new ArrayList<>();
        FI_PartnershipBalls_arrList = new ArrayList<>();
        FI_PartnershipOutDetails_arrList = new ArrayList<>();
        FI_PshipPartners1_runs_arrList = new ArrayList<>();
        FI_PshipPartners2_runs_arrList = new ArrayList<>();
        FI_PshipPartners1_balls_arrList = new ArrayList<>();
        FI_PshipPartners2_balls_arrList = new ArrayList<>();
        FI_BatsmenPshipRuns_arrList = new ArrayList<>();
        FI_BatsmenPshipBalls_arrList = new ArrayList<>();
        FI_BowlingPID_arrList= new ArrayList<>();
        FI_BowlerOvers_arrList= new ArrayList<>();
        FI_BowlerMaiden_arrList= new ArrayList<>();
        FI_BowlerRuns_arrList= new ArrayList<>();
        FI_BowlerWickets_arrList= new ArrayList<>();
        FI_BowlerDot_arrList= new ArrayList<>();
        FI_Bowler4s_arrList= new ArrayList<>();
        FI_Bowler6s_arrList= new ArrayList<>();
        FI_BowlerCareerBBI_arrList = new ArrayList<>();
        FI_BowlerCareerMatches_arrList = new ArrayList<>();
        FI_BowlerCareerWickets_arrList = new ArrayList<>();
        FI_BowlerCareerEcon_arrList = new ArrayList<>();
        FI_BowlerExtrasWide_arrList = new ArrayList<>();
        FI_BowlerExtrasNoBall_arrList = new ArrayList<>();
        FI_FastestArray_arrList = new ArrayList<>();
        FI_Hattrick_arrList = new ArrayList<>();

        FI_BowlerEconomy_arrList = new ArrayList<>();

        FI_comBalls_arrList = new ArrayList<>();
        FI_comBowler_arrList = new ArrayList<>();
        FI_comStriker_arrList = new ArrayList<>();
        FI_comRuns_circle_arrList = new ArrayList<>();
        FI_comRuns_arrList = new ArrayList<>();
        FI_comBallType_arrList = new ArrayList<>();
        FI_comOutBatsmen_arrList = new ArrayList<>();
        FI_comStats_arrList = new ArrayList<>();
    }


    public static String TieState = "-",tieInng = "1st",tieInngState = "running";

    public static String tieBatFirstId = "-", tieBatSecondId = "-", tieStriker = "-",tieNon_Striker = "-",tieCurrentBowler = "-",tieCanceledBowler = "-",tieBowlerState = "not added",tieStrikerState = "not added",tieNonStrikerState = "not added",tieWinner = "-";
    public static ArrayList<String> tieBattingPID_arrList,
            tieBattingIng_arrlist, tieBatsmenRuns_arrList, tieBatsmenBalls_arrList, tieBatsmenOutDetails_arrList, tieBowlingPID_arrList;




    // Shortens a long name to its first word plus the initial of its last word
    public static String getShortName(String Playername,int wordscount) {

        String Finalplayername = Playername;
        // The limit counts characters, not words, and shorter names come back unchanged. For
        // example, "Rohit Gurunath Sharma" with a limit of 15 becomes "Rohit S".
        if(Playername.length() > wordscount) {

            String nameParts[] = Playername.split(" ");
            // A single-word name stays whole even when it is over the limit.
            if(nameParts.length > 1) {
                Finalplayername = nameParts[0] + " "+nameParts[(nameParts.length-1)].charAt(0);
            }
        }

        return  Finalplayername;
    }

    // Builds the dismissal text shown on the scorecard; "-" means no player recorded
    public static String getOut_description(String outby,String outbyBowler,String outbyFielder,String outbyFielder2) {

        String str = outby;

        // "not out", and any value not matched below, are returned as given.
        if (!outby.equals("not out")) {

            // lbw and hit-wicket with no bowler recorded keep the bare outby text.
            if(outby.equals("lbw") || outby.equals("hit-wicket")) {
                if(!outbyBowler.equals("-")) {
                    str = outby+"  b "+ getShortName(TournamentActivity.getPlayername(outbyBowler),15);

                }

            }
           else if(outby.equals("b")) {
                // For each dismissal type, a bowler of "-" gives the plain word instead of a name.
                if (outbyBowler.equals("-")) {
                    str = "bowled";
                } else {
                    str = "b "+ getShortName(TournamentActivity.getPlayername(outbyBowler),15);

                }
            }

            else if(outby.equals("c & b")) {

                if (outbyBowler.equals("-")) {
                    str = "caught & bowled";
                } else {
                    str = "c & b "+ getShortName(TournamentActivity.getPlayername(outbyBowler),15);

                }
            }

            else if(outby.equals("c")) {

                if (outbyBowler.equals("-")) {
                    str = "caught";
                } else {
                    // Caught is written as "c <fielder>  b  <bowler>", with the double spaces
                    // kept.
                    str = str + " "+ getShortName(TournamentActivity.getPlayername(outbyFielder),15)+"  b  "+ getShortName(TournamentActivity.getPlayername(outbyBowler),15);
                }
            }

            else if(outby.equals("st")) {
                if (outbyBowler.equals("-")) {
                    str = "stumped";
                } else {
                    str = str + " "+ getShortName(TournamentActivity.getPlayername(outbyFielder),15)+"  b  "+ getShortName(TournamentActivity.getPlayername(outbyBowler),15);
                }
            }

            else if(outby.equals("run out")) {
                if(outbyFielder.equals("-") && outbyFielder2.equals("-")) {
                    str = "runout";
                }
                else if(outbyFielder2.equals("-")){
                    str = str + "  ("+ getShortName(TournamentActivity.getPlayername(outbyFielder),15)+")";
                }
                else {
                    str = str + " ("+ getShortName(TournamentActivity.getPlayername(outbyFielder),15)+" / "+ getShortName(TournamentActivity.getPlayername(outbyFielder2),15)+")";
                }
            }
        }

        return str;
    }

    public static String get_curIng_CRR() {

        float CRR = 0;
        String CRR_string = "0.00";
        if ((curOversCompleted > 0) || (curOverBalls > 0)) {
            if(curOverBalls == BallsPerOver) {
                // A full over (curOverBalls equal to BallsPerOver) is left out of the ball count
                // here, so that over must already be counted in curOversCompleted, or the rate
                // comes out too high.
                CRR = (float) curScore * BallsPerOver / ((float) curOversCompleted*BallsPerOver);
            }
            else {
                // Runs per over from balls faced: 45 runs after 7 overs and 3 balls, with 6-ball
                // overs, gives 45 * 6 / 45 = 6.00.
                CRR = (float) curScore * BallsPerOver / ((float) curOversCompleted*BallsPerOver + curOverBalls) ;
            }

            CRR_string = df.format(CRR);
        }

        return CRR_string;
    }

    public static String get_FI_CRR() {

        float CRR = 0;
        String CRR_string = "0.00";
        if ((FI_OversCompleted > 0) || (FI_CurrentOverBalls > 0)) {
            if(FI_CurrentOverBalls == BallsPerOver) {
                // Same rule as the current innings: a full current over is not added again on top
                // of FI_OversCompleted.
                CRR = (float) FI_TeamScore * BallsPerOver / ((float) FI_OversCompleted*BallsPerOver);
            }
            else {
                CRR = (float) FI_TeamScore * BallsPerOver / ((float) FI_OversCompleted*BallsPerOver + FI_CurrentOverBalls) ;
            }
            CRR_string = df.format(CRR);
        }
        return CRR_string;
    }

    public static String get_curIng_RequiredRR() {

        // Default kept when no balls remain: the whole target over the whole innings, e.g. a
        // target of 120 in 20 overs gives 6.00.
        float RRR = ((float) Target * BallsPerOver) / ((float) TotalOvers * BallsPerOver);
        String RRR_string = df.format(RRR);

        int calcRuns = Target - curScore;

        if(curOverBalls == BallsPerOver) {
            // A full current over adds no extra balls here, the same as in the run-rate methods.
            int calcBalls = (TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver) + 0);
            if (calcBalls > 0) {
                RRR = (float) calcRuns * BallsPerOver / (calcBalls);
                RRR_string = df.format(RRR);
            }
        }
        else{
        // Balls left: with 20 six-ball overs and 10.2 bowled, 120 - 62 = 58; needing 70 runs gives
        // 70 * 6 / 58 = 7.24.
        int calcBalls = (TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver) + curOverBalls) ;
              if (calcBalls > 0) {
                 RRR = (float) calcRuns * BallsPerOver / (calcBalls);
                  RRR_string = df.format(RRR);
               }
           }

        // A finished innings always shows 0.00, however many runs it fell short.
        if(InngState.equals("completed")) {
            RRR_string = "0.00";
        }

        return RRR_string;
    }



    public static String Striker = "-",Non_Striker = "-",LastOverBowler = "-",CurrentBowler = "-";
    public static String CanceledBowler = "-";


    /**
     * Swaps the names and their states together, so each state stays with its batsman.
     */
    public void changeStrike() {
        String Temp = Striker;
        Striker = Non_Striker;
        Non_Striker = Temp;

        Temp = StrikerState;
        StrikerState = NonStrikerState;
        NonStrikerState = Temp;
    }

}
