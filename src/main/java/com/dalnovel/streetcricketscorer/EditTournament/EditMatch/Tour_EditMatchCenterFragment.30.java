package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import java.util.HashMap;
import java.util.Map;

/**
 * Match-editing helpers. Every method reads and writes the static fields of
 * EditTourMatchInningActivity, so they act on whatever match state that activity currently holds.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    /**
     * Static, so one dialog is shared by every instance. goToCompletedMatches does nothing while
     * it is null.
     */
    public static ProgressDialog progressDialog;


    public void goToCompletedMatches(String matchid) {

        //CHECK ACTIVITY NOT NULL
        if (progressDialog == null || getActivity() == null) { return; }

        //DISMISS PROGRESS DIALOG
        progressDialog.dismiss();

        //DISPLAY TOAST
        Toast.makeText(getActivity(), "Match Saved Successfully", Toast.LENGTH_SHORT).show();

        //GO TO COMPLETED MATCHES
        Intent intent = new Intent(getActivity(), EditTourCompletedMatchActivity.class);
        intent.putExtra("matchid", matchid);
        intent.putExtra("callingFrom", "ViewCompletedMatchActivity");
        getActivity().startActivity(intent);
        // finish() after startActivity closes this screen, so Back does not return to the match
        // being edited.
        getActivity().finish();
    }


    //TOURNAMENT BATSMEN FUNCTIONS/////////////////////////////////////////////////////////////////////////////////////////////
    public void checkForFastestScore(int batPos, int careerRuns) {
        //30 Runs, 50 Runs & 100 Runs ARRAY FORMAT
        //PID:milestone:balls:4's:6's

        int currentMatchRuns = Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(batPos));
        String fastestRecord;


        // The else-if chain records at most one milestone per call, the lowest one crossed. For
        // example, careerRuns 20 with 55 runs now adds only a ":30:" entry, not ":50:". There is
        // no duplicate check, so a repeat call with the same careerRuns adds another entry.
        if(careerRuns < 30 && currentMatchRuns >= 30) {
            fastestRecord = EditTourMatchInningActivity.BattingPID_arrList.get(batPos) + ":30:" + EditTourMatchInningActivity.BatsmenBallsF_arrList.get(batPos)+":" + EditTourMatchInningActivity.Batsmen4s_arrList.get(batPos) +":"+  EditTourMatchInningActivity.Batsmen6s_arrList.get(batPos);
            EditTourMatchInningActivity.FastestArray_arrList.add(fastestRecord);

        }else if(careerRuns < 50 && currentMatchRuns >= 50 ) {
            fastestRecord = EditTourMatchInningActivity.BattingPID_arrList.get(batPos) + ":50:" + EditTourMatchInningActivity.BatsmenBallsF_arrList.get(batPos)+":" + EditTourMatchInningActivity.Batsmen4s_arrList.get(batPos) +":"+  EditTourMatchInningActivity.Batsmen6s_arrList.get(batPos);
            EditTourMatchInningActivity.FastestArray_arrList.add(fastestRecord);

        }else if(careerRuns < 100 && currentMatchRuns >= 100) {
            fastestRecord = EditTourMatchInningActivity.BattingPID_arrList.get(batPos) + ":100:" + EditTourMatchInningActivity.BatsmenBallsF_arrList.get(batPos)+":" + EditTourMatchInningActivity.Batsmen4s_arrList.get(batPos) +":"+  EditTourMatchInningActivity.Batsmen6s_arrList.get(batPos);
            EditTourMatchInningActivity.FastestArray_arrList.add(fastestRecord);
        }
    }


    /**
     * Counts consecutive wickets per bowler. Here batPos indexes the bowler lists. At 3, a record
     * is added to Hattrick_arrList and the run starts over.
     */
    public void checkForHattrick(int batPos, String wicketType, String currentModId) {

        // A ball with no wicket breaks the run. The state goes back to "0" and the ids to "-", the
        // empty marker tested below.
        if(wicketType.equals("no wicket")){
            EditTourMatchInningActivity.BowlerHattrickState_arrList.set(batPos,"0");
            EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.set(batPos,"-");
        }else{
            int currentHattrickState = Integer.parseInt(EditTourMatchInningActivity.BowlerHattrickState_arrList.get(batPos));
            String currentHattrickWkts = EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.get(batPos);

            // Any wicketType other than exactly "no wicket" extends the run. For example, state
            // "1" and ids "a" with currentModId "b" give state "2" and ids "a|b".
            int updatedHattrickState = ++currentHattrickState;
            String updatedHattrickWkts;

            if(currentHattrickWkts.equals("-")){
                updatedHattrickWkts = currentModId;
            }else{
                updatedHattrickWkts = currentHattrickWkts+"|"+currentModId;
            }

            EditTourMatchInningActivity.BowlerHattrickState_arrList.set(batPos,""+updatedHattrickState);
            EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.set(batPos,updatedHattrickWkts);

            //Has Bowler Taken Hattrick ?
            if(updatedHattrickState == 3){
                // The record is the bowler PID, a ':' and the wicket ids separated by '|'. The
                // reset below keeps the next wicket from continuing this run.
                String hattrickArray = EditTourMatchInningActivity.BowlingPID_arrList.get(batPos)+":"+updatedHattrickWkts+"|"+currentModId;
                EditTourMatchInningActivity.Hattrick_arrList.add(hattrickArray);

                //RESET BOWLER HATTRICK DATA
                EditTourMatchInningActivity.BowlerHattrickState_arrList.set(batPos,"0");
                EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.set(batPos,"-");
            }

        }

    }

    /**
     * Raises the batsman's career highest score to this innings' runs, marking a not-out score
     * with '*'.
     */
    public void checkBatsmen_HighestScore(int pos){

        // Get Career Score Details
        String currentTopScore = EditTourMatchInningActivity.BatsmenCareerHS_arrList.get(pos);
        // The first space-separated token must parse as an integer, or parseInt throws. Because
        // the test is >=, an equal score also replaces the stored one, which can add or drop the
        // '*'. For example, stored "50" and 50 not out gives "50*".
        String[] topScoreProps = currentTopScore.split(" ");

        // Get Current Innings Details
        int latest_matchScore = Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(pos));

        //Compare Latest Score with Career Top Score
        if(latest_matchScore >= Integer.parseInt(topScoreProps[0])){
            //Check If Batsmen Is Not Out
            if(EditTourMatchInningActivity.BatsmenOutDetails_arrList.get(pos).equals("Not Out")){
                //Update Career Top Score & add * to  Highest Score
                EditTourMatchInningActivity.BatsmenCareerHS_arrList.set(pos,EditTourMatchInningActivity.BatsmenRuns_arrList.get(pos)+"*");
            }else{
                //Update Career Top Score
                EditTourMatchInningActivity.BatsmenCareerHS_arrList.set(pos,EditTourMatchInningActivity.BatsmenRuns_arrList.get(pos));
            }
        }
    }


    /**
     * More wickets win, and equal wickets go to fewer runs. Against career "3/20": match 3/15
     * gives "3/15", 3/25 copies "3/20", 4/40 gives "4/40", and 2/5 leaves latestBBI_arrList
     * unchanged.
     */
    public void checkBowler_BBI(int pos){

        String latestBBI_details, latest_matchBBI_details;

        // Get Career BBI Details
        latestBBI_details = EditTourMatchInningActivity.BowlerCareerBBI_arrList.get(pos);
        String[] details;
        // BBI is stored as "wickets/runs" and both parts must parse as integers, or parseInt
        // throws. Only latestBBI_arrList is written; the career value stays as loaded.
        details = latestBBI_details.split("/");
        int careerWkts = Integer.parseInt(details[0]);
        int careerRuns = Integer.parseInt(details[1]);

        // Get Current Inning Details
        int latest_matchWkts = Integer.parseInt(EditTourMatchInningActivity.BowlerWickets_arrList.get(pos));
        int latest_matchRuns = Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(pos));

        //Compare Latest Wicket with Career Best
        if(latest_matchWkts >= careerWkts){
            //If Wickets are equal, compare runs
            if(latest_matchWkts == careerWkts){
                //Compare Runs Of Both BBI
                if(latest_matchRuns < careerRuns){
                    //If Latest Runs are less update BBI
                    latest_matchBBI_details = latest_matchWkts+"/"+latest_matchRuns;
                    EditTourMatchInningActivity.latestBBI_arrList.set(pos,latest_matchBBI_details);
                }else{
                    //Update with Saved Career Best
                    latest_matchBBI_details = EditTourMatchInningActivity.BowlerCareerBBI_arrList.get(pos);
                    EditTourMatchInningActivity.latestBBI_arrList.set(pos,latest_matchBBI_details);
                }
            }else{
                //Latest Wickets are greater: Update the BBI Array
                latest_matchBBI_details = latest_matchWkts+"/"+latest_matchRuns;
                EditTourMatchInningActivity.latestBBI_arrList.set(pos,latest_matchBBI_details);
            }
        }
    }
    //////////////////////////////////////////////////////////////////////////////////////////TOURNAMENT BATSMAN FUNCTIONS (END)/////////////////////////////////////////////////////////////////////////////////////////////



    ///////////////// COMMON FUNCTIONS //////////////////////////////////////////////////////////////////////////////////////
    public void changeStrike(){
        // In a super over the tie fields are swapped instead of the main ones. Names and states
        // are swapped together so each batsman keeps its own state.
        if(EditTourMatchInningActivity.TieState.contains("Super Over") ){
            String strike1,non_strike1;
            strike1 = EditTourMatchInningActivity.tieStriker;
            non_strike1 = EditTourMatchInningActivity.tieNon_Striker;
            EditTourMatchInningActivity.tieStriker = non_strike1;
            EditTourMatchInningActivity.tieNon_Striker = strike1;

            //CHANGE STRIKER & NON STRIKERS STATE
            strike1 = EditTourMatchInningActivity.tieStrikerState;
            non_strike1 = EditTourMatchInningActivity.tieNonStrikerState;
            EditTourMatchInningActivity.tieStrikerState = non_strike1;
            EditTourMatchInningActivity.tieNonStrikerState = strike1;

        }else{

            String strike,non_strike;
            strike = EditTourMatchInningActivity.Striker;
            non_strike = EditTourMatchInningActivity.Non_Striker;
            EditTourMatchInningActivity.Striker = non_strike;
            EditTourMatchInningActivity.Non_Striker = strike;

            //CHANGE STRIKER & NON STRIKERS STATE
            strike = EditTourMatchInningActivity.StrikerState;
            non_strike = EditTourMatchInningActivity.NonStrikerState;
            EditTourMatchInningActivity.StrikerState = non_strike;
            EditTourMatchInningActivity.NonStrikerState = strike;
        }

        // Called after both swaps so the display reads the new striker and non-striker.
        displayStrikerDetails();
        displayNonStrikerDetails();
    }


    public void removeBatsmenFromList(int pos){

        //REMOVE ALL DETAILS FROM ARRAYLIST
        EditTourMatchInningActivity.BattingPID_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenRuns_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenBallsF_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenSR_arrList.remove(pos);
        EditTourMatchInningActivity.Batsmen4s_arrList.remove(pos);
        EditTourMatchInningActivity.Batsmen6s_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenOutDetails_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenCareerMatches_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenCareerRuns_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenCareerHS_arrList.remove(pos);

        EditTourMatchInningActivity.WicketNo_arrList.remove(pos);
        EditTourMatchInningActivity.FallAtScore_arrList.remove(pos);
        EditTourMatchInningActivity.FallAtOver_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenPshipRuns_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenPshipBalls_arrList.remove(pos);

    }

    public void removeBowlerFromList(int pos){

        //REMOVE ALL DETAILS FROM ARRAYLIST
        EditTourMatchInningActivity.BowlingPID_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerOvers_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerMaiden_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerRuns_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerWickets_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerDot_arrList.remove(pos);
        EditTourMatchInningActivity.Bowler4s_arrList.remove(pos);
        EditTourMatchInningActivity.Bowler6s_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerEconomy_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerExtrasWide_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerHattrickState_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerCareerMatches_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerCareerWickets_arrList.remove(pos);

        EditTourMatchInningActivity.latestBBI_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerCareerBBI_arrList.remove(pos);

    }



    ////////////////////   SAVE UNDO DATA  //////////////////////////////////////////////////////////////////////////////////////////
    public void saveUndoData_inDatabase(){

        //INCREMENT NO OF UNDOBALLS OF CURRENT INNING
        EditTourMatchInningActivity.UndoBalls += 1;

        //SAVES MATCH STATE IN DATABASE UNDER currentInning NODE

        //SAVE CONSTANT DATA(STRING & INTEGER DATA)
        String undoArray_string;
        // Each snapshot field is read back by position. Scalars are separated by ','. Each list is
        // joined with ',' and lists are separated by '`'. Adding, removing or reordering an entry
        // changes the layout of every stored snapshot, and a value that holds ',' or '`' shifts
        // every later field.
        String undoArray_int;
        // comRuns_arrList is joined with '|' instead of ',', so that segment must be split on '|'.
        // comntryArr_stat joins whole entries with '`'. An empty list joins to an empty segment,
        // so the number of '`' separators stays fixed.
        String undoArray_battingArr,undoArray_bowlingArr, undoArray_commntryArr, commEntryStats;

        //GET STRING DATA
         undoArray_string = EditTourMatchInningActivity.Striker +","+
                         EditTourMatchInningActivity.Non_Striker +","+
                         EditTourMatchInningActivity.LastOverBowler +","+
                         EditTourMatchInningActivity.CurrentBowler +","+
                         EditTourMatchInningActivity.CanceledBowler +","+
                         EditTourMatchInningActivity.BowlerState +","+
                         EditTourMatchInningActivity.StrikerState +","+
                         EditTourMatchInningActivity.NonStrikerState +","+
                         EditTourMatchInningActivity.InngState +","+
                         EditTourMatchInningActivity.LastOutBatsmen +","+
                         EditTourMatchInningActivity.chgBatsmenState +","+
                         EditTourMatchInningActivity.Winner +","+
                         EditTourMatchInningActivity.WinMargin +","+
                         EditTourMatchInningActivity.BatsmenPos1 +","+
                         EditTourMatchInningActivity.BatsmenPos2  ;


        //GET INTEGER DATA
        undoArray_int = EditTourMatchInningActivity.curScore+","+
                        EditTourMatchInningActivity.curWickets+","+
                        EditTourMatchInningActivity.curOversCompleted+","+
                        EditTourMatchInningActivity.curOverRuns+","+
                        EditTourMatchInningActivity.curOverBalls+","+
                        EditTourMatchInningActivity.curPship_runs+","+
                        EditTourMatchInningActivity.curPship_balls+","+
                        EditTourMatchInningActivity.bowlerGivenRuns+","+
                        EditTourMatchInningActivity.thisOverRuns+","+
                        EditTourMatchInningActivity.Bye_total+","+
                        EditTourMatchInningActivity.LegBye_total+","+
                        EditTourMatchInningActivity.Wide_total+","+
                        EditTourMatchInningActivity.NoBall_total+","+
                        EditTourMatchInningActivity.thisOverWkts+","+
                        EditTourMatchInningActivity.Penalty_total;


        //CONVERT ARRAYLISTS TO STRING
        undoArray_battingArr = TextUtils.join(",", EditTourMatchInningActivity.BattingPID_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenRuns_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenBallsF_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenSR_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.Batsmen4s_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.Batsmen6s_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenOutDetails_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenOut_byFielder_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenOut_byBowler_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenCareerMatches_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenCareerRuns_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenCareerHS_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.WicketNo_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.FallAtScore_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.FallAtOver_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.PshipPartners1_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.PshipPartners2_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.PartnershipRuns_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.PartnershipBalls_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.PartnershipOutDetails_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.PshipPartners1_runs_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.PshipPartners2_runs_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.PshipPartners1_balls_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.PshipPartners2_balls_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenPshipRuns_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenPshipBalls_arrList);


        //CONVERT ARRAYLISTS TO STRING
        undoArray_bowlingArr = TextUtils.join(",", EditTourMatchInningActivity.BowlingPID_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerOvers_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerMaiden_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerRuns_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerWickets_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerEconomy_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerDot_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.Bowler4s_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.Bowler6s_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerCareerMatches_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerCareerWickets_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerCareerBBI_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.latestBBI_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.CurrentOverArray_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.FastestArray_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.Hattrick_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerExtrasWide_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerExtrasNoBall_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerHattrickState_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList);


        //CONVERT ARRAYLISTS TO STRING
        undoArray_commntryArr = TextUtils.join(",", EditTourMatchInningActivity.comBalls_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.comBowler_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.comStriker_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.comRuns_circle_arrList)+"`"+
                                TextUtils.join("|", EditTourMatchInningActivity.comRuns_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.comBallType_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.comOutBatsmen_arrList);

        //COMMENTRY STATS
        commEntryStats = TextUtils.join("`", EditTourMatchInningActivity.comStatsComm_arrList);


        //SAVE UNDOARRAY INTO MATCH STATE NODE
        String currentInning_matchState_node =   "/undo_ball_data/" +EditTourMatchInningActivity.currentInning+"/"+EditTourMatchInningActivity.UndoBalls+"/";

        //SAVE ALL THE DATA AT ONCE
        Map<String,Object> saveUndoBallData = new HashMap<>();
        // Snapshots are keyed /undo_ball_data/<currentInning>/<UndoBalls>/. For example, inning 1
        // on the 5th call writes /undo_ball_data/1/5/string_data, and every other key of that ball
        // sits beside it.
        saveUndoBallData.put(currentInning_matchState_node+"string_data", undoArray_string);
        saveUndoBallData.put(currentInning_matchState_node+"int_data", undoArray_int);
        saveUndoBallData.put(currentInning_matchState_node+"battingArr_data",undoArray_battingArr);
        saveUndoBallData.put(currentInning_matchState_node+"bowlingArr_data",undoArray_bowlingArr);
        saveUndoBallData.put(currentInning_matchState_node+"comntryArr_data",undoArray_commntryArr);
        saveUndoBallData.put(currentInning_matchState_node+"comntryArr_stat",commEntryStats);
        // UndoBalls is incremented before the path is built, so the snapshot key and the stored
        // /undoballs count are always the same number. Moving the increment below the path would
        // file ball n under n-1.
        saveUndoBallData.put("/undoballs",EditTourMatchInningActivity.UndoBalls);


        //SAVE TIE VARIABLE
        if(EditTourMatchInningActivity.TieState.contains("Super Over")) {

            // Tie data is written only while TieState contains "Super Over". Otherwise no
            // tieArr_data key exists for that ball. Fields are separated by '`' and lists inside
            // them by ','.
            String tieVariable_Array = EditTourMatchInningActivity.TieState +"`"
                    + EditTourMatchInningActivity.tieInng +"`"
                    + EditTourMatchInningActivity.tieInngState +"`"
                    + EditTourMatchInningActivity.tieBatFirstId +"`"
                    + EditTourMatchInningActivity.tieBatSecondId +"`"
                    + EditTourMatchInningActivity.tieStriker +"`"
                    + EditTourMatchInningActivity.tieNon_Striker +"`"
                    + EditTourMatchInningActivity.tieCurrentBowler +"`"
                    + EditTourMatchInningActivity.tieCanceledBowler +"`"
                    + EditTourMatchInningActivity.tieBowlerState +"`"
                    + EditTourMatchInningActivity.tieStrikerState +"`"
                    + EditTourMatchInningActivity.tieNonStrikerState +"`"
                    + EditTourMatchInningActivity.superOverWickets +"`"
                    + EditTourMatchInningActivity.superOverScore +"`"
                    + EditTourMatchInningActivity.superOverBalls +"`"
                    + EditTourMatchInningActivity.FI_superOverWickets +"`"
                    + EditTourMatchInningActivity.FI_superOverScore +"`"
                    + EditTourMatchInningActivity.FI_superOverBalls +"`"
                    + TextUtils.join(",",EditTourMatchInningActivity.tieBattingPID_arrList) +"`"
                    + TextUtils.join(",",EditTourMatchInningActivity.tieBattingIng_arrlist) +"`"
                    + TextUtils.join(",",EditTourMatchInningActivity.tieBatsmenRuns_arrList) +"`"
                    + TextUtils.join(",",EditTourMatchInningActivity.tieBatsmenBalls_arrList) +"`"
                    + TextUtils.join(",",EditTourMatchInningActivity.tieBatsmenOutDetails_arrList) +"`"
                    + TextUtils.join(",",EditTourMatchInningActivity.tieBowlingPID_arrList) +"`"
                    + EditTourMatchInningActivity.tieWinner;

            //ADD TO MAP
            saveUndoBallData.put(currentInning_matchState_node+"tieArr_data", tieVariable_Array);
        }

        //SAVE NODE INTO DB
        EditTourMatchInningActivity.liveMatchDB.updateChildren(saveUndoBallData);

        //DISPLAY UI CHANGES
        displayOnPage();

    }



}
