package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {


    /**
     * Used here only for getFormated_teamname when building result text.
     */
    public static LimitedInternalActivity LIA = new LimitedInternalActivity();

    // ---------------------- Start Widgets ---------------------------------

    LinearLayout layoutBatsmen1, btn_addBatsmen1;
    TextView tv_Striker, tv_stk_runs, tv_stk_balls, tv_stk_4s, tv_stk_6s, tv_stk_SR;
    LinearLayout LL_stk_46SR;


    // --------------------------- Variables -------------------
    public static DecimalFormat df;


    Animation animScale;

    private CircleImageView strikerImageView;

    /**
     * Re-derives over and innings state from the static fields of LimitedInternalActivity, appends
     * summary rows to the commentary lists, refreshes the score views and always ends by saving
     * undo data. The first branch handles a running super over and the second handles a regular
     * innings.
     */
    public void checkShowSaveData() {


        //  Is It Super Over ------------------------------------- Going on
        if (LimitedInternalActivity.TieState.contains("Super Over")) {
            // Once the current over holds at least one ball the state becomes "oldbowler". It
            // returns to "not added" only when all BallsPerOver balls of the over are in.
            if (LimitedInternalActivity.CurrentOverArray_arrList.size() > 0) {
                LimitedInternalActivity.tieBowlerState = "oldbowler";
            }

            displayCurrentPShip();
            displayThisOverDetails();

            if (LimitedInternalActivity.superOverBalls == LimitedInternalActivity.BallsPerOver) {
                String Stats_Str = "";
                // The second super-over innings also records its target, one more than the first
                // innings score. A first score of 11 gives "…|12".
                if (LimitedInternalActivity.tieInng.equals("1st"))
                    Stats_Str = LimitedInternalActivity.superOverScore + "|" + LimitedInternalActivity.superOverWickets + "|" + LimitedInternalActivity.tieBatFirstId;
                else
                    Stats_Str = LimitedInternalActivity.superOverScore + "|" + LimitedInternalActivity.superOverWickets + "|" + LimitedInternalActivity.tieBatSecondId + "|" + (LimitedInternalActivity.FI_superOverScore + 1);


                // The com* lists are parallel, one row per commentary entry, so every list must
                // get exactly one value here or later indices shift.
                LimitedInternalActivity.comBalls_arrList.add("-");
                LimitedInternalActivity.comBowler_arrList.add("-");
                LimitedInternalActivity.comStriker_arrList.add("-");
                LimitedInternalActivity.comOutBatsmen_arrList.add("-");
                LimitedInternalActivity.comRuns_arrList.add("-");
                LimitedInternalActivity.comRuns_circle_arrList.add("-");
                LimitedInternalActivity.comBallType_arrList.add("cSuperOver");
                LimitedInternalActivity.comStatsComm_arrList.add(Stats_Str);

                LimitedInternalActivity.tieBowlerState = "not added";

            }

            // The chase check comes first, so a target reached on the last ball counts as a chase.
            // The innings also ends at 2 wickets or when all BallsPerOver balls are bowled.
            if (LimitedInternalActivity.tieInng.equals("2nd") && LimitedInternalActivity.superOverScore >= (LimitedInternalActivity.FI_superOverScore + 1))
                LimitedInternalActivity.tieInngState = "completed";
            else if (LimitedInternalActivity.superOverWickets == 2)
                LimitedInternalActivity.tieInngState = "completed";
            else if (LimitedInternalActivity.superOverBalls == LimitedInternalActivity.BallsPerOver)
                LimitedInternalActivity.tieInngState = "completed";

            displayStrikerDetails();
            displayNonStrikerDetails();
            displayBowlerDetails();
            display_TeamScore();

            if (LimitedInternalActivity.tieInngState.equals("completed")) {
                checkShowHide_IngComplete_winner_tie();
                String matchState = "Innings Break";
                if (LimitedInternalActivity.tieInng.equals("2nd")) {
                    // With equal scores the super over is tied again. Reaching the first score
                    // plus one means the second team won, and anything lower means the first team
                    // won.
                    if (LimitedInternalActivity.superOverScore == LimitedInternalActivity.FI_superOverScore) {
                        matchState = "Super Over also tied now";
                    } else if (LimitedInternalActivity.superOverScore >= (LimitedInternalActivity.FI_superOverScore + 1)) {
                        matchState = "'" + LIA.getFormated_teamname(LimitedInternalActivity.tieBatSecondId) + "' won the super over battle";
                    } else {
                        matchState = "'" + LIA.getFormated_teamname(LimitedInternalActivity.tieBatFirstId) + "' won the super over battle";
                    }
                }

                //  Saving Match State in arrayList
                LimitedInternalActivity.comBalls_arrList.add("-");
                LimitedInternalActivity.comBowler_arrList.add("-");
                LimitedInternalActivity.comStriker_arrList.add("-");
                LimitedInternalActivity.comRuns_arrList.add("-");
                LimitedInternalActivity.comRuns_circle_arrList.add("-");
                LimitedInternalActivity.comBallType_arrList.add("matchover");
                LimitedInternalActivity.comOutBatsmen_arrList.add("-");
                LimitedInternalActivity.comStatsComm_arrList.add("Match State: " + matchState);


            }

            //  Saving Last state of Undo button
            saveUndoData_inDatabase();
        }

        else {

            if (LimitedInternalActivity.CurrentOverArray_arrList.size() > 0) {
                LimitedInternalActivity.BowlerState = "oldbowler";
            }

            displayCurrentPShip();
            displayThisOverDetails();


            //  -------- if curOverBalls = BallsPerOver (If over is complete)
            if (LimitedInternalActivity.curOverBalls == LimitedInternalActivity.BallsPerOver) {

                // This needs at least one ball in the current over, because get(size - 1) throws
                // on an empty list. An over whose last entry contains "P" does not add to
                // curOversCompleted.
                int B_position = LimitedInternalActivity.CurrentOverArray_arrList.size() - 1;
                //  If last ball of the over is not a penalty
                if (!LimitedInternalActivity.CurrentOverArray_arrList.get(B_position).contains("P"))
                    LimitedInternalActivity.curOversCompleted++;


                //------------------------ Changing Bowlers Stats ---------------------------

                //Recalculating current bowller economy
                int currentBowlerOver = LimitedInternalActivity.BowlingPID_arrList.indexOf(LimitedInternalActivity.CurrentBowler);
                // BowlerOvers_arrList holds "overs.balls" strings. "3.4" gives set_Overs 3 and
                // set_Balls 4, using round because 3.4 - 3 is not exactly 0.4 as a double. This
                // reading expects the ball count to be a single digit.
                int set_Overs = (int) Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(currentBowlerOver));
                int set_Balls = (int) Math.round(
                        (Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(currentBowlerOver)) - set_Overs) * 10
                );

                // Example with BallsPerOver 6: "3.4" gives 6 * 3 + 4 = 22 balls.
                int totalBalls = LimitedInternalActivity.BallsPerOver * set_Overs + set_Balls;

                // Calculating economy
                float cEcon = 0;
                // A bowler with no balls keeps economy 0 instead of dividing by zero. Otherwise it
                // is runs per over: 30 runs over 22 balls gives 30 * 6 / 22 ≈ 8.18, shown through
                // df.
                if (totalBalls > 0) {
                    cEcon = (float) Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(currentBowlerOver)) * LimitedInternalActivity.BallsPerOver / totalBalls;
                }
                LimitedInternalActivity.BowlerEconomy_arrList.set(currentBowlerOver, "" + df.format(cEcon));


                //Adding 1 overcompleted
                if (set_Balls >= LimitedInternalActivity.BallsPerOver) {
                    set_Balls = set_Balls % LimitedInternalActivity.BallsPerOver;
                    LimitedInternalActivity.BowlerOvers_arrList.set(currentBowlerOver, (set_Overs + 1) + "." + set_Balls);
                }

                //  Checking maiden over
                if (LimitedInternalActivity.bowlerGivenRuns == 0) {
                    LimitedInternalActivity.BowlerMaiden_arrList.set(currentBowlerOver, "" +
                            (Integer.parseInt(LimitedInternalActivity.BowlerMaiden_arrList.get(currentBowlerOver)) + 1));
                }


                //  ------------------------ Saving Match State in arrayList ---------------------------

                String currMatchState = null;

                // This is the score as "runs/wickets", for example "45/2".
                String teamScore = LimitedInternalActivity.curScore + "/" + LimitedInternalActivity.curWickets;
                String teamRR = LimitedInternalActivity.get_curIng_CRR();
                String str_str = "-", nstr_str = "-", bow_str = "-", lbow_str = "-";

                // Checking if Striker is available or not
                String thisBattingPlayer_ID = "-";
                // "-" means nobody is at that end. Any other ID must be present in
                // BattingPID_arrList, since get(-1) would throw.
                if (!LimitedInternalActivity.Striker.equals("-")) {
                    thisBattingPlayer_ID = LimitedInternalActivity.Striker;
                    int 	BattingPlayerIndex = LimitedInternalActivity.BattingPID_arrList.indexOf(thisBattingPlayer_ID);
                    String bat_runs = LimitedInternalActivity.BatsmenRuns_arrList.get(BattingPlayerIndex);
                    String bat_balls = LimitedInternalActivity.BatsmenBallsF_arrList.get(BattingPlayerIndex);
                    str_str = bat_runs + " (" + bat_balls + "b)";
                }

                // Checking if Non-Striker is available or not
                String thisBattingPlayer_ID2 = "-";
                if (!LimitedInternalActivity.Non_Striker.equals("-")) {
                    thisBattingPlayer_ID2 = LimitedInternalActivity.Non_Striker;
                    int nstr_position = LimitedInternalActivity.BattingPID_arrList.indexOf(thisBattingPlayer_ID2);
                    String non_str_runs = LimitedInternalActivity.BatsmenRuns_arrList.get(nstr_position);
                    String non_str_balls = LimitedInternalActivity.BatsmenBallsF_arrList.get(nstr_position);
                    nstr_str = non_str_runs + " (" + non_str_balls + "b)";
                }


                // Checking if Bowler is available or not
                String thisBowlingPlayer_ID = "-";
                if (!LimitedInternalActivity.CurrentBowler.equals("-")) {
                    thisBowlingPlayer_ID = LimitedInternalActivity.CurrentBowler;
                    int bow_position = LimitedInternalActivity.BowlingPID_arrList.indexOf(thisBowlingPlayer_ID);
                    String bow_overs = LimitedInternalActivity.BowlerOvers_arrList.get(bow_position);
                    String bow_maidens = LimitedInternalActivity.BowlerMaiden_arrList.get(bow_position);
                    String bow_runs = LimitedInternalActivity.BowlerRuns_arrList.get(bow_position);
                    String bow_wickets = LimitedInternalActivity.BowlerWickets_arrList.get(bow_position);
                    bow_str = bow_overs + "-" + bow_maidens + "-" + bow_runs + "-" + bow_wickets;
                }

                // Checking if Last Over Bowler is available or not
                String thisLastBowlingPlayer_ID = "-";
                if (!LimitedInternalActivity.LastOverBowler.equals("-")) {
                    thisLastBowlingPlayer_ID = LimitedInternalActivity.LastOverBowler;
                    int l_bow_position = LimitedInternalActivity.BowlingPID_arrList.indexOf(thisLastBowlingPlayer_ID);
                    String lbow_overs = LimitedInternalActivity.BowlerOvers_arrList.get(l_bow_position);
                    String lbow_maidens = LimitedInternalActivity.BowlerMaiden_arrList.get(l_bow_position);
                    String lbow_runs = LimitedInternalActivity.BowlerRuns_arrList.get(l_bow_position);
                    String lbow_wickets = LimitedInternalActivity.BowlerWickets_arrList.get(l_bow_position);
                    lbow_str = lbow_overs + "-" + lbow_maidens + "-" + lbow_runs + "-" + lbow_wickets;
                }

                // First Innings
                if (LimitedInternalActivity.currentInning.equals("1st")) {
                    // Getting teams Names
                    String bat_team = "";
                    // BatFirst is compared with Team_A_name, so it must hold the team name itself
                    // for the right side to be chosen.
                    if (LimitedInternalActivity.BatFirst.equals(LimitedInternalActivity.Team_A_name))
                        bat_team = LimitedInternalActivity.Team_A_name;
                    else
                        bat_team = LimitedInternalActivity.Team_B_name;
                    // This is a pipe-separated over summary with 14 fields. Readers split by
                    // position, so the order is fixed. The second-innings form adds three fields
                    // after the run rate.
                    currMatchState = LimitedInternalActivity.curOversCompleted + "|" +
                            LimitedInternalActivity.thisOverRuns + "|" +
                            LimitedInternalActivity.thisOverWkts + "|" +
                            bat_team + "|" +
                            teamScore + "|" +
                            teamRR + "|" +
                            thisBattingPlayer_ID + "|" +
                            str_str + "|" +
                            thisBattingPlayer_ID2 + "|" +
                            nstr_str + "|" +
                            thisBowlingPlayer_ID + "|" +
                            bow_str + "|" +
                            thisLastBowlingPlayer_ID + "|" +
                            lbow_str;
                }
                // Second Innings
                else {

                    // Getting teams Names
                    String bat_team = "";
                    if (LimitedInternalActivity.BatFirst.equals(LimitedInternalActivity.Team_A_name))
                        bat_team = LimitedInternalActivity.Team_B_name;
                    else
                        bat_team = LimitedInternalActivity.Team_A_name;

                    // Runs still needed and balls left, counted in whole overs because this runs
                    // at the end of an over. With 20 overs, 12 completed and 6 balls per over: (20
                    // - 12) * 6 = 48.
                    int remain_runs = LimitedInternalActivity.Target - LimitedInternalActivity.curScore;
                    int remain_ovBalls = (LimitedInternalActivity.TotalOvers * LimitedInternalActivity.BallsPerOver - ((LimitedInternalActivity.curOversCompleted * LimitedInternalActivity.BallsPerOver) + 0));
                    String teamRRR = LimitedInternalActivity.get_curIng_RequiredRR();

                    currMatchState = LimitedInternalActivity.curOversCompleted + "|" +
                            LimitedInternalActivity.thisOverRuns + "|" +
                            LimitedInternalActivity.thisOverWkts + "|" +
                            bat_team + "|" +
                            teamScore + "|" +
                            teamRR + "|" +
                            teamRRR + "|" +
                            remain_runs + "|" +
                            remain_ovBalls + "|" +
                            thisBattingPlayer_ID + "|" +
                            str_str + "|" +
                            thisBattingPlayer_ID2 + "|" +
                            nstr_str + "|" +
                            thisBowlingPlayer_ID + "|" +
                            bow_str + "|" +
                            thisLastBowlingPlayer_ID + "|" +
                            lbow_str;
                }


                //  Save data in array list
                LimitedInternalActivity.comBalls_arrList.add("-");
                LimitedInternalActivity.comBowler_arrList.add("-");
                LimitedInternalActivity.comStriker_arrList.add("-");
                LimitedInternalActivity.comOutBatsmen_arrList.add("-");
                LimitedInternalActivity.comRuns_arrList.add("-");
                LimitedInternalActivity.comRuns_circle_arrList.add("-");
                LimitedInternalActivity.comBallType_arrList.add("cOver");
                LimitedInternalActivity.comStatsComm_arrList.add(currMatchState);

                //  Current bowler becomes last over bowler
                LimitedInternalActivity.LastOverBowler = LimitedInternalActivity.CurrentBowler;

                //  Check Innings State
                if (LimitedInternalActivity.curOversCompleted == LimitedInternalActivity.TotalOvers)
                    LimitedInternalActivity.InngState = "completed";

                //  Resetting BowlerState to not_added
                LimitedInternalActivity.BowlerState = "not added";

                //  ------------------- Change Strike
                changeStrike();

            }


            // Checking if inning completed
            if (LimitedInternalActivity.currentInning.equals("2nd") && LimitedInternalActivity.curScore >= LimitedInternalActivity.Target)
                LimitedInternalActivity.InngState = "completed";

            else if (LimitedInternalActivity.curWickets == (LimitedInternalActivity.getBatTeamPlayerCount() - 1))
                LimitedInternalActivity.InngState = "completed";


            // Displays are refreshed after InngState is settled, because displayStrikerDetails
            // hides the add-batsman button once the innings is completed.
            displayStrikerDetails();
            displayNonStrikerDetails();
            displayBowlerDetails();
            display_TeamScore();


            if (LimitedInternalActivity.InngState.equals("completed")) {


                //  --------------- Update Partnership details of pending batsmen partnership
                if (!LimitedInternalActivity.Striker.equals("-") && !LimitedInternalActivity.Non_Striker.equals("-")) {

                    //  Add partnership details of "not out" batsmen
                    LimitedInternalActivity.PshipPartners1_arrList.add(LimitedInternalActivity.Striker);
                    LimitedInternalActivity.PshipPartners2_arrList.add(LimitedInternalActivity.Non_Striker);
                    LimitedInternalActivity.PartnershipRuns_arrList.add(LimitedInternalActivity.curPship_runs + "");
                    LimitedInternalActivity.PartnershipBalls_arrList.add(LimitedInternalActivity.curPship_balls + "");
                    LimitedInternalActivity.PartnershipOutDetails_arrList.add("not out");

                    //  Add batsmen individual stats
                    int position_1 = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
                    LimitedInternalActivity.PshipPartners1_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(position_1));
                    LimitedInternalActivity.PshipPartners1_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(position_1));
                    LimitedInternalActivity.BatsmenPshipRuns_arrList.set(position_1, "0");
                    LimitedInternalActivity.BatsmenPshipBalls_arrList.set(position_1, "0");

                    int position_2 = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Non_Striker);
                    LimitedInternalActivity.PshipPartners2_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(position_2));
                    LimitedInternalActivity.PshipPartners2_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(position_2));
                    LimitedInternalActivity.BatsmenPshipRuns_arrList.set(position_2, "0");
                    LimitedInternalActivity.BatsmenPshipBalls_arrList.set(position_2, "0");
                }


                //  Get margin
                checkShowHide_IngComplete();

                String margin = "Innings Break";
                if (LimitedInternalActivity.currentInning.equals("2nd")) {
                    margin = "";

                    //  No Result
                    if (LimitedInternalActivity.WinMargin.equals("No Result : Match has been abandoned")) {
                        margin = LimitedInternalActivity.WinMargin;
                    }

                    //  2nd innings team won via wickets
                    else if (LimitedInternalActivity.curScore >= LimitedInternalActivity.Target) {
                        // Wickets in hand are the players minus one, minus the wickets lost. With
                        // 11 players and 4 down the result is "won by 6 wickets".
                        int wkts = LimitedInternalActivity.getBatTeamPlayerCount() - 1 - LimitedInternalActivity.curWickets;
                        if (wkts == 1) margin = "'" + LIA.getFormated_teamname(LimitedInternalActivity.BatSecond) + "' won by " + wkts + " wicket";
                        else margin = "'" + LIA.getFormated_teamname(LimitedInternalActivity.BatSecond) + "' won by " + wkts + " wickets";
                    }


                    //  Tied, or 1st innings team won via runs
                    else {
                        //  if score is equals to 1 less than target then match is tied
                        if (LimitedInternalActivity.curScore == LimitedInternalActivity.Target-1) {
                            margin = "Match Tied";
                        }

                        //  1st innings team won via runs
                        else {
                            // For example, with target 151 and a score of 140, the margin is 151 -
                            // 1 - 140 = 10 runs.
                            int runs = LimitedInternalActivity.Target - 1 - LimitedInternalActivity.curScore;
                            if (runs == 1) margin = "'" + LIA.getFormated_teamname(LimitedInternalActivity.BatFirst) + "' won by " + runs + " run";
                            else margin = "'" + LIA.getFormated_teamname(LimitedInternalActivity.BatFirst) + "' won by " + runs + " runs";
                        }

                    }
                }

                //  ----------- Save innings completed data in arraylist
                LimitedInternalActivity.comBalls_arrList.add("-");
                LimitedInternalActivity.comBowler_arrList.add("-");
                LimitedInternalActivity.comStriker_arrList.add("-");
                LimitedInternalActivity.comRuns_arrList.add("-");
                LimitedInternalActivity.comRuns_circle_arrList.add("-");
                LimitedInternalActivity.comBallType_arrList.add("matchover");
                LimitedInternalActivity.comOutBatsmen_arrList.add("-");
                LimitedInternalActivity.comStatsComm_arrList.add("Match State: " + margin);


                // Inning completed
                if (LimitedInternalActivity.currentInning.equals("1st")) {
                    Toast.makeText(getContext(), "Inning Completed.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), "Inning Completed.", Toast.LENGTH_LONG).show();
                }

            }

            //  Saving last state for undo button
            saveUndoData_inDatabase();
        }

    }


    /**
     * Shows the striker's card, or the add-batsman button when no striker is set. In a super over
     * the second block runs afterwards and overwrites the same views with the tie fields.
     */
    public void displayStrikerDetails() {

        if (LimitedInternalActivity.Striker.equals("-")) {

            // The add button pulses with animScale only while the innings can still take a
            // batsman.
            layoutBatsmen1.setVisibility(View.GONE);
            if (LimitedInternalActivity.InngState.equals("completed")) {
                btn_addBatsmen1.setVisibility(View.GONE);
                btn_addBatsmen1.setAnimation(null);
            }
            else {
                btn_addBatsmen1.setVisibility(View.VISIBLE);
                btn_addBatsmen1.setAnimation(animScale);
            }
        }

        else {
            String strikerName = GroupActivity.getPlayername(LimitedInternalActivity.Striker);
            tv_Striker.setText(LimitedInternalActivity.getShortName(strikerName , 15));


            // Getting Pimary position from 'BattingPID_arrList' ArrayList
            int position = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
            // A striker ID that is not in BattingPID_arrList makes this roll back the last ball
            // through undoBall instead of showing stats.
            if (position > -1) {
                tv_stk_runs.setText(LimitedInternalActivity.BatsmenRuns_arrList.get(position));
                tv_stk_balls.setText(" (" + LimitedInternalActivity.BatsmenBallsF_arrList.get(position) + ")");
                tv_stk_4s.setText(" " + LimitedInternalActivity.Batsmen4s_arrList.get(position) + " ");
                tv_stk_6s.setText(" " + LimitedInternalActivity.Batsmen6s_arrList.get(position) + " ");

                // Zero balls faced shows 0.00 to avoid dividing by zero. Only the non-zero case
                // writes the strike rate back into BatsmenSR_arrList.
                if (Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(position)) == 0)
                    tv_stk_SR.setText(" 0.00 ");
                else {
                    // Strike rate is runs per 100 balls: 45 runs off 30 balls gives 150.
                    float x = (float) (Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(position)) * 100) / Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(position));
                    LimitedInternalActivity.BatsmenSR_arrList.set(position, df.format(x) + "");
                    tv_stk_SR.setText(" " + df.format(x) + " ");
                }

                // Loading an image of Player
                String imagepath = GroupActivity.getPlayerImage(LimitedInternalActivity.Striker);

                // The first attempt reads only Picasso's cache. On failure it loads again without
                // the offline policy and shows default_img as a placeholder.
                Picasso.get()
                        .load(imagepath)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(strikerImageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(strikerImageView);
                            }
                        });

                btn_addBatsmen1.setVisibility(View.GONE);
                btn_addBatsmen1.setAnimation(null);
                layoutBatsmen1.setVisibility(View.VISIBLE);
            }
            else {
                undoBall();
            }
        }


        // Super Over ----
        if (LimitedInternalActivity.TieState.contains("Super Over")) {
            // The super over uses its own striker, stats lists and innings state, separate from
            // the regular innings.
            if (LimitedInternalActivity.tieStriker.equals("-")) {

                layoutBatsmen1.setVisibility(View.GONE);
                if (LimitedInternalActivity.tieInngState.equals("completed")) {
                    btn_addBatsmen1.setVisibility(View.GONE);
                    btn_addBatsmen1.setAnimation(null);
                }
                else {
                    btn_addBatsmen1.setVisibility(View.VISIBLE);
                    btn_addBatsmen1.setAnimation(animScale);
                }


            }
            else {
                tv_Striker.setText(LimitedInternalActivity.getShortName(GroupActivity.getPlayername(LimitedInternalActivity.tieStriker), 15));

                // Getting Pimary position from 'tieBattingPID_arrList' ArrayList
                int position = LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker);

                tv_stk_runs.setText(LimitedInternalActivity.tieBatsmenRuns_arrList.get(position));
                tv_stk_balls.setText(" (" + LimitedInternalActivity.tieBatsmenBalls_arrList.get(position) + ")");

                // Loading an image of Player
                String imagepath = GroupActivity.getPlayerImage(LimitedInternalActivity.tieStriker);

                Picasso.get()
                        .load(imagepath)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(strikerImageView, new Callback(){
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(strikerImageView);
                            }
                        });

                btn_addBatsmen1.setVisibility(View.GONE);
                btn_addBatsmen1.setAnimation(null);
                layoutBatsmen1.setVisibility(View.VISIBLE);
                // The super-over card shows only runs and balls, so the fours, sixes and
                // strike-rate row is hidden.
                LL_stk_46SR.setVisibility(View.GONE);

            }
        }



    }
}
