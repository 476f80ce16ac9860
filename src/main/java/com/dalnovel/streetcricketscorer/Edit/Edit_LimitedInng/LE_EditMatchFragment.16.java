package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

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
import com.dalnovel.streetcricketscorer.Edit.EditSquadActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that records wickets for a limited-overs match against an external team. All match
 * state lives in LimitedExternalActivity's fields and is changed in place. A fielder picked from
 * the catch dialog comes back through the ItemClickListner callback.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {
    public static LimitedExternalActivity LEx;
    /**
     * Kept in a field so the edit-squad click handler can dismiss the dialog that contains it.
     */
    public static AlertDialog alertSelectPlayer;

    BottomSheetDialog bottomDialog;

    Button btn_caught;

    // Wicket Type
    public void wkt_type(String wkt) {
        // Runs before any state check, so it happens even when the inning has already ended.
        checkExternalBatsmen();

        if (LimitedExternalActivity.TieState.contains("Super Over")) {
            if (LimitedExternalActivity.tieInngState.equals("running")) {
                // When both batsmen are missing, the striker is asked for first.
                if (LimitedExternalActivity.tieStriker.equals("-") || LimitedExternalActivity.tieNon_Striker.equals("-")) {
                    Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                    if (LimitedExternalActivity.tieStriker.equals("-")) {
                        showOurBatsmenList_dialog("add Striker");
                    } else {
                        showOurBatsmenList_dialog("add NonStriker");
                    }
                } else if (LimitedExternalActivity.tieBowlerState.equals("not added")) {
                    // When the external team is fielding, no bowler is picked from our squad. The
                    // user starts a new over instead.
                    if ((LimitedExternalActivity.tieInng.equals("1st") && LimitedExternalActivity.tieBatSecondId.equals("External Team"))
                            || (LimitedExternalActivity.tieInng.equals("2nd") && LimitedExternalActivity.tieBatFirstId.equals("External Team"))) {
                        Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (LimitedExternalActivity.tieStrikerState.equals("canChange")) {
                        LimitedExternalActivity.tieStrikerState = "-";
                    }
                    if (LimitedExternalActivity.tieNonStrikerState.equals("canChange")) {
                        LimitedExternalActivity.tieNonStrikerState = "-";
                    }

                    // Read before tieStriker is cleared at the end of this branch.
                    String tieOut_batman = LimitedExternalActivity.tieStriker;
                    int TieOut_BatIndex;
                    // The striker must be in tieBattingPID_arrList. If it is not, indexOf returns
                    // -1 and the set calls below throw.
                    TieOut_BatIndex = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);

                    // In a super over only these counters and the batsman's balls and dismissal
                    // are updated. Bowler figures and partnerships are left as they are.
                    LimitedExternalActivity.superOverBalls += 1;
                    LimitedExternalActivity.superOverWickets += 1;

                    LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                    // A super over is a single over, so the ball label is always "0.n". For
                    // example, the third ball gives "0.3".
                    LimitedExternalActivity.comBalls_arrList.add("0." + LimitedExternalActivity.superOverBalls);
                    LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.tieCurrentBowler);
                    LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.tieStriker);
                    LimitedExternalActivity.comOutBatsmen_arrList.add(tieOut_batman);
                    LimitedExternalActivity.comRuns_arrList.add("OUT");
                    LimitedExternalActivity.comRuns_circle_arrList.add("W");
                    LimitedExternalActivity.comBallType_arrList.add("Wkt");
                    LimitedExternalActivity.comStatsComm_arrList.add("super over");

                    LimitedExternalActivity.tieBatsmenBalls_arrList.set(TieOut_BatIndex, "" + (Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(TieOut_BatIndex)) + 1));

                    LimitedExternalActivity.tieBatsmenOutDetails_arrList.set(TieOut_BatIndex, wkt);

                    // Clearing the striker makes the next delivery prompt for a new striker
                    // through the "-" check above.
                    LimitedExternalActivity.tieStriker = "-";

                    checkShowSaveData();
                    bottomDialog.dismiss();
                }
            }
        } else if (LimitedExternalActivity.InngState.equals("running")) {
            if (LimitedExternalActivity.Striker.equals("-") || LimitedExternalActivity.Non_Striker.equals("-")) {
                Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                if (LimitedExternalActivity.Striker.equals("-")) {
                    showOurBatsmenList_dialog("add Striker");
                } else {
                    showOurBatsmenList_dialog("add NonStriker");
                }
            } else if (LimitedExternalActivity.BowlerState.equals("not added")) {
                if ((LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatSecond.equals("External Team")) ||
                        (LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatFirst.equals("External Team"))) {
                    Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (LimitedExternalActivity.StrikerState.equals("canChange")) {
                    LimitedExternalActivity.StrikerState = "-";
                }
                if (LimitedExternalActivity.NonStrikerState.equals("canChange")) {
                    LimitedExternalActivity.NonStrikerState = "-";
                }

                // Saved before Striker is cleared. The commentary, hat-trick check and
                // fall-of-wicket fields use it.
                LimitedExternalActivity.LastOutBatsmen = LimitedExternalActivity.Striker;

                int out_batsmanIndex, out_bowlerIndex;
                out_batsmanIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                // CurrentBowler must be in BowlingPID_arrList, or the bowler updates below fail on
                // index -1.
                out_bowlerIndex = LimitedExternalActivity.BowlingPID_arrList.indexOf(LimitedExternalActivity.CurrentBowler);

                // Incremented before the ball label and FallAtOver are built, so the wicket ball
                // itself counts. For example, 3 overs and 2 balls become "3.3".
                LimitedExternalActivity.curOverBalls += 1;
                LimitedExternalActivity.curPship_balls += 1;
                LimitedExternalActivity.curWickets += 1;
                LimitedExternalActivity.thisOverWkts += 1;

                LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                LimitedExternalActivity.comBalls_arrList.add(LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.CurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(LimitedExternalActivity.LastOutBatsmen);
                LimitedExternalActivity.comRuns_arrList.add("OUT");
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                LimitedExternalActivity.comBallType_arrList.add("Wkt");
                LimitedExternalActivity.comStatsComm_arrList.add("-");

                checkForHattrick(out_bowlerIndex, "got Wicket", LimitedExternalActivity.LastOutBatsmen);

                // curPship_balls already includes the wicket ball when the partnership is closed.
                // The counters are reset only after it is stored.
                LimitedExternalActivity.PshipPartners1_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners2_arrList.add(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PartnershipRuns_arrList.add("" + LimitedExternalActivity.curPship_runs);
                LimitedExternalActivity.PartnershipBalls_arrList.add("" + LimitedExternalActivity.curPship_balls);
                LimitedExternalActivity.PartnershipOutDetails_arrList.add("Out");

                LimitedExternalActivity.curPship_balls = 0;
                LimitedExternalActivity.curPship_runs = 0;

                // The wicket ball counts as a ball faced, with no runs added.
                LimitedExternalActivity.BatsmenBallsF_arrList.set(out_batsmanIndex, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(out_batsmanIndex)) + 1));
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(out_batsmanIndex, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(out_batsmanIndex)) + 1));
                LimitedExternalActivity.BatsmenOutDetails_arrList.set(out_batsmanIndex, wkt);
                LimitedExternalActivity.BatsmenOut_byBowler_arrList.set(out_batsmanIndex, LimitedExternalActivity.CurrentBowler);

                // Every wicket type passed in is credited to the current bowler.
                LimitedExternalActivity.BowlerWickets_arrList.set(out_bowlerIndex, "" + (Integer.parseInt(LimitedExternalActivity.BowlerWickets_arrList.get(out_bowlerIndex)) + 1));
                LimitedExternalActivity.BowlerCareerWickets_arrList.set(out_bowlerIndex, "" + (Integer.parseInt(LimitedExternalActivity.BowlerCareerWickets_arrList.get(out_bowlerIndex)) + 1));

                // Called after the wicket count is raised, so the best-figures check sees the new
                // total.
                checkBowler_BBI(out_bowlerIndex);

                LimitedExternalActivity.WicketNo_arrList.set(out_batsmanIndex, "" + LimitedExternalActivity.curWickets);
                // curScore is unchanged by this ball, so it is the score at the fall of the
                // wicket.
                LimitedExternalActivity.FallAtScore_arrList.set(out_batsmanIndex, "" + LimitedExternalActivity.curScore);
                LimitedExternalActivity.FallAtOver_arrList.set(out_batsmanIndex, LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);

                checkBatsmen_HighestScore(out_batsmanIndex);

                // Overs are stored as "overs.balls"; add one ball to the bowler's tally
                int overdigits = (int) Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(out_bowlerIndex));
                // Math.round is needed because "2.3" parses to 2.3, and 2.3 - 2 is slightly below
                // 0.3. Truncating 2.99… would give 2 balls instead of 3.
                double decimaldigit = Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(out_bowlerIndex)) - overdigits;
                decimaldigit = Math.round(decimaldigit * 10);
                // Only adds a ball. A sixth ball is not carried into a whole over here, so "2.5"
                // becomes "2.6".
                decimaldigit += 1;
                int balldigits = (int) decimaldigit;
                LimitedExternalActivity.BowlerOvers_arrList.set(out_bowlerIndex, "" + overdigits + "." + balldigits);
                // A wicket ball also counts as a dot ball for the bowler.
                LimitedExternalActivity.BowlerDot_arrList.set(out_bowlerIndex, "" + (Integer.parseInt(LimitedExternalActivity.BowlerDot_arrList.get(out_bowlerIndex)) + 1));

                int index_outBat1, index_outBat2;
                // Same index as out_batsmanIndex, because Striker has not changed yet. The
                // snapshot includes the wicket ball added to BatsmenPshipBalls above.
                index_outBat1 = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners1_runs_arrList.add(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(index_outBat1));
                LimitedExternalActivity.PshipPartners1_balls_arrList.add(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(index_outBat1));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(index_outBat1, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(index_outBat1, "0");

                index_outBat2 = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PshipPartners2_runs_arrList.add(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(index_outBat2));
                LimitedExternalActivity.PshipPartners2_balls_arrList.add(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(index_outBat2));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(index_outBat2, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(index_outBat2, "0");

                // Cleared last, since every lookup above depends on Striker.
                LimitedExternalActivity.Striker = "-";

                checkShowSaveData();
                // The sheet is dismissed only when a wicket was recorded. On any validation
                // message it stays open.
                bottomDialog.dismiss();
            }
        } else {
            Toast.makeText(getContext(), "Inning has been completed!!\n\n" +
                    "Please click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
        }
    }

    // Btn Caught Clicked
    public void caught_Clicked() {
        // btn_caught must be assigned before this is called. The checks match wkt_type, but the
        // wicket is saved only after a fielder is chosen. The super-over path shows no message
        // when its inning is not running.
        btn_caught.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkExternalBatsmen();

                if (LEx.TieState.contains("Super Over")) {
                    if (LEx.tieInngState.equals("running")) {
                        if (LEx.tieStriker.equals("-") || LEx.tieNon_Striker.equals("-")) {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LEx.tieStriker.equals("-")) {
                                showOurBatsmenList_dialog("add Striker");
                            } else {
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        } else if (LEx.tieBowlerState.equals("not added")) {
                            if ((LEx.tieInng.equals("1st") && LEx.tieBatSecondId.equals("External Team"))
                                    || (LEx.tieInng.equals("2nd") && LEx.tieBatFirstId.equals("External Team"))) {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            showCaughtFielder_dialog();
                        }
                    }
                } else {
                    if (LEx.InngState.equals("running")) {
                        if (LEx.Striker.equals("-") || LEx.Non_Striker.equals("-")) {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LEx.Striker.equals("-")) {
                                showOurBatsmenList_dialog("add Striker");
                            } else {
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        } else if (LEx.BowlerState.equals("not added")) {
                            if ((LEx.currentInning.equals("1st") && LEx.BatSecond.equals("External Team"))
                                    || (LEx.currentInning.equals("2nd") && LEx.BatFirst.equals("External Team"))) {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            showCaughtFielder_dialog();
                        }
                    } else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\n" +
                                "Please click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    // Catch : Show Caught Fielder Dialog
    public void showCaughtFielder_dialog() {
        // There is no fielder prompt in a super over, or when the external team is fielding and
        // has no squad list here. The catch is saved with "-".
        if (LEx.TieState.contains("Super Over")) {
            saveCaughtDetails("-");
        } else {
            if ((LEx.currentInning.equals("1st") && LEx.BatSecond.equals("External Team"))
                    || (LEx.currentInning.equals("2nd") && LEx.BatFirst.equals("External Team"))) {
                saveCaughtDetails("-");
            } else {
                // Fielders are always taken from our squad, rebuilt each time the dialog opens.
                List<Players> caughtFielder = new ArrayList<Players>();

                for (int i = 0; i < LEx.arrList_our_squad.size(); i++) {
                    caughtFielder.add(new Players(LEx.arrList_our_squad.get(i), GroupActivity.getPlayername(LEx.arrList_our_squad.get(i)),
                            GroupActivity.getPlayerRole(LEx.arrList_our_squad.get(i)), GroupActivity.getPlayerImage(LEx.arrList_our_squad
                            .get(i)), "-"));
                }

                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                final View customLayout = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);

                TextView tv_manage_squad = customLayout.findViewById(R.id.textview);
                SearchView searchView = customLayout.findViewById(R.id.edittext_search);
                RecyclerView recycler_plist = customLayout.findViewById(R.id.recycler_plist);
                TextView tv_edit_squad = customLayout.findViewById(R.id.tv_edit_squad);
                ImageView pl_role_image = customLayout.findViewById(R.id.imageview);
                tv_edit_squad.setVisibility(View.VISIBLE);

                tv_manage_squad.setText("Select Catch Taken by");
                pl_role_image.setImageResource(R.mipmap.fielder);
                pl_role_image.setVisibility(View.VISIBLE);

                recycler_plist.setHasFixedSize(true);
                recycler_plist.setLayoutManager(new LinearLayoutManager(getContext()));
                recycler_plist.addItemDecoration(new DividerItemDecoration(recycler_plist.getContext(), DividerItemDecoration.VERTICAL));

                // Passing this as listener sends the chosen fielder back to this fragment's click
                // callback.
                CustomAlertRecyclerAdapter dataAdapter = new CustomAlertRecyclerAdapter(getActivity(), caughtFielder, this, "CaughtFielder", "");

                recycler_plist.setAdapter(dataAdapter);

                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {
                        // Filters on every keystroke. Returning false leaves the SearchView's
                        // default handling in place.
                        dataAdapter.getFilter().filter(s);
                        return false;
                    }
                });

                tv_edit_squad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opening squad editing finishes the current activity. The pending catch
                        // is not recorded.
                        Intent intent = new Intent(getContext(), EditSquadActivity.class);
                        // "Team A" marks the squad being edited as our team.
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
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        // Dismissed before the activity finishes so the dialog window is not left
                        // attached to a finished activity.
                        alertSelectPlayer.dismiss();
                        getActivity().finish();
                    }
                });

                builder.setView(customLayout);
                // Stored in the static field that the edit-squad handler dismisses.
                alertSelectPlayer = builder.create();
                alertSelectPlayer.show();
            }
        }
    }

}
