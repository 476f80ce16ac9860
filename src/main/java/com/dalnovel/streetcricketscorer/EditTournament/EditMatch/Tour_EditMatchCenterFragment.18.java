package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.Players;
import com.dalnovel.streetcricketscorer.EditTournament.EditTournamentTeamProfieActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import java.util.ArrayList;
import java.util.List;

public class Tour_EditMatchCenterFragment extends Fragment
                            implements CustomAlertRecyclerAdapter.ItemClickListner{

    EditTourMatchInningActivity LIA = new EditTourMatchInningActivity();
    BottomSheetDialog bottomDialog;
    Button btn_stumped;
    /**
     * This is static so the saving code can close the picker opened by showKeeper_dialog. It is
     * null until a picker has been created.
     */
    public static AlertDialog alertSelectPlayer;

    /**
     * Records a caught dismissal of the current striker. Striker and CurrentBowler must be present
     * in their PID lists, otherwise indexOf returns -1 and the set calls throw. alertSelectPlayer
     * and bottomDialog must already exist, since both are dismissed at the end.
     */
    public void saveSelectedCaughtFielder(String catchFielder) {
        if(EditTourMatchInningActivity.StrikerState.equals("canChange")) { EditTourMatchInningActivity.StrikerState = "-"; }
        if(EditTourMatchInningActivity.NonStrikerState.equals("canChange")) { EditTourMatchInningActivity.NonStrikerState = "-"; }

        // LastOutBatsmen is taken before Striker is cleared below, because the commentary and the
        // hat-trick check both read it.
        EditTourMatchInningActivity.LastOutBatsmen = EditTourMatchInningActivity.Striker;
        int batPos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
        int bowPos = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);
        //Save data in Batsmen Array
        if(catchFielder.equals(EditTourMatchInningActivity.CurrentBowler)){
            EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(batPos,"c & b");
        }else{
            EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(batPos,"c");
        }

        // These counters go up before the commentary label and fall-of-wicket over are built, so
        // both show the ball just bowled. With curOversCompleted 3 and curOverBalls 2, the label
        // is "3.3". WicketNo at 73 likewise takes the new wicket count.
        EditTourMatchInningActivity.curOverBalls++;
        EditTourMatchInningActivity.curPship_balls++;
        EditTourMatchInningActivity.curWickets++;
        EditTourMatchInningActivity.thisOverWkts++;

        // The com*_arrList lists run in parallel, one entry per delivery. Every branch must append
        // to all of them so their indices stay aligned.
        EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
        EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);
        EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
        EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);
        EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.LastOutBatsmen);
        EditTourMatchInningActivity.comRuns_arrList.add("OUT");
        EditTourMatchInningActivity.comRuns_circle_arrList.add("W");
        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
        EditTourMatchInningActivity.comStatsComm_arrList.add("-");

        checkForHattrick(bowPos,"got Wicket",EditTourMatchInningActivity.LastOutBatsmen);

        // Per-player counts are kept as numeric strings, so parseInt throws if an entry is not a
        // number.
        EditTourMatchInningActivity.BatsmenBallsF_arrList.set(batPos,""+(Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(batPos))+1));
        EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(batPos,
                ""+(Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(batPos))+1));
        EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.set(batPos,catchFielder);
        EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.set(batPos,EditTourMatchInningActivity.CurrentBowler);
        EditTourMatchInningActivity.WicketNo_arrList.set(batPos,""+EditTourMatchInningActivity.curWickets);
        EditTourMatchInningActivity.FallAtScore_arrList.set(batPos,""+EditTourMatchInningActivity.curScore);
        EditTourMatchInningActivity.FallAtOver_arrList.set(batPos,EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);

        checkBatsmen_HighestScore(batPos);

        int bol_oversC = (int) Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowPos));
        // Overs are stored as "O.B" strings. For "2.3", bol_oversC is 2 and (2.3 - 2) * 10 is
        // about 2.9999, so rounding is needed to get 3. The new value is "2.4". The ball digit is
        // never carried into the overs here, so "2.5" becomes "2.6".
        double d = (double) Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowPos))-bol_oversC)*10);
        int currentOverBalls = (int) d;
        EditTourMatchInningActivity.BowlerOvers_arrList.set(bowPos,bol_oversC+"."+(currentOverBalls+1));

        // A wicket ball counts as a dot ball for the bowler.
        EditTourMatchInningActivity.BowlerDot_arrList.set(bowPos,
                ""+(Integer.parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(bowPos))+1));
        EditTourMatchInningActivity.BowlerWickets_arrList.set(bowPos,
                ""+(Integer.parseInt(EditTourMatchInningActivity.BowlerWickets_arrList.get(bowPos))+1));
        EditTourMatchInningActivity.BowlerCareerWickets_arrList.set(bowPos,
                ""+(Integer.parseInt(EditTourMatchInningActivity.BowlerCareerWickets_arrList.get(bowPos))+1));

        checkBowler_BBI(bowPos);

        //Save data in Partnership Array
        EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
        EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
        EditTourMatchInningActivity.PartnershipRuns_arrList.add(""+EditTourMatchInningActivity.curPship_runs);
        EditTourMatchInningActivity.PartnershipBalls_arrList.add(""+EditTourMatchInningActivity.curPship_balls);
        EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");
        EditTourMatchInningActivity.curPship_balls=0;
        EditTourMatchInningActivity.curPship_runs=0;

        // Each partner's share is copied into the history and then zeroed for the next stand.
        // BatsmenPos1 and BatsmenPos2 must be in BattingPID_arrList, or indexOf gives -1 and get
        // throws.
        int bat1Pos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
        EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(bat1Pos));
        EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(bat1Pos));
        EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(bat1Pos,"0");
        EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(bat1Pos,"0");

        int bat2Pos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
        EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(bat2Pos));
        EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(bat2Pos));
        EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(bat2Pos,"0");
        EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(bat2Pos,"0");

        // "-" marks the striker's end as empty. The stumped handler uses this to prompt for a new
        // striker before another ball.
        EditTourMatchInningActivity.Striker = "-";
        checkShowSaveData();
        alertSelectPlayer.dismiss();
        bottomDialog.dismiss();

    }


    /**
     * Attaches the stumping handler, so btn_stumped must be assigned first. A ball is allowed only
     * while the inning is running, both batsmen are set and a bowler has been added. Otherwise a
     * toast is shown, and if a batsman is missing the picker opens for the striker first.
     */
    public void stumped_Clicked(){
        btn_stumped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LIA.TieState.contains("Super Over")){
                    if(LIA.tieInngState.equals("running")) {
                        if (!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-")) {
                            if (!LIA.tieBowlerState.equals("not added")) {

                                // The menu records whether the stumping came off a fair ball or a
                                // wide, and that choice is passed on as extras.
                                PopupMenu popupMenu = new PopupMenu(getContext(), btn_stumped);
                                popupMenu.getMenuInflater().inflate(R.menu.btn_stump_extras_menu, popupMenu.getMenu());
                                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.item_fair:
                                                showKeeper_dialog("No Extras");
                                                break;
                                            case R.id.item_wide:
                                                showKeeper_dialog("Wide Ball");
                                                break;
                                        }
                                        return true;
                                    }
                                });
                                popupMenu.show();
                            } else{
                                Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                            }
                        } else{
                            Toast.makeText(getContext(),"You have not added Batsmens!!",Toast.LENGTH_SHORT).show();
                            if(EditTourMatchInningActivity.tieStriker.equals("-")){
                                showBatsmenList_dialog("add Striker");
                            }else{
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                    }else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\n" +
                                "Please click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    if(LIA.InngState.equals("running")) {
                        if (!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-")) {
                            if (!LIA.BowlerState.equals("not added")) {

                                PopupMenu popupMenu = new PopupMenu(getContext(), btn_stumped);
                                popupMenu.getMenuInflater().inflate(R.menu.btn_stump_extras_menu, popupMenu.getMenu());
                                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.item_fair:
                                                showKeeper_dialog("No Extras");
                                                break;
                                            case R.id.item_wide:
                                                showKeeper_dialog("Wide Ball");
                                                break;
                                        }
                                        return true;
                                    }
                                });
                                popupMenu.show();
                            } else{
                                Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                            }
                        } else{
                            Toast.makeText(getContext(),"You have not added Batsmens!!",Toast.LENGTH_SHORT).show();
                            if(EditTourMatchInningActivity.Striker.equals("-")){
                                showBatsmenList_dialog("add Striker");
                            }else{
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                    }else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\n" +
                                "Please click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });
    }

    /**
     * In a super over the stumping is recorded at once without choosing a keeper. Otherwise a
     * keeper picker opens for the fielding side, leaving out the current bowler.
     */
    public void showKeeper_dialog(final String extras){

        if(LIA.TieState.contains("Super Over")){
            if(LIA.tieStrikerState.equals("canChange"))       { LIA.tieStrikerState = "-";    }
            if(LIA.tieNonStrikerState.equals("canChange"))    { LIA.tieNonStrikerState = "-"; }

            // The striker is captured here because tieStriker is reset to "-" after the commentary
            // is written.
            String stumpedKnocker = LIA.tieStriker;
            // If tieStriker is not in tieBattingPID_arrList, pos is -1 and the set below throws.
            int pos = LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker);

            LIA.tieBatsmenOutDetails_arrList.set(pos,"st");

            // A wide adds one run but does not advance superOverBalls, so its label repeats the
            // last legal ball number. The batsman's balls faced are also left unchanged. A fair
            // ball advances the count first, so the third ball reads "0.3".
            if(extras.equals("Wide Ball")){
                LIA.superOverScore++;
                LIA.superOverWickets++;
                LIA.CurrentOverArray_arrList.add("wd+W");
                LIA.comBalls_arrList.add("0."+LIA.superOverBalls);
                LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                LIA.comStriker_arrList.add(LIA.tieStriker);
                LIA.comOutBatsmen_arrList.add(stumpedKnocker);
                LIA.comRuns_arrList.add("1 wide, OUT");
                LIA.comRuns_circle_arrList.add("W");
                LIA.comBallType_arrList.add("Wkt");
                LIA.comStatsComm_arrList.add("super over");
            }else{
                LIA.superOverBalls++;
                LIA.superOverWickets++;
                LIA.CurrentOverArray_arrList.add("W");
                LIA.comBalls_arrList.add("0."+LIA.superOverBalls);
                LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                LIA.comStriker_arrList.add(LIA.tieStriker);
                LIA.comOutBatsmen_arrList.add(stumpedKnocker);
                LIA.comRuns_arrList.add("OUT");
                LIA.comRuns_circle_arrList.add("W");
                LIA.comBallType_arrList.add("Wkt");
                LIA.comStatsComm_arrList.add("super over");
                LIA.tieBatsmenBalls_arrList.set(pos,""+(Integer.parseInt(LIA.tieBatsmenBalls_arrList.get(pos))+1));
            }
            LIA.tieStriker = "-";

            // Only bottomDialog is closed in this branch, because no player picker was opened.
            checkShowSaveData();

            bottomDialog.dismiss();
        }else {

            List<Players> player_list = new ArrayList<>();

            // The keeper comes from the fielding side, excluding the current bowler
            if(LIA.currentInning.equals("1st")){
                for(int i=0;i<LIA.arrList_batSec_squad.size();i++){
                    if(!LIA.arrList_batSec_squad.get(i).equals(LIA.CurrentBowler)) {
                        player_list.add(new Players(
                                LIA.arrList_batSec_squad.get(i),
                                TournamentActivity.getPlayername(LIA.arrList_batSec_squad.get(i)),
                                TournamentActivity.getRolePlayer(LIA.arrList_batSec_squad.get(i)),
                                TournamentActivity.getPlayerImage(LIA.arrList_batSec_squad.get(i)),
                                "-"));
                    }
                }
            }else{
                for(int i=0;i<LIA.arrList_batFirst_squad.size();i++){
                    if(!LIA.arrList_batFirst_squad.get(i).equals(LIA.CurrentBowler)) {
                        player_list.add(new Players(
                                LIA.arrList_batFirst_squad.get(i),
                                TournamentActivity.getPlayername(LIA.arrList_batFirst_squad.get(i)),
                                TournamentActivity.getRolePlayer(LIA.arrList_batFirst_squad.get(i)),
                                TournamentActivity.getPlayerImage(LIA.arrList_batFirst_squad.get(i)),
                                "-"));
                    }
                }
            }

            AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
            View mView = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);
            TextView tv_dialog_heading = (TextView) mView.findViewById(R.id.textview);
            SearchView searchView = (SearchView) mView.findViewById(R.id.edittext_search);
            RecyclerView dialog_recyclerview = (RecyclerView) mView.findViewById(R.id.recycler_plist);
            TextView tv_editSquad = (TextView) mView.findViewById(R.id.tv_edit_squad);
            ImageView imageView = (ImageView) mView.findViewById(R.id.imageview);
            tv_editSquad.setVisibility(View.VISIBLE);

            tv_dialog_heading.setText("Select Keeper");
            imageView.setImageResource(R.mipmap.keeper);
            imageView.setVisibility(View.VISIBLE);

            dialog_recyclerview.setHasFixedSize(true);
            dialog_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            dialog_recyclerview.addItemDecoration(new DividerItemDecoration(dialog_recyclerview.getContext(),DividerItemDecoration.VERTICAL));

            // The adapter receives this fragment as its click listener, along with "Keeper" and
            // extras. The selection callback can then tell a keeper pick apart and know whether
            // the ball was a wide.
            final CustomAlertRecyclerAdapter recyclerAdapter = new CustomAlertRecyclerAdapter(getActivity(),player_list, this,"Keeper",extras);
            dialog_recyclerview.setAdapter(recyclerAdapter);

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // The list is filtered on every keystroke. Returning false leaves the default
                    // SearchView handling in place.
                    recyclerAdapter.getFilter().filter(newText);
                    return false;
                }
            });

            mBuilder.setView(mView);
            // The dialog is kept in the static field so it can be dismissed after a keeper is
            // chosen.
            alertSelectPlayer = mBuilder.create();
            alertSelectPlayer.show();

            tv_editSquad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String callTeamId;

                    // Open the fielding team's profile to edit its squad
                    if(LIA.TieState.contains("Super Over")){

                        if(LIA.tieInng.equals("1st")){
                            callTeamId = EditTourMatchInningActivity.tieBatSecondId;
                        }else{
                            callTeamId = LIA.tieBatFirstId;
                        }

                    }else {
                        if (LIA.currentInning.equals("1st")) {
                            callTeamId = LIA.BatSecondId;
                        } else {
                            callTeamId = LIA.BatFirstId;
                        }
                    }

                    Intent intent = new Intent(getContext(), EditTournamentTeamProfieActivity.class);
                    intent.putExtra("callTeamid",callTeamId);
                    intent.putExtra("callingFrom","EditMatchInningActivity");
                    getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    startActivity(intent);

                    // player_list was built before the dialog opened, so squad edits appear only
                    // when showKeeper_dialog runs again.
                    alertSelectPlayer.dismiss();
                }
            });
        }
    }

}
