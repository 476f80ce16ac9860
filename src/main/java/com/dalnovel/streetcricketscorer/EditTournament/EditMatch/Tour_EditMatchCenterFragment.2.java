package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;
import android.app.ProgressDialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import java.util.Collections;

/**
 * Fragment that mirrors one live match into the static fields of EditTourMatchInningActivity, so
 * the editing screens read shared state rather than fields of their own.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    public static ProgressDialog progressDialog;
    EditTourMatchInningActivity LIA = new EditTourMatchInningActivity();
    TournamentActivity trAct = new TournamentActivity();


    /**
     * Registers a listener on liveMatchDB and rebuilds the match state from the whole snapshot on
     * every change. The listener stays registered after this returns, so later writes to the match
     * node run the full reload again.
     */
    public void retriveLive_changedata(){
        EditTourMatchInningActivity.liveMatchDB.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                //retrieve changable data
                if (snapshot.hasChildren()){
                    // Saved before currentInning is overwritten, so the check below can tell
                    // whether the inning changed since the last snapshot.
                    String temp_currentInn = EditTourMatchInningActivity.currentInning;
                    // Every child read in this block must exist. getValue() returns null for an
                    // absent child, and toString() on it throws before any later field is set.
                    EditTourMatchInningActivity.MatchNumber = snapshot.child("MatchNumber").getValue().toString();
                    // Overs, undoballs, FIballs and Target must hold integer text.
                    // Integer.parseInt throws NumberFormatException on anything else, including an
                    // empty string.
                    EditTourMatchInningActivity.TotalOvers = Integer.parseInt(snapshot.child("Overs").getValue().toString());
                    EditTourMatchInningActivity.currentInning = snapshot.child("inning").getValue().toString();
                    EditTourMatchInningActivity.UndoBalls = Integer.parseInt(snapshot.child("undoballs").getValue().toString());
                    EditTourMatchInningActivity.FIUndoBalls = Integer.parseInt(snapshot.child("FIballs").getValue().toString());
                    EditTourMatchInningActivity.Target = Integer.parseInt(snapshot.child("Target").getValue().toString());
                    EditTourMatchInningActivity.MatchStartDate = snapshot.child("MatchStartDate").getValue().toString();
                    EditTourMatchInningActivity.TossWinTeamId = snapshot.child("Toss_WinId").getValue().toString();
                    EditTourMatchInningActivity.BatFirstId = snapshot.child("Bat_firstId").getValue().toString();
                    EditTourMatchInningActivity.BatSecondId = snapshot.child("Bat_secondId").getValue().toString();
                    EditTourMatchInningActivity.toss_optTo = snapshot.child("electedTo").getValue().toString();
                    EditTourMatchInningActivity.Group = snapshot.child("Group").getValue().toString();
                    EditTourMatchInningActivity.MatchState = snapshot.child("MatchState").getValue().toString();
                    EditTourMatchInningActivity.scorer = snapshot.child("scorer").getValue().toString();
                    EditTourMatchInningActivity.curSeason = snapshot.child("season").getValue().toString();

                    // Matches stored without a BallsPerOver child fall back to 6 balls per over.
                    // The field is reset here so a value from an earlier snapshot does not carry
                    // over.
                    EditTourMatchInningActivity.BallsPerOver = 6;
                    if (snapshot.child("BallsPerOver").exists()){
                        EditTourMatchInningActivity.BallsPerOver = Integer.parseInt(snapshot.child("BallsPerOver").getValue().toString());
                    }

                    // First-inning data is reloaded only when the inning value differs from the
                    // one held before this snapshot. Updates within the same inning skip that
                    // work.
                    if (!EditTourMatchInningActivity.currentInning.equals(temp_currentInn)){
                        retrieve_FirstInning(snapshot);
                    }

                    // batfirst squad
                    EditTourMatchInningActivity.arrList_batFirst_squad.clear();
                    // Squads are rebuilt from the team's playing eleven for the match's own
                    // season, not from the snapshot.
                    String team_id = EditTourMatchInningActivity.BatFirstId;
                    String s = TournamentActivity.getTeamPlaying11(team_id, EditTourMatchInningActivity.curSeason);
                    // The playing eleven is a backtick-separated id list. "-" and empty entries
                    // are placeholders and are skipped.
                    String[] sp1 = s.split("`");
                    for (int i = 0; i < sp1.length; i++) {
                        if (!sp1[i].equals("-") && !sp1[i].equals("")) {
                            // Only ids also present in TournamentActivity.pid_arrlist are kept, so
                            // the squad never lists a player with no known record. indexOf is a
                            // linear scan for each id.
                            if (TournamentActivity.pid_arrlist.indexOf(sp1[i])>-1) {
                                EditTourMatchInningActivity.arrList_batFirst_squad.add(sp1[i]);
                            }
                        }
                    }
                    // batsec squad
                    EditTourMatchInningActivity.arrList_batSec_squad.clear();
                    team_id = EditTourMatchInningActivity.BatSecondId;
                    s = TournamentActivity.getTeamPlaying11(team_id, EditTourMatchInningActivity.curSeason);
                    sp1 = s.split("`");
                    for (int i = 0; i < sp1.length; i++) {
                        if (!sp1[i].equals("-") && !sp1[i].equals("")) {
                            if (TournamentActivity.pid_arrlist.indexOf(sp1[i])>-1) {
                                EditTourMatchInningActivity.arrList_batSec_squad.add(sp1[i]);
                            }
                        }
                    }

                    // initialise arrayList
                    EditTourMatchInningActivity.initialise_current_arrayList();


                    // restore the state saved for the last undo ball
                    if (EditTourMatchInningActivity.UndoBalls>0){
                        // Restores the state saved with the most recent undo ball, which is the
                        // entry numbered UndoBalls under the current inning. This only runs when
                        // UndoBalls is above zero.
                        String inng = EditTourMatchInningActivity.currentInning;
                        // tieArr_data defaults to "-", the same marker the tie section checks for,
                        // so a snapshot without a tie entry leaves TieState at "-". The other
                        // fields default to empty strings.
                        String string_data ="", int_data="", battingArr_data="", bowlingArr_data="", comntryArr_data="", comntryArr_stat="", tieArr_data = "-";
                        // Path of the saved ball. For example, inning "2" with UndoBalls 4 reads
                        // undo_ball_data/2/4.
                        String tableName = "undo_ball_data/"+inng+"/"+EditTourMatchInningActivity.UndoBalls;
                        for (DataSnapshot item_snapshot : snapshot.child(tableName).getChildren()) {
                            // Children are matched by key, so their order in the snapshot does not
                            // matter. Keys not listed here are ignored.
                            if (item_snapshot.getKey().equals("string_data")){
                                string_data = item_snapshot.getValue().toString();
                            }
                            if (item_snapshot.getKey().equals("int_data")){
                                int_data = item_snapshot.getValue().toString();
                            }
                            if (item_snapshot.getKey().equals("battingArr_data")){
                                battingArr_data = item_snapshot.getValue().toString();
                            }
                            if (item_snapshot.getKey().equals("bowlingArr_data")){
                                bowlingArr_data = item_snapshot.getValue().toString();
                            }
                            if (item_snapshot.getKey().equals("comntryArr_data")){
                                comntryArr_data = item_snapshot.getValue().toString();
                            }
                            if (item_snapshot.getKey().equals("comntryArr_stat")){
                                comntryArr_stat = item_snapshot.getValue().toString();
                            }
                            if (item_snapshot.getKey().equals("tieArr_data")){
                                tieArr_data = item_snapshot.getValue().toString();
                            }
                        }

                        /// split
                        String sData = string_data;
                        // string_data holds 15 comma-separated fields in the order of the comment
                        // below. String.split drops trailing empty fields: "a,b,,," gives length
                        // 2, not 5. Every field up to BatsmenPos2 must therefore be non-empty for
                        // indices 0–14 to exist.
                        String[] splitted = sData.split(",");
                        //Striker, Non_Striker, LastOverBowler, CurrentBowler, CanceledBowler, BowlerState, StrikerState, NonStrikerState, InngState, LastOutBatsmen, chgBatsmenState, Winner, WinMargin, BatsmenPos1, BatsmenPos2;
                        EditTourMatchInningActivity.Striker = splitted[0];
                        EditTourMatchInningActivity.Non_Striker = splitted[1];
                        EditTourMatchInningActivity.LastOverBowler = splitted[2];
                        EditTourMatchInningActivity.CurrentBowler = splitted[3];
                        EditTourMatchInningActivity.CanceledBowler = splitted[4];
                        EditTourMatchInningActivity.BowlerState = splitted[5];
                        EditTourMatchInningActivity.StrikerState = splitted[6];
                        EditTourMatchInningActivity.NonStrikerState = splitted[7];
                        EditTourMatchInningActivity.InngState = splitted[8];
                        EditTourMatchInningActivity.LastOutBatsmen = splitted[9];
                        EditTourMatchInningActivity.chgBatsmenState = splitted[10];
                        EditTourMatchInningActivity.Winner = splitted[11];
                        EditTourMatchInningActivity.WinMargin = splitted[12];
                        EditTourMatchInningActivity.BatsmenPos1 = splitted[13];
                        EditTourMatchInningActivity.BatsmenPos2 = splitted[14];

                        // int_data holds 15 comma-separated integers in the order listed below.
                        // The same trailing-empty rule applies, and each field must parse as an
                        // int.
                        sData = int_data;
                        splitted = sData.split(",");
                        //curScore, curWickets, curOversCompleted, curOverRuns, curOverBalls, curPship_runs, curPship_balls, bowlerGivenRuns, thisOverRuns, Bye_total, LegBye_total, Wide_total, NoBall_total, thisOverWkts, Penalty_total;
                        EditTourMatchInningActivity.curScore = Integer.parseInt(splitted[0]);
                        EditTourMatchInningActivity.curWickets = Integer.parseInt(splitted[1]);
                        EditTourMatchInningActivity.curOversCompleted = (Integer.parseInt(splitted[2]));
                        EditTourMatchInningActivity.curOverRuns = Integer.parseInt(splitted[3]);
                        EditTourMatchInningActivity.curOverBalls = Integer.parseInt(splitted[4]);
                        EditTourMatchInningActivity.curPship_runs = Integer.parseInt(splitted[5]);
                        EditTourMatchInningActivity.curPship_balls = Integer.parseInt(splitted[6]);
                        EditTourMatchInningActivity.bowlerGivenRuns = Integer.parseInt(splitted[7]);
                        EditTourMatchInningActivity.thisOverRuns = Integer.parseInt(splitted[8]);
                        EditTourMatchInningActivity.Bye_total = Integer.parseInt(splitted[9]);
                        EditTourMatchInningActivity.LegBye_total = Integer.parseInt(splitted[10]);
                        EditTourMatchInningActivity.Wide_total = Integer.parseInt(splitted[11]);
                        EditTourMatchInningActivity.NoBall_total = Integer.parseInt(splitted[12]);
                        EditTourMatchInningActivity.thisOverWkts = Integer.parseInt(splitted[13]);
                        EditTourMatchInningActivity.Penalty_total = Integer.parseInt(splitted[14]);

                        sData = battingArr_data;
                        // Two-level format: backticks separate the 27 lists in the order given
                        // below, and commas separate the items inside one list. For example,
                        // "p1,p2`12,7`..." puts p1 and p2 in BattingPID_arrList and 12 and 7 in
                        // BatsmenRuns_arrList.
                        splitted = sData.split("`");
                        // This guard is false only when the string is made entirely of backticks.
                        // An empty string still splits into one element. Each segment is split on
                        // its own, and an empty segment adds a single "" item to its list.
                        // Collections.addAll appends, so anything already in a list stays ahead of
                        // the restored items.
                        if (splitted.length > 0){
                            //BattingPID_arrList, BatsmenRuns_arrList, BatsmenBallsF_arrList, BatsmenSR_arrList, Batsmen4s_arrList, Batsmen6s_arrList, BatsmenOutDetails_arrList, BatsmenOut_byFielder_arrList, BatsmenOut_byFielder2_arrList, BatsmenOut_byBowler_arrList, BatsmenCareerMatches_arrList, BatsmenCareerRuns_arrList, BatsmenCareerHS_arrList, WicketNo_arrList, FallAtScore_arrList, FallAtOver_arrList, PshipPartners1_arrList, PshipPartners2_arrList, PartnershipRuns_arrList, PartnershipBalls_arrList, PartnershipOutDetails_arrList, PshipPartners1_runs_arrList, PshipPartners2_runs_arrList, PshipPartners1_balls_arrList, PshipPartners2_balls_arrList, BatsmenPshipRuns_arrList, BatsmenPshipBalls_arrList;
                            String lst = splitted[0];
                            String[] ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BattingPID_arrList, ary);

                            lst = splitted[1];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenRuns_arrList, ary);

                            lst = splitted[2];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenBallsF_arrList, ary);

                            lst = splitted[3];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenSR_arrList, ary);

                            lst = splitted[4];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.Batsmen4s_arrList, ary);

                            lst = splitted[5];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.Batsmen6s_arrList, ary);

                            lst = splitted[6];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenOutDetails_arrList, ary);

                            lst = splitted[7];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenOut_byFielder_arrList, ary);

                            lst = splitted[8];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList, ary);

                            lst = splitted[9];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenOut_byBowler_arrList, ary);

                            lst = splitted[10];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenCareerMatches_arrList, ary);

                            lst = splitted[11];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenCareerRuns_arrList, ary);

                            lst = splitted[12];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenCareerHS_arrList, ary);

                            lst = splitted[13];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.WicketNo_arrList, ary);

                            lst = splitted[14];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.FallAtScore_arrList, ary);

                            lst = splitted[15];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.FallAtOver_arrList, ary);

                            lst = splitted[16];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.PshipPartners1_arrList, ary);

                            lst = splitted[17];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.PshipPartners2_arrList, ary);

                            lst = splitted[18];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.PartnershipRuns_arrList, ary);

                            lst = splitted[19];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.PartnershipBalls_arrList, ary);

                            lst = splitted[20];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.PartnershipOutDetails_arrList, ary);

                            lst = splitted[21];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.PshipPartners1_runs_arrList, ary);

                            lst = splitted[22];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.PshipPartners2_runs_arrList, ary);

                            lst = splitted[23];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.PshipPartners1_balls_arrList, ary);

                            lst = splitted[24];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.PshipPartners2_balls_arrList, ary);

                            lst = splitted[25];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenPshipRuns_arrList, ary);

                            lst = splitted[26];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenPshipBalls_arrList, ary);
                        }

                        // Bowling data uses the same backtick/comma layout with 20 lists, in the
                        // order given below. Position in the string decides which list each
                        // segment fills.
                        sData = bowlingArr_data;
                        splitted = sData.split("`");
                        if (splitted.length > 0){
                            //BowlingPID_arrList, BowlerOvers_arrList, BowlerMaiden_arrList, BowlerRuns_arrList, BowlerWickets_arrList, BowlerEconomy_arrList, BowlerDot_arrList, Bowler4s_arrList, Bowler6s_arrList, BowlerCareerMatches_arrList, BowlerCareerWickets_arrList, BowlerCareerBBI_arrList, latestBBI_arrList, CurrentOverArray_arrList, FastestArray_arrList, Hattrick_arrList, BowlerExtrasWide_arrList, BowlerExtrasNoBall_arrList, BowlerHattrickState_arrList, BowlerHattrickWicketIds_arrList;
                            String lst = splitted[0];
                            String[] ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlingPID_arrList, ary);

                            lst = splitted[1];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerOvers_arrList, ary);

                            lst = splitted[2];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerMaiden_arrList, ary);

                            lst = splitted[3];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerRuns_arrList, ary);

                            lst = splitted[4];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerWickets_arrList, ary);

                            lst = splitted[5];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerEconomy_arrList, ary);

                            lst = splitted[6];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerDot_arrList, ary);

                            lst = splitted[7];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.Bowler4s_arrList, ary);

                            lst = splitted[8];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.Bowler6s_arrList, ary);

                            lst = splitted[9];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerCareerMatches_arrList, ary);

                            lst = splitted[10];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerCareerWickets_arrList, ary);

                            lst = splitted[11];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerCareerBBI_arrList, ary);

                            lst = splitted[12];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.latestBBI_arrList, ary);

                            lst = splitted[13];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.CurrentOverArray_arrList, ary);

                            lst = splitted[14];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.FastestArray_arrList, ary);

                            lst = splitted[15];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.Hattrick_arrList, ary);

                            lst = splitted[16];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerExtrasWide_arrList, ary);

                            lst = splitted[17];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList, ary);

                            lst = splitted[18];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerHattrickState_arrList, ary);

                            lst = splitted[19];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList, ary);
                        }

                        // Commentary data uses the same layout with 7 lists, in the order given
                        // below.
                        sData = comntryArr_data;
                        splitted = sData.split("`");
                        if (splitted.length > 0){
                            //comBalls_arrList, comBowler_arrList, comStriker_arrList, comRuns_circle_arrList, comRuns_arrList, comBallType_arrList, comOutBatsmen_arrList
                            String lst = splitted[0];
                            String[] ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.comBalls_arrList, ary);

                            lst = splitted[1];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.comBowler_arrList, ary);

                            lst = splitted[2];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.comStriker_arrList, ary);

                            lst = splitted[3];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.comRuns_circle_arrList, ary);

                            lst = splitted[4];
                            // This list alone is split on "|". The backslashes are needed because
                            // split takes a regex, and a bare "|" matches the empty string, which
                            // would cut the text into single characters.
                            ary = lst.split("\\|");
                            Collections.addAll(EditTourMatchInningActivity.comRuns_arrList, ary);

                            lst = splitted[5];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.comBallType_arrList, ary);

                            lst = splitted[6];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.comOutBatsmen_arrList, ary);
                        }

                        sData = comntryArr_stat;
                        splitted = sData.split("`");
                        // Stats commentary entries are kept whole, one per backtick segment,
                        // without a comma split. Empty segments are dropped here, unlike the lists
                        // above.
                        for (int i=0; i<splitted.length; i++){
                            if (!splitted[i].equals("")){
                                EditTourMatchInningActivity.comStatsComm_arrList.add(splitted[i]);
                            }
                        }

                        if (EditTourMatchInningActivity.CurrentOverArray_arrList.size() == 0){
                            if (EditTourMatchInningActivity.UndoBalls > 0){

                            } else {

                            }
                        } else if (EditTourMatchInningActivity.CurrentOverArray_arrList.size() == 1){
                            if (EditTourMatchInningActivity.InngState.equals("running")){
                                // A lone "" here comes from an empty current-over segment, which
                                // still splits into one empty item. Clearing it makes a running
                                // innings show no balls in the current over.
                                if (EditTourMatchInningActivity.CurrentOverArray_arrList.get(0).equals("")){
                                    EditTourMatchInningActivity.CurrentOverArray_arrList.clear();
                                    if (EditTourMatchInningActivity.UndoBalls > 0){

                                    } else {

                                    }
                                }
                            }
                        }

                        // tieArr_data
                        EditTourMatchInningActivity.TieState = "-";
                        // "-" means no tie data was stored. Otherwise the string holds 25
                        // backtick-separated fields: 12 text fields, 6 super-over integers, 6
                        // comma lists, and the tie winner at index 24.
                        if (!tieArr_data.equals("-")){
                            sData = tieArr_data;
                            splitted = sData.split("`");
                            //TieState, tieInng, tieInngState, tieBatFirstId, tieBatSecondId, tieStriker, tieNon_Striker, tieCurrentBowler, tieCanceledBowler, tieBowlerState, tieStrikerState, tieNonStrikerState, superOverWickets, superOverScore, superOverBalls, FI_superOverWickets, FI_superOverScore, FI_superOverBalls, tieBattingPID_arrList, tieBattingIng_arrlist, tieBatsmenRuns_arrList, tieBatsmenBalls_arrList, tieBatsmenOutDetails_arrList, tieBowlingPID_arrList, tieWinner
                            EditTourMatchInningActivity.TieState = splitted[0];
                            EditTourMatchInningActivity.tieInng = splitted[1];
                            EditTourMatchInningActivity.tieInngState = splitted[2];
                            EditTourMatchInningActivity.tieBatFirstId = splitted[3];
                            EditTourMatchInningActivity.tieBatSecondId = splitted[4];
                            EditTourMatchInningActivity.tieStriker = splitted[5];
                            EditTourMatchInningActivity.tieNon_Striker = splitted[6];
                            EditTourMatchInningActivity.tieCurrentBowler = splitted[7];
                            EditTourMatchInningActivity.tieCanceledBowler = splitted[8];
                            EditTourMatchInningActivity.tieBowlerState = splitted[9];
                            EditTourMatchInningActivity.tieStrikerState = splitted[10];
                            EditTourMatchInningActivity.tieNonStrikerState = splitted[11];
                            // The super-over counts at indices 12–17 must be integer text, or
                            // parseInt throws.
                            EditTourMatchInningActivity.superOverWickets = Integer.parseInt(splitted[12]);
                            EditTourMatchInningActivity.superOverScore = Integer.parseInt(splitted[13]);
                            EditTourMatchInningActivity.superOverBalls = Integer.parseInt(splitted[14]);
                            EditTourMatchInningActivity.FI_superOverWickets = Integer.parseInt(splitted[15]);
                            EditTourMatchInningActivity.FI_superOverScore = Integer.parseInt(splitted[16]);
                            EditTourMatchInningActivity.FI_superOverBalls = Integer.parseInt(splitted[17]);

                            String lst = splitted[18];
                            String[] ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.tieBattingPID_arrList, ary);

                            lst = splitted[19];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.tieBattingIng_arrlist, ary);

                            lst = splitted[20];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.tieBatsmenRuns_arrList, ary);

                            lst = splitted[21];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.tieBatsmenBalls_arrList, ary);

                            lst = splitted[22];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.tieBatsmenOutDetails_arrList, ary);

                            lst = splitted[23];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.tieBowlingPID_arrList, ary);

                            // The last field is read as-is. Because split drops trailing empty
                            // fields, an empty winner would leave the array shorter than 25.
                            EditTourMatchInningActivity.tieWinner = splitted[24];

                        }

                    }

                    // Runs after every non-empty snapshot, whether or not undo-ball state was
                    // restored, so the page always shows the values just loaded.
                    displayOnPage();

                } else {
                    // match not exists
                    if (progressDialog.isShowing()) {
                        // An empty snapshot means the match node is gone. The dialog is closed
                        // before the screen is finished.
                        progressDialog.dismiss();
                    }
                    // getActivity() is null once the fragment is detached. Because the listener
                    // can fire after that, finish() is called only while an activity is attached.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

}
