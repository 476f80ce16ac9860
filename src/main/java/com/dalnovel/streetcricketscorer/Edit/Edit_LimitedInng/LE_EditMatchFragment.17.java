package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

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
import com.dalnovel.streetcricketscorer.Edit.EditSquadActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import java.util.ArrayList;
import java.util.List;

/**
 * Records caught and stumped dismissals for a limited-overs match against an external team. All
 * match state is read from and written to the static LEx, so every change here is visible to the
 * host activity without any return value.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    BottomSheetDialog bottomDialog;

    public static LimitedExternalActivity LEx;

    public static AlertDialog alertSelectPlayer;

    /**
     * FielderName "-" means no fielder picker was shown. The super over branch ignores FielderName
     * and always records plain "c".
     */
    public void saveCaughtDetails(String FielderName)
    {

        //-------------------------Super Over Caught-----------------------------------

        if (LEx.TieState.contains("Super Over"))
        {
            // Once a wicket is recorded, any "canChange" batsman state is reset to "-".
            if (LEx.tieStrikerState.equals("canChange"))
            {
                LEx.tieStrikerState = "-";
            }
            if (LEx.tieNonStrikerState.equals("canChange"))
            {
                LEx.tieNonStrikerState = "-";
            }

            //----------------------------------------------------------------------------

            String curStrikerOut = LEx.tieStriker;

            //saving Batsman Out
            int striker_index = LEx.tieBattingPID_arrList.indexOf(LEx.tieStriker);

            // indexOf returns -1 if tieStriker is not in tieBattingPID_arrList, and set(-1, ...)
            // throws. The striker must therefore be a listed batting player.
            LEx.tieBatsmenOutDetails_arrList.set(striker_index,"c");

            //saving Bowler state and record
            LEx.superOverBalls++;

            // A super over is a single over, so the ball label keeps 0 overs. For example, the
            // third ball gives "0.3".
            LEx.superOverWickets++;

            // The com*_arrList lists are parallel: every delivery appends exactly one entry to
            // each of them so their indices stay aligned.
            LEx.CurrentOverArray_arrList.add("W");

            LEx.comBalls_arrList.add("0."+LEx.superOverBalls);

            LEx.comBowler_arrList.add(LEx.tieCurrentBowler);

            LEx.comStriker_arrList.add(LEx.tieStriker);

            LEx.comOutBatsmen_arrList.add(curStrikerOut);

            LEx.comRuns_arrList.add("OUT");

            LEx.comRuns_circle_arrList.add("W");

            LEx.comBallType_arrList.add("Wkt");

            LEx.comStatsComm_arrList.add("super over");

            // Counters are stored as strings and round-tripped through parseInt. For example, "4"
            // becomes "5".
            LEx.tieBatsmenBalls_arrList.set(striker_index, Integer.parseInt(LEx.tieBatsmenBalls_arrList.get(striker_index))+1 + "");

            // "-" marks the slot as empty. The stumped handler then prompts for a new striker.
            LEx.tieStriker = "-";

            checkShowSaveData();


            //------------------------------------------------------------------------------------
        }

        //--------------------------Normal Inning Caught---------------------------------------
        
        else
        {
            if (LEx.StrikerState.equals("canChange"))
            {
                LEx.StrikerState = "-";
            }
            if (LEx.NonStrikerState.equals("canChange"))
            {
                LEx.NonStrikerState = "-";
            }

            //----------------------------------------------------------------------------

            LEx.LastOutBatsmen = LEx.Striker;

            //saving Batsman Out
            int striker_index = LEx.BattingPID_arrList.indexOf(LEx.Striker);

            int bowler_index = LEx.BowlingPID_arrList.indexOf(LEx.CurrentBowler);

            if (FielderName.equals(LEx.CurrentBowler)){
                // When the catcher is the bowler, the dismissal is recorded as "c & b" instead of
                // "c".
                LEx.BatsmenOutDetails_arrList.set(striker_index,"c & b");
            }
            else{
                LEx.BatsmenOutDetails_arrList.set(striker_index,"c");
            }


            //saving Bowler state and record
            LEx.curOverBalls++;

            LEx.curPship_balls++;

            LEx.curWickets++;

            LEx.thisOverWkts++;

            LEx.CurrentOverArray_arrList.add("W");

            // curOverBalls was already incremented, so this labels the ball just bowled. For
            // example, 3 overs completed and 4 balls gives "3.4".
            LEx.comBalls_arrList.add(LEx.curOversCompleted+"."+LEx.curOverBalls);

            LEx.comBowler_arrList.add(LEx.CurrentBowler);

            LEx.comStriker_arrList.add(LEx.Striker);

            LEx.comOutBatsmen_arrList.add(LEx.LastOutBatsmen);

            LEx.comRuns_arrList.add("OUT");

            LEx.comRuns_circle_arrList.add("W");

            LEx.comBallType_arrList.add("Wkt");

            LEx.comStatsComm_arrList.add("-");

            // check for hattrick
            checkForHattrick(bowler_index, "got Wicket", LEx.LastOutBatsmen);

            //saving Batsman Data
            LEx.BatsmenBallsF_arrList.set(striker_index,Integer.parseInt(LEx.BatsmenBallsF_arrList.get(striker_index))+1 + "");

            LEx.BatsmenPshipBalls_arrList.set(striker_index,Integer.parseInt(LEx.BatsmenPshipBalls_arrList.get(striker_index))+1 + "");

            LEx.BatsmenOut_byFielder_arrList.set(striker_index, FielderName);

            LEx.BatsmenOut_byBowler_arrList.set(striker_index, LEx.CurrentBowler);

            // curWickets is already incremented, so the first wicket stores "1".
            LEx.WicketNo_arrList.set(striker_index,LEx.curWickets + "");

            // A catch adds no runs, so curScore is the score at the fall of the wicket.
            LEx.FallAtScore_arrList.set(striker_index,LEx.curScore + "");

            LEx.FallAtOver_arrList.set(striker_index,LEx.curOversCompleted+"."+LEx.curOverBalls);

            checkBatsmen_HighestScore(striker_index);


            //saving Bowler Data

            int overs = (int) Double.parseDouble(LEx.BowlerOvers_arrList.get(bowler_index));

            // Overs are stored as an "overs.balls" decimal string. For example, "2.3" gives overs
            // 2 and balls round(0.3*10) = 3. Math.round absorbs floating error such as 0.29999 *
            // 10.
            int balls = (int) Math.round((Double.parseDouble(LEx.BowlerOvers_arrList.get(bowler_index)) - overs) * 10);

            // Only the ball digit is incremented here: "2.3" becomes "2.4". Nothing is carried
            // into the overs part.
            LEx.BowlerOvers_arrList.set(bowler_index, overs + "." + (balls + 1));


            // The wicket ball adds no runs, so it also counts as a dot ball for the bowler.
            LEx.BowlerDot_arrList.set(bowler_index, Integer.parseInt(LEx.BowlerDot_arrList.get(bowler_index))+1 + "");

            LEx.BowlerWickets_arrList.set(bowler_index, Integer.parseInt(LEx.BowlerWickets_arrList.get(bowler_index))+1 + "");

            LEx.BowlerCareerWickets_arrList.set(bowler_index, Integer.parseInt(LEx.BowlerCareerWickets_arrList.get(bowler_index))+1 + "");

            //check for BBI
            checkBowler_BBI(bowler_index);



            // close the current partnership

            LEx.PshipPartners1_arrList.add(LEx.Striker);
            // The partnership is closed with the striker as partner 1 and the non-striker as
            // partner 2. The per-partner runs and balls below are appended in the same order.
            LEx.PshipPartners2_arrList.add(LEx.Non_Striker);
            LEx.PartnershipRuns_arrList.add(LEx.curPship_runs+"");
            LEx.PartnershipBalls_arrList.add(LEx.curPship_balls+"");
            LEx.PartnershipOutDetails_arrList.add("Out");

            //--------------------
            LEx.curPship_balls = 0;
            LEx.curPship_runs = 0;


            //---------- partnership stats -----------------------------

            int strikerIndex = LEx.BattingPID_arrList.indexOf(LEx.Striker);
            // Striker is still unchanged here, so strikerIndex equals striker_index. Each
            // batsman's partnership counters are copied into the closed partnership and then
            // zeroed. The surviving non-striker therefore starts the next partnership from 0.
            LEx.PshipPartners1_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(strikerIndex));
            LEx.PshipPartners1_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(strikerIndex));
            LEx.BatsmenPshipRuns_arrList.set(strikerIndex,"0");
            LEx.BatsmenPshipBalls_arrList.set(strikerIndex,"0");

            int nonstrikerIndex = LEx.BattingPID_arrList.indexOf(LEx.Non_Striker);
            LEx.PshipPartners2_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(nonstrikerIndex));
            LEx.PshipPartners2_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(nonstrikerIndex));
            LEx.BatsmenPshipRuns_arrList.set(nonstrikerIndex,"0");
            LEx.BatsmenPshipBalls_arrList.set(nonstrikerIndex,"0");


            // Cleared last because every lookup above depends on Striker.
            LEx.Striker = "-";

            // Called only after all innings, bowler and partnership state has been updated.
            checkShowSaveData();
        }

        bottomDialog.dismiss();

        // The player picker is created only when a real fielder is chosen from our squad. With "-"
        // no picker was shown, so it is not dismissed.
        if (!FielderName.equals("-"))
        {
            alertSelectPlayer.dismiss();
        }
    }


    //-------------------------------- Stumped -----------------------------------------

    Button btn_stumped;

    public void stumped_Clicked()
    {
        btn_stumped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                checkExternalBatsmen();

                // The super over and normal branches apply the same checks but read the tie*
                // fields instead.
                if (LEx.TieState.contains("Super Over"))
                {
                    if (LEx.tieInngState.equals("running"))
                    {

                        // A stumping needs both batsmen at the crease. The striker is asked for
                        // first, then the non-striker.
                        if ( LEx.tieStriker.equals("-") || LEx.tieNon_Striker.equals("-"))
                        {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();

                            if ( LEx.tieStriker.equals("-"))
                            {
                                showOurBatsmenList_dialog("add Striker");
                            }
                            else
                            {
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        }
                        else if (LEx.tieBowlerState.equals("not added"))
                        {
                            // When the external team is fielding, the bowler is not picked from
                            // our squad. The user is pointed to 'Start New Over' instead.
                            if (LEx.tieInng.equals("1st") && LEx.tieBatSecondId.equals("External Team"))
                            {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            }
                            else if (LEx.tieInng.equals("2nd") && LEx.tieBatFirstId.equals("External Team"))
                            {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            // A stumping can come off a fair ball or a wide. Only those two menu
                            // items act; any other item is consumed without effect.
                            PopupMenu popup = new PopupMenu(getContext(), btn_stumped);
                            //inflate(menu resource, popup menu)
                            popup.getMenuInflater().inflate(R.menu.btn_stump_extras_menu, popup.getMenu());

                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item)
                                {
                                    int itemId = item.getItemId();
                                    if (itemId == R.id.item_fair)
                                    {
                                        showKeeper_dialog("No Extras");
                                    }
                                    else if (itemId == R.id.item_wide)
                                    {
                                        showKeeper_dialog("Wide Ball");
                                    }
                                    return true;
                                }
                            });

                            popup.show();
                        }
                    }
                }

                //-----------------------------------------------------------------------------

                else {
                    if (LEx.InngState.equals("running"))
                    {

                        if ( LEx.Striker.equals("-") || LEx.Non_Striker.equals("-"))
                        {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();

                            if ( LEx.Striker.equals("-"))
                            {
                                showOurBatsmenList_dialog("add Striker");
                            }
                            else
                            {
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        }
                        else if (LEx.BowlerState.equals("not added"))
                        {
                            if (LEx.currentInning.equals("1st") && LEx.BatSecond.equals("External Team"))
                            {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            }
                            else if (LEx.currentInning.equals("2nd") && LEx.BatFirst.equals("External Team"))
                            {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            PopupMenu popup = new PopupMenu(getContext(), btn_stumped);
                            //inflate(menu resource, popup menu)
                            popup.getMenuInflater().inflate(R.menu.btn_stump_extras_menu, popup.getMenu());

                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item)
                                {
                                    int itemId = item.getItemId();
                                    if (itemId == R.id.item_fair)
                                    {
                                        showKeeper_dialog("No Extras");
                                    }
                                    else if (itemId == R.id.item_wide)
                                    {
                                        showKeeper_dialog("Wide Ball");
                                    }
                                    return true;
                                }
                            });

                            popup.show();
                        }
                    }
                    else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * extras is "No Extras" or "Wide Ball". In a super over, or when the external team is
     * fielding, the stumping is saved at once with keeper "-". Otherwise the keeper is chosen from
     * our squad.
     */
    public void showKeeper_dialog(String extras) {

        if (LEx.TieState.contains("Super Over"))
        {
            saveStumpDetails(extras, "-");
        }
        else {

            if ((LEx.currentInning.equals("1st") && LEx.BatSecond.equals("External Team")) || (LEx.currentInning.equals("2nd") && LEx.BatFirst.equals("External Team"))) {

                saveStumpDetails(extras, "-");

            } else {
                //*******************************************************************************************
                //preparing a blank list
                final List<Players> playerList = new ArrayList<>();

                GroupActivity.getPlayername(LEx.our_keeper);

                // adding every squad player except the current bowler
                for (int i = 0; i < LEx.arrList_our_squad.size(); i++) {
                    // The current bowler cannot also keep wicket, so he is left out of the list.
                    if (!LEx.arrList_our_squad.get(i).equals(LEx.CurrentBowler)) {
                        playerList.add(new Players(LEx.arrList_our_squad.get(i), GroupActivity.getPlayername(LEx.arrList_our_squad.get(i)), GroupActivity.getPlayerRole(LEx.arrList_our_squad.get(i)), GroupActivity.getPlayerImage(LEx.arrList_our_squad.get(i)), "-"));
                    }
                }

                AlertDialog.Builder  dialogBuilder = new AlertDialog.Builder(getContext());

                //inflate dialog layout
                View dialogView = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);

                //declaring all layout views
                TextView title = dialogView.findViewById(R.id.textview);
                SearchView searchView = dialogView.findViewById(R.id.edittext_search);

                RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_plist);
                TextView tv_edit_squad = dialogView.findViewById(R.id.tv_edit_squad);
                ImageView imageview =  dialogView.findViewById(R.id.imageview);

                tv_edit_squad.setVisibility(View.VISIBLE);

                title.setText("Select Keeper");
                imageview.setImageResource(R.mipmap.keeper);
                imageview.setVisibility(View.VISIBLE);

                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));


                // "Keeper" and extras are handed to the adapter so the click callback on this
                // fragment knows which dismissal and extra to save.
                final CustomAlertRecyclerAdapter recyclerAdapter = new CustomAlertRecyclerAdapter(getActivity(), playerList, this, "Keeper", extras);
                recyclerView.setAdapter(recyclerAdapter);
                //*************************************************************************************

                //setActionListener for searchview
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // The list is re-filtered on every keystroke. Returning false keeps the
                        // SearchView's default handling.
                        recyclerAdapter.getFilter().filter(newText);
                        return false;
                    }
                });

                dialogBuilder.setView(dialogView);

                // Stored in the static field so the save code can dismiss the picker once a player
                // is chosen.
                alertSelectPlayer = dialogBuilder.create();
                alertSelectPlayer.show();


                tv_edit_squad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Editing the squad leaves the match screen. The current squad, captain,
                        // keeper and team names are passed along with the match id and type.
                        Intent intent = new Intent(getContext(), EditSquadActivity.class);

                        intent.putExtra("manage_team", "Team A");
                        intent.putExtra("arrList_edit_squad", LEx.arrList_our_squad);
                        intent.putExtra("edit_captain", LEx.our_Captain);
                        intent.putExtra("edit_keeper", LEx.our_keeper);

                        intent.putExtra("edit_teamname", LEx.our_teamname);
                        intent.putExtra("opp_teamname", LEx.ext_teamname);
                        intent.putExtra("opp_playerCount", LEx.ext_plCount + "");

                        intent.putExtra("matchid", LEx.MatchId);
                        intent.putExtra("match_type", LEx.MatchType);
                        intent.putExtra("callingFrom", "LimitedExternalActivity");

                        startActivity(intent);
                        // overridePendingTransition has to follow startActivity to animate that
                        // transition.
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        alertSelectPlayer.dismiss();
                        // The picker is dismissed before the host activity is finished.
                        getActivity().finish();

                    }
                });
            }
        }
    }

}
