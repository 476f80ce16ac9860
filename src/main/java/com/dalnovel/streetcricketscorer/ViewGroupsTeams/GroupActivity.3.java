package com.dalnovel.streetcricketscorer.ViewGroupsTeams;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import java.util.ArrayList;

/**
 * Live-match data is held in parallel static lists, shared by every instance and every class that
 * reads them. Each list must be created before retriveLive_MatchesData runs, because the listener
 * calls add, set and remove on them directly.
 */
public class GroupActivity extends AppCompatActivity {


    /**
     * Must be assigned before retriveLive_MatchesData, which reads its LiveMatches child.
     */
    public static DatabaseReference grpDatabase;


    /**
     * Key for all the live_* lists. Entry i of every list belongs to the match whose key is at
     * index i here. Any add, set or remove must hit every list at the same index, or fields of
     * different matches get mixed.
     */
    public static ArrayList<String> live_arr_MatchId;
    public static ArrayList<String> live_arr_mnum;
    public static ArrayList<String> live_arr_curInning;
    public static ArrayList<String> live_arr_BatFirstId;
    public static ArrayList<String> live_arr_BatSecondId;
    public static ArrayList<String> live_arr_BatFirstTeam;
    public static ArrayList<String> live_arr_BatSecondTeam;
    public static ArrayList<String> live_arr_TossTeam;
    public static ArrayList<String> live_arr_resultTeam;
    public static ArrayList<String> live_arr_resultDetails;
    public static ArrayList<String> live_arr_ground;
    public static ArrayList<String> live_arr_matchTypes;
    public static ArrayList<String> live_arr_format;
    public static ArrayList<String> live_arr_TotalOvers;
    public static ArrayList<String> live_arr_BallsPerOver;
    public static ArrayList<String> live_arr_MatchStartDate;


    public static ArrayList<String> live_arr_FI_score;
    public static ArrayList<String> live_arr_FI_wkt;
    public static ArrayList<String> live_arr_FI_overs;
    public static ArrayList<String> live_arr_SI_score;
    public static ArrayList<String> live_arr_SI_wkt;
    public static ArrayList<String> live_arr_SI_overs;

    public static ArrayList<String> live_arr_FI_squad;
    public static ArrayList<String> live_arr_SI_squad;
    public static ArrayList<String> live_arr_FI_captain;
    public static ArrayList<String> live_arr_SI_captain;
    public static ArrayList<String> live_arr_scorer;

    public static ArrayList<String> live_FI_stringArr_data;
    public static ArrayList<String> live_FI_intArr_data;
    public static ArrayList<String> live_FI_battingArr_data;
    public static ArrayList<String> live_FI_bowlingArr_data;
    public static ArrayList<String> live_SI_stringArr_data;
    public static ArrayList<String> live_SI_intArr_data;
    public static ArrayList<String> live_SI_battingArr_data;
    public static ArrayList<String> live_SI_bowlingArr_data;


