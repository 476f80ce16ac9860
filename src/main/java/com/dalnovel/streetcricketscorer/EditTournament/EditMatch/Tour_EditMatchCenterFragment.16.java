package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;

/*
 * Match centre scoring for tournament edits: the dismissal (wicket)
 * selection sheet and the handling of no-ball, bye and leg-bye deliveries.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements
        CustomAlertRecyclerAdapter.ItemClickListner {
    // match center
     BottomSheetDialog bottomDialog;
     Button btn_out,btn_lbw,btn_bowled,btn_runout,btn_otherWkt,btn_retired;
     Button btn_hitwicket,btn_stumped,btn_caught;

/**
 * Records a no-ball plus whatever came off it. runs excludes the one-run no-ball penalty, so every
 * team total below adds runs + 1. For example, a no-ball hit for four adds 5 to the score. split1
 * is "bat", "bye" or "legbye"; split2 is "dec", "boundary" or "-".
 */
public void addRuns_extras_noball(int runs,
                                  String split1,
                                  String split2){

            // Super-over deliveries only touch the tie-breaker score and the tie batting lists.
            // The main innings totals, the bowler figures and the extras counters stay unchanged.
            if(EditTourMatchInningActivity.TieState.contains("Super Over")) {
                // Once a delivery is recorded, a "canChange" striker or non-striker state is
                // cleared to "-".
                if (EditTourMatchInningActivity.tieStrikerState.equals("canChange"))
                    EditTourMatchInningActivity.tieStrikerState = "-";
                if (EditTourMatchInningActivity.tieNonStrikerState.equals("canChange"))
                    EditTourMatchInningActivity.tieNonStrikerState = "-";

                EditTourMatchInningActivity.superOverScore = EditTourMatchInningActivity.superOverScore + (runs + 1);
                // The label uses the next ball number, but superOverBalls is not advanced because
                // a no-ball is not a legal delivery. The following ball therefore gets the same
                // label.
                EditTourMatchInningActivity.comBalls_arrList.add("0." + (EditTourMatchInningActivity.superOverBalls + 1));
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.tieStriker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                if (split1.equals("bat")) {
                    if (runs == 1 && split2.equals("dec")) {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+1d");
                        EditTourMatchInningActivity.comRuns_arrList.add("1 declare(no ball)");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add("1d+nb");
                        EditTourMatchInningActivity.comBallType_arrList.add("extras");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    } else if (runs == 4 && split2.equals("boundary")) {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+4");
                        EditTourMatchInningActivity.comRuns_arrList.add("FOUR (no ball)");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add("4");
                        EditTourMatchInningActivity.comBallType_arrList.add("bndry");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    } else if (runs == 6 && split2.equals("boundary")) {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+6");
                        EditTourMatchInningActivity.comRuns_arrList.add("SIX (no ball)");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add("6");
                        EditTourMatchInningActivity.comBallType_arrList.add("bndry");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    } else if (runs == 0) {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb");
                        EditTourMatchInningActivity.comRuns_arrList.add("no ball");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add("nb");
                        EditTourMatchInningActivity.comBallType_arrList.add("extras");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    } else {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+" + String.valueOf(runs));
                        if(runs==1) {
                            EditTourMatchInningActivity.comRuns_arrList.add(String.valueOf(runs) + " run(no ball)");
                            EditTourMatchInningActivity.comRuns_circle_arrList.add(String.valueOf(runs) + "+nb");
                            EditTourMatchInningActivity.comBallType_arrList.add("extras");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                        else {
                            EditTourMatchInningActivity.comRuns_arrList.add(String.valueOf(runs) + " runs(no ball)");
                            EditTourMatchInningActivity.comRuns_circle_arrList.add(String.valueOf(runs) + "+nb");
                            EditTourMatchInningActivity.comBallType_arrList.add("extras");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                    }


                    // indexOf returns -1 if the striker is not in the list, and set(-1) then
                    // throws. The striker must already be registered.
                    int tieStrikerIndex = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);
                    // Counts are kept as decimal strings, so each update is a parse, add and
                    // store. A non-numeric entry throws NumberFormatException.
                    EditTourMatchInningActivity.tieBatsmenRuns_arrList.set(tieStrikerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(tieStrikerIndex)) + runs));
                    EditTourMatchInningActivity.tieBatsmenBalls_arrList.set(tieStrikerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(tieStrikerIndex)) + 1));


                    // Strike changes only on odd runs that were actually run (split2 "-").
                    // Declared runs and boundaries never swap ends here, so "nb+1d" keeps the same
                    // striker.
                    if (((runs == 1) || (runs == 3) || (runs == 5) || (runs == 7)) && split2.equals("-"))
                        changeStrike();

                    checkShowSaveData();
                } else if (split1.equals("bye") || split1.equals("legbye")) {
                    if (split1.equals("bye")) {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+" + String.valueOf(runs) + "b");
                        EditTourMatchInningActivity.comRuns_arrList.add(String.valueOf(runs) + " bye(no ball)");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add(String.valueOf(runs) + "b+nb");
                        EditTourMatchInningActivity.comBallType_arrList.add("extras");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    } else {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+" + String.valueOf(runs) + "lb");
                        EditTourMatchInningActivity.comRuns_arrList.add(String.valueOf(runs) + " leg bye(no ball)");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add(String.valueOf(runs) + "lb+nb");
                        EditTourMatchInningActivity.comBallType_arrList.add("extras");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    }

                    // Byes and leg byes count as a ball faced by the striker but add nothing to
                    // the striker's runs.
                    int tieStrikerIndex = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);
                    EditTourMatchInningActivity.tieBatsmenBalls_arrList.set(tieStrikerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(tieStrikerIndex)) + 1));

                    if (((runs == 1) || (runs == 3) || (runs == 5) || (runs == 7)) && split2.equals("-"))
                        changeStrike();
                    checkShowSaveData();
                }
            } else {
                // Once a delivery is recorded, a "canChange" state is cleared to "-".
                if (EditTourMatchInningActivity.StrikerState.equals("canChange"))
                    EditTourMatchInningActivity.StrikerState = "-";
                if (EditTourMatchInningActivity.NonStrikerState.equals("canChange"))
                    EditTourMatchInningActivity.NonStrikerState = "-";

                int strikerIndex = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
                int bowlerIndex = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);

                // The partnership ball count moves on for a no-ball, but curOverBalls does not.
                // This keeps the over at six legal deliveries.
                EditTourMatchInningActivity.curPship_balls = EditTourMatchInningActivity.curPship_balls + 1;
                EditTourMatchInningActivity.curOverRuns = EditTourMatchInningActivity.curOverRuns + (runs + 1);
                EditTourMatchInningActivity.curPship_runs = EditTourMatchInningActivity.curPship_runs + (runs + 1);

                EditTourMatchInningActivity.thisOverRuns = EditTourMatchInningActivity.thisOverRuns + (runs + 1);
                EditTourMatchInningActivity.curScore = EditTourMatchInningActivity.curScore + (runs + 1);

                // Ball label is "overs.nextBall". For example, after 3 overs and 2 legal balls a
                // no-ball is labelled "3.3", and the next legal ball reuses that label.
                EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted + "." + (EditTourMatchInningActivity.curOverBalls + 1));
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");

                // Called before the split1 branch, so every no-ball, whatever came off it, is
                // passed on as a non-wicket delivery.
                checkForHattrick(bowlerIndex, "no wicket", "-");

                // Counted once per no-ball, before the branch, so bat, bye and leg-bye no-balls
                // all add to the total.
                EditTourMatchInningActivity.NoBall_total++;
                // Only "bat", "bye" and "legbye" append the run-side commentary entries that pair
                // with the ones added above.
                if (split1.equals("bat")) {
                    if (runs == 1 && split2.equals("dec")) {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+1d");
                        EditTourMatchInningActivity.comRuns_arrList.add("1 declare(no ball)");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add("1d+nb");
                        EditTourMatchInningActivity.comBallType_arrList.add("extras");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    } else if (runs == 4 && split2.equals("boundary")) {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+4");
                        // Fours and sixes off a no-ball still count toward the batter's and the
                        // bowler's boundary tallies.
                        EditTourMatchInningActivity.Batsmen4s_arrList.set(strikerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.Batsmen4s_arrList.get(strikerIndex)) + 1));
                        EditTourMatchInningActivity.Bowler4s_arrList.set(bowlerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.Bowler4s_arrList.get(bowlerIndex)) + 1));

                        EditTourMatchInningActivity.comRuns_arrList.add("FOUR (no ball)");
                        // Boundary circles show the plain "4" or "6" rather than "4+nb", and the
                        // ball type is "bndry" instead of "extras".
                        EditTourMatchInningActivity.comRuns_circle_arrList.add("4");
                        EditTourMatchInningActivity.comBallType_arrList.add("bndry");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    } else if (runs == 6 && split2.equals("boundary")) {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+6");
                        EditTourMatchInningActivity.Batsmen6s_arrList.set(strikerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.Batsmen6s_arrList.get(strikerIndex)) + 1));
                        EditTourMatchInningActivity.Bowler6s_arrList.set(bowlerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.Bowler6s_arrList.get(bowlerIndex)) + 1));

                        EditTourMatchInningActivity.comRuns_arrList.add("SIX (no ball)");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add("6");
                        EditTourMatchInningActivity.comBallType_arrList.add("bndry");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    } else if (runs == 0) {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb");
                        EditTourMatchInningActivity.comRuns_arrList.add("no ball");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add("nb");
                        EditTourMatchInningActivity.comBallType_arrList.add("extras");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    } else {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+" + String.valueOf(runs));
                        if(runs==1) {
                            EditTourMatchInningActivity.comRuns_arrList.add(String.valueOf(runs) + " run(no ball)");
                            EditTourMatchInningActivity.comRuns_circle_arrList.add(String.valueOf(runs) + "+nb");
                            EditTourMatchInningActivity.comBallType_arrList.add("extras");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                        else{
                            EditTourMatchInningActivity.comRuns_arrList.add(String.valueOf(runs) + " runs(no ball)");
                            EditTourMatchInningActivity.comRuns_circle_arrList.add(String.valueOf(runs) + "+nb");
                            EditTourMatchInningActivity.comBallType_arrList.add("extras");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                    }


                    int i = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
                    // prevScore must be read before the runs are added. checkForFastestScore
                    // compares the old and new totals of the same batter.
                    int prevScore = Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(i));
                    EditTourMatchInningActivity.BatsmenRuns_arrList.set(i, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(i)) + runs));
                    EditTourMatchInningActivity.BatsmenCareerRuns_arrList.set(i, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BatsmenCareerRuns_arrList.get(i)) + runs));
                    // The batter is credited with a ball faced even though the ball does not count
                    // toward the over.
                    EditTourMatchInningActivity.BatsmenBallsF_arrList.set(i, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(i)) + 1));

                    EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(i, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(i)) + runs));
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(i, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(i)) + 1));

                    checkForFastestScore(i, prevScore);
                    checkBatsmen_HighestScore(i);

                    // The bowler is charged the penalty plus the runs off the bat. For example, a
                    // no-ball hit for 2 costs the bowler 3.
                    EditTourMatchInningActivity.bowlerGivenRuns += (runs + 1);
                    EditTourMatchInningActivity.BowlerRuns_arrList.set(bowlerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowlerIndex)) + (runs + 1)));

                    // Runs the best-bowling check after the bowler's runs are updated, so it sees
                    // this ball's cost.
                    checkBowler_BBI(bowlerIndex);
                    EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.set(bowlerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(bowlerIndex)) + 1));

                    if (((runs == 1) || (runs == 3) || (runs == 5) || (runs == 7)) && split2.equals("-"))
                        changeStrike();

                    checkShowSaveData();
                } else if (split1.equals("bye") || split1.equals("legbye")) {
                    if (split1.equals("bye")) {
                        // Byes and leg byes off a no-ball go to the team extras totals and never
                        // to the bowler. Only the one-run penalty is charged below.
                        EditTourMatchInningActivity.Bye_total = EditTourMatchInningActivity.Bye_total + runs;
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+" + String.valueOf(runs) + "b");
                        EditTourMatchInningActivity.comRuns_arrList.add(String.valueOf(runs) + " bye(no ball)");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add(String.valueOf(runs) + "b+nb");
                        EditTourMatchInningActivity.comBallType_arrList.add("extras");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    } else {
                        EditTourMatchInningActivity.LegBye_total = EditTourMatchInningActivity.LegBye_total + runs;
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+" + String.valueOf(runs) + "lb");
                        EditTourMatchInningActivity.comRuns_arrList.add(String.valueOf(runs) + " leg bye(no ball)");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add(String.valueOf(runs) + "lb+nb");
                        EditTourMatchInningActivity.comBallType_arrList.add("extras");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    }


                    int batsmenIndex = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
                    // A bye or leg bye off a no-ball still counts as a ball faced for the striker
                    // and the partnership.
                    EditTourMatchInningActivity.BatsmenBallsF_arrList.set(batsmenIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(batsmenIndex)) + 1));
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(batsmenIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(batsmenIndex)) + 1));

                    // Only the penalty run is charged to the bowler. For example, a no-ball with 3
                    // byes costs the bowler 1, while the team gets 4.
                    EditTourMatchInningActivity.bowlerGivenRuns = EditTourMatchInningActivity.bowlerGivenRuns + 1;
                    EditTourMatchInningActivity.BowlerRuns_arrList.set(bowlerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowlerIndex)) + 1));
                    checkBowler_BBI(bowlerIndex);
                    EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.set(bowlerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(bowlerIndex)) + 1));


                    // Odd byes or leg byes that were run swap the batters, the same as runs off
                    // the bat.
                    if (((runs == 1) || (runs == 3) || (runs == 5) || (runs == 7)) && split2.equals("-"))
                        changeStrike();
                    checkShowSaveData();
                }
            }
    }

 public void out_Clicked(){
     // Each tap builds a new dismissal sheet and rebinds every dismissal button field to that
     // sheet's views.
     btn_out.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_out,null);
             bottomDialog = new BottomSheetDialog(getContext());
             bottomDialog.setContentView(v);
             // The button fields must be bound before the *_Clicked methods run, because those
             // methods dereference them to attach listeners.
             btn_bowled = v.findViewById(R.id.button_bld);
             btn_stumped = v.findViewById(R.id.button_st);
             btn_caught = v.findViewById(R.id.button_ct);
             btn_runout = v.findViewById(R.id.button_ro);
             btn_hitwicket = v.findViewById(R.id.button_hit);
             btn_lbw = v.findViewById(R.id.button_lbw);
             btn_otherWkt = v.findViewById(R.id.button_otherWkt);
             btn_retired = v.findViewById(R.id.button_retired);

             bottomDialog.show();

             // Listeners are attached after show(). Taps are delivered on the main thread only
             // after this handler returns, so none are missed.
             bowled_Clicked();
             lbw_Clicked();
             hitwicket_Clicked();

             caught_Clicked();
             stumped_Clicked();
             otherWkt_Clicked();
             runout_clicked();
             retired_clicked();
         }
     });
 }
  public void bowled_Clicked(){
      btn_bowled.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // "b" is the dismissal code passed for bowled.
              wkt_type("b");
          }
      });
  }

    public void lbw_Clicked(){
        btn_lbw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "lbw" is the dismissal code passed for leg before wicket.
                wkt_type("lbw");
            }
        });
    }
  public void hitwicket_Clicked(){
      btn_hitwicket.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // "hit-wicket" is the dismissal code passed for hit wicket.
              wkt_type("hit-wicket");
          }
      });
  }

}
