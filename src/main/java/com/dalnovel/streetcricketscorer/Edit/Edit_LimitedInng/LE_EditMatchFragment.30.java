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

import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedExternalActivity.*;

/**
 * Edit-screen fragment whose match state lives in static fields of LimitedExternalActivity, which
 * are statically imported. Every method here reads and changes that shared state directly.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    public static LimitedExternalActivity LEx;
    public static DecimalFormat df;
    Animation animScale;

    //design variables
    TextView tv_Striker,tv_stk_runs,tv_stk_balls,tv_stk_4s,tv_stk_6s,tv_stk_SR;
    LinearLayout btn_addBatsmen1,layoutBatsmen1,LL_stk_46SR;
    private CircleImageView strikerImageView;

    /**
     * Runs after a ball is recorded. It updates the partnership and over displays and closes the
     * over if it is full. It writes an over or super-over summary and a "matchover" entry to the
     * commentary when the innings ends. Finally it saves undo data. The super-over path uses only
     * the tie counters and leaves the regular innings state alone.
     */
    public void checkShowSaveData() {
        //**saving stats**
        if(TieState.contains("Super Over")){
            // If balls have already been bowled in this over, the current bowler is kept rather
            // than asking for a new one.
            if(CurrentOverArray_arrList.size()>0) {
                tieBowlerState="oldbowler";
            }//if oldbowler
            displayCurrentPShip();
            displayThisOverDetails();
            if(superOverBalls==BallsPerOver) {
                String stats;
                if(tieInng.equals("1st")) {
                    stats = superOverScore+"|"+superOverWickets+"|"+tieBatFirstId;
                }else{
                    // Second super-over record: score, wickets, the chasing team id, then the
                    // first super-over score as a fourth field.
                    stats = superOverScore+"|"+superOverWickets+"|"+tieBatSecondId+"|"+FI_superOverScore+"1";
                }

                // The eight commentary lists are parallel, so every entry must be appended to all
                // of them to keep their indices aligned.
                comBalls_arrList.add("-");
                comBowler_arrList.add("-");
                comStriker_arrList.add("-");
                comOutBatsmen_arrList.add("-");
                comRuns_arrList.add("-");
                comRuns_circle_arrList.add("-");
                comBallType_arrList.add("cSuperOver");
                comStatsComm_arrList.add(stats);

                tieBowlerState = "not added";
            }
            if(tieInng.equals("2nd")){
                // The chase ends when the score beats the first super-over score by at least one,
                // at two wickets, or when the over is used up.
                if(superOverScore>=FI_superOverScore+1){
                    tieInngState = "completed";
                }else if(superOverWickets==2){
                    tieInngState = "completed";
                }else if(superOverBalls==BallsPerOver){
                    tieInngState = "completed";
                }
            }else{
                if(superOverWickets==2){
                    tieInngState = "completed";
                }else if(superOverBalls==BallsPerOver){
                    tieInngState = "completed";
                }
            }

            displayStrikerDetails();
            displayNonStrikerDetails();
            displayBowlerDetails();
            display_TeamScore();
            if(tieInngState.equals("completed")){
                checkShowHide_IngComplete_winner_tie();
                String match_result = "Innings Break";
                if(tieInng.equals("2nd")){
                    // Equal scores after the second super-over innings end in another tie.
                    if(superOverScore == FI_superOverScore){
                        match_result = "Super Over also tied now";
                    }else if(superOverScore>=FI_superOverScore+1){
                        match_result = "'"+ LEx.getFormated_teamname(tieBatSecondId) +"' won the super over battle";
                    }else{
                        match_result = "'"+ LEx.getFormated_teamname(tieBatFirstId) +"' won the super over battle";
                    }
                }
                comBalls_arrList.add("-");
                comBowler_arrList.add("-");
                comStriker_arrList.add("-");
                comOutBatsmen_arrList.add("-");
                comRuns_arrList.add("-");
                comRuns_circle_arrList.add("-");
                comBallType_arrList.add("matchover");
                comStatsComm_arrList.add("Match State: " + match_result);
            }

            // Saved after the marker entries are appended, so the undo snapshot includes them.
            saveUndoData_inDatabase();
            checkExternalBatsmen();
        }else {
            if(CurrentOverArray_arrList.size()>0) {
                BowlerState="oldbowler";
            }//if oldbowler
            displayCurrentPShip();
            displayThisOverDetails();
            if(curOverBalls==BallsPerOver) {
                //over completion msg here
                int lastOver_pos = CurrentOverArray_arrList.size() - 1;
                // If the last entry of the current over contains "P", the over is not counted as
                // completed, so it cannot trigger innings completion below.
                if (!CurrentOverArray_arrList.get(lastOver_pos).contains("P")) {
                    curOversCompleted = curOversCompleted + 1;
                }

                //update bowler record in arrayList
                int bowlerpos = BowlingPID_arrList.indexOf(CurrentBowler);

                // Overs are stored as "overs.balls" text, so "3.4" splits into 3 overs and 4
                // balls. Rounding avoids float error, where 0.4 may come out as 0.3999. With 25
                // runs and 6 balls per over, economy is 25*6/22 = 6.82.
                int b_ovr = (int) Double.parseDouble(BowlerOvers_arrList.get(bowlerpos));
                double odec = Double.parseDouble(BowlerOvers_arrList.get(bowlerpos)) - b_ovr;
                int b_bal = (int) Math.round(odec * 10);
                float bowler_ecoRate = 0;
                if ((BallsPerOver * b_ovr + b_bal) > 0) {
                    bowler_ecoRate = (float) ((Integer.parseInt(BowlerRuns_arrList.get(bowlerpos)) * BallsPerOver)) / (BallsPerOver * b_ovr + b_bal);
                }
                BowlerEconomy_arrList.set(bowlerpos, "" + df.format(bowler_ecoRate));//compute ECO Rate
                // The ball digit rolls over into a whole over. With 6 balls per over, "3.6"
                // becomes "4.0". Economy is computed above from the raw ball count, so it is
                // unaffected.
                if (b_bal >= BallsPerOver) {
                    int rem = b_bal % BallsPerOver;
                    BowlerOvers_arrList.set(bowlerpos, "" + ((int) b_ovr + 1) + "." + rem);//compute overs
                }
                // An over that gives away no runs to the bowler counts as a maiden.
                if (bowlerGivenRuns == 0) {
                    //maiden
                    BowlerMaiden_arrList.set(bowlerpos, "" + (Integer.parseInt(BowlerMaiden_arrList.get(bowlerpos)) + 1));
                }

                //ADD COMMENTARY FULL OVER META
                //which team is batting
                String bat_teamname = "";
                if (currentInning.equals("1st")) {
                    bat_teamname = (BatFirst.equals("Our Team") ? our_teamname : ext_teamname);
                } else {
                    bat_teamname = (BatSecond.equals("Our Team") ? our_teamname : ext_teamname);
                }

                String score = curScore + "/" + curWickets;
                String crr = get_curIng_CRR();
                String st_id = "-", st_score = "-";
                if (!Striker.equals("-")) {
                    st_id = Striker;
                    //find its batting position
                    int sStrikerPos = BattingPID_arrList.indexOf(Striker);
                    st_score = BatsmenRuns_arrList.get(sStrikerPos) + " (" + BatsmenBallsF_arrList.get(sStrikerPos) + "b)";
                }
                String nst_id = "-", nst_score = "-";
                if (!Non_Striker.equals("-")) {
                    nst_id = Non_Striker;
                    int sNStrikerPos = BattingPID_arrList.indexOf(Non_Striker);
                    nst_score = BatsmenRuns_arrList.get(sNStrikerPos) + " (" + BatsmenBallsF_arrList.get(sNStrikerPos) + "b)";
                }
                String cb_id = "-", cb_score = "-";
                if (!CurrentBowler.equals("-")) {
                    cb_id = CurrentBowler;
                    int sCurBowlPos = BowlingPID_arrList.indexOf(CurrentBowler);
                    cb_score = BowlerOvers_arrList.get(sCurBowlPos) + "-" + BowlerMaiden_arrList.get(sCurBowlPos) + "-" + BowlerRuns_arrList.get(sCurBowlPos) + "-" + BowlerWickets_arrList.get(sCurBowlPos);
                }
                String lb_id = "-", lb_score = "-";
                if (!LastOverBowler.equals("-")) {
                    lb_id = LastOverBowler;
                    int sCurBowlPos = BowlingPID_arrList.indexOf(LastOverBowler);
                    lb_score = BowlerOvers_arrList.get(sCurBowlPos) + "-" + BowlerMaiden_arrList.get(sCurBowlPos) + "-" + BowlerRuns_arrList.get(sCurBowlPos) + "-" + BowlerWickets_arrList.get(sCurBowlPos);

                }
                String stats="";
                if(currentInning.equals("1st")){
                    stats = curOversCompleted+"|"+thisOverRuns+"|"+thisOverWkts+"|"+//first ing out
                        bat_teamname+"|"+score+"|"+crr+"|"+//scorecard
                        st_id+"|"+st_score+"|"+
                        nst_id+"|"+nst_score+"|"+
                        cb_id+"|"+cb_score+"|"+
                        lb_id+"|"+lb_score;
                }else{
                    int runs_needed = Target - curScore;
                    // This runs only at the end of an over, so completed overs give the exact
                    // balls used. With 10 overs of 6 and 4 done, 36 balls are left.
                    int balls_left = (TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver)+0);
                    String rrr = get_curIng_RequiredRR();
                    stats = curOversCompleted+"|"+thisOverRuns+"|"+thisOverWkts+"|"+//second ing out
                        bat_teamname+"|"+score+"|"+crr+"|"+//scorecard
                        rrr+"|"+runs_needed+"|"+balls_left+"|"+//fill in winning stats
                        st_id+"|"+st_score+"|"+
                        nst_id+"|"+nst_score+"|"+
                        cb_id+"|"+cb_score+"|"+
                        lb_id+"|"+lb_score;
                }
                // This is set only after the stats string is built, so the lb fields still
                // describe the previous over's bowler.
                LastOverBowler = CurrentBowler;//store current bowler as lastoverbowler

                comBalls_arrList.add("-");
                comBowler_arrList.add("-");
                comStriker_arrList.add("-");
                comOutBatsmen_arrList.add("-");
                comRuns_arrList.add("-");
                comRuns_circle_arrList.add("-");
                comBallType_arrList.add("cOver");
                comStatsComm_arrList.add(stats);//overstats

                //check innings completed
                if(curOversCompleted==TotalOvers){
                    InngState = "completed";
                }

                // Forces a new bowler to be chosen before the next over starts.
                BowlerState = "not added";

                //swap strikers
                changeStrike();

            }//if end of over

            if(currentInning.equals("2nd")){
                if(curScore>=Target){
                    InngState = "completed";
                }else if(curWickets==getBatTeamPlayerCount()-1){
                    InngState = "completed";
                }
            }else{
                if(curWickets==getBatTeamPlayerCount()-1){
                    InngState = "completed";
                }
            }
            displayStrikerDetails();
            displayNonStrikerDetails();
            displayBowlerDetails();
            display_TeamScore();
            if(InngState.equals("completed")){
                // The unbroken partnership is recorded as "not out" only when both batters are at
                // the crease when the innings ends.
                if(!Striker.equals("-") && !Non_Striker.equals("-")){
                    //add current partnership into list as not out
                    PshipPartners1_arrList.add(Striker);
                    PshipPartners2_arrList.add(Non_Striker);

                    PartnershipRuns_arrList.add(""+curPship_runs);
                    PartnershipBalls_arrList.add(""+curPship_balls);
                    PartnershipOutDetails_arrList.add("not out");

                    int sStrikerPos = BattingPID_arrList.indexOf(Striker);
                    // Each batter's running partnership figures are copied before being reset to
                    // "0". Reversing these steps would store zeros.
                    PshipPartners1_runs_arrList.add(BatsmenPshipRuns_arrList.get(sStrikerPos));
                    PshipPartners1_balls_arrList.add(BatsmenPshipBalls_arrList.get(sStrikerPos));

                    BatsmenPshipRuns_arrList.set(sStrikerPos,"0");
                    BatsmenPshipBalls_arrList.set(sStrikerPos,"0");

                    int sNStrikerPos = BattingPID_arrList.indexOf(Non_Striker);
                    PshipPartners2_runs_arrList.add(BatsmenPshipRuns_arrList.get(sNStrikerPos));
                    PshipPartners2_balls_arrList.add(BatsmenPshipBalls_arrList.get(sNStrikerPos));

                    BatsmenPshipRuns_arrList.set(sNStrikerPos,"0");
                    BatsmenPshipBalls_arrList.set(sNStrikerPos,"0");
                }//partnership added to list
                checkShowHide_IngComplete();
                String match_result = "Innings Break";
                if (currentInning.equals("2nd")) {
                    if (WinMargin.equals("No Result : Match has been abandoned")) {
                        match_result = WinMargin;
                    } else {
                        if (curScore >= Target) {
                            //bat team wins
                            int wickets = (getBatTeamPlayerCount() - 1) - curWickets;

                            if(wickets==1){
                                match_result = "'" + LEx.getFormated_teamname(BatSecond) + "' won by " + wickets + " wicket";
                            }else{
                                match_result = "'" + LEx.getFormated_teamname(BatSecond) + "' won by " + wickets + " wickets";
                            }
                        } else {
                            // Target is one more than the first-innings score, so ending on Target
                            // - 1 means the scores are level.
                            if (curScore == Target - 1) {
                                //match tied
                                match_result = "Match Tied";
                            } else {
                                //bowl team wins
                                int score = (Target - 1) - curScore;
                                if(score==1){
                                    match_result = "'" + LEx.getFormated_teamname(BatFirst) + "' won by " + score + " run";
                                }
                                else
                                    match_result = "'" + LEx.getFormated_teamname(BatFirst) + "' won by " + score + " runs";
                            }
                        }
                    }//else win
                }
                // Same parallel append as the other markers, in a different order. Each list still
                // gets exactly one entry.
                comBalls_arrList.add("-");
                comBowler_arrList.add("-");
                comStriker_arrList.add("-");
                comRuns_arrList.add("-");
                comRuns_circle_arrList.add("-");
                comBallType_arrList.add("matchover");
                comOutBatsmen_arrList.add("-");
                comStatsComm_arrList.add("Match State: " + match_result);

                if (currentInning.equals("1st")) {
                    Toast.makeText(getContext(), "Inning Completed.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), "Inning Completed.", Toast.LENGTH_LONG).show();
                }
            }

            saveUndoData_inDatabase();
            checkExternalBatsmen();
        }//if current ing != super over

        //**saving stats end**
    }

    /**
     * Fills the striker card from the regular innings. If a super over is running, it then
     * overwrites the same views with the tie striker.
     */
    public void displayStrikerDetails() {
        if(LimitedExternalActivity.Striker.equals("-")){
            //remove icicon of striker
            layoutBatsmen1.setVisibility(View.GONE);
            if(LimitedExternalActivity.InngState.equals("completed")){
                btn_addBatsmen1.setVisibility(View.GONE);
                btn_addBatsmen1.setAnimation(null);
            }else{
                btn_addBatsmen1.setVisibility(View.VISIBLE);
                btn_addBatsmen1.setAnimation(animScale);
            }
        } else {
            //Setup Striker Icon
            String pname = GroupActivity.getPlayername(LimitedExternalActivity.Striker);
            tv_Striker.setText(LimitedExternalActivity.getShortName(pname,15));
            int sStrikerPos =LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
            // A striker with no batting row cannot be shown, so the last ball is undone instead.
            if(sStrikerPos>-1){
                tv_stk_runs.setText(LimitedExternalActivity.BatsmenRuns_arrList.get(sStrikerPos));
                tv_stk_balls.setText(" ("+ LimitedExternalActivity.BatsmenBallsF_arrList.get(sStrikerPos)+")");
                tv_stk_4s.setText(" " + LimitedExternalActivity.Batsmen4s_arrList.get(sStrikerPos) + " ");
                tv_stk_6s.setText(" " + LimitedExternalActivity.Batsmen6s_arrList.get(sStrikerPos) + " ");
                //SR
                if(Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(sStrikerPos))==0){
                    tv_stk_SR.setText(" 0.00 ");
                }else{
                    float SRate = (float) (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(sStrikerPos)) * 100) / Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(sStrikerPos));
                    LimitedExternalActivity.BatsmenSR_arrList.set(sStrikerPos,""+df.format(SRate));
                    tv_stk_SR.setText(" " + df.format(SRate) + " ");
                }

                // Player photos are loaded only when the app's own team is batting.
                if(((currentInning.equals("1st") && BatFirst.equals("Our Team")) || (currentInning.equals("2nd") && BatSecond.equals("Our Team")))){
                    //form url of img and get make use of picasso to setup image
                    String imagepath = GroupActivity.getPlayerImage(LimitedExternalActivity.Striker);
                    // Tries Picasso's offline cache first. On failure it loads again over the
                    // network with a default placeholder.
                    Picasso.get()
                            .load(imagepath)
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .into(strikerImageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                    Picasso.get()
                                            .load(imagepath)
                                            .placeholder(R.drawable.default_img)
                                            .into(strikerImageView);
                                }
                            });
                }
                btn_addBatsmen1.setVisibility(View.GONE);
                btn_addBatsmen1.setAnimation(null);
                layoutBatsmen1.setVisibility(View.VISIBLE);
            }
            else{
                undoBall();
            }
        }

        // Runs after the regular block, so in a super over the tie striker replaces what was just
        // shown.
        if(LimitedExternalActivity.TieState.contains("Super Over")){
            if(LimitedExternalActivity.tieStriker.equals("-")){
                //remove icicon of striker
                layoutBatsmen1.setVisibility(View.GONE);
                if(LimitedExternalActivity.tieInngState.equals("completed")){
                    btn_addBatsmen1.setVisibility(View.GONE);
                    btn_addBatsmen1.setAnimation(null);
                }else{
                    btn_addBatsmen1.setVisibility(View.VISIBLE);
                    btn_addBatsmen1.setAnimation(animScale);
                }
            }else {
                //Setup Striker Icon
                String tie_str_name = GroupActivity.getPlayername(LimitedExternalActivity.tieStriker);
                this.tv_Striker.setText(LimitedExternalActivity.getShortName(tie_str_name,15));
                // The striker's index is used here without a -1 check, unlike the regular block
                // above.
                int sStrikerPos = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                this.tv_stk_runs.setText(LimitedExternalActivity.tieBatsmenRuns_arrList.get(sStrikerPos));
                tv_stk_balls.setText(" ("+ LimitedExternalActivity.tieBatsmenBalls_arrList.get(sStrikerPos) + ")");

                String imagepath = GroupActivity.getPlayerImage(LimitedExternalActivity.tieStriker);
                Picasso.get()
                        .load(imagepath)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(strikerImageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get()
                                        .load(imagepath)
                                        .placeholder(R.drawable.default_img)
                                        .into(strikerImageView);
                            }
                        });
                btn_addBatsmen1.setVisibility(View.GONE);
                btn_addBatsmen1.setAnimation(null);
                layoutBatsmen1.setVisibility(View.VISIBLE);
                // The tie lists hold only runs and balls, so the 4s, 6s and strike-rate row is
                // hidden.
                LL_stk_46SR.setVisibility(View.GONE);
            }
        }
    }
}//end of editmatchfragment
