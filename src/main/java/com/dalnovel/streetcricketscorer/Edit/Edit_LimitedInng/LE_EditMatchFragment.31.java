package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;
import android.view.View;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

/**
 * Fragment that shows the live scoring state of a limited-overs match against an external team.
 * Every display method reads the static fields of LimitedExternalActivity and only refreshes
 * views. The string "-" marks an empty player slot throughout.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    TextView tv;

    /**
     * Shared formatter for strike rate and economy. It must be assigned before any display method
     * runs, since they call df.format directly.
     */
    public static DecimalFormat df;

    ImageButton btn_strikeChange, btn_bowlerChange;
    LinearLayout LL_internalBowlers, LL_externalBowlers,LL_nonstk_46SR;
    LinearLayout layoutBowler_internal, layoutBowler_external;
    LinearLayout layoutPship, layoutBatsmen2;
    LinearLayout btn_addBatsmen2;
    TableLayout tbl_overball;
    TextView tv_bowler_score, tv_pshipText, tv_partnership, tv_External_newOver;

    TextView tv_nonStriker, tv_nonstk_runs, tv_nonstk_balls, tv_nonstk_4s, tv_nonstk_6s, tv_nonstk_SR;
    TextView tv_bowler, tv_bowler_external, tv_AddBowler,tv_bowler_score_external, tv_bowler_dots,
                tv_bowler_4s, tv_bowler_6s, tv_bowler_econ, tv_bowler_extras;

    private CircleImageView bowlerImageView;
    private CircleImageView nonStkImageView;

    Animation animScale;

    //********************************down - out section ***************************************************
    View view_out;
    TextView tv_outBatsmen, tv_outDetails, tv_outBowler, tv_outScore;
    TextView tv_thisOverRuns;
    HorizontalScrollView horizontalOut;

    /**
     * Shows the partnership runs (balls) only when both batting slots are filled. Otherwise the
     * whole partnership layout is hidden, including the strike-change button.
     */
    public void displayCurrentPShip(){
        if( !LimitedExternalActivity.Striker.equals("-") && !LimitedExternalActivity.Non_Striker.equals("-") ) {
            int indexa = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
            int indexb = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Non_Striker);

            String value = LimitedExternalActivity.curPship_runs + " (" + LimitedExternalActivity.curPship_balls + ")";
            tv_partnership.setText(value);
            layoutPship.setVisibility(View.VISIBLE);
            btn_strikeChange.setVisibility(View.VISIBLE);
        }else{
            layoutPship.setVisibility(View.INVISIBLE);
        }
        // In a super over the strike-change layout stays usable, but the regular-innings
        // partnership text is hidden. It would describe the main innings, not the tie.
        if( LimitedExternalActivity.TieState.contains("Super Over") ){
            if( !LimitedExternalActivity.tieStriker.equals("-") && !LimitedExternalActivity.tieNon_Striker.equals("-") ) {
                layoutPship.setVisibility(View.VISIBLE);
                btn_strikeChange.setVisibility(View.VISIBLE);
            }else{
                layoutPship.setVisibility(View.INVISIBLE);
            }
            tv_pshipText.setVisibility(View.INVISIBLE);
            tv_partnership.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills the non-striker card from the batting lists, or shows the pulsing add-batsman button
     * when the slot is empty.
     */
    public void displayNonStrikerDetails() {

        if( LimitedExternalActivity.Non_Striker.equals("-") ){
            layoutBatsmen2.setVisibility(View.GONE);

            // Once the innings is completed, no new batsman can be added, so the prompt and its
            // animation are removed.
            if( LimitedExternalActivity.InngState.equals("completed") ){
                btn_addBatsmen2.setVisibility(View.GONE);
                btn_addBatsmen2.setAnimation(null);
            }else{
                btn_addBatsmen2.setVisibility(View.VISIBLE);
                btn_addBatsmen2.setAnimation(animScale);
            }

        }else{

            String name = GroupActivity.getPlayername(LimitedExternalActivity.Non_Striker);
            String sName = LimitedExternalActivity.getShortName( name, 15 );

            tv_nonStriker.setText(sName);
            int indexb = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Non_Striker);
            // The stats lists are parallel to BattingPID_arrList, so the same index reads runs,
            // balls, 4s and 6s. An id that is set but has no row shows no stats, and undoBall is
            // called instead.
            if( indexb > -1 ){

                String Stri_runs = LimitedExternalActivity.BatsmenRuns_arrList.get(indexb);
                String Stri_balls = LimitedExternalActivity.BatsmenBallsF_arrList.get(indexb);
                String Stri_4s = LimitedExternalActivity.Batsmen4s_arrList.get(indexb);
                String Stri_6s = LimitedExternalActivity.Batsmen6s_arrList.get(indexb);

                tv_nonstk_runs.setText(Stri_runs);
                String value = " (" + Stri_balls + ")";
                tv_nonstk_balls.setText(value);

                value = " " + Stri_4s + " ";
                tv_nonstk_4s.setText(value);

                value = " " + Stri_6s + " ";
                tv_nonstk_6s.setText(value);

                String Stri_SR_t = "";

                // Zero balls faced shows "0.00" instead of dividing by zero.
                if( Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(indexb)) == 0 ){
                    Stri_SR_t = "0.00";
                } else {
                    // Strike rate is runs per 100 balls. For example, 27 runs off 18 balls gives
                    // 2700/18 = 150.
                    float StrikeRate = (float) (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(indexb)) * 100) / (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(indexb)));
                    // Refreshing the display also writes the formatted strike rate back into the
                    // shared list.
                    LimitedExternalActivity.BatsmenSR_arrList.set(indexb, "" + df.format(StrikeRate));

                    Stri_SR_t = df.format(StrikeRate);
                }

                value = " " + Stri_SR_t + " ";
                tv_nonstk_SR.setText(value);

                // A player image is loaded only when our team is batting in the current innings.
                // External batsmen keep whatever image the view already has.
                if( LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatFirst.equals("Our Team")
                        || LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatSecond.equals("Our Team")
                ) {
                    final String imagepath = GroupActivity.getPlayerImage(LimitedExternalActivity.Non_Striker);

                    // try the cached image first, fall back to loading it with a placeholder
                    Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).
                            into(nonStkImageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                    Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(nonStkImageView);
                                }
                            });
                }

                btn_addBatsmen2.setVisibility(View.GONE);
                btn_addBatsmen2.setAnimation(null);
                layoutBatsmen2.setVisibility(View.VISIBLE);
            }
            else{
                undoBall();
            }
        }

        // During a super over, this block replaces whatever the regular non-striker branch above
        // set. It reads the tie lists, which hold only runs and balls.
        if( LimitedExternalActivity.TieState.contains("Super Over") ){
            if (LimitedExternalActivity.tieNon_Striker.equals("-")) {
                layoutBatsmen2.setVisibility(View.GONE);

                if( LimitedExternalActivity.tieInngState.equals("completed") ){
                    btn_addBatsmen2.setVisibility(View.GONE);
                    btn_addBatsmen2.setAnimation(null);
                }else{
                    btn_addBatsmen2.setVisibility(View.VISIBLE);
                    btn_addBatsmen2.setAnimation(animScale);
                }

            } else {
                String name = GroupActivity.getPlayername(LimitedExternalActivity.tieNon_Striker);
                String sName = LimitedExternalActivity.getShortName( name, 15 );

                tv_nonStriker.setText(sName);
                int indexb = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieNon_Striker);
                String Stri_runs = LimitedExternalActivity.tieBatsmenRuns_arrList.get(indexb);
                String Stri_balls = LimitedExternalActivity.tieBatsmenBalls_arrList.get(indexb);

                tv_nonstk_runs.setText(Stri_runs);
                String value = " (" + Stri_balls + ")";
                tv_nonstk_balls.setText(value);

                final String imagepath = GroupActivity.getPlayerImage(LimitedExternalActivity.tieNon_Striker);
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).
                        into(nonStkImageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(nonStkImageView);
                            }
                        });

                btn_addBatsmen2.setVisibility(View.GONE);
                btn_addBatsmen2.setAnimation(null);
                layoutBatsmen2.setVisibility(View.VISIBLE);

                // Super over rows have no 4s, 6s or strike rate data, so that row is hidden.
                LL_nonstk_46SR.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the current bowler's figures as overs - maidens - runs - wickets, or the prompt for a
     * new over when there is no bowler or the over is full.
     */
    public void displayBowlerDetails() {

        // A full over (curOverBalls equal to BallsPerOver) is treated like having no bowler, so
        // the else branch prompts for the next over's bowler.
        if( !LimitedExternalActivity.CurrentBowler.equals("-") && LimitedExternalActivity.curOverBalls != LimitedExternalActivity.BallsPerOver ){
            // When the external team bowls in this innings, the bowler is shown through the
            // external layout with only the score line.
            if( LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatSecond.equals("External Team")
                    || LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatFirst.equals("External Team")
            ){
                // External bowlers are displayed by their stored value as is, without a name
                // lookup or short-name trimming.
                tv_bowler_external.setText(LimitedExternalActivity.CurrentBowler);

                int indexb = LimitedExternalActivity.BowlingPID_arrList.indexOf(LimitedExternalActivity.CurrentBowler);
                String Bol_score = LimitedExternalActivity.BowlerOvers_arrList.get(indexb) + " - " + LimitedExternalActivity.BowlerMaiden_arrList.get(indexb) + " - " + LimitedExternalActivity.BowlerRuns_arrList.get(indexb) + " - " + LimitedExternalActivity.BowlerWickets_arrList.get(indexb);
                tv_bowler_score_external.setText(Bol_score);

                // overs are stored as "overs.balls"
                int ovrs = (int)Double.parseDouble( LimitedExternalActivity.BowlerOvers_arrList.get(indexb) );
                // Math.round is needed because the fractional part is not exact in binary. For
                // "3.4", (3.4 - 3) * 10 is about 3.9999, which a plain int cast would truncate to
                // 3 instead of 4.
                int bls = (int)Math.round( ( Double.parseDouble( LimitedExternalActivity.BowlerOvers_arrList.get(indexb) ) - ovrs ) * 10 );
                // Zero runs or zero legal balls stores "0.00". This also keeps the divisor above
                // zero.
                if( Integer.parseInt( LimitedExternalActivity.BowlerRuns_arrList.get(indexb) ) != 0 && ( ovrs != 0 || bls != 0 ) ) {
                    // The cast to float comes before the division, so the division is not integer
                    // division. For example, 30 runs off "3.4" overs with 6 balls per over gives
                    // 30*6/(3*6+4) = 180/22, about 8.18.
                    float bowlerEcon = (float)Integer.parseInt( LimitedExternalActivity.BowlerRuns_arrList.get(indexb) ) *LimitedExternalActivity.BallsPerOver/(ovrs*LimitedExternalActivity.BallsPerOver + bls);
                    // Economy is stored back into the shared list even though this branch does not
                    // display it.
                    LimitedExternalActivity.BowlerEconomy_arrList.set(indexb, "" + df.format(bowlerEcon) );
                }else{
                    LimitedExternalActivity.BowlerEconomy_arrList.set(indexb, "0.00" );
                }

                LL_externalBowlers.setVisibility(View.VISIBLE);
                LL_internalBowlers.setVisibility(View.GONE);

                tv_External_newOver.setVisibility(View.GONE);
                tv_External_newOver.setAnimation(null);
                layoutBowler_external.setVisibility(View.VISIBLE);

            }
            else{

                String name = GroupActivity.getPlayername(LimitedExternalActivity.CurrentBowler);
                String sName = LimitedExternalActivity.getShortName( name, 15 );
                tv_bowler.setText(sName);

                LL_externalBowlers.setVisibility(View.GONE);
                LL_internalBowlers.setVisibility(View.VISIBLE);

                final String imagepath = GroupActivity.getPlayerImage(LimitedExternalActivity.CurrentBowler);
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).
                        into(bowlerImageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(bowlerImageView);
                            }
                        });

                int indexb = LimitedExternalActivity.BowlingPID_arrList.indexOf(LimitedExternalActivity.CurrentBowler);
                String Bol_score = LimitedExternalActivity.BowlerOvers_arrList.get(indexb) + " - " + LimitedExternalActivity.BowlerMaiden_arrList.get(indexb) + " - " + LimitedExternalActivity.BowlerRuns_arrList.get(indexb) + " - " + LimitedExternalActivity.BowlerWickets_arrList.get(indexb);
                tv_bowler_score.setText(Bol_score);

                String Bol_dot = LimitedExternalActivity.BowlerDot_arrList.get(indexb);
                String Bol_4s = LimitedExternalActivity.Bowler4s_arrList.get(indexb);
                String Bol_6s = LimitedExternalActivity.Bowler6s_arrList.get(indexb);

                tv_bowler_dots.setText(Bol_dot);
                tv_bowler_4s.setText(Bol_4s);
                tv_bowler_6s.setText(Bol_6s);

                int ovrs = (int)Double.parseDouble( LimitedExternalActivity.BowlerOvers_arrList.get(indexb) );
                int bls = (int)Math.round( ( Double.parseDouble( LimitedExternalActivity.BowlerOvers_arrList.get(indexb) ) - ovrs ) * 10 );
                if( Integer.parseInt( LimitedExternalActivity.BowlerRuns_arrList.get(indexb) ) != 0 && ( ovrs != 0 || bls != 0 ) ) {
                    float bowlerEcon = (float)Integer.parseInt( LimitedExternalActivity.BowlerRuns_arrList.get(indexb) ) *LimitedExternalActivity.BallsPerOver/(ovrs*LimitedExternalActivity.BallsPerOver + bls);
                    LimitedExternalActivity.BowlerEconomy_arrList.set(indexb, df.format(bowlerEcon) );
                    tv_bowler_econ.setText(""+df.format(bowlerEcon));
                }else{
                    tv_bowler_econ.setText("0.00");
                }

                String Bol_Extras_WD = LimitedExternalActivity.BowlerExtrasWide_arrList.get(indexb);
                String Bol_Extras_NB = LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(indexb);
                int Bol_Extras_WD_t = Integer.parseInt( Bol_Extras_WD);
                int Bol_Extras_NB_t = Integer.parseInt( Bol_Extras_NB);

                String Bol_Extras = "";

                // Extras are formatted by which kinds are non-zero. For example, 2 wides and 1
                // no-ball gives "(1nb,2wd)", 2 wides alone gives "(2wd)", and none gives "0".
                if (Bol_Extras_WD_t > 0 & Bol_Extras_NB_t == 0) {
                    Bol_Extras = "(" + Integer.toString(Bol_Extras_WD_t) + "wd)";
                } else if (Bol_Extras_WD_t == 0 & Bol_Extras_NB_t > 0) {
                    Bol_Extras = "(" + Integer.toString(Bol_Extras_NB_t) + "nb)";
                } else if (Bol_Extras_NB_t == 0 & Bol_Extras_WD_t == 0) {
                    Bol_Extras = "0";
                } else {
                    Bol_Extras = "(" + Integer.toString(Bol_Extras_NB_t) + "nb," + Integer.toString(Bol_Extras_WD_t) + "wd)";
                }
                tv_bowler_extras.setText(Bol_Extras);


                tv_AddBowler.setVisibility(View.GONE);
                tv_AddBowler.setAnimation(null);
                tv_bowler.setVisibility(View.VISIBLE);

                layoutBowler_internal.setVisibility(View.VISIBLE);

                btn_bowlerChange.setVisibility(View.VISIBLE);
                // The bowler stays visible after the innings is completed, but it can no longer be
                // changed.
                if( LimitedExternalActivity.InngState.equals("completed") ){
                    btn_bowlerChange.setVisibility(View.GONE);
                }
            }

        }else{

            // With no bowler, or a full over, the external side gets the pulsing "new over"
            // prompt. Our side gets the pulsing add-bowler text, and the change button is hidden.
            if( LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatSecond.equals("External Team")
                    || LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatFirst.equals("External Team")
            ){
                tv_External_newOver.setVisibility(View.VISIBLE);
                tv_External_newOver.setAnimation(animScale);

                LL_externalBowlers.setVisibility(View.VISIBLE);
                LL_internalBowlers.setVisibility(View.GONE);

                layoutBowler_external.setVisibility(View.GONE);
            }
            else{
                LL_externalBowlers.setVisibility(View.GONE);
                LL_internalBowlers.setVisibility(View.VISIBLE);

                tv_AddBowler.setVisibility(View.VISIBLE);
                tv_AddBowler.setAnimation(animScale);
                tv_bowler.setVisibility(View.GONE);

                layoutBowler_internal.setVisibility(View.GONE);

                btn_bowlerChange.setVisibility(View.GONE);
            }
        }


        // This block runs after the normal bowler display and overrides its visibility during a
        // super over. Keep it last, or the regular-innings views would show through.
        if( LimitedExternalActivity.TieState.contains("Super Over") ){
            layoutBowler_external.setVisibility(View.GONE);
            layoutBowler_internal.setVisibility(View.GONE);

            if( LimitedExternalActivity.tieCurrentBowler.equals("-") ){
                // Super over sides are decided from tieInng and the tie batting ids, not from the
                // regular innings fields.
                if( LimitedExternalActivity.tieInng.equals("1st") && LimitedExternalActivity.tieBatSecondId.equals("External Team")
                        || LimitedExternalActivity.tieInng.equals("2nd") && LimitedExternalActivity.tieBatFirstId.equals("External Team")
                ){
                    tv_External_newOver.setVisibility(View.VISIBLE);
                    tv_External_newOver.setAnimation(animScale);

                    LL_externalBowlers.setVisibility(View.VISIBLE);
                    LL_internalBowlers.setVisibility(View.GONE);

                }
                else{
                    LL_externalBowlers.setVisibility(View.GONE);
                    LL_internalBowlers.setVisibility(View.VISIBLE);

                    tv_AddBowler.setVisibility(View.VISIBLE);
                    tv_AddBowler.setAnimation(animScale);
                    tv_bowler.setVisibility(View.GONE);

                    btn_bowlerChange.setVisibility(View.GONE);
                }

            }else{

                // An external super over bowler is shown by its stored value only. No figures are
                // filled in for either side during the tie.
                if( LimitedExternalActivity.tieInng.equals("1st") && LimitedExternalActivity.tieBatSecondId.equals("External Team")
                        || LimitedExternalActivity.tieInng.equals("2nd") && LimitedExternalActivity.tieBatFirstId.equals("External Team")
                ){

                    tv_bowler_external.setText(LimitedExternalActivity.tieCurrentBowler);

                    LL_externalBowlers.setVisibility(View.VISIBLE);
                    LL_internalBowlers.setVisibility(View.GONE);

                    tv_External_newOver.setVisibility(View.GONE);
                    tv_External_newOver.setAnimation(null);

                }else{
                    String name = GroupActivity.getPlayername(LimitedExternalActivity.tieCurrentBowler);
                    String sName = LimitedExternalActivity.getShortName( name, 15 );
                    tv_bowler.setText(sName);

                    LL_externalBowlers.setVisibility(View.GONE);
                    LL_internalBowlers.setVisibility(View.VISIBLE);

                    tv_AddBowler.setVisibility(View.GONE);
                    tv_AddBowler.setAnimation(null);
                    tv_bowler.setVisibility(View.VISIBLE);

                    btn_bowlerChange.setVisibility(View.VISIBLE);

                    // As in the regular innings, a completed super over innings hides the
                    // change-bowler button.
                    if( LimitedExternalActivity.tieInngState.equals("completed") ){
                        btn_bowlerChange.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    public void displayThisOverDetails() {

        // getContext() is null while the fragment is detached, and the TableRow below needs a
        // context. In that case nothing is redrawn.
        if (getContext() != null) {
            // A super over shows its own running score in place of this over's runs.
            if( LimitedExternalActivity.TieState.contains("Super Over") ) {
                tv_thisOverRuns.setText(LimitedExternalActivity.superOverScore + " runs");
            }else{
                tv_thisOverRuns.setText(LimitedExternalActivity.thisOverRuns + " runs");
            }
            // The table is cleared first so that repeated refreshes do not stack old ball rows.
            tbl_overball.removeAllViews();

            final TableRow tbrowOverball = new TableRow(getContext());
            tbrowOverball.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT));

            if( LimitedExternalActivity.CurrentOverArray_arrList.size() > 0 ) {
                //Displaying current over
                String cur_ball;
                for (int i = 0; i < LimitedExternalActivity.CurrentOverArray_arrList.size(); i++) {
                    cur_ball = LimitedExternalActivity.CurrentOverArray_arrList.get(i);
                    // Empty entries in the current-over list are skipped and produce no ball
                    // circle.
                    if (!cur_ball.equals("")) {
                        // The order of these checks matters. An entry containing "W" gets the
                        // wicket style even if it also mentions "wd" or "nb". Wides and no-balls
                        // share style 2. FOUR and SIX are shortened to a digit before display.
                        if (cur_ball.contains("W")) {
                            addToCircleDesign(" " + cur_ball + " ", 1);
                        } else if (cur_ball.contains("wd")) {
                            addToCircleDesign(" " + cur_ball + " ", 2);
                        } else if (cur_ball.contains("nb")) {
                            addToCircleDesign(" " + cur_ball + " ", 2);
                        } else if (cur_ball.contains("FOUR")) {
                            cur_ball = "4";
                            addToCircleDesign(" " + cur_ball + " ", 3);
                        } else if (cur_ball.contains("SIX")) {
                            cur_ball = "6";
                            addToCircleDesign(" " + cur_ball + " ", 4);
                        } else {
                            addToCircleDesign(" " + cur_ball + " ", 0);
                        }
                        // addToCircleDesign prepares the view in tv
                        tbrowOverball.addView(tv);
                    }
                }
                // The row is added only when the over has entries, so a fresh over leaves the
                // table empty.
                tbl_overball.addView(tbrowOverball);
            }
        }
    }


    /**
     * Shows the last dismissed batsman's summary only when our team is batting, because the
     * figures come from our batting lists.
     */
    public void displayLastOutBatsmen() {

        if( !LimitedExternalActivity.LastOutBatsmen.equals("-") ){
            if( LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatFirst.equals("Our Team")
                    || LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatSecond.equals("Our Team")
                ) {
                int indexb = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.LastOutBatsmen);
                int runs = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(indexb));
                int balls = Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(indexb));
                int fours = Integer.parseInt(LimitedExternalActivity.Batsmen4s_arrList.get(indexb));
                int sixes = Integer.parseInt(LimitedExternalActivity.Batsmen6s_arrList.get(indexb));

                String name = GroupActivity.getPlayername(LimitedExternalActivity.LastOutBatsmen);
                String how = LimitedExternalActivity.BatsmenOutDetails_arrList.get(indexb);
                String bowlerId = LimitedExternalActivity.BatsmenOut_byBowler_arrList.get(indexb);

                String methodOfOut = how;
                // Short dismissal codes are spelled out. "c" and "c & b" both read as caught, and
                // any other code is shown as stored.
                if( how.equals("b") ){
                    methodOfOut = "bowled";
                }else if( how.equals("c & b") || how.equals("c") ){
                    methodOfOut = "caught";
                }else if( how.equals("st") ){
                    methodOfOut = "stumped";
                }
                String SR = "0.00";
                // Zero balls faced keeps "0.00" instead of dividing by zero.
                if (balls != 0) {
                    SR = df.format((float) (runs * 100) / balls);
                }
                tv_outBatsmen.setText(name);
                tv_outDetails.setText(methodOfOut);
                tv_outBowler.setText("");

                // Example output: "34(20b 3x4 1x6) SR : " followed by df's format of 170.
                tv_outScore.setText(runs + "(" + balls + "b " + fours + "x4 " + sixes + "x6) SR : " + SR);

                view_out.setVisibility(View.VISIBLE );
                horizontalOut.setVisibility(View.VISIBLE);
            }else{
                view_out.setVisibility(View.GONE );
                horizontalOut.setVisibility(View.GONE);
            }
        }else{
            view_out.setVisibility(View.GONE );
            horizontalOut.setVisibility(View.GONE);
        }

        // The last-out strip is always hidden during a super over, whatever the branches above
        // set.
        if( LimitedExternalActivity.TieState.contains("Super Over") ){
            view_out.setVisibility(View.GONE );
            horizontalOut.setVisibility(View.GONE);
        }
    }

}
