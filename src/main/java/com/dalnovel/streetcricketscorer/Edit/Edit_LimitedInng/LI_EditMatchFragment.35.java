package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.*;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.Players;
import com.dalnovel.streetcricketscorer.R;
import com.robinhood.ticker.TickerView;

/**
 * Scoreboard screen for editing a limited-overs match. Almost all state it reads and writes
 * (scores, innings, tie fields, Winner, WinMargin) is shared static data imported from
 * LimitedInternalActivity, so any change here is seen by every other user of those fields.
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    TextView tv_edit_total, tv_tossBar, tv_SI_CRR, tv_FI_CRR, tv_batFirstTeam, tv_batSecTeam;
    LinearLayout layoutButtons;
    RelativeLayout layoutSaveInng;
    Button btn_saveInng, btn_tieWinner;
    ImageButton btn_strikeChange;
    Animation animScale;

    TextView tv_AddBowler;
    TickerView tv_FI_scoreWkt,tv_FI_overs, tv_SI_scoreWkt,tv_SI_overs;

    LinearLayout LL_FI_tie, LL_SI_tie;
    TickerView tv_FI_scorewkt_tie,tv_FI_overs_tie, tv_SI_scorewkt_tie,tv_SI_overs_tie;

    /**
     * Replaced by a fresh instance on every displayOnPage call; it is used here only to format
     * team names.
     */
    public static LimitedInternalActivity LIA = new LimitedInternalActivity();

    /**
     * Redraws both innings panels, the status bar and, during a super over, the tie panels from
     * the shared state. It changes visibility only for the tie panels and the CRR lines.
     */
    public void display_TeamScore(){

                tv_batFirstTeam.setText(LIA.getFormated_teamname(BatFirst));
                tv_batSecTeam.setText(LIA.getFormated_teamname(BatSecond));
                tv_tossBar.setTextColor(Color.BLACK);

                if(currentInning.equals("1st")){
                    tv_FI_scoreWkt.setText(curScore+"/"+curWickets );
                    // A full over (curOverBalls equal to BallsPerOver) is shown as "N.0" from
                    // curOversCompleted alone, and its balls are not added to the ball count
                    // below.
                    if(curOverBalls == BallsPerOver){
                        tv_FI_overs.setText("("+curOversCompleted+".0 ov)");
                    }else {
                        tv_FI_overs.setText("("+curOversCompleted+"."+curOverBalls+" ov)");
                    }
                    if(InngState.equals("completed")){
                        tv_FI_CRR.setText("CRR : "+get_curIng_CRR());
                    }else{
                        int totalCompletedBalls_firstInning = 0;
                        if(curOverBalls == BallsPerOver){
                            totalCompletedBalls_firstInning = (curOversCompleted * BallsPerOver + 0);
                        }else{
                            totalCompletedBalls_firstInning = (curOversCompleted * BallsPerOver + curOverBalls);
                        }



                        // Example: 20 overs of 6 balls with 17.3 bowled gives 120 - 105 = 15 balls
                        // left.
                        int remaining = (TotalOvers * BallsPerOver) - (totalCompletedBalls_firstInning);
                        // Remaining balls written as overs.balls text, so 15 balls with 6 per over
                        // gives "2.3". That text is then parsed as the decimal 2.3.
                        String rem_overs = remaining/BallsPerOver +  "." + remaining%BallsPerOver;

                        // get_curIng_CRR must return numeric text, or parseFloat throws.
                        float curCRR = Float.parseFloat(get_curIng_CRR());
                        int rounded_CRR = Math.round(curCRR);

                        // The result is truncated. Example: CRR 7.4 rounds to 7, and 2.3 * 7 + 50
                        // = 66.1, shown as 66.
                        int Projected_Score = (int) ((Float.parseFloat(rem_overs) * rounded_CRR) + curScore);
                        tv_FI_CRR.setText("CRR : "+get_curIng_CRR() + "\nProjected score : " + Projected_Score);
                    }
                    tv_SI_scoreWkt.setText("");
                    tv_SI_overs.setText("");
                    tv_SI_CRR.setText("");

                    tv_tossBar.setText("'"+TossWinTeam+"' won the toss and elected to " + toss_optTo);


                }else{
                    tv_SI_scoreWkt.setText(curScore+"/"+curWickets );
                    if(curOverBalls == BallsPerOver){
                        tv_SI_overs.setText("("+curOversCompleted+".0 ov)");
                    }else {
                        tv_SI_overs.setText("("+curOversCompleted+"."+curOverBalls+" ov)");
                    }

                    tv_SI_CRR.setText("CRR : "+get_curIng_CRR() + "\nRequired RR : "+get_curIng_RequiredRR());

                    tv_FI_scoreWkt.setText(FI_TeamScore + "/"+FI_Wickets);
                    if(FI_CurrentOverBalls == BallsPerOver){
                        tv_FI_overs.setText("("+FI_OversCompleted+".0 ov)");
                    }else {
                        tv_FI_overs.setText("("+FI_OversCompleted+"."+FI_CurrentOverBalls+" ov)");
                    }
                    tv_FI_CRR.setText("CRR : "+get_FI_CRR() );


                    // Target is one more than the first-innings score. A second-innings score of
                    // Target - 1 is therefore a tie.
                    int runs_needed = Target - curScore;
                    int totalCompletedBalls_secondInning = 0;
                    int remaining = 0;

                    if(curOverBalls == BallsPerOver){
                        totalCompletedBalls_secondInning = (curOversCompleted * BallsPerOver + 0);
                        remaining = (TotalOvers * BallsPerOver) - totalCompletedBalls_secondInning;
                    }else{
                        totalCompletedBalls_secondInning = (curOversCompleted * BallsPerOver + curOverBalls);
                        remaining = (TotalOvers * BallsPerOver) - totalCompletedBalls_secondInning;
                    }

                    if(InngState.equals("completed")){
                        tv_tossBar.setTextColor(Color.parseColor("#28B702"));
                        String res = "";
                        // Must match the abandoned-match text exactly, or a normal result is
                        // worked out instead.
                        if(WinMargin.equals("No Result : Match has been abandoned")){
                             res = WinMargin;
                        }else {
                            if (curScore >= Target) {

                                // Wickets left is one fewer than the batting side's player count,
                                // minus wickets fallen. Example: 11 players and 4 down gives 6.
                                int wicketLeft = getBatTeamPlayerCount() - 1 - curWickets;
                                if (wicketLeft == 1) {
                                    res = "'" + LIA.getFormated_teamname(BatSecond) + "' won by " + wicketLeft + " wicket";
                                } else {
                                    res = "'" + LIA.getFormated_teamname(BatSecond) + "' won by " + wicketLeft + " wickets";
                                }

                            } else if (curScore == Target - 1) {
                                res = "Match Tied";
                            } else {
                                // Example: Target 101 and a score of 90 gives a margin of 10 runs.
                                // A margin of exactly 1 uses the singular "run".
                                int run_margin = (Target - 1) - curScore;
                                if (run_margin == 1) {
                                    res = "'" + LIA.getFormated_teamname(BatFirst) + "' won by " + run_margin + " run";
                                } else {
                                    res = "'" + LIA.getFormated_teamname(BatFirst) + "' won by " + run_margin + " runs";
                                }
                            }
                        }

                        tv_tossBar.setText(res);

                    }else{
                        tv_tossBar.setText("'"+LIA.getFormated_teamname(BatSecond)+"' needs " + runs_needed + " runs from " + remaining + " balls");
                    }

                }


                // Runs after the normal-innings text, so during a super over the status bar shows
                // the tie state instead. The blue border marks the side whose super-over score is
                // the current one.
                if(TieState.contains("Super Over")){

                    tv_SI_CRR.setText("CRR : "+get_curIng_CRR());
                    LL_FI_tie.setVisibility(View.VISIBLE);
                    LL_SI_tie.setVisibility(View.VISIBLE);


                    tv_FI_CRR.setVisibility(View.GONE);
                    tv_SI_CRR.setVisibility(View.GONE);


                    if(tieInng.equals("1st")){

                        if(tieBatFirstId.equals(BatFirst)){
                            tv_FI_scorewkt_tie.setText(superOverScore + "/"+superOverWickets);
                            tv_FI_overs_tie.setText("("+superOverBalls+" b)");
                            tv_SI_scorewkt_tie.setText("");
                            tv_SI_overs_tie.setText("");
                            LL_FI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                            LL_SI_tie.setBackgroundResource(R.drawable.spinner_border);
                        }else{
                            tv_SI_scorewkt_tie.setText(superOverScore + "/"+superOverWickets);
                            tv_SI_overs_tie.setText("("+superOverBalls+" b)");
                            tv_FI_scorewkt_tie.setText("");
                            tv_FI_overs_tie.setText("");
                            LL_FI_tie.setBackgroundResource(R.drawable.spinner_border);
                            LL_SI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                        }

                        tv_tossBar.setText("Match Tied. Super Over : 1st inning");

                    }else{

                        // Which panel gets the live score depends on whether the side batting
                        // second in the super over batted first in the match. The other panel
                        // shows the finished first super-over innings.
                        if(tieBatSecondId.equals(BatFirst)){
                            tv_FI_scorewkt_tie.setText(superOverScore + "/"+superOverWickets);
                            tv_FI_overs_tie.setText("("+superOverBalls+" b)");

                            tv_SI_scorewkt_tie.setText(FI_superOverScore + "/"+FI_superOverWickets);
                            tv_SI_overs_tie.setText("("+FI_superOverBalls+" b)");

                            LL_FI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                            LL_SI_tie.setBackgroundResource(R.drawable.spinner_border);
                        }else{
                            tv_SI_scorewkt_tie.setText(superOverScore + "/"+superOverWickets);
                            tv_SI_overs_tie.setText("("+superOverBalls+" b)");

                            tv_FI_scorewkt_tie.setText(FI_superOverScore + "/"+FI_superOverWickets);
                            tv_FI_overs_tie.setText("("+FI_superOverBalls+" b)");

                            LL_FI_tie.setBackgroundResource(R.drawable.spinner_border);
                            LL_SI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                        }


                        if(tieInngState.equals("completed")){
                            tv_tossBar.setTextColor(Color.parseColor("#28B702"));
                            String res = "";
                            if(tieWinner.equals("-")){
                                res = "Match tied. Super Over Tie winner : -";
                            }else{
                                res = "Match Tied. Tie Winner : '" + LIA.getFormated_teamname(tieWinner) + "'";
                            }
                            tv_tossBar.setText(res);
                        }else{
                            // The side chasing needs one more than the first super-over score. A
                            // super over is a single over, so balls left are counted against
                            // BallsPerOver.
                            int runs_needed = FI_superOverScore + 1 - superOverScore;
                            int remaining = BallsPerOver - superOverBalls;

                            tv_tossBar.setText("'"+LIA.getFormated_teamname(tieBatSecondId)+"' needs " + runs_needed + " runs from " + remaining + " balls to win super over");
                        }

                    }

                }else{

                    LL_FI_tie.setVisibility(View.GONE);
                    LL_SI_tie.setVisibility(View.GONE);

                }

    }

    /**
     * Sets Winner, WinMargin and tieWinner from the final scores. Callers must make the save
     * button visible first, because a tie here hides it again in favour of the tie-winner button.
     */
    public void checkWinner(){

        if(WinMargin.equals("No Result : Match has been abandoned")){
            Winner = "-";
        }else {
            if (curScore >= Target) {
                Winner = LIA.getFormated_teamname(BatSecond);

                int totalCompletedBalls_secondInning = 0;
                int remaining = 0;
                if (curOverBalls == BallsPerOver) {
                    totalCompletedBalls_secondInning = (curOversCompleted * BallsPerOver + 0);
                    remaining = (TotalOvers * BallsPerOver) - totalCompletedBalls_secondInning;
                } else {
                    totalCompletedBalls_secondInning = (curOversCompleted * BallsPerOver + curOverBalls);
                    remaining = (TotalOvers * BallsPerOver) - totalCompletedBalls_secondInning;
                }

                int wicketLeft = getBatTeamPlayerCount() - 1 - curWickets;

                if (wicketLeft == 1) {
                    WinMargin = "won by " + wicketLeft + " wicket (with " + remaining + " balls remaining)";
                } else {
                    WinMargin = "won by " + wicketLeft + " wickets (with " + remaining + " balls remaining)";
                }


            } else if (curScore == Target - 1) {
                WinMargin = "Match Tied";
                // no winner yet: offer the tie winner selection
                if (Winner.equals("-")) {
                    btn_tieWinner.setAnimation(animScale);
                    btn_tieWinner.setVisibility(View.VISIBLE);
                    btn_saveInng.setAnimation(null);
                    btn_saveInng.setVisibility(View.GONE);
                }

            } else {
                Winner = LIA.getFormated_teamname(BatFirst);

                int run_margin = (Target - 1) - curScore;
                if (run_margin == 1) {
                    WinMargin = "won by " + run_margin + " run";
                } else {
                    WinMargin = "won by " + run_margin + " runs";
                }
            }
        }

        if(TieState.contains("Super Over")){

            // Level super-over scores leave tieWinner as "-" and ask for a tie winner to be
            // chosen. Any higher score by the chasing side wins, and any lower score gives the win
            // to the side that batted first.
            if(superOverScore == FI_superOverScore){
                tieWinner = "-";

                btn_tieWinner.setAnimation(animScale);
                btn_tieWinner.setVisibility(View.VISIBLE);
                btn_saveInng.setAnimation(null);
                btn_saveInng.setVisibility(View.GONE);

            }else if(superOverScore>=FI_superOverScore+1){
                tieWinner = LIA.getFormated_teamname(tieBatSecondId);
                Winner = tieWinner;
            }else{
                tieWinner = LIA.getFormated_teamname(tieBatFirstId);
                Winner = tieWinner;
            }

        }

    }


    /**
     * Hides the scoring controls once an innings is complete. After the first innings it offers to
     * start the second. After the second it offers to save, then decides the result.
     */
    public void checkShowHide_IngComplete(){

        layoutButtons.setVisibility(View.GONE);
        tv_AddBowler.setVisibility(View.GONE);
        tv_AddBowler.setAnimation(null);
        btn_strikeChange.setVisibility(View.INVISIBLE);

        if(currentInning.equals("1st")){

            btn_saveInng.setText("Start Second Inning");
            btn_saveInng.setAnimation(animScale);
            layoutSaveInng.setVisibility(View.VISIBLE);

        }else{

                layoutSaveInng.setVisibility(View.VISIBLE);
                btn_saveInng.setText("Save & Close Match");
                btn_saveInng.setAnimation(animScale);
                btn_saveInng.setVisibility(View.VISIBLE);

                btn_tieWinner.setAnimation(null);
                btn_tieWinner.setVisibility(View.GONE);

                // Must come after the button reset above so that a tie can swap in the tie-winner
                // button.
                checkWinner();

        }
    }

    /**
     * Same as checkShowHide_IngComplete, but for the two super-over innings.
     */
    private void checkShowHide_IngComplete_winner_tie(){

        layoutButtons.setVisibility(View.GONE);

        tv_AddBowler.setVisibility(View.GONE);
        tv_AddBowler.setAnimation(null);
        btn_strikeChange.setVisibility(View.INVISIBLE);

        layoutSaveInng.setVisibility(View.VISIBLE);

            if(tieInng.equals("1st")){

                btn_saveInng.setText("Start 2nd Inng");
                btn_saveInng.setAnimation(animScale);
                btn_saveInng.setVisibility(View.VISIBLE);

            }else{
                // 2nd inning of the tie complete: update winner

                btn_saveInng.setText("Save Match");
                btn_saveInng.setAnimation(animScale);
                btn_saveInng.setVisibility(View.VISIBLE);

                btn_tieWinner.setAnimation(null);
                btn_tieWinner.setVisibility(View.GONE);

                // Kept last for the same reason: a level super over must be able to replace the
                // save button.
                checkWinner();
            }



    }


    /**
     * Does nothing while the fragment has no context.
     */
    public void displayOnPage(){

        if(getContext() != null){
            LIA = new LimitedInternalActivity();

            display_TeamScore();            

        displayStrikerDetails();
        displayNonStrikerDetails();
        displayBowlerDetails();
        displayCurrentPShip();
        displayThisOverDetails();
        displayLastOutBatsmen();

        if(InngState.equals("completed")){
            checkShowHide_IngComplete();
        }else{

            layoutButtons.setVisibility(View.VISIBLE);
            layoutSaveInng.setVisibility(View.GONE);

            tv_edit_total.setVisibility(View.GONE);
            // Editing the total is offered only while the second innings is in progress.
            if(currentInning.equals("2nd")){
            tv_edit_total.setVisibility(View.VISIBLE);
            }
        }

        // Kept after the normal-innings branch because it overrides the visibility that branch
        // just set.
        if(TieState.contains("Super Over")){

            tv_edit_total.setVisibility(View.GONE);
            btn_tieWinner.setAnimation(null);
            btn_tieWinner.setVisibility(View.GONE);
            btn_saveInng.setAnimation(null);
            btn_saveInng.setVisibility(View.GONE);
            layoutButtons.setVisibility(View.VISIBLE);
            layoutSaveInng.setVisibility(View.GONE);

            displayBowlerDetails();
            displayCurrentPShip();

            if(tieInngState.equals("completed")){
                // hide the scoring buttons and show the save inning button
                checkShowHide_IngComplete_winner_tie();


            }else{
                layoutButtons.setVisibility(View.VISIBLE);
                layoutSaveInng.setVisibility(View.GONE);
            }

        }

        }

    }
    @Override
    public void onItemClick(Players player, String action, String itemPosition) {

        if(action.equals("new Bowler")){
            String bowler_id = player.getPlayerId();
            saveSelectedBowler(bowler_id);
        }else if(action.equals("new Batsmen")){
            String bat_id = player.getPlayerId();
            saveSelectedBatsmen(bat_id,itemPosition);

        }else if(action.equals("CaughtFielder")){
            String fielder_id = player.getPlayerId();
            saveSelectedCaughtFielder(fielder_id);

        }else if(action.equals("Keeper")){
            String keeper_id = player.getPlayerId();
            saveSelectedKeeper(keeper_id,itemPosition);

        }
        else if(action.equals("replaceBowler")){
            String bowler_id = player.getPlayerId();
            saveSelectedReplaceBowler(bowler_id);
        }
        else if(action.equals("replaceBatsmen")){
            String bat_id = player.getPlayerId();
            saveSelectedReplaceBatsmen_new(bat_id,itemPosition);

        }

    }

    public void extras_Clicked(){

    }

}
