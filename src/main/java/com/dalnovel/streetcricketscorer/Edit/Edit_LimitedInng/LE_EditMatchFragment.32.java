package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedExternalActivity.*;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.Players;
import com.dalnovel.streetcricketscorer.R;
import com.robinhood.ticker.TickerView;

/**
 * This fragment reads and writes match state held in LimitedExternalActivity's statics and renders
 * scores, results and super over progress.
 */
@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    LinearLayout LL_SI_tie, LL_FI_tie, LL_BatsmenDetails, layoutButtons;
    RelativeLayout layoutSaveInng;

    TextView tv_batFirstTeam, tv_batSecTeam, tv_tossBar, tv_SI_CRR, tv_FI_CRR, tv;
    TickerView tv_FI_scoreWkt, tv_FI_overs, tv_SI_scoreWkt, tv_SI_overs, tv_FI_scorewkt_tie, tv_FI_overs_tie, tv_SI_scorewkt_tie, tv_SI_overs_tie;
    TextView tv_edit_total, tv_AddBowler, tv_External_newOver;
    ImageButton btn_strikeChange;
    Button btn_saveInng, btn_tieWinner;
    @SuppressLint("StaticFieldLeak")
    public static LimitedExternalActivity LEx;

    Animation animScale;

    // This builds a circular label into the field tv without attaching it. i picks the colour: 1
    // red, 2 grey, 3 green, 4 yellow with black text, and 0 keeps the default circle with black
    // text. Any other value keeps white text on the default circle.
    public void addToCircleDesign(String string, int i) {
        tv = new TextView(getContext());
        TableRow.LayoutParams layoutparams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
        layoutparams.setMargins(5, 0, 5, 0);
        tv.setLayoutParams(layoutparams);
        tv.setBackgroundResource(R.drawable.circle_shape);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(11);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(10, 10, 10, 10);
        tv.setText(" " + string + " ");
        switch (i) {
            case 1:
                tv.setBackgroundResource(R.drawable.circle_shape_red);
                break;
            case 2:
                tv.setBackgroundResource(R.drawable.circle_shape_grey);
                break;
            case 3:
                tv.setBackgroundResource(R.drawable.circle_shape_green);
                break;
            case 4:
                tv.setTextColor(Color.BLACK);
                tv.setBackgroundResource(R.drawable.circle_shape_yellow);
                break;
            case 0:
                tv.setTextColor(Color.BLACK);
                break;
        }

    }

    public void display_TeamScore() {
        //Set Team Names
        tv_batFirstTeam.setText(LEx.getFormated_teamname(BatFirst));
        tv_batSecTeam.setText(LEx.getFormated_teamname(BatSecond));

        tv_tossBar.setTextColor(Color.BLACK);

        if (currentInning.equals("1st")) {
            tv_FI_scoreWkt.setText(curScore + "/" + curWickets);
            // A finished over prints as ".0" instead of showing BallsPerOver as the ball count.
            // For example, 3 completed with 6 of 6 balls gives "(3.0 ov)".
            if (curOverBalls == BallsPerOver)
                tv_FI_overs.setText("(" + curOversCompleted + ".0 ov)");
            else
                tv_FI_overs.setText("(" + curOversCompleted + "." + curOverBalls + " ov)");
            if (InngState.equals("completed")) {
                tv_FI_CRR.setText("CRR : " + get_curIng_CRR());
            } else {
                // A full over (curOverBalls equal to BallsPerOver) adds no extra balls. For
                // example, with 10 overs of 6 balls, 4 overs done and 2 balls gives 26 bowled, 34
                // remaining, and overs "5.4".
                int completedBalls = (curOversCompleted * BallsPerOver) + (curOverBalls == BallsPerOver ? 0 : curOverBalls);
                int ballsRemaining = (TotalOvers * BallsPerOver) - completedBalls;
                String overs = ballsRemaining / BallsPerOver + "." + ballsRemaining % BallsPerOver;
                // get_curIng_CRR must return a numeric string, or parseFloat throws
                // NumberFormatException. The rate is rounded to a whole number before projecting.
                float eoc = Math.round(Float.parseFloat(get_curIng_CRR()));
                int projectedScore;
                // The remaining overs string is parsed as a decimal, and the cast truncates. For
                // example, "5.4" with a rounded CRR of 7 and curScore 60 gives (int)(37.8 + 60) =
                // 97.
                projectedScore = (int) ((Float.parseFloat(overs) * eoc) + curScore);
                tv_FI_CRR.setText("CRR : " + get_curIng_CRR() + ", Projected score : " + projectedScore);
            }
            tv_SI_scoreWkt.setText("");
            tv_SI_overs.setText("");
            tv_SI_CRR.setText("");
            tv_tossBar.setText("'" + TossWinTeam + "' won the toss and elected to " + toss_optTo);
            // The batsmen panel is shown only while "Our Team" is batting.
            if (BatFirst.equals("Our Team"))
                LL_BatsmenDetails.setVisibility(View.VISIBLE);
            else LL_BatsmenDetails.setVisibility(View.GONE);
        } else {
            tv_SI_scoreWkt.setText(curScore + "/" + curWickets);
            if (curOverBalls == BallsPerOver)
                tv_SI_overs.setText("(" + curOversCompleted + ".0 ov)");
            else
                tv_SI_overs.setText("(" + curOversCompleted + "." + curOverBalls + " ov)");
            tv_SI_CRR.setText("CRR : " + get_curIng_CRR() + "\nRequired RR : " + get_curIng_RequiredRR());
            tv_FI_scoreWkt.setText(FI_TeamScore + "/" + FI_Wickets);
            if (FI_CurrentOverBalls == BallsPerOver) {
                tv_FI_overs.setText("(" + FI_OversCompleted + ".0 ov)");
            } else {
                tv_FI_overs.setText("(" + FI_OversCompleted + "." + FI_CurrentOverBalls + " ov)");
            }
            tv_FI_CRR.setText("CRR : " + get_FI_CRR());
            int requiredRuns = Target - curScore;
            int requiredBalls;
            // Balls left are counted the same way as completedBalls, ignoring a finished over's
            // ball count.
            if (curOverBalls == BallsPerOver)
                requiredBalls = (TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver) + 0);
            else
                requiredBalls = (TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver) + curOverBalls);
            // The result text replaces the chase line only once the second inning is completed.
            if (InngState.equals("completed")) {
                //Result will be displayed only when Inng is complete.
                tv_tossBar.setTextColor(Color.parseColor("#28B702"));
                String winText = "";
                // Abandonment is checked before any score comparison, so an abandoned match never
                // reports a margin.
                if (WinMargin.equals("No Result : Match has been abandoned"))
                    winText = WinMargin;
                else if (curScore >= Target) {
                    // This counts wickets in hand from the batting side's size. For example, 11
                    // players and 3 wickets down gives 7.
                    int remWkts = getBatTeamPlayerCount() - 1 - curWickets;
                    if (remWkts == 1)
                        winText = "'" + LEx.getFormated_teamname(BatSecond) + "' won by " + remWkts + " wicket";
                    else
                        winText = "'" + LEx.getFormated_teamname(BatSecond) + "' won by " + remWkts + " wickets";
                } else if (curScore == Target - 1) {
                    winText = "Match Tied";
                } else {
                    // For example, Target 151 and curScore 140 gives "won by 10 runs". The
                    // singular "run" is used only when the margin is exactly 1.
                    int remRuns = (Target - 1) - curScore;
                    if (remRuns == 1)
                        winText = "'" + LEx.getFormated_teamname(BatFirst) + "' won by " + remRuns + " run";
                    else
                        winText = "'" + LEx.getFormated_teamname(BatFirst) + "' won by " + remRuns + " runs";
                }
                tv_tossBar.setText(winText);
            } else {
                tv_tossBar.setText("'" + LEx.getFormated_teamname(BatSecond) + "' needs " + requiredRuns + " runs from " + requiredBalls + " balls");
            }
            if (BatSecond.equals("Our Team"))
                LL_BatsmenDetails.setVisibility(View.VISIBLE);
            else LL_BatsmenDetails.setVisibility(View.GONE);
        }

        //Display Super over if Tied Match
        if (TieState.contains("Super Over"))//is tied
        {
            // The CRR text is overwritten here, but both CRR views are then hidden while the super
            // over rows show.
            tv_SI_CRR.setText("CRR : " + get_curIng_CRR());
            LL_FI_tie.setVisibility(View.VISIBLE);
            LL_SI_tie.setVisibility(View.VISIBLE);
            tv_FI_CRR.setVisibility(View.GONE);
            tv_SI_CRR.setVisibility(View.GONE);

            // The row holding the live super over score depends on whether the super over's first
            // batting side also batted first in the match. That row gets the blue border.
            if (tieInng.equals("1st")) {
                if (tieBatFirstId.equals(BatFirst)) {
                    tv_FI_scorewkt_tie.setText(superOverScore + "/" + superOverWickets);
                    tv_FI_overs_tie.setText("(" + superOverBalls + " b)");
                    tv_SI_scorewkt_tie.setText("");
                    tv_SI_overs_tie.setText("");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border);
                    if (BatFirst.equals("Our Team"))
                        LL_BatsmenDetails.setVisibility(View.VISIBLE);
                    else LL_BatsmenDetails.setVisibility(View.GONE);
                } else {
                    tv_SI_scorewkt_tie.setText(superOverScore + "/" + superOverWickets);
                    tv_SI_overs_tie.setText("(" + superOverBalls + " b)");
                    tv_FI_scorewkt_tie.setText("");
                    tv_FI_overs_tie.setText("");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                    if (BatSecond.equals("Our Team"))
                        LL_BatsmenDetails.setVisibility(View.VISIBLE);
                    else LL_BatsmenDetails.setVisibility(View.GONE);
                }
                tv_tossBar.setText("Match Tied. Super Over : 1st inning");
            } else {
                // In the second super over inning the other row shows the first super over total
                // from the FI_superOver values.
                if (tieBatSecondId.equals(BatFirst)) {
                    tv_FI_scorewkt_tie.setText(superOverScore + "/" + superOverWickets);
                    tv_FI_overs_tie.setText("(" + superOverBalls + " b)");
                    tv_SI_scorewkt_tie.setText(FI_superOverScore + "/" + FI_superOverWickets);
                    tv_SI_overs_tie.setText("(" + FI_superOverBalls + " b)");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border);
                    if (BatFirst.equals("Our Team"))
                        LL_BatsmenDetails.setVisibility(View.VISIBLE);
                    else LL_BatsmenDetails.setVisibility(View.GONE);
                } else {
                    tv_SI_scorewkt_tie.setText(superOverScore + "/" + superOverWickets);
                    tv_SI_overs_tie.setText("(" + superOverBalls + " b)");
                    tv_FI_scorewkt_tie.setText(FI_superOverScore + "/" + FI_superOverWickets);
                    tv_FI_overs_tie.setText("(" + FI_superOverBalls + " b)");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                    if (BatSecond.equals("Our Team"))
                        LL_BatsmenDetails.setVisibility(View.VISIBLE);
                    else LL_BatsmenDetails.setVisibility(View.GONE);
                }
                if (tieInngState.equals("completed")) {
                    tv_tossBar.setTextColor(Color.parseColor("#28B702"));
                    String tiewinText = "";

                    // A tieWinner of "-" means the super over produced no winner.
                    if (tieWinner.equals("-"))
                        tiewinText = "Match tied. Super Over Tie winner : -";
                    else
                        tiewinText = "Match Tied. Tie Winner : '" + LEx.getFormated_teamname(tieWinner) + "'";

                    tv_tossBar.setText(tiewinText);
                } else {
                    // The chasing side needs one more than the first super over score. For
                    // example, 12 set and 8 scored gives 5. Balls left are counted within a single
                    // over.
                    int tieRequiredRuns = (FI_superOverScore + 1) - superOverScore;
                    int tieRequiredBalls = BallsPerOver - superOverBalls;
                    tv_tossBar.setText("'" + LEx.getFormated_teamname(tieBatSecondId) + "' needs " + tieRequiredRuns + " runs from " + tieRequiredBalls + " balls to win super over");
                }
            }
        } else {//hide superOver layouts
            LL_FI_tie.setVisibility(View.GONE);
            LL_SI_tie.setVisibility(View.GONE);
        }

    }

    // This sets the static Winner, WinMargin and tieWinner on LimitedExternalActivity. A plain tie
    // leaves Winner unchanged.
    public void checkWinner() {//decide winner and win margin
        if (WinMargin.equals("No Result : Match has been abandoned")) {
            LimitedExternalActivity.Winner = "-";
        } else if (curScore >= Target) {
            LimitedExternalActivity.Winner = LEx.getFormated_teamname(BatSecond);
            int ballsLeft;
            // For example, 20 overs of 6 balls, with 15 completed and 3 balls, leaves 120 - 93 =
            // 27 balls.
            if (curOverBalls == BallsPerOver)
                ballsLeft = (TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver) + 0);
            else
                ballsLeft = (TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver) + curOverBalls);
            int remWkts = getBatTeamPlayerCount() - 1 - curWickets;
            if (remWkts == 1)
                LimitedExternalActivity.WinMargin = "won by " + remWkts + " wicket (with " + ballsLeft + " balls remaining)";
            else
                LimitedExternalActivity.WinMargin = "won by " + remWkts + " wickets (with " + ballsLeft + " balls remaining)";
        } else if (curScore == Target - 1) {
            LimitedExternalActivity.WinMargin = "Match Tied";
            //show tie_winner_btn
            if (LimitedExternalActivity.Winner.equals("-")) {
                btn_tieWinner.setAnimation(animScale);
                btn_tieWinner.setVisibility(View.VISIBLE);
                btn_saveInng.setAnimation(null);
                btn_saveInng.setVisibility(View.GONE);
            }
        } else {
            LimitedExternalActivity.Winner = LEx.getFormated_teamname(BatFirst);
            int remRuns = (Target - 1) - curScore;
            if (remRuns == 1)LimitedExternalActivity.WinMargin = "won by " + remRuns + " run";
            else LimitedExternalActivity.WinMargin ="won by " + remRuns + " runs";
        }

        // The super over result runs after the main result and overwrites Winner, so the super
        // over decides a tied match.
        if (LimitedExternalActivity.TieState.contains("Super Over"))//is tied
        {
            // Equal super over scores leave no winner, so tieWinner becomes "-" and the save
            // button gives way to the tie-winner button.
            if (superOverScore == FI_superOverScore) {//no winner
                LimitedExternalActivity.tieWinner = "-";
                btn_tieWinner.setAnimation(animScale);
                btn_tieWinner.setVisibility(View.VISIBLE);
                btn_saveInng.setAnimation(null);
                btn_saveInng.setVisibility(View.GONE);
            } else if (superOverScore >= FI_superOverScore + 1) {//bat second winner
                LimitedExternalActivity.tieWinner = LEx.getFormated_teamname(tieBatSecondId);
                LimitedExternalActivity.Winner = tieWinner;
            } else {//bat first winner
                LimitedExternalActivity.tieWinner = LEx.getFormated_teamname(tieBatFirstId);
                LimitedExternalActivity.Winner = tieWinner;
            }
        }

    }

    public void checkShowHide_IngComplete() {//incomplete->complete

        // This returns before touching any view when the fragment is detached.
        if (getContext() == null) return;

        layoutButtons.setVisibility(View.GONE);
        tv_AddBowler.setVisibility(View.GONE);
        tv_AddBowler.setAnimation(null);
        tv_External_newOver.setVisibility(View.GONE);
        tv_External_newOver.setAnimation(null);
        btn_strikeChange.setVisibility(View.INVISIBLE);
        if (currentInning.equals("1st")) {
            btn_saveInng.setText("Start Second Inning");
            btn_saveInng.setAnimation(animScale);
            layoutSaveInng.setVisibility(View.VISIBLE);
        } else {
            layoutSaveInng.setVisibility(View.VISIBLE);
            btn_saveInng.setText("Save & Close Match");
            btn_saveInng.setAnimation(animScale);
            btn_saveInng.setVisibility(View.VISIBLE);
            // The tie-winner button is hidden before checkWinner runs, so checkWinner can show it
            // again when the result is still undecided.
            btn_tieWinner.setAnimation(null);
            btn_tieWinner.setVisibility(View.GONE);
            checkWinner();
        }

    }

    // This has no context check of its own. It is reached only from displayOnPage after that
    // method's check.
    private void checkShowHide_IngComplete_winner_tie() {

        layoutButtons.setVisibility(View.GONE);
        tv_AddBowler.setVisibility(View.GONE);
        tv_AddBowler.setAnimation(null);
        btn_strikeChange.setVisibility(View.INVISIBLE);
        layoutSaveInng.setVisibility(View.VISIBLE);
        if (tieInng.equals("1st")) {
            btn_saveInng.setText("Start 2nd Inng");
            btn_saveInng.setAnimation(animScale);
            btn_saveInng.setVisibility(View.VISIBLE);
        } else {
            btn_saveInng.setText("Save Match");
            btn_saveInng.setAnimation(animScale);
            btn_saveInng.setVisibility(View.VISIBLE);
            btn_tieWinner.setAnimation(null);
            btn_tieWinner.setVisibility(View.GONE);
            checkWinner();//winner : Super Over
        }
    }

    /*----------------------------------------------displayOnPage()--------------------------------------------------*/
    public void displayOnPage() {
        // This does nothing when the fragment has no context, so no views are updated.
        if (getContext() == null) return;

        // LEx is assigned before display_TeamScore, which calls LEx.getFormated_teamname.
        LEx = new LimitedExternalActivity();

        display_TeamScore();
        displayStrikerDetails();
        displayNonStrikerDetails();
        displayBowlerDetails();
        displayCurrentPShip();
        displayThisOverDetails();
        displayLastOutBatsmen();

        if (InngState.equals("completed")) checkShowHide_IngComplete();
        else {
            layoutButtons.setVisibility(View.VISIBLE);
            layoutSaveInng.setVisibility(View.GONE);
            tv_edit_total.setVisibility(View.GONE);
            // Editing the total is offered only during an incomplete second inning.
            if (currentInning.equals("2nd")) tv_edit_total.setVisibility(View.VISIBLE);
        }

        //Super over
        if (TieState.contains("Super Over"))//is tied
        {
            tv_edit_total.setVisibility(View.GONE);
            btn_tieWinner.setAnimation(null);
            btn_tieWinner.setVisibility(View.GONE);
            btn_saveInng.setAnimation(null);
            btn_saveInng.setVisibility(View.GONE);
            layoutButtons.setVisibility(View.VISIBLE);
            layoutSaveInng.setVisibility(View.GONE);
            displayBowlerDetails();
            displayCurrentPShip();
            // Only a completed super over inning switches to the save or next-inning buttons.
            if (tieInngState.equals("completed"))
                checkShowHide_IngComplete_winner_tie();//winner : Super Over
            else {
                layoutButtons.setVisibility(View.VISIBLE);
                layoutSaveInng.setVisibility(View.GONE);
            }
        }
    }

    /*----------------------------------------------------onItemClick------------------------------------------------*/
    @Override
    public void onItemClick(Players player, String action, String ExData) {

        // The action strings must match exactly what the adapter sends, and unknown actions are
        // ignored. "Keeper" passes ExData before the player id.
        if (action.equals("new Bowler")) saveSelectedBowler(player.getPlayerId());
        else if (action.equals("new Batsmen")) saveSelectedBatsmen(player.getPlayerId(), ExData);
        else if (action.equals("CaughtFielder")) saveCaughtDetails(player.getPlayerId());
        else if (action.equals("Keeper")) saveStumpDetails(ExData, player.getPlayerId());
        else if (action.equals("replaceBowler"))
            saveSelectedReplaceBowler(player.getPlayerId());
        else if (action.equals("replaceBatsmen"))
            saveSelectedReplaceBatsmen_new(player.getPlayerId(), ExData);
    }

    public void extras_Clicked() {}

}