    /**
     * Attaches a child listener to LiveMatches that adds, rewrites or drops one entry per match
     * key in the static lists. Each call attaches another listener, and nothing here removes it.
     */
    public void retriveLive_MatchesData(){


        DatabaseReference liveRef = grpDatabase.child("LiveMatches");



        // keepSynced is turned on only for this plan value. Other plans rely on the listener
        // alone.
        if (NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")){
            liveRef.keepSynced(true);
        }

        liveRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot data, String previousChildName) {

                // A match node with 15 or fewer children is skipped here. Since onChildChanged
                // only updates entries that already exist, such a match stays out of the lists.
                if (data.getChildrenCount()>15) {

                    // Every child read with getValue().toString() from here on must exist. A
                    // missing child gives a null value, and toString() then throws, ending this
                    // callback.
                    String mid = data.getKey().toString();
                    String mnum = data.child("MatchNumber").getValue().toString();
                    String team_A_id = data.child("Bat_first").getValue().toString();
                    String team_B_id = data.child("Bat_second").getValue().toString();
                    String match_type = data.child("MatchType").getValue().toString();
                    String ground = data.child("Ground").getValue().toString();
                    String total_overs = data.child("Overs").getValue().toString();


                    String team_A_name = data.child("Team_A_name").getValue().toString();
                    String team_B_name = data.child("Team_B_name").getValue().toString();

                    String team_A_captain = data.child("Team_A_Captain").getValue().toString();
                    String team_B_captain = data.child("Team_B_Captain").getValue().toString();
                    String squadOfA = data.child("Team_A_Players").getValue().toString();
                    String squadOfB = data.child("Team_B_Players").getValue().toString();

                    String matchStartDate = data.child("MatchStartDate").getValue().toString();


                    // Toss
                    String toss_win = data.child("Toss_Win").getValue().toString();


                    // FIballs, Target and undoballs must hold integer text; parseInt throws on
                    // anything else, including an empty string.
                    int firstInngBalls = Integer.parseInt(data.child("FIballs").getValue().toString());
                    int target = Integer.parseInt(data.child("Target").getValue().toString());
                    String inningStatus = data.child("inning").getValue().toString();
                    int SIballs = Integer.parseInt(data.child("undoballs").getValue().toString());
                    final String elected_to = data.child("electedTo").getValue().toString();
                    String scorerName = data.child("scorer").getValue().toString();
                    final String urination;
                    // urination is read from BallsPerOver and defaults to "6" for matches stored
                    // without that child. It is parsed as an integer wherever balls are counted,
                    // so it must hold integer text.
                    if (data.child("BallsPerOver").exists()){
                        urination = data.child("BallsPerOver").getValue().toString();
                    }else {
                        urination = "6";
                    }


                    final String firstTeamName,secondTeamName;
                    final String firstTeamCaptain,secondTeamCaptain,firstTeamSquad,secondTeamSquad;




                //=======================================//
                 // FIRST INNING
                //=======================================//
                    if (match_type.equals("Internal Match")) {

                        // In an internal match the side batting first is recognised by the id
                        // "Team A". That side takes the first-inning name, captain and squad, and
                        // the other side takes the second.
                        if (team_A_id.equals("Team A")){

                            firstTeamName = team_A_name;
                            firstTeamCaptain = team_A_captain;
                            firstTeamSquad = squadOfA;

                            secondTeamName = team_B_name;
                            secondTeamCaptain = team_B_captain;
                            secondTeamSquad = squadOfB;

                        }else{

                            firstTeamName = team_B_name;
                            firstTeamCaptain = team_B_captain;
                            firstTeamSquad = squadOfB;

                            secondTeamName = team_A_name;
                            secondTeamCaptain = team_A_captain;
                            secondTeamSquad = squadOfA;


                        }

                    }else{

                        // In other match types the side batting first is recognised by the id "Our
                        // Team".
                        if (team_A_id.equals("Our Team")){

                            firstTeamName = team_A_name;
                            firstTeamCaptain = team_A_captain;
                            firstTeamSquad = squadOfA;

                            secondTeamName = team_B_name;
                            secondTeamCaptain = team_B_captain;
                            secondTeamSquad = squadOfB;

                        }else{

                            firstTeamName = team_B_name;
                            firstTeamCaptain = team_B_captain;
                            firstTeamSquad = squadOfB;

                            secondTeamName = team_A_name;
                            secondTeamCaptain = team_A_captain;
                            secondTeamSquad = squadOfA;

                        }


                    }

                        // ball index to read from the undo data of each inning
                        int balls,balls_two;

                        // While the first inning is on, undoballs indexes the latest first-inning
                        // ball and the second inning is read at index 0. After it, FIballs marks
                        // the last first-inning ball and undoballs the latest second-inning ball.
                        if (inningStatus.equals("1st")){

                            balls = SIballs;
                            balls_two = 0;

                        }else{

                            balls = firstInngBalls;
                            balls_two = SIballs;

                        }


                        String str_data_one = "",int_data_one = "",battingArr_data_one = "",bowlingArr_data_one = "";


                        // Reads undo_ball_data/1st/<balls>. If that node is absent it has no
                        // children, and all four strings stay empty.
                        final DataSnapshot FI_singleBall = data.child("undo_ball_data/1st/"+balls);
                        final Iterable<DataSnapshot> get_FI_data1 = FI_singleBall.getChildren();

                        // Keys are matched by name, so their order in the snapshot does not
                        // matter, and unknown keys are ignored.
                        for (DataSnapshot pr1 : get_FI_data1) {

                            if (pr1.getKey().equals("string_data")) {
                                str_data_one = pr1.getValue().toString();
                            }
                            if (pr1.getKey().equals("int_data")) {
                                int_data_one = pr1.getValue().toString();
                            }
                            if (pr1.getKey().equals("battingArr_data")) {
                                battingArr_data_one = pr1.getValue().toString();
                            }
                            if (pr1.getKey().equals("bowlingArr_data")) {
                                bowlingArr_data_one = pr1.getValue().toString();
                            }

                        }


                        String status1_one;

                        if (!str_data_one.equals("")){

                            // string_data is comma separated and must have at least 9 fields.
                            // Field 8 is the inning status compared with "completed" below.
                            String [] strD = str_data_one.split(",");

                            status1_one = strD[8];

                        }else{

                            status1_one = "";
                        }


                        String iScore,wkt_1,overOfINgg;
                        int oo_1,ballsCounter;

                        if (!int_data_one.equals("")){

                            // int_data fields used are 0 runs, 1 wickets, 2 completed overs and 4
                            // balls in the current over, so at least 5 fields are needed.
                            String [] intApl = int_data_one.split(",");

                            iScore = intApl[0];
                            wkt_1 = intApl[1];
                            oo_1 = Integer.parseInt(intApl[2]);
                            ballsCounter = Integer.parseInt(intApl[4]);

                        }else{

                            // With no first-inning int data, the summary starts at 0/0 in 0.0
                            // overs.
                            iScore = "0";
                            wkt_1 = "0";
                            oo_1 = 0;
                            ballsCounter = 0;
                        }

                        // A counter equal to balls per over is shown as ".0". With 6 balls per
                        // over, oo_1 = 3 and counter 6 give "3.0", while counter 4 gives "3.4".
                        // The part after the dot is a ball count, not a decimal fraction.
                        if (ballsCounter == Integer.parseInt(urination)){

                            overOfINgg = oo_1+".0";

                        }else{

                            overOfINgg = oo_1+"."+ballsCounter;
                        }


                    //=======================================//
                    // SECOND INNING
                    //=======================================//


                        String resTeamId = "-";
                        // Stays "-" unless the second-inning ball holds tieArr_data, and the tie
                        // branch tests for this marker.
                        String tieArr_data = "-";
                        String str_data = "",int_data = "",battingArr_data = "",bowlingArr_data = "";

                        // Second-inning data is read at balls_two, which is 0 while the first
                        // inning is on.
                        final DataSnapshot SI_singleBall = data.child("undo_ball_data/2nd/"+balls_two);
                        final Iterable<DataSnapshot> get_SI_data = SI_singleBall.getChildren();

                        for (DataSnapshot pr : get_SI_data) {

                            if (pr.getKey().equals("string_data")) {
                                str_data = pr.getValue().toString();
                            }
                            if (pr.getKey().equals("int_data")) {
                                int_data = pr.getValue().toString();
                            }
                            if (pr.getKey().equals("battingArr_data")) {
                                battingArr_data = pr.getValue().toString();
                            }
                            if (pr.getKey().equals("bowlingArr_data")) {
                                bowlingArr_data = pr.getValue().toString();
                            }
                            if (pr.getKey().equals("tieArr_data")) {
                                tieArr_data = pr.getValue().toString();
                            }
                        }


                        String resultDet;

                        if (!str_data.equals("")){

                            String [] strD = str_data.split(",");

                            // When second-inning string data exists, its status replaces the
                            // first-inning one, so the completed check below follows the second
                            // inning. Field 12 holds the result text, so at least 13 fields are
                            // needed.
                            status1_one = strD[8];
                            resultDet = strD[12];

                        }else{

                            resultDet = "";
                        }


                        String scoreOfTeam2,wkt_2,overOfScore;
                        int oo_2,balls_counter_two;

                        if (!int_data.equals("")){

                            String [] intApl = int_data.split(",");

                            scoreOfTeam2 = intApl[0];
                            wkt_2 = intApl[1];
                            oo_2 = Integer.parseInt(intApl[2]);
                            balls_counter_two = Integer.parseInt(intApl[4]);

                            if (balls_counter_two == Integer.parseInt(urination)){

                                overOfScore = oo_2+".0";

                            }else{

                                overOfScore = oo_2+"."+balls_counter_two;
                            }

                        }else{

                            // Without second-inning int data the score fields are stored as empty
                            // strings, and the result code counts the score as 0.
                            overOfScore = "";
                            wkt_2 = "";
                            scoreOfTeam2 = "";
                            oo_2 = 0;
                            balls_counter_two = 0;
                        }




                    // During the first inning, the result slots carry the toss text and the toss
                    // winner instead of a result.
                    if (inningStatus.equals("1st")){

                        resultDet = " won the toss and elected to "+ elected_to;
                        resTeamId = toss_win;


                    }else {


                        //=======================================//
                        // MATCH RESULT
                        //=======================================//

                        int score;

                        if (!scoreOfTeam2.equals("")){

                            score = Integer.parseInt(scoreOfTeam2);
                        }else{

                            score = 0;
                        }

                        // Runs still needed: target 150 and score 120 give 30.
                        final int n_r = target - score;

                        int totalBalls,ballsBowled;

                        // Balls left = total_overs * balls per over - balls bowled. 20 overs of 6
                        // is 120, and 12 overs plus 3 balls is 75 bowled, leaving 45. A counter
                        // equal to balls per over adds nothing, so 12 overs with counter 6 counts
                        // as 72 bowled.
                        if (balls_counter_two == Integer.parseInt(urination)){

                            // a full over adds no extra balls
                            totalBalls = Integer.parseInt(total_overs) * Integer.parseInt(urination);
                            ballsBowled = (oo_2 * Integer.parseInt(urination)) + 0;
                        }else{

                            totalBalls = Integer.parseInt(total_overs) * Integer.parseInt(urination);
                            ballsBowled = (oo_2 * Integer.parseInt(urination)) + balls_counter_two;
                        }

                        final int n_b = totalBalls - ballsBowled;

                        // A result is worked out only once the status is "completed" and at least
                        // one second-inning ball is recorded. Otherwise the chase text is shown.
                        if (status1_one.equals("completed") && SIballs>0) {

                            // An abandoned match keeps the result text read from string_data, and
                            // resTeamId stays "-".
                            if (!resultDet.equals("No Result : Match has been abandoned")) {

                                // The tie test below uses a prefix decrement, so target drops by
                                // one whenever that test runs. The runs margin is then built from
                                // the lowered value: target 151 against score 140 gives "won by 10
                                // runs", not 11. A tie is a score equal to target - 1, e.g. 150
                                // against 151.
                                if (score >= target) {

                                    // 2nd INNING TEAM WINS

                                    String[] battingClub = squadOfA.split(",");
                                    String[] bowlingClub = squadOfB.split(",");

                                    int oppositionTeam,finalNumber;

                                    if (inningStatus.equals("1st")) {

                                        if (team_A_id.equals("Team A")) {

                                            oppositionTeam = battingClub.length;

                                        } else {

                                            oppositionTeam = bowlingClub.length;
                                        }
                                    } else {

                                        // Squad size comes from Team_A_Players when Bat_second is
                                        // "Team A", otherwise from Team_B_Players. The list is
                                        // comma separated, with one entry per player.
                                        if (team_B_id.equals("Team A")) {

                                            oppositionTeam = battingClub.length;

                                        } else {

                                            oppositionTeam = bowlingClub.length;
                                        }

                                    }



                                    // Wickets available are one fewer than the players in the
                                    // squad.
                                    finalNumber = oppositionTeam - 1;

                                    // With 11 players and 3 wickets down this gives "won by 7
                                    // wickets". wkt_2 must be integer text here.
                                    resultDet = " won by " + (finalNumber - Integer.parseInt(wkt_2))+ " wickets";
                                    resTeamId = secondTeamName;



                                }  else if (score == --target) {

                                    // MATCH TIED
                                    resultDet = "Match Tied";

                                    if (!tieArr_data.equals("-")){

                                        // tieArr_data is split on backticks and needs at least 25
                                        // fields: 1 super-over inning, 2 status, 3 and 4 team ids,
                                        // 12 wickets, 13 runs, 14 balls, 16 target, 24 winner.
                                        String[] superOverData = tieArr_data.split("`");

                                        // Data whose first field does not contain "Super Over"
                                        // leaves the text as "Match Tied".
                                        if (superOverData[0].contains("Super Over")){

                                            String superOverInning = superOverData[1];
                                            String superOverStatus = superOverData[2];
                                            String firstSuperTeam = superOverData[3];
                                            String secondSuperTeam = superOverData[4];

                                            int superOverWkt = Integer.parseInt(superOverData[12]);
                                            int superOverScore = Integer.parseInt(superOverData[13]);
                                            int superOverBalls = Integer.parseInt(superOverData[14]);
                                            int secondSuperTarget = Integer.parseInt(superOverData[16]);

                                            String superWinnerTeam = superOverData[24];


                                            if (superOverInning.equals("1st")){

                                                // Super-over team ids are compared with Bat_first. A
                                                // match maps to the first-inning team name, and any
                                                // other id maps to the second.
                                                if (firstSuperTeam.equals(team_A_id)){

                                                    resultDet = "Match Tied : Super Over : 1st inng : "+firstTeamName+" : "+superOverScore+"/"+superOverWkt+" ("+ superOverBalls +" b)";
                                                }else{

                                                    resultDet = "Match Tied : Super Over : 1st inng : "+secondTeamName+" : "+superOverScore+"/"+superOverWkt+" ("+ superOverBalls +" b)";
                                                }
                                            }else{


                                                // For a completed super over, the winner id is
                                                // compared with Bat_first and then Bat_second. Any
                                                // other value shows "-" as the winner.
                                                if (superOverStatus.equals("completed")){

                                                    // SUPER OVER COMPLETED

                                                    if (superWinnerTeam.equals(team_A_id)){

                                                        resultDet = "Match Tied : Tie Winner : "+firstTeamName;

                                                    }else if (superWinnerTeam.equals(team_B_id)){

                                                        resultDet = "Match Tied : Tie Winner : "+secondTeamName;

                                                    }else{
                                                        resultDet = "Match Tied : Tie Winner : -";
                                                    }

                                                }else{

                                                    // SUPER OVER LIVE

                                                    if (secondSuperTeam.equals(team_A_id)){

                                                        // One run is added to the stored super-over target
                                                        // before showing what is still needed. Stored 10
                                                        // with 6 scored gives "needs 5 runs"; with 6 balls
                                                        // per over and 4 bowled, "from 2 balls".
                                                        secondSuperTarget = secondSuperTarget+1;

                                                        resultDet = "Match Tied : Super Over : "+firstTeamName+" : needs "+(secondSuperTarget-superOverScore)+" runs from "+ (Integer.parseInt(urination)-superOverBalls) +" balls";


                                                    }else{

                                                        secondSuperTarget = secondSuperTarget+1;

                                                        resultDet = "Match Tied : Super Over : "+secondTeamName+" : needs "+(secondSuperTarget-superOverScore)+" runs from "+ (Integer.parseInt(urination)-superOverBalls) +" balls";

                                                    }

                                                }


                                            }


                                        }


                                        // A tie never names a result team, whatever the super-over
                                        // state.
                                        resTeamId = "-";


                                    }else{

                                        resultDet = "Match Tied";

                                    }



                                } else {

                                    // 1st INNING  TEAM WINS

                                    resultDet = " won by " + (target - score) + " runs";
                                    resTeamId = firstTeamName;


                                }
                            }
                        }
                        else{


                            resultDet = " needs "+n_r+" runs from "+n_b+" balls";
                            resTeamId = secondTeamName;

                        }


                    }



                    // The label comes from total_overs: up to 10 is T10, 11 to 20 is T20, and
                    // everything above 20 gets the OD50 label. total_overs must be integer text.
                    String matchFormat;

                    if (Integer.parseInt(total_overs) <= 10){
                        matchFormat = "T10 (1-10 Overs)";
                    }else if (Integer.parseInt(total_overs) >10 && Integer.parseInt(total_overs) <= 20){
                        matchFormat = "T20 (11-20 Overs)";
                    }else{
                        matchFormat = "OD50 (21-50 Overs)";
                    }


                    //****************************************************************//
                        // CHECK CONDITIONS FOR ADDING VALUES TO ARRAYLIST
                    //****************************************************************//

                    if (live_arr_MatchId.indexOf(mid) == -1 ) {

                        // A key already present is not added again. This keeps one entry per match
                        // even when more than one listener delivers the same child.
                        live_arr_MatchId.add(mid);
                        live_arr_mnum.add(mnum);
                        live_arr_curInning.add(inningStatus);
                        live_arr_BatFirstId.add(team_A_id);
                        live_arr_BatSecondId.add(team_B_id);
                        live_arr_BatFirstTeam.add(firstTeamName);
                        live_arr_BatSecondTeam.add(secondTeamName);
                        live_arr_TossTeam.add(toss_win);
                        live_arr_resultTeam.add(resTeamId);
                        live_arr_resultDetails.add(resultDet);
                        live_arr_ground.add(ground);
                        live_arr_matchTypes.add(match_type);
                        live_arr_format.add(matchFormat);
                        live_arr_TotalOvers.add(total_overs);
                        live_arr_BallsPerOver.add(urination);
                        live_arr_MatchStartDate.add(matchStartDate);
                        live_arr_scorer.add(scorerName);


                        live_arr_FI_score.add(iScore);
                        live_arr_FI_wkt.add(wkt_1);
                        live_arr_FI_overs.add(overOfINgg);
                        live_arr_SI_score.add(scoreOfTeam2);
                        live_arr_SI_wkt.add(wkt_2);
                        live_arr_SI_overs.add(overOfScore);


                        live_arr_FI_squad.add(firstTeamSquad);
                        live_arr_SI_squad.add(secondTeamSquad);
                        live_arr_FI_captain.add(firstTeamCaptain);
                        live_arr_SI_captain.add(secondTeamCaptain);

                        live_FI_stringArr_data.add(str_data_one);
                        live_FI_intArr_data.add(int_data_one);
                        live_FI_battingArr_data.add(battingArr_data_one);
                        live_FI_bowlingArr_data.add(bowlingArr_data_one);
                        live_SI_stringArr_data.add(str_data);
                        live_SI_intArr_data.add(int_data);
                        live_SI_battingArr_data.add(battingArr_data);
                        live_SI_bowlingArr_data.add(bowlingArr_data);

                        ViewMatchesFragment showMatches = new ViewMatchesFragment();
                        showMatches.showOnScreen();

                    }


                }



            }

