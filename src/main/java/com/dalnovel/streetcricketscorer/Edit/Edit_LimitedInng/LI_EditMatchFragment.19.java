package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.Players;
import com.dalnovel.streetcricketscorer.Edit.EditSquadActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import java.util.ArrayList;
import java.util.List;

public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner{
    BottomSheetDialog bottomDialog;

    /**
     * All match state is read and changed through this shared static instance.
     */
    public static   LimitedInternalActivity LIA = new LimitedInternalActivity();

    /**
     * saveSelectedCaughtFielder dismisses this. It is assigned only on the non-super-over path.
     */
    public static AlertDialog alertSelectPlayer;
    public void showCaughtFielder_dialog()
    {
        // In a super over the catch is recorded immediately with no fielder prompt. Only "c" is
        // stored.
        if(LIA.TieState.contains("Super Over")){

            if(LIA.tieStrikerState.equals("canChange")) LIA.tieStrikerState = "-";
            if(LIA.tieNonStrikerState.equals("canChange")) LIA.tieNonStrikerState = "-";

            // This keeps the dismissed striker's id, because tieStriker is reset to "-" below.
            String thisBall = LIA.tieStriker;

            // tieStriker must be in tieBattingPID_arrList, or set(-1, …) throws.
            int f = LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker);
            LIA.tieBatsmenOutDetails_arrList.set(f,"c");

            LIA.superOverBalls = LIA.superOverBalls + 1;
            LIA.superOverWickets = LIA.superOverWickets + 1;

            LIA.CurrentOverArray_arrList.add("W");
            // Super over labels always use 0 completed overs. For example, the third ball reads
            // "0.3".
            LIA.comBalls_arrList.add("0."+LIA.superOverBalls);
            LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
            LIA.comStriker_arrList.add(LIA.tieStriker);
            LIA.comOutBatsmen_arrList.add(thisBall);
            LIA.comRuns_arrList.add("OUT");
            LIA.comRuns_circle_arrList.add("W");
            LIA.comBallType_arrList.add("Wkt");
            LIA.comStatsComm_arrList.add("super over");

            int b = Integer.parseInt(LIA.tieBatsmenBalls_arrList.get(f));
            b = b + 1;
            LIA.tieBatsmenBalls_arrList.set(f, String.valueOf(b));

            LIA.tieStriker = "-";
            // Save and refresh run before the bottom sheet is closed.
            checkShowSaveData();
            bottomDialog.dismiss();

        }else{
            // The catcher comes from the fielding side. That is the team batting second in the 1st
            // innings and the team batting first otherwise.
            List<Players> playersArray = new ArrayList<>();


            if(LIA.currentInning.equals("1st")){

                if(LIA.BatSecond.equals("Team A")) {

                    for (int i = 0; i < LIA.arrList_TeamA_squad.size(); i++) {
                        Players p = new Players(LIA.arrList_TeamA_squad.get(i), GroupActivity.getPlayername(LIA.arrList_TeamA_squad.get(i)), GroupActivity.getPlayerRole(LIA.arrList_TeamA_squad.get(i)), GroupActivity.getPlayerImage(LIA.arrList_TeamA_squad.get(i)), "-");
                        playersArray.add(p);
                    }
                }
                else{

                    for(int i = 0; i < LIA.arrList_TeamB_squad.size(); i++){
                        Players p = new Players(LIA.arrList_TeamB_squad.get(i),GroupActivity.getPlayername(LIA.arrList_TeamB_squad.get(i)),GroupActivity.getPlayerRole(LIA.arrList_TeamB_squad.get(i)),GroupActivity.getPlayerImage(LIA.arrList_TeamB_squad.get(i)),"-");
                        playersArray.add(p);
                    }
                }
            }
            else{

                if(LIA.BatFirst.equals("Team A")) {

                    for (int i = 0; i < LIA.arrList_TeamA_squad.size(); i++) {
                        Players p = new Players(LIA.arrList_TeamA_squad.get(i), GroupActivity.getPlayername(LIA.arrList_TeamA_squad.get(i)), GroupActivity.getPlayerRole(LIA.arrList_TeamA_squad.get(i)), GroupActivity.getPlayerImage(LIA.arrList_TeamA_squad.get(i)), "-");
                        playersArray.add(p);
                    }
                }
                else{

                    for(int i = 0; i < LIA.arrList_TeamB_squad.size(); i++){
                        Players p = new Players(LIA.arrList_TeamB_squad.get(i),GroupActivity.getPlayername(LIA.arrList_TeamB_squad.get(i)),GroupActivity.getPlayerRole(LIA.arrList_TeamB_squad.get(i)),GroupActivity.getPlayerImage(LIA.arrList_TeamB_squad.get(i)),"-");
                        playersArray.add(p);
                    }
                }
            }


            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
            View convertView = (View) getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);

            TextView tvtitle = (TextView)convertView.findViewById(R.id.textview);
            SearchView editsearch = (SearchView) convertView.findViewById(R.id.edittext_search);

            RecyclerView mRecyclerView =  (RecyclerView) convertView.findViewById(R.id.recycler_plist);
            TextView tvEditSquad = (TextView)convertView.findViewById(R.id.tv_edit_squad);
            ImageView ivPlistIcon = (ImageView) convertView.findViewById(R.id.imageview);

            tvEditSquad.setVisibility(View.VISIBLE);
            tvtitle.setText("Select Catch Taken by");

            ivPlistIcon.setImageResource(R.mipmap.fielder);
            ivPlistIcon.setVisibility(View.VISIBLE);

            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.addItemDecoration(new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL));

            // "this" receives item clicks through ItemClickListner.
            CustomAlertRecyclerAdapter mAdapter = new CustomAlertRecyclerAdapter(getActivity(), playersArray,this,"CaughtFielder","");
            mRecyclerView.setAdapter(mAdapter);

            editsearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {

                    // Returning false leaves submit handling to SearchView.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    // filter recycler view when text is changed

                    mAdapter.getFilter().filter(newText);

                    return false;
                }
            });

            tvEditSquad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), EditSquadActivity.class);

                    // The squad to edit is the fielding side. Super over innings use the tie ids.
                    String manage_team = "";
                    if(LIA.TieState.contains("Super Over")){
                        if(LIA.tieInng.equals("1st")) {
                            manage_team = LIA.tieBatSecondId;
                        }
                        else{
                            manage_team = LIA.tieBatFirstId;
                        }
                    }
                    else{
                        if(LIA.currentInning.equals("1st")){
                            manage_team = LIA.BatSecond;
                        }
                        else{
                            manage_team = LIA.BatFirst;
                        }
                    }


                    // Any value other than "Team A" is treated as Team B.
                    if(manage_team.equals("Team A")) {

                        intent.putExtra("arrList_edit_squad", LIA.arrList_TeamA_squad);
                        intent.putExtra("edit_captain", LIA.Team_A_Captain);
                        intent.putExtra("edit_keeper", LIA.Team_A_keeper);
                        intent.putExtra("edit_teamname", LIA.Team_A_name);

                        intent.putExtra("arrList_opp_squad", LIA.arrList_TeamB_squad);
                        intent.putExtra("opp_captain", LIA.Team_B_Captain);
                        intent.putExtra("opp_keeper", LIA.Team_B_keeper);
                        intent.putExtra("opp_teamname", LIA.Team_B_name);

                    }
                    else{
                        intent.putExtra("arrList_edit_squad", LIA.arrList_TeamB_squad);
                        intent.putExtra("edit_captain", LIA.Team_B_Captain);
                        intent.putExtra("edit_keeper", LIA.Team_B_keeper);
                        intent.putExtra("edit_teamname", LIA.Team_B_name);

                        intent.putExtra("arrList_opp_squad", LIA.arrList_TeamA_squad);
                        intent.putExtra("opp_captain", LIA.Team_A_Captain);
                        intent.putExtra("opp_keeper", LIA.Team_A_keeper);
                        intent.putExtra("opp_teamname", LIA.Team_A_name);


                    }
                    intent.putExtra("manage_team", manage_team);

                    intent.putExtra("matchid", LimitedInternalActivity.MatchId);
                    intent.putExtra("match_type", LIA.MatchType);

                    intent.putExtra("callingFrom", "LimitedInternalActivity");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // The dialog is dismissed before the activity finishes, so the window is not
                    // leaked.
                    alertSelectPlayer.dismiss();
                    // The current activity is closed after launching the squad editor.
                    getActivity().finish();

                }
            });

            alertDialogBuilder.setView(convertView);
            alertSelectPlayer = alertDialogBuilder.create();
            alertSelectPlayer.show();
        }
    }

    /**
     * Striker must be in BattingPID_arrList and CurrentBowler in BowlingPID_arrList. Otherwise
     * indexOf returns -1 and set throws. All per-player lists share these indices.
     */
    public void saveSelectedCaughtFielder(String fielder)
    {
        // Once a dismissal is recorded, the batsmen flagged "canChange" can no longer be swapped.
        if(LIA.StrikerState.equals("canChange")) LIA.StrikerState = "-";
        if(LIA.NonStrikerState.equals("canChange")) LIA.NonStrikerState = "-";

        LIA.LastOutBatsmen = LIA.Striker;

        int f = LIA.BattingPID_arrList.indexOf(LIA.Striker);
        int b = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);

        // A catch taken by the bowler is recorded as "c & b". Any other fielder gives "c".
        if(fielder.equals(LIA.CurrentBowler))
            LIA.BatsmenOutDetails_arrList.set(f,"c & b");
        else
            LIA.BatsmenOutDetails_arrList.set(f,"c");

        // A caught dismissal is a legal delivery, so it counts toward the over and the partnership
        // as well as the wicket tally.
        LIA.curOverBalls = LIA.curOverBalls + 1;
        LIA.curPship_balls = LIA.curPship_balls + 1;
        LIA.curWickets = LIA.curWickets + 1;
        LIA.thisOverWkts = LIA.thisOverWkts + 1;
        LIA.CurrentOverArray_arrList.add("W");

        // The ball label is built after the increment. For example, 4 completed overs and a third
        // ball gives "4.3".
        LIA.comBalls_arrList.add(LIA.curOversCompleted+"."+LIA.curOverBalls);
        LIA.comBowler_arrList.add(LIA.CurrentBowler);
        LIA.comStriker_arrList.add(LIA.Striker);
        LIA.comOutBatsmen_arrList.add(LIA.LastOutBatsmen);
        LIA.comRuns_arrList.add("OUT");
        LIA.comRuns_circle_arrList.add("W");
        LIA.comBallType_arrList.add("Wkt");
        LIA.comStatsComm_arrList.add("-");

        checkForHattrick(b, "got Wicket", LIA.LastOutBatsmen);

        int tempBalls = Integer.parseInt(LIA.BatsmenBallsF_arrList.get(f));
        tempBalls = tempBalls + 1;
        LIA.BatsmenBallsF_arrList.set(f,String.valueOf(tempBalls));

        tempBalls = Integer.parseInt(LIA.BatsmenPshipBalls_arrList.get(f));
        tempBalls = tempBalls + 1;
        LIA.BatsmenPshipBalls_arrList.set(f,String.valueOf(tempBalls));

        LIA.BatsmenOut_byFielder_arrList.set(f,fielder);
        LIA.BatsmenOut_byBowler_arrList.set(f,LIA.CurrentBowler);
        // The fall of wicket uses the incremented wicket count and the score before any change.
        LIA.WicketNo_arrList.set(f,String.valueOf(LIA.curWickets));
        LIA.FallAtScore_arrList.set(f,String.valueOf(LIA.curScore));
        LIA.FallAtOver_arrList.set(f,LIA.curOversCompleted+"."+LIA.curOverBalls);

        checkBatsmen_HighestScore(f);

        // BowlerOvers is stored as "overs.balls", so split it and add one ball. For example, "3.4"
        // gives bo=3 and obdb≈0.4. Rounding turns 0.4×10 into 4, so ab becomes "3.5". A plain cast
        // could truncate 3.999… to 3.
        int bo = (int) Double.parseDouble(LIA.BowlerOvers_arrList.get(b)); // Overs completed
        double obdb = Double.parseDouble(LIA.BowlerOvers_arrList.get(b));  // Over.balls
        obdb = obdb - (double) bo;          // balls part of the over
        int obb = (int) Math.round(obdb * 10);  // balls in int
        String ab = bo +"."+ (obb + 1);

        LIA.BowlerOvers_arrList.set(b,ab);

        // A wicket ball concedes no runs, so it also counts as a dot for the bowler.
        ab = LIA.BowlerDot_arrList.get(b);
        int tempDots = Integer.parseInt(ab) + 1;
        ab = String.valueOf(tempDots);
        LIA.BowlerDot_arrList.set(b,ab);

        ab = LIA.BowlerWickets_arrList.get(b);
        int tempBWkts = Integer.parseInt(ab) + 1;
        ab = String.valueOf(tempBWkts);
        LIA.BowlerWickets_arrList.set(b,ab);

        ab = LIA.BowlerCareerWickets_arrList.get(b);
        int tempBCWkts = Integer.parseInt(ab) + 1;
        ab = String.valueOf(tempBCWkts);
        LIA.BowlerCareerWickets_arrList.set(b,ab);

        checkBowler_BBI(b);

        LIA.PshipPartners1_arrList.add(LIA.Striker);
        LIA.PshipPartners2_arrList.add(LIA.Non_Striker);
        LIA.PartnershipRuns_arrList.add(String.valueOf(LIA.curPship_runs));
        // curPship_balls already includes this wicket ball from the earlier increment, so the
        // closed partnership counts it.
        LIA.PartnershipBalls_arrList.add(String.valueOf(LIA.curPship_balls));
        LIA.PartnershipOutDetails_arrList.add("Out");

        // The next partnership starts from zero. This reset has to follow the record above.
        LIA.curPship_balls = 0;
        LIA.curPship_runs = 0;

        // Striker has not been cleared yet, so this is still the dismissed batsman's row. Its
        // partnership balls include this ball.
        f = LIA.BattingPID_arrList.indexOf(LIA.Striker);
        LIA.PshipPartners1_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(f));
        LIA.PshipPartners1_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(f));

        LIA.BatsmenPshipRuns_arrList.set(f,"0");
        LIA.BatsmenPshipBalls_arrList.set(f,"0");

        f = LIA.BattingPID_arrList.indexOf(LIA.Non_Striker);
        LIA.PshipPartners2_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(f));
        LIA.PshipPartners2_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(f));

        LIA.BatsmenPshipRuns_arrList.set(f,"0");
        LIA.BatsmenPshipBalls_arrList.set(f,"0");

        // "-" marks the striker slot as empty. It must be cleared only after every lookup by
        // Striker above.
        LIA.Striker = "-";

        checkShowSaveData();
        alertSelectPlayer.dismiss();
        bottomDialog.dismiss();

    }



}
