package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
 * Match-centre screen for editing a tournament match. It keeps no score state of its own: every
 * read and write goes to the static fields and parallel lists on EditTourMatchInningActivity, so
 * those must already hold the current innings.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    /**
     * Static, so every instance shares one formatter for economy and strike rate. It must be set
     * before either is formatted.
     */
    public static DecimalFormat df;
    private CircleImageView strikerImageView;
    LinearLayout btn_addBatsmen1,layoutBatsmen1,LL_stk_46SR;

    TextView tv_Striker,tv_stk_runs,tv_stk_balls,tv_stk_4s,tv_stk_6s,tv_stk_SR;

    Animation animScale;

    /**
     * Runs after each recorded ball. It updates the display, writes an over summary when an over
     * ends, and writes a result row when the innings ends. Super over state and regular innings
     * state are kept in separate fields, and TieState decides which branch runs.
     */
    public void checkShowSaveData()
    {
        int i;
        String CurBowler_Inning_Stats="";
        String CRR, Batsman_name1,Batsman_Score1,Batsman_name2,Batsman_Score2,Bowler_name1,Bowler_Stats1,Bowler_name2,Bowler_Stats2;

        if(EditTourMatchInningActivity.TieState.contains("Super Over"))
        {
            // A non-empty current over means this bowler has already bowled in it, so the same
            // bowler stays on until the over ends.
            if(EditTourMatchInningActivity.CurrentOverArray_arrList.size()>0)
            {EditTourMatchInningActivity.tieBowlerState="oldbowler";}


            displayThisOverDetails();

            //OVER COMPLETE
            if(EditTourMatchInningActivity.superOverBalls==EditTourMatchInningActivity.BallsPerOver)//over Completed
            {

                String overDetails;

                if(EditTourMatchInningActivity.tieInng.equals("1st")){
                     overDetails =   EditTourMatchInningActivity.superOverScore +"|"+ EditTourMatchInningActivity.superOverWickets + "|" + EditTourMatchInningActivity.tieBatFirstId;
                }else {
                    // The second-innings row names the team batting second and adds a field built
                    // from the first super over score, so it has one more field than the
                    // first-innings row.
                    overDetails =   EditTourMatchInningActivity.superOverScore +"|"+ EditTourMatchInningActivity.superOverWickets + "|" + EditTourMatchInningActivity.tieBatSecondId +"|"+EditTourMatchInningActivity.FI_superOverScore+"1";
                }

                //Added to commentary list
                EditTourMatchInningActivity.comBalls_arrList.add("-");
                EditTourMatchInningActivity.comBowler_arrList.add("-");
                EditTourMatchInningActivity.comStriker_arrList.add("-");
                EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                EditTourMatchInningActivity.comRuns_arrList.add("-");
                EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                // The ball type tags the row. All other commentary lists get "-" so that every
                // list grows by exactly one and the same index still refers to the same row.
                EditTourMatchInningActivity.comBallType_arrList.add("cSuperOver");
                EditTourMatchInningActivity.comStatsComm_arrList.add(overDetails);
                // Reset so that a bowler must be chosen before the next ball.
                EditTourMatchInningActivity.tieBowlerState="not added";

            }

            //CHECK INNING COMPLETE OR NOT
            if(EditTourMatchInningActivity.tieInng.equals("2nd") && (EditTourMatchInningActivity.superOverScore>EditTourMatchInningActivity.FI_superOverScore))//2nd inng win
            {
                EditTourMatchInningActivity.tieInngState="completed";

            }else if(EditTourMatchInningActivity.superOverWickets==2)//either team all out
            {
                EditTourMatchInningActivity.tieInngState="completed";

            }else if(EditTourMatchInningActivity.superOverBalls==EditTourMatchInningActivity.BallsPerOver)//2nd inng Lose / innings tie
            {
                EditTourMatchInningActivity.tieInngState="completed";

            }

            displayStrikerDetails();
            displayNonStrikerDetails();
            displayBowlerDetails();
            display_TeamScore();

            //IF INNING COMPLETED
            if(EditTourMatchInningActivity.tieInngState.equals("completed"))
            {
                String matchResultText="";

                // In a super over the tie-aware hide/show routine runs instead of the regular one.
                checkShowHide_IngComplete_winner_tie();


                if(EditTourMatchInningActivity.tieInng.equals("2nd"))
                {
                    // The order matters: a level score is reported as a tie before either team can
                    // be named the winner.
                    if(EditTourMatchInningActivity.superOverScore==EditTourMatchInningActivity.FI_superOverScore)
                    {
                        matchResultText="Super Over also tied now";

                    }else if(EditTourMatchInningActivity.superOverScore>EditTourMatchInningActivity.FI_superOverScore)
                    {
                        matchResultText="'"+ TournamentActivity.getTeamname(EditTourMatchInningActivity.tieBatSecondId)+"' won the super over battle";

                    }else
                        matchResultText="'"+ TournamentActivity.getTeamname(EditTourMatchInningActivity.tieBatFirstId)+"' won the super over battle";
                }
                else
                    matchResultText="Innings Break";

                //Added to commentary list
                EditTourMatchInningActivity.comBalls_arrList.add("-");
                EditTourMatchInningActivity.comBowler_arrList.add("-");
                EditTourMatchInningActivity.comStriker_arrList.add("-");
                EditTourMatchInningActivity.comRuns_arrList.add("-");
                EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                EditTourMatchInningActivity.comBallType_arrList.add("matchover");
                EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                EditTourMatchInningActivity.comStatsComm_arrList.add("Match State: "+matchResultText);


                Toast.makeText(getContext(), "Inning Completed.", Toast.LENGTH_LONG).show();

            }

        }else
        {
            if(EditTourMatchInningActivity.CurrentOverArray_arrList.size()>0)
            {EditTourMatchInningActivity.BowlerState="oldbowler";}

            displayCurrentPShip();
            displayThisOverDetails();

            //OVER COMPLETE
            if(EditTourMatchInningActivity.curOverBalls==EditTourMatchInningActivity.BallsPerOver)//over Completed
            {

                // Index of the last entry of this over. The list must not be empty here, or
                // get(-1) throws.
                int j=EditTourMatchInningActivity.CurrentOverArray_arrList.size()-1;
                // An over whose last entry contains "P" does not add to curOversCompleted.
                if(!EditTourMatchInningActivity.CurrentOverArray_arrList.get(j).contains("P"))//Full Over
                {
                    EditTourMatchInningActivity.curOversCompleted++;

                }

                // CurrentBowler must be in BowlingPID_arrList. An index of -1 would make the get
                // calls below throw.
                i=EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);
                //update bowler stats

                int bowlOvers=(int)Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(i));
                // Overs are stored as "overs.balls" text. For example, "3.4" gives bowlOvers 3 and
                // bowlOverBalls 4. Rounding is needed because 3.4 - 3 is slightly below 0.4 as a
                // double, and truncating would give 3.
                int bowlOverBalls= (int)Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(i)) - bowlOvers) *10);
                // Economy is runs per BallsPerOver balls. For example, 30 runs off "3.4" with
                // 6-ball overs is 30*6/(18+4) ≈ 8.18. The float cast comes before the division, so
                // the result is not truncated.
                float economy=(float)Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(i))*EditTourMatchInningActivity.BallsPerOver/((EditTourMatchInningActivity.BallsPerOver*bowlOvers)+bowlOverBalls);
                // Computed before the overs text is normalised below. Both forms count the same
                // balls, for example "2.6" and "3.0" are both 18.
                EditTourMatchInningActivity.BowlerEconomy_arrList.set(i,df.format(economy) +"");


                // Carries completed balls into the overs count. With 6-ball overs, "2.6" becomes
                // "3.0", and "2.7" becomes "3.1".
                if(bowlOverBalls>=EditTourMatchInningActivity.BallsPerOver)
                {
                    int extraBowlBalls=bowlOverBalls%EditTourMatchInningActivity.BallsPerOver;//to handle if extra balls thrown than the set BallsPerOver
                    EditTourMatchInningActivity.BowlerOvers_arrList.set(i,(bowlOvers+1)+"."+extraBowlBalls);

                }


                // An over with no runs charged to the bowler adds one maiden.
                if(EditTourMatchInningActivity.bowlerGivenRuns==0)
                {
                    int temp=Integer.parseInt(EditTourMatchInningActivity.BowlerMaiden_arrList.get(i))+1;
                    EditTourMatchInningActivity.BowlerMaiden_arrList.set(i,temp+"");
                }

                //NOW SHOW MATCH COMMENTARY
                CRR=EditTourMatchInningActivity.get_curIng_CRR();

                // "-" marks an empty crease or no bowler. Those slots are written as "-" instead
                // of being looked up.
                if(!EditTourMatchInningActivity.Striker.equals("-")){
                    Batsman_name1=EditTourMatchInningActivity.Striker;
                    i=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
                    Batsman_Score1=EditTourMatchInningActivity.BatsmenRuns_arrList.get(i)+" ("+EditTourMatchInningActivity.BatsmenBallsF_arrList.get(i)+"b)";
                }else {
                    Batsman_name1="-";
                    Batsman_Score1="-";
                }

                if(!EditTourMatchInningActivity.Non_Striker.equals("-")) {
                    Batsman_name2=EditTourMatchInningActivity.Non_Striker;
                    i=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Non_Striker);
                    Batsman_Score2=EditTourMatchInningActivity.BatsmenRuns_arrList.get(i)+" ("+EditTourMatchInningActivity.BatsmenBallsF_arrList.get(i)+"b)";
                }else {
                    Batsman_name2="-";
                    Batsman_Score2="-";
                }

                if(!EditTourMatchInningActivity.CurrentBowler.equals("-")) {
                    Bowler_name1=EditTourMatchInningActivity.CurrentBowler;
                    i=EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);
                    Bowler_Stats1=EditTourMatchInningActivity.BowlerOvers_arrList.get(i)+"-"+EditTourMatchInningActivity.BowlerMaiden_arrList.get(i)+"-"+EditTourMatchInningActivity.BowlerRuns_arrList.get(i)+"-"+EditTourMatchInningActivity.BowlerWickets_arrList.get(i);
                }else {
                    Bowler_name1="-";
                    Bowler_Stats1="-";
                }

                if(!EditTourMatchInningActivity.LastOverBowler.equals("-")) {
                    Bowler_name2=EditTourMatchInningActivity.LastOverBowler;
                    i=EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.LastOverBowler);
                    Bowler_Stats2=EditTourMatchInningActivity.BowlerOvers_arrList.get(i)+"-"+EditTourMatchInningActivity.BowlerMaiden_arrList.get(i)+"-"+EditTourMatchInningActivity.BowlerRuns_arrList.get(i)+"-"+EditTourMatchInningActivity.BowlerWickets_arrList.get(i);
                }else {
                    Bowler_name2="-";
                    Bowler_Stats2="-";
                }

                if(EditTourMatchInningActivity.currentInning.equals("1st"))
                {
                    // First-innings row: overs|over runs|over wickets|team|score/wickets|CRR|then
                    // the two batsmen and two bowlers as name|figures pairs.
                    CurBowler_Inning_Stats=EditTourMatchInningActivity.curOversCompleted +"|"+ EditTourMatchInningActivity.thisOverRuns+"|"+ EditTourMatchInningActivity.thisOverWkts + "|"+ EditTourMatchInningActivity.BatFirstId+"|" +EditTourMatchInningActivity.curScore + "/" + EditTourMatchInningActivity.curWickets + "|" + CRR+"|"+Batsman_name1+"|"+Batsman_Score1+"|"+Batsman_name2+"|"+Batsman_Score2+"|"+Bowler_name1+"|"+Bowler_Stats1+"|"+Bowler_name2+"|"+Bowler_Stats2;

                }else {
                    // Target is the score needed to win. For example, target 151 at 140 leaves 11.
                    int RunsLeft=EditTourMatchInningActivity.Target-EditTourMatchInningActivity.curScore;
                    // Only completed overs are counted, which matches the ball count at the end of
                    // an over. For example, 20 overs of 6 at 15 overs done leaves 120 - 90 = 30.
                    int BallsLeft=(EditTourMatchInningActivity.TotalOvers*EditTourMatchInningActivity.BallsPerOver) - ((EditTourMatchInningActivity.curOversCompleted*EditTourMatchInningActivity.BallsPerOver)+0);
                    String rrr = EditTourMatchInningActivity.get_curIng_RequiredRR();

                    //overs|over runs|over wickets|team|score|CRR|RRR|runs left|balls left|batsmen and bowlers
                    CurBowler_Inning_Stats= EditTourMatchInningActivity.curOversCompleted +"|"+ EditTourMatchInningActivity.thisOverRuns+"|"+ EditTourMatchInningActivity.thisOverWkts + "|"+ EditTourMatchInningActivity.BatSecondId+"|" + EditTourMatchInningActivity.curScore + "/" + EditTourMatchInningActivity.curWickets + "|" + CRR+"|"+rrr+"|"+RunsLeft+"|"+BallsLeft+"|"+Batsman_name1+"|"+Batsman_Score1+"|"+Batsman_name2+"|"+Batsman_Score2+"|"+Bowler_name1+"|"+Bowler_Stats1+"|"+Bowler_name2+"|"+Bowler_Stats2;

                }

                //Added to commentary list
                EditTourMatchInningActivity.comBalls_arrList.add("-");
                EditTourMatchInningActivity.comBowler_arrList.add("-");
                EditTourMatchInningActivity.comStriker_arrList.add("-");
                EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                EditTourMatchInningActivity.comRuns_arrList.add("-");
                EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                EditTourMatchInningActivity.comBallType_arrList.add("cOver");
                EditTourMatchInningActivity.comStatsComm_arrList.add(CurBowler_Inning_Stats);

                //REMEMBER LAST OVER BOWLER, AND CHANGE STRIKE
                EditTourMatchInningActivity.LastOverBowler=EditTourMatchInningActivity.CurrentBowler;
                // The innings ends when completed overs reach the limit. Because overs ending in a
                // "P" entry are not counted, they never trigger this.
                if(EditTourMatchInningActivity.curOversCompleted==EditTourMatchInningActivity.TotalOvers)//inning Completed
                {
                    EditTourMatchInningActivity.InngState="completed";
                }
                EditTourMatchInningActivity.BowlerState="not added";
                // Batsmen swap ends at every completed over.
                changeStrike();
            }


            //CHECK INNING COMPLETE OR NOT
            if(EditTourMatchInningActivity.currentInning.equals("2nd") && (EditTourMatchInningActivity.curScore>=EditTourMatchInningActivity.Target))//2nd inng win
            {
                EditTourMatchInningActivity.InngState="completed";

            }else if(EditTourMatchInningActivity.curWickets==(TournamentActivity.Squad_limit-1))//all out
            {
                EditTourMatchInningActivity.InngState="completed";
            }

            displayStrikerDetails();
            displayNonStrikerDetails();
            displayBowlerDetails();
            display_TeamScore();
            //IF INNING COMPLETED
            if(EditTourMatchInningActivity.InngState.equals("completed"))
            {

                //FOR ADDING CURRENT PARTNERSHIP
                if(!EditTourMatchInningActivity.Striker.equals("-") && !EditTourMatchInningActivity.Non_Striker.equals("-")) {

                    EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
                    EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
                    EditTourMatchInningActivity.PartnershipRuns_arrList.add(EditTourMatchInningActivity.curPship_runs + "");
                    EditTourMatchInningActivity.PartnershipBalls_arrList.add(EditTourMatchInningActivity.curPship_balls + "");
                    EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("not out");

                    //NOW ADD EACH PARTNER'S SHARE IN THIS PARTNERSHIP
                    i = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
                    EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(i));
                    EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(i));
                    // Each partner's share is copied into the partnership lists and then zeroed,
                    // so it cannot be counted twice if it is recorded again.
                    EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(i, 0 + "");
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(i, 0 + "");

                    i = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
                    EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(i));
                    EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(i));
                    EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(i, 0 + "");
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(i, 0 + "");
                }




                String matchResultText="";

                checkShowHide_IngComplete();


                if(EditTourMatchInningActivity.currentInning.equals("2nd"))
                {
                    // Checked first, so an abandoned match overrides any result based on the
                    // score.
                    if(EditTourMatchInningActivity.WinMargin.equals("No Result : Match has been abandoned"))
                    {
                        matchResultText=EditTourMatchInningActivity.WinMargin;

                    }else if(EditTourMatchInningActivity.curScore>=EditTourMatchInningActivity.Target)
                    {
                        // Wickets in hand. For example, a squad of 11 with 4 down gives 10 - 4 =
                        // 6, and exactly 1 uses the singular "wicket".
                        i=(TournamentActivity.Squad_limit-1) - EditTourMatchInningActivity.curWickets;
                        if(i==1)
                        {
                            matchResultText="'"+ TournamentActivity.getTeamname(EditTourMatchInningActivity.BatSecondId)+"' won by "+i+" wicket";
                        }else
                            matchResultText="'"+ TournamentActivity.getTeamname(EditTourMatchInningActivity.BatSecondId)+"' won by "+i+" wickets";

                    }else if(EditTourMatchInningActivity.curScore==(EditTourMatchInningActivity.Target-1)) {
                        //Match tie
                        matchResultText="Match Tied";

                    }else {
                        // Run margin measured against the first-innings score. For example, target
                        // 151 and a score of 140 gives 150 - 140 = 10 runs.
                        i=(EditTourMatchInningActivity.Target-1) - EditTourMatchInningActivity.curScore;
                        if(i==1)
                        {
                            matchResultText="'"+ TournamentActivity.getTeamname(EditTourMatchInningActivity.BatFirstId)+"' won by "+i+" run";
                        }else
                            matchResultText="'"+ TournamentActivity.getTeamname(EditTourMatchInningActivity.BatFirstId)+"' won by "+i+" runs";
                    }

                }else {
                    matchResultText="Innings Break";
                }

                //Added to commentary list
                EditTourMatchInningActivity.comBalls_arrList.add("-");
                EditTourMatchInningActivity.comBowler_arrList.add("-");
                EditTourMatchInningActivity.comStriker_arrList.add("-");
                EditTourMatchInningActivity.comRuns_arrList.add("-");
                EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                EditTourMatchInningActivity.comBallType_arrList.add("matchover");
                EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                EditTourMatchInningActivity.comStatsComm_arrList.add("Match State: "+matchResultText);



                if(EditTourMatchInningActivity.currentInning.equals("1st"))
                {
                    Toast.makeText(getContext(), "Inning Completed.", Toast.LENGTH_LONG).show();

                }else {
                    Toast.makeText(getContext(), "Inning Completed.", Toast.LENGTH_LONG).show();

                }


            }

        }



        //SAVE UNDO DATA IN DATABASE
        saveUndoData_inDatabase();


    }

    /**
     * The regular striker is drawn first. In a super over the same views are then overwritten from
     * the tie fields, so the regular values never remain on screen.
     */
    public void displayStrikerDetails() {

        int i;
        if(EditTourMatchInningActivity.Striker.equals("-"))
        {
            layoutBatsmen1.setVisibility(View.GONE);

            // The add-batsman button, with its scale animation, appears only while the innings can
            // still take a batsman.
            if(EditTourMatchInningActivity.InngState.equals("completed")){
                btn_addBatsmen1.setVisibility(View.GONE);
                btn_addBatsmen1.setAnimation(null);
            }else {
                btn_addBatsmen1.setVisibility(View.VISIBLE);
                btn_addBatsmen1.setAnimation(animScale);
            }

        }else {
            tv_Striker.setText(EditTourMatchInningActivity.getShortName(TournamentActivity.getPlayername(EditTourMatchInningActivity.Striker),15));
            i=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
            tv_stk_runs.setText(EditTourMatchInningActivity.BatsmenRuns_arrList.get(i));
            tv_stk_balls.setText(" ("+EditTourMatchInningActivity.BatsmenBallsF_arrList.get(i)+")");
            tv_stk_4s.setText(" "+EditTourMatchInningActivity.Batsmen4s_arrList.get(i)+" ");
            tv_stk_6s.setText(" "+EditTourMatchInningActivity.Batsmen6s_arrList.get(i)+" ");
            // A striker with no balls faced shows 0.00, which avoids dividing by zero.
            if(Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(i))==0)
            {tv_stk_SR.setText(" 0.00 ");}
            else
            {float SRF=  (float)(Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(i)) *100)/Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(i));
                // The stored strike rate is refreshed here, only when balls faced is above zero.
                // For example, 45 runs off 30 balls gives 150.
                EditTourMatchInningActivity.BatsmenSR_arrList.set(i,df.format(SRF) +"");
                tv_stk_SR.setText(" "+df.format(SRF) +" ");}

            //NOW SET STRIKER IMAGE, OFFLINE CACHE FIRST
            final String imagepath=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.Striker);
            // The image is tried from the offline cache first. On failure it is loaded again with
            // network allowed, showing the default image meanwhile.
            Picasso.get().load(imagepath)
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
            LL_stk_46SR.setVisibility(View.VISIBLE);

        }




        if(EditTourMatchInningActivity.TieState.contains("Super Over")){


            if(EditTourMatchInningActivity.tieStriker.equals("-"))
            {

                layoutBatsmen1.setVisibility(View.GONE);

                if(EditTourMatchInningActivity.tieInngState.equals("completed"))
                {
                    btn_addBatsmen1.setVisibility(View.GONE);
                    btn_addBatsmen1.setAnimation(null);
                }else {
                    btn_addBatsmen1.setVisibility(View.VISIBLE);
                    btn_addBatsmen1.setAnimation(animScale);
                }

            }else {
                tv_Striker.setText(EditTourMatchInningActivity.getShortName(TournamentActivity.getPlayername(EditTourMatchInningActivity.tieStriker),15));
                i=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);
                tv_stk_runs.setText(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(i));
                tv_stk_balls.setText(" ("+EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(i)+")");

                //NOW SET STRIKER IMAGE, OFFLINE CACHE FIRST
                final String imagepath=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.tieStriker);
                Picasso.get().load(imagepath)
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
                // The tie lists shown here supply only runs and balls, so the 4s/6s/SR row is
                // hidden in a super over.
                LL_stk_46SR.setVisibility(View.GONE);

            }


        }


    }

}