            // Rebuilds the same fields as onChildAdded, without the child-count check, and
            // overwrites the entry for this key. A key that is not listed is ignored.
            @Override
            public void onChildChanged(DataSnapshot data, String previousChildName) {


                // Same requirement as onChildAdded: each child read here must exist, or toString()
                // on its null value throws.
                String mid = data.getKey().toString();
                String mnum = data.child("MatchNumber").getValue().toString();
                String team_A_id = data.child("Bat_first").getValue().toString();
                String team_B_id = data.child("Bat_second").getValue().toString();
                String match_type = data.child("MatchType").getValue().toString();
                String ground = data.child("Ground").getValue().toString();
                String total_overs = data.child("Overs").getValue().toString();


                String team_A_name = data.child("Team_A_name").getValue().toString();
                String team_B_name = data.child("Team_B_name").getValue().toString();

                String team_A_captain = data.child("Team_A_Captain").getValue().toString();
                String team_B_captain = data.child("Team_B_Captain").getValue().toString();
                String squadOfA = data.child("Team_A_Players").getValue().toString();
                String squadOfB = data.child("Team_B_Players").getValue().toString();

                String matchStartDate = data.child("MatchStartDate").getValue().toString();


                // Toss
                String toss_win = data.child("Toss_Win").getValue().toString();


                int firstInngBalls = Integer.parseInt(data.child("FIballs").getValue().toString());
                int target = Integer.parseInt(data.child("Target").getValue().toString());
                String inningStatus = data.child("inning").getValue().toString();
                int SIballs = Integer.parseInt(data.child("undoballs").getValue().toString());
                final String elected_to = data.child("electedTo").getValue().toString();
                String scorerName = data.child("scorer").getValue().toString();
                final String urination;
                if (data.child("BallsPerOver").exists()){
                    urination = data.child("BallsPerOver").getValue().toString();
                }else {
                    urination = "6";
                }


                final String firstTeamName,secondTeamName;
                final String firstTeamCaptain,secondTeamCaptain,firstTeamSquad,secondTeamSquad;




                //=======================================//
                // FIRST INNING
                //=======================================//
                if (match_type.equals("Internal Match")) {

                    if (team_A_id.equals("Team A")){

                        firstTeamName = team_A_name;
                        firstTeamCaptain = team_A_captain;
                        firstTeamSquad = squadOfA;

                        secondTeamName = team_B_name;
                        secondTeamCaptain = team_B_captain;
                        secondTeamSquad = squadOfB;

                    }else{

                        firstTeamName = team_B_name;
                        firstTeamCaptain = team_B_captain;
                        firstTeamSquad = squadOfB;

                        secondTeamName = team_A_name;
                        secondTeamCaptain = team_A_captain;
                        secondTeamSquad = squadOfA;


                    }

                }else{

                    if (team_A_id.equals("Our Team")){

                        firstTeamName = team_A_name;
                        firstTeamCaptain = team_A_captain;
                        firstTeamSquad = squadOfA;

                        secondTeamName = team_B_name;
                        secondTeamCaptain = team_B_captain;
                        secondTeamSquad = squadOfB;

                    }else{

                        firstTeamName = team_B_name;
                        firstTeamCaptain = team_B_captain;
                        firstTeamSquad = squadOfB;

                        secondTeamName = team_A_name;
                        secondTeamCaptain = team_A_captain;
                        secondTeamSquad = squadOfA;

                    }


                }

                // ball index to read from the undo data of each inning
                int balls,balls_two;

                // Same index choice as onChildAdded: the first-inning ball comes from undoballs
                // until the inning changes, and from FIballs after that.
                if (inningStatus.equals("1st")){

                    balls = SIballs;
                    balls_two = 0;

                }else{

                    balls = firstInngBalls;
                    balls_two = SIballs;

                }


                String str_data_one = "",int_data_one = "",battingArr_data_one = "",bowlingArr_data_one = "";


                final DataSnapshot FI_singleBall = data.child("undo_ball_data/1st/"+balls);
                final Iterable<DataSnapshot> get_FI_data1 = FI_singleBall.getChildren();

                for (DataSnapshot pr1 : get_FI_data1) {

                    if (pr1.getKey().equals("string_data")) {
                        str_data_one = pr1.getValue().toString();
                    }
                    if (pr1.getKey().equals("int_data")) {
                        int_data_one = pr1.getValue().toString();
                    }
                    if (pr1.getKey().equals("battingArr_data")) {
                        battingArr_data_one = pr1.getValue().toString();
                    }
                    if (pr1.getKey().equals("bowlingArr_data")) {
                        bowlingArr_data_one = pr1.getValue().toString();
                    }

                }


                String status1_one;

                if (!str_data_one.equals("")){

                    String [] strD = str_data_one.split(",");

                    status1_one = strD[8];

                }else{

                    status1_one = "";
                }


                String iScore,wkt_1,overOfINgg;
                int oo_1,ballsCounter;

                if (!int_data_one.equals("")){

                    String [] intApl = int_data_one.split(",");

                    iScore = intApl[0];
                    wkt_1 = intApl[1];
                    oo_1 = Integer.parseInt(intApl[2]);
                    ballsCounter = Integer.parseInt(intApl[4]);

                }else{

                    // Unlike onChildAdded, missing first-inning int data is stored here as empty
                    // score and wicket strings.
                    wkt_1 = "";
                    iScore = "";
                    ballsCounter = 0;
                    oo_1 = 0;
                }

                if (ballsCounter == Integer.parseInt(urination)){

                    overOfINgg = oo_1+".0";

                }else{

                    overOfINgg = oo_1+"."+ballsCounter;
                }


                //=======================================//
                // SECOND INNING
                //=======================================//


                String str_data = "",int_data = "",battingArr_data = "",bowlingArr_data = "";
                String tieArr_data = "-";

                final DataSnapshot SI_singleBall = data.child("undo_ball_data/2nd/"+balls_two);
                final Iterable<DataSnapshot> get_SI_data = SI_singleBall.getChildren();

                for (DataSnapshot pr : get_SI_data) {

                    if (pr.getKey().equals("string_data")) {
                        str_data = pr.getValue().toString();
                    }
                    if (pr.getKey().equals("int_data")) {
                        int_data = pr.getValue().toString();
                    }
                    if (pr.getKey().equals("battingArr_data")) {
                        battingArr_data = pr.getValue().toString();
                    }
                    if (pr.getKey().equals("bowlingArr_data")) {
                        bowlingArr_data = pr.getValue().toString();
                    }
                    if (pr.getKey().equals("tieArr_data")) {
                        tieArr_data = pr.getValue().toString();
                    }
                }



                String status1;

                if (!str_data.equals("")){

                    String [] strD = str_data.split(",");

                    status1 = strD[8];

                }else{

                    // Without second-inning string data, the first-inning status decides whether a
                    // result is shown.
                    status1 = status1_one;
                }


                // without second-inning int data the first-inning overs and balls stay in use below
                String scoreOfTeam2,wkt_2,overOfScore;

                if (!int_data.equals("")){

                    String [] intApl = int_data.split(",");

                    scoreOfTeam2 = intApl[0];
                    wkt_2 = intApl[1];
                    // From here oo_1 and ballsCounter hold second-inning values, and the
                    // balls-left count below reads them.
                    oo_1 = Integer.parseInt(intApl[2]);
                    ballsCounter = Integer.parseInt(intApl[4]);

                    if (ballsCounter == Integer.parseInt(urination)){

                        overOfScore = oo_1+".0";

                    }else{

                        overOfScore = oo_1+"."+ballsCounter;
                    }

                }else{

                    overOfScore = "";
                    scoreOfTeam2 = "";
                    wkt_2 = "";
                }


                String resTeamId,resultDet;


                if (inningStatus.equals("1st")){

                    resultDet = " won the toss and elected to "+ elected_to;
                    resTeamId = toss_win;


                }else {


                    //=======================================//
                    // MATCH RESULT
                    //=======================================//

                    int score;

                    if (!scoreOfTeam2.equals("")){

                        score = Integer.parseInt(scoreOfTeam2);
                    }else{

                        score = 0;
                    }

                    final int n_r = target - score;

                    final int n_b;

                    // Same balls-left rule, using the second-inning values copied into oo_1 and
                    // ballsCounter: 20 overs of 6 with 12.3 bowled leaves 45.
                    if (ballsCounter == Integer.parseInt(urination)){

                        // a full over adds no extra balls
                        n_b = Integer.parseInt(total_overs) * Integer.parseInt(urination)
                                - ((oo_1 * Integer.parseInt(urination)) + 0);
                    }else{

                        n_b = Integer.parseInt(total_overs) * Integer.parseInt(urination)
                                - ((oo_1 * Integer.parseInt(urination)) + ballsCounter);
                    }

                    // A result needs status1 "completed" and undoballs above zero; otherwise the
                    // chase text is stored.
                    if (status1.equals("completed") && SIballs>0) {

                        // As in onChildAdded, the prefix decrement in the tie test lowers target
                        // before the runs margin is built. Target 151 against 140 gives "won by 10
                        // runs", and 150 against 151 is a tie.
                        if (score >= target) {

                            // 2nd INNING TEAM WINS

                            String[] battingClub = squadOfA.split(",");
                            String[] bowlingClub = squadOfB.split(",");

                            int oppositionTeam,finalNumber;

                            if (inningStatus.equals("1st")) {

                                if (team_A_id.equals("Team A")) {

                                    oppositionTeam = battingClub.length;

                                } else {

                                    oppositionTeam = bowlingClub.length;
                                }
                            } else {

                                if (team_B_id.equals("Team A")) {

                                    oppositionTeam = battingClub.length;

                                } else {

                                    oppositionTeam = bowlingClub.length;
                                }

                            }



                            finalNumber = oppositionTeam - 1;

                            // Same wicket margin: an 11-player squad with 3 down gives "won by 7
                            // wickets".
                            resultDet = " won by " + (finalNumber - Integer.parseInt(wkt_2))+ " wickets";
                            resTeamId = secondTeamName;



                        }  else if (score == --target) {

                            // MATCH TIED
                            resultDet = "Match Tied";

                            if (!tieArr_data.equals("-")){

                                // Same backtick layout as in onChildAdded, needing at least 25
                                // fields.
                                String[] superOverData = tieArr_data.split("`");

                                if (superOverData[0].contains("Super Over")){

                                    String superOverInning = superOverData[1];
                                    String superOverStatus = superOverData[2];
                                    String firstSuperTeam = superOverData[3];
                                    String secondSuperTeam = superOverData[4];

                                    int superOverWkt = Integer.parseInt(superOverData[12]);
                                    int superOverScore = Integer.parseInt(superOverData[13]);
                                    int superOverBalls = Integer.parseInt(superOverData[14]);
                                    int secondSuperTarget = Integer.parseInt(superOverData[16]);

                                    String superWinnerTeam = superOverData[24];


                                    if (superOverInning.equals("1st")){

                                        if (firstSuperTeam.equals(team_A_id)){

                                            resultDet = "Match Tied : Super Over : 1st inng : "+firstTeamName+" : "+superOverScore+"/"+superOverWkt+" ("+ superOverBalls +" b)";
                                        }else{

                                            resultDet = "Match Tied : Super Over : 1st inng : "+secondTeamName+" : "+superOverScore+"/"+superOverWkt+" ("+ superOverBalls +" b)";
                                        }
                                    }else{


                                        if (superOverStatus.equals("completed")){

                                            // SUPER OVER COMPLETED

                                            if (superWinnerTeam.equals(team_A_id)){

                                                resultDet = "Match Tied : Tie Winner : "+firstTeamName;

                                            }else if (superWinnerTeam.equals(team_B_id)){

                                                resultDet = "Match Tied : Tie Winner : "+secondTeamName;

                                            }else{
                                                resultDet = "Match Tied : Tie Winner : -";
                                            }

                                        }else{

                                            // SUPER OVER LIVE

                                            if (secondSuperTeam.equals(team_A_id)){

                                                // One is added to the stored super-over target, as
                                                // in onChildAdded: stored 10 with 6 scored and 4 of
                                                // 6 balls bowled gives "needs 5 runs from 2 balls".
                                                secondSuperTarget = secondSuperTarget+1;

                                                resultDet = "Match Tied : Super Over : "+firstTeamName+" : needs "+(secondSuperTarget-superOverScore)+" runs from "+ (Integer.parseInt(urination)-superOverBalls) +" balls";


                                            }else{

                                                secondSuperTarget = secondSuperTarget+1;

                                                resultDet = "Match Tied : Super Over : "+secondTeamName+" : needs "+(secondSuperTarget-superOverScore)+" runs from "+ (Integer.parseInt(urination)-superOverBalls) +" balls";

                                            }

                                        }


                                    }


                                }


                                resTeamId = "-";


                            }else{

                                resTeamId = "-";
                                resultDet = "Match Tied";

                            }



                        } else {

                            // 1st INNING  TEAM WINS

                            resultDet = " won by " + (target - score) + " runs";
                            resTeamId = firstTeamName;


                        }
                    }
                    else{


                        resultDet = " needs "+n_r+" runs from "+n_b+" balls";
                        resTeamId = secondTeamName;

                    }


                }



                String matchFormat;

                if (Integer.parseInt(total_overs) <= 10){
                    matchFormat = "T10 (1-10 Overs)";
                }else if (Integer.parseInt(total_overs) >10 && Integer.parseInt(total_overs) <= 20){
                    matchFormat = "T20 (11-20 Overs)";
                }else{
                    matchFormat = "OD50 (21-50 Overs)";
                }


                //****************************************************************//
                // CHECK CONDITIONS FOR UPDATING VALUES IN ARRAYLIST
                //****************************************************************//

                    int index = live_arr_MatchId.indexOf(mid);

                    // Only keys already listed are updated, and set leaves the positions of all
                    // other matches unchanged.
                    if (index > -1 ) {

                        live_arr_MatchId.set(index, mid);
                        live_arr_mnum.set(index, mnum);
                        live_arr_curInning.set(index, inningStatus);
                        live_arr_BatFirstId.set(index, team_A_id);
                        live_arr_BatSecondId.set(index, team_B_id);
                        live_arr_BatFirstTeam.set(index, firstTeamName);
                        live_arr_BatSecondTeam.set(index, secondTeamName);
                        live_arr_TossTeam.set(index, toss_win);
                        live_arr_resultTeam.set(index, resTeamId);
                        live_arr_resultDetails.set(index, resultDet);
                        live_arr_ground.set(index, ground);
                        live_arr_matchTypes.set(index, match_type);
                        live_arr_format.set(index, matchFormat);
                        live_arr_TotalOvers.set(index, total_overs);
                        live_arr_BallsPerOver.set(index, urination);
                        live_arr_MatchStartDate.set(index, matchStartDate);
                        live_arr_scorer.set(index, scorerName);


                        live_arr_FI_score.set(index, iScore);
                        live_arr_FI_wkt.set(index, wkt_1);
                        live_arr_FI_overs.set(index, overOfINgg);
                        live_arr_SI_score.set(index, scoreOfTeam2);
                        live_arr_SI_wkt.set(index, wkt_2);
                        live_arr_SI_overs.set(index, overOfScore);


                        live_arr_FI_squad.set(index, firstTeamSquad);
                        live_arr_SI_squad.set(index, secondTeamSquad);
                        live_arr_FI_captain.set(index, firstTeamCaptain);
                        live_arr_SI_captain.set(index, secondTeamCaptain);

                        live_FI_stringArr_data.set(index, str_data_one);
                        live_FI_intArr_data.set(index, int_data_one);
                        live_FI_battingArr_data.set(index, battingArr_data_one);
                        live_FI_bowlingArr_data.set(index, bowlingArr_data_one);
                        live_SI_stringArr_data.set(index, str_data);
                        live_SI_intArr_data.set(index, int_data);
                        live_SI_battingArr_data.set(index, battingArr_data);
                        live_SI_bowlingArr_data.set(index, bowlingArr_data);

                        ViewMatchesFragment showMatches = new ViewMatchesFragment();
                        showMatches.showOnScreen();

                    }


            }

