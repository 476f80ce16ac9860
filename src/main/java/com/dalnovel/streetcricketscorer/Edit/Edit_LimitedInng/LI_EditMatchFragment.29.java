package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import com.google.firebase.database.DatabaseReference;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * All match state is read and written through the static LIA instance, so every instance of this
 * fragment shares it.
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner{

    //==================================================  LIVE INNING FUNCTIONS ===================================================================
    public static LimitedInternalActivity LIA= new LimitedInternalActivity();
    public static GroupActivity grpAct = new GroupActivity();
    //=======================================
    public void setSecondInng(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // The super-over check decides the dialog text here and is checked again when Yes is
        // pressed.
        if(LIA.TieState.contains("Super Over")){
            builder.setTitle("Super Over : 2nd inng");
            builder.setMessage("Are you sure you want to 'start Second Inning'??");
        }else{
            builder.setTitle("Start 2nd Inning");
            builder.setMessage("Note : Once Second inning started you can not undo/edit '1st Inning'!!\n\n\n" +
                    "Are you sure you want to 'start Second Inning'??");
        }

        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                //super over 2nd inning : inning = 2nd, state = running, bowler, striker, non striker and canceled bowler reset, all states not added
                if(LIA.TieState.contains("Super Over")){
                    LIA.tieInng="2nd"; LIA.tieInngState= "running";
                    LIA.tieCurrentBowler="-";LIA.tieStriker="-";LIA.tieNon_Striker="-";
                    LIA.tieCanceledBowler="-"; LIA.tieBowlerState="not added";
                    LIA.tieStrikerState="not added";LIA.tieNonStrikerState="not added";

                //save first super over inning data
                    LIA.FI_superOverWickets = LIA.superOverWickets;
                    LIA.FI_superOverScore = LIA.superOverScore;
                    LIA.FI_superOverBalls = LIA.superOverBalls;

                    LIA.superOverWickets=0;
                    LIA.superOverScore =0;
                    LIA.superOverBalls=0;
                    LIA.CurrentOverArray_arrList.clear();
                    // Called after the counters and current over are reset, so it runs on the
                    // second super over's starting state.
                    saveUndoData_inDatabase();


                    //notification : team batting second needs (super over score + 1) runs to win super over
                    String messageNotification = LIA.MatchType +" : "+ LIA.getFormated_teamname(LIA.tieBatFirstId) + "  vs  "+
                            LIA.getFormated_teamname(LIA.tieBatSecondId)+"\n"+ "Match Tied\n\n'"+
                            LIA.getFormated_teamname(LIA.tieBatSecondId)+"' needs "+(LIA.FI_superOverScore +1)+" runs from "+LIA.BallsPerOver+" balls to win super over";
                    // The chase is first super over score + 1 from one over: a score of 12 needs
                    // 13 from BallsPerOver balls.
                    grpAct.sendNotification(grpAct.groupname,messageNotification,getActivity());
                }else {
                    //if inning is 1st then edit data and go to 2nd innings
                    //start 2nd inning - change state and inning
                    //set target for 2nd inning - 1st inning  score + 1
                    LIA.Target = LIA.curScore + 1;

                //first inning data save
                    LIA.FIUndoBalls = LIA.UndoBalls;

                //innning change into second
                    LIA.currentInning="2nd";
                    LIA.UndoBalls=0;
                    LIA.InngState="running";
                    LIA.CurrentBowler="-";

                //push firebase values in databse
                    Map<String, Object> data = new HashMap<>();
                    data.put("inning",LIA.currentInning);
                    data.put("undoballs",LIA.UndoBalls);
                    data.put("Target",LIA.Target);
                    data.put("FIballs",LIA.FIUndoBalls);
                    DatabaseReference liveMatchesRef = LIA.mGroupsDatabase.child("LiveMatches");
                    // updateChildren writes only these four keys and leaves the other fields of
                    // the live match node in place.
                    liveMatchesRef.child(LIA.MatchId).updateChildren(data);

                    //prepare to save in 1st inning database
                    LIA.FI_TeamScore = LIA.curScore;LIA.FI_Wickets=LIA.curWickets;LIA.FI_OversCompleted=LIA.curOversCompleted;
                    LIA.FI_CurrentOverBalls=LIA.curOverBalls;LIA.FI_thisOverRuns=LIA.thisOverRuns;

                    //extras
                    LIA.FI_Bye_total=LIA.Bye_total;LIA.FI_LegBye_total=LIA.LegBye_total;LIA.FI_Wide_total=LIA.Wide_total;LIA.FI_NoBall_total=LIA.NoBall_total;
                    LIA.FI_Penalty_total=LIA.Penalty_total;

                    //batting
                    LIA.FI_BattingPID_arrList.addAll(LIA.BattingPID_arrList);
                    LIA.FI_BatsmenRuns_arrList.addAll(LIA.BatsmenRuns_arrList);LIA.FI_BatsmenBallsF_arrList.addAll(LIA.BatsmenBallsF_arrList);LIA.FI_BatsmenSR_arrList.addAll(LIA.BatsmenSR_arrList);
                    LIA.FI_Batsmen4s_arrList.addAll(LIA.Batsmen4s_arrList);LIA.FI_Batsmen6s_arrList.addAll(LIA.Batsmen6s_arrList);
                    LIA.FI_BatsmenOutDetails_arrList.addAll(LIA.BatsmenOutDetails_arrList);LIA.FI_BatsmenOut_byFielder_arrList.addAll(LIA.BatsmenOut_byFielder_arrList);
                    LIA.FI_BatsmenOut_byFielder2_arrList.addAll(LIA.BatsmenOut_byFielder2_arrList);
                    LIA.FI_BatsmenOut_byBowler_arrList.addAll(LIA.BatsmenOut_byBowler_arrList);

                    LIA.FI_BatsmenCareerMatches_arrList.addAll(LIA.BatsmenCareerMatches_arrList);
                    LIA.FI_BatsmenCareerRuns_arrList.addAll(LIA.BatsmenCareerRuns_arrList);
                    LIA.FI_BatsmenCareerHS_arrList.addAll(LIA.BatsmenCareerHS_arrList);

                    LIA.FI_WicketNo_arrList.addAll(LIA.WicketNo_arrList);LIA.FI_FallAtScore_arrList.addAll(LIA.FallAtScore_arrList);
                    LIA.FI_FallAtOver_arrList.addAll(LIA.FallAtOver_arrList);

                    LIA.FI_PshipPartners1_arrList.addAll(LIA.PshipPartners1_arrList);LIA.FI_PshipPartners2_arrList.addAll(LIA.PshipPartners2_arrList);
                    LIA.FI_PartnershipRuns_arrList.addAll(LIA.PartnershipRuns_arrList);LIA.FI_PartnershipBalls_arrList.addAll(LIA.PartnershipBalls_arrList);
                    LIA.FI_PartnershipOutDetails_arrList.addAll(LIA.PartnershipOutDetails_arrList);

                    LIA.FI_PshipPartners1_runs_arrList.addAll(LIA.PshipPartners1_runs_arrList);LIA.FI_PshipPartners2_runs_arrList.addAll(LIA.PshipPartners2_runs_arrList);
                    LIA.FI_PshipPartners1_balls_arrList.addAll(LIA.PshipPartners1_balls_arrList);LIA.FI_PshipPartners2_balls_arrList.addAll(LIA.PshipPartners2_balls_arrList);
                    LIA.FI_BatsmenPshipRuns_arrList.addAll(LIA.BatsmenPshipRuns_arrList);LIA.FI_BatsmenPshipBalls_arrList.addAll(LIA.BatsmenPshipBalls_arrList);

                    // Each list is joined with "," and segments are separated by "`". The segment
                    // order is the stored format, so reading code must use the same order. A value
                    // holding "," or "`" would shift the fields.
                    LIA.FI_batting_data=TextUtils.join(",",LIA.FI_BattingPID_arrList)+"`"+TextUtils.join(",",LIA.FI_BatsmenRuns_arrList)+"`"+TextUtils.join(",",LIA.FI_BatsmenBallsF_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_BatsmenSR_arrList)+"`"+TextUtils.join(",",LIA.FI_Batsmen4s_arrList)+"`"+TextUtils.join(",",LIA.FI_Batsmen6s_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_BatsmenOutDetails_arrList)+"`"+ TextUtils.join(",",LIA.FI_BatsmenOut_byFielder_arrList)+"`"+TextUtils.join(",",LIA.FI_BatsmenOut_byFielder2_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_BatsmenOut_byBowler_arrList)+"`"+TextUtils.join(",",LIA.FI_BatsmenCareerMatches_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_BatsmenCareerRuns_arrList)+"`"+TextUtils.join(",",LIA.FI_BatsmenCareerHS_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_WicketNo_arrList)+"`"+TextUtils.join(",",LIA.FI_FallAtScore_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_FallAtOver_arrList)+"`"+TextUtils.join(",",LIA.FI_PshipPartners1_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_PshipPartners2_arrList)+"`"+TextUtils.join(",",LIA.FI_PartnershipRuns_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_PartnershipBalls_arrList)+"`"+TextUtils.join(",",LIA.FI_PartnershipOutDetails_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_PshipPartners1_runs_arrList)+"`"+TextUtils.join(",",LIA.FI_PshipPartners2_runs_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_PshipPartners1_balls_arrList)+"`"+TextUtils.join(",",LIA.FI_PshipPartners2_balls_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_BatsmenPshipRuns_arrList)+"`"+TextUtils.join(",",LIA.FI_BatsmenPshipBalls_arrList);
                    //Bowling
                    LIA.FI_BowlingPID_arrList.addAll(LIA.BowlingPID_arrList);
                    LIA.FI_BowlerOvers_arrList.addAll(LIA.BowlerOvers_arrList);LIA.FI_BowlerMaiden_arrList.addAll(LIA.BowlerMaiden_arrList);
                    LIA.FI_BowlerRuns_arrList.addAll(LIA.BowlerRuns_arrList);LIA.FI_BowlerWickets_arrList.addAll(LIA.BowlerWickets_arrList);LIA.FI_BowlerEconomy_arrList.addAll(LIA.BowlerEconomy_arrList);
                    LIA.FI_BowlerDot_arrList.addAll(LIA.BowlerDot_arrList);LIA.FI_Bowler4s_arrList.addAll(LIA.Bowler4s_arrList);LIA.FI_Bowler6s_arrList.addAll(LIA.Bowler6s_arrList);

                    LIA.FI_BowlerCareerMatches_arrList.addAll(LIA.BowlerCareerMatches_arrList);
                    LIA.FI_BowlerCareerWickets_arrList.addAll(LIA.BowlerCareerWickets_arrList);
                    LIA.FI_BowlerCareerBBI_arrList.addAll(LIA.BowlerCareerBBI_arrList);

                    LIA.FI_FastestArray_arrList.addAll(LIA.FastestArray_arrList);LIA.FI_Hattrick_arrList.addAll(LIA.Hattrick_arrList);
                    LIA.FI_BowlerExtrasWide_arrList.addAll(LIA.BowlerExtrasWide_arrList);LIA.FI_BowlerExtrasNoBall_arrList.addAll(LIA.BowlerExtrasNoBall_arrList);

                    // Unlike the other segments, latestBBI, CurrentOverArray, BowlerHattrickState
                    // and BowlerHattrickWicketIds are read from the live lists, not FI_ copies, so
                    // this line must stay above initialise_current_arrayList().
                    LIA.FI_bowling_data=TextUtils.join(",",LIA.FI_BowlingPID_arrList)+"`"+TextUtils.join(",",LIA.FI_BowlerOvers_arrList)+"`"+TextUtils.join(",",LIA.FI_BowlerMaiden_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_BowlerRuns_arrList)+"`"+TextUtils.join(",",LIA.FI_BowlerWickets_arrList)+"`"+TextUtils.join(",",LIA.FI_BowlerEconomy_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_BowlerDot_arrList)+"`"+TextUtils.join(",",LIA.FI_Bowler4s_arrList)+"`"+TextUtils.join(",",LIA.FI_Bowler6s_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_BowlerCareerMatches_arrList)+"`"+TextUtils.join(",",LIA.FI_BowlerCareerWickets_arrList)+"`"+TextUtils.join(",",LIA.FI_BowlerCareerBBI_arrList)+"`"+
                            TextUtils.join(",",LIA.latestBBI_arrList)+"`"+TextUtils.join(",",LIA.CurrentOverArray_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_FastestArray_arrList)+"`"+TextUtils.join(",",LIA.FI_Hattrick_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_BowlerExtrasWide_arrList)+"`"+TextUtils.join(",",LIA.FI_BowlerExtrasNoBall_arrList)+"`"+
                            TextUtils.join(",",LIA.BowlerHattrickState_arrList)+"`"+TextUtils.join(",",LIA.BowlerHattrickWicketIds_arrList);

                    //Commentry data
                    LIA.FI_comBalls_arrList.addAll(LIA.comBalls_arrList);LIA.FI_comBowler_arrList.addAll(LIA.comBowler_arrList);LIA.FI_comStriker_arrList.addAll(LIA.comStriker_arrList);
                    LIA.FI_comRuns_circle_arrList.addAll(LIA.comRuns_circle_arrList);LIA.FI_comRuns_arrList.addAll(LIA.comRuns_arrList);LIA.FI_comBallType_arrList.addAll(LIA.comBallType_arrList);
                    LIA.FI_comOutBatsmen_arrList.addAll(LIA.comOutBatsmen_arrList);
                    // Only non-empty stats entries are copied into FI_comStats.
                    for(int i=0;i<LIA.comStatsComm_arrList.size();i++){
                        if(!LIA.comStatsComm_arrList.get(i).equals("")) {
                            LIA.FI_comStats_arrList.add(LIA.comStatsComm_arrList.get(i));
                        }
                    }

                    // Built from the live commentary lists, not the FI_ copies. comRuns is joined
                    // with "|" while the rest use ",". Keep it above
                    // initialise_current_arrayList().
                    LIA.FI_Commentry_data=TextUtils.join(",",LIA.comBalls_arrList)+"`"+ TextUtils.join(",",LIA.comBowler_arrList)+"`"+TextUtils.join(",",LIA.comStriker_arrList)+
                            "`"+TextUtils.join(",",LIA.comRuns_circle_arrList)+"`"+TextUtils.join("|",LIA.comRuns_arrList)+"`"+TextUtils.join(",",LIA.comBallType_arrList)+"`"+
                            TextUtils.join(",",LIA.comOutBatsmen_arrList);
                    // Joins the whole stats list, empty entries included, unlike FI_comStats
                    // above.
                    LIA.FI_Commentry_stats = TextUtils.join("`",LIA.comStatsComm_arrList);

                    // Resets the current-inning lists. Everything that reads the live lists has to
                    // run before this.
                    LIA.initialise_current_arrayList();
                    //Get remaining balls (remaining overs and balls of this over)
                    int runs_needed= LIA.Target-LIA.curScore;
                    // Worked example: TotalOvers 5, BallsPerOver 6, curOversCompleted 2,
                    // curOverBalls 4 gives 30 - (12 + 4) = 14 balls. When curOverBalls equals
                    // BallsPerOver, that over adds 0, so only completed overs count. This reads
                    // the counters as left by initialise_current_arrayList().
                    int remaining_balls = LIA.curOverBalls==LIA.BallsPerOver? (((LIA.TotalOvers*LIA.BallsPerOver)) - (((LIA.curOversCompleted)*LIA.BallsPerOver)+0)) : (((LIA.TotalOvers*LIA.BallsPerOver)) - (((LIA.curOversCompleted)*LIA.BallsPerOver)+LIA.curOverBalls)) ;

                    // A finished over shows as "N.0", not "N.6": 3 completed with 6 balls in the
                    // current over gives "3.0", with 4 balls gives "3.4".
                    String firstInng_overs = LIA.FI_CurrentOverBalls==LIA.BallsPerOver? (LIA.FI_OversCompleted+".0"):(LIA.FI_OversCompleted+"."+LIA.FI_CurrentOverBalls);
                    String secondInng_overs = LIA.curOverBalls==LIA.BallsPerOver? (LIA.curOversCompleted+".0"):(LIA.curOversCompleted+"."+LIA.curOverBalls);

                    String messageNotification = LIA.MatchType +" : "+ LIA.getFormated_teamname(LIA.BatFirst)+" "+ LIA.FI_TeamScore+"/"+LIA.FI_Wickets+" ("+firstInng_overs+") vs "+
                            LIA.getFormated_teamname(LIA.BatSecond)+ " "+LIA.curScore+"/"+ LIA.curWickets+" ("+secondInng_overs+")"+
                            "\n\n'"+LIA.getFormated_teamname(LIA.BatSecond)+"' needs "+runs_needed+" runs from "+remaining_balls+" balls";
                    grpAct.sendNotification(grpAct.groupname,messageNotification,getActivity());
                }

                // Runs in both branches, after the state change, to redraw the page.
                displayOnPage();
            }
        });
        builder.create().show();
    }

}
