package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Edit.Completed.EditCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import java.util.HashMap;
import java.util.Map;

/**
 * Fragment that edits a limited-overs match. All match state lives in static fields and parallel
 * lists on LimitedExternalActivity; every list below is indexed by the same batsman or bowler
 * position.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    ProgressDialog progressDialog;

    /**
     * Dismisses the progress dialog before leaving, then opens the completed-match editor with the
     * match and group ids. Calling finish removes this activity, so Back does not return to the
     * edit screen.
     */
    public void goToCompletedMatches(String matchId){
        progressDialog.dismiss();
        Toast.makeText(getContext(),"Match Saved Succesfully",Toast.LENGTH_SHORT).show();
        Intent intent=new Intent(getActivity(), EditCompletedMatchActivity.class);
        intent.putExtra("matchid",matchId);
        intent.putExtra("groupid", GroupActivity.grpid);
        intent.putExtra("callingFrom","ViewCompletedMatchActivity");
        getActivity().startActivity(intent);
        getActivity().finish();
    }
    /**
     * Records a 30, 50 or 100 milestone when this ball moves the batsman from below a threshold to
     * at or above it. Entries read "pid:milestone:ballsFaced:4s:6s" and are taken at the moment of
     * crossing. Because of the else-if chain, only one milestone is added per call: going from 28
     * to 52 adds only the 30 entry.
     */
    public void checkForFastestScore(int positionOfBatsmen, int prevRuns){
        // Runs are stored as text, so a non-numeric entry throws NumberFormatException.
        int runsScored=Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(positionOfBatsmen));
        if(prevRuns<30 && runsScored>=30){
            String item=""+LimitedExternalActivity.BattingPID_arrList.get(positionOfBatsmen)+":"+30+":"+LimitedExternalActivity.BatsmenBallsF_arrList.get(positionOfBatsmen)+":"+LimitedExternalActivity.Batsmen4s_arrList.get(positionOfBatsmen)+":"+LimitedExternalActivity.Batsmen6s_arrList.get(positionOfBatsmen);
            LimitedExternalActivity.FastestArray_arrList.add(item);
        }
        else if(prevRuns<50 && runsScored>=50){
            String item=""+LimitedExternalActivity.BattingPID_arrList.get(positionOfBatsmen)+":"+50+":"+LimitedExternalActivity.BatsmenBallsF_arrList.get(positionOfBatsmen)+":"+LimitedExternalActivity.Batsmen4s_arrList.get(positionOfBatsmen)+":"+LimitedExternalActivity.Batsmen6s_arrList.get(positionOfBatsmen);
            LimitedExternalActivity.FastestArray_arrList.add(item);
        }
        else if(prevRuns<100 && runsScored>=100){
            String item=""+LimitedExternalActivity.BattingPID_arrList.get(positionOfBatsmen)+":"+100+":"+LimitedExternalActivity.BatsmenBallsF_arrList.get(positionOfBatsmen)+":"+LimitedExternalActivity.Batsmen4s_arrList.get(positionOfBatsmen)+":"+LimitedExternalActivity.Batsmen6s_arrList.get(positionOfBatsmen);
            LimitedExternalActivity.FastestArray_arrList.add(item);
        }
    }
    /**
     * Tracks consecutive wicket-taking balls per bowler. The state is a count stored as a string,
     * and the ids list uses "-" for empty and "|" between ids. Any "no wicket" ball resets both.
     */
    public void checkForHattrick(int bowlerPosition,String batsmenOutMode,String wktTakerId){
        if(batsmenOutMode.equals("no wicket")){
            LimitedExternalActivity.BowlerHattrickState_arrList.set(bowlerPosition,"0");
            LimitedExternalActivity.BowlerHattrickWicketIds_arrList.set(bowlerPosition,"-");
        }
        else{
            // Example: state "2" with ids "a|b" and a new wicket by c gives wickets = 3 and ids
            // "a|b|c".
            int wickets=Integer.parseInt(LimitedExternalActivity.BowlerHattrickState_arrList.get(bowlerPosition))+1;
            String ids=LimitedExternalActivity.BowlerHattrickWicketIds_arrList.get(bowlerPosition);
            String allWktTakerIds;
            if(ids.equals("-"))
                allWktTakerIds=wktTakerId;
            else
                allWktTakerIds=ids+"|"+wktTakerId;
            LimitedExternalActivity.BowlerHattrickState_arrList.set(bowlerPosition,""+wickets);
            LimitedExternalActivity.BowlerHattrickWicketIds_arrList.set(bowlerPosition,allWktTakerIds);
            // A third consecutive wicket adds an entry to Hattrick_arrList and resets the state. A
            // fourth wicket in a row therefore starts a new count at 1 rather than counting as
            // another hat-trick.
            if(wickets==3){
                String item=""+LimitedExternalActivity.BowlingPID_arrList.get(bowlerPosition)+":"+allWktTakerIds+"|"+wktTakerId;
                LimitedExternalActivity.Hattrick_arrList.add(item);
                LimitedExternalActivity.BowlerHattrickState_arrList.set(bowlerPosition,"0");
                LimitedExternalActivity.BowlerHattrickWicketIds_arrList.set(bowlerPosition,"-");
            }
        }
    }
    /**
     * Replaces the career best when the match score is at least equal to it. On a tie, the stored
     * value is rewritten, so the "*" not-out marker follows the current innings' state. The first
     * space-separated token of the stored value must parse as an int.
     */
    public void checkBatsmen_HighestScore(int batsmenPosition){
        String cHighest[]=LimitedExternalActivity.BatsmenCareerHS_arrList.get(batsmenPosition).split(" ");
        int matchscore=Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(batsmenPosition));
        if(matchscore>=Integer.parseInt(cHighest[0])){
            if(LimitedExternalActivity.BatsmenOutDetails_arrList.get(batsmenPosition).equals("Not Out"))
                LimitedExternalActivity.BatsmenCareerHS_arrList.set(batsmenPosition,(LimitedExternalActivity.BatsmenRuns_arrList.get(batsmenPosition))+"*");
            else
                LimitedExternalActivity.BatsmenCareerHS_arrList.set(batsmenPosition,LimitedExternalActivity.BatsmenRuns_arrList.get(batsmenPosition));
        }
    }
    /**
     * Compares figures in "wickets/runs" form. More wickets always win. With equal wickets, fewer
     * runs win. Example: career 3/20 against current 3/15 gives 3/15, while current 3/25 keeps
     * 3/20. With fewer wickets than the career figure, latestBBI is left untouched.
     */
    public void checkBowler_BBI(int bowlerPosition){
        String bbi[]=LimitedExternalActivity.BowlerCareerBBI_arrList.get(bowlerPosition).split("/");
        int wkts=Integer.parseInt(bbi[0]);
        int runs=Integer.parseInt(bbi[1]);
        int curWkts=Integer.parseInt(LimitedExternalActivity.BowlerWickets_arrList.get(bowlerPosition));
        int curRuns=Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bowlerPosition));
        if(curWkts>=wkts){
            if(curWkts==wkts){
                if(curRuns<runs)
                    LimitedExternalActivity.latestBBI_arrList.set(bowlerPosition,curWkts+"/"+curRuns);
                else
                    LimitedExternalActivity.latestBBI_arrList.set(bowlerPosition,LimitedExternalActivity.BowlerCareerBBI_arrList.get(bowlerPosition));
            }
            else
                LimitedExternalActivity.latestBBI_arrList.set(bowlerPosition,curWkts+"/"+curRuns);
        }
    }
    /**
     * During a super over the tie* fields hold the batting pair, so only those are swapped. Names
     * and their states are swapped together to keep each state with its batsman. Both panels are
     * then redrawn.
     */
    public void changeStrike(){
        if (LimitedExternalActivity.TieState.contains("Super Over")){
            String temp;
            temp=LimitedExternalActivity.tieStriker;
            LimitedExternalActivity.tieStriker=LimitedExternalActivity.tieNon_Striker;
            LimitedExternalActivity.tieNon_Striker=temp;
            temp=LimitedExternalActivity.tieStrikerState;
            LimitedExternalActivity.tieStrikerState=LimitedExternalActivity.tieNonStrikerState;
            LimitedExternalActivity.tieNonStrikerState=temp;
        }else {
            String temp;
            temp = LimitedExternalActivity.Striker;
            LimitedExternalActivity.Striker = LimitedExternalActivity.Non_Striker;
            LimitedExternalActivity.Non_Striker = temp;
            temp = LimitedExternalActivity.StrikerState;
            LimitedExternalActivity.StrikerState = LimitedExternalActivity.NonStrikerState;
            LimitedExternalActivity.NonStrikerState = temp;
        }
        displayStrikerDetails();
        displayNonStrikerDetails();
    }
    /**
     * Every per-batsman list must lose the same index, or the lists fall out of alignment and
     * later lookups by position read another player's data.
     */
    public void removeBatsmenFromList(int position){
        LimitedExternalActivity.BattingPID_arrList.remove(position);
        LimitedExternalActivity.BatsmenRuns_arrList.remove(position);
        LimitedExternalActivity.BatsmenBallsF_arrList.remove(position);
        LimitedExternalActivity.BatsmenSR_arrList.remove(position);
        LimitedExternalActivity.Batsmen4s_arrList.remove(position);
        LimitedExternalActivity.Batsmen6s_arrList.remove(position);
        LimitedExternalActivity.BatsmenOutDetails_arrList.remove(position);
        LimitedExternalActivity.BatsmenOut_byFielder_arrList.remove(position);
        LimitedExternalActivity.BatsmenOut_byFielder2_arrList.remove(position);
        LimitedExternalActivity.BatsmenOut_byBowler_arrList.remove(position);
        LimitedExternalActivity.BatsmenCareerMatches_arrList.remove(position);
        LimitedExternalActivity.BatsmenCareerRuns_arrList.remove(position);
        LimitedExternalActivity.BatsmenCareerHS_arrList.remove(position);
        LimitedExternalActivity.WicketNo_arrList.remove(position);
        LimitedExternalActivity.FallAtScore_arrList.remove(position);
        LimitedExternalActivity.FallAtOver_arrList.remove(position);
        LimitedExternalActivity.BatsmenPshipRuns_arrList.remove(position);
        LimitedExternalActivity.BatsmenPshipBalls_arrList.remove(position);
    }
    /**
     * Same rule as for batsmen: every per-bowler list must drop the same index together to stay
     * aligned.
     */
    public void removeBowlerFromList(int position){
        LimitedExternalActivity.BowlingPID_arrList.remove(position);
        LimitedExternalActivity.BowlerOvers_arrList.remove(position);
        LimitedExternalActivity.BowlerMaiden_arrList.remove(position);
        LimitedExternalActivity.BowlerRuns_arrList.remove(position);
        LimitedExternalActivity.BowlerWickets_arrList.remove(position);
        LimitedExternalActivity.BowlerDot_arrList.remove(position);
        LimitedExternalActivity.Bowler4s_arrList.remove(position);
        LimitedExternalActivity.Bowler6s_arrList.remove(position);
        LimitedExternalActivity.BowlerEconomy_arrList.remove(position);
        LimitedExternalActivity.BowlerExtrasWide_arrList.remove(position);
        LimitedExternalActivity.BowlerExtrasNoBall_arrList.remove(position);
        LimitedExternalActivity.BowlerHattrickState_arrList.remove(position);
        LimitedExternalActivity.BowlerHattrickWicketIds_arrList.remove(position);
        LimitedExternalActivity.BowlerCareerMatches_arrList.remove(position);
        LimitedExternalActivity.BowlerCareerWickets_arrList.remove(position);
        LimitedExternalActivity.latestBBI_arrList.remove(position);
        LimitedExternalActivity.BowlerCareerBBI_arrList.remove(position);
    }
    // Stores a snapshot of the current match state under a new undo step in the live match data.
    public void saveUndoData_inDatabase(){
        LimitedExternalActivity.UndoBalls++;
        // Scalar fields are joined with ",". Their order is the layout that a restore reads back,
        // so add new fields only at the end and keep the reader in step.
        String string_data=LimitedExternalActivity.Striker+","+LimitedExternalActivity.Non_Striker+","+ LimitedExternalActivity.LastOverBowler+","+LimitedExternalActivity.CurrentBowler+","+
                LimitedExternalActivity.CanceledBowler+","+LimitedExternalActivity.BowlerState+","+LimitedExternalActivity.StrikerState+","+LimitedExternalActivity.NonStrikerState+","+
                LimitedExternalActivity.InngState+","+LimitedExternalActivity.LastOutBatsmen+","+LimitedExternalActivity.chgBatsmenState+","+LimitedExternalActivity.Winner+","+LimitedExternalActivity.WinMargin;
        String int_data=LimitedExternalActivity.curScore+","+LimitedExternalActivity.curWickets+","+LimitedExternalActivity.curOversCompleted+","+LimitedExternalActivity.curOverRuns+","+LimitedExternalActivity.curOverBalls+","+LimitedExternalActivity.curPship_runs
                +","+LimitedExternalActivity.curPship_balls+","+LimitedExternalActivity.bowlerGivenRuns+","+LimitedExternalActivity.thisOverRuns+","+LimitedExternalActivity.Bye_total+","+LimitedExternalActivity.LegBye_total+","+LimitedExternalActivity.Wide_total
                +","+LimitedExternalActivity.NoBall_total+","+LimitedExternalActivity.thisOverWkts+","+LimitedExternalActivity.Penalty_total;
        // Each list is joined with ",", and lists are separated by "`". List order is positional
        // in the same way as the scalar fields.
        String battingArr_data=TextUtils.join(",", LimitedExternalActivity.BattingPID_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BatsmenRuns_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BatsmenBallsF_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BatsmenSR_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.Batsmen4s_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.Batsmen6s_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BatsmenOutDetails_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BatsmenOut_byFielder_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BatsmenOut_byFielder2_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BatsmenOut_byBowler_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BatsmenCareerMatches_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BatsmenCareerRuns_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BatsmenCareerHS_arrList)+"`"+TextUtils.join(",", LimitedExternalActivity.WicketNo_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.FallAtScore_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.FallAtOver_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.PshipPartners1_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.PshipPartners2_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.PartnershipRuns_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.PartnershipBalls_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.PartnershipOutDetails_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.PshipPartners1_runs_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.PshipPartners2_runs_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.PshipPartners1_balls_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.PshipPartners2_balls_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BatsmenPshipRuns_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BatsmenPshipBalls_arrList);
        String bowlingArr_data=TextUtils.join(",", LimitedExternalActivity.BowlingPID_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BowlerOvers_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BowlerMaiden_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BowlerRuns_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BowlerWickets_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BowlerEconomy_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BowlerDot_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.Bowler4s_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.Bowler6s_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BowlerCareerMatches_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BowlerCareerWickets_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BowlerCareerBBI_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.latestBBI_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.CurrentOverArray_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.FastestArray_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.Hattrick_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BowlerExtrasWide_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BowlerExtrasNoBall_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BowlerHattrickState_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BowlerHattrickWicketIds_arrList);
        String comntryArr_data=TextUtils.join(",", LimitedExternalActivity.comBalls_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.comBowler_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.comStriker_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.comRuns_circle_arrList) +"`"
                +TextUtils.join("|", LimitedExternalActivity.comRuns_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.comBallType_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.comOutBatsmen_arrList);
        // The stats commentary entries are separated only by "`", with no inner list separator.
        String comntryArr_stat=TextUtils.join("`", LimitedExternalActivity.comStatsComm_arrList);

        Map UndoBallMap=new HashMap();
        UndoBallMap.put("/LiveMatches/"+ LimitedExternalActivity.MatchId +"/undo_ball_data/"+ LimitedExternalActivity.currentInning +"/"+ LimitedExternalActivity.UndoBalls +"/string_data",string_data);
        UndoBallMap.put("/LiveMatches/"+ LimitedExternalActivity.MatchId +"/undo_ball_data/"+ LimitedExternalActivity.currentInning +"/"+ LimitedExternalActivity.UndoBalls +"/int_data",int_data);
        UndoBallMap.put("/LiveMatches/"+ LimitedExternalActivity.MatchId +"/undo_ball_data/"+ LimitedExternalActivity.currentInning +"/"+ LimitedExternalActivity.UndoBalls +"/battingArr_data",battingArr_data);
        UndoBallMap.put("/LiveMatches/"+ LimitedExternalActivity.MatchId +"/undo_ball_data/"+ LimitedExternalActivity.currentInning +"/"+ LimitedExternalActivity.UndoBalls +"/bowlingArr_data",bowlingArr_data);
        UndoBallMap.put("/LiveMatches/"+ LimitedExternalActivity.MatchId +"/undo_ball_data/"+ LimitedExternalActivity.currentInning +"/"+ LimitedExternalActivity.UndoBalls +"/comntryArr_data",comntryArr_data);
        UndoBallMap.put("/LiveMatches/"+ LimitedExternalActivity.MatchId +"/undo_ball_data/"+ LimitedExternalActivity.currentInning +"/"+ LimitedExternalActivity.UndoBalls +"/comntryArr_stat",comntryArr_stat);
        UndoBallMap.put("/LiveMatches/"+ LimitedExternalActivity.MatchId +"/undoballs", LimitedExternalActivity.UndoBalls);
        // tieArr_data is written only during a super over. A step without it was recorded in
        // normal play.
        if (LimitedExternalActivity.TieState.contains("Super Over")){
            String tieArr_data=LimitedExternalActivity.TieState+"`"+LimitedExternalActivity.tieInng+"`"+LimitedExternalActivity.tieInngState+"`"+LimitedExternalActivity.tieBatFirstId+"`"+LimitedExternalActivity.tieBatSecondId+"`"
                    +LimitedExternalActivity.tieStriker+"`"+LimitedExternalActivity.tieNon_Striker+"`"+LimitedExternalActivity.tieCurrentBowler+"`"+LimitedExternalActivity.tieCanceledBowler+"`"+LimitedExternalActivity.tieBowlerState+"`"
                    +LimitedExternalActivity.tieStrikerState+"`"+LimitedExternalActivity.tieNonStrikerState+"`"+LimitedExternalActivity.superOverWickets+"`"+LimitedExternalActivity.superOverScore+"`"+LimitedExternalActivity.superOverBalls+"`"
                    +LimitedExternalActivity.FI_superOverWickets+"`"+LimitedExternalActivity.FI_superOverScore+"`"+LimitedExternalActivity.FI_superOverBalls+"`"
                    +TextUtils.join(",", LimitedExternalActivity.tieBattingPID_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.tieBattingIng_arrlist) +"`"
                    +TextUtils.join(",", LimitedExternalActivity.tieBatsmenRuns_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.tieBatsmenBalls_arrList) +"`"
                    +TextUtils.join(",", LimitedExternalActivity.tieBatsmenOutDetails_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.tieBowlingPID_arrList) +"`"+LimitedExternalActivity.tieWinner;
            UndoBallMap.put("/LiveMatches/"+ LimitedExternalActivity.MatchId +"/undo_ball_data/"+ LimitedExternalActivity.currentInning +"/"+ LimitedExternalActivity.UndoBalls +"/tieArr_data",tieArr_data);

        }
        // All paths go into one updateChildren call, so the counter and every piece of the
        // snapshot are sent as a single update.
        LimitedExternalActivity.mGroupsDatabase.updateChildren(UndoBallMap);
        // The page is redrawn right after the update call, without waiting for the database write
        // to finish.
        displayOnPage();
    }

}