            @Override
            public void onChildRemoved(DataSnapshot data) {


                String mid = data.getKey().toString();


                // remove shifts every later entry down by one, so every list must lose the same
                // index in the same call to stay aligned.
                int index = live_arr_MatchId.indexOf(mid);

                if (index > -1) {

                    live_arr_MatchId.remove(index);
                    live_arr_mnum.remove(index);
                    live_arr_curInning.remove(index);
                    live_arr_BatFirstId.remove(index);
                    live_arr_BatSecondId.remove(index);
                    live_arr_BatFirstTeam.remove(index);
                    live_arr_BatSecondTeam.remove(index);
                    live_arr_TossTeam.remove(index);
                    live_arr_resultTeam.remove(index);
                    live_arr_resultDetails.remove(index);
                    live_arr_ground.remove(index);
                    live_arr_matchTypes.remove(index);
                    live_arr_format.remove(index);
                    live_arr_TotalOvers.remove(index);
                    live_arr_BallsPerOver.remove(index);
                    live_arr_MatchStartDate.remove(index);
                    live_arr_scorer.remove(index);

                    live_arr_FI_score.remove(index);
                    live_arr_FI_wkt.remove(index);
                    live_arr_FI_overs.remove(index);
                    live_arr_SI_score.remove(index);
                    live_arr_SI_wkt.remove(index);
                    live_arr_SI_overs.remove(index);

                    live_arr_FI_squad.remove(index);
                    live_arr_SI_squad.remove(index);
                    live_arr_FI_captain.remove(index);
                    live_arr_SI_captain.remove(index);

                    live_FI_stringArr_data.remove(index);
                    live_FI_intArr_data.remove(index);
                    live_FI_battingArr_data.remove(index);
                    live_FI_bowlingArr_data.remove(index);
                    live_SI_stringArr_data.remove(index);
                    live_SI_intArr_data.remove(index);
                    live_SI_battingArr_data.remove(index);
                    live_SI_bowlingArr_data.remove(index);

                    ViewMatchesFragment showMatches = new ViewMatchesFragment();
                    showMatches.showOnScreen();

                }

            }

            // Moved children and a cancelled listener leave the lists as last filled.
            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });




    }

}
