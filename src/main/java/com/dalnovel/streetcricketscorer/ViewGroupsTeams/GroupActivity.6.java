package com.dalnovel.streetcricketscorer.ViewGroupsTeams;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Activity class that also holds the player-of-the-match selection below.
 */
public class GroupActivity extends AppCompatActivity  {

    /**
     * Chooses the player of the match, or two joined by a backtick, from the scorecard strings and
     * passes the choice to savePOM_database with MatchId. Every qualifying feat adds one entry to
     * three parallel lists. Entries are summed per player name, and the three highest totals are
     * then weighed against SelectedTeam. Each stats string holds backtick-separated sections, and
     * each section is a comma-separated list. Position i refers to the same player in every
     * section of one string.
     */
    public void getPOM_forMatch(final String MatchId, String MatchType, final String OverType, final String SelectedTeam,
                                final String team1_team_type, final String team2_team_type, final String Team1Name, final String Team2Name,
                                final String TeamAname_battingstats, final String TeamBname_bowlingstats, final String TeamAname_fieldingstats, final ArrayList<String> Team1Players,
                                final String teamB_battingstats, final String TeamA_bowlingstats, final String teamB_fieldingstats, final ArrayList<String> Team2Players){
        ///Batting
        String SelectedteamType="Our Team";

        // SelectedteamType becomes "External Team" only when the match is external and
        // SelectedTeam names a side whose own type is "External Team". Otherwise it stays "Our
        // Team".
        if (MatchType.equals("External Match") &&
                ((team1_team_type.equals("External Team") && Team1Name.equals(SelectedTeam))
                        || (team2_team_type.equals("External Team") && Team2Name.equals(SelectedTeam)) ) ) {
            SelectedteamType="External Team";
        }
        // Scoring runs for every internal match, and for external matches only when the selected
        // side is not an external team.
        if (MatchType.equals("Internal Match") || (MatchType.equals("External Match")&&SelectedteamType.equals("Our Team") )){
            // Ten sections in order: names, runs, balls played, strike rate, the values for
            // Battingliststats44teamA and Battingliststats66teamA, how out, fielder 1, fielder 2,
            // bowler.
            String[] splittedBattingDataTeamA=TeamAname_battingstats.split("`");
            ArrayList<String> BattingNameTeamA = new ArrayList<>();
            ArrayList<String> BattingRunsScoredTeamA = new ArrayList<>();
            ArrayList<String> BattingBallsPlayedTeamA = new ArrayList<>();
            ArrayList<String> BattingSRTeamA = new ArrayList<>();
            ArrayList<String> Battingliststats44teamA = new ArrayList<>();
            ArrayList<String> Battingliststats66teamA = new ArrayList<>();
            ArrayList<String> BattingHowOutTeamA = new ArrayList<>();
            ArrayList<String> BattingFielder1TeamA = new ArrayList<>();
            ArrayList<String> BattingFielder2TeamA = new ArrayList<>();
            ArrayList<String> BattingBowlerTeamA = new ArrayList<>();
            // A string made only of backticks splits to no sections and leaves every list empty.
            // Any other string must carry all ten sections, since each index is read directly.
            if(splittedBattingDataTeamA.length>0)
            {
                Collections.addAll(BattingNameTeamA, splittedBattingDataTeamA[0].split(","));
                Collections.addAll(BattingRunsScoredTeamA, splittedBattingDataTeamA[1].split(","));
                Collections.addAll(BattingBallsPlayedTeamA, splittedBattingDataTeamA[2].split(","));
                Collections.addAll(BattingSRTeamA, splittedBattingDataTeamA[3].split(","));
                Collections.addAll(Battingliststats44teamA, splittedBattingDataTeamA[4].split(","));
                Collections.addAll(Battingliststats66teamA, splittedBattingDataTeamA[5].split(","));
                Collections.addAll(BattingHowOutTeamA, splittedBattingDataTeamA[6].split(","));
                Collections.addAll(BattingFielder1TeamA, splittedBattingDataTeamA[7].split(","));
                Collections.addAll(BattingFielder2TeamA, splittedBattingDataTeamA[8].split(","));
                Collections.addAll(BattingBowlerTeamA, splittedBattingDataTeamA[9].split(","));
            }

            ///Fielding
            String[] splittedfieldingDataTeamA=TeamAname_fieldingstats.split("`");
            ArrayList<String> FieldingNameTeamA = new ArrayList<>();
            ArrayList<String> FieldingName2TeamA = new ArrayList<>();
            ArrayList<String> FieldingThrowScoreTeamA = new ArrayList<>();
            ArrayList<String> Fielding3TeamA = new ArrayList<>();
            ArrayList<String> Fielding4TeamA = new ArrayList<>();
            ArrayList<String> Fielding5TeamA = new ArrayList<>();
            ArrayList<String> Fielding6TeamA = new ArrayList<>();
            ArrayList<String> Fielding7TeamA = new ArrayList<>();
            ArrayList<String> Fielding8TeamA = new ArrayList<>();


            if(splittedfieldingDataTeamA.length>0)
            {
                Collections.addAll(FieldingNameTeamA, splittedfieldingDataTeamA[0].split(","));
                Collections.addAll(FieldingName2TeamA, splittedfieldingDataTeamA[1].split(","));
                Collections.addAll(FieldingThrowScoreTeamA, splittedfieldingDataTeamA[2].split(","));
                Collections.addAll(Fielding3TeamA, splittedfieldingDataTeamA[3].split(","));
                Collections.addAll(Fielding4TeamA, splittedfieldingDataTeamA[4].split(","));
                Collections.addAll(Fielding5TeamA, splittedfieldingDataTeamA[5].split(","));
                Collections.addAll(Fielding6TeamA, splittedfieldingDataTeamA[6].split(","));
                Collections.addAll(Fielding7TeamA, splittedfieldingDataTeamA[7].split(","));
                Collections.addAll(Fielding8TeamA, splittedfieldingDataTeamA[8].split(","));
            }


            ///Bowling
            String[] splittedBowlingDatateamB=TeamBname_bowlingstats.split("`");
            ArrayList<String> BowlingNameteamB = new ArrayList<>();
            ArrayList<String> BowlingOverteamB = new ArrayList<>();
            ArrayList<String> BowlingMaidenteamB = new ArrayList<>();
            ArrayList<String> BowlingRunsGiventeamB = new ArrayList<>();
            ArrayList<String> BowlingWicketsteamB = new ArrayList<>();
            ArrayList<String> BowlingEconomyteamB = new ArrayList<>();
            ArrayList<String> BowlingWideBallsteamB = new ArrayList<>();
            ArrayList<String> BowlingNoBallsteamB = new ArrayList<>();
            ArrayList<String> BowlingByeteamB = new ArrayList<>();
            ArrayList<String> Bowling9teamB = new ArrayList<>();
            ArrayList<String> Bowling10teamB = new ArrayList<>();
            if(splittedBowlingDatateamB.length>0)
            {
                Collections.addAll(BowlingNameteamB, splittedBowlingDatateamB[0].split(","));
                Collections.addAll(BowlingOverteamB, splittedBowlingDatateamB[1].split(","));
                Collections.addAll(BowlingMaidenteamB, splittedBowlingDatateamB[2].split(","));
                Collections.addAll(BowlingRunsGiventeamB, splittedBowlingDatateamB[3].split(","));
                Collections.addAll(BowlingWicketsteamB, splittedBowlingDatateamB[4].split(","));
                Collections.addAll(BowlingEconomyteamB, splittedBowlingDatateamB[5].split(","));
                Collections.addAll(BowlingWideBallsteamB, splittedBowlingDatateamB[6].split(","));
                Collections.addAll(BowlingNoBallsteamB, splittedBowlingDatateamB[7].split(","));
                Collections.addAll(BowlingByeteamB, splittedBowlingDatateamB[8].split(","));
                Collections.addAll(Bowling9teamB, splittedBowlingDatateamB[9].split(","));
                Collections.addAll(Bowling10teamB, splittedBowlingDatateamB[10].split(","));

            }


            // Same ten-section layout as team A's batting string.
            String[] splittedBattingDataTeamB=teamB_battingstats.split("`");
            ArrayList<String> BattingNameTeamB = new ArrayList<>();
            ArrayList<String> BattingRunsScoredTeamB = new ArrayList<>();
            ArrayList<String> BattingBallsPlayedTeamB = new ArrayList<>();
            ArrayList<String> BattingSRTeamB = new ArrayList<>();
            ArrayList<String> Battingliststats44teamB = new ArrayList<>();
            ArrayList<String> Battingliststats66teamB = new ArrayList<>();
            ArrayList<String> BattingHowOutTeamB = new ArrayList<>();
            ArrayList<String> BattingFielder1TeamB = new ArrayList<>();
            ArrayList<String> BattingFielder2TeamB = new ArrayList<>();
            ArrayList<String> BattingBowlerTeamB = new ArrayList<>();
            if(splittedBattingDataTeamB.length>0)
            {
                Collections.addAll(BattingNameTeamB, splittedBattingDataTeamB[0].split(","));
                Collections.addAll(BattingRunsScoredTeamB, splittedBattingDataTeamB[1].split(","));
                Collections.addAll(BattingBallsPlayedTeamB, splittedBattingDataTeamB[2].split(","));
                Collections.addAll(BattingSRTeamB, splittedBattingDataTeamB[3].split(","));
                Collections.addAll(Battingliststats44teamB, splittedBattingDataTeamB[4].split(","));
                Collections.addAll(Battingliststats66teamB, splittedBattingDataTeamB[5].split(","));
                Collections.addAll(BattingHowOutTeamB, splittedBattingDataTeamB[6].split(","));
                Collections.addAll(BattingFielder1TeamB, splittedBattingDataTeamB[7].split(","));
                Collections.addAll(BattingFielder2TeamB, splittedBattingDataTeamB[8].split(","));
                Collections.addAll(BattingBowlerTeamB, splittedBattingDataTeamB[9].split(","));
            }

            ///fielding
            String[] splittedfieldingDataTeamB=teamB_fieldingstats.split("`");
            ArrayList<String> FieldingNameTeamB = new ArrayList<>();
            ArrayList<String> FieldingName2TeamB = new ArrayList<>();
            ArrayList<String> FieldingThrowScoreTeamB = new ArrayList<>();
            ArrayList<String> Fielding3TeamB = new ArrayList<>();
            ArrayList<String> Fielding4TeamB = new ArrayList<>();
            ArrayList<String> Fielding5TeamB = new ArrayList<>();
            ArrayList<String> Fielding6TeamB = new ArrayList<>();
            ArrayList<String> Fielding7TeamB = new ArrayList<>();
            ArrayList<String> Fielding8TeamB = new ArrayList<>();


            if(splittedfieldingDataTeamB.length>0)
            {
                Collections.addAll(FieldingNameTeamB, splittedfieldingDataTeamB[0].split(","));
                Collections.addAll(FieldingName2TeamB, splittedfieldingDataTeamB[1].split(","));
                Collections.addAll(FieldingThrowScoreTeamB, splittedfieldingDataTeamB[2].split(","));
                Collections.addAll(Fielding3TeamB, splittedfieldingDataTeamB[3].split(","));
                Collections.addAll(Fielding4TeamB, splittedfieldingDataTeamB[4].split(","));
                Collections.addAll(Fielding5TeamB, splittedfieldingDataTeamB[5].split(","));
                Collections.addAll(Fielding6TeamB, splittedfieldingDataTeamB[6].split(","));
                Collections.addAll(Fielding7TeamB, splittedfieldingDataTeamB[7].split(","));
                Collections.addAll(Fielding8TeamB, splittedfieldingDataTeamB[8].split(","));
            }


            ///Bowling
            String[] splittedBowlingDataTeamA=TeamA_bowlingstats.split("`");
            ArrayList<String> BowlingNameTeamA = new ArrayList<>();
            ArrayList<String> BowlingOverTeamA = new ArrayList<>();
            ArrayList<String> BowlingMaidenTeamA = new ArrayList<>();
            ArrayList<String> BowlingRunsGivenTeamA = new ArrayList<>();
            ArrayList<String> BowlingWicketsTeamA = new ArrayList<>();
            ArrayList<String> BowlingEconomyTeamA = new ArrayList<>();
            ArrayList<String> BowlingWideBallsTeamA = new ArrayList<>();
            ArrayList<String> BowlingNoBallsTeamA = new ArrayList<>();
            ArrayList<String> BowlingByeTeamA = new ArrayList<>();
            ArrayList<String> Bowling9TeamA = new ArrayList<>();
            ArrayList<String> Bowling10TeamA = new ArrayList<>();
            if(splittedBowlingDataTeamA.length>0)
            {
                Collections.addAll(BowlingNameTeamA, splittedBowlingDataTeamA[0].split(","));
                Collections.addAll(BowlingOverTeamA, splittedBowlingDataTeamA[1].split(","));
                Collections.addAll(BowlingMaidenTeamA, splittedBowlingDataTeamA[2].split(","));
                Collections.addAll(BowlingRunsGivenTeamA, splittedBowlingDataTeamA[3].split(","));
                Collections.addAll(BowlingWicketsTeamA, splittedBowlingDataTeamA[4].split(","));
                Collections.addAll(BowlingEconomyTeamA, splittedBowlingDataTeamA[5].split(","));
                Collections.addAll(BowlingWideBallsTeamA, splittedBowlingDataTeamA[6].split(","));
                Collections.addAll(BowlingNoBallsTeamA, splittedBowlingDataTeamA[7].split(","));
                Collections.addAll(BowlingByeTeamA, splittedBowlingDataTeamA[8].split(","));
                Collections.addAll(Bowling9TeamA, splittedBowlingDataTeamA[9].split(","));
                Collections.addAll(Bowling10TeamA, splittedBowlingDataTeamA[10].split(","));

            }

            // Thresholds per OverType. An unrecognised OverType keeps the T10 values set here.
            // minBalls gates the strike-rate categories, minOvers gates the economy categories,
            // and MaxPointsDiff is the gap allowed when the award is tilted toward the selected
            // team.
            int minBalls=5;
            int minOvers=1;
            int MaxPointsDiff=10;
            if(OverType.equals("T10 (1-10 Overs)")){
                minBalls=5;
                minOvers=1;
                MaxPointsDiff=10;
            }else if(OverType.equals("T20 (11-20 Overs)")){
                minBalls=10;
                minOvers=2;
                MaxPointsDiff=20;
            }else if(OverType.equals("OD50 (21-50 Overs)")){
                minBalls=20;
                minOvers=3;
                MaxPointsDiff=30;
            }else if(OverType.equals("Test Match")){
                // Test Match sets both gates to 0, so every listed batter with a positive strike
                // rate gets a strike-rate band and every bowler gets an economy band.
                minBalls=0;
                minOvers=0;
                MaxPointsDiff=50;
            }


            // These three lists run in parallel: CategoryPoints holds the player name, Categories
            // holds the category code as text, and Points holds the count that the category weight
            // is multiplied by. Every add must touch all three lists, in the same order, or the
            // merge further down pairs a name with another entry's category or count.
            ArrayList<String> Categories = new ArrayList<>();
            ArrayList<String> Points = new ArrayList<>();
            ArrayList<String> CategoryPoints = new ArrayList<>();

            //Batting A

            if (!team1_team_type.equals("External Team")) {
                for (int i = 0; i <BattingNameTeamA.size() ; i++) {
                    // Blank names are skipped. Every other row must have numeric runs, balls,
                    // strike rate and the two Battingliststats values, or parsing throws
                    // NumberFormatException.
                    if (BattingNameTeamA.get(i).equals("") ){

                    }else{
                        Log.d("ksjhfshg",MatchId);
                        // Categories 1 to 3 carry the real count as Points: runs, then the
                        // Battingliststats44teamA and Battingliststats66teamA values. For example,
                        // 34 runs adds the entry (name, "1", "34").
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>0){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("1");
                            Points.add(BattingRunsScoredTeamA.get(i));
                        }
                        if (Integer.parseInt(Battingliststats44teamA.get(i))>0){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("2");
                            Points.add(Battingliststats44teamA.get(i));
                        }
                        if (Integer.parseInt(Battingliststats66teamA.get(i))>0){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("3");
                            Points.add(Battingliststats66teamA.get(i));
                        }
                        // The bounds check makes a row past the end of the how-out section count
                        // as out rather than throw.
                        boolean notOutA = i < BattingHowOutTeamA.size() && BattingHowOutTeamA.get(i).equals("not out");
                        // Category 4 is zero runs while out. A not-out batter gets category 5
                        // whatever the runs, so a batter never gets both.
                        if ((Integer.parseInt(BattingRunsScoredTeamA.get(i))==0) && !notOutA){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("4");
                            Points.add("1");
                        }
                        if (notOutA){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("5");
                            Points.add("1");
                        }
                        // Strike-rate bands 6 to 11 each cover [low, high) in steps of 50, and 250
                        // or more falls in 11. They apply only at minBalls balls or more. For
                        // example, in T20 (minBalls 10), 12 balls at 125.0 give category 8, while
                        // 9 balls give nothing. A strike rate of exactly 0 falls in no band.
                        if ((Integer.parseInt(BattingBallsPlayedTeamA.get(i))>=minBalls) && (Double.parseDouble(BattingSRTeamA.get(i))>0 && Double.parseDouble(BattingSRTeamA.get(i))<50)){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("6");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamA.get(i))>=minBalls) && (Double.parseDouble(BattingSRTeamA.get(i))>=50 && Double.parseDouble(BattingSRTeamA.get(i))<100)){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("7");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamA.get(i))>=minBalls) && (Double.parseDouble(BattingSRTeamA.get(i))>=100 && Double.parseDouble(BattingSRTeamA.get(i))<150)){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("8");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamA.get(i))>=minBalls) && (Double.parseDouble(BattingSRTeamA.get(i))>=150 && Double.parseDouble(BattingSRTeamA.get(i))<200)){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("9");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamA.get(i))>=minBalls) && (Double.parseDouble(BattingSRTeamA.get(i))>=200 && Double.parseDouble(BattingSRTeamA.get(i))<250)){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("10");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamA.get(i))>=minBalls) && (Double.parseDouble(BattingSRTeamA.get(i))>=250)){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("11");
                            Points.add("1");
                        }
                        // Run bands 12 to 30 do not overlap: 10–19, 20–24, 25–29, 30–49, then
                        // steps of 25 from 50 up to 399, and 400 or more. Fewer than 10 runs earns
                        // no band. These are added on top of category 1. For example, 62 runs
                        // gives ("1", 62) plus ("16", 1).
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=10 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<20){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("12");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=20 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<25){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("13");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=25 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<30){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("14");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=30 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<50){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("15");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=50 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<75){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("16");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=75 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<100){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("17");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=100 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<125){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("18");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=125 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<150){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("19");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=150 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<175){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("20");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=175 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<200){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("21");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=200 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<225){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("22");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=225 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<250){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("23");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=250 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<275){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("24");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=275 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<300){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("25");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=300 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<325){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("26");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=325 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<350){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("27");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=350 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<375){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("28");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=375 && Integer.parseInt(BattingRunsScoredTeamA.get(i))<400){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("29");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamA.get(i))>=400){
                            CategoryPoints.add(BattingNameTeamA.get(i));
                            Categories.add("30");
                            Points.add("1");
                        }

                    }
                }
            }




            ////Batting B
            if (!team2_team_type.equals("External Team")) {
                // Same rules as team A's batting, guarded by team 2's type.
                for (int i = 0; i < BattingNameTeamB.size(); i++) {
                    if (BattingNameTeamB.get(i).equals("")) {

                    } else {

                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) > 0) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("1");
                            Points.add(BattingRunsScoredTeamB.get(i));
                        }
                        if (Integer.parseInt(Battingliststats44teamB.get(i)) > 0) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("2");
                            Points.add(Battingliststats44teamB.get(i));
                        }
                        if (Integer.parseInt(Battingliststats66teamB.get(i)) > 0) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("3");
                            Points.add(Battingliststats66teamB.get(i));
                        }
                        // Bounds-checked like team A, so a short how-out section counts the batter
                        // as out.
                        boolean notOutB = i < BattingHowOutTeamB.size() && BattingHowOutTeamB.get(i).equals("not out");
                        if ((Integer.parseInt(BattingRunsScoredTeamB.get(i)) == 0) && !notOutB) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("4");
                            Points.add("1");
                        }
                        if (notOutB) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("5");
                            Points.add("1");
                        }
                        Log.d("StringMatchId", "" + MatchId);
                        if ((Integer.parseInt(BattingBallsPlayedTeamB.get(i)) >= minBalls) && (Double.parseDouble(BattingSRTeamB.get(i)) > 0 && Double.parseDouble(BattingSRTeamB.get(i)) < 50)) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("6");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamB.get(i)) >= minBalls) && (Double.parseDouble(BattingSRTeamB.get(i)) >= 50 && Double.parseDouble(BattingSRTeamB.get(i)) < 100)) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("7");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamB.get(i)) >= minBalls) && (Double.parseDouble(BattingSRTeamB.get(i)) >= 100 && Double.parseDouble(BattingSRTeamB.get(i)) < 150)) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("8");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamB.get(i)) >= minBalls) && (Double.parseDouble(BattingSRTeamB.get(i)) >= 150 && Double.parseDouble(BattingSRTeamB.get(i)) < 200)) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("9");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamB.get(i)) >= minBalls) && (Double.parseDouble(BattingSRTeamB.get(i)) >= 200 && Double.parseDouble(BattingSRTeamB.get(i)) < 250)) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("10");
                            Points.add("1");
                        }
                        if ((Integer.parseInt(BattingBallsPlayedTeamB.get(i)) >= minBalls) && (Double.parseDouble(BattingSRTeamB.get(i)) >= 250)) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("11");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 10 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 20) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("12");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 20 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 25) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("13");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 25 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 30) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("14");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 30 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 50) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("15");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 50 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 75) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("16");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 75 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 100) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("17");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 100 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 125) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("18");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 125 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 150) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("19");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 150 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 175) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("20");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 175 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 200) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("21");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 200 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 225) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("22");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 225 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 250) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("23");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 250 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 275) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("24");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 275 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 300) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("25");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 300 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 325) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("26");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 325 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 350) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("27");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 350 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 375) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("28");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 375 && Integer.parseInt(BattingRunsScoredTeamB.get(i)) < 400) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("29");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BattingRunsScoredTeamB.get(i)) >= 400) {
                            CategoryPoints.add(BattingNameTeamB.get(i));
                            Categories.add("30");
                            Points.add("1");
                        }

                    }
                }
            }

            ////Fielding A
            if (!team1_team_type.equals("External Team")){
                // Fielding rows for team A, skipped when team 1 is external.
                for (int i = 0; i <FieldingNameTeamA.size() ; i++) {
                    if (FieldingNameTeamA.get(i).equals("") ){

                    }else{
                        int NumberOfThrows;
                        // A trailing or embedded "*" is stripped before parsing, so "30*" counts
                        // as 30. Any other non-digit text throws NumberFormatException.
                        if (FieldingThrowScoreTeamA.get(i).contains("*")) {
                            NumberOfThrows=Integer.parseInt(FieldingThrowScoreTeamA.get(i).replace("*",""));
                        }else{
                            NumberOfThrows=Integer.parseInt(FieldingThrowScoreTeamA.get(i));
                        }
                        // Throw bands 31 to 42 start at 15 and do not overlap. Below 15 earns
                        // nothing. Both names on the row get the same category, so one row credits
                        // two players. For example, a score of 45 gives category 33 to each of
                        // them.
                        if (NumberOfThrows>=15 && NumberOfThrows<25){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("31");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("31");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=25 && NumberOfThrows<40){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("32");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("32");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=40 && NumberOfThrows<50){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("33");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("33");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=50 && NumberOfThrows<75){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("34");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("34");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=75 && NumberOfThrows<100){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("35");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("35");
                            Points.add("1");
                        }

                        if (NumberOfThrows>=100 && NumberOfThrows<150){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("36");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("36");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=150 && NumberOfThrows<200){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("37");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("37");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=200 && NumberOfThrows<250){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("38");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("38");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=250 && NumberOfThrows<300){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("39");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("39");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=300 && NumberOfThrows<350){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("40");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("40");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=350 && NumberOfThrows<400){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("41");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("41");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=400){
                            CategoryPoints.add(FieldingNameTeamA.get(i));
                            Categories.add("42");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamA.get(i));
                            Categories.add("42");
                            Points.add("1");
                        }
                    }
                }
            }
            ////Fielding B
            if (!team2_team_type.equals("External Team")){
                // Same throw scoring for team B's fielding rows, guarded by team 2's type.
                for (int i = 0; i <FieldingNameTeamB.size() ; i++) {
                    if (FieldingNameTeamB.get(i).equals("") ){

                    }else{
                        int NumberOfThrows;
                        // "*" is stripped the same way as for team A, so "12*" counts as 12 and
                        // earns no band.
                        if (FieldingThrowScoreTeamB.get(i).contains("*")) {
                            NumberOfThrows=Integer.parseInt(FieldingThrowScoreTeamB.get(i).replace("*",""));
                        }else{
                            NumberOfThrows=Integer.parseInt(FieldingThrowScoreTeamB.get(i));
                        }
                        if (NumberOfThrows>=15 && NumberOfThrows<25){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("31");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("31");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=25 && NumberOfThrows<40){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("32");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("32");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=40 && NumberOfThrows<50){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("33");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("33");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=50 && NumberOfThrows<75){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("34");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("34");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=75 && NumberOfThrows<100){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("35");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("35");
                            Points.add("1");
                        }

                        if (NumberOfThrows>=100 && NumberOfThrows<150){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("36");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("36");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=150 && NumberOfThrows<200){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("37");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("37");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=200 && NumberOfThrows<250){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("38");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("38");
                            Points.add("1");
                        }

                        if (NumberOfThrows>=250 && NumberOfThrows<300){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("39");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("39");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=300 && NumberOfThrows<350){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("40");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("40");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=350 && NumberOfThrows<400){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("41");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("41");
                            Points.add("1");
                        }
                        if (NumberOfThrows>=400){
                            CategoryPoints.add(FieldingNameTeamB.get(i));
                            Categories.add("42");
                            Points.add("1");
                            CategoryPoints.add(FieldingName2TeamB.get(i));
                            Categories.add("42");
                            Points.add("1");
                        }

                    }
                }
            }


            //// B Bowling
            if (!team2_team_type.equals("External Team")){
                // Bowling rows for team B, skipped when team 2 is external.
                for (int i = 0; i <BowlingNameteamB.size() ; i++) {
                    if (BowlingNameteamB.get(i).equals("") ){

                    }else{

                        // Category 43 counts every wicket. Categories 44 to 52 each add one bonus
                        // for exactly 2 to 10 wickets, so a single wicket gets only 43 and more
                        // than 10 gets no bonus. For example, 3 wickets add ("43", 3) and ("45",
                        // 1).
                        int NumberOfWickets = Integer.parseInt(BowlingWicketsteamB.get(i));
                        if (NumberOfWickets > 0) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("43");
                            Points.add("" + NumberOfWickets);
                        }
                        if (NumberOfWickets == 2) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("44");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 3) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("45");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 4) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("46");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 5) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("47");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 6) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("48");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 7) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("49");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 8) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("50");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 9) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("51");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 10) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("52");
                            Points.add("1");
                        }
                        // Wides (53), maidens (54), no-balls (67) and byes (68) each carry their
                        // own count as Points when above 0.
                        if (Integer.parseInt(BowlingWideBallsteamB.get(i)) > 0) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("53");
                            Points.add("" + BowlingWideBallsteamB.get(i));
                        }
                        if (Integer.parseInt(BowlingMaidenteamB.get(i)) > 0) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("54");
                            Points.add("" + BowlingMaidenteamB.get(i));
                        }

                        // Overs are truncated to whole overs. For example, "2.5" becomes 2, so an
                        // OD50 bowler (minOvers 3) with 2.5 overs gets no economy band.
                        int OverBowled = (int)Double.parseDouble(BowlingOverteamB.get(i));
                        Double Economy = Double.parseDouble(BowlingEconomyteamB.get(i));
                        // Economy bands 55 to 66 include their upper bound and exclude their lower
                        // one, except 55, which includes 0. Above 10 the bands are 2 wide, and
                        // anything over 14 falls in 66. For example, 7.5 gives 61. A negative
                        // economy gets no band.
                        if (OverBowled >= minOvers && (Economy >= 0 && Economy <= 2)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("55");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 2 && Economy <= 3)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("56");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 3 && Economy <= 4)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("57");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 4 && Economy <= 5)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("58");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 5 && Economy <= 6)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("59");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 6 && Economy <= 7)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("60");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 7 && Economy <= 8)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("61");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 8 && Economy <= 9)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("62");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 9 && Economy <= 10)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("63");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 10 && Economy <= 12)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("64");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 12 && Economy <= 14)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("65");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 14)) {
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("66");
                            Points.add("1");
                        }
                          if (Integer.parseInt(BowlingNoBallsteamB.get(i))>0){
                              CategoryPoints.add(BowlingNameteamB.get(i));
                              Categories.add("67");
                              Points.add(""+BowlingNoBallsteamB.get(i));
                          }
                        if (Integer.parseInt(BowlingByeteamB.get(i))>0){
                            CategoryPoints.add(BowlingNameteamB.get(i));
                            Categories.add("68");
                            Points.add(""+BowlingByeteamB.get(i));
                        }

                    }
                }
            }



            ////Bowling A
            if (!team1_team_type.equals("External Team")){
                // Same bowling rules for team A, guarded by team 1's type.
                for (int i = 0; i <BowlingNameTeamA.size() ; i++) {
                    if (BowlingNameTeamA.get(i).equals("") ){

                    }else{

                        int NumberOfWickets = Integer.parseInt(BowlingWicketsTeamA.get(i));
                        if (NumberOfWickets > 0) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("43");
                            Points.add("" + NumberOfWickets);
                        }
                        if (NumberOfWickets == 2) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("44");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 3) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("45");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 4) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("46");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 5) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("47");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 6) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("48");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 7) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("49");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 8) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("50");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 9) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("51");
                            Points.add("1");
                        }
                        if (NumberOfWickets == 10) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("52");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BowlingWideBallsTeamA.get(i)) > 0) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("53");
                            Points.add("" + BowlingWideBallsTeamA.get(i));
                        }
                        if (Integer.parseInt(BowlingMaidenTeamA.get(i)) > 0) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("54");
                            Points.add("" + BowlingMaidenTeamA.get(i));
                        }

                        // Truncated to whole overs as for team B, so 1.4 overs meets the T10
                        // minimum of 1.
                        int OverBowled = (int) Double.parseDouble(BowlingOverTeamA.get(i));
                        Double Economy = Double.parseDouble(BowlingEconomyTeamA.get(i));
                        if (OverBowled >= minOvers && (Economy >= 0 && Economy <= 2)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("55");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 2 && Economy <= 3)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("56");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 3 && Economy <= 4)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("57");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 4 && Economy <= 5)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("58");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 5 && Economy <= 6)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("59");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 6 && Economy <= 7)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("60");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 7 && Economy <= 8)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("61");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 8 && Economy <= 9)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("62");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 9 && Economy <= 10)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("63");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 10 && Economy <= 12)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("64");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 12 && Economy <= 14)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("65");
                            Points.add("1");
                        }
                        if (OverBowled >= minOvers && (Economy > 14)) {
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("66");
                            Points.add("1");
                        }
                        if (Integer.parseInt(BowlingNoBallsTeamA.get(i))>0){
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("67");
                            Points.add(""+BowlingNoBallsTeamA.get(i));
                        }
                        if (Integer.parseInt(BowlingByeTeamA.get(i))>0){
                            CategoryPoints.add(BowlingNameTeamA.get(i));
                            Categories.add("68");
                            Points.add(""+BowlingByeTeamA.get(i));
                        }

                    }
                }
            }


            ////A Fielding
            if (!team1_team_type.equals("Our Team")){
                ArrayList<String> CatchNames=new ArrayList<>();
                ArrayList<String> Catches=new ArrayList<>();
                ArrayList<String> StumpNames=new ArrayList<>();
                ArrayList<String> Stumps=new ArrayList<>();
                ArrayList<String> RoNames=new ArrayList<>();
                ArrayList<String> Ros=new ArrayList<>();
                ArrayList<String> RoNames2=new ArrayList<>();
                ArrayList<String> Ros2=new ArrayList<>();
                for (int i = 0; i <BattingHowOutTeamA.size() ; i++) {
                    String Howout=BattingHowOutTeamA.get(i);
                    if (Howout.equals("c")){
                        String FielderN=BattingFielder1TeamA.get(i);
                        // A blank or "-" fielder means nobody is credited for this dismissal.
                        if (FielderN.equals("")||FielderN.equals("-")){

                        }else{
                            int index=CatchNames.indexOf(FielderN);
                            if (index==-1){
                                CatchNames.add(FielderN);
                                Catches.add("1");
                            }else{
                                // Tallies are kept as text. The first hit stores "1", and each
                                // repeat parses and stores the value plus one.
                                Catches.set(index,""+(Integer.parseInt(Catches.get(index))+1));
                            }
                        }

                    }
                    // Caught and bowled credits the name in the bowler section as the catcher,
                    // sharing category 69 with ordinary catches.
                    if (Howout.equals("c & b")){
                        String FielderN=BattingBowlerTeamA.get(i);
                        if (FielderN.equals("")||FielderN.equals("-")){

                        }else{
                            int index=CatchNames.indexOf(FielderN);
                            if (index==-1){
                                CatchNames.add(FielderN);
                                Catches.add("1");
                            }else{
                                Catches.set(index,""+(Integer.parseInt(Catches.get(index))+1));
                            }
                        }

                    }
                    if (Howout.equals("st")){
                        String FielderN=BattingFielder1TeamA.get(i);
                        if (FielderN.equals("")||FielderN.equals("-")){

                        }else {
                            int index = StumpNames.indexOf(FielderN);
                            if (index == -1) {
                                StumpNames.add(FielderN);
                                Stumps.add("1");
                            } else {
                                Stumps.set(index, "" + (Integer.parseInt(Stumps.get(index)) + 1));
                            }
                        }
                    }
                    if (Howout.equals("run out")){
                        String FielderN=BattingFielder1TeamA.get(i);
                        if (FielderN.equals("")||FielderN.equals("-")){

                        }else {
                            int index = RoNames.indexOf(FielderN);
                            if (index == -1) {
                                RoNames.add(FielderN);
                                Ros.add("1");
                            } else {
                                Ros.set(index, "" + (Integer.parseInt(Ros.get(index)) + 1));
                            }
                        }
                        // A run-out credits the second fielder separately under its own tally, so
                        // one run-out can credit two players.
                        String FielderN2=BattingFielder2TeamA.get(i);
                        if (FielderN2.equals("")||FielderN2.equals("-")||FielderN2.equals("-")){

                        }else{
                            int index2=RoNames2.indexOf(FielderN2);
                            if (index2==-1){
                                RoNames2.add(FielderN2);
                                Ros2.add("1");
                            }else{
                                Ros2.set(index2,""+(Integer.parseInt(Ros2.get(index2))+1));
                            }
                        }
                    }
                }
                for (int i = 0; i <CatchNames.size() ; i++) {
                    CategoryPoints.add(CatchNames.get(i));
                    Categories.add("69");
                    Points.add(""+Catches.get(i));
                }
                for (int i = 0; i <StumpNames.size() ; i++) {
                    CategoryPoints.add(StumpNames.get(i));
                    Categories.add("70");
                    Points.add(""+Stumps.get(i));
                }
                for (int i = 0; i <RoNames.size() ; i++) {
                    CategoryPoints.add(RoNames.get(i));
                    Categories.add("71");
                    Points.add(""+Ros.get(i));
                }
                for (int i = 0; i <RoNames2.size() ; i++) {
                    CategoryPoints.add(RoNames2.get(i));
                    Categories.add("72");
                    Points.add(""+Ros2.get(i));
                }


            }

            ////B Fielding

            if (!team2_team_type.equals("Our Team")){
                ArrayList<String> CatchNames=new ArrayList<>();
                ArrayList<String> Catches=new ArrayList<>();
                ArrayList<String> StumpNames=new ArrayList<>();
                ArrayList<String> Stumps=new ArrayList<>();
                ArrayList<String> RoNames=new ArrayList<>();
                ArrayList<String> Ros=new ArrayList<>();
                ArrayList<String> RoNames2=new ArrayList<>();
                ArrayList<String> Ros2=new ArrayList<>();
                for (int i = 0; i <BattingHowOutTeamB.size() ; i++) {
                    String Howout=BattingHowOutTeamB.get(i);
                    if (Howout.equals("c")){
                        String FielderN=BattingFielder1TeamB.get(i);
                        int index=CatchNames.indexOf(FielderN);
                        if (index==-1){
                            CatchNames.add(FielderN);
                            Catches.add("1");
                        }else{
                            Catches.set(index,""+(Integer.parseInt(Catches.get(index))+1));
                        }

                    }
                    if (Howout.equals("c & b")){
                        String FielderN=BattingBowlerTeamB.get(i);
                        if (FielderN.equals("")||FielderN.equals("-")){

                        }else{
                            int index=CatchNames.indexOf(FielderN);
                            if (index==-1){
                                CatchNames.add(FielderN);
                                Catches.add("1");
                            }else{
                                Catches.set(index,""+(Integer.parseInt(Catches.get(index))+1));
                            }
                        }

                    }
                    if (Howout.equals("st")){
                        String FielderN=BattingFielder1TeamB.get(i);
                        int index=StumpNames.indexOf(FielderN);
                        if (index==-1){
                            StumpNames.add(FielderN);
                            Stumps.add("1");
                        }else{
                            Stumps.set(index,""+(Integer.parseInt(Stumps.get(index))+1));
                        }
                    }
                    if (Howout.equals("run out")){
                        String FielderN=BattingFielder1TeamB.get(i);
                        int index=RoNames.indexOf(FielderN);
                        if (index==-1){
                            RoNames.add(FielderN);
                            Ros.add("1");
                        }else{
                            Ros.set(index,""+(Integer.parseInt(Ros.get(index))+1));
                        }
                        String FielderN2=BattingFielder2TeamB.get(i);
                        // Only "-" is skipped for the second fielder, so a blank value is tallied
                        // as a name.
                        if (FielderN2.equals("-")){

                        }else{
                            int index2=RoNames2.indexOf(FielderN2);
                            if (index2==-1){
                                RoNames2.add(FielderN2);
                                Ros2.add("1");
                            }else{
                                Ros2.set(index2,""+(Integer.parseInt(Ros2.get(index2))+1));
                            }
                        }
                    }
                }
                for (int i = 0; i <CatchNames.size() ; i++) {
                    CategoryPoints.add(CatchNames.get(i));
                    Categories.add("69");
                    Points.add(""+Catches.get(i));
                }
                for (int i = 0; i <StumpNames.size() ; i++) {
                    CategoryPoints.add(StumpNames.get(i));
                    Categories.add("70");
                    Points.add(""+Stumps.get(i));
                }
                for (int i = 0; i <RoNames.size() ; i++) {
                    CategoryPoints.add(RoNames.get(i));
                    Categories.add("71");
                    Points.add(""+Ros.get(i));
                }
                for (int i = 0; i <RoNames2.size() ; i++) {
                    CategoryPoints.add(RoNames2.get(i));
                    Categories.add("72");
                    Points.add(""+Ros2.get(i));
                }

            }


            // Category 73 is given once per non-blank listed player of team 1 for taking part.
            for (int i = 0; i <Team1Players.size() ; i++) {
                if (!Team1Players.get(i).equals("")){
                    CategoryPoints.add(Team1Players.get(i));
                    Categories.add("73");
                    Points.add("1");
                }

            }
            for (int i = 0; i <Team2Players.size() ; i++) {
                // Team 2 names already in Team1Players are skipped, so a player listed on both
                // sides gets category 73 only once.
                if (!Team2Players.get(i).equals("") && Team1Players.indexOf(Team2Players.get(i))==-1){
                    CategoryPoints.add(Team2Players.get(i));
                    Categories.add("73");
                    Points.add("1");
                }

            }

            // Merges entries by exact player name, so batting, bowling, fielding and appearance
            // entries for one name collect into one total. This also holds when the same name
            // appears on both sides. Each entry adds getPoints(category, OverType) times its
            // Points count. For example, a category 1 entry with count 34 adds 34 times the weight
            // returned for "1". Names that differ in spelling or case stay separate totals.
            ArrayList<String> uniqCategoryPoints=new ArrayList<>();
            ArrayList<String> uniquePoints=new ArrayList<>();
            for (int i = 0; i <CategoryPoints.size() ; i++) {
                int index=uniqCategoryPoints.indexOf(CategoryPoints.get(i));
                if (index==-1){
                    uniqCategoryPoints.add(CategoryPoints.get(i));
                    // Totals are stored as text and parsed back on each later hit, so every Points
                    // value must be an integer string or parseInt throws.
                    uniquePoints.add(""+getPoints(Categories.get(i),OverType)*Integer.parseInt(Points.get(i)));
                }else{
                    int prev=Integer.parseInt(uniquePoints.get(index));
                    uniquePoints.set(index,""+((getPoints(Categories.get(i),OverType)*Integer.parseInt(Points.get(i))+prev)));
                }

            }

            // Only column 0 (the total) and column 2 (the name) of each returned row are read
            // below. The first three rows are taken as first, second and third place, in that
            // order.
            String[][] uniqpoms=NavigationActivity.arraySort_DescAsc(uniquePoints,uniquePoints,uniqCategoryPoints);
            // With fewer than three ranked rows, the missing places keep 0 points and an empty
            // name. The gap tests below then measure against 0, and an empty name can end up in
            // the stored value.
            int firstPoints = 0;
            int secondPoints = 0;
            int thirdPoints = 0;
            String firstPlayer = "";
            String secondPlayer = "";
            String thirdPlayer = "";
            int i=1;
            // Stops after the third row. Rows past third never influence the award.
            for (String[] uniqpom : uniqpoms) {
                if (i==1){
                    firstPoints=Integer.parseInt(uniqpom[0]);
                    firstPlayer = uniqpom[2];
                }else if (i==2){
                    secondPoints=Integer.parseInt(uniqpom[0]);
                    secondPlayer = uniqpom[2];
                }else if (i==3){
                    thirdPoints=Integer.parseInt(uniqpom[0]);
                    thirdPlayer = uniqpom[2];
                    break;
                }
                i++;
            }
            // "-" means no team is favoured. A gap of 3 or less gives a joint award. For example,
            // 41 and 38 store "first`second", while 41 and 37 store the first player alone. This
            // test is inclusive, but the selected-team branches below use a strict gap of less
            // than 3.
            if (SelectedTeam.equals("-")){
                if ((firstPoints-secondPoints)<=3){
                    // A joint award is stored as both names joined by a backtick, the same
                    // separator the stats strings use between sections.
                    savePOM_database(MatchId,firstPlayer+"`"+secondPlayer);
                }else{
                    savePOM_database(MatchId,firstPlayer);
                }
            }
            else{
                // If SelectedTeam matches neither team name, this list stays empty. No ranked
                // player is found in it, so the "neither leader" branch decides and the result
                // follows the plain first/second gap rule.
                ArrayList<String> SelectedTeamPlayers=new ArrayList<>();
                if (SelectedTeam.equals(Team1Name)){
                    SelectedTeamPlayers.addAll(Team1Players);
                }else if (SelectedTeam.equals(Team2Name)){
                    SelectedTeamPlayers.addAll(Team2Players);
                }



                // Both leaders come from the selected team, so the ordinary tie rule applies, but
                // with a strict gap. For example, 41 and 38 give the first player alone here.
                if (SelectedTeamPlayers.indexOf(firstPlayer)>-1 && SelectedTeamPlayers.indexOf(secondPlayer)>-1){
                    if ((firstPoints-secondPoints)<3){
                        savePOM_database(MatchId,firstPlayer+"`"+secondPlayer);
                    }else{
                        savePOM_database(MatchId,firstPlayer);
                    }
                }else if (SelectedTeamPlayers.indexOf(firstPlayer)==-1 && SelectedTeamPlayers.indexOf(secondPlayer)==-1){//a & b not in selectedteam
                    if (SelectedTeamPlayers.indexOf(thirdPlayer)>-1){// thirdis in selectedteam
                        if ((firstPoints-thirdPoints)<=MaxPointsDiff){
                            savePOM_database(MatchId,thirdPlayer);
                        }else{
                            if ((firstPoints-secondPoints)<3){
                                savePOM_database(MatchId,firstPlayer+"`"+secondPlayer);
                            }else {
                                savePOM_database(MatchId,firstPlayer);
                            }
                        }
                    }else{//third is not in selected team
                        if ((firstPoints-secondPoints)<3){
                            savePOM_database(MatchId,firstPlayer+"`"+secondPlayer);
                        }else {
                            savePOM_database(MatchId,firstPlayer);
                        }
                    }
                }else if (SelectedTeamPlayers.indexOf(firstPlayer)>-1){// only a in selectedteam

                    if (SelectedTeamPlayers.indexOf(thirdPlayer)>-1){// thirdis in selectedteam
                        if ((firstPoints-thirdPoints)<3){
                            savePOM_database(MatchId,firstPlayer+"`"+thirdPlayer);
                        }else{
                            savePOM_database(MatchId,firstPlayer);
                        }
                    }else{ //third is not in selectedteam
                        savePOM_database(MatchId,firstPlayer);
                    }
                }else {///only b in selectedteam

                    if ((firstPoints-secondPoints)<=MaxPointsDiff){
                        if (SelectedTeamPlayers.indexOf(thirdPlayer)>-1){// thirdis in selectedteam
                            if ((secondPoints-thirdPoints)<3){
                                savePOM_database(MatchId,secondPlayer+"`"+thirdPlayer);
                            }else{
                                savePOM_database(MatchId,secondPlayer);
                            }
                        }else{ //third is not in selectedteam
                            savePOM_database(MatchId,secondPlayer);
                        }
                    }else{
                        savePOM_database(MatchId,firstPlayer);
                    }
                }
            }

        }else{
            savePOM_database(MatchId,"Given to Opposite Team");
        }

    }
}
