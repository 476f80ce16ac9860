package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;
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
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

/**
 * Match-center panel of the edit-innings screen. It holds no scoring state of its own and renders
 * the static fields of EditTourMatchInningActivity, switching to tie fields when TieState contains
 * "Super Over".
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner
{
    LinearLayout btn_addBatsmen2, LL_nonstk_46SR, layoutPship, layoutBowler, layoutBatsmen2;
    TextView tv_nonStriker, tv_bowler, tv_nonstk_runs, tv_nonstk_balls, tv_nonstk_4s, tv_nonstk_6s, tv_nonstk_SR;
    TextView tv_bowler_score, tv_bowler_dots, tv_bowler_4s, tv_bowler_6s, tv_bowler_extras, tv_bowler_econ;
    TextView tv_pshipText, tv_partnership, tv_thisOverRuns, tv_outBatsmen, tv_outDetails, tv_outScore,tv_outBowler;
    TextView tv_AddBowler, tv;
    Animation animScale;
    public static DecimalFormat df;
    ImageButton btn_strikeChange, btn_bowlerChange;
    View view_out;
    HorizontalScrollView horizontalOut;
    TableLayout tbl_overball;
    private CircleImageView nonStkImageView;
    private CircleImageView bowlerImageView;

    //------------------------------------------------------------------------------------------------
    public void displayNonStrikerDetails()
    {
        if(EditTourMatchInningActivity.Non_Striker.equals("-"))
        {
            layoutBatsmen2.setVisibility(View.GONE);
            // A completed innings offers no add-batsman button, and its pulsing animation is
            // cleared with it.
            if(EditTourMatchInningActivity.InngState.equals("completed")){ btn_addBatsmen2.setVisibility(View.GONE); btn_addBatsmen2.setAnimation(null); }
            else{ btn_addBatsmen2.setVisibility(View.VISIBLE); btn_addBatsmen2.setAnimation(animScale); }
        }
        else
        {
            int b_index = 0;
            tv_nonStriker.setText(EditTourMatchInningActivity.getShortName(TournamentActivity.getPlayername(EditTourMatchInningActivity.Non_Striker), 15));
            // All batting lists are parallel and indexed by the player's position in
            // BattingPID_arrList. If the id is missing, indexOf returns -1 and the get calls below
            // throw.
            b_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Non_Striker);
            tv_nonstk_runs.setText(EditTourMatchInningActivity.BatsmenRuns_arrList.get(b_index));
            tv_nonstk_balls.setText( " (" + EditTourMatchInningActivity.BatsmenBallsF_arrList.get(b_index) + ")");
            tv_nonstk_4s.setText(" " + EditTourMatchInningActivity.Batsmen4s_arrList.get(b_index) + " ");
            tv_nonstk_6s.setText(" " + EditTourMatchInningActivity.Batsmen6s_arrList.get(b_index) + " ");
            // A batsman with no balls faced shows 0.00 instead of dividing by zero.
            if(Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(b_index)) == 0) tv_nonstk_SR.setText(" 0.00 ");
            else
            {
                // Strike rate is runs per hundred balls. For example, 25 runs off 20 balls gives
                // 125.00.
                float strikeRate = (float) (Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(b_index)) * 100) / Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(b_index));
                // The formatted strike rate is also written back into BatsmenSR_arrList, so
                // displaying it updates the stored figures.
                EditTourMatchInningActivity.BatsmenSR_arrList.set(b_index,"" + df.format(strikeRate)); tv_nonstk_SR.setText(" " + df.format(strikeRate) + " ");
            }

            String imagepath = TournamentActivity.getPlayerImage(EditTourMatchInningActivity.Non_Striker);
            // The image is tried from Picasso's offline cache first. Only on a cache miss is it
            // fetched again with network allowed, showing default_img while it loads.
            Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(nonStkImageView, new Callback()
            {
                @Override
                public void onSuccess() { }
                @Override
                public void onError(Exception e) { Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(nonStkImageView); }
            });

            btn_addBatsmen2.setVisibility(View.GONE);
            btn_addBatsmen2.setAnimation(null);

            layoutBatsmen2.setVisibility(View.VISIBLE);
            LL_nonstk_46SR.setVisibility(View.VISIBLE);
        }

        // This block runs after the main-innings block and overrides the views it set, so the
        // super over display wins. The main block still runs first, so Non_Striker must be "-" or
        // present in BattingPID_arrList even during a super over.
        if(EditTourMatchInningActivity.TieState.contains("Super Over"))
        {
            if(EditTourMatchInningActivity.tieNon_Striker.equals("-"))
            {
                layoutBatsmen2.setVisibility(View.GONE);
                if(EditTourMatchInningActivity.tieInngState.equals("completed")){ btn_addBatsmen2.setVisibility(View.GONE); btn_addBatsmen2.setAnimation(null); }
                else{ btn_addBatsmen2.setVisibility(View.VISIBLE); btn_addBatsmen2.setAnimation(animScale); }
            }
            else
            {
                int t_index = 0;
                tv_nonStriker.setText(EditTourMatchInningActivity.getShortName(TournamentActivity.getPlayername(EditTourMatchInningActivity.tieNon_Striker), 15));
                t_index = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf( EditTourMatchInningActivity.tieNon_Striker );
                tv_nonstk_runs.setText(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(t_index));
                tv_nonstk_balls.setText( " (" + EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(t_index) + ")");

                String imagepath = TournamentActivity.getPlayerImage(EditTourMatchInningActivity.tieNon_Striker);
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(nonStkImageView, new Callback()
                {
                    @Override
                    public void onSuccess() { }
                    @Override
                    public void onError(Exception e) { Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(nonStkImageView); }
                });

                btn_addBatsmen2.setVisibility(View.GONE);
                btn_addBatsmen2.setAnimation(null);
                layoutBatsmen2.setVisibility(View.VISIBLE);
                // Super over figures only carry runs and balls, so the 4s/6s/SR row is hidden.
                LL_nonstk_46SR.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the current bowler's figures, or the add-bowler prompt when none is set or the over is
     * finished.
     */
    public void displayBowlerDetails()
    {
        // <><><><><><><> Display Bowler Details <><><><><><><>
        if(EditTourMatchInningActivity.CurrentBowler.equals("-") || EditTourMatchInningActivity.curOverBalls == EditTourMatchInningActivity.BallsPerOver)
        {
            tv_AddBowler.setVisibility(View.VISIBLE);
            tv_AddBowler.setAnimation(animScale);

            tv_bowler.setVisibility(View.GONE);
            layoutBowler.setVisibility(View.GONE);
            btn_bowlerChange.setVisibility(View.GONE);
        }
        else
        {
            tv_bowler.setText(EditTourMatchInningActivity.getShortName( TournamentActivity.getPlayername(EditTourMatchInningActivity.CurrentBowler), 15));
            int b_index = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);
            String sc = EditTourMatchInningActivity.BowlerOvers_arrList.get(b_index) + " - " + EditTourMatchInningActivity.BowlerMaiden_arrList.get(b_index) + " - " + EditTourMatchInningActivity.BowlerRuns_arrList.get(b_index) + " - " + EditTourMatchInningActivity.BowlerWickets_arrList.get(b_index);
            tv_bowler_score.setText(sc);
            tv_bowler_dots.setText(EditTourMatchInningActivity.BowlerDot_arrList.get(b_index));
            tv_bowler_4s.setText(EditTourMatchInningActivity.Bowler4s_arrList.get(b_index));
            tv_bowler_6s.setText(EditTourMatchInningActivity.Bowler6s_arrList.get(b_index));

            // overs are stored as "overs.balls"
            int b_overs = (int)Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(b_index));
            // Overs are stored as "overs.balls", so the fraction times ten is the balls bowled.
            // Rounding absorbs floating error: "3.4" gives 3 overs, and (3.4 - 3) * 10 = 3.9999…,
            // which rounds to 4 balls.
            int b_balls = (int)Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(b_index)) - b_overs) * 10);
            // Returning early on zero runs or zero balls shows "0.00" and keeps the division below
            // from dividing by zero.
            if(Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(b_index)) == 0 || (b_overs==0 && b_balls==0)) tv_bowler_econ.setText("0.00");
            else
            {
                // Economy is runs per over, computed over legal balls. For example, 20 runs in 3.4
                // overs with 6 balls per over gives 20 * 6 / (3 * 6 + 4) = 120 / 22 = 5.45.
                float economy = (float)Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(b_index))*EditTourMatchInningActivity.BallsPerOver/((b_overs*EditTourMatchInningActivity.BallsPerOver)+b_balls);
                // Like the strike rate, the economy is written back into BowlerEconomy_arrList as
                // a side effect of displaying it.
                EditTourMatchInningActivity.BowlerEconomy_arrList.set(b_index,""+df.format(economy)); tv_bowler_econ.setText(""+df.format(economy));
            }

            int ex1 = Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasWide_arrList.get(b_index));
            int ex2 = Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(b_index));
            String extras = "0";
            // Extras text: only wides gives "(3wd)", only no-balls gives "(2nb)", and both gives
            // no-balls first, e.g. 2 wides and 1 no-ball gives "(1nb,2wd)".
            if(ex1>0 & ex2==0) extras = "(" + Integer.toString(ex1) + "wd)";
            else if(ex1==0 & ex2>0) extras = "(" + Integer.toString(ex2) + "nb)";
            else if(ex2==0 & ex1==0) extras = "0";
            else extras = "(" + Integer.toString(ex2) + "nb," +  Integer.toString(ex1) + "wd)";
            tv_bowler_extras.setText(extras);

            String imagepath = TournamentActivity.getPlayerImage(EditTourMatchInningActivity.CurrentBowler);
            Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(bowlerImageView, new Callback()
            {
                @Override
                public void onSuccess() { }
                @Override
                public void onError(Exception e) { Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(bowlerImageView); }
            });

            tv_AddBowler.setVisibility(View.GONE);
            tv_AddBowler.setAnimation(null);
            tv_bowler.setVisibility(View.VISIBLE);
            layoutBowler.setVisibility(View.VISIBLE);
            btn_bowlerChange.setVisibility(View.VISIBLE);
            // A completed innings cannot change bowler.
            if(EditTourMatchInningActivity.InngState.equals("completed")) btn_bowlerChange.setVisibility(View.GONE);
        }

        if(EditTourMatchInningActivity.TieState.contains("Super Over"))
        {
            if(EditTourMatchInningActivity.tieCurrentBowler.equals("-"))
            {
                tv_AddBowler.setVisibility(View.VISIBLE);
                tv_AddBowler.setAnimation(animScale);

                tv_bowler.setVisibility(View.GONE);
                btn_bowlerChange.setVisibility(View.GONE);
            }
            else
            {
                tv_bowler.setText(EditTourMatchInningActivity.getShortName( TournamentActivity.getPlayername(EditTourMatchInningActivity.tieCurrentBowler), 15));
                tv_AddBowler.setVisibility(View.GONE);
                tv_AddBowler.setAnimation(null);
                tv_bowler.setVisibility(View.VISIBLE);
                btn_bowlerChange.setVisibility(View.VISIBLE);
                if(EditTourMatchInningActivity.tieInngState.equals("completed")) btn_bowlerChange.setVisibility(View.GONE);
            }
            // Bowler figures are never shown during a super over, only the name and change button.
            layoutBowler.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the current partnership only when both batting slots are filled.
     */
    public void displayCurrentPShip()
    {
        if( EditTourMatchInningActivity.Striker.equals("-") || EditTourMatchInningActivity.Non_Striker.equals("-") )
        {
            // INVISIBLE rather than GONE keeps the partnership area's space in the layout.
            layoutPship.setVisibility(View.INVISIBLE);
        }
        else
        {
            int s_index =  EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
            int ns_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Non_Striker);
            String ship = TournamentActivity.getPlayername(EditTourMatchInningActivity.Striker) + " " + EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(s_index) + ", " + TournamentActivity.getPlayername(EditTourMatchInningActivity.Non_Striker) + " " + EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(ns_index);
            tv_partnership.setText(EditTourMatchInningActivity.curPship_runs + " (" + EditTourMatchInningActivity.curPship_balls + ")");
            layoutPship.setVisibility(View.VISIBLE);
            btn_strikeChange.setVisibility(View.VISIBLE);
        }

        if(EditTourMatchInningActivity.TieState.contains("Super Over"))
        {
            if( EditTourMatchInningActivity.tieStriker.equals("-") || EditTourMatchInningActivity.tieNon_Striker.equals("-") )
            {
                layoutPship.setVisibility(View.INVISIBLE);
            }
            else
            {
                layoutPship.setVisibility(View.VISIBLE);
                btn_strikeChange.setVisibility(View.VISIBLE);
            }
            // In a super over the partnership layout stays visible for the strike-change button,
            // but its text and value are hidden.
            tv_pshipText.setVisibility(View.INVISIBLE);
            tv_partnership.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rebuilds the run total and one circle per ball for the current over.
     */
    public void displayThisOverDetails()
    {
        //this over details
        if(getContext() != null)
        {
            if(EditTourMatchInningActivity.TieState.contains("Super Over")) tv_thisOverRuns.setText(EditTourMatchInningActivity.superOverScore + " runs");
            else tv_thisOverRuns.setText(EditTourMatchInningActivity.thisOverRuns + " runs");

            // The table is cleared first so that repeated calls do not stack earlier balls of the
            // over.
            tbl_overball.removeAllViews();

            TableRow tbRow = new TableRow(getContext());
            TableRow.LayoutParams layRow = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
            tbRow.setLayoutParams(layRow);

            String s;
            if (EditTourMatchInningActivity.CurrentOverArray_arrList.size() > 0)
            {
                for (int i = 0; i < EditTourMatchInningActivity.CurrentOverArray_arrList.size(); i++)
                {
                    s = EditTourMatchInningActivity.CurrentOverArray_arrList.get(i);
                    // Empty entries in the over list are skipped and draw no circle.
                    if (!s.equals(""))
                    {
                        // Checks run in order, so an entry containing "W" is shown as a wicket
                        // even if it also holds "wd" or "nb".
                        if (s.contains("W"))
                            addToCircleDesign(" " + s + " ", 1);

                        else if (s.contains("wd"))
                            addToCircleDesign(" " + s + " ", 2);

                        else if (s.contains("nb"))
                            addToCircleDesign(" " + s + " ", 2);

                        else if (s.contains("FOUR"))
                            addToCircleDesign(" 4 ", 3);

                        else if (s.contains("SIX"))
                            addToCircleDesign(" 6 ", 4);

                        else
                            addToCircleDesign(" " + s + " ", 0);

                        // tv is the field that addToCircleDesign has just replaced, so each ball's
                        // view must be added right after that call and before the next one.
                        tbRow.addView(tv);
                    }
                }
                // The row is only attached when the over has entries, so a fresh over leaves the
                // table empty.
                tbl_overball.addView(tbRow);
            }
        }
    }

    /**
     * Shows the most recently dismissed batsman with dismissal text and figures, hidden when the
     * id is "-".
     */
    public void displayLastOutBatsmen()
    {
        if(!EditTourMatchInningActivity.LastOutBatsmen.equals("-"))
        {
            int index = EditTourMatchInningActivity.BattingPID_arrList.indexOf( EditTourMatchInningActivity.LastOutBatsmen );
            int runs = Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(index));
            int balls = Integer.parseInt( EditTourMatchInningActivity.BatsmenBallsF_arrList.get(index) );
            int fours = Integer.parseInt( EditTourMatchInningActivity.Batsmen4s_arrList.get(index) );
            int sixes = Integer.parseInt( EditTourMatchInningActivity.Batsmen6s_arrList.get(index) );
            String name = TournamentActivity.getPlayername(EditTourMatchInningActivity.LastOutBatsmen);
            String outDetails = EditTourMatchInningActivity.BatsmenOutDetails_arrList.get(index);
            String bowlerId =  EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.get(index);
            String bowlerName = "";

            // "not out" shows no dismissal text. Unlisted dismissal kinds are shown as stored.
            if(outDetails.equals("not out")) outDetails = "";
            else if(outDetails.equals("lbw") || outDetails.equals("hit-wicket")) outDetails = outDetails + "  " + ("b " + EditTourMatchInningActivity.getShortName( TournamentActivity.getPlayername(bowlerId), 12));
            else if(outDetails.equals("b")) outDetails = "b " + EditTourMatchInningActivity.getShortName( TournamentActivity.getPlayername(bowlerId), 12 );
            else if(outDetails.equals("c & b")) outDetails = "c & b " + EditTourMatchInningActivity.getShortName( TournamentActivity.getPlayername(bowlerId), 12 );

            else if(outDetails.equals("c") || outDetails.equals("st"))
            {
                bowlerName = "  b  " + EditTourMatchInningActivity.getShortName( TournamentActivity.getPlayername(bowlerId), 12 );
                String f1 = EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.get(index);
                outDetails = outDetails + " " + EditTourMatchInningActivity.getShortName(TournamentActivity.getPlayername(f1),12);
            }

            else if(outDetails.equals("run out"))
            {
                String main = EditTourMatchInningActivity.getShortName(TournamentActivity.getPlayername(EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.get(index)), 12);
                String f2 = EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.get(index);
                if(!f2.equals("-")) outDetails = outDetails + "  (" + main + " / " + EditTourMatchInningActivity.getShortName(TournamentActivity.getPlayername(f2),12) + ")";
                else outDetails = outDetails + "  (" + main + ")";
            }

            String sr = "0.00";
            // A dismissed batsman with no balls faced shows SR "0.00".
            if(balls != 0) sr = df.format((float)(runs*100)/balls);

            tv_outBatsmen.setText(name);
            tv_outDetails.setText(outDetails);
            tv_outBowler.setText(bowlerName);
            tv_outScore.setText(runs + "(" + balls + "b " + fours + "x4 " + sixes + "x6) SR : " + sr);

            view_out.setVisibility(View.VISIBLE);
            horizontalOut.setVisibility(View.VISIBLE);
        }
        else
        {
            view_out.setVisibility(View.GONE);
            horizontalOut.setVisibility(View.GONE);
        }

        // The last-out strip is always hidden during a super over, whatever the main innings
        // holds.
        if(EditTourMatchInningActivity.TieState.contains("Super Over"))
        {
            view_out.setVisibility(View.GONE);
            horizontalOut.setVisibility(View.GONE);
        }
    }

    //------------------------------------------------------------------------------------------------

    public void addToCircleDesign(String txt, int flag)
    {
        // Each call builds a fresh TextView and only stores it in tv; the caller is responsible
        // for adding it to a row.
        tv = new TextView(getContext());

        TableRow.LayoutParams tvParam = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
        tvParam.setMargins(5, 0, 5, 0);
        tv.setLayoutParams(tvParam);

        tv.setBackgroundResource(R.drawable.circle_shape);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(11);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(10, 10, 10, 10);
        // Two more spaces are added around text the caller has usually already padded.
        tv.setText(" " + txt + " ");

        // Flag styles: 0 is black text on the default circle, 1 is a red circle for a wicket, 2 is
        // a grey circle for a wide or no-ball, 3 is a green circle for a four, and 4 is black text
        // on a yellow circle for a six. Any other flag keeps the default circle with white text.
        switch (flag)
        {
            case 0:
                tv.setTextColor(Color.BLACK);
                break;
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
        }
    }

}
