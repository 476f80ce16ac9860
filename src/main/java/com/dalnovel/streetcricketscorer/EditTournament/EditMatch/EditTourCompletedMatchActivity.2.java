package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import androidx.appcompat.app.AppCompatActivity;
import com.dalnovel.streetcricketscorer.Adapters.EditTournamentScorecardAdapter;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class EditTourCompletedMatchActivity extends AppCompatActivity {

    /**
     * Static, so these values outlive any one instance of the screen and are shared by every piece
     * of code that reads them. retriveAllMatchData overwrites them for the match whose id is in
     * MatchId.
     */
    public static String MatchState,
            POM, MatchFormat, MatchId, BatFirstId, BatSecondId, Group, MatchEndDate, MatchStartDate, MatchNumber;

    public static String SI_Captain, SI_Commentry_data, SI_Commentry_stats,FI_Captain, FI_keeper, FI_customTeamname, FI_overs, FI_fastest30s50s100s_data, FI_hattrick_data, FI_Commentry_data, FI_Commentry_stats;
    static public int SI_Bye, SI_LegBye,FI_score, FI_Wickets, FI_Bye, FI_LegBye, FI_Wide, FI_NoBall, FI_Penalty, FI_LatsOverRuns;

    /**
     * The second-innings lists are parallel. Index k in each list describes the same batsman or
     * bowler, so they must be filled and changed together.
     */
    public static ArrayList<String> SI_BattingPID_arrList = new ArrayList<>();
    public static ArrayList<String> SI_BatsmenRuns_arrList = new ArrayList<>();
    public static ArrayList<String> SI_BatsmenBallsF_arrList = new ArrayList<>();
    public static ArrayList<String> SI_BatsmenSR_arrList = new ArrayList<>();
    public static ArrayList<String> SI_Batsmen4s_arrList = new ArrayList<>();
    public static ArrayList<String> SI_Batsmen6s_arrList = new ArrayList<>();
    public static ArrayList<String> SI_BatsmenOutDetails_arrList = new ArrayList<>();
    public static ArrayList<String> SI_BatsmenOut_byFielder_arrList = new ArrayList<>();
    public static ArrayList<String> SI_BatsmenOut_byFielder2_arrList = new ArrayList<>();
    public static ArrayList<String> SI_BatsmenOut_byBowler_arrList = new ArrayList<>();
    public static ArrayList<String> SI_FallAtOver_arrList = new ArrayList<>();

    public static ArrayList<String> SI_BowlingPID_arrList = new ArrayList<>();
    public static ArrayList<String> SI_BowlerOvers_arrList = new ArrayList<>();
    public static ArrayList<String> SI_BowlerMaiden_arrList = new ArrayList<>();
    public static ArrayList<String> SI_BowlerRuns_arrList = new ArrayList<>();
    public static ArrayList<String> SI_BowlerWickets_arrList = new ArrayList<>();
    public static ArrayList<String> SI_BowlerEconomy_arrList = new ArrayList<>();
    public static ArrayList<String> SI_BowlerDot_arrList = new ArrayList<>();
    public static ArrayList<String> SI_Bowler4s_arrList = new ArrayList<>();
    public static ArrayList<String> SI_Bowler6s_arrList = new ArrayList<>();
    public static ArrayList<String> SI_BowlerExtrasWide_arrList = new ArrayList<>();
    public static ArrayList<String> SI_BowlerExtrasNoBall_arrList = new ArrayList<>();

    /**
     * These first-innings batting lists come from one backtick-separated record, one list per
     * field. Index k in each list is the same batsman, in batting order.
     */
    public static ArrayList<String> FI_BattingPID_arrList = new ArrayList<>();
    public static ArrayList<String> FI_BatsmenRuns_arrList = new ArrayList<>();
    public static ArrayList<String> FI_BatsmenBallsF_arrList = new ArrayList<>();
    public static ArrayList<String> FI_BatsmenSR_arrList = new ArrayList<>();
    public static ArrayList<String> FI_Batsmen4s_arrList = new ArrayList<>();
    public static ArrayList<String> FI_Batsmen6s_arrList = new ArrayList<>();
    public static ArrayList<String> FI_BatsmenOutDetails_arrList = new ArrayList<>();
    public static ArrayList<String> FI_BatsmenOut_byFielder_arrList = new ArrayList<>();
    public static ArrayList<String> FI_BatsmenOut_byFielder2_arrList = new ArrayList<>();
    public static ArrayList<String> FI_BatsmenOut_byBowler_arrList = new ArrayList<>();
    public static ArrayList<String> FI_WicketNo_arrList = new ArrayList<>();
    public static ArrayList<String> FI_FallAtScore_arrList = new ArrayList<>();
    public static ArrayList<String> FI_FallAtOver_arrList = new ArrayList<>();

    public static ArrayList<String> FI_BowlingPID_arrList = new ArrayList<>();
    public static ArrayList<String> FI_BowlerOvers_arrList = new ArrayList<>();
    public static ArrayList<String> FI_BowlerMaiden_arrList = new ArrayList<>();
    public static ArrayList<String> FI_BowlerRuns_arrList = new ArrayList<>();
    public static ArrayList<String> FI_BowlerWickets_arrList = new ArrayList<>();
    public static ArrayList<String> FI_BowlerEconomy_arrList = new ArrayList<>();
    public static ArrayList<String> FI_BowlerDot_arrList = new ArrayList<>();
    public static ArrayList<String> FI_Bowler4s_arrList = new ArrayList<>();
    public static ArrayList<String> FI_Bowler6s_arrList = new ArrayList<>();
    public static ArrayList<String> FI_BowlerExtrasWide_arrList = new ArrayList<>();
    public static ArrayList<String> FI_BowlerExtrasNoBall_arrList = new ArrayList<>();

    /**
     * Partnership lists are parallel too. Index k is one partnership, with its two partners, their
     * runs and balls, and how it ended.
     */
    public static ArrayList<String> FI_PshipPartners1_arrList = new ArrayList<>();
    public static ArrayList<String> FI_PshipPartners2_arrList = new ArrayList<>();
    public static ArrayList<String> FI_PartnershipRuns_arrList = new ArrayList<>();
    public static ArrayList<String> FI_PartnershipBalls_arrList = new ArrayList<>();
    public static ArrayList<String> FI_PartnershipOutDetails_arrList = new ArrayList<>();
    public static ArrayList<String> FI_PshipPartners1_runs_arrList = new ArrayList<>();
    public static ArrayList<String> FI_PshipPartners2_runs_arrList = new ArrayList<>();
    public static ArrayList<String> FI_PshipPartners1_balls_arrList = new ArrayList<>();
    public static ArrayList<String> FI_PshipPartners2_balls_arrList = new ArrayList<>();

    /**
     * Filled with Collections.addAll, which appends. Like every list here, it keeps its old
     * entries unless it is cleared before a second load.
     */
    public static ArrayList<String> FI_squad = new ArrayList<>();
    /**
     * Replaced with a new adapter on each load. Anything holding the old instance will no longer
     * see updates.
     */
    static public EditTournamentScorecardAdapter BAdapter;

    // Loads the stored data of the completed match MatchId into the fields and shows its scorecard.
    public void retriveAllMatchData(){
        // All TournamentActivity.completed_arr_* lists are read at the same index i. They must
        // have the same length and order, with entry i in each describing the same match. If
        // MatchId is not found, nothing is assigned and no scorecard is set up.
        for (int i = 0; i< TournamentActivity.completed_arr_MatchId.size(); i = i + 1){
            if (TournamentActivity.completed_arr_MatchId.get(i).equals(MatchId)){
                BatFirstId = TournamentActivity.completed_arr_BatFirstId.get(i);
                BatSecondId = TournamentActivity.completed_arr_BatSecondId.get(i);
                Group = TournamentActivity.completed_arr_Group.get(i);
                MatchEndDate = TournamentActivity.completed_arr_MatchEndDate.get(i);
                MatchStartDate = TournamentActivity.completed_arr_MatchStartDate.get(i);
                MatchNumber = TournamentActivity.completed_arr_mnum.get(i);
                MatchState = TournamentActivity.completed_arr_matchState.get(i);

                // Integer.parseInt throws NumberFormatException on a blank or non-numeric value,
                // and that aborts the whole load.
                TotalOvers = Integer.parseInt(TournamentActivity.completed_arr_TotalOvers.get(i));
                BallsPerOver = Integer.parseInt(TournamentActivity.completed_arr_BallsPerOver.get(i));
                TossWinTeamId =TournamentActivity.completed_arr_TossWinId.get(i);
                WinnerId =TournamentActivity.completed_arr_WinnerId.get(i);
                WinMargin =TournamentActivity.completed_arr_WinMargin.get(i);
                toss_optTo =TournamentActivity.completed_arr_electedTo.get(i);
                scorer =TournamentActivity.completed_arr_scorer.get(i);
                youtubeId =TournamentActivity.completed_arr_youtubeid.get(i);
                youtubeHeader =TournamentActivity.completed_arr_youtubeHeader.get(i);
                curSeason =TournamentActivity.completed_arr_season.get(i);
                POM =TournamentActivity.completed_arr_POM.get(i);
                // Set to this fixed text for every completed match. It is not read from the stored
                // match data.
                MatchFormat = "T10 (1-10 Overs)";
                // Both innings are loaded below, so the match is treated as being in its second
                // innings.
                currentInning = "2nd";

                FI_Captain = TournamentActivity.completed_arr_FI_Captain.get(i);
                FI_keeper = TournamentActivity.completed_arr_FI_Keeper.get(i);
                // The team name is looked up from the team id. It is not stored with the innings.
                FI_customTeamname = TournamentActivity.getTeamname(BatFirstId);
                FI_score = Integer.parseInt(TournamentActivity.completed_arr_FI_score.get(i));
                FI_Wickets = Integer.parseInt(TournamentActivity.completed_arr_FI_wkt.get(i));
                FI_overs = TournamentActivity.completed_arr_FI_Overs.get(i);

                // The extras string holds exactly five comma-separated counts in this order: bye,
                // leg bye, wide, no-ball, penalty. For example, "1,2,3,0,0" gives FI_Bye 1,
                // FI_LegBye 2, FI_Wide 3, FI_NoBall 0, FI_Penalty 0. Fewer than five parts throws
                // ArrayIndexOutOfBoundsException.
                String[] parts = (TournamentActivity.completed_arr_FI_extras.get(i).split(","));
                FI_Bye = Integer.parseInt(parts[0]);
                FI_LegBye = Integer.parseInt(parts[1]);
                FI_Wide = Integer.parseInt(parts[2]);
                FI_NoBall = Integer.parseInt(parts[3]);
                FI_Penalty = Integer.parseInt(parts[4]);

                FI_LatsOverRuns = Integer.parseInt(TournamentActivity.completed_arr_FI_LastOverRuns.get(i));
                // Squad members are separated by backticks. An empty string adds a single empty
                // entry, because split returns [""].
                String[] squad = TournamentActivity.completed_arr_FI_Squad.get(i).split("`");
                Collections.addAll(FI_squad, squad);

                String battingData = TournamentActivity.completed_arr_FI_BattingData.get(i);
                String pshipData = TournamentActivity.completed_arr_FI_pshipData.get(i);
                String bowlingData = TournamentActivity.completed_arr_FI_BowlingData.get(i);
                FI_Commentry_data = TournamentActivity.completed_arr_FI_commntryData.get(i);
                FI_Commentry_stats = TournamentActivity.completed_arr_FI_commntryStats.get(i);
                FI_fastest30s50s100s_data = TournamentActivity.completed_arr_FI_fastest3050100.get(i);
                FI_hattrick_data = TournamentActivity.completed_arr_FI_HattrickData.get(i);

                // The batting record needs 13 backtick-separated fields, read by position into
                // b[0] to b[12]. String.split drops trailing empty strings, so empty final fields
                // leave fewer than 13 elements and a later b[n] throws. An empty field in the
                // middle adds one "" to its list.
                String[] b = battingData.split("`");
                if (b.length>0) {
                    parts = b[0].split(",");
                    Collections.addAll(FI_BattingPID_arrList, parts);

                    // Comma-separated values within a field line up by position with the player
                    // ids in b[0]. For example, "p1,p2" and "12,30" mean p1 scored 12 and p2
                    // scored 30.
                    parts = b[1].split(",");
                    Collections.addAll(FI_BatsmenRuns_arrList, parts);

                    parts = b[2].split(",");
                    Collections.addAll(FI_BatsmenBallsF_arrList, parts);

                    parts = b[3].split(",");
                    Collections.addAll(FI_BatsmenSR_arrList, parts);

                    parts = b[4].split(",");
                    Collections.addAll(FI_Batsmen4s_arrList, parts);

                    parts = b[5].split(",");
                    Collections.addAll(FI_Batsmen6s_arrList, parts);

                    parts = b[6].split(",");
                    Collections.addAll(FI_BatsmenOutDetails_arrList, parts);

                    parts = b[7].split(",");
                    Collections.addAll(FI_BatsmenOut_byFielder_arrList, parts);

                    parts = b[8].split(",");
                    Collections.addAll(FI_BatsmenOut_byFielder2_arrList, parts);

                    parts = b[9].split(",");
                    Collections.addAll(FI_BatsmenOut_byBowler_arrList, parts);

                    parts = b[10].split(",");
                    Collections.addAll(FI_WicketNo_arrList, parts);

                    parts = b[11].split(",");
                    Collections.addAll(FI_FallAtScore_arrList, parts);

                    parts = b[12].split(",");
                    Collections.addAll(FI_FallAtOver_arrList, parts);
                    }
                // The partnership record needs 9 backtick-separated fields, read into b[0] to
                // b[8]. The same rule on trailing empty fields applies.
                b = pshipData.split("`");
                if(b.length>0){
                    parts = b[0].split(",");
                    Collections.addAll(FI_PshipPartners1_arrList, parts);

                    parts = b[1].split(",");
                    Collections.addAll(FI_PshipPartners2_arrList, parts);

                    parts = b[2].split(",");
                    Collections.addAll(FI_PartnershipRuns_arrList, parts);

                    parts = b[3].split(",");
                    Collections.addAll(FI_PartnershipBalls_arrList, parts);

                    parts = b[4].split(",");
                    Collections.addAll(FI_PartnershipOutDetails_arrList, parts);

                    parts = b[5].split(",");
                    Collections.addAll(FI_PshipPartners1_runs_arrList, parts);

                    parts = b[6].split(",");
                    Collections.addAll(FI_PshipPartners2_runs_arrList, parts);

                    parts = b[7].split(",");
                    Collections.addAll(FI_PshipPartners1_balls_arrList, parts);

                    parts = b[8].split(",");
                    Collections.addAll(FI_PshipPartners2_balls_arrList, parts);
                }
                // The bowling record needs 11 backtick-separated fields, read into b[0] to b[10].
                // Values line up with the bowler ids in b[0].
                b=bowlingData.split("`");
                if(b.length>0){
                    parts = b[0].split(",");
                    Collections.addAll(FI_BowlingPID_arrList, parts);

                    parts = b[1].split(",");
                    Collections.addAll(FI_BowlerOvers_arrList, parts);

                    parts = b[2].split(",");
                    Collections.addAll(FI_BowlerMaiden_arrList, parts);

                    parts = b[3].split(",");
                    Collections.addAll(FI_BowlerRuns_arrList, parts);

                    parts = b[4].split(",");
                    Collections.addAll(FI_BowlerWickets_arrList, parts);

                    parts = b[5].split(",");
                    Collections.addAll(FI_BowlerEconomy_arrList, parts);

                    parts = b[6].split(",");
                    Collections.addAll(FI_BowlerDot_arrList, parts);

                    parts = b[7].split(",");
                    Collections.addAll(FI_Bowler4s_arrList, parts);

                    parts = b[8].split(",");
                    Collections.addAll(FI_Bowler6s_arrList, parts);

                    parts = b[9].split(",");
                    Collections.addAll(FI_BowlerExtrasWide_arrList, parts);

                    parts = b[10].split(",");
                    Collections.addAll(FI_BowlerExtrasNoBall_arrList, parts);
                }
                //Second Innings
                SI_Captain = TournamentActivity.completed_arr_SI_Captain.get(i);
                SI_keeper = TournamentActivity.completed_arr_SI_Keeper.get(i);
                // The second innings belongs to BatSecondId. The first innings belongs to
                // BatFirstId.
                SI_customTeamname = TournamentActivity.getTeamname(BatSecondId);
                SI_score = Integer.parseInt(TournamentActivity.completed_arr_SI_score.get(i));
                SI_Wickets = Integer.parseInt(TournamentActivity.completed_arr_SI_wkt.get(i));
                SI_overs = TournamentActivity.completed_arr_SI_Overs.get(i);

                // Same five-part extras layout as the first innings: bye, leg bye, wide, no-ball,
                // penalty.
                parts = (TournamentActivity.completed_arr_SI_extras.get(i).split(","));
                SI_Bye = Integer.parseInt(parts[0]);
                SI_LegBye = Integer.parseInt(parts[1]);
                SI_Wide = Integer.parseInt(parts[2]);
                SI_NoBall = Integer.parseInt(parts[3]);
                SI_Penalty = Integer.parseInt(parts[4]);

                SI_LatsOverRuns = Integer.parseInt(TournamentActivity.completed_arr_SI_LastOverRuns.get(i));
                String[] SIsquad = TournamentActivity.completed_arr_SI_Squad.get(i).split("`");
                Collections.addAll(SI_squad, SIsquad);

                String SIbattingData = TournamentActivity.completed_arr_SI_BattingData.get(i);
                String SIpshipData = TournamentActivity.completed_arr_SI_pshipData.get(i);
                String SIbowlingData = TournamentActivity.completed_arr_SI_BowlingData.get(i);
                SI_Commentry_data = TournamentActivity.completed_arr_SI_commntryData.get(i);
                SI_Commentry_stats = TournamentActivity.completed_arr_SI_commntryStats.get(i);
                SI_fastest30s50s100s_data = TournamentActivity.completed_arr_SI_fastest3050100.get(i);
                SI_hattrick_data = TournamentActivity.completed_arr_SI_HattrickData.get(i);

                // Same 13-field batting layout as the first innings, written into the SI_ lists.
                String[] b2 = SIbattingData.split("`");
                if (b2.length>0) {
                    String[] SIb = b2[0].split(",");
                    Collections.addAll(SI_BattingPID_arrList, SIb);

                    SIb = b2[1].split(",");
                    Collections.addAll(SI_BatsmenRuns_arrList, SIb);

                    SIb = b2[2].split(",");
                    Collections.addAll(SI_BatsmenBallsF_arrList, SIb);

                    SIb = b2[3].split(",");
                    Collections.addAll(SI_BatsmenSR_arrList, SIb);

                    SIb = b2[4].split(",");
                    Collections.addAll(SI_Batsmen4s_arrList, SIb);

                    SIb = b2[5].split(",");
                    Collections.addAll(SI_Batsmen6s_arrList, SIb);

                    SIb = b2[6].split(",");
                    Collections.addAll(SI_BatsmenOutDetails_arrList, SIb);

                    SIb = b2[7].split(",");
                    Collections.addAll(SI_BatsmenOut_byFielder_arrList, SIb);

                    SIb = b2[8].split(",");
                    Collections.addAll(SI_BatsmenOut_byFielder2_arrList, SIb);

                    SIb = b2[9].split(",");
                    Collections.addAll(SI_BatsmenOut_byBowler_arrList, SIb);

                    SIb = b2[10].split(",");
                    Collections.addAll(SI_WicketNo_arrList, SIb);

                    SIb = b2[11].split(",");
                    Collections.addAll(SI_FallAtScore_arrList, SIb);

                    SIb = b2[12].split(",");
                    Collections.addAll(SI_FallAtOver_arrList, SIb);
                }
                // Same 9-field partnership layout as the first innings.
                b2 = SIpshipData.split("`");
                if(b2.length>0){
                    String[] SIp = b2[0].split(",");
                    Collections.addAll(SI_PshipPartners1_arrList, SIp);

                    SIp = b2[1].split(",");
                    Collections.addAll(SI_PshipPartners2_arrList, SIp);

                    SIp = b2[2].split(",");
                    Collections.addAll(SI_PartnershipRuns_arrList, SIp);

                    SIp = b2[3].split(",");
                    Collections.addAll(SI_PartnershipBalls_arrList, SIp);

                    SIp = b2[4].split(",");
                    Collections.addAll(SI_PartnershipOutDetails_arrList, SIp);

                    SIp = b2[5].split(",");
                    Collections.addAll(SI_PshipPartners1_runs_arrList, SIp);

                    SIp = b2[6].split(",");
                    Collections.addAll(SI_PshipPartners2_runs_arrList, SIp);

                    SIp = b2[7].split(",");
                    Collections.addAll(SI_PshipPartners1_balls_arrList, SIp);

                    SIp = b2[8].split(",");
                    Collections.addAll(SI_PshipPartners2_balls_arrList, SIp);
                }
                // Same 11-field bowling layout as the first innings.
                b2=SIbowlingData.split("`");
                if(b2.length>0){
                    String[] SIbw = b2[0].split(",");
                    Collections.addAll(SI_BowlingPID_arrList, SIbw);

                    SIbw = b2[1].split(",");
                    Collections.addAll(SI_BowlerOvers_arrList, SIbw);

                    SIbw = b2[2].split(",");
                    Collections.addAll(SI_BowlerMaiden_arrList, SIbw);

                    SIbw = b2[3].split(",");
                    Collections.addAll(SI_BowlerRuns_arrList, SIbw);

                    SIbw = b2[4].split(",");
                    Collections.addAll(SI_BowlerWickets_arrList, SIbw);

                    SIbw = b2[5].split(",");
                    Collections.addAll(SI_BowlerEconomy_arrList, SIbw);

                    SIbw = b2[6].split(",");
                    Collections.addAll(SI_BowlerDot_arrList, SIbw);

                    SIbw = b2[7].split(",");
                    Collections.addAll(SI_Bowler4s_arrList, SIbw);

                    SIbw = b2[8].split(",");
                    Collections.addAll(SI_Bowler6s_arrList, SIbw);

                    SIbw = b2[9].split(",");
                    Collections.addAll(SI_BowlerExtrasWide_arrList, SIbw);

                    SIbw = b2[10].split(",");
                    Collections.addAll(SI_BowlerExtrasNoBall_arrList, SIbw);
                }

                showTitleBar();
                // At least and at most two decimals are always shown. For example, 7.5 formats as
                // "7.50", 8 as "8.00", and 6.666 as "6.67".
                df = new DecimalFormat("#.##");
                df.setMaximumFractionDigits(2);
                df.setMinimumFractionDigits(2);

                // New collections are created on each load, so the adapter built next starts with
                // no groups or rows left over from a previous match.
                expandableListDetail = new HashMap<>();
                expandableListTitle = new ArrayList<>();
                // "Completed" is passed to the adapter as the mode for this screen.
                BAdapter = new EditTournamentScorecardAdapter(this,expandableListTitle,expandableListDetail,"Completed");
                exp_list.setAdapter(BAdapter);

                // Runs only after every FI_ and SI_ field and list above is filled, and after the
                // adapter is attached.
                fill_Show_InningsData();
                getsetPOM();

                // Stops at the first matching id. Any later entry with the same id is never read,
                // and the lists are not appended to a second time.
                break;
            }
        }
    }
}
