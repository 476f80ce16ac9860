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
 * Handles the stumped button for a limited-innings match. All match state is read from and written
 * to the shared static LIA. The keeper-selection dialog reports back through
 * CustomAlertRecyclerAdapter.ItemClickListner.
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    public static LimitedInternalActivity LIA = new LimitedInternalActivity();
    BottomSheetDialog bottomDialog;

    public static AlertDialog alertSelectPlayer;

    Button btn_stumped;

    public void stumped_Clicked() {

        btn_stumped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A super over keeps its own innings, batsmen and bowler fields (tie*), so it
                // repeats the checks below against those fields instead of the main-innings ones.
                if (LIA.TieState.contains("Super Over")) {
                    if (LIA.tieInngState.equals("running")) {
                        // A stumping needs both batsmen and a bowler in place. A missing striker
                        // is asked for before a missing non-striker.
                        if (LIA.tieStriker.equals("-") || LIA.tieNon_Striker.equals("-")) {

                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LIA.tieStriker.equals("-"))
                                showBatsmenList_dialog("add Striker");
                            else
                                showBatsmenList_dialog("add NonStriker");
                        } else if (LIA.tieBowlerState.equals("not added")) {

                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        } else {

                            // The menu decides whether the stumping came off a wide or a fair
                            // delivery, and that choice is passed on as the status string.
                            PopupMenu popup = new PopupMenu(getContext(), btn_stumped);
                            popup.getMenuInflater().inflate(R.menu.btn_stump_extras_menu, popup.getMenu());

                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {

                                    int id = item.getItemId();
                                    if (id == R.id.item_wide) {
                                        showKeeper_dialog("Wide Ball");
                                    } else if (id == R.id.item_fair) {
                                        showKeeper_dialog("No Extras");
                                    }

                                    // Returning true marks the menu click as handled.
                                    return true;
                                }
                            });
                            popup.show();
                        }
                    } else {

                        // Any state other than "running" is treated as a finished innings, so no
                        // wicket is recorded.
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to " +
                                "Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (LIA.InngState.equals("running")) {
                        if (LIA.Striker.equals("-") || LIA.Non_Striker.equals("-")) {

                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LIA.Striker.equals("-"))
                                showBatsmenList_dialog("add Striker");
                            else
                                showBatsmenList_dialog("add NonStriker");
                        } else if (LIA.BowlerState.equals("not added")) {

                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        } else {

                            PopupMenu popup = new PopupMenu(getContext(), btn_stumped);
                            popup.getMenuInflater().inflate(R.menu.btn_stump_extras_menu, popup.getMenu());

                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {

                                    int id = item.getItemId();
                                    if (id == R.id.item_wide) {
                                        showKeeper_dialog("Wide Ball");
                                    } else if (id == R.id.item_fair) {
                                        showKeeper_dialog("No Extras");
                                    }

                                    return true;
                                }
                            });
                            popup.show();
                        }
                    } else {

                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to " +
                                "Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * Records a stumping. In a super over the wicket is applied at once to the striker. Otherwise
     * a keeper must be picked first from the fielding side, and the status ("Wide Ball" or "No
     * Extras") goes to the adapter along with the choice.
     */
    public void showKeeper_dialog(String status) {


        if (LIA.TieState.contains("Super Over")) {

            // The "canChange" flags are cleared once a wicket falls in the over.
            if (LIA.tieStrikerState.equals("canChange"))
                LIA.tieStrikerState = "-";
            if (LIA.tieNonStrikerState.equals("canChange"))
                LIA.tieNonStrikerState = "-";

            // The out batsman is captured here because tieStriker is reset to "-" further down.
            String OutBatsmen = LIA.tieStriker;

            // changing out batsmen how_out status array to stumped
            int str_indx = LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker);
            // tieStriker must be present in tieBattingPID_arrList. If it is not, indexOf returns
            // -1 and set throws.
            LIA.tieBatsmenOutDetails_arrList.set(str_indx, "st");

            // A stumping off a wide adds the one wide run and the wicket but does not count a
            // ball. The commentary ball label therefore repeats the current count, e.g. "0.2"
            // after two legal balls.
            if (status.equals("Wide Ball")) {
                LIA.superOverScore += 1;
                LIA.superOverWickets += 1;

                LIA.CurrentOverArray_arrList.add("wd+W");
                // The super over is a single over, so the label is always "0." plus the ball
                // count.
                String temp = "0." + LIA.superOverBalls;
                LIA.comBalls_arrList.add(temp);
                LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                LIA.comStriker_arrList.add(LIA.tieStriker);
                LIA.comOutBatsmen_arrList.add(OutBatsmen);
                LIA.comRuns_arrList.add("1 wide, OUT");
                LIA.comRuns_circle_arrList.add("W");
                LIA.comBallType_arrList.add("Wkt");
                LIA.comStatsComm_arrList.add("super over");
            } else {

                // A fair delivery counts as a ball before the label is built. For example, after
                // two legal balls this stumping is logged as "0.3".
                LIA.superOverBalls += 1;
                LIA.superOverWickets += 1;

                LIA.CurrentOverArray_arrList.add("W");
                String temp = "0." + LIA.superOverBalls;
                LIA.comBalls_arrList.add(temp);
                LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                LIA.comStriker_arrList.add(LIA.tieStriker);
                LIA.comOutBatsmen_arrList.add(OutBatsmen);
                LIA.comRuns_arrList.add("OUT");
                LIA.comRuns_circle_arrList.add("W");
                LIA.comBallType_arrList.add("Wkt");
                LIA.comStatsComm_arrList.add("super over");

                // change status of batsmen ball faced
                int indx = LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker);
                String ball_faced = LIA.tieBatsmenBalls_arrList.get(indx);
                int temp_ball_faced = Integer.parseInt(ball_faced) + 1;
                LIA.tieBatsmenBalls_arrList.set(indx, "" + temp_ball_faced);
            }


            // Leaving the striker empty makes the next scoring action ask for a new batsman.
            LIA.tieStriker = "-";
            checkShowSaveData();

            bottomDialog.dismiss();

        } else {

            List<Players> keeperList = new ArrayList<>();

            // The keeper comes from the fielding side. That is the side batting second in the 1st
            // innings and the side batting first in the 2nd.
            if (LIA.currentInning.equals("1st")) {

                if (LIA.BatSecond.equals("Team A")) {

                    GroupActivity.getPlayername(LIA.Team_A_keeper);

                    for (int i = 0; i < LIA.arrList_TeamA_squad.size(); i++) {
                        // The current bowler cannot also keep wicket, so he is left out of the
                        // list.
                        if (!LIA.arrList_TeamA_squad.get(i).equals(LIA.CurrentBowler))
                            keeperList.add(new Players(LIA.arrList_TeamA_squad.get(i), GroupActivity.getPlayername(LIA.arrList_TeamA_squad.get(i)),
                                    GroupActivity.getPlayerRole(LIA.arrList_TeamA_squad.get(i)), GroupActivity.getPlayerImage(LIA.arrList_TeamA_squad.get(i)), "-"));
                    }

                } else {

                    GroupActivity.getPlayername(LIA.Team_B_keeper);

                    for (int i = 0; i < LIA.arrList_TeamB_squad.size(); i++) {
                        if (!LIA.arrList_TeamB_squad.get(i).equals(LIA.CurrentBowler))
                            keeperList.add(new Players(LIA.arrList_TeamB_squad.get(i), GroupActivity.getPlayername(LIA.arrList_TeamB_squad.get(i)),
                                    GroupActivity.getPlayerRole(LIA.arrList_TeamB_squad.get(i)), GroupActivity.getPlayerImage(LIA.arrList_TeamB_squad.get(i)), "-"));
                    }
                }
            } else {

                if (LIA.BatFirst.equals("Team A")) {

                    GroupActivity.getPlayername(LIA.Team_A_keeper);

                    for (int i = 0; i < LIA.arrList_TeamA_squad.size(); i++) {
                        if (!LIA.arrList_TeamA_squad.get(i).equals(LIA.CurrentBowler))
                            keeperList.add(new Players(LIA.arrList_TeamA_squad.get(i), GroupActivity.getPlayername(LIA.arrList_TeamA_squad.get(i)),
                                    GroupActivity.getPlayerRole(LIA.arrList_TeamA_squad.get(i)), GroupActivity.getPlayerImage(LIA.arrList_TeamA_squad.get(i)), "-"));
                    }

                } else {

                    GroupActivity.getPlayername(LIA.Team_B_keeper);

                    for (int i = 0; i < LIA.arrList_TeamB_squad.size(); i++) {
                        if (!LIA.arrList_TeamB_squad.get(i).equals(LIA.CurrentBowler))
                            keeperList.add(new Players(LIA.arrList_TeamB_squad.get(i), GroupActivity.getPlayername(LIA.arrList_TeamB_squad.get(i)),
                                    GroupActivity.getPlayerRole(LIA.arrList_TeamB_squad.get(i)), GroupActivity.getPlayerImage(LIA.arrList_TeamB_squad.get(i)), "-"));
                    }
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View customLayout = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);

            TextView textview = customLayout.findViewById(R.id.textview);
            SearchView searchview = customLayout.findViewById(R.id.edittext_search);
            RecyclerView batsmenRecyclerView = customLayout.findViewById(R.id.recycler_plist);
            TextView tv_edit_squad = customLayout.findViewById(R.id.tv_edit_squad);
            ImageView imageview = customLayout.findViewById(R.id.imageview);

            tv_edit_squad.setVisibility(View.VISIBLE);


            textview.setText("Select Keeper");
            imageview.setImageResource(R.mipmap.keeper);
            imageview.setVisibility(View.VISIBLE);

            batsmenRecyclerView.setHasFixedSize(true);
            batsmenRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            batsmenRecyclerView.addItemDecoration(new DividerItemDecoration(batsmenRecyclerView.getContext(), DividerItemDecoration.VERTICAL));

            // "Keeper" tells the adapter what is being picked. The status is passed along so the
            // stumping type is still known once a keeper is chosen.
            CustomAlertRecyclerAdapter mAdapter = new CustomAlertRecyclerAdapter(getActivity(), keeperList, LI_EditMatchFragment.this, "Keeper", status);
            batsmenRecyclerView.setAdapter(mAdapter);

            searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    // The list is filtered on every keystroke. Returning false leaves the
                    // SearchView's default handling in place.
                    mAdapter.getFilter().filter(newText);
                    return false;
                }
            });

            builder.setView(customLayout);

            alertSelectPlayer = builder.create();
            alertSelectPlayer.show();


            tv_edit_squad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getContext(), EditSquadActivity.class);

                    String manageTeam;

                    // The team being edited is the fielding team, chosen the same way as the
                    // keeper list. The super over uses its own batting-order ids.
                    if (LIA.TieState.contains("Super Over")) {
                        if (LIA.tieInng.equals("1st"))
                            manageTeam = LIA.tieBatSecondId;
                        else manageTeam = LIA.tieBatFirstId;
                    } else {
                        if (LIA.currentInning.equals("1st"))
                            manageTeam = LIA.BatSecond;
                        else manageTeam = LIA.BatFirst;
                    }

                    if (manageTeam.equals("Team A")) {

                        // Both squads, captains, keepers and names are sent so the edit screen has
                        // the opposing side as well.
                        intent.putExtra("arrList_edit_squad", LIA.arrList_TeamA_squad);
                        intent.putExtra("edit_captain", LIA.Team_A_Captain);
                        intent.putExtra("edit_keeper", LIA.Team_A_keeper);
                        intent.putExtra("edit_teamname", LIA.Team_A_name);

                        intent.putExtra("arrList_opp_squad", LIA.arrList_TeamB_squad);
                        intent.putExtra("opp_captain", LIA.Team_B_Captain);
                        intent.putExtra("opp_keeper", LIA.Team_B_keeper);
                        intent.putExtra("opp_teamname", LIA.Team_B_name);

                    } else {

                        intent.putExtra("arrList_edit_squad", LIA.arrList_TeamB_squad);
                        intent.putExtra("edit_captain", LIA.Team_B_Captain);
                        intent.putExtra("edit_keeper", LIA.Team_B_keeper);
                        intent.putExtra("edit_teamname", LIA.Team_B_name);

                        intent.putExtra("arrList_opp_squad", LIA.arrList_TeamA_squad);
                        intent.putExtra("opp_captain", LIA.Team_A_Captain);
                        intent.putExtra("opp_keeper", LIA.Team_A_keeper);
                        intent.putExtra("opp_teamname", LIA.Team_A_name);
                    }
                    intent.putExtra("manage_team", manageTeam);
                    intent.putExtra("matchid", LIA.MatchId);
                    intent.putExtra("match_type", LIA.MatchType);
                    // Names this activity as the caller of the squad editor.
                    intent.putExtra("callingFrom", "LimitedInternalActivity");

                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    // The dialog is dismissed and the host activity finished after the editor
                    // starts. Match state lives only in LIA and the extras sent above.
                    alertSelectPlayer.dismiss();
                    getActivity().finish();
                }
            });
        }
    }

}
