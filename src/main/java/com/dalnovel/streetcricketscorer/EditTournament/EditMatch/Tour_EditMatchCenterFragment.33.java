package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import static com.dalnovel.streetcricketscorer.EditTournament.EditMatch.EditTourMatchInningActivity.*;
import static com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity.Squad_limit;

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
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.robinhood.ticker.TickerView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * This shows and edits the live scorecard of a tournament match. It reads all match state from the
 * static fields of EditTourMatchInningActivity and takes picks from the player dialog.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    TextView tv_tossBar;
    TextView tv_batFirstTeam;
    TextView tv_batSecTeam;

    TickerView tv_FI_scoreWkt;
    TickerView tv_FI_overs;
    TextView tv_FI_CRR;
    TickerView tv_FI_scorewkt_tie;
    TickerView tv_FI_overs_tie;

    TickerView tv_SI_scoreWkt;
    TickerView tv_SI_overs;
    TextView tv_SI_CRR;
    TickerView tv_SI_scorewkt_tie;
    TickerView tv_SI_overs_tie;

    TextView tv_AddBowler;
    TextView tv_edit_total;

    LinearLayout LL_FI_tie;
    LinearLayout LL_SI_tie;
    Button btn_tieWinner;

    LinearLayout layoutButtons;
    RelativeLayout layoutSaveInng;
    Button btn_saveInng;

    ImageButton btn_strikeChange;
    private CircleImageView tmlogo1;
    private CircleImageView tmlogo2;
    Animation animScale;

    //<<<<<<<<<<<<<<<<<<<<<<<<<<INNINGS COMPLETE STUFF

    public void display_TeamScore() {
        tv_batFirstTeam.setText(TournamentActivity.getTeamname(BatFirstId));
        tv_batSecTeam.setText(TournamentActivity.getTeamname(BatSecondId));
        tv_tossBar.setTextColor(Color.BLACK);

        if(currentInning.equals("1st")) {
            //score and overs
            tv_FI_scoreWkt.setText(curScore + "/" + curWickets);
            // A full over (curOverBalls equal to BallsPerOver) is shown as whole overs, so 3
            // completed with 6 of 6 balls reads "(3.0 ov)" and not "3.6".
            if (curOverBalls == BallsPerOver)
                tv_FI_overs.setText("(" + curOversCompleted + ".0 ov)");
            else
                tv_FI_overs.setText("(" + curOversCompleted + "." + curOverBalls + " ov)");
            if (InngState.equals("completed"))
                tv_FI_CRR.setText("CRR : " + get_curIng_CRR());
            else {
                int temp = 0;
                if(curOverBalls==BallsPerOver)
                    temp=0;
                else
                    temp=curOverBalls;
                // This assumes a full over is already counted in curOversCompleted, so it adds no
                // extra balls. For example, 5 overs of 6 balls with 2 completed and 4 balls bowled
                // gives 30 - (12 + 4) = 14 balls left.
                int balls_remaining = TotalOvers * BallsPerOver - (curOversCompleted * BallsPerOver + temp);
                String overs_remaining = (balls_remaining / BallsPerOver) + "." + (balls_remaining % BallsPerOver);
                // get_curIng_CRR must return numeric text here, because Float.parseFloat throws
                // NumberFormatException on anything else.
                float crr = Float.parseFloat(EditTourMatchInningActivity.get_curIng_CRR());
                // overs_remaining is the text "overs.balls" read back as a float, so the ball
                // count becomes a decimal fraction. For example, 14 balls left at 6 per over gives
                // "2.2", which reads as 2.2. With CRR 7.4 rounded to 7 and a score of 40, this
                // gives (int)(2.2 * 7 + 40) = 55.
                int projected_score = (int) (Float.parseFloat(overs_remaining) * Math.round(crr) + curScore);
                tv_FI_CRR.setText("CRR : " + get_curIng_CRR() + "\nProjected score : " + projected_score);
            }
            tv_SI_scoreWkt.setText("");
            tv_SI_overs.setText("");
            tv_SI_CRR.setText("");
            tv_tossBar.setText("'" + TournamentActivity.getTeamname(TossWinTeamId) + "' won the toss and elected to " + toss_optTo);
        }else{ //IF 2ND INNING
            tv_SI_scoreWkt.setText(curScore + "/" + curWickets);
            if (curOverBalls == BallsPerOver)
                tv_SI_overs.setText("(" + curOversCompleted + ".0 ov)");
            else
                tv_SI_overs.setText("(" + curOversCompleted + "." + curOverBalls + " ov)");
            tv_SI_CRR.setText("CRR : " + get_curIng_CRR() + "  \nRequired RR : " + get_curIng_RequiredRR());

            //first team score
            tv_FI_scoreWkt.setText(FI_TeamScore + "/" + FI_Wickets);
            if (FI_CurrentOverBalls == BallsPerOver)
                tv_FI_overs.setText("(" + FI_OversCompleted + ".0 ov)");
            else
                tv_FI_overs.setText("(" + FI_OversCompleted + "." + FI_CurrentOverBalls + " ov)");
            tv_FI_CRR.setText("CRR : " + get_FI_CRR());

            int runs_needed=(Target-curScore);
            int balls_remaining=0;
            if(curOverBalls == BallsPerOver)
                balls_remaining= TotalOvers*BallsPerOver-(curOversCompleted*BallsPerOver+0);
            else
                balls_remaining= TotalOvers*BallsPerOver-(curOversCompleted*BallsPerOver+curOverBalls);

            if (InngState.equals("completed")) {
                tv_tossBar.setTextColor(Color.parseColor("#28B702"));
                // The abandoned text is checked before the scores so it takes priority over any
                // result worked out from runs.
                if(WinMargin.equals("No Result : Match has been abandoned"))
                    tv_tossBar.setText(WinMargin);
                else if(curScore>=Target) {
                    // This counts wickets in hand as squad size minus one minus wickets lost. With
                    // Squad_limit 11 and 3 down, that is 7.
                    int wicket_left=Squad_limit-1-curWickets;
                    if(wicket_left==1)
                        tv_tossBar.setText("'"+TournamentActivity.getTeamname(BatSecondId)+"' won by "+wicket_left+" wicket");
                    else
                        tv_tossBar.setText("'"+TournamentActivity.getTeamname(BatSecondId)+"' won by "+wicket_left+" wickets");
                }
                else if(curScore==Target-1)
                    tv_tossBar.setText("Match Tied");
                else {
                    // This gives the first team's margin. With Target 150 and curScore 145, the
                    // first team made 149 and won by 4.
                    int run_left = Target - 1 - curScore;
                    if (run_left == 1)
                        tv_tossBar.setText("'" + TournamentActivity.getTeamname(BatFirstId)+"' won by " + run_left + " run");
                    else
                        tv_tossBar.setText("'" + TournamentActivity.getTeamname(BatFirstId)+"' won by " + run_left + " runs");
                }
            } else {
                tv_tossBar.setText("'" + TournamentActivity.getTeamname(BatSecondId) + "' needs " + runs_needed + " runs from " + balls_remaining + " balls");
            }
        }

        //if SUPER OVER
        if(TieState.contains("Super Over")) {
            tv_SI_CRR.setText("CRR : " + get_curIng_CRR());
            LL_FI_tie.setVisibility(View.VISIBLE);
            LL_SI_tie.setVisibility(View.VISIBLE);
            tv_FI_CRR.setVisibility(View.GONE);
            tv_SI_CRR.setVisibility(View.GONE);

            // Which row gets the super-over figures depends on whether the super-over batting side
            // is the main innings' first batting side, not on super-over order.
            if(tieInng.equals("1st")) {
                if(tieBatFirstId.equals(BatFirstId)){
                    tv_FI_scorewkt_tie.setText(superOverScore+"/"+superOverWickets);
                    tv_FI_overs_tie.setText("("+superOverBalls+" b)");
                    tv_SI_scorewkt_tie.setText("");
                    tv_SI_overs_tie.setText("");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border);
                }else{
                    tv_SI_scorewkt_tie.setText(superOverScore+"/"+superOverWickets);
                    tv_SI_overs_tie.setText("("+superOverBalls+" b)");
                    tv_FI_scorewkt_tie.setText("");
                    tv_FI_overs_tie.setText("");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                }
                tv_tossBar.setText("Match Tied. Super Over : 1st inning");
            }
            else{
                if(tieBatSecondId.equals(BatFirstId)){
                    tv_FI_scorewkt_tie.setText(superOverScore+"/"+superOverWickets);
                    tv_FI_overs_tie.setText("("+superOverBalls+" b)");
                    tv_SI_scorewkt_tie.setText(FI_superOverScore +"/"+ FI_superOverWickets);
                    tv_SI_overs_tie.setText("("+FI_superOverBalls+" b)");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border);
                }
                else{
                    tv_SI_scorewkt_tie.setText(superOverScore+"/"+superOverWickets);
                    tv_SI_overs_tie.setText("("+superOverBalls+" b)");
                    tv_FI_scorewkt_tie.setText(FI_superOverScore +"/"+ FI_superOverWickets);
                    tv_FI_overs_tie.setText("("+FI_superOverBalls+" b)");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                }
                if(tieInngState.equals("completed")) {
                    tv_tossBar.setTextColor(Color.parseColor("#28B702"));
                    // "-" means no tie winner has been picked yet.
                    if(tieWinner.equals("-")) //tie winner not selected yet
                        tv_tossBar.setText("Match tied. Super Over Tie winner : -");
                    else
                        tv_tossBar.setText("Match Tied. Tie Winner : '"+TournamentActivity.getTeamname(tieWinner)+"'");
                }
                else{
                    // A super over is one over, so balls left is BallsPerOver minus
                    // superOverBalls. With FI_superOverScore 12, superOverScore 8 and 3 of 6 balls
                    // bowled, it needs 5 from 3.
                    tv_tossBar.setText("'"+TournamentActivity.getTeamname(tieBatSecondId)+"' needs " + ((FI_superOverScore+1)-superOverScore) + " runs from " + (BallsPerOver-superOverBalls) + " balls to win super over");
                }
            }
        }
        else{
            LL_FI_tie.setVisibility(View.GONE);
            LL_SI_tie.setVisibility(View.GONE);
        }
    }

    /**
     * This is called once the main innings is over. After the 1st innings it offers to start the
     * 2nd; after the 2nd it settles the result.
     */
    public void checkShowHide_IngComplete() {
        layoutButtons.setVisibility(View.GONE);
        tv_AddBowler.setVisibility(View.GONE);
        tv_AddBowler.setAnimation(null);
        btn_strikeChange.setVisibility(View.INVISIBLE);
        layoutSaveInng.setVisibility(View.VISIBLE);
        if (currentInning.equals("1st")) {
            btn_saveInng.setText("Start 2nd Inng");
            btn_saveInng.setAnimation(animScale);
        }
        else {
            // The tie button is hidden before checkWinner runs, so checkWinner can show it again
            // on a tie, and the save button stays only when the result is decided.
            btn_saveInng.setText("Save & close Match");
            btn_saveInng.setAnimation(animScale);
            btn_saveInng.setVisibility(View.VISIBLE);
            btn_tieWinner.setAnimation(null);
            btn_tieWinner.setVisibility(View.GONE);
            checkWinner();
        }
    }

    /**
     * This sets the shared Winner and WinMargin from the current scores. A super-over result, when
     * present, replaces the Winner chosen from the main innings.
     */
    public void checkWinner(){
        //decide winner
        if (WinMargin.equals("No Result : Match has been abandoned"))
            Winner = "-";
        else if(curScore >= Target) {
            Winner = BatSecondId;
            //single match : WinMargin = "won by 3 wickets (with 12 balls remaining)"
            int balls_remaining=0;
            if(curOverBalls == BallsPerOver)
                balls_remaining= TotalOvers*BallsPerOver-(curOversCompleted*BallsPerOver+0);
            else
                balls_remaining= TotalOvers*BallsPerOver-(curOversCompleted*BallsPerOver+curOverBalls);
            int wicket_left=Squad_limit-1-curWickets;
            if(wicket_left==1)
                WinMargin="won by "+wicket_left+" wicket (with "+balls_remaining+" balls remaining)";
            else
                WinMargin="won by "+wicket_left+" wickets (with "+balls_remaining+" balls remaining)";

        }
        else if(curScore == Target-1) {
            // On a tie, Winner and WinMargin are left as they are. The tie-winner button replaces
            // save only while the tie is not yet settled and Winner is still "-".
            if(!WinMargin.equals("Match set as Tied") && !WinMargin.equals("Tie Winner Selected") && Winner.equals("-")) {
                btn_tieWinner.setAnimation(animScale);
                btn_tieWinner.setVisibility(View.VISIBLE);
                btn_saveInng.setAnimation(null);
                btn_saveInng.setVisibility(View.GONE);
            }
        }
        else {
            Winner = BatFirstId;
            //single match : WinMargin = "won by 4 runs"
            int run_left=Target-1-curScore;
            if(run_left==1)
                WinMargin="won by "+run_left+" run";
            else
                WinMargin="won by "+run_left+" runs";
        }
        if(TieState.contains("Super Over")) {//check for tie winner and super over state
            // Equal super-over scores reset tieWinner to "-" and make the user pick a winner with
            // the tie button.
            if (superOverScore == FI_superOverScore) { //SUPER OVER TIE
                tieWinner = "-";
                btn_tieWinner.setAnimation(animScale);
                btn_tieWinner.setVisibility(View.VISIBLE);
                btn_saveInng.setAnimation(null);
                btn_saveInng.setVisibility(View.GONE);
            } else if (superOverScore >= FI_superOverScore + 1) {
                tieWinner = tieBatSecondId;
                Winner=tieWinner;
            } else {
                tieWinner = tieBatFirstId;
                Winner=tieWinner;
            }
        }
    }

    /**
     * This is the super-over counterpart of checkShowHide_IngComplete, keyed on tieInng instead of
     * currentInning.
     */
    private void checkShowHide_IngComplete_winner_tie() { //super over innings complete
        layoutButtons.setVisibility(View.GONE);
        tv_AddBowler.setVisibility(View.GONE);
        tv_AddBowler.setAnimation(null);
        btn_strikeChange.setVisibility(View.INVISIBLE);
        layoutSaveInng.setVisibility(View.VISIBLE);

        if (tieInng.equals("1st")) {
            btn_saveInng.setText("Start 2nd Inng");
            btn_saveInng.setAnimation(animScale);
            btn_saveInng.setVisibility(View.VISIBLE);
        }
        else {
            btn_saveInng.setText("Save Match");
            btn_saveInng.setAnimation(animScale);
            btn_saveInng.setVisibility(View.VISIBLE);
            btn_tieWinner.setAnimation(null);
            btn_tieWinner.setVisibility(View.GONE);
            checkWinner();
        }
    }

    //<<<<<<<<<<<<<<<<<<<<<<<<<<INNINGS COMPLETE STUFF END

    public void displayOnPage() {
        // Without a context the fragment is not attached, so nothing is drawn.
        if(getContext()!=null) {
            String logopath=TournamentActivity.getTeamLogo(BatFirstId,curSeason);
            // "default" marks a team with no uploaded logo, which gets the bundled image.
            if(logopath.equals("default"))
                Picasso.get().load(R.mipmap.defaultteam).into(tmlogo1);
            else {
                // The logo is tried from Picasso's cache first. Only if that fails is it loaded
                // again over the network, with the default image as placeholder.
                Picasso.get().load(logopath).networkPolicy(NetworkPolicy.OFFLINE).into(tmlogo1, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(logopath).placeholder(R.mipmap.defaultteam).into(tmlogo1);
                    }
                });
            }
            tmlogo1.setVisibility(View.VISIBLE);
            tmlogo2.setVisibility(View.VISIBLE);
            String logopath2=TournamentActivity.getTeamLogo(BatSecondId,curSeason);
            if(logopath2.equals("default"))
                Picasso.get().load(R.mipmap.defaultteam).into(tmlogo2);
            else {
                Picasso.get().load(logopath2).networkPolicy(NetworkPolicy.OFFLINE).into(tmlogo2, new Callback() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(logopath2).placeholder(R.mipmap.defaultteam).into(tmlogo2);
                    }
                });
            }
            display_TeamScore();
            displayStrikerDetails();
            displayNonStrikerDetails();
            displayBowlerDetails();
            displayCurrentPShip();
            displayThisOverDetails();
            displayLastOutBatsmen();
            //show hide button and save inng
            if (InngState.equals("completed")) {
                checkShowHide_IngComplete();
            } else {
                layoutButtons.setVisibility(View.VISIBLE);
                layoutSaveInng.setVisibility(View.GONE);

                // The total can be edited only while the 2nd innings is still being scored.
                tv_edit_total.setVisibility(View.GONE);
                if(EditTourMatchInningActivity.currentInning.equals("2nd"))
                    tv_edit_total.setVisibility(View.VISIBLE);
            }

            //if super over
            if (TieState.contains("Super Over")) {
                // In a super over the main-innings buttons are all reset first.
                // checkShowHide_IngComplete_winner_tie then shows again only the buttons the
                // super-over state calls for.
                tv_edit_total.setVisibility(View.GONE);
                btn_tieWinner.setAnimation(null);
                btn_tieWinner.setVisibility(View.GONE);
                btn_saveInng.setAnimation(null);
                btn_saveInng.setVisibility(View.GONE);
                //show hide button and save inng
                layoutButtons.setVisibility(View.VISIBLE);
                layoutSaveInng.setVisibility(View.GONE);
                displayBowlerDetails();
                displayCurrentPShip();

                if (tieInngState.equals("completed")) {
                    checkShowHide_IngComplete_winner_tie();
                } else {
                    layoutButtons.setVisibility(View.VISIBLE);
                    layoutSaveInng.setVisibility(View.GONE);
                }
            }
        }
    }

    public void extras_Clicked() {}

    //player selection dialog ItemClickListner
    @Override
    public void onItemClick(Players item, String identifier, String other) {
        // The dialog identifier picks the handler. "other" is passed on only for batsmen, keeper
        // and replacement batsmen, and an unknown identifier does nothing.
        if (identifier.equals("new Bowler"))
            saveSelectedBowler(item.getPlayerId());
        else if (identifier.equals("new Batsmen"))
            saveSelectedBatsmen(item.getPlayerId(), other);
        else if (identifier.equals("CaughtFielder"))
            saveSelectedCaughtFielder(item.getPlayerId());
        else if (identifier.equals("Keeper"))
            saveSelectedKeeper(item.getPlayerId(), other);
        else if (identifier.equals("replaceBowler"))
            saveSelectedReplaceBowler(item.getPlayerId());
        else if (identifier.equals("replaceBatsmen"))
            saveSelectedReplaceBatsmen_new(item.getPlayerId(), other);
    }
}
