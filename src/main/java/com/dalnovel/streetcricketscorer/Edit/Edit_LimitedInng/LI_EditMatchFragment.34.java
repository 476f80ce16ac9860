package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.*;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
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
 * Fragment that shows the live scoring state (non-striker, bowler, partnership, this over and last
 * dismissal), read from the static fields imported from LimitedInternalActivity.
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    TextView  tv_nonStriker, tv_nonstk_runs, tv_nonstk_balls, tv_nonstk_4s, tv_nonstk_6s, tv_nonstk_SR;
    ImageButton btn_strikeChange;
    LinearLayout btn_addBatsmen2, layoutBatsmen2, LL_nonstk_46SR;
    private CircleImageView nonStkImageView;

    TextView tv_bowler, tv_bowler_score, tv_bowler_dots, tv_bowler_4s, tv_bowler_6s, tv_bowler_econ,tv_bowler_extras, tv_AddBowler;
    LinearLayout layoutBowler;
    ImageButton btn_bowlerChange;
    private CircleImageView bowlerImageView;

    TextView tv_partnership, tv_pshipText;
    LinearLayout layoutPship;

    Animation animScale;
    TableLayout tbl_overball;

    TextView tv_thisOverRuns;

    HorizontalScrollView horizontalOut;
    View view_out;
    TextView tv_outBatsmen, tv_outDetails, tv_outBowler, tv_outScore;

    TextView tv;
    /**
     * This formatter is shared by all instances and has to be assigned before any display method
     * formats a rate.
     */
    public static DecimalFormat df;


  public void displayNonStrikerDetails() {
        // "-" marks a position with no player assigned.
        if (Non_Striker.equals("-")){
            layoutBatsmen2.setVisibility(View.GONE);
            // Once the innings is completed, the add-batsman prompt is hidden instead of animated.
            if(InngState.equals("completed")){
                btn_addBatsmen2.setVisibility(View.GONE);
                btn_addBatsmen2.setAnimation(null);
            }
            else{
                btn_addBatsmen2.setVisibility(View.VISIBLE);
                btn_addBatsmen2.setAnimation(animScale);
            }
        }
        else{
            tv_nonStriker.setText(getShortName(GroupActivity.getPlayername(Non_Striker), 15));
            // A non-striker missing from BattingPID_arrList sends the flow to undoBall() instead
            // of displaying stats.
            int arrayIndex = BattingPID_arrList.indexOf(Non_Striker);
            if(arrayIndex > -1) {
                tv_nonstk_runs.setText(BatsmenRuns_arrList.get(arrayIndex));
                tv_nonstk_balls.setText(" (" + BatsmenBallsF_arrList.get(arrayIndex) + ")");
                tv_nonstk_4s.setText(" " + Batsmen4s_arrList.get(arrayIndex) + " ");
                tv_nonstk_6s.setText(" " + Batsmen6s_arrList.get(arrayIndex) + " ");
                // With no balls faced the text reads 0.00 and BatsmenSR_arrList is not updated.
                // This keeps a float division by zero from ever showing Infinity or NaN.
                if (Integer.parseInt(BatsmenBallsF_arrList.get(arrayIndex)) == 0) {
                    tv_nonstk_SR.setText(" 0.00 ");
                } else {
                    // The runs * 100 product is stored in a float, so the next division keeps
                    // decimals. For example, 7 runs off 3 balls gives 233.33 rather than 233.
                    float player_SR = Integer.parseInt(BatsmenRuns_arrList.get(arrayIndex)) * 100;
                    player_SR /= Integer.parseInt(BatsmenBallsF_arrList.get(arrayIndex));
                    BatsmenSR_arrList.set(arrayIndex,"" + df.format(player_SR));
                    tv_nonstk_SR.setText(" "+df.format(player_SR)+" ");
                }
                String imagepath = GroupActivity.getPlayerImage(Non_Striker);
                // try the cached image first, fall back to a network load with a placeholder
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(nonStkImageView, new Callback() {
                    @Override
                    public void onSuccess() { }
                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(nonStkImageView); }
                });
                btn_addBatsmen2.setVisibility(View.GONE);
                btn_addBatsmen2.setAnimation(null);
                layoutBatsmen2.setVisibility(View.VISIBLE);
            }
            else {
                undoBall();
            }
        }

        // This block runs after the main-innings block and writes to the same views, so during a
        // super over the tie values overwrite what was just shown.
        if (TieState.contains("Super Over")) {
            if (tieNon_Striker.equals("-")) {
                layoutBatsmen2.setVisibility(View.GONE);
                if(tieInngState.equals("completed")){
                    btn_addBatsmen2.setVisibility(View.GONE);
                    btn_addBatsmen2.setAnimation(null);
                }
                else{
                    btn_addBatsmen2.setVisibility(View.VISIBLE);
                    btn_addBatsmen2.setAnimation(animScale);
                }
            }
            else{
                tv_nonStriker.setText(getShortName(GroupActivity.getPlayername(tieNon_Striker), 15));
                int arrayIndex = tieBattingPID_arrList.indexOf(tieNon_Striker);
                tv_nonstk_runs.setText(tieBatsmenRuns_arrList.get(arrayIndex));
                tv_nonstk_balls.setText(" ("+tieBatsmenBalls_arrList.get(arrayIndex)+")");
                String imagepath = GroupActivity.getPlayerImage(tieNon_Striker);
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(nonStkImageView, new Callback() {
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
                // In a super over only runs and balls are shown for the non-striker. The fours,
                // sixes and strike-rate row is hidden.
                LL_nonstk_46SR.setVisibility(View.GONE);
            }

        }

    }

        public void displayBowlerDetails() {
        // The add-bowler prompt also appears once curOverBalls reaches BallsPerOver, so a bowler
        // has to be chosen before the next over starts.
        if (CurrentBowler.equals("-") || curOverBalls == BallsPerOver) {
            tv_AddBowler.setVisibility(View.VISIBLE);
            tv_AddBowler.setAnimation(animScale);
            tv_bowler.setVisibility(View.GONE);
            layoutBowler.setVisibility(View.GONE);
            btn_bowlerChange.setVisibility(View.GONE);
        }
        else{
            tv_bowler.setText(getShortName(GroupActivity.getPlayername(CurrentBowler),15));

            int arrayIndex = BowlingPID_arrList.indexOf(CurrentBowler);
            if(arrayIndex > -1) {
                String txt_Overs = BowlerOvers_arrList.get(arrayIndex) + " - " + BowlerMaiden_arrList.get(arrayIndex) + " - "
                        + BowlerRuns_arrList.get(arrayIndex) + " - " + BowlerWickets_arrList.get(arrayIndex);
                tv_bowler_score.setText(txt_Overs);
                tv_bowler_dots.setText(BowlerDot_arrList.get(arrayIndex));
                tv_bowler_4s.setText(Bowler4s_arrList.get(arrayIndex));
                tv_bowler_6s.setText(Bowler6s_arrList.get(arrayIndex));

                // overs are stored as "overs.balls"
                int overs = (int) Double.parseDouble(BowlerOvers_arrList.get(arrayIndex));
                // Overs are stored as "overs.balls", so "3.4" gives 3 overs and 4 balls. The
                // rounding matters because 3.4 - 3 is just under 0.4 as a double, and truncating
                // would give 3 balls.
                int balls = (int) Math.round((Double.parseDouble(BowlerOvers_arrList.get(arrayIndex)) - overs) * 10);

                // With no runs or no balls the text reads 0.00 and BowlerEconomy_arrList is left
                // as it was. Only the else branch writes to the list.
                if (Integer.parseInt(BowlerRuns_arrList.get(arrayIndex)) == 0 || (overs == 0 && balls == 0))
                    tv_bowler_econ.setText("0.00");
                else {
                    float bowlerEconomy = 0;
                    // Economy is runs per full over. For example, 3.4 overs at 6 balls per over is
                    // 22 balls, and 20 runs * 6 / 22 gives about 5.45.
                    int totalBalls = overs * BallsPerOver + balls;
                    if (totalBalls > 0)
                        bowlerEconomy = (Integer.parseInt(BowlerRuns_arrList.get(arrayIndex)) * BallsPerOver) / (float) totalBalls;

                    BowlerEconomy_arrList.set(arrayIndex,""+df.format(bowlerEconomy));
                    tv_bowler_econ.setText(""+df.format(bowlerEconomy));
                }

                int btn_wd = Integer.parseInt(BowlerExtrasWide_arrList.get(arrayIndex));
                int btn_nb = Integer.parseInt(BowlerExtrasNoBall_arrList.get(arrayIndex));
                String msg_extras;
                // Builds the extras label. For example, 2 wides and 1 no-ball give "(1nb,2wd)",
                // and none gives "0".
                if (btn_wd > 0 & btn_nb == 0)
                    msg_extras = "(" + Integer.toString(btn_wd) + "wd)";
                else if (btn_wd == 0 & btn_nb > 0)
                    msg_extras = "(" + Integer.toString(btn_nb) + "nb)";
                else if ((btn_nb == 0 & btn_wd == 0))
                    msg_extras = "0";
                else
                    msg_extras = "(" + Integer.toString(btn_nb) + "nb," + Integer.toString(btn_wd) + "wd)";
                tv_bowler_extras.setText(msg_extras);

                String imagepath = GroupActivity.getPlayerImage(CurrentBowler);
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(bowlerImageView, new Callback() {
                    @Override
                    public void onSuccess() { }
                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(bowlerImageView); }
                });
                tv_AddBowler.setVisibility(View.GONE);
                tv_AddBowler.setAnimation(null);
                tv_bowler.setVisibility(View.VISIBLE);
                layoutBowler.setVisibility(View.VISIBLE);
                btn_bowlerChange.setVisibility(View.VISIBLE);
                // In a completed innings the bowler stays visible but cannot be changed.
                if(InngState.equals("completed")){
                    btn_bowlerChange.setVisibility(View.GONE);
                }
            }
            else{
                undoBall();
            }

        }
        if (TieState.contains("Super Over")) {
            if (tieCurrentBowler.equals("-")) {
                tv_AddBowler.setVisibility(View.VISIBLE);
                tv_AddBowler.setAnimation(animScale);
                tv_bowler.setVisibility(View.GONE);
                btn_bowlerChange.setVisibility(View.GONE);
            } else {
                tv_bowler.setText(getShortName(GroupActivity.getPlayername(tieCurrentBowler),15));
                tv_AddBowler.setVisibility(View.GONE);
                tv_AddBowler.setAnimation(null);
                tv_bowler.setVisibility(View.VISIBLE);
                btn_bowlerChange.setVisibility(View.VISIBLE);
                if(tieInngState.equals("completed")){
                    btn_bowlerChange.setVisibility(View.GONE);
                }
            }
            // In a super over only the bowler's name is shown. The figures row is always hidden.
            layoutBowler.setVisibility(View.GONE);
        }
    }

    public void displayCurrentPShip() {
        // INVISIBLE rather than GONE keeps the layout's space reserved while either batsman is
        // unset.
        if (Striker.equals("-") || Non_Striker.equals("-")) {
            layoutPship.setVisibility(View.INVISIBLE);
        } else {
            int batsmanArraIndex1 = BattingPID_arrList.indexOf(Striker);
            int batsmanArraIndex2 = BattingPID_arrList.indexOf(Non_Striker);

            String partnershipDesc = GroupActivity.getPlayername(Striker) + " "+BatsmenPshipRuns_arrList.get(batsmanArraIndex1) + ", "
                    + GroupActivity.getPlayername(Non_Striker) + " "+BatsmenPshipRuns_arrList.get(batsmanArraIndex2);
            // Shows partnership runs with balls in brackets, for example "34 (21)".
            tv_partnership.setText(curPship_runs +" ("+curPship_balls+")");
            layoutPship.setVisibility(View.VISIBLE);
            btn_strikeChange.setVisibility(View.VISIBLE);
        }
        if (TieState.contains("Super Over")) {
            if (tieStriker.equals("-") || tieNon_Striker.equals("-")) {
                layoutPship.setVisibility(View.INVISIBLE);
            } else {
                layoutPship.setVisibility(View.VISIBLE);
                btn_strikeChange.setVisibility(View.VISIBLE);
            }
            // In a super over the layout and the strike-change button stay usable, but the
            // partnership text is hidden.
            tv_pshipText.setVisibility(View.INVISIBLE);
            tv_partnership.setVisibility(View.INVISIBLE);
        }
    }

     public void displayThisOverDetails() {
        // Without a context (fragment not attached) no TextViews can be built, so nothing in this
        // over is redrawn.
        if (getContext() != null) {
            if(TieState.contains("Super Over")) {
                tv_thisOverRuns.setText(superOverScore+" runs");
            }
            else{
                tv_thisOverRuns.setText(thisOverRuns+" runs");
            }

            // The table is cleared on every call so that redrawing does not duplicate earlier
            // balls.
            tbl_overball.removeAllViews();
            TableRow tblRow = new TableRow(getContext());
            tblRow.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT));

            // An empty list adds no row, and blank entries are skipped.
            if(CurrentOverArray_arrList.size() > 0){
                for(int i = 0; i < CurrentOverArray_arrList.size(); i++) {
                    String ball_detail = CurrentOverArray_arrList.get(i);
                    if(!ball_detail.equals("")) {
                        // The order of checks decides the colour. "W" is tested first so a wicket
                        // on a wide or no-ball shows red, and "wd"/"nb" come before FOUR/SIX so
                        // extras stay grey. contains() is case-sensitive, so "wd" does not match
                        // "W".
                        if (ball_detail.contains("W"))
                            addToCircleDesign(" "+ball_detail+" ", 1);
                        else if (ball_detail.contains("wd"))
                            addToCircleDesign(" " + ball_detail + " ", 2);
                        else if (ball_detail.contains("nb"))
                            addToCircleDesign(" " + ball_detail + " ", 2);
                        else if (ball_detail.contains("FOUR"))
                            addToCircleDesign(" 4 ", 3);
                        else if (ball_detail.contains("SIX"))
                            addToCircleDesign(" 6 ", 4);
                         else
                            addToCircleDesign(" " + ball_detail + " ", 0);

                        // addToCircleDesign leaves the new ball view in tv
                        tblRow.addView(tv);
                    }
                }
                tbl_overball.addView(tblRow);
            }
        }
    }

    /**
     * Fills the last-dismissal row with name, dismissal text, bowler and score. The row is hidden
     * when LastOutBatsmen is "-" or a super over is in progress.
     */
    public void displayLastOutBatsmen() {
        if (!LastOutBatsmen.equals("-")) {
            String batsman_name = "";
            String batsman_outDetails = "";
            String batsman_outName_b = "";
            String batsman_score = "";
            String batsman_NotOut = "";

            int arrayIndex = BattingPID_arrList.indexOf(LastOutBatsmen);
            int runs = Integer.parseInt(BatsmenRuns_arrList.get(arrayIndex));
            int balls = Integer.parseInt(BatsmenBallsF_arrList.get(arrayIndex));
            int x4s = Integer.parseInt(Batsmen4s_arrList.get(arrayIndex));
            int x6s = Integer.parseInt(Batsmen6s_arrList.get(arrayIndex));
            batsman_name = GroupActivity.getPlayername(LastOutBatsmen);

            batsman_outDetails = BatsmenOutDetails_arrList.get(arrayIndex);

            String byBowlerPID = BatsmenOut_byBowler_arrList.get(arrayIndex);
            batsman_outName_b ="";

            // A "not out" entry is shown as empty text.
            if (batsman_outDetails.equals("not out"))
                batsman_outDetails = batsman_NotOut;
            else if (batsman_outDetails.equals("lbw") || batsman_outDetails.equals("hit-wicket"))
                batsman_outDetails += "  b " + getShortName(GroupActivity.getPlayername(byBowlerPID), 12);
            else if (batsman_outDetails.equals("b"))
                    batsman_outDetails = "b " + getShortName(GroupActivity.getPlayername(byBowlerPID), 12);
            else if (batsman_outDetails.equals("c & b"))
                    batsman_outDetails = "c & b " + getShortName(GroupActivity.getPlayername(byBowlerPID), 12);
            else if (batsman_outDetails.equals("c") || batsman_outDetails.equals("st")) {
                    String shortName_byFielder = getShortName(GroupActivity.getPlayername(
                            BatsmenOut_byFielder_arrList.get(arrayIndex)), 12);
                    batsman_outName_b = "  b  "+getShortName(GroupActivity.getPlayername(byBowlerPID), 12);
                    batsman_outDetails += " "+shortName_byFielder;
            } else if (batsman_outDetails.equals("run out")) {
                    String byFielderShortName = getShortName(GroupActivity.getPlayername(
                            BatsmenOut_byFielder_arrList.get(arrayIndex)), 12);
                    String byFielderPID = BatsmenOut_byFielder_arrList.get(arrayIndex);
                    if (!byFielderPID.equals("-"))
                        batsman_outDetails += "  (" + byFielderShortName + " / "
                                + getShortName(GroupActivity.getPlayername(byFielderPID), 12) + ")";
                    else
                        batsman_outDetails += "  (" + byFielderShortName + ")";
            }

            String SR = "0.00";
            if (balls != 0) {
                // For example, 45 runs off 30 balls gives 150.00. With 0 balls the text stays
                // "0.00".
                double strike_rate = (runs * 100);
                strike_rate /= balls;
                SR = df.format(strike_rate);
            }

            batsman_score = runs+"("+balls+"b "+x4s+"x4 "+x6s+"x6) SR : "+SR;

            tv_outBatsmen.setText(batsman_name);
            tv_outDetails.setText(batsman_outDetails);
            tv_outBowler.setText(batsman_outName_b);
            tv_outScore.setText(batsman_score);

            view_out.setVisibility(View.VISIBLE);
            horizontalOut.setVisibility(View.VISIBLE);
        }
        else{
            view_out.setVisibility(View.GONE);
            horizontalOut.setVisibility(View.GONE);
        }

        // Checked last so it hides the row even when a last-out batsman exists.
        if(TieState.contains("Super Over")) {
            view_out.setVisibility(View.GONE);
            horizontalOut.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new circled ball view and leaves it in the field tv. Each call replaces tv, so the
     * caller has to add the previous view first.
     */
    public void addToCircleDesign(String Text, int ColorOption){
        tv= new TextView(getContext());
        TableRow.LayoutParams tmp_param = new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.MATCH_PARENT);
        tmp_param.setMargins(5, 0, 5 , 0);
        tv.setLayoutParams(tmp_param);
        tv.setBackgroundResource(R.drawable.circle_shape);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(11);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(10,10,10,10);
        // Callers already pad Text with one space on each side, so the shown text ends up with two
        // on each side.
        tv.setText(" "+Text+" ");

        // 1 is red (wicket), 2 is grey (extras), 3 is green (four) and 4 is yellow with black text
        // (six). 0 keeps circle_shape with black text. Any other value keeps circle_shape with
        // white text.
        switch (ColorOption) {
            case 1: tv.setBackgroundResource(R.drawable.circle_shape_red);
                break;
            case 2: tv.setBackgroundResource(R.drawable.circle_shape_grey);
                break;
            case 3: tv.setBackgroundResource(R.drawable.circle_shape_green);
                break;
            case 4:  tv.setTextColor(Color.BLACK);
                tv.setBackgroundResource(R.drawable.circle_shape_yellow);
                break;
            case 0:
                tv.setTextColor(Color.BLACK);
                break;
        }
    }

}
