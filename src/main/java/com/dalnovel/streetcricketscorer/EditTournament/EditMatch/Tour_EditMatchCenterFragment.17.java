package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

/**
 * Fragment that records wickets, including a caught dismissal, for the inning being edited. All
 * match state is read and written through LIA. The team, player and stat lists are parallel and
 * indexed by player position.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner{
    BottomSheetDialog bottomDialog;
    public static AlertDialog alertSelectPlayer;
    Button btn_caught;
    EditTourMatchInningActivity LIA = new EditTourMatchInningActivity();

    /**
     * Records a non-caught wicket of kind type_wickets on the current striker. A ball is recorded
     * only when the inning is running, both batsmen are set and a bowler is chosen. Otherwise a
     * toast is shown and, if a batsman is missing, the picker for the empty slot is opened. The
     * value "-" marks an empty batsman slot throughout.
     */
    public void wkt_type(String type_wickets){
        if (LIA.TieState.contains("Super Over")){
            //              Super Over
            if (LIA.tieInngState.equals("running")) {
                if (!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-")) {
                    if (!LIA.tieBowlerState.equals("not added")) {
                        // Once a ball is bowled, a batsman who could still be swapped becomes
                        // fixed.
                        if (LIA.tieStrikerState.equals("canChange")) {
                            LIA.tieStrikerState = "-";
                        }
                        if (LIA.tieNonStrikerState.equals("canChange")) {
                            LIA.tieNonStrikerState = "-";
                        }

                        // Captured before tieStriker is cleared to "-" below, so the commentary
                        // names the batsman who was out.
                        final String OutBatsmen = LIA.tieStriker;

                        // The striker must be present in tieBattingPID_arrList. Otherwise indexOf
                        // gives -1 and the get below throws.
                        int Striker_position = LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker);

                        LIA.superOverBalls++;
                        LIA.superOverWickets++;

                        LIA.CurrentOverArray_arrList.add("W");
                        // Super over balls are labelled with an over count of 0, for example the
                        // third ball is "0.3".
                        LIA.comBalls_arrList.add("0." + LIA.superOverBalls);
                        LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                        LIA.comStriker_arrList.add(LIA.tieStriker);
                        LIA.comOutBatsmen_arrList.add(OutBatsmen);
                        LIA.comRuns_arrList.add("OUT");
                        LIA.comRuns_circle_arrList.add("W");
                        LIA.comBallType_arrList.add("Wkt");
                        LIA.comStatsComm_arrList.add("super over");

                        int curr_batsmen_balls = Integer.parseInt(LIA.tieBatsmenBalls_arrList.get(Striker_position));
                        curr_batsmen_balls++;
                        String batsmen_balls = String.valueOf(curr_batsmen_balls);
                        LIA.tieBatsmenBalls_arrList.set(Striker_position, batsmen_balls);

                        LIA.tieBatsmenOutDetails_arrList.set(Striker_position, type_wickets);
                        LIA.tieStriker = "-";

                        checkShowSaveData();
                        bottomDialog.dismiss();
                    } else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                    if (LIA.tieStriker.equals("-")) {
                        showBatsmenList_dialog("add Striker");
                    } else {
                        showBatsmenList_dialog("add NonStriker");
                    }
                }
            } else {
                Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
            }
        }else {
            //              Normal Inning
            if (LIA.InngState.equals("running")) {
                if (!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-")) {
                    if (!LIA.BowlerState.equals("not added")) {
                        if (LIA.StrikerState.equals("canChange")) {
                            LIA.StrikerState = "-";
                        }
                        if (LIA.NonStrikerState.equals("canChange")) {
                            LIA.NonStrikerState = "-";
                        }

                        // Saved before Striker is cleared to "-", so commentary, hat-trick check
                        // and partnership entries all see the dismissed batsman.
                        LIA.LastOutBatsmen = LIA.Striker;

                        // Both positions are looked up before any list changes. A striker or
                        // bowler missing from its list gives -1 and makes the get calls below
                        // throw.
                        int Striker_position = LIA.BattingPID_arrList.indexOf(LIA.Striker);
                        int Bowler_position = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);

                        LIA.curOverBalls++;
                        // The wicket ball is counted before the partnership is closed, so the
                        // stored partnership balls include it.
                        LIA.curPship_balls++;
                        LIA.curWickets++;
                        LIA.thisOverWkts++;

                        LIA.CurrentOverArray_arrList.add("W");
                        LIA.comBalls_arrList.add(LIA.curOversCompleted + "." + LIA.curOverBalls);
                        LIA.comBowler_arrList.add(LIA.CurrentBowler);
                        LIA.comStriker_arrList.add(LIA.Striker);
                        LIA.comOutBatsmen_arrList.add(LIA.LastOutBatsmen);
                        LIA.comRuns_arrList.add("OUT");
                        LIA.comRuns_circle_arrList.add("W");
                        LIA.comBallType_arrList.add("Wkt");
                        LIA.comStatsComm_arrList.add("-");

                        // Closes the current partnership as one entry across these five lists.
                        // They must grow together to stay aligned.
                        LIA.PshipPartners1_arrList.add(LIA.BatsmenPos1);
                        LIA.PshipPartners2_arrList.add(LIA.BatsmenPos2);
                        LIA.PartnershipRuns_arrList.add(String.valueOf(LIA.curPship_runs)); //partner runs
                        LIA.PartnershipBalls_arrList.add(String.valueOf(LIA.curPship_balls)); //partner balls
                        LIA.PartnershipOutDetails_arrList.add("Out");

                        // The next partnership starts from zero.
                        LIA.curPship_balls = 0;
                        LIA.curPship_runs = 0;

                        checkForHattrick(Bowler_position, "got Wicket", LIA.LastOutBatsmen);

                        int curr_batsmen_balls = Integer.parseInt(LIA.BatsmenBallsF_arrList.get(Striker_position));
                        curr_batsmen_balls++;
                        String batsmen_balls = String.valueOf(curr_batsmen_balls);
                        LIA.BatsmenBallsF_arrList.set(Striker_position, batsmen_balls); //Batsman Balls Played

                        int batsmen_pship_balls = Integer.parseInt(LIA.BatsmenPshipBalls_arrList.get(Striker_position));
                        batsmen_pship_balls++;
                        String pship_balls = String.valueOf(batsmen_pship_balls);
                        // The striker's partnership balls are raised before the snapshot further
                        // down, so the stored value includes the wicket ball.
                        LIA.BatsmenPshipBalls_arrList.set(Striker_position, pship_balls); //Batsman Partnership Balls Played

                        //---------> Position wise data <--------
                        LIA.BatsmenOutDetails_arrList.set(Striker_position, type_wickets); // Batsman Out Details
                        LIA.BatsmenOut_byBowler_arrList.set(Striker_position, LIA.CurrentBowler); // Bowler who took the wicket

                        int bowlerWicket = Integer.parseInt(LIA.BowlerWickets_arrList.get(Bowler_position));
                        bowlerWicket++;
                        String bowlerWicketUpdate = String.valueOf(bowlerWicket);
                        LIA.BowlerWickets_arrList.set(Bowler_position, bowlerWicketUpdate); //Bowler Wickets Match

                        int bowlerCareerWicket = Integer.parseInt(LIA.BowlerCareerWickets_arrList.get(Bowler_position));
                        bowlerCareerWicket++;
                        String bowlerCareerWicketUpdate = String.valueOf(bowlerCareerWicket);
                        LIA.BowlerCareerWickets_arrList.set(Bowler_position, bowlerCareerWicketUpdate); //Bowler Career Wickets

                        //------Checking for Bowler BBI------
                        checkBowler_BBI(Bowler_position);

                        // curWickets was already incremented, so the first dismissal records "1".
                        // curScore is unchanged because a wicket adds no runs.
                        LIA.WicketNo_arrList.set(Striker_position, String.valueOf(LIA.curWickets)); // number of wicket on which batsman out
                        LIA.FallAtScore_arrList.set(Striker_position, String.valueOf(LIA.curScore)); // Score on which Batsman out
                        // Uses the balls count after this delivery, for example over 4 ball 3 is
                        // stored as "4.3".
                        LIA.FallAtOver_arrList.set(Striker_position, LIA.curOversCompleted + "." + LIA.curOverBalls); // Over on which Batsman out

                        //------Checking for Batsmen Highest Score------
                        checkBatsmen_HighestScore(Striker_position);

                        // overs are stored as "overs.balls"; take the balls digit and add this ball
                        int bowler_overs = (int) Double.parseDouble(LIA.BowlerOvers_arrList.get(Bowler_position));
                        // Worked example: "2.3" gives 2, and (2.3 - 2) * 10 is about 2.9999, which
                        // rounds to 3. After the increment the value stored is "2.4". Without
                        // Math.round the cast would give 2. This assumes one balls digit, and the
                        // overs part is not advanced here.
                        int bowlerOvr = (int) Math.round((Double.parseDouble(LIA.BowlerOvers_arrList.get(Bowler_position)) - bowler_overs) * 10.0);
                        bowlerOvr++;
                        LIA.BowlerOvers_arrList.set(Bowler_position, bowler_overs + "." + bowlerOvr);

                        // A wicket ball concedes no runs, so it also counts as a dot for the
                        // bowler.
                        int bowler_dot = Integer.parseInt(LIA.BowlerDot_arrList.get(Bowler_position));
                        bowler_dot++;
                        LIA.BowlerDot_arrList.set(Bowler_position, String.valueOf(bowler_dot));

                        //----- Store each partner's partnership runs and balls, then reset them -------
                        int partner1_position = LIA.BattingPID_arrList.indexOf(LIA.BatsmenPos1);
                        String partner1_runs = LIA.BatsmenPshipRuns_arrList.get(partner1_position);
                        LIA.PshipPartners1_runs_arrList.add(partner1_runs);
                        String partner1_balls = LIA.BatsmenPshipBalls_arrList.get(partner1_position);
                        LIA.PshipPartners1_balls_arrList.add(partner1_balls);
                        LIA.BatsmenPshipRuns_arrList.set(partner1_position, "0");
                        LIA.BatsmenPshipBalls_arrList.set(partner1_position, "0");

                        int partner2_position = LIA.BattingPID_arrList.indexOf(LIA.BatsmenPos2);
                        String partner2_runs = LIA.BatsmenPshipRuns_arrList.get(partner2_position);
                        LIA.PshipPartners2_runs_arrList.add(partner2_runs);
                        String partner2_balls = LIA.BatsmenPshipBalls_arrList.get(partner2_position);
                        LIA.PshipPartners2_balls_arrList.add(partner2_balls);
                        LIA.BatsmenPshipRuns_arrList.set(partner2_position, "0");
                        LIA.BatsmenPshipBalls_arrList.set(partner2_position, "0");

                        // Clearing the striker means the next ball is refused until a new batsman
                        // is added.
                        LIA.Striker = "-";
                        // Runs only after every list has been updated, then the wicket-type sheet
                        // is closed.
                        checkShowSaveData();
                        bottomDialog.dismiss();
                    } else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                    if (LIA.Striker.equals("-")) {
                        showBatsmenList_dialog("add Striker");
                    } else {
                        showBatsmenList_dialog("add NonStriker");
                    }
                }
            } else {
                Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

       /**
        * Binds the caught button. The click handler only checks the same preconditions as wkt_type
        * and records nothing itself. The work happens in showCaughtFielder_dialog.
        */
       public void caught_Clicked() {
        btn_caught.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LIA.TieState.contains("Super Over")) {      //              Super Over
                    if (LIA.tieInngState.equals("running")) {
                        if (!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-")) {
                            if (!LIA.tieBowlerState.equals("not added")) {
                                showCaughtFielder_dialog();
                            } else {
                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LIA.tieStriker.equals("-")) {
                                showBatsmenList_dialog("add Striker");
                            } else {
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                    } else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                } else {         //              Normal Inning
                    if (LIA.InngState.equals("running")) {
                        if (!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-")) {
                            if (!LIA.BowlerState.equals("not added")) {
                                showCaughtFielder_dialog();
                            } else {
                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LIA.Striker.equals("-")) {
                                showBatsmenList_dialog("add Striker");
                            } else {
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                    } else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * In a super over the catch is recorded at once as "c", with no fielder chosen. In a normal
     * inning this only opens the fielder picker, and the wicket is not recorded here.
     */
    public void showCaughtFielder_dialog() {
        if (LIA.TieState.contains("Super Over")){
            // Same batsman-locking rule as in wkt_type.
            if (LIA.tieStrikerState.equals("canChange")) {
                LIA.tieStrikerState = "-";
            }
            if (LIA.tieNonStrikerState.equals("canChange")) {
                LIA.tieNonStrikerState = "-";
            }

            // Taken before tieStriker is reset to "-".
            final String OutBatsmen = LIA.tieStriker;

            int Striker_position = LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker);

            // The dismissal kind is fixed to "c" here, unlike wkt_type, which takes it as a
            // parameter.
            LIA.tieBatsmenOutDetails_arrList.set(Striker_position, "c"); // Batsman Out Details

            LIA.superOverBalls++;
            LIA.superOverWickets++;

            LIA.CurrentOverArray_arrList.add("W");
            LIA.comBalls_arrList.add("0." + LIA.superOverBalls);
            LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
            LIA.comStriker_arrList.add(LIA.tieStriker);
            LIA.comOutBatsmen_arrList.add(OutBatsmen);
            LIA.comRuns_arrList.add("OUT");
            LIA.comRuns_circle_arrList.add("W");
            LIA.comBallType_arrList.add("Wkt");
            LIA.comStatsComm_arrList.add("super over");

            int curr_batsmen_balls = Integer.parseInt(LIA.tieBatsmenBalls_arrList.get(Striker_position));
            curr_batsmen_balls++;
            String batsmen_balls = String.valueOf(curr_batsmen_balls);
            LIA.tieBatsmenBalls_arrList.set(Striker_position, batsmen_balls);

            LIA.tieStriker = "-";
            checkShowSaveData();
            bottomDialog.dismiss();

        }else {
            List<Players> plist = new ArrayList<>();

            // The catcher comes from the fielding side. In the first inning that is the team
            // batting second, otherwise the team that batted first.
            if (LIA.currentInning.equals("1st")) {
                for (int j = 0; j < LIA.arrList_batSec_squad.size(); j++) {
                    plist.add(new Players(LIA.arrList_batSec_squad.get(j), TournamentActivity.getPlayername(LIA.arrList_batSec_squad.get(j)), TournamentActivity.getRolePlayer(LIA.arrList_batSec_squad.get(j)), TournamentActivity.getPlayerImage(LIA.arrList_batSec_squad.get(j)), "-"));
                }

            } else {
                for (int j = 0; j < LIA.arrList_batFirst_squad.size(); j++) {
                    plist.add(new Players(LIA.arrList_batFirst_squad.get(j), TournamentActivity.getPlayername(LIA.arrList_batFirst_squad.get(j)), TournamentActivity.getRolePlayer(LIA.arrList_batFirst_squad.get(j)), TournamentActivity.getPlayerImage(LIA.arrList_batFirst_squad.get(j)), "-"));
                }
            }

            AlertDialog.Builder alertP = new AlertDialog.Builder(getContext());
            // Inflated with no parent. The dialog supplies the container when setView is called.
            View root_view = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);

            TextView tv_alertTitle = root_view.findViewById(R.id.textview);
            SearchView search_playerList = root_view.findViewById(R.id.edittext_search);
            RecyclerView recyclerView_player = root_view.findViewById(R.id.recycler_plist);
            TextView edit_squad_list = root_view.findViewById(R.id.tv_edit_squad);
            ImageView imgview = root_view.findViewById(R.id.imageview);

            edit_squad_list.setVisibility(View.VISIBLE);
            tv_alertTitle.setText("Select Catch Taken by");
            imgview.setImageResource(R.mipmap.fielder);
            imgview.setVisibility(View.VISIBLE);

            recyclerView_player.setHasFixedSize(true);
            recyclerView_player.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView_player.addItemDecoration(new DividerItemDecoration(recyclerView_player.getContext(), DividerItemDecoration.VERTICAL));

            // Passes this fragment as the click listener, with the mode "CaughtFielder", so the
            // adapter reports which fielder was picked.
            final CustomAlertRecyclerAdapter customAlertRecyclerAdapter = new CustomAlertRecyclerAdapter(
                    getActivity(), plist, Tour_EditMatchCenterFragment.this,"CaughtFielder","");
            recyclerView_player.setAdapter(customAlertRecyclerAdapter);

            search_playerList.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit handling to the SearchView. Filtering already
                    // happens while typing.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // The list is filtered on every keystroke, and an empty query is passed on
                    // like any other text.
                    customAlertRecyclerAdapter.getFilter().filter(newText);
                    return false;
                }
            });

            alertP.setView(root_view);
            // Held in a static field so the dialog can be dismissed from outside this method, as
            // the edit-squad handler does below.
            alertSelectPlayer = alertP.create();
            alertSelectPlayer.show();

            //to move to fielder edit squad
            edit_squad_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same fielding-side rule as the player list: the opponent of whichever side
                    // is batting in the current inning or super over inning.
                    String team_id;
                    if (LIA.TieState.contains("Super Over")) {
                        if (LIA.tieInng.equals("1st")) {
                            team_id = LIA.tieBatSecondId;
                        } else {
                            team_id = LIA.tieBatFirstId;
                        }
                    } else {
                        if (LIA.currentInning.equals("1st")) {
                            team_id = LIA.BatSecondId;
                        } else {
                            team_id = LIA.BatFirstId;
                        }
                    }

                    Intent intent_in = new Intent(getContext(), EditTournamentTeamProfieActivity.class);
                    intent_in.putExtra("callTeamid", team_id);
                    // Tells the team profile screen which screen opened it.
                    intent_in.putExtra("callingFrom", "EditMatchInningActivity");
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    startActivity(intent_in);
                    // The picker is closed once the squad editor is launched, so its list is not
                    // left open in the background.
                    alertSelectPlayer.dismiss();
                }
            });
        }
    }

}
