package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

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
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.Players;
import com.dalnovel.streetcricketscorer.EditTournament.EditTournamentTeamProfieActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that picks the next bowler or incoming batsman for an edited tournament match. All
 * match state is read from and written to static fields of EditTourMatchInningActivity, so both
 * dialogs show players from whichever innings or super over is current there.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    /**
     * Static so saveSelectedBowler can dismiss the dialog that the show methods opened. A dialog
     * must have been shown before saveSelectedBowler runs, or the dismiss call has no dialog to
     * act on.
     */
    public static AlertDialog alertSelectPlayer;
    EditTourMatchInningActivity LIA = new EditTourMatchInningActivity();

    /**
     * Lists the bowling side's squad minus the players barred from bowling next. This must run
     * while the fragment is attached, since it needs getContext and the layout inflater.
     */
    public void showBowlerList_dialog() {
        List<Players> batsmen_list = new ArrayList<>();
        // This is a substring match, so any tie state containing "Super Over" takes the super-over
        // path.
        if (EditTourMatchInningActivity.TieState.contains("Super Over")) {
            ArrayList<String> super_bowler_squad = new ArrayList<>();
            // In the first super-over innings the bowling side is the tie's second batting team.
            // Squads are stored by main-match batting order, so the tie team id is compared with
            // BatFirstId to find the right list.
            if (EditTourMatchInningActivity.tieInng.equals("1st")) {
                //for bowling team = second team
                if (EditTourMatchInningActivity.tieBatSecondId.equals(EditTourMatchInningActivity.BatFirstId)) {
                    // bowling = By firsrt team
                    super_bowler_squad.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
                } else {
                    super_bowler_squad.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
                }
            } else {
                //bowling team = first team
                if (EditTourMatchInningActivity.tieBatFirstId.equals(EditTourMatchInningActivity.BatFirstId)) {
                    super_bowler_squad.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
                } else {
                    super_bowler_squad.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
                }
            }
            //adding from super_bowler_squad to display
            for (int i = 0; i < super_bowler_squad.size(); i++) {
                // In a super over only the cancelled bowler is left out. The last-over and
                // current-bowler rules of the main innings do not apply here.
                if (!super_bowler_squad.get(i).equals(EditTourMatchInningActivity.tieCanceledBowler)) {
                    batsmen_list.add(new Players(super_bowler_squad.get(i), TournamentActivity.getPlayername(super_bowler_squad.get(i)), TournamentActivity.getRolePlayer(super_bowler_squad.get(i)), TournamentActivity.getPlayerImage(super_bowler_squad.get(i)), "-"));
                }
            }
        } else {

            // filter list , remove last overbowler
            ArrayList<String> bowlers_squad = new ArrayList<>();
            // In the main innings the side batting second bowls the 1st innings, and the side
            // batting first bowls the 2nd.
            if (EditTourMatchInningActivity.currentInning.equals("1st")) {
                //bowling team = second team
                bowlers_squad.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
            } else {
                //bowling team = first team
                bowlers_squad.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
            }
            //adding from bowlers_squad to display
            for (int i = 0; i < bowlers_squad.size(); i++) {
                // A player is listed only if they are none of the last-over bowler, the current
                // bowler or the cancelled bowler. With a small squad the list can end up empty,
                // and the edit-squad link is then the only action left.
                if (!bowlers_squad.get(i).equals(EditTourMatchInningActivity.LastOverBowler)) {
                    if (!bowlers_squad.get(i).equals(EditTourMatchInningActivity.CurrentBowler)) {
                        if (!bowlers_squad.get(i).equals(EditTourMatchInningActivity.CanceledBowler)) {
                            batsmen_list.add(new Players(bowlers_squad.get(i), TournamentActivity.getPlayername(bowlers_squad.get(i)), TournamentActivity.getRolePlayer(bowlers_squad.get(i)), TournamentActivity.getPlayerImage(bowlers_squad.get(i)), "-"));
                        }
                    }
                }
            }

        }
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
        View mView = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null); // create layout
        final TextView pl_title = mView.findViewById(R.id.textview);
        final SearchView pl_search = mView.findViewById(R.id.edittext_search);
        final RecyclerView recycler_plist = mView.findViewById(R.id.recycler_plist);
        final TextView tv_edit_squad = mView.findViewById(R.id.tv_edit_squad);
        final ImageView cric_icon = mView.findViewById(R.id.imageview);
        tv_edit_squad.setVisibility(View.VISIBLE);
        pl_title.setText("Select Bowler");
        cric_icon.setImageResource(R.mipmap.bowler);
        cric_icon.setVisibility(View.VISIBLE);
        recycler_plist.setHasFixedSize(true);
        recycler_plist.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recycler_plist.addItemDecoration(new DividerItemDecoration(recycler_plist.getContext(), DividerItemDecoration.VERTICAL));

        // The adapter calls back into this fragment, its ItemClickListner, when a row is picked.
        final CustomAlertRecyclerAdapter adapter_pList = new CustomAlertRecyclerAdapter(getActivity(), batsmen_list, this, "new Bowler", "");
        recycler_plist.setAdapter(adapter_pList);
        pl_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String data) {
                // Returning false leaves submit to the SearchView's default handling. Filtering is
                // done as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters the adapter's rows with each keystroke. batsmen_list itself is built
                // once per dialog.
                adapter_pList.getFilter().filter(newText);
                return false;
            }
        });
        mBuilder.setView(mView);
        alertSelectPlayer = mBuilder.create();
        alertSelectPlayer.show();

        tv_edit_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile of the same side whose players were listed, the bowling side,
                // so players can be added to that squad.
                String team_id = "";
                if (EditTourMatchInningActivity.TieState.contains("Super Over")) {
                    if (EditTourMatchInningActivity.tieInng.equals("1st")) {
                        team_id = EditTourMatchInningActivity.tieBatSecondId;
                    } else {
                        team_id = EditTourMatchInningActivity.tieBatFirstId;
                    }
                } else {
                    if (EditTourMatchInningActivity.currentInning.equals("1st")) {
                        team_id = EditTourMatchInningActivity.BatSecondId;
                    } else {
                        team_id = EditTourMatchInningActivity.BatFirstId;
                    }
                }
                Intent profile_intent = new Intent(getContext(), EditTournamentTeamProfieActivity.class);
                profile_intent.putExtra("callTeamid", team_id);
                profile_intent.putExtra("callingFrom", "EditMatchInningActivity");
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                startActivity(profile_intent);
                alertSelectPlayer.dismiss();
            }
        });

    }

    /**
     * Records PID as the bowler. It appends one "stats" row to every commentary list. Those lists
     * are parallel and must grow together, so that one index refers to the same row in each.
     */
    public void saveSelectedBowler(String PID) {
        if (EditTourMatchInningActivity.TieState.contains("Super Over")) {
            // save current bowler pid
            EditTourMatchInningActivity.tieCurrentBowler = PID;
            EditTourMatchInningActivity.tieBowlerState = "canChange";
            // Appended on every super-over pick, with no check for an existing entry.
            EditTourMatchInningActivity.tieBowlingPID_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
            String super_state_comment = TournamentActivity.getPlayername(EditTourMatchInningActivity.tieCurrentBowler) + ", comes into the attack for super over";
            // A stats row has no ball, striker or runs. Its fields are "-" and its type is
            // "normalStats", and the bowler's id goes in the out-batsman column.
            EditTourMatchInningActivity.comBalls_arrList.add("-");
            EditTourMatchInningActivity.comBowler_arrList.add("-");
            EditTourMatchInningActivity.comStriker_arrList.add("-");
            EditTourMatchInningActivity.comRuns_arrList.add("-");
            EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
            EditTourMatchInningActivity.comBallType_arrList.add("normalStats");
            EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
            EditTourMatchInningActivity.comStatsComm_arrList.add(super_state_comment);
        } else {
            //saving current bowlling id
            EditTourMatchInningActivity.CurrentBowler = PID;
            EditTourMatchInningActivity.BowlerState = "canChange";
            //search for bowler is coming in bowling arrays or not
            if (EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler) > -1) {
                //search bowler
                int ball_index = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);
                // Figures are overs-maidens-runs-wickets, e.g. "3.2" overs, "0", "21", "1" gives
                // "3.2-0-21-1".
                String bowler_stats = EditTourMatchInningActivity.BowlerOvers_arrList.get(ball_index) + "-" + EditTourMatchInningActivity.BowlerMaiden_arrList.get(ball_index) + "-" + EditTourMatchInningActivity.BowlerRuns_arrList.get(ball_index) + "-" + EditTourMatchInningActivity.BowlerWickets_arrList.get(ball_index);
                String bowler_state_comment = TournamentActivity.getPlayername(EditTourMatchInningActivity.CurrentBowler) + " [" + bowler_stats + "] is back into the attack";
                //adding to arraylist
                EditTourMatchInningActivity.comBalls_arrList.add("-");
                EditTourMatchInningActivity.comBowler_arrList.add("-");
                EditTourMatchInningActivity.comStriker_arrList.add("-");
                EditTourMatchInningActivity.comRuns_arrList.add("-");
                EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                EditTourMatchInningActivity.comBallType_arrList.add("normalStats");
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.comStatsComm_arrList.add(bowler_state_comment);
                displayBowlerDetails();
            } else {
                //first time pid
                EditTourMatchInningActivity.BowlingPID_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.BowlerOvers_arrList.add("0.0");
                EditTourMatchInningActivity.BowlerMaiden_arrList.add("0");
                EditTourMatchInningActivity.BowlerRuns_arrList.add("0");
                EditTourMatchInningActivity.BowlerWickets_arrList.add("0");
                EditTourMatchInningActivity.BowlerDot_arrList.add("0");
                EditTourMatchInningActivity.Bowler4s_arrList.add("0");
                EditTourMatchInningActivity.Bowler6s_arrList.add("0");
                EditTourMatchInningActivity.BowlerEconomy_arrList.add("0.00");
                EditTourMatchInningActivity.BowlerExtrasWide_arrList.add("0");
                EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.add("0");
                EditTourMatchInningActivity.BowlerHattrickState_arrList.add("0");
                EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.add("-");
                // Starts at "1" because this match counts as one of the bowler's career matches.
                EditTourMatchInningActivity.BowlerCareerMatches_arrList.add("1");
                EditTourMatchInningActivity.BowlerCareerWickets_arrList.add("0");
                EditTourMatchInningActivity.latestBBI_arrList.add("0/0");
                EditTourMatchInningActivity.BowlerCareerBBI_arrList.add("0/0");
                String bowler_state_comment = TournamentActivity.getPlayername(EditTourMatchInningActivity.CurrentBowler) + ", comes into the attack";
                //adding to arraylist
                EditTourMatchInningActivity.comBalls_arrList.add("-");
                EditTourMatchInningActivity.comBowler_arrList.add("-");
                EditTourMatchInningActivity.comStriker_arrList.add("-");
                EditTourMatchInningActivity.comRuns_arrList.add("-");
                EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                EditTourMatchInningActivity.comBallType_arrList.add("normalStats");
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.comStatsComm_arrList.add(bowler_state_comment);
            }

        }
        // Runs after either branch has updated the lists, and before the dialog is closed.
        saveUndoData_inDatabase();
        alertSelectPlayer.dismiss();
    }


    /**
     * Lists batting-side players who may come in next. displayText is passed through to the
     * adapter unchanged.
     */
    public void showBatsmenList_dialog(String displayText) {
        List<Players> batsmen_list = new ArrayList<>();
        if (EditTourMatchInningActivity.TieState.contains("Super Over")) {
            ArrayList<String> super_batsman_squad = new ArrayList<>();
            // In the first super-over innings the tie's first batting team bats. Its squad is
            // found by comparing its id with BatFirstId, as in the bowler dialog.
            if (EditTourMatchInningActivity.tieInng.equals("1st")) {
                //batting team = first team of the super over
                if (EditTourMatchInningActivity.tieBatFirstId.equals(EditTourMatchInningActivity.BatFirstId)) {
                    super_batsman_squad.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
                } else {
                    super_batsman_squad.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
                }
            } else {
                //batting team = second team of the super over
                if (EditTourMatchInningActivity.tieBatSecondId.equals(EditTourMatchInningActivity.BatFirstId)) {
                    super_batsman_squad.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
                } else {
                    super_batsman_squad.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
                }
            }

            //adding from super_batsman_squad to display
            for (int i = 0; i < super_batsman_squad.size(); i++) {
                //checking in batting team pid list if batsman came to bat or not
                int ball_index = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(super_batsman_squad.get(i));
                // Anyone already in the super-over batting list is left out. There is no
                // retired-out return here.
                if (ball_index == -1) {
                    //means this batsman is not in batting list
                    batsmen_list.add(new Players(super_batsman_squad.get(i), TournamentActivity.getPlayername(super_batsman_squad.get(i)), TournamentActivity.getRolePlayer(super_batsman_squad.get(i)), TournamentActivity.getPlayerImage(super_batsman_squad.get(i)), "-"));
                }
            }
        } else {
            // In the main innings the side batting first bats the 1st innings, and the other side
            // bats the 2nd.
            ArrayList<String> opponents_team_list = new ArrayList<>();
            if (EditTourMatchInningActivity.currentInning.equals("1st")) {
                //batting team = first team
                opponents_team_list.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
            } else {
                //batting team = second team
                opponents_team_list.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
            }
            //adding from opponents_team_list to display
            for (int i = 0; i < opponents_team_list.size(); i++) {
                //checking in batting team pid list if batsman came to bat or not
                int ball_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(opponents_team_list.get(i));
                // Players who have not batted yet are listed.
                if (ball_index == -1) {
                    //means this batsman is not in batting list
                    batsmen_list.add(new Players(opponents_team_list.get(i), TournamentActivity.getPlayername(opponents_team_list.get(i)), TournamentActivity.getRolePlayer(opponents_team_list.get(i)), TournamentActivity.getPlayerImage(opponents_team_list.get(i)), "-"));
                } else {
                    //means this player has played before so check if he is in retired-out state or not
                    if (EditTourMatchInningActivity.FallAtScore_arrList.get(ball_index).equals("retiredOut")) {
                        batsmen_list.add(new Players(opponents_team_list.get(i), TournamentActivity.getPlayername(opponents_team_list.get(i)), TournamentActivity.getRolePlayer(opponents_team_list.get(i)), TournamentActivity.getPlayerImage(opponents_team_list.get(i)), "-"));
                    }
                }
            }

        }

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
        View mView = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null); // create layout
        final TextView pl_title = mView.findViewById(R.id.textview);
        final SearchView pl_search = mView.findViewById(R.id.edittext_search);
        final RecyclerView recycler_plist = mView.findViewById(R.id.recycler_plist);
        final TextView tv_edit_squad = mView.findViewById(R.id.tv_edit_squad);
        final ImageView cric_icon = mView.findViewById(R.id.imageview);
        tv_edit_squad.setVisibility(View.VISIBLE);
        pl_title.setText("Select New Batsman");
        cric_icon.setImageResource(R.mipmap.batsman);
        cric_icon.setVisibility(View.VISIBLE);
        recycler_plist.setHasFixedSize(true);
        recycler_plist.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recycler_plist.addItemDecoration(new DividerItemDecoration(recycler_plist.getContext(), DividerItemDecoration.VERTICAL));

        final CustomAlertRecyclerAdapter adapter_pList = new CustomAlertRecyclerAdapter(getActivity(), batsmen_list, this, "new Batsmen", displayText);
        recycler_plist.setAdapter(adapter_pList);
        pl_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String data) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter_pList.getFilter().filter(newText);
                return false;
            }
        });
        mBuilder.setView(mView);
        alertSelectPlayer = mBuilder.create();
        alertSelectPlayer.show();

        tv_edit_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile of the batting side here, the opposite team to the one in the
                // bowler dialog's edit-squad link.
                String team_id = "";
                if (EditTourMatchInningActivity.TieState.contains("Super Over")) {
                    if (EditTourMatchInningActivity.tieInng.equals("1st")) {
                        team_id = EditTourMatchInningActivity.tieBatFirstId;
                    } else {
                        team_id = EditTourMatchInningActivity.tieBatSecondId;
                    }
                } else {
                    if (EditTourMatchInningActivity.currentInning.equals("1st")) {
                        team_id = EditTourMatchInningActivity.BatFirstId;
                    } else {
                        team_id = EditTourMatchInningActivity.BatSecondId;
                    }
                }
                Intent profile_intent = new Intent(getContext(), EditTournamentTeamProfieActivity.class);
                profile_intent.putExtra("callTeamid", team_id);
                profile_intent.putExtra("callingFrom", "EditMatchInningActivity");
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                startActivity(profile_intent);
                alertSelectPlayer.dismiss();
            }
        });
    }

}
