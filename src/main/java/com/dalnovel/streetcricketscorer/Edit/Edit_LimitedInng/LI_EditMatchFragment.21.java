package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;

/**
 * Edit-match fragment for a limited-overs innings. All scoring state lives in static fields of
 * LimitedInternalActivity, so every method here changes that shared state directly.
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    public static LimitedInternalActivity LIA = new LimitedInternalActivity();
    public static AlertDialog alertSelectPlayer;
    Button btn_otherWkt;
    BottomSheetDialog bottomDialog;

    // Records the striker as stumped by the given keeper; on a wide the ball is not counted.
    public void saveSelectedKeeper(String keeperName, String otherState) {
        // A wicket clears any "canChange" marker on either batsman so it does not carry over to
        // the next pair.
        if (LimitedInternalActivity.StrikerState.equals("canChange")) LimitedInternalActivity.StrikerState = "-";
        if (LimitedInternalActivity.NonStrikerState.equals("canChange")) LimitedInternalActivity.NonStrikerState = "-";

        // This must be captured before Striker is reset to "-" below, because the hat-trick check
        // and the commentary both read it.
        LimitedInternalActivity.LastOutBatsmen = LimitedInternalActivity.Striker;
        // Precondition: Striker is in BattingPID_arrList and CurrentBowler is in
        // BowlingPID_arrList. Otherwise indexOf returns -1 and the set calls below throw.
        // otherWkt_Clicked only opens this path when neither is "-" and a bowler is added.
        int batsmen_index = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
        int bowler_index = LimitedInternalActivity.BowlingPID_arrList.indexOf(LimitedInternalActivity.CurrentBowler);
        checkForHattrick(bowler_index, "got Wicket", LimitedInternalActivity.LastOutBatsmen);
        LimitedInternalActivity.BatsmenOutDetails_arrList.set(batsmen_index, "st");

        // On a wide the run counts but the ball does not. curOverBalls, the batsman's balls faced
        // and the bowler's overs stay unchanged.
        if (otherState.equals("Wide Ball")) {
            LimitedInternalActivity.Wide_total += 1;
            LimitedInternalActivity.curOverRuns += 1;
            LimitedInternalActivity.curPship_runs += 1;
            LimitedInternalActivity.thisOverRuns += 1;
            LimitedInternalActivity.curScore += 1;
            // curWickets is raised before WicketNo is written, so the stored number is the new
            // count. For example, the third wicket raises it from 2 to 3 and stores "3".
            LimitedInternalActivity.curWickets += 1;
            LimitedInternalActivity.thisOverWkts += 1;

            LimitedInternalActivity.CurrentOverArray_arrList.add("wd+W");
            // The ball is not counted, so this label repeats the position of the previous
            // delivery.
            LimitedInternalActivity.comBalls_arrList.add(LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls);
            LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.CurrentBowler);
            LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.Striker);
            LimitedInternalActivity.comOutBatsmen_arrList.add(LimitedInternalActivity.LastOutBatsmen);
            LimitedInternalActivity.comRuns_arrList.add("1 wide, OUT");
            LimitedInternalActivity.comRuns_circle_arrList.add("W");
            LimitedInternalActivity.comBallType_arrList.add("Wkt");
            LimitedInternalActivity.comStatsComm_arrList.add("-");

            LimitedInternalActivity.BatsmenOut_byFielder_arrList.set(batsmen_index, keeperName);
            LimitedInternalActivity.BatsmenOut_byBowler_arrList.set(batsmen_index, LimitedInternalActivity.CurrentBowler);
            LimitedInternalActivity.WicketNo_arrList.set(batsmen_index, String.valueOf(LimitedInternalActivity.curWickets));
            // curScore already includes the wide run here, so the fall of wicket counts it.
            LimitedInternalActivity.FallAtScore_arrList.set(batsmen_index, String.valueOf(LimitedInternalActivity.curScore));
            LimitedInternalActivity.FallAtOver_arrList.set(batsmen_index, LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls);
            checkBatsmen_HighestScore(batsmen_index);

            LimitedInternalActivity.bowlerGivenRuns += 1;
            // The wide run is charged to the bowler as both runs conceded and a wide extra.
            LimitedInternalActivity.BowlerRuns_arrList.set(bowler_index, String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(bowler_index)) + 1));
            LimitedInternalActivity.BowlerExtrasWide_arrList.set(bowler_index, String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerExtrasWide_arrList.get(bowler_index)) + 1));
            LimitedInternalActivity.BowlerWickets_arrList.set(bowler_index, String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerWickets_arrList.get(bowler_index)) + 1));
            LimitedInternalActivity.BowlerCareerWickets_arrList.set(bowler_index, String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerCareerWickets_arrList.get(bowler_index)) + 1));
            checkBowler_BBI(bowler_index);
        } else {
            // The legal ball is counted first, so the commentary and fall-at-over labels show the
            // wicket ball itself. After 3 overs and 2 balls the label reads "3.3".
            LimitedInternalActivity.curOverBalls += 1;
            LimitedInternalActivity.curPship_balls += 1;
            LimitedInternalActivity.curWickets += 1;
            LimitedInternalActivity.thisOverWkts += 1;

            LimitedInternalActivity.CurrentOverArray_arrList.add("W");
            LimitedInternalActivity.comBalls_arrList.add(LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls);
            LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.CurrentBowler);
            LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.Striker);
            LimitedInternalActivity.comOutBatsmen_arrList.add(LimitedInternalActivity.LastOutBatsmen);
            LimitedInternalActivity.comRuns_arrList.add("OUT");
            LimitedInternalActivity.comRuns_circle_arrList.add("W");
            LimitedInternalActivity.comBallType_arrList.add("Wkt");
            LimitedInternalActivity.comStatsComm_arrList.add("-");

            LimitedInternalActivity.BatsmenBallsF_arrList.set(batsmen_index, String.valueOf(Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(batsmen_index)) + 1));
            LimitedInternalActivity.BatsmenPshipBalls_arrList.set(batsmen_index, String.valueOf(Integer.parseInt(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(batsmen_index)) + 1));

            LimitedInternalActivity.BatsmenOut_byFielder_arrList.set(batsmen_index, keeperName);
            LimitedInternalActivity.BatsmenOut_byBowler_arrList.set(batsmen_index, LimitedInternalActivity.CurrentBowler);
            LimitedInternalActivity.WicketNo_arrList.set(batsmen_index, String.valueOf(LimitedInternalActivity.curWickets));
            LimitedInternalActivity.FallAtScore_arrList.set(batsmen_index, String.valueOf(LimitedInternalActivity.curScore));
            LimitedInternalActivity.FallAtOver_arrList.set(batsmen_index, LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls);
            checkBatsmen_HighestScore(batsmen_index);

            // The overs string "O.B" is advanced by one ball. From "2.3", temp is 2 and temp1 is
            // round(0.3 * 10) + 1 = 4, giving "2.4". Math.round absorbs the floating error in 2.3
            // - 2.
            int temp = (int) Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowler_index));
            int temp1 = (int) Math.round((Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowler_index)) - temp) * 10) + 1;
            LimitedInternalActivity.BowlerOvers_arrList.set(bowler_index, temp + "." + temp1);
            // A stumping off a legal ball concedes no runs, so it is counted as a dot for the
            // bowler.
            LimitedInternalActivity.BowlerDot_arrList.set(bowler_index, String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerDot_arrList.get(bowler_index)) + 1));
            LimitedInternalActivity.BowlerWickets_arrList.set(bowler_index, String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerWickets_arrList.get(bowler_index)) + 1));
            LimitedInternalActivity.BowlerCareerWickets_arrList.set(bowler_index, String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerCareerWickets_arrList.get(bowler_index)) + 1));
            checkBowler_BBI(bowler_index);
        }

        // The current partnership is closed as "Out" only after this ball's runs and balls are
        // added, so a wide run belongs to the broken partnership. The counters are then zeroed for
        // the next pair.
        LimitedInternalActivity.PshipPartners1_arrList.add(LimitedInternalActivity.Striker);
        LimitedInternalActivity.PshipPartners2_arrList.add(LimitedInternalActivity.Non_Striker);
        LimitedInternalActivity.PartnershipRuns_arrList.add(String.valueOf(LimitedInternalActivity.curPship_runs));
        LimitedInternalActivity.PartnershipBalls_arrList.add(String.valueOf(LimitedInternalActivity.curPship_balls));
        LimitedInternalActivity.PartnershipOutDetails_arrList.add("Out");
        LimitedInternalActivity.curPship_balls = 0;
        LimitedInternalActivity.curPship_runs = 0;

        // Striker has not been cleared yet, so this resolves to the same index as batsmen_index.
        int indNo = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
        LimitedInternalActivity.PshipPartners1_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(indNo));
        LimitedInternalActivity.PshipPartners1_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(indNo));
        LimitedInternalActivity.BatsmenPshipRuns_arrList.set(indNo, "0");
        LimitedInternalActivity.BatsmenPshipBalls_arrList.set(indNo, "0");

        // The non-striker's share is stored and reset too, so their next partnership starts from
        // zero.
        indNo = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Non_Striker);
        LimitedInternalActivity.PshipPartners2_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(indNo));
        LimitedInternalActivity.PshipPartners2_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(indNo));
        LimitedInternalActivity.BatsmenPshipRuns_arrList.set(indNo, "0");
        LimitedInternalActivity.BatsmenPshipBalls_arrList.set(indNo, "0");

        // "-" marks an empty crease. otherWkt_Clicked checks for it and prompts for a new striker.
        LimitedInternalActivity.Striker = "-";
        checkShowSaveData();

        // Both dialogs must exist when this runs, because dismiss on a null reference throws.
        alertSelectPlayer.dismiss();
        bottomDialog.dismiss();
    }

    /**
     * This only attaches the listener. btn_otherWkt must already be bound before it is called.
     */
    public void otherWkt_Clicked() {
        btn_otherWkt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // During a super over, only the tie* fields are checked. If the super-over innings
                // is not running, the click does nothing and shows no message.
                if (LimitedInternalActivity.TieState.contains("Super Over")) {
                    if (LimitedInternalActivity.tieInngState.equals("running")) {
                        // A missing striker is prompted before a missing non-striker. Only one
                        // selection dialog opens per click.
                        if (LimitedInternalActivity.tieStriker.equals("-") || LimitedInternalActivity.tieNon_Striker.equals("-")) {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LimitedInternalActivity.tieStriker.equals("-")) {
                                showBatsmenList_dialog("add Striker");
                            } else {
                                showBatsmenList_dialog("add NonStriker");
                            }
                        } else if (LimitedInternalActivity.tieBowlerState.equals("not added")) {
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        } else {
                            PopupMenu popupMenu = new PopupMenu(getContext(), btn_otherWkt);
                            popupMenu.getMenuInflater().inflate(R.menu.otherwkt_menu, popupMenu.getMenu());
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    // Obstructing the field opens a further dialog first. The
                                    // other two dismissals are passed straight on with their
                                    // description text.
                                    switch (item.getItemId()) {
                                        case R.id.item_handleball:
                                            checkSave_OtherWkt_extras("handled the ball");
                                            break;
                                        case R.id.item_hittwice:
                                            checkSave_OtherWkt_extras("hit ball twice");
                                            break;
                                        case R.id.item_obstruct:
                                            showDialog_obstructfield();
                                            break;
                                    }
                                    // True is returned for every item, including ones with no
                                    // case, so the click is always marked as handled.
                                    return true;
                                }
                            });
                            popupMenu.show();
                        }
                    }
                } else if (LimitedInternalActivity.InngState.equals("running")) {
                    // Same checks as the super-over branch, but against the main innings fields.
                    if (LimitedInternalActivity.Striker.equals("-") || LimitedInternalActivity.Non_Striker.equals("-")) {
                        Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                        if (LimitedInternalActivity.Striker.equals("-")) {
                            showBatsmenList_dialog("add Striker");
                        } else {
                            showBatsmenList_dialog("add NonStriker");
                        }
                    } else if (LimitedInternalActivity.BowlerState.equals("not added")) {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    } else {
                        PopupMenu popupMenu = new PopupMenu(getContext(), btn_otherWkt);
                        popupMenu.getMenuInflater().inflate(R.menu.otherwkt_menu, popupMenu.getMenu());
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.item_handleball:
                                        checkSave_OtherWkt_extras("handled the ball");
                                        break;
                                    case R.id.item_hittwice:
                                        checkSave_OtherWkt_extras("hit ball twice");
                                        break;
                                    case R.id.item_obstruct:
                                        showDialog_obstructfield();
                                        break;
                                }
                                return true;
                            }
                        });
                        popupMenu.show();
                    }
                } else {
                    // This is reached whenever the main innings is not running and no super over
                    // is in progress.
                    Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
