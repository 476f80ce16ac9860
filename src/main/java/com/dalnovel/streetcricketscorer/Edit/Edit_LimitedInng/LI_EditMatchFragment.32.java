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

import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.*;

public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    ProgressDialog progressDialog;

    public void goToCompletedMatches(String matchID){
        // The dialog must already have been created and shown before this is called.
        progressDialog.dismiss();
        Toast.makeText(getContext(),"Match Saved Succesfully",Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getActivity(), EditCompletedMatchActivity.class);
        intent.putExtra("matchid", matchID);
        intent.putExtra("groupid", GroupActivity.grpid);
        intent.putExtra("callingFrom","ViewCompletedMatchActivity");
        // finish() takes the edit screen off the back stack once the completed match opens.
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    // check for 'FASTEST-SCORE' = 30 runs, 50 runs, 100 runs
    public void checkForFastestScore(int index, int previousRuns){
        int curRuns = Integer.parseInt(BatsmenRuns_arrList.get(index));

        // The branches are exclusive, so each call records at most the lowest milestone crossed.
        // For example, 28 to 32 adds "pid:30:balls:4s:6s", with balls, 4s and 6s taken at the
        // current ball rather than at the exact milestone.
        if (previousRuns < 30 && curRuns >= 30){
            String obj_array = BattingPID_arrList.get(index)+":"+30+":"+ BatsmenBallsF_arrList.get(index)+":"+Batsmen4s_arrList.get(index)+":"+Batsmen6s_arrList.get(index);

            FastestArray_arrList.add(obj_array);

        } else if(previousRuns < 50 && curRuns >= 50){
            String obj_array = BattingPID_arrList.get(index)+":"+50+":"+ BatsmenBallsF_arrList.get(index)+":"+Batsmen4s_arrList.get(index)+":"+Batsmen6s_arrList.get(index);

            FastestArray_arrList.add(obj_array);

        } else if(previousRuns < 100 && curRuns >= 100){
            String obj_array = BattingPID_arrList.get(index)+":"+100+":"+ BatsmenBallsF_arrList.get(index)+":"+Batsmen4s_arrList.get(index)+":"+Batsmen6s_arrList.get(index);

            FastestArray_arrList.add(obj_array);
        }
    }

    public void checkForHattrick(int bowlerPosd, String wicketType, String outId){

        if (bowlerPosd >-1){
            // Any wicket type other than the exact string "no wicket" counts toward the streak. A
            // bowlerPosd of -1 means no bowler is tracked, and nothing changes.
            if(wicketType.equals("no wicket")){
                BowlerHattrickState_arrList.set(bowlerPosd, "0");
                BowlerHattrickWicketIds_arrList.set(bowlerPosd, "-");
            } else {
                int bowlerHatrickCount = Integer.parseInt(BowlerHattrickState_arrList.get(bowlerPosd)) + 1;
                String bowlerA = BowlerHattrickWicketIds_arrList.get(bowlerPosd);
                // "-" marks an empty id list, so the first id replaces it and later ids are
                // appended after "|".
                if (bowlerA.equals("-")) {
                    bowlerA = outId;
                } else{
                    bowlerA = bowlerA+"|"+outId;
                }
                BowlerHattrickState_arrList.set(bowlerPosd, bowlerHatrickCount+"");
                BowlerHattrickWicketIds_arrList.set(bowlerPosd, bowlerA);

                // The third straight wicket records the hat-trick and resets the streak, so a
                // fourth straight wicket counts from 1 again.
                if (bowlerHatrickCount == 3) {
                    // Add to HATTRICK_ARRAY_LIST
                    String hattrickObj = BowlingPID_arrList.get(bowlerPosd) + ":" + bowlerA+"|"+outId;
                    Hattrick_arrList.add(hattrickObj);

                    BowlerHattrickState_arrList.set(bowlerPosd, "0");
                    BowlerHattrickWicketIds_arrList.set(bowlerPosd, "-");
                }
            }
        }
    }

    public void checkBatsmen_HighestScore(int index){
        String hs = BatsmenCareerHS_arrList.get(index);
        String[] hsa = hs.split(" ");

        int checkRuns = Integer.parseInt(BatsmenRuns_arrList.get(index));
        int intHS = Integer.parseInt(hsa[0]);

        // ">=" means an equal score also rewrites the best, so the "*" for not out follows the
        // latest innings. For example, a best of "40" and 40 not out becomes "40*". The first
        // space-separated token of the stored best must parse as an int.
        if (checkRuns >= intHS){
            String outD = BatsmenOutDetails_arrList.get(index);
            if (outD.equals("Not Out"))
                BatsmenCareerHS_arrList.set(index, BatsmenRuns_arrList.get(index)+"*");
            else
                BatsmenCareerHS_arrList.set(index, BatsmenRuns_arrList.get(index));
        }
    }

    public void checkBowler_BBI(int index){
        String hs = BowlerCareerBBI_arrList.get(index);
        String[] hsa = hs.split("/");
        int hs_wickets = Integer.parseInt(hsa[0]);
        int hs_runs = Integer.parseInt(hsa[1]);

        int currentWickets = Integer.parseInt(BowlerWickets_arrList.get(index));
        int currentRuns = Integer.parseInt(BowlerRuns_arrList.get(index));

        // The best figures are stored as "wickets/runs". More wickets always wins, and equal
        // wickets win only on fewer runs. With a career best of "3/20": 3/15 gives "3/15", 3/25
        // gives "3/20", and 4/40 gives "4/40". With fewer wickets, latestBBI is left as it is.
        if (currentWickets >= hs_wickets){
            if (currentWickets == hs_wickets){
                if (currentRuns < hs_runs)
                    latestBBI_arrList.set(index, currentWickets+"/"+currentRuns);
                else
                    latestBBI_arrList.set(index, BowlerCareerBBI_arrList.get(index));
            } else
                latestBBI_arrList.set(index, currentWickets+"/"+currentRuns);
        }
    }

    public void changeStrike(){
        // During a Super Over, only the tie batsmen swap. Each state moves with its batsman so the
        // state stays matched to the player.
        if(TieState.contains("Super Over")){
            String tieBackUpBatsman;
            tieBackUpBatsman = tieStriker;
            tieStriker = tieNon_Striker;
            tieNon_Striker = tieBackUpBatsman;
            tieBackUpBatsman = tieStrikerState;
            tieStrikerState = tieNonStrikerState;
            tieNonStrikerState = tieBackUpBatsman;
        } else {
            String tempStriker;
            tempStriker = Striker;
            Striker = Non_Striker;
            Non_Striker = tempStriker;

            tempStriker = StrikerState;
            StrikerState = NonStrikerState;
            NonStrikerState = tempStriker;
        }
        displayStrikerDetails();
        displayNonStrikerDetails();
    }

    public void removeBatsmenFromList(int position){
        // All per-batsman lists are parallel and share one index. Every list removed from here
        // must lose the same position, or later rows pair with the wrong player.
        BattingPID_arrList.remove(position);
        BatsmenRuns_arrList.remove(position);
        BatsmenBallsF_arrList.remove(position);
        BatsmenSR_arrList.remove(position);
        Batsmen4s_arrList.remove(position);
        Batsmen6s_arrList.remove(position);
        BatsmenOutDetails_arrList.remove(position);
        BatsmenOut_byFielder_arrList.remove(position);
        BatsmenOut_byFielder2_arrList.remove(position);
        BatsmenOut_byBowler_arrList.remove(position);
        BatsmenCareerMatches_arrList.remove(position);
        BatsmenCareerRuns_arrList.remove(position);
        BatsmenCareerHS_arrList.remove(position);
        WicketNo_arrList.remove(position);
        FallAtScore_arrList.remove(position);
        FallAtOver_arrList.remove(position);
        BatsmenPshipRuns_arrList.remove(position);
        BatsmenPshipBalls_arrList.remove(position);
    }

    public void removeBowlerFromList(int position){
        // The per-bowler lists are parallel in the same way. Remove from all of them together to
        // keep them aligned.
        BowlingPID_arrList.remove(position);
        BowlerOvers_arrList.remove(position);
        BowlerMaiden_arrList.remove(position);
        BowlerRuns_arrList.remove(position);
        BowlerWickets_arrList.remove(position);
        BowlerDot_arrList.remove(position);
        Bowler4s_arrList.remove(position);
        Bowler6s_arrList.remove(position);
        BowlerEconomy_arrList.remove(position);
        BowlerExtrasWide_arrList.remove(position);
        BowlerExtrasNoBall_arrList.remove(position);
        BowlerHattrickState_arrList.remove(position);
        BowlerHattrickWicketIds_arrList.remove(position);
        BowlerCareerMatches_arrList.remove(position);
        BowlerCareerWickets_arrList.remove(position);
        latestBBI_arrList.remove(position);
        BowlerCareerBBI_arrList.remove(position);
    }

    public void saveUndoData_inDatabase(){

            // Bump the counter before building the paths so each snapshot lands in a new numbered
            // slot and "undoballs" names the latest one. Undo reads slot N to restore the state
            // saved by the Nth call.
            UndoBalls++;

            // Field order is the storage format. Scalars are joined with ",", lists with ",", and
            // list groups with "`", so no value may contain "," or "`". Reordering or inserting a
            // field here means changing the code that splits these strings in the same way.
            String stringData = Striker + "," + Non_Striker + "," + LastOverBowler + "," + CurrentBowler + "," + CanceledBowler + "," + BowlerState + "," + StrikerState + "," + NonStrikerState + "," + InngState + "," + LastOutBatsmen +","+ chgBatsmenState +","+ Winner+","+WinMargin;
            String intData = curScore + "," + curWickets + "," + curOversCompleted + "," + curOverRuns + "," + curOverBalls + "," + curPship_runs + "," + curPship_balls + "," + bowlerGivenRuns + "," + thisOverRuns + "," + Bye_total + "," + LegBye_total + "," + Wide_total + "," + NoBall_total+","+thisOverWkts+","+Penalty_total;

            // convert the arrlist into csv and then join them with `
            String battingArr_data = TextUtils.join(",", BattingPID_arrList) + "`" + TextUtils.join(",", BatsmenRuns_arrList) + "`" + TextUtils.join(",", BatsmenBallsF_arrList) + "`" + TextUtils.join(",", BatsmenSR_arrList) + "`" + TextUtils.join(",", Batsmen4s_arrList) + "`" + TextUtils.join(",", Batsmen6s_arrList) + "`" + TextUtils.join(",", BatsmenOutDetails_arrList) + "`" + TextUtils.join(",", BatsmenOut_byFielder_arrList) + "`" + TextUtils.join(",", BatsmenOut_byFielder2_arrList) + "`" + TextUtils.join(",", BatsmenOut_byBowler_arrList) + "`" + TextUtils.join(",", BatsmenCareerMatches_arrList) + "`" + TextUtils.join(",", BatsmenCareerRuns_arrList) + "`" + TextUtils.join(",", BatsmenCareerHS_arrList) + "`" + TextUtils.join(",", WicketNo_arrList) + "`" + TextUtils.join(",", FallAtScore_arrList) + "`" + TextUtils.join(",", FallAtOver_arrList) + "`" + TextUtils.join(",", PshipPartners1_arrList) + "`" + TextUtils.join(",", PshipPartners2_arrList) + "`" + TextUtils.join(",", PartnershipRuns_arrList) + "`" + TextUtils.join(",", PartnershipBalls_arrList) + "`" + TextUtils.join(",", PartnershipOutDetails_arrList) + "`" + TextUtils.join(",", PshipPartners1_runs_arrList) + "`" + TextUtils.join(",", PshipPartners2_runs_arrList) + "`" + TextUtils.join(",", PshipPartners1_balls_arrList) + "`" + TextUtils.join(",", PshipPartners2_balls_arrList) + "`" +TextUtils.join(",", BatsmenPshipRuns_arrList) +"`"+ TextUtils.join(",", BatsmenPshipBalls_arrList);
            String bowlingArr_data = TextUtils.join(",", BowlingPID_arrList) + "`" + TextUtils.join(",", BowlerOvers_arrList) + "`" + TextUtils.join(",", BowlerMaiden_arrList) + "`" + TextUtils.join(",", BowlerRuns_arrList) +"`" + TextUtils.join(",", BowlerWickets_arrList) + "`" + TextUtils.join(",", BowlerEconomy_arrList) + "`" + TextUtils.join(",", BowlerDot_arrList) + "`" + TextUtils.join(",", Bowler4s_arrList) + "`" + TextUtils.join(",", Bowler6s_arrList) + "`" + TextUtils.join(",", BowlerCareerMatches_arrList) + "`" + TextUtils.join(",", BowlerCareerWickets_arrList) + "`" + TextUtils.join(",", BowlerCareerBBI_arrList) + "`" + TextUtils.join(",", latestBBI_arrList) + "`" + TextUtils.join(",", CurrentOverArray_arrList) + "`" + TextUtils.join(",", FastestArray_arrList) + "`" + TextUtils.join(",", Hattrick_arrList)+"`" + TextUtils.join(",", BowlerExtrasWide_arrList)+"`" + TextUtils.join(",", BowlerExtrasNoBall_arrList)+"`" + TextUtils.join(",", BowlerHattrickState_arrList)+"`" + TextUtils.join(",", BowlerHattrickWicketIds_arrList);
            // comRuns is joined with "|" rather than ",", so this group alone has to be split on
            // "|" when restored.
            String comntryArr_data = TextUtils.join(",", comBalls_arrList) + "`" + TextUtils.join(",", comBowler_arrList) + "`" + TextUtils.join(",", comStriker_arrList) + "`" + TextUtils.join(",", comRuns_circle_arrList) + "`" + TextUtils.join("|", comRuns_arrList) + "`" + TextUtils.join(",", comBallType_arrList) + "`" + TextUtils.join(",", comOutBatsmen_arrList);
            // Stats entries are joined straight with "`", so one entry containing "`" would shift
            // every later entry.
            String comntryArr_stat = TextUtils.join("`", comStatsComm_arrList);

            // Every snapshot path and the counter go in one map so they are written by a single
            // updateChildren call.
            Map commentaryData = new HashMap();
            commentaryData.put("/LiveMatches/" + MatchId + "/undo_ball_data/" + currentInning + "/" +  UndoBalls+ "/string_data", stringData);
            commentaryData.put("/LiveMatches/" + MatchId + "/undo_ball_data/" + currentInning + "/" +  UndoBalls + "/int_data", intData);
            commentaryData.put("/LiveMatches/" + MatchId + "/undo_ball_data/" + currentInning + "/" +  UndoBalls + "/battingArr_data", battingArr_data);
            commentaryData.put("/LiveMatches/" + MatchId + "/undo_ball_data/" + currentInning + "/" +  UndoBalls + "/bowlingArr_data", bowlingArr_data);
            commentaryData.put("/LiveMatches/" + MatchId + "/undo_ball_data/" + currentInning + "/" +  UndoBalls + "/comntryArr_data", comntryArr_data);
            commentaryData.put("/LiveMatches/" + MatchId + "/undo_ball_data/" + currentInning + "/" + UndoBalls + "/comntryArr_stat", comntryArr_stat);
            commentaryData.put("/LiveMatches/" + MatchId + "/undoballs", UndoBalls);

            // Super Over state is saved only while a tie is being played. A snapshot without
            // tieArr_data means there was no Super Over at that ball.
            if(TieState.contains("Super Over")) {
                // convert the arrlist into csv and then join them with `
                String tieArrData = TieState + "`"+ tieInng + "`"+ tieInngState + "`"+ tieBatFirstId + "`"+ tieBatSecondId + "`"+ tieStriker + "`"+ tieNon_Striker + "`"+ tieCurrentBowler + "`"+ tieCanceledBowler + "`"+tieBowlerState + "`"+ tieStrikerState + "`"+ tieNonStrikerState + "`"+ superOverWickets + "`"+ superOverScore + "`"+ superOverBalls+"`"+ FI_superOverWickets + "`"+ FI_superOverScore + "`"+ FI_superOverBalls +"`"+TextUtils.join(",",tieBattingPID_arrList )+"`"+ TextUtils.join(",",tieBattingIng_arrlist)+"`"+ TextUtils.join(",",tieBatsmenRuns_arrList)+"`"+ TextUtils.join(",",tieBatsmenBalls_arrList)+"`"+ TextUtils.join(",",tieBatsmenOutDetails_arrList) +"`"+ TextUtils.join(",",tieBowlingPID_arrList)+"`"+tieWinner;
                commentaryData.put("/LiveMatches/" + MatchId + "/undo_ball_data/" + currentInning + "/" + UndoBalls + "/tieArr_data", tieArrData);
            }
            mGroupsDatabase.updateChildren(commentaryData);
            displayOnPage();
    }

}
